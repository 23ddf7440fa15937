/*
 * Binds the fragment_behavior layout, whose NestedScrollView root holds five custom views, to
 * typed fields. inflate produces the root and passes it to bind, which finds the five views by id
 * in field order. The binding is built only when all five are found. Otherwise bind throws
 * NullPointerException naming the first absent id. Fields never change after construction.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.person.wcyx.CommStudyView;
import com.lanvavia.app.ui.view.person.wcyx.CourseView;
import com.lanvavia.app.ui.view.person.wcyx.DailyView;
import com.lanvavia.app.ui.view.person.wcyx.SelfStudyView;
import com.lanvavia.app.ui.view.person.wcyx.ServiceView;

public final class FragmentBehaviorBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because the constructor call in bind casts the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommStudyView commView;

  @NonNull
  public final CourseView courseView;

  @NonNull
  public final DailyView dailyView;

  @NonNull
  public final SelfStudyView selfView;

  @NonNull
  public final ServiceView serviceView;

  private FragmentBehaviorBinding(@NonNull NestedScrollView rootView,
      @NonNull CommStudyView commView, @NonNull CourseView courseView,
      @NonNull DailyView dailyView, @NonNull SelfStudyView selfView,
      @NonNull ServiceView serviceView) {
    this.rootView = rootView;
    this.commView = commView;
    this.courseView = courseView;
    this.dailyView = dailyView;
    this.selfView = selfView;
    this.serviceView = serviceView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater derive layout params. Attaching follows as a separate
    // step.
    View root = inflater.inflate(R.layout.fragment_behavior, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id. For example, if commView and courseView are found but dailyView
   * is not, the exception names dailyView, and selfView and serviceView go unchecked. Each found
   * view must also match its field's class, or the assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentBehaviorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.commView;
      CommStudyView commView = ViewBindings.findChildViewById(rootView, id);
      if (commView == null) {
        break missingId;
      }

      id = R.id.courseView;
      CourseView courseView = ViewBindings.findChildViewById(rootView, id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.dailyView;
      DailyView dailyView = ViewBindings.findChildViewById(rootView, id);
      if (dailyView == null) {
        break missingId;
      }

      id = R.id.selfView;
      SelfStudyView selfView = ViewBindings.findChildViewById(rootView, id);
      if (selfView == null) {
        break missingId;
      }

      id = R.id.serviceView;
      ServiceView serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A root that is not a NestedScrollView fails
      // at this cast.
      return new FragmentBehaviorBinding((NestedScrollView) rootView, commView, courseView,
          dailyView, selfView, serviceView);
    }
    // Reached only through a break, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the service_content_layout layout, rooted in a NestedScrollView, to ten typed child views,
 * among them a ServiceLitaView, a RelativePracticeLayout, a Space and a plain View. inflate
 * inflates the layout detached, attaches it by hand on request, and then calls bind. bind resolves
 * each child by id in a fixed order and builds the binding only once all ten are present. The
 * first absent id stops the search, and its resource name goes into a NullPointerException.
 * getRoot returns the scroll view so callers can add or show the whole layout.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.person.wcyx.ServiceLitaView;
import com.lanvavia.app.ui.view.practice.RelativePracticeLayout;
import com.telnotec.specialtext.SpecialTextView;

/**
 * A view Binding object class for the layout file service_content_layout.xml.
 */
public final class ServiceContentLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to NestedScrollView only after all ten lookups
   * succeed, so a root of another type fails with ClassCastException at the very end.
   */
  @NonNull private final NestedScrollView rootView;

  /**
   * The view for the {@code @+id/ivLogo} ID value.
   */
  @NonNull public final ImageView ivLogo;

  /**
   * The view for the {@code @+id/liTaView} ID value.
   */
  @NonNull public final ServiceLitaView liTaView;

  /**
   * The view for the {@code @+id/rlContent} ID value.
   */
  @NonNull public final RelativePracticeLayout rlContent;

  /**
   * The view for the {@code @+id/rlService} ID value.
   */
  @NonNull public final RelativeLayout rlService;

  /**
   * The view for the {@code @+id/tvEndMonth} ID value.
   */
  @NonNull public final TypeTextView tvEndMonth;

  /**
   * The view for the {@code @+id/tvLiTa} ID value.
   */
  @NonNull public final TypeTextView tvLiTa;

  /**
   * The view for the {@code @+id/tvStartMonth} ID value.
   */
  @NonNull public final SpecialTextView tvStartMonth;

  /**
   * The view for the {@code @+id/tvYear} ID value.
   */
  @NonNull public final TypeTextView tvYear;

  /**
   * The view for the {@code @+id/vDivide} ID value.
   */
  @NonNull public final View vDivide;

  /**
   * The view for the {@code @+id/vSpace} ID value.
   */
  @NonNull public final Space vSpace;

  /**
   * The constructor is private: instances come only from bind, which reaches it only when every
   * child was found, so no field is null.
   */
  private ServiceContentLayoutBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivLogo,
      @NonNull ServiceLitaView liTaView, @NonNull RelativePracticeLayout rlContent,
      @NonNull RelativeLayout rlService, @NonNull TypeTextView tvEndMonth,
      @NonNull TypeTextView tvLiTa, @NonNull SpecialTextView tvStartMonth,
      @NonNull TypeTextView tvYear, @NonNull View vDivide, @NonNull Space vSpace) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.liTaView = liTaView;
    this.rlContent = rlContent;
    this.rlService = rlService;
    this.tvEndMonth = tvEndMonth;
    this.tvLiTa = tvLiTa;
    this.tvStartMonth = tvStartMonth;
    this.tvYear = tvYear;
    this.vDivide = vDivide;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout params for the root, while false keeps the
    // root detached. addView below attaches it on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.service_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants by id. id is assigned
      // before each lookup so the error path below knows which one failed.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.liTaView;
      // The result is assigned to a ServiceLitaView local; a view with this id of another type
      // fails that cast with ClassCastException, not the null check.
      ServiceLitaView liTaView = ViewBindings.findChildViewById(rootView, id);
      if (liTaView == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativePracticeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlService;
      RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.tvEndMonth;
      TypeTextView tvEndMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMonth == null) {
        break missingId;
      }

      id = R.id.tvLiTa;
      TypeTextView tvLiTa = ViewBindings.findChildViewById(rootView, id);
      if (tvLiTa == null) {
        break missingId;
      }

      id = R.id.tvStartMonth;
      SpecialTextView tvStartMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMonth == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TypeTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vDivide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all ten ids resolved.
      id = R.id.vSpace;
      Space vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new ServiceContentLayoutBinding((NestedScrollView) rootView, ivLogo, liTaView,
          rlContent, rlService, tvEndMonth, tvLiTa, tvStartMonth, tvYear, vDivide, vSpace);
    }
    // getResourceName gives the package:type/name form, for example com.lanvavia.app:id/tvYear
    // when tvYear is absent, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

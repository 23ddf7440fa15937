/*
 * Gives typed, non-null access to the views of the activity_login_short layout. It follows the
 * same scheme as the activity_login binding but checks fourteen ids, with no vSplash lookup or
 * field. inflate builds the hierarchy and hands it to bind; bind looks each id up in a fixed order
 * and builds the binding only when none is missing.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.NoScrollViewPager;
import com.lanvavia.app.ui.view.TypeTextView;
import com.telnotec.specialtext.SpecialTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLoginShortBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it as its concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public view fields are final and set only by the constructor, so each points at one view
   * object for as long as this binding is kept.
   */
  @NonNull
  public final Button btTest;

  @NonNull
  public final Button btTest2;

  @NonNull
  public final FrameLayout flLoginBg;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final RelativeLayout relLogin;

  @NonNull
  public final NoScrollViewPager svLoginModel;

  @NonNull
  public final SpecialTextView tvAgreement;

  @NonNull
  public final TypeTextView tvLoginText;

  @NonNull
  public final ImageView vBgLayer;

  @NonNull
  public final ImageView vBgLayer2;

  /**
   * Typed as plain View, so callers must cast to use any subclass methods.
   */
  @NonNull
  public final View vStations;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityLoginShortBinding(@NonNull FrameLayout rootView, @NonNull Button btTest,
      @NonNull Button btTest2, @NonNull FrameLayout flLoginBg, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivBack, @NonNull ImageView ivCheck, @NonNull ImageView ivLogo2,
      @NonNull RelativeLayout relLogin, @NonNull NoScrollViewPager svLoginModel,
      @NonNull SpecialTextView tvAgreement, @NonNull TypeTextView tvLoginText,
      @NonNull ImageView vBgLayer, @NonNull ImageView vBgLayer2, @NonNull View vStations) {
    this.rootView = rootView;
    this.btTest = btTest;
    this.btTest2 = btTest2;
    this.flLoginBg = flLoginBg;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.ivLogo2 = ivLogo2;
    this.relLogin = relLogin;
    this.svLoginModel = svLoginModel;
    this.tvAgreement = tvAgreement;
    this.tvLoginText = tvLoginText;
    this.vBgLayer = vBgLayer;
    this.vBgLayer2 = vBgLayer2;
    this.vStations = vStations;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, by delegating to the three-argument form.
   */
  @NonNull
  public static ActivityLoginShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root itself, not parent, and
    // bind is handed the right view; parent is still passed so the root gets layout params suited
    // to it.
    View root = inflater.inflate(R.layout.activity_login_short, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing view, or with ClassCastException if
   * the root is not a FrameLayout.
   */
  @NonNull
  public static ActivityLoginShortBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each step records its id before the lookup, so a break leaves id pointing at the view that
      // was not found.
      id = R.id.btTest;
      Button btTest = ViewBindings.findChildViewById(rootView, id);
      if (btTest == null) {
        break missingId;
      }

      id = R.id.btTest2;
      Button btTest2 = ViewBindings.findChildViewById(rootView, id);
      if (btTest2 == null) {
        break missingId;
      }

      id = R.id.flLoginBg;
      FrameLayout flLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (flLoginBg == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivLogo2;
      ImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.relLogin;
      RelativeLayout relLogin = ViewBindings.findChildViewById(rootView, id);
      if (relLogin == null) {
        break missingId;
      }

      id = R.id.svLoginModel;
      NoScrollViewPager svLoginModel = ViewBindings.findChildViewById(rootView, id);
      if (svLoginModel == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      SpecialTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvLoginText;
      TypeTextView tvLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginText == null) {
        break missingId;
      }

      id = R.id.vBgLayer;
      ImageView vBgLayer = ViewBindings.findChildViewById(rootView, id);
      if (vBgLayer == null) {
        break missingId;
      }

      id = R.id.vBgLayer2;
      ImageView vBgLayer2 = ViewBindings.findChildViewById(rootView, id);
      if (vBgLayer2 == null) {
        break missingId;
      }

      // Last of the fourteen checks, so a missing vStations is reported only when every earlier
      // view was found.
      id = R.id.vStations;
      View vStations = ViewBindings.findChildViewById(rootView, id);
      if (vStations == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a hierarchy that both lacks a view and has a
      // non-FrameLayout root reports the missing view first.
      return new ActivityLoginShortBinding((FrameLayout) rootView, btTest, btTest2, flLoginBg,
          indicator, ivBack, ivCheck, ivLogo2, relLogin, svLoginModel, tvAgreement,
          tvLoginText, vBgLayer, vBgLayer2, vStations);
    }
    // Resolves the integer id to its package:type/entry resource name so the error identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the activity_login layout. Both inflate methods
 * build the hierarchy and end in bind, and bind can also be called on a hierarchy the caller
 * already holds. bind resolves fifteen child ids one by one in a fixed order and calls the private
 * constructor only when every one was found. The root must be a FrameLayout, because bind casts it
 * once all the lookups have succeeded.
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
import com.lanvavia.app.ui.view.SplashView;
import com.lanvavia.app.ui.view.TypeTextView;
import com.telnotec.specialtext.SpecialTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, so it keeps referring
   * to the same view object for the life of this binding, even if that view is later detached.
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

  @NonNull
  public final SplashView vSplash;

  /**
   * Declared as plain View, so anything beyond View methods needs a cast where it is used.
   */
  @NonNull
  public final View vStations;

  /**
   * Private, with bind as its only caller, which is what guarantees that no binding exists with a
   * null field.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btTest,
      @NonNull Button btTest2, @NonNull FrameLayout flLoginBg, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivBack, @NonNull ImageView ivCheck, @NonNull ImageView ivLogo2,
      @NonNull RelativeLayout relLogin, @NonNull NoScrollViewPager svLoginModel,
      @NonNull SpecialTextView tvAgreement, @NonNull TypeTextView tvLoginText,
      @NonNull ImageView vBgLayer, @NonNull ImageView vBgLayer2, @NonNull SplashView vSplash,
      @NonNull View vStations) {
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
    this.vSplash = vSplash;
    this.vStations = vStations;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get FrameLayout methods without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root is neither attached nor given
   * layout params derived from a parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // the parent, and bind needs that root; passing parent still lets the root's layout params be
    // built from it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view not found under rootView, or
   * ClassCastException if all are found but rootView is not a FrameLayout.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it still holds the id of the
      // view that failed.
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

      // Order decides which view the error names: if indicator and vStations are both absent,
      // checking stops here at the fourth lookup and only indicator is reported.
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

      id = R.id.vSplash;
      SplashView vSplash = ViewBindings.findChildViewById(rootView, id);
      if (vSplash == null) {
        break missingId;
      }

      id = R.id.vStations;
      View vStations = ViewBindings.findChildViewById(rootView, id);
      if (vStations == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, so a root of the wrong type fails here
      // with ClassCastException rather than with the missing-view error.
      return new ActivityLoginBinding((FrameLayout) rootView, btTest, btTest2, flLoginBg,
          indicator, ivBack, ivCheck, ivLogo2, relLogin, svLoginModel, tvAgreement,
          tvLoginText, vBgLayer, vBgLayer2, vSplash, vStations);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

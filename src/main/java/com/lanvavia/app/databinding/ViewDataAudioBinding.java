/*
 * Binds the view_data_audio layout to six typed child fields under a LinearLayout root. inflate
 * builds the tree and defers to bind, which finds flAudio, ivAudioPoint, ivWave, tvDuration,
 * tvIntro and tvTips in that order below the root. If all exist they go to the private
 * constructor; otherwise the first missing id is reported in a NullPointerException.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.AudioWaveImageView;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewDataAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout distinct from rootView, though both are LinearLayout; getRoot returns
   * rootView, not this.
   */
  @NonNull
  public final LinearLayout flAudio;

  @NonNull
  public final RoundedImageView ivAudioPoint;

  @NonNull
  public final AudioWaveImageView ivWave;

  @NonNull
  public final TypeTextView tvDuration;

  @NonNull
  public final TypeTextView tvIntro;

  @NonNull
  public final TypeTextView tvTips;

  /**
   * Private, so the only way in is bind, which has already checked that none of the arguments is
   * null.
   */
  private ViewDataAudioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flAudio,
      @NonNull RoundedImageView ivAudioPoint, @NonNull AudioWaveImageView ivWave,
      @NonNull TypeTextView tvDuration, @NonNull TypeTextView tvIntro,
      @NonNull TypeTextView tvTips) {
    this.rootView = rootView;
    this.flAudio = flAudio;
    this.ivAudioPoint = ivAudioPoint;
    this.ivWave = ivWave;
    this.tvDuration = tvDuration;
    this.tvIntro = tvIntro;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_data_audio, parent, false);
    // The root was inflated without attaching, so this addView adds it exactly once; a null parent
    // with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataAudioBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // The return sits inside the labelled block, so execution can only reach the code below it
    // through a break, and id then names the missing child.
    missingId: {
      id = R.id.flAudio;
      LinearLayout flAudio = ViewBindings.findChildViewById(rootView, id);
      if (flAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioPoint;
      RoundedImageView ivAudioPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPoint == null) {
        break missingId;
      }

      id = R.id.ivWave;
      AudioWaveImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TypeTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TypeTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TypeTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six children are found.
      return new ViewDataAudioBinding((LinearLayout) rootView, flAudio, ivAudioPoint, ivWave,
          tvDuration, tvIntro, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

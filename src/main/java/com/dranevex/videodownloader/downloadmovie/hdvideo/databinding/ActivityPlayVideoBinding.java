/*
 * Binds the video-player layout to typed fields: a media3 PlayerView, playback buttons, a seek
 * bar, two progress bars and time and title text. inflate produces the root without attaching it
 * and passes it to bind. bind resolves thirteen child ids in declaration order and calls the
 * private constructor only after all of them succeed. The first missing id ends binding with a
 * NullPointerException that carries its resource name. The object keeps only these references, so
 * callers wire listeners and player state onto the fields.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMute;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final AppCompatImageView btnRotate;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Refers to the root itself, cast once in bind, so getRoot() and main are one view.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed as androidx.media3.ui.PlayerView, so the view under player_view must be that class or a
   * subclass for the assignment in bind to hold.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Distinct from progressLoading: this one is found by the id progressBar and the other by
   * progress_loading, so swapping ids in the layout swaps the fields silently.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * An AppCompatSeekBar, found by the id seekBar; the current and total time text views sit beside
   * it as separate fields.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final MovableText tvNameVideo;

  @NonNull
  public final TextView tvTotalTime;

  private ActivityPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMute, @NonNull AppCompatImageView btnPlayPause,
      @NonNull AppCompatImageView btnRotate, @NonNull FrameLayout frameAds,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressLoading, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvCurrentTime, @NonNull MovableText tvNameVideo,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.btnPlayPause = btnPlayPause;
    this.btnRotate = btnRotate;
    this.frameAds = frameAds;
    this.ivBack = ivBack;
    this.main = main;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.progressLoading = progressLoading;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvNameVideo = tvNameVideo;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because bind needs the layout root;
    // with a given parent the root picks up that parent's layout params.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    // attachToParent true calls addView on parent directly, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Buttons are checked first and tv_total_time last. If player_view is absent, the five views
    // found before it are dropped, and the message names player_view.
    missingId: {
      id = R.id.btn_mute;
      AppCompatImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      AppCompatImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      AppCompatImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.frameAds;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; the lookups after it still run
      // only if this succeeds.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      // tvNameVideo uses a camelCase id while its neighbours use underscored ids, so the reported
      // name follows each id's own spelling.
      id = R.id.tvNameVideo;
      MovableText tvNameVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVideo == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through main, so both fields hold the
      // same ConstraintLayout.
      return new ActivityPlayVideoBinding((ConstraintLayout) rootView, btnMute, btnPlayPause,
          btnRotate, frameAds, ivBack, main, playerView, progressBar, progressLoading, seekBar,
          tvCurrentTime, tvNameVideo, tvTotalTime);
    }
    // getResourceName turns the numeric id into package:id/name form, so the message ends with,
    // for example, id/btn_rotate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

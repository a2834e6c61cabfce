/*
 * Binds the video player layout: a media3 PlayerView plus its overlay controls (mute, play/pause
 * and rotate buttons, a loading spinner, a seek bar, and current and total time labels) under a
 * ConstraintLayout root. bind fetches all eight children by ID in a fixed order and stops at the
 * first one that is missing. The inflate overloads build the view tree and then delegate to bind.
 * So every binding returned holds non-null references to all eight views, and getRoot gives back
 * the same root that was searched.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/** View binding for R.layout.view_video_player. Root view: androidx.constraintlayout.widget.ConstraintLayout. */
public final class ViewVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMute;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final AppCompatImageView btnRotate;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  private ViewVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMute, @NonNull AppCompatImageView btnPlayPause,
      @NonNull AppCompatImageView btnRotate, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressLoading, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.btnPlayPause = btnPlayPause;
    this.btnRotate = btnRotate;
    this.playerView = playerView;
    this.progressLoading = progressLoading;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the player view is built detached with no container layout
   * params; the caller must attach getRoot itself.
   */
  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets the layout's own root rather than the
    // parent. It is then added manually only when asked. attachToParent set to true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for eight nested checks. Any null lookup breaks out with id
    // still set to the ID that failed. For example, if btn_rotate is absent, btn_mute and
    // btn_play_pause are found, id equals R.id.btn_rotate, and the five later views are never
    // searched. If several views are missing, only the first in this order is reported.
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

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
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

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast fails with ClassCastException
      // if bind is handed a view that is not a ConstraintLayout.
      return new ViewVideoPlayerBinding((ConstraintLayout) rootView, btnMute, btnPlayPause,
          btnRotate, playerView, progressLoading, seekBar, tvCurrentTime, tvTotalTime);
    }
    // The numeric ID is turned into its resource name so the thrown message identifies the absent
    // view by name instead of by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

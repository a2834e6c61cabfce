/*
 * Gives typed access to the views of the activity_how_to_use layout. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up twelve children by id in a fixed
 * order and returns a binding holding them with the root, or throws naming the first id it cannot
 * find. The root has no field besides rootView and is cast to ConstraintLayout only when the
 * binding is built.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class ActivityHowToUseBinding implements ViewBinding {
  /**
   * The only handle on the root, as there is no main field; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClickDownloadButton;

  @NonNull
  public final AppCompatImageView ivGoToWeb;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  @NonNull
  public final TextView tvClickDownloadButton;

  @NonNull
  public final TextView tvGoToWeb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumber3;

  @NonNull
  public final TextView tvPlayTheVideo;

  /**
   * Private and reached only from bind, after all twelve lookups succeed; it stores the views as
   * given.
   */
  private ActivityHowToUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameAds, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivClickDownloadButton, @NonNull AppCompatImageView ivGoToWeb,
      @NonNull AppCompatImageView ivPlayVideo, @NonNull TextView tvClickDownloadButton,
      @NonNull TextView tvGoToWeb, @NonNull TextView tvName, @NonNull TextView tvNumber1,
      @NonNull TextView tvNumber2, @NonNull TextView tvNumber3, @NonNull TextView tvPlayTheVideo) {
    this.rootView = rootView;
    this.frameAds = frameAds;
    this.ivBack = ivBack;
    this.ivClickDownloadButton = ivClickDownloadButton;
    this.ivGoToWeb = ivGoToWeb;
    this.ivPlayVideo = ivPlayVideo;
    this.tvClickDownloadButton = tvClickDownloadButton;
    this.tvGoToWeb = tvGoToWeb;
    this.tvName = tvName;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvPlayTheVideo = tvPlayTheVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself for bind. When
    // attachToParent is true the root is added by hand, which throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.activity_how_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToUseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are missing
      // only the earliest is reported; frameAds comes first.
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

      id = R.id.ivClickDownloadButton;
      AppCompatImageView ivClickDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (ivClickDownloadButton == null) {
        break missingId;
      }

      id = R.id.ivGoToWeb;
      AppCompatImageView ivGoToWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToWeb == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      AppCompatImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvClickDownloadButton;
      TextView tvClickDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (tvClickDownloadButton == null) {
        break missingId;
      }

      id = R.id.tvGoToWeb;
      TextView tvGoToWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToWeb == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The three number labels have their own ids and are checked in turn, so a missing tvNumber2
      // is reported even when tvNumber3 is also missing.
      id = R.id.tvNumber1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tvNumber2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tvNumber3;
      TextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tvPlayTheVideo;
      TextView tvPlayTheVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTheVideo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // throws ClassCastException only once every child has been found.
      return new ActivityHowToUseBinding((ConstraintLayout) rootView, frameAds, ivBack,
          ivClickDownloadButton, ivGoToWeb, ivPlayVideo, tvClickDownloadButton, tvGoToWeb, tvName,
          tvNumber1, tvNumber2, tvNumber3, tvPlayTheVideo);
    }
    // Reached only by a break. If tvPlayTheVideo is the one missing, id holds its id and
    // getResourceName turns it into the package:id/tvPlayTheVideo form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_item_video_thumb, whose root is a FrameLayout, to typed references for its iv_thumb
 * and tv_duration children. Callers inflate through either overload or call bind on an existing
 * view. bind returns an instance only when both ids are found under the root and otherwise throws
 * a NullPointerException naming the missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class LayoutItemVideoThumbBinding implements ViewBinding {
  /**
   * Kept as FrameLayout so getRoot returns that type; bind casts the received view to it after
   * both lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final TextView tvDuration;

  private LayoutItemVideoThumbBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivThumb, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVideoThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVideoThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching; addView below attaches the root only when
    // requested and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.layout_item_video_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVideoThumbBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If iv_thumb is missing, the break runs with id equal to R.id.iv_thumb and tv_duration is not
    // searched; if only tv_duration is missing, id has already moved on to R.id.tv_duration.
    missingId: {
      id = R.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException, even when both
      // children were found.
      return new LayoutItemVideoThumbBinding((FrameLayout) rootView, ivThumb, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_item_resolution to typed references for its two required children, cv_resolution
 * and tv_resolution, under a ConstraintLayout root. Callers inflate through either overload or
 * wrap an existing view with bind. Every path ends in bind, which returns an instance only when
 * both children are found and otherwise throws a NullPointerException naming the missing id.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

public final class LayoutItemResolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvResolution;

  @NonNull
  public final MovableText tvResolution;

  /**
   * Private, so bind is the only way to construct an instance and the only place the two
   * references are checked for null.
   */
  private LayoutItemResolutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvResolution, @NonNull MovableText tvResolution) {
    this.rootView = rootView;
    this.cvResolution = cvResolution;
    this.tvResolution = tvResolution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only shapes the root's layout parameters here; attaching is done
    // by the addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemResolutionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If cv_resolution is absent, the first break runs with id still set to R.id.cv_resolution, so
    // tv_resolution is never searched and the message names cv_resolution.
    missingId: {
      id = R.id.cv_resolution;
      MaterialCardView cvResolution = ViewBindings.findChildViewById(rootView, id);
      if (cvResolution == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      MovableText tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException even though both children were found.
      return new LayoutItemResolutionBinding((ConstraintLayout) rootView, cvResolution,
          tvResolution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a full-screen layout that holds one frame container and a close image to typed fields.
 * inflate produces the root and bind looks up the two children, then wraps them with the root cast
 * to ConstraintLayout. A missing child ends bind with a NullPointerException naming the first id
 * not found.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class ActivityNativeFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAdContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Refers to the same view as rootView; both come from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityNativeFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frAdContainer, @NonNull AppCompatImageView ivClose,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.frAdContainer = frAdContainer;
    this.ivClose = ivClose;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; the optional parent then
    // adopts it through addView.
    View root = inflater.inflate(R.layout.activity_native_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeFullBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // frAdContainer is checked before ivClose, so with both absent the message names
    // frAdContainer.
    missingId: {
      id = R.id.frAdContainer;
      FrameLayout frAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (frAdContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      // rootView is cast a second time here, and that root also fills main, so getRoot() and main
      // return one object.
      return new ActivityNativeFullBinding((ConstraintLayout) rootView, frAdContainer, ivClose,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

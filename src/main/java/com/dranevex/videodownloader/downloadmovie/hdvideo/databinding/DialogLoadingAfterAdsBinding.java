/*
 * Wraps the dialog_loading_after_ads layout as a bare FrameLayout root with no child views bound.
 * The inflate overloads inflate it and pass the root to bind, which only checks for null and
 * casts.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class DialogLoadingAfterAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogLoadingAfterAdsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingAfterAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingAfterAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_after_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingAfterAdsBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull parameter at runtime, throwing a NullPointerException whose message is
    // just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, any FrameLayout is accepted; a root of another type fails here
    // with ClassCastException.
    return new DialogLoadingAfterAdsBinding((FrameLayout) rootView);
  }
}

/*
 * Collects typed references to the views of the layout_native_ad_custom_1_shimmmer layout, whose
 * ShimmerFrameLayout root contains a ConstraintLayout and placeholder views. inflate builds the
 * view tree and hands its root to bind, and bind can also wrap a root inflated elsewhere. bind
 * looks up six child ids in a fixed order and reuses the root itself as shimmerLayout. It builds
 * the binding only when every lookup succeeds; otherwise it throws a NullPointerException naming
 * the first id not found.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class LayoutNativeAdCustom1ShimmmerBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind passes the same object as shimmerLayout, so both fields refer to
   * one view.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout cnView;

  @NonNull
  public final TextView shimmerAttribution;

  @NonNull
  public final View shimmerBody;

  @NonNull
  public final View shimmerCta;

  @NonNull
  public final View shimmerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View shimmerTitle;

  /**
   * Private, so instances come only from bind, after each looked-up argument has been checked for
   * null.
   */
  private LayoutNativeAdCustom1ShimmmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout cnView, @NonNull TextView shimmerAttribution,
      @NonNull View shimmerBody, @NonNull View shimmerCta, @NonNull View shimmerImage,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.cnView = cnView;
    this.shimmerAttribution = shimmerAttribution;
    this.shimmerBody = shimmerBody;
    this.shimmerCta = shimmerCta;
    this.shimmerImage = shimmerImage;
    this.shimmerLayout = shimmerLayout;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdCustom1ShimmmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-based layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdCustom1ShimmmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can derive layout params from it,
    // while the actual attach is left to addView below, run only when requested.
    View root = inflater.inflate(R.layout.layout_native_ad_custom_1_shimmmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdCustom1ShimmmerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cnView;
      ConstraintLayout cnView = ViewBindings.findChildViewById(rootView, id);
      if (cnView == null) {
        break missingId;
      }

      id = R.id.shimmer_attribution;
      TextView shimmerAttribution = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAttribution == null) {
        break missingId;
      }

      id = R.id.shimmer_body;
      View shimmerBody = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBody == null) {
        break missingId;
      }

      id = R.id.shimmer_cta;
      View shimmerCta = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCta == null) {
        break missingId;
      }

      id = R.id.shimmer_image;
      View shimmerImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImage == null) {
        break missingId;
      }

      // The root is not searched by id, because it is the shimmer layout itself. A root of any
      // other type fails this cast with ClassCastException, and that happens only after the five
      // lookups above succeed.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      return new LayoutNativeAdCustom1ShimmmerBinding((ShimmerFrameLayout) rootView, cnView,
          shimmerAttribution, shimmerBody, shimmerCta, shimmerImage, shimmerLayout, shimmerTitle);
    }
    // Reached only through a break, so id still holds the id that failed; getResourceName turns it
    // into a form like package:id/shimmer_body. If shimmer_body and shimmer_title were both
    // absent, the message would name shimmer_body, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of layout_native_ad_small_1_shimmer, whose root is a ShimmerFrameLayout, to
 * public fields. inflate builds the tree and passes it to bind, or a caller hands bind an existing
 * tree. bind looks up five children by id in order, uses the cast root as shimmerLayout, and
 * throws with the resource name of the first id not found.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class LayoutNativeAdSmall1ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView shimmerAttribution;

  @NonNull
  public final View shimmerBody;

  @NonNull
  public final View shimmerCta;

  @NonNull
  public final View shimmerImage;

  /**
   * Same instance as rootView; it comes from the cast root, not from a lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View shimmerTitle;

  private LayoutNativeAdSmall1ShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView shimmerAttribution, @NonNull View shimmerBody, @NonNull View shimmerCta,
      @NonNull View shimmerImage, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull View shimmerTitle) {
    this.rootView = rootView;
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
  public static LayoutNativeAdSmall1ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdSmall1ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root and uses parent only for
    // layout params. The add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_native_ad_small_1_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdSmall1ShimmerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out with id still naming it. For example, if shimmer_cta is absent,
    // attribution and body are found, id stays R.id.shimmer_cta, and the image lookup, root cast
    // and title lookup are skipped.
    missingId: {
      id = R.id.shimmer_attribution;
      // The search runs below rootView and returns null on no match; a non-TextView with this id
      // throws ClassCastException on assignment.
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

      // No id check guards this cast. It runs after four lookups and throws ClassCastException if
      // the root is not a ShimmerFrameLayout.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as shimmerLayout.
      return new LayoutNativeAdSmall1ShimmerBinding((ShimmerFrameLayout) rootView,
          shimmerAttribution, shimmerBody, shimmerCta, shimmerImage, shimmerLayout, shimmerTitle);
    }
    // getResourceName gives the failed id's resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

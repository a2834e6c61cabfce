/*
 * Binds the shimmer placeholder for the small native ad. inflate builds the view tree from its
 * layout, and bind collects eight placeholder views by id plus the root itself. The root is a
 * ShimmerFrameLayout and is stored twice, as rootView and as shimmerLayout, so both fields refer
 * to one object. bind fails with a NullPointerException naming the first id it cannot find and
 * never returns a partial binding.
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

/**
 * All fields are set once in the private constructor. Apart from shimmerAttribution (TextView) and
 * shimmerLayout (ShimmerFrameLayout), the fields are typed as plain View, so callers get only View
 * methods on them.
 */
public final class LayoutNativeAdSmall5ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View shimmerAdvertiser;

  @NonNull
  public final TextView shimmerAttribution;

  @NonNull
  public final View shimmerBody;

  @NonNull
  public final View shimmerCta;

  @NonNull
  public final View shimmerImage;

  /**
   * Same object as rootView; this field is filled by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View shimmerPrice;

  @NonNull
  public final View shimmerStars;

  @NonNull
  public final View shimmerTitle;

  private LayoutNativeAdSmall5ShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shimmerAdvertiser, @NonNull TextView shimmerAttribution,
      @NonNull View shimmerBody, @NonNull View shimmerCta, @NonNull View shimmerImage,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View shimmerPrice,
      @NonNull View shimmerStars, @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.shimmerAdvertiser = shimmerAdvertiser;
    this.shimmerAttribution = shimmerAttribution;
    this.shimmerBody = shimmerBody;
    this.shimmerCta = shimmerCta;
    this.shimmerImage = shimmerImage;
    this.shimmerLayout = shimmerLayout;
    this.shimmerPrice = shimmerPrice;
    this.shimmerStars = shimmerStars;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdSmall5ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdSmall5ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, when given, only supplies layout params, and attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.layout_native_ad_small_5_shimmer, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdSmall5ShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that view's id, which
    // the code after the block reports.
    missingId: {
      id = R.id.shimmer_advertiser;
      View shimmerAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdvertiser == null) {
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

      // No lookup is made here, because the root itself is the shimmer layout. A root that is not
      // a ShimmerFrameLayout throws a ClassCastException at this cast, before the price, stars and
      // title lookups run.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.shimmer_price;
      View shimmerPrice = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPrice == null) {
        break missingId;
      }

      id = R.id.shimmer_stars;
      View shimmerStars = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStars == null) {
        break missingId;
      }

      id = R.id.shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView. Both casts act on the same object, so the two fields
      // end up identical.
      return new LayoutNativeAdSmall5ShimmerBinding((ShimmerFrameLayout) rootView,
          shimmerAdvertiser, shimmerAttribution, shimmerBody, shimmerCta, shimmerImage,
          shimmerLayout, shimmerPrice, shimmerStars, shimmerTitle);
    }
    // Converts the failing int id into its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of R.layout.layout_native_ad_medium_2_shimmer, whose root must be a
 * ShimmerFrameLayout. inflate creates the tree and passes its root to bind. bind finds nine child
 * views by id, takes the root itself as shimmerLayout, and passes everything to the private
 * constructor. Only shimmerAttribution is typed as a TextView; the other children are plain Views,
 * so only their generic View members are available without a cast. An instance is built only after
 * every lookup succeeds.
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

public final class LayoutNativeAdMedium2ShimmerBinding implements ViewBinding {
  /**
   * Holds the same object as shimmerLayout, so getRoot and that field always return one instance.
   */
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
   * Not found by id. bind assigns it from the root, which makes it identical to rootView.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View shimmerMedia;

  @NonNull
  public final View shimmerPrice;

  @NonNull
  public final View shimmerStars;

  @NonNull
  public final View shimmerTitle;

  /**
   * Private, so bind is the only way to create an instance. The references are stored unchecked
   * because bind has already ruled out nulls.
   */
  private LayoutNativeAdMedium2ShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shimmerAdvertiser, @NonNull TextView shimmerAttribution,
      @NonNull View shimmerBody, @NonNull View shimmerCta, @NonNull View shimmerImage,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View shimmerMedia,
      @NonNull View shimmerPrice, @NonNull View shimmerStars, @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.shimmerAdvertiser = shimmerAdvertiser;
    this.shimmerAttribution = shimmerAttribution;
    this.shimmerBody = shimmerBody;
    this.shimmerCta = shimmerCta;
    this.shimmerImage = shimmerImage;
    this.shimmerLayout = shimmerLayout;
    this.shimmerMedia = shimmerMedia;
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
  public static LayoutNativeAdMedium2ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdMedium2ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater uses parent only for layout params. Attaching is
    // done by addView instead, which keeps the layout root as the value handed to bind.
    View root = inflater.inflate(R.layout.layout_native_ad_medium_2_shimmer, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdMedium2ShimmerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this block with id holding the missing id. Only when all
    // lookups succeed does control reach the return inside.
    missingId: {
      // Lookups stop at the first miss in this order. If shimmer_body and shimmer_price are both
      // absent, the error names shimmer_body.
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

      // The root is taken directly, with no id lookup, so it can never trigger the missing-id
      // path. A root that is not a ShimmerFrameLayout throws ClassCastException here, before the
      // remaining four lookups run.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.shimmer_media;
      View shimmerMedia = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMedia == null) {
        break missingId;
      }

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

      // The root is passed twice, once as rootView and once as shimmerLayout.
      return new LayoutNativeAdMedium2ShimmerBinding((ShimmerFrameLayout) rootView,
          shimmerAdvertiser, shimmerAttribution, shimmerBody, shimmerCta, shimmerImage,
          shimmerLayout, shimmerMedia, shimmerPrice, shimmerStars, shimmerTitle);
    }
    // getResourceName produces package:type/entry. A missing shimmer_title yields a message ending
    // in id/shimmer_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

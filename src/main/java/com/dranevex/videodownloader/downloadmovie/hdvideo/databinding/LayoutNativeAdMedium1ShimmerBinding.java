/*
 * Holds references to the views of the layout_native_ad_medium_1_shimmer layout, a
 * ShimmerFrameLayout root with placeholders for advertiser, attribution, body, call-to-action,
 * image, media, price, stars and title. inflate builds the layout and passes its root to bind,
 * which resolves nine child ids in order and reuses the root itself as shimmerLayout. The binding
 * exists only when all nine lookups succeed; the first missing id stops the search and is reported
 * in a NullPointerException. Only shimmerAttribution is typed TextView; the other placeholders are
 * plain View.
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

public final class LayoutNativeAdMedium1ShimmerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies the same object as shimmerLayout.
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
   * Not found by id: bind assigns the root view here, so it equals getRoot().
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Resolved from the shimmer_media id, unlike the shimmer_media_container id used by
   * LayoutNativeAdFullScreen1ShimmerBinding.
   */
  @NonNull
  public final View shimmerMedia;

  @NonNull
  public final View shimmerPrice;

  @NonNull
  public final View shimmerStars;

  @NonNull
  public final View shimmerTitle;

  /**
   * Private, so only bind creates instances, once all nine lookups have returned views.
   */
  private LayoutNativeAdMedium1ShimmerBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static LayoutNativeAdMedium1ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-based layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdMedium1ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params, while attach stays false so that
    // addView below decides whether the root is attached.
    View root = inflater.inflate(R.layout.layout_native_ad_medium_1_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById yields null instead of throwing when no view under rootView has the id; each
   * null check below turns that into the single error at the end.
   */
  @NonNull
  public static LayoutNativeAdMedium1ShimmerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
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

      // The root is the shimmer layout itself, so it is not looked up. If rootView is some other
      // type this cast throws ClassCastException, after the five lookups above have already
      // succeeded.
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

      // Both casts of rootView yield the same object, so the first and seventh arguments are
      // identical.
      return new LayoutNativeAdMedium1ShimmerBinding((ShimmerFrameLayout) rootView,
          shimmerAdvertiser, shimmerAttribution, shimmerBody, shimmerCta, shimmerImage,
          shimmerLayout, shimmerMedia, shimmerPrice, shimmerStars, shimmerTitle);
    }
    // id holds the id whose lookup broke out. If shimmer_media and shimmer_title were both absent,
    // the message would name shimmer_media, because it is checked first; getResourceName gives a
    // form like package:id/shimmer_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

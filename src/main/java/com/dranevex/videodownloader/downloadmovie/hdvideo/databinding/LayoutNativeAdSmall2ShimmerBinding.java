/*
 * Holds typed references to the placeholder views of the layout_native_ad_small_2_shimmer
 * resource, whose root is a ShimmerFrameLayout from the shimmer library. The inflate overloads
 * build the tree and call bind, the only code that constructs an instance. bind finds eight child
 * views by ID, reuses the root itself as shimmerLayout, and throws on the first missing view. As a
 * result, getRoot and shimmerLayout return the same object, and every field is non-null once a
 * binding exists.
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
 * Most placeholders are typed as plain View; only shimmerAttribution must be a TextView, so the
 * layout may use any view type for the others.
 */
public final class LayoutNativeAdSmall2ShimmerBinding implements ViewBinding {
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
   * The same instance as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View shimmerPrice;

  @NonNull
  public final View shimmerStars;

  @NonNull
  public final View shimmerTitle;

  /**
   * Only bind calls this constructor, passing the root twice, once for rootView and once for
   * shimmerLayout.
   */
  private LayoutNativeAdSmall2ShimmerBinding(@NonNull ShimmerFrameLayout rootView,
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

  /**
   * With no parent, the root's layout parameters come from the XML alone until it is added to a
   * container.
   */
  @NonNull
  public static LayoutNativeAdSmall2ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static LayoutNativeAdSmall2ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the new root, which bind needs, while
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_native_ad_small_2_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of any other type than ShimmerFrameLayout fails with ClassCastException, unless one of
   * the first five lookups fails first and throws the missing-view error.
   */
  @NonNull
  public static LayoutNativeAdSmall2ShimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves the block it names the first absent
    // view.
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

      // findChildViewById does not match the root itself, so the root is cast and used directly;
      // the cast sits between the fifth and sixth lookups.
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

      return new LayoutNativeAdSmall2ShimmerBinding((ShimmerFrameLayout) rootView,
          shimmerAdvertiser, shimmerAttribution, shimmerBody, shimmerCta, shimmerImage, shimmerLayout,
          shimmerPrice, shimmerStars, shimmerTitle);
    }
    // Example: with shimmer_price missing, five lookups and the cast succeed, id equals
    // R.id.shimmer_price, and the message ends with package:id/shimmer_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of R.layout.layout_native_ad_medium_3_shimmer, whose root is cast to
 * ShimmerFrameLayout. inflate builds the tree and hands its root to bind. bind takes the root as
 * shimmerLayout, looks up nine children by id (including shimmer_media_container), and passes all
 * of them to the private constructor. Apart from shimmerAttribution, which is a TextView, the
 * children are typed as plain Views. A binding exists only once every lookup has succeeded, so all
 * of its fields are non-null.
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

public final class LayoutNativeAdMedium3ShimmerBinding implements ViewBinding {
  /**
   * The same object as shimmerLayout. Either reference reaches the one ShimmerFrameLayout at the
   * top of the tree.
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
   * Assigned from the root in bind rather than found by id, so it always equals rootView.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Bound from id shimmer_media_container, so renaming that id in the layout breaks binding at
   * runtime.
   */
  @NonNull
  public final View shimmerMediaContainer;

  @NonNull
  public final View shimmerPrice;

  @NonNull
  public final View shimmerStars;

  @NonNull
  public final View shimmerTitle;

  /**
   * Only bind calls this private constructor. The values are stored without null checks because
   * bind has already ensured each one is present.
   */
  private LayoutNativeAdMedium3ShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shimmerAdvertiser, @NonNull TextView shimmerAttribution,
      @NonNull View shimmerBody, @NonNull View shimmerCta, @NonNull View shimmerImage,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View shimmerMediaContainer,
      @NonNull View shimmerPrice, @NonNull View shimmerStars, @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.shimmerAdvertiser = shimmerAdvertiser;
    this.shimmerAttribution = shimmerAttribution;
    this.shimmerBody = shimmerBody;
    this.shimmerCta = shimmerCta;
    this.shimmerImage = shimmerImage;
    this.shimmerLayout = shimmerLayout;
    this.shimmerMediaContainer = shimmerMediaContainer;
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
  public static LayoutNativeAdMedium3ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_* attributes are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdMedium3ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the layout's root. parent is used only to
    // build layout params, and the addView below performs the attach.
    View root = inflater.inflate(R.layout.layout_native_ad_medium_3_shimmer, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdMedium3ShimmerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    // A miss breaks out of this block with id holding the id that failed. Only success on every
    // lookup reaches the return.
    missingId: {
      // The search stops at the first miss in this order. If shimmer_cta and shimmer_stars are
      // both missing, shimmer_cta is reported.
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

      // Uses no id, so it never reaches the missing-id error. If the root is not a
      // ShimmerFrameLayout, this cast throws ClassCastException before the last four lookups.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.shimmer_media_container;
      View shimmerMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMediaContainer == null) {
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

      // The root appears twice in this call, as rootView and as shimmerLayout.
      return new LayoutNativeAdMedium3ShimmerBinding((ShimmerFrameLayout) rootView, shimmerAdvertiser,
          shimmerAttribution, shimmerBody, shimmerCta, shimmerImage, shimmerLayout,
          shimmerMediaContainer, shimmerPrice, shimmerStars, shimmerTitle);
    }
    // getResourceName gives package:type/entry. A missing shimmer_media_container yields a message
    // ending in id/shimmer_media_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

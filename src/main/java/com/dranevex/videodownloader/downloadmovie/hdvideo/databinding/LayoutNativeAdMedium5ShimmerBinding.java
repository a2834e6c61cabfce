/*
 * Binds the views of layout_native_ad_medium_5_shimmer, whose root is a ShimmerFrameLayout, to
 * public fields. inflate produces the tree and hands it to bind, or a caller passes an existing
 * tree to bind directly. bind checks nine children by id in a fixed order, uses the root itself as
 * shimmerLayout, and throws with the resource name of the first id not found. Only shimmerAttr is
 * typed as TextView; the other looked-up children are plain View.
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

public final class LayoutNativeAdMedium5ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View shimmerAdvertiser;

  @NonNull
  public final TextView shimmerAttr;

  @NonNull
  public final View shimmerBody;

  @NonNull
  public final View shimmerCta;

  @NonNull
  public final View shimmerIcon;

  /**
   * Same instance as rootView; filled from the cast root rather than from an id lookup.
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

  private LayoutNativeAdMedium5ShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shimmerAdvertiser, @NonNull TextView shimmerAttr, @NonNull View shimmerBody,
      @NonNull View shimmerCta, @NonNull View shimmerIcon, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull View shimmerMedia, @NonNull View shimmerPrice, @NonNull View shimmerStars,
      @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.shimmerAdvertiser = shimmerAdvertiser;
    this.shimmerAttr = shimmerAttr;
    this.shimmerBody = shimmerBody;
    this.shimmerCta = shimmerCta;
    this.shimmerIcon = shimmerIcon;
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
  public static LayoutNativeAdMedium5ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdMedium5ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself and uses parent only
    // for layout params. The add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_native_ad_medium_5_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdMedium5ShimmerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup breaks out with id still naming that view. For example, if
    // shimmer_icon is absent, the advertiser, attr, body and cta lookups succeed, id stays
    // R.id.shimmer_icon, and the root cast and the last four lookups are skipped.
    missingId: {
      id = R.id.shimmer_advertiser;
      // Searches below rootView, not the root itself, and returns null on no match.
      View shimmerAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdvertiser == null) {
        break missingId;
      }

      id = R.id.shimmer_attr;
      // The result is cast to TextView on assignment, so a view with this id but of another type
      // throws ClassCastException rather than returning null.
      TextView shimmerAttr = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAttr == null) {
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

      id = R.id.shimmer_icon;
      View shimmerIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIcon == null) {
        break missingId;
      }

      // This cast has no id check. It runs after five lookups, and a root that is not a
      // ShimmerFrameLayout throws ClassCastException here.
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

      return new LayoutNativeAdMedium5ShimmerBinding((ShimmerFrameLayout) rootView, shimmerAdvertiser,
          shimmerAttr, shimmerBody, shimmerCta, shimmerIcon, shimmerLayout, shimmerMedia,
          shimmerPrice, shimmerStars, shimmerTitle);
    }
    // getResourceName gives the full resource name of the id that failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull contract, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

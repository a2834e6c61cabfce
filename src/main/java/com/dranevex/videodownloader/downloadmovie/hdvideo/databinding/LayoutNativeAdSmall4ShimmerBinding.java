/*
 * Holds typed references to the placeholder views of the layout_native_ad_small_4_shimmer
 * resource, whose root is a ShimmerFrameLayout. The inflate overloads build the tree and pass it
 * to bind, the only code that creates an instance. bind finds five children by ID and reuses the
 * root as shimmerLayout, throwing at the first missing child. Every field of a returned binding is
 * therefore set, and getRoot and shimmerLayout give back the same object.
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
 * Apart from shimmerAttribution, which must be a TextView, each placeholder is typed as a plain
 * View.
 */
public final class LayoutNativeAdSmall4ShimmerBinding implements ViewBinding {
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
   * Points to the same object as rootView; bind takes it from the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View shimmerTitle;

  /**
   * Only bind calls this, passing the root once as rootView and again as shimmerLayout.
   */
  private LayoutNativeAdSmall4ShimmerBinding(@NonNull ShimmerFrameLayout rootView,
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

  /**
   * With no parent, the root's layout parameters come from the XML alone until it is placed in a
   * container.
   */
  @NonNull
  public static LayoutNativeAdSmall4ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static LayoutNativeAdSmall4ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the call returns the new root for bind; the parent still provides
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_native_ad_small_4_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ShimmerFrameLayout causes ClassCastException at the cast, unless one of
   * the first four lookups throws first.
   */
  @NonNull
  public static LayoutNativeAdSmall4ShimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Since id is assigned before each lookup, a break leaves it naming the first absent view.
    missingId: {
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

      // findChildViewById never returns the root itself, so the root is cast and used directly;
      // this happens between the fourth and fifth lookups.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      return new LayoutNativeAdSmall4ShimmerBinding((ShimmerFrameLayout) rootView,
          shimmerAttribution, shimmerBody, shimmerCta, shimmerImage, shimmerLayout, shimmerTitle);
    }
    // Example: with shimmer_cta missing, the two lookups before it succeed, id is
    // R.id.shimmer_cta, and the message ends with package:id/shimmer_cta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

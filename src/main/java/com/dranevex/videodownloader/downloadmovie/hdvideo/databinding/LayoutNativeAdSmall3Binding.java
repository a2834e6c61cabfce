/*
 * Holds typed references to the six child views of the layout_native_ad_small_3 resource and its
 * ConstraintLayout root. The inflate overloads build the tree and pass the root to bind, which is
 * the only code that creates an instance. bind looks up each child by ID and stops with an
 * exception at the first one missing, so every field of a returned binding is non-null. The
 * instance keeps no other state.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class LayoutNativeAdSmall3Binding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCtaButton;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private and called only from bind, which passes views it has already checked for null.
   */
  private LayoutNativeAdSmall3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull AppCompatButton adCtaButton, @NonNull TextView adTitle, @NonNull ImageView image,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCtaButton = adCtaButton;
    this.adTitle = adTitle;
    this.image = image;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root has no container layout parameters until the caller adds it
   * to one.
   */
  @NonNull
  public static LayoutNativeAdSmall3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static LayoutNativeAdSmall3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, since attaching while inflating would return the parent instead
    // of the root that bind needs; the parent still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_native_ad_small_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException when all lookups succeed but the root is not a ConstraintLayout.
   */
  @NonNull
  public static LayoutNativeAdSmall3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the ID of the first missing view;
    // the search covers only descendants of rootView.
    missingId: {
      id = R.id.ad_attribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_cta_button;
      AppCompatButton adCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (adCtaButton == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view.
      return new LayoutNativeAdSmall3Binding((ConstraintLayout) rootView, adAttribution, adBody,
          adCtaButton, adTitle, image, ivClose);
    }
    // Example: if ad_cta_button is absent, the two lookups before it succeed, id is
    // R.id.ad_cta_button, and the message ends with package:id/ad_cta_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

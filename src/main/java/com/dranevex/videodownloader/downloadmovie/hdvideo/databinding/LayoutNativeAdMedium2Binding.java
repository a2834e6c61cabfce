/*
 * Binds the views of R.layout.layout_native_ad_medium_2 to typed public fields. inflate builds the
 * view tree and passes its root to bind, which finds ten child views by id and hands them, with
 * the root, to the private constructor. An instance exists only after every lookup has succeeded,
 * so each field is non-null for the object's whole life. The fields point into the tree that
 * getRoot returns, so callers change the screen through those views; the binding itself holds no
 * other state.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class LayoutNativeAdMedium2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to ConstraintLayout, so a layout
   * whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCtaButton;

  @NonNull
  public final FrameLayout adMediaContainer;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores the references
   * unchecked and relies on bind having already rejected every null lookup.
   */
  private LayoutNativeAdMedium2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull AppCompatButton adCtaButton, @NonNull FrameLayout adMediaContainer,
      @NonNull TextView adPrice, @NonNull RatingBar adStars, @NonNull TextView adTitle,
      @NonNull ImageView image, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCtaButton = adCtaButton;
    this.adMediaContainer = adMediaContainer;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adTitle = adTitle;
    this.image = image;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdMedium2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdMedium2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here and uses parent only to build layout params. The
    // addView below does the attaching, so the value passed to bind is the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.layout_native_ad_medium_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdMedium2Binding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    // The labeled block has a single exit for failure. A failed lookup breaks out while id still
    // holds the id that was not found; only a complete set of views reaches the return inside the
    // block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If ad_body and ad_title are
      // both absent, only ad_body is reported.
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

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

      id = R.id.ad_media_container;
      FrameLayout adMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (adMediaContainer == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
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

      // Even when all ten children are present, this cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new LayoutNativeAdMedium2Binding((ConstraintLayout) rootView, adAdvertiser,
          adAttribution, adBody, adCtaButton, adMediaContainer, adPrice, adStars, adTitle, image,
          ivClose);
    }
    // getResourceName returns the package:type/entry form. A missing ad_body therefore produces a
    // message ending in id/ad_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

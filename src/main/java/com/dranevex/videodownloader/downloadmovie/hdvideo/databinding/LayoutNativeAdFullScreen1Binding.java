/*
 * Binds the layout_native_ad_full_screen_1 layout, a ConstraintLayout root whose children show a
 * native ad: advertiser, attribution, body, price and title text, a call-to-action button, a media
 * container, a star rating and an image. inflate builds the tree and passes its root to bind,
 * which can also wrap a root inflated elsewhere. bind resolves nine child ids in order and
 * constructs the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first id missing.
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

public final class LayoutNativeAdFullScreen1Binding implements ViewBinding {
  /**
   * The root handed to bind, returned unchanged by getRoot.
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

  /**
   * Typed as FrameLayout, a ViewGroup, so other views can be added into it as children.
   */
  @NonNull
  public final FrameLayout adMediaContainer;

  @NonNull
  public final TextView adPrice;

  /**
   * A RatingBar, so its value is a float rating rather than text.
   */
  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView image;

  /**
   * Private: every instance comes from bind, after all nine views were found.
   */
  private LayoutNativeAdFullScreen1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull AppCompatButton adCtaButton, @NonNull FrameLayout adMediaContainer,
      @NonNull TextView adPrice, @NonNull RatingBar adStars, @NonNull TextView adTitle,
      @NonNull ImageView image) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdFullScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdFullScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build fitting layout params, but attach stays false here so
    // that the addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.layout_native_ad_full_screen_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same checks as one passed to bind directly.
    return bind(root);
  }

  /**
   * findChildViewById returns null, not an exception, when no view under rootView has the id; the
   * checks below turn that into one error naming the id.
   */
  @NonNull
  public static LayoutNativeAdFullScreen1Binding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // The cast needs the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here, and only after all nine lookups have passed.
      return new LayoutNativeAdFullScreen1Binding((ConstraintLayout) rootView, adAdvertiser,
          adAttribution, adBody, adCtaButton, adMediaContainer, adPrice, adStars, adTitle, image);
    }
    // id still holds the failed lookup's id. With ad_price and image both absent, the message
    // names ad_price, since it is checked before image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_native_ad_medium_1 layout: a ConstraintLayout root carrying the same nine ad
 * views as LayoutNativeAdFullScreen1Binding, under the same ids, plus an ivClose image. inflate
 * builds the view tree and forwards its root to bind, and bind can also wrap a root created
 * elsewhere. bind resolves ten child ids one after another and builds the binding only once every
 * one is found; otherwise it throws a NullPointerException naming the first absent id. Since all
 * fields are final, a binding stays tied to the views it was built from.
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

public final class LayoutNativeAdMedium1Binding implements ViewBinding {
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

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView image;

  /**
   * Looked up last, so a layout missing only this view fails after the other nine lookups have
   * succeeded.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Private: instances come only from bind, after all ten views were found.
   */
  private LayoutNativeAdMedium1Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutNativeAdMedium1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdMedium1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params to apply, while attach stays false here so the
    // addView below attaches only on request.
    View root = inflater.inflate(R.layout.layout_native_ad_medium_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns null, not an exception, when no view under rootView has the id; the
   * checks below turn that into one error that names the id.
   */
  @NonNull
  public static LayoutNativeAdMedium1Binding bind(@NonNull View rootView) {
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here, and only after all ten lookups have passed.
      return new LayoutNativeAdMedium1Binding((ConstraintLayout) rootView, adAdvertiser,
          adAttribution, adBody, adCtaButton, adMediaContainer, adPrice, adStars, adTitle, image,
          ivClose);
    }
    // id still holds the failed lookup's id. With ad_title and ivClose both absent, the message
    // names ad_title, since it is checked before ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

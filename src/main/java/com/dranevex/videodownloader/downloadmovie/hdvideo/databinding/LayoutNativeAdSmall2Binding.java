/*
 * Holds typed references to the views of the layout_native_ad_small_2 resource, looked up once and
 * kept in final fields. Both inflate overloads build the view tree and pass its root to bind,
 * which is the only place an instance is constructed. bind looks up nine child views by ID and
 * throws if any one is absent, so a returned binding never holds a null field. After that, callers
 * only read the public fields and getRoot, and the binding keeps no other state.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutNativeAdSmall2Binding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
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
   * Private, so bind is the only way in; each argument is stored as given, with no further checks.
   */
  private LayoutNativeAdSmall2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull AppCompatButton adCtaButton, @NonNull TextView adPrice, @NonNull RatingBar adStars,
      @NonNull TextView adTitle, @NonNull ImageView image, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCtaButton = adCtaButton;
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

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static LayoutNativeAdSmall2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because parent.addView is then called
   * on it.
   */
  @NonNull
  public static LayoutNativeAdSmall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, since inflating with attach true
    // returns the parent rather than the new root, and bind needs the root; the parent is still
    // passed so its layout parameters are applied to the root.
    View root = inflater.inflate(R.layout.layout_native_ad_small_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, such as a reused view, but throws ClassCastException
   * at the end if that root is not a ConstraintLayout.
   */
  @NonNull
  public static LayoutNativeAdSmall2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one error path; id is reassigned before each
    // lookup, so after a break it holds the ID of the first view not found. findChildViewById
    // searches only below rootView, never rootView itself.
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

      // Reached only when all nine lookups returned a view.
      return new LayoutNativeAdSmall2Binding((ConstraintLayout) rootView, adAdvertiser,
          adAttribution, adBody, adCtaButton, adPrice, adStars, adTitle, image, ivClose);
    }
    // Example: if ad_title is missing, the six lookups before it succeed, id equals R.id.ad_title
    // at the break, and the message ends with that resource's name in the form
    // package:id/ad_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

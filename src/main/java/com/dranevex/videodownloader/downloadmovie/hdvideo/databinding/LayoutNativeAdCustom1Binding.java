/*
 * Binds layout_native_ad_custom_1 to typed references for seven required children under a
 * ConstraintLayout root: ad_attribution, ad_body, ad_cta_button, ad_title, image, ivClose and
 * lnView. Both inflate overloads hand the new tree to bind, which searches the ids in that order.
 * It builds the instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it could not find. The child lnView is itself a
 * ConstraintLayout found under the root by id.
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

public final class LayoutNativeAdCustom1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  /**
   * Typed AppCompatButton, so the view with id ad_cta_button must be that class or a subclass; any
   * other type makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final AppCompatButton adCtaButton;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up by id under the root, so it holds the view with id lnView, which is separate from
   * the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout lnView;

  /**
   * Stores the seven child references unchanged, since bind has already checked each one for null.
   */
  private LayoutNativeAdCustom1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull AppCompatButton adCtaButton, @NonNull TextView adTitle, @NonNull ImageView image,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout lnView) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCtaButton = adCtaButton;
    this.adTitle = adTitle;
    this.image = image;
    this.ivClose = ivClose;
    this.lnView = lnView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdCustom1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdCustom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for the root's layout parameters; attaching happens in the
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_native_ad_custom_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdCustom1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The seven lookups run in a fixed order, so when several views are missing only the earliest
    // is reported: with both image and ivClose absent, id is R.id.image at the break and ivClose
    // is never searched.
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

      // The ivClose and lnView ids are camel case while the others use underscores, so the error
      // message shows each name exactly as it is declared in the resources.
      id = R.id.lnView;
      ConstraintLayout lnView = ViewBindings.findChildViewById(rootView, id);
      if (lnView == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the root cast to ConstraintLayout
      // happens last, so a root of another type fails here with a ClassCastException.
      return new LayoutNativeAdCustom1Binding((ConstraintLayout) rootView, adAttribution, adBody,
          adCtaButton, adTitle, image, ivClose, lnView);
    }
    // getResourceName yields the full package:type/entry name of the failing id, and concat
    // appends it to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the PIN layout to typed fields, including a nested binding for an included PIN layout.
 * inflate creates the root and hands it to bind. bind finds the frame, guideline and back image,
 * then wraps the included view with LayoutPinBinding.bind, and then finds the two text views. Any
 * id not found under the root stops binding with a NullPointerException naming it.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class ActivityPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameAds;

  /**
   * A Guideline is a required lookup like any visible view, so deleting guideline_30 from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Holds a binding object, not a view; its own fields give access to the views inside the
   * included layout.
   */
  @NonNull
  public final LayoutPinBinding layoutPin;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private ActivityPinBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameAds,
      @NonNull Guideline guideline30, @NonNull AppCompatImageView ivBack,
      @NonNull LayoutPinBinding layoutPin, @NonNull ConstraintLayout main,
      @NonNull TextView tvMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.frameAds = frameAds;
    this.guideline30 = guideline30;
    this.ivBack = ivBack;
    this.layoutPin = layoutPin;
    this.main = main;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind searches the layout root, not the parent; attachment,
    // when asked for, is the separate addView step.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frameAds;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = R.id.guideline_30;
      Guideline guideline30 = ViewBindings.findChildViewById(rootView, id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      // Fetched as a plain View because it is only passed on to the nested binding, which does its
      // own lookups inside it.
      View layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }
      // Runs before tvMessage and tvName are checked, so an exception thrown by the nested bind
      // surfaces from this call and the two later ids are never examined.
      LayoutPinBinding binding_layoutPin = LayoutPinBinding.bind(layoutPin);

      // Same object as rootView; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, is stored in layoutPin.
      return new ActivityPinBinding((ConstraintLayout) rootView, frameAds, guideline30, ivBack,
          binding_layoutPin, main, tvMessage, tvName);
    }
    // Names the first absent id in lookup order; with guideline_30 and tvName both gone, only
    // guideline_30 appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

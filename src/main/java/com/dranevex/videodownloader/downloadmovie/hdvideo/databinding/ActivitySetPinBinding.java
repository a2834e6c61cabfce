/*
 * Binds the PIN-setting screen layout, including a nested binding for the included PIN pad layout.
 * inflate creates R.layout.activity_set_pin and passes its root to bind. bind finds each required
 * child in a fixed order and throws on the first missing one. For layoutPin it finds the include's
 * root view and delegates to LayoutPinBinding.bind, so callers reach the pad's inner views through
 * layoutPin rather than through this class.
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

public final class ActivitySetPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A child binding, not a View: it wraps the included layout's root found under R.id.layoutPin.
   */
  @NonNull
  public final LayoutPinBinding layoutPin;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvErrorOldPin;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller, and it passes only references it has already found.
   */
  private ActivitySetPinBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameAds,
      @NonNull Guideline guideline30, @NonNull AppCompatImageView ivBack,
      @NonNull LayoutPinBinding layoutPin, @NonNull ConstraintLayout main,
      @NonNull TextView tvErrorOldPin, @NonNull TextView tvMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.frameAds = frameAds;
    this.guideline30 = guideline30;
    this.ivBack = ivBack;
    this.layoutPin = layoutPin;
    this.main = main;
    this.tvErrorOldPin = tvErrorOldPin;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root so bind can cast it, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_set_pin, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPinBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the failure message after the block names it.
    int id;
    missingId: {
      id = R.id.frameAds;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      // A Guideline is looked up like any other child, and a layout without it fails binding.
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
      // Held as a plain View because its children are bound separately by the nested binding
      // below.
      View layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }
      // Runs only after the include's root was found, so LayoutPinBinding.bind never receives null
      // from here.
      LayoutPinBinding binding_layoutPin = LayoutPinBinding.bind(layoutPin);

      // Same object as the root; the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvErrorOldPin;
      TextView tvErrorOldPin = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOldPin == null) {
        break missingId;
      }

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

      return new ActivitySetPinBinding((ConstraintLayout) rootView, frameAds, guideline30, ivBack,
          binding_layoutPin, main, tvErrorOldPin, tvMessage, tvName);
    }
    // Builds the message from the resource name of the failed id, such as "pkg:id/tvErrorOldPin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one inflated item_language_parent_without_child layout to typed fields, so callers reach
 * its views without repeated lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind resolves each required child by ID and stops at the first one that is absent,
 * throwing with that ID's resource name. Otherwise it builds a holder whose final fields never
 * change after construction. The root ConstraintLayout is reachable two ways, through getRoot and
 * through rootLanguage.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

public final class ItemLanguageParentWithoutChildBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and rootLanguage refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View containerView;

  @NonNull
  public final AppCompatImageView icSelect;

  @NonNull
  public final AppCompatImageView ivLanguage;

  @NonNull
  public final View paddingTop;

  @NonNull
  public final MovableText regionName;

  /**
   * Not looked up by ID: bind sets it to the root view itself cast to ConstraintLayout, so it is
   * the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootLanguage;

  @NonNull
  public final MovableText tvLanguage;

  /**
   * Private, so instances come only from bind, which passes a non-null argument for every view.
   */
  private ItemLanguageParentWithoutChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull View containerView,
      @NonNull AppCompatImageView icSelect, @NonNull AppCompatImageView ivLanguage,
      @NonNull View paddingTop, @NonNull MovableText regionName,
      @NonNull ConstraintLayout rootLanguage, @NonNull MovableText tvLanguage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.containerView = containerView;
    this.icSelect = icSelect;
    this.ivLanguage = ivLanguage;
    this.paddingTop = paddingTop;
    this.regionName = regionName;
    this.rootLanguage = rootLanguage;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no parent-derived layout
   * parameters and stays detached until the caller adds it.
   */
  @NonNull
  public static ItemLanguageParentWithoutChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater means it returns the layout's own root rather than the parent,
   * which is what bind needs; attaching happens afterwards with addView.
   */
  @NonNull
  public static ItemLanguageParentWithoutChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_parent_without_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageParentWithoutChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first missing view;
    // if every view is found the block returns and the throw below is never reached.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.containerView;
      View containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.icSelect;
      AppCompatImageView icSelect = ViewBindings.findChildViewById(rootView, id);
      if (icSelect == null) {
        break missingId;
      }

      id = R.id.iv_language;
      AppCompatImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.paddingTop;
      View paddingTop = ViewBindings.findChildViewById(rootView, id);
      if (paddingTop == null) {
        break missingId;
      }

      id = R.id.regionName;
      MovableText regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a ConstraintLayout fails here with
      // ClassCastException, before tv_language is checked.
      ConstraintLayout rootLanguage = (ConstraintLayout) rootView;

      id = R.id.tv_language;
      MovableText tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ItemLanguageParentWithoutChildBinding((ConstraintLayout) rootView, animationView,
          containerView, icSelect, ivLanguage, paddingTop, regionName, rootLanguage, tvLanguage);
    }
    // Example: if iv_language is absent, id still equals R.id.iv_language at the break, regionName
    // and later views are never looked up, and the message reads "Missing required view with ID:
    // <package>:id/iv_language".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

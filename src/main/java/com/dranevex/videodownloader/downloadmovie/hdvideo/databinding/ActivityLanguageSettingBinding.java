/*
 * Binds the views of the language-setting layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload produces a root view and hands it to bind. bind
 * resolves each required child id in turn and calls the private constructor only when all of them
 * are found. If a child is missing, the lookups stop at that id and a NullPointerException names
 * it, so a layout edit that drops or renames one of these ids fails at binding time rather than at
 * first use.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

public final class ActivityLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDone;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root itself rather
   * than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final MovableText tvLanguage;

  private ActivityLanguageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameAds, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDone, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvLanguage, @NonNull MovableText tvLanguage) {
    this.rootView = rootView;
    this.frameAds = frameAds;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.main = main;
    this.rvLanguage = rvLanguage;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the returned view is the layout's own root,
   * which bind needs. A given parent still supplies layout params, and attaching happens
   * afterwards through addView. attachToParent true needs a non-null parent, since addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A successful lookup falls through to the return inside this block; a null breaks out with id
    // still holding the failing id. With both ivBack and tvLanguage absent, only ivBack is
    // reported, because the lookups run in this order and stop at the first gap.
    missingId: {
      id = R.id.frameAds;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDone;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException before rvLanguage and tvLanguage are looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      MovableText tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ActivityLanguageSettingBinding((ConstraintLayout) rootView, frameAds, ivBack,
          ivDone, main, rvLanguage, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

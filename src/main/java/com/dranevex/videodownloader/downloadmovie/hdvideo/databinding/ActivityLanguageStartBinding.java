/*
 * Binds the views of the language-start layout, which has the same back, done, list and title
 * views as the settings screen plus four frame containers. inflate creates the root and passes it
 * to bind. bind checks nine child ids in a fixed order, then calls the private constructor, which
 * stores each view in a public final field. Any id not found under the root aborts binding with a
 * NullPointerException that carries the id's resource name. No other instance state exists, so a
 * binding is complete once built.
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

public final class ActivityLanguageStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final FrameLayout frAdChildContainer;

  @NonNull
  public final FrameLayout frAdDropDownContainer;

  @NonNull
  public final FrameLayout frAdMainContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDone;

  /**
   * Same object as the value getRoot returns, since bind casts the root into this field rather
   * than searching for a child with its own id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final MovableText tvLanguage;

  private ActivityLanguageStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGroup, @NonNull FrameLayout frAdChildContainer,
      @NonNull FrameLayout frAdDropDownContainer, @NonNull FrameLayout frAdMainContainer,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDone,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvLanguage,
      @NonNull MovableText tvLanguage) {
    this.rootView = rootView;
    this.flGroup = flGroup;
    this.frAdChildContainer = frAdChildContainer;
    this.frAdDropDownContainer = frAdDropDownContainer;
    this.frAdMainContainer = frAdMainContainer;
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

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and stays
   * detached until the caller adds it somewhere, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so that inflate returns the
    // layout root rather than the parent; bind would otherwise search the parent.
    View root = inflater.inflate(R.layout.activity_language_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageStartBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // flGroup is checked first and tvLanguage last. If frAdMainContainer is the only absent view,
    // the three FrameLayouts before it have already been found and are discarded when the break
    // leaves the block with id set to frAdMainContainer.
    missingId: {
      id = R.id.flGroup;
      FrameLayout flGroup = ViewBindings.findChildViewById(rootView, id);
      if (flGroup == null) {
        break missingId;
      }

      id = R.id.frAdChildContainer;
      FrameLayout frAdChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (frAdChildContainer == null) {
        break missingId;
      }

      id = R.id.frAdDropDownContainer;
      FrameLayout frAdDropDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (frAdDropDownContainer == null) {
        break missingId;
      }

      id = R.id.frAdMainContainer;
      FrameLayout frAdMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (frAdMainContainer == null) {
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

      // Casting the root needs no null check, because rootView is non-null here; a root of another
      // type throws ClassCastException instead of the missing-id error.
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

      return new ActivityLanguageStartBinding((ConstraintLayout) rootView, flGroup,
          frAdChildContainer, frAdDropDownContainer, frAdMainContainer, ivBack, ivDone, main,
          rvLanguage, tvLanguage);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // id/rvLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

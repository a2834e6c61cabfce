/*
 * Wraps one tab item layout under a ConstraintLayout root: a MaterialCardView, a thumbnail image,
 * a tab-number text, a remove FrameLayout, and a BlurTarget with two BlurView children from the
 * blurview library. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up all seven children in declaration order and builds the holder with final fields only
 * when each is found. The first absent child ends the search and is reported by its resource name
 * in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public final class LayoutItemCurrentTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView blurViewNumberTab;

  @NonNull
  public final BlurView blurViewRemoveTab;

  @NonNull
  public final MaterialCardView cvTab;

  @NonNull
  public final FrameLayout flRemove;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final TextView tvTabNumber;

  private LayoutItemCurrentTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurTarget blurTarget, @NonNull BlurView blurViewNumberTab,
      @NonNull BlurView blurViewRemoveTab, @NonNull MaterialCardView cvTab,
      @NonNull FrameLayout flRemove, @NonNull AppCompatImageView ivThumbnail,
      @NonNull TextView tvTabNumber) {
    this.rootView = rootView;
    this.blurTarget = blurTarget;
    this.blurViewNumberTab = blurViewNumberTab;
    this.blurViewRemoveTab = blurViewRemoveTab;
    this.cvTab = cvTab;
    this.flRemove = flRemove;
    this.ivThumbnail = ivThumbnail;
    this.tvTabNumber = tvTabNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCurrentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from and nothing to add the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCurrentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the item's root and not parent, which keeps the
    // bind call below correct.
    View root = inflater.inflate(R.layout.layout_item_current_tab, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true. Adding here attaches the root after
      // it has been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCurrentTabBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The blur target is checked first. If the layout lacks several of these IDs, blur_target is
      // the one that is reported.
      id = R.id.blur_target;
      BlurTarget blurTarget = ViewBindings.findChildViewById(rootView, id);
      if (blurTarget == null) {
        break missingId;
      }

      id = R.id.blur_view_number_tab;
      BlurView blurViewNumberTab = ViewBindings.findChildViewById(rootView, id);
      if (blurViewNumberTab == null) {
        break missingId;
      }

      id = R.id.blur_view_remove_tab;
      BlurView blurViewRemoveTab = ViewBindings.findChildViewById(rootView, id);
      if (blurViewRemoveTab == null) {
        break missingId;
      }

      id = R.id.cv_tab;
      MaterialCardView cvTab = ViewBindings.findChildViewById(rootView, id);
      if (cvTab == null) {
        break missingId;
      }

      id = R.id.fl_remove;
      FrameLayout flRemove = ViewBindings.findChildViewById(rootView, id);
      if (flRemove == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_tab_number;
      TextView tvTabNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNumber == null) {
        break missingId;
      }

      // All seven children were found. The cast demands a ConstraintLayout root, or it throws
      // ClassCastException.
      return new LayoutItemCurrentTabBinding((ConstraintLayout) rootView, blurTarget,
          blurViewNumberTab, blurViewRemoveTab, cvTab, flRemove, ivThumbnail, tvTabNumber);
    }
    // id still holds the failed lookup. For example, if fl_remove is absent after the first four
    // checks pass, its full resource name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

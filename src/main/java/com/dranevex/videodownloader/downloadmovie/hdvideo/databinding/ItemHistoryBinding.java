/*
 * Binds a history row: inflate builds item_history and bind finds its five child views by id in
 * order, failing on the first one absent. The binding keeps direct references to those views, so
 * callers reach a row's icons and texts without searching the tree again.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

/**
 * Holds the views of item_history, in the form of the other bindings. Every field is required and
 * found once, when bind runs. The root is a ConstraintLayout.
 */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivIconWeb;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, after every lookup succeeded.
   */
  private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivIconWeb, @NonNull TextView tvLink, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivIconWeb = ivIconWeb;
    this.tvLink = tvLink;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root takes layout params from parent without being
    // added; adding, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view; if ivDelete is missing, only ivCopy was
    // found, and the message names ivDelete.
    missingId: {
      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIconWeb;
      AppCompatImageView ivIconWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWeb == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemHistoryBinding((ConstraintLayout) rootView, ivCopy, ivDelete, ivIconWeb, tvLink, tvName);
    }
    // Only reached after a break; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

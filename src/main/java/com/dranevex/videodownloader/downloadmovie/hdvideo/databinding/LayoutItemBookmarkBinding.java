/*
 * Wraps one bookmark list item layout: copy and delete image buttons, an icon, a bottom Space, a
 * title of type MovableText and a URL TextView, all under a LinearLayoutCompat root. Both inflate
 * overloads inflate the layout and give its root to bind. bind finds the six children by ID and
 * calls the private constructor only when all are present. Each bind call searches the tree anew
 * and returns a new holder, and its final fields keep the views found at that moment.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

public final class LayoutItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibCopy;

  @NonNull
  public final AppCompatImageButton ibDelete;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final MovableText tvTitleTab;

  @NonNull
  public final TextView tvUrlTab;

  private LayoutItemBookmarkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibCopy, @NonNull AppCompatImageButton ibDelete,
      @NonNull AppCompatImageView ivIcon, @NonNull Space spaceBottom,
      @NonNull MovableText tvTitleTab, @NonNull TextView tvUrlTab) {
    this.rootView = rootView;
    this.ibCopy = ibCopy;
    this.ibDelete = ibDelete;
    this.ivIcon = ivIcon;
    this.spaceBottom = spaceBottom;
    this.tvTitleTab = tvTitleTab;
    this.tvUrlTab = tvUrlTab;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the item's own root. Parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_item_bookmark, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBookmarkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ib_copy;
      AppCompatImageButton ibCopy = ViewBindings.findChildViewById(rootView, id);
      if (ibCopy == null) {
        break missingId;
      }

      id = R.id.ib_delete;
      AppCompatImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_title_tab;
      // The found view is assigned to a MovableText variable. The view with this ID must be of
      // that type, or the assignment throws ClassCastException.
      MovableText tvTitleTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTab == null) {
        break missingId;
      }

      id = R.id.tv_url_tab;
      TextView tvUrlTab = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlTab == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a LinearLayoutCompat for this cast to succeed.
      return new LayoutItemBookmarkBinding((LinearLayoutCompat) rootView, ibCopy, ibDelete, ivIcon,
          spaceBottom, tvTitleTab, tvUrlTab);
    }
    // id is the ID whose lookup came back null. For example, if iv_icon is missing, the copy and
    // delete checks pass and the message names iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the small "more action" dialog layout so callers get its six child views as typed, final
 * fields and never look them up themselves. Both inflate overloads build the view tree and pass
 * its root to bind, and bind can also wrap a view inflated elsewhere. bind finds every child by ID
 * and calls the private constructor only when all six are found, so a returned holder never holds
 * a null view. getRoot hands back the FrameLayout at the top of the tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class LayoutDialogMoreActionSmallBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot, which returns it as a
   * FrameLayout instead of a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivActionBookmark;

  @NonNull
  public final LinearLayoutCompat llActionBookmark;

  @NonNull
  public final LinearLayoutCompat llBookmark;

  @NonNull
  public final LinearLayoutCompat llHistory;

  @NonNull
  public final LinearLayoutCompat llNewTab;

  @NonNull
  public final TextView tvActionBookmark;

  private LayoutDialogMoreActionSmallBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivActionBookmark, @NonNull LinearLayoutCompat llActionBookmark,
      @NonNull LinearLayoutCompat llBookmark, @NonNull LinearLayoutCompat llHistory,
      @NonNull LinearLayoutCompat llNewTab, @NonNull TextView tvActionBookmark) {
    this.rootView = rootView;
    this.ivActionBookmark = ivActionBookmark;
    this.llActionBookmark = llActionBookmark;
    this.llBookmark = llBookmark;
    this.llHistory = llHistory;
    this.llNewTab = llNewTab;
    this.tvActionBookmark = tvActionBookmark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMoreActionSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the new root is returned on its own and is not added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMoreActionSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent then only supplies layout params for the
    // root, and the call returns the inflated root itself. With attach set to true, it would
    // return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_dialog_more_action_small, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
      // null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMoreActionSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_action_bookmark;
      AppCompatImageView ivActionBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBookmark == null) {
        break missingId;
      }

      id = R.id.ll_action_bookmark;
      LinearLayoutCompat llActionBookmark = ViewBindings.findChildViewById(rootView, id);
      if (llActionBookmark == null) {
        break missingId;
      }

      id = R.id.ll_bookmark;
      LinearLayoutCompat llBookmark = ViewBindings.findChildViewById(rootView, id);
      if (llBookmark == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayoutCompat llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_new_tab;
      LinearLayoutCompat llNewTab = ViewBindings.findChildViewById(rootView, id);
      if (llNewTab == null) {
        break missingId;
      }

      id = R.id.tv_action_bookmark;
      TextView tvActionBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBookmark == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast requires the layout's root to be
      // a FrameLayout, or it throws ClassCastException.
      return new LayoutDialogMoreActionSmallBinding((FrameLayout) rootView, ivActionBookmark,
          llActionBookmark, llBookmark, llHistory, llNewTab, tvActionBookmark);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // ll_bookmark is absent, the first two checks pass, id is R.id.ll_bookmark, and that ID's full
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_bookmark layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind finds each required child by id in a fixed order and returns a
 * binding that holds all of them, or throws naming the first one that is absent. Every field is
 * final and set once, so a binding always refers to the same views.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class ActivityBookmarkBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageButton ibDeleteAll;

  @NonNull
  public final LinearLayoutCompat llAppBar;

  @NonNull
  public final LinearLayoutCompat llNoBookmark;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvBookmarks;

  /**
   * Private, so bind is the only way to make a binding; it stores the views as given, without
   * checks.
   */
  private ActivityBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameAds, @NonNull AppCompatImageButton ibBack,
      @NonNull AppCompatImageButton ibDeleteAll, @NonNull LinearLayoutCompat llAppBar,
      @NonNull LinearLayoutCompat llNoBookmark, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvBookmarks) {
    this.rootView = rootView;
    this.frameAds = frameAds;
    this.ibBack = ibBack;
    this.ibDeleteAll = ibDeleteAll;
    this.llAppBar = llAppBar;
    this.llNoBookmark = llNoBookmark;
    this.main = main;
    this.rvBookmarks = rvBookmarks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is left to
    // the next step. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frameAds;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_delete_all;
      AppCompatImageButton ibDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ibDeleteAll == null) {
        break missingId;
      }

      id = R.id.ll_app_bar;
      LinearLayoutCompat llAppBar = ViewBindings.findChildViewById(rootView, id);
      if (llAppBar == null) {
        break missingId;
      }

      id = R.id.ll_no_bookmark;
      LinearLayoutCompat llNoBookmark = ViewBindings.findChildViewById(rootView, id);
      if (llNoBookmark == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up. A root that is not a ConstraintLayout
      // throws ClassCastException here, before rv_bookmarks is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_bookmarks;
      RecyclerView rvBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmarks == null) {
        break missingId;
      }

      return new ActivityBookmarkBinding((ConstraintLayout) rootView, frameAds, ibBack, ibDeleteAll,
          llAppBar, llNoBookmark, main, rvBookmarks);
    }
    // Reached only by a break, with id holding the first missing view's id. If ib_delete_all is
    // absent, the message ends with its resource name in the package:id/ib_delete_all form, not
    // the field name ibDeleteAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

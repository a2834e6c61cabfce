/*
 * Binds the views of the browser's running layout, which holds the page container, the toolbars
 * and a download button, to typed final fields. inflate creates the hierarchy from
 * fragment_browser_running and passes its root to bind. bind checks nineteen ids one after another
 * and builds the binding only when all of them resolve. The first id that does not resolve is
 * turned into its resource name and thrown, so a caller gets either a complete binding or an
 * exception and never a partly filled one.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.button.DownloadButton;

public final class FragmentBrowserRunningBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the running layout, exposed through getRoot; clHeader below is a
   * separate, nested ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierToolBar;

  @NonNull
  public final DownloadButton btDownload;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final MaterialCardView cvTabNumber;

  @NonNull
  public final AppCompatEditText etUrlSearch;

  @NonNull
  public final FrameLayout flBgColorHeader;

  /**
   * FrameLayout the rest of the program can add page content into. The binding only locates it and
   * puts nothing inside.
   */
  @NonNull
  public final FrameLayout flWebViewContainer;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageButton ibHome;

  @NonNull
  public final AppCompatImageButton ibInputAction;

  @NonNull
  public final AppCompatImageButton ibMoreAction;

  @NonNull
  public final AppCompatImageButton ibTextAction;

  @NonNull
  public final LinearLayoutCompat llToolBarLeft;

  @NonNull
  public final LinearLayoutCompat llToolBarRight;

  @NonNull
  public final ProgressBar progressBarWeb;

  @NonNull
  public final Space spaceHeader;

  /**
   * Same id as the default layout's ShadowView input bar, but typed as FrameLayout here, so code
   * written for one binding cannot use the field the same way on the other.
   */
  @NonNull
  public final FrameLayout svInputBar;

  @NonNull
  public final TextView tvTabNumber;

  @NonNull
  public final View viewInoutOverlay;

  private FragmentBrowserRunningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierToolBar, @NonNull DownloadButton btDownload,
      @NonNull ConstraintLayout clHeader, @NonNull MaterialCardView cvTabNumber,
      @NonNull AppCompatEditText etUrlSearch, @NonNull FrameLayout flBgColorHeader,
      @NonNull FrameLayout flWebViewContainer, @NonNull AppCompatImageButton ibBack,
      @NonNull AppCompatImageButton ibHome, @NonNull AppCompatImageButton ibInputAction,
      @NonNull AppCompatImageButton ibMoreAction, @NonNull AppCompatImageButton ibTextAction,
      @NonNull LinearLayoutCompat llToolBarLeft, @NonNull LinearLayoutCompat llToolBarRight,
      @NonNull ProgressBar progressBarWeb, @NonNull Space spaceHeader,
      @NonNull FrameLayout svInputBar, @NonNull TextView tvTabNumber, @NonNull View viewInoutOverlay) {
    this.rootView = rootView;
    this.barrierToolBar = barrierToolBar;
    this.btDownload = btDownload;
    this.clHeader = clHeader;
    this.cvTabNumber = cvTabNumber;
    this.etUrlSearch = etUrlSearch;
    this.flBgColorHeader = flBgColorHeader;
    this.flWebViewContainer = flWebViewContainer;
    this.ibBack = ibBack;
    this.ibHome = ibHome;
    this.ibInputAction = ibInputAction;
    this.ibMoreAction = ibMoreAction;
    this.ibTextAction = ibTextAction;
    this.llToolBarLeft = llToolBarLeft;
    this.llToolBarRight = llToolBarRight;
    this.progressBarWeb = progressBarWeb;
    this.spaceHeader = spaceHeader;
    this.svInputBar = svInputBar;
    this.tvTabNumber = tvTabNumber;
    this.viewInoutOverlay = viewInoutOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the view passed to bind, so it is the same object a caller inflated or supplied.
    return rootView;
  }

  @NonNull
  public static FragmentBrowserRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root then has no parent-derived
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params,
    // and the addView below does the attaching. With a true flag and a null parent, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_browser_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserRunningBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out to the exception below, carrying the failed id
    // in id.
    missingId: {
      id = R.id.barrier_tool_bar;
      // Searches the children of rootView, not rootView itself. The assignment casts the result,
      // so a matching id on a view of a different class raises ClassCastException rather than the
      // missing-view message.
      Barrier barrierToolBar = ViewBindings.findChildViewById(rootView, id);
      if (barrierToolBar == null) {
        // The order of these checks decides which id is reported. If bt_download and ib_home are
        // both missing, only bt_download, the earlier one, appears in the message.
        break missingId;
      }

      id = R.id.bt_download;
      DownloadButton btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cv_tab_number;
      MaterialCardView cvTabNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvTabNumber == null) {
        break missingId;
      }

      id = R.id.et_url_search;
      AppCompatEditText etUrlSearch = ViewBindings.findChildViewById(rootView, id);
      if (etUrlSearch == null) {
        break missingId;
      }

      id = R.id.fl_bg_color_header;
      FrameLayout flBgColorHeader = ViewBindings.findChildViewById(rootView, id);
      if (flBgColorHeader == null) {
        break missingId;
      }

      id = R.id.fl_web_view_container;
      FrameLayout flWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebViewContainer == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_home;
      AppCompatImageButton ibHome = ViewBindings.findChildViewById(rootView, id);
      if (ibHome == null) {
        break missingId;
      }

      id = R.id.ib_input_action;
      AppCompatImageButton ibInputAction = ViewBindings.findChildViewById(rootView, id);
      if (ibInputAction == null) {
        break missingId;
      }

      id = R.id.ib_more_action;
      AppCompatImageButton ibMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ibMoreAction == null) {
        break missingId;
      }

      id = R.id.ib_text_action;
      AppCompatImageButton ibTextAction = ViewBindings.findChildViewById(rootView, id);
      if (ibTextAction == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar_left;
      LinearLayoutCompat llToolBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (llToolBarLeft == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar_right;
      LinearLayoutCompat llToolBarRight = ViewBindings.findChildViewById(rootView, id);
      if (llToolBarRight == null) {
        break missingId;
      }

      id = R.id.progress_bar_web;
      ProgressBar progressBarWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWeb == null) {
        break missingId;
      }

      id = R.id.space_header;
      Space spaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeader == null) {
        break missingId;
      }

      id = R.id.sv_input_bar;
      FrameLayout svInputBar = ViewBindings.findChildViewById(rootView, id);
      if (svInputBar == null) {
        break missingId;
      }

      id = R.id.tv_tab_number;
      TextView tvTabNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNumber == null) {
        break missingId;
      }

      id = R.id.view_inout_overlay;
      View viewInoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewInoutOverlay == null) {
        break missingId;
      }

      // The cast of rootView happens last, so a layout missing a child reports that child before
      // any problem with the root's type.
      return new FragmentBrowserRunningBinding((ConstraintLayout) rootView, barrierToolBar,
          btDownload, clHeader, cvTabNumber, etUrlSearch, flBgColorHeader, flWebViewContainer,
          ibBack, ibHome, ibInputAction, ibMoreAction, ibTextAction, llToolBarLeft, llToolBarRight,
          progressBarWeb, spaceHeader, svInputBar, tvTabNumber, viewInoutOverlay);
    }
    // Resolves the failed numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

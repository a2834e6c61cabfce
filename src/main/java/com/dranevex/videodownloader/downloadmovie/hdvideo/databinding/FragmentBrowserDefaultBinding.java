/*
 * Gives typed, final references to the views of the browser's default layout, so callers reach
 * each widget without searching for it again. Both inflate overloads build the hierarchy from
 * fragment_browser_default and pass its root to bind. bind looks up twenty-two children by id in a
 * fixed order and calls the private constructor only after every lookup has succeeded. If a view
 * is missing, bind throws before any binding object exists, so a binding never holds a null field.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.shadow.ShadowView;

public final class FragmentBrowserDefaultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierDivideHeader;

  @NonNull
  public final Barrier barrierToolBar;

  @NonNull
  public final MaterialCardView cvTabNumber;

  @NonNull
  public final AppCompatEditText etUrlSearch;

  @NonNull
  public final FrameLayout flInputBar;

  @NonNull
  public final AppCompatImageButton ibInputAction;

  @NonNull
  public final AppCompatImageButton ibMoreAction;

  @NonNull
  public final AppCompatImageButton ibQuestion;

  @NonNull
  public final AppCompatImageButton ibTextAction;

  @NonNull
  public final ShapeableImageView ivBgColorHeader;

  @NonNull
  public final ShapeableImageView ivBgImgHeader;

  @NonNull
  public final LinearLayoutCompat llSuggest;

  @NonNull
  public final LinearLayoutCompat llToolBarRight;

  @NonNull
  public final RecyclerView rvSuggestPlatform;

  @NonNull
  public final RecyclerView rvSuggestRecent;

  @NonNull
  public final Space spaceCenterInputBar;

  @NonNull
  public final Space spaceDivideInputBar;

  @NonNull
  public final Space spaceHeader;

  /**
   * Found by the id sv_input_bar and typed as the project's ShadowView here, while the running
   * layout binds the same id as a plain FrameLayout.
   */
  @NonNull
  public final ShadowView svInputBar;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTabNumber;

  @NonNull
  public final View viewInoutOverlay;

  private FragmentBrowserDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDivideHeader, @NonNull Barrier barrierToolBar,
      @NonNull MaterialCardView cvTabNumber, @NonNull AppCompatEditText etUrlSearch,
      @NonNull FrameLayout flInputBar, @NonNull AppCompatImageButton ibInputAction,
      @NonNull AppCompatImageButton ibMoreAction, @NonNull AppCompatImageButton ibQuestion,
      @NonNull AppCompatImageButton ibTextAction, @NonNull ShapeableImageView ivBgColorHeader,
      @NonNull ShapeableImageView ivBgImgHeader, @NonNull LinearLayoutCompat llSuggest,
      @NonNull LinearLayoutCompat llToolBarRight, @NonNull RecyclerView rvSuggestPlatform,
      @NonNull RecyclerView rvSuggestRecent, @NonNull Space spaceCenterInputBar,
      @NonNull Space spaceDivideInputBar, @NonNull Space spaceHeader,
      @NonNull ShadowView svInputBar, @NonNull TextView tvSeeAll, @NonNull TextView tvTabNumber,
      @NonNull View viewInoutOverlay) {
    this.rootView = rootView;
    this.barrierDivideHeader = barrierDivideHeader;
    this.barrierToolBar = barrierToolBar;
    this.cvTabNumber = cvTabNumber;
    this.etUrlSearch = etUrlSearch;
    this.flInputBar = flInputBar;
    this.ibInputAction = ibInputAction;
    this.ibMoreAction = ibMoreAction;
    this.ibQuestion = ibQuestion;
    this.ibTextAction = ibTextAction;
    this.ivBgColorHeader = ivBgColorHeader;
    this.ivBgImgHeader = ivBgImgHeader;
    this.llSuggest = llSuggest;
    this.llToolBarRight = llToolBarRight;
    this.rvSuggestPlatform = rvSuggestPlatform;
    this.rvSuggestRecent = rvSuggestRecent;
    this.spaceCenterInputBar = spaceCenterInputBar;
    this.spaceDivideInputBar = spaceDivideInputBar;
    this.spaceHeader = spaceHeader;
    this.svInputBar = svInputBar;
    this.tvSeeAll = tvSeeAll;
    this.tvTabNumber = tvTabNumber;
    this.viewInoutOverlay = viewInoutOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received and stores no copy, so this is the view a fragment
    // hands back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentBrowserDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent still shapes the root's layout params, and attaching happens by hand below. Passing
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_browser_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path is used for freshly inflated views and for views inflated elsewhere, so
    // both get identical checks.
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and lands on the throw, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.barrier_divide_header;
      // findChildViewById searches below rootView, not rootView itself. The generic result is cast
      // to the declared type on assignment, so a view with this id but the wrong class raises
      // ClassCastException instead of the missing-view error.
      Barrier barrierDivideHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierDivideHeader == null) {
        // Lookups stop at the first missing view, so only one id is ever reported. For example, if
        // both et_url_search and tv_see_all are absent, the message names et_url_search, because
        // it is checked earlier.
        break missingId;
      }

      id = R.id.barrier_tool_bar;
      Barrier barrierToolBar = ViewBindings.findChildViewById(rootView, id);
      if (barrierToolBar == null) {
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

      id = R.id.fl_input_bar;
      FrameLayout flInputBar = ViewBindings.findChildViewById(rootView, id);
      if (flInputBar == null) {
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

      id = R.id.ib_question;
      AppCompatImageButton ibQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ibQuestion == null) {
        break missingId;
      }

      id = R.id.ib_text_action;
      AppCompatImageButton ibTextAction = ViewBindings.findChildViewById(rootView, id);
      if (ibTextAction == null) {
        break missingId;
      }

      id = R.id.iv_bg_color_header;
      ShapeableImageView ivBgColorHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBgColorHeader == null) {
        break missingId;
      }

      id = R.id.iv_bg_img_header;
      ShapeableImageView ivBgImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImgHeader == null) {
        break missingId;
      }

      id = R.id.ll_suggest;
      LinearLayoutCompat llSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar_right;
      LinearLayoutCompat llToolBarRight = ViewBindings.findChildViewById(rootView, id);
      if (llToolBarRight == null) {
        break missingId;
      }

      id = R.id.rv_suggest_platform;
      RecyclerView rvSuggestPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestPlatform == null) {
        break missingId;
      }

      id = R.id.rv_suggest_recent;
      RecyclerView rvSuggestRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestRecent == null) {
        break missingId;
      }

      id = R.id.space_center_input_bar;
      Space spaceCenterInputBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterInputBar == null) {
        break missingId;
      }

      id = R.id.space_divide_input_bar;
      Space spaceDivideInputBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceDivideInputBar == null) {
        break missingId;
      }

      id = R.id.space_header;
      Space spaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeader == null) {
        break missingId;
      }

      id = R.id.sv_input_bar;
      ShadowView svInputBar = ViewBindings.findChildViewById(rootView, id);
      if (svInputBar == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, but only
      // once every child has been found.
      return new FragmentBrowserDefaultBinding((ConstraintLayout) rootView, barrierDivideHeader,
          barrierToolBar, cvTabNumber, etUrlSearch, flInputBar, ibInputAction, ibMoreAction,
          ibQuestion, ibTextAction, ivBgColorHeader, ivBgImgHeader, llSuggest, llToolBarRight,
          rvSuggestPlatform, rvSuggestRecent, spaceCenterInputBar, spaceDivideInputBar, spaceHeader,
          svInputBar, tvSeeAll, tvTabNumber, viewInoutOverlay);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException fits the @NonNull contract of the fields. The failing id is joined with
    // concat rather than formatted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

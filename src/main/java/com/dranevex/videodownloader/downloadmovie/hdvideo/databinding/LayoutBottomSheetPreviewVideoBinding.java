/*
 * Holds typed references to the views of layout_bottom_sheet_preview_video, a ConstraintLayout
 * root with buttons, a card, a ViewPager2, a RecyclerView and a MovableText title. inflate
 * produces the view tree and passes its root to bind. bind resolves ten child IDs in turn and
 * builds the holder only when every one is present. The holder cannot change after construction,
 * and each field points at a view inside the tree that getRoot returns.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

public final class LayoutBottomSheetPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btDownload;

  @NonNull
  public final CardView cvVideoThumb;

  @NonNull
  public final AppCompatImageButton ibClose;

  @NonNull
  public final AppCompatImageButton ibNext;

  @NonNull
  public final AppCompatImageButton ibPrev;

  @NonNull
  public final AppCompatImageButton ibRename;

  @NonNull
  public final LinearLayoutCompat llAppBar;

  @NonNull
  public final RecyclerView rvResolution;

  @NonNull
  public final MovableText tvTitle;

  /**
   * ViewPager2 from R.id.vp_video_thumb; the binding sets no adapter or page callback, so those
   * are left to the caller.
   */
  @NonNull
  public final ViewPager2 vpVideoThumb;

  /**
   * Private, so instances come only from bind, which passes every argument non-null.
   */
  private LayoutBottomSheetPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btDownload, @NonNull CardView cvVideoThumb,
      @NonNull AppCompatImageButton ibClose, @NonNull AppCompatImageButton ibNext,
      @NonNull AppCompatImageButton ibPrev, @NonNull AppCompatImageButton ibRename,
      @NonNull LinearLayoutCompat llAppBar, @NonNull RecyclerView rvResolution,
      @NonNull MovableText tvTitle, @NonNull ViewPager2 vpVideoThumb) {
    this.rootView = rootView;
    this.btDownload = btDownload;
    this.cvVideoThumb = cvVideoThumb;
    this.ibClose = ibClose;
    this.ibNext = ibNext;
    this.ibPrev = ibPrev;
    this.ibRename = ibRename;
    this.llAppBar = llAppBar;
    this.rvResolution = rvResolution;
    this.tvTitle = tvTitle;
    this.vpVideoThumb = vpVideoThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the root comes back detached.
   */
  @NonNull
  public static LayoutBottomSheetPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent only to build layout parameters for the root and still returns
   * the root itself for bind; attaching happens afterwards when attachToParent is true.
   */
  @NonNull
  public static LayoutBottomSheetPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetPreviewVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups in declaration order, from bt_download through vp_video_thumb; each one assigns
    // id first so the code after the block can report exactly which lookup failed.
    missingId: {
      id = R.id.bt_download;
      AppCompatButton btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.cv_video_thumb;
      CardView cvVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoThumb == null) {
        break missingId;
      }

      id = R.id.ib_close;
      AppCompatImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ib_next;
      AppCompatImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ib_prev;
      AppCompatImageButton ibPrev = ViewBindings.findChildViewById(rootView, id);
      if (ibPrev == null) {
        break missingId;
      }

      id = R.id.ib_rename;
      AppCompatImageButton ibRename = ViewBindings.findChildViewById(rootView, id);
      if (ibRename == null) {
        break missingId;
      }

      id = R.id.ll_app_bar;
      LinearLayoutCompat llAppBar = ViewBindings.findChildViewById(rootView, id);
      if (llAppBar == null) {
        break missingId;
      }

      id = R.id.rv_resolution;
      RecyclerView rvResolution = ViewBindings.findChildViewById(rootView, id);
      if (rvResolution == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findChildViewById is generic, so a view of another class carrying this ID fails with
      // ClassCastException at this assignment, not with the missing-ID error.
      MovableText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_video_thumb;
      ViewPager2 vpVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoThumb == null) {
        break missingId;
      }

      // Reached only after all ten views are non-null; the root cast still requires a
      // ConstraintLayout.
      return new LayoutBottomSheetPreviewVideoBinding((ConstraintLayout) rootView, btDownload,
          cvVideoThumb, ibClose, ibNext, ibPrev, ibRename, llAppBar, rvResolution, tvTitle,
          vpVideoThumb);
    }
    // Example: with rv_resolution missing, the seven lookups before it succeed, the eighth breaks
    // out, tv_title and vp_video_thumb are never looked up, and the message names rv_resolution.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_item_progress layout to typed references for its sixteen required child views,
 * so callers reach each widget through a public final field instead of repeated id lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves every child by id and
 * calls the private constructor only when all are found. A layout lacking any of them ends in a
 * NullPointerException naming the first missing id. Once built, an instance keeps the root and
 * children it was given, since every field is final.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

/**
 * Instances come only from bind, because the constructor is private, so every public field holds a
 * view that bind has already found and checked for null.
 */
public final class LayoutItemProgressBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout only after all sixteen lookups succeed, so a root of another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurTarget blurTargetThumb;

  @NonNull
  public final BlurView blurViewThumb;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CardView cvDownloadAction;

  @NonNull
  public final CardView cvVideoThumb;

  @NonNull
  public final AppCompatImageButton ibRemove;

  @NonNull
  public final AppCompatImageView ivDownloadAction;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final LinearLayoutCompat llDownloadFail;

  @NonNull
  public final LinearLayoutCompat llTimeStamp;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MovableText tvVideoName;

  /**
   * Stores each reference exactly as passed, in the same order bind collects them; it does no
   * checking of its own, so the non-null promise of the fields rests entirely on bind.
   */
  private LayoutItemProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurTarget blurTargetThumb, @NonNull BlurView blurViewThumb,
      @NonNull ConstraintLayout clTop, @NonNull CardView cvDownloadAction,
      @NonNull CardView cvVideoThumb, @NonNull AppCompatImageButton ibRemove,
      @NonNull AppCompatImageView ivDownloadAction, @NonNull AppCompatImageView ivThumb,
      @NonNull LinearLayoutCompat llDownloadFail, @NonNull LinearLayoutCompat llTimeStamp,
      @NonNull LinearLayoutCompat llTitle, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDate, @NonNull TextView tvProgress, @NonNull TextView tvTime,
      @NonNull MovableText tvVideoName) {
    this.rootView = rootView;
    this.blurTargetThumb = blurTargetThumb;
    this.blurViewThumb = blurViewThumb;
    this.clTop = clTop;
    this.cvDownloadAction = cvDownloadAction;
    this.cvVideoThumb = cvVideoThumb;
    this.ibRemove = ibRemove;
    this.ivDownloadAction = ivDownloadAction;
    this.ivThumb = ivThumb;
    this.llDownloadFail = llDownloadFail;
    this.llTimeStamp = llTimeStamp;
    this.llTitle = llTitle;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
    this.tvVideoName = tvVideoName;
  }

  /**
   * Returns the same root view that bind received, already narrowed to ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout parameters from,
   * and the root is left unattached.
   */
  @NonNull
  public static LayoutItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use it for the root's layout parameters
    // while leaving attachment to the explicit addView call below.
    View root = inflater.inflate(R.layout.layout_item_progress, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so
    // callers that want the root attached must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root has already been added to the
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutItemProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, while id still
    // holds the id just tried; for example, if ib_remove is absent, the first five lookups
    // succeed, id is R.id.ib_remove at the break, and the throw below reports ib_remove.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // only the earliest absent one reaches the message, and the later ones are never searched.
      id = R.id.blur_target_thumb;
      BlurTarget blurTargetThumb = ViewBindings.findChildViewById(rootView, id);
      if (blurTargetThumb == null) {
        break missingId;
      }

      id = R.id.blur_view_thumb;
      BlurView blurViewThumb = ViewBindings.findChildViewById(rootView, id);
      if (blurViewThumb == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cv_download_action;
      CardView cvDownloadAction = ViewBindings.findChildViewById(rootView, id);
      if (cvDownloadAction == null) {
        break missingId;
      }

      id = R.id.cv_video_thumb;
      CardView cvVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoThumb == null) {
        break missingId;
      }

      id = R.id.ib_remove;
      AppCompatImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.iv_download_action;
      AppCompatImageView ivDownloadAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadAction == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_download_fail;
      LinearLayoutCompat llDownloadFail = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadFail == null) {
        break missingId;
      }

      id = R.id.ll_time_stamp;
      LinearLayoutCompat llTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (llTimeStamp == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      MovableText tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast of the root happens
      // here, after the searches rather than before them.
      return new LayoutItemProgressBinding((ConstraintLayout) rootView, blurTargetThumb, blurViewThumb,
          clTop, cvDownloadAction, cvVideoThumb, ibRemove, ivDownloadAction, ivThumb, llDownloadFail,
          llTimeStamp, llTitle, progressBar, tvDate, tvProgress, tvTime, tvVideoName);
    }
    // getResourceName gives the full package:type/entry form of the failing id, so the message
    // points at the exact view declaration in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

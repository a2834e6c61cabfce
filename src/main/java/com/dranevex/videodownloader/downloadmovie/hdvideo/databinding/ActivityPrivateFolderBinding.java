/*
 * Gives typed, non-null references to every view of the private-folder screen layout, so callers
 * avoid repeated lookups. An instance comes from inflate, which inflates
 * R.layout.activity_private_folder and can attach it to a parent, or from bind on a root that is
 * already inflated. bind resolves each required child by id in a fixed order and stops at the
 * first id it cannot find, so a returned binding never holds a null field. All fields are final
 * and are set once in the private constructor.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class ActivityPrivateFolderBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind sets main to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMoreAction;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayoutCompat llLayoutDelete;

  @NonNull
  public final LinearLayout llLayoutEmpty;

  @NonNull
  public final LinearLayoutCompat llLayoutMessage;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same ConstraintLayout as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rcvVideo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberDelete;

  /**
   * Private so instances come only from bind, after every argument has been found; it only stores
   * the references.
   */
  private ActivityPrivateFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameAds, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivMoreAction, @NonNull AppCompatImageView ivStatus,
      @NonNull LinearLayoutCompat llLayoutDelete, @NonNull LinearLayout llLayoutEmpty,
      @NonNull LinearLayoutCompat llLayoutMessage, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rcvVideo,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvNumberDelete) {
    this.rootView = rootView;
    this.frameAds = frameAds;
    this.ivBack = ivBack;
    this.ivMoreAction = ivMoreAction;
    this.ivStatus = ivStatus;
    this.llLayoutDelete = llLayoutDelete;
    this.llLayoutEmpty = llLayoutEmpty;
    this.llLayoutMessage = llLayoutMessage;
    this.main = main;
    this.progressCircular = progressCircular;
    this.rcvVideo = rcvVideo;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNumberDelete = tvNumberDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no parent-derived layout params.
   */
  @NonNull
  public static ActivityPrivateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, and bind then receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_private_folder, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateFolderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after an early exit the code below the block
    // still knows which view was missing.
    int id;
    // The labeled block is a single failure exit: each failed lookup breaks to the throw below.
    // Lookups run in a fixed order, so if both ivBack and tvName are absent, only ivBack is
    // reported.
    missingId: {
      id = R.id.frameAds;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMoreAction;
      AppCompatImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llLayoutDelete;
      LinearLayoutCompat llLayoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutDelete == null) {
        break missingId;
      }

      id = R.id.llLayoutEmpty;
      LinearLayout llLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.llLayoutMessage;
      LinearLayoutCompat llLayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutMessage == null) {
        break missingId;
      }

      // The root itself serves as main, and the cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rcvVideo;
      RecyclerView rcvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumberDelete;
      TextView tvNumberDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberDelete == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups succeeded.
      return new ActivityPrivateFolderBinding((ConstraintLayout) rootView, frameAds, ivBack,
          ivMoreAction, ivStatus, llLayoutDelete, llLayoutEmpty, llLayoutMessage, main,
          progressCircular, rcvVideo, tvMessage, tvName, tvNumberDelete);
    }
    // getResourceName turns the numeric id into its package:type/entry form; a missing tvName, for
    // example, gives "Missing required view with ID: pkg:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the unlock-video dialog layout to typed fields: a LinearLayout and four MovableText
 * views. inflate builds the tree from R.layout.dialog_unlock_video and passes the root to bind,
 * which finds the five children by ID in a fixed order and builds the binding only if all are
 * present. The first missing ID is named in a NullPointerException.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

public final class DialogUnlockVideoBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lnViewTop;

  @NonNull
  public final MovableText tvCancel;

  @NonNull
  public final MovableText tvMessage;

  @NonNull
  public final MovableText tvMove;

  @NonNull
  public final MovableText tvTitle;

  private DialogUnlockVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lnViewTop, @NonNull MovableText tvCancel,
      @NonNull MovableText tvMessage, @NonNull MovableText tvMove, @NonNull MovableText tvTitle) {
    this.rootView = rootView;
    this.lnViewTop = lnViewTop;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvMove = tvMove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the caller must place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent, when given, only supplies layout params. Attaching is
    // done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unlock_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Lookups go in field order. With lnViewTop and tvCancel found but tvMessage missing, the
    // break leaves id as R.id.tvMessage for the throw.
    missingId: {
      id = R.id.lnViewTop;
      LinearLayout lnViewTop = ViewBindings.findChildViewById(rootView, id);
      if (lnViewTop == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MovableText tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MovableText tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMove;
      MovableText tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MovableText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUnlockVideoBinding((ConstraintLayout) rootView, lnViewTop, tvCancel,
          tvMessage, tvMove, tvTitle);
    }
    // Resolves the integer ID to its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_move_file layout, binding a LinearLayoutCompat, a message TextView and three
 * MovableText views under a ConstraintLayout root. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves the five ids in field order and returns a binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

public final class DialogMoveFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat lnViewTop;

  @NonNull
  public final MovableText tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final MovableText tvMove;

  /**
   * Looked up under tv_title, while the other fields use ids spelled like their names.
   */
  @NonNull
  public final MovableText tvTitle;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private DialogMoveFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat lnViewTop, @NonNull MovableText tvCancel,
      @NonNull TextView tvMessage, @NonNull MovableText tvMove, @NonNull MovableText tvTitle) {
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
  public static DialogMoveFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below, which fails if attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.dialog_move_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // lnViewTop is checked first and tv_title last; with lnViewTop and tvMove both absent, the
    // exception names lnViewTop.
    missingId: {
      id = R.id.lnViewTop;
      LinearLayoutCompat lnViewTop = ViewBindings.findChildViewById(rootView, id);
      if (lnViewTop == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MovableText tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new DialogMoveFileBinding((ConstraintLayout) rootView, lnViewTop, tvCancel, tvMessage,
          tvMove, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing tvMove yields a message
    // ending in id/tvMove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

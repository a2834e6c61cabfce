/*
 * Wraps the fragment_file layout so callers reach its sixteen child views through final fields
 * instead of repeated lookups. Both inflate methods build the tree from R.layout.fragment_file and
 * pass its root to bind. bind finds each required child in a fixed order and calls the private
 * constructor only when all of them are present. A missing child ends binding with a
 * NullPointerException that names the first absent id, so dropping or renaming an id in the layout
 * fails at bind time rather than at first use.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentFileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Unlike the child fields, it is the view passed
   * to bind, not one found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor from a successful lookup in bind, so it is
   * never null on a built instance and callers need no null checks.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPrivateFile;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayoutCompat llLayoutDelete;

  @NonNull
  public final LinearLayout llLayoutEmpty;

  @NonNull
  public final LinearLayoutCompat llLayoutMessage;

  @NonNull
  public final LinearLayoutCompat llLayoutSize;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rcvFile;

  @NonNull
  public final TextView tvDeselectAll;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberDelete;

  @NonNull
  public final TextView tvPhoneCapacity;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private, so bind is the only way to build an instance. It just stores its arguments, which
   * must arrive in the same order that bind passes them.
   */
  private FragmentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPrivateFile,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatImageView ivStatus,
      @NonNull LinearLayoutCompat llLayoutDelete, @NonNull LinearLayout llLayoutEmpty,
      @NonNull LinearLayoutCompat llLayoutMessage, @NonNull LinearLayoutCompat llLayoutSize,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rcvFile,
      @NonNull TextView tvDeselectAll, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvNumberDelete, @NonNull TextView tvPhoneCapacity,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPrivateFile = ivPrivateFile;
    this.ivSelect = ivSelect;
    this.ivStatus = ivStatus;
    this.llLayoutDelete = llLayoutDelete;
    this.llLayoutEmpty = llLayoutEmpty;
    this.llLayoutMessage = llLayoutMessage;
    this.llLayoutSize = llLayoutSize;
    this.progressCircular = progressCircular;
    this.rcvFile = rcvFile;
    this.tvDeselectAll = tvDeselectAll;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNumberDelete = tvNumberDelete;
    this.tvPhoneCapacity = tvPhoneCapacity;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout params are not
   * resolved against any container, and the root stays detached until the caller adds getRoot()
   * itself.
   */
  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies the
    // layout params for the root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_file, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so true
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run in the order below and stop at the first failure, so only one id is ever
    // reported. If both ivSelect and rcvFile were absent, id would hold R.id.ivSelect when the
    // block exits.
    missingId: {
      id = R.id.ivClose;
      // The lookup's result type is taken from the variable it is assigned to. A view with this id
      // but an unrelated class therefore throws ClassCastException here rather than yielding null.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPrivateFile;
      AppCompatImageView ivPrivateFile = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateFile == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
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

      id = R.id.llLayoutSize;
      LinearLayoutCompat llLayoutSize = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutSize == null) {
        break missingId;
      }

      // The layout id is progress_circular while the field is progressCircular, so searching the
      // layout for the field name will not find it.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rcvFile;
      RecyclerView rcvFile = ViewBindings.findChildViewById(rootView, id);
      if (rcvFile == null) {
        break missingId;
      }

      id = R.id.tvDeselectAll;
      TextView tvDeselectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeselectAll == null) {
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

      id = R.id.tvPhoneCapacity;
      TextView tvPhoneCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCapacity == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentFileBinding((ConstraintLayout) rootView, ivClose, ivPrivateFile, ivSelect,
          ivStatus, llLayoutDelete, llLayoutEmpty, llLayoutMessage, llLayoutSize, progressCircular,
          rcvFile, tvDeselectAll, tvMessage, tvName, tvNumberDelete, tvPhoneCapacity, tvSelectAll);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that int into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the rename dialog layout to typed fields: inflate builds the tree from
 * R.layout.dialog_rename, then bind looks up an edit field, a close icon, an error text and three
 * MovableText views by ID. Lookups run in a fixed order and stop at the first absent view, whose
 * ID is named in a NullPointerException. Otherwise all six views and the root go to the private
 * constructor.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

public final class DialogRenameBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final MovableText tvMessage;

  @NonNull
  public final MovableText tvSave;

  @NonNull
  public final MovableText tvTitle;

  private DialogRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtName, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvError, @NonNull MovableText tvMessage, @NonNull MovableText tvSave,
      @NonNull MovableText tvTitle) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.ivClose = ivClose;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView is called on parent, so parent must then be non-null.
    // Inflating unattached first still lets the parent supply layout params.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Each failed lookup breaks here with id unchanged. For example, if edtName and ivClose are
    // found but tvError is missing, id is left as R.id.tvError.
    missingId: {
      id = R.id.edtName;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MovableText tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSave;
      MovableText tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MovableText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires a ConstraintLayout
      // root.
      return new DialogRenameBinding((ConstraintLayout) rootView, edtName, ivClose, tvError,
          tvMessage, tvSave, tvTitle);
    }
    // getResourceName turns the integer ID into a package:id/entry name for the message, such as
    // ...:id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a popup menu layout with five LinearLayout entries (delete, download, move to private
 * folder, rename and share) under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind. bind finds each entry by id in a fixed order and then calls the private constructor. A
 * missing entry makes bind throw a NullPointerException naming the first absent id, so a returned
 * binding always has all five entries.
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

/**
 * Holds the root and five LinearLayout entries of popup_menu_file. Instances come only from bind,
 * and each field is assigned once.
 */
public final class PopupMenuFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llMoveToPrivateFolder;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final LinearLayout llShare;

  private PopupMenuFileBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llMoveToPrivateFolder,
      @NonNull LinearLayout llRename, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llDownload = llDownload;
    this.llMoveToPrivateFolder = llMoveToPrivateFolder;
    this.llRename = llRename;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater. A non-null parent only supplies layout params, and
    // addView below attaches when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_menu_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block, leaving id set to that entry's
    // id.
    missingId: {
      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llMoveToPrivateFolder;
      LinearLayout llMoveToPrivateFolder = ViewBindings.findChildViewById(rootView, id);
      if (llMoveToPrivateFolder == null) {
        break missingId;
      }

      id = R.id.llRename;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // Reached only after all five entries were found. The cast requires a ConstraintLayout root,
      // else it throws a ClassCastException.
      return new PopupMenuFileBinding((ConstraintLayout) rootView, llDelete, llDownload,
          llMoveToPrivateFolder, llRename, llShare);
    }
    // getResourceName turns the failing int id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

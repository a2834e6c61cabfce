/*
 * Binds a popup menu with two LinearLayout entries, change PIN and delete all, under a
 * ConstraintLayout root. inflate builds the tree and bind finds both entries by id before calling
 * the private constructor. If either is missing, bind throws a NullPointerException naming the
 * first absent id.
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
 * Holds the root and two entries of popup_menu_private_folder. It is built only through bind.
 */
public final class PopupMenuPrivateFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llChangePin;

  @NonNull
  public final LinearLayout llDeleteAll;

  private PopupMenuPrivateFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llChangePin, @NonNull LinearLayout llDeleteAll) {
    this.rootView = rootView;
    this.llChangePin = llChangePin;
    this.llDeleteAll = llDeleteAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuPrivateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuPrivateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. Attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_menu_private_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuPrivateFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id naming that entry. For example, if
    // llChangePin is missing, llDeleteAll is never searched.
    missingId: {
      id = R.id.llChangePin;
      LinearLayout llChangePin = ViewBindings.findChildViewById(rootView, id);
      if (llChangePin == null) {
        break missingId;
      }

      id = R.id.llDeleteAll;
      LinearLayout llDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAll == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws a ClassCastException.
      return new PopupMenuPrivateFolderBinding((ConstraintLayout) rootView, llChangePin,
          llDeleteAll);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_moving_file layout as a ConstraintLayout root with no child views bound. The
 * inflate overloads inflate it and pass the root to bind, which only checks for null and casts.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class DialogMovingFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogMovingFileBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovingFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, not by the inflater, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_moving_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovingFileBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull parameter at runtime; the NullPointerException message is just
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so any ConstraintLayout root passes; any other view type throws
    // ClassCastException here.
    return new DialogMovingFileBinding((ConstraintLayout) rootView);
  }
}

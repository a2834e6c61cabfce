/*
 * Wraps the dialog_maximum layout, binding a message TextView and two MovableText views under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass it to bind. bind looks
 * up tvGotIt, tvMessage and tv_title in order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

public final class DialogMaximumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MovableText tvGotIt;

  @NonNull
  public final TextView tvMessage;

  /**
   * Bound from the tv_title id, not an id spelled like the field.
   */
  @NonNull
  public final MovableText tvTitle;

  private DialogMaximumBinding(@NonNull ConstraintLayout rootView, @NonNull MovableText tvGotIt,
      @NonNull TextView tvMessage, @NonNull MovableText tvTitle) {
    this.rootView = rootView;
    this.tvGotIt = tvGotIt;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaximumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaximumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent leads to addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_maximum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaximumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // If both tvGotIt and tv_title are missing, only tvGotIt is reported because it is checked
    // first.
    missingId: {
      id = R.id.tvGotIt;
      MovableText tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MovableText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogMaximumBinding((ConstraintLayout) rootView, tvGotIt, tvMessage, tvTitle);
    }
    // The message carries the package:type/entry name, such as one ending in id/tvGotIt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

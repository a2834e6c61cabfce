/*
 * Wraps the dialog_delete layout, binding a message TextView and three MovableText views under a
 * ConstraintLayout root. Either inflate overload inflates the layout and passes it to bind. bind
 * looks up the four ids in order and throws a NullPointerException naming the first one missing.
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

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvTitle is found under the tv_title id, unlike the other fields, whose ids match their names.
   */
  @NonNull
  public final MovableText tvCancel;

  @NonNull
  public final MovableText tvDelete;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final MovableText tvTitle;

  private DialogDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull MovableText tvCancel,
      @NonNull MovableText tvDelete, @NonNull TextView tvMessage, @NonNull MovableText tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below handles that and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The lookup returns whatever type the field declares. A view found under tvCancel, tvDelete
    // or tv_title that is not a MovableText fails with ClassCastException instead of the
    // missing-view exception.
    missingId: {
      id = R.id.tvCancel;
      MovableText tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      MovableText tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogDeleteBinding((ConstraintLayout) rootView, tvCancel, tvDelete, tvMessage,
          tvTitle);
    }
    // A missing tvDelete, for example, produces a message ending in id/tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

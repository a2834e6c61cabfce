/*
 * Wraps the request-permission dialog layout, exposing its two buttons and card view as final
 * fields under a FrameLayout root. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the three children in order, agree button, cancel button, then card, and
 * returns a holder only if all three exist. Otherwise it throws, naming the first absent ID.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class LayoutDialogRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btAgree;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final CardView cvNotiPermission;

  private LayoutDialogRequestPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btAgree, @NonNull AppCompatButton btCancel,
      @NonNull CardView cvNotiPermission) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btCancel = btCancel;
    this.cvNotiPermission = cvNotiPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout's own root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.layout_dialog_request_permission, parent, false);
    if (attachToParent) {
      // Manual attach after inflation. parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRequestPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_agree;
      AppCompatButton btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.cv_noti_permission;
      CardView cvNotiPermission = ViewBindings.findChildViewById(rootView, id);
      if (cvNotiPermission == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other type makes it throw
      // ClassCastException.
      return new LayoutDialogRequestPermissionBinding((FrameLayout) rootView, btAgree, btCancel,
          cvNotiPermission);
    }
    // Only reached via a break. id still names the first child not found, and its full resource
    // name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

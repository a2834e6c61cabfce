/*
 * Wraps the permission rationale dialog layout: two buttons, two LinearLayouts and four TextViews
 * under a ConstraintLayout root. Each field is final and set once in the private constructor. Both
 * inflate overloads inflate the layout and give its root to bind, and bind may also be called on a
 * view inflated elsewhere. bind searches for the eight children in a fixed order and builds the
 * holder only if every one is present. Otherwise it throws a NullPointerException that names the
 * first missing ID, so a caller either gets all fields non-null or gets no holder.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class LayoutDialogPermissionRationaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btAgree;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final LinearLayout lnContent3;

  @NonNull
  public final LinearLayout lnContent4;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogPermissionRationaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btAgree, @NonNull AppCompatButton btCancel,
      @NonNull LinearLayout lnContent3, @NonNull LinearLayout lnContent4,
      @NonNull TextView tvContent2, @NonNull TextView tvContent5, @NonNull TextView tvStep,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btCancel = btCancel;
    this.lnContent3 = lnContent3;
    this.lnContent4 = lnContent4;
    this.tvContent2 = tvContent2;
    this.tvContent5 = tvContent5;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated root. Passing true would make
    // it return parent, which bind could not wrap.
    View root = inflater.inflate(R.layout.layout_dialog_permission_rationale, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call to succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPermissionRationaleBinding bind(@NonNull View rootView) {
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

      id = R.id.ln_content3;
      LinearLayout lnContent3 = ViewBindings.findChildViewById(rootView, id);
      if (lnContent3 == null) {
        break missingId;
      }

      id = R.id.ln_content4;
      LinearLayout lnContent4 = ViewBindings.findChildViewById(rootView, id);
      if (lnContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      // Unlike the snake-case IDs around it, this ID is camelCase. The layout must declare exactly
      // this name, or bind stops here with its name in the message.
      id = R.id.tvContent5;
      TextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast demands a ConstraintLayout root, or it throws
      // ClassCastException.
      return new LayoutDialogPermissionRationaleBinding((ConstraintLayout) rootView, btAgree,
          btCancel, lnContent3, lnContent4, tvContent2, tvContent5, tvStep, tvTitle);
    }
    // id holds the failed lookup's ID. For example, if bt_cancel is absent, the check after
    // bt_agree breaks out, and the message names bt_cancel's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

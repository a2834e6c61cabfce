/*
 * Binds layout_bottom_sheet_current_tab, a ConstraintLayout root with a FrameLayout, a close
 * button, a RecyclerView and a TextView. Callers either inflate it or bind an existing root, then
 * use the final fields. bind fails fast with NullPointerException, naming the first of fl_top,
 * ib_close, rv_current_tab and tv_clear_all that cannot be found.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class LayoutBottomSheetCurrentTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final AppCompatImageButton ibClose;

  /**
   * RecyclerView from R.id.rv_current_tab; the binding only holds it and sets no adapter or layout
   * manager, so the caller must.
   */
  @NonNull
  public final RecyclerView rvCurrentTab;

  @NonNull
  public final TextView tvClearAll;

  private LayoutBottomSheetCurrentTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTop, @NonNull AppCompatImageButton ibClose,
      @NonNull RecyclerView rvCurrentTab, @NonNull TextView tvClearAll) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ibClose = ibClose;
    this.rvCurrentTab = rvCurrentTab;
    this.tvClearAll = tvClearAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetCurrentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root; when attachToParent is true,
   * addView puts that root after the parent's existing children.
   */
  @NonNull
  public static LayoutBottomSheetCurrentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_current_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetCurrentTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so when several views are missing
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ib_close;
      AppCompatImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.rv_current_tab;
      RecyclerView rvCurrentTab = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentTab == null) {
        break missingId;
      }

      id = R.id.tv_clear_all;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutBottomSheetCurrentTabBinding((ConstraintLayout) rootView, flTop, ibClose,
          rvCurrentTab, tvClearAll);
    }
    // getResourceName itself throws Resources.NotFoundException if the ID is not defined in the
    // root view's resources, which replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

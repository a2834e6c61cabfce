/*
 * Binds layout_bottom_nav, a FrameLayout root holding four image buttons and an indicator view.
 * inflate builds the tree and delegates to bind. bind resolves ib_collection, ib_home,
 * ib_progress, ib_setting and indicator in that order. It throws with the first missing ID's
 * resource name, or returns an object whose public final fields give direct access to each view.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class LayoutBottomNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton ibCollection;

  @NonNull
  public final AppCompatImageButton ibHome;

  @NonNull
  public final AppCompatImageButton ibProgress;

  @NonNull
  public final AppCompatImageButton ibSetting;

  /**
   * Plain View found by R.id.indicator; its type is not narrowed, so callers get only View methods
   * from this field.
   */
  @NonNull
  public final View indicator;

  private LayoutBottomNavBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton ibCollection, @NonNull AppCompatImageButton ibHome,
      @NonNull AppCompatImageButton ibProgress, @NonNull AppCompatImageButton ibSetting,
      @NonNull View indicator) {
    this.rootView = rootView;
    this.ibCollection = ibCollection;
    this.ibHome = ibHome;
    this.ibProgress = ibProgress;
    this.ibSetting = ibSetting;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root is left detached and without
   * parent-supplied layout parameters.
   */
  @NonNull
  public static LayoutBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced for addView
   * otherwise.
   */
  @NonNull
  public static LayoutBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One labeled block replaces per-view error handling: any lookup failure jumps to the code
    // after it, and only a full set of five views reaches the constructor.
    missingId: {
      id = R.id.ib_collection;
      AppCompatImageButton ibCollection = ViewBindings.findChildViewById(rootView, id);
      if (ibCollection == null) {
        break missingId;
      }

      id = R.id.ib_home;
      AppCompatImageButton ibHome = ViewBindings.findChildViewById(rootView, id);
      if (ibHome == null) {
        break missingId;
      }

      id = R.id.ib_progress;
      AppCompatImageButton ibProgress = ViewBindings.findChildViewById(rootView, id);
      if (ibProgress == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      AppCompatImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a FrameLayout.
      return new LayoutBottomNavBinding((FrameLayout) rootView, ibCollection, ibHome, ibProgress,
          ibSetting, indicator);
    }
    // Example: if ib_progress is absent, the first two lookups succeed, id holds R.id.ib_progress
    // at the break, and the exception names that ID while ib_setting and indicator go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

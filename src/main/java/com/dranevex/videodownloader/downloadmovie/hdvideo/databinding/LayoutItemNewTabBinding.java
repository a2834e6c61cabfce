/*
 * Wraps a layout that has no named children. The holder keeps only its ConstraintLayout root, and
 * inflate and bind both just produce and wrap that root.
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

public final class LayoutItemNewTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutItemNewTabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNewTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout's own root is returned and wrapped.
    View root = inflater.inflate(R.layout.layout_item_new_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNewTabBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail here. Without this check, a null rootView would pass the
    // cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a ConstraintLayout.
    return new LayoutItemNewTabBinding((ConstraintLayout) rootView);
  }
}

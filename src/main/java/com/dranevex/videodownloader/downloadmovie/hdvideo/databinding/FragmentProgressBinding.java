/*
 * Binds the fragment_progress layout and exposes its three required children as final fields. Both
 * inflate methods build the tree and pass its root to bind, which looks up ll_no_progress,
 * rv_progress and tv_title in that order and throws on the first one missing.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNoProgress;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. Every argument is a view that bind has
   * already found non-null.
   */
  private FragmentProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llNoProgress, @NonNull RecyclerView rvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llNoProgress = llNoProgress;
    this.rvProgress = rvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching even when a parent is given, so the parent only
    // supplies layout params. attachToParent alone decides the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The layout ids are snake_case while the fields are camelCase; for example, ll_no_progress
      // binds to llNoProgress.
      id = R.id.ll_no_progress;
      LinearLayoutCompat llNoProgress = ViewBindings.findChildViewById(rootView, id);
      if (llNoProgress == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout.
      return new FragmentProgressBinding((ConstraintLayout) rootView, llNoProgress, rvProgress,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

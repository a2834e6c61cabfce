/*
 * Binds layout_item_tab_history, a LinearLayoutCompat root, to typed references for four required
 * children: iv_icon, space_bottom, tv_title_tab and tv_url_tab. Both inflate overloads pass the
 * new tree to bind, which searches the ids in that order. It builds the instance only when every
 * one is found; otherwise a NullPointerException names the first absent id. Each lookup is made
 * under the root bind was given, so ids shared with other layouts, such as iv_icon, resolve within
 * this tree.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

public final class LayoutItemTabHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * A Space draws nothing, yet it is still a required child here: if the layout drops
   * space_bottom, bind fails just as it would for a visible view.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final MovableText tvTitleTab;

  @NonNull
  public final TextView tvUrlTab;

  private LayoutItemTabHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull Space spaceBottom,
      @NonNull MovableText tvTitleTab, @NonNull TextView tvUrlTab) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.spaceBottom = spaceBottom;
    this.tvTitleTab = tvTitleTab;
    this.tvUrlTab = tvUrlTab;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTabHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTabHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws a NullPointerException, so
    // attaching requires a parent.
    View root = inflater.inflate(R.layout.layout_item_tab_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTabHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: with iv_icon and space_bottom present but tv_title_tab absent, the third lookup
    // returns null, id is R.id.tv_title_tab at the break, and tv_url_tab is never searched.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_title_tab;
      MovableText tvTitleTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTab == null) {
        break missingId;
      }

      id = R.id.tv_url_tab;
      TextView tvUrlTab = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlTab == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after all four lookups have succeeded.
      return new LayoutItemTabHistoryBinding((LinearLayoutCompat) rootView, ivIcon, spaceBottom,
          tvTitleTab, tvUrlTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

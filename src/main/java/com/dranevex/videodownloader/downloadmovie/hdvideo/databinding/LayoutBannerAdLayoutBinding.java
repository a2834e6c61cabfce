/*
 * Holds typed references to the views of layout_banner_ad_layout, which has a LinearLayout root
 * with a FrameLayout and two plain views inside. The inflate overloads build the tree and pass its
 * root to bind. bind looks up container, lineBottom and lineTop in that order and either returns a
 * holder or throws with the first absent ID.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class LayoutBannerAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FrameLayout found by R.id.container; the field is final, so if the view is later replaced in
   * the tree this reference still points at the old one.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  private LayoutBannerAdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull View lineBottom, @NonNull View lineTop) {
    this.rootView = rootView;
    this.container = container;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls the later addView call; the inflater is always told not to
   * attach, so bind receives the layout root and not the parent.
   */
  @NonNull
  public static LayoutBannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerAdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the missing view's ID; only a complete set
    // of three views reaches the constructor.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutBannerAdLayoutBinding((LinearLayout) rootView, container, lineBottom,
          lineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

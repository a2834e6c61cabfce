/*
 * Maps the activity_home layout onto typed fields: a CustomBottomNav, three FrameLayouts, a nested
 * ConstraintLayout, a ViewPager2 and the root. bind resolves the six children one by one and
 * returns a binding only when all exist. Otherwise it throws with the resource name of the first
 * missing id. Both inflate overloads end in bind.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.bottombar.CustomBottomNav;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it and main refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBottomNav bottomNav;

  @NonNull
  public final FrameLayout frAdContainer;

  @NonNull
  public final FrameLayout frAdContainerNative;

  @NonNull
  public final FrameLayout frAdContainerNativeBanner;

  /**
   * A ConstraintLayout found by the groupAd id inside the root, distinct from main, which is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout groupAd;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewPager2 vpHome;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBottomNav bottomNav, @NonNull FrameLayout frAdContainer,
      @NonNull FrameLayout frAdContainerNative, @NonNull FrameLayout frAdContainerNativeBanner,
      @NonNull ConstraintLayout groupAd, @NonNull ConstraintLayout main,
      @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.frAdContainer = frAdContainer;
    this.frAdContainerNative = frAdContainerNative;
    this.frAdContainerNativeBanner = frAdContainerNativeBanner;
    this.groupAd = groupAd;
    this.main = main;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view, so bind receives it. Adding to
    // the parent happens afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_nav;
      // findChildViewById returns null when the id is not found. Its result is cast to the
      // variable's type, so a view of another class under this id fails with ClassCastException
      // rather than the missing-view message.
      CustomBottomNav bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.frAdContainer;
      FrameLayout frAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (frAdContainer == null) {
        break missingId;
      }

      id = R.id.frAdContainerNative;
      FrameLayout frAdContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (frAdContainerNative == null) {
        break missingId;
      }

      id = R.id.frAdContainerNativeBanner;
      FrameLayout frAdContainerNativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (frAdContainerNativeBanner == null) {
        break missingId;
      }

      id = R.id.groupAd;
      ConstraintLayout groupAd = ViewBindings.findChildViewById(rootView, id);
      if (groupAd == null) {
        break missingId;
      }

      // Cast of the root, run only after bottom_nav through groupAd are found; it throws
      // ClassCastException if the root is another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.vp_home;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNav, frAdContainer,
          frAdContainerNative, frAdContainerNativeBanner, groupAd, main, vpHome);
    }
    // Only reached through a break, where id names the first failing lookup, e.g. vp_home when the
    // other five were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

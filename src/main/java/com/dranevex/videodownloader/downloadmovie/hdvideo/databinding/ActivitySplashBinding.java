/*
 * Binds the splash screen layout, which mixes platform views with two custom views, an animated
 * progress bar and a movable text. inflate creates R.layout.activity_splash and passes the root to
 * bind. bind resolves five children by id in a fixed order and throws on the first one missing,
 * then returns a binding whose every field is non-null.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.custom_view.AnimatedProgressBar;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvLogoApp;

  @NonNull
  public final FrameLayout frAdContainer;

  /**
   * Typed as the custom AnimatedProgressBar, so the view with this id in the layout must be that
   * class.
   */
  @NonNull
  public final AnimatedProgressBar indicator;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed as the custom MovableText, which carries the same type requirement on its layout view.
   */
  @NonNull
  public final MovableText tvContainAdsText;

  @NonNull
  public final TextView tvNameApp;

  /**
   * Private; reachable only through bind after each lookup succeeded.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvLogoApp, @NonNull FrameLayout frAdContainer,
      @NonNull AnimatedProgressBar indicator, @NonNull ConstraintLayout main,
      @NonNull MovableText tvContainAdsText, @NonNull TextView tvNameApp) {
    this.rootView = rootView;
    this.cvLogoApp = cvLogoApp;
    this.frAdContainer = frAdContainer;
    this.indicator = indicator;
    this.main = main;
    this.tvContainAdsText = tvContainAdsText;
    this.tvNameApp = tvNameApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the ConstraintLayout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A null parent with attachToParent true throws here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, which the failure path reports.
    int id;
    missingId: {
      id = R.id.cvLogoApp;
      MaterialCardView cvLogoApp = ViewBindings.findChildViewById(rootView, id);
      if (cvLogoApp == null) {
        break missingId;
      }

      id = R.id.frAdContainer;
      FrameLayout frAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (frAdContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // throws ClassCastException rather than returning null.
      AnimatedProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // main is taken from the root directly and never fails the null check; it is the same object
      // getRoot returns.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvContainAdsText;
      MovableText tvContainAdsText = ViewBindings.findChildViewById(rootView, id);
      if (tvContainAdsText == null) {
        break missingId;
      }

      id = R.id.tvNameApp;
      TextView tvNameApp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameApp == null) {
        break missingId;
      }

      // Reached only when cvLogoApp, frAdContainer, indicator, tvContainAdsText and tvNameApp all
      // exist.
      return new ActivitySplashBinding((ConstraintLayout) rootView, cvLogoApp, frAdContainer,
          indicator, main, tvContainAdsText, tvNameApp);
    }
    // The resource name of the last attempted id, for example "pkg:id/indicator", becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

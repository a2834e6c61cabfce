/*
 * Binds the search-engine screen layout, exposing its ad frame, back and done icons, title and
 * result list as typed final fields. inflate creates R.layout.activity_search_engine, attaching it
 * to a parent if asked, and then hands the root to bind. bind looks up five children in order and
 * throws naming the first one absent, so callers never see a partly filled binding.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class ActivitySearchEngineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvSearch;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ActivitySearchEngineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameAds, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDone, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcvSearch, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.frameAds = frameAds;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.main = main;
    this.rcvSearch = rcvSearch;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, while still
    // using parent for layout params; bind needs that root.
    View root = inflater.inflate(R.layout.activity_search_engine, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchEngineBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the message below names the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.frameAds;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDone;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      // main is the root cast, not a looked-up child, so it needs no null check but does require a
      // ConstraintLayout root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcvSearch;
      RecyclerView rcvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearch == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only if frameAds, ivBack, ivDone, rcvSearch and tvName were all found.
      return new ActivitySearchEngineBinding((ConstraintLayout) rootView, frameAds, ivBack, ivDone,
          main, rcvSearch, tvName);
    }
    // Converts the failed id to its resource name, for example "pkg:id/rcvSearch", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

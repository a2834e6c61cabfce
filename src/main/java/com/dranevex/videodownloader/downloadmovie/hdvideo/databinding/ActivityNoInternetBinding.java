/*
 * Binds the no-internet layout, an image, a plain TextView and three MovableText views under a
 * ConstraintLayout root, to public fields. inflate creates the root and passes it to bind. bind
 * finds each child in order and builds the instance only when all five are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the snake_case id iv_no_internet; the field name is the camelCase form, so
   * searches for the id in the layout must use the underscored spelling.
   */
  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Declared as plain TextView, unlike the three MovableText fields; the type comes from the
   * variable the lookup result is assigned to.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MovableText tvNameActivity;

  @NonNull
  public final MovableText tvTitle;

  @NonNull
  public final MovableText tvTryAgain;

  private ActivityNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoInternet, @NonNull ConstraintLayout main,
      @NonNull TextView tvContent, @NonNull MovableText tvNameActivity,
      @NonNull MovableText tvTitle, @NonNull MovableText tvTryAgain) {
    this.rootView = rootView;
    this.ivNoInternet = ivNoInternet;
    this.main = main;
    this.tvContent = tvContent;
    this.tvNameActivity = tvNameActivity;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The ids here are underscored, so a missing view is reported by that spelling, for example
    // id/tv_title rather than the field name tvTitle.
    missingId: {
      id = R.id.iv_no_internet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      // The root is cast before tv_content is searched; a root that is not a ConstraintLayout
      // throws ClassCastException even if every child exists.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name_activity;
      MovableText tvNameActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvNameActivity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MovableText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      MovableText tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      return new ActivityNoInternetBinding((ConstraintLayout) rootView, ivNoInternet, main,
          tvContent, tvNameActivity, tvTitle, tvTryAgain);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_intro layout's eleven children and its root to typed fields. bind resolves
 * the children by id in a fixed order, casts the root to ConstraintLayout for main, and returns
 * one binding holding them all. The first id it cannot find is turned into its resource name and
 * thrown as a NullPointerException. inflate only creates the tree and delegates to bind.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * The root view; main holds the same object, and getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNext;

  @NonNull
  public final FrameLayout frAdContainer1;

  @NonNull
  public final FrameLayout frAdContainer4;

  @NonNull
  public final FrameLayout groupContainer;

  /**
   * ivCircle01 to ivCircle04 are four separate fields from ids iv_circle_01 to iv_circle_04. Field
   * names are the ids in camel case, but errors use the id form.
   */
  @NonNull
  public final ImageView ivCircle01;

  @NonNull
  public final ImageView ivCircle02;

  @NonNull
  public final ImageView ivCircle03;

  @NonNull
  public final ImageView ivCircle04;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNext, @NonNull FrameLayout frAdContainer1,
      @NonNull FrameLayout frAdContainer4, @NonNull FrameLayout groupContainer,
      @NonNull ImageView ivCircle01, @NonNull ImageView ivCircle02, @NonNull ImageView ivCircle03,
      @NonNull ImageView ivCircle04, @NonNull LinearLayout llCircle, @NonNull ConstraintLayout main,
      @NonNull TextView tvNext, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clNext = clNext;
    this.frAdContainer1 = frAdContainer1;
    this.frAdContainer4 = frAdContainer4;
    this.groupContainer = groupContainer;
    this.ivCircle01 = ivCircle01;
    this.ivCircle02 = ivCircle02;
    this.ivCircle03 = ivCircle03;
    this.ivCircle04 = ivCircle04;
    this.llCircle = llCircle;
    this.main = main;
    this.tvNext = tvNext;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so root is the layout's top view. Attaching, if asked, happens
    // next and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clNext;
      ConstraintLayout clNext = ViewBindings.findChildViewById(rootView, id);
      if (clNext == null) {
        break missingId;
      }

      id = R.id.frAdContainer1;
      FrameLayout frAdContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (frAdContainer1 == null) {
        break missingId;
      }

      id = R.id.frAdContainer4;
      FrameLayout frAdContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (frAdContainer4 == null) {
        break missingId;
      }

      id = R.id.groupContainer;
      FrameLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      // Worked case: if iv_circle_01 and iv_circle_02 exist but iv_circle_03 does not, id is set
      // to iv_circle_03 before its lookup and the break leaves it there. The message names
      // iv_circle_03, and iv_circle_04 is never looked up.
      id = R.id.iv_circle_01;
      ImageView ivCircle01 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle01 == null) {
        break missingId;
      }

      id = R.id.iv_circle_02;
      ImageView ivCircle02 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle02 == null) {
        break missingId;
      }

      id = R.id.iv_circle_03;
      ImageView ivCircle03 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle03 == null) {
        break missingId;
      }

      id = R.id.iv_circle_04;
      ImageView ivCircle04 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle04 == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      // main is the root cast, not a lookup. It comes after ll_circle, so a wrong root type throws
      // ClassCastException before tv_next and viewPager are searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityIntroBinding((ConstraintLayout) rootView, clNext, frAdContainer1,
          frAdContainer4, groupContainer, ivCircle01, ivCircle02, ivCircle03, ivCircle04, llCircle,
          main, tvNext, viewPager);
    }
    // Only a break reaches here, so id always holds the id of the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

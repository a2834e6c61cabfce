/*
 * Binds the welcome-back screen layout, exposing its native ad container, logo and welcome images,
 * top row and four text views as typed final fields. inflate creates
 * R.layout.activity_welcome_back, optionally adds it to a parent, and passes the root to bind.
 * bind looks up eight children in a fixed order. It leaves the block at the first missing one and
 * throws with that id's resource name, so no binding is ever built with a null view.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class ActivityWelcomeBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAdContainerNative;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivWelcomeBack;

  @NonNull
  public final LinearLayout lnViewTop;

  /**
   * The root layout itself rather than a child; bind assigns it from the cast root, so it equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvWelcomeBack;

  /**
   * Private so the only way in is bind, which has already checked every reference.
   */
  private ActivityWelcomeBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frAdContainerNative, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivWelcomeBack, @NonNull LinearLayout lnViewTop,
      @NonNull ConstraintLayout main, @NonNull TextView tvAppName, @NonNull TextView tvContent,
      @NonNull TextView tvContinue, @NonNull TextView tvWelcomeBack) {
    this.rootView = rootView;
    this.frAdContainerNative = frAdContainerNative;
    this.ivLogo = ivLogo;
    this.ivWelcomeBack = ivWelcomeBack;
    this.lnViewTop = lnViewTop;
    this.main = main;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
    this.tvWelcomeBack = tvWelcomeBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached root with no parent layout params, such as for an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root instead of parent, which
    // bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_welcome_back, parent, false);
    // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBackBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the exception below names whichever view was not found.
    int id;
    // Each failed lookup breaks out of this block to a single throw. Order matters for the report:
    // with both ivLogo and tvContinue missing, the message names ivLogo.
    missingId: {
      id = R.id.frAdContainerNative;
      FrameLayout frAdContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (frAdContainerNative == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivWelcomeBack;
      AppCompatImageView ivWelcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeBack == null) {
        break missingId;
      }

      id = R.id.lnViewTop;
      LinearLayout lnViewTop = ViewBindings.findChildViewById(rootView, id);
      if (lnViewTop == null) {
        break missingId;
      }

      // Cast of the root, not a search; a non-ConstraintLayout root throws ClassCastException
      // here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvWelcomeBack;
      TextView tvWelcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeBack == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ActivityWelcomeBackBinding((ConstraintLayout) rootView, frAdContainerNative, ivLogo,
          ivWelcomeBack, lnViewTop, main, tvAppName, tvContent, tvContinue, tvWelcomeBack);
    }
    // Maps the failed id to its resource name, for example "pkg:id/tvContinue", for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

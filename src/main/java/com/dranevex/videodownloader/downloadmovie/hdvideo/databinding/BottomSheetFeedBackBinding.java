/*
 * Wraps the bottom_sheet_feed_back layout and exposes its eight named child views as final fields
 * beside the ConstraintLayout root. Callers get an instance from either inflate overload, which
 * inflates the layout and passes the root to bind, or by calling bind on a view they inflated
 * themselves. bind looks up each child by id in a fixed order. When one is absent it throws a
 * NullPointerException naming that id, so a returned binding holds a non-null reference in every
 * field.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class BottomSheetFeedBackBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it is given to ConstraintLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final AppCompatEditText etEnterYourFeedback;

  @NonNull
  public final AppCompatEditText etSubject;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvChooseYourSubject;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvWhatTipYouLikeToGiveUs;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private BottomSheetFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSend,
      @NonNull AppCompatEditText etEnterYourFeedback, @NonNull AppCompatEditText etSubject,
      @NonNull ImageView ivClose, @NonNull NestedScrollView scrollContent,
      @NonNull TextView tvChooseYourSubject, @NonNull TextView tvHeader,
      @NonNull TextView tvWhatTipYouLikeToGiveUs) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEnterYourFeedback = etEnterYourFeedback;
    this.etSubject = etSubject;
    this.ivClose = ivClose;
    this.scrollContent = scrollContent;
    this.tvChooseYourSubject = tvChooseYourSubject;
    this.tvHeader = tvHeader;
    this.tvWhatTipYouLikeToGiveUs = tvWhatTipYouLikeToGiveUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static BottomSheetFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; the parent only supplies layout
    // parameters. Attachment, when requested, happens through addView below, so attachToParent set
    // to true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.bottom_sheet_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeedBackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order, and the first id not found under rootView ends the block. For
    // example, with both etSubject and ivClose absent, only etSubject is reported.
    missingId: {
      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_enter_your_feedback;
      AppCompatEditText etEnterYourFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etEnterYourFeedback == null) {
        break missingId;
      }

      id = R.id.etSubject;
      AppCompatEditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvChooseYourSubject;
      TextView tvChooseYourSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseYourSubject == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_what_tip_you_like_to_give_us;
      TextView tvWhatTipYouLikeToGiveUs = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatTipYouLikeToGiveUs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new BottomSheetFeedBackBinding((ConstraintLayout) rootView, btnSend,
          etEnterYourFeedback, etSubject, ivClose, scrollContent, tvChooseYourSubject, tvHeader,
          tvWhatTipYouLikeToGiveUs);
    }
    // Turns the numeric id into its package:type/entry name, so a missing tvHeader gives a message
    // ending in id/tvHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_setting layout, exposing its ConstraintLayout root and thirty-five required
 * child views through final fields. Both inflate methods build the tree from
 * R.layout.fragment_setting and pass its root to bind. bind looks up every child in the order of
 * the field declarations and calls the private constructor only when all of them are found. The
 * first missing id ends binding with a NullPointerException that names it. Any layout change that
 * removes or renames one of these ids therefore breaks bind for every caller, even one that never
 * touches that view.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

/**
 * Final and holding only final fields, so an instance is fixed once bind returns. It keeps
 * references to the views and no other state.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the view handed to bind, so it is not searched
   * for among the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight row containers are themselves ConstraintLayouts, separate from the root. bind
   * requires the view under each of these ids to be of that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout clClearCache;

  @NonNull
  public final ConstraintLayout clDownloadPath;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clPolicy;

  @NonNull
  public final ConstraintLayout clRate;

  @NonNull
  public final ConstraintLayout clSearchEngine;

  @NonNull
  public final ConstraintLayout clShare;

  /**
   * All eight image fields are typed AppCompatImageView. A view under one of these ids that is not
   * of that class fails the assignment cast in bind.
   */
  @NonNull
  public final AppCompatImageView icClearCache;

  @NonNull
  public final AppCompatImageView icLanguage;

  @NonNull
  public final AppCompatImageView icRate;

  @NonNull
  public final AppCompatImageView ivDownloadPath;

  @NonNull
  public final AppCompatImageView ivFeedBack;

  @NonNull
  public final AppCompatImageView ivPolicy;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * The thirteen TextView fields, tvCurrentSearch, tvPath and tvVersionNumber among them, are only
   * located here. No text is set on them in this class.
   */
  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvCurrentSearch;

  @NonNull
  public final TextView tvDownloadPath;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionNumber;

  /**
   * The six divider fields are typed as plain View, so their lookups accept any view class and can
   * fail only when the id is absent.
   */
  @NonNull
  public final View viewLineDownloadPath;

  @NonNull
  public final View viewLineFeedBack;

  @NonNull
  public final View viewLineLanguage;

  @NonNull
  public final View viewLineRate;

  @NonNull
  public final View viewLineSearch;

  @NonNull
  public final View viewLineShare;

  /**
   * Private, so bind is the only way to build an instance. Its thirty-six parameters must stay in
   * the same order as the argument list in bind, because many share a type and a swapped pair
   * would still compile.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClearCache, @NonNull ConstraintLayout clDownloadPath,
      @NonNull ConstraintLayout clFeedback, @NonNull ConstraintLayout clLanguage,
      @NonNull ConstraintLayout clPolicy, @NonNull ConstraintLayout clRate,
      @NonNull ConstraintLayout clSearchEngine, @NonNull ConstraintLayout clShare,
      @NonNull AppCompatImageView icClearCache, @NonNull AppCompatImageView icLanguage,
      @NonNull AppCompatImageView icRate, @NonNull AppCompatImageView ivDownloadPath,
      @NonNull AppCompatImageView ivFeedBack, @NonNull AppCompatImageView ivPolicy,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivShare,
      @NonNull TextView tvClearCache, @NonNull TextView tvCurrentSearch,
      @NonNull TextView tvDownloadPath, @NonNull TextView tvFeedBack, @NonNull TextView tvLanguage,
      @NonNull TextView tvName, @NonNull TextView tvPath, @NonNull TextView tvPolicy,
      @NonNull TextView tvRate, @NonNull TextView tvSearch, @NonNull TextView tvShare,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionNumber,
      @NonNull View viewLineDownloadPath, @NonNull View viewLineFeedBack,
      @NonNull View viewLineLanguage, @NonNull View viewLineRate, @NonNull View viewLineSearch,
      @NonNull View viewLineShare) {
    this.rootView = rootView;
    this.clClearCache = clClearCache;
    this.clDownloadPath = clDownloadPath;
    this.clFeedback = clFeedback;
    this.clLanguage = clLanguage;
    this.clPolicy = clPolicy;
    this.clRate = clRate;
    this.clSearchEngine = clSearchEngine;
    this.clShare = clShare;
    this.icClearCache = icClearCache;
    this.icLanguage = icLanguage;
    this.icRate = icRate;
    this.ivDownloadPath = ivDownloadPath;
    this.ivFeedBack = ivFeedBack;
    this.ivPolicy = ivPolicy;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.tvClearCache = tvClearCache;
    this.tvCurrentSearch = tvCurrentSearch;
    this.tvDownloadPath = tvDownloadPath;
    this.tvFeedBack = tvFeedBack;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvPolicy = tvPolicy;
    this.tvRate = tvRate;
    this.tvSearch = tvSearch;
    this.tvShare = tvShare;
    this.tvVersion = tvVersion;
    this.tvVersionNumber = tvVersionNumber;
    this.viewLineDownloadPath = viewLineDownloadPath;
    this.viewLineFeedBack = viewLineFeedBack;
    this.viewLineLanguage = viewLineLanguage;
    this.viewLineRate = viewLineRate;
    this.viewLineSearch = viewLineSearch;
    this.viewLineShare = viewLineShare;
  }

  /**
   * Returns the ConstraintLayout itself, a narrower type than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root has no parent to resolve its layout params
    // against and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so a non-null parent only supplies layout params
    // here. The attach step below is done by hand.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView, so attachToParent
    // set to true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With thirty-five checks in sequence, only the first absent id is reported. If clRate and
    // tvVersion were both missing, the exception would name clRate and say nothing of tvVersion.
    missingId: {
      id = R.id.clClearCache;
      // findChildViewById takes its result type from the variable, so a view with this id but an
      // incompatible class throws ClassCastException at this assignment instead of breaking out.
      ConstraintLayout clClearCache = ViewBindings.findChildViewById(rootView, id);
      if (clClearCache == null) {
        break missingId;
      }

      id = R.id.clDownloadPath;
      ConstraintLayout clDownloadPath = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadPath == null) {
        break missingId;
      }

      id = R.id.clFeedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.clLanguage;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.clPolicy;
      ConstraintLayout clPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPolicy == null) {
        break missingId;
      }

      id = R.id.clRate;
      ConstraintLayout clRate = ViewBindings.findChildViewById(rootView, id);
      if (clRate == null) {
        break missingId;
      }

      id = R.id.clSearchEngine;
      ConstraintLayout clSearchEngine = ViewBindings.findChildViewById(rootView, id);
      if (clSearchEngine == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.icClearCache;
      AppCompatImageView icClearCache = ViewBindings.findChildViewById(rootView, id);
      if (icClearCache == null) {
        break missingId;
      }

      id = R.id.icLanguage;
      AppCompatImageView icLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icLanguage == null) {
        break missingId;
      }

      id = R.id.icRate;
      AppCompatImageView icRate = ViewBindings.findChildViewById(rootView, id);
      if (icRate == null) {
        break missingId;
      }

      id = R.id.ivDownloadPath;
      AppCompatImageView ivDownloadPath = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadPath == null) {
        break missingId;
      }

      id = R.id.ivFeedBack;
      AppCompatImageView ivFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBack == null) {
        break missingId;
      }

      id = R.id.ivPolicy;
      AppCompatImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvClearCache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tvCurrentSearch;
      TextView tvCurrentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSearch == null) {
        break missingId;
      }

      id = R.id.tvDownloadPath;
      TextView tvDownloadPath = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPath == null) {
        break missingId;
      }

      id = R.id.tvFeedBack;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Uses the same R.id.tvName constant as FragmentFileBinding.tvName. The search stays under
      // this rootView, so a tvName in another layout is never picked up.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionNumber;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      id = R.id.viewLineDownloadPath;
      View viewLineDownloadPath = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDownloadPath == null) {
        break missingId;
      }

      id = R.id.viewLineFeedBack;
      View viewLineFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFeedBack == null) {
        break missingId;
      }

      id = R.id.viewLineLanguage;
      View viewLineLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLanguage == null) {
        break missingId;
      }

      id = R.id.viewLineRate;
      View viewLineRate = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRate == null) {
        break missingId;
      }

      id = R.id.viewLineSearch;
      View viewLineSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSearch == null) {
        break missingId;
      }

      id = R.id.viewLineShare;
      View viewLineShare = ViewBindings.findChildViewById(rootView, id);
      if (viewLineShare == null) {
        break missingId;
      }

      // Reached only after all thirty-five lookups returned non-null. The cast of rootView throws
      // ClassCastException if bind was given anything other than a ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, clClearCache, clDownloadPath,
          clFeedback, clLanguage, clPolicy, clRate, clSearchEngine, clShare, icClearCache,
          icLanguage, icRate, ivDownloadPath, ivFeedBack, ivPolicy, ivSearch, ivShare, tvClearCache,
          tvCurrentSearch, tvDownloadPath, tvFeedBack, tvLanguage, tvName, tvPath, tvPolicy, tvRate,
          tvSearch, tvShare, tvVersion, tvVersionNumber, viewLineDownloadPath, viewLineFeedBack,
          viewLineLanguage, viewLineRate, viewLineSearch, viewLineShare);
    }
    // Reached only by a break, with id left at the failed lookup. getResourceName converts it to
    // the package:id/entry form for the message, ending in id/clShare if that row was the one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. The message carries the full resource name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

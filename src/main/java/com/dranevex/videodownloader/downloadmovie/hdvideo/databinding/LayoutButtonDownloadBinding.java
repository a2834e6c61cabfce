/*
 * Binds layout_button_download, a FrameLayout root holding an image view and a ProgressBar.
 * inflate creates the tree and attaches it only on request. bind looks up iv_icon_download, then
 * loading_spinner, and returns a holder with both or throws with the first absent ID.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

public final class LayoutButtonDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconDownload;

  /**
   * ProgressBar from R.id.loading_spinner; the binding sets no visibility on it or on
   * ivIconDownload, so callers decide which one shows.
   */
  @NonNull
  public final ProgressBar loadingSpinner;

  private LayoutButtonDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivIconDownload, @NonNull ProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.ivIconDownload = ivIconDownload;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without a parent, exactly as inflate(inflater, null, false) does.
   */
  @NonNull
  public static LayoutButtonDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done with addView after inflation, so the returned binding always wraps the
   * layout root and not the parent.
   */
  @NonNull
  public static LayoutButtonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_icon_download is missing, loading_spinner is never looked up and the error names
    // iv_icon_download.
    missingId: {
      id = R.id.iv_icon_download;
      AppCompatImageView ivIconDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDownload == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
      return new LayoutButtonDownloadBinding((FrameLayout) rootView, ivIconDownload,
          loadingSpinner);
    }
    // Turns the numeric ID left in id into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

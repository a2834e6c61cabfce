/*
 * Binds layout_item_social_platform, whose root is a LinearLayoutCompat, to typed references for
 * its iv_icon and tv_name children. Either inflate overload ends in bind. bind returns an instance
 * only when both children are present and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.MovableText;

public final class LayoutItemSocialPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MovableText tvName;

  private LayoutItemSocialPlatformBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull MovableText tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSocialPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSocialPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then calls addView only when asked; that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_social_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSocialPlatformBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // With iv_icon missing, id stays R.id.iv_icon at the break; with only tv_name missing, id is
    // R.id.tv_name, so the message always matches the lookup that failed.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MovableText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs only after both lookups succeed, so a root of another
      // type fails here with a ClassCastException.
      return new LayoutItemSocialPlatformBinding((LinearLayoutCompat) rootView, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

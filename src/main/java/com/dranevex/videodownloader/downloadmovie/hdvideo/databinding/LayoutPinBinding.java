/*
 * Binds a four-digit PIN layout: four AppCompatEditText inputs, four AppCompatImageView views,
 * four plain line views and a LinearLayoutCompat container, all under a ConstraintLayout root.
 * inflate builds the tree and hands it to bind. bind looks up the thirteen child views in a fixed
 * order (inputs, image views, container, lines) and builds the binding through the private
 * constructor. If any lookup fails, bind throws a NullPointerException naming the first missing
 * id. Any LayoutPinBinding a caller holds therefore has every field non-null.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevex.videodownloader.downloadmovie.hdvideo.R;

/**
 * Holds the root and thirteen child views of layout_pin. Instances come only from bind, since the
 * constructor is private, and each field is assigned once.
 */
public final class LayoutPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtNumber1;

  @NonNull
  public final AppCompatEditText edtNumber2;

  @NonNull
  public final AppCompatEditText edtNumber3;

  @NonNull
  public final AppCompatEditText edtNumber4;

  @NonNull
  public final AppCompatImageView ivViewPin1;

  @NonNull
  public final AppCompatImageView ivViewPin2;

  @NonNull
  public final AppCompatImageView ivViewPin3;

  @NonNull
  public final AppCompatImageView ivViewPin4;

  /**
   * Found by id like the other views, so it is a descendant of the root and not the root itself.
   */
  @NonNull
  public final LinearLayoutCompat llLayoutPin;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  /**
   * Stores each argument unchanged. bind passes them in the same order the fields are declared.
   */
  private LayoutPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtNumber1, @NonNull AppCompatEditText edtNumber2,
      @NonNull AppCompatEditText edtNumber3, @NonNull AppCompatEditText edtNumber4,
      @NonNull AppCompatImageView ivViewPin1, @NonNull AppCompatImageView ivViewPin2,
      @NonNull AppCompatImageView ivViewPin3, @NonNull AppCompatImageView ivViewPin4,
      @NonNull LinearLayoutCompat llLayoutPin, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4) {
    this.rootView = rootView;
    this.edtNumber1 = edtNumber1;
    this.edtNumber2 = edtNumber2;
    this.edtNumber3 = edtNumber3;
    this.edtNumber4 = edtNumber4;
    this.ivViewPin1 = ivViewPin1;
    this.ivViewPin2 = ivViewPin2;
    this.ivViewPin3 = ivViewPin3;
    this.ivViewPin4 = ivViewPin4;
    this.llLayoutPin = llLayoutPin;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when non-null, only provides layout params, so
    // the root is attached by addView below or not at all.
    View root = inflater.inflate(R.layout.layout_pin, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this labeled block by break means a lookup failed. id then still holds the failing
    // view's id for the message below.
    missingId: {
      // The four inputs are looked up first. For example, if edtNumber1 and edtNumber3 were both
      // missing, the exception would name only edtNumber1, because the block exits at the first
      // failure.
      id = R.id.edtNumber1;
      AppCompatEditText edtNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber1 == null) {
        break missingId;
      }

      id = R.id.edtNumber2;
      AppCompatEditText edtNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber2 == null) {
        break missingId;
      }

      id = R.id.edtNumber3;
      AppCompatEditText edtNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber3 == null) {
        break missingId;
      }

      id = R.id.edtNumber4;
      AppCompatEditText edtNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber4 == null) {
        break missingId;
      }

      id = R.id.ivViewPin1;
      AppCompatImageView ivViewPin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPin1 == null) {
        break missingId;
      }

      id = R.id.ivViewPin2;
      AppCompatImageView ivViewPin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPin2 == null) {
        break missingId;
      }

      id = R.id.ivViewPin3;
      AppCompatImageView ivViewPin3 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPin3 == null) {
        break missingId;
      }

      id = R.id.ivViewPin4;
      AppCompatImageView ivViewPin4 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPin4 == null) {
        break missingId;
      }

      // The container is looked up only after all eight input and image views were found.
      id = R.id.llLayoutPin;
      LinearLayoutCompat llLayoutPin = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutPin == null) {
        break missingId;
      }

      // The four line views are plain View, so any widget type with these ids satisfies the
      // lookup.
      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLine4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast needs a ConstraintLayout root,
      // else it throws a ClassCastException.
      return new LayoutPinBinding((ConstraintLayout) rootView, edtNumber1, edtNumber2, edtNumber3,
          edtNumber4, ivViewPin1, ivViewPin2, ivViewPin3, ivViewPin4, llLayoutPin, viewLine1,
          viewLine2, viewLine3, viewLine4);
    }
    // getResourceName gives the package:type/name form of the failed id, used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

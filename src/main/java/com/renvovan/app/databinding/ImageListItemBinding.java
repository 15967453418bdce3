/*
 * Holds typed references to one inflated image list item: its ConstraintLayout root, a shapeable
 * delete button image and the selected image. Both inflate overloads finish in bind, and callers
 * can also pass an already inflated view straight to bind. bind returns a binding only when every
 * view is found, so each field is set.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renvovan.app.R;

public final class ImageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView deleteImgBtn;

  @NonNull
  public final ImageView selectedImg;

  /**
   * Private, so bind is the only way to get an instance, and every field has already passed its
   * null check.
   */
  private ImageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView deleteImgBtn, @NonNull ImageView selectedImg) {
    this.rootView = rootView;
    this.deleteImgBtn = deleteImgBtn;
    this.selectedImg = selectedImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's own root rather than parent.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.deleteImgBtn;
      ShapeableImageView deleteImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteImgBtn == null) {
        break missingId;
      }

      id = R.id.selected_img;
      ImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      return new ImageListItemBinding((ConstraintLayout) rootView, deleteImgBtn, selectedImg);
    }
    // Example: if deleteImgBtn is found but selected_img is not, id still holds R.id.selected_img,
    // and the message ends with its resource name, e.g. com.renvovan.app:id/selected_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

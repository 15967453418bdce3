/*
 * Gives typed references to the ConstraintLayout root of fragment_create_post and five views
 * inside it: two MaterialButtons, a plain divider View, an EditText and a ShapeableImageView.
 * inflate inflates the layout and passes the root to bind. bind resolves each ID in order and
 * throws naming the first absent one; otherwise it builds the binding through the private
 * constructor.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.renvovan.app.R;

public final class FragmentCreatePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addPhoto;

  @NonNull
  public final MaterialButton addVideo;

  /**
   * Declared as plain View, so any widget carrying R.id.divider satisfies the lookup with no class
   * check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtStartPost;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  private FragmentCreatePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addPhoto, @NonNull MaterialButton addVideo, @NonNull View divider,
      @NonNull EditText edtStartPost, @NonNull ShapeableImageView shapeableImageView) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addVideo = addVideo;
    this.divider = divider;
    this.edtStartPost = edtStartPost;
    this.shapeableImageView = shapeableImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not parent; when asked, the
    // root is attached just below.
    View root = inflater.inflate(R.layout.fragment_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root holding all five IDs; the cast at the end fails for any other
   * root type.
   */
  @NonNull
  public static FragmentCreatePostBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // If addPhoto and addVideo are both missing, the break happens here and only addPhoto is
      // reported.
      id = R.id.addPhoto;
      MaterialButton addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.addVideo;
      MaterialButton addVideo = ViewBindings.findChildViewById(rootView, id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edt_start_post;
      EditText edtStartPost = ViewBindings.findChildViewById(rootView, id);
      if (edtStartPost == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new FragmentCreatePostBinding((ConstraintLayout) rootView, addPhoto, addVideo, divider,
          edtStartPost, shapeableImageView);
    }
    // The ID left in id becomes a package:type/entry name, for example one ending in
    // :id/shapeableImageView when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

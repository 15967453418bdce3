/*
 * Binds a small layout whose ConstraintLayout root holds an ImageView and a MaterialTextView,
 * named for a video link and its removal control. inflate builds the tree and passes it to bind.
 * bind finds both children before building an instance, so neither public field is ever null.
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

import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeLink;

  @NonNull
  public final MaterialTextView videoLink;

  private TextViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView removeLink,
      @NonNull MaterialTextView videoLink) {
    this.rootView = rootView;
    this.removeLink = removeLink;
    this.videoLink = videoLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches the root, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early
    int id;
    // remove_link is checked before videoLink, so when both are missing the message names
    // remove_link.
    missingId: {
      id = R.id.remove_link;
      ImageView removeLink = ViewBindings.findChildViewById(rootView, id);
      if (removeLink == null) {
        break missingId;
      }

      id = R.id.videoLink;
      MaterialTextView videoLink = ViewBindings.findChildViewById(rootView, id);
      if (videoLink == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException even
      // though both children were found.
      return new TextViewBinding((ConstraintLayout) rootView, removeLink, videoLink);
    }
    // id still holds the ID assigned just before the failed lookup, so its name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

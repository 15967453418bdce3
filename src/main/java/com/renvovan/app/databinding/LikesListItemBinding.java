/*
 * Binds the likes list item layout, whose root is a CardView, to typed references for its name,
 * designation, initials and profile picture views. Both inflate overloads end in bind. bind looks
 * the four views up in a fixed order and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class LikesListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView empDesignation;

  @NonNull
  public final MaterialTextView empName;

  @NonNull
  public final MaterialTextView initials;

  @NonNull
  public final ShapeableImageView profilePic;

  private LikesListItemBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView empDesignation, @NonNull MaterialTextView empName,
      @NonNull MaterialTextView initials, @NonNull ShapeableImageView profilePic) {
    this.rootView = rootView;
    this.empDesignation = empDesignation;
    this.empName = empName;
    this.initials = initials;
    this.profilePic = profilePic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LikesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.likes_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikesListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.emp_designation;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; an
      // emp_designation view of another class throws ClassCastException rather than breaking out.
      MaterialTextView empDesignation = ViewBindings.findChildViewById(rootView, id);
      if (empDesignation == null) {
        break missingId;
      }

      id = R.id.emp_name;
      MaterialTextView empName = ViewBindings.findChildViewById(rootView, id);
      if (empName == null) {
        break missingId;
      }

      id = R.id.initials;
      MaterialTextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ShapeableImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // The root is cast to CardView only after all four lookups pass, so a layout with every id
      // but a different root class fails here with ClassCastException instead of the missing-id
      // error.
      return new LikesListItemBinding((CardView) rootView, empDesignation, empName, initials,
          profilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the directory content row layout to typed references for its profile frame and image,
 * initials text, name, designation and an employee code text view. Either inflate overload ends in
 * bind. bind looks up six child views by id and takes the row container from the root itself. It
 * returns a binding only when every lookup succeeds; otherwise it throws with the resource name of
 * the first id it missed.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListViewDirectoryContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameProfile;

  @NonNull
  public final ImageView imgProfile;

  /**
   * Holds the same object as rootView, so callers reach the root under either name.
   */
  @NonNull
  public final RelativeLayout layoutDirectoryContent;

  @NonNull
  public final TextView textDirectoryInitials;

  @NonNull
  public final TextView textEmpDesignation;

  @NonNull
  public final TextView textEmpName;

  /**
   * bind requires only that this view exists in the layout; its visibility is not checked here.
   */
  @NonNull
  public final TextView textInvisibleEmpCode;

  private ListViewDirectoryContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameProfile, @NonNull ImageView imgProfile,
      @NonNull RelativeLayout layoutDirectoryContent, @NonNull TextView textDirectoryInitials,
      @NonNull TextView textEmpDesignation, @NonNull TextView textEmpName,
      @NonNull TextView textInvisibleEmpCode) {
    this.rootView = rootView;
    this.frameProfile = frameProfile;
    this.imgProfile = imgProfile;
    this.layoutDirectoryContent = layoutDirectoryContent;
    this.textDirectoryInitials = textDirectoryInitials;
    this.textEmpDesignation = textEmpDesignation;
    this.textEmpName = textEmpName;
    this.textInvisibleEmpCode = textInvisibleEmpCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewDirectoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewDirectoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row's own root rather than parent,
    // which bind needs for its casts. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.list_view_directory_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewDirectoryContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.frame_profile;
      FrameLayout frameProfile = ViewBindings.findChildViewById(rootView, id);
      if (frameProfile == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // The row container is the root itself, so it is taken by cast instead of looked up and can
      // never trigger the missing-id break. A root of another class throws ClassCastException
      // here, before the remaining lookups run.
      RelativeLayout layoutDirectoryContent = (RelativeLayout) rootView;

      id = R.id.text_directory_initials;
      TextView textDirectoryInitials = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryInitials == null) {
        break missingId;
      }

      id = R.id.text_emp_designation;
      TextView textEmpDesignation = ViewBindings.findChildViewById(rootView, id);
      if (textEmpDesignation == null) {
        break missingId;
      }

      id = R.id.text_emp_name;
      TextView textEmpName = ViewBindings.findChildViewById(rootView, id);
      if (textEmpName == null) {
        break missingId;
      }

      id = R.id.text_invisible_emp_code;
      TextView textInvisibleEmpCode = ViewBindings.findChildViewById(rootView, id);
      if (textInvisibleEmpCode == null) {
        break missingId;
      }

      return new ListViewDirectoryContentBinding((RelativeLayout) rootView, frameProfile, imgProfile,
          layoutDirectoryContent, textDirectoryInitials, textEmpDesignation, textEmpName,
          textInvisibleEmpCode);
    }
    // Example: with frame_profile and img_profile present but text_directory_initials absent, id
    // is still R.id.text_directory_initials, and the message names it, e.g.
    // com.renvovan.app:id/text_directory_initials.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

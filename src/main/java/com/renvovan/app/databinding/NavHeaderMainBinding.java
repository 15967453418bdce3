/*
 * Gives typed access to the navigation drawer header: a profile image and three text views. Both
 * inflate methods inflate the header layout and pass it to bind. bind requires all four children
 * and fails on the first one it cannot find. Unlike the row bindings, the root is not exposed as a
 * separate field; getRoot alone returns it.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * The header's root; bind casts to LinearLayout only at construction time, after all four
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDirectoryProfile;

  @NonNull
  public final TextView textNavDrawerInitials;

  @NonNull
  public final TextView textNavEmail;

  @NonNull
  public final TextView textNavName;

  /**
   * Private; bind calls it only after each of the four views has been found.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDirectoryProfile, @NonNull TextView textNavDrawerInitials,
      @NonNull TextView textNavEmail, @NonNull TextView textNavName) {
    this.rootView = rootView;
    this.imgDirectoryProfile = imgDirectoryProfile;
    this.textNavDrawerInitials = textNavDrawerInitials;
    this.textNavEmail = textNavEmail;
    this.textNavName = textNavName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached header: a null parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching while still letting a non-null parent
    // supply layout params; the branch below attaches once when asked.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    // Requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this order: profile image, initials, email, name. If, say, text_nav_email is
    // missing, id holds R.id.text_nav_email at the break, and text_nav_name is not searched.
    missingId: {
      id = R.id.img_directory_profile;
      ImageView imgDirectoryProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgDirectoryProfile == null) {
        break missingId;
      }

      id = R.id.text_nav_drawer_initials;
      TextView textNavDrawerInitials = ViewBindings.findChildViewById(rootView, id);
      if (textNavDrawerInitials == null) {
        break missingId;
      }

      id = R.id.text_nav_email;
      TextView textNavEmail = ViewBindings.findChildViewById(rootView, id);
      if (textNavEmail == null) {
        break missingId;
      }

      id = R.id.text_nav_name;
      TextView textNavName = ViewBindings.findChildViewById(rootView, id);
      if (textNavName == null) {
        break missingId;
      }

      // The root is cast here for the first time, so a root that is not a LinearLayout throws
      // ClassCastException, but only after all four children are found.
      return new NavHeaderMainBinding((LinearLayout) rootView, imgDirectoryProfile,
          textNavDrawerInitials, textNavEmail, textNavName);
    }
    // Expands the failed id into its full package:type/entry name, so the message identifies the
    // view without a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

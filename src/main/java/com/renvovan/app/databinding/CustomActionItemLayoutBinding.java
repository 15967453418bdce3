/*
 * Binds a small ConstraintLayout that holds an alert icon and a badge count text view. inflate
 * inflates custom_action_item_layout and passes its root to bind, which looks up the icon and then
 * the badge and throws a NullPointerException naming the first id that is missing.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class CustomActionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  /**
   * A TextView that holds the count; this binding sets no text on it, so its content comes from
   * the layout or from callers.
   */
  @NonNull
  public final TextView badgeCount;

  private CustomActionItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertIcon, @NonNull TextView badgeCount) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.badgeCount = badgeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; attaching happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_action_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The icon is checked before the badge, so when both are absent the exception names
    // alert_icon.
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.badge_count;
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException after both
      // lookups have passed.
      return new CustomActionItemLayoutBinding((ConstraintLayout) rootView, alertIcon, badgeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

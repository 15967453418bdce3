/*
 * Binds the notification_list_item layout to final typed fields. The layout is a CardView holding
 * date and description text, an initials label, a ConstraintLayout with id parent_layout, and a
 * profile image. inflate builds the layout and delegates to bind. bind finds each child by id and
 * constructs the binding only when all of them are present; otherwise it throws with the missing
 * view's resource name.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class NotificationListItemBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, so bind fails with ClassCastException unless the
   * layout's root is a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView initials;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ShapeableImageView profilePic;

  /**
   * Private; bind is the only caller and passes views in only after each one has been found.
   */
  private NotificationListItemBinding(@NonNull CardView rootView, @NonNull MaterialTextView date,
      @NonNull MaterialTextView description, @NonNull MaterialTextView initials,
      @NonNull ConstraintLayout parentLayout, @NonNull ShapeableImageView profilePic) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.initials = initials;
    this.parentLayout = parentLayout;
    this.profilePic = profilePic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters, and attaching is done by hand
    // afterwards. attachToParent true with a null parent cannot work, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed. With date
    // and description present but initials absent, the thrown message names initials.
    missingId: {
      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.initials;
      MaterialTextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ShapeableImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // The root is cast only after all children have resolved, so a root of the wrong class is
      // detected last.
      return new NotificationListItemBinding((CardView) rootView, date, description, initials,
          parentLayout, profilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

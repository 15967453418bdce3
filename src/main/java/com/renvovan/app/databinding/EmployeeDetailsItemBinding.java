/*
 * Binds a list-item layout with a field label, an icon, a value TextView and a separator view
 * under a ConstraintLayout root. Both inflate overloads build the tree from
 * R.layout.employee_details_item and pass its root to bind. bind resolves the children by ID,
 * returns the root itself as parentLayout, and throws naming the first child it cannot find.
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

public final class EmployeeDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView field;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same object as rootView, since bind assigns the root to it instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView value;

  @NonNull
  public final View view;

  private EmployeeDetailsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView field,
      @NonNull ImageView icon, @NonNull ConstraintLayout parentLayout, @NonNull TextView value,
      @NonNull View view) {
    this.rootView = rootView;
    this.field = field;
    this.icon = icon;
    this.parentLayout = parentLayout;
    this.value = value;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built detached, and parent only supplies layout params. The root is added to
    // parent below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.employee_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeDetailsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // id is set before each search, so a break leaves the failing ID in it for the error message.
    // If field is present but the icon is not, the icon's ID is reported and value and view are
    // never looked up.
    missingId: {
      id = R.id.field;
      TextView field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      // This ID comes from the androidx.media R class, not the app's, so the layout's image view
      // must carry that resource ID to be found.
      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is needed, so this step can never break out of the block. It requires the root
      // element to be a ConstraintLayout, or the cast throws ClassCastException.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new EmployeeDetailsItemBinding((ConstraintLayout) rootView, field, icon, parentLayout,
          value, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

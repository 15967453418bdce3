/*
 * Gives typed access to the views of the listview_error_dialog layout. The structure matches
 * ListviewEmployeeConfirmationBinding: the same field names and the same R.id constants, looked up
 * in a different layout. inflate builds the view tree and calls bind. bind keeps the root as
 * layoutParent, requires three text views, and throws naming the first one missing.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListviewErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView textDialogEmpName;

  @NonNull
  public final TextView textDialogMessage;

  @NonNull
  public final TextView textInvisibleCoordinates;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ListviewErrorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParent, @NonNull TextView textDialogEmpName,
      @NonNull TextView textDialogMessage, @NonNull TextView textInvisibleCoordinates) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.textDialogEmpName = textDialogEmpName;
    this.textDialogMessage = textDialogMessage;
    this.textInvisibleCoordinates = textInvisibleCoordinates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent only supplies layout parameters. Passing
    // attachToParent true with a null parent makes addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.listview_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewErrorDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast, not looked up, so a root of another type throws ClassCastException before any id is
      // checked.
      LinearLayout layoutParent = (LinearLayout) rootView;

      // id is updated before each lookup so that, after a break, it identifies the missing text
      // view. Later lookups are skipped.
      id = R.id.text_dialog_emp_name;
      TextView textDialogEmpName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogEmpName == null) {
        break missingId;
      }

      id = R.id.text_dialog_message;
      TextView textDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMessage == null) {
        break missingId;
      }

      id = R.id.text_invisible_coordinates;
      TextView textInvisibleCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (textInvisibleCoordinates == null) {
        break missingId;
      }

      // Reached only after all three lookups found their views.
      return new ListviewErrorDialogBinding((LinearLayout) rootView, layoutParent, textDialogEmpName,
          textDialogMessage, textInvisibleCoordinates);
    }
    // For example: "Missing required view with ID: com.renvovan.app:id/text_dialog_emp_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the new-registration dialog layout to typed fields, so callers reach its two
 * buttons, two LinearLayout containers, three TextViews and divider view without their own
 * lookups. Both inflate overloads build the tree from R.layout.dialog_new_registration and pass
 * its root to bind. bind looks up each child by ID and creates the binding only once every lookup
 * succeeds.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

public final class DialogNewRegistrationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are set once in the private constructor, and bind calls that constructor
   * only after every lookup succeeds, so none of them is ever null.
   */
  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final LinearLayout layoutEmployeeName;

  @NonNull
  public final LinearLayout layoutTimeAddress;

  @NonNull
  public final TextView textCurrentDevice;

  @NonNull
  public final TextView textDialogName;

  @NonNull
  public final TextView textDialogQuestion;

  @NonNull
  public final View viewHorizontalLine;

  private DialogNewRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm,
      @NonNull LinearLayout layoutEmployeeName, @NonNull LinearLayout layoutTimeAddress,
      @NonNull TextView textCurrentDevice, @NonNull TextView textDialogName,
      @NonNull TextView textDialogQuestion, @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.layoutEmployeeName = layoutEmployeeName;
    this.layoutTimeAddress = layoutTimeAddress;
    this.textCurrentDevice = textCurrentDevice;
    this.textDialogName = textDialogName;
    this.textDialogQuestion = textDialogQuestion;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached, so the returned view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_new_registration, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewRegistrationBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the ID that failed. For
    // example, if button_cancel is found but button_confirm is not, the error names button_confirm
    // and the later lookups are skipped.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.layout_employee_name;
      LinearLayout layoutEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeName == null) {
        break missingId;
      }

      id = R.id.layout_time_address;
      LinearLayout layoutTimeAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeAddress == null) {
        break missingId;
      }

      id = R.id.text_current_device;
      TextView textCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentDevice == null) {
        break missingId;
      }

      id = R.id.text_dialog_name;
      TextView textDialogName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogName == null) {
        break missingId;
      }

      id = R.id.text_dialog_question;
      TextView textDialogQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textDialogQuestion == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new DialogNewRegistrationBinding((RelativeLayout) rootView, buttonCancel,
          buttonConfirm, layoutEmployeeName, layoutTimeAddress, textCurrentDevice, textDialogName,
          textDialogQuestion, viewHorizontalLine);
    }
    // Reached only through a break. It turns the numeric ID into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

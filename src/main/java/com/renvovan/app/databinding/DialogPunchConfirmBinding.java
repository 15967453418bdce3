/*
 * Binds the views of the punch-confirmation dialog layout to typed fields. These are a comment
 * EditText, an image view, cancel and confirm buttons, two LinearLayout containers, five TextViews
 * and a divider view, all under a ScrollView root. Both inflate overloads build the tree from
 * R.layout.dialog_punch_confirm and hand its root to bind. bind checks the twelve child IDs in a
 * fixed order and constructs the binding only when all are present, so callers can use every field
 * without null checks.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

public final class DialogPunchConfirmBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view is assigned exactly once, in the constructor, from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final EditText attendanceComment;

  @NonNull
  public final ImageView attendanceImage;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final LinearLayout layoutEmployeeName;

  @NonNull
  public final LinearLayout layoutTimeAddress;

  @NonNull
  public final TextView textCurrentDate;

  @NonNull
  public final TextView textCurrentLocation;

  @NonNull
  public final TextView textCurrentTime;

  @NonNull
  public final TextView textDialogName;

  @NonNull
  public final TextView textDialogQuestion;

  @NonNull
  public final View viewHorizontalLine;

  /**
   * Private, so bind is the only place instances are created. It stores references and performs no
   * validation itself.
   */
  private DialogPunchConfirmBinding(@NonNull ScrollView rootView,
      @NonNull EditText attendanceComment, @NonNull ImageView attendanceImage,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm,
      @NonNull LinearLayout layoutEmployeeName, @NonNull LinearLayout layoutTimeAddress,
      @NonNull TextView textCurrentDate, @NonNull TextView textCurrentLocation,
      @NonNull TextView textCurrentTime, @NonNull TextView textDialogName,
      @NonNull TextView textDialogQuestion, @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.attendanceComment = attendanceComment;
    this.attendanceImage = attendanceImage;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.layoutEmployeeName = layoutEmployeeName;
    this.layoutTimeAddress = layoutTimeAddress;
    this.textCurrentDate = textCurrentDate;
    this.textCurrentLocation = textCurrentLocation;
    this.textCurrentTime = textCurrentTime;
    this.textDialogName = textDialogName;
    this.textDialogQuestion = textDialogQuestion;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPunchConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPunchConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. Attaching is then done
    // by hand, which keeps bind working on that root rather than on parent.
    View root = inflater.inflate(R.layout.dialog_punch_confirm, parent, false);
    // If attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPunchConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // The assignment to id comes before each search, so a break leaves id naming the view that was
    // not found. If attendance_comment and attendance_image exist but button_cancel does not, the
    // error names button_cancel and the nine remaining lookups never run.
    missingId: {
      id = R.id.attendance_comment;
      EditText attendanceComment = ViewBindings.findChildViewById(rootView, id);
      if (attendanceComment == null) {
        break missingId;
      }

      id = R.id.attendance_image;
      ImageView attendanceImage = ViewBindings.findChildViewById(rootView, id);
      if (attendanceImage == null) {
        break missingId;
      }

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

      id = R.id.text_current_date;
      TextView textCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentDate == null) {
        break missingId;
      }

      id = R.id.text_current_location;
      TextView textCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentLocation == null) {
        break missingId;
      }

      id = R.id.text_current_time;
      TextView textCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentTime == null) {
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

      // The cast assumes the layout's outermost element is a ScrollView. Any other type throws
      // ClassCastException here rather than the missing-view exception.
      return new DialogPunchConfirmBinding((ScrollView) rootView, attendanceComment,
          attendanceImage, buttonCancel, buttonConfirm, layoutEmployeeName, layoutTimeAddress,
          textCurrentDate, textCurrentLocation, textCurrentTime, textDialogName, textDialogQuestion,
          viewHorizontalLine);
    }
    // Only reached by a break. The resource name replaces the bare integer ID so the failing view
    // can be identified from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

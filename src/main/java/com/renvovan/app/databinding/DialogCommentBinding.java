/*
 * Binds the views of the dialog_comment layout to typed fields; the root is a RelativeLayout with
 * two buttons, an EditText, a plain View and three text views. inflate creates the layout and
 * passes its root to bind. bind resolves seven child ids in a fixed order and constructs the
 * binding only when each one is found. The root is cast to RelativeLayout only at construction,
 * after every lookup has succeeded.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

public final class DialogCommentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no field in this binding aliases the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final EditText editTextLeaveComment;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final TextView textDialogName;

  @NonNull
  public final TextView textDialogQuestion;

  @NonNull
  public final TextView textLeaveReason;

  private DialogCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm,
      @NonNull EditText editTextLeaveComment, @NonNull View lineHorizontal,
      @NonNull TextView textDialogName, @NonNull TextView textDialogQuestion,
      @NonNull TextView textLeaveReason) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.editTextLeaveComment = editTextLeaveComment;
    this.lineHorizontal = lineHorizontal;
    this.textDialogName = textDialogName;
    this.textDialogQuestion = textDialogQuestion;
    this.textLeaveReason = textLeaveReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller must attach getRoot() wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout params. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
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

      id = R.id.edit_text_leave_comment;
      // The assignment fixes the lookup's type, so a view with this id that is not an EditText
      // throws ClassCastException here.
      EditText editTextLeaveComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeaveComment == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      // Unlike the typed lookups, this one cannot fail by type; only an absent id reaches the
      // break.
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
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

      id = R.id.text_leave_reason;
      TextView textLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveReason == null) {
        break missingId;
      }

      return new DialogCommentBinding((RelativeLayout) rootView, buttonCancel, buttonConfirm,
          editTextLeaveComment, lineHorizontal, textDialogName, textDialogQuestion, textLeaveReason);
    }
    // For example, a layout without text_leave_reason passes the six earlier lookups and arrives
    // here with id equal to R.id.text_leave_reason.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds the dialog_leave_cancel layout to typed fields: a LinearLayout root, cancel and confirm
 * MaterialButtons, an EditText for the leave reason and three TextViews. inflate creates the tree,
 * optionally attaches it to a parent, and then runs bind. bind can also be called on a view
 * already inflated elsewhere. It checks the six ids in a fixed order and returns an instance only
 * when every view is present, so no field on an instance is ever null.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

public final class DialogLeaveCancelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton buttonCancel;

    @NonNull
    public final MaterialButton buttonConfirm;

    /**
     * The one input view in this layout; callers read its text directly, as the binding holds no
     * copy of the entered reason.
     */
    @NonNull
    public final EditText editTextLeaveReason;

    @NonNull
    public final TextView textDialogName;

    @NonNull
    public final TextView textDialogQuestion;

    @NonNull
    public final TextView textLeaveReason;

    /**
     * Reachable only from bind, after each view argument has been found.
     */
    private DialogLeaveCancelBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton buttonCancel,
            @NonNull MaterialButton buttonConfirm,
            @NonNull EditText editTextLeaveReason,
            @NonNull TextView textDialogName,
            @NonNull TextView textDialogQuestion,
            @NonNull TextView textLeaveReason
    ) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.editTextLeaveReason = editTextLeaveReason;
        this.textDialogName = textDialogName;
        this.textDialogQuestion = textDialogQuestion;
        this.textLeaveReason = textLeaveReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLeaveCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and false, so the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLeaveCancelBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attach false and adds the root afterwards. Passing parent still
        // gives the root layout params for that parent. When attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.dialog_leave_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLeaveCancelBinding bind(@NonNull View rootView) {
        // Throws NullPointerException if a required view is missing from the layout.
        int id;
        // Lookups run in the order button_cancel, button_confirm, edit_text_leave_reason,
        // text_dialog_name, text_dialog_question, text_leave_reason. The first null breaks out
        // with id still set to that view's id.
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

            id = R.id.edit_text_leave_reason;
            EditText editTextLeaveReason = ViewBindings.findChildViewById(rootView, id);
            if (editTextLeaveReason == null) {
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

            // Reached after all six views are found; the root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new DialogLeaveCancelBinding((LinearLayout) rootView, buttonCancel,
                    buttonConfirm, editTextLeaveReason, textDialogName, textDialogQuestion,
                    textLeaveReason);
        }
        // If only text_leave_reason is absent, all earlier checks pass and the message names
        // text_leave_reason.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

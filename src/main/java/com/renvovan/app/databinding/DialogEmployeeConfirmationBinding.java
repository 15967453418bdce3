/*
 * Holds typed references to the views of the dialog_employee_confirmation layout: a FrameLayout
 * root, one ListView and five TextViews. Callers can get an instance in two ways. The first is
 * inflate, which builds the view tree, optionally adds it to a parent and hands the root to bind.
 * The second is calling bind directly on a tree that is already inflated. bind looks up each child
 * by id in a fixed order and constructs the object only when all six are found, so every public
 * field is non-null once an instance exists.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class DialogEmployeeConfirmationBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * FrameLayout so callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView listViewEmployee;

    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textDialogTitle;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textSubmit;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private DialogEmployeeConfirmationBinding(
            @NonNull FrameLayout rootView,
            @NonNull ListView listViewEmployee,
            @NonNull TextView textCancel,
            @NonNull TextView textDialogTitle,
            @NonNull TextView textMessage,
            @NonNull TextView textName,
            @NonNull TextView textSubmit
    ) {
        this.rootView = rootView;
        this.listViewEmployee = listViewEmployee;
        this.textCancel = textCancel;
        this.textDialogTitle = textDialogTitle;
        this.textMessage = textMessage;
        this.textName = textName;
        this.textSubmit = textSubmit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEmployeeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEmployeeConfirmationBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach; passing parent still lets it build layout
        // params for the root that suit that parent. When attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.dialog_employee_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogEmployeeConfirmationBinding bind(@NonNull View rootView) {
        // Throws NullPointerException if a required view is missing from the layout.
        int id;
        // Each step stores its id before searching, so a null result breaks out with id naming the
        // first missing view. For example, if list_view_employee is found but text_cancel is not,
        // id stays R.id.text_cancel and the later lookups never run.
        missingId: {
            id = R.id.list_view_employee;
            ListView listViewEmployee = ViewBindings.findChildViewById(rootView, id);
            if (listViewEmployee == null) {
                break missingId;
            }

            id = R.id.text_cancel;
            TextView textCancel = ViewBindings.findChildViewById(rootView, id);
            if (textCancel == null) {
                break missingId;
            }

            id = R.id.text_dialog_title;
            TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (textDialogTitle == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_submit;
            TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
            if (textSubmit == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast requires the layout's root to
            // be a FrameLayout and throws ClassCastException otherwise.
            return new DialogEmployeeConfirmationBinding((FrameLayout) rootView, listViewEmployee,
                    textCancel, textDialogTitle, textMessage, textName, textSubmit);
        }
        // Turns the numeric id into its resource name, for example
        // com.renvovan.app:id/text_cancel, so the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

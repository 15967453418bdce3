/*
 * Binds the dialog_multiselect_spinner layout to typed fields: a RelativeLayout root, a search
 * EditText, a LinearLayout holding the cancel and OK row, a ListView and three TextViews. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind. bind can also be called
 * on an existing root. bind verifies the six ids in a fixed order and throws with the resource
 * name of the first absent one. A returned instance therefore has every field set.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class DialogMultiselectSpinnerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editTextSearch;

    /**
     * The row container is bound alongside its cancel and submit texts, letting callers show or
     * hide the whole row at once.
     */
    @NonNull
    public final LinearLayout layoutCancelOk;

    @NonNull
    public final ListView listviewDates;

    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textDialogTitle;

    @NonNull
    public final TextView textSubmit;

    private DialogMultiselectSpinnerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EditText editTextSearch,
            @NonNull LinearLayout layoutCancelOk,
            @NonNull ListView listviewDates,
            @NonNull TextView textCancel,
            @NonNull TextView textDialogTitle,
            @NonNull TextView textSubmit
    ) {
        this.rootView = rootView;
        this.editTextSearch = editTextSearch;
        this.layoutCancelOk = layoutCancelOk;
        this.listviewDates = listviewDates;
        this.textCancel = textCancel;
        this.textDialogTitle = textDialogTitle;
        this.textSubmit = textSubmit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMultiselectSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is attached nowhere until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMultiselectSpinnerBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so that the returned root is this layout's own root. parent
        // is used for layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_multiselect_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMultiselectSpinnerBinding bind(@NonNull View rootView) {
        // Throws NullPointerException if a required view is missing from the layout.
        int id;
        // Checks run edit_text_search, layout_cancel_ok, listview_dates, text_cancel,
        // text_dialog_title, text_submit. A missing listview_dates is therefore reported even when
        // text_submit is missing too.
        missingId: {
            id = R.id.edit_text_search;
            EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearch == null) {
                break missingId;
            }

            id = R.id.layout_cancel_ok;
            LinearLayout layoutCancelOk = ViewBindings.findChildViewById(rootView, id);
            if (layoutCancelOk == null) {
                break missingId;
            }

            id = R.id.listview_dates;
            ListView listviewDates = ViewBindings.findChildViewById(rootView, id);
            if (listviewDates == null) {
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

            id = R.id.text_submit;
            TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
            if (textSubmit == null) {
                break missingId;
            }

            // All six views exist at this point; the cast throws ClassCastException if the root is
            // not a RelativeLayout.
            return new DialogMultiselectSpinnerBinding((RelativeLayout) rootView, editTextSearch,
                    layoutCancelOk, listviewDates, textCancel, textDialogTitle, textSubmit);
        }
        // id still holds the id whose lookup returned null, and its resource name is appended to
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_error layout to typed fields: a RelativeLayout root, two LinearLayout
 * containers, a ListView and five TextViews. An instance comes either from inflate or from calling
 * bind on an existing root. inflate always inflates without attaching, adds the root to the parent
 * only when asked, and then calls bind. bind checks eight ids one after another, stops at the
 * first that is absent and throws with its resource name. So a returned instance has all eight
 * fields set.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class DialogErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The two container layouts are bound as well as the views inside them, so callers can show or
     * hide a whole title or subtitle row. bind fails if either container is missing.
     */
    @NonNull
    public final LinearLayout layoutSubtitle;

    @NonNull
    public final LinearLayout layoutTitle;

    /**
     * Several ids here, such as list_view_employee and text_cancel, also appear in
     * DialogEmployeeConfirmationBinding. Each binding searches only inside its own root, so the
     * two never pick up each other's views.
     */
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
     * Private constructor; every argument has passed bind's null checks before it gets here.
     */
    private DialogErrorBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout layoutSubtitle,
            @NonNull LinearLayout layoutTitle,
            @NonNull ListView listViewEmployee,
            @NonNull TextView textCancel,
            @NonNull TextView textDialogTitle,
            @NonNull TextView textMessage,
            @NonNull TextView textName,
            @NonNull TextView textSubmit
    ) {
        this.rootView = rootView;
        this.layoutSubtitle = layoutSubtitle;
        this.layoutTitle = layoutTitle;
        this.listViewEmployee = listViewEmployee;
        this.textCancel = textCancel;
        this.textDialogTitle = textDialogTitle;
        this.textMessage = textMessage;
        this.textName = textName;
        this.textSubmit = textSubmit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, giving a root with no parent layout params that
        // is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogErrorBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater gets parent only for layout params; attaching is done by hand so bind
        // always receives this layout's own root. A true attachToParent with a null parent throws
        // in addView.
        View root = inflater.inflate(R.layout.dialog_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogErrorBinding bind(@NonNull View rootView) {
        // Throws NullPointerException if a required view is missing from the layout.
        int id;
        // Order of checks: layout_subtitle, layout_title, list_view_employee, then the five
        // TextViews. If both layout_title and text_name are missing, the error names layout_title
        // because it is checked first.
        missingId: {
            id = R.id.layout_subtitle;
            LinearLayout layoutSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubtitle == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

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

            // All eight views were found; the root must be a RelativeLayout or the cast throws
            // ClassCastException.
            return new DialogErrorBinding((RelativeLayout) rootView, layoutSubtitle, layoutTitle,
                    listViewEmployee, textCancel, textDialogTitle, textMessage, textName,
                    textSubmit);
        }
        // id holds the last id tried, which is the one whose lookup returned null, and
        // getResourceName turns it into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a list row whose root is a FrameLayout and exposes nine views found under it, including a
 * LinearLayout that carries the id rootView. inflate always ends in bind, which checks each id in
 * order. bind throws naming the first missing one, and otherwise builds the binding through the
 * private constructor.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListviewLeaveBinding implements ViewBinding {

    /**
     * This is the real root, returned by getRoot; it has a trailing underscore because rootView is
     * already the name of the public child field below.
     */
    private final FrameLayout rootView_;

    public final TextView hiddenLeaveId;

    public final ImageView imgCircle;

    /**
     * Not the root: this is a LinearLayout found by id R.id.rootView somewhere below the
     * FrameLayout, so code that needs the row's outer view must call getRoot.
     */
    public final LinearLayout rootView;

    public final TextView textDaysNumber;

    public final TextView textLeaveEndDate;

    public final TextView textLeaveStartDate;

    public final TextView textLeaveStatus;

    public final TextView textLeaveType;

    public final View viewVerticalLine;

    /**
     * The parameter names are crossed relative to the fields: parameter rootView is the
     * FrameLayout stored in rootView_, and parameter rootView_ is the LinearLayout stored in
     * rootView.
     */
    private ListviewLeaveBinding(FrameLayout rootView, TextView hiddenLeaveId, ImageView imgCircle, LinearLayout rootView_, TextView textDaysNumber, TextView textLeaveEndDate, TextView textLeaveStartDate, TextView textLeaveStatus, TextView textLeaveType, View viewVerticalLine) {
        this.rootView_ = rootView;
        this.hiddenLeaveId = hiddenLeaveId;
        this.imgCircle = imgCircle;
        this.rootView = rootView_;
        this.textDaysNumber = textDaysNumber;
        this.textLeaveEndDate = textLeaveEndDate;
        this.textLeaveStartDate = textLeaveStartDate;
        this.textLeaveStatus = textLeaveStatus;
        this.textLeaveType = textLeaveType;
        this.viewVerticalLine = viewVerticalLine;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView_;
    }

    public static ListviewLeaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListviewLeaveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root is returned, then adds it to parent
        // manually; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.listview_leave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListviewLeaveBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.hidden_leave_id;
            TextView hiddenLeaveId = ViewBindings.findChildViewById(rootView, id);
            if (hiddenLeaveId == null) {
                break missingId;
            }

            id = R.id.img_circle;
            ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
            if (imgCircle == null) {
                break missingId;
            }

            id = R.id.rootView;
            // Inside bind, rootView is the FrameLayout parameter and this local rootView_ is the
            // child LinearLayout, the reverse of the field names.
            LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.text_days_number;
            TextView textDaysNumber = ViewBindings.findChildViewById(rootView, id);
            if (textDaysNumber == null) {
                break missingId;
            }

            id = R.id.text_leave_end_date;
            TextView textLeaveEndDate = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveEndDate == null) {
                break missingId;
            }

            id = R.id.text_leave_start_date;
            TextView textLeaveStartDate = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveStartDate == null) {
                break missingId;
            }

            id = R.id.text_leave_status;
            TextView textLeaveStatus = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveStatus == null) {
                break missingId;
            }

            id = R.id.text_leave_type;
            TextView textLeaveType = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveType == null) {
                break missingId;
            }

            id = R.id.view_vertical_line;
            // Typed as plain View, so a view of any class under this id satisfies the lookup.
            View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (viewVerticalLine == null) {
                break missingId;
            }

            // All nine lookups succeeded at this point; the cast to FrameLayout fails with
            // ClassCastException if the layout root has a different class.
            return new ListviewLeaveBinding((FrameLayout) rootView, hiddenLeaveId, imgCircle,
                    rootView_, textDaysNumber, textLeaveEndDate, textLeaveStartDate,
                    textLeaveStatus, textLeaveType, viewVerticalLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

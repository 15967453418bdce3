/*
 * Holds typed references to the views of the fragment_team_regularization_add layout, whose root
 * is a ScrollView. Callers can inflate the layout through either inflate overload, or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each required child by ID
 * in a fixed order and, only if every one is present, hands them to the private constructor. The
 * resulting object never changes after construction, so callers read widgets such as the three
 * spinners, the comment field and the add button straight from its fields instead of calling
 * findViewById. A missing child surfaces as a NullPointerException naming the first absent ID.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FragmentTeamRegularizationAddBinding implements ViewBinding {
    /**
     * The inflated layout root, exposed only through getRoot. bind fills it by casting the very
     * View it was given, so it is the object the caller passed in or the one inflate created.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field below is final and holds a descendant of the root, found in bind by its
     * layout ID. None can be null, because bind throws instead of constructing when a lookup
     * fails.
     */
    @NonNull
    public final Button btnAddRegularization;

    @NonNull
    public final EditText editTextComment;

    @NonNull
    public final Spinner empSpinner;

    @NonNull
    public final ImageView imgCheckOutPicker;

    @NonNull
    public final ImageView imgCheckinPicker;

    @NonNull
    public final ImageView imgDatePicker;

    @NonNull
    public final LinearLayout layoutAddRegularizationComment;

    @NonNull
    public final LinearLayout layoutAddRegularizationReason;

    @NonNull
    public final LinearLayout layoutAddRegularizationRequestType;

    @NonNull
    public final LinearLayout layoutBody;

    @NonNull
    public final LinearLayout layoutCheckIn;

    @NonNull
    public final LinearLayout layoutCheckout;

    @NonNull
    public final LinearLayout layoutDate;

    @NonNull
    public final LinearLayout layoutDatePicker;

    @NonNull
    public final LinearLayout layoutEmployeeName;

    @NonNull
    public final RelativeLayout layoutRegularizationHeading;

    /**
     * Not the same as the private rootView field. This is a RelativeLayout found under the ID
     * rootview somewhere inside the ScrollView, while rootView is the ScrollView itself. The two
     * names differ only by letter case, so take care when renaming either one.
     */
    @NonNull
    public final RelativeLayout rootview;

    @NonNull
    public final Spinner spinnerAddReason;

    @NonNull
    public final Spinner spinnerRequestType;

    @NonNull
    public final TextView textAddRegularizationCheckinTime;

    @NonNull
    public final TextView textAddRegularizationCheckinTimeAns;

    @NonNull
    public final TextView textAddRegularizationCheckoutTime;

    @NonNull
    public final TextView textAddRegularizationCheckoutTimeAns;

    @NonNull
    public final TextView textAddRegularizationComment;

    @NonNull
    public final TextView textAddRegularizationDate;

    @NonNull
    public final TextView textAddRegularizationDateAns;

    @NonNull
    public final TextView textAddRegularizationEmployeeName;

    @NonNull
    public final TextView textAddRegularizationHeading;

    @NonNull
    public final TextView textAddRegularizationReason;

    @NonNull
    public final TextView textAddRegularizationRequestType;

    /**
     * Private, so instances come only from bind, which calls it after all lookups succeeded. It
     * stores the references and checks nothing itself. Argument positions must match bind's call
     * exactly: many parameters share a type, such as the eleven TextViews, so swapping two would
     * still compile but bind the wrong widgets.
     */
    private FragmentTeamRegularizationAddBinding(@NonNull ScrollView rootView, @NonNull Button btnAddRegularization,
            @NonNull EditText editTextComment, @NonNull Spinner empSpinner, @NonNull ImageView imgCheckOutPicker,
            @NonNull ImageView imgCheckinPicker, @NonNull ImageView imgDatePicker,
            @NonNull LinearLayout layoutAddRegularizationComment,
            @NonNull LinearLayout layoutAddRegularizationReason,
            @NonNull LinearLayout layoutAddRegularizationRequestType, @NonNull LinearLayout layoutBody,
            @NonNull LinearLayout layoutCheckIn, @NonNull LinearLayout layoutCheckout,
            @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutDatePicker,
            @NonNull LinearLayout layoutEmployeeName, @NonNull RelativeLayout layoutRegularizationHeading,
            @NonNull RelativeLayout rootview, @NonNull Spinner spinnerAddReason,
            @NonNull Spinner spinnerRequestType, @NonNull TextView textAddRegularizationCheckinTime,
            @NonNull TextView textAddRegularizationCheckinTimeAns,
            @NonNull TextView textAddRegularizationCheckoutTime,
            @NonNull TextView textAddRegularizationCheckoutTimeAns,
            @NonNull TextView textAddRegularizationComment, @NonNull TextView textAddRegularizationDate,
            @NonNull TextView textAddRegularizationDateAns,
            @NonNull TextView textAddRegularizationEmployeeName,
            @NonNull TextView textAddRegularizationHeading, @NonNull TextView textAddRegularizationReason,
            @NonNull TextView textAddRegularizationRequestType) {
        this.rootView = rootView;
        this.btnAddRegularization = btnAddRegularization;
        this.editTextComment = editTextComment;
        this.empSpinner = empSpinner;
        this.imgCheckOutPicker = imgCheckOutPicker;
        this.imgCheckinPicker = imgCheckinPicker;
        this.imgDatePicker = imgDatePicker;
        this.layoutAddRegularizationComment = layoutAddRegularizationComment;
        this.layoutAddRegularizationReason = layoutAddRegularizationReason;
        this.layoutAddRegularizationRequestType = layoutAddRegularizationRequestType;
        this.layoutBody = layoutBody;
        this.layoutCheckIn = layoutCheckIn;
        this.layoutCheckout = layoutCheckout;
        this.layoutDate = layoutDate;
        this.layoutDatePicker = layoutDatePicker;
        this.layoutEmployeeName = layoutEmployeeName;
        this.layoutRegularizationHeading = layoutRegularizationHeading;
        this.rootview = rootview;
        this.spinnerAddReason = spinnerAddReason;
        this.spinnerRequestType = spinnerRequestType;
        this.textAddRegularizationCheckinTime = textAddRegularizationCheckinTime;
        this.textAddRegularizationCheckinTimeAns = textAddRegularizationCheckinTimeAns;
        this.textAddRegularizationCheckoutTime = textAddRegularizationCheckoutTime;
        this.textAddRegularizationCheckoutTimeAns = textAddRegularizationCheckoutTimeAns;
        this.textAddRegularizationComment = textAddRegularizationComment;
        this.textAddRegularizationDate = textAddRegularizationDate;
        this.textAddRegularizationDateAns = textAddRegularizationDateAns;
        this.textAddRegularizationEmployeeName = textAddRegularizationEmployeeName;
        this.textAddRegularizationHeading = textAddRegularizationHeading;
        this.textAddRegularizationReason = textAddRegularizationReason;
        this.textAddRegularizationRequestType = textAddRegularizationRequestType;
    }

    /**
     * Satisfies ViewBinding with a narrower ScrollView return type, so callers of this class need
     * no cast, while generic ViewBinding code still sees a View.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
     * turn the root element's layout_ attributes into layout params, so the container that later
     * receives the root decides its params.
     */
    @NonNull
    public static FragmentTeamRegularizationAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always asks LayoutInflater for an unattached view, using parent only to build the root's
     * layout params, and then attaches by hand. Inflating with attach set to true would make
     * LayoutInflater return parent rather than the layout root, and bind needs the layout root.
     */
    @NonNull
    public static FragmentTeamRegularizationAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_team_regularization_add, parent, false);
        // Precondition: attachToParent set to true needs a non-null parent, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the addView, so if bind throws, root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Uses ViewBindings.findChildViewById, which searches the descendants of rootView but not
     * rootView itself, so an ID on the root element never matches. Accepts a root from inflate or
     * one inflated elsewhere, as long as it contains every ID below and is a ScrollView.
     */
    @NonNull
    public static FragmentTeamRegularizationAddBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed, which the error message below reports.
        int id;
        // Labeled block used as a single failure exit: every null check breaks to the code after
        // the block. The only way to leave from inside it is by returning a fully built binding.
        missingId: {
            // Each step sets id before its lookup, so the order of the steps decides which ID is
            // reported when several are absent. For example, if both emp_spinner and rootview are
            // missing, the break at the emp_spinner step leaves id equal to R.id.emp_spinner, and
            // rootview is never searched.
            id = R.id.btn_add_regularization;
            // findChildViewById is generic, so its result is cast to Button on this assignment. A
            // view with this ID but of an unrelated class fails here with ClassCastException
            // instead of yielding null.
            Button btnAddRegularization = ViewBindings.findChildViewById(rootView, id);
            if (btnAddRegularization == null) break missingId;

            id = R.id.edit_text_comment;
            EditText editTextComment = ViewBindings.findChildViewById(rootView, id);
            if (editTextComment == null) break missingId;

            id = R.id.emp_spinner;
            Spinner empSpinner = ViewBindings.findChildViewById(rootView, id);
            if (empSpinner == null) break missingId;

            id = R.id.img_check_out_picker;
            ImageView imgCheckOutPicker = ViewBindings.findChildViewById(rootView, id);
            if (imgCheckOutPicker == null) break missingId;

            id = R.id.img_checkin_picker;
            ImageView imgCheckinPicker = ViewBindings.findChildViewById(rootView, id);
            if (imgCheckinPicker == null) break missingId;

            id = R.id.img_date_picker;
            ImageView imgDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (imgDatePicker == null) break missingId;

            id = R.id.layout_add_regularization_comment;
            LinearLayout layoutAddRegularizationComment = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddRegularizationComment == null) break missingId;

            id = R.id.layout_add_regularization_reason;
            LinearLayout layoutAddRegularizationReason = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddRegularizationReason == null) break missingId;

            id = R.id.layout_add_regularization_request_type;
            LinearLayout layoutAddRegularizationRequestType = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddRegularizationRequestType == null) break missingId;

            id = R.id.layout_body;
            LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
            if (layoutBody == null) break missingId;

            id = R.id.layout_check_in;
            LinearLayout layoutCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckIn == null) break missingId;

            id = R.id.layout_checkout;
            LinearLayout layoutCheckout = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckout == null) break missingId;

            id = R.id.layout_date;
            LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutDate == null) break missingId;

            id = R.id.layout_date_picker;
            LinearLayout layoutDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (layoutDatePicker == null) break missingId;

            id = R.id.layout_employee_name;
            LinearLayout layoutEmployeeName = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmployeeName == null) break missingId;

            id = R.id.layout_regularization_heading;
            RelativeLayout layoutRegularizationHeading = ViewBindings.findChildViewById(rootView, id);
            if (layoutRegularizationHeading == null) break missingId;

            id = R.id.rootview;
            RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
            if (rootview == null) break missingId;

            id = R.id.spinner_add_reason;
            Spinner spinnerAddReason = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAddReason == null) break missingId;

            id = R.id.spinner_request_type;
            Spinner spinnerRequestType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerRequestType == null) break missingId;

            id = R.id.text_add_regularization_checkin_time;
            TextView textAddRegularizationCheckinTime = ViewBindings.findChildViewById(rootView, id);
            if (textAddRegularizationCheckinTime == null) break missingId;

            id = R.id.text_add_regularization_checkin_time_ans;
            TextView textAddRegularizationCheckinTimeAns = ViewBindings.findChildViewById(rootView, id);
            if (textAddRegularizationCheckinTimeAns == null) break missingId;

            id = R.id.text_add_regularization_checkout_time;
            TextView textAddRegularizationCheckoutTime = ViewBindings.findChildViewById(rootView, id);
            if (textAddRegularizationCheckoutTime == null) break missingId;

            id = R.id.text_add_regularization_checkout_time_ans;
            TextView textAddRegularizationCheckoutTimeAns = ViewBindings.findChildViewById(rootView, id);
            if (textAddRegularizationCheckoutTimeAns == null) break missingId;

            id = R.id.text_add_regularization_comment;
            TextView textAddRegularizationComment = ViewBindings.findChildViewById(rootView, id);
            if (textAddRegularizationComment == null) break missingId;

            id = R.id.text_add_regularization_date;
            TextView textAddRegularizationDate = ViewBindings.findChildViewById(rootView, id);
            if (textAddRegularizationDate == null) break missingId;

            id = R.id.text_add_regularization_date_ans;
            TextView textAddRegularizationDateAns = ViewBindings.findChildViewById(rootView, id);
            if (textAddRegularizationDateAns == null) break missingId;

            id = R.id.text_add_regularization_employee_name;
            TextView textAddRegularizationEmployeeName = ViewBindings.findChildViewById(rootView, id);
            if (textAddRegularizationEmployeeName == null) break missingId;

            id = R.id.text_add_regularization_heading;
            TextView textAddRegularizationHeading = ViewBindings.findChildViewById(rootView, id);
            if (textAddRegularizationHeading == null) break missingId;

            id = R.id.text_add_regularization_reason;
            TextView textAddRegularizationReason = ViewBindings.findChildViewById(rootView, id);
            if (textAddRegularizationReason == null) break missingId;

            id = R.id.text_add_regularization_request_type;
            TextView textAddRegularizationRequestType = ViewBindings.findChildViewById(rootView, id);
            if (textAddRegularizationRequestType == null) break missingId;

            // Reached only when all 30 lookups returned a view. The root is cast to ScrollView
            // only at this point, so a root of another type passes every lookup and then throws
            // ClassCastException here.
            return new FragmentTeamRegularizationAddBinding((ScrollView) rootView, btnAddRegularization,
                    editTextComment, empSpinner, imgCheckOutPicker, imgCheckinPicker, imgDatePicker,
                    layoutAddRegularizationComment, layoutAddRegularizationReason, layoutAddRegularizationRequestType,
                    layoutBody, layoutCheckIn, layoutCheckout, layoutDate, layoutDatePicker, layoutEmployeeName,
                    layoutRegularizationHeading, rootview, spinnerAddReason, spinnerRequestType,
                    textAddRegularizationCheckinTime, textAddRegularizationCheckinTimeAns,
                    textAddRegularizationCheckoutTime, textAddRegularizationCheckoutTimeAns,
                    textAddRegularizationComment, textAddRegularizationDate, textAddRegularizationDateAns,
                    textAddRegularizationEmployeeName, textAddRegularizationHeading, textAddRegularizationReason,
                    textAddRegularizationRequestType);
        }
        // getResourceName gives the full "package:type/entry" form, for example
        // "com.renvovan.app:id/emp_spinner" if the spinner were absent.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id is always one of the R.id values assigned above.
        // With emp_spinner absent, the message reads "Missing required view with ID: " followed by
        // the name shown above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

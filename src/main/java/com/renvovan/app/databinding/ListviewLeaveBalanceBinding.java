/*
 * Wraps one inflated row layout and exposes twenty-five of its views as typed, final fields, so
 * callers do not have to repeat findViewById calls. Both inflate overloads end in bind, which is
 * the only path to the private constructor. bind looks up every required id under the root and
 * throws at the first one that is absent. Otherwise it casts the root to LinearLayout and hands
 * all the views to the constructor. A successful binding therefore never holds a null field, and
 * getRoot returns the same view that bind received.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

/**
 * Each instance is tied to one root view; calling bind twice on the same root yields two objects
 * that reference the same views.
 */
public final class ListviewLeaveBalanceBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot. bind casts the incoming view to LinearLayout,
     * so a root of any other class fails with ClassCastException, but only after all lookups
     * succeed.
     */
    private final LinearLayout rootView;

    /**
     * This is the first id checked in bind, so if this view is missing the error names it, even
     * when later views are missing too.
     */
    public final ImageView imgLeaveBalanceDropDown;
    /**
     * The lookups for this field and every later one run in the same order as the field list,
     * which is alphabetical by id name; the reported id is the earliest missing one in that order.
     */
    public final LinearLayout layoutLeaveBalanceBodyContainer;

    /**
     * Found independently of layoutLeaveBalanceBodyContainer; the binding does not check that one
     * is nested in the other.
     */
    public final LinearLayout layoutLeaveBalanceBodyDetails;

    /**
     * ViewBindings.findChildViewById searches the root's children and everything below them, so
     * these views may sit at any depth under the root, but never on the root itself.
     */
    public final RelativeLayout layoutLeaveBalanceCategory;

    /**
     * Like every field here, it is assigned once in the constructor and cannot be replaced;
     * changing what it shows means changing the view itself.
     */
    public final RelativeLayout layoutLeaveBalanceHeader;

    /**
     * All TextView fields from here on share one type, so the compiler cannot catch two of them
     * being passed to the constructor in swapped positions.
     */
    public final TextView textLeaveBalanceAccruedBalance;

    public final TextView textLeaveBalanceBalanceHeader;

    public final TextView textLeaveBalanceEndingBalance;

    public final TextView textLeaveBalanceEndingBalanceValue;

    public final TextView textLeaveBalanceFutureLeaves;

    public final TextView textLeaveBalanceFutureLeavesValue;

    public final TextView textLeaveBalanceLeavesAdjusted;

    public final TextView textLeaveBalanceLeavesAdjustedValue;

    public final TextView textLeaveBalanceLeavesLapsed;

    public final TextView textLeaveBalanceLeavesLapsedValue;

    public final TextView textLeaveBalanceLeavesTaken;

    public final TextView textLeaveBalanceLeavesTakenValue;

    public final TextView textLeaveBalanceMonthly;

    /**
     * Unlike the ending, future, adjusted, lapsed, taken, opening and usable pairs, this field has
     * no companion field without the Value suffix.
     */
    public final TextView textLeaveBalanceOpeningAccruedValue;

    public final TextView textLeaveBalanceOpeningBalance;

    public final TextView textLeaveBalanceOpeningBalanceValue;

    public final TextView textLeaveBalanceTitle;

    public final TextView textLeaveBalanceTransactions;

    public final TextView textLeaveBalanceUsableBalance;

    public final TextView textLeaveBalanceUsableBalanceValue;

    /**
     * Private and reached only from bind, which passes the root followed by twenty-five views in
     * field order. Because most parameters are TextView, a reorder here or in bind must be
     * mirrored in the other, or views end up silently wired to the wrong fields.
     */
    private ListviewLeaveBalanceBinding(LinearLayout rootView, ImageView imgLeaveBalanceDropDown, LinearLayout layoutLeaveBalanceBodyContainer, LinearLayout layoutLeaveBalanceBodyDetails, RelativeLayout layoutLeaveBalanceCategory, RelativeLayout layoutLeaveBalanceHeader, TextView textLeaveBalanceAccruedBalance, TextView textLeaveBalanceBalanceHeader, TextView textLeaveBalanceEndingBalance, TextView textLeaveBalanceEndingBalanceValue, TextView textLeaveBalanceFutureLeaves, TextView textLeaveBalanceFutureLeavesValue, TextView textLeaveBalanceLeavesAdjusted, TextView textLeaveBalanceLeavesAdjustedValue, TextView textLeaveBalanceLeavesLapsed, TextView textLeaveBalanceLeavesLapsedValue, TextView textLeaveBalanceLeavesTaken, TextView textLeaveBalanceLeavesTakenValue, TextView textLeaveBalanceMonthly, TextView textLeaveBalanceOpeningAccruedValue, TextView textLeaveBalanceOpeningBalance, TextView textLeaveBalanceOpeningBalanceValue, TextView textLeaveBalanceTitle, TextView textLeaveBalanceTransactions, TextView textLeaveBalanceUsableBalance, TextView textLeaveBalanceUsableBalanceValue) {
        this.rootView = rootView;
        this.imgLeaveBalanceDropDown = imgLeaveBalanceDropDown;
        this.layoutLeaveBalanceBodyContainer = layoutLeaveBalanceBodyContainer;
        this.layoutLeaveBalanceBodyDetails = layoutLeaveBalanceBodyDetails;
        this.layoutLeaveBalanceCategory = layoutLeaveBalanceCategory;
        this.layoutLeaveBalanceHeader = layoutLeaveBalanceHeader;
        this.textLeaveBalanceAccruedBalance = textLeaveBalanceAccruedBalance;
        this.textLeaveBalanceBalanceHeader = textLeaveBalanceBalanceHeader;
        this.textLeaveBalanceEndingBalance = textLeaveBalanceEndingBalance;
        this.textLeaveBalanceEndingBalanceValue = textLeaveBalanceEndingBalanceValue;
        this.textLeaveBalanceFutureLeaves = textLeaveBalanceFutureLeaves;
        this.textLeaveBalanceFutureLeavesValue = textLeaveBalanceFutureLeavesValue;
        this.textLeaveBalanceLeavesAdjusted = textLeaveBalanceLeavesAdjusted;
        this.textLeaveBalanceLeavesAdjustedValue = textLeaveBalanceLeavesAdjustedValue;
        this.textLeaveBalanceLeavesLapsed = textLeaveBalanceLeavesLapsed;
        this.textLeaveBalanceLeavesLapsedValue = textLeaveBalanceLeavesLapsedValue;
        this.textLeaveBalanceLeavesTaken = textLeaveBalanceLeavesTaken;
        this.textLeaveBalanceLeavesTakenValue = textLeaveBalanceLeavesTakenValue;
        this.textLeaveBalanceMonthly = textLeaveBalanceMonthly;
        this.textLeaveBalanceOpeningAccruedValue = textLeaveBalanceOpeningAccruedValue;
        this.textLeaveBalanceOpeningBalance = textLeaveBalanceOpeningBalance;
        this.textLeaveBalanceOpeningBalanceValue = textLeaveBalanceOpeningBalanceValue;
        this.textLeaveBalanceTitle = textLeaveBalanceTitle;
        this.textLeaveBalanceTransactions = textLeaveBalanceTransactions;
        this.textLeaveBalanceUsableBalance = textLeaveBalanceUsableBalance;
        this.textLeaveBalanceUsableBalanceValue = textLeaveBalanceUsableBalanceValue;
    }

    /**
     * Narrows the return type to LinearLayout and returns the exact view that was passed to bind;
     * each call returns the same instance.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflater has no container to build LayoutParams from and the result
     * is left detached for the caller to place.
     */
    public static ListviewLeaveBalanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent set to false, so the inflater returns the layout root,
     * which bind needs, rather than the parent. parent is still used to create matching
     * LayoutParams. When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static ListviewLeaveBalanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listview_leave_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to parent before bind runs, so if a required view is missing, the
        // exception is thrown after the root is already attached.
        return bind(root);
    }

    /**
     * Accepts any view whose tree matches listview_leave_balance, not only one produced by
     * inflate; it never returns null.
     */
    public static ListviewLeaveBalanceBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is reassigned before every lookup so that, after a break, it still holds the id
            // whose view was not found.
            id = R.id.img_leave_balance_drop_down;
            ImageView imgLeaveBalanceDropDown = ViewBindings.findChildViewById(rootView, id);
            if (imgLeaveBalanceDropDown == null) {
                break missingId;
            }

            id = R.id.layout_leave_balance_body_container;
            LinearLayout layoutLeaveBalanceBodyContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeaveBalanceBodyContainer == null) {
                break missingId;
            }

            id = R.id.layout_leave_balance_body_details;
            LinearLayout layoutLeaveBalanceBodyDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeaveBalanceBodyDetails == null) {
                break missingId;
            }

            id = R.id.layout_leave_balance_category;
            RelativeLayout layoutLeaveBalanceCategory = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeaveBalanceCategory == null) {
                break missingId;
            }

            id = R.id.layout_leave_balance_header;
            RelativeLayout layoutLeaveBalanceHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeaveBalanceHeader == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_accrued_balance;
            TextView textLeaveBalanceAccruedBalance = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceAccruedBalance == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_balance_header;
            TextView textLeaveBalanceBalanceHeader = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceBalanceHeader == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_ending_balance;
            TextView textLeaveBalanceEndingBalance = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceEndingBalance == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_ending_balance_value;
            TextView textLeaveBalanceEndingBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceEndingBalanceValue == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_future_leaves;
            TextView textLeaveBalanceFutureLeaves = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceFutureLeaves == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_future_leaves_value;
            TextView textLeaveBalanceFutureLeavesValue = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceFutureLeavesValue == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_leaves_adjusted;
            TextView textLeaveBalanceLeavesAdjusted = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceLeavesAdjusted == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_leaves_adjusted_value;
            TextView textLeaveBalanceLeavesAdjustedValue = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceLeavesAdjustedValue == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_leaves_lapsed;
            TextView textLeaveBalanceLeavesLapsed = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceLeavesLapsed == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_leaves_lapsed_value;
            TextView textLeaveBalanceLeavesLapsedValue = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceLeavesLapsedValue == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_leaves_taken;
            TextView textLeaveBalanceLeavesTaken = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceLeavesTaken == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_leaves_taken_value;
            TextView textLeaveBalanceLeavesTakenValue = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceLeavesTakenValue == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_monthly;
            TextView textLeaveBalanceMonthly = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceMonthly == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_opening_accrued_value;
            TextView textLeaveBalanceOpeningAccruedValue = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceOpeningAccruedValue == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_opening_balance;
            TextView textLeaveBalanceOpeningBalance = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceOpeningBalance == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_opening_balance_value;
            TextView textLeaveBalanceOpeningBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceOpeningBalanceValue == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_title;
            TextView textLeaveBalanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceTitle == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_transactions;
            TextView textLeaveBalanceTransactions = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceTransactions == null) {
                break missingId;
            }

            id = R.id.text_leave_balance_usable_balance;
            TextView textLeaveBalanceUsableBalance = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceUsableBalance == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all twenty-five views were
            // found.
            id = R.id.text_leave_balance_usable_balance_value;
            TextView textLeaveBalanceUsableBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (textLeaveBalanceUsableBalanceValue == null) {
                break missingId;
            }

            // The cast happens only after every lookup succeeds, so a wrongly typed root is
            // reported as ClassCastException rather than as a missing id.
            return new ListviewLeaveBalanceBinding((LinearLayout) rootView, imgLeaveBalanceDropDown,
                    layoutLeaveBalanceBodyContainer, layoutLeaveBalanceBodyDetails,
                    layoutLeaveBalanceCategory, layoutLeaveBalanceHeader, textLeaveBalanceAccruedBalance,
                    textLeaveBalanceBalanceHeader, textLeaveBalanceEndingBalance,
                    textLeaveBalanceEndingBalanceValue, textLeaveBalanceFutureLeaves,
                    textLeaveBalanceFutureLeavesValue, textLeaveBalanceLeavesAdjusted,
                    textLeaveBalanceLeavesAdjustedValue, textLeaveBalanceLeavesLapsed,
                    textLeaveBalanceLeavesLapsedValue, textLeaveBalanceLeavesTaken,
                    textLeaveBalanceLeavesTakenValue, textLeaveBalanceMonthly,
                    textLeaveBalanceOpeningAccruedValue, textLeaveBalanceOpeningBalance,
                    textLeaveBalanceOpeningBalanceValue, textLeaveBalanceTitle,
                    textLeaveBalanceTransactions, textLeaveBalanceUsableBalance,
                    textLeaveBalanceUsableBalanceValue);
        }
        // getResourceName yields the full name in package:type/entry form, for example ending in
        // id/text_leave_balance_title. An id absent from the resources would instead raise
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the mismatch with NullPointerException instead of returning null, so callers
        // never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

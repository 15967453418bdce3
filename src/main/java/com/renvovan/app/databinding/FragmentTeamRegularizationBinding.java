/*
 * Holds typed references to the views of the fragment_team_regularization layout, whose root is a
 * RelativeLayout. Both inflate overloads create the view tree and pass it to bind, which resolves
 * eleven child views by ID in a fixed order. bind stops at the first absent view; otherwise it
 * builds the binding through the private constructor. Callers then reach the SwipeRefreshLayout,
 * the ListView, the FloatingActionButton, the ImageViews and the two TextViews directly from final
 * fields.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvovan.app.R;

public final class FragmentTeamRegularizationBinding implements ViewBinding {
    /**
     * The root RelativeLayout, which is the same object handed to bind, returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and non-null, because bind passes the constructor only views it
     * actually found and throws otherwise.
     */
    @NonNull
    public final FloatingActionButton fabAddTeamReg;

    @NonNull
    public final ImageView imgFilterActive;

    @NonNull
    public final ImageView imgLoader;

    @NonNull
    public final ImageView imgSortActive;

    @NonNull
    public final LinearLayout layoutFilter;

    @NonNull
    public final LinearLayout layoutFilterSort;

    @NonNull
    public final LinearLayout layoutSort;

    @NonNull
    public final SwipeRefreshLayout leaveSwipeRefreshLayout;

    @NonNull
    public final ListView listLeave;

    @NonNull
    public final TextView textNoLeavesFound;

    @NonNull
    public final TextView textNoRecordsFound;

    /**
     * Private and free of checks. Argument positions must line up with bind's call: the three
     * ImageView and three LinearLayout parameters could be swapped without any compile error.
     */
    private FragmentTeamRegularizationBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton fabAddTeamReg, @NonNull ImageView imgFilterActive,
            @NonNull ImageView imgLoader, @NonNull ImageView imgSortActive,
            @NonNull LinearLayout layoutFilter, @NonNull LinearLayout layoutFilterSort,
            @NonNull LinearLayout layoutSort, @NonNull SwipeRefreshLayout leaveSwipeRefreshLayout,
            @NonNull ListView listLeave, @NonNull TextView textNoLeavesFound,
            @NonNull TextView textNoRecordsFound) {
        this.rootView = rootView;
        this.fabAddTeamReg = fabAddTeamReg;
        this.imgFilterActive = imgFilterActive;
        this.imgLoader = imgLoader;
        this.imgSortActive = imgSortActive;
        this.layoutFilter = layoutFilter;
        this.layoutFilterSort = layoutFilterSort;
        this.layoutSort = layoutSort;
        this.leaveSwipeRefreshLayout = leaveSwipeRefreshLayout;
        this.listLeave = listLeave;
        this.textNoLeavesFound = textNoLeavesFound;
        this.textNoRecordsFound = textNoRecordsFound;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeamRegularizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then attaches by hand. The reason is that inflating with attach set
     * to true would return parent, not the layout root that bind expects.
     */
    @NonNull
    public static FragmentTeamRegularizationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_team_regularization, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only the descendants of rootView, then casts rootView to RelativeLayout once all
     * eleven views are found. A root of a different type therefore fails with ClassCastException
     * only after every lookup.
     */
    @NonNull
    public static FragmentTeamRegularizationBinding bind(@NonNull View rootView) {
        // Keeps the ID of the failed lookup after a break, for the error message below the block.
        int id;
        missingId: {
            // Lookup order decides which ID is reported. For example, if fab_add_team_reg and
            // list_leave are both absent, the first step breaks, and the message names
            // fab_add_team_reg.
            id = R.id.fab_add_team_reg;
            // FloatingActionButton comes from the Material components library. A view with this ID
            // but of another class throws ClassCastException on this assignment.
            FloatingActionButton fabAddTeamReg = ViewBindings.findChildViewById(rootView, id);
            if (fabAddTeamReg == null) break missingId;

            id = R.id.img_filter_active;
            ImageView imgFilterActive = ViewBindings.findChildViewById(rootView, id);
            if (imgFilterActive == null) break missingId;

            id = R.id.img_loader;
            ImageView imgLoader = ViewBindings.findChildViewById(rootView, id);
            if (imgLoader == null) break missingId;

            id = R.id.img_sort_active;
            ImageView imgSortActive = ViewBindings.findChildViewById(rootView, id);
            if (imgSortActive == null) break missingId;

            id = R.id.layout_filter;
            LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) break missingId;

            id = R.id.layout_filter_sort;
            LinearLayout layoutFilterSort = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterSort == null) break missingId;

            id = R.id.layout_sort;
            LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
            if (layoutSort == null) break missingId;

            id = R.id.leave_swipe_refresh_layout;
            SwipeRefreshLayout leaveSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (leaveSwipeRefreshLayout == null) break missingId;

            id = R.id.list_leave;
            ListView listLeave = ViewBindings.findChildViewById(rootView, id);
            if (listLeave == null) break missingId;

            id = R.id.text_no_leaves_found;
            TextView textNoLeavesFound = ViewBindings.findChildViewById(rootView, id);
            if (textNoLeavesFound == null) break missingId;

            id = R.id.text_no_records_found;
            TextView textNoRecordsFound = ViewBindings.findChildViewById(rootView, id);
            if (textNoRecordsFound == null) break missingId;

            return new FragmentTeamRegularizationBinding((RelativeLayout) rootView, fabAddTeamReg,
                    imgFilterActive, imgLoader, imgSortActive, layoutFilter, layoutFilterSort,
                    layoutSort, leaveSwipeRefreshLayout, listLeave, textNoLeavesFound,
                    textNoRecordsFound);
        }
        // The message carries the full resource name, for example
        // "com.renvovan.app:id/list_leave".
        String missingIdName = rootView.getResources().getResourceName(id);
        // Reached only after a break, so id always names one of the eleven required views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

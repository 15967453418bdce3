/*
 * Binds the fragment_team_regularization_new layout, whose root is a ConstraintLayout, to nine
 * typed fields, among them a SwipeRefreshLayout, a RecyclerView, a ProgressBar and three
 * TextViews. Inflating through either overload and binding an existing root both go through bind.
 * bind checks each ID in turn and throws on the first one absent, so a built instance never holds
 * a null view.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FragmentTeamRegularizationNewBinding implements ViewBinding {
    /**
     * The ConstraintLayout root returned by getRoot, which is the same object bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgFilterActive;

    @NonNull
    public final ImageView imgSortActive;

    @NonNull
    public final SwipeRefreshLayout leaveSwipeRefreshLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerviewLeave;

    @NonNull
    public final TextView textFilter;

    @NonNull
    public final TextView textNoRecordsFound;

    @NonNull
    public final TextView textSort;

    /**
     * Typed as plain View, so the lookup for view5 accepts any view class, and callers get only
     * View methods unless they cast.
     */
    @NonNull
    public final View view5;

    /**
     * Private and check-free, called only by bind. The three TextView parameters could be swapped
     * without a compile error, so argument order must match bind's call.
     */
    private FragmentTeamRegularizationNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgFilterActive, @NonNull ImageView imgSortActive,
            @NonNull SwipeRefreshLayout leaveSwipeRefreshLayout, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerviewLeave, @NonNull TextView textFilter,
            @NonNull TextView textNoRecordsFound, @NonNull TextView textSort, @NonNull View view5) {
        this.rootView = rootView;
        this.imgFilterActive = imgFilterActive;
        this.imgSortActive = imgSortActive;
        this.leaveSwipeRefreshLayout = leaveSwipeRefreshLayout;
        this.progressBar = progressBar;
        this.recyclerviewLeave = recyclerviewLeave;
        this.textFilter = textFilter;
        this.textNoRecordsFound = textNoRecordsFound;
        this.textSort = textSort;
        this.view5 = view5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeamRegularizationNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds to parent by hand, so that bind always receives the layout root
     * rather than parent. Passing attachToParent as true with a null parent fails at addView.
     */
    @NonNull
    public static FragmentTeamRegularizationNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_team_regularization_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before its lookup, so a break leaves the failing ID. For example, if
     * progress_bar and view5 are both absent, the break after progress_bar leaves id equal to
     * R.id.progress_bar.
     */
    @NonNull
    public static FragmentTeamRegularizationNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img_filter_active;
            ImageView imgFilterActive = ViewBindings.findChildViewById(rootView, id);
            if (imgFilterActive == null) break missingId;

            id = R.id.img_sort_active;
            ImageView imgSortActive = ViewBindings.findChildViewById(rootView, id);
            if (imgSortActive == null) break missingId;

            id = R.id.leave_swipe_refresh_layout;
            SwipeRefreshLayout leaveSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (leaveSwipeRefreshLayout == null) break missingId;

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.recyclerview_leave;
            RecyclerView recyclerviewLeave = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewLeave == null) break missingId;

            id = R.id.text_filter;
            TextView textFilter = ViewBindings.findChildViewById(rootView, id);
            if (textFilter == null) break missingId;

            id = R.id.text_no_records_found;
            TextView textNoRecordsFound = ViewBindings.findChildViewById(rootView, id);
            if (textNoRecordsFound == null) break missingId;

            id = R.id.text_sort;
            TextView textSort = ViewBindings.findChildViewById(rootView, id);
            if (textSort == null) break missingId;

            id = R.id.view5;
            // Assigned to View, so unlike the other steps this lookup can never fail on the class
            // of the view, only on its absence.
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) break missingId;

            // The root is cast to ConstraintLayout only here, after all nine lookups succeed.
            return new FragmentTeamRegularizationNewBinding((ConstraintLayout) rootView, imgFilterActive,
                    imgSortActive, leaveSwipeRefreshLayout, progressBar, recyclerviewLeave, textFilter,
                    textNoRecordsFound, textSort, view5);
        }
        // Reported in full "package:type/entry" form, for example
        // "com.renvovan.app:id/progress_bar".
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

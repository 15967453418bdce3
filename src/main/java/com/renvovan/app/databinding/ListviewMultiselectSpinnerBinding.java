/*
 * Binds a layout whose LinearLayout root contains one CheckedTextView; both inflate overloads
 * delegate to bind, which throws if that view is missing.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListviewMultiselectSpinnerBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * This is the only child view bound; it is non-null in every instance because bind throws
     * before construction when it is absent.
     */
    public final CheckedTextView simpleCheckedTextView;

    private ListviewMultiselectSpinnerBinding(LinearLayout rootView, CheckedTextView simpleCheckedTextView) {
        this.rootView = rootView;
        this.simpleCheckedTextView = simpleCheckedTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListviewMultiselectSpinnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies LayoutParams during inflation even when the view is not attached; it must be
     * non-null when attachToParent is true.
     */
    public static ListviewMultiselectSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listview_multiselect_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListviewMultiselectSpinnerBinding bind(View rootView) {
        int id;
        // With a single lookup, the error raised below can only ever name simpleCheckedTextView.
        missingId: {
            id = R.id.simpleCheckedTextView;
            CheckedTextView simpleCheckedTextView = ViewBindings.findChildViewById(rootView, id);
            if (simpleCheckedTextView == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a root of another class raises ClassCastException
            // here.
            return new ListviewMultiselectSpinnerBinding((LinearLayout) rootView,
                    simpleCheckedTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

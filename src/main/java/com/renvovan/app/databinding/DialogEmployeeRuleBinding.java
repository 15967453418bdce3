/*
 * Binds the dialog_employee_rule layout, a ConstraintLayout root with two MaterialButtons, a
 * RecyclerView and two AppCompatSpinners, to final public fields. inflate creates the tree,
 * optionally adds it to a parent and passes the root to bind, while bind can also be used alone on
 * an existing tree. bind resolves the five children in a fixed order and returns an instance only
 * when none is missing. Otherwise it throws with the resource name of the first id it failed to
 * find.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

public final class DialogEmployeeRuleBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout; it is the view a caller sets as dialog content or
     * adds to a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final MaterialButton ok;

    @NonNull
    public final RecyclerView rvRules;

    @NonNull
    public final AppCompatSpinner selectorSpinner;

    @NonNull
    public final AppCompatSpinner titleSpinner;

    private DialogEmployeeRuleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancel,
            @NonNull MaterialButton ok,
            @NonNull RecyclerView rvRules,
            @NonNull AppCompatSpinner selectorSpinner,
            @NonNull AppCompatSpinner titleSpinner
    ) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.ok = ok;
        this.rvRules = rvRules;
        this.selectorSpinner = selectorSpinner;
        this.titleSpinner = titleSpinner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEmployeeRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEmployeeRuleBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attach is false here even when attachToParent is true, because the attach is done
        // separately below. This keeps the parent's layout params on root either way, but parent
        // must not be null when attaching.
        View root = inflater.inflate(R.layout.dialog_employee_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEmployeeRuleBinding bind(@NonNull View rootView) {
        // Throws NullPointerException if a required view is missing from the layout.
        int id;
        // Ids are matched exactly as declared in resources, including titleSpinner in camel case
        // next to selector_spinner. Renaming one in the layout needs the same change here, or bind
        // throws for that view.
        missingId: {
            id = R.id.cancel;
            MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.ok;
            MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.rv_rules;
            RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
            if (rvRules == null) {
                break missingId;
            }

            id = R.id.selector_spinner;
            AppCompatSpinner selectorSpinner = ViewBindings.findChildViewById(rootView, id);
            if (selectorSpinner == null) {
                break missingId;
            }

            id = R.id.titleSpinner;
            AppCompatSpinner titleSpinner = ViewBindings.findChildViewById(rootView, id);
            if (titleSpinner == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new DialogEmployeeRuleBinding((ConstraintLayout) rootView, cancel, ok, rvRules,
                    selectorSpinner, titleSpinner);
        }
        // If selector_spinner is the first one missing, id still holds R.id.selector_spinner and
        // the message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_like_list layout, a ConstraintLayout root with a RecyclerView rvLikes and a
 * MaterialTextView titleLikes. inflate creates the tree, attaches it to a parent only when asked,
 * and calls bind. bind checks rvLikes and then title_likes, returning the binding only when both
 * are found. Otherwise it throws with the first missing id's resource name.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class DialogLikeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The list view only; an adapter and layout manager are not set here, so the caller must
     * supply them.
     */
    @NonNull
    public final RecyclerView rvLikes;

    @NonNull
    public final MaterialTextView titleLikes;

    private DialogLikeListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvLikes,
            @NonNull MaterialTextView titleLikes
    ) {
        this.rootView = rootView;
        this.rvLikes = rvLikes;
        this.titleLikes = titleLikes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLikeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false; the caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLikeListBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attach is always false in this call and done below when requested. parent is then
        // required to be non-null, and it also supplies the root's layout params.
        View root = inflater.inflate(R.layout.dialog_like_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLikeListBinding bind(@NonNull View rootView) {
        // Throws NullPointerException if a required view is missing from the layout.
        int id;
        // The two ids mix naming styles, rvLikes in camel case and title_likes in snake case, and
        // both must match the layout exactly. With both missing, the message names rvLikes because
        // it is checked first.
        missingId: {
            id = R.id.rvLikes;
            RecyclerView rvLikes = ViewBindings.findChildViewById(rootView, id);
            if (rvLikes == null) {
                break missingId;
            }

            id = R.id.title_likes;
            MaterialTextView titleLikes = ViewBindings.findChildViewById(rootView, id);
            if (titleLikes == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other root type.
            return new DialogLikeListBinding((ConstraintLayout) rootView, rvLikes, titleLikes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

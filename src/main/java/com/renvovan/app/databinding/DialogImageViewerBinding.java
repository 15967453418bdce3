/*
 * Binds the dialog_image_viewer layout, whose RelativeLayout root holds one ImageView,
 * imgTakenPicture. inflate builds the tree, attaches it to a parent only when asked, and calls
 * bind. bind checks the single id and either returns the binding or throws with that id's resource
 * name.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class DialogImageViewerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgTakenPicture;

    private DialogImageViewerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView imgTakenPicture
    ) {
        this.rootView = rootView;
        this.imgTakenPicture = imgTakenPicture;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the root unattached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageViewerBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so that root is always this layout's own root, which is what
        // bind expects. parent, if given, only supplies layout params until the explicit addView.
        View root = inflater.inflate(R.layout.dialog_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImageViewerBinding bind(@NonNull View rootView) {
        // Throws NullPointerException if a required view is missing from the layout.
        int id;
        // With a single required view, the only possible error names img_taken_picture.
        missingId: {
            id = R.id.img_taken_picture;
            ImageView imgTakenPicture = ViewBindings.findChildViewById(rootView, id);
            if (imgTakenPicture == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout and throws
            // ClassCastException otherwise.
            return new DialogImageViewerBinding((RelativeLayout) rootView, imgTakenPicture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

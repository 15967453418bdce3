/*
 * Binds the dialog_image_view layout, a RelativeLayout root with two ImageViews named image and
 * imgClose. inflate creates the tree, adds it to a parent only on request, and hands it to bind.
 * bind looks up image first and then img_close, and throws with the first missing id's resource
 * name. Both fields are therefore non-null on any returned instance.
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

public final class DialogImageViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imgClose;

    private DialogImageViewBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView image,
            @NonNull ImageView imgClose
    ) {
        this.rootView = rootView;
        this.image = image;
        this.imgClose = imgClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageViewBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The attach flag given to the inflater is always false, and the optional attach happens
        // below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImageViewBinding bind(@NonNull View rootView) {
        // Throws NullPointerException if a required view is missing from the layout.
        int id;
        // If image is missing the search stops there and img_close is never checked, so the
        // message names image even when both are absent.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new DialogImageViewBinding((RelativeLayout) rootView, image, imgClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

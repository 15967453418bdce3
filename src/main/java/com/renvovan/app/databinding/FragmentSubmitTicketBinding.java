/*
 * Holds typed references to the views of the fragment_submit_ticket layout, whose root is a
 * ScrollView. inflate builds the tree from R.layout.fragment_submit_ticket without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind finds each of seventeen
 * required views by id in a fixed order, then either constructs the binding or throws a
 * NullPointerException naming the first id it could not find. All references are final and set
 * once in the private constructor, so the fields stay tied to the tree that bind was given.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

/**
 * A view binding of {@link androidx.viewbinding.ViewBinding} for the
 * {@code fragment_submit_ticket.xml} layout resource file.
 *
 * <p>A class that has an inflate method which inflates the layout of this resource file and a
 * bind method that associates an inflated View with this binding.
 *
 * Should not be instantiated directly. Use
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)},
 * or {@link #bind(View)} instead.
 */
@SuppressWarnings({"all", "warnings"})
public final class FragmentSubmitTicketBinding implements ViewBinding {
  // Exposed only through getRoot; bind casts the root it receives to ScrollView, so a root of any
  // other class fails with ClassCastException.
  @NonNull
  private final ScrollView rootView;

  // The Barrier is required like any other view: bind fails if no view carries the id barrier1,
  // even though a Barrier is a ConstraintLayout helper rather than visible content.
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final CardView headerLayout;

  // FragmentSomethingWrongBinding also looks up the id header_title; each binding searches only
  // under its own root, so the two bindings never return each other's view.
  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final ImageView imgPictureDelete;

  @NonNull
  public final ImageView imgPictureRetake;

  @NonNull
  public final ImageView imgTicketPicture;

  @NonNull
  public final LinearLayout layoutImageOptions;

  @NonNull
  public final RelativeLayout layoutTakenPicture;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView subjectLabel;

  @NonNull
  public final EditText ticketEmail;

  @NonNull
  public final EditText ticketMessage;

  @NonNull
  public final EditText ticketSubject;

  @NonNull
  public final TextView uploadImage;

  // Private so that instances come only from bind, after every one of these views has been found
  // under the same root.
  private FragmentSubmitTicketBinding(@NonNull ScrollView rootView, @NonNull Barrier barrier1,
      @NonNull Button btnAdd, @NonNull TextView emailLabel, @NonNull CardView headerLayout,
      @NonNull TextView headerTitle, @NonNull ProgressBar imageProgressBar,
      @NonNull ImageView imgPictureDelete, @NonNull ImageView imgPictureRetake,
      @NonNull ImageView imgTicketPicture, @NonNull LinearLayout layoutImageOptions,
      @NonNull RelativeLayout layoutTakenPicture, @NonNull TextView messageLabel,
      @NonNull TextView subjectLabel, @NonNull EditText ticketEmail,
      @NonNull EditText ticketMessage, @NonNull EditText ticketSubject,
      @NonNull TextView uploadImage) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.btnAdd = btnAdd;
    this.emailLabel = emailLabel;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.imageProgressBar = imageProgressBar;
    this.imgPictureDelete = imgPictureDelete;
    this.imgPictureRetake = imgPictureRetake;
    this.imgTicketPicture = imgTicketPicture;
    this.layoutImageOptions = layoutImageOptions;
    this.layoutTakenPicture = layoutTakenPicture;
    this.messageLabel = messageLabel;
    this.subjectLabel = subjectLabel;
    this.ticketEmail = ticketEmail;
    this.ticketMessage = ticketMessage;
    this.ticketSubject = ticketSubject;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the exact view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentSubmitTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself and not the
    // parent; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_submit_ticket, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is looked up first, so a layout that lacks both barrier1 and btn_add reports only
      // barrier1.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.header_layout;
      CardView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Example: if every view up to header_title is found but image_progressBar is absent, id
      // holds R.id.image_progressBar when the block is left, and the message ends with
      // com.renvovan.app:id/image_progressBar.
      id = R.id.image_progressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.img_picture_delete;
      ImageView imgPictureDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureDelete == null) {
        break missingId;
      }

      id = R.id.img_picture_retake;
      ImageView imgPictureRetake = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureRetake == null) {
        break missingId;
      }

      id = R.id.img_ticket_picture;
      ImageView imgTicketPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketPicture == null) {
        break missingId;
      }

      id = R.id.layout_image_options;
      LinearLayout layoutImageOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageOptions == null) {
        break missingId;
      }

      id = R.id.layout_taken_picture;
      RelativeLayout layoutTakenPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakenPicture == null) {
        break missingId;
      }

      id = R.id.message_label;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.subject_label;
      TextView subjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (subjectLabel == null) {
        break missingId;
      }

      id = R.id.ticket_email;
      EditText ticketEmail = ViewBindings.findChildViewById(rootView, id);
      if (ticketEmail == null) {
        break missingId;
      }

      id = R.id.ticket_message;
      EditText ticketMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketMessage == null) {
        break missingId;
      }

      id = R.id.ticket_subject;
      EditText ticketSubject = ViewBindings.findChildViewById(rootView, id);
      if (ticketSubject == null) {
        break missingId;
      }

      id = R.id.upload_image;
      TextView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have succeeded; the root is cast only here, so a
      // root of the wrong class fails with ClassCastException instead of the missing-view message.
      return new FragmentSubmitTicketBinding((ScrollView) rootView, barrier1, btnAdd, emailLabel,
          headerLayout, headerTitle, imageProgressBar, imgPictureDelete, imgPictureRetake,
          imgTicketPicture, layoutImageOptions, layoutTakenPicture, messageLabel, subjectLabel,
          ticketEmail, ticketMessage, ticketSubject, uploadImage);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; callers must catch NullPointerException if they want to
    // handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

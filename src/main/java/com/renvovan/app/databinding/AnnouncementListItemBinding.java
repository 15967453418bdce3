/*
 * Holds typed references to every child view of the announcement list item, whose root is a
 * CardView. Callers get an instance from inflate, which inflates the announcement_list_item layout
 * and passes its root to bind, or by calling bind on a view tree that is already inflated. bind
 * looks up the eleven children by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that id. An instance is built only when all eleven
 * are found, and its fields never change afterwards, so each binding stays tied to the one tree it
 * was bound from.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class AnnouncementListItemBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, unlike the child views, which are
   * public final fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView announcementIcon;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final MaterialButton btnDisagree;

  @NonNull
  public final MaterialTextView description;

  /**
   * Declared as a MaterialButton, like startDate, btnAgree and btnDisagree, so code that styles or
   * casts it must treat it as a button rather than a text view.
   */
  @NonNull
  public final MaterialButton endDate;

  @NonNull
  public final ImageView pinPost;

  @NonNull
  public final ImageView popupPost;

  @NonNull
  public final MaterialTextView showMore;

  @NonNull
  public final MaterialButton startDate;

  @NonNull
  public final MaterialTextView title;

  private AnnouncementListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView announcementIcon, @NonNull Barrier barrier,
      @NonNull MaterialButton btnAgree, @NonNull MaterialButton btnDisagree,
      @NonNull MaterialTextView description, @NonNull MaterialButton endDate,
      @NonNull ImageView pinPost, @NonNull ImageView popupPost, @NonNull MaterialTextView showMore,
      @NonNull MaterialButton startDate, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.announcementIcon = announcementIcon;
    this.barrier = barrier;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.description = description;
    this.endDate = endDate;
    this.pinPost = pinPost;
    this.popupPost = popupPost;
    this.showMore = showMore;
    this.startDate = startDate;
    this.title = title;
  }

  /**
   * Returns the CardView that bind cast the root to; a root of any other type has already failed
   * in bind, so this call itself cannot fail.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the layout file are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attachToParent is true, because with true it would
    // return parent instead of the layout's root and bind would search the wrong tree. The parent
    // is still passed so that it can build the root's layout params.
    View root = inflater.inflate(R.layout.announcement_list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case despite
      // @Nullable, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id. A
    // full pass returns from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.announcement_icon;
      ImageView announcementIcon = ViewBindings.findChildViewById(rootView, id);
      if (announcementIcon == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      MaterialButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_date;
      MaterialButton endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.pin_post;
      ImageView pinPost = ViewBindings.findChildViewById(rootView, id);
      if (pinPost == null) {
        break missingId;
      }

      id = R.id.popup_post;
      ImageView popupPost = ViewBindings.findChildViewById(rootView, id);
      if (popupPost == null) {
        break missingId;
      }

      id = R.id.show_more;
      MaterialTextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.start_date;
      MaterialButton startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView; any other root type throws a
      // ClassCastException here, after all child lookups have already passed.
      return new AnnouncementListItemBinding((CardView) rootView, announcementIcon, barrier,
          btnAgree, btnDisagree, description, endDate, pinPost, popupPost, showMore, startDate,
          title);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing title view
    // produces a message ending in id/title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

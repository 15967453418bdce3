/*
 * Gives typed access to the views of the team regularization request row, whose root is a
 * RelativeLayout. Both inflate methods inflate the layout and pass the result to bind; a caller
 * holding an inflated root can call bind directly. bind looks up seventeen children by id in a
 * fixed order and calls the private constructor only after every one is found. The first id that
 * cannot be found stops the search and is reported by name in a NullPointerException. The root is
 * exposed twice: through getRoot and through the public rootview field.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListviewTeamRegularizationRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgApprove;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgReject;

  @NonNull
  public final LinearLayout layoutCheckIn;

  @NonNull
  public final LinearLayout layoutCheckOut;

  @NonNull
  public final FrameLayout layoutInitial;

  @NonNull
  public final RelativeLayout layoutLeaveDetails;

  @NonNull
  public final LinearLayout layoutStartEndDate;

  /**
   * Set from the root view itself during bind, not from a child lookup, so it is identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView textCheckIn;

  @NonNull
  public final TextView textCheckInValue;

  @NonNull
  public final TextView textCheckOut;

  @NonNull
  public final TextView textCheckOutValue;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDirectoryDetailInitials;

  @NonNull
  public final TextView textEmpNameId;

  @NonNull
  public final TextView textLeaveStartDate;

  @NonNull
  public final TextView textStatus;

  /**
   * Private: bind is the only caller, so every field is non-null once an instance exists.
   */
  private ListviewTeamRegularizationRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgApprove, @NonNull ImageView imgDelete, @NonNull ImageView imgReject,
      @NonNull LinearLayout layoutCheckIn, @NonNull LinearLayout layoutCheckOut,
      @NonNull FrameLayout layoutInitial, @NonNull RelativeLayout layoutLeaveDetails,
      @NonNull LinearLayout layoutStartEndDate, @NonNull RelativeLayout rootview,
      @NonNull TextView textCheckIn, @NonNull TextView textCheckInValue,
      @NonNull TextView textCheckOut, @NonNull TextView textCheckOutValue,
      @NonNull TextView textDate, @NonNull TextView textDirectoryDetailInitials,
      @NonNull TextView textEmpNameId, @NonNull TextView textLeaveStartDate,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.imgApprove = imgApprove;
    this.imgDelete = imgDelete;
    this.imgReject = imgReject;
    this.layoutCheckIn = layoutCheckIn;
    this.layoutCheckOut = layoutCheckOut;
    this.layoutInitial = layoutInitial;
    this.layoutLeaveDetails = layoutLeaveDetails;
    this.layoutStartEndDate = layoutStartEndDate;
    this.rootview = rootview;
    this.textCheckIn = textCheckIn;
    this.textCheckInValue = textCheckInValue;
    this.textCheckOut = textCheckOut;
    this.textCheckOutValue = textCheckOutValue;
    this.textDate = textDate;
    this.textDirectoryDetailInitials = textDirectoryDetailInitials;
    this.textEmpNameId = textEmpNameId;
    this.textLeaveStartDate = textLeaveStartDate;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewTeamRegularizationRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a row with no parent; because the parent is null, no layout params are derived from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewTeamRegularizationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params, but the false flag keeps the inflater from attaching;
    // attaching is done at most once, in the branch below.
    View root = inflater.inflate(R.layout.listview_team_regularization_request, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewTeamRegularizationRequestBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this order: the image views, the layouts, then the text views. Only the first
    // missing one is reported. For example, if text_check_in is absent, id holds
    // R.id.text_check_in at the break, and the later text views are not searched.
    missingId: {
      id = R.id.img_approve;
      ImageView imgApprove = ViewBindings.findChildViewById(rootView, id);
      if (imgApprove == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_reject;
      ImageView imgReject = ViewBindings.findChildViewById(rootView, id);
      if (imgReject == null) {
        break missingId;
      }

      id = R.id.layout_check_in;
      LinearLayout layoutCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckIn == null) {
        break missingId;
      }

      id = R.id.layout_check_out;
      LinearLayout layoutCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckOut == null) {
        break missingId;
      }

      id = R.id.layout_initial;
      FrameLayout layoutInitial = ViewBindings.findChildViewById(rootView, id);
      if (layoutInitial == null) {
        break missingId;
      }

      id = R.id.layout_leave_details;
      RelativeLayout layoutLeaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveDetails == null) {
        break missingId;
      }

      id = R.id.layout_start_end_date;
      LinearLayout layoutStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartEndDate == null) {
        break missingId;
      }

      // Casts the root rather than searching for it. A root of another type throws
      // ClassCastException here, but only after the eight lookups above succeed; an earlier
      // missing view reports a NullPointerException instead.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.text_check_in;
      TextView textCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (textCheckIn == null) {
        break missingId;
      }

      id = R.id.text_check_in_value;
      TextView textCheckInValue = ViewBindings.findChildViewById(rootView, id);
      if (textCheckInValue == null) {
        break missingId;
      }

      id = R.id.text_check_out;
      TextView textCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (textCheckOut == null) {
        break missingId;
      }

      id = R.id.text_check_out_value;
      TextView textCheckOutValue = ViewBindings.findChildViewById(rootView, id);
      if (textCheckOutValue == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_directory_detail_initials;
      TextView textDirectoryDetailInitials = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryDetailInitials == null) {
        break missingId;
      }

      id = R.id.text_emp_name_id;
      TextView textEmpNameId = ViewBindings.findChildViewById(rootView, id);
      if (textEmpNameId == null) {
        break missingId;
      }

      id = R.id.text_leave_start_date;
      TextView textLeaveStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveStartDate == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups succeed; rootView is passed both as the private
      // root and as the rootview field.
      return new ListviewTeamRegularizationRequestBinding((RelativeLayout) rootView, imgApprove,
          imgDelete, imgReject, layoutCheckIn, layoutCheckOut, layoutInitial, layoutLeaveDetails,
          layoutStartEndDate, rootview, textCheckIn, textCheckInValue, textCheckOut,
          textCheckOutValue, textDate, textDirectoryDetailInitials, textEmpNameId,
          textLeaveStartDate, textStatus);
    }
    // Turns the int id into its full package:type/entry resource name, so the message ends in
    // something like :id/text_check_in.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: a layout missing any required view surfaces to callers only
    // as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

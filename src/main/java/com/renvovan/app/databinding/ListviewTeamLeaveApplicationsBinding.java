/*
 * Gives typed access to the views of the team leave application row layout, so callers do not
 * repeat id lookups. Both inflate methods end in bind, and a caller that already has an inflated
 * root can call bind directly. bind resolves every required child by id in a fixed order and
 * builds the holder only when all of them are found. If any id is absent, it throws a
 * NullPointerException that names that resource. getRoot returns the inflated root, which the
 * public rootview field also holds.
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

public final class ListviewTeamLeaveApplicationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgApprove;

  @NonNull
  public final ImageView imgReject;

  @NonNull
  public final FrameLayout layoutInitial;

  @NonNull
  public final RelativeLayout layoutLeaveCategory;

  @NonNull
  public final RelativeLayout layoutLeaveDetails;

  @NonNull
  public final LinearLayout layoutStartEndDate;

  /**
   * Not found by id: bind fills it with the root view itself, cast to LinearLayout, so it and
   * getRoot() are one instance.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextView textDirectoryDetailInitials;

  @NonNull
  public final TextView textEmpNameId;

  @NonNull
  public final TextView textLeaveCategory;

  @NonNull
  public final TextView textLeaveEndDate;

  @NonNull
  public final TextView textLeaveStartDate;

  @NonNull
  public final TextView textNoDays;

  @NonNull
  public final TextView textSeparator;

  @NonNull
  public final TextView textStatus;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ListviewTeamLeaveApplicationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgApprove, @NonNull ImageView imgReject,
      @NonNull FrameLayout layoutInitial, @NonNull RelativeLayout layoutLeaveCategory,
      @NonNull RelativeLayout layoutLeaveDetails, @NonNull LinearLayout layoutStartEndDate,
      @NonNull LinearLayout rootview, @NonNull TextView textDirectoryDetailInitials,
      @NonNull TextView textEmpNameId, @NonNull TextView textLeaveCategory,
      @NonNull TextView textLeaveEndDate, @NonNull TextView textLeaveStartDate,
      @NonNull TextView textNoDays, @NonNull TextView textSeparator, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.imgApprove = imgApprove;
    this.imgReject = imgReject;
    this.layoutInitial = layoutInitial;
    this.layoutLeaveCategory = layoutLeaveCategory;
    this.layoutLeaveDetails = layoutLeaveDetails;
    this.layoutStartEndDate = layoutStartEndDate;
    this.rootview = rootview;
    this.textDirectoryDetailInitials = textDirectoryDetailInitials;
    this.textEmpNameId = textEmpNameId;
    this.textLeaveCategory = textLeaveCategory;
    this.textLeaveEndDate = textLeaveEndDate;
    this.textLeaveStartDate = textLeaveStartDate;
    this.textNoDays = textNoDays;
    this.textSeparator = textSeparator;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewTeamLeaveApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row: with a null parent the view gets no parent and no layout params
    // derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewTeamLeaveApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from the parent
    // while leaving the attaching to the step below, so the view is added at most once.
    View root = inflater.inflate(R.layout.listview_team_leave_applications, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewTeamLeaveApplicationsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before it searches, so id always names the view being sought. For
    // example, if img_approve and img_reject are found but layout_initial is not, the block exits
    // with id equal to R.id.layout_initial and the later lookups never run.
    missingId: {
      id = R.id.img_approve;
      ImageView imgApprove = ViewBindings.findChildViewById(rootView, id);
      if (imgApprove == null) {
        break missingId;
      }

      id = R.id.img_reject;
      ImageView imgReject = ViewBindings.findChildViewById(rootView, id);
      if (imgReject == null) {
        break missingId;
      }

      id = R.id.layout_initial;
      FrameLayout layoutInitial = ViewBindings.findChildViewById(rootView, id);
      if (layoutInitial == null) {
        break missingId;
      }

      id = R.id.layout_leave_category;
      RelativeLayout layoutLeaveCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveCategory == null) {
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

      // Uses the root itself rather than a child lookup. If the root is not a LinearLayout, this
      // cast throws ClassCastException, but only after the six lookups above have succeeded.
      LinearLayout rootview = (LinearLayout) rootView;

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

      id = R.id.text_leave_category;
      TextView textLeaveCategory = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveCategory == null) {
        break missingId;
      }

      id = R.id.text_leave_end_date;
      TextView textLeaveEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveEndDate == null) {
        break missingId;
      }

      id = R.id.text_leave_start_date;
      TextView textLeaveStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveStartDate == null) {
        break missingId;
      }

      id = R.id.text_no_days;
      TextView textNoDays = ViewBindings.findChildViewById(rootView, id);
      if (textNoDays == null) {
        break missingId;
      }

      id = R.id.text_separator;
      TextView textSeparator = ViewBindings.findChildViewById(rootView, id);
      if (textSeparator == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views; the root goes in twice,
      // once for getRoot and once for rootview.
      return new ListviewTeamLeaveApplicationsBinding((LinearLayout) rootView, imgApprove,
          imgReject, layoutInitial, layoutLeaveCategory, layoutLeaveDetails, layoutStartEndDate,
          rootview, textDirectoryDetailInitials, textEmpNameId, textLeaveCategory, textLeaveEndDate,
          textLeaveStartDate, textNoDays, textSeparator, textStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // ends in something like :id/layout_initial rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view never yields a binding; the caller gets this exception
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

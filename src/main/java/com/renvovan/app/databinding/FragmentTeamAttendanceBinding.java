/*
 * Holds typed references to the nine views with ids in the fragment_team_attendance layout, whose
 * root is a ConstraintLayout. inflate builds the tree without attaching it, optionally adds it to
 * a parent, and calls bind. bind looks up each id in a fixed order, then either builds the
 * binding, whose fields never change, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

/**
 * A view binding of {@link androidx.viewbinding.ViewBinding} for the
 * {@code fragment_team_attendance.xml} layout resource file.
 *
 * <p>A class that has an inflate method which inflates the layout of this resource file and a
 * bind method that associates an inflated View with this binding.
 *
 * Should not be instantiated directly. Use
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)},
 * or {@link #bind(View)} instead.
 */
@SuppressWarnings({"all", "warnings"})
public final class FragmentTeamAttendanceBinding implements ViewBinding {
  // Exposed only through getRoot; bind casts the root to ConstraintLayout, so a root of any other
  // class fails with ClassCastException.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attendanceRcview;

  @NonNull
  public final SwipeRefreshLayout attendanceSwipeRefreshLayout;

  // Typed as plain View, like monthUnderline, so the lookup accepts a view of any class under this
  // id.
  @NonNull
  public final View empUnderline;

  // The Guideline is a required lookup like the other views; bind fails if no view carries the id
  // guideline1.
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView labelEmployee;

  @NonNull
  public final TextView labelMonth;

  @NonNull
  public final View monthUnderline;

  @NonNull
  public final Spinner spinnerEmployeeName;

  @NonNull
  public final Spinner spinnerMonth;

  // Private so that instances come only from bind, after all nine views have been found under the
  // same root.
  private FragmentTeamAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attendanceRcview,
      @NonNull SwipeRefreshLayout attendanceSwipeRefreshLayout, @NonNull View empUnderline,
      @NonNull Guideline guideline1, @NonNull TextView labelEmployee, @NonNull TextView labelMonth,
      @NonNull View monthUnderline, @NonNull Spinner spinnerEmployeeName,
      @NonNull Spinner spinnerMonth) {
    this.rootView = rootView;
    this.attendanceRcview = attendanceRcview;
    this.attendanceSwipeRefreshLayout = attendanceSwipeRefreshLayout;
    this.empUnderline = empUnderline;
    this.guideline1 = guideline1;
    this.labelEmployee = labelEmployee;
    this.labelMonth = labelMonth;
    this.monthUnderline = monthUnderline;
    this.spinnerEmployeeName = spinnerEmployeeName;
    this.spinnerMonth = spinnerMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentTeamAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_team_attendance, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and each one writes id first, so the id reported on
      // failure is the earliest missing one in this sequence.
      id = R.id.attendance_rcview;
      RecyclerView attendanceRcview = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRcview == null) {
        break missingId;
      }

      id = R.id.attendance_swipe_refresh_layout;
      SwipeRefreshLayout attendanceSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSwipeRefreshLayout == null) {
        break missingId;
      }

      // Example: if attendance_rcview and attendance_swipe_refresh_layout are found but
      // emp_underline is absent, id holds R.id.emp_underline and the message names
      // com.renvovan.app:id/emp_underline.
      id = R.id.emp_underline;
      View empUnderline = ViewBindings.findChildViewById(rootView, id);
      if (empUnderline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.label_employee;
      TextView labelEmployee = ViewBindings.findChildViewById(rootView, id);
      if (labelEmployee == null) {
        break missingId;
      }

      id = R.id.label_month;
      TextView labelMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelMonth == null) {
        break missingId;
      }

      id = R.id.month_underline;
      View monthUnderline = ViewBindings.findChildViewById(rootView, id);
      if (monthUnderline == null) {
        break missingId;
      }

      id = R.id.spinner_employee_name;
      Spinner spinnerEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmployeeName == null) {
        break missingId;
      }

      id = R.id.spinner_month;
      Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded; the cast to ConstraintLayout happens
      // only here.
      return new FragmentTeamAttendanceBinding((ConstraintLayout) rootView, attendanceRcview,
          attendanceSwipeRefreshLayout, empUnderline, guideline1, labelEmployee, labelMonth,
          monthUnderline, spinnerEmployeeName, spinnerMonth);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; callers must catch NullPointerException to handle a
    // layout without one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

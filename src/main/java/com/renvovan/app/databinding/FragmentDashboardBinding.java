/*
 * Holds direct references to the six named child views of the fragment_dashboard layout together
 * with its ConstraintLayout root. The inflate overloads build the view tree and pass its root to
 * bind, which looks up each child by id and only then calls the private constructor, so every
 * field of an instance refers to a view that was found. A missing child stops binding with an
 * exception naming that id.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind makes sure it is a ConstraintLayout by casting before
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView attendanceLayout;

  @NonNull
  public final SwipeRefreshLayout dashboardSwipeRefreshLayout;

  @NonNull
  public final TextView lastPunchValue;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final MaterialButton markAttendanceBtn;

  @NonNull
  public final RecyclerView rvDashboard;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView attendanceLayout, @NonNull SwipeRefreshLayout dashboardSwipeRefreshLayout,
      @NonNull TextView lastPunchValue, @NonNull ShimmerFrameLayout loadingShimmer,
      @NonNull MaterialButton markAttendanceBtn, @NonNull RecyclerView rvDashboard) {
    this.rootView = rootView;
    this.attendanceLayout = attendanceLayout;
    this.dashboardSwipeRefreshLayout = dashboardSwipeRefreshLayout;
    this.lastPunchValue = lastPunchValue;
    this.loadingShimmer = loadingShimmer;
    this.markAttendanceBtn = markAttendanceBtn;
    this.rvDashboard = rvDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only supplies layout parameters; attaching
    // happens on the next line, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a null result that breaks out of this block
    // leaves id holding the missing view's id; with several views missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.attendance_layout;
      CardView attendanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_swipe_refresh_layout;
      SwipeRefreshLayout dashboardSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.last_punch_value;
      TextView lastPunchValue = ViewBindings.findChildViewById(rootView, id);
      if (lastPunchValue == null) {
        break missingId;
      }

      id = R.id.loading_shimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.mark_attendance_btn;
      MaterialButton markAttendanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (markAttendanceBtn == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, attendanceLayout,
          dashboardSwipeRefreshLayout, lastPunchValue, loadingShimmer, markAttendanceBtn,
          rvDashboard);
    }
    // For example, if only mark_attendance_btn is absent, id is R.id.mark_attendance_btn here and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

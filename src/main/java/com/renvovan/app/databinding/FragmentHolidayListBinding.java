/*
 * Binds the fragment_holiday_list layout's header card, header title, swipe-refresh container and
 * RecyclerView to typed fields. inflate creates the tree and passes its root to bind, which checks
 * the four children in declaration order and builds the binding only when none is missing;
 * otherwise it throws a NullPointerException naming the first missing id.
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

import com.renvovan.app.R;

@SuppressWarnings("unused")
public final class FragmentHolidayListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final SwipeRefreshLayout holidaySwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvHolidayList;

  private FragmentHolidayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView headerLayout, @NonNull TextView headerTitle,
      @NonNull SwipeRefreshLayout holidaySwipeRefreshLayout,
      @NonNull RecyclerView rvHolidayList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.holidaySwipeRefreshLayout = holidaySwipeRefreshLayout;
    this.rvHolidayList = rvHolidayList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolidayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means the root is attached at most
    // once, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_holiday_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidayListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error code below with id still set; if
    // rv_holiday_list alone is missing, the first three lookups pass and the message names that
    // id.
    missingId: {
      id = R.id.header_layout;
      CardView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.holiday_swipe_refresh_layout;
      SwipeRefreshLayout holidaySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (holidaySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_holiday_list;
      RecyclerView rvHolidayList = ViewBindings.findChildViewById(rootView, id);
      if (rvHolidayList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new FragmentHolidayListBinding((ConstraintLayout) rootView, headerLayout, headerTitle,
          holidaySwipeRefreshLayout, rvHolidayList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

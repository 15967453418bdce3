/*
 * Binds the fragment_team_leave_balance layout, whose root is a ConstraintLayout, to ten typed
 * child views: two cards, two spinners, two labels, two inner layouts, a RecyclerView and a
 * SwipeRefreshLayout. inflate creates the tree and passes its root to bind. bind resolves each id
 * in field order and either builds the binding through the private constructor or throws. Field
 * names follow the layout ids, so relativeLayout and relativeLayout2 hold ConstraintLayout views
 * despite their names. After construction the fields never change, and getRoot exposes the top
 * view.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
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

public final class FragmentTeamLeaveBalanceBinding implements ViewBinding {
  /**
   * Holds the view given to bind, already cast to ConstraintLayout, so getRoot can return it
   * without another cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView layoutEmployeeName;

  @NonNull
  public final CardView layoutLeaveCycle;

  @NonNull
  public final RecyclerView listviewTeamLeaveBalance;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final Spinner spinnerEmployeeName;

  @NonNull
  public final Spinner spinnerLeaveCycle;

  @NonNull
  public final SwipeRefreshLayout teamLeaveBalanceSwipeRefreshLayout;

  @NonNull
  public final TextView textEmployeeName;

  @NonNull
  public final TextView textLeaveCycle;

  /**
   * Called only from bind once every lookup has produced a view, which is why every parameter can
   * be marked NonNull.
   */
  private FragmentTeamLeaveBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView layoutEmployeeName, @NonNull CardView layoutLeaveCycle,
      @NonNull RecyclerView listviewTeamLeaveBalance, @NonNull ConstraintLayout relativeLayout,
      @NonNull ConstraintLayout relativeLayout2, @NonNull Spinner spinnerEmployeeName,
      @NonNull Spinner spinnerLeaveCycle,
      @NonNull SwipeRefreshLayout teamLeaveBalanceSwipeRefreshLayout,
      @NonNull TextView textEmployeeName, @NonNull TextView textLeaveCycle) {
    this.rootView = rootView;
    this.layoutEmployeeName = layoutEmployeeName;
    this.layoutLeaveCycle = layoutLeaveCycle;
    this.listviewTeamLeaveBalance = listviewTeamLeaveBalance;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.spinnerEmployeeName = spinnerEmployeeName;
    this.spinnerLeaveCycle = spinnerLeaveCycle;
    this.teamLeaveBalanceSwipeRefreshLayout = teamLeaveBalanceSwipeRefreshLayout;
    this.textEmployeeName = textEmployeeName;
    this.textLeaveCycle = textLeaveCycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static FragmentTeamLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and keeps attachToRoot false, so root is
   * the layout's top view and not the parent. It then attaches by hand if asked, which requires
   * parent to be non-null in that case.
   */
  @NonNull
  public static FragmentTeamLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_leave_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root holding all ten ids, whether it came from inflate or from
   * elsewhere.
   */
  @NonNull
  public static FragmentTeamLeaveBalanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Suppose the first seven views are found but text_employee_name is not. The break here leaves
    // id as R.id.text_employee_name, and textLeaveCycle is never searched.
    missingId: {
      id = R.id.layout_employee_name;
      CardView layoutEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeName == null) {
        break missingId;
      }

      id = R.id.layout_leave_cycle;
      CardView layoutLeaveCycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveCycle == null) {
        break missingId;
      }

      id = R.id.listview_team_leave_balance;
      RecyclerView listviewTeamLeaveBalance = ViewBindings.findChildViewById(rootView, id);
      if (listviewTeamLeaveBalance == null) {
        break missingId;
      }

      // findChildViewById is generic, so the expected type comes from this variable. A view with
      // this id that is not a ConstraintLayout throws ClassCastException at this assignment
      // instead of returning null.
      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.spinner_employee_name;
      Spinner spinnerEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmployeeName == null) {
        break missingId;
      }

      id = R.id.spinner_leave_cycle;
      Spinner spinnerLeaveCycle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeaveCycle == null) {
        break missingId;
      }

      id = R.id.team_leave_balance_swipe_refresh_layout;
      SwipeRefreshLayout teamLeaveBalanceSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamLeaveBalanceSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_employee_name;
      TextView textEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (textEmployeeName == null) {
        break missingId;
      }

      id = R.id.textLeaveCycle;
      TextView textLeaveCycle = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveCycle == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentTeamLeaveBalanceBinding((ConstraintLayout) rootView, layoutEmployeeName,
          layoutLeaveCycle, listviewTeamLeaveBalance, relativeLayout, relativeLayout2,
          spinnerEmployeeName, spinnerLeaveCycle, teamLeaveBalanceSwipeRefreshLayout,
          textEmployeeName, textLeaveCycle);
    }
    // Resolves the last id tried, which is the first one not found, for example
    // com.renvovan.app:id/spinner_leave_cycle.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, while the fragment is created, keeps a partial binding from ever existing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the children of the dashboard_attendance card layout to typed fields. inflate builds that
 * layout and hands its root to bind, which resolves nine child ids in a fixed order and casts the
 * root itself to CardView. The binding is constructed only when every lookup succeeds; otherwise a
 * NullPointerException names the missing id. DashboardShimmerBinding has the same fields and
 * lookup order but inflates dashboard_shimmer instead.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

public final class DashboardAttendanceBinding implements ViewBinding {
  /**
   * Also held in dashboardCardView, since bind passes the same cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton dashButton;

  @NonNull
  public final CardView dashboardCardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout leftBtn;

  @NonNull
  public final LinearLayout rightBtn;

  @NonNull
  public final TextView row1;

  @NonNull
  public final TextView row1Count;

  @NonNull
  public final TextView row2;

  @NonNull
  public final TextView row2Count;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after all nine lookups succeed, so no argument reaches it as null.
   */
  private DashboardAttendanceBinding(@NonNull CardView rootView,
      @NonNull MaterialButton dashButton, @NonNull CardView dashboardCardView,
      @NonNull ImageView icon, @NonNull LinearLayout leftBtn, @NonNull LinearLayout rightBtn,
      @NonNull TextView row1, @NonNull TextView row1Count, @NonNull TextView row2,
      @NonNull TextView row2Count, @NonNull TextView title) {
    this.rootView = rootView;
    this.dashButton = dashButton;
    this.dashboardCardView = dashboardCardView;
    this.icon = icon;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.row1 = row1;
    this.row1Count = row1Count;
    this.row2 = row2;
    this.row2Count = row2Count;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without a parent's layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added below instead, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardAttendanceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.dash_button;
      // The lookup result is typed by this assignment, so a view with this id that is not a
      // MaterialButton throws ClassCastException here instead of reaching the null check.
      MaterialButton dashButton = ViewBindings.findChildViewById(rootView, id);
      if (dashButton == null) {
        break missingId;
      }

      // Not an id lookup: this is the root itself, which must be a CardView or the cast throws
      // ClassCastException.
      CardView dashboardCardView = (CardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      LinearLayout leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      LinearLayout rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.row1;
      TextView row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row1Count;
      TextView row1Count = ViewBindings.findChildViewById(rootView, id);
      if (row1Count == null) {
        break missingId;
      }

      id = R.id.row2;
      TextView row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row2Count;
      TextView row2Count = ViewBindings.findChildViewById(rootView, id);
      if (row2Count == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DashboardAttendanceBinding((CardView) rootView, dashButton, dashboardCardView, icon,
          leftBtn, rightBtn, row1, row1Count, row2, row2Count, title);
    }
    // For example, a layout lacking row2Count breaks out with id set to R.id.row2Count, and the
    // message ends with that id's resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds holiday_list_item, a CardView root holding an apply-leave button, a guideline, date, day,
 * type-initial and status texts, and a background image. inflate inflates the layout detached and
 * hands its root to bind. bind requires all seven children, stops at the first one it cannot find
 * and throws with that resource's name. When bind returns, every field refers to a view inside the
 * same card.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

/**
 * The root is a CardView, so getRoot returns the card itself and bind casts the view it receives
 * to CardView.
 */
public final class HolidayListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnApplyLeave;

  /**
   * Even a Guideline, which only positions other views, must be found, or bind throws like it
   * would for any other missing child.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final TextView holidayDate;

  @NonNull
  public final TextView holidayDay;

  @NonNull
  public final TextView holidayTypeInitial;

  @NonNull
  public final ImageView leaveTypeBg;

  /**
   * Bound from R.id.status as a TextView in this layout; other bindings read the same id as a text
   * input type, and the type always follows the layout being bound.
   */
  @NonNull
  public final TextView status;

  /**
   * The private constructor receives views that bind has already checked as non-null and keeps
   * them in the final fields.
   */
  private HolidayListItemBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnApplyLeave, @NonNull Guideline guideline6,
      @NonNull TextView holidayDate, @NonNull TextView holidayDay,
      @NonNull TextView holidayTypeInitial, @NonNull ImageView leaveTypeBg,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.btnApplyLeave = btnApplyLeave;
    this.guideline6 = guideline6;
    this.holidayDate = holidayDate;
    this.holidayDay = holidayDay;
    this.holidayTypeInitial = holidayTypeInitial;
    this.leaveTypeBg = leaveTypeBg;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolidayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolidayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the item gets the parent's layout params without
    // being added to it; with true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.holiday_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolidayListItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id after the break.
    int id;
    missingId: {
      // Writing id before each lookup makes a break at this step leave id equal to
      // R.id.btn_apply_leave, which is the id the exception then reports.
      id = R.id.btn_apply_leave;
      MaterialButton btnApplyLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyLeave == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.holiday_date;
      TextView holidayDate = ViewBindings.findChildViewById(rootView, id);
      if (holidayDate == null) {
        break missingId;
      }

      id = R.id.holiday_day;
      TextView holidayDay = ViewBindings.findChildViewById(rootView, id);
      if (holidayDay == null) {
        break missingId;
      }

      id = R.id.holiday_type_initial;
      TextView holidayTypeInitial = ViewBindings.findChildViewById(rootView, id);
      if (holidayTypeInitial == null) {
        break missingId;
      }

      id = R.id.leave_type_bg;
      ImageView leaveTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeBg == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point, and the only remaining failure is a root view
      // that is not a CardView.
      return new HolidayListItemBinding((CardView) rootView, btnApplyLeave, guideline6, holidayDate,
          holidayDay, holidayTypeInitial, leaveTypeBg, status);
    }
    // The reported name is the first missing id in lookup order, e.g.
    // com.renvovan.app:id/btn_apply_leave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

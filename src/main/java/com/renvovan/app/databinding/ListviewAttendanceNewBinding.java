/*
 * Gives typed access to the views of the listview_attendance_new layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and pass its root to bind. bind
 * requires ten child views, including two Guideline views, and reuses the root as
 * layoutParentMyAttendance. If any lookup fails, bind throws with the first missing id instead of
 * returning a binding. The text views and status image share their field names with
 * ListviewAttendanceBinding, but no layoutCheckinOut field exists here.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListviewAttendanceNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ConstraintLayout layoutParentMyAttendance;

  @NonNull
  public final TextView textAttendance;

  @NonNull
  public final TextView textCheckin;

  @NonNull
  public final TextView textCheckout;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textDivider;

  @NonNull
  public final TextView textStatus;

  /**
   * Private, so every instance comes from bind with all twelve references non-null.
   */
  private ListviewAttendanceNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView imgStatus,
      @NonNull ConstraintLayout layoutParentMyAttendance, @NonNull TextView textAttendance,
      @NonNull TextView textCheckin, @NonNull TextView textCheckout, @NonNull TextView textDate,
      @NonNull TextView textDay, @NonNull TextView textDivider, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgStatus = imgStatus;
    this.layoutParentMyAttendance = layoutParentMyAttendance;
    this.textAttendance = textAttendance;
    this.textCheckin = textCheckin;
    this.textCheckout = textCheckout;
    this.textDate = textDate;
    this.textDay = textDay;
    this.textDivider = textDivider;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewAttendanceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewAttendanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent only contributes layout parameters. Attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.listview_attendance_new, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewAttendanceNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when the block is left by break, it names the
      // view that was not found. Checks stop at the first miss, so guideline1 is reported ahead of
      // any later missing view.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // Cast instead of lookup: it cannot reach the missing-id path and throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout layoutParentMyAttendance = (ConstraintLayout) rootView;

      id = R.id.text_attendance;
      TextView textAttendance = ViewBindings.findChildViewById(rootView, id);
      if (textAttendance == null) {
        break missingId;
      }

      id = R.id.text_checkin;
      TextView textCheckin = ViewBindings.findChildViewById(rootView, id);
      if (textCheckin == null) {
        break missingId;
      }

      id = R.id.text_checkout;
      TextView textCheckout = ViewBindings.findChildViewById(rootView, id);
      if (textCheckout == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_divider;
      TextView textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views.
      return new ListviewAttendanceNewBinding((ConstraintLayout) rootView, guideline1, guideline2,
          imgStatus, layoutParentMyAttendance, textAttendance, textCheckin, textCheckout, textDate,
          textDay, textDivider, textStatus);
    }
    // For example, a missing guideline2 gives "Missing required view with ID:
    // com.renvovan.app:id/guideline2".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers thus never get a binding with null fields; inflate propagates this exception
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

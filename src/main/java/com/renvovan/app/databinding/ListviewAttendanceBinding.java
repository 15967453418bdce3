/*
 * Gives typed access to the views of the listview_attendance layout, so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds nine child views by id and reuses the root as the outer
 * LinearLayout. It then returns a filled binding or throws with the name of the first id it could
 * not find. All fields are final and set once in the private constructor, so a binding stays tied
 * to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListviewAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutCheckinOut;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutParentMyAttendance;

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
   * Private, so an instance can only come from bind, after every required view has been found.
   */
  private ListviewAttendanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatus,
      @NonNull LinearLayout layoutCheckinOut, @NonNull LinearLayout layoutParentMyAttendance,
      @NonNull TextView textAttendance, @NonNull TextView textCheckin,
      @NonNull TextView textCheckout, @NonNull TextView textDate, @NonNull TextView textDay,
      @NonNull TextView textDivider, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.layoutCheckinOut = layoutCheckinOut;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new root detached with no parent layout parameters, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so a given parent only
    // supplies layout parameters and the add happens explicitly below.
    View root = inflater.inflate(R.layout.listview_attendance, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so any break out of the block leaves it holding the id of
      // the missing view. Lookups run in this order and stop at the first failure, so only that
      // one id is reported.
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.layout_checkin_out;
      LinearLayout layoutCheckinOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckinOut == null) {
        break missingId;
      }

      // A cast, not a lookup, so it can never take the missing-id path. If the layout's root is
      // not a LinearLayout, it throws ClassCastException instead.
      LinearLayout layoutParentMyAttendance = (LinearLayout) rootView;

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

      // Reached only when all nine lookups returned non-null views.
      return new ListviewAttendanceBinding((LinearLayout) rootView, imgStatus, layoutCheckinOut,
          layoutParentMyAttendance, textAttendance, textCheckin, textCheckout, textDate, textDay,
          textDivider, textStatus);
    }
    // For example, if text_day is absent the message reads "Missing required view with ID:
    // com.renvovan.app:id/text_day".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand out a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

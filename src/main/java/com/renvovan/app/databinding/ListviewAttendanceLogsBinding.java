/*
 * Gives typed access to the views of the listview_attendance_logs layout. inflate builds that
 * layout and passes its root to bind. bind finds one image and three text views among the root's
 * descendants and keeps the root itself as layoutParent. It returns the binding, or throws with
 * the resource name of the first view it could not find.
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

public final class ListviewAttendanceLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCaptureType;

  /**
   * Holds the root view, not a child found by id, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView textDialogCheckInLocation;

  @NonNull
  public final TextView textDialogCheckInTime;

  @NonNull
  public final TextView textInvisibleCoordinates;

  /**
   * Private, so instances exist only after bind has found all four looked-up views.
   */
  private ListviewAttendanceLogsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCaptureType, @NonNull LinearLayout layoutParent,
      @NonNull TextView textDialogCheckInLocation, @NonNull TextView textDialogCheckInTime,
      @NonNull TextView textInvisibleCoordinates) {
    this.rootView = rootView;
    this.imgCaptureType = imgCaptureType;
    this.layoutParent = layoutParent;
    this.textDialogCheckInLocation = textDialogCheckInLocation;
    this.textDialogCheckInTime = textDialogCheckInTime;
    this.textInvisibleCoordinates = textInvisibleCoordinates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewAttendanceLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached with no parent layout parameters, so the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewAttendanceLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters during inflation. Attaching is done by
    // hand below, and a true flag with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.listview_attendance_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewAttendanceLogsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declared order. id is updated before each one, so a break leaves it on the
      // missing view's id, and later views are not checked.
      id = R.id.img_capture_type;
      ImageView imgCaptureType = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptureType == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot trigger the missing-id message. It throws
      // ClassCastException if the root is another view type.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.text_dialog_check_in_location;
      TextView textDialogCheckInLocation = ViewBindings.findChildViewById(rootView, id);
      if (textDialogCheckInLocation == null) {
        break missingId;
      }

      id = R.id.text_dialog_check_in_time;
      TextView textDialogCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (textDialogCheckInTime == null) {
        break missingId;
      }

      id = R.id.text_invisible_coordinates;
      TextView textInvisibleCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (textInvisibleCoordinates == null) {
        break missingId;
      }

      // Built only after all four lookups succeeded. The root is passed twice, as rootView and as
      // layoutParent.
      return new ListviewAttendanceLogsBinding((LinearLayout) rootView, imgCaptureType, layoutParent,
          textDialogCheckInLocation, textDialogCheckInTime, textInvisibleCoordinates);
    }
    // For example: "Missing required view with ID:
    // com.renvovan.app:id/text_invisible_coordinates".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the dialog_attendancce_logs layout to typed fields; the root is a
 * RelativeLayout holding an image, a ListView and four text views. inflate builds the layout and
 * defers to bind, which resolves six child ids in order. bind constructs the binding only when all
 * six are present; otherwise it throws NullPointerException with the missing id's resource name.
 * Unlike the bindings whose root is also a field, every field here comes from an id lookup.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class DialogAttendancceLogsBinding implements ViewBinding {
  /**
   * Not exposed as a field; reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  /**
   * bind attaches no adapter; it only stores the reference.
   */
  @NonNull
  public final ListView listViewDailyLogs;

  @NonNull
  public final TextView textDialogCaptureType;

  @NonNull
  public final TextView textDialogLocation;

  @NonNull
  public final TextView textDialogTime;

  @NonNull
  public final TextView textTitleDailyLogs;

  private DialogAttendancceLogsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCancel, @NonNull ListView listViewDailyLogs,
      @NonNull TextView textDialogCaptureType, @NonNull TextView textDialogLocation,
      @NonNull TextView textDialogTime, @NonNull TextView textTitleDailyLogs) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.listViewDailyLogs = listViewDailyLogs;
    this.textDialogCaptureType = textDialogCaptureType;
    this.textDialogLocation = textDialogLocation;
    this.textDialogTime = textDialogTime;
    this.textTitleDailyLogs = textTitleDailyLogs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttendancceLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the dialog root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttendancceLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below via addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_attendancce_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttendancceLogsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.list_view_daily_logs;
      // A view with this id that is not a ListView throws ClassCastException on this assignment,
      // because the lookup's return type is inferred from it.
      ListView listViewDailyLogs = ViewBindings.findChildViewById(rootView, id);
      if (listViewDailyLogs == null) {
        break missingId;
      }

      id = R.id.text_dialog_capture_type;
      TextView textDialogCaptureType = ViewBindings.findChildViewById(rootView, id);
      if (textDialogCaptureType == null) {
        break missingId;
      }

      id = R.id.text_dialog_location;
      TextView textDialogLocation = ViewBindings.findChildViewById(rootView, id);
      if (textDialogLocation == null) {
        break missingId;
      }

      id = R.id.text_dialog_time;
      TextView textDialogTime = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTime == null) {
        break missingId;
      }

      id = R.id.text_title_daily_logs;
      TextView textTitleDailyLogs = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDailyLogs == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a RelativeLayout but
      // also lacks a child reports the missing id rather than ClassCastException.
      return new DialogAttendancceLogsBinding((RelativeLayout) rootView, imgCancel, listViewDailyLogs,
          textDialogCaptureType, textDialogLocation, textDialogTime, textTitleDailyLogs);
    }
    // For example, with img_cancel present but list_view_daily_logs absent, id is
    // R.id.list_view_daily_logs when this line runs.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

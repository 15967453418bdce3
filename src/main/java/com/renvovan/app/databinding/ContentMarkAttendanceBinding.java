/*
 * Binds the mark-attendance content: a ConstraintLayout root holding two buttons, a floating card,
 * a container for a map, a TextClock, and text views for the date, location, last punch,
 * connectivity notice and retry prompt. inflate inflates content_mark_attendance and hands its
 * root to bind. bind checks ten ids in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. An instance exists only when all ten are present, and its fields are
 * never reassigned.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

public final class ContentMarkAttendanceBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot; all ten children are public final fields that are
   * set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAttendanceLogs;

  @NonNull
  public final MaterialButton btnMarkAttendance;

  @NonNull
  public final CardView floatingLayout;

  /**
   * A RelativeLayout found by id; this binding keeps no reference to anything that is later placed
   * inside it.
   */
  @NonNull
  public final RelativeLayout layoutMapFragment;

  @NonNull
  public final TextView textCurrentDate;

  @NonNull
  public final TextView textCurrentLocation;

  /**
   * A TextClock rather than a TextView, so the widget formats and refreshes the time itself
   * instead of callers setting its text.
   */
  @NonNull
  public final TextClock textCurrentTime;

  @NonNull
  public final TextView textLastPunch;

  @NonNull
  public final TextView textNoInternetConnectivity;

  @NonNull
  public final TextView textTryAgain;

  private ContentMarkAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAttendanceLogs, @NonNull MaterialButton btnMarkAttendance,
      @NonNull CardView floatingLayout, @NonNull RelativeLayout layoutMapFragment,
      @NonNull TextView textCurrentDate, @NonNull TextView textCurrentLocation,
      @NonNull TextClock textCurrentTime, @NonNull TextView textLastPunch,
      @NonNull TextView textNoInternetConnectivity, @NonNull TextView textTryAgain) {
    this.rootView = rootView;
    this.btnAttendanceLogs = btnAttendanceLogs;
    this.btnMarkAttendance = btnMarkAttendance;
    this.floatingLayout = floatingLayout;
    this.layoutMapFragment = layoutMapFragment;
    this.textCurrentDate = textCurrentDate;
    this.textCurrentLocation = textCurrentLocation;
    this.textCurrentTime = textCurrentTime;
    this.textLastPunch = textLastPunch;
    this.textNoInternetConnectivity = textNoInternetConnectivity;
    this.textTryAgain = textTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned root is this layout's ConstraintLayout
    // even when a parent is given.
    View root = inflater.inflate(R.layout.content_mark_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMarkAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // These two ids are written in camelCase in the layout, unlike the snake_case ids below; the
      // R.id field names follow the layout exactly, so both styles appear here.
      id = R.id.btnAttendanceLogs;
      MaterialButton btnAttendanceLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendanceLogs == null) {
        break missingId;
      }

      id = R.id.btnMarkAttendance;
      MaterialButton btnMarkAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAttendance == null) {
        break missingId;
      }

      // Found as a CardView; if the view with this id has a different type, assigning the result
      // fails with a ClassCastException rather than producing null.
      id = R.id.floating_layout;
      CardView floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }

      id = R.id.layout_map_fragment;
      RelativeLayout layoutMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapFragment == null) {
        break missingId;
      }

      id = R.id.text_current_date;
      TextView textCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentDate == null) {
        break missingId;
      }

      id = R.id.text_current_location;
      TextView textCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentLocation == null) {
        break missingId;
      }

      id = R.id.text_current_time;
      TextClock textCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentTime == null) {
        break missingId;
      }

      id = R.id.text_last_punch;
      TextView textLastPunch = ViewBindings.findChildViewById(rootView, id);
      if (textLastPunch == null) {
        break missingId;
      }

      // This lookup and the retry prompt below are required like every other one, so a layout
      // without either view fails binding even if nothing else is missing.
      id = R.id.text_no_internet_connectivity;
      TextView textNoInternetConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (textNoInternetConnectivity == null) {
        break missingId;
      }

      id = R.id.text_try_again;
      TextView textTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (textTryAgain == null) {
        break missingId;
      }

      // Reached only after all ten lookups have passed; the cast then requires the root to be a
      // ConstraintLayout.
      return new ContentMarkAttendanceBinding((ConstraintLayout) rootView, btnAttendanceLogs,
          btnMarkAttendance, floatingLayout, layoutMapFragment, textCurrentDate, textCurrentLocation,
          textCurrentTime, textLastPunch, textNoInternetConnectivity, textTryAgain);
    }
    // The message uses the full resource name, for example one ending in id/text_try_again when
    // that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

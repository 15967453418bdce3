/*
 * Binds the punch-in/out layout's views to typed fields so that callers can reach them without
 * repeated lookups. A caller either inflates R.layout.fragment_punch_in_out through one of the
 * inflate overloads or passes an already inflated tree to bind. Both paths end in bind, which
 * resolves ten child ids and hands the views to the private constructor. The resulting object
 * holds only final references to the tree it was bound to. Any absent id makes bind throw, so no
 * partly filled binding is ever returned.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

public final class FragmentPunchInOutBinding implements ViewBinding {
  /**
   * Holds the top of the bound tree and is exposed only through getRoot. bind casts the passed
   * view to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAttendanceLogs;

  @NonNull
  public final MaterialButton btnMarkAttendance;

  @NonNull
  public final LinearLayout floatingLayout;

  @NonNull
  public final RelativeLayout layoutMapFragment;

  @NonNull
  public final TextView textCurrentDate;

  @NonNull
  public final TextView textCurrentLocation;

  /**
   * Typed as TextClock, not TextView. The layout element must be a TextClock or a subclass, or the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextClock textCurrentTime;

  @NonNull
  public final TextView textLastPunch;

  @NonNull
  public final TextView textNoInternetConnectivity;

  @NonNull
  public final TextView textTryAgain;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentPunchInOutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAttendanceLogs, @NonNull MaterialButton btnMarkAttendance,
      @NonNull LinearLayout floatingLayout, @NonNull RelativeLayout layoutMapFragment,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPunchInOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPunchInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so inflate returns the layout root rather
    // than parent. The parent, when given, still supplies the root's layout params; attaching is
    // done by hand next.
    View root = inflater.inflate(R.layout.fragment_punch_in_out, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent, or a
      // NullPointerException follows.
      parent.addView(root);
    }
    // bind runs after the attach, so when a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPunchInOutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The labelled block acts as a jump target. Every break lands after it with id holding the id
    // that failed, and the only normal exit is the return at its end.
    missingId: {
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

      id = R.id.floating_layout;
      LinearLayout floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }

      id = R.id.layout_map_fragment;
      RelativeLayout layoutMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapFragment == null) {
        break missingId;
      }

      id = R.id.textCurrentDate;
      TextView textCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentDate == null) {
        break missingId;
      }

      id = R.id.textCurrentLocation;
      TextView textCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentLocation == null) {
        break missingId;
      }

      id = R.id.textCurrentTime;
      TextClock textCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentTime == null) {
        break missingId;
      }

      id = R.id.textLastPunch;
      TextView textLastPunch = ViewBindings.findChildViewById(rootView, id);
      if (textLastPunch == null) {
        break missingId;
      }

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

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a FrameLayout, even when every child exists.
      return new FragmentPunchInOutBinding((FrameLayout) rootView, btnAttendanceLogs,
          btnMarkAttendance, floatingLayout, layoutMapFragment, textCurrentDate,
          textCurrentLocation, textCurrentTime, textLastPunch, textNoInternetConnectivity,
          textTryAgain);
    }
    // Turns the numeric id into its package:type/entry name. For example, a failed textLastPunch
    // lookup yields a message ending in com.renvovan.app:id/textLastPunch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the twenty child views and the ScrollView root of the
 * fragment_comp_off_view layout. Either inflate overload inflates the layout and passes its root
 * to bind. bind resolves each child by ID in a fixed order and either throws for the first absent
 * one or hands all of them to the private constructor. The object holds no state beyond these
 * final references, and getRoot returns the root for the caller to attach or set as content.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FragmentCompOffViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a ScrollView, because bind casts the incoming view to that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLeaveCancel;

  /**
   * Looked up with R.id.edit_text_compoff_reason, the same ID name the add/edit binding uses; R.id
   * values are shared app-wide, and bind searches only beneath its own root, so the two layouts do
   * not interfere.
   */
  @NonNull
  public final EditText editTextCompoffReason;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final LinearLayout layoutCompoffAppliedOn;

  @NonNull
  public final LinearLayout layoutCompoffHalfDay;

  @NonNull
  public final LinearLayout layoutCompoffOff;

  @NonNull
  public final LinearLayout layoutCompoffReason;

  @NonNull
  public final LinearLayout layoutCompoffStatus;

  @NonNull
  public final RelativeLayout layoutLeaveHeading;

  /**
   * Separate from rootView despite the similar name: a RelativeLayout child located with
   * R.id.rootview.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView textCompoffAppliedFor;

  @NonNull
  public final TextView textCompoffAppliedForValue;

  @NonNull
  public final TextView textCompoffAppliedOn;

  @NonNull
  public final TextView textCompoffAppliedOnValue;

  @NonNull
  public final TextView textCompoffHalfDay;

  @NonNull
  public final TextView textCompoffHalfDayValue;

  @NonNull
  public final TextView textCompoffReason;

  @NonNull
  public final TextView textCompoffStatus;

  @NonNull
  public final TextView textCompoffStatusValue;

  @NonNull
  public final TextView textViewLeaveHeading;

  /**
   * Only bind calls this, after every argument has been checked for null; nothing is looked up
   * here.
   */
  private FragmentCompOffViewBinding(@NonNull ScrollView rootView, @NonNull Button btnLeaveCancel,
      @NonNull EditText editTextCompoffReason, @NonNull LinearLayout layoutBody,
      @NonNull LinearLayout layoutCompoffAppliedOn, @NonNull LinearLayout layoutCompoffHalfDay,
      @NonNull LinearLayout layoutCompoffOff, @NonNull LinearLayout layoutCompoffReason,
      @NonNull LinearLayout layoutCompoffStatus, @NonNull RelativeLayout layoutLeaveHeading,
      @NonNull RelativeLayout rootview, @NonNull TextView textCompoffAppliedFor,
      @NonNull TextView textCompoffAppliedForValue, @NonNull TextView textCompoffAppliedOn,
      @NonNull TextView textCompoffAppliedOnValue, @NonNull TextView textCompoffHalfDay,
      @NonNull TextView textCompoffHalfDayValue, @NonNull TextView textCompoffReason,
      @NonNull TextView textCompoffStatus, @NonNull TextView textCompoffStatusValue,
      @NonNull TextView textViewLeaveHeading) {
    this.rootView = rootView;
    this.btnLeaveCancel = btnLeaveCancel;
    this.editTextCompoffReason = editTextCompoffReason;
    this.layoutBody = layoutBody;
    this.layoutCompoffAppliedOn = layoutCompoffAppliedOn;
    this.layoutCompoffHalfDay = layoutCompoffHalfDay;
    this.layoutCompoffOff = layoutCompoffOff;
    this.layoutCompoffReason = layoutCompoffReason;
    this.layoutCompoffStatus = layoutCompoffStatus;
    this.layoutLeaveHeading = layoutLeaveHeading;
    this.rootview = rootview;
    this.textCompoffAppliedFor = textCompoffAppliedFor;
    this.textCompoffAppliedForValue = textCompoffAppliedForValue;
    this.textCompoffAppliedOn = textCompoffAppliedOn;
    this.textCompoffAppliedOnValue = textCompoffAppliedOnValue;
    this.textCompoffHalfDay = textCompoffHalfDay;
    this.textCompoffHalfDayValue = textCompoffHalfDayValue;
    this.textCompoffReason = textCompoffReason;
    this.textCompoffStatus = textCompoffStatus;
    this.textCompoffStatusValue = textCompoffStatusValue;
    this.textViewLeaveHeading = textViewLeaveHeading;
  }

  /**
   * Overrides ViewBinding.getRoot with a ScrollView return so callers keep the concrete type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root's layout_ attributes then have no
   * container to resolve against and are ignored.
   */
  @NonNull
  public static FragmentCompOffViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompOffViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new view rather than parent, which bind needs;
    // when attachToParent is true the view is added to parent afterwards, having already taken its
    // LayoutParams from parent.
    View root = inflater.inflate(R.layout.fragment_comp_off_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as long as its root is a ScrollView and all twenty IDs
   * below exist beneath it.
   */
  @NonNull
  public static FragmentCompOffViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // id is declared outside the labeled block so its last value survives a break; a successful
    // run returns before the block ends, leaving the code after it as the failure path alone.
    missingId: {
      // Order matters only for reporting: with both btn_leave_cancel and layout_body missing, the
      // search stops at the first and names btn_leave_cancel.
      id = R.id.btn_leave_cancel;
      // Typed assignment from the generic helper means a view with this ID but another class
      // raises ClassCastException instead of the missing-view error; this applies to every lookup
      // below.
      Button btnLeaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveCancel == null) {
        break missingId;
      }

      id = R.id.edit_text_compoff_reason;
      EditText editTextCompoffReason = ViewBindings.findChildViewById(rootView, id);
      if (editTextCompoffReason == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_compoff_applied_on;
      LinearLayout layoutCompoffAppliedOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompoffAppliedOn == null) {
        break missingId;
      }

      id = R.id.layout_compoff_half_day;
      LinearLayout layoutCompoffHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompoffHalfDay == null) {
        break missingId;
      }

      id = R.id.layout_compoff_off;
      LinearLayout layoutCompoffOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompoffOff == null) {
        break missingId;
      }

      id = R.id.layout_compoff_reason;
      LinearLayout layoutCompoffReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompoffReason == null) {
        break missingId;
      }

      id = R.id.layout_compoff_status;
      LinearLayout layoutCompoffStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompoffStatus == null) {
        break missingId;
      }

      id = R.id.layout_leave_heading;
      RelativeLayout layoutLeaveHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveHeading == null) {
        break missingId;
      }

      // R.id.rootview resolves to the same integer in this binding and the add/edit binding, since
      // both refer to one app-wide R.id entry.
      id = R.id.rootview;
      RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.text_compoff_applied_for;
      TextView textCompoffAppliedFor = ViewBindings.findChildViewById(rootView, id);
      if (textCompoffAppliedFor == null) {
        break missingId;
      }

      id = R.id.text_compoff_applied_for_value;
      TextView textCompoffAppliedForValue = ViewBindings.findChildViewById(rootView, id);
      if (textCompoffAppliedForValue == null) {
        break missingId;
      }

      id = R.id.text_compoff_applied_on;
      TextView textCompoffAppliedOn = ViewBindings.findChildViewById(rootView, id);
      if (textCompoffAppliedOn == null) {
        break missingId;
      }

      id = R.id.text_compoff_applied_on_value;
      TextView textCompoffAppliedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (textCompoffAppliedOnValue == null) {
        break missingId;
      }

      id = R.id.text_compoff_half_day;
      TextView textCompoffHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (textCompoffHalfDay == null) {
        break missingId;
      }

      id = R.id.text_compoff_half_day_value;
      TextView textCompoffHalfDayValue = ViewBindings.findChildViewById(rootView, id);
      if (textCompoffHalfDayValue == null) {
        break missingId;
      }

      id = R.id.text_compoff_reason;
      TextView textCompoffReason = ViewBindings.findChildViewById(rootView, id);
      if (textCompoffReason == null) {
        break missingId;
      }

      id = R.id.text_compoff_status;
      TextView textCompoffStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCompoffStatus == null) {
        break missingId;
      }

      id = R.id.text_compoff_status_value;
      TextView textCompoffStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (textCompoffStatusValue == null) {
        break missingId;
      }

      id = R.id.text_view_leave_heading;
      TextView textViewLeaveHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeaveHeading == null) {
        break missingId;
      }

      // Only reached when all twenty lookups returned non-null views; the cast of the root is the
      // final check.
      return new FragmentCompOffViewBinding((ScrollView) rootView, btnLeaveCancel,
          editTextCompoffReason, layoutBody, layoutCompoffAppliedOn, layoutCompoffHalfDay,
          layoutCompoffOff, layoutCompoffReason, layoutCompoffStatus, layoutLeaveHeading, rootview,
          textCompoffAppliedFor, textCompoffAppliedForValue, textCompoffAppliedOn,
          textCompoffAppliedOnValue, textCompoffHalfDay, textCompoffHalfDayValue, textCompoffReason,
          textCompoffStatus, textCompoffStatusValue, textViewLeaveHeading);
    }
    // getResourceName yields a package:type/entry name, so a missing status value view produces a
    // message ending in :id/text_compoff_status_value.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException stands in place of any partial binding; callers get either
    // all views or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of layout fragment_team_comp_off_view, whose root must be a ScrollView. Either
 * inflate builds the tree from the layout and passes its root to bind, or a caller supplies an
 * inflated root directly. bind looks up 25 descendant views by id in a fixed order and hands them
 * to the private constructor. If any lookup fails, it stops at that one and throws with its
 * resource name. Fields are final, so one instance stays tied to one inflated tree, and getRoot
 * returns that tree's top view.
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

/**
 * An instance holds no state besides these final view references, and it never repeats a lookup
 * after bind.
 */
public final class FragmentTeamCompOffViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is a different view from the public rootview field, which is
   * a RelativeLayout found by id beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAcceptCompoff;

  @NonNull
  public final Button btnDeleteCompoff;

  @NonNull
  public final Button btnRejectCompoff;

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
  public final LinearLayout layoutEmpName;

  @NonNull
  public final RelativeLayout layoutLeaveHeading;

  /**
   * The view found under the id rootview among the root's descendants. It is never the ScrollView
   * returned by getRoot.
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
  public final TextView textEmpName;

  @NonNull
  public final TextView textEmpNameValue;

  @NonNull
  public final TextView textViewLeaveHeading;

  /**
   * Called only from bind, after all 25 lookups have returned views, so none of the fields below
   * is null.
   */
  private FragmentTeamCompOffViewBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAcceptCompoff, @NonNull Button btnDeleteCompoff,
      @NonNull Button btnRejectCompoff, @NonNull EditText editTextCompoffReason,
      @NonNull LinearLayout layoutBody, @NonNull LinearLayout layoutCompoffAppliedOn,
      @NonNull LinearLayout layoutCompoffHalfDay, @NonNull LinearLayout layoutCompoffOff,
      @NonNull LinearLayout layoutCompoffReason, @NonNull LinearLayout layoutCompoffStatus,
      @NonNull LinearLayout layoutEmpName, @NonNull RelativeLayout layoutLeaveHeading,
      @NonNull RelativeLayout rootview, @NonNull TextView textCompoffAppliedFor,
      @NonNull TextView textCompoffAppliedForValue, @NonNull TextView textCompoffAppliedOn,
      @NonNull TextView textCompoffAppliedOnValue, @NonNull TextView textCompoffHalfDay,
      @NonNull TextView textCompoffHalfDayValue, @NonNull TextView textCompoffReason,
      @NonNull TextView textCompoffStatus, @NonNull TextView textCompoffStatusValue,
      @NonNull TextView textEmpName, @NonNull TextView textEmpNameValue,
      @NonNull TextView textViewLeaveHeading) {
    this.rootView = rootView;
    this.btnAcceptCompoff = btnAcceptCompoff;
    this.btnDeleteCompoff = btnDeleteCompoff;
    this.btnRejectCompoff = btnRejectCompoff;
    this.editTextCompoffReason = editTextCompoffReason;
    this.layoutBody = layoutBody;
    this.layoutCompoffAppliedOn = layoutCompoffAppliedOn;
    this.layoutCompoffHalfDay = layoutCompoffHalfDay;
    this.layoutCompoffOff = layoutCompoffOff;
    this.layoutCompoffReason = layoutCompoffReason;
    this.layoutCompoffStatus = layoutCompoffStatus;
    this.layoutEmpName = layoutEmpName;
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
    this.textEmpName = textEmpName;
    this.textEmpNameValue = textEmpNameValue;
    this.textViewLeaveHeading = textViewLeaveHeading;
  }

  /**
   * Returns the ScrollView that bind was given, unchanged and for the life of the instance.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamCompOffViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCompOffViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is this layout's root
    // rather than the parent. A non-null parent still shapes the root's layout params, and the
    // next lines attach it.
    View root = inflater.inflate(R.layout.fragment_team_comp_off_view, parent, false);
    // Passing attachToParent true with a null parent makes addView throw NullPointerException. A
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any root inflated from this layout. Each lookup searches only beneath the
   * root and assigns the result to the declared widget type. A view of a different class under one
   * of these ids therefore throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentTeamCompOffViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the remaining lookups and the
    // constructor and falls through to the throw. Only a complete pass returns.
    missingId: {
      // The order of lookups decides which id is reported. If btn_accept_compoff and text_emp_name
      // are both missing, only btn_accept_compoff is named.
      id = R.id.btn_accept_compoff;
      Button btnAcceptCompoff = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptCompoff == null) {
        break missingId;
      }

      id = R.id.btn_delete_compoff;
      Button btnDeleteCompoff = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCompoff == null) {
        break missingId;
      }

      id = R.id.btn_reject_compoff;
      Button btnRejectCompoff = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectCompoff == null) {
        break missingId;
      }

      // The same id constant is also looked up by the add screen's binding. Each lookup is limited
      // to its own root, so the two screens find their own views.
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

      id = R.id.layout_emp_name;
      LinearLayout layoutEmpName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpName == null) {
        break missingId;
      }

      id = R.id.layout_leave_heading;
      RelativeLayout layoutLeaveHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveHeading == null) {
        break missingId;
      }

      // The view found here fills the public rootview field and has no bearing on getRoot.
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

      id = R.id.text_emp_name;
      TextView textEmpName = ViewBindings.findChildViewById(rootView, id);
      if (textEmpName == null) {
        break missingId;
      }

      id = R.id.text_emp_name_value;
      TextView textEmpNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textEmpNameValue == null) {
        break missingId;
      }

      id = R.id.text_view_leave_heading;
      TextView textViewLeaveHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeaveHeading == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root itself is cast here, so a root that is not
      // a ScrollView fails at this point with ClassCastException.
      return new FragmentTeamCompOffViewBinding((ScrollView) rootView, btnAcceptCompoff,
          btnDeleteCompoff, btnRejectCompoff, editTextCompoffReason, layoutBody,
          layoutCompoffAppliedOn, layoutCompoffHalfDay, layoutCompoffOff, layoutCompoffReason,
          layoutCompoffStatus, layoutEmpName, layoutLeaveHeading, rootview, textCompoffAppliedFor,
          textCompoffAppliedForValue, textCompoffAppliedOn, textCompoffAppliedOnValue,
          textCompoffHalfDay, textCompoffHalfDayValue, textCompoffReason, textCompoffStatus,
          textCompoffStatusValue, textEmpName, textEmpNameValue, textViewLeaveHeading);
    }
    // id holds the failed lookup. For example, a missing status value gives "Missing required view
    // with ID: com.renvovan.app:id/text_compoff_status_value".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller gets either a binding with every field set or no binding at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to every view in the fragment_leave_view layout that bind looks up, so
 * callers read fields instead of searching the view tree. The two inflate methods build the
 * hierarchy from that layout and pass its root to bind. bind resolves each child id in a fixed
 * order and either returns a fully populated instance or throws on the first id it cannot find.
 * Instances never change after creation: all fields are final and set once by the private
 * constructor, which only bind calls.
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
 * Implements ViewBinding, so code that accepts any binding can reach this layout's outer view
 * through getRoot without knowing the concrete class.
 */
public final class FragmentLeaveViewBinding implements ViewBinding {
  /**
   * The outer view of the inflated layout, returned by getRoot and otherwise private. Do not
   * confuse it with the public rootview field further down, which differs only in letter case and
   * holds a RelativeLayout found inside this ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * None of the public view fields can be null, because bind constructs an instance only after
   * every one of its lookups has returned a view.
   */
  @NonNull
  public final Button btnLeaveCancel;

  /**
   * The only editable view among the fields; the binding just exposes it and keeps no copy of its
   * text.
   */
  @NonNull
  public final EditText editTextLeaveReason;

  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final LinearLayout layoutLeaveAppliedOn;

  @NonNull
  public final LinearLayout layoutLeaveCount;

  @NonNull
  public final LinearLayout layoutLeaveEmpName;

  @NonNull
  public final LinearLayout layoutLeaveFrom;

  @NonNull
  public final LinearLayout layoutLeaveHalfDay;

  @NonNull
  public final RelativeLayout layoutLeaveHeading;

  @NonNull
  public final LinearLayout layoutLeaveHolidayConsidered;

  @NonNull
  public final LinearLayout layoutLeavePrefixDate;

  @NonNull
  public final LinearLayout layoutLeaveReason;

  @NonNull
  public final LinearLayout layoutLeaveStatus;

  @NonNull
  public final LinearLayout layoutLeaveSuffixDate;

  @NonNull
  public final LinearLayout layoutLeaveTo;

  /**
   * Found by the id rootview somewhere below the ScrollView root; it is a separate view from the
   * private rootView field despite the near-identical name.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView textLeaveAppliedOn;

  @NonNull
  public final TextView textLeaveAppliedOnValue;

  @NonNull
  public final TextView textLeaveCategory;

  @NonNull
  public final TextView textLeaveCount;

  @NonNull
  public final TextView textLeaveCountValue;

  @NonNull
  public final TextView textLeaveEmpName;

  @NonNull
  public final TextView textLeaveFrom;

  @NonNull
  public final TextView textLeaveFromValue;

  @NonNull
  public final TextView textLeaveHalfDay;

  @NonNull
  public final TextView textLeaveHalfDayValue;

  @NonNull
  public final TextView textLeaveHolidayConsidered;

  @NonNull
  public final TextView textLeaveHolidayConsideredValue;

  @NonNull
  public final TextView textLeaveNameValue;

  @NonNull
  public final TextView textLeavePrefixDate;

  @NonNull
  public final TextView textLeavePrefixDateValue;

  @NonNull
  public final TextView textLeaveReason;

  @NonNull
  public final TextView textLeaveStatusValue;

  @NonNull
  public final TextView textLeaveSuffixDate;

  @NonNull
  public final TextView textLeaveSuffixDateValue;

  @NonNull
  public final TextView textLeaveTo;

  @NonNull
  public final TextView textLeaveToValue;

  @NonNull
  public final TextView textViewLeaveHeading;

  /**
   * Private, so bind is the only way to get an instance. The argument order must stay in step with
   * the call at the end of bind. Many parameters share a type (22 are TextViews), so a swapped
   * pair would still compile but would wire fields to the wrong views.
   */
  private FragmentLeaveViewBinding(@NonNull ScrollView rootView, @NonNull Button btnLeaveCancel,
      @NonNull EditText editTextLeaveReason, @NonNull RelativeLayout layoutBody,
      @NonNull LinearLayout layoutLeaveAppliedOn, @NonNull LinearLayout layoutLeaveCount,
      @NonNull LinearLayout layoutLeaveEmpName, @NonNull LinearLayout layoutLeaveFrom,
      @NonNull LinearLayout layoutLeaveHalfDay, @NonNull RelativeLayout layoutLeaveHeading,
      @NonNull LinearLayout layoutLeaveHolidayConsidered,
      @NonNull LinearLayout layoutLeavePrefixDate, @NonNull LinearLayout layoutLeaveReason,
      @NonNull LinearLayout layoutLeaveStatus, @NonNull LinearLayout layoutLeaveSuffixDate,
      @NonNull LinearLayout layoutLeaveTo, @NonNull RelativeLayout rootview,
      @NonNull TextView textLeaveAppliedOn, @NonNull TextView textLeaveAppliedOnValue,
      @NonNull TextView textLeaveCategory, @NonNull TextView textLeaveCount,
      @NonNull TextView textLeaveCountValue, @NonNull TextView textLeaveEmpName,
      @NonNull TextView textLeaveFrom, @NonNull TextView textLeaveFromValue,
      @NonNull TextView textLeaveHalfDay, @NonNull TextView textLeaveHalfDayValue,
      @NonNull TextView textLeaveHolidayConsidered,
      @NonNull TextView textLeaveHolidayConsideredValue, @NonNull TextView textLeaveNameValue,
      @NonNull TextView textLeavePrefixDate, @NonNull TextView textLeavePrefixDateValue,
      @NonNull TextView textLeaveReason, @NonNull TextView textLeaveStatusValue,
      @NonNull TextView textLeaveSuffixDate, @NonNull TextView textLeaveSuffixDateValue,
      @NonNull TextView textLeaveTo, @NonNull TextView textLeaveToValue,
      @NonNull TextView textViewLeaveHeading) {
    this.rootView = rootView;
    this.btnLeaveCancel = btnLeaveCancel;
    this.editTextLeaveReason = editTextLeaveReason;
    this.layoutBody = layoutBody;
    this.layoutLeaveAppliedOn = layoutLeaveAppliedOn;
    this.layoutLeaveCount = layoutLeaveCount;
    this.layoutLeaveEmpName = layoutLeaveEmpName;
    this.layoutLeaveFrom = layoutLeaveFrom;
    this.layoutLeaveHalfDay = layoutLeaveHalfDay;
    this.layoutLeaveHeading = layoutLeaveHeading;
    this.layoutLeaveHolidayConsidered = layoutLeaveHolidayConsidered;
    this.layoutLeavePrefixDate = layoutLeavePrefixDate;
    this.layoutLeaveReason = layoutLeaveReason;
    this.layoutLeaveStatus = layoutLeaveStatus;
    this.layoutLeaveSuffixDate = layoutLeaveSuffixDate;
    this.layoutLeaveTo = layoutLeaveTo;
    this.rootview = rootview;
    this.textLeaveAppliedOn = textLeaveAppliedOn;
    this.textLeaveAppliedOnValue = textLeaveAppliedOnValue;
    this.textLeaveCategory = textLeaveCategory;
    this.textLeaveCount = textLeaveCount;
    this.textLeaveCountValue = textLeaveCountValue;
    this.textLeaveEmpName = textLeaveEmpName;
    this.textLeaveFrom = textLeaveFrom;
    this.textLeaveFromValue = textLeaveFromValue;
    this.textLeaveHalfDay = textLeaveHalfDay;
    this.textLeaveHalfDayValue = textLeaveHalfDayValue;
    this.textLeaveHolidayConsidered = textLeaveHolidayConsidered;
    this.textLeaveHolidayConsideredValue = textLeaveHolidayConsideredValue;
    this.textLeaveNameValue = textLeaveNameValue;
    this.textLeavePrefixDate = textLeavePrefixDate;
    this.textLeavePrefixDateValue = textLeavePrefixDateValue;
    this.textLeaveReason = textLeaveReason;
    this.textLeaveStatusValue = textLeaveStatusValue;
    this.textLeaveSuffixDate = textLeaveSuffixDate;
    this.textLeaveSuffixDateValue = textLeaveSuffixDateValue;
    this.textLeaveTo = textLeaveTo;
    this.textLeaveToValue = textLeaveToValue;
    this.textViewLeaveHeading = textViewLeaveHeading;
  }

  /**
   * Returns the exact ScrollView passed to bind, the one view whose subtree holds all the fields
   * above.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentLeaveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always receives false as its attach flag here, so a non-null parent only
   * supplies layout parameters for the root. Attaching happens afterwards through addView when
   * attachToParent is true. Passing attachToParent true with a null parent reaches addView on null
   * and throws NullPointerException.
   */
  @NonNull
  public static FragmentLeaveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent. bind
    // needs this, because it casts the view it receives to ScrollView.
    View root = inflater.inflate(R.layout.fragment_leave_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, the exception from bind surfaces here, possibly after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Can also be called on a view tree inflated elsewhere, as long as that tree contains all 38 ids
   * looked up below.
   */
  @NonNull
  public static FragmentLeaveViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block. Any failed lookup breaks out of it with id still holding the id that failed,
    // which skips the return and falls through to the error path. Lookups run in the listed order,
    // so only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.btn_leave_cancel;
      // findChildViewById returns null instead of throwing when the id is not found, and the null
      // check after every lookup relies on that.
      Button btnLeaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveCancel == null) {
        break missingId;
      }

      id = R.id.edit_text_leave_reason;
      EditText editTextLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeaveReason == null) {
        break missingId;
      }

      id = R.id.layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_leave_applied_on;
      LinearLayout layoutLeaveAppliedOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveAppliedOn == null) {
        break missingId;
      }

      id = R.id.layout_leave_count;
      LinearLayout layoutLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveCount == null) {
        break missingId;
      }

      id = R.id.layout_leave_emp_name;
      LinearLayout layoutLeaveEmpName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveEmpName == null) {
        break missingId;
      }

      id = R.id.layout_leave_from;
      LinearLayout layoutLeaveFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveFrom == null) {
        break missingId;
      }

      id = R.id.layout_leave_half_day;
      LinearLayout layoutLeaveHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveHalfDay == null) {
        break missingId;
      }

      id = R.id.layout_leave_heading;
      RelativeLayout layoutLeaveHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveHeading == null) {
        break missingId;
      }

      id = R.id.layout_leave_holiday_considered;
      LinearLayout layoutLeaveHolidayConsidered = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveHolidayConsidered == null) {
        break missingId;
      }

      id = R.id.layout_leave_prefix_date;
      LinearLayout layoutLeavePrefixDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeavePrefixDate == null) {
        break missingId;
      }

      id = R.id.layout_leave_reason;
      LinearLayout layoutLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveReason == null) {
        break missingId;
      }

      id = R.id.layout_leave_status;
      LinearLayout layoutLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveStatus == null) {
        break missingId;
      }

      id = R.id.layout_leave_suffix_date;
      LinearLayout layoutLeaveSuffixDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveSuffixDate == null) {
        break missingId;
      }

      id = R.id.layout_leave_to;
      LinearLayout layoutLeaveTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveTo == null) {
        break missingId;
      }

      id = R.id.rootview;
      RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.text_leave_applied_on;
      TextView textLeaveAppliedOn = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveAppliedOn == null) {
        break missingId;
      }

      id = R.id.text_leave_applied_on_value;
      TextView textLeaveAppliedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveAppliedOnValue == null) {
        break missingId;
      }

      id = R.id.text_leave_category;
      TextView textLeaveCategory = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveCategory == null) {
        break missingId;
      }

      id = R.id.text_leave_count;
      TextView textLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveCount == null) {
        break missingId;
      }

      id = R.id.text_leave_count_value;
      TextView textLeaveCountValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveCountValue == null) {
        break missingId;
      }

      id = R.id.text_leave_emp_name;
      TextView textLeaveEmpName = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveEmpName == null) {
        break missingId;
      }

      id = R.id.text_leave_from;
      TextView textLeaveFrom = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveFrom == null) {
        break missingId;
      }

      id = R.id.text_leave_from_value;
      TextView textLeaveFromValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveFromValue == null) {
        break missingId;
      }

      id = R.id.text_leave_half_day;
      TextView textLeaveHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveHalfDay == null) {
        break missingId;
      }

      id = R.id.text_leave_half_day_value;
      TextView textLeaveHalfDayValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveHalfDayValue == null) {
        break missingId;
      }

      id = R.id.text_leave_holiday_considered;
      TextView textLeaveHolidayConsidered = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveHolidayConsidered == null) {
        break missingId;
      }

      id = R.id.text_leave_holiday_considered_value;
      TextView textLeaveHolidayConsideredValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveHolidayConsideredValue == null) {
        break missingId;
      }

      id = R.id.text_leave_name_value;
      TextView textLeaveNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveNameValue == null) {
        break missingId;
      }

      id = R.id.text_leave_prefix_date;
      TextView textLeavePrefixDate = ViewBindings.findChildViewById(rootView, id);
      if (textLeavePrefixDate == null) {
        break missingId;
      }

      id = R.id.text_leave_prefix_date_value;
      TextView textLeavePrefixDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeavePrefixDateValue == null) {
        break missingId;
      }

      id = R.id.text_leave_reason;
      TextView textLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveReason == null) {
        break missingId;
      }

      id = R.id.text_leave_status_value;
      TextView textLeaveStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveStatusValue == null) {
        break missingId;
      }

      id = R.id.text_leave_suffix_date;
      TextView textLeaveSuffixDate = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveSuffixDate == null) {
        break missingId;
      }

      id = R.id.text_leave_suffix_date_value;
      TextView textLeaveSuffixDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveSuffixDateValue == null) {
        break missingId;
      }

      id = R.id.text_leave_to;
      TextView textLeaveTo = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveTo == null) {
        break missingId;
      }

      id = R.id.text_leave_to_value;
      TextView textLeaveToValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveToValue == null) {
        break missingId;
      }

      id = R.id.text_view_leave_heading;
      TextView textViewLeaveHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeaveHeading == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast assumes the layout's outer element is
      // a ScrollView and throws ClassCastException for any other root type.
      return new FragmentLeaveViewBinding((ScrollView) rootView, btnLeaveCancel, editTextLeaveReason,
          layoutBody, layoutLeaveAppliedOn, layoutLeaveCount, layoutLeaveEmpName, layoutLeaveFrom,
          layoutLeaveHalfDay, layoutLeaveHeading, layoutLeaveHolidayConsidered,
          layoutLeavePrefixDate, layoutLeaveReason, layoutLeaveStatus, layoutLeaveSuffixDate,
          layoutLeaveTo, rootview, textLeaveAppliedOn, textLeaveAppliedOnValue, textLeaveCategory,
          textLeaveCount, textLeaveCountValue, textLeaveEmpName, textLeaveFrom, textLeaveFromValue,
          textLeaveHalfDay, textLeaveHalfDayValue, textLeaveHolidayConsidered,
          textLeaveHolidayConsideredValue, textLeaveNameValue, textLeavePrefixDate,
          textLeavePrefixDateValue, textLeaveReason, textLeaveStatusValue, textLeaveSuffixDate,
          textLeaveSuffixDateValue, textLeaveTo, textLeaveToValue, textViewLeaveHeading);
    }
    // Turns the failing id back into its resource name for the message. For example, if
    // layout_body were absent, the first two lookups succeed and the third breaks out with id set
    // to R.id.layout_body. The message then ends with id/layout_body.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the NonNull return of bind and both inflate
    // methods true, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the regularization filter layout so that callers get 26 typed view references from one
 * lookup pass. Either inflate overload inflates R.layout.fragment_regularization_filter and passes
 * the result to bind; bind can also take a tree inflated elsewhere. bind checks every required id
 * in a fixed order. It builds the instance only when all ids are present, and otherwise throws
 * naming the first absent id. Two roots coexist: the ScrollView returned by getRoot, and a
 * LinearLayout with id root_view that is found inside it and kept in the public rootView field.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FragmentRegularizationFilterBinding implements ViewBinding {
  /**
   * Holds the outer root, which is the view passed to bind, cast to ScrollView. The trailing
   * underscore keeps it apart from the public rootView field, which is a different, inner view.
   */
  @NonNull
  private final ScrollView rootView_;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final ImageView imgRegularizationEndDatePicker;

  @NonNull
  public final ImageView imgRegularizationStartDatePicker;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutRegularizationCategory;

  @NonNull
  public final RelativeLayout layoutRegularizationDetailTitle;

  @NonNull
  public final RelativeLayout layoutRegularizationEndDate;

  @NonNull
  public final LinearLayout layoutRegularizationEndDatePicker;

  @NonNull
  public final RelativeLayout layoutRegularizationStartDate;

  @NonNull
  public final LinearLayout layoutRegularizationStartDatePicker;

  @NonNull
  public final LinearLayout layoutRegularizationStatus;

  /**
   * Despite its name, this is not the root. It is the LinearLayout found by id root_view beneath
   * the ScrollView; code that needs the top-level view must call getRoot instead.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as ImageView, so callers get ImageView methods only. If the layout element changes
   * class, this field, the matching constructor parameter and the local in bind must change
   * together.
   */
  @NonNull
  public final ImageView spinnerRegularizationCategory;

  @NonNull
  public final ImageView spinnerRegularizationStatus;

  @NonNull
  public final TextView textClearEnd;

  @NonNull
  public final TextView textClearStart;

  @NonNull
  public final TextView textRegularizationDetailTitle;

  @NonNull
  public final TextView textRegularizationEndDate;

  @NonNull
  public final TextView textRegularizationEndDateValue;

  @NonNull
  public final TextView textRegularizationReason;

  @NonNull
  public final TextView textRegularizationReasonValue;

  @NonNull
  public final TextView textRegularizationStartDate;

  @NonNull
  public final TextView textRegularizationStartDateValue;

  @NonNull
  public final TextView textRegularizationStatus;

  @NonNull
  public final TextView textRegularizationStatusValue;

  /**
   * Only bind calls this, after every lookup has succeeded, and it passes the arguments in the
   * order it looked them up. Parameter rootView2 becomes the public rootView field, while
   * rootView_ becomes the value getRoot returns.
   */
  private FragmentRegularizationFilterBinding(@NonNull ScrollView rootView_,
      @NonNull Button btnApplyFilter, @NonNull Button btnClearFilter,
      @NonNull ImageView imgRegularizationEndDatePicker,
      @NonNull ImageView imgRegularizationStartDatePicker, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutRegularizationCategory,
      @NonNull RelativeLayout layoutRegularizationDetailTitle,
      @NonNull RelativeLayout layoutRegularizationEndDate,
      @NonNull LinearLayout layoutRegularizationEndDatePicker,
      @NonNull RelativeLayout layoutRegularizationStartDate,
      @NonNull LinearLayout layoutRegularizationStartDatePicker,
      @NonNull LinearLayout layoutRegularizationStatus, @NonNull LinearLayout rootView2,
      @NonNull ImageView spinnerRegularizationCategory,
      @NonNull ImageView spinnerRegularizationStatus, @NonNull TextView textClearEnd,
      @NonNull TextView textClearStart, @NonNull TextView textRegularizationDetailTitle,
      @NonNull TextView textRegularizationEndDate,
      @NonNull TextView textRegularizationEndDateValue, @NonNull TextView textRegularizationReason,
      @NonNull TextView textRegularizationReasonValue,
      @NonNull TextView textRegularizationStartDate,
      @NonNull TextView textRegularizationStartDateValue,
      @NonNull TextView textRegularizationStatus,
      @NonNull TextView textRegularizationStatusValue) {
    this.rootView_ = rootView_;
    this.btnApplyFilter = btnApplyFilter;
    this.btnClearFilter = btnClearFilter;
    this.imgRegularizationEndDatePicker = imgRegularizationEndDatePicker;
    this.imgRegularizationStartDatePicker = imgRegularizationStartDatePicker;
    this.layoutContainer = layoutContainer;
    this.layoutRegularizationCategory = layoutRegularizationCategory;
    this.layoutRegularizationDetailTitle = layoutRegularizationDetailTitle;
    this.layoutRegularizationEndDate = layoutRegularizationEndDate;
    this.layoutRegularizationEndDatePicker = layoutRegularizationEndDatePicker;
    this.layoutRegularizationStartDate = layoutRegularizationStartDate;
    this.layoutRegularizationStartDatePicker = layoutRegularizationStartDatePicker;
    this.layoutRegularizationStatus = layoutRegularizationStatus;
    this.rootView = rootView2;
    this.spinnerRegularizationCategory = spinnerRegularizationCategory;
    this.spinnerRegularizationStatus = spinnerRegularizationStatus;
    this.textClearEnd = textClearEnd;
    this.textClearStart = textClearStart;
    this.textRegularizationDetailTitle = textRegularizationDetailTitle;
    this.textRegularizationEndDate = textRegularizationEndDate;
    this.textRegularizationEndDateValue = textRegularizationEndDateValue;
    this.textRegularizationReason = textRegularizationReason;
    this.textRegularizationReasonValue = textRegularizationReasonValue;
    this.textRegularizationStartDate = textRegularizationStartDate;
    this.textRegularizationStartDateValue = textRegularizationStartDateValue;
    this.textRegularizationStatus = textRegularizationStatus;
    this.textRegularizationStatusValue = textRegularizationStatusValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView, not the LinearLayout held in the rootView field.
    return rootView_;
  }

  @NonNull
  public static FragmentRegularizationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegularizationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false so that inflate returns the ScrollView itself rather than
    // parent. Any parent still shapes the root's layout params before the manual attach below.
    View root = inflater.inflate(R.layout.fragment_regularization_filter, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so callers passing attachToParent true must also pass
      // a non-null parent.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegularizationFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Breaking out of this block skips the return, and id keeps the value that failed. The return
    // at the block's end is the only way out with a binding.
    missingId: {
      // The order of checks decides which id is reported. If both btn_apply_filter and
      // text_clear_end are absent, the exception names btn_apply_filter because its check runs
      // first.
      id = R.id.btn_apply_filter;
      // Each lookup starts from rootView, so a view's nesting depth inside the layout does not
      // matter, only that its id exists somewhere beneath the root.
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btn_clear_filter;
      Button btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.img_regularization_end_date_picker;
      ImageView imgRegularizationEndDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (imgRegularizationEndDatePicker == null) {
        break missingId;
      }

      id = R.id.img_regularization_start_date_picker;
      ImageView imgRegularizationStartDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (imgRegularizationStartDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_container;
      // When an id occurs more than once under the root, only the first match found is kept, so a
      // duplicated id binds just one of those views.
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_regularization_category;
      LinearLayout layoutRegularizationCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularizationCategory == null) {
        break missingId;
      }

      id = R.id.layout_regularization_detail_title;
      RelativeLayout layoutRegularizationDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularizationDetailTitle == null) {
        break missingId;
      }

      id = R.id.layout_regularization_end_date;
      RelativeLayout layoutRegularizationEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularizationEndDate == null) {
        break missingId;
      }

      id = R.id.layout_regularization_end_date_picker;
      LinearLayout layoutRegularizationEndDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularizationEndDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_regularization_start_date;
      RelativeLayout layoutRegularizationStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularizationStartDate == null) {
        break missingId;
      }

      id = R.id.layout_regularization_start_date_picker;
      LinearLayout layoutRegularizationStartDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularizationStartDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_regularization_status;
      LinearLayout layoutRegularizationStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularizationStatus == null) {
        break missingId;
      }

      // In this method, rootView is the parameter (the outer ScrollView) and rootView2 is this
      // inner LinearLayout. The distinct local name avoids clashing with the parameter.
      id = R.id.root_view;
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.spinner_regularization_category;
      ImageView spinnerRegularizationCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegularizationCategory == null) {
        break missingId;
      }

      id = R.id.spinner_regularization_status;
      ImageView spinnerRegularizationStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegularizationStatus == null) {
        break missingId;
      }

      id = R.id.text_clear_end;
      TextView textClearEnd = ViewBindings.findChildViewById(rootView, id);
      if (textClearEnd == null) {
        break missingId;
      }

      id = R.id.text_clear_start;
      TextView textClearStart = ViewBindings.findChildViewById(rootView, id);
      if (textClearStart == null) {
        break missingId;
      }

      id = R.id.text_regularization_detail_title;
      TextView textRegularizationDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationDetailTitle == null) {
        break missingId;
      }

      id = R.id.text_regularization_end_date;
      TextView textRegularizationEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationEndDate == null) {
        break missingId;
      }

      id = R.id.text_regularization_end_date_value;
      TextView textRegularizationEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationEndDateValue == null) {
        break missingId;
      }

      id = R.id.text_regularization_reason;
      TextView textRegularizationReason = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationReason == null) {
        break missingId;
      }

      id = R.id.text_regularization_reason_value;
      TextView textRegularizationReasonValue = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationReasonValue == null) {
        break missingId;
      }

      id = R.id.text_regularization_start_date;
      TextView textRegularizationStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationStartDate == null) {
        break missingId;
      }

      id = R.id.text_regularization_start_date_value;
      TextView textRegularizationStartDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationStartDateValue == null) {
        break missingId;
      }

      id = R.id.text_regularization_status;
      TextView textRegularizationStatus = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationStatus == null) {
        break missingId;
      }

      id = R.id.text_regularization_status_value;
      TextView textRegularizationStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationStatusValue == null) {
        break missingId;
      }

      // The cast happens only here, after all 26 lookups pass. A root that is not a ScrollView
      // fails with ClassCastException even when every child was found.
      return new FragmentRegularizationFilterBinding((ScrollView) rootView, btnApplyFilter,
          btnClearFilter, imgRegularizationEndDatePicker, imgRegularizationStartDatePicker,
          layoutContainer, layoutRegularizationCategory, layoutRegularizationDetailTitle,
          layoutRegularizationEndDate, layoutRegularizationEndDatePicker,
          layoutRegularizationStartDate, layoutRegularizationStartDatePicker,
          layoutRegularizationStatus, rootView2, spinnerRegularizationCategory,
          spinnerRegularizationStatus, textClearEnd, textClearStart,
          textRegularizationDetailTitle, textRegularizationEndDate,
          textRegularizationEndDateValue, textRegularizationReason,
          textRegularizationReasonValue, textRegularizationStartDate,
          textRegularizationStartDateValue, textRegularizationStatus,
          textRegularizationStatusValue);
    }
    // Produces a name of the form package:id/entry. For example, a missing text_clear_start gives
    // a message ending in :id/text_clear_start.
    String missingId = rootView.getResources().getResourceName(id);
    // This path returns nothing, so callers never hold a binding in which some fields were left
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

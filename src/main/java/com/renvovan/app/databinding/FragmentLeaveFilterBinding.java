/*
 * Binds the views of the fragment_leave_filter layout to typed final fields, so callers can reach
 * them without doing their own lookups. Callers either go through inflate, which builds the view
 * tree and passes its root to bind, or call bind directly on a tree they already have. bind looks
 * up every child id in a fixed order and only then calls the private constructor. A binding
 * therefore exists only when all thirty child views were found; if any is missing, the call ends
 * with an exception that names its resource id.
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

/**
 * The binding holds two different roots: the outer ScrollView returned by getRoot, and an inner
 * LinearLayout that the layout itself gives the id root_view.
 */
public final class FragmentLeaveFilterBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. The trailing underscore is needed because the public
   * field name rootView is already taken by the child view found under the id root_view.
   */
  @NonNull
  private final ScrollView rootView_;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final ImageView imgLeaveEndDatePicker;

  @NonNull
  public final ImageView imgLeaveStartDatePicker;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutEmployeeStatus;

  @NonNull
  public final LinearLayout layoutLeaveCategory;

  @NonNull
  public final RelativeLayout layoutLeaveDetailTitle;

  @NonNull
  public final RelativeLayout layoutLeaveEndDate;

  @NonNull
  public final LinearLayout layoutLeaveEndDatePicker;

  @NonNull
  public final RelativeLayout layoutLeaveStartDate;

  @NonNull
  public final LinearLayout layoutLeaveStartDatePicker;

  @NonNull
  public final LinearLayout layoutLeaveStatus;

  /**
   * This is the LinearLayout found under the id root_view, which sits inside the ScrollView. It is
   * not the binding's root, and getRoot never returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView spinnerEmployeeStatus;

  @NonNull
  public final ImageView spinnerLeaveCategory;

  @NonNull
  public final ImageView spinnerLeaveStatus;

  @NonNull
  public final TextView textClearEnd;

  @NonNull
  public final TextView textClearStart;

  @NonNull
  public final TextView textEmployeeStatus;

  @NonNull
  public final TextView textEmployeeStatusValue;

  @NonNull
  public final TextView textLeaveCategory;

  @NonNull
  public final TextView textLeaveCategoryValue;

  @NonNull
  public final TextView textLeaveDetailTitle;

  @NonNull
  public final TextView textLeaveEndDate;

  @NonNull
  public final TextView textLeaveEndDateValue;

  @NonNull
  public final TextView textLeaveStartDate;

  @NonNull
  public final TextView textLeaveStartDateValue;

  @NonNull
  public final TextView textLeaveStatus;

  @NonNull
  public final TextView textLeaveStatusValue;

  private FragmentLeaveFilterBinding(@NonNull ScrollView rootView_, @NonNull Button btnApplyFilter,
      @NonNull Button btnClearFilter, @NonNull ImageView imgLeaveEndDatePicker,
      @NonNull ImageView imgLeaveStartDatePicker, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutEmployeeStatus, @NonNull LinearLayout layoutLeaveCategory,
      @NonNull RelativeLayout layoutLeaveDetailTitle, @NonNull RelativeLayout layoutLeaveEndDate,
      @NonNull LinearLayout layoutLeaveEndDatePicker, @NonNull RelativeLayout layoutLeaveStartDate,
      @NonNull LinearLayout layoutLeaveStartDatePicker, @NonNull LinearLayout layoutLeaveStatus,
      @NonNull LinearLayout rootView, @NonNull ImageView spinnerEmployeeStatus,
      @NonNull ImageView spinnerLeaveCategory, @NonNull ImageView spinnerLeaveStatus,
      @NonNull TextView textClearEnd, @NonNull TextView textClearStart,
      @NonNull TextView textEmployeeStatus, @NonNull TextView textEmployeeStatusValue,
      @NonNull TextView textLeaveCategory, @NonNull TextView textLeaveCategoryValue,
      @NonNull TextView textLeaveDetailTitle, @NonNull TextView textLeaveEndDate,
      @NonNull TextView textLeaveEndDateValue, @NonNull TextView textLeaveStartDate,
      @NonNull TextView textLeaveStartDateValue, @NonNull TextView textLeaveStatus,
      @NonNull TextView textLeaveStatusValue) {
    // bind passes the arguments by position, and many of them share a type. Swapping two TextView
    // parameters here or in bind would still compile but would silently put the wrong view in a
    // field.
    this.rootView_ = rootView_;
    this.btnApplyFilter = btnApplyFilter;
    this.btnClearFilter = btnClearFilter;
    this.imgLeaveEndDatePicker = imgLeaveEndDatePicker;
    this.imgLeaveStartDatePicker = imgLeaveStartDatePicker;
    this.layoutContainer = layoutContainer;
    this.layoutEmployeeStatus = layoutEmployeeStatus;
    this.layoutLeaveCategory = layoutLeaveCategory;
    this.layoutLeaveDetailTitle = layoutLeaveDetailTitle;
    this.layoutLeaveEndDate = layoutLeaveEndDate;
    this.layoutLeaveEndDatePicker = layoutLeaveEndDatePicker;
    this.layoutLeaveStartDate = layoutLeaveStartDate;
    this.layoutLeaveStartDatePicker = layoutLeaveStartDatePicker;
    this.layoutLeaveStatus = layoutLeaveStatus;
    this.rootView = rootView;
    this.spinnerEmployeeStatus = spinnerEmployeeStatus;
    this.spinnerLeaveCategory = spinnerLeaveCategory;
    this.spinnerLeaveStatus = spinnerLeaveStatus;
    this.textClearEnd = textClearEnd;
    this.textClearStart = textClearStart;
    this.textEmployeeStatus = textEmployeeStatus;
    this.textEmployeeStatusValue = textEmployeeStatusValue;
    this.textLeaveCategory = textLeaveCategory;
    this.textLeaveCategoryValue = textLeaveCategoryValue;
    this.textLeaveDetailTitle = textLeaveDetailTitle;
    this.textLeaveEndDate = textLeaveEndDate;
    this.textLeaveEndDateValue = textLeaveEndDateValue;
    this.textLeaveStartDate = textLeaveStartDate;
    this.textLeaveStartDateValue = textLeaveStartDateValue;
    this.textLeaveStatus = textLeaveStatus;
    this.textLeaveStatusValue = textLeaveStatusValue;
  }

  /**
   * Returns the view that was passed to bind, which is the whole inflated tree. This is the view
   * to place in a hierarchy, not the inner rootView LinearLayout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView_;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container to build
   * layout params for the root from, and the tree is left detached.
   */
  @NonNull
  public static FragmentLeaveFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled here rather than by the inflater. The parent is passed to inflate
   * only so the root's layout params can be built for it, and the root is then added by hand. If
   * the flag is true and parent is null, the call fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentLeaveFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leave_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child view is missing the exception is thrown after
    // the root has already been attached to parent.
    return bind(root);
  }

  /**
   * Checks the thirty ids one at a time. id is assigned before each lookup, so when a lookup
   * returns null the break leaves it holding exactly the id that failed, ready for the message
   * after the block. Only the first missing view is reported. For example, if both
   * btn_clear_filter and text_leave_status are absent, the message names btn_clear_filter.
   */
  @NonNull
  public static FragmentLeaveFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block works as a forward jump. Any break skips the return and lands on the
    // error path after the block, while the success path leaves only through the return.
    missingId: {
      id = R.id.btn_apply_filter;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has this id. That null is the only signal the checks below rely on.
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btn_clear_filter;
      Button btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.img_leave_end_date_picker;
      ImageView imgLeaveEndDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (imgLeaveEndDatePicker == null) {
        break missingId;
      }

      id = R.id.img_leave_start_date_picker;
      ImageView imgLeaveStartDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (imgLeaveStartDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_employee_status;
      LinearLayout layoutEmployeeStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeStatus == null) {
        break missingId;
      }

      id = R.id.layout_leave_category;
      LinearLayout layoutLeaveCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveCategory == null) {
        break missingId;
      }

      id = R.id.layout_leave_detail_title;
      RelativeLayout layoutLeaveDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveDetailTitle == null) {
        break missingId;
      }

      id = R.id.layout_leave_end_date;
      RelativeLayout layoutLeaveEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveEndDate == null) {
        break missingId;
      }

      id = R.id.layout_leave_end_date_picker;
      LinearLayout layoutLeaveEndDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveEndDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_leave_start_date;
      RelativeLayout layoutLeaveStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveStartDate == null) {
        break missingId;
      }

      id = R.id.layout_leave_start_date_picker;
      LinearLayout layoutLeaveStartDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveStartDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_leave_status;
      LinearLayout layoutLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveStatus == null) {
        break missingId;
      }

      // The local is named rootView2 because the parameter already uses the name rootView. It is
      // the inner LinearLayout with id root_view, looked up like any other child.
      id = R.id.root_view;
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.spinner_employee_status;
      ImageView spinnerEmployeeStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmployeeStatus == null) {
        break missingId;
      }

      id = R.id.spinner_leave_category;
      ImageView spinnerLeaveCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeaveCategory == null) {
        break missingId;
      }

      id = R.id.spinner_leave_status;
      ImageView spinnerLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeaveStatus == null) {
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

      id = R.id.text_employee_status;
      TextView textEmployeeStatus = ViewBindings.findChildViewById(rootView, id);
      if (textEmployeeStatus == null) {
        break missingId;
      }

      id = R.id.text_employee_status_value;
      TextView textEmployeeStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (textEmployeeStatusValue == null) {
        break missingId;
      }

      id = R.id.text_leave_category;
      TextView textLeaveCategory = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveCategory == null) {
        break missingId;
      }

      id = R.id.text_leave_category_value;
      TextView textLeaveCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveCategoryValue == null) {
        break missingId;
      }

      id = R.id.text_leave_detail_title;
      TextView textLeaveDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveDetailTitle == null) {
        break missingId;
      }

      id = R.id.text_leave_end_date;
      TextView textLeaveEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveEndDate == null) {
        break missingId;
      }

      id = R.id.text_leave_end_date_value;
      TextView textLeaveEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveEndDateValue == null) {
        break missingId;
      }

      id = R.id.text_leave_start_date;
      TextView textLeaveStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveStartDate == null) {
        break missingId;
      }

      id = R.id.text_leave_start_date_value;
      TextView textLeaveStartDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveStartDateValue == null) {
        break missingId;
      }

      id = R.id.text_leave_status;
      TextView textLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveStatus == null) {
        break missingId;
      }

      id = R.id.text_leave_status_value;
      TextView textLeaveStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveStatusValue == null) {
        break missingId;
      }

      // Runs only after all thirty lookups succeeded. The cast assumes the root is a ScrollView; a
      // root of any other kind passes every lookup and then fails here with a ClassCastException
      // rather than the missing-view exception.
      return new FragmentLeaveFilterBinding((ScrollView) rootView, btnApplyFilter, btnClearFilter,
          imgLeaveEndDatePicker, imgLeaveStartDatePicker, layoutContainer, layoutEmployeeStatus,
          layoutLeaveCategory, layoutLeaveDetailTitle, layoutLeaveEndDate,
          layoutLeaveEndDatePicker, layoutLeaveStartDate, layoutLeaveStartDatePicker,
          layoutLeaveStatus, rootView2, spinnerEmployeeStatus, spinnerLeaveCategory,
          spinnerLeaveStatus, textClearEnd, textClearStart, textEmployeeStatus,
          textEmployeeStatusValue, textLeaveCategory, textLeaveCategoryValue, textLeaveDetailTitle,
          textLeaveEndDate, textLeaveEndDateValue, textLeaveStartDate, textLeaveStartDateValue,
          textLeaveStatus, textLeaveStatusValue);
    }
    // This turns the numeric id back into its full resource name, for example
    // "com.renvovan.app:id/btn_apply_filter", so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException for every missing view. Only the message, made of
    // this prefix and the resource name, tells which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

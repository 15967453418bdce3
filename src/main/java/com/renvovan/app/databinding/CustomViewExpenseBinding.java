/*
 * Binds the custom_view_expense layout, a LinearLayout root holding four TextViews, an ImageView,
 * two RelativeLayouts, a nested LinearLayout, a Spinner and an EditText, to typed fields. Both
 * inflate overloads build the tree and send its root to bind. bind resolves the ten children by id
 * and throws a NullPointerException naming the first missing one. layoutExpenseCategory is the
 * root itself, cast rather than looked up, so it and getRoot share one LinearLayout, while
 * layoutSpinner is a separate nested LinearLayout.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class CustomViewExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView hiddenCustomViewId;

  @NonNull
  public final ImageView imgDatePicker;

  @NonNull
  public final RelativeLayout layoutDatePicker;

  /**
   * Same object as the root, set by a cast in bind.
   */
  @NonNull
  public final LinearLayout layoutExpenseCategory;

  /**
   * A nested LinearLayout found by the layout_spinner id, distinct from the root.
   */
  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final RelativeLayout layoutTextEntry;

  @NonNull
  public final Spinner spinnerCustom;

  @NonNull
  public final TextView textDatePickerValue;

  @NonNull
  public final TextView textMandatory;

  @NonNull
  public final EditText textValue;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private CustomViewExpenseBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle,
      @NonNull TextView hiddenCustomViewId, @NonNull ImageView imgDatePicker,
      @NonNull RelativeLayout layoutDatePicker, @NonNull LinearLayout layoutExpenseCategory,
      @NonNull LinearLayout layoutSpinner, @NonNull RelativeLayout layoutTextEntry,
      @NonNull Spinner spinnerCustom, @NonNull TextView textDatePickerValue,
      @NonNull TextView textMandatory, @NonNull EditText textValue) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.hiddenCustomViewId = hiddenCustomViewId;
    this.imgDatePicker = imgDatePicker;
    this.layoutDatePicker = layoutDatePicker;
    this.layoutExpenseCategory = layoutExpenseCategory;
    this.layoutSpinner = layoutSpinner;
    this.layoutTextEntry = layoutTextEntry;
    this.spinnerCustom = spinnerCustom;
    this.textDatePickerValue = textDatePickerValue;
    this.textMandatory = textMandatory;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the result is detached and the root's layout_ attributes have no parent to
    // build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root itself, which bind casts to
    // LinearLayout; with attaching, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.custom_view_expense, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewExpenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ten ids are checked in this order. The first missing one stops the block and is named in the
    // exception, e.g. "com.renvovan.app:id/header_title", and views after it are not checked.
    missingId: {
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.hidden_custom_view_id;
      TextView hiddenCustomViewId = ViewBindings.findChildViewById(rootView, id);
      if (hiddenCustomViewId == null) {
        break missingId;
      }

      id = R.id.img_date_picker;
      ImageView imgDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (imgDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_date_picker;
      RelativeLayout layoutDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatePicker == null) {
        break missingId;
      }

      // The cast comes after four lookups, so a root that is not a LinearLayout throws
      // ClassCastException only if header_title through layout_date_picker all exist; a missing
      // one among them is reported first.
      LinearLayout layoutExpenseCategory = (LinearLayout) rootView;

      id = R.id.layout_spinner;
      LinearLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.layout_text_entry;
      RelativeLayout layoutTextEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextEntry == null) {
        break missingId;
      }

      id = R.id.spinner_custom;
      Spinner spinnerCustom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCustom == null) {
        break missingId;
      }

      id = R.id.text_date_picker_value;
      TextView textDatePickerValue = ViewBindings.findChildViewById(rootView, id);
      if (textDatePickerValue == null) {
        break missingId;
      }

      id = R.id.text_mandatory;
      TextView textMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textMandatory == null) {
        break missingId;
      }

      id = R.id.text_value;
      // findChildViewById returns the declared type, so a view under text_value that is not an
      // EditText fails this assignment with ClassCastException.
      EditText textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical field order; four are TextViews and two
      // are RelativeLayouts, so a swapped pair would still compile.
      return new CustomViewExpenseBinding((LinearLayout) rootView, headerTitle, hiddenCustomViewId,
          imgDatePicker, layoutDatePicker, layoutExpenseCategory, layoutSpinner, layoutTextEntry,
          spinnerCustom, textDatePickerValue, textMandatory, textValue);
    }
    // id holds the failed lookup's value, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

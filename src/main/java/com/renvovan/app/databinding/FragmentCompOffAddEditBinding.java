/*
 * Gives typed, non-null references to the views of the fragment_comp_off_add_edit layout, so
 * callers do not look them up by ID themselves. Both inflate overloads build the layout and hand
 * its root to bind. bind finds all seventeen child views by ID and throws on the first one it
 * cannot find; otherwise it passes them, with the root, to the private constructor. Every field is
 * final, so one binding stays tied to the single view tree it was built from, and getRoot returns
 * that tree's ScrollView root.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FragmentCompOffAddEditBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts the view it receives to
   * ScrollView, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddCompoff;

  @NonNull
  public final Button btnCompoffDelete;

  @NonNull
  public final EditText editTextCompoffReason;

  @NonNull
  public final ImageView imgCompoffStartDatePicker;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final RelativeLayout layoutCompoffHeading;

  @NonNull
  public final RelativeLayout layoutCompoffIsHalfDay;

  @NonNull
  public final LinearLayout layoutCompoffReason;

  @NonNull
  public final LinearLayout layoutCompoffStartDate;

  @NonNull
  public final LinearLayout layoutCompoffStartDatePicker;

  /**
   * Not the same field as rootView: this is a RelativeLayout found beneath the root through
   * R.id.rootview.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final SwitchCompat switchIsHalfDay;

  @NonNull
  public final TextView textAddCompoffHeading;

  @NonNull
  public final TextView textCompoffIsHalfDay;

  @NonNull
  public final TextView textCompoffReason;

  @NonNull
  public final TextView textCompoffStartDate;

  @NonNull
  public final TextView textCompoffStartDateValue;

  /**
   * Private so instances come only from bind, which has already confirmed every argument is
   * non-null; it just stores the references.
   */
  private FragmentCompOffAddEditBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAddCompoff, @NonNull Button btnCompoffDelete,
      @NonNull EditText editTextCompoffReason, @NonNull ImageView imgCompoffStartDatePicker,
      @NonNull LinearLayout layoutBody, @NonNull RelativeLayout layoutCompoffHeading,
      @NonNull RelativeLayout layoutCompoffIsHalfDay, @NonNull LinearLayout layoutCompoffReason,
      @NonNull LinearLayout layoutCompoffStartDate,
      @NonNull LinearLayout layoutCompoffStartDatePicker, @NonNull RelativeLayout rootview,
      @NonNull SwitchCompat switchIsHalfDay, @NonNull TextView textAddCompoffHeading,
      @NonNull TextView textCompoffIsHalfDay, @NonNull TextView textCompoffReason,
      @NonNull TextView textCompoffStartDate, @NonNull TextView textCompoffStartDateValue) {
    this.rootView = rootView;
    this.btnAddCompoff = btnAddCompoff;
    this.btnCompoffDelete = btnCompoffDelete;
    this.editTextCompoffReason = editTextCompoffReason;
    this.imgCompoffStartDatePicker = imgCompoffStartDatePicker;
    this.layoutBody = layoutBody;
    this.layoutCompoffHeading = layoutCompoffHeading;
    this.layoutCompoffIsHalfDay = layoutCompoffIsHalfDay;
    this.layoutCompoffReason = layoutCompoffReason;
    this.layoutCompoffStartDate = layoutCompoffStartDate;
    this.layoutCompoffStartDatePicker = layoutCompoffStartDatePicker;
    this.rootview = rootview;
    this.switchIsHalfDay = switchIsHalfDay;
    this.textAddCompoffHeading = textAddCompoffHeading;
    this.textCompoffIsHalfDay = textCompoffIsHalfDay;
    this.textCompoffReason = textCompoffReason;
    this.textCompoffStartDate = textCompoffStartDate;
    this.textCompoffStartDateValue = textCompoffStartDateValue;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build LayoutParams from, so layout_
   * attributes on the XML root are dropped; prefer the three-argument form when the container is
   * known.
   */
  @NonNull
  public static FragmentCompOffAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompOffAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate returns the parent, not the new
    // view, when it attaches, and bind needs the inflated root; a non-null parent still supplies
    // LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_comp_off_add_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose root is a ScrollView and whose subtree holds all
   * seventeen IDs looked up below.
   */
  @NonNull
  public static FragmentCompOffAddEditBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // Breaking out of this labeled block leaves id holding the ID being sought; the success path
    // returns from inside the block, so the lines after it run only on failure.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // sequence is named in the exception.
      id = R.id.btn_add_compoff;
      // The generic result is assigned straight to Button, so a view with this ID but of a
      // different class throws ClassCastException here rather than reaching the missing-view path;
      // the same holds for each lookup below.
      Button btnAddCompoff = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCompoff == null) {
        break missingId;
      }

      id = R.id.btn_compoff_delete;
      Button btnCompoffDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnCompoffDelete == null) {
        break missingId;
      }

      id = R.id.edit_text_compoff_reason;
      EditText editTextCompoffReason = ViewBindings.findChildViewById(rootView, id);
      if (editTextCompoffReason == null) {
        break missingId;
      }

      id = R.id.img_compoff_start_date_picker;
      ImageView imgCompoffStartDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (imgCompoffStartDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_compoff_heading;
      RelativeLayout layoutCompoffHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompoffHeading == null) {
        break missingId;
      }

      id = R.id.layout_compoff_is_half_day;
      RelativeLayout layoutCompoffIsHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompoffIsHalfDay == null) {
        break missingId;
      }

      id = R.id.layout_compoff_reason;
      LinearLayout layoutCompoffReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompoffReason == null) {
        break missingId;
      }

      id = R.id.layout_compoff_start_date;
      LinearLayout layoutCompoffStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompoffStartDate == null) {
        break missingId;
      }

      id = R.id.layout_compoff_start_date_picker;
      LinearLayout layoutCompoffStartDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompoffStartDatePicker == null) {
        break missingId;
      }

      id = R.id.rootview;
      RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.switch_is_half_day;
      SwitchCompat switchIsHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (switchIsHalfDay == null) {
        break missingId;
      }

      id = R.id.text_add_compoff_heading;
      TextView textAddCompoffHeading = ViewBindings.findChildViewById(rootView, id);
      if (textAddCompoffHeading == null) {
        break missingId;
      }

      id = R.id.text_compoff_is_half_day;
      TextView textCompoffIsHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (textCompoffIsHalfDay == null) {
        break missingId;
      }

      id = R.id.text_compoff_reason;
      TextView textCompoffReason = ViewBindings.findChildViewById(rootView, id);
      if (textCompoffReason == null) {
        break missingId;
      }

      id = R.id.text_compoff_start_date;
      TextView textCompoffStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textCompoffStartDate == null) {
        break missingId;
      }

      id = R.id.text_compoff_start_date_value;
      TextView textCompoffStartDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textCompoffStartDateValue == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root is cast last, after the
      // children are checked.
      return new FragmentCompOffAddEditBinding((ScrollView) rootView, btnAddCompoff,
          btnCompoffDelete, editTextCompoffReason, imgCompoffStartDatePicker, layoutBody,
          layoutCompoffHeading, layoutCompoffIsHalfDay, layoutCompoffReason, layoutCompoffStartDate,
          layoutCompoffStartDatePicker, rootview, switchIsHalfDay, textAddCompoffHeading,
          textCompoffIsHalfDay, textCompoffReason, textCompoffStartDate,
          textCompoffStartDateValue);
    }
    // getResourceName turns the numeric ID into a package:type/entry string; for example, if the
    // delete button is absent, id holds R.id.btn_compoff_delete and the message ends in
    // :id/btn_compoff_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: a layout missing any required view fails here instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of layout fragment_team_comp_off_add, whose root must be a ScrollView. Either
 * inflate builds the view tree from the layout and hands its root to bind, or a caller passes an
 * already inflated root to bind directly. bind looks up 18 descendant views by id in a fixed
 * order. If all are found, it passes them to the private constructor, which stores them in final
 * fields. If any lookup fails, it stops there and throws, naming that view's id. getRoot then
 * gives back the same ScrollView for the whole life of the instance.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

/**
 * Every view reference is final and set once in the constructor, so an instance always points at
 * the tree it was bound to; a newly inflated layout needs a new binding.
 */
public final class FragmentTeamCompOffAddBinding implements ViewBinding {
  /**
   * The top of the inflated tree, reachable only through getRoot. It is not the same view as the
   * public rootview field, which is a RelativeLayout found by id below it.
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
  public final Spinner empSpinner;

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
   * A RelativeLayout found under the id rootview among the root's descendants. Despite the name,
   * it is never the ScrollView that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootview;

  /**
   * Declared as the appcompat SwitchCompat, so the view under switch_is_half_day must be of that
   * class for bind to succeed.
   */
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
   * Only bind calls this, and only after every lookup has returned a view, so no field of a
   * constructed instance is null.
   */
  private FragmentTeamCompOffAddBinding(@NonNull ScrollView rootView, @NonNull Button btnAddCompoff,
      @NonNull Button btnCompoffDelete, @NonNull EditText editTextCompoffReason,
      @NonNull Spinner empSpinner, @NonNull ImageView imgCompoffStartDatePicker,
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
    this.empSpinner = empSpinner;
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentTeamCompOffAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCompOffAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent. The parent, when given, still supplies the root's layout params, and attaching
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_team_comp_off_add, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // callers that attach must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, not only one from inflate. Each lookup searches
   * the root's descendants for the id, and the result is assigned to the declared widget type. A
   * view of another class under one of these ids therefore fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static FragmentTeamCompOffAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor, and falls through to the throw below. Only a full pass reaches the return.
    missingId: {
      // Lookups run in this order, so if several views are missing, only the first one met is
      // named. If btn_add_compoff is absent, the error names it even when others are also absent.
      id = R.id.btn_add_compoff;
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

      id = R.id.emp_spinner;
      Spinner empSpinner = ViewBindings.findChildViewById(rootView, id);
      if (empSpinner == null) {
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

      // Searches for the id rootview inside the root. The result fills the public rootview field
      // and has no effect on getRoot.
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

      // The root itself is cast here. A root that is not a ScrollView passes every lookup and then
      // fails at this cast with ClassCastException.
      return new FragmentTeamCompOffAddBinding((ScrollView) rootView, btnAddCompoff,
          btnCompoffDelete, editTextCompoffReason, empSpinner, imgCompoffStartDatePicker,
          layoutBody, layoutCompoffHeading, layoutCompoffIsHalfDay, layoutCompoffReason,
          layoutCompoffStartDate, layoutCompoffStartDatePicker, rootview, switchIsHalfDay,
          textAddCompoffHeading, textCompoffIsHalfDay, textCompoffReason, textCompoffStartDate,
          textCompoffStartDateValue);
    }
    // id still holds the lookup that broke out, so the message names it. For example, a missing
    // spinner gives "Missing required view with ID: com.renvovan.app:id/emp_spinner".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

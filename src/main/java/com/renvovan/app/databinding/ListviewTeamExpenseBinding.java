/*
 * Holds direct references to the twenty child views of one team expense list row. Its layout
 * matches the my-expense row with two extra views, imgMiddle and textEmployeeName, and its
 * viewHeader is a RelativeLayout rather than a ConstraintLayout. inflate builds the
 * listview_team_expense layout and passes its root to bind. bind looks up each view by ID in a
 * fixed order and constructs the object only if all are found, so every field of a binding is set.
 * Because of the differing viewHeader type, binding one row class onto the other's layout fails
 * with ClassCastException even where IDs match.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListviewTeamExpenseBinding implements ViewBinding {
  /**
   * Top view of the row, exposed through getRoot; every public field below was found among its
   * descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and assigned once, so callers change their content but cannot
   * replace the views.
   */
  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgMiddle;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgViolation;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView textBillable;

  @NonNull
  public final TextView textBillableValue;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textEmployeeName;

  @NonNull
  public final TextView textReimbursable;

  @NonNull
  public final TextView textReimbursableValue;

  @NonNull
  public final TextView textReportId;

  @NonNull
  public final TextView textReportIdValue;

  @NonNull
  public final TextView textReportTitle;

  @NonNull
  public final TextView textRupeeSymbol;

  @NonNull
  public final TextView textRupeeSymbolBillable;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final RelativeLayout viewCenter;

  /**
   * Declared as RelativeLayout here, so bind fails if the layout's view_header is any other class.
   */
  @NonNull
  public final RelativeLayout viewHeader;

  @NonNull
  public final View viewHorizontalLine;

  /**
   * Only bind calls this, after all twenty lookups returned non-null views.
   */
  private ListviewTeamExpenseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgMiddle, @NonNull ImageView imgRight, @NonNull ImageView imgViolation,
      @NonNull RelativeLayout layoutParent, @NonNull TextView textBillable,
      @NonNull TextView textBillableValue, @NonNull TextView textDate,
      @NonNull TextView textEmployeeName, @NonNull TextView textReimbursable,
      @NonNull TextView textReimbursableValue, @NonNull TextView textReportId,
      @NonNull TextView textReportIdValue, @NonNull TextView textReportTitle,
      @NonNull TextView textRupeeSymbol, @NonNull TextView textRupeeSymbolBillable,
      @NonNull TextView textStatus, @NonNull RelativeLayout viewCenter,
      @NonNull RelativeLayout viewHeader, @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgMiddle = imgMiddle;
    this.imgRight = imgRight;
    this.imgViolation = imgViolation;
    this.layoutParent = layoutParent;
    this.textBillable = textBillable;
    this.textBillableValue = textBillableValue;
    this.textDate = textDate;
    this.textEmployeeName = textEmployeeName;
    this.textReimbursable = textReimbursable;
    this.textReimbursableValue = textReimbursableValue;
    this.textReportId = textReportId;
    this.textReportIdValue = textReportIdValue;
    this.textReportTitle = textReportTitle;
    this.textRupeeSymbol = textRupeeSymbol;
    this.textRupeeSymbolBillable = textRupeeSymbolBillable;
    this.textStatus = textStatus;
    this.viewCenter = viewCenter;
    this.viewHeader = viewHeader;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  /**
   * Returns the same view that was passed to bind, which is what a list or parent should hold.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the row unattached and without container layout params.
   */
  @NonNull
  public static ListviewTeamExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates then binds; attachToParent true requires a non-null parent because addView is called
   * on it directly.
   */
  @NonNull
  public static ListviewTeamExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the row root for bind; with true,
    // inflate would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.listview_team_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree has the expected IDs and types, not only one from inflate; it
   * either returns a complete binding or throws.
   */
  @NonNull
  public static ListviewTeamExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and goes to the error code, with id left on the
    // ID whose lookup failed.
    missingId: {
      // findChildViewById searches descendants only and returns null if the root is not a
      // ViewGroup, so such a root fails here first.
      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      // A found view whose class does not match the variable type throws ClassCastException here
      // rather than the missing-view error.
      id = R.id.img_middle;
      ImageView imgMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imgMiddle == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_violation;
      ImageView imgViolation = ViewBindings.findChildViewById(rootView, id);
      if (imgViolation == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.text_billable;
      TextView textBillable = ViewBindings.findChildViewById(rootView, id);
      if (textBillable == null) {
        break missingId;
      }

      id = R.id.text_billable_value;
      TextView textBillableValue = ViewBindings.findChildViewById(rootView, id);
      if (textBillableValue == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_employee_name;
      TextView textEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (textEmployeeName == null) {
        break missingId;
      }

      id = R.id.text_reimbursable;
      TextView textReimbursable = ViewBindings.findChildViewById(rootView, id);
      if (textReimbursable == null) {
        break missingId;
      }

      id = R.id.text_reimbursable_value;
      TextView textReimbursableValue = ViewBindings.findChildViewById(rootView, id);
      if (textReimbursableValue == null) {
        break missingId;
      }

      id = R.id.text_report_id;
      TextView textReportId = ViewBindings.findChildViewById(rootView, id);
      if (textReportId == null) {
        break missingId;
      }

      id = R.id.text_report_id_value;
      TextView textReportIdValue = ViewBindings.findChildViewById(rootView, id);
      if (textReportIdValue == null) {
        break missingId;
      }

      id = R.id.text_report_title;
      TextView textReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReportTitle == null) {
        break missingId;
      }

      id = R.id.text_rupee_symbol;
      TextView textRupeeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (textRupeeSymbol == null) {
        break missingId;
      }

      id = R.id.text_rupee_symbol_billable;
      TextView textRupeeSymbolBillable = ViewBindings.findChildViewById(rootView, id);
      if (textRupeeSymbolBillable == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.view_center;
      RelativeLayout viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_header;
      // This RelativeLayout type is the one difference in lookup type from the my-expense row's
      // view_header.
      RelativeLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      // The cast requires the row's top view to be a RelativeLayout.
      return new ListviewTeamExpenseBinding((RelativeLayout) rootView, imgLeft, imgMiddle, imgRight,
          imgViolation, layoutParent, textBillable, textBillableValue, textDate, textEmployeeName,
          textReimbursable, textReimbursableValue, textReportId, textReportIdValue, textReportTitle,
          textRupeeSymbol, textRupeeSymbolBillable, textStatus, viewCenter, viewHeader,
          viewHorizontalLine);
    }
    // Converts the failing numeric ID into its resource name; for example, if all lookups through
    // text_date succeed but text_employee_name does not, id still holds R.id.text_employee_name
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

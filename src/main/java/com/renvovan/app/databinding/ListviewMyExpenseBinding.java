/*
 * Holds direct references to the views of one expense list row, so callers can fill the row
 * without searching by ID each time. You get an instance in one of two ways. The first is inflate,
 * which builds the listview_my_expense layout and passes its root to bind. The second is calling
 * bind on a view that has already been inflated. bind looks up all eighteen child views by ID in a
 * fixed order and hands them to the private constructor, so a constructed binding never has an
 * unset field. After construction the object holds no state beyond these final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListviewMyExpenseBinding implements ViewBinding {
  /**
   * Top view of the row, exposed only through getRoot; every public view field below was found
   * among its descendants by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and set once in the constructor, so callers can change what
   * the views show but cannot replace the views themselves.
   */
  @NonNull
  public final ImageView imgLeft;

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

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final View viewHorizontalLine;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each stored
   * reference is a real view.
   */
  private ListviewMyExpenseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ImageView imgViolation,
      @NonNull RelativeLayout layoutParent, @NonNull TextView textBillable,
      @NonNull TextView textBillableValue, @NonNull TextView textDate,
      @NonNull TextView textReimbursable, @NonNull TextView textReimbursableValue,
      @NonNull TextView textReportId, @NonNull TextView textReportIdValue,
      @NonNull TextView textReportTitle, @NonNull TextView textRupeeSymbol,
      @NonNull TextView textRupeeSymbolBillable, @NonNull TextView textStatus,
      @NonNull RelativeLayout viewCenter, @NonNull ConstraintLayout viewHeader,
      @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgViolation = imgViolation;
    this.layoutParent = layoutParent;
    this.textBillable = textBillable;
    this.textBillableValue = textBillableValue;
    this.textDate = textDate;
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
   * Returns the same view that was passed to bind, which is the view a parent or list should hold.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ListviewMyExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ListviewMyExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand afterwards lets the parent supply layout
    // params while bind still receives the row's own root; with attach true, inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.listview_my_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewMyExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the error code below while id still holds
    // the ID being searched.
    missingId: {
      // findChildViewById searches only the root's descendants and returns null when the root is
      // not a ViewGroup, so this first lookup then fails; a found view of the wrong class throws
      // ClassCastException at the assignment.
      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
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
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      // The cast requires the row's top view to be a RelativeLayout.
      return new ListviewMyExpenseBinding((RelativeLayout) rootView, imgLeft, imgRight, imgViolation,
          layoutParent, textBillable, textBillableValue, textDate, textReimbursable,
          textReimbursableValue, textReportId, textReportIdValue, textReportTitle,
          textRupeeSymbol, textRupeeSymbolBillable, textStatus, viewCenter, viewHeader,
          viewHorizontalLine);
    }
    // Converts the failing numeric ID into its resource name; for example, if img_left and
    // img_right resolve but img_violation does not, id still holds R.id.img_violation, so the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

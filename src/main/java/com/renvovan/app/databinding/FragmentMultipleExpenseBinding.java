/*
 * Holds typed references to the 41 required child views of the fragment_multiple_expense layout,
 * plus its ScrollView root. Instances come either from inflate, which builds the tree from the
 * layout and then passes its root to bind, or from bind on a tree that already exists. bind
 * resolves the ids one at a time in a fixed order and stops at the first one missing, throwing
 * with that id's resource name. A constructed binding therefore has every field non-null, and each
 * view is found under its id with the declared class. Any layout variant this binding is used with
 * must contain every one of these ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FragmentMultipleExpenseBinding implements ViewBinding {
  /**
   * The root that was given to bind; like every field, it is set once in the constructor. The cast
   * to ScrollView happens only after all 41 child lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the first id bind checks, so a layout without R.id.btn_add_expense fails before any
   * other view is searched.
   */
  @NonNull
  public final Button btnAddExpense;

  @NonNull
  public final TextView headerTitle;

  /**
   * Bound from R.id.layout_advance_received. The next field is bound from
   * R.id.layout_advanced_received, and the two differ only by one letter, so both ids must be
   * present in the layout. The same applies to the textAdvance and textAdvanced pairs.
   */
  @NonNull
  public final LinearLayout layoutAdvanceReceived;

  @NonNull
  public final LinearLayout layoutAdvancedReceived;

  @NonNull
  public final LinearLayout layoutApiEdit;

  /**
   * Declared as RelativeLayout, as is layoutTitle, while the other layout fields are LinearLayout.
   * A view of a different class under either id makes bind fail with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutEditTitle;

  @NonNull
  public final LinearLayout layoutExpenseEmpName;

  @NonNull
  public final LinearLayout layoutId;

  @NonNull
  public final LinearLayout layoutOfflineEdit;

  @NonNull
  public final LinearLayout layoutReimbursement;

  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutSubmittedOn;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTotalBillable;

  /**
   * Declared as ImageView, so only ImageView methods are available on it without a cast. The
   * lookup of R.id.spinner_employee_name accepts an ImageView or any of its subclasses.
   */
  @NonNull
  public final ImageView spinnerEmployeeName;

  /**
   * The one Spinner field. R.id.spinner_report_name must resolve to a Spinner or subclass,
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final Spinner spinnerReportName;

  @NonNull
  public final TextView textAdvanceReceived;

  /**
   * Each textX label field pairs by name with a textXValue field. Every Value field is an EditText
   * except textExpenseEmpNameValue, which is declared as TextView.
   */
  @NonNull
  public final EditText textAdvanceReceivedValue;

  @NonNull
  public final TextView textAdvancedReceived;

  @NonNull
  public final EditText textAdvancedReceivedValue;

  @NonNull
  public final TextView textDisplayMessage;

  @NonNull
  public final TextView textEditTitle;

  @NonNull
  public final EditText textEditTitleValue;

  @NonNull
  public final TextView textExpenseEmpName;

  /**
   * Declared as TextView, unlike the other Value fields, so EditText-specific methods are not
   * available on it without a cast.
   */
  @NonNull
  public final TextView textExpenseEmpNameValue;

  @NonNull
  public final TextView textId;

  @NonNull
  public final EditText textIdValue;

  @NonNull
  public final TextView textReimbursement;

  @NonNull
  public final EditText textReimbursementValue;

  @NonNull
  public final TextView textReportMandatory;

  @NonNull
  public final TextView textReportName;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final EditText textStatusValue;

  @NonNull
  public final TextView textSubmittedOn;

  @NonNull
  public final EditText textSubmittedOnValue;

  @NonNull
  public final TextView textTotalBillable;

  @NonNull
  public final EditText textTotalBillableValue;

  /**
   * Declared as plain View, so any view class under R.id.view_horizontal_line satisfies the
   * lookup. It is the last id bind checks.
   */
  @NonNull
  public final View viewHorizontalLine;

  /**
   * Private; it takes the root plus the 41 views in the same order bind finds them. Adding a view
   * means updating the field, this parameter list, the assignment below and the bind call
   * together, or the build breaks.
   */
  private FragmentMultipleExpenseBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAddExpense, @NonNull TextView headerTitle,
      @NonNull LinearLayout layoutAdvanceReceived, @NonNull LinearLayout layoutAdvancedReceived,
      @NonNull LinearLayout layoutApiEdit, @NonNull RelativeLayout layoutBody,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutEditTitle,
      @NonNull LinearLayout layoutExpenseEmpName, @NonNull LinearLayout layoutId,
      @NonNull LinearLayout layoutOfflineEdit, @NonNull LinearLayout layoutReimbursement,
      @NonNull LinearLayout layoutReport, @NonNull LinearLayout layoutStatus,
      @NonNull LinearLayout layoutSubmittedOn, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout layoutTotalBillable, @NonNull ImageView spinnerEmployeeName,
      @NonNull Spinner spinnerReportName, @NonNull TextView textAdvanceReceived,
      @NonNull EditText textAdvanceReceivedValue, @NonNull TextView textAdvancedReceived,
      @NonNull EditText textAdvancedReceivedValue, @NonNull TextView textDisplayMessage,
      @NonNull TextView textEditTitle, @NonNull EditText textEditTitleValue,
      @NonNull TextView textExpenseEmpName, @NonNull TextView textExpenseEmpNameValue,
      @NonNull TextView textId, @NonNull EditText textIdValue, @NonNull TextView textReimbursement,
      @NonNull EditText textReimbursementValue, @NonNull TextView textReportMandatory,
      @NonNull TextView textReportName, @NonNull TextView textStatus,
      @NonNull EditText textStatusValue, @NonNull TextView textSubmittedOn,
      @NonNull EditText textSubmittedOnValue, @NonNull TextView textTotalBillable,
      @NonNull EditText textTotalBillableValue, @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.btnAddExpense = btnAddExpense;
    this.headerTitle = headerTitle;
    this.layoutAdvanceReceived = layoutAdvanceReceived;
    this.layoutAdvancedReceived = layoutAdvancedReceived;
    this.layoutApiEdit = layoutApiEdit;
    this.layoutBody = layoutBody;
    this.layoutContainer = layoutContainer;
    this.layoutEditTitle = layoutEditTitle;
    this.layoutExpenseEmpName = layoutExpenseEmpName;
    this.layoutId = layoutId;
    this.layoutOfflineEdit = layoutOfflineEdit;
    this.layoutReimbursement = layoutReimbursement;
    this.layoutReport = layoutReport;
    this.layoutStatus = layoutStatus;
    this.layoutSubmittedOn = layoutSubmittedOn;
    this.layoutTitle = layoutTitle;
    this.layoutTotalBillable = layoutTotalBillable;
    this.spinnerEmployeeName = spinnerEmployeeName;
    this.spinnerReportName = spinnerReportName;
    this.textAdvanceReceived = textAdvanceReceived;
    this.textAdvanceReceivedValue = textAdvanceReceivedValue;
    this.textAdvancedReceived = textAdvancedReceived;
    this.textAdvancedReceivedValue = textAdvancedReceivedValue;
    this.textDisplayMessage = textDisplayMessage;
    this.textEditTitle = textEditTitle;
    this.textEditTitleValue = textEditTitleValue;
    this.textExpenseEmpName = textExpenseEmpName;
    this.textExpenseEmpNameValue = textExpenseEmpNameValue;
    this.textId = textId;
    this.textIdValue = textIdValue;
    this.textReimbursement = textReimbursement;
    this.textReimbursementValue = textReimbursementValue;
    this.textReportMandatory = textReportMandatory;
    this.textReportName = textReportName;
    this.textStatus = textStatus;
    this.textStatusValue = textStatusValue;
    this.textSubmittedOn = textSubmittedOn;
    this.textSubmittedOnValue = textSubmittedOnValue;
    this.textTotalBillable = textTotalBillable;
    this.textTotalBillableValue = textTotalBillableValue;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  /**
   * Returns the ScrollView itself, narrowing ViewBinding's View return type so callers get
   * ScrollView methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root's layout parameters from the layout are not
   * resolved against any parent and the tree stays detached.
   */
  @NonNull
  public static FragmentMultipleExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's root and not parent. bind
    // searches under that root and casts it to ScrollView, which would fail if parent were
    // returned.
    View root = inflater.inflate(R.layout.fragment_multiple_expense, parent, false);
    if (attachToParent) {
      // Attaching happens only here. With attachToParent true and a null parent, this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree. id is written before each lookup, so a break carries the
   * id of the view that was not found, and the check after the block turns it into a message. For
   * example, if btn_add_expense through layout_api_edit are found but layout_body is not, id holds
   * R.id.layout_body and the other 35 ids are never searched.
   */
  @NonNull
  public static FragmentMultipleExpenseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. With both
      // layout_body and text_status missing, layout_body is reported because it is checked first.
      id = R.id.btn_add_expense;
      Button btnAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnAddExpense == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.layout_advance_received;
      LinearLayout layoutAdvanceReceived = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvanceReceived == null) {
        break missingId;
      }

      id = R.id.layout_advanced_received;
      LinearLayout layoutAdvancedReceived = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvancedReceived == null) {
        break missingId;
      }

      id = R.id.layout_api_edit;
      LinearLayout layoutApiEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutApiEdit == null) {
        break missingId;
      }

      id = R.id.layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_edit_title;
      LinearLayout layoutEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTitle == null) {
        break missingId;
      }

      id = R.id.layout_expense_emp_name;
      LinearLayout layoutExpenseEmpName = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpenseEmpName == null) {
        break missingId;
      }

      id = R.id.layout_id;
      LinearLayout layoutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutId == null) {
        break missingId;
      }

      id = R.id.layout_offline_edit;
      LinearLayout layoutOfflineEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfflineEdit == null) {
        break missingId;
      }

      id = R.id.layout_reimbursement;
      LinearLayout layoutReimbursement = ViewBindings.findChildViewById(rootView, id);
      if (layoutReimbursement == null) {
        break missingId;
      }

      id = R.id.layout_report;
      LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_submitted_on;
      LinearLayout layoutSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmittedOn == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_total_billable;
      LinearLayout layoutTotalBillable = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalBillable == null) {
        break missingId;
      }

      id = R.id.spinner_employee_name;
      // The generic lookup result is cast to ImageView on this assignment. A view of an unrelated
      // class under this id throws ClassCastException here, not the missing-view
      // NullPointerException.
      ImageView spinnerEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmployeeName == null) {
        break missingId;
      }

      id = R.id.spinner_report_name;
      Spinner spinnerReportName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReportName == null) {
        break missingId;
      }

      id = R.id.text_advance_received;
      TextView textAdvanceReceived = ViewBindings.findChildViewById(rootView, id);
      if (textAdvanceReceived == null) {
        break missingId;
      }

      id = R.id.text_advance_received_value;
      EditText textAdvanceReceivedValue = ViewBindings.findChildViewById(rootView, id);
      if (textAdvanceReceivedValue == null) {
        break missingId;
      }

      id = R.id.text_advanced_received;
      TextView textAdvancedReceived = ViewBindings.findChildViewById(rootView, id);
      if (textAdvancedReceived == null) {
        break missingId;
      }

      id = R.id.text_advanced_received_value;
      EditText textAdvancedReceivedValue = ViewBindings.findChildViewById(rootView, id);
      if (textAdvancedReceivedValue == null) {
        break missingId;
      }

      id = R.id.text_display_message;
      TextView textDisplayMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDisplayMessage == null) {
        break missingId;
      }

      id = R.id.text_edit_title;
      TextView textEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditTitle == null) {
        break missingId;
      }

      id = R.id.text_edit_title_value;
      EditText textEditTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (textEditTitleValue == null) {
        break missingId;
      }

      id = R.id.text_expense_emp_name;
      TextView textExpenseEmpName = ViewBindings.findChildViewById(rootView, id);
      if (textExpenseEmpName == null) {
        break missingId;
      }

      id = R.id.text_expense_emp_name_value;
      // Assigned to TextView, so an EditText under this id is accepted too, since EditText extends
      // TextView.
      TextView textExpenseEmpNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textExpenseEmpNameValue == null) {
        break missingId;
      }

      id = R.id.text_id;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.text_id_value;
      EditText textIdValue = ViewBindings.findChildViewById(rootView, id);
      if (textIdValue == null) {
        break missingId;
      }

      id = R.id.text_reimbursement;
      TextView textReimbursement = ViewBindings.findChildViewById(rootView, id);
      if (textReimbursement == null) {
        break missingId;
      }

      id = R.id.text_reimbursement_value;
      EditText textReimbursementValue = ViewBindings.findChildViewById(rootView, id);
      if (textReimbursementValue == null) {
        break missingId;
      }

      id = R.id.text_report_mandatory;
      TextView textReportMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textReportMandatory == null) {
        break missingId;
      }

      id = R.id.text_report_name;
      TextView textReportName = ViewBindings.findChildViewById(rootView, id);
      if (textReportName == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_status_value;
      EditText textStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (textStatusValue == null) {
        break missingId;
      }

      id = R.id.text_submitted_on;
      TextView textSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (textSubmittedOn == null) {
        break missingId;
      }

      id = R.id.text_submitted_on_value;
      EditText textSubmittedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (textSubmittedOnValue == null) {
        break missingId;
      }

      id = R.id.text_total_billable;
      TextView textTotalBillable = ViewBindings.findChildViewById(rootView, id);
      if (textTotalBillable == null) {
        break missingId;
      }

      id = R.id.text_total_billable_value;
      EditText textTotalBillableValue = ViewBindings.findChildViewById(rootView, id);
      if (textTotalBillableValue == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      // The target is View, so no class check applies here; only absence can fail.
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned a view. The ScrollView cast is the one check
      // left, and it fails with ClassCastException for a root of another class.
      return new FragmentMultipleExpenseBinding((ScrollView) rootView, btnAddExpense, headerTitle,
          layoutAdvanceReceived, layoutAdvancedReceived, layoutApiEdit, layoutBody, layoutContainer,
          layoutEditTitle, layoutExpenseEmpName, layoutId, layoutOfflineEdit, layoutReimbursement,
          layoutReport, layoutStatus, layoutSubmittedOn, layoutTitle, layoutTotalBillable,
          spinnerEmployeeName, spinnerReportName, textAdvanceReceived, textAdvanceReceivedValue,
          textAdvancedReceived, textAdvancedReceivedValue, textDisplayMessage, textEditTitle,
          textEditTitleValue, textExpenseEmpName, textExpenseEmpNameValue, textId, textIdValue,
          textReimbursement, textReimbursementValue, textReportMandatory, textReportName, textStatus,
          textStatusValue, textSubmittedOn, textSubmittedOnValue, textTotalBillable,
          textTotalBillableValue, viewHorizontalLine);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/layout_body and names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_single_expense layout to typed, named fields so callers can
 * reach them without repeated findViewById calls. Callers get an instance from one of the two
 * inflate methods, which inflate the layout and pass its root to bind, or by calling bind directly
 * on an already inflated root. bind looks up every required child by resource id and fails fast
 * with a NullPointerException naming the first absent id. Only after all lookups succeed does it
 * call the private constructor, so every field of a returned binding holds a non-null view. The
 * root must be a ScrollView, which getRoot hands back so the hierarchy can be placed on screen.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

/**
 * Holds one final reference per required child view plus the private root. The references never
 * change after construction, but the views they point to stay mutable and are shared with the
 * inflated hierarchy. It implements ViewBinding, whose contract is the getRoot method.
 */
public final class FragmentSingleExpenseBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView. The cast in bind fixes this type, and getRoot returns it
   * with that narrower type instead of plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a view that bind
   * has already checked for null, so callers may use it without a null check. The binding only
   * stores references and sets no text, listeners or visibility, so all such state comes from the
   * layout file or from callers.
   */
  @NonNull
  public final Button btnExpenseDelete;

  @NonNull
  public final Button btnExpenseReject;

  @NonNull
  public final CheckBox checkboxBillable;

  @NonNull
  public final CheckBox checkboxReimbursable;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final ImageView imgAttachmentDownload;

  @NonNull
  public final ImageView imgExpensePicture;

  @NonNull
  public final ImageView imgIncurredDate;

  @NonNull
  public final ImageView imgPictureDelete;

  @NonNull
  public final ImageView imgPictureRetake;

  @NonNull
  public final ImageView imgUploadReceipt;

  /**
   * Container fields such as this one are typed LinearLayout or RelativeLayout. Changing the
   * visibility of a container affects every view nested inside it, including fields bound
   * separately here.
   */
  @NonNull
  public final LinearLayout layoutAdvanceReceived;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final LinearLayout layoutCustomPolicyViewContainer;

  @NonNull
  public final LinearLayout layoutCustomViewContainer;

  @NonNull
  public final LinearLayout layoutExpenseEmpName;

  @NonNull
  public final LinearLayout layoutExpenseStatus;

  @NonNull
  public final LinearLayout layoutExpenseVisibleId;

  @NonNull
  public final LinearLayout layoutImageOptions;

  @NonNull
  public final RelativeLayout layoutIncurredDate;

  @NonNull
  public final RelativeLayout layoutMerchant;

  @NonNull
  public final LinearLayout layoutPolicyViolation;

  @NonNull
  public final LinearLayout layoutReimbursable;

  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final RelativeLayout layoutTakenPicture;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutUploadReceipt;

  @NonNull
  public final LinearLayout linearLayoutExpenseCategory;

  /**
   * Despite its name this field is an ImageView, not a Spinner, so only ImageView methods apply.
   * Changing the layout element's type would mean changing this field, the constructor parameter
   * and the local in bind together.
   */
  @NonNull
  public final ImageView spinnerEmployeeName;

  /**
   * This is one of the two Spinner fields, with spinnerRequestType. No adapter or selection
   * listener is attached by this class, so whatever owns the binding supplies them.
   */
  @NonNull
  public final Spinner spinnerReportName;

  @NonNull
  public final Spinner spinnerRequestType;

  @NonNull
  public final TextView textAddRegularizationRequestType;

  @NonNull
  public final TextView textAdvanceReceived;

  /**
   * Typed EditText, as are textAmountValue, textMerchantNameValue and textUploadReceiptValue.
   * These four are the only fields ending in Value declared with the editable type, whose getText
   * returns an Editable.
   */
  @NonNull
  public final EditText textAdvanceReceivedValue;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textAmountMandatory;

  @NonNull
  public final TextView textAmountType;

  @NonNull
  public final EditText textAmountValue;

  @NonNull
  public final TextView textDateMandatory;

  @NonNull
  public final TextView textExpenseEmpName;

  /**
   * A plain TextView, unlike the four EditText Value fields. Replacing its layout element with an
   * EditText would still bind, since EditText extends TextView, but the reverse change elsewhere
   * would throw ClassCastException in bind.
   */
  @NonNull
  public final TextView textExpenseEmpNameValue;

  @NonNull
  public final TextView textExpenseStatus;

  @NonNull
  public final TextView textExpenseStatusMandatory;

  @NonNull
  public final TextView textExpenseStatusValue;

  @NonNull
  public final TextView textExpenseVisibleId;

  @NonNull
  public final TextView textExpenseVisibleIdValue;

  @NonNull
  public final TextView textIncurredDate;

  @NonNull
  public final TextView textIncurredDateValue;

  @NonNull
  public final TextView textMandatory;

  @NonNull
  public final TextView textMerchantMandatory;

  @NonNull
  public final TextView textMerchantName;

  @NonNull
  public final EditText textMerchantNameValue;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textPolicyStatusMandatory;

  @NonNull
  public final TextView textPolicyViolation;

  @NonNull
  public final TextView textPolicyViolationValue;

  @NonNull
  public final TextView textReportMandatory;

  @NonNull
  public final TextView textReportName;

  @NonNull
  public final TextView textUploadMandatory;

  @NonNull
  public final EditText textUploadReceiptValue;

  @NonNull
  public final TextView textUploadTitle;

  /**
   * Private, so bind is the only way to obtain an instance, which keeps the guarantee that no
   * field is null. Parameters arrive in the same order as the fields are declared.
   */
  private FragmentSingleExpenseBinding(@NonNull ScrollView rootView,
      @NonNull Button btnExpenseDelete, @NonNull Button btnExpenseReject,
      @NonNull CheckBox checkboxBillable, @NonNull CheckBox checkboxReimbursable,
      @NonNull TextView headerTitle, @NonNull ProgressBar imageProgressBar,
      @NonNull ImageView imgAttachmentDownload, @NonNull ImageView imgExpensePicture,
      @NonNull ImageView imgIncurredDate, @NonNull ImageView imgPictureDelete,
      @NonNull ImageView imgPictureRetake, @NonNull ImageView imgUploadReceipt,
      @NonNull LinearLayout layoutAdvanceReceived, @NonNull LinearLayout layoutAmount,
      @NonNull RelativeLayout layoutBody, @NonNull LinearLayout layoutCustomPolicyViewContainer,
      @NonNull LinearLayout layoutCustomViewContainer, @NonNull LinearLayout layoutExpenseEmpName,
      @NonNull LinearLayout layoutExpenseStatus, @NonNull LinearLayout layoutExpenseVisibleId,
      @NonNull LinearLayout layoutImageOptions, @NonNull RelativeLayout layoutIncurredDate,
      @NonNull RelativeLayout layoutMerchant, @NonNull LinearLayout layoutPolicyViolation,
      @NonNull LinearLayout layoutReimbursable, @NonNull LinearLayout layoutReport,
      @NonNull RelativeLayout layoutTakenPicture, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout layoutUploadReceipt,
      @NonNull LinearLayout linearLayoutExpenseCategory, @NonNull ImageView spinnerEmployeeName,
      @NonNull Spinner spinnerReportName, @NonNull Spinner spinnerRequestType,
      @NonNull TextView textAddRegularizationRequestType, @NonNull TextView textAdvanceReceived,
      @NonNull EditText textAdvanceReceivedValue, @NonNull TextView textAmount,
      @NonNull TextView textAmountMandatory, @NonNull TextView textAmountType,
      @NonNull EditText textAmountValue, @NonNull TextView textDateMandatory,
      @NonNull TextView textExpenseEmpName, @NonNull TextView textExpenseEmpNameValue,
      @NonNull TextView textExpenseStatus, @NonNull TextView textExpenseStatusMandatory,
      @NonNull TextView textExpenseStatusValue, @NonNull TextView textExpenseVisibleId,
      @NonNull TextView textExpenseVisibleIdValue, @NonNull TextView textIncurredDate,
      @NonNull TextView textIncurredDateValue, @NonNull TextView textMandatory,
      @NonNull TextView textMerchantMandatory, @NonNull TextView textMerchantName,
      @NonNull EditText textMerchantNameValue, @NonNull TextView textMessage,
      @NonNull TextView textPolicyStatusMandatory, @NonNull TextView textPolicyViolation,
      @NonNull TextView textPolicyViolationValue, @NonNull TextView textReportMandatory,
      @NonNull TextView textReportName, @NonNull TextView textUploadMandatory,
      @NonNull EditText textUploadReceiptValue, @NonNull TextView textUploadTitle) {
    // These are plain assignments with no checks, so correctness depends on bind passing arguments
    // in matching order. Many parameters share a type, for example the many TextView ones, so
    // swapping two arguments would still compile and silently wire a field to the wrong view.
    this.rootView = rootView;
    this.btnExpenseDelete = btnExpenseDelete;
    this.btnExpenseReject = btnExpenseReject;
    this.checkboxBillable = checkboxBillable;
    this.checkboxReimbursable = checkboxReimbursable;
    this.headerTitle = headerTitle;
    this.imageProgressBar = imageProgressBar;
    this.imgAttachmentDownload = imgAttachmentDownload;
    this.imgExpensePicture = imgExpensePicture;
    this.imgIncurredDate = imgIncurredDate;
    this.imgPictureDelete = imgPictureDelete;
    this.imgPictureRetake = imgPictureRetake;
    this.imgUploadReceipt = imgUploadReceipt;
    this.layoutAdvanceReceived = layoutAdvanceReceived;
    this.layoutAmount = layoutAmount;
    this.layoutBody = layoutBody;
    this.layoutCustomPolicyViewContainer = layoutCustomPolicyViewContainer;
    this.layoutCustomViewContainer = layoutCustomViewContainer;
    this.layoutExpenseEmpName = layoutExpenseEmpName;
    this.layoutExpenseStatus = layoutExpenseStatus;
    this.layoutExpenseVisibleId = layoutExpenseVisibleId;
    this.layoutImageOptions = layoutImageOptions;
    this.layoutIncurredDate = layoutIncurredDate;
    this.layoutMerchant = layoutMerchant;
    this.layoutPolicyViolation = layoutPolicyViolation;
    this.layoutReimbursable = layoutReimbursable;
    this.layoutReport = layoutReport;
    this.layoutTakenPicture = layoutTakenPicture;
    this.layoutTitle = layoutTitle;
    this.layoutUploadReceipt = layoutUploadReceipt;
    this.linearLayoutExpenseCategory = linearLayoutExpenseCategory;
    this.spinnerEmployeeName = spinnerEmployeeName;
    this.spinnerReportName = spinnerReportName;
    this.spinnerRequestType = spinnerRequestType;
    this.textAddRegularizationRequestType = textAddRegularizationRequestType;
    this.textAdvanceReceived = textAdvanceReceived;
    this.textAdvanceReceivedValue = textAdvanceReceivedValue;
    this.textAmount = textAmount;
    this.textAmountMandatory = textAmountMandatory;
    this.textAmountType = textAmountType;
    this.textAmountValue = textAmountValue;
    this.textDateMandatory = textDateMandatory;
    this.textExpenseEmpName = textExpenseEmpName;
    this.textExpenseEmpNameValue = textExpenseEmpNameValue;
    this.textExpenseStatus = textExpenseStatus;
    this.textExpenseStatusMandatory = textExpenseStatusMandatory;
    this.textExpenseStatusValue = textExpenseStatusValue;
    this.textExpenseVisibleId = textExpenseVisibleId;
    this.textExpenseVisibleIdValue = textExpenseVisibleIdValue;
    this.textIncurredDate = textIncurredDate;
    this.textIncurredDateValue = textIncurredDateValue;
    this.textMandatory = textMandatory;
    this.textMerchantMandatory = textMerchantMandatory;
    this.textMerchantName = textMerchantName;
    this.textMerchantNameValue = textMerchantNameValue;
    this.textMessage = textMessage;
    this.textPolicyStatusMandatory = textPolicyStatusMandatory;
    this.textPolicyViolation = textPolicyViolation;
    this.textPolicyViolationValue = textPolicyViolationValue;
    this.textReportMandatory = textReportMandatory;
    this.textReportName = textReportName;
    this.textUploadMandatory = textUploadMandatory;
    this.textUploadReceiptValue = textUploadReceiptValue;
    this.textUploadTitle = textUploadTitle;
  }

  /**
   * Returns the same object that was passed to bind, the outermost view of the layout. Every bound
   * child field lives somewhere inside it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, root layout attributes that
   * depend on a parent's LayoutParams cannot be resolved, so use the three-argument form when a
   * container is known.
   */
  @NonNull
  public static FragmentSingleExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView. With false, parent may be null and is only used by the inflater to build
   * layout parameters for the root.
   */
  @NonNull
  public static FragmentSingleExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. When attaching,
    // LayoutInflater returns the parent rather than the inflated view, and bind needs the layout's
    // own root ScrollView, so attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_single_expense, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, and it keeps the layout parameters the inflater
      // created from parent.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the NullPointerException is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated copy of fragment_single_expense. The argument must contain every id
   * listed below, and lookups search only its children and their descendants, never the root
   * itself. If rootView is not a ViewGroup, every lookup returns null, so the very first one fails
   * and the message names btn_expense_delete. A root that passes all lookups but is not a
   * ScrollView fails at the cast before construction.
   */
  @NonNull
  public static FragmentSingleExpenseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block and is reported.
    int id;
    // The labelled block lets each failed check jump straight to the error handling after it with
    // break, skipping construction. Normal completion of the block is impossible because it ends
    // in a return, so reaching the code after it always means a view was missing.
    missingId: {
      // id is assigned before each lookup, so at the moment of any break it holds exactly the id
      // that was not found. For example, if checkbox_billable is absent, both button lookups
      // succeed, id is set to R.id.checkbox_billable, that lookup returns null, and the message
      // names that id.
      id = R.id.btn_expense_delete;
      // The result type is inferred from the local variable, and the cast happens on assignment. A
      // view with this id but an unrelated class therefore throws ClassCastException here rather
      // than a NullPointerException.
      Button btnExpenseDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnExpenseDelete == null) {
        break missingId;
      }

      id = R.id.btn_expense_reject;
      Button btnExpenseReject = ViewBindings.findChildViewById(rootView, id);
      if (btnExpenseReject == null) {
        break missingId;
      }

      id = R.id.checkbox_billable;
      CheckBox checkboxBillable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBillable == null) {
        break missingId;
      }

      id = R.id.checkbox_reimbursable;
      CheckBox checkboxReimbursable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxReimbursable == null) {
        break missingId;
      }

      // Lookups run strictly in the order written, so when several ids are missing only the
      // earliest is reported. If both header_title and layout_merchant are absent, the break
      // happens here and layout_merchant is never searched.
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.image_progressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.img_attachment_download;
      ImageView imgAttachmentDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachmentDownload == null) {
        break missingId;
      }

      id = R.id.img_expense_picture;
      ImageView imgExpensePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgExpensePicture == null) {
        break missingId;
      }

      id = R.id.img_incurred_date;
      ImageView imgIncurredDate = ViewBindings.findChildViewById(rootView, id);
      if (imgIncurredDate == null) {
        break missingId;
      }

      id = R.id.img_picture_delete;
      ImageView imgPictureDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureDelete == null) {
        break missingId;
      }

      id = R.id.img_picture_retake;
      ImageView imgPictureRetake = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureRetake == null) {
        break missingId;
      }

      id = R.id.img_upload_receipt;
      ImageView imgUploadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadReceipt == null) {
        break missingId;
      }

      id = R.id.layout_advance_received;
      LinearLayout layoutAdvanceReceived = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvanceReceived == null) {
        break missingId;
      }

      // Each lookup searches the hierarchy from the root again, so binding cost grows with both
      // the number of required views and the size of the layout. This cost is paid once per bind
      // call, not on each later field access.
      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_custom_policy_view_container;
      LinearLayout layoutCustomPolicyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomPolicyViewContainer == null) {
        break missingId;
      }

      id = R.id.layout_custom_view_container;
      LinearLayout layoutCustomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomViewContainer == null) {
        break missingId;
      }

      id = R.id.layout_expense_emp_name;
      LinearLayout layoutExpenseEmpName = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpenseEmpName == null) {
        break missingId;
      }

      id = R.id.layout_expense_status;
      LinearLayout layoutExpenseStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpenseStatus == null) {
        break missingId;
      }

      id = R.id.layout_expense_visible_id;
      LinearLayout layoutExpenseVisibleId = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpenseVisibleId == null) {
        break missingId;
      }

      id = R.id.layout_image_options;
      LinearLayout layoutImageOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageOptions == null) {
        break missingId;
      }

      id = R.id.layout_incurred_date;
      RelativeLayout layoutIncurredDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncurredDate == null) {
        break missingId;
      }

      id = R.id.layout_merchant;
      RelativeLayout layoutMerchant = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerchant == null) {
        break missingId;
      }

      id = R.id.layout_policy_violation;
      LinearLayout layoutPolicyViolation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicyViolation == null) {
        break missingId;
      }

      id = R.id.layout_reimbursable;
      LinearLayout layoutReimbursable = ViewBindings.findChildViewById(rootView, id);
      if (layoutReimbursable == null) {
        break missingId;
      }

      id = R.id.layout_report;
      LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.layout_taken_picture;
      RelativeLayout layoutTakenPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakenPicture == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_upload_receipt;
      RelativeLayout layoutUploadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadReceipt == null) {
        break missingId;
      }

      id = R.id.linear_layout_expense_category;
      LinearLayout linearLayoutExpenseCategory = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExpenseCategory == null) {
        break missingId;
      }

      id = R.id.spinner_employee_name;
      // Looked up into an ImageView local, so the element with this id must be an ImageView or a
      // subclass of it. A Spinner there would fail the cast, since Spinner does not extend
      // ImageView.
      ImageView spinnerEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmployeeName == null) {
        break missingId;
      }

      id = R.id.spinner_report_name;
      Spinner spinnerReportName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReportName == null) {
        break missingId;
      }

      id = R.id.spinner_request_type;
      Spinner spinnerRequestType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRequestType == null) {
        break missingId;
      }

      id = R.id.text_add_regularization_request_type;
      TextView textAddRegularizationRequestType = ViewBindings.findChildViewById(rootView, id);
      if (textAddRegularizationRequestType == null) {
        break missingId;
      }

      id = R.id.text_advance_received;
      TextView textAdvanceReceived = ViewBindings.findChildViewById(rootView, id);
      if (textAdvanceReceived == null) {
        break missingId;
      }

      // text_advance_received and text_advance_received_value are separate ids, looked up
      // separately and bound as TextView and EditText respectively. Each must exist on its own for
      // bind to succeed.
      id = R.id.text_advance_received_value;
      EditText textAdvanceReceivedValue = ViewBindings.findChildViewById(rootView, id);
      if (textAdvanceReceivedValue == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_amount_mandatory;
      TextView textAmountMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textAmountMandatory == null) {
        break missingId;
      }

      id = R.id.text_amount_type;
      TextView textAmountType = ViewBindings.findChildViewById(rootView, id);
      if (textAmountType == null) {
        break missingId;
      }

      // Bound as EditText, so if the layout element with this id were a plain TextView, the
      // assignment cast would throw, because TextView is not a subclass of EditText.
      id = R.id.text_amount_value;
      EditText textAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (textAmountValue == null) {
        break missingId;
      }

      id = R.id.text_date_mandatory;
      TextView textDateMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textDateMandatory == null) {
        break missingId;
      }

      id = R.id.text_expense_emp_name;
      TextView textExpenseEmpName = ViewBindings.findChildViewById(rootView, id);
      if (textExpenseEmpName == null) {
        break missingId;
      }

      id = R.id.text_expense_emp_name_value;
      TextView textExpenseEmpNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textExpenseEmpNameValue == null) {
        break missingId;
      }

      id = R.id.text_expense_status;
      TextView textExpenseStatus = ViewBindings.findChildViewById(rootView, id);
      if (textExpenseStatus == null) {
        break missingId;
      }

      id = R.id.text_expense_status_mandatory;
      TextView textExpenseStatusMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textExpenseStatusMandatory == null) {
        break missingId;
      }

      id = R.id.text_expense_status_value;
      TextView textExpenseStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (textExpenseStatusValue == null) {
        break missingId;
      }

      id = R.id.text_expense_visible_id;
      TextView textExpenseVisibleId = ViewBindings.findChildViewById(rootView, id);
      if (textExpenseVisibleId == null) {
        break missingId;
      }

      id = R.id.text_expense_visible_id_value;
      TextView textExpenseVisibleIdValue = ViewBindings.findChildViewById(rootView, id);
      if (textExpenseVisibleIdValue == null) {
        break missingId;
      }

      id = R.id.text_incurred_date;
      TextView textIncurredDate = ViewBindings.findChildViewById(rootView, id);
      if (textIncurredDate == null) {
        break missingId;
      }

      id = R.id.text_incurred_date_value;
      TextView textIncurredDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textIncurredDateValue == null) {
        break missingId;
      }

      id = R.id.text_mandatory;
      TextView textMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textMandatory == null) {
        break missingId;
      }

      id = R.id.text_merchant_mandatory;
      TextView textMerchantMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textMerchantMandatory == null) {
        break missingId;
      }

      id = R.id.text_merchant_name;
      TextView textMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (textMerchantName == null) {
        break missingId;
      }

      id = R.id.text_merchant_name_value;
      EditText textMerchantNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textMerchantNameValue == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_policy_status_mandatory;
      TextView textPolicyStatusMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textPolicyStatusMandatory == null) {
        break missingId;
      }

      id = R.id.text_policy_violation;
      TextView textPolicyViolation = ViewBindings.findChildViewById(rootView, id);
      if (textPolicyViolation == null) {
        break missingId;
      }

      id = R.id.text_policy_violation_value;
      TextView textPolicyViolationValue = ViewBindings.findChildViewById(rootView, id);
      if (textPolicyViolationValue == null) {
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

      id = R.id.text_upload_mandatory;
      TextView textUploadMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textUploadMandatory == null) {
        break missingId;
      }

      id = R.id.text_upload_receipt_value;
      EditText textUploadReceiptValue = ViewBindings.findChildViewById(rootView, id);
      if (textUploadReceiptValue == null) {
        break missingId;
      }

      // This is the last required view. Once this check passes, every local above is known to be
      // non-null, which is what allows the constructor call below.
      id = R.id.text_upload_title;
      TextView textUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUploadTitle == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only at this point. A root of another type that still
      // contains every id passes all the lookups above and then throws ClassCastException here.
      return new FragmentSingleExpenseBinding((ScrollView) rootView, btnExpenseDelete,
          btnExpenseReject, checkboxBillable, checkboxReimbursable, headerTitle, imageProgressBar,
          imgAttachmentDownload, imgExpensePicture, imgIncurredDate, imgPictureDelete,
          imgPictureRetake, imgUploadReceipt, layoutAdvanceReceived, layoutAmount, layoutBody,
          layoutCustomPolicyViewContainer, layoutCustomViewContainer, layoutExpenseEmpName,
          layoutExpenseStatus, layoutExpenseVisibleId, layoutImageOptions, layoutIncurredDate,
          layoutMerchant, layoutPolicyViolation, layoutReimbursable, layoutReport,
          layoutTakenPicture, layoutTitle, layoutUploadReceipt, linearLayoutExpenseCategory,
          spinnerEmployeeName, spinnerReportName, spinnerRequestType,
          textAddRegularizationRequestType, textAdvanceReceived, textAdvanceReceivedValue,
          textAmount, textAmountMandatory, textAmountType, textAmountValue, textDateMandatory,
          textExpenseEmpName, textExpenseEmpNameValue, textExpenseStatus,
          textExpenseStatusMandatory, textExpenseStatusValue, textExpenseVisibleId,
          textExpenseVisibleIdValue, textIncurredDate, textIncurredDateValue, textMandatory,
          textMerchantMandatory, textMerchantName, textMerchantNameValue, textMessage,
          textPolicyStatusMandatory, textPolicyViolation, textPolicyViolationValue,
          textReportMandatory, textReportName, textUploadMandatory, textUploadReceiptValue,
          textUploadTitle);
    }
    // Turns the numeric id back into its full resource name for the message. The name takes the
    // form package:type/entry, for example com.renvovan.app:id/text_upload_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so nothing is returned in this case. Callers that want to
    // recover from a missing view must catch NullPointerException around bind or either inflate
    // method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the widgets of the leave add/edit screen layout, so callers reach each
 * widget through a field instead of their own lookups. Either inflate overload inflates
 * R.layout.fragment_leave_add_edit, optionally adds the result to a parent, and hands the root to
 * bind. bind resolves every required child by its id, then passes them all to the private
 * constructor, which stores them in final fields. getRoot then returns the top-level ScrollView.
 * If any child is missing, bind throws a NullPointerException naming that id, so a binding object
 * exists only when every field could be filled.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

/**
 * Holds final references only, all set once in the constructor, so a binding never changes after
 * bind returns. It keeps no listeners or state of its own. The widgets stay owned by the view
 * tree, and the binding is valid only as long as that tree is in use.
 */
public final class FragmentLeaveAddEditBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. It differs only in letter case from the public field
   * rootview, which is a RelativeLayout found by id inside the tree, so the two must not be
   * confused when editing.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is non-null once an instance exists, because bind breaks out on the first
   * null lookup and never reaches the constructor; callers need no null checks on these fields.
   */
  @NonNull
  public final Button btnAddLeave;

  @NonNull
  public final Button btnLeaveDelete;

  /**
   * Typed as EditText, so the text the user types can be read back from it, unlike the plain
   * TextView fields.
   */
  @NonNull
  public final EditText editTextLeaveReason;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final ImageView imgAttachmentDownload;

  @NonNull
  public final ImageView imgLeaveEndDatePicker;

  @NonNull
  public final ImageView imgLeavePicture;

  @NonNull
  public final ImageView imgLeaveSelectHalfDayPicker;

  @NonNull
  public final ImageView imgLeaveStartDatePicker;

  @NonNull
  public final ImageView imgPictureDelete;

  @NonNull
  public final ImageView imgPictureRetake;

  @NonNull
  public final ImageView imgUploadReceipt;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final LinearLayout layoutChildLeaveSelectHalfDay;

  @NonNull
  public final LinearLayout layoutImageOptions;

  @NonNull
  public final LinearLayout layoutLeaveCategory;

  @NonNull
  public final LinearLayout layoutLeaveCompoff;

  @NonNull
  public final LinearLayout layoutLeaveEmpName;

  @NonNull
  public final LinearLayout layoutLeaveEndDate;

  @NonNull
  public final LinearLayout layoutLeaveEndDatePicker;

  @NonNull
  public final LinearLayout layoutLeaveFlexiSelect;

  @NonNull
  public final RelativeLayout layoutLeaveHeading;

  @NonNull
  public final RelativeLayout layoutLeaveIsHalfDay;

  @NonNull
  public final LinearLayout layoutLeaveMultiEmpName;

  @NonNull
  public final LinearLayout layoutLeaveReason;

  @NonNull
  public final LinearLayout layoutLeaveSelectHalfDay;

  @NonNull
  public final LinearLayout layoutLeaveStartDate;

  @NonNull
  public final LinearLayout layoutLeaveStartDatePicker;

  @NonNull
  public final RelativeLayout layoutTakenPicture;

  @NonNull
  public final RelativeLayout layoutUploadReceipt;

  @NonNull
  public final TextView leaveDaysForUpload;

  /**
   * A RelativeLayout found by R.id.rootview among the descendants of the root, not the root
   * itself; getRoot returns the ScrollView, not this view.
   */
  @NonNull
  public final RelativeLayout rootview;

  /**
   * Declared as ImageView even though the name says spinner, so Spinner methods such as setAdapter
   * are not available on it; its type follows the layout's element, not the name.
   */
  @NonNull
  public final ImageView spinnerEmployeeName;

  /**
   * A real Spinner, unlike the spinner-named ImageView fields, so it accepts an adapter and
   * reports item selections.
   */
  @NonNull
  public final Spinner spinnerLeaveCategory;

  /**
   * Also an ImageView despite its name; treat it as an image, not a selection widget.
   */
  @NonNull
  public final ImageView spinnerLeaveCompoff;

  /**
   * A real Spinner widget like spinnerLeaveCategory.
   */
  @NonNull
  public final Spinner spinnerLeaveFlexiSelect;

  /**
   * Another ImageView carrying a spinner name; the same caution as for spinnerEmployeeName
   * applies.
   */
  @NonNull
  public final ImageView spinnerMultiEmployeeName;

  /**
   * The appcompat SwitchCompat class, not the platform Switch; the lookup in bind assigns it to
   * this type, so the layout element must be a SwitchCompat or a subclass.
   */
  @NonNull
  public final SwitchCompat switchIsHalfDay;

  @NonNull
  public final TextView textAddLeaveHeading;

  @NonNull
  public final TextView textLeaveCategory;

  @NonNull
  public final TextView textLeaveCompoff;

  @NonNull
  public final TextView textLeaveEmpName;

  @NonNull
  public final TextView textLeaveEmpNameValue;

  @NonNull
  public final TextView textLeaveEndDate;

  @NonNull
  public final TextView textLeaveEndDateValue;

  @NonNull
  public final TextView textLeaveFlexiSelect;

  @NonNull
  public final TextView textLeaveIsHalfDay;

  @NonNull
  public final TextView textLeaveIsHalfDayValue;

  @NonNull
  public final TextView textLeaveMultiEmpName;

  @NonNull
  public final TextView textLeaveMultiEmpNameValue;

  @NonNull
  public final TextView textLeaveReason;

  @NonNull
  public final TextView textLeaveSelectHalfDay;

  @NonNull
  public final TextView textLeaveSelectHalfDayValue;

  @NonNull
  public final TextView textLeaveSelectedCount;

  @NonNull
  public final TextView textLeaveStartDate;

  @NonNull
  public final TextView textLeaveStartDateValue;

  @NonNull
  public final TextView textUploadMandatory;

  /**
   * An EditText despite the text prefix used by the TextView fields, so its content is editable
   * and read back through getText.
   */
  @NonNull
  public final EditText textUploadReceiptValue;

  @NonNull
  public final TextView textUploadTitle;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check. Arguments are positional and many share a type, such as the run of TextViews.
   * A swapped pair still compiles but wires the wrong widget to a field, so a new view needs its
   * field, parameter, assignment and bind argument all added in matching order.
   */
  private FragmentLeaveAddEditBinding(@NonNull ScrollView rootView, @NonNull Button btnAddLeave,
      @NonNull Button btnLeaveDelete, @NonNull EditText editTextLeaveReason,
      @NonNull ProgressBar imageProgressBar, @NonNull ImageView imgAttachmentDownload,
      @NonNull ImageView imgLeaveEndDatePicker, @NonNull ImageView imgLeavePicture,
      @NonNull ImageView imgLeaveSelectHalfDayPicker, @NonNull ImageView imgLeaveStartDatePicker,
      @NonNull ImageView imgPictureDelete, @NonNull ImageView imgPictureRetake,
      @NonNull ImageView imgUploadReceipt, @NonNull LinearLayout layoutBody,
      @NonNull LinearLayout layoutChildLeaveSelectHalfDay, @NonNull LinearLayout layoutImageOptions,
      @NonNull LinearLayout layoutLeaveCategory, @NonNull LinearLayout layoutLeaveCompoff,
      @NonNull LinearLayout layoutLeaveEmpName, @NonNull LinearLayout layoutLeaveEndDate,
      @NonNull LinearLayout layoutLeaveEndDatePicker, @NonNull LinearLayout layoutLeaveFlexiSelect,
      @NonNull RelativeLayout layoutLeaveHeading, @NonNull RelativeLayout layoutLeaveIsHalfDay,
      @NonNull LinearLayout layoutLeaveMultiEmpName, @NonNull LinearLayout layoutLeaveReason,
      @NonNull LinearLayout layoutLeaveSelectHalfDay, @NonNull LinearLayout layoutLeaveStartDate,
      @NonNull LinearLayout layoutLeaveStartDatePicker, @NonNull RelativeLayout layoutTakenPicture,
      @NonNull RelativeLayout layoutUploadReceipt, @NonNull TextView leaveDaysForUpload,
      @NonNull RelativeLayout rootview, @NonNull ImageView spinnerEmployeeName,
      @NonNull Spinner spinnerLeaveCategory, @NonNull ImageView spinnerLeaveCompoff,
      @NonNull Spinner spinnerLeaveFlexiSelect, @NonNull ImageView spinnerMultiEmployeeName,
      @NonNull SwitchCompat switchIsHalfDay, @NonNull TextView textAddLeaveHeading,
      @NonNull TextView textLeaveCategory, @NonNull TextView textLeaveCompoff,
      @NonNull TextView textLeaveEmpName, @NonNull TextView textLeaveEmpNameValue,
      @NonNull TextView textLeaveEndDate, @NonNull TextView textLeaveEndDateValue,
      @NonNull TextView textLeaveFlexiSelect, @NonNull TextView textLeaveIsHalfDay,
      @NonNull TextView textLeaveIsHalfDayValue, @NonNull TextView textLeaveMultiEmpName,
      @NonNull TextView textLeaveMultiEmpNameValue, @NonNull TextView textLeaveReason,
      @NonNull TextView textLeaveSelectHalfDay, @NonNull TextView textLeaveSelectHalfDayValue,
      @NonNull TextView textLeaveSelectedCount, @NonNull TextView textLeaveStartDate,
      @NonNull TextView textLeaveStartDateValue, @NonNull TextView textUploadMandatory,
      @NonNull EditText textUploadReceiptValue, @NonNull TextView textUploadTitle) {
    // Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
    this.rootView = rootView;
    this.btnAddLeave = btnAddLeave;
    this.btnLeaveDelete = btnLeaveDelete;
    this.editTextLeaveReason = editTextLeaveReason;
    this.imageProgressBar = imageProgressBar;
    this.imgAttachmentDownload = imgAttachmentDownload;
    this.imgLeaveEndDatePicker = imgLeaveEndDatePicker;
    this.imgLeavePicture = imgLeavePicture;
    this.imgLeaveSelectHalfDayPicker = imgLeaveSelectHalfDayPicker;
    this.imgLeaveStartDatePicker = imgLeaveStartDatePicker;
    this.imgPictureDelete = imgPictureDelete;
    this.imgPictureRetake = imgPictureRetake;
    this.imgUploadReceipt = imgUploadReceipt;
    this.layoutBody = layoutBody;
    this.layoutChildLeaveSelectHalfDay = layoutChildLeaveSelectHalfDay;
    this.layoutImageOptions = layoutImageOptions;
    this.layoutLeaveCategory = layoutLeaveCategory;
    this.layoutLeaveCompoff = layoutLeaveCompoff;
    this.layoutLeaveEmpName = layoutLeaveEmpName;
    this.layoutLeaveEndDate = layoutLeaveEndDate;
    this.layoutLeaveEndDatePicker = layoutLeaveEndDatePicker;
    this.layoutLeaveFlexiSelect = layoutLeaveFlexiSelect;
    this.layoutLeaveHeading = layoutLeaveHeading;
    this.layoutLeaveIsHalfDay = layoutLeaveIsHalfDay;
    this.layoutLeaveMultiEmpName = layoutLeaveMultiEmpName;
    this.layoutLeaveReason = layoutLeaveReason;
    this.layoutLeaveSelectHalfDay = layoutLeaveSelectHalfDay;
    this.layoutLeaveStartDate = layoutLeaveStartDate;
    this.layoutLeaveStartDatePicker = layoutLeaveStartDatePicker;
    this.layoutTakenPicture = layoutTakenPicture;
    this.layoutUploadReceipt = layoutUploadReceipt;
    this.leaveDaysForUpload = leaveDaysForUpload;
    this.rootview = rootview;
    this.spinnerEmployeeName = spinnerEmployeeName;
    this.spinnerLeaveCategory = spinnerLeaveCategory;
    this.spinnerLeaveCompoff = spinnerLeaveCompoff;
    this.spinnerLeaveFlexiSelect = spinnerLeaveFlexiSelect;
    this.spinnerMultiEmployeeName = spinnerMultiEmployeeName;
    this.switchIsHalfDay = switchIsHalfDay;
    this.textAddLeaveHeading = textAddLeaveHeading;
    this.textLeaveCategory = textLeaveCategory;
    this.textLeaveCompoff = textLeaveCompoff;
    this.textLeaveEmpName = textLeaveEmpName;
    this.textLeaveEmpNameValue = textLeaveEmpNameValue;
    this.textLeaveEndDate = textLeaveEndDate;
    this.textLeaveEndDateValue = textLeaveEndDateValue;
    this.textLeaveFlexiSelect = textLeaveFlexiSelect;
    this.textLeaveIsHalfDay = textLeaveIsHalfDay;
    this.textLeaveIsHalfDayValue = textLeaveIsHalfDayValue;
    this.textLeaveMultiEmpName = textLeaveMultiEmpName;
    this.textLeaveMultiEmpNameValue = textLeaveMultiEmpNameValue;
    this.textLeaveReason = textLeaveReason;
    this.textLeaveSelectHalfDay = textLeaveSelectHalfDay;
    this.textLeaveSelectHalfDayValue = textLeaveSelectHalfDayValue;
    this.textLeaveSelectedCount = textLeaveSelectedCount;
    this.textLeaveStartDate = textLeaveStartDate;
    this.textLeaveStartDateValue = textLeaveStartDateValue;
    this.textUploadMandatory = textUploadMandatory;
    this.textUploadReceiptValue = textUploadReceiptValue;
    this.textUploadTitle = textUploadTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same stored instance on every call; it is the view to hand back from a fragment
    // or to set as content.
    return rootView;
  }

  /**
   * Convenience form for when no parent is known: it delegates with a null parent and no
   * attaching. The root's layout_ attributes then have no parent to build layout params against.
   */
  @NonNull
  public static FragmentLeaveAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false is always a valid pair here, because the addView branch in the
    // other overload is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly. With a non-null parent and false, the parent is used only to build the root's
   * layout params.
   */
  @NonNull
  public static FragmentLeaveAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the inflated root rather than the
    // parent. That keeps the value handed to bind the layout's own root, which bind then casts to
    // ScrollView.
    View root = inflater.inflate(R.layout.fragment_leave_add_edit, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the parent-or-root difference in
      // LayoutInflater's return value never reaches bind.
      parent.addView(root);
    }
    // Binds the inflated root even when it was just added to parent; the binding's getRoot is this
    // view, not parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout's tree. There are two preconditions: rootView
   * must be a ScrollView, or the cast before the constructor throws ClassCastException, and every
   * id below must be present among its descendants. Lookups run in a fixed order, and only the
   * first failure is reported.
   */
  @NonNull
  public static FragmentLeaveAddEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A labelled block stands in for a goto: break leaves the block, skipping the return, and
    // falls into the error path below. id always holds the id of the lookup just tried. For
    // example, if btn_add_leave is found but btn_leave_delete is not, the second check breaks with
    // id equal to R.id.btn_leave_delete, and that is the name put in the exception.
    missingId: {
      id = R.id.btn_add_leave;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // carries the id. Its generic result is cast to the local variable's type, so a view of
      // another class under this id fails with ClassCastException instead of a null break.
      Button btnAddLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLeave == null) {
        break missingId;
      }

      id = R.id.btn_leave_delete;
      // Same pattern as above: set id first, then look up, so a null result leaves the right id
      // behind for the error message.
      Button btnLeaveDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveDelete == null) {
        break missingId;
      }

      id = R.id.edit_text_leave_reason;
      // Assigned to EditText; the layout element with this id must be an EditText or a subclass of
      // it.
      EditText editTextLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeaveReason == null) {
        break missingId;
      }

      id = R.id.image_progressBar;
      // Assigned to ProgressBar, so a different widget class under this id throws at this
      // assignment rather than reaching the error path.
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.img_attachment_download;
      ImageView imgAttachmentDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachmentDownload == null) {
        break missingId;
      }

      id = R.id.img_leave_end_date_picker;
      ImageView imgLeaveEndDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (imgLeaveEndDatePicker == null) {
        break missingId;
      }

      id = R.id.img_leave_picture;
      ImageView imgLeavePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgLeavePicture == null) {
        break missingId;
      }

      id = R.id.img_leave_select_half_day_picker;
      ImageView imgLeaveSelectHalfDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgLeaveSelectHalfDayPicker == null) {
        break missingId;
      }

      id = R.id.img_leave_start_date_picker;
      ImageView imgLeaveStartDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (imgLeaveStartDatePicker == null) {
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

      id = R.id.layout_body;
      // Each container found here is a descendant of the root ScrollView, not the root itself,
      // which the descendant-only search could never return.
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_child_leave_select_half_day;
      LinearLayout layoutChildLeaveSelectHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildLeaveSelectHalfDay == null) {
        break missingId;
      }

      id = R.id.layout_image_options;
      LinearLayout layoutImageOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageOptions == null) {
        break missingId;
      }

      id = R.id.layout_leave_category;
      LinearLayout layoutLeaveCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveCategory == null) {
        break missingId;
      }

      id = R.id.layout_leave_compoff;
      LinearLayout layoutLeaveCompoff = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveCompoff == null) {
        break missingId;
      }

      id = R.id.layout_leave_emp_name;
      LinearLayout layoutLeaveEmpName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveEmpName == null) {
        break missingId;
      }

      id = R.id.layout_leave_end_date;
      LinearLayout layoutLeaveEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveEndDate == null) {
        break missingId;
      }

      id = R.id.layout_leave_end_date_picker;
      LinearLayout layoutLeaveEndDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveEndDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_leave_flexi_select;
      LinearLayout layoutLeaveFlexiSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveFlexiSelect == null) {
        break missingId;
      }

      id = R.id.layout_leave_heading;
      // Typed RelativeLayout, unlike most layout fields, which are LinearLayout; a container
      // changed in the XML must have its type changed here, in the field and in the constructor
      // parameter too.
      RelativeLayout layoutLeaveHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveHeading == null) {
        break missingId;
      }

      id = R.id.layout_leave_is_half_day;
      RelativeLayout layoutLeaveIsHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveIsHalfDay == null) {
        break missingId;
      }

      id = R.id.layout_leave_multi_emp_name;
      LinearLayout layoutLeaveMultiEmpName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveMultiEmpName == null) {
        break missingId;
      }

      id = R.id.layout_leave_reason;
      LinearLayout layoutLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveReason == null) {
        break missingId;
      }

      id = R.id.layout_leave_select_half_day;
      LinearLayout layoutLeaveSelectHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveSelectHalfDay == null) {
        break missingId;
      }

      id = R.id.layout_leave_start_date;
      LinearLayout layoutLeaveStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveStartDate == null) {
        break missingId;
      }

      id = R.id.layout_leave_start_date_picker;
      LinearLayout layoutLeaveStartDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveStartDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_taken_picture;
      RelativeLayout layoutTakenPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakenPicture == null) {
        break missingId;
      }

      id = R.id.layout_upload_receipt;
      RelativeLayout layoutUploadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadReceipt == null) {
        break missingId;
      }

      id = R.id.leave_days_for_upload;
      TextView leaveDaysForUpload = ViewBindings.findChildViewById(rootView, id);
      if (leaveDaysForUpload == null) {
        break missingId;
      }

      id = R.id.rootview;
      // Finds the inner RelativeLayout whose id is rootview. Because the search covers descendants
      // only, the outer ScrollView can never satisfy this lookup, even if it carried the same id.
      RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.spinner_employee_name;
      // Assigned to ImageView, so the widget with this id must be an image view even though its
      // name says spinner.
      ImageView spinnerEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmployeeName == null) {
        break missingId;
      }

      id = R.id.spinner_leave_category;
      // Assigned to Spinner, so this lookup requires a real Spinner under the id.
      Spinner spinnerLeaveCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeaveCategory == null) {
        break missingId;
      }

      id = R.id.spinner_leave_compoff;
      ImageView spinnerLeaveCompoff = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeaveCompoff == null) {
        break missingId;
      }

      id = R.id.spinner_leave_flexi_select;
      Spinner spinnerLeaveFlexiSelect = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeaveFlexiSelect == null) {
        break missingId;
      }

      id = R.id.spinner_multi_employee_name;
      ImageView spinnerMultiEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMultiEmployeeName == null) {
        break missingId;
      }

      id = R.id.switch_is_half_day;
      // Assigned to SwitchCompat, so the element under this id must be that class; a platform
      // Switch would throw ClassCastException here.
      SwitchCompat switchIsHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (switchIsHalfDay == null) {
        break missingId;
      }

      id = R.id.text_add_leave_heading;
      TextView textAddLeaveHeading = ViewBindings.findChildViewById(rootView, id);
      if (textAddLeaveHeading == null) {
        break missingId;
      }

      id = R.id.text_leave_category;
      TextView textLeaveCategory = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveCategory == null) {
        break missingId;
      }

      id = R.id.text_leave_compoff;
      TextView textLeaveCompoff = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveCompoff == null) {
        break missingId;
      }

      id = R.id.text_leave_emp_name;
      TextView textLeaveEmpName = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveEmpName == null) {
        break missingId;
      }

      id = R.id.text_leave_emp_name_value;
      TextView textLeaveEmpNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveEmpNameValue == null) {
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

      id = R.id.text_leave_flexi_select;
      TextView textLeaveFlexiSelect = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveFlexiSelect == null) {
        break missingId;
      }

      id = R.id.text_leave_is_half_day;
      TextView textLeaveIsHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveIsHalfDay == null) {
        break missingId;
      }

      id = R.id.text_leave_is_half_day_value;
      TextView textLeaveIsHalfDayValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveIsHalfDayValue == null) {
        break missingId;
      }

      id = R.id.text_leave_multi_emp_name;
      TextView textLeaveMultiEmpName = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveMultiEmpName == null) {
        break missingId;
      }

      id = R.id.text_leave_multi_emp_name_value;
      TextView textLeaveMultiEmpNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveMultiEmpNameValue == null) {
        break missingId;
      }

      id = R.id.text_leave_reason;
      TextView textLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveReason == null) {
        break missingId;
      }

      id = R.id.text_leave_select_half_day;
      TextView textLeaveSelectHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveSelectHalfDay == null) {
        break missingId;
      }

      id = R.id.text_leave_select_half_day_value;
      TextView textLeaveSelectHalfDayValue = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveSelectHalfDayValue == null) {
        break missingId;
      }

      id = R.id.text_leave_selected_count;
      TextView textLeaveSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveSelectedCount == null) {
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

      id = R.id.text_upload_mandatory;
      TextView textUploadMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textUploadMandatory == null) {
        break missingId;
      }

      id = R.id.text_upload_receipt_value;
      // Assigned to EditText, matching the field type; the element with this id must accept input.
      EditText textUploadReceiptValue = ViewBindings.findChildViewById(rootView, id);
      if (textUploadReceiptValue == null) {
        break missingId;
      }

      id = R.id.text_upload_title;
      // Last lookup; if it succeeds, every required view is known to be non-null and control falls
      // through to the constructor call.
      TextView textUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUploadTitle == null) {
        break missingId;
      }

      // Reached only when no break ran. The cast enforces the ScrollView precondition, and the
      // argument order must mirror the constructor's parameter list exactly.
      return new FragmentLeaveAddEditBinding((ScrollView) rootView, btnAddLeave, btnLeaveDelete,
          editTextLeaveReason, imageProgressBar, imgAttachmentDownload, imgLeaveEndDatePicker,
          imgLeavePicture, imgLeaveSelectHalfDayPicker, imgLeaveStartDatePicker, imgPictureDelete,
          imgPictureRetake, imgUploadReceipt, layoutBody, layoutChildLeaveSelectHalfDay,
          layoutImageOptions, layoutLeaveCategory, layoutLeaveCompoff, layoutLeaveEmpName,
          layoutLeaveEndDate, layoutLeaveEndDatePicker, layoutLeaveFlexiSelect, layoutLeaveHeading,
          layoutLeaveIsHalfDay, layoutLeaveMultiEmpName, layoutLeaveReason, layoutLeaveSelectHalfDay,
          layoutLeaveStartDate, layoutLeaveStartDatePicker, layoutTakenPicture, layoutUploadReceipt,
          leaveDaysForUpload, rootview, spinnerEmployeeName, spinnerLeaveCategory,
          spinnerLeaveCompoff, spinnerLeaveFlexiSelect, spinnerMultiEmployeeName, switchIsHalfDay,
          textAddLeaveHeading, textLeaveCategory, textLeaveCompoff, textLeaveEmpName,
          textLeaveEmpNameValue, textLeaveEndDate, textLeaveEndDateValue, textLeaveFlexiSelect,
          textLeaveIsHalfDay, textLeaveIsHalfDayValue, textLeaveMultiEmpName,
          textLeaveMultiEmpNameValue, textLeaveReason, textLeaveSelectHalfDay,
          textLeaveSelectHalfDayValue, textLeaveSelectedCount, textLeaveStartDate,
          textLeaveStartDateValue, textUploadMandatory, textUploadReceiptValue, textUploadTitle);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // "com.renvovan.app:id/btn_add_leave" when the add button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partly filled binding keeps the non-null guarantee on
    // every field. The message carries the resolved resource name of the first missing id, so the
    // caller sees which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

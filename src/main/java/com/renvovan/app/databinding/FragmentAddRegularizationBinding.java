/*
 * Inflates or wraps the regularization layout and exposes its ScrollView root and its required
 * child views as typed final fields. The inflate overloads build the tree from
 * R.layout.fragment_add_regularization and, if asked, add it to a parent, then hand the root to
 * bind. bind is the single place that resolves children by ID. It checks each result in a fixed
 * order and constructs the binding only when none is null, throwing a NullPointerException with
 * the resource name of the first missing view otherwise. The finished object holds only references
 * and never changes them.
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

/**
 * The private constructor means bind is the only way to obtain an instance, so every field of a
 * live instance refers to a view found in the tree.
 */
public final class FragmentAddRegularizationBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ScrollView; this is what getRoot returns. It is a
   * different field from the public rootview below, which differs from it only in letter case.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddRegularization;

  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final ImageView imgCheckOutPicker;

  @NonNull
  public final ImageView imgCheckinPicker;

  /**
   * The three ImageView fields and the LinearLayout fields after them are looked up separately by
   * their own IDs; nothing here links an image to the layout it sits in.
   */
  @NonNull
  public final ImageView imgDatePicker;

  @NonNull
  public final LinearLayout layoutAddRegularizationComment;

  @NonNull
  public final LinearLayout layoutAddRegularizationReason;

  @NonNull
  public final LinearLayout layoutAddRegularizationRequestType;

  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final LinearLayout layoutCheckIn;

  @NonNull
  public final LinearLayout layoutCheckout;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDatePicker;

  @NonNull
  public final LinearLayout layoutEmployeeName;

  @NonNull
  public final RelativeLayout layoutRegularizationHeading;

  /**
   * A RelativeLayout found by the ID rootview under the root ScrollView, stored separately from
   * the private rootView field, so code that mixes up the two names gets a different view and a
   * different type.
   */
  @NonNull
  public final RelativeLayout rootview;

  /**
   * Both Spinner fields are bound without adapters or listeners; any items or selection handling
   * must be set on them after binding.
   */
  @NonNull
  public final Spinner spinnerAddReason;

  @NonNull
  public final Spinner spinnerRequestType;

  /**
   * Each TextView with the Ans suffix is a separate view with its own ID from the field of the
   * same name without it, so setting text on one does not affect the other.
   */
  @NonNull
  public final TextView textAddRegularizationCheckinTime;

  @NonNull
  public final TextView textAddRegularizationCheckinTimeAns;

  @NonNull
  public final TextView textAddRegularizationCheckoutTime;

  @NonNull
  public final TextView textAddRegularizationCheckoutTimeAns;

  @NonNull
  public final TextView textAddRegularizationComment;

  @NonNull
  public final TextView textAddRegularizationDate;

  @NonNull
  public final TextView textAddRegularizationDateAns;

  @NonNull
  public final TextView textAddRegularizationEmployeeName;

  @NonNull
  public final TextView textAddRegularizationEmployeeNameAns;

  @NonNull
  public final TextView textAddRegularizationHeading;

  @NonNull
  public final TextView textAddRegularizationReason;

  @NonNull
  public final TextView textAddRegularizationRequestType;

  /**
   * Stores every argument in the field of the same name without checking it; arguments must arrive
   * in this order, which bind follows exactly.
   */
  private FragmentAddRegularizationBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAddRegularization, @NonNull EditText editTextComment,
      @NonNull ImageView imgCheckOutPicker, @NonNull ImageView imgCheckinPicker,
      @NonNull ImageView imgDatePicker, @NonNull LinearLayout layoutAddRegularizationComment,
      @NonNull LinearLayout layoutAddRegularizationReason,
      @NonNull LinearLayout layoutAddRegularizationRequestType, @NonNull RelativeLayout layoutBody,
      @NonNull LinearLayout layoutCheckIn, @NonNull LinearLayout layoutCheckout,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutDatePicker,
      @NonNull LinearLayout layoutEmployeeName,
      @NonNull RelativeLayout layoutRegularizationHeading, @NonNull RelativeLayout rootview,
      @NonNull Spinner spinnerAddReason, @NonNull Spinner spinnerRequestType,
      @NonNull TextView textAddRegularizationCheckinTime,
      @NonNull TextView textAddRegularizationCheckinTimeAns,
      @NonNull TextView textAddRegularizationCheckoutTime,
      @NonNull TextView textAddRegularizationCheckoutTimeAns,
      @NonNull TextView textAddRegularizationComment, @NonNull TextView textAddRegularizationDate,
      @NonNull TextView textAddRegularizationDateAns,
      @NonNull TextView textAddRegularizationEmployeeName,
      @NonNull TextView textAddRegularizationEmployeeNameAns,
      @NonNull TextView textAddRegularizationHeading,
      @NonNull TextView textAddRegularizationReason,
      @NonNull TextView textAddRegularizationRequestType) {
    this.rootView = rootView;
    this.btnAddRegularization = btnAddRegularization;
    this.editTextComment = editTextComment;
    this.imgCheckOutPicker = imgCheckOutPicker;
    this.imgCheckinPicker = imgCheckinPicker;
    this.imgDatePicker = imgDatePicker;
    this.layoutAddRegularizationComment = layoutAddRegularizationComment;
    this.layoutAddRegularizationReason = layoutAddRegularizationReason;
    this.layoutAddRegularizationRequestType = layoutAddRegularizationRequestType;
    this.layoutBody = layoutBody;
    this.layoutCheckIn = layoutCheckIn;
    this.layoutCheckout = layoutCheckout;
    this.layoutDate = layoutDate;
    this.layoutDatePicker = layoutDatePicker;
    this.layoutEmployeeName = layoutEmployeeName;
    this.layoutRegularizationHeading = layoutRegularizationHeading;
    this.rootview = rootview;
    this.spinnerAddReason = spinnerAddReason;
    this.spinnerRequestType = spinnerRequestType;
    this.textAddRegularizationCheckinTime = textAddRegularizationCheckinTime;
    this.textAddRegularizationCheckinTimeAns = textAddRegularizationCheckinTimeAns;
    this.textAddRegularizationCheckoutTime = textAddRegularizationCheckoutTime;
    this.textAddRegularizationCheckoutTimeAns = textAddRegularizationCheckoutTimeAns;
    this.textAddRegularizationComment = textAddRegularizationComment;
    this.textAddRegularizationDate = textAddRegularizationDate;
    this.textAddRegularizationDateAns = textAddRegularizationDateAns;
    this.textAddRegularizationEmployeeName = textAddRegularizationEmployeeName;
    this.textAddRegularizationEmployeeNameAns = textAddRegularizationEmployeeNameAns;
    this.textAddRegularizationHeading = textAddRegularizationHeading;
    this.textAddRegularizationReason = textAddRegularizationReason;
    this.textAddRegularizationRequestType = textAddRegularizationRequestType;
  }

  /**
   * Overrides ViewBinding's View return type with ScrollView, so callers get the root already
   * typed and need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflated root gets no layout params from a container, and the caller is
   * responsible for adding it to a view tree.
   */
  @NonNull
  public static FragmentAddRegularizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRegularizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false: with true it would return the parent instead of the
    // inflated layout root, and bind must receive that root. A non-null parent still lets the
    // inflater create fitting layout params for the root.
    View root = inflater.inflate(R.layout.fragment_add_regularization, parent, false);
    // Attaching calls addView on parent itself, so a caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRegularizationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Views are resolved in this fixed sequence, which decides the error when several are
      // missing; if both btn_add_regularization and spinner_request_type are absent, the message
      // names btn_add_regularization, as it is checked first.
      id = R.id.btn_add_regularization;
      // findChildViewById looks under rootView for a view with the ID and returns null when none
      // exists; the result takes the type of the variable it is assigned to.
      Button btnAddRegularization = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRegularization == null) {
        break missingId;
      }

      id = R.id.editText_comment;
      EditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.img_check_out_picker;
      ImageView imgCheckOutPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckOutPicker == null) {
        break missingId;
      }

      id = R.id.img_checkin_picker;
      ImageView imgCheckinPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckinPicker == null) {
        break missingId;
      }

      id = R.id.img_date_picker;
      ImageView imgDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (imgDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_add_regularization_comment;
      LinearLayout layoutAddRegularizationComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddRegularizationComment == null) {
        break missingId;
      }

      id = R.id.layout_add_regularization_reason;
      LinearLayout layoutAddRegularizationReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddRegularizationReason == null) {
        break missingId;
      }

      id = R.id.layout_add_regularization_request_type;
      LinearLayout layoutAddRegularizationRequestType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddRegularizationRequestType == null) {
        break missingId;
      }

      id = R.id.layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_check_in;
      LinearLayout layoutCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckIn == null) {
        break missingId;
      }

      id = R.id.layout_checkout;
      LinearLayout layoutCheckout = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckout == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_date_picker;
      LinearLayout layoutDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatePicker == null) {
        break missingId;
      }

      id = R.id.layout_employee_name;
      LinearLayout layoutEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeName == null) {
        break missingId;
      }

      id = R.id.layout_regularization_heading;
      RelativeLayout layoutRegularizationHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularizationHeading == null) {
        break missingId;
      }

      // This lookup must yield a RelativeLayout with the ID rootview; it is unrelated to the cast
      // of rootView at the end, which concerns the layout root.
      id = R.id.rootview;
      RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      // Spinner lookups follow the same pattern as the others; a missing spinner stops the block
      // here, and none of the later text views are looked up.
      id = R.id.spinner_add_reason;
      Spinner spinnerAddReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddReason == null) {
        break missingId;
      }

      id = R.id.spinner_request_type;
      Spinner spinnerRequestType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRequestType == null) {
        break missingId;
      }

      id = R.id.text_add_regularization_checkin_time;
      TextView textAddRegularizationCheckinTime = ViewBindings.findChildViewById(rootView, id);
      if (textAddRegularizationCheckinTime == null) {
        break missingId;
      }

      id = R.id.text_add_regularization_checkin_time_ans;
      TextView textAddRegularizationCheckinTimeAns = ViewBindings.findChildViewById(rootView, id);
      if (textAddRegularizationCheckinTimeAns == null) {
        break missingId;
      }

      id = R.id.text_add_regularization_checkout_time;
      TextView textAddRegularizationCheckoutTime = ViewBindings.findChildViewById(rootView, id);
      if (textAddRegularizationCheckoutTime == null) {
        break missingId;
      }

      id = R.id.text_add_regularization_checkout_time_ans;
      TextView textAddRegularizationCheckoutTimeAns = ViewBindings.findChildViewById(rootView, id);
      if (textAddRegularizationCheckoutTimeAns == null) {
        break missingId;
      }

      id = R.id.text_add_regularization_comment;
      TextView textAddRegularizationComment = ViewBindings.findChildViewById(rootView, id);
      if (textAddRegularizationComment == null) {
        break missingId;
      }

      id = R.id.text_add_regularization_date;
      TextView textAddRegularizationDate = ViewBindings.findChildViewById(rootView, id);
      if (textAddRegularizationDate == null) {
        break missingId;
      }

      id = R.id.text_add_regularization_date_ans;
      TextView textAddRegularizationDateAns = ViewBindings.findChildViewById(rootView, id);
      if (textAddRegularizationDateAns == null) {
        break missingId;
      }

      id = R.id.text_add_regularization_employee_name;
      TextView textAddRegularizationEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (textAddRegularizationEmployeeName == null) {
        break missingId;
      }

      id = R.id.text_add_regularization_employee_name_ans;
      TextView textAddRegularizationEmployeeNameAns = ViewBindings.findChildViewById(rootView, id);
      if (textAddRegularizationEmployeeNameAns == null) {
        break missingId;
      }

      id = R.id.text_add_regularization_heading;
      TextView textAddRegularizationHeading = ViewBindings.findChildViewById(rootView, id);
      if (textAddRegularizationHeading == null) {
        break missingId;
      }

      id = R.id.text_add_regularization_reason;
      TextView textAddRegularizationReason = ViewBindings.findChildViewById(rootView, id);
      if (textAddRegularizationReason == null) {
        break missingId;
      }

      id = R.id.text_add_regularization_request_type;
      TextView textAddRegularizationRequestType = ViewBindings.findChildViewById(rootView, id);
      if (textAddRegularizationRequestType == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the arguments follow the constructor's
      // order exactly, and the ScrollView cast throws ClassCastException if the layout root is
      // another view type.
      return new FragmentAddRegularizationBinding((ScrollView) rootView, btnAddRegularization,
          editTextComment, imgCheckOutPicker, imgCheckinPicker, imgDatePicker,
          layoutAddRegularizationComment, layoutAddRegularizationReason,
          layoutAddRegularizationRequestType, layoutBody, layoutCheckIn, layoutCheckout, layoutDate,
          layoutDatePicker, layoutEmployeeName, layoutRegularizationHeading, rootview,
          spinnerAddReason, spinnerRequestType, textAddRegularizationCheckinTime,
          textAddRegularizationCheckinTimeAns, textAddRegularizationCheckoutTime,
          textAddRegularizationCheckoutTimeAns, textAddRegularizationComment,
          textAddRegularizationDate, textAddRegularizationDateAns,
          textAddRegularizationEmployeeName, textAddRegularizationEmployeeNameAns,
          textAddRegularizationHeading, textAddRegularizationReason, textAddRegularizationRequestType);
    }
    // Reached only through a break, with id holding the ID of the failed lookup; getResourceName
    // turns it into a readable name of the form package:id/entry, for example one ending in
    // id/editText_comment when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers of bind or inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

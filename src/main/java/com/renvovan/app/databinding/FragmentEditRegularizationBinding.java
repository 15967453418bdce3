/*
 * Binds the views of the fragment_edit_regularization layout, whose root is a ScrollView, to 34
 * typed public fields. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up every id under that root in a fixed order. It then either builds the binding from all
 * 34 views or throws NullPointerException naming the first id it could not find. The constructor
 * is private, so bind is the only way to create an instance, and every instance holds a full set
 * of non-null references.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * All fields are final and set once, so a binding stays tied to the one view tree it was built
 * from. Inflating again gives a new binding with new views; the fields of this one are never
 * updated.
 */
public final class FragmentEditRegularizationBinding implements ViewBinding {
  /**
   * The top of the tree, typed as ScrollView because bind casts the view it receives to that type.
   * It is kept private and reached through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEditRegularization;

  @NonNull
  public final Button btnEditRegularizationDelete;

  /**
   * The only EditText in the binding; the binding stores no copy of its text, so typed input is
   * read from this field.
   */
  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final LinearLayout layoutEditRegularizationCheckin;

  @NonNull
  public final LinearLayout layoutEditRegularizationCheckout;

  @NonNull
  public final LinearLayout layoutEditRegularizationComment;

  @NonNull
  public final LinearLayout layoutEditRegularizationDate;

  @NonNull
  public final LinearLayout layoutEditRegularizationDateAppliedOn;

  @NonNull
  public final LinearLayout layoutEditRegularizationReason;

  @NonNull
  public final LinearLayout layoutEditRegularizationRequestType;

  @NonNull
  public final LinearLayout layoutEmployeeStatus;

  @NonNull
  public final RelativeLayout layoutRegularizationHeading;

  /**
   * A RelativeLayout found by the id rootview inside the tree; it is a different view from the
   * private rootView field, which is the ScrollView at the top.
   */
  @NonNull
  public final RelativeLayout rootview;

  /**
   * Nothing in this class gives the two Spinner fields an adapter or a selection; the code holding
   * the binding has to set those.
   */
  @NonNull
  public final Spinner spinnerEditReason;

  @NonNull
  public final Spinner spinnerEditRequestType;

  @NonNull
  public final TextView textEditActualCheckin;

  @NonNull
  public final TextView textEditActualCheckinAns;

  @NonNull
  public final TextView textEditActualCheckout;

  @NonNull
  public final TextView textEditActualCheckoutAns;

  @NonNull
  public final TextView textEditRegularizationCheckin;

  @NonNull
  public final TextView textEditRegularizationCheckinAns;

  @NonNull
  public final TextView textEditRegularizationCheckout;

  @NonNull
  public final TextView textEditRegularizationCheckoutAns;

  @NonNull
  public final TextView textEditRegularizationComment;

  @NonNull
  public final TextView textEditRegularizationDate;

  @NonNull
  public final TextView textEditRegularizationDateAns;

  @NonNull
  public final TextView textEditRegularizationDateAppliedOn;

  @NonNull
  public final TextView textEditRegularizationDateAppliedOnAns;

  @NonNull
  public final TextView textEditRegularizationHeading;

  @NonNull
  public final TextView textEditRegularizationReason;

  @NonNull
  public final TextView textEditRegularizationRequestType;

  @NonNull
  public final TextView textEditRegularizationStatus;

  @NonNull
  public final TextView textEditRegularizationStatusAns;

  /**
   * Stores the given references as they are, with no checks of its own; it relies on bind to pass
   * the root and 34 non-null views in this parameter order.
   */
  private FragmentEditRegularizationBinding(@NonNull ScrollView rootView,
      @NonNull Button btnEditRegularization, @NonNull Button btnEditRegularizationDelete,
      @NonNull EditText editTextComment, @NonNull RelativeLayout layoutBody,
      @NonNull LinearLayout layoutEditRegularizationCheckin,
      @NonNull LinearLayout layoutEditRegularizationCheckout,
      @NonNull LinearLayout layoutEditRegularizationComment,
      @NonNull LinearLayout layoutEditRegularizationDate,
      @NonNull LinearLayout layoutEditRegularizationDateAppliedOn,
      @NonNull LinearLayout layoutEditRegularizationReason,
      @NonNull LinearLayout layoutEditRegularizationRequestType,
      @NonNull LinearLayout layoutEmployeeStatus,
      @NonNull RelativeLayout layoutRegularizationHeading, @NonNull RelativeLayout rootview,
      @NonNull Spinner spinnerEditReason, @NonNull Spinner spinnerEditRequestType,
      @NonNull TextView textEditActualCheckin, @NonNull TextView textEditActualCheckinAns,
      @NonNull TextView textEditActualCheckout, @NonNull TextView textEditActualCheckoutAns,
      @NonNull TextView textEditRegularizationCheckin,
      @NonNull TextView textEditRegularizationCheckinAns,
      @NonNull TextView textEditRegularizationCheckout,
      @NonNull TextView textEditRegularizationCheckoutAns,
      @NonNull TextView textEditRegularizationComment, @NonNull TextView textEditRegularizationDate,
      @NonNull TextView textEditRegularizationDateAns,
      @NonNull TextView textEditRegularizationDateAppliedOn,
      @NonNull TextView textEditRegularizationDateAppliedOnAns,
      @NonNull TextView textEditRegularizationHeading,
      @NonNull TextView textEditRegularizationReason,
      @NonNull TextView textEditRegularizationRequestType,
      @NonNull TextView textEditRegularizationStatus,
      @NonNull TextView textEditRegularizationStatusAns) {
    this.rootView = rootView;
    this.btnEditRegularization = btnEditRegularization;
    this.btnEditRegularizationDelete = btnEditRegularizationDelete;
    this.editTextComment = editTextComment;
    this.layoutBody = layoutBody;
    this.layoutEditRegularizationCheckin = layoutEditRegularizationCheckin;
    this.layoutEditRegularizationCheckout = layoutEditRegularizationCheckout;
    this.layoutEditRegularizationComment = layoutEditRegularizationComment;
    this.layoutEditRegularizationDate = layoutEditRegularizationDate;
    this.layoutEditRegularizationDateAppliedOn = layoutEditRegularizationDateAppliedOn;
    this.layoutEditRegularizationReason = layoutEditRegularizationReason;
    this.layoutEditRegularizationRequestType = layoutEditRegularizationRequestType;
    this.layoutEmployeeStatus = layoutEmployeeStatus;
    this.layoutRegularizationHeading = layoutRegularizationHeading;
    this.rootview = rootview;
    this.spinnerEditReason = spinnerEditReason;
    this.spinnerEditRequestType = spinnerEditRequestType;
    this.textEditActualCheckin = textEditActualCheckin;
    this.textEditActualCheckinAns = textEditActualCheckinAns;
    this.textEditActualCheckout = textEditActualCheckout;
    this.textEditActualCheckoutAns = textEditActualCheckoutAns;
    this.textEditRegularizationCheckin = textEditRegularizationCheckin;
    this.textEditRegularizationCheckinAns = textEditRegularizationCheckinAns;
    this.textEditRegularizationCheckout = textEditRegularizationCheckout;
    this.textEditRegularizationCheckoutAns = textEditRegularizationCheckoutAns;
    this.textEditRegularizationComment = textEditRegularizationComment;
    this.textEditRegularizationDate = textEditRegularizationDate;
    this.textEditRegularizationDateAns = textEditRegularizationDateAns;
    this.textEditRegularizationDateAppliedOn = textEditRegularizationDateAppliedOn;
    this.textEditRegularizationDateAppliedOnAns = textEditRegularizationDateAppliedOnAns;
    this.textEditRegularizationHeading = textEditRegularizationHeading;
    this.textEditRegularizationReason = textEditRegularizationReason;
    this.textEditRegularizationRequestType = textEditRegularizationRequestType;
    this.textEditRegularizationStatus = textEditRegularizationStatus;
    this.textEditRegularizationStatusAns = textEditRegularizationStatusAns;
  }

  /**
   * Returns the same ScrollView that was passed to bind, which is the view inflate produced, as
   * the top of the bound tree for whatever container shows it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater does not turn the
   * root element's layout_ attributes into layout parameters, so those take effect only once the
   * root is given parameters elsewhere.
   */
  @NonNull
  public static FragmentEditRegularizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called directly on it.
   * Inflating, attaching and binding happen in that order, and a layout lacking one of the ids
   * makes this method throw the same NullPointerException that bind throws.
   */
  @NonNull
  public static FragmentEditRegularizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
    // parameters from parent without adding the root. It also makes inflate return the inflated
    // root itself; with true it would return parent, and bind would then try to cast parent to
    // ScrollView.
    View root = inflater.inflate(R.layout.fragment_edit_regularization, parent, false);
    if (attachToParent) {
      // addView without explicit parameters keeps the layout parameters LayoutInflater already set
      // on root from parent.
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so the binding's root is the
    // same view parent now holds when attaching was asked for.
    return bind(root);
  }

  /**
   * Accepts any view whose type is ScrollView and whose subtree has all 34 ids, not only one just
   * made by inflate. Each lookup searches under rootView only, so the same id used in other
   * layouts does not interfere.
   */
  @NonNull
  public static FragmentEditRegularizationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and the first null ends the search. If
      // both btn_edit_regularization and layout_body were missing, only btn_edit_regularization
      // would be named in the exception.
      id = R.id.btn_edit_regularization;
      Button btnEditRegularization = ViewBindings.findChildViewById(rootView, id);
      if (btnEditRegularization == null) {
        break missingId;
      }

      id = R.id.btn_edit_regularization_delete;
      Button btnEditRegularizationDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnEditRegularizationDelete == null) {
        break missingId;
      }

      id = R.id.edit_text_comment;
      EditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_edit_regularization_checkin;
      LinearLayout layoutEditRegularizationCheckin = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditRegularizationCheckin == null) {
        break missingId;
      }

      id = R.id.layout_edit_regularization_checkout;
      LinearLayout layoutEditRegularizationCheckout = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditRegularizationCheckout == null) {
        break missingId;
      }

      id = R.id.layout_edit_regularization_comment;
      LinearLayout layoutEditRegularizationComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditRegularizationComment == null) {
        break missingId;
      }

      id = R.id.layout_edit_regularization_date;
      LinearLayout layoutEditRegularizationDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditRegularizationDate == null) {
        break missingId;
      }

      id = R.id.layout_edit_regularization_date_applied_on;
      LinearLayout layoutEditRegularizationDateAppliedOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditRegularizationDateAppliedOn == null) {
        break missingId;
      }

      id = R.id.layout_edit_regularization_reason;
      LinearLayout layoutEditRegularizationReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditRegularizationReason == null) {
        break missingId;
      }

      id = R.id.layout_edit_regularization_request_type;
      LinearLayout layoutEditRegularizationRequestType = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditRegularizationRequestType == null) {
        break missingId;
      }

      id = R.id.layout_employee_status;
      LinearLayout layoutEmployeeStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployeeStatus == null) {
        break missingId;
      }

      id = R.id.layout_regularization_heading;
      RelativeLayout layoutRegularizationHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularizationHeading == null) {
        break missingId;
      }

      // Java treats rootview and rootView as different names. This local is the RelativeLayout
      // found inside the tree, while rootView stays the parameter that is cast below.
      id = R.id.rootview;
      RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.spinner_edit_reason;
      Spinner spinnerEditReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEditReason == null) {
        break missingId;
      }

      id = R.id.spinner_edit_request_type;
      Spinner spinnerEditRequestType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEditRequestType == null) {
        break missingId;
      }

      id = R.id.text_edit_actual_checkin;
      TextView textEditActualCheckin = ViewBindings.findChildViewById(rootView, id);
      if (textEditActualCheckin == null) {
        break missingId;
      }

      id = R.id.text_edit_actual_checkin_ans;
      TextView textEditActualCheckinAns = ViewBindings.findChildViewById(rootView, id);
      if (textEditActualCheckinAns == null) {
        break missingId;
      }

      id = R.id.text_edit_actual_checkout;
      TextView textEditActualCheckout = ViewBindings.findChildViewById(rootView, id);
      if (textEditActualCheckout == null) {
        break missingId;
      }

      id = R.id.text_edit_actual_checkout_ans;
      TextView textEditActualCheckoutAns = ViewBindings.findChildViewById(rootView, id);
      if (textEditActualCheckoutAns == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_checkin;
      TextView textEditRegularizationCheckin = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationCheckin == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_checkin_ans;
      TextView textEditRegularizationCheckinAns = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationCheckinAns == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_checkout;
      TextView textEditRegularizationCheckout = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationCheckout == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_checkout_ans;
      TextView textEditRegularizationCheckoutAns = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationCheckoutAns == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_comment;
      TextView textEditRegularizationComment = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationComment == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_date;
      TextView textEditRegularizationDate = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationDate == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_date_ans;
      TextView textEditRegularizationDateAns = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationDateAns == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_date_applied_on;
      TextView textEditRegularizationDateAppliedOn = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationDateAppliedOn == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_date_applied_on_ans;
      TextView textEditRegularizationDateAppliedOnAns = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationDateAppliedOnAns == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_heading;
      TextView textEditRegularizationHeading = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationHeading == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_reason;
      TextView textEditRegularizationReason = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationReason == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_request_type;
      TextView textEditRegularizationRequestType = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationRequestType == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_status;
      TextView textEditRegularizationStatus = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationStatus == null) {
        break missingId;
      }

      id = R.id.text_edit_regularization_status_ans;
      TextView textEditRegularizationStatusAns = ViewBindings.findChildViewById(rootView, id);
      if (textEditRegularizationStatusAns == null) {
        break missingId;
      }

      // Reached only when all 34 lookups found a view. If rootView is not a ScrollView, the cast
      // throws ClassCastException rather than the NullPointerException below, so a tree with every
      // id but another root type still fails.
      return new FragmentEditRegularizationBinding((ScrollView) rootView, btnEditRegularization,
          btnEditRegularizationDelete, editTextComment, layoutBody,
          layoutEditRegularizationCheckin, layoutEditRegularizationCheckout,
          layoutEditRegularizationComment, layoutEditRegularizationDate,
          layoutEditRegularizationDateAppliedOn, layoutEditRegularizationReason,
          layoutEditRegularizationRequestType, layoutEmployeeStatus, layoutRegularizationHeading,
          rootview, spinnerEditReason, spinnerEditRequestType, textEditActualCheckin,
          textEditActualCheckinAns, textEditActualCheckout, textEditActualCheckoutAns,
          textEditRegularizationCheckin, textEditRegularizationCheckinAns,
          textEditRegularizationCheckout, textEditRegularizationCheckoutAns,
          textEditRegularizationComment, textEditRegularizationDate, textEditRegularizationDateAns,
          textEditRegularizationDateAppliedOn, textEditRegularizationDateAppliedOnAns,
          textEditRegularizationHeading, textEditRegularizationReason,
          textEditRegularizationRequestType, textEditRegularizationStatus,
          textEditRegularizationStatusAns);
    }
    // id still holds the last id tried, which is the one that was missing. getResourceName gives
    // the full form, e.g. "com.renvovan.app:id/layout_body" for R.id.layout_body.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly bound object. The
    // exception is not caught here, so it also leaves both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

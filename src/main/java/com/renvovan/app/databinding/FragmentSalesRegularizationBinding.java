/*
 * Holds typed references to every view with an id in the fragment_sales_regularization layout,
 * whose root is a ScrollView. The two inflate methods build the view tree from
 * R.layout.fragment_sales_regularization and pass its root to bind. bind looks up each required id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * Once built, the object does not change: the root and all child references are final and are set
 * only in the private constructor, so callers read the public fields directly and call getRoot to
 * get the view to display.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

/**
 * A view binding of {@link androidx.viewbinding.ViewBinding} for the
 * {@code fragment_sales_regularization.xml} layout resource file.
 *
 * <p>A class that has an inflate method which inflates the layout of this resource file and a
 * bind method that associates an inflated View with this binding.
 *
 * Should not be instantiated directly. Use
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)},
 * or {@link #bind(View)} instead.
 */
@SuppressWarnings({"all", "warnings"})
public final class FragmentSalesRegularizationBinding implements ViewBinding {
  // Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
  // ScrollView. bind casts the view it receives to this type, so a root of any other class fails
  // with ClassCastException.
  @NonNull
  private final ScrollView rootView;

  // Every public field is final and non-null: bind never constructs the binding unless each lookup
  // succeeded, so callers need no null checks on these views.
  @NonNull
  public final TextView address;

  @NonNull
  public final Button btnAddRegularization;

  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final CardView headerView;

  @NonNull
  public final ImageView imgCheckOutPicker;

  @NonNull
  public final ImageView imgCheckinPicker;

  @NonNull
  public final LinearLayout layoutAddRegularizationComment;

  @NonNull
  public final LinearLayout layoutAddRegularizationReason;

  @NonNull
  public final LinearLayout layoutAddRegularizationRequestType;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final LinearLayout layoutCheckIn;

  @NonNull
  public final LinearLayout layoutCheckout;

  @NonNull
  public final TextView regDate;

  @NonNull
  public final TextView regTime;

  // The lookup in bind assigns its generic result to this declared type, so a view of another
  // class under the same id fails with ClassCastException during bind, not later when the field is
  // used.
  @NonNull
  public final Spinner spinnerAddReason;

  @NonNull
  public final Spinner spinnerRequestType;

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
  public final TextView textAddRegularizationReason;

  @NonNull
  public final TextView textAddRegularizationRequestType;

  // Private so that instances come only from bind, which guarantees that every argument was found
  // under the same root. Arguments follow the order in which the fields are declared.
  private FragmentSalesRegularizationBinding(@NonNull ScrollView rootView,
      @NonNull TextView address, @NonNull Button btnAddRegularization,
      @NonNull EditText editTextComment, @NonNull CardView headerView,
      @NonNull ImageView imgCheckOutPicker, @NonNull ImageView imgCheckinPicker,
      @NonNull LinearLayout layoutAddRegularizationComment,
      @NonNull LinearLayout layoutAddRegularizationReason,
      @NonNull LinearLayout layoutAddRegularizationRequestType, @NonNull LinearLayout layoutBody,
      @NonNull LinearLayout layoutCheckIn, @NonNull LinearLayout layoutCheckout,
      @NonNull TextView regDate, @NonNull TextView regTime, @NonNull Spinner spinnerAddReason,
      @NonNull Spinner spinnerRequestType, @NonNull TextView textAddRegularizationCheckinTime,
      @NonNull TextView textAddRegularizationCheckinTimeAns,
      @NonNull TextView textAddRegularizationCheckoutTime,
      @NonNull TextView textAddRegularizationCheckoutTimeAns,
      @NonNull TextView textAddRegularizationComment,
      @NonNull TextView textAddRegularizationReason,
      @NonNull TextView textAddRegularizationRequestType) {
    this.rootView = rootView;
    this.address = address;
    this.btnAddRegularization = btnAddRegularization;
    this.editTextComment = editTextComment;
    this.headerView = headerView;
    this.imgCheckOutPicker = imgCheckOutPicker;
    this.imgCheckinPicker = imgCheckinPicker;
    this.layoutAddRegularizationComment = layoutAddRegularizationComment;
    this.layoutAddRegularizationReason = layoutAddRegularizationReason;
    this.layoutAddRegularizationRequestType = layoutAddRegularizationRequestType;
    this.layoutBody = layoutBody;
    this.layoutCheckIn = layoutCheckIn;
    this.layoutCheckout = layoutCheckout;
    this.regDate = regDate;
    this.regTime = regTime;
    this.spinnerAddReason = spinnerAddReason;
    this.spinnerRequestType = spinnerRequestType;
    this.textAddRegularizationCheckinTime = textAddRegularizationCheckinTime;
    this.textAddRegularizationCheckinTimeAns = textAddRegularizationCheckinTimeAns;
    this.textAddRegularizationCheckoutTime = textAddRegularizationCheckoutTime;
    this.textAddRegularizationCheckoutTimeAns = textAddRegularizationCheckoutTimeAns;
    this.textAddRegularizationComment = textAddRegularizationComment;
    this.textAddRegularizationReason = textAddRegularizationReason;
    this.textAddRegularizationRequestType = textAddRegularizationRequestType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that was passed to bind, whether or not inflate attached it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentSalesRegularizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned unattached and
    // LayoutInflater has no parent from which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesRegularizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that LayoutInflater returns the inflated root
    // rather than the parent. The parent, when given, only supplies layout params for the root;
    // attaching is done by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_sales_regularization, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSalesRegularizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still holds that failing id for the message built after the block.
    missingId: {
      // This is the first check; if address is missing, no later id is looked up and only address
      // is reported, even if other views are also absent.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Example: if address is found but no view has the id btn_add_regularization, the break
      // leaves id equal to R.id.btn_add_regularization and the message names that id.
      id = R.id.btn_add_regularization;
      Button btnAddRegularization = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRegularization == null) {
        break missingId;
      }

      id = R.id.edit_text_comment;
      EditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.header_view;
      CardView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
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
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.regDate;
      TextView regDate = ViewBindings.findChildViewById(rootView, id);
      if (regDate == null) {
        break missingId;
      }

      id = R.id.regTime;
      TextView regTime = ViewBindings.findChildViewById(rootView, id);
      if (regTime == null) {
        break missingId;
      }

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

      // Reached only when all twenty-three lookups have succeeded. The cast to ScrollView happens
      // only here, so a root of the wrong class with all children present fails with
      // ClassCastException rather than with the missing-view exception.
      return new FragmentSalesRegularizationBinding((ScrollView) rootView, address,
          btnAddRegularization, editTextComment, headerView, imgCheckOutPicker, imgCheckinPicker,
          layoutAddRegularizationComment, layoutAddRegularizationReason,
          layoutAddRegularizationRequestType, layoutBody, layoutCheckIn, layoutCheckout, regDate,
          regTime, spinnerAddReason, spinnerRequestType, textAddRegularizationCheckinTime,
          textAddRegularizationCheckinTimeAns, textAddRegularizationCheckoutTime,
          textAddRegularizationCheckoutTimeAns, textAddRegularizationComment,
          textAddRegularizationReason, textAddRegularizationRequestType);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, for
    // example com.renvovan.app:id/btn_add_regularization, so the message names the view rather
    // than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; a caller that wants to recover from a layout without
    // one of these views must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

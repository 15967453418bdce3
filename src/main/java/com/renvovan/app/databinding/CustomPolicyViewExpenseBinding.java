/*
 * Binds the custom_policy_view_expense layout, a LinearLayout root holding an EditText, a Spinner
 * and four TextViews, to typed fields. Both inflate overloads produce the root and hand it to
 * bind, which resolves each child by id. A missing child makes bind throw a NullPointerException
 * naming the first absent id. layoutCustomPolicy is the root itself, so it and getRoot return the
 * same LinearLayout.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class CustomPolicyViewExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextValue;

  /**
   * Same object as the private root, set by a cast in bind.
   */
  @NonNull
  public final LinearLayout layoutCustomPolicy;

  @NonNull
  public final Spinner spinnerPolicyCustom;

  @NonNull
  public final TextView textAddtnTitle;

  @NonNull
  public final TextView textLabelTitle;

  @NonNull
  public final TextView textSpinnerTitle;

  @NonNull
  public final TextView textValueSuffix;

  private CustomPolicyViewExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextValue, @NonNull LinearLayout layoutCustomPolicy,
      @NonNull Spinner spinnerPolicyCustom, @NonNull TextView textAddtnTitle,
      @NonNull TextView textLabelTitle, @NonNull TextView textSpinnerTitle,
      @NonNull TextView textValueSuffix) {
    this.rootView = rootView;
    this.editTextValue = editTextValue;
    this.layoutCustomPolicy = layoutCustomPolicy;
    this.spinnerPolicyCustom = spinnerPolicyCustom;
    this.textAddtnTitle = textAddtnTitle;
    this.textLabelTitle = textLabelTitle;
    this.textSpinnerTitle = textSpinnerTitle;
    this.textValueSuffix = textValueSuffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPolicyViewExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and its root has no layout params made
    // by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPolicyViewExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated root as the return value for bind; attaching, if asked for, is
    // done just below.
    View root = inflater.inflate(R.layout.custom_policy_view_expense, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPolicyViewExpenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is edit_text_value, the root cast, spinner_policy_custom, then the four text ids;
    // when spinner_policy_custom is missing, the message ends in
    // "com.renvovan.app:id/spinner_policy_custom" and no text view is looked up.
    missingId: {
      id = R.id.edit_text_value;
      EditText editTextValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after editTextValue has
      // already been found.
      LinearLayout layoutCustomPolicy = (LinearLayout) rootView;

      id = R.id.spinner_policy_custom;
      Spinner spinnerPolicyCustom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPolicyCustom == null) {
        break missingId;
      }

      id = R.id.text_addtn_title;
      TextView textAddtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAddtnTitle == null) {
        break missingId;
      }

      id = R.id.text_label_title;
      TextView textLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLabelTitle == null) {
        break missingId;
      }

      id = R.id.text_spinner_title;
      TextView textSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSpinnerTitle == null) {
        break missingId;
      }

      id = R.id.text_value_suffix;
      TextView textValueSuffix = ViewBindings.findChildViewById(rootView, id);
      if (textValueSuffix == null) {
        break missingId;
      }

      // Every local is non-null here, since each failed lookup leaves the block first.
      return new CustomPolicyViewExpenseBinding((LinearLayout) rootView, editTextValue,
          layoutCustomPolicy, spinnerPolicyCustom, textAddtnTitle, textLabelTitle, textSpinnerTitle,
          textValueSuffix);
    }
    // id still holds the failed lookup's value, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

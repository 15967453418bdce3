/*
 * Binds the custom_view_employee_info_payslip layout, a LinearLayout root with two TextViews, to
 * typed fields: inflate builds the tree, and bind looks up both texts by id and throws a
 * NullPointerException naming the missing one.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class CustomViewEmployeeInfoPayslipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textHeaderValue;

  private CustomViewEmployeeInfoPayslipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textHeader, @NonNull TextView textHeaderValue) {
    this.rootView = rootView;
    this.textHeader = textHeader;
    this.textHeaderValue = textHeaderValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewEmployeeInfoPayslipBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the result is detached and gets no layout params made by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewEmployeeInfoPayslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root, rather than the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.custom_view_employee_info_payslip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewEmployeeInfoPayslipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Both views must exist. A missing one fails with a NullPointerException naming it, e.g.
    // "com.renvovan.app:id/text_header".
    missingId: {
      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_header_value;
      TextView textHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderValue == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after both texts were found; a root that is
      // not a LinearLayout throws ClassCastException.
      return new CustomViewEmployeeInfoPayslipBinding((LinearLayout) rootView, textHeader,
          textHeaderValue);
    }
    // id is the id of the lookup that failed, as each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

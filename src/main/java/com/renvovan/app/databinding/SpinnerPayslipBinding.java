/*
 * Wraps a single-TextView layout whose root is the TextView itself. inflate creates it and bind
 * checks it for null before casting. Nothing else is looked up, so a wrong root type is the only
 * other way bind can fail, and it does so at the cast.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovan.app.R;

public final class SpinnerPayslipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerPayslipBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPayslipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPayslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent's layout params but left detached; only addView attaches
    // it, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.spinner_payslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPayslipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerPayslipBinding((TextView) rootView);
  }
}

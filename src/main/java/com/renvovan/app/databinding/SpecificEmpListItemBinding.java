/*
 * Gives typed access to a list-item layout whose ConstraintLayout root holds one MaterialCheckBox.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up the checkbox
 * under R.id.employee and builds an instance only when it is found, so both fields are non-null in
 * every instance.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.renvovan.app.R;

public final class SpecificEmpListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox employee;

  private SpecificEmpListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox employee) {
    this.rootView = rootView;
    this.employee = employee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecificEmpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecificEmpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent, while
    // the false argument keeps it detached. The root is attached only by addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.specific_emp_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecificEmpListItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      MaterialCheckBox employee = ViewBindings.findChildViewById(rootView, R.id.employee);
      if (employee == null) {
        // The ID is turned into its resource name here, before the break, so missingId always
        // holds a value when the throw below is reached.
        missingId = rootView.getResources().getResourceName(R.id.employee);
        break missingId;
      }
      return new SpecificEmpListItemBinding((ConstraintLayout) rootView, employee);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the some_emp_list layout, a ConstraintLayout root holding one CheckBox with id values.
 * inflate builds the layout and passes its root to bind. bind finds the CheckBox and builds the
 * binding, or throws naming values when it is absent.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class SomeEmpListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox values;

  private SomeEmpListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox values) {
    this.rootView = rootView;
    this.values = values;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SomeEmpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SomeEmpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only sets layout parameters. If attachToParent is
    // true, the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.some_emp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SomeEmpListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.values;
      CheckBox values = ViewBindings.findChildViewById(rootView, id);
      if (values == null) {
        break missingId;
      }

      // Casting rootView here requires a ConstraintLayout root, just as the lookup above requires
      // the values view to be a CheckBox.
      return new SomeEmpListBinding((ConstraintLayout) rootView, values);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

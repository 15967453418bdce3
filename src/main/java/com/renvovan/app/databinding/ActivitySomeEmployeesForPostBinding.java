/*
 * Holds the rule screen's root and its add-rule button, done button and toolbar as final fields,
 * filled once when the layout is inflated or bound. Each inflate overload inflates the layout
 * without attaching, optionally adds it to the parent, then hands it to bind. bind looks up the
 * three children in order, and the first one absent ends the search with a named exception instead
 * of a half-filled binding.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

/**
 * Holds typed references to the views of R.layout.activity_some_employees_for_post, used by the
 * rule screen of SomeEmployeesForPostActivity.
 */
public final class ActivitySomeEmployeesForPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addNewRule;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySomeEmployeesForPostBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addNewRule, @NonNull MaterialButton btnDone, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addNewRule = addNewRule;
    this.btnDone = btnDone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySomeEmployeesForPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySomeEmployeesForPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root; if attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_some_employees_for_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySomeEmployeesForPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break jumps past the constructor call to the throw below; a full success returns from
    // inside the block.
    missingId: {
      id = R.id.add_new_rule;
      MaterialButton addNewRule = ViewBindings.findChildViewById(rootView, id);
      if (addNewRule == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySomeEmployeesForPostBinding((LinearLayout) rootView, addNewRule, btnDone, toolbar);
    }
    // Reports the failing view by resource name rather than by bare integer, since id was set just
    // before its failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

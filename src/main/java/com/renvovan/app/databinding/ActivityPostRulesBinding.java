/*
 * Binds the post rules layout's radio choices, done button and toolbar to final fields after
 * checking that each view is present. inflate creates the tree and passes its root to bind, while
 * bind alone wraps a tree that already exists. A binding exists only with all six views found;
 * otherwise bind throws and names the first absent view.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

/**
 * Holds typed references to the views of R.layout.activity_post_rules, used by the audience choice
 * of PostRulesActivity.
 */
public final class ActivityPostRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton allEmployees;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Held as its own field next to the three RadioButtons; this class does not link them or read
   * which one is checked.
   */
  @NonNull
  public final RadioGroup postViewerGrp;

  @NonNull
  public final RadioButton someEmployees;

  @NonNull
  public final RadioButton specificEmployees;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way in, and every field is filled before the instance escapes.
   */
  private ActivityPostRulesBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton allEmployees, @NonNull MaterialButton btnDone,
      @NonNull RadioGroup postViewerGrp, @NonNull RadioButton someEmployees,
      @NonNull RadioButton specificEmployees, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allEmployees = allEmployees;
    this.btnDone = btnDone;
    this.postViewerGrp = postViewerGrp;
    this.someEmployees = someEmployees;
    this.specificEmployees = specificEmployees;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back for binding. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_post_rules, parent, false);
    if (attachToParent) {
      // Attached only after inflation, as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostRulesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves this block early and goes to the error below; only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.all_employees;
      // Null here means no view with this id exists under rootView.
      RadioButton allEmployees = ViewBindings.findChildViewById(rootView, id);
      if (allEmployees == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.post_viewer_grp;
      RadioGroup postViewerGrp = ViewBindings.findChildViewById(rootView, id);
      if (postViewerGrp == null) {
        break missingId;
      }

      id = R.id.some_employees;
      RadioButton someEmployees = ViewBindings.findChildViewById(rootView, id);
      if (someEmployees == null) {
        break missingId;
      }

      id = R.id.specific_employees;
      RadioButton specificEmployees = ViewBindings.findChildViewById(rootView, id);
      if (specificEmployees == null) {
        break missingId;
      }

      // The order is fixed, so when several views are absent the exception reports the earliest
      // one checked.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityPostRulesBinding((LinearLayout) rootView, allEmployees, btnDone,
          postViewerGrp, someEmployees, specificEmployees, toolbar);
    }
    // id is the last one assigned before the break, which is the view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message shows the full id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

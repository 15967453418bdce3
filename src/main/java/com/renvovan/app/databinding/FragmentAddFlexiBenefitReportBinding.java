/*
 * Inflates or wraps the flexi benefit report layout and holds typed references to its ScrollView
 * root and to each required child view. Callers either use inflate, which builds the view tree
 * from R.layout.fragment_add_flexi_benefit_report and optionally attaches it to a parent, or call
 * bind directly on an existing tree. Both paths end in bind, which looks up every child by ID and
 * builds an instance only when all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing ID. After construction the object is a fixed set of final references
 * with no further state.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

/**
 * Instances come only from bind, because the constructor is private, so holding one means every
 * lookup in bind succeeded.
 */
public final class FragmentAddFlexiBenefitReportBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ScrollView and returned by getRoot; a layout whose root is
   * another view type makes bind throw ClassCastException instead of returning a binding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText applied;

  @NonNull
  public final TextInputLayout appliedLayout;

  @NonNull
  public final TextInputEditText approved;

  @NonNull
  public final TextInputLayout approvedLayout;

  @NonNull
  public final MaterialButton btnAddFlexiBenefit;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final TextInputEditText flexiBenefitReport;

  @NonNull
  public final TextInputEditText flexiBenefitTitle;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout layoutFlexiBenefits;

  @NonNull
  public final TextInputLayout report;

  @NonNull
  public final ProgressBar showProgress;

  @NonNull
  public final TextInputEditText status;

  @NonNull
  public final TextInputLayout statusLayout;

  @NonNull
  public final TextInputEditText submittedOn;

  @NonNull
  public final TextInputLayout submittedOnLayout;

  @NonNull
  public final MaterialTextView textFlexiBenefits;

  @NonNull
  public final TextInputLayout title;

  /**
   * Copies each argument into its field with no checks of its own, relying on bind to have
   * rejected any null lookup first.
   */
  private FragmentAddFlexiBenefitReportBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText applied, @NonNull TextInputLayout appliedLayout,
      @NonNull TextInputEditText approved, @NonNull TextInputLayout approvedLayout,
      @NonNull MaterialButton btnAddFlexiBenefit, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialButton btnUpdate, @NonNull TextInputEditText flexiBenefitReport,
      @NonNull TextInputEditText flexiBenefitTitle, @NonNull CardView headerLayout,
      @NonNull TextView headerTitle, @NonNull LinearLayout layoutFlexiBenefits,
      @NonNull TextInputLayout report, @NonNull ProgressBar showProgress,
      @NonNull TextInputEditText status, @NonNull TextInputLayout statusLayout,
      @NonNull TextInputEditText submittedOn, @NonNull TextInputLayout submittedOnLayout,
      @NonNull MaterialTextView textFlexiBenefits, @NonNull TextInputLayout title) {
    this.rootView = rootView;
    this.applied = applied;
    this.appliedLayout = appliedLayout;
    this.approved = approved;
    this.approvedLayout = approvedLayout;
    this.btnAddFlexiBenefit = btnAddFlexiBenefit;
    this.btnSubmit = btnSubmit;
    this.btnUpdate = btnUpdate;
    this.flexiBenefitReport = flexiBenefitReport;
    this.flexiBenefitTitle = flexiBenefitTitle;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.layoutFlexiBenefits = layoutFlexiBenefits;
    this.report = report;
    this.showProgress = showProgress;
    this.status = status;
    this.statusLayout = statusLayout;
    this.submittedOn = submittedOn;
    this.submittedOnLayout = submittedOnLayout;
    this.textFlexiBenefits = textFlexiBenefits;
    this.title = title;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can reach scroll methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root receives no layout params from a container, and the caller
   * must add it to a view tree itself.
   */
  @NonNull
  public static FragmentAddFlexiBenefitReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFlexiBenefitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here: passing true would make it return the parent rather
    // than the inflated layout root, and bind must receive the layout root. A non-null parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_add_flexi_benefit_report, parent, false);
    // Attaching calls addView on parent directly, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFlexiBenefitReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest one; for example, with both applied and status missing, the message names
      // applied.
      id = R.id.applied;
      // findChildViewById looks for a view with this ID under rootView and returns null when there
      // is none; the result takes the type of the variable it is assigned to.
      TextInputEditText applied = ViewBindings.findChildViewById(rootView, id);
      if (applied == null) {
        break missingId;
      }

      id = R.id.applied_layout;
      TextInputLayout appliedLayout = ViewBindings.findChildViewById(rootView, id);
      if (appliedLayout == null) {
        break missingId;
      }

      id = R.id.approved;
      TextInputEditText approved = ViewBindings.findChildViewById(rootView, id);
      if (approved == null) {
        break missingId;
      }

      id = R.id.approved_layout;
      TextInputLayout approvedLayout = ViewBindings.findChildViewById(rootView, id);
      if (approvedLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_flexi_benefit;
      MaterialButton btnAddFlexiBenefit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFlexiBenefit == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.flexi_benefit_report;
      TextInputEditText flexiBenefitReport = ViewBindings.findChildViewById(rootView, id);
      if (flexiBenefitReport == null) {
        break missingId;
      }

      id = R.id.flexi_benefit_title;
      TextInputEditText flexiBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (flexiBenefitTitle == null) {
        break missingId;
      }

      id = R.id.header_layout;
      CardView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.layout_flexi_benefits;
      LinearLayout layoutFlexiBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlexiBenefits == null) {
        break missingId;
      }

      id = R.id.report;
      TextInputLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.showProgress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.status;
      TextInputEditText status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_layout;
      TextInputLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.submitted_on;
      TextInputEditText submittedOn = ViewBindings.findChildViewById(rootView, id);
      if (submittedOn == null) {
        break missingId;
      }

      id = R.id.submitted_on_layout;
      TextInputLayout submittedOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (submittedOnLayout == null) {
        break missingId;
      }

      id = R.id.text_flexi_benefits;
      MaterialTextView textFlexiBenefits = ViewBindings.findChildViewById(rootView, id);
      if (textFlexiBenefits == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast of rootView to ScrollView is the
      // last requirement the layout must meet.
      return new FragmentAddFlexiBenefitReportBinding((ScrollView) rootView, applied, appliedLayout,
          approved, approvedLayout, btnAddFlexiBenefit, btnSubmit, btnUpdate, flexiBenefitReport,
          flexiBenefitTitle, headerLayout, headerTitle, layoutFlexiBenefits, report, showProgress,
          status, statusLayout, submittedOn, submittedOnLayout, textFlexiBenefits, title);
    }
    // Reached only through a break, with id holding the ID whose lookup failed; getResourceName
    // turns it into a readable name of the form package:id/entry, such as one ending in id/title
    // when only the final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

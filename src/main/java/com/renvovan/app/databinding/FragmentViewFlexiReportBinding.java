/*
 * Binds fragment_view_flexi_report, whose fields hold pairs of edit texts and text input layouts
 * for applied, approved, status and submitted-on values. It also holds a title layout and edit
 * text, a header card and title, a LinearLayout container, a details card and a progress bar under
 * a ConstraintLayout root. inflate inflates the layout detached and passes the root to bind. bind
 * resolves fifteen children one after another through a shared id variable, and the first missing
 * child aborts the search with a NullPointerException that carries its resource name.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovan.app.R;

/**
 * Instances exist only after bind has found all fifteen children, because the constructor is
 * private and both inflate overloads end in bind.
 */
public final class FragmentViewFlexiReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit text for the applied value, with its surrounding layout bound separately as
   * appliedLayout; the approved, status and submittedOn fields are split the same way.
   */
  @NonNull
  public final TextInputEditText applied;

  @NonNull
  public final TextInputLayout appliedLayout;

  @NonNull
  public final TextInputEditText approved;

  @NonNull
  public final TextInputLayout approvedLayout;

  /**
   * The title is split across two ids: this edit text comes from flexi_benefit_title, while the
   * TextInputLayout is bound from the id title further down.
   */
  @NonNull
  public final TextInputEditText flexiBenefitTitle;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  /**
   * The only LinearLayout here; bind requires it to exist like every other field, even though
   * nothing in this class adds views to it.
   */
  @NonNull
  public final LinearLayout layoutCustomViewContainer;

  @NonNull
  public final CardView layoutDetails;

  @NonNull
  public final ProgressBar showProgress;

  /**
   * Here R.id.status is read as a TextInputEditText, while the flexi benefit binding reads the
   * same id as a TextInputLayout. Each binding casts to the type used in its own layout.
   */
  @NonNull
  public final TextInputEditText status;

  @NonNull
  public final TextInputLayout statusLayout;

  @NonNull
  public final TextInputEditText submittedOn;

  @NonNull
  public final TextInputLayout submittedOnLayout;

  @NonNull
  public final TextInputLayout title;

  /**
   * The constructor stores its arguments unchanged; the parameter order must line up with the
   * argument list in bind, because many parameters share a type and a swap would still compile.
   */
  private FragmentViewFlexiReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText applied, @NonNull TextInputLayout appliedLayout,
      @NonNull TextInputEditText approved, @NonNull TextInputLayout approvedLayout,
      @NonNull TextInputEditText flexiBenefitTitle, @NonNull CardView headerLayout,
      @NonNull TextView headerTitle, @NonNull LinearLayout layoutCustomViewContainer,
      @NonNull CardView layoutDetails, @NonNull ProgressBar showProgress,
      @NonNull TextInputEditText status, @NonNull TextInputLayout statusLayout,
      @NonNull TextInputEditText submittedOn, @NonNull TextInputLayout submittedOnLayout,
      @NonNull TextInputLayout title) {
    this.rootView = rootView;
    this.applied = applied;
    this.appliedLayout = appliedLayout;
    this.approved = approved;
    this.approvedLayout = approvedLayout;
    this.flexiBenefitTitle = flexiBenefitTitle;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.layoutCustomViewContainer = layoutCustomViewContainer;
    this.layoutDetails = layoutDetails;
    this.showProgress = showProgress;
    this.status = status;
    this.statusLayout = statusLayout;
    this.submittedOn = submittedOn;
    this.submittedOnLayout = submittedOnLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewFlexiReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewFlexiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root rather than parent, and parent is needed only
    // for layout params or when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_view_flexi_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewFlexiReportBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id after the break.
    int id;
    missingId: {
      // Lookups run in the order written here, so when several views are missing, the earliest one
      // in this sequence is the one reported.
      id = R.id.applied;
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

      id = R.id.layout_custom_view_container;
      LinearLayout layoutCustomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomViewContainer == null) {
        break missingId;
      }

      id = R.id.layout_details;
      CardView layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      // The id showProgress keeps its camel-case spelling, so the layout must declare it exactly
      // that way.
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

      id = R.id.title;
      TextInputLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All fifteen children were found by this point; the cast of the root to ConstraintLayout is
      // the last thing that can fail.
      return new FragmentViewFlexiReportBinding((ConstraintLayout) rootView, applied, appliedLayout,
          approved, approvedLayout, flexiBenefitTitle, headerLayout, headerTitle,
          layoutCustomViewContainer, layoutDetails, showProgress, status, statusLayout, submittedOn,
          submittedOnLayout, title);
    }
    // For example, a missing submitted_on_layout yields "Missing required view with ID:
    // com.renvovan.app:id/submitted_on_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

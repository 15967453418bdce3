/*
 * Binds fragment_view_flexi_benefit. Its views are text input layouts and edit texts for the
 * applied amount, merchant name and status, plus a header card and title, a details card, an
 * attachment image and a progress bar, all under a ConstraintLayout root. inflate inflates the
 * layout detached, attaches it to parent only on request and hands the root to bind. bind looks up
 * eleven children in a fixed order that share one id variable, and any miss ends the search and
 * throws with the missing id's name, so callers never receive a partly bound instance.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * The fields are final and set once in the constructor, so an instance keeps pointing at the same
 * views for its whole life.
 */
public final class FragmentViewFlexiBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The text input layout for the applied amount; its edit text is bound separately as
   * textAppliedAmt, and both must be present for bind to succeed.
   */
  @NonNull
  public final TextInputLayout appliedAmt;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final CardView layoutDetails;

  @NonNull
  public final TextInputLayout merchantName;

  @NonNull
  public final ProgressBar showProgress;

  @NonNull
  public final TextInputLayout status;

  @NonNull
  public final TextInputEditText textAppliedAmt;

  @NonNull
  public final TextInputEditText textMerchantName;

  @NonNull
  public final TextInputEditText textStatus;

  /**
   * The constructor only stores references, and all checking happens in bind. Several parameters
   * share a type, such as three TextInputLayouts and three TextInputEditTexts, so swapping two
   * arguments in bind would still compile but would bind the wrong views.
   */
  private FragmentViewFlexiBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout appliedAmt, @NonNull CardView headerLayout,
      @NonNull TextView headerTitle, @NonNull ImageView imgAttachment,
      @NonNull CardView layoutDetails, @NonNull TextInputLayout merchantName,
      @NonNull ProgressBar showProgress, @NonNull TextInputLayout status,
      @NonNull TextInputEditText textAppliedAmt, @NonNull TextInputEditText textMerchantName,
      @NonNull TextInputEditText textStatus) {
    this.rootView = rootView;
    this.appliedAmt = appliedAmt;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.imgAttachment = imgAttachment;
    this.layoutDetails = layoutDetails;
    this.merchantName = merchantName;
    this.showProgress = showProgress;
    this.status = status;
    this.textAppliedAmt = textAppliedAmt;
    this.textMerchantName = textMerchantName;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewFlexiBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewFlexiBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root and still uses parent for layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_view_flexi_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewFlexiBenefitBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id after the break.
    int id;
    missingId: {
      id = R.id.applied_amt;
      // Each step writes id before its lookup, so a break at any step leaves id naming exactly the
      // view that was not found.
      TextInputLayout appliedAmt = ViewBindings.findChildViewById(rootView, id);
      if (appliedAmt == null) {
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

      id = R.id.img_attachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.layout_details;
      CardView layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.merchant_name;
      TextInputLayout merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      // The resource id here is spelled showProgress, not in the snake_case used by the ids around
      // it, and the layout's id must match that spelling for this lookup to succeed.
      id = R.id.showProgress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.status;
      TextInputLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text_applied_amt;
      // The generic result of findChildViewById is cast to the declared type at this assignment,
      // so a view with this id but of another class fails with ClassCastException instead of
      // reaching the null check.
      TextInputEditText textAppliedAmt = ViewBindings.findChildViewById(rootView, id);
      if (textAppliedAmt == null) {
        break missingId;
      }

      id = R.id.text_merchant_name;
      TextInputEditText textMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (textMerchantName == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextInputEditText textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // All eleven lookups returned non-null by this point; the root cast is the only check left,
      // and it requires a ConstraintLayout.
      return new FragmentViewFlexiBenefitBinding((ConstraintLayout) rootView, appliedAmt,
          headerLayout, headerTitle, imgAttachment, layoutDetails, merchantName, showProgress,
          status, textAppliedAmt, textMerchantName, textStatus);
    }
    // The id kept from the failed step becomes a name such as com.renvovan.app:id/applied_amt
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the fragment_my_flexi_balance layout to typed fields. inflate builds the tree and passes
 * its root to bind, which requires nine child views, including a spinner, a RecyclerView, a
 * progress bar and a swipe-refresh container. bind packs them with the ConstraintLayout root into
 * an immutable holder. It returns only when all nine are found and throws on the first absent one,
 * so a holder never carries a null field. Callers reach the views through the public final fields
 * and the tree through getRoot.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class FragmentMyFlexiBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout flexiBalanceSwipeRefresh;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RelativeLayout layoutFlexiCycle;

  @NonNull
  public final MaterialTextView noFlexiBalance;

  @NonNull
  public final RecyclerView rvFlexiBalance;

  @NonNull
  public final ProgressBar showProgress;

  @NonNull
  public final Spinner spinnerFlexiCycle;

  @NonNull
  public final TextView textFlexiCycle;

  private FragmentMyFlexiBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout flexiBalanceSwipeRefresh, @NonNull CardView headerLayout,
      @NonNull TextView headerTitle, @NonNull RelativeLayout layoutFlexiCycle,
      @NonNull MaterialTextView noFlexiBalance, @NonNull RecyclerView rvFlexiBalance,
      @NonNull ProgressBar showProgress, @NonNull Spinner spinnerFlexiCycle,
      @NonNull TextView textFlexiCycle) {
    this.rootView = rootView;
    this.flexiBalanceSwipeRefresh = flexiBalanceSwipeRefresh;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.layoutFlexiCycle = layoutFlexiCycle;
    this.noFlexiBalance = noFlexiBalance;
    this.rvFlexiBalance = rvFlexiBalance;
    this.showProgress = showProgress;
    this.spinnerFlexiCycle = spinnerFlexiCycle;
    this.textFlexiCycle = textFlexiCycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFlexiBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFlexiBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the inflated root rather than parent, which bind needs;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_my_flexi_balance, parent, false);
    // attachToParent true requires a non-null parent; a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFlexiBalanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: with header_title and spinner_flexi_cycle both absent, bind
      // stops at header_title and never searches for the spinner or the views after it.
      id = R.id.flexiBalanceSwipeRefresh;
      SwipeRefreshLayout flexiBalanceSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flexiBalanceSwipeRefresh == null) {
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

      id = R.id.layout_flexi_cycle;
      RelativeLayout layoutFlexiCycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlexiCycle == null) {
        break missingId;
      }

      id = R.id.noFlexiBalance;
      // noFlexiBalance is typed MaterialTextView, so a plain TextView under R.id.noFlexiBalance
      // makes this assignment throw ClassCastException instead of taking the break.
      MaterialTextView noFlexiBalance = ViewBindings.findChildViewById(rootView, id);
      if (noFlexiBalance == null) {
        break missingId;
      }

      id = R.id.rvFlexiBalance;
      RecyclerView rvFlexiBalance = ViewBindings.findChildViewById(rootView, id);
      if (rvFlexiBalance == null) {
        break missingId;
      }

      id = R.id.showProgress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.spinner_flexi_cycle;
      // Likewise, a view under this id that is not a Spinner throws ClassCastException here rather
      // than breaking out.
      Spinner spinnerFlexiCycle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFlexiCycle == null) {
        break missingId;
      }

      id = R.id.textFlexiCycle;
      TextView textFlexiCycle = ViewBindings.findChildViewById(rootView, id);
      if (textFlexiCycle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentMyFlexiBalanceBinding((ConstraintLayout) rootView,
          flexiBalanceSwipeRefresh, headerLayout, headerTitle, layoutFlexiCycle, noFlexiBalance,
          rvFlexiBalance, showProgress, spinnerFlexiCycle, textFlexiCycle);
    }
    // For example, if showProgress is absent, the message reads "Missing required view with ID:
    // com.renvovan.app:id/showProgress".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate methods declare it, and
    // callers see it only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

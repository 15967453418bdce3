/*
 * Binds the fragment_flexi_benefit layout, rooted in a ConstraintLayout, to nine typed fields.
 * These include a RecyclerView inside a SwipeRefreshLayout, a FloatingActionButton, a header
 * CardView and TextView, a ProgressBar, a MaterialTextView, a MaterialButton and an ImageView.
 * Both inflate overloads inflate the layout and pass its root to bind. bind checks all nine ids in
 * order and throws NullPointerException naming the first one absent. The private constructor
 * leaves bind as the only way to create an instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class FragmentFlexiBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnRetry and retry are separate views of different types, a MaterialButton and an ImageView,
   * found by the ids btnRetry and retry.
   */
  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MaterialTextView errorMsg;

  @NonNull
  public final FloatingActionButton fabFlexiBenefit;

  @NonNull
  public final SwipeRefreshLayout flexiBenefitSwipeRefreshLayout;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView retry;

  @NonNull
  public final RecyclerView rvFlexiBenefit;

  @NonNull
  public final ProgressBar showProgress;

  /**
   * Stores the nine views and the root as given, with no checks; bind has already rejected any
   * null.
   */
  private FragmentFlexiBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRetry, @NonNull MaterialTextView errorMsg,
      @NonNull FloatingActionButton fabFlexiBenefit,
      @NonNull SwipeRefreshLayout flexiBenefitSwipeRefreshLayout, @NonNull CardView headerLayout,
      @NonNull TextView headerTitle, @NonNull ImageView retry, @NonNull RecyclerView rvFlexiBenefit,
      @NonNull ProgressBar showProgress) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.errorMsg = errorMsg;
    this.fabFlexiBenefit = fabFlexiBenefit;
    this.flexiBenefitSwipeRefreshLayout = flexiBenefitSwipeRefreshLayout;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.retry = retry;
    this.rvFlexiBenefit = rvFlexiBenefit;
    this.showProgress = showProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlexiBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentFlexiBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root rather than parent, so bind gets
    // the ConstraintLayout it casts. Parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_flexi_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexiBenefitBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first null ends the search. If errorMsg and rvFlexiBenefit were both missing, only
      // errorMsg, looked up second, is reported.
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.errorMsg;
      // The generic lookup returns whatever view has this id, and assigning it here checks the
      // type. A plain TextView with the id errorMsg would therefore throw ClassCastException on
      // this line, not the NullPointerException below.
      MaterialTextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.fab_flexi_benefit;
      FloatingActionButton fabFlexiBenefit = ViewBindings.findChildViewById(rootView, id);
      if (fabFlexiBenefit == null) {
        break missingId;
      }

      id = R.id.flexi_benefit_swipe_refresh_layout;
      SwipeRefreshLayout flexiBenefitSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexiBenefitSwipeRefreshLayout == null) {
        break missingId;
      }

      // header_layout and header_title also appear in the bank history binding; the search is
      // limited to this rootView, so the shared ids do not clash.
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

      id = R.id.retry;
      ImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.rvFlexiBenefit;
      RecyclerView rvFlexiBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvFlexiBenefit == null) {
        break missingId;
      }

      id = R.id.showProgress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast then throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentFlexiBenefitBinding((ConstraintLayout) rootView, btnRetry, errorMsg,
          fabFlexiBenefit, flexiBenefitSwipeRefreshLayout, headerLayout, headerTitle, retry,
          rvFlexiBenefit, showProgress);
    }
    // id is the first one not found in the order above, e.g.
    // "com.renvovan.app:id/fab_flexi_benefit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

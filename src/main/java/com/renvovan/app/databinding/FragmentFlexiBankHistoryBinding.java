/*
 * Binds the fragment_flexi_bank_history layout, whose root is a ConstraintLayout, to five typed
 * fields: a SwipeRefreshLayout, a CardView, a TextView, a RecyclerView and a ProgressBar. The
 * inflate overloads inflate that layout and hand its root to bind. bind either finds all five
 * views or throws NullPointerException with the first missing id. The constructor is private, so
 * any instance that exists has every field non-null.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.renvovan.app.R;

public final class FragmentFlexiBankHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout bankHistorySwipeRefresh;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView rvBankHistory;

  @NonNull
  public final ProgressBar showProgress;

  /**
   * Private and unchecked; bind is the only caller, and it passes views it has already checked for
   * null.
   */
  private FragmentFlexiBankHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout bankHistorySwipeRefresh, @NonNull CardView headerLayout,
      @NonNull TextView headerTitle, @NonNull RecyclerView rvBankHistory,
      @NonNull ProgressBar showProgress) {
    this.rootView = rootView;
    this.bankHistorySwipeRefresh = bankHistorySwipeRefresh;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.rvBankHistory = rvBankHistory;
    this.showProgress = showProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlexiBankHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentFlexiBankHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated ConstraintLayout rather than parent,
    // which is what bind's cast needs. Parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_flexi_bank_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexiBankHistoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The search stops at the first null. If header_title and showProgress were both missing,
      // header_title, looked up earlier, is the one reported.
      id = R.id.bankHistorySwipeRefresh;
      SwipeRefreshLayout bankHistorySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bankHistorySwipeRefresh == null) {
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

      id = R.id.rvBankHistory;
      RecyclerView rvBankHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBankHistory == null) {
        break missingId;
      }

      // header_layout, header_title and showProgress are also ids in the flexi benefit layout;
      // each lookup is confined to this rootView, so they do not clash.
      id = R.id.showProgress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // five ids were found.
      return new FragmentFlexiBankHistoryBinding((ConstraintLayout) rootView,
          bankHistorySwipeRefresh, headerLayout, headerTitle, rvBankHistory, showProgress);
    }
    // Names the first id, in lookup order, that was not found, e.g.
    // "com.renvovan.app:id/rvBankHistory".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

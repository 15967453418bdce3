/*
 * Binds the views of the fragment_flexi_claim_history layout to typed fields so a caller can reach
 * them without its own lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up five required children by id in a fixed order and constructs the binding
 * only when every one is found. A missing child ends the search with a NullPointerException that
 * names its id; otherwise the binding just holds the references, with the root returned by
 * getRoot.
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

@SuppressWarnings("unused")
public final class FragmentFlexiClaimHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout claimHistorySwipeRefresh;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView rvClaimHistory;

  @NonNull
  public final ProgressBar showProgress;

  private FragmentFlexiClaimHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout claimHistorySwipeRefresh, @NonNull CardView headerLayout,
      @NonNull TextView headerTitle, @NonNull RecyclerView rvClaimHistory,
      @NonNull ProgressBar showProgress) {
    this.rootView = rootView;
    this.claimHistorySwipeRefresh = claimHistorySwipeRefresh;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.rvClaimHistory = rvClaimHistory;
    this.showProgress = showProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlexiClaimHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexiClaimHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is left to the step
    // below so it happens once and only on request.
    View root = inflater.inflate(R.layout.fragment_flexi_claim_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexiClaimHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id that came back
    // null; with headerTitle absent, the swipe layout and card are found, id is R.id.headerTitle,
    // and that resource's name ends the message.
    missingId: {
      id = R.id.claimHistorySwipeRefresh;
      SwipeRefreshLayout claimHistorySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (claimHistorySwipeRefresh == null) {
        break missingId;
      }

      id = R.id.header_layout;
      CardView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.rvClaimHistory;
      RecyclerView rvClaimHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvClaimHistory == null) {
        break missingId;
      }

      id = R.id.showProgress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here even after all five lookups succeed.
      return new FragmentFlexiClaimHistoryBinding((ConstraintLayout) rootView,
          claimHistorySwipeRefresh, headerLayout, headerTitle, rvClaimHistory, showProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

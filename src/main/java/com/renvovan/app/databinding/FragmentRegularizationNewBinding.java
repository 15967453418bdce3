/*
 * Binds the regularization list screen's views: a card, a floating action button, a RecyclerView,
 * a SwipeRefreshLayout, two TextViews and a plain View. Either inflate overload inflates
 * R.layout.fragment_regularization_new and forwards to bind. bind looks up seven ids and builds
 * the instance only when all exist; otherwise it throws naming the first absent one. The
 * ConstraintLayout root is reachable only through getRoot.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvovan.app.R;

public final class FragmentRegularizationNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabRegularization;

  @NonNull
  public final RecyclerView rcRegularization;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textLeaveDetailTitle;

  @NonNull
  public final TextView textNoRegularizationFound;

  /**
   * Held as a plain View, so only View methods are available. The layout element may be any View
   * subclass without breaking bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind, after all seven views were found.
   */
  private FragmentRegularizationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull FloatingActionButton fabRegularization,
      @NonNull RecyclerView rcRegularization, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textLeaveDetailTitle, @NonNull TextView textNoRegularizationFound,
      @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fabRegularization = fabRegularization;
    this.rcRegularization = rcRegularization;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textLeaveDetailTitle = textLeaveDetailTitle;
    this.textNoRegularizationFound = textNoRegularizationFound;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegularizationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegularizationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false so that the layout root comes back rather than parent. A given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_regularization_new, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegularizationNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Any break leaves this block with id set to the id that was not found, skipping the return.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fab_regularization;
      FloatingActionButton fabRegularization = ViewBindings.findChildViewById(rootView, id);
      if (fabRegularization == null) {
        break missingId;
      }

      id = R.id.rc_regularization;
      RecyclerView rcRegularization = ViewBindings.findChildViewById(rootView, id);
      if (rcRegularization == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_leave_detail_title;
      TextView textLeaveDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveDetailTitle == null) {
        break missingId;
      }

      id = R.id.text_no_regularization_found;
      TextView textNoRegularizationFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoRegularizationFound == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when the other six were all found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout fails with ClassCastException
      // after all lookups succeed.
      return new FragmentRegularizationNewBinding((ConstraintLayout) rootView, cardView,
          fabRegularization, rcRegularization, swipeRefreshLayout, textLeaveDetailTitle,
          textNoRegularizationFound, view);
    }
    // Builds a package:id/entry name for the message. For example, a missing rc_regularization
    // yields a message ending in :id/rc_regularization.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

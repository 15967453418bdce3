/*
 * Gives typed access to the views of the fragment_notifications layout: a card with a title, a
 * RecyclerView, a ProgressBar and a SwipeRefreshLayout under a ConstraintLayout root. Both inflate
 * overloads end in bind, which looks up each child by id and builds the instance only when all
 * five are found.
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

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final ProgressBar showProgress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNotifications;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned a
   * view; every public field is therefore non-null for the life of an instance.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView headerLayout, @NonNull TextView headerTitle,
      @NonNull RecyclerView rvNotifications, @NonNull ProgressBar showProgress,
      @NonNull SwipeRefreshLayout swipeRefreshNotifications) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.rvNotifications = rvNotifications;
    this.showProgress = showProgress;
    this.swipeRefreshNotifications = swipeRefreshNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters for the root; it is added
    // below only on request, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in a fixed order and id always holds the one being tried, so the first absent
    // view is reported: if only header_title is missing, the block exits with id =
    // R.id.header_title.
    missingId: {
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

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.showProgress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_notifications;
      SwipeRefreshLayout swipeRefreshNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshNotifications == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout, even after
      // all five children were found.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, headerLayout,
          headerTitle, rvNotifications, showProgress, swipeRefreshNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

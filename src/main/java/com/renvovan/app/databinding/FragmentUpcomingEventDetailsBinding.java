/*
 * Binds fragment_upcoming_event_details, exposing its header card, header title and a
 * RecyclerView. inflate inflates the layout detached and passes the root to bind. bind finds each
 * child in a fixed order and stops at the first one that is absent, reporting that id by name in a
 * NullPointerException. Only when all three are found does it build the instance around the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

/**
 * Instances are built only inside bind, which both inflate overloads end in, because the
 * constructor is private.
 */
public final class FragmentUpcomingEventDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView upcomingEventsDetailsRv;

  private FragmentUpcomingEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView headerLayout, @NonNull TextView headerTitle,
      @NonNull RecyclerView upcomingEventsDetailsRv) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.upcomingEventsDetailsRv = upcomingEventsDetailsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated layout; with attachToParent
    // true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.fragment_upcoming_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingEventDetailsBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id after the break.
    int id;
    missingId: {
      id = R.id.header_layout;
      // findChildViewById searches below rootView and returns null rather than throwing when the
      // id is absent, which is what each null check depends on.
      CardView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.upcoming_events_details_rv;
      RecyclerView upcomingEventsDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEventsDetailsRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child lookup succeeded.
      return new FragmentUpcomingEventDetailsBinding((ConstraintLayout) rootView, headerLayout,
          headerTitle, upcomingEventsDetailsRv);
    }
    // For example, a missing header_title gives "Missing required view with ID:
    // com.renvovan.app:id/header_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_upcoming_events, which holds a header card, its title and the upcomingEventsRv
 * RecyclerView under a ConstraintLayout root. inflate produces a detached root, adds it to parent
 * only on request and passes it to bind. bind resolves the three children in order and fails on
 * the first missing one, naming its resource.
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

public final class FragmentUpcomingEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView upcomingEventsRv;

  private FragmentUpcomingEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView headerLayout, @NonNull TextView headerTitle,
      @NonNull RecyclerView upcomingEventsRv) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.upcomingEventsRv = upcomingEventsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false and attachment happens afterwards, so root is the layout itself
    // rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_upcoming_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingEventsBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id after the break.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both
      // header_layout and upcoming_events_rv absent, the message names header_layout.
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

      id = R.id.upcoming_events_rv;
      RecyclerView upcomingEventsRv = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEventsRv == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null, so every public field of the
      // result is set.
      return new FragmentUpcomingEventsBinding((ConstraintLayout) rootView, headerLayout,
          headerTitle, upcomingEventsRv);
    }
    // getResourceName turns the numeric id into package:type/entry form, such as
    // com.renvovan.app:id/upcoming_events_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

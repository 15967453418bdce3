/*
 * Binds a list-item layout whose LinearLayout root holds two TextViews, named for an events count
 * and a label. The root is exposed both through getRoot and as parentView, which is the same
 * object. bind finds both children before construction and otherwise throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class UpcomingEventsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView upcomingEventsCount;

  @NonNull
  public final TextView upcomingEventsLabel;

  private UpcomingEventsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentView, @NonNull TextView upcomingEventsCount,
      @NonNull TextView upcomingEventsLabel) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.upcomingEventsCount = upcomingEventsCount;
    this.upcomingEventsLabel = upcomingEventsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingEventsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingEventsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root fitting layout params without attaching it; addView
    // below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.upcoming_events_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingEventsListItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before
      // either lookup runs.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.upcoming_events_count;
      TextView upcomingEventsCount = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEventsCount == null) {
        break missingId;
      }

      // This lookup is reached only after the count view was found, so if only the label is
      // missing, id is upcoming_events_label when the block is left.
      id = R.id.upcoming_events_label;
      TextView upcomingEventsLabel = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEventsLabel == null) {
        break missingId;
      }

      return new UpcomingEventsListItemBinding((LinearLayout) rootView, parentView,
          upcomingEventsCount, upcomingEventsLabel);
    }
    // The name is resolved outside the block, from whichever ID was assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

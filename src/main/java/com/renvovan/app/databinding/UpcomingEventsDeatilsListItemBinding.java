/*
 * Binds a list-item layout with a LinearLayout root and one label TextView. The root is exposed
 * twice, through getRoot and as the public parentView field, and both refer to the same object.
 * bind fails with a NullPointerException naming the label's ID when the label is absent, so an
 * instance exists only when the label was found.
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

public final class UpcomingEventsDeatilsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView upcomingEventsDetailLabel;

  private UpcomingEventsDeatilsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentView, @NonNull TextView upcomingEventsDetailLabel) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.upcomingEventsDetailLabel = upcomingEventsDetailLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingEventsDeatilsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingEventsDeatilsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; addView attaches the root afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.upcoming_events_deatils_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingEventsDeatilsListItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // the root layout itself serves as the parent view
      LinearLayout parentView = (LinearLayout) rootView;

      int id = R.id.upcoming_events_detail_label;
      TextView upcomingEventsDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEventsDetailLabel == null) {
        // The name is resolved inside the block, before the break, so missingId is always assigned
        // when the throw below is reached.
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      return new UpcomingEventsDeatilsListItemBinding((LinearLayout) rootView, parentView,
          upcomingEventsDetailLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

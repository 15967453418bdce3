/*
 * Binds the comp-off list item: a CardView root holding half-day, status and applied-for text
 * views and a plain status indicator view. bind looks up these four children in order and throws a
 * NullPointerException naming the first one it cannot find. The root is exposed both through
 * getRoot and through the parentView field.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class CompoffListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView isHalfDay;

  /**
   * The same CardView as rootView; it is taken from the root, not found by id.
   */
  @NonNull
  public final CardView parentView;

  @NonNull
  public final TextView status;

  /**
   * Held as a plain View, so without a cast only generic View operations, such as setting the
   * background or visibility, are available.
   */
  @NonNull
  public final View statusIndicator;

  @NonNull
  public final TextView textAppliedFor;

  private CompoffListItemBinding(@NonNull CardView rootView, @NonNull TextView isHalfDay,
      @NonNull CardView parentView, @NonNull TextView status, @NonNull View statusIndicator,
      @NonNull TextView textAppliedFor) {
    this.rootView = rootView;
    this.isHalfDay = isHalfDay;
    this.parentView = parentView;
    this.status = status;
    this.statusIndicator = statusIndicator;
    this.textAppliedFor = textAppliedFor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoffListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoffListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater always returns the item's own CardView
    // for bind.
    View root = inflater.inflate(R.layout.compoff_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompoffListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.is_half_day;
      TextView isHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (isHalfDay == null) {
        break missingId;
      }

      // This assignment does no lookup, so a failure after is_half_day always names one of the
      // three ids that follow.
      CardView parentView = (CardView) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.text_applied_for;
      TextView textAppliedFor = ViewBindings.findChildViewById(rootView, id);
      if (textAppliedFor == null) {
        break missingId;
      }

      // The root is cast to CardView twice, for rootView and for parentView; a root of any other
      // type throws a ClassCastException at the first cast.
      return new CompoffListItemBinding((CardView) rootView, isHalfDay, parentView, status,
          statusIndicator, textAppliedFor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

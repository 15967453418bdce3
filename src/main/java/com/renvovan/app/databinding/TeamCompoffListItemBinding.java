/*
 * Binds a card list item whose CardView root holds nine required child views, named for an
 * employee, approve, delete and reject actions, a half-day flag and a status, and exposes them as
 * public fields. inflate builds the view tree and passes it to bind. bind looks up each view in a
 * fixed order, leaves the labelled block at the first one that is missing, and then throws with
 * that view's resource name. The constructor runs only after all nine lookups succeed, so every
 * field is non-null once a binding exists.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class TeamCompoffListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView empName;

  @NonNull
  public final ImageView imgApprove;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgReject;

  @NonNull
  public final TextView isHalfDay;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView status;

  /**
   * statusIndicator is typed as a plain View, so callers get only View methods unless they cast
   * it.
   */
  @NonNull
  public final View statusIndicator;

  @NonNull
  public final TextView textAppliedFor;

  private TeamCompoffListItemBinding(@NonNull CardView rootView, @NonNull TextView empName,
      @NonNull ImageView imgApprove, @NonNull ImageView imgDelete, @NonNull ImageView imgReject,
      @NonNull TextView isHalfDay, @NonNull LinearLayout parentLayout, @NonNull TextView status,
      @NonNull View statusIndicator, @NonNull TextView textAppliedFor) {
    this.rootView = rootView;
    this.empName = empName;
    this.imgApprove = imgApprove;
    this.imgDelete = imgDelete;
    this.imgReject = imgReject;
    this.isHalfDay = isHalfDay;
    this.parentLayout = parentLayout;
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
  public static TeamCompoffListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamCompoffListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build fitting layout params without attaching; addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.team_compoff_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamCompoffListItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early
    int id;
    // The lookups run in the same order as the fields are declared, and only the first missing
    // view is reported even if several are absent. For example, if empName and imgApprove are
    // found but imgDelete is not, id is R.id.imgDelete at the break, and the exception names that
    // resource.
    missingId: {
      id = R.id.empName;
      TextView empName = ViewBindings.findChildViewById(rootView, id);
      if (empName == null) {
        break missingId;
      }

      id = R.id.imgApprove;
      ImageView imgApprove = ViewBindings.findChildViewById(rootView, id);
      if (imgApprove == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgReject;
      ImageView imgReject = ViewBindings.findChildViewById(rootView, id);
      if (imgReject == null) {
        break missingId;
      }

      id = R.id.isHalfDay;
      TextView isHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (isHalfDay == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The resource ID uses an underscore, status_indicator, while the field is camel-cased, so a
      // miss here is reported under status_indicator.
      id = R.id.status_indicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.textAppliedFor;
      TextView textAppliedFor = ViewBindings.findChildViewById(rootView, id);
      if (textAppliedFor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here, after all nine lookups have passed.
      return new TeamCompoffListItemBinding((CardView) rootView, empName, imgApprove, imgDelete,
          imgReject, isHalfDay, parentLayout, status, statusIndicator, textAppliedFor);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

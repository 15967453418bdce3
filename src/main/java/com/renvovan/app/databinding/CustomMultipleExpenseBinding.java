/*
 * Binds the custom_multiple_expense layout, a RelativeLayout root holding three ImageViews and
 * three TextViews, to typed public fields. The inflate overloads build the tree and always route
 * its root through bind. bind looks each child up by id in a fixed order and throws a
 * NullPointerException naming the first missing id. layoutExpense and the private rootView
 * returned by getRoot are the same RelativeLayout, taken from the root by a cast rather than a
 * lookup.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class CustomMultipleExpenseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ImageView imgViolation;

  /**
   * Alias of the root; bind never searches for it by id.
   */
  @NonNull
  public final RelativeLayout layoutExpense;

  @NonNull
  public final TextView textExpenseAmount;

  @NonNull
  public final TextView textExpenseId;

  @NonNull
  public final TextView textExpenseTitle;

  private CustomMultipleExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAttachment, @NonNull ImageView imgRightArrow,
      @NonNull ImageView imgViolation, @NonNull RelativeLayout layoutExpense,
      @NonNull TextView textExpenseAmount, @NonNull TextView textExpenseId,
      @NonNull TextView textExpenseTitle) {
    this.rootView = rootView;
    this.imgAttachment = imgAttachment;
    this.imgRightArrow = imgRightArrow;
    this.imgViolation = imgViolation;
    this.layoutExpense = layoutExpense;
    this.textExpenseAmount = textExpenseAmount;
    this.textExpenseId = textExpenseId;
    this.textExpenseTitle = textExpenseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMultipleExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root receives no layout params built by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMultipleExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects; a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.custom_multiple_expense, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMultipleExpenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are tried as the attachment, arrow and violation images, then the amount, id and title
    // texts; if both img_violation and text_expense_id are absent, only img_violation is reported.
    missingId: {
      id = R.id.img_attachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.img_violation;
      ImageView imgViolation = ViewBindings.findChildViewById(rootView, id);
      if (imgViolation == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException, and only once the three
      // images have been found.
      RelativeLayout layoutExpense = (RelativeLayout) rootView;

      id = R.id.text_expense_amount;
      TextView textExpenseAmount = ViewBindings.findChildViewById(rootView, id);
      if (textExpenseAmount == null) {
        break missingId;
      }

      id = R.id.text_expense_id;
      TextView textExpenseId = ViewBindings.findChildViewById(rootView, id);
      if (textExpenseId == null) {
        break missingId;
      }

      id = R.id.text_expense_title;
      TextView textExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExpenseTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no @NonNull field is left null.
      return new CustomMultipleExpenseBinding((RelativeLayout) rootView, imgAttachment,
          imgRightArrow, imgViolation, layoutExpense, textExpenseAmount, textExpenseId,
          textExpenseTitle);
    }
    // getResourceName returns the "package:type/entry" form, e.g.
    // "com.renvovan.app:id/img_violation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

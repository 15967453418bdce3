/*
 * Binds the custom_flexi_benefit layout, whose root is a MaterialCardView, to typed fields for
 * three MaterialTextViews and an ImageView. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each child by id and throws a NullPointerException naming the first
 * absent id. The root card is held twice, privately as rootView for getRoot and publicly as
 * customFlexiBenefit, so both refer to the same object.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class CustomFlexiBenefitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final MaterialTextView category;

  @NonNull
  public final MaterialCardView customFlexiBenefit;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final MaterialTextView textRupeeSymbol;

  /**
   * The constructor is private, so bind is the only way in, and bind calls it only after every
   * lookup has returned a view.
   */
  private CustomFlexiBenefitBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView amount, @NonNull MaterialTextView category,
      @NonNull MaterialCardView customFlexiBenefit, @NonNull ImageView imgRightArrow,
      @NonNull MaterialTextView textRupeeSymbol) {
    this.rootView = rootView;
    this.amount = amount;
    this.category = category;
    this.customFlexiBenefit = customFlexiBenefit;
    this.imgRightArrow = imgRightArrow;
    this.textRupeeSymbol = textRupeeSymbol;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFlexiBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout_ attributes get no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFlexiBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs, while a
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.custom_flexi_benefit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFlexiBenefitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Views are looked up in a fixed order, so when several are missing the error names the first,
    // e.g. "com.renvovan.app:id/amount".
    missingId: {
      id = R.id.amount;
      MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.category;
      MaterialTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws ClassCastException, though
      // only after amount and category have been found.
      MaterialCardView customFlexiBenefit = (MaterialCardView) rootView;

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.text_rupee_symbol;
      MaterialTextView textRupeeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (textRupeeSymbol == null) {
        break missingId;
      }

      return new CustomFlexiBenefitBinding((MaterialCardView) rootView, amount, category,
          customFlexiBenefit, imgRightArrow, textRupeeSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives code typed access to the views of the flexi_balance_detail_list_item layout. That layout
 * is a CardView root holding three Guidelines, a month TextView and seven lbl/value TextView
 * pairs. Both inflate overloads end in bind, and bind can also take a tree that is already
 * inflated. bind looks up every view by id in a fixed order and hands them all to the private
 * constructor, so an instance exists only once each view was found. After that the binding holds
 * only final references and keeps no other state.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FlexiBalanceDetailListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView rather than
   * as the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The three Guidelines are required just like the TextViews: if any one is absent from the
   * layout, bind throws instead of leaving this field null.
   */
  @NonNull
  public final Guideline guidelineFlexiBalance;

  @NonNull
  public final Guideline guidelineleft;

  @NonNull
  public final Guideline guidelineright;

  /**
   * Each lbl field has a value field with the same suffix, such as lblBankBalance and
   * valueBankBalance, and bind requires both halves of every pair.
   */
  @NonNull
  public final TextView lblBankBalance;

  @NonNull
  public final TextView lblEligibility;

  @NonNull
  public final TextView lblYtdAccured;

  @NonNull
  public final TextView lblYtdApproved;

  @NonNull
  public final TextView lblYtdLapsed;

  @NonNull
  public final TextView lblYtdReimbursed;

  @NonNull
  public final TextView lblYtdTaxPaid;

  /**
   * The only TextView here without a lbl/value counterpart.
   */
  @NonNull
  public final TextView month;

  @NonNull
  public final TextView valueBankBalance;

  @NonNull
  public final TextView valueEligibility;

  @NonNull
  public final TextView valueYtdAccured;

  @NonNull
  public final TextView valueYtdApproved;

  @NonNull
  public final TextView valueYtdLapsed;

  @NonNull
  public final TextView valueYtdReimbursed;

  @NonNull
  public final TextView valueYtdTaxPaid;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. The parameter
   * order must match the argument list at the return in bind.
   */
  private FlexiBalanceDetailListItemBinding(@NonNull CardView rootView,
      @NonNull Guideline guidelineFlexiBalance, @NonNull Guideline guidelineleft,
      @NonNull Guideline guidelineright, @NonNull TextView lblBankBalance,
      @NonNull TextView lblEligibility, @NonNull TextView lblYtdAccured,
      @NonNull TextView lblYtdApproved, @NonNull TextView lblYtdLapsed,
      @NonNull TextView lblYtdReimbursed, @NonNull TextView lblYtdTaxPaid, @NonNull TextView month,
      @NonNull TextView valueBankBalance, @NonNull TextView valueEligibility,
      @NonNull TextView valueYtdAccured, @NonNull TextView valueYtdApproved,
      @NonNull TextView valueYtdLapsed, @NonNull TextView valueYtdReimbursed,
      @NonNull TextView valueYtdTaxPaid) {
    this.rootView = rootView;
    this.guidelineFlexiBalance = guidelineFlexiBalance;
    this.guidelineleft = guidelineleft;
    this.guidelineright = guidelineright;
    this.lblBankBalance = lblBankBalance;
    this.lblEligibility = lblEligibility;
    this.lblYtdAccured = lblYtdAccured;
    this.lblYtdApproved = lblYtdApproved;
    this.lblYtdLapsed = lblYtdLapsed;
    this.lblYtdReimbursed = lblYtdReimbursed;
    this.lblYtdTaxPaid = lblYtdTaxPaid;
    this.month = month;
    this.valueBankBalance = valueBankBalance;
    this.valueEligibility = valueEligibility;
    this.valueYtdAccured = valueYtdAccured;
    this.valueYtdApproved = valueYtdApproved;
    this.valueYtdLapsed = valueYtdLapsed;
    this.valueYtdReimbursed = valueYtdReimbursed;
    this.valueYtdTaxPaid = valueYtdTaxPaid;
  }

  /**
   * Returns the CardView that was passed to bind, which is the top of the inflated item.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card's own layout_* attributes get no parent to be resolved
   * against. Use the three-argument overload when the future parent is known.
   */
  @NonNull
  public static FlexiBalanceDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexiBalanceDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns parent rather
    // than the card, and bind needs the card itself to cast and search.
    View root = inflater.inflate(R.layout.flexi_balance_detail_list_item, parent, false);
    // Adding the view by hand after inflation keeps root pointing at the card while still
    // honouring attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a CardView and which contains all eighteen ids. A root of
   * another type fails with ClassCastException at the cast in the return, and an absent id ends in
   * the NullPointerException below.
   */
  @NonNull
  public static FlexiBalanceDetailListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and skips the return, while id keeps the value
    // tried last. For example, if guidelineright is the first absent view, id equals
    // R.id.guidelineright when the break runs, and the fifteen lookups after it never happen.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one in this
      // sequence is reported.
      id = R.id.guidelineFlexiBalance;
      Guideline guidelineFlexiBalance = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFlexiBalance == null) {
        break missingId;
      }

      id = R.id.guidelineleft;
      Guideline guidelineleft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineleft == null) {
        break missingId;
      }

      id = R.id.guidelineright;
      Guideline guidelineright = ViewBindings.findChildViewById(rootView, id);
      if (guidelineright == null) {
        break missingId;
      }

      id = R.id.lblBankBalance;
      TextView lblBankBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblBankBalance == null) {
        break missingId;
      }

      id = R.id.lblEligibility;
      TextView lblEligibility = ViewBindings.findChildViewById(rootView, id);
      if (lblEligibility == null) {
        break missingId;
      }

      id = R.id.lblYtdAccured;
      TextView lblYtdAccured = ViewBindings.findChildViewById(rootView, id);
      if (lblYtdAccured == null) {
        break missingId;
      }

      id = R.id.lblYtdApproved;
      TextView lblYtdApproved = ViewBindings.findChildViewById(rootView, id);
      if (lblYtdApproved == null) {
        break missingId;
      }

      id = R.id.lblYtdLapsed;
      TextView lblYtdLapsed = ViewBindings.findChildViewById(rootView, id);
      if (lblYtdLapsed == null) {
        break missingId;
      }

      id = R.id.lblYtdReimbursed;
      TextView lblYtdReimbursed = ViewBindings.findChildViewById(rootView, id);
      if (lblYtdReimbursed == null) {
        break missingId;
      }

      id = R.id.lblYtdTaxPaid;
      TextView lblYtdTaxPaid = ViewBindings.findChildViewById(rootView, id);
      if (lblYtdTaxPaid == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.valueBankBalance;
      TextView valueBankBalance = ViewBindings.findChildViewById(rootView, id);
      if (valueBankBalance == null) {
        break missingId;
      }

      id = R.id.valueEligibility;
      TextView valueEligibility = ViewBindings.findChildViewById(rootView, id);
      if (valueEligibility == null) {
        break missingId;
      }

      id = R.id.valueYtdAccured;
      TextView valueYtdAccured = ViewBindings.findChildViewById(rootView, id);
      if (valueYtdAccured == null) {
        break missingId;
      }

      id = R.id.valueYtdApproved;
      TextView valueYtdApproved = ViewBindings.findChildViewById(rootView, id);
      if (valueYtdApproved == null) {
        break missingId;
      }

      id = R.id.valueYtdLapsed;
      TextView valueYtdLapsed = ViewBindings.findChildViewById(rootView, id);
      if (valueYtdLapsed == null) {
        break missingId;
      }

      id = R.id.valueYtdReimbursed;
      TextView valueYtdReimbursed = ViewBindings.findChildViewById(rootView, id);
      if (valueYtdReimbursed == null) {
        break missingId;
      }

      id = R.id.valueYtdTaxPaid;
      TextView valueYtdTaxPaid = ViewBindings.findChildViewById(rootView, id);
      if (valueYtdTaxPaid == null) {
        break missingId;
      }

      return new FlexiBalanceDetailListItemBinding((CardView) rootView, guidelineFlexiBalance,
          guidelineleft, guidelineright, lblBankBalance, lblEligibility, lblYtdAccured,
          lblYtdApproved, lblYtdLapsed, lblYtdReimbursed, lblYtdTaxPaid, month, valueBankBalance,
          valueEligibility, valueYtdAccured, valueYtdApproved, valueYtdLapsed, valueYtdReimbursed,
          valueYtdTaxPaid);
    }
    // Turns the numeric id into its resource name, such as "com.renvovan.app:id/month", so the
    // failure points at the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. Nothing is caught here, so
    // the exception reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

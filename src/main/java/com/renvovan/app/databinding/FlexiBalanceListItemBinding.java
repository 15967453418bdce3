/*
 * Binds the flexi_balance_list_item layout, a CardView holding two MaterialButtons, a category
 * TextView, three Guidelines and seven lbl/value TextView pairs, to typed final fields. Callers go
 * through inflate, which always finishes in bind, or call bind on a tree they inflated themselves.
 * bind fetches the twenty views one id at a time and calls the private constructor only when none
 * came back null. Otherwise it stops at the first absent id and throws, naming that id. The object
 * keeps no other state, so it can live as long as the view tree it points into.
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

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

/**
 * Instances are immutable; every public field is assigned once in the constructor and is non-null
 * because bind rejects any null lookup.
 */
public final class FlexiBalanceListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot with its CardView type intact, so callers can use card methods without a
   * cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as MaterialButton, so the layout entry with this id must be that class or a subclass. If
   * it is another class, the assignment in bind fails with ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final MaterialButton btnBankHistory;

  @NonNull
  public final MaterialButton btnClaimHistory;

  /**
   * Sits alongside the lbl/value pairs but has no lbl counterpart of its own.
   */
  @NonNull
  public final TextView category;

  /**
   * Required like every other view: dropping any of the three Guidelines from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guidelineFlexiBalance;

  @NonNull
  public final Guideline guidelineleft;

  @NonNull
  public final Guideline guidelineright;

  /**
   * Each lbl field pairs by suffix with a value field, for instance lblYtdTaxPaid with
   * valueYtdTaxPaid, and bind demands both.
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
   * Reachable only from bind, so no caller can build a binding with a null view. The order here
   * must stay in step with the argument list at the return in bind.
   */
  private FlexiBalanceListItemBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnBankHistory, @NonNull MaterialButton btnClaimHistory,
      @NonNull TextView category, @NonNull Guideline guidelineFlexiBalance,
      @NonNull Guideline guidelineleft, @NonNull Guideline guidelineright,
      @NonNull TextView lblBankBalance, @NonNull TextView lblEligibility,
      @NonNull TextView lblYtdAccured, @NonNull TextView lblYtdApproved,
      @NonNull TextView lblYtdLapsed, @NonNull TextView lblYtdReimbursed,
      @NonNull TextView lblYtdTaxPaid, @NonNull TextView valueBankBalance,
      @NonNull TextView valueEligibility, @NonNull TextView valueYtdAccured,
      @NonNull TextView valueYtdApproved, @NonNull TextView valueYtdLapsed,
      @NonNull TextView valueYtdReimbursed, @NonNull TextView valueYtdTaxPaid) {
    this.rootView = rootView;
    this.btnBankHistory = btnBankHistory;
    this.btnClaimHistory = btnClaimHistory;
    this.category = category;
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
    this.valueBankBalance = valueBankBalance;
    this.valueEligibility = valueEligibility;
    this.valueYtdAccured = valueYtdAccured;
    this.valueYtdApproved = valueYtdApproved;
    this.valueYtdLapsed = valueYtdLapsed;
    this.valueYtdReimbursed = valueYtdReimbursed;
    this.valueYtdTaxPaid = valueYtdTaxPaid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment, leaving the card's
   * layout_* attributes without a parent to be resolved against.
   */
  @NonNull
  public static FlexiBalanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the layout params the card is inflated with. attachToParent only
   * decides whether the card is then also added to that parent.
   */
  @NonNull
  public static FlexiBalanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the card itself; with true LayoutInflater would hand
    // back parent, which bind could not cast to CardView.
    View root = inflater.inflate(R.layout.flexi_balance_list_item, parent, false);
    // Attachment happens here, after inflation, so root still refers to the card that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout lacking an id fails at the same point
    // whether or not the view was attached.
    return bind(root);
  }

  /**
   * Works for any already-inflated tree rooted at a CardView with all twenty ids present. A
   * different root class throws ClassCastException at the cast in the return.
   */
  @NonNull
  public static FlexiBalanceListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks to the code after this block, with id still holding
    // the id just tried. For example, if only category is absent, the two button lookups succeed,
    // id is set to R.id.category, and the break skips the remaining seventeen lookups.
    missingId: {
      // The buttons are checked first, so when several views are absent the exception names the
      // earliest one in this sequence.
      id = R.id.btnBankHistory;
      MaterialButton btnBankHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnBankHistory == null) {
        break missingId;
      }

      id = R.id.btnClaimHistory;
      MaterialButton btnClaimHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimHistory == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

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

      // Reached only when all twenty lookups returned views.
      return new FlexiBalanceListItemBinding((CardView) rootView, btnBankHistory, btnClaimHistory,
          category, guidelineFlexiBalance, guidelineleft, guidelineright, lblBankBalance,
          lblEligibility, lblYtdAccured, lblYtdApproved, lblYtdLapsed, lblYtdReimbursed,
          lblYtdTaxPaid, valueBankBalance, valueEligibility, valueYtdAccured, valueYtdApproved,
          valueYtdLapsed, valueYtdReimbursed, valueYtdTaxPaid);
    }
    // Resolves the id to a name like "com.renvovan.app:id/btnBankHistory" so the exception
    // identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown straight to the caller of bind or inflate, with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

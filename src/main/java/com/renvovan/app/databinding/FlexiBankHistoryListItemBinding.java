/*
 * Wraps the flexi_bank_history_list_item layout, a CardView with three Guidelines, a period
 * TextView and six lbl/value TextView pairs, in typed final fields. inflate builds the tree and
 * passes it to bind, and bind may also be called directly on a tree that was inflated elsewhere.
 * bind looks up the sixteen views in a fixed order, throws on the first id it cannot find, and
 * otherwise hands them all to the private constructor. The binding holds nothing beyond these
 * references.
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

public final class FlexiBankHistoryListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView, narrower than the View the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The Guidelines are required: if any of the three is absent, bind throws instead of producing a
   * binding.
   */
  @NonNull
  public final Guideline guidelineFlexiBalance;

  @NonNull
  public final Guideline guidelineleft;

  @NonNull
  public final Guideline guidelineright;

  /**
   * Pairs by suffix with valueAppliedAmt, and the other lbl fields pair the same way with their
   * value fields. Both halves of each of the six pairs must exist.
   */
  @NonNull
  public final TextView lblAppliedAmt;

  @NonNull
  public final TextView lblApprAmt;

  @NonNull
  public final TextView lblBegBal;

  @NonNull
  public final TextView lblEndBalance;

  @NonNull
  public final TextView lblLapAmt;

  @NonNull
  public final TextView lblReimAmt;

  /**
   * The only TextView without a lbl/value counterpart.
   */
  @NonNull
  public final TextView period;

  @NonNull
  public final TextView valueAppliedAmt;

  @NonNull
  public final TextView valueApprAmt;

  @NonNull
  public final TextView valueBegBal;

  @NonNull
  public final TextView valueEndBalance;

  @NonNull
  public final TextView valueLapAmt;

  @NonNull
  public final TextView valueReimAmt;

  /**
   * Private, so a binding can only come from bind after all sixteen lookups have succeeded. The
   * parameter order must match the arguments passed at the end of bind.
   */
  private FlexiBankHistoryListItemBinding(@NonNull CardView rootView,
      @NonNull Guideline guidelineFlexiBalance, @NonNull Guideline guidelineleft,
      @NonNull Guideline guidelineright, @NonNull TextView lblAppliedAmt,
      @NonNull TextView lblApprAmt, @NonNull TextView lblBegBal, @NonNull TextView lblEndBalance,
      @NonNull TextView lblLapAmt, @NonNull TextView lblReimAmt, @NonNull TextView period,
      @NonNull TextView valueAppliedAmt, @NonNull TextView valueApprAmt,
      @NonNull TextView valueBegBal, @NonNull TextView valueEndBalance,
      @NonNull TextView valueLapAmt, @NonNull TextView valueReimAmt) {
    this.rootView = rootView;
    this.guidelineFlexiBalance = guidelineFlexiBalance;
    this.guidelineleft = guidelineleft;
    this.guidelineright = guidelineright;
    this.lblAppliedAmt = lblAppliedAmt;
    this.lblApprAmt = lblApprAmt;
    this.lblBegBal = lblBegBal;
    this.lblEndBalance = lblEndBalance;
    this.lblLapAmt = lblLapAmt;
    this.lblReimAmt = lblReimAmt;
    this.period = period;
    this.valueAppliedAmt = valueAppliedAmt;
    this.valueApprAmt = valueApprAmt;
    this.valueBegBal = valueBegBal;
    this.valueEndBalance = valueEndBalance;
    this.valueLapAmt = valueLapAmt;
    this.valueReimAmt = valueReimAmt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the card's layout_* attributes have no
   * parent to be resolved against.
   */
  @NonNull
  public static FlexiBankHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexiBankHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the result is the card rather than parent.
    // Attaching then happens separately below.
    View root = inflater.inflate(R.layout.flexi_bank_history_list_item, parent, false);
    if (attachToParent) {
      // Adding here rather than during inflation keeps root pointing at the card for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CardView root holding all sixteen ids. Another root class fails with
   * ClassCastException at the cast, and a view of the wrong class under a known id fails at its
   * typed assignment.
   */
  @NonNull
  public static FlexiBankHistoryListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the throw after this block, leaving id set to that view's id. For
    // example, if period is the first absent view, seven lookups have already succeeded, id equals
    // R.id.period, and the six value lookups are skipped.
    missingId: {
      // Only the first absent view in this order is reported, even if several are missing from the
      // layout.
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

      id = R.id.lblAppliedAmt;
      TextView lblAppliedAmt = ViewBindings.findChildViewById(rootView, id);
      if (lblAppliedAmt == null) {
        break missingId;
      }

      id = R.id.lblApprAmt;
      TextView lblApprAmt = ViewBindings.findChildViewById(rootView, id);
      if (lblApprAmt == null) {
        break missingId;
      }

      id = R.id.lblBegBal;
      TextView lblBegBal = ViewBindings.findChildViewById(rootView, id);
      if (lblBegBal == null) {
        break missingId;
      }

      id = R.id.lblEndBalance;
      TextView lblEndBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblEndBalance == null) {
        break missingId;
      }

      id = R.id.lblLapAmt;
      TextView lblLapAmt = ViewBindings.findChildViewById(rootView, id);
      if (lblLapAmt == null) {
        break missingId;
      }

      id = R.id.lblReimAmt;
      TextView lblReimAmt = ViewBindings.findChildViewById(rootView, id);
      if (lblReimAmt == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.valueAppliedAmt;
      TextView valueAppliedAmt = ViewBindings.findChildViewById(rootView, id);
      if (valueAppliedAmt == null) {
        break missingId;
      }

      id = R.id.valueApprAmt;
      TextView valueApprAmt = ViewBindings.findChildViewById(rootView, id);
      if (valueApprAmt == null) {
        break missingId;
      }

      id = R.id.valueBegBal;
      TextView valueBegBal = ViewBindings.findChildViewById(rootView, id);
      if (valueBegBal == null) {
        break missingId;
      }

      id = R.id.valueEndBalance;
      TextView valueEndBalance = ViewBindings.findChildViewById(rootView, id);
      if (valueEndBalance == null) {
        break missingId;
      }

      id = R.id.valueLapAmt;
      TextView valueLapAmt = ViewBindings.findChildViewById(rootView, id);
      if (valueLapAmt == null) {
        break missingId;
      }

      id = R.id.valueReimAmt;
      TextView valueReimAmt = ViewBindings.findChildViewById(rootView, id);
      if (valueReimAmt == null) {
        break missingId;
      }

      return new FlexiBankHistoryListItemBinding((CardView) rootView, guidelineFlexiBalance,
          guidelineleft, guidelineright, lblAppliedAmt, lblApprAmt, lblBegBal, lblEndBalance,
          lblLapAmt, lblReimAmt, period, valueAppliedAmt, valueApprAmt, valueBegBal, valueEndBalance,
          valueLapAmt, valueReimAmt);
    }
    // Resolves the id to a name like "com.renvovan.app:id/period" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised directly to the caller of bind or inflate, carrying the fixed prefix and the resolved
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated flexi_claim_history_list_item layout whose root is a CardView, exposing its
 * three guidelines and fifteen text views as typed fields. The view tree comes either from
 * inflate, which builds it from the layout resource and hands it to bind, or from a caller that
 * inflated the same layout and calls bind directly. bind resolves each child by id and only then
 * calls the private constructor, so a finished instance never holds a null view. Any missing id
 * instead ends in a NullPointerException naming it.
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

public final class FlexiClaimHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Guidelines are bound like any other child: though they draw nothing, a layout without
   * guidelineFlexiBalance still fails bind.
   */
  @NonNull
  public final Guideline guidelineFlexiBalance;

  @NonNull
  public final Guideline guidelineleft;

  @NonNull
  public final Guideline guidelineright;

  /**
   * The lbl and value fields share seven suffixes (AccBalance, AdjBalance, BeginningBalance,
   * EndBalance, LapBal, ReimBal, TaxPaid); this class only holds the views and never writes their
   * text.
   */
  @NonNull
  public final TextView lblAccBalance;

  @NonNull
  public final TextView lblAdjBalance;

  @NonNull
  public final TextView lblBeginningBalance;

  @NonNull
  public final TextView lblEndBalance;

  @NonNull
  public final TextView lblLapBal;

  @NonNull
  public final TextView lblReimBal;

  @NonNull
  public final TextView lblTaxPaid;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView valueAccBalance;

  @NonNull
  public final TextView valueAdjBalance;

  @NonNull
  public final TextView valueBeginningBalance;

  @NonNull
  public final TextView valueEndBalance;

  @NonNull
  public final TextView valueLapBal;

  @NonNull
  public final TextView valueReimBal;

  @NonNull
  public final TextView valueTaxPaid;

  /**
   * Only bind calls this, after every argument has been checked non-null; keeping it private means
   * no instance can exist with a view missing.
   */
  private FlexiClaimHistoryListItemBinding(@NonNull CardView rootView,
      @NonNull Guideline guidelineFlexiBalance, @NonNull Guideline guidelineleft,
      @NonNull Guideline guidelineright, @NonNull TextView lblAccBalance,
      @NonNull TextView lblAdjBalance, @NonNull TextView lblBeginningBalance,
      @NonNull TextView lblEndBalance, @NonNull TextView lblLapBal, @NonNull TextView lblReimBal,
      @NonNull TextView lblTaxPaid, @NonNull TextView period, @NonNull TextView valueAccBalance,
      @NonNull TextView valueAdjBalance, @NonNull TextView valueBeginningBalance,
      @NonNull TextView valueEndBalance, @NonNull TextView valueLapBal,
      @NonNull TextView valueReimBal, @NonNull TextView valueTaxPaid) {
    this.rootView = rootView;
    this.guidelineFlexiBalance = guidelineFlexiBalance;
    this.guidelineleft = guidelineleft;
    this.guidelineright = guidelineright;
    this.lblAccBalance = lblAccBalance;
    this.lblAdjBalance = lblAdjBalance;
    this.lblBeginningBalance = lblBeginningBalance;
    this.lblEndBalance = lblEndBalance;
    this.lblLapBal = lblLapBal;
    this.lblReimBal = lblReimBal;
    this.lblTaxPaid = lblTaxPaid;
    this.period = period;
    this.valueAccBalance = valueAccBalance;
    this.valueAdjBalance = valueAdjBalance;
    this.valueBeginningBalance = valueBeginningBalance;
    this.valueEndBalance = valueEndBalance;
    this.valueLapBal = valueLapBal;
    this.valueReimBal = valueReimBal;
    this.valueTaxPaid = valueTaxPaid;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached root, the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FlexiClaimHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexiClaimHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; giving it the parent still lets it build layout
    // parameters that suit that parent.
    View root = inflater.inflate(R.layout.flexi_claim_history_list_item, parent, false);
    // Attaching needs a non-null parent; addView runs before bind, so if bind then throws, the new
    // view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eighteen children in the order below; the first null aborts the labelled block
   * with its id still in id. Example: if a layout lacked lblLapBal and valueTaxPaid, id would hold
   * R.id.lblLapBal, the eighth lookup, when the break runs, so only that name appears in the
   * message.
   */
  @NonNull
  public static FlexiClaimHistoryListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its resource id in {@code id}.
    int id;
    // A labelled block stands in for try/catch: each failure is a plain break to the code after
    // the block, and the only normal exit is the return at its end.
    missingId: {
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

      id = R.id.lblAccBalance;
      TextView lblAccBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblAccBalance == null) {
        break missingId;
      }

      id = R.id.lblAdjBalance;
      TextView lblAdjBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblAdjBalance == null) {
        break missingId;
      }

      id = R.id.lblBeginningBalance;
      TextView lblBeginningBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblBeginningBalance == null) {
        break missingId;
      }

      id = R.id.lblEndBalance;
      TextView lblEndBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblEndBalance == null) {
        break missingId;
      }

      id = R.id.lblLapBal;
      TextView lblLapBal = ViewBindings.findChildViewById(rootView, id);
      if (lblLapBal == null) {
        break missingId;
      }

      id = R.id.lblReimBal;
      TextView lblReimBal = ViewBindings.findChildViewById(rootView, id);
      if (lblReimBal == null) {
        break missingId;
      }

      id = R.id.lblTaxPaid;
      TextView lblTaxPaid = ViewBindings.findChildViewById(rootView, id);
      if (lblTaxPaid == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.valueAccBalance;
      TextView valueAccBalance = ViewBindings.findChildViewById(rootView, id);
      if (valueAccBalance == null) {
        break missingId;
      }

      id = R.id.valueAdjBalance;
      TextView valueAdjBalance = ViewBindings.findChildViewById(rootView, id);
      if (valueAdjBalance == null) {
        break missingId;
      }

      id = R.id.valueBeginningBalance;
      TextView valueBeginningBalance = ViewBindings.findChildViewById(rootView, id);
      if (valueBeginningBalance == null) {
        break missingId;
      }

      id = R.id.valueEndBalance;
      TextView valueEndBalance = ViewBindings.findChildViewById(rootView, id);
      if (valueEndBalance == null) {
        break missingId;
      }

      id = R.id.valueLapBal;
      TextView valueLapBal = ViewBindings.findChildViewById(rootView, id);
      if (valueLapBal == null) {
        break missingId;
      }

      id = R.id.valueReimBal;
      TextView valueReimBal = ViewBindings.findChildViewById(rootView, id);
      if (valueReimBal == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eighteen children were found.
      id = R.id.valueTaxPaid;
      TextView valueTaxPaid = ViewBindings.findChildViewById(rootView, id);
      if (valueTaxPaid == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a root that is not a CardView
      // fails with ClassCastException rather than the missing-view message.
      return new FlexiClaimHistoryListItemBinding((CardView) rootView, guidelineFlexiBalance,
          guidelineleft, guidelineright, lblAccBalance, lblAdjBalance, lblBeginningBalance,
          lblEndBalance, lblLapBal, lblReimBal, lblTaxPaid, period, valueAccBalance, valueAdjBalance,
          valueBeginningBalance, valueEndBalance, valueLapBal, valueReimBal, valueTaxPaid);
    }
    // Reached only through a break; id holds the first child not found, which getResourceName
    // renders as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

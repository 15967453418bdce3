/*
 * Holds the seven TextViews of the listview_regularization row, whose root is a FrameLayout, so
 * callers can set each row's text without repeated ID searches. inflate builds the layout and
 * passes its root to bind. bind resolves each view by ID in declaration order and only then
 * constructs the object, so a binding exists only when all seven were found. The fields are final
 * and the class keeps no other state.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListviewRegularizationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required like every other field: if the layout lacks this ID, bind throws before any binding
   * is returned.
   */
  @NonNull
  public final TextView hiddenRegularizationId;

  @NonNull
  public final TextView textRegularizationCheckin;

  @NonNull
  public final TextView textRegularizationCheckinAns;

  @NonNull
  public final TextView textRegularizationCheckout;

  @NonNull
  public final TextView textRegularizationCheckoutAns;

  @NonNull
  public final TextView textRegularizationDate;

  @NonNull
  public final TextView textRegularizationStatus;

  /**
   * Called only from bind after all seven lookups succeed; it just stores the references.
   */
  private ListviewRegularizationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView hiddenRegularizationId, @NonNull TextView textRegularizationCheckin,
      @NonNull TextView textRegularizationCheckinAns,
      @NonNull TextView textRegularizationCheckout,
      @NonNull TextView textRegularizationCheckoutAns,
      @NonNull TextView textRegularizationDate, @NonNull TextView textRegularizationStatus) {
    this.rootView = rootView;
    this.hiddenRegularizationId = hiddenRegularizationId;
    this.textRegularizationCheckin = textRegularizationCheckin;
    this.textRegularizationCheckinAns = textRegularizationCheckinAns;
    this.textRegularizationCheckout = textRegularizationCheckout;
    this.textRegularizationCheckoutAns = textRegularizationCheckoutAns;
    this.textRegularizationDate = textRegularizationDate;
    this.textRegularizationStatus = textRegularizationStatus;
  }

  /**
   * Returns the FrameLayout given to bind, the view a list or parent should hold.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewRegularizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates then binds in one step; attachToParent true needs a non-null parent, since addView is
   * called on it directly.
   */
  @NonNull
  public static ListviewRegularizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row itself; the parent, if any, only supplies
    // layout params before the manual addView.
    View root = inflater.inflate(R.layout.listview_regularization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewRegularizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById skips the root and returns null for a non-ViewGroup root, so such a root
      // fails at this first lookup; a view of another class throws ClassCastException at the
      // assignment.
      id = R.id.hidden_regularization_id;
      TextView hiddenRegularizationId = ViewBindings.findChildViewById(rootView, id);
      if (hiddenRegularizationId == null) {
        break missingId;
      }

      id = R.id.text_regularization_checkin;
      TextView textRegularizationCheckin = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationCheckin == null) {
        break missingId;
      }

      id = R.id.text_regularization_checkin_ans;
      TextView textRegularizationCheckinAns = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationCheckinAns == null) {
        break missingId;
      }

      id = R.id.text_regularization_checkout;
      TextView textRegularizationCheckout = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationCheckout == null) {
        break missingId;
      }

      id = R.id.text_regularization_checkout_ans;
      TextView textRegularizationCheckoutAns = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationCheckoutAns == null) {
        break missingId;
      }

      id = R.id.text_regularization_date;
      TextView textRegularizationDate = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationDate == null) {
        break missingId;
      }

      id = R.id.text_regularization_status;
      TextView textRegularizationStatus = ViewBindings.findChildViewById(rootView, id);
      if (textRegularizationStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a FrameLayout.
      return new ListviewRegularizationBinding((FrameLayout) rootView, hiddenRegularizationId,
          textRegularizationCheckin, textRegularizationCheckinAns, textRegularizationCheckout,
          textRegularizationCheckoutAns, textRegularizationDate, textRegularizationStatus);
    }
    // id holds the first ID that was not found; for example, if the first three resolve and
    // text_regularization_checkout does not, the message names that resource, and later IDs are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

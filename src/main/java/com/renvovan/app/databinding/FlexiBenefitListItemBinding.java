/*
 * Wraps one inflated flexi_benefit_list_item layout, whose root is a CardView, and holds typed
 * references to its text views, three buttons and divider so callers need not look them up again.
 * inflate builds the view tree from the layout and passes it to bind. bind can also wrap a tree
 * that was inflated elsewhere. bind resolves every child by resource id before the private
 * constructor stores them. A view missing from the layout makes bind throw a NullPointerException
 * naming that id, so the layout and this class must change together.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class FlexiBenefitListItemBinding implements ViewBinding {
  /**
   * Same object as parent; getRoot returns it as the ViewBinding root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final MaterialTextView category;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton fbDelete;

  @NonNull
  public final MaterialButton fbDownload;

  @NonNull
  public final MaterialButton fbSubmit;

  /**
   * Text view bound from R.id.id; inside bind its local is called idView because the name id
   * already belongs to the int holding the current resource id.
   */
  @NonNull
  public final MaterialTextView id;

  @NonNull
  public final MaterialTextView id2;

  /**
   * Not a looked-up child: bind fills it by casting the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView title;

  private FlexiBenefitListItemBinding(@NonNull CardView rootView, @NonNull MaterialTextView amount,
      @NonNull MaterialTextView category, @NonNull MaterialTextView date, @NonNull View divider,
      @NonNull MaterialButton fbDelete, @NonNull MaterialButton fbDownload,
      @NonNull MaterialButton fbSubmit, @NonNull MaterialTextView id,
      @NonNull MaterialTextView id2, @NonNull CardView parent, @NonNull MaterialTextView status,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.category = category;
    this.date = date;
    this.divider = divider;
    this.fbDelete = fbDelete;
    this.fbDownload = fbDownload;
    this.fbSubmit = fbSubmit;
    this.id = id;
    this.id2 = id2;
    this.parent = parent;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexiBenefitListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the view by hand when asked; passing true therefore needs a non-null parent.
   */
  @NonNull
  public static FlexiBenefitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flexi_benefit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one absent; for a layout lacking
   * both date and title the exception names only date, which is checked third.
   */
  @NonNull
  public static FlexiBenefitListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its resource id in {@code id}.
    int id;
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

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fbDelete;
      MaterialButton fbDelete = ViewBindings.findChildViewById(rootView, id);
      if (fbDelete == null) {
        break missingId;
      }

      id = R.id.fbDownload;
      MaterialButton fbDownload = ViewBindings.findChildViewById(rootView, id);
      if (fbDownload == null) {
        break missingId;
      }

      id = R.id.fbSubmit;
      MaterialButton fbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fbSubmit == null) {
        break missingId;
      }

      id = R.id.id;
      MaterialTextView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.id2;
      MaterialTextView id2 = ViewBindings.findChildViewById(rootView, id);
      if (id2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only the root's
      // descendants; a root that is not a CardView fails here with a ClassCastException after the
      // first nine lookups pass.
      CardView parent = (CardView) rootView;

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as parent.
      return new FlexiBenefitListItemBinding((CardView) rootView, amount, category, date, divider,
          fbDelete, fbDownload, fbSubmit, idView, id2, parent, status, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

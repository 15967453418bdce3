/*
 * Binds the fragment_test layout so code reaches its root ConstraintLayout and three TextViews
 * through fields instead of repeated lookups. Callers either call inflate, which inflates the
 * layout and passes the new root to bind, or call bind on a view they already hold. bind checks
 * every required child before it builds the object, so a finished instance never holds a null
 * field.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout17;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  private FragmentTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout17, @NonNull TextView textView14,
      @NonNull TextView textView16, @NonNull TextView textView17) {
    this.rootView = rootView;
    this.linearLayout17 = linearLayout17;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attachment inflates the layout without any parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, while parent still supplies layout params. Attachment is then done by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id after the break.
    int id;
    missingId: {
      // No lookup is made for this field: the root view itself is linearLayout17, so that field
      // and getRoot return the same object, and the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout linearLayout17 = (ConstraintLayout) rootView;

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      return new FragmentTestBinding((ConstraintLayout) rootView, linearLayout17, textView14,
          textView16, textView17);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

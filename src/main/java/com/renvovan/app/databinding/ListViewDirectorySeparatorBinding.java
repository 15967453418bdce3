/*
 * Binds the one-view directory separator layout: a LinearLayout root holding a single TextView
 * found by the separator id. Both inflate overloads end in bind, which returns the binding or
 * throws naming that id if the view is absent.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListViewDirectorySeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView separator;

  private ListViewDirectorySeparatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewDirectorySeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's XML layout attributes are not applied as
    // layout params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewDirectorySeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_view_directory_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewDirectorySeparatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup passes; a root of any other class
      // throws ClassCastException here.
      return new ListViewDirectorySeparatorBinding((LinearLayout) rootView, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the listview_progressbar layout, whose root is a LinearLayout that must contain a
 * progress_bar view. inflate builds the layout and passes its root to bind, which finds the
 * progress bar and reuses the root as a second field.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ListviewProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootviewProgressbar;

  private ListviewProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootviewProgressbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rootviewProgressbar = rootviewProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the layout params from parent while bind
    // receives the row root, not the parent.
    View root = inflater.inflate(R.layout.listview_progressbar, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewProgressbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById examines only
      // descendants; a root that is not a LinearLayout throws ClassCastException here instead of
      // the missing-view error.
      LinearLayout rootviewProgressbar = (LinearLayout) rootView;

      return new ListviewProgressbarBinding((LinearLayout) rootView, progressBar,
          rootviewProgressbar);
    }
    // Only one lookup can fail, so this message always names progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main content area: a RelativeLayout root holding a fragment container and a network
 * progress bar. It can be inflated on its own, or built by AppBarMainBinding.bind from the
 * included content_main view. bind checks the two children in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ProgressBar networkProgressBar;

  /**
   * The same RelativeLayout as rootView; bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout rootLayoutProgressbar;

  private ContentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentContainer, @NonNull ProgressBar networkProgressBar,
      @NonNull RelativeLayout rootLayoutProgressbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.networkProgressBar = networkProgressBar;
    this.rootLayoutProgressbar = rootLayoutProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so it returns this layout's root; when AppBarMainBinding
    // binds the include, this method is not used at all.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.network_progress_bar;
      ProgressBar networkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (networkProgressBar == null) {
        break missingId;
      }

      // Taken from the root without a lookup, after both child checks, so this step cannot raise
      // the missing-view exception.
      RelativeLayout rootLayoutProgressbar = (RelativeLayout) rootView;

      // If the root is not a RelativeLayout this cast throws a ClassCastException, even though
      // both children were found.
      return new ContentMainBinding((RelativeLayout) rootView, fragmentContainer,
          networkProgressBar, rootLayoutProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

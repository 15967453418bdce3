/*
 * Binds the fragment_dummy_blank layout, which has no child views with ids, so binding only checks
 * and keeps the FrameLayout root.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovan.app.R;

import java.util.Objects;

public final class FragmentDummyBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDummyBlankBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDummyBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static FragmentDummyBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since attaching is done by addView
    // after a detached inflation.
    View root = inflater.inflate(R.layout.fragment_dummy_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDummyBlankBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView; a root that is
    // not a FrameLayout then fails the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentDummyBlankBinding((FrameLayout) rootView);
  }
}

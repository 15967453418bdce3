/*
 * Binds the main app bar layout: a CoordinatorLayout root holding an AppBarLayout, a toolbar, a
 * floating action menu with two action buttons, and an included content area. bind resolves each
 * child by id in order, and for the content area it builds a nested ContentMainBinding from the
 * found view. That nested call checks the content area's own children, so a missing id at either
 * level ends in a NullPointerException naming that id.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.renvovan.app.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Nested binding for the included content_main view; its progress bar and fragment container are
   * reached through this field, not through lookups made by this class.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  /**
   * The menu and both buttons come from the com.github.clans.fab library, not from Material
   * Components, so their APIs differ from Material's FloatingActionButton.
   */
  @NonNull
  public final FloatingActionMenu fab;

  @NonNull
  public final FloatingActionButton fabMultipleLeave;

  @NonNull
  public final FloatingActionButton fabSingleLeave;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull ContentMainBinding contentMain, @NonNull FloatingActionMenu fab,
      @NonNull FloatingActionButton fabMultipleLeave, @NonNull FloatingActionButton fabSingleLeave,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.contentMain = contentMain;
    this.fab = fab;
    this.fabMultipleLeave = fabMultipleLeave;
    this.fabSingleLeave = fabSingleLeave;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the layout's own root comes back; attaching is done by
    // hand below, and only when it is requested.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.content_main;
      // Looked up as a plain View because it is handed straight to ContentMainBinding.bind, which
      // does its own casting and child lookups.
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // If a child of the included layout is missing, this nested bind throws from
      // ContentMainBinding itself, before fab, the two buttons and the toolbar have been checked.
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = R.id.fab;
      FloatingActionMenu fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_multiple_leave;
      FloatingActionButton fabMultipleLeave = ViewBindings.findChildViewById(rootView, id);
      if (fabMultipleLeave == null) {
        break missingId;
      }

      id = R.id.fab_single_leave;
      FloatingActionButton fabSingleLeave = ViewBindings.findChildViewById(rootView, id);
      if (fabSingleLeave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws a ClassCastException; the nested
      // binding is stored as built and is not bound again.
      return new AppBarMainBinding((CoordinatorLayout) rootView, appbarLayout, binding_contentMain,
          fab, fabMultipleLeave, fabSingleLeave, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

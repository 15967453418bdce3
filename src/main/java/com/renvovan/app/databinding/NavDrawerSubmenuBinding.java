/*
 * Gives typed access to the icon, text and container of a navigation drawer submenu row. Both
 * inflate methods inflate the layout and delegate to bind. bind finds two children by id and uses
 * the root itself as the submenu container. When a child is missing, bind throws a
 * NullPointerException naming it instead of returning a binding.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class NavDrawerSubmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconimage1;

  @NonNull
  public final LinearLayout layoutSubMenu;

  @NonNull
  public final TextView textSubmenu;

  /**
   * Private; instances exist only after bind has found both child views.
   */
  private NavDrawerSubmenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconimage1,
      @NonNull LinearLayout layoutSubMenu, @NonNull TextView textSubmenu) {
    this.rootView = rootView;
    this.iconimage1 = iconimage1;
    this.layoutSubMenu = layoutSubMenu;
    this.textSubmenu = textSubmenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false yields parent-based layout params without attaching;
    // attaching, when requested, happens once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_drawer_submenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerSubmenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // iconimage1 is sought first; if it is missing, the error names it, and text_submenu is
      // never looked up.
      id = R.id.iconimage1;
      ImageView iconimage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconimage1 == null) {
        break missingId;
      }

      // Takes the root itself as the submenu container, so layoutSubMenu and getRoot() are one
      // object. A root of another type throws ClassCastException here, after iconimage1 has been
      // found.
      LinearLayout layoutSubMenu = (LinearLayout) rootView;

      id = R.id.text_submenu;
      TextView textSubmenu = ViewBindings.findChildViewById(rootView, id);
      if (textSubmenu == null) {
        break missingId;
      }

      // Reached only when both child lookups succeed.
      return new NavDrawerSubmenuBinding((LinearLayout) rootView, iconimage1, layoutSubMenu,
          textSubmenu);
    }
    // id still holds the failed lookup's id, which getResourceName expands to a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

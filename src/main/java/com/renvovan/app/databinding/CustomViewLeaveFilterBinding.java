/*
 * Binds the views of the custom_view_leave_filter layout to typed fields, with inflate building
 * the layout and bind resolving four required children by id. The root LinearLayout is exposed
 * twice, through getRoot and through rootLayout. Construction fails with NullPointerException
 * naming the first child id that was not found.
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

public final class CustomViewLeaveFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imgDropDown;

  /**
   * Same object as the root returned by getRoot; bind assigns it by casting rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textIndex;

  @NonNull
  public final TextView textValue;

  private CustomViewLeaveFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTitle, @NonNull ImageView imgDropDown,
      @NonNull LinearLayout rootLayout, @NonNull TextView textIndex, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.imgDropDown = imgDropDown;
    this.rootLayout = rootLayout;
    this.textIndex = textIndex;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewLeaveFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewLeaveFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind runs on the new root itself. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_view_leave_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewLeaveFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.img_drop_down;
      ImageView imgDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDropDown == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after headerTitle and
      // imgDropDown have been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.text_index;
      TextView textIndex = ViewBindings.findChildViewById(rootView, id);
      if (textIndex == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new CustomViewLeaveFilterBinding((LinearLayout) rootView, headerTitle, imgDropDown,
          rootLayout, textIndex, textValue);
    }
    // Reached only through a break, so id is the id of the lookup that returned null, for example
    // text_index when the root has no such child.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds the custom_view_body_payslip layout, a LinearLayout root with an ImageView, a nested
 * RelativeLayout and two TextViews, to typed fields. The inflate overloads build the tree and pass
 * its root to bind, which requires all four children. A missing child makes bind throw a
 * NullPointerException naming the first missing id. The nested RelativeLayout is found by id, so
 * it is a different view from the one getRoot returns.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class CustomViewBodyPayslipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInvisible;

  /**
   * Looked up by id beneath the root; it is not the root itself.
   */
  @NonNull
  public final RelativeLayout layoutSubViewBody;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textHeaderValue;

  private CustomViewBodyPayslipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgInvisible, @NonNull RelativeLayout layoutSubViewBody,
      @NonNull TextView textHeader, @NonNull TextView textHeaderValue) {
    this.rootView = rootView;
    this.imgInvisible = imgInvisible;
    this.layoutSubViewBody = layoutSubViewBody;
    this.textHeader = textHeader;
    this.textHeaderValue = textHeaderValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewBodyPayslipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewBodyPayslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value bind receives; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.custom_view_body_payslip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewBodyPayslipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run image, nested layout, header, then header value; the first null exits the block,
    // so a missing layout_sub_view_body is reported even if a text is also missing.
    missingId: {
      id = R.id.img_invisible;
      ImageView imgInvisible = ViewBindings.findChildViewById(rootView, id);
      if (imgInvisible == null) {
        break missingId;
      }

      id = R.id.layout_sub_view_body;
      RelativeLayout layoutSubViewBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubViewBody == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_header_value;
      TextView textHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderValue == null) {
        break missingId;
      }

      // The root type is checked only here, by the cast, after all four children were found; a
      // root that is not a LinearLayout throws ClassCastException.
      return new CustomViewBodyPayslipBinding((LinearLayout) rootView, imgInvisible,
          layoutSubViewBody, textHeader, textHeaderValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

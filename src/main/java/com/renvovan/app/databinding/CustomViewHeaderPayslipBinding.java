/*
 * Binds the views of the custom_view_header_payslip layout to typed fields, so callers reach them
 * without doing their own lookups. A caller gets an instance from inflate, which builds the layout
 * and then delegates to bind, or from bind directly on a view already inflated from that layout.
 * bind checks each required child id in turn and constructs the binding only once all of them are
 * found; otherwise it throws, naming the first id it could not find. The fields are final, so one
 * instance stays tied to the one view tree it was built from.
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

public final class CustomViewHeaderPayslipBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also exposed as layoutAllowanceBodySubView, because
   * bind casts the root itself for that field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgInvisibleExpandTotal;

  @NonNull
  public final LinearLayout layoutAllowanceBodySubView;

  @NonNull
  public final LinearLayout layoutAllowanceBodySubViewBody;

  @NonNull
  public final RelativeLayout layoutAllowanceBodySubViewHead;

  @NonNull
  public final RelativeLayout layoutEarningsBodySubViewTotal;

  @NonNull
  public final TextView textFixedAllowance;

  @NonNull
  public final TextView textFixedAllowanceValue;

  @NonNull
  public final TextView textMainTotal;

  @NonNull
  public final TextView textTotal;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null
   * before calling it.
   */
  private CustomViewHeaderPayslipBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgExpand,
      @NonNull ImageView imgInvisibleExpandTotal,
      @NonNull LinearLayout layoutAllowanceBodySubView,
      @NonNull LinearLayout layoutAllowanceBodySubViewBody,
      @NonNull RelativeLayout layoutAllowanceBodySubViewHead,
      @NonNull RelativeLayout layoutEarningsBodySubViewTotal,
      @NonNull TextView textFixedAllowance, @NonNull TextView textFixedAllowanceValue,
      @NonNull TextView textMainTotal, @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.imgExpand = imgExpand;
    this.imgInvisibleExpandTotal = imgInvisibleExpandTotal;
    this.layoutAllowanceBodySubView = layoutAllowanceBodySubView;
    this.layoutAllowanceBodySubViewBody = layoutAllowanceBodySubViewBody;
    this.layoutAllowanceBodySubViewHead = layoutAllowanceBodySubViewHead;
    this.layoutEarningsBodySubViewTotal = layoutEarningsBodySubViewTotal;
    this.textFixedAllowance = textFixedAllowance;
    this.textFixedAllowanceValue = textFixedAllowanceValue;
    this.textMainTotal = textMainTotal;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHeaderPayslipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHeaderPayslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Attaching is
    // always done by hand below, so with attachToParent true the parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_header_payslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHeaderPayslipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.img_expand;
      // findChildViewById is generic, so a view with this id but of another type fails this
      // ImageView assignment with ClassCastException instead of returning null.
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_invisible_expand_total;
      ImageView imgInvisibleExpandTotal = ViewBindings.findChildViewById(rootView, id);
      if (imgInvisibleExpandTotal == null) {
        break missingId;
      }

      // Casts the root itself and comes after the first two lookups, so a root that is not a
      // LinearLayout throws ClassCastException here only if both image views were found.
      LinearLayout layoutAllowanceBodySubView = (LinearLayout) rootView;

      id = R.id.layout_allowance_body_sub_view_body;
      LinearLayout layoutAllowanceBodySubViewBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllowanceBodySubViewBody == null) {
        break missingId;
      }

      id = R.id.layout_allowance_body_sub_view_head;
      RelativeLayout layoutAllowanceBodySubViewHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllowanceBodySubViewHead == null) {
        break missingId;
      }

      id = R.id.layout_earnings_body_sub_view_total;
      RelativeLayout layoutEarningsBodySubViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarningsBodySubViewTotal == null) {
        break missingId;
      }

      id = R.id.text_fixed_allowance;
      TextView textFixedAllowance = ViewBindings.findChildViewById(rootView, id);
      if (textFixedAllowance == null) {
        break missingId;
      }

      id = R.id.text_fixed_allowance_value;
      TextView textFixedAllowanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textFixedAllowanceValue == null) {
        break missingId;
      }

      id = R.id.text_main_total;
      TextView textMainTotal = ViewBindings.findChildViewById(rootView, id);
      if (textMainTotal == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      return new CustomViewHeaderPayslipBinding((LinearLayout) rootView, imgExpand,
          imgInvisibleExpandTotal, layoutAllowanceBodySubView, layoutAllowanceBodySubViewBody,
          layoutAllowanceBodySubViewHead, layoutEarningsBodySubViewTotal, textFixedAllowance,
          textFixedAllowanceValue, textMainTotal, textTotal);
    }
    // id still holds the last value assigned before the break. For example, if text_main_total is
    // missing after the seven earlier lookups succeed, the message names text_main_total.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds the views of the punch-result dialog layout: a close button, a top LinearLayout and three
 * TextViews under a RelativeLayout root. Both inflate overloads build the tree from
 * R.layout.dialog_punch_result and pass the root to bind. bind resolves the five child IDs in
 * order and returns a binding only when all exist, otherwise it throws naming the first missing
 * one.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

public final class DialogPunchResultBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public views are final and set only by the private constructor after bind has found each one,
   * so they are never null.
   */
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textPunchTimeRecorded;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSuggestion;

  private DialogPunchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull LinearLayout layoutTop,
      @NonNull TextView textPunchTimeRecorded, @NonNull TextView textStatus,
      @NonNull TextView textSuggestion) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutTop = layoutTop;
    this.textPunchTimeRecorded = textPunchTimeRecorded;
    this.textStatus = textStatus;
    this.textSuggestion = textSuggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPunchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPunchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment happens below, so the value handed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_punch_result, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPunchResultBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // id is updated before each search, so after a break it names the absent view. If btn_close
    // and layout_top exist but text_punch_time_recorded does not, that ID is reported and
    // text_status is never looked up.
    missingId: {
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.text_punch_time_recorded;
      TextView textPunchTimeRecorded = ViewBindings.findChildViewById(rootView, id);
      if (textPunchTimeRecorded == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_suggestion;
      TextView textSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestion == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new DialogPunchResultBinding((RelativeLayout) rootView, btnClose, layoutTop,
          textPunchTimeRecorded, textStatus, textSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

/**
 * A view binding of {@link androidx.viewbinding.ViewBinding} for the
 * {@code fragment_something_wrong.xml} layout resource file.
 *
 * <p>A class that has an inflate method which inflates the layout of this resource file and a
 * bind method that associates an inflated View with this binding.
 *
 * Should not be instantiated directly. Use
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)},
 * or {@link #bind(View)} instead.
 */
@SuppressWarnings({"all", "warnings"})
public final class FragmentSomethingWrongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final TextView textMsg;

  private FragmentSomethingWrongBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonLogin, @NonNull TextView headerTitle, @NonNull ImageView imgMsg,
      @NonNull TextView textMsg) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.headerTitle = headerTitle;
    this.imgMsg = imgMsg;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSomethingWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSomethingWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done by hand below. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_something_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSomethingWrongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id the exception names when several are missing:
      // button_login is reported before header_title.
      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // rootView must be this layout's own root. The cast throws ClassCastException for anything
      // but a RelativeLayout.
      return new FragmentSomethingWrongBinding((RelativeLayout) rootView, buttonLogin, headerTitle,
          imgMsg, textMsg);
    }
    // Only a break skips the return above, so id here is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

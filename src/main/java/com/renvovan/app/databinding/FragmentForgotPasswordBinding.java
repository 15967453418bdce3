/*
 * Gives typed access to the seven views of the fragment_forgot_password layout, whose root is a
 * ScrollView. Inflation goes through the three-argument inflate, which builds the tree, attaches
 * it to the parent only on request, and passes the root to bind. bind resolves the children one at
 * a time in a fixed order and stops at the first absent one with a NullPointerException carrying
 * its resource name. Otherwise it hands all seven to the private constructor, which only stores
 * them.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovan.app.R;

@SuppressWarnings("unused")
public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Private and never reassigned; getRoot returns it, and it is the same object bind received,
   * cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView backToLogin;

  @NonNull
  public final TextInputEditText forgotEmail;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button resetPwd;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  private FragmentForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextView backToLogin, @NonNull TextInputEditText forgotEmail,
      @NonNull ImageView imageView, @NonNull Button resetPwd,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView textView,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.backToLogin = backToLogin;
    this.forgotEmail = forgotEmail;
    this.imageView = imageView;
    this.resetPwd = resetPwd;
    this.textInputLayout = textInputLayout;
    this.textView = textView;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly; with the
    // one-argument inflate this branch is never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id on the view that was missing: if
    // resetPwd is absent, backToLogin, forgotEmail and imageView are found, id is R.id.resetPwd,
    // and text_input_layout, textView and textView11 are never looked up.
    missingId: {
      id = R.id.backToLogin;
      TextView backToLogin = ViewBindings.findChildViewById(rootView, id);
      if (backToLogin == null) {
        break missingId;
      }

      id = R.id.forgotEmail;
      TextInputEditText forgotEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotEmail == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.resetPwd;
      Button resetPwd = ViewBindings.findChildViewById(rootView, id);
      if (resetPwd == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the ScrollView cast still throws
      // ClassCastException if the layout root is some other type.
      return new FragmentForgotPasswordBinding((ScrollView) rootView, backToLogin, forgotEmail,
          imageView, resetPwd, textInputLayout, textView, textView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

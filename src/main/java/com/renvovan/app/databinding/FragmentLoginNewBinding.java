/*
 * Holds typed references to the twelve required child views of the fragment_login_new layout, plus
 * its ScrollView root. There are two ways to get an instance: inflate, which builds the view tree
 * from the layout and passes it to bind, or bind called directly on a tree that is already
 * inflated. bind looks up the ids in a fixed order and throws on the first one that is absent, so
 * every constructed binding holds only non-null references. getRoot hands back the same root view
 * that bind received.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovan.app.R;

public final class FragmentLoginNewBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, and it is exposed only through getRoot. bind casts
   * it to ScrollView only after every child lookup succeeds, so a root of another class fails with
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * Bound from R.id.sign_in_button, while buttonLogin uses R.id.buttonLogin. Field names are
   * camelCase forms of the ids, so search the layout by the id's own spelling, not the field name.
   */
  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextView textErrorPassword;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputEditText textPassword;

  @NonNull
  public final TextInputEditText textUsername;

  @NonNull
  public final TextView textView13;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null. Each field is final and set once here.
   */
  private FragmentLoginNewBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonLogin, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull SignInButton signInButton, @NonNull TextView textErrorPassword,
      @NonNull TextView textForgotPassword, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextInputLayout textInputLayout3, @NonNull TextInputEditText textPassword,
      @NonNull TextInputEditText textUsername, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.signInButton = signInButton;
    this.textErrorPassword = textErrorPassword;
    this.textForgotPassword = textForgotPassword;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textPassword = textPassword;
    this.textUsername = textUsername;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the layout root's layout parameters are not resolved
   * against any parent and the returned tree stays detached.
   */
  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent, which is what bind needs to search under and cast.
    View root = inflater.inflate(R.layout.fragment_login_new, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation. If attachToParent is true and parent is null,
      // this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so when a lookup returns null the break leaves id
   * naming that view. For example, if buttonLogin and imageView are found but imageView2 is not,
   * id holds R.id.imageView2 and the remaining nine ids are never searched. A view present under
   * the right id but of another class fails with ClassCastException at the assignment instead,
   * because the generic lookup result is cast to the local's type.
   */
  @NonNull
  public static FragmentLoginNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.text_error_password;
      TextView textErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (textErrorPassword == null) {
        break missingId;
      }

      id = R.id.textForgotPassword;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.text_password;
      TextInputEditText textPassword = ViewBindings.findChildViewById(rootView, id);
      if (textPassword == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextInputEditText textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the ScrollView cast is the last check
      // left.
      return new FragmentLoginNewBinding((ScrollView) rootView, buttonLogin, imageView, imageView2,
          imageView3, signInButton, textErrorPassword, textForgotPassword, textInputLayout2,
          textInputLayout3, textPassword, textUsername, textView13);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/imageView2 and names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_directory_detail layout, a RelativeLayout root with twenty required child
 * views: three image buttons and a profile image, five layout containers, and eleven text views.
 * The inflate overloads create the tree and pass its root to bind, which checks each id in a fixed
 * order and calls the private constructor only when every lookup has succeeded, so an instance
 * never holds a null field. If any view is absent, the whole bind fails with an exception naming
 * the first missing id.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FragmentDirectoryDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed as RelativeLayout because bind casts the bound root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * imgCall, imgMail and imgMessage are ImageButtons; imgDirectoryProfile is a plain ImageView.
   */
  @NonNull
  public final ImageButton imgCall;

  @NonNull
  public final ImageView imgDirectoryProfile;

  @NonNull
  public final ImageButton imgMail;

  @NonNull
  public final ImageButton imgMessage;

  @NonNull
  public final LinearLayout layoutDirectoryCall;

  /**
   * layoutDirectoryCallMsgEmail is the only container typed as RelativeLayout; the other four are
   * LinearLayouts.
   */
  @NonNull
  public final RelativeLayout layoutDirectoryCallMsgEmail;

  @NonNull
  public final LinearLayout layoutDirectoryMail;

  @NonNull
  public final LinearLayout layoutDirectoryMessage;

  @NonNull
  public final LinearLayout layoutProfileInfo;

  /**
   * textDirectoryImgCall, textDirectoryImgMail and textDirectoryImgMessage are TextViews separate
   * from the three image buttons above, each looked up by its own id.
   */
  @NonNull
  public final TextView textDirectoryDesignation;

  @NonNull
  public final TextView textDirectoryDetailInitials;

  @NonNull
  public final TextView textDirectoryEmpId;

  @NonNull
  public final TextView textDirectoryImgCall;

  @NonNull
  public final TextView textDirectoryImgMail;

  @NonNull
  public final TextView textDirectoryImgMessage;

  @NonNull
  public final TextView textDirectoryMail;

  @NonNull
  public final TextView textDirectoryMailAns;

  @NonNull
  public final TextView textDirectoryMobile;

  @NonNull
  public final TextView textDirectoryMobileAns;

  @NonNull
  public final TextView textDirectoryName;

  /**
   * Takes its twenty-one arguments in the same order as the fields are declared and stores them as
   * given, without lookups or null checks; adding a view to the layout needs a field, a parameter
   * here and a matching step in bind.
   */
  private FragmentDirectoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgCall, @NonNull ImageView imgDirectoryProfile,
      @NonNull ImageButton imgMail, @NonNull ImageButton imgMessage,
      @NonNull LinearLayout layoutDirectoryCall,
      @NonNull RelativeLayout layoutDirectoryCallMsgEmail,
      @NonNull LinearLayout layoutDirectoryMail, @NonNull LinearLayout layoutDirectoryMessage,
      @NonNull LinearLayout layoutProfileInfo, @NonNull TextView textDirectoryDesignation,
      @NonNull TextView textDirectoryDetailInitials, @NonNull TextView textDirectoryEmpId,
      @NonNull TextView textDirectoryImgCall, @NonNull TextView textDirectoryImgMail,
      @NonNull TextView textDirectoryImgMessage, @NonNull TextView textDirectoryMail,
      @NonNull TextView textDirectoryMailAns, @NonNull TextView textDirectoryMobile,
      @NonNull TextView textDirectoryMobileAns, @NonNull TextView textDirectoryName) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgDirectoryProfile = imgDirectoryProfile;
    this.imgMail = imgMail;
    this.imgMessage = imgMessage;
    this.layoutDirectoryCall = layoutDirectoryCall;
    this.layoutDirectoryCallMsgEmail = layoutDirectoryCallMsgEmail;
    this.layoutDirectoryMail = layoutDirectoryMail;
    this.layoutDirectoryMessage = layoutDirectoryMessage;
    this.layoutProfileInfo = layoutProfileInfo;
    this.textDirectoryDesignation = textDirectoryDesignation;
    this.textDirectoryDetailInitials = textDirectoryDetailInitials;
    this.textDirectoryEmpId = textDirectoryEmpId;
    this.textDirectoryImgCall = textDirectoryImgCall;
    this.textDirectoryImgMail = textDirectoryImgMail;
    this.textDirectoryImgMessage = textDirectoryImgMessage;
    this.textDirectoryMail = textDirectoryMail;
    this.textDirectoryMailAns = textDirectoryMailAns;
    this.textDirectoryMobile = textDirectoryMobile;
    this.textDirectoryMobileAns = textDirectoryMobileAns;
    this.textDirectoryName = textDirectoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; because addView is a separate call, a null parent combined with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_directory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step first assigns id, then looks up the child and breaks out on null, so after a
    // break id is the one that failed; views are checked in this order, img_call first and
    // text_directory_name last, and the first miss ends the search.
    missingId: {
      id = R.id.img_call;
      // The lookup's result type is inferred from the variable, so a view found under this id that
      // is not an ImageButton makes the assignment throw ClassCastException instead of reaching
      // the null check.
      ImageButton imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_directory_profile;
      ImageView imgDirectoryProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgDirectoryProfile == null) {
        break missingId;
      }

      id = R.id.img_mail;
      ImageButton imgMail = ViewBindings.findChildViewById(rootView, id);
      if (imgMail == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageButton imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.layout_directory_call;
      LinearLayout layoutDirectoryCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectoryCall == null) {
        break missingId;
      }

      id = R.id.layout_directory_call_msg_email;
      // Must resolve to a RelativeLayout; a LinearLayout under this id would fail the implicit
      // cast.
      RelativeLayout layoutDirectoryCallMsgEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectoryCallMsgEmail == null) {
        break missingId;
      }

      id = R.id.layout_directory_mail;
      LinearLayout layoutDirectoryMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectoryMail == null) {
        break missingId;
      }

      id = R.id.layout_directory_message;
      LinearLayout layoutDirectoryMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectoryMessage == null) {
        break missingId;
      }

      id = R.id.layout_profile_info;
      LinearLayout layoutProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileInfo == null) {
        break missingId;
      }

      id = R.id.text_directory_designation;
      TextView textDirectoryDesignation = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryDesignation == null) {
        break missingId;
      }

      id = R.id.text_directory_detail_initials;
      TextView textDirectoryDetailInitials = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryDetailInitials == null) {
        break missingId;
      }

      id = R.id.text_directory_emp_id;
      TextView textDirectoryEmpId = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryEmpId == null) {
        break missingId;
      }

      id = R.id.text_directory_img_call;
      TextView textDirectoryImgCall = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryImgCall == null) {
        break missingId;
      }

      id = R.id.text_directory_img_mail;
      TextView textDirectoryImgMail = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryImgMail == null) {
        break missingId;
      }

      id = R.id.text_directory_img_message;
      TextView textDirectoryImgMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryImgMessage == null) {
        break missingId;
      }

      id = R.id.text_directory_mail;
      TextView textDirectoryMail = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryMail == null) {
        break missingId;
      }

      id = R.id.text_directory_mail_ans;
      TextView textDirectoryMailAns = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryMailAns == null) {
        break missingId;
      }

      id = R.id.text_directory_mobile;
      TextView textDirectoryMobile = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryMobile == null) {
        break missingId;
      }

      id = R.id.text_directory_mobile_ans;
      TextView textDirectoryMobileAns = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryMobileAns == null) {
        break missingId;
      }

      id = R.id.text_directory_name;
      TextView textDirectoryName = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryName == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null; the cast of rootView to
      // RelativeLayout throws ClassCastException for any other root type.
      return new FragmentDirectoryDetailBinding((RelativeLayout) rootView, imgCall,
          imgDirectoryProfile, imgMail, imgMessage, layoutDirectoryCall,
          layoutDirectoryCallMsgEmail, layoutDirectoryMail, layoutDirectoryMessage,
          layoutProfileInfo, textDirectoryDesignation, textDirectoryDetailInitials,
          textDirectoryEmpId, textDirectoryImgCall, textDirectoryImgMail, textDirectoryImgMessage,
          textDirectoryMail, textDirectoryMailAns, textDirectoryMobile, textDirectoryMobileAns,
          textDirectoryName);
    }
    // For example, when every view up to text_directory_mobile is present but
    // text_directory_mobile_ans is not, id holds R.id.text_directory_mobile_ans and
    // getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

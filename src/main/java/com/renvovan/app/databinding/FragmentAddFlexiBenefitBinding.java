/*
 * Wraps an inflated fragment_add_flexi_benefit layout whose root is a ScrollView and exposes its
 * input fields, their TextInputLayout containers, buttons, image views, progress bars and a
 * spinner as typed public fields. inflate turns the layout resource into a view tree and hands it
 * to bind. bind finds each of the twenty-eight children by id, in a fixed sequence, and passes
 * them all to the private constructor. Because every field is checked before construction, code
 * holding an instance can use any field without a null check. If any child is absent, bind throws
 * a NullPointerException naming the first missing id, and no instance is created.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovan.app.R;

public final class FragmentAddFlexiBenefitBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout; bind casts the incoming root to it, so it is not
   * among the twenty-eight looked-up children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText amount;

  /**
   * Field names are camel-case forms of the layout ids, e.g. btnAdd comes from R.id.btn_add and
   * imageProgressBar from R.id.image_progressBar; renaming an id in the layout changes which R.id
   * constant bind must use.
   */
  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnUploadImage;

  @NonNull
  public final TextInputEditText claimPeriod;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final TextInputEditText eligibilityAmount;

  @NonNull
  public final CardView headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final ImageView imgAttachmentDownload;

  @NonNull
  public final ImageView imgLeavePicture;

  @NonNull
  public final ImageView imgPictureDelete;

  @NonNull
  public final ImageView imgPictureRetake;

  @NonNull
  public final TextView labelCategory;

  /**
   * The TextInputLayout fields are bound separately from the edit texts with matching names
   * (layoutAmount and amount, layoutComment and comment); bind requires each id to exist but never
   * checks how the views nest.
   */
  @NonNull
  public final TextInputLayout layoutAmount;

  @NonNull
  public final TextInputLayout layoutCategoryView;

  @NonNull
  public final TextInputLayout layoutClaimPeriod;

  @NonNull
  public final TextInputLayout layoutComment;

  @NonNull
  public final TextInputLayout layoutEligibilityAmount;

  @NonNull
  public final LinearLayout layoutImageOptions;

  @NonNull
  public final TextInputLayout layoutMerchantName;

  @NonNull
  public final RelativeLayout layoutTakenPicture;

  @NonNull
  public final TextInputEditText merchantName;

  /**
   * A second ProgressBar, distinct from imageProgressBar; bind requires both.
   */
  @NonNull
  public final ProgressBar showProgress;

  /**
   * Both the Spinner and textCategory are required children, so the layout must contain both for
   * bind to succeed.
   */
  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final TextInputEditText textCategory;

  /**
   * Private and assignment-only; bind is the sole caller and passes views already known to be
   * non-null, in the same order as the fields.
   */
  private FragmentAddFlexiBenefitBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText amount, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnUploadImage,
      @NonNull TextInputEditText claimPeriod, @NonNull TextInputEditText comment,
      @NonNull LinearLayout customLayout, @NonNull TextInputEditText eligibilityAmount,
      @NonNull CardView headerLayout, @NonNull TextView headerTitle,
      @NonNull ProgressBar imageProgressBar, @NonNull ImageView imgAttachmentDownload,
      @NonNull ImageView imgLeavePicture, @NonNull ImageView imgPictureDelete,
      @NonNull ImageView imgPictureRetake, @NonNull TextView labelCategory,
      @NonNull TextInputLayout layoutAmount, @NonNull TextInputLayout layoutCategoryView,
      @NonNull TextInputLayout layoutClaimPeriod, @NonNull TextInputLayout layoutComment,
      @NonNull TextInputLayout layoutEligibilityAmount, @NonNull LinearLayout layoutImageOptions,
      @NonNull TextInputLayout layoutMerchantName, @NonNull RelativeLayout layoutTakenPicture,
      @NonNull TextInputEditText merchantName, @NonNull ProgressBar showProgress,
      @NonNull Spinner spinnerCategory, @NonNull TextInputEditText textCategory) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.btnUploadImage = btnUploadImage;
    this.claimPeriod = claimPeriod;
    this.comment = comment;
    this.customLayout = customLayout;
    this.eligibilityAmount = eligibilityAmount;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.imageProgressBar = imageProgressBar;
    this.imgAttachmentDownload = imgAttachmentDownload;
    this.imgLeavePicture = imgLeavePicture;
    this.imgPictureDelete = imgPictureDelete;
    this.imgPictureRetake = imgPictureRetake;
    this.labelCategory = labelCategory;
    this.layoutAmount = layoutAmount;
    this.layoutCategoryView = layoutCategoryView;
    this.layoutClaimPeriod = layoutClaimPeriod;
    this.layoutComment = layoutComment;
    this.layoutEligibilityAmount = layoutEligibilityAmount;
    this.layoutImageOptions = layoutImageOptions;
    this.layoutMerchantName = layoutMerchantName;
    this.layoutTakenPicture = layoutTakenPicture;
    this.merchantName = merchantName;
    this.showProgress = showProgress;
    this.spinnerCategory = spinnerCategory;
    this.textCategory = textCategory;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so the root is usable as a scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent-derived layout parameters until something
   * adds it to a ViewGroup.
   */
  @NonNull
  public static FragmentAddFlexiBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFlexiBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; giving it the parent still lets it build layout
    // parameters for that parent's type.
    View root = inflater.inflate(R.layout.fragment_add_flexi_benefit, parent, false);
    // Attaching needs a non-null parent; addView runs before bind, so if bind then throws, the new
    // view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the lookups in the order below and breaks at the first null, leaving that id in id.
   * Example: if both btn_delete and text_category were missing, the third lookup breaks first and
   * the message names only btn_delete; once btn_delete is restored, the next call reports
   * text_category, the twenty-eighth.
   */
  @NonNull
  public static FragmentAddFlexiBenefitBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its resource id in {@code id}.
    int id;
    // A labelled block stands in for try/catch: each failure is a plain break to the code after
    // the block, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_add;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_upload_image;
      MaterialButton btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.claim_period;
      TextInputEditText claimPeriod = ViewBindings.findChildViewById(rootView, id);
      if (claimPeriod == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.eligibility_amount;
      TextInputEditText eligibilityAmount = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityAmount == null) {
        break missingId;
      }

      id = R.id.header_layout;
      CardView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // This constant mixes an underscore and a capital (image_progressBar), so it must match the
      // layout id exactly as written there.
      id = R.id.image_progressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.img_attachment_download;
      ImageView imgAttachmentDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachmentDownload == null) {
        break missingId;
      }

      id = R.id.img_leave_picture;
      ImageView imgLeavePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgLeavePicture == null) {
        break missingId;
      }

      id = R.id.img_picture_delete;
      ImageView imgPictureDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureDelete == null) {
        break missingId;
      }

      id = R.id.img_picture_retake;
      ImageView imgPictureRetake = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureRetake == null) {
        break missingId;
      }

      id = R.id.label_category;
      TextView labelCategory = ViewBindings.findChildViewById(rootView, id);
      if (labelCategory == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      TextInputLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_category_view;
      TextInputLayout layoutCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryView == null) {
        break missingId;
      }

      id = R.id.layout_claim_period;
      TextInputLayout layoutClaimPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutClaimPeriod == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      TextInputLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_eligibility_amount;
      TextInputLayout layoutEligibilityAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutEligibilityAmount == null) {
        break missingId;
      }

      id = R.id.layout_image_options;
      LinearLayout layoutImageOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageOptions == null) {
        break missingId;
      }

      id = R.id.layout_merchant_name;
      TextInputLayout layoutMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerchantName == null) {
        break missingId;
      }

      id = R.id.layout_taken_picture;
      RelativeLayout layoutTakenPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakenPicture == null) {
        break missingId;
      }

      id = R.id.merchant_name;
      TextInputEditText merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.showProgress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-eight children exist.
      id = R.id.text_category;
      TextInputEditText textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a non-ScrollView root raises ClassCastException
      // instead of the missing-view message; argument order must follow the constructor's
      // parameter list, since many arguments share a type and a swap would still compile.
      return new FragmentAddFlexiBenefitBinding((ScrollView) rootView, amount, btnAdd, btnDelete,
          btnUploadImage, claimPeriod, comment, customLayout, eligibilityAmount, headerLayout,
          headerTitle, imageProgressBar, imgAttachmentDownload, imgLeavePicture, imgPictureDelete,
          imgPictureRetake, labelCategory, layoutAmount, layoutCategoryView, layoutClaimPeriod,
          layoutComment, layoutEligibilityAmount, layoutImageOptions, layoutMerchantName,
          layoutTakenPicture, merchantName, showProgress, spinnerCategory, textCategory);
    }
    // Reached only through a break; getResourceName renders the stored id as package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

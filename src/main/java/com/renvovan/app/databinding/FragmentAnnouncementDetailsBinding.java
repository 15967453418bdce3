/*
 * Inflates R.layout.fragment_announcement_details and finds its seven required child views by id,
 * keeping the root as a ScrollView. Both inflate overloads hand the new root to bind. bind looks
 * the ids up in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that carries that id's resource name. A binding is built only when every
 * view is present, so callers can use each field without a null check.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

/**
 * Holds typed references to the views of R.layout.fragment_announcement_details, used by
 * AnnouncementDetailsFragment.
 */
public final class FragmentAnnouncementDetailsBinding implements ViewBinding {
  /**
   * The inflated layout root itself, which bind requires to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView announcementImg;

  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final MaterialButton btnDisagree;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialButton endDate;

  @NonNull
  public final MaterialButton startDate;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so bind is the only way to build one, and it calls this only after all seven lookups
   * succeed.
   */
  private FragmentAnnouncementDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView announcementImg, @NonNull MaterialButton btnAgree,
      @NonNull MaterialButton btnDisagree, @NonNull MaterialTextView description,
      @NonNull MaterialButton endDate, @NonNull MaterialButton startDate,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.announcementImg = announcementImg;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.description = description;
    this.endDate = endDate;
    this.startDate = startDate;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout parameters from the XML are not turned into LayoutParams
   * for any container.
   */
  @NonNull
  public static FragmentAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the root's LayoutParams for that container even when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back for binding. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_announcement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided it is a ScrollView with all seven ids below
   * it.
   */
  @NonNull
  public static FragmentAnnouncementDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the constructor call and goes straight to the
    // throw.
    missingId: {
      id = R.id.announcement_img;
      // The result is cast to the declared type, so a view of another class under this id fails
      // with ClassCastException instead of returning null.
      ImageView announcementImg = ViewBindings.findChildViewById(rootView, id);
      if (announcementImg == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      MaterialButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_date;
      MaterialButton endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.start_date;
      MaterialButton startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ScrollView or this cast throws ClassCastException.
      return new FragmentAnnouncementDetailsBinding((ScrollView) rootView, announcementImg,
          btnAgree, btnDisagree, description, endDate, startDate, title);
    }
    // id is the last one assigned before the break, which is the view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without the agree button gets past the image lookup and throws here with
    // btn_agree's resource name, so the problem shows at bind time rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_directory_detail_new layout, whose ConstraintLayout root holds a profile
 * image, a RecyclerView, four text views and a plain View. The inflate overloads create the tree
 * and hand the root to bind, which finds all seven children by id in a fixed order and only then
 * builds the instance through the private constructor.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FragmentDirectoryDetailNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDirectoryProfile;

  @NonNull
  public final RecyclerView rvEmpDetails;

  @NonNull
  public final TextView textDirectoryDesignation;

  @NonNull
  public final TextView textDirectoryDetailInitials;

  @NonNull
  public final TextView textDirectoryEmpId;

  @NonNull
  public final TextView textDirectoryName;

  /**
   * view4 is typed as plain View, so any view class under that id passes the lookup; only its
   * absence fails.
   */
  @NonNull
  public final View view4;

  /**
   * Stores the seven child references and the root exactly as bind supplies them; no checks happen
   * here.
   */
  private FragmentDirectoryDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDirectoryProfile, @NonNull RecyclerView rvEmpDetails,
      @NonNull TextView textDirectoryDesignation, @NonNull TextView textDirectoryDetailInitials,
      @NonNull TextView textDirectoryEmpId, @NonNull TextView textDirectoryName,
      @NonNull View view4) {
    this.rootView = rootView;
    this.imgDirectoryProfile = imgDirectoryProfile;
    this.rvEmpDetails = rvEmpDetails;
    this.textDirectoryDesignation = textDirectoryDesignation;
    this.textDirectoryDetailInitials = textDirectoryDetailInitials;
    this.textDirectoryEmpId = textDirectoryEmpId;
    this.textDirectoryName = textDirectoryName;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the supplied parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_directory_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryDetailNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break on a null result leaves the failing id for the
    // message; the lookups stop at the first miss, so a missing rv_emp_details is reported even if
    // view4 is also absent.
    missingId: {
      id = R.id.img_directory_profile;
      ImageView imgDirectoryProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgDirectoryProfile == null) {
        break missingId;
      }

      id = R.id.rv_emp_details;
      // A view under this id that is not a RecyclerView makes the inferred cast in this assignment
      // throw ClassCastException.
      RecyclerView rvEmpDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvEmpDetails == null) {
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

      id = R.id.text_directory_name;
      TextView textDirectoryName = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryName == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView must be a ConstraintLayout or this
      // cast throws.
      return new FragmentDirectoryDetailNewBinding((ConstraintLayout) rootView,
          imgDirectoryProfile, rvEmpDetails, textDirectoryDesignation, textDirectoryDetailInitials,
          textDirectoryEmpId, textDirectoryName, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

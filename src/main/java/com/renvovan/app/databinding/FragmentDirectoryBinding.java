/*
 * Binds the fragment_directory layout: inflate creates the LinearLayout root, and bind finds the
 * search text field, the search layout, the list and the no-record text by id before the private
 * constructor stores them. Binding either returns an instance with all four views found or throws,
 * naming the first missing id.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

public final class FragmentDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextEmployeeDirectory;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ListView listViewDirectory;

  @NonNull
  public final TextView textDirectoryNoRecord;

  private FragmentDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextEmployeeDirectory, @NonNull LinearLayout layoutSearch,
      @NonNull ListView listViewDirectory, @NonNull TextView textDirectoryNoRecord) {
    this.rootView = rootView;
    this.editTextEmployeeDirectory = editTextEmployeeDirectory;
    this.layoutSearch = layoutSearch;
    this.listViewDirectory = listViewDirectory;
    this.textDirectoryNoRecord = textDirectoryNoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the parent must be non-null for
    // addView to succeed.
    View root = inflater.inflate(R.layout.fragment_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out on a null result leaves the id of that
    // missing view for the message below; the checks stop at the first miss.
    missingId: {
      id = R.id.edit_text_employee_directory;
      EditText editTextEmployeeDirectory = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmployeeDirectory == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.list_view_directory;
      ListView listViewDirectory = ViewBindings.findChildViewById(rootView, id);
      if (listViewDirectory == null) {
        break missingId;
      }

      id = R.id.text_directory_no_record;
      TextView textDirectoryNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (textDirectoryNoRecord == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new FragmentDirectoryBinding((LinearLayout) rootView, editTextEmployeeDirectory,
          layoutSearch, listViewDirectory, textDirectoryNoRecord);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

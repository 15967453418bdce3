/*
 * Binds the fragment_leave_balance_detail layout's title container, title TextView and ListView to
 * typed fields under a RelativeLayout root. inflate builds the tree and passes its root to bind;
 * bind checks the three children in order and either constructs the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.app.R;

@SuppressWarnings("unused")
public final class FragmentLeaveBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutLeaveDetailTitle;

  @NonNull
  public final ListView listviewLeaveBalanceDetail;

  @NonNull
  public final TextView textLeaveDetailTitle;

  private FragmentLeaveBalanceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutLeaveDetailTitle,
      @NonNull ListView listviewLeaveBalanceDetail, @NonNull TextView textLeaveDetailTitle) {
    this.rootView = rootView;
    this.layoutLeaveDetailTitle = layoutLeaveDetailTitle;
    this.listviewLeaveBalanceDetail = listviewLeaveBalanceDetail;
    this.textLeaveDetailTitle = textLeaveDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leave_balance_detail, parent, false);
    // parent may be null only while attachToParent is false, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveBalanceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves it on the missing view: if
    // text_leave_detail_title is absent, the other two are found and getResourceName below turns
    // R.id.text_leave_detail_title into the name shown in the message.
    missingId: {
      id = R.id.layout_leave_detail_title;
      RelativeLayout layoutLeaveDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveDetailTitle == null) {
        break missingId;
      }

      id = R.id.listview_leave_balance_detail;
      ListView listviewLeaveBalanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (listviewLeaveBalanceDetail == null) {
        break missingId;
      }

      id = R.id.text_leave_detail_title;
      TextView textLeaveDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveDetailTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException for any other root type
      // even when all three children exist.
      return new FragmentLeaveBalanceDetailBinding((RelativeLayout) rootView,
          layoutLeaveDetailTitle, listviewLeaveBalanceDetail, textLeaveDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

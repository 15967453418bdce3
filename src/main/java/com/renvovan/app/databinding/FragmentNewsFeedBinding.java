/*
 * Ties the fragment_news_feed layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which requires twenty-one child views and stores them, with the ConstraintLayout
 * root, in an immutable holder. The views span buttons, text views, an EditText, an image view,
 * cards, dividers, nested constraint layouts, a shimmer frame, a progress bar, a RecyclerView and
 * a swipe-refresh container. bind returns only when every lookup succeeds, so no field is null,
 * and it throws on the first absent view. Callers reach the views through the public final fields
 * and the tree through getRoot.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renvovan.app.R;

public final class FragmentNewsFeedBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to this type, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addPhoto;

  @NonNull
  public final MaterialButton addVideo;

  @NonNull
  public final CardView attendanceLayout;

  /**
   * divider and divider2 are typed as plain View, so any view under their ids passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText edtStartPost;

  @NonNull
  public final MaterialTextView greeting;

  @NonNull
  public final ConstraintLayout greetingsView;

  @NonNull
  public final MaterialTextView initials;

  @NonNull
  public final TextView lastPunchValue;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final MaterialButton markAttendanceBtn;

  @NonNull
  public final MaterialTextView noPost;

  @NonNull
  public final CardView parentView;

  @NonNull
  public final RecyclerView rvNewsfeed;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final ProgressBar showProgress;

  @NonNull
  public final ConstraintLayout startPostView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNewsFeed;

  @NonNull
  public final MaterialButton viewAnnouncement;

  @NonNull
  public final MaterialButton viewAnnouncement2;

  /**
   * Private, so a holder comes only from bind, after every view has been found.
   */
  private FragmentNewsFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addPhoto, @NonNull MaterialButton addVideo,
      @NonNull CardView attendanceLayout, @NonNull View divider, @NonNull View divider2,
      @NonNull EditText edtStartPost, @NonNull MaterialTextView greeting,
      @NonNull ConstraintLayout greetingsView, @NonNull MaterialTextView initials,
      @NonNull TextView lastPunchValue, @NonNull ShimmerFrameLayout loadingShimmer,
      @NonNull MaterialButton markAttendanceBtn, @NonNull MaterialTextView noPost,
      @NonNull CardView parentView, @NonNull RecyclerView rvNewsfeed,
      @NonNull ShapeableImageView shapeableImageView, @NonNull ProgressBar showProgress,
      @NonNull ConstraintLayout startPostView,
      @NonNull SwipeRefreshLayout swipeRefreshNewsFeed, @NonNull MaterialButton viewAnnouncement,
      @NonNull MaterialButton viewAnnouncement2) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addVideo = addVideo;
    this.attendanceLayout = attendanceLayout;
    this.divider = divider;
    this.divider2 = divider2;
    this.edtStartPost = edtStartPost;
    this.greeting = greeting;
    this.greetingsView = greetingsView;
    this.initials = initials;
    this.lastPunchValue = lastPunchValue;
    this.loadingShimmer = loadingShimmer;
    this.markAttendanceBtn = markAttendanceBtn;
    this.noPost = noPost;
    this.parentView = parentView;
    this.rvNewsfeed = rvNewsfeed;
    this.shapeableImageView = shapeableImageView;
    this.showProgress = showProgress;
    this.startPostView = startPostView;
    this.swipeRefreshNewsFeed = swipeRefreshNewsFeed;
    this.viewAnnouncement = viewAnnouncement;
    this.viewAnnouncement2 = viewAnnouncement2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has nothing to build layout params from and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's root, not parent; attaching is
    // done afterwards with addView, so bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_news_feed, parent, false);
    // A true attachToParent with a null parent makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFeedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The twenty-one lookups run in field order, and bind stops at the first miss; with no_post
      // and viewAnnouncement both absent, the error names no_post and the eight lookups after it
      // never run.
      id = R.id.addPhoto;
      // If the view under R.id.addPhoto is not a MaterialButton, this assignment throws
      // ClassCastException instead of breaking out, since the generic result is cast where it is
      // stored; the same holds for each typed lookup below.
      MaterialButton addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.addVideo;
      MaterialButton addVideo = ViewBindings.findChildViewById(rootView, id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.attendance_layout;
      CardView attendanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as View, this lookup can fail only because the view is absent, never because of its
      // type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edt_start_post;
      EditText edtStartPost = ViewBindings.findChildViewById(rootView, id);
      if (edtStartPost == null) {
        break missingId;
      }

      id = R.id.greeting;
      MaterialTextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.greetingsView;
      ConstraintLayout greetingsView = ViewBindings.findChildViewById(rootView, id);
      if (greetingsView == null) {
        break missingId;
      }

      id = R.id.initials;
      MaterialTextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      // lastPunchValue is typed TextView, unlike the MaterialTextView fields, so any TextView
      // subclass under this id passes.
      id = R.id.lastPunchValue;
      TextView lastPunchValue = ViewBindings.findChildViewById(rootView, id);
      if (lastPunchValue == null) {
        break missingId;
      }

      id = R.id.loadingShimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.mark_attendance_btn;
      MaterialButton markAttendanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (markAttendanceBtn == null) {
        break missingId;
      }

      id = R.id.no_post;
      MaterialTextView noPost = ViewBindings.findChildViewById(rootView, id);
      if (noPost == null) {
        break missingId;
      }

      id = R.id.parentView;
      CardView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.rvNewsfeed;
      RecyclerView rvNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsfeed == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.showProgress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.startPostView;
      ConstraintLayout startPostView = ViewBindings.findChildViewById(rootView, id);
      if (startPostView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshNewsFeed;
      SwipeRefreshLayout swipeRefreshNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshNewsFeed == null) {
        break missingId;
      }

      id = R.id.viewAnnouncement;
      MaterialButton viewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnouncement == null) {
        break missingId;
      }

      id = R.id.viewAnnouncement2;
      MaterialButton viewAnnouncement2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnouncement2 == null) {
        break missingId;
      }

      // The views are passed in the constructor's parameter order, which matches field order;
      // swapping two of the same type, such as viewAnnouncement and viewAnnouncement2, would still
      // compile but bind the wrong buttons.
      return new FragmentNewsFeedBinding((ConstraintLayout) rootView, addPhoto, addVideo,
          attendanceLayout, divider, divider2, edtStartPost, greeting, greetingsView, initials,
          lastPunchValue, loadingShimmer, markAttendanceBtn, noPost, parentView, rvNewsfeed,
          shapeableImageView, showProgress, startPostView, swipeRefreshNewsFeed, viewAnnouncement,
          viewAnnouncement2);
    }
    // Only a break reaches here, so id holds the failed lookup's id, and getResourceName gives its
    // package:type/entry name, e.g. com.renvovan.app:id/no_post when no_post is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a missing view surfaces at runtime from inflate or bind
    // without any declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

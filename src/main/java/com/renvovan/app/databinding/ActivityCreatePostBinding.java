/*
 * Binds the post editor layout's nine named views to final fields in a single pass, checking that
 * each one exists. inflate builds the view tree from the layout and hands its root to bind; bind
 * can also wrap a tree inflated elsewhere. All fields are set once in the private constructor, so
 * a binding either holds all nine views or is never created, and a missing view causes an
 * exception instead.
 */
package com.renvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvovan.app.R;

/**
 * Holds typed references to the views of R.layout.activity_create_post, used by the post editor of
 * CreatePostActivity.
 */
public final class ActivityCreatePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addPhoto;

  @NonNull
  public final MaterialButton addVideo;

  @NonNull
  public final MaterialButton btnPost;

  @NonNull
  public final EditText edtStartPost;

  @NonNull
  public final TextView postBy;

  @NonNull
  public final TextView rulesTextview;

  @NonNull
  public final RecyclerView rvImagesVideos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout videoLinks;

  /**
   * Reachable only through bind, which checks every view first, so no instance is ever half
   * filled.
   */
  private ActivityCreatePostBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addPhoto, @NonNull MaterialButton addVideo,
      @NonNull MaterialButton btnPost, @NonNull EditText edtStartPost, @NonNull TextView postBy,
      @NonNull TextView rulesTextview, @NonNull RecyclerView rvImagesVideos,
      @NonNull Toolbar toolbar, @NonNull LinearLayout videoLinks) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addVideo = addVideo;
    this.btnPost = btnPost;
    this.edtStartPost = edtStartPost;
    this.postBy = postBy;
    this.rulesTextview = rulesTextview;
    this.rvImagesVideos = rvImagesVideos;
    this.toolbar = toolbar;
    this.videoLinks = videoLinks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the caller adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back for binding. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    if (attachToParent) {
      // addView without an index adds the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A labelled block: success leaves through the return inside it, and each break skips that
    // return and falls through to the throw below.
    missingId: {
      id = R.id.add_photo;
      // The lookup searches the views below rootView for this id and gives null when none matches.
      MaterialButton addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.add_video;
      MaterialButton addVideo = ViewBindings.findChildViewById(rootView, id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.btn_post;
      MaterialButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.edt_start_post;
      EditText edtStartPost = ViewBindings.findChildViewById(rootView, id);
      if (edtStartPost == null) {
        break missingId;
      }

      id = R.id.post_by;
      TextView postBy = ViewBindings.findChildViewById(rootView, id);
      if (postBy == null) {
        break missingId;
      }

      id = R.id.rules_textview;
      TextView rulesTextview = ViewBindings.findChildViewById(rootView, id);
      if (rulesTextview == null) {
        break missingId;
      }

      id = R.id.rv_images_videos;
      RecyclerView rvImagesVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesVideos == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so if both toolbar and
      // video_links are absent, the error names toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_links;
      LinearLayout videoLinks = ViewBindings.findChildViewById(rootView, id);
      if (videoLinks == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityCreatePostBinding((LinearLayout) rootView, addPhoto, addVideo, btnPost,
          edtStartPost, postBy, rulesTextview, rvImagesVideos, toolbar, videoLinks);
    }
    // id is the last one assigned before the break, which is the view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, for example ending in
    // id/video_links.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

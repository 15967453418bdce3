/*
 * Bundles one newsfeed post with its comments; both references can be reassigned.
 */
package com.renvovan.app.mvvm.model

import java.util.ArrayList

data class CommentScreenModel (var post: NewsfeedData,var comments:ArrayList<CommentsListing>)

/*
 * Holds a like or unlike response: a message and the returned NewsfeedData post.
 */
package com.renvovan.app.mvvm.model

data class LikeUnlikeResponseModel(
    val message: String,
    val post: NewsfeedData
)

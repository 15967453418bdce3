package com.renvovan.app.mvvm.model

/**
 * Reply to a new post. Only "Post create successfully" closes the create screen.
 */
data class CreateNewPostResponseModel(
    var message: String
)

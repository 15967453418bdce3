package com.renvovan.app.mvvm.model

/**
 * Reply to a new comment. The screen refetches the list instead of reading this.
 */
data class CreateCommentResModel(
    var message: String
)

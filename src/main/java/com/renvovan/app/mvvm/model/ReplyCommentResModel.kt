package com.renvovan.app.mvvm.model

/**
 * Reply to a reply on a comment. The screen refetches the list instead of reading this.
 */
data class ReplyCommentResModel(
    var message: String
)

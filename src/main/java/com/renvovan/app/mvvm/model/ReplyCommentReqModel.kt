/*
 * Carries a reply's text with the post_id and parent_comment it belongs to.
 */
package com.renvovan.app.mvvm.model

data class ReplyCommentReqModel(
    var employee_comment: String,
    var post_id: String,
    var parent_comment: String
)

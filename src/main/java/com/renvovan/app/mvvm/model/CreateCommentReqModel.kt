/*
 * Pairs a comment's text with the id of the post it belongs to.
 */
package com.renvovan.app.mvvm.model

data class CreateCommentReqModel (
        var employee_comment: String,
        var post_id: String
)

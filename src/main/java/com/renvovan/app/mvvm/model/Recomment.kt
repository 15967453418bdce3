/*
 * Read-only record of one comment's author, text, like state and edit or delete flags; like_count
 * is a String, not a number.
 */
package com.renvovan.app.mvvm.model

data class Recomment(
    val description: String,
    val designation: String,
    val employee_id: String,
    val full_name: String,
    val id: String,
    val is_deletable: Boolean,
    val is_editable: Boolean,
    val is_liked: Boolean,
    val like_count: String,
    val profile_pic_url: String
)

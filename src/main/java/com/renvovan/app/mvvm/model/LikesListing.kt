/*
 * Pairs a post_id with employee fields; profile_pic_url is typed Any.
 */
package com.renvovan.app.mvvm.model

data class LikesListing(
        val designation: String,
        val employee_id: String,
        val full_name: String,
        val id: String,
        val post_id: String,
        val profile_pic_url: Any
)

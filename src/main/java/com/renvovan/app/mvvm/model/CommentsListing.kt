/*
 * Holds one comment on a post with author details, like state and nested Recomment entries; only
 * is_liked is a var, so it alone can change after construction.
 */
package com.renvovan.app.mvvm.model

/**
 * Counts such as like_count arrive as strings, so they must be parsed before doing arithmetic.
 */
data class CommentsListing(

        val description: String,

        val designation: String,

        val employee_id: String,

        val full_name: String,

        val id: String,

        val is_deletable: Boolean,

        val is_editable: Boolean,

        var is_liked: Boolean,

        val like_count: String,

        val post_id: String,

        val profile_pic_url: String,

        val recomment: ArrayList<Recomment>
){

}

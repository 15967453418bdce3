/*
 * Data holder for a newsfeed payload: punch state, permission and popup flags, a notification
 * count, and two NewsfeedData lists.
 */
package com.renvovan.app.mvvm.model

import java.util.ArrayList

/**
 * Only profile_pic_url may be omitted when constructing; newsfeed_data alone is read-only.
 */
data class NewsfeedModel(
    var message: String,
    var last_punch: String,
    var is_punchin_allowed: Boolean,
    var device_id: String,
    var profile_pic_url: String = "",
    var is_post_allowed: Boolean,
    var notifications_count: String,
    var is_announcement_popup: Boolean,
    var is_acknowledgement_required: Boolean,
    var announcement_popup: ArrayList<NewsfeedData>,
    val newsfeed_data: ArrayList<NewsfeedData>
)

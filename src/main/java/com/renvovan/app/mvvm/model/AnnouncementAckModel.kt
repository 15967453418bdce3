/*
 * Pairs an announcement id with the action taken on it.
 */
package com.renvovan.app.mvvm.model

data class AnnouncementAckModel(
    var action_taken: String,
    var announcement_id: String
)

/*
 * Wraps a list of MyNotification entries with a read-only message.
 */
package com.renvovan.app.mvvm.model

import java.util.ArrayList

data class MyNotificationsModel(
        val my_notifications: ArrayList<MyNotification>,
        val message: String
)

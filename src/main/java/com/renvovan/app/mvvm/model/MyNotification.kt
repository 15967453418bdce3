/*
 * One notification entry; date is kept as a plain string.
 */
package com.renvovan.app.mvvm.model

data class MyNotification(
        val date: String,
        val description: String,
        val profile_url: String,
        val type: String
)

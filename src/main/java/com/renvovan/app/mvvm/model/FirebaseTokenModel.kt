/*
 * Carries one string, notification_registration_id, which can be reassigned because it is a var.
 */
package com.renvovan.app.mvvm.model

data class FirebaseTokenModel(
    var notification_registration_id: String)

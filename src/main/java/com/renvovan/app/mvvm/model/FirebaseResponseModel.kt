package com.renvovan.app.mvvm.model

/**
 * Reply to the FCM token update; the app reads nothing from it.
 */
data class FirebaseResponseModel(
    var message: String
)

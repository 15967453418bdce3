/*
 * Receives Firebase Cloud Messaging events: each incoming message is logged and shown as a system
 * notification through NotificationHelper, and each new registration token is sent to the backend.
 * The upload sends the auth token stored in the local login database as the authorization header,
 * so nothing is sent until a user has logged in.
 */
package com.renvovan.app.mvvm.notification

import android.util.Log
import com.renvovan.app.mvvm.model.FirebaseTokenModel
import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import com.renvovan.app.network.ApiClient
import kotlinx.coroutines.runBlocking
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Handle FCM messages here.
        Log.d("TAG", "Notification Title: ${remoteMessage.notification?.title}")
        Log.d("TAG", "Notification Body: ${remoteMessage.notification?.body}")
        if (!remoteMessage.data.isNullOrEmpty()) {
            Log.d("TAG", "Notification Tag: ${remoteMessage.data["tag"]}")
        }
        // A missing title, body or tag becomes an empty string, so a message carrying only data
        // still posts a notification, just with blank text.
        NotificationHelper.displayNotification(this, remoteMessage.notification?.title ?: "",
            remoteMessage.notification?.body ?: "", remoteMessage.data["tag"] ?: "")
    }
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        sendRegistrationToServer(token)
    }

    /** Sent only while a user is logged in; FCM calls onNewToken on a worker thread. */
    private fun sendRegistrationToServer(token: String) {
        val dao = LoginDatabase.getInstance(applicationContext)?.loginDAO() ?: return
        // runBlocking waits for the suspending DAO read, so the check below sees the stored token.
        val authToken: String? = runBlocking { dao.getAuthToken() }
        if (authToken.isNullOrEmpty()) return
        try {
            ApiClient.retrofit.updateFirebaseToken(mapOf("authorization" to authToken), FirebaseTokenModel(token)).execute()
        } catch (e: Exception) {
            Log.e("TAG", "sendRegistrationToServer: ", e)
        }
    }
}

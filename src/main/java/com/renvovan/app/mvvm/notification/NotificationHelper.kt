/*
 * Builds and posts one notification that opens MainActivity and hands it the message tag. On
 * Android 8.0 and later it first registers the channel the builder names, because a notification
 * posted to an unregistered channel is not shown there.
 */
package com.renvovan.app.mvvm.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.renvovan.app.R
import com.renvovan.app.mvvm.ui.MainActivity

object NotificationHelper {

    fun displayNotification(context : Context, title : String, body : String, tag : String) {
        Log.d("TAG", "displayNotification: $title , $body, $tag" )
        val notificationIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("tag", tag)
        }
        // Request code 100 is fixed, so every call reuses one PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces its tag extra with the newest one. A mutability flag such
        // as FLAG_IMMUTABLE is required on Android 12 and later.
        val pendingIntentCallNotification = PendingIntent.getActivity(context, 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel("LSS_Mobile", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val builder = NotificationCompat.Builder(context, "LSS_Mobile")
            .setSmallIcon(R.drawable.ic_stat_lss_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(pendingIntentCallNotification)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setStyle(NotificationCompat.BigTextStyle())

        // With a fixed ID, each new notification replaces the one still showing instead of
        // stacking.
        val notificationId = 1
        with(NotificationManagerCompat.from(context)) {
            notify(notificationId, builder.build())
        }
    }

}

/*
 * Once no offline attendance rows remain queued, deletes the app's internal files whose names
 * contain JPEG and logs each removal.
 */
package com.renvovan.app.mvvm.ui

import android.util.Log
import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import java.io.File

suspend fun MainActivity.deleteOfflineSelfies(mDb: LoginDatabase?) {
    val count = mDb?.offlineAttendaceDAO()?.getOfflineCount()
    Log.d(TAG, "count: $count")
    // The `!!` throws if the database or DAO is null, and a nonzero count keeps every image for as
    // long as any row is still queued.
    if (count!! == 0) {
        val files: Array<File> = filesDir.listFiles()
        for (file in files) {
            Log.d(TAG, "syncAttendance: Deleting images")
            // Only the stored selfie images are removed
            if (file.name.contains("JPEG")) {
                Log.d(TAG, "deleteOfflineSelfies: ${file.name}")
                file.delete()
            }
        }
        Log.d(TAG, "syncAttendance: Deleting images completed")
    }
}

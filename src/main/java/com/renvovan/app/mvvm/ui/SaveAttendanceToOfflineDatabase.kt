/*
 * Queues a punch record in the offline attendance table; a null record or database stores nothing.
 */
package com.renvovan.app.mvvm.ui

import com.renvovan.app.mvvm.roomdatabase.LoginDatabase
import com.renvovan.app.mvvm.roomdatabase.UserPunchDataModel

suspend fun saveAttendanceToOfflineDatabase(userPunchDataModel: UserPunchDataModel?, mDb: LoginDatabase?){
    if (userPunchDataModel != null) {
        mDb?.offlineAttendaceDAO()?.insertAttendanceDetails(userPunchDataModel)
    }
}

/*
 * Deletes every row from both the login table and the offline attendance table; a null database or
 * DAO deletes nothing.
 */
package com.renvovan.app.mvvm.ui

import com.renvovan.app.mvvm.roomdatabase.LoginDatabase

suspend fun deleteLoginAndOfflineData(loginDatabase: LoginDatabase?){
    loginDatabase?.loginDAO()?.deleteAll()
    loginDatabase?.offlineAttendaceDAO()?.deleteAll()
}

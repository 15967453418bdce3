package com.renvovan.app.mvvm.roomdatabase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OfflineAttendanceDao {
    // insert an attendance record in to the table
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttendanceDetails(userPunchInfo: UserPunchDataModel)

    // delete all records in table
    @Query("DELETE FROM offline_attendance")
    suspend fun deleteAll()

    // get offline all records in table
    @Query("SELECT * FROM offline_attendance WHERE status = 'offline'")
    suspend fun getOfflineAttendance(): Array<UserPunchDataModel>

    /**
     * Counts the same 'offline' rows that getOfflineAttendance returns.
     */
    @Query("SELECT COUNT(id) FROM offline_attendance WHERE status = 'offline'")
    suspend fun getOfflineCount(): Int

    /**
     * SQLite turns the numeric text in offlineSyncId into a number to match the INTEGER id. Any
     * status other than 'offline' drops the row from the pending queries.
     */
    @Query("UPDATE offline_attendance SET status = :status, reason = :reason WHERE id = :offlineSyncId")
    suspend fun updateOfflineData(status:String,reason:String, offlineSyncId:String)

}

package com.renvovan.app.mvvm.roomdatabase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Room generates this DAO. Its queries read only the row with id 1, so the stored login is
 * expected to be that row.
 */
@Dao
interface LoginDao {
    // after login insert the details in to the table
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDetails(loginResDataModel: LoginSuccessDataModel)

    // delete all records in table
    @Query("DELETE FROM user_credential")
    suspend fun deleteAll()

    // get auth token
    @Query("SELECT auth_token FROM user_credential WHERE id = 1")
    suspend fun getAuthToken(): String

    // get all user details
    @Query("SELECT * FROM user_credential WHERE id = 1")
    fun getUserDetails(): LiveData<LoginSuccessDataModel>

}

/*
 * Room entity for the user_credential table, storing the login's auth token, company id and
 * employee id as text columns keyed by id.
 */
package com.renvovan.app.mvvm.roomdatabase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_credential")
data class LoginSuccessDataModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int,

    @ColumnInfo(name= "auth_token")
    var auth_token: String,

    @ColumnInfo(name = "company_id")
    var company_id: String,

    @ColumnInfo(name = "employee_id")
    var employee_id: String
)

/*
 * Room entity for the offline_attendance table: one row per attendance capture, with every field
 * stored as non-null text. OfflineAttendanceDao selects rows whose status is 'offline' and
 * rewrites status and reason by id.
 */
package com.renvovan.app.mvvm.roomdatabase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names and nullability must stay in step with the CREATE TABLE in MIGRATION_2_3, and any
 * change needs a new version and migration. An id of 0 lets Room assign the next id on insert.
 */
@Entity(tableName = "offline_attendance")
data class UserPunchDataModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int,

    @ColumnInfo(name="location")
    var location: String,

    @ColumnInfo(name="coordinate")
    var coordinate: String,

    @ColumnInfo(name="time")
    var time: String,

    @ColumnInfo(name="capture_type")
    var captureType: String,

    @ColumnInfo(name="comment")
    var comment: String,

    @ColumnInfo(name="device_name")
    var device_name: String,

    @ColumnInfo(name="device_register_confirmation")
    var device_register_confirmation: String,

    @ColumnInfo(name="update_current_device")
    var update_current_device: String,

    @ColumnInfo(name="device_identifier_list")
    var device_identifier_list: String,

    @ColumnInfo(name="new_device_id")
    var new_device_id: String,

    @ColumnInfo(name="selfie_image")
    var selfie_image: String,

    @ColumnInfo(name="date")
    var date: String,

    @ColumnInfo(name="status")
    var status: String,

    @ColumnInfo(name="reason")
    var reason: String,

)

/*
 * Room database that holds the user_credential and offline_attendance tables and gives the whole
 * process one shared instance through getInstance, which builds it lazily. The rest of the program
 * reaches the tables only through the two DAO accessors. Opening an on-device schema at version 2
 * runs MIGRATION_2_3, which adds the offline_attendance table; no path is registered for any other
 * older version.
 */
package com.renvovan.app.mvvm.roomdatabase

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Raising version needs a matching Migration passed to addMigrations in getInstance. exportSchema
 * = false means no schema file is written.
 */
@Database(entities = [LoginSuccessDataModel::class,UserPunchDataModel::class], version = 3, exportSchema = false)
abstract class LoginDatabase  : RoomDatabase(){

    abstract fun loginDAO(): LoginDao
    abstract fun offlineAttendaceDAO(): OfflineAttendanceDao

    companion object {

        private val LOG_TAG = LoginDatabase::class.java.getSimpleName()
        private val LOCK = Any()
        /**
         * The database file has the same name as the credential table.
         */
        private val DATABASE_NAME = "user_credential"
        /**
         * Volatile, so a thread that checks sInstance outside the lock sees the instance another
         * thread finished building.
         */
        @Volatile
        private var sInstance: LoginDatabase? = null

        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ActivitySplash", "migrate: from 2 to 3")
                // Room checks this table against UserPunchDataModel when the database opens, so
                // column names and NOT NULL rules must match the entity exactly.
                database.execSQL("CREATE TABLE IF NOT EXISTS offline_attendance (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location` TEXT NOT NULL, `coordinate` TEXT NOT NULL, `time` TEXT NOT NULL, `capture_type` TEXT NOT NULL, `comment` TEXT NOT NULL, `device_name` TEXT NOT NULL, `device_register_confirmation` TEXT NOT NULL, `update_current_device` TEXT NOT NULL, `device_identifier_list` TEXT NOT NULL, `new_device_id` TEXT NOT NULL, `selfie_image` TEXT NOT NULL, `date` TEXT NOT NULL, `status` TEXT NOT NULL, `reason` TEXT NOT NULL)")
            }
        }

        fun getInstance(context: Context): LoginDatabase? {
            if (sInstance == null) {
                synchronized(LOCK) {
                    // Checked again inside the lock so two threads that both saw null do not build
                    // two instances.
                    if (sInstance == null) {
                        Log.d(LOG_TAG, "Creating new database instance")
                        // The application context keeps the singleton from holding on to an
                        // activity.
                        sInstance = Room.databaseBuilder(
                            context.applicationContext,
                            LoginDatabase::class.java, LoginDatabase.Companion.DATABASE_NAME
                        )
                            .addMigrations(MIGRATION_2_3)
                            .build()
                    }
                }
            }
            Log.d(LOG_TAG, "Getting the database instance")
            return sInstance
        }
    }
}

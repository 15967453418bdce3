/*
 * Keeps the signed-in user's profile and feature permissions in a Preferences DataStore and reads
 * them back as a UserDetailModel. saveUserPermissions copies model fields into typed keys inside
 * one edit transaction. The userDetailModel flow re-reads those keys on every store change and
 * fills in defaults for keys that are absent. The two lists are stored as JSON strings and rebuilt
 * with Gson. clearDataStore wipes every key, after which the flow emits an all-default model.
 */
package com.renvovan.app.mvvm.repositories

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.renvovan.app.bean.DashboardDataModel
import com.renvovan.app.bean.GeoFenceModel
import com.renvovan.app.mvvm.model.UserDetailModel
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The preferencesDataStore delegate keeps one DataStore per process for this file name, so every
 * UserPermissionsRepo, whatever Context it gets, reads and writes the same "sik_data" store.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("sik_data")

/**
 * Writes and reads go through the single shared DataStore, so collectors of userDetailModel see
 * each saved edit without any extra signalling.
 */
class UserPermissionsRepo(context: Context) {
    // The string passed to each key is its on-disk name. Renaming one leaves the old value unread,
    // and the flow then shows that field's default.
    companion object {
        val EMPLOYEE_NAME = stringPreferencesKey("employee_name")
        val EMAIL = stringPreferencesKey("email")
        val DEVICE_ID = stringPreferencesKey("device_id")
        val LAST_PUNCH = stringPreferencesKey("last_punch")
        val IS_EMPLOYEE_DIRECTORY_APPLICABLE = booleanPreferencesKey("is_employee_directory_applicable")
        val IS_PROFILE_ALLOWED = booleanPreferencesKey("is_profile_allowed")
        val IS_PUNCHIN_ALLOWED = booleanPreferencesKey("is_punchin_allowed")
        val IS_SELFIE_MARKING_APPLICABLE = booleanPreferencesKey("is_selfie_marking_applicable")

        val IS_ATTENDANCE_APPLICABLE = booleanPreferencesKey("is_attendance_applicable")
        val IS_MY_ATTENDANCE_APPLICABLE = booleanPreferencesKey("is_my_attendance_applicable")
        val IS_TEAM_ATTENDANCE_APPLICABLE = booleanPreferencesKey("is_team_attendance_applicable")
        val IS_TEAM_REGULARIZATION_APPLICABLE = booleanPreferencesKey("is_team_regularization_applicable")

        val IS_LEAVE_APPLICABLE = booleanPreferencesKey("is_leave_applicable")
        val IS_MY_LEAVE_APPLICABLE = booleanPreferencesKey("is_my_leave_applicable")
        val IS_TEAM_LEAVE_APPLICABLE = booleanPreferencesKey("is_team_leave_applicable")
        val IS_LEAVE_BALANCE_APPLICABLE = booleanPreferencesKey("is_leave_balance_applicable")
        val IS_TEAM_LEAVE_BALANCE_APPLICABLE = booleanPreferencesKey("is_team_leave_balance_applicable")

        val IS_COMPOFF_APPLICABLE = booleanPreferencesKey("is_compoff_applicable")
        val IS_TEAM_COMPOFF_APPLICABLE = booleanPreferencesKey("is_team_compoff_applicable")

        val IS_EXPENSE_APPLICABLE = booleanPreferencesKey("is_expense_applicable")
        val IS_MY_EXPENSE_APPLICABLE = booleanPreferencesKey("is_my_expense_applicable")
        val IS_TEAM_EXPENSE_APPLICABLE = booleanPreferencesKey("is_team_expense_applicable")

        val IS_FLEXI_BENEFIT_APPLICABLE = booleanPreferencesKey("is_flexi_benefit_applicable")
        val IS_MY_FLEXI_BENEFIT_APPLICABLE = booleanPreferencesKey("is_my_flexi_benefit_applicable")
        val IS_TEAM_FLEXI_BENEFIT_APPLICABLE = booleanPreferencesKey("is_team_flexi_benefit_applicable")
        val IS_MY_FLEXI_BALANCE_APPLICABLE = booleanPreferencesKey("is_my_flexi_balance_applicable")

        /**
         * Holds a time zone ID string; the reader supplies a default when it is missing.
         */
        val TIMEZONE = stringPreferencesKey("time_zone")
        val IS_COMMENT_APPLICABLE = booleanPreferencesKey("is_comment_applicable")
        /**
         * Preferences has no list type, so both list keys hold a JSON array written by Gson in
         * saveUserPermissions and parsed back in userDetailModel.
         */
        val GEO_FENCE_LIST = stringPreferencesKey("geo_fence_list")
        val DASHBOARD_DATA = stringPreferencesKey("dashboard_items")
    }

    // Resolved once from the top-level delegate; the repo keeps no other state.
    private val dataStore: DataStore<Preferences> = context.dataStore

    // Removes every key in one transaction. A collector then receives a model with an empty name,
    // "-" as last punch, every flag false, the default time zone and empty lists.
    suspend fun clearDataStore() {
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    // A cold flow that starts reading when collected and emits a fresh model after each committed
    // edit.
    val userDetailModel: Flow<UserDetailModel> = dataStore.data
        .catch { exception ->
            // dataStore.data throws an IOException when an error is encountered when reading data
            if (exception is IOException) {
                // Swapping the failed read for empty preferences keeps the flow alive and yields
                // an all-default model instead of ending collection.
                exception.printStackTrace()
                emit(emptyPreferences())
            } else {
                // Anything other than an I/O failure reaches the collector unchanged.
                throw exception
            }
        }
        .map { preferences ->
            // Read each stored value, falling back to a default when it is not set
            val employeeName = preferences[EMPLOYEE_NAME] ?: ""
            val email = preferences[EMAIL] ?: ""
            // The "-" is what callers get when no punch has ever been saved, unlike name and
            // email, which default to empty.
            val lastPunch = preferences[LAST_PUNCH] ?: "-"

            val isAttendanceApplicable = preferences[IS_ATTENDANCE_APPLICABLE] ?: false
            val isMyAttendanceApplicable = preferences[IS_MY_ATTENDANCE_APPLICABLE] ?: false
            val isTeamAttendanceApplicable = preferences[IS_TEAM_ATTENDANCE_APPLICABLE] ?: false
            val isTeamRegularizationApplicable =
                preferences[IS_TEAM_REGULARIZATION_APPLICABLE] ?: false

            val isPunchinAllowed = preferences[IS_PUNCHIN_ALLOWED] ?: false
            val isLeaveApplicable = preferences[IS_LEAVE_APPLICABLE] ?: false
            val isMyLeaveApplicable = preferences[IS_MY_LEAVE_APPLICABLE] ?: false
            val isTeamLeaveApplicable = preferences[IS_TEAM_LEAVE_APPLICABLE] ?: false
            val isLeaveBalanceApplicable = preferences[IS_LEAVE_BALANCE_APPLICABLE] ?: false
            val isCompoffApplicable = preferences[IS_COMPOFF_APPLICABLE] ?: false
            val isTeamCompoffApplicable = preferences[IS_TEAM_COMPOFF_APPLICABLE] ?: false
            val isEmployeeDirectoryApplicable =
                preferences[IS_EMPLOYEE_DIRECTORY_APPLICABLE] ?: false
            val isProfileAllowed = preferences[IS_PROFILE_ALLOWED] ?: false
            val isExpenseApplicable = preferences[IS_EXPENSE_APPLICABLE] ?: false
            val isMyExpenseApplicable = preferences[IS_MY_EXPENSE_APPLICABLE] ?: false
            val isTeamExpenseApplicable = preferences[IS_TEAM_EXPENSE_APPLICABLE] ?: false
            val isFlexiBenefitApplicable = preferences[IS_FLEXI_BENEFIT_APPLICABLE] ?: false
            val isMyFlexiBenefitApplicable = preferences[IS_MY_FLEXI_BENEFIT_APPLICABLE] ?: false
            val isTeamFlexiBenefitApplicable = preferences[IS_TEAM_FLEXI_BENEFIT_APPLICABLE] ?: false
            val isMyFlexiBalanceApplicable = preferences[IS_MY_FLEXI_BALANCE_APPLICABLE] ?: false
            val isTeamLeaveBalanceApplicable = preferences[IS_TEAM_LEAVE_BALANCE_APPLICABLE] ?: false
            val isSelfieMarkingApplicable = preferences[IS_SELFIE_MARKING_APPLICABLE] ?: false
            // With no saved value, the model carries "Asia/Kolkata".
            val time_zone = preferences[TIMEZONE] ?: "Asia/Kolkata"
            val isCommentApplicable = preferences[IS_COMMENT_APPLICABLE] ?: false

            // A missing key falls back to "[]", so Gson returns an empty list rather than a null
            // one. The anonymous TypeToken subclass keeps the generic element type, so elements
            // come back as GeoFenceModel objects and not as generic maps.
            val gson = Gson()
            val geoFenceList = gson.fromJson<ArrayList<GeoFenceModel>>(
                preferences[GEO_FENCE_LIST] ?: "[]",
                object : TypeToken<ArrayList<GeoFenceModel>>() {}.type
            )

            val dashboardItems = gson.fromJson<ArrayList<DashboardDataModel>>(
                preferences[DASHBOARD_DATA] ?: "[]",
                object : TypeToken<ArrayList<DashboardDataModel>>() {}.type
            )

            // Defaults to empty until a model with a device_id has been saved.
            val deviceId = preferences[DEVICE_ID] ?: ""

            // Arguments are positional, so their order must match UserDetailModel's constructor
            // exactly; swapping two adjacent booleans would compile and silently mix up
            // permissions. The literal "" and false slots are not read from the store, so those
            // fields are always empty or false in emitted models, whatever was passed to
            // saveUserPermissions.
            UserDetailModel(
                employeeName, email,lastPunch,isAttendanceApplicable,isMyAttendanceApplicable,isTeamAttendanceApplicable, isTeamRegularizationApplicable,
                isPunchinAllowed,isLeaveApplicable,isMyLeaveApplicable,isTeamLeaveApplicable,isLeaveBalanceApplicable,isCompoffApplicable,isTeamCompoffApplicable,
                isEmployeeDirectoryApplicable, isProfileAllowed, isExpenseApplicable,isMyExpenseApplicable,isTeamExpenseApplicable,isTeamLeaveBalanceApplicable,isFlexiBenefitApplicable,isMyFlexiBenefitApplicable,
                isTeamFlexiBenefitApplicable,isMyFlexiBalanceApplicable,false,
                    isSelfieMarkingApplicable,"","","","",false,
                dashboardItems,"","","",time_zone, isCommentApplicable, geoFenceList, deviceId, ""
            )
        }

    // All keys are written in a single edit, so collectors never see a half-updated set of
    // permissions. Each call overwrites the previous values. Model fields without a key here are
    // not persisted.
    suspend fun saveUserPermissions(userDetailModel: UserDetailModel) {
        dataStore.edit { preferences ->
            preferences[EMPLOYEE_NAME] = userDetailModel.employee_name
            preferences[EMAIL] = userDetailModel.email
            preferences[DEVICE_ID] = userDetailModel.device_id
            preferences[LAST_PUNCH] = userDetailModel.last_punch
            preferences[IS_ATTENDANCE_APPLICABLE] = userDetailModel.is_attendance_applicable
            preferences[IS_MY_ATTENDANCE_APPLICABLE] = userDetailModel.is_my_attendance_applicable
            preferences[IS_TEAM_ATTENDANCE_APPLICABLE] =
                userDetailModel.is_team_attendance_applicable
            preferences[IS_TEAM_REGULARIZATION_APPLICABLE] =
                userDetailModel.is_team_regularization_applicable
            preferences[IS_PUNCHIN_ALLOWED] = userDetailModel.is_punchin_allowed
            preferences[IS_LEAVE_APPLICABLE] = userDetailModel.is_leave_applicable
            preferences[IS_MY_LEAVE_APPLICABLE] = userDetailModel.is_my_leave_applicable
            preferences[IS_TEAM_LEAVE_APPLICABLE] = userDetailModel.is_team_leave_applicable
            preferences[IS_LEAVE_BALANCE_APPLICABLE] = userDetailModel.is_leave_balance_applicable
            preferences[IS_COMPOFF_APPLICABLE] = userDetailModel.is_compoff_applicable
            preferences[IS_TEAM_COMPOFF_APPLICABLE] = userDetailModel.is_team_compoff_applicable
            preferences[IS_EMPLOYEE_DIRECTORY_APPLICABLE] =
                userDetailModel.is_employee_directory_applicable
            preferences[IS_PROFILE_ALLOWED] = userDetailModel.is_profile_allowed
            preferences[IS_EXPENSE_APPLICABLE] = userDetailModel.is_expense_applicable
            preferences[IS_MY_EXPENSE_APPLICABLE] = userDetailModel.is_my_expense_applicable
            preferences[IS_TEAM_EXPENSE_APPLICABLE] = userDetailModel.is_team_expense_applicable
            preferences[IS_TEAM_LEAVE_BALANCE_APPLICABLE] = userDetailModel.is_team_leave_balance_applicable
            preferences[IS_FLEXI_BENEFIT_APPLICABLE] = userDetailModel.is_flexi_benefit_applicable
            preferences[IS_MY_FLEXI_BENEFIT_APPLICABLE] = userDetailModel.is_my_flexi_benefit_applicable
            preferences[IS_TEAM_FLEXI_BENEFIT_APPLICABLE] = userDetailModel.is_team_flexi_benefit_applicable
            preferences[IS_MY_FLEXI_BALANCE_APPLICABLE] = userDetailModel.is_my_flexi_balance_applicable
            preferences[IS_SELFIE_MARKING_APPLICABLE] = userDetailModel.is_selfie_marking_applicable
            preferences[TIMEZONE] = userDetailModel.time_zone
            preferences[IS_COMMENT_APPLICABLE] = userDetailModel.is_comment_applicable
            // Lists become JSON text. For example, a geo_fence_list of two entries is stored as a
            // two-element array, and userDetailModel restores it as an ArrayList of two
            // GeoFenceModel objects.
            val gson = Gson()
            val geoFenceListJson = gson.toJson(userDetailModel.geo_fence_list)
            preferences[GEO_FENCE_LIST] = geoFenceListJson
            val dashboardItemsListJson = gson.toJson(userDetailModel.dashboard_items)
            // Dashboard items use the same JSON round trip, read back under DASHBOARD_DATA with a
            // DashboardDataModel TypeToken.
            preferences[DASHBOARD_DATA] = dashboardItemsListJson
        }
    }
}

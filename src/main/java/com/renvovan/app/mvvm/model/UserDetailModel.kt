/*
 * Holds one user's details in a single mutable record: name, email and last punch; boolean flags
 * for attendance, leave, comp-off, expense, flexi-benefit, directory, profile and selfie features;
 * popup, app-version and mandatory-update fields; dashboard items and geo-fence entries; status
 * and error strings; time zone; and device and sync identifiers.
 */
package com.renvovan.app.mvvm.model

import com.renvovan.app.bean.DashboardDataModel
import com.renvovan.app.bean.GeoFenceModel

/**
 * Every parameter is a non-null var with no default, so callers must pass all of them; the
 * generated equals, hashCode, copy and toString cover every property, including both ArrayList
 * contents, which stay mutable afterwards.
 */
data class UserDetailModel(
    var employee_name: String,
    var email: String,
    var last_punch: String,
    var is_attendance_applicable: Boolean,
    var is_my_attendance_applicable: Boolean,
    var is_team_attendance_applicable: Boolean,
    var is_team_regularization_applicable: Boolean,
    var is_punchin_allowed: Boolean,
    var is_leave_applicable: Boolean,
    var is_my_leave_applicable: Boolean,
    var is_team_leave_applicable: Boolean,
    var is_leave_balance_applicable: Boolean,
    var is_compoff_applicable: Boolean,
    var is_team_compoff_applicable: Boolean,
    var is_employee_directory_applicable: Boolean,
    var is_profile_allowed: Boolean,
    var is_expense_applicable: Boolean,
    var is_my_expense_applicable: Boolean,
    var is_team_expense_applicable: Boolean,
    var is_team_leave_balance_applicable: Boolean,
    var is_flexi_benefit_applicable: Boolean,
    var is_my_flexi_benefit_applicable: Boolean,
    var is_team_flexi_benefit_applicable: Boolean,
    var is_my_flexi_balance_applicable: Boolean,
    var show_popup: Boolean,
    var is_selfie_marking_applicable: Boolean,
    var popup_message: String,
    var installed_app_version: String,
    var playstore_app_version: String,
    var device_type: String,
    var is_update_mandatory: Boolean,
    var dashboard_items: ArrayList<DashboardDataModel>,
    var message: String,
    var exception_occured: String,
    var status: String,
    var time_zone: String,
    var is_comment_applicable: Boolean,
    var geo_fence_list: ArrayList<GeoFenceModel>,
    var device_id: String,
    var offline_sync_id: String
)

/*
 * Wraps a list of dashboard items with punch-in permission, popup and status fields.
 */
package com.renvovan.app.bean

data class DashboardList(
        var dashboard_items: ArrayList<DashboardDataModel>,
        var is_punchin_allowed: Boolean,
        var show_popup: Boolean,
        var popup_message: String,
        var last_punch: String,
        var message: String,
        var status: String,
        var exception_occured: String
)

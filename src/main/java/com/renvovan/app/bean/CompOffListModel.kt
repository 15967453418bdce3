/*
 * Holds one record as mutable properties, with Boolean flags for edit, delete, approve and reject.
 */
package com.renvovan.app.bean

data class CompOffListModel(
        var comp_off_id: String,
        var applied_on: String,
        var applied_for: String,
        var is_half_day: String,
        var status: String,
        var comment: String,
        var is_editable: Boolean,
        var is_deletable: Boolean,

        var employee_id: String,
        var employee_name: String,
        var is_approveable: Boolean,
        var used_on: String,
        var is_rejectable: Boolean
)

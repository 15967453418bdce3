/*
 * Holds one holiday entry; every field, the date included, is a plain string.
 */
package com.renvovan.app.bean

data class HolidayListModel(
        var id: String,
        var type: String,
        var name: String,
        var date: String,
        var leave_apply_status: String)

/*
 * Pairs a team member's name with an employee id, both as strings.
 */
package com.renvovan.app.bean

data class TeamDataListModel(
        var name: String,
        var employee_id: String)

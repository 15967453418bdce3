/*
 * Holds one employee's identifier and display name as plain strings.
 */
package com.renvovan.app.mvvm.model

data class EmployeeData(
    val employee_id: String,
    val name: String
)

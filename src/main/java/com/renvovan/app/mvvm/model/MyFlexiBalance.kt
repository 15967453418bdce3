/*
 * Groups employee data, fiscal years and flexi balances for selected_fiscal_year, plus a status
 * code and message.
 */
package com.renvovan.app.mvvm.model

import java.util.ArrayList

data class MyFlexiBalance(
        val employee_data: ArrayList<EmployeeData>,
        val fiscal_years: ArrayList<String>,
        val flexi_balance: ArrayList<FlexiBalance>,
        val selected_fiscal_year: String,
        val status_code: Int,
        val message: String
)

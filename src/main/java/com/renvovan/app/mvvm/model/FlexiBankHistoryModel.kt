/*
 * Bundles employee entries, fiscal years, BankHistoryDetails rows and the selected year with a
 * status code and message.
 */
package com.renvovan.app.mvvm.model

data class FlexiBankHistoryModel(
    val category_id: String,
    val employee_data: ArrayList<EmployeeData>,
    val fiscal_years: ArrayList<String>,
    val flexi_balance_details: ArrayList<BankHistoryDetails>,
    val selected_fiscal_year: String,
    val status_code: Int,
    val message: String)

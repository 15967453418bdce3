/*
 * Plain data holder for a flexi claim history response: employee data, fiscal years, balance
 * details, selected year and status.
 */
package com.renvovan.app.mvvm.model

data class FlexiClaimHistoryModel(
    val category_id: String,
    val employee_data: ArrayList<EmployeeData>,
    val fiscal_years: ArrayList<String>,
    val flexi_balance_details: ArrayList<ClaimHistoryDetail>,
    val selected_fiscal_year: String,
    val status_code: Int,
    val message: String
)

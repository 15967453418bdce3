/*
 * Holds one category's balance and year-to-date figures, all kept as Strings rather than numbers.
 */
package com.renvovan.app.mvvm.model

data class  FlexiBalance(
    val category_id: String,
    val category: String,
    val current_eligibility: String,
    val receipt_bank_balance: String,
    val ytd_approved: String,
    val ytd_accrued: String,
    val ytd_lapsed: String,
    val ytd_reimbursed: String,
    val ytd_taxable_paid: String
)

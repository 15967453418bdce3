/*
 * Holds one period's claim balances as read-only strings, so any arithmetic needs parsing first.
 */
package com.renvovan.app.mvvm.model

data class ClaimHistoryDetail(
    val accrued_balance: String,
    val adjusted_balance: String,
    val beginning_balance: String,
    val ending_balance: String,
    val lapsed_balance: String,
    val period: String,
    val reimbursed_balance: String,
    val taxable_paid_balance: String
)

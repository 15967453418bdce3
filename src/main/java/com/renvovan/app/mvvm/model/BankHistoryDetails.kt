/*
 * Holds one period's bank balance and amount figures, all as read-only String values.
 */
package com.renvovan.app.mvvm.model

data class BankHistoryDetails(
    val applied_amount: String,
    val approved_amount: String,
    val beginning_balance: String,
    val ending_balance: String,
    val lapsed_amount: String,
    val period: String,
    val reimbursed_amount: String
)

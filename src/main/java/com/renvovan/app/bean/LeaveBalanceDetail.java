/*
 * Carries one leave balance row from JSON via Gson: a category, a date or month, and opening,
 * accrued, taken, adjusted, lapsed, ending, future and usable amounts, plus a transaction
 * description and change. Each amount is a String as delivered, and the class checks no arithmetic
 * relation among them. Because absent keys simply leave their field null, one instance can carry
 * any subset of these values. Getters and setters only pass values through.
 */
package com.renvovan.app.bean;

import com.google.gson.annotations.SerializedName;

public class LeaveBalanceDetail {
    @SerializedName("leave_category_id")
    private String leaveCategoryId;
    /**
     * The JSON key name fills leaveCategoryName, so the Java name differs from the key.
     */
    @SerializedName("name")
    private String leaveCategoryName;
    @SerializedName("date")
    private String date;
    /**
     * A value such as "2.5" must be parsed by the caller before any balance sum; nothing here
     * converts it.
     */
    @SerializedName("opening_balance")
    private String openingBalance;
    @SerializedName("accrued_balance")
    private String accruedBalance;
    @SerializedName("leaves_taken")
    private String leavesTaken;
    @SerializedName("leaves_adjusted")
    private String leavesAdjusted;
    @SerializedName("leaves_lapsed")
    private String leavesLapsed;
    @SerializedName("ending_balance")
    private String endingBalance;
    @SerializedName("future_leaves")
    private String futureLeaves;
    @SerializedName("usable_balance")
    private String usableBalance;

    /**
     * transaction_details maps to transactionDescription and change maps to transactionChange, so
     * the Java names differ from the keys.
     */
    @SerializedName("transaction_details")
    private String transactionDescription;

    @SerializedName("change")
    private String transactionChange;

    /**
     * The key month is stored as leaveMonthlyBalanceMonth, separate from date above; both can be
     * set on one instance.
     */
    @SerializedName("month")
    private String leaveMonthlyBalanceMonth;

    public String getLeaveCategoryId() {
        return leaveCategoryId;
    }

    public void setLeaveCategoryId(String leaveCategoryId) {
        this.leaveCategoryId = leaveCategoryId;
    }

    public String getLeaveCategoryName() {
        return leaveCategoryName;
    }

    public void setLeaveCategoryName(String leaveCategoryName) {
        this.leaveCategoryName = leaveCategoryName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getAccruedBalance() {
        return accruedBalance;
    }

    public void setAccruedBalance(String accruedBalance) {
        this.accruedBalance = accruedBalance;
    }

    public String getLeavesTaken() {
        return leavesTaken;
    }

    public void setLeavesTaken(String leavesTaken) {
        this.leavesTaken = leavesTaken;
    }

    public String getLeavesAdjusted() {
        return leavesAdjusted;
    }

    public void setLeavesAdjusted(String leavesAdjusted) {
        this.leavesAdjusted = leavesAdjusted;
    }

    public String getLeavesLapsed() {
        return leavesLapsed;
    }

    public void setLeavesLapsed(String leavesLapsed) {
        this.leavesLapsed = leavesLapsed;
    }

    public String getEndingBalance() {
        return endingBalance;
    }

    public void setEndingBalance(String endingBalance) {
        this.endingBalance = endingBalance;
    }

    public String getFutureLeaves() {
        return futureLeaves;
    }

    public void setFutureLeaves(String futureLeaves) {
        this.futureLeaves = futureLeaves;
    }

    /**
     * Returns usable_balance exactly as sent; it is not computed here from endingBalance or
     * futureLeaves.
     */
    public String getUsableBalance() {
        return usableBalance;
    }

    public void setUsableBalance(String usableBalance) {
        this.usableBalance = usableBalance;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }

    public String getTransactionChange() {
        return transactionChange;
    }

    public void setTransactionChange(String transactionChange) {
        this.transactionChange = transactionChange;
    }

    public String getLeaveMonthlyBalanceMonth() {
        return leaveMonthlyBalanceMonth;
    }

    public void setLeaveMonthlyBalanceMonth(String leaveMonthlyBalanceMonth) {
        this.leaveMonthlyBalanceMonth = leaveMonthlyBalanceMonth;
    }


}

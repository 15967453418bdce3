/*
 * Holds one leave request read from JSON, with Gson filling each field from the key in its
 * @SerializedName annotation, so a Java name may differ from its wire key (id becomes leaveId,
 * status becomes leaveStatus). Dates, day counts and category values stay as the raw strings
 * received, and nothing here parses or checks them. The Boolean fields carry per-request flags
 * from keys such as is_deletable and is_editable. Two untyped lists come from prefix_leaves and
 * suffix_leaves. The accessors read or replace single fields, and toString renders the model for
 * logging.
 */
package com.renvovan.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeaveModel {
    /**
     * The payload's id key lands in leaveId, so when tracing a payload, search by the JSON key
     * rather than by the Java name.
     */
    @SerializedName("id")
    private String leaveId;
    @SerializedName("employee_id")
    private String employeeId;
    @SerializedName("employee_full_name")
    private String employeeFullName;
    /**
     * Kept as the raw start_date string with no format enforced, so any date arithmetic must first
     * parse it in the format the payload uses.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("leave_category_id")
    private String leaveCategoryId;
    @SerializedName("applied_on")
    private String appliedOn;
    /**
     * A string rather than a number, so a value such as "1.5" passes through unchanged; callers
     * that add or compare day counts must parse it first.
     */
    @SerializedName("total_leave_days")
    private String totalLeaveDays;
    @SerializedName("leave_category")
    private String leaveCategory;
    /**
     * The status key is renamed to leaveStatus, and its values are free text rather than an enum,
     * so comparisons must match the exact strings received.
     */
    @SerializedName("status")
    private String leaveStatus;
    /**
     * The flags use the Boolean wrapper, so a key missing from the JSON leaves the field null
     * rather than false; unboxing that null, as in if (getDeletable()), throws
     * NullPointerException, so test with Boolean.TRUE.equals(...).
     */
    @SerializedName("is_deletable")
    private Boolean isDeletable;
    @SerializedName("is_editable")
    private Boolean isEditable;
    @SerializedName("is_viewable")
    private Boolean isViewable;
    /**
     * The wire key is spelled is_approveable while the field is isApprovable, and the annotation
     * must keep that spelling for Gson to fill the field.
     */
    @SerializedName("is_approveable")
    private Boolean isApprovable;
    @SerializedName("is_rejectable")
    private Boolean isRejectable;
    @SerializedName("is_downloadable")
    private Boolean isDownloadable;
    @SerializedName("is_cancelable")
    private Boolean isCancelable;
    @SerializedName("is_canceled_approve")
    private Boolean isCanceledApproved;
    @SerializedName("is_canceled_reject")
    private Boolean isCanceledRejected;
    /**
     * half_days and holidays_considered also arrive as strings, and no conversion happens here.
     */
    @SerializedName("half_days")
    private String halfDays;
    @SerializedName("holidays_considered")
    private String holidaysConsidered;
    /**
     * A raw ArrayList gives Gson no element type, so it builds generic values (objects become
     * maps, numbers become Double); each element must be checked and cast by the reader.
     */
    @SerializedName("prefix_leaves")
    private ArrayList prefixLeavesList;
    @SerializedName("suffix_leaves")
    private ArrayList suffixLeavesList;
    /**
     * This JSON key is camelCase, unlike every other key in the class, so the annotation string
     * must not be converted to snake_case.
     */
    @SerializedName("reasonForLeave")
    private String reasonForLeave;

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeFullName() {
        return employeeFullName;
    }

    public void setEmployeeFullName(String employeeFullName) {
        this.employeeFullName = employeeFullName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getLeaveCategoryId() {
        return leaveCategoryId;
    }

    public void setLeaveCategoryId(String leaveCategoryId) {
        this.leaveCategoryId = leaveCategoryId;
    }

    public String getAppliedOn() {
        return appliedOn;
    }

    public void setAppliedOn(String appliedOn) {
        this.appliedOn = appliedOn;
    }

    public String getTotalLeaveDays() {
        return totalLeaveDays;
    }

    public void setTotalLeaveDays(String totalLeaveDays) {
        this.totalLeaveDays = totalLeaveDays;
    }

    public String getLeaveCategory() {
        return leaveCategory;
    }

    public void setLeaveCategory(String leaveCategory) {
        this.leaveCategory = leaveCategory;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    /**
     * Getter names drop the is prefix (getDeletable, not getIsDeletable) and return the wrapper,
     * so the result may be null.
     */
    public Boolean getDeletable() {
        return isDeletable;
    }

    public void setDeletable(Boolean deletable) {
        isDeletable = deletable;
    }

    public Boolean getEditable() {
        return isEditable;
    }

    public void setEditable(Boolean editable) {
        isEditable = editable;
    }

    public Boolean getViewable() {
        return isViewable;
    }

    public void setViewable(Boolean viewable) {
        isViewable = viewable;
    }

    public Boolean getApprovable() {
        return isApprovable;
    }

    public void setApprovable(Boolean approvable) {
        isApprovable = approvable;
    }

    public Boolean getRejectable() {
        return isRejectable;
    }

    public void setRejectable(Boolean rejectable) {
        isRejectable = rejectable;
    }

    public Boolean getDownloadable() {
        return isDownloadable;
    }

    public void setDownloadable(Boolean downloadable) {
        isDownloadable = downloadable;
    }

    public Boolean getCancelable() {
        return isCancelable;
    }

    public void setCancelable(Boolean cancelable) {
        isCancelable = cancelable;
    }

    public Boolean getCanceledApproved() {
        return isCanceledApproved;
    }

    public void setCanceledApproved(Boolean canceledApproved) {
        isCanceledApproved = canceledApproved;
    }

    public Boolean getCanceledRejected() {
        return isCanceledRejected;
    }

    public void setCanceledRejected(Boolean canceledRejected) {
        isCanceledRejected = canceledRejected;
    }

    public String getHalfDays() {
        return halfDays;
    }

    public void setHalfDays(String halfDays) {
        this.halfDays = halfDays;
    }

    public String getHolidaysConsidered() {
        return holidaysConsidered;
    }

    public void setHolidaysConsidered(String holidaysConsidered) {
        this.holidaysConsidered = holidaysConsidered;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this model's contents.
     */
    public ArrayList getPrefixLeavesList() {
        return prefixLeavesList;
    }

    /**
     * Keeps a reference to the caller's list, so later edits to that list show up here.
     */
    public void setPrefixLeavesList(ArrayList prefixLeavesList) {
        this.prefixLeavesList = prefixLeavesList;
    }

    public ArrayList getSuffixLeavesList() {
        return suffixLeavesList;
    }

    public void setSuffixLeavesList(ArrayList suffixLeavesList) {
        this.suffixLeavesList = suffixLeavesList;
    }

    public String getReasonForLeave() {
        return reasonForLeave;
    }

    public void setReasonForLeave(String reasonForLeave) {
        this.reasonForLeave = reasonForLeave;
    }

    @Override
    public String toString() {
        // Renders every field except leaveCategoryId, and the lists print through their own
        // toString; a null startDate prints as startDate='null', which looks the same as the
        // literal text "null".
        return "LeaveModel{" +
                "leaveId='" + leaveId + '\'' +
                ", employeeId='" + employeeId + '\'' +
                ", employeeFullName='" + employeeFullName + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", appliedOn='" + appliedOn + '\'' +
                ", totalLeaveDays='" + totalLeaveDays + '\'' +
                ", leaveCategory='" + leaveCategory + '\'' +
                ", leaveStatus='" + leaveStatus + '\'' +
                ", isDeletable=" + isDeletable +
                ", isEditable=" + isEditable +
                ", isViewable=" + isViewable +
                ", isApprovable=" + isApprovable +
                ", isRejectable=" + isRejectable +
                ", isDownloadable=" + isDownloadable +
                ", isCancelable=" + isCancelable +
                ", isCanceledApproved=" + isCanceledApproved +
                ", isCanceledRejected=" + isCanceledRejected +
                ", halfDays='" + halfDays + '\'' +
                ", holidaysConsidered='" + holidaysConsidered + '\'' +
                ", prefixLeavesList=" + prefixLeavesList +
                ", suffixLeavesList=" + suffixLeavesList +
                ", reasonForLeave='"+reasonForLeave+'\''+
                '}';
    }
}

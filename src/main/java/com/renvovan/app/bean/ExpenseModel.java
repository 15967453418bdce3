/*
 * Represents one expense report as Gson maps it from JSON: identifiers, the employee, title,
 * amounts and submission date, plus a set of is_ flags. Amounts and dates stay Strings, so any
 * arithmetic or date handling happens in the caller. The flags are Boolean wrappers, so a key
 * missing from the JSON leaves the field null rather than false. Getters and setters only read and
 * write fields; no method derives one value from another.
 */
package com.renvovan.app.bean;

import com.google.gson.annotations.SerializedName;

public class ExpenseModel {

    /**
     * is_approvable and is_rejectable are separate keys, so a report can carry both true, both
     * false, or either one null.
     */
    @SerializedName("is_approvable")
    private Boolean isApprovable;

    @SerializedName("is_rejectable")
    private Boolean isRejectable;

    @SerializedName("employee_id")
    private String employeeId;

    @SerializedName("full_name")
    private String employeeFullName;

    /**
     * reportId and visibleReportId come from different keys and are stored apart, with no link
     * kept between them.
     */
    @SerializedName("report_id")
    private String reportId;

    @SerializedName("visible_report_id")
    private String visibleReportId;

    /**
     * Returns the wrapper as stored; unboxing a null result into a boolean, as in if
     * (model.getApprovable()), throws NullPointerException.
     */
    public Boolean getApprovable() {
        return isApprovable;
    }

    public void setApprovable(Boolean approvable) {
        isApprovable = approvable;
    }

    public Boolean getRejectable() {
        return isRejectable;
    }

    public void setRejectable(Boolean isRejectable) {
        this.isRejectable = isRejectable;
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

    /**
     * isViewable is declared further down with the other flags but is read and written here like
     * the rest.
     */
    public Boolean getViewable() {
        return isViewable;
    }

    public void setViewable(Boolean viewable) {
        isViewable = viewable;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getVisibleReportId() {
        return visibleReportId;
    }

    public void setVisibleReportId(String visibleReportId) {
        this.visibleReportId = visibleReportId;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    /**
     * Returned as the raw JSON string, so "1200.50" stays text; parse it before summing or
     * comparing.
     */
    public String getReimbursableAmount() {
        return reimbursableAmount;
    }

    public void setReimbursableAmount(String reimbursableAmount) {
        this.reimbursableAmount = reimbursableAmount;
    }

    public String getBillableAmount() {
        return billableAmount;
    }

    public void setBillableAmount(String billableAmount) {
        this.billableAmount = billableAmount;
    }

    /**
     * submitted_on is kept as sent, with no date format imposed here.
     */
    public String getSubmittedOn() {
        return submittedOn;
    }

    public void setSubmittedOn(String submittedOn) {
        this.submittedOn = submittedOn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getEditable() {
        return isEditable;
    }

    public void setEditable(Boolean editable) {
        isEditable = editable;
    }

    public Boolean getDownloadable() {
        return isDownloadable;
    }

    public void setDownloadable(Boolean downloadable) {
        isDownloadable = downloadable;
    }

    public Boolean getDeletable() {
        return isDeletable;
    }

    /**
     * The parameter is spelled isDeleteable but writes isDeletable, which Gson fills from
     * is_deletable.
     */
    public void setDeletable(Boolean isDeleteable) {
        this.isDeletable = isDeleteable;
    }

    public Boolean getSubmitable() {
        return isSubmitable;
    }

    public void setSubmitable(Boolean isSubmitable) {
        this.isSubmitable = isSubmitable;
    }

    public Boolean getViolation() {
        return isViolation;
    }

    public void setViolation(Boolean isViolation) {
        this.isViolation = isViolation;
    }

    /**
     * Gson matches by the annotation, not by declaration order, so these fields can sit after the
     * accessors.
     */
    @SerializedName("is_viewable")
    private Boolean isViewable;

    @SerializedName("report_title")
    private String reportTitle;

    @SerializedName("reimbursable_amount")
    private String reimbursableAmount;

    @SerializedName("billable_amount")
    private String billableAmount;

    @SerializedName("submitted_on")
    private String submittedOn;

    @SerializedName("status")
    private String status;

    @SerializedName("is_editable")
    private Boolean isEditable;

    @SerializedName("is_downloadable")
    private Boolean isDownloadable;

    @SerializedName("is_deletable")
    private Boolean isDeletable;

    @SerializedName("is_submitable")
    private Boolean isSubmitable;

    @SerializedName("is_violation")
    private Boolean isViolation;

}

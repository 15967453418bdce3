/*
 * Describes a leave category read from JSON via Gson: its id, name and type, whether half days are
 * allowed, and the document upload rules. The upload rules are three Booleans plus
 * leaveDaysForUpload, which stays a String, so any comparison against a requested number of days
 * needs the caller to parse it first. Missing keys leave their fields null.
 */
package com.renvovan.app.bean;

import com.google.gson.annotations.SerializedName;

public class LeaveCategory {

    /**
     * The key id fills leaveCategoryId, and is_half_day_allowed below fills isHalfDayApplicable,
     * so Java names differ from the JSON keys.
     */
    @SerializedName("id")
    private String leaveCategoryId;

    @SerializedName("name")
    private String leaveCategoryName;

    @SerializedName("is_half_day_allowed")
    private Boolean isHalfDayApplicable;

    @SerializedName("upload_document_allowed")
    private Boolean isUploadDocumentAllowed;

    @SerializedName("upload_document_mandatory")
    private Boolean isUploadDocumentMandatory;



    @SerializedName("type")
    private String leaveType;


    /**
     * Paired with leaveDaysForUpload; the class keeps both values as sent and applies no rule
     * linking them.
     */
    @SerializedName("upload_mandatory_on_leave_days")
    private Boolean isUploadMandatoryOnLeaveDays;

    @SerializedName("leave_days_for_upload")
    private String leaveDaysForUpload;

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

    /**
     * May return null when is_half_day_allowed was absent; unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean getHalfDayApplicable() {
        return isHalfDayApplicable;
    }

    public void setHalfDayApplicable(Boolean halfDayApplicable) {
        isHalfDayApplicable = halfDayApplicable;
    }

    public Boolean getUploadDocumentAllowed() {
        return isUploadDocumentAllowed;
    }

    public void setUploadDocumentAllowed(Boolean uploadDocumentAllowed) {
        isUploadDocumentAllowed = uploadDocumentAllowed;
    }

    public Boolean getUploadDocumentMandatory() {
        return isUploadDocumentMandatory;
    }

    public void setUploadDocumentMandatory(Boolean uploadDocumentMandatory) {
        isUploadDocumentMandatory = uploadDocumentMandatory;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public Boolean getUploadMandatoryOnLeaveDays() {
        return isUploadMandatoryOnLeaveDays;
    }

    public void setUploadMandatoryOnLeaveDays(Boolean uploadMandatoryOnLeaveDays) {
        isUploadMandatoryOnLeaveDays = uploadMandatoryOnLeaveDays;
    }

    public String getLeaveDaysForUpload() {
        return leaveDaysForUpload;
    }

    public void setLeaveDaysForUpload(String leaveDaysForUpload) {
        this.leaveDaysForUpload = leaveDaysForUpload;
    }


}

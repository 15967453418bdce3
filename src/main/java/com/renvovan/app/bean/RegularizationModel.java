/*
 * Holds one regularization request in the form Gson builds it from JSON. Each field takes the
 * value of the key named in its SerializedName, and a key missing from the response leaves that
 * field null. The class has only getters, so an instance does not change after parsing; callers
 * read the text and flag values as they were received.
 */
package com.renvovan.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One row of team_regularization_requests. Keys follow RegularizationDetail. The action flags are
 * Boolean objects and are unboxed by the list, so the server must send them.
 */
public class RegularizationModel {

    /**
     * The request's own id, kept separate from employeeId, which identifies the person who made
     * the request.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("employee_id")
    private String employeeId;

    @SerializedName("employee_name")
    private String employeeName;

    /**
     * Dates and times stay as the received text.
     */
    @SerializedName("regularization_date")
    private String date;

    @SerializedName("applied_on")
    private String appliedOn;

    /**
     * The requested times come from checkin_time and checkout_time; the recorded times come from
     * the actual_ keys below.
     */
    @SerializedName("checkin_time")
    private String requestedCheckIn;

    @SerializedName("checkout_time")
    private String requestedCheckOut;

    @SerializedName("actual_checkin_time")
    private String actualCheckIn;

    @SerializedName("actual_checkout_time")
    private String actualCheckOut;

    /**
     * Free text as sent by the server; nothing here checks it against a fixed set of values.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("type_of_request")
    private String typeOfRequest;

    @SerializedName("comment")
    private String comment;

    /**
     * A Boolean object rather than a boolean, so a missing key gives null instead of false.
     */
    @SerializedName("is_approveable")
    private Boolean approvable;

    @SerializedName("is_rejectable")
    private Boolean rejectable;

    @SerializedName("is_deletable")
    private Boolean deletable;

    public String getId() {
        return id;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getDate() {
        return date;
    }

    public String getAppliedOn() {
        return appliedOn;
    }

    public String getRequestedCheckIn() {
        return requestedCheckIn;
    }

    public String getRequestedCheckOut() {
        return requestedCheckOut;
    }

    public String getActualCheckIn() {
        return actualCheckIn;
    }

    public String getActualCheckOut() {
        return actualCheckOut;
    }

    public String getStatus() {
        return status;
    }

    public String getTypeOfRequest() {
        return typeOfRequest;
    }

    public String getComment() {
        return comment;
    }

    public Boolean getApprovable() {
        return approvable;
    }

    public Boolean getRejectable() {
        return rejectable;
    }

    public Boolean getDeletable() {
        return deletable;
    }

    /**
     * Prints only the identity, date and state fields; times, the comment and the three flags are
     * left out, so two models can print the same text yet differ.
     */
    @Override
    public String toString() {
        return "RegularizationModel{id=" + id + ", employeeId=" + employeeId + ", employeeName=" + employeeName
                + ", date=" + date + ", status=" + status + ", typeOfRequest=" + typeOfRequest + "}";
    }
}

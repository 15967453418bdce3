package com.renvovan.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of failure_employees_hash.leave_applications: the employee whose leave failed and the
 * server's reason.
 */
public class MessageModel {

    @SerializedName("employee_name")
    private String employeeName;

    @SerializedName("message")
    private String message;

    public String getEmployeeName() {
        return employeeName;
    }

    public String getMessage() {
        return message;
    }
}

package com.renvovan.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of subordinates_list in the team attendance and team leave balance spinners.
 */
public class SubordinateEmpModel {

    @SerializedName("employee_id")
    private String employeeId;

    @SerializedName("name")
    private String name;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package com.renvovan.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice in a picker: an employee of subordinate_list / active_employee, or a status, reason,
 * sort or custom value filled by hand. Serializable because the lists travel in Bundles.
 */
public class SubordinateModel implements Serializable {

    @SerializedName("id")
    private String subordinateId;

    @SerializedName("name")
    private String subordinateName;

    public String getSubordinateId() {
        return subordinateId;
    }

    public void setSubordinateId(String subordinateId) {
        this.subordinateId = subordinateId;
    }

    public String getSubordinateName() {
        return subordinateName;
    }

    public void setSubordinateName(String subordinateName) {
        this.subordinateName = subordinateName;
    }
}

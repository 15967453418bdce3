/*
 * Holds one regularization record as plain strings (dates, check-in and check-out times, request
 * type, comment, status, reason and location) plus a local selection flag and two independent
 * boolean flags. Each value is stored exactly as given, and no parsing or checking happens in the
 * class. Two accessor pairs, getReasons_id/setReasons_id and
 * getRegularization_reason_id/setRegularization_reason_id, read and write the same field, so a
 * write through either name is seen through both.
 */
package com.renvovan.app.bean;

public class RegularizationDetail {
    /**
     * These two flags are declared ahead of the record fields but are not tied to them, and both
     * default to false.
     */
    private boolean punchin_punchout_request;
    private boolean team_regularization_requests;

    public void setPunchin_punchout_request(boolean punchin_punchout_request) {
        this.punchin_punchout_request = punchin_punchout_request;
    }

    public boolean isTeam_regularization_requests() {
        return team_regularization_requests;
    }

    public void setTeam_regularization_requests(boolean team_regularization_requests) {
        this.team_regularization_requests = team_regularization_requests;
    }

    public boolean isPunchin_punchout_request() {
        return punchin_punchout_request;
    }

    private String id;
    private String regularization_date;
    private String applied_on;
    private String checkin_time;
    private String checkout_time;
    private String actual_checkin_time;
    /**
     * Unlike the string fields this is a primitive, so it reads false until set; its accessors are
     * getIsSelected/setIsSelected rather than isSelected().
     */
    private boolean isSelected;
    private String actual_checkout_time;
    private String type_of_request;
    private String comment;
    private String status;
    /**
     * Kept as a string, not a boolean, so a caller must compare its text; a null check alone says
     * nothing about its value.
     */
    private String is_deletable;
    private String reasons_label;
    private String address;
    /**
     * Latitude and longitude are separate strings, so converting them to numbers is left to the
     * caller, and null or empty values pass through unchanged.
     */
    private String latitude;
    private String longitude;
    /**
     * Backs both the getReasons_id and getRegularization_reason_id accessor pairs.
     */
    private String regularization_reason_id;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegularization_date() {
        return regularization_date;
    }

    public void setRegularization_date(String regularization_date) {
        this.regularization_date = regularization_date;
    }

    public String getApplied_on() {
        return applied_on;
    }

    public void setApplied_on(String applied_on) {
        this.applied_on = applied_on;
    }

    public String getCheckin_time() {
        return checkin_time;
    }

    public void setCheckin_time(String checkin_time) {
        this.checkin_time = checkin_time;
    }

    public String getCheckout_time() {
        return checkout_time;
    }

    public void setCheckout_time(String checkout_time) {
        this.checkout_time = checkout_time;
    }

    public String getActual_checkin_time() {
        return actual_checkin_time;
    }

    public void setActual_checkin_time(String actual_checkin_time) {
        this.actual_checkin_time = actual_checkin_time;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getActual_checkout_time() {
        return actual_checkout_time;
    }

    public void setActual_checkout_time(String actual_checkout_time) {
        this.actual_checkout_time = actual_checkout_time;
    }

    public String getType_of_request() {
        return type_of_request;
    }

    public void setType_of_request(String type_of_request) {
        this.type_of_request = type_of_request;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_deletable() {
        return is_deletable;
    }

    public void setIs_deletable(String is_deletable) {
        this.is_deletable = is_deletable;
    }

    /**
     * An alias of getRegularization_reason_id, since both return regularization_reason_id; a value
     * set through setReasons_id or setRegularization_reason_id is seen by both getters.
     */
    public String getReasons_id() {
        return regularization_reason_id;
    }

    public void setReasons_id(String reasons_id) {
        this.regularization_reason_id = reasons_id;
    }

    public String getReasons_label() {
        return reasons_label;
    }

    public void setReasons_label(String reasons_label) {
        this.reasons_label = reasons_label;
    }

    public String getRegularization_reason_id() {
        return regularization_reason_id;
    }

    public void setRegularization_reason_id(String regularization_reason_id) {
        this.regularization_reason_id = regularization_reason_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}

/*
 * Collects the details of one punch (location text, coordinate string, portal and capture type,
 * date and time, comment, device name, offline sync id and a selfie image string) together with
 * device-identity fields. Annotated fields take their JSON keys from @SerializedName, and the rest
 * use their own names as keys. Every value is a string or list passed through unchanged, and the
 * two Boolean device fields stay null unless set.
 */
package com.renvovan.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserPunchInfo {
    private String location;
    /**
     * The coordinate is a single string rather than a latitude/longitude pair, so any splitting or
     * parsing is up to the caller.
     */
    private String coordinate;
    private String portal_type;
    private String time;
    private String capture_type;
    @SerializedName("comment")
    private String comment;
    @SerializedName("device_name")
    private String deviceName;
    /**
     * Although annotated, this field keeps its snake_case Java name, so its accessors are
     * getOffline_sync_id and setOffline_sync_id.
     */
    @SerializedName("offline_sync_id")
    private String offline_sync_id;
    private String date;
    @SerializedName("selfie_image")
    private String selfieImg;

    public String getNewDeviceId() {
        return newDeviceId;
    }

    public void setNewDeviceId(String newDeviceId) {
        this.newDeviceId = newDeviceId;
    }

    @SerializedName("new_device_id")
    private String newDeviceId;

    /**
     * Returns the stored list itself, or null if it was never set, so callers that iterate it
     * should check for null.
     */
    public ArrayList<String> getDeviceIdentifierList() {
        return deviceIdentifierList;
    }

    public void setDeviceIdentifierList(ArrayList<String> deviceIdentifierList) {
        this.deviceIdentifierList = deviceIdentifierList;
    }

    @SerializedName("device_identifier_list")
    private ArrayList<String> deviceIdentifierList;


    public Boolean getDeviceRegisterConfirmation() {
        return deviceRegisterConfirmation;
    }

    public void setDeviceRegisterConfirmation(Boolean deviceRegisterConfirmation) {
        this.deviceRegisterConfirmation = deviceRegisterConfirmation;
    }

    /**
     * As a Boolean wrapper, null means not set, which is distinct from false; unboxing a null in a
     * condition throws NullPointerException, so test with Boolean.TRUE.equals(...).
     */
    @SerializedName("device_register_confirmation")
    private Boolean deviceRegisterConfirmation;

    public Boolean getUpdateCurrentDevice() {
        return updateCurrentDevice;
    }

    public void setUpdateCurrentDevice(Boolean updateCurrentDevice) {
        this.updateCurrentDevice = updateCurrentDevice;
    }

    @SerializedName("update_current_device")
    private Boolean updateCurrentDevice;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCapture_type() {
        return capture_type;
    }

    public void setCapture_type(String capture_type) {
        this.capture_type = capture_type;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getPortal_type() {
        return portal_type;
    }

    public void setPortal_type(String portal_type) {
        this.portal_type = portal_type;
    }
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSelfieImg() {
        return selfieImg;
    }

    public void setSelfieImg(String selfieImg) {
        this.selfieImg = selfieImg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOffline_sync_id() {
        return offline_sync_id;
    }

    public void setOffline_sync_id(String offline_sync_id) {
        this.offline_sync_id = offline_sync_id;
    }

    @Override
    public String toString() {
        // Prints only location, coordinate, portal type, time, capture type and the identifier
        // list; the comment, device name, date, sync id, selfie and device fields are left out.
        return "UserPunchInfo{" +
                "location='" + location + '\'' +
                ", coordinate='" + coordinate + '\'' +
                ", portal_type='" + portal_type + '\'' +
                ", time='" + time + '\'' +
                ", capture_type='" + capture_type + '\'' +
                ", deviceIdentifierList=" + deviceIdentifierList +
                '}';
    }
}

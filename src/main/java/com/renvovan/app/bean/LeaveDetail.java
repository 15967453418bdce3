/*
 * Holds one leave application record: id, date range, category, applied date, day count, status,
 * half days, holidays considered and reason, plus is_ flags for the actions offered. With no
 * @SerializedName annotations, a Gson-style mapper under default naming matches the snake_case
 * field names to JSON keys directly, so renaming a field changes which key it reads. Dates and
 * counts stay Strings, and the flags are Boolean wrappers that stay null when absent.
 */
package com.renvovan.app.bean;

import java.util.ArrayList;

public class LeaveDetail {

    private String id;
    private String start_date;
    private String end_date;
    private String leave_category;
    private String applied_on;
    /**
     * total_leave_days is a String, so a value like "1.5" must be parsed before any arithmetic.
     */
    private String total_leave_days;
    private String status;
    /**
     * Each flag is independent; null means the key was missing, and unboxing it into a boolean
     * throws NullPointerException.
     */
    private Boolean is_deletable;
    private Boolean is_editable;
    private Boolean is_viewable;
    private Boolean is_downloadable;
    private Boolean is_cancelable;
    private String half_days;
    private String holidays_considered;
    private String reason_for_leave;

    /**
     * Raw ArrayList with no element type, so the compiler checks nothing and callers must cast
     * each element they read.
     */
    private ArrayList prefix_leaves, suffix_leaves;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getLeave_category() {
        return leave_category;
    }

    public void setLeave_category(String leave_category) {
        this.leave_category = leave_category;
    }

    public String getApplied_on() {
        return applied_on;
    }

    public void setApplied_on(String applied_on) {
        this.applied_on = applied_on;
    }

    public String getTotal_leave_days() {
        return total_leave_days;
    }

    public void setTotal_leave_days(String total_leave_days) {
        this.total_leave_days = total_leave_days;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getIs_deletable() {
        return is_deletable;
    }

    public void setIs_deletable(Boolean is_deletable) {
        this.is_deletable = is_deletable;
    }

    public Boolean getIs_editable() {
        return is_editable;
    }

    public void setIs_editable(Boolean is_editable) {
        this.is_editable = is_editable;
    }

    public Boolean getIs_viewable() {
        return is_viewable;
    }

    public void setIs_viewable(Boolean is_viewable) {
        this.is_viewable = is_viewable;
    }

    public Boolean getIs_downloadable() {
        return is_downloadable;
    }

    public void setIs_downloadable(Boolean is_downloadable) {
        this.is_downloadable = is_downloadable;
    }

    public Boolean getIs_cancelable() {
        return is_cancelable;
    }

    public void setIs_cancelable(Boolean is_cancelable) {
        this.is_cancelable = is_cancelable;
    }

    public String getHalf_days() {
        return half_days;
    }

    public void setHalf_days(String half_days) {
        this.half_days = half_days;
    }

    public String getHolidays_considered() {
        return holidays_considered;
    }

    public void setHolidays_considered(String holidays_considered) {
        this.holidays_considered = holidays_considered;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object; the same
     * holds for getSuffix_leaves.
     */
    public ArrayList getPrefix_leaves() {
        return prefix_leaves;
    }

    public void setPrefix_leaves(ArrayList prefix_leaves) {
        this.prefix_leaves = prefix_leaves;
    }

    public ArrayList getSuffix_leaves() {
        return suffix_leaves;
    }

    public void setSuffix_leaves(ArrayList suffix_leaves) {
        this.suffix_leaves = suffix_leaves;
    }

    public String getReason_for_leave() {
        return reason_for_leave;
    }

    public void setReason_for_leave(String reason_for_leave) {
        this.reason_for_leave = reason_for_leave;
    }
}

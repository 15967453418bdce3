/*
 * Holds one day's attendance record as read from JSON through Gson's @SerializedName mapping, plus
 * the month selector data that arrives in the same object. Every value, including the late and
 * early flags, is kept as a String exactly as delivered, with no parsing or checking here. An
 * instance is either filled by Gson or built with the five-argument constructor, then read back
 * through the getters.
 */
package com.renvovan.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttendanceDetail {

    /**
     * The JSON key legend is stored under the name colorCode, so getColorCode reads that key.
     */
    @SerializedName("legend")
    private String colorCode;

    /**
     * getCheck_in_time and getCheckInTime read the same check_in_time field, and both setters
     * write it, so a value set through either pair is seen by both.
     */
    public String getCheck_in_time() {
        return check_in_time;
    }

    public void setCheck_in_time(String check_in_time) {
        this.check_in_time = check_in_time;
    }

    public String getCheck_out_time() {
        return check_out_time;
    }

    public void setCheck_out_time(String check_out_time) {
        this.check_out_time = check_out_time;
    }

    public String getWorking_hours() {
        return working_hours;
    }

    public void setWorking_hours(String working_hours) {
        this.working_hours = working_hours;
    }

    public String getShift_timings() {
        return shift_timings;
    }

    public void setShift_timings(String shift_timings) {
        this.shift_timings = shift_timings;
    }

    public String getTool_tip() {
        return tool_tip;
    }

    public void setTool_tip(String tool_tip) {
        this.tool_tip = tool_tip;
    }

    public String getIs_late_mark() {
        return is_late_mark;
    }

    public void setIs_late_mark(String is_late_mark) {
        this.is_late_mark = is_late_mark;
    }

    public String getIs_early_mark() {
        return is_early_mark;
    }

    public void setIs_early_mark(String is_early_mark) {
        this.is_early_mark = is_early_mark;
    }

    /**
     * Unannotated fields are matched to JSON keys by their own snake_case names under Gson's
     * default naming, so renaming one changes which key it reads.
     */
    private String check_in_time;
    private String check_out_time;
    private String working_hours;
    private String shift_timings;
    private String tool_tip;
    /**
     * is_late_mark and is_early_mark are separate fields from is_late_early_mark below; setting
     * one leaves the others unchanged.
     */
    private String is_late_mark, is_early_mark;


    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getCheckInTime() {
        return check_in_time;
    }

    public void setCheckInTime(String time) {
        this.check_in_time = time;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String day, date, attendance, status;

    /**
     * Leaves every field null until setters or Gson fill them.
     */
    public AttendanceDetail() {

    }

    /**
     * The time argument goes into check_in_time; check-out time, hours, shift, tooltip, the marks,
     * legend and the month fields stay null.
     */
    public AttendanceDetail(String day, String date, String time, String attandance, String status) {
        this.day = day;
        this.date = date;
        this.check_in_time = time;
        this.attendance = attandance;
        this.status = status;
    }

    public String getIs_late_early_mark() {
        return is_late_early_mark;
    }

    public void setIs_late_early_mark(String is_late_early_mark) {
        this.is_late_early_mark = is_late_early_mark;
    }

    @SerializedName("is_late_early_mark")
    private String is_late_early_mark;

    @Override
    public String toString() {
        // Only day, date, the two times, hours, shift, tooltip, attendance and status are printed;
        // legend, the three mark fields and the month fields do not appear.
        return "AttendanceDetail{" +
                "day='" + day + '\'' +
                ", date='" + date + '\'' +
                ", check_in_time='" + check_in_time + '\'' +
                ", check_out_time='" + check_out_time + '\'' +
                ", working_hours='" + working_hours + '\'' +
                ", shift_timings='" + shift_timings + '\'' +
                ", tool_tip='" + tool_tip + '\'' +
                ", attendance='" + attendance + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Filled from the key active_month, while month_list below carries the list of month strings
     * from the same JSON object.
     */
    @SerializedName("active_month")
    private String selectedMonth;

    @SerializedName("month_list")
    private ArrayList<String> spinnerMonthList;

}

/*
 * Holds account data and the feature flags returned with it: credentials, auth token, employee and
 * company ids, display name, last punch, time zone, a geo-fence list and many boolean *_applicable
 * flags. Annotated fields are filled by Gson from their snake_case keys, and the others take their
 * field names as keys under Gson's default naming. The flags are primitives, so any key absent
 * from the JSON leaves its flag false. The two-argument constructor fills only email and password
 * and leaves everything else at its default.
 */
package com.renvovan.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserDetail {
    private String email;
    private String password;
    private String auth_token;
    private String employee_id;
    private String company_id;
    @SerializedName("is_profile_allowed")
    private boolean isProfileAllowed;
    /**
     * These have no annotation, so their keys are the field names themselves, and their getters
     * come out as isIs_attendance_applicable and isIs_leave_applicable.
     */
    private boolean is_attendance_applicable;

    /**
     * isTeamCompOffApplicable, isSelfieMarkingApplicable and isCommentApplicable have getters but
     * no setters, so only reflection-based mapping such as Gson can fill them; otherwise they stay
     * false.
     */
    @SerializedName("is_team_compoff_applicable")
    private boolean isTeamCompOffApplicable;
    private boolean is_leave_applicable;
    private String employee_name;
    private String last_punch;
    @SerializedName("is_punchin_allowed")
    private boolean isPunchAllowed;
    @SerializedName("is_team_attendance_applicable")
    private boolean isTeamAttendanceApplicable;
    @SerializedName("is_team_leave_applicable")
    private boolean isTeamLeaveApplicable;
    /**
     * The key is_employee_directory_applicable maps to the differently named isDirectoryVisible,
     * so when tracing a payload, search by the key.
     */
    @SerializedName("is_employee_directory_applicable")
    private boolean isDirectoryVisible;
    @SerializedName("is_my_leave_applicable")
    private boolean isMyLeaveApplicable;
    @SerializedName("is_my_attendance_applicable")
    private boolean isMyAttendanceApplicable;
    @SerializedName("is_my_expense_applicable")
    private boolean isMyExpenseApplicable;
    @SerializedName("is_leave_balance_applicable")
    private boolean isLeaveBalanceApplicable;
    @SerializedName("is_selfie_marking_applicable")
    private boolean isSelfieMarkingApplicable;

    @SerializedName("is_team_regularization_applicable")
    private boolean isTeamRegularizationApplicable;
    @SerializedName("is_team_leave_balance_applicable")
    private boolean isTeamLeaveBalanceApplicable;

    /**
     * time_zone is kept as the raw string from the payload, and turning it into a zone is left to
     * callers.
     */
    public String getTime_zone() {
        return time_zone;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    /**
     * Field declarations are mixed in among the accessors; Gson matches fields by key, not by
     * their position in the class, so reading is unaffected by where they sit.
     */
    @SerializedName("time_zone")
    private String time_zone;
    @SerializedName("is_compoff_applicable")
    private boolean isCompOffApplicable;

    @SerializedName("is_team_expense_applicable")
    private boolean isTeamExpenseApplicable;

    public boolean isCompOffApplicable() {
        return isCompOffApplicable;
    }

    public void setCompOffApplicable(boolean compOffApplicable) {
        isCompOffApplicable = compOffApplicable;
    }

    /**
     * Returns the stored list itself, or null when geo_fence_list was absent or null; there is no
     * empty-list default.
     */
    public ArrayList<GeoFenceModel> getGeoFenceArray() {
        return geoFenceArray;
    }

    public boolean isTeamExpenseApplicable() {
        return isTeamExpenseApplicable;
    }

    public void setTeamExpenseApplicable(boolean teamExpenseApplicable) {
        isTeamExpenseApplicable = teamExpenseApplicable;
    }

    @SerializedName("is_expense_applicable")
    private boolean isExpenseApplicable;

    public boolean isExpenseApplicable() {
        return isExpenseApplicable;
    }

    public void setExpenseApplicable(boolean expenseApplicable) {
        isExpenseApplicable = expenseApplicable;
    }

    public void setGeoFenceArray(ArrayList<GeoFenceModel> geoFenceArray) {
        this.geoFenceArray = geoFenceArray;
    }

    /**
     * Typed as ArrayList<GeoFenceModel>, so Gson converts each element into a GeoFenceModel
     * instead of a generic map.
     */
    @SerializedName("geo_fence_list")
    private ArrayList<GeoFenceModel> geoFenceArray;

    public boolean isTeamRegularizationApplicable() {
        return isTeamRegularizationApplicable;
    }

    public void setTeamRegularizationApplicable(boolean teamRegularizationApplicable) {
        isTeamRegularizationApplicable = teamRegularizationApplicable;
    }
    @SerializedName("is_comment_applicable")
    private boolean isCommentApplicable;
    @SerializedName("is_update_mandatory")
    private boolean isUpdateMandatory;

    public boolean isUpdateMandatory() {
        return isUpdateMandatory;
    }

    public void setUpdateMandatory(boolean updateMandatory) {
        isUpdateMandatory = updateMandatory;
    }

    public boolean isProfileAllowed() {
        return isProfileAllowed;
    }

    public void setProfileAllowed(boolean profileAllowed) {
        isProfileAllowed = profileAllowed;
    }

    public boolean isDirectoryVisible() {
        return isDirectoryVisible;
    }

    public void setDirectoryVisible(boolean directoryVisible) {
        isDirectoryVisible = directoryVisible;
    }

    public boolean isTeamLeaveApplicable() {
        return isTeamLeaveApplicable;
    }

    public boolean isLeaveBalanceApplicable() {
        return isLeaveBalanceApplicable;
    }

    public void setLeaveBalanceApplicable(boolean leaveBalanceApplicable) {
        isLeaveBalanceApplicable = leaveBalanceApplicable;
    }

    public void setTeamLeaveApplicable(boolean teamLeaveApplicable) {
        isTeamLeaveApplicable = teamLeaveApplicable;
    }

    public boolean isIs_attendance_applicable() {
        return is_attendance_applicable;
    }

    public void setIs_attendance_applicable(boolean is_attendance_applicable) {
        this.is_attendance_applicable = is_attendance_applicable;
    }

    public boolean isIs_leave_applicable() {
        return is_leave_applicable;
    }

    public void setIs_leave_applicable(boolean is_leave_applicable) {
        this.is_leave_applicable = is_leave_applicable;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getLast_punch() {
        return last_punch;
    }

    public void setLast_punch(String last_punch) {
        this.last_punch = last_punch;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    /**
     * getUsername and setUsername work on email; there is no separate username field, so setting a
     * username overwrites the email.
     */
    public String getUsername() {
        return email;
    }

    public void setUsername(String username) {
        this.email = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Backed by the is_punchin_allowed key, whose name differs from the field name.
     */
    public boolean isPunchAllowed() {
        return isPunchAllowed;
    }

    public void setPunchAllowed(boolean punchAllowed) {
        isPunchAllowed = punchAllowed;
    }

    public boolean isTeamAttendanceApplicable() {
        return isTeamAttendanceApplicable;
    }

    public void setTeamAttendanceApplicable(boolean teamAttendanceApplicable) {
        isTeamAttendanceApplicable = teamAttendanceApplicable;
    }

    public boolean isMyLeaveApplicable() {
        return isMyLeaveApplicable;
    }

    public void setMyLeaveApplicable(boolean myLeaveApplicable) {
        isMyLeaveApplicable = myLeaveApplicable;
    }

    public boolean isMyAttendanceApplicable() {
        return isMyAttendanceApplicable;
    }

    public void setMyAttendanceApplicable(boolean myAttendanceApplicable) {
        isMyAttendanceApplicable = myAttendanceApplicable;
    }

    public boolean isMyExpenseApplicable() {
        return isMyExpenseApplicable;
    }

    public void setMyExpenseApplicable(boolean myExpenseApplicable) {
        isMyExpenseApplicable = myExpenseApplicable;
    }

    public boolean isTeamCompOffApplicable() {
        return isTeamCompOffApplicable;
    }


    public boolean isSelfieMarkingApplicable() {
        return isSelfieMarkingApplicable;
    }

    @Override
    public String toString() {
        // Renders only the five string fields declared first and leaves out the flags, name, time
        // zone and geo-fences.
        return "UserDetail{" +
                "email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", auth_token='" + auth_token + '\'' +
                ", employee_id='" + employee_id + '\'' +
                ", company_id='" + company_id + '\'' +
                '}';
    }

    /**
     * Gson can use this no-arg constructor to create instances, after which absent keys keep their
     * defaults: false for flags, null for strings and the list.
     */
    public UserDetail() {
    }

    /**
     * Fills only the credential pair; auth_token, the ids and every flag stay null or false until
     * set or deserialized.
     */
    public UserDetail(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public boolean isTeamLeaveBalanceApplicable() {
        return isTeamLeaveBalanceApplicable;
    }

    public void setTeamLeaveBalanceApplicable(boolean teamLeaveBalanceApplicable) {
        isTeamLeaveBalanceApplicable = teamLeaveBalanceApplicable;
    }

    public boolean isCommentApplicable() {
        return isCommentApplicable;
    }
}

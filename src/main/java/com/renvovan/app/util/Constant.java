/*
 * Collects the app's shared constants in one place: server endpoint strings built from a base
 * path, string keys that name each kind of request, fragment tags, menu and message text, HTTP
 * method names and status codes, and numeric request and permission codes. Every field is public
 * static final and the class has no methods, so it holds no changing state and needs no call
 * order. The endpoint strings are compile-time constants made by concatenation, so their text is
 * fixed when the class is compiled. Segments such as company_id and employee_id are literal text
 * here, and strings ending in '/', '=' or '&' are prefixes that callers complete by appending.
 */
package com.renvovan.app.util;

/**
 * No constructor is declared, so Java supplies a default public one, but every member is static
 * and is read as Constant.NAME without an instance. The nested ALERT_ENUM is implicitly static, as
 * every member enum is.
 */
public class Constant {

    /* Base Paths */
    public static final String DOMAIN_NAME = "https://secure.quikchex.in/api/v1";
    /**
     * Same host as DOMAIN_NAME without the API version path. Neither base ends in a slash, and
     * every path joined to DOMAIN_NAME in this class starts with '/'; anything appended to this
     * one needs its own leading '/' as well.
     */
    public static final String IMG_DOWNLOAD_DOMAIN_NAME = "https://secure.quikchex.in";
    // webview urls
    public static final String FORGOT_PASSWORD_URL = "https://secure.company.example/users/password/new";
    public static final String HELP_URL = "https://helpdesk.company.example/";

    // auth
    public static final String POST_LOGIN_URL = DOMAIN_NAME + "/authenticate";

    // regularization
    public static final String DELETE_REGULARIZATION_LIST_URL = DOMAIN_NAME + "/companies/company_id/employees/";
    /**
     * SUFFIX_URL is named through its class because it is declared further down: Java rejects a
     * simple-name forward reference in a static initializer but allows the qualified one.
     * SUFFIX_URL is itself a constant, so the whole concatenation is a compile-time constant and
     * picks up access_from=mobile rather than null. The text equals REGULARIZE_SUBORDINATE_URL,
     * but the two are separate constants, so editing one leaves the other unchanged.
     */
    public static final String GET_SUBORDINATE_LIST_URL = DOMAIN_NAME + "/companies/company_id/employees/employee_id/regularize_requests/regularization_subordinate_list?portal_type=Employee&" + Constant.SUFFIX_URL;

    // snackbar & toast strings
    public static final String ERROR_SOMETHING_WENT_WRONG = "Something went wrong. We are working on it";
    /**
     * The shorter of the two no-connection texts; ERROR_CONNECTIVITY_ISSUE further down holds the
     * longer one that asks the user to try again.
     */
    public static final String NO_INTERNET = "No Internet connection";

    // request definitions
    public static final String REQUEST_DEFINITION_GET_SUBORDINATE_LIST = "REQUEST_DEFINITION_GET_SUBORDINATE_LIST";
    /**
     * Request-definition values are plain Strings, so two keys differ only if their text differs;
     * most hold their own field name, which keeps them apart.
     */
    public static final String REQUEST_DEFINITION_DELETE_REGULARIZATION = "REQUEST_DEFINITION_DELETE_REGULARIZATION";
    /**
     * Unlike its neighbours, the value is the bare word LOGIN rather than the field name, so any
     * match on the raw text must use LOGIN.
     */
    public static final String REQUEST_DEFINITION_LOGIN = "LOGIN";
    public static final String REQUEST_DEFINITION_FORGOT_PASSWORD = "REQUEST_DEFINITION_FORGOT_PASSWORD";




    /**
     * The query here is complete and carries portal_type but no access_from parameter, so nothing
     * has to be appended.
     */
    public static final String FETCH_PUNCH_DETAILS_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/employee_daily_attendances/last_punch_time?portal_type=Employee";
    /**
     * Ends in '&', so text appended directly starts a new query parameter; appending x=1 yields
     * daily_punch_ins?portal_type=Employee&x=1.
     */
    public static final String FETCH_DAILY_LOG_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/employee_daily_attendances/daily_punch_ins?portal_type=Employee&";
    /**
     * Points at the regularize_requests/new path, and SUFFIX_URL follows portal_type, so the query
     * reads portal_type=Employee&access_from=mobile.
     */
    public static final String GET_REGULARIZATION_REASONS = DOMAIN_NAME+"/companies/company_id/employees/employee_id/regularize_requests/new?portal_type=Employee&"+Constant.SUFFIX_URL;
    /**
     * The punch and sync endpoints carry only portal_type and add no access_from, unlike the
     * dashboard and regularization endpoints around them.
     */
    public static final String PUNCH_TIME_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/employee_daily_attendances/punch_in?portal_type=Employee";
    public static final String SYNC_ATTENDANCE_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/employee_daily_attendances/sync_attendance?portal_type=Employee";
    /**
     * The query already ends with access_from=mobile, so any further parameter needs a leading
     * '&', not '?'.
     */
    public static final String POST_DISCLAIMER = DOMAIN_NAME + "/companies/company_id/employees/employee_id/important_messages?portal_type=Employee&"+Constant.SUFFIX_URL;
    public static final String GET_DASHBOARD_URL = DOMAIN_NAME + "/companies/company_id/employees/employee_id/dashboard?portal_type=Employee&"+Constant.SUFFIX_URL;
    /**
     * This endpoint and GET_MY_ALERTS share the view_all path and choose their content through a
     * category parameter placed after SUFFIX_URL. The query here reads
     * portal_type=Employee&access_from=mobile&category=upcoming_events.
     */
    public static final String GET_UPCOMING_EVENTS = DOMAIN_NAME + "/companies/company_id/employees/employee_id/dashboard/view_all?portal_type=Employee&"+Constant.SUFFIX_URL+"&category=upcoming_events";
    /**
     * The view_individual variants keep the same category split. Their query is already open, so
     * any item identifier must be added with '&'.
     */
    public static final String GET_INDIVIDUAL_EVENTS = DOMAIN_NAME + "/companies/company_id/employees/employee_id/dashboard/view_individual?portal_type=Employee&"+Constant.SUFFIX_URL+"&category=upcoming_events";
    public static final String GET_MY_ALERTS = DOMAIN_NAME + "/companies/company_id/employees/employee_id/dashboard/view_all?portal_type=Employee&"+Constant.SUFFIX_URL+"&category=alerts";
    public static final String GET_INDIVIDUAL_ALERTS = DOMAIN_NAME + "/companies/company_id/employees/employee_id/dashboard/view_individual?portal_type=Employee&"+Constant.SUFFIX_URL+"&category=alerts";

    /**
     * Reset and Google sign-in sit directly under the base path, with no company or employee
     * segments, so building them needs no company or employee value.
     */
    public static final String RESET_PASSWORD_URL = DOMAIN_NAME+"/reset?portal_type=Employee&"+Constant.SUFFIX_URL;
    public static final String GOOGLE_AUTH_URL = DOMAIN_NAME+"/google_authentication?portal_type=Employee&" + Constant.SUFFIX_URL;
    /**
     * The profile fetch carries portal_type only, with no access_from.
     */
    public static final String GET_PROFILE_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id?portal_type=Employee";
    /**
     * Writes access_from=mobile out literally, ahead of portal_type, instead of joining
     * SUFFIX_URL, so a change to SUFFIX_URL would not reach this constant.
     */
    public static final String HOLIDAY_LIST_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/general_info?access_from=mobile&portal_type=Employee";
    /**
     * Shares the employee_details path with SUBMIT_PROFILE_IMAGE and differs only in the final
     * user_image_delete versus user_image_save segment.
     */
    public static final String REMOVE_PROFILE_IMAGE = DOMAIN_NAME+"/companies/company_id/employees/employee_id/employee_details/user_image_delete?portal_type=Employee&"+Constant.SUFFIX_URL;

    /**
     * Ends in name=, so appended text becomes the name value; appending ann gives
     * employees?name=ann. A term containing spaces or '&' must be URL-encoded first or it will
     * split the query.
     */
    public static final String EMPLOYEE_DIRECTORY_URL = DOMAIN_NAME + "/companies/company_id/employees?name=";
    /**
     * Has the same open name= ending as the line above, but sits under the employee_directory
     * path, which also carries the employee segment.
     */
    public static final String NEW_EMPLOYEE_DIRECTORY_URL = DOMAIN_NAME + "/companies/company_id/employees/employee_id/employee_directory?name=";


    /**
     * Ends in month_year=, so the month is appended directly.
     */
    public static final String MY_ATTENDANCE_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/employee_daily_attendances/load_attendance_records?month_year=";
    /**
     * Holds the same text as MY_ATTENDANCE_URL as a separate constant, so changing one does not
     * change the other.
     */
    public static final String MY_TEAM_ATTENDANCE_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/employee_daily_attendances/load_attendance_records?month_year=";
    /**
     * Same text as GET_SUBORDINATE_LIST_URL near the top.
     */
    public static final String REGULARIZE_SUBORDINATE_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/regularize_requests/regularization_subordinate_list?portal_type=Employee&"+Constant.SUFFIX_URL;
    /**
     * The employee segment here is spelled e_id rather than employee_id, so any text replacement
     * applied to these URLs has to look for e_id in this one.
     */
    public static final String FETCH_REGULARIZATION_LIST_URL = DOMAIN_NAME+"/companies/company_id/employees/e_id/regularize_requests?portal_type=Employee";
    /**
     * The two lines that follow reuse this path and add advance_filter=true or filtter_date=true
     * to the query.
     */
    public static final String FETCH_TEAM_REGULARIZATION_LIST_URL = DOMAIN_NAME + "/companies/company_id/employees/employee_id/team_regularization_requests?portal_type=Employee";
    public static final String FETCH_TEAM_REGULARIZATION_FILTER_LIST_URL = DOMAIN_NAME + "/companies/company_id/employees/employee_id/team_regularization_requests?portal_type=Employee&advance_filter=true";
    public static final String FETCH_LEAVE_REGULARIZATION_URL = DOMAIN_NAME + "/companies/company_id/employees/employee_id/team_regularization_requests?portal_type=Employee&filtter_date=true";
    public static final String TEAM_REGULARIZE_URL = DOMAIN_NAME + "/companies/company_id/employees/employee_id/regularize_requests?portal_type=Employee";
    /**
     * Approve and reject hold equal text ending in '/' with no query. Anything that separates an
     * approve call from a reject call must therefore come from what is appended or from the
     * request itself.
     */
    public static final String SUPERVISOR_APPROVE_REGULARIZATION_URL = DOMAIN_NAME +  "/companies/company_id/employees/employee_id/regularize_requests/";
    public static final String SUPERVISOR_REJECT_REGULARIZATION_URL = DOMAIN_NAME +  "/companies/company_id/employees/employee_id/regularize_requests/";

    /**
     * The bulk action endpoint carries only the company segment, with no employee one.
     */
    public static final String SUPERVISOR_BULK_OPERATION_REGULARIZATION_URL = DOMAIN_NAME +  "/companies/company_id/bulk_regularize_request_actions?portal_type=Employee";
    /**
     * TEAM_COMPOFF_LIST_URL further down is this same path with access_by=approver added.
     */
    public static final String COMPOFF_LIST_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/my_comp_offs?portal_type=Employee";
    /**
     * The same path without a query, ending in '/', is used by FETCH_LEAVE_VIEW_URL,
     * DELETE_LEAVE_URL and POST_SUBMIT_UPDATE_LEAVE_URL so an identifier can follow.
     */
    public static final String FETCH_LEAVE_LIST_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/leave_applications?portal_type=Employee";
    /**
     * Filters team applications through filtter_date=true. The path segment uses a hyphen in
     * team-applications, unlike the underscored segments elsewhere.
     */
    public static final String FETCH_LEAVE_FILTER_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/team-applications?portal_type=Employee&filtter_date=true";
    /**
     * Appending an id such as 42 gives leave_applications/42. No query is included, so portal_type
     * has to be appended separately wherever the call needs it.
     */
    public static final String FETCH_LEAVE_VIEW_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/leave_applications/";
    public static final String FETCH_LEAVE_ADD_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/leave_applications/get_new_leave?portal_type=Employee";
    /**
     * Ends in &id=, so appending 42 completes the query as id=42.
     */
    public static final String FETCH_LEAVE_EDIT_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/leave_applications/get_edit_leave?portal_type=Employee&id=";
    /**
     * Stops at employees/, so the employee identifier and the rest of the path are appended.
     * LEAVE_CANCEL_URL, SUPERVISOR_SINGLE_CANCEL_URL, the team comp-off and team leave prefixes,
     * and several expense prefixes hold this same text.
     */
    public static final String FETCH_LEAVE_SUPERVISOR_EDIT_URL = DOMAIN_NAME+"/companies/company_id/employees/";
    public static final String DELETE_LEAVE_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/leave_applications/";
    public static final String FETCH_TEAM_LEAVE_LIST_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/team-applications?portal_type=Employee";
    public static final String FETCH_TEAM_FILTERED_LIST_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/team-applications?portal_type=Employee&advance_filter=true";
    /**
     * The text is identical to FETCH_LEAVE_LIST_URL and POST_SUBMIT_TEAM_ADD_LEAVE_URL; the three
     * are separate constants with the same value.
     */
    public static final String POST_SUBMIT_ADD_LEAVE_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/leave_applications?portal_type=Employee";
    public static final String POST_SUBMIT_UPDATE_LEAVE_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/leave_applications/";
    /**
     * Ends in leave_template_id=, so the template identifier is appended directly.
     */
    public static final String FETCH_LEAVE_COMPOFF_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/get_compoff_dates?portal_type=Employee&leave_template_id=";
    /**
     * Writes access_from=mobile out literally after portal_type rather than joining SUFFIX_URL.
     */
    public static final String ONE_CLICK_FLEXI_HOLIDAY_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/add_flexi_holiday?portal_type=Employee&access_from=mobile";
    /**
     * The company segment is written companies_id here, as it is in SUPERVISOR_SINGLE_DELETE_URL
     * and SUPERVISOR_BULK_REJECT_URL, so a replacement keyed on company_id would not match these
     * three.
     */
    public static final String POST_SUBMIT_SUPERVISOR_SINGLE_OPERATION_URL = DOMAIN_NAME+"/companies/companies_id/employees/";
    public static final String LEAVE_CANCEL_URL = DOMAIN_NAME+"/companies/company_id/employees/";
    public static final String SUPERVISOR_SINGLE_CANCEL_URL = DOMAIN_NAME+"/companies/company_id/employees/";
    public static final String SUPERVISOR_SINGLE_DELETE_URL = DOMAIN_NAME+"/companies/companies_id/employees/";

    /**
     * COMPOFF_DELETE and COMPOFF_UPDATE hold the same prefix ending in '/'. COMPOFF_ADD is the
     * same path without the slash and without any query.
     */
    public static final String COMPOFF_DELETE = DOMAIN_NAME+"/companies/company_id/employees/employee_id/my_comp_offs/";
    public static final String COMPOFF_ADD = DOMAIN_NAME+"/companies/company_id/employees/employee_id/my_comp_offs";
    public static final String COMPOFF_UPDATE = DOMAIN_NAME+"/companies/company_id/employees/employee_id/my_comp_offs/";

    /**
     * The path of COMPOFF_LIST_URL with access_by=approver appended to its query.
     */
    public static final String TEAM_COMPOFF_LIST_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/my_comp_offs?portal_type=Employee&access_by=approver";
    public static final String TEAM_COMPOFF_ADD = DOMAIN_NAME+"/companies/company_id/employees/";
    public static final String TEAM_COMPOFF_DELETE = DOMAIN_NAME+"/companies/company_id/employees/";
    public static final String TEAM_COMPOFF_ACCEPT_REJECT_URL = DOMAIN_NAME+"/companies/company_id/employees/";


    /**
     * Sits under the company only, with no employee segment. LEAVE_BALANCE_DETAIL_URL uses the
     * singular employee/ segment and is completed by appending.
     */
    public static final String LEAVE_BALANCE_URL = DOMAIN_NAME+"/companies/company_id/employee_leave_balance_content?portal_type=Employee";
    public static final String LEAVE_BALANCE_DETAIL_URL = DOMAIN_NAME+"/companies/company_id/employee/";

    /**
     * The supervisor bulk leave endpoints are company-level with portal_type only, and each names
     * its action in the last path segment.
     */
    public static final String SUPERVISOR_BULK_APPROVE_LEAVE_URL = DOMAIN_NAME+"/companies/company_id/bulk_leave_approve?portal_type=Employee";
    public static final String SUPERVISOR_BULK_LEAVE_URL = DOMAIN_NAME+"/companies/company_id/bulk_leave_employee?portal_type=Employee";
    public static final String SUPERVISOR_BULK_REJECT_URL = DOMAIN_NAME+"/companies/companies_id/bulk_leave_reject?portal_type=Employee";
    public static final String SUPERVISOR_BULK_REJECT_CANCEL_URL = DOMAIN_NAME+"/companies/company_id/bulk_reject_cancel_leave?portal_type=Employee";
    public static final String SUPERVISOR_BULK_APPROVE_CANCELLED_LEAVE_URL = DOMAIN_NAME+"/companies/company_id/bulk_approve_cancel_leave?portal_type=Employee";
    /**
     * Leave categories for supervisor bulk creation, marked with access_by=approver.
     */
    public static final String SUPERVISOR_FETCH_LEAVE_CATEGORY_URL = DOMAIN_NAME+"/companies/company_id/bulk_leave_create?portal_type=Employee&access_by=approver";

    /**
     * Leave category names kept as exact text. String.equals is sensitive to case and spacing, so
     * any comparison against these must match letter for letter.
     */
    public static final String LEAVE_CATEGORY_GENERAL = "General Leave";
    public static final String LEAVE_CATEGORY_NON_ACCRUAL = "Annual Non-Accrual Leave";
    public static final String LEAVE_CATEGORY_COMPOFF = "Comp Off";
    public static final String LEAVE_CATEGORY_FLEXI = "Flexi Holiday";


    /* basic payslip Url */
    public static final String BASIC_PAYSLIP_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/view_payslips/";
    /**
     * Both download prefixes end in '/' so the payslip identifier can be appended. The basic and
     * tax variants differ only in the mobile_download_payslip versus mobile_download_tax_payslip
     * segment.
     */
    public static final String BASIC_PAYSLIP_DOWNLOAD = DOMAIN_NAME+"/companies/company_id/employees/employee_id/mobile_download_payslip/";
    public static final String TAX_PAYSLIP_DOWNLOAD = DOMAIN_NAME+"/companies/company_id/employees/employee_id/mobile_download_tax_payslip/";

    /*Basic payslip view Key*/
    public static final String BASIC_PAYSLIP_TOTAL_DAYS = "Total Days: ";
    /**
     * The payslip labels end in a colon and a space, so a value appended straight after reads
     * cleanly; "Days Paid: " + 30 gives Days Paid: 30.
     */
    public static final String BASIC_PAYSLIP_PAID_DAYS = "Days Paid: ";
    public static final String BASIC_PAYSLIP_ABSENT_DAYS = "Absent Days: ";
    public static final String BASIC_PAYSLIP_ARREAR_DAYS = "Arrear Days: ";

    /* leave specific string's */
    public static final String WEEKLY_OFF = "Weekly Off";
    /**
     * The value reads Half Day Absent, which is longer than the field name.
     */
    public static final String HALF_DAY = "Half Day Absent";
    /**
     * This value is lower case, unlike the title-case category names above, so an exact comparison
     * with Casual Leave would fail.
     */
    public static final String CL = "casual leave";


    /*Leave Balance tab strings*/
    public static final String MY_TEAM_MONTH_EMP_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/employee_daily_attendances/load_attendance_records?portal_type=Employee&"+Constant.SUFFIX_URL+"&is_supervisor=true";

    /**
     * Ends in period=, so the chosen period is appended. FETCH_TEAM_LEAVE_CYCLE below is the same
     * URL without that parameter.
     */
    public static final String FETCH_TEAM_LEAVE_EMP_LIST = DOMAIN_NAME+"/companies/company_id/employees/employee_id/leave_categories/team_leave_balance_content_for_mobile?portal_type=Employee&"+Constant.SUFFIX_URL+"&period=";
    public static final String FETCH_TEAM_LEAVE_CYCLE =DOMAIN_NAME+"/companies/company_id/employees/employee_id/leave_categories/team_leave_balance_content_for_mobile?portal_type=Employee&"+Constant.SUFFIX_URL;
    /**
     * The team leave add and view prefixes stop at employees/ so that an employee identifier and
     * the rest of the path can be appended.
     */
    public static final String FETCH_TEAM_LEAVE_ADD_URL = DOMAIN_NAME+"/companies/company_id/employees/";
    public static final String FETCH_TEAM_LEAVE_VIEW_URL = DOMAIN_NAME+"/companies/company_id/employees/";
    public static final String POST_SUBMIT_TEAM_ADD_LEAVE_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/leave_applications?portal_type=Employee";

    /**
     * Saves a profile image under the same path that REMOVE_PROFILE_IMAGE uses for deletion.
     */
    public static final String SUBMIT_PROFILE_IMAGE = DOMAIN_NAME+"/companies/company_id/employees/employee_id/employee_details/user_image_save?portal_type=Employee&"+Constant.SUFFIX_URL;
    /**
     * Logout sits under the base path with portal_type only, with no company or employee segment.
     */
    public static final String DELETE_LOGOUT_URL = DOMAIN_NAME+"/logout?portal_type=Employee";
    /**
     * FETCH_TEAM_EXPENSE_INIT_URL has the same form, with team_expense_reports in place of
     * my_expense_reports.
     */
    public static final String FETCH_EXPENSE_INIT_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/my_expense_reports?portal_type=Employee&"+Constant.SUFFIX_URL;
    /**
     * FETCH_SINGLE_EXPENSE_INIT_URL, SUBMIT_SINGLE_EXPENSE, both delete prefixes,
     * FETCH_EDIT_EXPENSE_INIT_URL and PUT_EDIT_EXPENSE_URL all hold this same employees/ prefix
     * and need the rest appended.
     */
    public static final String FETCH_SINGLE_EXPENSE_INIT_URL = DOMAIN_NAME+"/companies/company_id/employees/";
    public static final String SUBMIT_SINGLE_EXPENSE = DOMAIN_NAME+"/companies/company_id/employees/"; // single expense submit
    public static final String FETCH_TEAM_EXPENSE_INIT_URL = DOMAIN_NAME+"/companies/company_id/employees/employee_id/team_expense_reports?portal_type=Employee&"+Constant.SUFFIX_URL;   // Fetch Team Expense List
    public static final String DELETE_SINGLE_EXPENSE_URL = DOMAIN_NAME+"/companies/company_id/employees/";
    public static final String DELETE_SINGLE_EXPENSE_REPORT_URL = DOMAIN_NAME+"/companies/company_id/employees/";
    public static final String FETCH_EDIT_EXPENSE_INIT_URL = DOMAIN_NAME+"/companies/company_id/employees/";
    /**
     * Here employee_id is a query parameter at the very end, so the identifier is appended
     * directly. POST_MULTIPLE_EXPENSE_URL holds identical text.
     */
    public static final String POST_EXPENSE_URL = DOMAIN_NAME +  "/companies/company_id/employees/employee_expense_create?portal_type=Employee&"+Constant.SUFFIX_URL+"&employee_id=";
    public static final String POST_MULTIPLE_EXPENSE_URL = DOMAIN_NAME +  "/companies/company_id/employees/employee_expense_create?portal_type=Employee&"+Constant.SUFFIX_URL+"&employee_id=";
    /**
     * A company-level bulk approve or reject endpoint for expenses, with SUFFIX_URL included.
     */
    public static final String EXPENSE_BULK_APPROVE_URL = DOMAIN_NAME +  "/companies/company_id/bulk_expense_approve_reject?portal_type=Employee&"+Constant.SUFFIX_URL;
    public static final String PUT_EDIT_EXPENSE_URL = DOMAIN_NAME+"/companies/company_id/employees/";
    /**
     * Declared after many of the URLs that join it, which is why those refer to it as
     * Constant.SUFFIX_URL. Changing it changes every URL that joins it, but not HOLIDAY_LIST_URL
     * or ONE_CLICK_FLEXI_HOLIDAY_URL, which spell the parameter out.
     */
    public static final String SUFFIX_URL = "access_from=mobile";
    /**
     * The URLs in this class spell portal_type=Employee out literally instead of joining this
     * field, so changing it changes none of them.
     */
    public static final String PORTAL_TYPE = "Employee";

    //Employee Menu Routes
    public static final String NAV_DRAWER_MENU_DIRECTORY = "Employee Directory";
    /**
     * The drawer labels are display text; any code that picks a screen by comparing the selected
     * label must be changed with them.
     */
    public static final String NAV_DRAWER_MENU_HOME = "Home";
    public static final String NAV_DRAWER_MENU_PROFILE = "My Profile";
    public static final String NAV_DRAWER_MENU_ATTENDANCE = "Attendance";
    public static final String NAV_DRAWER_MENU_LEAVE = "Leave";
    public static final String NAV_DRAWER_MENU_PAYSLIP = "Payslip";
    public static final String NAV_DRAWER_MENU_EXPENSE = "Expense";
    public static final String NAV_DRAWER_MENU_FLEXI_BENEFIT = "Flexi Benefit";
    public static final String NAV_DRAWER_MENU_LOGOUT = "Log out";
    public static final String NAV_DRAWER_SUBMENU_ATTENDANCE = "My Attendance Records";
    public static final String NAV_DRAWER_SUBMENU_LEAVE_BALANCE = "Leave Balances";
    public static final String NAV_DRAWER_SUBMENU_LEAVE_APPLICATION = "My Applications";
    public static final String NAV_DRAWER_SUBMENU_REGULARIZATION = "My Regularization Requests";
    public static final String NAV_DRAWER_SUBMENU_COMPOFF_LIST = "Comp-Off List";
    public static final String NAV_DRAWER_SUBMENU_HOLIDAY_LIST = "Holiday List";

    /**
     * The team sub-menu labels, kept apart from the employee's own labels above.
     */
    public static final String NAV_DRAWER_SUBMENU_TEAM_LEAVE_APPLICATIONS = "Team Applications";
    public static final String NAV_DRAWER_SUBMENU_TEAM_LEAVE_BALANCE = "Team Leave Balance";
    public static final String NAV_DRAWER_SUBMENU_TEAM_REGULARIZATION_REQUESTS = "Team Regularization Requests";
    public static final String NAV_DRAWER_SUBMENU_TEAM_ATTENDANCE = "Team Attendance Records";
    public static final String NAV_DRAWER_SUBMENU_TEAM_COMPOFF_LIST = "Team Comp-Off List";

    /**
     * The flexi benefit and expense sub-menu labels.
     */
    public static final String  NAV_DRAWER_SUBMENU_MY_FLEXI_BENEFIT = "My Flexi Benefits";
    public static final String  NAV_DRAWER_SUBMENU_MY_FLEXI_BALANCE = "My Flexi Balance";
    public static final String  NAV_DRAWER_SUBMENU_TEAM_FLEXI_BENEFIT = "Team Flexi Benefit";
    public static final String  NAV_DRAWER_SUBMENU_MY_EXPENSES = "My Expenses";
    public static final String  NAV_DRAWER_SUBMENU_TEAM_EXPENSES = "Team Expenses";



    /* Profile Image Change Operation*/
    public static final String REQUEST_PROFILE_IMAGE_CHANGE = "PROFILE_IMAGE_CHANGE";
    /**
     * Change and remove are distinct keys, and their text drops the REQUEST_ prefix carried by the
     * field names.
     */
    public static final String REQUEST_PROFILE_IMAGE_REMOVE = "PROFILE_IMAGE_REMOVE";

    /*Alert */
    public enum ALERT_ENUM{
        /**
         * Alert kinds are enum constants rather than strings, so a misspelled name fails to
         * compile. ordinal() follows declaration order, so inserting a constant in the middle
         * renumbers every constant after it.
         */
        ALERT_REQUEST_NEW_DEVICE_REGISTRATION ,
        ALERT_REQUEST_NEW_DEVICE_REGISTRATION_SUCCESFULL ,
        ALERT_UPDATE_DEVICE ,
        ALERT_MARK_ATTENDANCE_ERROR, ALERT_DELETE_SINGLE_EXPENSE_REPORT,
        ALERT_DELETE_SINGLE_EXPENSE_REPORT_SUCCESS, ALERT_DELETE_SINGLE_EXPENSE,
        ALERT_DELETE_SINGLE_EXPENSE_SUCCESS, ALERT_SUBMIT_SINGLE_EXPENSE,
        ALERT_POST_MULTIPLE_EXPENSE_SUCCESS, ALERT_DELETE_IMAGE_EXPENSE_SUCCESS,
        ALERT_APPROVE_SINGLE_EXPENSE, ALERT_REJECT_SINGLE_EXPENSE,
        ALERT_REMOVE_PROFILE, ALERT_SUBMIT_COMPOFF_REQUEST, ALERT_DELETE_COMPOFF_REQUEST,
        ALERT_SALES_REGULARIZATION, ALERT_SUBMIT_NEW_REGULARIZATION, ALERT_DISCLAIMER,
        ALERT_DELETE_FLEXI_BENEFIT, ALERT_SUBMIT_FLEXI_BENEFIT
    };
    /*Text Strings */
    public static final String TEXT_CHECK_IN_OUT = "Check In & Check Out Request";
    /**
     * TEXT_CHECK_IN_OUT just above joins the two request titles with an ampersand.
     */
    public static final String TEXT_CHECK_IN = "Check In Request";
    public static final String TEXT_CHECK_OUT = "Check Out Request";

    /*Exceptions*/
    public static final String ERROR_INVALID_CREDENTIALS = "Invalid Credentials";
    /**
     * The longer connectivity message; NO_INTERNET near the top holds the short form.
     */
    public static final String ERROR_CONNECTIVITY_ISSUE = "Please check your internet connection and try again!";
    public static final String ERROR_NOT_AUTHORIZED = "Not Authorized";

    /*Punch Constants*/
    public static final int REQUEST_PUNCH_TIME = 1;
    /**
     * The punch codes are 1 and 2. The same numbers are used by REQUEST_ID_NEW_REGISTRATION and
     * REQUEST_ID_UPDATE_REGISTRATION, so the two groups cannot be told apart by number alone.
     */
    public static final int REQUEST_PUNCH_OUT = 2;
    /**
     * The capture-type values are exact text, including the hyphen in web-scan and the space in
     * mobile app.
     */
    public static final String CAPTURE_TYPE_WEB = "web-scan";
    public static final String CAPTURE_TYPE_MOBILE = "mobile app";
    public static final String CAPTURE_TYPE_BIOMETRIC = "biometric";


    //Self logout Operation
    public static final String REQUEST_DEFINITION_SELF_LOGOUT = "SELF_LOGOUT";
    /**
     * Display text for a finished self logout, kept separate from the SELF_LOGOUT request key just
     * above.
     */
    public static final String SELF_LOGOUT = "Logged Out";

    /*Alert text strings */
    public static final String  ALERT_INVALID_CREDENTIALS = "Username / Password is invalid";
    /**
     * The value equals its own name, unlike the alert message above it.
     */
    public static final String SESSION_EXPIRE = "SESSION_EXPIRE";

    //Operation Request
    public static final String REQUEST_DEFINITION_ATTENDANCE = "ATTENDANCE_FETCH";
    /**
     * The attendance and profile keys read ATTENDANCE_FETCH and PROFILE_FETCH rather than their
     * field names.
     */
    public static final String REQUEST_DEFINITION_PROFILE = "PROFILE_FETCH";
    /**
     * The value of this key is the sentence Punch Scanned Successfully, so any match on it needs
     * that exact sentence.
     */
    public static final String REQUEST_DEFINITION_PUNCH_TIME = "Punch Scanned Successfully";
    /**
     * From here on, the request-definition values repeat their own field names.
     */
    public static final String REQUEST_DEFINITION_BASIC_PAYSLIP = "REQUEST_DEFINITION_BASIC_PAYSLIP";
    public static final String REQUEST_DEFINITION_BASIC_PAYSLIP_DOWNLOAD = "REQUEST_DEFINITION_BASIC_PAYSLIP_DOWNLOAD";
    public static final String REQUEST_DEFINITION_TAX_PAYSLIP_DOWNLOAD = "REQUEST_DEFINITION_TAX_PAYSLIP_DOWNLOAD";
    public static final String REQUEST_DEFINITION_FETCH_DASHBOARD = "REQUEST_DEFINITION_FETCH_DASHBOARD";
    public static final String REQUEST_DEFINITION_TEAM_ATTENDANCE = "REQUEST_DEFINITION_TEAM_ATTENDANCE";
    /**
     * The directory list has separate foreground and background keys with distinct text.
     */
    public static final String REQUEST_DEFINITION_DIRECTORY_LIST = "REQUEST_DEFINITION_DIRECTORY_LIST";
    public static final String REQUEST_DEFINITION_BACKGROUND_DIRECTORY_LIST = "REQUEST_DEFINITION_BACKGROUND_DIRECTORY_LIST";

    //Dialog Constants
    public static final String DIALOG_CONFIRMATION = "DIALOG_CONFIRMATION";
    /**
     * There are two dialog kinds, confirmation and result, each holding its own name as text.
     */
    public static final String DIALOG_RESULT = "DIALOG_RESULT";

    //Request type
    public static final String REQUEST_TYPE_POST = "POST";
    /**
     * The first four values match HTTP method names. POST_PUNCH and the two multipart values are
     * app labels, not HTTP verbs, so they cannot be handed to an HTTP client as the method
     * unchanged.
     */
    public static final String REQUEST_TYPE_PUT = "PUT";
    public static final String REQUEST_TYPE_DELETE = "DELETE";
    public static final String REQUEST_TYPE_GET = "GET";
    public static final String REQUEST_TYPE_POST_PUNCH = "POST_PUNCH";
    public static final String REQUEST_TYPE_MULTIPART_POST = "MULTI_PART_POST";
    public static final String REQUEST_TYPE_MULTIPART_PUT = "MULTI_PART_PUT";

    //Debug TAG
    public static final String DEBUG_TAG = "AppDebug";

    //String Constants
    public static final String INVALID = "Invalid";


    //Screen timeout
    public static final int SPLASH_SCREEN_TIMEOUT = 3000; // 3 sec

    public static final String ABSENT = "Absent";
    public static final String PRESENT = "Present";
    //Response Code
    public static final int CODE_200 = 200;
    /**
     * These are HTTP status codes: 200 is OK and 500 is Internal Server Error.
     */
    public static final int CODE_500 = 500;
    /**
     * 401 is Unauthorized.
     */
    public static final int CODE_401 = 401;
    /**
     * The value is LOGOUT, which is distinct from the SELF_LOGOUT request key.
     */
    public final static String DO_LOGOUT = "LOGOUT";

    //Fragment Tags
    public static final String FRAGMENT_TAG_PAYSLIP = "com.renvovan.app.FRAGMENT_TAG_PAYSLIP";
    /**
     * Each fragment tag is the app package prefix followed by the field's own name, so tags stay
     * unique as long as that pattern is kept. A fragment is found by its exact tag text.
     */
    public static final String FRAGMENT_TAG_FORGOT_PASSWORD = "com.renvovan.app.FRAGMENT_TAG_FORGOT_PASSWORD";
    public static final String FRAGMENT_TAG_LOGIN = "com.renvovan.app.FRAGMENT_TAG_LOGIN";
    public static final String FRAGMENT_TAG_DASHBOARD = "com.renvovan.app.FRAGMENT_TAG_DASHBOARD";
    public static final String FRAGMENT_TAG_PROFILE = "com.renvovan.app.FRAGMENT_TAG_PROFILE";
    public static final String FRAGMENT_TAG_PUNCH = "com.renvovan.app.FRAGMENT_TAG_PUNCH";
    public static final String FRAGMENT_TAG_DIRECTORY = "com.renvovan.app.FRAGMENT_TAG_DIRECTORY";
    public static final String FRAGMENT_TAG_DIRECTORY_DETAIL = "com.renvovan.app.FRAGMENT_TAG_DIRECTORY_DETAIL";
    public static final String FRAGMENT_TAG_WEB_VIEW = "com.renvovan.app.FRAGMENT_TAG_WEB_VIEW";
    public static final String FRAGMENT_TAG_NEWSFEED = "com.renvovan.app.FRAGMENT_TAG_NEWSFEED";
    public static final String FRAGMENT_TAG_CREATE_NEW_POST = "com.renvovan.app.FRAGMENT_TAG_CREATE_NEW_POST";
    public static final String FRAGMENT_TAG_COMMENTS = "com.renvovan.app.FRAGMENT_TAG_COMMENTS";
    public static final String FRAGMENT_TAG_LIKES = "com.renvovan.app.FRAGMENT_TAG_LIKES";
    public static final String FRAGMENT_TAG_ANNOUNCEMENT = "com.renvovan.app.FRAGMENT_TAG_ANNOUNCEMENT";
    public static final String FRAGMENT_TAG_ALERT_LIST = "com.renvovan.app.FRAGMENT_TAG_ALERT_LIST";
    public static final String FRAGMENT_TAG_ALERT_DETAILS = "com.renvovan.app.FRAGMENT_TAG_ALERT_DETAILS";
    public static final String FRAGMENT_TAG_UPCOMING_EVENTS = "com.renvovan.app.FRAGMENT_TAG_UPCOMING_EVENTS";
    public static final String FRAGMENT_TAG_UPCOMING_EVENTS_DETAILS = "com.renvovan.app.FRAGMENT_TAG_UPCOMING_EVENTS_DETAILS";

    //Holiday List
    public static final String FRAGMENT_TAG_HOLIDAY_LIST = "com.renvovan.app.FRAGMENT_TAG_HOLIDAY_LIST";

    //CompOff List
    public static final String FRAGMENT_TAG_COMPOFF_LIST = "com.renvovan.app.FRAGMENT_TAG_COMPOFF_LIST";
    public static final String FRAGMENT_TAG_COMPOFF_ADD_EDIT = "com.renvovan.app.FRAGMENT_TAG_COMPOFF_ADD_EDIT";
    public static final String FRAGMENT_TAG_COMPOFF_VIEW= "com.renvovan.app.FRAGMENT_TAG_COMPOFF_VIEW";

    public static final String FRAGMENT_TAG_TEAM_COMPOFF_LIST = "com.renvovan.app.FRAGMENT_TAG_TEAM_COMPOFF_LIST";
    public static final String FRAGMENT_TAG_TEAM_COMPOFF_ADD_EDIT= "com.renvovan.app.FRAGMENT_TAG_TEAM_COMPOFF_ADD_EDIT";
    public static final String FRAGMENT_TAG_TEAM_COMPOFF_VIEW = "com.renvovan.app.FRAGMENT_TAG_TEAM_COMPOFF_VIEW";

    public static final String FRAGMENT_TAG_PAYSLIP_TAX = "com.renvovan.app.FRAGMENT_TAG_PAYSLIP_TAX";
    public static final String FRAGMENT_TAG_PAYSLIP_BASIC = "com.renvovan.app.FRAGMENT_TAG_PAYSLIP_BASIC";
    public static final String FRAGMENT_TAG_REGULARIZATION = "com.renvovan.app.FRAGMENT_TAG_REGULARIZATION";
    public static final String FRAGMENT_TAG_REGULARIZATION_FILTER = "com.renvovan.app.FRAGMENT_TAG_REGULARIZATION_FILTER";
    //Regularization

    public static final String FRAGMENT_TAG_NO_INTERNET = "com.renvovan.app.FRAGMENT_TAG_NO_INTERNET";
    /**
     * The error-screen tags for no connection and for a general failure.
     */
    public static final String FRAGMENT_TAG_SOMETHING_WRONG = "com.renvovan.app.FRAGMENT_TAG_SOMETHING_WRONG";
    public static final String FRAGMENT_TAG_ADD_REGULARIZATION = "com.renvovan.app.FRAGMENT_TAG_ADD_REGULARIZATION";
    public static final String FRAGMENT_TAG_EDIT_REGULARIZATION = "com.renvovan.app.FRAGMENT_TAG_EDIT_REGULARIZATION";
    public static final String FRAGMENT_TAG_ADD_TEAM_REGULARIZATION = "com.renvovan.app.FRAGMENT_TAG_ADD_TEAM_REGULARIZATION";
    public static final String FRAGMENT_TAG_SALES_REGULARIZATION = "com.renvovan.app.FRAGMENT_TAG_SALES_REGULARIZATION";
    public static final String FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS = "com.renvovan.app.FRAGMENT_TAG_TEAM_REGULARIZATION_REQUESTS";
    public static final String FRAGMENT_TAG_ADD_FLEXI_BENEFIT = "com.renvovan.app.FRAGMENT_TAG_ADD_FLEXI_BENEFIT";
    public static final String FRAGMENT_TAG_VIEW_FLEXI_BENEFIT = "com.renvovan.app.FRAGMENT_TAG_VIEW_FLEXI_BENEFIT";
    public static final String FRAGMENT_TAG_VIEW_FLEXI_BENEFIT_REPORT = "com.renvovan.app.FRAGMENT_TAG_VIEW_FLEXI_BENEFIT_REPORT";
    public static final String FRAGMENT_TAG_ADD_FLEXI_BENEFIT_REPORT = "com.renvovan.app.FRAGMENT_TAG_ADD_FLEXI_BENEFIT_REPORT";
    public static final String FRAGMENT_TAG_MY_FLEXI_BENEFIT = "com.renvovan.app.FRAGMENT_TAG_MY_FLEXI_BENEFIT";
    public static final String FRAGMENT_TAG_MY_FLEXI_BALANCE = "com.renvovan.app.FRAGMENT_TAG_MY_FLEXI_BALANCE";
    public static final String FRAGMENT_TAG_TEAM_FLEXI_BENEFIT = "com.renvovan.app.FRAGMENT_TAG_TEAM_FLEXI_BENEFIT";
    public static final String FRAGMENT_TAG_CLAIM_HISTORY = "com.renvovan.app.FRAGMENT_TAG_CLAIM_HISTORY";

    public static final String FRAGMENT_TAG_MY_EXPENSE = "com.renvovan.app.FRAGMENT_TAG_MY_EXPENSE";
    public static final String FRAGMENT_TAG_TEAM_EXPENSE = "com.renvovan.app.FRAGMENT_TAG_TEAM_EXPENSE";
    public static final String FRAGMENT_TAG_SINGLE_EXPENSE = "com.renvovan.app.FRAGMENT_TAG_SINGLE_EXPENSE";
    public static final String FRAGMENT_TAG_MULTIPLE_EXPENSE = "com.renvovan.app.FRAGMENT_TAG_MULTIPLE_EXPENSE";



    public static final String FRAGMENT_TAG_SUBMIT_TICKET = "com.renvovan.app.FRAGMENT_TAG_SUBMIT_TICKET";

    // leave
    public static final String FRAGMENT_TAG_LEAVE = "com.renvovan.app.FRAGMENT_TAG_LEAVE";
    public static final String FRAGMENT_TAG_LEAVE_FILTER = "com.renvovan.app.FRAGMENT_TAG_LEAVE_FILTER";
    public static final String FRAGMENT_TAG_VIEW_LEAVE = "com.renvovan.app.FRAGMENT_TAG_VIEW_LEAVE";
    public static final String FRAGMENT_TAG_ADD_EDIT_LEAVE = "com.renvovan.app.FRAGMENT_TAG_ADD_EDIT_LEAVE";

    //leave balance
    public static final String FRAGMENT_TAG_LEAVE_BALANCE = "com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE";

    /**
     * This request key and the SUBMIT_TICKET endpoint near the end share a name.
     */
    public static final String REQUEST_SUBMIT_TICKET = "REQUEST_SUBMIT_TICKET";

    //Requst Definition
    public static final String  REQUEST_MONTH_EMP_LIST = "MONTH_EMP_LIST";

    public static final String FRAGMENT_TAG_NOTIFICATIONS = "com.renvovan.app.FRAGMENT_TAG_NOTIFICATIONS";

    public static final String FRAGMENT_TAG_TEAM_ATTENDANCE = "com.renvovan.app.FRAGMENT_TAG_TEAM_ATTENDANCE";
    public static final String FRAGMENT_TAG_ATTENDANCE = "com.renvovan.app.FRAGMENT_TAG_ATTENDANCE";

    /**
     * View types for list rows are 0 for a separator and 1 for a regular row. ITEM_VIEW_TYPE_COUNT
     * is the number of types, so both values lie in the range 0 to COUNT minus 1 that Android list
     * adapters expect. A new type needs the next number, with COUNT raised to match.
     */
    public static final int ITEM_VIEW_TYPE_SEPARATOR = 0;
    public static final int ITEM_VIEW_TYPE_REGULAR = 1;
    public static final int ITEM_VIEW_TYPE_COUNT = 2;


    //Team leave applications
    public static final String FRAGMENT_TAG_TEAM_LEAVE_APPLICATIONS = "com.renvovan.app.FRAGMENT_TAG_TEAM_LEAVE_APPLICATIONS";

    /**
     * The tags for leave balance detail, transaction and monthly balance views.
     */
    public static final String FRAGMENT_TAG_LEAVE_BALANCE_DETAIL= "com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE_DETAIL";
    public static final String FRAGMENT_TAG_LEAVE_BALANCE_TRANSACTION = "com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE_TRANSACTION";
    public static final String FRAGMENT_TAG_LEAVE_BALANCE_MONTHLY_BALANCE = "com.renvovan.app.FRAGMENT_TAG_LEAVE_BALANCE_MONTHLY_BALANCE";
    public static final String FRAGMENT_TAG_TEAM_LEAVE_BALANCE = "com.renvovan.app.FRAGMENT_TAG_TEAM_LEAVE_BALANCE";



    public static final String FRAGMENT_TAG_BANK_HISTORY = "com.renvovan.app.FRAGMENT_TAG_BANK_HISTORY";



    //Request definitions
    public static final String REQUEST_DEFINITION_DAILY_LOGS = "REQUEST_DEFINITION_DAILY_LOGS";
    /**
     * The key text is FETCH_PUNCH_DETAIL, which is shorter than the field name.
     */
    public static final String REQUEST_DEFINITION_FETCH_PUNCH_DETAIL = "FETCH_PUNCH_DETAIL";
    public static final String REQUEST_DEFINITION_FETCH_REASON_REGULARIZATION = "REQUEST_DEFINITION_FETCH_REASON_REGULARIZATION";
    public static final String REQUEST_DEFINITION_FETCH_TEAM_REASON_REGULARIZATION = "REQUEST_DEFINITION_FETCH_TEAM_REASON_REGULARIZATION";

    /**
     * The value reads REQUEST_DEFINITION_UPCOMING_ALERT_DETAILS, which is not the field name,
     * though it still differs from REQUEST_DEFINITION_UPCOMING_EVENTS_DETAILS below.
     */
    public static final String REQUEST_DEFINITION_FETCH_ALERT_DETAILS = "REQUEST_DEFINITION_UPCOMING_ALERT_DETAILS";
    public static final String REQUEST_DEFINITION_FETCH_UPCOMING_EVENTS = "REQUEST_DEFINITION_FETCH_UPCOMING_EVENTS";
    public static final String REQUEST_DEFINITION_FETCH_ALERTS_LIST = "REQUEST_DEFINITION_FETCH_ALERTS_LIST";
    public static final String REQUEST_DEFINITION_UPCOMING_EVENTS_DETAILS= "REQUEST_DEFINITION_UPCOMING_EVENTS_DETAILS";

    //Punch Detail list
    public static final String REQUEST_DEFINITION_DAILY_LOGS_FROM_ATTENDANCE = "REQUEST_DEFINITION_DAILY_LOGS_FROM_ATTENDANCE";
    /**
     * Daily logs opened from own attendance and from team attendance have distinct keys.
     */
    public static final String REQUEST_DEFINITION_DAILY_LOGS_FROM_TEAM_ATTENDANCE = "REQUEST_DEFINITION_DAILY_LOGS_FROM_TEAM_ATTENDANCE";

    public static final String REQUEST_DEFINITION_GOOGLE_AUTH = "REQUEST_DEFINITION_GOOGLE_AUTH";

    //Regularization
    public static final String REQUEST_DEFINITION_FETCH_REASON_REGULARIZATION_GPS = "REQUEST_DEFINITION_FETCH_REASON_REGULARIZATION_GPS";
    public static final String REQUEST_DEFINITION_POST_GPS_REGULARIZATION = "REQUEST_DEFINITION_POST_GPS_REGULARIZATION";
    public static final String REQUEST_DEFINITION_POST_ADD_REGULARIZATION = "REQUEST_DEFINITION_POST_ADD_REGULARIZATION";
    public static final String REQUEST_DEFINITION_TEAM_REGULARIZE = "REQUEST_DEFINITION_TEAM_REGULARIZE";
    public static final String REQUEST_DEFINITION_LIST_REGULARIZATION = "REQUEST_DEFINITION_LIST_REGULARIZATION";
    public static final String REQUEST_DEFINITION_LIST_TEAM_REGULARIZATION = "REQUEST_DEFINITION_LIST_TEAM_REGULARIZATION";
    public static final String REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION = "REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION";
    /**
     * The MULTISELECT variant is a separate key from the plain team filter key above it.
     */
    public static final String REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION_MULTISELECT = "REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION_MULTISELECT";
    public static final String REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_APPROVE = "REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_APPROVE";
    public static final String REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_REJECT = "REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_REJECT";
    public static final String REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_DELETE = "REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_DELETE";
    public static final String REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_BULK_OPERATION = "REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_BULK_OPERATION";
    public static final String REQUEST_DEFINITION_DELETE_TEAM_COMPOFF = "REQUEST_DEFINITION_DELETE_TEAM_COMPOFF";
    public static final String REQUEST_DEFINITION_TEAM_COMPOFF_ACCEPT_REJECT = "REQUEST_DEFINITION_TEAM_COMPOFF_ACCEPT_REJECT";
    public static final String REQUEST_DEFINITION_ADD_TEAM_COMPOFF = "REQUEST_DEFINITION_ADD_TEAM_COMPOFF";
    public static final String REQUEST_DEFINITION_POST_EDIT_EXPENSE = "REQUEST_DEFINITION_POST_EDIT_EXPENSE";

    //COMPOFF LIST
    public static final String REQUEST_DEFINITION_COMPOFF_LIST = "REQUEST_DEFINITION_COMPOFF_LIST";
    public static final String REQUEST_DEFINITION_TEAM_COMPOFF_LIST = "REQUEST_DEFINITION_TEAM_COMPOFF_LIST";
    public static final String REQUEST_DEFINITION_DELETE_COMPOFF = "REQUEST_DEFINITION_DELETE_COMPOFF";
    public static final String REQUEST_DEFINITION_ADD_COMPOFF = "REQUEST_DEFINITION_ADD_COMPOFF";
    public static final String REQUEST_DEFINITION_EDIT_COMPOFF = "REQUEST_DEFINITION_EDIT_COMPOFF";
    public static final String REQUEST_DEFINITION_HOLIDAY_LIST = "REQUEST_DEFINITION_HOLIDAY_LIST";
    public static final String REQUEST_DEFINITION_LEAVE_BALANCE = "REQUEST_DEFINITION_LEAVE_BALANCE";
    public static final String REQUEST_DEFINITION_LEAVE_BALANCE_DETAIL = "REQUEST_DEFINITION_LEAVE_BALANCE_DETAIL";
    public static final String REQUEST_DEFINITION_TEAM_LEAVE_BALANCE_CYCLE = "REQUEST_DEFINITION_TEAM_LEAVE_BALANCE_CYCLE";
    public static final String REQUEST_DEFINITION_TEAM_LEAVE_EMPLOYEE_LIST = "REQUEST_DEFINITION_TEAM_LEAVE_EMPLOYEE_LIST";
    public static final String REQUEST_DEFINITION_TEAM_LEAVE_RECORDS = "REQUEST_DEFINITION_TEAM_LEAVE_RECORDS";

    //Leave
    public static final String REQUEST_DEFINITION_LIST_LEAVE = "REQUEST_DEFINITION_LIST_LEAVE";
    /**
     * The leave keys split own, team, filtered and multi-select lists into separate values.
     */
    public static final String REQUEST_DEFINITION_LIST_TEAM_LEAVE = "REQUEST_DEFINITION_LIST_TEAM_LEAVE";
    public static final String REQUEST_DEFINITION_FILTER_LIST_TEAM_LEAVE = "REQUEST_DEFINITION_FILTER_LIST_TEAM_LEAVE";
    public static final String REQUEST_DEFINITION_FILTER_LIST_TEAM_LEAVE_MULTISELECT = "REQUEST_DEFINITION_FILTER_LIST_TEAM_LEAVE_MULTISELECT";
    public static final String REQUEST_DEFINITION_LEAVE_FILTER = "REQUEST_DEFINITION_LEAVE_FILTER";
    public static final String REQUEST_DEFINITION_VIEW_LEAVE = "REQUEST_DEFINITION_VIEW_LEAVE";
    public static final String REQUEST_DEFINITION_FETCH_ADD_LEAVE = "REQUEST_DEFINITION_FETCH_ADD_LEAVE";
    public static final String REQUEST_DEFINITION_FETCH_EDIT_LEAVE = "REQUEST_DEFINITION_FETCH_EDIT_LEAVE";
    public static final String REQUEST_DEFINITION_FETCH_COMP_OFF_LEAVE = "REQUEST_DEFINITION_FETCH_COMP_OFF_LEAVE";
    public static final String REQUEST_DEFINITION_SUBMIT_ADD_LEAVE = "REQUEST_DEFINITION_SUBMIT_ADD_LEAVE";
    public static final String REQUEST_DEFINITION_UPDATE_LEAVE = "REQUEST_DEFINITION_UPDATE_LEAVE";
    public static final String REQUEST_DEFINITION_DELETE_LEAVE = "REQUEST_DEFINITION_DELETE_LEAVE";
    public static final String REQUEST_DEFINITION_CANCEL_LEAVE = "REQUEST_DEFINITION_CANCEL_LEAVE";

    //Download Report
    public static final String REQUEST_DEFINITION_DOWNLOAD_REPORT = "REQUEST_DEFINITION_DOWNLOAD_REPORT";
    public static final String REQUEST_DEFINITION_SUPERVISOR_DOWNLOAD_REPORT = "REQUEST_DEFINITION_SUPERVISOR_DOWNLOAD_REPORT";
    public static final String REQUEST_DEFINITION_REGULARIZATION_FILTER = "REQUEST_DEFINITION_REGULARIZATION_FILTER";

    //Forgot Password
    public static final String REQUEST_DEFINITION_RESET_PASSWORD = "REQUEST_DEFINITION_RESET_PASSWORD";

    public static final String REQUEST_DEFINITION_UPDATE_REGULARIZATION = "REQUEST_DEFINITION_UPDATE_REGULARIZATION";


    public static final String REQUEST_DEFINITION_REJECT_SINGLE_EXPENSE = "REQUEST_DEFINITION_REJECT_SINGLE_EXPENSE";
    public static final String REQUEST_DEFINITION_APPROVE_SINGLE_EXPENSE = "REQUEST_DEFINITION_APPROVE_SINGLE_EXPENSE";
    public static final String REQUEST_DEFINITION_SUPERVISOR_REJECT_SINGLE_EXPENSE = "REQUEST_DEFINITION_SUPERVISOR_REJECT_SINGLE_EXPENSE";
    /**
     * Supervisor bulk approval of expenses has its own key, apart from the single approve and
     * reject keys above.
     */
    public static final String REQUEST_DEFINITION_SUPERVISOR_EXPENSE_BULK_APPROVE = "REQUEST_DEFINITION_SUPERVISOR_EXPENSE_BULK_APPROVE";
    public static final String REQUEST_DEFINITION_LIST_EXPENSE = "REQUEST_DEFINITION_LIST_EXPENSE";
    public static final String REQUEST_DEFINITION_TEAM_LIST_EXPENSE = "REQUEST_DEFINITION_TEAM_LIST_EXPENSE";

    //Profile Pic Picker
        public static final int REQUEST_ID_DOCUMENT_PICKER = 5;

//expense multiple
    public static final String REQUEST_DEFINITION_FETCH_MULTIPLE_EXPENSE = "REQUEST_DEFINITION_FETCH_MULTIPLE_EXPENSE";
    public static final String REQUEST_DEFINITION_FETCH_EMPLOYEE_MULTIPLE_EXPENSE = "REQUEST_DEFINITION_FETCH_EMPLOYEE_MULTIPLE_EXPENSE";

    public static final String REQUEST_DEFINITION_FETCH_EMPLOYEE_EXPENSE = "REQUEST_DEFINITION_FETCH_EMPLOYEE_EXPENSE";


    //Ids for Expense Request Prc

    public static final int REQUEST_ID_NEW_REGISTRATION = 1;
    public static final int REQUEST_ID_UPDATE_REGISTRATION = 2;
    public static final int REQUEST_ID_MULTIPLE_EXPENSE_ERROR = 3;
    public static final int REQUEST_ID_SINGLE_EXPENSE_ERROR = 4;
    //Ignore Submit Expense
    public static final int REQUEST_ID_EXPENSE_POST_IGNORE_SUBMIT = 6;
    /**
     * The ignore-submit ids for POST and PUT resume at 6, after the picker's 5.
     */
    public static final int REQUEST_ID_EXPENSE_PUT_IGNORE_SUBMIT = 7;

    //Single Expense Prc
    public static final int REQUEST_ID_APPROVE_SINGLE_EXPENSE = 8;
    public static final int REQUEST_ID_REJECT_SINGLE_EXPENSE = 9;
    public static final int REQUEST_ID_BULK_APPROVE_SINGLE_EXPENSE = 10;
    public static final int REQUEST_ID_BULK_REJECT_SINGLE_EXPENSE = 11;

    //Bulk Leave Options
    public static final String REQUEST_DEFINITION_SUPERVISOR_BULK_APPROVE = "REQUEST_DEFINITION_SUPERVISOR_BULK_APPROVE";
    public static final String REQUEST_DEFINITION_SUPERVISOR_BULK_REJECT = "REQUEST_DEFINITION_SUPERVISOR_BULK_REJECT";
    public static final String REQUEST_DEFINITION_SUPERVISOR_BULK_REJECT_CANCEL = "REQUEST_DEFINITION_SUPERVISOR_BULK_REJECT_CANCEL";
    public static final String REQUEST_DEFINITION_SUPERVISOR_BULK_CANCEL_APPROVE = "REQUEST_DEFINITION_SUPERVISOR_BULK_CANCEL_APPROVE";
    /**
     * The single-item supervisor keys are separate from the bulk keys above.
     */
    public static final String REQUEST_DEFINITION_SUPERVISOR_SINGLE_APPROVE = "REQUEST_DEFINITION_SUPERVISOR_SINGLE_APPROVE";
    public static final String REQUEST_DEFINITION_SUPERVISOR_SINGLE_REJECT = "REQUEST_DEFINITION_SUPERVISOR_SINGLE_REJECT";
    public static final String REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL_APPROVE = "REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL_APPROVE";
    public static final String REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL_REJECT = "REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL_REJECT";
    public static final String REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL = "REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL";
    public static final String REQUEST_DEFINITION_SUPERVISOR_SINGLE_DELETE = "REQUEST_DEFINITION_SUPERVISOR_SINGLE_DELETE";
    public static final String REQUEST_DEFINITION_SUPERVISOR_MULTI_LEAVE_APPLY = "REQUEST_DEFINITION_SUPERVISOR_MULTI_LEAVE_APPLY";
    public static final String REQUEST_DEFINITION_SUPERVISOR_BULK_LEAVE_APPLY = "REQUEST_DEFINITION_SUPERVISOR_BULK_LEAVE_APPLY";

    //single expense request
    public static final String REQUEST_DEFINITION_FETCH_SINGLE_EXPENSE = "REQUEST_DEFINITION_FETCH_SINGLE_EXPENSE";
    /**
     * The single-expense keys cover fetch, post, edit and category calls, each holding its own
     * name as text.
     */
    public static final String REQUEST_DEFINITION_POST_SINGLE_EXPENSE = "REQUEST_DEFINITION_POST_SINGLE_EXPENSE";
    public static final String REQUEST_DEFINITION_FETCH_EDIT_EXPENSE = "REQUEST_DEFINITION_FETCH_EDIT_EXPENSE";
    public static final String REQUEST_DEFINITION_EDIT_SINGLE_EXPENSE_CATEGORY = "REQUEST_DEFINITION_EDIT_SINGLE_EXPENSE_CATEGORY";
    public static final String REQUEST_DEFINITION_FETCH_SINGLE_EXPENSE_CATEGORY = "REQUEST_DEFINITION_FETCH_SINGLE_EXPENSE_CATEGORY";
    public static final String REQUEST_DEFINITION_SUBMIT_SINGLE_EXPENSE = "REQUEST_DEFINITION_SUBMIT_SINGLE_EXPENSE";
    public static final String REQUEST_DEFINITION_FETCH_EDIT_REGULARIZATION = "REQUEST_DEFINITION_FETCH_EDIT_REGULARIZATION";
    public static final String REQUEST_DEFINITION_APPLY_FLEXI_LEAVE = "REQUEST_DEFINITION_APPLY_FLEXI_LEAVE";

    public static final String REQUEST_DEFINITION_DELETE_SINGLE_EXPENSE_REPORT = "REQUEST_DEFINITION_DELETE_SINGLE_EXPENSE_REPORT";
    public static final String REQUEST_DEFINITION_DELETE_SINGLE_EXPENSE = "REQUEST_DEFINITION_DELETE_SINGLE_EXPENSE";
    public static final String REQUEST_DEFINITION_FETCH_VIEW_EXPENSE = "REQUEST_DEFINITION_FETCH_VIEW_EXPENSE";
    public static final String REQUEST_DEFINITION_POST_MULTIPLE_EXPENSE = "REQUEST_DEFINITION_POST_MULTIPLE_EXPENSE";
    /**
     * Deleting an expense image has its own key, apart from deleting an expense or a whole report.
     */
    public static final String REQUEST_DEFINITION_DELETE_IMAGE_EXPENSE = "REQUEST_DEFINITION_DELETE_IMAGE_EXPENSE";


    //Constants
    public static final int PERMISSION_CODE_PUNCH_TIME = 101;
    /**
     * The permission codes 101 and 102 and the 1000 used for Play services resolution differ from
     * each other and from the REQUEST_ID values 1 to 11.
     */
    public static final int PERMISSION_CODE_SELFIE_REQUEST = 102;
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;

    //geo fencing
    public static final double LATITUDE_DIFFERENCE = 0.0060;//less than 1 km

    /**
     * Joins SUFFIX_URL by simple name, which is allowed here because that field is declared
     * earlier in the class.
     */
    public static final String SUBMIT_TICKET = DOMAIN_NAME+"/companies/company_id/employees/employee_id/employee_details/employee_contact_us?portal_type=Employee&"+SUFFIX_URL;

    //Get Disclaimer List
        public final static String REQUEST_DEFINITION_DISCLAIMER = "REQUEST_DEFINITION_DISCLAIMER";

        /**
         * Written out in full rather than joined to DOMAIN_NAME, so changing the base path does
         * not move it. It carries its own fixed query parameter.
         */
        public final static String FORGOT_PASSWORD_URL_NEW = "https://secure.quikchex.in/api/v1/forgot_password?is_quikchex=false";

    /**
     * The page size is kept as a String so it joins a query without conversion; Integer.parseInt
     * gives 50 where a number is needed.
     */
    public static final String RECORDS_PER_PAGE = "50";

    /**
     * The Indian rupee sign followed by a space, so an amount such as 100 prefixed with it reads
     * as the sign, a space, then 100.
     */
    public static final String RUPPEE_SYMBOL = "\u20b9 ";

}

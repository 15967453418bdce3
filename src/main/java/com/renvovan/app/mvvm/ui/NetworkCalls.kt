/*
 * Turns a request definition name plus positional string arguments into an HTTP method, URL and
 * optional body, and hands the JSON reply for that same definition to a handler on the current
 * fragment. build covers one set of definitions and buildMultipart another, in which a[0] is
 * always the body; both return null for any definition they don't list. deliver is keyed by the
 * same definition strings and checks the fragment's type before calling it, so a reply meant for
 * one screen does nothing if another screen, or none, is current. The object keeps no mutable
 * state, only constant URL pieces and two URL helpers. Callers must place each argument at the
 * index its branch reads, since the meaning of a[0], a[1] and so on changes from one definition to
 * the next.
 */
package com.renvovan.app.mvvm.ui

import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.renvovan.app.bean.UserDetail
import com.renvovan.app.fragment.*
import com.renvovan.app.mvvm.fragments.DashboardFragment
import com.renvovan.app.util.Constant
import org.json.JSONObject

/**
 * What MainActivity sends for each request definition a fragment names (method, URL, body), and
 * which method of the current fragment gets the reply. The URLs keep the path tokens company_id
 * and employee_id; the server reads them as the logged-in user.
 */
internal object NetworkCalls {

    /**
     * One outgoing request; body stays null for GET and DELETE. swipeIndex keeps its -1 default
     * except on list fetches: build sets 1 when the fragment supplies the URL and 0 when the URL
     * comes from Constant.
     */
    class Call(val method: String, val url: String, val body: String? = null, val swipeIndex: Int = -1)

    /**
     * Employee-scoped base path ending in a slash, so reports and the regularization branches
     * append the employee segment directly. Because it is const, Constant.DOMAIN_NAME must be a
     * compile-time constant as well.
     */
    private const val EMPLOYEES = Constant.DOMAIN_NAME + "/companies/company_id/employees/"
    /**
     * Query suffix that opens the query string. paged and the team expense branch add their
     * parameters with '&' after it, not '?'.
     */
    private const val Q = "?portal_type=Employee"

    /**
     * Adds paging only when page is non-empty and always joins with '&', so url must already carry
     * a query. Example: page "2", perPage "20" gives url + "&page=2&per_page=20". A null or empty
     * page returns url unchanged, whatever perPage is.
     */
    private fun paged(url: String, page: String?, perPage: String?) =
        if (page.isNullOrEmpty()) url else "$url&page=$page&per_page=$perPage"

    /**
     * Builds an expense report URL; a null employee falls back to the literal employee_id token.
     * Example: reports(null, "42", "/submit") gives EMPLOYEES +
     * "employee_id/my_expense_reports/42/submit?portal_type=Employee".
     */
    private fun reports(employee: String?, reportId: String?, action: String = "") =
        EMPLOYEES + (employee ?: "employee_id") + "/my_expense_reports/" + reportId + action + Q

    /**
     * Maps a definition to its Call, reading arguments by fixed index. A `!!` on a null argument
     * throws NullPointerException, and an index past the array's end throws; getOrNull marks the
     * trailing arguments that may be left out. Definitions not listed, including most of
     * buildMultipart's, return null.
     */
    fun build(def: String, a: Array<out String?>): Call? = when (def) {
        // The fragment gives a ready URL.
        "ATTENDANCE_FETCH", Constant.REQUEST_MONTH_EMP_LIST, "REQUEST_DEFINITION_TEAM_ATTENDANCE",
        Constant.REQUEST_DEFINITION_HOLIDAY_LIST, Constant.REQUEST_DEFINITION_COMPOFF_LIST ->
            Call("GET", a[0]!!, swipeIndex = 1)
        // With more than two arguments this becomes a POST whose body is a[2]. Otherwise it is a
        // GET of a[0] with swipeIndex 1. a[1] is not read in either case.
        Constant.REQUEST_DEFINITION_LEAVE_BALANCE ->
            if (a.size > 2) Call("POST", a[0]!!, a[2]) else Call("GET", a[0]!!, swipeIndex = 1)
        // Plain GETs of the fragment's URL, with swipeIndex left at -1.
        Constant.REQUEST_DEFINITION_DAILY_LOGS, Constant.REQUEST_DEFINITION_DAILY_LOGS_FROM_ATTENDANCE,
        Constant.REQUEST_DEFINITION_DAILY_LOGS_FROM_TEAM_ATTENDANCE,
        Constant.REQUEST_DEFINITION_FETCH_UPCOMING_EVENTS, Constant.REQUEST_DEFINITION_UPCOMING_EVENTS_DETAILS,
        Constant.REQUEST_DEFINITION_FETCH_ALERTS_LIST, Constant.REQUEST_DEFINITION_FETCH_ALERT_DETAILS,
        Constant.REQUEST_DEFINITION_GET_SUBORDINATE_LIST, Constant.REQUEST_DEFINITION_FETCH_TEAM_REASON_REGULARIZATION,
        Constant.REQUEST_DEFINITION_REGULARIZATION_FILTER, Constant.REQUEST_DEFINITION_LEAVE_FILTER,
        Constant.REQUEST_DEFINITION_LEAVE_BALANCE_DETAIL, Constant.REQUEST_DEFINITION_TEAM_LEAVE_BALANCE_CYCLE,
        Constant.REQUEST_DEFINITION_TEAM_LEAVE_EMPLOYEE_LIST, Constant.REQUEST_DEFINITION_VIEW_LEAVE,
        Constant.REQUEST_DEFINITION_FETCH_ADD_LEAVE, Constant.REQUEST_DEFINITION_FETCH_EDIT_LEAVE,
        Constant.REQUEST_DEFINITION_FETCH_COMP_OFF_LEAVE, Constant.REQUEST_DEFINITION_SUPERVISOR_MULTI_LEAVE_APPLY,
        "REQUEST_DEFINITION_BASIC_PAYSLIP", "REQUEST_DEFINITION_BASIC_PAYSLIP_DOWNLOAD",
        "REQUEST_DEFINITION_TAX_PAYSLIP_DOWNLOAD", "REQUEST_DEFINITION_DIRECTORY_LIST",
        "REQUEST_DEFINITION_BACKGROUND_DIRECTORY_LIST", Constant.REQUEST_DEFINITION_TEAM_COMPOFF_ACCEPT_REJECT ->
            Call("GET", a[0]!!)
        // a[2] is the page and a[3] the page size; a[1] is not read. Example: a = [url, x, "1",
        // "10"] gives url + "&page=1&per_page=10".
        Constant.REQUEST_DEFINITION_TEAM_COMPOFF_LIST -> Call("GET", paged(a[0]!!, a[2], a[3]), swipeIndex = 1)
        "REQUEST_DEFINITION_DISCLAIMER", Constant.REQUEST_DEFINITION_APPLY_FLEXI_LEAVE,
        Constant.REQUEST_DEFINITION_ADD_COMPOFF, Constant.REQUEST_DEFINITION_ADD_TEAM_COMPOFF,
        Constant.REQUEST_DEFINITION_TEAM_REGULARIZE, Constant.REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_APPROVE,
        Constant.REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_REJECT,
        Constant.REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_BULK_OPERATION,
        Constant.REQUEST_DEFINITION_SUPERVISOR_SINGLE_APPROVE, Constant.REQUEST_DEFINITION_SUPERVISOR_SINGLE_REJECT,
        Constant.REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL_APPROVE,
        Constant.REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL_REJECT, Constant.REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL ->
            Call("POST", a[0]!!, a[1])
        // The body comes from a[2], not a[1].
        Constant.REQUEST_DEFINITION_TEAM_LEAVE_RECORDS -> Call("POST", a[0]!!, a[2])
        // The order is reversed here: a[1] is the URL and a[0] the body.
        Constant.REQUEST_DEFINITION_SUPERVISOR_BULK_LEAVE_APPLY -> Call("POST", a[1]!!, a[0])
        // Updates are sent as PUT with the body in a[1].
        Constant.REQUEST_DEFINITION_EDIT_COMPOFF -> Call("PUT", a[0]!!, a[1])
        // Deletes of a fragment-supplied URL, sent without a body.
        Constant.REQUEST_DEFINITION_DELETE_COMPOFF, Constant.REQUEST_DEFINITION_DELETE_TEAM_COMPOFF,
        Constant.REQUEST_DEFINITION_DELETE_LEAVE, Constant.REQUEST_DEFINITION_SUPERVISOR_SINGLE_DELETE ->
            Call("DELETE", a[0]!!)
        // The URL comes from Constant.
        Constant.REQUEST_DEFINITION_LOGIN -> Call("POST", Constant.POST_LOGIN_URL, a[0])
        // A fixed URL that reads no arguments.
        Constant.REQUEST_DEFINITION_FETCH_PUNCH_DETAIL -> Call("GET", Constant.FETCH_PUNCH_DETAILS_URL)
        Constant.REQUEST_DEFINITION_PUNCH_TIME -> Call("POST", Constant.PUNCH_TIME_URL, a[0])
        // This list fetch and the other Constant-URL list fetches below use swipeIndex 0.
        Constant.REQUEST_DEFINITION_LIST_REGULARIZATION ->
            Call("GET", Constant.FETCH_REGULARIZATION_LIST_URL, swipeIndex = 0)
        // Both the plain and the GPS variant fetch the same reasons URL; deliver sends each reply
        // to a different fragment.
        Constant.REQUEST_DEFINITION_FETCH_REASON_REGULARIZATION, Constant.REQUEST_DEFINITION_FETCH_REASON_REGULARIZATION_GPS ->
            Call("GET", Constant.GET_REGULARIZATION_REASONS)
        // Both variants post their body to the same team regularize URL.
        Constant.REQUEST_DEFINITION_POST_ADD_REGULARIZATION, Constant.REQUEST_DEFINITION_POST_GPS_REGULARIZATION ->
            Call("POST", Constant.TEAM_REGULARIZE_URL, a[0])
        // a[0] is the regularization request id. Example: "7" gives EMPLOYEES +
        // "employee_id/regularize_requests/7/edit?portal_type=Employee".
        Constant.REQUEST_DEFINITION_FETCH_EDIT_REGULARIZATION ->
            Call("GET", EMPLOYEES + "employee_id/regularize_requests/" + a[0] + "/edit" + Q)
        // Same path as the edit fetch but without "/edit", sent as PUT with body a[1].
        Constant.REQUEST_DEFINITION_UPDATE_REGULARIZATION ->
            Call("PUT", EMPLOYEES + "employee_id/regularize_requests/" + a[0] + Q, a[1])
        // a[1] is the segment appended right after DELETE_REGULARIZATION_LIST_URL, and a[0] is the
        // request id. Example: a = ["7", "12"] gives that URL +
        // "12/regularize_requests/7?portal_type=Employee".
        Constant.REQUEST_DEFINITION_DELETE_REGULARIZATION, Constant.REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_DELETE ->
            Call("DELETE", Constant.DELETE_REGULARIZATION_LIST_URL + a[1] + "/regularize_requests/" + a[0] + Q)
        // a[1] and a[2] are page and page size; a[0] is not read.
        Constant.REQUEST_DEFINITION_LIST_TEAM_REGULARIZATION ->
            Call("GET", paged(Constant.FETCH_TEAM_REGULARIZATION_LIST_URL, a[1], a[2]), swipeIndex = 0)
        // Positional arguments: body a[3] and swipeIndex 0, with paging from a[1] and a[2].
        Constant.REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION,
        Constant.REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION_MULTISELECT ->
            Call("POST", paged(Constant.FETCH_TEAM_REGULARIZATION_FILTER_LIST_URL, a[1], a[2]), a[3], 0)
        Constant.REQUEST_DEFINITION_LIST_LEAVE ->
            Call("GET", paged(Constant.FETCH_LEAVE_LIST_URL, a[1], a[2]), swipeIndex = 0)
        // a[0] is a URL prefix that must end where the employee segment begins.
        // leave_application_id stays in the path as a literal token, and a[1] is the body.
        Constant.REQUEST_DEFINITION_CANCEL_LEAVE ->
            Call("POST", a[0] + "employee_id/leave_applications/leave_application_id/cancel_employee_leave" + Q, a[1])
        // No paging here; the body is a[1].
        Constant.REQUEST_DEFINITION_LIST_TEAM_LEAVE -> Call("POST", Constant.FETCH_TEAM_LEAVE_LIST_URL, a[1], 0)
        Constant.REQUEST_DEFINITION_FILTER_LIST_TEAM_LEAVE, Constant.REQUEST_DEFINITION_FILTER_LIST_TEAM_LEAVE_MULTISELECT ->
            Call("POST", paged(Constant.FETCH_TEAM_FILTERED_LIST_URL, a[1], a[2]), a[3], 0)
        // The bulk supervisor actions below all post body a[0] to a fixed Constant URL.
        Constant.REQUEST_DEFINITION_SUPERVISOR_BULK_APPROVE -> Call("POST", Constant.SUPERVISOR_BULK_APPROVE_LEAVE_URL, a[0])
        Constant.REQUEST_DEFINITION_SUPERVISOR_BULK_REJECT -> Call("POST", Constant.SUPERVISOR_BULK_REJECT_URL, a[0])
        Constant.REQUEST_DEFINITION_SUPERVISOR_BULK_REJECT_CANCEL -> Call("POST", Constant.SUPERVISOR_BULK_REJECT_CANCEL_URL, a[0])
        Constant.REQUEST_DEFINITION_SUPERVISOR_BULK_CANCEL_APPROVE ->
            Call("POST", Constant.SUPERVISOR_BULK_APPROVE_CANCELLED_LEAVE_URL, a[0])
        // Paging comes from a[1] and a[2].
        Constant.REQUEST_DEFINITION_LIST_EXPENSE ->
            Call("GET", paged(Constant.FETCH_EXPENSE_INIT_URL, a[1], a[2]), swipeIndex = 0)
        // After paging, a[3] is percent-encoded with Uri.encode and a[4] is appended as given;
        // either one missing becomes an empty value. Example: a = [x, "1", "10", "a b", "all"]
        // ends in "&page=1&per_page=10&name=a%20b&select_type=all".
        Constant.REQUEST_DEFINITION_TEAM_LIST_EXPENSE -> Call("GET", paged(Constant.FETCH_TEAM_EXPENSE_INIT_URL, a[1], a[2]) +
                "&name=" + Uri.encode(a.getOrNull(3) ?: "") + "&select_type=" + (a.getOrNull(4) ?: ""), swipeIndex = 0)
        // The expense report branches from here on use reports, with a[0] as the report id and,
        // where read, a[1] as the employee segment.
        Constant.REQUEST_DEFINITION_DELETE_SINGLE_EXPENSE_REPORT -> Call("DELETE", reports(null, a[0]))
        // Submit is a PUT with an empty JSON object as its body.
        Constant.REQUEST_DEFINITION_SUBMIT_SINGLE_EXPENSE -> Call("PUT", reports(null, a[0], "/submit"), "{}")
        Constant.REQUEST_DEFINITION_DOWNLOAD_REPORT -> Call("GET", reports(null, a[0], "/download"))
        // Unlike the own-report download above, a[1] replaces the employee_id token.
        Constant.REQUEST_DEFINITION_SUPERVISOR_DOWNLOAD_REPORT -> Call("GET", reports(a[1], a[0], "/download"))
        // Approve and reject share one URL shape, and the definition picks the action suffix. The
        // body is built as a JSON object, so a[2] = "ok" gives {"approver_comment":"ok"}; a
        // missing comment is sent as an empty string.
        Constant.REQUEST_DEFINITION_APPROVE_SINGLE_EXPENSE, Constant.REQUEST_DEFINITION_REJECT_SINGLE_EXPENSE ->
            Call("POST", reports(a[1], a[0], if (def == Constant.REQUEST_DEFINITION_APPROVE_SINGLE_EXPENSE) "/approve" else "/reject"),
                JSONObject().put("approver_comment", a.getOrNull(2) ?: "").toString())
        Constant.REQUEST_DEFINITION_SUPERVISOR_EXPENSE_BULK_APPROVE -> Call("POST", Constant.EXPENSE_BULK_APPROVE_URL, a[0])
        // getOrNull(1) returns null both when a[1] is absent and when it is null, so either case
        // keeps the employee_id token.
        Constant.REQUEST_DEFINITION_FETCH_MULTIPLE_EXPENSE -> Call("GET", reports(a.getOrNull(1), "new"), swipeIndex = 0)
        // A fixed "subordinates" segment stands where the report id goes, and no arguments are
        // read.
        Constant.REQUEST_DEFINITION_FETCH_EMPLOYEE_EXPENSE -> Call("GET", reports(null, "subordinates"), swipeIndex = 0)
        // a[0] is the report id; a[1] is optional.
        Constant.REQUEST_DEFINITION_FETCH_EDIT_EXPENSE -> Call("GET", reports(a.getOrNull(1), a[0], "/edit"))
        Constant.REQUEST_DEFINITION_FETCH_VIEW_EXPENSE -> Call("GET", reports(null, a[0]))
        // A fixed "expense_categories" segment, with an optional employee in a[1].
        Constant.REQUEST_DEFINITION_FETCH_SINGLE_EXPENSE_CATEGORY ->
            Call("GET", reports(a.getOrNull(1), "expense_categories"), swipeIndex = 0)
        "PROFILE_FETCH" -> Call("GET", Constant.GET_PROFILE_URL)
        "PROFILE_IMAGE_REMOVE" -> Call("DELETE", Constant.REMOVE_PROFILE_IMAGE)
        else -> null
    }

    /**
     * A second table with build's contract: unknown definitions return null, and every branch
     * takes its body from a[0]. PUNCH_TIME appears in both tables with an identical Call, so
     * either table gives the same request.
     */
    fun buildMultipart(def: String, a: Array<out String?>): Call? = when (def) {
        Constant.REQUEST_DEFINITION_PUNCH_TIME -> Call("POST", Constant.PUNCH_TIME_URL, a[0])
        Constant.REQUEST_PROFILE_IMAGE_CHANGE -> Call("POST", Constant.SUBMIT_PROFILE_IMAGE, a[0])
        Constant.REQUEST_SUBMIT_TICKET -> Call("POST", Constant.SUBMIT_TICKET, a[0])
        // The URL comes from a[1], the reverse of build's usual order.
        Constant.REQUEST_DEFINITION_SUBMIT_ADD_LEAVE -> Call("POST", a[1]!!, a[0])
        // a[1] is appended to the update URL before the query suffix.
        Constant.REQUEST_DEFINITION_UPDATE_LEAVE -> Call("PUT", Constant.POST_SUBMIT_UPDATE_LEAVE_URL + a[1] + Q, a[0])
        // a[2], when present, is appended as given; without it the bare Constant URL is used.
        Constant.REQUEST_DEFINITION_POST_MULTIPLE_EXPENSE -> Call("POST", Constant.POST_MULTIPLE_EXPENSE_URL + (a.getOrNull(2) ?: ""), a[0])
        // a[1] is the report id and a[2] an optional employee segment.
        Constant.REQUEST_DEFINITION_POST_EDIT_EXPENSE -> Call("PUT", reports(a.getOrNull(2), a[1]), a[0])
        else -> null
    }

    /** Hands a reply to the method of the current fragment that the definition names. */
    fun deliver(host: MainActivity, fragment: Fragment?, json: JSONObject, def: String) {
        // Each branch uses a safe cast, and a safe call skips evaluating its arguments, so when
        // the current fragment is null or of another type nothing runs. Definitions not listed
        // here fall through with no effect.
        when (def) {
            // Login replies are matched here and reach no fragment.
            Constant.REQUEST_DEFINITION_LOGIN -> Unit
            "REQUEST_DEFINITION_DISCLAIMER" -> (fragment as? DashboardFragment)?.onDisclaimerResp(json)
            // The reply is turned back into text and parsed by Gson into UserDetail. This parsing
            // runs only when the fragment really is a PunchFragment.
            Constant.REQUEST_DEFINITION_FETCH_PUNCH_DETAIL ->
                (fragment as? PunchFragment)?.onSuccessLastPunchResponse(Gson().fromJson(json.toString(), UserDetail::class.java))
            Constant.REQUEST_DEFINITION_PUNCH_TIME -> (fragment as? PunchFragment)?.showConfirmationResultDialogue(json)
            // The three daily-log definitions reach the same-named handler on three different
            // fragments, so the definition picks the screen.
            Constant.REQUEST_DEFINITION_DAILY_LOGS -> (fragment as? PunchFragment)?.onDailyLogFetchComplete(json)
            "ATTENDANCE_FETCH" -> (fragment as? AttendanceFragment)?.onAttendaceFetchComplete(json)
            Constant.REQUEST_DEFINITION_DAILY_LOGS_FROM_ATTENDANCE -> (fragment as? AttendanceFragment)?.onDailyLogFetchComplete(json)
            "REQUEST_DEFINITION_TEAM_ATTENDANCE" -> (fragment as? TeamAttendanceFragment)?.onAttendaceFetchComplete(json)
            Constant.REQUEST_MONTH_EMP_LIST -> (fragment as? TeamAttendanceFragment)?.loadSpinners(json)
            Constant.REQUEST_DEFINITION_DAILY_LOGS_FROM_TEAM_ATTENDANCE ->
                (fragment as? TeamAttendanceFragment)?.onDailyLogFetchComplete(json)
            Constant.REQUEST_DEFINITION_FETCH_UPCOMING_EVENTS -> (fragment as? UpcomingEventsFragment)?.onFetchCompleted(json)
            Constant.REQUEST_DEFINITION_UPCOMING_EVENTS_DETAILS -> (fragment as? UpcomingEventDetailsFragment)?.onFetchCompleted(json)
            Constant.REQUEST_DEFINITION_FETCH_ALERTS_LIST -> (fragment as? AlertListFragment)?.onFetchCompleted(json)
            Constant.REQUEST_DEFINITION_FETCH_ALERT_DETAILS -> (fragment as? AlertDetailsFragment)?.onFetchCompleted(json)
            // Applying a flexi leave reuses the holiday list's reply handler.
            Constant.REQUEST_DEFINITION_HOLIDAY_LIST, Constant.REQUEST_DEFINITION_APPLY_FLEXI_LEAVE ->
                (fragment as? HolidayListFragment)?.onFetchComplete(json)
            Constant.REQUEST_DEFINITION_COMPOFF_LIST -> (fragment as? CompOffFragment)?.onFetchComplete(json)
            // Add, edit and delete comp-off replies all share one handler.
            Constant.REQUEST_DEFINITION_ADD_COMPOFF, Constant.REQUEST_DEFINITION_EDIT_COMPOFF,
            Constant.REQUEST_DEFINITION_DELETE_COMPOFF -> (fragment as? CompOffAddEditFragment)?.onFetchComplete(json)
            Constant.REQUEST_DEFINITION_TEAM_COMPOFF_LIST -> (fragment as? TeamCompOffListFragment)?.onFetchComplete(json)
            // Two fragment types accept these replies; any other fragment gets nothing.
            Constant.REQUEST_DEFINITION_DELETE_TEAM_COMPOFF, Constant.REQUEST_DEFINITION_TEAM_COMPOFF_ACCEPT_REJECT ->
                when (fragment) {
                    is TeamCompOffListFragment -> fragment.onResponse(json)
                    is TeamCompOffViewFragment -> fragment.onResponse(json)
                }
            Constant.REQUEST_DEFINITION_ADD_TEAM_COMPOFF -> (fragment as? TeamCompOffAddFragment)?.onResponse(json)
            // List replies here are passed the JSON object whole, with no parsing.
            Constant.REQUEST_DEFINITION_LIST_REGULARIZATION ->
                (fragment as? RegularizationFragment)?.onRegularizationListFetchComplete(json)
            Constant.REQUEST_DEFINITION_FETCH_REASON_REGULARIZATION -> (fragment as? RegularizationAddFragment)?.onReasonFetchComplete(json)
            Constant.REQUEST_DEFINITION_POST_ADD_REGULARIZATION -> (fragment as? RegularizationAddFragment)?.onResponse(json)
            Constant.REQUEST_DEFINITION_FETCH_REASON_REGULARIZATION_GPS ->
                (fragment as? SalesRegularizationFragment)?.onReasonFetchComplete(json)
            Constant.REQUEST_DEFINITION_POST_GPS_REGULARIZATION -> (fragment as? SalesRegularizationFragment)?.onResponse(json)
            Constant.REQUEST_DEFINITION_FETCH_EDIT_REGULARIZATION -> (fragment as? RegularizationEditFragment)?.onFetchComplete(json)
            Constant.REQUEST_DEFINITION_GET_SUBORDINATE_LIST -> (fragment as? TeamRegularizationAddFragment)?.onSubListFetch(json)
            Constant.REQUEST_DEFINITION_FETCH_TEAM_REASON_REGULARIZATION ->
                (fragment as? TeamRegularizationAddFragment)?.onReasonFetch(json)
            Constant.REQUEST_DEFINITION_TEAM_REGULARIZE -> (fragment as? TeamRegularizationAddFragment)?.onResponseFetch(json)
            // def is passed along so the fragment can tell the plain list from the two filter
            // variants, which share this handler.
            Constant.REQUEST_DEFINITION_LIST_TEAM_REGULARIZATION, Constant.REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION,
            Constant.REQUEST_DEFINITION_FILTER_LIST_TEAM_REGULARIZATION_MULTISELECT ->
                (fragment as? TeamRegularizationFragment)?.onDataFetchComplete(json, def)
            // Only the message string is passed on; optString yields an empty string when the key
            // is missing.
            Constant.REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_APPROVE, Constant.REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_REJECT,
            Constant.REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_DELETE,
            Constant.REQUEST_DEFINITION_SUPERVISOR_REGULARIZATION_BULK_OPERATION ->
                (fragment as? TeamRegularizationFragment)?.responseHandler(json.optString("message"))
            Constant.REQUEST_DEFINITION_REGULARIZATION_FILTER -> (fragment as? RegularizationFilterFragment)?.onDataFetchComplete(json)
            Constant.REQUEST_DEFINITION_LEAVE_FILTER -> (fragment as? LeaveFilterFragment)?.onDataFetchComplete(json)
            Constant.REQUEST_DEFINITION_LIST_LEAVE -> (fragment as? LeaveFragment)?.onLeaveListFetchComplete(json)
            Constant.REQUEST_DEFINITION_VIEW_LEAVE -> (fragment as? LeaveViewFragment)?.onLeaveViewFetchComplete(json)
            Constant.REQUEST_DEFINITION_CANCEL_LEAVE -> (fragment as? LeaveViewFragment)?.onLeaveCancelFetchComplete(json)
            Constant.REQUEST_DEFINITION_FETCH_ADD_LEAVE -> (fragment as? LeaveAddEditFragment)?.onLeaveAddFetchComplete(json)
            Constant.REQUEST_DEFINITION_FETCH_EDIT_LEAVE -> (fragment as? LeaveAddEditFragment)?.onLeaveEditFetchComplete(json)
            Constant.REQUEST_DEFINITION_FETCH_COMP_OFF_LEAVE -> (fragment as? LeaveAddEditFragment)?.onLeaveCompOffFetchComplete(json)
            Constant.REQUEST_DEFINITION_SUPERVISOR_MULTI_LEAVE_APPLY -> (fragment as? LeaveAddEditFragment)?.onCategoryFetchComplete(json)
            // The presence of failure_employees_hash chooses the path. Without it the host gets
            // the message, and its second argument is true only when the reply arrived on
            // LeaveAddEditFragment.
            Constant.REQUEST_DEFINITION_SUPERVISOR_BULK_LEAVE_APPLY ->
                if (json.has("failure_employees_hash")) when (fragment) {
                    is LeaveAddEditFragment -> fragment.onFailureMessage(json)
                    is TeamLeaveApplicationFragment -> fragment.onFailureMessage(json)
                } else host.alertAndPop(json.optString("message"), fragment is LeaveAddEditFragment)
            // def is passed so the handler can tell the unfiltered list from the filtered ones.
            Constant.REQUEST_DEFINITION_LIST_TEAM_LEAVE, Constant.REQUEST_DEFINITION_FILTER_LIST_TEAM_LEAVE,
            Constant.REQUEST_DEFINITION_FILTER_LIST_TEAM_LEAVE_MULTISELECT ->
                (fragment as? TeamLeaveApplicationFragment)?.onListFetchComplete(json, def)
            // Every single and bulk supervisor leave action passes only its message to the same
            // handler.
            Constant.REQUEST_DEFINITION_SUPERVISOR_SINGLE_APPROVE, Constant.REQUEST_DEFINITION_SUPERVISOR_SINGLE_REJECT,
            Constant.REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL_APPROVE, Constant.REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL_REJECT,
            Constant.REQUEST_DEFINITION_SUPERVISOR_SINGLE_CANCEL, Constant.REQUEST_DEFINITION_SUPERVISOR_SINGLE_DELETE,
            Constant.REQUEST_DEFINITION_SUPERVISOR_BULK_APPROVE, Constant.REQUEST_DEFINITION_SUPERVISOR_BULK_REJECT,
            Constant.REQUEST_DEFINITION_SUPERVISOR_BULK_REJECT_CANCEL, Constant.REQUEST_DEFINITION_SUPERVISOR_BULK_CANCEL_APPROVE ->
                (fragment as? TeamLeaveApplicationFragment)?.responseHandler(json.optString("message"))
            // The summary and detail balance replies go to different fragments.
            Constant.REQUEST_DEFINITION_LEAVE_BALANCE -> (fragment as? LeaveBalanceFragment)?.onFetchComplete(json)
            Constant.REQUEST_DEFINITION_LEAVE_BALANCE_DETAIL -> (fragment as? LeaveBalanceDetailFragment)?.onFetchComplete(json)
            // Both the cycle and the employee list feed one handler.
            Constant.REQUEST_DEFINITION_TEAM_LEAVE_BALANCE_CYCLE, Constant.REQUEST_DEFINITION_TEAM_LEAVE_EMPLOYEE_LIST ->
                (fragment as? TeamLeaveBalanceFragment)?.onDataFetchComplete(json)
            // The records reply, posted with body a[2] in build, goes to a separate handler.
            Constant.REQUEST_DEFINITION_TEAM_LEAVE_RECORDS -> (fragment as? TeamLeaveBalanceFragment)?.onLeavesFetchComplete(json)
            "REQUEST_DEFINITION_BASIC_PAYSLIP" -> (fragment as? PayslipFragment)?.onBasicPayslipFetchComplete(json)
            "REQUEST_DEFINITION_BASIC_PAYSLIP_DOWNLOAD", "REQUEST_DEFINITION_TAX_PAYSLIP_DOWNLOAD" ->
                (fragment as? PayslipFragment)?.onDownloadUrlFetch(json)
            // def is forwarded for both expense lists.
            Constant.REQUEST_DEFINITION_LIST_EXPENSE -> (fragment as? MyExpenseFragment)?.onDataFetchComplete(json, def)
            Constant.REQUEST_DEFINITION_TEAM_LIST_EXPENSE -> (fragment as? TeamMyExpenseFragment)?.onDataFetchComplete(json, def)
            // These action replies go to whichever expense list fragment is current.
            Constant.REQUEST_DEFINITION_DELETE_SINGLE_EXPENSE_REPORT, Constant.REQUEST_DEFINITION_SUBMIT_SINGLE_EXPENSE,
            Constant.REQUEST_DEFINITION_DOWNLOAD_REPORT, Constant.REQUEST_DEFINITION_SUPERVISOR_DOWNLOAD_REPORT,
            Constant.REQUEST_DEFINITION_APPROVE_SINGLE_EXPENSE, Constant.REQUEST_DEFINITION_REJECT_SINGLE_EXPENSE,
            Constant.REQUEST_DEFINITION_SUPERVISOR_EXPENSE_BULK_APPROVE -> when (fragment) {
                is MyExpenseFragment -> fragment.onResponseHandler(json)
                is TeamMyExpenseFragment -> fragment.onResponseHandler(json)
            }
            // Fetch and post replies, from build and buildMultipart alike, share one handler, and
            // def tells them apart.
            Constant.REQUEST_DEFINITION_FETCH_MULTIPLE_EXPENSE, Constant.REQUEST_DEFINITION_FETCH_EMPLOYEE_EXPENSE,
            Constant.REQUEST_DEFINITION_FETCH_EDIT_EXPENSE, Constant.REQUEST_DEFINITION_FETCH_VIEW_EXPENSE,
            Constant.REQUEST_DEFINITION_POST_MULTIPLE_EXPENSE, Constant.REQUEST_DEFINITION_POST_EDIT_EXPENSE ->
                (fragment as? MultipleExpenseFragment)?.onDataFetchComplete(json, def)
            // The category fetch goes to a separate fragment, again with def.
            Constant.REQUEST_DEFINITION_FETCH_SINGLE_EXPENSE_CATEGORY ->
                (fragment as? SingleExpenseFragment)?.onDataFetchComplete(json, def)
            "REQUEST_DEFINITION_DIRECTORY_LIST" -> (fragment as? DirectoryFragment)?.onEmployeeListFetchComplete(json)
            "REQUEST_DEFINITION_BACKGROUND_DIRECTORY_LIST" -> (fragment as? DirectoryFragment)?.onBackgroundEmployeeListFetchComplete(json)
            "PROFILE_FETCH" -> (fragment as? ProfileFragment)?.parseProfileInfo(json)
            // This reply comes from a request built by buildMultipart.
            Constant.REQUEST_PROFILE_IMAGE_CHANGE -> (fragment as? ProfileFragment)?.loadProfileImage(json)
            "PROFILE_IMAGE_REMOVE" -> (fragment as? ProfileFragment)?.removePhoto(json)
            // The reply from the ticket POST built in buildMultipart.
            Constant.REQUEST_SUBMIT_TICKET -> (fragment as? SubmitTicketFragment)?.successResponse(json)
            // These screens have no reply handler of their own: the host shows the message and goes back,
            // from a form only when the server accepted it.
            Constant.REQUEST_DEFINITION_SUBMIT_ADD_LEAVE, Constant.REQUEST_DEFINITION_UPDATE_LEAVE,
            Constant.REQUEST_DEFINITION_UPDATE_REGULARIZATION ->
                host.alertAndPop(json.optString("message"), json.optString("message").endsWith("Successfully", true))
            // Deletes always pass true, whatever the message says.
            Constant.REQUEST_DEFINITION_DELETE_LEAVE,
            Constant.REQUEST_DEFINITION_DELETE_REGULARIZATION -> host.alertAndPop(json.optString("message"), true)
        }
    }
}

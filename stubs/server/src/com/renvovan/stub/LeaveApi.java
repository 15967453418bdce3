// Part of the HR server replacement (stubs/server), not the real server.
package com.renvovan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Leave applications, approvals, balances and the holiday list. */
final class LeaveApi {
    static final String PENDING = "Approval Pending Level 1", APPROVED = "Approved", REJECTED = "Rejected",
            CANCELLED = "Cancelled", CANCEL_PENDING = "Cancellation Pending Level 1";

    private LeaveApi() {
    }

    static void register(HrServer.Router r, Store s) {
        String ce = "companies/{c}/employees/{e}/", la = ce + "leave_applications";
        r.add("GET", la, q -> {
            JsonArray a = new JsonArray();
            for (Store.Leave l : RegularizationApi.page(of(s, q.emp.id), q.q("page"), q.q("per_page"))) a.add(detail(s, l, q.approver()));
            return J.o("leave_requests", a, "message", "Success");
        });
        r.add("GET", la + "/get_new_leave", q -> J.o("leave_add_request", form(s, q.emp, null)));
        r.add("GET", la + "/get_edit_leave", q -> J.o("leave_edit_request", form(s, q.emp, find(s, q.q("id"), q.emp.id))));
        r.add("GET", la + "/*/view_leave", q -> {
            Store.Leave l = find(s, q.var(0), q.emp.id);
            JsonObject o = detail(s, l, q.approver());
            o.add("operation_on_leave", ops(l, q.approver()));
            return o;
        });
        r.add("POST", la, q -> save(s, q, null));
        r.add("PUT", la + "/*", q -> save(s, q, find(s, q.var(0), null)));
        r.add("DELETE", la + "/*", q -> {
            Store.Leave l = find(s, q.var(0), q.emp.id);
            if (!l.status.equals(PENDING)) return J.o("message", "Only pending leaves can be deleted");
            remove(s, l);
            return J.o("message", "Leave Deleted Successfully");
        });
        r.add("*", la + "/*/cancel_employee_leave", q -> {
            String id = q.b("id").isEmpty() ? q.q("id") : q.b("id");
            String reason = q.b("cancellation_reason").isEmpty() ? q.q("cancellation_reason") : q.b("cancellation_reason");
            return J.o("message", cancel(s, q.me, find(s, id, null), reason));
        });
        for (String action : new String[]{"approve_leave", "reject_leave", "approve_cancel_leave", "reject_cancel_leave"})
            r.add("POST", la + "/*/" + action, q -> J.o("message", act(s, q.me, q.var(0), action, q.b("approver_comment"))));
        for (String action : new String[]{"delete_approved_leaves", "delete_approved_flexi_leave"})
            r.add("*", la + "/*/" + action, q -> {
                Store.Leave l = find(s, q.var(0), null);
                if (!s.supervises(q.me, l.emp)) return J.o("message", "You cannot act on this leave");
                if (!l.status.equals(APPROVED)) return J.o("message", "Only approved leaves can be deleted");
                remove(s, l);
                s.notify(l.emp, q.me.id, "leave", q.me.name + " deleted your " + catName(s, l.cat) + " from " + l.start.format(Store.DMY));
                return J.o("message", "Leave Deleted Successfully");
            });
        String[][] bulk = {{"bulk_leave_approve", "approve_leave"}, {"bulk_leave_reject", "reject_leave"},
                {"bulk_approve_cancel_leave", "approve_cancel_leave"}, {"bulk_reject_cancel_leave", "reject_cancel_leave"}};
        for (String[] b : bulk)
            r.add("POST", "companies/{c}/" + b[0], q -> {
                // One line per leave: whose, from when, and what came of it.
                List<String> lines = new ArrayList<>();
                for (String id : J.strings(J.arr(q.body, "result_array"))) {
                    String m = act(s, q.me, id, b[1], q.b("approver_comment"));
                    Store.Leave l = s.leaves.stream().filter(o -> o.id.equals(id)).findFirst().orElse(null);
                    lines.add(l == null ? m : s.name(l.emp) + " (" + l.start.format(Store.DMY) + "): " + m);
                }
                return J.o("message", String.join("\n", lines));
            });
        r.add("GET", "companies/{c}/bulk_leave_create", q -> {
            if (q.q("category_id").isEmpty()) return J.o("leave_category", categories(s, null));
            JsonArray a = new JsonArray();
            for (Store.Emp e : s.team(q.me)) a.add(s.person(e));
            if (a.isEmpty()) return J.o("message", "No employees found for this category", "employee_list", a);
            return J.o("message", "Employees Found for this category", "employee_list", a);
        });
        r.add("POST", "companies/{c}/bulk_leave_employee", q -> bulkApply(s, q));
        r.add("POST", ce + "team-applications", q -> teamList(s, q));
        r.add("GET", ce + "team-applications", q -> filterData(s, q.me));
        r.add("*", "companies/{c}/employee_leave_balance_content", q -> {
            String id = q.b("employee", "subordinate_id");
            Store.Emp e = id.isEmpty() ? q.me : s.emp(id);
            if (e == null || e != q.me && !s.supervises(q.me, e.id)) return HrServer.refusal("403", "You can only view your team's balances");
            return J.o("leave_balance", balanceContent(s, q.me, e, cycleYear(s, q.b("period"))));
        });
        r.add("GET", "companies/{c}/employee/{e}/leave_categories/*/month/year", q -> J.o("leave_balance_details",
                balanceDetails(s, q.emp, s.find("leave_categories", q.var(0)), cycleYear(s, q.q("period")))));
        r.add("GET", ce + "leave_categories/team_leave_balance_content_for_mobile", q -> {
            JsonArray team = new JsonArray();
            for (Store.Emp e : s.team(q.me)) team.add(s.person(e));
            return J.o("period", cycles(s, q.me), "current_select_period", cycle(cycleYear(s, q.q("period"))), "subordinates_list", team);
        });
        r.add("GET", ce + "general_info", q -> generalInfo(s, q.emp));
        r.add("POST", ce + "add_flexi_holiday", q -> {
            JsonObject app = J.obj(q.body, "employee_leave_application");
            Store.Leave l = new Store.Leave();
            String error = fill(s, l, q.emp, q.me, app, "", List.of(), null, null);
            String message = error != null ? error : "Flexi holiday applied successfully";
            if (error == null) add(s, l, q.me);
            JsonObject o = generalInfo(s, q.emp);
            o.addProperty("respmessage", message);
            o.addProperty("message", message);
            return o;
        });
    }

    // Lookups.

    static JsonObject cat(Store s, String id) {
        return s.find("leave_categories", id);
    }

    static String catName(Store s, String id) {
        JsonObject c = cat(s, id);
        return c == null ? "" : J.s(c, "name");
    }

    static boolean active(Store.Leave l) {
        return l.status.equals(PENDING) || l.status.equals(APPROVED) || l.status.equals(CANCEL_PENDING);
    }

    private static List<Store.Leave> of(Store s, String emp) {
        List<Store.Leave> out = new ArrayList<>();
        for (Store.Leave l : s.leaves) if (emp == null || l.emp.equals(emp)) out.add(l);
        out.sort(Comparator.comparing((Store.Leave l) -> l.start).reversed());
        return out;
    }

    private static Store.Leave find(Store s, String id, String emp) {
        for (Store.Leave l : s.leaves) if (l.id.equals(id) && (emp == null || l.emp.equals(emp))) return l;
        throw Req.Halt.ok(J.o("message", "Leave application not found", "status", "404"));
    }

    /** The approved leave that takes this working day, or null. */
    static Store.Leave leaveOn(Store s, String emp, LocalDate d) {
        for (Store.Leave l : s.leaves)
            if (l.emp.equals(emp) && (l.status.equals(APPROVED) || l.status.equals(CANCEL_PENDING))
                    && !d.isBefore(l.start) && !d.isAfter(l.end) && working(s, d, l)) return l;
        return null;
    }

    private static boolean working(Store s, LocalDate d, Store.Leave l) {
        return J.s(cat(s, l.cat), "type").equals("Flexi Holiday") || !s.weeklyOff(d) && s.holiday(d) == null;
    }

    /** Leave days between two dates (inclusive) without weekly offs and holidays, half days as 0.5. */
    static double days(Store s, Store.Leave l, LocalDate from, LocalDate to) {
        double n = 0;
        for (LocalDate d = from.isAfter(l.start) ? from : l.start; !d.isAfter(to) && !d.isAfter(l.end); d = d.plusDays(1))
            if (working(s, d, l)) n += l.half_days.contains(d) ? 0.5 : 1;
        return n;
    }

    static double days(Store s, Store.Leave l) {
        return days(s, l, l.start, l.end);
    }

    // Rows.

    static JsonObject ops(Store.Leave l, boolean approver) {
        boolean pending = l.status.equals(PENDING), approved = l.status.equals(APPROVED);
        // An own pending leave opens in the edit form, any other in the view screen.
        return J.o("is_cancelable", approved, "is_deletable", approver ? approved : pending, "is_downloadable", !l.attachment.isEmpty(),
                "is_viewable", approver || !pending, "is_editable", pending);
    }

    private static JsonArray around(Store s, Store.Leave l, int step) {
        JsonArray a = new JsonArray();
        for (LocalDate d = (step < 0 ? l.start : l.end).plusDays(step); s.weeklyOff(d) || s.holiday(d) != null; d = d.plusDays(step))
            a.add(d.format(Store.DMY));
        return a;
    }

    /** LeaveDetail (own list, view) and LeaveModel (team list) keys together. */
    static JsonObject detail(Store s, Store.Leave l, boolean approver) {
        JsonObject o = ops(l, approver);
        int off = 0;
        for (LocalDate d = l.start; !d.isAfter(l.end); d = d.plusDays(1)) if (!working(s, d, l)) off++;
        List<String> half = new ArrayList<>();
        for (LocalDate d : l.half_days) half.add(d.format(Store.DMY));
        J.o("id", l.id, "employee_id", l.emp, "employee_full_name", s.name(l.emp), "start_date", l.start.format(Store.DMY),
                "end_date", l.end.format(Store.DMY), "leave_category", catName(s, l.cat), "leave_category_id", l.cat,
                "applied_on", l.applied_on.format(Store.DMY), "total_leave_days", J.amt(days(s, l)), "status", l.status,
                "half_days", String.join(", ", half), "holidays_considered", String.valueOf(off), "reason_for_leave", l.reason,
                "reasonForLeave", l.reason, "prefix_leaves", around(s, l, -1), "suffix_leaves", around(s, l, 1),
                "attachment", s.url(l.attachment), "cancellation_reason", l.cancellation_reason, "approver_comment", l.approver_comment,
                "is_approveable", l.status.equals(PENDING), "is_rejectable", l.status.equals(PENDING),
                "is_canceled_approve", l.status.equals(CANCEL_PENDING), "is_canceled_reject", l.status.equals(CANCEL_PENDING))
                .entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static JsonArray categories(Store s, String first) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.list("leave_categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (J.s(c, "id").equals(first)) a.add(c);
        }
        for (JsonElement e : s.list("leave_categories")) if (!J.s(e.getAsJsonObject(), "id").equals(first)) a.add(e.deepCopy());
        return a;
    }

    /** The add/edit form data; edit when a leave is given. */
    private static JsonObject form(Store s, Store.Emp e, Store.Leave l) {
        int year = s.today().getYear();
        JsonArray flexi = new JsonArray(), offs = new JsonArray(), hols = new JsonArray();
        for (int y = year; y <= year + 1; y++) {
            for (JsonObject h : s.holidays(y)) {
                String d = LocalDate.parse(J.s(h, "date")).format(Store.DMY);
                if (J.s(h, "type").equals("Flexi")) flexi.add(J.o("name", J.s(h, "name"), "date", d));
                else hols.add(J.o("holiday_date", d, "name", J.s(h, "name")));
            }
            for (LocalDate d = LocalDate.of(y, 1, 1); d.getYear() == y; d = d.plusDays(1)) if (s.weeklyOff(d)) offs.add(d.format(Store.DMY));
        }
        JsonObject o = J.o("leave_template_id", J.s(s.company(), "leave_template_id"), "leave_policy_id", categories(s, l == null ? null : l.cat),
                "is_flexi", flexi, "is_reason_mandatory", J.b(s.company(), "leave_reason_mandatory"), "weekly_offs_list", offs, "holiday_list", hols);
        if (l != null) {
            List<String> half = new ArrayList<>();
            for (LocalDate d : l.half_days) half.add(d.format(Store.DMY));
            o.addProperty("id", l.id);
            o.addProperty("attachment", s.url(l.attachment));
            o.addProperty("start_date", l.start.format(Store.DMY));
            o.addProperty("end_date", l.end.format(Store.DMY));
            o.addProperty("no_of_half_days", !half.isEmpty());
            o.addProperty("half_days", String.join(", ", half));
            o.addProperty("reason", l.reason);
            o.add("date_list", CompOffApi.dateList(s, l.emp, null, l));
            o.add("operation_on_leave_api", ops(l, false));
        }
        return o;
    }

    // Apply, update, actions.

    private static JsonObject save(Store s, Req q, Store.Leave old) {
        String applicant = q.b("applicant_id");
        Store.Emp e = old != null ? s.emp(old.emp) : applicant.isEmpty() ? q.emp : s.emp(applicant);
        if (e == null || e != q.me && !s.supervises(q.me, e.id)) return HrServer.refusal("403", "You can only apply leave for your team");
        if (old != null && !old.status.equals(PENDING)) return J.o("message", "Only pending leaves can be edited");
        JsonObject app = J.obj(q.body, "employee_leave_application");
        String half = q.b("half_days").isEmpty() ? J.s(app, "half_days") : q.b("half_days");
        List<String> dates = J.strings(J.arr(q.body, "date_list"));
        Store.Leave l = new Store.Leave();
        String error = fill(s, l, e, q.me, app, half, dates, q.files.get("leave_attachment"), old);
        if (error != null) return J.o("message", error, "status", "422");
        if (old != null) {
            remove(s, old);
            l.id = old.id;
            l.applied_on = old.applied_on;
        }
        add(s, l, q.me);
        return J.o("message", old != null ? "Leave Updated Successfully" : "Leave Applied Successfully", "status", "200", "leave", detail(s, l, false));
    }

    private static void add(Store s, Store.Leave l, Store.Emp by) {
        if (l.id == null) l.id = s.id();
        if (l.applied_on == null) l.applied_on = s.today();
        boolean bySupervisor = !by.id.equals(l.emp);
        Store.Emp e = s.emp(l.emp);
        l.status = bySupervisor || e.supervisor_id.isEmpty() ? APPROVED : PENDING;
        s.leaves.add(l);
        for (Store.CompOff c : s.compoffs) if (l.compoffs.contains(c.id)) c.used_in = l.id;
        if (bySupervisor) s.notify(l.emp, by.id, "leave", by.name + " applied " + catName(s, l.cat) + " for you from " + l.start.format(Store.DMY));
        else s.notify(e.supervisor_id, l.emp, "team_leave", e.name + " applied for " + catName(s, l.cat) + " from " + l.start.format(Store.DMY));
    }

    private static void remove(Store s, Store.Leave l) {
        s.leaves.remove(l);
        for (Store.CompOff c : s.compoffs) if (l.id.equals(c.used_in)) c.used_in = "";
    }

    /** Checks and copies one application; returns an error message or null. */
    static String fill(Store s, Store.Leave l, Store.Emp e, Store.Emp by, JsonObject app, String half, List<String> compoffs,
                       Req.Part file, Store.Leave editing) {
        JsonObject c = cat(s, J.s(app, "leave_policy_id", "leave_category_id"));
        if (c == null) return "Please select a leave category";
        String type = J.s(c, "type");
        LocalDate start = Store.date(J.s(app, "start_date")), end = Store.date(J.s(app, "end_date"));
        if (type.equals("Flexi Holiday")) {
            LocalDate f = Store.date(J.s(app, "is_flexi"));
            if (f == null) f = start;
            boolean known = false;
            if (f != null) for (JsonObject h : s.holidays(f.getYear()))
                known |= J.s(h, "type").equals("Flexi") && J.s(h, "date").equals(f.toString());
            if (!known) return "Please select a flexi holiday";
            start = end = f;
        }
        if (start == null || end == null) return "Please enter valid start and end dates";
        if (end.isBefore(start)) return "End date cannot be before start date";
        l.emp = e.id;
        l.cat = J.s(c, "id");
        l.start = start;
        l.end = end;
        l.reason = J.s(app, "reason");
        l.half_days.clear();
        if (!half.isBlank()) for (String h : half.split(",")) {
            LocalDate d = Store.date(h);
            if (d == null || d.isBefore(start) || d.isAfter(end)) return "Half days must fall within the leave dates";
            l.half_days.add(d);
        }
        if (!l.half_days.isEmpty() && !J.b(c, "is_half_day_allowed")) return catName(s, l.cat) + " cannot be taken as a half day";
        double n = days(s, l);
        if (n <= 0) return "The selected dates are holidays or weekly offs";
        if (l.reason.isEmpty() && J.b(s.company(), "leave_reason_mandatory") && !type.equals("Flexi Holiday")) return "Please enter a reason for leave";
        for (Store.Leave o : s.leaves)
            if (o != editing && o.emp.equals(e.id) && active(o) && !o.start.isAfter(end) && !o.end.isBefore(start))
                return "Leave is already applied for some of these dates";
        if (type.equals("Comp Off")) {
            double cover = 0;
            l.compoffs.clear();
            for (String id : compoffs) {
                if (id.isEmpty()) continue;
                Store.CompOff co = CompOffApi.find(s, id);
                if (co == null || !co.emp.equals(e.id) || !co.status.equals(CompOffApi.APPROVED)
                        || !(co.used_in.isEmpty() || editing != null && co.used_in.equals(editing.id)))
                    return "Comp off " + id + " is not available";
                cover += co.half ? 0.5 : 1;
                l.compoffs.add(id);
            }
            if (cover < n) return "Please select comp off dates covering " + J.amt(n) + " day(s)";
        } else {
            double usable = balance(s, e, c, start.getYear(), editing).usable;
            if (n > usable) return "Insufficient " + catName(s, l.cat) + " balance. Available: " + J.amt(usable);
        }
        boolean needDoc = J.b(c, "upload_document_allowed") && (J.b(c, "upload_document_mandatory")
                || J.b(c, "upload_mandatory_on_leave_days") && n > J.d(c, "leave_days_for_upload"));
        if (file != null) l.attachment = s.save(file);
        else if (editing != null) l.attachment = editing.attachment;
        if (needDoc && l.attachment.isEmpty()) return "Please attach a supporting document for more than " + J.s(c, "leave_days_for_upload") + " day(s)";
        return null;
    }

    private static String cancel(Store s, Store.Emp me, Store.Leave l, String reason) {
        boolean approver = !l.emp.equals(me.id);
        if (approver && !s.supervises(me, l.emp)) return "You cannot act on this leave";
        if (!l.status.equals(APPROVED) && !l.status.equals(PENDING)) return "This leave cannot be cancelled";
        l.cancellation_reason = reason;
        if (!approver && l.status.equals(APPROVED) && !s.emp(l.emp).supervisor_id.isEmpty()) {
            l.status = CANCEL_PENDING;
            s.notify(s.emp(l.emp).supervisor_id, me.id, "team_leave", me.name + " asked to cancel leave from " + l.start.format(Store.DMY));
            return "Leave cancellation request sent for approval";
        }
        l.status = CANCELLED;
        release(s, l);
        if (approver) s.notify(l.emp, me.id, "leave", me.name + " cancelled your leave from " + l.start.format(Store.DMY));
        return "Leave Cancelled Successfully";
    }

    private static void release(Store s, Store.Leave l) {
        for (Store.CompOff c : s.compoffs) if (l.id.equals(c.used_in)) c.used_in = "";
    }

    private static String act(Store s, Store.Emp me, String id, String action, String comment) {
        Store.Leave l = null;
        for (Store.Leave o : s.leaves) if (o.id.equals(id)) l = o;
        if (l == null) return "Leave application not found";
        if (!s.supervises(me, l.emp)) return "You cannot act on this leave";
        boolean cancelAction = action.contains("cancel");
        if (!l.status.equals(cancelAction ? CANCEL_PENDING : PENDING)) return "This leave is already " + l.status.toLowerCase();
        boolean approve = action.startsWith("approve");
        l.approver_comment = comment;
        if (cancelAction) l.status = approve ? CANCELLED : APPROVED;
        else l.status = approve ? APPROVED : REJECTED;
        if (l.status.equals(CANCELLED) || l.status.equals(REJECTED)) release(s, l);
        String what = cancelAction ? "Leave cancellation " : "Leave ";
        s.notify(l.emp, me.id, "leave", "Your " + (cancelAction ? "cancellation request for " : "") + catName(s, l.cat)
                + " from " + l.start.format(Store.DMY) + " was " + (approve ? "approved" : "rejected"));
        return what + (approve ? "Approved" : "Rejected") + " Successfully";
    }

    private static JsonObject bulkApply(Store s, Req q) {
        JsonObject app = J.obj(q.body, "employee_leave_application").deepCopy();
        app.addProperty("leave_policy_id", q.b("leave_category_id", "leave_policy_id"));
        String half = J.s(q.body, "no_of_halfdays").equals("true") ? q.b("half_days") : "";
        JsonArray ok = new JsonArray(), failures = new JsonArray();
        List<Store.Leave> made = new ArrayList<>();
        for (String id : J.strings(J.arr(app, "employee_list"))) {
            Store.Emp e = s.emp(id);
            Store.Leave l = new Store.Leave();
            String error = e == null || !s.supervises(q.me, id) ? "Not a member of your team"
                    : fill(s, l, e, q.me, app, half, List.of(), null, null);
            if (error == null) {
                ok.add(id);
                made.add(l);
            } else {
                failures.add(J.o("name", e == null ? id : e.name, "employee_name", e == null ? id : e.name, "message", error));
            }
        }
        if (!failures.isEmpty()) {
            JsonObject again = q.body.deepCopy();
            JsonObject a2 = J.obj(again, "employee_leave_application").deepCopy();
            a2.add("employee_list", ok);
            again.add("employee_leave_application", a2);
            return J.o("message", failures.size() + " employee(s) could not be given leave",
                    "failure_employees_hash", J.o("leave_applications", failures), "ignore_submit_data", again);
        }
        for (Store.Leave l : made) add(s, l, q.me);
        return J.o("message", "Leave applied successfully for " + made.size() + " employee(s)");
    }

    // Team list and filters.

    private static JsonObject teamList(Store s, Req q) {
        JsonObject f = q.body;
        List<String> statuses = J.strings(J.arr(f, "leave_status")), cats = J.strings(J.arr(f, "categories"));
        List<String> empStatus = J.strings(J.arr(f, "status"));
        LocalDate from = Store.date(J.s(f, "start_date")), to = Store.date(J.s(f, "end_date"));
        String name = J.s(f, "name").toLowerCase(), select = J.s(f, "select_type");
        List<Store.Leave> rows = new ArrayList<>();
        for (Store.Leave l : of(s, null)) {
            Store.Emp e = s.emp(l.emp);
            if (!s.supervises(q.me, l.emp)) continue;
            if (!statuses.isEmpty() && !statuses.contains(l.status)) continue;
            if (!cats.isEmpty() && !cats.contains(l.cat)) continue;
            if (!empStatus.isEmpty() && empStatus.stream().noneMatch(x -> x.equalsIgnoreCase("active"))) continue;
            if (from != null && l.end.isBefore(from) || to != null && l.start.isAfter(to)) continue;
            if (!name.isEmpty() && !e.name.toLowerCase().contains(name)) continue;
            if (select.equals("is_approveable") && !l.status.equals(PENDING)) continue;
            if (select.equals("is_canceled_approve") && !l.status.equals(CANCEL_PENDING)) continue;
            if (!RegularizationApi.customMatch(e, J.obj(f, "custom_field_values"))) continue;
            rows.add(l);
        }
        if (J.s(f, "sort_by").equals("name")) rows.sort(Comparator.comparing((Store.Leave l) -> s.name(l.emp)));
        if (J.s(f, "sort_by_order").equals("asc") != J.s(f, "sort_by").equals("name")) java.util.Collections.reverse(rows);
        String page = q.q("page").isEmpty() ? J.s(f, "page") : q.q("page"), per = q.q("per_page").isEmpty() ? J.s(f, "per_page") : q.q("per_page");
        JsonArray a = new JsonArray(), team = new JsonArray();
        for (Store.Leave l : RegularizationApi.page(rows, page, per)) a.add(detail(s, l, true));
        for (Store.Emp e : s.team(q.me)) team.add(s.person(e));
        return J.o("leave_requests", a, "subordinate_list", team, "message", "Success");
    }

    private static JsonObject filterData(Store s, Store.Emp me) {
        JsonArray cats = new JsonArray();
        for (JsonElement e : s.list("leave_categories")) cats.add(J.a(J.s(e.getAsJsonObject(), "name"), J.s(e.getAsJsonObject(), "id")));
        return J.o("filter_data", J.o("leave_status", J.a(PENDING, APPROVED, REJECTED, CANCELLED, CANCEL_PENDING),
                "status", J.a("Active", "Inactive"), "categories", cats, "custom_fields", RegularizationApi.customFields(s, me)));
    }

    // Balances.

    static String cycle(int year) {
        return "Jan " + year + " - Dec " + year;
    }

    static int cycleYear(Store s, String period) {
        String[] p = period.trim().split(" ");
        return p.length >= 2 && p[1].matches("\\d{4}") ? Integer.parseInt(p[1]) : s.today().getYear();
    }

    static JsonArray cycles(Store s, Store.Emp e) {
        JsonArray a = new JsonArray();
        int first = Math.max(LocalDate.parse(e.joining_date).getYear(), s.today().getYear() - 2);
        for (int y = s.today().getYear(); y >= first; y--) a.add(cycle(y));
        return a;
    }

    /** Numbers of one category for one employee and cycle year. */
    static final class Balance {
        double opening, accrued, taken, pending, ending, usable;
    }

    /** How much the category credits in each month of the year (index 1..12); comp-offs count when earned. */
    private static double[] credits(Store s, Store.Emp e, JsonObject c, int year) {
        double[] m = new double[13];
        YearMonth now = YearMonth.from(s.today());
        String accrual = J.s(c, "accrual");
        for (int i = 1; i <= 12; i++) {
            if (YearMonth.of(year, i).isAfter(now)) break;
            if (accrual.equals("monthly")) m[i] = J.d(c, "annual_quota") / 12;
            if (accrual.equals("yearly") && i == 1) m[i] = J.d(c, "annual_quota");
        }
        if (accrual.equals("earned"))
            for (Store.CompOff co : s.compoffs)
                if (co.emp.equals(e.id) && co.status.equals(CompOffApi.APPROVED) && co.date.getYear() == year)
                    m[co.date.getMonthValue()] += co.half ? 0.5 : 1;
        return m;
    }

    static Balance balance(Store s, Store.Emp e, JsonObject c, int year, Store.Leave skip) {
        Balance b = new Balance();
        b.opening = J.d(c, "opening_balance");
        for (double v : credits(s, e, c, year)) b.accrued += v;
        LocalDate y0 = LocalDate.of(year, 1, 1), y1 = LocalDate.of(year, 12, 31);
        for (Store.Leave l : s.leaves)
            if (l != skip && l.emp.equals(e.id) && l.cat.equals(J.s(c, "id")) && active(l)) {
                double n = days(s, l, y0, y1);
                if (l.status.equals(PENDING)) b.pending += n;
                else b.taken += n;
            }
        b.ending = b.opening + b.accrued - b.taken;
        b.usable = b.ending - b.pending;
        return b;
    }

    private static JsonObject balanceContent(Store s, Store.Emp me, Store.Emp e, int year) {
        JsonArray rows = new JsonArray(), people = new JsonArray();
        for (JsonElement el : s.list("leave_categories")) {
            JsonObject c = el.getAsJsonObject();
            Balance b = balance(s, e, c, year, null);
            rows.add(J.o("leave_category_id", J.s(c, "id"), "name", J.s(c, "name"), "date", "", "opening_balance", J.amt(b.opening),
                    "accrued_balance", J.amt(b.accrued), "leaves_taken", J.amt(b.taken), "leaves_adjusted", "0", "leaves_lapsed", "0",
                    "ending_balance", J.amt(b.ending), "future_leaves", J.amt(b.pending), "usable_balance", J.amt(b.usable),
                    "transaction_details", "", "change", "", "month", ""));
        }
        people.add(s.person(me));
        for (Store.Emp t : s.team(me)) people.add(s.person(t));
        return J.o("leave_cycle", cycles(s, e), "current_leave_cycle", cycle(year), "leave_category_list", rows,
                "subordinate_list", people, "active_employee", s.person(e));
    }

    private static JsonObject balanceDetails(Store s, Store.Emp e, JsonObject c, int year) {
        JsonArray tx = new JsonArray(), months = new JsonArray();
        if (c == null) return J.o("leave_transactions_details", tx, "monthly_leave_balances", months);
        double[] credit = credits(s, e, c, year);
        double running = 0;
        List<Object[]> events = new ArrayList<>();
        events.add(new Object[]{LocalDate.of(year, 1, 1), "Opening balance", J.d(c, "opening_balance")});
        for (int i = 1; i <= 12; i++)
            if (credit[i] > 0) events.add(new Object[]{LocalDate.of(year, i, 1), "Credit for " + YearMonth.of(year, i).atDay(1).format(Store.MONTH), credit[i]});
        double[] taken = new double[13];
        for (Store.Leave l : s.leaves)
            if (l.emp.equals(e.id) && l.cat.equals(J.s(c, "id")) && (l.status.equals(APPROVED) || l.status.equals(CANCEL_PENDING))) {
                for (int i = 1; i <= 12; i++) {
                    YearMonth m = YearMonth.of(year, i);
                    taken[i] += days(s, l, m.atDay(1), m.atEndOfMonth());
                }
                double n = days(s, l, LocalDate.of(year, 1, 1), LocalDate.of(year, 12, 31));
                if (n > 0) events.add(new Object[]{l.start, "Leave from " + l.start.format(Store.DMY) + " to " + l.end.format(Store.DMY), -n});
            }
        events.sort(Comparator.comparing(x -> (LocalDate) x[0]));
        for (Object[] ev : events) {
            running += (double) ev[2];
            tx.add(J.o("date", ((LocalDate) ev[0]).format(Store.DMY), "transaction_details", ev[1],
                    "change", ((double) ev[2] >= 0 ? "+" : "") + J.amt((double) ev[2]), "ending_balance", J.amt(running)));
        }
        double open = J.d(c, "opening_balance");
        for (int i = 1; i <= 12; i++) {
            YearMonth m = YearMonth.of(year, i);
            if (m.isAfter(YearMonth.from(s.today()))) break;
            double end = open + credit[i] - taken[i];
            months.add(J.o("month", m.atDay(1).format(Store.DASHED_MONTH), "opening_balance", J.amt(open), "accrued_balance", J.amt(credit[i]),
                    "leaves_taken", J.amt(taken[i]), "leaves_adjusted", "0", "leaves_lapsed", "0", "ending_balance", J.amt(end)));
            open = end;
        }
        return J.o("leave_transactions_details", tx, "monthly_leave_balances", months);
    }

    // Holidays.

    private static JsonObject generalInfo(Store s, Store.Emp e) {
        JsonArray list = new JsonArray();
        String flexiCat = "";
        for (JsonElement c : s.list("leave_categories"))
            if (J.s(c.getAsJsonObject(), "type").equals("Flexi Holiday")) flexiCat = J.s(c.getAsJsonObject(), "id");
        for (JsonObject h : s.holidays(s.today().getYear())) {
            LocalDate d = LocalDate.parse(J.s(h, "date"));
            String status = "";
            if (J.s(h, "type").equals("Flexi"))
                for (Store.Leave l : s.leaves) if (l.emp.equals(e.id) && l.cat.equals(flexiCat) && l.start.equals(d)) status = l.status;
            list.add(J.o("id", J.s(h, "id"), "type", J.s(h, "type"), "name", J.s(h, "name"), "date", d.format(Store.HOLIDAY),
                    "leave_apply_status", status));
        }
        return J.o("leave_policy_id", flexiCat, "leave_template_id", J.s(s.company(), "leave_template_id"),
                "type_of_employee_leave_added", "Employee", "holidays_list", list);
    }
}

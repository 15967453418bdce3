// Part of the HR server replacement (stubs/server), not the real server.
package com.renvovan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Login, password reset, logout, push token, dashboard, important message, alerts, events, notifications. */
final class SessionApi {
    private SessionApi() {
    }

    static void register(HrServer.Router r, Store s) {
        r.open("POST", "authenticate", q -> {
            Store.Emp e = s.byEmail(q.b("email", "username", "user_name", "login"));
            if (e == null || !e.password.equals(q.b("password"))) throw new Req.Halt(401, J.o("error", "Invalid Credentials"));
            return loggedIn(s, e);
        });
        r.open("POST", "google_authentication", q -> {
            Store.Emp e = s.byEmail(q.b("email"));
            if (e == null) throw new Req.Halt(401, J.o("error", "Invalid Credentials"));
            return loggedIn(s, e);
        });
        r.open("POST", "forgot_password", q -> {
            Store.Emp e = s.byEmail(q.b("email", "username"));
            if (e == null) return J.o("status", "404", "message", "No account is registered with this e-mail address");
            s.resets.values().remove(e.id);
            s.resets.put(UUID.randomUUID().toString().replace("-", ""), e.id);
            return J.o("status", "200", "message", "Password reset instructions have been sent to " + e.email);
        });
        r.open("POST", "reset", q -> {
            String id = s.resets.get(q.b("reset_password_token"));
            String pw = q.b("password");
            if (id == null) return J.o("status", "401", "message", "This reset link is invalid or has expired");
            if (pw.length() < 6) return J.o("status", "422", "message", "Password is too short (minimum is 6 characters)");
            if (!pw.equals(q.b("password_confirmation"))) return J.o("status", "422", "message", "Password confirmation doesn't match Password");
            s.emp(id).password = pw;
            s.resets.remove(q.b("reset_password_token"));
            s.tokens.values().removeIf(id::equals);
            return J.o("status", "200", "message", "Your password has been changed successfully");
        });
        r.add("DELETE", "logout", q -> {
            s.tokens.remove(q.token.trim());
            return J.o("message", "Logged Out", "status", "200");
        });
        String ce = "companies/{c}/employees/{e}/";
        r.add("POST", ce + "employee_details/fcm_id_update", q -> {
            q.me.fcm_id = q.b("notification_registration_id");
            return J.o("message", "Notification id updated", "status", "200");
        });
        r.add("GET", ce + "dashboard", q -> userDetail(s, q.me));
        r.add("POST", ce + "important_messages", q -> {
            String action = q.b("action_taken");
            if (!action.equals("accepted") && !action.equals("rejected"))
                return J.o("respmessage", "Please accept or reject the message", "status", "422");
            q.me.disclaimer = action;
            return J.o("respmessage", action.equals("accepted") ? "Thank you for accepting the message" : "You have rejected the message", "status", "200");
        });
        r.add("GET", ce + "dashboard/view_all", q -> q.q("category").equals("alerts")
                ? J.o("alerts", alerts(s, q.me), "message", "Success") : J.o("upcoming_events", events(s), "message", "Success"));
        r.add("GET", ce + "dashboard/view_individual", q -> q.q("category").equals("alerts")
                ? alertDetails(s, q.me, q.q("type")) : eventDetails(s, q.q("type")));
        r.retro("GET", ce + "dashboard/view_all_notifications", q -> {
            JsonArray a = new JsonArray();
            for (int i = s.notes.size() - 1; i >= 0; i--) {
                Store.Note n = s.notes.get(i);
                if (!n.to.equals(q.me.id)) continue;
                Store.Emp actor = s.emp(n.actor);
                a.add(J.o("date", n.at.format(Store.STAMP), "description", n.description, "profile_url", actor == null ? "" : actor.photo,
                        "type", TABS.getOrDefault(n.type, n.type), "is_read", n.read));
                n.read = true;
            }
            return J.o("my_notifications", a, "message", "Success");
        });
    }

    /** A notification's type is the portal tab that holds what it is about. */
    private static final Map<String, String> TABS = Map.of("leave", "Leave Applications Tab", "comp_off", "Leave Applications Tab",
            "team_leave", "Employee Leave Tab", "team_comp_off", "Employee Leave Tab", "regularization", "Regularize Requests Tab",
            "team_regularization", "Employee Attendance Tab", "expense", "Expense Reports Tab", "team_expense", "Expense Reports Tab",
            "team_flexi", "Team Flexi Benefit Tab");

    // Alerts and events.

    /** Pending items by alert type: team approvals for a supervisor, own open requests for everyone. */
    private static Map<String, List<String>> pending(Store s, Store.Emp me) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        for (String t : new String[]{"team_leave", "team_regularization", "team_expense", "team_comp_off", "leave", "regularization", "comp_off", "expense"})
            m.put(t, new ArrayList<>());
        for (Store.Leave l : s.leaves) {
            boolean open = l.status.equals(LeaveApi.PENDING) || l.status.equals(LeaveApi.CANCEL_PENDING);
            String text = LeaveApi.catName(s, l.cat) + " from " + l.start.format(Store.DMY) + " to " + l.end.format(Store.DMY) + " (" + l.status + ")";
            if (open && s.supervises(me, l.emp)) m.get("team_leave").add(s.name(l.emp) + " - " + text);
            if (open && l.emp.equals(me.id)) m.get("leave").add(text);
        }
        for (Store.Reg g : s.regs) {
            boolean open = g.status.equals(RegularizationApi.PENDING);
            String text = g.type + " on " + g.date.format(Store.DMY_SLASH);
            if (open && s.supervises(me, g.emp)) m.get("team_regularization").add(s.name(g.emp) + " - " + text);
            if (open && g.emp.equals(me.id)) m.get("regularization").add(text);
        }
        for (Store.CompOff c : s.compoffs) {
            boolean open = c.status.equals(CompOffApi.PENDING);
            String text = "Comp off for " + c.date.format(Store.DMY);
            if (open && s.supervises(me, c.emp)) m.get("team_comp_off").add(s.name(c.emp) + " - " + text);
            if (open && c.emp.equals(me.id)) m.get("comp_off").add(text);
        }
        for (Store.Expense x : s.expenses) {
            if (x.status.equals(MoneyApi.SUBMITTED) && s.supervises(me, x.emp)) m.get("team_expense").add(s.name(x.emp) + " - " + x.visible_id + " " + x.title);
            if (x.emp.equals(me.id) && (x.status.equals(MoneyApi.DRAFT) || x.status.equals(MoneyApi.SUBMITTED)))
                m.get("expense").add(x.visible_id + " " + x.title + " (" + x.status + ")");
        }
        return m;
    }

    private static final String[][] ALERTS = {{"team_leave", "Leave Approvals"}, {"team_regularization", "Regularization Approvals"},
            {"team_expense", "Expense Approvals"}, {"team_comp_off", "Comp Off Approvals"}, {"leave", "My Pending Leaves"},
            {"regularization", "My Pending Regularizations"}, {"comp_off", "My Pending Comp Offs"}, {"expense", "My Open Expense Reports"}};

    private static JsonArray alerts(Store s, Store.Emp me) {
        Map<String, List<String>> m = pending(s, me);
        boolean sup = !s.team(me).isEmpty();
        JsonArray a = new JsonArray();
        for (String[] t : ALERTS)
            if (sup || !t[0].startsWith("team_")) a.add(J.o("count", String.valueOf(m.get(t[0]).size()), "label", t[1], "type", t[0], "category", "alerts"));
        a.add(J.o("count", String.valueOf(SocialApi.unread(s, me)), "label", "Notifications", "type", "my-notifications", "category", "alerts"));
        return a;
    }

    private static JsonObject alertDetails(Store s, Store.Emp me, String type) {
        JsonArray data = new JsonArray();
        String title = "Notifications";
        for (String[] t : ALERTS) if (t[0].equals(type)) title = t[1];
        List<String> rows = pending(s, me).get(type);
        if (rows != null) for (String n : rows) data.add(J.o("name", n, "type", type));
        else for (Store.Note n : s.notes) if (n.to.equals(me.id)) data.add(J.o("name", n.description, "type", "notification"));
        return J.o("title", title, "data", data, "message", "Success");
    }

    /** Upcoming within 30 days: rows of [type, label, names]. */
    private static Map<String, List<String>> upcoming(Store s) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        LocalDate today = s.today(), until = today.plusDays(30);
        for (String t : new String[]{"birthday", "work_anniversary", "holiday", "on_leave"}) m.put(t, new ArrayList<>());
        for (Store.Emp e : s.emps) {
            LocalDate dob = next(LocalDate.parse(e.dob), today), join = next(LocalDate.parse(e.joining_date), today);
            if (!dob.isAfter(until)) m.get("birthday").add(e.name + " - " + dob.format(Store.SHOW));
            int years = join.getYear() - LocalDate.parse(e.joining_date).getYear();
            if (!join.isAfter(until) && years > 0) m.get("work_anniversary").add(e.name + " - " + years + " year(s) on " + join.format(Store.SHOW));
            if (LeaveApi.leaveOn(s, e.id, today) != null) m.get("on_leave").add(e.name);
        }
        for (int y = today.getYear(); y <= until.getYear(); y++)
            for (JsonObject h : s.holidays(y)) {
                LocalDate d = LocalDate.parse(J.s(h, "date"));
                if (!d.isBefore(today) && !d.isAfter(until)) m.get("holiday").add(J.s(h, "name") + " (" + J.s(h, "type") + ") - " + d.format(Store.SHOW));
            }
        return m;
    }

    private static LocalDate next(LocalDate d, LocalDate today) {
        LocalDate n = d.withYear(today.getYear());
        return n.isBefore(today) ? n.plusYears(1) : n;
    }

    private static final String[][] EVENTS = {{"birthday", "Birthdays"}, {"work_anniversary", "Work Anniversaries"},
            {"holiday", "Holidays"}, {"on_leave", "On Leave Today"}};

    private static JsonArray events(Store s) {
        Map<String, List<String>> m = upcoming(s);
        JsonArray a = new JsonArray();
        for (String[] t : EVENTS) a.add(J.o("label", t[1], "count", String.valueOf(m.get(t[0]).size()), "type", t[0], "category", "upcoming_events"));
        return a;
    }

    private static JsonObject eventDetails(Store s, String type) {
        JsonArray data = new JsonArray();
        String title = "Upcoming Events";
        for (String[] t : EVENTS) if (t[0].equals(type)) title = t[1];
        for (String n : upcoming(s).getOrDefault(type, List.of())) data.add(J.o("name", n));
        return J.o("title", title, "data", data, "message", "Success");
    }

    private static JsonObject loggedIn(Store s, Store.Emp e) {
        return J.o("auth_token", s.login(e), "company_id", J.s(s.company(), "id"), "employee_id", e.id,
                "message", "Signed in successfully", "status", "200");
    }

    /** The full UserDetailModel: permissions, punch settings, popup and dashboard tiles. */
    static JsonObject userDetail(Store s, Store.Emp e) {
        boolean sup = !s.team(e).isEmpty();
        String popup = J.s(s.company(), "important_message");
        String version = J.s(s.company(), "app_version");
        return J.o("employee_id", e.id, "company_id", J.s(s.company(), "id"), "employee_name", e.name, "email", e.email,
                "last_punch", AttendanceApi.lastPunch(s, e),
                "is_attendance_applicable", true, "is_my_attendance_applicable", true,
                "is_team_attendance_applicable", sup, "is_team_regularization_applicable", sup, "is_punchin_allowed", true,
                "is_leave_applicable", true, "is_my_leave_applicable", true, "is_team_leave_applicable", sup,
                "is_leave_balance_applicable", true, "is_compoff_applicable", true, "is_team_compoff_applicable", sup,
                "is_employee_directory_applicable", true, "is_profile_allowed", true, "is_expense_applicable", true,
                "is_my_expense_applicable", true, "is_team_expense_applicable", sup, "is_team_leave_balance_applicable", sup,
                "is_flexi_benefit_applicable", true, "is_my_flexi_benefit_applicable", true,
                "is_team_flexi_benefit_applicable", sup, "is_my_flexi_balance_applicable", true,
                "show_popup", !popup.isEmpty() && !e.disclaimer.equals("accepted"), "popup_message", popup,
                "is_selfie_marking_applicable", e.selfie_marking, "installed_app_version", version,
                "playstore_app_version", version, "device_type", "android", "is_update_mandatory", J.b(s.company(), "update_mandatory"),
                "dashboard_items", items(s, e), "message", "Success", "exception_occured", "false", "status", "200",
                "time_zone", s.zone.getId(), "is_comment_applicable", J.b(s.company(), "comment_applicable"),
                "geo_fence_list", e.geo_fence_list, "device_id", e.device_id, "offline_sync_id", "");
    }

    private static JsonObject tile(String type, String title, String l0, Object c0, String l1, Object c1) {
        return J.o("type", type, "title", title, "label0", l0, "count0", String.valueOf(c0), "label1", l1, "count1", String.valueOf(c1));
    }

    /** Dashboard tiles computed from the other stores. */
    static JsonArray items(Store s, Store.Emp e) {
        JsonArray a = new JsonArray();
        int present = 0, absent = 0;
        for (JsonElement d : AttendanceApi.records(s, e, YearMonth.from(s.today()))) {
            String legend = J.s(d.getAsJsonObject(), "legend");
            if (legend.equals(AttendanceApi.GREEN)) present++;
            if (legend.equals(AttendanceApi.RED)) absent++;
        }
        a.add(tile("attendance", "Attendance (" + s.today().format(Store.SHORT_MONTH) + ")", "Present Days", present, "Absent Days", absent));
        double usable = 0;
        for (JsonElement c : s.list("leave_categories"))
            usable += LeaveApi.balance(s, e, c.getAsJsonObject(), s.today().getYear(), null).usable;
        Map<String, List<String>> m = pending(s, e);
        a.add(tile("leave", "Leave", "Available Balance", J.amt(usable), "Pending Requests", m.get("leave").size()));
        JsonObject slip = MoneyApi.latest(s, e);
        a.add(tile("payslip", "Payslip", "Month", J.s(slip, "current_month").isEmpty() ? "-" : J.s(slip, "current_month"),
                "Net Pay", slip == null ? "-" : J.s(J.obj(slip, "basic_payslip"), "net_pay")));
        int drafts = 0, submitted = 0;
        for (Store.Expense x : s.expenses)
            if (x.emp.equals(e.id)) {
                if (x.status.equals(MoneyApi.DRAFT)) drafts++;
                if (x.status.equals(MoneyApi.SUBMITTED)) submitted++;
            }
        a.add(tile("Expense", "Expense", "Draft Reports", drafts, "Awaiting Approval", submitted));
        int approvals = 0;
        for (Map.Entry<String, List<String>> x : m.entrySet()) if (x.getKey().startsWith("team_")) approvals += x.getValue().size();
        a.add(tile("alert", "Alerts", "Pending Approvals", approvals, "Notifications", SocialApi.unread(s, e)));
        Map<String, List<String>> ev = upcoming(s);
        a.add(tile("upcoming_events", "Upcoming Events", "Birthdays", ev.get("birthday").size(), "Holidays", ev.get("holiday").size()));
        return a;
    }
}

// Part of the HR server replacement (stubs/server), not the real server.
package com.renvovan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Regularization requests: own, GPS and team requests, supervisor lists, filters and actions. */
final class RegularizationApi {
    static final String PENDING = "Approval Pending";
    static final List<String> TYPES = List.of("Check In & Check Out Request", "Check In Request", "Check Out Request");
    /** The punch screen's date, which GPS requests carry. */
    private static final DateTimeFormatter PUNCH_DAY = DateTimeFormatter.ofPattern("MMM d, yyyy", Store.EN);

    private RegularizationApi() {
    }

    static void register(HrServer.Router r, Store s) {
        String ce = "companies/{c}/employees/{e}/";
        r.add("GET", ce + "regularize_requests", q -> {
            JsonArray a = new JsonArray();
            for (Store.Reg g : sorted(s, q.emp.id)) a.add(detail(s, g));
            return J.o("regularize_requests", a, "message", "Success");
        });
        r.add("GET", ce + "regularize_requests/new", q -> J.o("reasons", reasons(s, ""), "comment_mandatory", commentMandatory(s)));
        r.add("GET", ce + "regularize_requests/regularization_subordinate_list", q -> {
            JsonArray a = new JsonArray();
            for (Store.Emp e : s.team(q.me)) a.add(s.person(e));
            return J.o("subordinates_list", a);
        });
        r.add("POST", ce + "regularize_requests", q -> create(s, q));
        r.add("GET", ce + "regularize_requests/*/edit", q -> {
            Store.Reg g = find(s, q);
            return J.o("regularize_request", detail(s, g), "comment_mandatory", commentMandatory(s), "reasons", reasons(s, g.reason_id));
        });
        r.add("PUT", ce + "regularize_requests/*", q -> {
            Store.Reg g = find(s, q);
            if (!g.status.equals(PENDING)) return J.o("message", "Only pending requests can be edited");
            String error = fill(s, g, q, false);
            return J.o("message", error != null ? error : "Regularization Updated Successfully");
        });
        r.add("DELETE", ce + "regularize_requests/*", q -> {
            Store.Reg g = find(s, q);
            if (!g.status.equals(PENDING)) return J.o("message", "Only pending requests can be deleted");
            s.regs.remove(g);
            return J.o("message", "Regularization Deleted Successfully");
        });
        r.add("POST", ce + "regularize_requests/*/approve_request", q -> J.o("message", act(s, q.me, q.var(0), "Approved", q.b("approver_comment"))));
        r.add("POST", ce + "regularize_requests/*/reject_request", q -> J.o("message", act(s, q.me, q.var(0), "Rejected", q.b("approver_comment"))));
        r.add("POST", "companies/{c}/bulk_regularize_request_actions", q -> {
            String status = q.b("type_of_bulk_action").startsWith("Rej") ? "Rejected" : "Approved";
            int done = 0;
            List<String> errors = new ArrayList<>();
            for (String id : J.strings(J.arr(q.body, "regularize_requests"))) {
                String m = act(s, q.me, id, status, q.b("approver_comment"));
                if (m.endsWith("Successfully")) done++;
                else errors.add(m);
            }
            return J.o("message", done + " request(s) " + status.toLowerCase() + (errors.isEmpty() ? "" : "; " + String.join("; ", errors)));
        });
        r.add("GET", ce + "team_regularization_requests", q -> q.q("filtter_date").equals("true") ? filterData(s, q.me) : list(s, q, new JsonObject()));
        r.add("POST", ce + "team_regularization_requests", q -> list(s, q, q.body));
    }

    private static boolean commentMandatory(Store s) {
        return J.b(s.company(), "regularization_comment_mandatory");
    }

    private static JsonArray reasons(Store s, String current) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.list("regularization_reasons")) {
            JsonObject o = e.getAsJsonObject();
            a.add(J.o("id", J.s(o, "id"), "label", J.s(o, "label"), "current", J.s(o, "id").equals(current)));
        }
        return a;
    }

    private static String reasonLabel(Store s, String id) {
        JsonObject o = s.find("regularization_reasons", id);
        return o == null ? "" : J.s(o, "label");
    }

    /** The request the path names, of the path's employee or, for a supervisor, of the team. */
    private static Store.Reg find(Store s, Req q) {
        for (Store.Reg g : s.regs)
            if (g.id.equals(q.var(0)) && (g.emp.equals(q.emp.id) || s.supervises(q.me, g.emp))) return g;
        throw Req.Halt.ok(J.o("message", "Regularization request not found", "reasons", new JsonArray(), "comment_mandatory", false));
    }

    static List<Store.Reg> sorted(Store s, String emp) {
        List<Store.Reg> out = new ArrayList<>();
        for (Store.Reg g : s.regs) if (emp == null || g.emp.equals(emp)) out.add(g);
        out.sort(Comparator.comparing((Store.Reg g) -> g.date).reversed());
        return out;
    }

    private static JsonObject create(Store s, Req q) {
        Store.Reg g = new Store.Reg();
        g.emp = q.emp.id;
        g.team = q.emp != q.me;
        g.gps = J.b(q.body, "punchin_punchout_request");
        String error = fill(s, g, q, true);
        if (error != null) return J.o("message", error);
        for (Store.Reg o : s.regs)
            if (o.emp.equals(g.emp) && o.date.equals(g.date) && o.status.equals(PENDING))
                return J.o("message", "A pending regularization request already exists for " + g.date.format(Store.DMY_SLASH));
        g.id = s.id();
        g.applied_on = s.today();
        g.status = g.team ? "Approved" : PENDING;
        if (g.team) g.approver_comment = "Regularized by " + q.me.name;
        s.regs.add(g);
        if (!g.team) s.notify(q.emp.supervisor_id, q.emp.id, "team_regularization", q.emp.name + " applied for regularization on " + g.date.format(Store.DMY_SLASH));
        else s.notify(g.emp, q.me.id, "regularization", q.me.name + " regularized your attendance on " + g.date.format(Store.DMY_SLASH));
        return J.o("message", "Regularization Created Successfully", "regularize_request", detail(s, g));
    }

    /** Copies and checks the posted fields; returns an error message or null. */
    private static String fill(Store s, Store.Reg g, Req q, boolean isNew) {
        LocalDate date = isNew ? day(q.b("regularization_date")) : g.date;
        if (date == null) return "Please enter a valid regularization date";
        if (date.isAfter(s.today())) return "Regularization cannot be applied for a future date";
        String type = q.b("type_of_request");
        if (!TYPES.contains(type)) return "Please select the type of request";
        String in = q.b("checkin_time"), out = q.b("checkout_time");
        if (g.gps && in.isEmpty() && type.contains("Check In")) in = q.b("actual_checkin_time");
        if (type.contains("Check In") && Store.time(in) == null) return "Please enter a valid check in time";
        if (type.contains("Check Out") && Store.time(out) == null) return "Please enter a valid check out time";
        if (type.equals(TYPES.get(0)) && !Store.time(out).isAfter(Store.time(in))) return "Check out time must be after check in time";
        String reason = q.b("regularization_reason_id");
        if (reason.isEmpty() && !s.list("regularization_reasons").isEmpty()) return "Please select a reason";
        if (!reason.isEmpty() && s.find("regularization_reasons", reason) == null) return "Please select a valid reason";
        if (commentMandatory(s) && q.b("comment").isEmpty()) return "Please enter a comment";
        g.date = date;
        g.type = type;
        g.checkin = type.contains("Check In") ? Store.time(in).format(Store.T12) : "";
        g.checkout = type.contains("Check Out") ? Store.time(out).format(Store.T12) : "";
        g.reason_id = reason;
        g.comment = q.b("comment");
        if (isNew) {
            g.lat = q.b("latitude");
            g.lng = q.b("longitude");
            g.address = q.b("address");
            LocalTime actual = Store.time(q.b("actual_checkin_time"));
            g.actual_checkin = g.gps && actual != null ? actual.format(Store.T12) : "";
        }
        return null;
    }

    /** dd/MM/yyyy (and the other stored forms), or the punch screen's date. */
    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim(), PUNCH_DAY);
        } catch (DateTimeParseException e) {
            return Store.date(text);
        }
    }

    private static String act(Store s, Store.Emp approver, String id, String status, String comment) {
        for (Store.Reg g : s.regs)
            if (g.id.equals(id)) {
                if (!s.supervises(approver, g.emp)) return "You cannot act on this request";
                if (!g.status.equals(PENDING)) return "This request is already " + g.status.toLowerCase();
                g.status = status;
                g.approver_comment = comment;
                s.notify(g.emp, approver.id, "regularization", "Your regularization request for " + g.date.format(Store.DMY_SLASH) + " was " + status.toLowerCase());
                return "Regularization " + status + " Successfully";
            }
        return "Regularization request not found";
    }

    /** Punched times of that day, as the "actual" times. */
    private static String[] actual(Store s, Store.Reg g) {
        List<Store.Punch> p = AttendanceApi.punches(s, g.emp, g.date);
        return new String[]{p.isEmpty() ? "" : p.get(0).at.toLocalTime().format(Store.T12),
                p.size() < 2 ? "" : p.get(p.size() - 1).at.toLocalTime().format(Store.T12)};
    }

    static JsonObject detail(Store s, Store.Reg g) {
        String[] act = actual(s, g);
        return J.o("id", g.id, "employee_id", g.emp, "employee_name", s.name(g.emp), "regularization_date", g.date.format(Store.DMY_SLASH),
                "applied_on", g.applied_on.format(Store.DMY_SLASH), "checkin_time", g.checkin, "checkout_time", g.checkout,
                "actual_checkin_time", g.gps ? g.actual_checkin : act[0], "actual_checkout_time", act[1], "type_of_request", g.type,
                "comment", g.comment, "status", g.status, "is_deletable", String.valueOf(g.status.equals(PENDING)),
                "reasons_label", reasonLabel(s, g.reason_id), "address", g.address, "latitude", g.lat, "longitude", g.lng,
                "regularization_reason_id", g.reason_id, "punchin_punchout_request", g.gps, "team_regularization_requests", g.team,
                "isSelected", false, "approver_comment", g.approver_comment);
    }

    /** RegularizationModel row (supervisor list), with alias keys. */
    private static JsonObject teamRow(Store s, Store.Reg g) {
        JsonObject o = detail(s, g);
        boolean pending = g.status.equals(PENDING);
        o.addProperty("full_name", s.name(g.emp));
        o.addProperty("date", J.s(o, "regularization_date"));
        o.addProperty("requested_checkin_time", g.checkin);
        o.addProperty("requested_checkout_time", g.checkout);
        o.addProperty("actual_check_in", J.s(o, "actual_checkin_time"));
        o.addProperty("actual_check_out", J.s(o, "actual_checkout_time"));
        o.addProperty("is_deletable", pending);
        o.addProperty("is_approveable", pending);
        o.addProperty("is_approvable", pending);
        o.addProperty("is_rejectable", pending);
        return o;
    }

    private static JsonObject filterData(Store s, Store.Emp me) {
        JsonArray reasons = new JsonArray();
        for (JsonElement e : s.list("regularization_reasons"))
            reasons.add(J.a(J.s(e.getAsJsonObject(), "label"), J.s(e.getAsJsonObject(), "id")));
        return J.o("filter_data", J.o("regularization_status", J.a(PENDING, "Approved", "Rejected"),
                "regularization_reasons", reasons, "custom_fields", customFields(s, me)));
    }

    /** Filterable employee fields of the team: department and location. */
    static JsonObject customFields(Store s, Store.Emp me) {
        List<String> deps = new ArrayList<>(), locs = new ArrayList<>();
        for (Store.Emp e : s.team(me)) {
            if (!deps.contains(e.department)) deps.add(e.department);
            if (!locs.contains(e.location)) locs.add(e.location);
        }
        return J.o("department", J.o("index", 0, "name", "Department", "values", deps),
                "location", J.o("index", 1, "name", "Location", "values", locs));
    }

    /** True when the employee matches custom_field_values {index: [values]}. */
    static boolean customMatch(Store.Emp e, JsonObject values) {
        for (String k : values.keySet()) {
            List<String> v = J.strings(J.arr(values, k));
            String field = k.equals("0") ? e.department : k.equals("1") ? e.location : null;
            if (field != null && !v.isEmpty() && !v.contains(field)) return false;
        }
        return true;
    }

    private static JsonObject list(Store s, Req q, JsonObject f) {
        List<String> statuses = J.strings(J.arr(f, "regularize_status")), reasons = J.strings(J.arr(f, "regularization_reasons"));
        LocalDate from = Store.date(J.s(f, "start_date")), to = Store.date(J.s(f, "end_date"));
        String name = J.s(f, "name").toLowerCase();
        boolean onlyPending = J.s(f, "select_type").equals("is_approveable");
        List<Store.Reg> rows = new ArrayList<>();
        for (Store.Reg g : sorted(s, null)) {
            Store.Emp e = s.emp(g.emp);
            if (!s.supervises(q.me, g.emp)) continue;
            if (!statuses.isEmpty() && !statuses.contains(g.status)) continue;
            if (!reasons.isEmpty() && !reasons.contains(g.reason_id)) continue;
            if (from != null && g.date.isBefore(from) || to != null && g.date.isAfter(to)) continue;
            if (!name.isEmpty() && !e.name.toLowerCase().contains(name)) continue;
            if (onlyPending && !g.status.equals(PENDING)) continue;
            if (!customMatch(e, J.obj(f, "custom_field_values"))) continue;
            rows.add(g);
        }
        if (J.s(f, "sort_by").equals("name")) rows.sort(Comparator.comparing((Store.Reg g) -> s.name(g.emp)));
        if (J.s(f, "sort_by_order").equals("asc") != J.s(f, "sort_by").equals("name")) java.util.Collections.reverse(rows);
        JsonArray a = new JsonArray();
        for (Store.Reg g : page(rows, q.q("page"), q.q("per_page"))) a.add(teamRow(s, g));
        return J.o("team_regularization_requests", a, "message", "Success");
    }

    /** One page (1-based) of a list; no page given = the whole list; no page size = the whole list as page 1, later pages empty. */
    static <T> List<T> page(List<T> all, String page, String perPage) {
        int p = (int) J.num(page), n = (int) J.num(perPage);
        if (p < 1 || n < 1) return p > 1 ? new ArrayList<>() : all;
        int from = Math.min(all.size(), (p - 1) * n);
        return all.subList(from, Math.min(all.size(), from + n));
    }
}

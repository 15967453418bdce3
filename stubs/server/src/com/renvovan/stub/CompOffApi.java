// Part of the HR server replacement (stubs/server), not the real server.
package com.renvovan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Comp-offs: own and team lists, add/edit/delete, approval; the dates offered for comp-off leave. */
final class CompOffApi {
    static final String PENDING = "Pending Level 1", APPROVED = "Approved", REJECTED = "Rejected";

    private CompOffApi() {
    }

    static void register(HrServer.Router r, Store s) {
        String co = "companies/{c}/employees/{e}/my_comp_offs";
        r.add("GET", co, q -> {
            JsonArray mine = new JsonArray(), team = new JsonArray(), people = new JsonArray();
            List<Store.CompOff> teamRows = new ArrayList<>();
            for (Store.CompOff c : sorted(s)) {
                if (c.emp.equals(q.emp.id)) mine.add(row(s, c, false));
                else if (s.supervises(q.me, c.emp)) teamRows.add(c);
            }
            for (Store.CompOff c : RegularizationApi.page(teamRows, q.q("page"), q.q("per_page"))) team.add(row(s, c, true));
            for (Store.Emp e : s.team(q.me)) people.add(s.person(e));
            return J.o("my_compoffs", mine, "team_compoffs", team, "team_list_data", people);
        });
        r.add("POST", co, q -> {
            Store.CompOff c = new Store.CompOff();
            String error = fill(s, c, q, q.emp.id);
            if (error != null) return J.o("respmessage", error);
            c.id = s.id();
            c.emp = q.emp.id;
            c.applied_on = s.today();
            boolean bySupervisor = q.emp != q.me;
            c.status = bySupervisor || q.emp.supervisor_id.isEmpty() ? APPROVED : PENDING;
            s.compoffs.add(c);
            if (bySupervisor) s.notify(c.emp, q.me.id, "comp_off", q.me.name + " added a comp off for " + c.date.format(Store.DMY));
            else s.notify(q.emp.supervisor_id, c.emp, "team_comp_off", q.emp.name + " applied for a comp off for " + c.date.format(Store.DMY));
            return J.o("respmessage", "Compoff Saved Successfully", "comp_off", row(s, c, false));
        });
        r.add("PUT", co + "/*", q -> {
            Store.CompOff c = mine(s, q.var(0), q.emp.id);
            if (!c.status.equals(PENDING)) return J.o("respmessage", "Only pending comp offs can be edited");
            String error = fill(s, c, q, q.emp.id);
            return J.o("respmessage", error != null ? error : "Compoff Updated Successfully");
        });
        r.add("DELETE", co + "/*", q -> {
            Store.CompOff c = mine(s, q.var(0), q.emp.id);
            boolean team = !c.emp.equals(q.me.id);
            if (!c.used_in.isEmpty()) return J.o("respmessage", "This comp off is already used in a leave");
            if (!c.status.equals(PENDING) && !(team && c.status.equals(APPROVED))) return J.o("respmessage", "This comp off cannot be deleted");
            s.compoffs.remove(c);
            return J.o("respmessage", "Compoff Deleted Successfully");
        });
        r.add("*", co + "/*/approve_reject_comp_offs", q -> {
            Store.CompOff c = mine(s, q.var(0), q.emp.id);
            String status = q.q("status").equals(REJECTED) ? REJECTED : APPROVED;
            if (!s.supervises(q.me, c.emp)) return J.o("respmessage", "You cannot act on this comp off");
            if (!c.status.equals(PENDING)) return J.o("respmessage", "This comp off is already " + c.status.toLowerCase());
            c.status = status;
            s.notify(c.emp, q.me.id, "comp_off", "Your comp off for " + c.date.format(Store.DMY) + " was " + status.toLowerCase());
            return J.o("respmessage", "Compoff " + status + " Successfully");
        });
        r.add("GET", "companies/{c}/employees/{e}/get_compoff_dates", q -> {
            String sub = q.q("subordinate_id");
            Store.Emp e = sub.isEmpty() ? q.emp : s.emp(sub);
            if (e == null || e != q.me && !s.supervises(q.me, e.id)) return HrServer.refusal("403", "You can only view your team's comp offs");
            return J.o("date_list", dateList(s, e.id, Store.date(q.q("start_date")), null));
        });
    }

    private static List<Store.CompOff> sorted(Store s) {
        List<Store.CompOff> out = new ArrayList<>(s.compoffs);
        out.sort(Comparator.comparing((Store.CompOff c) -> c.date).reversed());
        return out;
    }

    static Store.CompOff find(Store s, String id) {
        for (Store.CompOff c : s.compoffs) if (c.id.equals(id)) return c;
        return null;
    }

    private static Store.CompOff mine(Store s, String id, String emp) {
        Store.CompOff c = find(s, id);
        if (c == null || !c.emp.equals(emp)) throw Req.Halt.ok(J.o("respmessage", "Comp off not found", "message", "Comp off not found"));
        return c;
    }

    private static String fill(Store s, Store.CompOff c, Req q, String emp) {
        LocalDate d = Store.date(q.b("date"));
        if (d == null) return "Please select a valid date";
        if (d.isAfter(s.today())) return "Comp off cannot be applied for a future date";
        if (q.b("reason").isEmpty()) return "Please enter a reason";
        for (Store.CompOff o : s.compoffs)
            if (o != c && o.emp.equals(emp) && o.date.equals(d) && !o.status.equals(REJECTED)) return "Comp off is already applied for " + d.format(Store.DMY);
        c.date = d;
        c.half = q.b("is_half_day").equals("true");
        c.reason = q.b("reason");
        return null;
    }

    static JsonObject row(Store s, Store.CompOff c, boolean team) {
        boolean pending = c.status.equals(PENDING);
        String usedOn = "";
        for (Store.Leave l : s.leaves) if (l.id.equals(c.used_in)) usedOn = l.start.format(Store.DMY);
        return J.o("comp_off_id", c.id, "id", c.id, "applied_on", c.applied_on.format(Store.DMY), "applied_for", c.date.format(Store.DMY),
                "is_half_day", c.half ? "Yes" : "No", "status", c.status, "comment", c.reason, "reason", c.reason,
                "is_editable", !team && pending, "is_deletable", c.used_in.isEmpty() && (pending || team && c.status.equals(APPROVED)),
                "employee_id", c.emp, "employee_name", s.name(c.emp), "is_approveable", team && pending, "is_rejectable", team && pending,
                "used_on", usedOn);
    }

    /** Approved comp-offs not used by another leave, up to a date; those of the edited leave come selected. */
    static JsonArray dateList(Store s, String emp, LocalDate upTo, Store.Leave editing) {
        JsonArray a = new JsonArray();
        for (Store.CompOff c : sorted(s)) {
            boolean mineInEdit = editing != null && editing.id.equals(c.used_in);
            if (!c.emp.equals(emp) || !c.status.equals(APPROVED) || !c.used_in.isEmpty() && !mineInEdit) continue;
            if (upTo != null && c.date.isAfter(upTo)) continue;
            a.add(J.o("date", c.date.format(Store.DMY) + (c.half ? " (Half Day)" : ""), "id", c.id, "is_selected", mineInEdit));
        }
        return a;
    }
}

// Part of the HR server replacement (stubs/server), not the real server.
package com.renvovan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Punches, daily logs, monthly attendance records and regularization requests. */
final class AttendanceApi {
    static final String GREEN = "#19B698", RED = "#ea6153", GREY = "#a3b1b2";

    private AttendanceApi() {
    }

    static void register(HrServer.Router r, Store s) {
        String att = "companies/{c}/employees/{e}/employee_daily_attendances/";
        r.add("GET", att + "last_punch_time", q -> SessionApi.userDetail(s, q.emp));
        r.add("POST", att + "punch_in", q -> punch(s, q));
        r.add("POST", att + "sync_attendance", q -> sync(s, q));
        r.add("GET", att + "daily_punch_ins", q -> {
            LocalDate d = Store.date(q.q("date"));
            JsonArray logs = new JsonArray();
            if (d != null) for (Store.Punch p : punches(s, q.emp.id, d))
                logs.add(J.o("time", p.at.toLocalTime().format(Store.T12), "location", p.location,
                        "capture_type", p.capture_type, "coordinate", p.coordinate, "comment", p.comment,
                        "selfie_image", s.url(p.selfie)));
            return J.o("daily_logs", logs, "date", q.q("date"), "message", d == null ? "Invalid date" : "Success");
        });
        r.add("GET", att + "load_attendance_records", q -> {
            YearMonth m = month(q.q("month_year"), s.today());
            JsonObject o = J.o("month_list", months(s, q.emp), "active_month", m.atDay(1).format(Store.MONTH));
            if (q.q("is_supervisor").equals("true")) {
                JsonArray team = new JsonArray();
                for (Store.Emp e : s.team(q.me)) team.add(s.person(e));
                o.add("subordinates_list", team);
            } else {
                o.add(q.emp.id, records(s, q.emp, m));
            }
            return o;
        });
        RegularizationApi.register(r, s);
    }

    // Punches.

    private static JsonObject punch(Store s, Req q) {
        Store.Emp e = q.emp;
        String device = q.b("new_device_id");
        List<String> ids = J.strings(J.arr(q.body, "device_identifier_list"));
        if (!device.isEmpty() && !device.equals(e.device_id) && !ids.contains(e.device_id)) {
            if (e.device_id.isEmpty()) {
                if (!J.b(q.body, "device_register_confirmation"))
                    return J.o("status_code", "201", "isDeviceRegistered", false, "message",
                            "This device is not registered for attendance. Register " + q.b("device_name") + " as your attendance device?");
            } else if (!J.b(q.body, "update_current_device")) {
                return J.o("status_code", "202", "isDeviceRegistered", true, "message",
                        "Attendance can be marked only from your registered device. Make " + q.b("device_name") + " your attendance device?");
            }
            e.device_id = device;
        }
        if (!e.geo_fence_list.isEmpty() && !inFence(e.geo_fence_list, q.b("coordinate")))
            return J.o("status_code", "203", "geo_fenced_regularizaton_applicable", true, "message",
                    "You are outside your permitted location. Do you want to apply for a GPS regularization?");
        Store.Punch p = add(s, e, s.now(), q);
        JsonObject o = SessionApi.userDetail(s, e);
        o.addProperty("status_code", "200");
        o.addProperty("message", "Attendance marked at " + p.at.toLocalTime().format(Store.T12));
        o.addProperty("geo_fenced_regularizaton_applicable", false);
        o.addProperty("isDeviceRegistered", true);
        return o;
    }

    /** An offline punch: date MM/dd/yyyy and time hh:mm:ss a as recorded on the device. */
    private static JsonObject sync(Store s, Req q) {
        Store.Emp e = q.emp;
        String syncId = q.b("offline_sync_id");
        LocalDateTime at;
        try {
            at = LocalDateTime.of(LocalDate.parse(q.b("date"), Store.MDY_SLASH),
                    LocalTime.parse(q.b("time").toUpperCase(Store.EN), DateTimeFormatter.ofPattern("hh:mm:ss a", Store.EN)));
        } catch (DateTimeParseException ex) {
            return J.o("status", "422", "message", "Invalid date or time", "offline_sync_id", syncId);
        }
        String device = q.b("new_device_id");
        if (!e.device_id.isEmpty() && !device.equals(e.device_id))
            return J.o("status", "202", "message", "This device is not your registered attendance device", "offline_sync_id", syncId);
        boolean seen = false;
        for (Store.Punch p : s.punches) seen |= p.emp.equals(e.id) && p.at.equals(at);
        if (!seen) add(s, e, at, q);
        return J.o("status", "200", "message", "Attendance synced", "offline_sync_id", syncId, "last_punch", lastPunch(s, e));
    }

    private static Store.Punch add(Store s, Store.Emp e, LocalDateTime at, Req q) {
        Store.Punch p = new Store.Punch();
        p.emp = e.id;
        p.at = at;
        p.location = q.b("location");
        p.coordinate = q.b("coordinate");
        p.capture_type = "mobile app";
        p.comment = q.b("comment");
        Req.Part selfie = q.files.get("selfie_image");
        p.selfie = selfie == null ? "" : s.save(selfie);
        s.punches.add(p);
        return p;
    }

    private static boolean inFence(List<Map<String, String>> fences, String coordinate) {
        String[] c = coordinate.split(",");
        if (c.length != 2) return false;
        double lat = J.num(c[0].trim()), lng = J.num(c[1].trim());
        for (Map<String, String> f : fences) {
            double dLat = Math.toRadians(J.num(f.get("latitude")) - lat), dLng = Math.toRadians(J.num(f.get("longitude")) - lng);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(J.num(f.get("latitude")))) * Math.pow(Math.sin(dLng / 2), 2);
            if (2 * 6371000 * Math.asin(Math.sqrt(h)) <= J.num(f.get("radius"))) return true;
        }
        return false;
    }

    static List<Store.Punch> punches(Store s, String emp, LocalDate d) {
        List<Store.Punch> out = new ArrayList<>();
        for (Store.Punch p : s.punches) if (p.emp.equals(emp) && p.at.toLocalDate().equals(d)) out.add(p);
        out.sort((a, b) -> a.at.compareTo(b.at));
        return out;
    }

    static String lastPunch(Store s, Store.Emp e) {
        LocalDateTime last = null;
        for (Store.Punch p : s.punches) if (p.emp.equals(e.id) && (last == null || p.at.isAfter(last))) last = p.at;
        return last == null ? "-" : last.format(Store.STAMP);
    }

    // Attendance records.

    static YearMonth month(String text, LocalDate today) {
        for (String p : new String[]{"MMMM yyyy", "MMM yyyy", "MM-yyyy", "yyyy-MM", "MMMM-yyyy", "MMM-yyyy"}) {
            try {
                return YearMonth.parse(text.trim(), DateTimeFormatter.ofPattern(p, Store.EN));
            } catch (DateTimeParseException ignored) {
                // next format
            }
        }
        return YearMonth.from(today);
    }

    /** The last twelve months (newest first), not before the joining month. */
    static JsonArray months(Store s, Store.Emp e) {
        JsonArray a = new JsonArray();
        YearMonth m = YearMonth.from(s.today()), first = YearMonth.from(LocalDate.parse(e.joining_date));
        for (int i = 0; i < 12 && !m.isBefore(first); i++, m = m.minusMonths(1)) a.add(m.atDay(1).format(Store.MONTH));
        return a;
    }

    static JsonArray records(Store s, Store.Emp e, YearMonth m) {
        JsonArray a = new JsonArray();
        LocalDate end = m.atEndOfMonth().isAfter(s.today()) ? s.today() : m.atEndOfMonth();
        for (LocalDate d = m.atDay(1); !d.isAfter(end); d = d.plusDays(1)) a.add(day(s, e, d));
        return a;
    }

    /** One AttendanceDetail row from punches, approved regularizations, approved leaves and holidays. */
    static JsonObject day(Store s, Store.Emp e, LocalDate d) {
        List<LocalTime> times = new ArrayList<>();
        for (Store.Punch p : punches(s, e.id, d)) times.add(p.at.toLocalTime());
        LocalTime in = null, out = null;
        for (Store.Reg g : s.regs)
            if (g.emp.equals(e.id) && g.date.equals(d) && g.status.equals("Approved") && g.gps) {
                LocalTime t = Store.time(g.actual_checkin.isEmpty() ? g.checkin : g.actual_checkin);
                if (t != null) times.add(t);
            }
        times.sort(null);
        if (!times.isEmpty()) in = times.get(0);
        if (times.size() > 1) out = times.get(times.size() - 1);
        for (Store.Reg g : s.regs)
            if (g.emp.equals(e.id) && g.date.equals(d) && g.status.equals("Approved") && !g.gps) {
                if (g.type.contains("Check In") && Store.time(g.checkin) != null) in = Store.time(g.checkin);
                if (g.type.contains("Check Out") && Store.time(g.checkout) != null) out = Store.time(g.checkout);
            }
        LocalTime start = LocalTime.parse(J.s(s.company(), "shift_start")), stop = LocalTime.parse(J.s(s.company(), "shift_end"));
        boolean late = in != null && in.isAfter(start.plusMinutes((long) J.d(s.company(), "grace_minutes")));
        boolean early = out != null && out.isBefore(stop);
        Store.Leave leave = LeaveApi.leaveOn(s, e.id, d);
        boolean half = leave != null && leave.half_days.contains(d);
        JsonObject holiday = s.holiday(d);
        String tip, legend;
        if (in != null) {
            tip = half ? "Present - Half Day " + LeaveApi.catName(s, leave.cat) : holiday != null ? "Present on " + J.s(holiday, "name")
                    : s.weeklyOff(d) ? "Present on Weekly Off" : "Present";
            legend = GREEN;
        } else if (holiday != null) {
            tip = "Holiday - " + J.s(holiday, "name");
            legend = GREY;
        } else if (s.weeklyOff(d)) {
            tip = "Weekly Off";
            legend = GREY;
        } else if (leave != null) {
            tip = (half ? "Half Day " : "") + LeaveApi.catName(s, leave.cat);
            legend = GREY;
        } else if (d.equals(s.today())) {
            tip = "Not Marked";
            legend = GREY;
        } else {
            tip = "Absent";
            legend = RED;
        }
        String mark = late && early ? "Late & Early" : late ? "Late" : early ? "Early" : "null";
        String hours = in != null && out != null ? String.format("%02d:%02d", Duration.between(in, out).toHours(), Duration.between(in, out).toMinutesPart()) : "";
        return J.o("date", d.toString(), "day", d.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Store.EN),
                "legend", legend, "check_in_time", in == null ? "" : in.format(Store.T12), "check_out_time", out == null ? "" : out.format(Store.T12),
                "tool_tip", tip, "is_late_early_mark", mark, "working_hours", hours,
                "shift_timings", start.format(Store.T12) + " - " + stop.format(Store.T12),
                "is_late_mark", String.valueOf(late), "is_early_mark", String.valueOf(early),
                "attendance", tip, "status", legend.equals(RED) ? "Absent" : legend.equals(GREEN) ? "Present" : tip);
    }
}

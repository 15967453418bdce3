// Part of the HR server replacement (stubs/server), not the real server.
package com.renvovan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** The in-memory state of one server: seed data plus everything posted since. */
final class Store {
    static final Locale EN = Locale.ENGLISH;
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy", EN);
    static final DateTimeFormatter DMY_SLASH = DateTimeFormatter.ofPattern("dd/MM/yyyy", EN);
    static final DateTimeFormatter ISO = DateTimeFormatter.ISO_LOCAL_DATE;
    static final DateTimeFormatter MDY_SLASH = DateTimeFormatter.ofPattern("MM/dd/yyyy", EN);
    static final DateTimeFormatter T12 = DateTimeFormatter.ofPattern("hh:mm a", EN);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", EN);
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", EN);
    static final DateTimeFormatter SHORT_MONTH = DateTimeFormatter.ofPattern("MMM yyyy", EN);
    static final DateTimeFormatter DASHED_MONTH = DateTimeFormatter.ofPattern("MMM-yyyy", EN);
    static final DateTimeFormatter HOLIDAY = DateTimeFormatter.ofPattern("dd-MM-yyyy, EEEE", EN);
    static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("dd MMM yyyy", EN);

    // Seeded employees; the other fields are state.
    static final class Emp {
        String id, email, password, name, supervisor_id, emp_code, designation, department, location, mobile;
        String dob, joining_date, marital_status, disability, aadhar_no, pan, payment_mode;
        Map<String, String> bank;
        List<Map<String, String>> geo_fence_list;
        boolean selfie_marking;
        JsonObject salary, investments;
        String device_id = "", photo = "", fcm_id = "", disclaimer = "";
    }

    static final class Punch {
        String emp, location, coordinate, capture_type, comment, selfie;
        LocalDateTime at;
    }

    static final class Reg {
        String id, emp, checkin, checkout, type, reason_id, comment, status, lat, lng, address, actual_checkin, approver_comment = "";
        LocalDate date, applied_on;
        boolean gps, team;
    }

    static final class Leave {
        String id, emp, cat, reason, status, attachment = "", approver_comment = "", cancellation_reason = "";
        LocalDate start, end, applied_on;
        List<LocalDate> half_days = new ArrayList<>();
        List<String> compoffs = new ArrayList<>();
    }

    static final class CompOff {
        String id, emp, reason, status, used_in = "";
        LocalDate date, applied_on;
        boolean half;
    }

    static final class Expense {
        String id, visible_id, emp, title, status, approver_comment = "";
        double advance;
        LocalDate submitted_on;
        List<JsonObject> items = new ArrayList<>();
    }

    static final class Flexi {
        String id, emp, name, status;
        LocalDate created_on, submitted_on;
        List<JsonObject> items = new ArrayList<>();
    }

    static final class Post {
        String id, author, type, title, description, applies_to = "all";
        LocalDateTime at;
        LocalDate start, end;
        boolean pinned, popup, ack_required;
        List<String> media = new ArrayList<>(), audience = new ArrayList<>();
        List<JsonObject> rules = new ArrayList<>();
        Set<String> likes = new HashSet<>();
        Map<String, String> acks = new LinkedHashMap<>();
    }

    static final class Comment {
        String id, post, emp, text, parent = "";
        LocalDateTime at;
        Set<String> likes = new HashSet<>();
    }

    static final class Note {
        String to, actor, description, type;
        LocalDateTime at;
        boolean read;
    }

    record Blob(String type, byte[] bytes) {
    }

    final String root;
    final JsonObject seed;
    final ZoneId zone;
    final List<Emp> emps = new ArrayList<>();
    final Map<String, String> tokens = new LinkedHashMap<>(), resets = new LinkedHashMap<>();
    final List<Punch> punches = new ArrayList<>();
    final List<Reg> regs = new ArrayList<>();
    final List<Leave> leaves = new ArrayList<>();
    final List<CompOff> compoffs = new ArrayList<>();
    final List<Expense> expenses = new ArrayList<>();
    final List<Flexi> flexis = new ArrayList<>();
    final List<Post> posts = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Note> notes = new ArrayList<>();
    final List<JsonObject> tickets = new ArrayList<>();
    final Map<String, Blob> blobs = new LinkedHashMap<>();
    private int seq = 1000;

    Store(String root) {
        this.root = root;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            seed = J.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        zone = ZoneId.of(J.s(company(), "time_zone"));
        for (JsonElement e : seed.getAsJsonArray("employees")) emps.add(J.GSON.fromJson(e, Emp.class));
        SocialApi.seedPosts(this);
        FlexiApi.seed(this);
    }

    String id() {
        return String.valueOf(++seq);
    }

    JsonObject company() {
        return seed.getAsJsonObject("company");
    }

    JsonArray list(String key) {
        return seed.getAsJsonArray(key);
    }

    /** The seeded entry of a list with this "id". */
    JsonObject find(String key, String id) {
        for (JsonElement e : list(key)) if (J.s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    LocalDate today() {
        return LocalDate.now(zone);
    }

    LocalDateTime now() {
        return LocalDateTime.now(zone).withNano(0);
    }

    // Employees and sessions.

    Emp emp(String id) {
        for (Emp e : emps) if (e.id.equals(id)) return e;
        return null;
    }

    Emp byEmail(String email) {
        for (Emp e : emps) if (e.email.equalsIgnoreCase(email.trim())) return e;
        return null;
    }

    List<Emp> team(Emp sup) {
        List<Emp> out = new ArrayList<>();
        for (Emp e : emps) if (sup.id.equals(e.supervisor_id)) out.add(e);
        return out;
    }

    boolean supervises(Emp sup, String empId) {
        Emp e = emp(empId);
        return e != null && sup.id.equals(e.supervisor_id);
    }

    String login(Emp e) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, e.id);
        return t;
    }

    String name(String empId) {
        Emp e = emp(empId);
        return e == null ? "" : e.name;
    }

    /** Subordinate row with every alias key the app's beans may read. */
    JsonObject person(Emp e) {
        return J.o("id", e.id, "employee_id", e.id, "subordinate_id", e.id, "name", e.name, "full_name", e.name,
                "employee_name", e.name, "subordinate_name", e.name);
    }

    void notify(String to, String actor, String type, String description) {
        if (to == null || to.isEmpty()) return;
        Note n = new Note();
        n.to = to;
        n.actor = actor;
        n.type = type;
        n.description = description;
        n.at = now();
        notes.add(n);
    }

    // Files.

    /** Stores an uploaded part and returns its path on this server. */
    String save(Req.Part p) {
        String name = p.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        String type = p.type().startsWith("multipart/") ? java.net.URLConnection.guessContentTypeFromName(name) : p.type();
        return put(name.isEmpty() ? "file" : name, type == null ? "application/octet-stream" : type, p.bytes());
    }

    String put(String name, String type, byte[] bytes) {
        String path = "/files/" + id() + "/" + name;
        blobs.put(path, new Blob(type, bytes));
        return path;
    }

    String url(String path) {
        return path == null || path.isEmpty() ? "" : root + path;
    }

    /** A one-page PDF whose text lines are the given lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
        for (String l : lines) {
            String safe = l.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append('(').append(safe).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // Dates.

    /** Parses dd-MM-yyyy, dd/MM/yyyy or yyyy-MM-dd; null when none fits. */
    static LocalDate date(String s) {
        if (s == null) return null;
        s = s.trim();
        if (s.contains(",")) s = s.substring(0, s.indexOf(','));
        for (DateTimeFormatter f : new DateTimeFormatter[]{DMY, DMY_SLASH, ISO}) {
            try {
                return LocalDate.parse(s, f);
            } catch (DateTimeParseException ignored) {
                // next format
            }
        }
        return null;
    }

    /** Parses "hh:mm AM" (also "h:mm am", "HH:mm"); null when blank or malformed. */
    static LocalTime time(String s) {
        if (s == null || s.isBlank()) return null;
        String t = s.trim().toUpperCase(EN);
        for (String p : new String[]{"h:mm a", "hh:mm a", "h:mm:ss a", "H:mm", "H:mm:ss"}) {
            try {
                return LocalTime.parse(t, DateTimeFormatter.ofPattern(p, EN));
            } catch (DateTimeParseException ignored) {
                // next format
            }
        }
        return null;
    }

    static String fmt(LocalDate d, DateTimeFormatter f) {
        return d == null ? "" : d.format(f);
    }

    /** Holidays of one year from the seeded month-days. */
    List<JsonObject> holidays(int year) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("holidays")) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            h.addProperty("date", year + "-" + J.s(h, "month_day"));
            out.add(h);
        }
        out.sort((a, b) -> J.s(a, "date").compareTo(J.s(b, "date")));
        return out;
    }

    /** A mandatory holiday on this day, or null. Flexi holidays are working days unless taken. */
    JsonObject holiday(LocalDate d) {
        for (JsonObject h : holidays(d.getYear()))
            if (J.s(h, "date").equals(d.toString()) && J.s(h, "type").equals("Mandatory")) return h;
        return null;
    }

    boolean weeklyOff(LocalDate d) {
        for (JsonElement e : company().getAsJsonArray("weekly_offs"))
            if (d.getDayOfWeek().name().equalsIgnoreCase(e.getAsString())) return true;
        return false;
    }
}

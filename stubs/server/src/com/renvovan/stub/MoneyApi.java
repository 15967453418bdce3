// Part of the HR server replacement (stubs/server), not the real server.
package com.renvovan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Payslips (from the seeded salary and month data) and expense reports. */
final class MoneyApi {
    static final String DRAFT = "Draft", SUBMITTED = "Pending Approval", APPROVED = "Approved", REJECTED = "Rejected";

    private MoneyApi() {
    }

    static void register(HrServer.Router r, Store s) {
        String ce = "companies/{c}/employees/{e}/";
        r.add("GET", ce + "view_payslips/*/*", q -> payslip(s, q.emp, q.var(0), q.var(1)));
        r.add("GET", ce + "mobile_download_payslip/*/*", q -> download(s, q.emp, q.var(0), q.var(1), false));
        r.add("GET", ce + "mobile_download_tax_payslip/*/*", q -> download(s, q.emp, q.var(0), q.var(1), true));

        String rep = ce + "my_expense_reports";
        r.add("GET", rep, q -> list(s, q, own(s, q.emp.id), false));
        r.add("GET", ce + "team_expense_reports", q -> {
            List<Store.Expense> rows = new ArrayList<>();
            String name = q.q("name").toLowerCase();
            for (Store.Expense x : sorted(s))
                if (s.supervises(q.me, x.emp) && !x.status.equals(DRAFT) && s.name(x.emp).toLowerCase().contains(name)
                        && (!q.q("select_type").equals("is_approveable") || x.status.equals(SUBMITTED))) rows.add(x);
            return list(s, q, rows, true);
        });
        r.add("GET", rep + "/new", q -> {
            JsonArray a = J.a(J.o("report_id", "add_new_report", "report_name", "+ Add New Report", "report_value", "add_new_report"));
            for (Store.Expense x : own(s, q.emp.id))
                if (x.status.equals(DRAFT)) a.add(J.o("report_id", x.id, "report_name", x.title, "report_value", x.visible_id));
            return J.o("report_name", a, "status_code", 200, "message", "Success");
        });
        r.add("GET", rep + "/subordinates", q -> {
            JsonArray a = new JsonArray();
            for (Store.Emp e : s.team(q.me)) a.add(s.person(e));
            return J.o("subordinate_list", a, "status_code", 200, "message", "Success");
        });
        r.add("GET", rep + "/expense_categories", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement c : s.list("expense_categories")) {
                JsonObject cat = c.getAsJsonObject();
                a.add(J.o("id", J.s(cat, "id"), "name", J.s(cat, "name"), "max_amount", J.d(cat, "max_amount"),
                        "custom_field_list", customFields(cat, new JsonObject()), "policy_custom_field", policy(cat, new JsonObject())));
            }
            return J.o("expense_categories", a, "status_code", 200, "message", "Success");
        });
        r.add("GET", rep + "/*/edit", q -> view(s, q, report(s, q.var(0), q.emp.id)));
        r.add("GET", rep + "/*", q -> view(s, q, report(s, q.var(0), q.emp.id)));
        r.add("POST", "companies/{c}/employees/employee_expense_create", q -> {
            String target = q.q("employee_id");
            Store.Emp e = target.isEmpty() || target.equals(q.me.id) ? q.me : s.emp(target);
            if (e == null || e != q.me && !s.supervises(q.me, e.id)) return J.o("status_code", 401, "message", "You can only add expenses for your team");
            String id = q.b("report_id");
            Store.Expense x = id.isEmpty() || id.equals("new_report") ? null : report(s, id, e.id);
            if (x != null && !x.status.equals(DRAFT)) return J.o("status_code", 422, "message", "Expenses can be added only to a draft report");
            return save(s, q, e, x);
        });
        r.add("PUT", rep + "/*", q -> {
            Store.Expense x = ownOrTeamReport(s, q);
            if (!editable(x, q.me)) return J.o("status_code", 422, "message", "This report cannot be edited");
            return save(s, q, s.emp(x.emp), x);
        });
        r.add("DELETE", rep + "/*", q -> {
            Store.Expense x = ownOrTeamReport(s, q);
            if (!deletable(x, q.me)) return J.o("status_code", 422, "message", "This report cannot be deleted");
            s.expenses.remove(x);
            return J.o("status_code", 200, "message", "Expense report deleted successfully");
        });
        r.add("*", rep + "/*/submit", q -> {
            Store.Expense x = report(s, q.var(0), q.emp.id);
            if (!x.emp.equals(q.me.id) || !(x.status.equals(DRAFT) || x.status.equals(REJECTED)))
                return J.o("status_code", 422, "message", "This report cannot be submitted");
            if (x.items.isEmpty()) return J.o("status_code", 422, "message", "Add at least one expense before submitting");
            Store.Emp e = s.emp(x.emp);
            x.status = e.supervisor_id.isEmpty() ? APPROVED : SUBMITTED;
            x.submitted_on = s.today();
            s.notify(e.supervisor_id, e.id, "team_expense", e.name + " submitted expense report " + x.visible_id);
            return J.o("status_code", 200, "message", "Expense report submitted successfully");
        });
        r.add("GET", rep + "/*/download", q -> {
            Store.Expense x = report(s, q.var(0), q.emp.id);
            return J.o("status_code", 200, "message", "Report is ready", "download_link", s.url(reportPdf(s, x)));
        });
        for (String action : new String[]{"approve", "reject"})
            r.add("POST", rep + "/*/" + action, q -> act(s, q.me, q.var(0), action.equals("approve"), q.b("approver_comment", "comment")));
        r.add("POST", "companies/{c}/bulk_expense_approve_reject", q -> {
            boolean approve = !q.b("type_of_bulk_action").startsWith("Rej");
            int done = 0;
            List<String> errors = new ArrayList<>();
            for (String id : J.strings(J.arr(q.body, "expense_repors_ids"))) {
                JsonObject o = act(s, q.me, id, approve, q.b("approver_comment"));
                if (J.s(o, "status_code").equals("200")) done++;
                else errors.add(J.s(o, "message"));
            }
            return J.o("status_code", errors.isEmpty() ? 200 : 422, "message",
                    done + " report(s) " + (approve ? "approved" : "rejected") + (errors.isEmpty() ? "" : "; " + String.join("; ", errors)));
        });
    }

    // Payslips.

    /** The seeded payslip months of an employee, newest first. */
    private static List<YearMonth> published(Store s, Store.Emp e) {
        List<YearMonth> out = new ArrayList<>();
        for (JsonElement p : s.list("payslips"))
            if (J.s(p.getAsJsonObject(), "employee_id").equals(e.id))
                out.add(YearMonth.from(s.today()).minusMonths((long) J.d(p.getAsJsonObject(), "months_ago")));
        out.sort(Comparator.reverseOrder());
        return out;
    }

    private static JsonObject slip(Store s, Store.Emp e, YearMonth m) {
        for (JsonElement p : s.list("payslips")) {
            JsonObject o = p.getAsJsonObject();
            if (J.s(o, "employee_id").equals(e.id) && YearMonth.from(s.today()).minusMonths((long) J.d(o, "months_ago")).equals(m)) return o;
        }
        return null;
    }

    static YearMonth parseMonth(String month, String year) {
        try {
            return YearMonth.parse(month + " " + year, Store.MONTH);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Heads of one salary side, prorated for paid days: {group: {head: amount}, total}. */
    private static JsonObject side(JsonObject groups, double factor, boolean prorate) {
        JsonObject out = new JsonObject();
        long total = 0;
        for (Map.Entry<String, JsonElement> g : groups.entrySet()) {
            JsonObject heads = new JsonObject();
            for (Map.Entry<String, JsonElement> h : g.getValue().getAsJsonObject().entrySet()) {
                boolean fixed = !prorate || h.getKey().equals("Professional Tax") || h.getKey().equals("Income Tax");
                long v = Math.round(h.getValue().getAsDouble() * (fixed ? 1 : factor));
                heads.addProperty(h.getKey(), v);
                total += v;
            }
            out.add(g.getKey(), heads);
        }
        out.addProperty("total", total);
        return out;
    }

    private static double head(JsonObject groups, String name) {
        for (Map.Entry<String, JsonElement> g : groups.entrySet())
            if (g.getValue().getAsJsonObject().has(name)) return g.getValue().getAsJsonObject().get(name).getAsDouble();
        return 0;
    }

    private static JsonObject payslip(Store s, Store.Emp e, String month, String year) {
        YearMonth m = parseMonth(month, year);
        List<YearMonth> months = published(s, e);
        if (m != null && m.equals(YearMonth.from(s.today())) && slip(s, e, m) == null && !months.isEmpty()) m = months.get(0);
        // The months one can pick: the last twelve, not before joining, published or not
        JsonArray list = new JsonArray();
        YearMonth now = YearMonth.from(s.today()), joined = YearMonth.from(LocalDate.parse(e.joining_date));
        for (int i = 1; i <= 12 && !now.minusMonths(i).isBefore(joined); i++) list.add(now.minusMonths(i).atDay(1).format(Store.MONTH));
        JsonObject o = J.o("current_month", m == null ? month + " " + year : m.atDay(1).format(Store.MONTH), "month_list", list,
                "employee_info", J.o("Employee Name", e.name, "Employee Code", e.emp_code, "Designation", e.designation,
                        "Department", e.department, "Location", e.location, "Date of Joining", Store.fmt(LocalDate.parse(e.joining_date), Store.DMY),
                        "PAN", e.pan, "Bank Account", e.bank.get("account_number"), "Payment Mode", e.payment_mode));
        JsonObject p = m == null ? null : slip(s, e, m);
        if (p == null) {
            o.add("basic_payslip", JsonNull.INSTANCE);
            o.add("tax_payslip", JsonNull.INSTANCE);
            o.add("month_working_info", J.o("Total Days", "0", "Arrear Days", "0", "Absent Days", "0", "Days Paid", "0"));
            o.addProperty("message", "Payslip is not published for this month");
            return o;
        }
        JsonObject allow = J.obj(e.salary, "allowances"), ded = J.obj(e.salary, "deductions");
        int total = m.lengthOfMonth();
        double absent = J.d(p, "absent_days"), arrear = J.d(p, "arrear_days"), paid = total - absent;
        JsonObject earnings = side(allow, paid / total, true);
        long arrears = Math.round(head(allow, "Basic") / total * arrear);
        if (arrears > 0) {
            earnings.add("Arrears", J.o("Arrear Pay", arrears));
            earnings.addProperty("total", earnings.get("total").getAsLong() + arrears);
        }
        JsonObject deductions = side(ded, paid / total, true);
        long net = earnings.get("total").getAsLong() - deductions.get("total").getAsLong();
        o.add("basic_payslip", J.o("total_allowance", earnings, "total_deductions", deductions, "net_pay", net));
        o.add("month_working_info", J.o("Total Days", J.amt(total), "Arrear Days", J.amt(arrear), "Absent Days", J.amt(absent), "Days Paid", J.amt(paid)));
        o.add("tax_payslip", tax(e, allow, ded));
        o.addProperty("message", "Success");
        return o;
    }

    /** The newest published payslip, or null. */
    static JsonObject latest(Store s, Store.Emp e) {
        List<YearMonth> months = published(s, e);
        if (months.isEmpty()) return null;
        YearMonth m = months.get(0);
        return payslip(s, e, m.getMonth().getDisplayName(java.time.format.TextStyle.FULL, Store.EN), String.valueOf(m.getYear()));
    }

    /** Annual projection of the monthly salary with HRA exemption and declared investments. */
    private static JsonObject tax(Store.Emp e, JsonObject allow, JsonObject ded) {
        JsonObject earning = new JsonObject();
        long gross = 0;
        for (Map.Entry<String, JsonElement> g : allow.entrySet())
            for (Map.Entry<String, JsonElement> h : g.getValue().getAsJsonObject().entrySet()) {
                long v = Math.round(h.getValue().getAsDouble() * 12);
                earning.addProperty(h.getKey(), v);
                gross += v;
            }
        earning.addProperty("total", gross);
        long hra = Math.round(Math.min(head(allow, "House Rent Allowance"), head(allow, "Basic") * 0.4) * 12);
        JsonObject exempt = J.o("House Rent Allowance", hra, "total", hra);
        JsonObject invest = new JsonObject();
        long inv = 0;
        for (Map.Entry<String, JsonElement> i : e.investments.entrySet()) {
            invest.addProperty(i.getKey(), i.getValue().getAsLong());
            inv += i.getValue().getAsLong();
        }
        invest.addProperty("total", inv);
        JsonObject t = J.o("earning_heads", earning, "exemptions_us_10", exempt, "investment_declaration", invest,
                "current_month_income_tax", Math.round(head(ded, "Income Tax")), "Total Taxable Gross Salary", Math.max(0, gross - hra - inv),
                "Professional Tax Deducted", Math.round(head(ded, "Professional Tax")));
        t.add("Non-Taxable Earnings", JsonNull.INSTANCE);
        t.add("Perquisites", JsonNull.INSTANCE);
        t.add("Other Income", JsonNull.INSTANCE);
        return t;
    }

    private static JsonObject download(Store s, Store.Emp e, String month, String year, boolean tax) {
        YearMonth m = parseMonth(month, year);
        JsonObject p = payslip(s, e, month, year);
        if (m == null || slip(s, e, m) == null) return J.o("message", "Payslip is not published for this month");
        List<String> lines = new ArrayList<>(List.of(J.s(s.company(), "name"), (tax ? "Tax payslip for " : "Payslip for ") + m.atDay(1).format(Store.MONTH), ""));
        for (Map.Entry<String, JsonElement> i : p.getAsJsonObject("employee_info").entrySet()) lines.add(i.getKey() + ": " + i.getValue().getAsString());
        lines.add("");
        JsonObject body = tax ? p.getAsJsonObject("tax_payslip") : p.getAsJsonObject("basic_payslip");
        lines(body, "", lines);
        String name = (tax ? "Tax Payslip " : "Payslip ") + m.atDay(1).format(Store.MONTH);
        String path = s.put(name.replace(' ', '_') + ".pdf", "application/pdf", Store.pdf(lines));
        return J.o("message", "Success", "download_link", s.url(path), "file_name", name);
    }

    /** Flattens nested amounts into indented "label: value" lines. */
    private static void lines(JsonObject o, String indent, List<String> out) {
        for (Map.Entry<String, JsonElement> i : o.entrySet()) {
            String label = i.getKey().replace('_', ' ');
            if (i.getValue().isJsonObject()) {
                out.add(indent + label);
                lines(i.getValue().getAsJsonObject(), indent + "    ", out);
            } else if (!i.getValue().isJsonNull()) out.add(indent + label + ": " + i.getValue().getAsString());
        }
    }

    // Expenses.

    private static List<Store.Expense> sorted(Store s) {
        List<Store.Expense> out = new ArrayList<>(s.expenses);
        out.sort(Comparator.comparing((Store.Expense x) -> Integer.parseInt(x.id)).reversed());
        return out;
    }

    private static List<Store.Expense> own(Store s, String emp) {
        List<Store.Expense> out = new ArrayList<>();
        for (Store.Expense x : sorted(s)) if (x.emp.equals(emp)) out.add(x);
        return out;
    }

    private static Store.Expense report(Store s, String id, String emp) {
        for (Store.Expense x : s.expenses) if (x.id.equals(id) && x.emp.equals(emp)) return x;
        throw Req.Halt.ok(J.o("status_code", 404, "message", "Expense report not found"));
    }

    /** The team list's delete names only the report, on the caller's own path. */
    private static Store.Expense ownOrTeamReport(Store s, Req q) {
        for (Store.Expense x : s.expenses)
            if (x.id.equals(q.var(0)) && q.emp == q.me && s.supervises(q.me, x.emp)) return x;
        return report(s, q.var(0), q.emp.id);
    }

    /** The owner deletes drafts and rejected reports; the supervisor any team report not yet approved. */
    private static boolean deletable(Store.Expense x, Store.Emp me) {
        return x.emp.equals(me.id) ? x.status.equals(DRAFT) || x.status.equals(REJECTED) : !x.status.equals(APPROVED);
    }

    /** The owner edits drafts and rejected reports; the supervisor edits submitted ones. */
    private static boolean editable(Store.Expense x, Store.Emp me) {
        return x.emp.equals(me.id) ? x.status.equals(DRAFT) || x.status.equals(REJECTED) : x.status.equals(SUBMITTED);
    }

    private static double total(Store.Expense x) {
        double t = 0;
        for (JsonObject i : x.items) t += J.d(i, "amount");
        return t;
    }

    private static boolean violation(Store.Expense x) {
        for (JsonObject i : x.items) if (J.b(i, "is_violation")) return true;
        return false;
    }

    private static JsonObject row(Store s, Store.Expense x, Store.Emp me, boolean team) {
        boolean pending = x.status.equals(SUBMITTED), mine = x.emp.equals(me.id);
        boolean open = mine && (x.status.equals(DRAFT) || x.status.equals(REJECTED));
        return J.o("report_id", x.id, "visible_report_id", x.visible_id, "report_title", x.title,
                "reimbursable_amount", J.amt(Math.max(0, total(x) - x.advance)), "billable_amount", J.amt(total(x)),
                "submitted_on", Store.fmt(x.submitted_on, Store.DMY), "status", x.status, "employee_id", x.emp, "full_name", s.name(x.emp),
                "is_approvable", team && pending, "is_rejectable", team && pending, "is_viewable", true,
                "is_editable", editable(x, me), "is_downloadable", true, "is_deletable", deletable(x, me), "is_submitable", open && !x.items.isEmpty(),
                "is_violation", violation(x), "advance_received", J.amt(x.advance), "approver_comment", x.approver_comment);
    }

    private static JsonObject list(Store s, Req q, List<Store.Expense> rows, boolean team) {
        JsonArray a = new JsonArray();
        for (Store.Expense x : RegularizationApi.page(rows, q.q("page"), q.q("per_page"))) a.add(row(s, x, q.me, team));
        return J.o("expense_report", a, "status_code", 200, "message", "Success");
    }

    private static JsonObject view(Store s, Req q, Store.Expense x) {
        boolean edit = editable(x, q.me);
        JsonArray details = J.a(J.o("field_name", "report_id", "field_value", x.id, "is_editable", false, "require_field", true),
                J.o("field_name", "report_name", "field_value", x.title, "is_editable", edit, "require_field", true),
                J.o("field_name", "advance_received", "field_value", J.amt(x.advance), "is_editable", edit, "require_field", false));
        JsonObject report = row(s, x, q.me, !x.emp.equals(q.me.id));
        for (String f : new String[]{"visible_report_id", "status", "submitted_on", "reimbursable_amount", "total_billable"})
            details.add(J.o("field_name", f, "field_value", J.s(report, f.equals("total_billable") ? "billable_amount" : f), "is_editable", false, "require_field", false));
        JsonArray items = new JsonArray();
        for (JsonObject i : x.items) items.add(itemOut(s, i));
        return J.o("status_code", 200, "message", "Success", "is_deletable", deletable(x, q.me),
                "is_editable", edit, "is_viewable", !edit, "status", x.status, "report", report,
                "expense_data", J.o("expense_details", details, "expense_list", items));
    }

    private static JsonObject category(Store s, String id) {
        return s.find("expense_categories", id);
    }

    /** custom_field_list rows of a category with the values an item holds. */
    private static JsonArray customFields(JsonObject cat, JsonObject values) {
        JsonArray a = new JsonArray();
        for (JsonElement f : J.arr(cat, "custom_fields")) {
            JsonObject o = f.getAsJsonObject().deepCopy();
            o.addProperty("selected_value", J.s(values, J.s(o, "field_id")));
            a.add(o);
        }
        return a;
    }

    /** policy_custom_field of a category with the quantity an item holds; {} when the category has none. */
    private static JsonObject policy(JsonObject cat, JsonObject chosen) {
        JsonObject p = J.obj(cat, "policy");
        if (p.size() == 0) return new JsonObject();
        JsonObject values = new JsonObject();
        for (Map.Entry<String, JsonElement> e : J.obj(p, "rates").entrySet()) {
            JsonObject rate = e.getValue().getAsJsonObject();
            values.add(e.getKey(), J.o("field_label_name", e.getKey(), "field_label_type", "Number", "field_label_rate", J.d(rate, "rate"),
                    "field_dropdown_value", J.s(rate, "unit"), "field_additional_info", J.s(rate, "info"),
                    "selected_quantity", J.s(chosen, "label").equals(e.getKey()) ? J.d(chosen, "quantity") : 0));
        }
        return J.o("field_label_name", J.s(p, "field_label_name"), "field_label_value", values);
    }

    private static JsonObject itemOut(Store s, JsonObject i) {
        JsonObject cat = category(s, J.s(i, "expense_category_id"));
        return J.o("expense_category_id", J.s(i, "expense_category_id"), "expense_category_name", cat == null ? "" : J.s(cat, "name"),
                "amount", J.amt(J.d(i, "amount")), "receipt_url", s.url(J.s(i, "receipt")), "is_violation", J.b(i, "is_violation"),
                "expense_date", J.s(i, "expense_date"), "description", J.s(i, "description"),
                "custom_field_list", cat == null ? new JsonArray() : customFields(cat, J.obj(i, "custom_field")),
                "policy_custom_field", cat == null ? new JsonObject() : policy(cat, J.obj(i, "policy_custom_field")));
    }

    /** Creates a report or replaces its details and items; answers 201 with the policy errors unless told to ignore them. */
    private static JsonObject save(Store s, Req q, Store.Emp e, Store.Expense x) {
        String title = q.b("report_name");
        if (title.isEmpty() && x == null) return J.o("status_code", 422, "message", "Please enter a report name");
        List<JsonObject> items = new ArrayList<>();
        JsonArray errors = new JsonArray();
        JsonArray posted = J.arr(q.body, "expense_list");
        for (int n = 0; n < posted.size(); n++) {
            JsonObject in = posted.get(n).getAsJsonObject();
            JsonObject cat = category(s, J.s(in, "expense_category_id"));
            if (cat == null) return J.o("status_code", 422, "message", "Expense " + (n + 1) + ": please select a category");
            JsonObject pol = J.obj(in, "policy_custom_field");
            double amount = J.d(in, "amount"), limit = J.d(cat, "max_amount");
            JsonObject rate = J.obj(J.obj(J.obj(cat, "policy"), "rates"), J.s(pol, "label"));
            if (rate.size() > 0 && J.d(pol, "quantity") > 0) {
                limit = J.d(rate, "rate") * J.d(pol, "quantity");
                if (amount == 0) amount = limit;
            }
            if (amount <= 0) return J.o("status_code", 422, "message", "Expense " + (n + 1) + ": please enter an amount");
            Req.Part file = q.files.get("expense_image_" + (n + 1));
            String receipt = file != null ? s.save(file) : J.s(in, "receipt_url").replace(s.root, "");
            boolean over = limit > 0 && amount > limit;
            if (over) errors.add(J.o("expense_title", J.s(cat, "name"), "expense_msg",
                    "Amount " + J.amt(amount) + " exceeds the policy limit of " + J.amt(limit)));
            items.add(J.o("expense_category_id", J.s(cat, "id"), "amount", amount, "receipt", receipt, "is_violation", over,
                    "custom_field", J.obj(in, "custom_field"), "policy_custom_field", pol,
                    "expense_date", J.s(in, "expense_date", "date"), "description", J.s(in, "description", "comment")));
        }
        if (!errors.isEmpty() && !J.b(q.body, "ignore_violation")) {
            JsonObject again = q.body.deepCopy();
            again.addProperty("ignore_violation", true);
            return J.o("status_code", 201, "message", "Some expenses violate the policy", "error", errors, "data_json", again);
        }
        boolean created = x == null;
        if (created) {
            x = new Store.Expense();
            x.id = s.id();
            x.visible_id = "EXP-" + x.id;
            x.emp = e.id;
            x.status = DRAFT;
            s.expenses.add(x);
        }
        if (!title.isEmpty()) x.title = title;
        if (q.body.has("advance_received")) x.advance = J.d(q.body, "advance_received");
        if (created || q.method.equals("PUT")) x.items = items;
        else x.items.addAll(items);
        if (x.status.equals(REJECTED) && x.emp.equals(q.me.id)) x.status = DRAFT;
        return J.o("status_code", 200, "message", created ? "Expense report " + x.visible_id + " created successfully"
                : "Expense report " + x.visible_id + " updated successfully", "report_id", x.id);
    }

    private static JsonObject act(Store s, Store.Emp me, String id, boolean approve, String comment) {
        Store.Expense x = null;
        for (Store.Expense o : s.expenses) if (o.id.equals(id)) x = o;
        if (x == null) return J.o("status_code", 404, "message", "Expense report not found");
        if (!s.supervises(me, x.emp)) return J.o("status_code", 401, "message", "You cannot act on this report");
        if (!x.status.equals(SUBMITTED)) return J.o("status_code", 422, "message", "Report " + x.visible_id + " is " + x.status.toLowerCase());
        x.status = approve ? APPROVED : REJECTED;
        x.approver_comment = comment;
        s.notify(x.emp, me.id, "expense", "Your expense report " + x.visible_id + " was " + x.status.toLowerCase());
        return J.o("status_code", 200, "message", "Expense report " + (approve ? "approved" : "rejected") + " successfully");
    }

    private static String reportPdf(Store s, Store.Expense x) {
        List<String> lines = new ArrayList<>(List.of(J.s(s.company(), "name"), "Expense Report " + x.visible_id + " - " + x.title,
                "Employee: " + s.name(x.emp), "Status: " + x.status, "Submitted on: " + Store.fmt(x.submitted_on, Store.DMY), ""));
        int n = 1;
        for (JsonObject i : x.items) {
            JsonObject cat = category(s, J.s(i, "expense_category_id"));
            lines.add(n++ + ". " + (cat == null ? "Category Deleted" : J.s(cat, "name")) + "  " + J.amt(J.d(i, "amount"))
                    + (J.b(i, "is_violation") ? "  (policy violation)" : ""));
        }
        lines.add("");
        lines.add("Total: " + J.amt(total(x)) + "   Advance: " + J.amt(x.advance) + "   Reimbursable: " + J.amt(Math.max(0, total(x) - x.advance)));
        return s.put(x.visible_id + ".pdf", "application/pdf", Store.pdf(lines));
    }
}

// Part of the HR server replacement (stubs/server), not the real server.
package com.renvovan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Flexi benefit reports, receipts and balances (fiscal years from the company's start month). */
final class FlexiApi {
    static final String DRAFT = "Draft", SUBMITTED = "Submitted", APPROVED = "Approved";

    private FlexiApi() {
    }

    static void register(HrServer.Router r, Store s) {
        String fb = "companies/{c}/employees/{e}/flexi_benefits";
        r.retro("GET", fb + "/new", q -> {
            JsonArray cats = new JsonArray();
            for (JsonElement c : s.list("flexi_categories")) cats.add(J.o("name", J.s(c.getAsJsonObject(), "name"), "id", J.s(c.getAsJsonObject(), "id")));
            JsonObject cat = s.find("flexi_categories", q.q("flexi_benefit_category"));
            YearMonth now = YearMonth.from(s.today());
            return J.o("flexi_benefit_categories", cats, "message", "Success", "status_code", "200",
                    "eligibility_amount", cat == null ? "0" : J.amt(balance(s, q.emp, cat, fiscalYear(s, s.today()))[0]),
                    "month", now.getMonth().getDisplayName(java.time.format.TextStyle.FULL, Store.EN), "year", String.valueOf(now.getYear()),
                    "flexi_benefit_custom_fields", cat == null ? new JsonArray() : customFields(cat, new JsonArray()));
        });
        r.retro("POST", fb, q -> save(s, q, null));
        r.retro("PUT", fb + "/*", q -> save(s, q, report(s, q.var(0), q.emp.id)));
        r.retro("GET", fb + "/my_flexi_reports", q -> reports(s, q, "Success", ""));
        r.retro("GET", fb + "/view_flexi_report", q -> {
            Store.Flexi f = report(s, q.q("flexi_benefit_report_id"), q.emp.id);
            JsonArray items = new JsonArray();
            for (JsonObject i : f.items) items.add(itemOut(s, f, i));
            return J.o("message", "Success", "flexi_benefit_report", row(s, f), "flexi_benefit_data", items);
        });
        r.retro("GET", fb + "/flexi_report_submit", q -> {
            Store.Flexi f = report(s, q.q("flexi_benefit_report_id"), q.emp.id);
            if (!f.status.equals(DRAFT)) return reports(s, q, "Only draft reports can be submitted", "422");
            if (f.items.isEmpty()) return reports(s, q, "Add at least one claim before submitting", "422");
            f.status = SUBMITTED;
            f.submitted_on = s.today();
            s.notify(q.emp.supervisor_id, q.emp.id, "team_flexi", q.emp.name + " submitted flexi benefit report " + f.name);
            return reports(s, q, "Flexi benefit report submitted successfully", "");
        });
        r.retro("GET", fb + "/delete_flexi_report", q -> {
            Store.Flexi f = report(s, q.q("flexi_benefit_report_id"), q.emp.id);
            if (!f.status.equals(DRAFT)) return reports(s, q, "Only draft reports can be deleted", "422");
            s.flexis.remove(f);
            return reports(s, q, "Flexi benefit report deleted successfully", "");
        });
        r.retro("DELETE", fb + "/*", q -> {
            for (Store.Flexi f : s.flexis)
                for (JsonObject i : f.items)
                    if (f.emp.equals(q.emp.id) && J.s(i, "flexi_id").equals(q.var(0))) {
                        if (!f.status.equals(DRAFT)) return reports(s, q, "Only draft reports can be changed", "422");
                        if (q.q("flexi_image_delete").equals("true")) {
                            i.addProperty("receipt", "");
                            return reports(s, q, "Receipt deleted successfully", "");
                        }
                        f.items.remove(i);
                        return reports(s, q, "Flexi benefit deleted successfully", "");
                    }
            return reports(s, q, "Flexi benefit not found", "404");
        });
        r.retro("GET", "companies/{c}/employees/download_pdf_flexi_benefit_report_api", q -> {
            Store.Flexi f = report(s, q.q("flexi_benefit_id"), q.me.id);
            JsonObject o = reports(s, q, "Report is ready", "");
            o.addProperty("download_link", s.url(pdf(s, f)));
            return o;
        });
        r.retro("GET", fb + "/flexi_get_balances", q -> {
            Store.Emp e = target(s, q);
            int fy = selected(s, q);
            JsonArray rows = new JsonArray();
            for (JsonElement c : s.list("flexi_categories")) {
                JsonObject cat = c.getAsJsonObject();
                double[] b = balance(s, e, cat, fy);
                rows.add(J.o("category_id", J.s(cat, "id"), "category", J.s(cat, "name"), "current_eligibility", J.amt(b[0]),
                        "receipt_bank_balance", J.amt(b[1]), "ytd_approved", J.amt(b[2]), "ytd_accrued", J.amt(b[3]), "ytd_lapsed", "0",
                        "ytd_reimbursed", J.amt(b[2]), "ytd_taxable_paid", "0"));
            }
            return J.o("employee_data", people(s, q.me), "fiscal_years", years(s, e), "flexi_balance", rows,
                    "selected_fiscal_year", label(fy), "status_code", 200, "message", "Success");
        });
        r.retro("GET", fb + "/flexi_get_balances_in_details", q -> history(s, q, true));
        r.retro("GET", fb + "/view_receipt_bank_history_details", q -> history(s, q, false));
    }

    /** The seeded reports (months_ago relative to today). */
    static void seed(Store s) {
        for (JsonElement e : s.list("flexi_reports")) {
            JsonObject o = e.getAsJsonObject();
            Store.Flexi f = new Store.Flexi();
            f.id = s.id();
            f.emp = J.s(o, "employee_id");
            f.name = J.s(o, "name");
            f.status = J.s(o, "status");
            YearMonth m = YearMonth.from(s.today()).minusMonths((long) J.d(o, "months_ago"));
            f.created_on = f.submitted_on = m.atDay(1);
            for (JsonElement i : J.arr(o, "items")) {
                JsonObject in = i.getAsJsonObject();
                f.items.add(J.o("flexi_id", s.id(), "category_id", J.s(in, "category_id"), "applied_amount", J.d(in, "applied_amount"),
                        "approved_amount", J.d(in, "approved_amount"), "merchant_name", J.s(in, "merchant_name"), "comment", J.s(in, "comment"),
                        "month", m.getMonth().getDisplayName(java.time.format.TextStyle.FULL, Store.EN), "year", String.valueOf(m.getYear()),
                        "receipt", "", "custom_field", J.arr(in, "custom_field")));
            }
            s.flexis.add(f);
        }
    }

    // Reports.

    private static Store.Flexi report(Store s, String id, String emp) {
        for (Store.Flexi f : s.flexis) if (f.id.equals(id) && f.emp.equals(emp)) return f;
        throw Req.Halt.ok(J.o("message", "Flexi benefit report not found", "status_code", "404", "flexi_benefit_reports", new JsonArray(),
                "download_link", "", "flexi_benefit_data", new JsonArray()));
    }

    private static double sum(Store.Flexi f, String key) {
        double t = 0;
        for (JsonObject i : f.items) t += J.d(i, key);
        return t;
    }

    private static JsonObject row(Store s, Store.Flexi f) {
        boolean draft = f.status.equals(DRAFT);
        List<String> cats = new ArrayList<>();
        for (JsonObject i : f.items) {
            String n = catName(s, J.s(i, "category_id"));
            if (!cats.contains(n)) cats.add(n);
        }
        return J.o("report_name", f.name, "report_id", f.id, "title", f.name, "category", String.join(", ", cats),
                "amount", J.amt(sum(f, "applied_amount")), "flexi_status", f.status, "submitted_on", Store.fmt(f.submitted_on, Store.DMY),
                "approved_amount", J.amt(sum(f, "approved_amount")), "applied_amount", J.amt(sum(f, "applied_amount")), "report_url", "",
                "is_submitable", draft && !f.items.isEmpty(), "is_deletable", draft, "is_downloadable", true, "is_editable", draft,
                "is_viewable", true, "is_edit", draft, "is_view", true, "is_rejectable", false, "is_approval", false);
    }

    /** FlexiBenefitReports: the caller's reports (paged) with a message. */
    private static JsonObject reports(Store s, Req q, String message, String code) {
        List<Store.Flexi> mine = new ArrayList<>();
        for (Store.Flexi f : s.flexis) if (f.emp.equals(q.emp.id)) mine.add(f);
        mine.sort(Comparator.comparing((Store.Flexi f) -> Integer.parseInt(f.id)).reversed());
        JsonArray a = new JsonArray();
        for (Store.Flexi f : RegularizationApi.page(mine, q.q("page"), q.q("per_page"))) a.add(row(s, f));
        return J.o("flexi_benefit_reports", a, "message", message, "status_code", code.isEmpty() ? "200" : code, "download_link", "");
    }

    private static String catName(Store s, String id) {
        JsonObject c = s.find("flexi_categories", id);
        return c == null ? "" : J.s(c, "name");
    }

    private static JsonArray customFields(JsonObject cat, JsonArray values) {
        JsonArray a = new JsonArray();
        for (JsonElement f : J.arr(cat, "custom_fields")) {
            JsonObject o = f.getAsJsonObject().deepCopy();
            String v = "";
            for (JsonElement x : values) if (J.s(x.getAsJsonObject(), "id").equals(J.s(o, "field_id"))) v = J.s(x.getAsJsonObject(), "value");
            o.addProperty("selected_value", v);
            a.add(o);
        }
        return a;
    }

    private static JsonObject itemOut(Store s, Store.Flexi f, JsonObject i) {
        boolean draft = f.status.equals(DRAFT);
        JsonObject cat = s.find("flexi_categories", J.s(i, "category_id"));
        JsonArray fields = cat == null ? new JsonArray() : customFields(cat, J.arr(i, "custom_field"));
        return J.o("flexi_id", J.s(i, "flexi_id"), "flexi_benefit_category", J.s(i, "category_id"), "category", catName(s, J.s(i, "category_id")),
                "applied_amount", J.amt(J.d(i, "applied_amount")), "approved_amount", J.amt(J.d(i, "approved_amount")),
                "eligibility_amount", cat == null ? "0" : J.amt(balance(s, s.emp(f.emp), cat, fiscalYear(s, claimDate(s, i)))[0]),
                "comment", J.s(i, "comment"), "description", J.s(i, "comment"), "merchant_name", J.s(i, "merchant_name"),
                "month", J.s(i, "month"), "year", J.s(i, "year"), "claim_cycle", J.s(i, "month") + " " + J.s(i, "year"),
                "status", f.status, "submitted_on", Store.fmt(f.submitted_on, Store.DMY), "receipt", J.s(i, "receipt"), "reason", "",
                "is_deletable", draft, "is_editable", draft, "is_viewable", !draft, "is_edit", draft, "is_view", true, "is_take_action", "",
                "custom_field_values", fields, "custom_fields", fields, "custom_field", J.arr(i, "custom_field"), "message", "",
                "applied_at", Store.fmt(f.created_on, Store.DMY), "approved_at", f.status.equals(APPROVED) ? Store.fmt(f.submitted_on, Store.DMY) : "",
                "expired_at", "", "reject_comment", "", "is_approved", f.status.equals(APPROVED), "is_exception_category", false);
    }

    /** Creates a draft report or replaces a draft's claims; receipts come as flexi_benefit_image_<n>. */
    private static JsonObject save(Store s, Req q, Store.Flexi f) {
        if (f != null && !f.status.equals(DRAFT)) return reports(s, q, "Only draft reports can be edited", "422");
        String name = q.b("report_name");
        if (name.isEmpty() && f == null) return reports(s, q, "Please enter a report name", "422");
        JsonArray list = J.arr(q.body, "flexi_list");
        if (list.isEmpty()) return reports(s, q, "Please add at least one claim", "422");
        List<JsonObject> items = new ArrayList<>();
        for (int n = 0; n < list.size(); n++) {
            JsonObject in = list.get(n).getAsJsonObject();
            JsonObject cat = s.find("flexi_categories", J.s(in, "flexi_benefit_category", "category_id"));
            if (cat == null) return reports(s, q, "Claim " + (n + 1) + ": please select a category", "422");
            double amount = J.d(in, "applied_amount");
            if (amount <= 0) return reports(s, q, "Claim " + (n + 1) + ": please enter the amount", "422");
            JsonArray values = J.arr(in, "custom_field");
            for (JsonElement fd : J.arr(cat, "custom_fields")) {
                JsonObject field = fd.getAsJsonObject();
                boolean given = false;
                for (JsonElement v : values) given |= J.s(v.getAsJsonObject(), "id").equals(J.s(field, "field_id")) && !J.s(v.getAsJsonObject(), "value").isEmpty();
                for (JsonElement v : J.arr(in, "custom_field_values"))
                    given |= J.s(v.getAsJsonObject(), "field_id").equals(J.s(field, "field_id")) && !J.s(v.getAsJsonObject(), "selected_value").isEmpty();
                if (J.b(field, "require_field") && !given) return reports(s, q, "Claim " + (n + 1) + ": " + J.s(field, "field_name") + " is required", "422");
            }
            if (values.isEmpty())
                for (JsonElement v : J.arr(in, "custom_field_values"))
                    values.add(J.o("id", J.s(v.getAsJsonObject(), "field_id"), "value", J.s(v.getAsJsonObject(), "selected_value")));
            String id = J.s(in, "flexi_id");
            String receipt = J.s(in, "receipt").equals("null") ? "" : J.s(in, "receipt");
            if (f != null) for (JsonObject old : f.items) if (J.s(old, "flexi_id").equals(id)) receipt = J.s(old, "receipt");
            Req.Part file = q.files.get("flexi_benefit_image_" + (n + 1));
            if (file != null) receipt = s.save(file);
            YearMonth now = YearMonth.from(s.today());
            String month = J.s(in, "month").isEmpty() ? now.getMonth().getDisplayName(java.time.format.TextStyle.FULL, Store.EN) : J.s(in, "month");
            items.add(J.o("flexi_id", id.isEmpty() ? s.id() : id, "category_id", J.s(cat, "id"), "applied_amount", amount, "approved_amount", 0,
                    "merchant_name", J.s(in, "merchant_name"), "comment", J.s(in, "comment", "description"), "month", month,
                    "year", J.s(in, "year").isEmpty() ? String.valueOf(now.getYear()) : J.s(in, "year"), "receipt", receipt, "custom_field", values));
        }
        if (!J.b(q.body, "ignore_and_submit")) {
            for (JsonElement c : s.list("flexi_categories")) {
                JsonObject cat = c.getAsJsonObject();
                double asked = 0;
                for (JsonObject i : items) if (J.s(i, "category_id").equals(J.s(cat, "id"))) asked += J.d(i, "applied_amount");
                double left = balance(s, q.emp, cat, fiscalYear(s, s.today()))[0];
                if (asked > left) return reports(s, q, catName(s, J.s(cat, "id")) + ": claimed " + J.amt(asked) + " exceeds the eligibility of " + J.amt(left), "201");
            }
        }
        boolean created = f == null;
        if (created) {
            f = new Store.Flexi();
            f.id = s.id();
            f.emp = q.emp.id;
            f.status = DRAFT;
            f.created_on = s.today();
            s.flexis.add(f);
        }
        if (!name.isEmpty()) f.name = name;
        f.items = items;
        return reports(s, q, created ? "Flexi benefit report created successfully" : "Flexi benefit report updated successfully", "");
    }

    // Balances.

    private static int fiscalYear(Store s, LocalDate d) {
        int start = (int) J.d(s.company(), "fiscal_year_start_month");
        return d.getMonthValue() >= start ? d.getYear() : d.getYear() - 1;
    }

    private static String label(int fy) {
        return fy + "-" + (fy + 1);
    }

    private static int selected(Store s, Req q) {
        String v = q.q("selected_fiscal_year");
        return v.matches("\\d{4}-\\d{4}") ? Integer.parseInt(v.substring(0, 4)) : fiscalYear(s, s.today());
    }

    private static JsonArray years(Store s, Store.Emp e) {
        JsonArray a = new JsonArray();
        int first = Math.max(fiscalYear(s, LocalDate.parse(e.joining_date)), fiscalYear(s, s.today()) - 2);
        for (int y = fiscalYear(s, s.today()); y >= first; y--) a.add(label(y));
        return a;
    }

    private static JsonArray people(Store s, Store.Emp me) {
        JsonArray a = J.a(J.o("employee_id", me.id, "name", me.name));
        for (Store.Emp t : s.team(me)) a.add(J.o("employee_id", t.id, "name", t.name));
        return a;
    }

    private static Store.Emp target(Store s, Req q) {
        Store.Emp e = q.q("emp_id").isEmpty() ? q.emp : s.emp(q.q("emp_id"));
        if (e == null || e != q.me && !s.supervises(q.me, e.id))
            throw Req.Halt.ok(J.o("status_code", 403, "message", "You can only view your team's balances", "employee_data", new JsonArray(),
                    "fiscal_years", new JsonArray(), "flexi_balance", new JsonArray(), "flexi_balance_details", new JsonArray(),
                    "selected_fiscal_year", "", "category_id", ""));
        return e;
    }

    private static LocalDate claimDate(Store s, JsonObject i) {
        try {
            return YearMonth.parse(J.s(i, "month") + " " + J.s(i, "year"), Store.MONTH).atDay(1);
        } catch (DateTimeParseException e) {
            return s.today();
        }
    }

    /** Months of a fiscal year up to the current month. */
    private static List<YearMonth> months(Store s, int fy) {
        List<YearMonth> out = new ArrayList<>();
        YearMonth m = YearMonth.of(fy, (int) J.d(s.company(), "fiscal_year_start_month"));
        for (int i = 0; i < 12 && !m.isAfter(YearMonth.from(s.today())); i++, m = m.plusMonths(1)) out.add(m);
        return out;
    }

    /** Per month: [accrued, applied (submitted or approved), approved]. */
    private static double[][] monthly(Store s, Store.Emp e, JsonObject cat, int fy) {
        List<YearMonth> ms = months(s, fy);
        double[][] out = new double[ms.size()][3];
        for (int k = 0; k < ms.size(); k++) out[k][0] = J.d(cat, "annual_limit") / 12;
        for (Store.Flexi f : s.flexis)
            if (f.emp.equals(e.id) && !f.status.equals(DRAFT))
                for (JsonObject i : f.items) {
                    int k = ms.indexOf(YearMonth.from(claimDate(s, i)));
                    if (k < 0 || !J.s(i, "category_id").equals(J.s(cat, "id"))) continue;
                    out[k][1] += J.d(i, "applied_amount");
                    if (f.status.equals(APPROVED)) out[k][2] += J.d(i, "approved_amount");
                }
        return out;
    }

    /** [current eligibility, receipts awaiting approval, approved, accrued] for a fiscal year. */
    static double[] balance(Store s, Store.Emp e, JsonObject cat, int fy) {
        double accrued = 0, pending = 0, approved = 0;
        for (double[] m : monthly(s, e, cat, fy)) accrued += m[0];
        for (Store.Flexi f : s.flexis)
            if (f.emp.equals(e.id) && f.status.equals(SUBMITTED))
                for (JsonObject i : f.items)
                    if (J.s(i, "category_id").equals(J.s(cat, "id")) && fiscalYear(s, claimDate(s, i)) == fy) pending += J.d(i, "applied_amount");
        for (double[] m : monthly(s, e, cat, fy)) approved += m[2];
        return new double[]{Math.max(0, accrued - approved - pending), pending, approved, accrued};
    }

    private static JsonObject history(Store s, Req q, boolean claims) {
        Store.Emp e = target(s, q);
        int fy = selected(s, q);
        JsonObject cat = s.find("flexi_categories", q.q("category_id"));
        JsonArray rows = new JsonArray();
        if (cat != null) {
            List<YearMonth> ms = months(s, fy);
            double[][] m = monthly(s, e, cat, fy);
            double bal = 0, bank = 0;
            for (int k = 0; k < ms.size(); k++) {
                String period = ms.get(k).atDay(1).format(Store.SHORT_MONTH);
                if (claims) {
                    double end = bal + m[k][0] - m[k][2];
                    rows.add(J.o("period", period, "beginning_balance", J.amt(bal), "accrued_balance", J.amt(m[k][0]), "adjusted_balance", "0",
                            "reimbursed_balance", J.amt(m[k][2]), "lapsed_balance", "0", "taxable_paid_balance", "0", "ending_balance", J.amt(end)));
                    bal = end;
                } else {
                    double end = bank + m[k][1] - m[k][2];
                    rows.add(J.o("period", period, "beginning_balance", J.amt(bank), "applied_amount", J.amt(m[k][1]), "approved_amount", J.amt(m[k][2]),
                            "reimbursed_amount", J.amt(m[k][2]), "lapsed_amount", "0", "ending_balance", J.amt(end)));
                    bank = end;
                }
            }
        }
        return J.o("category_id", q.q("category_id"), "employee_data", people(s, q.me), "fiscal_years", years(s, e),
                "flexi_balance_details", rows, "selected_fiscal_year", label(fy), "status_code", 200, "message", cat == null ? "Category not found" : "Success");
    }

    private static String pdf(Store s, Store.Flexi f) {
        List<String> lines = new ArrayList<>(List.of(J.s(s.company(), "name"), "Flexi Benefit Report: " + f.name, "Employee: " + s.name(f.emp),
                "Status: " + f.status, "Submitted on: " + Store.fmt(f.submitted_on, Store.DMY), ""));
        int n = 1;
        for (JsonObject i : f.items)
            lines.add(n++ + ". " + catName(s, J.s(i, "category_id")) + "  " + J.s(i, "month") + " " + J.s(i, "year") + "  " + J.s(i, "merchant_name")
                    + "  applied " + J.amt(J.d(i, "applied_amount")) + "  approved " + J.amt(J.d(i, "approved_amount")));
        lines.add("");
        lines.add("Total applied: " + J.amt(sum(f, "applied_amount")) + "   Total approved: " + J.amt(sum(f, "approved_amount")));
        return s.put("Flexi_Report_" + f.id + ".pdf", "application/pdf", Store.pdf(lines));
    }
}

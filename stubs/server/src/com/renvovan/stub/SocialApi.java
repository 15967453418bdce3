// Part of the HR server replacement (stubs/server), not the real server.
package com.renvovan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** News feed (posts, announcements, likes, comments), directory, profile and support tickets. */
final class SocialApi {
    private static final java.time.format.DateTimeFormatter WHEN = java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Store.EN);

    private SocialApi() {
    }

    static void register(HrServer.Router r, Store s) {
        String sd = "companies/{c}/employees/{e}/social_dashboard_details";
        r.retro("GET", sd, q -> feed(s, q.me, q.q("newsfeed_type").equals("announcement") ? "announcement" : "post"));
        r.retro("POST", sd, q -> {
            List<String> media = new ArrayList<>();
            for (Req.Part p : q.files.values()) if (p.name().startsWith("post_image")) media.add(s.save(p));
            List<String> videos = J.strings(J.arr(q.body, "post_videos"));
            String text = q.b("description");
            if (text.isEmpty() && media.isEmpty() && videos.isEmpty()) return J.o("message", "Please write something or add a photo");
            String applies = q.b("applies_to").isEmpty() ? "all" : q.b("applies_to");
            List<String> audience = J.strings(J.arr(q.body, "employee_list"));
            if (applies.equals("specific") && audience.isEmpty()) return J.o("message", "Please select the employees for this post");
            JsonArray rules = J.arr(q.body, "rules_attributes");
            if (applies.equals("some") && rules.isEmpty()) return J.o("message", "Please add a rule for this post");
            Store.Post p = new Store.Post();
            p.id = s.id();
            p.author = q.me.id;
            p.type = "post";
            p.title = "";
            p.description = text;
            p.at = s.now();
            p.start = s.today();
            p.applies_to = applies;
            p.audience = applies.equals("specific") ? audience : new ArrayList<>();
            if (applies.equals("some")) for (JsonElement rule : rules) p.rules.add(rule.getAsJsonObject());
            p.media.addAll(media);
            for (String v : videos) p.media.add("video:" + v);
            s.posts.add(p);
            for (Store.Emp e : s.emps)
                if (e != q.me && sees(p, e)) s.notify(e.id, q.me.id, "notification", q.me.name + " shared a new post");
            return J.o("message", "Post create successfully", "post", post(s, p, q.me));
        });
        r.retro("GET", sd + "/new", q -> {
            JsonArray specific = new JsonArray(), deps = new JsonArray(), locs = new JsonArray();
            List<String> seenDep = new ArrayList<>(), seenLoc = new ArrayList<>();
            for (Store.Emp e : s.emps) {
                if (e != q.me) specific.add(J.o("id", e.id, "name", e.name, "isSelected", false));
                if (!seenDep.contains(e.department)) {
                    seenDep.add(e.department);
                    deps.add(J.o("name", e.department, "isSelected", false));
                }
                if (!seenLoc.contains(e.location)) {
                    seenLoc.add(e.location);
                    locs.add(J.o("name", e.location, "isSelected", false));
                }
            }
            return J.o("applies_to", J.a(J.o("name", "All Employees", "value", "all"), J.o("name", "Specific Employees", "value", "specific"),
                            J.o("name", "Some Employees", "value", "some")), "selector_rules", J.a("is", "is not"),
                    "some", J.a(J.o("title", "Department", "values", deps), J.o("title", "Location", "values", locs)), "specific", specific);
        });
        r.retro("GET", sd + "/post_like_comment_list", q -> {
            Store.Post p = visiblePost(s, q.q("item_id"), q.me);
            JsonArray a = new JsonArray();
            if (!q.q("likeable_type").isEmpty()) {
                for (String id : p.likes) {
                    Store.Emp e = s.emp(id);
                    a.add(J.o("designation", e.designation, "employee_id", e.id, "full_name", e.name, "id", e.id, "post_id", p.id,
                            "profile_pic_url", s.url(e.photo)));
                }
            } else {
                for (Store.Comment c : comments(s, p.id, ""))
                    a.add(comment(s, c, p, q.me));
            }
            return J.o("listing", a, "message", "Success");
        });
        r.retro("POST", sd + "/comment_on_post", q -> {
            Store.Post p = visiblePost(s, q.b("post_id"), q.me);
            String text = q.b("employee_comment"), parent = q.b("parent_comment");
            if (text.isEmpty()) return J.o("message", "Please write a comment");
            if (!parent.isEmpty() && findComment(s, p.id, parent) == null) return J.o("message", "Comment not found");
            Store.Comment c = new Store.Comment();
            c.id = s.id();
            c.post = p.id;
            c.emp = q.me.id;
            c.text = text;
            c.parent = parent;
            c.at = s.now();
            s.comments.add(c);
            String to = parent.isEmpty() ? p.author : findComment(s, p.id, parent).emp;
            if (!to.equals(q.me.id)) s.notify(to, q.me.id, "notification", q.me.name + (parent.isEmpty() ? " commented on your post" : " replied to your comment"));
            return J.o("message", parent.isEmpty() ? "Comment added successfully" : "Reply added successfully", "comment", comment(s, c, p, q.me));
        });
        r.retro("GET", sd + "/delete_comment", q -> {
            Store.Post p = visiblePost(s, q.q("post_id"), q.me);
            Store.Comment c = findComment(s, p.id, q.q("comment_id"));
            if (c == null) return J.o("message", "Comment not found");
            if (!c.emp.equals(q.me.id) && !p.author.equals(q.me.id)) return J.o("message", "You can delete only your own comments");
            s.comments.removeIf(x -> x == c || x.parent.equals(c.id));
            return J.o("message", "Comment deleted successfully");
        });
        r.retro("GET", sd + "/like_unlike_on_post", q -> {
            Store.Post p = visiblePost(s, q.q("post_id"), q.me);
            boolean like = q.q("is_like").equals("true");
            if (like && p.likes.add(q.me.id) && !p.author.equals(q.me.id)) s.notify(p.author, q.me.id, "notification", q.me.name + " liked your post");
            if (!like) p.likes.remove(q.me.id);
            return J.o("message", like ? "Post liked" : "Post unliked", "post", post(s, p, q.me));
        });
        r.retro("GET", sd + "/like_unlike_on_comment", q -> {
            Store.Post p = visiblePost(s, q.q("post_id"), q.me);
            Store.Comment c = findComment(s, p.id, q.q("comment_id"));
            if (c == null) return J.o("message", "Comment not found");
            if (q.q("is_like").equals("true")) c.likes.add(q.me.id);
            else c.likes.remove(q.me.id);
            return J.o("message", "Success", "like_count", String.valueOf(c.likes.size()));
        });
        r.retro("GET", sd + "/delete_post", q -> {
            Store.Post p = visiblePost(s, q.q("post_id"), q.me);
            if (!p.author.equals(q.me.id)) return J.o("message", "You can delete only your own posts");
            s.posts.remove(p);
            s.comments.removeIf(c -> c.post.equals(p.id));
            return J.o("message", "Post deleted successfully");
        });
        r.retro("POST", sd + "/mobile_acknowledge_read_announcement", q -> {
            Store.Post p = visiblePost(s, q.b("announcement_id"), q.me);
            p.acks.put(q.me.id, q.b("action_taken").isEmpty() ? "Read" : q.b("action_taken"));
            return J.o("message", "Thank you for your response");
        });

        String ce = "companies/{c}/employees/{e}/";
        r.add("GET", ce + "employee_directory", q -> {
            String name = q.q("name").toLowerCase();
            List<Store.Emp> rows = new ArrayList<>();
            for (Store.Emp e : s.emps) if (e.name.toLowerCase().contains(name)) rows.add(e);
            rows.sort(Comparator.comparing(e -> e.name));
            JsonArray a = new JsonArray();
            // The first page is asked for with an empty page number; a search asks for no page size.
            for (Store.Emp e : RegularizationApi.page(rows, q.q("page").isEmpty() ? "1" : q.q("page"), q.q("per_page"))) {
                JsonArray details = J.a(J.o("field", "Email", "value", e.email), J.o("field", "Phone", "value", e.mobile),
                        J.o("field", "Designation", "value", e.designation), J.o("field", "Department", "value", e.department),
                        J.o("field", "Location", "value", e.location), J.o("field", "Employee Code", "value", e.emp_code),
                        J.o("field", "Reporting To", "value", e.supervisor_id.isEmpty() ? "-" : s.name(e.supervisor_id)));
                a.add(J.o("employee_name", e.name, "employee_id", e.id, "details", details, "initials", initials(e.name),
                        "mIsSeparator", false, "profile_pic_url", e.photo));
            }
            return J.o("employees", a, "message", "Success");
        });
        r.add("GET", "companies/{c}/employees/{e}", q -> profile(s, q.emp));
        r.add("POST", ce + "employee_details/user_image_save", q -> {
            Req.Part p = q.files.isEmpty() ? null : q.files.getOrDefault("files", q.files.values().iterator().next());
            if (p == null || p.bytes().length == 0) return J.o("status_code", "422", "message", "Please choose a photo");
            q.emp.photo = s.save(p);
            return J.o("status_code", "200", "message", "Profile photo updated", "profile_pic_url", q.emp.photo, "image", q.emp.photo);
        });
        r.add("*", ce + "employee_details/user_image_delete", q -> {
            if (q.emp.photo.isEmpty()) return J.o("status_code", "422", "message", "There is no profile photo to remove");
            s.blobs.remove(q.emp.photo);
            q.emp.photo = "";
            return J.o("status_code", "200", "message", "Profile photo removed");
        });
        r.add("POST", ce + "employee_details/employee_contact_us", q -> {
            if (q.b("contact_us_subject").isEmpty() || q.b("contact_us_message").isEmpty())
                return J.o("message", "Please enter the subject and the message", "status", "422");
            Req.Part file = q.files.get("contact_us_attachment");
            String id = "TKT-" + s.id();
            s.tickets.add(J.o("id", id, "employee_id", q.me.id, "name", q.b("contact_us_name"), "email", q.b("contact_us_email"),
                    "subject", q.b("contact_us_subject"), "message", q.b("contact_us_message"), "attachment", file == null ? "" : s.save(file),
                    "created_at", s.now().toString()));
            return J.o("message", "Your ticket " + id + " has been submitted. Our team will contact you soon.", "status", "200", "ticket_id", id);
        });
    }

    /** The seeded posts (days_ago / valid_days relative to today; media are image files beside seed.json). */
    static void seedPosts(Store s) {
        for (JsonElement e : s.list("posts")) {
            JsonObject o = e.getAsJsonObject();
            Store.Post p = new Store.Post();
            p.id = s.id();
            p.author = J.s(o, "author");
            p.type = J.s(o, "type");
            p.title = J.s(o, "title");
            p.description = J.s(o, "description");
            p.at = s.now().minusDays((long) J.d(o, "days_ago")).withHour(10).withMinute(0);
            p.start = p.at.toLocalDate();
            p.end = J.d(o, "valid_days") > 0 ? p.start.plusDays((long) J.d(o, "valid_days")) : null;
            p.pinned = J.b(o, "pinned");
            p.popup = J.b(o, "popup");
            p.ack_required = J.b(o, "ack_required");
            p.likes.addAll(J.strings(J.arr(o, "likes")));
            for (String m : J.strings(J.arr(o, "media")))
                try (InputStream in = SocialApi.class.getResourceAsStream("/" + m)) {
                    p.media.add(s.put(m, "image/png", in.readAllBytes()));
                } catch (IOException x) {
                    throw new UncheckedIOException(x);
                }
            s.posts.add(p);
            for (JsonElement c : J.arr(o, "comments")) {
                Store.Comment cm = new Store.Comment();
                cm.id = s.id();
                cm.post = p.id;
                cm.emp = J.s(c.getAsJsonObject(), "author");
                cm.text = J.s(c.getAsJsonObject(), "text");
                cm.at = p.at.plusHours(1);
                s.comments.add(cm);
            }
        }
    }

    static String initials(String name) {
        StringBuilder b = new StringBuilder();
        for (String w : name.trim().split("\\s+")) if (!w.isEmpty() && b.length() < 2) b.append(Character.toUpperCase(w.charAt(0)));
        return b.toString();
    }

    private static boolean sees(Store.Post p, Store.Emp e) {
        if (p.author.equals(e.id)) return true;
        if (p.applies_to.equals("specific")) return p.audience.contains(e.id);
        // "some": every rule holds, e.g. Department "is" [Sales] or Location "is not" [Mumbai]
        for (JsonObject rule : p.rules) {
            String have = J.s(rule, "title").equals("Location") ? e.location : e.department;
            if (J.strings(J.arr(rule, "values")).contains(have) == J.s(rule, "selector").equals("is not")) return false;
        }
        return true;
    }

    private static Store.Post visiblePost(Store s, String id, Store.Emp me) {
        for (Store.Post p : s.posts) if (p.id.equals(id) && sees(p, me)) return p;
        throw Req.Halt.ok(J.o("message", "Post not found", "listing", new JsonArray()));
    }

    private static Store.Comment findComment(Store s, String post, String id) {
        for (Store.Comment c : s.comments) if (c.post.equals(post) && c.id.equals(id)) return c;
        return null;
    }

    private static List<Store.Comment> comments(Store s, String post, String parent) {
        List<Store.Comment> out = new ArrayList<>();
        for (Store.Comment c : s.comments) if (c.post.equals(post) && c.parent.equals(parent)) out.add(c);
        out.sort(Comparator.comparing(c -> c.at));
        return out;
    }

    private static JsonObject comment(Store s, Store.Comment c, Store.Post p, Store.Emp me) {
        Store.Emp e = s.emp(c.emp);
        JsonObject o = J.o("description", c.text, "designation", e.designation, "employee_id", e.id, "full_name", e.name, "id", c.id,
                "is_deletable", c.emp.equals(me.id) || p.author.equals(me.id), "is_editable", c.emp.equals(me.id),
                "is_liked", c.likes.contains(me.id), "like_count", String.valueOf(c.likes.size()), "profile_pic_url", e.photo,
                "created_at", c.at.format(WHEN));
        if (c.parent.isEmpty()) {
            o.addProperty("post_id", p.id);
            JsonArray replies = new JsonArray();
            for (Store.Comment x : comments(s, p.id, c.id)) replies.add(comment(s, x, p, me));
            o.add("recomment", replies);
        }
        return o;
    }

    /** NewsfeedData of one post as the caller sees it. */
    static JsonObject post(Store s, Store.Post p, Store.Emp me) {
        JsonArray media = new JsonArray();
        for (String m : p.media) {
            boolean video = m.startsWith("video:");
            media.add(J.o("isPhoto", !video, "isVideo", video, "media_url", video ? m.substring(6) : s.url(m)));
        }
        long count = s.comments.stream().filter(c -> c.post.equals(p.id)).count();
        Store.Emp a = s.emp(p.author);
        return J.o("id", p.id, "type", p.type, "post_title", p.title, "post_description", p.description, "post_name", a.name,
                "post_time", p.at.format(WHEN), "profile_pic_url", a.photo, "start_date", Store.fmt(p.start, Store.SHOW),
                "end_date", p.end == null ? "" : Store.fmt(p.end, Store.SHOW), "comment_count", String.valueOf(count),
                "like_count", String.valueOf(p.likes.size()), "is_liked", p.likes.contains(me.id), "isPinnedPost", p.pinned,
                "isPopupPost", p.popup, "is_deletable", p.author.equals(me.id), "is_editable", p.author.equals(me.id),
                "is_media_present", !media.isEmpty(), "media", media);
    }

    static int unread(Store s, Store.Emp e) {
        int n = 0;
        for (Store.Note x : s.notes) if (x.to.equals(e.id) && !x.read) n++;
        return n;
    }

    private static JsonObject feed(Store s, Store.Emp me, String type) {
        List<Store.Post> rows = new ArrayList<>();
        for (Store.Post p : s.posts) if (p.type.equals(type) && sees(p, me)) rows.add(p);
        rows.sort(Comparator.comparing((Store.Post p) -> !p.pinned).thenComparing((Store.Post p) -> p.at, Comparator.<LocalDateTime>reverseOrder()));
        JsonArray data = new JsonArray(), popup = new JsonArray();
        boolean ack = false;
        for (Store.Post p : rows) data.add(post(s, p, me));
        for (Store.Post p : s.posts)
            if (p.type.equals("announcement") && p.popup && sees(p, me) && !p.acks.containsKey(me.id)
                    && (p.end == null || !p.end.isBefore(s.today()))) {
                popup.add(post(s, p, me));
                ack |= p.ack_required;
            }
        return J.o("message", "Success", "last_punch", AttendanceApi.lastPunch(s, me), "is_punchin_allowed", true, "device_id", me.device_id,
                "profile_pic_url", me.photo, "is_post_allowed", true, "notifications_count", String.valueOf(unread(s, me)),
                "is_announcement_popup", !popup.isEmpty(), "is_acknowledgement_required", ack, "announcement_popup", popup, "newsfeed_data", data);
    }

    private static JsonObject profile(Store s, Store.Emp e) {
        return J.o("basic_information", J.o("name", e.name, "email", e.email, "mobile", e.mobile,
                        "dob", Store.fmt(java.time.LocalDate.parse(e.dob), Store.DMY), "marital_status", e.marital_status, "disability", e.disability,
                        "aadhar_no", e.aadhar_no, "is_profile_pic", !e.photo.isEmpty(), "profile_pic_url", e.photo),
                "employment_information", J.o("emp_code", e.emp_code, "joining_date", Store.fmt(java.time.LocalDate.parse(e.joining_date), Store.DMY),
                        "payment_mode", e.payment_mode, "designation", e.designation, "location", e.location, "department", e.department,
                        "reporting_to", e.supervisor_id.isEmpty() ? "" : s.name(e.supervisor_id)),
                "bank_information", J.o("name", e.bank.get("name"), "account_number", e.bank.get("account_number"), "ifsc_code", e.bank.get("ifsc_code")),
                "message", "Success");
    }
}

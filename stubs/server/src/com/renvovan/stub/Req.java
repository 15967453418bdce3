// Part of the HR server replacement (stubs/server), not the real server.
package com.renvovan.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One parsed request: path, query, JSON body (or multipart data part and files), caller. */
final class Req {
    /** One multipart part. */
    record Part(String name, String filename, String type, byte[] bytes) {
    }

    /** Ends a request early with a status and a JSON body. */
    static final class Halt extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int status;
        final JsonObject body;

        Halt(int status, JsonObject body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }

        /** A refusal answered with HTTP 200 (business outcome). */
        static Halt ok(JsonObject body) {
            return new Halt(200, body);
        }
    }

    final String method;
    final List<String> seg = new ArrayList<>();
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, Part> files = new LinkedHashMap<>();
    final String token;
    JsonObject body = new JsonObject();
    /** Values of the "*" segments of the matched route, in order. */
    final List<String> vars = new ArrayList<>();
    /** The caller (from the token) and the employee the path names ("employee_id" = caller). */
    Store.Emp me, emp;

    private Req(String method, String token) {
        this.method = method;
        this.token = token;
    }

    static Req parse(HttpExchange ex, String rawPath) throws IOException {
        Req q = new Req(ex.getRequestMethod().toUpperCase(), ex.getRequestHeaders().getFirst("authorization"));
        for (String s : rawPath.split("/")) if (!s.isEmpty()) q.seg.add(dec(s));
        String rq = ex.getRequestURI().getRawQuery();
        if (rq != null) for (String p : rq.split("&")) {
            if (p.isEmpty()) continue;
            int i = p.indexOf('=');
            q.query.putIfAbsent(dec(i < 0 ? p : p.substring(0, i)), i < 0 ? "" : dec(p.substring(i + 1)).trim());
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("content-type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            q.multipart(raw, type);
            for (String k : new String[]{"data_json", "flexi_data", "post_data"})
                if (q.fields.containsKey(k)) {
                    q.body = J.parse(q.fields.get(k));
                    break;
                }
        } else if (raw.length > 0) {
            q.body = J.parse(new String(raw, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String dec(String s) {
        try {
            // A "+" is escaped to "%2B" before decoding, so it stays a literal plus, whereas
            // URLDecoder on its own would turn it into a space. A malformed percent escape makes
            // URLDecoder throw IllegalArgumentException, and then the raw segment is returned
            // unchanged.
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Splits a multipart/form-data body into text fields and file parts. */
    private void multipart(byte[] raw, String type) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf(delim, start);
            if (next < 0) break;
            String chunk = all.substring(start, next);
            if (chunk.startsWith("\r\n")) chunk = chunk.substring(2);
            if (chunk.endsWith("\r\n")) chunk = chunk.substring(0, chunk.length() - 2);
            int h = chunk.indexOf("\r\n\r\n");
            if (h >= 0) part(chunk.substring(0, h), chunk.substring(h + 4));
            pos = next;
        }
    }

    private void part(String headers, String content) {
        String name = "", filename = null, ctype = "application/octet-stream";
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                name = attr(line, "name");
                filename = attr(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                ctype = line.substring(13).trim();
            }
        }
        byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
        if (filename == null) fields.put(name, new String(bytes, StandardCharsets.UTF_8));
        else files.put(name, new Part(name, new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), ctype, bytes));
    }

    private static String attr(String line, String key) {
        int i = line.indexOf("; " + key + "=\"");
        if (i < 0) i = line.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = line.indexOf('"', i) + 1;
        return line.substring(s, line.indexOf('"', s));
    }

    /** Query value, trimmed; "" when absent. */
    String q(String key) {
        return query.getOrDefault(key, "");
    }

    /** Body value by alias keys. */
    String b(String... keys) {
        return J.s(body, keys);
    }

    String var(int i) {
        return vars.get(i);
    }

    boolean approver() {
        return q("access_by").equals("approver") || emp != me;
    }
}

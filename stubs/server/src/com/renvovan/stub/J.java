// Part of the HR server replacement (stubs/server), not the real server.
package com.renvovan.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Map;

/** JSON helpers: build objects that never hold null, read posted values leniently. */
final class J {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private J() {
    }

    /** Object from key/value pairs; null values become "". */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(el(i));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return new JsonPrimitive("");
        if (v instanceof JsonElement e) return e.isJsonNull() ? new JsonPrimitive("") : e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object i : c) a.add(el(i));
            return a;
        }
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    /** Parses text into an object; anything else gives an empty object. */
    static JsonObject parse(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null ? "" : text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** String value of a key ("" when missing or null; numbers and booleans as text). */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e instanceof JsonNull) return "";
        if (e.isJsonPrimitive()) return e.getAsString().trim();
        return e.toString();
    }

    /** First non-empty value among several alias keys. */
    static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = s(o, k);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    static boolean b(JsonObject o, String key) {
        return s(o, key).equalsIgnoreCase("true");
    }

    static double d(JsonObject o, String key) {
        return num(s(o, key));
    }

    static double num(String v) {
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        if (e != null && e.isJsonPrimitive()) {
            JsonElement p = tryParse(e.getAsString());
            if (p != null && p.isJsonArray()) return p.getAsJsonArray();
        }
        return new JsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        if (e != null && e.isJsonPrimitive()) return parse(e.getAsString());
        return new JsonObject();
    }

    /** Array items as strings (objects as their JSON text). */
    static java.util.List<String> strings(JsonArray a) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonPrimitive()) out.add(e.getAsString().trim());
            else if (!e.isJsonNull()) out.add(e.toString());
        }
        return out;
    }

    private static JsonElement tryParse(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Amount as text without a trailing ".0". */
    static String amt(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }
}

package com.renvovan.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's HR server: the JDK's HTTP server on 127.0.0.1, Gson, state in memory
 * seeded from /seed.json. Paths after /api/v1/ follow the app's calls; files live under /files/.
 */
public final class HrServer {
    private final HttpServer http;
    private final Store store;
    private final Router router = new Router();

    private HrServer(HttpServer http) {
        this.http = http;
        this.store = new Store("http://127.0.0.1:" + port());
        SessionApi.register(router, store);
        AttendanceApi.register(router, store);
        LeaveApi.register(router, store);
        CompOffApi.register(router, store);
        MoneyApi.register(router, store);
        FlexiApi.register(router, store);
        SocialApi.register(router, store);
        http.createContext("/", this::handle);
    }

    /** Starts a server with fresh seeded state on 127.0.0.1 (port 0 = a free port). */
    public static HrServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            HrServer server = new HrServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/v1";
    }

    public void stop() {
        http.stop(0);
    }

    /** The reset token the last forgot-password request issued for this e-mail (the mail the server would send). */
    public String resetTokenFor(String email) {
        synchronized (store) {
            Store.Emp e = store.byEmail(email);
            for (var t : store.resets.entrySet()) if (e != null && t.getValue().equals(e.id)) return t.getKey();
            return null;
        }
    }

    /** Changes a company setting (e.g. "update_mandatory"), as the server's administrator would. */
    public void setCompanySetting(String name, boolean value) {
        synchronized (store) {
            store.company().addProperty(name, value);
        }
    }

    /** The push token the server holds for this e-mail. */
    public String pushTokenOf(String email) {
        synchronized (store) {
            return store.byEmail(email).fcm_id;
        }
    }

    /** Adds an employee with this name and the details of a seeded one (tests fill the directory past one page). */
    public void hire(String name) {
        synchronized (store) {
            Store.Emp e = J.GSON.fromJson(J.GSON.toJson(store.emp("104")), Store.Emp.class);
            e.id = store.id();
            e.name = name;
            e.email = name.toLowerCase().replace(' ', '.') + "@acme.example";
            e.emp_code = "ACM" + e.id;
            store.emps.add(e);
        }
    }

    /** The support ticket stored under this id, or null. */
    public JsonObject ticket(String id) {
        synchronized (store) {
            for (JsonObject t : store.tickets) if (J.s(t, "id").equals(id)) return t.deepCopy();
            return null;
        }
    }

    public static void main(String[] args) {
        HrServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                Store.Blob b;
                synchronized (store) {
                    b = store.blobs.get(path);
                }
                if (b == null) send(ex, 404, "application/json", J.o("error", "File not found").toString().getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, b.type(), b.bytes());
                return;
            }
            if (!path.startsWith("/api/v1/")) throw new Req.Halt(404, J.o("error", "Not found"));
            Req q = Req.parse(ex, path.substring("/api/v1/".length()));
            JsonObject out;
            synchronized (store) {
                out = dispatch(q, path);
            }
            json(ex, 200, out);
        } catch (Req.Halt h) {
            json(ex, h.status, h.body);
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, 500, J.o("error", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(Req q, String path) throws Exception {
        Router.Route r = router.match(q);
        if (r == null) {
            System.err.println("stub server: no route for " + q.method + " " + path);
            throw new Req.Halt(404, J.o("error", "No route for " + q.method + " " + path));
        }
        if (r.kind() != Router.OPEN) {
            String id = q.token == null ? null : store.tokens.get(q.token.trim());
            if (id == null) throw r.kind() == Router.RETRO
                    ? Req.Halt.ok(J.o("message", "Not Authorized", "status", "401", "status_code", "401"))
                    : new Req.Halt(401, J.o("error", "Not Authorized"));
            q.me = q.emp = store.emp(id);
            String seg = r.empIndex() < 0 ? null : q.seg.get(r.empIndex());
            if (seg != null && !seg.equals("employee_id") && !seg.equals("e_id") && !seg.equals(q.me.id)) {
                Store.Emp e = store.emp(seg);
                if (e == null) throw Req.Halt.ok(refusal("404", "Employee not found"));
                if (!store.supervises(q.me, e.id)) throw Req.Halt.ok(refusal("403", "You can only act for members of your team"));
                q.emp = e;
            }
        }
        return r.h().handle(q);
    }

    static JsonObject refusal(String code, String message) {
        return J.o("status", code, "status_code", code, "message", message, "respmessage", message);
    }

    private static void json(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    /** Method + path patterns: "{c}" any company, "{e}" an employee, "*" a captured value. */
    static final class Router {
        static final int AUTH = 0, OPEN = 1, RETRO = 2;

        interface Handler {
            JsonObject handle(Req q) throws Exception;
        }

        record Route(String method, String[] pat, int kind, int empIndex, Handler h) {
        }

        private final List<Route> routes = new ArrayList<>();

        /** An authenticated route; bad token gives 401 {"error"}. Method "*" accepts any. */
        void add(String method, String pattern, Handler h) {
            add(method, pattern, AUTH, h);
        }

        /** A route only the Retrofit screens call; bad token gives 200 {"message":"Not Authorized"}. */
        void retro(String method, String pattern, Handler h) {
            add(method, pattern, RETRO, h);
        }

        void open(String method, String pattern, Handler h) {
            add(method, pattern, OPEN, h);
        }

        private void add(String method, String pattern, int kind, Handler h) {
            String[] pat = pattern.split("/");
            int e = -1;
            for (int i = 0; i < pat.length; i++) if (pat[i].equals("{e}")) e = i;
            routes.add(new Route(method, pat, kind, e, h));
        }

        Route match(Req q) {
            for (Route r : routes) {
                if (!r.method.equals("*") && !r.method.equals(q.method)) continue;
                if (r.pat.length != q.seg.size()) continue;
                List<String> vars = new ArrayList<>();
                boolean ok = true;
                for (int i = 0; i < r.pat.length && ok; i++) {
                    String p = r.pat[i];
                    if (p.equals("*")) vars.add(q.seg.get(i));
                    else if (!p.startsWith("{")) ok = p.equals(q.seg.get(i));
                }
                if (ok) {
                    q.vars.addAll(vars);
                    return r;
                }
            }
            return null;
        }
    }
}

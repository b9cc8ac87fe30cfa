// Stand-in for the app's servers (its REST API under /api/v1/, its GraphQL gateway at /graphql, geoproxy under
// /geoproxy/api/v1/, its web host and the update feed), all on one local address: a plain HTTP server over the
// JDK's com.sun.net.httpserver that answers from an in-memory Store loaded from a JSON data file.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ApiServer {
    /** The system property that points every host the app calls at this server (e.g. http://127.0.0.1:8080). */
    public static final String SETTING = "apiserver.url";

    /** One request's answer: a JSON payload (wrapped as the route's kind wraps it), or a Reply. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An answer given as it is: status, type and body. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        /** A plain HTML page: a heading and a paragraph for each line (bills, receipts, pay pages). */
        public static Reply page(String title, String... lines) {
            StringBuilder html = new StringBuilder("<html><body><h1>").append(title).append("</h1>");
            for (String line : lines) html.append("<p>").append(line).append("</p>");
            return new Reply(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        }

        /** A JSON object as the whole body (the parsers that read key "root"). */
        public static Reply root(JsonElement json) {
            return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An error answer: a non-2xx JSON body with status, title and detail. */
    public static final class Failure extends RuntimeException {
        final int status;
        final String title;

        public Failure(int status, String title, String detail) {
            super(detail);
            this.status = status;
            this.title = title;
        }
    }

    /** One request: method, path parameters, query, body, headers, the signed-in user and the store. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;
        public final Store store;
        public final ApiServer server;
        JsonObject json;
        JsonObject variables;

        Call(ApiServer server, String method, String path, String rawQuery, byte[] body) {
            this.server = server;
            this.store = server.store;
            this.method = method;
            this.path = path;
            this.body = body;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
                }
            }
        }

        /** A path parameter ({name} in the route) or a query parameter, or null. */
        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The JSON body (empty when there is none). */
        public JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                json = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        /** The GraphQL variables. */
        public JsonObject variables() {
            if (variables == null) {
                JsonElement v = json().get("variables");
                variables = v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
            }
            return variables;
        }

        /** The user named by X-Auth-Token, or null when the request carries none. */
        public JsonObject user() {
            String token = header("X-Auth-Token");
            return token == null || token.isEmpty() ? null : store.userOfToken(token);
        }

        /** The signed-in user, or a 401 when the request is anonymous. */
        public JsonObject requireUser() {
            JsonObject user = user();
            if (user == null) throw new Failure(401, "Unauthorized", "sign in first");
            return user;
        }

        /** This server's own base URL, as the app reaches it. */
        public String base() {
            return server.url();
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(Call call, String[] path) {
            if (!method.equals("*") && !method.equals(call.method)) return false;
            if (path.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (!parts[i].startsWith("{") && !parts[i].equals(path[i])) return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) call.params.put(parts[i].substring(1, parts[i].length() - 1), decode(path[i]));
            }
            return true;
        }
    }

    public static final String REST = "/api/v1/";
    public static final String GEO = "/geoproxy/api/v1/";

    volatile Store store;
    private final List<Route> rest = new ArrayList<>();
    private final List<Route> geo = new ArrayList<>();
    private final List<Route> web = new ArrayList<>();
    private final Map<String, Handler> graphql = new LinkedHashMap<>();
    private HttpServer http;

    public ApiServer(Store store) {
        this.store = store;
        Start.register(this);
        Browse.register(this);
        Search.register(this);
        Adverts.register(this);
        Profiles.register(this);
        Settings.register(this);
        Money.register(this);
        Business.register(this);
        Accounts.register(this);
        Personal.register(this);
        Listings.register(this);
        Wallet.register(this);
    }

    /** A REST route under /api/v1/: the payload comes back as {"data": payload}. */
    public void rest(String method, String pattern, Handler handler) {
        rest.add(new Route(method, pattern, handler));
    }

    /** A geoproxy route under /geoproxy/api/v1/: the payload is the whole body. */
    public void geo(String method, String pattern, Handler handler) {
        geo.add(new Route(method, pattern, handler));
    }

    /** Any other path (web pages, images, the update feed): the payload is the whole body. */
    public void web(String method, String pattern, Handler handler) {
        web.add(new Route(method, pattern, handler));
    }

    /** A GraphQL operation by operationName: the payload comes back as {"data": payload}. */
    public void graphql(String operationName, Handler handler) {
        graphql.put(operationName, handler);
    }

    public Store store() {
        return store;
    }

    /** Answers from another store from now on (same address). */
    public void use(Store store) {
        this.store = store;
        store.rebase(url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Listens on this machine's loopback address (port 0: a free one). */
    public ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::exchange);
        http.start();
        store.rebase(url());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Call call = new Call(this, ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), read(ex.getRequestBody()));
        ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String override = call.header("X-HTTP-Method-Override");
        Reply reply;
        String name = path;
        try {
            String token = call.header("X-Auth-Token");
            if (token != null && !token.isEmpty() && store.userOfToken(token) == null) {
                throw new Failure(403, "Forbidden", "unknown token");
            }
            if (path.startsWith(REST)) {
                Call routed = override != null ? withMethod(call, override) : call;
                reply = wrap(dispatch(rest, routed, path.substring(REST.length())));
            } else if (path.startsWith(GEO)) {
                reply = whole(dispatch(geo, call, path.substring(GEO.length())));
            } else if (path.equals("/graphql")) {
                name = call.json().has("operationName") ? call.json().get("operationName").getAsString()
                        : call.header("X-APOLLO-OPERATION-NAME");
                Handler handler = graphql.get(name);
                if (handler == null) {
                    reply = Reply.root(JsonParser.parseString("{\"errors\":[{\"message\":\"unknown operation " + name + "\"}]}"));
                } else {
                    Object data;
                    synchronized (store) {
                        data = handler.handle(call);
                    }
                    reply = wrap(data);
                }
            } else {
                reply = whole(dispatch(web, call, path.substring(1)));
            }
        } catch (Failure f) {
            JsonObject body = new JsonObject();
            body.addProperty("status", f.status);
            body.addProperty("title", f.title);
            body.addProperty("detail", f.getMessage());
            reply = new Reply(f.status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("status", 500);
            body.addProperty("title", "Internal Server Error");
            body.addProperty("detail", String.valueOf(e));
            reply = new Reply(500, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("apiserver: " + call.method + " " + name + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Call withMethod(Call call, String method) {
        Call routed = new Call(call.server, method.toUpperCase(), call.path, null, call.body);
        routed.query.putAll(call.query);
        routed.headers.putAll(call.headers);
        return routed;
    }

    private Object dispatch(List<Route> routes, Call call, String path) throws Exception {
        String[] parts = path.split("/");
        for (Route route : routes) {
            if (route.matches(call, parts)) {
                synchronized (store) {
                    return route.handler.handle(call);
                }
            }
        }
        throw new Failure(404, "Not Found", call.method + " " + call.path);
    }

    private static Reply wrap(Object payload) {
        if (payload instanceof Reply) return (Reply) payload;
        JsonObject body = new JsonObject();
        body.add("data", payload == null ? JsonNull.INSTANCE : (JsonElement) payload);
        return Reply.root(body);
    }

    private static Reply whole(Object payload) {
        if (payload instanceof Reply) return (Reply) payload;
        return Reply.root(payload == null ? JsonNull.INSTANCE : (JsonElement) payload);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}

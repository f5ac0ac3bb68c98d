/*
 * Stand-in for the app's server, which can't be had here: one small HTTP server on 127.0.0.1 that
 * answers `/appapi/?service=Name` in the shape the app reads (common.http.JsonBean):
 * {"ret":200,"msg":"","data":{"code":0,"msg":"","info":[...]}}. Each service computes its reply
 * from the request and the in-memory Store, so what the app writes it reads back. Paths under
 * /static/ answer with a placeholder picture (Pictures).
 * Run alone: java -cp <test class path> com.pelvilor.stub.StubServer [port]
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** The port that the manifest's SERVER_HOST names (the build puts its reserved port there). */
    public static final int PORT = Integer.getInteger("stub.port", 18765);
    /** data.code of a reply whose token is not valid (HttpCallback.LOGIN_INVALID). */
    public static final int LOGIN_INVALID = 700;

    /** One service: reads the request, returns the reply. */
    public interface Service {
        Reply handle(Req req);
    }

    private static StubServer sRunning;

    final Store store = new Store();
    /** The rooms' chat server (LiveChatServices makes it); startOnce and main start it too. */
    ChatServer chat;
    private final Map<String, Service> mServices = new HashMap<>();
    private HttpServer mServer;

    public StubServer() {
        Services.register(this);
    }

    public void service(String name, Service service) {
        mServices.put(name, service);
    }

    /** Starts the server on 127.0.0.1:port once per JVM; later calls return the running one. */
    public static synchronized StubServer startOnce(int port) throws IOException {
        if (sRunning == null) {
            StubServer server = new StubServer();
            server.start(port);
            server.chat.start(ChatServer.PORT);
            sRunning = server;
        }
        return sRunning;
    }

    public void start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::exchange);
        mServer.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        mServer.start();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Req req = new Req();
        parseQuery(exchange.getRequestURI().getRawQuery(), req.params);
        if ("POST".equals(exchange.getRequestMethod())) {
            req.body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(req.body, StandardCharsets.UTF_8), req.params);
            }
        }
        req.path = exchange.getRequestURI().getPath();
        req.headers = exchange.getRequestHeaders();
        Reply reply;
        Service service = mServices.get(req.params.get("service"));
        if (req.path.startsWith(Pictures.PREFIX)) {
            reply = Reply.raw("image/png", Pictures.png(req.path));
        } else if (service == null) {
            reply = Reply.error(404, "no such service: " + req.params.get("service"));
        } else {
            synchronized (store) {
                reply = service.handle(req);
            }
        }
        byte[] body = reply.raw != null ? reply.raw : reply.toJson().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.rawType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        StubServer server = new StubServer();
        server.start(port);
        server.chat.start(ChatServer.PORT);
        System.out.println("stub server on http://127.0.0.1:" + port + ", chat server on " + ChatServer.URL);
    }

    /** One request: its parameters (query and form) and headers. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public String path;
        public Map<String, List<String>> headers;
        /** The body of a POST as sent (a form's fields are in params too). */
        public byte[] body = new byte[0];

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** One reply: data.code, data.msg and the info records. */
    public static class Reply {
        int ret = 200;
        String retMsg = "";
        int code;
        String msg = "";
        List<?> info = Collections.emptyList();
        /** Bytes sent as they are instead of the JSON reply (e.g. a stored file). */
        byte[] raw;
        String rawType;

        public static Reply ok(Object... info) {
            Reply reply = new Reply();
            reply.info = Arrays.asList(info);
            return reply;
        }

        public static Reply list(List<?> info) {
            Reply reply = new Reply();
            reply.info = info;
            return reply;
        }

        public static Reply fail(int code, String msg) {
            Reply reply = new Reply();
            reply.code = code;
            reply.msg = msg;
            return reply;
        }

        public static Reply raw(String contentType, byte[] bytes) {
            Reply reply = new Reply();
            reply.rawType = contentType;
            reply.raw = bytes;
            return reply;
        }

        static Reply error(int ret, String msg) {
            Reply reply = new Reply();
            reply.ret = ret;
            reply.retMsg = msg;
            return reply;
        }

        String toJson() {
            JSONObject data = new JSONObject(true);
            data.put("code", code);
            data.put("msg", msg);
            data.put("info", info);
            JSONObject root = new JSONObject(true);
            root.put("ret", ret);
            root.put("msg", retMsg);
            root.put("data", data);
            // a record that stands twice in a reply is written out twice, not as a "$ref"
            return JSON.toJSONString(root, SerializerFeature.DisableCircularReferenceDetect);
        }
    }
}

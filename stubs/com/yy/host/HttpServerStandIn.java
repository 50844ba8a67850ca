// Server stand-in: the app's HTTP backends (gallery, downloads, report statistics, notification-bar list,
// screenshot list, bs2 upload) as ONE in-memory server on the JDK's com.sun.net.httpserver. Tests start it on
// the loopback address on a free port and add their endpoints with route(); without a route it serves the
// files stored with storeFile() or by a PUT, and lists a uid's screenshots (op=listfile) from those under
// /videosnapshot/<uid>/.
package com.yy.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

public class HttpServerStandIn {

    /** Answers the requests under one path prefix. */
    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    /** A received request; params holds the query, url-encoded form and multipart text fields. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final byte[] body;

        Request(String method, String path, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    public static class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(String json) {
            return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer mServer;
    private HttpsServer mTlsServer;
    private final Map<String, Handler> mRoutes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();
    private final List<Request> mRequests = Collections.synchronizedList(new ArrayList<Request>());

    private HttpServerStandIn() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
    }

    public static HttpServerStandIn start() throws IOException {
        return new HttpServerStandIn();
    }

    /** The base url, e.g. for the PREF_URI_HOST_* setting. */
    public String url() {
        InetSocketAddress address = mServer.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort();
    }

    /** Sends the requests whose path starts with pathPrefix to handler (the longest prefix wins). */
    public void route(String pathPrefix, Handler handler) {
        mRoutes.put(pathPrefix, handler);
    }

    public void storeFile(String path, byte[] data) {
        mFiles.put(path, data);
    }

    /** The file stored under path, or null. */
    public byte[] file(String path) {
        return mFiles.get(path);
    }

    /** A copy of every request received so far, oldest first. */
    public List<Request> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    /** Serves the same routes and files over TLS too, with the context's key; returns that base url. */
    public String startTls(SSLContext context) throws IOException {
        mTlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mTlsServer.setHttpsConfigurator(new HttpsConfigurator(context));
        mTlsServer.createContext("/", this::serve);
        mTlsServer.start();
        return "https://" + mTlsServer.getAddress().getHostString() + ":" + mTlsServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        if (mTlsServer != null) {
            mTlsServer.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), in.readAllBytes());
            for (String name : exchange.getRequestHeaders().keySet()) {
                request.headers.put(name, exchange.getRequestHeaders().getFirst(name));
            }
            parseForm(exchange.getRequestURI().getRawQuery(), request.params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(request.body, StandardCharsets.UTF_8), request.params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(request, type.substring(type.indexOf("boundary=") + 9));
            }
            mRequests.add(request);
            answer(exchange, respond(request));
        } catch (RuntimeException e) {
            answer(exchange, new Response(500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8)));
        }
    }

    private Response respond(Request request) throws IOException {
        if ("listfile".equals(request.params.get("op"))) {
            return listSnapshots(request.params.get("uid"));
        }
        String best = null;
        for (String prefix : mRoutes.keySet()) {
            if (request.path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        if (best != null) {
            return mRoutes.get(best).handle(request);
        }
        if ("PUT".equals(request.method)) {
            mFiles.put(request.path, request.body);
            return new Response(200, "text/plain", new byte[0]);
        }
        byte[] data = "GET".equals(request.method) ? mFiles.get(request.path) : null;
        return data == null ? new Response(404, "text/plain", new byte[0])
                : new Response(200, "application/octet-stream", data);
    }

    /** The screenshot list: {"uid": [the urls of the files stored under /videosnapshot/uid/]}, in path order. */
    private Response listSnapshots(String uid) {
        String folder = "/videosnapshot/" + uid + "/";
        JsonArray urls = new JsonArray();
        for (String path : new TreeSet<>(mFiles.keySet())) {
            if (path.startsWith(folder)) {
                urls.add(url() + path);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(uid, urls);
        return Response.json(answer.toString());
    }

    private static void answer(HttpExchange exchange, Response response) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(; filename=\"[^\"]*\")?");

    private static void parseMultipart(Request request, String boundary) {
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the body.
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (int start = body.indexOf(delimiter); start >= 0; ) {
            int headersStart = start + delimiter.length() + 2;
            int next = body.indexOf("\r\n" + delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = body.indexOf("\r\n\r\n", headersStart);
            Matcher name = PART_NAME.matcher(body.substring(headersStart, headersEnd));
            if (name.find()) {
                byte[] value = body.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                if (name.group(2) != null) {
                    request.files.put(name.group(1), value);
                } else {
                    request.params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
            start = next + 2;
        }
    }
}

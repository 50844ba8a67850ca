// Server stand-in: bs2, the photo store, as a route of the HTTP server stand-in: upload tokens for image
// names, PUT uploads checked against their name's token, and downloads of what was uploaded.
package com.yy.host;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Bs2ServerStandIn implements HttpServerStandIn.Handler {

    /** The largest upload a token allows, in bytes. */
    public static final long MAX_SIZE = 10 * 1024 * 1024;

    private final HttpServerStandIn mServer;
    private final Map<String, String> mTokens = new ConcurrentHashMap<>();

    private Bs2ServerStandIn(HttpServerStandIn server) {
        mServer = server;
    }

    /** Takes over the paths no other route serves: "/bs2token?name=..." and the stored files. */
    public static Bs2ServerStandIn install(HttpServerStandIn server) {
        Bs2ServerStandIn bs2 = new Bs2ServerStandIn(server);
        server.route("/", bs2);
        return bs2;
    }

    @Override
    public HttpServerStandIn.Response handle(HttpServerStandIn.Request request) {
        if (request.path.equals("/bs2token")) {
            String name = request.params.get("name");
            JsonObject answer = new JsonObject();
            boolean image = name != null && name.toLowerCase().matches("[^/]+\\.(jpg|jpeg|png|gif|webp)");
            String token = image ? UUID.randomUUID().toString() : "";
            if (image) {
                mTokens.put("/" + name, token);
            }
            answer.addProperty("ret", image ? 0 : -1);
            answer.addProperty("len", image ? MAX_SIZE : 0);
            answer.addProperty("token", token);
            return HttpServerStandIn.Response.json(answer.toString());
        }
        if ("PUT".equals(request.method)) {
            String token = mTokens.get(request.path);
            if (token == null || !token.equals(request.headers.get("Authorization"))) {
                return new HttpServerStandIn.Response(401, "text/plain", new byte[0]);
            }
            if (request.body.length > MAX_SIZE) {
                return new HttpServerStandIn.Response(413, "text/plain", new byte[0]);
            }
            mServer.storeFile(request.path, request.body);
            return new HttpServerStandIn.Response(200, "text/plain", new byte[0]);
        }
        byte[] data = "GET".equals(request.method) ? mServer.file(request.path) : null;
        return data == null ? new HttpServerStandIn.Response(404, "text/plain", new byte[0])
                : new HttpServerStandIn.Response(200, "image/jpeg", data);
    }
}

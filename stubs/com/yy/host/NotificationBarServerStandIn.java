// Server stand-in: the notification-bar list service (the anchors the bar recommends), in memory, as a route of the
// HTTP server stand-in. It answers {code, data[]} with the anchors stored so far, in their order.
package com.yy.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationBarServerStandIn implements HttpServerStandIn.Handler {

    private final List<JsonObject> mAnchors = new CopyOnWriteArrayList<>();

    public static NotificationBarServerStandIn install(HttpServerStandIn server) {
        NotificationBarServerStandIn list = new NotificationBarServerStandIn();
        server.route("/notificationBar/list", list);
        return list;
    }

    /** The operators recommend an anchor who lives in channel sid/ssid. */
    public void putAnchor(long uid, String nickName, String avatar, long sid, long ssid) {
        JsonObject anchor = new JsonObject();
        anchor.addProperty("uid", uid);
        anchor.addProperty("nickName", nickName);
        anchor.addProperty("avatar", avatar);
        anchor.addProperty("sid", sid);
        anchor.addProperty("ssid", ssid);
        anchor.addProperty("command", "garvato://Channel/Live?sid=" + sid + "&ssid=" + ssid);
        mAnchors.add(anchor);
    }

    @Override
    public HttpServerStandIn.Response handle(HttpServerStandIn.Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject anchor : mAnchors) {
            data.add(anchor);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", data);
        return HttpServerStandIn.Response.json(answer.toString());
    }
}

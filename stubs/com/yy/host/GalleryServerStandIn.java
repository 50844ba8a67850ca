// Server stand-in: the gallery web service (albums, photos, praises, comments, shares, combine photos) and
// the switch config, in memory, as routes of the HTTP server stand-in. A web token names its user
// (LoginProtocol.Factory.uidOf); only an anchor manages their own albums.
package com.yy.host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps every album, photo, comment, hot-list snapshot and switch in maps inside this one object,
 * with nothing stored beyond it, and serves each request under one lock. handle parses the numeric
 * parameters, resolves the album and photo they name, and dispatches on the path after
 * "/gallery/". The helpers build the result/errMsg/data envelope.
 */
public class GalleryServerStandIn implements HttpServerStandIn.Handler {

    private static final int PAGE_SIZE = 10;

    private static class Album {
        long id;
        long anchorId;
        String name;
        String desc;
        long updateTime;
        final List<Photo> photos = new ArrayList<>();
    }

    private static class Photo {
        long id;
        Album album;
        String name;
        long createUid;
        long createTime;
        long sourcePhotoId;
        int shares;
        byte[] data;
        final Set<Long> praisedBy = new HashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    private static class Comment {
        long id;
        long uid;
        String content;
        final Set<Long> praisedBy = new HashSet<>();
    }

    private final Map<Long, Album> mAlbums = new LinkedHashMap<>();
    private final Map<Long, Photo> mPhotos = new LinkedHashMap<>();
    private final Map<Long, Comment> mComments = new HashMap<>();
    private final Map<Long, List<Long>> mHotSnapshots = new HashMap<>();
    private final Map<String, Map<String, String>> mSwitches = new HashMap<>();
    /**
     * One counter numbers albums, photos, comments and hot-list seeds alike, so no two of them
     * share an id; a new object starts at 1.
     */
    private long mNextId = 1;

    /** Adds the gallery endpoints (/gallery/...) and the switch config (/switch) to the server. */
    public static GalleryServerStandIn install(HttpServerStandIn server) {
        GalleryServerStandIn gallery = new GalleryServerStandIn();
        server.route("/gallery/", gallery);
        server.route("/switch", gallery);
        return gallery;
    }

    /** Sets a switch of the config that "/switch?typeKey=..." answers. */
    public synchronized void setSwitch(String typeKey, String itemKey, String value) {
        Map<String, String> items = mSwitches.get(typeKey);
        if (items == null) {
            items = new LinkedHashMap<>();
            mSwitches.put(typeKey, items);
        }
        items.put(itemKey, value);
    }

    /** How often a photo was reported shared. */
    public synchronized int shares(long photoId) {
        Photo photo = mPhotos.get(photoId);
        return photo == null ? 0 : photo.shares;
    }

    @Override
    public synchronized HttpServerStandIn.Response handle(HttpServerStandIn.Request request) {
        Map<String, String> p = request.params;
        String base = "http://" + request.headers.get("Host");
        String path = request.path;
        if (path.equals("/switch")) {
            return config(p.get("typeKey"));
        }
        if (path.startsWith("/gallery/file/")) {
            // The thumbnail URL names the same photo as the full one, so it gets the full uploaded
            // bytes; nothing here scales images.
            Photo photo = mPhotos.get(number(path.substring(14).replace(".jpg", "")));
            return photo == null ? new HttpServerStandIn.Response(404, "text/plain", new byte[0])
                    : new HttpServerStandIn.Response(200, "image/jpeg", photo.data);
        }
        long tokenUid = LoginProtocol.Factory.uidOf(p.get("token"));
        long uid = number(p.get("uid"));
        long anchorId = number(p.get("anchorId"));
        Album album = mAlbums.get(number(p.get("albumId")));
        // An albumId owned by another anchor counts as missing, so every album route answers
        // "album not found" for it.
        if (album != null && album.anchorId != anchorId) {
            album = null;
        }
        Photo photo = mPhotos.get(number(p.get("photoId")));
        switch (path.substring(9)) {
            case "auth":
                if (p.containsKey("token") && tokenUid != uid) {
                    return error(10001, "invalid token");
                }
                JsonArray auths = new JsonArray();
                for (int auth : auths(uid, anchorId)) {
                    auths.add(String.valueOf(auth));
                }
                return ok(auths);
            case "main":
                return albumList(anchorId, uid, p, base);
            case "stagger":
                if (album == null) {
                    return error(10002, "album not found");
                }
                JsonObject grid = albumJson(album, base, uid, 0);
                int pageNo = (int) number(p.get("pageNo"));
                int pageSize = (int) number(p.get("pageSize"));
                grid.add("photos", photosJson(page(album.photos, pageNo, pageSize), base, uid));
                // isEnd is 0 on the last page: pageNo 2, pageSize 10 and 15 photos give 20 >= 15,
                // so 0.
                grid.addProperty("isEnd", pageNo * pageSize >= album.photos.size() ? 0 : 1);
                return ok(grid);
            case "photoDec":
                if (photo == null) {
                    return error(10003, "photo not found");
                }
                JsonObject detail = photoJson(photo, base, uid);
                detail.addProperty("albumName", photo.album.name);
                detail.addProperty("albumDesc", photo.album.desc);
                detail.addProperty("totalNum", photo.album.photos.size());
                detail.addProperty("shareContent", photo.album.name + "_" + photo.name);
                return ok(detail);
            case "album/create":
                return createAlbum(anchorId, tokenUid, p.get("albumName"), p.get("albumDesc"), base, uid);
            case "album/modify":
            case "album/delete":
                if (tokenUid != anchorId) {
                    return error(10004, "no permission");
                }
                if (album == null) {
                    return error(10002, "album not found");
                }
                if (path.endsWith("delete")) {
                    mAlbums.remove(album.id);
                    for (Photo gone : album.photos) {
                        mPhotos.remove(gone.id);
                    }
                    return ok(null);
                }
                album.name = p.get("albumName");
                album.desc = p.get("albumDesc");
                album.updateTime = now();
                return ok(albumJson(album, base, uid, 0));
            case "photo/batchDelete":
                return batchDelete(album, anchorId, tokenUid, p.get("photoIds"));
            case "photo/upload":
            case "combine/upload":
                boolean combine = path.startsWith("/gallery/combine");
                // A plain upload needs the album anchor's own token; a combine upload needs any
                // signed-in user whose token matches uid.
                if (combine ? tokenUid == 0 || tokenUid != uid : tokenUid != anchorId) {
                    return error(10104, "no permission");
                }
                if (album == null) {
                    return error(10106, "album not found");
                }
                byte[] file = request.files.get("photoUrl");
                if (file == null || file.length == 0) {
                    return error(10105, "empty photo");
                }
                Photo added = addPhoto(album, p.get("photoName"), tokenUid, file);
                added.sourcePhotoId = combine ? number(p.get("sourcePhotoId")) : 0;
                JsonObject photoData = new JsonObject();
                JsonObject photoJson = photoJson(added, base, uid);
                photoJson.addProperty("anchorId", anchorId);
                photoData.add("photo", photoJson);
                return ok(photoData);
            case "photo/detail":
                if (photo == null) {
                    return error(10003, "photo not found");
                }
                JsonObject info = photoJson(photo, base, uid);
                if ("1".equals(p.get("withComment"))) {
                    info.add("comments", commentsJson(photo));
                }
                if ("1".equals(p.get("withTotalNum"))) {
                    info.addProperty("totalNum", photo.album.photos.size());
                }
                return ok(info);
            case "photo/praise":
                return praise(photo == null ? null : photo.praisedBy, uid, tokenUid, 10003, "photo not found");
            case "photo/share":
                if (photo == null) {
                    return error(10003, "photo not found");
                }
                JsonArray models = new JsonArray();
                for (String model : new String[] {"wechat", "qq"}) {
                    JsonObject share = new JsonObject();
                    share.addProperty("model", model);
                    share.addProperty("url", base + "/gallery/share/" + photo.id + "?type=" + p.get("type")
                            + "&model=" + model);
                    share.addProperty("title", photo.album.name);
                    share.addProperty("content", photo.name);
                    share.addProperty("picurl", base + "/gallery/file/" + photo.id + ".jpg");
                    models.add(share);
                }
                JsonObject shareData = new JsonObject();
                shareData.add("models", models);
                return ok(shareData);
            case "photo/shareResult":
                if (photo == null) {
                    return error(10003, "photo not found");
                }
                photo.shares++;
                return ok(null);
            case "photo/hot":
                return hotPhotos((int) number(p.get("pageNo")), number(p.get("randomSeed")), base, uid);
            case "photo/recent":
                JsonObject recent = new JsonObject();
                List<Photo> newest = newest(null);
                int recentPage = (int) number(p.get("pageNo"));
                recent.addProperty("isEnd", recentPage * PAGE_SIZE >= newest.size() ? 0 : 1);
                recent.add("photos", photosJson(page(newest, recentPage, PAGE_SIZE), base, uid));
                return ok(recent);
            case "comment/add":
                return addComment(photo, uid, tokenUid, p.get("content"));
            case "comment/praise":
                Comment comment = mComments.get(number(p.get("commentId")));
                return praise(comment == null ? null : comment.praisedBy, uid, tokenUid, 10204, "comment not found");
            case "comment/myPraises":
                return myPraises(tokenUid);
            case "combine/codeImage":
                if (photo == null) {
                    return error(10003, "photo not found");
                }
                JsonObject code = new JsonObject();
                code.addProperty("code", "combine:" + photo.id + ":" + uid);
                code.addProperty("url", base + "/gallery/combine/" + photo.id + "?uid=" + uid);
                return ok(code);
            case "discovery/cover":
                JsonArray covers = new JsonArray();
                Set<Long> anchors = new HashSet<>();
                for (Photo cover : newest(null)) {
                    if (anchors.add(cover.album.anchorId)) {
                        JsonObject coverJson = photoJson(cover, base, uid);
                        coverJson.addProperty("coverName", cover.album.name);
                        coverJson.addProperty("coverUrl", base + "/gallery/file/" + cover.id + ".jpg");
                        coverJson.addProperty("isAnchor", 1);
                        covers.add(coverJson);
                    }
                }
                JsonObject coverData = new JsonObject();
                coverData.add("covers", covers);
                return ok(coverData);
            case "person":
                List<Photo> own = newest(anchorId);
                JsonObject person = new JsonObject();
                person.addProperty("totalNum", own.size());
                person.add("photos", photosJson(page(own, (int) number(p.get("pageNo")),
                        (int) number(p.get("pageSize"))), base, uid));
                return ok(person);
            default:
                return new HttpServerStandIn.Response(404, "text/plain", new byte[0]);
        }
    }

    /** Everyone may view (1); a signed-in user may praise and comment (2); the anchor manages (3). */
    private static List<Integer> auths(long uid, long anchorId) {
        List<Integer> auths = new ArrayList<>();
        auths.add(1);
        if (uid != 0) {
            auths.add(2);
        }
        if (uid != 0 && uid == anchorId) {
            auths.add(3);
        }
        return auths;
    }

    private HttpServerStandIn.Response albumList(long anchorId, long uid, Map<String, String> p, String base) {
        List<Album> albums = new ArrayList<>();
        for (Album album : mAlbums.values()) {
            if (album.anchorId == anchorId) {
                albums.add(album);
            }
        }
        int pageNo = (int) number(p.get("pageNo"));
        int pageSize = (int) number(p.get("pageSize"));
        JsonArray list = new JsonArray();
        for (Album album : page(albums, pageNo, pageSize)) {
            list.add(albumJson(album, base, uid, (int) number(p.get("photoPageSize"))));
        }
        JsonObject data = new JsonObject();
        // The client reads isEnd 0 as the last page.
        data.addProperty("isEnd", pageNo * pageSize >= albums.size() ? 0 : 1);
        data.add("albums", list);
        return ok(data);
    }

    private HttpServerStandIn.Response createAlbum(long anchorId, long tokenUid, String name, String desc,
                                                   String base, long uid) {
        if (tokenUid == 0 || tokenUid != anchorId) {
            return error(10004, "no permission");
        }
        if (name == null || name.trim().isEmpty()) {
            return error(10005, "album name empty");
        }
        for (Album other : mAlbums.values()) {
            if (other.anchorId == anchorId && other.name.equals(name)) {
                return error(10006, "album name exists");
            }
        }
        Album album = new Album();
        album.id = mNextId++;
        album.anchorId = anchorId;
        album.name = name;
        album.desc = desc;
        album.updateTime = now();
        mAlbums.put(album.id, album);
        return ok(albumJson(album, base, uid, 0));
    }

    private HttpServerStandIn.Response batchDelete(Album album, long anchorId, long tokenUid, String ids) {
        if (tokenUid == 0 || tokenUid != anchorId) {
            return error(10004, "no permission");
        }
        if (album == null) {
            return error(10002, "album not found");
        }
        JsonArray succ = new JsonArray();
        JsonArray fail = new JsonArray();
        // Ids that are missing, not numbers or from another album go to failPhotoIds, where an id
        // that cannot be parsed is reported as 0.
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            Photo photo = mPhotos.get(number(id));
            if (photo != null && photo.album == album) {
                album.photos.remove(photo);
                mPhotos.remove(photo.id);
                succ.add(photo.id);
            } else {
                fail.add(number(id));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("succCount", succ.size());
        data.add("succPhotoIds", succ);
        data.addProperty("failCount", fail.size());
        data.add("failPhotoIds", fail);
        return ok(data);
    }

    private Photo addPhoto(Album album, String name, long createUid, byte[] data) {
        Photo photo = new Photo();
        photo.id = mNextId++;
        photo.album = album;
        photo.name = name;
        photo.createUid = createUid;
        photo.createTime = now();
        photo.data = data;
        album.photos.add(0, photo);
        album.updateTime = photo.createTime;
        mPhotos.put(photo.id, photo);
        return photo;
    }

    private HttpServerStandIn.Response hotPhotos(int pageNo, long seed, String base, long uid) {
        // A seed keeps the order of the first page for the later pages of the same browse.
        List<Long> order = mHotSnapshots.get(seed);
        if (order == null) {
            List<Photo> hot = newest(null);
            hot.sort(Comparator.comparingInt((Photo photo) -> photo.praisedBy.size()).reversed());
            order = new ArrayList<>();
            for (Photo photo : hot) {
                order.add(photo.id);
            }
            // A seed that is not known is replaced by a fresh id, and the reply returns it.
            // Snapshots stay for the life of this object, and photos deleted since the snapshot
            // was taken are skipped, so a page can hold fewer than PAGE_SIZE.
            seed = mNextId++;
            mHotSnapshots.put(seed, order);
        }
        List<Photo> photos = new ArrayList<>();
        for (Long id : page(order, pageNo, PAGE_SIZE)) {
            if (mPhotos.containsKey(id)) {
                photos.add(mPhotos.get(id));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("randomSeed", seed);
        data.addProperty("isEnd", pageNo * PAGE_SIZE >= order.size() ? 0 : 1);
        data.add("photos", photosJson(photos, base, uid));
        return ok(data);
    }

    /** A signed-in user praises a photo or comment once (praisedBy null: it does not exist). */
    private static HttpServerStandIn.Response praise(Set<Long> praisedBy, long uid, long tokenUid, int missingCode,
                                                     String missing) {
        if (tokenUid == 0 || tokenUid != uid) {
            return error(10201, "sign in first");
        }
        if (praisedBy == null) {
            return error(missingCode, missing);
        }
        return praisedBy.add(uid) ? ok(null) : error(10202, "already praised");
    }

    private HttpServerStandIn.Response addComment(Photo photo, long uid, long tokenUid, String content) {
        if (tokenUid == 0 || tokenUid != uid) {
            return error(10201, "sign in first");
        }
        if (photo == null) {
            return error(10003, "photo not found");
        }
        try {
            // Comment text arrives URL-encoded: "a%20b" is stored as "a b".
            content = content == null ? "" : URLDecoder.decode(content, "UTF-8").trim();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        if (content.isEmpty()) {
            return error(10203, "empty comment");
        }
        Comment comment = new Comment();
        comment.id = mNextId++;
        comment.uid = uid;
        comment.content = content;
        photo.comments.add(comment);
        mComments.put(comment.id, comment);
        JsonObject data = new JsonObject();
        data.add("comment", commentJson(comment));
        return ok(data);
    }

    private HttpServerStandIn.Response myPraises(long uid) {
        if (uid == 0) {
            return error(10201, "sign in first");
        }
        JsonArray praises = new JsonArray();
        for (Photo photo : mPhotos.values()) {
            for (Comment comment : photo.comments) {
                if (comment.praisedBy.contains(uid)) {
                    JsonObject praise = new JsonObject();
                    praise.addProperty("anchorId", photo.album.anchorId);
                    praise.addProperty("photoId", photo.id);
                    praise.addProperty("commentId", comment.id);
                    praises.add(praise);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("commentPraises", praises);
        return ok(data);
    }

    private HttpServerStandIn.Response config(String typeKey) {
        JsonArray items = new JsonArray();
        Map<String, String> switches = mSwitches.get(typeKey);
        if (switches != null) {
            for (Map.Entry<String, String> entry : switches.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("itemKey", entry.getKey());
                item.addProperty("switchs", entry.getValue());
                items.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", items);
        return HttpServerStandIn.Response.json(answer.toString());
    }

    /** The photos of one anchor (all when null), newest first. */
    private List<Photo> newest(Long anchorId) {
        List<Photo> photos = new ArrayList<>();
        for (Photo photo : mPhotos.values()) {
            if (anchorId == null || photo.album.anchorId == anchorId) {
                // Inserting at index 0 reverses upload order, which mPhotos keeps, so the newest
                // photo comes first.
                photos.add(0, photo);
            }
        }
        return photos;
    }

    private JsonObject albumJson(Album album, String base, long uid, int photoCount) {
        JsonObject json = new JsonObject();
        json.addProperty("albumId", album.id);
        json.addProperty("albumName", album.name);
        json.addProperty("albumDesc", album.desc);
        json.addProperty("totalNum", album.photos.size());
        json.addProperty("updateTime", String.valueOf(album.updateTime));
        json.add("auths", new Gson().toJsonTree(auths(uid, album.anchorId)));
        if (photoCount > 0) {
            json.add("photos", photosJson(page(album.photos, 1, photoCount), base, uid));
        }
        return json;
    }

    private JsonArray photosJson(List<Photo> photos, String base, long uid) {
        JsonArray list = new JsonArray();
        for (Photo photo : photos) {
            list.add(photoJson(photo, base, uid));
        }
        return list;
    }

    private JsonObject photoJson(Photo photo, String base, long uid) {
        JsonObject json = new JsonObject();
        json.addProperty("albumId", photo.album.id);
        json.addProperty("photoId", photo.id);
        json.addProperty("photoName", photo.name);
        json.addProperty("uid", photo.album.anchorId);
        json.addProperty("maxUrl", base + "/gallery/file/" + photo.id + ".jpg");
        json.addProperty("minUrl", base + "/gallery/file/" + photo.id + ".jpg?thumb=1");
        json.addProperty("createUid", photo.createUid);
        json.addProperty("isCreatorAnchor", photo.createUid == photo.album.anchorId ? 1 : 0);
        json.addProperty("praiseNum", photo.praisedBy.size());
        json.addProperty("myPraiseNum", photo.praisedBy.contains(uid) ? 1 : 0);
        json.addProperty("commentNum", photo.comments.size());
        json.addProperty("createTime", String.valueOf(photo.createTime));
        json.addProperty("createTimeStamp", photo.createTime);
        json.addProperty("isComposed", photo.sourcePhotoId != 0 ? "1" : "0");
        json.add("auths", new Gson().toJsonTree(auths(uid, photo.album.anchorId)));
        return json;
    }

    private static JsonArray commentsJson(Photo photo) {
        JsonArray list = new JsonArray();
        for (Comment comment : photo.comments) {
            list.add(commentJson(comment));
        }
        return list;
    }

    private static JsonObject commentJson(Comment comment) {
        JsonObject json = new JsonObject();
        json.addProperty("commentId", comment.id);
        json.addProperty("uid", comment.uid);
        json.addProperty("content", comment.content);
        return json;
    }

    private static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        // Page 1 of size 10 covers indices 0 to 9. A pageNo of 0 or below also gives the first
        // page, and a pageSize of 0 or below gives an empty list.
        int from = Math.max(0, (pageNo - 1) * pageSize);
        return from >= all.size() || pageSize <= 0 ? new ArrayList<T>()
                : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long number(String text) {
        try {
            // A missing or non-numeric parameter becomes 0, the same value that uidOf gives for a
            // signed-out caller.
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static HttpServerStandIn.Response ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 0);
        if (data != null) {
            answer.add("data", data);
        }
        return HttpServerStandIn.Response.json(answer.toString());
    }

    private static HttpServerStandIn.Response error(int result, String errMsg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("errMsg", errMsg);
        return HttpServerStandIn.Response.json(answer.toString());
    }
}

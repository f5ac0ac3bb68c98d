/*
 * The stand-in server's services of the Mine tab: uploads (the place getUploadInfo names, and the
 * stored files served back), the avatar and its VIP frames, the anchor certification, the follow
 * and fans lists, the user home page and the payment password. HomeServices' anchors, live or
 * not, are users too.
 * On the user record: "follows" is the JSON array of the uids the user follows (setAttention writes
 * it), "pay_pass" and "secret_words" the payment password and the words that reset it, and
 * "certification" the anchor certification asked for. A woman's new avatar and a certification
 * wait for review by staff: nothing here passes them.
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.stub.StubServer.Reply;
import com.pelvilor.stub.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MineServices {

    /** The SMS code that every request for one gets (as the login's). */
    static final String SMS_CODE = "123456";
    private static final int PAGE_SIZE = 20;
    private static final int FEMALE = 2;
    /** What a user record shows of its user to others. */
    private static final String[] PUBLIC_FIELDS = {"id", "user_nicename", "avatar", "avatar_thumb", "sex",
            "signature", "level", "level_anchor", "vip", "liang"};

    private final StubServer mServer;
    /** The seeded anchors, users too. */
    private final HomeServices mHome;
    /** The uploaded files by their stored name. */
    private final Map<String, byte[]> mFiles = new HashMap<>();
    /** The SMS code last sent to reset each user's payment password. */
    private final Map<String, String> mResetCodes = new HashMap<>();
    private int mNextFile = 1;

    MineServices(StubServer server, HomeServices home) {
        mServer = server;
        mHome = home;
        server.service("getUploadInfo", Services.signedIn(server.store, this::getUploadInfo));
        server.service("upload", this::upload);
        server.service("getUploadFile", this::getUploadFile);
        server.service("updateAvatar", Services.signedIn(server.store, this::updateAvatar));
        server.service("RequestCertification", Services.signedIn(server.store, this::requestCertification));
        server.service("GetAnchorCertification", Services.signedIn(server.store, this::getAnchorCertification));
        server.service("getFollowsList", Services.signedIn(server.store, req -> userList(req, false)));
        server.service("getFansList", Services.signedIn(server.store, req -> userList(req, true)));
        server.service("getUserHome", Services.signedIn(server.store, this::getUserHome));
        server.service("setPayPass", Services.signedIn(server.store, this::setPayPass));
        server.service("updatePayPass", Services.signedIn(server.store, this::updatePayPass));
        server.service("getResetCode", Services.signedIn(server.store, this::getResetCode));
        server.service("resetPayPass", Services.signedIn(server.store, this::resetPayPass));
        server.service("getVipFrame", Services.signedIn(server.store, this::getVipFrame));
    }

    private static String host(Req req) {
        List<String> host = req.headers.get("Host");
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + StubServer.PORT : host.get(0));
    }

    /** The field as text, "" when missing. */
    private static String str(JSONObject obj, String key) {
        String value = obj.getString(key);
        return value == null ? "" : value;
    }

    private static JSONObject msg(String text) {
        JSONObject obj = new JSONObject(true);
        obj.put("msg", text);
        return obj;
    }

    // ---- uploads ----

    /** Where the app sends its files: the upload service of this server. */
    private Reply getUploadInfo(Req req) {
        JSONObject obj = new JSONObject(true);
        obj.put("url", host(req) + "/appapi/?service=upload");
        return Reply.ok(obj);
    }

    /**
     * A multipart form with uid, token and the file: stores the file under a new name and gives
     * {"name", "url"}.
     */
    private Reply upload(Req req) {
        List<String> types = req.headers.get("Content-Type");
        String type = types == null || types.isEmpty() ? "" : types.get(0);
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return Reply.fail(1001, "Send the file as a multipart form.");
        }
        byte[] file = null;
        String fileName = null;
        for (Part part : parts(req.body, type.substring(b + 9).replace("\"", ""))) {
            if (part.fileName != null) {
                file = part.content;
                fileName = part.fileName;
            } else {
                req.params.put(part.name, new String(part.content, StandardCharsets.UTF_8));
            }
        }
        JSONObject user = mServer.store.user(req);
        if (user == null) {
            return Services.loginInvalid();
        }
        if (file == null || file.length == 0) {
            return Reply.fail(1002, "No file was sent.");
        }
        int dot = fileName.lastIndexOf('.');
        String name = user.getString("id") + "_" + (mNextFile++) + (dot < 0 ? "" : fileName.substring(dot).toLowerCase());
        mFiles.put(name, file);
        JSONObject obj = new JSONObject(true);
        obj.put("name", name);
        obj.put("url", fileUrl(req, name));
        return Reply.ok(obj);
    }

    private static String fileUrl(Req req, String name) {
        return host(req) + "/appapi/?service=getUploadFile&name=" + name;
    }

    /** The bytes of a stored file. */
    private Reply getUploadFile(Req req) {
        String name = req.get("name");
        byte[] file = mFiles.get(name);
        if (file == null) {
            return Reply.fail(1001, "No such file.");
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        return Reply.raw(type, file);
    }

    private static class Part {
        String name;
        String fileName;
        byte[] content;
    }

    /** The parts of a multipart body. */
    private static List<Part> parts(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart > body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = headerValue(headers, "name");
            part.fileName = headerValue(headers, "filename");
            // The content ends with the line break before the next delimiter.
            part.content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static String headerValue(String headers, String key) {
        String find = " " + key + "=\"";
        int i = headers.indexOf(find);
        if (i < 0) {
            find = ";" + key + "=\"";
            i = headers.indexOf(find);
        }
        if (i < 0) {
            return null;
        }
        int from = i + find.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] find, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - find.length; i++) {
            for (int j = 0; j < find.length; j++) {
                if (data[i + j] != find[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- avatar and certification ----

    /**
     * The avatar frames of the VIP levels, level ("1", "2"...) to picture: none are set up here, so
     * the app shows no frame.
     */
    private Reply getVipFrame(Req req) {
        return Reply.ok(new JSONObject(true));
    }

    /**
     * Makes the uploaded file the user's avatar: at once for a man ({"avatar", "avatarThumb"}); a
     * woman's waits for review (avatar_review_status 1).
     */
    private Reply updateAvatar(Req req, JSONObject user) {
        String name = req.get("avatar");
        if (!mFiles.containsKey(name)) {
            return Reply.fail(1001, "Upload the picture first.");
        }
        String url = fileUrl(req, name);
        if (user.getIntValue("sex") == FEMALE) {
            user.put("avatar_review", url);
            user.put("avatar_review_status", 1);
            return Reply.ok();
        }
        user.put("avatar", url);
        user.put("avatar_thumb", url);
        JSONObject obj = new JSONObject(true);
        obj.put("avatar", url);
        obj.put("avatarThumb", url);
        return Reply.ok(obj);
    }

    /**
     * Asks for the anchor certification with a real name and three uploaded pictures; the user's
     * anchor_review_status becomes 1 (under review). Needs a verified mobile and no request under
     * review or passed.
     */
    private Reply requestCertification(Req req, JSONObject user) {
        if (user.getIntValue("is_verify_mobile") != 1) {
            return Reply.fail(1001, "Bind your mobile number first.");
        }
        int status = user.getIntValue("anchor_review_status");
        if (status == 1 || status == 2) {
            return Reply.fail(1002, status == 1 ? "Your certification is under review." : "You are certified already.");
        }
        String name = req.get("name").trim();
        if (name.isEmpty()) {
            return Reply.fail(1003, "Enter your real name.");
        }
        String[] pictures = {req.get("avatar_img"), req.get("real_img"), req.get("activity_img")};
        for (String picture : pictures) {
            if (!mFiles.containsKey(picture)) {
                return Reply.fail(1004, "Upload all three pictures.");
            }
        }
        JSONObject certification = new JSONObject(true);
        certification.put("real_name", name);
        certification.put("country_code", user.getString("country_code"));
        certification.put("mobile", user.getString("mobile"));
        certification.put("anchor_review_avatar", fileUrl(req, pictures[0]));
        certification.put("real_picture", fileUrl(req, pictures[1]));
        certification.put("dynamic_picture", fileUrl(req, pictures[2]));
        user.put("certification", certification);
        user.put("anchor_review_status", 1);
        return Reply.ok(msg("Submitted."));
    }

    /** What the user asked to be certified with, and its state. */
    private Reply getAnchorCertification(Req req, JSONObject user) {
        JSONObject certification = user.getJSONObject("certification");
        if (certification == null) {
            return Reply.fail(1001, "No certification yet.");
        }
        JSONObject obj = new JSONObject(true);
        obj.putAll(certification);
        obj.put("isverify_mobile", user.getIntValue("is_verify_mobile"));
        obj.put("anchor_review_status", user.getIntValue("anchor_review_status"));
        return Reply.ok(obj);
    }

    // ---- follows, fans, user home ----

    /** The uids the user follows. */
    private static List<String> followsOf(JSONObject user) {
        Object follows = user.get("follows");
        return follows instanceof JSONArray ? ((JSONArray) follows).toJavaList(String.class) : new ArrayList<>();
    }

    private List<JSONObject> fansOf(String uid) {
        List<JSONObject> fans = new ArrayList<>();
        for (JSONObject user : mServer.store.users.values()) {
            if (followsOf(user).contains(uid)) {
                fans.add(user);
            }
        }
        return fans;
    }

    /** The user of the store, or the anchor of HomeServices (live or not), with that uid; or null. */
    private JSONObject userOf(String uid) {
        JSONObject user = mServer.store.users.get(uid);
        return user != null ? user : mHome.anchor(uid);
    }

    private static JSONObject publicInfo(JSONObject user) {
        JSONObject obj = new JSONObject(true);
        for (String field : PUBLIC_FIELDS) {
            if (user.containsKey(field)) {
                obj.put(field, user.get(field));
            }
        }
        return obj;
    }

    /** Page p of the users that touid follows, or of those that follow touid (fans). */
    private Reply userList(Req req, boolean fans) {
        JSONObject touser = userOf(req.get("touid"));
        if (touser == null) {
            return Reply.fail(1001, "No such user.");
        }
        List<JSONObject> users = new ArrayList<>();
        if (fans) {
            users.addAll(fansOf(touser.getString("id")));
        } else {
            for (String uid : followsOf(touser)) {
                JSONObject user = userOf(uid);
                if (user != null) {
                    users.add(user);
                }
            }
        }
        int from = (Math.max(req.getInt("p", 1), 1) - 1) * PAGE_SIZE;
        List<JSONObject> page = new ArrayList<>();
        for (int i = from; i < users.size() && i < from + PAGE_SIZE; i++) {
            page.add(publicInfo(users.get(i)));
        }
        return Reply.list(page);
    }

    /**
     * touid's public profile with its follow and fans counts, whether the user follows it and
     * whether touid is live.
     */
    private Reply getUserHome(Req req, JSONObject user) {
        JSONObject touser = userOf(req.get("touid"));
        JSONObject liveRoom = HomeServices.liveRoom(req.get("touid"));
        if (touser == null) {
            return Reply.fail(1001, "No such user.");
        }
        String touid = touser.getString("id");
        JSONObject obj = publicInfo(touser);
        obj.put("follows", followsOf(touser).size());
        obj.put("fans", fansOf(touid).size());
        obj.put("isattention", followsOf(user).contains(touid) ? 1 : 0);
        obj.put("islive", liveRoom != null ? 1 : 0);
        return Reply.ok(obj);
    }

    // ---- payment password ----

    private static boolean isPayPass(String password) {
        return password.matches("\\d{6}");
    }

    /** Sets the payment password (6 digits) and the secret words that reset it, once. */
    private Reply setPayPass(Req req, JSONObject user) {
        if (!str(user, "pay_pass").isEmpty()) {
            return Reply.fail(1001, "The payment password is set already; change it instead.");
        }
        String password = req.get("pay_pass");
        String secretWords = req.get("secret_words").trim();
        if (!isPayPass(password)) {
            return Reply.fail(1002, "The payment password must have 6 digits.");
        }
        if (secretWords.isEmpty()) {
            return Reply.fail(1003, "Enter the secret words.");
        }
        user.put("pay_pass", password);
        user.put("secret_words", secretWords);
        return Reply.ok(msg("Saved."));
    }

    /** Changes the payment password; the current one must be given. */
    private Reply updatePayPass(Req req, JSONObject user) {
        String current = str(user, "pay_pass");
        if (current.isEmpty()) {
            return Reply.fail(1001, "Set a payment password first.");
        }
        if (!current.equals(req.get("old_pay_pass"))) {
            return Reply.fail(1002, "The current payment password is wrong.");
        }
        String password = req.get("pay_pass");
        if (!isPayPass(password)) {
            return Reply.fail(1003, "The payment password must have 6 digits.");
        }
        user.put("pay_pass", password);
        return Reply.ok(msg("Saved."));
    }

    /** The SMS code to reset the payment password, sent to the user's bound mobile. */
    private Reply getResetCode(Req req, JSONObject user) {
        String mobile = str(user, "mobile");
        if (mobile.isEmpty()) {
            return Reply.fail(1001, "Bind your mobile number first.");
        }
        mResetCodes.put(user.getString("id"), SMS_CODE);
        Reply reply = Reply.ok();
        reply.msg = "The SMS code for +" + str(user, "country_code") + " " + mobile + " is " + SMS_CODE;
        return reply;
    }

    /**
     * Sets a new payment password with the SMS code sent to the bound mobile and the secret words
     * given when it was first set.
     */
    private Reply resetPayPass(Req req, JSONObject user) {
        if (str(user, "pay_pass").isEmpty()) {
            return Reply.fail(1001, "Set a payment password first.");
        }
        String uid = user.getString("id");
        if (!req.get("mobile").equals(str(user, "mobile")) || !req.get("country_code").equals(str(user, "country_code"))) {
            return Reply.fail(1002, "This is not your bound mobile number.");
        }
        String code = req.get("code");
        if (code.isEmpty() || !code.equals(mResetCodes.get(uid))) {
            return Reply.fail(1003, "The SMS code is wrong.");
        }
        if (!req.get("secret_words").trim().equals(str(user, "secret_words"))) {
            return Reply.fail(1004, "The secret words are wrong.");
        }
        String password = req.get("pay_pass");
        if (!isPayPass(password)) {
            return Reply.fail(1005, "The payment password must have 6 digits.");
        }
        mResetCodes.remove(uid);
        user.put("pay_pass", password);
        return Reply.ok(msg("Saved."));
    }
}

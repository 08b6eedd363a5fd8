package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.yypassenger.cartype.AppConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static standin.server.BackendServer.PASSENGER;
import static standin.server.BackendServer.TOKEN;
import static standin.server.Records.newUuid;
import static standin.server.Records.page;
import static standin.server.Records.record;

/**
 * STAND-IN backend (see BackendServer): passengers' accounts. Login by a code it generates and
 * logs (identifyCode/send, then login/login with the CryptoUtils-encrypted mobile and code),
 * sessions by token, the profile (user/info, setInfo, uploadImage, logout), saved addresses,
 * emergency contacts, messages, feedback and error reports.
 */
final class Accounts {

    /** Words refused in texts a passenger writes (answered with 40001 and the words found). */
    private static final String[] SENSITIVE_WORDS = {"傻瓜", "混蛋", "去死", "垃圾司机"};
    /** At most this many emergency contacts. */
    private static final int MAX_MEMBERS = 5;

    private final BackendServer server;
    private final Random random = new Random();

    private final Map<String, JSONObject> usersByUuid = new HashMap<>();
    private final Map<String, JSONObject> usersByMobile = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    /** Tokens that ended: 10012 (logged in elsewhere) or 10011 (ended by the service). */
    private final Map<String, Integer> endedSessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();

    /** Per account uuid: addresses, emergency settings, messages, feedback. */
    private final Map<String, List<JSONObject>> addresses = new HashMap<>();
    private final Map<String, JSONObject> emergency = new HashMap<>();
    private final Map<String, List<JSONObject>> messages = new HashMap<>();
    private final Map<String, List<JSONObject>> feedback = new HashMap<>();
    private final List<JSONObject> errorReports = new ArrayList<>();

    Accounts(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, BackendServer.Route> routes) {
        routes.put(PASSENGER + "identifyCode/send", this::sendCode);
        routes.put(PASSENGER + "login/login", this::login);
        routes.put(TOKEN + "login/logout", this::logout);
        routes.put(TOKEN + "user/info", this::info);
        routes.put(TOKEN + "user/setInfo", this::setInfo);
        routes.put(TOKEN + "user/uploadImage", this::uploadImage);
        routes.put(TOKEN + "uploadErrorMsg", this::uploadErrorMsg);
        routes.put(TOKEN + "address/add", this::addAddress);
        routes.put(TOKEN + "address/info", this::addressInfo);
        routes.put(TOKEN + "address/list", this::listAddresses);
        routes.put(TOKEN + "emergency/settingInfo", this::emergencySettings);
        routes.put(TOKEN + "emergency/emergencyInfo", this::emergencyInfo);
        routes.put(TOKEN + "emergency/addMember", this::addMember);
        routes.put(TOKEN + "emergency/updateMember", this::updateMember);
        routes.put(TOKEN + "emergency/delMember", this::delMember);
        routes.put(TOKEN + "emergency/updateStatus", this::updateStatus);
        routes.put(TOKEN + "message/list", this::listMessages);
        routes.put(TOKEN + "feedback/add", this::addFeedback);
        routes.put(TOKEN + "feedback/list", this::listFeedback);
    }

    // ------------------------------------------------------------------ login and sessions

    private Object sendCode(Call call) {
        String mobile = decrypt(call.need("mobile"));
        checkMobile(mobile);
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        BackendServer.log("login code for " + mobile + ": " + code);
        return "验证码已发送";
    }

    private Object login(Call call) {
        String mobile = decrypt(call.need("mobile"));
        String code = decrypt(call.need("identifyCode"));
        checkMobile(mobile);
        if (!code.equals(codes.get(mobile))) {
            throw new ApiError(ApiError.BAD_REQUEST, "验证码错误");
        }
        codes.remove(mobile);
        JSONObject user = usersByMobile.get(mobile);
        if (user == null) {
            user = newUser(mobile);
        }
        if (user.getBooleanValue("banned")) {
            throw new ApiError(ApiError.BAD_REQUEST, "账号已被封禁，请联系客服");
        }
        // One session per account: an earlier device's token now answers 10012.
        for (Map.Entry<String, String> session : new ArrayList<>(sessions.entrySet())) {
            if (session.getValue().equals(user.getString("uuid"))) {
                sessions.remove(session.getKey());
                endedSessions.put(session.getKey(), 10012);
            }
        }
        String token = newUuid();
        sessions.put(token, user.getString("uuid"));
        user.put("lng", call.number("lng"));
        user.put("lat", call.number("lat"));
        user.put("deviceModel", call.str("deviceVersion"));
        return passenger(user, token);
    }

    private Object logout(Call call) {
        sessions.remove(call.query.get("token"));
        return "退出成功";
    }

    private JSONObject newUser(String mobile) {
        JSONObject user = record(
                "uuid", newUuid(),
                "mobile", mobile,
                "face", "",
                "sex", 1,
                "createTime", System.currentTimeMillis());
        usersByUuid.put(user.getString("uuid"), user);
        usersByMobile.put(mobile, user);
        server.wallet.open(user);
        message(user, "欢迎使用YY出行", "您的账户已开通，新人优惠券已放入钱包，祝您出行愉快。");
        return user;
    }

    /** The passenger as the app reads it (PassengerEntity), with the session's token. */
    JSONObject passenger(JSONObject user, String token) {
        return record(
                "uuid", user.getString("uuid"),
                "token", token,
                "mobile", user.getString("mobile"),
                "nickname", user.getString("nickname"),
                "face", user.getString("face"),
                "sex", user.getIntValue("sex"),
                "balance", server.wallet.balance(user));
    }

    JSONObject userByToken(String token) {
        String uuid = token == null ? null : sessions.get(token);
        return uuid == null ? null : usersByUuid.get(uuid);
    }

    JSONObject userByUuid(String uuid) {
        return usersByUuid.get(uuid);
    }

    /** Why a token-only path is refused: never valid, logged in elsewhere, or ended by the service. */
    ApiError sessionError(String token) {
        Integer ended = token == null ? null : endedSessions.get(token);
        if (ended != null && ended == 10012) {
            return new ApiError(10012, "您的账号已在其他设备登录");
        }
        if (ended != null) {
            return new ApiError(10011, "登录已失效，请重新登录");
        }
        return new ApiError(10010, "请先登录");
    }

    String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Ends the account's sessions and pushes 3020 to it. */
    void ban(String mobile) {
        JSONObject user = usersByMobile.get(mobile);
        if (user == null) {
            throw new IllegalArgumentException("no account for " + mobile);
        }
        user.put("banned", true);
        server.socket.push(user.getString("uuid"), 3020, null, "账号已封禁", "您的账号因违反平台规则已被封禁，如有疑问请联系客服。");
        for (Map.Entry<String, String> session : new ArrayList<>(sessions.entrySet())) {
            if (session.getValue().equals(user.getString("uuid"))) {
                sessions.remove(session.getKey());
                endedSessions.put(session.getKey(), 10011);
            }
        }
    }

    private static void checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new ApiError(ApiError.BAD_REQUEST, "请输入正确的手机号");
        }
    }

    /** util.CryptoUtils' cipher undone: AES/ECB/PKCS5Padding keyed by MD5(app secret), Base64 text. */
    static String decrypt(String text) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(AppConfig.appSecret.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数解密失败");
        }
    }

    /** Refuses a text holding a sensitive word: 40001, the words found as data. */
    static void checkWords(String text) {
        if (text == null) {
            return;
        }
        List<String> found = new ArrayList<>();
        for (String word : SENSITIVE_WORDS) {
            if (text.contains(word)) {
                found.add(word);
            }
        }
        if (!found.isEmpty()) {
            throw new ApiError(40001, "内容包含敏感词", String.join(",", found));
        }
    }

    // ------------------------------------------------------------------ profile

    private Object info(Call call) {
        return passenger(call.user(), call.query.get("token"));
    }

    private Object setInfo(Call call) {
        JSONObject user = call.user();
        if (call.form.containsKey("nickName")) {
            String nickname = call.form.get("nickName").trim();
            checkWords(nickname);
            user.put("nickname", nickname);
        }
        if (call.str("face") != null) {
            user.put("face", call.str("face"));
        }
        if (call.str("sex") != null) {
            user.put("sex", call.integer("sex", 1));
        }
        return "修改成功";
    }

    private Object uploadImage(Call call) {
        JSONObject user = call.user();
        if (call.file == null || call.file.length == 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "请选择图片");
        }
        String name = "avatar-" + user.getString("uuid") + "-" + System.currentTimeMillis()
                + (call.fileName != null && call.fileName.endsWith(".png") ? ".png" : ".jpg");
        return server.storeFile(name, call.file);
    }

    private Object uploadErrorMsg(Call call) {
        errorReports.add(record("passengerUuid", call.user().getString("uuid"),
                "errorTime", call.str("errorTime"), "errorModule", call.str("errorModule"),
                "errorType", call.str("errorType"), "errorMsg", call.str("errorMsg"),
                "terminalId", call.str("terminalId"), "terminalVersion", call.str("terminalVersion")));
        return "";
    }

    // ------------------------------------------------------------------ addresses (type 0 home, 1 company)

    private Object addAddress(Call call) {
        JSONObject user = call.user();
        int type = call.integer("type", 0);
        List<JSONObject> list = addressesOf(user);
        list.removeIf(a -> a.getIntValue("type") == type);
        JSONObject address = record(
                "uuid", newUuid(),
                "type", type,
                "province", call.str("province"),
                "city", call.str("city"),
                "district", Places.districtName(call.str("adCode")),
                "address", call.str("address"),
                "addressTitle", call.str("addressTitle"),
                "lng", call.number("lng", 0),
                "lat", call.number("lat", 0),
                "adCode", call.str("adCode"));
        list.add(address);
        return address;
    }

    private Object addressInfo(Call call) {
        int type = call.integer("type", 0);
        for (JSONObject address : addressesOf(call.user())) {
            if (address.getIntValue("type") == type) {
                return address;
            }
        }
        return null;
    }

    private Object listAddresses(Call call) {
        return addressesOf(call.user());
    }

    private List<JSONObject> addressesOf(JSONObject user) {
        return addresses.computeIfAbsent(user.getString("uuid"), k -> new ArrayList<>());
    }

    // ------------------------------------------------------------------ emergency contacts

    private JSONObject emergencyOf(JSONObject user) {
        return emergency.computeIfAbsent(user.getString("uuid"), k -> record(
                "emergencyUuid", newUuid(),
                "emergencyStatus", 0,
                "emergencyTime", "",
                "members", new JSONArray()));
    }

    private Object emergencySettings(Call call) {
        JSONObject info = emergencyOf(call.user());
        return record("emergencyStatus", info.getIntValue("emergencyStatus") == 1,
                "isSet", !info.getJSONArray("members").isEmpty());
    }

    private Object emergencyInfo(Call call) {
        return emergencyOf(call.user());
    }

    private Object addMember(Call call) {
        JSONObject info = emergencyOf(call.user());
        JSONArray members = info.getJSONArray("members");
        if (members.size() >= MAX_MEMBERS) {
            throw new ApiError(ApiError.BAD_REQUEST, "最多添加" + MAX_MEMBERS + "位紧急联系人");
        }
        String mobile = call.need("memberMobile");
        checkMobile(mobile);
        members.add(record("memberUuid", newUuid(), "memberName", call.need("memberName"),
                "memberMobile", mobile, "memberStatus", 1));
        return "添加成功";
    }

    private Object updateMember(Call call) {
        JSONObject member = member(call);
        String mobile = call.need("memberMobile");
        checkMobile(mobile);
        member.put("memberName", call.need("memberName"));
        member.put("memberMobile", mobile);
        return "修改成功";
    }

    private Object delMember(Call call) {
        JSONObject member = member(call);
        emergencyOf(call.user()).getJSONArray("members").remove(member);
        return "删除成功";
    }

    private Object updateStatus(Call call) {
        JSONObject info = emergencyOf(call.user());
        int status = call.integer("emergencyStatus", 0);
        info.put("emergencyStatus", status);
        info.put("emergencyTime", status == 1 ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) : "");
        for (Object member : info.getJSONArray("members")) {
            ((JSONObject) member).put("memberStatus", status);
        }
        return "设置成功";
    }

    private JSONObject member(Call call) {
        String uuid = call.need("memberUuid");
        for (Object member : emergencyOf(call.user()).getJSONArray("members")) {
            if (uuid.equals(((JSONObject) member).getString("memberUuid"))) {
                return (JSONObject) member;
            }
        }
        throw new ApiError(ApiError.BAD_REQUEST, "联系人不存在");
    }

    // ------------------------------------------------------------------ messages and feedback

    /** Adds a message to the account's inbox (newest first). */
    void message(JSONObject user, String title, String content) {
        messages.computeIfAbsent(user.getString("uuid"), k -> new ArrayList<>()).add(0, record(
                "uuid", newUuid(),
                "title", title,
                "content", content,
                "linkUrl", "",
                "pic", "",
                "createTime", System.currentTimeMillis()));
    }

    private Object listMessages(Call call) {
        return page(messages.getOrDefault(call.user().getString("uuid"), new ArrayList<>()), call.integer("nowPage", 1));
    }

    private Object addFeedback(Call call) {
        JSONObject user = call.user();
        String title = call.need("title");
        String content = call.need("content");
        checkWords(title + content);
        feedback.computeIfAbsent(user.getString("uuid"), k -> new ArrayList<>()).add(0, record(
                "uuid", newUuid(),
                "title", title,
                "content", content,
                "status", 1,
                "replyContent", null,
                "createTime", System.currentTimeMillis()));
        return "提交成功";
    }

    private Object listFeedback(Call call) {
        return page(feedback.getOrDefault(call.user().getString("uuid"), new ArrayList<>()), call.integer("nowPage", 1));
    }
}

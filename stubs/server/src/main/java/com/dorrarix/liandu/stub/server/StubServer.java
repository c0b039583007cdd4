// Stand-in for the app's back-end server (ApiService, GithubApi's /users) and for the Qiniu upload host; loopback only.
package com.dorrarix.liandu.stub.server;

import com.dorrarix.liandu.stub.server.StubState.Ad;
import com.dorrarix.liandu.stub.server.StubState.Article;
import com.dorrarix.liandu.stub.server.StubState.Campaign;
import com.dorrarix.liandu.stub.server.StubState.Carousel;
import com.dorrarix.liandu.stub.server.StubState.Comment;
import com.dorrarix.liandu.stub.server.StubState.Entry;
import com.dorrarix.liandu.stub.server.StubState.Event;
import com.dorrarix.liandu.stub.server.StubState.Flash;
import com.dorrarix.liandu.stub.server.StubState.Project;
import com.dorrarix.liandu.stub.server.StubState.Rating;
import com.dorrarix.liandu.stub.server.StubState.StoredFile;
import com.dorrarix.liandu.stub.server.StubState.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * The back-end stand-in. Start it with {@link #start(int)} (0 = a free port) or from the command
 * line ({@code main [port [seed.json]]}, default port 8080), point the app at {@link #baseUrl()}
 * (system property {@code liandu.baseUrl}) and read {@link #state()} in tests.
 *
 * <p>Every answer of the app's API is the envelope {@code {"code","msg","data","sysTime"}} over
 * HTTP 200 (code 200 = success, 400 = text with forbidden characters, 401 = login needed, 404 =
 * not found, 409 = taken, 422 = bad input, 400100 = vote undone, 40701 = poster nickname taken).
 * The Qiniu part takes the SDK's form upload ({@code POST /}) and its resumable upload
 * ({@code /mkblk}, {@code /bput}, {@code /mkfile}) and serves stored files at {@code /files/<key>}.
 * For the app's image CDN it draws each account's invite card at {@code /<inviteCode>.jpg}.
 */
public final class StubServer {

    /** A request as the handlers see it: merged query and form parameters, the caller, the time. */
    static final class Req {
        final String method, path;
        final Map<String, String> p;
        final Integer uid;
        final String token;
        final long now;

        Req(String method, String path, Map<String, String> p, Integer uid, String token, long now) {
            this.method = method;
            this.path = path;
            this.p = p;
            this.uid = uid;
            this.token = token;
            this.now = now;
        }

        String s(String k) { return p.get(k); }

        int i(String k, int def) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(422, "参数错误: " + k);
            }
        }

        int need(String k) {
            if (p.get(k) == null || p.get(k).trim().isEmpty()) throw new Fail(422, "缺少参数: " + k);
            return i(k, 0);
        }

        long since(String k) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) return 0;
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(422, "参数错误: " + k);
            }
        }
    }

    /** A failure envelope thrown from a handler. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** The response envelope, BaseJson's shape. */
    static final class Env {
        int code;
        String msg;
        Object data;
        long sysTime;
    }

    private interface Handler { Object handle(Req r); }

    private static final class Route {
        final boolean login;
        final Handler h;

        Route(boolean login, Handler h) {
            this.login = login;
            this.h = h;
        }
    }

    private static final Object NO_DATA = new Object();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final HttpServer http;
    private final ExecutorService pool;
    private final StubState state;
    private final String baseUrl;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Where the next 换一换 batch starts; the feed row shows the batch at 0. */
    private int authorCursor = 3;
    private volatile boolean verbose;
    /** path → {HTTP status, requests left} set by {@link #failNext}. */
    private final Map<String, int[]> failures = new HashMap<>();

    private StubServer(int port, String seedJson) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        state = new StubState(seedJson, baseUrl);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "liandu-stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        routes();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port, args.length > 1 ? Paths.get(args[1]) : null);
        server.verbose = true;
        System.out.println("Liandu back-end stand-in (not the real server) on " + server.baseUrl()
                + " - run the app with -Dliandu.baseUrl=" + server.baseUrl());
    }

    /** Starts on the loopback port (0 = a free one) with the class-path seed /seed.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts with the given seed file (null = class path /seed.json, then stubs/server/resources/seed.json). */
    public static StubServer start(int port, Path seedFile) throws IOException {
        StubServer s = new StubServer(port, readSeed(seedFile));
        s.http.start();
        return s;
    }

    private static String readSeed(Path seedFile) throws IOException {
        if (seedFile == null && System.getProperty("liandu.stub.seed") != null) seedFile = Paths.get(System.getProperty("liandu.stub.seed"));
        if (seedFile != null) return new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String p : new String[]{"stubs/server/resources/seed.json", "resources/seed.json"}) {
            if (Files.exists(Paths.get(p))) return new String(Files.readAllBytes(Paths.get(p)), StandardCharsets.UTF_8);
        }
        throw new IOException("seed.json not found (class path /seed.json or stubs/server/resources/seed.json)");
    }

    public int port() { return http.getAddress().getPort(); }

    /** e.g. http://127.0.0.1:8080 (no trailing slash). */
    public String baseUrl() { return baseUrl; }

    public StubState state() { return state; }

    /** Prints each request (the command-line start turns it on). */
    public void setVerbose(boolean verbose) { this.verbose = verbose; }

    /** For tests: the next {@code times} requests to the path (e.g. "/carousel") fail with the HTTP status. */
    public synchronized void failNext(String path, int httpStatus, int times) { failures.put(path, new int[]{httpStatus, times}); }

    private synchronized int takeFailure(String path) {
        int[] f = failures.get(path);
        if (f == null) return 0;
        if (--f[1] <= 0) failures.remove(path);
        return f[0];
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ------------------------------------------------------------------ routes

    private void get(String path, boolean login, Handler h) { routes.put("GET " + path, new Route(login, h)); }

    private void post(String path, boolean login, Handler h) { routes.put("POST " + path, new Route(login, h)); }

    private void routes() {
        // accounts and profile
        post("v1/user/login", false, this::login);
        post("v1/user/get_email_code", false, this::emailCode);
        post("v1/user/verify_email", false, r -> {
            checkCode(r.s("email"), r.s("vcode"), r.i("type", 1));
            return NO_DATA;
        });
        post("v1/user/register", false, this::register);
        post("v1/user/md_pwd", false, r -> {
            User u = state.userByEmail(r.s("email"));
            if (u == null) throw new Fail(404, "该邮箱未注册");
            checkCode(r.s("email"), r.s("vcode"), 2);
            if (blank(r.s("password"))) throw new Fail(422, "请输入密码");
            u.passwordHash = StubState.passwordHash(r.s("password"));
            state.emailCodes.remove(codeKey(r.s("email"), 2));
            return NO_DATA;
        });
        post("v1/user/wxlogin", false, this::wxLogin);
        get("v1/user/profile", true, r -> userJson(me(r)));
        post("v1/user/update_profile", true, this::updateProfile);
        post("v1/user/logout", true, r -> {
            state.tokens.remove(r.token);
            return NO_DATA;
        });
        get("v1/user/get_fans_num", true, r -> obj("fansNum", state.fansOf(r.uid)));
        get("v1/qiniu/auth", true, this::qiniuAuth);

        // home, categories, articles
        get("v1/media/categories", false, r -> state.categories);
        get("v1/media/index", false, this::mediaIndex);
        get("v1/media/refresh/index", false, r -> articles(a -> a.categoryId == r.i("id", 0) && a.createdAt > r.since("maxTime"))
                .stream().map(a -> obj("media", mediaJson(a))).collect(Collectors.toList()));
        post("v1/media/click_carousel", false, r -> {
            Carousel c = state.carousels.stream().filter(x -> String.valueOf(x.id).equals(trim(r.s("id")))).findFirst()
                    .orElseThrow(() -> new Fail(404, "轮播图不存在"));
            c.clicks++;
            return NO_DATA;
        });
        get("carousel", false, r -> state.carousels.stream().map(this::carouselJson).collect(Collectors.toList()));
        get("v1/author/recomend", false, this::recommendAuthors);
        get("v1/media/get_media", false, this::mediaDetail);
        get("v1/media/is_author_sub", false, r -> {
            User author = state.users.get(article(r.need("mediaId")).authorId);
            return obj("user", userJson(author), "isSubscribe", relation(r.uid, author.id));
        });
        get("v1/user/media/is_collect", false, r -> obj("isCollect", r.uid != null && StubState.linked(state.collects, r.uid, r.i("mediaId", 0))));
        post("v1/user/collect_media", true, r -> {
            StubState.link(state.collects, r.uid, article(r.need("mediaId")).id, r.now);
            return NO_DATA;
        });
        post("v1/user/delete_collect", true, r -> {
            Map<Integer, Long> m = state.collects.get(r.uid);
            if (m == null || m.remove(r.need("mid")) == null) throw new Fail(404, "未收藏该文章");
            return NO_DATA;
        });
        get("v1/user/get_collects", true, r -> paged(newestLinks(state.collects.get(r.uid)).stream()
                .map(state.articles::get).filter(a -> a != null).map(this::mediaJson).collect(Collectors.toList()), r));
        get("v1/media/get_comments", false, r -> {
            int mediaId = article(r.need("mediaId")).id;
            return paged(commentsWhere(c -> c.mediaId == mediaId), r);
        });
        get("v1/user/refresh/comment_media", false, r -> commentsWhere(c -> c.mediaId == r.i("mediaId", 0) && c.createdAt > r.since("maxTime")));
        post("v1/user/comment_media", true, r -> {
            Comment c = newComment(r, text(r, "content"));
            c.mediaId = article(r.need("mediaId")).id;
            state.comments.add(c);
            return NO_DATA;
        });
        get("v1/user/get_medias", true, r -> paged(mediaList(a -> a.authorId == r.uid), r));
        get("v1/user/get_author_medias_id", false, r -> {
            User u = user(r.need("userId"));
            return obj("user", userJson(u), "isSubscribe", relation(r.uid, u.id), "pb", paged(mediaList(a -> a.authorId == u.id), r));
        });

        // comments, subscriptions, people
        get("v1/user/get_comments", true, r -> paged(commentsWhere(c -> c.userId == r.uid), r));
        post("v1/user/delete_comment", true, r -> {
            int id = r.need("commentId");
            Comment c = state.comments.stream().filter(x -> x.commentId == id).findFirst().orElseThrow(() -> new Fail(404, "评论不存在"));
            if (c.userId != r.uid) throw new Fail(403, "只能删除自己的评论");
            state.comments.remove(c);
            return NO_DATA;
        });
        post("v1/media/user_subscribe", true, r -> {
            User idol = user(r.need("authorId"));
            if (idol.id == r.uid) throw new Fail(422, "不能订阅自己");
            StubState.link(state.idols, r.uid, idol.id, r.now);
            return obj("isSubscribe", StubState.linked(state.idols, idol.id, r.uid) ? 1 : 0);
        });
        post("v1/media/unsubscribe", true, r -> {
            Map<Integer, Long> m = state.idols.get(r.uid);
            if (m == null || m.remove(r.need("authorId")) == null) throw new Fail(404, "未订阅该作者");
            return NO_DATA;
        });
        get("v1/user/get_idols", true, r -> paged(newestLinks(state.idols.get(r.uid)).stream()
                .map(state.users::get).map(this::userJson).collect(Collectors.toList()), r));
        get("v1/user/get_subscribers", true, r -> {
            List<Map.Entry<Integer, Long>> fans = new ArrayList<>();
            state.idols.forEach((fan, m) -> { if (m.containsKey(r.uid)) fans.add(Map.entry(fan, m.get(r.uid))); });
            fans.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
            return paged(fans.stream().map(e -> userJson(state.users.get(e.getKey()))).collect(Collectors.toList()), r);
        });

        // flash news
        get("v1/news", false, r -> paged(flashList(r, 0), r));
        get("v1/news/refresh", false, r -> flashList(r, r.since("maxTime")));
        post("v1/news/agree", true, r -> vote(r, true));
        post("v1/news/oppose", true, r -> vote(r, false));

        // events
        get("v1/activity/activities", false, r -> paged(eventList(r.i("type", 0), 0), r));
        get("v1/activity/refresh", false, r -> eventList(r.i("type", 0), r.since("maxTime")));
        get("v1/activity/get_activity", false, r -> eventJson(event(r.need("aid"))));
        get("v1/activity/comments", false, r -> {
            int aid = event(r.need("aid")).id;
            return paged(commentsWhere(c -> c.aid == aid), r);
        });
        get("v1/activity/refresh_comment", false, r -> commentsWhere(c -> c.aid == r.i("aid", 0) && c.aid != 0 && c.createdAt > r.since("maxTime")));
        post("v1/activity/comment", true, r -> {
            Comment c = newComment(r, text(r, "content"));
            c.aid = event(r.need("aid")).id;
            state.comments.add(c);
            return NO_DATA;
        });

        // endorsement campaign
        get("v1/endorsement/get_activity", false, r -> {
            Campaign c = state.campaign;
            return c == null || c.closed ? null
                    : obj("id", c.id, "title", c.title, "tokenPerShare", c.tokenPerShare, "coinType", c.coinType);
        });
        get("v1/endorsement/detail", false, this::campaignDetail);
        get("v1/endorsement/comment", true, r -> entryJson(myEntry(r)));
        post("v1/endorsement/generate_poster", true, this::generatePoster);
        get("v1/endorsement/share", true, r -> {
            myEntry(r).share = 1;
            return NO_DATA;
        });

        // projects
        get("v1/project/get_projects", false, r -> paged(projectList(0), r));
        get("v1/project/refresh", false, r -> projectList(r.since("maxTime")));
        get("v1/project/get_detail", false, r -> projectDetail(project(r.need("projectId"))));
        get("v1/project/isfocus", true, r -> StubState.linked(state.focus, r.uid, r.i("projectId", 0)));
        post("v1/project/focus_project", true, r -> {
            StubState.link(state.focus, r.uid, project(r.need("projectId")).projectId, r.now);
            return NO_DATA;
        });
        post("v1/project/cancel_focus", true, r -> {
            Map<Integer, Long> m = state.focus.get(r.uid);
            if (m == null || m.remove(r.need("projectId")) == null) throw new Fail(404, "未关注该项目");
            return NO_DATA;
        });
        get("v1/project/get_focus", true, r -> paged(newestLinks(state.focus.get(r.uid)).stream()
                .map(state.projects::get).filter(p -> p != null).map(this::projectItem).collect(Collectors.toList()), r));
        post("v1/project/rate", true, this::rate);
        get("v1/project/get_comments", false, r -> {
            int pid = project(r.need("projectId")).projectId;
            return paged(ratingsWhere(x -> x.projectId == pid).stream().map(this::ratingJson).collect(Collectors.toList()), r);
        });
        get("v1/project/get_rates", true, r -> paged(ratingsWhere(x -> x.userId == r.uid).stream().map(x -> {
            Map<String, Object> m = ratingJson(x);
            Project p = state.projects.get(x.projectId);
            m.put("projectId", p.projectId);
            m.put("proName", p.name);
            m.put("proEnglishName", p.englishName);
            m.put("proImageUrl", p.logoImage);
            return m;
        }).collect(Collectors.toList()), r));
        get("v1/project/get_more_pnews", false, r -> {
            int pid = project(r.need("projectId")).projectId;
            return paged(articles(a -> a.projectId == pid).stream().map(a -> obj("mediaId", a.id, "title", a.title,
                    "imageUrl", a.imageUrl, "editor", a.editor, "createdAt", a.createdAt, "OriginalType", a.originalType,
                    "outUrl", a.linkUrl, "viewNum", a.viewNum)).collect(Collectors.toList()), r);
        });
        post("v1/project/fallback", true, r -> {
            String name = trim(r.s("name"));
            if (name.isEmpty()) throw new Fail(422, "请填写建议内容");
            state.suggestions.add(new StubState.Suggestion(r.uid, name, trim(r.s("contact")), r.now));
            return NO_DATA;
        });

        // search, version
        get("v1/search/get_medias", false, this::search);
        get("v1/search/get_hot_keywords", false, r -> state.hotKeywords);
        get("v1/android/get_update_version", false, r -> state.version);
    }

    // ------------------------------------------------------------------ accounts

    private Object login(Req r) {
        User u = state.userByEmail(r.s("email"));
        if (u == null || r.s("password") == null || !u.passwordHash.equalsIgnoreCase(r.s("password").trim())) {
            throw new Fail(1001, "账号或密码错误");
        }
        return account(u);
    }

    private Map<String, Object> account(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, u.id);
        return obj("token", token, "user", userJson(u));
    }

    private static String codeKey(String email, int type) { return type + ":" + trim(email).toLowerCase(Locale.ROOT); }

    private Object emailCode(Req r) {
        String email = trim(r.s("email"));
        int type = r.i("type", 1);
        if (!EMAIL.matcher(email).matches()) throw new Fail(422, "邮箱格式不正确");
        if (type != 1 && type != 2) throw new Fail(422, "参数错误: type");
        boolean known = state.userByEmail(email) != null;
        if (type == 1 && known) throw new Fail(409, "该邮箱已注册");
        if (type == 2 && !known) throw new Fail(404, "该邮箱未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        state.emailCodes.put(codeKey(email, type), code);
        log("e-mail code for " + email + " (type " + type + "): " + code);
        return NO_DATA;
    }

    private void checkCode(String email, String vcode, int type) {
        String expected = state.emailCodes.get(codeKey(email, type));
        if (expected == null || !expected.equals(trim(vcode))) throw new Fail(422, "验证码错误");
    }

    private Object register(Req r) {
        String email = trim(r.s("email"));
        if (state.userByEmail(email) != null) throw new Fail(409, "该邮箱已注册");
        checkCode(email, r.s("vcode"), 1);
        if (blank(r.s("password"))) throw new Fail(422, "请输入密码");
        User u = newUser(email.substring(0, email.indexOf('@')));
        u.email = email;
        u.passwordHash = StubState.passwordHash(r.s("password"));
        String pCode = trim(r.s("pCode"));
        if (!pCode.isEmpty()) {
            state.users.values().stream().filter(x -> pCode.equalsIgnoreCase(x.inviteCode)).findFirst().ifPresent(x -> u.inviterId = x.id);
        }
        state.emailCodes.remove(codeKey(email, 1));
        return NO_DATA;
    }

    private User newUser(String nickname) {
        User u = new User();
        u.id = state.nextId();
        u.uuid = UUID.randomUUID().toString();
        String nick = nickname;
        if (nicknameTaken(nick, -1)) nick = nickname + u.id;
        u.nickname = nick;
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            code = sb.toString();
        } while (inviteTaken(code));
        u.inviteCode = code;
        u.createdAt = state.stamp();
        state.users.put(u.id, u);
        return u;
    }

    private boolean inviteTaken(String code) {
        return state.users.values().stream().anyMatch(x -> code.equals(x.inviteCode));
    }

    private boolean nicknameTaken(String nickname, int exceptId) {
        return state.users.values().stream().anyMatch(x -> x.id != exceptId && nickname.equalsIgnoreCase(x.nickname));
    }

    private Object wxLogin(Req r) {
        String unionid = trim(r.s("unionid")), openid = trim(r.s("openid"));
        if (unionid.isEmpty() && openid.isEmpty()) throw new Fail(422, "微信授权信息不完整");
        User u = state.users.values().stream()
                .filter(x -> !unionid.isEmpty() ? unionid.equals(x.unionid) : openid.equals(x.openid)).findFirst().orElse(null);
        if (u == null) {
            u = newUser("微信用户" + (openid.isEmpty() ? unionid : openid).substring(Math.max(0, (openid.isEmpty() ? unionid : openid).length() - 4)));
            u.unionid = unionid.isEmpty() ? null : unionid;
            u.openid = openid.isEmpty() ? null : openid;
        }
        return account(u);
    }

    private Object updateProfile(Req r) {
        User u = me(r);
        String head = r.s("headimage"), nick = r.s("nickname"), intro = r.s("selfIntro"), company = r.s("company");
        if (nick != null) {
            nick = nick.trim();
            if (nick.isEmpty()) throw new Fail(422, "昵称不能为空");
            if (forbidden(nick)) throw new Fail(400, "昵称不可包含特殊字符");
            if (nicknameTaken(nick, u.id)) throw new Fail(409, "昵称已被使用");
        }
        if (intro != null && forbidden(intro)) throw new Fail(400, "简介不可包含特殊字符");
        if (head != null) u.headImage = head.isEmpty() || head.startsWith("http") ? head : baseUrl + "/files/" + head;
        if (nick != null) u.nickname = nick;
        if (intro != null) u.selfIntro = intro;
        if (company != null) {
            if (u.author != null) u.author.company = company;
            else u.company = company;
        }
        return NO_DATA;
    }

    /** Text a person could not type on the app's keyboards as plain text: emoji and other astral symbols, controls, angle brackets. */
    static boolean forbidden(String s) {
        return s.codePoints().anyMatch(c -> c >= 0x10000 || (c >= 0x2600 && c <= 0x27BF) || c == '<' || c == '>'
                || (Character.isISOControl(c) && c != '\n'));
    }

    // ------------------------------------------------------------------ Qiniu token

    private Object qiniuAuth(Req r) {
        String type = trim(r.s("imageType")).toLowerCase(Locale.ROOT);
        if (!type.equals("jpg") && !type.equals("png") && !type.equals("jpeg")) throw new Fail(422, "不支持的图片类型");
        String key = "upload/" + UUID.randomUUID().toString().replace("-", "") + "." + type;
        String token = upToken(key, r.now / 1000 + 3600);
        state.qiniuTokens.put(token, key);
        return obj("token", token, "key", key, "domain", baseUrl + "/files/");
    }

    /** A Qiniu-format upload token: accessKey:urlsafe-b64(hmac-sha1(secretKey, policy)):policy, policy = urlsafe-b64(json). */
    private String upToken(String key, long deadline) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", state.qiniu.bucket + ":" + key);
        policy.addProperty("deadline", deadline);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        return state.qiniu.accessKey + ":" + hmac(encoded) + ":" + encoded;
    }

    private String hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(state.qiniu.secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ home and articles

    private Object mediaIndex(Req r) {
        int cid = r.need("id");
        int page = Math.max(1, r.i("page", 1));
        List<Object[]> items = new ArrayList<>(); // {isStick, createdAt, json}
        for (Article a : state.articles.values()) {
            if (a.categoryId == cid) items.add(new Object[]{a.isStick, a.createdAt, obj("media", mediaJson(a))});
        }
        for (Ad ad : state.ads) {
            if (ad.categoryId == cid) items.add(new Object[]{0, ad.createdAt, obj("ad", obj("id", ad.id, "code", ad.code, "name", ad.name,
                    "title", ad.title, "imageUrl", ad.imageUrl, "linkType", ad.linkType, "linkUrl", ad.linkUrl, "mediaId", ad.mediaId,
                    "clickNum", ad.clickNum, "editStatus", ad.editStatus))});
        }
        items.sort(Comparator.<Object[]>comparingInt(x -> -(Integer) x[0]).thenComparing(x -> -(Long) x[1]));
        List<Object> list = items.stream().map(x -> x[2]).collect(Collectors.toList());
        // The first category's feed holds one row of recommended authors, fifth from the top.
        if (!state.categories.isEmpty() && cid == state.categories.get(0).id) list.add(Math.min(4, list.size()), obj("author", authorBatch(0)));
        List<Object> carousels = page > 1 ? new ArrayList<>() : state.carousels.stream().filter(c -> c.categoryId == cid)
                .map(this::carouselJson).collect(Collectors.toList());
        return obj("carousels", carousels, "medias", paged(list, r));
    }

    private Map<String, Object> carouselJson(Carousel c) {
        return obj("id", c.id, "imageUrl", c.imageUrl, "linkType", c.linkType, "linkUrl", c.linkUrl, "mediaId", c.mediaId,
                "qlhImageUrl", c.qlhImageUrl);
    }

    private Object recommendAuthors(Req r) {
        List<Object> out = authorBatch(authorCursor);
        long authors = state.users.values().stream().filter(u -> u.author != null).count();
        if (authors > 0) authorCursor = (int) ((authorCursor + 3) % authors);
        return out;
    }

    /** Up to three authors, starting at the given place in the list of authors (wrapping around). */
    private List<Object> authorBatch(int from) {
        List<User> authors = state.users.values().stream().filter(u -> u.author != null).collect(Collectors.toList());
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < Math.min(3, authors.size()); i++) {
            User u = authors.get((from + i) % authors.size());
            out.add(obj("uid", u.id, "nickName", u.nickname, "headImage", u.headImage, "company", u.author.company,
                    "count", articleCount(u.id), "fansNum", state.fansOf(u.id), "readNum", u.author.readNum,
                    "rank", u.author.rank, "type", u.author.type,
                    "viewNum", state.articles.values().stream().filter(a -> a.authorId == u.id).mapToInt(a -> a.viewNum).sum()));
        }
        return out;
    }

    private Object mediaDetail(Req r) {
        Article a = article(r.need("mediaId"));
        a.viewNum++;
        User u = state.users.get(a.authorId);
        Map<String, Object> author = obj("id", u.id, "nickname", u.nickname, "headImage", u.headImage, "selfIntro", u.selfIntro,
                "sex", u.sex, "uuid", u.uuid, "unionid", u.unionid, "createdAt", u.createdAt, "author", u.author == null ? null : authorJson(u));
        return obj("media", obj("id", a.id, "title", a.title, "articleTitle", a.title, "articleSummary", a.summary,
                "articleContent", a.content, "imageUrl", a.imageUrl, "author", author, "commentNum", commentCount(a.id),
                "createdAt", a.createdAt, "editor", a.editor, "isHot", a.isHot, "isStick", a.isStick, "linkUrl", a.linkUrl,
                "originalType", a.originalType, "sourceName", a.sourceName, "sourceUrl", a.sourceUrl, "tags", a.tags,
                "type", a.type, "viewNum", a.viewNum));
    }

    /** 0 = I subscribe, 1 = both ways, -1 = not (or guest). */
    private int relation(Integer me, int other) {
        if (me == null || !StubState.linked(state.idols, me, other)) return -1;
        return StubState.linked(state.idols, other, me) ? 1 : 0;
    }

    private Object search(Req r) {
        String keyword = trim(r.s("keyword"));
        if (!keyword.isEmpty()) state.searches.add(new StubState.SearchRecord(keyword, r.uid == null ? 0 : r.uid, r.now));
        String k = keyword.toLowerCase(Locale.ROOT);
        List<Article> found = k.isEmpty() ? new ArrayList<>() : articles(a -> (a.title + " " + a.summary + " " + a.content + " " + a.tags)
                .toLowerCase(Locale.ROOT).contains(k));
        Map<String, Object> out = paged(found.stream().map(this::searchItem).collect(Collectors.toList()), r);
        List<Object> recommend = new ArrayList<>();
        if (found.isEmpty() && r.i("page", 1) <= 1) {
            for (Article a : articles(a -> true).subList(0, Math.min(5, state.articles.size()))) {
                Map<String, Object> m = searchItem(a);
                m.put("articleSummary", a.summary);
                m.put("sourceName", a.sourceName);
                m.put("sourceUrl", a.sourceUrl);
                m.put("author", userJson(state.users.get(a.authorId)));
                m.put("commentNum", commentCount(a.id));
                m.put("tags", a.tags);
                recommend.add(m);
            }
        }
        out.put("recommedList", recommend);
        return out;
    }

    private Map<String, Object> searchItem(Article a) {
        return obj("id", a.id, "mediaId", a.id, "title", a.title, "articleTitle", a.title, "articleContent", a.content,
                "imageUrl", a.imageUrl, "linkUrl", a.linkUrl, "editor", a.editor, "createdAt", a.createdAt, "isHot", a.isHot,
                "isStick", a.isStick, "originalType", a.originalType, "type", a.type, "viewNum", a.viewNum);
    }

    // ------------------------------------------------------------------ flash news and events

    private List<Object> flashList(Req r, long after) {
        return state.flashNews.values().stream().filter(f -> f.createdAt > after)
                .sorted(Comparator.comparingLong((Flash f) -> f.createdAt).reversed())
                .map(f -> obj("id", f.id, "title", f.title, "content", f.content, "createdAt", f.createdAt,
                        "isImportant", f.isImportant, "agree", f.agree + f.agreed.size(), "oppose", f.oppose + f.opposed.size(),
                        "isAgree", r.uid != null && f.agreed.contains(r.uid), "isOppose", r.uid != null && f.opposed.contains(r.uid)))
                .collect(Collectors.toList());
    }

    /** Agree (or oppose): a second vote of the same kind undoes it and answers 400100; the other kind is dropped. */
    private Object vote(Req r, boolean agree) {
        Flash f = state.flashNews.get(r.need("id"));
        if (f == null) throw new Fail(404, "快讯不存在");
        java.util.Set<Integer> mine = agree ? f.agreed : f.opposed, other = agree ? f.opposed : f.agreed;
        if (mine.remove(r.uid)) throw new Fail(400100, agree ? "已取消点赞" : "已取消踩");
        mine.add(r.uid);
        other.remove(r.uid);
        return NO_DATA;
    }

    private List<Object> eventList(int type, long after) {
        return state.events.values().stream().filter(e -> (type == 0 || e.nationType == type) && e.createdAt > after)
                .sorted(Comparator.comparingLong((Event e) -> e.createdAt).reversed()).map(this::eventJson).collect(Collectors.toList());
    }

    private Map<String, Object> eventJson(Event e) {
        return obj("id", e.id, "title", e.title, "nation", e.nation, "nationType", e.nationType, "province", e.province,
                "city", e.city, "detailAddress", e.detailAddress, "startTime", e.startTime, "endTime", e.endTime,
                "sponsor", e.sponsor, "signup", e.signup, "status", e.status, "feeType", e.feeType, "feeNum", e.feeNum,
                "feeUnit", e.feeUnit, "intro", e.intro, "imageUrl", e.imageUrl,
                "comments", state.comments.stream().filter(c -> c.aid == e.id).count());
    }

    // ------------------------------------------------------------------ campaign

    private Campaign campaign(Req r) {
        Campaign c = state.campaign;
        if (c == null || c.closed || c.id != r.i("eid", 0)) throw new Fail(404, "活动不存在");
        return c;
    }

    private Entry myEntry(Req r) {
        return campaign(r).entries.stream().filter(e -> e.uid == r.uid).findFirst().orElseThrow(() -> new Fail(404, "您还没有参与"));
    }

    private Object campaignDetail(Req r) {
        Campaign c = campaign(r);
        List<Object> entries = c.entries.stream().sorted(Comparator.comparingLong((Entry e) -> e.createdAt).reversed())
                .map(this::entryJson).collect(Collectors.toList());
        return obj("pb", paged(entries, r), "totalPerson", c.entries.stream().filter(e -> e.share == 1).count(),
                "tokens", c.entries.stream().filter(e -> e.share == 1).mapToInt(e -> e.token).sum(),
                "carousels", c.carousels.stream().map(p -> obj("id", p.id, "imageUrl", p.imageUrl)).collect(Collectors.toList()));
    }

    private Object generatePoster(Req r) {
        Campaign c = campaign(r);
        String nick = trim(r.s("nickname")), comment = trim(r.s("comment")), intro = trim(r.s("selfIntro"));
        if (nick.isEmpty()) throw new Fail(422, "请填写您的昵称");
        if (comment.isEmpty()) throw new Fail(422, "请写下您要说的话");
        if (forbidden(nick) || forbidden(comment) || forbidden(intro)) throw new Fail(400, "内容或者简介不可包含特殊字符");
        if (c.entries.stream().anyMatch(e -> e.uid != r.uid && nick.equalsIgnoreCase(e.nickname))) throw new Fail(40701, "昵称已被使用");
        Entry e = c.entries.stream().filter(x -> x.uid == r.uid).findFirst().orElse(null);
        if (e == null) {
            e = new Entry();
            e.id = state.nextId();
            e.uid = r.uid;
            e.eid = c.id;
            e.createdAt = state.stamp();
            c.entries.add(e);
        }
        e.nickname = nick;
        e.comment = comment;
        e.selfIntro = intro;
        e.headImage = trim(r.s("headImage"));
        e.token = c.tokenPerShare;
        e.coinType = c.coinType;
        return entryJson(e);
    }

    private Map<String, Object> entryJson(Entry e) {
        return obj("id", e.id, "uid", e.uid, "eid", e.eid, "share", e.share, "token", e.token, "coinType", e.coinType,
                "device", "Android", "comment", e.comment, "nickname", e.nickname, "headImage", e.headImage,
                "selfIntro", e.selfIntro, "createdAt", e.createdAt);
    }

    // ------------------------------------------------------------------ projects

    private List<Object> projectList(long after) {
        return state.projects.values().stream().filter(p -> p.status != 3 && p.createdAt > after)
                .sorted(Comparator.comparingLong((Project p) -> p.createdAt).reversed()).map(this::projectItem).collect(Collectors.toList());
    }

    private Map<String, Object> projectItem(Project p) {
        return obj("projectId", p.projectId, "name", p.name, "englishName", p.englishName, "logoImage", p.logoImage,
                "tags", p.tags, "score", score(p.projectId).get("averScore"), "focusNum", p.focusNum + state.followersOf(p.projectId),
                "startTime", p.startTime, "status", p.status);
    }

    private Map<String, Object> score(int projectId) {
        List<Rating> list = ratingsWhere(x -> x.projectId == projectId);
        Function<java.util.function.ToDoubleFunction<Rating>, Double> avg =
                f -> StubState.round1(list.stream().mapToDouble(f).average().orElse(0));
        return obj("averScore", avg.apply(Rating::average), "wpScore", avg.apply(x -> x.wpScore), "groupScore", avg.apply(x -> x.groupScore),
                "techScore", avg.apply(x -> x.techScore), "powerScore", avg.apply(x -> x.powerScore),
                "mediaScore", avg.apply(x -> x.mediaScore), "busScore", avg.apply(x -> x.busScore), "detailCounts", list.size());
    }

    private Object projectDetail(Project p) {
        List<Article> news = articles(a -> a.projectId == p.projectId);
        return obj("project", obj("projectId", p.projectId, "name", p.name, "englishName", p.englishName, "logoImage", p.logoImage,
                        "linkUrl", p.linkUrl, "tags", p.tags, "focusNum", p.focusNum + state.followersOf(p.projectId),
                        "startTime", p.startTime, "status", p.status, "accounts", orEmpty(p.accounts, true)),
                "token", p.token, "score", score(p.projectId), "pintro", orEmpty(p.pintro, false),
                "timeline", orEmpty(p.timeline, true), "groups", p.groups != null ? p.groups : obj("common", List.of(), "counselor", List.of()),
                "wp", orEmpty(p.wp, true),
                "newsDetail", obj("remainNews", Math.max(0, news.size() - 3), "news", news.subList(0, Math.min(3, news.size())).stream()
                        .map(a -> obj("mediaId", a.id, "title", a.title, "imageUrl", a.imageUrl, "outUrl", a.linkUrl,
                                "originalType", a.originalType, "createdAt", a.createdAt)).collect(Collectors.toList())));
    }

    private static JsonElement orEmpty(JsonElement e, boolean array) {
        return e != null && !e.isJsonNull() ? e : array ? new JsonArray() : new JsonObject();
    }

    private Object rate(Req r) {
        Project p = project(r.need("projectId"));
        double[] s = new double[6];
        String[] names = {"groupScore", "wpScore", "busScore", "powerScore", "techScore", "mediaScore"};
        for (int i = 0; i < 6; i++) {
            try {
                s[i] = Double.parseDouble(trim(r.s(names[i])));
            } catch (NumberFormatException e) {
                throw new Fail(422, "请为每一项打分");
            }
            if (s[i] < 0 || s[i] > 5 || s[i] * 2 != Math.rint(s[i] * 2)) throw new Fail(422, "评分无效: " + names[i]);
        }
        String content = trim(r.s("content"));
        if (forbidden(content)) throw new Fail(400, "内容不可包含特殊字符");
        state.ratings.removeIf(x -> x.userId == r.uid && x.projectId == p.projectId);
        Rating x = new Rating();
        x.userId = r.uid;
        x.projectId = p.projectId;
        x.content = content;
        x.groupScore = s[0];
        x.wpScore = s[1];
        x.busScore = s[2];
        x.powerScore = s[3];
        x.techScore = s[4];
        x.mediaScore = s[5];
        x.createdAt = state.stamp();
        state.ratings.add(x);
        if ("true".equalsIgnoreCase(trim(r.s("focusProject")))) StubState.link(state.focus, r.uid, p.projectId, x.createdAt);
        return NO_DATA;
    }

    private List<Rating> ratingsWhere(java.util.function.Predicate<Rating> p) {
        return state.ratings.stream().filter(p).sorted(Comparator.comparingLong((Rating x) -> x.createdAt).reversed()).collect(Collectors.toList());
    }

    private Map<String, Object> ratingJson(Rating x) {
        User u = state.users.get(x.userId);
        return obj("userId", x.userId, "nickname", u.nickname, "headImage", u.headImage, "comment", x.content,
                "commentTime", x.createdAt, "averScore", x.average(), "wpScore", x.wpScore, "busScore", x.busScore,
                "techScore", x.techScore, "groupScore", x.groupScore, "powerScore", x.powerScore, "mediaScore", x.mediaScore);
    }

    // ------------------------------------------------------------------ shared shapes and look-ups

    private User me(Req r) { return state.users.get(r.uid); }

    private User user(int id) {
        User u = state.users.get(id);
        if (u == null) throw new Fail(404, "用户不存在");
        return u;
    }

    private Article article(int id) {
        Article a = state.articles.get(id);
        if (a == null) throw new Fail(404, "文章不存在");
        return a;
    }

    private Event event(int id) {
        Event e = state.events.get(id);
        if (e == null) throw new Fail(404, "活动不存在");
        return e;
    }

    private Project project(int id) {
        Project p = state.projects.get(id);
        if (p == null) throw new Fail(404, "项目不存在");
        return p;
    }

    /** Articles matching, sticky first, then newest first. */
    private List<Article> articles(java.util.function.Predicate<Article> p) {
        return state.articles.values().stream().filter(p)
                .sorted(Comparator.comparingInt((Article a) -> -a.isStick).thenComparing(a -> -a.createdAt)).collect(Collectors.toList());
    }

    private List<Object> mediaList(java.util.function.Predicate<Article> p) {
        return articles(p).stream().map(this::mediaJson).collect(Collectors.toList());
    }

    private static List<Integer> newestLinks(Map<Integer, Long> links) {
        if (links == null) return new ArrayList<>();
        return links.entrySet().stream().sorted(Map.Entry.<Integer, Long>comparingByValue().reversed())
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private Comment newComment(Req r, String content) {
        Comment c = new Comment();
        c.commentId = state.nextId();
        c.userId = r.uid;
        c.content = content;
        c.createdAt = state.stamp();
        return c;
    }

    private static String text(Req r, String k) {
        String v = trim(r.s(k));
        if (v.isEmpty()) throw new Fail(422, "内容不能为空");
        return v;
    }

    private List<Object> commentsWhere(java.util.function.Predicate<Comment> p) {
        return state.comments.stream().filter(p).sorted(Comparator.comparingLong((Comment c) -> c.createdAt).reversed())
                .map(this::commentJson).collect(Collectors.toList());
    }

    private Map<String, Object> commentJson(Comment c) {
        User u = state.users.get(c.userId);
        String title = "", image = "";
        if (c.mediaId != 0 && state.articles.containsKey(c.mediaId)) {
            title = state.articles.get(c.mediaId).title;
            image = state.articles.get(c.mediaId).imageUrl;
        } else if (c.aid != 0 && state.events.containsKey(c.aid)) {
            title = state.events.get(c.aid).title;
            image = state.events.get(c.aid).imageUrl;
        }
        return obj("commentId", c.commentId, "aid", c.aid, "mediaId", c.mediaId, "content", c.content, "createdAt", c.createdAt,
                "nickname", u.nickname, "headImage", u.headImage, "articleTitle", title, "articleImage", image);
    }

    private long commentCount(int mediaId) { return state.comments.stream().filter(c -> c.mediaId == mediaId).count(); }

    private long articleCount(int uid) { return state.articles.values().stream().filter(a -> a.authorId == uid).count(); }

    Map<String, Object> userJson(User u) {
        return obj("id", u.id, "uuid", u.uuid, "nickname", u.nickname, "headImage", u.headImage, "selfIntro", u.selfIntro,
                "sex", u.sex, "inviteCode", u.inviteCode, "todayPoints", u.todayPoints, "totalPoints", u.totalPoints,
                "author", u.author == null ? null : authorJson(u));
    }

    private Map<String, Object> authorJson(User u) {
        StubState.AuthorInfo a = u.author;
        return obj("authenticStatus", a.authenticStatus, "rank", a.rank, "type", a.type, "cardUrlFrontal", a.cardUrlFrontal,
                "cardUrlback", a.cardUrlback, "cardName", a.cardName, "cardNumber", a.cardNumber, "company", a.company,
                "fansNum", state.fansOf(u.id), "readNum", a.readNum, "articleNum", articleCount(u.id));
    }

    private Map<String, Object> mediaJson(Article a) {
        return obj("id", a.id, "mediaId", a.id, "title", a.title, "articleTitle", a.title, "articleContent", a.content,
                "author", userJson(state.users.get(a.authorId)), "commentNum", commentCount(a.id), "createdAt", a.createdAt,
                "editor", a.editor, "imageUrl", a.imageUrl, "isHot", a.isHot, "isStick", a.isStick, "linkUrl", a.linkUrl,
                "originalType", a.originalType, "type", a.type, "viewNum", a.viewNum);
    }

    /** {info: {curPage, pageNum, totalNum, maxTime}, list}: page from 1, pageNum default 10. */
    private static Map<String, Object> paged(List<?> all, Req r) {
        int page = Math.max(1, r.i("page", 1));
        int size = r.i("pageNum", 10);
        if (size <= 0) size = 10;
        int from = (int) Math.min(all.size(), (long) (page - 1) * size), to = Math.min(all.size(), from + size);
        return obj("info", obj("curPage", page, "pageNum", size, "totalNum", all.size(), "maxTime", r.now),
                "list", new ArrayList<>(all.subList(from, to)));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String trim(String s) { return s == null ? "" : s.trim(); }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            log(method + " " + ex.getRequestURI());
            int failure = takeFailure(path);
            if (failure != 0) {
                send(ex, failure, "text/plain; charset=utf-8", ("HTTP " + failure).getBytes(StandardCharsets.UTF_8), null);
            } else if (path.startsWith("/files/") && (method.equals("GET") || method.equals("HEAD"))) {
                serveFile(ex, path.substring("/files/".length()), method.equals("HEAD"));
            } else if (method.equals("POST") && (path.equals("/") || path.equals("/upload"))) {
                qiniuForm(ex);
            } else if (method.equals("POST") && (path.startsWith("/mkblk/") || path.startsWith("/bput/") || path.startsWith("/mkfile/"))) {
                qiniuResumable(ex, path);
            } else if (method.equals("GET") && path.matches("/[^/]+\\.jpg")) {
                inviteCard(ex, path.substring(1, path.length() - 4));
            } else if (method.equals("GET") && path.equals("/users")) {
                demoUsers(ex);
            } else {
                api(ex, method, path.startsWith("/") ? path.substring(1) : path);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8", envelope(500, "服务器错误: " + t, null, state.stamp()), null);
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method, String path) throws IOException {
        Route route = routes.get(method + " " + path);
        if (route == null) {
            boolean otherMethod = routes.containsKey((method.equals("GET") ? "POST " : "GET ") + path);
            send(ex, otherMethod ? 405 : 404, "application/json; charset=utf-8",
                    envelope(otherMethod ? 405 : 404, otherMethod ? "method not allowed" : "no such endpoint: " + path, null, state.stamp()), null);
            return;
        }
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        Map<String, String> params = new LinkedHashMap<>(query);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (method.equals("POST") && ct != null && ct.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            params.putAll(parseForm(raw));
        }
        byte[] body;
        synchronized (state) {
            long now = state.stamp();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            Integer uid = token == null ? null : state.tokens.get(token);
            if (route.login && uid == null) {
                body = envelope(401, "请先登录", null, now);
            } else {
                try {
                    Object data = route.h.handle(new Req(method, path, params, uid, token, now));
                    body = envelope(200, "success", data == NO_DATA ? null : data, now);
                } catch (Fail f) {
                    body = envelope(f.code, f.getMessage(), null, now);
                }
            }
        }
        send(ex, 200, "application/json; charset=utf-8", body, null);
    }

    private byte[] envelope(int code, String msg, Object data, long now) {
        Env e = new Env();
        e.code = code;
        e.msg = msg;
        e.data = data;
        e.sysTime = now;
        return gson.toJson(e).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.putIfAbsent(k, v);
        }
        return out;
    }

    private void send(HttpExchange ex, int status, String contentType, byte[] body, Map<String, String> headers) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        if (headers != null) headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private void log(String line) {
        if (verbose) System.out.println("[stub] " + line);
    }

    // ------------------------------------------------------------------ files, demo users

    private void serveFile(HttpExchange ex, String key, boolean head) throws IOException {
        StoredFile f;
        synchronized (state) {
            f = state.file(key);
        }
        if (f == null) {
            send(ex, 404, "application/json", "{\"error\":\"file not found\"}".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        send(ex, 200, f.contentType, f.bytes, obj2("ETag", "\"" + f.hash + "\""));
    }

    /** A 360x200 JPEG with the invite code in black on white; 404 for a code no account holds. */
    private void inviteCard(HttpExchange ex, String code) throws IOException {
        boolean held;
        synchronized (state) {
            held = inviteTaken(code);
        }
        if (!held) {
            send(ex, 404, "application/json", "{\"error\":\"no such invite code\"}".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        BufferedImage card = new BufferedImage(360, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = card.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 360, 200);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 48));
        g.drawString(code, 30, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(card, "jpg", out);
        send(ex, 200, "image/jpeg", out.toByteArray(), null);
    }

    private void demoUsers(HttpExchange ex) throws IOException {
        Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
        int since = parseInt(q.get("since"), 0), perPage = Math.max(1, Math.min(100, parseInt(q.get("per_page"), 30)));
        JsonArray out = new JsonArray();
        synchronized (state) {
            for (JsonElement u : state.demoUsers) {
                if (u.getAsJsonObject().get("id").getAsInt() > since && out.size() < perPage) out.add(u);
            }
        }
        // Only the JSON array is sent. GitHub's GET /users also sends a Link header pointing at
        // the next page; this stub never sets one, so a client that pages by that header finds no
        // next page.
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8), null);
    }

    private static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, String> obj2(String k, String v) {
        Map<String, String> m = new HashMap<>();
        m.put(k, v);
        return m;
    }

    // ------------------------------------------------------------------ Qiniu upload host

    /** An error answer of the upload host: HTTP status and {"error": msg}. */
    private static final class QiniuError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        QiniuError(int status, String msg) {
            super(msg, null, false, false);
            this.status = status;
        }
    }

    private void qiniuSend(HttpExchange ex, int status, Map<String, Object> body) throws IOException {
        Map<String, String> headers = obj2("X-Reqid", Long.toHexString(random.nextLong()));
        send(ex, status, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8), headers);
    }

    /** Checks an upload token; returns the key of its scope ("bucket:key"), or null for a bucket-wide scope. */
    private String checkUpToken(String token) throws QiniuError {
        if (token == null || token.isEmpty()) throw new QiniuError(401, "token not specified");
        String[] parts = token.split(":");
        // Besides the access key and the HMAC-SHA1 signature, this stub requires a token it issued
        // itself through v1/qiniu/auth. Qiniu checks only the signature and the policy, so a
        // correctly signed token made elsewhere is accepted there but gets bad token here.
        if (parts.length != 3 || !parts[0].equals(state.qiniu.accessKey) || !parts[1].equals(hmac(parts[2]))
                || !state.qiniuTokens.containsKey(token)) {
            throw new QiniuError(401, "bad token");
        }
        JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) throw new QiniuError(401, "expired token");
        String scope = policy.get("scope").getAsString();
        int colon = scope.indexOf(':');
        return colon < 0 ? null : scope.substring(colon + 1);
    }

    private Map<String, Object> store(String scopeKey, String key, byte[] bytes, String contentType) throws QiniuError {
        if (key == null) key = scopeKey;
        if (scopeKey != null && !scopeKey.equals(key)) throw new QiniuError(403, "key doesn't match with scope");
        if (bytes.length == 0) throw new QiniuError(400, "file is empty");
        StoredFile f = new StoredFile(bytes, contentType == null || contentType.equals("application/octet-stream")
                ? StubState.contentType(key == null ? "" : key) : contentType, true, state.stamp());
        if (key == null) key = f.hash;
        state.files.put(key, f);
        log("stored upload " + key + " (" + bytes.length + " bytes)");
        return obj("hash", f.hash, "key", key);
    }

    /** The SDK's form upload: multipart fields token, key, file, crc32, x:*. */
    private void qiniuForm(HttpExchange ex) throws IOException {
        Map<String, Part> parts = multipart(ex.getRequestBody().readAllBytes(), ex.getRequestHeaders().getFirst("Content-Type"));
        try {
            Map<String, Object> answer;
            synchronized (state) {
                Part token = parts.get("token"), key = parts.get("key"), file = parts.get("file"), crc = parts.get("crc32");
                String scopeKey = checkUpToken(token == null ? null : token.text());
                if (file == null) throw new QiniuError(400, "file is required");
                if (crc != null && !crc.text().isEmpty()) {
                    CRC32 c = new CRC32();
                    c.update(file.data);
                    if (!String.valueOf(c.getValue()).equals(crc.text().trim())) throw new QiniuError(406, "crc32 not match");
                }
                answer = store(scopeKey, key == null ? null : key.text(), file.data, file.contentType);
            }
            qiniuSend(ex, 200, answer);
        } catch (QiniuError e) {
            qiniuSend(ex, e.status, obj("error", e.getMessage()));
        }
    }

    /** The SDK's resumable upload (files above its put threshold): mkblk, bput, mkfile with "Authorization: UpToken <token>". */
    private void qiniuResumable(HttpExchange ex, String path) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String[] seg = path.substring(1).split("/");
        try {
            Map<String, Object> answer;
            synchronized (state) {
                String scopeKey = checkUpToken(auth != null && auth.startsWith("UpToken ") ? auth.substring(8).trim() : null);
                if (seg[0].equals("mkfile")) {
                    // Of the /mkfile/<size>/key/<b64>/mimeType/<b64> path pairs, only key and
                    // mimeType are read. Qiniu also takes x: user variables on this path, which
                    // this stub ignores.
                    long size = Long.parseLong(seg[1]);
                    String key = null, mime = null;
                    for (int i = 2; i + 1 < seg.length; i += 2) {
                        String v = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
                        if (seg[i].equals("key")) key = v;
                        if (seg[i].equals("mimeType")) mime = v;
                    }
                    ByteArrayOutputStream all = new ByteArrayOutputStream();
                    for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                        ByteArrayOutputStream b = blocks.remove(ctx.trim());
                        if (b == null) throw new QiniuError(701, "context not found: " + ctx);
                        b.writeTo(all);
                    }
                    if (all.size() != size) throw new QiniuError(400, "size mismatch");
                    answer = store(scopeKey, key, all.toByteArray(), mime);
                } else {
                    String ctx;
                    if (seg[0].equals("mkblk")) {
                        // Qiniu's mkblk path carries the block size in seg[1], which this stub
                        // never reads. A block grows by whatever each call sends, and only mkfile
                        // compares the joined total with the declared file size.
                        ctx = "blk" + state.nextId();
                        blocks.put(ctx, new ByteArrayOutputStream());
                    } else {
                        ctx = seg[1];
                        if (!blocks.containsKey(ctx)) throw new QiniuError(701, "context not found");
                        if (Long.parseLong(seg[2]) != blocks.get(ctx).size()) throw new QiniuError(701, "wrong offset");
                    }
                    blocks.get(ctx).write(body);
                    CRC32 c = new CRC32();
                    c.update(body);
                    answer = obj("ctx", ctx, "checksum", "", "crc32", c.getValue(), "offset", blocks.get(ctx).size(),
                            "host", baseUrl, "expired_at", System.currentTimeMillis() / 1000 + 86400);
                }
            }
            qiniuSend(ex, 200, answer);
        } catch (QiniuError e) {
            qiniuSend(ex, e.status, obj("error", e.getMessage()));
        } catch (RuntimeException e) {
            qiniuSend(ex, 400, obj("error", "bad request: " + e.getMessage()));
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String filename, contentType;
        byte[] data;

        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    static Map<String, Part> multipart(byte[] body, String contentType) {
        Map<String, Part> parts = new LinkedHashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return parts;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            int end = indexOf(body, next, headerEnd + 4);
            if (end < 0) break;
            Part part = new Part();
            String name = null;
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.data = Arrays.copyOfRange(body, headerEnd + 4, end);
            if (name != null) parts.put(name, part);
            pos = end + 2;
        }
        return parts;
    }

    private static String attribute(String header, String attr) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(attr + "=")) return p.substring(attr.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}

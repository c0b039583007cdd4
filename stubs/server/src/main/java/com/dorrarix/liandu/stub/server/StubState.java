// Stand-in for the app's back-end server and the Qiniu upload host: the in-memory state, seeded from seed.json.
package com.dorrarix.liandu.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Everything the stand-in knows. All reads and writes happen under this object's monitor (the
 * server handles each request inside {@code synchronized (state)}); the public accessors for tests
 * are synchronized on it too. Times are epoch milliseconds from {@link #stamp()}, which never
 * returns the same value twice, so an item made after an answer is always newer than its sysTime.
 */
public final class StubState {

    // ---- entities (field names follow seed.json) ----

    public static final class Category { public int id, typeCode; public String nameApp; }

    public static final class AuthorInfo {
        public int authenticStatus, rank, type, readNum;
        public String cardUrlFrontal = "", cardUrlback = "", cardName = "", cardNumber = "", company = "";
    }

    public static final class User {
        public int id, sex, todayPoints, totalPoints;
        public String uuid, email, password, passwordHash, nickname, headImage = "", selfIntro = "",
                inviteCode, company = "", unionid, openid;
        public Integer inviterId;
        public long createdAt;
        public AuthorInfo author;
    }

    public static final class Article {
        public int id, categoryId, authorId, isHot, isStick, originalType, type, viewNum, projectId;
        public String title, summary, content, imageUrl, linkUrl = "", editor, sourceName = "", sourceUrl = "";
        public long createdAt;
        public List<String> tags = new ArrayList<>();
    }

    public static final class Ad {
        public int id, categoryId, code, linkType, mediaId, clickNum, editStatus;
        public String name, title, imageUrl, linkUrl = "";
        public long createdAt;
    }

    public static final class Carousel {
        public int id, categoryId, linkType, mediaId, clicks;
        public String imageUrl, linkUrl = "", qlhImageUrl = "";
    }

    public static final class Comment {
        public int commentId, userId, mediaId, aid;
        public String content;
        public long createdAt;
    }

    public static final class Flash {
        public int id, isImportant, agree, oppose;
        public String title, content;
        public long createdAt;
        public transient Set<Integer> agreed = new HashSet<>(), opposed = new HashSet<>();
    }

    public static final class Event {
        public int id, nationType, status, feeType, feeUnit;
        public double feeNum;
        public String title, nation, province = "", city = "", detailAddress = "", sponsor = "", signup = "",
                intro = "", imageUrl = "";
        public long startTime, endTime, createdAt;
    }

    public static final class Pic { public int id; public String imageUrl; }

    public static final class Entry {
        public int id, uid, eid, share, token;
        public String coinType, comment, nickname, headImage, selfIntro;
        public long createdAt;
    }

    public static final class Campaign {
        public int id, tokenPerShare;
        public boolean closed;
        public String title, coinType;
        public List<Pic> carousels = new ArrayList<>();
        public List<Entry> entries = new ArrayList<>();
    }

    public static final class Project {
        public int projectId, status, focusNum;
        public String name, englishName, logoImage, linkUrl = "";
        public List<String> tags = new ArrayList<>();
        public long startTime, createdAt;
        public JsonElement accounts, token, pintro, timeline, groups, wp;
    }

    public static final class Rating {
        public int userId, projectId;
        public String content;
        public double groupScore, wpScore, busScore, powerScore, techScore, mediaScore;
        public long createdAt;

        public double average() {
            return round1((groupScore + wpScore + busScore + powerScore + techScore + mediaScore) / 6);
        }
    }

    /** A file kept by the stand-in: seeded downloads, placeholder images and Qiniu uploads. */
    public static final class StoredFile {
        public final byte[] bytes;
        public final String contentType, hash;
        public final boolean uploaded;
        /**
         * putTime holds epoch milliseconds from stamp() in this stub, unlike Qiniu, which reports
         * a stored file's putTime in units of 100 nanoseconds.
         */
        public final long putTime;

        StoredFile(byte[] bytes, String contentType, boolean uploaded, long putTime) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.hash = qiniuEtag(bytes);
            this.uploaded = uploaded;
            this.putTime = putTime;
        }
    }

    /** A suggestion sent through v1/project/fallback. */
    public static final class Suggestion {
        public final int userId;
        public final String name, contact;
        public final long createdAt;

        Suggestion(int userId, String name, String contact, long createdAt) {
            this.userId = userId;
            this.name = name;
            this.contact = contact;
            this.createdAt = createdAt;
        }
    }

    /** One search request (keyword, who asked (0 = guest), when). */
    public static final class SearchRecord {
        public final String keyword;
        public final int userId;
        public final long time;

        SearchRecord(String keyword, int userId, long time) {
            this.keyword = keyword;
            this.userId = userId;
            this.time = time;
        }
    }

    /** The seed file's shape. */
    private static final class Seed {
        QiniuKeys qiniu;
        List<Category> categories;
        List<User> users;
        List<int[]> subscriptions, collects, focus;
        List<Article> articles;
        List<Ad> ads;
        List<Carousel> carousels;
        List<Comment> comments;
        List<Flash> flashNews;
        List<Event> events;
        Campaign campaign;
        List<Project> projects;
        List<Rating> ratings;
        List<String> hotKeywords;
        JsonObject version;
        List<Map<String, String>> files;
        JsonArray demoUsers;
    }

    static final class QiniuKeys { String accessKey, secretKey, bucket; }

    // ---- state ----

    final String baseUrl;
    final QiniuKeys qiniu;
    final List<Category> categories = new ArrayList<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Article> articles = new LinkedHashMap<>();
    final List<Ad> ads = new ArrayList<>();
    final List<Carousel> carousels = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Integer, Flash> flashNews = new LinkedHashMap<>();
    final Map<Integer, Event> events = new LinkedHashMap<>();
    Campaign campaign;
    final Map<Integer, Project> projects = new LinkedHashMap<>();
    final List<Rating> ratings = new ArrayList<>();
    final List<String> hotKeywords = new ArrayList<>();
    final JsonObject version;
    final JsonArray demoUsers;
    final Map<String, StoredFile> files = new LinkedHashMap<>();

    /** token → user id. */
    final Map<String, Integer> tokens = new LinkedHashMap<>();
    /** "type:email" → the latest code sent. */
    final Map<String, String> emailCodes = new LinkedHashMap<>();
    /** user → (media id → time collected). */
    final Map<Integer, Map<Integer, Long>> collects = new LinkedHashMap<>();
    /** fan → (idol → time subscribed). */
    final Map<Integer, Map<Integer, Long>> idols = new LinkedHashMap<>();
    /** user → (project id → time followed). */
    final Map<Integer, Map<Integer, Long>> focus = new LinkedHashMap<>();
    final List<Suggestion> suggestions = new ArrayList<>();
    final List<SearchRecord> searches = new ArrayList<>();
    /** Qiniu upload tokens handed out by v1/qiniu/auth: token → key. */
    final Map<String, String> qiniuTokens = new LinkedHashMap<>();

    private long lastStamp;
    private int nextId = 1000;

    private static final Pattern TIME = Pattern.compile("\"\\$\\{now(?:([+-])(\\d+)([mhd]))?\\}\"");

    StubState(String seedJson, String baseUrl) {
        this.baseUrl = baseUrl;
        long now = stamp();
        Matcher m = TIME.matcher(seedJson.replace("${base}", baseUrl));
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long t = now;
            if (m.group(1) != null) {
                long unit = m.group(3).equals("m") ? 60_000L : m.group(3).equals("h") ? 3_600_000L : 86_400_000L;
                t += (m.group(1).equals("-") ? -1 : 1) * Long.parseLong(m.group(2)) * unit;
            }
            m.appendReplacement(sb, Long.toString(t));
        }
        m.appendTail(sb);
        Seed seed = new Gson().fromJson(sb.toString(), Seed.class);

        qiniu = seed.qiniu;
        categories.addAll(seed.categories);
        for (User u : seed.users) {
            u.passwordHash = passwordHash(u.password);
            u.password = null;
            if (u.uuid == null) u.uuid = UUID.nameUUIDFromBytes(("user" + u.id).getBytes(StandardCharsets.UTF_8)).toString();
            users.put(u.id, u);
        }
        for (int[] s : seed.subscriptions) link(idols, s[0], s[1], now);
        for (int[] c : seed.collects) link(collects, c[0], c[1], now);
        for (int[] f : seed.focus) link(focus, f[0], f[1], now);
        for (Article a : seed.articles) {
            if (a.editor == null) a.editor = users.get(a.authorId).nickname;
            if (a.imageUrl == null) a.imageUrl = baseUrl + "/files/placeholder/a" + a.id + ".jpg";
            if (a.content == null) a.content = "<p>" + a.summary + "</p><p>" + a.title + "</p>";
            articles.put(a.id, a);
        }
        ads.addAll(seed.ads);
        carousels.addAll(seed.carousels);
        for (Comment c : seed.comments) {
            c.commentId = nextId();
            comments.add(c);
        }
        for (Flash f : seed.flashNews) flashNews.put(f.id, f);
        for (Event e : seed.events) events.put(e.id, e);
        campaign = seed.campaign;
        for (Entry e : campaign.entries) {
            e.id = nextId();
            e.eid = campaign.id;
            e.token = campaign.tokenPerShare;
            e.coinType = campaign.coinType;
        }
        for (Project p : seed.projects) projects.put(p.projectId, p);
        ratings.addAll(seed.ratings);
        hotKeywords.addAll(seed.hotKeywords);
        version = seed.version;
        demoUsers = seed.demoUsers;
        for (JsonElement d : demoUsers) {
            JsonObject o = d.getAsJsonObject();
            if (!o.has("avatar_url")) o.addProperty("avatar_url", baseUrl + "/files/placeholder/gh" + o.get("id").getAsInt() + ".png");
        }
        for (Map<String, String> f : seed.files) {
            files.put(f.get("key"), new StoredFile(zipWithNote(f.get("note")), contentType(f.get("key")), false, now));
        }
    }

    // ---- helpers used by the server ----

    /** Now, in ms; strictly increasing across calls. */
    synchronized long stamp() {
        long t = System.currentTimeMillis();
        if (t <= lastStamp) t = lastStamp + 1;
        lastStamp = t;
        return t;
    }

    synchronized int nextId() {
        return ++nextId;
    }

    static void link(Map<Integer, Map<Integer, Long>> relation, int from, int to, long time) {
        relation.computeIfAbsent(from, k -> new LinkedHashMap<>()).putIfAbsent(to, time);
    }

    static boolean linked(Map<Integer, Map<Integer, Long>> relation, int from, int to) {
        Map<Integer, Long> m = relation.get(from);
        return m != null && m.containsKey(to);
    }

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (email.trim().equalsIgnoreCase(u.email)) return u;
        return null;
    }

    int fansOf(int uid) {
        int n = 0;
        for (Map<Integer, Long> m : idols.values()) if (m.containsKey(uid)) n++;
        return n;
    }

    int followersOf(int projectId) {
        int n = 0;
        for (Map<Integer, Long> m : focus.values()) if (m.containsKey(projectId)) n++;
        return n;
    }

    /** A file stored under the key, making placeholder images on first request. */
    StoredFile file(String key) {
        StoredFile f = files.get(key);
        if (f == null && key.startsWith("placeholder/") && contentType(key).startsWith("image/")) {
            f = new StoredFile(placeholderImage(key), contentType(key), false, stamp());
            files.put(key, f);
        }
        return f;
    }

    // ---- read access and set-up for tests ----

    public synchronized List<User> accounts() { return new ArrayList<>(users.values()); }

    public synchronized User account(String email) { return userByEmail(email); }

    /** The latest e-mail code sent to the address for the type (1 register, 2 reset), or null. */
    public synchronized String emailCode(String email, int type) {
        return emailCodes.get(type + ":" + email.trim().toLowerCase(Locale.ROOT));
    }

    /** The user id a login token belongs to, or null. */
    public synchronized Integer userOfToken(String token) { return tokens.get(token); }

    /** Bytes of the files uploaded through the Qiniu form or resumable upload, by key. */
    public synchronized Map<String, byte[]> uploads() {
        Map<String, byte[]> out = new LinkedHashMap<>();
        for (Map.Entry<String, StoredFile> e : files.entrySet()) if (e.getValue().uploaded) out.put(e.getKey(), e.getValue().bytes);
        return out;
    }

    public synchronized List<Comment> comments() { return new ArrayList<>(comments); }

    public synchronized Article article(int id) { return articles.get(id); }

    public synchronized Flash flashNews(int id) { return flashNews.get(id); }

    public synchronized Campaign campaign() { return campaign; }

    /** The version that v1/android/get_update_version answers; tests may change its fields (and put them back). */
    public synchronized JsonObject version() { return version; }

    public synchronized Project project(int id) { return projects.get(id); }

    public synchronized List<Rating> ratings() { return new ArrayList<>(ratings); }

    public synchronized List<Suggestion> suggestions() { return new ArrayList<>(suggestions); }

    public synchronized List<SearchRecord> searches() { return new ArrayList<>(searches); }

    /** Adds a user to GithubApi's /users list, in id order (test set-up). */
    public synchronized void addDemoUser(int id, String login) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("login", login);
        o.addProperty("avatar_url", baseUrl + "/files/placeholder/gh" + id + ".png");
        List<JsonElement> all = new ArrayList<>();
        while (demoUsers.size() > 0) all.add(demoUsers.remove(0));
        int at = 0;
        while (at < all.size() && all.get(at).getAsJsonObject().get("id").getAsInt() < id) at++;
        all.add(at, o);
        all.forEach(demoUsers::add);
    }

    public synchronized boolean collected(int userId, int mediaId) { return linked(collects, userId, mediaId); }

    /** Adds the article to the user's collections now (test set-up). */
    public synchronized void collect(int userId, int mediaId) { link(collects, userId, mediaId, stamp()); }

    public synchronized boolean subscribed(int fanId, int idolId) { return linked(idols, fanId, idolId); }

    public synchronized boolean following(int userId, int projectId) { return linked(focus, userId, projectId); }

    /** Adds an account that can log in with the e-mail and password (author info null); returns it. */
    public synchronized User addUser(String email, String password, String nickname) {
        User u = new User();
        u.id = nextId();
        u.uuid = UUID.randomUUID().toString();
        u.email = email;
        u.passwordHash = passwordHash(password);
        u.nickname = nickname;
        u.inviteCode = "T" + u.id;
        u.createdAt = stamp();
        users.put(u.id, u);
        return u;
    }

    /** Makes the user an author of the given rank (1 special, 2 senior, 3 star); returns the user. */
    public synchronized User makeAuthor(int userId, int rank) {
        User u = users.get(userId);
        u.author = new AuthorInfo();
        u.author.authenticStatus = 1;
        u.author.rank = rank;
        u.author.type = 2;
        return u;
    }

    /** Adds a comment now by the user on an article (mediaId) or an event (aid, the other 0); returns it. */
    public synchronized Comment addComment(int userId, int mediaId, int aid, String content) {
        Comment c = new Comment();
        c.commentId = nextId();
        c.userId = userId;
        c.mediaId = mediaId;
        c.aid = aid;
        c.content = content;
        c.createdAt = stamp();
        comments.add(c);
        return c;
    }

    /** Deletes a comment, as if from another device (test set-up). */
    public synchronized void removeComment(int commentId) { comments.removeIf(c -> c.commentId == commentId); }

    /** Makes the fan subscribe to the idol now (test set-up). */
    public synchronized void subscribe(int fanId, int idolId) { link(idols, fanId, idolId, stamp()); }

    /** Publishes a new article now (for maxTime refresh tests); returns it. */
    public synchronized Article addArticle(int categoryId, int authorId, String title) {
        Article a = new Article();
        a.id = nextId();
        a.categoryId = categoryId;
        a.authorId = authorId;
        a.title = title;
        a.summary = title;
        a.content = "<p>" + title + "</p>";
        a.editor = users.containsKey(authorId) ? users.get(authorId).nickname : "";
        a.imageUrl = baseUrl + "/files/placeholder/a" + a.id + ".jpg";
        a.originalType = 2;
        a.createdAt = stamp();
        articles.put(a.id, a);
        return a;
    }

    /** Publishes a flash news item now; returns it. */
    public synchronized Flash addFlashNews(String title, String content) {
        Flash f = new Flash();
        f.id = nextId();
        f.title = title;
        f.content = content;
        f.createdAt = stamp();
        flashNews.put(f.id, f);
        return f;
    }

    /** Publishes an event now (nationType 1 domestic, 2 overseas), open for sign-up; returns it. */
    public synchronized Event addEvent(String title, int nationType) {
        Event e = new Event();
        e.id = nextId();
        e.title = title;
        e.nationType = nationType;
        e.nation = nationType == 1 ? "中国" : "海外";
        e.status = 1;
        e.createdAt = stamp();
        e.startTime = e.createdAt + 86_400_000L;
        e.endTime = e.startTime;
        events.put(e.id, e);
        return e;
    }

    /** Lists a new project now; returns it. */
    public synchronized Project addProject(String name, String englishName) {
        Project p = new Project();
        p.projectId = nextId();
        p.name = name;
        p.englishName = englishName;
        p.logoImage = baseUrl + "/files/placeholder/pr" + p.projectId + ".png";
        p.status = 1;
        p.createdAt = stamp();
        p.startTime = p.createdAt;
        projects.put(p.projectId, p);
        return p;
    }

    /** Ends (or restarts) the campaign: a closed campaign answers data:null. */
    public synchronized void setCampaignClosed(boolean closed) { campaign.closed = closed; }

    // ---- pure helpers ----

    /** What the app's login sends and what is stored: lowercase hex MD5("PASSWORD_SALT" + password). */
    public static String passwordHash(String plain) { return md5("PASSWORD_SALT" + plain); }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static double round1(double v) { return Math.round(v * 10) / 10.0; }

    static String contentType(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        if (k.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".zip")) return "application/zip";
        if (k.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    /** Qiniu's etag: urlsafe-base64(0x16 + sha1(data)) up to 4 MiB, else 0x96 + sha1(sha1 of each 4 MiB block). */
    static String qiniuEtag(byte[] data) {
        try {
            int block = 4 * 1024 * 1024;
            byte[] out;
            if (data.length <= block) {
                byte[] sha = MessageDigest.getInstance("SHA-1").digest(data);
                out = new byte[21];
                out[0] = 0x16;
                System.arraycopy(sha, 0, out, 1, 20);
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int off = 0; off < data.length; off += block) {
                    MessageDigest one = MessageDigest.getInstance("SHA-1");
                    one.update(data, off, Math.min(block, data.length - off));
                    all.update(one.digest());
                }
                byte[] sha = all.digest();
                out = new byte[21];
                out[0] = (byte) 0x96;
                System.arraycopy(sha, 0, out, 1, 20);
            }
            return java.util.Base64.getUrlEncoder().encodeToString(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] zipWithNote(String note) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write((note == null ? "" : note).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 160x100 two-colour image, colours derived from the name. */
    private static byte[] placeholderImage(String key) {
        try {
            int h = key.hashCode();
            Color a = new Color((h & 0x7f) + 64, ((h >> 8) & 0x7f) + 64, ((h >> 16) & 0x7f) + 64);
            BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 100; y++)
                for (int x = 0; x < 160; x++)
                    img.setRGB(x, y, (x + y) % 40 < 20 ? a.getRGB() : a.brighter().getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, contentType(key).equals("image/png") ? "png" : "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

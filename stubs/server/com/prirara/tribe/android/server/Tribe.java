// Stand-in for the app's backend (client/MagicTribeApi), which can't be had: its in-memory community.
package com.prirara.tribe.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Part of the stand-in for the app's backend (see {@link TribeServer}): the community, kept in
 * memory, of members, sessions, posts, comments, likes, collections, follows, check-ins and
 * notifications. Each call is answered with the JSON of the app's model classes (Member, Blog,
 * FeedStream, NotificationItem, ...).
 */
final class Tribe {

    /** Reputation at which each level starts, as the app's LevelProgressView draws them. */
    private static final int[] LEVELS = {0, 5, 10, 25, 50, 100, 200, 500, 1000, 2000, 3000, 5000, 7000, 10000,
            20000, 40000, 60000, 100000, 250000, 500000};
    /** The rank title of each level, from level 1: the ranks of the community every member belongs to. */
    private static final String[] RANKS = {"新来者", "见习族人", "族人", "熟面孔", "常客", "行路人", "拾薪者", "守火人",
            "猎手", "勇士", "先锋", "向导", "谋士", "智者", "长者", "守护者", "掌旗人", "星辰", "传说", "神话"};
    private static final long MINUTE = 60 * 1000L;
    private static final long DAY = 24 * 60 * MINUTE;

    /** A refused call: the status and the message the app's MessageFactory shows. */
    static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Member {
        String id, userId, phone, password, nickName, avatarUrl, bio, backgroundUrl, role;
        int reputation;
        long createdAt;
        final List<Long> checkins = new ArrayList<>();
        final List<String> followings = new ArrayList<>();
        final List<String> collections = new ArrayList<>();
    }

    private static final class Post {
        String id, authorId, postType, title, link, linkTitle, backgroundImageUrl, featuredType;
        JsonArray content, keywords, topics;
        long createdAt, updatedAt, featuredAt, featuredExpiredAt;
        final List<String> likers = new ArrayList<>();
        /** Likes added by admin/likes, counted beyond the likers. */
        int addedLikes;
        /** Members whose first like of this post already earned reputation. */
        final Set<String> rewarded = new HashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    private static final class Comment {
        String id, authorId, parentId, content;
        long createdAt;
    }

    private static final class Note {
        String id, memberId, operatorId, type, postId, commentId;
        boolean read;
        long createdAt;
    }

    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final List<Note> notes = new ArrayList<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final JsonObject topics;
    private final SecureRandom random = new SecureRandom();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    private int lastId;

    Tribe(JsonObject topics) {
        this.topics = topics;
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    synchronized String verificationCode(String phone) {
        return codes.get(phone);
    }

    /** Gives the member with that phone number the role (Leader, Curator or User). */
    synchronized void setRole(String phone, String role) {
        Member m = memberByPhone(phone);
        if (m == null) throw new IllegalArgumentException("no member has the phone number " + phone);
        m.role = role;
    }

    synchronized List<JsonObject> recorded(String path) {
        return new ArrayList<>(records.getOrDefault(path, Collections.emptyList()));
    }

    /**
     * Answers a call to path (relative to /v1/) with the JSON of the app's model class for it;
     * body is an empty object when the request had none.
     */
    synchronized JsonElement answer(String method, String path, Map<String, String> query, JsonObject body,
                                    String token) {
        Member me = members.get(sessions.get(token));
        String route = method + " " + path;
        String[] p = path.split("/");
        String arg = p.length > 1 ? p[1] : null;

        // accounts
        if (route.equals("POST verifications")) return verify(str(body, "mobilePhoneNumber"));
        if (route.equals("POST users")) return register(body);
        if (route.equals("POST sessions")) return login(str(body, "mobilePhoneNumber"), str(body, "password"));
        if (route.equals("DELETE sessions")) {
            need(me);
            sessions.remove(token);
            return new JsonObject();
        }
        if (route.equals("GET users/me") || route.equals("GET members/me")) return member(need(me), me);
        if (route.equals("PATCH users/me") || route.equals("PATCH members/me")) return updateMember(need(me), body);
        if (route.matches("GET members/[^/]+/profile")) return member(findMember(arg), me);
        if (route.equals("GET members/stats")) {
            JsonObject stats = new JsonObject();
            stats.addProperty("notificationCount", unreadCount(need(me)));
            return stats;
        }

        // posts
        if (route.equals("POST posts")) return createPost(need(me), body);
        if (route.matches("GET posts/[^/]+")) return blog(findPost(arg), me);
        if (route.matches("PATCH posts/[^/]+")) return updatePost(need(me), findPost(arg), body);
        if (route.matches("POST posts/[^/]+/feature")) return feature(need(me), findPost(arg), body);
        if (route.matches("POST posts/[^/]+/comments")) return comment(need(me), findPost(arg), body);
        if (route.matches("POST likes/[^/]+")) return like(need(me), findPost(arg));
        if (route.matches("DELETE likes/[^/]+")) return unlike(need(me), findPost(arg));
        if (route.equals("POST admin/likes")) {
            need(me);
            findPost(str(body, "postId")).addedLikes += body.get("likesCount").getAsInt();
            return new JsonObject();
        }
        if (route.matches("POST collections/[^/]+")) return collect(need(me), findPost(arg));
        if (route.matches("DELETE collections/[^/]+")) return uncollect(need(me), findPost(arg));

        // feeds, paged by page (from 0) and count
        if (route.equals("GET feeds/latest")) return feed(latest(null), query, me);
        if (route.equals("GET feeds/featured")) return feed(featured(), query, me);
        if (route.equals("GET feeds/following")) return feed(latest(need(me).followings), query, me);
        if (route.matches("GET feeds/members/[^/]+")) {
            return feed(latest(Collections.singletonList(findMember(p[2]).id)), query, me);
        }
        if (route.matches("GET topics/[^/]+/posts")) return feed(byTopic(arg), query, me);
        if (route.equals("GET collections")) return feed(collected(need(me)), query, me);
        if (route.equals("GET search")) return search(query.getOrDefault("q", ""), query, me);

        // follows
        if (route.matches("POST followings/[^/]+")) return follow(need(me), findMember(arg));
        if (route.matches("DELETE followings/[^/]+")) return unfollow(need(me), findMember(arg));
        if (route.matches("GET followings/[^/]+")) {
            List<Member> followings = new ArrayList<>();
            for (String id : findMember(arg).followings) followings.add(members.get(id));
            Collections.reverse(followings);
            return list("followings", page(followings, query), me);
        }
        if (route.matches("GET followers/[^/]+")) return list("followers", page(followers(findMember(arg)), query), me);

        // notifications
        if (route.equals("GET notifications")) return notifications(need(me), intOf(query.get("count"), 100));
        if (route.equals("PUT notifications")) return markRead(need(me), body);

        // topics, leaderboards, check-ins
        if (route.equals("GET topics")) return topics;
        if (route.equals("GET leadboard")) return leaderboard(query.get("leadboardType"), me);
        if (route.equals("POST checkins")) return checkin(need(me));

        // recorded only
        if (route.equals("POST admin/feedbacks") || route.equals("POST pushes/devices")
                || route.equals("POST events")) {
            if (!route.equals("POST events")) need(me);
            body.addProperty("recordedBy", me == null ? null : me.id);
            records.computeIfAbsent(path, key -> new ArrayList<>()).add(body);
            return new JsonObject();
        }
        throw new Refusal(404, "没有这个接口");
    }

    // ---- accounts

    private JsonElement verify(String phone) {
        if (isEmpty(phone)) throw new Refusal(400, "请输入手机号");
        if (memberByPhone(phone) != null) throw new Refusal(400, "该手机号已注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // No SMS can be sent: the code is shown here instead.
        System.out.println("verification code for " + phone + ": " + code);
        JsonObject answer = new JsonObject();
        answer.addProperty("mobilePhoneNumber", phone);
        return answer;
    }

    private JsonElement register(JsonObject body) {
        String phone = str(body, "mobilePhoneNumber");
        String password = str(body, "password");
        if (isEmpty(phone) || isEmpty(password)) throw new Refusal(400, "请输入手机号和密码");
        if (memberByPhone(phone) != null) throw new Refusal(400, "该手机号已注册");
        String code = codes.get(phone);
        if (code == null || !code.equals(str(body, "verificationCode"))) throw new Refusal(400, "验证码错误");
        codes.remove(phone);
        Member m = new Member();
        m.id = nextId("m");
        m.userId = "u" + m.id.substring(1);
        m.phone = phone;
        m.password = password;
        // The first member leads the community.
        m.role = members.isEmpty() ? "Leader" : "User";
        m.createdAt = System.currentTimeMillis();
        members.put(m.id, m);
        return session(m);
    }

    private JsonElement login(String phone, String password) {
        Member m = memberByPhone(phone);
        if (m == null || !m.password.equals(password)) throw new Refusal(400, "手机号或密码错误");
        return session(m);
    }

    private JsonObject session(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, m.id);
        JsonObject answer = member(m, m);
        answer.addProperty("sessionToken", token);
        return answer;
    }

    /** Changes what the body names (nickName, avatarUrl, bio, backgroundUrl); an empty background is unchanged. */
    private JsonElement updateMember(Member me, JsonObject body) {
        if (!isEmpty(str(body, "nickName"))) me.nickName = str(body, "nickName");
        if (!isEmpty(str(body, "avatarUrl"))) me.avatarUrl = str(body, "avatarUrl");
        if (!isEmpty(str(body, "backgroundUrl"))) me.backgroundUrl = str(body, "backgroundUrl");
        if (str(body, "bio") != null) me.bio = str(body, "bio");
        return member(me, me);
    }

    // ---- posts

    private JsonElement createPost(Member me, JsonObject body) {
        Post post = new Post();
        post.id = nextId("p");
        post.authorId = me.id;
        post.createdAt = System.currentTimeMillis();
        posts.put(post.id, post);
        return updatePost(me, post, body);
    }

    private JsonElement updatePost(Member me, Post post, JsonObject body) {
        if (!post.authorId.equals(me.id) && !"Leader".equals(me.role)) {
            throw new Refusal(400, "只能修改自己的帖子");
        }
        post.postType = str(body, "postType");
        post.title = str(body, "title");
        post.link = str(body, "link");
        post.linkTitle = str(body, "linkTitle");
        post.backgroundImageUrl = str(body, "backgroundImageUrl");
        post.content = array(body, "content");
        post.keywords = array(body, "keywords");
        post.topics = array(body, "topics");
        post.updatedAt = System.currentTimeMillis();
        return blog(post, me);
    }

    /** Features the post as featuredType (Normal, Super or Banner) for featuredDuration seconds. */
    private JsonElement feature(Member me, Post post, JsonObject body) {
        post.featuredType = str(body, "featuredType");
        post.featuredAt = System.currentTimeMillis();
        post.featuredExpiredAt = post.featuredAt + body.get("featuredDuration").getAsLong() * 1000;
        return blog(post, me);
    }

    private JsonElement comment(Member me, Post post, JsonObject body) {
        if (isEmpty(str(body, "content"))) throw new Refusal(400, "请输入评论内容");
        Comment comment = new Comment();
        comment.id = nextId("c");
        comment.authorId = me.id;
        comment.parentId = isEmpty(str(body, "parentId")) ? null : str(body, "parentId");
        if (comment.parentId != null && post.comments.stream().noneMatch(c -> c.id.equals(comment.parentId))) {
            throw new Refusal(404, "评论不存在");
        }
        comment.content = str(body, "content");
        comment.createdAt = System.currentTimeMillis();
        post.comments.add(comment);
        notify(post.authorId, me, "Comment", post.id, comment.id);
        return comment(comment, me);
    }

    /** The first like of a post by a member other than its author earns 1 reputation, and the author 2. */
    private JsonElement like(Member me, Post post) {
        if (post.likers.contains(me.id)) throw new Refusal(400, "已经赞过了");
        post.likers.add(me.id);
        int earned = 0;
        if (!post.authorId.equals(me.id) && post.rewarded.add(me.id)) {
            earned = 1;
            me.reputation += earned;
            members.get(post.authorId).reputation += 2;
        }
        notify(post.authorId, me, "Like", post.id, null);
        JsonObject answer = new JsonObject();
        answer.addProperty("reputationEarned", earned);
        return answer;
    }

    private JsonElement unlike(Member me, Post post) {
        if (!post.likers.remove(me.id)) throw new Refusal(400, "还没有赞过");
        return new JsonObject();
    }

    private JsonElement collect(Member me, Post post) {
        if (me.collections.contains(post.id)) throw new Refusal(400, "已经收藏过了");
        me.collections.add(post.id);
        notify(post.authorId, me, "Collect", post.id, null);
        return new JsonObject();
    }

    private JsonElement uncollect(Member me, Post post) {
        if (!me.collections.remove(post.id)) throw new Refusal(400, "还没有收藏");
        return new JsonObject();
    }

    // ---- feeds

    /** Posts newest first, all of them or those by the given authors. */
    private List<Post> latest(List<String> authorIds) {
        List<Post> list = new ArrayList<>();
        for (Post post : posts.values()) {
            if (authorIds == null || authorIds.contains(post.authorId)) list.add(0, post);
        }
        return list;
    }

    private List<Post> featured() {
        long now = System.currentTimeMillis();
        List<Post> list = new ArrayList<>();
        for (Post post : posts.values()) {
            if (post.featuredType != null && post.featuredExpiredAt > now) list.add(post);
        }
        list.sort(Comparator.comparingLong((Post post) -> post.featuredAt).reversed());
        return list;
    }

    private List<Post> byTopic(String topicId) {
        List<Post> list = new ArrayList<>();
        for (Post post : latest(null)) {
            for (JsonElement topic : post.topics) {
                if (topic.getAsString().equals(topicId)) list.add(post);
            }
        }
        return list;
    }

    private List<Post> collected(Member me) {
        List<Post> list = new ArrayList<>();
        for (String id : me.collections) list.add(0, posts.get(id));
        return list;
    }

    private JsonObject feed(List<Post> list, Map<String, String> query, Member me) {
        JsonArray array = new JsonArray();
        for (Post post : page(list, query)) array.add(blog(post, me));
        JsonObject answer = new JsonObject();
        answer.add("posts", array);
        return answer;
    }

    /** Posts whose title, text or keywords contain q, and members whose nickname does, ignoring case. */
    private JsonElement search(String q, Map<String, String> query, Member me) {
        String needle = q.toLowerCase(Locale.ROOT);
        List<Post> found = new ArrayList<>();
        for (Post post : latest(null)) {
            StringBuilder text = new StringBuilder(String.valueOf(post.title)).append('\n').append(text(post));
            for (JsonElement keyword : post.keywords) text.append('\n').append(keyword.getAsString());
            if (text.toString().toLowerCase(Locale.ROOT).contains(needle)) found.add(post);
        }
        List<Member> users = new ArrayList<>();
        for (Member m : members.values()) {
            if (m.nickName != null && m.nickName.toLowerCase(Locale.ROOT).contains(needle)) users.add(m);
        }
        JsonObject answer = feed(found, query, me);
        answer.add("users", list("users", page(users, query), me).get("users"));
        return answer;
    }

    // ---- follows

    private JsonElement follow(Member me, Member other) {
        if (other == me) throw new Refusal(400, "不能关注自己");
        if (me.followings.contains(other.id)) throw new Refusal(400, "已经关注了");
        me.followings.add(other.id);
        notify(other.id, me, "Follow", null, null);
        return member(other, me);
    }

    private JsonElement unfollow(Member me, Member other) {
        if (!me.followings.remove(other.id)) throw new Refusal(400, "还没有关注");
        return member(other, me);
    }

    private List<Member> followers(Member m) {
        List<Member> list = new ArrayList<>();
        for (Member other : members.values()) {
            if (other.followings.contains(m.id)) list.add(other);
        }
        return list;
    }

    // ---- notifications

    /** Tells the member that the operator did something to them or their post, unless it is themself. */
    private void notify(String memberId, Member operator, String type, String postId, String commentId) {
        if (memberId.equals(operator.id)) return;
        Note note = new Note();
        note.id = nextId("n");
        note.memberId = memberId;
        note.operatorId = operator.id;
        note.type = type;
        note.postId = postId;
        note.commentId = commentId;
        note.createdAt = System.currentTimeMillis();
        notes.add(note);
    }

    private int unreadCount(Member me) {
        int count = 0;
        for (Note note : notes) {
            if (note.memberId.equals(me.id) && !note.read) count++;
        }
        return count;
    }

    private JsonElement notifications(Member me, int count) {
        JsonArray array = new JsonArray();
        for (int i = notes.size() - 1; i >= 0 && array.size() < count; i--) {
            if (notes.get(i).memberId.equals(me.id)) array.add(note(notes.get(i), me));
        }
        JsonObject answer = new JsonObject();
        answer.add("notifications", array);
        return answer;
    }

    /** Marks the notificationIds of the body read, or all of the member's notifications without them. */
    private JsonElement markRead(Member me, JsonObject body) {
        JsonArray ids = array(body, "notificationIds");
        JsonArray readIds = new JsonArray();
        for (Note note : notes) {
            if (note.memberId.equals(me.id) && (ids.size() == 0 || ids.contains(new JsonPrimitive(note.id)))) {
                note.read = true;
                readIds.add(note.id);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("readIds", readIds);
        return answer;
    }

    // ---- leaderboards and check-ins

    private JsonElement leaderboard(String type, Member me) {
        Comparator<Member> order;
        if ("24hours".equals(type)) {
            order = Comparator.comparingInt(m -> onlineMinutes(m, DAY));
        } else if ("7days".equals(type)) {
            order = Comparator.comparingInt(m -> onlineMinutes(m, 7 * DAY));
        } else if ("halloffame".equals(type)) {
            order = Comparator.comparingInt(m -> m.reputation);
        } else {
            throw new Refusal(400, "没有这个排行榜");
        }
        List<Member> list = new ArrayList<>(members.values());
        list.sort(order.reversed());
        return list("userProfiles", list, me);
    }

    /** One check-in a day, worth 2 reputation. */
    private JsonElement checkin(Member me) {
        long now = System.currentTimeMillis();
        if (!me.checkins.isEmpty() && day(me.checkins.get(me.checkins.size() - 1)).equals(day(now))) {
            throw new Refusal(400, "今天已经签到过了");
        }
        me.checkins.add(now);
        me.reputation += 2;
        JsonObject answer = new JsonObject();
        answer.addProperty("reputationEarned", 2);
        return answer;
    }

    /** Minutes present in the last window: each check-in in it counts from then until now, at most a day. */
    private static int onlineMinutes(Member m, long window) {
        long now = System.currentTimeMillis();
        long total = 0;
        for (long at : m.checkins) {
            if (at > now - window) total += Math.min(now - at, DAY);
        }
        return (int) (total / MINUTE);
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // ---- JSON of the app's model classes

    /** A Member as the viewer sees it (isFollowing, isFollowingMe; the phone number only to the member). */
    private JsonObject member(Member m, Member viewer) {
        int level = 0;
        while (level < LEVELS.length && m.reputation >= LEVELS[level]) level++;
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("userId", m.userId);
        o.addProperty("nickName", m.nickName);
        o.addProperty("avatarUrl", m.avatarUrl);
        o.addProperty("bio", m.bio);
        o.addProperty("backgroundUrl", m.backgroundUrl);
        o.addProperty("role", m.role);
        o.addProperty("reputation", m.reputation);
        o.addProperty("level", level);
        o.addProperty("createdAt", date(m.createdAt));
        o.addProperty("followingsCount", m.followings.size());
        o.addProperty("followersCount", followers(m).size());
        o.addProperty("isFollowing", viewer != null && viewer.followings.contains(m.id));
        o.addProperty("isFollowingMe", viewer != null && m.followings.contains(viewer.id));
        o.addProperty("onlineTimeLast24Hours", onlineMinutes(m, DAY));
        o.addProperty("onlineTimeLast7Days", onlineMinutes(m, 7 * DAY));
        if (m == viewer) o.addProperty("mobilePhoneNumber", m.phone);
        JsonObject community = new JsonObject();
        JsonArray ranks = new JsonArray();
        for (String rank : RANKS) ranks.add(rank);
        community.add("ranks", ranks);
        o.add("community", community);
        return o;
    }

    private JsonObject list(String name, List<Member> list, Member viewer) {
        JsonArray array = new JsonArray();
        for (Member m : list) array.add(member(m, viewer));
        JsonObject answer = new JsonObject();
        answer.add(name, array);
        return answer;
    }

    /** A Blog, with its likes and all its comments (replies name their parent in parentId). */
    private JsonObject blog(Post post, Member viewer) {
        Member author = members.get(post.authorId);
        JsonObject o = new JsonObject();
        o.addProperty("id", post.id);
        o.addProperty("userId", author.userId);
        o.add("author", member(author, viewer));
        o.addProperty("postType", post.postType);
        o.addProperty("title", post.title);
        o.add("content", post.content);
        String text = text(post);
        o.addProperty("snippet", text.length() > 100 ? text.substring(0, 100) : text);
        o.addProperty("link", post.link);
        o.addProperty("linkTitle", post.linkTitle);
        o.add("keywords", post.keywords);
        JsonArray tags = new JsonArray();
        for (JsonElement topic : post.topics) {
            JsonObject tag = new JsonObject();
            tag.add("topicId", topic);
            tags.add(tag);
        }
        o.add("tags", tags);
        o.addProperty("backgroundImageUrl", post.backgroundImageUrl);
        o.addProperty("createdAt", date(post.createdAt));
        o.addProperty("updatedAt", date(post.updatedAt));
        o.addProperty("featuredType", post.featuredType);
        o.addProperty("featuredAt", date(post.featuredAt));
        o.addProperty("featuredExpiredAt", date(post.featuredExpiredAt));
        JsonArray likes = new JsonArray();
        for (String id : post.likers) likes.add(like(post.id, members.get(id), viewer));
        o.add("likes", likes);
        o.addProperty("likesCount", post.likers.size() + post.addedLikes);
        o.addProperty("liked", viewer != null && post.likers.contains(viewer.id));
        o.addProperty("collected", viewer != null && viewer.collections.contains(post.id));
        JsonArray comments = new JsonArray();
        for (Comment comment : post.comments) comments.add(comment(comment, viewer));
        o.add("comments", comments);
        o.addProperty("commentsCount", post.comments.size());
        return o;
    }

    private JsonObject like(String postId, Member m, Member viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("postId", postId);
        o.addProperty("memberId", m.id);
        o.add("performedBy", member(m, viewer));
        return o;
    }

    private JsonObject comment(Comment comment, Member viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", comment.id);
        o.addProperty("parentId", comment.parentId);
        o.addProperty("content", comment.content);
        o.addProperty("createdAt", date(comment.createdAt));
        o.add("author", member(members.get(comment.authorId), viewer));
        return o;
    }

    /** A NotificationItem: member is its receiver, operator who acted, then the post, its like or comment. */
    private JsonObject note(Note note, Member viewer) {
        Member operator = members.get(note.operatorId);
        JsonObject o = new JsonObject();
        o.addProperty("id", note.id);
        o.addProperty("memberId", note.memberId);
        o.addProperty("operatorId", note.operatorId);
        o.addProperty("targetId", note.postId != null ? note.postId : note.memberId);
        o.addProperty("operationType", note.type);
        o.addProperty("read", note.read);
        o.addProperty("createdAt", date(note.createdAt));
        o.addProperty("updatedAt", date(note.createdAt));
        o.add("operator", member(operator, viewer));
        o.add("member", member(members.get(note.memberId), viewer));
        if (note.postId != null) {
            Post post = posts.get(note.postId);
            o.add("post", blog(post, viewer));
            if (note.type.equals("Like")) o.add("like", like(post.id, operator, viewer));
            for (Comment comment : post.comments) {
                if (comment.id.equals(note.commentId)) o.add("comment", comment(comment, viewer));
            }
        }
        return o;
    }

    // ---- helpers

    private static Member need(Member me) {
        if (me == null) throw new Refusal(403, "请登录");
        return me;
    }

    private Member findMember(String id) {
        Member m = members.get(id);
        if (m == null) throw new Refusal(404, "用户不存在");
        return m;
    }

    private Post findPost(String id) {
        Post post = posts.get(id);
        if (post == null) throw new Refusal(404, "帖子不存在");
        return post;
    }

    private Member memberByPhone(String phone) {
        for (Member m : members.values()) {
            if (m.phone.equals(phone)) return m;
        }
        return null;
    }

    /** The text entries of a post's content, one a line. */
    private static String text(Post post) {
        StringBuilder text = new StringBuilder();
        for (JsonElement entry : post.content) {
            JsonObject data = entry.getAsJsonObject();
            if ("text".equals(str(data, "type")) && str(data, "data") != null) {
                text.append(text.length() > 0 ? "\n" : "").append(str(data, "data"));
            }
        }
        return text.toString();
    }

    private static <T> List<T> page(List<T> list, Map<String, String> query) {
        int count = intOf(query.get("count"), 20);
        int from = Math.min(intOf(query.get("page"), 0) * count, list.size());
        return list.subList(from, Math.min(from + count, list.size()));
    }

    private static int intOf(String value, int otherwise) {
        return value == null ? otherwise : Integer.parseInt(value);
    }

    private static String str(JsonObject o, String name) {
        JsonElement value = o.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement value = o.get(name);
        return value == null || !value.isJsonArray() ? new JsonArray() : value.getAsJsonArray();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** ISO 8601 in UTC, which the app's Gson reads into a Date; no date for 0. */
    private String date(long time) {
        return time == 0 ? null : dateFormat.format(new Date(time));
    }

    private String nextId(String prefix) {
        return prefix + ++lastId;
    }
}

// Stand-in for the app's backend (client/MagicTribeApi), which can't be had: its HTTP side.
package com.prirara.tribe.android.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the app's backend, for tests and the start example: a small HTTP server on this
 * machine that serves the API of client/MagicTribeApi at /v1/ from state kept in memory (see
 * {@link Tribe}), stores uploaded images and serves them, with other files, under /files/.
 * The app is pointed at it with the system property tribe.api.url set to {@link #baseUrl()}.
 *
 * <p>Run alone from the project root, after the test classes are compiled:
 * {@code java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar
 * com.prirara.tribe.android.server.TribeServer [port]}
 */
public final class TribeServer {

    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Tribe tribe;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger lastImage = new AtomicInteger();
    private volatile int latestVersionCode;
    private volatile String downloadUrl;

    /**
     * A server on the given port of the loopback address (0 for a free one), with the topics of
     * stubs/server/topics.json, read relative to the working directory (the project root).
     */
    public TribeServer(int port) throws IOException {
        String topics = new String(Files.readAllBytes(Paths.get("stubs/server/topics.json")), StandardCharsets.UTF_8);
        tribe = new Tribe(new JsonParser().parse(topics).getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static void main(String[] args) throws IOException {
        TribeServer server = new TribeServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("backend stand-in at " + server.baseUrl());
    }

    public TribeServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The base URL of the API, ending in /v1/. */
    public String baseUrl() {
        return root() + "v1/";
    }

    /**
     * Makes every answer to an app older than versionCode ask it to update, with the given file
     * (served under /files/) to download.
     */
    public void setLatestVersion(int versionCode, File apk) throws IOException {
        files.put(apk.getName(), Files.readAllBytes(apk.toPath()));
        downloadUrl = root() + "files/" + apk.getName();
        latestVersionCode = versionCode;
    }

    /** The verification code last sent to phone, which no SMS can carry. */
    public String verificationCode(String phone) {
        return tribe.verificationCode(phone);
    }

    /** The bodies posted to admin/feedbacks, events or pushes/devices, each with recordedBy. */
    public List<JsonObject> recorded(String path) {
        return tribe.recorded(path);
    }

    /**
     * Gives the member with that phone number the role (Leader, Curator or User), as the real
     * server's administrators do; the app learns it with the member.
     */
    public void setRole(String phone, String role) {
        tribe.setRole(phone, role);
    }

    private String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = read(exchange.getRequestBody());
        try {
            String version = exchange.getRequestHeaders().getFirst("versionCode");
            if (downloadUrl != null && version != null && Integer.parseInt(version) < latestVersionCode) {
                exchange.getResponseHeaders().add("Force-Update", "true");
                exchange.getResponseHeaders().add("Download-Url", downloadUrl);
            }
            if (method.equals("GET") && path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(exchange, 200, type != null ? type : "application/octet-stream", files.get(path.substring(7)));
                return;
            }
            if (!path.startsWith("/v1/")) throw new Tribe.Refusal(404, "没有这个文件");
            path = path.substring(4);
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            JsonElement answer;
            if (method.equals("POST") && path.equals("images")) {
                answer = image(contentType.startsWith("multipart/") ? multipart(contentType, body) : json(body));
            } else if (method.equals("POST") && path.equals("links")) {
                answer = link(json(body));
            } else {
                answer = tribe.answer(method, path, query(exchange.getRequestURI().getRawQuery()), json(body),
                        exchange.getRequestHeaders().getFirst("SessionToken"));
            }
            send(exchange, 200, "application/json; charset=utf-8",
                    gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Tribe.Refusal refusal) {
            refuse(exchange, refusal.status, refusal.getMessage());
        } catch (RuntimeException e) {
            // a malformed request or a fault of this server
            e.printStackTrace();
            refuse(exchange, 500, String.valueOf(e));
        }
    }

    private void refuse(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Stores the image of an UploadImageData (file in base64, fileType, fileName) and answers its UploadImage. */
    private JsonElement image(JsonObject upload) {
        if (!upload.has("file")) throw new Tribe.Refusal(400, "没有图片");
        String type = upload.has("fileType") ? upload.get("fileType").getAsString().replaceAll("\\W", "") : "jpeg";
        String name = "image" + lastImage.incrementAndGet() + "." + type;
        files.put(name, Base64.getMimeDecoder().decode(upload.get("file").getAsString()));
        JsonObject answer = new JsonObject();
        answer.addProperty("imageUrl", root() + "files/" + name);
        return answer;
    }

    /** The form fields of a multipart body, the file part (the one with a filename) in base64 as "file". */
    private static JsonObject multipart(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        JsonObject fields = new JsonObject();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) continue;
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                fields.addProperty("file", Base64.getEncoder().encodeToString(value));
            } else {
                fields.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** Fetches the web page of a LinkData and answers a Link with its title. */
    private static JsonElement link(JsonObject body) {
        String url = body.has("link") ? body.get("link").getAsString() : "";
        if (!url.startsWith("http://") && !url.startsWith("https://")) throw new Tribe.Refusal(400, "链接无效");
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            Matcher charset = Pattern.compile("charset=([\\w-]+)").matcher(String.valueOf(connection.getContentType()));
            byte[] page;
            try (InputStream in = connection.getInputStream()) {
                page = read(in);
            }
            Matcher title = TITLE.matcher(new String(page, charset.find() ? Charset.forName(charset.group(1))
                    : StandardCharsets.UTF_8));
            if (title.find()) {
                JsonObject answer = new JsonObject();
                answer.addProperty("linkTitle", title.group(1).replaceAll("\\s+", " ").trim()
                        .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                        .replace("&#39;", "'").replace("&amp;", "&"));
                return answer;
            }
        } catch (IOException | IllegalArgumentException e) {
            // an unreachable page has no title either
        }
        throw new Tribe.Refusal(400, "无法获取链接标题");
    }

    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int split = pair.indexOf('=');
                if (split > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, split), "UTF-8"),
                            URLDecoder.decode(pair.substring(split + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        exchange.getResponseBody().write(data);
        exchange.close();
    }
}

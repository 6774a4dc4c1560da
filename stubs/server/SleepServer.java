/*
 * Stand-in for the app's server (HttpManager.BASE_SERVER_URL), which can't be had here: a small
 * HTTP server on 127.0.0.1 answering the app's requests under /api/ with the shapes of its beans.
 * The catalogue (index, tags, books, chapters) is read from stubs/server/catalogue.json; users,
 * favourites and play logs live in memory. Chapter audio is a short silent WAV made in code.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SleepServer {

    static class Catalogue {
        String title, outline;
        JsonArray list;
        Map<String, List<Integer>> tags;
        List<Book> books;
    }

    static class Book {
        int book_id;
        String book_name, book_cover, book_outline, anchor;
        long public_time;
        List<Chapter> chapters;
    }

    static class Chapter {
        long article_id, durationtime;
        String section_title;
        int section_index;
    }

    static class PlayLog {
        long article_id, play_time, saved;
        int article_index;
    }

    private static final String JSON = "application/json; charset=utf-8";
    private static final List<String> SIGNED = Arrays.asList("fmapp_bookinfo", "user_bookfav",
            "user_myfavlist", "save_playlog", "user_history");

    private final Gson gson = new Gson();
    private final Catalogue cat;
    private final HttpServer http;
    private final Map<String, String> users = new HashMap<>();   // openudid -> userid
    private final Map<String, String> tokens = new HashMap<>();  // apptoken -> userid
    private final Map<String, LinkedHashSet<Integer>> favs = new HashMap<>();
    private final Map<String, Map<Integer, PlayLog>> logs = new HashMap<>();

    private SleepServer(int port) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/catalogue.json"), StandardCharsets.UTF_8)) {
            cat = gson.fromJson(r, Catalogue.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } catch (RuntimeException e) {
                    send(ex, 404, JSON, "{}".getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        http.start();
    }

    public static SleepServer start(int port) {
        try {
            return new SleepServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().substring("/api/".length()).split("/");
        JsonObject body = new JsonObject();
        if ("POST".equals(ex.getRequestMethod())) {
            JsonElement e = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
            if (e.isJsonObject()) body = e.getAsJsonObject();
        }
        Object reply;
        if (p[0].equals("app_saveuser")) {
            String openudid = str(body, "openudid");
            if (!users.containsKey(openudid)) users.put(openudid, String.valueOf(users.size() + 1));
            String token = UUID.randomUUID().toString();
            tokens.put(token, users.get(openudid));
            reply = map("userid", users.get(openudid), "apptoken", token);
        } else if (p[0].equals("goodnight_index")) {
            reply = map("title", cat.title, "outline", cat.outline, "list", cat.list);
        } else if (p[0].equals("fmapp_waterfall")) {
            reply = waterfall(p[1], Integer.parseInt(p[3]), Integer.parseInt(p[4]));
        } else if (p[0].equals("audio") && chapter(p[1]) != null) {
            send(ex, 200, "audio/wav", wav(chapter(p[1])));
            return;
        } else if (SIGNED.contains(p[0])) {
            String user = tokens.get(str(body, "apptoken"));
            if (user == null || !user.equals(str(body, "user_id"))) {
                reply = map("errorcode", 401, "code", 0, "msg", "登录已失效");
            } else {
                reply = signedIn(p[0], user, body);
            }
        } else {
            throw new IllegalArgumentException(p[0]);
        }
        send(ex, 200, JSON, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Object waterfall(String tag, int start, int end) {
        List<Integer> ids = cat.tags.get(tag);
        if (ids == null) return map("errorcode", 404, "msg", "标签不存在");
        List<Book> books = new ArrayList<>();
        for (int id : ids) books.add(book(id));
        Collections.sort(books, new Comparator<Book>() {
            @Override
            public int compare(Book a, Book b) {
                return Long.compare(b.public_time, a.public_time);
            }
        });
        List<Object> results = new ArrayList<>();
        for (int i = start; i <= end && i < books.size(); i++) {
            Book b = books.get(i);
            results.add(map("book_id", b.book_id, "book_name", b.book_name, "book_img", b.book_cover,
                    "book_outline", b.book_outline, "book_sectcount", b.chapters.size(), "public_time", b.public_time));
        }
        return map("errorcode", 200, "total", books.size(), "next_offset", start + results.size(),
                "msg", "成功", "results", results);
    }

    private Object signedIn(String name, String user, JsonObject body) {
        if (!favs.containsKey(user)) favs.put(user, new LinkedHashSet<Integer>());
        if (!logs.containsKey(user)) logs.put(user, new HashMap<Integer, PlayLog>());
        LinkedHashSet<Integer> fav = favs.get(user);
        final Map<Integer, PlayLog> log = logs.get(user);
        Book b = book((int) num(body, "book_id"));
        if (name.equals("user_myfavlist")) {
            List<Object> result = new ArrayList<>();
            for (int id : fav) {
                Book f = book(id);
                result.add(0, map("book_type", 1, "book_id", id, "book_name", f.book_name, "book_img", f.book_cover));
            }
            return map("code", 1, "msg", "成功", "result", result);
        } else if (name.equals("user_history")) {
            List<Integer> ids = new ArrayList<>(log.keySet());
            Collections.sort(ids, new Comparator<Integer>() {
                @Override
                public int compare(Integer a, Integer b) {
                    return Long.compare(log.get(b).saved, log.get(a).saved);
                }
            });
            List<Object> results = new ArrayList<>();
            for (int id : ids) {
                PlayLog l = log.get(id);
                Chapter c = chapter(String.valueOf(l.article_id));
                Book h = book(id);
                results.add(map("book_id", id, "book_name", h.book_name, "book_img", h.book_cover,
                        "anchor", h.anchor, "article_id", l.article_id, "article_index", l.article_index,
                        "article_title", c.section_title, "duration", mmss(c.durationtime),
                        "book_outline", h.book_outline));
            }
            return map("errorcode", 200, "msg", "成功", "results", results);
        } else if (b == null) {
            return map("errorcode", 404, "code", 0, "msg", "书籍不存在");
        } else if (name.equals("user_bookfav")) {
            if (fav.remove(b.book_id)) return map("code", 1, "msg", "取消收藏", "fav_status", 1);
            fav.add(b.book_id);
            return map("code", 1, "msg", "收藏成功", "fav_status", 0);
        } else if (name.equals("save_playlog")) {
            Chapter c = chapter(str(body, "article_id"));
            if (c == null || !b.chapters.contains(c)) return map("errorcode", 404, "msg", "章节不存在");
            PlayLog l = new PlayLog();
            l.article_id = c.article_id;
            l.article_index = (int) num(body, "article_index");
            l.play_time = num(body, "play_time");
            l.saved = System.nanoTime();
            log.put(b.book_id, l);
            return map("errorcode", 200, "msg", "成功");
        }
        List<Object> articles = new ArrayList<>();
        for (Chapter c : b.chapters) {
            articles.add(map("article_id", c.article_id, "section_title", c.section_title, "section_index",
                    c.section_index, "audio", baseUrl() + "audio/" + c.article_id, "durationtime", c.durationtime,
                    "duration", mmss(c.durationtime)));
        }
        return map("errorcode", 200, "msg", "成功", "results", map("book_id", String.valueOf(b.book_id),
                "book_name", b.book_name, "book_cover", b.book_cover, "book_outline", b.book_outline,
                "anchor", b.anchor, "article_count", b.chapters.size(), "fav_info", fav.contains(b.book_id) ? 0 : 1,
                "book_articles", articles));
    }

    private Book book(int id) {
        for (Book b : cat.books) if (b.book_id == id) return b;
        return null;
    }

    private Chapter chapter(String articleId) {
        for (Book b : cat.books) for (Chapter c : b.chapters) if (String.valueOf(c.article_id).equals(articleId)) return c;
        return null;
    }

    /** 8000 Hz mono 8-bit PCM silence, one sample per 250 ms of the chapter, at most 4000. */
    private static byte[] wav(Chapter c) {
        int n = (int) Math.min(4000, c.durationtime / 250);
        ByteBuffer w = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        w.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        w.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        w.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        while (w.hasRemaining()) w.put((byte) 0x80);
        return w.array();
    }

    private static String mmss(long ms) {
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /** A string for the key: numbers (5 or 5.0) become whole numbers, absent keys "". */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) return "";
        return e.getAsJsonPrimitive().isNumber() ? String.valueOf(num(o, key)) : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? 0 : (long) e.getAsDouble();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}

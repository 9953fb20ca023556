/*
 * Answers Flickr REST and Unsplash requests from catalogue.json on a local HTTP server. handle
 * routes each request by path to the Flickr form code or the Unsplash query code. Both select and
 * sort catalogue entries, take one page of them and write JSON through reply.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the two web APIs the app reads, which these machines cannot reach: Flickr's REST
 * endpoint (multipart POST services/rest) and Unsplash (GET photos, search/photos,
 * photos/{id}/download). A small HTTP server on 127.0.0.1 answering from the catalogue that ships
 * beside it (catalogue.json and the images it serves under /images/). Every answer is computed
 * from the request: each method's own selection and order, paging, extras, and the APIs' errors.
 */
public final class PhotoApiStandIn {
    private static final int FLICKR_DEFAULT_PER_PAGE = 100;
    private static final int UNSPLASH_DEFAULT_PER_PAGE = 10;

    /** One catalogue photo, as catalogue.json holds it. */
    static final class Entry {
        String id;
        String title;
        String owner;
        String ownername;
        String username;
        List<String> tags;
        List<String> groups;
        long dateupload;
        long datetaken;
        int views;
        int likes;
        int width;
        int height;
        String color;
        String image;
    }

    private final List<Entry> catalogue;
    private final File directory;
    private final HttpServer server;
    private final Gson gson = new Gson();

    private PhotoApiStandIn(File directory) throws IOException {
        this.directory = directory;
        String json = new String(Files.readAllBytes(new File(directory, "catalogue.json").toPath()), StandardCharsets.UTF_8);
        catalogue = gson.fromJson(json, new TypeToken<List<Entry>>() {}.getType());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1, serving the catalogue in directory. */
    public static PhotoApiStandIn start(File directory) throws IOException {
        return new PhotoApiStandIn(directory);
    }

    /** The base URL both APIs answer under, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/images/")) {
                serveImage(exchange, path.substring("/images/".length()));
            } else if (path.equals("/services/rest") && exchange.getRequestMethod().equals("POST")) {
                reply(exchange, 200, flickr(parseMultipart(exchange)), null);
            } else if (path.equals("/photos") || path.equals("/search/photos") || path.matches("/photos/[^/]+/download")) {
                unsplash(exchange, path, query);
            } else {
                reply(exchange, 404, error("Not found"), null);
            }
        } catch (RuntimeException failure) {
            reply(exchange, 500, error(String.valueOf(failure)), null);
        }
    }

    // ---- Flickr ------------------------------------------------------------------------------

    private JsonObject flickr(Map<String, String> form) {
        String apiKey = form.get("api_key");
        if (apiKey == null || apiKey.trim().isEmpty()) {
            return fail(100, "Invalid API Key (Key not found)");
        }
        String method = String.valueOf(form.get("method"));
        String tags = form.get("tags");
        Predicate<Entry> tagged = entry -> tags == null || tags.trim().isEmpty() || hasAnyTag(entry, tags);
        List<Entry> selection;
        switch (method) {
            case "flickr.photos.getRecent":
                selection = select(entry -> true, Comparator.comparingLong((Entry entry) -> entry.dateupload).reversed());
                break;
            case "flickr.interestingness.getList":
                selection = select(entry -> true, Comparator.comparingInt((Entry entry) -> entry.views).reversed());
                break;
            case "flickr.photos.search":
                // A search with no tags is refused even when other search fields are sent, whereas
                // Flickr also accepts a text search.
                if (tags == null || tags.trim().isEmpty()) {
                    return fail(3, "Parameterless searches have been disabled. Please use flickr.photos.getRecent instead.");
                }
                selection = select(tagged, Comparator.comparingInt((Entry entry) -> entry.views).reversed());
                break;
            case "flickr.groups.pools.getPhotos":
                String groupId = form.get("group_id");
                if (groupId == null || catalogue.stream().noneMatch(entry -> entry.groups.contains(groupId))) {
                    return fail(1, "Group not found");
                }
                selection = select(entry -> entry.groups.contains(groupId) && tagged.test(entry),
                        Comparator.comparingLong((Entry entry) -> entry.dateupload).reversed());
                break;
            default:
                return fail(112, "Method \"" + method + "\" not found");
        }
        // per_page has no upper bound here, while Flickr caps it at 500.
        int perPage = number(form.get("per_page"), FLICKR_DEFAULT_PER_PAGE);
        int page = number(form.get("page"), 1);
        List<String> extras = new ArrayList<>();
        for (String extra : String.valueOf(form.get("extras")).split(",")) {
            extras.add(extra.trim());
        }
        JsonArray photos = new JsonArray();
        for (Entry entry : page(selection, page, perPage)) {
            photos.add(flickrPhoto(entry, extras));
        }
        JsonObject body = new JsonObject();
        body.addProperty("page", page);
        body.addProperty("pages", pages(selection.size(), perPage));
        body.addProperty("perpage", perPage);
        body.addProperty("total", selection.size());
        body.add("photo", photos);
        JsonObject answer = new JsonObject();
        answer.add("photos", body);
        answer.addProperty("stat", "ok");
        return answer;
    }

    private JsonObject flickrPhoto(Entry entry, List<String> extras) {
        JsonObject photo = new JsonObject();
        photo.addProperty("id", entry.id);
        photo.addProperty("owner", entry.owner);
        // The secret is made from the id's hash and server and farm are fixed, unlike Flickr,
        // which gives each photo its own values.
        photo.addProperty("secret", Integer.toHexString(entry.id.hashCode()));
        photo.addProperty("server", "65535");
        photo.addProperty("farm", 66);
        photo.addProperty("title", entry.title);
        photo.addProperty("ispublic", 1);
        photo.addProperty("isfriend", 0);
        photo.addProperty("isfamily", 0);
        if (extras.contains("views")) {
            photo.addProperty("views", String.valueOf(entry.views));
        }
        if (extras.contains("owner_name")) {
            photo.addProperty("ownername", entry.ownername);
        }
        if (extras.contains("tags")) {
            photo.addProperty("tags", String.join(" ", entry.tags));
        }
        if (extras.contains("date_upload")) {
            photo.addProperty("dateupload", String.valueOf(entry.dateupload));
        }
        if (extras.contains("date_taken")) {
            photo.addProperty("datetaken", dateTaken(entry.datetaken));
            photo.addProperty("datetakengranularity", "0");
            photo.addProperty("datetakenunknown", "0");
        }
        // Flickr's sizes: the longest side for most, a square crop for sq and q, the original for o.
        String[][] sizes = {{"sq", "75"}, {"t", "100"}, {"s", "240"}, {"q", "150"}, {"m", "500"}, {"n", "320"},
                {"z", "640"}, {"c", "800"}, {"l", "1024"}, {"o", "0"}};
        for (String[] size : sizes) {
            if (extras.contains("url_" + size[0])) {
                int longest = Integer.parseInt(size[1]);
                boolean square = size[0].equals("sq") || size[0].equals("q");
                double scale = longest == 0 ? 1 : (double) longest / Math.max(entry.width, entry.height);
                // Every url_ size points to the same file, and only the reported width and height
                // follow the size; Flickr serves a scaled file for each size.
                photo.addProperty("url_" + size[0], imageUrl(entry));
                photo.addProperty("height_" + size[0], square ? longest : (int) Math.round(entry.height * scale));
                photo.addProperty("width_" + size[0], square ? longest : (int) Math.round(entry.width * scale));
            }
        }
        return photo;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("stat", "fail");
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    // ---- Unsplash ----------------------------------------------------------------------------

    private void unsplash(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        // Only the client_id query parameter is checked, while Unsplash also accepts the key in an
        // Authorization header.
        String clientId = query.get("client_id");
        if (clientId == null || clientId.trim().isEmpty()) {
            reply(exchange, 401, error("OAuth error: The access token is invalid"), null);
            return;
        }
        int perPage = Math.min(30, number(query.get("per_page"), UNSPLASH_DEFAULT_PER_PAGE));
        int page = number(query.get("page"), 1);
        if (path.equals("/photos")) {
            String orderBy = query.getOrDefault("order_by", "latest");
            Comparator<Entry> order;
            switch (orderBy) {
                case "latest":
                    order = Comparator.comparingLong((Entry entry) -> entry.dateupload).reversed();
                    break;
                case "oldest":
                    order = Comparator.comparingLong((Entry entry) -> entry.dateupload);
                    break;
                case "popular":
                    order = Comparator.comparingInt((Entry entry) -> entry.likes).reversed();
                    break;
                default:
                    reply(exchange, 400, error("order_by is invalid"), null);
                    return;
            }
            List<Entry> selection = select(entry -> true, order);
            JsonArray photos = new JsonArray();
            for (Entry entry : page(selection, page, perPage)) {
                photos.add(unsplashPhoto(entry));
            }
            reply(exchange, 200, photos, String.valueOf(selection.size()));
        } else if (path.equals("/search/photos")) {
            String words = query.get("query");
            if (words == null || words.trim().isEmpty()) {
                reply(exchange, 400, error("query is missing"), null);
                return;
            }
            // Search results are ordered by likes, while Unsplash orders them by relevance unless
            // told otherwise.
            List<Entry> selection = select(entry -> matches(entry, words), Comparator.comparingInt((Entry entry) -> entry.likes).reversed());
            JsonArray results = new JsonArray();
            for (Entry entry : page(selection, page, perPage)) {
                results.add(unsplashPhoto(entry));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", selection.size());
            answer.addProperty("total_pages", pages(selection.size(), perPage));
            answer.add("results", results);
            reply(exchange, 200, answer, null);
        } else {
            String id = path.split("/")[2];
            Entry entry = catalogue.stream().filter(candidate -> unsplashId(candidate).equals(id)).findFirst().orElse(null);
            if (entry == null) {
                reply(exchange, 404, error("Couldn't find Photo"), null);
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("url", imageUrl(entry));
            reply(exchange, 200, answer, null);
        }
    }

    private JsonObject unsplashPhoto(Entry entry) {
        String id = unsplashId(entry);
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        photo.addProperty("created_at", iso(entry.dateupload));
        photo.addProperty("width", entry.width);
        photo.addProperty("height", entry.height);
        photo.addProperty("color", entry.color);
        photo.addProperty("description", entry.title);
        photo.addProperty("alt_description", String.join(" ", entry.tags));
        JsonObject urls = new JsonObject();
        // All five renditions give the same file, unlike Unsplash, whose sizes differ.
        for (String size : new String[]{"raw", "full", "regular", "small", "thumb"}) {
            urls.addProperty(size, imageUrl(entry));
        }
        photo.add("urls", urls);
        JsonObject links = new JsonObject();
        links.addProperty("self", baseUrl() + "photos/" + id);
        links.addProperty("download_location", baseUrl() + "photos/" + id + "/download");
        photo.add("links", links);
        photo.addProperty("likes", entry.likes);
        JsonObject user = new JsonObject();
        user.addProperty("username", entry.username);
        user.addProperty("name", entry.ownername);
        JsonObject userLinks = new JsonObject();
        userLinks.addProperty("self", baseUrl() + "users/" + entry.username);
        user.add("links", userLinks);
        JsonObject profileImage = new JsonObject();
        profileImage.addProperty("small", imageUrl(entry));
        user.add("profile_image", profileImage);
        photo.add("user", user);
        return photo;
    }

    private static String unsplashId(Entry entry) {
        return "u" + Long.toString(Long.parseLong(entry.id), 36);
    }

    private static boolean matches(Entry entry, String words) {
        for (String word : words.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!entry.title.toLowerCase(Locale.ROOT).contains(word) && !entry.tags.contains(word)) {
                return false;
            }
        }
        return true;
    }

    // ---- shared ------------------------------------------------------------------------------

    private List<Entry> select(Predicate<Entry> filter, Comparator<Entry> order) {
        return catalogue.stream().filter(filter).sorted(order).collect(Collectors.toList());
    }

    private static List<Entry> page(List<Entry> selection, int page, int perPage) {
        int from = Math.min(selection.size(), Math.max(0, (page - 1) * perPage));
        return selection.subList(from, Math.min(selection.size(), from + perPage));
    }

    private static int pages(int total, int perPage) {
        return (total + perPage - 1) / perPage;
    }

    /**
     * Any one matching tag is enough and tag_mode is ignored, while Flickr can require all tags.
     */
    private static boolean hasAnyTag(Entry entry, String tags) {
        for (String tag : tags.toLowerCase(Locale.ROOT).split("[,\\s]+")) {
            if (entry.tags.contains(tag)) {
                return true;
            }
        }
        return false;
    }

    private String imageUrl(Entry entry) {
        return baseUrl() + "images/" + entry.image;
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Math.max(1, Integer.parseInt(value.trim()));
        } catch (NumberFormatException notNumber) {
            return fallback;
        }
    }

    private static String dateTaken(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000));
    }

    private static String iso(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000));
    }

    private static JsonObject error(String message) {
        JsonArray errors = new JsonArray();
        errors.add(message);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        return answer;
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        File file = new File(new File(directory, "images"), name);
        if (name.contains("/") || !file.isFile()) {
            reply(exchange, 404, error("Not found"), null);
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void reply(HttpExchange exchange, int status, JsonElement body, String total) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (total != null) {
            exchange.getResponseHeaders().set("X-Total", total);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(decode(key), decode(value));
            }
        }
        return query;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException impossible) {
            throw new IllegalStateException(impossible);
        }
    }

    /** The text fields of a multipart/form-data body, by name. */
    private static Map<String, String> parseMultipart(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        Map<String, String> fields = new LinkedHashMap<>();
        if (at < 0) {
            return fields;
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headersEnd < 0 || nameAt < 0 || nameAt > headersEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headersEnd + 4);
            fields.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}

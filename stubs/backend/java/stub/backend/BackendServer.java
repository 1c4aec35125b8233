// Stand-in for the app's backend (its real services are not reachable here): a small HTTP server on
// 127.0.0.1 answering the app's Retrofit calls under the four base-URL prefixes of ApiConstant. It
// keeps users, OTPs, business details, uploads, favourites, tracking, credits and plans in memory,
// serves the content of stubs/backend/seed.json and placeholder media made at start.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class BackendServer {
    private static final String[] PREFIXES = {"/Api/", "/Api2/", "/reel/Api/", "/Api_5/"};
    private static final Pattern CONTENT = Pattern.compile("(.+)_(type|creative)/(get_list|get_creative_by_id|get_creative_json_data)");
    private static final Pattern MOBILE = Pattern.compile("\\+?\\d{10,13}");
    private static final long OTP_MILLIS = 10 * 60 * 1000;

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final String base;
    private final JsonObject seed;
    private final Path mediaDir;
    private final Path uploadDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String[]> otps = new HashMap<>();
    private final Map<String, String> lastOtps = new HashMap<>();
    private final List<Item> feed = new ArrayList<>();
    private int nextId = 100;
    private int nextFile = 1;

    static final class User {
        String id;
        String mobile;
        Set<String> devices = new LinkedHashSet<>();
        String name = "";
        String companyName = "";
        String mobileNo;
        String email = "";
        String website = "";
        String address = "";
        String address2 = "";
        int credit;
        String creditType = "";
        boolean offerUsed;
        List<Item> logos = new ArrayList<>();
        List<Item> photos = new ArrayList<>();
        List<Item> frames = new ArrayList<>();
        List<Item> uploads = new ArrayList<>();
        Set<String> favourites = new LinkedHashSet<>();
        int opens;
        int buys;
        List<String> downloads = new ArrayList<>();
        List<JsonObject> purchases = new ArrayList<>();
    }

    static final class Item {
        String id;
        String userId;
        String image;
        String file;
        String creativeId;
    }

    private static final class Request {
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, File> files = new HashMap<>();

        String q(String k) {
            return query.getOrDefault(k, "");
        }

        String f(String k) {
            return form.getOrDefault(k, "");
        }
    }

    private BackendServer(HttpServer http, Path seedFile) throws IOException, InterruptedException {
        this.http = http;
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        byte[] seedBytes = Files.readAllBytes(seedFile);
        JsonObject raw = JsonParser.parseString(new String(seedBytes, StandardCharsets.UTF_8)).getAsJsonObject();
        mediaDir = Paths.get(System.getProperty("java.io.tmpdir"), "stub-backend-media-" + Media.hash(seedBytes, Media.VERSION));
        Files.createDirectories(mediaDir);
        for (Map.Entry<String, JsonElement> m : raw.getAsJsonObject("media").entrySet()) {
            Media.make(mediaDir.resolve(m.getKey()), m.getValue().getAsJsonObject());
        }
        seed = (JsonObject) withUrls(raw);
        for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("creative_json").entrySet()) {
            JsonObject json = c.getValue().getAsJsonObject();
            JsonObject creative = findCreative(c.getKey());
            JsonObject lottie = json.deepCopy();
            if (creative != null && creative.has("logo_name")) {
                lottie.add("logo_name", creative.get("logo_name"));
            }
            String name = "lottie_" + c.getKey() + ".json";
            if (!Files.exists(mediaDir.resolve(name))) {
                Media.write(mediaDir.resolve(name), Media.lottie(lottie));
            }
            JsonObject jsonData = new JsonObject();
            jsonData.addProperty("json_file", base + "/files/media/" + name);
            json.add("json_data", jsonData);
        }
        uploadDir = Files.createTempDirectory("stub-backend-files");
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port), seeded from stubs/backend/seed.json. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server;
        try {
            server = new BackendServer(http, Paths.get(System.getProperty("stub.backend.seed", "stubs/backend/seed.json")));
        } catch (IOException | InterruptedException e) {
            http.stop(0);
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        http.createContext("/", server::handle);
        http.setExecutor(server.executor);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try (Stream<Path> files = Files.walk(uploadDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    /** The last OTP generated for this mobile number (the one get_otp "sent" by SMS), or null. */
    public synchronized String lastOtp(String mobile) {
        return lastOtps.get(mobile);
    }

    /** A copy of the stored state of the user with this mobile number, or null. */
    public synchronized JsonObject user(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return new Gson().toJsonTree(u).getAsJsonObject();
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in backend running. Base URLs:");
        System.out.println("  BASE_URL          = " + server.base + "/Api/");
        System.out.println("  BASE_FESTIVAL_URL = " + server.base + "/Api2/");
        System.out.println("  BASE_URL_REEL     = " + server.base + "/reel/Api/");
        System.out.println("  BASE_URL_SOCIALLY = " + server.base + "/Api_5/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path);
                return;
            }
            String endpoint = null;
            for (String prefix : PREFIXES) {
                if (path.startsWith(prefix)) {
                    endpoint = path.substring(prefix.length()).toLowerCase(Locale.ROOT);
                }
            }
            JsonObject out = null;
            if (endpoint != null) {
                Request r = parse(ex);
                synchronized (this) {
                    out = route(endpoint, r);
                }
            }
            if (out == null) {
                sendJson(ex, 404, error("Unknown endpoint " + path));
            } else {
                sendJson(ex, 200, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, error(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private JsonObject route(String endpoint, Request r) throws IOException {
        Matcher content = CONTENT.matcher(endpoint);
        if (content.matches()) {
            return content(content.group(1), content.group(2) + "/" + content.group(3), r);
        }
        switch (endpoint) {
            case "u_otp/verify_mobile":
                return verifyMobile(r);
            case "u_otp/get_otp":
                return sendOtp(r);
            case "u_otp/verify_otp":
                return verifyOtp(r);
            case "u_tracking/set_open_v2":
                return trackOpen(r);
            case "u_tracking/set_download":
                return track(r, "download");
            case "u_tracking/set_buy":
                return track(r, "buy");
            case "credit/cut_credit":
                return cutCredit(r);
            case "purchase/add_v2":
                return purchase(r);
            case "users/update_detail":
                return updateDetail(r);
            case "users/upload_logo":
                return upload(r, "logo");
            case "users/upload_photo":
                return upload(r, "photo");
            case "users/upload_frame":
                return upload(r, "frame");
            case "users/delete_logo":
                return delete(r, "logo", "logo_id");
            case "users/delete_photo":
                return delete(r, "photo", "photo_id");
            case "users/delete_frame":
                return delete(r, "frame", "frame_id");
            case "users_data/add":
                return upload(r, "data");
            case "users_favourite/setid":
            case "users_favourite/unsetid":
                return favourite(r, endpoint.endsWith("/setid"));
            case "users_favourite/getlist":
                return favouriteList(r);
            case "user_creative_feed/getfeed":
                return userFeed(r);
            case "deeplink/get_list":
                return ok(seed.get("deeplinks"));
            case "ecommerce/get_list":
                return ok(seed.get("ecommerce"));
            case "c_language/get_list":
                return ok(seed.get("languages"));
            case "c_package/get_list_v2":
                return ok(seed.get("packages"));
            case "home/get_data":
                return ok(seed.get("home"));
            case "c_c_stickers/get_all_stickers":
                return stickers(r);
            case "n_frames/getlist":
                return businessFrames(r);
            case "n_frames/getlist_all":
                return themes(r);
            case "n_frames/getframedatabyid2":
                return frameData(r);
            default:
                return null;
        }
    }

    // ---- users, OTP, tracking, credits ----

    private JsonObject verifyMobile(Request r) {
        String mobile = r.f("mobile").trim();
        if (!MOBILE.matcher(mobile).matches()) {
            return error("Enter a valid mobile number");
        }
        return login(userFor(mobile), r.f("device_id"));
    }

    private JsonObject sendOtp(Request r) {
        String mobile = r.f("mobile").trim();
        if (!MOBILE.matcher(mobile).matches()) {
            return error("Enter a valid mobile number");
        }
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(mobile, new String[]{otp, String.valueOf(System.currentTimeMillis() + OTP_MILLIS)});
        lastOtps.put(mobile, otp);
        System.out.println("[stand-in backend] SMS to " + mobile + ": " + otp + " is your verification code.");
        JsonObject out = ok(new JsonObject());
        out.addProperty("message", "OTP sent");
        return out;
    }

    private JsonObject verifyOtp(Request r) {
        String mobile = r.f("mobile").trim();
        String[] sent = otps.get(mobile);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(r.f("otp").trim())) {
            return error("Invalid OTP");
        }
        otps.remove(mobile);
        return login(userFor(mobile), r.f("device_id"));
    }

    private User userFor(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        User u = new User();
        u.id = String.valueOf(users.size() + 1);
        u.mobile = mobile;
        u.mobileNo = mobile;
        users.put(u.id, u);
        return u;
    }

    private JsonObject login(User u, String deviceId) {
        if (!deviceId.isEmpty()) {
            u.devices.add(deviceId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("id", u.id);
        o.addProperty("mobile", u.mobile);
        o.addProperty("employee_id", seed.get("employee_id").getAsString());
        o.addProperty("employee_no", seed.get("support_number").getAsString());
        return ok(o);
    }

    private JsonObject trackOpen(Request r) {
        User u = users.get(r.f("user_id"));
        if (u == null) {
            return error("User not found");
        }
        u.opens++;
        if (!r.f("device_id").isEmpty()) {
            u.devices.add(r.f("device_id"));
        }
        JsonObject o = detail(u);
        o.addProperty("credit", String.valueOf(u.credit));
        o.addProperty("credit_type", u.creditType);
        o.addProperty("is_purchase", u.purchases.isEmpty() ? "0" : "1");
        o.addProperty("employee_id", seed.get("employee_id").getAsString());
        o.addProperty("employee_no", seed.get("support_number").getAsString());
        o.add("logo", items(u.logos));
        o.add("photo", items(u.photos));
        o.add("frame", items(u.frames));
        JsonObject offer = seed.getAsJsonObject("offer").deepCopy();
        if (u.offerUsed) {
            new ArrayList<>(offer.keySet()).forEach(k -> offer.addProperty(k, ""));
        }
        o.add("offer", offer);
        return ok(o);
    }

    private JsonObject track(Request r, String what) {
        User u = users.get(r.f("user_id"));
        if (u == null) {
            return error("User not found");
        }
        if (what.equals("buy")) {
            u.buys++;
        } else {
            u.downloads.add(r.f("creative_id"));
        }
        return ok(new JsonObject());
    }

    private JsonObject cutCredit(Request r) {
        User u = users.get(r.f("user_id"));
        if (u == null) {
            return error("User not found");
        }
        if (u.credit <= 0) {
            return error("No credit left");
        }
        u.credit--;
        JsonObject o = new JsonObject();
        o.addProperty("credit", String.valueOf(u.credit));
        return ok(o);
    }

    private JsonObject purchase(Request r) {
        User u = users.get(r.f("user_id"));
        if (u == null) {
            return error("User not found");
        }
        String packageId = r.f("package_id");
        String offerId = r.f("user_offer_id");
        if (!offerId.isEmpty()) {
            JsonObject offer = seed.getAsJsonObject("offer");
            if (u.offerUsed || !offerId.equals(offer.get("user_offer_id").getAsString())) {
                return error("This offer is not available");
            }
            packageId = offer.get("package_id").getAsString();
        }
        JsonObject pack = null;
        for (JsonElement p : seed.getAsJsonArray("packages")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(packageId)) {
                pack = p.getAsJsonObject();
            }
        }
        if (pack == null) {
            return error("Unknown package");
        }
        u.offerUsed |= !offerId.isEmpty();
        u.credit += pack.get("credit").getAsInt();
        u.creditType = pack.get("credit_type").getAsString();
        JsonObject record = new JsonObject();
        for (String k : new String[]{"user_offer_id", "smart_market_id", "device_id"}) {
            record.addProperty(k, r.f(k));
        }
        record.addProperty("package_id", packageId);
        u.purchases.add(record);
        JsonObject o = new JsonObject();
        o.addProperty("credit", String.valueOf(u.credit));
        o.addProperty("credit_type", u.creditType);
        o.addProperty("package_id", packageId);
        return ok(o);
    }

    // ---- business details, uploads, favourites ----

    private JsonObject updateDetail(Request r) {
        User u = users.get(r.f("user_id"));
        if (u == null) {
            return error("User not found");
        }
        u.name = r.f("name");
        u.companyName = r.f("company_name");
        u.mobileNo = r.f("mobile_no");
        u.email = r.f("email");
        u.website = r.f("website");
        u.address = r.f("address");
        u.address2 = r.f("address2");
        return ok(detail(u));
    }

    private JsonObject detail(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("company_name", u.companyName);
        o.addProperty("mobile_no", u.mobileNo);
        o.addProperty("email", u.email);
        o.addProperty("website", u.website);
        o.addProperty("address", u.address);
        o.addProperty("address2", u.address2);
        return o;
    }

    private List<Item> list(User u, String kind) {
        switch (kind) {
            case "logo":
                return u.logos;
            case "photo":
                return u.photos;
            case "frame":
                return u.frames;
            default:
                return u.uploads;
        }
    }

    private JsonObject upload(Request r, String kind) {
        User u = users.get(r.f("user_id"));
        if (u == null) {
            return error("User not found");
        }
        File file = r.files.get("image");
        if (file == null || file.length() == 0) {
            return error("Select an image to upload");
        }
        Item item = new Item();
        item.id = String.valueOf(nextId++);
        item.userId = u.id;
        item.image = base + "/files/uploads/" + file.getName();
        item.file = file.getAbsolutePath();
        if (kind.equals("data")) {
            item.creativeId = r.f("creative_id");
            feed.add(item);
        }
        list(u, kind).add(item);
        JsonObject o = item(item);
        if (item.creativeId != null) {
            o.addProperty("creative_id", item.creativeId);
        }
        return ok(o);
    }

    private JsonObject delete(Request r, String kind, String idField) {
        User u = users.get(r.f("user_id"));
        if (u == null) {
            return error("User not found");
        }
        if (!list(u, kind).removeIf(i -> i.id.equals(r.f(idField)))) {
            return error("No such " + kind);
        }
        return ok(new JsonObject());
    }

    private JsonObject favourite(Request r, boolean set) {
        User u = users.get(r.f("user_id"));
        if (u == null) {
            return error("User not found");
        }
        String id = r.f("creative_id");
        if (set) {
            if (findCreative(id) == null) {
                return error("No such creative");
            }
            u.favourites.add(id);
        } else if (!u.favourites.remove(id)) {
            return error("Not a favourite");
        }
        return ok(new JsonObject());
    }

    private JsonObject favouriteList(Request r) {
        User u = users.get(r.f("user_id"));
        if (u == null) {
            return error("User not found");
        }
        JsonArray out = new JsonArray();
        for (String id : u.favourites) {
            JsonObject c = findCreative(id);
            JsonObject f = new JsonObject();
            f.addProperty("creative_id", id);
            for (String k : new String[]{"thumb", "thumb_width", "thumb_height", "main", "main_width", "main_height"}) {
                f.addProperty(k, c.has(k) ? c.get(k).getAsString() : "");
            }
            out.add(f);
        }
        return ok(out);
    }

    private JsonObject userFeed(Request r) {
        int page = Math.max(1, parseInt(r.f("currentpagenumber"), 1));
        JsonArray data = new JsonArray();
        for (int i = feed.size() - 1 - (page - 1) * 20, n = 0; i >= 0 && n < 20; i--, n++) {
            JsonObject o = item(feed.get(i));
            o.addProperty("user_id", feed.get(i).userId);
            o.addProperty("creative_id", feed.get(i).creativeId);
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("currentpagenumber", String.valueOf(page));
        o.addProperty("total", String.valueOf(feed.size()));
        return ok(o);
    }

    private static JsonArray items(List<Item> list) {
        JsonArray a = new JsonArray();
        list.forEach(i -> a.add(item(i)));
        return a;
    }

    private static JsonObject item(Item i) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("image", i.image);
        return o;
    }

    // ---- content from the seed ----

    private JsonObject content(String kind, String call, Request r) {
        if (call.startsWith("type/")) {
            JsonElement types = seed.getAsJsonObject("types").get(kind);
            return types == null ? error("No types for " + kind) : ok(types);
        }
        if (call.endsWith("/get_creative_json_data")) {
            JsonElement json = seed.getAsJsonObject("creative_json").get(r.q("creative_id"));
            return json == null ? error("No animation for this creative") : ok(json);
        }
        JsonArray categories = seed.getAsJsonObject("categories").getAsJsonArray(kind);
        if (categories == null) {
            return error("No creatives for " + kind);
        }
        boolean byId = call.endsWith("/get_creative_by_id");
        String type = r.q("type");
        String video = r.q("video");
        JsonArray out = new JsonArray();
        for (JsonElement e : categories) {
            JsonObject cat = e.getAsJsonObject();
            if (byId) {
                if (cat.get("category_id").getAsString().equals(r.q("category"))
                        && (type.isEmpty() || type.equals("0") || type.equals(str(cat, "type_id")))
                        && (video.isEmpty() || !cat.has("reel_id") || video.equals(str(cat, "reel_id")))) {
                    out.addAll(cat.getAsJsonArray("creatives"));
                }
            } else if (type.isEmpty() || type.equals(str(cat, "type_id"))) {
                if (video.equals("1")) {
                    cat = cat.deepCopy();
                    cat.add("creatives", filter(cat.getAsJsonArray("creatives"), c -> str(c, "main").endsWith(".mp4")));
                }
                out.add(cat);
            }
        }
        return ok(out);
    }

    private JsonObject stickers(Request r) {
        String type = r.q("type_id");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"type_image", "type_category"}) {
            o.add(k, filter(seed.getAsJsonObject("stickers").getAsJsonArray(k), e -> type.isEmpty() || type.equals(str(e, "type_id"))));
        }
        return ok(o);
    }

    private JsonObject businessFrames(Request r) {
        if (r.f("uniquekey").isEmpty()) {
            return error("Invalid unique key");
        }
        List<String> cats = Arrays.asList(r.f("categoryid_1"), r.f("categoryid_2"), r.f("categoryid_3"));
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("business_frames")) {
            JsonObject f = e.getAsJsonObject();
            if (cats.contains(str(f, "category_id")) && (r.f("is_pro").equals("1") || !str(f, "is_pro").equals("1"))) {
                all.add(f);
            }
        }
        int per = Math.max(1, parseInt(r.f("recordsperpage"), 10));
        int page = Math.max(1, parseInt(r.f("currentpagenumber"), 1));
        JsonArray data = new JsonArray();
        all.stream().skip((long) (page - 1) * per).limit(per).forEach(data::add);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", String.valueOf(all.size()));
        o.addProperty("currentpagenumber", String.valueOf(page));
        return ok(o);
    }

    private JsonObject themes(Request r) {
        if (r.f("uniquekey").isEmpty()) {
            return error("Invalid unique key");
        }
        boolean pro = r.f("is_pro").equals("1");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("theme_groups")) {
            JsonObject group = e.getAsJsonObject();
            if (!str(group, "category_id").equals(r.f("categoryid_1"))) {
                continue;
            }
            group = group.deepCopy();
            group.add("frames", filter(group.getAsJsonArray("frames"), f -> pro || !str(f, "is_pro").equals("1")));
            if (group.getAsJsonArray("frames").size() > 0) {
                out.add(group);
            }
        }
        return ok(out);
    }

    private JsonObject frameData(Request r) {
        if (r.f("uniquekey").isEmpty()) {
            return error("Invalid unique key");
        }
        for (JsonElement g : seed.getAsJsonArray("theme_groups")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("frames")) {
                JsonObject t = e.getAsJsonObject();
                if (str(t, "design_id").equals(r.f("design_id")) && str(t, "type_id").equals(r.f("type_id"))
                        && str(t, "content_id").equals(r.f("content_id"))) {
                    return ok(seed.getAsJsonObject("frame_designs").get(r.f("design_id")));
                }
            }
        }
        return error("No such frame");
    }

    private JsonObject findCreative(String id) {
        for (Map.Entry<String, JsonElement> list : seed.getAsJsonObject("categories").entrySet()) {
            for (JsonElement cat : list.getValue().getAsJsonArray()) {
                for (JsonElement c : cat.getAsJsonObject().getAsJsonArray("creatives")) {
                    if (str(c.getAsJsonObject(), "id").equals(id)) {
                        return c.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** Deep copy of the seed with every "@name" string replaced by the URL of that placeholder. */
    private JsonElement withUrls(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), withUrls(en.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(withUrls(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@")) {
            return new JsonPrimitive(base + "/files/media/" + e.getAsString().substring(1));
        }
        return e;
    }

    private static JsonArray filter(JsonArray in, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        in.forEach(e -> {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        });
        return out;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject ok(JsonElement response) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "1");
        o.add("response", response);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "0");
        o.addProperty("error", message);
        o.add("response", new JsonArray());
        return o;
    }

    // ---- HTTP plumbing ----

    private Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        decode(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8), r.form);
        } else if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                multipart(body, m.group(1), r);
            }
        }
        return r;
    }

    private static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: text parts go to the form, file parts are saved under uploads. */
    private void multipart(byte[] body, String boundary, Request r) throws IOException {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] first = Arrays.copyOfRange(delimiter, 2, delimiter.length);
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            return;
        }
        int start = pos + first.length;
        while (start + 1 < body.length && !(body[start] == '-' && body[start + 1] == '-')) {
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                return;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + blank.length, next);
            Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (fileName.find()) {
                    String clean = fileName.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                    Path saved = uploadDir.resolve("u" + nextUpload() + "_" + (clean.isEmpty() ? "file" : clean));
                    Files.write(saved, content);
                    r.files.put(name.group(1), saved.toFile());
                } else {
                    r.form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next + delimiter.length;
        }
    }

    private synchronized int nextUpload() {
        return nextFile++;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        Path dir = parts.length == 4 && parts[2].equals("media") ? mediaDir
                : parts.length == 4 && parts[2].equals("uploads") ? uploadDir : null;
        File file = dir == null || parts[3].startsWith(".") ? null : dir.resolve(parts[3]).toFile();
        if (file == null || !file.isFile()) {
            sendJson(ex, 404, error("No such file"));
            return;
        }
        String name = file.getName();
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".json") ? "application/json" : "application/octet-stream");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        long length = file.length();
        long from = 0;
        long to = length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        boolean partial = m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty());
        if (partial) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, length - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                to = m.group(2).isEmpty() ? to : Math.min(to, Long.parseLong(m.group(2)));
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        ex.sendResponseHeaders(partial ? 206 : 200, "HEAD".equals(ex.getRequestMethod()) ? -1 : to - from + 1);
        if ("HEAD".equals(ex.getRequestMethod())) {
            return;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = ex.getResponseBody()) {
            in.seek(from);
            byte[] buf = new byte[64 * 1024];
            for (long left = to - from + 1; left > 0; ) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                if (n < 0) {
                    break;
                }
                out.write(buf, 0, n);
                left -= n;
            }
        }
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

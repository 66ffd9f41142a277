package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (the Service/*.ashx calls of MyWebApi and BoxService), which can't be had,
 * with the web pages of WebUrl, the Qiniu form-upload host and the file host.
 * Every call answers the envelope {"code":0,"msg":"…","data":…}; code 0 is success.
 * Run it alone with its main, or in-process with start(0); the public methods below are the tests' own hooks.
 */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Backend backend;

    private BackendServer(HttpServer http) throws IOException {
        this.http = http;
        this.backend = new Backend(baseUrl());
    }

    /** Starts on the given port on this machine's loopback; 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** The origin the app's one setting points at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to a phone number, or null. */
    public synchronized String smsCode(String phone) {
        JsonObject sent = backend.sms.get(phone);
        return sent == null ? null : Backend.text(sent, "Code");
    }

    /** The id of the active student with this phone number, or null. */
    public synchronized String studentId(String phone) {
        JsonObject student = backend.byPhone(phone);
        return student == null ? null : Backend.text(student, "StuId");
    }

    /** The id of the student's newest order, or null. */
    public synchronized String lastOrderId(String stuId) {
        return Backend.reverse(backend.orders.values()).stream().filter(o -> Backend.text(o, "StuId").equals(stuId))
                .map(o -> Backend.text(o, "OrderId")).findFirst().orElse(null);
    }

    /** Marks an order paid, as its payment gateway would report it; the order then takes effect. */
    public synchronized void markOrderPaid(String orderId) {
        backend.markPaid(orderId);
    }

    /** Lets a minute pass for the student's boxes, so the warehouse sends those still waiting. */
    public synchronized void shipBoxes(String stuId) {
        String before = LocalDateTime.now().minusMinutes(2).format(Backend.TIME);
        backend.boxes.stream().filter(b -> Backend.text(b, "UserId").equals(stuId) && Backend.integer(b, "Status") == 0).forEach(b -> b.addProperty("CreateTime", before));
        backend.tick();
    }

    /** Adds an exchange code that redeems a course. */
    public synchronized void addCourseCode(String code, String courseId) {
        backend.addCode(code, "COURSE", courseId, 0, 0);
    }

    /** Adds an exchange code for a subscription of some months. */
    public synchronized void addSubscriptionCode(String code, int months) {
        backend.addCode(code, "DY", "", months, 0);
    }

    /** Adds a VIP exchange code of a VIP type (months; 99 or more is for ever). */
    public synchronized void addVipCode(String code, int vipType) {
        backend.addCode(code, "VIP", "", 0, vipType);
    }

    /** Offers this version to GetNewVersion; the seed offers 115, "1.1.5", the app's own. */
    public synchronized void publishVersion(int versionCode, String versionName) {
        backend.version.addProperty("VersionCode", versionCode);
        backend.version.addProperty("VersionName", versionName);
    }

    /** Shows or hides the home subscription card, as the operators switch it. */
    public synchronized void enableSubscriptionLogo(boolean enabled) {
        backend.homeTake.addProperty("IsEnabled", enabled);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        int status = 200;
        byte[] body;
        try {
            synchronized (this) {
                backend.tick();
                if (path.startsWith("/files/")) {
                    body = backend.file(path.substring(7));
                    String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
                    type = body == null ? "text/plain" : ext.matches("jpe?g|png|gif|webp") ? "image/" + ext.replace("jpg", "jpeg")
                            : ext.equals("mov") ? "video/quicktime" : ext.matches("mp4|3gp") ? "video/" + ext : "application/octet-stream";
                    Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
                    exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
                    exchange.getResponseHeaders().set("Cache-Control", "max-age=31536000");
                    if (body == null) {
                        status = 404;
                        body = "not found".getBytes(StandardCharsets.UTF_8);
                    } else if (range.matches() && Long.parseLong(range.group(1)) < body.length) {
                        int from = Integer.parseInt(range.group(1));
                        int to = range.group(2).isEmpty() ? body.length - 1 : (int) Math.min(Long.parseLong(range.group(2)), body.length - 1);
                        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                        status = 206;
                        body = Arrays.copyOfRange(body, from, to + 1);
                    }
                } else if (path.equals("/app") || path.startsWith("/app/")) {
                    String html = Pages.render(backend, path, exchange.getRequestMethod().equals("POST"));
                    status = html == null ? 404 : 200;
                    type = "text/html; charset=utf-8";
                    body = (html == null ? Pages.page("页面不存在", "<p>页面不存在或已下线。</p>") : html).getBytes(StandardCharsets.UTF_8);
                } else if (path.equals("/") && exchange.getRequestMethod().equals("POST")) {
                    exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
                    Object answer;
                    try {
                        answer = upload(exchange);
                    } catch (Backend.Fail fail) {
                        status = fail.code;
                        answer = Backend.json("error", fail.getMessage());
                    }
                    body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                } else {
                    body = GSON.toJson(backend.call(path, query(exchange.getRequestURI().getRawQuery()))).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            type = "text/plain; charset=utf-8";
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(head ? new byte[0] : body);
        }
    }

    /** Reads a multipart form upload with the fields token, key and file. */
    private Object upload(HttpExchange exchange) throws IOException {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!boundary.find()) {
            throw new Backend.Fail(400, "multipart form expected");
        }
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[65536];
            for (int n; (n = in.read(buffer)) > 0; ) {
                all.write(buffer, 0, n);
            }
        }
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileName = "";
        for (String part : all.toString("ISO-8859-1").split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            byte[] value = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (name.group(2) != null) {
                file = value;
                fileName = name.group(3);
            } else {
                fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        if (file == null) {
            throw new Backend.Fail(400, "file is required");
        }
        return backend.upload(fields.get("token"), fields.get("key"), fileName, file);
    }

    /** Query keys are read case-insensitively: the app sends both method and Method, stuId and StuId. */
    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend at " + server.baseUrl());
    }
}

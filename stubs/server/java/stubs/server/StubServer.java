/*
 * Replacement backend for tests and development (stands in for the app's real server): every
 * endpoint the app's Retrofit services declare, served from memory with the JDK HTTP server and
 * Gson. Answers are the envelope {code, msg, data} (code 200 = success), AES-encrypted as a whole
 * body when a shared key is set. The SMS gateway and the payment provider are stand-ins: codes are
 * printed to this server's log, and orders stay unpaid unless a test calls markPaid(orderNo).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Runs the app's backend inside one JVM process. handle reads each POST into a Request, route
 * picks the handler by path, and sendEnvelope wraps the handler's {code, msg, data} triple, while
 * GET requests go to serveGet for HTML pages and uploaded images. Accounts, tokens, SMS codes,
 * readings, uploads and orders live only in this object's maps and lists, so all of them are lost
 * when the process stops. Requests run on a cached thread pool, which is why the maps are
 * concurrent and the record lists are locked.
 */
public final class StubServer {
    static final int OK = 200;
    static final int BAD_REQUEST = 400;
    static final int UNAUTHORIZED = 401;
    static final int NOT_FOUND = 404;

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D{0,3}(\\d{1,2})\\D{0,3}(\\d{1,2})");
    private static final Pattern MONTH = Pattern.compile("(\\d{4})\\D{0,3}(\\d{1,2})");
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final String responseKey;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1);

    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, User> usersByLogin = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<Long, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();

    /**
     * A server on 127.0.0.1:port (0 = a free port). responseKey: the 16-character key shared with
     * the app ("" or null = plain JSON answers).
     */
    public StubServer(int port, String responseKey) throws IOException {
        this.responseKey = responseKey == null ? "" : responseKey;
        // The socket is bound to the loopback address, so unlike a public backend it can be
        // reached only from processes on the same machine.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public StubServer start() {
        http.start();
        log("listening on " + baseUrl() + (responseKey.isEmpty() ? " (plain JSON)" : " (AES answers)"));
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's `host` setting for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The last SMS code sent to this number (what the SMS stand-in printed), or null. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * Billing stand-in: marks an order paid and gives its buyer the plan's VIP time. Only a test's
     * own call does this; nothing the app sends can.
     */
    public synchronized boolean markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) {
            return false;
        }
        order.paid = true;
        LocalDate from = order.user.vipUntil != null && order.user.vipUntil.isAfter(LocalDate.now())
                ? order.user.vipUntil : LocalDate.now();
        order.user.vipUntil = from.plusDays(order.plan.days);
        log("order " + orderNo + " marked paid; user " + order.user.id + " VIP until " + order.user.vipUntil);
        return true;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String key = args.length > 1 ? args[1] : "";
        new StubServer(port, key).start();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                serveGet(exchange, path);
                return;
            }
            Request request = new Request(exchange, readAll(exchange.getRequestBody()));
            Object[] answer = route(path, request);
            sendEnvelope(exchange, (Integer) answer[0], (String) answer[1], answer[2]);
        } catch (RuntimeException e) {
            log("error: " + e);
            sendEnvelope(exchange, 500, "server error: " + e.getMessage(), null);
        } finally {
            exchange.close();
        }
    }

    private void sendEnvelope(HttpExchange exchange, int code, String msg, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        String json = gson.toJson(envelope);
        if (responseKey.isEmpty()) {
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "text/plain; charset=utf-8", encrypt(json, responseKey).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** AES/CBC/PKCS5Padding, key and IV = the key's UTF-8 bytes, standard Base64 of the result. */
    static String encrypt(String plain, String key) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("cannot encrypt with this key", e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private static Object[] ok(Object data) {
        return new Object[]{OK, "success", data};
    }

    private static Object[] fail(int code, String msg) {
        return new Object[]{code, msg, null};
    }

    /** A POST: form fields (or multipart parts) and the caller's account from the token header. */
    final class Request {
        final Map<String, String> fields = new HashMap<>();
        byte[] file;
        final String token;
        final User user;

        Request(HttpExchange exchange, byte[] body) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(type, body);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
            token = exchange.getRequestHeaders().getFirst("token");
            user = token == null ? null : tokens.get(token);
        }

        String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value.trim();
        }

        int intOf(String name, int fallback) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        private void parseForm(String body) {
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** Keeps text parts as fields and the first file part's bytes. */
        private void parseMultipart(String type, byte[] body) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (headers.contains("filename=")) {
                    if (file == null) {
                        file = content.getBytes(StandardCharsets.ISO_8859_1);
                    }
                } else if (name.find()) {
                    fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    // ---------------------------------------------------------------- routes

    private Object[] route(String path, Request r) {
        switch (path) {
            case "/login/sendMobileCode": return sendCode(r);
            case "/login/doMobileLogin": return mobileLogin(r);
            case "/login/doWechatLogin": return wechatLogin(r);
            case "/login/doRegisterTourist": return guestLogin();
            case "/banner/getList": return ok(Content.banners());
            case "/article/list": return articles(r);
            case "/foodType/list": return ok(Map.of("list", Content.FOOD_TYPES));
            case "/food/list": return foods(r);
            case "/food/detail": return foodDetail(r);
            case "/order/vipList": return ok(Map.of("list", Content.PLANS));
            case "/bloodPressure/statusList": return ok(Map.of("list", Health.PRESSURE.bands));
            case "/bloodSugar/statusList": return ok(Map.of("list", Health.SUGAR.bands));
            case "/bloodOxygen/statusList": return ok(Map.of("list", Health.OXYGEN.bands));
            case "/feedback/create": return feedback(r);
            default: break;
        }
        User user = r.user;
        if (user == null) {
            return fail(UNAUTHORIZED, "请先登录");
        }
        switch (path) {
            case "/login/doLoginOut": tokens.remove(r.token); return ok(null);
            case "/customer/info":
            case "/customer/asset": return ok(user.info());
            case "/customer/giveNew": return giveNew(user);
            case "/testbody/store": user.body.putAll(pick(r, "height", "weight", "waist", "hip", "thigh", "leg")); return ok(null);
            case "/testbody/getDetail": return ok(user.bodyData());
            case "/bloodPressure/store": return storePressure(user, r.get("sbpNum"), r.get("dbpNum"), r.get("createdTime"));
            case "/bloodSugar/store": return storeSugar(user, r.get("mmolNum"), r.get("isAfterMeal"), r.get("isDiabetes"), r.get("createdTime"));
            case "/bloodOxygen/store": return storeOxygen(user, r.get("rate"), r.get("createdTime"));
            case "/v2/blood/store": return storeBoth(user, r);
            case "/v2/blood/info": return ok(latest(user));
            case "/bloodPressure/calendar": return calendar(user.pressure, Health.PRESSURE, r);
            case "/bloodSugar/calendar": return calendar(user.sugar, Health.SUGAR, r);
            case "/bloodOxygen/calendar": return calendar(user.oxygen, Health.OXYGEN, r);
            case "/bloodPressure/info": return statistics(user.pressure, Health.PRESSURE, r);
            case "/bloodSugar/info": return statistics(user.sugar, Health.SUGAR, r);
            case "/bloodOxygen/info": return statistics(user.oxygen, Health.OXYGEN, r);
            case "/bloodPressure/list": return page(user.pressure, r, rec -> true);
            case "/bloodSugar/list": return page(user.sugar, r, rec -> r.get("isAfterMeal").isEmpty()
                    || r.get("isAfterMeal").equals(String.valueOf(rec.fields.get("is_after_meal"))));
            case "/bloodOxygen/list": return page(user.oxygen, r, rec -> true);
            case "/common/upload/oss": return upload(r);
            case "/v2/drugLog/store": return storeMedicine(user, r);
            case "/v2/drugLog/list": return pageOf(user.medicine, r);
            case "/v2/drugLog/delete": return deleteMedicine(user, r);
            case "/order/create": return createOrder(user, r);
            case "/order/payment": return payment(user, r);
            default: return fail(NOT_FOUND, "no such endpoint: " + path);
        }
    }

    private void serveGet(HttpExchange exchange, String path) throws IOException {
        String html;
        if (path.equals("/service")) {
            html = Content.page("用户协议", "使用本应用即表示您同意本协议。本应用记录的血压、血糖、血氧数据仅用于向您展示与统计。");
        } else if (path.equals("/vipService")) {
            html = Content.page("会员服务协议", "开通会员后，在会员有效期内可使用全部功能；会员费用按所选套餐一次支付，不自动续费。");
        } else if (path.equals("/vipAutoRenewal")) {
            html = Content.page("自动续费服务协议", "自动续费须由您单独开通；未开通时，会员到期后不会自动扣费。");
        } else if (path.equals("/policy")) {
            html = Content.page("隐私政策", "我们仅保存您主动记录的健康数据与账号信息，不会向第三方提供。");
        } else if (path.startsWith("/article/html/")) {
            Map<String, Object> article = Content.article(path.substring("/article/html/".length()));
            html = article == null ? null : Content.page((String) article.get("title"), (String) article.get("content"));
        } else if (path.matches("/glucometer/\\d+")) {
            html = Content.page("血糖仪 G" + path.substring("/glucometer/".length()), "蓝牙血糖仪：测量后数据自动同步到本应用的血糖记录。");
        } else if (path.matches("/glucometer/\\d+/report")) {
            html = Content.page("检测报告", "该型号血糖仪的检测报告。");
        } else if (path.startsWith("/upload/")) {
            byte[] image = uploads.get(parseLong(path.substring("/upload/".length()).replace(".png", "")));
            if (image != null) {
                send(exchange, 200, "image/png", image);
                return;
            }
            html = null;
        } else {
            html = null;
        }
        if (html == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        exchange.close();
    }

    // ---------------------------------------------------------------- login

    private Object[] sendCode(Request r) {
        String mobile = r.get("mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            return fail(BAD_REQUEST, "手机号格式不正确");
        }
        // No SMS is sent from here. The six-digit code is zero-padded (a draw of 42 becomes
        // "000042"), kept in smsCodes and printed to the log, and a later request for the same
        // number replaces it.
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        log("SMS to " + mobile + ": verification code " + code);
        return ok(null);
    }

    private Object[] mobileLogin(Request r) {
        String mobile = r.get("mobile");
        String expected = smsCodes.get(mobile);
        if (expected == null || !expected.equals(r.get("code"))) {
            return fail(BAD_REQUEST, "验证码错误");
        }
        smsCodes.remove(mobile);
        User user = usersByLogin.computeIfAbsent("mobile:" + mobile, k -> new User(ids.getAndIncrement(), mobile));
        return ok(login(user));
    }

    /** WeChat sign-in stand-in: the auth code names the WeChat account. */
    private Object[] wechatLogin(Request r) {
        String code = r.get("code");
        if (code.isEmpty()) {
            return fail(BAD_REQUEST, "授权失败");
        }
        // A real WeChat auth code is single-use and is exchanged with WeChat for the account's
        // openid. Here no call to WeChat is made: the code string itself is the account key, so
        // sending the same code again signs into the same account.
        User user = usersByLogin.computeIfAbsent("wechat:" + code, k -> new User(ids.getAndIncrement(), ""));
        return ok(login(user));
    }

    private Object[] guestLogin() {
        User user = new User(ids.getAndIncrement(), "");
        user.guest = true;
        return ok(login(user));
    }

    private Map<String, Object> login(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token", token);
        answer.put("user_id", user.id);
        answer.put("mobile", user.mobile);
        answer.put("is_vip", user.isVip());
        return answer;
    }

    private Object[] giveNew(User user) {
        if (user.newGiftTaken) {
            return fail(BAD_REQUEST, "已领取");
        }
        user.newGiftTaken = true;
        return ok(null);
    }

    private Object[] feedback(Request r) {
        if (r.get("intro").isEmpty()) {
            return fail(BAD_REQUEST, "请填写反馈内容");
        }
        synchronized (feedback) {
            feedback.add(new HashMap<>(pick(r, "intro", "mobile")));
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- records

    private Object[] storePressure(User user, String sbp, String dbp, String createdTime) {
        Integer s = parseInt(sbp);
        Integer d = parseInt(dbp);
        if (s == null || d == null || s <= 0 || d <= 0) {
            return fail(BAD_REQUEST, "血压数值不正确");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("sbp_num", String.valueOf(s));
        fields.put("dbp_num", String.valueOf(d));
        return store(user.pressure, Health.PRESSURE.classify(fields), fields, createdTime);
    }

    private Object[] storeSugar(User user, String mmol, String afterMeal, String diabetes, String createdTime) {
        Double value = parseDouble(mmol);
        if (value == null || value <= 0 || value > 40) {
            return fail(BAD_REQUEST, "血糖数值不正确");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("mmol_num", String.valueOf(value));
        fields.put("is_after_meal", "1".equals(afterMeal) ? 1 : 0);
        fields.put("is_diabetes", "1".equals(diabetes) ? 1 : 0);
        return store(user.sugar, Health.SUGAR.classify(fields), fields, createdTime);
    }

    private Object[] storeOxygen(User user, String rate, String createdTime) {
        Integer value = parseInt(rate);
        if (value == null || value <= 0 || value > 100) {
            return fail(BAD_REQUEST, "血氧数值不正确");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("rate", String.valueOf(value));
        return store(user.oxygen, Health.OXYGEN.classify(fields), fields, createdTime);
    }

    /** Stores the pressure and/or the sugar reading the map holds. */
    private Object[] storeBoth(User user, Request r) {
        Object[] answer = fail(BAD_REQUEST, "没有可保存的数据");
        if (!r.get("sbpNum").isEmpty() || !r.get("dbpNum").isEmpty()) {
            answer = storePressure(user, r.get("sbpNum"), r.get("dbpNum"), r.get("createdTime"));
            if ((Integer) answer[0] != OK) {
                return answer;
            }
        }
        if (!r.get("mmolNum").isEmpty()) {
            answer = storeSugar(user, r.get("mmolNum"), r.get("isAfterMeal"), r.get("isDiabetes"), r.get("createdTime"));
        }
        return answer;
    }

    private Object[] store(List<Rec> list, int status, Map<String, Object> fields, String createdTime) {
        LocalDateTime time = createdTime.isEmpty() ? LocalDateTime.now().withNano(0) : parseDateTime(createdTime);
        if (time == null) {
            return fail(BAD_REQUEST, "时间格式不正确");
        }
        Rec rec = new Rec(ids.getAndIncrement(), time, status, fields);
        synchronized (list) {
            list.add(rec);
        }
        return ok(null);
    }

    private Map<String, Object> latest(User user) {
        Map<String, Object> answer = new LinkedHashMap<>();
        Rec pressure = newest(user.pressure);
        Rec sugar = newest(user.sugar);
        Rec oxygen = newest(user.oxygen);
        answer.put("sbp_num", pressure == null ? null : pressure.fields.get("sbp_num"));
        answer.put("dbp_num", pressure == null ? null : pressure.fields.get("dbp_num"));
        answer.put("mmol_num", sugar == null ? null : sugar.fields.get("mmol_num"));
        answer.put("rate", oxygen == null ? null : oxygen.fields.get("rate"));
        return answer;
    }

    /** One item per day of the month; info = that day's newest reading, or null. */
    private Object[] calendar(List<Rec> list, Health health, Request r) {
        Matcher m = MONTH.matcher(r.get("yearMonth"));
        if (!m.find()) {
            return fail(BAD_REQUEST, "yearMonth 格式不正确");
        }
        YearMonth month = YearMonth.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        List<Rec> records = snapshot(list);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            LocalDate date = month.atDay(day);
            Rec newest = null;
            for (Rec rec : records) {
                if (rec.time.toLocalDate().equals(date) && (newest == null || !rec.time.isBefore(newest.time))) {
                    newest = rec;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("date", date.toString());
            if (newest != null) {
                Map<String, Object> info = newest.bean(health);
                info.put("to_date", date.toString());
                item.put("info", info);
            } else {
                item.put("info", null);
            }
            items.add(item);
        }
        return ok(Map.of("list", items));
    }

    /** Counts over beginDate..endDate (inclusive): total, normal, warning, and per band. */
    private Object[] statistics(List<Rec> list, Health health, Request r) {
        LocalDate begin = parseDate(r.get("beginDate"));
        LocalDate end = parseDate(r.get("endDate"));
        if (begin == null || end == null) {
            return fail(BAD_REQUEST, "日期格式不正确");
        }
        int total = 0;
        int normal = 0;
        int[] perBand = new int[health.bands.size()];
        for (Rec rec : snapshot(list)) {
            LocalDate day = rec.time.toLocalDate();
            if (day.isBefore(begin) || day.isAfter(end)) {
                continue;
            }
            total++;
            perBand[rec.status]++;
            if (rec.status == health.normalStatus) {
                normal++;
            }
        }
        List<Map<String, Object>> bands = new ArrayList<>();
        for (int i = 0; i < perBand.length; i++) {
            Map<String, Object> band = health.bands.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("status", i);
            row.put("status_name", band.get("desc"));
            row.put("total_count", String.valueOf(perBand[i]));
            row.put("color", band.get("color"));
            bands.add(row);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("total_count", total);
        answer.put("normal_count", normal);
        answer.put("warning_count", total - normal);
        answer.put("list", bands);
        return ok(answer);
    }

    /** Newest first; filters beginDate, endDate, status ("1", "1,2" or "[1, 2]"); page from 1. */
    private Object[] page(List<Rec> list, Request r, Predicate<Rec> extra) {
        LocalDate begin = parseDate(r.get("beginDate"));
        LocalDate end = parseDate(r.get("endDate"));
        Set<Integer> statuses = new TreeSet<>();
        for (String s : r.get("status").split("\\D+")) {
            if (!s.isEmpty()) {
                statuses.add(Integer.parseInt(s));
            }
        }
        List<Rec> matching = new ArrayList<>();
        for (Rec rec : snapshot(list)) {
            LocalDate day = rec.time.toLocalDate();
            if ((begin != null && day.isBefore(begin)) || (end != null && day.isAfter(end))
                    || (!statuses.isEmpty() && !statuses.contains(rec.status)) || !extra.test(rec)) {
                continue;
            }
            matching.add(rec);
        }
        matching.sort(Comparator.comparing((Rec rec) -> rec.time).thenComparing(rec -> rec.id).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Rec rec : slice(matching, r)) {
            rows.add(rec.bean(rec.health()));
        }
        return ok(pageAnswer(matching.size(), rows));
    }

    private static <T> List<T> slice(List<T> all, Request r) {
        int page = Math.max(1, r.intOf("page", 1));
        int size = Math.max(1, r.intOf("pageSize", 20));
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static Map<String, Object> pageAnswer(int total, List<?> rows) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("total", total);
        answer.put("list", rows);
        return answer;
    }

    // ---------------------------------------------------------------- medicine

    private Object[] upload(Request r) {
        if (r.file == null || r.file.length == 0) {
            return fail(BAD_REQUEST, "没有收到图片");
        }
        long id = ids.getAndIncrement();
        uploads.put(id, r.file);
        return ok(Map.of("url", baseUrl() + "/upload/" + id + ".png"));
    }

    private Object[] storeMedicine(User user, Request r) {
        if (r.get("name").isEmpty()) {
            return fail(BAD_REQUEST, "请填写药品名称");
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", ids.getAndIncrement());
        entry.putAll(pick(r, "name", "cate", "weight", "service_time", "image"));
        synchronized (user.medicine) {
            user.medicine.add(0, entry);
        }
        return ok(null);
    }

    private Object[] pageOf(List<Map<String, Object>> list, Request r) {
        List<Map<String, Object>> all;
        synchronized (list) {
            all = new ArrayList<>(list);
        }
        return ok(pageAnswer(all.size(), new ArrayList<>(slice(all, r))));
    }

    private Object[] deleteMedicine(User user, Request r) {
        Long id = parseLong(r.get("id"));
        boolean removed;
        synchronized (user.medicine) {
            removed = user.medicine.removeIf(entry -> id != null && id.equals(entry.get("id")));
        }
        return removed ? ok(null) : fail(NOT_FOUND, "记录不存在");
    }

    // ---------------------------------------------------------------- orders (billing stand-in)

    private Object[] createOrder(User user, Request r) {
        Content.Plan plan = Content.plan(r.get("productId"));
        if (plan == null) {
            return fail(BAD_REQUEST, "商品不存在");
        }
        if (!"1".equals(r.get("payType")) && !"2".equals(r.get("payType"))) {
            return fail(BAD_REQUEST, "支付方式不正确");
        }
        Order order = new Order("NO" + ids.getAndIncrement() + System.currentTimeMillis(), user, plan);
        orders.put(order.orderNo, order);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("orderNo", order.orderNo);
        answer.put("amount", plan.amount);
        return ok(answer);
    }

    /** Answers payment parameters for the order; the order itself stays unpaid. */
    private Object[] payment(User user, Request r) {
        Order order = orders.get(r.get("orderNo"));
        if (order == null || order.user != user) {
            return fail(NOT_FOUND, "订单不存在");
        }
        if (order.paid) {
            return fail(BAD_REQUEST, "订单已支付");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        if ("2".equals(r.get("payType"))) {
            // This is not a signed Alipay order string, which would carry app_id, biz_content and
            // sign, so the Alipay SDK cannot start a real payment from it.
            answer.put("pay_data", Map.of("apply_pay_str", "stub_order_no=" + order.orderNo + "&total_amount=" + order.plan.amount));
        } else {
            // Apart from the fresh noncestr and the timestamp in seconds, these are fixed
            // placeholder values. WeChat Pay issues prepayid from its own order API and checks
            // sign, so a real WeChat payment cannot open with them. Only package "Sign=WXPay"
            // follows the real format.
            answer.put("appid", "wx-stub-app");
            answer.put("partnerid", "stub-partner");
            answer.put("prepayid", "prepay-" + order.orderNo);
            answer.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            answer.put("timestamp", System.currentTimeMillis() / 1000);
            answer.put("package", "Sign=WXPay");
            answer.put("sign", "stub-sign");
        }
        return ok(answer);
    }

    // ---------------------------------------------------------------- content

    private Object[] articles(Request r) {
        List<Map<String, Object>> all = Content.articles(r.get("category"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> article : slice(all, r)) {
            Map<String, Object> row = new LinkedHashMap<>(article);
            row.remove("content");
            rows.add(row);
        }
        return ok(pageAnswer(all.size(), rows));
    }

    private Object[] foods(Request r) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> food : Content.FOODS) {
            String type = r.get("uuid").isEmpty() ? r.get("type_uuid") : r.get("uuid");
            if (type.isEmpty() || type.equals(food.get("type_uuid"))) {
                all.add(food);
            }
        }
        return ok(pageAnswer(all.size(), new ArrayList<>(slice(all, r))));
    }

    private Object[] foodDetail(Request r) {
        for (Map<String, Object> food : Content.FOODS) {
            if (food.get("uuid").equals(r.get("uuid"))) {
                return ok(food);
            }
        }
        return fail(NOT_FOUND, "食物不存在");
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, String> pick(Request r, String... names) {
        Map<String, String> picked = new LinkedHashMap<>();
        for (String name : names) {
            if (r.fields.containsKey(name)) {
                picked.put(name, r.get(name));
            }
        }
        return picked;
    }

    private static List<Rec> snapshot(List<Rec> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static Rec newest(List<Rec> list) {
        Rec newest = null;
        for (Rec rec : snapshot(list)) {
            if (newest == null || !rec.time.isBefore(newest.time)) {
                newest = rec;
            }
        }
        return newest;
    }

    static LocalDate parseDate(String text) {
        Matcher m = DATE.matcher(text);
        return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : null;
    }

    private static LocalDateTime parseDateTime(String text) {
        LocalDate date = parseDate(text);
        if (date == null) {
            return null;
        }
        Matcher time = Pattern.compile("(\\d{1,2}):(\\d{2})(?::(\\d{2}))?").matcher(text.substring(Math.min(text.length(), 10)));
        return time.find()
                ? date.atTime(Integer.parseInt(time.group(1)), Integer.parseInt(time.group(2)), time.group(3) == null ? 0 : Integer.parseInt(time.group(3)))
                : date.atStartOfDay();
    }

    private static Integer parseInt(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Long parseLong(String text) {
        try {
            return Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double parseDouble(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- state

    /** A stored reading: its status band and its measure's own fields. */
    static final class Rec {
        final long id;
        final LocalDateTime time;
        final int status;
        final Map<String, Object> fields;

        Rec(long id, LocalDateTime time, int status, Map<String, Object> fields) {
            this.id = id;
            this.time = time;
            this.status = status;
            this.fields = fields;
        }

        Health health() {
            return fields.containsKey("sbp_num") ? Health.PRESSURE : fields.containsKey("mmol_num") ? Health.SUGAR : Health.OXYGEN;
        }

        Map<String, Object> bean(Health health) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.putAll(fields);
            bean.put("status", status);
            bean.put("status_name", health.bands.get(status).get("desc"));
            bean.put("status_color", health.bands.get(status).get("color"));
            bean.put("created_time", time.format(DATE_TIME));
            return bean;
        }
    }

    static final class User {
        final long id;
        final String mobile;
        boolean guest;
        boolean newGiftTaken;
        LocalDate vipUntil;
        final List<Rec> pressure = new ArrayList<>();
        final List<Rec> sugar = new ArrayList<>();
        final List<Rec> oxygen = new ArrayList<>();
        final List<Map<String, Object>> medicine = new ArrayList<>();
        final Map<String, String> body = new ConcurrentHashMap<>();

        User(long id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }

        boolean isVip() {
            return vipUntil != null && !vipUntil.isBefore(LocalDate.now());
        }

        Map<String, Object> info() {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("user_id", id);
            info.put("nickname", guest ? "游客" + id : "");
            info.put("mobile", mobile);
            info.put("head_img_url", "");
            info.put("is_vip", isVip());
            info.put("vip_expire_time", vipUntil == null ? "" : vipUntil.toString());
            return info;
        }

        Map<String, Object> bodyData() {
            Map<String, Object> data = new LinkedHashMap<>();
            for (String name : new String[]{"height", "weight", "waist", "hip", "thigh", "leg"}) {
                data.put(name, body.getOrDefault(name, ""));
            }
            return data;
        }
    }

    static final class Order {
        final String orderNo;
        final User user;
        final Content.Plan plan;
        boolean paid;

        Order(String orderNo, User user, Content.Plan plan) {
            this.orderNo = orderNo;
            this.user = user;
            this.plan = plan;
        }
    }
}

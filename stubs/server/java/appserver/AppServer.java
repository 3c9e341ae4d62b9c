// Stand-in for the app's server and update service (hosts app.example, api.example, update.example): stateful, in memory.
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.ResponseBody;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AppServer {
    static class User {
        String unionId, name, avatar = "", phonenumber, recommend_code, precommend_code = "", balance = "0",
                zfb_number = "", zfb_name = "";
        int teamnumber, hours, count;
        transient String signDay = "";
        transient final List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonElement moreApps;
    private final HttpServer http;
    private int buildNo;
    private String buildName = "", buildNotes = "";
    private byte[] apk;

    private AppServer() throws IOException {
        try (Reader r = new InputStreamReader(AppServer.class.getResourceAsStream("more_apps.json"), UTF_8)) {
            moreApps = JsonParser.parseReader(r);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static AppServer start() {
        try {
            return new AppServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void setLatestBuild(int versionNo, String name, String notes, byte[] apk) {
        buildNo = versionNo;
        buildName = name;
        buildNotes = notes;
        this.apk = apk;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/download/app.apk") && apk != null) {
            send(ex, 200, apk, "application/vnd.android.package-archive");
            return;
        }
        Object a;
        try {
            a = answer(path, params(ex));
        } catch (RuntimeException e) {
            a = fail("参数错误");
        }
        send(ex, a == null ? 404 : 200, gson.toJson(a == null ? fail("接口不存在") : a).getBytes(UTF_8),
                "application/json; charset=utf-8");
    }

    private Object answer(String path, Map<String, String> p) {
        // Answers with code 1, whereas Pgyer's API reports success as 0; the check client shown
        // reads only the data field, so the code goes unchecked.
        if (path.equals("/apiv2/app/check")) return m("code", 1, "data", m("buildVersionNo", "" + buildNo,
                "buildVersion", buildName, "buildUpdateDescription", buildNotes,
                "downloadURL", "http://127.0.0.1:" + port() + "/download/app.apk"));
        if (!path.startsWith("/api/user/")) return null;
        String op = path.substring(10);
        if (op.equals("login")) return login(p.getOrDefault("unionId", ""), p.getOrDefault("code", ""));
        if (op.equals("getMoreGame")) return m("code", 1, "info", "", "data", moreApps);
        User u = users.get(p.get("unionId"));
        if (u == null) return fail("用户不存在");
        switch (op) {
            case "qiandao":
                String today = LocalDate.now().toString();
                if (today.equals(u.signDay)) return fail("今日已签到");
                u.signDay = today;
                return credit(u, 100, "签到成功");
            case "addCoin":
                String type = p.getOrDefault("type", "");
                if (type.equals("2")) {
                    int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    u.count = u.hours == day ? u.count + 1 : 1;
                    u.hours = day;
                }
                return credit(u, type.equals("2") ? 50 : type.equals("3") ? 100 : 30, "获得金币");
            case "withdrawal":
                if (u.zfb_number.isEmpty()) return fail("请先绑定支付宝");
                long balance = Long.parseLong(u.balance), amount;
                String s = p.getOrDefault("amount", "");
                try {
                    amount = s.equals("all") ? balance : Long.parseLong(s);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0 || amount > balance) return fail("余额不足");
                u.withdrawals.add(0, m("amount", "" + amount, "created_at",
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "zfb_number", u.zfb_number, "status", 0));
                return credit(u, -amount, "提现申请成功");
            case "getwithdrawallist":
                int limit = Integer.parseInt(p.getOrDefault("limit", "40"));
                int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * limit, size = u.withdrawals.size();
                return m("code", 1, "info", "", "data", m("list", from < 0 || from >= size ? List.of()
                        : u.withdrawals.subList(from, Math.min(size, from + limit))));
            case "getTeamList":
                return m("code", 1, "info", "", "data", users.values().stream()
                        .filter(x -> x.precommend_code.equals(u.recommend_code)).collect(Collectors.toList()));
            case "bindYqm":
                String code = p.getOrDefault("code", "");
                User inviter = byCode(code);
                if (code.isEmpty()) return fail("邀请码不能为空");
                if (inviter == null) return fail("邀请码不存在");
                if (inviter == u) return fail("不能填写自己的邀请码");
                if (!u.precommend_code.isEmpty()) return fail("已绑定邀请人");
                u.precommend_code = code;
                inviter.teamnumber++;
                return m("code", 1, "info", "绑定成功");
            case "updateZfb":
                String number = p.getOrDefault("zfbnumber", ""), name = p.getOrDefault("zfbname", "");
                if (number.isEmpty() || name.isEmpty()) return fail("支付宝账号和姓名不能为空");
                u.zfb_number = number;
                u.zfb_name = name;
                return m("code", 1, "info", "绑定成功");
            default:
                return null;
        }
    }

    private Object login(String unionId, String code) {
        User u = users.get(unionId);
        if (u == null && !code.isEmpty()) {
            u = users.get("u" + code);
            if (u == null) {
                u = new User();
                u.unionId = "u" + code;
                int n = users.size() + 1;
                u.name = "用户" + n;
                u.phonenumber = String.format("138%08d", n);
                do {
                    StringBuilder b = new StringBuilder();
                    for (int i = 0; i < 6; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
                    u.recommend_code = b.toString();
                } while (byCode(u.recommend_code) != null);
                users.put(u.unionId, u);
            }
        }
        return u == null ? fail("登录失败") : m("code", 1, "info", "登录成功", "data", u);
    }

    private User byCode(String code) {
        return users.values().stream().filter(x -> x.recommend_code.equals(code)).findFirst().orElse(null);
    }

    private static Map<String, Object> credit(User u, long coins, String info) {
        u.balance = String.valueOf(Long.parseLong(u.balance) + coins);
        return m("code", 1, "info", info, "coin", "" + Math.abs(coins), "balance", u.balance);
    }

    private static Map<String, Object> fail(String info) {
        return m("code", 0, "info", info);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("multipart/")) {
            try (MultipartReader r = new MultipartReader(ResponseBody.create(body, MediaType.get(type)))) {
                for (MultipartReader.Part part; (part = r.nextPart()) != null; ) {
                    Matcher n = NAME.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                    if (n.find()) p.put(n.group(1), part.body().readUtf8());
                }
            }
        } else for (String kv : new String(body, UTF_8).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return p;
    }

    private static void send(HttpExchange ex, int status, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}

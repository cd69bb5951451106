// 替身：代替应用的后端服务（本地无法获得）。JDK 自带的 HTTP 服务器，状态都在内存里，
// 不论请求的主机，只看 /health/ 之后的路径；所有请求都当作同一个已登录用户。
// 单独启动：java -cp target/classes:<依赖> backend.FkbServer 8080（见 README）
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class FkbServer {
    private static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final String IMG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAEklEQVR42mP435X6Hx9mGBkKAJhIu0ErLqJjAAAAAElFTkSuQmCC";
    private static final String[] TASKS = {"体重记录", "饮水提醒", "医理指导", "心理疏导", "每日冥想", "运动打卡"};
    private static final String[] ENCOURAGE = {"好的开始是成功的一半", "坚持下去，身体会感谢你", "每一天都比昨天更轻盈"};
    private static final int CUP = 200;

    private final Gson gson = new Gson();
    private final HttpServer http;
    // 断食开始时间（毫秒），0 表示没有断食
    private long fastStart;
    private boolean loggedIn = true;
    private int permissionCount;
    private final Map<String, Object> profile = new LinkedHashMap<>();
    private final Map<String, Object> release = new LinkedHashMap<>();
    private final TreeMap<LocalDate, String> weights = new TreeMap<>();
    private final Map<LocalDate, int[]> drinks = new HashMap<>();
    // 进行中的计划：类型、开始日、提醒开关，和每天勾选的任务
    private Integer planType;
    private LocalDate planStart;
    private int notify;
    private final Map<LocalDate, Set<Integer>> ticks = new HashMap<>();

    public FkbServer(int port) throws IOException {
        profile.put("nickName", "小轻");
        profile.put("gender", 1);
        profile.put("age", 30);
        profile.put("height", 165);
        profile.put("weight", new BigDecimal("70.0"));
        profile.put("targetWeight", new BigDecimal("60.0"));
        setRelease(1, false, "1.0.0", "首个版本");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        FkbServer server = new FkbServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** 付费方案剩余次数：相当于购买，只由测试自己设置 */
    public synchronized void setPermissionCount(int count) {
        permissionCount = count;
    }

    /** false 时每个请求都答 603 */
    public synchronized void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public synchronized void setRelease(int internalVersion, boolean force, String name, String content) {
        release.put("internalVersion", internalVersion);
        release.put("force", force);
        release.put("name", name);
        release.put("content", content);
        release.put("url", "https://api.example/download/fkb-" + name + ".apk");
    }

    /** 断食开始于 ms（测试断食阶段用） */
    public synchronized void setFastStart(long ms) {
        fastStart = ms;
    }

    /** 今天开始一个 type 类型的 30 天计划 */
    public synchronized void startPlan(int type) {
        planType = type;
        planStart = LocalDate.now();
        ticks.clear();
    }

    /** 把进行中的计划的开始日提前 days 天（测试计划结束用） */
    public synchronized void movePlanStart(int days) {
        planStart = planStart.minusDays(days);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) gson.fromJson(body, Map.class)).entrySet()) {
                params.put(e.getKey().toString(), e.getValue() instanceof Double && (Double) e.getValue() % 1 == 0
                        ? String.valueOf(((Double) e.getValue()).intValue()) : String.valueOf(e.getValue()));
            }
        } else {
            params.putAll(parse(body));
        }
        Map<String, Object> answer;
        String path = exchange.getRequestURI().getPath();
        synchronized (this) {
            try {
                answer = loggedIn ? answer(path.substring(path.indexOf("/health/") + 8), params) : fail(603, "请先登录");
            } catch (RuntimeException e) {
                answer = fail(500, "参数错误");
            }
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> p) {
        LocalDate today = LocalDate.now();
        switch (path) {
            case "startTime/api/get":
                return ok(fastStart);
            case "startTime/api/start":
                fastStart = System.currentTimeMillis();
                return ok(null);
            case "startTime/api/stop":
                fastStart = 0;
                return ok(null);
            case "rouxingbiguPlan/api/getState":
                return ok(map("state", planStart == null ? 1 : today.isAfter(planStart.plusDays(29)) ? 3 : 2));
            case "rouxingbiguPlan/api/create":
                return create(p);
            case "rouxingbiguPlan/api/reset":
                planType = null;
                planStart = null;
                ticks.clear();
                return ok(null);
            case "rouxingbiguPlan/api/getPlan":
                return ok(map("notify", notify, "day", ChronoUnit.DAYS.between(planStart, today) + 1, "successDay", successDays(today),
                        "startTime", planStart.format(SLASH), "endTime", planStart.plusDays(29).format(SLASH), "planType", planType));
            case "rouxingbiguPlan/api/editNotify":
                notify = Integer.parseInt(p.get("notify"));
                return ok(null);
            case "rouxingbiguPlan/api/getAll":
                return ok(List.of(card(1, 1, "5斤挑战", "开启5斤挑战"), card(2, 1, "10斤挑战", "开启10斤挑战"),
                        card(3, 1, "15斤挑战", "开启15斤挑战"), card(4, 2, "轻松体验", "免费体验")));
            case "rouxingbiguPlan/api/getTaskList":
                return ok(tasks(LocalDate.parse(p.get("dateTime"), PLAIN)));
            case "rouxingbiguPlan/api/editDayTask": {
                Set<Integer> done = ticks.computeIfAbsent(LocalDate.parse(p.get("dateTime"), PLAIN), d -> new HashSet<>());
                int id = Integer.parseInt(p.get("taskId"));
                if ("1".equals(p.get("active"))) {
                    done.add(id);
                } else {
                    done.remove(id);
                }
                return ok(null);
            }
            case "rouxingbiguPlan/api/getEncourage":
                return ok(map("content", ENCOURAGE[LocalDate.parse(p.get("dateTime"), PLAIN).getDayOfYear() % ENCOURAGE.length]));
            case "uploadPermission/api/get":
                return ok(map("RXBG", permissionCount));
            case "rouxingbiguPlan/api/getDrink": {
                int[] drink = drinks.get(LocalDate.parse(p.get("dateTime"), PLAIN));
                return ok(drink == null ? null : map("currentVolume", drink[0], "targetVolume", drink[1], "volume", CUP));
            }
            case "rouxingbiguPlan/api/editDrink": {
                int[] drink = drinks.computeIfAbsent(LocalDate.parse(p.get("dateTime"), PLAIN), d -> new int[2]);
                drink[0] = Math.max(0, drink[0] + Integer.parseInt(p.get("drink")));
                drink[1] = Integer.parseInt(p.get("targetVolume"));
                return ok(null);
            }
            case "rouxingbiguPlan/api/getWeightList":
                return ok(weightList());
            case "rouxingbiguPlan/api/editCurrentWeight": {
                LocalDate day = Instant.ofEpochMilli(Long.parseLong(p.get("dateTime"))).atZone(ZoneId.systemDefault()).toLocalDate();
                BigDecimal weight = number(p.get("currentWeight"));
                if (weight == null || weight.signum() <= 0) {
                    return fail(500, "请输入正确的体重");
                }
                weights.put(day, weight.toPlainString());
                return ok(null);
            }
            case "userInfo/api/getUserInfo":
                return ok(profile);
            case "userInfo/api/addUserInfo":
                return saveProfile(p);
            case "contact/api/info":
                return ok(map("phone", "400-820-8820", "wechat", "qingduanshi01"));
            case "release/api/query":
                return ok(release);
            case "baojunArticle/api/getList":
                return ok(articles(Integer.parseInt(p.get("current")), Integer.parseInt(p.get("size"))));
            default:
                return null;
        }
    }

    private Map<String, Object> create(Map<String, String> p) {
        if (number(p.get("targetweight")) == null) {
            return fail(500, "请选择目标体重");
        }
        int type = Integer.parseInt(p.get("planType"));
        if (type >= 1 && type <= 3) {
            if (permissionCount <= 0) {
                return fail(500, "您暂未拥有此模式次数");
            }
            permissionCount--;
        }
        startPlan(type);
        return ok(null);
    }

    private Map<String, Object> saveProfile(Map<String, String> p) {
        BigDecimal target = number(p.get("targetWeight"));
        BigDecimal weight = number(p.get("weight"));
        if (target == null || weight == null) {
            return fail(500, "请填写体重和目标体重");
        }
        profile.put("nickName", p.get("nickName"));
        profile.put("gender", Integer.parseInt(p.get("gender")));
        profile.put("age", Integer.parseInt(p.get("age")));
        profile.put("height", Integer.parseInt(p.get("height")));
        profile.put("weight", weight);
        profile.put("targetWeight", target);
        return ok(null);
    }

    private List<Map<String, Object>> tasks(LocalDate day) {
        List<Map<String, Object>> list = new ArrayList<>();
        Set<Integer> done = ticks.getOrDefault(day, Set.of());
        for (int i = 0; i < TASKS.length; i++) {
            int id = i + 1;
            // 体重记录看当天是否记过体重，饮水提醒看当天是否喝够目标，其余看勾选
            boolean active = id == 1 ? weights.containsKey(day)
                    : id == 2 ? drinks.containsKey(day) && drinks.get(day)[0] >= drinks.get(day)[1]
                    : done.contains(id);
            list.add(map("id", String.valueOf(id), "title", TASKS[i], "subTitle", "第" + id + "项每日任务", "url", IMG,
                    "detailUrl", "https://service.example/health-H5/#/task?id=" + id, "activty", active ? 1 : 0));
        }
        return list;
    }

    private int successDays(LocalDate today) {
        int count = 0;
        for (LocalDate day = planStart; !day.isAfter(today); day = day.plusDays(1)) {
            boolean all = true;
            for (Map<String, Object> task : tasks(day)) {
                all &= (Integer) task.get("activty") == 1;
            }
            count += all ? 1 : 0;
        }
        return count;
    }

    private Map<String, Object> weightList() {
        String initial = ((BigDecimal) profile.get("weight")).toPlainString();
        List<String> values = new ArrayList<>(), dates = new ArrayList<>();
        List<Map<String, Object>> history = new ArrayList<>();
        for (Map.Entry<LocalDate, String> e : weights.entrySet()) {
            values.add(e.getValue());
            dates.add(e.getKey().format(DateTimeFormatter.ofPattern("MM/dd")));
            history.add(0, map("date", e.getKey().format(SLASH), "weight", e.getValue()));
        }
        return map("weight", initial, "currentWeight", weights.isEmpty() ? initial : weights.lastEntry().getValue(),
                "targetWeight", ((BigDecimal) profile.get("targetWeight")).toPlainString(),
                "weightList", values, "dateList", dates, "wrightHistoryList", history);
    }

    private List<Map<String, Object>> articles(int current, int size) {
        String[] titles = {"轻断食入门", "断食期间怎么喝水", "如何度过饥饿感", "恢复饮食的注意事项"};
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (current - 1) * size; i < Math.min(titles.length, current * size); i++) {
            page.add(map("img", IMG, "url", "https://service.example/health-H5/#/article?id=" + (i + 1), "title", titles[i]));
        }
        return page;
    }

    private static Map<String, Object> card(int id, int type, String title, String button) {
        return map("id", String.valueOf(id), "type", type, "title", title, "subTitle", "30天", "content", "30天" + title + "方案", "buttonText", button);
    }

    private static BigDecimal number(String value) {
        try {
            return new BigDecimal(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = map("result", 200);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(int code, String error) {
        return map("result", code, "error", error);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}

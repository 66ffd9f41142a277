// Stand-in for the app's backend services (the Service/*.ashx calls): their state in memory, seeded from seed.json beside it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

class Backend {
    /** A call that fails: its code and message go into the envelope (401: the account is unusable). */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new Gson();
    private static final String[] STATUS = {"未解锁", "可学习", "学习中", "已学完"}, COLORS = {"#999999", "#F3431F", "#FF9800", "#4CAF50"};
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList("mp4", "mov", "3gp")),
            MEDIA = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "mp4", "mov", "3gp"));
    final String base;
    private final Random random = new Random();
    private int lastId = 1000;
    private final Map<String, Function<Map<String, String>, Object>> calls = new HashMap<>();
    final Map<String, JsonObject> students = new LinkedHashMap<>(), courses = new LinkedHashMap<>(), lessons = new LinkedHashMap<>(),
            threads = new LinkedHashMap<>(), topics = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), codes = new HashMap<>(),
            addresses = new HashMap<>(), progress = new HashMap<>(), sms = new HashMap<>();
    final List<JsonObject> avatars = new ArrayList<>(), grades = new ArrayList<>(), provinces = new ArrayList<>(), cities = new ArrayList<>(),
            districts = new ArrayList<>(), categories = new ArrayList<>(), banners = new ArrayList<>(), news = new ArrayList<>(),
            comments = new ArrayList<>(), messages = new ArrayList<>(), coupons = new ArrayList<>(), boxes = new ArrayList<>(),
            points = new ArrayList<>(), takeMonths = new ArrayList<>(), vipPrices = new ArrayList<>();
    final Set<String> likes = new HashSet<>(), follows = new HashSet<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final JsonObject homeTake, version, adslot;

    Backend(String base) throws IOException {
        this.base = base;
        JsonObject seed;
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        String now = now();
        int n = 0;
        for (JsonArray r : rows(seed, "students")) {
            student(String.valueOf(++n), at(r, 0), at(r, 1), r.get(2).getAsInt(), at(r, 3)).addProperty("ImgPhoto", "seed/avatar" + n + ".png");
        }
        for (n = 1; n <= 8; n++) {
            avatars.add(json("PhotoId", "" + n, "PhotoUrl", url("seed/avatar" + n + ".png"), "Key", "seed/avatar" + n + ".png"));
        }
        n = 0;
        for (JsonElement e : seed.getAsJsonArray("grades")) {
            grades.add(json("GradeId", "" + ++n, "GradeName", e.getAsString(), "StrCreateTime", str(now)));
        }
        for (JsonArray p : rows(seed, "regions")) {
            provinces.add(json("ProvinceCode", at(p, 0), "ProvinceName", at(p, 1), "ExpressFee", p.get(2).getAsDouble()));
            for (JsonElement ce : p.get(3).getAsJsonArray()) {
                JsonArray c = ce.getAsJsonArray();
                cities.add(json("CityCode", at(c, 0), "CityName", at(c, 1), "ProvinceCode", at(p, 0)));
                int k = 0;
                for (JsonElement d : c.get(2).getAsJsonArray()) {
                    districts.add(json("DistrictCode", at(c, 0).substring(0, 4) + String.format("%02d", ++k), "DistrictName", d.getAsString(), "CityCode", at(c, 0)));
                }
            }
        }
        n = 0;
        int[] seq = new int[3];
        for (JsonArray r : rows(seed, "categories")) {
            String key = "seed/cat" + ++n + ".png";
            int s = ++seq[Integer.parseInt(at(r, 0))];
            categories.add(json("CategoryId", "" + n, "CategoryName", at(r, 1), "CategoryCover", "files/" + key, "FullCategoryCover", url(key),
                    "SequenceNumber", s, "StrCreateTime", str(now), "IsShow", 1, "Type", at(r, 0), "Hot", at(r, 0).equals("0") && s <= 5));
        }
        n = 0;
        seq = new int[3];
        JsonArray titles = seed.getAsJsonArray("lessons"), teachers = seed.getAsJsonArray("teachers");
        for (JsonArray r : rows(seed, "courses")) {
            String id = "" + ++n, cat = at(r, 0), name = at(r, 1), intro = at(r, 3), cover = "seed/c" + id + ".png", time = ago(Duration.ofDays(40 - n));
            String type = cat.isEmpty() ? "2" : text(categories.get(Integer.parseInt(cat) - 1), "Type");
            int box = type.equals("0") ? 1 : type.equals("1") ? 0 : 2, count = 4 + n % 3, k = seq[box]++;
            JsonArray desc = new JsonArray();
            for (int d = 1; d <= 3; d++) {
                desc.add(json("url", url("seed/c" + id + "d" + d + ".png")));
            }
            courses.put(id, json("CourseId", id, "CourseNum", "KC" + (1000 + n), "CourseName", name, "CourseNameDY", box == 2 ? name : "",
                    "CategoryId", cat, "CategoryType", type, "ImgCover", "files/" + cover, "FullImgCover", url(cover), "ImgTop", "files/" + cover,
                    "FullImgTop", url(cover), "Status", 1, "Introduction", intro, "Description", intro + "。课程为4-12岁的孩子设计，每节课都有老师示范与练习。",
                    "Price", r.get(2).getAsDouble(), "SuitableStudents", "4-12岁", "LessonsNum", count, "ClassHourNum", count,
                    "IsBest", box < 2 && k % 2 == 0 ? 1 : 0, "IsRecommend", box < 2 && k % 2 == 1 ? 1 : 0, "BoxType", box,
                    "BoxTypeName", new String[]{"视频课程", "主题盒子", "独印盒子"}[box], "DeliveryCycleDays", box == 0 ? 0 : 3, "CreateTime", time,
                    "ActiveFlg", true, "StrCreateTime", str(time), "DescImgList", desc, "DYMonth", box == 2 ? k + 1 : 0, "Base", 20 + n * 7 % 50));
            for (int l = 1; l <= count; l++) {
                int total = 180 + 60 * l + n % 5 * 17;
                lessons.put(id + l, json("LessonId", id + l, "CourseId", id, "Seq", l, "LessonName", "第" + l + "课 " + at(titles, l - 1),
                        "CourseName", name, "VideoCover", url(cover), "FullImgCover", url(cover), "VideoUrl", url("seed/v" + (l % 3 + 1) + ".mp4"),
                        "Teacher", at(teachers, n % 3), "FileSize", String.format("%.1fM", total * 0.12), "TotalDuration", total, "FormatTotalDuration", mmss(total)));
            }
        }
        for (JsonObject c : courses.values()) {
            if (integer(c, "IsBest") == 1 && filter(banners, b -> text(b, "Type").equals(text(c, "CategoryType"))).size() < 3) {
                String key = "seed/b" + text(c, "CourseId") + ".png";
                banners.add(json("BannerId", "" + (banners.size() + 1), "CourseId", text(c, "CourseId"), "CourseNum", integer(c, "CourseId"), "CourseName", text(c, "CourseName"),
                        "BannerImg", "files/" + key, "FullBannerImg", url(key), "SequenceNumber", banners.size() + 1, "IsShow", 1, "StrCreateTime", str(now), "Type", text(c, "CategoryType")));
            }
        }
        n = 0;
        for (JsonArray r : rows(seed, "news")) {
            String time = ago(Duration.ofDays(++n));
            news.add(json("NewsId", n, "Title", at(r, 0), "Author", at(r, 1), "FullCoverImg", url("seed/n" + n + ".png"), "ReadTimes", 100 + n * 13,
                    "FormatContent", at(r, 2), "IsRecommend", n <= 6 ? 1 : 0, "CreateTime", time, "StrCreateTime", str(time), "LinkUrl", base + "app/news/" + n));
        }
        n = 0;
        for (JsonArray r : rows(seed, "topics")) {
            topics.put("" + ++n, json("SubjectId", "" + n, "SubjectName", at(r, 0), "Description", at(r, 1), "Points", 10, "TotalReadTimes", 50 * n));
        }
        JsonArray texts = seed.getAsJsonArray("threads"), phrases = seed.getAsJsonArray("comments");
        for (int t = 23; t >= 0; t--) {
            String id = "" + (t + 1), time = ago(Duration.ofHours(t * 5 + 1)), title = at(texts, t % texts.size());
            int type = t % 4 == 0 ? 1 : t % 4 == 3 ? 3 : 2;
            JsonArray details = new JsonArray();
            if (t % 5 == 0) {
                details.add(json("type", "video", "value", "seed/v1.mp4", "desc", title, "width", 0, "height", 0));
            }
            for (int m = 0; t % 5 > 0 && t % 5 < 3 && m <= t % 4; m++) {
                details.add(json("type", "image", "value", "seed/p" + id + "_" + m + ".png", "desc", title, "width", 320, "height", 180));
            }
            threads.put(id, json("ThreadId", id, "StuId", "" + (2 + t % 6), "ThreadType", type, "Title", title, "DetailsList", details,
                    "LessonId", type == 1 ? (t / 4 + 1) + "1" : "", "SubjectId", type == 2 ? "" + (t % 6 + 1) : "", "IsRecommend", t % 2 == 0,
                    "ReadTimes", 20 + t * 3, "CreateTime", time));
            for (int m = 0; m < (t == 0 ? 23 : t % 4); m++) {
                String at = LocalDateTime.parse(time, TIME).plusMinutes(2 * m + 1).format(TIME);
                comments.add(json("PostId", id(), "ThreadId", id, "StuId", "" + (1 + (t + m) % 7), "PostMessage", at(phrases, m % phrases.size()),
                        "ParentPostId", "", "CreateTime", at, "StrCreateTime", str(at)));
            }
            for (int m = 0; m < t % 5; m++) {
                likes.add(id + ":" + (2 + (t + m) % 6));
            }
        }
        n = 0;
        for (JsonArray r : rows(seed, "takeMonths")) {
            takeMonths.add(json("SubscribeId", "" + ++n, "NumMonth", r.get(0).getAsInt(), "Price", r.get(1).getAsDouble(), "StrCreateTime", str(now)));
        }
        n = 0;
        for (JsonArray r : rows(seed, "vipPrices")) {
            vipPrices.add(json("Vid", "" + ++n, "VType", r.get(0).getAsInt(), "VTypeNamt", vipName(r.get(0).getAsInt()), "Amt", r.get(1).getAsDouble(),
                    "CreateTime", now, "ActiveFlg", true, "StrCreateTime", str(now)));
        }
        homeTake = json("LogoUrl", url("seed/dy_logo.png"), "IsEnabled", true);
        version = json("VersionCode", 115, "VersionName", "1.1.5", "VersionDetail", "修复已知问题，提升稳定性", "DownloadUrl", base + "app/download",
                "StuId", "", "StuName", "", "PlatformType", 2, "PlatformTypeName", "Android", "StrCreateTime", str(now));
        adslot = json("LinkUrl", "", "AdslotImage", "", "IsOpenAdslot", false, "UpdateTime", now, "StrUpdateTime", str(now), "GroupId", 0);
        JsonObject demo = seed.getAsJsonObject("demo"), student = students.get("1");
        JsonArray a = demo.getAsJsonArray("address");
        addresses.put("1", json("Receiver", at(a, 0), "PhoneNumber", at(a, 1), "ProvinceName", at(a, 2), "CityName", at(a, 3), "DistrictName", at(a, 4), "ReceiveAddress", at(a, 5)));
        for (JsonElement e : demo.getAsJsonArray("follows")) {
            follows.add("1:" + e.getAsString());
        }
        n = 0;
        for (JsonArray r : rows(demo, "progress")) {
            progress.put("1:" + at(r, 0), json("ViewDuration", r.get(1).getAsInt(), "LastStudyTime", ago(Duration.ofDays(++n))));
        }
        for (JsonArray r : rows(demo, "points")) {
            addPoints(student, r.get(0).getAsInt(), at(r, 1));
        }
        for (JsonArray r : rows(seed, "coupons")) {
            String from = ago(Duration.ofDays(-r.get(2).getAsInt())), to = ago(Duration.ofDays(-r.get(3).getAsInt()));
            coupons.add(json("CouponId", id(), "StuId", "1", "CouponType", 1, "Description", at(r, 0), "Amt", r.get(1).getAsDouble(), "EffectiveDate", from,
                    "StrEffectiveDate", from.substring(0, 10), "ExpiryDate", to, "StrExpiryDate", to.substring(0, 10), "CreateTime", from, "StrCreateTime", str(from), "ActiveFlg", true));
        }
        JsonObject address = addresses.get("1");
        JsonObject order = orders.get(text(courseOrder(query("StuId", "1", "CourseId", demo.get("order").getAsString(), "PaymentType", "1",
                "Receiver", at(a, 0), "PhoneNumber", at(a, 1), "ProvinceName", at(a, 2), "CityName", at(a, 3), "DistrictName", at(a, 4),
                "ReceiveAddress", fullAddress(address), "StuName2", text(student, "StuName"))), "OrderId"));
        for (n = 12; n >= 1; n--) {
            String time = ago(Duration.ofHours(n * 20L));
            if (n % 2 == 0) {
                message("1", 2, text(order, "OrderId"), "订单" + text(order, "OrderCode") + "尚未支付成功，可在订单详情中查看", "");
            } else {
                message("1", 6, "", "会员开通未完成支付，可重新选择会员套餐", base + "app/MemberOpenRecord/1");
            }
            put(messages.get(messages.size() - 1), "IsRead", n > 3 ? 1 : 0, "StrReadTime", n > 3 ? str(time) : "", "CreateTime", time, "StrCreateTime", str(time));
        }
        register();
    }

    private void on(String call, Function<Map<String, String>, Object> handler) {
        calls.put(call.toLowerCase(), handler);
    }

    private void register() {
        String st = "Service/StudentService.", re = "Service/RegionService.", co = "Service/CourseService.", or = "Service/OrderService.",
                vip = "Service/VIPOrderService.", ms = "Service/MessageService.", th = "Service/ThreadService.";
        on(st + "GetVerifyCode", this::verifyCode);
        on(st + "Login", this::login);
        on(st + "GetItem", q -> user(stu(q)));
        on(st + "UpdateBabyInfo", this::updateBabyInfo);
        on(st + "GetDefaultPhotos", q -> avatars);
        on(st + "UpdateBabyPhoto", this::updateBabyPhoto);
        on(st + "GetSummaryInfo", q -> {
            JsonObject s = stu(q);
            String sid = text(s, "StuId");
            return json("StuId", sid, "StuName", text(s, "StuName"), "ImgPhoto", text(s, "ImgPhoto"), "FullImgPhoto", url(text(s, "ImgPhoto")), "Sex", integer(s, "Sex"),
                    "PurchasedCourses", myCourses(s, "").size(), "PublishWorks", filter(threads.values(), t -> text(t, "StuId").equals(sid)).size(),
                    "LearnedLessons", progress.entrySet().stream().filter(p -> p.getKey().startsWith(sid + ":") && integer(p.getValue(), "ViewDuration") > 0).count());
        });
        on(st + "GetCourseSummaryInfo", q -> json("ZTBoxNum", myCourses(stu(q), "0").size(), "DYBoxNum", dyMonths(stu(q)).size()));
        on(st + "GetAddress", this::address);
        on("Service/CommonService.uploadtoken", q -> token());
        on(re + "GetProvince", q -> provinces(param(q, "ProvinceName")));
        on(re + "GetCity", q -> filter(cities, c -> text(c, "ProvinceCode").equals(param(q, "ProvinceCode"))));
        on(re + "GetDistrict", q -> filter(districts, d -> text(d, "CityCode").equals(param(q, "CityCode"))));
        on("Service/GradeService.GetList", q -> grades);
        on("Service/BannerService.GetList", q -> filter(banners, b -> text(b, "Type").equals(param(q, "categoryType"))));
        on("Service/NewsService.GetRecommendedList", q -> first(filter(news, n -> integer(n, "IsRecommend") == 1), num(q, "num")));
        on("Service/ClientUpgradeService.GetNewVersion", q -> version);
        on("ClientService/AppClientAPI.loadAdslotInfo", q -> adslot);
        on(co + "GetCourseCategory", q -> filter(categories, c -> text(c, "Type").equals(param(q, "categoryType"))));
        on(co + "GetCourseCategory4", q -> first(filter(categories, c -> text(c, "Type").equals(param(q, "categoryType")) && c.get("Hot").getAsBoolean()), 5));
        on(co + "GetCoursesList", q -> page(q, filter(courses.values(), c -> text(c, "CategoryType").equals(param(q, "categoryType"))
                && (param(q, "categoryId").isEmpty() || text(c, "CategoryId").equals(param(q, "categoryId")))), this::course));
        on(co + "GetRecommendCourses", q -> page(q, filter(courses.values(), c -> text(c, "CategoryType").equals(param(q, "categoryType")) && integer(c, "IsBest") == 1), this::course));
        on(co + "GetRecommendCourseByRandom", q -> {
            List<JsonObject> list = filter(courses.values(), c -> integer(c, "IsRecommend") == 1);
            Collections.shuffle(list, random);
            return first(list, num(q, "num")).stream().map(this::course).collect(Collectors.toList());
        });
        on(co + "GetCourse", this::courseDetail);
        on(co + "GetCourseTimetable", q -> {
            JsonObject c = findCourse(q), s = viewer(q);
            return json("Course", course(c), "Lessons", filter(lessons.values(), l -> text(l, "CourseId").equals(text(c, "CourseId")))
                    .stream().map(l -> lesson(l, s)).collect(Collectors.toList()));
        });
        on(co + "GetMyCourses", q -> page(q, myCourses(stu(q), param(q, "categoryType")), this::course));
        on(co + "GetMyLessons", this::myLessons);
        on(co + "GetLesson", q -> lesson(findLesson(q), stu(q)));
        on(co + "UpdateViewDuration", this::viewDuration);
        on(co + "GetMyDYCourses", q -> page(q, dyMonths(stu(q)), m -> put(course(dyCourse(m)), "CourseNameDY",
                m.getYear() + "年" + m.getMonthValue() + "月·" + text(dyCourse(m), "CourseName"))));
        on(co + "GetDYLogo", q -> homeTake);
        on(co + "GetPrice", q -> takeMonths);
        on(co + "GetExchange", q -> code(q, "COURSE", "DY").deepCopy());
        on(co + "DoExchange", this::exchange);
        on(or + "NewOrder", this::courseOrder);
        on(or + "NewOrderForDY", this::subscriptionOrder);
        on(or + "GetOrderList", q -> {
            String sid = text(stu(q), "StuId");
            return page(q, filter(reverse(orders.values()), o -> text(o, "StuId").equals(sid) && !text(o, "Kind").equals("VIP")), this::orderBean);
        });
        on(or + "GetOrder", q -> orderBean(found(orders.get(param(q, "OrderId")), "订单信息不存在")));
        on(or + "SyncPayStatus", q -> sync(stu(q), false));
        on(vip + "GetPrice", q -> vipPrices);
        on(vip + "NewOrder", this::vipOrder);
        on(vip + "SyncPayStatus", q -> sync(stu(q), true));
        on(vip + "GetExchange", q -> {
            JsonObject code = code(q, "VIP");
            int type = integer(code, "VType");
            return json("ExchangeCode", text(code, "ExchangeCode"), "VType", type, "VTypeName", vipName(type),
                    "VIPEndDate", type >= 99 ? "永久" : vipEnd(stu(q), type).substring(0, 10));
        });
        on(vip + "DoExchange", q -> {
            JsonObject s = stu(q), code = code(q, "VIP");
            apply(put(order(s, "VIP", q, 0, 0, 0), "VType", integer(code, "VType"), "NumMonths", 1, "Code", used(code, s)));
            return null;
        });
        on("Service/CouponService.GetUserCouponList", q -> coupons(stu(q), param(q, "CouponType")));
        on(ms + "GetAllMessage", q -> messages(q, false));
        on(ms + "GetUnReadMessage", q -> messages(q, true));
        on(ms + "Read", q -> {
            String sid = text(stu(q), "StuId");
            put(found(messages.stream().filter(m -> text(m, "MessageId").equals(param(q, "MessageId")) && text(m, "UserId").equals(sid))
                    .findFirst().orElse(null), "消息不存在"), "IsRead", 1, "StrReadTime", str(now()));
            return null;
        });
        on(th + "GetRecommendThreadList", q -> threads(q, t -> t.get("IsRecommend").getAsBoolean()));
        on(th + "GetThreadList", q -> threads(q, t -> true));
        on(th + "GetFollowThreadList", q -> {
            String sid = text(stu(q), "StuId");
            return threads(q, t -> follows.contains(sid + ":" + text(t, "StuId")));
        });
        on(th + "GetSubjectThreadList", q -> threads(q, t -> text(t, "SubjectId").equals(param(q, "subjectId"))));
        on(th + "GetLessonThreadList", q -> threads(q, t -> text(t, "LessonId").equals(param(q, "lessonId"))
                && (param(q, "threadType").isEmpty() || text(t, "ThreadType").equals(param(q, "threadType")))));
        on(th + "GetThreadInfo", q -> thread(put(findThread(q), "ReadTimes", integer(findThread(q), "ReadTimes") + 1), viewer(q)));
        on(th + "GetCommentList", q -> {
            String tid = text(findThread(q), "ThreadId");
            return page(q, filter(reverse(comments), c -> text(c, "ThreadId").equals(tid)), c -> {
                JsonObject a = students.get(text(c, "StuId"));
                return put(c.deepCopy(), "StuName", text(a, "StuName"), "ImgPhoto", text(a, "ImgPhoto"), "FullImgPhoto", url(text(a, "ImgPhoto")));
            });
        });
        on(th + "SubmitComment", q -> {
            JsonObject s = stu(q), t = findThread(q);
            check(!param(q, "comment").isEmpty(), 3, "请输入评论内容");
            String id = id(), now = now();
            comments.add(json("PostId", id, "ThreadId", text(t, "ThreadId"), "StuId", text(s, "StuId"), "PostMessage", param(q, "comment"),
                    "ParentPostId", param(q, "parentpostId"), "CreateTime", now, "StrCreateTime", str(now)));
            return id;
        });
        on(th + "AddLike", q -> like(q, true));
        on(th + "CancelLike", q -> like(q, false));
        on(th + "SaveThread", this::saveThread);
        on(th + "Follow", q -> follow(q, true));
        on(th + "UnFollow", q -> follow(q, false));
        on(th + "GetThreadSubjectList", q -> new ArrayList<>(topics.values()));
        on(th + "GetSubjectInfo", q -> {
            JsonObject t = found(topics.get(param(q, "subjectId")), "话题不存在");
            return put(t, "TotalReadTimes", integer(t, "TotalReadTimes") + 1);
        });
        on("Service/BoxService.GetBoxList", q -> {
            String sid = text(stu(q), "StuId"), status = param(q, "Status");
            return page(q, filter(reverse(boxes), b -> text(b, "UserId").equals(sid)
                    && (status.isEmpty() || status.equals("0") == (integer(b, "Status") == 0))), b -> b);
        });
    }

    /** Answers one call of the app: path and query in, the envelope's code, msg and data out. */
    JsonObject call(String path, Map<String, String> query) {
        Function<Map<String, String>, Object> handler = calls.get((path.replaceFirst("^/", "").replaceFirst("(?i)\\.ashx$", "") + "." + param(query, "method")).toLowerCase());
        try {
            check(handler != null, 3, "未知的接口");
            return json("code", 0, "msg", "成功", "data", handler.apply(query));
        } catch (Fail fail) {
            return json("code", fail.code, "msg", fail.getMessage(), "data", null);
        }
    }

    // ---- students

    private JsonObject student(String id, String phone, String name, int sex, String birthday) {
        String now = now();
        JsonObject s = json("StuId", id, "PhoneNumber", phone, "StuName", name, "Sex", sex, "Birthday", birthday, "ImgPhoto", "", "Points", 0,
                "Balance", 0.0, "IsImproved", name.isEmpty() ? 0 : 1, "VIPEndDate", "", "IsVIPForever", 0, "IsSuper", 0,
                "RegisterTime", now, "StrRegisterTime", str(now), "CreateTime", now, "StrCreateTime", str(now));
        students.put(id, s);
        return s;
    }

    JsonObject byPhone(String phone) {
        return students.values().stream().filter(x -> text(x, "PhoneNumber").equals(phone) && !x.has("Closed")).findFirst().orElse(null);
    }

    /** The student the call names by StuId; a missing or closed account answers 401. */
    JsonObject stu(Map<String, String> q) {
        JsonObject s = viewer(q);
        check(s != null, 401, "账号不可用，请重新登录");
        return s;
    }

    private JsonObject viewer(Map<String, String> q) {
        JsonObject s = students.get(param(q, "StuId"));
        return s == null || s.has("Closed") ? null : s;
    }

    JsonObject user(JsonObject s) {
        List<JsonObject> dy = filter(orders.values(), o -> paid(o, s, "DY"));
        return put(s.deepCopy(), "FullImgPhoto", url(text(s, "ImgPhoto")), "IsVIP", vip(s) ? 1 : 0, "StrVIPEndDate", text(s, "VIPEndDate"),
                "StartDYMonth", dy.stream().mapToInt(o -> integer(o, "StartMonth")).min().orElse(0), "TotDYMonths", dy.stream().mapToInt(o -> integer(o, "NumMonths")).sum(),
                "FinishDYMonths", dyMonths(s).size(), "Status", 0, "ActiveFlg", true);
    }

    private Object verifyCode(Map<String, String> q) {
        String phone = param(q, "phoneNumber");
        check(phone.matches("1\\d{10}"), 3, "手机号格式不正确");
        JsonObject last = sms.get(phone);
        check(last == null || System.currentTimeMillis() - last.get("Sent").getAsLong() >= 60000, 1, "请稍后再试");
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, json("Code", code, "Sent", System.currentTimeMillis()));
        System.out.println("短信验证码 " + phone + "：" + code);
        return null;
    }

    private Object login(Map<String, String> q) {
        String phone = param(q, "PhoneNumber");
        JsonObject code = sms.get(phone);
        check(!param(q, "VerifyCode").isEmpty(), 3, "请输入验证码");
        check(code != null && !code.has("Used") && text(code, "Code").equals(param(q, "VerifyCode")), 1, "验证码错误");
        check(System.currentTimeMillis() - code.get("Sent").getAsLong() <= 300000, 1, "验证码已过期");
        code.addProperty("Used", true);
        JsonObject s = byPhone(phone) != null ? byPhone(phone) : student(id(), phone, "", 1, "");
        String now = now();
        return user(put(s, "LastLoginTime", now, "StrLastLoginTime", str(now)));
    }

    private Object updateBabyInfo(Map<String, String> q) {
        JsonObject s = stu(q);
        check(!param(q, "StuName").isEmpty(), 3, "请输入宝贝姓名/昵称");
        check(param(q, "Sex").matches("[12]"), 3, "请选择宝贝性别");
        LocalDate birthday;
        try {
            birthday = LocalDate.parse(param(q, "Birthday"), DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (DateTimeParseException e) {
            throw new Fail(3, "请选择宝贝生日");
        }
        check(!birthday.isAfter(LocalDate.now()), 3, "生日不能晚于今天");
        put(s, "StuName", param(q, "StuName"), "Sex", Integer.parseInt(param(q, "Sex")), "Birthday", birthday.toString(), "IsImproved", 1);
        return null;
    }

    private Object updateBabyPhoto(Map<String, String> q) {
        JsonObject s = stu(q);
        check(!param(q, "PhotoId").isEmpty() || !param(q, "ImgPhoto").isEmpty(), 3, "请选择头像");
        String key = param(q, "PhotoId").isEmpty() ? fileKey(param(q, "ImgPhoto"))
                : avatars.stream().filter(a -> text(a, "PhotoId").equals(param(q, "PhotoId"))).map(a -> text(a, "Key")).findFirst().orElse(null);
        s.addProperty("ImgPhoto", found(key, "头像不存在，请重新选择"));
        return null;
    }

    private Object address(Map<String, String> q) {
        JsonObject s = stu(q), a = found(addresses.get(text(s, "StuId")), "暂无收货地址");
        List<JsonObject> p = provinces(text(a, "ProvinceName"));
        return json("StuId", text(s, "StuId"), "Receiver", text(a, "Receiver"), "PhoneNumber", text(a, "PhoneNumber"), "ProvinceName", text(a, "ProvinceName"),
                "CityName", text(a, "CityName"), "DistrictName", text(a, "DistrictName"), "ReceiveAddress", text(a, "ReceiveAddress"),
                "TransportCost", p.isEmpty() ? 0.0 : decimal(p.get(0), "ExpressFee"));
    }

    void addPoints(JsonObject s, int delta, String reason) {
        String now = now();
        s.addProperty("Points", integer(s, "Points") + delta);
        points.add(json("StuId", text(s, "StuId"), "Delta", delta, "Reason", reason, "StrCreateTime", str(now)));
    }

    private boolean vip(JsonObject s) {
        return integer(s, "IsVIPForever") == 1 || text(s, "VIPEndDate").compareTo(now()) >= 0;
    }

    /** The VIP end date after adding months to the later of now and the present end. */
    private String vipEnd(JsonObject s, int months) {
        String end = text(s, "VIPEndDate");
        return (end.compareTo(now()) > 0 ? LocalDateTime.parse(end, TIME) : LocalDateTime.now()).plusMonths(months).format(TIME);
    }

    static String vipName(int type) {
        return type >= 99 ? "永久会员" : type + "个月";
    }

    // ---- regions, courses and lessons

    List<JsonObject> provinces(String name) {
        List<JsonObject> exact = filter(provinces, p -> name.isEmpty() || text(p, "ProvinceName").equals(name));
        return !exact.isEmpty() ? exact : filter(provinces, p -> text(p, "ProvinceName").contains(name) || name.contains(text(p, "ProvinceName")));
    }

    JsonObject course(JsonObject c) {
        return put(c.deepCopy(), "StudentNum", integer(c, "Base") + owners(c).size());
    }

    private JsonObject findCourse(Map<String, String> q) {
        return found(courses.get(param(q, "CourseId")), "暂未查到相关课程");
    }

    private JsonObject findLesson(Map<String, String> q) {
        return found(lessons.get(param(q, "LessonId")), "视频信息不存在");
    }

    /** Who owns the course (paid or redeemed), most recent first. */
    private List<String> owners(JsonObject c) {
        return reverse(orders.values()).stream().filter(o -> paid(o, null, "COURSE") && text(o, "CourseId").equals(text(c, "CourseId")))
                .map(o -> text(o, "StuId")).distinct().collect(Collectors.toList());
    }

    private boolean paid(JsonObject o, JsonObject s, String kind) {
        return integer(o, "Status") == 1 && text(o, "Kind").equals(kind) && (s == null || text(o, "StuId").equals(text(s, "StuId")));
    }

    /** The courses a student owns through a paid order or a redeemed code, most recent first. */
    List<JsonObject> myCourses(JsonObject s, String type) {
        return reverse(orders.values()).stream().filter(o -> paid(o, s, "COURSE")).sorted(Comparator.comparing((JsonObject o) -> text(o, "PaymentTime")).reversed())
                .map(o -> courses.get(text(o, "CourseId"))).distinct().filter(c -> type.isEmpty() || text(c, "CategoryType").equals(type)).collect(Collectors.toList());
    }

    /** The months of subscription boxes delivered to a student so far, newest first. */
    List<YearMonth> dyMonths(JsonObject s) {
        List<YearMonth> months = new ArrayList<>();
        for (JsonObject o : filter(orders.values(), o -> paid(o, s, "DY"))) {
            for (int m = 0; m < integer(o, "NumMonths"); m++) {
                YearMonth month = YearMonth.of(integer(o, "StartMonth") / 100, integer(o, "StartMonth") % 100).plusMonths(m);
                if (!month.isAfter(YearMonth.now())) {
                    months.add(month);
                }
            }
        }
        months.sort(Comparator.reverseOrder());
        return months;
    }

    /** The subscription course of a month, cycling through the subscription catalogue. */
    private JsonObject dyCourse(YearMonth month) {
        List<JsonObject> dy = filter(courses.values(), c -> integer(c, "BoxType") == 2);
        return dy.get((month.getMonthValue() - 1) % dy.size());
    }

    /** Whether all lessons of the course are open to the student: owned, delivered, or a VIP's course that is no box. */
    private boolean unlocked(JsonObject s, JsonObject c) {
        return s != null && (myCourses(s, "").contains(c) || vip(s) && integer(c, "BoxType") != 1
                || dyMonths(s).stream().anyMatch(m -> dyCourse(m) == c));
    }

    private boolean available(JsonObject s, JsonObject l) {
        return integer(l, "Seq") == 1 || unlocked(s, courses.get(text(l, "CourseId")));
    }

    private JsonObject lesson(JsonObject l, JsonObject s) {
        boolean open = available(s, l);
        JsonObject p = s == null ? null : progress.get(text(s, "StuId") + ":" + text(l, "LessonId"));
        int view = p == null ? 0 : integer(p, "ViewDuration"), total = integer(l, "TotalDuration"), status = !open ? -1 : view == 0 ? 0 : view >= total - 5 ? 2 : 1;
        return put(l.deepCopy(), "ViewDuration", view, "FormatViewDuration", mmss(view), "IsAvailable", open ? 1 : 0, "Status", status,
                "StrStatus", status == 0 && !unlocked(s, courses.get(text(l, "CourseId"))) ? "免费试看" : STATUS[status + 1],
                "Color", COLORS[status + 1], "VideoUrl", open ? text(l, "VideoUrl") : "");
    }

    private Object courseDetail(Map<String, String> q) {
        JsonObject c = findCourse(q), s = viewer(q);
        JsonArray owners = new JsonArray();
        for (String id : first(owners(c), 10)) {
            JsonObject x = students.get(id);
            owners.add(json("StuId", id, "StuName", text(x, "StuName"), "FullImgPhoto", url(text(x, "ImgPhoto")), "Status", 0, "StrCreateTime", text(x, "StrCreateTime")));
        }
        Predicate<Boolean> got = redeemed -> s != null && orders.values().stream()
                .anyMatch(o -> paid(o, s, "COURSE") && text(o, "CourseId").equals(text(c, "CourseId")) && (integer(o, "PaymentType") == 0) == redeemed);
        return json("Purchased", got.test(false), "Exchanged", got.test(true), "Course", course(c), "Students", owners);
    }

    private Object myLessons(Map<String, String> q) {
        JsonObject s = stu(q);
        String sid = text(s, "StuId"), course = param(q, "CourseId");
        List<JsonObject> list = filter(lessons.values(), l -> (course.isEmpty() || text(l, "CourseId").equals(course))
                && (progress.containsKey(sid + ":" + text(l, "LessonId")) || unlocked(s, courses.get(text(l, "CourseId")))));
        list.sort(Comparator.comparing((JsonObject l) -> text(progress.getOrDefault(sid + ":" + text(l, "LessonId"), new JsonObject()), "LastStudyTime")).reversed());
        return page(q, list, l -> lesson(l, s));
    }

    private Object viewDuration(Map<String, String> q) {
        JsonObject s = stu(q), l = findLesson(q);
        int duration = num(q, "duration");
        String key = text(s, "StuId") + ":" + text(l, "LessonId");
        if (available(s, l) && duration > 0) {
            JsonObject p = progress.getOrDefault(key, json("ViewDuration", 0));
            progress.put(key, put(p, "ViewDuration", Math.min(Math.max(integer(p, "ViewDuration"), duration), integer(l, "TotalDuration")), "LastStudyTime", now()));
        }
        return null;
    }

    // ---- codes, orders and payments

    /** A usable code of one of the kinds; the app shows the message of a bad one. */
    private JsonObject code(Map<String, String> q, String... kinds) {
        JsonObject c = codes.get(param(q, "ExchangeCode").toUpperCase());
        check(c != null && Arrays.asList(kinds).contains(text(c, "Kind")), 2, "兑换码无效");
        check(integer(c, "Status") == 0, 2, "兑换码已使用");
        return c;
    }

    void addCode(String code, String kind, String courseId, int months, int vipType) {
        JsonObject c = courses.get(courseId);
        check(!code.trim().isEmpty() && (c != null || !kind.equals("COURSE")), 3, "兑换码或课程无效");
        String now = now();
        codes.put(code.trim().toUpperCase(), json("ExchangeId", id(), "ExchangeCode", code.trim(), "Kind", kind, "BoxId", c == null ? "" : courseId,
                "BoxName", c != null ? text(c, "CourseName") : kind.equals("DY") ? "独印订阅" : vipName(vipType), "DYMonths", months, "VType", vipType,
                "Status", 0, "StuName", "", "ExchangeTime", "", "StrExchangeTime", "", "CreateTime", now, "ActiveFlg", true, "StrCreateTime", str(now)));
    }

    private String used(JsonObject code, JsonObject s) {
        String now = now();
        put(code, "Status", 1, "StuId", text(s, "StuId"), "StuName", text(s, "StuName"), "ExchangeTime", now, "StrExchangeTime", str(now));
        return text(code, "ExchangeCode");
    }

    private Object exchange(Map<String, String> q) {
        JsonObject s = stu(q), code = code(q, "COURSE", "DY");
        boolean course = text(code, "Kind").equals("COURSE");
        check(course == param(q, "Receiver").isEmpty(), 1, course ? "请在对应页面兑换" : "该兑换码需填写收货信息");
        if (!course) {
            fee(q);
        }
        JsonObject o = put(order(s, course ? "COURSE" : "DY", q, 0, 0, 0), "CourseId", text(code, "BoxId"), "NumMonths", integer(code, "DYMonths"), "Code", used(code, s));
        apply(o);
        return course ? text(code, "BoxId") : json("OrderId", text(o, "OrderId"), "PayResult", null);
    }

    private List<JsonObject> coupons(JsonObject s, String type) {
        String now = now();
        return filter(coupons, c -> text(c, "StuId").equals(text(s, "StuId")) && (type.isEmpty() || text(c, "CouponType").equals(type)) && !c.has("Used")
                && text(c, "EffectiveDate").compareTo(now) <= 0 && text(c, "ExpiryDate").compareTo(now) >= 0);
    }

    /** The express fee to the order's province; the address must be complete. */
    private double fee(Map<String, String> q) {
        for (String key : new String[]{"Receiver", "PhoneNumber", "ProvinceName", "ReceiveAddress"}) {
            check(!param(q, key).isEmpty(), 3, "请填写收货人信息");
        }
        List<JsonObject> p = provinces(param(q, "ProvinceName"));
        check(!p.isEmpty(), 1, "暂不支持该地区配送");
        return decimal(p.get(0), "ExpressFee");
    }

    private int payType(Map<String, String> q) {
        check(param(q, "PaymentType").matches("[18]"), 3, "请选择支付方式");
        return num(q, "PaymentType");
    }

    /** A new unpaid order; one carrying a receiver also becomes the student's address. */
    private JsonObject order(JsonObject s, String kind, Map<String, String> q, double cost, double fee, int payType) {
        String id = id(), now = now(), sid = text(s, "StuId"), full = param(q, "ReceiveAddress"), prefix = param(q, "ProvinceName") + param(q, "CityName") + param(q, "DistrictName");
        JsonObject o = json("OrderId", id, "OrderCode", "DD" + now.replaceAll("\\D", "") + String.format("%04d", random.nextInt(10000)), "Kind", kind,
                "UserId", sid, "StuId", sid, "StuName2", param(q, "StuName2"), "GradeId", param(q, "GradeId"), "CourseId", "", "StartMonth", 0, "NumMonths", 0,
                "CourseCost", cost, "TransportCost", fee, "CouponId", "", "CouponAmt", 0.0, "TotAmt", cost + fee, "PaymentType", payType,
                "PaymentTypeName", payType == 1 ? "支付宝" : payType == 8 ? "微信支付" : "兑换", "PaymentAmt", 0.0, "PaymentNo", "", "Status", 0,
                "LeavingMessage", param(q, "LeavingMessage"), "ActiveFlg", true, "OrderTime", now, "StrOrderTime", str(now), "StrCreateTime", str(now),
                "PaymentTime", "", "StrPaymentTime", "", "Receiver", param(q, "Receiver"), "PhoneNumber", param(q, "PhoneNumber"), "ProvinceName", param(q, "ProvinceName"),
                "CityName", param(q, "CityName"), "DistrictName", param(q, "DistrictName"), "ReceiveAddress", full.startsWith(prefix) ? full.substring(prefix.length()) : full);
        if (!param(q, "Receiver").isEmpty()) {
            addresses.put(sid, o);
        }
        orders.put(id, o);
        return o;
    }

    private JsonObject courseOrder(Map<String, String> q) {
        JsonObject s = stu(q), c = findCourse(q);
        check(integer(c, "BoxType") != 2, 1, "该课程不可单独购买");
        JsonObject o = put(order(s, "COURSE", q, decimal(c, "Price"), integer(c, "BoxType") == 0 ? 0 : fee(q), payType(q)), "CourseId", text(c, "CourseId"));
        if (!param(q, "CouponId").isEmpty()) {
            JsonObject coupon = coupons(s, "").stream().filter(x -> text(x, "CouponId").equals(param(q, "CouponId"))).findFirst()
                    .orElseThrow(() -> new Fail(1, "优惠券不可用"));
            put(o, "CouponId", text(coupon, "CouponId"), "CouponAmt", decimal(coupon, "Amt"), "TotAmt", Math.max(0, decimal(o, "TotAmt") - decimal(coupon, "Amt")));
        }
        return pay(o);
    }

    private Object subscriptionOrder(Map<String, String> q) {
        JsonObject s = stu(q), price = takeMonths.stream().filter(m -> text(m, "NumMonth").equals(param(q, "NumMonths"))).findFirst()
                .orElseThrow(() -> new Fail(1, "请选择订阅时长"));
        return pay(put(order(s, "DY", q, decimal(price, "Price"), fee(q) * integer(price, "NumMonth"), payType(q)), "NumMonths", integer(price, "NumMonth")));
    }

    private Object vipOrder(Map<String, String> q) {
        JsonObject s = stu(q), price = vipPrices.stream().filter(p -> text(p, "VType").equals(param(q, "VType"))).findFirst()
                .orElseThrow(() -> new Fail(2, "会员类型不存在"));
        int count = param(q, "Num").isEmpty() ? 1 : num(q, "Num");
        check(count >= 1, 3, "购买数量错误");
        return pay(put(order(s, "VIP", q, decimal(price, "Amt") * count, 0, payType(q)), "VType", integer(price, "VType"), "NumMonths", count));
    }

    /** What the app hands to the payment SDK: an order string for Alipay, the request fields for WeChat. */
    private JsonObject pay(JsonObject o) {
        String no = "PN" + text(o, "OrderCode").substring(2), nonce = Long.toHexString(random.nextLong());
        // The WeChat sign here is a SHA-1 of the prepay number and nonce, unlike WeChat Pay, whose
        // sign covers appid, noncestr, package, partnerid, prepayid and timestamp under the
        // merchant key; the Alipay string likewise lacks the app_id, biz_content and sign fields
        // that Alipay's order strings carry.
        return json("OrderId", text(o, "OrderId"), "PayResult", integer(o, "PaymentType") == 8
                ? json("appId", "standin", "partnerId", "standin", "prepayId", no, "packageValue", "Sign=WXPay", "nonceStr", nonce,
                "timeStamp", "" + System.currentTimeMillis() / 1000, "sign", hash((no + nonce).getBytes(StandardCharsets.UTF_8)))
                : "biz=standin&order_id=" + text(o, "OrderId") + "&pay_no=" + no + "&amount=" + decimal(o, "TotAmt"));
    }

    /** Marks an order paid as the payment gateway would, then applies it. */
    void markPaid(String orderId) {
        JsonObject o = found(orders.get(orderId), "订单信息不存在");
        o.addProperty("Paid", true);
        apply(o);
    }

    private Object sync(JsonObject s, boolean vip) {
        for (JsonObject o : filter(orders.values(), o -> o.has("Paid") && text(o, "StuId").equals(text(s, "StuId")) && text(o, "Kind").equals("VIP") == vip)) {
            apply(o);
        }
        return null;
    }

    /** A paid or redeemed order takes effect once: ownership, box, subscription or VIP time, and a message. */
    private void apply(JsonObject o) {
        if (integer(o, "Status") == 1) {
            return;
        }
        String now = now(), kind = text(o, "Kind"), sid = text(o, "StuId"), link = base + "app/neworder/" + sid;
        JsonObject s = students.get(sid), c = courses.get(text(o, "CourseId"));
        put(o, "Status", 1, "PaymentAmt", decimal(o, "TotAmt"), "PaymentNo", integer(o, "PaymentType") == 0 ? "" : "PN" + text(o, "OrderCode").substring(2),
                "PaymentTime", now, "StrPaymentTime", str(now));
        coupons.stream().filter(x -> text(x, "CouponId").equals(text(o, "CouponId"))).forEach(x -> x.addProperty("Used", true));
        if (kind.equals("COURSE")) {
            link = base + "app/course/" + sid + "_" + text(c, "CourseId");
            if (integer(c, "BoxType") == 1) {
                box(o, c);
            }
        } else if (kind.equals("DY")) {
            o.addProperty("StartMonth", YearMonth.now().getYear() * 100 + YearMonth.now().getMonthValue());
            box(o, dyCourse(YearMonth.now()));
        } else {
            boolean ever = integer(o, "VType") >= 99;
            put(s, ever ? "IsVIPForever" : "VIPEndDate", ever ? (Object) 1 : vipEnd(s, integer(o, "VType") * integer(o, "NumMonths")));
            o.addProperty("VIPEndDate", ever ? "永久" : text(s, "VIPEndDate"));
            link = base + "app/MemberOpenRecord/" + sid;
        }
        boolean redeemed = integer(o, "PaymentType") == 0;
        JsonObject bean = orderBean(o);
        message(sid, redeemed ? 4 : kind.equals("VIP") ? 5 : 1, text(o, "OrderId"), (redeemed ? "兑换成功：" : "支付成功：")
                + (c != null ? "《" + text(c, "CourseName") + "》" : text(bean, "CourseName") + " " + text(bean, "Introduction")), link);
    }

    JsonObject orderBean(JsonObject o) {
        JsonObject c = courses.get(text(o, "CourseId")), s = students.get(text(o, "StuId"));
        boolean dy = text(o, "Kind").equals("DY");
        return put(o.deepCopy(), "CourseName", c != null ? text(c, "CourseName") : dy ? "独印订阅" : "会员开通",
                "Introduction", c != null ? text(c, "Introduction") : dy ? integer(o, "NumMonths") + "个月" : vipName(integer(o, "VType")),
                "ImgCover", c != null ? text(c, "ImgCover") : "files/seed/dy_logo.png", "FullImgCover", c != null ? text(c, "FullImgCover") : url("seed/dy_logo.png"),
                "StuName", text(s, "StuName"), "ImgPhoto", text(s, "ImgPhoto"), "FullImgPhoto", url(text(s, "ImgPhoto")), "ReceiveAddress", fullAddress(o));
    }

    static String fullAddress(JsonObject a) {
        return a == null ? "" : text(a, "ProvinceName") + text(a, "CityName") + text(a, "DistrictName") + text(a, "ReceiveAddress");
    }

    private void box(JsonObject o, JsonObject c) {
        String id = id(), address = fullAddress(text(o, "Receiver").isEmpty() ? addresses.get(text(o, "StuId")) : o);
        boxes.add(json("DetailId", id, "OrderCode", text(o, "OrderCode"), "ItemCode", "BX" + id, "UserId", text(o, "StuId"), "CourseId", text(c, "CourseId"),
                "BoxId", text(c, "CourseId"), "BoxName", text(c, "CourseName"), "CourseCost", decimal(o, "CourseCost"), "TransportCost", decimal(o, "TransportCost"),
                "Status", 0, "StatusName", "待发货", "IsExchange", integer(o, "PaymentType") == 0 ? 1 : 0, "ExpressCompanyNo", "", "ExpressCompanyName", "",
                "ExpressNumber", "", "ReceiveAddress", address, "Address", address, "LogisticsInfo", "等待发货", "DeliverTime", "", "StrDeliverDate", "",
                "StrDeliverTime", "", "ReceiptTime", "", "StrReceiptTime", "", "CourseName", text(c, "CourseName"), "Introduction", text(c, "Introduction"),
                "ImgCover", text(c, "ImgCover"), "FullImgCover", text(c, "FullImgCover"), "CreateTime", now()));
    }

    /** Boxes go out a minute after they are made and arrive two days later, as a warehouse would send them. */
    void tick() {
        LocalDateTime now = LocalDateTime.now();
        String time = now.format(TIME);
        for (JsonObject b : boxes) {
            LocalDateTime made = LocalDateTime.parse(text(b, "CreateTime"), TIME);
            if (integer(b, "Status") == 0 && now.isAfter(made.plusMinutes(1))) {
                String no = "SF" + (1000000000L + Long.parseLong(text(b, "DetailId")));
                put(b, "Status", 1, "StatusName", "已发货", "ExpressCompanyNo", "SF", "ExpressCompanyName", "顺丰速运", "ExpressNumber", no,
                        "LogisticsInfo", "包裹已发出，运单号" + no, "DeliverTime", time, "StrDeliverDate", time.substring(0, 10), "StrDeliverTime", str(time));
                message(text(b, "UserId"), 3, text(b, "DetailId"), "您的《" + text(b, "BoxName") + "》已发货，顺丰速运 " + no, base + "app/delivery/" + text(b, "DetailId"));
            }
            if (integer(b, "Status") == 1 && now.isAfter(made.plusDays(2))) {
                put(b, "Status", 2, "StatusName", "已签收", "LogisticsInfo", "包裹已签收", "ReceiptTime", time, "StrReceiptTime", str(time));
            }
        }
    }

    private void message(String sid, int type, String bizId, String text, String link) {
        String now = now();
        messages.add(json("MessageId", id(), "UserId", sid, "MessageType", type, "BizId", bizId, "Message", text, "IsRead", 0,
                "StuName", text(students.get(sid), "StuName"), "StrReadTime", "", "CreateTime", now, "StrCreateTime", str(now), "LinkUrl", link));
    }

    private Object messages(Map<String, String> q, boolean unread) {
        String sid = text(stu(q), "StuId");
        return page(q, filter(reverse(messages), m -> text(m, "UserId").equals(sid) && (!unread || integer(m, "IsRead") == 0)), m -> m);
    }

    // ---- the circle

    private JsonObject findThread(Map<String, String> q) {
        return found(threads.get(param(q, "threadId")), "帖子信息不存在！");
    }

    private Object threads(Map<String, String> q, Predicate<JsonObject> which) {
        JsonObject viewer = viewer(q);
        return page(q, filter(reverse(threads.values()), which), t -> thread(t, viewer));
    }

    JsonObject thread(JsonObject t, JsonObject viewer) {
        JsonObject out = t.deepCopy(), a = students.get(text(t, "StuId")), l = lessons.get(text(t, "LessonId")), topic = topics.get(text(t, "SubjectId"));
        String id = text(t, "ThreadId"), vid = viewer == null ? "" : text(viewer, "StuId");
        JsonArray covers = new JsonArray();
        boolean video = false;
        for (JsonElement e : out.getAsJsonArray("DetailsList")) {
            JsonObject d = e.getAsJsonObject();
            video |= text(d, "type").equals("video");
            String thumb = url(text(d, "type").equals("video") ? "seed/poster.png" : text(d, "value"));
            put(d, "FullFileUrl", url(text(d, "value")), "thumbImgPic", thumb);
            if (covers.size() < 3) {
                covers.add(thumb);
            }
        }
        return put(out, "ThreadCoverList", covers, "ThreadCover", covers.size() > 0 ? covers.get(0).getAsString() : "", "IsExistVideo", video,
                "StrCreateTime", str(text(t, "CreateTime")), "ShortCreateTime", shortTime(text(t, "CreateTime")),
                "PraiseNum", likes.stream().filter(k -> k.startsWith(id + ":")).count(), "PostNum", comments.stream().filter(c -> text(c, "ThreadId").equals(id)).count(),
                "StuName", text(a, "StuName"), "ImgPhoto", text(a, "ImgPhoto"), "Sex", integer(a, "Sex"), "FullImgPhoto", url(text(a, "ImgPhoto")),
                "IsLike", likes.contains(id + ":" + vid) ? 1 : 0, "IsFollow", follows.contains(vid + ":" + text(t, "StuId")) ? 1 : 0,
                "CourseId", l == null ? "" : text(l, "CourseId"), "LessonName", l == null ? "" : text(l, "LessonName"),
                "SubjectName", topic == null ? "" : text(topic, "SubjectName"), "ShareLink", base + "app/thread/" + id);
    }

    private Object like(Map<String, String> q, boolean on) {
        String key = text(findThread(q), "ThreadId") + ":" + text(stu(q), "StuId");
        check(on ? likes.add(key) : likes.remove(key), 1, on ? "您已经赞过了" : "尚未点赞");
        return null;
    }

    private Object follow(Map<String, String> q, boolean on) {
        String sid = text(stu(q), "StuId"), other = param(q, "followStuId");
        check(students.containsKey(other), 2, "用户不存在");
        check(!other.equals(sid), 1, "不能关注自己");
        if (on) {
            follows.add(sid + ":" + other);
        } else {
            follows.remove(sid + ":" + other);
        }
        return true;
    }

    private Object saveThread(Map<String, String> q) {
        JsonObject s = stu(q);
        String lesson = param(q, "LessonId"), subject = param(q, "SubjectId");
        int type = num(q, "ThreadType");
        JsonArray in;
        try {
            in = JsonParser.parseString(param(q, "ArticleDetails")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(3, "帖子内容格式错误");
        }
        check(!param(q, "Title").isEmpty() && type >= 1 && type <= 3, 3, "不说点什么?");
        check(in.size() >= 1 && in.size() <= 9, 3, "建议上传3-9张图片或一个视频！");
        check(type != 1 && lesson.isEmpty() || lessons.containsKey(lesson), 3, "请选择相关主题！");
        check(subject.isEmpty() || topics.containsKey(subject), 2, "话题不存在");
        JsonArray details = new JsonArray();
        for (JsonElement e : in) {
            JsonObject d = e.getAsJsonObject();
            String key = fileKey(text(d, "value"));
            check(key != null, 3, "图片上传失败！");
            boolean video = text(d, "type").equals("video");
            int[] size = video ? new int[2] : imageSize(files.get(key));
            details.add(json("type", video ? "video" : "image", "value", key, "desc", text(d, "desc"), "width", size[0], "height", size[1]));
        }
        String id = id();
        threads.put(id, json("ThreadId", id, "StuId", text(s, "StuId"), "ThreadType", type, "Title", param(q, "Title"), "DetailsList", details,
                "LessonId", lesson, "SubjectId", subject, "IsRecommend", false, "ReadTimes", 0, "CreateTime", now()));
        addPoints(s, 10, "发布作品");
        return id;
    }

    // ---- files

    private Object token() {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        // A Qiniu upload token is the access key, an HMAC-SHA1 signature and the encoded put
        // policy joined by colons; here the middle part is random hex, and upload only looks the
        // token up in tokens and compares its deadline, so no signature is checked.
        String token = "standin:" + Long.toHexString(random.nextLong()) + ":" + Base64.getUrlEncoder()
                .encodeToString(("{\"scope\":\"artplanet\",\"deadline\":" + deadline + "}").getBytes(StandardCharsets.UTF_8));
        tokens.put(token, deadline * 1000);
        return json("token", token, "domain", base + "files");
    }

    /** Stores a form upload as the Qiniu upload host would; a failure carries the HTTP status as its code. */
    JsonObject upload(String token, String key, String fileName, byte[] data) {
        check(tokens.getOrDefault(token, 0L) >= System.currentTimeMillis(), 401, "invalid token");
        boolean named = key != null && !key.isEmpty();
        String name = named ? key : fileName, ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if (!MEDIA.contains(ext)) {
            ext = data.length < 12 ? "" : data[1] == 'P' && data[2] == 'N' ? "png" : (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8 ? "jpg"
                    : new String(data, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp") ? "mp4" : "";
        }
        check(!ext.isEmpty(), 415, "file type not allowed");
        check(data.length <= (VIDEO.contains(ext) ? 100 : 10) << 20, 413, "file too large");
        check(!named || !key.contains("..") && !key.startsWith("/"), 400, "invalid key");
        if (!named) {
            key = "u/" + YearMonth.now().toString().replace("-", "") + "/" + Long.toHexString(random.nextLong()) + "." + ext;
        }
        files.put(key, data);
        // The hash is the URL-safe Base64 of a bare SHA-1, unlike Qiniu's etag, which puts a
        // prefix byte before the digest and hashes files over 4 MB block by block; Qiniu's default
        // reply also carries only hash and key, without url.
        return json("hash", hash(data), "key", key, "url", url(key));
    }

    /** A stored file; a seeded picture is drawn the first time it is asked for. */
    byte[] file(String key) throws IOException {
        if (!files.containsKey(key) && key.startsWith("seed/") && key.endsWith(".png")) {
            int[] palette = {0xF6A5A5, 0xFFD07A, 0xA8E6A1, 0x9AD0F5, 0xC7A8F0, 0xF7B8D8};
            BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 180; y++) {
                for (int x = 0; x < 320; x++) {
                    image.setRGB(x, y, palette[Math.abs(key.hashCode()) % 6] - (y > 120 ? 0x202020 : 0));
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            files.put(key, out.toByteArray());
        }
        return files.get(key);
    }

    /** The stored key of a value that names a file of this store (its key or its URL), else null. */
    String fileKey(String value) {
        String key = value.contains("/files/") ? value.substring(value.indexOf("/files/") + 7) : value;
        return files.containsKey(key) ? key : null;
    }

    private static int[] imageSize(byte[] data) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            return image == null ? new int[2] : new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException e) {
            return new int[2];
        }
    }

    private static String hash(byte[] data) {
        try {
            return Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers

    String url(String key) {
        return key.isEmpty() ? "" : base + "files/" + key;
    }

    private String id() {
        return String.valueOf(++lastId);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String ago(Duration duration) {
        return LocalDateTime.now().minus(duration).format(TIME);
    }

    /** A time as the app shows it, to the minute. */
    static String str(String time) {
        return time.length() >= 16 ? time.substring(0, 16) : time;
    }

    private static String shortTime(String time) {
        long m = Duration.between(LocalDateTime.parse(time, TIME), LocalDateTime.now()).toMinutes();
        return m < 1 ? "刚刚" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m < 10080 ? m / 1440 + "天前" : time.substring(5, 10);
    }

    private static String mmss(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    static void check(boolean ok, int code, String msg) {
        if (!ok) {
            throw new Fail(code, msg);
        }
    }

    static <T> T found(T row, String msg) {
        check(row != null, 2, msg);
        return row;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int integer(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double decimal(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static List<JsonArray> rows(JsonObject seed, String name) {
        List<JsonArray> rows = new ArrayList<>();
        seed.getAsJsonArray(name).forEach(e -> rows.add(e.getAsJsonArray()));
        return rows;
    }

    private static String at(JsonArray row, int index) {
        return row.get(index).getAsString();
    }

    static JsonObject json(Object... pairs) {
        return put(new JsonObject(), pairs);
    }

    static JsonObject put(JsonObject o, Object... pairs) {
        for (int n = 0; n < pairs.length; n += 2) {
            o.add((String) pairs[n], GSON.toJsonTree(pairs[n + 1]));
        }
        return o;
    }

    static String param(Map<String, String> query, String key) {
        String value = query.get(key);
        return value == null ? "" : value.trim();
    }

    private static int num(Map<String, String> query, String key) {
        try {
            return Integer.parseInt(param(query, key));
        } catch (NumberFormatException e) {
            throw new Fail(3, "参数错误：" + key);
        }
    }

    private static Map<String, String> query(String... pairs) {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int n = 0; n < pairs.length; n += 2) {
            map.put(pairs[n], pairs[n + 1]);
        }
        return map;
    }

    static List<JsonObject> filter(Collection<JsonObject> rows, Predicate<JsonObject> which) {
        return rows.stream().filter(which).collect(Collectors.toList());
    }

    static <T> List<T> reverse(Collection<T> rows) {
        List<T> list = new ArrayList<>(rows);
        Collections.reverse(list);
        return list;
    }

    private static <T> List<T> first(List<T> list, int count) {
        return list.subList(0, Math.max(0, Math.min(count, list.size())));
    }

    /** One page of a list: pages count from 1; past the end the list is empty. */
    private static <T> JsonObject page(Map<String, String> q, List<T> all, Function<T, JsonObject> item) {
        int page = num(q, "page"), size = num(q, "pagesize");
        check(page >= 1 && size >= 1 && size <= 100, 3, "分页参数错误");
        JsonArray items = new JsonArray();
        for (long n = (page - 1L) * size; n < Math.min(all.size(), (long) page * size); n++) {
            items.add(item.apply(all.get((int) n)));
        }
        return json("ItemList", items, "TotCount", all.size());
    }
}

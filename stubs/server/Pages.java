// Stand-in for the app's web pages (the /app/... pages of WebUrl), plain pages drawn from the stand-in backend's state.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

import static server.Backend.decimal;
import static server.Backend.filter;
import static server.Backend.integer;
import static server.Backend.reverse;
import static server.Backend.text;

final class Pages {
    private static final String IMAGES = "<script>var imgs=[].map.call(document.images,function(i){return i.src})</script>";

    private Pages() {
    }

    /** The page at a path under /app, or null when there is none; a POST confirms closing the account. */
    static String render(Backend b, String path, boolean post) {
        String[] parts = path.split("/", 4);
        String name = parts.length > 2 ? parts[2] : "", arg = parts.length > 3 ? parts[3] : "";
        switch (name) {
            case "":
            case "download":
                return page("艺术星球", "<p>多场景美育缔造者，开启美术教育新模式。</p><p>在应用商店搜索“艺术星球”下载。</p>");
            case "privacy":
                return page("隐私政策", "<p>我们只收集提供服务所需的信息：登录手机号、宝贝昵称、性别与生日、上传的头像与作品、收货地址和学习记录，"
                        + "仅用于登录、学习、作品展示与配送，不出售给任何第三方。您可随时修改资料或注销账号。</p>");
            case "agreement":
                return page("用户协议", "<p>注册即表示您同意本协议。请妥善保管账号；发布的作品与评论须遵守法律法规、尊重他人；"
                        + "课程内容仅供个人学习，未经许可不得传播。</p>");
            case "aboutus":
                return page("关于我们", "<p>艺术星球 1.1.5：为4-12岁的孩子提供美术课程、主题盒子与作品社区。</p>");
            case "CustomerService":
                return page("客服热线", "<p>服务时间：每天 9:00-21:00</p><p><a href=\"tel:4000000000\">拨打 400-000-0000</a></p>");
            case "MemberRights":
                return page("会员权益", "<ul><li>视频课程与独印课程全部解锁</li><li>会员专属标识</li></ul>");
            case "MemberAgreement":
                return page("会员协议", "<p>会员自开通之日起按所购时长生效，永久会员长期有效；权益不含实物主题盒子，开通后不支持退款。</p>");
            case "help":
                return page("如何兑换教学视频", "<ol><li>刮开盒子里兑换卡的涂层</li><li>首页点右上角图标，输入兑换码</li><li>在课程详情的课时中学习</li></ol>"
                        + image(b.url("seed/help1.png")) + image(b.url("seed/help2.png")) + IMAGES);
            case "subscribe":
                return page("独印订阅", "<p>每月一只独印盒子：当月主题的材料和配套视频课程，按月寄到家。</p>"
                        + list(b.takeMonths, m -> integer(m, "NumMonth") + "个月 ¥" + decimal(m, "Price")) + button("立即订阅", "SUBSCRIBE", "{}"));
            case "news":
                JsonObject news = b.news.stream().filter(n -> text(n, "NewsId").equals(arg)).findFirst().orElse(null);
                if (arg.isEmpty()) {
                    return page("新闻", list(b.news, n -> "<a href=\"/app/news/" + text(n, "NewsId") + "\">" + escape(text(n, "Title")) + "</a> " + text(n, "StrCreateTime")));
                } else if (news == null) {
                    return null;
                }
                news.addProperty("ReadTimes", integer(news, "ReadTimes") + 1);
                return page(text(news, "Title"), "<p>" + escape(text(news, "Author")) + " " + text(news, "StrCreateTime") + " 阅读" + text(news, "ReadTimes") + "</p>"
                        + image(text(news, "FullCoverImg")) + "<p>" + escape(text(news, "FormatContent")) + "</p>" + IMAGES + "<a class=\"b\" href=\"#\" onclick=\"return njcw('SHARE',"
                        + escape(Backend.json("title", text(news, "Title"), "desc", text(news, "FormatContent"), "image", text(news, "FullCoverImg"), "url", text(news, "LinkUrl")).toString())
                        + ")\">分享</a>");
            case "thread":
                if (!b.threads.containsKey(arg)) {
                    return null;
                }
                JsonObject t = b.thread(b.threads.get(arg), null);
                StringBuilder media = new StringBuilder();
                for (JsonElement e : t.getAsJsonArray("DetailsList")) {
                    JsonObject m = e.getAsJsonObject();
                    media.append(text(m, "type").equals("video") ? "<video controls src=\"" + text(m, "FullFileUrl") + "\" poster=\"" + text(m, "thumbImgPic") + "\"></video>"
                            : image(text(m, "FullFileUrl")));
                }
                return page(text(t, "StuName") + "的帖子", "<p>" + escape(text(t, "Title")) + "</p>" + media + "<p>" + text(t, "StrCreateTime") + " 赞" + text(t, "PraiseNum")
                        + " 评论" + text(t, "PostNum") + "</p>" + IMAGES + button("在艺术星球中查看", "THREAD_DETAIL", "{threadId:'" + arg + "'}"));
            case "course":
                JsonObject c = b.courses.get(arg.replaceFirst(".*_", ""));
                return c == null ? null : page(text(c, "CourseName"), image(text(c, "FullImgCover")) + "<p>" + escape(text(c, "Description")) + "</p><p>" + text(c, "LessonsNum")
                        + "课节 · ¥" + decimal(c, "Price") + "</p>" + IMAGES + button("查看课程", "COURSE_DETAIL", "{courseId:'" + text(c, "CourseId") + "'}"));
            case "delivery":
                JsonObject x = b.boxes.stream().filter(y -> text(y, "DetailId").equals(arg)).findFirst().orElse(null);
                return x == null ? null : page("物流信息", "<p>" + escape(text(x, "BoxName")) + " " + text(x, "ExpressCompanyName") + " " + text(x, "ExpressNumber") + "</p><ul>"
                        + (integer(x, "Status") == 2 ? "<li>" + text(x, "StrReceiptTime") + " 已签收</li>" : "") + (integer(x, "Status") > 0 ? "<li>" + text(x, "StrDeliverTime") + " 已发货</li>" : "")
                        + "<li>" + Backend.str(text(x, "CreateTime")) + " 待发货，收货地址：" + escape(text(x, "Address")) + "</li></ul>");
            default:
        }
        JsonObject stu = b.students.get(arg.replaceFirst("^(publish/|works_)", ""));
        if (!name.matches("points|couponlist|user|stu|neworder|order|close|MemberOpenRecord")) {
            return null;
        } else if (stu == null || stu.has("Closed")) {
            return page("用户不存在", "<p>用户不存在或已注销。</p>");
        }
        String sid = text(stu, "StuId");
        switch (name) {
            case "points":
                return page("我的积分", "<p>当前积分：" + integer(stu, "Points") + "</p>" + list(reverse(filter(b.points, p -> text(p, "StuId").equals(sid))),
                        p -> text(p, "StrCreateTime") + " " + escape(text(p, "Reason")) + " " + (integer(p, "Delta") > 0 ? "+" : "") + integer(p, "Delta")));
            case "couponlist":
                StringBuilder coupons = new StringBuilder();
                for (String group : new String[]{"可用", "已使用", "已过期"}) {
                    coupons.append("<h4>").append(group).append("</h4>").append(list(filter(b.coupons, c -> text(c, "StuId").equals(sid)
                            && group.equals(c.has("Used") ? "已使用" : text(c, "ExpiryDate").compareTo(Backend.now()) < 0 ? "已过期" : "可用")),
                            c -> escape(text(c, "Description")) + " ¥" + decimal(c, "Amt") + " 有效期至" + text(c, "StrExpiryDate")));
                }
                return page("我的优惠券", coupons.toString());
            case "user":
            case "stu":
                return page("我的作品", list(filter(reverse(b.threads.values()), t -> text(t, "StuId").equals(sid)), t -> "<a href=\"/app/thread/" + text(t, "ThreadId")
                        + "\" onclick=\"return go('THREAD_DETAIL',{threadId:'" + text(t, "ThreadId") + "'})\">" + escape(text(t, "Title")) + "</a> " + Backend.str(text(t, "CreateTime"))));
            case "neworder":
                return page("我的订单", list(filter(reverse(b.orders.values()), o -> text(o, "StuId").equals(sid) && !text(o, "Kind").equals("VIP")),
                        o -> "<a href=\"#\" onclick=\"return go('ORDER_DETAIL',{orderId:'" + text(o, "OrderId") + "'})\">" + escape(text(b.orderBean(o), "CourseName")) + "</a> "
                                + text(o, "OrderCode") + " ¥" + decimal(o, "TotAmt") + " " + (integer(o, "Status") == 1 ? "已付款" : "未付款")));
            case "order":
                return page("我的宝盒", list(filter(reverse(b.boxes), x -> text(x, "UserId").equals(sid)),
                        x -> "<a href=\"/app/delivery/" + text(x, "DetailId") + "\">" + escape(text(x, "BoxName")) + "</a> " + text(x, "StatusName")));
            case "MemberOpenRecord":
                return page("会员开通记录", list(filter(reverse(b.orders.values()), o -> text(o, "StuId").equals(sid) && text(o, "Kind").equals("VIP") && integer(o, "Status") == 1),
                        o -> text(o, "StrPaymentTime") + " " + Backend.vipName(integer(o, "VType")) + " " + text(o, "PaymentTypeName") + " ¥" + decimal(o, "TotAmt") + " 有效期至" + text(o, "VIPEndDate")));
            case "close":
            default:
                if (post) {
                    stu.addProperty("Closed", true);
                    return page("账号已注销", "<p>账号已注销。</p><script>njcw('CLOSE_WINDOW',{})</script>");
                }
                return page("注销账号", "<p>注销后，账号 " + escape(text(stu, "PhoneNumber")) + " 的资料、课程、订单与作品都将无法找回。</p>"
                        + "<form method=\"post\"><button class=\"b\">确认注销</button></form>");
        }
    }

    /** A page as the app's web container shows it; NJCW_ messages reach the app through prompt(). */
    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + escape(title)
                + "</title><style>body{font:15px sans-serif;margin:16px;color:#333}li{margin:8px 0}img,video{max-width:100%}.b{display:block;width:100%;padding:12px;"
                + "border:0;background:#F3431F;color:#fff;text-align:center;border-radius:22px;text-decoration:none}</style><script>window.Bridge={emit:function(){}};"
                + "function njcw(n,d){prompt('NJCW_'+n,JSON.stringify(d));return false}function go(p,d){return njcw('OPEN_PAGE',{pageName:p,data:d})}</script>"
                + "</head><body><h3>" + escape(title) + "</h3>" + body + "</body></html>";
    }

    private static String button(String text, String pageName, String data) {
        return "<a class=\"b\" href=\"#\" onclick=\"return go('" + pageName + "'," + data + ")\">" + text + "</a>";
    }

    private static String image(String url) {
        return "<p><img src=\"" + url + "\" onclick=\"njcw('OPEN_IMAGE_LIST',{currImgUrl:this.src,data:imgs})\"></p>";
    }

    private static String list(List<JsonObject> rows, Function<JsonObject, String> item) {
        StringBuilder html = new StringBuilder("<ul>");
        rows.forEach(r -> html.append("<li>").append(item.apply(r)).append("</li>"));
        return html.append(rows.isEmpty() ? "<li>暂无记录</li>" : "").append("</ul>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

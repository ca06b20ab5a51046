// Stand-in backend server for the app's /api/<area>/<action> endpoints: paid services (order/*) —
// seeker speed-up, company top placement and company VIP. Orders are created unpaid and the answer
// carries what the app hands to the payment SDKs; no payment provider is reachable, so no order is
// ever paid and the record lists stay empty.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** order/*. */
final class OrderApi extends Api {

    static final String SPEED_UP = "speed_up", TOP = "company_top", VIP = "company_vip";

    OrderApi(Store st) {
        super(st);
    }

    @Override
    void register(Map<String, Handler> m) {
        m.put("order/get_speed_up_price", r -> ok("获取成功", Row.of("Price", price("speedUpPrice"))));
        m.put("order/user_buy_speed_up", this::buySpeedUp);
        m.put("order/get_user_speed_up_record", r -> records(r.user(), SPEED_UP));
        m.put("order/get_company_top_price", r -> ok("获取成功", Row.of("Price", price("companyTopPrice"))));
        m.put("order/company_buy_top", this::buyTop);
        m.put("order/get_company_top_record", r -> records(r.user(), TOP));
        m.put("order/get_company_vip_config", r -> ok("获取成功", list(st.config.rows("vipPlans"))));
        m.put("order/get_company_vip_order_list", r -> records(r.user(), VIP));
        m.put("order/company_buy_vip", this::buyVip);
    }

    private double price(String key) {
        Object v = st.config.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    private static String money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** speed_up_days = months of speed-up (the app prices it per month); each month is 30 days. */
    private Resp buySpeedUp(Req r) {
        Row u = r.user();
        long months = r.l("speed_up_days");
        if (months < 1) {
            throw fail("至少购买1个月");
        }
        double unit = price("speedUpPrice");
        return create(r, u, SPEED_UP, 0, months, "求职加速", unit, unit * months);
    }

    private Resp buyTop(Req r) {
        Row u = r.user();
        myCompany(r);
        long days = r.l("top_days");
        if (days < 1) {
            throw fail("至少购买1天");
        }
        double unit = price("companyTopPrice");
        return create(r, u, TOP, 0, days, "企业置顶", unit, unit * days);
    }

    private Resp buyVip(Req r) {
        Row u = r.user();
        myCompany(r);
        Row plan = null;
        for (Row p : st.config.rows("vipPlans")) {
            if (p.l("Id") == r.l("vip_id")) {
                plan = p;
            }
        }
        if (plan == null) {
            throw fail("请选择会员套餐");
        }
        double price = ((Number) plan.get("VipPrice")).doubleValue();
        return create(r, u, VIP, plan.l("Id"), plan.l("VipDays"), plan.s("Title"), price, price);
    }

    /** Stores an unpaid order and answers the payment data of payment_way (1 WeChat, 2 Alipay). */
    private Resp create(Req r, Row u, String kind, long configId, long quantity, String title, double unit, double amount) {
        int way = r.i("payment_way");
        if (way != 1 && way != 2) {
            throw fail("请选择支付方式");
        }
        String no = Store.now().replaceAll("[^0-9]", "") + String.format("%06d", st.rows(Store.ORDER).size() + 1);
        st.insert(Store.ORDER, Row.of("OrderNo", no, "UserId", u.l("Id"), "Kind", kind, "ConfigId", configId,
                "Quantity", quantity, "VipTitle", title, "UnitPrice", unit, "PayableAmount", money(amount),
                "PaymentWay", (long) way, "Status", 0L, "ExpiresTime", "", "CreateTime", Store.now()));
        Object info;
        if (way == 1) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            Row wx = Row.of("appid", st.config.s("wechatAppId"), "partnerid", st.config.s("wechatPartnerId"),
                    "prepayid", "wx" + no, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp);
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, Object> e : new java.util.TreeMap<>(wx).entrySet()) {
                signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            info = wx.with("sign", sha256(signed.toString()).toUpperCase());
        } else {
            String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + money(amount) + "\",\"subject\":\""
                    + title + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String query = "app_id=" + st.config.s("alipayAppId") + "&biz_content=" + enc(biz)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(Store.now())
                    + "&version=1.0";
            info = query + "&sign=" + enc(sha256(query));
        }
        return ok("订单已创建，请完成支付", Row.of("OrderNo", no, "OrderInfo", info));
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's paid orders of a kind, newest first. */
    private Resp records(Row u, String kind) {
        List<Row> rows = st.select(Store.ORDER, o -> o.l("UserId") == u.l("Id") && o.s("Kind").equals(kind)
                && o.i("Status") == 1);
        rows.sort(newest("PayTime"));
        List<Row> out = new ArrayList<>();
        for (Row o : rows) {
            long q = o.l("Quantity");
            out.add(Row.of("ExpiresTime", o.s("ExpiresTime"), "VipDays", VIP.equals(kind) ? q : 0L,
                    "VipTitle", o.s("VipTitle"), "VipPrice", VIP.equals(kind) ? o.get("UnitPrice") : 0.0,
                    "PayableAmount", o.s("PayableAmount"), "TopDays", TOP.equals(kind) ? String.valueOf(q) : "",
                    "SpeedUpDays", SPEED_UP.equals(kind) ? String.valueOf(q) : ""));
        }
        return ok("获取成功", list(out));
    }
}

// Part of the stand-in server: the shop, orders and payment (shop/getGoods, shop/GetOrder, pay/CreatOrderListMany, pay/CreatOrderListForAction, pay/SubmitOrder, pay/GetOrderStatus, pay/DeleteOrder, user/useInvitationCode, user/GetUserOrderListNoPay, user/GetUserOrderList, user/purchaseLog, user/PackageSurplus, user/reconsumptionLog, user/consumptionLog).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/** Orders stay unpaid unless a test marks "order:" + orderId paid on the server, or the user's red packets cover them (useBonus). */
final class Shop {
    private static final int PAGE_SIZE = 10;

    private Shop() {
    }

    static void register(StandInServer s) {
        Map<String, List<JsonObject>> orders = s.state("shop.orders", new LinkedHashMap<String, List<JsonObject>>());
        Map<String, List<JsonObject>> redeemed = s.state("shop.redeemed", new LinkedHashMap<String, List<JsonObject>>());
        Set<String> usedCodes = s.state("shop.usedCodes", new HashSet<String>());
        AtomicInteger counter = s.state("shop.orderCounter", new AtomicInteger(10000));
        Map<String, List<JsonObject>> usesTaken = s.state("shop.usesTaken", new LinkedHashMap<String, List<JsonObject>>());

        s.route("shop/getGoods", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("goodsId", g.get("goodsId").getAsString());
                item.addProperty("goodsName", g.get("goodsName").getAsString());
                item.addProperty("img", "");
                item.addProperty("oldPrice", g.get("oldPrice").getAsString());
                item.add("price", keyed(g.get("price").getAsString(), null));
                item.add("desc", keyed(g.get("desc1").getAsString(), g.get("desc2").getAsString()));
                list.add(item);
            }
            return answer(1, "", list);
        });
        s.route("pay/CreatOrderListMany", r -> {
            JsonObject user = s.userOf(r);
            if (user == null || !r.body.has("goods") || !r.body.get("goods").isJsonArray()) {
                return answer(0, "请先登录", null);
            }
            JsonArray lines = new JsonArray();
            for (JsonElement e : r.body.getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject();
                int num = line.has("num") ? line.get("num").getAsInt() : 0;
                if (goods(s, line.get("goodsId").getAsString()) == null || num <= 0) {
                    return answer(0, "商品不存在", null);
                }
                lines.add(line(line.get("goodsId").getAsString(), num));
            }
            if (lines.size() == 0) {
                return answer(0, "请选择商品", null);
            }
            return created(newOrder(s, orders, counter, user, lines, null));
        });
        s.route("pay/CreatOrderListForAction", r -> {
            JsonObject user = s.userOf(r);
            JsonElement action = r.str("pay_type") == null ? null : s.data.getAsJsonObject("actionGoods").get(r.str("pay_type"));
            String goodsId = action == null ? null : action.getAsString();
            if (user == null || goodsId == null) {
                return answer(0, "请稍候再试", null);
            }
            JsonArray lines = new JsonArray();
            lines.add(line(goodsId, 1));
            JsonElement param = r.body.has("data") ? r.body.get("data") : null;
            return created(newOrder(s, orders, counter, user, lines, param));
        });
        s.route("shop/GetOrder", r -> {
            JsonObject order = orderOf(s, orders, r);
            if (order == null) {
                return answer(0, "订单不存在", null);
            }
            JsonObject data = new JsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("orderId", order.get("orderId").getAsString());
            o.addProperty("orderPrice", String.valueOf(total(s, order)));
            o.addProperty("totalPrice", String.valueOf(total(s, order)));
            o.addProperty("diffPrice", "0");
            o.addProperty("orderStatus", paid(s, order) ? "1" : "0");
            o.addProperty("orderTime", order.get("orderTime").getAsString());
            o.addProperty("payType", "");
            o.addProperty("gid", order.get("gid").getAsString());
            data.add("Order", o);
            // The user's unused red packets, to choose; no promotion code, so that offer is off and fixed.
            List<Integer> packets = Colleges.bonuses(s, s.userOf(r));
            JsonObject bonus = new JsonObject();
            bonus.addProperty("totalPrice", packets.stream().mapToInt(Integer::intValue).sum());
            bonus.addProperty("canChange", packets.isEmpty() ? 0 : 1);
            bonus.addProperty("isChecked", 0);
            bonus.addProperty("num", String.valueOf(packets.size()));
            data.add("Bonus", bonus);
            JsonObject proCode = new JsonObject();
            proCode.addProperty("isChecked", 0);
            proCode.addProperty("canChange", 0);
            proCode.addProperty("code", "");
            proCode.addProperty("diffPrice", 0);
            proCode.addProperty("isShow", 0);
            data.add("proCode", proCode);
            JsonObject payTypes = new JsonObject();
            JsonArray types = new JsonArray();
            types.add("alipay");
            types.add("wxpay");
            payTypes.add("payType", types);
            payTypes.addProperty("canChange", 1);
            payTypes.addProperty("isChecked", "0");
            data.add("payTypeArr", payTypes);
            data.addProperty("endAt", "");
            JsonArray goods = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject g = goods(s, line.get("goodsId").getAsString());
                JsonObject info = new JsonObject();
                info.addProperty("goodsId", g.get("goodsId").getAsString());
                info.addProperty("goodsName", g.get("goodsName").getAsString());
                info.add("price", keyed(g.get("price").getAsString(), null));
                info.addProperty("oldPrice", Integer.parseInt(g.get("oldPrice").getAsString()));
                info.addProperty("img", "");
                info.add("desc", keyed(g.get("desc1").getAsString(), g.get("desc2").getAsString()));
                JsonObject item = new JsonObject();
                item.addProperty("goodsId", g.get("goodsId").getAsString());
                item.addProperty("price", g.get("price").getAsString());
                item.addProperty("num", line.get("num").getAsString());
                item.add("goodsInfo", info);
                goods.add(item);
            }
            data.add("OrderGoods", goods);
            return answer(1, "", data);
        });
        s.route("pay/SubmitOrder", r -> {
            JsonObject order = orderOf(s, orders, r);
            if (order == null) {
                return null;
            }
            String type = r.str("type");
            JsonObject data = new JsonObject();
            data.addProperty("type", type);
            if (!paid(s, order)) {
                // useBonus: the user's packets, as many as cover the order, are taken off it; they are used when it is paid.
                order.addProperty("bonus", 0);
                order.addProperty("bonuses", 0);
                for (int packet : Colleges.bonuses(s, s.userOf(r))) {
                    if ("true".equals(r.str("useBonus")) && order.get("bonus").getAsInt() < total(s, order)) {
                        order.addProperty("bonus", order.get("bonus").getAsInt() + packet);
                        order.addProperty("bonuses", order.get("bonuses").getAsInt() + 1);
                    }
                }
                if (order.get("bonus").getAsInt() >= total(s, order)) {
                    s.markPaid("order:" + order.get("orderId").getAsString());
                }
            }
            if (paid(s, order)) {
                // Nothing is left to pay: the app opens the payment-success page.
                data.addProperty("pay", "success");
                return answer(1, "", data);
            }
            String id = order.get("orderId").getAsString();
            data.addProperty("pay", "");
            if ("wxpay".equals(type)) {
                // In this stub the WeChat app-pay fields are made up locally: prepayid is "wx"
                // plus the order id, and noncestr and sign are hex Java hash codes. WeChat Pay
                // differs: the prepay id comes from its unified-order call, and the sign must be
                // computed over the request fields with the merchant's key.
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
                wx.addProperty("partnerid", "1000000001");
                wx.addProperty("prepayid", "wx" + id);
                wx.addProperty("noncestr", Integer.toHexString(id.hashCode()));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("sign", Integer.toHexString((id + type).hashCode()));
                data.add("wxpay", wx);
            } else if ("alipay".equals(type)) {
                // In this stub the Alipay pay string is an unsigned query of the order id, the
                // total less the red packets taken off, and the count of order lines as subject.
                // The order string that Alipay's app SDK takes is different: it carries the app
                // id, the method and a signature over the request.
                data.addProperty("alipay", "out_trade_no=" + id + "&total_amount=" + (total(s, order) - order.get("bonus").getAsInt())
                        + "&subject=" + order.getAsJsonArray("goods").size());
            } else {
                return answer(0, "不支持的支付方式", null);
            }
            return answer(1, "", data);
        });
        s.route("pay/GetOrderStatus", r -> {
            JsonObject order = orderOf(s, orders, r);
            if (order == null) {
                return null;
            }
            JsonObject data = new JsonObject();
            data.addProperty("orderStatus", paid(s, order) ? 1 : 0);
            data.add("action", null);
            return answer(1, "", data);
        });
        s.route("pay/DeleteOrder", r -> {
            JsonObject order = orderOf(s, orders, r);
            if (order == null && s.userOf(r) != null && Experts.deleteOrder(s, s.userOf(r).get("gid").getAsString(), r.str("orderId"))) {
                return answer(1, "删除成功", null);
            }
            if (order == null || paid(s, order)) {
                return answer(0, "订单不存在", null);
            }
            orders.get(order.get("gid").getAsString()).remove(order);
            return answer(1, "删除成功", null);
        });
        s.route("user/useInvitationCode", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return answer(0, "请先登录", null);
            }
            String code = r.str("code") == null ? "" : r.str("code").trim();
            for (JsonElement e : s.data.getAsJsonArray("activationCodes")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("code").getAsString().equalsIgnoreCase(code)) {
                    synchronized (usedCodes) {
                        if (!usedCodes.add(c.get("code").getAsString())) {
                            return answer(2, "兑换码已使用", null);
                        }
                    }
                    JsonObject entry = line(c.get("goodsId").getAsString(), c.get("num").getAsInt());
                    entry.addProperty("time", now());
                    listOf(redeemed, user.get("gid").getAsString()).add(entry);
                    s.buy(user.get("gid").getAsString(), c.get("goodsId").getAsString(), c.get("num").getAsInt());
                    return answer(1, "兑换成功", null);
                }
            }
            return answer(0, "兑换码无效", null);
        });
        s.route("user/GetUserOrderListNoPay", r -> orderList(s, orders, r, false));
        s.route("user/GetUserOrderList", r -> orderList(s, orders, r, true));
        s.route("user/purchaseLog", r -> {
            JsonObject user = s.userOf(r);
            JsonArray list = new JsonArray();
            if (user != null) {
                // shop orders and the paid consultation orders, newest first
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject order : listOf(orders, user.get("gid").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("orderId", order.get("orderId").getAsString());
                    row.addProperty("orderTime", order.get("orderTime").getAsString());
                    row.addProperty("orderPrice", String.valueOf(total(s, order) - bonus(s, order)));
                    row.addProperty("orderStatus", paid(s, order) ? "1" : "0");
                    row.add("shop", shop(s, order));
                    rows.add(row);
                }
                for (JsonObject order : Experts.orders(s, user.get("gid").getAsString(), true)) {
                    order.addProperty("orderPrice", order.get("totalPrice").getAsString());
                    order.addProperty("orderStatus", "1");
                    rows.add(order);
                }
                rows = newestFirst(rows);
                rows.sort((a, b) -> b.get("orderTime").getAsString().compareTo(a.get("orderTime").getAsString()));
                for (JsonObject row : page(rows, r.integer("page", 0) * PAGE_SIZE, PAGE_SIZE)) {
                    list.add(row);
                }
            }
            return answer(user == null ? 0 : 1, "", list);
        });
        s.route("user/PackageSurplus", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return answer(0, "请先登录", new JsonArray());
            }
            // Each package: the uses left of what the paid goods granted, and the uses taken.
            String gid = user.get("gid").getAsString();
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("packages").entrySet()) {
                int used = used(s, e.getKey(), gid);
                JsonObject row = new JsonObject();
                row.addProperty("name", e.getValue().getAsJsonArray().get(0).getAsString());
                row.addProperty("has", Math.max(0, s.uses(e.getKey() + ":" + gid) - used));
                row.addProperty("use", String.valueOf(used));
                row.addProperty("tips", e.getValue().getAsJsonArray().get(1).getAsString());
                list.add(row);
            }
            return answer(1, "", list);
        });
        s.route("user/reconsumptionLog", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return answer(0, "请先登录", new JsonArray());
            }
            List<JsonObject> log = new ArrayList<>();
            for (JsonObject line : bought(s, orders, redeemed, user)) {
                JsonObject row = new JsonObject();
                row.addProperty("type", "充值");
                row.addProperty("createAt", line.get("time").getAsString());
                row.addProperty("log", (line.has("code") ? "激活码兑换 " : "购买 ")
                        + goods(s, line.get("goodsId").getAsString()).get("goodsName").getAsString() + " x" + line.get("num").getAsString());
                log.add(row);
            }
            for (JsonObject use : listOf(usesTaken, user.get("gid").getAsString())) {
                JsonObject row = new JsonObject();
                row.addProperty("type", "消费");
                row.addProperty("createAt", use.get("createAt").getAsString());
                row.addProperty("log", "扣除 " + use.get("type").getAsString() + " x1");
                log.add(row);
            }
            log = newestFirst(log);
            log.sort((a, b) -> b.get("createAt").getAsString().compareTo(a.get("createAt").getAsString()));
            int size = r.integer("pagesize", PAGE_SIZE);
            JsonArray list = new JsonArray();
            for (JsonObject row : page(log, (Math.max(r.integer("page", 1), 1) - 1) * size, size)) {
                list.add(row);
            }
            return answer(1, "", list);
        });
        s.route("user/consumptionLog", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return answer(0, "请先登录", null);
            }
            // the uses taken, newest first; the recommendation and report uses taken and left; the evaluation bought or not
            String gid = user.get("gid").getAsString();
            JsonArray result = new JsonArray();
            for (JsonObject use : page(newestFirst(listOf(usesTaken, gid)), r.integer("page", 0) * PAGE_SIZE, PAGE_SIZE)) {
                result.add(use);
            }
            JsonObject data = new JsonObject();
            data.addProperty("recNum", String.valueOf(used(s, "recommendPackage", gid)));
            data.addProperty("reportNum", String.valueOf(used(s, "reportPackage", gid)));
            data.addProperty("actionrec", String.valueOf(Math.max(0, s.uses("recommendPackage:" + gid) - used(s, "recommendPackage", gid))));
            data.addProperty("actionreport", String.valueOf(Math.max(0, s.uses("reportPackage:" + gid) - used(s, "reportPackage", gid))));
            data.addProperty("actiontest", s.paid.contains("evaluation:" + gid) ? "已购买" : "未购买");
            data.add("result", result);
            return answer(1, "", data);
        });
    }

    /** A use taken from the user's package of that kind: logged with its time and the package's name (a goods' name where data.json's packages has none). */
    static void useTaken(StandInServer s, String gid, String kind) {
        String name = kind;
        if (s.data.getAsJsonObject("packages").has(kind)) {
            name = s.data.getAsJsonObject("packages").getAsJsonArray(kind).get(0).getAsString();
        } else {
            for (JsonElement e : s.data.getAsJsonArray("goods")) {
                if (e.getAsJsonObject().getAsJsonObject("grants").has(kind)) {
                    name = e.getAsJsonObject().get("goodsName").getAsString();
                    break;
                }
            }
        }
        JsonObject use = new JsonObject();
        use.addProperty("createAt", now());
        use.addProperty("type", name);
        listOf(s.state("shop.usesTaken", new LinkedHashMap<String, List<JsonObject>>()), gid).add(use);
    }

    private static JsonObject orderList(StandInServer s, Map<String, List<JsonObject>> orders, StandInServer.Request r, boolean paid) {
        JsonObject user = s.userOf(r);
        JsonArray list = new JsonArray();
        if (user == null) {
            return answer(0, "请先登录", list);
        }
        // shop orders (type "1") and consultation orders, newest first
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject order : listOf(orders, user.get("gid").getAsString())) {
            if (paid(s, order) == paid) {
                JsonObject row = new JsonObject();
                row.addProperty("orderId", order.get("orderId").getAsString());
                row.addProperty("orderTime", order.get("orderTime").getAsString());
                row.addProperty("totalPrice", String.valueOf(total(s, order)));
                row.addProperty("type", "1");
                row.addProperty("bonus", bonus(s, order));
                row.add("shop", shop(s, order));
                chosen.add(row);
            }
        }
        chosen.addAll(Experts.orders(s, user.get("gid").getAsString(), paid));
        chosen = newestFirst(chosen);
        chosen.sort((a, b) -> b.get("orderTime").getAsString().compareTo(a.get("orderTime").getAsString()));
        for (JsonObject row : page(chosen, r.integer("page", 0) * PAGE_SIZE, PAGE_SIZE)) {
            if (paid) {
                int bonus = row.has("bonus") ? row.get("bonus").getAsInt() : 0;
                row.addProperty("orderPrice", String.valueOf(Integer.parseInt(row.get("totalPrice").getAsString()) - bonus));
                row.addProperty("bonus", String.valueOf(bonus));
                row.addProperty("diffPrice", "0");
                row.addProperty("isPresent", "0");
                row.remove("type");
            } else {
                row.addProperty("bonus", 0);
                row.addProperty("diffPrice", 0);
            }
            list.add(row);
        }
        return answer(1, "", list);
    }

    /** The paid order lines and redeemed codes of a user, each with its time. */
    private static List<JsonObject> bought(StandInServer s, Map<String, List<JsonObject>> orders,
                                           Map<String, List<JsonObject>> redeemed, JsonObject user) {
        String gid = user.get("gid").getAsString();
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject order : listOf(orders, gid)) {
            if (paid(s, order)) {
                for (JsonElement e : order.getAsJsonArray("goods")) {
                    JsonObject line = e.getAsJsonObject().deepCopy();
                    line.addProperty("time", order.get("orderTime").getAsString());
                    lines.add(line);
                }
            }
        }
        for (JsonObject entry : listOf(redeemed, gid)) {
            JsonObject line = entry.deepCopy();
            line.addProperty("code", true);
            lines.add(line);
        }
        return lines;
    }

    /** The order with that id is paid: its owner buys each of its lines. */
    static void orderPaid(StandInServer s, String orderId) {
        Map<String, List<JsonObject>> orders = s.state("shop.orders", new LinkedHashMap<String, List<JsonObject>>());
        synchronized (orders) {
            for (List<JsonObject> list : orders.values()) {
                for (JsonObject order : list) {
                    if (order.get("orderId").getAsString().equals(orderId)) {
                        for (JsonElement e : order.getAsJsonArray("goods")) {
                            JsonObject line = e.getAsJsonObject();
                            s.buy(order.get("gid").getAsString(), line.get("goodsId").getAsString(), line.get("num").getAsInt());
                        }
                        for (JsonObject user : s.users.values()) {
                            // the red packets taken off the order are used
                            if (order.has("bonuses") && user.get("gid").equals(order.get("gid"))) {
                                user.addProperty("bonusesUsed", (user.has("bonusesUsed") ? user.get("bonusesUsed").getAsInt() : 0) + order.get("bonuses").getAsInt());
                                user.addProperty("bonusUsed", (user.has("bonusUsed") ? user.get("bonusUsed").getAsInt() : 0) + order.get("bonus").getAsInt());
                            }
                        }
                    }
                }
            }
        }
    }

    /** Uses taken from a package: the reports charged (Reports), the conditions and queries charged (Aspirations). */
    private static int used(StandInServer s, String kind, String gid) {
        if ("reportPackage".equals(kind)) {
            return s.state("reports.charged", new java.util.concurrent.ConcurrentHashMap<String, List<JsonObject>>()).getOrDefault(gid, new ArrayList<>()).size();
        }
        return s.state("aspiration.charged", new java.util.HashMap<String, List<String>>()).getOrDefault(kind + ":" + gid, new ArrayList<>()).size();
    }

    private static JsonObject newOrder(StandInServer s, Map<String, List<JsonObject>> orders, AtomicInteger counter,
                                       JsonObject user, JsonArray lines, JsonElement param) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "SQ" + counter.incrementAndGet());
        order.addProperty("gid", user.get("gid").getAsString());
        order.addProperty("orderTime", now());
        order.add("goods", lines);
        if (param != null) {
            order.add("param", param);
        }
        listOf(orders, user.get("gid").getAsString()).add(order);
        return order;
    }

    private static JsonObject created(JsonObject order) {
        JsonObject data = new JsonObject();
        data.addProperty("orderId", order.get("orderId").getAsString());
        return answer(1, "", data);
    }

    /** The request user's order named by orderId, or null. */
    private static JsonObject orderOf(StandInServer s, Map<String, List<JsonObject>> orders, StandInServer.Request r) {
        JsonObject user = s.userOf(r);
        if (user == null || r.str("orderId") == null) {
            return null;
        }
        synchronized (orders) {
            for (JsonObject order : listOf(orders, user.get("gid").getAsString())) {
                if (order.get("orderId").getAsString().equals(r.str("orderId"))) {
                    return order;
                }
            }
        }
        return null;
    }

    private static boolean paid(StandInServer s, JsonObject order) {
        return s.paid.contains("order:" + order.get("orderId").getAsString());
    }

    /** The red packets taken off a paid order (yuan), no more than its total. */
    private static int bonus(StandInServer s, JsonObject order) {
        return paid(s, order) && order.has("bonus") ? Math.min(order.get("bonus").getAsInt(), total(s, order)) : 0;
    }

    private static int total(StandInServer s, JsonObject order) {
        int total = 0;
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            total += Integer.parseInt(goods(s, line.get("goodsId").getAsString()).get("price").getAsString()) * line.get("num").getAsInt();
        }
        return total;
    }

    private static JsonArray shop(StandInServer s, JsonObject order) {
        JsonArray shop = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("goodsName", goods(s, line.get("goodsId").getAsString()).get("goodsName").getAsString());
            row.addProperty("num", line.get("num").getAsString());
            shop.add(row);
        }
        return shop;
    }

    private static JsonObject goods(StandInServer s, String goodsId) {
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject line(String goodsId, int num) {
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", goodsId);
        line.addProperty("num", num);
        return line;
    }

    private static JsonObject keyed(String one, String two) {
        JsonObject o = new JsonObject();
        o.addProperty("1", one);
        if (two != null) {
            o.addProperty("2", two);
        }
        return o;
    }

    private static List<JsonObject> listOf(Map<String, List<JsonObject>> map, String gid) {
        synchronized (map) {
            List<JsonObject> list = map.get(gid);
            if (list == null) {
                list = new ArrayList<>();
                map.put(gid, list);
            }
            return list;
        }
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }

    private static List<JsonObject> page(List<JsonObject> list, int from, int size) {
        return list.subList(Math.min(Math.max(from, 0), list.size()), Math.min(Math.max(from, 0) + size, list.size()));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject answer(int status, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }
}

/*
 * Replacement backend for tests and development: the fixed catalogue the server offers (banners,
 * articles in three categories, food categories and foods, VIP plans).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the whole catalogue once, in the static block when the class loads: 45 articles (15 in
 * each of the three categories, ids 1 to 45 in category order), four food types, nine foods and
 * three VIP plans. Nothing is fetched or saved anywhere else, so every request, and every server
 * in the same process, sees the same fixed data.
 */
final class Content {
    static final List<Map<String, Object>> ARTICLES = new ArrayList<>();
    static final List<Map<String, Object>> FOOD_TYPES = new ArrayList<>();
    static final List<Map<String, Object>> FOODS = new ArrayList<>();
    static final List<Plan> PLANS = List.of(
            new Plan(1, "月度会员", "30天全部功能", "18.00", "30.00", 30),
            new Plan(2, "季度会员", "90天全部功能", "45.00", "90.00", 90),
            new Plan(3, "年度会员", "365天全部功能", "128.00", "360.00", 365));

    private static final String[] CATEGORIES = {"血压知识", "血糖知识", "饮食运动"};
    private static final String[] TOPICS = {"如何正确测量", "日常饮食建议", "运动与休息", "常见误区", "用药提醒"};

    static {
        int id = 1;
        for (int category = 1; category <= CATEGORIES.length; category++) {
            for (int n = 1; n <= 15; n++, id++) {
                String topic = TOPICS[(n - 1) % TOPICS.length];
                Map<String, Object> article = new LinkedHashMap<>();
                article.put("id", id);
                article.put("category", category);
                article.put("title", CATEGORIES[category - 1] + "：" + topic + "（" + n + "）");
                article.put("intro", CATEGORIES[category - 1] + "第" + n + "篇：" + topic + "。");
                article.put("content", "<p>" + CATEGORIES[category - 1] + "——" + topic + "。</p><p>保持规律作息，按时记录数据，有异常及时就医。</p>");
                ARTICLES.add(article);
            }
        }
        String[][] types = {{"t-grain", "谷薯类"}, {"t-veg", "蔬菜类"}, {"t-fruit", "水果类"}, {"t-meat", "肉蛋类"}};
        for (String[] type : types) {
            FOOD_TYPES.add(Map.of("uuid", type[0], "name", type[1]));
        }
        food("f-rice", "t-grain", "米饭", "116", "83", 2f);
        food("f-oat", "t-grain", "燕麦", "367", "55", 4f);
        food("f-potato", "t-grain", "土豆", "77", "62", 3f);
        food("f-broccoli", "t-veg", "西兰花", "36", "15", 5f);
        food("f-cucumber", "t-veg", "黄瓜", "16", "15", 5f);
        food("f-apple", "t-fruit", "苹果", "53", "36", 4f);
        food("f-watermelon", "t-fruit", "西瓜", "31", "72", 2f);
        food("f-egg", "t-meat", "鸡蛋", "144", "30", 5f);
        food("f-chicken", "t-meat", "鸡胸肉", "133", "", 5f);
    }

    private Content() {
    }

    private static void food(String uuid, String type, String name, String calory, String gi, float sugarControl) {
        Map<String, Object> food = new LinkedHashMap<>();
        food.put("uuid", uuid);
        food.put("type_uuid", type);
        food.put("name", name);
        food.put("calory", calory);
        food.put("gi", gi);
        food.put("sugar_control", sugarControl);
        // The carbohydrate text is worked out from the calorie string, not looked up: rice's "116"
        // gives 116 / 5 = 23.2, cut to 23 grams.
        food.put("carbohydrate", "每100克约" + (int) (Float.parseFloat(calory) / 5) + "克");
        food.put("protein", "适量");
        food.put("fat", "低");
        food.put("standard_portion", "每餐约100克");
        food.put("nutritive_value", "营养价值: " + name + "可作为日常饮食的一部分");
        food.put("sugar_control_prompt", "控糖建议: " + (sugarControl >= 4 ? "可放心食用" : "注意控制份量"));
        FOODS.add(food);
    }

    static List<Map<String, Object>> articles(String category) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> article : ARTICLES) {
            if (category.isEmpty() || category.equals("0") || category.equals(String.valueOf(article.get("category")))) {
                list.add(article);
            }
        }
        return list;
    }

    static Map<String, Object> article(String id) {
        for (Map<String, Object> article : ARTICLES) {
            if (String.valueOf(article.get("id")).equals(id)) {
                return article;
            }
        }
        return null;
    }

    static Map<String, Object> banners() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(Map.of("id", 1, "title", "开通会员", "image", "", "url", "vip"));
        list.add(Map.of("id", 2, "title", "血压知识", "image", "", "url", "article"));
        return Map.of("list", list);
    }

    static Plan plan(String productId) {
        for (Plan plan : PLANS) {
            if (String.valueOf(plan.id).equals(productId)) {
                return plan;
            }
        }
        return null;
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + (body.startsWith("<") ? body : "<p>" + body + "</p>") + "</body></html>";
    }

    /** A VIP plan as /order/vipList answers it; days is kept on the server only. */
    static final class Plan {
        final int id;
        final String title;
        final String intro;
        final String amount;
        final String cross_amount;
        final transient int days;

        Plan(int id, String title, String intro, String amount, String crossAmount, int days) {
            this.id = id;
            this.title = title;
            this.intro = intro;
            this.amount = amount;
            this.cross_amount = crossAmount;
            this.days = days;
        }
    }
}

/*
 * Server replacement (see PointServer): my page. /api/user/editInfo reads the member's profile,
 * /api/user/update writes it, /api/user/myPageUpdate type 2 changes the password and
 * /api/user/withdrawal closes the account.
 */
package pointserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MyPageEndpoints {

    /** Profile keys that hold numbers; the others hold text. */
    private static final List<String> NUMBERS = List.of("gender", "birthday_year", "birthday_month", "birthday_day",
            "occupation", "foreigner_flag", "notification");
    private static final List<String> TEXTS = List.of("surname", "name", "kana_surname", "kana_name", "post_no",
            "address1", "address2", "address3");

    private MyPageEndpoints() {
    }

    static void register(PointServer s) {
        s.route("/api/user/editInfo", q -> {
            PointServer.User u = s.member(q);
            Map<String, Object> info = PointServer.map("email", u.loginId);
            for (String k : TEXTS) {
                info.put(k, u.profile.getOrDefault(k, ""));
            }
            for (String k : NUMBERS) {
                info.put(k, u.profile.getOrDefault(k, 0));
            }
            List<Object> stores = new ArrayList<>();
            for (PointServer.Facility f : s.facilities) {
                stores.add(PointServer.map("store_id", f.cid, "title", f.name, "is_follow", u.favorites.contains(f.cid) ? "1" : "0"));
            }
            return PointServer.map("info", info, "occupations", UserEndpoints.occupations(), "stores", stores);
        });
        s.route("/api/user/update", q -> {
            PointServer.User u = s.member(q);
            List<String> rejected = new ArrayList<>();
            if (blank(q.get("surname"))) {
                rejected.add("名字");
            }
            if (blank(q.get("name"))) {
                rejected.add("名前");
            }
            if (!rejected.isEmpty()) {
                throw new PointServer.Status(10020, String.join(" ", rejected));
            }
            // The app sends a space for an empty address part and leaves out a birthday not set.
            for (String k : TEXTS) {
                u.profile.put(k, q.get(k) == null ? "" : q.get(k).trim());
            }
            for (String k : NUMBERS) {
                u.profile.put(k, q.get(k) == null ? 0 : Integer.parseInt(q.get(k)));
            }
            u.favorites.clear();
            for (String id : q.getOrDefault("store_id", "0").split("_")) {
                if (!id.equals("0")) {
                    u.favorites.add(Integer.parseInt(id));
                }
            }
            return PointServer.map();
        });
        s.route("/api/user/withdrawal", q -> {
            s.member(q).withdrawn = true;
            return PointServer.map();
        });
    }

    /** myPageUpdate type 2: the member's current password must match; the new one replaces it. */
    static Object changePassword(PointServer s, Map<String, String> q) {
        PointServer.User u = s.member(q);
        if (!u.password.equals(q.get("current_password"))) {
            throw new PointServer.Status(14, "現在のパスワードが正しくありません");
        }
        if (blank(q.get("new_password"))) {
            throw new PointServer.Status(44, "新しいパスワードが正しくありません");
        }
        u.password = q.get("new_password");
        return PointServer.map();
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}

/*
 * Server replacement (see PointServer): registration and account recovery. The authentication-code
 * emails (/api/user/sendEmail) and their codes (/api/user/authCode), card verification
 * (/api/user/check, /api/user/info), /api/user/masterInfo, /api/user/create,
 * /api/user/createNoCard and the forgotten-password change (/api/user/myPageUpdate type 3).
 *
 * A temporary registration is a User whose loginId is the email and whose password is still empty.
 * A card issued at a counter is a User with an empty loginId and the card's PIN in securityCode;
 * its holder's details, when known, are in its profile. User.profile keeps the member's details
 * under the query names of the create request (surname, name, kana_surname, kana_name, gender,
 * birthday_year/month/day, post_no, address1-3, occupation, foreigner_flag, notification), as sent;
 * User.favorites keeps the chosen stores (store_id is a facility's cid).
 */
package pointserver;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class UserEndpoints {

    /** The occupation list; a member's occupation is a position in it. */
    static final List<String> OCCUPATIONS = List.of("会社員", "公務員・団体職員", "会社役員・経営者", "自営業",
            "パート・アルバイト", "主婦・主夫", "学生", "その他");

    /** What the create request stores in User.profile. */
    static final String[] PROFILE = {"surname", "name", "kana_surname", "kana_name", "gender", "birthday_year",
            "birthday_month", "birthday_day", "post_no", "address1", "address2", "address3", "occupation",
            "foreigner_flag", "notification"};

    private static final Random RANDOM = new Random();

    private UserEndpoints() {
    }

    static void register(PointServer s) {
        s.route("/api/user/sendEmail", q -> {
            String type = q.get("type"), email = q.get("email");
            PointServer.User u = byLogin(s, email);
            switch (type) {
                case "1": // email change: the code goes to the member's new address
                    if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                        throw new PointServer.Status(34, "メールアドレスが正しくありません");
                    }
                    if (u != null) {
                        throw new PointServer.Status(34, "このメールアドレスは既に登録されています");
                    }
                    u = s.member(q);
                    break;
                case "2": // temporary registration
                    if (u == null) {
                        u = s.addUser(email, "");
                    } else if (!u.password.isEmpty()) {
                        throw new PointServer.Status(34, "このメールアドレスは既に登録されています");
                    }
                    break;
                case "3": // forgotten password: the address and the name must be the member's
                    if (u == null || u.password.isEmpty()) {
                        throw new PointServer.Status(34, "登録されていないメールアドレスです");
                    }
                    if (!sameName(fullName(u), q.get("name"))) {
                        throw new PointServer.Status(48, "お名前が登録内容と一致しません");
                    }
                    break;
                default:
                    throw new PointServer.Status(99999, "不正なリクエストです");
            }
            u.mailType = type;
            u.mailTo = email;
            u.mailCode = String.format("%04d", RANDOM.nextInt(10000));
            u.mailConfirmed = false;
            return PointServer.map("member_no", u.memberNo);
        });
        s.route("/api/user/authCode", q -> {
            for (PointServer.User u : s.users) {
                if (u.mailCode != null && q.get("type").equals(u.mailType) && u.mailTo.equals(q.get("email"))) {
                    if (!u.mailCode.equals(q.get("code"))) {
                        throw new PointServer.Status(40, "認証コードが正しくありません");
                    }
                    u.mailCode = null;
                    u.mailConfirmed = true;
                    if ("1".equals(u.mailType)) {
                        u.loginId = u.mailTo;
                    }
                    return PointServer.map();
                }
            }
            throw new PointServer.Status(41, "認証コードを送ったメールアドレスではありません");
        });
        s.route("/api/user/check", q -> {
            PointServer.User card = unregisteredCard(s, q.get("member_no"));
            if (!card.securityCode.equals(q.get("security_code"))) {
                throw new PointServer.Status(17, "PINコードが間違っています");
            }
            // A card whose holder is on record reveals the details only after the name check.
            boolean needCheckName = card.profile.containsKey("surname");
            Map<String, Object> answer = needCheckName ? PointServer.map() : info(s, card);
            answer.put("needCheckName", needCheckName);
            return answer;
        });
        s.route("/api/user/info", q -> {
            PointServer.User card = unregisteredCard(s, q.get("member_no"));
            if (!sameName(fullName(card), q.get("name"))) {
                throw new PointServer.Status(10008, "お名前が登録内容と一致しません");
            }
            return info(s, card);
        });
        s.route("/api/user/masterInfo", q -> PointServer.map("occupations", occupations(), "stores", stores(s, null)));
        s.route("/api/user/create", q -> create(s, q, unregisteredCard(s, q.get("member_no"))));
        s.route("/api/user/createNoCard", q -> create(s, q, null));
        s.route("/api/user/myPageUpdate", q -> {
            switch (String.valueOf(q.get("type"))) {
                case "2":
                    return MyPageEndpoints.changePassword(s, q);
                case "3":
                    return resetPassword(s, q);
                default:
                    throw new PointServer.Status(99999, "不正なリクエストです");
            }
        });
    }

    /** Type 3: the member who confirmed a password-reset code sets a new password. */
    private static Object resetPassword(PointServer s, Map<String, String> q) {
        for (PointServer.User u : s.users) {
            if (!u.withdrawn && u.memberNo.equals(q.get("member_no")) && "3".equals(u.mailType) && u.mailConfirmed
                    && sameName(fullName(u), q.get("name"))) {
                u.password = q.get("new_password");
                u.mailConfirmed = false;
                return PointServer.map();
            }
        }
        throw new PointServer.Status(48, "パスワード再設定の認証が完了していません");
    }

    /**
     * The temporary registration of login_id, whose email was confirmed, becomes a member: the card's
     * account when one was verified, else a new one.
     */
    private static Object create(PointServer s, Map<String, String> q, PointServer.User card) {
        PointServer.User temp = byLogin(s, q.get("login_id"));
        if (temp == null || !temp.password.isEmpty() || !"2".equals(temp.mailType) || !temp.mailConfirmed) {
            throw new PointServer.Status(41, "メールアドレスの認証が完了していません");
        }
        PointServer.User u = temp;
        if (card != null) {
            s.users.remove(temp);
            u = card;
            u.loginId = temp.loginId;
        }
        u.password = q.get("password");
        u.mailType = null;
        u.mailConfirmed = false;
        u.profile.clear();
        for (String key : PROFILE) {
            if (q.get(key) != null) {
                u.profile.put(key, q.get(key));
            }
        }
        u.favorites.clear();
        for (String id : q.getOrDefault("store_id", "").split("_")) {
            if (!id.isEmpty()) {
                u.favorites.add(Integer.parseInt(id));
            }
        }
        u.token = UUID.randomUUID().toString();
        return PointServer.map("member_no", u.memberNo, "token", u.token);
    }

    /** The card with this number that is not yet registered in the app, else status 21 or 10007. */
    private static PointServer.User unregisteredCard(PointServer s, String memberNo) {
        for (PointServer.User u : s.users) {
            if (!u.withdrawn && u.securityCode != null && u.memberNo.equals(memberNo)) {
                if (!u.loginId.isEmpty()) {
                    throw new PointServer.Status(10007, "この会員カードは既に登録されています");
                }
                return u;
            }
        }
        throw new PointServer.Status(21, "この会員カード番号はご利用いただけません");
    }

    private static PointServer.User byLogin(PointServer s, String loginId) {
        for (PointServer.User u : s.users) {
            if (!u.withdrawn && u.loginId.equals(loginId)) {
                return u;
            }
        }
        return null;
    }

    private static Map<String, Object> info(PointServer s, PointServer.User u) {
        return PointServer.map("info", u.profile, "occupations", occupations(), "stores", stores(s, u));
    }

    /** The occupation list as every endpoint that sends one answers it. */
    static List<Object> occupations() {
        List<Object> list = new ArrayList<>();
        for (String name : OCCUPATIONS) {
            list.add(PointServer.map("occupation_name", name));
        }
        return list;
    }

    /** The facilities as the store checklist, followed ones marked for the member (none for null). */
    static List<Object> stores(PointServer s, PointServer.User u) {
        List<Object> list = new ArrayList<>();
        for (PointServer.Facility f : s.facilities) {
            boolean follow = u != null && u.favorites.contains(f.cid);
            list.add(PointServer.map("store_id", f.cid, "title", f.name, "is_follow", follow ? "1" : "0"));
        }
        return list;
    }

    /** Surname and given name without a separator, as the app sends them; null when not on record. */
    private static String fullName(PointServer.User u) {
        return u.profile.containsKey("surname") ? u.profile.get("surname") + "" + u.profile.get("name") : null;
    }

    /** Names compare in one width (the app sends some full-width, some as typed). */
    private static boolean sameName(String a, String b) {
        return a != null && b != null && Normalizer.normalize(a, Normalizer.Form.NFKC).equals(Normalizer.normalize(b, Normalizer.Form.NFKC));
    }
}

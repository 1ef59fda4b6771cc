/*
 * Server replacement (see PointServer): /api/push/update, which keeps the device's push id on the
 * member of the request's token, or on no member when the request has none.
 */
package pointserver;

final class PushEndpoints {

    private PushEndpoints() {
    }

    static void register(PointServer s) {
        s.route("/api/push/update", q -> {
            // A device where no member is logged in sends its id too; it is tied to no member.
            if (q.get("token") == null || q.get("token").isEmpty()) {
                return PointServer.map();
            }
            PointServer.User u = s.member(q);
            u.pushId = q.get("push_id");
            // A member who chose not to receive notices (profile notification 0) keeps the id but is
            // told where to change the choice.
            if ("0".equals(String.valueOf(u.profile.get("notification")))) {
                throw new PointServer.Status(20, "お知らせを「受け取らない」に設定されています。マイページの登録情報変更で変更できます。");
            }
            return PointServer.map();
        });
    }
}

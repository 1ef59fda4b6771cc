/*
 * Server replacement (see PointServer): points (/api/point/inquiries, /api/point/history,
 * /api/point/update), donation recipients (/api/donation/list) and the facility sites' shop news
 * feed (/{slug}/app.api/shopnews.php).
 */
package pointserver;

import java.time.LocalDateTime;
import java.time.Year;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PointEndpoints {

    /** Rows per page of the shop news feed. */
    static final int NEWS_PAGE = 10;

    private PointEndpoints() {
    }

    static void register(PointServer s) {
        s.donations.add(PointServer.map("title", "日本赤十字社", "image_url", s.url() + "/donation/1.png"));
        s.donations.add(PointServer.map("title", "こども食堂支援基金", "image_url", s.url() + "/donation/2.png"));

        s.route("/api/point/inquiries", q -> PointServer.map("point_info", pointInfo(s.member(q))));
        s.route("/api/point/history", q -> {
            PointServer.User u = s.member(q);
            String date = q.get("date");
            int start = Integer.parseInt(q.get("start_no"));
            int number = Integer.parseInt(q.get("number"));
            // The month's rows; start_no counts from 1 and the answer carries the next page's start.
            String month = date.substring(0, 4) + "/" + date.substring(4, 6);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : u.history) {
                if (((String) row.get("trading_date")).startsWith(month)) {
                    rows.add(row);
                }
            }
            int from = Math.min(start - 1, rows.size());
            int to = Math.min(from + number, rows.size());
            return PointServer.map("date", date, "start_no", start + number, "number", number,
                    "is_over", to >= rows.size() ? 1 : 0, "point_info", pointInfo(u),
                    "history_info", new ArrayList<>(rows.subList(from, to)));
        });
        s.route("/api/point/update", q -> {
            PointServer.User u = s.member(q);
            int point = Integer.parseInt(q.get("point"));
            if (point > u.points) {
                throw new PointServer.Status(18, "ポイントが不足しています");
            }
            u.points -= point;
            u.history.add(0, PointServer.map("reason", "寄付",
                    "trading_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")),
                    "trading_store", q.get("donation_name"), "trading_tenants", "", "change_flag", 0, "change_sum", point));
            return PointServer.map();
        });
        s.route("/api/donation/list", q -> {
            s.member(q);
            return PointServer.map("donation_info", s.donations);
        });
        s.route("/*/app.api/shopnews.php", q -> {
            List<Map<String, Object>> news = StoreEndpoints.site(s, q).shopNews;
            int offset = Integer.parseInt(q.get("offset"));
            int from = Math.min(offset * NEWS_PAGE, news.size());
            int to = Math.min(from + NEWS_PAGE, news.size());
            int lastOffset = Math.max(0, (news.size() - 1) / NEWS_PAGE);
            return PointServer.map("response", PointServer.map("data",
                    PointServer.map("lastoffset", lastOffset, "rows", new ArrayList<>(news.subList(from, to)))));
        });
    }

    /**
     * The balance, and the points that expire at the end of this year: those earned last year, as
     * far as the balance still holds them.
     */
    private static Map<String, Object> pointInfo(PointServer.User u) {
        int year = Year.now().getValue();
        int earnedLastYear = 0;
        for (Map<String, Object> row : u.history) {
            if (((String) row.get("trading_date")).startsWith((year - 1) + "/") && (int) row.get("change_flag") != 0) {
                earnedLastYear += (int) row.get("change_sum");
            }
        }
        return PointServer.map("available_point", u.points, "expired_at", year, "limit_point", Math.min(u.points, earnedLastYear));
    }
}

/*
 * Server replacement (see PointServer): each facility's events and news, its feed
 * {site}/app.api/event.php, the event pages {site}/event/detail?id= with their comments, and
 * /api/eventComment/create.
 */
package pointserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class EventEndpoints {

    /** Rows on one page of the feed. */
    static final int PAGE = 10;

    /** An event or news item of a facility, with the comments members posted on it. */
    public static final class Event {
        public int id;
        public PointServer.Facility facility;
        public String title;
        public String publishedTime;
        public final List<String> comments = new ArrayList<>();
    }


    private EventEndpoints() {
    }

    static void register(PointServer s) {
        s.route("/*/app.api/event.php", q -> {
            PointServer.Facility f = StoreEndpoints.site(s, q);
            List<Event> mine = new ArrayList<>();
            for (Event e : s.events) {
                if (e.facility == f) {
                    mine.add(0, e);
                }
            }
            int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
            List<Object> rows = new ArrayList<>();
            for (Event e : mine.subList(Math.min(offset * PAGE, mine.size()), Math.min((offset + 1) * PAGE, mine.size()))) {
                String site = s.url() + "/" + f.slug + "/";
                rows.add(PointServer.map("id", e.id, "img", site + "event/" + e.id + ".png", "title", e.title,
                        "published_time", e.publishedTime, "url", site + "event/detail?id=" + e.id));
            }
            int lastOffset = Math.max(0, (mine.size() - 1) / PAGE);
            return PointServer.map("response", PointServer.map("data", PointServer.map("lastoffset", lastOffset, "rows", rows)));
        });
        s.route("/*/event/detail", q -> {
            Event e = find(s, StoreEndpoints.site(s, q).cid, q.get("id"));
            StringBuilder html = new StringBuilder("<html><body><h1>").append(escape(e.title)).append("</h1><p>")
                    .append(e.publishedTime).append("</p><ul>");
            for (String c : e.comments) {
                html.append("<li>").append(escape(c)).append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        });
        s.route("/api/eventComment/create", q -> {
            s.member(q);
            find(s, Integer.parseInt(q.get("cid")), q.get("event_id")).comments.add(q.get("comment_info"));
            return PointServer.map();
        });
    }

    /** Adds an event to a facility's feed, published today; it is listed first. */
    public static Event add(PointServer s, PointServer.Facility f, String title) {
        synchronized (s) {
            List<Event> all = s.events;
            Event e = new Event();
            e.id = all.size() + 1;
            e.facility = f;
            e.title = title;
            e.publishedTime = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
            all.add(e);
            return e;
        }
    }

    private static Event find(PointServer s, int cid, String id) {
        for (Event e : s.events) {
            if (e.facility.cid == cid && String.valueOf(e.id).equals(id)) {
                return e;
            }
        }
        throw new PointServer.Status(404, "no such event");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

/*
 * Server replacement (see PointServer): the messages sent to members, /api/message/list,
 * /api/message/detail and /api/message/notRead.
 */
package pointserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MessageEndpoints {

    /** A message to one member. */
    public static final class Message {
        public int id;
        public PointServer.User to;
        public int cid;
        public String time;
        public String typeName = "お知らせ";
        public String title;
        public String body;
        public String image = "";
        public int imageWidth;
        public int imageHeight;
        public String link = "";
    }


    private MessageEndpoints() {
    }

    static void register(PointServer s) {
        s.route("/api/message/list", q -> {
            List<Message> mine = messagesOf(s, s.member(q));
            int limit = Integer.parseInt(q.get("limit"));
            int from = Math.min((Integer.parseInt(q.get("page")) - 1) * limit, mine.size());
            List<Object> news = new ArrayList<>();
            for (Message m : mine.subList(from, Math.min(from + limit, mine.size()))) {
                news.add(PointServer.map("id", m.id, "title", m.title, "time", m.time, "type_name", m.typeName));
            }
            return PointServer.map("pagination", PointServer.map("has_many", from + limit < mine.size()), "news", news);
        });
        s.route("/api/message/detail", q -> {
            for (Message m : messagesOf(s, s.member(q))) {
                if (String.valueOf(m.id).equals(q.get("new_id"))) {
                    return PointServer.map("new_info", PointServer.map("cid", m.cid, "time", m.time, "type_name", m.typeName,
                            "title", m.title, "body", m.body, "image", m.image, "image_width", m.imageWidth,
                            "image_height", m.imageHeight, "link", m.link));
                }
            }
            throw new PointServer.Status(1, "メッセージが見つかりません");
        });
        s.route("/api/message/notRead", q -> {
            List<Message> mine = messagesOf(s, s.member(q));
            Set<String> read = new HashSet<>(Arrays.asList(q.getOrDefault("read_message", "").split(",")));
            int notRead = 0;
            for (Message m : mine) {
                if (!read.contains(String.valueOf(m.id))) {
                    notRead++;
                }
            }
            return PointServer.map("count", mine.size(), "not_read_count", notRead);
        });
    }

    /** Sends a message to a member; it is listed first until a newer one comes. */
    public static Message send(PointServer s, PointServer.User to, int cid, String title, String body) {
        synchronized (s) {
            List<Message> all = s.messages;
            Message m = new Message();
            m.id = all.size() + 1;
            m.to = to;
            m.cid = cid;
            m.time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
            m.title = title;
            m.body = body;
            all.add(m);
            return m;
        }
    }

    /** The member's messages, newest first. */
    private static List<Message> messagesOf(PointServer s, PointServer.User u) {
        List<Message> mine = new ArrayList<>();
        for (Message m : s.messages) {
            if (m.to == u) {
                mine.add(0, m);
            }
        }
        return mine;
    }
}

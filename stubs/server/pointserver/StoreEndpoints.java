/*
 * Server replacement (see PointServer): the facilities, /api/store/list and /api/store/favorite.
 */
package pointserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class StoreEndpoints {

    private StoreEndpoints() {
    }

    static void register(PointServer s) {
        s.route("/api/store/list", q -> {
            s.member(q);
            List<Object> list = new ArrayList<>();
            for (PointServer.Facility f : s.facilities) {
                String site = s.url() + "/" + f.slug + "/";
                list.add(PointServer.map("cid", f.cid, "name", f.name, "sc_info_url", site,
                        "restau_caffe_url", site + "restaurant", "shop_list_url", site + "shops",
                        "data", List.of(PointServer.map("title", f.name, "image_url", site + "banner.png", "site_url", site))));
            }
            return PointServer.map("store_info", list);
        });
        s.route("/api/store/favorite", q -> {
            PointServer.User u = s.member(q);
            List<Object> list = new ArrayList<>();
            for (PointServer.Facility f : s.facilities) {
                if (u.favorites.contains(f.cid)) {
                    String site = s.url() + "/" + f.slug + "/";
                    list.add(PointServer.map("title", f.name, "image_url", site + "logo.png", "site_url", site));
                }
            }
            return PointServer.map("store_info", list);
        });
    }

    /** The facility whose site a feed request came to. */
    static PointServer.Facility site(PointServer s, Map<String, String> q) {
        for (PointServer.Facility f : s.facilities) {
            if (f.slug.equals(q.get("site"))) {
                return f;
            }
        }
        throw new PointServer.Status(404, "no such facility");
    }
}

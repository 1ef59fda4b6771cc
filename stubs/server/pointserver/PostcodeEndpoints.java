/*
 * Server replacement (see PointServer): the postcode service's /api/v2/postcodes and
 * /api/v2/prefectures, answered from the data file postcodes.tsv beside this file.
 */
package pointserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class PostcodeEndpoints {

    private PostcodeEndpoints() {
    }

    static void register(PointServer s) {
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/server/pointserver/postcodes.tsv"), StandardCharsets.UTF_8)) {
                if (!line.startsWith("#") && !line.isEmpty()) {
                    rows.add(line.split("\t"));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.route("/api/v2/postcodes", q -> {
            List<Object> data = new ArrayList<>();
            for (String[] r : rows) {
                if (r[0].equals(q.get("postcode"))) {
                    data.add(PointServer.map("pref", r[1], "city", r[2], "town", r[3]));
                }
            }
            return PointServer.map("data", data);
        });
        s.route("/api/v2/prefectures", q -> {
            Set<String> prefs = new LinkedHashSet<>();
            for (String[] r : rows) {
                prefs.add(r[1]);
            }
            List<Object> data = new ArrayList<>();
            for (String p : prefs) {
                data.add(PointServer.map("pref", p));
            }
            return PointServer.map("data", data);
        });
    }
}

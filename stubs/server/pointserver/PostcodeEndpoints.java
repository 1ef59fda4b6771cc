/*
 * Server replacement (see PointServer): the postcode service's /api/v2/postcodes and
 * /api/v2/prefectures, answered from the data files postcodes.tsv and prefectures.txt beside this file.
 */
package pointserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

final class PostcodeEndpoints {

    private PostcodeEndpoints() {
    }

    static void register(PointServer s) {
        List<String[]> rows = new ArrayList<>();
        for (String line : read("postcodes.tsv")) {
            rows.add(line.split("\t"));
        }
        List<String> prefectures = read("prefectures.txt");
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
            List<Object> data = new ArrayList<>();
            for (String p : prefectures) {
                data.add(PointServer.map("pref", p));
            }
            return PointServer.map("data", data);
        });
    }

    /** The lines of a data file beside this file, comments and empty lines left out. */
    private static List<String> read(String name) {
        List<String> lines = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/server/pointserver", name), StandardCharsets.UTF_8)) {
                if (!line.startsWith("#") && !line.isEmpty()) {
                    lines.add(line);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lines;
    }
}

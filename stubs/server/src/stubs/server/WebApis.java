// The stand-in's answers for the outside web APIs: ip-api.com (the caller's country, from the
// system property stubs.server.country), api.giphy.com (search, trending and lookup over the GIF
// catalogue in gifs.json, whose pictures media.example serves) and www.freesound.org (the sounds
// in sounds.json).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubs.server.AppBackend.objects;
import static stubs.server.AppBackend.string;
import static stubs.server.AppBackend.strings;
import static stubs.server.AppBackend.toArray;
import static stubs.server.AppBackend.tokens;

/**
 * Answers the caller-location, GIF and sound lookups from the local JSON catalogues rather than
 * the live services: the country is always the stubs.server.country property (France by default),
 * never derived from the caller's address, and each GIF carries only a fixed_height rendition.
 */
final class WebApis {
    private static final String GIF_HOST = "http://media.example/gifs/";

    private final JsonArray gifs;
    private final JsonObject sounds;

    WebApis(File dataDir) {
        gifs = BackendServer.read(dataDir, "gifs.json").getAsJsonArray();
        sounds = BackendServer.read(dataDir, "sounds.json").getAsJsonObject();
    }

    Object sound(BackendServer.Request r) {
        List<String> m = r.match("GET apiv2/sounds/*");
        return m == null ? null : sounds.get(m.get(0));
    }

    Object location(BackendServer.Request r) {
        if (r.match("GET json") == null) {
            return null;
        }
        JsonObject location = new JsonObject();
        location.addProperty("status", "success");
        location.addProperty("country", System.getProperty("stubs.server.country", "France"));
        return location;
    }

    Object giphy(BackendServer.Request r) {
        if (r.match("GET v1/gifs/search") != null) {
            List<String> asked = tokens(r.query("q"));
            int offset = Integer.parseInt(r.query.getOrDefault("offset", "0"));
            int limit = Integer.parseInt(r.query.getOrDefault("limit", "25"));
            // the GIFs whose tags hold the most of the asked words first
            Function<JsonObject, Long> matches = gif -> strings(gif.get("tags")).stream().filter(asked::contains).count();
            List<JsonObject> found = objects(gifs).filter(gif -> matches.apply(gif) > 0)
                    .sorted(Comparator.comparing(matches).reversed())
                    .collect(Collectors.toList());
            return page(found.stream().skip(offset).limit(limit), found.size(), offset);
        }
        if (r.match("GET v1/gifs/trending") != null) {
            List<JsonObject> trending = objects(gifs).filter(gif -> gif.get("trending").getAsBoolean())
                    .collect(Collectors.toList());
            // Unlike the live trending endpoint, offset and limit are ignored here: every trending
            // GIF comes back in one page at offset 0.
            return page(trending.stream(), trending.size(), 0);
        }
        if (r.match("GET v1/gifs") != null) {
            Map<String, JsonObject> byId = objects(gifs)
                    .collect(Collectors.toMap(gif -> string(gif, "id"), Function.identity()));
            List<JsonObject> found = Stream.of(r.query("ids").split(",")).map(byId::get)
                    .filter(gif -> gif != null).collect(Collectors.toList());
            return page(found.stream(), found.size(), 0);
        }
        return null;
    }

    /**
     * Giphy's answer shape: data[] with each GIF's fixed_height rendition, and the pagination.
     */
    private static JsonObject page(Stream<JsonObject> items, int total, int offset) {
        JsonArray data = toArray(items.map(gif -> {
            JsonObject rendition = new JsonObject();
            rendition.addProperty("url", GIF_HOST + string(gif, "file"));
            rendition.addProperty("width", string(gif, "width"));
            rendition.addProperty("height", string(gif, "height"));
            JsonObject images = new JsonObject();
            images.add("fixed_height", rendition);
            JsonObject item = new JsonObject();
            item.addProperty("type", "gif");
            item.add("id", gif.get("id"));
            item.add("title", gif.get("title"));
            item.add("images", images);
            return item;
        }));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_count", total);
        pagination.addProperty("count", data.size());
        pagination.addProperty("offset", offset);
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.add("pagination", pagination);
        return page;
    }
}

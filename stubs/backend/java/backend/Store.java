// Stand-in backend server for the app's /api/<area>/<action> endpoints: the in-memory state of one
// run (tables of rows, sessions, SMS codes, uploaded files) and the reference data read from the
// seed files in stubs/backend/data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * All state of the server. Tables hold rows by id (ids are longs from one counter per table).
 * Tests read the state through {@link #rows(String)} and {@link #get(String, long)}.
 * Callers synchronize on the store.
 */
public final class Store {

    /** Table names. */
    public static final String USER = "User", RESUME = "Resume", WORK = "WorkingRecord",
            COMPANY = "Company", JOB = "Job", JOB_VIEW = "JobView", RESUME_VIEW = "ResumeView",
            DELIVERY = "Delivery", INVITATION = "Invitation", COLLECTION = "Collection",
            POST = "CirclePost", UPVOTE = "Upvote", COMMENT = "Comment", SUPPLY = "SupplyDemand",
            PRODUCT = "Product", TALK = "TalkRecord", MESSAGE = "Message", BLACKLIST = "Blacklist",
            REPORT = "Report", FEEDBACK = "Feedback", ORDER = "Order", FILE = "UploadedFile";

    private final Map<String, LinkedHashMap<Long, Row>> tables = new HashMap<>();
    private final Map<String, Long> seq = new HashMap<>();

    /** Session token → user id. */
    final Map<String, Long> sessions = new HashMap<>();
    /** "phone|smsType" → {Code, ExpiresAt(ms), Used}. */
    final Map<String, Row> smsCodes = new HashMap<>();
    /** Stored name → bytes / content type of uploaded files. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();

    /** Reference data (seed files). */
    final List<Row> provinces;
    final Map<Long, Row> cities = new LinkedHashMap<>();
    final Map<String, List<Row>> dicts = new LinkedHashMap<>();
    final Row categories;
    final Row config;
    final String base;

    /**
     * Loads the seed files of dataDir (JSON read leniently, so they may start with // comments);
     * "{base}" in their texts becomes baseUrl.
     */
    Store(File dataDir, String baseUrl) throws IOException {
        this.base = baseUrl;
        this.provinces = ((Row) read(dataDir, "areas.json", "DataList")).rows("DataList");
        for (Row p : provinces) {
            for (Row c : p.rows("ChildList")) {
                c.put("ProvinceId", p.get("Id"));
                cities.put(c.l("Id"), c);
            }
        }
        Row d = (Row) read(dataDir, "dicts.json", null);
        for (Map.Entry<String, Object> e : d.entrySet()) {
            List<Row> list = new ArrayList<>();
            long key = 1;
            for (Object v : (List<?>) e.getValue()) {
                list.add(Row.of("Key", key++, "Value", v));
            }
            dicts.put(e.getKey(), list);
        }
        this.categories = (Row) read(dataDir, "categories.json", null);
        this.config = (Row) read(dataDir, "config.json", null);
    }

    private Object read(File dir, String name, String wrap) throws IOException {
        try (Reader in = Files.newBufferedReader(new File(dir, name).toPath(), StandardCharsets.UTF_8)) {
            JsonElement e = JsonParser.parseReader(in);
            if (wrap != null) {
                JsonObject o = new JsonObject();
                o.add(wrap, e);
                e = o;
            }
            return convert(e);
        }
    }

    /** JSON → Row / List / Long / Double / String / Boolean (whole numbers stay whole). */
    private Object convert(JsonElement e) {
        if (e.isJsonObject()) {
            Row r = new Row();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                r.put(m.getKey(), convert(m.getValue()));
            }
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                list.add(convert(x));
            }
            return list;
        }
        if (e.isJsonNull()) {
            return "";
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            BigDecimal b = p.getAsBigDecimal();
            return b.stripTrailingZeros().scale() <= 0 ? (Object) b.longValue() : (Object) b.doubleValue();
        }
        return p.getAsString().replace("{base}", base);
    }

    // ---------------------------------------------------------------- tables

    private LinkedHashMap<Long, Row> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores a new row under the next id of its table (written to its "Id"). */
    public synchronized Row insert(String name, Row row) {
        long id = seq.merge(name, 1L, Long::sum);
        Row r = new Row().with("Id", id);
        r.putAll(row);
        r.put("Id", id);
        table(name).put(id, r);
        return r;
    }

    /** The row of that id, or null. */
    public synchronized Row get(String name, long id) {
        return table(name).get(id);
    }

    /** Every row of a table, in insertion order (a copy). */
    public synchronized List<Row> rows(String name) {
        return new ArrayList<>(table(name).values());
    }

    public synchronized List<Row> select(String name, Predicate<Row> filter) {
        List<Row> out = new ArrayList<>();
        for (Row r : table(name).values()) {
            if (filter.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    public synchronized Row first(String name, Predicate<Row> filter) {
        for (Row r : table(name).values()) {
            if (filter.test(r)) {
                return r;
            }
        }
        return null;
    }

    public synchronized void delete(String name, long id) {
        table(name).remove(id);
    }

    /** The last SMS code sent to (phone, sms_type), or null; tests read it instead of the log line. */
    public synchronized String smsCode(String phone, int smsType) {
        Row c = smsCodes.get(phone + "|" + smsType);
        return c == null ? null : c.s("Code");
    }

    /** The user id of a session token, or null. */
    public synchronized Long sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    // ---------------------------------------------------------------- reference look-ups

    /** Label of a dictionary key; "" when not found. */
    String dict(String type, long key) {
        for (Row r : dicts.getOrDefault(type, List.of())) {
            if (r.l("Key") == key) {
                return r.s("Value");
            }
        }
        return "";
    }

    /** A category tree of categories.json: job, company, product (2 levels) or device (flat). */
    List<Row> tree(String kind) {
        return categories.rows(kind);
    }

    /** Title of a category id at either level of a tree; "" when not found. */
    String catTitle(String kind, long id) {
        for (Row f : tree(kind)) {
            if (f.l("Id") == id) {
                return f.s("Title");
            }
            for (Row c : f.rows("ChildList")) {
                if (c.l("Id") == id) {
                    return c.s("Title");
                }
            }
        }
        return "";
    }

    String cityName(long id) {
        Row c = cities.get(id);
        return c == null ? "" : c.s("AreaName");
    }

    String provinceName(long id) {
        for (Row p : provinces) {
            if (p.l("Id") == id) {
                return p.s("AreaName");
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- time

    private static final String FMT = "yyyy-MM-dd HH:mm:ss";

    /** Now as yyyy-MM-dd HH:mm:ss (such strings sort in time order). */
    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static String fmt(long millis) {
        return new SimpleDateFormat(FMT).format(new Date(millis));
    }

    /** True while an expiry time lies in the future. */
    static boolean active(String expires) {
        return !expires.isEmpty() && expires.compareTo(now()) > 0;
    }
}

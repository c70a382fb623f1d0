/*
 * Serves a local HTTP imitation of the Korea Tour API on the loopback address. handle accepts only
 * a known language service plus one operation, answer routes that operation to a list, nearby or
 * detail lookup over places loaded once from the JSON file, and envelope wraps the items with
 * paging fields. Unlike the real service, it answers in JSON without being asked and never checks
 * the service key it requires.
 */
package tourapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Korea Tour API server, which no run here may reach. It answers the seven
 * operations that the app calls, under each language service, from a JSON data file of places
 * (each with its images, intro and info rows), in the API's JSON envelope.
 *
 * Started on its own: java tourapi.TourApiStub [port] [data file]
 */
public class TourApiStub {

    private static final String PREFIX = "/openapi/service/rest/";
    private static final List<String> SERVICES = Arrays.asList("KorService", "EngService", "JpnService",
            "ChsService", "ChtService", "FreService", "GerService", "SpnService", "RusService");
    private static final String TYPE_FESTIVAL = "15";
    private static final String[] DETAIL_KEYS = {"images", "intro", "info"};

    private final List<JsonObject> places = new ArrayList<>();
    private final HttpServer server;
    /** Path of the last request received, service name included. */
    public volatile String lastPath;

    public TourApiStub(int port, Path dataFile) throws IOException {
        JsonArray data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                .getAsJsonArray();
        for (JsonElement place : data) {
            places.add(place.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/tourapi/tour-data.json");
        TourApiStub stub = new TourApiStub(port, dataFile);
        System.out.println("Tour API stand-in on http://127.0.0.1:" + stub.getPort() + PREFIX);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        lastPath = path;
        String[] parts = path.substring(PREFIX.length()).split("/");
        JsonObject answer = parts.length == 2 && SERVICES.contains(parts[0])
                ? answer(parts[1], parseQuery(exchange.getRequestURI().getRawQuery())) : null;
        byte[] body = (answer == null ? "Not Found" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                answer == null ? "text/plain" : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String operation, Map<String, String> query) {
        switch (operation) {
            case "areaBasedList":
                // No arrange parameter is read, so areaBasedList and searchFestival keep the data
                // file's order where the real service sorts as arrange asks.
                return page(inArea(query, query.get("contentTypeId")), query);
            case "searchFestival":
                return page(inArea(query, TYPE_FESTIVAL), query);
            case "locationBasedList":
                return nearby(query);
            case "detailCommon":
            case "detailImage":
            case "detailIntro":
            case "detailInfo":
                return detail(operation, query);
            default:
                return null;
        }
    }

    private List<JsonObject> inArea(Map<String, String> query, String contentTypeId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject place : places) {
            if (matches(place, "areacode", query.get("areaCode"))
                    && matches(place, "sigungucode", query.get("sigunguCode"))
                    && matches(place, "contenttypeid", contentTypeId)) {
                result.add(listItem(place));
            }
        }
        return result;
    }

    /** Places within radius metres of mapX (longitude) and mapY (latitude), nearest first. */
    private JsonObject nearby(Map<String, String> query) {
        double lng, lat, radius;
        try {
            lng = Double.parseDouble(query.get("mapX"));
            lat = Double.parseDouble(query.get("mapY"));
            radius = Double.parseDouble(query.get("radius"));
        } catch (NullPointerException | NumberFormatException e) {
            return error("mapX, mapY and radius are required");
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject place : places) {
            double placeLng = number(place, "mapx"), placeLat = number(place, "mapy");
            if (placeLng == 0 || placeLat == 0) {
                continue;
            }
            long dist = Math.round(distance(lat, lng, placeLat, placeLng));
            if (dist <= radius) {
                JsonObject item = listItem(place);
                item.addProperty("dist", String.valueOf(dist));
                result.add(item);
            }
        }
        // Always nearest first, whatever arrange asks.
        result.sort(Comparator.comparingLong(item -> item.get("dist").getAsLong()));
        return page(result, query);
    }

    private JsonObject detail(String operation, Map<String, String> query) {
        String contentId = query.get("contentId");
        if (contentId == null || contentId.isEmpty()) {
            return error("contentId is required");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject place : places) {
            if (!contentId.equals(place.get("contentid").getAsString())) {
                continue;
            }
            // Returns every field of the place, ignoring the defaultYN, overviewYN and similar
            // flags by which the real detailCommon picks its fields.
            if (operation.equals("detailCommon")) {
                items.add(listItem(place));
            } else if (operation.equals("detailIntro")) {
                items.add(withIds(place, place.getAsJsonObject("intro")));
            } else {
                JsonArray rows = place.getAsJsonArray(operation.equals("detailImage") ? "images" : "info");
                for (JsonElement row : rows == null ? new JsonArray() : rows) {
                    items.add(withIds(place, row.getAsJsonObject()));
                }
            }
        }
        return envelope("0000", "OK", items, items.size(), 1, items.size());
    }

    private JsonObject page(List<JsonObject> items, Map<String, String> query) {
        int numOfRows = intParam(query, "numOfRows", 10), pageNo = intParam(query, "pageNo", 1);
        int from = Math.min(items.size(), Math.max(0, (pageNo - 1) * numOfRows));
        int to = Math.min(items.size(), from + numOfRows);
        return envelope("0000", "OK", items.subList(from, to), numOfRows, pageNo, items.size());
    }

    private static JsonObject envelope(String resultCode, String resultMsg, List<JsonObject> items,
                                       int numOfRows, int pageNo, int totalCount) {
        JsonObject header = new JsonObject();
        header.addProperty("resultCode", resultCode);
        header.addProperty("resultMsg", resultMsg);
        JsonObject response = new JsonObject();
        response.add("header", header);
        if (items != null) {
            JsonObject body = new JsonObject();
            // As the real API: an array for several items, the object alone for one, "" for none
            if (items.isEmpty()) {
                body.addProperty("items", "");
            } else {
                JsonObject itemsObject = new JsonObject();
                if (items.size() == 1) {
                    itemsObject.add("item", items.get(0));
                } else {
                    JsonArray array = new JsonArray();
                    items.forEach(array::add);
                    itemsObject.add("item", array);
                }
                body.add("items", itemsObject);
            }
            body.addProperty("numOfRows", numOfRows);
            body.addProperty("pageNo", pageNo);
            body.addProperty("totalCount", totalCount);
            response.add("body", body);
        }
        JsonObject root = new JsonObject();
        root.add("response", response);
        return root;
    }

    private static JsonObject error(String message) {
        return envelope("10", "INVALID_REQUEST_PARAMETER_ERROR: " + message, null, 0, 0, 0);
    }

    /** The place without its detail rows, as the lists and detailCommon give it. */
    private static JsonObject listItem(JsonObject place) {
        JsonObject item = place.deepCopy();
        for (String key : DETAIL_KEYS) {
            item.remove(key);
        }
        return item;
    }

    private static JsonObject withIds(JsonObject place, JsonObject row) {
        JsonObject item = row == null ? new JsonObject() : row.deepCopy();
        item.add("contentid", place.get("contentid"));
        item.add("contenttypeid", place.get("contenttypeid"));
        return item;
    }

    private static boolean matches(JsonObject place, String key, String wanted) {
        return wanted == null || wanted.isEmpty()
                || (place.has(key) && wanted.equals(place.get(key).getAsString()));
    }

    private static double number(JsonObject place, String key) {
        try {
            return place.has(key) ? Double.parseDouble(place.get(key).getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static int intParam(Map<String, String> query, String key, int defaultValue) {
        try {
            return Integer.parseInt(query.get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}

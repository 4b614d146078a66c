/*
 * Stub server part: the parcel map services (adminunitservice getAdminDataFromSP / getKhasraInfo /
 * getAdminUnitsByLatLon, FarmerAppService Get_KhasraNumber_By_BhuCode, the geoserver WMS and its
 * help page) and the land-rights services (GetDharanAdhikarUserDtl, Insert_DharanAdhikar, the
 * photo upload getImage.ashx/). State: district -> tehsil -> GP -> village -> parcel seeded from
 * stubs/server/data/mpsslr/admin.json (parcel rings, owners; a parcel "mapped_as" another has no
 * map of its own), applications and teams from landrights.json; identify is point-in-polygon on
 * the rings; WMS tiles are PNGs drawn here; surveys and photos sent are kept.
 */
package stubserver.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

public class MpsslrPart implements Part {
    private final JsonArray districts = JsonParser.parseString(StubServer.data("mpsslr/admin.json")).getAsJsonArray();
    private final JsonObject landRights = JsonParser.parseString(StubServer.data("mpsslr/landrights.json")).getAsJsonObject();
    /** WMS GetMap requests served: their LAYERS and BBOX. */
    public final List<String> wmsRequests = new CopyOnWriteArrayList<>();
    /** Land-rights surveys received (Insert_DharanAdhikar InputString), by application number. */
    public final Map<String, JsonObject> surveys = new ConcurrentHashMap<>();
    /** Photos received on getImage.ashx/: "UniqueCropId|DistCode|BhuCode" -> content. */
    public final Map<String, byte[]> photos = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.on("getAdminDataFromSP", this::adminData);
        server.on("Get_KhasraNumber_By_BhuCode", this::khasraNumbers);
        server.on("getKhasraInfo", this::khasraInfo);
        server.on("getAdminUnitsByLatLon", this::identify);
        server.on("geoserver/MPSSDI/wms", this::wms);
        server.on("mpsslrhelp.aspx", req -> Reply.html("<html><body><h3>भू-नक्शा सहायता</h3>"
                + "<p>खोज: जिला, तहसील, ग्राम पंचायत, ग्राम और खसरा चुनें। मापन: बिंदु, दूरी, क्षेत्रफल या GPS से चलकर।</p></body></html>"));
        server.on("GetDharanAdhikarUserDtl", this::userDetail);
        server.on("Insert_DharanAdhikar", this::insertSurvey);
        server.on("getImage.ashx/", this::photo);
    }

    // ---- parcel map ----

    private Reply adminData(Req req) {
        String q = String.valueOf(req.param("querytype"));
        JsonArray out = new JsonArray();
        for (JsonObject d : objects(districts)) {
            if (q.equalsIgnoreCase("getdistrict")) {
                out.add(pick(d, "dist_cd", "dist_nm_e"));
            } else if (d.get("dist_cd").getAsString().equals(req.param("dist_cd"))) {
                for (JsonObject t : objects(d.getAsJsonArray("tehsils"))) {
                    if (q.equalsIgnoreCase("getTehsil")) {
                        out.add(pick(t, "teh_cd", "teh_nm_e"));
                    } else if (t.get("teh_cd").getAsString().equals(req.param("teh_cd"))) {
                        for (JsonObject g : objects(t.getAsJsonArray("gps"))) {
                            if (q.equalsIgnoreCase("getGPTeh")) {
                                out.add(pick(g, "lgd_gp_cd", "gp_nm_e"));
                            } else if (q.equalsIgnoreCase("getBhucodeVillage") && g.get("lgd_gp_cd").getAsString().equals(req.param("gp_cd"))) {
                                for (JsonObject v : objects(g.getAsJsonArray("villages"))) out.add(pick(v, "lgdcd", "vil_nm_e"));
                            }
                        }
                    }
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("attributeList", out.toString());
        return Reply.json(reply);
    }

    private Reply khasraNumbers(Req req) {
        JsonElement in = JsonParser.parseString(String.valueOf(req.param("InputString")));
        String village = in.isJsonObject() && in.getAsJsonObject().has("vil_cd") ? in.getAsJsonObject().get("vil_cd").getAsString() : "";
        JsonArray out = new JsonArray();
        JsonObject v = village(village);
        if (v != null) {
            for (JsonObject p : objects(v.getAsJsonArray("parcels"))) out.add(pick(p, "khasranum", "khasraid"));
        }
        JsonObject reply = new JsonObject();
        reply.add("Response", out);
        return Reply.json(reply);
    }

    /** The parcel by village and number: its map (or the map it is drawn on, status "false") and record. */
    private Reply khasraInfo(Req req) {
        JsonObject v = village(req.param("vil_cd"));
        JsonObject parcel = null;
        if (v != null) {
            for (JsonObject p : objects(v.getAsJsonArray("parcels"))) {
                if (p.get("khasranum").getAsString().equals(req.param("khasra_no"))) parcel = p;
            }
        }
        JsonArray list = new JsonArray();
        JsonObject ror = new JsonObject();
        if (parcel == null) {
            ror.addProperty("status", "FAILED");
        } else {
            JsonObject mapped = parcel.has("mapped_as") ? parcelByNumber(v, parcel.get("mapped_as").getAsString()) : parcel;
            if (mapped != null && mapped.has("ring")) {
                JsonObject item = new JsonObject();
                item.addProperty("feature", feature(mapped, v).toString());
                item.addProperty("status", mapped == parcel ? "true" : "false");
                list.add(item);
            }
            JsonArray owners = parcel.getAsJsonArray("owners");
            ror.addProperty("status", owners.size() == 0 ? "FAILED" : "SUCCESS");
            ror.add("Response", owners);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("attributeList", list.toString());
        reply.addProperty("ROR", ror.toString());
        return Reply.json(reply);
    }

    /** The admin units and the parcel whose ring holds the point (lat, lon). */
    private Reply identify(Req req) {
        double lat = Double.parseDouble(req.param("lat")), lon = Double.parseDouble(req.param("lon"));
        JsonArray list = new JsonArray();
        for (JsonObject d : objects(districts)) {
            for (JsonObject t : objects(d.getAsJsonArray("tehsils"))) {
                for (JsonObject g : objects(t.getAsJsonArray("gps"))) {
                    for (JsonObject v : objects(g.getAsJsonArray("villages"))) {
                        for (JsonObject p : objects(v.getAsJsonArray("parcels"))) {
                            if (p.has("ring") && inside(p.getAsJsonArray("ring"), lon, lat)) {
                                JsonObject a = new JsonObject();
                                a.addProperty("khasra_geom", feature(p, v).toString());
                                a.addProperty("khasra_number", p.get("khasranum").getAsString());
                                a.addProperty("village_id", v.get("lgdcd").getAsString());
                                a.addProperty("village_nm", v.get("vil_nm_e").getAsString());
                                a.addProperty("gp_id", g.get("lgd_gp_cd").getAsString());
                                a.addProperty("gp_nm", g.get("gp_nm_e").getAsString());
                                a.addProperty("tehsil_id", t.get("teh_cd").getAsString());
                                a.addProperty("tehsil_nm", t.get("teh_nm_e").getAsString());
                                a.addProperty("district_id", d.get("dist_cd").getAsString());
                                a.addProperty("district_nm", d.get("dist_nm_e").getAsString());
                                list.add(a);
                            }
                        }
                    }
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("attributeList", list);
        return Reply.json(reply);
    }

    /** WMS GetMap: a 256 x 256 PNG, one translucent colour per layer. */
    private Reply wms(Req req) throws Exception {
        String layers = String.valueOf(req.param("LAYERS"));
        if (!"GetMap".equalsIgnoreCase(req.param("REQUEST")) || req.param("BBOX") == null) {
            return Reply.status(400, "only GetMap with a BBOX");
        }
        wmsRequests.add(layers + " " + req.param("BBOX"));
        BufferedImage img = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        int argb = 0x40000000 | (layers.hashCode() & 0xFFFFFF);
        for (int y = 0; y < 256; y++) for (int x = 0; x < 256; x++) img.setRGB(x, y, argb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }

    // ---- land rights ----

    /** Flag 2: the user's applications; Flag 1: the user's investigation team. */
    private Reply userDetail(Req req) {
        String key = "1".equals(req.param("Flag")) ? "team" : "applications";
        JsonObject byUser = landRights.getAsJsonObject(key);
        JsonArray rows = byUser.has(String.valueOf(req.param("ID"))) ? byUser.getAsJsonArray(req.param("ID")) : new JsonArray();
        JsonObject reply = new JsonObject();
        reply.add("ResponseMessage", rows);
        return Reply.json(reply);
    }

    /** A survey: 1 when first received, 2 when it replaces one; 0 without an application number. */
    private Reply insertSurvey(Req req) {
        JsonObject in = req.json().has("InputString") ? req.json().getAsJsonObject("InputString") : new JsonObject();
        String app = in.has("RCMS_applicationnumb") ? in.get("RCMS_applicationnumb").getAsString() : "";
        JsonObject reply = new JsonObject();
        if (app.isEmpty()) {
            reply.addProperty("ResponseCode", 0);
            reply.addProperty("Message", "आवेदन संख्या नहीं है");
        } else {
            boolean again = surveys.put(app, in) != null;
            reply.addProperty("ResponseCode", again ? 2 : 1);
            reply.addProperty("Message", again ? "सर्वे अपडेट किया गया" : "सर्वे सफलतापूर्वक जमा किया गया");
        }
        return Reply.json(reply);
    }

    private Reply photo(Req req) {
        if (req.files.isEmpty()) {
            return Reply.status(400, "no file");
        }
        byte[] content = req.files.values().iterator().next();
        photos.put(req.headers.getOrDefault("uniquecropid", "") + "|" + req.headers.getOrDefault("distcode", "")
                + "|" + req.headers.getOrDefault("bhucode", ""), content);
        return Reply.json("\"File Successfully Uploaded.\"");
    }

    // ---- helpers ----

    private JsonObject village(String code) {
        for (JsonObject d : objects(districts))
            for (JsonObject t : objects(d.getAsJsonArray("tehsils")))
                for (JsonObject g : objects(t.getAsJsonArray("gps")))
                    for (JsonObject v : objects(g.getAsJsonArray("villages")))
                        if (v.get("lgdcd").getAsString().equals(code)) return v;
        return null;
    }

    private static JsonObject parcelByNumber(JsonObject village, String number) {
        for (JsonObject p : objects(village.getAsJsonArray("parcels")))
            if (p.get("khasranum").getAsString().equals(number)) return p;
        return null;
    }

    /** GeoJSON feature of a parcel: MultiPolygon of its ring, with khasranum and vil_nm_e. */
    private static JsonObject feature(JsonObject parcel, JsonObject village) {
        JsonArray polygon = new JsonArray();
        polygon.add(parcel.getAsJsonArray("ring").deepCopy());
        JsonArray coordinates = new JsonArray();
        coordinates.add(polygon);
        JsonObject geometry = new JsonObject();
        geometry.addProperty("type", "MultiPolygon");
        geometry.add("coordinates", coordinates);
        JsonObject properties = new JsonObject();
        properties.addProperty("khasranum", parcel.get("khasranum").getAsString());
        properties.addProperty("vil_nm_e", village.get("vil_nm_e").getAsString());
        JsonObject f = new JsonObject();
        f.addProperty("type", "Feature");
        f.add("geometry", geometry);
        f.add("properties", properties);
        return f;
    }

    /** Ray casting: is (x, y) inside the ring of [x, y] points? */
    static boolean inside(JsonArray ring, double x, double y) {
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double xi = ring.get(i).getAsJsonArray().get(0).getAsDouble(), yi = ring.get(i).getAsJsonArray().get(1).getAsDouble();
            double xj = ring.get(j).getAsJsonArray().get(0).getAsDouble(), yj = ring.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.add(k, o.get(k));
        return out;
    }

    private static Iterable<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }
}

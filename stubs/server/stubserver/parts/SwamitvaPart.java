/*
 * Stub server part: the village plot survey suite (swamitva): assigned villages, property and
 * member-ID data, plots, map files (a village .geodatabase written as a SQLite file from the seed
 * plots, one table "Plots" with the attributes as columns and the shape as Esri JSON in SHAPE;
 * a .tpk is not served), map version, ROR entries kept (uploaded, deleted, paged back), map check
 * verdicts and ground truthing kept, renumbering. Seed data in data/swamitva/villages.json.
 */
package stubserver.parts;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

public class SwamitvaPart implements Part {
    public static final int PAGE_SIZE = 50;
    private final JsonObject seed;
    /** Endpoint names of this suite by the swamitva name (the urban/rural suites of NagriyaPart
     * use the same shapes under other names); a name mapped to null is not registered. */
    private final Map<String, String> names;
    /** Map file version per village (may be raised by a test). */
    public final Map<String, Integer> mapVersion = new LinkedHashMap<>();
    /** ROR entries by village, as uploaded (seeded from the data file). */
    public final Map<String, List<JsonObject>> ror = new LinkedHashMap<>();
    /** Renumbered plots still to be mapped, by village. */
    public final Map<String, List<JsonObject>> renumbered = new LinkedHashMap<>();
    public final List<JsonObject> verdicts = new CopyOnWriteArrayList<>();
    public final List<JsonObject> groundTruths = new CopyOnWriteArrayList<>();
    /** "village:ForWhat" for every download status reported (G plots, T map file). */
    public final List<String> downloadStatus = new CopyOnWriteArrayList<>();
    /** Renumbering applied: old -> new plot number of each owner guid. */
    public final List<JsonObject> renumberApplied = new CopyOnWriteArrayList<>();

    public SwamitvaPart() {
        this("swamitva/villages.json", new LinkedHashMap<>());
        // The member-ID and property endpoints are one path for every suite: the urban and rural
        // villages' rows are served here too.
        for (String other : new String[]{"nagriya/urban.json", "nagriya/rural.json"}) {
            JsonObject o = JsonParser.parseString(StubServer.data(other)).getAsJsonObject();
            for (String key : new String[]{"members", "properties"}) {
                if (o.has(key)) o.getAsJsonObject(key).entrySet().forEach(e -> seed.getAsJsonObject(key).add(e.getKey(), e.getValue()));
            }
        }
    }

    SwamitvaPart(String seedFile, Map<String, String> names) {
        this.seed = JsonParser.parseString(StubServer.data(seedFile)).getAsJsonObject();
        this.names = names;
        for (Map.Entry<String, JsonElement> v : villages().entrySet()) {
            mapVersion.put(v.getKey(), v.getValue().getAsJsonObject().get("mapVersion").getAsInt());
            ror.put(v.getKey(), new CopyOnWriteArrayList<>(objects(seed.getAsJsonObject("ror"), v.getKey())));
            renumbered.put(v.getKey(), new CopyOnWriteArrayList<>(objects(seed.getAsJsonObject("renumbered"), v.getKey())));
        }
    }

    private void on(StubServer server, String name, stubserver.Handler h) {
        String n = names.containsKey(name) ? names.get(name) : name;
        if (n != null) server.on(n, h);
    }

    @Override
    public void register(StubServer server) {
        on(server, "Get_Swamitva_NotifiedVillage", this::assigned);
        on(server, "GetULB_PropertyData", req -> info(seed.getAsJsonObject("properties"), req.param("bhucode")));
        on(server, "Get_SamagraMembers_Data_By_VillageCode", req -> info(seed.getAsJsonObject("members"), input(req).get("VillageCode").getAsString()));
        on(server, "Get_SamagraData_BySamagraId", this::memberById);
        on(server, "GetSwamitvaGeoDbPlotDataFromBhucode", this::plots);
        on(server, "updateDownloadFileStatus", req -> {
            JsonObject in = input(req);
            downloadStatus.add(in.get("Village_LGDCode").getAsString() + ":" + in.get("ForWhat").getAsString());
            return Reply.json(code("200", "स्थिति दर्ज की गई").toString());
        });
        on(server, "Get_Swamitva_MapData_Version", this::mapVersion);
        on(server, "getDataAbstract", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("Pages", (ror(req.param("bhucode")).size() + PAGE_SIZE - 1) / PAGE_SIZE);
            return Reply.json(o);
        });
        on(server, "getUploadedRorEntryData", this::rorPage);
        on(server, "SwamitvaInsertRORDataWithUrban", this::rorUpload);
        on(server, "deleteSwamitvaPlotOwnerFromGuid", req -> {
            boolean removed = ror(req.param("bhucode")).removeIf(e -> req.param("guid").equals(str(e, "OwnerGuId")));
            return Reply.json((removed ? code("200", "भूमि स्वामी हटाया गया") : code("404", "भूमि स्वामी नहीं मिला")).toString());
        });
        on(server, "Get_SwamitvaGovtPlotType", req -> {
            JsonObject o = code("200", "");
            o.add("GovtPlotType", seed.get("govtPlotTypes"));
            return Reply.json(o.toString());
        });
        on(server, "Ins_Swamitva_Village_Verification_Details", req -> keep(verdicts, input(req), "BhuCode", "IsShapeAsPerKhasra", "Remarks"));
        on(server, "Upd_Swamitva_Plot_Survey_Details", req -> keep(groundTruths, input(req), "SoI_Village_LGD_Code", "SoI_Plot_Serial_No", "Complete_Remark"));
        on(server, "Get_Swamitva_ReNumberedPlots", req -> infoReply(renumbered(req.param("Bhucode"))));
        on(server, "Get_Swamitva_Plotno_byHistory", this::plotNumbers);
        on(server, "Update_Swamitva_ROR_byBhucodeGuid", this::applyRenumbering);
        on(server, "Delete_ROR_OrphenRecords", req -> {
            String village = req.param("VillageCode");
            renumbered(village).clear();
            JsonObject o = new JsonObject();
            o.addProperty("ResponseCode", "200");
            o.addProperty("Message", "सूची फाइनल की गई");
            return Reply.json(o);
        });
        for (String code : villages().keySet()) {
            server.on(code + ".geodatabase", req -> Reply.bytes("application/octet-stream", geodatabase(code)));
        }
    }

    private JsonObject villages() {
        return seed.getAsJsonObject("villages");
    }

    private Reply assigned(Req req) {
        JsonArray codes = seed.getAsJsonObject("assigned").getAsJsonArray(input(req).get("UserName").getAsString());
        JsonArray info = new JsonArray();
        if (codes != null) {
            for (JsonElement c : codes) {
                JsonObject v = villages().getAsJsonObject(c.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("BhuCode", c.getAsString());
                row.addProperty("Notified_VillageName", v.get("name").getAsString());
                row.addProperty("Samagra_VillageName", v.get("name").getAsString());
                row.addProperty("TR_ID", v.get("tr").getAsString());
                row.addProperty("Basemap_Path_With_FileName", "SwamitvaMaps/" + c.getAsString() + ".geodatabase");
                row.addProperty("Shape_Path_With_FileName", "SwamitvaMaps/" + c.getAsString() + ".tpk");
                row.addProperty("URLofletter", "");
                info.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Info", info);
        o.addProperty("Message", info.size() == 0 ? "No Villages Assign" : "");
        return Reply.json(o.toString());
    }

    private Reply memberById(Req req) {
        String id = input(req).get("SamagraID").getAsString();
        JsonArray info = new JsonArray();
        for (Map.Entry<String, JsonElement> v : seed.getAsJsonObject("members").entrySet()) {
            for (JsonElement m : v.getValue().getAsJsonArray()) {
                if (id.equals(str(m.getAsJsonObject(), "SamagraID"))) info.add(m);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Info", info);
        o.addProperty("Message", info.size() == 0 ? "समग्र आई.डी. नहीं मिली" : "");
        return Reply.json(o.toString());
    }

    private Reply plots(Req req) {
        String code = req.param("bhucode");
        JsonObject v = villages().getAsJsonObject(code);
        JsonObject o = new JsonObject();
        if (v == null) {
            o.addProperty("ResponseCode", "404");
            o.addProperty("ResponseMessage", "गाँव नहीं मिला");
            return Reply.json(o.toString());
        }
        JsonArray rows = new JsonArray();
        int id = 1;
        for (JsonElement e : v.getAsJsonArray("plots")) {
            rows.add(plotRow(code, v, e.getAsJsonObject(), id++));
        }
        o.addProperty("ResponseCode", "200");
        o.add("SwamitvaGeoDbPlotData", rows);
        return Reply.json(o.toString());
    }

    private static JsonObject plotRow(String code, JsonObject v, JsonObject p, int id) {
        JsonObject r = new JsonObject();
        r.addProperty("objectid", String.valueOf(id));
        r.addProperty("soi_village_lgd_code", code);
        r.addProperty("soi_village_code", code);
        r.addProperty("soi_village_name", v.get("name").getAsString());
        r.addProperty("soi_plot_serial_no", p.get("no").getAsString());
        r.addProperty("clr_plot_no", p.get("no").getAsString());
        r.addProperty("soi_khasra_no", p.get("khasra").getAsString());
        r.addProperty("soi_plot_area_sqmt", p.get("area").getAsString());
        r.addProperty("soi_perimeter_mtr", p.get("perimeter").getAsString());
        r.addProperty("rd_mark_for_gt", p.get("gt").getAsString());
        r.addProperty("soi_mark_for_gt", p.get("gt").getAsString());
        r.addProperty("soi_uniq_id", "U" + p.get("no").getAsString());
        r.addProperty("globalid", "{" + code + "-" + id + "}");
        if (p.has("sector")) r.addProperty("soi_addl_info", p.get("sector").getAsString());
        if (p.has("block")) r.addProperty("soi_block_no", p.get("block").getAsString());
        return r;
    }

    private Reply mapVersion(Req req) {
        String code = req.param("Bhucode");
        JsonObject o = new JsonObject();
        if (!mapVersion.containsKey(code)) {
            o.addProperty("ResponseCode", "404");
            o.addProperty("ResponseMessage", "गाँव नहीं मिला");
            return Reply.json(o);
        }
        int unmapped = 0;
        for (JsonObject r : renumbered(code)) {
            if (!"true".equals(str(r, "IsPlotMapped"))) unmapped++;
        }
        o.addProperty("ResponseCode", "200");
        o.addProperty("ResponseMessage", "नया मैप उपलब्ध है, कृपया डाउनलोड करें");
        o.addProperty("MapFileData_Version", mapVersion.get(code));
        o.addProperty("PlotData_Version", mapVersion.get(code));
        o.addProperty("total_unmapped", unmapped);
        o.addProperty("Orphen_Records", 0);
        return Reply.json(o);
    }

    private Reply rorPage(Req req) {
        List<JsonObject> all = ror(req.param("bhucode"));
        // the rural suite asks for every row at once (no PageNo)
        String pageNo = req.param("PageNo");
        int page = pageNo == null ? 1 : Integer.parseInt(pageNo);
        int size = pageNo == null ? all.size() : PAGE_SIZE;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) rows.add(all.get(i));
        JsonObject o = code("200", "");
        o.add("UploadedRorEntryDataList", rows);
        return Reply.json(o.toString());
    }

    private Reply rorUpload(Req req) {
        JsonObject e = req.json();
        String village = str(e, "Village_LGDCode");
        if (village == null || str(e, "Clr_Plot_No") == null || !villages().has(village)) {
            return Reply.json(code("400", "अपूर्ण जानकारी").toString());
        }
        List<JsonObject> list = ror(village);
        list.removeIf(o -> str(e, "OwnerGuId") != null && str(e, "OwnerGuId").equals(str(o, "OwnerGuId")));
        list.add(e);
        return Reply.json(code("200", "RoR सफलतापूर्वक अपलोड किया गया").toString());
    }

    private Reply plotNumbers(Req req) {
        String code = req.param("Bhucode");
        JsonArray info = new JsonArray();
        JsonObject v = villages().getAsJsonObject(code);
        if (v != null) {
            for (JsonElement e : v.getAsJsonArray("plots")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("clr_plot_no", p.get("no").getAsString());
                r.addProperty("OLD_clr_plot_no", p.get("no").getAsString());
                r.addProperty("SoiUniqID", "U" + p.get("no").getAsString());
                r.addProperty("soi_plot_area_sqmt", p.get("area").getAsString());
                r.addProperty("soi_village_lgd_code", code);
                r.addProperty("SoiVillageName", v.get("name").getAsString());
                info.add(r);
            }
        }
        return infoReply(toList(info));
    }

    private Reply applyRenumbering(Req req) {
        JsonArray items = req.json().getAsJsonObject("Input").getAsJsonArray("plotData");
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String village = str(item, "Village_LGDCode");
            for (JsonObject r : ror(village)) {
                if (str(item, "OwnerGuId").equals(str(r, "OwnerGuId"))) r.addProperty("Clr_Plot_No", str(item, "New_CLRPlotNo"));
            }
            for (JsonObject r : renumbered(village)) {
                if (str(item, "OwnerGuId").equals(str(r, "ownerGuid"))) r.addProperty("IsPlotMapped", true);
            }
            renumberApplied.add(item);
        }
        return infoReply(new ArrayList<>());
    }

    /** Writes the village's map: a SQLite file with table Plots (attributes + SHAPE as Esri JSON). */
    private byte[] geodatabase(String code) throws Exception {
        File f = File.createTempFile("swamitva-" + code, ".geodatabase");
        f.delete();
        JsonObject v = villages().getAsJsonObject(code);
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + f.getAbsolutePath())) {
            try (Statement s = c.createStatement()) {
                // A mobile geodatabase made by ArcGIS is also a SQLite file, but it holds Esri's
                // GDB_ system tables and keeps each shape as a binary geometry blob; this stub
                // writes a single plain Plots table with the shape as Esri JSON text.
                s.execute("CREATE TABLE Plots (OBJECTID INTEGER PRIMARY KEY, soi_village_lgd_code TEXT, soi_plot_serial_no TEXT, "
                        + "clr_plot_no TEXT, soi_plot_area_sqmt TEXT, soi_perimeter_mtr TEXT, SHAPE TEXT)");
            }
            try (PreparedStatement ps = c.prepareStatement("INSERT INTO Plots VALUES (?,?,?,?,?,?,?)")) {
                int id = 1;
                for (JsonElement e : v.getAsJsonArray("plots")) {
                    JsonObject p = e.getAsJsonObject();
                    JsonArray ring = p.getAsJsonArray("ring").deepCopy();
                    ring.add(ring.get(0));
                    JsonObject shape = new JsonObject();
                    JsonArray rings = new JsonArray();
                    rings.add(ring);
                    shape.add("rings", rings);
                    JsonObject sr = new JsonObject();
                    sr.addProperty("wkid", 4326);
                    shape.add("spatialReference", sr);
                    ps.setInt(1, id++);
                    ps.setString(2, code);
                    ps.setString(3, p.get("no").getAsString());
                    ps.setString(4, p.get("no").getAsString());
                    ps.setString(5, p.get("area").getAsString());
                    ps.setString(6, p.get("perimeter").getAsString());
                    ps.setString(7, shape.toString());
                    ps.executeUpdate();
                }
            }
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        f.delete();
        return bytes;
    }

    private List<JsonObject> ror(String village) {
        return ror.computeIfAbsent(village == null ? "" : village, k -> new CopyOnWriteArrayList<>());
    }

    private List<JsonObject> renumbered(String village) {
        return renumbered.computeIfAbsent(village == null ? "" : village, k -> new CopyOnWriteArrayList<>());
    }

    private static JsonObject input(Req req) {
        JsonObject body = req.json();
        JsonElement in = body.get("InputString");
        if (in == null) return body;
        return in.isJsonObject() ? in.getAsJsonObject() : JsonParser.parseString(in.getAsString()).getAsJsonObject();
    }

    private static Reply info(JsonObject byVillage, String village) {
        JsonObject o = code("200", "");
        JsonArray rows = village == null ? null : byVillage.getAsJsonArray(village);
        o.add("Info", rows == null ? new JsonArray() : rows);
        o.addProperty("Message", rows == null ? "डाटा उपलब्ध नहीं है" : "");
        return Reply.json(o.toString());
    }

    private static Reply infoReply(List<JsonObject> rows) {
        JsonObject o = code("200", rows.isEmpty() ? "सफलतापूर्वक अद्यतन किया गया" : "");
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        o.add("Info", a);
        return Reply.json(o.toString());
    }

    private static Reply keep(List<JsonObject> into, JsonObject in, String... required) {
        for (String r : required) {
            if (str(in, r) == null || str(in, r).isEmpty()) return Reply.json(code("400", r + " आवश्यक है").toString());
        }
        into.add(in);
        return Reply.json(code("200", "सफलतापूर्वक दर्ज किया गया").toString());
    }

    private static JsonObject code(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", code);
        o.addProperty("ResponseMessage", message);
        return o;
    }

    private static List<JsonObject> objects(JsonObject byVillage, String village) {
        JsonArray a = byVillage == null ? null : byVillage.getAsJsonArray(village);
        return a == null ? new ArrayList<>() : toList(a);
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}

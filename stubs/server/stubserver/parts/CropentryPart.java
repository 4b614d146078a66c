/*
 * Stub server, crop-entry part: stands in for the PatwariAppService endpoints the patwari's khasra
 * screens call beyond the upload (delete an uploaded khasra, the farmer's and satellite crops of a
 * khasra, the patwari's decision on them, crop photos, the edit-request state, the property
 * survey and its map) and for the FarmerAppService endpoints of farmer-uploaded entries. Farmer uploads and
 * satellite crops are seeded from stubs/server/data/cropentry/; crops, edit requests and photos
 * are read from the girdavari part's state; decisions, deletions and surveys are kept and counted.
 */
package stubserver.parts;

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
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

public class CropentryPart implements Part {
    private final JsonArray aiCrops = JsonParser.parseString(StubServer.data("cropentry/ai_crops.json")).getAsJsonArray();
    /** Farmer-uploaded crop rows; "status" is "" until the patwari accepts (1) or rejects (0). */
    public final List<JsonObject> farmerUploads = new CopyOnWriteArrayList<>();
    /** Update_GirdawariStatus_byPatwari_Tehsildar requests, in order. */
    public final List<JsonObject> decisions = new CopyOnWriteArrayList<>();
    /** DeleteCropInfo requests that removed a khasra's crops. */
    public final List<JsonObject> deletions = new CopyOnWriteArrayList<>();
    /** UpdateProperty submissions. */
    public final List<Map<String, String>> propertySurveys = new CopyOnWriteArrayList<>();
    /** "bhucode#khasra" -> the tehsildar's decision on the edit request: "1" accepted, "0" rejected. */
    public final Map<String, String> editDecisions = new ConcurrentHashMap<>();
    private StubServer server;

    public CropentryPart() {
        for (JsonElement e : JsonParser.parseString(StubServer.data("cropentry/farmer_uploads.json")).getAsJsonArray()) {
            farmerUploads.add(e.getAsJsonObject());
        }
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("DeleteCropInfo", this::deleteCropInfo);
        server.on("GetGirdavari_OtherSource", this::otherSource);
        server.on("Update_GirdawariStatus_byPatwari_Tehsildar", this::updateStatus);
        server.on("Download_Girdawari_Image", this::downloadImage);
        server.on("GetCropEditRequestDetailsByPatwari", this::editRequestState);
        server.on("GetUploadedRecordsFromFarmer", this::farmerRecords);
        server.on("UpdateFarmerUploadedDataByPatwari", this::updateFarmerRecords);
        server.on("UpdateProperty", this::updateProperty);
        server.on("maps/Property_123456789012345.geodatabase", req -> Reply.bytes("application/octet-stream", propertyMap()));
    }

    /** The property survey map (/web/maps/Property_…geodatabase): a SQLite file, one table per seeded layer, its ring as SHAPE (Esri JSON). */
    private static byte[] propertyMap() throws Exception {
        File f = File.createTempFile("property", ".geodatabase");
        f.delete();
        JsonObject layers = JsonParser.parseString(StubServer.data("cropentry/property_map.json")).getAsJsonObject();
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + f.getAbsolutePath())) {
            for (Map.Entry<String, JsonElement> layer : layers.entrySet()) {
                JsonArray rows = layer.getValue().getAsJsonArray();
                List<String> cols = new ArrayList<>(rows.get(0).getAsJsonObject().keySet());
                cols.remove("ring");
                try (Statement st = c.createStatement()) {
                    st.execute("CREATE TABLE " + layer.getKey() + " (" + String.join(", ", cols) + ", SHAPE TEXT)");
                }
                String marks = String.join(",", java.util.Collections.nCopies(cols.size() + 1, "?"));
                try (PreparedStatement ps = c.prepareStatement("INSERT INTO " + layer.getKey() + " VALUES (" + marks + ")")) {
                    for (JsonElement e : rows) {
                        JsonObject row = e.getAsJsonObject();
                        for (int i = 0; i < cols.size(); i++) {
                            JsonElement v = row.get(cols.get(i));
                            ps.setObject(i + 1, v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsLong() : v.getAsString());
                        }
                        JsonArray ring = row.getAsJsonArray("ring").deepCopy();
                        ring.add(ring.get(0));
                        JsonArray rings = new JsonArray();
                        rings.add(ring);
                        JsonObject shape = new JsonObject();
                        shape.add("rings", rings);
                        ps.setString(cols.size() + 1, shape.toString());
                        ps.executeUpdate();
                    }
                }
            }
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        f.delete();
        return bytes;
    }

    private GirdavariPart girdavari() {
        return server.part(GirdavariPart.class);
    }

    /** Removes the uploaded crops of one khasra (by khasra id) of a village; the reason is required. */
    private Reply deleteCropInfo(Req req) {
        String bhucode = str(req.param("bhucode"));
        String khasraId = str(req.param("khasrano"));
        JsonObject o = new JsonObject();
        if (str(req.param("reason")).trim().isEmpty()) {
            o.addProperty("Status", false);
            o.addProperty("Message", "हटाने का कारण दर्ज करें");
            return Reply.json(o);
        }
        int cd = 0, ncd = 0;
        List<JsonObject> crops = girdavari().crops;
        for (JsonObject c : new ArrayList<>(crops)) {
            if (str(c, "bhucode").equals(bhucode) && str(c, "khasraid").equals(khasraId)) {
                crops.remove(c);
                if ("NCD".equalsIgnoreCase(str(c, "cropcategory"))) ncd++; else cd++;
            }
        }
        if (cd + ncd == 0) {
            o.addProperty("Status", false);
            o.addProperty("Message", "इस खसरे की कोई अपलोड जानकारी नहीं मिली");
            return Reply.json(o);
        }
        deletions.add(req.json());
        String[] device = str(req.param("udeviceinfo")).split("#", -1);
        JsonObject d = new JsonObject();
        d.addProperty("Bhucode", bhucode);
        d.addProperty("KhasraNo", khasraId);
        d.addProperty("CD_deletedCount", String.valueOf(cd));
        d.addProperty("NCD_deletedCount", String.valueOf(ncd));
        d.addProperty("DistCode", str(req.param("uadmininfo")));
        d.addProperty("PMobile", device[0]);
        d.addProperty("IMEI1", device.length > 1 ? device[1] : "");
        d.addProperty("IMEI2", device.length > 2 ? device[2] : "");
        o.addProperty("Status", true);
        o.addProperty("Message", "खसरे की जानकारी हटा दी गई है");
        o.add("Data", d);
        return Reply.json(o);
    }

    /** The satellite (GIS) crops, the farmer's own survey and the patwari's/surveyor's uploaded crops of one khasra. */
    private Reply otherSource(Req req) {
        String bhucode = str(req.param("Bhucode"));
        String khasra = str(req.param("KhasraNumber"));
        JsonArray gis = new JsonArray();
        for (JsonElement e : aiCrops) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "bhucode").equals(bhucode) && str(c, "fkhasarano").equals(khasra)) gis.add(c.deepCopy());
        }
        JsonArray kisan = new JsonArray();
        for (JsonObject c : girdavari().crops) {
            if (str(c, "bhucode").equals(bhucode) && str(c, "fkhasarano").equals(khasra) && "F".equals(str(c, "introducedby")))
                kisan.add(c.deepCopy());
        }
        JsonArray patwari = new JsonArray();
        for (JsonObject c : girdavari().crops) {
            if (str(c, "bhucode").equals(bhucode) && str(c, "fkhasarano").equals(khasra) && str(c, "introducedby").matches("[PL]")) {
                JsonObject p = c.deepCopy();
                p.addProperty("isupload", "No"); // awaiting the reviewer's decision
                patwari.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", "Success");
        o.add("GirdawariInfo_GIS", gis);
        o.add("GirdawariInfo_Kisan", kisan);
        o.add("CDNCD_AttributeType", patwari);
        return Reply.json(o);
    }

    /** The patwari's decision on the farmer's/satellite crops: 1 accept, 2 review, 3 reject (remark needed). */
    private Reply updateStatus(Req req) {
        JsonObject o = new JsonObject();
        String action = str(req.param("ActionTaken"));
        if (!action.matches("[123]")) {
            o.addProperty("Message", "अमान्य निर्णय");
        } else if ("3".equals(action) && str(req.param("Remark")).trim().isEmpty()) {
            o.addProperty("Message", "अस्वीकार करने का कारण दर्ज करें");
        } else {
            decisions.add(req.json());
            o.addProperty("Message", "Success");
        }
        return Reply.json(o);
    }

    /** The photos uploaded for one crop (by unique crop id), each as Base64. */
    private Reply downloadImage(Req req) {
        String id = str(req.param("FileName"));
        JsonArray img = new JsonArray();
        if (!id.isEmpty()) {
            for (UploadPart.Upload f : server.part(UploadPart.class).uploads) {
                if (f.fileName != null && f.fileName.contains(id)) {
                    JsonObject i = new JsonObject();
                    i.addProperty("CropImageBase", Base64.getEncoder().encodeToString(f.content));
                    img.add(i);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("img", img);
        return Reply.json(o);
    }

    /** State of the patwari's edit request for a khasra: uadmininfo "distcode#bhucode#khasra". */
    private Reply editRequestState(Req req) {
        String[] admin = str(req.param("uadmininfo")).split("#", -1);
        String bhucode = admin.length > 1 ? admin[1] : "";
        String khasra = admin.length > 2 ? admin[2] : "";
        JsonArray list = new JsonArray();
        for (JsonObject r : girdavari().editRequests) {
            String[] a = str(r, "giradmindata").split("#", -1);
            String[] t = str(r, "girtrandata").split("\\$")[0].split("#", -1);
            if (a.length > 4 && a[4].equals(bhucode) && t.length > 5 && t[5].equals(khasra)) {
                JsonObject e = new JsonObject();
                e.addProperty("Bhucode", bhucode);
                e.addProperty("KhasraNumber", khasra);
                e.addProperty("PatwariRemarks", str(r, "RequestInfo"));
                e.addProperty("RequestedOn", str(r, "seasoninfo"));
                e.addProperty("RequestedStaus", editDecisions.getOrDefault(bhucode + "#" + khasra, ""));
                e.addProperty("TehsildarRemark", "");
                list.add(e);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", list.size() > 0 ? "Success" : "No edit request");
        o.addProperty("Status", list.size() > 0 ? "Success" : "Failed");
        o.add("CropEditRequests", list);
        return Reply.json(o);
    }

    /** The farmer's pending uploads for a khasra. */
    private Reply farmerRecords(Req req) {
        String bhucode = str(req.param("BhuCode"));
        String khasra = str(req.param("KhasraNo"));
        JsonArray list = new JsonArray();
        for (JsonObject r : farmerUploads) {
            if (str(r, "bhucode").equals(bhucode) && str(r, "fkhasarano").equals(khasra) && str(r, "status").isEmpty())
                list.add(r.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", list.size() > 0 ? "Success" : "No Record Found");
        o.add("UploadedRecords", list);
        return Reply.json(o);
    }

    /** Accepts or rejects farmer uploads: cropId is a comma list of unique crop ids. */
    private Reply updateFarmerRecords(Req req) {
        String status = str(req.param("status"));
        int n = 0;
        for (String id : str(req.param("cropId")).split(",")) {
            for (JsonObject r : farmerUploads) {
                if (!id.isEmpty() && str(r, "unique_crop_id").equals(id) && str(r, "status").isEmpty()) {
                    r.addProperty("status", status);
                    n++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Status", n > 0);
        o.addProperty("Message", n > 0 ? "जानकारी सफलतापूर्वक अपडेट की गई" : "जानकारी नहीं मिली");
        return Reply.json(o);
    }

    /** The property survey of one map feature (OBJECTID_1). */
    private Reply updateProperty(Req req) {
        JsonObject o = new JsonObject();
        if (str(req.param("OBJECTID_1")).isEmpty()) {
            o.addProperty("ResponseMessage", "Failed");
            return Reply.json(o);
        }
        propertySurveys.add(new java.util.LinkedHashMap<>(req.params));
        o.addProperty("ResponseMessage", "Success");
        return Reply.json(o);
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

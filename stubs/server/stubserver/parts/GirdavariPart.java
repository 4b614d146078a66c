/*
 * Stub server, girdavari part: stands in for the PatwariAppService endpoints of the crop survey
 * module (assigned villages, a village's land records, uploaded and farmer-declared crops, crop
 * upload, sync, reports, map files and map requests, crop edit requests, farmers' crop OTPs (sent, resent, verified); photos go to the shared UploadPart) and for the
 * land-record geo hosts (getJsonLgdGirdwar, cadastral getdata). Khasras, earlier uploads, map
 * files and assignments are seeded from stubs/server/data/girdavari/; uploads, edit requests and map
 * requests are kept and counted.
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

public class GirdavariPart implements Part {
    private final JsonArray khasras = JsonParser.parseString(StubServer.data("girdavari/khasras.json")).getAsJsonArray();
    private final JsonArray mapFiles = JsonParser.parseString(StubServer.data("girdavari/mapfiles.json")).getAsJsonArray();
    private final JsonObject assignments = JsonParser.parseString(StubServer.data("girdavari/assignments.json")).getAsJsonObject();
    /** Every crop record the server holds: the seeded ones, then each one uploaded. */
    public final List<JsonObject> crops = new CopyOnWriteArrayList<>();
    /** The InsertCropData requests stored, one per khasra upload. */
    public final List<JsonObject> uploads = new CopyOnWriteArrayList<>();
    public final List<JsonObject> editRequests = new CopyOnWriteArrayList<>();
    public final List<JsonObject> mapRequests = new CopyOnWriteArrayList<>();
    /** User ids whose session the server has closed: their uploads get code 111. */
    public final Set<String> closedSessions = ConcurrentHashMap.newKeySet();
    /** User id -> activation status (Y/N) set through the activation endpoint. */
    public final Map<String, String> activation = new ConcurrentHashMap<>();
    /** Mobile -> OTP sent for crop verification. */
    public final Map<String, String> cropOtps = new ConcurrentHashMap<>();
    /** Villages whose land record the app asked to sync with the web GIS (SyncLandRecordData). */
    public final List<String> landRecordSyncs = new CopyOnWriteArrayList<>();
    /** Land owners whose crops their OTP verified (VerifyCropOTP). */
    public final Set<String> verifiedOwners = ConcurrentHashMap.newKeySet();
    /** Mobile -> OTP sent to verify a mobile number. */
    public final Map<String, String> mobileOtps = new ConcurrentHashMap<>();

    public GirdavariPart() {
        for (JsonElement e : JsonParser.parseString(StubServer.data("girdavari/uploaded.json")).getAsJsonArray()) {
            crops.add(e.getAsJsonObject());
        }
    }

    @Override
    public void register(StubServer server) {
        server.on("SurveyStatusModel", this::surveyStatus);
        server.on("GetKhasra", this::getKhasra);
        server.on("GetUploadedRecords", this::uploadedRecords);
        server.on("GetOldNonCropData", this::oldNonCrop);
        server.on("GetLossCrop", this::lossCrop);
        server.on("getJsonLgdGirdwar", this::khasraGeo);
        server.on("cadastral/dtsc/getdata", this::villageBoundary);
        server.on("Download_Kisan_Girdavari_Survey", this::kisanCrops);
        server.on("GetAIGirdavari", this::aiCrops);
        server.on("InsertCropData", this::insertCropData);
        server.on("InsertCropEditRequestData", this::insertEditRequest);
        server.on("Getmap_files", this::mapFiles);
        server.on("Insert_LGDMAP_Request", this::mapRequest);
        server.on("Hard_TPK_Download.ashx", this::tpkFile);
        server.on("SyncMobileUploadedCropInfo", this::uploadedArea);
        server.on("SyncLandRecordData", this::syncLandRecord);
        server.on("getkhasrawisecropinfoofvill", this::khasraWiseReport);
        server.on("GetUpdatedLandRecordfromBhucode", this::updatedLandRecord);
        server.on("GetActivationStatus", this::activationStatus);
        server.on("GetOTPForCrop", this::otpForCrop);
        server.on("ResendCropOTP", this::resendCropOtp);
        server.on("VerifyCropOTP", this::verifyCropOtp);
        server.on("SendOTPAndVerifyMobile", this::sendMobileOtp);
        server.on("GetVillagesOfHalka", this::villagesOfHalka);
        server.on("GetGirdavariSeason", this::seasons);
        for (JsonElement e : mapFiles) {
            String village = str(e.getAsJsonObject(), "bhucode");
            server.on("maps/" + village + ".geodatabase", req -> geodatabase(village));
        }
    }

    /**
     * The geodatabase of a village (/web/maps/VILLAGE.geodatabase), written as a SQLite file: table
     * Pachama_village, the feature table the offline map pick reads, one row per khasra (number,
     * owner, Filled "1" when the server holds crops of it, SHAPE a small square as Esri JSON).
     */
    private Reply geodatabase(String village) throws Exception {
        File f = File.createTempFile("girdavari-" + village, ".geodatabase");
        f.delete();
        Set<String> filled = new HashSet<>();
        for (JsonElement e : cropsOf(village)) {
            filled.add(str(e.getAsJsonObject(), "khasraid"));
        }
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + f.getAbsolutePath())) {
            try (Statement st = c.createStatement()) {
                st.execute("CREATE TABLE Pachama_village (OBJECTID INTEGER PRIMARY KEY, KHASRANUMB TEXT, LANDOWNERN TEXT, Filled TEXT, SHAPE TEXT)");
            }
            try (PreparedStatement ps = c.prepareStatement("INSERT INTO Pachama_village (KHASRANUMB, LANDOWNERN, Filled, SHAPE) VALUES (?,?,?,?)")) {
                for (JsonElement e : khasrasOf(village)) {
                    JsonObject k = e.getAsJsonObject();
                    JsonObject shape = new JsonObject();
                    shape.add("rings", square(Double.parseDouble(str(k, "longitude")), Double.parseDouble(str(k, "latitude")), 0.0002).get(0).getAsJsonArray());
                    JsonObject sr = new JsonObject();
                    sr.addProperty("wkid", 4326);
                    shape.add("spatialReference", sr);
                    ps.setString(1, str(k, "khasranumber"));
                    ps.setString(2, str(k, "landownername"));
                    ps.setString(3, filled.contains(str(k, "khasraid")) ? "1" : "0");
                    ps.setString(4, shape.toString());
                    ps.executeUpdate();
                }
            }
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        f.delete();
        return Reply.bytes("application/octet-stream", bytes);
    }

    // ---- village data ----

    private Reply surveyStatus(Req req) {
        JsonArray out = new JsonArray();
        JsonArray assigned = assignments.has(str(req.param("UserID"))) ? assignments.getAsJsonArray(req.param("UserID")) : new JsonArray();
        for (JsonElement e : assigned) {
            JsonObject a = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(a.deepCopy());
            item.add("LstBhucodeAndKhasraList", list);
            item.addProperty("TotalVillageAissgned", String.valueOf(assigned.size()));
            item.addProperty("TotalKhasraAssigned", String.valueOf(a.get("CommasepearatedKhasraNUmbers").getAsString().split(";").length));
            item.addProperty("TotalSurveyedKHasra", String.valueOf(cropsOf(a.get("Bhucode").getAsString()).size()));
            out.add(item);
        }
        return Reply.json(out);
    }

    private Reply getKhasra(Req req) {
        JsonArray list = khasrasOf(first(req.param("villcode"), req.param("bhucode")));
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", list.size() > 0 ? "Success" : "No Record Found");
        o.add("KhasraInfo", list);
        return Reply.json(o);
    }

    /**
     * Body {bhucode, udeviceinfo, uadmininfo, seasoninfo}: the sync of a village whose land record
     * the server holds is kept; the reply names the village and the sync's message.
     */
    private Reply syncLandRecord(Req req) {
        String village = str(req.param("bhucode"));
        JsonObject o = new JsonObject();
        if (khasrasOf(village).size() == 0) {
            o.addProperty("ResponseMessage", "No Record Found");
            return Reply.json(o);
        }
        landRecordSyncs.add(village);
        JsonObject row = new JsonObject();
        row.addProperty("bhucode", village);
        row.addProperty("SyncMessage", "ग्राम " + village + " का भू-अभिलेख डाटा सफलतापूर्वक सिंक हुआ");
        JsonArray rows = new JsonArray();
        rows.add(row);
        o.addProperty("ResponseMessage", "Success");
        o.add("SyncStatus", rows);
        return Reply.json(o);
    }

    private Reply uploadedRecords(Req req) {
        JsonArray list = cropsOf(req.param("villcode"));
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", list.size() > 0 ? "Success" : "Error while retrieving  Record");
        o.add("UploadedRecords", list);
        return Reply.json(o);
    }

    /** Earlier seasons' non-crop entries (fallow, encroachment) of the village. */
    private Reply oldNonCrop(Req req) {
        JsonArray list = new JsonArray();
        String season = str(req.param("seasoninfo"));
        for (JsonElement e : cropsOf(req.param("villcode"))) {
            JsonObject c = e.getAsJsonObject();
            if ("अकृषि".equals(str(c, "cropcategory")) && !season.equals(str(c, "seasoninfo"))) {
                list.add(c);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", "Success");
        o.add("OldNonCropData", list);
        return Reply.json(o);
    }

    /** No crop-damage entries are recorded for the halka's villages here. */
    private Reply lossCrop(Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", "Success");
        o.add("ListofKhata", new JsonArray());
        return Reply.json(o);
    }

    private Reply khasraGeo(Req req) {
        return Reply.json(khasraGeoJson(req.param("lgdcode")));
    }

    /** Each khasra as a small square around its point. */
    private JsonObject khasraGeoJson(String village) {
        JsonArray features = new JsonArray();
        for (JsonElement e : khasrasOf(village)) {
            JsonObject k = e.getAsJsonObject();
            JsonObject props = new JsonObject();
            props.addProperty("KHASRA_NUMBER", str(k, "KhasraNumber_For_GEOM"));
            props.addProperty("LGDCODE", village);
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "MultiPolygon");
            geometry.add("coordinates", square(Double.parseDouble(str(k, "longitude")), Double.parseDouble(str(k, "latitude")), 0.0002));
            JsonObject f = new JsonObject();
            f.addProperty("type", "Feature");
            f.add("properties", props);
            f.add("geometry", geometry);
            features.add(f);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", "FeatureCollection");
        o.addProperty("totalFeatures", String.valueOf(features.size()));
        o.add("features", features);
        return o;
    }

    /** The village boundary: the box around its khasras. */
    private Reply villageBoundary(Req req) {
        String village = req.param("lgdcode");
        JsonArray features = new JsonArray();
        double minX = 180, minY = 90, maxX = -180, maxY = -90;
        for (JsonElement e : khasrasOf(village)) {
            double x = Double.parseDouble(str(e.getAsJsonObject(), "longitude"));
            double y = Double.parseDouble(str(e.getAsJsonObject(), "latitude"));
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        if (maxX >= minX) {
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "MultiPolygon");
            geometry.add("coordinates", square((minX + maxX) / 2, (minY + maxY) / 2, Math.max(maxX - minX, maxY - minY) / 2 + 0.001));
            JsonObject props = new JsonObject();
            props.addProperty("lgd_code", village);
            props.addProperty("name", str(req.param("btype")));
            JsonObject f = new JsonObject();
            f.addProperty("type", "Feature");
            f.add("geometry", geometry);
            f.add("properties", props);
            features.add(f);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", "FeatureCollection");
        o.addProperty("totalFeatures", features.size());
        o.add("features", features);
        return Reply.json(o);
    }

    /** Crops the farmers declared themselves (introducedby F). */
    private Reply kisanCrops(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cropsOf(req.param("Village_LGD_Code"))) {
            if ("F".equals(str(e.getAsJsonObject(), "introducedby"))) {
                list.add(e);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", "Success");
        o.add("UploadedRecords", list);
        return Reply.json(o);
    }

    private Reply aiCrops(Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", "201");
        o.addProperty("Message", "No satellite crop data for " + req.param("BhuCode"));
        o.add("AICropList", new JsonArray());
        return Reply.json(o);
    }

    // ---- uploads ----

    /**
     * giradmindata "dist#teh#ri#halka#bhucode#mobile#imei1#imei2#version#token#usertype#userid";
     * girtrandata records joined by '$', fields by '#' (mobile, user, landrecordid, name, khasraid,
     * khasra number, order, area, land type, user type, unique crop id, crop id, category, type,
     * name, area ...). Code 110 echoes the khasra number as LandOwnerID; 111 when the user's
     * session was closed; 112 when the khasra is not in the village's land record.
     */
    private Reply insertCropData(Req req) {
        String[] admin = str(req.param("giradmindata")).split("#", -1);
        String bhucode = admin.length > 4 ? admin[4] : "";
        String userId = admin.length > 11 ? admin[11] : "";
        JsonObject res = new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", "Success");
        o.add("ResMessage", res);
        res.addProperty("Bhucode", bhucode);
        if (closedSessions.contains(userId)) {
            res.addProperty("ReturnCode", "111");
            res.addProperty("ReturnMsg", "आपका सत्र समाप्त हो गया है, कृपया पुनः लॉगिन करें");
            return Reply.json(o);
        }
        String khasra = null;
        List<JsonObject> records = new ArrayList<>();
        for (String rec : str(req.param("girtrandata")).split("\\$")) {
            String[] f = rec.split("#", -1);
            if (f.length < 16) {
                continue;
            }
            khasra = f[5];
            JsonObject c = new JsonObject();
            c.addProperty("bhucode", bhucode);
            c.addProperty("villrorcode", bhucode);
            c.addProperty("distrorcode", admin[0]);
            c.addProperty("fmobileno", f[0]);
            c.addProperty("flandrecordid", f[2]);
            c.addProperty("fname", f[3]);
            c.addProperty("khasraid", f[4]);
            c.addProperty("fkhasarano", f[5]);
            c.addProperty("fkhasaraarea", f[7]);
            c.addProperty("landtype", f[8]);
            c.addProperty("introducedby", f[9]);
            c.addProperty("uniquecropid", f[10]);
            c.addProperty("cropid", f[11]);
            c.addProperty("cropcategory", f[12]);
            c.addProperty("croptype", f[13]);
            c.addProperty("cropname", f[14]);
            c.addProperty("areainhact", f[15]);
            c.addProperty("seasoninfo", str(req.param("seasoninfo")));
            c.addProperty("isupload", "Yes");
            records.add(c);
        }
        if (khasra == null || !hasKhasra(bhucode, khasra)) {
            res.addProperty("ReturnCode", "112");
            res.addProperty("ReturnMsg", "खसरा भू-अभिलेख में नहीं है");
            return Reply.json(o);
        }
        uploads.add(req.json());
        for (JsonObject c : records) {
            crops.removeIf(old -> str(old, "uniquecropid").equals(str(c, "uniquecropid")) && str(old, "bhucode").equals(bhucode));
            crops.add(c);
        }
        res.addProperty("ReturnCode", "110");
        res.addProperty("ReturnMsg", "Crop detail successfully saved.");
        res.addProperty("LandOwnerID", khasra);
        return Reply.json(o);
    }

    private Reply insertEditRequest(Req req) {
        JsonObject o = new JsonObject();
        if (str(req.param("girtrandata")).isEmpty()) {
            o.addProperty("ResponseMessage", "No crop data");
            return Reply.json(o);
        }
        editRequests.add(req.json());
        JsonObject res = new JsonObject();
        res.addProperty("ReturnCode", "110");
        res.addProperty("ReturnMsg", "Edit request saved");
        o.addProperty("ResponseMessage", "Success");
        o.add("ResMessage", res);
        return Reply.json(o);
    }

    private Reply uploadedArea(Req req) {
        JsonArray data = new JsonArray();
        for (JsonElement e : cropsOf(req.param("bhucode"))) {
            JsonObject c = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("KhasraId", str(c, "khasraid"));
            d.addProperty("KhasraNo", str(c, "fkhasarano"));
            d.addProperty("UploadedArea", str(c, "areainhact"));
            data.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Status", data.size() > 0);
        o.addProperty("Message", data.size() > 0 ? "Success" : "No Record Found");
        o.add("Data", data);
        return Reply.json(o);
    }

    private Reply khasraWiseReport(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cropsOf(req.param("bhucode"))) {
            JsonObject c = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("farmername", str(c, "fname"));
            r.addProperty("cropname", str(c, "cropname"));
            r.addProperty("areainhact", str(c, "areainhact"));
            r.addProperty("fkhasarano", str(c, "fkhasarano"));
            r.addProperty("detailinfo", str(c, "uniquecropid"));
            list.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", list.size() > 0 ? "Success" : "No Record Found");
        o.add("KhasraWiseCropInfoVill", list);
        return Reply.json(o);
    }

    /**
     * The land record of a village as it stands now (landrecord_now.json: khasra 2/1 of 482001 split
     * in two) and the crops still entered on khasras that are no longer in it.
     */
    private Reply updatedLandRecord(Req req) {
        String village = str(first(req.param("bhucode"), req.param("Bhucode")));
        JsonObject now = JsonParser.parseString(StubServer.data("girdavari/landrecord_now.json")).getAsJsonObject();
        JsonArray lr = new JsonArray();
        List<String> numbers = new ArrayList<>();
        if (now.has(village)) {
            for (JsonElement e : now.getAsJsonArray(village)) {
                JsonObject k = e.getAsJsonObject().deepCopy();
                k.addProperty("bhucode", village);
                k.addProperty("villrorcode", village);
                k.addProperty("DistCode", "36");
                k.addProperty("TehCode", "3601");
                k.addProperty("is_upload", "No");
                numbers.add(str(k, "khasranumber"));
                lr.add(k);
            }
        }
        JsonArray stale = new JsonArray();
        for (JsonElement e : cropsOf(village)) {
            if (!numbers.isEmpty() && !numbers.contains(str(e.getAsJsonObject(), "fkhasarano"))) {
                stale.add(e);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", lr.size() > 0 ? "Success" : "No Record Found");
        o.add("LRMRecord", lr);
        o.add("CDRecords", stale);
        return Reply.json(o);
    }

    // ---- maps ----

    private Reply mapFiles(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : mapFiles) {
            JsonObject m = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.addProperty("Bhucode", str(m, "bhucode"));
            a.addProperty("VillName_H", str(m, "villagename"));
            a.addProperty("filename", str(m, "bhucode") + ".geodatabase");
            a.addProperty("Is_mapfile_Created", "Y");
            a.addProperty("UserName", str(req.param("UserName")));
            a.addProperty("last_updated_on", "v" + m.get("mapversion").getAsInt());
            list.add(a);
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", list.size() > 0 ? "Success" : "No Record Found");
        o.add("Attributes", list);
        return Reply.json(o);
    }

    private Reply mapRequest(Req req) {
        JsonObject o = new JsonObject();
        if (str(req.param("BhuCode")).isEmpty()) {
            o.addProperty("ResponseCode", "201");
            o.addProperty("ResponseMessage", "BhuCode required");
            return Reply.json(o);
        }
        mapRequests.add(req.json());
        o.addProperty("ResponseCode", "200");
        o.addProperty("ResponseMessage", "नई मैप फाइल का अनुरोध दर्ज किया गया");
        return Reply.json(o);
    }

    private Reply tpkFile(Req req) throws Exception {
        String village = str(req.param("bhucode"));
        if (khasrasOf(village).size() == 0) {
            return Reply.status(404, "no map for " + village);
        }
        return geodatabase(village);
    }

    // ---- activation, OTP, seasons ----

    /**
     * The user is looked up by mobile number among the users of the login part's seed
     * (login/users.json); its status is the seeded one unless set here since. An unknown mobile
     * gets IsDataExists "No" (the registration was removed).
     */
    private Reply activationStatus(Req req) {
        String mobile = str(req.param("MobileNo"));
        JsonObject user = null;
        if (java.nio.file.Files.exists(StubServer.dataPath("login/users.json"))) {
            for (JsonElement e : JsonParser.parseString(StubServer.data("login/users.json")).getAsJsonArray()) {
                if (str(e.getAsJsonObject(), "mobileno").equals(mobile)) {
                    user = e.getAsJsonObject();
                }
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("mobileno", mobile);
        row.addProperty("imei1", str(req.param("IMEI1")));
        row.addProperty("imei2", str(req.param("IMEI2")));
        row.addProperty("IsDataExists", user != null ? "Yes" : "No");
        row.addProperty("userid", user != null ? str(user, "userid") : "");
        row.addProperty("usertype", user != null ? str(user, "usertype") : "");
        row.addProperty("authoritylevel", user != null ? str(user, "usertype") : "");
        row.addProperty("activationstatus", user == null ? "N"
                : activation.getOrDefault(str(user, "userid"), str(user, "activationstatus")));
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", "Success");
        o.add("ActivationStatus", rows);
        return Reply.json(o);
    }

    /** A new OTP for the farmer's mobile; the reply names the owner and the number it went to. */
    private Reply resendCropOtp(Req req) {
        String mobile = str(req.param("MobileNo"));
        JsonObject o = new JsonObject();
        JsonObject row = new JsonObject();
        row.addProperty("LandOwnerID", str(req.param("LandOwnerID")));
        row.addProperty("MobileNo", mobile);
        if (mobile.matches("[6-9][0-9]{9}")) {
            cropOtps.put(mobile, String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
            row.addProperty("ReturnMsg", "OTP Successfully Resended.");
        } else {
            row.addProperty("ReturnMsg", "Invalid mobile number");
        }
        JsonArray rows = new JsonArray();
        rows.add(row);
        o.addProperty("ResponseMessage", "Success");
        o.add("MobileOTP", rows);
        return Reply.json(o);
    }

    /**
     * Body {LandOwnerID, MobileNo, OTP}: checked against the OTP last sent to that mobile for crop
     * verification; a verified owner is kept and the OTP used up.
     */
    private Reply verifyCropOtp(Req req) {
        String mobile = str(req.param("MobileNo"));
        String owner = str(req.param("LandOwnerID"));
        boolean verified = cropOtps.containsKey(mobile) && cropOtps.get(mobile).equals(str(req.param("OTP")));
        if (verified) {
            cropOtps.remove(mobile);
            verifiedOwners.add(owner);
        }
        JsonObject row = new JsonObject();
        row.addProperty("LandOwnerId", owner);
        row.addProperty("OTPMsg", verified ? "OTP successfully verified." : "Invalid OTP.");
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", "Success");
        o.add("OTPVeriStatus", rows);
        return Reply.json(o);
    }

    /** An OTP to verify a (new) mobile number; the app compares what the user types with it. */
    private Reply sendMobileOtp(Req req) {
        String mobile = str(req.param("MobileNo"));
        JsonObject o = new JsonObject();
        JsonArray rows = new JsonArray();
        if (mobile.matches("[6-9][0-9]{9}")) {
            String otp = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
            mobileOtps.put(mobile, otp);
            JsonObject row = new JsonObject();
            row.addProperty("MobileNo", mobile);
            row.addProperty("OTP", otp);
            rows.add(row);
        }
        o.addProperty("ResponseMessage", rows.size() > 0 ? "Success" : "Invalid mobile number");
        o.add("MobileOTP", rows);
        return Reply.json(o);
    }

    /**
     * The villages of the given halkas (comma-separated codes, each district + tehsil + RI circle +
     * halka number as the hierarchy seed's DistTehRIHalkaCode), from the login part's village seed.
     */
    private Reply villagesOfHalka(Req req) {
        List<String> codes = java.util.Arrays.asList(str(req.param("HalkaCodes")).replace(" ", "").split(","));
        List<String> halkas = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(StubServer.data("supervisor/hierarchy.json")).getAsJsonObject().getAsJsonArray("halkas")) {
            if (codes.contains(str(e.getAsJsonObject(), "DistTehRIHalkaCode"))) {
                halkas.add(str(e.getAsJsonObject(), "HalkaNumber"));
            }
        }
        JsonArray list = new JsonArray();
        if (java.nio.file.Files.exists(StubServer.dataPath("login/villages.json"))) {
            for (JsonElement e : JsonParser.parseString(StubServer.data("login/villages.json")).getAsJsonArray()) {
                if (halkas.contains(str(e.getAsJsonObject(), "halkavillcode"))) {
                    list.add(e);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", list.size() > 0 ? "Success" : "No Record Found");
        o.add("VillageList", list);
        return Reply.json(o);
    }

    private Reply otpForCrop(Req req) {
        String mobile = str(first(req.param("MobileNo"), req.param("mobileno")));
        JsonObject o = new JsonObject();
        if (!mobile.matches("[6-9][0-9]{9}")) {
            o.addProperty("ResponseMessage", "Invalid mobile number");
            return Reply.json(o);
        }
        String otp = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        cropOtps.put(mobile, otp);
        o.addProperty("ResponseMessage", "Success");
        o.addProperty("OTP", otp);
        return Reply.json(o);
    }

    private Reply seasons(Req req) {
        JsonArray list = new JsonArray();
        for (String[] s : new String[][]{{"Rabi", "2025", "रबी 2025"}, {"Kharif", "2025", "खरीफ 2025"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("season", s[0]);
            o.addProperty("seasonyear", s[1]);
            o.addProperty("dbname", s[0] + s[1]);
            o.addProperty("displayname", s[2]);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", "Success");
        o.add("SeasonInfo", list);
        return Reply.json(o);
    }

    // ---- state lookups ----

    public JsonArray khasrasOf(String village) {
        JsonArray out = new JsonArray();
        for (JsonElement e : khasras) {
            if (str(e.getAsJsonObject(), "villcode").equals(village)) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    public JsonArray cropsOf(String village) {
        JsonArray out = new JsonArray();
        for (JsonObject c : crops) {
            if (str(c, "bhucode").equals(village)) {
                out.add(c.deepCopy());
            }
        }
        return out;
    }

    private boolean hasKhasra(String village, String khasra) {
        for (JsonElement e : khasrasOf(village)) {
            if (str(e.getAsJsonObject(), "khasranumber").equals(khasra)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray square(double x, double y, double d) {
        JsonArray ring = new JsonArray();
        double[][] pts = {{x - d, y - d}, {x + d, y - d}, {x + d, y + d}, {x - d, y + d}, {x - d, y - d}};
        for (double[] p : pts) {
            JsonArray pt = new JsonArray();
            pt.add(p[0]);
            pt.add(p[1]);
            ring.add(pt);
        }
        JsonArray polygon = new JsonArray();
        polygon.add(ring);
        JsonArray multi = new JsonArray();
        multi.add(polygon);
        return multi;
    }

    private static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : b;
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

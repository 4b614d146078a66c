/*
 * Stub server part: e-diary (check-ins kept per user and day, the MP calendar of the current
 * year with the seeded holidays, the month report page), third-season (zayad) crops (villages open
 * for entry, uploads checked against the crop list and kept) and the B1 reading campaign (status
 * kept per village; the selfies go to the shared UploadPart). Seeds: data/diary/, villages of
 * data/login/villages.json.
 */
package stubserver.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

public class DiaryPart implements Part {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");

    /** E-diary check-ins: "userId|dd-MM-yyyy" -> the day's record (Get_eDiary_Attendance item). */
    public final Map<String, JsonObject> checkIns = new ConcurrentHashMap<>();
    /** Zayad crops uploaded (Insert_Jayad_SownCrop CropData rows, as received). */
    public final List<JsonObject> zayadCrops = new CopyOnWriteArrayList<>();
    /** B1 records: "userId|bhucode" -> the latest record. */
    public final Map<String, JsonObject> b1 = new ConcurrentHashMap<>();

    private final JsonArray villages = JsonParser.parseString(StubServer.data("login/villages.json")).getAsJsonArray();
    private final JsonArray holidays = JsonParser.parseString(StubServer.data("diary/holidays.json")).getAsJsonArray();
    private final JsonObject zayad = JsonParser.parseString(StubServer.data("diary/zayad.json")).getAsJsonObject();

    public DiaryPart() {
        for (JsonElement e : JsonParser.parseString(StubServer.data("diary/b1.json")).getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            b1.put(str(r, "UserID") + "|" + str(r, "BhuCode"), r);
        }
    }

    @Override
    public void register(StubServer server) {
        server.on("Get_eDiary_Attendance", this::attendanceToday);
        server.on("Get_eDiary_Attendance_twoDates", this::attendanceBetween);
        server.on("Insert_eDiary_Attendance", this::insertAttendance);
        server.on("CheckPointWithAdminUnit", this::checkPoint);
        server.on("api/DigitalAPI", this::calendar);
        server.on("PatwariDiaryM.aspx", this::monthReport);
        server.on("Get_Jayad_SownCropVillages", this::zayadVillage);
        server.on("Insert_Jayad_SownCrop", this::insertZayad);
        server.on("Insert_B1Vachan", this::insertB1);
        server.on("Get_B1_Vachan_By_UserID_or_BhuCode", this::getB1);
    }

    // ---- e-diary ----

    private Reply attendanceToday(Req req) {
        JsonArray list = new JsonArray();
        JsonObject today = checkIns.get(req.param("UserID") + "|" + LocalDate.now().format(DAY));
        if (today != null) {
            list.add(today);
        }
        JsonObject out = new JsonObject();
        out.add("eDiary_Attendance", list);
        return Reply.json(out);
    }

    /** One item per day from FrmDate to Todate (dd-MM-yyyy); a day without a check-in is empty. */
    private Reply attendanceBetween(Req req) {
        LocalDate from = LocalDate.parse(req.param("FrmDate"), DAY);
        LocalDate to = LocalDate.parse(req.param("Todate"), DAY);
        JsonArray list = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            JsonObject r = checkIns.get(req.param("UserID") + "|" + d.format(DAY));
            list.add(r != null ? r : new JsonObject());
        }
        JsonObject out = new JsonObject();
        out.add("eDiary_Attendance", list);
        return Reply.json(out);
    }

    /** The day's first call is the check-in; a later one with a remark adds the day's remarks. */
    private Reply insertAttendance(Req req) {
        String user = req.param("UserID");
        if (user == null || user.isEmpty()) {
            return insertReply("UserID required", "0");
        }
        String key = user + "|" + LocalDate.now().format(DAY);
        JsonObject r = checkIns.get(key);
        String remark = req.param("Remark");
        if (r == null) {
            r = new JsonObject();
            String bhucode = req.param("BhuCode");
            JsonObject village = village(bhucode);
            r.addProperty("BhuCode", bhucode);
            r.addProperty("InsertedOn", LocalDateTime.now().format(STAMP));
            r.addProperty("Latitude", req.param("Latitude"));
            r.addProperty("Longitude", req.param("Longitude"));
            r.addProperty("Is_Inside", req.param("Is_InSide_WorkArea"));
            r.addProperty("Remark", remark == null ? "" : remark);
            r.addProperty("VillName_H", village == null ? "अन्य स्थान" : str(village, "villagename"));
            r.addProperty("HalkaName_H", village == null ? "" : str(village, "halkaname"));
            r.addProperty("ImageS3Path", req.param("ImageS3Path"));
            r.addProperty("DistCode", req.param("DistCode"));
            checkIns.put(key, r);
        } else if (remark != null && !remark.isEmpty()) {
            r.addProperty("Remark", remark);
        }
        return insertReply("Insert/Update Successfully", "1");
    }

    /** Is the point within the asked unit; AdminUnitCode names the village the point lies in ("0": none). */
    private Reply checkPoint(Req req) {
        double lat = Double.parseDouble(req.param("currentLat"));
        double lon = Double.parseDouble(req.param("currentLong"));
        JsonObject found = null;
        for (JsonElement e : villages) {
            JsonObject v = e.getAsJsonObject();
            double metres = distance(lat, lon, Double.parseDouble(str(v, "vill_lat")), Double.parseDouble(str(v, "vill_long")));
            if (metres <= Double.parseDouble(str(v, "vill_far_distance"))) {
                found = v;
                break;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "200");
        out.addProperty("message", found == null ? "Point is outside every village" : "Point is inside " + str(found, "villagecode"));
        out.addProperty("IsContainsInAdminUnit", found != null && str(found, "villagecode").equals(req.param("AdminUnitCode")));
        out.addProperty("AdminUnitType", req.param("AdminUnitType"));
        out.addProperty("AdminUnitName", found == null ? "" : str(found, "villagename"));
        out.addProperty("AdminUnitCode", found == null ? "0" : str(found, "villagecode"));
        return Reply.json(out);
    }

    /** Every day of the current year, with the seeded government holidays. */
    private Reply calendar(Req req) {
        if (req.param("key") == null || req.param("key").isEmpty()) {
            return Reply.status(401, "key required");
        }
        LocalDate d = LocalDate.now().withDayOfYear(1);
        int year = d.getYear();
        JsonArray table = new JsonArray();
        for (; d.getYear() == year; d = d.plusDays(1)) {
            JsonObject row = new JsonObject();
            row.addProperty("eng_cal_date", d.format(DAY));
            row.addProperty("eng_cal_month_eng", d.getMonth().toString());
            for (JsonElement h : holidays) {
                if (d.format(DAY).startsWith(str(h.getAsJsonObject(), "date"))) {
                    row.addProperty("govt_holiday_hindi", str(h.getAsJsonObject(), "hi"));
                    row.addProperty("govt_holiday_eng", str(h.getAsJsonObject(), "en"));
                }
            }
            table.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("Table", table);
        return Reply.json(out);
    }

    /** The month report page: U, M, Y come wrapped in double quotes. */
    private Reply monthReport(Req req) {
        String user = unquote(req.param("U"));
        String month = unquote(req.param("M"));
        String year = unquote(req.param("Y"));
        StringBuilder html = new StringBuilder("<html><body><h3>Patwari Diary ").append(unquote(req.param("UN")))
                .append(" (").append(user).append(") ").append(month).append("-").append(year).append("</h3><table>");
        int rows = 0;
        for (Map.Entry<String, JsonObject> e : checkIns.entrySet()) {
            if (e.getKey().startsWith(user + "|") && e.getKey().endsWith("-" + month + "-" + year)) {
                JsonObject r = e.getValue();
                html.append("<tr><td>").append(str(r, "InsertedOn")).append("</td><td>").append(str(r, "VillName_H"))
                        .append(" (").append(str(r, "BhuCode")).append(")</td><td>").append(str(r, "Remark")).append("</td></tr>");
                rows++;
            }
        }
        return Reply.html(html.append("</table><p>").append(rows).append(" entries</p></body></html>").toString());
    }

    // ---- zayad ----

    private Reply zayadVillage(Req req) {
        for (JsonElement e : zayad.getAsJsonArray("villages")) {
            if (e.getAsString().equals(req.param("Bhucode"))) {
                return service("200", "Success");
            }
        }
        return service("201", "इस ग्राम में जायद फसल प्रविष्टि उपलब्ध नहीं है");
    }

    /** Every row needs a known crop id (of its crop name) and the mobile number as ten digits of text. */
    private Reply insertZayad(Req req) {
        JsonObject input = req.json().getAsJsonObject("Input");
        JsonArray rows = input == null ? null : input.getAsJsonArray("CropData");
        if (rows == null || rows.size() == 0) {
            return service("400", "No crop data");
        }
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            String mobile = r.has("P_MobileNo") && r.get("P_MobileNo").isJsonPrimitive() && r.getAsJsonPrimitive("P_MobileNo").isString()
                    ? r.get("P_MobileNo").getAsString() : "";
            if (!mobile.matches("\\d{10}")) {
                return service("400", "Invalid P_MobileNo for khasra " + str(r, "KhasraNumber"));
            }
            if (!knownCrop(r)) {
                return service("400", "Invalid CropId for " + str(r, "CropName"));
            }
        }
        for (JsonElement e : rows) {
            zayadCrops.add(e.getAsJsonObject());
        }
        return service("200", rows.size() + " फसल दर्ज की गई");
    }

    private boolean knownCrop(JsonObject row) {
        for (JsonElement e : zayad.getAsJsonArray("crops")) {
            JsonObject c = e.getAsJsonObject();
            if (row.has("CropId") && !row.get("CropId").isJsonNull() && c.get("CropId").getAsInt() == row.get("CropId").getAsInt()
                    && str(c, "CropName").equals(str(row, "CropName"))) {
                return true;
            }
        }
        return false;
    }

    // ---- B1 reading ----

    private Reply insertB1(Req req) {
        String count = req.param("NoOfFarmersInSelfiee");
        if (req.param("UserID") == null || req.param("BhuCode") == null || count == null || !count.matches("\\d+") || Integer.parseInt(count) == 0) {
            return insertReply("Invalid data", "0");
        }
        JsonObject r = new JsonObject();
        for (String k : new String[]{"UserID", "BhuCode", "DistCode", "B1_Status", "Remark", "Latitude", "Longitude", "NoOfFarmersInSelfiee", "ImageS3Path"}) {
            r.addProperty(k, req.param(k));
        }
        r.addProperty("InsertedOn", LocalDateTime.now().format(STAMP));
        b1.put(req.param("UserID") + "|" + req.param("BhuCode"), r);
        return insertReply("Insert Successfully", "1");
    }

    /** The user's records (all villages when BhuCode is empty). */
    private Reply getB1(Req req) {
        String user = req.param("UserID");
        String bhucode = req.param("BhuCode");
        JsonArray list = new JsonArray();
        for (JsonObject r : b1.values()) {
            if (str(r, "UserID").equals(user) && (bhucode == null || bhucode.isEmpty() || bhucode.equals(str(r, "BhuCode")))) {
                list.add(r);
            }
        }
        JsonObject out = new JsonObject();
        out.add("Get_B1_Vachan_By_UserID_or_BhuCodeInfo", list);
        out.addProperty("ResponseMessage", "Success");
        return Reply.json(out);
    }

    // ---- helpers ----

    private JsonObject village(String code) {
        for (JsonElement e : villages) {
            if (str(e.getAsJsonObject(), "villagecode").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Reply insertReply(String message, String status) {
        JsonObject out = new JsonObject();
        out.addProperty("ResponseMessage", message);
        out.addProperty("ResponseStatus", status);
        return Reply.json(out);
    }

    private static Reply service(String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("ResponseCode", code);
        out.addProperty("ResponseMessage", message);
        return Reply.json(out);
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String unquote(String s) {
        return s == null ? "" : s.replace("\"", "");
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}

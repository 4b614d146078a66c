/*
 * Stub server part: the urban (nagriya) and rural (nagarettar) plot survey suites. Their
 * endpoints have the swamitva suite's shapes under other names on Urban_Plot_Survey.svc and
 * Rural_Plot_Survey.svc, so each suite is a SwamitvaPart over its own seed (data/nagriya/urban.json,
 * rural.json) with its own names; the member-ID and property paths are one for all suites and
 * SwamitvaPart serves them. Own only: the urban sectors of a village, the municipal property register
 * (the urban seed's "register") and the rural land records.
 */
package stubserver.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

public class NagriyaPart implements Part {
    private static final String[] SHARED = {"GetULB_PropertyData", "Get_SamagraMembers_Data_By_VillageCode", "Get_SamagraData_BySamagraId"};
    public final SwamitvaPart urban = new SwamitvaPart("nagriya/urban.json", names("Urban"));
    public final SwamitvaPart rural = new SwamitvaPart("nagriya/rural.json", names("Rural"));
    private final JsonObject urbanSeed = JsonParser.parseString(StubServer.data("nagriya/urban.json")).getAsJsonObject();
    private final JsonObject ruralSeed = JsonParser.parseString(StubServer.data("nagriya/rural.json")).getAsJsonObject();

    /** The suite's endpoint names, by the swamitva name. */
    private static Map<String, String> names(String x) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String s : SHARED) m.put(s, null);
        m.put("Get_Swamitva_NotifiedVillage", "Get_" + x + "_NotifiedVillage");
        m.put("GetSwamitvaGeoDbPlotDataFromBhucode", "Get" + x + "GeoDbPlotDataFromBhucode");
        m.put("updateDownloadFileStatus", x + "_updateDownloadFileStatus");
        m.put("Get_Swamitva_MapData_Version", "Get_" + x + "_MapData_Version");
        m.put("getDataAbstract", "get" + x + "DataAbstract");
        m.put("getUploadedRorEntryData", x + "_getUploadedRorEntryData");
        m.put("SwamitvaInsertRORDataWithUrban", x + "InsertRORDataWithUrban");
        m.put("deleteSwamitvaPlotOwnerFromGuid", "delete" + x + "PlotOwnerFromGuid");
        m.put("Get_SwamitvaGovtPlotType", "Get_" + x + "GovtPlotType");
        m.put("Ins_Swamitva_Village_Verification_Details", "Ins_" + x + "_Village_Verification_Details");
        m.put("Upd_Swamitva_Plot_Survey_Details", "Upd_" + x + "_Plot_Survey_Details");
        m.put("Get_Swamitva_ReNumberedPlots", "Get_" + x + "_ReNumberedPlots");
        m.put("Get_Swamitva_Plotno_byHistory", "Get_" + x + "_Plotno_byHistory");
        m.put("Update_Swamitva_ROR_byBhucodeGuid", "Update_" + x + "_ROR_byBhucodeGuid");
        m.put("Delete_ROR_OrphenRecords", "Delete_" + x + "_ROR_OrphenRecords");
        return m;
    }

    @Override
    public void register(StubServer server) {
        urban.register(server);
        rural.register(server);
        server.on("Get_Urban_Sector_From_Bhucode", this::sectors);
        server.on("Bhu_Abhilekh", this::landRecords);
        server.on("zigrs_property_data_srv/propertyinfoSet", this::register);
    }

    /** The sectors of an urban village: those its plots carry. */
    private Reply sectors(Req req) {
        String code = param(req, "Bhucode");
        JsonObject v = urbanSeed.getAsJsonObject("villages").getAsJsonObject(code == null ? "" : code);
        JsonArray list = new JsonArray();
        if (v != null) {
            java.util.Set<String> seen = new java.util.LinkedHashSet<>();
            for (JsonElement p : v.getAsJsonArray("plots")) seen.add(p.getAsJsonObject().get("sector").getAsString());
            for (String s : seen) {
                JsonObject o = new JsonObject();
                o.addProperty("sectorID", s);
                o.addProperty("villageLgd", code);
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", v == null ? "404" : "200");
        o.addProperty("Message", v == null ? "गाँव नहीं मिला" : "");
        if (v != null) o.add("SectorList", list);
        return Reply.json(o.toString());
    }

    /** The municipal property register (an OData set): the properties whose number $filter names ("PropertyNo eq '…'"). */
    private Reply register(Req req) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("PropertyNo eq '((?:[^']|'')*)'").matcher(String.valueOf(req.param("$filter")));
        String no = m.find() ? m.group(1).replace("''", "'") : null;
        JsonArray results = new JsonArray();
        for (JsonElement p : urbanSeed.getAsJsonArray("register")) if (p.getAsJsonObject().get("PropertyNo").getAsString().equals(no)) results.add(p);
        JsonObject d = new JsonObject();
        d.add("results", results);
        JsonObject o = new JsonObject();
        o.add("d", d);
        return Reply.json(o.toString());
    }

    /** The land records (khasra and owners) of a rural village. */
    private Reply landRecords(Req req) {
        String code = param(req, "villcode");
        JsonArray rows = code == null ? null : ruralSeed.getAsJsonObject("landRecords").getAsJsonArray(code);
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", rows == null ? "डाटा उपलब्ध नहीं है" : "Success");
        o.add("KhasraInfo", rows == null ? new JsonArray() : rows);
        return Reply.json(o.toString());
    }

    private static String param(Req req, String name) {
        JsonElement body = req.jsonOrNull();
        if (body != null && body.isJsonObject()) {
            JsonObject o = body.getAsJsonObject();
            JsonElement in = o.get("InputString");
            if (in != null) o = in.isJsonObject() ? in.getAsJsonObject() : JsonParser.parseString(in.getAsString()).getAsJsonObject();
            if (o.has(name)) return o.get(name).getAsString();
        }
        return req.param(name);
    }
}

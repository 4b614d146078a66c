/*
 * Stub server, minor-irrigation census part: stands in for Services_Live/MICensusAPI/api/v1/ (role and
 * village/ward mapping, all schedules of a village, insert/update/status/delete of ground-water,
 * surface-water and water-body schedules, the village and ward schedules, masters). Seeded from
 * stubs/server/data/micensus/; every upload is stored, numbered and served back by viewalllist.
 */
package stubserver.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

public class MicensusPart implements Part {
    private final JsonArray mapping = JsonParser.parseString(StubServer.data("micensus/mapping.json")).getAsJsonArray();
    /** Kept schedules by kind ("groundwater", "surfacewater", "waterbody"): server id -> record. */
    public final Map<String, Map<Integer, JsonObject>> schemes = new ConcurrentHashMap<>();
    /** Village / ward schedules as last sent, by village (ward) code. */
    public final Map<String, JsonObject> villageSchedules = new ConcurrentHashMap<>(), wardSchedules = new ConcurrentHashMap<>();
    /** Final-submit actions (FormFinalSubmitStatus) as sent. */
    public final JsonArray finalSubmits = new JsonArray();
    private final AtomicInteger ids = new AtomicInteger(9000);
    private static final String[][] KINDS = {
            {"groundwater", "GroundWaterScheduleId", "groundwaterschedule", "mark_as_delete_ground_water_body_details"},
            {"surfacewater", "SurfaceWaterSchemeId", "surfacewaterscheme", "mark_as_delete_surface_water_body_details"},
            {"waterbody", "WaterbodyScheduleId", "waterbodyschedule", "mark_as_delete_water_body_details"}};

    public MicensusPart() {
        JsonObject seed = JsonParser.parseString(StubServer.data("micensus/schemes.json")).getAsJsonObject();
        for (String[] k : KINDS) {
            Map<Integer, JsonObject> m = new ConcurrentHashMap<>();
            for (JsonElement e : seed.getAsJsonArray(k[0])) m.put(e.getAsJsonObject().get(k[1]).getAsInt(), e.getAsJsonObject());
            schemes.put(k[0], m);
        }
    }

    @Override
    public void register(StubServer server) {
        server.on("MICensusAPI/api/v1/getvillagemappinglist", this::mappingList);
        server.on("MICensusAPI/api/v1/viewalllist", this::viewAll);
        for (String[] k : KINDS) {
            server.on("MICensusAPI/api/v1/insert_" + k[2], req -> save(k, req, true));
            server.on("MICensusAPI/api/v1/update_" + k[2], req -> save(k, req, false));
            server.on("MICensusAPI/api/v1/update_" + k[2] + "status", req -> status(k, req));
            server.on("MICensusAPI/api/v1/" + k[3], req -> delete(k, req));
        }
        server.on("MICensusAPI/api/v1/", this::finalSubmit);
        server.on("MICensusAPI/api/v1/update_minorirrigation", req -> keep(villageSchedules, req.json(), "VillageCodeLGD", "MinorIrrigationCountId"));
        server.on("MICensusAPI/api/v1/update_minorirrigationFinalstatus", req -> finalStatus(villageSchedules, req.json(), "VillageCodeLGD", "MinorIrrigationCountId"));
        server.on("MICensusAPI/api/v1/update_calculationwaterbody", req -> keep(wardSchedules, req.json(), "VillageCodeLGD", "CalculationWaterbodiesId"));
        server.on("MICensusAPI/api/v1/update_calculation_water_body_final_status", req -> finalStatus(wardSchedules, req.json(), "VillageCodeLGD", "CalculationWaterbodiesId"));
        server.on("MICensusAPI/api/v1/getminorirrigationcountbyvillage", req -> villageSchedule(req.param("VillageCode")));
        server.on("MICensusAPI/api/v1/getcalculationwaterbodieswardwisebyulb", req -> wardSchedule(req));
        server.on("MICensusAPI/api/v1/category", req -> Reply.json(master("category")));
        server.on("MICensusAPI/api/v1/groundmasters", req -> Reply.json(master("groundmasters")));
        server.on("MICensusAPI/api/v1/surfacemasters", req -> Reply.json(master("surfacemasters")));
        server.on("MICensusAPI/api/v1/waterbodymasters", req -> Reply.json(master("waterbodymasters")));
        server.on("MICensusAPI/api/v1/ward", req -> Reply.json(wards(req.param("LocalBodyCodeLGD"))));
    }

    private static JsonElement master(String name) {
        return JsonParser.parseString(StubServer.data("micensus/masters.json")).getAsJsonObject().get(name);
    }

    /** The user's role and villages/wards; an unknown user gets an empty list. */
    private Reply mappingList(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mapping) {
            if (e.getAsJsonObject().get("UserId").getAsString().equalsIgnoreCase(String.valueOf(req.param("UserId")))) out.add(e);
        }
        return Reply.json(out);
    }

    /** The body's wards, each once (several users may be mapped to one ward). */
    private JsonArray wards(String ulb) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement u : mapping) {
            for (JsonElement w : u.getAsJsonObject().getAsJsonArray("wardmappinglist")) {
                JsonObject o = w.getAsJsonObject();
                if (o.get("ULB_LGCode").getAsString().equals(ulb) && seen.add(o.get("Ward_LGCode").getAsString())) {
                    JsonObject m = new JsonObject();
                    m.add("WardCodeLGD", o.get("Ward_LGCode"));
                    m.add("LocalBodyCodeLGD", o.get("ULB_LGCode"));
                    m.add("WardNameHindi", o.get("VillName_H"));
                    m.add("WardNameEnglish", o.get("VillName_H"));
                    out.add(m);
                }
            }
        }
        return out;
    }

    /** Every kept schedule of the villages and wards asked for. */
    private Reply viewAll(Req req) {
        JsonObject body = req.json();
        JsonArray codes = new JsonArray();
        for (String list : new String[]{"objvillagecodelist", "objwardcodelist"}) {
            if (body.has(list)) for (JsonElement e : body.getAsJsonArray(list)) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) if (f.getValue().isJsonPrimitive()) codes.add(f.getValue());
            }
        }
        JsonObject out = new JsonObject();
        out.add("groundwaterschedulelist", of("groundwater", codes));
        out.add("surfacewaterschemelist", of("surfacewater", codes));
        out.add("waterbodyschedulelistforvillage", of("waterbody", codes));
        out.add("waterbodyschedulelistforward", new JsonArray());
        JsonArray minor = new JsonArray();
        for (JsonElement c : codes) if (villageSchedules.containsKey(c.getAsString())) minor.add(villageSchedules.get(c.getAsString()));
        out.add("minorirrigationlist", minor);
        out.addProperty("ResponseStatus", true);
        out.addProperty("ResponseMessage", "Success");
        return Reply.json(out);
    }

    private JsonArray of(String kind, JsonArray codes) {
        JsonArray out = new JsonArray();
        for (JsonObject o : schemes.get(kind).values()) {
            if (codes.contains(o.get("VillageCodeLGD")) && !o.has("IsDeleted")) out.add(o);
        }
        return out;
    }

    /** Insert numbers the record; update replaces the kept one of that id. Data = the server id. */
    private Reply save(String[] kind, Req req, boolean insert) {
        JsonObject o = req.json();
        Map<Integer, JsonObject> kept = schemes.get(kind[0]);
        int id = insert ? ids.incrementAndGet() : o.get(kind[1]).getAsInt();
        if (!insert && !kept.containsKey(id)) return insertReply(false, 0, "Record not found");
        if (o.get("VillageCodeLGD") == null || o.get("VillageCodeLGD").isJsonNull()) return insertReply(false, 0, "VillageCodeLGD required");
        o.addProperty(kind[1], id);
        o.addProperty("isUploaded", true);
        if (!o.has("surfacewaterbodyschedulelist") && kind[0].equals("surfacewater")) o.add("surfacewaterbodyschedulelist", key(o));
        if (!o.has("waterbodyuniqueidentificationkeylist") && kind[0].equals("waterbody")) o.add("waterbodyuniqueidentificationkeylist", key(o));
        kept.put(id, o);
        return insertReply(true, id, insert ? "Record Saved" : "Record Updated");
    }

    private static JsonArray key(JsonObject o) {
        JsonObject k = new JsonObject();
        for (String f : new String[]{"StateCode", "DistrictCodeLGD", "TehsilCodeLGD", "VillageCodeLGD", "SerialNumber"}) if (o.has(f)) k.add(f, o.get(f));
        JsonArray a = new JsonArray();
        a.add(k);
        return a;
    }

    private Reply status(String[] kind, Req req) {
        JsonObject o = req.json();
        JsonObject kept = schemes.get(kind[0]).get(o.get(kind[1]).getAsInt());
        if (kept == null) return insertReply(false, 0, "Record not found");
        for (Map.Entry<String, JsonElement> e : o.entrySet()) kept.add(e.getKey(), e.getValue());
        return insertReply(true, o.get(kind[1]).getAsInt(), "Status Updated");
    }

    private Reply delete(String[] kind, Req req) {
        JsonObject o = req.json();
        JsonObject kept = schemes.get(kind[0]).get(o.get(kind[1]).getAsInt());
        if (kept == null) return insertReply(false, 0, "Record not found");
        kept.addProperty("IsDeleted", true);
        kept.add("UpdateBy", o.get("UpdateBy"));
        return insertReply(true, o.get(kind[1]).getAsInt(), "Record Deleted");
    }

    private Reply finalSubmit(Req req) {
        JsonObject o = req.json();
        synchronized (finalSubmits) {
            finalSubmits.add(o);
        }
        return insertReply(true, o.has("FormUniqueId") ? o.get("FormUniqueId").getAsInt() : 0, "Record Saved");
    }

    private Reply keep(Map<String, JsonObject> store, JsonObject o, String codeKey, String idKey) {
        if (o.get(codeKey) == null || o.get(codeKey).isJsonNull()) return serviceReply(false, "Invalid request", null);
        int id = o.has(idKey) && o.get(idKey).getAsInt() > 0 ? o.get(idKey).getAsInt() : ids.incrementAndGet();
        o.addProperty(idKey, id);
        store.put(o.get(codeKey).getAsString(), o);
        return serviceReply(true, "Record Saved", id);
    }

    /**
     * Keeps on the record what a final-status request sends (status, signatures, remarks; the supervisor's
     * remark also under the name the app reads back) and sets the village's (ward's) IsFinalised in every
     * user's mapping: "True" for 1, "False" for 0.
     */
    private Reply finalStatus(Map<String, JsonObject> store, JsonObject o, String codeKey, String idKey) {
        JsonObject kept = o.get(codeKey) == null ? null : store.get(o.get(codeKey).getAsString());
        if (kept == null) return serviceReply(false, "Record not found", null);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().equals(idKey)) kept.add(e.getKey(), e.getValue());
        if (o.has("RemarkSupervisor")) kept.add("Supervisor_Remark", o.get("RemarkSupervisor"));
        String finalised = o.has("IsFinalised") && o.get("IsFinalised").getAsInt() == 1 ? "True" : "False";
        for (JsonElement u : mapping) {
            for (String list : new String[]{"villagemappinglist", "wardmappinglist"}) {
                for (JsonElement v : u.getAsJsonObject().getAsJsonArray(list)) {
                    JsonObject m = v.getAsJsonObject();
                    if (m.get("Village_LG_Code").getAsString().equals(o.get(codeKey).getAsString())) m.addProperty("IsFinalised", finalised);
                }
            }
        }
        return serviceReply(true, "Record Saved", null);
    }

    private Reply scheduleOf(Map<String, JsonObject> store, String code, String key) {
        JsonObject out = new JsonObject();
        JsonObject kept = code == null ? null : store.get(code);
        out.addProperty("ResponseStatus", kept != null);
        out.addProperty("ResponseMessage", kept != null ? "Success" : "Record not found");
        if (kept != null) out.add(key, kept);
        return Reply.json(out);
    }

    /** Water-body type ids (the water-body master's rows) in the order of the schedule's counts. */
    private static final String[] WATER_BODY_TYPES = {"Pond", "Hodge", "Lake", "Reservoir", "WaterConservationScheme", "Other"};

    /** The village's schedule as last sent (none yet: a first visit's empty one), with the counts the server makes of the schemes and water bodies it holds for the village. */
    private Reply villageSchedule(String village) {
        if (village == null) return scheduleOf(villageSchedules, null, "objminorirrigation");
        JsonObject o = new JsonObject();
        o.addProperty("VillageCodeLGD", village);
        o.addProperty("ScheduleDate", "");
        o.addProperty("WaterUseOrganizationCode", "");
        JsonObject kept = villageSchedules.get(village);
        if (kept != null) {
            for (Map.Entry<String, JsonElement> e : kept.entrySet()) o.add(e.getKey(), e.getValue());
            int wug = kept.has("WaterOrganizationAvailableInVillageId") ? kept.get("WaterOrganizationAvailableInVillageId").getAsInt() : 0;
            o.addProperty("WaterUseOrganizationCode", wug > 0 ? "0" + wug : "");
        }
        JsonArray codes = new JsonArray();
        codes.add(village);
        int ground = of("groundwater", codes).size(), surface = of("surfacewater", codes).size(), total = 0;
        JsonObject bodies = new JsonObject();
        for (String t : WATER_BODY_TYPES) bodies.addProperty(t, 0);
        for (JsonElement e : of("waterbody", codes)) {
            JsonElement type = e.getAsJsonObject().get("WaterbodyTypeId");
            int i = type == null || type.isJsonNull() ? 0 : type.getAsInt();
            String t = WATER_BODY_TYPES[i >= 1 && i <= WATER_BODY_TYPES.length ? i - 1 : WATER_BODY_TYPES.length - 1];
            bodies.addProperty(t, bodies.get(t).getAsInt() + 1);
            total++;
        }
        bodies.addProperty("Total", total);
        JsonArray list = new JsonArray();
        list.add(bodies);
        o.add("minorirrigationcountwaterbodieslist", list);
        o.addProperty("GroundWaterUnit", ground);
        o.addProperty("SurfaceWaterUnit", surface);
        o.addProperty("TotalPlanCount", ground + surface);
        JsonObject out = new JsonObject();
        out.addProperty("ResponseStatus", true);
        out.addProperty("ResponseMessage", "Success");
        out.add("objminorirrigation", o);
        return Reply.json(out);
    }

    /** The ward's kept schedule; none kept yet: the body's wards, each with no water bodies counted. */
    private Reply wardSchedule(Req req) {
        String ward = req.param("Village_LGD_Code"), ulb = req.param("UrbanLocalBodyLGDCode");
        if (ward == null || wardSchedules.containsKey(ward) || ulb == null || wards(ulb).isEmpty())
            return scheduleOf(wardSchedules, ward, "objcalculationwaterbodies");
        JsonObject o = new JsonObject();
        o.addProperty("WardCodeLGD", ward);
        o.addProperty("LocalBodyCodeLGD", ulb);
        o.addProperty("Remark", "");
        o.add("calculationwaterbodiescountlist", wards(ulb));
        JsonObject out = new JsonObject();
        out.addProperty("ResponseStatus", true);
        out.addProperty("ResponseMessage", "Success");
        out.add("objcalculationwaterbodies", o);
        return Reply.json(out);
    }

    private static Reply insertReply(boolean ok, int id, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseStatus", ok);
        o.addProperty("Data", id);
        o.addProperty("ResponseMessage", message);
        return Reply.json(o);
    }

    private static Reply serviceReply(boolean ok, String message, Integer data) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseStatus", ok);
        o.addProperty("ResponseMessage", message);
        if (data != null) o.addProperty("Data", data);
        return Reply.json(o);
    }
}

/*
 * Stub server, supervisor part: stands in for the reviewers' endpoints (supervisor and inspecting
 * officer): the CUG hierarchy lists for assigning villages (district -> tehsil -> RI circle ->
 * halka, seeded from stubs/server/data/supervisor/hierarchy.json), the verdict on an assigned
 * khasra (MarkSupervisorSurveyResult, kept with its season and year), the supervisor crop
 * re-entry (Supervisor_InsertCropData, '#'/'$' packed, kept), the reviewer decision
 * (Update_GirdawariStatus_byPatwari_Tehsildar, kept), the crops of a khasra from every source
 * (GetGirdavari_OtherSource: the girdavari part's crops of that khasra), the IO upload
 * (InsertCropDataforIO, kept) and the photo list of a crop (Download_Girdawari_Image).
 */
package stubserver.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

public class SupervisorPart implements Part {
    private final JsonObject hierarchy = JsonParser.parseString(StubServer.data("supervisor/hierarchy.json")).getAsJsonObject();
    /** MarkSupervisorSurveyResult requests kept, one per verdict. */
    public final List<JsonObject> verdicts = new CopyOnWriteArrayList<>();
    /** Supervisor_InsertCropData requests kept (girtrandata is the '#'/'$' packed crop list). */
    public final List<JsonObject> supervisorCrops = new CopyOnWriteArrayList<>();
    /** InsertCropDataforIO requests kept. */
    public final List<JsonObject> ioUploads = new CopyOnWriteArrayList<>();
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("api/District/get", req -> list("districts", req, new String[0]));
        server.on("api/Tehsil/get", req -> list("tehsils", req, new String[]{"distCode:DistCode"}));
        server.on("api/RICircle/get", req -> list("ris", req, new String[]{"distCode:DistCode", "tehCode:TehCode"}));
        server.on("api/Halka/get", req -> list("halkas", req, new String[]{"distCode:DistCode", "tehCode:TehCode", "rICircleCode:RICircleCode"}));
        server.on("MarkSupervisorSurveyResult", this::verdict);
        server.on("Supervisor_InsertCropData", this::supervisorInsertCrop);
        server.on("InsertCropDataforIO", this::insertForIO);
    }

    /** A hierarchy level narrowed by the query codes ("param:field"). */
    private Reply list(String level, Req req, String[] filters) {
        JsonArray data = new JsonArray();
        for (JsonElement e : hierarchy.getAsJsonArray(level)) {
            boolean keep = true;
            for (String f : filters) {
                String[] pf = f.split(":");
                String want = req.param(pf[0]);
                keep &= want == null || want.equals(e.getAsJsonObject().get(pf[1]).getAsString());
            }
            if (keep) {
                data.add(e);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", data.size() > 0);
        reply.addProperty("Message", data.size() > 0 ? "Success" : "No record found");
        reply.add("Data", data);
        return Reply.json(reply);
    }

    /** A verdict needs the khasra, the reviewer and a season with its year; "true" when kept. */
    private Reply verdict(Req req) {
        JsonObject body = req.json();
        for (String field : new String[]{"KharsaID", "SurveyedByUserID", "Season", "Year"}) {
            if (!body.has(field) || body.get(field).isJsonNull() || body.get(field).getAsString().isEmpty()) {
                return Reply.json("false");
            }
        }
        verdicts.add(body);
        return Reply.json("true");
    }

    private Reply supervisorInsertCrop(Req req) {
        JsonObject body = req.json();
        String[] records = body.has("girtrandata") ? body.get("girtrandata").getAsString().split("\\$") : new String[0];
        JsonArray res = new JsonArray();
        for (String record : records) {
            String[] f = record.split("#", -1);
            JsonObject m = new JsonObject();
            if (f.length < 5) {
                m.addProperty("ReturnMsg", "Invalid crop detail.");
            } else {
                m.addProperty("ReturnMsg", "Crop detail successfully mapped.");
                m.addProperty("LandOwnerID", f[5]);
            }
            res.add(m);
        }
        supervisorCrops.add(body);
        JsonObject reply = new JsonObject();
        reply.addProperty("ResponseMessage", "Success");
        reply.add("ResMessage", res);
        return Reply.json(reply);
    }

    private Reply insertForIO(Req req) {
        JsonObject body = req.json();
        ioUploads.add(body);
        String[] admin = body.has("giradmindata") ? body.get("giradmindata").getAsString().split("#", -1) : new String[0];
        JsonObject res = new JsonObject();
        res.addProperty("ReturnCode", "110");
        res.addProperty("ReturnMsg", "Crop detail successfully mapped.");
        res.addProperty("LandOwnerID", admin.length > 4 ? admin[4] : "");
        JsonObject reply = new JsonObject();
        reply.addProperty("ResponseMessage", "Success");
        reply.add("ResMessage", res);
        return Reply.json(reply);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

/*
 * Stub server, top-up scheme part (pmkisan): stands in for the PatwariAppService endpoints of the
 * scheme dashboard and the field verification (BankDetails, CalimityType, FarmerList,
 * PMKisan_TOPUP_actualBenificiary, TopUp_Updt_Patwari_Verification); its photos go to the shared
 * UploadPart (getImage.ashx). Banks, calamity types, farmer lists and beneficiaries per village are
 * seeded from stubs/server/data/pmkisan/; verifications are kept, and a village's download serves
 * its kept verifications back (URDetails), marked uploaded once their photo came.
 */
package stubserver.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

public class PmkisanPart implements Part {
    private final JsonArray banks = JsonParser.parseString(StubServer.data("pmkisan/banks.json")).getAsJsonArray();
    private final JsonArray calamityTypes = JsonParser.parseString(StubServer.data("pmkisan/calamity_types.json")).getAsJsonArray();
    private final JsonObject farmers = JsonParser.parseString(StubServer.data("pmkisan/farmers.json")).getAsJsonObject();
    private final JsonObject beneficiaries = JsonParser.parseString(StubServer.data("pmkisan/beneficiaries.json")).getAsJsonObject();
    /** PMKISAN_Id -> the verification the patwari sent last. */
    public final Map<String, JsonObject> verifications = new ConcurrentHashMap<>();
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("PatwariAppService.svc/BankDetails", req -> list("BankInfo", banks));
        server.on("PatwariAppService.svc/CalimityType", req -> list("CalimityTypeInfo", calamityTypes));
        server.on("PatwariAppService.svc/FarmerList", this::farmerList);
        server.on("PatwariAppService.svc/PMKisan_TOPUP_actualBenificiary", this::beneficiaries);
        server.on("PatwariAppService.svc/TopUp_Updt_Patwari_Verification", this::verification);
    }

    private static Reply list(String key, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMessage", rows.size() > 0 ? "Success" : "No Record Found");
        o.add(key, rows.deepCopy());
        return Reply.json(o);
    }

    private Reply farmerList(Req req) {
        String village = req.param("BhuCode");
        return list("FarmerListInfo", village != null && farmers.has(village) ? farmers.getAsJsonArray(village) : new JsonArray());
    }

    /** A village's beneficiaries and land records, with the verifications kept for them. */
    private Reply beneficiaries(Req req) {
        JsonObject o = new JsonObject();
        String user = req.param("UserName");
        String village = req.param("bhucode");
        if (user == null || user.isEmpty()) {
            o.addProperty("ResponseMessage", "Invalid user");
            return Reply.json(o);
        }
        JsonObject data = village != null && beneficiaries.has(village) ? beneficiaries.getAsJsonObject(village) : new JsonObject();
        JsonArray actual = data.has("ActualBenificiary") ? data.getAsJsonArray("ActualBenificiary") : new JsonArray();
        JsonArray uploaded = new JsonArray();
        for (JsonElement e : actual) {
            String id = e.getAsJsonObject().get("PMKISAN_Id").getAsString();
            JsonObject kept = verifications.get(id);
            if (kept != null) {
                JsonObject copy = kept.deepCopy();
                // a photo sent with UniqueCropId = PMKISAN_Id marks the verification uploaded
                if (!copy.has("UploadedOn") && copy.has("VerifyOn") && server.part(UploadPart.class).byId(id) != null) {
                    copy.add("UploadedOn", copy.get("VerifyOn"));
                }
                uploaded.add(copy);
            }
        }
        o.addProperty("ResponseMessage", "Success");
        o.add("ActualBenificiary", actual.deepCopy());
        o.add("LRDetails", data.has("LRDetails") ? data.getAsJsonArray("LRDetails").deepCopy() : new JsonArray());
        o.add("URDetails", uploaded);
        return Reply.json(o);
    }

    /** Keeps the verification of a known beneficiary: 109 when kept, 110 when refused. */
    private Reply verification(Req req) {
        JsonObject body = req.json();
        String id = req.param("PMKISAN_Id");
        String message = null;
        if (id == null || findBeneficiary(id) == null) {
            message = "PMKISAN_Id not found";
        } else if (isEmpty(req.param("VerifyByPatwariUserName"))) {
            message = "Patwari user name required";
        } else if (isEmpty(req.param("Verify_Lat")) || isEmpty(req.param("Verify_Long"))) {
            message = "Location required";
        }
        JsonObject o = new JsonObject();
        if (message != null) {
            o.addProperty("ResponseCode", 110);
            o.addProperty("Message", message);
            return Reply.json(o);
        }
        JsonObject kept = body.deepCopy();
        kept.addProperty("Is_verified", "Y");
        JsonObject before = verifications.get(id);
        if (before != null && before.has("UploadedOn")) {
            kept.add("UploadedOn", before.get("UploadedOn"));
        }
        verifications.put(id, kept);
        o.addProperty("ResponseCode", 109);
        o.addProperty("Message", "सत्यापन सफलतापूर्वक सेव किया गया");
        return Reply.json(o);
    }

    private JsonObject findBeneficiary(String id) {
        for (Map.Entry<String, JsonElement> village : beneficiaries.entrySet()) {
            for (JsonElement e : village.getValue().getAsJsonObject().getAsJsonArray("ActualBenificiary")) {
                if (id.equalsIgnoreCase(e.getAsJsonObject().get("PMKISAN_Id").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}

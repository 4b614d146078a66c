/*
 * Stub server part: pending works (the list per user, mobile purchase claims and their status),
 * residential patta (court list, batch export with photos, applications awaiting the patwari's report
 * per village, patwari validation), crop cutting
 * experiments (assignments per user, visit plans and part 1/2 uploads kept) and crop damage
 * (calamity types, banks, loss uploads kept per land owner). Seed data in stubs/server/data/pending/.
 */
package stubserver.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

public class PendingPart implements Part {
    private final JsonObject works = read("pending/pending_works.json").getAsJsonObject().getAsJsonObject("users");
    private final JsonArray cce = read("pending/cce.json").getAsJsonObject().getAsJsonArray("assignments");
    private final JsonObject damage = read("pending/cropdamage.json").getAsJsonObject();
    private final JsonObject courts = read("pending/courts.json").getAsJsonObject();
    private final JsonArray pattaSeed = read("pending/patta_applications.json").getAsJsonObject().getAsJsonArray("batches");

    /** Mobile purchase claims by purchase id, as sent (bill image included). */
    public final Map<String, JsonObject> claims = new LinkedHashMap<>();
    /** Patta batches as exported (with the Base64 photos), in order. */
    public final List<JsonObject> pattaExports = new ArrayList<>();
    /** Patwari validations of patta applications, in order. */
    public final List<JsonObject> pattaValidations = new ArrayList<>();
    /** CCE visit plans by notification TR number. */
    public final Map<String, JsonObject> visitPlans = new LinkedHashMap<>();
    /** CCE uploads (part 1 and 2) by "TRNo/PartType". */
    public final Map<String, JsonObject> cceUploads = new LinkedHashMap<>();
    /** Crop loss uploads by land owner (the LossDetail's owner key), in order of arrival. */
    public final Map<String, List<JsonObject>> lossUploads = new LinkedHashMap<>();

    @Override
    public void register(StubServer server) {
        server.on("GetPendingWorks", this::pendingWorks);
        server.on("MobilePurchaseReimbursement", this::mobilePurchase);
        server.on("GetMobilePurchaseClaimStatus", this::claimStatus);
        server.on("Court_List_Handler.ashx", req -> {
            JsonObject o = new JsonObject();
            JsonElement list = courts.get(req.param("mobile"));
            o.add("Status", list == null ? new JsonArray() : list);
            return Reply.json(o);
        });
        server.on("PattaEntrySaveMobile.ashx", this::pattaExport);
        server.on("Patta_Get_Handler.ashx", this::pattaForReport);
        server.on("PatwariPattaPrativedan.ashx", req -> {
            JsonObject o = req.json();
            if (o == null || !o.has("PatwariPattaPrativedan"))
                return Reply.json(answer("response", "अपूर्ण जानकारी"));
            pattaValidations.add(o);
            return Reply.json(answer("response", "Success"));
        });

        server.on("GetCCEFromUserName", this::cceList);
        server.on("UpdateCCEVisitPlanNew", req -> {
            JsonObject o = req.json();
            String tr = str(o, "Notification_TRNo");
            if (tr.isEmpty())
                return Reply.json(cceAnswer("NA", "Notification_TRNo missing"));
            visitPlans.put(tr, o);
            return Reply.json(cceAnswer("200", "Success"));
        });
        server.on("saveCceInfo", req -> {
            JsonObject o = req.json();
            String tr = str(o, "Notification_TRNo");
            if (tr.isEmpty() && o.has("cceInfo") && o.get("cceInfo").isJsonObject())
                tr = str(o.getAsJsonObject("cceInfo"), "Notification_TRNo");
            if (tr.isEmpty())
                return Reply.json(cceAnswer("NA", "Notification_TRNo missing"));
            cceUploads.put(tr + "/" + str(o, "PartType"), o);
            return Reply.json(cceAnswer("200", "Success"));
        });

        server.on("CalimityType", req -> {
            JsonObject o = new JsonObject();
            o.add("CalimityTypeInfo", damage.get("calamities"));
            o.addProperty("ResponseMessage", "Success");
            return Reply.json(o);
        });
        server.on("BankDetails", req -> {
            JsonObject o = new JsonObject();
            o.add("BankInfo", damage.get("banks"));
            return Reply.json(o);
        });
        server.on("frmCropDamage.aspx", req -> lossReport(server, req));
        server.on("InsertLossCropNew", req -> {
            JsonObject o = req.json();
            if (o == null)
                return Reply.json(lossAnswer("Failed"));
            JsonObject info = o.has("Lossinfo") && o.get("Lossinfo").isJsonObject() ? o.getAsJsonObject("Lossinfo") : o;
            JsonArray crops = info.has("CropDamageDetails") && info.get("CropDamageDetails").isJsonArray() ? info.getAsJsonArray("CropDamageDetails") : new JsonArray();
            if (crops.size() == 0)
                return Reply.json(lossAnswer("Failed"));
            String owner = str(crops.get(0).getAsJsonObject(), "LandOwnerId");
            synchronized (lossUploads) {
                lossUploads.computeIfAbsent(owner, k -> new ArrayList<>()).add(o);
            }
            return Reply.json(lossAnswer("Success"));
        });
    }

    /** The crop damage report of a user: the losses uploaded from the user's phone, one row per crop. */
    private Reply lossReport(StubServer server, Req req) {
        JsonObject user = server.part(LoginPart.class).byId(req.param("userId"));
        if (user == null)
            return Reply.status(404, "no user " + req.param("userId"));
        StringBuilder rows = new StringBuilder();
        synchronized (lossUploads) {
            for (List<JsonObject> sent : lossUploads.values())
                for (JsonObject o : sent) {
                    if (!str(o, "udeviceinfo").startsWith(str(user, "mobileno") + "#"))
                        continue;
                    for (JsonElement e : o.getAsJsonObject("Lossinfo").getAsJsonArray("CropDamageDetails")) {
                        JsonObject d = e.getAsJsonObject();
                        rows.append("<tr><td>").append(str(d, "BhuCode")).append("</td><td>").append(str(d, "KhasraNumber"))
                                .append("</td><td>").append(str(d, "CropName")).append("</td><td>").append(str(d, "LossType"))
                                .append("</td><td>").append(str(d, "DamageArea")).append("</td></tr>");
                    }
                }
        }
        return Reply.html("<html><body><table>" + rows + "</table></body></html>");
    }

    private Reply pendingWorks(Req req) {
        JsonObject o = req.json();
        String mobile = str(o, "UserDetail").split("#")[0];
        JsonElement list = works.get(mobile);
        JsonObject out = new JsonObject();
        JsonArray arr = new JsonArray();
        JsonObject c = new JsonObject();
        StringBuilder sb = new StringBuilder();
        if (list != null)
            for (JsonElement e : list.getAsJsonArray())
                sb.append(sb.length() == 0 ? "" : "#").append(e.getAsString());
        c.addProperty("worklist", sb.toString());
        arr.add(c);
        out.addProperty("ResponseMessage", "Success");
        out.add("pendingworks", arr);
        return Reply.json(out);
    }

    private Reply mobilePurchase(Req req) {
        JsonObject o = req.json();
        JsonObject out = new JsonObject();
        if (o == null || str(o, "EmpCode").isEmpty() || str(o, "BillImage").isEmpty()) {
            out.addProperty("ResponseMessage", "Failed");
            return Reply.json(out);
        }
        String id = "MP" + (1000 + claims.size() + 1);
        o.addProperty("status", "submitted");
        claims.put(id, o);
        JsonObject r = new JsonObject();
        r.addProperty("imei1", str(o, "IMEI1"));
        r.addProperty("imei2", str(o, "IMEI2"));
        r.addProperty("mobileno", str(o, "MobileNo"));
        r.addProperty("msg", "Mobile purchase reimbursement request successfully registered.");
        r.addProperty("purchaseid", id);
        JsonArray arr = new JsonArray();
        arr.add(r);
        out.addProperty("ResponseMessage", "Success");
        out.add("MobilePurchaseResponse", arr);
        return Reply.json(out);
    }

    private Reply claimStatus(Req req) {
        String id = str(req.json(), "TransactionId");
        JsonObject claim = claims.get(id);
        JsonObject out = new JsonObject();
        if (claim == null) {
            out.addProperty("ResponseMessage", "Error: no claim " + id);
            return Reply.json(out);
        }
        JsonObject r = new JsonObject();
        r.addProperty("claimid", id);
        r.addProperty("claimstatus", str(claim, "status"));
        r.addProperty("mobileno", str(claim, "MobileNo"));
        r.addProperty("msg", "");
        JsonArray arr = new JsonArray();
        arr.add(r);
        out.addProperty("ResponseMessage", "Success");
        out.add("ClaimStatus", arr);
        return Reply.json(out);
    }

    private Reply pattaExport(Req req) {
        JsonObject o = req.json();
        if (o == null || !o.has("PattaApplicants") || o.getAsJsonArray("PattaApplicants").size() == 0 || str(o, "CourtId").isEmpty())
            return Reply.json(answer("response", "अपूर्ण जानकारी"));
        pattaExports.add(o);
        return Reply.json(answer("PattaEntrySaveMobileResult", "P-" + pattaExports.size()));
    }

    /**
     * Applications of a village (?id=) awaiting the patwari's report: the seeded and the exported
     * batches, each applicant under its batch's serial, less those already validated.
     */
    private Reply pattaForReport(Req req) {
        List<JsonObject> batches = new ArrayList<>();
        for (JsonElement e : pattaSeed)
            batches.add(e.getAsJsonObject());
        for (int i = 0; i < pattaExports.size(); i++) {
            JsonObject b = pattaExports.get(i).deepCopy();
            b.addProperty("serial", "P-" + (i + 1));
            batches.add(b);
        }
        Set<String> validated = new HashSet<>();
        for (JsonObject v : pattaValidations)
            for (JsonElement e : v.getAsJsonArray("PatwariPattaPrativedan"))
                validated.add(str(e.getAsJsonObject(), "Applicant_Id"));
        JsonArray list = new JsonArray();
        for (JsonObject b : batches) {
            if (!str(b, "Village_code").equals(req.param("id")))
                continue;
            JsonArray applicants = b.getAsJsonArray("PattaApplicants");
            for (int i = 0; i < applicants.size(); i++) {
                JsonObject a = applicants.get(i).getAsJsonObject().deepCopy();
                String id = str(b, "serial") + "/" + (i + 1);
                if (validated.contains(id))
                    continue;
                a.addProperty("ApplicationId", str(b, "serial"));
                a.addProperty("Applicant_Id", id);
                a.addProperty("applicant_name", str(a, "ApplicantName"));
                a.addProperty("khasra_number", str(a, "KhasraNo"));
                a.addProperty("village_code", str(b, "Village_code"));
                a.addProperty("application_date", str(b, "application_date"));
                a.addProperty("CourtID", str(b, "CourtId"));
                list.add(a);
            }
        }
        JsonObject out = new JsonObject();
        out.add("PatwariPattaPrativedan", list);
        return Reply.json(out);
    }

    private Reply cceList(Req req) {
        JsonObject o = req.json();
        String mobile = str(o, "UserName").isEmpty() ? str(o, "MobileNo") : str(o, "UserName");
        JsonArray mine = new JsonArray();
        for (JsonElement e : cce) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            if (!mobile.isEmpty() && !mobile.equals(str(a, "UserMobileNo")))
                continue;
            JsonObject plan = visitPlans.get(str(a, "Notification_TRNo"));
            if (plan != null) {
                a.addProperty("CCE_Planned_Date", str(plan, "PlannedDate"));
                a.addProperty("SmartCCEType", str(plan, "SmartCCEType"));
            }
            // the parts uploaded so far, as the server keeps them: the fields each sent, laid over the assignment
            for (String part : new String[]{"1", "2"}) {
                JsonObject up = cceUploads.get(str(a, "Notification_TRNo") + "/" + part);
                if (up != null && up.has("cceInfo")) {
                    for (Map.Entry<String, JsonElement> f : up.getAsJsonObject("cceInfo").entrySet())
                        a.add(f.getKey(), f.getValue());
                }
            }
            mine.add(a);
        }
        JsonObject out = new JsonObject();
        out.addProperty("ResponseMessage", "Success");
        out.add("CceInfo", mine);
        return Reply.json(out);
    }

    private static JsonObject answer(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject cceAnswer(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", code);
        o.addProperty("ResponseMessage", msg);
        return o;
    }

    private static JsonObject lossAnswer(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", msg);
        o.addProperty("ResponseMessage", msg);
        return o;
    }

    private static JsonElement read(String name) {
        return JsonParser.parseString(StubServer.data(name));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

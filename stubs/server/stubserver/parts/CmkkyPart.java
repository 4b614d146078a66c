/*
 * Stub server part: CM farmer scheme (cmkky: token, beneficiaries, installment targets, verification
 * upload, ID-bank link status, search and move to another village) and land-title applicants
 * (cmbhuadhikar: form "kha", form "ga", final-order photo). Seed data in data/cmkky and
 * data/cmbhuadhikar; tokens are issued at login and checked; uploads are kept.
 * Encrypted replies are made the way the app opens them (EncryptionUtility.Decrypt: Base64 of a
 * 16-byte IV and AES/CBC/PKCS5 cipher text, key = SHA-256 of the key text), with the key text the
 * app uses for each call.
 */
package stubserver.parts;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

/**
 * Loads the seed users, villages, beneficiaries, installments and land-title applicants when it is
 * built. It makes one verification record for each beneficiary and installment, keyed by applicant
 * id * 100 + installment id (applicant 7 with installment 3 gives 703), and marks the seeded
 * verified ones. The registered handlers read and change these maps in memory, so uploads, village
 * moves and form submissions show up in later replies. The count, download, target and upload
 * handlers need a Bearer token issued by login. Most replies wrap the JSON in a "data" field
 * encrypted with the token, the user id or a fixed key text.
 */
public class CmkkyPart implements Part {
    private final JsonArray users = parse("cmkky/users.json").getAsJsonArray();
    private final JsonObject villages = parse("cmkky/villages.json").getAsJsonObject();
    /** Beneficiaries by applicant id (bhucode moves with Update_CMkisan_Location). */
    public final Map<Integer, JsonObject> beneficiaries = new LinkedHashMap<>();
    private final JsonArray installments;
    /** Verification targets by Verification_ID (= applicant id * 100 + installment id). */
    public final Map<Integer, JsonObject> verifications = new LinkedHashMap<>();
    /** Land-title applicants by Applicant_ID. */
    public final Map<Integer, JsonObject> applicants = new LinkedHashMap<>();
    /** Token -> user id. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** Every verification upload, kept as sent. */
    public final List<JsonObject> uploads = new CopyOnWriteArrayList<>();
    /** Every final-order photo upload (Applicant_ID, villagecode, Latitude, Longitude, image bytes length). */
    public final List<JsonObject> photos = new CopyOnWriteArrayList<>();
    private String url = "";

    public CmkkyPart() {
        for (JsonElement e : parse("cmkky/beneficiaries.json").getAsJsonArray()) {
            beneficiaries.put(e.getAsJsonObject().get("Applicant_ID").getAsInt(), e.getAsJsonObject());
        }
        JsonObject ins = parse("cmkky/installments.json").getAsJsonObject();
        installments = ins.getAsJsonArray("installments");
        for (JsonObject b : beneficiaries.values()) {
            for (JsonElement i : installments) {
                int insId = i.getAsJsonObject().get("installmentID").getAsInt();
                JsonObject v = new JsonObject();
                v.addProperty("Verification_ID", b.get("Applicant_ID").getAsInt() * 100 + insId);
                v.addProperty("Applicant_ID", b.get("Applicant_ID").getAsInt());
                v.addProperty("Installment_ID", insId);
                v.addProperty("InstallmentNo", i.getAsJsonObject().get("installmentNumber").getAsInt());
                v.addProperty("Financial_Year", i.getAsJsonObject().get("Financial_Year").getAsString());
                v.addProperty("VerifyStatus", false);
                verifications.put(v.get("Verification_ID").getAsInt(), v);
            }
        }
        for (JsonElement e : ins.getAsJsonArray("verified")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject v = verifications.get(s.get("Applicant_ID").getAsInt() * 100 + s.get("installmentID").getAsInt());
            v.addProperty("VerifyStatus", true);
            v.addProperty("VerificationOn", s.get("VerificationOn").getAsString());
            v.addProperty("Patwari_UpdatedOn", s.get("VerificationOn").getAsString());
            v.addProperty("Latitude", s.get("Latitude").getAsDouble());
            v.addProperty("Longitude", s.get("Longitude").getAsDouble());
        }
        for (JsonElement e : parse("cmbhuadhikar/applicants.json").getAsJsonArray()) {
            applicants.put(e.getAsJsonObject().get("Applicant_ID").getAsInt(), e.getAsJsonObject());
        }
    }

    @Override
    public void register(StubServer server) {
        url = server.url();
        server.on("cmkisanapi/api/v1/account/logincmkisan", this::login);
        server.on("cmkisanapi/api/v1/account/getInstallmentListWithCount", this::installmentCounts);
        server.on("cmkisanapi/api/v1/account/DownloadBeneficiaryList", this::beneficiaryList);
        server.on("cmkisanapi/api/v1/account/InstallmentWiseVerificationTarget", this::targets);
        server.on("cmkisanapi/api/v1/account/Uploadverificationdata", this::uploadVerification);
        server.on("PatwariAppService.svc/AadharAcLinkStatus", this::linkStatus);
        server.on("PatwariAppService.svc/Get_CMkisan_datafor_updatelocation", this::search);
        server.on("PatwariAppService.svc/Update_CMkisan_Location", this::moveVillage);
        server.on("publicreport/pmKisanReport.aspx", this::report);
        server.on("BhuAdhikarAPI/api/Values/api/v1/account/GetVillageData", this::khaList);
        server.on("BhuAdhikarAPI/api/Values/api/v1/account/updateprarupkha", this::khaUpdate);
        server.on("BhuAdhikarAPI/ApplicantDetail", this::applicantPage);
        server.on("CMKisanAPI/api/v1/account/Get_VillageList_byuserid", this::gaVillages);
        server.on("CMKisanAPI/api/v1/account/Get_Applicants_PrarupGDetails_villegewise", this::gaList);
        server.on("CMKisanAPI/api/v1/account/Add_prarupGdetails", this::gaAdd);
        server.on("CMKisanAPI/api/v1/account/Get_Antimadesh_data_PrarupG", this::orderList);
        server.on("CMKisanAPI/api/v1/account/Add_userphoto_PrarupG", this::orderPhoto);
    }

    // ---- scheme A: token and downloads ----

    private Reply login(Req req) {
        String user = req.param("UserID");
        for (JsonElement u : users) {
            if (u.getAsJsonObject().get("userId").getAsString().equals(user)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, user);
                JsonObject item = new JsonObject();
                item.addProperty("userID", user);
                item.addProperty("getregdata", "");
                item.addProperty("token", token);
                JsonArray list = new JsonArray();
                list.add(item);
                return data(list, user);
            }
        }
        return Reply.status(401, "unknown user");
    }

    /** The user of a "Bearer" token, or null. */
    private String bearer(Req req) {
        String auth = req.headers.getOrDefault("authorization", "");
        return auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
    }

    private Reply installmentCounts(Req req) {
        String token = token(req);
        if (token == null) {
            return Reply.status(401, "token");
        }
        String village = req.param("villagecode");
        JsonArray out = new JsonArray();
        for (JsonElement e : installments) {
            JsonObject i = e.getAsJsonObject();
            int total = 0, verified = 0, ineligible = 0;
            for (JsonObject b : villageBeneficiaries(village)) {
                total++;
                JsonObject v = verifications.get(b.get("Applicant_ID").getAsInt() * 100 + i.get("installmentID").getAsInt());
                if (v.get("VerifyStatus").getAsBoolean()) {
                    verified++;
                }
                if (b.get("stopPayment").getAsBoolean()) {
                    ineligible++;
                }
            }
            JsonObject c = i.deepCopy();
            c.addProperty("bhuCode", Integer.parseInt(village));
            c.addProperty("TotalBeneficiary", total);
            c.addProperty("TotalTarget", total);
            c.addProperty("totalVerified", verified);
            c.addProperty("totalPending", total - verified);
            c.addProperty("TotalInEligible", ineligible);
            out.add(c);
        }
        return data(out, token);
    }

    private Reply beneficiaryList(Req req) {
        String token = token(req);
        if (token == null) {
            return Reply.status(401, "token");
        }
        JsonArray out = new JsonArray();
        for (JsonObject b : villageBeneficiaries(req.param("bhuCode"))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"Applicant_ID", "bhucode", "PMKisan_ID", "Famer_Name_Hi", "Famer_Name_En", "fatherName", "MobileNo",
                    "Bank_Account_No", "Bank_IFSC_Code", "BasraNumber", "UniqueReferenceNo", "stopPayment", "stopPaymentReason"}) {
                if (b.has(k)) {
                    o.add(k, b.get(k));
                }
            }
            String id = b.get("idNumber").getAsString();
            o.addProperty("maskeDid", id.substring(8));
            o.addProperty("idHash", md5(id));
            o.addProperty("AadharLinkStatus", b.get("linked").getAsBoolean() ? "Ac Linked" : "Ac Not Linked");
            out.add(o);
        }
        return data(out, token);
    }

    private Reply targets(Req req) {
        String token = token(req);
        if (token == null) {
            return Reply.status(401, "token");
        }
        int insId = Integer.parseInt(req.param("Insid"));
        JsonArray table = new JsonArray();
        for (JsonObject b : villageBeneficiaries(req.param("Bhucode"))) {
            JsonObject v = verifications.get(b.get("Applicant_ID").getAsInt() * 100 + insId);
            if (v != null) {
                JsonObject t = v.deepCopy();
                t.addProperty("VillageCode", Integer.parseInt(b.get("bhucode").getAsString()));
                t.addProperty("Farmer_Photo_server", v.has("photo") ? url + "/photos/" + v.get("Verification_ID").getAsInt() + ".jpg" : "");
                table.add(t);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Table", table);
        return data(o, token);
    }

    private Reply uploadVerification(Req req) {
        String token = token(req);
        if (token == null) {
            return Reply.status(401, "token");
        }
        JsonObject body = req.json();
        JsonObject v = verifications.get(intOf(body.get("Verification_ID")));
        String result;
        if (v == null || v.get("Applicant_ID").getAsInt() != intOf(body.get("Applicant_ID"))
                || v.get("Installment_ID").getAsInt() != intOf(body.get("Installment_ID"))) {
            result = "Invalid verification";
        } else if (v.get("VerifyStatus").getAsBoolean()) {
            result = "Already verified";
        } else {
            v.addProperty("VerifyStatus", true);
            v.addProperty("VerificationOn", body.get("VerificationOn").getAsString());
            v.addProperty("Patwari_UpdatedOn", body.get("VerificationOn").getAsString());
            v.addProperty("Latitude", Double.parseDouble(body.get("Latitude").getAsString()));
            v.addProperty("Longitude", Double.parseDouble(body.get("Longitude").getAsString()));
            v.addProperty("FarmerMobile", body.get("FarmerMobile").getAsString());
            v.addProperty("Verification_By", tokens.get(token));
            uploads.add(body);
            result = "success";
        }
        JsonObject item = new JsonObject();
        item.addProperty("result", result);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject o = new JsonObject();
        o.add("TableItem", list);
        return data(o, token);
    }

    // ---- scheme A: link status, search, move ----

    private Reply linkStatus(Req req) {
        JsonObject o = new JsonObject();
        JsonObject b = byPmKisanId(req.param("PMKisanID"));
        if (!tokens.containsKey(String.valueOf(req.param("token"))) || b == null) {
            o.addProperty("result", "fail");
            o.addProperty("message", b == null ? "No record found" : "Not authorized");
            return Reply.json(o);
        }
        o.addProperty("result", "success");
        o.addProperty("link_status", b.get("linked").getAsBoolean() ? "1" : "0");
        o.addProperty("message", "");
        return Reply.json(o);
    }

    private Reply search(Req req) {
        String no = String.valueOf(req.param("SearchNo"));
        String by = String.valueOf(req.param("searchby"));
        JsonObject found = null;
        for (JsonObject b : beneficiaries.values()) {
            if (("aadhar".equals(by) && b.get("idNumber").getAsString().equals(no))
                    || ("samagra".equals(by) && b.get("samagraId").getAsString().equals(no))
                    || ("pmkisan".equals(by) && b.get("PMKisan_ID").getAsString().equalsIgnoreCase(no))) {
                found = b;
            }
        }
        if (found == null) {
            // a message, not a result: the app reads no result from it and shows "No record found"
            return Reply.json("\"No record found\"");
        }
        String village = found.get("bhucode").getAsString();
        JsonObject o = place(village, found.get("BasraNumber").getAsString());
        boolean verified = false;
        for (JsonObject v : verifications.values()) {
            if (v.get("Applicant_ID").getAsInt() == found.get("Applicant_ID").getAsInt() && v.get("VerifyStatus").getAsBoolean()) {
                verified = true;
                o.addProperty("VerificationOn", v.get("VerificationOn").getAsString());
                o.addProperty("VerificationBy", v.has("Verification_By") ? v.get("Verification_By").getAsString() : "");
            }
        }
        o.addProperty("result", "success");
        o.addProperty("PMKisanID", found.get("PMKisan_ID").getAsString());
        o.addProperty("BeneficiaryName", found.get("Famer_Name_Hi").getAsString());
        o.addProperty("VerificationStatus", verified ? "सत्यापित" : "असत्यापित");
        o.addProperty("ActiveStatus", found.get("stopPayment").getAsBoolean() ? "N" : "Y");
        JsonArray land = new JsonArray();
        for (JsonElement l : found.getAsJsonArray("landinfo")) {
            land.add(place(l.getAsString(), found.get("BasraNumber").getAsString()));
        }
        o.add("landinfo", land);
        return Reply.json(o);
    }

    private Reply moveVillage(Req req) {
        JsonObject o = new JsonObject();
        JsonObject b = byPmKisanId(req.param("PMkisanID"));
        String village = String.valueOf(req.param("updatedVillage"));
        if (!tokens.containsKey(String.valueOf(req.param("token")))) {
            o.addProperty("result", "fail");
            o.addProperty("message", "कार्य हेतु अधिकृत नहीं");
        } else if (b == null || !b.getAsJsonArray("landinfo").toString().contains("\"" + village + "\"")) {
            o.addProperty("result", "fail");
            o.addProperty("message", "हितग्राही के पास इस ग्राम में भूमि नहीं है");
        } else {
            b.addProperty("bhucode", village);
            o.addProperty("result", "success");
            o.addProperty("message", "ग्राम सफलतापूर्वक अपडेट किया गया");
        }
        return Reply.json(o);
    }

    private Reply report(Req req) {
        JsonObject b = byPmKisanId(req.param("PMKISANID"));
        return b == null ? Reply.status(404, "No record found")
                : Reply.html("<html><body><h3>" + b.get("Famer_Name_Hi").getAsString() + "</h3><p>" + b.get("PMKisan_ID").getAsString() + "</p></body></html>");
    }

    // ---- land-title applicants ----

    private static final String[] ANSWERS = {"isApplicant_hashouse", "isApplicant_hasmorthn5acre", "isApplicant_pdsslip",
            "isApplicant_mem_incmtaxpay", "isApplicant_mem_goveService", "isApplicant_hasvotid"};

    private Reply khaList(Req req) {
        String auth = req.headers.getOrDefault("authorization", "");
        String village = String.valueOf(req.param("villageCode"));
        JsonArray table1 = new JsonArray();
        int pending = 0;
        for (JsonObject a : applicants.values()) {
            if (!village.equals(a.get("Village_LGD_Code").getAsString())) {
                continue;
            }
            JsonObject r = new JsonObject();
            for (String k : new String[]{"Applicant_ID", "Village_LGD_Code", "Samgra_ID", "Applicant_Name", "Father_Husband_Wife_Name",
                    "Applicant_Relation", "Applicant_DOB", "Gender", "Caste", "Address_CurrentResidence", "Mobile_Number",
                    "Living_HW_SamgraID", "Living_Husband_Wife_Name", "CurrentStatus"}) {
                r.add(k, a.get(k));
            }
            for (int i = 0; i < ANSWERS.length; i++) {
                r.addProperty(ANSWERS[i], a.has("answers") ? a.getAsJsonArray("answers").get(i).getAsString() : null);
            }
            // the detail page on the service's own host, as the live reply names it
            r.addProperty("url", "https://bhuadhikar.example/BhuAdhikarAPI/ApplicantDetail?id=" + a.get("Applicant_ID").getAsInt());
            pending += "Pending".equals(a.get("CurrentStatus").getAsString()) ? 1 : 0;
            table1.add(r);
        }
        JsonObject count = new JsonObject();
        count.addProperty("pendingapplication", pending);
        count.addProperty("totalapplication", table1.size());
        JsonArray table = new JsonArray();
        table.add(count);
        JsonObject o = new JsonObject();
        o.add("Table", table);
        o.add("Table1", table1);
        return data(o, auth.startsWith("Bearer ") ? auth.substring(7) : "");
    }

    private Reply khaUpdate(Req req) {
        String auth = req.headers.getOrDefault("authorization", "");
        String key = auth.startsWith("Bearer ") ? auth.substring(7) : "";
        JsonObject a = applicants.get(intOf(JsonParser.parseString(String.valueOf(req.param("applicant_ID")))));
        JsonObject row = new JsonObject();
        if (a == null || !a.get("Village_LGD_Code").getAsString().equals(req.param("villageCode"))) {
            row.addProperty("MSG", "आवेदक नहीं मिला");
            row.addProperty("TheResult", "0");
        } else {
            JsonArray answers = new JsonArray();
            for (String k : ANSWERS) {
                answers.add("Y".equals(req.param(k)) ? "हाँ" : "नहीं");
            }
            a.add("answers", answers);
            a.addProperty("voterID", req.param("voterID"));
            a.addProperty("remark", req.param("other_Details"));
            a.addProperty("reportedBy", req.param("reportedBy"));
            a.addProperty("CurrentStatus", "Uploaded");
            row.addProperty("MSG", "प्रारूप ख सफलतापूर्वक अपलोड किया गया");
            row.addProperty("prarupkhaId", 5000 + a.get("Applicant_ID").getAsInt());
            row.addProperty("TheResult", "1");
        }
        return data(table(row), key);
    }

    private Reply applicantPage(Req req) {
        JsonObject a = applicants.get(intOf(JsonParser.parseString(String.valueOf(req.param("id")))));
        return a == null ? Reply.status(404, "No record found")
                : Reply.html("<html><body><h3>" + a.get("Applicant_Name").getAsString() + "</h3><p>" + a.get("CurrentStatus").getAsString() + "</p></body></html>");
    }

    private Reply gaVillages(Req req) {
        String user = String.valueOf(req.param("Userid"));
        JsonArray table = new JsonArray();
        for (JsonElement u : users) {
            if (!u.getAsJsonObject().get("userId").getAsString().equals(user)) {
                continue;
            }
            for (JsonElement v : u.getAsJsonObject().getAsJsonArray("villages")) {
                String code = v.getAsString();
                int total = 0, patra = 0, apatra = 0, submitted = 0;
                for (JsonObject a : applicants.values()) {
                    if (code.equals(a.get("Village_LGD_Code").getAsString()) && a.has("eligibility")) {
                        total++;
                        patra += "पात्र".equals(a.get("eligibility").getAsString()) ? 1 : 0;
                        apatra += "पात्र".equals(a.get("eligibility").getAsString()) ? 0 : 1;
                        submitted += a.has("plot") ? 1 : 0;
                    }
                }
                JsonObject meta = villages.getAsJsonObject(code);
                JsonObject r = new JsonObject();
                r.addProperty("Village_LGD_Code", code);
                r.addProperty("VillName_H", meta.get("name").getAsString());
                r.addProperty("HalkaName_H", meta.get("halka").getAsString());
                r.addProperty("totalcases", total);
                r.addProperty("totalpatra", patra);
                r.addProperty("totalapatra", apatra);
                r.addProperty("totalsubmitted", submitted);
                r.addProperty("pending", patra - submitted);
                table.add(r);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Table", table);
        return data(o, "ENCRYPTION_KEY");
    }

    private Reply gaList(Req req) {
        String village = String.valueOf(req.param("villageCode"));
        JsonArray table = new JsonArray();
        for (JsonObject a : applicants.values()) {
            if (!village.equals(a.get("Village_LGD_Code").getAsString()) || !"पात्र".equals(a.has("eligibility") ? a.get("eligibility").getAsString() : "")) {
                continue;
            }
            JsonObject r = a.deepCopy();
            r.remove("answers");
            r.remove("plot");
            r.remove("photo");
            if (a.has("plot")) {
                for (Map.Entry<String, JsonElement> p : a.getAsJsonObject("plot").entrySet()) {
                    r.add(p.getKey(), p.getValue());
                }
                r.addProperty("status", a.has("status") ? a.get("status").getAsString() : "Submitted");
            }
            JsonObject meta = villages.getAsJsonObject(village);
            r.addProperty("VillName_H", meta.get("name").getAsString());
            r.addProperty("HalkaName_H", meta.get("halka").getAsString());
            r.addProperty("HalkaNumber", meta.get("halkaNumber").getAsString());
            r.addProperty("TehName_H", meta.get("tehsil").getAsString());
            r.addProperty("DistName_H", meta.get("district").getAsString());
            table.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("Table", table);
        return data(o, "DECRYPTION_KEY_PLACEHOLDER");
    }

    private Reply gaAdd(Req req) {
        JsonObject body = req.json();
        JsonObject a = body.has("Applicant_ID") ? applicants.get(body.get("Applicant_ID").getAsInt()) : null;
        JsonArray rows = new JsonArray();
        if (a != null && a.get("Village_LGD_Code").getAsString().equals(req.param("Village_LGD_Code")) && !a.has("plot")) {
            JsonObject plot = new JsonObject();
            for (String k : new String[]{"esat", "west", "north", "south", "esatLW", "westLW", "northLW", "southLW", "blockNo", "plotNo", "area"}) {
                plot.add(k, body.get(k));
            }
            a.add("plot", plot);
            a.addProperty("status", "Submitted");
            a.addProperty("insertedby", req.param("insertedby"));
            JsonObject row = new JsonObject();
            row.addProperty("MSG", "प्रारूप ग सफलतापूर्वक सेव किया गया");
            row.addProperty("TheResult", "1");
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("Table", rows);
        return data(o, "DECRYPTION_KEY_PLACEHOLDER");
    }

    private Reply orderList(Req req) {
        String village = String.valueOf(req.param("villagecode"));
        JsonArray table = new JsonArray();
        for (JsonObject a : applicants.values()) {
            if (!village.equals(a.get("Village_LGD_Code").getAsString()) || !a.has("status") || !a.has("plot")) {
                continue;
            }
            JsonObject r = a.getAsJsonObject("plot").deepCopy();
            r.add("Applicant_ID", a.get("Applicant_ID"));
            r.add("Applicant_Name", a.get("Applicant_Name"));
            r.add("Village_LGD_Code", a.get("Village_LGD_Code"));
            r.add("eligibility", a.get("eligibility"));
            r.add("status", a.get("status"));
            r.addProperty("Is_photo_uploaed_by_patwari", a.has("photo") ? a.get("photo").getAsString() : "N");
            table.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("Table", table);
        return data(o, "DECRYPTION_KEY");
    }

    private Reply orderPhoto(Req req) {
        JsonObject body = req.json();
        JsonObject a = body.has("Applicant_ID") ? applicants.get(body.get("Applicant_ID").getAsInt()) : null;
        JsonArray rows = new JsonArray();
        String image = body.has("image_path") ? body.get("image_path").getAsString() : "";
        if (a != null && a.has("status") && a.get("Village_LGD_Code").getAsString().equals(req.param("villagecode")) && !image.isEmpty()) {
            a.addProperty("photo", "Y");
            JsonObject kept = body.deepCopy();
            kept.remove("image_path");
            kept.addProperty("imageBytes", Base64.getDecoder().decode(image).length);
            photos.add(kept);
            JsonObject row = new JsonObject();
            row.addProperty("MSG", "फोटो सफलतापूर्वक अपलोड किया गया");
            row.addProperty("TheResult", "1");
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("Table", rows);
        return data(o, "DECRYPTION_KEY");
    }

    // ---- helpers ----

    private String token(Req req) {
        String auth = req.headers.getOrDefault("authorization", "");
        return bearer(req) == null ? null : auth.substring(7);
    }

    private List<JsonObject> villageBeneficiaries(String village) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : beneficiaries.values()) {
            if (b.get("bhucode").getAsString().equals(village)) {
                out.add(b);
            }
        }
        return out;
    }

    private JsonObject byPmKisanId(String id) {
        for (JsonObject b : beneficiaries.values()) {
            if (b.get("PMKisan_ID").getAsString().equalsIgnoreCase(String.valueOf(id))) {
                return b;
            }
        }
        return null;
    }

    private JsonObject place(String village, String basra) {
        JsonObject meta = villages.getAsJsonObject(village);
        JsonObject o = new JsonObject();
        o.addProperty("LGD_Code", village);
        o.addProperty("Village", meta == null ? village : meta.get("name").getAsString());
        o.addProperty("Halka", meta == null ? "" : meta.get("halka").getAsString());
        o.addProperty("Tehsil", meta == null ? "" : meta.get("tehsil").getAsString());
        o.addProperty("District", meta == null ? "" : meta.get("district").getAsString());
        o.addProperty("Basra_No", basra);
        return o;
    }

    private static JsonObject table(JsonObject row) {
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject o = new JsonObject();
        o.add("Table", rows);
        return o;
    }

    private static int intOf(JsonElement e) {
        return e == null || e.isJsonNull() ? -1 : (int) Double.parseDouble(e.getAsString());
    }

    private static Reply data(JsonElement payload, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("data", encrypt(new Gson().toJson(payload), key));
        return Reply.json(o);
    }

    /** Encrypts as the app's EncryptionUtility.Decrypt opens: Base64(IV + AES/CBC/PKCS5), key = SHA-256(key text). */
    public static String encrypt(String text, String key) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            byte[] body = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[16 + body.length];
            System.arraycopy(iv, 0, all, 0, 16);
            System.arraycopy(body, 0, all, 16, body.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement parse(String name) {
        return JsonParser.parseString(StubServer.data(name));
    }
}

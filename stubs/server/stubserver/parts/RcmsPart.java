/*
 * Stub server part: the case services (cyber-case reports on MobileServices/Namantaran.svc, mutation
 * reports on RCMS_Service_New/Prativedan.svc) and the IT-support ticket service (api/tickets/).
 * State: cases and places seeded from stubs/server/data/rcms/, submitted reports kept (a case with
 * a report is no longer pending), tickets created with their attachments and replies kept.
 */
package stubserver.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

public class RcmsPart implements Part {
    private String base;
    private final JsonArray cyberCases = read("rcms/cyber_cases.json").getAsJsonArray();
    private final JsonArray prativedan = read("rcms/prativedan.json").getAsJsonArray();
    private final JsonObject places = read("rcms/places.json").getAsJsonObject();
    private final JsonObject desk = read("rcms/tickets.json").getAsJsonObject();

    /** Cyber-case reports by case id (the multipart ones carry "file" and "fileName"). */
    public final Map<String, JsonObject> cyberReports = new LinkedHashMap<>();
    /** Uploaded documents of the cyber-case reports, by case id. */
    public final Map<String, byte[]> cyberFiles = new LinkedHashMap<>();
    /** Mutation reports by application id, as sent. */
    public final Map<String, JsonObject> prativedanReports = new LinkedHashMap<>();
    /** Tickets, in order of creation. */
    public final List<JsonObject> tickets = new ArrayList<>();
    /** Ticket attachments by ticket id. */
    public final Map<String, byte[]> attachments = new LinkedHashMap<>();

    @Override
    public void register(StubServer server) {
        base = server.url();
        for (JsonElement e : desk.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            newTicket(t);
        }

        // cyber-case reports
        server.on("Namantaran.svc/GetCyberCaseDetail", this::cyberCaseList);
        server.on("Namantaran.svc/InsertPatwariPrativedan", this::cyberInsert);
        server.on("MobileServices/GetCropDamage_Image.ashx", this::cyberInsertWithFile);
        server.on("RCMS/CaseDetail", req -> Reply.html(page(cyberCase(req.param("CyberCaseid")))));
        server.on("RCMS/ReminderLetter", req -> Reply.html(page(cyberCase(req.param("CyberCaseid")))));
        server.on("RCMS/doc", req -> Reply.html("<html><body>" + req.param("name") + "</body></html>"));

        // mutation reports
        server.on("Prativedan.svc/GetPrativedanListForPatwari", this::prativedanList);
        server.on("Prativedan.svc/GetPrativedanDetailsForAppID", req -> {
            JsonObject c = prativedanCase(req.param("AppID"));
            return c == null ? Reply.status(404, "no application") : Reply.json(withUrls(c));
        });
        server.on("Prativedan.svc/GetAllDistrict", req -> Reply.json(places.get("districts")));
        server.on("Prativedan.svc/GetAllTehsilsForDistrict", req -> Reply.json(listOf("tehsils", req.param("DistID"))));
        server.on("Prativedan.svc/GetAllVillagesForTehsil", req -> Reply.json(listOf("villages", req.param("TehsilID"))));
        server.on("Prativedan.svc/SubmitPatwariPrativedanDetails", this::prativedanSubmit);

        // tickets
        server.on("api/tickets/getAlldropdown", req -> checked(req, () -> {
            JsonObject result = new JsonObject();
            result.add("getApplication", desk.get("application"));
            result.add("getDepartment", desk.get("department"));
            result.add("getOffice", desk.get("office"));
            result.add("getDistrict", desk.get("districts"));
            result.add("getHelptopic", desk.get("helptopics"));
            return Reply.json(answer(1, "Success", result));
        }));
        server.on("api/tickets/getSubhelptopic", req -> checked(req, () -> {
            JsonObject result = new JsonObject();
            JsonElement subs = desk.getAsJsonObject("subhelptopics").get(String.valueOf(req.param("HELPTOPICID")));
            JsonArray list = subs == null ? new JsonArray() : subs.getAsJsonArray();
            result.add("getSubhelptopic", list);
            return Reply.json(answer(list.size() > 0 ? 1 : 0, list.size() > 0 ? "Success" : "No sub help topic", result));
        }));
        server.on("api/tickets/createTicket", req -> checked(req, () -> createTicket(req)));
        server.on("api/tickets/gettickets", req -> checked(req, () -> ticketList(req)));
        server.on("api/tickets/getticketsdetails", req -> checked(req, () -> ticketDetails(req.param("TicketId"))));
        server.on("api/tickets/attachment", req -> {
            byte[] file = attachments.get(req.param("id"));
            return file == null ? Reply.status(404, "no attachment") : Reply.bytes("application/octet-stream", file);
        });
    }

    // ---- cyber-case reports ----

    private Reply cyberCaseList(Req req) {
        if (isEmpty(req.param("Password"))) {
            return Reply.status(401, "password missing");
        }
        List<String> villages = new ArrayList<>();
        for (String v : String.valueOf(req.param("Bhucode")).split(",")) {
            villages.add(v.trim());
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : cyberCases) {
            JsonObject c = e.getAsJsonObject();
            String id = c.get("CyberCaseid").getAsString();
            if (villages.contains(c.get("Bhucode").getAsString()) && !cyberReports.containsKey(id)) {
                JsonObject row = c.deepCopy();
                row.addProperty("CaseDetailURL", base + "/RCMS/CaseDetail?CyberCaseid=" + id);
                row.addProperty("ReminderLetter", base + "/RCMS/ReminderLetter?CyberCaseid=" + id);
                out.add(row);
            }
        }
        return Reply.json(out);
    }

    private Reply cyberInsert(Req req) {
        JsonObject report = req.json();
        String error = checkCyberReport(report);
        JsonObject reply = new JsonObject();
        if (error != null) {
            reply.addProperty("ErrorMsg", error);
        } else {
            cyberReports.put(report.get("CyberCaseid").getAsString(), report);
            reply.addProperty("Status", "1");
        }
        return Reply.json(reply);
    }

    private Reply cyberInsertWithFile(Req req) {
        JsonObject report = new JsonObject();
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            report.addProperty(p.getKey(), unquote(p.getValue()));
        }
        String error = checkCyberReport(report);
        byte[] file = req.files.get("Base64_datafile");
        if (error == null && (file == null || file.length == 0)) {
            error = "document missing";
        }
        if (error != null) {
            return Reply.status(400, error);
        }
        String id = report.get("CyberCaseid").getAsString();
        report.addProperty("fileName", req.fileNames.get("Base64_datafile"));
        cyberReports.put(id, report);
        cyberFiles.put(id, file);
        return Reply.text("Success");
    }

    private String checkCyberReport(JsonObject r) {
        if (isEmpty(str(r, "Password")) || isEmpty(str(r, "UserName"))) {
            return "user not valid";
        }
        JsonObject c = cyberCase(str(r, "CyberCaseid"));
        if (c == null) {
            return "case not found";
        }
        if (cyberReports.containsKey(str(r, "CyberCaseid"))) {
            return "report already submitted";
        }
        String condition = str(r, "ConditionField");
        if (!"0".equals(condition) && !"1".equals(condition)) {
            return "condition not given";
        }
        if ("1".equals(condition)) {
            boolean any = false;
            for (int i = 1; i <= 6; i++) {
                any |= "1".equals(str(r, "Field" + i));
            }
            any |= !isEmpty(str(r, "Field7")) || !isEmpty(str(r, "Field8"));
            if (!any) {
                return "objection reason missing";
            }
        }
        return null;
    }

    private JsonObject cyberCase(String id) {
        for (JsonElement e : cyberCases) {
            if (e.getAsJsonObject().get("CyberCaseid").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String page(JsonObject c) {
        if (c == null) {
            return "<html><body>no case</body></html>";
        }
        return "<html><body><h3>" + c.get("CaseNumb").getAsString() + "</h3><p>" + c.get("Subject").getAsString()
                + "</p><p>" + c.get("ApplicantName").getAsString() + "</p></body></html>";
    }

    // ---- mutation reports ----

    private Reply prativedanList(Req req) {
        List<String> halkas = new ArrayList<>();
        for (String h : String.valueOf(req.param("HalkaIDConcatenated")).split(",")) {
            halkas.add(h.trim());
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : prativedan) {
            JsonObject c = e.getAsJsonObject();
            if (halkas.contains(c.get("HalkaID").getAsString())
                    && !prativedanReports.containsKey(c.get("ApplicationID").getAsString())) {
                JsonObject row = new JsonObject();
                for (String k : Arrays.asList("ApplicationID", "ApplicantName", "CaseNumber", "KhasraNumberConcatenated",
                        "KhataNumber", "NamantaranType", "VillageName")) {
                    row.add(k, c.get(k));
                }
                out.add(row);
            }
        }
        return Reply.json(out);
    }

    private Reply prativedanSubmit(Req req) {
        JsonObject report = req.json();
        String id = str(report, "ApplicationID");
        JsonObject result = new JsonObject();
        result.addProperty("ApplicationID", id);
        if (prativedanCase(id) == null || prativedanReports.containsKey(id)
                || !report.has("BuyerSellerDetailsWithKhataNumber")
                || report.getAsJsonArray("BuyerSellerDetailsWithKhataNumber").size() == 0) {
            result.addProperty("Status", "Failed");
        } else {
            prativedanReports.put(id, report);
            result.addProperty("Status", "Success");
        }
        JsonObject reply = new JsonObject();
        reply.add("SubmitPatwariPrativedanDetailsResult", result);
        return Reply.json(reply);
    }

    private JsonObject prativedanCase(String id) {
        for (JsonElement e : prativedan) {
            if (e.getAsJsonObject().get("ApplicationID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject withUrls(JsonObject c) {
        JsonObject out = c.deepCopy();
        for (String k : Arrays.asList("NyayalaySePraptPatr_URL", "AvedanPatra_URL", "AvedakDwaraJamaDastawej_URL")) {
            if (out.has(k)) {
                out.addProperty(k, base + out.get(k).getAsString());
            }
        }
        return out;
    }

    private JsonArray listOf(String kind, String key) {
        JsonElement e = places.getAsJsonObject(kind).get(String.valueOf(key));
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    // ---- tickets ----

    private interface Answer {
        Reply get() throws Exception;
    }

    /** Every ticket call carries the key, its timestamp and the registered application code. */
    private Reply checked(Req req, Answer answer) throws Exception {
        String key = req.headers.getOrDefault("itsupportsecretkey", "");
        String rnum = req.headers.getOrDefault("rnum", "");
        String app = req.headers.getOrDefault("applicationcode", "");
        if (!key.matches("[0-9a-fA-F]{32}") || !rnum.matches("[0-9]+")
                || !app.equals(desk.getAsJsonObject("application").get("appCode").getAsString())) {
            return Reply.status(401, "{\"status\":0,\"message\":\"Unauthorised application\"}");
        }
        return answer.get();
    }

    private Reply createTicket(Req req) {
        JsonObject t = new JsonObject();
        for (String k : Arrays.asList("email", "name", "deptId", "officeId", "app_service", "helptopicID", "distId",
                "subject", "description", "subhelptopicid", "refrence_number", "other_data")) {
            t.addProperty(k, unquote(req.param(k)));
        }
        if (isEmpty(str(t, "email")) || isEmpty(str(t, "subject")) || isEmpty(str(t, "description"))
                || topicName(str(t, "helptopicID")) == null) {
            return Reply.json(answer(0, "Required field missing", null));
        }
        t.addProperty("status", "Open");
        t.add("replies", new JsonArray());
        newTicket(t);
        byte[] file = req.files.get("curl_image_upload");
        if (file != null) {
            attachments.put(str(t, "ticket_id"), file);
            t.addProperty("attachmentName", req.fileNames.get("curl_image_upload"));
        }
        JsonObject ticketData = new JsonObject();
        ticketData.addProperty("ticketNumber", str(t, "ticketNumber"));
        ticketData.addProperty("subject", str(t, "subject"));
        ticketData.addProperty("createdDate", str(t, "created_date"));
        JsonObject result = new JsonObject();
        result.add("ticketData", ticketData);
        return Reply.json(answer(1, "Ticket created", result));
    }

    private void newTicket(JsonObject t) {
        int n = tickets.size() + 1;
        t.addProperty("ticket_id", String.valueOf(n));
        t.addProperty("ticketNumber", "TKT" + (1000 + n));
        t.addProperty("created_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        tickets.add(t);
    }

    /** A reply from the help desk to a ticket (kept and shown in the ticket's status list). */
    public void reply(String ticketId, String by, String remark, String status) {
        JsonObject t = ticket(ticketId);
        JsonObject r = new JsonObject();
        r.addProperty("by", by);
        r.addProperty("remark", remark);
        t.getAsJsonArray("replies").add(r);
        t.addProperty("status", status);
    }

    private Reply ticketList(Req req) {
        String mail = String.valueOf(req.param("mailID"));
        String number = req.param("TicketNumber");
        JsonArray rows = new JsonArray();
        for (JsonObject t : tickets) {
            if (mail.equalsIgnoreCase(str(t, "email")) && (isEmpty(number) || number.equalsIgnoreCase(str(t, "ticketNumber")))) {
                JsonObject row = new JsonObject();
                row.addProperty("ticket_id", str(t, "ticket_id"));
                row.addProperty("ticketNumber", str(t, "ticketNumber"));
                row.addProperty("subject", str(t, "subject"));
                row.addProperty("description", str(t, "description"));
                row.addProperty("created_date", str(t, "created_date"));
                row.addProperty("ticketstatus", str(t, "status"));
                row.addProperty("helptopic_name_e", topicName(str(t, "helptopicID")));
                rows.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("TicketsData", rows);
        result.addProperty("totalRec", String.valueOf(rows.size()));
        return Reply.json(answer(1, "Success", result));
    }

    private Reply ticketDetails(String id) {
        JsonObject t = ticket(id);
        if (t == null) {
            return Reply.json(answer(0, "Ticket not found", null));
        }
        JsonObject d = new JsonObject();
        d.addProperty("ticket_id", str(t, "ticket_id"));
        d.addProperty("ticketNumber", str(t, "ticketNumber"));
        d.addProperty("subject", str(t, "subject"));
        d.addProperty("description", str(t, "description"));
        d.addProperty("status_name", str(t, "status"));
        d.addProperty("department_name", desk.getAsJsonObject("department").get("name").getAsString());
        d.addProperty("office_name", desk.getAsJsonObject("office").get("name").getAsString());
        d.addProperty("application_name_e", desk.getAsJsonObject("application").get("application_name_e").getAsString());
        d.addProperty("helptopic_name_e", topicName(str(t, "helptopicID")));
        d.addProperty("refrence_number", str(t, "refrence_number"));
        d.addProperty("created_date", str(t, "created_date"));
        JsonArray replies = t.getAsJsonArray("replies");
        d.addProperty("assignee_name", replies.size() > 0 ? str(replies.get(replies.size() - 1).getAsJsonObject(), "by") : "");
        JsonArray images = new JsonArray();
        if (attachments.containsKey(id)) {
            JsonObject img = new JsonObject();
            img.addProperty("attachment", base + "/api/tickets/attachment?id=" + id);
            images.add(img);
        }
        JsonArray statusList = new JsonArray();
        for (JsonElement e : replies) {
            JsonObject s = new JsonObject();
            s.addProperty("fk_ticket_id", id);
            s.addProperty("assignee_name", str(e.getAsJsonObject(), "by"));
            s.addProperty("remark", str(e.getAsJsonObject(), "remark"));
            statusList.add(s);
        }
        JsonObject other = new JsonObject();
        other.addProperty("helptopicId", str(t, "helptopicID"));
        other.addProperty("helptopicName", topicName(str(t, "helptopicID")));
        other.add("fieldData", new JsonArray());
        JsonObject result = new JsonObject();
        result.add("TicketsData", d);
        result.add("TicketImages", images);
        result.add("TicketsStatusList", statusList);
        result.add("TicketsOtherData", other);
        return Reply.json(answer(1, "Success", result));
    }

    public JsonObject ticket(String id) {
        for (JsonObject t : tickets) {
            if (str(t, "ticket_id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    private String topicName(String id) {
        for (JsonElement e : desk.getAsJsonArray("helptopics")) {
            if (e.getAsJsonObject().get("helptopic_id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("helptopic_name_e").getAsString();
            }
        }
        return null;
    }

    private static JsonObject answer(int status, String message, JsonObject result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (result != null) {
            o.add("result", result);
        }
        return o;
    }

    // ---- helpers ----

    private static JsonElement read(String name) {
        return JsonParser.parseString(StubServer.data(name));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    /** Retrofit's Gson converter sends a String part as a JSON string, the scalars one as it is. */
    private static String unquote(String s) {
        if (s != null && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            return JsonParser.parseString(s).getAsString();
        }
        return s;
    }
}

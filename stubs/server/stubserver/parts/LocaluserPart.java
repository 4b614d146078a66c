/*
 * Stub server, localuser part: stands in for the PatwariAppService HelpSupport endpoint (help
 * videos and documents of the local user's help screens). The help material is seeded from
 * stubs/server/data/localuser/help.json; a request gets the entries of its UserType (and those
 * for ALL). The local user's other endpoints (banner, logout, crop and edit uploads, the district
 * to halka lists) are registered by the login, girdavari and supervisor parts.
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

public class LocaluserPart implements Part {
    private final JsonArray help = JsonParser.parseString(StubServer.data("localuser/help.json")).getAsJsonArray();
    /** The user types that asked for help material, in order. */
    public final List<String> helpRequests = new CopyOnWriteArrayList<>();

    @Override
    public void register(StubServer server) {
        server.on("HelpSupport", this::helpSupport);
    }

    private Reply helpSupport(Req req) {
        JsonObject body = req.json();
        String userType = body.has("UserType") ? body.get("UserType").getAsString() : "";
        helpRequests.add(userType);
        JsonArray items = new JsonArray();
        for (JsonElement e : help) {
            String forType = e.getAsJsonObject().get("UserType").getAsString();
            if (forType.equals("ALL") || forType.equalsIgnoreCase(userType)) {
                items.add(e);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", items.size() > 0 ? "200" : "201");
        o.addProperty("ResponseMessage", items.size() > 0 ? "Success" : "No data found");
        o.add("HelpnSupportAttributeType", items);
        return Reply.json(o);
    }
}

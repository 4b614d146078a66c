/*
 * Checks that a RestClient built for an outside host sends its calls to the stub server with each
 * endpoint's path unchanged. setUp registers two handlers that record every request path in
 * arrival order, one of them echoing the request's KhasraId. The test calls both endpoints,
 * compares the recorded paths, then stops the server to check that serverUrl returns a full URL as
 * it is.
 */
package brivotia.revenue.app.retrofit;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.girdavari.utils.Utility;
import stubserver.Reply;
import stubserver.StubServer;

/** The server setting sends both relative and full-URL endpoints to the stub server, path kept. */
public class RestClientServerSettingTest {

    private StubServer server;
    /**
     * Filled by the handlers in call order, so index 0 holds the first endpoint called.
     */
    private final List<String> paths = new ArrayList<>();

    @Before
    public void setUp() {
        server = StubServer.start();
        server.on("MarkSupervisorSurveyResult", req -> {
            paths.add(req.path);
            // The echo ties the reply to the sent body: a KhasraId of 12 comes back as got 12.
            return Reply.text("got " + new JSONObject(req.text()).getString("KhasraId"));
        });
        server.on("CheckPointWithVillage", req -> {
            paths.add(req.path);
            return Reply.json(new JSONObject().put("ResponseMessage", "x").toString());
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void everyHostGoesToTheStubServerWithItsPath() throws Exception {
        AppWebService ws = new RestClient("https://saara.example/", 0).getWebService();
        String reply = ws.MarkSupervisorSurveyResult(
                Utility.convertJsonToRequestBody(new JSONObject().put("KhasraId", "12"))).execute().body();
        assertEquals("got 12", reply);

        ws.CheckPointWithVillage(Utility.convertJsonToRequestBody(new JSONObject())).execute();
        assertEquals("/Services_live/PatwariAppServiceLiveNew/PatwariAppService.svc/MarkSupervisorSurveyResult", paths.get(0));
        assertEquals("/GetVillageInfoOfPoint/RestServiceImpl.svc/CheckPointWithVillage", paths.get(1));

        // The server is stopped before the serverUrl check and a new one is started after it, so
        // tearDown still has a server to stop.
        server.stop();
        assertEquals("https://saara.example/a/b?c=1", Utility.serverUrl("https://saara.example/a/b?c=1"));
        server = StubServer.start();
    }
}

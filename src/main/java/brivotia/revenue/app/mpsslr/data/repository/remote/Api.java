/*
 * Lazily builds one shared Api whose MpsslrApi client comes from RemoteService with a fixed base
 * URL; getInstance creates it on first use and returns it afterwards.
 */
package brivotia.revenue.app.mpsslr.data.repository.remote;

public class Api {
    private MpsslrApi mpsslrApi;

    private static Api api;

    private Api(MpsslrApi mpsslrApi) {
        this.mpsslrApi = mpsslrApi;
    }

    public static Api getInstance() {
        if (api == null) {
            api = new Api(RemoteService.getAPI(MpsslrApi.class,
                    "https://geoportal.mp.gov.in/adminunitservice/RestServiceImpl.svc/"));
        }
        return api;
    }

    public MpsslrApi getMpsslrApi() {
        return mpsslrApi;
    }

}

package brivotia.revenue.app.mpsslr.data.model;

/**
 * Body of getAdminDataFromSP for the khasra numbers of a village.
 */
public class KhasraNumRequest {

    private String querytype;
    private String vil_cd;

    public KhasraNumRequest(String querytype, String vil_cd) {
        this.querytype = querytype;
        this.vil_cd = vil_cd;
    }
}

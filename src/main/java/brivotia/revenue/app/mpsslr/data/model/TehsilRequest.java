package brivotia.revenue.app.mpsslr.data.model;

/**
 * Body of getAdminDataFromSP for the tehsils of a district.
 */
public class TehsilRequest {

    private String querytype;
    private String dist_cd;

    public TehsilRequest(String querytype, String dist_cd) {
        this.querytype = querytype;
        this.dist_cd = dist_cd;
    }
}

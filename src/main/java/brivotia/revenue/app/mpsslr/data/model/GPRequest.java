package brivotia.revenue.app.mpsslr.data.model;

/**
 * Body of getAdminDataFromSP for the gram panchayats of a tehsil.
 */
public class GPRequest {

    private String querytype;
    private String dist_cd;
    private String teh_cd;

    public GPRequest(String querytype, String dist_cd, String teh_cd) {
        this.querytype = querytype;
        this.dist_cd = dist_cd;
        this.teh_cd = teh_cd;
    }
}

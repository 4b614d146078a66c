package brivotia.revenue.app.mpsslr.data.model;

/**
 * Body of getAdminDataFromSP for the villages of a gram panchayat.
 */
public class VillageRequest {

    private String querytype;
    private String dist_cd;
    private String teh_cd;
    private String gp_cd;

    public VillageRequest(String querytype, String dist_cd, String teh_cd, String gp_cd) {
        this.querytype = querytype;
        this.dist_cd = dist_cd;
        this.teh_cd = teh_cd;
        this.gp_cd = gp_cd;
    }
}

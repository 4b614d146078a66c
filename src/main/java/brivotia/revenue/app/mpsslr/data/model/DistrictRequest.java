package brivotia.revenue.app.mpsslr.data.model;

/**
 * Body of getAdminDataFromSP for the district list: querytype only.
 */
public class DistrictRequest {

    private String querytype;

    public DistrictRequest(String querytype) {
        this.querytype = querytype;
    }
}

package brivotia.revenue.app.mpsslr.data.model;

/**
 * Reply of getAdminDataFromSP (districts): attributeList is a JSON array text of {dist_cd, dist_nm_e}.
 */
public class GetDistrictModel {

    private String attributeList;

    public String getAttributeList() {
        return attributeList;
    }
}

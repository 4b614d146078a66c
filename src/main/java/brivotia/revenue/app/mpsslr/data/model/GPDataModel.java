package brivotia.revenue.app.mpsslr.data.model;

/**
 * Reply of getAdminDataFromSP (gram panchayats): attributeList is a JSON array text of {lgd_gp_cd, gp_nm_e}.
 */
public class GPDataModel {

    private String attributeList;

    public String getAttributeList() {
        return attributeList;
    }
}

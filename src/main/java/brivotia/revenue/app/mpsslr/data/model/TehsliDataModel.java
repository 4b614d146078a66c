package brivotia.revenue.app.mpsslr.data.model;

/**
 * Reply of getAdminDataFromSP (tehsils): attributeList is a JSON array text of {teh_cd, teh_nm_e}.
 */
public class TehsliDataModel {

    private String attributeList;

    public String getAttributeList() {
        return attributeList;
    }
}

package brivotia.revenue.app.mpsslr.data.model;

/**
 * Reply of getAdminDataFromSP (villages): attributeList is a JSON array text of {lgdcd, vil_nm_e}.
 */
public class VillageDataModel {

    private String attributeList;

    public String getAttributeList() {
        return attributeList;
    }
}

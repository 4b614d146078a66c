package brivotia.revenue.app.mpsslr.data.model;

/**
 * Reply of getKhasraInfo: attributeList is a JSON array text whose first entry holds "feature" (a
 * GeoJSON feature as text) and "status"; ROR is the land-record JSON text ({status, Response}).
 */
public class KhasraInfoDataModel {

    private String attributeList;

    private String ROR;

    public String getAttributeList() {
        return attributeList;
    }

    public String getROR() {
        return ROR;
    }
}

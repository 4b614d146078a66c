package brivotia.revenue.app.mpsslr.data.model;

/**
 * Reply of the map service's getKhasraInfo: the khasra's attributes and its record of rights, each
 * as JSON text.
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

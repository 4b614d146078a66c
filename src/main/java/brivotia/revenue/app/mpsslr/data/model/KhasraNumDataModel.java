package brivotia.revenue.app.mpsslr.data.model;

/**
 * Reply of getAdminDataFromSP (khasra numbers): attributeList is a JSON array text.
 */
public class KhasraNumDataModel {

    private String attributeList;

    public String getAttributeList() {
        return attributeList;
    }
}

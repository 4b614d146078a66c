package brivotia.revenue.app.mpsslr.data.model;

/**
 * Reply of getAdminUnitsByLatLon: the admin units and the khasra under the tapped point.
 */
public class MapClickModel {

    private AttributeList[] attributeList;

    public AttributeList[] getAttributeList() {
        return attributeList;
    }
}

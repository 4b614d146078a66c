/*
 * Mutable bean carrying a URL, a layer id and an easting and northing pair, all as strings. The
 * no-argument constructor leaves every field null until its setter runs.
 */
package brivotia.revenue.app.mpsslr.data.model;

public class AddDataModel {

    private String url;
    private String layerId;
    /**
     * Capitalised field names differ from the setter parameters by case, so the setters assign
     * without this.
     */
    private  String Easting;
    private  String Northing;

    public AddDataModel() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public String getEasting() {
        return Easting;
    }

    public void setEasting(String easting) {
        Easting = easting;
    }

    public String getNorthing() {
        return Northing;
    }

    public void setNorthing(String northing) {
        Northing = northing;
    }
}

package brivotia.revenue.app.mpsslr.utils.maputils;

/**
 * One WMS layer source: the service url, the coordinate system asked for and the layer names,
 * set through the chained url() and layers().
 */
public class WMSProvider {

    public String url;
    public String crs = "EPSG:4326";
    public String layers;

    public WMSProvider url(String url) {
        this.url = url;
        return this;
    }

    public WMSProvider layers(String layers) {
        this.layers = layers;
        return this;
    }
}

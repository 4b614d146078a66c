/*
 * Callback handed the GIS data response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultGisData {
    public void resultGisData(String result);
}

/*
 * Callback handed the village sync response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultVillageSync {
    public void resultVillageSync(String result);
}

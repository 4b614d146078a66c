/*
 * Callback handed the land information response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultLandInfo {
    public void resultLandInfo(String result);
}

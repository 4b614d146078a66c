/*
 * Callback taking the old non-crop data response, returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultOldNonCropData {
    public String resultOldNonCropData(String result);
}

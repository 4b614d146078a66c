/*
 * Callback taking the crop edit request details response, returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultGetCropEditRequestDetailsByPatwari {
    public String resultGetCropEditRequestDetailsByPatwari(String result);
}

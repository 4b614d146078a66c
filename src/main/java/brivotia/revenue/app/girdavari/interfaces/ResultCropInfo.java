/*
 * Callback handed the crop information response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultCropInfo {
    public void resultCropInfo(String result);
}

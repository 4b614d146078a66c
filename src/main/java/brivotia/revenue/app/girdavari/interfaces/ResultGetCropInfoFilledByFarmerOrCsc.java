/*
 * Callback taking the farmer or CSC crop info response, returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultGetCropInfoFilledByFarmerOrCsc {
    public String resultGetCropInfoFilledByFarmerOrCsc(String result);
}

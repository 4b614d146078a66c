/*
 * Callback handed the delete-uploaded-crops response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultDeleteUploadedCrops {
    public void resultDeleteUploadedCrops(String result);
}

/*
 * Callback taking the device-delete response string and returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultDeviceDelete {
    public String resultDeviceDelete(String result);
}

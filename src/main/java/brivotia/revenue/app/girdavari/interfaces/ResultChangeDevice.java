/*
 * Callback taking the change-device response string and returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultChangeDevice {
    public String resultChangeDevice(String result);
}

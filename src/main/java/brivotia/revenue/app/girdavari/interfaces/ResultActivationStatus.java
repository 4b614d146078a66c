/*
 * Callback that takes the activation-status response text and returns a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultActivationStatus {
    public String resultActivationStatus(String result);
}

/*
 * Callback handed the app version response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultAppVersion {
    public void resultAppVersion(String result);
}

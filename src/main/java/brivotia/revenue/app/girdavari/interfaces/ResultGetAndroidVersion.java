/*
 * Callback handed the Android version response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultGetAndroidVersion {
    public void resultGetAndroidVersion(String result);
}

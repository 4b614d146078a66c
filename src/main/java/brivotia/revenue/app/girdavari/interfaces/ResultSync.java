/*
 * Callback taking the sync response string and returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultSync {
    public String resultSync(String result);
}

/*
 * Callback taking the pending works response string, returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultPendingWorks {
    public String resultPendingWorks(String result);
}

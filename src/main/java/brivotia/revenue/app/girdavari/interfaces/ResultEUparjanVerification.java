/*
 * Callback receiving two strings, a result and a response, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultEUparjanVerification {
    public void resultEUparjanVerification(String result , String response);
}

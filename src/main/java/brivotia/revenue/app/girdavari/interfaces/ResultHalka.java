/*
 * Callback handed the halka response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultHalka {
    public void resultHalka(String result);
}

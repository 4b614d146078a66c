/*
 * Callback handed the villages response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultVillages {
    public void resultVillages(String result);
}

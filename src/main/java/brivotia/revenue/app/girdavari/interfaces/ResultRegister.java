/*
 * Callback handed the registration response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultRegister {
    public void resultRegister(String result);
}

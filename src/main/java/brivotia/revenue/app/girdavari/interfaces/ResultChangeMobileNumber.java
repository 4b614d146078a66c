/*
 * Callback taking the change-mobile-number response and returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultChangeMobileNumber {
    public String resultChangeMobileNumber(String result);
}

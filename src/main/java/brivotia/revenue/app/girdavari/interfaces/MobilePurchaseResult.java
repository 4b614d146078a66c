/*
 * Callback receiving a mobile purchase result string and returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface MobilePurchaseResult {
    public String mobilePurchaseResult(String result);
}

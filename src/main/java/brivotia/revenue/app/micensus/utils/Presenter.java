/*
 * Offers an onSaveProfile method whose empty body ignores the string passed.
 */
package brivotia.revenue.app.micensus.utils;

public class Presenter {
    public void onSaveProfile(String surfaceWaterGsonString) {
    }
}

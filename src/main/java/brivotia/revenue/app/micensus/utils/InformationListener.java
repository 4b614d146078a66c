/*
 * Callback contract whose single method receives a saved profile as a string.
 */
package brivotia.revenue.app.micensus.utils;

public interface InformationListener {
    void onSaveProfile(String infrastructureDataResponse);
}

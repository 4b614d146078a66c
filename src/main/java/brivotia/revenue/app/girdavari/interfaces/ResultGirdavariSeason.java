/*
 * Callback handed the season response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultGirdavariSeason {
    public void resultGirdavariSeason(String result);
}

/*
 * Callback handed the home icon response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultHomeIcon {
    public void resultHomeIcon(String result);
}

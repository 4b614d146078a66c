/*
 * Callback taking the web GIS response string and returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultNicWebGis {
    String resultResultNicWebGis(String result);
}

/*
 * Callback handed the khasra area sync response, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultSyncKhasraAreaFromServer {
    public void resultSyncKhasraAreaFromServer(String result);
}

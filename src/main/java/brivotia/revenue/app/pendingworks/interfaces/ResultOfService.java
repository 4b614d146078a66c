/*
 * Callback contract with a string result handler that returns a string, and an error handler.
 */
package brivotia.revenue.app.pendingworks.interfaces;

public interface ResultOfService {
    String ResultService(String result);
    void onError(String message);
}

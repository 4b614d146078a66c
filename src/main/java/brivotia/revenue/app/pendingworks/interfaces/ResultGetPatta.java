/*
 * Callback contract that takes a response string and returns a string result.
 */
package brivotia.revenue.app.pendingworks.interfaces;

public interface ResultGetPatta {
    public String resultGetPatta(String response);
}

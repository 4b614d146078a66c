/*
 * Callback handed the mismatch khasra list response, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultMismatchKhasraList {
    public void resultMismatchKhasraList(String result);
}

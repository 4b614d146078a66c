/*
 * Callback handed the khasra upload response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultUploadKhasra {
    public void resultUploadKhasra(String result);
}

/*
 * Callback invoked with a status string at each progress step.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ProgressNotifier {
    void onProgressStep(String status);
}

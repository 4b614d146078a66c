/*
 * Single-method callback that delivers two selected district strings to updateUI.
 */
package brivotia.revenue.app.micensus;

public interface ListnerDialog {
    void updateUI(String selectedDistrict, String selectedDistrictTC);
}

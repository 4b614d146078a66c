/*
 * Callback handed a list of status strings after inserting edit-request data.
 */
package brivotia.revenue.app.girdavari.interfaces;

import java.util.ArrayList;

public interface ResultInsertCropEditRequestData {
    public void resultInsertCropEditRequestData(ArrayList<String> status);
}

/*
 * Callback handed a list of status strings after a crop insert.
 */
package brivotia.revenue.app.girdavari.interfaces;

import java.util.ArrayList;

public interface ResultInsertCrop {
    void resultInsertCrop(ArrayList<String> status);
}

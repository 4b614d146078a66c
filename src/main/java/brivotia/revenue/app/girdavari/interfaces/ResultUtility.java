/*
 * Callback that turns a response string into a list of UtilityDto items.
 */
package brivotia.revenue.app.girdavari.interfaces;

import java.util.ArrayList;

import brivotia.revenue.app.girdavari.dto.UtilityDto;

public interface ResultUtility {
    public ArrayList<UtilityDto> resultUtility(String result);
}

/*
 * Wraps a JSON response whose khasraListForNewKhasra array becomes FromPatwariLandDetails objects;
 * the list is null when that key is absent.
 */
package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FromWebGISPrativedanResponse implements Serializable {
    @SerializedName("khasraListForNewKhasra")
    private ArrayList<FromPatwariLandDetails> fromGISList;

    public ArrayList<FromPatwariLandDetails> getFromGISList() {
        return fromGISList;
    }

    public void setFromGISList(ArrayList<FromPatwariLandDetails> fromGISList) {
        this.fromGISList = fromGISList;
    }
}

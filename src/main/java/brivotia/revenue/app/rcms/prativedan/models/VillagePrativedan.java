/*
 * Gson model of one village with its id and name as strings. A missing key leaves its field null,
 * and Serializable lets the object be put into an Intent extra or a Bundle.
 */
package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Village entry from the keys "VillageID" and "VillageName", in the shape of TahsilPrativedan.
 */
public class VillagePrativedan implements Serializable {

    @SerializedName("VillageID")
    String villageID;
    @SerializedName("VillageName")
    String villageName;

    public String getVillageID() {
        return villageID;
    }

    public void setVillageID(String villageID) {
        this.villageID = villageID;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}

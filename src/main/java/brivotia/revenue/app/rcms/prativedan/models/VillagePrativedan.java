package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A village of the report (prativedan) masters.
 */
public class VillagePrativedan {

    @SerializedName("VillageID")
    @Expose
    private String villageID;
    @SerializedName("VillageName")
    @Expose
    private String villageName;

    public String getVillageID() {
        return villageID;
    }

    public String getVillageName() {
        return villageName;
    }
}

/*
 * Describes one village entry inside AssignedKhasraResponseItem's list, giving the village and its
 * halka with their codes and carrying that village's khasra numbers. Gson maps each private field
 * from the exact JSON key in its @SerializedName annotation, so those strings must not change when
 * a field is renamed.
 */
package brivotia.revenue.app.io.model;

import com.google.gson.annotations.SerializedName;

public class LstBhucodeAndKhasraListItem {

    @SerializedName("HalkaName")
    private String halkaName;

    @SerializedName("VillageName")
    private String villageName;

    /**
     * The khasra numbers come as one unparsed string, and no code here splits it; any field absent
     * from the JSON is left null.
     */
    @SerializedName("CommasepearatedKhasraNUmbers")
    private String commasepearatedKhasraNUmbers;

    @SerializedName("Halkacode")
    private String halkacode;

    @SerializedName("Bhucode")
    private String bhucode;

    public void setHalkaName(String halkaName) {
        this.halkaName = halkaName;
    }

    public String getHalkaName() {
        return halkaName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setCommasepearatedKhasraNUmbers(String commasepearatedKhasraNUmbers) {
        this.commasepearatedKhasraNUmbers = commasepearatedKhasraNUmbers;
    }

    public String getCommasepearatedKhasraNUmbers() {
        return commasepearatedKhasraNUmbers;
    }

    public void setHalkacode(String halkacode) {
        this.halkacode = halkacode;
    }

    public String getHalkacode() {
        return halkacode;
    }

    public void setBhucode(String bhucode) {
        this.bhucode = bhucode;
    }

    public String getBhucode() {
        return bhucode;
    }
}

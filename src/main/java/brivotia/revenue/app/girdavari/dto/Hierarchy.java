/*
 * Maps one JSON object giving district, tehsil, halka and village codes and names onto String
 * fields through Gson. The @SerializedName keys use underscored, capitalised JSON names, so
 * renaming a Java field is harmless, but changing an annotation breaks parsing. Each field also
 * has @Expose, which keeps it in play when Gson excludes fields without that annotation.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hierarchy {

    @SerializedName("Halka_Name")
    @Expose
    private String halkaName;
    @SerializedName("District_Code")
    @Expose
    private String districtCode;
    @SerializedName("Tehsil_Name")
    @Expose
    private String tehsilName;
    /**
     * Codes are kept as text, so a JSON string value such as "0123" keeps its leading zero.
     * Nothing here checks that a code and its name agree.
     */
    @SerializedName("Village_LGD_Code")
    @Expose
    private String villageLGDCode;
    @SerializedName("Halka_Number")
    @Expose
    private String halkaNumber;
    @SerializedName("District_Name")
    @Expose
    private String districtName;
    @SerializedName("Tehsil_Code")
    @Expose
    private String tehsilCode;
    @SerializedName("Village_Name")
    @Expose
    private String villageName;

    public String getHalkaName() {
        return halkaName;
    }

    public void setHalkaName(String halkaName) {
        this.halkaName = halkaName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getTehsilName() {
        return tehsilName;
    }

    public void setTehsilName(String tehsilName) {
        this.tehsilName = tehsilName;
    }

    public String getVillageLGDCode() {
        return villageLGDCode;
    }

    public void setVillageLGDCode(String villageLGDCode) {
        this.villageLGDCode = villageLGDCode;
    }

    public String getHalkaNumber() {
        return halkaNumber;
    }

    public void setHalkaNumber(String halkaNumber) {
        this.halkaNumber = halkaNumber;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getTehsilCode() {
        return tehsilCode;
    }

    public void setTehsilCode(String tehsilCode) {
        this.tehsilCode = tehsilCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}

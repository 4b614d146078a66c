/*
 * Describes one entry of the FarmerListInfo array in FarmerListResponse, mapping each JSON key
 * onto a String field through @SerializedName. The extra int id carries no annotation, so it
 * defaults to 0. When Gson excludes fields without @Expose, id is never read from or written to
 * JSON.
 */
package brivotia.revenue.app.cropdamage.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmerListInfo {

    @SerializedName("BhuCode")
    @Expose
    private String bhuCode;
    /**
     * The JSON key "Fh_Name" differs from the field name; the field can be renamed, but the
     * annotation value must keep matching the key in the JSON.
     */
    @SerializedName("Fh_Name")
    @Expose
    private String fhName;
    @SerializedName("LandOwnerName_E")
    @Expose
    private String landOwnerNameE;
    @SerializedName("KhasraId")
    @Expose
    private String khasraId;
    @SerializedName("KhasraNumber")
    @Expose
    private String khasraNumber;
    @SerializedName("LandOwnerId")
    @Expose
    private String landOwnerId;
    @SerializedName("LandOwnerId_Dept")
    @Expose
    private String landOwnerIdDept;
    @SerializedName("LandOwnerName")
    @Expose
    private String landOwnerName;
    /**
     * Outside the annotated mapping: with excludeFieldsWithoutExposeAnnotation Gson skips it, and
     * otherwise Gson writes it under the plain key "id".
     */
    private int id;

    public String getBhuCode() {
        return bhuCode;
    }

    public void setBhuCode(String bhuCode) {
        this.bhuCode = bhuCode;
    }

    public String getFhName() {
        return fhName;
    }

    public void setFhName(String fhName) {
        this.fhName = fhName;
    }

    public String getLandOwnerNameE() {
        return landOwnerNameE;
    }

    public void setLandOwnerNameE(String landOwnerNameE) {
        this.landOwnerNameE = landOwnerNameE;
    }

    public String getKhasraId() {
        return khasraId;
    }

    public void setKhasraId(String khasraId) {
        this.khasraId = khasraId;
    }

    public String getKhasraNumber() {
        return khasraNumber;
    }

    public void setKhasraNumber(String khasraNumber) {
        this.khasraNumber = khasraNumber;
    }

    public String getLandOwnerId() {
        return landOwnerId;
    }

    public void setLandOwnerId(String landOwnerId) {
        this.landOwnerId = landOwnerId;
    }

    public String getLandOwnerIdDept() {
        return landOwnerIdDept;
    }

    public void setLandOwnerIdDept(String landOwnerIdDept) {
        this.landOwnerIdDept = landOwnerIdDept;
    }

    public String getLandOwnerName() {
        return landOwnerName;
    }

    public void setLandOwnerName(String landOwnerName) {
        this.landOwnerName = landOwnerName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

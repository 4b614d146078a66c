/*
 * Holds the summary row for one application in a list. It reuses the same JSON keys as
 * PrativedanData ("ApplicationID", "ApplicantName", "KhataNumber" and others), so one payload
 * shape can fill either class. Only id, applicant, khasra, khata, mutation type, village and case
 * number are kept, and all are plain strings with getters and setters.
 */
package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrativedanList implements Serializable {

    /**
     * Reads "ApplicationID", the same key as PrativedanData.prativedanId, so this id can be used
     * to match a summary row to its full record.
     */
    @SerializedName("ApplicationID")
    String prativedanId;
    @SerializedName("ApplicantName")
    String name;
    @SerializedName("KhasraNumberConcatenated")
    String khasraNumberConcatenated;
    @SerializedName("KhataNumber")
    String khataNumber;
    /**
     * The field name is lower camel case, but the key stays "NamantaranType", and that key
     * controls the match.
     */
    @SerializedName("NamantaranType")
    String namantaranType;
    @SerializedName("VillageName")
    String villageName;

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    /**
     * This field sits between methods, but Gson maps by annotation and field name, not by
     * position, so where it is placed does not matter.
     */
    @SerializedName("CaseNumber")
    String caseNumber;

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getPrativedanId() {
        return prativedanId;
    }

    public void setPrativedanId(String prativedanId) {
        this.prativedanId = prativedanId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKhasraNumberConcatenated() {
        return khasraNumberConcatenated;
    }

    public void setKhasraNumberConcatenated(String khasraNumberConcatenated) {
        this.khasraNumberConcatenated = khasraNumberConcatenated;
    }

    public String getKhataNumber() {
        return khataNumber;
    }

    public void setKhataNumber(String khataNumber) {
        this.khataNumber = khataNumber;
    }

    public String getNamantaranType() {
        return namantaranType;
    }

    public void setNamantaranType(String namantaranType) {
        this.namantaranType = namantaranType;
    }
}

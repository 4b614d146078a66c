/*
 * Maps one JSON object with the keys OBJECTID, BHUCODE, KHASRANUMB and Filled onto a plain bean
 * that Gson fills field by field.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

public class MapKhasraDto {

    @SerializedName("OBJECTID")
    private long objectId;

    @SerializedName("BHUCODE")
    private String bhuCode;

    @SerializedName("KHASRANUMB")
    private String khasraNumber;

    /**
     * A primitive int, so a missing or null Filled key leaves 0, the same as an explicit 0;
     * OBJECTID behaves the same way with its long.
     */
    @SerializedName("Filled")
    private int filled;

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public String getBhuCode() {
        return bhuCode;
    }

    public void setBhuCode(String bhuCode) {
        this.bhuCode = bhuCode;
    }

    public String getKhasraNumber() {
        return khasraNumber;
    }

    public void setKhasraNumber(String khasraNumber) {
        this.khasraNumber = khasraNumber;
    }

    public int getFilled() {
        return filled;
    }

    public void setFilled(int filled) {
        this.filled = filled;
    }
}

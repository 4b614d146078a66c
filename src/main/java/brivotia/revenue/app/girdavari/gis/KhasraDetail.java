/*
 * Holds one land parcel's details as mutable text fields, plus an integer item number that alone
 * decides equality and hashing. Parcels with different khasra numbers or owners count as equal if
 * their itemNum values match.
 */
package brivotia.revenue.app.girdavari.gis;

public class KhasraDetail {

    /**
     * These fields have package-private access, so classes in this package can read or write them
     * directly without using the setters.
     */
    String ownerName;
    String landArea;
    String khasraNo;
    String bhuCode;
    String landType;
    String villageName;
    /**
     * itemNum is the only field that equals and hashCode use, and it stays 0 until setItemNum is
     * called.
     */
    private int itemNum;
    String riCircleCode;
    String halkaNo;

    public String getKhasraNo() {
        return khasraNo;
    }

    public void setKhasraNo(String khasraNo) {
        this.khasraNo = khasraNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getLandArea() {
        return landArea;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setLandArea(String landArea) {
        this.landArea = landArea;
    }

    public String getBhuCode() {
        return bhuCode;
    }

    public void setBhuCode(String bhuCode) {
        this.bhuCode = bhuCode;
    }

    public String getLandType() {
        return landType;
    }

    public void setLandType(String landType) {
        this.landType = landType;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getRiCircleCode() {
        return riCircleCode;
    }

    public void setRiCircleCode(String riCircleCode) {
        this.riCircleCode = riCircleCode;
    }

    public String getHalkaNo() {
        return halkaNo;
    }

    public void setHalkaNo(String halkaNo) {
        this.halkaNo = halkaNo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // plain KhasraDetail.
        if (o == null || getClass() != o.getClass()) return false;

        KhasraDetail khasraList = (KhasraDetail) o;

        // Only itemNum is compared. For example, one object with khasraNo "12" and another with
        // khasraNo "34", both left at itemNum 0, are equal.
        return itemNum == khasraList.itemNum;

    }

    /**
     * The hash is taken from itemNum, the same field that equals compares.
     */
    @Override
    public int hashCode() {
        return itemNum;
    }
}

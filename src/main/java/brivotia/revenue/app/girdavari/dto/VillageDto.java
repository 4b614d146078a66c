/*
 * Describes one village as Strings reached through plain accessors: codes, names, a distance,
 * coordinates, record counts, an insertedOn text and an image path. toString yields only the
 * village name.
 */
package brivotia.revenue.app.girdavari.dto;

import java.io.Serializable;

public class VillageDto implements Serializable {
    String halkavillcode;
    String villagecode;
    String villagename;
    /**
     * These three fields share one declaration. Like every field here, they are package-private,
     * so classes in the same package can read and write them without the accessors.
     */
    String halkaname,assignedKhasras,isdownloaded;
    String vill_far_distance;
    String vill_lat;
    String vill_long;
    /**
     * The counts are Strings, so comparing or adding them needs parsing. Both are null until set.
     */
    String totalRecord, pendingRecord;
    /**
     * Starts as a fixed, non-empty Devanagari text rather than null, so a village never given
     * setInsertedOn still reports that text.
     */
    String insertedOn = "अप्रारंभ";

    public String getPendingRecord() {
        return pendingRecord;
    }

    public void setPendingRecord(String pendingRecord) {
        this.pendingRecord = pendingRecord;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }

    public String getHalkavillcode() {
        return halkavillcode;
    }

    public void setHalkavillcode(String halkavillcode) {
        this.halkavillcode = halkavillcode;
    }

    public String getVillagecode() {
        return villagecode;
    }

    public void setVillagecode(String villagecode) {
        this.villagecode = villagecode;
    }

    public String getVillagename() {
        return villagename;
    }
    public String getIsdownloaded() {
        return isdownloaded;
    }

    public void setIsdownloaded(String isdownloaded) {
        this.isdownloaded = isdownloaded;
    }

    public void setVillagename(String villagename) {
        this.villagename = villagename;
    }

    public String getHalkaname() {
        return halkaname;
    }

    public void setHalkaname(String halkaname) {
        this.halkaname = halkaname;
    }

    public String getAssignedKhasras() {
        return assignedKhasras;
    }

    public void setAssignedKhasras(String assignedKhasras) {
        this.assignedKhasras = assignedKhasras;
    }

    public String getVill_far_distance() {
        return vill_far_distance;
    }

    public void setVill_far_distance(String vill_far_distance) {
        this.vill_far_distance = vill_far_distance;
    }

    public String getVill_lat() {
        return vill_lat;
    }

    public void setVill_lat(String vill_lat) {
        this.vill_lat = vill_lat;
    }

    public String getVill_long() {
        return vill_long;
    }

    public void setVill_long(String vill_long) {
        this.vill_long = vill_long;
    }

    public String getInsertedOn() {
        return insertedOn;
    }

    public void setInsertedOn(String insertedOn) {
        this.insertedOn = insertedOn;
    }
    /**
     * Defaults to an empty String, so getS3ImagePath returns null only if null was passed to the
     * setter.
     */
    String s3ImagePath = "";

    public void setS3ImagePath(String s3ImagePath) {
        this.s3ImagePath = s3ImagePath;
    }

    public String getS3ImagePath() {
        return s3ImagePath;
    }


    /**
     * Returns only the name, so anything that renders items through toString shows the village
     * name. It returns null when no name was set.
     */
    @Override
    public String toString() {
        return villagename;
    }
}

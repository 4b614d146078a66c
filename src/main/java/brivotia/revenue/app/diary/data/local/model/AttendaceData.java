/*
 * Immutable value that gathers one attendance entry: the user and area codes, the position as
 * latitude and longitude strings, an int flag for assigned villages, remarks and an S3 image path.
 * All values are fixed in the constructor and exposed only through getters, so an instance can be
 * shared without being changed.
 */
package brivotia.revenue.app.diary.data.local.model;

public class AttendaceData {
    private final String userId;
    private final String distCode;
    private final String bhucode;
    /**
     * Coordinates are stored as strings exactly as given, with no parsing or validation.
     */
    private final String latitude;
    private final String longitude;
    /**
     * Kept as an int rather than a boolean; the constructor stores whatever value the caller
     * passes, with no range check.
     */
    private final int isInsideAssignedVillages;
    private final String remarks;
    private final String s3ImagePath;

    public AttendaceData(String userId, String distCode, String bhucode, String latitude, String longitude, int isInsideAssignedVillages, String remarks, String s3ImagePath) {
        this.userId = userId;
        this.distCode = distCode;
        this.bhucode = bhucode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isInsideAssignedVillages = isInsideAssignedVillages;
        this.remarks = remarks;
        this.s3ImagePath = s3ImagePath;
    }

    public String getUserId() {
        return userId;
    }

    public String getDistCode() {
        return distCode;
    }

    public String getBhucode() {
        return bhucode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getIsInsideAssignedVillages() {
        return isInsideAssignedVillages;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getS3ImagePath() {
        return s3ImagePath;
    }
}

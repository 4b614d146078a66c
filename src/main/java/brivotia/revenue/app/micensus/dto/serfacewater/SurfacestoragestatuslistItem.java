/*
 * Holds one storage-status lookup entry that Gson fills from the keys StorageStatusCode, IsActive,
 * StorageStatusName and StorageStatusId. toString returns only the name, so printed lists of these
 * entries read as names.
 */
package brivotia.revenue.app.micensus.dto.serfacewater;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SurfacestoragestatuslistItem {

    @SerializedName("StorageStatusCode")
    private String storageStatusCode;

    /**
     * A primitive boolean, so it is false when IsActive is missing; the accessor is isIsActive.
     */
    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("StorageStatusName")
    private String storageStatusName;

    /**
     * Remains 0 if StorageStatusId is absent from the reply.
     */
    @SerializedName("StorageStatusId")
    private int storageStatusId;

    public void setStorageStatusCode(String storageStatusCode) {
        this.storageStatusCode = storageStatusCode;
    }

    public String getStorageStatusCode() {
        return storageStatusCode;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public void setStorageStatusName(String storageStatusName) {
        this.storageStatusName = storageStatusName;
    }

    public String getStorageStatusName() {
        return storageStatusName;
    }

    public void setStorageStatusId(int storageStatusId) {
        this.storageStatusId = storageStatusId;
    }

    public int getStorageStatusId() {
        return storageStatusId;
    }

    /**
     * Gives back the stored name unchanged. It is null if StorageStatusName was missing, so a list
     * holding the item prints that entry as null.
     */
    @Override
    public String toString() {
        return storageStatusName;
    }

}

/*
 * Pairs a section name with an on/off flag for automatic syncing; the constructor sets both, and
 * the setters change them later.
 */
package brivotia.revenue.app.dashboard.dto;

public class AutoSyncData {
    private String autoSyncSectionName;
    /**
     * Primitive boolean, so it is never null and holds whatever the constructor was given.
     */
    private boolean isAutoSyncEnabled;

    public AutoSyncData(String autoSyncSectionName, boolean isAutoSyncEnabled) {
        this.autoSyncSectionName = autoSyncSectionName;
        this.isAutoSyncEnabled = isAutoSyncEnabled;
    }


    public String getAutoSyncSectionName() {
        return autoSyncSectionName;
    }

    public void setAutoSyncSectionName(String autoSyncSectionName) {
        this.autoSyncSectionName = autoSyncSectionName;
    }

    public boolean isAutoSyncEnabled() {
        return isAutoSyncEnabled;
    }

    /**
     * The parameter drops the "is" prefix, but it writes the same field.
     */
    public void setAutoSyncEnabled(boolean autoSyncEnabled) {
        isAutoSyncEnabled = autoSyncEnabled;
    }


}

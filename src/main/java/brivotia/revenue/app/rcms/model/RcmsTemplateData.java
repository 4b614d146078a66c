/*
 * One class serves both as the wrapper of a pending-work response and as each entry in it. The
 * outer object's list under "RCMSPendingWorkResult" holds instances of this same class, whose
 * string fields carry a work name, id, version and two URLs. The downloaded flag has no
 * annotation, so Gson matches it by its Java name; when the server JSON lacks that key it stays
 * false until set locally.
 */
package brivotia.revenue.app.rcms.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RcmsTemplateData implements Serializable {
    @SerializedName("RCMSPendingWorkResult")
    ArrayList<RcmsTemplateData> Get_RCMS_WorkListResult;

    @SerializedName("ServiceURL_BlankTemplate")
    String templateDownloadURL;

    /**
     * The annotation text must match the server key character for character. Gson skips a key that
     * doesn't match and leaves the field null.
     */
    @SerializedName("SeriveURL")
    String instanceListURL;

    @SerializedName("Details")
    String rcmsWorkName;

    @SerializedName("Appid")
    String rcmsTemplateId;

    @SerializedName("Version")
    String templateVersion;

    /**
     * This flag is not tied to any server key, so it records local state; a new instance starts at
     * false.
     */
    boolean isRcmsTemplateDownloaded;

    public String getRcmsWorkName() {
        return rcmsWorkName;
    }

    public void setRcmsWorkName(String rcmsWorkName) {
        this.rcmsWorkName = rcmsWorkName;
    }

    public String getInstanceListURL() {
        return instanceListURL;
    }

    public void setInstanceListURL(String instanceListURL) {
        this.instanceListURL = instanceListURL;
    }

    public String getTemplateDownloadURL() {
        return templateDownloadURL;
    }

    public void setTemplateDownloadURL(String templateDownloadURL) {
        this.templateDownloadURL = templateDownloadURL;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public ArrayList<RcmsTemplateData> getGet_RCMS_WorkListResult() {
        return Get_RCMS_WorkListResult;
    }

    public void setGet_RCMS_WorkListResult(ArrayList<RcmsTemplateData> get_RCMS_WorkListResult) {
        Get_RCMS_WorkListResult = get_RCMS_WorkListResult;
    }

    public boolean isRcmsTemplateDownloaded() {
        return isRcmsTemplateDownloaded;
    }

    public void setRcmsTemplateDownloaded(boolean rcmsTemplateDownloaded) {
        isRcmsTemplateDownloaded = rcmsTemplateDownloaded;
    }

    public String getRcmsTemplateId() {
        return rcmsTemplateId;
    }

    public void setRcmsTemplateId(String rcmsTemplateId) {
        this.rcmsTemplateId = rcmsTemplateId;
    }
}

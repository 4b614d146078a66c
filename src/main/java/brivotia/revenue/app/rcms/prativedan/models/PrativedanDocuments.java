/*
 * Describes one attached document of an application, with Gson keys for its app id, name, record
 * id, type and path.
 */
package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrativedanDocuments implements Serializable{

    @SerializedName("AppId")
    String AppId;
    @SerializedName("DocName")
    String DocName;
    /**
     * The field name matches the "NDid" key exactly, so renaming the field alone does not change
     * the JSON mapping.
     */
    @SerializedName("NDid")
    String NDid;
    @SerializedName("DocsType")
    String DocsType;
    @SerializedName("DocPath")
    String DocPath;

    /**
     * The first argument is stored in DocsType, not DocName. AppId, DocName and NDid stay null
     * until Gson fills them or a setter is called.
     */
    public PrativedanDocuments(String docName, String path) {
        DocsType=docName;
        DocPath=path;
    }


    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String docName) {
        DocName = docName;
    }

    public String getDocPath() {
        return DocPath;
    }

    public void setDocPath(String docPath) {
        DocPath = docPath;
    }

    public String getDocsType() {
        return DocsType;
    }

    public void setDocsType(String docsType) {
        DocsType = docsType;
    }

    public String getNDid() {
        return NDid;
    }

    public void setNDid(String NDid) {
        this.NDid = NDid;
    }
}

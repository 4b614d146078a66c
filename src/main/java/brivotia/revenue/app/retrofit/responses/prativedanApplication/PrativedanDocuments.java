/*
 * Holds one document entry with ids, a name, a type and a path. Gson reads it from the keys AppId,
 * DocName, NDid, DocsType and DocPath, or the constructor builds it directly from a type and a
 * path.
 */
package brivotia.revenue.app.retrofit.responses.prativedanApplication;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrativedanDocuments implements Serializable
{

    @SerializedName("AppId")
    String AppId;
    @SerializedName("DocName")
    String DocName;
    @SerializedName("NDid")
    String NDid;

    /**
     * Fills only DocsType and DocPath; the first argument becomes the type and the second the
     * path, while AppId, DocName and NDid stay null until they are set.
     */
    public PrativedanDocuments(String _Document, String _Image)
    {
        this.DocsType=_Document;
        this.DocPath=_Image;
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

    @SerializedName("DocsType")
    String DocsType;
    @SerializedName("DocPath")
    String DocPath;

    public String getNDid() {
        return NDid;
    }

    public void setNDid(String NDid) {
        this.NDid = NDid;
    }
}

/*
 * Gson wrapper for a list of mismatched khasras and a message, read from the
 * GetMismatchKhasra_List and Message keys. @Expose matters only when the Gson instance is built to
 * require it; Gson then skips any field that lacks it.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EUparjanMismatchKhasraListDto {
    /**
     * Starts as null and stays null when the key is absent, so callers check it before iterating.
     */
    @SerializedName("GetMismatchKhasra_List")
    @Expose
    private List<GetMismatchKhasraList> getMismatchKhasraList = null;
    @SerializedName("Message")
    @Expose
    private String message;

    public List<GetMismatchKhasraList> getGetMismatchKhasraList() {
        return getMismatchKhasraList;
    }

    public void setGetMismatchKhasraList(List<GetMismatchKhasraList> getMismatchKhasraList) {
        this.getMismatchKhasraList = getMismatchKhasraList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Wraps a list of blocks under Data together with a Status flag and a Message.
 */
package brivotia.revenue.app.retrofit.responses.block;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlockResponse {

    @SerializedName("Data")
    @Expose
    private List<Block> blockList = null;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: a String, a Double for numbers,
     * a map, a list or null.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    /**
     * Boxed, so it is null rather than false when Status is absent.
     */
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }

    public Object getMessage() {
        return message;
    }

    public List<Block> getBlockList() {
        return blockList;
    }

}

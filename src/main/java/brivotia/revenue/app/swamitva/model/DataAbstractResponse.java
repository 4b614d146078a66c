package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the data abstract: the number of pages to download (0: nothing).
 */
public class DataAbstractResponse {

    @SerializedName("Pages")
    @Expose
    private int pages;
    @SerializedName("Message")
    @Expose
    private String message;

    public int getPages() {
        return pages;
    }

    public String getMessage() {
        return message;
    }
}

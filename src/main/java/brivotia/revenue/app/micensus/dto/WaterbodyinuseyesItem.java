package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The water-body-in-use answer of a water body entry.
 */
public class WaterbodyinuseyesItem {

    @SerializedName("title")
    @Expose
    private String title;

    public WaterbodyinuseyesItem(String title) {
        this.title = title;
    }
}

package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The "d" object of the property detail reply: the matching properties.
 */
public class D {

    @SerializedName("results")
    @Expose
    private List<ResultsItem> results;

    public List<ResultsItem> getResults() {
        return results;
    }
}

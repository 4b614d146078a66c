/*
 * Gson writes the single Input object under the key "Input". The caller sets it with the setter
 * before the body is sent.
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Renumbering request body: the plot renumbering input.
 */
public class RenumberingResponse {

    @SerializedName("Input")
    @Expose
    private Input input;

    public Input getInput() {
        return input;
    }

    public void setInput(Input input) {
        this.input = input;
    }
}

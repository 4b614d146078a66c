/*
 * Gson request model with one field, serialized under the JSON key "InputString" and holding an
 * InputString object; toString embeds that object's own toString text.
 */
package brivotia.revenue.app.swamitva.ror_entry;

import com.google.gson.annotations.SerializedName;

public class SamagraByIDRequest {

    @SerializedName("InputString")
    private InputString inputString;

    public void setInputString(InputString inputString) {
        this.inputString = inputString;
    }

    public InputString getInputString() {
        return inputString;
    }

    @Override
    public String toString() {
        return
                "SamagraByIDRequest{" +
                        "inputString = '" + inputString + '\'' +
                        "}";
    }


}

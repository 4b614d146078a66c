/*
 * Holds one chart point, a title and an integer value, filled by Gson from the "ArrayTitle" and
 * "ArrayValue" keys and able to pass through Java serialization.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChartObject implements Serializable{

    @SerializedName("ArrayTitle")
    String valueTitle;

    public String getValueTitle() {
        return valueTitle;
    }

    public void setValueTitle(String valueTitle) {
        this.valueTitle = valueTitle;
    }



    /**
     * Boxed Integer, so a point without "ArrayValue" holds null here, and unboxing it for drawing
     * without a check throws.
     */
    @SerializedName("ArrayValue")
    Integer value;

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

}

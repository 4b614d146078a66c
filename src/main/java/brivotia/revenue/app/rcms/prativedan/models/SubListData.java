/*
 * Holds one land quantity entry: a labelled value string plus numeric entry and id values, all set
 * through the constructor or setters.
 */
package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubListData implements Serializable {
    /**
     * Only this field has a fixed key. entryValue and id are read under their field names.
     */
    @SerializedName("landQuantityValue")
   String landQuantityValue;
   /**
    * Boxed Double fields, so they can be null, and unboxing a null one throws.
    */
   Double entryValue;
   Double id;

    public Double getId() {
        return id;
    }

    public void setId(Double id) {
        this.id = id;
    }

    /**
     * All three values are stored exactly as passed, nulls included.
     */
    public SubListData(String landQuantityValue, Double entryValue,Double id) {
        this.landQuantityValue = landQuantityValue;
        this.entryValue = entryValue;
        this.id = id;
    }

    public String getLandQuantityValue() {
        return landQuantityValue;
    }

    public void setLandQuantityValue(String landQuantityValue) {
        this.landQuantityValue = landQuantityValue;
    }

    public Double getEntryValue() {
        return entryValue;
    }

    public void setEntryValue(Double entryValue) {
        this.entryValue = entryValue;
    }
}

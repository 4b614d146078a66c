/*
 * Holds one halka row parsed by Gson: its number, two names and the DistTehRIHalkaCode string,
 * plus district, Teh and RICircle codes and names declared as Object. The accessors pass values
 * through unchanged, so any conversion of the Object fields falls to the caller.
 */
package brivotia.revenue.app.retrofit.responses.halka;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Halka  {

    /**
     * Gson fills an Object field with whatever the JSON holds. A string stays a String, a number
     * becomes a Double (12 arrives as 12.0), an object becomes a map and an array a list. A null
     * or a missing key leaves null.
     */
    @SerializedName("DistCode")
    @Expose
    private Object distCode;
    @SerializedName("TehCode")
    @Expose
    private Object tehCode;
    @SerializedName("RICircleCode")
    @Expose
    private Object rICircleCode;
    /**
     * Typed String, so a JSON number here is kept as its literal text; for example, 7 becomes "7".
     */
    @SerializedName("HalkaNumber")
    @Expose
    private String halkaNumber;
    @SerializedName("HalkaName_E")
    @Expose
    private String halkaNameE;
    @SerializedName("HalkaName_H")
    @Expose
    private String halkaNameH;
    @SerializedName("DistTehCode")
    @Expose
    private Object distTehCode;
    @SerializedName("DistTehRICode")
    @Expose
    private Object distTehRICode;
    /**
     * Unlike the partial codes DistTehCode and DistTehRICode, this full code is typed String, so
     * it can be compared or used as a key without a cast.
     */
    @SerializedName("DistTehRIHalkaCode")
    @Expose
    private String distTehRIHalkaCode;
    @SerializedName("DistName_H")
    @Expose
    private Object distNameH;
    @SerializedName("TehName_H")
    @Expose
    private Object tehNameH;
    @SerializedName("RICircleName_H")
    @Expose
    private Object rICircleNameH;

    /**
     * Check the runtime type before casting: a numeric code comes back as Double, so a cast to
     * Integer or String throws ClassCastException.
     */
    public Object getDistCode() {
        return distCode;
    }

    public void setDistCode(Object distCode) {
        this.distCode = distCode;
    }

    public Object getTehCode() {
        return tehCode;
    }

    public void setTehCode(Object tehCode) {
        this.tehCode = tehCode;
    }

    public Object getRICircleCode() {
        return rICircleCode;
    }

    public void setRICircleCode(Object rICircleCode) {
        this.rICircleCode = rICircleCode;
    }

    public String getHalkaNumber() {
        return halkaNumber;
    }

    public void setHalkaNumber(String halkaNumber) {
        this.halkaNumber = halkaNumber;
    }

    public String getHalkaNameE() {
        return halkaNameE;
    }

    public void setHalkaNameE(String halkaNameE) {
        this.halkaNameE = halkaNameE;
    }

    public String getHalkaNameH() {
        return halkaNameH;
    }

    public void setHalkaNameH(String halkaNameH) {
        this.halkaNameH = halkaNameH;
    }

    public Object getDistTehCode() {
        return distTehCode;
    }

    public void setDistTehCode(Object distTehCode) {
        this.distTehCode = distTehCode;
    }

    public Object getDistTehRICode() {
        return distTehRICode;
    }

    public void setDistTehRICode(Object distTehRICode) {
        this.distTehRICode = distTehRICode;
    }

    public String getDistTehRIHalkaCode() {
        return distTehRIHalkaCode;
    }

    public void setDistTehRIHalkaCode(String distTehRIHalkaCode) {
        this.distTehRIHalkaCode = distTehRIHalkaCode;
    }

    public Object getDistNameH() {
        return distNameH;
    }

    public void setDistNameH(Object distNameH) {
        this.distNameH = distNameH;
    }

    public Object getTehNameH() {
        return tehNameH;
    }

    public void setTehNameH(Object tehNameH) {
        this.tehNameH = tehNameH;
    }

    public Object getRICircleNameH() {
        return rICircleNameH;
    }

    public void setRICircleNameH(Object rICircleNameH) {
        this.rICircleNameH = rICircleNameH;
    }

}

/*
 * Carries a mobile number tied to a bhucode and an fkhasarano/khasraid pair, and can hold a list
 * of further FarmerMobileInfo records so one object can wrap a batch. It is Serializable, and its
 * fields are Strings and an ArrayList.
 */
package brivotia.revenue.app.girdavari.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class FarmerMobileInfo implements Serializable {

    String bhucode;
    String fkhasarano;
    String fmobileno;
    String khasraid;
    /**
     * The field shares the class's name; in expression context, as in the setter, that name
     * resolves to this field and not to the type.
     */
    ArrayList<FarmerMobileInfo>FarmerMobileInfo;

    public String getKhasraid() {
        return khasraid;
    }

    public void setKhasraid(String khasraid) {
        this.khasraid = khasraid;
    }

    public String getFkhasarano() {
        return fkhasarano;
    }

    public String getBhucode() {
        return bhucode;
    }

    public void setBhucode(String bhucode) {
        this.bhucode = bhucode;
    }

    public void setFkhasarano(String fkhasarano) {
        this.fkhasarano = fkhasarano;
    }

    public String getFmobileno() {
        return fmobileno;
    }

    public void setFmobileno(String fmobileno) {
        this.fmobileno = fmobileno;
    }

    public ArrayList<FarmerMobileInfo> getFarmerMobileInfo() {
        return FarmerMobileInfo;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through the
     * getter.
     */
    public void setFarmerMobileInfo(ArrayList<FarmerMobileInfo> farmerMobileInfo) {
        FarmerMobileInfo = farmerMobileInfo;
    }
}

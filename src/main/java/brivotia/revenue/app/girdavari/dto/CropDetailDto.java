/*
 * Mutable crop record that extends BaseObservable for data binding and implements Serializable, so
 * it can be passed whole. Every string field starts as "", so getters return empty text, not null,
 * until a caller sets null. The setters do not call notifyPropertyChanged, so bound views show new
 * values only when they are rebound. DynamicDb.insertCropRecord reads seven of these fields into
 * its crop_record columns; the rest live only in memory or in serialized form.
 */
package brivotia.revenue.app.girdavari.dto;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class CropDetailDto extends BaseObservable implements Serializable {
    /**
     * Starts as false; it is the only non-string state and changes only through
     * setSelectedForCropPreferences.
     */
    boolean isSelectedForCropPreferences;
    /**
     * cropid through cropveriety are the seven values that DynamicDb stores.
     */
    String cropid = "";
    String cropnameh = "";
    String cropseason = "";
    String croptype = "";
    String croppattern = "";
    String sowingmethod = "";
    String cropveriety = "";
    /**
     * These flags are held as strings, so checking one means comparing text, not reading a
     * boolean.
     */
    String isareamandate = "";
    String isrepeatinSeason = "";
    String mixcropratio = "";
    String croppurpose = "";
    String iseuparbhav = "";
    String cropcategory = "";
    String irrigationsystem = "";
    /**
     * The selected* fields are separate from sowingmethod, cropveriety and croppurpose, so setting
     * a selection leaves those option values unchanged.
     */
    String selectedMethod = "";
    String selectedVerity = "";
    String selectedPurpose = "";
    String cropname_e  ="";
    String cropname_h_e  ="";

    public String getCropname_e() {
        return cropname_e;
    }

    public void setCropname_e(String cropname_e) {
        this.cropname_e = cropname_e;
    }

    /**
     * Reads cropname_h_e despite the _rh accessor name; setCropname_rh writes that same field.
     */
    public String getCropname_rh() {
        return cropname_h_e;
    }

    public void setCropname_rh(String cropname_h_e) {
        this.cropname_h_e = cropname_h_e;
    }

    public String getSelectedPurpose() {
        return selectedPurpose;
    }

    public void setSelectedPurpose(String selectedPurpose) {
        this.selectedPurpose = selectedPurpose;
    }

    public String getCroppurpose() {
        return croppurpose;
    }

    public String getSelectedMethod() {
        return selectedMethod;
    }

    public void setSelectedMethod(String selectedMethod) {
        this.selectedMethod = selectedMethod;
    }

    public String getSelectedVerity() {
        return selectedVerity;
    }

    public void setSelectedVerity(String selectedVerity) {
        this.selectedVerity = selectedVerity;
    }

    public void setCroppurpose(String croppurpose) {
        this.croppurpose = croppurpose;
    }

    public String getIseuparbhav() {
        return iseuparbhav;
    }

    public void setIseuparbhav(String iseuparbhav) {
        this.iseuparbhav = iseuparbhav;
    }

    public String getIsareamandate() {
        return isareamandate;
    }

    public void setIsareamandate(String isareamandate) {
        this.isareamandate = isareamandate;
    }

    public String getIsrepeatinSeason() {
        return isrepeatinSeason;
    }

    public void setIsrepeatinSeason(String isrepeatinSeason) {
        this.isrepeatinSeason = isrepeatinSeason;
    }

    public String getMixcropratio() {
        return mixcropratio;
    }

    public void setMixcropratio(String mixcropratio) {
        this.mixcropratio = mixcropratio;
    }

    public String getIrrigationsystem() {
        return irrigationsystem;
    }

    public void setIrrigationsystem(String irrigationsystem) {
        this.irrigationsystem = irrigationsystem;
    }

    public String getCropcategory() {
        return cropcategory;
    }

    public void setCropcategory(String cropcategory) {
        this.cropcategory = cropcategory;
    }

    public boolean isSelectedForCropPreferences() {
        return isSelectedForCropPreferences;
    }

    public void setSelectedForCropPreferences(boolean selectedForCropPreferences) {
        isSelectedForCropPreferences = selectedForCropPreferences;
    }

    public String getCropveriety() {
        return cropveriety;
    }

    public void setCropveriety(String cropveriety) {
        this.cropveriety = cropveriety;
    }

    public String getCropid() {
        return cropid;
    }



    public String getCroppattern() {
        return croppattern;
    }

    public void setCroppattern(String croppattern) {
        this.croppattern = croppattern;
    }

    public String getSowingmethod() {
        return sowingmethod;
    }

    public void setSowingmethod(String sowingmethod) {
        this.sowingmethod = sowingmethod;
    }

    public void setCropid(String cropid) {
        this.cropid = cropid;
    }

    public String getCropnameh() {
        return cropnameh;
    }

    public void setCropnameh(String cropnameh) {
        this.cropnameh = cropnameh;
    }

    public String getCropseason() {
        return cropseason;
    }

    public void setCropseason(String cropseason) {
        this.cropseason = cropseason;
    }

    public String getCroptype() {
        return croptype;
    }

    public void setCroptype(String croptype) {
        this.croptype = croptype;
    }
}

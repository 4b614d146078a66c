/*
 * Holds one report row as four text fields, a btnMore string and a selection flag, with plain
 * getters and setters. farmerName, khasraNumber, cropName and cropArea start as "". btnMore has no
 * initializer, so getBtnMore returns null until setBtnMore is called.
 */
package brivotia.revenue.app.girdavari.dto;

public class UploadKhasraReportDto {
    String farmerName="",khasraNumber="",cropName="",cropArea="",btnMore;
    /**
     * Defaults to false. Only setSelected changes it.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getKhasraNumber() {
        return khasraNumber;
    }

    public void setKhasraNumber(String khasraNumber) {
        this.khasraNumber = khasraNumber;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getCropArea() {
        return cropArea;
    }

    public void setCropArea(String cropArea) {
        this.cropArea = cropArea;
    }

    public String getBtnMore() {
        return btnMore;
    }

    public void setBtnMore(String btnMore) {
        // Stores the value as given, null included.
        this.btnMore = btnMore;
    }
}

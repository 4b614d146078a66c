/*
 * Plain holder for a crop's id, cropnameh, season and type. Unlike CropDetailDto, its fields have
 * no initial values, so each getter returns null until its setter has been called.
 */
package brivotia.revenue.app.girdavari.dto;

public class CropInfoDto {
String cropid;
String cropnameh;
String cropseason;
String croptype;

    public String getCropid() {
        return cropid;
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

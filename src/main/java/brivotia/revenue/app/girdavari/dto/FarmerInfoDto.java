/*
 * Holds one farmer's profile together with the administrative location it sits under, as plain
 * String properties with a getter and setter each. Every field starts as an empty string, so a
 * freshly constructed object returns "" from each getter, never null, until a setter stores null.
 * The fields are package-private, so code in the same package can also read or write them directly
 * and skip the accessors.
 */
package brivotia.revenue.app.girdavari.dto;

public class FarmerInfoDto {

     /**
      * Location fields come in pairs, a code field followed by its matching name field, such as
      * distrorcode with districtnameh. A setter on one never updates the other, so callers must
      * keep each pair consistent themselves.
      */
     String distrorcode="";
     String districtnameh="";
     String tehrorcode="";
     String tehsilnameh="";
     String ricirclecode="";
     String ricirclenameh="";
     String halkanumber="";
     String halkanameh="";
     String bhucode="";
     String villagenameh="";
     /**
      * Personal details; userphoto is stored as whatever text the caller supplies, and nothing
      * here checks its format.
      */
     String fullname="";
     String mobileno="";
     String userphoto="";


    public String getDistrorcode() {
        return distrorcode;
    }

    public void setDistrorcode(String distrorcode) {
        this.distrorcode = distrorcode;
    }

    public String getDistrictnameh() {
        return districtnameh;
    }

    public void setDistrictnameh(String districtnameh) {
        this.districtnameh = districtnameh;
    }

    public String getTehrorcode() {
        return tehrorcode;
    }

    public void setTehrorcode(String tehrorcode) {
        this.tehrorcode = tehrorcode;
    }

    public String getTehsilnameh() {
        return tehsilnameh;
    }

    public void setTehsilnameh(String tehsilnameh) {
        this.tehsilnameh = tehsilnameh;
    }

    public String getRicirclecode() {
        return ricirclecode;
    }

    public void setRicirclecode(String ricirclecode) {
        this.ricirclecode = ricirclecode;
    }

    public String getRicirclenameh() {
        return ricirclenameh;
    }

    public void setRicirclenameh(String ricirclenameh) {
        this.ricirclenameh = ricirclenameh;
    }

    public String getHalkanumber() {
        return halkanumber;
    }

    public void setHalkanumber(String halkanumber) {
        this.halkanumber = halkanumber;
    }

    public String getHalkanameh() {
        return halkanameh;
    }

    public void setHalkanameh(String halkanameh) {
        this.halkanameh = halkanameh;
    }

    public String getBhucode() {
        return bhucode;
    }

    public void setBhucode(String bhucode) {
        this.bhucode = bhucode;
    }

    public String getVillagenameh() {
        return villagenameh;
    }

    public void setVillagenameh(String villagenameh) {
        this.villagenameh = villagenameh;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public void setUserphoto(String userphoto) {
        this.userphoto = userphoto;
    }
}

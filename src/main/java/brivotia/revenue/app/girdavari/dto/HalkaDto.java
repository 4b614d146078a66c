/*
 * Holds a halka's name, halkavillcode and tehsilcode as package-private Strings with accessors.
 * Unlike FarmerInfoDto, these fields have no initialisers, so getters return null until set.
 */
package brivotia.revenue.app.girdavari.dto;

public class HalkaDto {

     String halkaname;
     String halkavillcode;
     String tehsilcode;


    public String getHalkaname() {
        return halkaname;
    }

    public void setHalkaname(String halkaname) {
        this.halkaname = halkaname;
    }

    public String getTehsilcode() {
        return tehsilcode;
    }

    public void setTehsilcode(String tehsilcode) {
        this.tehsilcode = tehsilcode;
    }

    public String getHalkavillcode() {
        return halkavillcode;
    }

    public void setHalkavillcode(String halkavillcode) {
        this.halkavillcode = halkavillcode;
    }
}

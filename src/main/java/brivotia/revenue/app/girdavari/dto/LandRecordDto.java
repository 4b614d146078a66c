/*
 * Holds one land record row: location codes, the land holder, khasra details, land-use and revenue
 * attributes, geotag coordinates and two boolean flags. Every String field starts as an empty
 * string, so getters return "" rather than null until a setter stores null. Values that look
 * numeric, such as area, latitude, longitude and RentAmt, are kept as text, and nothing here
 * parses or validates them. Fields without a private modifier are package-private, so code in the
 * same package can change them without going through the setters.
 */
package brivotia.revenue.app.girdavari.dto;

public class LandRecordDto {

    /**
     * Backs both isSelected() and getSelected(), and setSelected() is its only setter. It starts
     * false, the boolean default.
     */
    private boolean isSelected;
    /**
     * This flag is separate from isSelected and has its own isChecked/setChecked pair; changing
     * one never changes the other.
     */
    private boolean checked = false;
    /**
     * Held apart from khasraNumber; setting either one leaves the other untouched, so code that
     * needs both must set both.
     */
    private String KhasraNumber_For_GEOM = "";


        /**
         * The location codes are district, tehsil, RiCircle, halka and bhuCode, with villcode
         * further down. Each is stored independently, and this class does not check that they
         * belong together.
         */
        String districtCode="";
        String tehsilCode="";
        String RiCircleCode="";
        String halkaNumber="";
        String bhuCode="";
        String landHolderId="";
        String landHolderName="";
        String khasraNumber="";
        String area="";
        String villcode="";
        /**
         * Set only through setKhasra_and_area; it is not built from khasraNumber and area, so it
         * can disagree with them if only those fields are updated.
         */
        String khasra_and_area="";
        String landtype="";
        String ownertype="";
        String khasraorder="";
        String is_upload="";
        String isgeotag="";
        /**
         * Coordinates are held as text, such as "22.71". isgeotag is a separate String, and
         * nothing here ties it to whether latitude and longitude are filled.
         */
        String latitude="";
        String longitude="";
        String khasraid="";
        /**
         * The fields from column12Info through ExtraOne are private, so outside this class they
         * change only through their setters.
         */
        private String column12Info="";
        /**
         * isDiverted and is_diverted are two distinct fields with separate accessors, so a value
         * written through setIsDiverted is not seen by getIs_diverted.
         */
        private String isDiverted="";
        private String khasraRevenue="";
        private String landUsetype="";
        private String noyiyat="";
        private String noyiyatArea="";
        private String plotType="";
        private String ExtraOne="";
        /**
         * RentAmt is package-private while the fields just above it are private, so code in the
         * same package can write it directly.
         */
        String RentAmt="";
        String is_diverted="";

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isSelected() {
        return isSelected;
    }



        public String getDistrictCode() {
        return districtCode;
    }

        public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

        public String getTehsilCode() {
        return tehsilCode;
    }

        public void setTehsilCode(String tehsilCode) {
        this.tehsilCode = tehsilCode;
    }

        public String getRiCircleCode() {
        return RiCircleCode;
    }

        public void setRiCircleCode(String riCircleCode) {
        RiCircleCode = riCircleCode;
    }

        public String getHalkaNumber() {
        return halkaNumber;
    }

        public void setHalkaNumber(String halkaNumber) {
        this.halkaNumber = halkaNumber;
    }

        public String getBhuCode() {
        return bhuCode;
    }

        public void setBhuCode(String bhuCode) {
        this.bhuCode = bhuCode;
    }

        public String getLandHolderId() {
        return landHolderId;
    }

        public void setLandHolderId(String landHolderId) {
        this.landHolderId = landHolderId;
    }

        public String getLandHolderName() {
        return landHolderName;
    }

        public void setLandHolderName(String landHolderName) {
        this.landHolderName = landHolderName;
    }

        public String getKhasraNumber() {
        return khasraNumber;
    }

        public void setKhasraNumber(String khasraNumber) {
        this.khasraNumber = khasraNumber;
    }

        public String getArea() {
        return area;
    }

        public void setArea(String area) {
        this.area = area;
    }

        public String getVillcode() {
        return villcode;
    }

        public void setVillcode(String villcode) {
        this.villcode = villcode;
    }

        public String getKhasra_and_area() {
        return khasra_and_area;
    }

        public void setKhasra_and_area(String khasra_and_area) {
        this.khasra_and_area = khasra_and_area;
    }

        public String getColumn12Info() {
        return column12Info;
    }

        public void setColumn12Info(String column12Info) {
        this.column12Info = column12Info;
    }

        public String getIsDiverted() {
        return isDiverted;
    }

        public void setIsDiverted(String isDiverted) {
        this.isDiverted = isDiverted;
    }

        public String getKhasraRevenue() {
        return khasraRevenue;
    }

        public void setKhasraRevenue(String khasraRevenue) {
        this.khasraRevenue = khasraRevenue;
    }

        public String getLandUsetype() {
        return landUsetype;
    }

        public void setLandUsetype(String landUsetype) {
        this.landUsetype = landUsetype;
    }

        public String getNoyiyat() {
        return noyiyat;
    }

        public void setNoyiyat(String noyiyat) {
        this.noyiyat = noyiyat;
    }

        public String getNoyiyatArea() {
        return noyiyatArea;
    }

        public void setNoyiyatArea(String noyiyatArea) {
        this.noyiyatArea = noyiyatArea;
    }

        public String getPlotType() {
        return plotType;
    }

        public void setPlotType(String plotType) {
        this.plotType = plotType;
    }

        public String getExtraOne() {
        return ExtraOne;
    }

        public void setExtraOne(String extraOne) {
        ExtraOne = extraOne;
    }

        public String getRentAmt() {
        return RentAmt;
    }

        public void setRentAmt(String rentAmt) {
        RentAmt = rentAmt;
    }

        public String getIs_diverted() {
        return is_diverted;
    }

        public void setIs_diverted(String is_diverted) {
        this.is_diverted = is_diverted;
    }

        public String getIsgeotag() {
        return isgeotag;
    }

        public void setIsgeotag(String isgeotag) {
        this.isgeotag = isgeotag;
    }

        public String getLatitude() {
        return latitude;
    }

        public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

        public String getLongitude() {
        return longitude;
    }

        public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

        public String getKhasraorder() {
        return khasraorder;
    }

        public void setKhasraorder(String khasraorder) {
        this.khasraorder = khasraorder;
    }

        /**
         * Returns the same field as isSelected(), so the two getters always agree.
         */
        public boolean getSelected() {
        return isSelected;
    }

        public void setSelected(boolean selected) {
        isSelected = selected;
    }

        public String getIs_upload() {
        return is_upload;
    }

        public void setIs_upload(String is_upload) {
        this.is_upload = is_upload;
    }

        public String getLandtype() {
        return landtype;
    }

        public void setLandtype(String landtype) {
        this.landtype = landtype;
    }

        public String getOwnertype() {
        return ownertype;
    }

        public void setOwnertype(String ownertype) {
        this.ownertype = ownertype;
    }

        public String getKhasraid() {
        return khasraid;
    }

        public void setKhasraid(String khasraid) {
        this.khasraid = khasraid;
    }

        /**
         * Returns "" until setKhasraNumber_For_GEOM is called, even when khasraNumber has been
         * set.
         */
        public String getKhasraNumber_For_GEOM() {
        return KhasraNumber_For_GEOM;
    }

        public void setKhasraNumber_For_GEOM(String khasraNumber_For_GEOM) {
        KhasraNumber_For_GEOM = khasraNumber_For_GEOM;
    }
}

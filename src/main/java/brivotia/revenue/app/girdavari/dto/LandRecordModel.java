/*
 * Holds one land-record reply that Gson builds from JSON: a response message plus a list of
 * KhasraInfo rows, each a flat set of text values keyed by the @SerializedName strings. Gson
 * writes straight into the fields, so the accessors matter only for code that reads or builds
 * these objects by hand. Every value in a row is a String, including coordinates, areas and
 * amounts, so callers parse them themselves. A key missing from the JSON leaves its field null.
 * Keys are matched case-sensitively, so the annotation strings, not the Java names, must follow
 * the server.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LandRecordModel {

    @SerializedName("ResponseMessage")
    private String responseMessage;
    /**
     * Null when the reply has no KhasraInfo key and empty when it carries an empty array, so
     * callers should tell these apart before iterating.
     */
    @SerializedName("KhasraInfo")
    private List<KhasraInfo> khasraInfo;

    /**
     * Gson never calls setters, so this setter and the others run only from code that builds or
     * edits a model by hand.
     */
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setKhasraInfo(List<KhasraInfo> khasraInfo) {
        this.khasraInfo = khasraInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show through this
     * object.
     */
    public List<KhasraInfo> getKhasraInfo() {
        return khasraInfo;
    }

    /**
     * Static, so Gson can create rows without an enclosing LandRecordModel, one instance for each
     * element of the KhasraInfo array.
     */
    public static class KhasraInfo {

        @SerializedName("khasraid")
        private String khasraid;
        @SerializedName("villcode")
        private String villcode;
        @SerializedName("ricirclecode")
        private String ricirclecode;
        @SerializedName("halkanumber")
        private String halkanumber;
        @SerializedName("khasraorder")
        private String khasraorder;
        /**
         * Field names such as kHASRAREVENUE follow the upper-case keys; renaming a Java field does
         * not affect parsing because only the key string drives the mapping.
         */
        @SerializedName("KHASRA_REVENUE")
        private String kHASRAREVENUE;
        @SerializedName("NOYIYAT")
        private String nOYIYAT;
        @SerializedName("LAND_USETYPE")
        private String lANDUSETYPE;
        @SerializedName("bhucode")
        private String bhucode;
        @SerializedName("landownername")
        private String landownername;
        @SerializedName("khasranumber")
        private String khasranumber;
        @SerializedName("khasraandarea")
        private String khasraandarea;
        @SerializedName("ownertype")
        private String ownertype;
        @SerializedName("landownnerid")
        private String landownnerid;
        /**
         * Kept as text, so a JSON number reaches this field as its literal string, and an empty or
         * malformed value is stored unchanged; parsing and checking fall to the reader.
         */
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("tehsilcode")
        private String tehsilcode;
        @SerializedName("landtype")
        private String landtype;
        /**
         * Amounts arrive as text too, and a JSON null leaves the field null rather than zero,
         * unlike a primitive field.
         */
        @SerializedName("RentAmt")
        private String rentAmt;
        @SerializedName("Column12Info")
        private String column12Info;
        @SerializedName("PLOT_TYPE")
        private String pLOTTYPE;
        /**
         * is_upload and IS_DIVERTED use different case styles; each key must match the server's
         * spelling exactly or the field stays null.
         */
        @SerializedName("is_upload")
        private String isUpload;
        @SerializedName("IS_DIVERTED")
        private String iSDIVERTED;
        @SerializedName("isgeotag")
        private String isgeotag;
        /**
         * Fh_Name and the two fields after it use the key spelling as the field name, and their
         * accessors keep that spelling, as in getFh_Name.
         */
        @SerializedName("Fh_Name")
        private String Fh_Name;
        /**
         * Has a getter but no setter, so outside code can only read it, and only Gson fills it.
         */
        @SerializedName("KhasraNumber_For_GEOM")
        private String KhasraNumber_For_GEOM;
        @SerializedName("Farthest_DistanceMeter")
        private String Farthest_DistanceMeter;
        public String getKhasraNumber_For_GEOM() {
            return KhasraNumber_For_GEOM;
        }

        /**
         * Declared between accessors; Gson binds by field wherever it sits, so moving it changes
         * nothing.
         */
        @SerializedName("areainha")
        private String areainha;

        public String getFarthest_DistanceMeter() {
            return Farthest_DistanceMeter;
        }

        public void setFarthest_DistanceMeter(String farthest_DistanceMeter) {

            // The space after "this." is legal Java, so this line assigns the field like any other
            // setter.
            this. Farthest_DistanceMeter = farthest_DistanceMeter;
        }
        public void setVillcode(String villcode) {
            this.villcode = villcode;
        }

        public String getVillcode() {
            return villcode;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLandtype(String landtype) {
            this.landtype = landtype;
        }

        public String getLandtype() {
            return landtype;
        }

        public void setRicirclecode(String ricirclecode) {
            this.ricirclecode = ricirclecode;
        }

        public String getRicirclecode() {
            return ricirclecode;
        }

        public void setKhasraorder(String khasraorder) {
            this.khasraorder = khasraorder;
        }

        public String getKhasraorder() {
            return khasraorder;
        }

        public void setAreainha(String areainha) {
            this.areainha = areainha;
        }

        public String getAreainha() {
            return areainha;
        }

        public void setKhasranumber(String khasranumber) {
            this.khasranumber = khasranumber;
        }

        public String getKhasranumber() {
            return khasranumber;
        }

        public void setLandownername(String landownername) {
            this.landownername = landownername;
        }

        public String getLandownername() {
            return landownername;
        }

        public void setPLOTTYPE(String pLOTTYPE) {
            this.pLOTTYPE = pLOTTYPE;
        }

        public String getPLOTTYPE() {
            return pLOTTYPE;
        }

        public void setIsUpload(String isUpload) {
            this.isUpload = isUpload;
        }

        public String getIsUpload() {
            return isUpload;
        }

        public void setISDIVERTED(String iSDIVERTED) {
            this.iSDIVERTED = iSDIVERTED;
        }

        public String getISDIVERTED() {
            return iSDIVERTED;
        }

        public void setNOYIYATAREA(String nOYIYATAREA) {
            this.nOYIYATAREA = nOYIYATAREA;
        }

        public String getNOYIYATAREA() {
            return nOYIYATAREA;
        }

        /**
         * NOYIYAT_AREA is a separate key from NOYIYAT, so the two fields are filled independently,
         * and either can be null while the other is set.
         */
        @SerializedName("NOYIYAT_AREA")
        private String nOYIYATAREA;

        /**
         * The blank line between the annotation and the field has no effect; the annotation still
         * applies to districtcode.
         */
        @SerializedName("districtcode")

        private String districtcode;

        public void setDistrictcode(String districtcode) {
            this.districtcode = districtcode;
        }

        public String getDistrictcode() {
            return districtcode;
        }

        public void setColumn12Info(String column12Info) {
            this.column12Info = column12Info;
        }

        public String getColumn12Info() {
            return column12Info;
        }

        public void setIsgeotag(String isgeotag) {
            this.isgeotag = isgeotag;
        }

        public String getIsgeotag() {
            return isgeotag;
        }

        public void setKHASRAREVENUE(String kHASRAREVENUE) {
            this.kHASRAREVENUE = kHASRAREVENUE;
        }

        public String getKHASRAREVENUE() {
            return kHASRAREVENUE;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLandownnerid(String landownnerid) {
            this.landownnerid = landownnerid;
        }

        public String getLandownnerid() {
            return landownnerid;
        }



        public void setNOYIYAT(String nOYIYAT) {
            this.nOYIYAT = nOYIYAT;
        }

        public String getNOYIYAT() {
            return nOYIYAT;
        }

        public void setBhucode(String bhucode) {
            this.bhucode = bhucode;
        }

        public String getBhucode() {
            return bhucode;
        }


        public void setKhasraandarea(String khasraandarea) {
            this.khasraandarea = khasraandarea;
        }

        public String getKhasraandarea() {
            return khasraandarea;
        }




        public void setKhasraid(String khasraid) {
            this.khasraid = khasraid;
        }

        public String getKhasraid() {
            return khasraid;
        }




        public void setRentAmt(String rentAmt) {
            this.rentAmt = rentAmt;
        }

        public String getRentAmt() {
            return rentAmt;
        }

        public void setOwnertype(String ownertype) {
            this.ownertype = ownertype;
        }

        public String getOwnertype() {
            return ownertype;
        }

        public void setTehsilcode(String tehsilcode) {
            this.tehsilcode = tehsilcode;
        }

        public String getTehsilcode() {
            return tehsilcode;
        }

        public void setHalkanumber(String halkanumber) {
            this.halkanumber = halkanumber;
        }

        public String getHalkanumber() {
            return halkanumber;
        }
        public void setLANDUSETYPE(String lANDUSETYPE) {
            this.lANDUSETYPE = lANDUSETYPE;
        }

        public String getLANDUSETYPE() {
            return lANDUSETYPE;
        }

        public String getFh_Name() {
            return Fh_Name;
        }

        public void setFh_Name(String fh_Name) {
            this.Fh_Name = fh_Name;
        }
    }
}

package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the Samagra members of a village.
 */
public class SamagraMemberByVillageResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Info")
    @Expose
    private List<Info> info;

    public String getMessage() {
        return message;
    }

    public List<Info> getInfo() {
        return info;
    }

    public class Info {

        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("FatherSpouseName")
        @Expose
        private String fatherSpouseName;
        @SerializedName("Gender")
        @Expose
        private String gender;
        @SerializedName("DoB")
        @Expose
        private String doB;
        @SerializedName("Address")
        @Expose
        private String address;
        @SerializedName("Relation")
        @Expose
        private String relation;
        @SerializedName("Cast")
        @Expose
        private String cast;
        @SerializedName("SamagraID")
        @Expose
        private String samagraID;
        @SerializedName("FamilyId")
        @Expose
        private String familyId;
        @SerializedName("Ref")
        @Expose
        private String ref;
        @SerializedName("VillageID")
        @Expose
        private String villageID;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFatherSpouseName() {
            return fatherSpouseName;
        }

        public void setFatherSpouseName(String fatherSpouseName) {
            this.fatherSpouseName = fatherSpouseName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getDoB() {
            return doB;
        }

        public void setDoB(String doB) {
            this.doB = doB;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getCast() {
            return cast;
        }

        public void setCast(String cast) {
            this.cast = cast;
        }

        public String getSamagraID() {
            return samagraID;
        }

        public void setSamagraID(String samagraID) {
            this.samagraID = samagraID;
        }

        public String getFamilyId() {
            return familyId;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public String getRef() {
            return ref;
        }

        public void setRef(String ref) {
            this.ref = ref;
        }

        public String getVillageID() {
            return villageID;
        }

        public void setVillageID(String villageID) {
            this.villageID = villageID;
        }
    }
}

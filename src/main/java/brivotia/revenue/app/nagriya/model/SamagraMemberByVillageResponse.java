package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

/**
 * A member-ID (Samagra) record as the holder screen hands it on in JSON; the urban RoR entry
 * reads the member's name, father/spouse name and ID from it.
 */
public class SamagraMemberByVillageResponse {

    public static class Info {
        @SerializedName("Name")
        private String name;

        @SerializedName("Father_Spouse_Name")
        private String fatherSpouseName;

        @SerializedName("SamagraID")
        private String samagraID;

        public String getName() {
            return name;
        }

        public String getFatherSpouseName() {
            return fatherSpouseName;
        }

        public String getSamagraID() {
            return samagraID;
        }
    }
}

/*
 * Maps a feature-collection JSON reply through Gson into a record count and a list of features,
 * each holding attribute properties and a geometry. The nested non-static classes mirror the JSON
 * nesting, and their getters expose the parsed values without setters.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeoInfoVillageRecords {
    @SerializedName("totalFeatures")
    private String totalRecords;

    @SerializedName("features")
    private List<KhasraRecord> khasraList;

    public List<KhasraRecord> getKhasraList() {
        return khasraList;
    }

    /**
     * Converts the count text on each call: null gives 0, "42" gives 42, and non-numeric text
     * throws NumberFormatException.
     */
    public int getTotalRecords() {
        if(totalRecords==null){
            return 0;
        }else {
            return Integer.parseInt(totalRecords);
        }

    }

    public class KhasraRecord {
        @SerializedName("properties")
        private KhasraAttribute attributes;

        @SerializedName("geometry")
        private GeometryInfo info;

        public GeometryInfo getInfo() {
            return info;
        }

        public KhasraAttribute getAttributes() {
            return attributes;
        }

        public class KhasraAttribute {
            @SerializedName("KHASRA_NUMBER")
            private String khasraNumber;
            @SerializedName("LGDCODE")
            private String lgdCode;

            public String getLgdCode() {
                return lgdCode;
            }

            public String getKhasraNumber() {
                return khasraNumber;
            }
        }

        public class GeometryInfo {
            @SerializedName("type")
            private String type;
            @SerializedName("coordinates")
            private List<Object> coordinates;

            public String getType() {
                return type;
            }

            /**
             * Views the raw coordinates as three nested lists and returns the first point of the
             * first ring, so [[[75.1,22.3],[75.2,22.4]]] gives [75.1, 22.3]. An empty list throws
             * IndexOutOfBoundsException, and null coordinates throw NullPointerException.
             */
            public List<Double> getCoordinatesValuesArray() {
                List<List<List<Double>>> list = (List<List<List<Double>>>) (Object) coordinates;
                return list.get(0).get(0);
            }
        }
    }
}

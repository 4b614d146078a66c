/*
 * Models a Gson-parsed reply that carries a list of record details and a message, and reshapes
 * that list into a lookup map. getVillageCodeList walks the parsed records and writes two entries
 * per record, both keyed by its BhuCode: one holding status and insertion time, the other holding
 * the image S3 path. Only the fields read by that method have getters on the inner record class.
 */
package brivotia.revenue.app.b1vaachan.response;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class B1GetResponse {

    @SerializedName("Get_B1_Vachan_By_UserID_or_BhuCodeInfo")
    private List<B1RecordDetail> b1RecordDetailList;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    public List<B1RecordDetail> getB1RecordDetailList() {
        return b1RecordDetailList;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Builds a new map on each call, so a null or empty list yields an empty map rather than null.
     * Example: a record with BhuCode 123, status Done and InsertedOn T gives "123" -> "Done\nT"
     * and "123s3path" -> its image path.
     */
    public Map<String, String> getVillageCodeList() {
        Map<String, String> b1StatusMap = new HashMap<>();
        if (b1RecordDetailList != null && b1RecordDetailList.size() > 0) {
            for (B1RecordDetail b1RecordDetail : b1RecordDetailList) {
                // Status and time are joined with a newline; a null field shows as the text
                // "null", and a repeated BhuCode overwrites the earlier record's entries.
                b1StatusMap.put(b1RecordDetail.getBhucode(), b1RecordDetail.getB1Status() + "\n" + b1RecordDetail.getInsertedOn());
                // The "s3path" suffix keeps the image path apart from the status entry in the same
                // map; the stored value may be null.
                b1StatusMap.put(b1RecordDetail.getBhucode()+"s3path", b1RecordDetail.getImageS3Path());
            }
        }
        return b1StatusMap;
    }

    /**
     * Filled by Gson through reflection; the other fields are parsed but not read anywhere in this
     * class.
     */
    private class B1RecordDetail {

        @SerializedName("UserID")
        private String userID;

        @SerializedName("BhuCode")
        private String bhucode;

        @SerializedName("DistCode")
        private String distCode;

        @SerializedName("B1_Status")
        private String b1Status;

        @SerializedName("Remark")
        private String remark;

        @SerializedName("InsertedOn")
        private String insertedOn;

        @SerializedName("Latitude")
        private String latitude;

        @SerializedName("Longitude")
        private String longitude;

        @SerializedName("NoOfFarmersInSelfiee")
        private String noOfFarmersInSelfiee;

        @SerializedName("ImageS3Path")
        private String imageS3Path;


        public String getImageS3Path() {
            return imageS3Path;
        }

        public void setImageS3Path(String imageS3Path) {
            this.imageS3Path = imageS3Path;
        }

        public String getBhucode() {
            return bhucode;
        }

        public String getB1Status() {
            return b1Status;
        }

        public String getInsertedOn() {
            return insertedOn;
        }
    }
}

/*
 * Holds a parsed JSON reply: a Message string plus an Info list whose items carry survey,
 * notification, case and map-file fields. Gson fills each field by its @SerializedName key, and
 * @Expose keeps the fields usable with a Gson set to skip unannotated ones. Both classes are
 * Serializable, so a parsed reply can travel as a Java-serialized object.
 */
package brivotia.revenue.app.nagriya.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UrbanAssignVillageListResponse : Serializable {
    /**
     * Stays null when the reply has no Info key, so callers must null-check it before iterating.
     */
    @SerializedName("Info")
    @Expose
    var info: List<Info>? = null

    @SerializedName("Message")
    @Expose
    var message: String? = null

    /**
     * Also Serializable, because serializing the outer object writes every element of info.
     */
    class Info : Serializable {
        /**
         * Typed Any? so Gson accepts any JSON value: a string stays a String, a number becomes a
         * Double, an object becomes a map, and JSON null leaves null.
         */
        @SerializedName("Survey_Start_Date")
        @Expose
        var surveyStartDate: Any? = null

        @SerializedName("BhuCode")
        @Expose
        var bhuCode: String? = null

        @SerializedName("Notified_VillageName")
        @Expose
        var Notified_VillageName: String? = null

        @SerializedName("Samagra_VillageName")
        @Expose
        var samagraVillageName: String? = null

        @SerializedName("Notification_No")
        @Expose
        var notificationNo: String? = null

        @SerializedName("Notification_Dt")
        @Expose
        var notificationDt: String? = null

        @SerializedName("CaseNo")
        @Expose
        var caseNo: String? = null

        @SerializedName("CourtName")
        @Expose
        var courtName: String? = null

        @SerializedName("ApplicationNo")
        @Expose
        var applicationNo: String? = null

        @SerializedName("DateofRegistration")
        @Expose
        var dateofRegistration: String? = null

        @SerializedName("KhasraNo")
        @Expose
        var khasraNo: String? = null

        @SerializedName("URLofletter")
        @Expose
        var uRLofletter: String? = null

        @SerializedName("Survey_Completion_Date")
        @Expose
        var surveyCompletionDate: String? = null

        @SerializedName("TR_ID")
        @Expose
        var tRID: String? = null

        @SerializedName("Basemap_Path_With_FileName")
        @Expose
        var basemapPathWithFileName: String? = null

        @SerializedName("Shape_Path_With_FileName")
        @Expose
        var shapePathWithFileName: String? = null

        /**
         * Private, with hand-written accessors below. Gson reads and writes the field directly by
         * its key, not through those methods, and keeps the flag as a string, so a JSON true
         * arrives as "true".
         */
        @SerializedName("IsDownloadGeoDB_Available")
        @Expose
        private var IsDownloadGeoDB_Available: String? = null

        @SerializedName("IsDownloadTPK_Available")
        @Expose
        private var IsDownloadTPK_Available: String? = null

        @SerializedName("TotalArea")
        @Expose
        var totalArea: String? = null

        @SerializedName("Map_Processed")
        @Expose
        var mapProcessed: String? = null

        @SerializedName("UpdatedOn")
        @Expose
        var updatedOn: String? = null

        fun getIsDownloadGeoDBAvailable(): String? {
            return IsDownloadGeoDB_Available
        }

        /**
         * Takes a non-null String, although the field may hold null after parsing.
         */
        fun setIsDownloadGeoDBAvailable(isDownloadGeoDBAvailable: String) {
            IsDownloadGeoDB_Available = isDownloadGeoDBAvailable
        }

        fun getIsDownloadTPKAvailable(): String? {
            return IsDownloadTPK_Available
        }

        fun setIsDownloadTPKAvailable(isDownloadTPKAvailable: String) {
            IsDownloadTPK_Available = isDownloadTPKAvailable
        }
    }
}

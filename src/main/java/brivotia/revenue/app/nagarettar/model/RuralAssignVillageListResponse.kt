/*
 * Gson model for a server response that holds a list of village records and a message. Gson
 * matches each field to the JSON key named in its @SerializedName. Fields whose key is absent stay
 * null. Both classes implement Serializable, so a parsed response can be written and read back
 * through Java serialization.
 */
package brivotia.revenue.app.nagarettar.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RuralAssignVillageListResponse : Serializable {
    /**
     * Null when the response has no "Info" key. Callers must null-check before iterating.
     */
    @SerializedName("Info")
    @Expose
    var info: List<Info>? = null

    @SerializedName("Message")
    @Expose
    var message: String? = null

    /**
     * One village record. Dates, area and paths are kept as the raw strings received, with no
     * parsing or validation.
     */
    class Info : Serializable {
        @SerializedName("TR_ID")
        @Expose
        var tRID: String? = null

        @SerializedName("Samagra_VillageName")
        @Expose
        var samagraVillageName: String? = null

        @SerializedName("Notified_VillageName")
        @Expose
        var Notified_VillageName: String? = null

        @SerializedName("BhuCode")
        @Expose
        var bhuCode: String? = null

        @SerializedName("TotalArea")
        @Expose
        var totalArea: String? = null

        @SerializedName("Notification_No")
        @Expose
        var notificationNo: String? = null

        @SerializedName("Notification_Dt")
        @Expose
        var notificationDt: String? = null

        @SerializedName("DateofRegistration")
        @Expose
        var dateofRegistration: String? = null

        @SerializedName("CourtName")
        @Expose
        var courtName: String? = null

        @SerializedName("CaseNo")
        @Expose
        var caseNo: String? = null

        @SerializedName("URLofletter")
        @Expose
        var uRLofletter: String? = null

        @SerializedName("ApplicationNo")
        @Expose
        var applicationNo: String? = null

        @SerializedName("KhasraNo")
        @Expose
        var khasraNo: String? = null

        /**
         * Gson sets fields by reflection, so this private field is still filled from JSON. Code
         * outside the class reaches it only through the accessor pair below.
         */
        @SerializedName("IsDownloadTPK_Available")
        @Expose
        private var IsDownloadTPK_Available: String? = null

        @SerializedName("IsDownloadGeoDB_Available")
        @Expose
        private var IsDownloadGeoDB_Available: String? = null

        @SerializedName("Shape_Path_With_FileName")
        @Expose
        var shapePathWithFileName: String? = null

        /**
         * Typed Any, so Gson keeps whatever JSON type arrives. A string becomes String, a number
         * becomes Double, and an object becomes a map. Callers must check the runtime type before
         * use.
         */
        @SerializedName("Survey_Start_Date")
        @Expose
        var surveyStartDate: Any? = null

        @SerializedName("Survey_Completion_Date")
        @Expose
        var surveyCompletionDate: String? = null

        @SerializedName("Map_Processed")
        @Expose
        var mapProcessed: String? = null

        @SerializedName("UpdatedOn")
        @Expose
        var updatedOn: String? = null

        @SerializedName("Basemap_Path_With_FileName")
        @Expose
        var BasemapPathWithFileName: String? = null

        fun getIsDownloadGeoDBAvailable(): String? {
            return IsDownloadGeoDB_Available
        }

        /**
         * The parameter is non-null, so this setter cannot reset the flag to null, though the
         * getter may return null.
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

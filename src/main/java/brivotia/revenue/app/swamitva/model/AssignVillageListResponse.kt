/*
 * Gson-mapped, Serializable reply holding a message and a list of records whose fields are bound
 * to their JSON keys by @SerializedName, with every field nullable and null when its key is
 * absent. Almost all record fields are strings, so dates, areas and flags arrive as text for
 * callers to parse. The two download-availability flags are private and reached only through the
 * explicit getter and setter pairs at the end of Info.
 */
package brivotia.revenue.app.swamitva.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AssignVillageListResponse: Serializable {

@SerializedName("Info")
@Expose
var info: List<Info>? = null

@SerializedName("Message")
@Expose
var message: String? = null

 /**
  * Nested rather than inner, so Gson can build each record without an outer response instance.
  */
 class Info: Serializable {
 @Expose
 @SerializedName("BhuCode")
 var bhuCode: String? = null

 @Expose
 @SerializedName("TR_ID")
 var tRID: String? = null

 @Expose
 @SerializedName("TotalArea")
 var totalArea: String? = null

 @Expose
 @SerializedName("Samagra_VillageName")
 var samagraVillageName: String? = null

 @Expose
 @SerializedName("Notified_VillageName")
 var Notified_VillageName: String? = null

 @Expose
 @SerializedName("CaseNo")
 var caseNo: String? = null

 @Expose
 @SerializedName("CourtName")
 var courtName: String? = null

 @Expose
 @SerializedName("KhasraNo")
 var khasraNo: String? = null

 /**
  * Private, so Kotlin makes no accessor and the get/setIsDownloadTPKAvailable pair is its only
  * access.
  */
 @Expose
 @SerializedName("IsDownloadTPK_Available")
 private var IsDownloadTPK_Available: String? = null

 @Expose
 @SerializedName("IsDownloadGeoDB_Available")
 private var IsDownloadGeoDB_Available: String? = null

 @Expose
 @SerializedName("DateofRegistration")
 var dateofRegistration: String? = null

 @Expose
 @SerializedName("URLofletter")
 var uRLofletter: String? = null

 @Expose
 @SerializedName("ApplicationNo")
 var applicationNo: String? = null

 @Expose
 @SerializedName("Notification_No")
 var notificationNo: String? = null

 @Expose
 @SerializedName("Notification_Dt")
 var notificationDt: String? = null

     /**
      * Typed Any?, so Gson keeps whatever JSON value arrives, such as a string, number or object,
      * in a generic form rather than forcing text.
      */
     @Expose
     @SerializedName("Survey_Start_Date")
     var surveyStartDate: Any? = null

 @Expose
 @SerializedName("Survey_Completion_Date")
 var surveyCompletionDate: String? = null

 @Expose
 @SerializedName("Shape_Path_With_FileName")
 var shapePathWithFileName: String? = null

 @Expose
 @SerializedName("UpdatedOn")
 var updatedOn: String? = null

 @Expose
 @SerializedName("Basemap_Path_With_FileName")
 var BasemapPathWithFileName: String? = null

    @Expose
    @SerializedName("Map_Processed")
    var mapProcessed: String? = null

 fun getIsDownloadGeoDBAvailable(): String? {
     return IsDownloadGeoDB_Available
 }

 /**
  * The setter demands a non-null String, so once Gson has left the field null only this setter can
  * fill it.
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

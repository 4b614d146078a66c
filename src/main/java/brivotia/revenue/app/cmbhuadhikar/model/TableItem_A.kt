/*
 * Holds one applicant record as parsed from JSON by Gson, with each property bound to its JSON key
 * by its SerializedName annotation rather than by the Kotlin name. Every property is nullable and
 * defaults to null, so a key absent from the response leaves its property null instead of failing
 * the parse.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can use before setting fields by reflection. Properties typed Any? take whatever JSON
 * type arrives: Gson yields a String for text, a Double for any number (so 12 becomes 12.0), and a
 * map or list for nested objects and arrays. Callers must check the runtime type before casting.
 */
data class TableItem_A(
    @SerializedName("Applicant_ID") var applicantID: Int? = null,
    @SerializedName("area") var area: Any? = null,
    @SerializedName("south") var south: Any? = null,
    @SerializedName("CurrentStatus") var currentStatus: String? = null,
    @SerializedName("plotNo") var plotNo: Any? = null,
    @SerializedName("Application_Date") var applicationDate: String? = null,
    @SerializedName("north") var north: Any? = null,
    @SerializedName("eMail_ID") var eMailID: Any? = null,
    @SerializedName("Living_Husband_Wife_Name") var livingHusbandWifeName: String? = null,
    @SerializedName("CaseID") var caseID: Int? = null,
    @SerializedName("Gender") var gender: String? = null,
    @SerializedName("Address_CurrentResidence") var addressCurrentResidence: String? = null,
    @SerializedName("Father_Husband_Wife_Name") var fatherHusbandWifeName: String? = null,
    @SerializedName("esat") var esat: Any? = null,
    @SerializedName("Applicant_Name") var applicantName: String? = null,
    @SerializedName("Applicant_Relation") var applicantRelation: String? = null,
    @SerializedName("blockNo") var blockNo: Any? = null,
    @SerializedName("Applicant_DOB") var applicantDOB: String? = null,
    @SerializedName("Village_LGD_Code") var villageLGDCode: String? = null,
    @SerializedName("Mobile_Number") var mobileNumber: String? = null,
    @SerializedName("west") var west: Any? = null,
    @SerializedName("Caste") var caste: String? = null,
    @SerializedName("Living_HW_SamgraID") var livingHWSamgraID: String? = null,
    @SerializedName("status") var status: Any? = null,
    @SerializedName("HalkaName_H") var halkaName_H: String? = null,
    @SerializedName("DistName_H") var distName_H: String? = null,
    @SerializedName("TehName_H") var tehName_H: String? = null,
    @SerializedName("VillName_H") var villName_H: String? = null,
    @SerializedName("HalkaNumber") var halkaNumber: String? = null,
    @SerializedName("esatLW") var esatLW: Any? = null,
    @SerializedName("westLW") var westLW: Any? = null,
    @SerializedName("northLW") var northLW: Any? = null,
    @SerializedName("southLW") var southLW: Any? = null,
    @SerializedName("application_status") var application_status: Any? = null

):Serializable

/*
 * Holds one applicant record mapped from JSON by Gson, with each @SerializedName key bound to a
 * mutable nullable property. Because every property defaults to null, Kotlin also generates a
 * no-argument constructor, and any key absent from the JSON simply stays null. Serializable lets
 * whole records be passed through Java serialization.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Table1Item(

	@field:SerializedName("Applicant_ID")
	var applicantID: Int? = null,

	@field:SerializedName("Samgra_ID")
	var samgraID: String? = null,

	@field:SerializedName("isApplicant_hashouse")
	var isApplicantHashouse: String? = null,

	@field:SerializedName("CurrentStatus")
	var currentStatus: String? = null,

	@field:SerializedName("Living_Husband_Wife")
	var livingHusbandWife: String? = null,

	@field:SerializedName("Living_Husband_Wife_Name")
	var livingHusbandWifeName: String? = null,

	@field:SerializedName("Gender")
	var gender: String? = null,

	@field:SerializedName("Living_HW_MobileNo")
	var livingHWMobileNo: String? = null,

	@field:SerializedName("Address_CurrentResidence")
	var addressCurrentResidence: String? = null,

	@field:SerializedName("isApplicant_hasmorthn5acre")
	var isApplicantHasmorthn5acre: String? = null,

	@field:SerializedName("Father_Husband_Wife_Name")
	var fatherHusbandWifeName: String? = null,

	@field:SerializedName("url")
	var url: String? = null,

	@field:SerializedName("isApplicant_hasvotid")
	var isApplicantHasvotid: String? = null,

	@field:SerializedName("Applicant_Name")
	var applicantName: String? = null,

	@field:SerializedName("Applicant_Relation")
	var applicantRelation: String? = null,

	@field:SerializedName("isApplicant_pdsslip")
	var isApplicantPdsslip: String? = null,

	@field:SerializedName("isApplicant_mem_incmtaxpay")
	var isApplicantMemIncmtaxpay: String? = null,

	@field:SerializedName("Village_LGD_Code")
	var villageLGDCode: String? = null,

	@field:SerializedName("Applicant_DOB")
	var applicantDOB: String? = null,

	@field:SerializedName("Mobile_Number")
	var mobileNumber: String? = null,

	@field:SerializedName("isApplicant_mem_goveService")
	var isApplicantMemGoveService: String? = null,

	@field:SerializedName("Caste")
	var caste: String? = null,

	@field:SerializedName("Adr_last4dgt")
	var adrLast4dgt: String? = null,

	@field:SerializedName("Living_HW_SamgraID")
	var livingHWSamgraID: String? = null
) : Serializable

/*
 * Holds one beneficiary record, decoded from JSON with Gson, that can also be passed around
 * through Java serialization. Each property carries its JSON key in @SerializedName, so renaming a
 * Kotlin property leaves the mapping intact.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor, so a key missing
 * from the JSON leaves its default ("", 0 or null). The table property has no annotation, so it
 * reads the key "table". Any-typed properties get whatever Gson finds, such as a String, Double,
 * list or map.
 */
data class BeneficiaryResponseItem(

	var table: TableItem? = null,

	@field:SerializedName("bhucode")
	var bhucode: String? = null,

	@field:SerializedName("AadharLinkStatus")
	var aadharLinkStatus: Any? = "",

	@field:SerializedName("stopPayment")
	var stopPayment: Boolean? = null,

	@field:SerializedName("stopPaymentReason")
	var stopPaymentReason: String? = null,

	@field:SerializedName("stopPaymentEffectFrom")
	var stopPaymentEffectFrom: String? = null,

	@field:SerializedName("maskeDid")
	var maskeDid: Any? = null,

	@field:SerializedName("idHash")
	var idHash: String? = "",

	@field:SerializedName("Applicant_ID")
	var applicantID: Int? = 0,

	@field:SerializedName("MobileNo")
	var mobileNo: String? = null,

	@field:SerializedName("PMKisan_ID")
	var pMKisanID: String? = "",

	@field:SerializedName("Bank_Account_No")
	var bankAccountNo: String? = "",

	@field:SerializedName("BasraNumber")
	var basraNumber: Any? = null,

	@field:SerializedName("Gender")
	var gender: Any? = null,

	@field:SerializedName("TotalKhasraArea")
	var totalKhasraArea: Double? = null,

	@field:SerializedName("Area")
	var area: Double? = null,

	@field:SerializedName("Famer_Name_Hi")
	var famerNameHi: String? = null,

	@field:SerializedName("KhasraNumbers")
	var khasraNumbers: Any? = null,

	@field:SerializedName("Bank_IFSC_Code")
	var bankIFSCCode: String? = null,

	@field:SerializedName("UniqueReferenceNo")
	var uniqueReferenceNo: String? = null,

	@field:SerializedName("fatherName")
	var fatherName: Any? = null,

	@field:SerializedName("Famer_Name_En")
	var famerNameEn: String? = null,

	@field:SerializedName("Share")
	var share: Any? = null
): Serializable

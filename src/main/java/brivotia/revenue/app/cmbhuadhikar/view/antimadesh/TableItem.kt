/*
 * Holds one applicant row that Gson reads from JSON. Each @SerializedName gives the JSON key for
 * its property, and every property is nullable with a null default, so a key missing from the JSON
 * leaves that property null.
 */
package brivotia.revenue.app.cmbhuadhikar.view.antimadesh

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Being Serializable lets a row travel as an Intent extra, as the list screen does when it opens
 * the upload screen with the tapped row. area is typed Any?, so Gson fills it with whatever JSON
 * type arrives, such as a Double for a number or a String for text.
 */
data class TableItem(
    @SerializedName("Applicant_ID") val applicantID: Int? = null,
    @SerializedName("area") val area: Any? = null,
    @SerializedName("Is_photo_uploaed_by_patwari") val isPhotoUploaedByPatwari: String? = null,
    @SerializedName("south") val south: String? = null,
    @SerializedName("plotNo") val plotNo: String? = null,
    @SerializedName("north") val north: String? = null,
    @SerializedName("eligibility") val eligibility: String? = null,
    @SerializedName("esat") val esat: String? = null,
    @SerializedName("Applicant_Name") val applicantName: String? = null,
    @SerializedName("blockNo") val blockNo: String? = null,
    @SerializedName("Village_LGD_Code") val villageLGDCode: String? = null,
    @SerializedName("west") val west: String? = null,
    @SerializedName("Living_HW_Adr_last4dgt") val livingHWAdrLast4dgt: String? = null,
    @SerializedName("status") val status: String? = null
) : Serializable

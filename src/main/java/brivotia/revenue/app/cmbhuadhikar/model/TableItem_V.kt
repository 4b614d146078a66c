/*
 * Gson model for one village row, holding village codes, names and case counts. Every field is
 * nullable and defaults to null, so keys missing from the JSON stay null. Being Serializable, it
 * supports Java serialization.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Village_LGD_Code is read as a string, while the counts are read as Int, so a non-integer count
 * makes Gson parsing fail.
 */
data class TableItem_V(

	@SerializedName("Village_LGD_Code")
	val village_LGD_Code: String? = null,

	@SerializedName("VillName_H")
	val villName_H: String? = null,

	@SerializedName("HalkaName_H")
	val halkaName_H: String? = null,

	@SerializedName("Village")
	val village: String? = null,

	@SerializedName("totalcases")
	val totalcases: Int? = null,

	@SerializedName("pending")
	val pending: Int? = null,

	@SerializedName("totalpatra")
	val totalpatra: Int? = null,
	@SerializedName("totalsubmitted")
	val totalsubmitted: Int? = null,
	@SerializedName("totalapatra")
	val totalapatra: Int? = null
):Serializable

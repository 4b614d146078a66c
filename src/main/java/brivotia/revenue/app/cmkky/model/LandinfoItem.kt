/*
 * Holds one land record parsed from JSON, with Gson mapping each key such as "Basra_No" or
 * "LGD_Code" onto a string property that stays null when the key is missing.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, which Gson
 * uses when creating instances.
 */
data class LandinfoItem(

	@field:SerializedName("FilledBy")
	val filledBy: String? = null,

	@field:SerializedName("Village")
	val village: String? = null,

	@field:SerializedName("Basra_No")
	val basraNo: String? = null,

	@field:SerializedName("Tehsil")
	val tehsil: String? = null,

	@field:SerializedName("LGD_Code")
	val lGDCode: String? = null,

	@field:SerializedName("District")
	val district: String? = null,

	@field:SerializedName("Halka")
	val halka: String? = null
)

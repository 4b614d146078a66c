/*
 * Top-level response pairing the "data" object with an authenticationToken string; either stays
 * null when absent.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

data class PGvillagewiseRes(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("authenticationToken")
	val authenticationToken: String? = null
)

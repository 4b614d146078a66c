/*
 * Serializable result row carrying "MSG" text and a "TheResult" value, both null when missing from
 * the JSON.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Table(

	@field:SerializedName("MSG")
	val mSG: String? = null,

	@field:SerializedName("TheResult")
	val theResult: String? = null
): Serializable

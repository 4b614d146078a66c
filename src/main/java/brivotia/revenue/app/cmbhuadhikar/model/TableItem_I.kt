/*
 * Maps the JSON keys "MSG" and "TheResult" to two nullable string fields.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

data class TableItem_I(

	@SerializedName("MSG")
	val mSG: String? = null,

	@SerializedName("TheResult")
	val theResult: String? = null
)

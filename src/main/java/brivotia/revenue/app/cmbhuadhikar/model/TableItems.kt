/*
 * Result row mapping "MSG", "prarupkhaId" and "TheResult" through SerializedName; each field is
 * null when its key is absent.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

data class TableItems(

	@SerializedName("MSG")
	val mSG: String? = null,

	@SerializedName("prarupkhaId")
	val prarupkhaId: Int? = null,

	@SerializedName("TheResult")
	val theResult: String? = null
)

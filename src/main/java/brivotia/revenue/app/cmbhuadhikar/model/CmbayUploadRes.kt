/*
 * Gson wrapper mapping the JSON "Table" array to nullable Table result entries.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

data class CmbayUploadRes(

	@field:SerializedName("Table")
	val table: List<Table?>? = null
)

/*
 * Wraps the JSON "Table" array as a list of TableItem_V rows, or null if the key is missing.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

data class VillagewiseResponse(

	@SerializedName("Table")
	val table: List<TableItem_V>? = null
)

/*
 * Gson wrapper mapping the "Table" array to nullable TableItem1 entries, nested in
 * PGvillagewiseRes.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("Table")
	val table: List<TableItem1?>? = null
)

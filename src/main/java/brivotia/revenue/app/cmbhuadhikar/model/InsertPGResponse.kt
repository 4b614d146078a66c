/*
 * Gson wrapper mapping the JSON "Table" array to nullable TableItem_I entries.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

data class InsertPGResponse(
    @field:SerializedName("Table")
    val table: List<TableItem_I?>? = null
)

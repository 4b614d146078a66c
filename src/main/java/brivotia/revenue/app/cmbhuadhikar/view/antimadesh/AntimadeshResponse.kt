package brivotia.revenue.app.cmbhuadhikar.view.antimadesh

import com.google.gson.annotations.SerializedName

/**
 * Data Model class for holding data from API Response
 */
data class AntimadeshResponse(
    @SerializedName("Table") val table: List<TableItem>? = null
)

/*
 * Gson reads the Table and Table1 arrays into two lists, and a missing array leaves its list null.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("Table")
    val table: List<SearchByIDResponse>? = null,
    @SerializedName("Table1")
    val table1: List<SearchPaymentResponse>? = null
)

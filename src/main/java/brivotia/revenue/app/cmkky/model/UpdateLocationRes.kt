/*
 * Gson-mapped reply to a location update, with result and message strings that are both nullable.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName

data class UpdateLocationRes(

	@field:SerializedName("result")
	val result: String? = null,

	@field:SerializedName("message")
	val message: String? = null

    )

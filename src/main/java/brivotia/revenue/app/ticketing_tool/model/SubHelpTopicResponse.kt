/*
 * Wraps a Result3 payload under "result" alongside a "message" string and an integer "status", all
 * nullable.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubHelpTopicResponse(

    @SerializedName("result")
    val result: Result3? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Int? = null
) : Serializable

package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable reply whose result, message and status bind to the same-named JSON keys and stay
 * null when missing.
 */
data class DropDownResponse(
    @SerializedName("result")
    val result: Result? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
): Serializable

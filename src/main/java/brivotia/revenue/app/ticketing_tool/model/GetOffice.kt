/*
 * Maps an office's JSON name and id keys through Gson, and missing keys stay null.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetOffice(

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("id")
    val id: String? = null
) : Serializable

/*
 * Maps a help topic's helptopic_name_e and helptopic_id JSON keys through Gson, leaving null when
 * absent.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetHelptopicItem(

    @field:SerializedName("helptopic_name_e")
    val helptopicNameE: String? = null,

    @field:SerializedName("helptopic_id")
    val helptopicId: String? = null
) : Serializable

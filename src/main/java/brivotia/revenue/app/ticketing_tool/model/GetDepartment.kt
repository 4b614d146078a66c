/*
 * Maps a department's JSON name and id keys through Gson, and either stays null when absent.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetDepartment(

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("id")
    val id: String? = null
) : Serializable

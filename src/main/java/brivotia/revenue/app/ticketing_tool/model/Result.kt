/*
 * Groups several lookup payloads under one result object, each bound to its JSON key by
 * @SerializedName.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable and defaults to null; getDistrict and getHelptopic are lists, the
 * others single objects.
 */
data class Result(

    @SerializedName("getApplication")
    val getApplication: GetApplication? = null,

    @SerializedName("getDepartment")
    val getDepartment: GetDepartment? = null,

    @SerializedName("getDistrict")
    val getDistrict: List<GetDistrictItem>? = null,

    @SerializedName("getOffice")
    val getOffice: GetOffice? = null,

    @SerializedName("getHelptopic")
    val getHelptopic: List<GetHelptopicItem>? = null
) : Serializable

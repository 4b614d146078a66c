/*
 * Holds one ticket record that Gson reads from JSON, binding each property to the key named in its
 * SerializedName. Every property is nullable with a null default, so a key missing from the JSON
 * leaves that field null. Implementing Serializable lets instances go through Java serialization.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * assigneeName and officeName are Any?, so Gson stores whatever it builds for the JSON value (a
 * String, a Double, a map or a list), and callers must check the type before use.
 */
data class TicketsDataItem(
    @SerializedName("ticketNumber")
    val ticketNumber: String? = null,
    @SerializedName("priority_name")
    val priorityName: String? = null,
    @SerializedName("category_name")
    val categoryName: String? = null,
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("department_name")
    val departmentName: String? = null,
    @SerializedName("dueDate")
    val dueDate: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("application_name_e")
    val applicationNameE: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("ticket_id")
    val ticketId: String? = null,
    @SerializedName("assignee_name")
    val assigneeName: Any? = null,
    @SerializedName("district_name")
    val districtName: String? = null,
    @SerializedName("office_name")
    val officeName: Any? = null,
    @SerializedName("helptopic_name_e")
    val helptopicNameE: String? = null,
    @SerializedName("ticketstatus")
    val ticketstatus: String? = null,
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("status")
    val status: String? = null
) : Serializable

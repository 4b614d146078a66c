/*
 * Holds one entry of a ticket's status history as read from JSON by Gson, with each property tied
 * to its JSON key by @field:SerializedName on the backing field. Every property is nullable and
 * defaults to null, so a key absent from the payload leaves its property null. The class
 * implements java.io.Serializable, so instances can be written by Java serialization.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The properties typed Any? take whatever Gson produces for that key, such as a String, a Double,
 * a map or a list, so readers must check the runtime type before use.
 */
data class TicketsStatusListItem(

    @field:SerializedName("ticket_status_id")
    val ticketStatusId: String? = null,

    @field:SerializedName("status_name")
    val statusName: String? = null,

    @field:SerializedName("remark")
    val remark: String? = null,

    @field:SerializedName("message_type")
    val messageType: Any? = null,

    @field:SerializedName("created_by")
    val createdBy: String? = null,

    @field:SerializedName("assignee_name")
    val assigneeName: String? = null,

    @field:SerializedName("create_user_type")
    val createUserType: String? = null,

    @field:SerializedName("admin_full_name")
    val adminFullName: Any? = null,

    @field:SerializedName("fk_ticket_id")
    val fkTicketId: String? = null,

    @field:SerializedName("user_full_name")
    val userFullName: String? = null,

    @field:SerializedName("updated_by")
    val updatedBy: String? = null,

    @field:SerializedName("assignee")
    val assignee: String? = null,

    @field:SerializedName("created_date")
    val createdDate: String? = null,

    @field:SerializedName("updated_date")
    val updatedDate: Any? = null,

    @field:SerializedName("status_view_name")
    val statusViewName: String? = null,

    @field:SerializedName("status")
    val status: String? = null
) : Serializable

/*
 * Holds one ticket record as read from JSON by Gson. Each property is filled from the JSON key
 * named in its annotation, and any key that is absent leaves the property at its null default. A
 * data class gives equality, hashing and copy over every field. Serializable lets a whole record
 * pass through Java object serialization.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TicketsData(

    @field:SerializedName("ticketNumber")
    val ticketNumber: String? = null,

    @field:SerializedName("fk_department_id")
    val fkDepartmentId: String? = null,

    @field:SerializedName("category_name")
    val categoryName: String? = null,

    @field:SerializedName("subject")
    val subject: String? = null,

    @field:SerializedName("dueDate")
    val dueDate: String? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("application_name_e")
    val applicationNameE: String? = null,

    @field:SerializedName("fk_office_id")
    val fkOfficeId: String? = null,

    @field:SerializedName("source")
    val source: String? = null,

    @field:SerializedName("assignee_name")
    val assigneeName: String? = null,

    @field:SerializedName("fk_priority_id")
    val fkPriorityId: String? = null,

    @field:SerializedName("create_user_type")
    val createUserType: String? = null,

    @field:SerializedName("district_name")
    val districtName: String? = null,

    @field:SerializedName("created_portal_source")
    val createdPortalSource: String? = null,

    @field:SerializedName("user_mobile")
    val userMobile: Any? = null,

    @field:SerializedName("ask_query_time")
    val askQueryTime: String? = null,

    @field:SerializedName("helptopic_name_e")
    val helptopicNameE: String? = null,

    @field:SerializedName("priority_name")
    val priorityName: String? = null,

    @field:SerializedName("fk_helptopic_id")
    val fkHelptopicId: String? = null,

    @field:SerializedName("department_name")
    val departmentName: String? = null,

    @field:SerializedName("ticket_id")
    val ticketId: String? = null,

    @field:SerializedName("created_by")
    val createdBy: String? = null,

    @field:SerializedName("admin_full_name")
    val adminFullName: Any? = null,

    @field:SerializedName("office_name")
    val officeName: String? = null,

    @field:SerializedName("fk_category_id")
    val fkCategoryId: String? = null,

    @field:SerializedName("district_code")
    val districtCode: String? = null,

    @field:SerializedName("user_full_name")
    val userFullName: String? = null,

    @field:SerializedName("fk_sub_helptopic_id")
    val fkSubHelptopicId: String? = null,

    @field:SerializedName("updated_by")
    val updatedBy: String? = null,

    @field:SerializedName("assignee")
    val assignee: String? = null,

    @field:SerializedName("created_date")
    val createdDate: String? = null,

    @field:SerializedName("updated_date")
    val updatedDate: Any? = null,

    @field:SerializedName("refrence_number")
    val refrenceNumber: String? = null,

    @field:SerializedName("fk_user_id")
    val fkUserId: String? = null,

    @field:SerializedName("fk_application_id")
    val fkApplicationId: String? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("status_name")
    val statusName: String? = null,

    @field:SerializedName("assigne_email")
    val assigneEmail: String? = null
) : Serializable

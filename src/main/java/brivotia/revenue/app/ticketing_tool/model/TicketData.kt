/*
 * Holds one ticket's fields as nullable values, each defaulting to null, so an instance can be
 * built from any subset of them.
 */
package brivotia.revenue.app.ticketing_tool.model

/**
 * Lacking serialized-name annotations, a reflection-based mapper would match these property names
 * as written; status alone is an integer.
 */
data class TicketData(

	val ticketNumber: String? = null,

	val fkDepartmentId: String? = null,

	val status: Int? = null,

	val otherData: String? = null,

	val subject: String? = null,

	val fkHelptopicId: String? = null,

	val dueDate: String? = null,

	val description: String? = null,

	val fkOfficeId: String? = null,

	val source: String? = null,

	val createdBy: String? = null,

	val fkPriorityId: String? = null,

	val createUserType: String? = null,

	val createdPortalSource: String? = null,

	val fkCategoryId: String? = null,

	val districtCode: String? = null,

	val fkSubHelptopicId: String? = null,

	val assignee: String? = null,

	val refrenceNumber: String? = null,

	val createdDate: String? = null,

	val fkUserId: String? = null,

	val fkApplicationId: String? = null
)

/*
 * Holds one application record read from JSON by Gson. Each property is bound to its snake_case or
 * camelCase key through @field:SerializedName, and the class implements Serializable so a whole
 * record can go through Java serialization.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor that Gson can call,
 * and keys missing from the JSON leave their property null.
 */
data class GetApplication(

	@field:SerializedName("fk_department_id")
	val fkDepartmentId: String? = null,

	@field:SerializedName("app_key_path")
	val appKeyPath: Any? = null,

	@field:SerializedName("application_type")
	val applicationType: String? = null,

	@field:SerializedName("application_name_e")
	val applicationNameE: String? = null,

	@field:SerializedName("fk_office_id")
	val fkOfficeId: String? = null,

	@field:SerializedName("fk_parent_application_id")
	val fkParentApplicationId: String? = null,

	@field:SerializedName("application_name_h")
	val applicationNameH: String? = null,

	@field:SerializedName("appCode")
	val appCode: String? = null,

	@field:SerializedName("application_id")
	val applicationId: String? = null,

	@field:SerializedName("application_url")
	val applicationUrl: String? = null,

	@field:SerializedName("created_by")
	val createdBy: String? = null,

	@field:SerializedName("secret_key")
	val secretKey: String? = null,

	@field:SerializedName("ivCode")
	val ivCode: String? = null,

	@field:SerializedName("api_access_by")
	val apiAccessBy: String? = null,

	@field:SerializedName("ask_query_time")
	val askQueryTime: String? = null,

	@field:SerializedName("updated_by")
	val updatedBy: String? = null,

	@field:SerializedName("created_date")
	val createdDate: String? = null,

	@field:SerializedName("updated_date")
	val updatedDate: String? = null,

	@field:SerializedName("application_url1")
	val applicationUrl1: String? = null,

	@field:SerializedName("status")
	val status: String? = null
) : Serializable

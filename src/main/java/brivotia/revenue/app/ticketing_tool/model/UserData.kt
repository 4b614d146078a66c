/*
 * Holds one user account record as a plain value object whose properties are all nullable and
 * default to null, so a record can be built with only some fields filled.
 */
package brivotia.revenue.app.ticketing_tool.model

/**
 * Every constructor parameter has a default, so UserData() is valid and named arguments can set
 * any subset, while the generated equals, hashCode, copy and toString cover all forty properties.
 * Values such as userFailedLoginAttempts or loginOtpEnableDisableStatus are typed String?, so
 * callers parse or compare text. Properties typed Any? carry no static type and must be checked or
 * cast before use.
 */
data class UserData(
    val loginOtpEnableDisableStatus: String? = null,
    val userFailedLoginAttempts: String? = null,
    val userPassword: String? = null,
    val addDate: String? = null,
    val userSource: String? = null,
    val loginUserMobileOtp: Any? = null,
    val deviceType: String? = null,
    val expVerifyDate: Any? = null,
    val userLastLogin: Any? = null,
    val userPhoneNo: String? = null,
    val userType: String? = null,
    val userMobile: Any? = null,
    val addedBy: String? = null,
    val userMobileVerificationStatus: String? = null,
    val tokenDateTime: Any? = null,
    val editBy: String? = null,
    val loginUserMobileOtpStatus: String? = null,
    val image: String? = null,
    val userEmail: String? = null,
    val userAuthToken: Any? = null,
    val userEmailVerificationCodeDateTime: Any? = null,
    val userMobileVerificationCode: Any? = null,
    val userMobileVerificationCodeDateTime: Any? = null,
    val userMobileVerificationDate: Any? = null,
    val userEmailVerificationStatus: String? = null,
    val accessToken: Any? = null,
    val userAuthTokenDatetime: Any? = null,
    val userPassVerifyCode: Any? = null,
    val userEmailVerificationDate: Any? = null,
    val userId: String? = null,
    val userEmailVerificationCode: Any? = null,
    val isNewUser: String? = null,
    val userFullName: String? = null,
    val userLastFailedLogin: Any? = null,
    val loginUserMobileOtpDate: Any? = null,
    val designation: Any? = null,
    val editDate: String? = null,
    val loginUserMobileOtpDateTime: Any? = null,
    val username: String? = null,
    val status: String? = null
)

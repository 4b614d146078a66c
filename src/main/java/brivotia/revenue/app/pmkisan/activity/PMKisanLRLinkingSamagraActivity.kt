package brivotia.revenue.app.pmkisan.activity

/**
 * The step after the land-record linking form (PMKisanLRLinkingActivity) is the linking screen's
 * ID verification, PMKisanLRLinkingAadharOtpVerificationActivity, under another name.
 */
typealias PMKisanLRLinkingSamagraActivity = PMKisanLRLinkingAadharOtpVerificationActivity

package brivotia.revenue.app.pmkisan.activity

/**
 * The eKYC screen a khasra row opens (HitgrahiChayanSabhiKhateAdapter) is the Samagra eKYC
 * verification screen under another name.
 */
typealias PMKisanSamagaraEkycActivity = PMKisanSamagraEkycOtpVerificationActivity

/*
 * Shows one beneficiary's details received through the intent, marks eligibility and patwari
 * verification state, and routes the user to either a full web report or the image upload step.
 * onCreate loads the layout and calls setData, which reads the extras, fills the views and wires
 * the listeners. The radio group sets verifyInfo, which btnVerify checks before starting
 * PmKisanImgUploadActivity with the same item and extras. onResume closes this screen once
 * PmKisanImgUploadActivity.isUploded is true, so returning after a finished upload skips this
 * screen.
 */
package brivotia.revenue.app.cmkky.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.bumptech.glide.Glide

import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.model.BeneficiaryResponseItem
import brivotia.revenue.app.helper.BaseActivity

class FarmerDetailActivity : BaseActivity() {
    var strVillageCode : String? = null
    lateinit var beneficiaryResponseItem: BeneficiaryResponseItem
    var pmkisanId = ""
    /**
     * Set only by the Yes/No radio buttons; stays false until the user picks Yes, so btnVerify
     * refuses to proceed by default.
     */
    var verifyInfo = false
    var isActive = false
    var installmentNo : String? = null
    var installmentID : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_village_list_pmkisani)
        setData()
    }
    private fun setData() {

        strVillageCode = intent.getStringExtra("VILLAGE_CODE")
        installmentID = intent.getStringExtra("installmentID")
        installmentNo = intent.getStringExtra("installmentNo")
        // The field's own initial value (false) is the default, so a missing extra treats the
        // installment as inactive.
        isActive = intent.getBooleanExtra("isActive", isActive)
        findViewById<TextView>(R.id.txt_header).setText("कृषक की जानकारी (\u0958िस्त क्र.-" + installmentNo+ ")")
        // Callers must pass a BeneficiaryResponseItem under this key; the cast sits outside the
        // try block below, so a missing extra throws out of onCreate.
        beneficiaryResponseItem = intent.getSerializableExtra("ActualBenificiaryItem") as BeneficiaryResponseItem

        // Wired before the try block, so the Yes/No choice still works even if filling the views
        // below throws partway.
        findViewById<RadioGroup>(R.id.rgVerifyInformation).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbVerifyInformationYes -> {
                    verifyInfo = true
                }
                R.id.rbVerifyInformationNo -> {
                    verifyInfo = false
                }
            }
        }
        // Every table!! and stopPayment!! below throws on null; the catch only prints the trace,
        // and any views and click listeners after the failing line are left unset.
        try {
            pmkisanId = beneficiaryResponseItem.pMKisanID.toString()
            findViewById<TextView>(R.id.villageNameTv).setText(beneficiaryResponseItem.bhucode)
            findViewById<TextView>(R.id.nameTv).setText( beneficiaryResponseItem.famerNameHi)
            if(beneficiaryResponseItem.fatherName == null)
                findViewById<TextView>(R.id.fatherHusTV).setText("पिता /पति -   - ")
            else
                findViewById<TextView>(R.id.fatherHusTV).setText("पिता /पति -  " +  beneficiaryResponseItem.fatherName)

            findViewById<TextView>(R.id.txt_mobile).setText( "मोबाइल न. -  " +  beneficiaryResponseItem.mobileNo)
            findViewById<TextView>(R.id.accountTV).setText( "बैंक अकाउंट न.-  " + beneficiaryResponseItem.bankAccountNo)
            findViewById<TextView>(R.id.accountIFscTV).setText( "IFSC कोड -  "+  beneficiaryResponseItem.bankIFSCCode)
            findViewById<TextView>(R.id.aadarTv).setText( "मास्क्ड आधार नंबर -  "+  beneficiaryResponseItem.maskeDid)
            findViewById<TextView>(R.id.aadharLinkStatus).setText( "आधार लिंक स्थिति - "+  beneficiaryResponseItem.aadharLinkStatus)
            findViewById<TextView>(R.id.verification_place).setText( "सत्यापन स्थान - "+ beneficiaryResponseItem.table!!.latitude + " "+beneficiaryResponseItem.table!!.longitude )
            findViewById<TextView>(R.id.verification_place).setOnClickListener {
                if((beneficiaryResponseItem.table!!.latitude !=null) && (!beneficiaryResponseItem.table!!.latitude.toString().equals(""))){
                    val lat = beneficiaryResponseItem.table!!.latitude
                    val longi = beneficiaryResponseItem.table!!.longitude
                    val url = "https://maps.google.com/maps?q=loc:$lat,$longi"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                    startActivity(intent)
                    showToast("${beneficiaryResponseItem.table!!.latitude} ${beneficiaryResponseItem.table!!.longitude}")
                }

            }
            // A null photo path becomes the string "null" through toString before Glide loads it.
            Glide.with(this).load(beneficiaryResponseItem.table!!.farmerPhotoServer.toString()).override(60,
                    60).into(findViewById<ImageView>(R.id.farmer_image))


            // bottomView holds the verify controls; this block sets its first visibility, and the
            // isActive block below may hide it again but never shows it. It ends up visible only
            // when payment is not stopped, the installment is active and the record is unverified.
            if(beneficiaryResponseItem.stopPayment!!){
                findViewById<LinearLayout>(R.id.bottomView).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.patwariVerificationPatra).text =   "पात्रता :अपात्र ( "+ beneficiaryResponseItem.stopPaymentReason +" )"
                findViewById<TextView>(R.id.patwariVerificationPatra).setTextColor(getColor(R.color.red))
            }else{
                findViewById<LinearLayout>(R.id.bottomView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.patwariVerificationPatra).text =   "पात्रता :पात्र"
                findViewById<TextView>(R.id.patwariVerificationPatra).setTextColor(getColor(R.color.green1))
            }

            if(isActive){
                // Verified means extraParam is "Y" or verifyStatus is true; when extraParam is
                // "Y", verifyStatus is never read because || short-circuits.
                if((beneficiaryResponseItem.table!!.extraParam!!.equals("Y")) || (beneficiaryResponseItem.table!!.verifyStatus!! == true)){
                    findViewById<TextView>(R.id.patwariVerification).text =   "पटवारी सत्यापन :सत्यापित"
                    findViewById<TextView>(R.id.patwariVerificationDate).text =   "पटवारी सत्यापन दिनांक :" + beneficiaryResponseItem.table!!.patwariUpdatedOn
                    findViewById<TextView>(R.id.patwariVerification).setTextColor(getColor(R.color.green1))

                    findViewById<LinearLayout>(R.id.bottomView).visibility = View.INVISIBLE
                }else{
                    findViewById<TextView>(R.id.patwariVerification).text =   "पटवारी सत्यापन :असत्यापित"
                    findViewById<TextView>(R.id.patwariVerification).setTextColor(getColor(R.color.red))
                }
            }else{
                // An inactive installment always hides the verify controls, whatever the
                // eligibility or verification state.
                findViewById<LinearLayout>(R.id.bottomView).visibility = View.INVISIBLE
                if((beneficiaryResponseItem.table!!.extraParam!!.equals("Y")) || (beneficiaryResponseItem.table!!.verifyStatus!! == true)){
                    findViewById<TextView>(R.id.patwariVerification).text =   "पटवारी सत्यापन :सत्यापित"
                    findViewById<TextView>(R.id.patwariVerificationDate).text =   "पटवारी सत्यापन दिनांक :" + beneficiaryResponseItem.table!!.patwariUpdatedOn
                    findViewById<TextView>(R.id.patwariVerification).setTextColor(getColor(R.color.green1))
                }else{
                    findViewById<TextView>(R.id.patwariVerification).text =   "पटवारी सत्यापन :असत्यापित"
                    findViewById<TextView>(R.id.patwariVerification).setTextColor(getColor(R.color.red))
                }
            }


            findViewById<TextView>(R.id.viewFullInfo).setOnClickListener {

                // FullDetailWeb is started only when isNetworkAvailable returns true; otherwise
                // only a toast is shown.
                if(isNetworkAvailable()){
                    val i = Intent(this, FullDetailWeb::class.java)
                    i.putExtra("pMKisanID", beneficiaryResponseItem.pMKisanID)
                    i.putExtra("VILLAGE_CODE", strVillageCode)
                    startActivity(i)
                }else{
                    showToast(getString(R.string.please_check_your_internet_connection))
                }
            }
            findViewById<AppCompatButton>(R.id.btnVerify).setOnClickListener {
                btnVerify()
            }


        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Passes the whole beneficiary item and the village and installment extras on to the upload
     * screen, so that screen gets the same context this one received.
     */
    fun btnVerify(){
        if (verifyInfo) {
            val i = Intent(
                this, PmKisanImgUploadActivity::class.java)
            i.putExtra("benificiaryItem", beneficiaryResponseItem)
            i.putExtra("VILLAGE_CODE", strVillageCode)
            i.putExtra("installmentNo", installmentNo)
            i.putExtra("installmentID", installmentID)
            startActivity(i)
        }else {
            showToast("यदि आप जानकारी सत्यापित करना चाहते है. हाँ का चयन करे ")
        }
    }

    override fun onResume() {
        super.onResume()
        // The == true comparison lets the flag be nullable; a null or false value keeps this
        // screen open.
        if(PmKisanImgUploadActivity.isUploded == true)
            finish()
    }
}

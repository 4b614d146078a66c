/*
 * Shows one applicant's record passed in through the Intent, collects six yes/no eligibility
 * answers through radio groups, and uploads them. When the record's status is "Pending", the check
 * button and the upload link both call updateValues first; that method turns the radio selections
 * into the six shared Y/N fields. Uploading runs confirmationAlert, then getApplicantList, then
 * VillageDataVM.uploadApplicantData. The response is decrypted, parsed as BhuAdhikarUpload, and
 * written to the local database before a result alert is shown. For any other status,
 * isDataUploaded fills the radios from the stored Hindi answers and the upload link is hidden.
 */
package brivotia.revenue.app.cmbhuadhikar.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.model.BhuAdhikarUpload
import brivotia.revenue.app.cmbhuadhikar.model.Table1Item
import brivotia.revenue.app.cmbhuadhikar.viewmodel.VillageDataVM
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.dto.RegistrationDto
import brivotia.revenue.app.girdavari.utils.EncryptionUtility
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class ApplicantUpload : BaseActivity() {
    lateinit var dbHelper: DatabaseHelper
    lateinit var model: VillageDataVM
    lateinit var userID :String
    lateinit var deviceId :String
    lateinit var strVillageCode :String
    lateinit var strVillageName :String
    lateinit var itemData :Table1Item
    /**
     * Holds the label of the checked voter-ID radio button, set in updateValues; getApplicantList
     * reads it to decide whether a voter-list number is required.
     */
    var seletedText_voterId :String =""
    /**
     * The six flags hold "Y" or "N" and start as "Y"; they only reflect the screen after
     * updateValues has run, so every reader calls it first.
     */
    var isApplicant_hashouse :String ="Y"
    var isApplicant_hasmorthn5acre :String ="Y"
    var isApplicant_pdsslip :String ="Y"
    var isApplicant_mem_incmtaxpay :String ="Y"
    var isApplicant_mem_goveService :String ="Y"
    var isApplicant_hasvotid :String ="Y"
    lateinit var usertoken : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bhuadhikar_user_upload)
        val context: Context =this
        dbHelper = DatabaseHelper.getInstance(context);
        deviceId   = Utility.getAndroidDeviceID(context)
        // The !! throws if the caller did not pass USER_NAME, so this screen cannot open without
        // it.
        userID  = intent.getStringExtra("USER_NAME")!!
        // If the extra is absent, toString() on the null gives the text "null" rather than an
        // empty string.
        strVillageCode=intent.getStringExtra("strVillageCode").toString()
        strVillageName=intent.getStringExtra("strVillageName").toString()
        // The cast requires the caller to put a Table1Item under "itemData"; every label and
        // upload field below reads from it.
        itemData = (intent.getSerializableExtra("itemData") as Table1Item)
        usertoken= Utility.getSetting(context, "ckkisantoken", "")
        model = ViewModelProviders.of(this).get(VillageDataVM::class.java)
        findViewById<TextView>(R.id.txt_applicationNo).text="आवेदन क्रमांक – "+itemData.applicantID
        findViewById<TextView>(R.id.txt_user).text="आवेदक – "+itemData.applicantName
        findViewById<TextView>(R.id.txt_samagraId).text="समग्र आर्डडी – "+itemData.samgraID
        findViewById<TextView>(R.id.txt_fatherName).text="पिता/पति का नाम – "+itemData.fatherHusbandWifeName
        findViewById<TextView>(R.id.txt_mobileNo).text="मोबाइल नं – "+itemData.mobileNumber


        // The !! means a record with a null status throws here; only the exact text "Pending"
        // leaves the form editable.
        if(itemData.currentStatus!! == "Pending")
        { /**this block is for    CurrentStatus Pending */
            findViewById<TextView>(R.id.txt_upload).visibility = View.VISIBLE
            try {
                findViewById<Button>(R.id.btn_check_eligibility).setOnClickListener {
                    updateValues()
                    // A result of पात्र needs exactly this pattern: house N, over-5-acre N, PDS Y,
                    // income-tax N, government service N, voter ID Y. If house flips to Y and the
                    // other five are unchanged, the result becomes अपात्र.
                    if(isApplicant_hashouse=="N" && isApplicant_hasmorthn5acre=="N" && isApplicant_pdsslip=="Y" && isApplicant_mem_incmtaxpay=="N" && isApplicant_mem_goveService=="N" &&   isApplicant_hasvotid=="Y") {
                        findViewById<TextView>(R.id.txt_check_eligibility).text="पात्र"
                    }else{
                        findViewById<TextView>(R.id.txt_check_eligibility).text="अपात्र"
                    }
                }
            } catch (e: Exception) {
            }
        }
        else{
        /**block when status already uploaded**/
        isDataUploaded()
        /** Hide Upload button **/
        findViewById<TextView>(R.id.txt_upload).visibility = View.GONE

        }

        /*********** CLick event on Details **************/
        findViewById<TextView>(R.id.txt_viewDetail).setOnClickListener {
            // Opens the web detail screen with the record's url; this assignment replaces the
            // activity's own intent property.
            intent = Intent(this, BhuFullDetailWeb::class.java).putExtra("urlDetails",itemData.url)
            startActivity(intent)
        }

        // updateValues must run before the dialog so the upload sends the current radio choices
        // and not the defaults.
        findViewById<TextView>(R.id.txt_upload).setOnClickListener {
            updateValues()
            confirmationAlert("क्या आप चुने हुए आवेदक की जानकारी अपलोड करना चाहते हैं ?")

        }
    }

    /**
     * Reproduces the eligibility result and the radio states from answers already saved on the
     * record, which are in Hindi (हाँ/नहीं) and not Y/N.
     */
    fun isDataUploaded() {
        if (itemData != null) {
            // Uses the same six-part rule as the check button, matched against the Hindi values;
            // each answer field must be non-null or the !! throws.
            if(itemData.isApplicantHashouse!! == "नहीं" && itemData.isApplicantHasmorthn5acre!! == "नहीं" &&  itemData.isApplicantPdsslip!! == "हाँ" && itemData.isApplicantMemIncmtaxpay!! == "नहीं" &&  itemData.isApplicantMemGoveService!! == "नहीं" &&  itemData.isApplicantHasvotid!! == "हाँ") {
                findViewById<TextView>(R.id.txt_check_eligibility).text="पात्र"
            }else{
                findViewById<TextView>(R.id.txt_check_eligibility).text="अपात्र"
            }

            // Any value other than हाँ, including नहीं, checks the "No" button of the pair.
            if(itemData.isApplicantHashouse!! == "हाँ") findViewById<RadioButton>(R.id.radio_houseYes).isChecked = true else findViewById<RadioButton>(R.id.radio_houseNo).isChecked = true
            if(itemData.isApplicantHasmorthn5acre!! == "हाँ") findViewById<RadioButton>(R.id.radio_propertyYes).isChecked = true else findViewById<RadioButton>(R.id.radio_propertyNo).isChecked = true
            if(itemData.isApplicantHasvotid!! == "हाँ") findViewById<RadioButton>(R.id.radio_voterIdYes).isChecked = true else findViewById<RadioButton>(R.id.radio_voterIdNo).isChecked = true
            if(itemData.isApplicantMemGoveService!! == "हाँ") findViewById<RadioButton>(R.id.radio_GovEmployeeYes).isChecked = true else findViewById<RadioButton>(R.id.radio_GovEmployeeNo).isChecked = true
            if(itemData.isApplicantMemIncmtaxpay!! == "हाँ") findViewById<RadioButton>(R.id.radio_IncomeYes).isChecked = true else findViewById<RadioButton>(R.id.radio_IncomeNo).isChecked = true
            if(itemData.isApplicantPdsslip!! == "हाँ") findViewById<RadioButton>(R.id.radio_PDSYes).isChecked = true else findViewById<RadioButton>(R.id.radio_PDSNo).isChecked = true

        }

    }


/**
 * Reads each radio group's checked button and maps its label to a flag: हाँ becomes "Y" and any
 * other label becomes "N".
 */
fun updateValues(){
    val selectedbtn_House = findViewById<RadioGroup>(R.id.radioGroup_house)
    // Assumes a button in the group is checked; checkedRadioButtonId is -1 when none is.
    val selectedbtn_house: RadioButton = findViewById(selectedbtn_House.checkedRadioButtonId)

    if(selectedbtn_house.text=="हाँ")
        isApplicant_hashouse = "Y"
    else
        isApplicant_hashouse = "N"

    val selectedbtn_Property = findViewById<RadioGroup>(R.id.radioGroup_property)
    val selectedbtn_property: RadioButton = findViewById(selectedbtn_Property.checkedRadioButtonId)

    if(selectedbtn_property.text=="हाँ")
        isApplicant_hasmorthn5acre = "Y"
    else
        isApplicant_hasmorthn5acre = "N"

    val selectedbtn_PDS = findViewById<RadioGroup>(R.id.radioGroup_PDS)
    val selectedbtn_pds: RadioButton = findViewById(selectedbtn_PDS.checkedRadioButtonId)

    if(selectedbtn_pds.text=="हाँ")
        isApplicant_pdsslip = "Y"
    else
        isApplicant_pdsslip = "N"

    val selectedbtn_income = findViewById<RadioGroup>(R.id.radioGroup_Income)
    val selectedbtn_Income: RadioButton = findViewById(selectedbtn_income.checkedRadioButtonId)

    if(selectedbtn_Income.text=="हाँ")
        isApplicant_mem_incmtaxpay = "Y"
    else
        isApplicant_mem_incmtaxpay = "N"

    val selectedbtn_govEmployee = findViewById<RadioGroup>(R.id.radioGroup_GovEmployee)
    val selectedbtn_GovEmployee: RadioButton = findViewById(selectedbtn_govEmployee.checkedRadioButtonId)

    if(selectedbtn_GovEmployee.text=="हाँ")
        isApplicant_mem_goveService = "Y"
    else
        isApplicant_mem_goveService = "N"

    val selectedbtn_voterID = findViewById<RadioGroup>(R.id.radioGroup_voterId)
    val selectedbtn_VoterID: RadioButton = findViewById(selectedbtn_voterID.checkedRadioButtonId)
     // The label is also stored in a field so getApplicantList can repeat the voter-number check
     // without reading the radios again.
     seletedText_voterId = selectedbtn_VoterID.text.toString()

    if(seletedText_voterId=="हाँ")
        isApplicant_hasvotid = "Y"
    else
        isApplicant_hasvotid = "N"

    // Only shows a toast and does not stop the caller; the blocking check is the one at the start
    // of getApplicantList.
    if(seletedText_voterId == "हाँ" && findViewById<EditText>(R.id.edt_VoterIdNo).text.toString().equals("")) {
        showToast("मतदाता सूचि क्रमांक दर्ज करें ")

    }
}


     /**
      * Despite its name, this method uploads the current answers. It stops early with a toast if
      * voter ID is "yes" but no voter-list number was entered, or if there is no network.
      */
     fun  getApplicantList(){

            if(seletedText_voterId== "हाँ" && findViewById<EditText>(R.id.edt_VoterIdNo).text.toString() == ""){
                showToast("मतदाता सूचि क्रमांक दर्ज करें!")
                return
            }

            if (isNetworkAvailable()) {
                // Reads the registered user from the local database; its userId is sent as a
                // separate argument alongside the intent's userID.
                val item: RegistrationDto = dbHelper.registrationDetail
                var username = item.userId
                showProgress()

                // Arguments are positional and must follow the view model's parameter order;
                // userID is passed twice, and the remark and voter number are read from the
                // EditTexts at the time of the call.
                model.uploadApplicantData(
                    strVillageCode,
                    userID,
                    deviceId,
                    isApplicant_hashouse,
                    isApplicant_hasmorthn5acre,
                    isApplicant_pdsslip,
                    isApplicant_mem_incmtaxpay,
                    isApplicant_mem_goveService,
                    isApplicant_hasvotid,
                    findViewById<EditText>(R.id.edt_remark).text.toString(),
                    findViewById<EditText>(R.id.edt_VoterIdNo).text.toString(),
                    itemData.applicantID.toString(),
                    userID,
                    item.userId,
                    "",
                    "1",
                    "123",
                ).observe(this) { res ->
                    try {
                        res.data
                        // A null response body becomes an empty string here for logging only; the
                        // decrypt call below still receives res.data.
                        val data: String = res?.data ?: ""
                        Log.e("data ", data)
                        // The key given to Decrypt must match the "123" sent in the request
                        // arguments above.
                        var encResponse = EncryptionUtility.Decrypt(res.data, "123")
                        dismissProgress()

                        // An empty decrypt result is treated as a failed response; dismissProgress
                        // has already run, so returning here leaves no spinner.
                        if (encResponse == "") {
                            showToast(("Wrong Data for encryption."))
                            return@observe
                        }
                        Log.e("encResponse :", encResponse)
                        // TypeToken captures the concrete type for Gson; the response is one
                        // BhuAdhikarUpload object, not a list.
                        val listType: Type = object : TypeToken<BhuAdhikarUpload>() {}.type
                        val bhuAdhikarUpload : BhuAdhikarUpload= Gson().fromJson(encResponse, listType)
                        // The local row is updated with the same flags and remark that were
                        // uploaded, so reopening the record shows it as saved.
                        val rowcount= dbHelper.updateApplicantDetail(strVillageCode,itemData.applicantID.toString(),isApplicant_hashouse , isApplicant_hasmorthn5acre, isApplicant_pdsslip, isApplicant_mem_incmtaxpay, isApplicant_mem_goveService, isApplicant_hasvotid,findViewById<EditText>(R.id.edt_remark).text.toString())
                        // The success alert appears only if at least one local row changed; with
                        // zero rows nothing is shown after the progress closes.
                        if (rowcount > 0) {
                            // Uses the first entry of the response table; the !! calls throw into
                            // the catch below if table or its first item is null.
                            showAlert(this, bhuAdhikarUpload.table!!.get(0)!!.mSG+" prarupkhaId: "+bhuAdhikarUpload.table!!.get(0)!!.prarupkhaId , true )
                        }



                    } catch (ex: Exception) {
                        // Any parse, database or null failure above ends here, so the progress is
                        // dismissed on every error path.
                        dismissProgress()
                        ex.printStackTrace()
                        showToast(getString(R.string.error_occured))
                    }
                }
            } else {
                showToast(getString(R.string.validation_internet_connection))
            }
        }


    /**
     * Non-cancelable yes/no dialog; only the positive button continues to the upload.
     */
    fun confirmationAlert(msg: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("जानकारी")
        builder.setMessage("" + msg).setCancelable(
            false
        )
            .setPositiveButton(
                getString(R.string.yes)
            ) { di, i ->
                di.cancel()
                // The dialog is cancelled before the upload starts, so the progress indicator
                // replaces it on screen.
                getApplicantList()
            }.setNegativeButton(
                getString(R.string.no)
            ) { dialogInterface, i ->
                dialogInterface.cancel()
            }
        val alert = builder.create()
        alert.show()
    }


}

/*
 * Shows every field of one applicant record on a read-only screen. The record arrives as a
 * Serializable intent extra named itemData. Each TextView receives a Hindi label followed by the
 * matching TableItem_A property. Nothing is loaded, edited or sent back, and all the work happens
 * once in onCreate.
 */
package brivotia.revenue.app.cmbhuadhikar.view.prarupG

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.model.TableItem_A

class FullDataActivity : AppCompatActivity() {
    /**
     * Set once in onCreate from the intent and only read afterwards.
     */
    lateinit var itemData: TableItem_A
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_data)

        // The cast throws if itemData is missing or holds another type, so a caller must put a
        // TableItem_A under exactly this key.
        itemData  = intent.getSerializableExtra("itemData") as TableItem_A
        // String concatenation turns a null property into the text "null", so an empty field
        // appears as its label followed by null rather than as a blank.
        findViewById<TextView>(R.id.txt_applicationNo).text = "आवेदन क्रमांक – " + itemData.applicantID
        findViewById<TextView>(R.id.txt_user).text = "आवेदक – " + itemData.applicantName
        findViewById<TextView>(R.id.txt_samagraId).text = "समग्र आर्डडी – " +  itemData.livingHWSamgraID
        findViewById<TextView>(R.id.txt_fatherName).text = "पिता/पति का नाम – " +  itemData.fatherHusbandWifeName
        findViewById<TextView>(R.id.txt_mobileNo).text = "मोबाइल नं – " +  itemData.mobileNumber
        findViewById<TextView>(R.id.txt_Applicant_Relation).text = "संबंध – " +  itemData.applicantRelation
        findViewById<TextView>(R.id.txt_Applicant_DOB).text = "जन्म तिथि – " +  itemData.applicantDOB
        findViewById<TextView>(R.id.txt_Gender).text = "लिंग – " +  itemData.gender
        findViewById<TextView>(R.id.txt_Caste).text = "जति – " +  itemData.caste
        findViewById<TextView>(R.id.txt_Address_CurrentResidence).text = "वर्तमान पता – " +  itemData.addressCurrentResidence
        findViewById<TextView>(R.id.txt_eMail_ID).text = "ईमेल – " +  itemData.eMailID
        findViewById<TextView>(R.id.txt_Living_Husband_Wife_Name).text = "पति/पत्नि का नाम – " +  itemData.livingHusbandWifeName
        findViewById<TextView>(R.id.txt_Application_Date).text = "आवेदन दिनांक – " +  itemData.applicationDate
        findViewById<TextView>(R.id.txt_CurrentStatus).text = "वर्तमान स्थिति – " +  itemData.currentStatus
        findViewById<TextView>(R.id.txt_CaseID).text = "प्रकरण नं – " +  itemData.caseID
        findViewById<TextView>(R.id.txt_Village_LGD_Code).text = "गांव कोड – " +  itemData.villageLGDCode
        // status is shown apart from currentStatus; both are taken straight from the record
        // without any formatting.
        findViewById<TextView>(R.id.txt_status).text = "प्रकरण स्थिति – " +  itemData.status
    }
}

/*
 * Shows one applicant record passed in the launching intent, lets the user enter the plot's four
 * boundaries, their length-by-width values, block, plot number and area, and submits them through
 * VillageDataVM. Records whose status is "Submitted" or the final-order value show their saved
 * values with the upload action hidden. A tap on upload copies every field into the str
 * properties, checks them in a fixed order, then getApplicantList sends them with status
 * "Submitted" and observes the returned LiveData. A decrypted reply with at least one table row
 * updates the local database, shows the server message and closes the screen.
 */
package brivotia.revenue.app.cmbhuadhikar.view.prarupG

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.model.InsertPGResponse
import brivotia.revenue.app.cmbhuadhikar.model.TableItem_A
import brivotia.revenue.app.cmbhuadhikar.viewmodel.VillageDataVM
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.utils.EncryptionUtility
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

/**
 * Holds no saved instance state of its own, so everything is rebuilt from the intent extras each
 * time onCreate runs.
 */
class Add_prarupGdetailsActivity : BaseActivity() {
    lateinit var dbHelper: DatabaseHelper
    lateinit var deviceId: String
    lateinit var strVillageCode: String
    lateinit var userID: String
    lateinit var usertoken: String
    lateinit var itemData: TableItem_A
    lateinit var model: VillageDataVM
    /**
     * These lateinit strings are assigned only in the upload click handler, so getApplicantList
     * must run after that handler has filled them or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var strEast: String
    lateinit var strWest: String
    lateinit var strNorth: String
    lateinit var strSouth: String
    lateinit var strBlock: String
    lateinit var strPlot: String
    lateinit var strArea: String
    lateinit var strEastLW: String
    lateinit var strWestLW: String
    lateinit var strNorthLW: String
    lateinit var strSouthLW: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_prarup_gdetails)

        // The non-null assertion makes the screen crash at start if the helper instance is null.
        dbHelper = DatabaseHelper.getInstance(this)!!

        deviceId = Utility.getAndroidDeviceID(this)
        // USER_NAME is a required extra; if it is absent the assertion throws before anything is
        // shown.
        userID = intent.getStringExtra("USER_NAME")!!

        // Calling toString on a missing extra gives the text "null" instead of failing, and that
        // text is then sent to the server and used as the local key.
        strVillageCode = intent.getStringExtra("strVillageCode").toString()
        usertoken = Utility.getSetting(this, "ckkisantoken", "")!!
        model = ViewModelProviders.of(this).get(VillageDataVM::class.java)
        // The cast fails if itemData is absent or of another type, so callers must always pass a
        // TableItem_A.
        itemData = intent.getSerializableExtra("itemData") as TableItem_A
        findViewById<TextView>(R.id.txt_applicationNo).text =
            "आवेदन क्रमांक – " + itemData.applicantID
        findViewById<TextView>(R.id.txt_user).text = "आवेदक – " + itemData.applicantName
        findViewById<TextView>(R.id.txt_samagraId).text = "समग्र आर्डडी – " + itemData.livingHWSamgraID
        findViewById<TextView>(R.id.txt_fatherName).text =
            "पिता/पति का नाम – " + itemData.fatherHusbandWifeName
        findViewById<TextView>(R.id.txt_mobileNo).text = "मोबाइल नं – " + itemData.mobileNumber
        findViewById<TextView>(R.id.txt_title).text =
            "एतद द्वारा यह प्रमाणित किया जाता हैं कि श्री " + itemData.applicantName + " माता/पिता " + itemData.fatherHusbandWifeName +
                    " समग्र आईडी क्रमांक " + itemData.livingHWSamgraID + " को ग्राम का नाम " + itemData.villName_H + " तहसील " +
                    itemData.tehName_H + " जिला " + itemData.distName_H + " को ग्राम " + itemData.villName_H +
                    " पटवारी हल्का नं. क्रमांक " + itemData.halkaNumber + " तहसील " + itemData.tehName_H +
                    " में स्थित नीचे लिखे भू-खण्ड में भूमि-स्वामी अधिकार प्रदान किये गये हैं| "

        // Submitted or finalised records show their saved values and cannot be uploaded again
        if (itemData.status != null) {
            // Any other non-null status makes upload visible; a null status leaves upload with
            // whatever visibility the layout declares.
            if (itemData.status == "Submitted" ||
                        itemData.status == "अंतिम आदेश") {
                findViewById<TextView>(R.id.txt_upload).visibility = View.GONE
                // Prefixing with an empty string turns a null field into the visible text "null"
                // rather than an empty box.
                findViewById<EditText>(R.id.edt_east).setText("" + itemData.esat)
                findViewById<EditText>(R.id.edt_west).setText("" + itemData.west)
                findViewById<EditText>(R.id.edt_north).setText("" + itemData.north)
                findViewById<EditText>(R.id.edt_south).setText("" + itemData.south)
                findViewById<EditText>(R.id.edt_block).setText("" + itemData.blockNo)
                findViewById<EditText>(R.id.edt_plot).setText("" + itemData.plotNo)
                findViewById<EditText>(R.id.edt_area).setText("" + itemData.area)

                findViewById<EditText>(R.id.edt_eastLW).setText("" + itemData.esatLW)
                findViewById<EditText>(R.id.edt_westLW).setText("" + itemData.westLW)
                findViewById<EditText>(R.id.edt_northLW).setText("" + itemData.northLW)
                findViewById<EditText>(R.id.edt_southLW).setText("" + itemData.southLW)


            } else {
                findViewById<TextView>(R.id.txt_upload).visibility = View.VISIBLE
            }
        }
        // Passes the same record on to FullDataActivity so the complete details can be viewed
        // without another lookup.
        findViewById<TextView>(R.id.txt_fullDetail).setOnClickListener {
            intent = Intent(this, FullDataActivity::class.java).putExtra("itemData", itemData as Serializable)
            startActivity(intent)
        }


        // Every field is read fresh on each tap, so edits made after a failed check are picked up
        // on the next try.
        findViewById<TextView>(R.id.txt_upload).setOnClickListener {

            strEast = findViewById<EditText>(R.id.edt_east).text.toString()
            strWest = findViewById<EditText>(R.id.edt_west).text.toString()
            strNorth = findViewById<EditText>(R.id.edt_north).text.toString()
            strSouth = findViewById<EditText>(R.id.edt_south).text.toString()
            strBlock = findViewById<EditText>(R.id.edt_block).text.toString()
            strPlot = findViewById<EditText>(R.id.edt_plot).text.toString()
            strArea = findViewById<EditText>(R.id.edt_area).text.toString()

            strEastLW = findViewById<EditText>(R.id.edt_eastLW).text.toString()
            strWestLW = findViewById<EditText>(R.id.edt_westLW).text.toString()
            strNorthLW = findViewById<EditText>(R.id.edt_northLW).text.toString()
            strSouthLW = findViewById<EditText>(R.id.edt_southLW).text.toString()
            // Only these eight fields are checked, one at a time in this order; the first empty
            // one shows its message and stops, so with east and west both empty only the east
            // message appears.
            if (strEast.equals("")) {
                showToast("कृपया पूर्व डाटा भरे")
            } else if (strEastLW.equals("")) {
                showToast("कृपया लम्बाई * चौ\u095cाई डाटा भरे")
            } else if (strWest.equals("")) {
                showToast("कृपया प\u0936\u094d\u091aिम डाटा भरे")
            } else if (strNorth.equals("")) {
                showToast("कृपया उत्तर डाटा भरे")
            } else if (strSouth.equals("")) {
                showToast("कृपया दक्षिण डाटा भरे")
            } else if (strBlock.equals("")) {
                showToast("कृपया ब्लॉक संख्या भरे")
            } else if (strPlot.equals("")) {
                showToast("कृपया प्लाट संख्या भरे")
            } else if (strArea.equals("")) {
                showToast("कृपया क्षेत्रफल भरे")
            } else {
                getApplicantList()
            }
        }
    }

    /**
     * Sends the entered values once per call, and only when the network is available; each value
     * emitted by the returned LiveData is handled by the observer below.
     */
    fun getApplicantList() {
        if (isNetworkAvailable()) {
            showProgress()
            // The length-by-width values travel to the server here, next to the boundaries, and
            // the status is fixed to "Submitted".
            val responseList = model.addPrarupG_Details(
                    itemData.applicantID,
                    strEast,
                    strWest,
                    strNorth,
                    strSouth,
                    strEastLW,
                    strWestLW,
                    strNorthLW,
                    strSouthLW,
                    strBlock,
                    strPlot,
                    strArea,
                    "Submitted",
                    userID,
                    strVillageCode,
                    deviceId,
                    usertoken
            )

            // Observing with this activity as owner stops delivery once the screen is destroyed,
            // including after the finish call below.
            responseList.observe(this, Observer { res ->
                try {
                    Log.e("data ", res?.data ?: "")
                    // An empty string from decryption is treated as unreadable data. Any exception
                    // here, from decrypting, parsing or a missing table, is caught below, which
                    // hides the progress indicator and shows a message.
                    val encResponse = EncryptionUtility.Decrypt(res.data, "DECRYPTION_KEY_PLACEHOLDER")
                    dismissProgress()
                    // The progress indicator is already hidden at this point, so both the
                    // empty-result branch and the success branch leave it dismissed.
                    if (encResponse.equals("")) {
                        showToast("Wrong Data for encryption.")
                    } else {
                        Log.e("encResponse :", encResponse!!)
                        val responseType = object : TypeToken<InsertPGResponse>() {

                        }.type
                        val insertResponse: InsertPGResponse = Gson().fromJson(encResponse, responseType)

                        // A null table makes the assertion throw, which the catch block turns into
                        // the same generic message as an empty table.
                        if (insertResponse.table!!.size == 0) {
                            showToast("Something went wrong!")
                        } else {
                            // The local row, keyed by village code and applicant ID, is changed
                            // only after the server reply holds at least one row, so a rejected
                            // upload leaves local data as it was.
                            dbHelper.updateApplicantPG(
                                strVillageCode,
                                itemData.applicantID.toString(),
                                strEast,
                                strWest,
                                strNorth,
                                strSouth,
                                strBlock,
                                strPlot,
                                strArea)

                            // Only the first row's message is shown; a null row or message shows
                            // the text "null".
                            showToast("" + insertResponse.table!![0]?.mSG)
                            finish()

                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    dismissProgress()
                    showToast("Something went wrong!")
                }

            })
        } else {
            // With no network no request is made and the screen stays open for another attempt.
            dismissProgress()

        }
    }
}

/*
 * Shows a form for raising an IT support ticket and sends it, with an optional attachment, to a
 * remote ticket service through Retrofit. onCreate builds a per-screen key from a timestamp, loads
 * the dropdown data with getAlldropdown, and wires the spinners so that picking a help topic
 * fetches its sub-topics through getSubhelptopic. Selections are kept in string fields such as
 * districtID, HELPTOPICID and subHelpID, and the attachment path in filePath, which
 * onActivityResult fills by copying the picked file into the cache. The submit button checks the
 * form and the file size, then createTicket posts everything as a multipart request and closes the
 * screen when the reply has a body.
 */
package brivotia.revenue.app.ticketing_tool.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import brivotia.revenue.app.R
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity
import brivotia.revenue.app.retrofit.RestClient
import brivotia.revenue.app.ticketing_tool.model.CreateResponse
import brivotia.revenue.app.ticketing_tool.model.DropDownResponse
import brivotia.revenue.app.ticketing_tool.model.GetDistrictItem
import brivotia.revenue.app.ticketing_tool.model.GetHelptopicItem
import brivotia.revenue.app.ticketing_tool.model.GetSubhelptopicItem
import brivotia.revenue.app.ticketing_tool.model.SubHelpTopicResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends BaseActivity, which supplies the showProgress, dismissProgress and showToast calls used
 * below.
 */
class CreateTicketActivity : BaseActivity() {

    /**
     * Passed to startActivityForResult in showFileChooser, and onActivityResult acts only on
     * results carrying this code.
     */
    private val REQUEST_CODE = 101
    lateinit var dbHelper: DatabaseHelper
    /**
     * The help topic, sub-topic and district lists are kept in the same order as the spinner
     * entries built from them, so a spinner position indexes straight into the matching list.
     */
    var districtList : List<GetDistrictItem?>? = null
    var helpTopicList: List<GetHelptopicItem?>? = null
    var SubHelpList: List<GetSubhelptopicItem?>? = null
    /**
     * An empty string means no attachment. onActivityResult sets it, and both the submit check and
     * createTicket read it.
     */
    var filePath : String = ""
    var displayName : String = ""
    /**
     * The current time in milliseconds, taken once in onCreate and sent with every request made
     * from this screen together with the key derived from it.
     */
    var RNUM: String = ""
    var ITSUPPORTSECRETKEY = ""
    /**
     * These ID fields hold text, not numbers. The spinner listeners and getAlldropdown fill them,
     * and createTicket sends them as they stand.
     */
    var districtID = ""
    var HELPTOPICID = ""
    var applicationID= ""
    var OfficeID = ""
    var DepartmentID = ""
    var subHelpID = ""
    lateinit var deviceId: String

    /**
     * Builds the key, fills the user labels from the stored registration, starts the dropdown
     * download and attaches the submit and spinner listeners. The listeners fire later, on user
     * taps or after network replies, so each one reads whatever the fields hold at that moment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_create)
        dbHelper = DatabaseHelper.getInstance(this@CreateTicketActivity)
        deviceId = Utility.getAndroidDeviceID(this@CreateTicketActivity)
        RNUM = System.currentTimeMillis().toString()
        val Master: String = "YOUR_ITSUPPORT_SECRET_KEY"
        // The key is built in two steps: the master string is passed through
        // Utility.getMD5EncryptedString, RNUM is appended, and the result is passed through it
        // again. With RNUM "123", the second call receives the first digest followed by "123".
        val encryptMaster: String? = Utility.getMD5EncryptedString(Master)
        val unhashedKey = encryptMaster + RNUM

        ITSUPPORTSECRETKEY = Utility.getMD5EncryptedString(unhashedKey)
        findViewById<TextView>(R.id.txt_eMail).text = "Email: " + dbHelper.getRegistrationDetail().officialEmail
        findViewById<TextView>(R.id.txt_User).text = "User: " + dbHelper.getRegistrationDetail().username
        // The same app code is sent on every call. getAlldropdown fills the service, help topic
        // and district spinners when its reply arrives.
        getAlldropdown(ITSUPPORTSECRETKEY, RNUM, "YOUR_APP_ID")


        // The fields are checked in a fixed order: service, help topic, district, subject,
        // description. Only the first failing check shows its Hindi toast, and nothing is sent
        // until all of them pass.
        findViewById<Button>(R.id.UploadBtn).setOnClickListener {
            if (findViewById<Spinner>(R.id.spin_services).selectedItem.toString() == ""){
                Toast.makeText(this@CreateTicketActivity,"कृपया सेवाएँ चुनें",Toast.LENGTH_SHORT).show()

            }
            else if (findViewById<Spinner>(R.id.spin_helpTopic).selectedItem.toString() == ""){
                Toast.makeText(this@CreateTicketActivity,"कृपया मदद का विषय चुनें",Toast.LENGTH_SHORT).show()
            }
            else if (findViewById<Spinner>(R.id.spin_district).selectedItem.toString() == ""){
                Toast.makeText(this@CreateTicketActivity,"कृपया जिला चुनें",Toast.LENGTH_SHORT).show()
            }
            else if (findViewById<EditText>(R.id.txt_subject).text.toString() == ""){
                Toast.makeText(this@CreateTicketActivity,"कृपया विषय भरें",Toast.LENGTH_SHORT).show()
            }
            else if (findViewById<EditText>(R.id.txt_description).text.toString() == ""){
                Toast.makeText(this@CreateTicketActivity,"कृपया विवरण भरें",Toast.LENGTH_SHORT).show()
            }
            else{
                            // The size limit applies only when a file was picked. Without one, the
                            // ticket goes out with no file part.
                            if (filePath != ""){
                                val file = File(filePath)
                                // 1048576 bytes is 1 MiB. A 1,048,576-byte file passes, while a
                                // 1,048,577-byte file gets the size toast and is not sent.
                                if (isFileSizeValid(file, 1048576)) {
                                    createTicket(ITSUPPORTSECRETKEY, RNUM, "YOUR_APP_ID")
                                } else {
                                    showToast("कृपया फाइल या इमेज 1MB या 1MB से कम साइज की चुनें")
                                }
                            }
                            else{
                                createTicket(ITSUPPORTSECRETKEY, RNUM, "YOUR_APP_ID")
                            }

            }
        }

        findViewById<Spinner>(R.id.spin_helpTopic).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // If the list or the item is null, Kotlin's nullable toString gives the text
                // "null" here. Android usually also calls this when a spinner with items is first
                // laid out, so the first topic's sub-topics load without a tap.
                HELPTOPICID = helpTopicList?.get(position)?.helptopicId.toString()
                // Every topic change triggers a new network call, and its reply replaces the
                // sub-topic spinner and clears subHelpID.
                getSubhelptopic(ITSUPPORTSECRETKEY, RNUM, "YOUR_APP_ID", HELPTOPICID)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })

        findViewById<Spinner>(R.id.spin_subHelp).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {subHelpID = SubHelpList?.get(position)?.helptopicId.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
        // Records the district id of the picked entry. The position lines up with districtList
        // because getAlldropdown builds the spinner from that list in the same order.
        findViewById<Spinner>(R.id.spin_district).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                districtID = districtList?.get(position)?.id.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }
    /**
     * Takes a View so it can serve as a click handler. Android 13 (TIRAMISU) and later check
     * READ_MEDIA_IMAGES, while older versions check READ_EXTERNAL_STORAGE.
     */
    fun chooseFile(view: View) {
        val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(
                this,
                storagePermission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 100 is only for the permission prompt. When permission is missing, this
            // path asks for it and does not open the chooser.
            ActivityCompat.requestPermissions(
                this@CreateTicketActivity,
                arrayOf(storagePermission),
                100
            ) // ask for storage permission
        } else {
            showFileChooser()
        }
    }
    private fun showFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        // Pickers that honour EXTRA_MIME_TYPES offer PNG, JPEG and PDF files.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpeg", "application/pdf"))
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Handles the picked file in two separate steps: it copies the file to get a path for upload
     * and then finds a name to show in tvChoosefile. An unchanged displayName keeps the earlier
     * name if neither step finds one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            val selectedFileUri: Uri? = data!!.data
            val fileUri = selectedFileUri.toString()
            val file = File(fileUri)
            // A null return, from a failed copy or an unknown scheme, becomes the empty string,
            // which means no attachment.
            filePath = getFilePathFromUri(selectedFileUri!!) ?: ""

            // Content URIs get their display name from the provider's DISPLAY_NAME column.
            if (fileUri.startsWith("content://")) {
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(selectedFileUri, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        val displayNameIndex =
                            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (displayNameIndex != -1) displayName = cursor.getString(displayNameIndex)
                    }
                } finally {
                    cursor!!.close()
                }
            } else if (fileUri.startsWith("file://")) {
                displayName = file.name
            }
            findViewById<TextView>(R.id.tvChoosefile).text = displayName
        }
    }

    // Copies content URIs into the cache dir so the upload has a real file path
    private fun getFilePathFromUri(uri: Uri): String? {
        var filePath: String? = null
        val scheme: String? = uri.scheme

        if (scheme != null && scheme == "content") {
            val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val fileName: String?
                val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (columnIndex != -1) {
                    fileName = cursor.getString(columnIndex)
                    if (fileName != null) {
                        val cacheBase = cacheDir.canonicalFile
                        // File(fileName).name keeps only the last segment of the display name, so
                        // "docs/a.pdf" is stored as "a.pdf" directly in the cache directory.
                        val file = File(cacheBase, File(fileName).name)
                        // Canonical paths resolve names such as "..": File(cacheBase, "..")
                        // resolves to the cache's parent, so its parent is not cacheBase and
                        // nothing is copied, leaving the result null.
                        if (file.canonicalFile.parentFile == cacheBase) {
                            try {
                                val inputStream: InputStream? = contentResolver.openInputStream(uri)
                                if (inputStream != null) {
                                    inputStream.use {
                                        FileOutputStream(file).use { outputStream ->
                                            val buffer = ByteArray(1024)
                                            var read: Int
                                            // Copies in 1024-byte chunks until read returns -1 at
                                            // end of stream. Both streams are closed by use, even
                                            // when an exception is thrown.
                                            while (inputStream.read(buffer).also { read = it } > 0) {
                                                outputStream.write(buffer, 0, read)
                                            }
                                        }
                                    }
                                    filePath = file.absolutePath
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                showToast("Hindi File Name Not Supported")
                            }
                        }
                    }
                }
                cursor.close()
            }
        } else if (scheme != null && scheme == "file") {
            // File URIs are used directly, with no copy.
            filePath = uri.path
        }
        return filePath
    }


        /**
         * Compares File.length(), which is 0 for a missing file, so a path that no longer exists
         * passes this check.
         */
        fun isFileSizeValid(file: File, maxSizeBytes: Long): Boolean {
            return file.length() <= maxSizeBytes
        }

    /**
     * Does nothing but show a toast when offline. Otherwise it shows progress, builds an optional
     * file part and sends all form fields in one call, and the callback hides the progress again.
     */
    private fun createTicket(
        secretKey: String,
        rnum: String,
        appCode: String,
    ) {
        if (!Utility.isConnectingToInternet(this@CreateTicketActivity)) {
            showToast(getString(R.string.please_check_your_internet_connection))
        } else {
            showProgress()
            // Create a media type for the file
            val mediaType = "multipart/form-data; charset=utf-8".toMediaTypeOrNull()

            // Create a MultipartBody.Part instance for the file
            var filePart: MultipartBody.Part? = null
            if (filePath != "") {
                val file = File(filePath)
                val requestFile = file.asRequestBody(mediaType)
                // The server receives the file under the part name "curl_image_upload" with the
                // cached file's name.
                filePart = MultipartBody.Part.createFormData(
                    "curl_image_upload",
                    file.name,
                    requestFile
                )
            }

            val restClient = RestClient(applicationContext, "https://itsupport.example/")
            val apiService = restClient.getWebService()
            // The argument order must match the apiService.createTicket declaration. Each "" +
            // prefix turns an Editable, a spinner item or a null into a String, and a null becomes
            // "null". The service value is the text of the single application entry set by
            // getAlldropdown.
            val call = apiService.createTicket(
                secretKey, rnum, appCode,
                "" + dbHelper.registrationDetail.officialEmail,
                "" + dbHelper.registrationDetail.username,
                "" + DepartmentID,
                "" + OfficeID,
                "" + applicationID,
                "" + HELPTOPICID,
                "" + districtID,
                "" + findViewById<EditText>(R.id.txt_subject).text,
                "" + findViewById<EditText>(R.id.txt_description).text,
                "" + subHelpID,
                "" + findViewById<EditText>(R.id.txt_refrence).text,
                ""+findViewById<Spinner>(R.id.spin_services).selectedItem,
                filePart
            )
            call.enqueue(object : Callback<CreateResponse> {
                override fun onResponse(
                    call: Call<CreateResponse>, response: Response<CreateResponse>,
                ) {
                    // Only a response with a body closes the screen. A response whose body is
                    // null hides the progress and shows the error code.
                    if (response.body() != null) {
                        Log.e("responseData", "" + response.body().toString())
                        // finish runs before dismissProgress, so the progress is hidden as the
                        // screen closes.
                        finish()
                        dismissProgress()
                    } else {
                        dismissProgress()
                        showToast("Error! ${response.code()}")
                    }
                }

                // A failed call keeps the screen open with the entered subject and description, so
                // the user can send it again.
                override fun onFailure(call: Call<CreateResponse>, t: Throwable) {
                    dismissProgress()
                    showToast("Error! $t")
                }
            })
        }
    }


    /**
     * Fetches the sub-topics for one help topic id. It uses no progress indicator, so other views
     * stay usable while it runs. A reply without a body changes nothing, and a failure shows only
     * a toast.
     */
    private fun getSubhelptopic(
        secretKey: String,
        rnum: String,
        appCode: String,
        helpTopic: String
    ) {
        if (!Utility.isConnectingToInternet(this@CreateTicketActivity))
            showToast(getString(R.string.please_check_your_internet_connection))
        else {
            val restClient = RestClient(applicationContext, "https://itsupport.example/")
            val apiService = restClient.getWebService()
            val call = apiService.getSubhelptopic(secretKey, rnum, appCode,helpTopic)
            call.enqueue(object : Callback<SubHelpTopicResponse> {
                override fun onResponse(
                    call: Call<SubHelpTopicResponse>, response: Response<SubHelpTopicResponse>,
                ) {
                    if (response.body() != null) {
                        Log.e("responseData", "" + response.body().toString())

                        // The sub-topic row is shown only when status is 1. Any other status hides
                        // it, but the spinner below is still refilled from the result.
                        if (response.body()?.status == 1){
                            findViewById<LinearLayout>(R.id.lnr_subHelp).visibility =  View.VISIBLE
                        }
                        else{
                            findViewById<LinearLayout>(R.id.lnr_subHelp).visibility =  View.GONE
                        }

                        val spinnerList: ArrayList<String> = ArrayList()
                        // Cleared so a sub-topic from the previous help topic is not sent. When
                        // the new adapter has items, the spin_subHelp listener usually sets it
                        // again to the first entry.
                        subHelpID = ""
                        SubHelpList = response.body()?.result?.getSubhelptopic
                        if (SubHelpList != null) {
                            for (i in 0 until SubHelpList!!.size) {
                               spinnerList.add(SubHelpList!![i]?.helptopicNameE.toString())
                            }
                        }

                        val spinnerAdapter = ArrayAdapter(
                            this@CreateTicketActivity,
                            android.R.layout.simple_spinner_item, spinnerList
                        )
                        findViewById<Spinner>(R.id.spin_subHelp).adapter = spinnerAdapter
                    }
                }

                override fun onFailure(call: Call<SubHelpTopicResponse>, t: Throwable) {
                    showToast("Error! $t")
                }
            })
        }
    }

    /**
     * Loads every dropdown in one call and passes appCode for both of the last two arguments. It
     * sets the application, office and department IDs, puts the single application name into the
     * services spinner, and builds the help topic and district spinners from their lists.
     */
    private fun getAlldropdown(secretKey: String, rnum: String, appCode: String) {
        if (!Utility.isConnectingToInternet(this@CreateTicketActivity))
            showToast(getString(R.string.please_check_your_internet_connection))
        else {
            showProgress()
            val restClient = RestClient(applicationContext, "https://itsupport.example/")
            val apiService = restClient.getWebService()
            val call = apiService.getAlldropdown(secretKey, rnum, appCode,appCode)
            call.enqueue(object : Callback<DropDownResponse> {
                override fun onResponse(
                    call: Call<DropDownResponse>, response: Response<DropDownResponse>,
                ) {
                    if (response.body() != null) {
                        Log.e("responseData", "" + response.body().toString())


                        // These three values are not shown in any field. They come only from this
                        // reply, and createTicket sends them, or the text "null" if the reply held
                        // none.
                        applicationID = response.body()?.result?.getApplication?.applicationId.toString()
                        OfficeID = response.body()?.result?.getOffice?.id.toString()
                        DepartmentID = response.body()?.result?.getDepartment?.id.toString()

                        val spinnerList: ArrayList<String> = ArrayList()
                        // The services spinner always has exactly one entry, so the
                        // empty-selection check in the submit handler sees this application name.
                        spinnerList.add(response.body()?.result?.getApplication?.applicationNameE.toString())
                        val spinnerAdapter = ArrayAdapter(
                            this@CreateTicketActivity,
                            android.R.layout.simple_spinner_item, spinnerList
                        )

                        findViewById<Spinner>(R.id.spin_services).adapter = spinnerAdapter

                        helpTopicList = response.body()?.result?.getHelptopic
                        val spinnerList1: ArrayList<String> = ArrayList()
                        if (helpTopicList != null) {
                            for (i in 0 until helpTopicList!!.size) {
                                spinnerList1.add(helpTopicList!![i]?.helptopicNameE.toString())
                            }
                        }

                        val spinnerAdapter1 = ArrayAdapter(
                            this@CreateTicketActivity,
                            android.R.layout.simple_spinner_item, spinnerList1
                        )
                        // Only the help topic spinner sets a separate drop-down layout. The other
                        // two use the simple item layout for their drop-downs too.
                        spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        findViewById<Spinner>(R.id.spin_helpTopic).adapter = spinnerAdapter1

                        // A null district list gives an empty spinner, and selectedItem is then
                        // null when the submit button is pressed.
                        districtList = response.body()?.result?.getDistrict

                        val spinnerList2: ArrayList<String> = ArrayList()
                        if (districtList != null) {
                            for (i in 0 until districtList!!.size) {
                                spinnerList2.add(districtList!![i]?.name.toString())
                            }
                        }

                        val spinnerAdapter2 = ArrayAdapter(
                            this@CreateTicketActivity,
                            android.R.layout.simple_spinner_item, spinnerList2
                        )
                        findViewById<Spinner>(R.id.spin_district).adapter = spinnerAdapter2
                        // The progress shown at the start is hidden here once the spinners are filled.
                        dismissProgress()
                    } else {
                        dismissProgress()
                        showToast("Error! ${response.code()}")
                    }
                }

                // A transport failure hides the progress and shows the exception text. The
                // spinners stay empty, and nothing retries the call.
                override fun onFailure(call: Call<DropDownResponse>, t: Throwable) {
                    dismissProgress()
                    showToast("Error! $t")
                }
            })
        }
    }
}

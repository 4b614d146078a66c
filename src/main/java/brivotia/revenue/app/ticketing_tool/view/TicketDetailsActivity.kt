/*
 * Shows the details of one ticket, chosen by the "TicketId" intent extra, by fetching them from a
 * web service and writing each field into a TextView. onCreate builds a per-request key from a
 * timestamp and stores it in two fields, then passes both to getticketsdetails. That method checks
 * connectivity, shows progress and enqueues a Retrofit call. The callback either fills the views
 * and wires a link to the first attachment, or shows an error. Each path that shows the progress
 * indicator also dismisses it.
 */
package brivotia.revenue.app.ticketing_tool.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import brivotia.revenue.app.R
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity
import brivotia.revenue.app.retrofit.RestClient
import brivotia.revenue.app.ticketing_tool.model.TicketDetailsResponse
import brivotia.revenue.app.ticketing_tool.model.TicketImagesItem
import brivotia.revenue.app.ticketing_tool.model.TicketsData
import brivotia.revenue.app.ticketing_tool.model.TicketsOtherData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TicketDetailsActivity : BaseActivity() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var dbHelper: DatabaseHelper

    /**
     * The same millisecond timestamp string goes into the key hash and is also sent as its own
     * request argument, so both must come from one reading.
     */
    var RNUM = ""
    var ITSUPPORTSECRETKEY = ""

    /**
     * When the "TicketId" extra is missing, no request is made and the layout keeps its default
     * text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_details)

        dbHelper = DatabaseHelper.getInstance(this)

        // getStringExtra returns null when the extra is absent, which skips the request below.
        val ticketId = intent?.getStringExtra("TicketId")

        // Request key: md5(md5(secret) + timestamp)
        RNUM = System.currentTimeMillis().toString()
        // Because RNUM changes every millisecond, a new key is derived each time the activity is
        // created.
        ITSUPPORTSECRETKEY = Utility.getMD5EncryptedString(
            Utility.getMD5EncryptedString("YOUR_IT_SUPPORT_SECRET_KEY") + RNUM
        )

        if (ticketId != null) {
            getticketsdetails(
                ITSUPPORTSECRETKEY,
                RNUM,
                "YOUR_APP_ID",
                ticketId.toString()
            )
        }


    }

    /**
     * The parameters shadow the fields of the same names, so this method uses only what it is
     * passed. empId and ticketId must be non-null, because the `!!` operators below throw
     * NullPointerException otherwise.
     */
    private fun getticketsdetails(
        ITSUPPORTSECRETKEY: String,
        RNUM: String,
        empId: String?,
        ticketId: String?
    ) {
        // When offline, only a toast appears: no progress indicator, no request and no retry.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(
                this.getString(R.string.please_check_your_internet_connection)
            )
        } else {
            // Shown before the request is enqueued. onResponse and onFailure each dismiss it on
            // every path.
            showProgress()

            // A new client is built for each call with this base URL. webService is the service
            // object whose methods create the calls.
            val restClient = RestClient(
                applicationContext,
                "https://itsupport.example/"
            ).webService
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so they can update views directly.
            restClient.getticketsdetails(ITSUPPORTSECRETKEY, RNUM, empId!!, ticketId!!)
                .enqueue(object : Callback<TicketDetailsResponse> {
                    override fun onResponse(
                        call: Call<TicketDetailsResponse>,
                        response: Response<TicketDetailsResponse>
                    ) {
                        // A null body dismisses the progress indicator and shows the status code.
                        if (response.body() != null) {
                            // Writes the whole response body to the log at error level.
                            Log.e("responseData", "" + response.body().toString())
                            var ticketsData: TicketsData? = null
                            var ticketImages: List<TicketImagesItem?>? = null
                            var ticketsOtherData: TicketsOtherData? = null

                            // A null result leaves ticketsData null, which sends control to the
                            // error branch below.
                            if (response.body()!!.result != null) {
                                ticketsData = response.body()!!.result!!.ticketsData
                            }
                            if (response.body()!!.result != null)
                                ticketsOtherData = response.body()!!.result!!.ticketsOtherData
                            if (ticketsOtherData != null) {
                                ticketsOtherData.fieldData
                            }
                            // This reports the HTTP code even when it is a success code such as
                            // 200. The return happens before any view is filled.
                            if (ticketsData == null) {
                                dismissProgress()
                                showToast("Error! " + response.code())
                                return
                            }

                            (findViewById<View>(R.id.tv_ticket) as TextView).setText(
                                "टिकट नंबर : " + ticketsData!!.ticketNumber
                            )
                            (findViewById<View>(R.id.tv_subject) as TextView).setText(
                                "" + ticketsData.subject
                            )
                            (findViewById<View>(R.id.tv_status) as TextView).setText(
                                "" + ticketsData.statusName
                            )
                            (findViewById<View>(R.id.tv_department) as TextView).setText(
                                "" + ticketsData.departmentName
                            )
                            (findViewById<View>(R.id.tv_office) as TextView).setText(
                                "" + ticketsData.officeName
                            )
                            (findViewById<View>(R.id.tv_application) as TextView).setText(
                                "" + ticketsData.applicationNameE
                            )
                            (findViewById<View>(R.id.tv_helpTopic) as TextView).setText(
                                "" + ticketsData.helptopicNameE
                            )
                            (findViewById<View>(R.id.tv_referenceNo) as TextView).setText(
                                "" + ticketsData.refrenceNumber
                            )
                            (findViewById<View>(R.id.tv_description) as TextView).setText(
                                "" + ticketsData.description
                            )
                            (findViewById<View>(R.id.tv_assigned) as TextView).setText(
                                "" + ticketsData.assigneeName
                            )
                            (findViewById<View>(R.id.tv_CreatedDate) as TextView).setText(
                                "" + ticketsData.createdDate
                            )

                            // ticketImages is read only after the text views are filled, so a
                            // missing list affects only the attachment link.
                            if (response.body()!!.result != null)
                                ticketImages = response.body()!!.result!!.ticketImages
                            // A null or empty list hides the link, and otherwise only the first
                            // image's attachment is offered.
                            if (ticketImages != null && ticketImages.size != 0) {
                                // Captured by the click listener below, so the URL is fixed when
                                // the listener is set, not when it is clicked.
                                var Attachment: String? = null

                                var attac: TicketImagesItem? = null
                                if (response.body()!!.result != null)
                                    // Index 0 exists because the list was checked to be non-empty
                                    // just above.
                                    attac = response.body()!!.result!!.ticketImages?.get(0)
                                if (attac != null) {
                                    Attachment = attac.attachment
                                }

                                (findViewById<View>(R.id.tv_openURL) as TextView).setOnClickListener { view ->
                                    run {
                                        // A null attachment opens nothing. The URI is handed to
                                        // whatever app handles ACTION_VIEW; with none, an error is
                                        // shown.
                                        if (Attachment != null) {
                                            try {
                                                // Prefixing "" turns the checked value into a plain
                                                // String for Uri.parse.
                                                startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse("" + Attachment)
                                                    )
                                                )
                                            } catch (e: ActivityNotFoundException) {
                                                // Only ActivityNotFoundException is caught, and the
                                                // toast shows its toString.
                                                showToast("Error! $e")
                                            }
                                        }
                                    }
                                }

                            } else {
                                (findViewById<View>(R.id.tv_openURL)).setVisibility(View.GONE)

                            }


                            // The indicator is dismissed only after every view and the link have
                            // been set up.
                            dismissProgress()


                        } else {
                            // Retrofit returns a null body for non-2xx responses, so HTTP errors
                            // end up here with their status code.
                            dismissProgress()
                            showToast("Error! " + response.code())
                        }
                    }

                    // Called for network failures and for responses that cannot be converted. The
                    // toast shows the throwable's toString.
                    override fun onFailure(call: Call<TicketDetailsResponse>, t: Throwable) {
                        showToast("Error! $t")
                        dismissProgress()
                    }
                })
        }
    }

}

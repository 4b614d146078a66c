/*
 * Loads support tickets for the registered user's official email from a remote ticketing service
 * and lists them in a RecyclerView, showing a no-data text when the returned list is empty.
 * onCreate fixes one timestamp and a key derived from it, which every later request reuses, then
 * wires the create button, the search box and the search button. onResume and both search paths
 * all go through gettickets, which checks connectivity, shows progress, enqueues the call and
 * installs a fresh TicketAdapter on each response. TicketNumber is shared state, so onResume
 * refetches with whatever was last searched or cleared.
 */
package brivotia.revenue.app.ticketing_tool.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import brivotia.revenue.app.R
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity
import brivotia.revenue.app.retrofit.RestClient
import brivotia.revenue.app.ticketing_tool.adapter.TicketAdapter
import brivotia.revenue.app.ticketing_tool.model.TicketListResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TicketListActivity : BaseActivity() {
    lateinit var dbHelper: DatabaseHelper
    /**
     * Set once in onCreate, so every request from this activity instance sends the same value
     * together with the key derived from it.
     */
    var RNUM: String = ""
    var ITSUPPORTSECRETKEY = ""
    var TicketNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_list)
        dbHelper = DatabaseHelper.getInstance(this)
        RNUM = System.currentTimeMillis().toString()
        // Request key: MD5 of the hashed secret followed by the timestamp
        ITSUPPORTSECRETKEY =
            Utility.getMD5EncryptedString(Utility.getMD5EncryptedString("YOUR_SECRET_KEY") + RNUM)

        findViewById<FloatingActionButton>(R.id.tv_CreateTicket).setOnClickListener {
            startActivity(Intent(this@TicketListActivity, CreateTicketActivity::class.java))
        }

        findViewById<EditText>(R.id.edt_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only clearing the box triggers a reload, with an empty ticket number; typing a
            // non-empty value just records it, and the search waits for the button.
            override fun afterTextChanged(s: Editable?) {
                TicketNumber = s.toString()
                if (TicketNumber == "") {
                    gettickets(
                        ITSUPPORTSECRETKEY,
                        RNUM,
                        "YOUR_APP_ID",
                        "" + dbHelper.getRegistrationDetail().officialEmail,
                        TicketNumber
                    )
                }
            }
        })

        findViewById<Button>(R.id.iv_search).setOnClickListener {
            TicketNumber = findViewById<EditText>(R.id.edt_search).text.toString()
            // An empty field gives a toast and sends no request.
            if (TicketNumber == "") showToast("कृपया टिकट नंबर डाले") else gettickets(
                ITSUPPORTSECRETKEY,
                RNUM,
                "YOUR_APP_ID",
                "" + dbHelper.getRegistrationDetail().officialEmail,
                TicketNumber
            )
        }
    }

    private fun gettickets(
        itSupportSecretKey: String, rnum: String, sourceId: String, mailID: String,
        ticketNumber: String
    ) {
        // When offline, only a toast is shown; progress is never started, so there is nothing to
        // dismiss.
        if (!Utility.isConnectingToInternet(this@TicketListActivity)) showToast(getString(R.string.please_check_your_internet_connection)) else {
            showProgress()
            // A new RestClient is built for every request.
            val restService = RestClient(applicationContext, "https://tickets.service.example/").webService
            restService.gettickets(itSupportSecretKey, rnum, sourceId, mailID, ticketNumber)
                .enqueue(object :
                    Callback<TicketListResponse?> {
                    override fun onResponse(
                        call: Call<TicketListResponse?>,
                        response: Response<TicketListResponse?>
                    ) {
                        // A missing body, such as on a non-success status, goes to the else
                        // branch, which reports the HTTP code.
                        if (response.body() != null) {
                            Log.e("responseData", "" + response.body())
                            val tickets = response.body()!!.result?.ticketsData
                            // This is true only when the ticket list is present and empty; a
                            // missing result or list gives false, which keeps the list visible and
                            // passes null tickets to the adapter.
                            val isEmpty =
                                response.body()!!.result?.ticketsData?.isEmpty() ?: false
                            if (isEmpty) {
                                findViewById<TextView>(R.id.txt_noData).visibility = View.VISIBLE
                                findViewById<RecyclerView>(R.id.itemList).visibility = View.GONE
                            } else {
                                findViewById<TextView>(R.id.txt_noData).visibility = View.GONE
                                findViewById<RecyclerView>(R.id.itemList).visibility = View.VISIBLE
                            }
                            // Each response builds a new adapter that replaces the previous one
                            // instead of updating it.
                            val ticketAdapter =
                                TicketAdapter(this@TicketListActivity, tickets)
                            findViewById<RecyclerView>(R.id.itemList).adapter = ticketAdapter
                            dismissProgress()
                        } else {
                            showToast("Error! ${response.code()}")
                            dismissProgress()
                        }
                    }

                    // Network errors and response conversion errors end here, and the progress
                    // indicator is still dismissed.
                    override fun onFailure(call: Call<TicketListResponse?>, t: Throwable) {
                        showToast("Error! $t")
                        dismissProgress()
                    }
                })
        }
    }

    /**
     * This also runs right after onCreate, so the first load happens here with an empty ticket
     * number, and it runs again when returning from CreateTicketActivity.
     */
    override fun onResume() {
        super.onResume()
        gettickets(
            ITSUPPORTSECRETKEY, RNUM, "YOUR_APP_ID",
            "" + dbHelper.getRegistrationDetail().officialEmail, TicketNumber
        )
    }
}

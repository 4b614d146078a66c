/*
 * Lists the beneficiaries of one village and installment, lets the user narrow them by status from
 * the toolbar menu or by search text, and checks a tapped beneficiary's account link online. Every
 * list change goes through setupAdapter, which takes rows from
 * DownloadInstallmentVM.getBeneficiaryDataFromDb with a status filter and replaces the adapter. A
 * tap calls getAdharlinkData. It shows progress and observes the view model's remote result using
 * the stored ckkisantoken. When the beneficiary is linked it updates the local record, and in
 * every case it reports the outcome in a dialog.
 */
package brivotia.revenue.app.cmkky.view

import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.adapter.AadharLinkFarmerListAdapter
import brivotia.revenue.app.cmkky.model.BeneficiaryResponseItem
import brivotia.revenue.app.cmkky.viewmodel.DownloadInstallmentVM
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class AadharLinkStatus : BaseActivity() {

    lateinit var installmentID: String
    lateinit var installmentNo: String
    lateinit var strVillageCode: String
    lateinit var ckkisantoken: String
    lateinit var model: DownloadInstallmentVM
    private var userID: String? = null
    lateinit var adapter: AadharLinkFarmerListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_farmer_list)

        // The token is read once from settings and reused for every link lookup. A missing setting
        // gives the empty default.
        ckkisantoken = Utility.getSetting(this, "ckkisantoken", "")
        model = ViewModelProviders.of(this).get(DownloadInstallmentVM::class.java)

        // bhucode uses !! and throws if missing, while the other extras become the text "null"
        // through toString().
        strVillageCode = intent.getStringExtra("bhucode")!!
        val villageName = intent.getStringExtra("villageName").toString()
        installmentID = intent.getStringExtra("installmentID").toString()
        installmentNo = intent.getStringExtra("installmentNo").toString()

        findViewById<TextView>(R.id.txt_header).text = "$villageName ($strVillageCode)"

        userID = intent.getStringExtra("USER_NAME")

        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        // The overflow icon becomes a filter icon because the overflow menu holds the status
        // filters inflated in onCreateOptionsMenu.
        mToolbar.overflowIcon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_filter)
        mToolbar.title = strVillageCode + "- सत्यापन सूची (\u0958िस्त क्र.-$installmentNo)"

        setSupportActionBar(mToolbar)

        // An empty filter string selects all rows, the same call the action_all menu item makes.
        setupAdapter( model.getBeneficiaryDataFromDb(strVillageCode, installmentID, ""))

        findViewById<SearchView>(R.id.search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing extra, because filtering already runs on every text change
            // below.
            override fun onQueryTextSubmit(s: String): Boolean {
                return true
            }

            override fun onQueryTextChange(query: String): Boolean {
                Log.d("onQueryTextChange", "query: $query")
                // adapter is only assigned once setupAdapter has received a non-null list. Typing
                // before that point is ignored.
                if (this@AadharLinkStatus::adapter.isInitialized) adapter.filter?.filter(query)
                return true
            }
        })

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.cmkky_filter_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.getItemId()) {

            R.id.action_all -> {
                setupAdapter( model.getBeneficiaryDataFromDb( strVillageCode, installmentID, ""))
                return true
            }

            R.id.action_linked -> {

                setupAdapter( model.getBeneficiaryDataFromDb( strVillageCode, installmentID, "linked"))
                return true
            }

            R.id.action_notlinked -> {

                setupAdapter( model.getBeneficiaryDataFromDb( strVillageCode, installmentID, "notlinked") )
                return true
            }

            R.id.action_uneligible -> {
                setupAdapter( model.getBeneficiaryDataFromDb( strVillageCode, installmentID, "uneligible"))
                return true
            }

            R.id.action_unverified -> {
                setupAdapter( model.getBeneficiaryDataFromDb( strVillageCode, installmentID, "unverified"))
                return true
            }

            R.id.action_verified -> {
                setupAdapter(model.getBeneficiaryDataFromDb( strVillageCode, installmentID, "verified"))
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupAdapter(mList: ArrayList<BeneficiaryResponseItem>?) {

        if (mList != null) {

            // The list is copied into an ArrayList with nullable elements to match the adapter's
            // parameter. A fresh adapter is made on every call.
            adapter = AadharLinkFarmerListAdapter(ArrayList<BeneficiaryResponseItem?>(mList), this, "AadharLinkStatus")
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.listview_village).layoutManager = manager
            // A divider is added only when none exists, because setupAdapter runs again on each
            // menu filter and would otherwise stack extra divider lines.
            if (findViewById<RecyclerView>(R.id.listview_village).itemDecorationCount == 0) findViewById<RecyclerView>(R.id.listview_village).addItemDecoration(DividerItemDecoration(this, manager.orientation))
            findViewById<RecyclerView>(R.id.listview_village).adapter = adapter

            // userID!! throws if the screen was opened without USER_NAME. A null item turns its id
            // and code into the text "null".
            adapter.onItemClick = { item ->
                getAdharlinkData(item?.pMKisanID.toString(), userID!!, item?.bhucode.toString())
            }

        }

    }

    fun getAdharlinkData(pmKisanId: String, userId: String, bhucode: String) {

        // Progress stays visible until the observer fires. Both the normal path and the catch
        // dismiss it.
        showProgress()
        model.getAdharlinkData(pmKisanId, userId, ckkisantoken)
            .observe(this) { res ->
                try {
                    dismissProgress()

                    // Only the exact string "1" counts as linked. A null linkStatus throws at !!
                    // and lands in the catch, which closes progress without showing a dialog. On
                    // "1" the local record for this farmer and village is updated before the
                    // dialog appears.
                    if (res.linkStatus!! == "1") {
                        model.updateAdharlinkData(pmKisanId, bhucode)

                        val builder = AlertDialog.Builder(this)

                        builder.setTitle("खाता-आधार लिंक की स्थिति")
                            .setMessage(Html.fromHtml("<font color='#007800'>आधार खाता से लिंक हैं</font>"))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setNegativeButton("ठीक हैं", null).show()
                    } else {

                        // Any other status value, including an empty string, shows the not-linked
                        // message in a different colour.
                        val builder = AlertDialog.Builder(this)

                        builder.setTitle("खाता-आधार लिंक की स्थिति")
                            .setMessage(
                                Html.fromHtml(
                                    "<font color='#ce001f'>आधार खाता से लिंक नहीं हैं</font>"
                                )
                            )
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setNegativeButton("ठीक हैं", null).show()

                    }

                } catch (e: Exception) {
                    dismissProgress()
                    e.printStackTrace()
                }

            }
    }

}

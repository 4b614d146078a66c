/*
 * Shows the beneficiary verification list for one village and installment, taking the village
 * code, installment ID, installment number and active flag from the launching intent. The first
 * load reads the records through DownloadInstallmentVM on the IO dispatcher, then builds the
 * adapter and hides the progress indicator on the main thread. Search text is handed to the
 * adapter's filter. The options menu and onResume rebuild the adapter from a fresh read with a
 * status filter. Tapping a row opens FarmerDetailActivity with the same village and installment
 * context plus the chosen record.
 */
package brivotia.revenue.app.cmkky.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_verification_farmer_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.adapter.FarmerListAdapter
import brivotia.revenue.app.cmkky.model.BeneficiaryResponseItem
import brivotia.revenue.app.cmkky.viewmodel.DownloadInstallmentVM
import brivotia.revenue.app.helper.BaseActivity

class VerificationFarmerList : BaseActivity() {
    var isActive: Boolean = false
    lateinit var installmentID: String
    lateinit var installmentNo: String
    lateinit var strVillageCode: String
    lateinit var strVillageName: String
    lateinit var model: DownloadInstallmentVM
    lateinit var adapter: FarmerListAdapter
    /**
     * Holds the coroutine of the first database load so onDestroy can cancel it if the screen
     * closes first.
     */
    var job: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_farmer_list)
        model = ViewModelProviders.of(this@VerificationFarmerList).get(DownloadInstallmentVM::class.java)

        // A missing extra turns into the text "null" through toString(), so later queries run with
        // that value instead of failing here.
        installmentID = intent.getStringExtra("installmentID").toString()
        installmentNo = intent.getStringExtra("installmentNo").toString()
        strVillageCode = intent.getStringExtra("strVillageCode").toString()
        strVillageName = intent.getStringExtra("strVillageName").toString()
        // The current field value, false, is the default when the caller sends no flag.
        isActive = intent.getBooleanExtra("isActive",isActive)
        Log.e("isActive","data:$isActive")
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.overflowIcon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_filter)

        toolbar.title =strVillageCode+ "- सत्यापन सूची (\u0958िस्त क्र.-$installmentNo)"
        setSupportActionBar(toolbar)
        showProgress()
        job = lifecycleScope.launch(Dispatchers.IO) {
            // The empty filter string asks for every record of this village and installment, the
            // same as the "all" menu item.
            var mList = model.getBeneficiaryDataFromDb(strVillageCode, installmentID, "")

            // Views are touched back on the lifecycle scope's main dispatcher
            withContext(lifecycleScope.coroutineContext) {
                if (mList.size==0){
                    txt_noData.visibility = View.VISIBLE
                }else txt_noData.visibility = View.GONE
                setupAdapter(mList)
                // Re-applies any search text typed while the load was running, since earlier
                // keystrokes could not reach an adapter that did not yet exist.
                if (!search.query.isNullOrEmpty()) adapter.filter?.filter(search.query)

                dismissProgress()

            }
        }

        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                Log.d("onQueryTextChange", "query: $newText")
                try {
                    // adapter is lateinit, so typing before the first load finishes throws
                    // UninitializedPropertyAccessException. The catch swallows it and the first load
                    // applies the search text once the adapter exists.
                    adapter.filter?.filter(newText)
                } catch (e: Exception) {
                }
                return true


            }

        })

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cmkky_filter_menu, menu)
        return true
    }
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each item reloads from the database with its own status key and replaces the adapter, so
        // the list shows only that status. Every handled item returns true to mark the selection
        // consumed.
        return when (item.itemId) {
            R.id.action_all -> {
                setupAdapter(model.getBeneficiaryDataFromDb(strVillageCode, installmentID, ""))
                true
            }
            R.id.action_linked -> {
                setupAdapter(
                    model.getBeneficiaryDataFromDb(
                        strVillageCode, installmentID, "linked"
                    )
                )
                true
            }
            R.id.action_notlinked -> {
                setupAdapter(
                    model.getBeneficiaryDataFromDb(
                        strVillageCode, installmentID, "notlinked"
                    )
                )
                true
            }
            R.id.action_uneligible -> {
                setupAdapter(
                    model.getBeneficiaryDataFromDb(
                        strVillageCode, installmentID, "uneligible"
                    )
                )
                true
            }
            R.id.action_unverified -> {
                setupAdapter(
                    model.getBeneficiaryDataFromDb(
                        strVillageCode, installmentID, "unverified"
                    )
                )
                true
            }
            R.id.action_verified -> {
                setupAdapter(
                    model.getBeneficiaryDataFromDb(
                        strVillageCode, installmentID, "verified"
                    )
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is shared across activities and is cleared before reloading, so one upload
        // causes exactly one refresh when this screen comes back.
        if (PmKisanImgUploadActivity.isUploded) {
            PmKisanImgUploadActivity.isUploded = false;
            setupAdapter(model.getBeneficiaryDataFromDb(strVillageCode, installmentID, ""))

        }

    }

    /**
     * A null list leaves the current adapter and list untouched. Otherwise a new adapter gets its
     * own copy of the list, typed to allow null entries.
     */
    fun setupAdapter(mList: ArrayList<BeneficiaryResponseItem>?) {
        if (mList != null) {
            adapter =
                FarmerListAdapter(ArrayList<BeneficiaryResponseItem?>(mList), this@VerificationFarmerList)
            listview_village.layoutManager = LinearLayoutManager(this@VerificationFarmerList)
            // This runs on every reload, so the divider is added only when none exists, which
            // stops dividers from stacking.
            if (listview_village.itemDecorationCount == 0) listview_village.addItemDecoration(
                DividerItemDecoration(
                    this@VerificationFarmerList,
                    (listview_village.layoutManager as LinearLayoutManager).orientation
                )
            )
            listview_village.adapter = adapter
            // The record is sent as a Serializable extra, so its class must stay serializable for
            // the detail screen to receive it.
            adapter.onItemClick = {
                Toast.makeText(this@VerificationFarmerList, "${it?.famerNameHi}", Toast.LENGTH_LONG)
                val detailIntent = Intent(this@VerificationFarmerList, FarmerDetailActivity::class.java)
                    .putExtra("VILLAGE_CODE", strVillageCode)
                    .putExtra("installmentID", installmentID)
                    .putExtra("installmentNo", installmentNo)
                    .putExtra("isActive", isActive)
                    .putExtra("ActualBenificiaryItem", it as Serializable?)
                startActivity(detailIntent)
            }
        }
    }
}

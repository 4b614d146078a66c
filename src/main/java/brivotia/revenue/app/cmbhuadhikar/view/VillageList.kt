/*
 * Lists villages for the user passed in as "USER_NAME" and opens that village's user list when one
 * is tapped. The list comes from a DownloadDataVM, and setupAdapter rebuilds the adapter from it
 * in onCreate and again on every onResume. onCreate also schedules a periodic background
 * CmkkyWorker that needs a network connection and receives the user id as input data.
 */
package brivotia.revenue.app.cmbhuadhikar.view

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.bhuadhikar_village_list.*

import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.adapter.BhuVillageListAdapter
import brivotia.revenue.app.cmkky.viewmodel.DownloadDataVM
import brivotia.revenue.app.cmkky.worker.CmkkyWorker
import brivotia.revenue.app.girdavari.dto.VillageDto
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class VillageList : BaseActivity() {
    lateinit var userID: String
    lateinit var installmentNo: String
    lateinit var installmentID: String
    lateinit var usertoken: String
    lateinit var deviceId: String
    lateinit var adapter: BhuVillageListAdapter
    lateinit var model: DownloadDataVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bhuadhikar_village_list)

        deviceId = Utility.getAndroidDeviceID(this)

        // The !! throws if the caller did not supply "USER_NAME"; callWorker and the click handler
        // both depend on this value.
        userID = intent.getStringExtra("USER_NAME")!!
        // The ViewModel outlives configuration changes, so mList is kept across rotation rather
        // than rebuilt.
        model = ViewModelProviders.of(this).get(DownloadDataVM::class.java)
        setupAdapter(model.mList)
        // Runs on every onCreate; the unique periodic request is enqueued once.
        callWorker()


       usertoken = Utility.getSetting(
            this,
            "ckkisantoken",
            ""
        )

    }

     fun callWorker() {
        val data = Data.Builder()
        data.putString("userID", userID)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The worker repeats every 25 minutes, and only while the network constraint is met.
        val periodicWorkRequest = PeriodicWorkRequest.Builder(
            CmkkyWorker::class.java,
            25L,
            TimeUnit.MINUTES
        )
            .setConstraints(constraints)
            .addTag("periodicWorkRequest")
            .setInputData(data.build())
            .build()

        // With KEEP, an existing "CmkkyWorker" entry is left untouched. The worker keeps the input
        // data of the first request, even if a later user id differs.
        WorkManager.getInstance().enqueueUniquePeriodicWork("CmkkyWorker", androidx.work.ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest)

    }

    private fun setupAdapter(mList: ArrayList<VillageDto>?) {
        // When mList is null, nothing is set up and the list stays empty.
        mList?.let {
            adapter = BhuVillageListAdapter(
                mList,
                this, "bhuAdhikarVillage"
            )
            val linearLayoutManager = LinearLayoutManager(this)

            listview_village.layoutManager = linearLayoutManager

            // setupAdapter runs on each resume, so the check adds the divider only once instead of
            // stacking one per call.
            if (listview_village.itemDecorationCount == 0) {
                listview_village.addItemDecoration(
                    DividerItemDecoration(
                        this,
                        linearLayoutManager.orientation
                    )
                )
            }

            listview_village.adapter = adapter

            // The tapped item may be null, so the village name and code extras can be null for the
            // next screen.
            adapter.onItemClick = {
                    villageDto ->
                startActivity(
                    Intent(this, VillageUserList::class.java)
                        .putExtra("strVillageName", villageDto?.villagename)
                        .putExtra("strVillageCode", villageDto?.villagecode)
                        .putExtra("USER_NAME", userID)
                )
            }


        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding from model.mList shows any change made to the list while the screen was in
        // the background.
        setupAdapter(model.mList)
    }


}

/*
 * Shows a list of villages held by a DownloadDataVM and opens UserAntimadeshList for the village
 * the user taps. onCreate reads the user from the launching intent, builds the list and schedules
 * a recurring background worker for that user. onResume rebuilds the list from the view model each
 * time the screen comes back. The click handler forwards userID, which onCreate sets before the
 * list is first built.
 */
package brivotia.revenue.app.cmbhuadhikar.view.antimadesh

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.adapter.CmbayVillageAdapter
import brivotia.revenue.app.cmkky.viewmodel.DownloadDataVM
import brivotia.revenue.app.cmkky.worker.CmkkyWorker
import brivotia.revenue.app.girdavari.dto.VillageDto
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class VillageActivity : BaseActivity() {

    lateinit var model: DownloadDataVM
    lateinit var installmentNo: String
    lateinit var installmentID: String
    lateinit var userID: String
    lateinit var deviceId: String
    lateinit var usertoken: String
    lateinit var adapter: CmbayVillageAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bhuadhikar_village_list)
        deviceId = Utility.getAndroidDeviceID(this)
        // The launching intent must carry USER_NAME, because the !! throws if the extra is absent.
        userID = intent.getStringExtra("USER_NAME")!!
        // The view model is scoped to this activity, so mList outlives configuration changes such
        // as rotation.
        model = ViewModelProviders.of(this).get(DownloadDataVM::class.java)
        setupAdapter(model.mList)

        callWorker()
        usertoken = Utility.getSetting(this, "ckkisantoken", "")
    }

    fun callWorker() {
        val data = Data.Builder()
        data.putString("userID", userID)
        val myConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Periodic background sync, only while a network connection is available
        val periodicWorkRequest =
            PeriodicWorkRequest.Builder(CmkkyWorker::class.java, 25, TimeUnit.MINUTES)
                .setConstraints(myConstraints)
                .addTag("periodicWorkRequest")
                .setInputData(data.build())
                .build()
        // KEEP leaves an already enqueued CmkkyWorker schedule in place, so reopening this screen
        // neither restarts the 25-minute period nor replaces its input data.
        WorkManager.getInstance().enqueueUniquePeriodicWork("CmkkyWorker", androidx.work.ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest)
    }

    private fun setupAdapter(mList: ArrayList<VillageDto>?) {
        // A null list leaves the RecyclerView without an adapter, so the screen shows no rows.
        if (mList != null) {

            adapter = CmbayVillageAdapter(mList, this,"bhuAdhikarVillage")
            val layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.listview_village).layoutManager = layoutManager
            // setupAdapter runs on every onResume, and this count check stops a new divider being
            // stacked on each call.
            if (findViewById<RecyclerView>(R.id.listview_village).itemDecorationCount == 0) findViewById<RecyclerView>(R.id.listview_village).addItemDecoration(
                DividerItemDecoration(
                    this,
                    layoutManager.orientation
                )
            )
            findViewById<RecyclerView>(R.id.listview_village).adapter = adapter

            // Tapping a village passes its name, its code and the current user to the next screen.
            adapter.onItemClick = { mVillageDto ->
                val intent = Intent(this, UserAntimadeshList::class.java)
                intent.putExtra("strVillageName", mVillageDto?.villagename)
                intent.putExtra("strVillageCode",mVillageDto?.villagecode)
                intent.putExtra("USER_NAME", userID)
                startActivity(intent)
            }
        }
    }

    /**
     * Rebuilding the adapter here shows whatever mList holds at the moment the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        setupAdapter(model.mList)
    }

}

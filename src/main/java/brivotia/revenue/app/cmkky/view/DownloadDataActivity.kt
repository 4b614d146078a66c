/*
 * Lists villages from DownloadDataVM. When a village is tapped while a network is available, it
 * fetches a token for the user, saves it and opens DownloadInstallmentData for that village. The
 * token reply arrives as LiveData. Its data field is decrypted by EncryptionUtility.Decrypt using
 * the user id, parsed with Gson into a list of TokenResponseItem, and only the first item's token
 * is kept, under the "ckkisantoken" setting. onCreate also enqueues a unique periodic CmkkyWorker
 * job that receives the user id as input.
 */
package brivotia.revenue.app.cmkky.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.adapter.VillageListAdapter
import brivotia.revenue.app.cmkky.model.CommonRes
import brivotia.revenue.app.cmkky.model.TokenResponseItem
import brivotia.revenue.app.cmkky.viewmodel.DownloadDataVM
import brivotia.revenue.app.cmkky.worker.CmkkyWorker
import brivotia.revenue.app.girdavari.dto.VillageDto
import brivotia.revenue.app.girdavari.utils.EncryptionUtility
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class DownloadDataActivity : BaseActivity() {

    lateinit var model:DownloadDataVM
     lateinit var userID:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cmkky_village_list)

        model = ViewModelProviders.of(this).get(DownloadDataVM::class.java)
        // userID must be set before callWorker, which puts it into the worker input, and before
        // any click, whose handler uses it.
        userID = intent.getStringExtra("USER_NAME")!!

        setupAdapter(model.mList)

        // Runs on every onCreate, including when the activity is recreated.
        callWorker()

    }
    private fun setupAdapter(villageDto: ArrayList<VillageDto>?) {
        villageDto?.let {
            val mAdapter = VillageListAdapter(it,this, "DownloadDataActivity")
            val linearLayoutManager = LinearLayoutManager(this)

            findViewById<RecyclerView>(R.id.listview_village).layoutManager = linearLayoutManager
            findViewById<RecyclerView>(R.id.listview_village).addItemDecoration(DividerItemDecoration(this, linearLayoutManager.orientation))
            findViewById<RecyclerView>(R.id.listview_village).adapter = mAdapter
            mAdapter.onItemClick = { dto ->
                if (isNetworkAvailable()){
                    val tokenData = model.getTokeData(userID)
                    // The activity is the lifecycle owner, so the callback runs only while the
                    // activity is started.
                    tokenData.observe(this, Observer<CommonRes> {
                        // A null response, or a response with null data, shows the connection
                        // toast and stops here.
                        if (it?.data == null) return@Observer showToast(getString(R.string.validation_internet_connection))
                        val res = EncryptionUtility.Decrypt(it.data, userID )
                        val type = object : TypeToken<List<TokenResponseItem>>() {}.type
                        val record: List<TokenResponseItem>? = Gson().fromJson<List<TokenResponseItem>>(res, type)
                        // An empty list, or JSON that parses to null, also ends with the
                        // connection toast. Any item after the first is ignored.
                        val firstItem = record?.firstOrNull() ?: return@Observer showToast(getString(R.string.validation_internet_connection))
                        var token = firstItem.token
                        // The token is saved before DownloadInstallmentData starts.
                        Utility.setSetting(this, "ckkisantoken", token)

                        // The village is passed under strVillageName and strVillageCode, keys that
                        // differ from those used by AadharLinkVillageList.
                        val intent = Intent(this, DownloadInstallmentData::class.java)
                        intent.putExtra("strVillageName", dto?.villagename)
                        intent.putExtra("strVillageCode", dto?.villagecode)
                        intent.putExtra("USER_NAME",userID)
                        startActivity(intent)
                    })
                }else{
                    this.showToast(this.getString(R.string.validation_internet_connection))
                }

            }
        }
    }

    fun callWorker(){
        // The user id goes under the key "userID" and is attached to the periodic request below.
        val inputData= Data.Builder().apply {
            putString("userID",userID)
        }.build()

        // With the CONNECTED requirement, WorkManager runs the job only while a network connection
        // exists.
        val myConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // 25 minutes is above WorkManager's 15-minute minimum for periodic work, so the interval
        // is used as given.
        val periodicWorkRequest: PeriodicWorkRequest = PeriodicWorkRequest.Builder(CmkkyWorker::class.java, 25, TimeUnit.MINUTES)
            .setConstraints(myConstraints)
            .addTag("periodicWorkRequest")
            .setInputData(inputData)
            .build()

        val oneTimeWorkRequest= OneTimeWorkRequest.Builder(CmkkyWorker::class.java)
            .setConstraints(myConstraints)
            .build()
        // Unique work: a later call keeps the periodic request already enqueued.
        WorkManager.getInstance().enqueueUniquePeriodicWork("CmkkyWorker", androidx.work.ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest)

    }

}

/*
 * Shows a searchable list of applicants for one village, stored in the local database and
 * refreshed from the server when a network is available. onCreate reads the user and village from
 * the launching intent, then calls getApplicantList, which decrypts and parses the server reply,
 * replaces the village's stored rows and redraws the list. onResume and the offline path draw the
 * list straight from the database, so setupAdapter can run several times and has to tolerate
 * repeated calls. Tapping a row opens ApplicantUpload with the village, the user and the chosen
 * item.
 */
package brivotia.revenue.app.cmbhuadhikar.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.adapter.BhuUserListAdapter
import brivotia.revenue.app.cmbhuadhikar.model.BhuApplicantData
import brivotia.revenue.app.cmbhuadhikar.model.Table1Item
import brivotia.revenue.app.cmbhuadhikar.viewmodel.VillageDataVM
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.utils.EncryptionUtility
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class VillageUserList : BaseActivity() {
    lateinit var strVillageCode: String
    lateinit var strVillageName: String
    lateinit var userID: String
    lateinit var deviceId: String
    lateinit var usertoken: String
    lateinit var dbHelper: DatabaseHelper
    lateinit var applicantList: ArrayList<Table1Item>
    lateinit var model: VillageDataVM
    lateinit var adapter: BhuUserListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bhuadhikar_user_list)

        dbHelper = DatabaseHelper.getInstance(this)
        deviceId = Utility.getAndroidDeviceID(this)

        usertoken = Utility.getSetting(this, "ckkisantoken", "")

        // A missing USER_NAME extra throws here, while a missing village extra below becomes the
        // text "null" through toString.
        userID = intent.getStringExtra("USER_NAME")!!
        strVillageCode = intent.getStringExtra("strVillageCode").toString()
        strVillageName = intent.getStringExtra("strVillageName").toString()

        model = ViewModelProviders.of(this).get(VillageDataVM::class.java)
        getApplicantList()

        val userSearch = findViewById<SearchView>(R.id.userSearch)
        userSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                Log.d("onQueryTextChange", "query: $newText")
                // Filtering relies on setupAdapter having already assigned adapter, because the
                // lateinit property stays unset until then.
                adapter.filter?.filter(newText)
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume shows rows changed in ApplicantUpload once the user comes back
        // from it.
        setupAdapter(dbHelper.getBhuAdhikarVillageRecord(strVillageCode))
    }

    private fun setupAdapter(mList: ArrayList<Table1Item>?) {
        // A null list from the database leaves the current adapter and click handler in place.
        if (mList != null) {
            adapter = BhuUserListAdapter(ArrayList<Table1Item?>(mList), this, "bhuAdhikarVillage")

            val mLayoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.listview_village).layoutManager = mLayoutManager
            // The divider is added only once, so later calls from onResume or the network reply do
            // not stack dividers.
            if (findViewById<RecyclerView>(R.id.listview_village).itemDecorationCount == 0) {
                findViewById<RecyclerView>(R.id.listview_village).addItemDecoration(
                    DividerItemDecoration(
                        this,
                        mLayoutManager.orientation
                    )
                )
            }
            findViewById<RecyclerView>(R.id.listview_village).adapter = adapter

            // The handler is set again for each new adapter because it belongs to the adapter
            // instance.
            adapter.onItemClick = { item ->
                intent = Intent(this, ApplicantUpload::class.java)
                    .putExtra("strVillageCode", strVillageCode)
                    .putExtra("strVillageName", strVillageName)
                    .putExtra("USER_NAME", userID)
                    .putExtra("itemData", item)
                startActivity(intent)
            }
        }
    }

    fun getApplicantList() {
        if (isNetworkAvailable()) {
            showProgress()
            model.getVillageApplicantData(userID, strVillageCode, deviceId, "123")
                .observe(this) { res ->
                    try {
                        // This value is used only for logging, and Decrypt below still receives
                        // the raw, possibly null, data.
                        val data = res.data ?: ""
                        Log.e("data ", data)

                        val encyptionKey = "123"
                        val encResponse = EncryptionUtility.Decrypt(res.data, encyptionKey)
                        // Progress is hidden before the checks, so the early return below still
                        // closes it, and the catch block covers failures raised earlier.
                        dismissProgress()
                        // An empty decryption result counts as a failure and leaves the stored
                        // rows untouched.
                        if (encResponse == "") {
                            showToast("Wrong Data for encryption.")
                            return@observe

                        }
                       Log.e("encResponse :", encResponse.length.toString())
                        val gson = Gson()
                        val listType = object : TypeToken<BhuApplicantData>() {}.type
                        val modelData: BhuApplicantData = gson.fromJson(encResponse, listType)

                        // A reply without table1 throws here and ends in the catch block's error
                        // toast.
                        val applicantCount = modelData.table1!!.size

                        // Replace the stored applicants only when the server sent new ones
                        if (applicantCount > 0) {
                            dbHelper.deleteAllApplicantRecord(strVillageCode)
                        }

                        // The list is redrawn only when this returns a positive count, and
                        // otherwise the rows drawn by onResume stay on screen.
                        val result = dbHelper.insertApplicantDetail(modelData.table1)
                        if (result > 0) {
                            setupAdapter(dbHelper.getBhuAdhikarVillageRecord(strVillageCode))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        dismissProgress()
                        showToast(getString(R.string.error_occured))
                    }

                }
        }else{
            // Without a network, the list comes only from rows stored earlier.
            dismissProgress()
            setupAdapter(dbHelper.getBhuAdhikarVillageRecord(strVillageCode))
        }
    }


}

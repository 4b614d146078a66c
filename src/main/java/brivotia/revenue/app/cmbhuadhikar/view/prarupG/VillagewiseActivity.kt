/*
 * Shows the logged-in user's villages in a list, fetched from the network when one is available
 * and otherwise from a locally cached copy. onCreate reads the device ID, the stored token and the
 * USER_NAME extra, obtains the view model, then calls getVillageList. That method observes the
 * view model's LiveData, decrypts the payload, parses it with Gson into a VillagewiseResponse,
 * stores the decrypted JSON under the "PGVillagewise" setting and hands its table to setupAdapter.
 * If decryption, parsing or setup throws, or the device is offline, the last cached JSON is parsed
 * instead; tapping a row opens CaseListActivity for that village.
 */
package brivotia.revenue.app.cmbhuadhikar.view.prarupG

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Serializable

import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.adapter.PrarupGVillageAdapter
import brivotia.revenue.app.cmbhuadhikar.model.TableItem_V
import brivotia.revenue.app.cmbhuadhikar.model.VillagewiseResponse
import brivotia.revenue.app.cmbhuadhikar.viewmodel.VillageDataVM
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.utils.EncryptionUtility
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class VillagewiseActivity : BaseActivity() {

    lateinit var dbHelper: DatabaseHelper
    lateinit var deviceId: String
    /**
     * Read from the "ckkisantoken" setting, so it is an empty string when nothing was stored.
     */
    lateinit var usertoken: String
    lateinit var userID: String
    lateinit var model: VillageDataVM
    lateinit var adapter: PrarupGVillageAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_villagewise)

        dbHelper = DatabaseHelper.getInstance(this)
        deviceId = Utility.getAndroidDeviceID(this)
        usertoken = Utility.getSetting(this, "ckkisantoken", "")
        // The !! makes onCreate throw if the launching intent has no USER_NAME extra; the value is
        // sent with the API call and forwarded to CaseListActivity.
        userID = intent.getStringExtra("USER_NAME")!!
        model = ViewModelProviders.of(this).get(VillageDataVM::class.java)
        // Must run after model and userID are assigned, because getVillageList reads both.
        getVillageList()

    }
    /**
     * A null list skips everything, leaving the RecyclerView with no adapter and the adapter
     * property uninitialised.
     */
    private fun setupAdapter(list: List<TableItem_V>?) {
        list?.let {
            adapter = PrarupGVillageAdapter(it,this,"PGVillage")

            val layoutManager = LinearLayoutManager(this)

            // Attach the layout manager to the recycler view
            findViewById<RecyclerView>(R.id.listview_village).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.listview_village).addItemDecoration(
                DividerItemDecoration(
                    this,
                    layoutManager.orientation
                )
            )
            findViewById<RecyclerView>(R.id.listview_village).adapter = adapter


            // setIntent replaces this activity's own intent, and startActivity(intent) then
            // launches that replaced intent, so this activity's original extras are gone after the
            // first tap; it!! throws if the clicked item is null.
            adapter.onItemClick = {
                setIntent(Intent(this, CaseListActivity::class.java).putExtra("strVillageCode", it!!.village_LGD_Code).putExtra("USER_NAME", userID).putExtra("itemData",it as Serializable))
                startActivity(intent)
            }

        }
    }
    fun getVillageList(){
        if (isNetworkAvailable()) {
            showProgress()
            // The observer is tied to this activity's lifecycle, and each emission from the
            // returned LiveData reruns the decryption, caching and list setup.
            model.getVillagePrarupGData(userID, usertoken).observe(this, {
                try {
                    var data = ""
                    if (it?.data != null) {
                        data = it?.data!!
                    }
                    Log.e("data ", data)
                    val encResponse = EncryptionUtility.Decrypt(it.data, "ENCRYPTION_KEY")
                    dismissProgress()
                    // An empty decryption result only shows a toast and returns, so neither the
                    // cache nor the list is touched; only the catch block below falls back to the
                    // cached copy.
                    if (encResponse == "") {
                        showToast("Wrong Data for encryption.")
                        return@observe
                    }
                    Log.e("encResponse :", encResponse)
                    val response : VillagewiseResponse = Gson().fromJson(
                        encResponse,
                        object : TypeToken<VillagewiseResponse>() {}.type
                    )
                    // Cache the decrypted list for offline use
                    Utility.setSetting(
                        this,
                        "PGVillagewise",
                        encResponse
                    )
                    // If table is null, setupAdapter does nothing and the list stays empty.
                    setupAdapter(response.table)


                } catch (e: Exception) {
                    // Reached when decryption, JSON parsing or adapter setup throws; after the
                    // toast the list is rebuilt from the last decrypted payload that was saved, if
                    // any.
                    dismissProgress()
                    e.printStackTrace()
                    showToast(getString(R.string.error_occured))
                    val cachedList = Utility.getSetting(this, "PGVillagewise", "")
                    if (cachedList != "" && cachedList != null) {
                        val cached : VillagewiseResponse = Gson().fromJson(
                            cachedList,
                            object : TypeToken<VillagewiseResponse>() {}.type
                        )
                        setupAdapter(cached.table)
                    }
                }
            })}
        else{
            // Offline path; when the cache is empty or missing, no list is built and no message is
            // shown.
            dismissProgress()
            val applicantList =
                Utility.getSetting(this, "PGVillagewise", "")
            if (applicantList != "" && applicantList != null) {
                val response : VillagewiseResponse = Gson().fromJson(
                    applicantList,
                    object : TypeToken<VillagewiseResponse>() {}.type
                )
                setupAdapter(response.table)

            }
        }

    }
}

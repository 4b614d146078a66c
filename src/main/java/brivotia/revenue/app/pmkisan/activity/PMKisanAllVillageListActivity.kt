/*
 * Lists the villages stored in the local database and, through getFarmerList, downloads
 * beneficiary data for one village code. The downloaded data replaces that village's rows in the
 * same database. mList is read from DatabaseHelper once in onCreate and handed to
 * PMKisanAllVillageListAdapter. A successful reply rewrites the database tables and then asks the
 * adapter to redraw. A progress indicator from BaseActivity is shown while the request runs and
 * dismissed in every callback path.
 */
package brivotia.revenue.app.pmkisan.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import brivotia.revenue.app.R
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.dto.RegistrationDto
import brivotia.revenue.app.girdavari.dto.VillageDto
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity
import brivotia.revenue.app.pmkisan.activity.dto.PMKisanTopUpResponse
import brivotia.revenue.app.pmkisan.adapter.PMKisanAllVillageListAdapter
import brivotia.revenue.app.retrofit.RestClient

class PMKisanAllVillageListActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other use; getFarmerList reads the registration detail from
     * it and writes the response into it.
     */
    lateinit var dbHelper: DatabaseHelper

    var vliiageListAdapter: PMKisanAllVillageListAdapter? = null
    var strVillageCode = ""
    var mList:ArrayList<VillageDto> = ArrayList()
    var dataDownloaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pmkisan_all_village_list)

        findViewById<TextView>(R.id.tvTitle).text=resources.getString(R.string.list_of_villages)
        findViewById<TextView>(R.id.txtAppVersion).text = "वर्जन 5.0.3"
        dbHelper = DatabaseHelper.getInstance(this)
        // Loaded once, when the activity is created; later database writes do not reload this
        // list.
        mList = dbHelper.villageRecord

        findViewById<RecyclerView>(R.id.villageList).layoutManager =
            LinearLayoutManager(this)

        vliiageListAdapter = PMKisanAllVillageListAdapter(this, mList)
        // With no stored villages the RecyclerView gets no adapter and stays empty.
        if(mList.size!=0)
            findViewById<RecyclerView>(R.id.villageList).adapter = vliiageListAdapter

    }

    /**
     * Posts the stored user id and the given bhucode and handles the reply asynchronously in the
     * Retrofit callback.
     */
    fun getFarmerList(bhucode:String) {
        // Returns before showProgress, so when offline there is no progress indicator to dismiss.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection))
            return
        }

        showProgress()
        val jsonObject = JSONObject()
        try {
            val Regdto: RegistrationDto = dbHelper.registrationDetail
            jsonObject.put("UserName", Regdto.userId)
            jsonObject.put("bhucode", bhucode)
            // Device and admin info are sent as empty strings.
            jsonObject.put("udeviceinfo", "")
            jsonObject.put("uadmininfo", "")

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val call = RestClient(applicationContext).webService
                .getPMKisanTOPUPActualBenificiary(Utility.convertJsonToRequestBody(jsonObject))

            call.enqueue(object : Callback<PMKisanTopUpResponse> {
                override fun onResponse(
                    call: Call<PMKisanTopUpResponse>,
                    response: Response<PMKisanTopUpResponse>
                ) {
                    if (response.body() != null) {
                     val   responseData = response.body()
                        // The comparison ignores case; any other message leaves the database
                        // untouched and only dismisses the progress indicator.
                        if ("Success".equals(responseData!!.responseMessage, ignoreCase = true)) {
                            if (responseData.actualBenificiary.isNotEmpty()) {
                                // This village's beneficiaries are deleted before the insert, so a
                                // repeated download replaces its rows instead of adding a second
                                // copy.
                                dbHelper.deletePmKisanActualBenificiary(bhucode);
                                // Land records are replaced only when the reply carries some; an
                                // empty list keeps the ones already stored.
                                if(!responseData.lRDetails.isEmpty()) {
                                    dbHelper.deletePmKisanTopupLandRecord(bhucode)
                                    dbHelper.insertPmKisanTopupLandRecord(
                                        responseData.lRDetails,
                                        bhucode
                                    )
                                }
                                dbHelper.insertActualBenificiary(responseData.actualBenificiary)

                                // An exception while storing uploaded records is only printed, so
                                // the adapter refresh below still runs.
                                try {
                                    if (responseData.uRDetails.size != 0) {
                                        dbHelper.deletePmKisanUploadedRecord(responseData.uRDetails)
                                        dbHelper.insertPmKisanTrnDataFromServer(responseData.uRDetails)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                dismissProgress()
                                showToast(getString(R.string.no_recordfound))
                            }
                            // Runs for every Success reply, including one with no beneficiaries.
                            vliiageListAdapter!!.notifyDataSetChanged()
                        }
                    }
                    // Reached for every HTTP response, including one with a null body, so the
                    // indicator never stays on after a reply.
                    dismissProgress()
                }

                override fun onFailure(call: Call<PMKisanTopUpResponse>, t: Throwable) {
                    dismissProgress()
                    showToast("Server Error : $t")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            dismissProgress()
            showToast("Server Error : " + e.message)
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected; getFarmerList
     * does its own check through Utility instead.
     */
    override fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }
}

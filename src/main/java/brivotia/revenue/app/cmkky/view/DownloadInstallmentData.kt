/*
 * Downloads data for one village, whose code and name arrive as intent extras. Each server
 * response is decrypted with the stored token, parsed with Gson and handed to the view model.
 * onCreate runs init, which reads the token and extras, and then setPageData, which fills the
 * header and calls getInstallmentCount. That method fills the installment list from the server, or
 * offline from a copy cached in settings. downloadInstallmentData stores one installment's targets
 * and then redraws the list from the insCountList field.
 */
package brivotia.revenue.app.cmkky.view

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.adapter.DownloadInstallmentListAdapter
import brivotia.revenue.app.cmkky.model.BeneficiaryResponseItem
import brivotia.revenue.app.cmkky.model.InsCountResponseItem
import brivotia.revenue.app.cmkky.model.InstallmentTargetResponse
import brivotia.revenue.app.cmkky.viewmodel.DownloadInstallmentVM
import brivotia.revenue.app.girdavari.utils.EncryptionUtility
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class DownloadInstallmentData : BaseActivity() {
    /**
     * Created in init, which must run before any other method here uses it.
     */
    lateinit var model: DownloadInstallmentVM
    /**
     * Read from settings with an empty default, then used both in requests and as the decryption
     * key.
     */
    lateinit var ckkisantoken: String
    private var strVillageCode: String? = null
    private var strVillageName: String? = null
    private var userID: String? = null
    /**
     * Assigned only by the online path of getInstallmentCount; the offline path uses a local list
     * instead.
     */
    lateinit var insCountList: List<InsCountResponseItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_installment)
        init()
        setPageData()
    }

    fun init() {
        ckkisantoken = Utility.getSetting(this, "ckkisantoken", "")
        // ViewModelProviders.of(this) scopes the view model to this activity, so it survives
        // configuration changes.
        model = ViewModelProviders.of(this).get(DownloadInstallmentVM::class.java)
        strVillageCode = intent.getStringExtra("strVillageCode")
        strVillageName = intent.getStringExtra("strVillageName")
        userID = intent.getStringExtra("USER_NAME")
    }

    fun getBeneficiaryData(view: View) {
        showProgress()
        // The !! throws at once if the strVillageCode extra was missing.
        model.getBeneficiaryData(strVillageCode!!, ckkisantoken)
            .observe(this, Observer { res ->
                try {
                    Log.e("target data ", res?.data ?: "")
                    // An empty decrypted string is treated as a failed decryption and ends this
                    // callback.
                    val encRes = EncryptionUtility.Decrypt(res.data, ckkisantoken)
                    // Progress is dismissed before the empty check, so the early return does not
                    // leave the spinner showing.
                    dismissProgress()
                    if (encRes == "") {
                        showToast("Wrong Data for encryption.")
                        return@Observer
                    }
                    Log.e("encRes Beneficiary:", "" + encRes!!.length)
                    // A TypeToken keeps the element type, which Gson would otherwise lose to
                    // erasure.
                    val listType = object : TypeToken<List<BeneficiaryResponseItem>>() {}.type
                    val beneficiaryList: List<BeneficiaryResponseItem> =
                        Gson().fromJson(encRes, listType)
                    Log.e("", "" + beneficiaryList.size)
                    if (beneficiaryList.size > 0) {
                        showProgress()
                        // Rows for this village are deleted before the new list is inserted, in
                        // that order.
                        model.deleteBeneficiary(strVillageCode!!)
                        model.insertBeneficiary(beneficiaryList)
                        dismissProgress()
                        showToast(getString(R.string.download_data_successfully))
                    } else {
                        showToast("Data Not found")
                    }
                } catch (e: Exception) {
                    dismissProgress()
                    e.printStackTrace()
                }
            })
    }

    fun setPageData() {
        // The count is read synchronously; a nonzero count swaps the icon to show the village
        // already has data.
        if (model.countBeneficiary(strVillageCode!!) > 0) {
            val img = findViewById<ImageView>(R.id.txt_is_downloaded)
            img.setImageDrawable(getDrawable(R.drawable.pmk_sync))
        }
        findViewById<TextView>(R.id.txt_lgd_code).text =
            resources.getString(R.string.lgd_code) + " :" + intent.getStringExtra("strVillageCode")
        findViewById<TextView>(R.id.village_name).text =
            resources.getString(R.string.village_name) + " :" + intent.getStringExtra("strVillageName")
        getInstallmentCount()
    }

    fun getInstallmentCount() {
        // Network availability decides the source: server with caching when online, otherwise the
        // settings cache.
        if (isNetworkAvailable()) {
            showProgress()
            model.getInstallmentCount(strVillageCode!!, ckkisantoken)
                .observe(this, Observer { res ->
                    try {
                        Log.e("data ", res?.data ?: "")
                        val encRes = EncryptionUtility.Decrypt(res.data, ckkisantoken)
                        dismissProgress()
                        if (encRes == "") {
                            showToast("Wrong Data for encryption.")
                            return@Observer
                        }
                        Log.e("encResponse :", encRes!!)
                        insCountList = Gson().fromJson(
                            encRes,
                            object : TypeToken<List<InsCountResponseItem>>() {}.type
                        )
                        // The decrypted JSON is cached under a per-village key, for example
                        // "listverification" followed by the village code, which is what the
                        // offline branch reads back.
                        Utility.setSetting(
                            this,
                            "listverification" + strVillageCode,
                            "" + encRes
                        )
                        Log.e("insList", "" + insCountList)
                        setupAdapter(insCountList)
                    } catch (e: Exception) {
                        dismissProgress()
                        e.printStackTrace()
                    }
                })
        } else {
            // Offline: fall back to the last cached installment counts for this village
            val insData = Utility.getSetting(this, "listverification" + strVillageCode, "")
            // Gson returns null for an empty string, so the type is nullable when nothing was
            // cached.
            val insCountList: List<InsCountResponseItem>? =
                Gson().fromJson(insData, object : TypeToken<List<InsCountResponseItem>>() {}.type)
            setupAdapter(insCountList)
        }

    }

    fun downloadInstallmentData(insCountData: InsCountResponseItem) {
        showProgress()
        // The installment ID is sent as a string, together with the user name taken from the
        // USER_NAME extra.
        model.getInstallmentTarget(
            userID!!,
            insCountData.installmentID.toString(),
            strVillageCode!!,
            ckkisantoken
        ).observe(this, Observer { res ->
            try {
                Log.e("target data ", res?.data ?: "")
                val encRes = EncryptionUtility.Decrypt(res.data, ckkisantoken)
                dismissProgress()
                if (encRes == "") {
                    showToast("Wrong Data for encryption.")
                    return@Observer
                }
                Log.e("encRes InstallmentData:", "" + encRes!!.length)
                val insTarget: InstallmentTargetResponse =
                    Gson().fromJson(encRes, InstallmentTargetResponse::class.java)
                Log.e("encRes InstallmentData:", "" + insTarget.table?.size)
                val data = insTarget.table
                val count = data?.size
                // If table is null, count!! throws, and the catch below dismisses the progress.
                if (count!! > 0) {
                    showProgress()
                    model.insertInstallment(insTarget.table!!)
                    dismissProgress()
                    // Redraws the list from the field set by getInstallmentCount, so its rows
                    // reflect the new download.
                    setupAdapter(insCountList)
                    showToast(getString(R.string.download_data_successfully))

                } else {
                    // An empty table shows a toast and leaves stored data and the list untouched.
                    showToast("Data Not Found")
                }
            } catch (e: Exception) {
                dismissProgress()
                e.printStackTrace()
            }
        })

    }


    /**
     * A null or empty list leaves the header and the recycler unchanged.
     */
    private fun setupAdapter(insCountList: List<InsCountResponseItem>?) {
        if (!insCountList.isNullOrEmpty()) {
            // The header totals come only from the first item; for a three-item list, the
            // TotalBeneficiary of item 0 is shown.
            findViewById<TextView>(R.id.tvtotalRecords).text =
                "कुल रिकॉर्ड - " + insCountList.get(0).TotalBeneficiary
            findViewById<TextView>(R.id.tvtotalverified).text =
                "सत्यापित रिकॉर्ड - " + insCountList.get(0).totalVerified
            // A new adapter is built on every call, replacing the previous one.
            val adapter = DownloadInstallmentListAdapter(this, insCountList)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.installment_recycler).layoutManager = manager
            // The divider is added only when none exists, so repeated calls after each download do
            // not stack dividers.
            if (findViewById<RecyclerView>(R.id.installment_recycler).itemDecorationCount == 0) findViewById<RecyclerView>(R.id.installment_recycler).addItemDecoration(
                DividerItemDecoration(
                    this,
                    manager.orientation
                )
            )
            findViewById<RecyclerView>(R.id.installment_recycler).adapter = adapter
        }
    }
}

/*
 * Lists the installments for one village from a JSON list cached in settings under a key built
 * from the village code. The list is shown in a RecyclerView. Choosing an installment opens
 * VerificationFarmerList with that installment's ID, number and active flag, plus the village code
 * and name.
 */
package brivotia.revenue.app.cmkky.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_verification_installment_list.*

import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.adapter.VerificationInstallmentListAdapter
import brivotia.revenue.app.cmkky.model.InsCountResponseItem
import brivotia.revenue.app.cmkky.viewmodel.DownloadInstallmentVM
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class VerificationInstallmentList : BaseActivity() {
    lateinit var  strVillageCode: String
    lateinit var strVillageName: String
    lateinit var userID: String
    lateinit var model: DownloadInstallmentVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_installment_list)


        strVillageCode = intent.getStringExtra("strVillageCode").toString()
        strVillageName = intent.getStringExtra("strVillageName").toString()
        // The USER_NAME extra is required: if it is missing, the !! operator throws and the screen
        // fails to open.
        userID = intent.getStringExtra("USER_NAME")!!
        model = ViewModelProviders.of(this).get(DownloadInstallmentVM::class.java)
        model.getInstallmentData()
        (findViewById<View>(R.id.title) as TextView).text = "\u0958िस्त सूची($strVillageCode)"

        // If reading or parsing the cache throws, the exception is ignored and the list stays
        // empty. No adapter is attached in that case.
        try {
            // The cache key joins the prefix and the village code, so each village keeps its own
            // cached installment list.
            var cv = Utility.getSetting(this@VerificationInstallmentList, "listverification"+strVillageCode, "")
            val install: List<InsCountResponseItem> = Gson().fromJson<List<InsCountResponseItem>>(
                cv,
                object : TypeToken<List<InsCountResponseItem?>?>() {}.type
            )
            setupAdapter(install)
        }
        catch (ex:Exception){}
    }


    private fun setupAdapter(installmentData: List<InsCountResponseItem>?) {
        if (installmentData != null) {
            val installmentadapter =
                VerificationInstallmentListAdapter(this@VerificationInstallmentList, installmentData)
            verification_recycler.layoutManager = LinearLayoutManager(this@VerificationInstallmentList)
            // Unlike the farmer list, this adds a divider without checking for an existing one. It
            // is safe only because setupAdapter runs once, from onCreate.
            verification_recycler.addItemDecoration(
                DividerItemDecoration(
                    this@VerificationInstallmentList,
                    (verification_recycler.layoutManager as LinearLayoutManager).orientation
                )
            )
            verification_recycler.adapter = installmentadapter
            // The extra keys must match the ones VerificationFarmerList reads. The ID and number
            // are passed as strings through templates, so a null value arrives as the text "null".
            installmentadapter.onItemClick = {
                val installmentListIntent = Intent(this@VerificationInstallmentList, VerificationFarmerList::class.java)
                installmentListIntent.putExtra("installmentID","${it.installmentID}")
                installmentListIntent.putExtra("installmentNo","${it.installmentNumber}")
                installmentListIntent.putExtra("isActive",it.IsActive)
                installmentListIntent.putExtra("strVillageCode",strVillageCode)
                installmentListIntent.putExtra("strVillageName",strVillageName)
                startActivity(installmentListIntent)

            }

        }
    }
}

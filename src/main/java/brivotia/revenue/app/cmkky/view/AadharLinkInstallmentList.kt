/*
 * Shows the installment list for one village and opens the AadharLinkStatus screen for a tapped
 * installment. onCreate reads the village code, name and user from the launching intent and calls
 * model.getInstallmentData(). It then builds the list from JSON stored in settings under
 * "listverification" plus the village code, not from that call's result. setupAdapter wires the
 * RecyclerView and a click handler that forwards the installment, village and user to
 * AadharLinkStatus.
 */
package brivotia.revenue.app.cmkky.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.adapter.VerificationInstallmentListAdapter
import brivotia.revenue.app.cmkky.model.InsCountResponseItem
import brivotia.revenue.app.cmkky.viewmodel.DownloadInstallmentVM
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class AadharLinkInstallmentList : BaseActivity() {

    lateinit var model: DownloadInstallmentVM

    lateinit var strVillageCode: String
    lateinit var strVillageName: String
    lateinit var userID: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_installment_list)
        // getStringExtra gives null for a missing key, and toString() turns that into the text
        // "null", so these fields may hold that text. USER_NAME uses !! instead and throws if
        // absent.
        strVillageCode = intent.getStringExtra("strVillageCode").toString()
        strVillageName = intent.getStringExtra("strVillageName").toString()
        userID = intent.getStringExtra("USER_NAME")!!

        model = ViewModelProviders.of(this).get(DownloadInstallmentVM::class.java)

        model.getInstallmentData()

        try{

            // The key includes the village code, so each village has its own stored list. A parse
            // failure is swallowed by the empty catch and leaves the screen without a list.
            val response = Utility.getSetting(this@AadharLinkInstallmentList, "listverification"+strVillageCode, "")
            val type = object : TypeToken<List<InsCountResponseItem?>?>() {}.type
            val mList = Gson().fromJson<List<InsCountResponseItem>>(response, type)
            setupAdapter(mList)

        }catch (ex: Exception){ }

    }

    private fun setupAdapter(installmentData: List<InsCountResponseItem>?) {

        // A null list leaves the RecyclerView without an adapter.
        if (installmentData != null) {

            val adapter = VerificationInstallmentListAdapter(this, installmentData)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.verification_recycler).layoutManager = manager
            findViewById<RecyclerView>(R.id.verification_recycler).addItemDecoration(
                DividerItemDecoration(
                    this,
                    manager.orientation
                )
            )
            findViewById<RecyclerView>(R.id.verification_recycler).adapter = adapter

            // The village code is sent as "bhucode" and the name as "villageName", the keys
            // AadharLinkStatus reads.
            adapter.onItemClick = { installmentItem ->
                val intent = Intent(this, AadharLinkStatus::class.java)
                intent.putExtra("installmentID", installmentItem.installmentID.toString())
                intent.putExtra("installmentNo", installmentItem.installmentNumber.toString())
                intent.putExtra("USER_NAME", userID)
                intent.putExtra("bhucode", strVillageCode)
                intent.putExtra("villageName", strVillageName)
                startActivity(intent)
            }

        }

    }
}

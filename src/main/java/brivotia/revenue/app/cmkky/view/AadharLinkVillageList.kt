/*
 * Shows the village list held in DownloadDataVM's mList and, when a village is tapped, opens
 * AadharLinkStatus for that village. The installment details come in from the launching screen and
 * are passed on. onCreate reads these extras before setupAdapter runs, because the click handler
 * captures installmentNo and installmentID.
 */
package brivotia.revenue.app.cmkky.view

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.adapter.VillageListAdapter
import brivotia.revenue.app.cmkky.viewmodel.DownloadDataVM
import brivotia.revenue.app.girdavari.dto.VillageDto
import brivotia.revenue.app.helper.BaseActivity

class AadharLinkVillageList : BaseActivity() {

    lateinit var model: DownloadDataVM
    lateinit var userID: String
    lateinit var installmentID: String
    lateinit var installmentNo: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cmkky_village_list)
        // USER_NAME is asserted non-null, so starting this screen without that extra throws here.
        userID=intent.getStringExtra("USER_NAME")!!
        // toString() on a missing extra gives the text "null" rather than throwing, and that text
        // is then forwarded to AadharLinkStatus.
        installmentID= intent.getStringExtra("installmentID").toString()
        installmentNo= intent.getStringExtra("installmentNo").toString()
        model = ViewModelProviders.of(this).get(DownloadDataVM::class.java)
        // When mList is null, setupAdapter does nothing and the list stays empty.
        setupAdapter(model.mList)
    }

    private fun setupAdapter(mList: ArrayList<VillageDto>?) {
        mList?.let {
            val mAdapter = VillageListAdapter(it, this, "varification")
            val linearLayoutManager = LinearLayoutManager(this)

            findViewById<RecyclerView>(R.id.listview_village).layoutManager = linearLayoutManager
            findViewById<RecyclerView>(R.id.listview_village).addItemDecoration(DividerItemDecoration(this, linearLayoutManager.orientation))
            findViewById<RecyclerView>(R.id.listview_village).adapter = mAdapter
            // The handler overwrites the activity's own intent property with the new one. The
            // village code is sent under the key "bhucode". Because of the it!! assertion, a null
            // clicked item throws.
            mAdapter.onItemClick = {
                Toast.makeText(this, "" + it?.villagename, Toast.LENGTH_LONG).show()
                intent = Intent(this, AadharLinkStatus::class.java)
                    .putExtra("bhucode", it?.villagecode)
                    .putExtra("villageName", it!!.villagename)
                    .putExtra("installmentNo", installmentNo)
                    .putExtra("installmentID", installmentID)

                startActivity(intent)

            }
        }
    }
}

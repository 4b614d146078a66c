/*
 * Lists the villages held by DownloadDataVM and opens an installment screen for the village the
 * user taps. onCreate reads the user name and caller tag from the launching Intent, then builds
 * the RecyclerView from the view model's list. The click handler later uses both stored values, so
 * they must be set before setupAdapter runs.
 */
package brivotia.revenue.app.cmkky.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.adapter.VillageListAdapter
import brivotia.revenue.app.cmkky.viewmodel.DownloadDataVM
import brivotia.revenue.app.girdavari.dto.VillageDto
import brivotia.revenue.app.helper.BaseActivity

class VerificationVillageList : BaseActivity() {
    lateinit var model: DownloadDataVM
    lateinit var userID: String
    lateinit var strActivity: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cmkky_village_list)

        model = ViewModelProviders.of(this).get(DownloadDataVM::class.java)
        // A missing extra becomes the string "null" through toString() rather than failing, so
        // both fields are always initialised before any click.
        userID = intent.getStringExtra("USER_NAME").toString()
        strActivity = intent.getStringExtra("Activity").toString()
        setupAdapter(model.mList)
    }

    private fun setupAdapter(mList: ArrayList<VillageDto>?) {
        if (mList != null) {
            val adapter = VillageListAdapter(mList, this, "varification")

            findViewById<RecyclerView>(R.id.listview_village).apply {
                // The layout manager must be set first because the divider below reads its
                // orientation from it; a LinearLayoutManager defaults to vertical.
                layoutManager = LinearLayoutManager(this@VerificationVillageList)
                addItemDecoration(
                    DividerItemDecoration(
                        this@VerificationVillageList, (layoutManager as LinearLayoutManager).orientation
                    )
                )
                this.adapter = adapter
            }

            adapter.onItemClick = { villageDto ->
                if (strActivity == "AadharLink") {
                    startActivity(
                        Intent(this, AadharLinkInstallmentList::class.java).putExtra(
                            "strVillageName",
                            villageDto?.villagename
                        ).putExtra("strVillageCode", villageDto?.villagecode).putExtra("USER_NAME", userID)
                    )
                } else {
                    startActivity(
                        Intent(this, VerificationInstallmentList::class.java).putExtra(
                            "strVillageName",
                            villageDto?.villagename
                        ).putExtra("strVillageCode", villageDto?.villagecode).putExtra("USER_NAME", userID)
                    )
                }
            }
        }
    }
}

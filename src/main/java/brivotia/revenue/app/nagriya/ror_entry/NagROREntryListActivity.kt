/*
 * Shows the urban village and plot totals used for ground truthing, read from the local database,
 * in a vertical list. The list is filled only when the query returns at least one row and the
 * first row's plot count is not the string "0". In every other case the layout is shown with no
 * adapter attached.
 */
package brivotia.revenue.app.nagriya.ror_entry

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import brivotia.revenue.app.R
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.helper.BaseActivity

class NagROREntryListActivity : BaseActivity() {

    var databaseHelper: DatabaseHelper? = null

    var homeRecyclerView: RecyclerView? = null
    var homeActivityLayoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ror_entry_list_swamitva)
        databaseHelper = DatabaseHelper.getInstance(this)

        // The rows are read once here in onCreate, so data saved later appears only when the
        // activity is created again.
        val urbanTotalVillageAndPlotForGT = databaseHelper!!.urbanTotalVillageAndPlotForGT

        if (urbanTotalVillageAndPlotForGT.size > 0) {
            // Only the first row is checked: with rows whose plot counts are "0" and "5", nothing
            // is shown, because row 0 holds "0".
            if (!urbanTotalVillageAndPlotForGT[0].plotCount.equals("0", ignoreCase = true)) {
                homeRecyclerView = findViewById<View>(R.id.recycler_view) as RecyclerView
                homeActivityLayoutManager = LinearLayoutManager(this)

                homeRecyclerView!!.setLayoutManager(homeActivityLayoutManager)

                val nRDashboardListAdapter =
                    ROREntryListAdapter(this, urbanTotalVillageAndPlotForGT)
                homeRecyclerView!!.setAdapter(nRDashboardListAdapter)
            }
        }

    }
}

/*
 * Shows database rows in a vertical RecyclerView when the activity is created. onCreate reads the
 * list once through the shared DatabaseHelper instance and passes it to a ROREntryListAdapter.
 * This happens only if the list is non-empty and its first row's plotCount is not "0"; otherwise
 * no layout manager or adapter is set and the screen shows no rows.
 */
package brivotia.revenue.app.nagarettar.ror_entry

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import brivotia.revenue.app.R
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.helper.BaseActivity

class NagROREntryListActivity : BaseActivity() {
    var homeRecyclerView: RecyclerView? = null
    var homeActivityLayoutManager: LinearLayoutManager? = null
    var databaseHelper: DatabaseHelper? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ror_entry_list_swamitva)
        databaseHelper = DatabaseHelper.getInstance(this@NagROREntryListActivity)
        val list = databaseHelper!!.ruralTotalVillageAndPlotForGT
        // Only row 0 is checked: a first row with plotCount "0" hides every row, even if later
        // rows have plots.
        if (list.size > 0) {
            if (!list[0].plotCount.equals("0", ignoreCase = true)) {
                homeRecyclerView = findViewById(R.id.recycler_view)
                homeActivityLayoutManager = LinearLayoutManager(this@NagROREntryListActivity)
                homeRecyclerView!!.layoutManager = homeActivityLayoutManager
                val adapter = ROREntryListAdapter(
                    this@NagROREntryListActivity,
                    list
                )
                homeRecyclerView!!.adapter = adapter
            }
        }
    }
}

/*
 * Lists locally stored villages with plot counts, reading the rows once in onCreate from the
 * DatabaseHelper singleton and handing them to ROREntryListAdapter. The RecyclerView gets its
 * layout manager and adapter only when rows exist.
 */
package brivotia.revenue.app.swamitva.ror_entry

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import brivotia.revenue.app.R
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.helper.BaseActivity

class ROREntryListActivity : BaseActivity() {
    var databaseHelper: DatabaseHelper? = null
    var homeRecyclerView: RecyclerView? = null
    var homeActivityLayoutManager: LinearLayoutManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ror_entry_list_swamitva)
        databaseHelper = DatabaseHelper.getInstance(this)
        val list = databaseHelper!!.totalVillageAndPlotForGT

        if (list.size > 0){
            // Only the first row's plotCount is checked, ignoring case; a "0" there leaves the
            // list without an adapter, so nothing shows.
            if(!list.get(0).plotCount.equals("0",true)){
                homeRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
                homeActivityLayoutManager = LinearLayoutManager(this)
                homeRecyclerView!!.layoutManager = homeActivityLayoutManager
                val adapter = ROREntryListAdapter(this@ROREntryListActivity,list)
                homeRecyclerView!!.adapter = adapter
            }

        }


    }
}

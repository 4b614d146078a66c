/*
 * Dashboard that opens the Swamitva screens when its text items are tapped, always passing false
 * to switchActivity. onCreate sets the layout before wiring the listeners, because findViewById
 * needs the inflated views. It then makes the soiverification card visible whatever its layout
 * default is.
 */
package brivotia.revenue.app.swamitva.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import brivotia.revenue.app.R
import brivotia.revenue.app.helper.BaseActivity
import brivotia.revenue.app.swamitva.dividemerge.DMVillageListActivity
import brivotia.revenue.app.swamitva.groundtruthing.GTVillageListActivity
import brivotia.revenue.app.swamitva.renumbring.RenumbringVillageList
import brivotia.revenue.app.swamitva.ror_entry.RorVillageListActivity

class SwamitvaDashboard : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swamitva_dashboard)
        onClick()
      var  cv = findViewById<CardView>(R.id.soiverification)
        cv.visibility =View.VISIBLE
    }

    /**
     * Two id names differ from their targets: txt_check_list opens RenumbringVillageList, and
     * txt_report opens DMVillageListActivity.
     */
    fun onClick() {

        findViewById<TextView>(R.id.txt_download).setOnClickListener {
            switchActivity(this, DownloadAssignVillageList::class.java, false)
        }

        findViewById<TextView>(R.id.txt_check_list).setOnClickListener {
            switchActivity(this, RenumbringVillageList::class.java, false)
        }

        findViewById<TextView>(R.id.txt_data_verification).setOnClickListener {
            switchActivity(this, SoiDataVerification::class.java, false)
        }

        findViewById<TextView>(R.id.txt_ground_truthing).setOnClickListener {
            switchActivity(this, GTVillageListActivity::class.java, false)
        }

        findViewById<TextView>(R.id.txt_report).setOnClickListener {
            switchActivity(this, DMVillageListActivity::class.java, false)
        }

    }

    /**
     * No listener in this file calls this method. Its single View parameter is the signature that
     * an android:onClick layout attribute requires.
     */
    fun rorEntryBtn(view: View) {
        switchActivity(this, RorVillageListActivity::class.java, false)
    }
}

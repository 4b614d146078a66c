/*
 * Presents a menu screen: onCreate inflates its layout and onClick wires five TextView buttons to
 * switchActivity calls. The soiverification card is then made visible and the data-verification
 * button relabelled. Every target class, including the one opened by rorEntryBtn, comes from the
 * nagriya packages.
 */
package brivotia.revenue.app.nagriya.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import brivotia.revenue.app.R
import brivotia.revenue.app.helper.BaseActivity
import brivotia.revenue.app.nagriya.dividemerge.DMVillageListActivity
import brivotia.revenue.app.nagriya.groundtruthing.GTVillageListActivity
import brivotia.revenue.app.nagriya.renumbring.RenumbringVillageList
import brivotia.revenue.app.nagriya.ror_entry.RorVillageListActivity

class NagriyDashboard : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nagariy_dashboard)
        // Needs the inflated layout first; called earlier, onClick would find null views and
        // throw.
        onClick()
        val soiverification = findViewById<CardView>(R.id.soiverification)
        soiverification.visibility = View.VISIBLE
        val txtDataVerification = findViewById<TextView>(R.id.txt_data_verification)
        txtDataVerification.setText(R.string.naksha_satyapan)
    }

    /**
     * Each listener starts a new activity with false as the last switchActivity argument.
     * DownloadAssignVillageList and SoiDataVerification are not imported, so they resolve to
     * classes in this same package.
     */
    fun onClick() {
        val txtDownload = findViewById<TextView>(R.id.txt_download)
        txtDownload.setOnClickListener(View.OnClickListener {
            switchActivity(
                this@NagriyDashboard,
                DownloadAssignVillageList::class.java, false
            )
        })
        val txtCheckList = findViewById<TextView>(R.id.txt_check_list)
        txtCheckList.setOnClickListener(View.OnClickListener {
            switchActivity(
                this@NagriyDashboard,
                RenumbringVillageList::class.java, false
            )
        })
        val txtDataVerification = findViewById<TextView>(R.id.txt_data_verification)
        txtDataVerification.setOnClickListener(View.OnClickListener {
            switchActivity(
                this@NagriyDashboard,
                SoiDataVerification::class.java, false
            )
        })
        val txtGroundTr = findViewById<TextView>(R.id.txt_ground_truthing)
        txtGroundTr.setOnClickListener(View.OnClickListener {
            switchActivity(
                this@NagriyDashboard,
                GTVillageListActivity::class.java, false
            )
        })
        // The report button opens DMVillageListActivity.
        val txtReport = findViewById<TextView>(R.id.txt_report)
        txtReport.setOnClickListener(View.OnClickListener {
            switchActivity(
                this@NagriyDashboard,
                DMVillageListActivity::class.java, false
            )
        })
    }

    /**
     * Not bound in this class; its View parameter matches an android:onClick handler declared in a
     * layout, and the view is unused.
     */
    fun rorEntryBtn(view: View) {
        switchActivity(this@NagriyDashboard, RorVillageListActivity::class.java, false)
    }
}

/*
 * Acts as a menu screen whose buttons open other activities through BaseActivity.switchActivity,
 * each call passing false as its last argument. onCreate inflates the layout and wires five
 * TextView buttons in onClick. It then shows the soiverification card and relabels the
 * data-verification button. rorEntryBtn is a sixth entry point that this class never binds in
 * code.
 */
package brivotia.revenue.app.nagrettar.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import brivotia.revenue.app.R
import brivotia.revenue.app.helper.BaseActivity
import brivotia.revenue.app.nagarettar.activity.DownloadAssignVillageList
import brivotia.revenue.app.nagarettar.activity.SoiDataVerification
import brivotia.revenue.app.nagarettar.dividemerge.DMVillageListActivity
import brivotia.revenue.app.nagarettar.groundtruthing.GTVillageListActivity
import brivotia.revenue.app.nagarettar.renumbring.RenumbringVillageList
import brivotia.revenue.app.nagarettar.ror_entry.RorVillageListActivity

class NagaretterDashboard : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nagarettar_dashboard)
        // Must follow setContentView because onClick looks up its views in the inflated layout; a
        // view that is not there comes back null and fails at setOnClickListener.
        onClick()
        val soiverification = findViewById<CardView>(R.id.soiverification)
        soiverification.visibility = View.VISIBLE
        // Relabelling after onClick does not affect the listener, since it is attached to this
        // same view object.
        val txtDataVerification = findViewById<TextView>(R.id.txt_data_verification)
        txtDataVerification.setText(R.string.naksha_satyapan)
    }

    fun onClick() {
        val txtDownload = findViewById<TextView>(R.id.txt_download)
        txtDownload.setOnClickListener(View.OnClickListener {
            switchActivity(
                this@NagaretterDashboard,
                DownloadAssignVillageList::class.java, false
            )
        })
        // The check-list button opens RenumbringVillageList.
        val txtCheckList = findViewById<TextView>(R.id.txt_check_list)
        txtCheckList.setOnClickListener(View.OnClickListener {
            switchActivity(
                this@NagaretterDashboard,
                RenumbringVillageList::class.java, false
            )
        })
        val txtDataVerification = findViewById<TextView>(R.id.txt_data_verification)
        txtDataVerification.setOnClickListener(View.OnClickListener {
            switchActivity(
                this@NagaretterDashboard,
                SoiDataVerification::class.java, false
            )
        })
        val txtGroundTr = findViewById<TextView>(R.id.txt_ground_truthing)
        txtGroundTr.setOnClickListener(View.OnClickListener {
            switchActivity(
                this@NagaretterDashboard,
                GTVillageListActivity::class.java, false
            )
        })
        // The report button opens DMVillageListActivity from the dividemerge package.
        val txtReport = findViewById<TextView>(R.id.txt_report)
        txtReport.setOnClickListener(View.OnClickListener {
            switchActivity(
                this@NagaretterDashboard,
                DMVillageListActivity::class.java, false
            )
        })
    }

    /**
     * The View parameter fits the signature Android requires for an android:onClick handler named
     * in a layout; the view itself is ignored.
     */
    fun rorEntryBtn(view: View) {
        switchActivity(this@NagaretterDashboard, RorVillageListActivity::class.java, false)
    }
}

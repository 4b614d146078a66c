/*
 * Village dashboard screen. The header is built from the VILLAGE_NAME and VILLAGE_CODE extras, and
 * the counter TextViews are filled from a PmKisanDashboardData created in code and wrapped in
 * ModelVillageDetails. Each counter string is shown exactly as stored. Only two cards respond to
 * taps, and both are routed through this activity's onClick: total land owners opens
 * PMKisanHitGrahiActivity, and profile update opens PMKisanMasterDownloadActivity.
 */
package brivotia.revenue.app.pmkisan.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import brivotia.revenue.app.R
import brivotia.revenue.app.pmkisan.model.ModelVillageDetails
import brivotia.revenue.app.pmkisan.model.PmKisanDashboardData

class PMKisanNewDashboardActivity: AppCompatActivity(), View.OnClickListener {

    /**
     * Read from the intent in init; it stays null if the extra is absent, and then the header
     * shows "null".
     */
    private var villageName: String? = null
    private var villagCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pmkisan_new_dashboard)

        init()
    }

    private fun init() {

        val intent = intent
        villageName = intent.getStringExtra("VILLAGE_NAME")
        villagCode = intent.getStringExtra("VILLAGE_CODE")

        val tvScreenName: TextView = findViewById(R.id.tvScreenName)
        // No space before "(": name "X" and code "12" give "X(12)".
        tvScreenName.text = villageName + "(" + villagCode + ")"

        val txtAppVersion: TextView = findViewById(R.id.txtAppVersion)
        txtAppVersion.text = "वर्जन 5.0.3"

        // The twelve values are positional, so the meaning of each one follows the parameter order
        // of the PmKisanDashboardData constructor.
        val pmKisanDashboardData = PmKisanDashboardData(
            "40",
            "",
            "",
            "",
            "40",
            "35",
            "100",
            "5",
            "80",
            "60",
            "50",
            "5"
        )

        // Every counter below is read through this wrapper's pmKisanDashboardData property.
        val modelPmKisanVillageDetails = ModelVillageDetails("Success","200",pmKisanDashboardData)


        // Values are assigned as strings with no number formatting, so an empty field shows a
        // blank counter.
        val tvTotalLandOwnersNo: TextView = findViewById(R.id.tvTotalLandOwnersNo)
        tvTotalLandOwnersNo.text = modelPmKisanVillageDetails.pmKisanDashboardData.landOwner

        val tvProfileUpdateNo: TextView = findViewById(R.id.tvProfileUpdateNo)
        tvProfileUpdateNo.text = modelPmKisanVillageDetails.pmKisanDashboardData.profileUpdate

        val tvFamilyCreationNo: TextView = findViewById(R.id.tvFamilyCreationNo)
        tvFamilyCreationNo.text = modelPmKisanVillageDetails.pmKisanDashboardData.familyCreated

        val tvFamilyCreationEligibleNo: TextView = findViewById(R.id.tvFamilyCreationEligibleNo)
        tvFamilyCreationEligibleNo.text = modelPmKisanVillageDetails.pmKisanDashboardData.totalEligible

        val tvFamilyCreationIneligibleNo: TextView = findViewById(R.id.tvFamilyCreationIneligibleNo)
        tvFamilyCreationIneligibleNo.text = modelPmKisanVillageDetails.pmKisanDashboardData.totalInEligible

        val tvSamagraVerifiedNo: TextView = findViewById(R.id.tvSamagraVerifiedNo)
        tvSamagraVerifiedNo.text = modelPmKisanVillageDetails.pmKisanDashboardData.samagraVerified

        val tvTotalXMLSent: TextView = findViewById(R.id.tvTotalXMLSent)
        tvTotalXMLSent.text = modelPmKisanVillageDetails.pmKisanDashboardData.XmlSend

        val tvPMKisanIDGeneratedNo: TextView = findViewById(R.id.tvPMKisanIDGeneratedNo)
        tvPMKisanIDGeneratedNo.text = modelPmKisanVillageDetails.pmKisanDashboardData.generatedPmKisanId

        val tvSamagraNotMappedNo: TextView = findViewById(R.id.tvSamagraNotMappedNo)
        tvSamagraNotMappedNo.text = "5"

        val tvPendingForSamagraVerificationNo: TextView = findViewById(R.id.tvPendingForSamagraVerificationNo)
        tvPendingForSamagraVerificationNo.text = modelPmKisanVillageDetails.pmKisanDashboardData.pendingForSamagraVerification


        // Only these two cards get the listener; taps on the other cards do nothing.
        findViewById<CardView>(R.id.cardTotalLandOwners).setOnClickListener(this)
        findViewById<CardView>(R.id.cardProfileUpdate).setOnClickListener(this)

    }

    /**
     * Dispatches on view id; any id other than the two registered cards is ignored.
     */
    override fun onClick(v: View) {

        if(v.id == R.id.cardTotalLandOwners){

            // Starts the next screen with no extras, so the village name and code are not passed
            // on.
            val intent = Intent (this@PMKisanNewDashboardActivity, PMKisanHitGrahiActivity::class.java)
            startActivity(intent)
        } else if (v.id == R.id.cardProfileUpdate){
            val intent = Intent (this@PMKisanNewDashboardActivity, PMKisanMasterDownloadActivity::class.java)
            startActivity(intent)
        }

    }
}

/*
 * Shows a vertical list of master download rows. Each row is a ModelMasterDownload built in code
 * from four strings, and the rows are passed to PMKisanMasterDownloadAdapter for display. The list
 * is filled completely before the adapter is created and attached.
 */
package brivotia.revenue.app.pmkisan.activity

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.ActivityPmkisanMasterDownloadBinding
import brivotia.revenue.app.pmkisan.adapter.PMKisanMasterDownloadAdapter
import brivotia.revenue.app.pmkisan.model.ModelMasterDownload

class PMKisanMasterDownloadActivity : AppCompatActivity() {

    /**
     * Filled in init before the adapter receives it.
     */
    var masterDownloadList: MutableList<ModelMasterDownload> = mutableListOf()
    var masterDownloadAdapter: PMKisanMasterDownloadAdapter? = null

    private lateinit var binding: ActivityPmkisanMasterDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout, sets it as the content view and returns the binding in a single
        // call; init depends on this binding being set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pmkisan_master_download)
        init()
    }

    private fun init() {

        val txtAppVersion: TextView = findViewById(R.id.txtAppVersion)
        txtAppVersion.text = "वर्जन 5.0.3"

        // Each entry takes four strings: the second is a code that already carries its brackets,
        // and the fourth is a status text that may contain a line break.
        masterDownloadList.add(ModelMasterDownload("\u0915\u091c\u0932\u093f\u0916\u0947\u095c\u093e", "(456213)", "\u092c\u0948\u0930\u093e\u0917\u095d \u091a\u093f\u091a\u0932\u0940", "लंबित"))
        masterDownloadList.add(ModelMasterDownload("\u0917\u0947\u0939\u0942\u0902\u0916\u0947\u095c\u093e", "(478125)", "\u092c\u0948\u0930\u093e\u0917\u095d \u091a\u093f\u091a\u0932\u0940", "डाउनलोड पूर्ण\n(09-01-2024)"))

        // LinearLayoutManager lays the rows out vertically by default.
        binding.listMasterDownload.layoutManager = LinearLayoutManager(this)
        masterDownloadAdapter = PMKisanMasterDownloadAdapter(masterDownloadList)
        binding.listMasterDownload.adapter = masterDownloadAdapter
    }
}

/*
 * Shows a fixed list of two ModelHitgrahiChayan entries in a RecyclerView, using data binding.
 * onCreate inflates the layout through DataBindingUtil, which creates the binding that init then
 * uses to reach the list view. The adapter is given the same list object that init fills.
 */
package brivotia.revenue.app.pmkisan.activity

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.ActivityPmkisanHitGrahiBinding
import brivotia.revenue.app.pmkisan.adapter.PMKisanHigrahiChayanAdapter
import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayan

class PMKisanHitGrahiActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before init runs; init reads listHitgrahiChayan from it, so calling
     * init earlier would fail.
     */
    private lateinit var binding: ActivityPmkisanHitGrahiBinding

    var higrahiChayanAdapter: PMKisanHigrahiChayanAdapter? = null
    var hitgrahiChayanList: MutableList<ModelHitgrahiChayan> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_pmkisan_hit_grahi
        )
        init()
    }

    private fun init() {
        val txtAppVersion = findViewById<TextView>(R.id.txtAppVersion)
        // Initialize UI components
        txtAppVersion.text = "वर्जन 5.0.3"

        // Both entries are built from hard-coded strings, three per entry; nothing is read from
        // the database or the network.
        hitgrahiChayanList.add(
            ModelHitgrahiChayan(
                "कजलिखेड़ा",
                "456213",
                "बैरागढ़ चिचली"
            )
        )

        hitgrahiChayanList.add(
            ModelHitgrahiChayan(
                "गेहूंखेड़ा",
                "478125",
                "बैरागढ़ चिचली"
            )
        )
        binding.listHitgrahiChayan.layoutManager = LinearLayoutManager(this)
        // Entries are added before the adapter is created and attached, so the first layout pass
        // already sees both rows.
        higrahiChayanAdapter = PMKisanHigrahiChayanAdapter(hitgrahiChayanList)
        binding.listHitgrahiChayan.adapter = higrahiChayanAdapter
    }
}

/*
 * Shows a detail screen titled from the "GramName" and "LGDCode" intent extras, pairing a
 * horizontal card list with a ViewPager whose fragment adapter is handed the same card adapter.
 * The two are kept in step through mirrored indexes: tapping card p selects p and moves the pager
 * to 3 - p, and selecting page p marks card 3 - p. The card list is laid out in reverse and cannot
 * be scrolled, so the selection changes only through card taps or pager swipes. All view access
 * goes through the binding, which must be set before init runs.
 */
package brivotia.revenue.app.pmkisan.activity

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.ActivityPmkisanHitgrahichayanDetailBinding
import brivotia.revenue.app.pmkisan.adapter.HitgrahiChayanDetailsCardFragmentAdapter
import brivotia.revenue.app.pmkisan.adapter.HitgrahiChayanDetailsViewPagerAdapter

class PMKisanHitgrahiChayanDetailActivity: AppCompatActivity() {

    /**
     * Assigned in init before any click can happen; the click lambda below reads this same
     * instance.
     */
    private lateinit var hitgrahiAdapter: HitgrahiChayanDetailsViewPagerAdapter
    /**
     * Built from the two extras; a missing extra is concatenated as the text "null".
     */
    var screenName: String? = null
    private lateinit var binding: ActivityPmkisanHitgrahichayanDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPmkisanHitgrahichayanDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {

        val intent = intent
        // Example: GramName "X" and LGDCode "123" give "X (123)".
        screenName =
            intent.getStringExtra("GramName") + " " + "(" + intent.getStringExtra("LGDCode") + ")"

        binding.tvScreenName.text = screenName + " " + resources.getString(R.string.ki_jankaari)

        val txtAppVersion: TextView = findViewById(R.id.txtAppVersion)
        txtAppVersion.text = "वर्जन 5.0.3"

        // Card list positions run opposite to the view pager pages
        hitgrahiAdapter = HitgrahiChayanDetailsViewPagerAdapter(this) { position ->
            val modPosition = (3-position)
            // The tapped card is marked with its own index, not the mirrored one.
            hitgrahiAdapter.setSelectedPosition(position)
            // If the page changes, onPageSelected maps it back to 3 - modPosition, which equals
            // position, so both paths agree on the selected card.
            binding.viewPager.setCurrentItem(modPosition)
        }

        // With reverseLayout true, position 0 is placed at the far end of the row, which is what
        // makes card and page indexes run in opposite directions.
        binding.recyclerView.layoutManager =
            object : LinearLayoutManager(
                this@PMKisanHitgrahiChayanDetailActivity, HORIZONTAL,
                true
            ) {
                override fun canScrollHorizontally(): Boolean {
                    // Disable horizontal scrolling
                    return false
                }
            }

        binding.recyclerView.adapter = hitgrahiAdapter

        // The fragment adapter receives the card adapter instance rather than a separate copy of
        // its data.
        binding.viewPager.adapter =
            HitgrahiChayanDetailsCardFragmentAdapter(supportFragmentManager, hitgrahiAdapter)
        // Select the card at position 3 by default
        hitgrahiAdapter.setSelectedPosition(3)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // With the pager on page 0 at start, this yields card 3, matching the default
                // selection made above.
                hitgrahiAdapter.setSelectedPosition(3-position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Not needed for this implementation
            }
        })
    }
}

/*
 * Supplies the pages of a FragmentStatePagerAdapter, and getItem builds a new fragment through
 * newInstance each time the pager asks for one. getCount fixes the page count at four. Positions 0
 * to 3 map to the SabhiKhate, LambitKhate, ApoorKhate and PoorKhate fragments.
 */
package brivotia.revenue.app.pmkisan.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import brivotia.revenue.app.pmkisan.fragment.HitgrahiChayanApoorKhateFragment
import brivotia.revenue.app.pmkisan.fragment.HitgrahiChayanLambitKhateFragment
import brivotia.revenue.app.pmkisan.fragment.HitgrahiChayanPoorKhateFragment
import brivotia.revenue.app.pmkisan.fragment.HitgrahiChayanSabhiKhateFragment

class HitgrahiChayanDetailsCardFragmentAdapter(
    fragmentManager: FragmentManager,
    private val hitgrahiAdapter: HitgrahiChayanDetailsViewPagerAdapter
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
            return when (position) {

                0 -> HitgrahiChayanSabhiKhateFragment.newInstance()
                1 -> HitgrahiChayanLambitKhateFragment.newInstance()
                2 -> HitgrahiChayanApoorKhateFragment.newInstance()
                3 -> HitgrahiChayanPoorKhateFragment.newInstance()

                else -> HitgrahiChayanSabhiKhateFragment.newInstance()
            }

    }

    override fun getCount(): Int = 4
}

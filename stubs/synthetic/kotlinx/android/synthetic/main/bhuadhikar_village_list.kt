/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout bhuadhikar_village_list
 * (kotlinx.android.synthetic, removed in Kotlin 1.8): each property is a findViewById of its id.
 */
package kotlinx.android.synthetic.main.bhuadhikar_village_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import brivotia.revenue.app.R

val Activity.listview_village: RecyclerView get() = findViewById<RecyclerView>(R.id.listview_village)

/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout
 * activity_verification_farmer_list (kotlinx.android.synthetic, removed in Kotlin 1.8):
 * each property is a findViewById of its id.
 */
package kotlinx.android.synthetic.main.activity_verification_farmer_list

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import brivotia.revenue.app.R

val Activity.txt_noData: TextView get() = findViewById<TextView>(R.id.txt_noData)
val Activity.search: SearchView get() = findViewById<SearchView>(R.id.search)
val Activity.listview_village: RecyclerView get() = findViewById<RecyclerView>(R.id.listview_village)

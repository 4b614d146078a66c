/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout
 * activity_verification_installment_list (kotlinx.android.synthetic, removed in Kotlin 1.8):
 * each property is a findViewById of its id.
 */
package kotlinx.android.synthetic.main.activity_verification_installment_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import brivotia.revenue.app.R

val Activity.verification_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.verification_recycler)

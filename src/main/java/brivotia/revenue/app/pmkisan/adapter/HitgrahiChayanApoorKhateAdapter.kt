/*
 * Shows a list of ModelHitgrahiChayanSabhiKhate rows in a RecyclerView using the
 * item_hitgrahi_chayan_apoor_khasre data-binding layout. onCreateViewHolder inflates one binding
 * per holder, and onBindViewHolder hands the row at that position to the binding. getItemCount
 * returns the list size, so an empty list shows no rows.
 */
package brivotia.revenue.app.pmkisan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.ItemHitgrahiChayanApoorKhasreBinding
import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate

class HitgrahiChayanApoorKhateAdapter(var sabhiKhateList: List<ModelHitgrahiChayanSabhiKhate>) : RecyclerView.Adapter<HitgrahiChayanApoorKhateAdapter.HitgrahiChayanApoorKhateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HitgrahiChayanApoorKhateViewHolder {
        val binding: ItemHitgrahiChayanApoorKhasreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_hitgrahi_chayan_apoor_khasre,parent,false)
        return HitgrahiChayanApoorKhateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HitgrahiChayanApoorKhateViewHolder, position: Int) {
        val currentKhate = sabhiKhateList[position]
        // Setting the item variable is the only work done per row. Which fields appear, and how,
        // is decided by the layout's binding expressions.
        holder.binding.item = currentKhate
    }

    override fun getItemCount(): Int {
       return sabhiKhateList.size
    }

    inner class HitgrahiChayanApoorKhateViewHolder(var binding: ItemHitgrahiChayanApoorKhasreBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows a list of ModelHitgrahiChayanSabhiKhate rows through the item_hitgrahi_chayan_lambit_khate
 * data-binding layout. Each holder keeps the binding it was inflated with, and binding a position
 * only sets that binding's item to the matching list entry. The number of rows is the list size,
 * so an empty list shows nothing.
 */
package brivotia.revenue.app.pmkisan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.ItemHitgrahiChayanLambitKhateBinding
import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate

class HitgrahiChayanLambitKhateAdapter(var sabhiKhateList: List<ModelHitgrahiChayanSabhiKhate>) :
    RecyclerView.Adapter<HitgrahiChayanLambitKhateAdapter.HitgrahiChayanLambitKhateViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HitgrahiChayanLambitKhateViewHolder {
        val binding: ItemHitgrahiChayanLambitKhateBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_hitgrahi_chayan_lambit_khate,
                parent,
                false
            )
        return HitgrahiChayanLambitKhateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HitgrahiChayanLambitKhateViewHolder, position: Int) {
        val currentKhate = sabhiKhateList[position]
        // Indexes the list directly, so position must stay below sabhiKhateList.size, which is
        // what getItemCount reports.
        holder.binding.item = currentKhate
    }

    override fun getItemCount(): Int = sabhiKhateList.size

    inner class HitgrahiChayanLambitKhateViewHolder(var binding: ItemHitgrahiChayanLambitKhateBinding) :
        RecyclerView.ViewHolder(binding.root)
}

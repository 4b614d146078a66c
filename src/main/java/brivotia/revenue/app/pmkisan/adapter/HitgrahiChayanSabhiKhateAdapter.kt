/*
 * Shows each ModelHitgrahiChayanSabhiKhate in a RecyclerView row inflated from a data-binding
 * layout, and hands the model to the layout's item variable so the layout fills its own views.
 * Tapping any row starts PMKisanSamagaraEkycActivity with an intent that carries no extras.
 */
package brivotia.revenue.app.pmkisan.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.ItemHitgrahiChayanSabhiKhateBinding
import brivotia.revenue.app.pmkisan.activity.PMKisanSamagaraEkycActivity
import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayanSabhiKhate

class HitgrahiChayanSabhiKhateAdapter(var sabhiKhateList: List<ModelHitgrahiChayanSabhiKhate>) :
    RecyclerView.Adapter<HitgrahiChayanSabhiKhateAdapter.HitgrahiChayanSabhiKhateViewHolder>(){

    /**
     * Keeps the binding so that each bind only swaps the item variable instead of looking views
     * up.
     */
    inner class HitgrahiChayanSabhiKhateViewHolder(var binding: ItemHitgrahiChayanSabhiKhateBinding)
    : RecyclerView.ViewHolder(binding.root){

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HitgrahiChayanSabhiKhateViewHolder {

        // attachToRoot is false because the RecyclerView adds the row itself.
        val binding: ItemHitgrahiChayanSabhiKhateBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_hitgrahi_chayan_sabhi_khate, parent, false)

        return HitgrahiChayanSabhiKhateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HitgrahiChayanSabhiKhateViewHolder, position: Int) {

        val item: ModelHitgrahiChayanSabhiKhate = sabhiKhateList[position]

        holder.binding.item = item

        // The listener is set on every bind, which replaces any listener left on a recycled row.
        holder.binding.root.setOnClickListener {

            val intent = Intent(it.context, PMKisanSamagaraEkycActivity::class.java)
            it.context.startActivity(intent)
        }


    }

    override fun getItemCount(): Int {
        return sabhiKhateList.size
    }
}

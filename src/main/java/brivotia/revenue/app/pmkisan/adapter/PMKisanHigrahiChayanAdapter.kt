/*
 * Lists ModelHitgrahiChayan entries as data-bound RecyclerView rows and passes each model to the
 * layout's item variable. Tapping a row opens PMKisanHitgrahiChayanDetailActivity with the row's
 * gram under the key GramName and its lgdCode under LGDCode, so the detail screen receives those
 * two values.
 */
package brivotia.revenue.app.pmkisan.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.ItemPmKisanHitgrahiChayanBinding
import brivotia.revenue.app.pmkisan.activity.PMKisanHitgrahiChayanDetailActivity
import brivotia.revenue.app.pmkisan.model.ModelHitgrahiChayan

/**
 * getItemCount and onBindViewHolder read this var directly, so a newly assigned list shows up only
 * when the RecyclerView next rebinds its rows.
 */
class PMKisanHigrahiChayanAdapter(var hitgrahiChayanList: List<ModelHitgrahiChayan>) :
    RecyclerView.Adapter<PMKisanHigrahiChayanAdapter.PMKisanHigrahiChayanViewHolder>() {

    inner class PMKisanHigrahiChayanViewHolder(var binding: ItemPmKisanHitgrahiChayanBinding)
        : RecyclerView.ViewHolder(binding.root){

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PMKisanHigrahiChayanViewHolder {

        val binding: ItemPmKisanHitgrahiChayanBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_pm_kisan_hitgrahi_chayan, parent, false)

        return PMKisanHigrahiChayanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PMKisanHigrahiChayanViewHolder, position: Int) {

        val hitgrahiChayan: ModelHitgrahiChayan = hitgrahiChayanList[position]

        holder.binding.item = hitgrahiChayan

        // The lambda captures the model bound at this moment. Rebinding a recycled row replaces
        // the listener, so a tap sends the entry the row currently shows.
        holder.binding.root.setOnClickListener {
            val intent = Intent(it.context,PMKisanHitgrahiChayanDetailActivity::class.java)
            intent.putExtra("GramName", hitgrahiChayan.gram)
            intent.putExtra("LGDCode", hitgrahiChayan.lgdCode)
            it.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return hitgrahiChayanList.size
    }


}

/*
 * A RecyclerView adapter shows land records, one row per LandinfoItem, with its district, tehsil,
 * village, basra number and halka as text. The item count and binding read mList directly, without
 * filtering, so rows map one-to-one onto the list passed in.
 */
package brivotia.revenue.app.cmkky.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.model.LandinfoItem
import brivotia.revenue.app.databinding.ItemUpdatelocationBinding
import brivotia.revenue.app.helper.BaseActivity

class UpdatelocationAdapter(private val mList: ArrayList<LandinfoItem>, val mContext: BaseActivity, val from: String) : RecyclerView.Adapter<UpdatelocationAdapter.VillageListViewHolder>() {

    /**
     * A callback property the owning screen can assign, typed to receive a single LandinfoItem.
     */
    var onItemClick: ((LandinfoItem) -> Unit)? = null

    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            VillageListViewHolder {
        return VillageListViewHolder(
            ItemUpdatelocationBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Each bind writes all five fields, so a recycled row never shows an earlier record's text.
     */
    override fun onBindViewHolder(holder: VillageListViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.text_District).text = mList[position].district
        holder.itemView.findViewById<TextView>(R.id.text_Tehsil).text = mList[position].tehsil
        holder.itemView.findViewById<TextView>(R.id.text_Village).text = mList[position].village
        holder.itemView.findViewById<TextView>(R.id.text_Basra_No).text = mList[position].basraNo
        holder.itemView.findViewById<TextView>(R.id.text_Halka).text = mList[position].halka


    }

    inner class VillageListViewHolder(private val binding: ItemUpdatelocationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {

            }
        }

        /**
         * Exposes the holder's view binding to callers.
         */
        fun getItemView(): ItemUpdatelocationBinding = binding

    }
}

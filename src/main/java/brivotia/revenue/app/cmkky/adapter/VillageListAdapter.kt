/*
 * Shows VillageDto rows in a RecyclerView, writing the halka name, the village name with its code
 * in brackets, and the code alone into each row's text views. A tap on a row passes the tapped
 * item to onItemClick, if one is set. The holder looks up the item in the adapter's list by its
 * current position, so the list and the notified positions must stay in step.
 */
package brivotia.revenue.app.cmkky.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.CmkkyDownloadVillageListBinding
import brivotia.revenue.app.girdavari.dto.VillageDto
import brivotia.revenue.app.helper.BaseActivity

class VillageListAdapter(
    private val mList: ArrayList<VillageDto>,
    val mContext: BaseActivity,
    val from : String,
) : RecyclerView.Adapter<VillageListAdapter.VillageListViewHolder>() {

    /**
     * Null by default, so taps do nothing until a caller assigns a handler.
     */
    var onItemClick: ((VillageDto) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VillageListViewHolder {
        val binding = CmkkyDownloadVillageListBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return VillageListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: VillageListViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.txt_halka_name)
            .setText(mList.get(position).halkaname)
        holder.itemView.findViewById<TextView>(R.id.txt_village_name)
            .setText(mList.get(position).villagename+"("+mList.get(position).villagecode+")")
        holder.itemView.findViewById<TextView>(R.id.txt_village_code)
            .setText(mList.get(position).villagecode)

    }

    inner class VillageListViewHolder(itemView: CmkkyDownloadVillageListBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        @get:JvmName("getItemView")
        val binding = itemView
        init {
            itemView.root.setOnClickListener {
                // The item is read from mList at tap time using the holder's current position, so
                // it reflects list changes the adapter has been notified of.
                onItemClick?.invoke(mList[adapterPosition])
            }
        }
    }
}

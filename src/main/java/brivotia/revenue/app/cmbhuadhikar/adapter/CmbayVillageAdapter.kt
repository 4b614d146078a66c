/*
 * Shows villages in a RecyclerView with only the name and code on each row. The total and pending
 * views of the shared row layout are hidden. A tap on a row passes that row's VillageDto to
 * onItemClick when a callback has been set. Rows are read from mList by position, so changes to
 * the list need a notify call on the adapter.
 */
package brivotia.revenue.app.cmbhuadhikar.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.BhuAdapterVillageListBinding
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.dto.VillageDto
import brivotia.revenue.app.helper.BaseActivity

class CmbayVillageAdapter(
    private val mList: ArrayList<VillageDto>,
    val mContext: BaseActivity,
    val from: String
) : RecyclerView.Adapter<CmbayVillageAdapter.VillageListViewHolder>() {

    /**
     * While this is null, taps on rows do nothing.
     */
    var onItemClick: ((VillageDto) -> Unit)? = null

    val databaseHelper = DatabaseHelper.getInstance(
                mContext
            )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VillageListViewHolder {


        val itemView = BhuAdapterVillageListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return VillageListViewHolder(itemView)
    }

    override fun getItemCount() = mList.size

    @SuppressLint("SuspiciousIndentation", "SetTextI18n")
    override fun onBindViewHolder(holder: VillageListViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.txt_village_name).text =
            mList[position].villagename + " \nLGD - " + mList[position].villagecode

        // GONE removes the count views from the layout so they take no space. The views are hidden
        // on every bind, so no recycled row shows them.
        holder.itemView.findViewById<TextView>(R.id.txt_total).visibility=View.GONE

        holder.itemView.findViewById<TextView>(R.id.txt_pending).visibility=View.GONE



    }


    inner class VillageListViewHolder(itemView: BhuAdapterVillageListBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        init {



            itemView.root.setOnClickListener {
                // The position is read at tap time from mList, so the callback gets the item
                // currently at that row.
                onItemClick?.invoke(mList[adapterPosition])
            }


        }

    }


}

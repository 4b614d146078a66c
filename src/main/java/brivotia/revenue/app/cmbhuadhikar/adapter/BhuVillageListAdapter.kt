/*
 * Shows villages in a RecyclerView, one row per VillageDto, with the name and code on two lines
 * and total and pending counts below. Rows are inflated through view binding in onCreateViewHolder
 * and filled by position in onBindViewHolder. A tap on a row hands that row's VillageDto to
 * onItemClick when a callback is set. The list is read directly by position, so any change to it
 * must be followed by a notify call on the adapter.
 */
package brivotia.revenue.app.cmbhuadhikar.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.BhuAdapterVillageListBinding
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.dto.VillageDto
import brivotia.revenue.app.helper.BaseActivity

class BhuVillageListAdapter(
    private val mList: ArrayList<VillageDto>,
    val mContext: BaseActivity,
    val from: String
) : RecyclerView.Adapter<BhuVillageListAdapter.VillageListViewHolder>() {

    /**
     * The caller sets this after construction; while it is null, taps do nothing because it is
     * called with a safe invoke.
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
        // The line break puts the code under the name, so a village "A" with code 123 shows as "A
        // \nLGD - 123".
        holder.itemView.findViewById<TextView>(R.id.txt_village_name).text =
            mList[position].villagename + " \nLGD - " + mList[position].villagecode

        // Without this check a null count would be joined into the text as "null". Both branches
        // write the view because recycled rows keep the previous row's text.
        if(mList[position].totalRecord!=null){
            holder.itemView.findViewById<TextView>(R.id.txt_total).text =
               "कुल - "+mList[position].totalRecord.toString()
        }
        else{
            holder.itemView.findViewById<TextView>(R.id.txt_total).text =
                "कुल - "+"0"
        }

        // Uses the same null rule as the total count: a null pending count shows as 0.
        if(mList[position].pendingRecord!=null){
            holder.itemView.findViewById<TextView>(R.id.txt_pending).text =
                "लंबित - "+mList[position].pendingRecord.toString()
        }
        else{
            holder.itemView.findViewById<TextView>(R.id.txt_pending).text =
                "लंबित - "+"0"
        }


    }


    /**
     * The holder is inner so that its click listener can read mList and onItemClick from the
     * adapter.
     */
    inner class VillageListViewHolder(itemView: BhuAdapterVillageListBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        init {



            itemView.root.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so the tap
                // follows the row's current place in the list.
                onItemClick?.invoke(mList[adapterPosition])
            }


        }

    }


}

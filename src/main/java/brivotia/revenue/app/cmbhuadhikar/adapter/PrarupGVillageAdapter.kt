/*
 * Binds a nullable list of TableItem_V village rows to RecyclerView rows. Each row shows the
 * village name with its LGD code and two count summaries. Taps on the pending-count line go to the
 * onItemClick callback, which the owner sets after construction.
 */
package brivotia.revenue.app.cmbhuadhikar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.model.TableItem_V
import brivotia.revenue.app.databinding.BhuAdapterVillageListBinding
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.helper.BaseActivity

class PrarupGVillageAdapter(
    private val mList: List<TableItem_V?>?,
    val mContext: BaseActivity,
    val from: String
): RecyclerView.Adapter<PrarupGVillageAdapter.VillageListViewHolder>() {

    /**
     * Set by the owner; while it is null, taps on the pending line do nothing.
     */
    var onItemClick: ((TableItem_V?) -> Unit)? = null
    val databaseHelper: DatabaseHelper = DatabaseHelper.getInstance(mContext)

    /**
     * Holds the inflated row binding; getItemView exposes it, though onBindViewHolder finds its
     * views through itemView by id.
     */
    inner class VillageListViewHolder(private val binding: BhuAdapterVillageListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getItemView(): BhuAdapterVillageListBinding = binding
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VillageListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BhuAdapterVillageListBinding.inflate(layoutInflater, parent, false)
        return VillageListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // mList must be non-null, and each entry read at bind time must be non-null too, or the !!
        // operators throw.
        return mList!!.size
    }

    override fun onBindViewHolder(holder: VillageListViewHolder, position: Int) {
        // The name and code sit on two lines; for example, code 123 gives a second line of "LGD -
        // 123".
        holder.itemView.findViewById<TextView>(R.id.txt_village_name).text = mList!![position]!!.villName_H +" \nLGD - "+mList[position]!!.village_LGD_Code

        // When totalcases is null the whole line shows zeros, even if totalpatra or totalapatra
        // hold values; for example, totalcases null with totalpatra 5 still shows 0 for each.
        if (mList[position]!!.totalcases!=null)
            holder.itemView.findViewById<TextView>(R.id.txt_total).text = "कुल - ${mList[position]!!.totalcases}, पात्र - ${mList[position]!!.totalpatra}, अपात्र  - ${mList[position]!!.totalapatra}"
        else holder.itemView.findViewById<TextView>(R.id.txt_total).text = "कुल - 0, पात्र - 0, अपात्र  - 0"

        // This is also keyed on totalcases, not on pending or totalsubmitted, so a null totalcases
        // shows 0 for both.
        if (mList[position]!!.totalcases!=null)
            holder.itemView.findViewById<TextView>(R.id.txt_pending).text = "पात्र लंबित - ${mList[position]!!.pending}, पात्र भरे - ${mList[position]!!.totalsubmitted}"
        else holder.itemView.findViewById<TextView>(R.id.txt_pending).text = "पात्र लंबित - 0, पात्र भरे - 0"

        // Only the pending TextView is clickable, not the whole row; the item passed is read at
        // the position captured when this row was bound.
        holder.itemView.findViewById<TextView>(R.id.txt_pending).setOnClickListener {
            onItemClick?.invoke(mList!![position])
        }

    }
}

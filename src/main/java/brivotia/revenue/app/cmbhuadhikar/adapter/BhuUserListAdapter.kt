/*
 * Shows a searchable RecyclerView list of Table1Item applicants, each card giving number, name,
 * samagra ID and a status badge coloured by currentStatus. mList holds all records. filteredList,
 * which binding and clicks index, is replaced by each filter result. onItemClick, when set,
 * receives the tapped record.
 */
package brivotia.revenue.app.cmbhuadhikar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.model.Table1Item
import brivotia.revenue.app.databinding.BhuAdapterUserListBinding
import brivotia.revenue.app.helper.BaseActivity

class BhuUserListAdapter(private val mList:ArrayList<Table1Item?>?, val mContext:BaseActivity , val from:String) : RecyclerView.Adapter<BhuUserListAdapter.VillageListViewHolder>() ,Filterable {
    var onItemClick: ((Table1Item?) -> Unit)? = null
    /**
     * This is the same object as mList until the first filter result arrives. getItemCount reports
     * zero while it is null.
     */
    var filteredList: ArrayList<Table1Item?>? = mList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VillageListViewHolder {
        val binding = BhuAdapterUserListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return VillageListViewHolder(binding)
    }
    override fun getItemCount(): Int {
        return if (filteredList != null) {
            filteredList!!.size
        } else 0
    }
    override fun onBindViewHolder(holder: VillageListViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.txt_No).text = "आवेदन क्रमांक – ${filteredList!![position]!!.applicantID}"
        holder.itemView.findViewById<TextView>(R.id.txt_user).text = "आवेदक – ${filteredList!![position]!!.applicantName}"
        holder.itemView.findViewById<TextView>(R.id.txt_samagraId).text = "समग्र आर्डडी – ${filteredList!![position]!!.samgraID}"
        // The comparison is exact and case-sensitive, so only "Pending" gets orange. Values such
        // as "pending" fall to green. Both branches print currentStatus as the label.
        if (filteredList!![position]!!.currentStatus.equals("Pending")) {
            holder.itemView.findViewById<TextView>(R.id.txt_status).text = filteredList!![position]!!.currentStatus
            holder.itemView.findViewById<TextView>(R.id.txt_status).setBackgroundResource(
                R.drawable.background_for_orange)
        }else
        {
            holder.itemView.findViewById<TextView>(R.id.txt_status).text = filteredList!![position]!!.currentStatus
            holder.itemView.findViewById<TextView>(R.id.txt_status).setBackgroundResource(
                R.drawable.background_for_green)
        }
    }
    inner class VillageListViewHolder(private val binding: BhuAdapterUserListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // This skips taps while the row has no adapter position, for example during
                // removal.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Passing filteredList's entry keeps the tapped card and its record matched
                    // after a search.
                    onItemClick?.invoke(filteredList!![adapterPosition])
                }
            }
        }

        fun getItemView(): BhuAdapterUserListBinding = binding
    }
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // This runs off the main thread. An empty query restores mList itself. A null
                // constraint is searched as the text "null". A record is kept when the lowercased
                // query is found in its lowercased samgraID, its applicantID string or its
                // lowercased name. For example, "sh" keeps "Suresh" and "45" keeps ID 3456.
                val result = if (constraint.toString().isEmpty()) {
                    mList
                } else {
                    val list = ArrayList<Table1Item?>()
                    for (item in mList!!){
                        if (item!!.samgraID?.lowercase()?.contains(constraint.toString().lowercase()) == true || item.applicantID.toString()?.contains(constraint.toString().lowercase()) == true ||item.applicantName?.lowercase()?.contains(constraint.toString().lowercase()) == true){
                            list.add(item)
                        }
                    }
                    list
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replaces the shown list on the main thread and redraws all rows, since no
                // per-item differences are computed.
                filteredList = results?.values as ArrayList<Table1Item?>
                notifyDataSetChanged()
            }
        }
    }
}

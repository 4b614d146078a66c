/*
 * A RecyclerView adapter shows beneficiary rows and narrows them by a search text. mList keeps
 * every item, while filteredList holds what is on screen. The filter builds a new list of matching
 * items off the UI thread, and publishResults swaps it into filteredList and redraws. Binding,
 * item count and taps all read filteredList, so a position always refers to the list as currently
 * filtered.
 */
package brivotia.revenue.app.cmkky.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.ArrayList

import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.model.BeneficiaryResponseItem
import brivotia.revenue.app.databinding.ItemCmkkyFarmerListBinding
import brivotia.revenue.app.helper.BaseActivity

/**
 * The suppression covers the deprecated adapterPosition read in the holder's click listener.
 */
@Suppress("DEPRECATION")
class FarmerListAdapter(private val mList: ArrayList<BeneficiaryResponseItem?>, val mContext: BaseActivity) : RecyclerView.Adapter<FarmerListAdapter.FarmerListViewHolder>(), Filterable {

    /**
     * Set by the owning screen to receive the tapped item; while it is null, taps do nothing.
     */
    var onItemClick: ((BeneficiaryResponseItem?) -> Unit)? = null
    /**
     * This starts as the same list object as mList, not a copy. An empty search assigns mList back
     * to it.
     */
    var filteredList: ArrayList<BeneficiaryResponseItem?> = mList
    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FarmerListViewHolder(ItemCmkkyFarmerListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FarmerListViewHolder, position: Int) {

        // Numbering is 1-based and follows the filtered position, so the third match shows "3."
        // whatever its place in mList.
        holder.itemView.findViewById<TextView>(R.id.txt_serialNo).text = (position + 1).toString() + "."
        holder.itemView.findViewById<TextView>(R.id.txt_adharLink).visibility = View.GONE
        // this is where we specify what we want the list item to display based on the position in the list
        holder.itemView.findViewById<TextView>(R.id.txt_khasra_no).text = filteredList[position]!!.basraNumber.toString()
        holder.itemView.findViewById<TextView>(R.id.txt_pm_kisan_id).text = filteredList[position]!!.pMKisanID.toString()
        holder.itemView.findViewById<TextView>(R.id.txt_name).text = filteredList[position]!!.famerNameHi.toString()
        // Only maskeDid is appended after the fixed masked groups; for example, "1234" shows as
        // "XXXX-XXXX-1234".
        holder.itemView.findViewById<TextView>(R.id.txt_aadhar).text = "XXXX-XXXX-" + filteredList[position]!!.maskeDid

        // Glide is bound to the activity's lifecycle and scales the photo to 48x48 pixels.
        Glide.with(mContext).load(filteredList[position]!!.table!!.farmerPhotoServer.toString())
                .override(48, 48)
                .into(holder.itemView.findViewById<ImageView>(R.id.img_farmer))

        // A non-empty extraParam takes precedence: the tick shows, and verifyStatus and
        // stopPayment are not consulted. Every branch sets both the tick and the eligibility view,
        // so a recycled row never keeps the previous row's state.
        if (filteredList[position]!!.table!!.extraParam != null && filteredList[position]!!.table!!.extraParam != "") {
            holder.itemView.findViewById<TextView>(R.id.txt_eligibility).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.isuploaded).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.isuploaded).setImageDrawable(mContext.getDrawable(R.drawable.ic_right_tick))
        } else {
            // INVISIBLE hides the tick but keeps its space, so the row layout does not shift
            // between verified and unverified rows.
            if (filteredList[position]!!.table!!.verifyStatus!!) {
                holder.itemView.findViewById<ImageView>(R.id.isuploaded).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.isuploaded).setImageDrawable(mContext.getDrawable(R.drawable.ic_right_tick))
            } else
                holder.itemView.findViewById<ImageView>(R.id.isuploaded).visibility = View.INVISIBLE


            // The eligibility text shows only when stopPayment is true.
            if (filteredList[position]!!.stopPayment!!) {
                holder.itemView.findViewById<TextView>(R.id.txt_eligibility).visibility = View.VISIBLE
            } else
                holder.itemView.findViewById<TextView>(R.id.txt_eligibility).visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, which is why only publishResults touches filteredList.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // An empty search returns the full mList, which restores every row.
                val filtered = if (constraint.toString().isEmpty()) {
                    mList
                } else {
                    val resultList = ArrayList<BeneficiaryResponseItem?>()
                    // The fields are tried in order with else-if, so an item is added at most once
                    // even when several fields contain the search text.
                    for (item in mList) {
                        if (item!!.pMKisanID?.lowercase()?.contains(constraint.toString().lowercase()) == true)
                            resultList.add(item)
                        else if (item.mobileNo?.lowercase()?.contains(constraint.toString().lowercase()) == true)
                            resultList.add(item)
                        else if (item.basraNumber.toString().contains(constraint.toString().lowercase()))
                            resultList.add(item)
                        else if (item.uniqueReferenceNo.toString().contains(constraint.toString().lowercase()))
                            resultList.add(item)
                        else if (item.famerNameHi?.lowercase()?.contains(constraint.toString().lowercase()) == true)
                            resultList.add(item)
                    }
                    resultList
                }
                // filteredList is assigned only in publishResults, which then refreshes
                // the view.
                return FilterResults().apply { values = filtered }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The whole list is replaced, and notifyDataSetChanged redraws every row because
                // no diff is computed.
                filteredList = results?.values as ArrayList<BeneficiaryResponseItem?>
                notifyDataSetChanged()
            }

        }
    }

    /**
     * An inner class, so the click listener can reach onItemClick and the adapter's current
     * filteredList.
     */
    inner class FarmerListViewHolder(private val binding: ItemCmkkyFarmerListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read when the tap happens, so the item comes from whatever
                // filteredList holds at that moment.
                onItemClick?.invoke(filteredList[adapterPosition])
            }
        }

        fun getItemView(): ItemCmkkyFarmerListBinding = binding
    }
}

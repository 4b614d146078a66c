/*
 * Lists farmer beneficiary records in a RecyclerView, with a text search and a callback for each
 * row's link label. The caller passes the full list and a fromWhere flag. onBindViewHolder and
 * getItemCount read filteredList, which starts as the same object as mList and is replaced by the
 * filter's results. Filtering always scans mList, so an empty query brings every row back. Taps on
 * the link label pass the current filtered item to onItemClick, which the owner sets after
 * construction.
 */
package brivotia.revenue.app.cmkky.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Locale

import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.model.BeneficiaryResponseItem
import brivotia.revenue.app.databinding.ItemCmkkyFarmerListBinding
import brivotia.revenue.app.helper.BaseActivity

class AadharLinkFarmerListAdapter(
    private val mList: ArrayList<BeneficiaryResponseItem?>,
    val mContext: BaseActivity,
    var fromWhere: String,
) : RecyclerView.Adapter<AadharLinkFarmerListAdapter.FarmerListViewHolder>(),
    Filterable {
    /**
     * Set by the owner; while it is null, taps on the link label do nothing because of the
     * safe-call invoke.
     */
    var onItemClick: ((BeneficiaryResponseItem?) -> Unit)? = null
    /**
     * Holds the rows now shown; until a filter publishes results it is the same instance as mList,
     * so changes to mList appear directly.
     */
    var filteredList: ArrayList<BeneficiaryResponseItem?> = mList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FarmerListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCmkkyFarmerListBinding.inflate(inflater, parent, false)
        return FarmerListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FarmerListViewHolder, position: Int) {

        // Rows are numbered by their displayed position, so position 0 shows "1." and numbering
        // restarts after filtering.
        holder.itemView.findViewById<TextView>(R.id.txt_serialNo).text = (position + 1).toString() + "."
        holder.itemView.findViewById<TextView>(R.id.txt_adharLink).visibility=View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.txt_khasra_no).text = filteredList.get(position)!!.basraNumber.toString()
        holder.itemView.findViewById<TextView>(R.id.txt_pm_kisan_id).text = filteredList.get(position)!!.pMKisanID.toString()
        holder.itemView.findViewById<TextView>(R.id.txt_name).text = filteredList.get(position)!!.famerNameHi.toString()
        // Only maskeDid comes from the record; the leading groups are fixed text.
        holder.itemView.findViewById<TextView>(R.id.txt_aadhar).text = "XXXX-XXXX-"+filteredList.get(position)!!.maskeDid

        // The status row is made visible only for this fromWhere value, but the colour below is
        // set either way.
        if (fromWhere.equals("AadharLinkStatus")){
            holder.itemView.findViewById<LinearLayout>(R.id.linear_aadhar_status).visibility=View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.txt_aadhar_link_status).text =  filteredList.get(position)!!.aadharLinkStatus.toString()
        }

        // This is an exact, case-sensitive comparison: only "Ac Linked" is green, and any other
        // value, including a null printed as "null", is red.
        if (filteredList.get(position)!!.aadharLinkStatus.toString().equals("Ac Linked")){
            holder.itemView.findViewById<TextView>(R.id.txt_aadhar_link_status).setTextColor(mContext.getColor(R.color.green1))
        }else{
            holder.itemView.findViewById<TextView>(R.id.txt_aadhar_link_status).setTextColor(mContext.getColor(R.color.red))
        }
        // This is checked first. A non-empty extraParam shows the tick, hides the eligibility
        // label and returns, so verifyStatus and stopPayment are not read for this row. table must
        // be non-null here.
        if (filteredList.get(position)!!.table!!.extraParam != null &&
            filteredList.get(position)!!.table!!.extraParam != ""
        ){
            holder.itemView.findViewById<TextView>(R.id.txt_eligibility).visibility=View.GONE
            holder.itemView.findViewById<ImageView>(R.id.isuploaded).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.isuploaded).setImageDrawable(mContext.getDrawable(R.drawable.ic_right_tick))
            return
        }
        else if (filteredList.get(position)!!.table!!.verifyStatus!!){
            holder.itemView.findViewById<ImageView>(R.id.isuploaded).visibility=View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.isuploaded).setImageDrawable(mContext.getDrawable(R.drawable.ic_right_tick))
        }else{
            holder.itemView.findViewById<ImageView>(R.id.isuploaded).visibility=View.INVISIBLE
        }
        // The eligibility label follows stopPayment, but only when the early return above was not
        // taken.
        if (filteredList.get(position)!!.stopPayment!!){
            holder.itemView.findViewById<TextView>(R.id.txt_eligibility).visibility=View.VISIBLE

        }else{
            holder.itemView.findViewById<TextView>(R.id.txt_eligibility).visibility=View.GONE

        }

    }

    override fun getItemCount():Int{
        return filteredList.size
    }

    /**
     * It is inner so the click listener can read the adapter's filteredList and onItemClick.
     */
    inner class FarmerListViewHolder(itemView: ItemCmkkyFarmerListBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        init {
            // The listener is attached once per holder and looks up the row by adapterPosition at
            // tap time, so it follows the holder through rebinding and filtering.
            itemView.root.findViewById<TextView>(R.id.txt_adharLink).setOnClickListener(View.OnClickListener {
                onItemClick?.invoke(filteredList[adapterPosition])
            })

        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // An empty query returns mList itself, not a copy.
                val newList = if (constraint.toString().isEmpty()) {
                    mList
                } else {
                    val filteredData: ArrayList<BeneficiaryResponseItem?> =
                        ArrayList<BeneficiaryResponseItem?>()
                    for (row in mList) {
                        // A row matches when the lowercased query appears in uniqueReferenceNo,
                        // pMKisanID, basraNumber or famerNameHi; null fields count as no match
                        // through the == true checks. basraNumber text is not lowercased, only the
                        // query is. For example, query "AB" matches a pMKisanID of "xab12".
                        if (row!!.uniqueReferenceNo?.lowercase(Locale.getDefault())
                                ?.contains(constraint.toString().lowercase(Locale.getDefault())) == true ||
                            row.pMKisanID?.lowercase(Locale.getDefault())
                                ?.contains(constraint.toString().lowercase(Locale.getDefault())) == true ||
                            row.basraNumber.toString()
                                .contains(constraint.toString().lowercase(Locale.getDefault())) || row.famerNameHi?.lowercase(Locale.getDefault())
                                ?.contains(constraint.toString().lowercase(Locale.getDefault())) == true
                        ) {
                            filteredData.add(row)
                        }
                    }
                    filteredData
                }
                val filterResults = FilterResults()
                filterResults.values = newList
                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?,
            ) {
                // Replaces the displayed list and redraws every row; Filter calls publishResults
                // on the UI thread.
                filteredList = results?.values as ArrayList<BeneficiaryResponseItem?>
                notifyDataSetChanged()
            }
        }

    }
}

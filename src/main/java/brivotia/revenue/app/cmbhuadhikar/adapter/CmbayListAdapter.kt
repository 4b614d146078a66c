/*
 * Lists applicant TableItems in a RecyclerView and lets the user search them as text. mList keeps
 * the full list as given, and filteredList holds the rows on screen. filteredList starts as the
 * full list and is replaced by the Filter from getFilter. performFiltering builds the matching
 * subset, publishResults stores it and redraws every row, and onItemClick receives the item taken
 * from filteredList at the tapped position. Each row's status badge is orange or green depending
 * on the photo flag.
 */
package brivotia.revenue.app.cmbhuadhikar.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.view.antimadesh.TableItem
import brivotia.revenue.app.databinding.BhuAdapterUserListBinding
import brivotia.revenue.app.helper.BaseActivity

class CmbayListAdapter(private val mList: List<TableItem?>?, val mContext: BaseActivity, val from: String) : RecyclerView.Adapter<CmbayListAdapter.VillageListViewHolder>(),Filterable {

    var onItemClick: ((TableItem?) -> Unit)? = null

    /**
     * Size, bind and click all read this list, so it has to match what the RecyclerView was last
     * notified of.
     */
    var filteredList: List<TableItem?>? = mList


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VillageListViewHolder {

        val itemView = BhuAdapterUserListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return VillageListViewHolder(itemView)
    }
    /**
     * A null list gives zero rows, so onBindViewHolder is never reached with a null list.
     */
    override fun getItemCount(): Int {
        return if (filteredList != null ) {
            filteredList!!.size
        } else {
            0
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VillageListViewHolder, position: Int) {

        // Items are taken as non-null, so a null entry in the list throws when its row is bound.
        holder.itemView.findViewById<TextView>(R.id.txt_No).text = "आवेदन क्रमांक – "+(filteredList!![position]!!.applicantID)

        holder.itemView.findViewById<TextView>(R.id.txt_user).text = "आवेदक – "+(filteredList!![position]!!.applicantName)

        // Plot and block share the first line and eligibility goes on the next. Any null field
        // shows as "null" in the text.
        holder.itemView.findViewById<TextView>(R.id.txt_samagraId).text = "प्लाट न. – " + filteredList!![position]!!.plotNo + ", ब्लॉक न. – "+filteredList!![position]!!.blockNo+"\n योग्यता – "+filteredList!![position]!!.eligibility

        // Only the exact value "N" gives orange; every other value, null included, gives green.
        // Both branches set the background because recycled views keep the last one set.
        if(filteredList!![position]!!.isPhotoUploaedByPatwari=="N"){
            holder.itemView.findViewById<TextView>(R.id.txt_status).text = filteredList!![position]!!.status

            holder.itemView.findViewById<TextView>(R.id.txt_status).setBackgroundResource(R.drawable.background_for_orange)

        }
        else{
            holder.itemView.findViewById<TextView>(R.id.txt_status).text = filteredList!![position]!!.status

            holder.itemView.findViewById<TextView>(R.id.txt_status).setBackgroundResource(R.drawable.background_for_green)
        }



    }

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Matches on plot number, applicant ID or applicant name
                val result = if (constraint.toString().isEmpty()) {
                    mList
                } else {
                    mList!!.filter {
                        // Plot and name are matched case-insensitively as substrings, so query
                        // "12b" matches plot "A-12B". The ID is turned into text and searched for
                        // the lowercased query, so "45" matches ID 12345.
                        it!!.plotNo?.lowercase()?.contains(constraint.toString().lowercase()) == true
                                || "${it.applicantID}".contains(constraint.toString().lowercase()) ||
                                it.applicantName?.lowercase()?.contains(constraint.toString().lowercase()) == true

                    }
                }
                // filteredList is set only in publishResults, on the main thread.
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The whole list is replaced and every row redrawn, since a filtered subset can
                // move any row to a new position.
                filteredList = results?.values as ArrayList<TableItem?>
                notifyDataSetChanged()
            }

        }
    }
    inner class VillageListViewHolder(itemView: BhuAdapterUserListBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        init {


            itemView.root.setOnClickListener {
                // Taps that arrive while the row has no position, such as during a layout pass
                // after the data changed, are skipped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(filteredList!![adapterPosition])
                }
            }


        }

    }

}

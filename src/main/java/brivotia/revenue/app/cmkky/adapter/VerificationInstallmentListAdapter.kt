/*
 * A RecyclerView adapter lists installment summaries, one row per InsCountResponseItem. Each row
 * shows the totals, installment number and id, financial year and date range. The row is painted
 * green or gray depending on IsActive. A tap passes the item at the tapped position to
 * onItemClick, so the owner must set that callback to react.
 */
package brivotia.revenue.app.cmkky.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.model.InsCountResponseItem
import brivotia.revenue.app.cmkky.model.InstallmentListItem
import brivotia.revenue.app.databinding.ItemVerificationInstallmentBinding

/**
 * The suppression covers the deprecated adapterPosition read in the holder's click listener.
 */
@Suppress("DEPRECATION")
class VerificationInstallmentListAdapter(val mContext: Context, val mList: List<InsCountResponseItem>) :
    RecyclerView.Adapter<VerificationInstallmentListAdapter.InstallmentViewHolder>() {
    var onItemClick: ((InsCountResponseItem) -> Unit)? = null
    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InstallmentViewHolder(ItemVerificationInstallmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {

        holder.itemView.findViewById<TextView>(R.id.txt_totalIneligible).text = mList[position].TotalInEligible.toString()
        holder.itemView.findViewById<TextView>(R.id.txt_installment_no).text = mList[position].installmentNumber.toString()
        holder.itemView.findViewById<TextView>(R.id.txt_installment_id).text = mList[position].installmentID.toString()
        // Concatenating with an empty string turns TotalTarget into text, the same result the
        // other lines get from toString.
        holder.itemView.findViewById<TextView>(R.id.txt_total_target).text=""+ mList[position].TotalTarget
        holder.itemView.findViewById<TextView>(R.id.txt_verified).text = mList[position].totalVerified.toString()
        holder.itemView.findViewById<TextView>(R.id.txt_pending).text = mList[position].totalPending.toString()
        // Wraps Financial_Year between a fixed label prefix and a closing parenthesis.
        holder.itemView.findViewById<TextView>(R.id.financial_year).text = "(वर्ष - " + mList[position].Financial_Year + ")"
        // Joins StartDate and EndDate with a fixed separator word surrounded by spaces.
        holder.itemView.findViewById<TextView>(R.id.txt_timeline).text = mList[position].StartDate+" से "+mList[position].EndDate

        // Only an explicit true paints the row green, while false or null gives gray. Both
        // branches set the color, so a recycled row never keeps the previous row's background.
        if (mList[position].IsActive == true )
            holder.itemView.findViewById<LinearLayout>(R.id.linear_ins).setBackgroundColor(mContext.getColor(R.color.green))
        else
            holder.itemView.findViewById<LinearLayout>(R.id.linear_ins).setBackgroundColor(mContext.getColor(R.color.gray))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class InstallmentViewHolder(private val binding: ItemVerificationInstallmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read when the tap happens, so the callback gets the item the row
                // currently shows.
                onItemClick?.invoke(mList[adapterPosition])
            }
        }

        fun getItemView(): ItemVerificationInstallmentBinding = binding

    }

    interface onClick {
        fun itemClicked(item: InstallmentListItem)
    }
}

/*
 * Shows one card per installment summary, with counts, year, date range and an active or inactive
 * background. For each row it asks the local database, through DatabaseHelper, whether records for
 * that bhuCode and installmentID are stored. If they are, it shows a sync icon; otherwise it shows
 * a download icon. Tapping the icon passes the row's item to the host, but only when the context
 * passed in implements DownloadInstallmentData.
 */
package brivotia.revenue.app.cmkky.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.model.InsCountResponseItem
import brivotia.revenue.app.cmkky.view.DownloadInstallmentData
import brivotia.revenue.app.databinding.ItemInstallmentBinding
import brivotia.revenue.app.girdavari.db.DatabaseHelper

class DownloadInstallmentListAdapter(
    val mContext: Context,
    val mList: List<InsCountResponseItem>,
) : RecyclerView.Adapter<DownloadInstallmentListAdapter.InstallmentViewHolder>() {

    /**
     * Obtained once, when the adapter is built, and reused on every bind.
     */
    val databaseHelper: DatabaseHelper = DatabaseHelper.getInstance(mContext)

    class InstallmentViewHolder(itemView: ItemInstallmentBinding) :
        RecyclerView.ViewHolder(itemView.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemInstallmentBinding.inflate(inflater, parent, false)
        return InstallmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.txt_totalInEligible).text =
            mList.get(position).TotalInEligible.toString()
        holder.itemView.findViewById<TextView>(R.id.txt_installment_no).text =
            mList.get(position).installmentNumber.toString()
        holder.itemView.findViewById<TextView>(R.id.installmentID).text =
            mList.get(position).installmentID.toString()
        // Appending the empty string only turns the value into text.
        holder.itemView.findViewById<TextView>(R.id.txt_total_target).text =
            mList.get(position).TotalTarget.toString() + ""
        holder.itemView.findViewById<TextView>(R.id.txt_verified).text =
            mList.get(position).totalVerified.toString()
        // Financial_Year sits between a fixed prefix and a closing parenthesis; a null value
        // prints as "null".
        holder.itemView.findViewById<TextView>(R.id.fin_year).text = "(वर्ष - " + mList.get(position).Financial_Year + ")"
        holder.itemView.findViewById<TextView>(R.id.txt_pending).text =
            mList.get(position).totalPending.toString()
        holder.itemView.findViewById<TextView>(R.id.txt_timeline).text =
            mList.get(position).StartDate + " To " + mList.get(position).EndDate
        // Comparing with true treats a null IsActive as inactive, so such rows get the gray
        // background.
        if (mList.get(position).IsActive == true) {
            holder.itemView.findViewById<LinearLayout>(R.id.linear_activit)
                .setBackgroundColor(mContext.getColor(R.color.green))
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.linear_activit)
                .setBackgroundColor(mContext.getColor(R.color.gray))
        }

        // A count above zero means this installment is already stored locally. Both keys are
        // passed as strings, so null values become "null".
        if (databaseHelper.getInstallmentCount(
                mList.get(position).bhuCode.toString(),
                mList.get(position).installmentID.toString(),
            ) > 0
        ) {
            holder.itemView.findViewById<ImageView>(R.id.txt_is_downloaded)
                .setImageDrawable(mContext.getDrawable(R.drawable.pmk_sync))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.txt_is_downloaded)
                .setImageDrawable(mContext.getDrawable(R.drawable.pmk_download_pmk))
        }

        // The listener is set again on each bind and uses the position captured at that bind.
        holder.itemView.findViewById<ImageView>(R.id.txt_is_downloaded).setOnClickListener(View.OnClickListener {
            // Smart cast: only a host implementing DownloadInstallmentData receives the item; with
            // any other context the tap is ignored.
            if (mContext is DownloadInstallmentData) {
                mContext.downloadInstallmentData(mList.get(position))
            }
        })

    }

    override fun getItemCount(): Int {
        return mList.size
    }
}

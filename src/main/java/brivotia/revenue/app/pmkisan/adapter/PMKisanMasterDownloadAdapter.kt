/*
 * Displays ModelMasterDownload entries in a RecyclerView, one data-bound row per entry, and leaves
 * all display logic to the layout's item variable. Rows register no click listener, so the adapter
 * only shows data.
 */
package brivotia.revenue.app.pmkisan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import brivotia.revenue.app.R
import brivotia.revenue.app.databinding.ItemPmKisanMasterDownloadBinding
import brivotia.revenue.app.pmkisan.model.ModelMasterDownload

class PMKisanMasterDownloadAdapter(var masterDownloadList: List<ModelMasterDownload>) :
    RecyclerView.Adapter<PMKisanMasterDownloadAdapter.PMKisanMasterDownloadViewHolder>() {

    inner class PMKisanMasterDownloadViewHolder(var downloadBinding: ItemPmKisanMasterDownloadBinding)
        : RecyclerView.ViewHolder(downloadBinding.root){

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PMKisanMasterDownloadViewHolder {

        // Inflated with attachToRoot false because the RecyclerView attaches each row. The binding
        // is kept on the holder for rebinding.
        val downloadBinding: ItemPmKisanMasterDownloadBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_pm_kisan_master_download, parent, false)

        return PMKisanMasterDownloadViewHolder(downloadBinding)
    }

    override fun onBindViewHolder(holder: PMKisanMasterDownloadViewHolder, position: Int) {

        val download: ModelMasterDownload = masterDownloadList[position]

        // Setting item is the only per-row work, so a recycled holder simply receives the new
        // entry.
        holder.downloadBinding.item = download

    }

    override fun getItemCount(): Int {
        return masterDownloadList.size
    }


}

package brivotia.revenue.app.pmkisan.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import brivotia.revenue.app.R
import brivotia.revenue.app.girdavari.dto.VillageDto
import brivotia.revenue.app.pmkisan.activity.PMKisanAllVillageListActivity
import brivotia.revenue.app.pmkisan.activity.PMKisanNewDashboardActivity

/**
 * The concrete activity type is required because binding calls its getFarmerList.
 */
class PMKisanAllVillageListAdapter(private val mContext: PMKisanAllVillageListActivity, private val list: ArrayList<VillageDto>) : RecyclerView.Adapter<PMKisanAllVillageListAdapter.ViewHolder>() {

    private val downloaded = HashSet<String>()

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val rootView: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_pm_kisan_all_village_list, viewGroup, false)
        return ViewHolder(rootView)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        viewHolder.txtHalkaName.text = list[position].halkaname
        viewHolder.textVillageName.text = list[position].villagename
        viewHolder.textVillageLGDCode.text = list[position].villagecode

        // The tap reads list[position] with the position from bind time, so the list must not
        // change without a notify call or the tap opens another village.
        viewHolder.card.setOnClickListener {

            val intent = Intent(mContext, PMKisanNewDashboardActivity::class.java)
            intent.putExtra("VILLAGE_CODE", list[position].villagecode)
            intent.putExtra("VILLAGE_NAME", list[position].villagename)
            mContext.startActivity(intent)
        }

        // Once per village: rebinding (the download's notifyDataSetChanged, scrolling) does not
        // download again.
        if (downloaded.add(list[position].villagecode))
            mContext.getFarmerList(list[position].villagecode)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        return list.size
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view
    // holder
    inner class ViewHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        var textVillageName: TextView
        var textVillageLGDCode: TextView
        var txtHalkaName: TextView
        var card: CardView
        /**
         * Views are looked up once per holder, and these casts fail at creation if the layout
         * lacks an id or uses another view type.
         */
        init {
            textVillageName =
                convertView.findViewById<View>(R.id.txt_village_name) as TextView
            textVillageLGDCode =
                convertView.findViewById<View>(R.id.txt_village_lgd_code) as TextView

            txtHalkaName =
                convertView.findViewById<View>(R.id.txt_halka_name) as TextView
            card =
                convertView.findViewById<View>(R.id.card) as CardView
        }
    }
}

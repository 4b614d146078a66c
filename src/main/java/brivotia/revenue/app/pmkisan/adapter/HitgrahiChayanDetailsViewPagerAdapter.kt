/*
 * Shows four tappable title cards in a RecyclerView and highlights one of them. The titles come
 * from string resources in the order poor, apoor, lambit, sabhi khate. selectedItem is state
 * shared by every holder. A tap stores the card's position, redraws all cards through
 * notifyDataSetChanged and then reports the position to onItemClick. setSelectedPosition moves the
 * highlight without calling onItemClick. Each holder sizes its card to a quarter of the screen
 * width.
 */
package brivotia.revenue.app.pmkisan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import brivotia.revenue.app.R

class HitgrahiChayanDetailsViewPagerAdapter(
    private val context: Context,
    private val onItemClick: (Int) -> Unit
) :
    RecyclerView.Adapter<HitgrahiChayanDetailsViewPagerAdapter.CardViewHolder>() {

    private val cardTitles =
        listOf(
            context.resources.getString(R.string.poor_khate),
            context.resources.getString(R.string.apoor_khate),
            context.resources.getString(R.string.lambit_khate),
            context.resources.getString(R.string.sabhi_khate)
        )

    /**
     * -1 matches no position, so no card is highlighted until a tap or a call to
     * setSelectedPosition.
     */
    private var selectedItem: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pmkisan_hitgrahichayan_details, parent, false)

        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(cardTitles[position])
    }

    override fun getItemCount(): Int = cardTitles.size

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val displayMetrics = context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels

            // Four cards fit across the screen
            val cardViewWidth = screenWidth / 4

            val params = itemView.findViewById<CardView>(R.id.itemCardKhate).layoutParams
            params.width = cardViewWidth
            itemView.findViewById<CardView>(R.id.itemCardKhate).layoutParams = params
            itemView.setOnClickListener {
                // While the holder is not bound to an adapter item, adapterPosition is
                // NO_POSITION, so a tap at that moment changes nothing.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    selectedItem = position
                    notifyDataSetChanged()
                    onItemClick(position)
                }
            }
        }

        fun bind(title: String) {
            itemView.findViewById<TextView>(R.id.itemTvKhate).text = title

            // Holders are reused, so each bind must set both the highlighted colors (dark yellow
            // with white text) and the plain ones (yellow box with grey text). Otherwise a
            // recycled card could keep an old highlight.
            if (selectedItem == position){
                itemView.findViewById<CardView>(R.id.itemCardKhate).setCardBackgroundColor(context.resources.getColor(R.color.dark_yellow_color))
                 itemView.findViewById<TextView>(R.id.itemTvKhate).setTextColor(context.resources.getColor(R.color.white))
            }
            else{
                itemView.findViewById<CardView>(R.id.itemCardKhate).setCardBackgroundColor(context.resources.getColor(R.color.yellow_box_color))
                itemView.findViewById<TextView>(R.id.itemTvKhate).setTextColor(context.resources.getColor(R.color.grey_text_color))

            }
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedItem = position
        notifyDataSetChanged()
    }
}

/*
 * Binds season entries to a RecyclerView in which each row is a single RadioButton labelled with
 * the season's display name. The adapter keeps the list it receives and the owning
 * GirdavariSeasonActivity.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.GirdavariSeasonDto;
import brivotia.revenue.app.girdavari.main.GirdavariSeasonActivity;

public class GirdavariSeasonListAdapter extends RecyclerView.Adapter<GirdavariSeasonListAdapter.MovieViewHolder> {

    private ArrayList<GirdavariSeasonDto> list;
    GirdavariSeasonActivity mActivity;

    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public RadioButton seasonRadio;

        public MovieViewHolder(View view) {
            super(view);
          // The radio button is the whole row content, and both the label and the tap target are
          // on it.
          seasonRadio = (RadioButton) view.findViewById(R.id.radio);

        }
    }


    public GirdavariSeasonListAdapter(GirdavariSeasonActivity parentActivity, ArrayList<GirdavariSeasonDto> lists) {
        this.list = lists;
        this.mActivity = parentActivity;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_girdavari_season, parent, false);

        return new MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        // Only the display name is bound, and no other GirdavariSeasonDto field reaches the view.
        final String seasonName = list.get(position).getDisplayname();

        holder.seasonRadio.setText(seasonName);

    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list passed in.
        return list.size();
    }
}

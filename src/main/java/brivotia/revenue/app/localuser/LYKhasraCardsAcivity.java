/*
 * Shows a fixed list of six khasra category tabs for a village. Tapping a row opens
 * `LYKhasraListHolderActivity` with that row's position and the village name and code taken from
 * the launching intent.
 */
package brivotia.revenue.app.localuser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;

public class LYKhasraCardsAcivity extends AppCompatActivity {
    RecyclerView rv;
    ArrayList<String> rvList;
    private MAdapter mAdaptor;
    String strVillageName="";
    String strVillageCode="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is set before the village extras are read below. The click handler reads the
        // two fields only when a row is tapped, so it still sends the values received here.
        setContentView(R.layout.activity_lykhasra_cards_acivity);
        initViews();
        initRecyclerView();
        Intent intent=getIntent();
        strVillageName=intent.getStringExtra("VILLAGE_NAME");
        strVillageCode=intent.getStringExtra("VILLAGE_CODE");


    }
    private void initViews() {
        rv = findViewById(R.id.recycler_view_tabs);
    }
    private void initRecyclerView(){
        rvList=new ArrayList<>();
        // The order of these labels matters: each label's index is sent as `FRAGMENT_POSITION`, so
        // reordering them changes which page the holder opens.
        rvList.add("सभी खसरे");
        rvList.add("लंबित खसरे");
        rvList.add("अपलोड खसरे");
        rvList.add("अपलोड हेतु बाकी");
        rvList.add("पुनःअवलोकन/अस्वीकृत");
        rvList.add("खाते बार");

        mAdaptor= new MAdapter(rvList);
        rv.setAdapter(mAdaptor);
    }
    class MAdapter extends RecyclerView.Adapter<MAdapter.ViewHolder> {

        final ArrayList<String> tabList;

        MAdapter(ArrayList<String> list) {
            this.tabList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Rows are inflated from `row_tab`; the holder looks up both a title view and a count
            // view in it.
            View rowItem = getLayoutInflater().inflate(R.layout.row_tab, parent, false);

            return new ViewHolder(rowItem);
        }
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            holder.tv_title.setText(tabList.get(position));


            holder.itemView.setOnClickListener(view -> {
                // `position` is the row index captured at bind time, from 0 to 5, and is forwarded
                // together with the village name and code.
                startActivity(new Intent(LYKhasraCardsAcivity.this, LYKhasraListHolderActivity.class).
                        putExtra("FRAGMENT_POSITION",position)
                        .putExtra("VILLAGE_NAME",strVillageName)
                        .putExtra("VILLAGE_CODE",strVillageCode));
            });

        }
        @Override
        public int getItemCount() {
            return tabList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_title, tv_count;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_count = itemView.findViewById(R.id.tv_count);
            }
        }
    }
}

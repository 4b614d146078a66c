/*
 * Lists report titles in a RecyclerView and reacts when a row is tapped. initRecyclerView builds
 * two parallel lists, titles and target classes, where one index describes one row; a null class
 * makes the row show a work-in-progress alert instead of opening a screen. onCreate calls
 * initViews before initRecyclerView so the RecyclerView field is set before the adapter is
 * attached.
 */
package brivotia.revenue.app.b1vaachan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;

public class MahabhiyanActivity extends BaseActivity {

    RecyclerView rv;
    private MAdapter mAdaptor;

    ArrayList<String> rvList;
    /**
     * Read by adapter position alongside rvList, so its size must match rvList or tapping a
     * trailing row throws an out-of-bounds error.
     */
    private ArrayList<Class> classList;


    private void initViews() {
        rv = findViewById(R.id.rv_mahabhiyan_pragati);
    }

    private void initRecyclerView() {
        rvList = new ArrayList<>();
        rvList.add("B1-Vaachan Progress Report");
        rvList.add("Samagra KYC and LR Linking Report");
        rvList.add("New Revenue Case Report");
        rvList.add("Pending Revenue Case Report");
        rvList.add("Naksha Tarmim Report");

        classList = new ArrayList<>();
        classList.add(B1VaachanActivity.class);
        classList.add(null);
        classList.add(null);
        classList.add(null);
        classList.add(null);
        mAdaptor = new MAdapter(rvList);
        rv.setAdapter(mAdaptor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mahabhiyan);
        initViews();
        initRecyclerView();
    }

    class MAdapter extends RecyclerView.Adapter<MAdapter.ViewHolder> {

        final ArrayList<String> tabList;

        MAdapter(ArrayList<String> rvList) {
            this.tabList = rvList;
        }


        @NonNull
        @Override
        public MAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.row_tab, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MAdapter.ViewHolder holder, int position) {
            // The click lambda captures the position value passed to this bind call.
            holder.tv_title.setText(tabList.get(position));
            holder.itemView.setOnClickListener(view -> {
                // classList is used only for this null check; any non-null entry opens
                // B1VaachanActivity.
                if(classList.get(position)==null){
                    showAlert(MahabhiyanActivity.this,"Work in progress", false);
                } else {
                    startActivity(new Intent(MahabhiyanActivity.this, B1VaachanActivity.class));
                }
            });

        }

        @Override
        public int getItemCount() {
            return tabList.size();

        }

        /**
         * Holds the title and count views of a row_tab row; only the title is filled in
         * onBindViewHolder.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_title;
            TextView tv_count;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_count = itemView.findViewById(R.id.tv_count);
            }
        }
    }
}

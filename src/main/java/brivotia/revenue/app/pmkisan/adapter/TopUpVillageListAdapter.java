/*
 * Lists the given villages, each row with its name and code, halka name and three beneficiary
 * counts read from the local database when the row is bound. The download button calls
 * getFarmerList on the owning PmKisanVillageList with that row's village code, so the adapter
 * needs that activity type rather than any context. The database helper is fetched once in the
 * constructor.
 */
package brivotia.revenue.app.pmkisan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.pmkisan.activity.PmKisanVillageList;

/**
 * Villages of PmKisanVillageList with their stored beneficiary counts (total, verified but not
 * uploaded, uploaded). The download button of a row fetches that village's beneficiaries.
 */
public class TopUpVillageListAdapter extends RecyclerView.Adapter<TopUpVillageListAdapter.ViewHolder> {

    private final PmKisanVillageList mActivity;
    private final ArrayList<VillageDto> mList;
    private final DatabaseHelper dbHelper;

    public TopUpVillageListAdapter(PmKisanVillageList mActivity, ArrayList<VillageDto> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
        dbHelper = DatabaseHelper.getInstance(mActivity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pmkisan_topup_village, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VillageDto village = mList.get(position);
        String code = village.getVillagecode();
        // Example: village "A" with code 123 shows as "A (123)".
        holder.txtVillageName.setText(village.getVillagename() + " (" + code + ")");
        holder.txtHalkaName.setText(village.getHalkaname());
        // Three separate queries run on the main thread for each bound row; the counts change only
        // when the row is bound again, for example after notifyDataSetChanged.
        holder.txtTotal.setText("कुल हितग्राही : " + dbHelper.getPmKisanTopupBeneficiaryTotal(code));
        holder.txtVerified.setText("सत्यापित (अपलोड शेष) : " + dbHelper.getPmKisanTopupBeneficiaryVerifyOnlyCount(code));
        holder.txtUploaded.setText("अपलोड : " + dbHelper.getPmKisanTopupBeneficiaryVerifyAndUplodedCount(code));
        // The code is captured anew at each binding, so a recycled holder's button fetches the
        // village it currently shows.
        holder.btnDownload.setOnClickListener(v -> mActivity.getFarmerList(code));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtVillageName, txtHalkaName, txtTotal, txtVerified, txtUploaded;
        final Button btnDownload;

        ViewHolder(View itemView) {
            super(itemView);
            txtVillageName = itemView.findViewById(R.id.txt_village_name);
            txtHalkaName = itemView.findViewById(R.id.txt_halka_name);
            txtTotal = itemView.findViewById(R.id.txt_total);
            txtVerified = itemView.findViewById(R.id.txt_verified);
            txtUploaded = itemView.findViewById(R.id.txt_uploaded);
            btnDownload = itemView.findViewById(R.id.btn_download);
        }
    }
}

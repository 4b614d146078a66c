/*
 * Shows a supervisor's list of pending records for one village, queried from the local database on
 * a single background thread and applied back on the UI thread. onViewCreated reads the village
 * code and name from the host activity's intent, installs an empty adapter and runs a first load
 * with empty search text. The search button reloads with the trimmed keyword. A tap on a row opens
 * IOFilledKhasraDetailActivity with the row's fields, and the executor lives from onCreateView
 * until onDestroyView.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.io.activity.IOFilledKhasraDetailActivity;

public class DiscrepencyListSupervisorFragment extends Fragment {
    /**
     * The same keys name the fragment's argument entries and the intent extras read in
     * onViewCreated.
     */
    private static final String ARG_VILLAGE_CODE = "VILLAGE_CODE";
    private static final String ARG_VILLAGE_NAME = "VILLAGE_NAME";
    private  String villageCode;
    private  String villageName;

    private EditText etSearch;
    private Button btnSearch;
    private TextView tvNoInfo,txtAppVersion;
    private ListView lvKhasra;

    private DatabaseHelper dbHelper;
    private AddedCropAdapter addedCropAdapter;
    private ExecutorService executorService;

    public DiscrepencyListSupervisorFragment() { }

    /**
     * Packs the village code and name into the fragment's arguments bundle under the same keys as
     * the intent extras.
     */
    public static DiscrepencyListSupervisorFragment newInstance(String villageCode, String villageName) {
        DiscrepencyListSupervisorFragment fragment = new DiscrepencyListSupervisorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_VILLAGE_CODE, villageCode);
        args.putString(ARG_VILLAGE_NAME, villageName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discrepency_list_supervisor, container, false);
        dbHelper = DatabaseHelper.getInstance(getActivity());
        // A single thread runs queries one at a time in submit order, so the result of a later
        // search is always applied after an earlier one.
        executorService = Executors.newSingleThreadExecutor();
        initViews(view);
        setClickListeners();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            villageCode = intent.getStringExtra(ARG_VILLAGE_CODE);
            villageName = intent.getStringExtra(ARG_VILLAGE_NAME);
        }
        // An empty adapter is set before the first load so that loadData's UI callback has an
        // adapter to clear and fill.
        initRv(new ArrayList<>());
        loadData(villageCode, "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // shutdown lets a queued query finish but rejects new ones; a fresh executor is made in
        // the next onCreateView.
        executorService.shutdown();
    }
    private void loadData(String villageCode, String searchText) {
        // The query runs on the executor thread, and only the adapter and visibility updates are
        // posted to the UI thread.
        executorService.execute(() -> {
            List<SavedCropDto> recordList = dbHelper.getAllPendingRecord(villageCode, searchText);
            // The result is dropped if the fragment is detached by the time the query finishes.
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                // The adapter's contents are replaced, not appended to, so each load or search
                // shows only its own result. The empty-state text and the list swap visibility on
                // whether that result is empty.
                addedCropAdapter.clear();
                addedCropAdapter.addAll(recordList);
                addedCropAdapter.notifyDataSetChanged();
                tvNoInfo.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
                lvKhasra.setVisibility(recordList.isEmpty() ? View.GONE : View.VISIBLE);
            });
        });
    }
    private void initViews(View view) {
        etSearch = view.findViewById(R.id.et_search);
        btnSearch = view.findViewById(R.id.btn_search);
        tvNoInfo = view.findViewById(R.id.tv_no_info_available);
        txtAppVersion = view.findViewById(R.id.txt_app_version);
        txtAppVersion.setText(String.format("वर्जन \n%s", "5.0.3"));
        lvKhasra = view.findViewById(R.id.lv_khasra);
    }
    /**
     * The list passed in is captured by the click listener, and each tap's position is used as an
     * index into it.
     */
    private void initRv( ArrayList<SavedCropDto> mList) {
        addedCropAdapter = new AddedCropAdapter(requireActivity(), R.layout.item_added_crop_list, mList);
        lvKhasra.setAdapter(addedCropAdapter);
        lvKhasra.setOnItemClickListener((parent, view, position, id) -> {
            final String land_owner_id =  ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
            String land_owner_name =  ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
            String khasra_area =  ((TextView) view.findViewById(R.id.txt_khasra_area_added_list)).getText().toString();
            String khasra_id =  ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
            String khasra_number =  ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();

            // The row's text fields, the village code and name, and the land type looked up by
            // khasra id are passed as extras to the detail screen.
            Intent intent = new Intent(getActivity(), IOFilledKhasraDetailActivity.class);
            intent.putExtra("ACTIVITY", "AddedCopListActivity");
            intent.putExtra("LAND_OWNER_ID", land_owner_id);
            intent.putExtra("VILLAGE_CODE", villageCode);
            intent.putExtra("FARMER_NAME", land_owner_name);
            intent.putExtra("KHASRA_AREA", khasra_area);
            intent.putExtra("KHASRA_NUMBER", khasra_number);
            intent.putExtra("VILLAGE_NAME", villageName);
            intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(khasra_id));
            intent.putExtra("KHASRA_ID", khasra_id);
            intent.putExtra("EDIT_MESSAGE", "");

            intent.putExtra("KhasraNumber_For_GEOM", ""+mList.get(position).getKhasraNumber_For_GEOM());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left, R.anim.right);
        });
    }
    private void setClickListeners() {
        btnSearch.setOnClickListener(view -> {
            // Trimming makes a keyword of only spaces behave like an empty one.
            String searchKeyword = etSearch.getText().toString().trim();
            // Both branches reload; an empty or blank keyword passes "" as the search text.
            if (!searchKeyword.isEmpty()) {
                loadData(villageCode, searchKeyword);
            } else {
                loadData(villageCode, "");
            }
        });
    }
}

/*
 * Lists a village's saved crop records in a KshatiKhateBarAdapter and opens AddKshatiActivity for
 * the row the user taps. On creation it reads the village code, village name and calamity type
 * from its arguments, then a background task loads records with "50" as the second query argument
 * and attaches a new adapter. The Show All button reloads with "All", the Search button runs a
 * khata search for non-empty text, and clearing the search box reloads the "50" list. Every reload
 * replaces listDataHeader, fills listDataChild through prepareListData and builds a new adapter
 * over the new list.
 */
package brivotia.revenue.app.cropdamage.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.activity.AddKshatiActivity;
import brivotia.revenue.app.cropdamage.adapter.KshatiKhateBarAdapter;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.adapter.KhateBarAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class KshatiKhateBarFragment extends Fragment {
    /**
     * These start empty and are overwritten from the fragment arguments in onCreateView.
     */
    String strVillageCode = "", strVillageName = "", strCalamityType = "", limit = "";
    ListView addedCropListView;
    KhateBarAdapter addedCropAdapter;
    Intent intent;

    AddedCropAdapter khasraAdapter;
    FloatingActionButton btnAddMoreCrop;
    TextView txtNoInfo;
    TextView txtMsg;
    LandRecordDto dto;
    Button btnSearch, btnShowAll;
    EditText edtSearch;
    KshatiKhateBarAdapter kshatiKhateBarAdapter;

    public static int listSize = 0;

    DatabaseHelper dbHelper;
    /**
     * Each load reassigns this field, and the adapter built right afterwards holds that same list
     * instance.
     */
    List<SavedCropDto> listDataHeader = new ArrayList<SavedCropDto>();
    /**
     * Keyed by land record id. put() overwrites entries for ids that appear again, while entries
     * from earlier loads whose ids are absent from a new load stay in the map.
     */
    HashMap<String, List<SavedCropDto>> listDataChild = new HashMap<String, List<SavedCropDto>>();
    Parcelable state;
    ArrayList<String> mList;
    ArrayList<SavedCropDto> mKhasraList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kshati_khate_bar, container, false);

        // Installs a process-wide VM policy that has no checks enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // getArguments() must be non-null here. A missing key gives a null string, which is then
        // passed on to queries and intent extras.
        strVillageCode = getArguments().getString("VILLAGE_CODE");
        strVillageName = getArguments().getString("VILLAGE_NAME");
        strCalamityType = getArguments().getString("CALAMITY_TYPE");
        dbHelper = DatabaseHelper.getInstance(getActivity());

        edtSearch = (EditText) view.findViewById(R.id.edt_search);
        btnSearch = (Button) view.findViewById(R.id.btn_search);
        btnShowAll = (Button) view.findViewById(R.id.btn_show_all);

        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same query as the initial load, but with "All" in place of "50"; it runs on
                // the main thread.
                listDataHeader = dbHelper.getAllAddedRecordFromVillageCodeForKhateWise(strVillageCode, "All", "Yes");

                prepareListData();
                kshatiKhateBarAdapter = new KshatiKhateBarAdapter(getActivity(),
                        R.layout.item_kshati_khate_bar, listDataHeader, dbHelper);
                addedCropListView.setAdapter(kshatiKhateBarAdapter);
            }
        });
        edtSearch.setText("");
        addedCropListView = view.findViewById(R.id.added_crop_listview);
        new FetchAllAddedRecordFromVillageCode().execute();
        // Uses whatever listDataHeader holds when this line is reached; onPostExecute repeats it
        // after the background load.
        prepareListData();

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //code when search button clicked.
                final String searchWord = edtSearch.getText().toString();
                try {

                    Long.parseLong(searchWord);
                } catch (NumberFormatException nfe) {
                    // Searchword is not a number
                }
                // When the search text is empty, listDataHeader is left as it is, but a new
                // adapter is still built over it.
                if (!searchWord.equalsIgnoreCase(""))
                    listDataHeader = dbHelper.getAllAddedRecordFromVillageCodeForKhateWiseSearchKhata(strVillageCode, "All", searchWord);

                prepareListData();
                kshatiKhateBarAdapter = new KshatiKhateBarAdapter(getActivity(),
                        R.layout.item_kshati_khate_bar, listDataHeader, dbHelper);
                addedCropListView.setAdapter(kshatiKhateBarAdapter);

            }
        });
        // Values are read from the clicked row's views rather than from the adapter item; the land
        // record id comes from the tag that getView set on the owner-name view.
        addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String farmerId = ((TextView) view.findViewById(R.id.land_owner_name))
                        .getTag().toString();
                String farmerName = ((TextView) view.findViewById(R.id.land_owner_name))
                        .getText().toString();
                String strTotalArea = ((TextView) view.findViewById(R.id.txt_total_area))
                        .getText().toString();
                String strKhasraid = ((TextView) view.findViewById(R.id.txt_khasra_id))
                        .getText().toString();
                String strRakba = ((TextView) view.findViewById(R.id.txt_khasra_number))
                        .getText().toString();

                Intent intent = new Intent(getActivity(), AddKshatiActivity.class);
                intent.putExtra("ACTIVITY", "AddedCopListActivity");
                intent.putExtra("LAND_RECORD_ID", farmerId);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("FARMER_NAME", farmerName);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                intent.putExtra("CALAMITY_TYPE", strCalamityType);
                startActivity(intent);
                // Called right after startActivity so that the left and right animations apply to
                // this transition.
                getActivity().overridePendingTransition(R.anim.left, R.anim.right);
            }
        });

        return view;
    }

    /**
     * For each header record, loads its khasras with the flag true and stores them under the
     * record's land record id. Each record costs one query, run on whatever thread calls this
     * method.
     */
    private void prepareListData() {
        for (int i = 0; i < listDataHeader.size(); i++) {
            List<SavedCropDto> farmerList = new ArrayList<>();
            SavedCropDto dto = new SavedCropDto();
            dto.setFname(listDataHeader.get(i).getFname());

            String landRecId = listDataHeader.get(i).getFlandrecordid();

            ArrayList<SavedCropDto> farmerSavedList = dbHelper.getAllKhasraUsingLandOwnerId(strVillageCode, landRecId, true);
            listDataChild.put(landRecId, farmerSavedList);
        }
    }

    /**
     * onPreExecute shows a non-cancelable dialog on the main thread, doInBackground runs the query
     * off the main thread, and onPostExecute attaches the result back on the main thread.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            listDataHeader = dbHelper.getAllAddedRecordFromVillageCodeForKhateWise(strVillageCode, "50", "Yes");
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The fragment may have been detached by the time the query finishes; everything after
            // this needs a live activity.
            if (getActivity() == null) {
                return;
            }

            // An empty result attaches no new adapter, so the list keeps whatever adapter it
            // already had.
            if (listDataHeader.size() > 0) {
                // onPostExecute already runs on the main thread, so runOnUiThread executes this at
                // once, and prepareListData finishes before the adapter is created.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        prepareListData();
                    }
                });

                kshatiKhateBarAdapter = new KshatiKhateBarAdapter(getActivity(),
                        R.layout.item_kshati_khate_bar, listDataHeader, dbHelper);
                addedCropListView.setAdapter(kshatiKhateBarAdapter);
            }

            // The watcher is added after each run of this task, whether or not records were found.
            // It only reacts when the text becomes empty; non-empty text waits for the Search
            // button.
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    System.out.println("Text [" + s + "]");
                    if (s.toString().equalsIgnoreCase("")) {
                        listDataHeader = dbHelper.getAllAddedRecordFromVillageCodeForKhateWise(strVillageCode, "50", "Yes");

                        prepareListData();
                        kshatiKhateBarAdapter = new KshatiKhateBarAdapter(getActivity(),
                                R.layout.item_kshati_khate_bar, listDataHeader, dbHelper);
                        addedCropListView.setAdapter(kshatiKhateBarAdapter);
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The dialog is dismissed only on this path, after the adapter and watcher are in
            // place.
            pd.dismiss();
        }
    }
}

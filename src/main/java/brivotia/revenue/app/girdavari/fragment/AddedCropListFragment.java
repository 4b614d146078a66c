/*
 * Shows the crop records saved for the village named in the host activity's intent. It loads them
 * from DatabaseHelper in a background AsyncTask each time the view is created, the fragment
 * resumes, or the show-all button is pressed. The shared fields mList, limit and addedCropAdapter
 * hold the current list state. The loader, search button, options-menu filters and empty-search
 * watcher each replace mList and build a new AddedCropAdapter over it. Tapping a row opens
 * FilledKhasraDetailActivity unless the record's action status contains "T3", and the floating
 * button opens KhasraListActivity for the same village.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.FilledKhasraDetailActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;

public class AddedCropListFragment extends Fragment {
    /**
     * Set by the background load to the size of the last loaded list; being static, it is shared
     * by every instance of this fragment.
     */
    public static int listSize;
    /**
     * limit starts empty and becomes "All" after the show-all button is pressed; every later query
     * from the loader, menu filters and search watcher passes it, so the choice lasts for the life
     * of this fragment object.
     */
    String strVillageCode = "", strVillageName = "", limit ="";
    DatabaseHelper dbHelper;
    Intent intent;
    AddedCropAdapter addedCropAdapter;
    TextView txtNoInfo, tvTabName, txt_total_count;
    EditText edtSearch;
    Button btnSearch, btnShowAll;
    TextView txtMsg;
    ListView addedCropListView;
    FloatingActionButton btnAddMoreCrop;
    /**
     * The list currently on screen; the row click handler indexes into it by position, so it has
     * to stay in step with the adapter set on the list view.
     */
    ArrayList<SavedCropDto> mList;
    /**
     * Scroll state of the list captured in onPause and reapplied after the next non-empty load.
     */
    Parcelable state;
    /**
     * Kept so each load can remove the watcher it added last time before adding a new one;
     * otherwise every resume would stack another listener on edtSearch.
     */
    TextWatcher searchWatcher;
    LandRecordDto dto;
    public static boolean isRefresh;
    boolean allowRefresh = false;

    /**
     * Inflates the layout, gets the shared DatabaseHelper, wires the views and starts the first
     * load; dbHelper is set before inIt and the load because both use it. Since onResume also
     * starts a load, a first display runs the query twice.
     */
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_filled, container, false);


        // A builder with no detections enabled is installed as the process-wide VM policy,
        // replacing any VM policy set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        dbHelper = DatabaseHelper.getInstance(getActivity());
        inIt(view);

        new FetchAllAddedRecordFromVillageCode().execute();
        return view;

    }

    /**
     * Binds views, reads VILLAGE_CODE and VILLAGE_NAME from the host activity's intent and wires
     * the three buttons; if the name extra is absent, string concatenation makes the title read
     * "null की जानकारी".
     */
    private void inIt(View view) {

        txtMsg = view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");


        txtMsg.setGravity(Gravity.CENTER);
        edtSearch = view.findViewById(R.id.edt_search);
        edtSearch.setText("");
        btnShowAll = view.findViewById(R.id.btn_show_all);
        btnSearch = view.findViewById(R.id.search_btn);
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");

        txtNoInfo = view.findViewById(R.id.txt_no_info_available);
        tvTabName = view.findViewById(R.id.tv_tabName);
        tvTabName.setVisibility(View.VISIBLE);
        txt_total_count = view.findViewById(R.id.txt_total_count);
        addedCropListView = view.findViewById(R.id.added_crop_listview);

        TextView textTitle = view.findViewById(R.id.text_title);
        textTitle.setText(strVillageName + " की जानकारी");

        // Searches the typed text against VillageListActivity.BHU_CODE rather than strVillageCode;
        // the number parse neither changes strSearch nor stops the search, so any non-empty text
        // is queried.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String strSearch = edtSearch.getText().toString();
                try {
                    Long.parseLong(strSearch);

                } catch (NumberFormatException e) {

                }
                // With empty text mList is left as it was, so pressing the button only rebuilds
                // the adapter over the current list.
                if (!strSearch.equalsIgnoreCase("")) {
                    mList = dbHelper.getAllAddedRecordBySearch(VillageListActivity.BHU_CODE, strSearch);
                }

                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                addedCropAdapter.setUserType(dbHelper.getAppUserType());

            }
        });

        // Setting limit to "All" affects this load and every later query, then the hint text above
        // the list is hidden.
        btnShowAll.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                limit = "All";
                new FetchAllAddedRecordFromVillageCode().execute();
                txtMsg.setVisibility(View.GONE);
            }
        });


        TextView txtVersion = view.findViewById(R.id.txt_app_version);
        txtVersion.setText("वर्जन \n3.9.4");



        btnAddMoreCrop = view.findViewById(R.id.btn_add_more);
        // Opens KhasraListActivity for the same village, passing both extras on; when the user
        // comes back, onResume reloads the list.
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), KhasraListActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
    }



    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment.
     */
    public AddedCropListFragment() {


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);


    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.crop_filter_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * Maps menu items to a type filter: "all" and "crops" both pass an empty filter, "diverted"
     * passes "Diverted" and "govt" passes "Goverment", each with the current limit.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.all)
            setListView("");

        if (id == R.id.diverted)
            setListView("Diverted");

        if (id == R.id.crops)
            setListView("");

        if (id == R.id.govt)
            setListView("Goverment");

        return super.onOptionsItemSelected(item);
    }

    /**
     * Queries synchronously on the UI thread and shows the count with the filter in brackets; for
     * example filter "Diverted" with 12 rows gives "कुल खसरे  (Diverted) - 12". Unlike the
     * background load, it leaves the no-info text and list visibility as they were.
     */
    private void setListView(String filter) {
        mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, filter);

        txt_total_count.setText("");
        txt_total_count.setText("कुल खसरे  (" + filter + ")" + " - " + mList.size());
        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
        addedCropListView.setAdapter(addedCropAdapter);
        addedCropAdapter.setUserType(dbHelper.getAppUserType());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            if (addedCropAdapter != null) {
                addedCropAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Saves the list's scroll position so the reload started in onResume can restore it.
     */
    @Override
    public void onPause() {
        super.onPause();
        state = addedCropListView.onSaveInstanceState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the list reflects the database each time the user returns to
        // this screen.
        new FetchAllAddedRecordFromVillageCode().execute();

    }

    /**
     * Queries the village's records off the UI thread, then on the UI thread updates the count,
     * switches between the list and the no-info text, and reinstalls the row click handler and
     * search watcher. A non-cancellable progress dialog stays up until onPostExecute dismisses it.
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
            // Always passes an empty filter, so a menu filter chosen earlier is replaced by the
            // full list on the next resume or show-all.
            mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, "");
            listSize = mList.size();
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Once the fragment is detached there is no activity to build the adapter or show
            // views, so the update stops here.
            if (getActivity() == null) {
                return;
            }
            // On an empty result txt_total_count shows the zero count.
            if (mList.size() <= 0) {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txt_total_count.setText("कुल खसरे - " + mList.size());
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                addedCropAdapter.setUserType(dbHelper.getAppUserType());

                // Restoring after the new adapter is set puts the user back at the scroll position
                // saved in onPause.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);

                }
            }
            // Reads the action status from mList at the tapped position: records whose status
            // contains "T3" only show a toast, others open FilledKhasraDetailActivity. Most extras
            // are taken from the row's TextViews, so they carry whatever text the adapter put
            // there, while the land type is looked up from the database by khasra ID.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    if (!mList.get(position).getActionStatus().contains("T3")) {
                        String strLandOwnerId = ((TextView) itemView.findViewById(R.id.land_owner_id_list)).getText().toString();
                        String strFarmerName = ((TextView) itemView.findViewById(R.id.land_owner_name)).getText().toString();
                        String strAreaInAcre = ((TextView) itemView.findViewById(R.id.txt_khasra_area)).getText().toString();
                        String khasraID = ((TextView) itemView.findViewById(R.id.txt_khasra_id)).getText().toString();
                        String khasraNumber = ((TextView) itemView.findViewById(R.id.txt_khasra_number)).getText().toString();
                        Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                        intent.putExtra("ACTIVITY", "AddedCopListActivity");
                        intent.putExtra("LAND_OWNER_ID", strLandOwnerId);
                        intent.putExtra("VILLAGE_CODE", strVillageCode);
                        intent.putExtra("FARMER_NAME", strFarmerName);
                        intent.putExtra("KHASRA_AREA", strAreaInAcre);
                        intent.putExtra("KHASRA_NUMBER", khasraNumber);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(khasraID));
                        intent.putExtra("KHASRA_ID", khasraID);
                        intent.putExtra("EDIT_MESSAGE", "");
                        intent.putExtra("KhasraNumber_For_GEOM", "" + mList.get(position).getKhasraNumber_For_GEOM());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                    } else {
                        Toast.makeText(getContext(), "चुना गया खसरा को पर्यवेक्षक द्वारा अस्वीकार कर दिया गया है", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            if (searchWatcher != null) {
                edtSearch.removeTextChangedListener(searchWatcher);
            }
            // The watcher acts only when the box becomes empty: it synchronously reloads the
            // unfiltered list with the current limit, restoring the full list after a search.
            // Typing text does nothing until the search button is pressed.
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    {
                        if (s.toString().equalsIgnoreCase("")) {
                            mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, "");
                            addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                            addedCropListView.setAdapter(addedCropAdapter);
                            addedCropAdapter.setUserType(dbHelper.getAppUserType());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            edtSearch.addTextChangedListener(searchWatcher);


            pd.dismiss();
        }
    }


}

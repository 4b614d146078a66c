/*
 * Shows the khasras assigned to one village, using the village code and name that the host
 * activity's intent supplies. An AsyncTask gathers the ";"-separated assigned khasra ids from
 * every village row with that code, quotes and joins them, and asks the database helper for their
 * details. Its onPostExecute then shows either the list or a no-information text. Tapping a row
 * opens the detail screen for a result, and returning from it reloads the list. mList is the list
 * on screen, loadedList keeps the latest load's result, and loadDialog lets onDestroyView close a
 * wait dialog that is still open.
 */
package brivotia.revenue.app.localuser;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.supervisor.activity.AssignedKhasraDetailActivity;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;

public class AssignedKhasraFragment extends Fragment {
    ListView addedCropListView;
    AddedCropAdapter addedCropAdapter;
    DatabaseHelper dbHelper;
    /**
     * The list the adapter shows now; a load or a search replaces it, and clearing the search text
     * puts back loadedList.
     */
    ArrayList<SavedCropDto> mList = new ArrayList<>();
    ArrayList<SavedCropDto> loadedList = new ArrayList<>();
    TextView txtNoInfo, txtMsg;
    FloatingActionButton btnAddMoreCrop;
    /**
     * Filled from the intent extras in inIt, then passed to every query and every screen this
     * fragment starts.
     */
    String strVillageCode = "", strVillageName = "";
    Intent intent;
    LandRecordDto dto;
    EditText edtSearch;
    Button btnSearch, btnShowAll;
    String limit = "";
    /**
     * Size of the latest load's result, written on the background thread.
     */
    public static int listSize;
    Parcelable state;
    /** The wait dialog of the latest load; onDestroyView closes it if the load still runs. */
    ProgressDialog loadDialog;
    /**
     * onActivityResult reloads only when the request code matches this one; it ignores the result
     * code.
     */
    private static int REQUEST_CODE = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_complete_filled, container, false);
        // Builds a VM policy with no checks turned on and sets it for the process, replacing
        // whatever VM policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        dbHelper = DatabaseHelper.getInstance(getActivity());
        // inIt has to run before the visibility calls below, because it looks up those views; it
        // also reads the village code that the load needs.
        inIt(root);
        btnAddMoreCrop.setVisibility(View.GONE);
        btnShowAll.setVisibility(View.GONE);
        edtSearch.setVisibility(View.GONE);
        btnSearch.setVisibility(View.GONE);
        // The search field, its buttons and the add button stay hidden, so on first display the
        // screen only shows the assigned khasras.
        new FetchAllAddedRecordFromVillageCode().execute();
        return root;
    }

    /**
     * Looks up the views, reads the village extras, sets the title and wires the search, show-all
     * and add buttons.
     */
    private void inIt(View root) {
        txtMsg = root.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);

        edtSearch = root.findViewById(R.id.edt_search);
        edtSearch.setText("");
        btnShowAll = root.findViewById(R.id.btn_show_all);
        btnSearch = root.findViewById(R.id.btn_search);
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");

        txtNoInfo = root.findViewById(R.id.txt_no_info_available);
        addedCropListView = root.findViewById(R.id.added_crop_listview);
        TextView txtTitle = root.findViewById(R.id.text_title);
        txtTitle.setText(strVillageName + " की जानकारी");

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A text that parses as a long searches by khasra number: "123" gives "KhasraNo",
                // while "12a", "Ram" or a number beyond the long range gives "Name".
                String searchedVariable = edtSearch.getText().toString();
                String isNumericOrName = "Name";
                try {
                    Long.parseLong(searchedVariable);
                    isNumericOrName = "KhasraNo";
                } catch (NumberFormatException e) {
                    isNumericOrName = "Name";
                }
                // With empty text mList is left as it is, so the adapter is rebuilt over the same
                // list; the query runs on the main thread.
                if (!searchedVariable.equalsIgnoreCase("")) {
                    mList = dbHelper.getAllAddedRecordFromVillageCodeSearch(strVillageCode, isNumericOrName, searchedVariable);
                }
                addedCropAdapter = new AddedCropAdapter(getActivity(),
                        R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);

            }

        });

        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets limit to "All", starts a fresh load and hides the notice about the latest
                // 50 entries.
                limit = "All";
                new FetchAllAddedRecordFromVillageCode().execute();
                txtMsg.setVisibility(View.GONE);
            }
        });
        TextView txtAppVersion = root.findViewById(R.id.txt_app_version);

        txtAppVersion.setText("वर्जन \n3.9.4");
        //Add More floating button
        btnAddMoreCrop = root.findViewById(R.id.btn_add_more);
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the khasra list for the same village, passing the code and name under the
                // same extra keys this fragment reads.
                Intent intent = new Intent(getActivity(), KhasraListActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.left, R.anim.right);
            }
        });

    }

    //Loads the details of the khasras assigned in the village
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
            // Only the newest dialog is kept here, so a second load started before the first ends
            // replaces the reference.
            loadDialog = pd;
        }

        @Override
        protected String doInBackground(String... strings) {
            // Each returned row may hold a ";"-separated list of assigned khasra ids, or null.
            ArrayList<VillageDto> vilList = dbHelper.getVillageRecordByBhucode(strVillageCode);
            String[] vilArr = null;
            String strFinalAssignedKhasraArr = null;
            // The first non-null list starts vilArr and later ones are appended with concat; for
            // example, rows "12;15", null and "20" give {"12","15","20"}.
            for (int i = 0; i < vilList.size(); i++) {
                if ((vilArr != null) && (vilArr.length != 0)) {
                    if (vilList.get(i).getAssignedKhasras() != null) {
                        vilArr = concat(vilArr, vilList.get(i).getAssignedKhasras().split(";"));
                    }

                } else {
                    if(vilList.get(i).getAssignedKhasras()!=null) {
                        vilArr = vilList.get(i).getAssignedKhasras().split(";");
                    }
                }
            }

            if(vilArr!=null) {
                // Trims and single-quotes each id and joins them with commas, so {"12"," 15"}
                // becomes "'12','15'" for the detail query.
                for (int j = 0; j < vilArr.length; j++) {
                    if (j == 0) {
                        strFinalAssignedKhasraArr = "'" + vilArr[j].trim() + "'";
                    } else {
                        strFinalAssignedKhasraArr = strFinalAssignedKhasraArr + "," + "'" + vilArr[j].trim() + "'";
                    }

                }
                // When no row has assigned khasras, this query is skipped and mList is emptied.
                mList = dbHelper.getAssignedKhasraDetailsByKhasraIds(strVillageCode, strFinalAssignedKhasraArr);
            } else {
                mList = new ArrayList<>();
            }
            listSize = mList.size();
            // loadedList points to the same list object as mList, so later searches that assign a
            // new mList leave it unchanged.
            loadedList = mList;
            return "";
        }

        @Override
        protected void onPostExecute(String strLandTypeOrKhasraNumber) {
            super.onPostExecute(strLandTypeOrKhasraNumber);
            // With no activity the fragment is detached and its views are gone, so nothing is
            // touched and closing the dialog is left to onDestroyView.
            if (getActivity() == null) {
                return;
            }
            // An empty result hides the list and shows the no-information text instead.
            if (mList.size() <= 0) {
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(getActivity(),
                        R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
                // state is handed back to the list view after the new adapter is set, so it can
                // restore its scroll position over the new rows.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }

            //onClick on ListView Item
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The values are read from the tapped row's text views, not from mList, and
                    // the land type is looked up by khasra id on the main thread.
                    String landOwnerId =((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                    String farmerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                    String khasraArea = ((TextView) view.findViewById(R.id.khasra_area)).getText().toString();
                    String khasraId = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                    String khasraNumber = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();
                    Intent intent = new Intent(getActivity(), AssignedKhasraDetailActivity.class);
                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                    intent.putExtra("LAND_OWNER_ID", landOwnerId);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("FARMER_NAME", farmerName);
                    intent.putExtra("KHASRA_AREA", khasraArea);
                    intent.putExtra("KHASRA_NUMBER", khasraNumber);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(khasraId));
                    intent.putExtra("KHASRA_ID",khasraId);
                    intent.putExtra("fromWhere","AssignedKhasraFragment");
                    // Started for a result so that onActivityResult reloads the list when the
                    // detail screen closes.
                    startActivityForResult(intent,REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.left, R.anim.right);

                }
            });
            // Each completed load adds one more watcher to the same field, and each of them resets
            // the list in the same way.
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String edtSearchtext = charSequence.toString();
                    // Clearing the search text shows again the list of the latest load.
                    if (edtSearchtext.equalsIgnoreCase("")) {
                        mList = loadedList;
                        addedCropAdapter = new AddedCropAdapter(getActivity(),
                                R.layout.item_added_crop_list, mList);
                        addedCropListView.setAdapter(addedCropAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Closes this load's dialog only after the list and its listeners are in place.
            pd.dismiss();
        }

    }

    //This is to concat two string array
    private String[] concat(String[] first, String[] second) {
        int length1 = first.length;
        int length2 = second.length;
        String[] result = new String[length1 + length2];
        System.arraycopy(first, 0, result, 0, length1);
        System.arraycopy(second, 0, result, length1, length2);
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==REQUEST_CODE){
            // Any return from the detail screen reloads, so edits made there show in the list.
            new FetchAllAddedRecordFromVillageCode().execute();
        }
    }

    @Override
    public void onDestroyView() {
        // A load still running when the screen is turned or closed would leave its dialog on the
        // window of the gone activity; onPostExecute then returns without the activity.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        // The dialog is closed before the superclass tears down the view.
        super.onDestroyView();
    }

}

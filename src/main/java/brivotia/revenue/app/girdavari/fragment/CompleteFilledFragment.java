/*
 * Lists the crop records saved for one village and lets the user search them, load all of them,
 * add more, open one record in detail, or multi-select and delete records that are not yet
 * uploaded. onCreateView reads the village from the activity intent through inIt and then starts
 * FetchAllAddedRecordFromVillageCode. That task fills mList off the UI thread and, in
 * onPostExecute, builds the adapter and attaches the multi-choice delete, item-click and
 * search-clear listeners. The click handlers and the task share mList, addedCropAdapter and limit:
 * Show All changes limit and reruns the task, and search replaces mList and the adapter directly.
 * The static listSize records the size of the most recently loaded list.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

public class CompleteFilledFragment extends Fragment {
    FloatingActionButton btnAddMoreCrop;
    ListView addedCropListView;
    /**
     * Static, so one value is shared by every instance; each completed background load overwrites
     * it with the size of the list it fetched.
     */
    public static int listSize = 0;
    ArrayList<SavedCropDto> mList;
    DatabaseHelper dbHelper;
    AddedCropAdapter addedCropAdapter;
    Intent intent;
    LandRecordDto dto;
    TextView txtNoInfo, txtMsg;
    EditText edtSearch;
    String strVillageCode = "", strVillageName = "";
    Button btnShowAll, btnSearch;
    /**
     * Passed to the database query on each background load; it starts empty and becomes "All" once
     * Show All is pressed, keeping that value for later loads in this instance.
     */
    String limit = "";



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_complete_filled, container, false);

        // A VmPolicy built with no detect calls replaces the process-wide VM policy with one that
        // checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // dbHelper must be set before inIt and the task, because the listeners and doInBackground
        // both use it.
        dbHelper = DatabaseHelper.getInstance(getActivity());
        inIt(view);
        // The first load runs with limit still empty.
        new FetchAllAddedRecordFromVillageCode().execute();

        return view;
    }

    private void inIt(final View view) {


        txtMsg = view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        // The message tells the user that the list shows the last 50 added landholders and that
        // the search option finds the others.
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
        txtMsg.setGravity(Gravity.CENTER);

        edtSearch = view.findViewById(R.id.edt_search);
        edtSearch.setText("");

        btnShowAll = view.findViewById(R.id.btn_show_all);
        btnSearch = view.findViewById(R.id.btn_search);
        intent = getActivity().getIntent();
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = view.findViewById(R.id.txt_no_info_available);
        addedCropListView = view.findViewById(R.id.added_crop_listview);

        // The title combines the village name from the intent with a fixed suffix meaning
        // "information".
        TextView txtSurveyYear = (TextView) view.findViewById(R.id.text_title);
        String strSurveyor = strVillageName+" की जानकारी";
        txtSurveyYear.setText(strSurveyor);


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String searchString  = edtSearch.getText().toString();
                try {
                    Long.parseLong(searchString);

                }catch (NumberFormatException e){}

                // With empty search text, mList keeps its current contents, and the adapter below
                // is rebuilt from that list.
                if (!searchString.equalsIgnoreCase("")){
                    // The search is keyed on the static VillageListActivity.BHU_CODE, not on this
                    // fragment's village code.
                    mList = dbHelper.getAllAddedRecordBySearch(VillageListActivity.BHU_CODE,searchString);
                }

                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);
            }
        });

        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // limit is set before the task starts, so this load and any later reload of the
                // task fetch all records; the 50-record message is then hidden.
                limit = "All";
                new FetchAllAddedRecordFromVillageCode().execute();
                txtMsg.setVisibility(View.GONE);

            }
        });

        String appVersion = "वर्जन \n3.9.4";
        ((TextView)view.findViewById(R.id.txt_app_version)).setText(appVersion);

        btnAddMoreCrop = view.findViewById(R.id.btn_add_more);
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding more crops opens the khasra list for the same village, passing on the
                // same two extras this fragment received.
                Intent intent = new Intent(getActivity(), KhasraListActivity.class);
                intent.putExtra("VILLAGE_CODE", strVillageCode);
                intent.putExtra("VILLAGE_NAME", strVillageName);

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.left, R.anim.right);
            }
        });

    }
    /**
     * When the fragment becomes visible in its pager, the existing adapter is told to redraw;
     * nothing is reloaded from the database here.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_)
    {
        super.setUserVisibleHint(isFragmentVisible_);

        if (isFragmentVisible_ && addedCropAdapter != null)
        {
          addedCropAdapter.notifyDataSetChanged();
        }
    }
    Parcelable state;
    /**
     * Holds the watcher attached by the latest load, so that the next load can detach it before
     * attaching a new one.
     */
    TextWatcher searchWatcher;
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String,String,String>{

        ProgressDialog pd ;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled and stays up until onPostExecute dismisses it.
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a background thread and replaces the shared mList and listSize; the
            // arguments "No" and true are passed through unchanged on every load.
            mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode,limit, "No",true);
            listSize = mList.size();
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // If the fragment is no longer attached to an activity, none of the views below are
            // touched.
            if (getActivity() == null) {
                return;
            }



            // An empty result hides the list and shows the no-info text instead.
            if (mList.size()<=0)
            {
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            }
            else {
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
               addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropListView.setAdapter(addedCropAdapter);


               if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }

                // Multiple-modal mode makes a long press start an action mode in which rows can be
                // checked for deletion.
                addedCropListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);

                addedCropListView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        mode.getMenuInflater().inflate(R.menu.multi_delete, menu);

                        return true;
                    }

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        // Returning false means the action-mode menu is not changed after it is
                        // created.
                        return false;
                    }

                    @Override
                    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.delete:
                                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage("क्या आप चुने हुए खसरों की जानकारी को हटाना चाहते हैं ?");

                                builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });

                                builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Positions are walked from highest to lowest, because
                                        // removing a row shifts every later row up. For example,
                                        // with rows 2 and 5 selected, row 5 is removed first and
                                        // row 2 still points to the right item; in ascending
                                        // order, removing row 2 first would make position 5 refer
                                        // to the former row 6.
                                        SparseBooleanArray selected = addedCropAdapter.getSelectedIds();
                                        for (int i = (selected.size() - 1); i >= 0; i--) {
                                            if (selected.valueAt(i)) {
                                                SavedCropDto selectedItem = addedCropAdapter.getItem(selected.keyAt(i));
                                                String bhuCode = selectedItem.getBhucode();
                                                String khasraNumber = selectedItem.getFkhasarano();
                                                // The khasra number is passed already wrapped in
                                                // single quotes, together with the "No" flag; each
                                                // row is removed from the local database before it
                                                // is taken out of the adapter.
                                                dbHelper.deleteUploadedRecordWhileSync(bhuCode, "'" + khasraNumber + "'", "No");
                                                addedCropAdapter.remove(selectedItem);
                                            }
                                        }
                                        // Close CAB
                                        mode.finish();
                                        // The selection is cleared after the action mode has
                                        // closed.
                                        selected.clear();
                                    }
                                });

                                AlertDialog alert = builder.create();
                                alert.setTitle("चेतावनी");
                                alert.show();



                                return true;
                            default:
                                return false;
                        }


                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {

                    }

                    @Override
                    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                        // Only rows whose upload flag equals "No" (ignoring case) are toggled in
                        // the adapter's selection. Any other row clears the adapter selection and
                        // shows its khasra number in a toast.
                        SavedCropDto item = addedCropAdapter.getItem(position);
                        if (item.getIsupload().equalsIgnoreCase("No"))
                        {
                            //We are deleting only data which is not uploaded
                            mode.setTitle("चुने हुए " + addedCropListView.getCheckedItemCount());
                            addedCropAdapter.toggleSelection(position);
                        }
                        else {
                            addedCropAdapter.removeSelection();
                            Toast.makeText(getActivity(),"khasra no = "+item.getFkhasarano(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }

            // The click listener is attached whether or not the list is empty. It reads the values
            // from the clicked row's TextViews, so the row layout must fill those ids.
            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                    TextView txtLandOwnerId = (TextView) view.findViewById(R.id.land_owner_id_list);
                    String strLandOwnerId = txtLandOwnerId.getText().toString();

                    TextView txtLandOwnerName = (TextView) view.findViewById(R.id.land_owner_name);
                    String strFarmerName = txtLandOwnerName.getText().toString();

                    TextView txtKhasraArea = (TextView) view.findViewById(R.id.txt_khasra_area);
                    String strKhasraArea = txtKhasraArea.getText().toString();

                    TextView txtKhasraId = (TextView) view.findViewById(R.id.txt_khasra_id);
                    String strKhasraId = txtKhasraId.getText().toString();

                    TextView txtKhasraNumber = (TextView) view.findViewById(R.id.txt_khasra_number);
                    String strKhasraNumber = txtKhasraNumber.getText().toString();

                    Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                    intent.putExtra("LAND_OWNER_ID", strLandOwnerId);
                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                    intent.putExtra("FARMER_NAME", strFarmerName);
                    intent.putExtra("KHASRA_AREA", strKhasraArea);
                    intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    // The land type is not taken from the row; it is looked up in the database by
                    // khasra id.
                    intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(strKhasraId));
                    intent.putExtra("KHASRA_ID", strKhasraId);
                    intent.putExtra("EDIT_MESSAGE", "");

                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.left, R.anim.right);
                }
            });



            // Each load creates a fresh watcher. Removing the previous one stops watchers from
            // piling up, which would otherwise rerun the reload once per watcher each time the
            // field is cleared.
            if (searchWatcher != null) {
                edtSearch.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Clearing the search box reloads the list on the UI thread with an empty
                    // limit, even if Show All was pressed before.
                    if (charSequence.toString().equalsIgnoreCase(""))
                    {
                        mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, "", "No",true);
                        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                        addedCropListView.setAdapter(addedCropAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            edtSearch.addTextChangedListener(searchWatcher);



            // The progress dialog is dismissed only after all the views and listeners above have
            // been set up.
            pd.dismiss();

        }
    }
}

/*
 * Shows one village's crop records, read from the local database with the "Yes" flag, and lets the
 * user filter, search, open or delete them. Every full reload goes through
 * FetchAllAddedRecordFromVillageCode. It reads DatabaseHelper off the main thread using the shared
 * SHOW_ALL and limit fields, then rebuilds the adapter and reattaches the row listeners. A row
 * click stores the clicked khasra number and a detail-screen intent in fields, which
 * resultGetCropEditRequestDetailsByPatwari later uses to open that screen with a status message. A
 * long click opens a bottom sheet whose reason is sent to the delete web service. On success the
 * khasra's flags are set to "No" locally and the list reloads.
 */
package brivotia.revenue.app.localuser.frags;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.DeleteCropInfoResponse;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultDeleteUploadedCrops;
import brivotia.revenue.app.girdavari.interfaces.ResultGetCropEditRequestDetailsByPatwari;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.localuser.FilledKhasraDetailActivity;
import brivotia.revenue.app.localuser.LYKhasraListActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives raw JSON responses through the two callback interfaces; both handlers depend on fields
 * left by earlier user actions in this fragment (dialog, addCropIntent, strKhasraNumber).
 */
public class UploadeFilledFragment extends Fragment implements ResultDeleteUploadedCrops,ResultGetCropEditRequestDetailsByPatwari {
    Intent intent;

    ListView addedCropListView;
    TextView txtNoInfo, txtMsg;
    /**
     * limit starts as "" and becomes "All" only after Show All is pressed; it is passed unchanged
     * to the database queries on every later load.
     */
    String strVillageCode = "", strVillageName = "", limit = "";
    /**
     * Written by the background task, the search button and the text watcher. Row clicks index it
     * by position, so it must hold the same list the current adapter shows.
     */
    ArrayList<SavedCropDto> mList;
    AddedCropAdapter addedCropAdapter;
    EditText edtSearch;
    LandRecordDto dto;
    DatabaseHelper dbHelper;
    Button btnSearch, btnShowAll;
    /**
     * Updated with the row count after every background load.
     */
    public static int listSize;
    FloatingActionButton btnAddMoreCrop;
    /**
     * Set only by a row click, because the add button uses its own local intent; it stays null
     * until a row is clicked and is reused by the edit-request result handler.
     */
    Intent addCropIntent;
    RadioGroup radioGroup;
    String selectedRbText = "";
    /**
     * Either "ALL" or "EDITED"; it decides which query doInBackground runs.
     */
    String SHOW_ALL = "ALL";
    /**
     * Holds the last element's status from an edit-request response, then the Hindi message chosen
     * from it.
     */
    String mRequestedStaus = "";
    /**
     * The most recent delete sheet; both delete result paths dismiss it, so they expect entrySheet
     * to have run first.
     */
    BottomSheetDialog dialog;
    String strDeleteReason = "";
    /**
     * List scroll state saved in onPause and restored after the next non-empty load.
     */
    Parcelable state;
    /**
     * Kept so the next load can remove the previous watcher before adding a new one.
     */
    TextWatcher searchWatcher;
    /**
     * Khasra number of the last clicked row, used when an accepted edit request replaces that
     * khasra's records.
     */
    String strKhasraNumber = "";
    AppCompatActivity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView;
        mView = inflater.inflate(R.layout.fragment_uploaded_filled, container, false);
        // A VmPolicy built with no detections enabled replaces the process-wide VM policy, so no
        // VM-level violations are detected after this point.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        dbHelper = DatabaseHelper.getInstance(getActivity());
        inIt(mView);
        // First load. onResume also starts a load, so two loads run when the fragment is first
        // shown.
        new FetchAllAddedRecordFromVillageCode().execute();
        return mView;

    }


    private void inIt(View view) {
        txtMsg = view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.VISIBLE);
        // Tells the user the list holds the last 50 added account holders and that search finds
        // the rest; the Show All button hides this text.
        txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग करे.");
        txtMsg.setGravity(17);
        edtSearch = view.findViewById(R.id.searc_edittext);
        edtSearch.setText("");
        btnShowAll = view.findViewById(R.id.btn_show_all);
        btnSearch = view.findViewById(R.id.btn_search);
        intent = getActivity().getIntent();
        // Village code and name come from the hosting activity's intent; every query and the
        // detail intents use this code.
        strVillageCode = intent.getStringExtra("VILLAGE_CODE");
        strVillageName = intent.getStringExtra("VILLAGE_NAME");
        txtNoInfo = view.findViewById(R.id.txt_no_info_available);
        addedCropListView = view.findViewById(R.id.added_crop_listview);
        TextView textView = view.findViewById(R.id.text_title);
        textView.setText(strVillageName + " की जानकारी");

        radioGroup = view.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Clears the static selection shared through KhasraListAdapter before the list is
                // swapped.
                KhasraListAdapter.selectedList.clear();
                RadioButton radioButton = radioGroup.findViewById(checkedId);
                selectedRbText = radioButton.getText().toString();

                // Labels are matched against the radio button text ignoring case. A button whose
                // text matches neither label changes nothing and starts no reload.
                if (selectedRbText.equalsIgnoreCase("सभी खसरे")) {
                    SHOW_ALL = "ALL";
                    new FetchAllAddedRecordFromVillageCode().execute();
                }
                if (selectedRbText.equalsIgnoreCase("सुधार हेतु भेजे गए खसरे")) {
                    SHOW_ALL = "EDITED";
                    new FetchAllAddedRecordFromVillageCode().execute();
                }
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strSearchKeywork = edtSearch.getText().toString();
                try {
                    Long.parseLong(strSearchKeywork);
                } catch (NumberFormatException e) {
                }
                // An empty keyword leaves mList as it is, so the adapter is rebuilt on the current
                // list. The search uses the static VillageListActivity.BHU_CODE, not
                // strVillageCode, and ignores the radio mode.
                if (!strSearchKeywork.equalsIgnoreCase("")) {
                    mList = dbHelper.getAllAddedRecordBySearch(VillageListActivity.BHU_CODE, strSearchKeywork, "Yes");
                }

                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropAdapter.setUserType(dbHelper.getAppUserType());
                addedCropListView.setAdapter(addedCropAdapter);
            }
        });
        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // limit stays "All" for every later load, including radio switches and onResume.
                limit = "All";
                new FetchAllAddedRecordFromVillageCode().execute();
                txtMsg.setVisibility(View.GONE);
            }
        });

        TextView txtVersion = view.findViewById(R.id.txt_app_version);
        txtVersion.setText("वर्जन \n3.9.4");

        btnAddMoreCrop = (FloatingActionButton) view.findViewById(R.id.btn_add_more);
        btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local intent shadows the addCropIntent field, so the field keeps the last
                // row-click intent.
                Intent addCropIntent = new Intent(getActivity(), LYKhasraListActivity.class);
                addCropIntent.putExtra("VILLAGE_CODE", strVillageCode);
                addCropIntent.putExtra("VILLAGE_NAME", strVillageName);
                startActivity(addCropIntent);
                getActivity().overridePendingTransition(R.anim.left, R.anim.right);
            }
        });


    }


    @Override
    public void resultDeleteUploadedCrops(String resultStr) {
        try {
            JSONObject jsonObject = new JSONObject(resultStr);

            String msg = jsonObject.getString("Message");
            boolean status = jsonObject.getBoolean("Status");
            if (status) {
                JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                String Bhucode = jsonObjectData.getString("Bhucode");
                String KhasraId = jsonObjectData.getString("KhasraNo");
                // Sets the flag to "No" in both tables and clears the season, the same local
                // rollback DeleteCropInfo performs.
                dbHelper.updateUploadStatusFromKhasraId(Bhucode, KhasraId, "No");
                dbHelper.updateUploadStatusFromKhasraIdInSavedCrop(Bhucode, KhasraId, "No");
                dbHelper.updateSeason(Bhucode, KhasraId, "");
                addedCropAdapter.notifyDataSetChanged();
                Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "** प्रिविष्टि हटाने में असमर्थ **", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // Runs after success, a false status or a parse error alike, so the list always reloads
        // and the sheet always closes.
        new FetchAllAddedRecordFromVillageCode().execute();
        dialog.dismiss();

    }

    private void switchActivity(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.left, R.anim.right);
    }

    @Override
    public String resultGetCropEditRequestDetailsByPatwari(String resultStr) {
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            String msg = jsonObject.getString("ResponseMessage");
            // Status is compared as the string "Success", unlike the boolean Status of the delete
            // response.
            String status = jsonObject.getString("Status");
            if (status.equalsIgnoreCase("Success")) {
                JSONArray jsonArrayCopeditRequests = jsonObject.getJSONArray("CropEditRequests");
                // Reset before the loop so that an empty CropEditRequests array leads to the
                // pending branch.
                mRequestedStaus = "";

                for (int i = 0; i < jsonArrayCopeditRequests.length(); i++) {
                    JSONObject jsonObjectElement = new JSONObject();
                    jsonObjectElement = jsonArrayCopeditRequests.getJSONObject(i);
                    String Bhucode = jsonObjectElement.getString("Bhucode");
                    String KhasraNumber = jsonObjectElement.getString("KhasraNumber");
                    String PatwariRemarks = jsonObjectElement.getString("PatwariRemarks");
                    String RequestedOn = jsonObjectElement.getString("RequestedOn");
                    mRequestedStaus = jsonObjectElement.getString("RequestedStaus");
                    String TehsildarRemark = jsonObjectElement.getString("TehsildarRemark");
                    Log.i("", mRequestedStaus + "");
                }
                // After the loop mRequestedStaus holds the status of the last element only. With
                // an empty array it stays empty. Each branch replaces
                // it with a message, which is neither "1", "0" nor "", so the checks below do not
                // also fire.
                if (mRequestedStaus.equalsIgnoreCase("1")) { // स्वीकार कर लिया गया है
                    String mMessage = "आपके द्वारा खसरे की प्रविष्टि में सुधार हेतु किये गए अनुरोध को स्वीकार कर लिया गया है|";
                    // Removes the khasra's current added records, reinserts the rows read with
                    // "put_edit" using an empty second argument, then removes the khasra's rows
                    // from the edit table.
                    dbHelper.deleteAddedCropRecordFromBhuCodeKhasraNo(strVillageCode, strKhasraNumber);

                    ArrayList<SavedCropDto> mListTemp = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber, "put_edit");
                    for (int i = 0; i < mListTemp.size(); i++) {
                        dbHelper.insertAddedRecord(mListTemp.get(i), "");
                    }
                    dbHelper.deleteFromEditCropRecordBhuCodeKhasraNo(strVillageCode, strKhasraNumber);

                    mRequestedStaus = mMessage;
                    // The message is added to the intent before switchActivity starts the
                    // activity.
                    addCropIntent.putExtra("EDIT_MESSAGE", mMessage);
                    switchActivity(addCropIntent);
                }
                if (mRequestedStaus.equalsIgnoreCase("0")) { // अस्वीकार कर दिया गया है
                    String mMessage = "आपके द्वारा खसरे की प्रविष्टि में सुधार हेतु किये गए अनुरोध को अस्वीकार कर दिया गया है|";
                    mRequestedStaus = mMessage;
                    addCropIntent.putExtra("EDIT_MESSAGE", mMessage);
                    switchActivity(addCropIntent);
                }

                if (mRequestedStaus.equalsIgnoreCase("")) { // अनुरोध विचाराधीन है
                    String mMessage = "आपके द्वारा खसरे की प्रविष्टि में सुधार हेतु किया गया अनुरोध अभी विचाराधीन है|";
                    mRequestedStaus = mMessage;
                    addCropIntent.putExtra("EDIT_MESSAGE", mMessage);
                    switchActivity(addCropIntent);
                }


            } else {
                // A non-success status opens the screen with the EDIT_MESSAGE of "" that was set
                // at row click.
                switchActivity(addCropIntent);
            }
        } catch (Exception e) {

            // EDIT_MESSAGE is put before startActivity, and only when a row click has set
            // addCropIntent.
            if (addCropIntent != null) {
                addCropIntent.putExtra("EDIT_MESSAGE", mRequestedStaus);
                switchActivity(addCropIntent);
            }
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a new sheet on every call and replaces the dialog field. KhasraId is the khasra
     * number text of the long-pressed row.
     */
    public void entrySheet(String strProceedOrCancel, String KhasraId) {
        dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.sheet_delete_crop);
        EditText edtDeleteCropReason = dialog.findViewById(R.id.edt_delete_crop_reason);
        Button btnDelete = dialog.findViewById(R.id.btn_delete_khasra_detail);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
            }
        });
        // The village code is captured when the sheet opens and is sent with the delete request.
        final String bhucode = strVillageCode;


        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strDeleteReason = edtDeleteCropReason.getText().toString();
                // Only an exactly empty reason is rejected; there is no trim, so a reason of "  "
                // is sent.
                if (strDeleteReason.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया डिलीट करने का कारण लिखें", Toast.LENGTH_LONG).show();
                } else {
                    RegistrationDto dto = dbHelper.getRegisteredMobileAndDist();
                    String strKharifOrRabi = dbHelper.getCurrentSeason();
                    // Device info is joined as mobile#imei1#imei2 from the registration record and
                    // AppSplash statics. The district code goes as admin info, and the current
                    // season is sent too.
                    DeleteCropInfo(bhucode, KhasraId, "" + strDeleteReason, dto.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2, dto.getDistcode(), strKharifOrRabi);
                }
            }
        });
        dialog.show();
    }

    //  DeleteCropInfo
    private void DeleteCropInfo(String bhucode, String strKhasra, String reason, String userMobileNo, String adminCasecode, String season) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bhucode", bhucode);
            jsonObject.put("khasrano", strKhasra);
            jsonObject.put("reason", reason);
            jsonObject.put("udeviceinfo", "" + userMobileNo);
            jsonObject.put("uadmininfo", "" + adminCasecode);
            jsonObject.put("seasoninfo", "" + season);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks on
        // the main thread, so the Toast, adapter and dialog calls inside them run on the UI
        // thread.
        new RestClient(getActivity()).getWebService().DeleteCropInfo(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<DeleteCropInfoResponse>() {
            @Override
            public void onResponse(Call<DeleteCropInfoResponse> call, Response<DeleteCropInfoResponse> response) {
                DeleteCropInfoResponse crpoResponseDto = response.body();
                // The body is null for a non-success HTTP code; the toast then shows the HTTP
                // reason phrase.
                if (crpoResponseDto != null) {
                    try {
                        if (crpoResponseDto.isStatus()) {
                            dbHelper.updateUploadStatusFromKhasraId(crpoResponseDto.getData().getBhucode(), crpoResponseDto.getData().getKhasraNo(), "No");
                            dbHelper.updateUploadStatusFromKhasraIdInSavedCrop(crpoResponseDto.getData().getBhucode(), crpoResponseDto.getData().getKhasraNo(), "No");
                            dbHelper.updateSeason(crpoResponseDto.getData().getBhucode(), crpoResponseDto.getData().getKhasraNo(), "");
                            addedCropAdapter.notifyDataSetChanged();
                            Toast.makeText(getActivity(), "" + crpoResponseDto.getMessage(), Toast.LENGTH_SHORT).show();
                            new FetchAllAddedRecordFromVillageCode().execute();
                            // The sheet is dismissed only on success. With a false status it stays
                            // open with the typed reason, so the user can send again.
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getActivity(), crpoResponseDto.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // An exception here is only printed, and the sheet stays open.
                        ex.printStackTrace();
                    }
                }else{
                    Toast.makeText(getActivity(), "Error! " + response.message(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DeleteCropInfoResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "Error! " + t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Loads mList off the main thread, then rebuilds the list UI on the main thread. Each instance
     * runs once, so callers always create a new one.
     */
    private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is not cancelable; it is dismissed at the end of onPostExecute.
            pd = new ProgressDialog(getActivity());
            pd.setMessage("कृपया प्रतीक्षा करें...");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // "EDITED" selects the edited-records query; any other value uses the default query.
            // Both pass limit and "Yes".
            if (SHOW_ALL.equalsIgnoreCase("EDITED")) {
                mList = dbHelper.getAllAddedRecordFromVillageCodeEdited(strVillageCode, limit, "Yes", true);
            } else {
                mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, "Yes", true);
            }
            listSize = mList.size();
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // If the fragment is detached there is no activity, so the UI work is skipped.
            if (getActivity() == null) {
                return;
            }
            // With an empty result the adapter is not replaced, so addedCropAdapter keeps the
            // adapter from an earlier load, or null if none has been made yet.
            if (mList.size() <= 0) {
                txtNoInfo.setVisibility(View.VISIBLE);
                addedCropListView.setVisibility(View.GONE);
            } else {
                txtNoInfo.setVisibility(View.GONE);
                addedCropListView.setVisibility(View.VISIBLE);
                addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                addedCropAdapter.setUserType(dbHelper.getAppUserType());
                addedCropListView.setAdapter(addedCropAdapter);
                // Restores the scroll position saved in onPause, so returning from another screen
                // keeps the list where it was.
                if (state != null) {
                    addedCropListView.onRestoreInstanceState(state);
                }
            }

            // Listeners are reattached on every load. Returning true consumes the long press, so
            // no click follows it.
            addedCropListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String toBeDeletedKhasraId = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();
                    entrySheet("", toBeDeletedKhasraId);
                    return true;
                }
            });

            addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Rows whose action status contains "P3" do not open and show a rejection
                    // toast instead; getActionStatus must not be null.
                    if (! mList.get(position).getActionStatus().contains("P3")) {

                        // Values are read from the row's TextViews, so the item layout must fill
                        // these ids.
                        String landOwnerId = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
                        String farmerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
                        String khasraArea = ((TextView) view.findViewById(R.id.txt_khasra_area)).getText().toString();
                        String khasraId = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
                        strKhasraNumber = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();

                        addCropIntent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
                        addCropIntent.putExtra("ACTIVITY", "AddedCopListActivity");
                        addCropIntent.putExtra("LAND_OWNER_ID", landOwnerId);
                        addCropIntent.putExtra("VILLAGE_CODE", strVillageCode);
                        addCropIntent.putExtra("FARMER_NAME", farmerName);
                        addCropIntent.putExtra("KHASRA_AREA", khasraArea);
                        addCropIntent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                        addCropIntent.putExtra("VILLAGE_NAME", strVillageName);
                        addCropIntent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(khasraId));
                        addCropIntent.putExtra("KHASRA_ID", khasraId);
                        addCropIntent.putExtra("EDIT_MESSAGE", "");
                        addCropIntent.putExtra("KhasraNumber_For_GEOM", "" + mList.get(position).getKhasraNumber_For_GEOM());
                        // The detail screen opens at once when offline, or when the edit-table
                        // flag for this khasra is not "Yes".
                        if (Utility.isConnectingToInternet(getActivity())) {
                            String foundFlag = dbHelper.getUploadFlagFromEditTbl(strVillageCode, strKhasraNumber);
                            if (foundFlag.equalsIgnoreCase("Yes")) {
                                RegistrationDto registrationDto = dbHelper.getRegisteredMobileAndDist();
                                String strKharifOrRabi = dbHelper.getCurrentSeason();
                            }else{
                                switchActivity(addCropIntent);
                            }
                        }else{
                            switchActivity(addCropIntent);
                        }
                    } else {
                        Toast.makeText(getContext(), "चुना गया खसरा को पटवारी द्वारा अस्वीकार कर दिया गया है", Toast.LENGTH_SHORT).show();
                    }


                }
            });

            // Removing the previous watcher keeps exactly one attached; otherwise each load would
            // add another, and clearing the box would run several reloads.
            if (searchWatcher != null) {
                edtSearch.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Clearing the search box reloads with the default query and limit "",
                    // whatever the radio mode or Show All state. The reload runs on the main
                    // thread.
                    if (charSequence.toString().equalsIgnoreCase("")) {
                        mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, "", "Yes", true);
                        addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
                        addedCropAdapter.setUserType(dbHelper.getAppUserType());
                        addedCropListView.setAdapter(addedCropAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            edtSearch.addTextChangedListener(searchWatcher);
            // Dismissed only after the list, listeners and watcher are all set up.
            pd.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved before leaving so the reload in onResume can restore the scroll position.
        state = addedCropListView.onSaveInstanceState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the detail or add screens appear on return.
        new FetchAllAddedRecordFromVillageCode().execute();

    }
}

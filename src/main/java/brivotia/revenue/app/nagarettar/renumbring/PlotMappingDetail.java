/*
 * Shows one rural plot passed in through the intent and lets the user map its new parcel number to
 * an old parcel number picked from a spinner, then sends that mapping to the server. onCreate
 * binds the views first. getIntentData then reads the extras and the plot item, and setPageData
 * fills the labels and starts getRenumberingPlot, whose response fills the spinner through
 * setPlotSpinner. Picking a spinner entry stores it in newSelectedPlot and lists the matching
 * owners. The map button asks for confirmation, builds a request from mList1 and sends it through
 * updateRenumberedPlot, which on a "200" code also updates the local ROR table.
 */
package brivotia.revenue.app.nagarettar.renumbring;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.nagarettar.model.RuralInfoItem;
import brivotia.revenue.app.nagarettar.model.RuralInput;
import brivotia.revenue.app.nagarettar.model.RuralMapDataVersionResponse;
import brivotia.revenue.app.nagarettar.model.RuralPlotDataItem;
import brivotia.revenue.app.nagarettar.model.RuralRenumberingResponse;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlotMappingDetail extends BaseActivity {
    /**
     * Plot received as the PLOT_DETAIL extra; its village code, owner GUID, SOI id and old plot
     * number drive the fetch, the default spinner selection and the mapping request.
     */
    RuralInfoItem item;
    TextView txtPlotOwnweName, txtNewPlotNo, txtVillageName, txtVillageLgd, txtPlotType;
    ArrayList<RuralInfoItem> mList, mListMain;
    /**
     * Replaced in getIntentData by a clone of the stored NEW_PLOT_LIST; used to find owners by old
     * plot number and to build the rows of the mapping request.
     */
    ArrayList<RuralInfoItem> mList1 = new ArrayList<>();
    String oldPlotNo, newPlotNo, villageName, villageCode, oldPlotArea;
    /**
     * Text of the current spinner entry; it stays null until the spinner reports a selection, and
     * the map button does nothing but toast while it is null.
     */
    String newSelectedPlot;
    Spinner spNewPlotList;
    Button btnMapPlot, cancel;
    DatabaseHelper dbhelper;
    LinearLayout rowLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_mapping_detail);
        // Views and listeners must exist before getIntentData, because that call fills the labels
        // and starts the request whose callback fills the spinner.
        inIt();
        getIntentData();
    }

    private void inIt() {
        dbhelper = new DatabaseHelper(this);
        txtVillageLgd = (TextView) findViewById(R.id.txt_villageLgd);
        txtNewPlotNo = (TextView) findViewById(R.id.txt_new_plot_no);
        txtPlotOwnweName = (TextView) findViewById(R.id.txt_owner_name);
        txtVillageName = (TextView) findViewById(R.id.txt_village_name);
        txtPlotType = (TextView) findViewById(R.id.txt_plot_type);
        spNewPlotList = (Spinner) findViewById(R.id.spinner_plot_list);
        btnMapPlot = (Button) findViewById(R.id.btn_map);
        cancel = (Button) findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnMapPlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No entry has been selected yet, for example when the plot fetch failed or
                // returned an empty list.
                if (newSelectedPlot == null) {
                    showToast(getString(R.string.no_recordfound));
                    return;
                }
                // Mapping also rewrites the local ROR table, so it is only offered when the
                // database holds rural plots for this village; otherwise an alert asks the user to
                // sync ROR data first.
                if (dbhelper.getRuralPlotCount(villageCode) > 0) {
                    showMapPlotAlert(newPlotNo, newSelectedPlot);
                } else {
                    showAlert(PlotMappingDetail.this, "कृपया डाउनलोड ऑप्शन में जाकर ROR डाटा को सिंक करें", false);
                }
            }
        });
    }

    private void setPageData(RuralInfoItem item) {
        try {
            // Prefixing with "" turns the value into text, so a null code prints as "null" instead
            // of failing in setText.
            txtVillageLgd.setText("" + item.getSoiVillageLgdCode());
            txtNewPlotNo.setText("" + item.getClrPlotNo());
            txtPlotOwnweName.setText("" + item.getOwnerName());
            txtVillageName.setText(item.getSoiVillageName());

            txtPlotType.setText(item.getPlotType());
            // The old-plot spinner is filled from the server using this plot's village LGD code;
            // any exception in this block, such as from a null item, is only logged.
            getRenumberingPlot("" + item.getSoiVillageLgdCode());
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void setSpinner() {
        HashSet<RuralInfoItem> hashSet = new HashSet<RuralInfoItem>();
        hashSet.addAll(mList);
        mList.clear();
        mList.addAll(hashSet);
        String[] mData = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            mData[i] = mList.get(i).getOLDClrPlotNo();
        }
        Arrays.sort(mData);
        mData = addLastItem(mData.length, mData, "रिक्त पार्सल");
        final ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.list_item_txt, mData);
        spNewPlotList.setAdapter(adapter);
        if (item.getOLDClrPlotNo() != null) {
            int pos = adapter.getPosition(item.getOLDClrPlotNo());
            spNewPlotList.setSelection(pos);
        }
        spNewPlotList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                newSelectedPlot = adapterView.getSelectedItem().toString();
                updatePageData(position, "" + adapterView.getSelectedItem());
                showToast(newSelectedPlot);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * Removes duplicates through a HashSet, keeps only non-null old plot numbers, sorts them as
     * strings and appends the empty-parcel entry last. Example: old numbers "12", "7" and null
     * give count 2, sorted to ["12", "7"] because string order puts "12" first, then ["12", "7",
     * "रिक्त पार्सल"].
     */
    private void setPlotSpinner(List<RuralInfoItem> list) {
        HashSet<RuralInfoItem> hashSet = new HashSet<RuralInfoItem>();
        hashSet.addAll(list);
        list.clear();
        // The list passed in is changed in place, so the response's list loses its duplicates and
        // its original order.
        list.addAll(hashSet);
        String[] mData = new String[list.size()];
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getOLDClrPlotNo() != null)
                mData[count++] = list.get(i).getOLDClrPlotNo();
        }
        // Only the first count slots hold values; sorting the trailing null slots would throw a
        // NullPointerException.
        Arrays.sort(mData, 0, count);
        mData = addLastItem(count, mData, "रिक्त पार्सल");
        final ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.list_item_txt, mData);
        spNewPlotList.setAdapter(adapter);
        if (item.getOLDClrPlotNo() != null) {
            // ArrayAdapter.getPosition returns -1 when the text is not one of the entries.
            int pos = adapter.getPosition(item.getOLDClrPlotNo());
            spNewPlotList.setSelection(pos);
            if (pos < 0) {
                // Fall back to the trailing "empty parcel" entry
                spNewPlotList.setSelection(mData.length - 1);
            }
        }
        spNewPlotList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Each selection stores the entry text, refreshes the owner label and toasts the
                // chosen number.
                newSelectedPlot = adapterView.getSelectedItem().toString();
                updatePageData(position, "" + adapterView.getSelectedItem());
                showToast(newSelectedPlot);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * Copies the first length entries of data into an array one slot longer and puts value in the
     * last slot. Example: length 2, data ["12", "7", null] and "X" give ["12", "7", "X"], so
     * anything past length is dropped.
     */
    public static String[] addLastItem(int length, String[] data, String value) {
        String[] newArray = new String[length + 1];
        for (int i = 0; i < length; i++)
            newArray[i] = data[i];
        newArray[length] = value;
        return newArray;
    }

    private void sortList(List<RuralInfoItem> list) {
        Collections.sort(list, new Comparator<RuralInfoItem>() {
            @Override
            public int compare(RuralInfoItem s1, RuralInfoItem s2) {
                return s1.getOLDClrPlotNo().compareToIgnoreCase(s2.getOLDClrPlotNo());
            }
        });
    }

    public void getIntentData() {
        // getStringExtra returns null for a missing key, and a null name or code then appears as
        // "null" in the title.
        oldPlotNo = getIntent().getStringExtra("OLD_PLOT_NUMBER");
        oldPlotArea = getIntent().getStringExtra("OLD_PLOT_AREA");
        newPlotNo = getIntent().getStringExtra("NEW_PLOT_NUMBER");
        villageCode = getIntent().getStringExtra("VILLAGE_CODE");
        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        getSupportActionBar().setTitle(villageName + " (" + villageCode + ")");
        // ArrayList.clone makes a shallow copy, so removing or adding items in mList later does
        // not change the membership of mList1.
        mList = Utility.getlistDataRural(PlotMappingDetail.this, "NEW_PLOT_LIST", "");
        mList1 = (ArrayList<RuralInfoItem>) mList.clone();

        item = (RuralInfoItem) getIntent().getSerializableExtra("PLOT_DETAIL");
        // Runs after mList1 is set, because the fetch it starts ends in spinner callbacks that
        // read mList1.
        setPageData(item);
    }

    /**
     * Called from the map button with newPlotNo from the intent as newPlot and the selected
     * spinner text as oldPlot.
     */
    public void showMapPlotAlert(String newPlot, String oldPlot) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PlotMappingDetail.this);
        builder.setTitle(getString(R.string.information))
                .setMessage("क्या आप नवीन पार्सल क्र. " + newPlot + " के ROR को पुराने पार्सल क्र. " + oldPlot + " से मैप करना चाहते हैं ?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {

                    RuralRenumberingResponse response = new RuralRenumberingResponse();
                    RuralInput input = new RuralInput();
                    ArrayList<RuralPlotDataItem> mListPlotDetail = new ArrayList<>();

                    // Each row in mList1 whose SOI unique id matches the current plot becomes one
                    // item with that row's owner GUID and village code and the same old and new
                    // numbers. A plot with three owner rows sends three items; no match sends an
                    // empty list.
                    for (RuralInfoItem infoItem : mList1) {
                        if (infoItem.getSoiUniqID().equals(item.getSoiUniqID())) {
                            RuralPlotDataItem ruralPlotDataItem = new RuralPlotDataItem();
                            ruralPlotDataItem.setOwnerGuId(infoItem.getOwnerGuid());
                            ruralPlotDataItem.setVillageLGDCode("" + infoItem.getSoiVillageLgdCode());
                            ruralPlotDataItem.setOldCLRPlotNo(oldPlot);
                            ruralPlotDataItem.setNewCLRPlotNo(newPlot);
                            ruralPlotDataItem.setUserName("");
                            mListPlotDetail.add(ruralPlotDataItem);
                        }
                    }
                    input.setPlotData(mListPlotDetail);
                    response.setInput(input);
                    updateRenumberedPlot(response, newPlot);

                })
                .setNegativeButton(android.R.string.no, null).show();

    }

    public void updatePageData(int postition, String selectedPlotNo) {
        String ownwerName = "";
        for (RuralInfoItem plotDetailDto : mList1) {
            if (plotDetailDto.getOLDClrPlotNo().equalsIgnoreCase(selectedPlotNo)) {
                // Joins the owner names of each mList1 row whose old number matches the selection,
                // ignoring case; owners A and B on plot 7 give "A\nB\n".
                ownwerName = ownwerName + plotDetailDto.getOwnerName() + "\n";
            }
        }
        if (selectedPlotNo.equalsIgnoreCase("रिक्त पार्सल")) {
            txtPlotOwnweName.setText("");
        } else {
            txtPlotOwnweName.setText(ownwerName);
        }
    }

    public void updateRenumberedPlot(RuralRenumberingResponse data, String newPlot) {
        if (Utility.isConnectingToInternet(PlotMappingDetail.this)) {
            // The flag on PlotMapping is set as soon as the device is online, before the call is
            // sent, so it stays set even when the server rejects the mapping.
            PlotMapping.refreshList = true;
            showProgress();
            try {

                RestClient restClient = new RestClient(getApplicationContext());
                // Retrofit's enqueue runs the call off the main thread and delivers onResponse or
                // onFailure on the main thread, so views and toasts can be touched directly.
                restClient.getWebService().Update_Rural_ROR_byBhucodeGuid(data).enqueue(new Callback<RuralMapDataVersionResponse>() {
                    @Override
                    public void onResponse(final Call<RuralMapDataVersionResponse> call, final Response<RuralMapDataVersionResponse> response) {
                        dismissProgress();
                        // Retrofit gives a null body for an HTTP error status; in that case the
                        // screen stays open with no message.
                        if (response.body() != null) {
                            try {

                                RuralMapDataVersionResponse response1 = response.body();
                                if (response1.getResponseCode().equalsIgnoreCase("200")) {

                                    // Only a "200" code rewrites the plot number locally, matched
                                    // by this plot's village code and owner GUID; the activity
                                    // closes only when at least one row changed.
                                    int success = dbhelper.updatePlotNoInRorRural("" + item.getSoiVillageLgdCode(), item.getOwnerGuid(), newPlot);
                                    if (success > 0) {
                                        Toast.makeText(PlotMappingDetail.this, "Successfully updated.", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                    Toast.makeText(PlotMappingDetail.this, response1.getResponseMessage(), Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(PlotMappingDetail.this, response1.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RuralMapDataVersionResponse> call, Throwable error) {
                        dismissProgress();
                        showToast("Error! " + error.toString());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        } else showToast(getString(R.string.internet_error));
    }

    /**
     * Builds the JSON body {"Bhucode": <code>} that getRenumberingPlot turns into a request body.
     */
    private org.json.JSONObject createJsonRequest(String bhucode) {
        org.json.JSONObject jsonLogin = new org.json.JSONObject();
        try {
            jsonLogin.put("Bhucode", bhucode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonLogin;
    }

    /**
     * Fetches the renumbered plots for a village code and, on a "200" code with a non-empty info
     * list, rebuilds the spinner from it. Other codes and null bodies end silently once the
     * progress dialog closes, and offline shows the internet error without sending a request.
     */
    public void getRenumberingPlot(String bhucode) {
        if (Utility.isConnectingToInternet(PlotMappingDetail.this)) {
            showProgress();
            try {

                RestClient restClient = new RestClient(getApplicationContext());
                restClient.getWebService().Get_Rural_ReNumberedPlotsFromHistory(Utility.convertJsonToRequestBody(createJsonRequest(bhucode))).enqueue(new Callback<RuralMapDataVersionResponse>() {
                    @Override
                    public void onResponse(final Call<RuralMapDataVersionResponse> call, final Response<RuralMapDataVersionResponse> response) {
                        dismissProgress();
                        if (response.body() != null) {
                            try {

                                RuralMapDataVersionResponse response1 = response.body();
                                if (response1.getResponseCode().equalsIgnoreCase("200")) {
                                    List<RuralInfoItem> list = response1.getInfo();
                                    if (list.size() != 0) {

                                        // Until this runs the spinner has no adapter and
                                        // newSelectedPlot stays null.
                                        setPlotSpinner(list);


                                    } else {
                                        showToast(getString(R.string.no_recordfound));
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RuralMapDataVersionResponse> call, Throwable error) {
                        dismissProgress();
                        showToast("Error! " + error.toString());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        } else showToast(getString(R.string.internet_error));
    }
}

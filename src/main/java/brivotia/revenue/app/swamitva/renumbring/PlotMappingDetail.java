/*
 * Lets the user map a renumbered plot's ROR record to an old plot number chosen from a spinner,
 * sends that mapping to the server and then mirrors it in the local database. onCreate wires the
 * views and then getIntentData reads the tapped plot and the list saved by PlotMappingAdapter.
 * setPageData then fills the header and asks the server for the village's renumbered plots. The
 * reply fills the spinner with old plot numbers plus a fixed label at the end, and each choice
 * lists the matching owners. The map button asks for confirmation, builds one request row per
 * owner that shares the plot's unique id, and on success updates the local ROR table and closes.
 */
package brivotia.revenue.app.swamitva.renumbring;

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
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.model.InfoItem;
import brivotia.revenue.app.swamitva.model.Input;
import brivotia.revenue.app.swamitva.model.MapDataVersionResponse;
import brivotia.revenue.app.swamitva.model.PlotDataItem;
import brivotia.revenue.app.swamitva.model.RenumberingResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlotMappingDetail extends BaseActivity {

    TextView txtVillageLgd, txtVillageName, txtNewPlotNo, txtPlotType, txtPlotOwnweName;
    Spinner spNewPlotList;
    /**
     * mList is loaded in getIntentData from the list that PlotMappingAdapter saves under
     * "Swamitva_PLOT_LIST".
     */
    ArrayList<InfoItem> mList, mListMain;
    DatabaseHelper dbhelper;
    LinearLayout rowLay;
    /**
     * newPlotNo comes from the intent and is the plot being mapped. newSelectedPlot is the
     * spinner's current text, either an old plot number or the trailing label, and it stays null
     * until the spinner reports a selection.
     */
    String oldPlotNo,newPlotNo,newSelectedPlot,villageCode,villageName,oldPlotArea;
    /**
     * Shallow copy of mList made in getIntentData; updatePageData and showMapPlotAlert search it
     * for every entry that shares a plot number or unique id.
     */
    ArrayList<InfoItem> mList1 = new ArrayList<InfoItem>();
    /**
     * The tapped plot from the PLOT_DETAIL extra. Its village code, owner guid, unique id and old
     * plot number are read after network replies arrive, so it must be set before setPageData
     * starts the request.
     */
    InfoItem item;
    Button btnMapPlot;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_mapping_detail);
        inIt();
        getIntentData();
    }

    /**
     * Must run before getIntentData, because setPageData writes into these views. The helper
     * created here serves both the map button's local count and the write after the server update.
     */
    private void inIt() {
        dbhelper = new DatabaseHelper(this);
        txtVillageLgd = findViewById(R.id.textLgd);
        txtNewPlotNo = findViewById(R.id.txt_new_plot_no);
        txtPlotOwnweName = findViewById(R.id.txt_owner_name);
        txtVillageName = findViewById(R.id.txtVillageName);
        txtPlotType = findViewById(R.id.txt_plot_type);
        spNewPlotList = (Spinner) findViewById(R.id.spinner_plot_list);
        btnMapPlot=(Button) findViewById(R.id.btn_map);

        btnMapPlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the spinner listener sets newSelectedPlot, so until the server list fills
                // the spinner there is nothing to map to.
                if (newSelectedPlot == null) {
                    showToast(getString(R.string.no_recordfound));
                    return;
                }
                // A successful server update is followed by a local update, so the village's ROR
                // rows must already be stored locally; with none, the user is told to sync first.
                int count = dbhelper.getSwamitvaPlotCount(villageCode);
                if (count > 0) {
                    // The second argument is the chosen old plot number. It arrives in
                    // showMapPlotAlert as the parameter oldPlotNo, which hides the field of the
                    // same name.
                    showMapPlotAlert(newPlotNo, newSelectedPlot);
                } else {
                    showAlert(PlotMappingDetail.this, "कृपया डाउनलोड ऑप्शन में जाकर ROR डाटा को सिंक करें", false);
                }
            }
        });

    }


    /* Set Data to Page Layout */
    private void setPageData(InfoItem item) {
        // Any exception here, such as a null item, is printed and swallowed; the spinner then
        // stays empty because getRenumberingPlot is never reached.
        try {
            txtVillageLgd.setText("" + item.getSoiVillageLgdCode());
            txtNewPlotNo.setText("" + item.getClrPlotNo());
            txtPlotOwnweName.setText("" + item.getOwnerName());
            txtVillageName.setText(item.getSoiVillageName());
            txtPlotType.setText(item.getPlotType());
            // The village LGD code doubles as the Bhucode sent to the server, and the spinner is
            // filled only when that reply arrives.
            getRenumberingPlot("" + item.getSoiVillageLgdCode());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setSpinner() {

        HashSet hs = new HashSet();
        hs.addAll(mList);
        mList.clear();
        mList.addAll(hs);
        int i = 0;
        String[] nameArry = new String[mList.size()];
        while (i < mList.size()) {
            nameArry[i] = mList.get(i).getOLDClrPlotNo();
            i++;
        }
        Arrays.sort(nameArry);
        String newArry[] = addLastItem(nameArry.length, nameArry, "रिक्त प्लाट");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.list_item_txt, newArry);
        spNewPlotList.setAdapter(adapter);

        if (item.getOLDClrPlotNo() != null) {
            int getSelectedPos = adapter.getPosition(item.getOLDClrPlotNo());
            spNewPlotList.setSelection(getSelectedPos);
        }
        spNewPlotList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                newSelectedPlot = parent.getSelectedItem().toString();
                updatePageData(position, "" + parent.getSelectedItem());
                showToast(newSelectedPlot);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });
    }

    /**
     * Rebuilds the spinner from the server's plot list. Example: entries with old numbers "12",
     * "3" and null give a backing array of length 3 with count 2. Sorting only the first two slots
     * gives "12", "3" in string order, and addLastItem then yields "12", "3", label, so the label
     * always sits at index count.
     */
    private void setPlotSpinner(List<InfoItem> mList) {

        // Drops the entries that InfoItem's equals and hashCode treat as equal, rewriting the
        // caller's list in place; the order the set leaves does not matter because the numbers are
        // sorted below.
        HashSet hs = new HashSet();
        hs.addAll(mList);
        mList.clear();
        mList.addAll(hs);
        int i = 0;
        String[] nameArry = new String[mList.size()];
        int count = 0;
        while (i < mList.size()) {
            // Entries without an old plot number are skipped, so count can be smaller than the
            // array length and the tail of the array stays null.
            if (mList.get(i).getOLDClrPlotNo() != null)
                nameArry[count++] = mList.get(i).getOLDClrPlotNo();
            i++;
        }
        // The sort covers only the filled slots, because comparing a null String in natural order
        // would throw.
        Arrays.sort(nameArry, 0, count);
        String newArry[] = addLastItem(count, nameArry, "रिक्त प्लाट");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.list_item_txt, newArry);
        spNewPlotList.setAdapter(adapter);

        // An old number the tapped plot already has is preselected. getPosition returns -1 when
        // that number is not in the server list, and the label at index count is selected instead.
        // With no old number, no explicit selection is made.
        if (item.getOLDClrPlotNo() != null) {
            int getSelectedPos = adapter.getPosition(item.getOLDClrPlotNo());
            spNewPlotList.setSelection(getSelectedPos);

            if(getSelectedPos<0)
            spNewPlotList.setSelection(count);
        }
        spNewPlotList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // What gets mapped is the spinner's text, not its position; it is stored for the
                // map button and used to list the owners.
                newSelectedPlot = parent.getSelectedItem().toString();
                updatePageData(position, "" + parent.getSelectedItem());
                showToast(newSelectedPlot);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });
    }

    /* Copy the first n items of the array and append x at the end */
    public static String[] addLastItem(int n, String[] c, String x) {

        // The result always has n + 1 slots, with x at index n whatever the length of c; c must
        // hold at least n entries.
        String c2[] = new String[n + 1];
        for (int i = 0; i < n; i++) {
            c2[i] = c[i];
        }
        c2[n] = x;
        return c2;
    }


    private void sortList(List<InfoItem> mList) {
        Collections.sort(mList, new Comparator<InfoItem>() {
            @Override
            public int compare(InfoItem s1, InfoItem s2) {
                return s1.getOLDClrPlotNo().compareToIgnoreCase(s2.getOLDClrPlotNo());
            }
        });

    }

    /**
     * Reads every extra that the map button and the network callbacks rely on, so it must run
     * after inIt and before any of them fire.
     */
    public void getIntentData() {
        oldPlotNo = getIntent().getStringExtra("OLD_PLOT_NUMBER");
        oldPlotArea = getIntent().getStringExtra("OLD_PLOT_AREA");
        newPlotNo = getIntent().getStringExtra("NEW_PLOT_NUMBER");
        villageCode = getIntent().getStringExtra("VILLAGE_CODE");
        // Reads back the list PlotMappingAdapter saved under this key just before starting this
        // screen. mList1 is a separate list object, so later changes to mList's membership do not
        // reach it.
        mList = Utility.getplotlistData(PlotMappingDetail.this, "Swamitva_PLOT_LIST", "");
        mList1 = (ArrayList<InfoItem>) mList.clone();
        item = (InfoItem) getIntent().getSerializableExtra("PLOT_DETAIL");
        setPageData(item);

    }



    /**
     * Asks for confirmation and, on yes, turns every entry of mList1 with the same SoiUniqID as
     * the tapped plot into a PlotDataItem carrying its own owner guid and village code. A plot
     * with several owners therefore sends several rows, each mapping newPlotNo to the chosen old
     * number. Declining does nothing.
     */
    public void showMapPlotAlert(String newPlotNo, String oldPlotNo) {

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.information))
                .setMessage("क्या आप नवीन प्लाट क्र. " + newPlotNo + " के ROR को पुराने प्लाट क्र. " + oldPlotNo + " से मैप करना चाहते हैं ?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, (dialog, whichButton) -> {

                    RenumberingResponse response=new RenumberingResponse();
                    Input input=new Input();
                    ArrayList<PlotDataItem> plotDataItems=new ArrayList<>();
                    for(InfoItem temp:mList1){
                        if(temp.getSoiUniqID().equals(item.getSoiUniqID())){
                            PlotDataItem plotData=new PlotDataItem();
                            plotData.setOwnerGuId(temp.getOwnerGuid());
                            plotData.setVillageLGDCode(""+temp.getSoiVillageLgdCode());
                            plotData.setOldCLRPlotNo(oldPlotNo);
                            plotData.setNewCLRPlotNo(newPlotNo);
                            plotData.setUserName("");
                            plotDataItems.add(plotData);
                        }
                    }
                    input.setPlotData(plotDataItems);
                    response.setInput(input);
                    updateRenumberedPlot(response,newPlotNo);
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Lists the owner of every entry in mList1 whose old plot number matches the chosen one,
     * ignoring case, one per line. Choosing the trailing label clears the field instead.
     */
    public void updatePageData(int postition, String SelectedPlotNo) {

        String ownerName = "";
        for (InfoItem temp : mList1) {

            if (temp.getOLDClrPlotNo().equalsIgnoreCase(SelectedPlotNo)) {
                ownerName = ownerName + temp.getOwnerName() + "\n";
            }
        }
        if (SelectedPlotNo.equalsIgnoreCase("रिक्त प्लाट"))
            txtPlotOwnweName.setText("");
        else
            txtPlotOwnweName.setText(ownerName);

    }



    /**
     * When online, sets PlotMapping.refreshList before sending, so the flag stays set even if the
     * request later fails. Offline, nothing is sent and only a toast appears.
     */
    public void updateRenumberedPlot(RenumberingResponse renumberingResponse, String newPlot) {
        if (Utility.isConnectingToInternet(this)) {
            PlotMapping.refreshList=true;
            showProgress();
            try {
                new RestClient(getApplicationContext()).getWebService().Update_Swamitva_ROR_byBhucodeGuid(renumberingResponse).enqueue(new Callback<MapDataVersionResponse>() {
                    @Override
                    public void onResponse(Call<MapDataVersionResponse> call, Response<MapDataVersionResponse> response) {
                        dismissProgress();
                        // A null body, as Retrofit gives for an error HTTP status, is ignored
                        // apart from hiding the progress indicator.
                        if (response.body() != null) {
                            try {
                                MapDataVersionResponse res = response.body();
                                // Response codes are compared as strings, and only "200" counts as
                                // success.
                                if (res.getResponseCode().equalsIgnoreCase("200")) {
                                    // Mirrors the change locally, matching rows by the tapped
                                    // plot's village code and owner guid and storing newPlot as
                                    // their plot number.
                                    int count = dbhelper.updatePlotNoInRorSwamitva(""+item.getSoiVillageLgdCode(), item.getOwnerGuid(), newPlot);
                                    // finish() does not end this method, so the server's message
                                    // toast below still appears after the success toast; with no
                                    // row changed, the screen stays open and only the server
                                    // message shows.
                                    if(count>0){
                                        Toast.makeText(PlotMappingDetail.this,"Successfully updated.",Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                    Toast.makeText(PlotMappingDetail.this,res.getResponseMessage(),Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(PlotMappingDetail.this,res.getResponseMessage(),Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MapDataVersionResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        } else {
            showToast(getString(R.string.internet_error));
        }
    }

    /**
     * Builds the {"Bhucode": code} body for getRenumberingPlot. If the put fails, the error is
     * printed and an object without that key is returned.
     */
    private JSONObject createJsonRequest(String soiVillageLgdCode) {
        JSONObject request = new JSONObject();
        try {
            request.put("Bhucode", soiVillageLgdCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }


    /**
     * Asks the server for the village's renumbered plots from history. Only a "200" reply with at
     * least one plot reaches setPlotSpinner. An empty list shows the no-record toast, and any
     * other code or a null body leaves the spinner empty.
     */
    public void getRenumberingPlot(String bhucode) {
        // Offline, nothing is requested and the spinner stays empty, which leaves the map button
        // on its no-record path.
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try {
                new RestClient(getApplicationContext()).getWebService().Get_Swamitva_ReNumberedPlotsFromHistory(Utility.convertJsonToRequestBody(createJsonRequest(bhucode))).enqueue(new Callback<MapDataVersionResponse>() {
                    @Override
                    public void onResponse(Call<MapDataVersionResponse> call, Response<MapDataVersionResponse> response) {
                        dismissProgress();
                        if (response.body() != null) {
                            try {
                                MapDataVersionResponse res = response.body();
                                if (res.getResponseCode().equalsIgnoreCase("200")) {
                                    List<InfoItem> list=res.getInfo();
                                    if (list.size() != 0)
                                        setPlotSpinner(list);
                                    else
                                        showToast(getString(R.string.no_recordfound));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MapDataVersionResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        } else {
            showToast(getString(R.string.internet_error));
        }
    }
}

/*
 * Lets the user choose which old plot number a plot's new number replaces, then sends that mapping
 * to the server. onCreate binds views and buttons in inIt, then getIntentData reads the extras and
 * the list saved by PlotMappingAdapter, and setPageData fills the labels and calls
 * getRenumberingPlot. That request returns candidate old plot numbers, which setPlotSpinner turns
 * into a sorted spinner with a filler label at the end; each selection stores newSelectedPlot and
 * shows the matching owners. The map button checks the selection and the local ROR data and asks
 * for confirmation, then updateRenumberedPlot posts one entry per owner row and updates the local
 * rows when the reply succeeds.
 */
package brivotia.revenue.app.nagriya.renumbring;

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
import brivotia.revenue.app.nagriya.model.UrbanInfoItem;
import brivotia.revenue.app.nagriya.model.UrbanInput;
import brivotia.revenue.app.nagriya.model.UrbanMapDataVersionResponse;
import brivotia.revenue.app.nagriya.model.UrbanPlotDataItem;
import brivotia.revenue.app.nagriya.model.UrbanRenumberingResponse;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlotMappingDetail extends BaseActivity {
    /**
     * Rows saved by PlotMappingAdapter under NEW_PLOT_LIST, replaced in getIntentData; setSpinner
     * removes duplicates from it in place.
     */
    ArrayList<UrbanInfoItem> mList = new ArrayList<>();
    /**
     * Shallow clone of mList: a separate ArrayList sharing the same item objects, so clearing or
     * reordering mList leaves it unchanged; used to find owner rows by old plot number or
     * SoiUniqID.
     */
    ArrayList<UrbanInfoItem> mList1 = new ArrayList<>();
    ArrayList<UrbanInfoItem> mListMain ;
    /**
     * The tapped row from the PLOT_DETAIL extra; its SoiUniqID selects the owner rows that are
     * sent and updated, and its old plot number picks the first spinner entry.
     */
    UrbanInfoItem item;

    TextView txtVillageLgd,txtNewPlotNo,txtPlotOwnweName,txtVillageName,txtPlotType;
    Button btnMapPlot, cancel;
    LinearLayout rowLay;
    Spinner spNewPlotList;
    /**
     * New plot number from the intent; it becomes the new number in the mapping request and in the
     * local database update.
     */
    String newPlotNo;
    DatabaseHelper dbhelper;
    /**
     * Text of the current spinner entry, either an old plot number or the filler label; it stays
     * null until the spinner reports a selection, and while it is null the map button stops with a
     * no-record toast.
     */
    String newSelectedPlot;
    String oldPlotNo;
    String oldPlotArea;
    String villageName;
    String villageCode;
    String Sector;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_mapping_detail);
        // inIt must run first because setPageData, reached from getIntentData, writes into the
        // TextViews it looks up.
        inIt();
        getIntentData();
    }

    private void inIt() {
        dbhelper=new DatabaseHelper(this);
        txtVillageLgd=(TextView)findViewById(R.id.txt_village_name_);
        txtNewPlotNo=(TextView)findViewById(R.id.txt_new_plot_no);
        txtPlotOwnweName=(TextView)findViewById(R.id.txt_owner_name);
        txtVillageName=(TextView)findViewById(R.id.txt_village_name);
        txtPlotType=(TextView)findViewById(R.id.txt_plot_type);
        spNewPlotList=(Spinner)findViewById(R.id.spinner_plot_list);
        btnMapPlot=findViewById(R.id.btn_map);
        cancel=findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnMapPlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newSelectedPlot == null) {
                    showToast(getString(R.string.no_recordfound));
                    return;
                }
                // The number of local urban ROR rows for the village decides whether mapping can
                // go ahead; if none are stored, an alert asks the user to sync ROR data from the
                // download option first.
                int plotCount=dbhelper.getUrbanPlotCount(villageCode);
                if(plotCount>0){
                    // Passes the intent's new plot number, then the selected old number, matching
                    // showMapPlotAlert's (newvalue, oldVal) order.
                    showMapPlotAlert(newPlotNo,newSelectedPlot);
                }else  showAlert(PlotMappingDetail.this,"कृपया डाउनलोड ऑप्शन में जाकर ROR डाटा को सिंक करें", false);
            }
        });
    }

    private void setPageData(UrbanInfoItem item) {
        try{
            txtVillageLgd.setText(""+item.getSoiVillageLgdCode());
            txtNewPlotNo.setText(""+item.getClrPlotNo());
            txtPlotOwnweName.setText(""+item.getOwnerName());
            txtVillageName.setText(item.getSoiVillageName());
            txtPlotType.setText(item.getPlotType());

            // The labels are filled before the network call, so they show even if the request
            // fails; any exception here, including one from a null item, is only printed.
            getRenumberingPlot(""+item.getSoiVillageLgdCode());

        }catch (Exception e){ e.printStackTrace();
            }
    }


    /**
     * Builds the spinner from mList rather than from a server list. It removes duplicates as
     * defined by UrbanInfoItem equality, collects every old plot number, sorts them and appends
     * the filler label; the order after the HashSet pass is arbitrary, so the strings are sorted.
     */
    private void setSpinner(){

        //Assigning a Set to a new HashSet
        HashSet h = new HashSet();
        //Adding elements to the Set
        // using addAll() method
        h.addAll(mList);
        //Removing all the elements from the ArrayList
        mList.clear();
        //Adding elements to the ArrayList
        //using addAll() method
        mList.addAll(h);
        int length=mList.size();
        String[] plots = new String[length];
        for(int i=0;i<mList.size();i++){
            plots[i]=mList.get(i).getOLDClrPlotNo();
        }
        Arrays.sort(plots);

        String txt = "रिक्त प्लाट";
        String[] plotsListWithEmpty = addLastItem(length, plots, txt);

        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.list_item_txt,plotsListWithEmpty);
        spNewPlotList.setAdapter( adapter);

        if (item.getOLDClrPlotNo() != null){
            // ArrayAdapter.getPosition returns -1 when the tapped plot's old number is not among
            // the entries.
            int spinnerPosition = adapter.getPosition(item.getOLDClrPlotNo());

            spNewPlotList.setSelection(spinnerPosition);
        }
        spNewPlotList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                newSelectedPlot=""+adapterView.getSelectedItem().toString();
                updatePageData(i,""+adapterView.getSelectedItem());
                showToast(newSelectedPlot);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Works like setPlotSpinner's sibling setSpinner but on the server's list, which it
     * deduplicates in place, and it skips rows whose old plot number is null.
     */
    private void setPlotSpinner(List<UrbanInfoItem> mList1){


        //Assigning a Set to a new HashSet
        HashSet h = new HashSet();
        //Adding elements to the Set
        // using addAll() method
        h.addAll(mList1);
        //Removing all the elements from the list
        mList1.clear();
        //Adding elements to the list
        //using addAll() method
        mList1.addAll(h);
        int length=mList1.size();
        String[] plots = new String[length];
        // length is reused to count the non-null numbers, so only that prefix is sorted and
        // copied. For example, rows with old numbers 12, null and 7 give plots {12, 7, null} and
        // length 2; the prefix sorts as text to {12, 7}, and the entries become {12, 7, filler}.
        length = 0;
        for(int i=0;i<mList1.size();i++){
            if (mList1.get(i).getOLDClrPlotNo() != null)
                plots[length++]=mList1.get(i).getOLDClrPlotNo();
        }
        Arrays.sort(plots, 0, length);

        String txt = "रिक्त प्लाट";
        String[] plotsListWithEmpty = addLastItem(length, plots, txt);

        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.list_item_txt,plotsListWithEmpty);
        spNewPlotList.setAdapter( adapter);
        if (item.getOLDClrPlotNo() != null){
            int spinnerPosition = adapter.getPosition(item.getOLDClrPlotNo());
            spNewPlotList.setSelection(spinnerPosition);
            // If the tapped plot's old number is absent, the selection falls back to index length,
            // which is the filler label appended last.
            if(spinnerPosition<0){
                spNewPlotList.setSelection(length);
            }
        }
        spNewPlotList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The empty-string prefix converts the entry to a String; newSelectedPlot is what
                // the map button later sends as the old plot number.
                newSelectedPlot=""+adapterView.getSelectedItem().toString();
                updatePageData(i,""+adapterView.getSelectedItem());
                showToast(newSelectedPlot);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Returns an array one longer than originalSize that holds the first originalSize entries plus
     * filler at the end; later entries are dropped, so size 2 of {a, b, null} gives {a, b,
     * filler}.
     */
    public static String[] addLastItem(int originalSize,
                                       String[] originalArray, String filler) {

        String[] newArray = new String[originalSize + 1];

        for (int i = 0; i < originalSize; i++) {

            newArray[i] = originalArray[i];
        }

        newArray[originalSize] = filler;
        return newArray;
    }
    private void sortList(List<UrbanInfoItem> finalList) {
        // Sorts in place by old plot number, ignoring case; the comparison is still text order, so
        // 10 comes before 9.
        Collections.sort(finalList,  new Comparator<UrbanInfoItem>() {
            @Override
            public int compare(UrbanInfoItem s1, UrbanInfoItem s2) {
                return s1.getOLDClrPlotNo().compareToIgnoreCase(s2.getOLDClrPlotNo());
            }

        });
    }
    public void getIntentData(){
        oldPlotNo= getIntent().getStringExtra("OLD_PLOT_NUMBER");
        oldPlotArea=getIntent().getStringExtra("OLD_PLOT_AREA");
        newPlotNo=getIntent().getStringExtra("NEW_PLOT_NUMBER");
        villageCode=getIntent().getStringExtra("VILLAGE_CODE");
        Sector=getIntent().getStringExtra("Sector");
        // Reads back the list that PlotMappingAdapter saved just before it started this screen.
        mList=Utility.getlistData(this,"NEW_PLOT_LIST","");
this.mList1 = (ArrayList<UrbanInfoItem>)mList.clone();
        // item must be set before setPageData, which reads it, and before any spinner is built,
        // since the spinner methods read its old plot number.
        item = (UrbanInfoItem) getIntent().getSerializableExtra("PLOT_DETAIL");

        setPageData(item);

    }



    public void showMapPlotAlert(String newvalue, String oldVal) {

        new AlertDialog.Builder(this)
                .setTitle(PlotMappingDetail.this.getString(R.string.information))
                .setMessage("क्या आप नवीन प्लाट क्र. "+newvalue+ " के ROR को पुराने प्लाट क्र. "+oldVal+ " से मैप करना चाहते हैं ?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, (di,i) ->{
                    UrbanRenumberingResponse renumberingResponse = new UrbanRenumberingResponse();
                    UrbanInput input = new UrbanInput();
                    ArrayList<UrbanPlotDataItem> plotList = new ArrayList<>();
                    // The loop variable hides the field item, so this.item is the tapped plot;
                    // each owner row that shares its SoiUniqID gets its own entry with the same
                    // old and new numbers.
                    for(UrbanInfoItem item :mList1) {
                        if(item.getSoiUniqID().equals(this.item.getSoiUniqID())){
                       UrbanPlotDataItem plotData =  new UrbanPlotDataItem();
                        plotData.setOwnerGuId(item.getOwnerGuid());
                        plotData.setVillageLGDCode(""+item.getSoiVillageLgdCode());
                        plotData.setOldCLRPlotNo(oldVal);
                        plotData.setNewCLRPlotNo(newvalue);
                        plotData.setUserName("");
                        plotList.add(plotData);
                    }}
                    input.setPlotData(plotList);
                    renumberingResponse.setInput(input);

                    // Only the Yes button reaches this; No closes the dialog without sending
                    // anything.
                    updateRenumberedPlot(renumberingResponse,newvalue);
                })
                .setNegativeButton(android.R.string.no, null).show();

    }

    /**
     * Lists each owner in mList1 whose old plot number matches the chosen entry, ignoring case,
     * one per line; the filler label clears the owner text instead.
     */
    public void updatePageData(int i,String old){

        String ownerNames="";
        for(UrbanInfoItem item : mList1){
            if(item.getOLDClrPlotNo().equalsIgnoreCase(old)){
                ownerNames=ownerNames +item.getOwnerName()+"\n";
            }
        }

        if(old.equalsIgnoreCase("रिक्त प्लाट")){
            txtPlotOwnweName.setText("");
        }else {
            txtPlotOwnweName.setText("" + ownerNames);
        }

    }

    public void updateRenumberedPlot(UrbanRenumberingResponse renumberingResponse,String newVal) {
        if (Utility.isConnectingToInternet(this)) {
            // Set before the request is enqueued, so it stays true even if the call later fails.
            PlotMapping.refreshList=true;
            showProgress();
            try{
                Call<UrbanMapDataVersionResponse> call = new RestClient(getApplicationContext()).getWebService()
                        .Update_Nagriya_ROR_byBhucodeGuid(renumberingResponse);
                call.enqueue(new Callback<UrbanMapDataVersionResponse>() {
                    @Override
                    public void onResponse(Call<UrbanMapDataVersionResponse> call, Response<UrbanMapDataVersionResponse> response) {

                        dismissProgress();
                        // A null body, as Retrofit gives for a non-2xx reply, only dismisses the
                        // progress indicator and shows no message.
                        if (response.body() != null) {
                            try {
                                UrbanMapDataVersionResponse ownerResponse = response.body();
                                // The local ROR rows are changed only after a "200" reply, for
                                // every owner row sharing the opened plot's SoiUniqID.
                                if (ownerResponse.getResponseCode().equalsIgnoreCase("200")) {

                                // Sums what updatePlotNoInRorUrban returns for each matching
                                // owner; for example, two owners each returning 1 give 2, and any
                                // positive total counts as success.
                                int responseCode=0;
                                for(UrbanInfoItem owner : mList1){
                                    if(owner.getSoiUniqID().equals(item.getSoiUniqID())){
                                        responseCode+=dbhelper.updatePlotNoInRorUrban(""+owner.getSoiVillageLgdCode(),owner.getOwnerGuid(),newVal);
                                    }
                                }
                                // On success the screen finishes and the server's message toast
                                // below is also shown; with a zero total only that message appears
                                // and the screen stays open.
                                if(responseCode>0){
                                    Toast.makeText(PlotMappingDetail.this, "Successfully updated.", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                                Toast.makeText(PlotMappingDetail.this, ownerResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                }else  Toast.makeText(PlotMappingDetail.this, ownerResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();

                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<UrbanMapDataVersionResponse> call, Throwable t) {
                        dismissProgress();
                        // A network failure shows the throwable's text and leaves the screen open
                        // so the user can try again.
                        showToast("Error! " + t.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                // Reached when building the client or enqueueing throws before any callback runs.
                showToast("Server Error : " + e.getMessage());
            }
        } else {
            showToast(getResources().getString(R.string.internet_error));
        }
    }

    /**
     * A JSONException while putting is printed and the object is returned as built so far;
     * sectorNo comes from the Sector extra.
     */
    private JSONObject createJsonRequest(String villageCode) {
        JSONObject obj =new JSONObject();
        try {
            obj.put("Bhucode", villageCode);
            obj.put("sectorNo", Sector);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Requests the renumbered plot history for the village code and sector. Only a 200 reply with
     * a non-empty info list fills the spinner, an empty list shows a no-record toast, and other
     * codes are ignored without a message.
     */
    public void getRenumberingPlot(String villageCode) {
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try{
                Call<UrbanMapDataVersionResponse> call = new RestClient(getApplicationContext()).getWebService()
                        .Get_Nagriya_ReNumberedPlotsFromHistory(Utility.convertJsonToRequestBody(createJsonRequest(villageCode)));
                call.enqueue(new Callback<UrbanMapDataVersionResponse>() {
                    @Override
                    public void onResponse(Call<UrbanMapDataVersionResponse> call, Response<UrbanMapDataVersionResponse> response) {

                        dismissProgress();
                        if (response.body() != null) {
                            try {
                                UrbanMapDataVersionResponse ownerResponse = response.body();
                                if (ownerResponse.getResponseCode().equalsIgnoreCase("200")) {

                                    // An exception while reading the reply, such as a null info
                                    // list, is printed; the spinner then stays empty and
                                    // newSelectedPlot stays null.
                                    List<UrbanInfoItem> finalList = ownerResponse.getInfo();
                                    if(finalList.size()!=0){

                                        setPlotSpinner(finalList);

                                    }else
                                        showToast(getString(R.string.no_recordfound));
                                }


                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<UrbanMapDataVersionResponse> call, Throwable t) {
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
            showToast(getResources().getString(R.string.internet_error));
        }
    }


}

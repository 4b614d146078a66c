/*
 * Shows the server's renumbered plot list for one village and sector and lets the user confirm the
 * new numbers or finalize the list, which removes unlinked RoR entries. onCreate reads the village
 * code, name and sector from the launching intent and fetches the list. The response decides which
 * button is visible, keeps a full copy in mListMain, and hands a de-duplicated, sorted view to
 * PlotMappingAdapter. Confirming sends mListMain to the server; only after a "200" response does
 * it rewrite local plot numbers and close the screen. Each network call is skipped with a toast
 * when offline, and every callback path dismisses its progress indicator.
 */
package brivotia.revenue.app.nagriya.renumbring;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.nagriya.model.UrbanDeletePlotRorDto;
import brivotia.revenue.app.nagriya.model.UrbanInfoItem;
import brivotia.revenue.app.nagriya.model.UrbanInput;
import brivotia.revenue.app.nagriya.model.UrbanMapDataVersionResponse;
import brivotia.revenue.app.nagriya.model.UrbanPlotDataItem;
import brivotia.revenue.app.nagriya.model.UrbanRenumberingResponse;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

public class PlotMapping extends BaseActivity {
    LinearLayoutManager homeActivityLayoutManager;
    RecyclerView homeRecyclerView;
    Button btn_go_with_system,btn_deleted_remaining;
    List<UrbanInfoItem> mList;
    String bhucode;
    DatabaseHelper dbhelper;
    ArrayList<UrbanInfoItem> mListMain;
    /**
     * Public and static, so one value is shared by all instances and can be set from outside;
     * while it is true, every onResume reloads the list.
     */
    public static boolean refreshList=false;

    public PlotMapping() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_mapping1);
        inIt();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so if refreshList is already true the list is
        // requested twice on first launch.
        if (refreshList)
        getRenumberingPlot(bhucode,"");
    }

    String Sector;
    String  villageName;
    private void inIt() {

         dbhelper = DatabaseHelper.getInstance(this);

        btn_go_with_system = findViewById(R.id.btn_go_with_system);
        btn_deleted_remaining = findViewById(R.id.btn_deleted_remaining);
        homeRecyclerView = findViewById(R.id.recycler_view);
        // Read before the first request because createJsonRequest and
        // createJsonRequestForDeleteRor use bhucode and Sector; a missing extra leaves the field
        // null and the title shows the text "null".
        bhucode = getIntent().getStringExtra("VILLAGE_CODE");
        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        Sector = getIntent().getStringExtra("Sector");
        getSupportActionBar().setTitle(villageName+" ("+bhucode+"), Sector- "+Sector);

        getRenumberingPlot(bhucode,"");


        btn_go_with_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The success path updates the village's plot rows in the local database, so
                // mapping requires them to exist first. When none are stored, an alert asks the
                // user to sync RoR data from the download option, and the server is never called.
                if (dbhelper.getUrbanPlotCount(bhucode)>0){
                    showMapPlotAlert("क्या आप सभी प्लॉट्स को प्लाट मैपिंग में अंकित सूची अनुसार नए प्लाट के साथ मैप करना चाहते हैं ?");

                }else{
                    showAlert(PlotMapping.this,"कृपया डाउनलोड ऑप्शन में जाकर ROR डाटा को सिंक करें",false);

                }
            }
        });
        btn_deleted_remaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finalizing warns that every RoR not linked to a plot will be removed; only the
                // dialog's yes button sends the delete request.
                String strMsg = "क्या आप ग्राम की रि-नंबरिंग सूची फाइनल करना चाहते हैं ? " +
                        " सूची फाइनल होने के उपरांत ऐसे समस्त RoR जो कि किसी प्लाट से संबद्ध नहीं हैं हटा दिए जावेगें। ";
                showDeleteUnMapPlotAlert(strMsg);

            }

        });
    }
    /**
     * Sorts the given list in place by plot number; for example, "10", "2", "9" becomes 2, 9, 10.
     */
    private  void sortList( List<UrbanInfoItem> info)
    {

        try {
            Collections.sort(info, new Comparator<UrbanInfoItem>() {
                public int compare(UrbanInfoItem s1, UrbanInfoItem s2) {

                    // Any non-numeric value makes parseInt throw, which aborts Collections.sort
                    // partway. The catch then re-sorts the whole list as text, where "10" comes
                    // before "2" because comparison is character by character.
                    return  (Integer.parseInt(s1.getClrPlotNo())-Integer.parseInt(s2.getClrPlotNo()));

                }
            });
        } catch (Exception e) {
            // plot numbers that are not numeric fall back to text order
            Collections.sort(info, new Comparator<UrbanInfoItem>() {
                public int compare(UrbanInfoItem s1, UrbanInfoItem s2) {

                    return s1.getClrPlotNo().compareTo(s2.getClrPlotNo());

                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Builds one UrbanPlotDataItem per entry, pairing the old CLR plot number with the current one
     * under the same owner GUID and village code, with an empty user name. Appending to "" turns
     * the village code into a String. Entries are sent as given, so duplicates in mListMain go out
     * too.
     */
    private void goWithSystem(List<UrbanInfoItem> info){
        UrbanRenumberingResponse request = new UrbanRenumberingResponse();
        UrbanInput input = new UrbanInput();

        ArrayList<UrbanPlotDataItem> arrayList = new ArrayList<>();
        for (UrbanInfoItem s :info ){
            UrbanPlotDataItem item = new UrbanPlotDataItem();
            item.setOwnerGuId(s.getOwnerGuid());
            item.setVillageLGDCode(""+s.getSoiVillageLgdCode());
            item.setOldCLRPlotNo(s.getOLDClrPlotNo());
            item.setNewCLRPlotNo(s.getClrPlotNo());
            item.setUserName("");
            arrayList.add(item);
        }
        input.setPlotData(arrayList);
        request.setInput(input);
        updateRenumberedPlot(request,info);
    }
    /**
     * The server is updated first, and the local database changes only on response code "200". A
     * failed or rejected call therefore leaves local plot numbers as they were. A null body just
     * dismisses the progress indicator.
     */
    public void updateRenumberedPlot(UrbanRenumberingResponse urbanRenumberingResponse, List<UrbanInfoItem> info) {
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try {

                RestClient restClient = new RestClient(getApplicationContext());
                retrofit2.Call<UrbanMapDataVersionResponse> responseCall = restClient.getWebService().Update_Nagriya_ROR_byBhucodeGuid(urbanRenumberingResponse);
                responseCall.enqueue(new Callback<UrbanMapDataVersionResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<UrbanMapDataVersionResponse> call, Response<UrbanMapDataVersionResponse> response) {
                        dismissProgress();
                        if (response.body() != null) {
                            try {
                                UrbanMapDataVersionResponse apiResponse = response.body();
                                if (apiResponse.getResponseCode().equalsIgnoreCase("200")) {

                                    for (int i = 0; i < info.size(); i++) {

                                        // Rewrites the plot number stored for this village code
                                        // and owner GUID. The affected row count is only logged,
                                        // so a zero count stops neither the loop nor the success
                                        // message.
                                        int sorRowEffected  =   dbhelper.updatePlotNoInRorUrban(""+info.get(i).getSoiVillageLgdCode(),info.get(i).getOwnerGuid(),info.get(i).getClrPlotNo());
                                        Log.e("sorRowEffected :",""+sorRowEffected);
                                    }
                                    Toast.makeText(PlotMapping.this,"Successfully updated.", Toast.LENGTH_SHORT).show();
                                    // Closes the screen once all rows are updated; the toast after
                                    // it still appears because toasts are not tied to the activity
                                    // window.
                                    finish();
                                    Toast.makeText(PlotMapping.this,apiResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(PlotMapping.this, apiResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<UrbanMapDataVersionResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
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
     * This local mListMain shadows the field. It copies data before removeDuplicateItems empties
     * and refills it, so the adapter gets both the de-duplicated list and every original entry. An
     * empty list shows a toast instead of an adapter.
     */
    private void setAdapter(List<UrbanInfoItem> data, String sectorNo) {

        List<UrbanInfoItem> mListMain = new ArrayList<>();
        mListMain.addAll(data);
        if (data.size()>0){

            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
            PlotMappingAdapter plotMappingAdapter = new PlotMappingAdapter(this,sectorNo,removeDuplicateItems(data),mListMain);
            homeRecyclerView.setAdapter(plotMappingAdapter);
        }else
            showToast("कोई प्लाट उपलब्ध नहीं है");
    }

    /**
     * Works in place on the list passed in, here the mList field, so the field itself ends up
     * de-duplicated and sorted. Duplicates are decided by UrbanInfoItem's equals and hashCode;
     * HashSet order is arbitrary, so sortList runs afterwards.
     */
    private List<UrbanInfoItem> removeDuplicateItems(List<UrbanInfoItem> mList) {
        HashSet<UrbanInfoItem> partnerListHashSet = new HashSet<>();
        partnerListHashSet.addAll(mList);

        mList.clear();

        mList.addAll(partnerListHashSet);
        sortList(mList);
        return mList;

    }
    /**
     * Request body for the plot list: the village code goes under Bhucode and the Sector field
     * under sectorNo.
     */
    private JSONObject createJsonRequest(String bhucode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Bhucode", bhucode);
            jsonObject.put("sectorNo", Sector);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    public void getRenumberingPlot(String bhucode, String strVillageName) {
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try {
                RestClient restClient = new RestClient(getApplicationContext());
                retrofit2.Call<UrbanMapDataVersionResponse> responseCall = restClient.getWebService().Get_Nagriya_ReNumberedPlots(Utility.convertJsonToRequestBody(createJsonRequest(bhucode)));
                responseCall.enqueue(new Callback<UrbanMapDataVersionResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<UrbanMapDataVersionResponse> call, Response<UrbanMapDataVersionResponse> response) {
                        dismissProgress();
                        if (response.body() != null) {
                            try {
                                UrbanMapDataVersionResponse apiResponse = response.body();
                                // Putting the constant first means a null response code takes the
                                // else branch instead of throwing.
                                if ("200".equalsIgnoreCase(apiResponse.getResponseCode())) {
                                    mList = apiResponse.getInfo();
                                    if (mList == null) {
                                        mList = new ArrayList<>();
                                    }

                                    // An empty list stores "Y" under the village code through
                                    // Utility.setSetting and leaves buttons and list untouched; a
                                    // non-empty list stores "N".
                                    if (mList.size() == 0){
                                        Utility.setSetting(PlotMapping.this,""+bhucode,"Y");
                                    }else {
                                        // The confirm button stays visible while any entry is
                                        // unmapped; at zero it is hidden and the finalize button
                                        // appears. For example, 5 entries with 2 unmapped keep
                                        // confirm, while 5 with 0 switch to finalize.
                                        int totalUnMap = 0;
                                        for (UrbanInfoItem item : mList) {
                                            if (!item.isPlotMapped())
                                                totalUnMap += 1;
                                        }
                                        btn_go_with_system.setVisibility(View.VISIBLE);
                                        if (totalUnMap==0){
                                            btn_go_with_system.setVisibility(View.GONE);
                                            btn_deleted_remaining.setVisibility(View.VISIBLE);
                                        }
                                        Utility.setSetting(PlotMapping.this,""+bhucode,"N");


                                        // The cast expects an ArrayList. The clone is taken before
                                        // setAdapter de-duplicates mList, so mListMain keeps every
                                        // entry in server order. It is shallow: the list is
                                        // separate, but the item objects are shared.
                                        ArrayList<UrbanInfoItem> obj =  (ArrayList<UrbanInfoItem>) apiResponse.getInfo();

                                         mListMain =(ArrayList<UrbanInfoItem>)obj.clone();
                                        setAdapter(mList,Sector);
                                    }

                                } else {
                                    Toast.makeText(PlotMapping.this, apiResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<UrbanMapDataVersionResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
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
     * Finalize request with the village code under VillageCode and an empty UserName; it is built
     * and sent in one step.
     */
    private void createJsonRequestForDeleteRor() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("VillageCode", bhucode);
            jsonObject.put("UserName", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        deleteRemainingPlotRor(jsonObject);
    }
    public void deleteRemainingPlotRor(JSONObject jsonObject) {
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try {
                RestClient restClient = new RestClient(getApplicationContext());
                retrofit2.Call<UrbanDeletePlotRorDto> responseCall = restClient.getWebService().deleteRemainingPlotRorUrban(Utility.convertJsonToRequestBody(jsonObject));
                responseCall.enqueue(new Callback<UrbanDeletePlotRorDto>() {
                    @Override
                    public void onResponse(retrofit2.Call<UrbanDeletePlotRorDto> call, Response<UrbanDeletePlotRorDto> response) {
                        dismissProgress();
                        if (response.body() != null) {
                            try {
                                UrbanDeletePlotRorDto apiResponse = response.body();
                                // On "200" the server message is shown as a toast and again
                                // through showAlert with true; any other code shows only the
                                // toast.
                                if (apiResponse.getResponseCode().equalsIgnoreCase("200")) {

                                    Toast.makeText(PlotMapping.this,apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    showAlert(PlotMapping.this,apiResponse.getMessage(),true);
                                } else {
                                    Toast.makeText(PlotMapping.this,apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<UrbanDeletePlotRorDto> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        } else showToast(getString(R.string.internet_error));
    }
    public void showMapPlotAlert(String strMsg) {
        new AlertDialog.Builder(PlotMapping.this).setTitle(getString(R.string.information))
                .setMessage(strMsg)

                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, (DialogInterface.OnClickListener) (dialog, which) -> {
                    // Passes mListMain, the full cloned list that is set only when a non-empty
                    // list loads, not the de-duplicated list the adapter displays.
                    goWithSystem(mListMain);

                })
                .setNegativeButton(android.R.string.no, null).show();
    }
    public void showDeleteUnMapPlotAlert(String strMsg) {
        new AlertDialog.Builder(PlotMapping.this).setTitle(getString(R.string.information))
                .setMessage(strMsg)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, (DialogInterface.OnClickListener) (dialog, which) -> {
                    createJsonRequestForDeleteRor();

                })
                .setNegativeButton(android.R.string.no, null).show();
    }


}

/*
 * Lists the renumbered plots of one village, fetched from a server by the village code passed in
 * the Intent, and shows them de-duplicated and sorted in a RecyclerView. getRenumberingPlot fills
 * mList for display and mListMain for submission, and it chooses which of the two action buttons
 * shows. Confirming the system dialog sends every plot's old and new numbers; on a 200 code it
 * writes the new numbers into the local database and closes the screen. Confirming the other
 * dialog asks the server to delete the village's remaining RoR entries. Each network call checks
 * connectivity first and shows progress until a callback dismisses it.
 */
package brivotia.revenue.app.swamitva.renumbring;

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
import java.util.Set;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.model.DeletePlotRorDto;
import brivotia.revenue.app.swamitva.model.InfoItem;
import brivotia.revenue.app.swamitva.model.Input;
import brivotia.revenue.app.swamitva.model.MapDataVersionResponse;
import brivotia.revenue.app.swamitva.model.PlotDataItem;
import brivotia.revenue.app.swamitva.model.RenumberingResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlotMapping extends BaseActivity {

    RecyclerView homeRecyclerView;
    LinearLayoutManager homeActivityLayoutManager;
    Button btn_go_with_system, btn_deleted_remaining;
    DatabaseHelper dbhelper;
    /**
     * Holds the latest server list. setAdapter de-duplicates and sorts it in place, so it no
     * longer keeps the response order.
     */
    List<InfoItem> mList;
    /**
     * A shallow clone of the server list, taken before de-duplication, so it keeps every entry in
     * server order. This is the list the bulk renumbering submits.
     */
    ArrayList<InfoItem> mListMain;
    /**
     * Static, so it is shared across instances and outlives this activity. While it is true, each
     * onResume refetches the list; nothing here clears it.
     */
    public static boolean refreshList;
    String bhucode;
    String villageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_mapping);
        inIt();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so if the flag is already true on the first
        // start, two fetches are issued: one from inIt and one here.
        if (refreshList) {
            getRenumberingPlot(bhucode, "");
        }
    }

    private void inIt() {
        dbhelper = DatabaseHelper.getInstance(this);
        btn_go_with_system = findViewById(R.id.btn_go_with_system);
        btn_deleted_remaining = findViewById(R.id.btn_deleted_remaining);
        homeRecyclerView = findViewById(R.id.recycler_view);
        // Read once. A null extra flows into every request, and the JSON body then lacks the key,
        // because JSONObject.put with a null value removes the mapping.
        bhucode = getIntent().getStringExtra("VILLAGE_CODE");
        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        getRenumberingPlot(bhucode, "");
        btn_go_with_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the local database for downloaded plots of this village before offering
                // the bulk mapping. If there are none, an alert is shown instead of the
                // confirmation.
                if (dbhelper.getSwamitvaPlotCount(bhucode) > 0) {
                    showMapPlotAlert("\u0915\u094d\u092f\u093e \u0906\u092a \u0938\u092d\u0940 \u092a\u094d\u0932\u0949\u091f\u094d\u0938 \u0915\u094b \u092a\u094d\u0932\u093e\u091f \u092e\u0948\u092a\u093f\u0902\u0917 \u092e\u0947\u0902 \u0905\u0902\u0915\u093f\u0924 \u0938\u0942\u091a\u0940 \u0905\u0928\u0941\u0938\u093e\u0930 \u0928\u090f \u092a\u094d\u0932\u093e\u091f \u0915\u0947 \u0938\u093e\u0925 \u092e\u0948\u092a \u0915\u0930\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948\u0902 ?");
                } else {
                    showAlert(PlotMapping.this, "कृपया डाउनलोड ऑप्शन में जाकर ROR डाटा को सिंक करें", false);
                }
            }
        });
        btn_deleted_remaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteUnMapPlotAlert("\u0915\u094d\u092f\u093e \u0906\u092a \u0917\u094d\u0930\u093e\u092e \u0915\u0940 \u0930\u093f-\u0928\u0902\u092c\u0930\u093f\u0902\u0917 \u0938\u0942\u091a\u0940 \u092b\u093e\u0907\u0928\u0932 \u0915\u0930\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948\u0902 ?  \u0938\u0942\u091a\u0940 \u092b\u093e\u0907\u0928\u0932 \u0939\u094b\u0928\u0947 \u0915\u0947 \u0909\u092a\u0930\u093e\u0902\u0924 \u0910\u0938\u0947 \u0938\u092e\u0938\u094d\u0924 RoR \u091c\u094b \u0915\u093f \u0915\u093f\u0938\u0940 \u092a\u094d\u0932\u093e\u091f \u0938\u0947 \u0938\u0902\u092c\u0926\u094d\u0927 \u0928\u0939\u0940\u0902 \u0939\u0948\u0902 \u0939\u091f\u093e \u0926\u093f\u090f \u091c\u093e\u0935\u0947\u0917\u0947\u0902\u0964 ");
            }
        });


    }

    /**
     * Sorts in place by plot number, comparing as integers first. If any value is not numeric,
     * parseInt throws inside the comparator, Collections.sort aborts and the catch re-sorts the
     * whole list as strings. For example, 9, 10, 2 becomes 2, 9, 10; but if 12A is present, the
     * fallback order is 10, 12A, 2, 9.
     */
    private void sortList(List<InfoItem> info) {
        try {
            Collections.sort(info, new Comparator<InfoItem>() {
                @Override
                public int compare(InfoItem lhs, InfoItem rhs) {
                    return Integer.parseInt(lhs.getClrPlotNo()) - Integer.parseInt(rhs.getClrPlotNo());
                }
            });
        } catch (Exception e) {
            Collections.sort(info, new Comparator<InfoItem>() {
                @Override
                public int compare(InfoItem lhs, InfoItem rhs) {
                    return lhs.getClrPlotNo().compareTo(rhs.getClrPlotNo());
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Turns each item into a request row that pairs its old and new CLR plot numbers with the
     * owner GUID and the village code, which is turned into a string by appending "". The user
     * name is always sent empty. The same info list is passed on so the success callback can
     * update the local rows.
     */
    private void goWithSystem(List<InfoItem> info) {
        RenumberingResponse renumberingResponse = new RenumberingResponse();
        Input inputData = new Input();
        ArrayList<PlotDataItem> plotData = new ArrayList<>();
        PlotDataItem item;
        for (InfoItem infoItem : info) {
            item = new PlotDataItem();
            item.setOwnerGuId(infoItem.getOwnerGuid());
            item.setVillageLGDCode(infoItem.getSoiVillageLgdCode() + "");
            item.setOldCLRPlotNo(infoItem.getOLDClrPlotNo());
            item.setNewCLRPlotNo(infoItem.getClrPlotNo());
            item.setUserName("");
            plotData.add(item);
        }
        inputData.setPlotData(plotData);
        renumberingResponse.setInput(inputData);
        updateRenumberedPlot(renumberingResponse, info);
    }

    /**
     * Posts the whole batch in one asynchronous call. Only a response code equal to "200",
     * ignoring case, triggers the local update. Any other code only shows the server message, and
     * a null body just dismisses the progress.
     */
    public void updateRenumberedPlot(RenumberingResponse loginRequest, List<InfoItem> info) {
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try {
                Call<MapDataVersionResponse> call = new RestClient(getApplicationContext()).getWebService().Update_Swamitva_ROR_byBhucodeGuid(loginRequest);
                call.enqueue(new Callback<MapDataVersionResponse>() {
                    @Override
                    public void onResponse(Call<MapDataVersionResponse> call,
                                           Response<MapDataVersionResponse> response) {
                        dismissProgress();
                        if (response.body() != null) {
                            try {
                                MapDataVersionResponse apiResponse = response.body();
                                if (apiResponse.getResponseCode().equalsIgnoreCase("200")) {

                                    // Updates the local rows one by one with the new plot number,
                                    // keyed by village code and owner GUID. The affected-row count
                                    // is only logged, so an update that changes zero rows stops
                                    // neither the loop nor the success path.
                                    for (int i = 0; i < info.size(); i++) {
                                        int sorRowEffected = dbhelper.updatePlotNoInRorSwamitva(info.get(i).getSoiVillageLgdCode() + "", info.get(i).getOwnerGuid(), info.get(i).getClrPlotNo());
                                        Log.e("sorRowEffected :", sorRowEffected + "");
                                    }
                                    Toast.makeText(PlotMapping.this, "Successfully updated.", Toast.LENGTH_SHORT).show();
                                    // finish only schedules the closing, so the server-message
                                    // toast below still shows, after the success toast.
                                    finish();
                                    Toast.makeText(PlotMapping.this, apiResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(PlotMapping.this, apiResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();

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
                // Reached when building the client or the call throws. The progress must be
                // dismissed here because no callback will run.
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        } else {
            showToast(getString(R.string.internet_error));
        }
    }

    /**
     * Copies the list before removeDuplicateItems changes it in place, so the adapter gets both
     * the de-duplicated, sorted list and the full original. If the copy moved after the
     * de-duplication, both arguments would hold the same reduced content.
     */
    private void setAdapter(List<InfoItem> mList) {
        List<InfoItem> mListpost = new ArrayList<>();
        mListpost.addAll(mList);
        if (mList.size() > 0) {
            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
            PlotMappingAdapter mAdapter = new PlotMappingAdapter(PlotMapping.this, removeDuplicateItems(mList), mListpost);
            homeRecyclerView.setAdapter(mAdapter);
        } else {
            showToast("कोई प्लाट उपलब्ध नहीं है");
        }
    }

    /**
     * Duplicates are decided by InfoItem's equals and hashCode. The HashSet drops the order, which
     * is why the list is sorted again afterwards. The passed list is cleared and refilled, and the
     * same instance is returned, so the mList field changes too.
     */
    private List<InfoItem> removeDuplicateItems(List<InfoItem> mList) {
        Set<InfoItem> set = new HashSet<>();
        set.addAll(mList);
        mList.clear();
        mList.addAll(set);
        sortList(mList);
        return mList;
    }

    /**
     * Builds the body {"Bhucode": code}. A put failure is only printed, and the object is returned
     * without the key.
     */
    private JSONObject createJsonRequest(String bhucode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Bhucode", bhucode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void getRenumberingPlot(String bhucode, String villageName) {
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try {
                Call<MapDataVersionResponse> call = new RestClient(getApplicationContext()).getWebService().Get_Swamitva_ReNumberedPlots(Utility.convertJsonToRequestBody(createJsonRequest(bhucode)));
                call.enqueue(new Callback<MapDataVersionResponse>() {
                    @Override
                    public void onResponse(Call<MapDataVersionResponse> call,
                                           Response<MapDataVersionResponse> response) {
                        dismissProgress();
                        if (response.body() != null) {
                            try {
                                MapDataVersionResponse apiResponse = response.body();
                                // Putting the constant first tolerates a null response code: it
                                // falls to the else branch and shows the message.
                                if ("200".equalsIgnoreCase(apiResponse.getResponseCode())) {
                                    mList = apiResponse.getInfo();
                                    if (mList == null) {
                                        mList = new ArrayList<>();
                                    }
                                    if (mList.size() == 0) {
                                        // Stores a setting keyed by the village code: Y when the
                                        // server returns no renumbered plots, and N otherwise.
                                        Utility.setSetting(PlotMapping.this, bhucode + "", "Y");
                                        // With nothing to show, the submission list is reset to
                                        // empty, the adapter is removed and both buttons are
                                        // hidden.
                                        mListMain = new ArrayList<>();
                                        homeRecyclerView.setAdapter(null);
                                        btn_go_with_system.setVisibility(View.GONE);
                                        btn_deleted_remaining.setVisibility(View.GONE);
                                    } else {
                                        int totalUnMap = 0;
                                        for (InfoItem item : mList) {
                                            if (!item.isPlotMapped()) totalUnMap++;
                                        }

                                        // The system button shows while at least one plot is
                                        // unmapped. The delete button is made visible only when
                                        // every plot is mapped, and is hidden otherwise.
                                        btn_go_with_system.setVisibility(View.VISIBLE);
                                        btn_deleted_remaining.setVisibility(View.GONE);
                                        if (totalUnMap == 0) {
                                            btn_go_with_system.setVisibility(View.GONE);
                                            btn_deleted_remaining.setVisibility(View.VISIBLE);
                                        }

                                        Utility.setSetting(PlotMapping.this, bhucode + "", "N");
                                        // The cast needs the response list to be an ArrayList at
                                        // runtime; any other List type throws ClassCastException,
                                        // which is caught below, before the adapter is set. The
                                        // clone is made before setAdapter de-duplicates mList.
                                        ArrayList<InfoItem> groupOwnerList = (ArrayList<InfoItem>) apiResponse.getInfo();
                                        mListMain = (ArrayList<InfoItem>) groupOwnerList.clone();
                                        setAdapter(mList);
                                    }
                                } else {
                                    Toast.makeText(PlotMapping.this, apiResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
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
     * Sends the village code with an empty user name straight away. This is reached only from the
     * delete confirmation dialog.
     */
    private void createJsonRequestForDeleteRor() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("VillageCode", bhucode);
            jsonObject.put("UserName","");
        } catch (Exception e) {
            e.printStackTrace();
        }
        deleteRemainingPlotRor(jsonObject);
    }

    /**
     * On code 200 the server message appears both as a toast and as an alert; other codes show
     * only the toast. The plot list is not refetched after a delete.
     */
    public void deleteRemainingPlotRor(JSONObject jsonObject) {
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try {
                Call<DeletePlotRorDto> call = new RestClient(getApplicationContext()).getWebService().deleteRemainingPlotRor(Utility.convertJsonToRequestBody(jsonObject));
                call.enqueue(new Callback<DeletePlotRorDto>() {
                    @Override
                    public void onResponse(Call<DeletePlotRorDto> call,
                                           Response<DeletePlotRorDto> response) {
                        dismissProgress();
                        if (response.body() != null) {
                            try {
                                DeletePlotRorDto apiResponse = response.body();
                                if (apiResponse.getResponseCode().equalsIgnoreCase("200")) {
                                    Toast.makeText(PlotMapping.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    showAlert(PlotMapping.this, apiResponse.getMessage(),true);
                                } else {
                                    Toast.makeText(PlotMapping.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DeletePlotRorDto> call, Throwable t) {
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

    public void showMapPlotAlert(String msg) {
        // Yes submits mListMain, the full server list, so entries that were merged away in the
        // display are still sent. No only closes the dialog.
        new AlertDialog.Builder(PlotMapping.this)
                .setTitle(getString(R.string.information))
                .setMessage(msg)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> goWithSystem(mListMain))
                .setNegativeButton(android.R.string.no, null).show();
    }


    public void showDeleteUnMapPlotAlert(String msg) {
        new AlertDialog.Builder(PlotMapping.this)
                .setTitle(getString(R.string.information))
                .setMessage(msg)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> createJsonRequestForDeleteRor())
                .setNegativeButton(android.R.string.no, null).show();
    }
}

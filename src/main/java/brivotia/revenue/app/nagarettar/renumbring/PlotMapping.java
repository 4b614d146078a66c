/*
 * Loads one village's plot renumbering rows from the server and lets the user either push the
 * old-to-new plot-number mapping or finalize the village. The village code and name arrive as
 * intent extras. getRenumberingPlot posts the code, keeps an untouched copy of the returned rows
 * in mListMain, and hands a de-duplicated, sorted view of the same rows to PlotMappingAdapter. The
 * map button, after a confirm dialog, sends every row of mListMain to the update service; on
 * success it writes each new plot number into the local database and closes the screen. The
 * finalize button posts only the village code to the delete service. Each network call checks
 * connectivity first and shows a progress indicator until its callback runs.
 */
package brivotia.revenue.app.nagarettar.renumbring;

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
import brivotia.revenue.app.nagarettar.model.RuralDeletePlotRorDto;
import brivotia.revenue.app.nagarettar.model.RuralInfoItem;
import brivotia.revenue.app.nagarettar.model.RuralInput;
import brivotia.revenue.app.nagarettar.model.RuralMapDataVersionResponse;
import brivotia.revenue.app.nagarettar.model.RuralPlotDataItem;
import brivotia.revenue.app.nagarettar.model.RuralRenumberingResponse;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlotMapping extends BaseActivity {


    /**
     * bhucode comes from the VILLAGE_CODE extra. It serves as the request key for every call and
     * as the key of the per-village setting.
     */
    String bhucode, villageName;
    DatabaseHelper dbhelper;
    RecyclerView homeRecyclerView;

    /**
     * Points at the server's info list object itself. setAdapter de-duplicates and sorts it in
     * place, so after a load it holds the displayed rows.
     */
    List<RuralInfoItem> mList;
    /**
     * Shallow copy of the server list, taken before de-duplication, so it keeps every row in
     * server order. The map confirm dialog sends this list. It stays null until a load returns at
     * least one row.
     */
    ArrayList<RuralInfoItem> mListMain;

    LinearLayoutManager homeActivityLayoutManager;


    Button btn_go_with_system, btn_deleted_remaining;

    public PlotMapping() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_mapping2);

        inIt();
    }

    /**
     * The flag is static, so it outlives this activity. The adapter clears it when opening the
     * detail screen, and onResume refetches only while it is true. onResume also runs right after
     * onCreate, so with the flag set, a second fetch follows the one started in inIt.
     */
    public static boolean refreshList;

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshList) {
            getRenumberingPlot(bhucode, "");
        }
    }

    private void inIt() {
        dbhelper = DatabaseHelper.getInstance(this);
        btn_go_with_system = findViewById(R.id.btn_go_with_system);
        btn_deleted_remaining = findViewById(R.id.btn_deleted_remaining);

        homeRecyclerView = findViewById(R.id.recycler_view);
        bhucode = getIntent().getStringExtra("VILLAGE_CODE");
        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        getSupportActionBar().setTitle(villageName + " (" + bhucode + ")");
        getRenumberingPlot(bhucode, "");
        btn_go_with_system.setOnClickListener(view -> {
            // Mapping goes ahead only when local ROR rows exist for this village, because the
            // success path rewrites plot numbers in those local rows. With none, the user is told
            // to sync first.
            if (dbhelper.getRuralPlotCount(bhucode) > 0) {
                showMapPlotAlert("क्या आप सभी पार्सल को पार्सल मैपिंग में अंकित सूची अनुसार नए पार्सल के साथ मैप करना चाहते हैं ?");
            } else
                showAlert(this, "कृपया डाउनलोड ऑप्शन में जाकर ROR डाटा को सिंक करें", false);
        });
        btn_deleted_remaining.setOnClickListener(view -> {
            // Finalizing sends only the village code, with no row data.
            showDeleteUnMapPlotAlert("क्या आप ग्राम की रि-नंबरिंग सूची फाइनल करना चाहते हैं ? " +
                    " सूची फाइनल होने के उपरांत ऐसे समस्त RoR जो कि किसी पार्सल से संबद्ध नहीं हैं हटा दिए जावेगें। ");

        });
    }


    // Sorts by plot number numerically, falling back to text order when a number isn't numeric.
    private void sortList(List<RuralInfoItem> info) {
        // If any plot number fails Integer.parseInt, the exception stops the numeric sort and the
        // whole list is re-sorted as text. So "2","10","3A" end up as "10","2","3A". With
        // all-numeric numbers, "2","10","3" sort as 2, 3, 10.
        try {
            Collections.sort(info, new Comparator<RuralInfoItem>() {
                public int compare(RuralInfoItem s1, RuralInfoItem s2) {
                    return Integer.parseInt(s1.getClrPlotNo()) - Integer.parseInt(s2.getClrPlotNo());
                }
            });
        } catch (Exception e) {
            Collections.sort(info, new Comparator<RuralInfoItem>() {
                public int compare(RuralInfoItem s1, RuralInfoItem s2) {
                    return s1.getClrPlotNo().compareTo(s2.getClrPlotNo());
                }
            });
            e.printStackTrace();
        }


    }

    /**
     * Builds one plot-data item per row, carrying the owner GUID, the village LGD code as text,
     * the old and new plot numbers and an empty user name. The items are wrapped in the input and
     * request objects and sent. An empty list sends an empty plot array.
     */
    private void goWithSystem(List<RuralInfoItem> info) {
        RuralRenumberingResponse renumberingResponse = new RuralRenumberingResponse();
        RuralInput RuralInput = new RuralInput();
        ArrayList<RuralPlotDataItem> RuralPlotDataItems = new ArrayList<>();
        for (RuralInfoItem riItem : info) {
            RuralPlotDataItem RuralPlotDataItem = new RuralPlotDataItem();
            RuralPlotDataItem.setOwnerGuId(riItem.getOwnerGuid());
            RuralPlotDataItem.setVillageLGDCode("" + riItem.getSoiVillageLgdCode());
            RuralPlotDataItem.setOldCLRPlotNo(riItem.getOLDClrPlotNo());
            RuralPlotDataItem.setNewCLRPlotNo(riItem.getClrPlotNo());
            RuralPlotDataItem.setUserName("");
            RuralPlotDataItems.add(RuralPlotDataItem);
        }
        RuralInput.setPlotData(RuralPlotDataItems);
        renumberingResponse.setInput(RuralInput);
        updateRenumberedPlot(renumberingResponse, info);

    }

    /**
     * The call runs asynchronously. info is the same list the request was built from, so the local
     * updates made on success match what the server received.
     */
    public void updateRenumberedPlot(RuralRenumberingResponse renumberingResponse, List<RuralInfoItem> info) {
        if (Utility.isConnectingToInternet(PlotMapping.this)) {
            showProgress();
            try {
                new RestClient(getApplicationContext()).getWebService().
                        Update_Rural_ROR_byBhucodeGuid(renumberingResponse).enqueue(new Callback<RuralMapDataVersionResponse>() {
                    @Override
                    public void onResponse(Call<RuralMapDataVersionResponse> call, Response<RuralMapDataVersionResponse> response) {
                        dismissProgress();
                        // A null body, as Retrofit returns for a non-2xx HTTP status, only
                        // dismisses the progress indicator. A null response code throws inside the
                        // try and is only printed.
                        if (response.body() != null) {
                            try {
                                RuralMapDataVersionResponse dto = response.body();
                                if (dto.getResponseCode().equalsIgnoreCase("200")) {
                                    // Each row updates the local ROR row matching its village code
                                    // and owner GUID to the row's new plot number. The
                                    // affected-row count is only logged.
                                    for (int i = 0; i < info.size(); i++) {
                                        String sorRowEffected = "" + dbhelper.updatePlotNoInRorRural("" + info.get(i).getSoiVillageLgdCode(), info.get(i).getOwnerGuid(), info.get(i).getClrPlotNo());
                                        Log.e("sorRowEffected :", "" + sorRowEffected);
                                    }
                                    Toast.makeText(PlotMapping.this, "Successfully updated.", Toast.LENGTH_SHORT).show();
                                    // The screen closes only after every local row has been
                                    // updated. The server's message is queued as a second toast
                                    // after the fixed one.
                                    finish();
                                    Toast.makeText(PlotMapping.this, dto.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(PlotMapping.this, dto.getResponseMessage(), Toast.LENGTH_SHORT).show();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RuralMapDataVersionResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        } else
            showToast(getString(R.string.internet_error));
    }


    private void setAdapter(List<RuralInfoItem> listbhucode) {


        // The copy is taken before removeDuplicateItems empties and refills listbhucode in place,
        // so it still holds every row.
        List<RuralInfoItem> mListmap = new ArrayList<>();
        mListmap.addAll(listbhucode);
        if (listbhucode.size() > 0) {
            homeActivityLayoutManager = new LinearLayoutManager(PlotMapping.this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
            // The de-duplicated, sorted list goes in second position. The adapter stores that
            // argument as the list it displays and counts.
            PlotMappingAdapter objHomeActivityAdapter = new PlotMappingAdapter(this, removeDuplicateItems(listbhucode), mListmap);
            homeRecyclerView.setAdapter(objHomeActivityAdapter);
        } else {
            showToast("कोई पार्सल उपलब्ध नहीं है");
        }
    }


    /**
     * Duplicates are judged by RuralInfoItem's equals and hashCode. The HashSet loses the original
     * order, so the list is sorted afterwards. The caller's list is modified and the same list is
     * returned.
     */
    private List<RuralInfoItem> removeDuplicateItems(List<RuralInfoItem> mList) {

        Set<RuralInfoItem> ruralInfoItemSet = new HashSet<>();
        ruralInfoItemSet.addAll(mList);
        mList.clear();
        mList.addAll(ruralInfoItemSet);
        sortList(mList);
        return mList;

    }


    /**
     * Produces {"Bhucode": code}. If put fails, the exception is printed and the object is
     * returned without that key.
     */
    private JSONObject createJsonRequest(String bhucode) {
        JSONObject jParam = new JSONObject();

        try {
            jParam.put("Bhucode", bhucode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jParam;

    }

    public void getRenumberingPlot(String bhucode, String strVillageName) {
        if (Utility.isConnectingToInternet(PlotMapping.this)) {
            showProgress();
            try {
                new RestClient(getApplicationContext()).getWebService().
                        Get_Rural_ReNumberedPlots(Utility.convertJsonToRequestBody(createJsonRequest(bhucode))).
                        enqueue(new Callback<RuralMapDataVersionResponse>() {
                            @Override
                            public void onResponse(Call<RuralMapDataVersionResponse> call, Response<RuralMapDataVersionResponse> response) {
                                dismissProgress();
                                if (response.body() != null) {
                                    try {
                                        RuralMapDataVersionResponse dto = response.body();
                                        // The comparison starts from the literal, so a null
                                        // response code simply counts as a non-200 reply.
                                        if ("200".equalsIgnoreCase(dto.getResponseCode())) {
                                            // A null info list is treated as an empty one.
                                            mList = dto.getInfo();
                                            if (mList == null) {
                                                mList = new ArrayList<>();
                                            }
                                            // With no rows, the village setting is saved as "Y".
                                            // The buttons, the list and mListMain are left as they
                                            // were.
                                            if (mList.size() == 0) {
                                                Utility.setSetting(PlotMapping.this, "" + bhucode, "Y");

                                            } else {
                                                // Example: 5 rows with 2 unmapped give totalUnMap 2,
                                                // so only the map button is made visible. With 0
                                                // unmapped, the map button is hidden and the
                                                // finalize button is shown. The finalize button is
                                                // never hidden here.
                                                int totalUnMap = 0;
                                                for (RuralInfoItem item : mList) {
                                                    if (!item.isPlotMapped()) {
                                                        totalUnMap++;
                                                    }
                                                }
                                                btn_go_with_system.setVisibility(View.VISIBLE);
                                                if (totalUnMap == 0) {
                                                    btn_go_with_system.setVisibility(View.GONE);
                                                    btn_deleted_remaining.setVisibility(View.VISIBLE);
                                                }
                                                Utility.setSetting(PlotMapping.this, "" + bhucode, "N");
                                                // dto.getInfo() is the same list object as mList.
                                                // The clone must therefore happen before setAdapter
                                                // reorders and de-duplicates that list.
                                                ArrayList<RuralInfoItem> listdata = (ArrayList<RuralInfoItem>) dto.getInfo();
                                                mListMain = (ArrayList<RuralInfoItem>) listdata.clone();
                                                setAdapter(mList);
                                            }


                                        } else {
                                            Toast.makeText(PlotMapping.this, dto.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<RuralMapDataVersionResponse> call, Throwable t) {
                                dismissProgress();
                                showToast("Error! " + t.toString());
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        } else
            showToast(getString(R.string.internet_error));

    }

    /**
     * Builds {"VillageCode": bhucode, "UserName": ""} and sends it straight away.
     */
    private void createJsonRequestForDeleteRor() {
        JSONObject jParam = new JSONObject();

        try {
            jParam.put("VillageCode", bhucode);
            jParam.put("UserName", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        deleteRemainingPlotRor(jParam);
    }

    /**
     * On code 200, the server message is shown both as a toast and as an alert. Other codes only
     * toast it. The list is not reloaded here.
     */
    public void deleteRemainingPlotRor(JSONObject jParam) {
        if (Utility.isConnectingToInternet(PlotMapping.this)) {
            showProgress();
            try {
                new RestClient(getApplicationContext()).getWebService().
                        deleteRemainingPlotRorRural(Utility.convertJsonToRequestBody(jParam)).enqueue(new Callback<RuralDeletePlotRorDto>() {
                    @Override
                    public void onResponse(Call<RuralDeletePlotRorDto> call, Response<RuralDeletePlotRorDto> response) {
                        dismissProgress();
                        if (response.body() != null) {
                            try {
                                RuralDeletePlotRorDto dto = response.body();
                                if (dto.getResponseCode().equalsIgnoreCase("200")) {
                                    Toast.makeText(PlotMapping.this, dto.getMessage(), Toast.LENGTH_SHORT).show();
                                    showAlert(PlotMapping.this, dto.getMessage(), true);
                                } else {
                                    Toast.makeText(PlotMapping.this, dto.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RuralDeletePlotRorDto> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        } else
            showToast(getString(R.string.internet_error));

    }

    /**
     * Yes sends mListMain, the full server list with duplicates, not the displayed rows. No just
     * closes the dialog.
     */
    public void showMapPlotAlert(String strMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.information));
        builder.setMessage(strMsg)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> goWithSystem(mListMain))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    /**
     * Yes builds and sends the finalize request. No just closes the dialog.
     */
    public void showDeleteUnMapPlotAlert(String strMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.information));
        builder.setMessage(strMsg)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> createJsonRequestForDeleteRor())
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

}

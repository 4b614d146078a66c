/*
 * Shows a minor irrigation census dashboard for one village or ward picked in
 * MiCensusVillageListAdapter, with cards that open the schedule screens and live counts read from
 * AppRepository. onCreate reads the name and code from the intent, sets the title by the selected
 * item's type, wires the views in init, starts the LiveData observers in initData and builds the
 * sync request. The observers cache the draft and final-save counts in fields. getVillageAllData,
 * run from the sync menu item, reads those fields to decide whether server records may replace the
 * local ones. A sync that goes ahead deletes the code's data and inserts the ground water, surface
 * water and water body lists from the response.
 */
package brivotia.revenue.app.micensus;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.GramAnusuchiActivity;
import brivotia.revenue.app.micensus.activity.GroundWaterSchemeActivity;
import brivotia.revenue.app.micensus.activity.ShehriAnusuchiActivity;
import brivotia.revenue.app.micensus.activity.SurfaceWaterSchemeActivity;
import brivotia.revenue.app.micensus.activity.WaterBodySchemeActivity;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.GroundfinancingsourceslistItem;
import brivotia.revenue.app.micensus.dto.ObjvillagecodelistItem;
import brivotia.revenue.app.micensus.dto.ObjwardcodelistItem;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.SurfacefinancingsourceslistItem;
import brivotia.revenue.app.micensus.dto.SurfacewaterbodyschedulelistItem;
import brivotia.revenue.app.micensus.dto.VillageAllDataRequest;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.micensus.dto.WaterbodyuniqueidentificationkeylistItem;
import brivotia.revenue.app.micensus.dto.villagewisedata.VillageAnusuchiDataResponse;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each card registers this activity as its click listener, and onClick routes the click by view
 * id.
 */
public class MiCensusDashboard extends BaseActivity {
    CardView card_village_panel, card_ground_water_panel, card_surface_water_panel, card_water_body_panel, card_city_panel;
    /**
     * Total row counts for ground water, surface water and water body tables, written by the
     * getRowInTable observers.
     */
    TextView tvCountGroudWater, tvCountSWater, tvCountWaterBody;
    /**
     * Draft, final-save and uploaded labels for water bodies; the SW and GW lines below hold the
     * same three labels for surface and ground water.
     */
    TextView tvSaveAsDraftCount, tvFullSaveCount, tvUploadedCount;
    TextView tvSaveAsDraftCountSW, tvFullSaveCountSW, tvUploadedCountSW;
    TextView tvSaveAsDraftCountGW, tvFullSaveCountGW, tvUploadedCountGW;
    private AppRepository appRepository;
    /**
     * Taken from the VILLAGE_CODE extra; it fills both lists of the sync request and is the key
     * passed to deleteData.
     */
    String villageCode;
    boolean isvillage = false;
    /**
     * Cached by the draft-count observers; if any of these six is above zero, a sync keeps the
     * local data and skips the delete and inserts.
     */
    int wbSaveAsDraftCount = 0, wbFullSaveCount = 0;
    int swSaveAsDraftCount = 0, swFullSaveCount = 0;
    int gwSaveAsDraftCount = 0, gwFullSaveCount = 0;
    /**
     * Built once in onCreate and reused unchanged by every sync.
     */
    private VillageAllDataRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_mi_census);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String villageName= getIntent().getStringExtra("VILLAGE_NAME");
        villageCode=getIntent().getStringExtra("VILLAGE_CODE");
        isvillage=getIntent().getBooleanExtra("IS_VILLAGE", false);

        // Type "1" marks a village and puts both name and code in the title; type "2" marks a ward
        // and shows only the name.
        if(MiCensusVillageListAdapter.selectVillageItem!=null && MiCensusVillageListAdapter.selectVillageItem.getType().equalsIgnoreCase("1")){
            getSupportActionBar().setTitle("गाँव-" + villageName + "(" + villageCode + ")"); // set the top title

        }else if(MiCensusVillageListAdapter.selectVillageItem!=null && MiCensusVillageListAdapter.selectVillageItem.getType().equalsIgnoreCase("2")){
            getSupportActionBar().setTitle("वार्ड-" + villageName); // set the top title
        }
        // A missing selection ends the screen with a toast.
        if(MiCensusVillageListAdapter.selectVillageItem==null){
            showToast("Please select village");
            finish();
        }
        // init must come before initData, because the observers write into the TextViews that init
        // looks up.
        init();
        initData();

        // The same code goes into both the village list and the ward list, so one request serves
        // either kind of selection.
        request = new VillageAllDataRequest();
        List<ObjvillagecodelistItem> objvillagecodelist = new ArrayList<>();
        List<ObjwardcodelistItem> objwardcodelist = new ArrayList<>();
        ObjvillagecodelistItem objectobjvillagecodelistItem = new ObjvillagecodelistItem(villageCode);
        objvillagecodelist.add(objectobjvillagecodelistItem);
        ObjwardcodelistItem obj = new ObjwardcodelistItem(villageCode);
        objwardcodelist.add(obj);
        request.setObjvillagecodelist(objvillagecodelist);
        request.setObjwardcodelist(objwardcodelist);

    }

    /**
     * Looks up every card and label, sets the click listener on all five cards, then shows the
     * village card for type "1" or the city card for type "2"; any other type leaves both at their
     * layout visibility.
     */
    private void init() {
        card_village_panel = findViewById(R.id.card_village_panel);
        card_ground_water_panel = findViewById(R.id.card_ground_water_panel);
        card_surface_water_panel = findViewById(R.id.card_surface_water_panel);
        card_water_body_panel = findViewById(R.id.card_water_body_panel);
        card_city_panel = findViewById(R.id.card_city_panel);


        tvCountGroudWater = findViewById(R.id.tvCountGroudWater);
        tvCountSWater = findViewById(R.id.tvCountSWater);
        tvCountWaterBody = findViewById(R.id.tvCountWaterBody);


        tvSaveAsDraftCount = findViewById(R.id.tv_save_as_draft_count);
        tvFullSaveCount = findViewById(R.id.tv_full_save_count);
        tvUploadedCount = findViewById(R.id.tv_uploaded_count);


        tvSaveAsDraftCountSW = findViewById(R.id.tv_save_as_draft_count_sw);
        tvFullSaveCountSW = findViewById(R.id.tv_full_save_count_sw);
        tvUploadedCountSW = findViewById(R.id.tv_uploaded_count_sw);


        tvSaveAsDraftCountGW = findViewById(R.id.tv_save_as_draft_count_gw);
        tvFullSaveCountGW = findViewById(R.id.tv_full_save_count_gw);
        tvUploadedCountGW = findViewById(R.id.tv_uploaded_count_gw);

        card_village_panel.setOnClickListener(this);
        card_ground_water_panel.setOnClickListener(this);
        card_surface_water_panel.setOnClickListener(this);
        card_water_body_panel.setOnClickListener(this);
        card_city_panel.setOnClickListener(this);
        // Any exception from reading the selected item's type, for example a null item, is logged
        // here. The listeners have already been set by then.
        try {
            if (MiCensusVillageListAdapter.selectVillageItem.getType().equalsIgnoreCase("1")) {
                card_village_panel.setVisibility(View.VISIBLE);
                card_city_panel.setVisibility(View.GONE);
            } else if (MiCensusVillageListAdapter.selectVillageItem.getType().equalsIgnoreCase("2")) {
                card_village_panel.setVisibility(View.GONE);
                card_city_panel.setVisibility(View.VISIBLE);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sync_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the ic_sync item starts a download; every other item goes to the superclass.
        if (id == R.id.ic_sync) {
            getVillageAllData(request);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The six observers are bound to this activity's lifecycle, so they receive updates only while
     * it is started and are removed when it is destroyed.
     */
    private void initData() {


        appRepository = AppRepository.getInstance(getApplication());

        appRepository.getRowInTable().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer tableRowCount) {
                // A null count is skipped, so the label keeps its last text.
                if (tableRowCount != null) {


                    tvCountGroudWater.setText("कुल: " + tableRowCount);
                }
            }
        });

        appRepository.getRowInTableSurfaceWater().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer tableRowCount) {
                if (tableRowCount != null) {


                    tvCountSWater.setText("कुल: " + tableRowCount);
                }
            }
        });

        appRepository.getRowInTableWaterBody().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer tableRowCount) {
                if (tableRowCount != null) {


                    tvCountWaterBody.setText("कुल: " + tableRowCount);
                }
            }
        });


        // Each emitted list holds three counts in order: draft, final save, uploaded. For example,
        // [2, 1, 5] shows ":2", ":1" and ":5" and sets wbSaveAsDraftCount to 2 and wbFullSaveCount
        // to 1. Uploaded counts are only displayed, so uploaded rows never block a sync.
        appRepository.getDraftRowCountOfWaterBody().observe(this, new Observer<List<Integer>>() {
            @Override
            public void onChanged(List<Integer> tableRowCount) {
                tvSaveAsDraftCount.setText(getString(R.string.save_as_draft) + ":" + String.valueOf(tableRowCount.get(0)));
                tvFullSaveCount.setText(getString(R.string.save_final) + ":" + String.valueOf(tableRowCount.get(1)));
                tvUploadedCount.setText(getString(R.string.upload) + ":" + String.valueOf(tableRowCount.get(2)));

                wbSaveAsDraftCount = tableRowCount.get(0);
                wbFullSaveCount = tableRowCount.get(1);

            }
        });


        // Same three-count list for surface water; the first two values feed the sync check.
        appRepository.getDraftRowCountOfSurfaceWaterBody().observe(this, new Observer<List<Integer>>() {
            @Override
            public void onChanged(List<Integer> tableRowCount) {
                tvSaveAsDraftCountSW.setText(getString(R.string.save_as_draft) + ":" + String.valueOf(tableRowCount.get(0)));
                tvFullSaveCountSW.setText(getString(R.string.save_final) + ":" + String.valueOf(tableRowCount.get(1)));
                tvUploadedCountSW.setText(getString(R.string.upload) + ":" + String.valueOf(tableRowCount.get(2)));

                swSaveAsDraftCount = tableRowCount.get(0);
                swFullSaveCount = tableRowCount.get(1);

            }
        });


        // Same three-count list for ground water; the first two values feed the sync check.
        appRepository.getDraftRowCountOfGroundWaterBody().observe(this, new Observer<List<Integer>>() {
            @Override
            public void onChanged(List<Integer> tableRowCount) {
                tvSaveAsDraftCountGW.setText(getString(R.string.save_as_draft) + ":" + String.valueOf(tableRowCount.get(0)));
                tvFullSaveCountGW.setText(getString(R.string.save_final) + ":" + String.valueOf(tableRowCount.get(1)));
                tvUploadedCountGW.setText(getString(R.string.upload) + ":" + String.valueOf(tableRowCount.get(2)));

                gwSaveAsDraftCount = tableRowCount.get(0);
                gwFullSaveCount = tableRowCount.get(1);

            }
        });
    }

    /**
     * The base class handles the click first; then the card id picks the screen to open, and ids
     * not listed do nothing here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.card_city_panel:
                switchActivity(this, ShehriAnusuchiActivity.class, false);
                break;
            case R.id.card_ground_water_panel:
                switchActivity(this, GroundWaterSchemeActivity.class, false);
                break;
            case R.id.card_surface_water_panel:
                switchActivity(this, SurfaceWaterSchemeActivity.class, false);
                break;
            case R.id.card_village_panel:
                switchActivity(this, GramAnusuchiActivity.class, false);
                break;
            case R.id.card_water_body_panel:
                switchActivity(this, WaterBodySchemeActivity.class, false);
                break;
        }
    }


    /**
     * Shows progress, then enqueues the call so it does not block the caller. Both callbacks
     * dismiss the progress first, so it closes on every outcome.
     */
    public void getVillageAllData(VillageAllDataRequest villageAllDataRequest) {
        showProgress();
        Call<VillageAnusuchiDataResponse> call = new RestClient(this).getWebService().getVillageAllData(villageAllDataRequest);
        call.enqueue(new Callback<VillageAnusuchiDataResponse>() {
            @Override
            public void onResponse(Call<VillageAnusuchiDataResponse> call, Response<VillageAnusuchiDataResponse> response) {

                dismissProgress();
                // A response outside 2xx goes to the 404 message or to the generic server error
                // toast.
                if (response.isSuccessful()) {

                    if (response.body() != null) {

                        // Stored as JSON (read back by GramAnusuchiActivity). This runs before the
                        // local-record check, so it is updated on every successful response.
                        Utility.setSetting(MiCensusDashboard.this, "AppStatus", new com.google.gson.Gson().toJson(response.body().getMinorirrigationlist()));
                    }

                    // Local unsent records must not be overwritten by server data
                    if (swSaveAsDraftCount > 0 || swFullSaveCount > 0 || wbFullSaveCount > 0 || wbSaveAsDraftCount > 0 || gwFullSaveCount > 0 || gwSaveAsDraftCount > 0) {
                        // For example, one ground water draft makes gwSaveAsDraftCount 1, so the
                        // sync ends here without calling deleteData or any insert.
                        return;
                    }
                    if (response.body() != null) {

                        // deleteData runs before any insert. If every list in the body is null or
                        // empty, nothing is inserted afterwards.
                        appRepository.deleteData(villageCode);
                        if (response.body().getGroundwaterschedulelist() != null && !response.body().getGroundwaterschedulelist().isEmpty()) {
                            GroundfinancingsourceslistItem groundfinancingsourceslistItem;
                            List<GroundWaterRequest> list = new ArrayList<GroundWaterRequest>();
                            // Copies the financing source list into two flat fields. One item sets
                            // FinancingSources1 only. Two or more set FinancingSources1 and
                            // FinancingSources2 from the first two items, so a third title is
                            // dropped. A null or empty list sets neither, and every entity is
                            // still added.
                            for (GroundWaterRequest requestEntity : response.body().getGroundwaterschedulelist()) {

                                if (requestEntity.getGroundfinancingsourceslist() != null && requestEntity.getGroundfinancingsourceslist().size() > 0) {
                                    if (requestEntity.getGroundfinancingsourceslist().size() == 1) {
                                        groundfinancingsourceslistItem = requestEntity.getGroundfinancingsourceslist().get(0);
                                        requestEntity.setFinancingSources1(groundfinancingsourceslistItem.getTitle());
                                    } else {
                                        groundfinancingsourceslistItem = requestEntity.getGroundfinancingsourceslist().get(0);
                                        requestEntity.setFinancingSources1(groundfinancingsourceslistItem.getTitle());
                                        GroundfinancingsourceslistItem groundfinancingsourceslistItem2 = requestEntity.getGroundfinancingsourceslist().get(1);
                                        requestEntity.setFinancingSources2(groundfinancingsourceslistItem2.getTitle());
                                    }
                                }
                                list.add(requestEntity);
                            }
                            appRepository.insertGroundWaterDataList(list);
                        }
                        if (response.body().getSurfacewaterschemelist() != null && !response.body().getSurfacewaterschemelist().isEmpty()) {
                            SurfacefinancingsourceslistItem surfacefinancingsourceslistItem;
                            List<SurfaceWaterRequest> list = new ArrayList<SurfaceWaterRequest>();
                            for (SurfaceWaterRequest requestEntity : response.body().getSurfacewaterschemelist()) {
                                // get(0) throws when the schedule list is null or empty. The catch
                                // logs it and leaves that entity out of the inserted list, whereas
                                // the ground water loop keeps every entity.
                                try {
                                    // Only the first schedule item supplies the six WaterBody key
                                    // fields; any later items are ignored.
                                    SurfacewaterbodyschedulelistItem surfacewaterbodyschedulelistItem = requestEntity.getSurfacewaterbodyschedulelist().get(0);
                                    requestEntity.setDistrictCodeLGDWaterBody(surfacewaterbodyschedulelistItem.getDistrictCodeLGD());
                                    requestEntity.setTehsilCodeLGDWaterBody(surfacewaterbodyschedulelistItem.getTehsilCodeLGD());
                                    requestEntity.setRuWaterBody(surfacewaterbodyschedulelistItem.getRU());
                                    requestEntity.setSerialNumberWaterBody(surfacewaterbodyschedulelistItem.getSerialNumber());
                                    requestEntity.setStateCodeWaterBody(surfacewaterbodyschedulelistItem.getStateCode());
                                    requestEntity.setVillageCodeLGDWaterBody(surfacewaterbodyschedulelistItem.getVillageCodeLGD());


                                    // Same one-or-two-source rule as the ground water loop.
                                    if (requestEntity.getSurfacefinancingsourceslist() != null && requestEntity.getSurfacefinancingsourceslist().size() > 0) {
                                        if (requestEntity.getSurfacefinancingsourceslist().size() == 1) {
                                            surfacefinancingsourceslistItem = requestEntity.getSurfacefinancingsourceslist().get(0);
                                            requestEntity.setFinancingSources1(surfacefinancingsourceslistItem.getTitle());
                                        } else {
                                            surfacefinancingsourceslistItem = requestEntity.getSurfacefinancingsourceslist().get(0);
                                            requestEntity.setFinancingSources1(surfacefinancingsourceslistItem.getTitle());
                                            SurfacefinancingsourceslistItem surfacefinancingsourceslistItem2 = requestEntity.getSurfacefinancingsourceslist().get(1);
                                            requestEntity.setFinancingSources2(surfacefinancingsourceslistItem2.getTitle());
                                        }

                                    }
                                    list.add(requestEntity);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // If every entity was skipped, an empty list is passed to the insert.
                            appRepository.insertSurfaceWaterList(list);
                        }
                        if (response.body().getWaterbodyschedulelistforvillage() != null && !response.body().getWaterbodyschedulelistforvillage().isEmpty()) {
                            List<WaterBodyRequest> list = new ArrayList<WaterBodyRequest>();
                            for (WaterBodyRequest requestEntity : response.body().getWaterbodyschedulelistforvillage()) {
                                try {
                                    // Village water bodies follow the same pattern: the first key
                                    // item supplies the six WaterBody fields, and an entity whose
                                    // key list is null or empty is skipped.
                                    WaterbodyuniqueidentificationkeylistItem waterbodyuniqueidentificationkeylistItem = requestEntity.getWaterbodyuniqueidentificationkeylist().get(0);
                                    requestEntity.setDistrictCodeLGDWaterBody(waterbodyuniqueidentificationkeylistItem.getDistrictCodeLGD());
                                    requestEntity.setTehsilCodeLGDWaterBody(waterbodyuniqueidentificationkeylistItem.getTehsilCodeLGD());
                                    requestEntity.setRuWaterBody(waterbodyuniqueidentificationkeylistItem.getRU());
                                    requestEntity.setSerialNumberWaterBody(waterbodyuniqueidentificationkeylistItem.getSerialNumber());
                                    requestEntity.setStateCodeWaterBody(waterbodyuniqueidentificationkeylistItem.getStateCode());
                                    requestEntity.setVillageCodeLGDWaterBody(waterbodyuniqueidentificationkeylistItem.getVillageCodeLGD());
                                    list.add(requestEntity);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            appRepository.insertWaterBodyList(list);
                        }

                        // Ward water bodies are inserted as received, without copying any key
                        // fields, through the same insert used for village ones.
                        if (response.body().getWaterbodyschedulelistforward() != null && !response.body().getWaterbodyschedulelistforward().isEmpty()) {
                            appRepository.insertWaterBodyList(response.body().getWaterbodyschedulelistforward());
                        }
                    } else {
                        // Reached only when the response succeeded with no body and no local
                        // records were counted; the AppStatus setting is left unchanged in that
                        // case.
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(MiCensusDashboard.this, "File not found.", Toast.LENGTH_SHORT).show();


                } else {
                    Toast.makeText(MiCensusDashboard.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();


                }
            }


            @Override
            public void onFailure(Call<VillageAnusuchiDataResponse> call, Throwable t) {
                dismissProgress();
                // SocketTimeoutException is itself an IOException, so it must be tested first to
                // get its own message.
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    //Generic error handling
                    showToast(getString(R.string.validation_internet_connection));

                }
            }
        });
    }
}

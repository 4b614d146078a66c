/*
 * Lists the locally stored water-body records of the village chosen on an earlier screen and lets
 * the user filter, search, select, sign, upload, review and delete them. On start it reads the
 * current user from the local database and loads water-body, surface-water and ward master data.
 * It fetches these from the server when online and falls back to JSON cached in preferences, and
 * it observes the repository so the list and the add, signature and bottom rows follow the stored
 * rows, the role and the village's finalised flags. Shared state lives in static fields of
 * MiCensusVillageList and MiCensusVillageListAdapter (role, selected village and its list
 * position) and in this class's static master fields. A signature must be captured through the
 * dialog before upload or review, since both stop while signatuBase64 is null. Every server call
 * runs asynchronously through Retrofit, and its callback writes to the repository, whose observer
 * then redraws the list.
 */
package brivotia.revenue.app.micensus.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.AddWaterBodySchemeActivity;
import brivotia.revenue.app.micensus.AppRepository;
import brivotia.revenue.app.micensus.DeleteInterface;
import brivotia.revenue.app.micensus.SignatureView;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.adapter.WaterBodyAdapter;
import brivotia.revenue.app.micensus.dto.DeleteWaterBody;
import brivotia.revenue.app.micensus.dto.FormFinalSubmitStatusRequest;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.ServerApiInsertResponse;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.micensus.dto.WaterbodyinuseyesItem;
import brivotia.revenue.app.micensus.dto.WaterbodyuniqueidentificationkeylistItem;
import brivotia.revenue.app.micensus.dto.jalnikay.WardMasterResponse;
import brivotia.revenue.app.micensus.dto.jalnikay.WaterBodyResponse;
import brivotia.revenue.app.micensus.dto.serfacewater.SerfaceWaterResponse;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for water-body records of one village; it depends on static selection state (selected
 * village, role name, village mapping list) set before it opens, and finishes at once without it.
 */
public class WaterBodySchemeActivity extends BaseActivity {
    private RecyclerView recycler_view;
    private WaterBodyAdapter adapter;
    private Dialog dialog;
    private FloatingActionButton addItemBTN;
    private TextView noRecordAvailable,signTV , tvIs_finalised;
    EditText edt_search;
    private LinearLayout bottomRowLL,signatureLayLL;
    private SignatureView mSignature;
    private FrameLayout layout_signature_top;
    private ImageView invSignatureIV;
    private Button supeRvisorReviewBTN,finalSubmitBTN;
    /**
     * Starts empty and is replaced by the list the repository observer delivers; the adapter is
     * built with this initial list and later receives each new one through setList.
     */
    private List<WaterBodyRequest> waterBodyRequestList = new ArrayList<>();
    private RegistrationDto dtoRegistration;
    /**
     * The user fields default to empty strings and keep them when no registration row exists;
     * userId is sent as updateBy in supervisor review requests.
     */
    private String userId = "";

    private String name = "";
    private String  mobile = "";

    private String designation = "";
    private AppRepository appRepository;

    Gson gson;
    /**
     * Static so other screens can read the master data; filled either from the JSON cached under
     * "BodyWaterMaster" or from a server reply, whichever was assigned last.
     */
    public static WaterBodyResponse waterBodyResponse;
    /**
     * Filled the same way from the "WardMaster" cache or from the ward request for the selected
     * ULB code.
     */
    public static List<WardMasterResponse> wardMasterResponseList;
    /**
     * Base64 text of the JPEG made by save(); it stays null until a signature is saved, and both
     * addSchemeBtn and schemeSupervisorUpdate stop with a toast while it is null.
     */
    private String signatuBase64;
    /**
     * Built by the delete listener just before miCENSUSDeleteWaterbody runs; that method sends
     * this field rather than taking the request as a parameter, so it must be set first.
     */
    DeleteWaterBody deleteWaterBody;

    long insertedID;
    /**
     * Sets up the screen in a fixed order: check the village selection, read the registered user,
     * get the repository, bind views and adapter, then load data and attach observers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jal_nikay_yojna);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // initView and initData both read roleName and the village mapping list, so without a
        // selection the activity finishes; the return keeps the rest of onCreate from running
        // after finish().
        if(MiCensusVillageListAdapter.selectVillageItem==null || MiCensusVillageList.roleName==null) {
            showToast("Please select village");
            finish();
            return;
        }

        // When no registration row is found the four user fields keep their empty defaults instead
        // of failing.
        this.dtoRegistration = DatabaseHelper.getInstance(this).getRegistrationDetail();

        if (this.dtoRegistration != null) {
            this.name = this.dtoRegistration.getUsername();
            this.mobile = this.dtoRegistration.getUsermobile();
            this.userId = this.dtoRegistration.getUserId();
            this.designation = this.dtoRegistration.getUsertype();
        }

        // Kept in a field for the callbacks (deletes and status updates); initData takes its own
        // local reference from the same getInstance call.
        appRepository = AppRepository.getInstance(getApplication());
        // initView must run before initData, because initData attaches the delete listener to the
        // adapter that initView creates and its observers change views that initView binds.
        initView();
        initData();
    }

    /**
     * Binds the views, applies role- and finalisation-dependent visibility, creates the adapter
     * and attaches a search watcher, then resolves the selected village's position in the mapping
     * list.
     */
    private void initView() {
        signTV = findViewById(R.id.tv_sign);
        edt_search = findViewById(R.id.edt_search);
        invSignatureIV = findViewById(R.id.iv_investigator_signature);
        noRecordAvailable = findViewById(R.id.tv_no_record_available);
        addItemBTN = findViewById(R.id.btnAddItem);
        tvIs_finalised = findViewById(R.id.tv_is_finalised);
        finalSubmitBTN = findViewById(R.id.btnFinalSubmit);
        supeRvisorReviewBTN = findViewById(R.id.btnSupervisorReview);
        signatureLayLL = findViewById(R.id.ll_signature_lay);
        bottomRowLL = findViewById(R.id.ll_bottom_row);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        // The final-submit button always shows the upload text, whatever the role.
        finalSubmitBTN.setText(getString(R.string.txt_upload));
        // Supervisors cannot add records; they get the supervisor signature label and the review
        // button, while other roles get visibility decided by the village's isFinalised text.
        if (MiCensusVillageList.roleName.equals("Supervisor")){
            addItemBTN.hide();
            signTV.setText(R.string.txt_super_signature);
            supeRvisorReviewBTN.setVisibility(View.VISIBLE);
        } else {

            // The flag is compared to "True" and "False" ignoring case; any other text leaves the
            // views as the layout defines them. The entry is read at villageItemPosition as it
            // stands before the loop at the end of this method runs.
            if(MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True")){

                addItemBTN.hide();
                tvIs_finalised.setVisibility(View.VISIBLE);
                signatureLayLL.setVisibility(View.GONE);
                bottomRowLL.setVisibility(View.GONE);
            } else if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("False")) {
                tvIs_finalised.setVisibility(View.GONE);
                signatureLayLL.setVisibility(View.VISIBLE);
                bottomRowLL.setVisibility(View.VISIBLE);
            }

        }

        // The adapter is handed the same list object as waterBodyRequestList; the observer later
        // swaps in the repository's list through setList.
        adapter = new WaterBodyAdapter(this,waterBodyRequestList, WaterBodySchemeActivity.class.getName());
        recycler_view.setAdapter(adapter);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                Log.e("-----", "beforeTextChanged: "+ charSequence );
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.e("-----", "onTextChanged: "+ charSequence );
                // Only clearing the field refilters (with an empty query, which shows every row);
                // typed text is not applied here but only when searchClick runs.
                if (charSequence.length() == 0) {
                    adapter.getFilter().filter("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Sets villageItemPosition to the last mapping entry whose LG code equals selectVillageC
        // ignoring case; when none matches, the position keeps its earlier value. The observers in
        // initData read the entry at this position.
        for (int kk = 0; kk < MiCensusVillageList.villagemappinglist.size(); kk++) {
            if (MiCensusVillageList.villagemappinglist.get(kk).getVillageLGCode().equalsIgnoreCase(MiCensusVillageListAdapter.selectVillageC)) {
                MiCensusVillageListAdapter.villageItemPosition = kk;
            }
        }
    }

    /**
     * Toggle for the select-all menu item: true means the next tap selects every row. Starting at
     * true, the first tap selects all, the second clears the selection, the third selects all
     * again.
     */
    boolean isSelectedAll = true;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Both the filter and select-all items come from this menu; onOptionsItemSelected
        // dispatches on their ids.
        getMenuInflater().inflate(R.menu.select_all_menu, menu);
        return true;
    }


    /**
     * Home triggers back navigation and then falls through to the superclass; the filter and
     * select-all items return true so the superclass never sees them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.ic_filter:
                showFilterPopup();
                return true;
            case R.id.ic_select_all:
                if (isSelectedAll) {
                    isSelectedAll = false;
                    adapter.selectAll();
                } else {
                    isSelectedAll = true;
                    adapter.unSelectAll();
                }
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFilterPopup() {
        View menuItemView = findViewById(R.id.ic_filter); // SAME ID AS MENU ID
        PopupMenu popupMenu = new PopupMenu(this, menuItemView);
        popupMenu.inflate(R.menu.popup_filters);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each option passes a status keyword to the adapter's filter; the empty string is
                // the same query the search box uses to show every row.
                switch (item.getItemId()) {
                    case R.id.action_all:
                        adapter.getFilter().filter("");
                        Toast.makeText(WaterBodySchemeActivity.this, "All!", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.action_save:
                        adapter.getFilter().filter("Save");
                        Toast.makeText(WaterBodySchemeActivity.this, "Save!", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.action_save_as_draft:
                        adapter.getFilter().filter("Draft");
                        Toast.makeText(WaterBodySchemeActivity.this, "Draft!", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.action_uploded:
                        adapter.getFilter().filter("Uploaded");
                        Toast.makeText(WaterBodySchemeActivity.this, "Uploaded!", Toast.LENGTH_SHORT).show();
                        return true;
                    default:
                        return false;
                }
            }
        });
        popupMenu.show();
    }



    /**
     * Loads master data, then registers three repository observers and the delete listener; it
     * needs gson set first because the network callbacks and the cache parsing below both use it.
     */
    private void initData() {
        gson = new Gson();
        // When online, all three master requests start at once; each shows a progress indicator
        // and, on success, overwrites its static field and its cache entry.
        if (isNetworkAvailable()) {
            getSurfaceWaterMasterResponse();
            getWaterBMasterResponse();
            getWardResponse();
        }

        // The cache is read straight away, without waiting for the requests above, so cached
        // values are used until a reply arrives. An empty result is treated as nothing cached and
        // triggers a water-body master request; when online this is a second request in flight,
        // and the later reply sets the field.
        String waterBodyResponseJSON = getDATA("BodyWaterMaster");

        if(waterBodyResponseJSON.equalsIgnoreCase("")){
            getWaterBMasterResponse();
        }
        else {
            waterBodyResponse = gson.fromJson(waterBodyResponseJSON, WaterBodyResponse.class);
        }

        String wardMasterResponseListJSON = getDATA("WardMaster");
        // The ward cache also counts as absent when it holds the empty JSON array "[]", because
        // getWardResponse caches any non-null list the server returns, including an empty one.
        if(wardMasterResponseListJSON.equalsIgnoreCase("") || wardMasterResponseListJSON.equalsIgnoreCase("[]")){
            getWardResponse();
        }
        else {
            // A TypeToken keeps the generic element type so Gson builds a List of
            // WardMasterResponse rather than a list of untyped maps.
            Type type = new TypeToken<List<WardMasterResponse>>(){}.getType();
            wardMasterResponseList = gson.fromJson(wardMasterResponseListJSON, type);
        }

        AppRepository appRepository = AppRepository.getInstance(getApplication());
        // Bound to this activity's lifecycle, so it fires on each change of the stored water-body
        // rows while the screen is active. Visibility is set in steps where each later step
        // overrides the earlier ones.
        appRepository.getDataWaterBody().observe(this, new Observer<List<WaterBodyRequest>>() {
            @Override
            public void onChanged(@Nullable final List<WaterBodyRequest> tDtos) {
                // With rows present, the list, signature row and bottom row are shown first; for a
                // supervisor the signature and bottom rows are hidden again, and finalised or
                // finalisation-only villages hide them along with the add button.
                if (tDtos != null && tDtos.size() > 0) {
                    recycler_view.setVisibility(View.VISIBLE);
                    noRecordAvailable.setVisibility(View.GONE);
                    signatureLayLL.setVisibility(View.VISIBLE);
                    bottomRowLL.setVisibility(View.VISIBLE);
                    if (MiCensusVillageList.roleName.equals("Supervisor")){
                        tvIs_finalised.setVisibility(View.GONE);
                        bottomRowLL.setVisibility(View.GONE);
                        signatureLayLL.setVisibility(View.GONE);

                    }
                    // Replaces the field with the observed list and hands it to the adapter;
                    // notifyDataSetChanged then redraws every row.
                    waterBodyRequestList = tDtos;
                    Log.e("--------", "onCreate: " + waterBodyRequestList.toString());

                    String isFinalised = MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised();
                    if(MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True") || MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly()){

                        addItemBTN.hide();
                        signatureLayLL.setVisibility(View.GONE);
                        bottomRowLL.setVisibility(View.GONE);
                    }
                    adapter.setList(waterBodyRequestList);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no rows, the add button is hidden only for finalised or
                    // finalisation-only villages, while the signature and bottom rows are hidden
                    // in every case, since there is nothing to sign or upload.
                    if(MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True") || MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly()){
                        addItemBTN.hide();
                        signatureLayLL.setVisibility(View.GONE);
                        bottomRowLL.setVisibility(View.GONE);
                    }
                    recycler_view.setVisibility(View.GONE);
                    noRecordAvailable.setVisibility(View.VISIBLE);
                    signatureLayLL.setVisibility(View.GONE);
                    bottomRowLL.setVisibility(View.GONE);
                }
            }
        });
        // Feeds the add screen's static lastId with the highest stored water-body id; a null value
        // (no rows) becomes 0.
        appRepository.getIdLastItemIdWaterBody().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable final Integer tDtos) {
                if (tDtos != null) {
                    AddWaterBodySchemeActivity.lastId = tDtos;
                }else {
                    AddWaterBodySchemeActivity.lastId = 0;
                }
            }
        });
        // Does the same for the surface-water screen's static lastId, so it is set even while only
        // this screen is open.
        appRepository.getLastIdSW().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable final Integer tDtos) {
                if (tDtos != null) {
                    SurfaceWaterSchemeActivity.lastId = tDtos;
                }else {
                    SurfaceWaterSchemeActivity.lastId = 0;
                }
            }
        });


        // Deletion follows two paths. A record with a server schedule id above 0 is deleted on the
        // server first and removed locally only after a true status reply. A record never uploaded
        // (schedule id 0 or less) is removed locally at once, but only when its local id is
        // positive. Every handler returns 0.
        adapter.setLister(new DeleteInterface() {
            @Override
            public long deleteWaterBodyById(WaterBodyRequest waterBodyRequest) {
                Log.e("TAG", "---initView: " + waterBodyRequest.getWaterbodyScheduleId() );
                Log.e("TAG", "---initView: " + waterBodyRequest.getId() );
                Log.e("TAG", "---initView: " + waterBodyRequest.getGuiNumber() );
                // Example: schedule id 15 and local id 4 while online sends the delete request and
                // removes row 4 on success; offline, only an alert is shown and nothing is
                // deleted.
                if(waterBodyRequest.getWaterbodyScheduleId() > 0) {
                    if (isNetworkAvailable()) {
                        deleteWaterBody = new DeleteWaterBody();
                        deleteWaterBody.setGUINumber(waterBodyRequest.getGuiNumber());
                        deleteWaterBody.setUpdateBy(waterBodyRequest.getCreatedBy());
                        deleteWaterBody.setUserRoleCode(MiCensusVillageList.roleCode);
                        // An Investigator with no role code set is sent as "INV"; any other role
                        // sends roleCode as it is, which may be null.
                        if (MiCensusVillageList.roleName.equals("Investigator") && MiCensusVillageList.roleCode == null) {
                            deleteWaterBody.setUserRoleCode("INV");
                        }
                        deleteWaterBody.setVillageLGDCode(waterBodyRequest.getVillageCodeLGD());
                        deleteWaterBody.setWaterbodyScheduleId(waterBodyRequest.getWaterbodyScheduleId());

                        // The local row id is passed so the callback can delete that row once the
                        // server confirms.
                        miCENSUSDeleteWaterbody(waterBodyRequest.getId());
                    } else {
                        showAlert(WaterBodySchemeActivity.this, "इस योजना को हटाने के लिए कृपया मोबाइल का इंटरनेट कनेक्शन जांचें", false);
                    }
                }else {
                     if(waterBodyRequest.getId() >0){
                         appRepository.deleteWaterBodyById(waterBodyRequest.getId());
                     }
                }
                return 0;
            }

            // The surface-water and ground-water delete hooks are part of DeleteInterface but do
            // nothing on this screen.
            @Override
            public long deleteSurfaceBodyById(SurfaceWaterRequest surfaceWaterRequest) {
                return 0;
            }

            @Override
            public long deleteById(GroundWaterRequest groundWaterRequest) {
                return 0;
            }
        });
    }

    /**
     * Opens the add screen with startActivity; a new record reaches this list through the
     * repository observer, not through a returned result.
     */
    public void addJalNikayYojna(View v) {
        Intent intent = new Intent(this, AddWaterBodySchemeActivity.class);
        startActivity(intent);
    }


    /**
     * Requests the water-body master. The static field takes the body before its message is
     * checked, but it is cached under "BodyWaterMaster" only when the message equals "success"
     * ignoring case.
     */
    public void getWaterBMasterResponse() {
        showProgress();
        RestClient restClient = new RestClient(this.getApplicationContext());
        Call<WaterBodyResponse> call = restClient.getWebService().getWaterBodyMasters();
        call.enqueue(new Callback<WaterBodyResponse>() {
            @Override
            public void onResponse(Call<WaterBodyResponse> call, Response<WaterBodyResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    waterBodyResponse = response.body();
                    if (waterBodyResponse != null && waterBodyResponse.getResponseMessage().equalsIgnoreCase("success")) {
                        Log.e("------", "onResponse: " + waterBodyResponse.toString());
                        String responseJSON = gson.toJson(waterBodyResponse);
                        saveDATA(WaterBodySchemeActivity.this, "BodyWaterMaster", responseJSON);
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else {
                    // A 404 gets its own toast; every other unsuccessful HTTP code gets the
                    // generic server-error toast.
                    if (response.code() == 404) {
                        Toast.makeText(WaterBodySchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WaterBodySchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<WaterBodyResponse> call, Throwable t) {
                dismissProgress();
                // Timeout is tested before IOException because SocketTimeoutException is itself an
                // IOException; a cancelled call is only reached for non-IO failures and is
                // printed, not toasted.
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }

            }
        });
    }
    /**
     * Fetches surface-water master data for SurfaceWaterSchemeActivity: the reply goes into that
     * class's static field and is cached under "SerfaceWaterMaster"; this screen does not read it
     * itself.
     */
    public void getSurfaceWaterMasterResponse() {
        showProgress();
        RestClient restClient = new RestClient(this.getApplicationContext());
        Call<SerfaceWaterResponse> call = restClient.getWebService().getSerfaceWaterMasterResponse();
        call.enqueue(new Callback<SerfaceWaterResponse>() {
            @Override
            public void onResponse(Call<SerfaceWaterResponse> call, Response<SerfaceWaterResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    SurfaceWaterSchemeActivity.serfaceWaterResponse = response.body();
                    if (SurfaceWaterSchemeActivity.serfaceWaterResponse != null && SurfaceWaterSchemeActivity.serfaceWaterResponse.getResponseMessage().equalsIgnoreCase("success")) {
                        Log.e("------", "onResponse: " + SurfaceWaterSchemeActivity.serfaceWaterResponse.toString());

                        String responseJSON = gson.toJson(SurfaceWaterSchemeActivity.serfaceWaterResponse);
                        saveDATA(WaterBodySchemeActivity.this, "SerfaceWaterMaster", responseJSON);
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else {
                    if (response.code() == 404) {
                        Toast.makeText(WaterBodySchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WaterBodySchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SerfaceWaterResponse> call, Throwable t) {
                dismissProgress();

                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }
            }
        });
    }

    /**
     * Fetches the wards for the ULB code selected earlier; any non-null list, even an empty one,
     * is stored and cached under "WardMaster".
     */
    public void getWardResponse() {

        showProgress();
        RestClient restClient = new RestClient(this.getApplicationContext());
        Call<List<WardMasterResponse>> call = restClient.getWebService().getWardMasters(MiCensusVillageListAdapter.selectULB_LGCode);
        call.enqueue(new Callback<List<WardMasterResponse>>() {
            @Override
            public void onResponse(Call<List<WardMasterResponse>> call, Response<List<WardMasterResponse>> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    wardMasterResponseList = response.body();
                    if (wardMasterResponseList != null) {
                        Log.e("------", "onResponse: " + wardMasterResponseList.toString());

                        String responseJSON = gson.toJson(wardMasterResponseList);
                        saveDATA(WaterBodySchemeActivity.this, "WardMaster", responseJSON);
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else {
                    if (response.code() == 404) {
                        Toast.makeText(WaterBodySchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WaterBodySchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<List<WardMasterResponse>> call, Throwable t) {

                dismissProgress();
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }
            }
        });
    }

    /**
     * An Investigator's record is always updated with status 1. For a Supervisor, strValue
     * "review" gives status 2 and any other value gives 1. The local row changes only for a
     * successful reply with a body that reports a true status, and only for these two roles.
     */
    public void waterBodyFinalSubmission(FormFinalSubmitStatusRequest requestBody, int insertedID , boolean isUploaded , String strValue) {
        showProgress();
        RestClient restClient = new RestClient(this.getApplicationContext());
        Call<ServerApiInsertResponse> call = restClient.getWebService().FormFinalSubmitStatus(requestBody);
        call.enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isResponseStatus() && MiCensusVillageList.roleName.equals("Investigator")) {

                            // Marks the local row with status 1 using the form's server id, the
                            // selected village and the local row id.
                            appRepository.updateWaterBodyRequest(requestBody.getFormUniqueId(), MiCensusVillageListAdapter.selectVillageC , insertedID , isUploaded , 1);

                        } else if (response.body().isResponseStatus() && MiCensusVillageList.roleName.equals("Supervisor")){

                            // In this file the only caller passes "review", so a supervisor's
                            // successful submission always stores status 2 through
                            // updateWaterBodyRequestSup.
                            if (strValue.equalsIgnoreCase("review")){
                                appRepository.updateWaterBodyRequestSup(requestBody.getFormUniqueId(), MiCensusVillageListAdapter.selectVillageC , insertedID , isUploaded , 2);
                            }else {
                                appRepository.updateWaterBodyRequestSup(requestBody.getFormUniqueId(), MiCensusVillageListAdapter.selectVillageC , insertedID , isUploaded , 1);
                            }

                        }
                        // The server's message is shown for any non-null body, whether or not its
                        // status is true; only a true status changes the local row.
                        showToast(response.body().getResponseMessage());

                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(WaterBodySchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WaterBodySchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }
            }
        });
    }


    /**
     * Sends the request held in deleteWaterBody and, only on a successful reply with a true
     * status, removes the local row with the given id; any other outcome leaves the row in place.
     */
    public void miCENSUSDeleteWaterbody(int id) {
        showProgress();
        RestClient restClient = new RestClient(this.getApplicationContext());
        Call<ServerApiInsertResponse> call = restClient.getWebService().miCENSUSDeleteWaterbody(deleteWaterBody);
        call.enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isResponseStatus()) {
                            appRepository.deleteWaterBodyById(id);
                            showToast(response.body().getResponseMessage());

                        }else {
                            showToast("Data insertion fail");
                        }

                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(WaterBodySchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WaterBodySchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }
            }
        });
    }

    /**
     * Uploads the selected rows one by one. Each row is first given a one-item identification-key
     * list built from its *WaterBody fields and a one-item in-use list. Drafts are skipped with a
     * message naming their serial number. Rows that already have a server schedule id are sent as
     * updates; others are stored locally and then sent as inserts. Any exception ends the loop and
     * is only printed.
     */
    public void addSchemeBtn(View view) {
        try {
            if (adapter.getSelected().size() > 0) {

                if (signatuBase64 == null) {
                    showToast("कृपया हस्ताक्षर करें");
                    return;
                }
                for (int i = 0; i < adapter.getSelected().size(); i++) {
                    // Connectivity is checked per row, so a connection lost midway skips only the
                    // remaining rows, each with its own toast.
                    if (isNetworkAvailable()) {

                        WaterBodyRequest requestBody = adapter.getSelected().get(i);

                        List<WaterbodyuniqueidentificationkeylistItem> waterbodyuniqueidentificationkeylistItems = new ArrayList<>();
                        WaterbodyuniqueidentificationkeylistItem waterbodyuniqueidentificationkeylistItem = new WaterbodyuniqueidentificationkeylistItem();
                        waterbodyuniqueidentificationkeylistItem.setDistrictCodeLGD(requestBody.getDistrictCodeLGDWaterBody());
                        waterbodyuniqueidentificationkeylistItem.setTehsilCodeLGD(requestBody.getTehsilCodeLGDWaterBody());
                        waterbodyuniqueidentificationkeylistItem.setRU(requestBody.getRuWaterBody());
                        waterbodyuniqueidentificationkeylistItem.setSerialNumber(requestBody.getSerialNumberWaterBody());
                        waterbodyuniqueidentificationkeylistItem.setStateCode(requestBody.getStateCodeWaterBody());
                        waterbodyuniqueidentificationkeylistItem.setVillageCodeLGD(requestBody.getVillageCodeLGDWaterBody());
                        waterbodyuniqueidentificationkeylistItems.add(waterbodyuniqueidentificationkeylistItem);
                        requestBody.setWaterbodyuniqueidentificationkeylist(waterbodyuniqueidentificationkeylistItems);

                        List<WaterbodyinuseyesItem> waterbodyinuseyesItems = new ArrayList<>();
                        WaterbodyinuseyesItem waterbodyinuseyesItem = new WaterbodyinuseyesItem(requestBody.getIsWaterBodyUses());
                        waterbodyinuseyesItems.add(waterbodyinuseyesItem);
                        requestBody.setWaterbodyinuseyes(waterbodyinuseyesItems);

                        // Example with three selected rows: schedule 12 and not draft is sent as
                        // an update; schedule 0 and draft only shows the message; schedule 0 and
                        // not draft is stored, say as row 7, and sent as an insert with 7.
                        if( requestBody.getWaterbodyScheduleId() != 0){
                            if (!requestBody.isSaveAsDraft()) {
                                // The row object from the adapter is marked uploaded before the
                                // request is sent, so the flag is set whether or not the request
                                // then succeeds.
                                requestBody.setIsUploaded(true);
                                miCENSUSUpdateWaterbody(requestBody);
                            } else
                                showToast("कृपया अपलोड के लिए जाने से पहले क्रम संख्या - " + requestBody.getSerialNumber() + ", को पहले पूर्ण रूप से भर कर सेव करे");
                        } else {
                            if (!requestBody.isSaveAsDraft()) {
                                // The id returned by this local insert is the row that the insert
                                // callback later updates with the server's id.
                                long insertId = appRepository.insertWaterBodyData(requestBody);
                                requestBody.setIsUploaded(true);
                                miCENSUSInsertWaterBody(requestBody,insertId);
                            } else
                                showToast("कृपया अपलोड के लिए जाने से पहले क्रम संख्या - " + requestBody.getSerialNumber() + ", को पहले पूर्ण रूप से भर कर सेव करे");
                        }

                    } else {
                        showToast(getString(R.string.validation_internet_connection));
                    }
                }
            } else {
                showToast(getString(R.string.txt_select_one_item));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a new record; on a successful reply with a body it uploads the record's image and then
     * writes the server's returned data into local row insertId as uploaded with status 0.
     */
    public void miCENSUSInsertWaterBody(WaterBodyRequest requestBody, long insertId) {
        showProgress();
        RestClient restClient = new RestClient(this.getApplicationContext());
        Call<ServerApiInsertResponse> call = restClient.getWebService().miCENSUSInsertWaterbody(requestBody);
        call.enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();

                // When the status is false the server message is shown early; a null body makes
                // this throw, and the empty catch lets the HTTP checks below still run.
                try {
                    if (!response.body().isResponseStatus()) {
                        showToast(response.body().getResponseMessage());
                    }
                }catch (Exception e) {

                }

                // The local update below depends only on HTTP success and a non-null body, not on
                // the status flag checked above.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            if (null != requestBody) {
                                // The upload name is the plot survey number, an underscore and the
                                // image file's name; a null image path throws here, which the
                                // catch absorbs so the local update still runs.
                                File file = new File(requestBody.getWaterBodyImage());
                                uploadSupervisorCropImage(requestBody.getKhastaPlotSurveyNumber() + "_" + file.getName(), "MiCencusImages", MiCensusVillageListAdapter.selectVillageC, file);
                            }
                        }catch (Exception e ){
                            e.printStackTrace();
                        }
                        // insertId is narrowed to int, so this relies on local row ids fitting in
                        // the int range.
                        appRepository.updateWaterBodyRequest(response.body().getData() , MiCensusVillageListAdapter.selectVillageC , (int) insertId , true, 0);
                        showToast(response.body().getResponseMessage());

                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else {
                    if (response.code() == 404) {
                        Toast.makeText(WaterBodySchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WaterBodySchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }
            }
        });
    }

    /**
     * Sends an edited record that already has a server schedule id; on a successful reply with a
     * body it uploads the image and marks the local row, found by the record's own ids, as
     * uploaded with status 0.
     */
    public void miCENSUSUpdateWaterbody(WaterBodyRequest requestBody) {
        showProgress();
        RestClient restClient = new RestClient(this.getApplicationContext());
        Call<ServiceResponse> call = restClient.getWebService().miCENSUSUpdateWaterbody(requestBody);
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                dismissProgress();

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            if (null != requestBody) {
                                File file = new File(requestBody.getWaterBodyImage());
                                uploadSupervisorCropImage(requestBody.getKhastaPlotSurveyNumber() + "_" + file.getName(), "MiCencusImages", MiCensusVillageListAdapter.selectVillageC, file);
                            }
                        }catch (Exception e ){
                            e.printStackTrace();
                        }
                        appRepository.updateWaterBodyRequest(requestBody.getWaterbodyScheduleId(), MiCensusVillageListAdapter.selectVillageC ,requestBody.getId() , true , 0);

                        showToast(response.body().getResponseMessage());
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else {
                    if (response.code() == 404) {
                        Toast.makeText(WaterBodySchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WaterBodySchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                dismissProgress();
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }
            }
        });
    }

    /**
     * Uploads one image as a multipart part named "image", with the file name and the two codes as
     * the other arguments. The lock only covers building and enqueuing the call, since the upload
     * itself finishes on Retrofit's schedule.
     */
    private synchronized void uploadSupervisorCropImage(String UniqueCropId, String DistCode, String BhuCode, File imagepath) {
        try {
            RestClient restClient = new RestClient(this.getApplicationContext());
            Call<String> call = restClient.getWebService().fileUploaderApi(UniqueCropId, DistCode, BhuCode,
                    Utility.prepareFilePart(this, "image", imagepath, Uri.fromFile(imagepath)));

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Success is shown only when the body equals the expected text ignoring case;
                    // any other body and every failure stay silent apart from the log.
                    if (response.body() != null && response.body().equalsIgnoreCase("File Successfully Uploaded.")) {
                        Toast.makeText(WaterBodySchemeActivity.this, " सफलतापूर्वक अपडेट ", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.v("TAG", "Failure");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the supervisor's review for the selected rows, each as a form-status request with app
     * status 3, action "WBS", the current coordinates and the names and remarks copied from the
     * row.
     */
    public void schemeSupervisorUpdate(View view) {
        try {
            if (adapter.getSelected().size() > 0) {

                if (signatuBase64 == null) {
                    showToast("कृपया हस्ताक्षर करें");
                    return;
                }

                // Collects every selected schedule id, one per line, and shows the collected text
                // after each request sent and once more after the loop.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < adapter.getSelected().size(); i++) {
                    stringBuilder.append(adapter.getSelected().get(i).getWaterbodyScheduleId()).append("\n");

                    FormFinalSubmitStatusRequest formFinalSubmitStatusRequest = new FormFinalSubmitStatusRequest();
                    formFinalSubmitStatusRequest.setFormUniqueId(adapter.getSelected().get(i).getWaterbodyScheduleId());
                    formFinalSubmitStatusRequest.setUserRoleCode(MiCensusVillageList.roleCode);
                    formFinalSubmitStatusRequest.setUpdateBy(userId);
                    formFinalSubmitStatusRequest.setAppStatus(3);
                    formFinalSubmitStatusRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
                    formFinalSubmitStatusRequest.setInvestigatorName(adapter.getSelected().get(i).getInvestigatorName());
                    formFinalSubmitStatusRequest.setInvestigatorDesignation(adapter.getSelected().get(i).getInvestigatorDesignation());
                    formFinalSubmitStatusRequest.setInvestigatorMobileNumber(adapter.getSelected().get(i).getInvestigatorMobileNumber());
                    formFinalSubmitStatusRequest.setSupervisorName(adapter.getSelected().get(i).getSupervisorName());
                    formFinalSubmitStatusRequest.setSupervisorDesignation(adapter.getSelected().get(i).getSupervisorDesignation());
                    formFinalSubmitStatusRequest.setSupervisorMobileNumber(adapter.getSelected().get(i).getSupervisorMobileNumber());
                    formFinalSubmitStatusRequest.setRemarkInvestigator(adapter.getSelected().get(i).getRemark());
                    formFinalSubmitStatusRequest.setRemarkSupervisor(adapter.getSelected().get(i).getRemarkSuperVisor());


                    formFinalSubmitStatusRequest.setLatitude(MiCensusVillageList.lattitude);
                    formFinalSubmitStatusRequest.setLongitude(MiCensusVillageList.longitude);

                    formFinalSubmitStatusRequest.setAction("WBS");
                    // Only a Supervisor's requests are sent, carrying this signature and revision
                    // 2; for any other role the loop just collects ids.
                    if (MiCensusVillageList.roleName.equals("Supervisor")){
                        formFinalSubmitStatusRequest.setSupIsFinalised_Revision(2);
                        formFinalSubmitStatusRequest.setInvIsFinalised(0);
                        formFinalSubmitStatusRequest.setSupervisorSignature(signatuBase64);
                        formFinalSubmitStatusRequest.setInvestigatorSignature(".");

                        // Example: a row with investigator flag 1 and revision 0 is sent; flag 1
                        // with revision 1 or 2 is skipped silently; flag 0 shows a message with
                        // that row's serial number.
                        if(adapter.getSelected().get(i).getInvIsFinalised() == 1) {
                            if (adapter.getSelected().get(i).getSupIsFinalisedRevision() != 1 && adapter.getSelected().get(i).getSupIsFinalisedRevision() != 2) {
                                waterBodyFinalSubmission(formFinalSubmitStatusRequest , adapter.getSelected().get(i).getId() , adapter.getSelected().get(i).getIsUploaded(),"review");
                                showToast(stringBuilder.toString().trim());
                            }
                        } else {
                            showToast("यह क्रम संख्या - "+adapter.getSelected().get(i).getSerialNumber()+", पटवारी के द्वारा अंतिम जमा नहीं की गई है ।");
                        }
                    }
                }
                showToast(stringBuilder.toString().trim());
            } else {
                showToast(getString(R.string.txt_select_one_item));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the signature dialog for this activity.
     */
    public void doSignature(View view) {
        signatureDialog(this);
    }

    /**
     * Builds a fresh dialog on each call, with a new SignatureView filling the signature area and
     * the current date and time shown above it. It also creates the folder that save() writes the
     * signature file into.
     */
    public void signatureDialog(final BaseActivity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_get_signature);
        dialog.setCancelable(true);
        layout_signature_top = (FrameLayout) dialog.findViewById(R.id.layout_signature_top);
        final RelativeLayout mContent = (RelativeLayout) dialog.findViewById(R.id.layout_signature);


        final TextView tvDateTime = dialog.findViewById(R.id.tv_signature_datetime);
        tvDateTime.setText(Utility.totalDateFormat.format(new Date()));

        mSignature = new SignatureView(activity, null);
        mSignature.setBackgroundColor(Color.WHITE);
        mContent.addView(mSignature, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        Button mClear = (Button) dialog.findViewById(R.id.clear);
        Button mGetSign = (Button) dialog.findViewById(R.id.getsign);
        // The file name comes from the time the dialog opens, not the time of saving, in the
        // format yyyyMMdd_HHmmss under the app folder on external storage.
        String canonicalPath = Environment.getExternalStorageDirectory().getPath() + "/mpRevenue/CCE/";
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final String mPath = canonicalPath + timeStamp + ".png";

        File mFile1 = new File(canonicalPath);
        // mkdir creates only the last folder level and returns false when its parent is missing;
        // the result is not checked here.
        if (!mFile1.exists()) {
            mFile1.mkdir();
        }
        // Clear wipes the strokes but keeps the dialog open and leaves any signature saved earlier
        // untouched.
        mClear.setOnClickListener(v -> {
            Log.v("tag", "Panel Cleared");
            mSignature.clear(mContent);
        });
        // Saving refreshes the date and time text before the capture, so the saved image shows
        // when the signature was saved, and then closes the dialog.
        mGetSign.setOnClickListener(v -> {
            Log.v("tag", "Panel Saved");
            mContent.setDrawingCacheEnabled(true);
            layout_signature_top.setDrawingCacheEnabled(true);
            layout_signature_top.buildDrawingCache();
            tvDateTime.setText(Utility.totalDateFormat.format(new Date()));
            save(mContent, mPath);
            dialog.dismiss();
        });
        dialog.show();
    }

    // Method to save an image of the signature.
    public void save(View v, String StoredPath) {
        // Renders both views into a bitmap the size of layout_signature_top, shows that bitmap in
        // the investigator signature view, and stores it both as Base64 in signatuBase64 and as a
        // file at StoredPath.
        Log.v("tag", "Width: " + v.getWidth());
        Log.v("tag", "Height: " + v.getHeight());

        layout_signature_top.setDrawingCacheEnabled(true);
        layout_signature_top.buildDrawingCache();
        // Both views are drawn onto this one canvas, v first and the top layout after it, so the
        // top layout's drawing lands over v's.
        Bitmap bitmap = Bitmap.createBitmap(layout_signature_top.getWidth(), layout_signature_top.getHeight(), Bitmap.Config.ARGB_8888);
        invSignatureIV.setImageBitmap(bitmap);
        Canvas canvas = new Canvas(bitmap);
        try {
            v.draw(canvas);
            layout_signature_top.draw(canvas);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // JPEG at quality 100; these same bytes feed both the Base64 text and the file written
            // below.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // signatuBase64 is set before the file is written, so a failing file write still
            // leaves a usable signature for upload and review.
            signatuBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

            FileOutputStream mFileOutStream = new FileOutputStream(StoredPath);
            mFileOutStream.write(byteArray);
            mFileOutStream.flush();
            mFileOutStream.close();
        } catch (Exception e) {
            Log.v("log_tag", e.toString());
        }
    }

    /**
     * Applies the current search text to the adapter filter; an empty field shows every row, as
     * with the "All" filter option.
     */
    public void searchClick(View view) {
        try {
            adapter.getFilter().filter(edt_search.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}

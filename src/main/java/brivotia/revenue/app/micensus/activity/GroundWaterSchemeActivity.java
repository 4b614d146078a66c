/*
 * Shows the ground-water scheme records of the selected village, lets the user filter, select,
 * delete and sign them, and sends them to a remote web service. onCreate loads the registered
 * user, then initView sets up the screen by role and village state, then initData loads master
 * data and starts observing the repository. Each repository emission replaces the list and resets
 * which panels are visible. Upload (addSchemeBtn) and supervisor review (schemeSupervisorUpdate)
 * both read the adapter's selection, and both refuse to run until signatureDialog and save have
 * produced signatuBase64. Every network method follows one pattern: show progress, enqueue a
 * Retrofit call, dismiss progress in the callback, change the local repository only when the
 * reply's status is true, and toast in every other case.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.AddGroundWaterSchemeActivity;
import brivotia.revenue.app.micensus.AppRepository;
import brivotia.revenue.app.micensus.DeleteInterface;
import brivotia.revenue.app.micensus.SignatureView;
import brivotia.revenue.app.micensus.adapter.GroundWaterAdapter;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.DeleteWaterBody;
import brivotia.revenue.app.micensus.dto.FormFinalSubmitStatusRequest;
import brivotia.revenue.app.micensus.dto.GroundWaterMasterResponse;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.GroundfinancingsourceslistItem;
import brivotia.revenue.app.micensus.dto.ServerApiInsertResponse;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static brivotia.revenue.app.girdavari.utils.Utility.totalDateFormat;
import static brivotia.revenue.app.micensus.activity.MiCensusVillageList.lattitude;
import static brivotia.revenue.app.micensus.activity.MiCensusVillageList.longitude;
import static brivotia.revenue.app.micensus.activity.MiCensusVillageList.roleCode;
import static brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter.selectVillageC;
import static brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter.villageItemPosition;

/**
 * Screen state lives in instance fields. The master data and the last id are static, so they stay
 * set after this instance finishes.
 */
public class GroundWaterSchemeActivity extends BaseActivity {

    /**
     * Set in initData from the cached JSON, or by getGroundWaterMasterResponse when a reply with a
     * body arrives.
     */
    public static GroundWaterMasterResponse mGroundWaterMaster;
    /**
     * Set in initData from the cached JSON, or by the static getMICENSUSCategoryMasters, which
     * keeps the old value on an empty reply.
     */
    public static List<CastMasterResponse> castMasterResponseList;
    /**
     * Kept current by the observer on appRepository.getLastId(). A null emission resets it to 0.
     */
    public static Integer lastId = 0;
    private RegistrationDto dtoRegistration;
    private RecyclerView recycler_view;
    private TextView noRecordAvailable;
    private AppRepository appRepository;
    /**
     * Starts empty and is handed to the adapter. Each repository emission then replaces this
     * reference, and the new list is passed to adapter.setList.
     */
    private List<GroundWaterRequest> groundWaterRequestList = new ArrayList<>();

    private FloatingActionButton addItemBTN;
    private LinearLayout bottomRowLL;
    private TextView tvIs_finalised, signTV;
    private Button finalSubmitBTN, supeRvisorReviewBTN;
    private LinearLayout signatureLayLL;
    private GroundWaterAdapter adapter;
    private Dialog dialog;
    /**
     * signatuBase64 stays null until save() runs, and both submit methods stop while it is null.
     * The user fields stay "" when no registration row exists.
     */
    private String signatuBase64, userId = "", name = "", mobile = "", designation ="";
    private SignatureView mSignature;
    private FrameLayout layout_signature_top;
    private ImageView invSignatureIV;
    Gson gson;
    long insertedID;
    /**
     * Built inside the delete callback before miCENSUSDeleteGroundWater is called. That method
     * sends this field rather than a parameter, so it must be filled first.
     */
    DeleteWaterBody deleteWaterBody;
    EditText edt_search;
    /**
     * True means the next tap on the select-all menu item selects every row. Each tap flips it.
     */
    boolean isSelectedAll = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the guard, so finish() below only closes an already
        // inflated screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhujal_yojna);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without a selected village or a role, initView would dereference roleName. Returning
        // right after finish() keeps any later setup from running.
        if (MiCensusVillageListAdapter.selectVillageItem==null ||MiCensusVillageList.roleName==null){
            showToast("Please select village");
            finish();
            return;
        }
        // When no registration row exists, name, mobile, userId and designation keep their ""
        // defaults.
        dtoRegistration = DatabaseHelper.getInstance(this).getRegistrationDetail();
        if(dtoRegistration!=null){
            name = dtoRegistration.getUsername();
            mobile = dtoRegistration.getUsermobile();
            userId = dtoRegistration.getUserId();
            designation = dtoRegistration.getUsertype();
        }
        appRepository = AppRepository.getInstance(getApplication());
        // initView must run first because initData uses the adapter and views it creates.
        initView();
        initData();
    }

    private void initView() {
        signTV = findViewById(R.id.tv_sign);
        invSignatureIV = findViewById(R.id.iv_investigator_signature);
        finalSubmitBTN = findViewById(R.id.btnFinalSubmit);
        supeRvisorReviewBTN = findViewById(R.id.btnSupervisorReview);
        signatureLayLL = findViewById(R.id.ll_signature_lay);
        bottomRowLL = findViewById(R.id.ll_bottom_row);
        noRecordAvailable = findViewById(R.id.tv_no_record_available);
        addItemBTN = findViewById(R.id.btnAddItem);
        tvIs_finalised = findViewById(R.id.tv_is_finalised);
        recycler_view = findViewById(R.id.recycler_view);
     edt_search= findViewById(R.id.edt_search);
        finalSubmitBTN.setText(getString(R.string.txt_upload));
        // Supervisors never get the add button and always see the review button. For other roles
        // the village's isFinalised string decides, compared ignoring case. A value other than
        // "True" or "False" leaves the layout defaults unchanged.
        if (MiCensusVillageList.roleName.equals("Supervisor")) {
            addItemBTN.hide();
            signTV.setText(R.string.txt_super_signature);
            supeRvisorReviewBTN.setVisibility(View.VISIBLE);
        } else if (MiCensusVillageList.villagemappinglist.get(villageItemPosition).getIsFinalised().equalsIgnoreCase("True")) {
            addItemBTN.hide();
            tvIs_finalised.setVisibility(View.VISIBLE);
            signatureLayLL.setVisibility(View.GONE);
            bottomRowLL.setVisibility(View.GONE);
        } else if (MiCensusVillageList.villagemappinglist.get(villageItemPosition).getIsFinalised().equalsIgnoreCase("False")) {
            tvIs_finalised.setVisibility(View.GONE);
            signatureLayLL.setVisibility(View.VISIBLE);
            bottomRowLL.setVisibility(View.VISIBLE);
        }
        // The adapter starts on the empty list. Real rows arrive later through the repository
        // observer in initData.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroundWaterAdapter(this, groundWaterRequestList, GroundWaterSchemeActivity.class.getName());
        recycler_view.setAdapter(adapter);

        // Typing itself does not filter. Only clearing the box resets the filter, and a search
        // runs only through searchClick.
        edt_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("-----", "beforeTextChanged: " + s);
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("-----", "onTextChanged: " + s);
                // An empty filter string is the same call the "All" popup option makes.
                if(s.length() == 0 ) {
                    adapter.getFilter().filter("");
                }
            }
        });
        // Keeps the last entry whose village code matches selectVillageC, ignoring case. With no
        // match, villageItemPosition keeps its incoming value. The role branches above have
        // already read the old value, while the observers in initData read the one set here.
        for (int i = 0; i < MiCensusVillageList.villagemappinglist.size(); i++) {

            if (MiCensusVillageList.villagemappinglist.get(i).getVillageLGCode().
                    equalsIgnoreCase(selectVillageC)) {
                villageItemPosition = i;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_all_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

            // isSelectedAll starts true, so the first tap selects all and the second unselects.
            // Returning true consumes the event before it reaches the superclass.
            case R.id.ic_select_all:
                if (isSelectedAll) {
                    isSelectedAll = false;
                    adapter.selectAll();
                } else {
                    isSelectedAll = true;
                    adapter.unSelectAll();
                }
                return true;
            case R.id.ic_filter:
                showFilterPopup();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showFilterPopup() {
        // Anchors the popup to the toolbar view that shows the filter action, looked up by the
        // menu item's own id.
        View menuItemView = findViewById(R.id.ic_filter); // SAME ID AS MENU ID
        PopupMenu popup = new PopupMenu(this, menuItemView);
        popup.inflate(R.menu.popup_filters);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Each option filters the adapter by a status keyword: "" for all, then "Save",
                // "Draft" and "Uploaded". Unknown items return false so they are not consumed.
                switch (item.getItemId()) {
                    case R.id.action_all:

                        adapter.getFilter().filter("");
                        Toast.makeText(GroundWaterSchemeActivity.this, "All!", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.action_save:
                        adapter.getFilter().filter("Save");
                        Toast.makeText(GroundWaterSchemeActivity.this, "Save!", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.action_save_as_draft:
                        adapter.getFilter().filter("Draft");
                        Toast.makeText(GroundWaterSchemeActivity.this, "Draft!", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.action_uploded:
                        adapter.getFilter().filter("Uploaded");
                        Toast.makeText(GroundWaterSchemeActivity.this, "Uploaded!", Toast.LENGTH_SHORT).show();
                        return true;
                    default:
                        return false;
                }
            }
        });
        popup.show(); //showing popup menu
    }

    private void initData() {
        gson = new Gson();
        // The requests are asynchronous, so the cache reads below see what an earlier run saved,
        // not these replies. When the cache is empty, each master is requested again whether or
        // not the device is online.
        if (isNetworkAvailable()) {
            getGroundWaterMasterResponse();
            getMICENSUSCategoryMasters(this);
        }
        // Reads the same key that getGroundWaterMasterResponse writes after a successful reply.
        String groundWaterMaster = getDATA("GroundWaterMaster");
        if (groundWaterMaster.equalsIgnoreCase("")) {
            getGroundWaterMasterResponse();
        } else {
            mGroundWaterMaster = gson.fromJson(groundWaterMaster, GroundWaterMasterResponse.class);
        }
        String castData = getDATA("CastMaster");
        if (castData.equalsIgnoreCase("")) {
            getMICENSUSCategoryMasters(this);
        } else {
            // A TypeToken is needed because a plain List.class would lose the element type to
            // erasure, and Gson would not build CastMasterResponse objects.
            castMasterResponseList = gson.fromJson(castData, new TypeToken<List<CastMasterResponse>>() {
            }.getType());
        }
        // The visibility calls are ordered so that later ones win. A non-empty list first shows
        // everything. Supervisor role then hides the bottom row and the signature. A finalised or
        // finalisation-only village then hides the add button as well. An empty or null list
        // always ends with the no-record text shown and both panels hidden.
        appRepository.getData().observe(this, groundWaterRequestList -> {

            if (groundWaterRequestList != null && groundWaterRequestList.size() > 0) {

                recycler_view.setVisibility(View.VISIBLE);
                noRecordAvailable.setVisibility(View.GONE);
                signatureLayLL.setVisibility(View.VISIBLE);
                bottomRowLL.setVisibility(View.VISIBLE);
                if (MiCensusVillageList.roleName.equals("Supervisor")) {
                    tvIs_finalised.setVisibility(View.GONE);
                    bottomRowLL.setVisibility(View.GONE);
                    signatureLayLL.setVisibility(View.GONE);
                }
                // The lambda parameter shadows the field, so this. is needed to store into the
                // activity's field.
                this.groundWaterRequestList = groundWaterRequestList;
                Log.e("--------", "onCreate: "+ this.groundWaterRequestList.toString());

                if (MiCensusVillageList.villagemappinglist.get(villageItemPosition).getIsFinalised().equalsIgnoreCase("True") || MiCensusVillageList.villagemappinglist.get(villageItemPosition).isForFinalisationOnly()) {
                    addItemBTN.hide();
                    signatureLayLL.setVisibility(View.GONE);
                    bottomRowLL.setVisibility(View.GONE);
                }

                adapter.setList(this.groundWaterRequestList);

            } else {
                if (MiCensusVillageList.villagemappinglist.get(villageItemPosition).getIsFinalised().equalsIgnoreCase("True") || MiCensusVillageList.villagemappinglist.get(villageItemPosition).isForFinalisationOnly()) {
                    addItemBTN.hide();
                    signatureLayLL.setVisibility(View.GONE);
                    bottomRowLL.setVisibility(View.GONE);
                }
                recycler_view.setVisibility(View.GONE);
                noRecordAvailable.setVisibility(View.VISIBLE);
                signatureLayLL.setVisibility(View.GONE);
                bottomRowLL.setVisibility(View.GONE);
            }
        });
        // Keeps the static lastId mirrored from the repository, using 0 when the value is null.
        appRepository.getLastId().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer id) {
                if(id != null){
                    lastId = id;
                } else {
                    lastId = 0;
                }
            }
        });
        // The adapter calls back here to delete a row. Rows with a positive server schedule id
        // must be deleted on the server first, and the local row goes only after the server
        // confirms. Rows with no server id (0 or below) are removed locally at once. The return
        // value is always 0.
        adapter.setLister(new DeleteInterface() {
            @Override
            public long deleteById(GroundWaterRequest body) {
                Log.e("TAG", "---initView: "+body.getGroundWaterScheduleId() );
                Log.e("TAG", "---initView: "+body.getId() );
                Log.e("TAG", "---initView: "+body.getGuiNumber() );
                if (body.getGroundWaterScheduleId() > 0){
                    if (isNetworkAvailable()){
                        deleteWaterBody = new DeleteWaterBody();
                        deleteWaterBody.setGUINumber(body.getGuiNumber());
                        deleteWaterBody.setUpdateBy(body.getCreatedBy());
                        // Uses the shared roleCode. An Investigator whose roleCode is null falls
                        // back to the literal "INV".
                        deleteWaterBody.setUserRoleCode(roleCode);
                        if (MiCensusVillageList.roleName.equals("Investigator")  &&
                                roleCode==null){
                            deleteWaterBody.setUserRoleCode("INV");
                        }
                        deleteWaterBody.setVillageLGDCode(body.getVillageCodeLGD());
                        deleteWaterBody.setGwScheduleId(body.getGroundWaterScheduleId());

                        // Passes the local row id so the success callback can remove that same row
                        // once the server accepts the delete.
                        miCENSUSDeleteGroundWater(body.getId());
                    } else {
                        // Offline, nothing is deleted, locally or remotely. Only this alert is
                        // shown.
                        showAlert(GroundWaterSchemeActivity.this,
                                "\u0907\u0938 \u092f\u094b\u091c\u0928\u093e \u0915\u094b \u0939\u091f\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0915\u0943\u092a\u092f\u093e \u092e\u094b\u092c\u093e\u0907\u0932 \u0915\u093e \u0907\u0902\u091f\u0930\u0928\u0947\u091f \u0915\u0928\u0947\u0915\u094d\u0936\u0928 \u091c\u093e\u0902\u091a\u0947\u0902",
                                false
                        );
                    }

                } else {
                    appRepository.deleteGroundWaterById(body.getId());
                }
                return 0;


            }

            // The surface-water and water-body hooks do nothing on this screen and return 0.
            @Override
            public long deleteSurfaceBodyById(SurfaceWaterRequest surfaceWaterRequest) {

                return 0;
            }

            @Override
            public long deleteWaterBodyById(WaterBodyRequest waterBodyRequest) {
                return 0;
            }
        });
    }

    public void addGroundWaterScheme(View view) {
        startActivity(new Intent(this, AddGroundWaterSchemeActivity.class));
    }

    /**
     * On a successful reply with a body, the static master is replaced and cached as JSON for
     * initData to read next time. A null body, a 404 and other errors each get their own toast.
     */
    public void getGroundWaterMasterResponse() {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().getGroundWaterMasterResponse().enqueue(new Callback<GroundWaterMasterResponse>() {
            @Override
            public void onResponse(Call<GroundWaterMasterResponse> call, Response<GroundWaterMasterResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    GroundWaterMasterResponse body = response.body();
                    if (body != null) {
                        mGroundWaterMaster = body;
                        Log.e("------", "onResponse: " + mGroundWaterMaster.toString());

                        Gson gson = new Gson();
                        String jsonlstr = gson.toJson(mGroundWaterMaster);
                        saveDATA(GroundWaterSchemeActivity.this, "GroundWaterMaster", jsonlstr);
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else {
                    if (response.code() != 404) {
                        Toast.makeText(GroundWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(GroundWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onFailure(Call<GroundWaterMasterResponse> call, Throwable t) {
                dismissProgress();
                // SocketTimeoutException is itself an IOException, so it must be tested first to
                // get its own message. Cancelled calls are only printed, with no toast.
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
     * Static and driven by the BaseActivity passed in, which is used for progress, toasts and
     * saveDATA. The result still lands in this class's static list.
     */
    public static void getMICENSUSCategoryMasters(BaseActivity baseActivity) {
        baseActivity.showProgress();
        new RestClient(baseActivity).getWebService().getMICENSUSCategoryMasters().enqueue(new Callback<List<CastMasterResponse>>() {
            @Override
            public void onResponse(Call<List<CastMasterResponse>> call, Response<List<CastMasterResponse>> response) {
                baseActivity.dismissProgress();
                if (response.isSuccessful()) {
                    List<CastMasterResponse> body = response.body();
                    // The body is assigned to the static list only after this check, so a null or
                    // empty response keeps what was loaded from cache.
                    if (body != null && !body.isEmpty()) {
                        castMasterResponseList = body;
                        Log.e("------", "onResponse: " + castMasterResponseList.toString());
                        // A failure while serializing or saving is printed and swallowed, and the
                        // in-memory list has already been updated.
                        try {
                            Gson gson = new Gson();
                            String jsonlstr = gson.toJson(castMasterResponseList);
                            baseActivity.saveDATA(baseActivity, "CastMaster", jsonlstr);
                        } catch (Exception nullExeption) {
                            nullExeption.printStackTrace();
                        }
                    } else {
                        Toast.makeText(baseActivity, baseActivity.getString(R.string.data_not_available), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (response.code() != 404) {
                        Toast.makeText(baseActivity, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(baseActivity, "File not found.", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<List<CastMasterResponse>> call, Throwable t) {
                baseActivity.dismissProgress();
                // The toast calls are wrapped so that an exception raised here is printed instead
                // of escaping the callback.
                try {
                    if (t instanceof SocketTimeoutException) {
                        Toast.makeText(baseActivity, "Connection Timeout :", Toast.LENGTH_LONG).show();
                    } else if (t instanceof IOException) {
                        Toast.makeText(baseActivity, baseActivity.getString(R.string.validation_internet_connection), Toast.LENGTH_LONG).show();
                    } else if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        Toast.makeText(baseActivity, baseActivity.getString(R.string.validation_internet_connection), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * On a reply whose status is true the local row's status follows the role. An Investigator
     * gets 1. A Supervisor gets 2 when strValue is "review" (case-insensitive), otherwise 1. Any
     * other role or a false status updates nothing locally, but the server message is still shown.
     */
    public void groundWaterFinalSubmission(FormFinalSubmitStatusRequest body, int id, boolean isUploaded, String strValue) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().FormFinalSubmitStatus(body).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isResponseStatus() && MiCensusVillageList.roleName.equals("Investigator")) {
                            // Investigator rows are updated through updateGroundWater with status
                            // 1. The caller in this class always passes "review", so supervisor
                            // submissions made from here write 2.
                            appRepository.updateGroundWater(body.getFormUniqueId(), selectVillageC, id, isUploaded, 1);

                        } else if (response.body().isResponseStatus() && MiCensusVillageList.roleName.equals("Supervisor")) {
                            if (strValue.equalsIgnoreCase("review")) {
                                appRepository.updateGroundWaterSup(body.getFormUniqueId(), selectVillageC, id, isUploaded, 2);
                            } else {
                                appRepository.updateGroundWaterSup(body.getFormUniqueId(), selectVillageC, id, isUploaded, 1);
                            }
                        }
                        // The server's message is shown whether the status was true or false.
                        showToast(response.body().getResponseMessage());
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else {
                    if (response.code() == 404) {
                        Toast.makeText(GroundWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(GroundWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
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
     * The id is the local row id. The request itself is the deleteWaterBody field, so the local
     * delete happens only when the reply is successful, non-null and its status is true.
     */
    public void miCENSUSDeleteGroundWater(int  id ) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().miCENSUSDeleteGroundWater(deleteWaterBody).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isResponseStatus()){
                            appRepository.deleteGroundWaterById(id);
                            showToast(response.body().getResponseMessage());
                        }else{
                            showToast("Data insertion fail");
                        }
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else {
                    if (response.code() == 404) {
                        Toast.makeText(GroundWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(GroundWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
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
     * Uploads each selected row. It needs at least one selected row and a captured signature.
     * Network availability is checked per row, so a row checked while offline only gets a toast,
     * and the loop moves on.
     */
    public void addSchemeBtn(View view) {
        try {
            if (adapter.getSelected().size() > 0) {
                if (signatuBase64 == null ) {
                    showToast(("कृपया हस्ताक्षर करें"));
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < adapter.getSelected().size(); i++) {

                    if(isNetworkAvailable()) {
                        GroundWaterRequest body = adapter.getSelected().get(i);
                        // Up to two financing-source fields become the nested list the request
                        // carries. A row with both null keeps whatever list it already had.
                        if (body.getFinancingSources1() != null || body.getFinancingSources2() != null) {

                            List<GroundfinancingsourceslistItem> financingSourcesList = new ArrayList<>();
                            try {
                                if (body.getFinancingSources1() != null) {
                                    financingSourcesList.add(new GroundfinancingsourceslistItem(body.getFinancingSources1()));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (body.getFinancingSources2() != null) {
                                    financingSourcesList.add(new GroundfinancingsourceslistItem(body.getFinancingSources2()));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            body.setGroundfinancingsourceslist(financingSourcesList);
                        }
                        // A non-zero schedule id means the server already has the row, so it is
                        // updated. Zero means it is new and gets inserted. Drafts are never sent,
                        // and the toast names their serial number.
                        if (body.getGroundWaterScheduleId() != 0) {
                            if (!body.isSaveAsDraft()) {
                                // The uploaded flag is set on the object being sent. The local row
                                // is only marked uploaded once the server replies with a true
                                // status.
                                body.setUploaded(true);
                                miCENSUSUpdateGroundWater(body);
                            } else {
                                showToast(("कृपया अपलोड के लिए जाने से पहले क्रम संख्या - " + body.getSerialNumber() + ", को पहले पूर्ण रूप से भर कर सेव करे"));
                            }
                        } else {
                            if (!body.isSaveAsDraft()) {
                                // The id returned by the local insert is carried to the success
                                // callback, which uses it to write the server-assigned id back
                                // onto that row.
                                long insertedId = appRepository.insertGroundWaterData(body);
                                body.setUploaded(true);
                                miCENSUSInsertGroundWater(body, insertedId);
                            } else {
                                showToast(("कृपया अपलोड के लिए जाने से पहले क्रम संख्या - " + body.getSerialNumber() + ", को पहले पूर्ण रूप से भर कर सेव करे"));
                            }
                        }
                    } else {
                        showToast(getString(R.string.validation_internet_connection));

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
     * On a true status, the record's image is uploaded under a name like khasra_gui_file.jpg. The
     * local row is then marked uploaded under its existing schedule id.
     */
    public void miCENSUSUpdateGroundWater(GroundWaterRequest body) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().miCENSUSUpdateGroundWater(body).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isResponseStatus()){
                            try {
                                if (body != null){
                                    // A null image path makes new File throw NullPointerException.
                                    // The catch swallows it, so the local update below still runs.
                                    File Finalfile = new File(body.getGroundWaterBodyImage());
                                    uploadSupervisorCropImage(body.getKhasraNumber()+"_"+body.getGuiNumber()+ "_" + Finalfile.getName(), "MiCencusImages", selectVillageC, Finalfile);

                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            appRepository.updateGroundWater(body.getGroundWaterScheduleId(), selectVillageC, body.getId(),true,0);


                            showToast(response.body().getResponseMessage());
                        }else{
                            try {
                                // If reading the message throws, a fixed failure text is shown
                                // instead.
                                showToast(response.body().getResponseMessage());
                            }catch (Exception casteException){
                                showToast("Data insertion fail");
                                casteException.printStackTrace();
                            }
                        }
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else {
                    if (response.code() == 404) {
                        Toast.makeText(GroundWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(GroundWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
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
     * Same flow as the update, but the schedule id written locally comes from the reply's data.
     * The local id is narrowed from long to int for the repository call.
     */
    public void miCENSUSInsertGroundWater(GroundWaterRequest body, long id) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().miCENSUSInsertGroundWater(body).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isResponseStatus()){
                            try {
                                if (body != null){
                                    File Finalfile = new File(body.getGroundWaterBodyImage());
                                   uploadSupervisorCropImage(body.getKhasraNumber()+"_"+body.getGuiNumber()+ "_" + Finalfile.getName(), "MiCencusImages", selectVillageC, Finalfile);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The local row gets the server's id, so the next upload of this row
                            // goes through miCENSUSUpdateGroundWater instead.
                            appRepository.updateGroundWater(response.body().getData(), selectVillageC,(int)id,true,0);

                            showToast(response.body().getResponseMessage());
                        }else{
                            showToast(response.body().getResponseMessage());
                        }
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else {
                    if (response.code() == 404) {
                        Toast.makeText(GroundWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(GroundWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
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
     * Sends the image as a multipart part named "image". Callers fill the three string slots with
     * a composed file name, a fixed folder label and the village code. Synchronized on the
     * activity, so two calls cannot build requests at the same time.
     */
    private synchronized void uploadSupervisorCropImage(String UniqueCropId, String DistCode, String BhuCode, File imagepath) {
        try {
            new RestClient(getApplicationContext()).getWebService().fileUploaderApi(UniqueCropId, DistCode, BhuCode, Utility.prepareFilePart(this, "image", imagepath, Uri.fromFile(imagepath))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Success is recognised only by this exact body text, compared ignoring case.
                    // Any other reply, or a failure, is only logged and shows no toast.
                    if (response.body() != null && response.body().equalsIgnoreCase("File Successfully Uploaded.")) {
                        Toast.makeText(GroundWaterSchemeActivity.this, " सफलतापूर्वक अपडेट ", Toast.LENGTH_SHORT).show();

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
     * Sends a review status for each selected row. Every request carries app status 3, action
     * "GWS", and the current coordinates. Only the Supervisor role actually sends anything: for
     * other roles requests are built and dropped.
     */
    public void schemeSupervisorUpdate(View view) {

    try {
        if (adapter.getSelected().size() > 0) {
            if (signatuBase64 == null ) {
                showToast(("कृपया हस्ताक्षर करें"));
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < adapter.getSelected().size(); i++) {
                stringBuilder.append(adapter.getSelected().get(i).getGroundWaterScheduleId());
                stringBuilder.append("\n");
                FormFinalSubmitStatusRequest request = new FormFinalSubmitStatusRequest();
                request.setFormUniqueId(adapter.getSelected().get(i).getGroundWaterScheduleId());
                request.setUserRoleCode(roleCode);
                request.setUpdateBy(userId);
                request.setAppStatus(3);
                request.setVillageCodeLGD(selectVillageC);
                request.setInvestigatorName(adapter.getSelected().get(i).getInvestigatorName());
                request.setInvestigatorDesignation(adapter.getSelected().get(i).getInvestigatorDesignation());
                request.setInvestigatorMobileNumber(adapter.getSelected().get(i).getInvestigatorMobileNumber());
                request.setSupervisorName(adapter.getSelected().get(i).getSupervisorName());
                request.setSupervisorDesignation(adapter.getSelected().get(i).getSupervisorDesignation());
                request.setSupervisorMobileNumber(adapter.getSelected().get(i).getSupervisorMobileNumber());
                request.setRemarkInvestigator(adapter.getSelected().get(i).getRemark());
                request.setRemarkSupervisor(adapter.getSelected().get(i).getRemarkSuperVisor());
                request.setLatitude(lattitude);
                request.setLongitude(longitude);
                request.setAction("GWS");

                if (MiCensusVillageList.roleName.equals("Supervisor")) {
                    request.setSupIsFinalised_Revision(2);
                    request.setInvIsFinalised(0);
                    request.setSupervisorSignature(signatuBase64);
                    request.setInvestigatorSignature(".");
                    // A row is sent only when the investigator has finalised it (1) and it is not
                    // already in supervisor revision 2. Otherwise a toast names its serial number.
                    if (adapter.getSelected().get(i).getInvIsFinalised() ==1
                            && adapter.getSelected().get(i).getSupIsFinalisedRevision() !=2) {
                        groundWaterFinalSubmission(request, adapter.getSelected().get(i).getId(), adapter.getSelected().get(i).isUploaded(), "review");
                    }else {
                        showToast("यह क्रम संख्या - " + adapter.getSelected().get(i).getSerialNumber() + ", पटवारी के द्वारा अंतिम जमा नहीं की गई है ।");

                    }
                }
            }
            // Lists the schedule ids of every selected row, one per line, whether or not they were
            // sent. Ids 12 and 15 give "12\n15".
            showToast(stringBuilder.toString().trim());

        } else {
            showToast(getString(R.string.txt_select_one_item));
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    }

    public void doSignature(View view) {
        signatureDialog(this);
    }

    /**
     * Builds a title-less dialog with a white SignatureView filling the container and a timestamp
     * label. Save captures the signature, and Clear wipes it.
     */
    public void signatureDialog(BaseActivity activity) {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_get_signature);
        dialog.setCancelable(true);
        layout_signature_top = dialog.findViewById(R.id.layout_signature_top);
        RelativeLayout mContent = dialog.findViewById(R.id.layout_signature);
        TextView tv = dialog.findViewById(R.id.tv_signature_datetime);
        tv.setText(totalDateFormat.format(new Date()));
        mSignature = new SignatureView(activity, null);
        mSignature.setBackgroundColor(Color.WHITE);
        mContent.addView(mSignature, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button mClear = dialog.findViewById(R.id.clear);
        Button mGetSign = dialog.findViewById(R.id.getsign);
        String path = Environment.getExternalStorageDirectory().getPath() + "/mpRevenue/CCE/";
        // The file name is stamped when the dialog opens, so reopening the dialog gives a new
        // file. The time of saving does not change it.
        String path_to_save = path + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".png";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        mClear.setOnClickListener(v -> {
            Log.v("tag", "Panel Cleared");
            mSignature.clear(mContent);
        });

        // The label is refreshed just before capture, so the saved image shows the moment of
        // saving. The dialog closes even if saving failed.
        mGetSign.setOnClickListener(v -> {
            Log.v("tag", "Panel Saved");
            mContent.setDrawingCacheEnabled(true);
            layout_signature_top.setDrawingCacheEnabled(true);
            layout_signature_top.buildDrawingCache();
            tv.setText(totalDateFormat.format(new Date()));
            save(mContent, path_to_save);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The bitmap takes the size of layout_signature_top. It is created before the try, so a view
     * not yet measured (width or height 0) makes createBitmap throw out of this method. The
     * signature pad is drawn first and the top layout over it.
     */
    public void save(View v, String StoredPath) {

        Log.v("tag", "Width: " + v.getWidth());
        Log.v("tag", "Height: " + v.getHeight());
        layout_signature_top.setDrawingCacheEnabled(true);
        layout_signature_top.buildDrawingCache();
        Bitmap myBitmap = Bitmap.createBitmap(layout_signature_top.getWidth(), layout_signature_top.getHeight(), Bitmap.Config.ARGB_8888);
        invSignatureIV.setImageBitmap(myBitmap);
        Canvas canvas = new Canvas(myBitmap);
        try {
            v.draw(canvas);
            layout_signature_top.draw(canvas);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // signatuBase64 is set before the file write, so the signature counts as captured even
            // if writing the file fails. Base64.DEFAULT inserts line breaks into the encoded text.
            signatuBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            FileOutputStream mFileOutStream = new FileOutputStream(StoredPath);
            try {
                mFileOutStream.write(byteArray);
                mFileOutStream.flush();
            } finally {
                mFileOutStream.close();
            }
        } catch (Exception e) {
            Log.v("log_tag", e.toString());
        }
    }

    /**
     * Filters by the search box text on demand. Any exception from the filter is printed.
     */
    public void searchClick(View view) {
        try
        {
            adapter.getFilter().filter(edt_search.getText().toString());

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}

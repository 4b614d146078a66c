/*
 * Lists stored surface-water scheme records for filtering, search, selection and signing, and
 * sends chosen records, their photos and supervisor review statuses to the census web service. An
 * AppRepository LiveData observer passes each stored list to SurfaceWaterAdapter; each server call
 * is an enqueued Retrofit request whose success callback updates the local row, which the observer
 * then shows. Role, village and finalisation state come from static fields of MiCensusVillageList
 * and MiCensusVillageListAdapter, which the start-up guard requires. Upload and review both need a
 * signature saved first through the dialog.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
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
import brivotia.revenue.app.micensus.AddSurfaceWaterSchemeActivity;
import brivotia.revenue.app.micensus.AddWaterBodySchemeActivity;
import brivotia.revenue.app.micensus.AppRepository;
import brivotia.revenue.app.micensus.DeleteInterface;
import brivotia.revenue.app.micensus.SignatureView;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.adapter.SurfaceWaterAdapter;
import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.DeleteWaterBody;
import brivotia.revenue.app.micensus.dto.FormFinalSubmitStatusRequest;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.ServerApiInsertResponse;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.SurfacefinancingsourceslistItem;
import brivotia.revenue.app.micensus.dto.SurfacewaterbodyschedulelistItem;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.micensus.dto.serfacewater.SerfaceWaterResponse;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on helpers inherited from BaseActivity (showToast, showProgress, dismissProgress,
 * getDATA, saveDATA, isNetworkAvailable, showAlert). Several public methods take a single View
 * parameter, the signature Android uses for click handlers named in a layout.
 */
public class SurfaceWaterSchemeActivity extends BaseActivity {

    /**
     * Latest local surface-water id reported by the repository's getLastIdSW LiveData, or 0 when
     * it reports null. Being static, it outlives this activity and can be read from other classes.
     */
    public static Integer lastId = 0;
    /**
     * Surface-water master data, parsed from the JSON cached under "SerfaceWaterMaster" or taken
     * from the server reply. The server path assigns it even when the reply message is not
     * "success".
     */
    public static SerfaceWaterResponse serfaceWaterResponse;
    private LinearLayout bottomRowLL;
    private FrameLayout layout_signature_top;
    private ImageView invSignatureIV;
    private TextView signTV, noRecordAvailable, tvIs_finalised;
    private FloatingActionButton addItemBTN;
    private LinearLayout signatureLayLL;
    private RecyclerView recycler_view;
    private Dialog dialog;
    private SignatureView mSignature;
    /**
     * Registration of the signed-in user; when the database has none, the four strings below keep
     * their empty defaults.
     */
    private RegistrationDto dtoRegistration;
    /**
     * Sent as updateBy in review requests, so an empty string goes out when no registration
     * exists.
     */
    private String userId = "";
    private String name = "";
    private String mobile = "";
    private String designation = "";
    private Button finalSubmitBTN, supeRvisorReviewBTN;

    /**
     * Starts empty so the adapter is built on a non-null list; the LiveData observer later
     * replaces this reference with each list from the repository.
     */
    private List<SurfaceWaterRequest> surfaceWaterRequestArrayList;
    private List<WaterBodyRequest> waterBodyRequestList;
    Gson gson;
    EditText edt_search;
    /**
     * Request for the server-side delete, filled in the adapter's delete callback just before
     * miCENSUSDeleteSbody reads it.
     */
    DeleteWaterBody deleteWaterBody;
    private SurfaceWaterAdapter adapter;
    private AppRepository appRepository;
    long insertedID;
    /**
     * true means the next tap on the select-all item selects every row; false means it clears the
     * selection. It starts true, so the first tap selects all.
     */
    boolean isSelectedAll = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activity_satahi_jal_yojana);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Leaves at once when no village is selected or the role is unknown, since initView
        // dereferences roleName and the village list. The return stops the rest of onCreate from
        // running after finish().
        if (MiCensusVillageListAdapter.selectVillageItem == null || MiCensusVillageList.roleName == null) {
            showToast("Please select village");
            finish();
            return;
        }
        dtoRegistration = DatabaseHelper.getInstance(this).getRegistrationDetail();
        if (dtoRegistration != null) {
            name = dtoRegistration.getUsername();
            mobile = dtoRegistration.getUsermobile();
            userId = dtoRegistration.getUserId();
            designation = dtoRegistration.getUsertype();
        }
        // Repository used by the upload and delete callbacks; initData also obtains its own local
        // reference through the same getInstance call.
        appRepository = AppRepository.getInstance(getApplication());
        // initView must run first: it creates the adapter and the views that initData's observers
        // and listener write to.
        initView();
        initData();
    }

    /**
     * Finds the views, sets role-dependent visibility, builds the adapter and the search watcher,
     * then recomputes the selected village's position.
     */
    private void initView() {
        surfaceWaterRequestArrayList = new ArrayList<>();
        waterBodyRequestList = new ArrayList<>();
        edt_search = findViewById(R.id.edt_search);
        signTV = findViewById(R.id.tv_sign);
        invSignatureIV = findViewById(R.id.iv_investigator_signature);
        finalSubmitBTN = findViewById(R.id.btnFinalSubmit);
        supeRvisorReviewBTN = findViewById(R.id.btnSupervisorReview);
        noRecordAvailable = findViewById(R.id.tv_no_record_available);
        signatureLayLL = findViewById(R.id.ll_signature_lay);
        bottomRowLL = findViewById(R.id.ll_bottom_row);
        addItemBTN = findViewById(R.id.btnAddItem);
        tvIs_finalised = findViewById(R.id.tv_is_finalised);
        finalSubmitBTN.setText(getString(R.string.txt_upload));
        // Supervisors review rather than enter data, so the add button is hidden and the review
        // button shown.
        if (MiCensusVillageList.roleName.equals("Supervisor")) {
            addItemBTN.hide();
            signTV.setText(R.string.txt_super_signature);
            supeRvisorReviewBTN.setVisibility(View.VISIBLE);

        } else {
            // For other roles the village's IsFinalised flag decides: "True" hides adding, the
            // signature block and the bottom buttons and shows the finalised label; "False" shows
            // the signature block and buttons; any other value leaves the layout's defaults. This
            // reads villageItemPosition as it stood on entry, before the loop at the end of this
            // method updates it.
            if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True")) {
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
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SurfaceWaterAdapter(this, surfaceWaterRequestArrayList, GroundWaterSchemeActivity.class.getName());
        recycler_view.setAdapter(adapter);
        // Typing alone does not filter; the typed text is applied only by searchClick. Clearing
        // the box to zero length resets the filter to "", bringing back all rows. The other two
        // callbacks only log or do nothing.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("-----", "beforeTextChanged: " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("-----", "onTextChanged: " + s);
                if (s.length() == 0) {
                    adapter.getFilter().filter("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sets villageItemPosition to the index whose LGD code matches selectVillageC, compared
        // ignoring case. With several matches the last wins; with none the old value stays.
        // initData, called next, reads this updated position.
        for (int i = 0; i < MiCensusVillageList.villagemappinglist.size(); i++) {
            if (MiCensusVillageList.villagemappinglist.get(i).getVillageLGCode().equalsIgnoreCase(MiCensusVillageListAdapter.selectVillageC)) {
                MiCensusVillageListAdapter.villageItemPosition = i;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.select_all_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home case breaks instead of returning, so after onBackPressed the item still reaches
        // super. The filter and select-all items are consumed here by returning true.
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
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a popup anchored to the filter item's view; each choice passes a keyword to the
     * adapter's filter ("" for all, then "Save", "Draft" or "Uploaded") and toasts the choice. How
     * a keyword matches rows is decided by the adapter's filter.
     */
    private void showFilterPopup() {
        View v = findViewById(R.id.ic_filter);
        PopupMenu popup = new PopupMenu(SurfaceWaterSchemeActivity.this, v);
        popup.inflate(R.menu.popup_filters);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_all:
                        adapter.getFilter().filter("");
                        Toast.makeText(SurfaceWaterSchemeActivity.this, "All!", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.action_save:
                        adapter.getFilter().filter("Save");
                        Toast.makeText(SurfaceWaterSchemeActivity.this, "Save!", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.action_save_as_draft:
                        adapter.getFilter().filter("Draft");
                        Toast.makeText(SurfaceWaterSchemeActivity.this, "Draft!", Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.action_uploded:
                        adapter.getFilter().filter("Uploaded");
                        Toast.makeText(SurfaceWaterSchemeActivity.this, "Uploaded!", Toast.LENGTH_SHORT).show();
                        return true;
                    default:
                        return false;
                }
            }
        });
        popup.show();
    }


    /**
     * Loads the two master lists, then registers the LiveData observers and the delete listener.
     */
    private void initData() {
        String data = getDATA("SerfaceWaterMaster");
        // gson must exist before getSurfaceWaterMasterResponse runs, because its callback
        // serialises the reply with this field.
        gson = new Gson();
        // When online the master data is refetched regardless of the cache, and it is fetched
        // again whenever the cache is empty, so with a network and an empty cache both requests
        // are sent. Offline with a cache, only the cached JSON is parsed.
        if (isNetworkAvailable()) {
            getSurfaceWaterMasterResponse();
        }

        if (data.equalsIgnoreCase("")) {
            getSurfaceWaterMasterResponse();
        } else {
            serfaceWaterResponse = gson.fromJson(data, SerfaceWaterResponse.class);
        }

        // Caste master list: parsed from the "CastMaster" cache into GroundWaterSchemeActivity's
        // static list, or fetched through that class when the cache is empty. The upload callbacks
        // log this static list.
        String masterData = getDATA("CastMaster");
        if (masterData.equalsIgnoreCase("")) {
            GroundWaterSchemeActivity.getMICENSUSCategoryMasters(this);
        } else {
            GroundWaterSchemeActivity.castMasterResponseList = gson.fromJson(masterData, new TypeToken<List<CastMasterResponse>>() {
            }.getType());
        }

        AppRepository appRepository = AppRepository.getInstance(getApplication());
        // Runs on every change of the stored surface-water rows. A non-empty list shows the list,
        // signature block and bottom buttons; a Supervisor then hides the block, buttons and
        // finalised label; a village that is finalised or marked for finalisation only also hides
        // adding. An empty list shows the no-record text and hides the signature block and buttons
        // whatever the role.
        appRepository.getDataSW().observe(this, items -> {
                if (items != null && items.size() > 0) {
                    recycler_view.setVisibility(View.VISIBLE);
                    noRecordAvailable.setVisibility(View.GONE);
                    signatureLayLL.setVisibility(View.VISIBLE);
                    bottomRowLL.setVisibility(View.VISIBLE);
                    if (MiCensusVillageList.roleName.equals("Supervisor")) {
                        tvIs_finalised.setVisibility(View.GONE);
                        bottomRowLL.setVisibility(View.GONE);
                        signatureLayLL.setVisibility(View.GONE);
                    }
                    // Replaces the field reference; the adapter receives the same list through
                    // setList below.
                    surfaceWaterRequestArrayList = items;
                    Log.e("--------", "onCreate: " + surfaceWaterRequestArrayList.toString());
                    if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True")
                            || MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly()) {
                        addItemBTN.hide();
                        signatureLayLL.setVisibility(View.GONE);
                        bottomRowLL.setVisibility(View.GONE);

                    }
                    adapter.setList(surfaceWaterRequestArrayList);
                } else {
                    if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True")
                            || MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly()) {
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
            appRepository.getLastIdSW().observe(this, lastItemId -> {
                if (lastItemId != null) {
                    lastId = Integer.valueOf(lastItemId);
                } else {
                    lastId = 0;
                }
            });
            // Only surface-water deletion acts here; the ground-water and water-body methods do
            // nothing and return 0. Every path of the surface-water method also returns 0.
            adapter.setLister(new DeleteInterface() {
                @Override
                public long deleteById(GroundWaterRequest data) {
                    return 0;
                }

                @Override
                public long deleteWaterBodyById(WaterBodyRequest data) {
                    return 0;
                }

                @Override
                public long deleteSurfaceBodyById(SurfaceWaterRequest data) {
                    Log.e("TAG", "---initView: " + data.getSurfaceWaterSchemeId());
                    Log.e("TAG", "---initView: " + data.getId());
                    Log.e("TAG", "---initView: " + data.getGuiNumber());
                    // A positive server scheme id means the record exists on the server, so
                    // deleting needs the network and the local rows go only after the server
                    // confirms, in miCENSUSDeleteSbody; offline, an alert is shown and nothing is
                    // deleted. A record with only a positive local id is removed at once, together
                    // with the water-body rows sharing its GUI number.
                    if (data.getSurfaceWaterSchemeId() > 0) {
                        if (isNetworkAvailable()) {
                            deleteWaterBody = new DeleteWaterBody();
                            deleteWaterBody.setGUINumber(data.getGuiNumber());
                            deleteWaterBody.setUpdateBy(data.getCreatedBy());
                            deleteWaterBody.setUserRoleCode(MiCensusVillageList.roleCode);
                            deleteWaterBody.setUserRoleCode(MiCensusVillageList.roleCode);
                            // Falls back to the role code "INV" for an Investigator whose static
                            // role code is null.
                            if (MiCensusVillageList.roleName.equals("Investigator") && MiCensusVillageList.roleCode == null) {
                                deleteWaterBody.setUserRoleCode("INV");
                            }
                            deleteWaterBody.setVillageLGDCode(data.getVillageCodeLGD());
                            deleteWaterBody.setSurfaceWaterScheduleId(data.getSurfaceWaterSchemeId());
                            miCENSUSDeleteSbody(data.getId());
                            return 0;
                        } else {
                            showAlert(SurfaceWaterSchemeActivity.this, "इस योजना को हटाने के लिए कृपया मोबाइल का इंटरनेट कनेक्शन जांचें", false);
                        }
                    } else if (data.getId() > 0) {
                        appRepository.deleteSurfaceBodyById(data.getId());
                        appRepository.deleteWaterBodyByGuiNumber(data.getGuiNumber());
                    }
                    return 0;
                }
            });
            // Publishes the latest water-body id into AddWaterBodySchemeActivity.lastId, or 0 when
            // the LiveData reports null.
            appRepository.getIdLastItemIdWaterBody().observe(this, lastItemId -> {
                if (lastItemId != null) {
                    AddWaterBodySchemeActivity.lastId = Integer.valueOf(lastItemId);
                } else {
                    AddWaterBodySchemeActivity.lastId = 0;
                }
            });
    }

    /**
     * Sends the pending delete request; id is the local row id, removed only when the server
     * answers with responseStatus true.
     */
    public void miCENSUSDeleteSbody(final int id) {
        showProgress();
        // Captured into a final local so the callback works with this request even if another
        // delete replaces the field before the reply arrives.
        final DeleteWaterBody deleteRequest = deleteWaterBody;
        new RestClient(getApplicationContext()).getWebService().miCENSUSDeleteSurfaceWater(deleteRequest).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServerApiInsertResponse> call, @NonNull Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isResponseStatus()) {
                            appRepository.deleteSurfaceBodyById(id);
                            // The GUI number is read from the request as it stood when the
                            // request was made.
                            appRepository.deleteWaterBodyByGuiNumber(deleteRequest.getGUINumber());
                            showToast(response.body().getResponseMessage());
                        } else {
                            // A reply with status false leaves both local tables unchanged.
                            showToast("Data insertion fail");
                        }
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(SurfaceWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SurfaceWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerApiInsertResponse> call, @NonNull Throwable t) {
                dismissProgress();
                // SocketTimeoutException is a subclass of IOException, so it is tested first to
                // get its own message. A cancelled call only prints to standard output; any other
                // error shows the connection message.
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else {
                    if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        showToast(getString(R.string.validation_internet_connection));
                    }
                }
            }
        });
    }

    /**
     * Opens the entry screen for a new scheme; the intent carries no extras.
     */
    public void addSatahiJalYojna(View view) {
        startActivity(new Intent(this, AddSurfaceWaterSchemeActivity.class));
    }

    /**
     * Fetches the master data. Only a reply whose message equals "success", ignoring case, is
     * cached as JSON under "SerfaceWaterMaster", the key initData reads on the next start.
     */
    public void getSurfaceWaterMasterResponse() {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().getSerfaceWaterMasterResponse().enqueue(new Callback<SerfaceWaterResponse>() {
            @Override
            public void onResponse(@NonNull Call<SerfaceWaterResponse> call, @NonNull Response<SerfaceWaterResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    // Assigned before the message check, so a non-success body still replaces the
                    // in-memory copy, and a null body sets it to null.
                    serfaceWaterResponse = response.body();
                    if (serfaceWaterResponse != null && serfaceWaterResponse.getResponseMessage().equalsIgnoreCase("success")) {
                        Log.e("------", "onResponse: " + serfaceWaterResponse.toString());
                        String masterJson = gson.toJson(serfaceWaterResponse);
                        saveDATA(SurfaceWaterSchemeActivity.this, "SerfaceWaterMaster", masterJson);
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(SurfaceWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SurfaceWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SerfaceWaterResponse> call, @NonNull Throwable t) {
                dismissProgress();
                // Failure handling follows the delete callback: timeout first, then other I/O
                // errors, then cancelled or unknown errors.
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else {
                    if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        showToast(getString(R.string.validation_internet_connection));
                    }
                }
            }
        });
    }

    /**
     * Sends a final-submission status and, on a reply whose status is true, records the
     * role-dependent status on the local row with the given id.
     */
    public void surfaceWaterFinalSubmission(FormFinalSubmitStatusRequest finalSubmitRequest, int surfaceWaterSchemeId, boolean isUploaded, String method) {
        showProgress();
        // schemeSupervisorUpdate passes the local row id as surfaceWaterSchemeId and "review" as
        // method, so a supervisor success from there writes status 2.
        new RestClient(getApplicationContext()).getWebService().FormFinalSubmitStatus(finalSubmitRequest).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServerApiInsertResponse> call, @NonNull Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The local status written depends on role. Investigator gets 1;
                        // Supervisor gets 2 for "review" and 1 otherwise. Any other role leaves
                        // the row untouched. The row is updated only when the server reports
                        // responseStatus true; its message is shown either way.
                        if (response.body().isResponseStatus() && MiCensusVillageList.roleName.equals("Investigator")) {
                            appRepository.updateSurfaceWater(finalSubmitRequest.getFormUniqueId(), MiCensusVillageListAdapter.selectVillageC, surfaceWaterSchemeId, isUploaded, 1);
                        } else if (response.body().isResponseStatus() && MiCensusVillageList.roleName.equals("Supervisor")) {
                            if (method.equalsIgnoreCase("review")) {
                                appRepository.updateSurfaceWaterSup(finalSubmitRequest.getFormUniqueId(), MiCensusVillageListAdapter.selectVillageC, surfaceWaterSchemeId, isUploaded, 2);
                            } else {
                                appRepository.updateSurfaceWaterSup(finalSubmitRequest.getFormUniqueId(), MiCensusVillageListAdapter.selectVillageC, surfaceWaterSchemeId, isUploaded, 1);
                            }
                        }
                        showToast(response.body().getResponseMessage());
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(SurfaceWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SurfaceWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerApiInsertResponse> call, @NonNull Throwable t) {
                dismissProgress();
                // Same failure handling as the other requests; nothing is written locally on
                // failure.
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else {
                    if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        showToast(getString(R.string.validation_internet_connection));
                    }
                }
            }
        });
    }

    /**
     * Upload handler for the selected rows; it needs at least one selection and a saved signature.
     * For each selected record it attaches a one-item water-body schedule and a financing-sources
     * list, then either updates it on the server when it already has a server scheme id, or stores
     * it locally and inserts it when the id is 0. Any exception is printed and ends the loop
     * early.
     */
    public void addSchemeBtn(View view) {
        try {
            if (adapter.getSelected().size() > 0) {
                if (signatuBase64 == null) {
                    showToast("कृपया हस्ताक्षर करें");
                    return;
                }
                // Collects the server scheme ids of all selected rows, one per line, for the toast
                // after the loop; rows with ids 15 and 0 give "15\n0". Rows are listed even when
                // skipped as drafts or offline.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < adapter.getSelected().size(); i++) {
                    builder.append(adapter.getSelected().get(i).getSurfaceWaterSchemeId()).append("\n");

                    SurfaceWaterRequest request = adapter.getSelected().get(i);
                    List<SurfacewaterbodyschedulelistItem> surfaceWaterBodyList = new ArrayList<>();
                    // Copied from the record's fields ending in WaterBody, so the server receives
                    // them as a nested list with exactly one entry.
                    SurfacewaterbodyschedulelistItem surfacewaterbodyschedulelistItem = new SurfacewaterbodyschedulelistItem();
                    surfacewaterbodyschedulelistItem.setDistrictCodeLGD(adapter.getSelected().get(i).getDistrictCodeLGDWaterBody());
                    surfacewaterbodyschedulelistItem.setTehsilCodeLGD(adapter.getSelected().get(i).getTehsilCodeLGDWaterBody());
                    surfacewaterbodyschedulelistItem.setRU(adapter.getSelected().get(i).getRuWaterBody());
                    surfacewaterbodyschedulelistItem.setSerialNumber(adapter.getSelected().get(i).getSerialNumberWaterBody());
                    surfacewaterbodyschedulelistItem.setStateCode(adapter.getSelected().get(i).getStateCodeWaterBody());
                    surfacewaterbodyschedulelistItem.setVillageCodeLGD(adapter.getSelected().get(i).getVillageCodeLGDWaterBody());
                    surfaceWaterBodyList.add(surfacewaterbodyschedulelistItem);
                    request.setSurfacewaterbodyschedulelist(surfaceWaterBodyList);

                    // Built only when at least one of the two sources is set. Each is added in its
                    // own try, so a failure building one still keeps the other; with both null the
                    // record's existing list is left as is.
                    if (request.getFinancingSources1() != null || request.getFinancingSources2() != null) {
                        List<SurfacefinancingsourceslistItem> financingSourcesList = new ArrayList<>();
                        try {
                            if (request.getFinancingSources1() != null) {
                                financingSourcesList.add(new SurfacefinancingsourceslistItem(request.getFinancingSources1()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (request.getFinancingSources2() != null) {
                                financingSourcesList.add(new SurfacefinancingsourceslistItem(request.getFinancingSources2()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        request.setSurfacefinancingsourceslist(financingSourcesList);
                    }

                    if (isNetworkAvailable()) {
                        // A non-zero scheme id means the server already has the record, so the
                        // update endpoint is used; drafts are not sent and get a toast naming
                        // their serial number.
                        if (adapter.getSelected().get(i).getSurfaceWaterSchemeId() != 0) {
                            if (!adapter.getSelected().get(i).isSaveAsDraft()) {
                                // Marked uploaded before the request, so the body sent carries the
                                // flag; the local row is rewritten only on a successful reply.
                                adapter.getSelected().get(i).setUploaded(true);
                                miCENSUSUpdateSurfaceWater(adapter.getSelected().get(i));
                            } else {
                                showToast("कृपया अपलोड के लिए जाने से पहले क्रम संख्या - " + adapter.getSelected().get(i).getSerialNumber() + ", को पहले पूर्ण रूप से भर कर सेव करे");
                            }
                        } else {
                            if (!adapter.getSelected().get(i).isSaveAsDraft()) {
                                // The record is written to the local table first and the returned
                                // id goes to the insert callback, which uses it to find the row to
                                // mark uploaded. This local shadows the field of the same name.
                                long insertedID = appRepository.insertSurfaceWaterData(adapter.getSelected().get(i));
                                adapter.getSelected().get(i).setUploaded(true);
                                miCENSUSInsertSurfaceWater(adapter.getSelected().get(i), insertedID);
                            } else {
                                showToast("कृपया अपलोड के लिए जाने से पहले क्रम संख्या - " + adapter.getSelected().get(i).getSerialNumber() + ", को पहले पूर्ण रूप से भर कर सेव करे");
                            }
                        }
                    } else {
                        // Shown once for each selected item while offline.
                        showToast(getString(R.string.validation_internet_connection));
                    }
                }
                showToast(builder.toString().trim());
            } else {
                showToast(getString(R.string.txt_select_one_item));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an edited record. On responseStatus true it uploads the record's photo and marks the
     * local row uploaded with status 0; on false no message is shown.
     */
    public void miCENSUSUpdateSurfaceWater(final SurfaceWaterRequest requestBody) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().miCENSUSUpdateSurfaceWater(requestBody).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServerApiInsertResponse> call, @NonNull Response<ServerApiInsertResponse> response) {
                dismissProgress();
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().isResponseStatus()) {
                                Log.e("------", "onResponse: " + GroundWaterSchemeActivity.castMasterResponseList.toString());
                                try {
                                    if (requestBody != null) {
                                        // new File(null) throws NullPointerException, so a record
                                        // without an image path skips the photo upload through
                                        // this catch and still reaches the local update below.
                                        File imagePath = null;
                                        imagePath = new File(requestBody.getSurfaceWaterBodyImage());
                                        // The uploaded name joins khasra number, GUI number and
                                        // file name with underscores, so "12", "g7" and "pic.jpg"
                                        // give "12_g7_pic.jpg".
                                        uploadSupervisorCropImage(requestBody.getKhasraNumber() + "_" + requestBody.getGuiNumber() + "_" + imagePath.getName(), "MiCencusImages", MiCensusVillageListAdapter.selectVillageC, imagePath);
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                                // Arguments are the server scheme id, the village code, the local
                                // row id, uploaded true and status 0.
                                appRepository.updateSurfaceWater(requestBody.getSurfaceWaterSchemeId(), MiCensusVillageListAdapter.selectVillageC, requestBody.getId(), true, 0);
                                showToast(response.body().getResponseMessage());
                            }
                        } else {
                            showToast(getString(R.string.data_not_available));
                        }
                    } else if (response.code() == 404) {
                        Toast.makeText(SurfaceWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SurfaceWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Prints any exception thrown while handling the reply, including from the log
                    // line or the repository call; the progress dialog is already dismissed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerApiInsertResponse> call, @NonNull Throwable t) {
                dismissProgress();
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else {
                    if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        showToast(getString(R.string.validation_internet_connection));
                    }
                }
            }
        });
    }

    /**
     * Sends a new record; insertedID is the local row id returned by insertSurfaceWaterData in
     * addSchemeBtn.
     */
    public void miCENSUSInsertSurfaceWater(final SurfaceWaterRequest requestBody, final long insertedID) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().miCENSUSInsertSurfaceWater(requestBody).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServerApiInsertResponse> call, @NonNull Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    // Shows the message for a status false reply; the try guards against a null
                    // body, which is handled after it.
                    try {
                        if (!response.body().isResponseStatus()) {
                            showToast(response.body().getResponseMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (response.body() != null) {
                        Log.e("------", "onResponse: " + GroundWaterSchemeActivity.castMasterResponseList.toString());
                        if (response.body().isResponseStatus()) {
                            try {
                                if (requestBody != null) {
                                    File imagePath = null;
                                    imagePath = new File(requestBody.getSurfaceWaterBodyImage());
                                    // Unlike the update path, the name omits the GUI number: "12"
                                    // and "pic.jpg" give "12_pic.jpg".
                                    uploadSupervisorCropImage(requestBody.getKhasraNumber() + "_" + imagePath.getName(), "MiCencusImages", MiCensusVillageListAdapter.selectVillageC, imagePath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The server's data value goes in the scheme-id position, linking the
                            // local row, found by the narrowed insertedID, to the server record.
                            // Ids up to 2147483647 survive the cast to int unchanged.
                            appRepository.updateSurfaceWater(response.body().getData(), MiCensusVillageListAdapter.selectVillageC, (int) insertedID, true, 0);
                        }
                        showToast(response.body().getResponseMessage());
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(SurfaceWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SurfaceWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerApiInsertResponse> call, @NonNull Throwable t) {
                dismissProgress();
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else {
                    if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        showToast(getString(R.string.validation_internet_connection));
                    }
                }
            }
        });
    }

    /**
     * Uploads one image file as a multipart part named "image"; callers pass the composed file
     * name, the folder "MiCencusImages" and the village code as the three strings. Success is
     * reported only when the body reads "File Successfully Uploaded." ignoring case; failures are
     * only logged. An exception while preparing the part is printed and nothing is sent.
     * synchronized holds the activity's lock only while the call is enqueued, not while it runs.
     */
    private synchronized void uploadSupervisorCropImage(String UniqueCropId, String DistCode, String BhuCode, File imagepath) {

        try {
            new RestClient(getApplicationContext()).getWebService().fileUploaderApi(UniqueCropId, DistCode, BhuCode, Utility.prepareFilePart(this, "image", imagepath, Uri.fromFile(imagepath))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    if (response.body() != null) {
                        if (response.body().equalsIgnoreCase("File Successfully Uploaded.")) {
                            Toast.makeText(SurfaceWaterSchemeActivity.this, " सफलतापूर्वक फ़ोटो अपडेट ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, Throwable t) {
                    Log.v("TAG", "Failure");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Review handler for the selected rows; it needs a selection and a saved signature. For each
     * row it builds a status request with app status 3, action "SWS", the user's role code and id,
     * the row's names, designations, mobiles and remarks, and the stored location. Only the
     * Supervisor role sends anything; for other roles the requests are built and dropped.
     */
    public void schemeSupervisorUpdate(View view) {
        try {
            if (adapter.getSelected().size() > 0) {
                if (signatuBase64 == null) {
                    showToast("कृपया हस्ताक्षर करें");
                    return;
                }
                // Grows across the loop and is toasted after each submission, so the toasts are
                // cumulative: submitting rows with ids 7 and 9 shows "7" and then "7\n9".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < adapter.getSelected().size(); i++) {
                    builder.append(adapter.getSelected().get(i).getSurfaceWaterSchemeId()).append("\n");
                    FormFinalSubmitStatusRequest statusRequest = new FormFinalSubmitStatusRequest();
                    statusRequest.setFormUniqueId(adapter.getSelected().get(i).getSurfaceWaterSchemeId());
                    statusRequest.setUserRoleCode(MiCensusVillageList.roleCode);
                    statusRequest.setUpdateBy(userId);
                    statusRequest.setAppStatus(3);
                    statusRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);

                    statusRequest.setInvestigatorName(adapter.getSelected().get(i).getInvestigatorName());
                    statusRequest.setInvestigatorDesignation(adapter.getSelected().get(i).getInvestigatorDesignation());
                    statusRequest.setInvestigatorMobileNumber(adapter.getSelected().get(i).getInvestigatorMobileNumber());
                    statusRequest.setSupervisorName(adapter.getSelected().get(i).getSupervisorName());
                    statusRequest.setSupervisorDesignation(adapter.getSelected().get(i).getSupervisorDesignation());
                    statusRequest.setSupervisorMobileNumber(adapter.getSelected().get(i).getSupervisorMobileNumber());
                    statusRequest.setRemarkInvestigator(adapter.getSelected().get(i).getRemark());
                    statusRequest.setRemarkSupervisor(adapter.getSelected().get(i).getRemarkSuperVisor());
                    statusRequest.setLatitude(MiCensusVillageList.lattitude);
                    statusRequest.setLongitude(MiCensusVillageList.longitude);
                    statusRequest.setAction("SWS");
                    if (MiCensusVillageList.roleName.equals("Supervisor")) {
                        // Supervisor request: revision status 2, investigator flag 0, the
                        // supervisor signature as Base64 and "." for the investigator signature.
                        statusRequest.setSupIsFinalised_Revision(2);
                        statusRequest.setInvIsFinalised(0);
                        statusRequest.setSupervisorSignature(signatuBase64);
                        statusRequest.setInvestigatorSignature(".");
                        // A row is submitted only once the investigator has finalised it, flag 1;
                        // otherwise a toast names its serial number.
                        if (adapter.getSelected().get(i).getInvIsFinalised() == 1) {
                            // Already reviewed or finalised by the supervisor: nothing to submit
                            if (adapter.getSelected().get(i).getSupIsFinalisedRevision() == 1 || adapter.getSelected().get(i).getSupIsFinalisedRevision() == 2) {

                            } else {
                                // Passes the local row id and "review", so a successful reply
                                // writes status 2 through updateSurfaceWaterSup.
                                surfaceWaterFinalSubmission(statusRequest, adapter.getSelected().get(i).getId(), adapter.getSelected().get(i).isUploaded(), "review");
                                showToast(builder.toString().trim());
                            }
                        } else {
                            showToast("यह क्रम संख्या - " + adapter.getSelected().get(i).getSerialNumber() + ", पटवारी के द्वारा अंतिम जमा नहीं की गई है ।");
                        }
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
     * Click handler that opens the signature dialog.
     */
    public void doSignature(View v) {
        signatureDialog(this);
    }

    /**
     * Builds a new dialog on each call, replacing dialog, layout_signature_top and mSignature,
     * with a fresh SignatureView filling the drawing area and the current time shown.
     */
    public void signatureDialog(BaseActivity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_get_signature);
        dialog.setCancelable(true);
        layout_signature_top = dialog.findViewById(R.id.layout_signature_top);
        RelativeLayout layout_signature = dialog.findViewById(R.id.layout_signature);
        final TextView tv_signature_datetime = dialog.findViewById(R.id.tv_signature_datetime);
        tv_signature_datetime.setText(Utility.totalDateFormat.format(new Date()));
        mSignature = new SignatureView(activity, null);
        mSignature.setBackgroundColor(Color.WHITE);
        layout_signature.addView(mSignature, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button mClear = dialog.findViewById(R.id.clear);
        Button mGetSign = dialog.findViewById(R.id.getsign);
        // The file path is fixed when the dialog opens, from a timestamp to the second, so every
        // save from one dialog writes the same file. mkdir creates only the last folder of the
        // path, not missing parents.
        String mStoragePath = Environment.getExternalStorageDirectory().getPath() + "/mpRevenue/CCE/";
        final String strDate = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final String mStorePath = mStoragePath + strDate + ".png";
        File mFolder = new File(mStoragePath);
        if (!mFolder.exists()) {
            mFolder.mkdir();
        }
        // Clearing wipes the drawing but keeps the dialog open and leaves any earlier saved
        // signature in signatuBase64.
        mClear.setOnClickListener(v -> {
            Log.v("tag", "Panel Cleared");
            mSignature.clear(layout_signature);
        });
        mGetSign.setOnClickListener(v -> {
            Log.v("tag", "Panel Saved");
            layout_signature.setDrawingCacheEnabled(true);
            layout_signature_top.setDrawingCacheEnabled(true);
            layout_signature_top.buildDrawingCache();
            // The time label is refreshed before saving, so the captured image carries the moment
            // of saving rather than of opening.
            tv_signature_datetime.setText(Utility.totalDateFormat.format(new Date()));

            save(layout_signature, mStorePath);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Base64 of the last saved signature; null until a save gets as far as encoding, and both
     * addSchemeBtn and schemeSupervisorUpdate refuse to proceed while it is null. It lasts for the
     * life of the activity, so one signature serves all later uploads and reviews.
     */
    private String signatuBase64;

    /**
     * Renders the signature into a bitmap, keeps it as Base64 and writes the same bytes to
     * StoredPath.
     */
    public void save(View v, String StoredPath) {
        Log.v("tag", "Width: " + v.getWidth());
        Log.v("tag", "Height: " + v.getHeight());
        layout_signature_top.setDrawingCacheEnabled(true);
        layout_signature_top.buildDrawingCache();
        // The bitmap takes the size of layout_signature_top; v, the drawing area, is drawn first
        // and layout_signature_top over it, both from the canvas origin.
        Bitmap bitmap = Bitmap.createBitmap(layout_signature_top.getWidth(), layout_signature_top.getHeight(), Bitmap.Config.ARGB_8888);
        // The preview receives this bitmap object before it is drawn on; the drawing below changes
        // its pixels.
        invSignatureIV.setImageBitmap(bitmap);
        Canvas canvas = new Canvas(bitmap);
        try {
            v.draw(canvas);
            layout_signature_top.draw(canvas);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // JPEG at quality 100; Base64.DEFAULT breaks the encoded text into lines. The file
            // receives the same bytes that were encoded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            signatuBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            FileOutputStream mFileOutStream = new FileOutputStream(StoredPath);
            mFileOutStream.write(byteArray);
            mFileOutStream.flush();
            mFileOutStream.close();
        } catch (Exception e) {
            // Any failure is only logged; if it happens before encoding, signatuBase64 keeps its
            // previous value.
            Log.v("log_tag", e.toString());
        }
    }

    /**
     * Applies the search box text as the adapter's filter; exceptions are printed and otherwise
     * ignored.
     */
    public void searchClick(View view) {
        try {
            adapter.getFilter().filter(edt_search.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

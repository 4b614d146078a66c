/*
 * Loads a water-body count schedule for the village or ward picked on an earlier screen, shows it
 * in a RecyclerView, and lets the signed-in user upload, finalise, approve or send it back for
 * review. The selection comes from static fields shared with MiCensusVillageListAdapter and
 * MiCensusVillageList. onCreate reads the stored registration, then setRecyclerAdapter finds the
 * selected item's index and starts getCalculateWaterBodiesDetail, whose callback fills the screen
 * through setDATA and shows or hides buttons by role and finalisation flags. Button handlers build
 * a ShehriAnusuchiRequest or ShehariAnusuchiStatusUpdate, keep a local copy through AppRepository,
 * and post it with Retrofit. A successful status update runs getVillageMappingList, which rebuilds
 * the shared village lists before the screen closes or shows an alert. A signature drawn in a
 * dialog is kept as Base64 and must exist before final submit or approval.
 */
package brivotia.revenue.app.micensus.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import brivotia.revenue.app.databinding.ActivitySehriAnusuchiBinding;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.AppRepository;
import brivotia.revenue.app.micensus.SignatureView;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.adapter.SehriAnusuchiAdapter;
import brivotia.revenue.app.micensus.dto.CalculationwaterbodiescountlistItem;
import brivotia.revenue.app.micensus.dto.SehriIrrigationDetailResponse;
import brivotia.revenue.app.micensus.dto.ShehariAnusuchiStatusUpdate;
import brivotia.revenue.app.micensus.dto.ShehriAnusuchiRequest;
import brivotia.revenue.app.micensus.dto.UserVillageListResponse;
import brivotia.revenue.app.micensus.dto.VillagemappinglistItem;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.utils.DateUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's remove listener so that a row's remove action comes back to
 * OnRemoveClick with that row's index.
 */
public class ShehriAnusuchiActivity extends BaseActivity implements SehriAnusuchiAdapter.RemoveClickListner
{

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Replaced by a new adapter each time setDATA runs, so any reference held elsewhere goes stale
     * after a reload.
     */
    private SehriAnusuchiAdapter mRecyclerAdapter;
    FloatingActionButton btnAddItem;
    /**
     * Copy of the rows from the last successful detail response. OnRemoveClick removes from this
     * list only; the response's own list, which addSchemeBtn copies into the request, is a
     * separate ArrayList and does not change.
     */
    ArrayList<CalculationwaterbodiescountlistItem> myList = new ArrayList<>();
    public static final int REQUEST_CODE = 1;
    private AppRepository appRepository;
    private ActivitySehriAnusuchiBinding activitySehriAnusuchiBinding;
    /**
     * Stays null until the detail call returns a body whose message is "success". addSchemeBtn
     * reads its row list, so an upload made before that point throws inside the outer try and
     * nothing is sent.
     */
    private SehriIrrigationDetailResponse sehriIrrigationDetailResponse;
    private RegistrationDto dtoRegistration;
    /**
     * Created once in setRecyclerAdapter and reused for every click, so a value set by an earlier
     * click stays in place until a later click overwrites it.
     */
    private ShehriAnusuchiRequest shehriAnusuchiRequest;
    /**
     * These four start as empty strings, so the name, mobile and designation boxes are filled with
     * "" when no registration row exists.
     */
    private String userId = "";
    private String name = "";
    private String mobile = "";
    private String designation = "";
    TextView txt_district;
    TextView txt_date;
    TextView txt_nagar_palika;
    /**
     * Shared by investigator final submit, supervisor approve and supervisor review. Each path
     * overwrites only the fields it sets, so a remark or signature set by an earlier click is
     * still sent by a later one.
     */
    private ShehariAnusuchiStatusUpdate shehariAnusuchiStatusUpdate;
    private Dialog dialog;
    private SignatureView mSignature;
    private FrameLayout layout_signature_top;
    /**
     * Null until save() has encoded a signature. Final submit and approval check it for null
     * before sending.
     */
    private String signatuBase64;
    ImageView crossImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is assigned before any other method uses it, because every screen update
        // goes through its commentSection and identityDetail views.
        activitySehriAnusuchiBinding = DataBindingUtil.setContentView(this, R.layout.activity_sehri_anusuchi);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.txt_shehri_schedule));


        // Every later lookup reads selectVillageItem, selectVillageC and selectULB_LGCode from the
        // adapter's static fields, so this screen needs a selection made on the earlier screen.
        if (MiCensusVillageListAdapter.selectVillageItem == null) {
            showToast("Please select village");
            finish();
        }
        // The registration comes from the local database and may be null. In that case the user
        // fields stay "", and the status-update paths skip the signature, role code and updater
        // fields.
        RegistrationDto dto = DatabaseHelper.getInstance(this).getRegistrationDetail();
        dtoRegistration = dto;
        if (dto != null) {
            name = dto.getUsername();
            mobile = dtoRegistration.getUsermobile();
            userId = dtoRegistration.getUserId();
            designation = dtoRegistration.getUsertype();
        }

       // Runs after the registration fields are set, because setDATA later copies name, mobile and
       // designation into the form.
       setRecyclerAdapter();


    }

    /**
     * Prepares fresh request objects, sets the starting button state, attaches a vertical layout
     * manager, records the selected item's position in the shared list, then starts the network
     * load. setDATA later shows buttons again according to role.
     */
    private void setRecyclerAdapter() {
        shehriAnusuchiRequest = new ShehriAnusuchiRequest();
        shehariAnusuchiStatusUpdate = new ShehariAnusuchiStatusUpdate();
        // Final submit, photo upload and the other add buttons start hidden. Only the upload
        // button, relabelled here, starts visible, and setDATA may hide it again.
        activitySehriAnusuchiBinding.commentSection.btnFinalSubmit.setVisibility(View.GONE);
        activitySehriAnusuchiBinding.commentSection.waterBodyUploadButton.setVisibility(View.GONE);
        activitySehriAnusuchiBinding.commentSection.addSchemeBtn.setVisibility(View.GONE);
        activitySehriAnusuchiBinding.commentSection.llPhotoUploadLay.setVisibility(View.GONE);
        activitySehriAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.VISIBLE);
        activitySehriAnusuchiBinding.commentSection.gramAddSchemeBtn.setText(getString(R.string.txt_upload));
        appRepository = AppRepository.getInstance(getApplication());
        LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(ShehriAnusuchiActivity.this);
        verticalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activitySehriAnusuchiBinding.rvShehriAnushuchi.setLayoutManager(verticalLayoutManager);
        // Compares codes without regard to case. If several entries match, the last index wins. If
        // none match, villageItemPosition keeps whatever value it held before, and setDATA and
        // viewOnlyUI read that value.
        for (int i = 0; i < MiCensusVillageList.villagemappinglist.size(); i++){
            if (MiCensusVillageList.villagemappinglist.get(i).getVillageLGCode().equalsIgnoreCase(MiCensusVillageListAdapter.selectVillageC))
            {
                MiCensusVillageListAdapter.villageItemPosition = i;
            }
        }
        // The call is asynchronous. setDATA runs later on the main thread, so nothing after this
        // line can rely on the response.
        getCalculateWaterBodiesDetail();


    }

    /**
     * Called by the adapter with a row index. An index outside myList throws
     * IndexOutOfBoundsException before the adapter is refreshed.
     */
    @Override
    public void OnRemoveClick(int index) {
        myList.remove(index);
        mRecyclerAdapter.notifyData(myList);
    }

    /**
     * Fetches the schedule for the selected local body and village codes. Only a successful
     * response whose message equals "success" (ignoring case) reaches setDATA; every other outcome
     * shows a toast.
     */
    public void
    getCalculateWaterBodiesDetail() {
        // Every branch of both callbacks calls dismissProgress, so the spinner is always closed
        // whether the call succeeds or fails.
        showProgress();

        RestClient clnt = new RestClient(getApplicationContext());

        Call<SehriIrrigationDetailResponse> call = clnt.getWebService().getCalculateWaterBodiesByULB(MiCensusVillageListAdapter.selectULB_LGCode, MiCensusVillageListAdapter.selectVillageC);

        call.enqueue(new Callback<SehriIrrigationDetailResponse>() {
            @Override
            public void onResponse(Call<SehriIrrigationDetailResponse> call, Response<SehriIrrigationDetailResponse> response) {

                dismissProgress();
                if (response.isSuccessful()) {
                    sehriIrrigationDetailResponse = response.body();
                    // A null body and a message other than "success" are treated the same way and
                    // show the data-not-available text.
                    if (sehriIrrigationDetailResponse != null && sehriIrrigationDetailResponse.getResponseMessage().equalsIgnoreCase("success")) {
                        Log.e("------", "onResponse: " + sehriIrrigationDetailResponse.toString());
                        setDATA(sehriIrrigationDetailResponse);
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }

                } else if (response.code() == 404) {
                    Toast.makeText(ShehriAnusuchiActivity.this, "Page not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ShehriAnusuchiActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SehriIrrigationDetailResponse> call, Throwable t) {
                dismissProgress();
                // SocketTimeoutException is a subclass of IOException, so it must be tested first;
                // otherwise a timeout would show the generic connection message.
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
     * Fills the header, ward count, remark, date and rows, then applies the role rules. Everything
     * runs inside one try, so an exception at any step (for example a null inner object or an
     * out-of-range villageItemPosition) leaves the remaining setup undone and only prints a stack
     * trace.
     */
    private void setDATA(SehriIrrigationDetailResponse sehriIrrigationDetailResponse) {
        try {
            activitySehriAnusuchiBinding.identityDetail.tvDistrict.setText(MiCensusVillageListAdapter.selectVillageItem.getDistNameH());
            activitySehriAnusuchiBinding.identityDetail.tvTehsil.setText(MiCensusVillageListAdapter.selectVillageItem.getTehNameH());
            activitySehriAnusuchiBinding.identityDetail.tvVillage.setText(MiCensusVillageListAdapter.selectVillageItem.getVillNameH());
            // Adding "" turns the ward count into text for the EditText.
            activitySehriAnusuchiBinding.edtTotalWardNo.setText(sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getNumberofWards() + "");
            // A null remark is shown as an empty comments box instead of the text "null".
            activitySehriAnusuchiBinding.commentSection.edtComments.setText(sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getRemark() != null ? sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getRemark() + "" : "");

            String scheduleDateString = "";
            // A null schedule date is treated like an empty one, so the else branch shows today's
            // date.
            if (sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getScheduleDate() != null) {
                scheduleDateString = sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getScheduleDate();
            }

            if (!scheduleDateString.isEmpty() && !scheduleDateString.equalsIgnoreCase("")) {

                Date date = null;
                // Tries the day-month-year pattern first and the year-month-day pattern second,
                // which is also the form addSchemeBtn sends. If both fail, date stays null and is
                // passed on unchanged.
                SimpleDateFormat sdf1 = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);

                try {
                    date = sdf1.parse(scheduleDateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                    SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
                    try {
                        date = sdf.parse(scheduleDateString);
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                }
                activitySehriAnusuchiBinding.identityDetail.tvDate.setText(DateUtil.changeLocalDateFormat(date,DateUtil.FORMAT_1_MONDAY_yyyy));
            } else { // no schedule date yet, show today
                // Without a saved schedule date, the header shows today's date in English, using
                // the same display pattern as the parsed date.
                DateFormat dateFormat = new SimpleDateFormat(DateUtil.FORMAT_1_MONDAY_yyyy, Locale.ENGLISH);
                Calendar calendar = Calendar.getInstance();
                String currentDate = dateFormat.format(calendar.getTime());
                activitySehriAnusuchiBinding.identityDetail.tvDate.setText(currentDate);
            }

            // The adapter gets the row list, the parent object from the response, and this
            // activity as its remove listener.
            mRecyclerAdapter = new SehriAnusuchiAdapter(this,sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getCalculationwaterbodiescountlist(),sehriIrrigationDetailResponse.getObjcalculationwaterbodies(), this);
            activitySehriAnusuchiBinding.rvShehriAnushuchi.setAdapter(mRecyclerAdapter);
            mRecyclerAdapter.notifyDataSetChanged();
            // myList is rebuilt from the same rows, so removals start again from the full list
            // after each reload.
            myList.clear();
            myList.addAll(sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getCalculationwaterbodiescountlist());


            // Compares exact role strings. A role other than these two leaves both the
            // investigator and supervisor layouts as the layout file defines them.
            if (MiCensusVillageList.roleName.equals("Investigator")) {
                activitySehriAnusuchiBinding.commentSection.investigatorLay.setVisibility(View.VISIBLE);
                activitySehriAnusuchiBinding.commentSection.supervisorLay.setVisibility(View.GONE);
                // Investigator identity comes from the stored registration, not from the server
                // response, so these fields reflect the user on this device.
                activitySehriAnusuchiBinding.commentSection.edtInvestigatorDesignation.setText(designation);
                activitySehriAnusuchiBinding.commentSection.edtInvestigatorMobileNo.setText(mobile);
                activitySehriAnusuchiBinding.commentSection.edtInvestigatorName.setText(name);
                activitySehriAnusuchiBinding.commentSection.edtInvestigatorMobileNo.setText(mobile);
                activitySehriAnusuchiBinding.commentSection.edtInvestigatorDesignation.setText(designation);
                activitySehriAnusuchiBinding.commentSection.edtInvestigatorName.setText(name);
                Log.e("IsFinalised", MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised() + ", Investigator isFinalisOnly:" + MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly());
                // A village that is not finalised shows the upload button again, whatever
                // setRecyclerAdapter did earlier.
                if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("False")) {
                    activitySehriAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.VISIBLE);
                }

                Log.e("getAppStatus", "Data:" + sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getAppStatus());
                // Finalised with app status 4 hides the upload button, even if the line above had
                // shown it.
                if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True") && sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getAppStatus() == 4)
                {
                    activitySehriAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.GONE);
                }
                // Either flag makes the form read-only. viewOnlyUI still leaves upload visible
                // when the item is for finalisation only and not yet finalised.
                if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True") || MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly()) {
                    viewOnlyUI(true);
                }
                List<VillagemappinglistItem> villagemappingListItem = MiCensusVillageList.villagemappinglist;
                // Repeats the same check by matching the village code across the whole list,
                // instead of relying on the stored position. A matching entry can trigger
                // viewOnlyUI again, which sets the same state.
                for (VillagemappinglistItem villageItem : villagemappingListItem) {
                    if (villageItem.getVillageLGCode().equalsIgnoreCase(MiCensusVillageListAdapter.selectVillageC)) {
                        if (villageItem.getIsFinalised().equalsIgnoreCase("True") || villageItem.isForFinalisationOnly()) {
                            viewOnlyUI(true);
                        }
                    }
                }


            } else if (MiCensusVillageList.roleName.equals("Supervisor")) {
                // The supervisor sees only the supervisor block, prefilled from the stored
                // registration.
                activitySehriAnusuchiBinding.commentSection.supervisorLay.setVisibility(View.VISIBLE);
                activitySehriAnusuchiBinding.commentSection.investigatorLay.setVisibility(View.GONE);
                activitySehriAnusuchiBinding.commentSection.edtSupervisorMobileNo.setText(mobile);
                activitySehriAnusuchiBinding.commentSection.edtSupervisorDesignation.setText(designation);
                activitySehriAnusuchiBinding.commentSection.edtSupervisorName.setText(name);
                Log.e("IsFinalised", MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised() + ", Supervisor isFinalisOnly:" + MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly());

                // When finalised, upload is hidden. Approve and review stay visible unless app
                // status is 4; status 3 and any other value give the same visible result.
                if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True")) {
                    activitySehriAnusuchiBinding.commentSection.waterBodyUploadButton.setVisibility(View.GONE);
                    activitySehriAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.GONE);
                    Log.e("getAppStatus", "Data:" + sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getAppStatus());
                    if (sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getAppStatus() == 4)
                    {
                        activitySehriAnusuchiBinding.commentSection.btnSupervisorApproved.setVisibility(View.GONE);
                        activitySehriAnusuchiBinding.commentSection.btnSupervisorReview.setVisibility(View.GONE);
                    }else if (sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getAppStatus() == 3) {
                        activitySehriAnusuchiBinding.commentSection.btnSupervisorApproved.setVisibility(View.VISIBLE);
                        activitySehriAnusuchiBinding.commentSection.btnSupervisorReview.setVisibility(View.VISIBLE);
                    } else {
                        activitySehriAnusuchiBinding.commentSection.btnSupervisorApproved.setVisibility(View.VISIBLE);
                        activitySehriAnusuchiBinding.commentSection.btnSupervisorReview.setVisibility(View.VISIBLE);
                    }
                    appRepository.getDataWaterBody().observe(this, result -> {
                        for (WaterBodyRequest info : result) {

                        }
                    });
                } else if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("")) {
                    activitySehriAnusuchiBinding.commentSection.btnSupervisorApproved.setVisibility(View.GONE);
                    activitySehriAnusuchiBinding.commentSection.btnSupervisorReview.setVisibility(View.GONE);
                } else {
                    // Any other flag value, such as "False", hides every action button for the
                    // supervisor.
                    activitySehriAnusuchiBinding.commentSection.btnFinalSubmit.setVisibility(View.GONE);
                    activitySehriAnusuchiBinding.commentSection.waterBodyUploadButton.setVisibility(View.GONE);
                    activitySehriAnusuchiBinding.commentSection.btnSupervisorApproved.setVisibility(View.GONE);
                    activitySehriAnusuchiBinding.commentSection.btnSupervisorReview.setVisibility(View.GONE);
                    activitySehriAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.GONE);
                }
                // Called for every supervisor whatever the flags, so the ward count and
                // investigator fields are always locked for that role, while the comments box
                // stays editable.
                viewOnlyUI(true);
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Passing false does nothing. With true, it decides whether upload stays visible, then locks
     * the fields the current role may not edit.
     */
    private void viewOnlyUI(boolean viewOnly) {
        if (viewOnly) {
            // An item that is for finalisation only but not yet finalised keeps its upload button.
            // In every other case final submit, photo upload and upload are hidden.
            if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly() && !MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True")) {
                activitySehriAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.VISIBLE);
            }else {
                activitySehriAnusuchiBinding.commentSection.btnFinalSubmit.setVisibility(View.GONE);
                activitySehriAnusuchiBinding.commentSection.waterBodyUploadButton.setVisibility(View.GONE);
                activitySehriAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.GONE);
            }
            // Only a supervisor keeps the comments box focusable and clickable, because its text
            // is sent as the supervisor remark on approve or review.
            if (!MiCensusVillageList.roleName.equals("Supervisor")) {
                activitySehriAnusuchiBinding.commentSection.edtComments.setInputType(InputType.TYPE_NULL);
                activitySehriAnusuchiBinding.commentSection.edtComments.setFocusable(false);
                activitySehriAnusuchiBinding.commentSection.edtComments.setClickable(false);
            }else {
                activitySehriAnusuchiBinding.commentSection.edtComments.setFocusable(true);
                activitySehriAnusuchiBinding.commentSection.edtComments.setClickable(true);
            }
            // Investigator identity fields and the ward count are locked for every role. Clearing
            // the input type also stops the soft keyboard from opening for them.
            activitySehriAnusuchiBinding.commentSection.edtInvestigatorName.setInputType(InputType.TYPE_NULL);
            activitySehriAnusuchiBinding.commentSection.edtInvestigatorName.setFocusable(false);
            activitySehriAnusuchiBinding.commentSection.edtInvestigatorName.setClickable(false);
            activitySehriAnusuchiBinding.commentSection.edtInvestigatorDesignation.setInputType(InputType.TYPE_NULL);
            activitySehriAnusuchiBinding.commentSection.edtInvestigatorDesignation.setFocusable(false);
            activitySehriAnusuchiBinding.commentSection.edtInvestigatorDesignation.setClickable(false);
            activitySehriAnusuchiBinding.commentSection.edtInvestigatorMobileNo.setInputType(InputType.TYPE_NULL);
            activitySehriAnusuchiBinding.commentSection.edtInvestigatorMobileNo.setFocusable(false);
            activitySehriAnusuchiBinding.commentSection.edtInvestigatorMobileNo.setClickable(false);
            activitySehriAnusuchiBinding.edtTotalWardNo.setInputType(InputType.TYPE_NULL);
            activitySehriAnusuchiBinding.edtTotalWardNo.setFocusable(false);
            activitySehriAnusuchiBinding.edtTotalWardNo.setClickable(false);


        }
    }

    // Click handler for the upload and final submit buttons
    public void addSchemeBtn(View view) {
        // Builds the full upload request from the form and the last response, then acts according
        // to the clicked view: final submit for an investigator, or upload.
        try {
            try {
                // A zero id is sent together with fixed type and state values on every upload.
                shehriAnusuchiRequest.setCalculationWaterbodiesId(0);
                shehriAnusuchiRequest.setTypeId(2);
                shehriAnusuchiRequest.setStateCode(23);

                try {
                    // A tehsil code that is not a number is caught here. The district code is
                    // still set, and the tehsil field keeps its previous value.
                    shehriAnusuchiRequest.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                    shehriAnusuchiRequest.setTehsilCodeLGD(Integer.parseInt(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                shehriAnusuchiRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
                shehriAnusuchiRequest.setLocalBodyCodeLGD(MiCensusVillageListAdapter.selectULB_LGCode);
                // The schedule date is always today on the device clock, in year-month-day form
                // with hyphens and English digits.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Calendar calendar = Calendar.getInstance();
                String currentDate = dateFormat.format(calendar.getTime());
                shehriAnusuchiRequest.setScheduleDate(currentDate);
                shehriAnusuchiRequest.setRemark(activitySehriAnusuchiBinding.commentSection.edtComments.getText().toString().trim());
                // Location comes from static fields on MiCensusVillageList, so it holds whatever
                // that screen last stored.
                shehriAnusuchiRequest.setImeiNumber(Utility.getAndroidDeviceID(this));
                shehriAnusuchiRequest.setLatitude(MiCensusVillageList.lattitude);
                shehriAnusuchiRequest.setLongitude(MiCensusVillageList.longitude);
                // Every upload sends app status 2. Statuses 3 and 4 are sent only through
                // ShehariAnusuchiStatusUpdate.
                shehriAnusuchiRequest.setAppStatus(2);
                shehriAnusuchiRequest.setSupervisorName(activitySehriAnusuchiBinding.commentSection.edtSupervisorName.getText().toString().trim());
                shehriAnusuchiRequest.setSupervisorDesignation(activitySehriAnusuchiBinding.commentSection.edtSupervisorDesignation.getText().toString().trim());
                shehriAnusuchiRequest.setSupervisorMobileNumber(activitySehriAnusuchiBinding.commentSection.edtSupervisorMobileNo.getText().toString().trim());
                // The signature goes into the field that matches the current role, and the other
                // role's field is sent as null. If nothing has been signed yet, both fields are
                // null.
                shehriAnusuchiRequest.setSupervisorSignature(MiCensusVillageList.roleName.equals("Supervisor") ? signatuBase64 : null);
                shehriAnusuchiRequest.setInvestigatorName(activitySehriAnusuchiBinding.commentSection.edtInvestigatorName.getText().toString().trim());
                shehriAnusuchiRequest.setInvestigatorDesignation(activitySehriAnusuchiBinding.commentSection.edtInvestigatorDesignation.getText().toString().trim());
                shehriAnusuchiRequest.setInvestigatorMobileNumber(activitySehriAnusuchiBinding.commentSection.edtInvestigatorMobileNo.getText().toString().trim());
                shehriAnusuchiRequest.setInvestigatorSignature(MiCensusVillageList.roleName.equals("Investigator") ? signatuBase64 : null);

                shehriAnusuchiRequest.setActive(true);
                shehriAnusuchiRequest.setCreatedBy(userId);
                // Copies each row field by field from the response into new items. If the response
                // is still null, the NullPointerException is not a NumberFormatException, so the
                // inner catches miss it; the outer catch takes it and nothing is stored or sent.
                ArrayList<CalculationwaterbodiescountlistItem> mySchemeCountList = new ArrayList<CalculationwaterbodiescountlistItem>();
                try {
                    int size = sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getCalculationwaterbodiescountlist().size();
                    CalculationwaterbodiescountlistItem schemeCountListItem;
                    for (int i = 0; i < size; i++) {
                        schemeCountListItem = new CalculationwaterbodiescountlistItem();

                        schemeCountListItem.setWardNumber(sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getCalculationwaterbodiescountlist().get(i).getWardNumber());
                        schemeCountListItem.setWardNameHindi(sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getCalculationwaterbodiescountlist().get(i).getWardNameHindi());

                        schemeCountListItem.setWardCodeLGD(sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getCalculationwaterbodiescountlist().get(i).getWardCodeLGD());
                        schemeCountListItem.setHodge(sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getCalculationwaterbodiescountlist().get(i).getHodge());

                        schemeCountListItem.setPond(sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getCalculationwaterbodiescountlist().get(i).getPond());
                        schemeCountListItem.setReservoir(sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getCalculationwaterbodiescountlist().get(i).getReservoir());

                        schemeCountListItem.setLake(sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getCalculationwaterbodiescountlist().get(i).getLake());
                        schemeCountListItem.setWaterConservationScheme(sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getCalculationwaterbodiescountlist().get(i).getWaterConservationScheme());

                        schemeCountListItem.setOther(sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getCalculationwaterbodiescountlist().get(i).getOther());
                        schemeCountListItem.setTotal(sehriIrrigationDetailResponse.getObjcalculationwaterbodies().getCalculationwaterbodiescountlist().get(i).getTotal());

                        mySchemeCountList.add(schemeCountListItem);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                shehriAnusuchiRequest.setCalculationwaterbodiescountlist(mySchemeCountList);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Only an investigator pressing final submit reaches this branch. Any other role
            // pressing that button falls through, and nothing happens after the request has been
            // built.
            if (MiCensusVillageList.roleName.equals("Investigator") && view.getId()==R.id.btnFinalSubmit)
            {
                // Submission stops with a prompt until a signature has been saved in the dialog.
                if (signatuBase64 ==null)
                {
                    showToast("कृपया हस्ताक्षर करें");
                    return;
                }
                // Final submit sends status 3 with the finalised flag set to 1, and the comment
                // box text as the investigator remark.
                shehariAnusuchiStatusUpdate.setCalculationWaterbodiesId(0);
                shehariAnusuchiStatusUpdate.setAppStatus(3);
                shehariAnusuchiStatusUpdate.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
                shehariAnusuchiStatusUpdate.setLocalBodyCodeLGD(MiCensusVillageListAdapter.selectULB_LGCode);
                shehariAnusuchiStatusUpdate.setIsFinalised(1);
                shehariAnusuchiStatusUpdate.setRemarkInvestigator(activitySehriAnusuchiBinding.commentSection.edtComments.getText().toString());

                // Without a registration, the signature, role code and updater fields keep their
                // earlier values, which may be unset, and the update is still sent. The local
                // userId here hides the field of the same name.
                if (dtoRegistration != null) {
                    String updatedBy = dtoRegistration.getUsername();
                    String updatedByMobile = dtoRegistration.getUsermobile();
                    String userId = dtoRegistration.getUserId();
                    String updatedByDesignation = dtoRegistration.getUsertype();

                    shehariAnusuchiStatusUpdate.setInvestigatorSignature(signatuBase64);
                    shehariAnusuchiStatusUpdate.setUserRoleCode(MiCensusVillageList.roleCode);
                    shehariAnusuchiStatusUpdate.setUpdateBy(userId);
                }
                // The built request is only stored locally on this path. The network call posts
                // the shared status-update object.
                appRepository.insertShehariAnusuchiData(shehriAnusuchiRequest);
                miCENSUSGramAnusushiFinalSubmition(shehariAnusuchiStatusUpdate.getAppStatus());
            }
            else if(view.getId()==R.id.gram_addSchemeBtn) {
                // Stores a local copy first, then posts the same request. A response with a body
                // swaps the upload button for final submit.
                appRepository.insertShehariAnusuchiData(shehriAnusuchiRequest);
                miCensusInsertShehariAnusuchi(shehriAnusuchiRequest);
            }
        } catch (Exception e) {
            // Every failure while building or sending, including a null response or a missing
            // selection, ends here with only a stack trace and no message to the user.
            e.printStackTrace();
        }
    }

    /**
     * Handles the supervisor's two buttons. Approve needs a signature and sends status 4 with the
     * finalised flag set to 1. Review needs no signature and sends status 3 with the flag set to
     * 0. Each comment box text goes in as the supervisor remark. The network call is made only
     * when a registration exists; otherwise the click fills the object and sends nothing.
     */
    public void schemeSupervisorUpdate(View view) {
        try {
            if (MiCensusVillageList.roleName.equals("Supervisor") && view.getId()==R.id.btnSupervisorApproved)
            {
                // Approval stops with a prompt until the dialog has produced a signature.
                if (signatuBase64 ==null)
                {
                    showToast("कृपया हस्ताक्षर करें");
                    return;
                }
                shehariAnusuchiStatusUpdate.setCalculationWaterbodiesId(0);
                shehariAnusuchiStatusUpdate.setAppStatus(4);
                shehariAnusuchiStatusUpdate.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
                shehariAnusuchiStatusUpdate.setLocalBodyCodeLGD(MiCensusVillageListAdapter.selectULB_LGCode);
                shehariAnusuchiStatusUpdate.setIsFinalised(1);
                shehariAnusuchiStatusUpdate.setRemarkSupervisor(activitySehriAnusuchiBinding.commentSection.edtComments.getText().toString());


                if (dtoRegistration != null) {
                    String updatedBy = dtoRegistration.getUsername();
                    String updatedByMobile = dtoRegistration.getUsermobile();
                    String userId = dtoRegistration.getUserId();
                    String updatedByDesignation = dtoRegistration.getUsertype();

                    // Sends the current signature together with the role code and user id from the
                    // stored registration.
                    shehariAnusuchiStatusUpdate.setSupervisorSignature(signatuBase64);
                    shehariAnusuchiStatusUpdate.setUserRoleCode(MiCensusVillageList.roleCode);
                    shehariAnusuchiStatusUpdate.setUpdateBy(userId);
                    Gson gson = new Gson();
                    String json = gson.toJson(shehariAnusuchiStatusUpdate);
                    miCENSUSGramAnusushiFinalSubmition(shehariAnusuchiStatusUpdate.getAppStatus());
                }
            }if (MiCensusVillageList.roleName.equals("Supervisor") && view.getId()==R.id.btnSupervisorReview)
            {
                // The review path has no signature check, so signatuBase64 is sent as is, even
                // when it is null.
                shehariAnusuchiStatusUpdate.setCalculationWaterbodiesId(0);
                shehariAnusuchiStatusUpdate.setAppStatus(3);
                shehariAnusuchiStatusUpdate.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
                shehariAnusuchiStatusUpdate.setLocalBodyCodeLGD(MiCensusVillageListAdapter.selectULB_LGCode);
                shehariAnusuchiStatusUpdate.setIsFinalised(0);
                shehariAnusuchiStatusUpdate.setRemarkSupervisor(activitySehriAnusuchiBinding.commentSection.edtComments.getText().toString());


                if (dtoRegistration != null) {
                    String updatedBy = dtoRegistration.getUsername();
                    String updatedByMobile = dtoRegistration.getUsermobile();
                    String userId = dtoRegistration.getUserId();
                    String updatedByDesignation = dtoRegistration.getUsertype();

                    shehariAnusuchiStatusUpdate.setSupervisorSignature(signatuBase64);
                    shehariAnusuchiStatusUpdate.setUserRoleCode(MiCensusVillageList.roleCode);
                    shehariAnusuchiStatusUpdate.setUpdateBy(userId);
                    Gson gson = new Gson();
                    String json = gson.toJson(shehariAnusuchiStatusUpdate);
                    miCENSUSGramAnusushiFinalSubmition(shehariAnusuchiStatusUpdate.getAppStatus());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the upload request. The parameter hides the field of the same name, but the caller
     * passes that field, so both refer to the same object.
     */
    public void miCensusInsertShehariAnusuchi(ShehriAnusuchiRequest shehriAnusuchiRequest) {

        showProgress();

        RestClient clnt = new RestClient(getApplicationContext());
        retrofit2.Call<ServiceResponse> call = clnt.getWebService().miCENSUSInsertShehariAnusuchi(shehriAnusuchiRequest);

        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Any non-null body counts as success, whatever its message. Upload is
                        // hidden and final submit is shown so the user can finalise next.
                        activitySehriAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.GONE);
                        activitySehriAnusuchiBinding.commentSection.btnFinalSubmit.setVisibility(View.VISIBLE);
                        // Shows the server's own message text.
                        showToast(response.body().getResponseMessage());
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(ShehriAnusuchiActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ShehriAnusuchiActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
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
     * Posts the shared shehariAnusuchiStatusUpdate field, so the status sent is whatever the
     * caller last stored there. The int argument does not change what is sent.
     */
    public void miCENSUSGramAnusushiFinalSubmition(int AppStatus) {

        showProgress();

        RestClient clnt = new RestClient(getApplicationContext());
        retrofit2.Call<ServiceResponse> call = clnt.getWebService().miCENSUSUpdateShehariAnusuchiFinalStatus(shehariAnusuchiStatusUpdate);

        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The server message is passed on, and getVillageMappingList decides from
                        // it whether to close the screen or show an alert.
                        getVillageMappingList(ShehriAnusuchiActivity.this, response.body().getResponseMessage());
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(ShehriAnusuchiActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ShehriAnusuchiActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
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
     * Needs dtoRegistration to be non-null, because its user id selects the list to load.
     * Without it, only the response message is shown.
     */
    public void getVillageMappingList(BaseActivity activity, String responseMessage) {
        if (dtoRegistration == null) {
            showAlert(ShehriAnusuchiActivity.this, responseMessage, false);
            return;
        }
        showProgress();

        // The client is built from the activity passed in, and that same activity is used for the
        // error toasts below.
        RestClient clnt = new RestClient(activity);

        Call<List<UserVillageListResponse>> call = clnt.getWebService().getVillageMappingList(dtoRegistration.getUserId());

        call.enqueue(new Callback<List<UserVillageListResponse>>() {
            @Override
            public void onResponse(Call<List<UserVillageListResponse>> call, Response<List<UserVillageListResponse>> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    // A null or empty list dismisses the progress and shows nothing, so the screen
                    // stays open without any message.
                    if (response.body() != null && !response.body().isEmpty()) {
                        // Role name and code are taken from the first element only. Saving them in
                        // settings keeps them available after a restart.
                        MiCensusVillageList.roleName = response.body().get(0).getUserRoleName();
                        MiCensusVillageList.roleCode = response.body().get(0).getUserRoleCode();
                        Utility.setSetting(ShehriAnusuchiActivity.this, "roleName", MiCensusVillageList.roleName);
                        Utility.setSetting(ShehriAnusuchiActivity.this, "roleCode", MiCensusVillageList.roleCode);

                        // The stored list is cleared before both lists are written into it, so the
                        // data observed below holds only this response.
                        appRepository.deleteDataVillageList();
                        appRepository.insertVillageList(response.body().get(0).getVillagemappinglist());
                        appRepository.insertVillageList(response.body().get(0).getWardlist());

                        // The observer stays registered for the activity's lifecycle, so each
                        // later change to the stored data rebuilds the shared lists again, and may
                        // call finish or show an alert again.
                        appRepository.getVillageData().observe(ShehriAnusuchiActivity.this, result -> {
                            MiCensusVillageList.villagemappinglist.clear();
                            MiCensusVillageList.wardmappinglist.clear();
                            // Type "1" goes to the village list and type "2" to the ward list;
                            // entries of any other type are dropped.
                            for (int i = 0; i < result.size(); i++) {
                                if (result.get(i).getType().equalsIgnoreCase("1")) {
                                    MiCensusVillageList.villagemappinglist.add(result.get(i));
                                } else if (result.get(i).getType().equalsIgnoreCase("2")) {
                                    MiCensusVillageList.wardmappinglist.add(result.get(i));
                                }
                            }

                            // Wards are appended after villages, so villagemappinglist holds both.
                            // Positions found by setRecyclerAdapter index this combined list.
                            MiCensusVillageList.villagemappinglist.addAll(MiCensusVillageList.wardmappinglist);
                            // Only the message "Record Saved", ignoring case, closes the screen
                            // after a toast. Any other message stays on screen in an alert.
                            if (responseMessage.equalsIgnoreCase("Record Saved"))
                            {
                                showToast(responseMessage);
                                finish();
                            }
                            else
                            {
                                showAlert(ShehriAnusuchiActivity.this, responseMessage, false);
                            }
                        });
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(activity, "service not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<UserVillageListResponse>> call, Throwable t) {
                dismissProgress();
                // The toasts are wrapped in a try so that a failure while showing them, for
                // example after the activity has gone, does not crash the callback.
                try {
                    // The timeout is tested first because SocketTimeoutException is also an
                    // IOException.
                    if (t instanceof SocketTimeoutException) {
                        Toast.makeText(activity, "Connection Timeout :", Toast.LENGTH_LONG).show();
                    } else if (t instanceof IOException) {
                        Toast.makeText(activity, activity.getString(R.string.validation_internet_connection), Toast.LENGTH_LONG).show();
                    } else if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.validation_internet_connection), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Click target for the sign button; it only opens the signature dialog.
     */
    public void doSignature(View view) {
        signatureDialog(this);
    }

    public void signatureDialog(BaseActivity activity) {
        // A new dialog and a new SignatureView are created on every call, replacing the fields.
        // The save and clear handlers use the views of the dialog that is currently open.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_get_signature);
        dialog.setCancelable(true);
        layout_signature_top = (FrameLayout) dialog.findViewById(R.id.layout_signature_top);
        RelativeLayout mContent = (RelativeLayout) dialog.findViewById(R.id.layout_signature);
        // The date label is set when the dialog opens and set again just before saving, so the
        // captured image shows the time of saving.
        TextView tvSignatureDate = (TextView) dialog.findViewById(R.id.tv_signature_datetime);
        tvSignatureDate.setText(Utility.totalDateFormat.format(new Date()));
        mSignature = new SignatureView(activity, null);
        mSignature.setBackgroundColor(Color.WHITE);

        // The drawing view fills the signature container, and save() captures that container.
        mContent.addView(mSignature, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Button btnClr = (Button) dialog.findViewById(R.id.clear);
        Button btnSave = (Button) dialog.findViewById(R.id.getsign);

        // The file name is fixed when the dialog opens. The timestamp pattern gives 15 characters,
        // and ".png" is added after them.
        String signPathStr = Environment.getExternalStorageDirectory().getPath() + "/mpRevenue/CCE/";
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final String signatureFileName = signPathStr + timeStamp + ".png";
        File file = new File(signPathStr);
        // mkdir creates only the last folder. If its parent is missing, the folder is not created,
        // the file write in save fails, and the error is only logged.
        if (!file.exists()) {
            file.mkdir();
        }

        btnClr.setOnClickListener(v -> {
            Log.v("tag", "Panel Cleared");
            // Clearing is handed to SignatureView along with the container it draws in.
            mSignature.clear(mContent);
        });


        btnSave.setOnClickListener(v -> {
            Log.v("tag", "Panel Saved");
            // Drawing caches are turned on before capture. The bitmap itself is produced by
            // drawing into a new canvas in save.
            mContent.setDrawingCacheEnabled(true);
            layout_signature_top.setDrawingCacheEnabled(true);
            layout_signature_top.buildDrawingCache();
            tvSignatureDate.setText(Utility.totalDateFormat.format(new Date()));
            // The dialog closes after save returns, whether or not the file write succeeded.
            save(mContent, signatureFileName);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Renders the signature area into a bitmap, shows it in the role's signature image, encodes it
     * as Base64 into signatuBase64, and writes the same bytes to StoredPath.
     */
    public void save(View v, String StoredPath) {
        Log.v("tag", "Width: " + v.getWidth());
        Log.v("tag", "Height: " + v.getHeight());

        layout_signature_top.setDrawingCacheEnabled(true);
        layout_signature_top.buildDrawingCache();
        // The bitmap size comes from the top layout, not from the view v that is passed in.
        Bitmap signatureBitmap = Bitmap.createBitmap(layout_signature_top.getWidth(), layout_signature_top.getHeight(), Bitmap.Config.ARGB_8888);
        // The ImageView receives this same Bitmap object before it is drawn into, so the signature
        // drawn below is what the view shows once it redraws. Other roles get no preview, but
        // their signature is still encoded.
        if (MiCensusVillageList.roleName.equals("Investigator")) {
            activitySehriAnusuchiBinding.commentSection.ivInvestigatorSignature.setImageBitmap(signatureBitmap);
        }else if (MiCensusVillageList.roleName.equals("Supervisor")) {
            activitySehriAnusuchiBinding.commentSection.ivSupervisorSignature.setImageBitmap(signatureBitmap);
        }

        Canvas canvas = new Canvas(signatureBitmap);
        try {
            // The pad is drawn first and the top layout second, so where they overlap the top
            // layout's pixels cover the pad's.
            v.draw(canvas);
            layout_signature_top.draw(canvas);
            // Encode the signature image as Base64
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // JPEG at quality 100. The encoded bytes are kept in memory so the Base64 text and the
            // file hold the same image data.
            signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            byte[] imageBytes = bytes.toByteArray();
            // The signature is stored before the file is written, so a failed write still leaves a
            // usable signature for submission. Base64.DEFAULT inserts line breaks into the encoded
            // text.
            signatuBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);

            // Writes the JPEG bytes to the path built in signatureDialog. An error here is logged,
            // and the stream is not closed on that path.
            FileOutputStream mFileOutStream = new FileOutputStream(StoredPath);
            mFileOutStream.write(imageBytes);
            mFileOutStream.flush();
            mFileOutStream.close();
        } catch (Exception e) {
            Log.v("log_tag", e.toString());
        }
    }

}

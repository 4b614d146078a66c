/*
 * Shows and edits one village's minor irrigation schedule. It loads the saved record from a web
 * service into a data-bound form, checks the entered areas against each other, and sends either a
 * save or a status change. The selected village, its code, the role name and code, the coordinates
 * and the village list are read from static fields of MiCensusVillageListAdapter and
 * MiCensusVillageList. onCreate builds the area watcher, initViews wires listeners and sum
 * observers and requests the record, and setDATA fills the form. A save runs addSchemeBtn and then
 * apiCallWithFieldValidation, while a status change ends in getVillageMappingList.
 */
package brivotia.revenue.app.micensus.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import brivotia.revenue.app.databinding.ActivityGramAnusuchiBinding;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.ActualIrrigationAreaSum;
import brivotia.revenue.app.micensus.AppRepository;
import brivotia.revenue.app.micensus.SignatureView;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.GramAnusuchiStatusUpdate;
import brivotia.revenue.app.micensus.dto.MinorIrrigationDetailResponse;
import brivotia.revenue.app.micensus.dto.MinorirrigationcountwaterbodieslistItem;
import brivotia.revenue.app.micensus.dto.MinorirrigationlistRes;
import brivotia.revenue.app.micensus.dto.UserVillageListResponse;
import brivotia.revenue.app.micensus.dto.VillageAnusuchiRequest;
import brivotia.revenue.app.micensus.dto.VillagemappinglistItem;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.utils.DateUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All form state for one screen lives in fields, because the network callbacks, the text watcher,
 * the radio listeners and the dialog buttons all run later on the main thread and must see the
 * same values. The request and status objects are created once in initViews and overwritten field
 * by field on each tap. A value set by an earlier tap therefore remains unless a later step sets
 * it again.
 */
public class GramAnusuchiActivity extends BaseActivity {
    /**
     * Every view access goes through this binding, including the nested identityDetail and
     * commentSection groups, so it must be set before initViews or setDATA touch any view.
     */
    private ActivityGramAnusuchiBinding gramAnusuchiBinding;
    /**
     * Both hold "1" or "2" once chosen, either by a radio tap or by setDATA checking a button from
     * the server record, and stay null until then. addSchemeBtn stops with a toast while either is
     * null. A majorMinor_Y_N of "1" also makes the project name required.
     */
    private String tribalVillage=null,majorMinor_Y_N=null;

    /**
     * Request body for the save call. addSchemeBtn fills it only after every check passes.
     * apiCallWithFieldValidation then stores it in the local database, and
     * miCensusInsertGramAnusuchi sends it.
     */
    private VillageAnusuchiRequest villageAnusuchiRequest;

    /**
     * Status change body shared by the investigator final submit and the two supervisor buttons.
     * Each path sets the status, the finalised flag and a signature before
     * miCENSUSGramAnusushiFinalSubmition sends it.
     */
    private GramAnusuchiStatusUpdate gramAnusuchiStatusUpdate;
    private AppRepository appRepository;
    /**
     * Latest local sums for the selected village, delivered by the repository observers in
     * initViews; both stay null until the first emission. The actual sum fills the net irrigated
     * area field. The generated sum sets totalArea and, once it is non-null, lets the text watcher
     * raise its alert.
     */
    ActualIrrigationAreaSum actualIrrigationAreaSum,generatedIrrigationAreaSum;
    private String name = "", mobile = "", designation = "";
    private RegistrationDto dtoRegistration;
    /**
     * Taken from the stored registration in onCreate and sent as the request's creator. It stays
     * empty when no registration is stored.
     */
    private String userId = "";
    /**
     * Sent as the request's project flag. Only the project radio listener changes it, so a value
     * loaded by setDATA reaches it when setDATA checks the matching button and the group listener
     * runs.
     */
    private boolean villageIrrigationProject=false;
    /**
     * Water user organisation choice. A value of 0 means nothing is chosen, and 1, 2 and 3 follow
     * the yes, no and not-known buttons. It is sent unchanged as the request's organisation id,
     * and addSchemeBtn refuses to continue while it is 0.
     */
    private int wug_Y_N = 0;

    private Dialog dialog;
    /**
     * Drawing surface, created fresh each time signatureDialog opens and added to that dialog's
     * signature panel.
     */
    private SignatureView mSignature;
    /**
     * Base64 text of the last saved signature image, null until save reaches the encoding step.
     * Final submit and supervisor approval stop with a toast while it is null. The supervisor
     * review path sends whatever it holds, null included.
     */
    private String signatuBase64;
    /**
     * Frame of the signature dialog that is open at the moment. save sizes its bitmap from this
     * frame's width and height and draws the frame on top of the signature content.
     */
    private FrameLayout layout_signature_top;
    /**
     * Last detail reply received, kept whether or not its message was "success"; setDATA reads the
     * same object through its parameter.
     */
    private MinorIrrigationDetailResponse minorIrrigationDetailResponse;

    /**
     * totalValue is the watcher's running sum of the four seasonal areas. totalArea is the
     * generated irrigation sum truncated to a whole number. It stays 0 until that sum arrives, or
     * when the sum's total is null, and then any positive gross area exceeds it.
     */
    int totalValue=0,totalArea = 0;
    /**
     * Set to true when the user answers yes in showLocalAlert, for the "Actual" and the "other"
     * alert. Nothing here sets them back to false, so after one yes the matching alert is not
     * shown again while this screen lives.
     */
    boolean continueWithMismatchTotalActualIrrigation=false,continueWithMismatchTotalIrrigatedArea=false;

    /**
     * The steps run in a fixed order: read the registration, check that a village and a role are
     * chosen, build the watcher, then initViews, which needs both the binding and the watcher.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and binds it. Every later view access depends on this binding being
        // set before initViews runs.
        gramAnusuchiBinding = DataBindingUtil.setContentView(this, R.layout.activity_gram_anusuchi);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.txt_village_schedule));

        // The stored registration may be null. Then name, mobile, user id and designation keep
        // their empty defaults, setDATA skips its role-specific setup, and the supervisor status
        // requests are not sent.
        dtoRegistration = DatabaseHelper.getInstance(this).getRegistrationDetail();
        if (dtoRegistration != null) {
            name = dtoRegistration.getUsername();
            mobile = dtoRegistration.getUsermobile();
            userId = dtoRegistration.getUserId();
            designation = dtoRegistration.getUsertype();
        }
        // The screen needs a village chosen on the list screen and a known role. Without either,
        // it shows a toast and asks the activity to finish.
        if (MiCensusVillageListAdapter.selectVillageItem==null||MiCensusVillageList.roleName ==null) {
            showToast("Please select village");
            finish();
        }

        // One watcher is shared by the kharif, rabi, perennial and other area fields, so an edit
        // in any of them recomputes the same total.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-reads all four fields. If any field is empty or not a whole number,
                // parseInt throws, the catch only prints the trace, and the total field keeps its
                // old text. For example, 10, 5, 0 and 3 give 18, while 10, 5, empty and 3 leave
                // the total unchanged.
                try {
                    int kharifArea = Integer.parseInt(gramAnusuchiBinding.edtKharifIrrigatedArea.getText().toString().trim());
                    int rabiArea = Integer.parseInt(gramAnusuchiBinding.edtRabiIrrigatedArea.getText().toString().trim());
                    int yearlyArea = Integer.parseInt(gramAnusuchiBinding.edtYearlyIrrigatedArea.getText().toString().trim());
                    int otherArea = Integer.parseInt(gramAnusuchiBinding.edtOtherIrrigatedArea.getText().toString().trim());
                    totalValue = kharifArea + rabiArea + yearlyArea + otherArea;
                    // Writing the total does not re-enter this watcher, because the total field is
                    // not one of the four fields it is attached to. When setDATA fills the four
                    // fields, this code also runs, but setDATA writes the server total afterwards,
                    // so the server total is what remains shown.
                    gramAnusuchiBinding.edtTotalIrrigatedArea.setText(totalValue + "");
                    // This alert is shown on an edit that leaves the sum above totalArea, once the
                    // generated sum has loaded and while the continue flag is unset. Answering
                    // "yes" sets continueWithMismatchTotalIrrigatedArea.
                    if (totalValue > totalArea && generatedIrrigationAreaSum != null && !continueWithMismatchTotalIrrigatedArea) {
                        // The "other" tag makes a yes answer set
                        // continueWithMismatchTotalIrrigatedArea. That same flag also lets
                        // apiCallWithFieldValidation skip its own gross area alert.
                        showLocalAlert("आपके द्वारा अंकित किया गया सकल (कुल) सिंचित क्षेत्रफल, " + totalArea + "हेक्टेयर से अधिक है  क्या फिर भी आप जानकारी भरना चाहते हैं ", "other");
                    }

                } catch(NumberFormatException n) {
                    n.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Must follow the watcher assignment above, because initViews attaches textWatcher to the
        // four area fields.
        initViews();

    }

    private void initViews() {
        // The screen starts with only the save button shown, labelled as upload. setDATA,
        // viewOnlyUI and the save reply change which buttons are visible, depending on role and
        // status.
        gramAnusuchiBinding.commentSection.btnFinalSubmit.setVisibility(View.GONE);
        gramAnusuchiBinding.commentSection.waterBodyUploadButton.setVisibility(View.GONE);
        gramAnusuchiBinding.commentSection.addSchemeBtn.setVisibility(View.GONE);
        gramAnusuchiBinding.commentSection.llPhotoUploadLay.setVisibility(View.GONE);
        gramAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.VISIBLE);
        gramAnusuchiBinding.commentSection.gramAddSchemeBtn.setText(getString(R.string.txt_upload));
        // All four seasonal fields share the one watcher, so each of them keeps the total field in
        // step.
        gramAnusuchiBinding.edtKharifIrrigatedArea.addTextChangedListener(textWatcher);
        gramAnusuchiBinding.edtRabiIrrigatedArea.addTextChangedListener(textWatcher);
        gramAnusuchiBinding.edtYearlyIrrigatedArea.addTextChangedListener(textWatcher);
        gramAnusuchiBinding.edtOtherIrrigatedArea.addTextChangedListener(textWatcher);

        // These count and unit fields are read-only because setDATA fills them from the server
        // record. addSchemeBtn still parses them into the request, so they must hold whole numbers
        // when a save is attempted.
        gramAnusuchiBinding.edtPond.setInputType(InputType.TYPE_NULL);
        gramAnusuchiBinding.edtPond.setFocusable(false);
        gramAnusuchiBinding.edtPond.setClickable(false);
        gramAnusuchiBinding.edtHodge.setInputType(InputType.TYPE_NULL);
        gramAnusuchiBinding.edtHodge.setFocusable(false);
        gramAnusuchiBinding.edtHodge.setClickable(false);
        gramAnusuchiBinding.edtLake.setInputType(InputType.TYPE_NULL);
        gramAnusuchiBinding.edtLake.setFocusable(false);
        gramAnusuchiBinding.edtLake.setClickable(false);
        gramAnusuchiBinding.edtReservoir.setInputType(InputType.TYPE_NULL);
        gramAnusuchiBinding.edtReservoir.setFocusable(false);
        gramAnusuchiBinding.edtReservoir.setClickable(false);
        gramAnusuchiBinding.edtWaterConservation.setInputType(InputType.TYPE_NULL);
        gramAnusuchiBinding.edtWaterConservation.setFocusable(false);
        gramAnusuchiBinding.edtWaterConservation.setClickable(false);
        gramAnusuchiBinding.edtOther.setInputType(InputType.TYPE_NULL);
        gramAnusuchiBinding.edtOther.setFocusable(false);
        gramAnusuchiBinding.edtOther.setClickable(false);
        gramAnusuchiBinding.edtTotal.setInputType(InputType.TYPE_NULL);
        gramAnusuchiBinding.edtTotal.setFocusable(false);
        gramAnusuchiBinding.edtTotal.setClickable(false);
        gramAnusuchiBinding.edtWaterBodies.setInputType(InputType.TYPE_NULL);
        gramAnusuchiBinding.edtWaterBodies.setFocusable(false);
        gramAnusuchiBinding.edtWaterBodies.setClickable(false);
        gramAnusuchiBinding.edtSurfaceWaterUnit.setInputType(InputType.TYPE_NULL);
        gramAnusuchiBinding.edtSurfaceWaterUnit.setFocusable(false);
        gramAnusuchiBinding.edtSurfaceWaterUnit.setClickable(false);
        gramAnusuchiBinding.edtTotalMiCount.setInputType(InputType.TYPE_NULL);
        gramAnusuchiBinding.edtTotalMiCount.setFocusable(false);
        gramAnusuchiBinding.edtTotalMiCount.setClickable(false);

        // Repository singleton that backs the sum queries, the stored schedule and the village
        // list table used later by getVillageMappingList.
        appRepository =  AppRepository.getInstance(getApplication());

        // Fills the net irrigated area from the local actual sum, truncating toward zero, so
        // "12.75" shows as 12. A null or unparsable total is caught and leaves the field as it
        // was. Any later emission writes the field again, over whatever setDATA or the user put
        // there.
        appRepository.getSumActualIrrigationArea(MiCensusVillageListAdapter.selectVillageC).observe(this,actualIrrigationAreaSum -> {
            Log.e("-----", "initViews: "+actualIrrigationAreaSum );
            this.actualIrrigationAreaSum = actualIrrigationAreaSum;
            try {
                gramAnusuchiBinding.edtNetIrrigatedArea.setText(((int)Double.parseDouble(actualIrrigationAreaSum.getTotal()))+"");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Sets totalArea from the local generated sum, truncated, or to 0 when the total is null;
        // for example "80.6" gives 80. Storing the object in the field also arms the text
        // watcher's alert, which waits for this field to be non-null.
        appRepository.getSumGeneratedIrrigationArea(MiCensusVillageListAdapter.selectVillageC).observe(this, generatedIrrigationAreaSum -> {
            Log.e("-----", "initViews: "+generatedIrrigationAreaSum );
            this.generatedIrrigationAreaSum = generatedIrrigationAreaSum;
            if (generatedIrrigationAreaSum.getTotal()!=null) {
                totalArea =(int)Double.parseDouble(this.generatedIrrigationAreaSum.getTotal());
            } else {
                totalArea = 0;
            }
        });

        // Only logs the stored schedule entries. The first entry is read inside a try, so an empty
        // list is caught and only a trace is printed.
        appRepository.getDataGramAnushuchiData().observe(this, villageAnusuchiRequests -> {
            if (villageAnusuchiRequests!=null) {
                Log.e("mVillageAnusuchiRequest", "initViews: "+villageAnusuchiRequests.toString());
                try {
                    Log.e("mVillageAnusuchiRequest", "initViews: "+villageAnusuchiRequests.get(0).villageAnusuchiRequest.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Created once here and reused by every later save tap. addSchemeBtn overwrites its fields
        // each time the checks pass.
        villageAnusuchiRequest = new VillageAnusuchiRequest();

        gramAnusuchiStatusUpdate = new GramAnusuchiStatusUpdate();

        // These listeners keep the coded fields in step with taps and with the buttons setDATA
        // checks. The codes sent are the strings "1" and "2" and the ints 1 to 3.
        gramAnusuchiBinding.rgTribalVillage.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_tribal:
                    tribalVillage = "1";
                    break;
                case R.id.rb_non_tribal:
                    tribalVillage = "2";
                    break;
            }
        });
        gramAnusuchiBinding.rgMajorMinor.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_yes:
                    villageIrrigationProject = true;
                    // Besides setting the code, the yes choice shows the project name row, which
                    // addSchemeBtn then requires. The no choice hides the row but keeps any name
                    // already typed, and that name is still sent.
                    majorMinor_Y_N = "1";
                    gramAnusuchiBinding.llMajorMinorProjectName.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_no:
                    villageIrrigationProject = false;
                    majorMinor_Y_N = "2";
                    gramAnusuchiBinding.llMajorMinorProjectName.setVisibility(View.GONE);
                    break;
            }
        });
        gramAnusuchiBinding.rgWugAvailable.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_wug_yes:
                    wug_Y_N = 1;
                    break;
                case R.id.rb_wug_no:
                    wug_Y_N = 2;
                    break;
                case R.id.rb_wug_not_know:
                    wug_Y_N = 3;
                    break;
            }
        });

        // Finds the selected village's index in the shared list by code, ignoring case. With
        // duplicate codes the last match wins, and with no match the previous position stays.
        // setDATA and viewOnlyUI read the list at this position.
        for (int i = 0; i < MiCensusVillageList.villagemappinglist.size(); i++) {
            if (MiCensusVillageList.villagemappinglist.get(i).getVillageLGCode().equalsIgnoreCase(MiCensusVillageListAdapter.selectVillageC)) {
                MiCensusVillageListAdapter.villageItemPosition = i;
            }
        }
        // The detail request is sent after the listeners are wired, so the values setDATA loads go
        // through the same radio listeners as user taps.
        getMinorIrrigationDetail();
    }

    /**
     * Fetches the selected village's saved schedule asynchronously. A progress indicator covers
     * the call, and each reply and failure path dismisses it first.
     */
    public void getMinorIrrigationDetail() {
        showProgress();
        final RestClient restClient = new RestClient(getApplicationContext());
        Call<MinorIrrigationDetailResponse> call = restClient.getWebService().getMinorIrrigationResponseByVillage(MiCensusVillageListAdapter.selectVillageC);
        call.enqueue(new Callback<MinorIrrigationDetailResponse>() {

            @Override
            public void onResponse(Call<MinorIrrigationDetailResponse> call, Response<MinorIrrigationDetailResponse> response) {
                dismissProgress();
                // Only a successful reply whose message equals "success", ignoring case, reaches
                // setDATA. Any other body shows the not-available toast and leaves the form empty.
                // A 404 and other HTTP errors get their own toasts.
                if (response.isSuccessful()) {
                    minorIrrigationDetailResponse = response.body();
                    if (minorIrrigationDetailResponse != null && minorIrrigationDetailResponse.getResponseMessage().equalsIgnoreCase("success")) {
                        Log.e("------", "onResponse: " + minorIrrigationDetailResponse.toString());
                        setDATA(minorIrrigationDetailResponse);
                    } else
                        showToast(getString(R.string.data_not_available));
                } else
                if (response.code() == 404)
                    Toast.makeText(GramAnusuchiActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(GramAnusuchiActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<MinorIrrigationDetailResponse> call, Throwable t) {
                dismissProgress();
                // The timeout test must come before the IOException test, because
                // SocketTimeoutException is a subclass of IOException and would otherwise get the
                // internet connection message. A cancelled call is only printed, with no toast.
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
     * Everything here runs inside one try. The first exception stops all later fields from being
     * filled. For example, a missing schedule date throws at the trim call, so the remaining
     * fields and the role-specific button setup are skipped, with nothing but a stack trace.
     */
    private void setDATA(MinorIrrigationDetailResponse minorIrrigationDetailResponse) {
        try {
            // A null state name shows as empty. The district, tehsil and village names come from
            // the selected list item, not from the reply.
            gramAnusuchiBinding.identityDetail.tvState.setText(minorIrrigationDetailResponse.getObjminorirrigation().getStateNameHindi()!=null?minorIrrigationDetailResponse.getObjminorirrigation().getStateNameHindi():"");
            gramAnusuchiBinding.identityDetail.tvDistrict.setText(MiCensusVillageListAdapter.selectVillageItem.getDistNameH());
            gramAnusuchiBinding.identityDetail.tvTehsil.setText(MiCensusVillageListAdapter.selectVillageItem.getTehNameH());
            gramAnusuchiBinding.identityDetail.tvVillage.setText(MiCensusVillageListAdapter.selectVillageItem.getVillNameH());
            String StartDate = minorIrrigationDetailResponse.getObjminorirrigation().getScheduleDate().trim();
            // An empty or blank stored date shows today's date in the display format instead.
            if (StartDate.isEmpty() || StartDate.equalsIgnoreCase("")) {
                String date = new SimpleDateFormat(DateUtil.FORMAT_1_MONDAY_yyyy, Locale.ENGLISH).format(Calendar.getInstance().getTime());
                gramAnusuchiBinding.identityDetail.tvDate.setText(date);
            } else {
                Date date1 = null;
                // The stored date is tried with FORMAT_DD_MM_YYYY first, then with
                // FORMAT_YYYY_MM_DD. If both fail, date1 stays null and is still handed to
                // changeLocalDateFormat.
                SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
                try {
                    date1 = dateFormat.parse(StartDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    dateFormat = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD);
                    try {
                        date1 = dateFormat.parse(StartDate);
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                }
                gramAnusuchiBinding.identityDetail.tvDate.setText(DateUtil.changeLocalDateFormat(date1, DateUtil.FORMAT_1_MONDAY_yyyy));
            }

            // Only "1" and "2" check a tribe button and set tribalVillage. Any other code leaves
            // both buttons unchecked and the field null, so addSchemeBtn will ask for a choice.
            String s = minorIrrigationDetailResponse.getObjminorirrigation().getTribeNonTribe() != null ? minorIrrigationDetailResponse.getObjminorirrigation().getTribeNonTribe() : "";
            if (s.equalsIgnoreCase("1")) {
                tribalVillage = "1";
                gramAnusuchiBinding.rbTribal.setChecked(true);
                gramAnusuchiBinding.rbNonTribal.setChecked(false);
            } else if (s.equalsIgnoreCase("2")) {
                tribalVillage = "2";
                gramAnusuchiBinding.rbNonTribal.setChecked(true);
                gramAnusuchiBinding.rbTribal.setChecked(false);
            }

            // The server's project flag picks yes or no. With yes, the scheme name fills the
            // project field, and a null name shows as empty.
            if (minorIrrigationDetailResponse.getObjminorirrigation().isVillageIrrigationProject()) {
                majorMinor_Y_N = "1";
                gramAnusuchiBinding.rbYes.setChecked(true);
                gramAnusuchiBinding.rbNo.setChecked(false);
                gramAnusuchiBinding.llMajorMinorProjectName.setVisibility(View.VISIBLE);
                gramAnusuchiBinding.edtProjectName.setText(minorIrrigationDetailResponse.getObjminorirrigation().getIrrigationSchemeName() != null ? minorIrrigationDetailResponse.getObjminorirrigation().getIrrigationSchemeName() : "");
            } else {
                majorMinor_Y_N = "2";
                gramAnusuchiBinding.rbNo.setChecked(true);
                gramAnusuchiBinding.rbYes.setChecked(false);
                gramAnusuchiBinding.llMajorMinorProjectName.setVisibility(View.GONE);
            }
            // Each stored area of 0 is shown as an empty field rather than "0", so a zero saved
            // earlier must be typed again before addSchemeBtn accepts the form. For example, a
            // geographical area of 0 leaves the field empty, and the first area check then asks
            // for it.
            gramAnusuchiBinding.edtGeographicArea.setText(minorIrrigationDetailResponse.getObjminorirrigation().getGeographicalArea() == 0 ? "" : minorIrrigationDetailResponse.getObjminorirrigation().getGeographicalArea() + "");
            gramAnusuchiBinding.edtAgriArea.setText(minorIrrigationDetailResponse.getObjminorirrigation().getArableArea() == 0 ? "" : minorIrrigationDetailResponse.getObjminorirrigation().getArableArea() + "");
            gramAnusuchiBinding.edtNetSownArea.setText(minorIrrigationDetailResponse.getObjminorirrigation().getPureSownArea() == 0 ? "" : minorIrrigationDetailResponse.getObjminorirrigation().getPureSownArea() + "");
            gramAnusuchiBinding.edtKharifIrrigatedArea.setText(minorIrrigationDetailResponse.getObjminorirrigation().getGrossIrrigationAreaKhariph() == 0 ? "" : minorIrrigationDetailResponse.getObjminorirrigation().getGrossIrrigationAreaKhariph() + "");
            gramAnusuchiBinding.edtRabiIrrigatedArea.setText(minorIrrigationDetailResponse.getObjminorirrigation().getGrossIrrigationAreaRavi() == 0 ? "" : minorIrrigationDetailResponse.getObjminorirrigation().getGrossIrrigationAreaRavi() + "");
            gramAnusuchiBinding.edtYearlyIrrigatedArea.setText(minorIrrigationDetailResponse.getObjminorirrigation().getGrossIrrigationAreaBarahmasi() == 0 ? "" : minorIrrigationDetailResponse.getObjminorirrigation().getGrossIrrigationAreaBarahmasi() + "");
            gramAnusuchiBinding.edtOtherIrrigatedArea.setText(minorIrrigationDetailResponse.getObjminorirrigation().getGrossIrrigationAreaOther() == 0 ? "" : minorIrrigationDetailResponse.getObjminorirrigation().getGrossIrrigationAreaOther() + "");
            gramAnusuchiBinding.edtTotalIrrigatedArea.setText(minorIrrigationDetailResponse.getObjminorirrigation().getTotalGrossIrrigationArea() == 0 ? "" : minorIrrigationDetailResponse.getObjminorirrigation().getTotalGrossIrrigationArea() + "");
            // The server's net irrigated area replaces the field only when it is non-zero. At 0,
            // the value filled from the local actual sum in initViews stays.
            String netIrrigationArea = minorIrrigationDetailResponse.getObjminorirrigation().getNetIrrigationArea() == 0 ? "" : minorIrrigationDetailResponse.getObjminorirrigation().getNetIrrigationArea() + "";
            if (!netIrrigationArea.equalsIgnoreCase("") && !netIrrigationArea.isEmpty())
                gramAnusuchiBinding.edtNetIrrigatedArea.setText(minorIrrigationDetailResponse.getObjminorirrigation().getNetIrrigationArea() == 0 ? "" : minorIrrigationDetailResponse.getObjminorirrigation().getNetIrrigationArea() + "");

            gramAnusuchiBinding.edtPreMansoon.setText(minorIrrigationDetailResponse.getObjminorirrigation().getWaterLevelBeforeMonsoon() == 0 ? "" : minorIrrigationDetailResponse.getObjminorirrigation().getWaterLevelBeforeMonsoon() + "");
            gramAnusuchiBinding.edtPostMansoon.setText(minorIrrigationDetailResponse.getObjminorirrigation().getWaterLevelAfterMonsoon() == 0 ? "" : minorIrrigationDetailResponse.getObjminorirrigation().getWaterLevelAfterMonsoon() + "");

            // Codes "01", "02" and "03" map to wug_Y_N 1, 2 and 3. Any other code leaves wug_Y_N
            // at 0, and addSchemeBtn then asks the user to choose. A null code is treated as
            // empty.
            String WUOcode = minorIrrigationDetailResponse.getObjminorirrigation().getWaterUseOrganizationCode() != null ? minorIrrigationDetailResponse.getObjminorirrigation().getWaterUseOrganizationCode() : "";
            if (WUOcode.equalsIgnoreCase("01")) {
                wug_Y_N = 1;
                gramAnusuchiBinding.rbWugYes.setChecked(true);
                gramAnusuchiBinding.rbWugNo.setChecked(false);
                gramAnusuchiBinding.rbWugNotKnow.setChecked(false);
            } else if (WUOcode.equalsIgnoreCase("02")) {
                wug_Y_N = 2;
                gramAnusuchiBinding.rbWugNo.setChecked(true);
                gramAnusuchiBinding.rbWugYes.setChecked(false);
                gramAnusuchiBinding.rbWugNotKnow.setChecked(false);
            } else if (WUOcode.equalsIgnoreCase("03")) {
                wug_Y_N = 3;
                gramAnusuchiBinding.rbWugNotKnow.setChecked(true);
                gramAnusuchiBinding.rbWugYes.setChecked(false);
                gramAnusuchiBinding.rbWugNo.setChecked(false);
            }

            // All seven water-body counts come from the first list element only, and stay empty
            // when the list is empty. These read-only fields are parsed again in addSchemeBtn.
            if (!minorIrrigationDetailResponse.getObjminorirrigation().getMinorirrigationcountwaterbodieslist().isEmpty()) {
                // Each count is written as text, including 0, so the later parse in addSchemeBtn
                // sees a number whenever the list had an element.
                gramAnusuchiBinding.edtPond.setText(minorIrrigationDetailResponse.getObjminorirrigation().getMinorirrigationcountwaterbodieslist().get(0).getPond() + "");
                gramAnusuchiBinding.edtHodge.setText(minorIrrigationDetailResponse.getObjminorirrigation().getMinorirrigationcountwaterbodieslist().get(0).getHodge() + "");
                gramAnusuchiBinding.edtLake.setText(minorIrrigationDetailResponse.getObjminorirrigation().getMinorirrigationcountwaterbodieslist().get(0).getLake() + "");
                gramAnusuchiBinding.edtReservoir.setText(minorIrrigationDetailResponse.getObjminorirrigation().getMinorirrigationcountwaterbodieslist().get(0).getReservoir() + "");
                gramAnusuchiBinding.edtWaterConservation.setText(minorIrrigationDetailResponse.getObjminorirrigation().getMinorirrigationcountwaterbodieslist().get(0).getWaterConservationScheme() + "");
                gramAnusuchiBinding.edtOther.setText(minorIrrigationDetailResponse.getObjminorirrigation().getMinorirrigationcountwaterbodieslist().get(0).getOther() + "");
                gramAnusuchiBinding.edtTotal.setText(minorIrrigationDetailResponse.getObjminorirrigation().getMinorirrigationcountwaterbodieslist().get(0).getTotal() + "");
            }
            // Written as returned, with no zero-to-empty step unlike the areas above. addSchemeBtn
            // parses these three into the request.
            gramAnusuchiBinding.edtWaterBodies.setText(minorIrrigationDetailResponse.getObjminorirrigation().getGroundWaterUnit() + "");
            gramAnusuchiBinding.edtSurfaceWaterUnit.setText(minorIrrigationDetailResponse.getObjminorirrigation().getSurfaceWaterUnit() + "");
            gramAnusuchiBinding.edtTotalMiCount.setText(minorIrrigationDetailResponse.getObjminorirrigation().getTotalPlanCount() + "");

            // The supervisor details from the record fill the supervisor fields for both roles.
            // For a supervisor, the block below replaces them with the signed-in user's details.
            gramAnusuchiBinding.commentSection.edtSupervisorName.setText(minorIrrigationDetailResponse.getObjminorirrigation().getSupervisorName());
            gramAnusuchiBinding.commentSection.edtSupervisorDesignation.setText(minorIrrigationDetailResponse.getObjminorirrigation().getSupervisorDesignation());
            gramAnusuchiBinding.commentSection.edtSupervisorMobileNo.setText(minorIrrigationDetailResponse.getObjminorirrigation().getSupervisorMobileNumber());
            if(dtoRegistration !=null) {
                String createuserName = dtoRegistration.getUsername();
                String createusermobile = dtoRegistration.getUsermobile();
                String createuserId = dtoRegistration.getUserId();
                String createusertype = dtoRegistration.getUsertype();
                // Investigator view: the investigator fields show the signed-in user, and the
                // supervisor's remark is shown beside the investigator's own remark in
                // edtComments.
                if (MiCensusVillageList.roleName.equals("Investigator")) {
                    gramAnusuchiBinding.commentSection.investigatorLay.setVisibility(View.VISIBLE);
                    gramAnusuchiBinding.commentSection.supervisorLay.setVisibility(View.GONE);

                    gramAnusuchiBinding.commentSection.edtInvestigatorDesignation.setText(createusertype);
                    gramAnusuchiBinding.commentSection.edtInvestigatorMobileNo.setText(createusermobile);
                    gramAnusuchiBinding.commentSection.edtInvestigatorName.setText(createuserName);

                    gramAnusuchiBinding.commentSection.edtSupervisorComments.setVisibility(View.VISIBLE);
                    gramAnusuchiBinding.commentSection.tvSupInv.setVisibility(View.VISIBLE);
                    gramAnusuchiBinding.commentSection.edtSupervisorComments.setText(minorIrrigationDetailResponse.getObjminorirrigation().getSupervisorRemark());
                    gramAnusuchiBinding.commentSection.edtComments.setText(minorIrrigationDetailResponse.getObjminorirrigation().getRemark());
                    gramAnusuchiBinding.commentSection.edtInvestigatorMobileNo.setText(createusermobile);
                    gramAnusuchiBinding.commentSection.edtInvestigatorDesignation.setText(createusertype);
                    gramAnusuchiBinding.commentSection.edtInvestigatorName.setText(createuserName);
                    Log.e("IsFinalised", MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised() + ", Investigator isFinalisOnly:" + MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly());
                    // Button state follows the list item's finalised text. "False" shows the save
                    // button, and "True" with status 4 hides it. "True", or an item marked for
                    // finalisation only, also switches the form to view-only.
                    if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("False")) {
                        gramAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.VISIBLE);
                    }
                    if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True") && minorIrrigationDetailResponse.getObjminorirrigation().getAppStatus() == 4) {
                        gramAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.GONE);
                    }
                    if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True") || MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly()) {
                        viewOnlyUI(true);
                    }
                    String AppStatus = Utility.getSetting(this, "AppStatus", "");
                    Gson gson = new Gson();
                    List<MinorirrigationlistRes> overallModelList = gson.fromJson(AppStatus, new TypeToken<List<MinorirrigationlistRes>>() {
                    }.getType());
                } else if (MiCensusVillageList.roleName.equals("Supervisor")) {
                    gramAnusuchiBinding.commentSection.supervisorLay.setVisibility(View.VISIBLE);
                    gramAnusuchiBinding.commentSection.investigatorLay.setVisibility(View.GONE);
                    gramAnusuchiBinding.commentSection.edtSupervisorComments.setVisibility(View.VISIBLE);
                    gramAnusuchiBinding.commentSection.tvSupInv.setVisibility(View.VISIBLE);
                    gramAnusuchiBinding.commentSection.tvSupInv.setText(getString(R.string.txt_inv_comment));
                    gramAnusuchiBinding.commentSection.edtSupervisorComments.setText(minorIrrigationDetailResponse.getObjminorirrigation().getRemark());
                    gramAnusuchiBinding.commentSection.edtComments.setText(minorIrrigationDetailResponse.getObjminorirrigation().getSupervisorRemark());
                    gramAnusuchiBinding.commentSection.edtSupervisorMobileNo.setText(createusermobile);
                    gramAnusuchiBinding.commentSection.edtSupervisorDesignation.setText(createusertype);
                    gramAnusuchiBinding.commentSection.edtSupervisorName.setText(createuserName);
                    Log.e("IsFinalised", MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised() + ", Supervisor isFinalisOnly:" + MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly());
                    // For a finalised item, the save and upload buttons are hidden. Status 4 then
                    // hides approve and review, while 3 or any other status shows both. Items
                    // marked "False" or empty hide approve and review, and any other text hides
                    // every action button.
                    if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True")) {
                        gramAnusuchiBinding.commentSection.waterBodyUploadButton.setVisibility(View.GONE);
                        gramAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.GONE);
                        if (minorIrrigationDetailResponse.getObjminorirrigation().getAppStatus() == 4) {
                            gramAnusuchiBinding.commentSection.btnSupervisorApproved.setVisibility(View.GONE);
                            gramAnusuchiBinding.commentSection.btnSupervisorReview.setVisibility(View.GONE);
                        } else if (minorIrrigationDetailResponse.getObjminorirrigation().getAppStatus() == 3) {
                            gramAnusuchiBinding.commentSection.btnSupervisorApproved.setVisibility(View.VISIBLE);
                            gramAnusuchiBinding.commentSection.btnSupervisorReview.setVisibility(View.VISIBLE);
                        } else {
                            gramAnusuchiBinding.commentSection.btnSupervisorApproved.setVisibility(View.VISIBLE);
                            gramAnusuchiBinding.commentSection.btnSupervisorReview.setVisibility(View.VISIBLE);
                        }
                    } else if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("False")) {
                        gramAnusuchiBinding.commentSection.btnSupervisorApproved.setVisibility(View.GONE);
                        gramAnusuchiBinding.commentSection.btnSupervisorReview.setVisibility(View.GONE);
                    } else if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("")) {
                        gramAnusuchiBinding.commentSection.btnSupervisorApproved.setVisibility(View.GONE);
                        gramAnusuchiBinding.commentSection.btnSupervisorReview.setVisibility(View.GONE);
                    } else {
                        gramAnusuchiBinding.commentSection.btnFinalSubmit.setVisibility(View.GONE);
                        gramAnusuchiBinding.commentSection.waterBodyUploadButton.setVisibility(View.GONE);
                        gramAnusuchiBinding.commentSection.btnSupervisorApproved.setVisibility(View.GONE);
                        gramAnusuchiBinding.commentSection.btnSupervisorReview.setVisibility(View.GONE);
                        gramAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.GONE);
                    }
                    // A supervisor always gets the read-only form. viewOnlyUI still leaves the
                    // supervisor's own comment field editable.
                    viewOnlyUI(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks run top to bottom and stop at the first failure, showing a toast and usually
     * setting an error on the field. Any text that is not a whole number, such as "12.5", makes
     * parseInt throw, except in the net irrigated area, which accepts decimals. The outer catch
     * then ends the method with no message.
     */
    public void addSchemeBtn(View view) {
        try {
            // The choice checks come first and only show a toast, because the radio groups have no
            // error text to set.
            if (tribalVillage == null) {
                showToast("कृपया ग्राम का प्रकार चुने");
                return;
            }
            if (majorMinor_Y_N == null) {
                showToast("कृपया चुनें कि बड़ी / मध्यम स्तर की सिंचाई परियोजनाएँ उपलब्ध हैं या नहीं");
                return;
            }
            // The project name is required only when the yes button set majorMinor_Y_N to "1".
            if (majorMinor_Y_N.equalsIgnoreCase("1") && TextUtils.isEmpty(gramAnusuchiBinding.edtProjectName.getText())) {
                showToast("कृपया बड़ी / मध्यम स्तर सिंचाई परियोजना का नाम दर्ज करे");
                gramAnusuchiBinding.edtProjectName.setError("कृपया बड़ी / मध्यम स्तर सिंचाई परियोजना का नाम दर्ज करे");
                gramAnusuchiBinding.edtProjectName.requestFocus();
                return;
            }
            if (TextUtils.isEmpty(gramAnusuchiBinding.edtGeographicArea.getText())) {
                showToast("कृपया भौगोलिक क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtGeographicArea.setError("कृपया भौगोलिक क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtGeographicArea.requestFocus();
                return;
            }
            // Only negative values are rejected here, so 0 passes. The same holds for each later
            // "< 0" check.
            if (Integer.parseInt(gramAnusuchiBinding.edtGeographicArea.getText().toString().trim()) < 0) {
                showToast("कृपया गाँव का वैध भौगोलिक क्षेत्र में दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtGeographicArea.setError("कृपया गाँव का वैध भौगोलिक क्षेत्र में दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtGeographicArea.requestFocus();
                return;
            }
            if (TextUtils.isEmpty(gramAnusuchiBinding.edtAgriArea.getText())) {
                showToast("कृपया कृषि योग्य क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtAgriArea.setError("कृपया कृषि योग्य क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtAgriArea.getY());
                return;
            }
            if (Integer.parseInt(gramAnusuchiBinding.edtAgriArea.getText().toString().trim()) < 0) {
                showToast("कृपया गाँव का वैध कृषि योग्य क्षेत्रफल दर्ज करें, यह शून्य (0) और भौगोलिक क्षेत्र से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtAgriArea.setError("कृपया गाँव का वैध कृषि योग्य क्षेत्रफल दर्ज करें, यह शून्य (0) और भौगोलिक क्षेत्र से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtAgriArea.requestFocus();
                return;
            }
            // The agricultural area may not exceed the geographical area. For example, 120 against
            // 100 is rejected, while 100 against 100 passes.
            if (Integer.parseInt(gramAnusuchiBinding.edtAgriArea.getText().toString().trim()) > Integer.parseInt(gramAnusuchiBinding.edtGeographicArea.getText().toString().trim())) {
                showToast("कृपया गाँव का वैध कृषि योग्य क्षेत्रफल दर्ज करें, यह शून्य (0) और भौगोलिक क्षेत्र से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtAgriArea.setError("कृपया गाँव का वैध कृषि योग्य क्षेत्रफल दर्ज करें, यह शून्य (0) और भौगोलिक क्षेत्र से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtAgriArea.requestFocus();
                return;
            }
            if (TextUtils.isEmpty(gramAnusuchiBinding.edtNetSownArea.getText())) {
                showToast("कृपया शुद्व बोया हुआ क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtNetSownArea.setError("कृपया शुद्व बोया हुआ क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtNetSownArea.requestFocus();
                return;
            }
            if (Integer.parseInt(gramAnusuchiBinding.edtNetSownArea.getText().toString().trim()) < 0) {
                showToast("कृपया गाँव का वैध शुद्व बोया हुआ क्षेत्रफल दर्ज करें, यह शून्य (0) और कृषि योग्य क्षेत्रफल से अधिक और बराबर नहीं हो सकता है।");
                gramAnusuchiBinding.edtNetSownArea.setError("कृपया गाँव का वैध शुद्व बोया हुआ क्षेत्रफल दर्ज करें, यह शून्य (0) और कृषि योग्य क्षेत्रफल से अधिक और बराबर नहीं हो सकता है।");
                gramAnusuchiBinding.edtNetSownArea.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtNetSownArea.getY());
                return;
            }
            // The net sown area may not exceed the agricultural area; equal values pass.
            if (Integer.parseInt(gramAnusuchiBinding.edtNetSownArea.getText().toString().trim()) > Integer.parseInt(gramAnusuchiBinding.edtAgriArea.getText().toString().trim())) {
                showToast("कृपया गाँव का वैध शुद्व बोया हुआ क्षेत्रफल दर्ज करें, यह शून्य (0) और कृषि योग्य क्षेत्रफल से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtNetSownArea.setError("कृपया गाँव का वैध शुद्व बोया हुआ क्षेत्रफल दर्ज करें, यह शून्य (0) और कृषि योग्य क्षेत्रफल से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtNetSownArea.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtNetSownArea.getY());
                return;
            }
            if (TextUtils.isEmpty(gramAnusuchiBinding.edtKharifIrrigatedArea.getText())) {
                showToast("कृपया खरीफ मौसम के दौरान सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtKharifIrrigatedArea.setError("कृपया खरीफ मौसम के दौरान सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtKharifIrrigatedArea.requestFocus();
                return;
            }
            if (Integer.parseInt(gramAnusuchiBinding.edtKharifIrrigatedArea.getText().toString().trim()) < 0) {
                showToast("कृपया गाँव का वैध खरीफ मौसम के दौरान सिंचित क्षेत्रफल दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtKharifIrrigatedArea.setError("कृपया गाँव का वैध खरीफ मौसम के दौरान सिंचित क्षेत्रफल दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtKharifIrrigatedArea.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtKharifIrrigatedArea.getY());
                return;
            }
            // edtNetIrrigatedArea must not be empty before it is compared here. It is parsed as a
            // double and truncated, as in the request.
            if (TextUtils.isEmpty(gramAnusuchiBinding.edtNetIrrigatedArea.getText())) {
                showToast("कृपया शुद्व सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtNetIrrigatedArea.setError("कृपया शुद्व सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtNetIrrigatedArea.requestFocus();
                return;
            }
            // The kharif area must exceed neither the net sown area nor the net irrigated area
            // truncated to a whole number. For example, with net sown 50 and net irrigated "40.9",
            // which counts as 40, a kharif value of 41 is rejected.
            if (Integer.parseInt(gramAnusuchiBinding.edtKharifIrrigatedArea.getText().toString().trim()) > Integer.parseInt(gramAnusuchiBinding.edtNetSownArea.getText().toString().trim()) || Integer.parseInt(gramAnusuchiBinding.edtKharifIrrigatedArea.getText().toString().trim()) > (int) Double.parseDouble(gramAnusuchiBinding.edtNetIrrigatedArea.getText().toString().trim())) {
                showToast("कृपया गाँव का वैध खरीफ मौसम के दौरान सिंचित क्षेत्रफल दर्ज करें, यह शुद्व सिंचित क्षेत्रफल से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtKharifIrrigatedArea.setError("कृपया गाँव का वैध खरीफ मौसम के दौरान सिंचित क्षेत्रफल दर्ज करें, यह शुद्व सिंचित क्षेत्रफल से कम या बराबर चाहिए");
                gramAnusuchiBinding.edtKharifIrrigatedArea.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtKharifIrrigatedArea.getY());
                return;
            }
            if (TextUtils.isEmpty(gramAnusuchiBinding.edtRabiIrrigatedArea.getText())) {
                showToast("कृपया रबी मौसम के दौरान सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtRabiIrrigatedArea.setError("कृपया रबी मौसम के दौरान सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtRabiIrrigatedArea.requestFocus();
                return;
            }
            if (Integer.parseInt(gramAnusuchiBinding.edtRabiIrrigatedArea.getText().toString().trim()) < 0) {
                showToast("कृपया गाँव का वैध रबी मौसम के दौरान सिंचित क्षेत्रफल दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtRabiIrrigatedArea.setError("कृपया गाँव का वैध रबी मौसम के दौरान सिंचित क्षेत्रफल दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtRabiIrrigatedArea.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtRabiIrrigatedArea.getY());
                return;
            }
            // The rabi area has the same two limits as the kharif area.
            if (Integer.parseInt(gramAnusuchiBinding.edtRabiIrrigatedArea.getText().toString().trim()) > Integer.parseInt(gramAnusuchiBinding.edtNetSownArea.getText().toString().trim()) || Integer.parseInt(gramAnusuchiBinding.edtRabiIrrigatedArea.getText().toString().trim()) > (int) Double.parseDouble(gramAnusuchiBinding.edtNetIrrigatedArea.getText().toString().trim())) {
                showToast("कृपया गाँव का वैध रबी मौसम के दौरान सिंचित क्षेत्रफल दर्ज करें, शुद्व सिंचित क्षेत्रफल से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtRabiIrrigatedArea.setError("कृपया गाँव का वैध रबी मौसम के दौरान सिंचित क्षेत्रफल दर्ज करें, यह शुद्व सिंचित क्षेत्रफल से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtRabiIrrigatedArea.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtRabiIrrigatedArea.getY());
                return;
            }
            if (TextUtils.isEmpty(gramAnusuchiBinding.edtYearlyIrrigatedArea.getText())) {
                showToast("कृपया बारहमासी फसलों के लिए सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtYearlyIrrigatedArea.setError("कृपया बारहमासी फसलों के लिए सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtYearlyIrrigatedArea.requestFocus();
                return;
            }
            if (Integer.parseInt(gramAnusuchiBinding.edtYearlyIrrigatedArea.getText().toString().trim()) < 0) {
                showToast("कृपया गाँव का वैध बारहमासी फसलों के लिए सिंचित क्षेत्रफल दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtYearlyIrrigatedArea.setError("कृपया गाँव का वैध बारहमासी फसलों के लिए सिंचित क्षेत्रफल दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtYearlyIrrigatedArea.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtYearlyIrrigatedArea.getY());
                return;
            }
            // The perennial area is limited only by the net sown area here, not by the net
            // irrigated area.
            if (Integer.parseInt(gramAnusuchiBinding.edtYearlyIrrigatedArea.getText().toString().trim()) > Integer.parseInt(gramAnusuchiBinding.edtNetSownArea.getText().toString().trim())) {
                showToast("कृपया गाँव का वैध बारहमासी फसलों के लिए सिंचित क्षेत्रफल दर्ज करें, यह शुद्व सिंचित क्षेत्रफल से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtYearlyIrrigatedArea.setError("कृपया गाँव का वैध बारहमासी फसलों के लिए सिंचित क्षेत्रफल दर्ज करें, यह शुद्व सिंचित क्षेत्रफल से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtYearlyIrrigatedArea.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtYearlyIrrigatedArea.getY());
                return;
            }
            // This check and the next two cap the perennial area plus each of kharif, rabi and
            // other at the net sown area. For example, net sown 50 with perennial 20 and kharif 35
            // gives 55, which is rejected.
            if (Integer.parseInt(gramAnusuchiBinding.edtYearlyIrrigatedArea.getText().toString().trim()) + Integer.parseInt(gramAnusuchiBinding.edtKharifIrrigatedArea.getText().toString().trim()) > Integer.parseInt(gramAnusuchiBinding.edtNetSownArea.getText().toString().trim())) {
                showToast("कृपया गाँव का वैध बारहमासी फसलों के लिए सिंचित क्षेत्रफल दर्ज करें, यह बारहमासी फसल और खरीफ मौसम के दौरान सिंचित क्षेत्रफल का योग 5 से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtYearlyIrrigatedArea.setError("कृपया गाँव का वैध बारहमासी फसलों के लिए सिंचित क्षेत्रफल दर्ज करें, यह बारहमासी फसल और खरीफ मौसम के दौरान सिंचित क्षेत्रफल का योग 5 से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtYearlyIrrigatedArea.getY());
                return;
            }
            if (Integer.parseInt(gramAnusuchiBinding.edtYearlyIrrigatedArea.getText().toString().trim()) + Integer.parseInt(gramAnusuchiBinding.edtRabiIrrigatedArea.getText().toString().trim()) > Integer.parseInt(gramAnusuchiBinding.edtNetSownArea.getText().toString().trim())) {
                showToast("कृपया गाँव का वैध बारहमासी फसलों के लिए सिंचित क्षेत्रफल दर्ज करें, यह बारहमासी फसल और रबी मौसम के दौरान सिंचित क्षेत्रफल का योग 5 से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtYearlyIrrigatedArea.setError("कृपया गाँव का वैध बारहमासी फसलों के लिए सिंचित क्षेत्रफल दर्ज करें, यह बारहमासी फसल और रबी मौसम के दौरान सिंचित क्षेत्रफल का योग 5 से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtYearlyIrrigatedArea.getY());
                return;
            }
            // The other-season field is parsed here, before its own empty check below. An empty
            // field therefore ends the method at this step through the outer catch, with no toast.
            if (Integer.parseInt(gramAnusuchiBinding.edtYearlyIrrigatedArea.getText().toString().trim()) + Integer.parseInt(gramAnusuchiBinding.edtOtherIrrigatedArea.getText().toString().trim()) > Integer.parseInt(gramAnusuchiBinding.edtNetSownArea.getText().toString().trim())) {
                showToast("कृपया गाँव का वैध बारहमासी फसलों के लिए सिंचित क्षेत्रफल दर्ज करें, यह बारहमासी फसल और अन्य मौसम के दौरान सिंचित क्षेत्रफल का योग 5 से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtYearlyIrrigatedArea.setError("कृपया गाँव का वैध बारहमासी फसलों के लिए सिंचित क्षेत्रफल दर्ज करें, यह बारहमासी फसल और अन्य मौसम के दौरान सिंचित क्षेत्रफल का योग 5 से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtYearlyIrrigatedArea.getY());
                return;
            }
            // This empty check is reached only when the other-season field already parsed above.
            if (TextUtils.isEmpty(gramAnusuchiBinding.edtOtherIrrigatedArea.getText())) {
                showToast("कृपया अन्य मौसम के दौरान सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtOtherIrrigatedArea.setError("कृपया अन्य मौसम के दौरान सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtOtherIrrigatedArea.requestFocus();
                return;
            }
            if (Integer.parseInt(gramAnusuchiBinding.edtOtherIrrigatedArea.getText().toString().trim()) < 0) {
                showToast("कृपया गाँव का वैध अन्य मौसम के दौरान सिंचित क्षेत्रफल दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtOtherIrrigatedArea.setError("कृपया गाँव का वैध वैध सिंचित क्षेत्रफल दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtOtherIrrigatedArea.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtOtherIrrigatedArea.getY());
                return;
            }
            if (Integer.parseInt(gramAnusuchiBinding.edtOtherIrrigatedArea.getText().toString().trim()) > Integer.parseInt(gramAnusuchiBinding.edtNetSownArea.getText().toString().trim()) || Integer.parseInt(gramAnusuchiBinding.edtOtherIrrigatedArea.getText().toString().trim()) > (int) Double.parseDouble(gramAnusuchiBinding.edtNetIrrigatedArea.getText().toString().trim())) {
                showToast("कृपया गाँव का वैध अन्य मौसम के दौरान सिंचित क्षेत्रफल दर्ज करें, यह 5 और ७ से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtOtherIrrigatedArea.setError("कृपया गाँव का वैध वैध सिंचित क्षेत्रफल दर्ज करें, यह 5 और ७ से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtOtherIrrigatedArea.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtOtherIrrigatedArea.getY());
                return;
            }
            if (TextUtils.isEmpty(gramAnusuchiBinding.edtTotalIrrigatedArea.getText())) {
                showToast("कृपया कुल सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtTotalIrrigatedArea.setError("कृपया कुल सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtTotalIrrigatedArea.requestFocus();
                return;
            }
            // The total gross area must be at least the truncated net irrigated area. It is not
            // compared here with the sum of the four seasons.
            if (Integer.parseInt(gramAnusuchiBinding.edtTotalIrrigatedArea.getText().toString().trim()) < (int) Double.parseDouble(gramAnusuchiBinding.edtNetIrrigatedArea.getText().toString().trim())) {
                showToast("कृपया गाँव का वैध कुल सिंचित क्षेत्रफल दर्ज करें, यह कुल सिंचित क्षेत्रफल खरीफ, रबी, बरहमाही और अन्य के बराबर होना चाहिए तथा शुद्व सिंचित क्षेत्रफल के बराबर या अधिक होना चाहिए");
                gramAnusuchiBinding.edtTotalIrrigatedArea.setError("कृपया गाँव का वैध कुल सिंचित क्षेत्रफल दर्ज करें, यह कुल सिंचित क्षेत्रफल खरीफ, रबी, बरहमाही और अन्य के बराबर होना चाहिए तथा शुद्व सिंचित क्षेत्रफल के बराबर या अधिक होना चाहिए");
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtTotalIrrigatedArea.getY());
                return;
            }
            if (TextUtils.isEmpty(gramAnusuchiBinding.edtNetIrrigatedArea.getText())) {
                showToast("कृपया शुद्व सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtNetIrrigatedArea.setError("कृपया शुद्व सिंचित क्षेत्रफल दर्ज करे");
                gramAnusuchiBinding.edtNetIrrigatedArea.requestFocus();
                return;
            }
            if ((int) Double.parseDouble(gramAnusuchiBinding.edtNetIrrigatedArea.getText().toString().trim()) < 0) {
                showToast("कृपया गाँव का वैध शुद्व सिंचित क्षेत्रफल दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtNetIrrigatedArea.setError("कृपया गाँव का वैध शुद्व सिंचित क्षेत्रफल दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtNetIrrigatedArea.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtNetIrrigatedArea.getY());
                return;
            }
            // The net irrigated area, truncated, may not exceed the net sown area.
            // apiCallWithFieldValidation repeats this check with its own message.
            if ((int) Double.parseDouble(gramAnusuchiBinding.edtNetIrrigatedArea.getText().toString().trim()) > Integer.parseInt(gramAnusuchiBinding.edtNetSownArea.getText().toString().trim())) {
                showToast("कृपया गाँव का वैध शुद्व सिंचित क्षेत्रफल दर्ज करें, यह ५ से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtNetIrrigatedArea.setError("कृपया गाँव का वैध शुद्व सिंचित क्षेत्रफल दर्ज करें, यह ५ से अधिक नहीं हो सकता है।");
                gramAnusuchiBinding.edtNetIrrigatedArea.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtNetIrrigatedArea.getY());
                return;
            }
            if (TextUtils.isEmpty(gramAnusuchiBinding.edtPreMansoon.getText())) {
                showToast("कृपया औसत भूजल स्तर(मानसून के पूर्व) दर्ज करे");
                gramAnusuchiBinding.edtPreMansoon.setError("कृपया औसत भूजल स्तर(मानसून के पूर्व) दर्ज करे");
                gramAnusuchiBinding.edtPreMansoon.requestFocus();
                return;
            }
            if (Integer.parseInt(gramAnusuchiBinding.edtPreMansoon.getText().toString().trim()) < 0) {
                showToast("कृपया गाँव का वैध औसत भूजल स्तर(मानसून के पूर्व) में दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtPreMansoon.setError("कृपया गाँव का वैध औसत भूजल स्तर(मानसून के पूर्व) में दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtPreMansoon.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtPreMansoon.getY());
                return;
            }
            if (TextUtils.isEmpty(gramAnusuchiBinding.edtPostMansoon.getText())) {
                showToast("कृपया औसत भूजल स्तर(मानसून के बाद) दर्ज करे");
                gramAnusuchiBinding.edtPostMansoon.setError("कृपया औसत भूजल स्तर(मानसून के बाद) दर्ज करे");
                gramAnusuchiBinding.edtPostMansoon.requestFocus();
                return;
            }
            if (Integer.parseInt(gramAnusuchiBinding.edtPostMansoon.getText().toString().trim()) < 0) {
                showToast("कृपया गाँव का वैध औसत भूजल स्तर(मानसून के बाद) में दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtPostMansoon.setError("कृपया गाँव का वैध औसत भूजल स्तर(मानसून के बाद) में दर्ज करें, यह शून्य (0) नहीं हो सकता है।");
                gramAnusuchiBinding.edtPostMansoon.requestFocus();
                gramAnusuchiBinding.svMain.smoothScrollTo(0, (int) gramAnusuchiBinding.edtPostMansoon.getY());
                return;
            }
            // This is the last check before the request is built. Once it passes, every check
            // above has held.
            if (wug_Y_N == 0) {
                showToast("कृपया चुनें कि जल उपयोग संगठन गांव में मौजूद हैं या नहीं");
                return;
            }
            try {
                // Fixed values for a new record: count id 0, type 1 and state code 23.
                villageAnusuchiRequest.setMinorIrrigationCountId(0);
                villageAnusuchiRequest.setTypeId(1);
                villageAnusuchiRequest.setStateCode(23);
                villageAnusuchiRequest.setDistrictCodeLGD(MiCensusVillageListAdapter.selectVillageItem.getDistrictLGCode());
                try {
                    // A tehsil code that is not a whole number is printed and skipped, so the
                    // request keeps whatever tehsil value it held before.
                    villageAnusuchiRequest.setTehsilCodeLGD(Integer.parseInt(MiCensusVillageListAdapter.selectVillageItem.getTehsilLGCode()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                villageAnusuchiRequest.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
                // The schedule date sent is today's date as yyyy-MM-dd, not the date shown on the
                // form.
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime());
                villageAnusuchiRequest.setScheduleDate(date);
                villageAnusuchiRequest.setTribeNonTribe(tribalVillage);
                villageAnusuchiRequest.setVillageIrrigationProject(villageIrrigationProject);
                villageAnusuchiRequest.setIrrigationSchemeName(gramAnusuchiBinding.edtProjectName.getText().toString().trim());
                villageAnusuchiRequest.setGeographicalArea(Integer.parseInt(gramAnusuchiBinding.edtGeographicArea.getText().toString().trim()));
                villageAnusuchiRequest.setArableArea(Integer.parseInt(gramAnusuchiBinding.edtAgriArea.getText().toString().trim()));
                villageAnusuchiRequest.setPureSownArea(Integer.parseInt(gramAnusuchiBinding.edtNetSownArea.getText().toString().trim()));
                villageAnusuchiRequest.setGrossIrrigationAreaKhariph(Integer.parseInt(gramAnusuchiBinding.edtKharifIrrigatedArea.getText().toString().trim()));
                villageAnusuchiRequest.setGrossIrrigationAreaRavi(Integer.parseInt(gramAnusuchiBinding.edtRabiIrrigatedArea.getText().toString().trim()));
                villageAnusuchiRequest.setGrossIrrigationAreaBarahmasi(Integer.parseInt(gramAnusuchiBinding.edtYearlyIrrigatedArea.getText().toString().trim()));
                villageAnusuchiRequest.setGrossIrrigationAreaOther(Integer.parseInt(gramAnusuchiBinding.edtOtherIrrigatedArea.getText().toString().trim()));
                villageAnusuchiRequest.setTotalGrossIrrigationArea(Integer.parseInt(gramAnusuchiBinding.edtTotalIrrigatedArea.getText().toString().trim()));
                // The net irrigated area is sent truncated, so "12.75" becomes 12.
                villageAnusuchiRequest.setNetIrrigationArea((int)Double.parseDouble(gramAnusuchiBinding.edtNetIrrigatedArea.getText().toString().trim()));
                villageAnusuchiRequest.setWaterLevelBeforeMonsoon(Integer.parseInt(gramAnusuchiBinding.edtPreMansoon.getText().toString().trim()));
                villageAnusuchiRequest.setWaterLevelAfterMonsoon(Integer.parseInt(gramAnusuchiBinding.edtPostMansoon.getText().toString().trim()));
                villageAnusuchiRequest.setWaterOrganizationAvailableInVillageId(wug_Y_N);
                // The read-only unit and plan counts are parsed too. If one of them is not a whole
                // number, the inner catch ends the save with only a stack trace, and nothing is
                // stored or sent.
                villageAnusuchiRequest.setGroundWaterUnit(Integer.parseInt(gramAnusuchiBinding.edtWaterBodies.getText().toString().trim()));
                villageAnusuchiRequest.setSurfaceWaterUnit(Integer.parseInt(gramAnusuchiBinding.edtSurfaceWaterUnit.getText().toString().trim()));
                villageAnusuchiRequest.setTotalPlanCount(Integer.parseInt(gramAnusuchiBinding.edtTotalMiCount.getText().toString().trim()));
                villageAnusuchiRequest.setRemark(gramAnusuchiBinding.commentSection.edtComments.getText().toString().trim());
                // Device id, coordinates from the shared list screen, and user id are attached on
                // every save, whatever the role.
                villageAnusuchiRequest.setIMEINumber(Utility.getAndroidDeviceID(this));
                villageAnusuchiRequest.setLatitude(MiCensusVillageList.lattitude);
                villageAnusuchiRequest.setLongitude(MiCensusVillageList.longitude);
                // A save marks the record with status 2. Final submit and the supervisor buttons
                // send 3 or 4 in the separate status object.
                villageAnusuchiRequest.setAppStatus(2);
                villageAnusuchiRequest.setSupervisorName(gramAnusuchiBinding.commentSection.edtSupervisorName.getText().toString().trim());
                villageAnusuchiRequest.setSupervisorDesignation(gramAnusuchiBinding.commentSection.edtSupervisorDesignation.getText().toString().trim());
                villageAnusuchiRequest.setSupervisorMobileNumber(gramAnusuchiBinding.commentSection.edtSupervisorMobileNo.getText().toString().trim());
                // Each role's own signature field gets signatuBase64, which is null if nothing was
                // signed yet. The other role's field is set to null.
                villageAnusuchiRequest.setSupervisorSignature(MiCensusVillageList.roleName.equals("Supervisor") ? signatuBase64 : null);
                villageAnusuchiRequest.setInvestigatorName(gramAnusuchiBinding.commentSection.edtInvestigatorName.getText().toString().trim());
                villageAnusuchiRequest.setInvestigatorDesignation(gramAnusuchiBinding.commentSection.edtInvestigatorDesignation.getText().toString().trim());
                villageAnusuchiRequest.setInvestigatorMobileNumber(gramAnusuchiBinding.commentSection.edtInvestigatorMobileNo.getText().toString().trim());
                villageAnusuchiRequest.setInvestigatorSignature(MiCensusVillageList.roleName.equals("Investigator") ? signatuBase64 : null);
                villageAnusuchiRequest.setIsActive(true);
                villageAnusuchiRequest.setCreatedBy(userId);

                // The constructor receives hodge, pond, reservoir, lake, conservation, other and 0
                // in that order, which differs from the order setDATA fills the fields. Keep this
                // argument order in line with the constructor.
                List<MinorirrigationcountwaterbodieslistItem> minorirrigationcountwaterbodieslistItemList = new ArrayList<>();
                try {
                    // If any water-body count does not parse, the list stays empty and is still
                    // attached to the request before it is sent.
                    minorirrigationcountwaterbodieslistItemList.add(new MinorirrigationcountwaterbodieslistItem(Integer.parseInt(gramAnusuchiBinding.edtHodge.getText().toString().trim()), Integer.parseInt(gramAnusuchiBinding.edtPond.getText().toString().trim()), Integer.parseInt(gramAnusuchiBinding.edtReservoir.getText().toString().trim()), Integer.parseInt(gramAnusuchiBinding.edtLake.getText().toString().trim()), Integer.parseInt(gramAnusuchiBinding.edtWaterConservation.getText().toString().trim()), Integer.parseInt(gramAnusuchiBinding.edtOther.getText().toString().trim()), 0
                    ));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                villageAnusuchiRequest.setMinorirrigationcountwaterbodieslist(minorirrigationcountwaterbodieslistItemList);
                // Only investigators continue to apiCallWithFieldValidation. For a supervisor, the
                // request is filled but nothing is stored or sent.
                if (MiCensusVillageList.roleName.equals("Investigator")) {
                    apiCallWithFieldValidation(view);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the supervisor's approve and review buttons by view id. Other roles and other ids do
     * nothing.
     */
    public void schemeSupervisorUpdate(View view) {
        try {
            if (MiCensusVillageList.roleName.equals("Supervisor")) {
                if (view.getId() == R.id.btnSupervisorApproved) {
                    // Approval needs a signature. It sends status 4 with finalised flag 1 and the
                    // supervisor's comment as the remark.
                    if (signatuBase64 == null) {
                        showToast("कृपया हस्ताक्षर करें");
                        return;
                    }
                    gramAnusuchiStatusUpdate.setMinorIrrigationCountId(0);
                    gramAnusuchiStatusUpdate.setAppStatus(4);
                    gramAnusuchiStatusUpdate.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
                    gramAnusuchiStatusUpdate.setIsFinalised(1);
                    gramAnusuchiStatusUpdate.setRemarkSupervisor(gramAnusuchiBinding.commentSection.edtComments.getText().toString());
                    if (dtoRegistration != null) {
                        String createuserName = dtoRegistration.getUsername();
                        String createusermobile = dtoRegistration.getUsermobile();
                        String createuserId = dtoRegistration.getUserId();
                        String createusertype = dtoRegistration.getUsertype();
                        gramAnusuchiStatusUpdate.setSupervisorSignature(signatuBase64);
                        gramAnusuchiStatusUpdate.setUserRoleCode(MiCensusVillageList.roleCode);
                        gramAnusuchiStatusUpdate.setUpdateBy(createuserId);

                        Gson gson = new Gson();
                        String json = gson.toJson(gramAnusuchiStatusUpdate);
                        miCENSUSGramAnusushiFinalSubmition(gramAnusuchiStatusUpdate.getAppStatus());
                    }
                }
                if (view.getId() == R.id.btnSupervisorReview) {
                    // Review sends status 3 with finalised flag 0. No signature is required, so
                    // the signature sent may be null.
                    gramAnusuchiStatusUpdate.setMinorIrrigationCountId(0);
                    gramAnusuchiStatusUpdate.setAppStatus(3);
                    gramAnusuchiStatusUpdate.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
                    gramAnusuchiStatusUpdate.setIsFinalised(0);
                    gramAnusuchiStatusUpdate.setRemarkSupervisor(gramAnusuchiBinding.commentSection.edtComments.getText().toString());
                    // Each supervisor request is sent only when a registration is stored.
                    // Otherwise the tap ends quietly after the fields are set.
                    if (dtoRegistration != null) {
                        String createuserName = dtoRegistration.getUsername();
                        String createusermobile = dtoRegistration.getUsermobile();
                        String createuserId = dtoRegistration.getUserId();
                        String createusertype = dtoRegistration.getUsertype();
                        gramAnusuchiStatusUpdate.setSupervisorSignature(signatuBase64);
                        gramAnusuchiStatusUpdate.setUserRoleCode(MiCensusVillageList.roleCode);
                        gramAnusuchiStatusUpdate.setUpdateBy(createuserId);

                        Gson gson = new Gson();
                        String json = gson.toJson(gramAnusuchiStatusUpdate);
                        miCENSUSGramAnusushiFinalSubmition(gramAnusuchiStatusUpdate.getAppStatus());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When called from addSchemeBtn, this runs after that method's checks, so the parses below are
     * expected to succeed. A non-numeric value here would throw back into addSchemeBtn's catch.
     */
    public void apiCallWithFieldValidation(View view) {
        int netSownArea = Integer.parseInt(gramAnusuchiBinding.edtNetSownArea.getText().toString().trim());
        int kharifArea = Integer.parseInt(gramAnusuchiBinding.edtKharifIrrigatedArea.getText().toString().trim());
        int rabiArea = Integer.parseInt(gramAnusuchiBinding.edtRabiIrrigatedArea.getText().toString().trim());
        int yearlyArea = Integer.parseInt(gramAnusuchiBinding.edtYearlyIrrigatedArea.getText().toString().trim());
        int otherArea = Integer.parseInt(gramAnusuchiBinding.edtOtherIrrigatedArea.getText().toString().trim());
        int totalGrossArea = Integer.parseInt(gramAnusuchiBinding.edtTotalIrrigatedArea.getText().toString().trim());
        int netIrrigatedArea = (int)Double.parseDouble(gramAnusuchiBinding.edtNetIrrigatedArea.getText().toString().trim());

        // Each call runs at most one branch, so after a yes in an alert the user must tap again to
        // get past it. For example, with totalArea 80 and gross 95, the first tap shows the alert,
        // and after yes the next tap moves on to the net area checks. While totalArea is still 0,
        // any positive gross area raises the alert.
        if (totalGrossArea > totalArea && !continueWithMismatchTotalIrrigatedArea) {
            showLocalAlert("आपके द्वारा अंकित किया गया सकल (कुल) सिंचित क्षेत्रफल, " + totalArea + "हेक्टेयर से अधिक है  क्या फिर भी आप जानकारी भरना चाहते हैं ", "other");
        } else if (netIrrigatedArea>netSownArea){
            showToast("कृपया गाँव का वैध शुद्व सिंचित क्षेत्रफल दर्ज करें, यह शून्य (0) और शुद्व बोया हुआ क्षेत्रफल से अधिक नहीं हो सकता है।");
            gramAnusuchiBinding.edtNetIrrigatedArea.setError("कृपया गाँव का वैध शुद्व सिंचित क्षेत्रफल दर्ज करें, यह शून्य (0) और शुद्व बोया हुआ क्षेत्रफल से अधिक नहीं हो सकता है।");
            gramAnusuchiBinding.edtNetIrrigatedArea.requestFocus();
        } else if (netIrrigatedArea>totalArea && !continueWithMismatchTotalActualIrrigation) {
            showLocalAlert("आपके द्वारा अंकित किया गया वैध शुद्व सिंचित क्षेत्रफल, "+totalArea+"हेक्टेयर से अधिक है  क्या फिर भी आप जानकारी भरना चाहते हैं ", "Actual");
            gramAnusuchiBinding.edtNetIrrigatedArea.requestFocus();
        } else {
            // The tapped view picks the action. For an investigator, btnFinalSubmit sends a status
            // change, and gram_addSchemeBtn saves the record for any role that reached here. Any
            // other view does nothing.
            if (MiCensusVillageList.roleName.equals("Investigator") && view.getId() == R.id.btnFinalSubmit) {
                if (signatuBase64 == null) {
                    showToast("कृपया हस्ताक्षर करें");
                    return;
                }
                // Final submit marks status 3 with finalised flag 1. The signature, role code and
                // user id are added only when a registration is stored, but the request is sent
                // either way.
                gramAnusuchiStatusUpdate.setMinorIrrigationCountId(0);
                gramAnusuchiStatusUpdate.setAppStatus(3);
                gramAnusuchiStatusUpdate.setVillageCodeLGD(MiCensusVillageListAdapter.selectVillageC);
                gramAnusuchiStatusUpdate.setIsFinalised(1);
                if (dtoRegistration != null) {
                    String createuserName = dtoRegistration.getUsername();
                    String createusermobile = dtoRegistration.getUsermobile();
                    String createuserId = dtoRegistration.getUserId();
                    String createusertype = dtoRegistration.getUsertype();
                    gramAnusuchiStatusUpdate.setInvestigatorSignature(signatuBase64);
                    gramAnusuchiStatusUpdate.setUserRoleCode(MiCensusVillageList.roleCode);
                    gramAnusuchiStatusUpdate.setUpdateBy(createuserId);
                }

                Gson gson = new Gson();
                String json = gson.toJson(gramAnusuchiStatusUpdate);
                Log.e("-----", "gramAddSchemeBtn: "+json );
                // The request is stored locally before either network call, so a failed call still
                // leaves a local copy.
                appRepository.insertGramAnusuchiData(villageAnusuchiRequest);
                miCENSUSGramAnusushiFinalSubmition(gramAnusuchiStatusUpdate.getAppStatus());
            } else if (view.getId() == R.id.gram_addSchemeBtn) {
                // The save path also stores locally first, then posts the request; the reply swaps
                // the save button for final submit.
                appRepository.insertGramAnusuchiData(villageAnusuchiRequest);
                miCensusInsertGramAnusuchi(villageAnusuchiRequest);
            }
        }
    }

    /**
     * With false, nothing changes. With true, the area fields, the investigator fields and all
     * radio buttons become read-only.
     */
    private void viewOnlyUI(boolean viewOnly) {
        if (viewOnly) {
            // An item marked for finalisation only, and not yet finalised, keeps the save button
            // visible. Otherwise save, upload and final submit are hidden.
            if (MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).isForFinalisationOnly() && !MiCensusVillageList.villagemappinglist.get(MiCensusVillageListAdapter.villageItemPosition).getIsFinalised().equalsIgnoreCase("True")) {
                gramAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.VISIBLE);
            } else {
                gramAnusuchiBinding.commentSection.btnFinalSubmit.setVisibility(View.GONE);
                gramAnusuchiBinding.commentSection.waterBodyUploadButton.setVisibility(View.GONE);
                gramAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.GONE);
            }
            gramAnusuchiBinding.edtProjectName.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.edtProjectName.setFocusable(false);
            gramAnusuchiBinding.edtProjectName.setClickable(false);
            gramAnusuchiBinding.edtGeographicArea.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.edtGeographicArea.setFocusable(false);
            gramAnusuchiBinding.edtGeographicArea.setClickable(false);
            gramAnusuchiBinding.edtAgriArea.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.edtAgriArea.setFocusable(false);
            gramAnusuchiBinding.edtAgriArea.setClickable(false);
            gramAnusuchiBinding.edtNetSownArea.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.edtNetSownArea.setFocusable(false);
            gramAnusuchiBinding.edtNetSownArea.setClickable(false);
            gramAnusuchiBinding.edtNetSownArea.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.edtNetSownArea.setFocusable(false);
            gramAnusuchiBinding.edtNetSownArea.setClickable(false);
            gramAnusuchiBinding.edtKharifIrrigatedArea.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.edtKharifIrrigatedArea.setFocusable(false);
            gramAnusuchiBinding.edtKharifIrrigatedArea.setClickable(false);
            gramAnusuchiBinding.edtRabiIrrigatedArea.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.edtRabiIrrigatedArea.setFocusable(false);
            gramAnusuchiBinding.edtRabiIrrigatedArea.setClickable(false);
            gramAnusuchiBinding.edtYearlyIrrigatedArea.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.edtYearlyIrrigatedArea.setFocusable(false);
            gramAnusuchiBinding.edtYearlyIrrigatedArea.setClickable(false);
            gramAnusuchiBinding.edtOtherIrrigatedArea.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.edtOtherIrrigatedArea.setFocusable(false);
            gramAnusuchiBinding.edtOtherIrrigatedArea.setClickable(false);
            gramAnusuchiBinding.edtTotalIrrigatedArea.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.edtTotalIrrigatedArea.setFocusable(false);
            gramAnusuchiBinding.edtTotalIrrigatedArea.setClickable(false);
            gramAnusuchiBinding.edtNetIrrigatedArea.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.edtNetIrrigatedArea.setFocusable(false);
            gramAnusuchiBinding.edtNetIrrigatedArea.setClickable(false);
            gramAnusuchiBinding.edtPreMansoon.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.edtPreMansoon.setFocusable(false);
            gramAnusuchiBinding.edtPreMansoon.setClickable(false);
            gramAnusuchiBinding.edtPostMansoon.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.edtPostMansoon.setFocusable(false);
            gramAnusuchiBinding.edtPostMansoon.setClickable(false);
            // Supervisors keep their comment field focusable and clickable so they can write a
            // remark. Its input type is left as it was.
            if (!MiCensusVillageList.roleName.equals("Supervisor")) {
                gramAnusuchiBinding.commentSection.edtComments.setInputType(InputType.TYPE_NULL);
                gramAnusuchiBinding.commentSection.edtComments.setFocusable(false);
                gramAnusuchiBinding.commentSection.edtComments.setClickable(false);
            } else {
                gramAnusuchiBinding.commentSection.edtComments.setFocusable(true);
                gramAnusuchiBinding.commentSection.edtComments.setClickable(true);
            }
            gramAnusuchiBinding.commentSection.edtInvestigatorName.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.commentSection.edtInvestigatorName.setFocusable(false);
            gramAnusuchiBinding.commentSection.edtInvestigatorName.setClickable(false);
            gramAnusuchiBinding.commentSection.edtInvestigatorDesignation.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.commentSection.edtInvestigatorDesignation.setFocusable(false);
            gramAnusuchiBinding.commentSection.edtInvestigatorDesignation.setClickable(false);
            gramAnusuchiBinding.commentSection.edtInvestigatorMobileNo.setInputType(InputType.TYPE_NULL);
            gramAnusuchiBinding.commentSection.edtInvestigatorMobileNo.setFocusable(false);
            gramAnusuchiBinding.commentSection.edtInvestigatorMobileNo.setClickable(false);

            gramAnusuchiBinding.rbTribal.setClickable(false);
            gramAnusuchiBinding.rbNonTribal.setClickable(false);
            gramAnusuchiBinding.rbYes.setClickable(false);
            gramAnusuchiBinding.rbNo.setClickable(false);
            gramAnusuchiBinding.rbWugYes.setClickable(false);
            gramAnusuchiBinding.rbWugNo.setClickable(false);
            gramAnusuchiBinding.rbWugNotKnow.setClickable(false);
        }
    }

    /**
     * Shows progress and posts the filled request. On a non-null body it hides the save button,
     * shows final submit, and shows the server's message.
     */
    public void miCensusInsertGramAnusuchi(VillageAnusuchiRequest villageAnusuchiRequest) {
        showProgress();
        final RestClient restClient = new RestClient(getApplicationContext());
        // Sends the field itself, which is the same object apiCallWithFieldValidation passes in.
        Call<ServiceResponse> call = restClient.getWebService().miCENSUSInsertMinorIrrigation(this.villageAnusuchiRequest);
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Any non-null body counts as success here, whatever its message, so final
                        // submit becomes available after each answered save.
                        gramAnusuchiBinding.commentSection.gramAddSchemeBtn.setVisibility(View.GONE);
                        gramAnusuchiBinding.commentSection.btnFinalSubmit.setVisibility(View.VISIBLE);
                        showToast(response.body().getResponseMessage());
                    } else
                        showToast(getString(R.string.data_not_available));
                } else
                if (response.code() == 404)
                    Toast.makeText(GramAnusuchiActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(GramAnusuchiActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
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
     * Sends the shared status object as its caller left it. On a non-null body, the server message
     * goes to getVillageMappingList, which decides whether the screen closes.
     */
    public void miCENSUSGramAnusushiFinalSubmition(int status) {
        showProgress();
        final RestClient restClient = new RestClient(getApplicationContext());
        Call<ServiceResponse> call = restClient.getWebService().miCENSUSUpdateMinorIrrigationFinalStatus(gramAnusuchiStatusUpdate);
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The list refresh runs before any message is shown, so the close or alert
                        // comes only after the stored village list is rebuilt.
                        getVillageMappingList(GramAnusuchiActivity.this,response.body().getResponseMessage());
                    } else
                        showToast(getString(R.string.data_not_available));

                } else
                if (response.code() == 404)
                    Toast.makeText(GramAnusuchiActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(GramAnusuchiActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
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
     * Assigned in onCreate and attached in initViews; it stays attached for the whole screen.
     */
    TextWatcher textWatcher;

    /**
     * Reloads the user's village list after a status change, so the shared list carries the new
     * finalised state. With no stored registration, it only shows the message in an alert.
     */
    public void getVillageMappingList(BaseActivity context, String responseMessage) {
        if (dtoRegistration == null) {
            showAlert(GramAnusuchiActivity.this, responseMessage, false);
            return;
        }
        showProgress();
        final RestClient restClient = new RestClient(context);
        // The list is requested by the stored user id, which the null check above guarantees is
        // available.
        Call<List<UserVillageListResponse>> call = restClient.getWebService().getVillageMappingList(dtoRegistration.getUserId());
        call.enqueue(new Callback<List<UserVillageListResponse>>() {

            @Override
            public void onResponse(Call<List<UserVillageListResponse>> call, Response<List<UserVillageListResponse>> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    // An empty or null list ends with only the progress dismissed: no message and
                    // no close.
                    if (response.body() != null && !response.body().isEmpty()) {
                        // The role may change with this reply. It is written to the static fields
                        // and saved in settings for later launches.
                        MiCensusVillageList.roleName = response.body().get(0).getUserRoleName();
                        MiCensusVillageList.roleCode = response.body().get(0).getUserRoleCode();
                        Utility.setSetting(GramAnusuchiActivity.this,"roleName", MiCensusVillageList.roleName);
                        Utility.setSetting(GramAnusuchiActivity.this,"roleCode", MiCensusVillageList.roleCode);
                        // The stored list is cleared, then villages and wards are inserted into
                        // the same table and read back through the observer below.
                        appRepository.deleteDataVillageList();
                        appRepository.insertVillageList(response.body().get(0).getVillagemappinglist());
                        appRepository.insertVillageList(response.body().get(0).getWardlist());
                        // Runs on each emission of the stored list. Each run rebuilds both shared
                        // lists and repeats the close or the alert.
                        appRepository.getVillageData().observe(GramAnusuchiActivity.this,list -> {
                            MiCensusVillageList.villagemappinglist.clear();
                            MiCensusVillageList.wardmappinglist.clear();
                            for (VillagemappinglistItem item: list) {
                                // Type "1" entries are villages and "2" entries are wards; other
                                // types are dropped.
                                if (item.getType().equalsIgnoreCase("1")) {
                                    MiCensusVillageList.villagemappinglist.add(item);
                                } else if (item.getType().equalsIgnoreCase("2")) {
                                    MiCensusVillageList.wardmappinglist.add(item);
                                }
                            }
                            // Wards are appended after villages, so indices in villagemappinglist
                            // count all villages first. The wards also stay in wardmappinglist.
                            MiCensusVillageList.villagemappinglist.addAll(MiCensusVillageList.wardmappinglist);
                            // Only "Record Saved" closes the activity. Any other message is shown
                            // in an alert and the user stays here.
                            if (responseMessage.equalsIgnoreCase("Record Saved")) {
                                showToast(responseMessage);
                                finish();
                            } else {
                                showAlert(GramAnusuchiActivity.this, responseMessage, false);
                            }
                        });
                    }
                } else
                    if (response.code() == 404)
                    Toast.makeText(context, "service not found.", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(context, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
            }

            // Errors from the refresh are shown through the passed context inside a try, so a
            // failing toast only prints a trace.
            @Override
            public void onFailure(Call<List<UserVillageListResponse>> call, Throwable t) {
                dismissProgress();
                try {
                    if (t instanceof SocketTimeoutException) {
                        Toast.makeText(context, "Connection Timeout :", Toast.LENGTH_LONG).show();
                    } else if (t instanceof IOException) {
                        Toast.makeText(context, context.getString(R.string.validation_internet_connection), Toast.LENGTH_LONG).show();
                    } else if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        Toast.makeText(context, context.getString(R.string.validation_internet_connection), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Button handler that opens the signature dialog on this screen.
     */
    public void doSignature(View view) {
        signatureDialog(this);
    }

    /**
     * Builds a fresh dialog on each call, with a new SignatureView filling the signature panel, a
     * time stamp, and clear and save buttons.
     */
    public void signatureDialog(BaseActivity context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_get_signature);
        dialog.setCancelable(true);

        layout_signature_top = (FrameLayout) dialog.findViewById(R.id.layout_signature_top);
        RelativeLayout mContent = (RelativeLayout) dialog.findViewById(R.id.layout_signature);
        TextView tv_signature_datetime = (TextView) dialog.findViewById(R.id.tv_signature_datetime);
        // The stamp shows the opening time now and is set again on save, so the saved image
        // carries the save time.
        tv_signature_datetime.setText(Utility.totalDateFormat.format(new Date()));

        mSignature = new SignatureView(context, null);
        mSignature.setBackgroundColor(Color.WHITE);

        mContent.addView(mSignature, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button mClear = (Button) dialog.findViewById(R.id.clear);
        Button mGetSign = (Button) dialog.findViewById(R.id.getsign);
        // The file path is fixed when the dialog opens, so the file name carries the opening time.
        // mkdir creates only the last directory and its result is not checked. A failed write
        // later is caught inside save.
        String dirPath = Environment.getExternalStorageDirectory().getPath() + "/mpRevenue/CCE/";
        String StoredPath = dirPath + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".png";
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdir();
        }
        // Clearing empties the drawing surface and leaves signatuBase64 as it was, so a signature
        // saved earlier still counts.
        mClear.setOnClickListener(view -> {
            Log.v("tag", "Panel Cleared");
            mSignature.clear(mContent);
        });

        // Saving refreshes the time stamp before the capture, stores the image, and then closes
        // the dialog even when the store failed.
        mGetSign.setOnClickListener(view -> {
            Log.v("tag", "Panel Saved");
            mContent.setDrawingCacheEnabled(true);
            layout_signature_top.setDrawingCacheEnabled(true);
            layout_signature_top.buildDrawingCache();
            tv_signature_datetime.setText(Utility.totalDateFormat.format(new Date()));
            GramAnusuchiActivity.this.save(mContent, StoredPath);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Draws the signature panel and then the frame onto one bitmap the size of the frame. It shows
     * that bitmap in the role's image view and keeps its bytes both as Base64 and as a file.
     */
    public void save(View v, String StoredPath) {
        Log.v("tag", "Width: " + v.getWidth());
        Log.v("tag", "Height: " + v.getHeight());
        layout_signature_top.setDrawingCacheEnabled(true);
        layout_signature_top.buildDrawingCache();
        // createBitmap throws for a width or height of 0, so this needs the frame already laid
        // out, which the shown dialog provides.
        Bitmap bmp = Bitmap.createBitmap(layout_signature_top.getWidth(), layout_signature_top.getHeight(), Bitmap.Config.ARGB_8888);
        // Only the two named roles get a preview. The bitmap is drawn into after it is set on the
        // image view.
        if (MiCensusVillageList.roleName.equals("Investigator")) {
            gramAnusuchiBinding.commentSection.ivInvestigatorSignature.setImageBitmap(bmp);
        } else if (MiCensusVillageList.roleName.equals("Supervisor")) {
            gramAnusuchiBinding.commentSection.ivSupervisorSignature.setImageBitmap(bmp);
        }
        Canvas canvas = new Canvas(bmp);
        try {
            // Draw the signature panel onto the bitmap, then keep it as Base64 and write it to the file
            v.draw(canvas);
            // The frame is drawn after the content, so its pixels sit on top of the content's.
            layout_signature_top.draw(canvas);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The bytes are JPEG at quality 100 even though the file name ends in .png. The same
            // bytes feed both the Base64 text and the file.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bytes = stream.toByteArray();
            // signatuBase64 is set before the file write, so a failed write still leaves a usable
            // signature. Base64.DEFAULT breaks the text into lines.
            signatuBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            FileOutputStream mFileOutStream = new FileOutputStream(StoredPath);
            mFileOutStream.write(bytes);
            mFileOutStream.flush();
            mFileOutStream.close();

        } catch (Exception e) {
            Log.v("log_tag", e.toString());
        }
    }

    /**
     * Non-cancelable yes/no dialog. Yes sets the continue flag named by the tag, "Actual" or
     * "other", and no only closes the dialog, so the same alert comes back at the next check.
     */
    public void showLocalAlert(final String alertMsg, String forW) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // The tag is compared ignoring case; any tag other than these two sets no flag.
                if (forW.equalsIgnoreCase("Actual")) {
                    continueWithMismatchTotalActualIrrigation = true;
                } else if (forW.equalsIgnoreCase("other")) {
                    continueWithMismatchTotalIrrigatedArea = true;
                }

            }
        }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }
}

/*
 * Shows one crop-cutting experiment, identified by the notification TR number of the CceInfo
 * passed in as "CCE_INFO", and lets the user open its part 1 and part 2 forms, upload either part,
 * mark it not completed with a reason, or record it as No CCE. The local database holds each
 * part's upload status per TR number, and refreshButtonText turns those statuses and the saved
 * part JSON into which buttons are shown, enabled or clickable. Every upload goes through
 * uploadData: it reloads the record from the database, posts it with a part type and, on a success
 * code, stores the new status, queues the part's photo uploads and closes the screen. A failed
 * photo upload clears that part's status again, so the part can be uploaded once more. The form
 * activities are started for a result, and a successful return reloads the record and refreshes
 * the buttons.
 */
package brivotia.revenue.app.cropcutting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.adapter.CceSurveyListAdapter;
import brivotia.revenue.app.cropcutting.models.CceExperimentList;
import brivotia.revenue.app.cropcutting.models.CceInfo;
import brivotia.revenue.app.cropcutting.models.CceResponseData;
import brivotia.revenue.app.cropcutting.models.CceSurveyData;
import brivotia.revenue.app.cropcutting.webService.clsGeneral;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CropMenuActivity extends BaseActivity {
    /**
     * Request code used for both the part 1 and the part 2 form; onActivityResult reacts to it
     * only when the form returns RESULT_OK.
     */
    public static final int CODE_CCE = 787;
    /**
     * Part types passed to uploadData: 1 uploads part 1, 2 uploads part 2, 3 submits the
     * experiment as not completed with a reason, and 4 records it as No CCE.
     */
    public static int CCE_TYPE_ONE = 1;
    public static int CCE_TYPE_TWO = 2;
    public static int CCE_TYPE_THREE = 3;
    public static int CCE_TYPE_FOUR = 4;
    private Button btnPart1, btnPart2, no_cce,btnPart1Upload,btnPart2Upload;
    /**
     * Holds the controls for giving a reason why the experiment was not done; they are disabled
     * once part 1 has been uploaded.
     */
    LinearLayout linear_no_cce;
    /**
     * Disabled as a whole once the part 1 status reads "NO CCE", both here and in
     * refreshButtonText.
     */
    LinearLayout linear_full_layout;

    Button btnSubmitNoCce;
    /**
     * Starts as the record from the intent, but uploadData and onActivityResult replace it with
     * copies read from the database. Values set on it before uploadData runs are therefore lost
     * unless uploadData sets them again, which the part 3 and part 4 branches do.
     */
    CceInfo cceInfo;
    private Calendar cal;


    Handler handler = new Handler();
    clsGeneral objGeneral = new clsGeneral();
    Boolean running = false;

    private ArrayList<CceExperimentList> cceExperimentListArrayList = new ArrayList<>();

    private RecyclerView rv_ist;
    private CceSurveyListAdapter cceSurveyListAdapter;

    private DatabaseHelper mydb;
    private SharedPreferences sp;
    private Runnable runnable;
    private TextView txtNoApplication;

    /**
     * Text of the checked reason radio button; it stays empty until one is checked, and the
     * not-completed submit refuses to run while it is empty.
     */
    String reason = "";
    /**
     * Compared case-insensitively with the response code of an upload, so "200" is the only code
     * treated as success.
     */
    public  String SUCCESS_CODE = "200";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cce_parts);
        cal = Calendar.getInstance(Locale.ENGLISH);
        // Read first because every later step uses cceInfo; the caller must pass this extra.
        cceInfo = (CceInfo) getIntent().getSerializableExtra("CCE_INFO");
        setLoginUserDefaultValues();
        mydb = DatabaseHelper.getInstance(this);
        initViews();
        // Has to run after initViews and after the database is opened, because it reads statuses
        // and changes the views found there.
        refreshButtonText();
    }

    /**
     * The part 1 status column holds the upload time once uploaded, "NO CCE" for a No CCE record,
     * or nothing; the part 2 status column holds the upload time or nothing. This method sets the
     * buttons from those values, the saved part JSON and the CCE status.
     */
    private void refreshButtonText() {
        String uploadStatus = mydb.getPartOneUploadStatus(cceInfo.getNotificationTRNo()+"");
        // With a No CCE record nothing else is checked: the whole layout is disabled and no button
        // reacts to clicks.
        if(uploadStatus != null && uploadStatus.equalsIgnoreCase("NO CCE")){
            Utility.disable(linear_full_layout);
            btnPart1.setClickable(false);
            btnPart2.setClickable(false);
            btnPart1Upload.setClickable(false);
            btnPart2Upload.setClickable(false);
            btnSubmitNoCce.setClickable(false);
        }else{
            // Uses the first stored row for this TR number, so at least one row must exist; an
            // empty list throws at the get below.
            ArrayList<CceInfo> croCutInfoList = mydb.getAssignedCceKhasraListFromNofificationNo(cceInfo.getNotificationTRNo()+"");
            String part1 = mydb.getPartOneUploadStatus(cceInfo.getNotificationTRNo()+"");
            // Shadows the field; the checks below read the stored row, and the field is left
            // unchanged.
            CceInfo cceInfo = croCutInfoList.get(0);
            // A part's upload button appears only once that part's JSON has been saved; for
            // example an empty part 1 JSON hides the part 1 upload button.
            if(cceInfo.getDataObjectPart1() != null && !cceInfo.getDataObjectPart1().equalsIgnoreCase("")){
                btnPart1Upload.setVisibility(View.VISIBLE);
            }else {
                btnPart1Upload.setVisibility(View.GONE);
            }

            if(cceInfo.getDataObjectPart2() != null && !cceInfo.getDataObjectPart2().equalsIgnoreCase("")){
                btnPart2Upload.setVisibility(View.VISIBLE);
            }else {
                btnPart2Upload.setVisibility(View.GONE);
            }
            // Overrides the part 2 result above: even with saved part 2 JSON, the part 2 upload
            // button stays hidden until part 1 has a non-empty upload status.
            if(part1 != null && !part1.isEmpty()){
                if(cceInfo.getDataObjectPart2() != null && !cceInfo.getDataObjectPart2().equalsIgnoreCase("")) {
                    btnPart2Upload.setVisibility(View.VISIBLE);
                }else {
                    btnPart2Upload.setVisibility(View.GONE);
                }
            }else {
                btnPart2Upload.setVisibility(View.GONE);
            }


            // After part 1 is uploaded, its upload button and every No CCE and not-done control
            // are disabled, so the experiment can no longer be given up.
            if(part1 != null && !part1.isEmpty()){
                Utility.disable(btnPart1Upload);
                Utility.disable(linear_no_cce);
                Utility.disable(btnSubmitNoCce);
                Utility.disable(no_cce);
            }

            String part2 = mydb.getPartTwoUploadStatus(cceInfo.getNotificationTRNo()+"");
            if(part2 != null && !part2.isEmpty()){
                Utility.disable(btnPart2Upload);
            }
            // A CCE status such as "Completed~Review" splits into "Completed" and "Review", and
            // that second part re-enables both upload buttons even after upload. A status without
            // "~" gives one element and changes nothing; a null status throws here and is only
            // logged.
            try {
                String[] str = cceInfo.getCCEStatus().split("~");
                if(str.length>1 && str[1].equalsIgnoreCase("Review") ) {
                    Utility.enable(btnPart1Upload);
                    Utility.enable(btnPart2Upload);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the linked user name (as both UserID and UserName), the mobile number and the user
     * type into shared preferences through clsGeneral, writes every other key as empty and sets
     * StatusType to "Approved". The JSON object only holds the values on their way to preferences.
     * With org.json, putting a null value removes the key, so the matching getString throws and
     * the keys after it are not written.
     */
    private void setLoginUserDefaultValues()   {

        JSONObject json = new JSONObject();
        try {
            json.put("UserID", cceInfo.getLinkedUserName());
            json.put("UserName", cceInfo.getLinkedUserName());
            json.put("Mobile", cceInfo.getUserMobileNo());
            json.put("Organization", "");
            json.put("Designation", cceInfo.getUserType());
            json.put("Email", "");
            json.put("Lcode", "");
            json.put("StateCode", "");
            json.put("DistrictCode", "");
            json.put("BlockCode", "");
            json.put("District_Name", "");
            json.put("Block_Name", "");
            json.put("State_Name", "");
            json.put("RegLevel", "");

            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "UserID", json.getString("UserID"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "UserName", json.getString("UserName"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "Mobile", json.getString("Mobile"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "Organization", json.getString("Organization"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "Designation", json.getString("Designation"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "Email", json.getString("Email"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "Lcode", json.getString("Lcode"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "StateCode", json.getString("StateCode"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "DistrictCode", json.getString("DistrictCode"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "BlockCode", json.getString("BlockCode"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "State_Name", json.getString("State_Name"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "District_Name", json.getString("District_Name"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "Block_Name", json.getString("Block_Name"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "RegLevel", json.getString("RegLevel"));
            // RegLevelTemp receives the same empty value as RegLevel.
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "RegLevelTemp", json.getString("RegLevel"));
            objGeneral.setSharedPreferencesValue(CropMenuActivity.this, "StatusType", "Approved");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        this.btnPart1 = (Button) findViewById(R.id.btnPart1);
        this.btnPart1Upload = (Button) findViewById(R.id.btnPart1Upload);
        this.btnPart2 = (Button) findViewById(R.id.btnPart2);
        this.btnPart2Upload = (Button) findViewById(R.id.btnPart2Upload);

        this.linear_no_cce = (LinearLayout) findViewById(R.id.linear_no_cce);
        this.btnSubmitNoCce = (Button) findViewById(R.id.btnSubmitNoCce);
        this.no_cce = (Button) findViewById(R.id.no_cce);
        RadioGroup rgReasonForNotDoingCCE = findViewById(R.id.rgReasonForNotDoingCCE);
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        linear_full_layout = findViewById(R.id.linear_full_layout);
        tv_toolbar_title.setText(getString(R.string.till_now_cutting_experiment));
        TextView txt_cce_planed_date = findViewById(R.id.txt_cce_planed_date);
        // The planned date is read from the setting keyed "DATE_SET_" plus the TR number, empty if
        // unset; a successful not-completed upload clears that setting.
        String plannedDate = Utility.getSetting(this,"DATE_SET_"+cceInfo.getNotificationTRNo(),"");
        txt_cce_planed_date.setText(plannedDate);

        // Keeps reason equal to whichever radio button is checked now, so a changed choice
        // replaces the earlier one.
        rgReasonForNotDoingCCE.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                reason = rb.getText().toString();
            }
        });
        // Submits the experiment as not completed. A reason must be chosen first, and the fields
        // set here are set again inside uploadData after it reloads the record.
        btnSubmitNoCce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(reason.equalsIgnoreCase("")){
                    showToast("कृपया कारण चुने");
                    return;
                }
                cceInfo.setUpdationReason(reason);
                cceInfo.setWetWeightKG("0.00");
                cceInfo.setDryweightKG("0.00");
                try {
                    uploadData(CCE_TYPE_THREE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the part 1 form in update mode; the form's result comes back to onActivityResult
        // under CODE_CCE.
        findViewById(R.id.btnPart1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(CropMenuActivity.this, CceSurveyActivity.class)
                                .putExtra("CCE_INFO", cceInfo).putExtra("isForUpdate",
                                true),
                        CODE_CCE);

            }
        });

        btnPart1Upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    uploadData(CCE_TYPE_ONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Checks the part 1 status at click time, not the shown button state, because a failed
        // photo upload can clear that status after the screen was drawn.
        btnPart2Upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uploadStatus = mydb.getPartOneUploadStatus(cceInfo.getNotificationTRNo()+"");
                if(uploadStatus != null && !uploadStatus.isEmpty()){
                    try {
                        uploadData(CCE_TYPE_TWO);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    showToast("कृपया पार्ट 1 को अपलोड करें");
                }
            }
        });
        // Opens the part 2 form in update mode with the same request code as part 1.
        findViewById(R.id.btnPart2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(CropMenuActivity.this, CcePart2Activity.class)
                                .putExtra("CCE_INFO", cceInfo).putExtra("isForUpdate",
                                true),
                        CODE_CCE);
            }
        });
        findViewById(R.id.no_cce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoCceAlert();
            }
        });
    }

    /**
     * Without a connection it only shows a message and changes nothing. Otherwise it shows
     * progress, rebuilds the record from the database, stamps the fields for the given part and
     * posts it; the response handler does the rest asynchronously.
     */
    private void uploadData(int part) throws JSONException {
        if (Utility.isConnectingToInternet(CropMenuActivity.this)) {
            showProgress();
            // Takes the first stored row for the TR number; if no rows exist, the current record
            // is kept for the reload below.
            ArrayList<CceInfo> croCutInfoList = mydb.getAssignedCceKhasraListFromNofificationNo(cceInfo.getNotificationTRNo()+"");
            JSONObject json = new JSONObject();
            if(!croCutInfoList.isEmpty()){
                cceInfo = croCutInfoList.get(0);
            }
            // The static object is shared with CceSurveyActivity and is parsed again from this
            // experiment's stored part 1 data, so a value left by another experiment is not used.
            // Its photo paths are used after a successful upload.
            CceSurveyActivity.cceSurveyDataObj = new Gson().fromJson(cceInfo.getDataObjectPart1(),
                    new TypeToken<CceSurveyData>() {
                    }.getType());
            // The record is read again by TR number, so anything the click handlers set earlier is
            // replaced; parts 3 and 4 set their fields after this line for that reason.
            cceInfo = mydb.getAssignedCceKhasra(cceInfo.getNotificationTRNo()+"");

            // PartType is sent as a string. Parts 1 and 2 send their own number and set their own
            // upload time, while parts 3 and 4 both send "1" and set the part 1 upload time.
            if (part == CCE_TYPE_ONE) {
                cceInfo.setCcePart1Uploaded(true);
                json.put("PartType", CCE_TYPE_ONE + "");
                cceInfo.setCCEPart1UploadedOn(Utility.cceSurveyDateFormate.format(Calendar.getInstance(Locale.ENGLISH).getTime()));
            }
            if (part == CCE_TYPE_TWO) {
                cceInfo.setCcePart2Uploaded(true);
                json.put("PartType", CCE_TYPE_TWO + "");
                cceInfo.setCCEPart2UploadedOn(Utility.cceSurveyDateFormate.format(Calendar.getInstance(Locale.ENGLISH).getTime()));
            }
            // Not completed: the chosen reason is kept, the status becomes "Not Completed", and
            // both weights are sent as "0.00".
            if (part == CCE_TYPE_THREE) {
                cceInfo.setUpdationReason(reason);
                cceInfo.setCCEStatus("Not Completed");
                cceInfo.setWetWeightKG("0.00");
                cceInfo.setDryweightKG("0.00");
                json.put("PartType","1");
                cceInfo.setCCEPart1UploadedOn(Utility.cceSurveyDateFormate.format(Calendar.getInstance(Locale.ENGLISH).getTime()));
            }
            // No CCE: the reason and the status both become "NO CCE", and the weights are zero.
            if (part == CCE_TYPE_FOUR) {
                cceInfo.setUpdationReason("NO CCE");
                cceInfo.setCCEStatus("NO CCE");
                cceInfo.setWetWeightKG("0.00");
                cceInfo.setDryweightKG("0.00");
                json.put("PartType","1");
                cceInfo.setCCEPart1UploadedOn(Utility.cceSurveyDateFormate.format(Calendar.getInstance(Locale.ENGLISH).getTime()));
            }
            // The whole record is converted to JSON with Gson and nested under "cceInfo", next to
            // PartType.
            json.put("cceInfo", new JSONObject(new Gson().toJson(cceInfo)));
            Log.e("data",json.toString());

            // Every part type is posted to the same postCCEPart1 endpoint; the server tells them
            // apart by PartType and the status fields.
            new RestClient(this.getApplicationContext()).getWebService().postCCEPart1(Utility.convertJsonToRequestBody(json)).enqueue(new Callback<CceResponseData>() {
                @Override
                public void onResponse(Call<CceResponseData> call, Response<CceResponseData> response) {
                    // Progress is dismissed before any check, so it closes whatever the reply is.
                    dismissProgress();
                    CceResponseData data = response.body();
                    if (data != null) {
                        Log.e("response", new Gson().toJson(response.body()));


                        // A reply whose message is exactly "Error while retrieving  Record", with
                        // two spaces, is shown to the user and ends the handling, so nothing is
                        // stored.
                        if (data == null && data.equals("")) {
                            Toast.makeText(CropMenuActivity.this, "Error!!", Toast.LENGTH_SHORT).show();
                        } else if (data.getResponseMessage().equalsIgnoreCase("Error while retrieving  Record")) {
                            showToast(""+data.getResponseMessage());
                            return;
                        }
                        try {
                            // Local state changes only on code "200". The part 1 and part 2
                            // statuses store the current time as text, and any non-empty value
                            // counts as uploaded in refreshButtonText and in the part 2 upload
                            // click.
                            if (data.getResponseCode().equalsIgnoreCase(SUCCESS_CODE)) {
                                if (part == CCE_TYPE_ONE) {
                                    cceInfo.setCcePart1Uploaded(true);
                                    mydb.updatePartOneUploadStatus(cceInfo.getNotificationTRNo()+"",Utility.cceSurveyDateFormate.format(Calendar.getInstance(Locale.ENGLISH).getTime()) + "");
                                    // Image uploads are queued without waiting: finish() below
                                    // runs at once; a failure is shown and clears this part's
                                    // upload status again (see uploadCCEImages). Names are the TR
                                    // number, "_" and the file name; TR 1234 with "a.jpg" gives
                                    // "1234_a.jpg".
                                    if (CceSurveyActivity.cceSurveyDataObj.getPathPhoto1() != null) {
                                        File photo1 = new File(CceSurveyActivity.cceSurveyDataObj.getPathPhoto1());
                                        uploadCCEImages(part, cceInfo.getNotificationTRNo() + "_" + photo1.getName(), "CceImages", cceInfo.getVillageCode(), photo1
                                        );
                                    }
                                    if (CceSurveyActivity.cceSurveyDataObj.getPathPhoto2() != null) {
                                        File photo1 = new File(CceSurveyActivity.cceSurveyDataObj.getPathPhoto2());
                                        uploadCCEImages(part, cceInfo.getNotificationTRNo() + "_" + photo1.getName(), "CceImages", cceInfo.getVillageCode(), photo1
                                        );
                                    }
                                    if (CceSurveyActivity.cceSurveyDataObj.getPathSignature() != null) {
                                        File photo1 = new File(CceSurveyActivity.cceSurveyDataObj.getPathSignature());
                                        uploadCCEImages(part, cceInfo.getNotificationTRNo() + "_" + photo1.getName(), "CceSignImages", cceInfo.getVillageCode(), photo1
                                        );
                                    }
                                }
                                // Needs the saved part 2 JSON; its photo 3 and photo 4 paths are
                                // sent under the same TR-number-prefixed names as part 1.
                                if (part == CCE_TYPE_TWO) {
                                    cceInfo.setCcePart2Uploaded(true);
                                    mydb.updatePartTwoUploadStatus(cceInfo.getNotificationTRNo()+"",Utility.cceSurveyDateFormate.format(Calendar.getInstance(Locale.ENGLISH).getTime()) + "");
                                    // The part 2 photos are kept in the part 2 JSON, not in part 1's shared object.
                                    CceSurveyData part2Data = new Gson().fromJson(cceInfo.getDataObjectPart2(), CceSurveyData.class);
                                    if (part2Data.getPathPhoto3() != null) {
                                        File photo1 = new File(part2Data.getPathPhoto3());
                                        uploadCCEImages(part, cceInfo.getNotificationTRNo() + "_" + photo1.getName(), "CceImages", cceInfo.getVillageCode(), photo1
                                        );
                                    }
                                    if (part2Data.getPathPhoto4() != null) {
                                        File photo1 = new File(part2Data.getPathPhoto4());
                                        uploadCCEImages(part, cceInfo.getNotificationTRNo() + "_" + photo1.getName(), "CceImages", cceInfo.getVillageCode(), photo1
                                        );
                                    }
                                }
                                // Clears the stored planned date, so the date on this screen shows
                                // empty the next time it opens.
                                if (part == CCE_TYPE_THREE) {
                                    Utility.setSetting(CropMenuActivity.this,"DATE_SET_"+cceInfo.getNotificationTRNo(),"");
                                }
                                // Stores "NO CCE" as the part 1 status, which refreshButtonText
                                // then treats as locking the whole screen.
                                if (part == CCE_TYPE_FOUR) {
                                    mydb.updatePartOneUploadStatus(cceInfo.getNotificationTRNo()+"","NO CCE");
                                    Utility.disable(linear_full_layout);
                                    btnPart1Upload.setClickable(false);
                                    btnPart2Upload.setClickable(false);
                                    btnSubmitNoCce.setClickable(false);
                                }
                                // Saves the changed record, then closes the screen; the toast
                                // after finish is still shown because a toast does not need this
                                // activity's window.
                                mydb.updateAssignedCceKhasraList(cceInfo);
                                finish();
                                Toast.makeText(CropMenuActivity.this, data.getResponseMessage(), Toast.LENGTH_LONG).show();
                            }
                            // An "NA" code shows the server message, stores nothing and leaves the
                            // screen open.
                            if (data.getResponseCode().equalsIgnoreCase("NA")) {
                                Toast.makeText(CropMenuActivity.this, data.getResponseMessage(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A missing body, for example from a non-2xx reply, shows a generic error,
                        // and the screen stays as it was.
                        Toast.makeText(CropMenuActivity.this, "Error!!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CceResponseData> call, Throwable t) {
                    // A network failure stores nothing, so the same part can be uploaded again.
                    dismissProgress();
                    showToast("Error! " + t.toString());
                }
            });
        } else {
            // Nothing is stored offline; the user has to try again once connected.
            showToast(getString(R.string.please_check_your_internet_connection));
        }
    }

    private File getImageFileFromPath(String pathPhoto1) {
        File fi = new File(pathPhoto1);
        File f = new File(fi.getAbsolutePath());
        String path = f.getParent();
        File files = f.getParentFile();

        return files;
    }

    private void setUpRecycler() {
        rv_ist.setLayoutManager(new LinearLayoutManager(this));
        cceSurveyListAdapter = new CceSurveyListAdapter(this, cceExperimentListArrayList);
        rv_ist.setAdapter(cceSurveyListAdapter);
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * The activity is finished directly, so nothing is returned to the caller as a result.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Opens the survey list for the given season name and applies the left and right slide
     * animations.
     */
    public void openSurveyListSeasonWise(String seasonName) {
        startActivity(new Intent(CropMenuActivity.this, CceSurveyDetailListActivity.class)
                .putExtra("seasonName", seasonName));
        overridePendingTransition(R.anim.left, R.anim.right);
    }

    /**
     * Only a RESULT_OK from a form changes anything: the forms save to the database, so the record
     * is read again by TR number and the buttons are worked out anew. Cancelled results are
     * ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_CCE) {
                cceInfo = mydb.getAssignedCceKhasra(cceInfo.getNotificationTRNo()+"");
                refreshButtonText();
            }
        }
    }


    private void refreshList() {
        cceExperimentListArrayList = mydb.getCCE_SurveyList();
        cceSurveyListAdapter.updateList(cceExperimentListArrayList);
    }

    /**
     * synchronized covers only building and queueing the call; responses arrive later and
     * independently. The success toast appears only for that exact response body; any other
     * reply or a failed call tells the user and clears the part's upload status, so the part is
     * offered for upload again and its images are sent with it.
     */
    private synchronized void uploadCCEImages(final int part, String UniqueCropId, String DistCode, String BhuCode, File imagepath) {
        try {
            // Callers pass the folder label ("CceImages" or "CceSignImages") as DistCode and the
            // village code as BhuCode; the file goes as the multipart part named "image".
            new RestClient(this.getApplicationContext()).getWebService().fileUploaderApi(UniqueCropId,
                    DistCode, BhuCode, Utility.prepareFilePart(this, "image", imagepath, Uri.fromFile(imagepath))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if ((response.body() != null) && response.body().equalsIgnoreCase("File Successfully Uploaded.")) {
                        Toast.makeText(CropMenuActivity.this, " सफलतापूर्वक अपडेट ", Toast.LENGTH_SHORT).show();
                    } else {
                        // A body that does not match the expected text is handled like a network
                        // failure, with a null throwable, so it also clears the status.
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.v("TAG", "Failure");
                    // Only parts 1 and 2 queue images, so every other value here resets the part 2
                    // status. The reset uses the TR number of the record held when the reply
                    // arrives.
                    if (part == CCE_TYPE_ONE) {
                        mydb.updatePartOneUploadStatus(cceInfo.getNotificationTRNo() + "", "");
                    } else {
                        mydb.updatePartTwoUploadStatus(cceInfo.getNotificationTRNo() + "", "");
                    }
                    Toast.makeText(CropMenuActivity.this, "फोटो अपलोड नहीं हुई, कृपया पुनः अपलोड करें", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JSONObject getVersionInfoRequest() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("Notification_TRNo", cceInfo.getNotificationTRNo()+"");
            jsonObject.put("PlannedDate", cceInfo.getCCEPlannedDate()+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    private void updateCCEDate() {

        showProgress();

        new RestClient(this.getApplicationContext()).getWebService().UpdateCCEVisitPlan(Utility.convertJsonToRequestBody(getVersionInfoRequest())).enqueue(new Callback<CceResponseData>() {
            @Override
            public void onResponse(Call<CceResponseData> call, Response<CceResponseData> response) {
                dismissProgress();
                CceResponseData data = response.body();
                if (data != null) {
                    if (data == null && data.equals("")) {
                        Toast.makeText(CropMenuActivity.this, "Error!!", Toast.LENGTH_SHORT).show();
                    } else if (data.getResponseMessage().equalsIgnoreCase("Error while retrieving  Record")) {
                        return;
                    }
                    try {
                        if (data.getResponseMessage().equalsIgnoreCase("Updated sucessfully.")) {
                            mydb.updateAssignedCceKhasraList(cceInfo);
                            if(cceInfo.getCCEPlannedDate().equalsIgnoreCase("")){
                                showToast("Please set date before start CCE");
                            }else{
                                Utility.setSetting(CropMenuActivity.this,"DATE_SET_"+cceInfo.getNotificationTRNo(),cceInfo.getCCEPlannedDate()+"");
                                startActivityForResult(new Intent(CropMenuActivity.this, CropMenuActivity.class)
                                                .putExtra("CCE_INFO", cceInfo).putExtra("isForUpdate",
                                                true),
                                        CODE_CCE);
                                finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(CropMenuActivity.this, "Error!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CceResponseData> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Asks for confirmation before recording No CCE; the dialog ignores back presses and outside
     * touches, and Cancel simply closes it.
     */
    private void showNoCceAlert() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.no_cce_alert, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        TextView txt_disclaimer_two = dialogView.findViewById(R.id.txt_disclaimer_two);

        CheckBox check_disclamer = dialogView.findViewById(R.id.check_disclamer);

        builder.setTitle(getString(R.string.information));

        // The question names the notified crop by its Hindi name, followed by its irrigation
        // status.
        txt_disclaimer_two.setText(
                        "क्या आप अधिसूचित फसल ["
                                + cceInfo.getCropNameH() + "] "
                                + cceInfo.getIrrigationStatus()
                                + " अधिसूचित इकाई में न होने के कारण अपने द्वारा दी गई जानकारी को No CCE के रूप में दर्ज करना चाहते हैं जिसके द्वारा फसल कटाई प्रयोग सम्पादित नहीं किया जा सकता ?");

        // No listener is passed here because a button set this way closes the dialog on every
        // click; the real listener is attached in onShow so it can stay open until the box is
        // ticked.
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.setNegativeButton(getString(R.string.cancel), null);


        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                final AlertDialog alert = (AlertDialog) dialog;
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without the ticked consent box the dialog stays open and only shows a
                        // prompt.
                        if (!check_disclamer.isChecked()) {

                            showToast("कृपया अपनी सहमति दें|");
                            return;
                        }
                        try {
                            // The dialog is not closed here; after a successful No CCE upload the
                            // activity finishes, and after a failure the dialog stays open for
                            // another try.
                            uploadData(CCE_TYPE_FOUR);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        alertDialog.show();
    }



}

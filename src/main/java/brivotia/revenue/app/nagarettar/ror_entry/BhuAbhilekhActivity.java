/*
 * Records who owns a plot in a village, first saving the entry to the local database and then
 * uploading it to a web service. init reads the village and plot from the intent extras, loads any
 * entries already saved for the plot, and fills the khasra spinner from local land records.
 * Picking a khasra fills the owner list, and tapping an owner sets the organization and land-use
 * fields. btnSearch loads Samagra member data from the local database or the network into
 * dataSamagra, and btnSamagra scans a QR code to fill the Aadhaar field. btnSave checks the inputs
 * and saves locally, which sets isRecordFinalySaved, so that the next press opens the upload
 * dialog instead.
 */
package brivotia.revenue.app.nagarettar.ror_entry;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.IOException;
import java.io.StringReader;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordModel;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.nagarettar.model.RuralDeleteRORResponse;
import brivotia.revenue.app.nagarettar.model.RuralGovtPlotTypeItem;
import brivotia.revenue.app.nagarettar.model.RuralRORGovTypeListResponse;
import brivotia.revenue.app.nagarettar.model.RuralRoREntrySaveData;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.model.PlotDataDto;
import brivotia.revenue.app.swamitva.model.SamagraMemberByVillageResponse;
import brivotia.revenue.app.swamitva.ror_entry.InputString;
import brivotia.revenue.app.swamitva.ror_entry.SamagraByIDRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BhuAbhilekhActivity extends BaseActivity {
    private EditText samagraET;
    private EditText aadhatET;
    private EditText mobileET;
    private EditText remarksEt;
    private EditText emailET;
    Spinner sp_khasra;
    private TextView fTV, mTV, lTV, relationFatherHusTV, fatherHusTV, genederTv, dobTv, castTv, castSTv, addressTV;
    private TextView holderDetailTV;
    private RegistrationDto dtoRegistration;
    /**
     * Request code sent with the camera permission request in btnSamagra.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * These static plot fields are overwritten from the intent extras in each init. They are
     * static so that ruralInsertRORData can read plotNo through the class name, and they keep
     * their values after the screen closes.
     */
    public static String villagecode;
    public static String vname;
    public static String vPERIMETER;
    public static String plotArea;
    public static String plotNo;
    public static String khasaraNo;
    /**
     * Static, but reset on every init, so a plot JSON with no status leaves it empty rather than
     * keeping the value of a previous instance of this screen.
     */
    public static String holderType = "";
    private LinearLayout lnrAdharDetails, lnrOwerDetail,lnrbhu;
    LinearLayout headerRV;
    PlotDataDto dtoPlot;
    SamagraByIDRequest samagra;
    InputString inputString;
    DatabaseHelper databaseHelper;
    /**
     * Only strResidencial is assigned in this class, set to true on every init.
     */
    public static boolean strResidencial=false,strAgriculture=false,boolCommercial=false;
    /**
     * Entries already saved for this plot, loaded in init. Each local save appends to it, and a
     * delete removes items by index. Whether it is empty decides the save button's label and
     * whether deleteGovROR goes ahead.
     */
    private ArrayList<RuralRoREntrySaveData> listRoREntrySaveData= new ArrayList<>();
    private AppCompatButton finalSavebtn;
    private AppCompatButton deleteGovROR;
    BhuAbhilekhAdapter adapter;
    private LinearLayout privateLandHolderView;
    TextView nameheader, sanchalakNameheader, checkResidencial;
    public String clr_plot_no = "";
    public String land_use_ind = "";
    /**
     * Filled by btnSearch from the local database or by the Samagra network callback. The
     * private-owner path of btnSave refuses to save while this is null.
     */
    private SamagraMemberByVillageResponse.Info dataSamagra;
    /**
     * Becomes true after a successful local save, or in init when the plot JSON has status
     * "saved". While it is true and isRecordUploaded is false, btnSave opens the upload dialog
     * instead of saving again.
     */
    private boolean isRecordFinalySaved=false;
    /**
     * Set to true only after a successful upload whose local status update changed rows, just
     * before finish.
     */
    private boolean isRecordUploaded=false;
    /**
     * Kept in a static field so the fetch in onCreate happens only while it is still null, which
     * means once per process unless a fetch fails.
     */
    private static ArrayList<RuralGovtPlotTypeItem> govtPlotTypeList;
    private RuralGovtPlotTypeItem mGovtPlotTypeItem = null;
    /**
     * Khasra chosen in the spinner. It is required for a private save and is copied into the
     * request again at upload time.
     */
    String s_khasraNo = "";
    RecyclerView listLandOwners;
    TextView holderTypeTv;

    /**
     * Filled when an owner row is tapped and reset to empty on every khasra change. A private save
     * needs organization_name to be non-empty.
     */
    String organization_name = "", landownner_id = "", organization_address = "",landUse="";
    /**
     * Either the first entry loaded in init or the entry most recently built by btnSave. The
     * upload dialog in btnSave sends this object.
     */
    RuralRoREntrySaveData roREntrySaveData=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init runs before the plot-type fetch, so the views and dtoRegistration are ready before
        // any callback arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhu_abhilekh);
        init();
        // If the fetch fails, the list stays null and the next instance of this screen tries
        // again.
        if(govtPlotTypeList==null){
            getRuralGovtPlotType();
        }
    }

    /**
     * Binds the views, reads the plot context from the intent, loads saved entries and the plot
     * status, and sets up the khasra spinner. The values it sets (holderType, s_khasraNo,
     * clr_plot_no, villagecode and the two flags) are what btnSave, ruralInsertRORData and
     * deleteGovROR read later.
     */
    private void init()
    {
        sanchalakNameheader = (TextView) findViewById(R.id.sanchalakNameheader);
        nameheader = (TextView) findViewById(R.id.nameheader);
        sp_khasra = (Spinner) findViewById(R.id.sp_khasra);
        privateLandHolderView = findViewById(R.id.privateLandHolderView);
        privateLandHolderView.setVisibility(View.VISIBLE);
        headerRV=(LinearLayout) findViewById(R.id.headerRV);
        lnrbhu=(LinearLayout) findViewById(R.id.lnrbhu);
        finalSavebtn=(AppCompatButton) findViewById(R.id.finalSavebtn);
        deleteGovROR=(AppCompatButton) findViewById(R.id.deleteGovROR);
        holderTypeTv=(TextView) findViewById(R.id.holderTypeTv);
        remarksEt=(EditText) findViewById(R.id.remarksEt);
        listLandOwners=findViewById(R.id.listLandOwners);
        TextView villageTV  = (TextView) findViewById(R.id.villageTV);
        TextView lgdvillageTV  = (TextView) findViewById(R.id.lgdvillageTV);
        TextView plotvillageTV  = (TextView) findViewById(R.id.plotvillageTV);
        TextView plot_khasara  = (TextView) findViewById(R.id.plot_khasara);
        TextView plot_area  = (TextView) findViewById(R.id.plot_area);
        checkResidencial  = (TextView) findViewById(R.id.checkResidencial);
        lnrAdharDetails = (LinearLayout) findViewById(R.id.lnrAdharDetails);
        lnrOwerDetail = (LinearLayout) findViewById(R.id.lnrOwerDetail);
        samagraET = (EditText) findViewById(R.id.samagraET);
        aadhatET = (EditText) findViewById(R.id.aadhatET);
        mobileET = (EditText) findViewById(R.id.mobileET);
        emailET = (EditText) findViewById(R.id.emailET);
        fTV = (TextView) findViewById(R.id.fTV);
        mTV = (TextView) findViewById(R.id.mTV);
        lTV = (TextView) findViewById(R.id.lTV);
        relationFatherHusTV = (TextView) findViewById(R.id.relationFatherHusTV);
        fatherHusTV = (TextView) findViewById(R.id.fatherHusTV);
        genederTv = (TextView) findViewById(R.id.genederTv);
        dobTv = (TextView) findViewById(R.id.dobTv);
        castTv = (TextView) findViewById(R.id.castTv);
        castSTv = (TextView) findViewById(R.id.castSTv);
        holderDetailTV = (TextView) findViewById(R.id.holderDetailTV);
        addressTV = (TextView) findViewById(R.id.addressTV);
        databaseHelper=DatabaseHelper.getInstance(this);
        // The registration row supplies the IMEI and mobile number sent with Samagra lookups, and
        // the user id stamped on saved entries.
        dtoRegistration = databaseHelper.getRegistrationDetail();
        samagra=new SamagraByIDRequest();
        inputString=new InputString();
        inputString.setIMEI1(dtoRegistration.getUserimei1());
        inputString.setMobileno(dtoRegistration.getUsermobile());
        // The outer catch lets the spinner and labels below still be set up if reading the extras
        // or loading the database throws.
        try
        {
            villagecode = getIntent().getStringExtra("VILLAGE_CODE");
            vname = getIntent().getStringExtra("VILLAGE_NAME");
            vPERIMETER = getIntent().getStringExtra("PERIMETER");
            plotArea = getIntent().getStringExtra("PLOT_AREA");
            plotNo = getIntent().getStringExtra("PLOT_NO");
            khasaraNo = getIntent().getStringExtra("khasaraNo");
            clr_plot_no = getIntent().getStringExtra("clr_plot_no");
            land_use_ind = getIntent().getStringExtra("land_use_ind");
            String plotObject= getIntent().getStringExtra("plotObject");
            try {
                // Entries are keyed by the clr_plot_no extra and the village code. When there are
                // several, only the first becomes roREntrySaveData.
                listRoREntrySaveData= databaseHelper.getRORDATARural(clr_plot_no,villagecode);
                Log.e("listRoREntrySaveData", "init: "+ listRoREntrySaveData );
                if (!listRoREntrySaveData.isEmpty()) {
                    roREntrySaveData = listRoREntrySaveData.get(0);
                }
                holderType = "";
                // Gson returns null for a null plotObject extra, and the null check below then
                // leaves holderType empty.
                dtoPlot =new Gson().fromJson(plotObject, PlotDataDto.class);
                if(dtoPlot!=null && dtoPlot.getStatus()!=null){
                    holderType =dtoPlot.getOwner_type();
                    holderTypeTv.setText(holderType);
                    checkResidencial.setText(holderType);
                    // For the literal holder type, the owner and land-record sections are hidden.
                    // For any other type they are shown, the delete button is hidden, and a
                    // "saved" status marks the entry as final so that the next save press goes to
                    // upload.
                    if(holderType.equalsIgnoreCase("शासकीय")){
                        lnrOwerDetail.setVisibility(View.GONE);
                        lnrbhu.setVisibility(View.GONE);
                    }else{
                        finalSavebtn.setVisibility(View.VISIBLE);
                        deleteGovROR.setVisibility(View.GONE);
                        lnrOwerDetail.setVisibility(View.VISIBLE);
                        lnrbhu.setVisibility(View.VISIBLE);
                        if(dtoPlot.getStatus().equalsIgnoreCase("saved")){
                            isRecordFinalySaved=true;
                        }else if(dtoPlot.getStatus().equalsIgnoreCase("uploaded")){
                            isRecordFinalySaved=false;
                        }

                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // A Spinner also reports its initial selection, so once this list is non-empty s_khasraNo
        // gets the first khasra without any tap.
        ArrayList<String> categories = databaseHelper.getBhuAbhilekhKhasra(villagecode);
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, categories);
        sp_khasra.setAdapter(dataAdapter);
        sp_khasra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                s_khasraNo = parent.getItemAtPosition(position).toString();
                organization_name = "";
                landownner_id = "";
                landUse = "";
                // Reloaded on every selection, so the adapter always shows the owners of the
                // khasra currently selected.
                ArrayList<LandRecordModel.KhasraInfo> allBhuAbhilekh = databaseHelper.getAllBhuAbhilekh(villagecode, s_khasraNo, "");

                // An empty result for the chosen khasra hides the owner list and its header. The
                // previously selected owner fields are cleared on every khasra change.
                if (allBhuAbhilekh.size() != 0) {
                    headerRV.setVisibility(View.VISIBLE);
                    listLandOwners.setVisibility(View.VISIBLE);
                    adapter = new BhuAbhilekhAdapter(BhuAbhilekhActivity.this, allBhuAbhilekh);
                    listLandOwners.setAdapter(adapter);

                    // pos indexes allBhuAbhilekh. The tapped row's area, land-use type, owner type
                    // and owner id become the values that btnSave and ruralInsertRORData use. The
                    // refresh is posted so that it runs after the current click handling has
                    // finished.
                    adapter.setListnerAdd((pos) -> {
                        listLandOwners.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        plot_area.setText(allBhuAbhilekh.get(pos).getAreainha());
                        checkResidencial.setText(allBhuAbhilekh.get(pos).getLANDUSETYPE());
                        organization_name = allBhuAbhilekh.get(pos).getOwnertype();
                        landownner_id = allBhuAbhilekh.get(pos).getLandownnerid();
                        landUse=allBhuAbhilekh.get(pos).getLANDUSETYPE();
                    });
                    // The holder label comes from the first row of the khasra, not from the owner
                    // that gets tapped.
                    holderTypeTv.setText(allBhuAbhilekh.get(0).getLandtype() + " " + allBhuAbhilekh.get(0).getOwnertype());
                    plot_khasara.setText(s_khasraNo);
                } else {
                    listLandOwners.setVisibility(View.GONE);
                    headerRV.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        setDefaultOwner();

        villageTV .setText(Editable.Factory.getInstance().newEditable(getString(R.string.village_)+vname));
       lgdvillageTV.setText(Editable.Factory.getInstance().newEditable(getString(R.string.lgd_code)+villagecode));
        plotvillageTV .setText(Editable.Factory.getInstance().newEditable("पार्सल क्र. :"+ plotNo));
        if (clr_plot_no == null)
            plotvillageTV.setText(Editable.Factory.getInstance().newEditable("पार्सल क्र. :"+ plotNo));
        else
            plotvillageTV.setText(Editable.Factory.getInstance().newEditable("पार्सल क्र. :"+ clr_plot_no));

        // A caller that passes the text "Null" gets no khasra in the label here.
        if(!khasaraNo.equalsIgnoreCase("Null"))
        plot_khasara.setText(khasaraNo);

        // Shows the area from the extras until an owner tap replaces it with that owner's area.
        plot_area.setText(plotArea);

        strResidencial=true;
        // When the plot already has saved entries, the button is shown, and once the entry is
        // final its label switches to the upload text.
        if (!listRoREntrySaveData.isEmpty()) {
            if(!isRecordFinalySaved){
                finalSavebtn.setVisibility(View.VISIBLE);
            }else {
                finalSavebtn.setText("अपलोड करे");
                finalSavebtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restores the owner headers. It hides the save button only after an upload in this instance.
     */
    private void setDefaultOwner() {
        privateLandHolderView.setVisibility(View.VISIBLE);
        nameheader.setText(getString(R.string.name));
        sanchalakNameheader.setText(getString(R.string.father_hus));

        if(isRecordUploaded)
            finalSavebtn.setVisibility(View.GONE);
    }

    /**
     * Handles three cases in order: validation, then a local save when the entry is not final (or
     * has been uploaded), otherwise a confirmation dialog that uploads. For example, a private
     * owner passes validation, insertRORDATARural returns a row id above 0, isRecordFinalySaved
     * becomes true and the label changes. The next press then reaches the dialog, and pressing the
     * positive button calls ruralInsertRORData.
     */
    public void btnSave(View v) {
        // Checks run in this order and the first failure shows a toast and stops. Mobile and email
        // are optional but must be valid when entered.
        if(!holderType.equalsIgnoreCase("शासकीय")){
            if(TextUtils.isEmpty(s_khasraNo)){
                showToast("कृपया भू अभिलेख से प्राप्त खसरा नंबर जोड़ें");
                return;
            }
            if(TextUtils.isEmpty(organization_name)){
                showToast("कृपया भूमि स्वामी जोड़ें");
                return;
            }
            if(TextUtils.isEmpty(samagraET.getText())){
                showToast("कृपया समग्र आईडी दर्ज करें");
                return;
            }
            if(dataSamagra ==null){
                showToast("कृपया समग्र आईडी से डाटा खोजे");
                return;
            }
            if(TextUtils.isEmpty(aadhatET.getText())){
                showToast("कृपया आधार नंबर दर्ज करें");
                return;
            }

            if (!TextUtils.isEmpty(mobileET.getText())) {
                if (!isValidMobile(mobileET.getText().toString())) {
                    showToast("कृपया मान्य मोबाइल नंबर दर्ज करें");
                    return;
                }
            }

            if (!TextUtils.isEmpty(emailET.getText())) {
                if (!emailValidator(emailET.getText().toString())) {
                    showToast("कृपया मान्य ईमेल आईडी दर्ज करें");
                    return;
                }
            }
        }

        // A remark is required for every holder type, including the one that skips the checks
        // above.
        if(TextUtils.isEmpty(remarksEt.getText())){
            showToast("Please enter remark.");
            return;
        }

        if(!isRecordFinalySaved || isRecordUploaded){
            // The government branch compares holderType with a string resource and builds an entry
            // from the label texts and the remark, with no owner identity.
            if(holderType.equals(getString(R.string.gov_land))){
                String id= Utility.generatedCropUniqueId("");
                // "HH" is the 24-hour clock. For example, 14:30 formats as "… 14:30" and 02:30 as
                // "… 02:30".
                String dateTime = new SimpleDateFormat("yyyyMMdd HH:mm").format(new Date());
                 roREntrySaveData=new RuralRoREntrySaveData(id,villagecode,clr_plot_no,dateTime,
                        ""+dtoRegistration.getUserId(),
                        holderTypeTv.getText().toString(),"",
                        ""+checkResidencial.getText().toString(),holderType,
                        remarksEt.getText().toString(),""+s_khasraNo,"");

                // The entry is added to the in-memory list before the insert, so the list grows
                // even when the insert returns 0 or less.
                listRoREntrySaveData.add(roREntrySaveData);
                roREntrySaveData.setImeiNo(dtoRegistration.getUserimei1());
               long res = databaseHelper.insertRORDATARuralGOVPlot(roREntrySaveData);
                // The plot status is only updated once the record was inserted
                if (res > 0 && databaseHelper.updateRuralPlotsROREntyDataGOV(villagecode, clr_plot_no, holderType, "saved",holderTypeTv.getText().toString())>0) {
                    isRecordFinalySaved = true;
                    showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया.");
                    finalSavebtn.setText("अपलोड करे");
                    finalSavebtn.setVisibility(View.VISIBLE);
                }
                return;

            }
            // Private-owner branch: owner identity comes from dataSamagra, and organization and
            // khasra come from the spinner and owner selection.
            String aadharNo = aadhatET.getText().toString().trim();
            String moblileNo = mobileET.getText().toString().trim();
            String emailId = emailET.getText().toString().trim();
            // The Gson round trip builds a separate Info object from dataSamagra's fields.
            String  info=new Gson().toJson(dataSamagra);
            try {
                SamagraMemberByVillageResponse.Info mInfo = new Gson().fromJson(info, SamagraMemberByVillageResponse.Info.class);
                String id = Utility.generatedCropUniqueId("");
                String dateTime = new SimpleDateFormat("yyyyMMdd HH:mm").format(new Date());
                // Share is always "1/1", and the tapped owner's land-record id is stored in
                // extra_1.
                roREntrySaveData=new RuralRoREntrySaveData(id, villagecode,clr_plot_no, aadharNo,
                        moblileNo, emailId,  dateTime,
                        ""+dtoRegistration.getUserId(), mInfo.getName(), mInfo.getFatherSpouseName(), mInfo.getSamagraID(),  "1/1",
                        holderType, organization_name,organization_address, remarksEt.getText().toString(), s_khasraNo,"");
                roREntrySaveData.setImeiNo(dtoRegistration.getUserimei1());
                roREntrySaveData.setExtra_1(landownner_id);
                listRoREntrySaveData.add(roREntrySaveData);
                headerRV.setVisibility(View.VISIBLE);
                long res = databaseHelper.insertRORDATARural(roREntrySaveData);

                // The flag changes only when the insert returns a row id above 0, so after a
                // failed insert the next press tries to save again.
                if (res > 0) {
                    showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया.");
                    isRecordFinalySaved = true;
                    finalSavebtn.setText("अपलोड करे");
                    finalSavebtn.setVisibility(View.VISIBLE);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }


        }else {

            showSaveDataDialog("क्या आप पार्सल की जानकारी अंतिम रूप से सुरक्षित करना चाहते हैं।", (type) -> {
                // Only the positive button (1), together with an existing entry, marks the entry
                // uploaded and sends it.
                if (type == 1 && roREntrySaveData != null) {
                    roREntrySaveData.setUploded(true);
                    ruralInsertRORData(roREntrySaveData);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null for results that did not come from the scanner, which
        // leads to the last toast.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode,
                resultCode, intent);
        if (result != null) {
            String scannedData = result.getContents();
            String format = result.getFormatName();
            // Non-empty scan content is read as XML for its uid attribute. If no matching tag is
            // found, the Aadhaar field gets "".
            if (scannedData != null && !scannedData.isEmpty()) {
                String uniqueNumber = processScannedData(scannedData);
                aadhatET.setText(uniqueNumber);
            } else {
                Toast.makeText(getApplicationContext(), "स्कैनिंग रद्द", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "कोई जानकारी प्राप्त नहीं हुई !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its buttons, which pass 0
     * (negative) or 1 (positive) to the listener.
     */
    private void showSaveDataDialog(String Mgs, DeleteListner listner) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(Mgs);
        alertDialogBuilder.setNegativeButton("नहीं", (dialog, which) -> {
            listner.delete(0);
            dialog.dismiss();
        }).setPositiveButton("हाँ", (dialog, which) -> {
            listner.delete(1);
            dialog.dismiss();
        });

        AlertDialog deleteDialog = alertDialogBuilder.create();
        deleteDialog.setCancelable(false);
        deleteDialog.setTitle("जानकारी!!");
        deleteDialog.show();
    }

    /**
     * Before sending, this copies the current khasra, village, remark, timestamp and plot serial
     * data onto req and replaces each empty field with a placeholder. For example, an empty
     * Aadhaar becomes "0", an empty share "1/1", and an empty name "-".
     */
    private void ruralInsertRORData(RuralRoREntrySaveData req) {
        if (!Utility.isConnectingToInternet(BhuAbhilekhActivity.this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
        } else {
            req.setKhasra_number(s_khasraNo);
            req.setVillage_id(""+villagecode);

            req.setPropertyID("");
            if(BhuAbhilekhActivity.plotNo!=null) {
                // Expects the plot serial number at index 0 and the unique id at index 1. Only
                // size > 0 is checked before reading both.
                ArrayList<String> s = databaseHelper.getRuralPlotSrNoAndSoiId(villagecode, BhuAbhilekhActivity.plotNo);

                if (s.size() > 0) {
                    req.setSoi_plot_serial_no(s.get(0));
                    req.setSoi_uniq_id(s.get(1));
                }
            }
            req.setImeiNo(landUse);//landUse Type
            req.setRemark(remarksEt.getText().toString());
            req.setIdentityNo("-");
            req.setAddedon_datetime(new SimpleDateFormat("yyyyMMdd HH:mm").format(new Date()));
            if (req.getAadhar() == null || req.getAadhar().equalsIgnoreCase(""))
                req.setAadhar("0");
            if (req.getShare() == null || req.getShare().equalsIgnoreCase(""))
                req.setShare("1/1");

            if (req.getOwner_type() == null || req.getOwner_type().equalsIgnoreCase(""))
                req.setOwner_type("-");
            if (req.getName() == null || req.getName().equalsIgnoreCase(""))
                req.setName("-");
            if (req.getSamagraID() == null || req.getSamagraID().equalsIgnoreCase(""))
                req.setSamagraID("0");
            if (req.getOrganization_address() == null || req.getOrganization_address().equalsIgnoreCase(""))
                req.setOrganization_address("-");

            // A non-empty organization from the current owner tap replaces the stored one.
            // Otherwise an empty stored value becomes "-".
            if (!organization_name.equalsIgnoreCase(""))
                req.setOrganization_name("" + organization_name);
            else if (req.getOrganization_name() == null || req.getOrganization_name().equalsIgnoreCase(""))
                req.setOrganization_name("-");

            // An empty stored email becomes "-". A non-empty one is replaced by the field's
            // current text.
            if (req.getEmail() == null || req.getEmail().equalsIgnoreCase(""))
                req.setEmail("-");
            else
                req.setEmail("" + emailET.getText().toString());

            if (req.getMobile() == null || req.getMobile().equalsIgnoreCase(""))
                req.setMobile("0");

            if (req.getOwnership_type() == null || req.getOwnership_type().equalsIgnoreCase(""))
                req.setOwnership_type("-");

            if (req.getDepartment_type() == null || req.getDepartment_type().equalsIgnoreCase(""))
                req.setDepartment_type("-");

            if (req.getDepartment_sub_type() == null || req.getDepartment_sub_type().equalsIgnoreCase(""))
                req.setDepartment_sub_type("-");

            showProgress();
            try {
                // The server message is shown whenever there is a body. Only response code "200"
                // marks the plot as uploaded locally, and the screen closes only if that update
                // changed rows.
                new RestClient(getApplicationContext()).getWebService().RuralInsertRORData(req).enqueue(new Callback<ResponseUpdateLoginLogout>() {
                    @Override
                    public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                        dismissProgress();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                Toast.makeText(BhuAbhilekhActivity.this, response.body().getResponseMessage(), Toast.LENGTH_SHORT).show();
                                if (response.body().getResponseCode() != null) {
                                    if (response.body().getResponseCode().equalsIgnoreCase("200")) {
                                        long r = databaseHelper.uploadRuralPlotsROREntyDataGOV(villagecode, clr_plot_no, "uploaded");
                                        if (r > 0) {
                                            isRecordUploaded=true;
                                            finish();
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(BhuAbhilekhActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        }
    }

    /**
     * Deletes the owner on the server first. Only after response code "200" does it delete the
     * local row with the guid of the entry at pos, then remove that entry, and clear the plot's
     * ROR columns once none are left.
     */
    private void deleteRuralPlotOwnerFromGuid(RuralDeleteRORResponse req, int pos) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().deleteRuralPlotOwnerFromGuid(req).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                dismissProgress();
                ServiceResponse mServiceResponse = response.body();

                if (mServiceResponse != null && mServiceResponse.getResponseCode().equalsIgnoreCase("200")) {
                    boolean b=databaseHelper.deleteRuralRORDATA(listRoREntrySaveData.get(pos).getOwnerGuId());
                    if(b){
                        listRoREntrySaveData.remove(pos);
                        if(listRoREntrySaveData.isEmpty()){
                            databaseHelper.updateRuralPlotsROREntyData(req.getBhucode(), req.getPlotNo(),"", "", "", "", "", "");
                        }
                        showToast(getString(R.string.delete_));
                        finish();
                    }
                } else {
                    Toast.makeText(BhuAbhilekhActivity.this, "Error!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                dismissProgress();
                // SocketTimeoutException is a subclass of IOException, so it has to be checked
                // first to get its own message.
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
     * Loads the government plot types into the static list, sorted ascending by applicable use
     * with String.compareTo.
     */
    private void getRuralGovtPlotType() {
        if (!Utility.isConnectingToInternet(BhuAbhilekhActivity.this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
        } else {
            showProgress();
            try {
                new RestClient(getApplicationContext()).getWebService().getRuralGovtPlotType().enqueue(new Callback<RuralRORGovTypeListResponse>() {
                    @Override
                    public void onResponse(Call<RuralRORGovTypeListResponse> call, Response<RuralRORGovTypeListResponse> response) {
                        dismissProgress();
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                govtPlotTypeList = response.body().getGovtPlotType();
                                Collections.sort(govtPlotTypeList,(o1, o2)->o1.getApplicableUse().compareTo(o2.getApplicableUse()));
                            } else {
                                Toast.makeText(BhuAbhilekhActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RuralRORGovTypeListResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        }
    }


    /**
     * Refuses to run once the entry is final or uploaded, or when nothing is saved. After
     * confirmation it deletes only the first saved entry, index 0.
     */
    public void deleteGovROR(View v) {
        if(isRecordFinalySaved || isRecordUploaded){
            showToast("पार्सल डेटा अंतिम रूप से सहेजा गया है। आप इसे चेंज नहीं कर सकते");
            return;
        }
        if (listRoREntrySaveData.isEmpty()) {
            showToast(getString(R.string.no_recordfound));
            return;
        }

        showSaveDataDialog("क्या आप इस रिकॉर्ड को हटाना चाहते हैं?", (type) -> {
            if (type == 1) {
                    RuralDeleteRORResponse req=new RuralDeleteRORResponse();
                    req.setGuid(listRoREntrySaveData.get(0).getOwnerGuId());
                    req.setBhucode(villagecode);
                    req.setDeletedBy(""+dtoRegistration.getUserId());
                    req.setPlotNo(clr_plot_no);
                    deleteRuralPlotOwnerFromGuid(req,0);
            }
        });

    }


    /**
     * The trimmed text of the Samagra field is looked up in the local database first. Only when
     * that finds nothing is the network request sent, using the IMEI and mobile set in init.
     */
    public void btnSearch(View v) {
        String aadharNo = samagraET.getText().toString().trim();
        if (aadharNo.equalsIgnoreCase("")) {
            showToast("कृपया समग्र आईडी दर्ज करें");
            return;
        }
        dataSamagra = databaseHelper.getSamagraSwamitvaData(aadharNo);
        if (dataSamagra != null)
        {
            setData();
        }else{
            inputString.setSamagraID(aadharNo);
            samagra.setInputString(inputString);
            getSamagraDataBySamagraId();
        }
    }

    /**
     * Splits the member's name on single spaces into first, middle and last. For example, "Ram
     * Kumar" gives first "Ram" and last "Kumar" with an empty middle. Two spaces in a row produce
     * an empty part, which counts toward the length.
     */
    private void setData() {
        lnrAdharDetails.setVisibility(View.VISIBLE);
        String[] nameArr = dataSamagra.getName().split(" ");
        switch (nameArr.length) {
            case 1:
                fTV.setText(nameArr[0]);
                mTV.setText("");
                lTV.setText("");
                break;
            case 2:
                fTV.setText(nameArr[0]);
                mTV.setText("");
                lTV.setText(nameArr[1]);
                break;
            case 3:
                fTV.setText(nameArr[0]);
                mTV.setText(nameArr[1]);
                lTV.setText(nameArr[2]);
                break;
            default:
                try {
                    // With four or more parts, the last two become middle and last, and the
                    // parts before them, joined with spaces, form the first name.
                    // "Ram Kumar Singh Yadav" gives middle "Singh", last "Yadav" and first "Ram
                    // Kumar".
                    fTV.setText(TextUtils.join(" ", Arrays.copyOfRange(nameArr, 0, nameArr.length-2)));
                    mTV.setText(nameArr[nameArr.length-2]);
                    lTV.setText(nameArr[nameArr.length-1]);
                }catch (Exception e){
                    fTV.setText(dataSamagra.getName());
                    mTV.setText("");
                    lTV.setText("");
                    e.printStackTrace();
                }
                break;

        }
        relationFatherHusTV.setText(dataSamagra.getRelation());
        fatherHusTV.setText(dataSamagra.getFatherSpouseName());
        genederTv.setText(dataSamagra.getGender());
        dobTv.setText(dataSamagra.getDoB());
        castTv.setText(dataSamagra.getCast());
        // The caste subcategory is always cleared, because the Samagra data gives no value for it.
        castSTv.setText("");
        addressTV.setText(dataSamagra.getAddress());
    }

    private void clearDataSamagra() {
        fTV.setText("");
        mTV.setText("");
        lTV.setText("");
        relationFatherHusTV.setText("");
        fatherHusTV.setText("");
        genederTv.setText("");
        dobTv.setText("");
        castTv.setText("");
        castSTv.setText("");
        addressTV.setText("");

    }

    /**
     * When the camera permission is denied, this only requests it. Scanning starts on a press made
     * while the permission is held, using QR formats and camera 0.
     */
    public void btnSamagra(View v) {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    MY_CAMERA_REQUEST_CODE);
        } else {
            IntentIntegrator intentIntegrator = new IntentIntegrator(this);
            intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
            intentIntegrator.setPrompt("आधार कार्ड स्कैन करें");
            intentIntegrator.setCameraId(0);
            intentIntegrator.initiateScan();
        }
    }

    /**
     * Sends the request that btnSearch prepared. Only the first Info of a non-empty list is used,
     * and an empty list or any failure clears the displayed fields and shows a toast.
     */
    private void getSamagraDataBySamagraId() {
        if (Utility.isConnectingToInternet(this)) {
            showProgress();
            try {
                new RestClient(getApplicationContext()).getWebService().getSamagraDataBySamagraId1(samagra).enqueue(new Callback<SamagraMemberByVillageResponse>() {

                    @Override
                    public void onResponse(Call<SamagraMemberByVillageResponse> call, Response<SamagraMemberByVillageResponse> response) {
                        dismissProgress();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                try {
                                    SamagraMemberByVillageResponse apiResponse = response.body();
                                    if (apiResponse.getInfo() != null && !apiResponse.getInfo().isEmpty()) {
                                        dataSamagra = apiResponse.getInfo().get(0);
                                        if (dataSamagra != null) {
                                            setData();
                                        }
                                    } else {
                                        clearDataSamagra();
                                        showToast("कोई रिकॉर्ड नहीं मिला");
                                    }

                                } catch (Exception e) {
                                    clearDataSamagra();
                                    showToast("कोई रिकॉर्ड नहीं मिला");
                                    e.printStackTrace();
                                }

                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<SamagraMemberByVillageResponse> call, Throwable t) {
                        dismissProgress();
                        clearDataSamagra();
                        showToast("कोई रिकॉर्ड नहीं मिला");
                        // On failure both toasts are shown, the second carrying the throwable's
                        // text.
                        showToast("Error! " + t.toString());
                    }
                });

            } catch (Exception e) {
                clearDataSamagra();
                e.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e.getMessage());
            }
        } else {
            showToast(getString(R.string.please_check_your_internet_connection));
        }
    }

    /**
     * Accepts any string of 10 to 13 characters that contains no letter. "9876543210"
     * (10) and "+919876543210" (13) both pass, and "987654321" (9) fails.
     */
    private boolean isValidMobile(String phone2) {
        boolean check = false;
        // Only ASCII letters count as letters, so "98765-4321" (10 characters) passes.
        if (!Pattern.matches(".*[a-zA-Z].*", phone2)) {
            if (phone2.length() > 9 && phone2.length() <= 13) {
                check = true;
            } else {
                check = false;
            }
        } else {
            check = false;
        }
        return check;
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Walks the XML events and, at every start tag named PrintLetterBarcodeData, takes its uid
     * attribute, so the last such tag wins. An input like <PrintLetterBarcodeData
     * uid="123456789012"/> returns "123456789012". A tag without uid gives null, and a parse error
     * returns whatever was found before it.
     */
    public String processScannedData(String scannedData) {
        Log.d("TAG", "Scanned data length " + scannedData.length());
        String uniqueNumber = "";
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // Namespace processing is off, so getName returns the tag name as written and the
            // attribute lookup uses a null namespace.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scannedData));

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        Log.d("TAG", "Start document");
                        break;
                    case XmlPullParser.START_TAG:
                        if ("PrintLetterBarcodeData".equals(parser.getName())) {
                            uniqueNumber = parser.getAttributeValue(null, "uid");
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        Log.d("TAG", "End tag " + parser.getName());
                        break;
                    case XmlPullParser.TEXT:
                        Log.d("TAG", "Text " + parser.getText());
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uniqueNumber;
    }

}

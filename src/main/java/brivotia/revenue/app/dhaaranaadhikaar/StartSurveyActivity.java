/*
 * Shows one application record passed in through the intent, collects the survey team's findings
 * for it, checks the required fields, stores the result locally and, when a network is available,
 * posts it to the server. onCreate binds the layout and collapses three sections, and initData
 * wires the spinners, buttons and the submit handler. On submit, inputString is filled from
 * responseMessageItem and the form, written to the local database keyed by application number,
 * then either left for later upload or sent by insertDharanAdhikar. An optional photo goes through
 * selectImage, the camera or gallery, a crop step and onActivityResult. The fields clickCode,
 * clickMediaFilePath and PANCHAYT_IMAGE_NAME_PATH carry that photo's state between those callbacks
 * and into the upload after a successful insert.
 */
package brivotia.revenue.app.dhaaranaadhikaar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivitySurveyBinding;
import brivotia.revenue.app.dhaaranaadhikaar.dto.InputString;
import brivotia.revenue.app.dhaaranaadhikaar.dto.InsertDataResponse;
import brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem;
import brivotia.revenue.app.dhaaranaadhikaar.dto.SeemaDetailsItem;
import brivotia.revenue.app.dhaaranaadhikaar.dto.SurveyRequestData;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartSurveyActivity extends BaseActivity {

    /**
     * Agreement answers for the four boundary directions, set only by the spinner listeners in
     * initData. Each is null until its listener first fires; afterwards it is "No" for spinner
     * position 1 and "Yes" for any other position.
     */
    String northV,eastV,westV,southV;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. They must
     * stay distinct from each other and from CropImage's own request code, or results would reach
     * the wrong branch.
     */
    public static final int CAPTURE_CODE = 3444;
    public static final int IMAGE_PICK_CODE = 9898;
    public static final int COURT_LIST_RESULT = 2344;
    /**
     * Target file path chosen by getOutputMediaFile. It is set on both the camera and gallery
     * paths, and the cropped bitmap is finally written to it.
     */
    private String clickMediaFilePath;
    private boolean isImageFromCamera;
    /**
     * Set when the user picks camera or gallery and read when the crop result arrives. The cropped
     * image is used only when this equals PANCHAYT_CODE.
     */
    private int clickCode;
    private final int PANCHAYT_CODE = 111;
    private DatabaseHelper databaseHelper;
    /**
     * Stays null until a cropped image has been saved. A successful server insert uploads this
     * file only when it is non-null.
     */
    String PANCHAYT_IMAGE_NAME_PATH;

    /**
     * Record received through the intent extra. It supplies the bound model, the boundary list and
     * most of the submitted fields.
     */
    ResponseMessageItem responseMessageItem;
    ActivitySurveyBinding binding;
    /**
     * Request wrapper that holds inputString. The same inputString object is reused on every
     * submit tap, so values from an earlier tap remain unless they are overwritten.
     */
    SurveyRequestData surveyRequestData;
    InputString inputString;

    LinearLayout layOutfirst,layOutSecond,layOutThird;
    ImageView showHidePage1Img,showHidePage2Img,showHidePage3Img;
    TextView txt_applicantPost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding has to replace the content view before the findViewById calls below, or
        // those lookups would not find the layout's views.
        super.onCreate(savedInstanceState);
        databaseHelper = DatabaseHelper.getInstance(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.ss_download));
        binding= DataBindingUtil.setContentView(this, R.layout.activity_survey);
        txt_applicantPost = findViewById(R.id.txt_applicantPost);
        showHidePage1Img = findViewById(R.id.showHidePage1Img);
        showHidePage2Img = findViewById(R.id.showHidePage2Img);
        showHidePage3Img = findViewById(R.id.showHidePage3Img);
        layOutfirst =  findViewById(R.id.layOutfirst);
        layOutSecond =  findViewById(R.id.layOutSecond);
        layOutThird =  findViewById(R.id.layOutThird);
        // All three sections start collapsed. showHidePage1 to showHidePage3 toggle them later.
        layOutfirst.setVisibility(View.GONE);
        layOutSecond.setVisibility(View.GONE);
        layOutThird.setVisibility(View.GONE);
        initData();
    }

    /**
     * Wires every listener on the screen. The submit lambda builds, validates and stores the
     * survey record, so this must run once, after the binding is in place.
     */
    private  void initData()
    {
        // The registration row is read once here and captured by the submit lambda, whose user id
        // becomes InsertBY.
        RegistrationDto dto = DatabaseHelper.getInstance(this).getRegistrationDetail();
        surveyRequestData = new SurveyRequestData();
        inputString = new InputString();
        try {
            // Any exception in this block, including a missing extra that leaves
            // responseMessageItem null, is printed and skipped. The listeners below are still
            // wired either way.
            responseMessageItem = getIntent().getParcelableExtra("mResponseMessageItem");
            binding.setModel(responseMessageItem);

            binding.rv.setLayoutManager(new LinearLayoutManager(this));
            binding.rv.setAdapter(new ChaturSimaAdapter(this, responseMessageItem.getChaturSeema().getSeemaDetails()));

            try {
                // Only the text before the first space is shown, so a value shaped like "d/m/y
                // time" displays just its date part. If splitting throws, the raw value is shown
                // instead.
                String str[]=responseMessageItem.getDATE().split(" ");
                if(str[0]!=null){
                    binding.txtDate.setText(str[0]);
                }
            } catch (Exception e) {
                binding.txtDate.setText(responseMessageItem.getDATE());
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each direction spinner treats position 1 as "No" and shows its free-text box for that
        // boundary; any other position means "Yes" and hides the box. The submit handler later
        // reads the box's visibility, not the spinner.
        String [] ynArray = getResources().getStringArray(R.array.yn);
        binding.eteast.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position == 1){
                    eastV = "No";
                    binding.eteastEditText.setVisibility(View.VISIBLE);
                }else{
                    eastV = "Yes";
                    binding.eteastEditText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.etWest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The value taken from the array is replaced in both branches below, so westV ends
                // up as "Yes" or "No". The south and north listeners follow the same pattern.
                westV = ynArray[position];
                if(position == 1){
                    westV = "No";
                    binding.etWestEditText.setVisibility(View.VISIBLE);
                }else{
                    westV = "Yes";
                    binding.etWestEditText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.etSouth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                southV = ynArray[position];
                if(position == 1){
                    southV = "No";
                    binding.etSouthEditText.setVisibility(View.VISIBLE);
                }else{
                    southV = "Yes";
                    binding.etSouthEditText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.etNorth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                northV = ynArray[position];
                if(position == 1){
                    northV = "No";
                    binding.etNorthEditText.setVisibility(View.VISIBLE);
                }else{
                    northV = "Yes";
                    binding.etNorthEditText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens the satellite map screen without waiting for a result.
        binding.txtViewSatellite.setOnClickListener(v -> {
            startActivity(new Intent(StartSurveyActivity.this, SatelliteMapFragmentActivity.class));
        });

        binding.attchmentIv.setOnClickListener(view -> {
            // The millisecond suffix gives each attachment a fresh file name; getOutputMediaFile
            // adds the ".jpg" extension.
            selectImage(PANCHAYT_CODE, "dharna_" + System.currentTimeMillis());

        });

        binding.btnSubmit.setOnClickListener(v -> {
            // Fields the screen has no data for are sent as "-" placeholders.
            inputString.setRCMSAabadiSurveyID("-");
            inputString.setRCMSSaraUniqueID("-");
            // The whole received record is serialized to JSON and sent along as the service
            // response text.
            inputString.setRCMSServiceResponse(new Gson().toJson(responseMessageItem));// String of Gson object
            inputString.setRCMSExceptionDetails("-");
            inputString.setRCMSSource("-");

            inputString.setRCMSApplicationnumb(responseMessageItem.getApplicationnumb());
            inputString.setRCMSCaseNumber(responseMessageItem.getCaseNumb());
            inputString.setRCMSStatus(responseMessageItem.getSTATUS());
            inputString.setRCMSSubject(responseMessageItem.getSubject());
            inputString.setRCMSInsertedOn(responseMessageItem.getInsertDate());
            // The same month-first formatter produces today's date and reformats the record's
            // day-first insert date. For example, a first token "07/03/YYYY" parses as day 7,
            // month 3 and becomes "03/07/YYYY".
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            String currentDateandTime = sdf.format(Calendar.getInstance().getTime());

            // The value set a few lines above is overwritten here: by the reformatted date when
            // parsing succeeds, or by today's date when it fails.
            String str[] = responseMessageItem.getInsertDate().split(" ");
            if(str[0] != null){
                final SimpleDateFormat oldFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                try {
                    String reFormattedStr = sdf.format(oldFormat.parse(str[0]));
                    binding.txtDate.setText(str[0]);
                    inputString.setRCMSInsertedOn(reFormattedStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                    inputString.setRCMSInsertedOn(currentDateandTime);
                }
            }


            
            inputString.setRCMSExtraField1(responseMessageItem.getExtra1());
            inputString.setRCMSExtraField2(responseMessageItem.getDharanadhikartype());
            inputString.setRCMSExtraField3(responseMessageItem.getCategory());
            inputString.setRCMSExtraField4(responseMessageItem.getCourtID());
            inputString.setRCMSExtraField5(responseMessageItem.getCourtname());

            inputString.setApplicantName(responseMessageItem.getName());
            inputString.setAavedankartaPadnaam(txt_applicantPost.getText().toString());
            // An empty post field is sent as "-" rather than an empty string.
            if(TextUtils.isEmpty(txt_applicantPost.getText())) {
                inputString.setAavedankartaPadnaam("-");
            }
            inputString.setFatherHusbandName(responseMessageItem.getFathername());
            inputString.setGender(responseMessageItem.getGender());
            inputString.setApplicantAddress(responseMessageItem.getApplicantAddress());
            inputString.setApplicantMobile(responseMessageItem.getMobileNumb());
            inputString.setDistName(responseMessageItem.getDistname());
        
            inputString.setVillageName(responseMessageItem.getVillagename());
            inputString.setTehSilName(responseMessageItem.getTehsilname());
            inputString.setHalkaName(responseMessageItem.getHalkaname());
            // A missing khasra number or plot description is sent as "-".
            if(responseMessageItem.getKhasrano() != null) {
                inputString.setKhasraNo(responseMessageItem.getKhasrano());
            }
            else {
                inputString.setKhasraNo("-");
            }

            if(responseMessageItem.getDescriptionofplot() != null) {
                inputString.setDescriptionofAppliedLand(responseMessageItem.getDescriptionofplot());
            }
            else {
                inputString.setDescriptionofAppliedLand("-");
            }



            inputString.setDetailofAttachedFileWithApplicationURL("-");
            // Both receipt fields are stamped with today's month-first date.
            inputString.setFileRecdInCollectorOffice(currentDateandTime);
            inputString.setStatusFromCollectorOffice("-");
            inputString.setFileRecdToInvestigationteam(currentDateandTime);


            // Errors are collected rather than returned at the first empty field, so one tap marks
            // every empty required field.
            boolean isErrorOcc = false;
            if (TextUtils.isEmpty(binding.etApptotalArea.getText())) {
                binding.etApptotalArea.setError("\u0906\u0935\u0947\u0926\u093f\u0924 \u092d\u0942\u0916\u0902\u0921 \u0915\u093e \u0915\u094d\u0937\u0947\u0924\u094d\u0930\u092b\u0932 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902");
                isErrorOcc = true;
            }
            if (TextUtils.isEmpty(binding.etOccupancyArea.getText())) {
                binding.etOccupancyArea.setError("\u0906\u0935\u0947\u0926\u093f\u0924 \u092d\u0942\u0916\u0902\u0921 \u092a\u0930 \u0905\u0927\u093f\u092d\u094b\u0917 \u0915\u0940 \u0935\u0930\u094d\u0924\u094d\u0924\u092e\u093e\u0928 \u0938\u094d\u0925\u093f\u0924\u093f \u0924\u0925\u093e \u0938\u0947\u091f\u0947\u0932\u093e\u0907\u091f \u0907\u092e\u0947\u091c \u092e\u0947\u0902 \u0909\u0915\u094d\u0924 \u092d\u0942\u0916\u0902\u0921 \u092a\u0930 \u0926\u093f\u0928\u093e\u0902\u0915 31 \u0926\u093f\u0938\u092e\u094d\u092c\u0930 2014 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u092e\u0947\u0902 \u0905\u0927\u093f\u092d\u094b\u0917 \u0915\u093e \u0915\u094d\u0937\u0947\u0924\u094d\u0930\u092b\u0932 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902");
                isErrorOcc = true;
            }
            if (TextUtils.isEmpty(binding.etUseDetail.getText())) {
                binding.etUseDetail.setError("दर्ज करें");
                isErrorOcc = true;
            }

            if (TextUtils.isEmpty(binding.etStatusStatement.getText())) {
                binding.etStatusStatement.setError("दर्ज करें");
                isErrorOcc = true;
            }
            if (TextUtils.isEmpty(binding.etTip.getText())) {
                binding.etTip.setError("दर्ज करें");
                isErrorOcc = true;
            }

            if (TextUtils.isEmpty(binding.etOpinion.getText())) {
                binding.etOpinion.setError("दर्ज करें");
                isErrorOcc = true;
            }
            if (TextUtils.isEmpty(binding.etMapAttached.getText())) {
                binding.etMapAttached.setError("दर्ज करें");
                isErrorOcc = true;
            }
            if (TextUtils.isEmpty(binding.etMapDetail.getText())) {
                binding.etMapDetail.setError("दर्ज करें");
                isErrorOcc = true;
            }
            if (TextUtils.isEmpty(binding.etMarketPrice.getText())) {
                binding.etMarketPrice.setError("दर्ज करें");
                isErrorOcc = true;
            }
            if (TextUtils.isEmpty(binding.etMarketPricePercent.getText())) {
                binding.etMarketPricePercent.setError("दर्ज करें");
                isErrorOcc = true;
            }
            if (TextUtils.isEmpty(binding.etMarketPriceDesc.getText())) {
                binding.etMarketPriceDesc.setError("दर्ज करें");
                isErrorOcc = true;
            }

             // These values are copied before the error check completes. Nothing is stored or sent
             // until the check at the return below passes.
             inputString.setAreaofAppliedLand(binding.etApptotalArea.getText().toString());

             // A direction whose spinner never fired is sent as null.
             inputString.setAgreewithChatursheemaEast(eastV);
            inputString.setAgreewithChatursheemaNorth(northV);
             inputString.setAgreewithChatursheemaSouth(southV);
             inputString.setAgreewithChatursheemaWest(westV);

            // Boundary khasra numbers are taken from the received list by matching the Devanagari
            // direction label. When a direction appears more than once, the last entry wins. East
            // values get a trailing comma, so "45" becomes "45,". Unmatched labels are ignored.
            for (SeemaDetailsItem seemaDetailsItem: responseMessageItem.getChaturSeema().getSeemaDetails()) {

                if(seemaDetailsItem.getDisha().equalsIgnoreCase("पूर्व")) {
                    String s= seemaDetailsItem.getKhasrano()+",";
                    inputString.setChatursheemaEast(s);
                }
                else if (seemaDetailsItem.getDisha().equalsIgnoreCase("पश्चिम")){
                    inputString.setChatursheemaWest(seemaDetailsItem.getKhasrano());
                }
                else if (seemaDetailsItem.getDisha().equalsIgnoreCase("उत्तर")){
                    inputString.setChatursheemaNorth(seemaDetailsItem.getKhasrano());
                }
                else if (seemaDetailsItem.getDisha().equalsIgnoreCase("दक्षिण")){
                    inputString.setChatursheemaSouth(seemaDetailsItem.getKhasrano());
                }



            }
            /*
            * if input edit is visible
            * */


            if (binding.eteastEditText.getVisibility() == View.VISIBLE){
                // Visible only when the east spinner is at position 1. The typed text then
                // replaces the east value from the loop above, and it must not be empty.
                if (TextUtils.isEmpty(binding.eteastEditText.getText())) {
                    binding.eteastEditText.setError("विवरण दर्ज करें");
                    isErrorOcc = true;
                }
                inputString.setChatursheemaEast(binding.eteastEditText.getText().toString());
            }

            // The same rule applies to north, west and south: a visible box overrides the list
            // value and is required.
            if (binding.etNorthEditText.getVisibility() == View.VISIBLE){
                if (TextUtils.isEmpty(binding.etNorthEditText.getText())) {
                    binding.etNorthEditText.setError("विवरण दर्ज करें");
                    isErrorOcc = true;
                }
                inputString.setChatursheemaNorth(binding.etNorthEditText.getText().toString());
            }

            if (binding.etWestEditText.getVisibility() == View.VISIBLE){
                if (TextUtils.isEmpty(binding.etWestEditText.getText())) {
                    binding.etWestEditText.setError("विवरण दर्ज करें");
                    isErrorOcc = true;
                }
                inputString.setChatursheemaWest(binding.etWestEditText.getText().toString());
            }

            if (binding.etSouthEditText.getVisibility() == View.VISIBLE){
                if (TextUtils.isEmpty(binding.etSouthEditText.getText())) {
                    binding.etSouthEditText.setError("विवरण दर्ज करें");
                    isErrorOcc = true;
                } inputString.setChatursheemaSouth(binding.etSouthEditText.getText().toString());

            }


            // Returning here leaves inputString partly filled but writes nothing locally or
            // remotely. The next tap refills every field.
            if(isErrorOcc) {
                return;
            }




            inputString.setOccupancyStatus(binding.etOccupancyArea.getText().toString());
            inputString.setCurrentUseAppliedLand(binding.etUseDetail.getText().toString());
            inputString.setObjectionDetails(binding.etStatusStatement.getText().toString());
            inputString.setVerificationTipOnAppliedLand(binding.etTip.getText().toString());
            inputString.setOpinionOfInvestigatingTeam(binding.etOpinion.getText().toString());
            inputString.setNazriNakshaAppliedLand(binding.etMapAttached.getText().toString());
            inputString.setKandika3point2(binding.etMapDetail.getText().toString());

            inputString.setEtMarketPrice(binding.etMarketPrice.getText().toString());
            inputString.setEtMarketPricePercent(binding.etMarketPricePercent.getText().toString());
            inputString.setEtMarketPriceDesc(binding.etMarketPriceDesc.getText().toString());

            inputString.setInsertBY(dto.getUserId());

            // The request holds the same inputString object, so the status set below also travels
            // in the request.
            surveyRequestData.setInputString(inputString);

            // The local lookup by application number decides between insert and update. The first
            // submit stores "saved" and also marks the RCMS row saved with today's date; later
            // submits store "updated".
            if(databaseHelper.getDharanAdhikarByApplicationNum(inputString.getRCMSApplicationnumb())==null) {
                inputString.setSurveyStatus("saved");
                databaseHelper.insertDharanAdhikarOnServer(inputString);
                databaseHelper.updateRCMSDharanAdhikar(responseMessageItem.getApplicationnumb(), currentDateandTime, "saved");
            }else{
                inputString.setSurveyStatus("updated");
                databaseHelper.updateDharanAdhikarOnServer(inputString);
            }

            // Offline, the record stays local for a later upload and the screen closes. Online,
            // the screen stays open until insertDharanAdhikar's callback runs.
            if (!Utility.isConnectingToInternet(this)) {
                Toast.makeText(this, "रिकॉर्ड्स सफलतापूर्वक सेव. किया गया है  \nनेटवर्क उपलब्ध होने पर सर्वर पर अपलोड करें", Toast.LENGTH_SHORT).show();
                finish();

            }else {
                insertDharanAdhikar(surveyRequestData);

            }

        });

    }

    /**
     * Takes a View so the layout can bind it as a click handler. It swaps the section between GONE
     * and VISIBLE and switches the icon to match; a section in INVISIBLE state is left unchanged.
     */
    public void showHidePage1(View view) {
        if(layOutfirst.getVisibility() == View.VISIBLE) {
            layOutfirst.setVisibility(View.GONE);
            showHidePage1Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        }
        else if(layOutfirst.getVisibility() == View.GONE) {
            layOutfirst.setVisibility(View.VISIBLE);
            showHidePage1Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    /**
     * Same toggle for the second section.
     */
    public void showHidePage2(View view) {
        if(layOutSecond.getVisibility() == View.VISIBLE) {
            layOutSecond.setVisibility(View.GONE);
            showHidePage2Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        }
        else if(layOutSecond.getVisibility() == View.GONE){
            layOutSecond.setVisibility(View.VISIBLE);
            showHidePage2Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }


    /**
     * Same toggle for the third section.
     */
    public void showHidePage3(View view) {

        if(layOutThird.getVisibility() == View.VISIBLE) {
            layOutThird.setVisibility(View.GONE);
            showHidePage3Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        }
        else if(layOutThird.getVisibility() == View.GONE){
            layOutThird.setVisibility(View.VISIBLE);
            showHidePage3Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    public void batInt(View v){

    }



    /**
     * Sends the survey asynchronously while a progress indicator is shown. Retrofit delivers the
     * callbacks on the main thread, so they can touch views and show toasts directly.
     */
    public void insertDharanAdhikar(SurveyRequestData surveyDataResponse) {
        DatabaseHelper.getInstance(this).getRegistrationDetail();
        showProgress();

        Call<InsertDataResponse> userCall = new RestClient(getApplicationContext()).getWebService().insertDharanAdhikar(surveyDataResponse );

        userCall.enqueue(new Callback<InsertDataResponse>() {
            @Override
            public void onResponse( Call<InsertDataResponse> call, Response<InsertDataResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        showToast(response.body().getMessage());
                        // Response codes 1 and 2 both count as success. Any other code only shows
                        // the server message and keeps the screen open.
                        if (response.body().getResponseCode() == 1 || response.body().getResponseCode() == 2) {
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);
                            String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
                            // Both local tables are marked uploaded with a month-first timestamp
                            // that includes the time.
                            databaseHelper.updateDharanAdhikar(inputString.getRCMSApplicationnumb(),currentDateandTime,"uploaded");
                            databaseHelper.updateRCMSDharanAdhikar(inputString.getRCMSApplicationnumb(), currentDateandTime, "uploaded");
                            // PANCHAYT_IMAGE_NAME_PATH is set only once a cropped image has been
                            // attached, so this branch depends only on that. The uploaded name is the
                            // application number, "_" and the file name, for example
                            // "123_dharna_<millis>.jpg".
                            if(PANCHAYT_IMAGE_NAME_PATH!=null){
                                File file = new File(PANCHAYT_IMAGE_NAME_PATH);
                                uploadCCEImages(inputString.getRCMSApplicationnumb()+"_"+file.getName(),"Dharnadhikar",inputString.getRCMSCaseNumber(),file);
                            }
                            // The screen closes right after the image upload is enqueued. That
                            // upload is not awaited, so its toast may appear after the screen is
                            // gone.
                            onBackPressed();
                        }
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else {
                    // Non-success HTTP codes get a generic toast, except 404, which gets its own
                    // message.
                    if(response.code()!=404){
                        Toast.makeText(StartSurveyActivity.this,"Server error. Please try After Some Time",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(StartSurveyActivity.this,"File not found.",Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure( Call<InsertDataResponse> call, Throwable t) {
                dismissProgress();
                // The timeout check must come before the IOException check, because
                // SocketTimeoutException is a subclass of IOException and would otherwise never be
                // reached.
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.error_occured));
                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    //Generic error handling
                    showToast(getString(R.string.error_occured));
                }
            }
        });
    }



    /**
     * Uploads the attached file as a multipart part named "image", passing the built name, the
     * literal "Dharnadhikar" and the case number as its three other arguments. Success is
     * recognised only when the body equals "File Successfully Uploaded." ignoring case; other
     * bodies produce no message, and failures are only logged. Exceptions while building the call
     * are printed and dropped.
     */
    private synchronized void uploadCCEImages(String UniqueCropId, String DistCode, String BhuCode, File imagepath){
        try{
        Call<String> userCall = new RestClient(getApplicationContext()).getWebService().fileUploaderApi(UniqueCropId,DistCode,BhuCode,Utility.prepareFilePart(this, "image", imagepath, Uri.fromFile(imagepath)));
        userCall.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null && response.body().equalsIgnoreCase("File Successfully Uploaded.")) {
                    Toast.makeText(StartSurveyActivity.this, " सफलतापूर्वक अपडेट ", Toast.LENGTH_SHORT).show();


                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v("TAG", "Failure");

            }
        });}catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows a two-item dialog: item 0 opens the camera, item 1 opens the gallery picker. Both set
     * clickCode, which onActivityResult needs in order to keep the cropped image.
     */
    private void selectImage(final int clickCodeVal, String imageName) {

        final CharSequence[] items = {
                getResources().getString(R.string.camera), getResources().getString(R.string.gallery)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(getResources().getDrawable(R.drawable.add_icon));
        builder.setTitle(getResources().getString(R.string.select_your_choice));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    isImageFromCamera = true;
                    captureImage(clickCodeVal, imageName);

                } else if (item == 1) {
                    clickCode = clickCodeVal;
                    isImageFromCamera = false;
                    // Called only for its side effect of setting clickMediaFilePath, which is
                    // where the cropped gallery image will be saved.
                    getOutputMediaFile(imageName);
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, IMAGE_PICK_CODE);

                }
            }
        });
        builder.show();
    }


    /**
     * Asks the camera app to write a full-size photo into a new file. If the storage directory
     * cannot be created, it shows a failure toast and does not launch the camera.
     */
    private void captureImage(final int clickCodeVal, String imageName) {

        clickCode = clickCodeVal;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = getOutputMediaFile(imageName);
        if (file == null) {
            Toast.makeText(StartSurveyActivity.this, "माफ़ कीजिये! फोटो कैप्चर करने में विफल", Toast.LENGTH_SHORT).show();
            return;
        }
        // Before Android N a plain file URI works. From N onward a FileProvider content URI is
        // required, and its authority, package name plus ".fileprovider", must match the provider
        // declared in the manifest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            Uri photoURI = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }
        startActivityForResult(intent, CAPTURE_CODE);
    }



    /**
     * Compresses to JPEG at quality 90 and encodes without line breaks, so the result is a
     * single-line string.
     */
    public static String convertToBase64(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        byte[] imageBytes = baos.toByteArray();

        String base64 = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
        return base64;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to the given file. The directory it creates is
     * separate from that file, and mkdir creates only its last level. The path is recorded before
     * the write, so it is returned even when the write throws; an empty string is never returned.
     */
    private String saveImageToSdCard(Bitmap bmp, File file) {
        String imgPath = "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] byteArray = bytes.toByteArray();
        try {
            File caceheDir;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                caceheDir = new File(getCacheDir(), "/mpRevenue/mPattaApplication");
            } else {
                caceheDir = new File(Environment.getExternalStorageDirectory() + "/mpRevenue/mPattaApplication");
            }

            if (!caceheDir.exists())
                caceheDir.mkdir();
            imgPath = file.getPath();
            FileOutputStream fo = new FileOutputStream(file);
            fo.write(byteArray);
            fo.flush();
            fo.close();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return imgPath;
    }

    /**
     * Decodes in two passes. The first reads only the dimensions. If the file is over 350 KB, the
     * sample size doubles while both halved dimensions stay at least 350. For example, 4000x3000
     * reaches scale 8, giving about 500x375; at scale 8 the halved width would be 250, which stops
     * the loop. Files of 350 KB or less decode at full size. An IOException returns null.
     */
    private  Bitmap decodeFile(File f)    {
        Bitmap b = null;


        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            long imageSize = f.length()/1024;

            Log.e("imageSize", imageSize+" size required "+350);
            if (imageSize > 350) {
                while ((o.outWidth / scale / 2 >= 350)
                        && (o.outHeight / scale / 2 >= 350)) {
                    scale *= 2;
                }



                //Decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                FileInputStream stream2 = new FileInputStream(f);
                b = BitmapFactory.decodeStream(stream2, null, o2);
                stream2.close();
            }
            else {
                //Decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = 1;
                FileInputStream stream2 = new FileInputStream(f);
                b = BitmapFactory.decodeStream(stream2, null, o2);
                stream2.close();
            }

        } catch (IOException e) {}
        return b;
    }

    /**
     * Builds the target path under the external storage root, creating the directory if needed,
     * and returns null if it cannot. As a side effect it stores the path in clickMediaFilePath, so
     * "dharna_<millis>" becomes ".../mpRevenue/dhaaranaadhikaar/dharna_<millis>.jpg".
     */
    private File getOutputMediaFile(String imageName) {

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(),
                "/mpRevenue/dhaaranaadhikaar");

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        File fname = new File(mediaStorageDir.getPath() + File.separator + imageName + ".jpg");
        clickMediaFilePath = fname.getPath();
        return fname;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("SurveyDebug", requestCode + "  ---  " + resultCode);
        // A cancelled crop also lands here, so the cancel toast covers the camera, the gallery and
        // the crop step alike.
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(StartSurveyActivity.this, "फोटो कैप्चर रद्द", Toast.LENGTH_SHORT).show();
        }
        else if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // The camera has already written to clickMediaFilePath, so the crop starts from
                // that file. The picker path instead crops the URI it returns.
                case CAPTURE_CODE:
                    CropImage.activity(Uri.fromFile(new File(clickMediaFilePath)))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);
                    break;


                case IMAGE_PICK_CODE:
                    CropImage.activity(data.getData())
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // The cropped bitmap is loaded from the crop screen's output URI, not from the
                    // original picture.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();

                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        if (clickCode == PANCHAYT_CODE) {
                            binding.attchmentIv.setImageBitmap(bitmap);
                            PANCHAYT_IMAGE_NAME_PATH = clickMediaFilePath;
                            // The first save writes the full crop so that decodeFile has a file to
                            // read. The second overwrites it with the downsampled copy. If
                            // decodeFile returns null, compressing the null bitmap throws, the
                            // catch below swallows it, and the full-size file remains.
                            saveImageToSdCard(bitmap, new File(PANCHAYT_IMAGE_NAME_PATH));

                            saveImageToSdCard(decodeFile(new File(PANCHAYT_IMAGE_NAME_PATH)), new File(PANCHAYT_IMAGE_NAME_PATH));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        } else {
            // Any result code other than OK or CANCELED shows the capture-failure toast.
            Toast.makeText(StartSurveyActivity.this, "माफ़ कीजिये! फोटो कैप्चर करने में विफल", Toast.LENGTH_SHORT).show();
        }
    }

}

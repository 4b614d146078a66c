/*
 * Runs the second stage of a crop-cutting survey. It restores the part-2 data for the CceInfo
 * passed in the intent and gathers the dry weight, date, remarks, location and two photos into one
 * shared CceSurveyData object. Text watchers, the spinner, the date picker and the location
 * listener all write into cceSurveyDataObj as the user works, and saveCCE_Survey is the only place
 * that checks it against the stored part-1 record and writes it to the database. Photo paths are
 * kept both in the survey object and in settings keyed by notification number plus "imgPath3" or
 * "imgPath4", and previews are reloaded from settings. Location updates start only once both
 * location permissions are granted, either during creation or after the permission dialog returns.
 */
package brivotia.revenue.app.cropcutting;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.models.CceInfo;
import brivotia.revenue.app.cropcutting.models.CceSurveyData;
import brivotia.revenue.app.cropcutting.webService.clsGeneral;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * The activity is its own LocationListener, so fixes from both the GPS and network providers
 * arrive in onLocationChanged until onDestroy removes it.
 */
public class CcePart2Activity extends BaseActivity implements LocationListener {
    private TextView tv_cce_subtitle;
    private TextView tv_latitude;
    private TextView tv_longitude;
    private TextView tv_gps_accuracy;
    private ImageView iv_weighting_operation, iv_form_8;
    private AutoCompleteTextView actv_yield_detail_dry_weight_produce, actv_yield_detail_normal_avrage_yield, actv_yield_detail_remark_about_production_observed;
    private Button btn_cce_survey_save, btn_yield_details_date_of_taking_dry_weight_produce;
    private Calendar cal;
    private DatabaseHelper mydb;
    private Spinner sp_yield_detail_production_obtained;
    /**
     * The single mutable survey model for this screen. Every listener writes into it, and
     * saveCCE_Survey serializes it to JSON as the part 2 data.
     */
    private CceSurveyData cceSurveyDataObj;
    /**
     * Comes from the "CCE_INFO" intent extra. Save fills it in further and passes it to the
     * database update.
     */
    private CceInfo cceInfo;
    /**
     * Anchor view (llCCe2) for every snackbar message. It is assigned in inIt before any listener
     * can show a message.
     */
    private View snackbar;
    private static final int REQUEST_CODE_CAMERA = 100;
    public LocationManager locationManager;
    private int clickCode;
    /**
     * Content URI from the most recent MediaStore insert in selectImageFromCamera. The
     * REQUEST_CODE_CAMERA branch of onActivityResult hands this same URI to the cropper.
     */
    private Uri uri;
    /**
     * These two request codes also decide which photo slot a result belongs to: WEIGHT_CODE is
     * photo 3 and FORM_8_CODE is photo 4.
     */
    private final int WEIGHT_CODE = 333;
    private final int FORM_8_CODE = 444;
    /**
     * File path of the MediaStore row inserted most recently, stored into the survey object and
     * into settings.
     */
    private String pictureImagePath = "";
    /**
     * Request code for the runtime permission dialog, matched in onRequestPermissionsResult.
     */
    private static final int LOCATION_CODE = 2344;
    private clsGeneral objGeneral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before inIt, because inIt looks up every view with
        // findViewById.
        setContentView(R.layout.cce_part_2);
        inIt();
    }

    /**
     * The intent must carry a CceInfo under "CCE_INFO", or the following check throws. If earlier
     * part 2 JSON exists it is restored, so reopening the screen keeps what was entered before. A
     * null or empty string gives a fresh object instead.
     */
    private void setInitialData() {
        objGeneral = new clsGeneral();
        cceInfo = (CceInfo) getIntent().getSerializableExtra("CCE_INFO");
        if (cceInfo.getDataObjectPart2() != null && !cceInfo.getDataObjectPart2().equalsIgnoreCase("")) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures the generic type. For this plain class it
            // resolves to CceSurveyData itself.
            Type listType = new TypeToken<CceSurveyData>() {
            }.getType();
            cceSurveyDataObj = gson.fromJson(cceInfo.getDataObjectPart2(), listType);
        } else {
            cceSurveyDataObj = new CceSurveyData();
        }

    }

    public void saveCCE_Survey() {

        try {

            // After validation, the whole survey object is stored as JSON in the part 2 field and
            // the part type is marked "2". Any exception leaves the activity open with nothing
            // saved and tells the user so.
            if (checkValidation()) {
                // The dry weight date becomes the part 2 done-on value. This replaces the GPS
                // timestamp that onLocationChanged wrote into cceInfo.
                cceInfo.setCCEPart2DoneOn(cceSurveyDataObj.getDryWeightDate());
                cceInfo.setDataObjectPart2(new Gson().toJson(cceSurveyDataObj));
                // The coordinates come from the latest fix held in the survey object. Validation
                // has already confirmed they are present, unless part one is under review.
                cceInfo.setCCELocationLatdAtField(cceSurveyDataObj.getLatitude());

                cceInfo.setCCELocationLongtAtField(cceSurveyDataObj.getLongitude());
                cceInfo.setPartType("2");
                // The IMEI is read from a static field held by AppSplash.
                cceInfo.setIMEINo(AppSplash.imeiSIM1);
                RegistrationDto registrationDto = mydb.getRegistrationDetail();
                // When no registration row exists, the mobile number keeps whatever value cceInfo
                // already had.
                if (registrationDto != null) {
                    cceInfo.setUserMobileNo("" + registrationDto.getUsermobile());
                }

                mydb.updateAssignedCceKhasraList(cceInfo);
                // -1 is RESULT_OK, which tells the calling screen the save succeeded.
                setResult(-1);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showSnack("सुरक्षित नहीं हो सका, कृपया प्रविष्टि जांचें!", snackbar, Color.RED);
        }
    }

    /**
     * Reads the stored row for this notification number and uses only the first match. An empty
     * list throws here, and saveCCE_Survey catches it and tells the user nothing was saved.
     */
    private boolean checkValidation() {

        String PartOneStatus = "";
        // The record is re-read from the database rather than taken from the intent's object, so
        // part 1 data saved in an earlier session is seen.
        List<CceInfo> dataList = mydb.getAssignedCceKhasraListFromNofificationNo("" + cceInfo.getNotificationTRNo());
        CceInfo objData = dataList.get(0);
        // The status holds "~"-separated segments, and the second one is the part one status. A
        // status with no "~" skips the location and photo checks, so only the weight checks below
        // run.
        String[] temp = objData.getCCEStatus().split("~");
        if (temp.length > 1) {
            PartOneStatus = temp[1];

            // A part one status of "Review", in any letter case, also waives the location and
            // photo requirements. For example "A~Review" skips them and "A~Done" enforces them.
            if (!PartOneStatus.equalsIgnoreCase("Review")) {

                // latitude longitude
                if (cceSurveyDataObj.getLatitude() == null || cceSurveyDataObj.getLatitude().isEmpty() || cceSurveyDataObj.getLongitude() == null || cceSurveyDataObj.getLongitude().isEmpty()) {

                    // Latitude and longitude are set only by onLocationChanged, so a save
                    // attempted before the first fix stops here.
                    showSnack(getString(R.string.please_wait_for_lattitude_longitude), snackbar, Color.RED);
                    return false;
                }
                //images
                if (cceSurveyDataObj.getPathPhoto3() == null || cceSurveyDataObj.getPathPhoto3().isEmpty()) {
                    showSnack(getString(R.string.capture_image) + " : " + getString(R.string.weighting_operation), snackbar, Color.RED);
                    return false;
                }

                if (cceSurveyDataObj.getPathPhoto4() == null || cceSurveyDataObj.getPathPhoto4().isEmpty()) {
                    showSnack(getString(R.string.capture_image) + " : " + getString(R.string.form_2_8_table), snackbar, Color.RED);
                    return false;
                }
            }
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<CceSurveyData>() {
        }.getType();
        // Part 1's JSON comes from the stored row. Gson returns null for a null string, which the
        // second weight check treats as a missing green weight.
        CceSurveyData objCce1Data = gson.fromJson(objData.getDataObjectPart1(), listType);
        // The weight checks run in this order: dry weight present, part one green weight present,
        // dry no heavier than green, dry at most 25 kg. For example, green 20 and dry 22 fails the
        // third check; green 30 and dry 26 fails the fourth. Only the literal "0" counts as empty.
        // Part 1 not saved yet counts as a missing green weight. Text that is not a number throws
        // NumberFormatException, which saveCCE_Survey catches and reports as not saved.
        if (cceSurveyDataObj.getDryWeightCCE() == null || cceSurveyDataObj.getDryWeightCCE().equalsIgnoreCase("0") || cceSurveyDataObj.getDryWeightCCE().equalsIgnoreCase("")) {
            showSnack("प्राप्त सूखे उत्पाद का वजन लिखे!", snackbar, Color.RED);

            return false;
        } else if (objCce1Data == null || objCce1Data.getGreenWeightCCE().equalsIgnoreCase("")) {
            showSnack("कृपया पार्ट 1 में गीले उत्पाद का वजन लिखकर सुरक्षित करें|", snackbar, Color.RED);
            return false;
        } else if (Double.parseDouble(objCce1Data.getGreenWeightCCE()) < Double.parseDouble(cceSurveyDataObj.getDryWeightCCE())) {
            showSnack("सूखे उत्पाद का वजन गीले उत्पाद के वजन से ज्यादा नहीं हो सकता!", snackbar, Color.RED);
            return false;
        } else if (Double.parseDouble(cceSurveyDataObj.getDryWeightCCE()) > 25) {
            showSnack("प्राप्त सूखे उत्पाद का वजन 25 किलोग्राम से ज्यादा नहीं हो सकता!", snackbar, Color.RED);
            return false;
        }
        return true;
    }

    private void inIt() {
        // locationManager must be assigned first, because locationPermission calls
        // isProviderEnabled on it.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // locationPermission returns true only when both permissions are already granted, and in
        // that case updates start at once. Otherwise it asks for them, and
        // onRequestPermissionsResult starts the updates later.
        if (locationPermission())
            requestLocationPermission();
        // The database and the survey object must exist before the views are filled, because the
        // subtitle and the restore steps read cceSurveyDataObj.
        mydb = DatabaseHelper.getInstance(this);
        setInitialData();
        // Holds the last date chosen in the picker and seeds the next dialog with it.
        cal = Calendar.getInstance(Locale.ENGLISH);
        snackbar = findViewById(R.id.llCCe2);

        tv_cce_subtitle = findViewById(R.id.tv_images_details_subtitle);

        tv_latitude = findViewById(R.id.tv_latitude);
        tv_longitude = findViewById(R.id.tv_longitude);
        tv_gps_accuracy = findViewById(R.id.tv_gps_accuracy);

        TextView tv_cce_details_subtitle = findViewById(R.id.tv_cce_details_subtitle);
        //ImageView
        iv_weighting_operation = findViewById(R.id.iv_image_details_weighting_operation);
        iv_form_8 = findViewById(R.id.iv_image_details_form_2_8_table);

        // ActvIEwS


        actv_yield_detail_dry_weight_produce = findViewById(R.id.actv_yield_detail_dry_weight_produce);
        actv_yield_detail_normal_avrage_yield = findViewById(R.id.actv_yield_detail_normal_avrage_yield);
        btn_cce_survey_save = findViewById(R.id.btn_cce_survey_save);

        actv_yield_detail_remark_about_production_observed = findViewById(R.id.actv_yield_detail_remark_about_production_observed);
        // Button

        btn_yield_details_date_of_taking_dry_weight_produce = findViewById(R.id.btn_yield_details_date_of_taking_dry_weight_produce);

        // The subtitle is built from the state and block names in the survey object.
        tv_cce_details_subtitle.setText(getString(R.string.state) + " : " + cceSurveyDataObj.getState_Name() + ", " + getString(R.string.district) + " : " + ", " + getString(R.string.block) + " : " + cceSurveyDataObj.getBlock_Name());

        // populate data
        try {
            List<CceInfo> dataList = mydb.getAssignedCceKhasraListFromNofificationNo("" + cceInfo.getNotificationTRNo());
            CceInfo objData = dataList.get(0);
            if (objData.getDryweightKG() != null)
                actv_yield_detail_dry_weight_produce.setText(objData.getDryweightKG());
            else
                actv_yield_detail_dry_weight_produce.setText("");
            if (objData.getCCEPart2DoneOn() != null)
                btn_yield_details_date_of_taking_dry_weight_produce.setText(objData.getCCEPart2DoneOn());
            else
                btn_yield_details_date_of_taking_dry_weight_produce.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        btn_cce_survey_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCCE_Survey();
            }
        });
        btn_yield_details_date_of_taking_dry_weight_produce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                final DatePickerDialog dpd = new DatePickerDialog(CcePart2Activity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Updating cal here means the next time the dialog opens, it starts on
                        // this date.
                        cal.set(year, monthOfYear, dayOfMonth);
                        btn_yield_details_date_of_taking_dry_weight_produce.setText(Utility.cceSurveyDateFormate.format(cal.getTime()));
                        // The object stores the formatted button text, so the saved date matches
                        // exactly what is shown.
                        cceSurveyDataObj.setDryWeightDate(btn_yield_details_date_of_taking_dry_weight_produce.getText().toString());
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                // The minimum and maximum are both the current time, so today is the only date
                // that can be picked.
                dpd.getDatePicker().setMinDate(System.currentTimeMillis());
                dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
                // The dialog cannot be dismissed with back or an outside touch, only through its
                // buttons.
                dpd.setCancelable(false);
                dpd.setTitle(getString(R.string.date_of_taking_dry_weight_produce));
                dpd.show();
            }
        });


        // SPINNER SET SELECTION
        sp_yield_detail_production_obtained = findViewById(R.id.sp_yield_detail_production_obtained);
        sp_yield_detail_production_obtained.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each selection stores the item's display text, not its position.
                cceSurveyDataObj.setcCEProduction(sp_yield_detail_production_obtained.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A restored value is matched case-insensitively against the string array. If nothing
        // matches, the spinner keeps its current item.
        if (cceSurveyDataObj.getcCEProduction() != null) {

            String[] cceProducedList = getResources().getStringArray(R.array.production_obtained_through_cce_list);

            for (int i = 0; i < cceProducedList.length; i++) {
                if (cceProducedList[i].equalsIgnoreCase(cceSurveyDataObj.getcCEProduction())) {
                    sp_yield_detail_production_obtained.setSelection(i);
                    break;
                }
            }
        } else {
            // With nothing stored, the currently selected item is recorded, so a value exists even
            // if the user never touches the spinner.
            cceSurveyDataObj.setcCEProduction(sp_yield_detail_production_obtained.getSelectedItem().toString());
        }
        // The date from the part 2 JSON wins over the stored row's done-on value set above.
        if (cceSurveyDataObj.getDryWeightDate() != null) {
            btn_yield_details_date_of_taking_dry_weight_produce.setText(cceSurveyDataObj.getDryWeightDate());
        }
        // The object then takes whatever the button shows, which may be an empty string when
        // neither source had a date.
        cceSurveyDataObj.setDryWeightDate(btn_yield_details_date_of_taking_dry_weight_produce.getText().toString());
        // Previews are loaded from the settings paths, not from the survey object. decodeFile
        // returns null for a missing file, which leaves the view empty.
        if (Utility.getSetting(this, cceInfo.getNotificationTRNo() + "imgPath3", "") != null && !Utility.getSetting(this, cceInfo.getNotificationTRNo() + "imgPath3", "").isEmpty()) {
            Bitmap bitmap = decodeFile(new File(Utility.getSetting(this, cceInfo.getNotificationTRNo() + "imgPath3", "")));
            iv_weighting_operation.setImageBitmap(bitmap);
        }
        if (Utility.getSetting(this, cceInfo.getNotificationTRNo() + "imgPath4", "") != null && !Utility.getSetting(this, cceInfo.getNotificationTRNo() + "imgPath4", "").isEmpty()) {
            Bitmap bitmap = decodeFile(new File(Utility.getSetting(this, cceInfo.getNotificationTRNo() + "imgPath4", "")));
            iv_form_8.setImageBitmap(bitmap);
        }

        iv_weighting_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name strings must match the ones checked in selectImageFromCamera, or no
                // camera is launched.
                selectImageFromCamera(WEIGHT_CODE, "weightingPic");
            }
        });

        iv_form_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageFromCamera(FORM_8_CODE, "form28Pic");

            }
        });
        // set textListner
        actv_yield_detail_dry_weight_produce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The trimmed text is written both to the survey object for validation and to
                // cceInfo's DryweightKG, so the saved row carries it too.
                cceSurveyDataObj.setDryWeightCCE(actv_yield_detail_dry_weight_produce.getText().toString().trim());
                cceInfo.setDryweightKG(actv_yield_detail_dry_weight_produce.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        actv_yield_detail_normal_avrage_yield.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Stored trimmed and not checked by checkValidation.
                cceSurveyDataObj.setNormalAverageCCE(actv_yield_detail_normal_avrage_yield.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        actv_yield_detail_remark_about_production_observed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Stored trimmed and not checked by checkValidation.
                cceSurveyDataObj.setProductionRemarks(actv_yield_detail_remark_about_production_observed.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * A MediaStore row is inserted first to get a content URI for the camera to write into. Its
     * file path, and a timestamp, are recorded before the capture result is known. A cancelled
     * capture clears the path again. imgName must be exactly "weightingPic" or "form28Pic" for the camera to
     * launch.
     */
    private void selectImageFromCamera(int IMAGE_CODE, String imgName) {
        Intent intent = null;
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, imgName);

        // An empty row is inserted with only a title. The camera then writes the image into the
        // URI this returns.
        uri = getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The path is worked out now, before the camera has written anything.
        pictureImagePath = getRealPathFromURI(uri);
        // Both branches do the same thing apart from the slot (photo 3 or photo 4) and the
        // settings key. Any other name still inserts a MediaStore row but launches nothing.
        if (imgName.equalsIgnoreCase("weightingPic")) {
            cceSurveyDataObj.setPathPhoto3(pictureImagePath);
            cceSurveyDataObj.setTimeStampPhoto3(System.currentTimeMillis() + "");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, IMAGE_CODE);
            // Settings hold the path too, so previews can be rebuilt when the screen is reopened.
            Utility.setSetting(this, cceInfo.getNotificationTRNo() + "imgPath3", pictureImagePath);
        }
        if (imgName.equalsIgnoreCase("form28Pic")) {
            cceSurveyDataObj.setPathPhoto4(pictureImagePath);
            cceSurveyDataObj.setTimeStampPhoto4(System.currentTimeMillis() + "");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, IMAGE_CODE);
            Utility.setSetting(this, cceInfo.getNotificationTRNo() + "imgPath4", pictureImagePath);
        }

    }

    /**
     * When the resolver returns no cursor, the URI's own path component is used. Otherwise the
     * DATA column of the first row is read, and the cursor is closed afterwards.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    private void captureImage(int CAMERA_CAPTURE_IMAGE_REQUEST_CODE, String imageName) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File newFile = getOutputMediaFile(imageName, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

        // Below API 24 a file URI is passed directly. From 24 on, sharing file URIs with other
        // apps raises FileUriExposedException, so a FileProvider content URI under the authority
        // "<package>.fileprovider" is used instead.
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(newFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", newFile));
        }

        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
    }

    private File getOutputMediaFile(String imageName, int CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {

        // Returns null when the directory is missing and cannot be created.
        File mediaStorageDir = new File(android.os.Environment.getExternalStorageDirectory(), "/mpRevenue/CCE");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs())
                return null;
        }
        // The file name is the image name plus the current milliseconds, so repeated captures
        // never overwrite each other.
        File mediaFile = new File(mediaStorageDir.getPath() + "/" + imageName + "_" + System.currentTimeMillis() + ".jpg");

        clickCode = CAMERA_CAPTURE_IMAGE_REQUEST_CODE;
        // Records the capture time in the photo slot that matches the request code. Other codes
        // record nothing.
        switch (CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {

            case WEIGHT_CODE:

                cceSurveyDataObj.setTimeStampPhoto3(System.currentTimeMillis() + "");
                break;

            case FORM_8_CODE:
                cceSurveyDataObj.setTimeStampPhoto4(System.currentTimeMillis() + "");
                break;

        }
        return mediaFile;
    }

    /**
     * A cancelled photo capture clears its stored path. On success, each photo code reloads its
     * preview from the path stored in settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cancel handling runs for any result that is not OK, including a cancelled camera. It
        // clears both the survey path and the settings key, so validation asks for the photo
        // again.
        if (resultCode != RESULT_OK && requestCode == WEIGHT_CODE) {
            cceSurveyDataObj.setPathPhoto3("");
            Utility.setSetting(this, cceInfo.getNotificationTRNo() + "imgPath3", "");
        }
        if (resultCode != RESULT_OK && requestCode == FORM_8_CODE) {
            cceSurveyDataObj.setPathPhoto4("");
            Utility.setSetting(this, cceInfo.getNotificationTRNo() + "imgPath4", "");
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The cropper is started on the URI from the last MediaStore insert.
                case REQUEST_CODE_CAMERA:
                    CropImage.activity(uri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);
                    break;

                case WEIGHT_CODE:
                    if (Utility.getSetting(this, cceInfo.getNotificationTRNo() + "imgPath3", "") != null && !Utility.getSetting(this, cceInfo.getNotificationTRNo() + "imgPath3", "").isEmpty()) {
                        Bitmap bitmap = decodeFile(new File(Utility.getSetting(this, cceInfo.getNotificationTRNo() + "imgPath3", "")));
                        iv_weighting_operation.setImageBitmap(bitmap);
                    }
                    break;
                case FORM_8_CODE:
                    if (Utility.getSetting(this, cceInfo.getNotificationTRNo() + "imgPath4", "") != null && !Utility.getSetting(this, cceInfo.getNotificationTRNo() + "imgPath4", "").isEmpty()) {
                        Bitmap bitmap = decodeFile(new File(Utility.getSetting(this, cceInfo.getNotificationTRNo() + "imgPath4", "")));
                        iv_form_8.setImageBitmap(bitmap);
                    }
                    break;

            }

        }
    }

    private String saveImageToSdCard(Bitmap image, File imagePath) {
        String returnImagePath = "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // JPEG quality 100 keeps as much detail as the format allows, at the cost of a larger
        // file.
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] byteArray = bytes.toByteArray();

        try {
            File mediaStorageDir = null;
            // On API 19 the cache directory is used; every other level uses external storage.
            if (Build.VERSION.SDK_INT == 19) {
                mediaStorageDir = new File(getCacheDir(), "/mpRevenue/CCE");
            } else {
                mediaStorageDir = new File(android.os.Environment.getExternalStorageDirectory() + "/mpRevenue/CCE");
            }

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdir();
            }
            // The returned path is the file the caller passed in, not a path inside
            // mediaStorageDir.
            returnImagePath = imagePath.getPath();
            try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                fos.write(byteArray);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return returnImagePath;
    }

    private Bitmap decodeFile(File f) {
        try {

            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // This first pass reads only the image dimensions into o and allocates no pixels.
            o.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, o);
            }

            // The size check uses the file length on disk in KB, not the pixel count. Files of 350
            // KB or less are decoded at full resolution.
            long checkImageSize = f.length() / 1024;
            Log.e("imageSize", checkImageSize + " size required 350");

            if (checkImageSize > 350) {
                //The new size we want to scale to

                int scale = 1;
                // The scale keeps doubling while halving both sides would still leave at least 350
                // px. For 4000×3000: scale 2 gives 1000×750 ≥350 so it becomes 4, then 500×375
                // ≥350 so it becomes 8, then 250 stops the loop, leaving scale 8 (about 500×375).
                while (o.outWidth / scale / 2 >= 350 &&
                        o.outHeight / scale / 2 >= 350) {
                    scale *= 2;
                }

                //Decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                try (FileInputStream in = new FileInputStream(f)) {
                    // The image is decoded again from a fresh stream, because the first stream was
                    // used up by the bounds pass.
                    return BitmapFactory.decodeStream(in, null, o2);
                }
            } else {
                //Decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = 1;
                try (FileInputStream in = new FileInputStream(f)) {
                    return BitmapFactory.decodeStream(in, null, o2);
                }

            }


        } catch (IOException e) {
        }
        return null;
    }

    /**
     * Every fix overwrites the coordinates and the part 2 time. The pattern uses a 24-hour clock
     * and an unpadded month, so 14:05:09 in July is written with month "7" and time "14:05:09".
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.e("denied", "onLocationChanged");
        if (location != null) {
            // Coordinates are stored as the plain decimal strings that double concatenation
            // produces.
            cceSurveyDataObj.setLatitude(location.getLatitude() + "");
            cceSurveyDataObj.setLongitude(location.getLongitude() + "");
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-dd HH:mm:ss");
                String timeStamp = simpleDateFormat.format(location.getTime());
                Log.e("date :", "" + timeStamp);
                // This value lasts only until save, which replaces it with the dry weight date.
                cceInfo.setCCEPart2DoneOn(timeStamp + "");
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            // The on-screen values follow every fix.
            setLatitudeLongitude(location);
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        // These provider callbacks only write to the log.
        Log.e("denied", "onStatusChanged");
    }

    @Override
    public void onProviderEnabled(String s) {
        Log.e("denied", "onProviderEnabled");
    }

    @Override
    public void onProviderDisabled(String s) {
        // Delegating first adds the enabled log line before the disabled one.
        onProviderEnabled(s);
        Log.e("denied", "onProviderDisabled");
    }

    /**
     * Returns true only when both fine and coarse permission are granted. In that case, if either
     * the GPS or the network provider is off, it also shows the settings prompt. Without both
     * permissions it requests them on API 23 and above with LOCATION_CODE; below 23 it simply
     * returns false.
     */
    private boolean locationPermission() {
        if (ContextCompat.checkSelfPermission(CcePart2Activity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(CcePart2Activity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.e("denied", "GPS_PROVIDER_Enable");
            } else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(CcePart2Activity.this);
            }
            return true;
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            }
            return false;
        }
    }

    private void displayLocationSettingsRequest(Context context) {
        // A client is built just for this one settings check and disconnected when the result
        // arrives.
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        // High accuracy with a 10 s interval and a 5 s fastest interval describes what the
        // settings check must allow. Updates themselves come from LocationManager, not from this
        // request.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // setAlwaysShow makes the prompt appear in its dialog form without a "never" option.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                googleApiClient.disconnect();
                // Any other status, including success, needs no action.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(CcePart2Activity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("BASE ACTIVITY", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        Log.i("BASE ACTIVITY", "Location settings are inadequate, and cannot be " +
                                "fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    /**
     * Returns without starting anything only when both permissions are denied. Otherwise both
     * providers are registered with a 0 ms and 0 m minimum, so every fix each provider produces is
     * delivered.
     */
    private void requestLocationPermission() {
        if (ActivityCompat.checkSelfPermission(CcePart2Activity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(CcePart2Activity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions are checked again rather than reading grantResults, and updates start
        // only when both are granted.
        if (requestCode == LOCATION_CODE && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the LocationManager from calling back into a destroyed activity.
        locationManager.removeUpdates(this);
    }

    /**
     * Request code for the location settings resolution dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 7757;

    public void setLatitudeLongitude(Location location) {
        // getAccuracy gives the estimated radius in meters around the fix.
        tv_gps_accuracy.setText(location.getAccuracy() + " meter");
        tv_latitude.setText(getString(R.string.latitude) + " : " + location.getLatitude());
        tv_longitude.setText(getString(R.string.longitude) + " : " + location.getLongitude());
    }

    /**
     * Static, so other code can show a message tinted with the given background color, anchored to
     * any view, for the long duration.
     */
    public static void showSnack(String msg, View snackbar, int color) {
        Snackbar snackbarObj = Snackbar.make(snackbar, msg, Snackbar.LENGTH_LONG)
                .setAction("", null);

        View sbView = snackbarObj.getView();
        sbView.setBackgroundColor(color);
        snackbarObj.setAction("ठीक हैं", null);
        snackbarObj.show();
    }
}

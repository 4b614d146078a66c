/*
 * Collects one mixed-crop entry for one or more khasras and saves it as a SavedCropDto in the
 * local database. onCreateView reads the host activity's intent extras, binds the views, fills the
 * crop, irrigation and encroachment spinners, and then shows the remaining unsown area. Spinners,
 * date pickers, irrigation dialogs, camera results and the encroachment dialog each write into
 * instance fields. addCrop validates those fields, picks a save path from the ACTIVITY extra, and
 * hands them to setDto, which writes the record through DatabaseHelper.insertAddedRecord. Static
 * state is shared with other screens: strCropId, TYPE_TAG, KhasraListAdapter.selectedList,
 * VillageListActivity.BHU_CODE, FilledKhasraDetailActivity.IS_EDIT_REQUEST and
 * SelectCropTypeActivity's coordinates and active flag.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.abdeveloper.library.MultiSelectDialog;
import com.abdeveloper.library.MultiSelectModel;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.apptik.widget.MultiSlider;

import java.io.ByteArrayOutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.Prefs;
import brivotia.revenue.app.dashboard.dto.CropPrefrenceData;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.FilledKhasraDetailActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.SelectCropTypeActivity;
import brivotia.revenue.app.girdavari.main.CameraCropCaptureActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.MonthYearPickerDialog;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * Implements DatePickerDialog.OnDateSetListener so that MonthYearPickerDialog can report the
 * chosen month and year through onDateSet. Most package-private fields below hold form state
 * between one callback and the next, and addCrop and setDto read them at save time.
 */
public class InterCropFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    View snackbar;
    EditText edtLandArea;
    TextView txtRemainingArea, txtIttigationText, txt_select_date_for_all_crops, txtIrrigationResource, txtIrrigationMethod;
    TextView txtSelectDate;
    TextView txtVillageName;
    LinearLayout linearIrrigationResource, linear_crop_time;
    MultiSlider multiSlider;
    TextView tvMultiSliderValue;
    CardView cropPurposeCard, cardEnchroachment;
    Spinner spinCropVariety, spinCropMethod, spinIrregation, spinCropName, spinCropPurpose, spinEnchroacment;
    ImageView cropImage, cropImage2, cropImage3;
    Button btnAddCrop;
    DatabaseHelper dbHelper;
    Intent intent;
    CropDetailDto cropDto;
    private static final int REQUEST_CODE_CAMERA = 100;
    private LinearLayout layoutCamera;
    /**
     * IS_GEOTAG keeps the raw intent extra, while isGeoTag is the flag actually in force. When
     * isGeoTag is true, addCrop requires a photo, a Base64 image and coordinates.
     */
    boolean IS_GEOTAG = false;
    String villageCode = "";
    String villageName = "";
    String strIrregation = "";
    /**
     * onDateSet fills both fields with the month and year. For seasonal entries the full-date
     * picker in inIt puts the whole day-month-year text into strSowingMonth and leaves
     * strSowingYear unchanged.
     */
    String strSowingMonth = "", strSowingYear = "";
    int checkedItemCount = 0;
    /**
     * Static, so the crop id chosen in one instance of this fragment is still there in the next
     * one. It is set when a mixed crop or a variety is selected, and addCrop and setDto read it.
     */
    public static String strCropId = "", imgPath;
    /**
     * Replaced by the irrigation-source rows when the irrigated option is picked, and emptied when
     * the spinner goes back to the prompt or to unirrigated.
     */
    ArrayList<CropDetailDto> mList = new ArrayList<>();
    TextView tv_photo_title;

    /**
     * Passed to startActivityForResult for CameraCropCaptureActivity and matched again in
     * onActivityResult.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private Uri uri;
    /**
     * One path per photo slot. setDto joins the three with commas, so slots that are still empty
     * leave empty segments, for example "a.jpg,,".
     */
    private String pictureImagePath = "", pictureImagePath2 = "", pictureImagePath3 = "";

    private SharedPreferences spCropPreference;

    /**
     * Parsed from the CROP_PREFERENCE_DATA JSON in SharedPreferences. It stays an empty list when
     * that key holds an empty string.
     */
    private ArrayList<CropPrefrenceData> cropPreferenceDataArrayList = new ArrayList<>();

    /**
     * Names collected by the irrigation source and method dialogs. They are built by prepending
     * each pick to the previous value.
     */
    String irrigationResource = "", irrigationMethod = "";
    String strKhasraId = "", strVariety = "", strIrrigationMethod = "";
    String croppurpose = "", strCropPurpose = "", strCropType = "", strSowingMethod = "", strIrrigationResource = "", strEnchroachment = "";
    String strCropName = "";
    String strSowingDate = "";
    String strLandUnit = "", strSowingLandArea = "", strPumps = "";
    int selectedCount = 0;
    /**
     * Static and copied from the TYPE_TAG extra. The value "Seasonal" switches the form to the
     * full-date picker and the date rule used for seasonal entries.
     */
    public static String TYPE_TAG = "";

    String CROP_TYPE = "";
    String KHASRA_ID = "";
    /**
     * Quoted, comma-separated khasra ids such as 'a','b', built in getAreaOfSelectedKhasra for the
     * multi-khasra area queries.
     */
    String ids = "";
    String totalAreaOfSelectedKhasra = "";
    double roundTotalAreaOfSelectedKhasra = 0.0;
    String ACTIVITY = "";
    String LAND_OWNER_ID = "";
    String FARMER_NAME = "";
    String KHASRA_NUMBER = "";
    String LAND_TYPE = "";
    /**
     * Comma-joined ids of the chosen irrigation sources and methods. setDto saves them as the
     * irrigation system and the irrigation pattern.
     */
    String checkedItemId = "", checkedItemIdOfIrriMethod = "";
    /**
     * Set to "Y" or "N" by showEuparjanBhawantarAlert, and saved by setDto. It stays empty until
     * that dialog is answered.
     */
    String strIsEuparjanBhawantar = "";
    boolean isGeoTag = false;
    /**
     * Filled from the camera result extras or by calcDistance. When either is empty, setDto uses
     * SelectCropTypeActivity's static coordinates instead.
     */
    String strCurrentLatitude = "", strCurrentLongitude = "";
    String multiSliderValue = "";
    /**
     * Dash-separated percentage shares of the mixed crops, for example "50-50". multiCropRatio
     * keeps it current and setDto saves it as the mix crop ratio.
     */
    String mixCropValues = "";
    /**
     * Base64 JPEG of the slot-1 photo. addCrop treats an empty value as "no photo taken" when
     * geotagging is on.
     */
    String imageBase64 = "";
    /**
     * Filled only when the encroachment dialog is saved. encString is all five parts joined with
     * "#".
     */
    String encString = "", encDetail = "", encAddress = "", encFatherName = "", encName = "", encchroachment = "";

    /**
     * The slot (1 to 3) being captured. initiateCamera sets it before the camera starts, and
     * onActivityResult reads it to choose which ImageView shows the result.
     */
    private int photoNumber = 0;

    /**
     * Used both as the location permission request code and as the request code for the
     * app-settings screen in showRationale.
     */
    private static final int LOCATION_CODE = 4;
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    private LocationManager locationManager;

    /**
     * Maps an irrigation resource to the concatenated khasra numbers chosen for it. Every
     * selection on the irrigation spinner clears it.
     */
    private HashMap<String, String> irrigationKhasraMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, because the fragment manager attaches
        // the returned view itself.
        View view = inflater.inflate(R.layout.fragment_inter_crop, container, false);

        // A builder with nothing enabled produces a VM policy with no checks and no penalties.
        // setVmPolicy applies it to the whole process, not just this screen.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The order matters. inIt reads TYPE_TAG, LAND_TYPE and the intent that getIntentData
        // stores, and getAreaOfSelectedKhasra writes into edtLandArea and txtRemainingArea, which
        // inIt binds.
        getIntentData();
        inIt(view);
        getAreaOfSelectedKhasra();

        return view;
    }

    /**
     * To get data from Previous Activity or Fragment
     */
    private void getIntentData() {
        // Extras come from the host activity's intent, not from fragment arguments. ACTIVITY,
        // LAND_TYPE and TYPE_TAG must be present, because later code calls equalsIgnoreCase on
        // them and a missing extra is null.
        intent = getActivity().getIntent();
        ACTIVITY = intent.getStringExtra("ACTIVITY");
        LAND_OWNER_ID = intent.getStringExtra("LAND_OWNER_ID");
        FARMER_NAME = intent.getStringExtra("FARMER_NAME");
        KHASRA_NUMBER = intent.getStringExtra("KHASRA_NUMBER");
        LAND_TYPE = intent.getStringExtra("LAND_TYPE");
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");
        KHASRA_ID = intent.getStringExtra("KHASRA_ID");
        CROP_TYPE = intent.getStringExtra("CROP_TYPE");
        TYPE_TAG = intent.getStringExtra("TYPE_TAG");
    }

    /**
     * Explains a denied permission. The message gets an extra line from a string resource, and the
     * positive button opens this app's system details page.
     */
    private void showRationale(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder.setTitle(title);
        builder.setIcon(getResources().getDrawable(R.drawable.problem_icon));
        builder.setMessage(message + "\n" + getString(R.string.setting_permission_path_on));
        builder.setPositiveButton("पुन: प्रयास", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The settings screen is started for a result with LOCATION_CODE. When it returns,
                // onActivityResult reaches only the super call, because that request code is not
                // handled there.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivityForResult(intent, LOCATION_CODE);

            }
        });
        builder.setNegativeButton("मना", null);
        // The dialog cannot be cancelled, so the user has to press one of the two buttons. The
        // negative button has no listener and only closes the dialog.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Initialise Views
     *
     * @param view
     */
    private void inIt(View view) {
        // Crop preferences are parsed here and again further down in this method. The second parse
        // replaces the list built here with a new one from the same key.
        spCropPreference = Prefs.with(getActivity()).getSharedPreferences();
        if (!spCropPreference.getString("CROP_PREFERENCE_DATA", "").equalsIgnoreCase("")) {
            // A TypeToken is needed because Gson cannot see the ArrayList element type at runtime.
            // The empty-string check above keeps Gson from parsing an empty key.
            cropPreferenceDataArrayList = new Gson().fromJson(spCropPreference.getString("CROP_PREFERENCE_DATA", ""), new TypeToken<ArrayList<CropPrefrenceData>>() {
            }.getType());
        }

        dbHelper = DatabaseHelper.getInstance(getActivity());

        multiSlider = (MultiSlider) view.findViewById(R.id.range_slider5);
        tvMultiSliderValue = (TextView) view.findViewById(R.id.tvMultiSliderValue);

        snackbar = view.findViewById(R.id.snackbar);

        layoutCamera = (LinearLayout) view.findViewById(R.id.ll_camera);
        cropImage = (ImageView) view.findViewById(R.id.btn_capture_img);
        cropImage2 = (ImageView) view.findViewById(R.id.btn_capture_img2);
        cropImage3 = (ImageView) view.findViewById(R.id.btn_capture_img3);
        tv_photo_title = (TextView) view.findViewById(R.id.tv_photo_title);

        // Only slot 1 is clickable at first. Slots 2 and 3 get their listeners from
        // setListenerForOptionalPhoto after a slot-1 photo comes back.
        cropImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                initiateCamera(1);
            }
        });

        linear_crop_time = (LinearLayout) view.findViewById(R.id.linear_crop_time);
        linearIrrigationResource = (LinearLayout) view.findViewById(R.id.linear_irrigation_resource);
        // Seasonal entries hide the month-year row. cropEntryCheck repeats this at the end of inIt
        // and also toggles the full-date label.
        if (TYPE_TAG.equalsIgnoreCase("Seasonal")) {
            linear_crop_time.setVisibility(View.GONE);
        } else {
            linear_crop_time.setVisibility(View.VISIBLE);
        }

        txtSelectDate = (TextView) view.findViewById(R.id.txt_select_date);
        // The month-year picker delivers its result through this fragment's onDateSet, which fills
        // txtSelectDate, strSowingMonth and strSowingYear.
        txtSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonthYearPickerDialog pd = new MonthYearPickerDialog();
                pd.setListener(InterCropFragment.this);
                pd.show(getFragmentManager(), "MonthYearPickerDialog");
            }
        });

        cropPurposeCard = (CardView) view.findViewById(R.id.purpose_card);
        cardEnchroachment = (CardView) view.findViewById(R.id.card_enchrochment);
        // The encroachment card is shown only for one exact land-type value. For any other land
        // type it stays hidden, and the encroachment spinner keeps its first entry, which addCrop
        // turns into an empty value.
        if (LAND_TYPE.equalsIgnoreCase("शासकीय")) {
            cardEnchroachment.setVisibility(View.VISIBLE);
        } else {
            cardEnchroachment.setVisibility(View.GONE);
        }
        btnAddCrop = (Button) view.findViewById(R.id.crop_added);
        edtLandArea = (EditText) view.findViewById(R.id.edt_land_area);
        // totalAreaOfSelectedKhasra is still its empty initial value here, so the box starts
        // empty. getAreaOfSelectedKhasra overwrites it right after inIt returns.
        edtLandArea.setText(totalAreaOfSelectedKhasra);
        txtRemainingArea = (TextView) view.findViewById(R.id.txt_remaining_area);
        txtIttigationText = (TextView) view.findViewById(R.id.txt_irrigation_text);
        txtIrrigationMethod = (TextView) view.findViewById(R.id.txt_irrigation_method);
        txt_select_date_for_all_crops = (TextView) view.findViewById(R.id.txt_select_date_for_all_crops);
        txtIrrigationResource = (TextView) view.findViewById(R.id.txt_irrigation_resource);
        spinCropVariety = (Spinner) view.findViewById(R.id.spin_crop_variety);
        spinCropMethod = (Spinner) view.findViewById(R.id.spin_crop_method);
        spinIrregation = (Spinner) view.findViewById(R.id.spin_irregation);
        spinCropName = (Spinner) view.findViewById(R.id.spin_crop_name);
        spinCropPurpose = (Spinner) view.findViewById(R.id.spin_crop_purpose);
        spinEnchroacment = (Spinner) view.findViewById(R.id.spin_enchroacment);


        // The full-date picker is the one used for seasonal entries. It starts on the current day.
        txt_select_date_for_all_crops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear from DatePickerDialog counts from zero, so 1 is
                                // added. Day 5 with monthOfYear 2 and year Y is shown as "5-3-Y".
                                txt_select_date_for_all_crops.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year);

                                // The whole date text, not just a month, goes into strSowingMonth,
                                // and setDto saves it as the sowing month.
                                strSowingMonth = txt_select_date_for_all_crops.getText().toString();

                            }
                        }, mYear, mMonth, mDay);
                // Capping at the current time stops a future sowing date from being picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // A true extra forces geotagging. Otherwise the database decides for this khasra.
        // cropEntryCheck, called at the end of this method, assigns isGeoTag again with its own
        // rule, and that later value is the one in force.
        IS_GEOTAG = intent.getBooleanExtra("IS_GEOTAG", false);
        if (IS_GEOTAG) {
            isGeoTag = true;
        } else {
            isGeoTag = dbHelper.isGeoTag(KHASRA_ID);
        }


        // When geotagging is off, the photo title switches to the text resource for an optional
        // photo.
        if (!isGeoTag) {
            tv_photo_title.setText(getString(R.string.txt_photo1_optional));
        }


        btnAddCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCrop();
            }
        });


        // Preference
        spCropPreference = Prefs.with(getActivity()).getSharedPreferences();
        if (!spCropPreference.getString("CROP_PREFERENCE_DATA", "").equalsIgnoreCase("")) {
            cropPreferenceDataArrayList = new Gson().fromJson(spCropPreference.getString("CROP_PREFERENCE_DATA", ""), new TypeToken<ArrayList<CropPrefrenceData>>() {
            }.getType());

        }

        // The crop-type source follows the preference flag, which cropTypeDialog toggles. In
        // preference mode, an empty result shows a toast asking the user to pick preferences in
        // the profile.
        ArrayList<String> cropTypeList = new ArrayList<>();
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {

            cropTypeList = getCropTypeFromPrefrences();

            if (cropTypeList.size() == 0) {
                Toast.makeText(getActivity(), "कृपया प्रोफाइल ऑप्शन से फसल की प्राथमिकताएं चुनें", Toast.LENGTH_LONG).show();
            }

        } else {

            // get crop data from db
            cropTypeList = dbHelper.getCropType(TYPE_TAG);
        }


        // Spinners are filled in this order. cropEntryCheck runs before the irrigation and
        // encroachment spinners are set up, and it decides the final isGeoTag.
        setCropNameSpinnerInMixCrop();
        cropEntryCheck();
        setIrregationSpinner();
        setEnchroachmentSpinner();
    }

    private void initiateCamera(int from) {

        // photoNumber is stored before anything else, so that the result handler can place the
        // returned photo in the right slot.
        photoNumber = from;

        try {
            // The permission request is asynchronous and its answer is not waited for.
            // selectImageFromCamera runs straight away, whether or not the permission has been
            // granted.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                // Request code 50 is only passed through here. This fragment's result handlers do
                // not check for it.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        selectImageFromCamera();
    }

    private void selectImageFromCamera() {

        // A MediaStore row titled after the khasra id is created on every call, even before the
        // crop check below. For slot 1, its file path becomes pictureImagePath until a camera
        // result replaces it.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, strKhasraId + ".jpg");
        uri = getActivity().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Only slot 1 takes the MediaStore path here. Slots 2 and 3 get their paths only from the
        // camera result.
        if (photoNumber == 1) {
            pictureImagePath = getRealPathFromURI(uri);
        }


        Toast.makeText(getActivity().getApplicationContext(), pictureImagePath, Toast.LENGTH_LONG).show();

        Log.d("SNH intercrop", pictureImagePath);

        // The camera opens only when a real crop is selected, meaning anything other than the
        // prompt entry that setCropNameSpinnerInMixCrop adds first. Otherwise an alert asks the
        // user to choose a crop.
        if (!spinCropName.getSelectedItem().toString().equalsIgnoreCase("फसल का नाम चुनें")) {

            Intent cameraIntent = new Intent(getActivity(), CameraCropCaptureActivity.class);
            // The image name comes from Utility and includes photoNumber. onActivityResult reads
            // the slot digit back out of the name that the camera activity returns.
            String imageName = Utility.generateImageName(strKhasraId, CropType.INTER_CROP, getActivity(), photoNumber);
            cameraIntent.putExtra("IMAGE_NAME", imageName);
            cameraIntent.putExtra("CROP_NAME", spinCropName.getSelectedItem().toString());
            cameraIntent.putExtra("CROP_AREA", edtLandArea.getText().toString());
            startActivityForResult(cameraIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } else {
            showAlert("कृपया फसल का चयन करें");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with the camera request code is handled. Cancelled captures and all
        // other request codes reach nothing but the super call.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            // The code expects the result Intent to carry extras. A missing IMAGE_NAME gives the
            // empty default.
            String imgPath = data.getExtras().getString("IMAGE_NAME", "");
            String imgNumber = "";
            if (imgPath != null) {
                // The slot digit is the single character right after the first underscore. For
                // "K_2_x.jpg", indexOf("_") is 1, so substring(2, 3) gives "2". With no
                // underscore, indexOf is -1 and the first character is used.
                imgNumber = imgPath.substring(imgPath.indexOf("_") + 1, imgPath.indexOf("_") + 2);
            }
            // Any digit other than 1, 2 or 3 leaves all three stored paths unchanged.
            switch (imgNumber) {
                case "1":
                    pictureImagePath = imgPath;
                    break;
                case "2":
                    pictureImagePath2 = imgPath;
                    break;
                case "3":
                    pictureImagePath3 = imgPath;
                    break;
            }

            // Each camera result replaces the coordinates. Missing extras make them empty, and
            // addCrop then keeps waiting for a location when geotagging is on.
            strCurrentLatitude = data.getExtras().getString("LAT_COOR", "");
            strCurrentLongitude = data.getExtras().getString("LONG_COOR", "");

            Uri imgUri = Uri.parse(imgPath);

            // The preview slot is chosen by photoNumber, not by the digit parsed from the name.
            // Only slot 1 sets mandatoryPhotoProvided and unlocks the other two slots.
            switch (photoNumber) {
                case 1:
                    cropImage.setImageURI(imgUri);
                    mandatoryPhotoProvided = true;
                    setListenerForOptionalPhoto();
                    break;
                case 2:
                    cropImage2.setImageURI(imgUri);
                    break;
                case 3:
                    cropImage3.setImageURI(imgUri);
                    break;
            }
            // The Base64 image is always built from pictureImagePath, the slot-1 path. decodeFile
            // returns null for a file it cannot read, the scaling call then throws, the catch logs
            // it, and imageBase64 keeps its earlier value.
            try {

                Bitmap bitmap = BitmapFactory.decodeFile(pictureImagePath);
                // The image is scaled to exactly 1000 by 1000 with filtering off, whatever its
                // aspect ratio.
                bitmap = Bitmap.createScaledBitmap(bitmap, 1000, 1000, false);
                imageBase64 = getStringFromBitmap(bitmap);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Runs after every slot-1 result. Setting the same listeners again just replaces the earlier
     * ones.
     */
    private void setListenerForOptionalPhoto() {
        cropImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiateCamera(2);
            }
        });
        cropImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiateCamera(3);
            }
        });
    }

    /**
     * When the resolver returns no cursor, the Uri's own path is used. Otherwise the DATA column
     * of the first row is read, and the cursor is closed before returning.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String path = null;
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            path = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            path = cursor.getString(column_index);
            cursor.close();
        }

        return path;
    }

    /**
     * The image is compressed to JPEG at quality 50. NO_WRAP keeps the Base64 text on one line
     * with no line breaks.
     */
    public String getStringFromBitmap(Bitmap bitmap) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        byte[] encodeByte = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(encodeByte, Base64.NO_WRAP);
    }

    /**
     * Show the remaining (not yet sown) area of the selected khasra(s)
     */
    private void getAreaOfSelectedKhasra() {

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {

            strKhasraId = KHASRA_ID;

            // The id is wrapped in single quotes because these DatabaseHelper methods take the
            // same quoted, comma-separated list that the SelectedKhasraActivity branch builds for
            // several khasras.
            String allSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
            double totalArea = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));

            double remainingArea = Math.round((totalArea - Double.parseDouble(allSowingArea)) * 1000.0) / 1000.0;
            if (remainingArea < 0) {
                remainingArea = 0.0;
            }
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + (remainingArea));

        }

        // The same calculation as above, except that the sown area comes from the edit variant of
        // the query.
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {

            strKhasraId = KHASRA_ID;

            String allSowingArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
            double totalArea = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));

            double remainingArea = Math.round((totalArea - Double.parseDouble(allSowingArea)) * 1000.0) / 1000.0;
            if (remainingArea < 0) {
                remainingArea = 0.0;
            }
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + (remainingArea));
        }

        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

            // With one selected khasra, ids becomes just 'a'. With several, it starts from its
            // empty initial value, so the first pass gives ",'a'", the leading comma is stripped,
            // and the next pass gives "'a','b'".
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                if (KhasraListAdapter.selectedList.size() == 1) {
                    ids = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                } else {
                    ids = ids + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                }
                ids = ids.startsWith(",") ? ids.substring(1) : ids;
            }

            // The total and sown areas are each read for all the selected khasras together. The
            // remaining value shown is therefore for the whole group.
            String totlArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, ids);
            //  check each selected khasra area
            String allSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(ids);

            double remainingArea = Math.round((Double.parseDouble(totlArea) - Double.parseDouble(allSowingArea)) * 1000.0) / 1000.0;
            if (remainingArea < 0) {
                remainingArea = 0.0;
            }

            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + (remainingArea));

            /**
             * Clear area for a single khasra, make it not editable for multiple khasra
             */
            if (KhasraListAdapter.selectedList.size() == 1) {
                edtLandArea.setText("");
            }
            // With several khasras the box stays locked on the group's remaining area, so
            // addCrop's area checks pass without the user typing anything.
            if (KhasraListAdapter.selectedList.size() > 1) {
                edtLandArea.setClickable(false);
                edtLandArea.setFocusable(false);
            } else {
                edtLandArea.setClickable(true);
                edtLandArea.setFocusable(true);
            }

        }
    }

    /**
     * Becomes true only when a slot-1 photo returns. addCrop requires it whenever geotagging is
     * on.
     */
    private boolean mandatoryPhotoProvided = false;

    /**
     * Turns unparsable text into 0.0, so the zero-area check in addCrop shows its message instead
     * of throwing. For example, "abc" gives 0.0.
     */
    private double parseAreaOrZero(String area) {
        try {
            return Double.parseDouble(area);
        } catch (NumberFormatException ex) {
            return 0.0;
        }
    }

    /**
     * Call when crop added during crop details entry for filled khasra
     */
    private void addCrop() {

        strSowingLandArea = edtLandArea.getText().toString();
        strCropName = spinCropName.getSelectedItem().toString();
        strIrregation = spinIrregation.getSelectedItem().toString();
        // The method and variety spinners can have no selection when their adapters are empty. In
        // that case an empty string is used, and it passes the prompt checks below.
        strSowingMethod = spinCropMethod.getSelectedItem() != null ? spinCropMethod.getSelectedItem().toString() : "";
        strVariety = spinCropVariety.getSelectedItem() != null ? spinCropVariety.getSelectedItem().toString() : "";
        // For seasonal entries the date counts as missing while the all-crops date label still
        // contains the sowing-date prompt. Other entries need a month and year from the picker.
        if (TYPE_TAG.equalsIgnoreCase("Seasonal")) {
            strSowingDate = (txt_select_date_for_all_crops.getText().toString()).contains(getString(R.string.txt_sowing_date)) ? "" : txt_select_date_for_all_crops.getText().toString();
        } else {
            strSowingDate = strSowingYear.equals("") ? "" : txtSelectDate.getText().toString();
        }
        boolean isSowingDateEmpty = strSowingDate.equalsIgnoreCase("");
        // Position 0 is the prompt entry, so it becomes an empty purpose.
        if (spinCropPurpose.getSelectedItem() != null) {
            strCropPurpose = (spinCropPurpose.getSelectedItemPosition() == 0) ? "" : spinCropPurpose.getSelectedItem().toString();
        }

        if (spinEnchroacment.getSelectedItem() != null) {
            strEnchroachment = (spinEnchroacment.getSelectedItemPosition() == 0) ? "" : spinEnchroacment.getSelectedItem().toString();
        }


        // Each branch compares the selection with the exact prompt text that the spinner setup
        // methods add as the first entry. The purpose check applies only while its card is
        // visible.
        if (strCropName.equalsIgnoreCase("फसल का नाम चुनें")) {
            Toast.makeText(getActivity(), "फसल का नाम चुनें", Toast.LENGTH_LONG).show();
        } else if (strSowingMethod.equalsIgnoreCase("फसल की विधि चुनें")) {
            Toast.makeText(getActivity(), "फसल की विधि चुनें", Toast.LENGTH_LONG).show();
        } else if (strVariety.equalsIgnoreCase("फसल की किस्म चुने")) {
            Toast.makeText(getActivity(), "फसल की किस्म चुने", Toast.LENGTH_LONG).show();
        } else if ((cropPurposeCard.getVisibility() == View.VISIBLE) &&
                (TextUtils.isEmpty(strCropPurpose) || spinCropPurpose.getSelectedItemPosition() == 0)) {
            Toast.makeText(getActivity(), "फसल का उद्देश्य चुने", Toast.LENGTH_LONG).show();
        } else if (strIrregation.equalsIgnoreCase("सिंचाई व्यवस्था चुने")) {
            Toast.makeText(getActivity(), "सिंचाई व्यवस्था चुने", Toast.LENGTH_LONG).show();
        } else if (isGeoTag && imageBase64.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "कृपया फसल की फोटो कैप्चर करें", Toast.LENGTH_LONG).show();
        } else if (isGeoTag && (strCurrentLatitude.equalsIgnoreCase("") && strCurrentLongitude.equalsIgnoreCase(""))) {
            Toast.makeText(getActivity(), "अक्षांश देशांत की स्थिति की प्रतीक्षा करें ", Toast.LENGTH_LONG).show();
        } else if (isSowingDateEmpty) {
            Toast.makeText(getActivity(), "कृपया बुआई की तारीख दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (strSowingLandArea.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (Math.round(parseAreaOrZero(strSowingLandArea) * 1000.0) / 1000.0 == 0.0) {
            Toast.makeText(getActivity(), "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (isGeoTag && !mandatoryPhotoProvided) {
            Toast.makeText(getActivity(), "कृपया फसल का फोटो खींचें", Toast.LENGTH_LONG).show();
        } else {

            /**
             * Crop entry from filled khasra detail
             */
            if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {

                // The entered area is rounded to three decimals for saving. For example, "1.23456"
                // gives round(1234.56) = 1235, so 1.235.
                roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;

                // The id is read again from the intent, so this path always uses the khasra the
                // screen was opened for.
                strKhasraId = intent.getStringExtra("KHASRA_ID");
                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, KHASRA_ID);
                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                String totalAreaOfSelectedKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                String allAreaOfSelectedKhasra = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                // Subtracting the sown area and then adding it back gives the total again, up to
                // rounding of the sum. So the compare below normally holds. If the two differ,
                // nothing is saved and no message appears.
                double remainingArea = Double.parseDouble(totalAreaOfSelectedKhasra) - Double.parseDouble(allAreaOfSelectedKhasra);

                double roundStr = Math.round(Double.parseDouble(totalAreaOfSelectedKhasra) * 1000.0) / 1000.0;

                remainingArea = Math.round((remainingArea + Double.parseDouble(allAreaOfSelectedKhasra)) * 1000.0) / 1000.0;
                if (Double.compare(roundStr, remainingArea) == 0) {


                    // The second argument "" selects the normal variant of the sown-area lookup.
                    // The edit path passes "edit". An empty result counts as zero.
                    double sowingAreaInMeasured = Double.parseDouble(strSowingLandArea);
                    String sowingAreaData = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                    if (sowingAreaData.equalsIgnoreCase("")) {
                        sowingAreaData = "0.0";
                    }
                    // The running total is rounded to five decimals. For example, with 0.6 already
                    // recorded and 0.5 entered, the total is 1.1. Against a khasra total of 1.0
                    // this shows the over-area alert and nothing is saved.
                    double totalSowingAreaInMeasured = Math.round((Double.parseDouble(sowingAreaData) + sowingAreaInMeasured) * 100000.0) / 100000.0;

                    // Since the running total is existing plus entered, this branch can only be
                    // taken when the existing sown area is negative.
                    if (sowingAreaInMeasured > totalSowingAreaInMeasured) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    } else if (totalSowingAreaInMeasured > Double.parseDouble(totalAreaOfSelectedKhasra)) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    } else {
                        // setDto inserts the record and pops the back stack, and then the host
                        // activity is closed.
                        setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                        getActivity().finish();
                    }
                }
            }

            /**
             * Crop entry while editing khasra detail
             */
            if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                strKhasraId = intent.getStringExtra("KHASRA_ID");
                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, KHASRA_ID);
                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                String totalAreaOfSelectedKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                String allAreaOfSelectedKhasra = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");

                double remainingArea = Double.parseDouble(totalAreaOfSelectedKhasra) - Double.parseDouble(allAreaOfSelectedKhasra);

                double roundStr = Math.round(Double.parseDouble(totalAreaOfSelectedKhasra) * 1000.0) / 1000.0;

                remainingArea = Math.round((remainingArea + Double.parseDouble(allAreaOfSelectedKhasra)) * 1000.0) / 1000.0;
                if (Double.compare(roundStr, remainingArea) == 0) {

                    double sowingAreaInMeasured = Double.parseDouble(strSowingLandArea);
                    String sowingAreaData = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "edit");
                    if (sowingAreaData.equalsIgnoreCase("")) {
                        sowingAreaData = "0.0";
                    }
                    double totalSowingAreaInMeasured = Math.round((Double.parseDouble(sowingAreaData) + sowingAreaInMeasured) * 100000.0) / 100000.0;

                    if (sowingAreaInMeasured > totalSowingAreaInMeasured) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    } else if (totalSowingAreaInMeasured > Double.parseDouble(totalAreaOfSelectedKhasra)) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    } else {
                        setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                        getActivity().finish();
                    }
                }
            }
            /**
             * If Selected Kharsa Is One Or Equal to more kharsa
             */
            if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
                /**
                 * If only one Kharsa Selected For mixcrop
                 */
                if (KhasraListAdapter.selectedList.size() == 1) {
                    // A single selected khasra gets the same over-area checks. The entered area is
                    // saved without the three-decimal rounding, and afterwards the village's
                    // khasra list is reopened with CLEAR_TOP.
                    strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String totalAreaOfSelectedKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                    String allAreaOfSelectedKhasra = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                    double remainingArea = Double.parseDouble(totalAreaOfSelectedKhasra) - Double.parseDouble(allAreaOfSelectedKhasra);

                    double rountStr = Math.round(Double.parseDouble(totalAreaOfSelectedKhasra) * 1000.0) / 1000.0;
                    remainingArea = Math.round((remainingArea + Double.parseDouble(allAreaOfSelectedKhasra)) * 1000.0) / 1000.0;

                    if (Double.compare(rountStr, remainingArea) == 0) {

                        double sowingAreaInMeasured = Double.parseDouble(strSowingLandArea);
                        String sowingAreaData = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                        if (sowingAreaData.equalsIgnoreCase("")) {
                            sowingAreaData = "0.0";
                        }
                        double totalSowingAreaInMeasured = Math.round((Double.parseDouble(sowingAreaData) + sowingAreaInMeasured) * 100000.0) / 100000.0;

                        if (sowingAreaInMeasured > totalSowingAreaInMeasured) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else if (totalSowingAreaInMeasured > Double.parseDouble(totalAreaOfSelectedKhasra)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else {
                            setDto(landRecordDto, cropDetailDto, Double.parseDouble(strSowingLandArea));
                            Toast.makeText(getActivity(), "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(getActivity(), KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
                /**
                 * If Multiple Kharsa Selected For Mix Crop
                 */
                else {
                    // With several khasras there are no area checks. Each selected khasra is saved
                    // once with the same crop. The 0.0 passed here has no effect, because setDto
                    // takes the area from the land record when more than one khasra is selected.
                    for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                        // strKhasraId is overwritten on each pass and is left holding the last
                        // selected id.
                        strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        setDto(dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId), cropDetailDto, 0.0);
                    }
                    Toast.makeText(getActivity(), "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getActivity(), KhasraListActivity.class);
                    intent.putExtra("VILLAGE_NAME", villageName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Copies crop master fields, land-record fields, form state from this fragment's fields and
     * the registered user into a new SavedCropDto, then inserts it. The area saved depends on
     * ACTIVITY and on how many khasras are selected.
     */
    private void setDto(LandRecordDto landRecordDto, CropDetailDto cropDetailDto, double setAreaInHect) {

        SavedCropDto savedCropDto = new SavedCropDto();
        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropDetailDto.getCropnameh());
        savedCropDto.setCroptype(cropDetailDto.getCroptype());
        savedCropDto.setCropcategory(cropDetailDto.getCropcategory());
        savedCropDto.setCroppattern(cropDetailDto.getCroppattern());
        // The sowing sequence is always saved as "1".
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio(mixCropValues);

//       Filled khasra

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            // setAreaInHect is stored as text, so 0.75 becomes "0.75". If ACTIVITY matches none of
            // the four area branches, the area field is never set.
            savedCropDto.setAreainhact("" + setAreaInHect);
        }

//        Selected Khasra Activity Khasra Selected 1
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            if (KhasraListAdapter.selectedList.size() == 1) {
                savedCropDto.setAreainhact("" + setAreaInHect);
            }
        }

//        Selected Khasra Activity Khasra Selected More Then One

        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            if (KhasraListAdapter.selectedList.size() > 1) {
                // For multi-khasra saves the area is that khasra's full land-record area, not a
                // value from the form.
                savedCropDto.setAreainhact(landRecordDto.getArea());
            }
        }

//        EDIT Khasra

        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            savedCropDto.setAreainhact("" + setAreaInHect);
        }

        savedCropDto.setDistrorcode(landRecordDto.getDistrictCode());
        savedCropDto.setTehrorcode(landRecordDto.getTehsilCode());
        savedCropDto.setRicirclecode(landRecordDto.getRiCircleCode());
        savedCropDto.setHalkanumber(landRecordDto.getHalkaNumber());
        savedCropDto.setVillrorcode(landRecordDto.getVillcode());
        savedCropDto.setBhucode(landRecordDto.getBhuCode());
        savedCropDto.setFname(landRecordDto.getLandHolderName());
        savedCropDto.setFlandrecordid(landRecordDto.getLandHolderId());
        savedCropDto.setFkhasarano(landRecordDto.getKhasraNumber());
        savedCropDto.setFkhasaraarea("" + landRecordDto.getArea());
        savedCropDto.setSeason(dbHelper.getCurrentSeason());
        savedCropDto.setFaddress("");
        // SIM1's IMEI is used when it is non-empty, otherwise SIM2's.
        savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        savedCropDto.setIsupload("No");
        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        savedCropDto.setVeriety(strVariety);

        // One generated id is used as both the unique crop id and the unique sub-crop id.
        String uniqueGeneratedId = Utility.generatedCropUniqueId(strCropId);

        savedCropDto.setUniquecropid(uniqueGeneratedId);
        savedCropDto.setUniquesubcropid(uniqueGeneratedId);
        savedCropDto.setKhasraid(landRecordDto.getKhasraid());
        // For the unirrigated choice, checkedItemId holds that option's label text. For the
        // irrigated choice it holds the comma-joined source ids.
        savedCropDto.setIrrigationsystem(checkedItemId);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");

        /**
         * getRegistration Data
         */
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        savedCropDto.setPmobileno("" + registrationDto.getUsermobile());
        savedCropDto.setFaadharno(registrationDto.getUserId());
        // The user type maps to a one-letter code: an exact PATWARI gives "P", an exact LOCALUSER
        // gives "L", any value containing Tehsildar gives "T", and every other value gives "S".
        // Case is ignored only in the two exact matches.
        if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            savedCropDto.setIntroducedby("P");
        } else if (registrationDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            savedCropDto.setIntroducedby("L");
        } else if (registrationDto.getUsertype().contains("Tehsildar")) {
            savedCropDto.setIntroducedby("T");
        } else {
            savedCropDto.setIntroducedby("S");
        }
        savedCropDto.setKhasraorder(landRecordDto.getKhasraorder());
        savedCropDto.setLandtype(landRecordDto.getLandtype());
        savedCropDto.setCropsowingmonth(strSowingMonth);
        savedCropDto.setCropsowingyear(strSowingYear);
        savedCropDto.setCropPurpose(strCropPurpose);
        savedCropDto.setIrrigationPattern(checkedItemIdOfIrriMethod);
        savedCropDto.setIseuparbhav(strIsEuparjanBhawantar);
        // Both of this fragment's coordinates must be non-empty to be used. Otherwise both are
        // taken from SelectCropTypeActivity's static fields.
        if (!strCurrentLatitude.equals("") && !strCurrentLongitude.equals("")) {
            savedCropDto.setLatitude(strCurrentLatitude);
            savedCropDto.setLongitude(strCurrentLongitude);
        } else {
            savedCropDto.setLatitude(SelectCropTypeActivity.strCurrentLatitude);
            savedCropDto.setLongitude(SelectCropTypeActivity.strCurrentLongitude);
        }

        savedCropDto.setCropImageBase(imageBase64);

        // All three slot paths are joined with commas, empty slots included.
        savedCropDto.setCrop_image(pictureImagePath + "," + pictureImagePath2 + "," + pictureImagePath3);


        savedCropDto.setEnchroachment(strEnchroachment);
        savedCropDto.setEncname(encName);
        savedCropDto.setEncfatherName(encFatherName);
        savedCropDto.setEncaddress(encAddress);
        savedCropDto.setEncdetail(encDetail);

        // Timestamp.toString gives the JDBC escape format, year-month-day followed by hours,
        // minutes, seconds and fractional seconds.
        savedCropDto.setTimestamp(new Timestamp(System.currentTimeMillis()).toString());

        /**
         * Update data if request is for edit filled khasra detail
         */
        if (FilledKhasraDetailActivity.IS_EDIT_REQUEST) {
            dbHelper.insertAddedRecord(savedCropDto, "put_edit");
        } else {
            dbHelper.insertAddedRecord(savedCropDto, "");
        }

        getActivity().getFragmentManager().popBackStack();
    }

    @Override
    public void onStop() {
        super.onStop();
        SelectCropTypeActivity.active = false;
    }

    /**
     * A non-cancellable information dialog whose only button closes it. Several validation paths
     * use it to report errors.
     */
    public void showAlert(String alertMsg) {

        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());

        // set title
        alertDialogBuilder.setTitle("जानकारी");

        // set dialog message
        alertDialogBuilder
                .setMessage(alertMsg)
                .setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // create alert dialog
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }


    /**
     * Returns one crop type for each preference group that has at least one selected crop. The
     * break stops a type from being added twice when it has several selected crops.
     */
    private ArrayList<String> getCropTypeFromPrefrences() {
        ArrayList<String> cropTypeList = new ArrayList<>();

        for (CropPrefrenceData cropPrefrenceData : cropPreferenceDataArrayList) {
            for (CropDetailDto cropDetailDto : cropPrefrenceData.getCropDetailDtoArrayList()) {
                if (cropDetailDto.isSelectedForCropPreferences()) {
                    cropTypeList.add(cropPrefrenceData.getCropType());
                    break;
                }
            }
        }

        return cropTypeList;
    }

    /**
     * Resets the method and variety spinners so that each holds only its prompt entry.
     */
    private void setDefaultSpinner() {

        ArrayAdapter<String> cropMethodAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> cropVarietyAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        spinCropMethod.setAdapter(null);
        spinCropVariety.setAdapter(null);
        cropMethodAdapter.add("फसल की विधि चुनें");
        cropVarietyAdapter.add("फसल की किस्म चुनें");
        spinCropMethod.setAdapter(cropMethodAdapter);
        spinCropVariety.setAdapter(cropVarietyAdapter);
    }

    /**
     * Collects every selected crop from the preference groups whose type matches cropType,
     * ignoring case. It returns an empty list when none match.
     */
    public ArrayList<CropDetailDto> getCropNameFromPrefrences(String cropType) {
        ArrayList<CropDetailDto> croplList = new ArrayList<>();
        for (CropPrefrenceData cropPrefrenceData : cropPreferenceDataArrayList) {
            if (cropPrefrenceData.getCropType().equalsIgnoreCase(cropType)) {
                for (CropDetailDto cropDetailDto : cropPrefrenceData.getCropDetailDtoArrayList()) {
                    if (cropDetailDto.isSelectedForCropPreferences()) {
                        croplList.add(cropDetailDto);
                    }
                }
            }
        }
        return croplList;
    }

    /**
     * Uses the stored ratio when there is one. Otherwise the 100 shares are split evenly by
     * integer division, so "A-B-C" becomes 100/3 = 33 each, giving "33-33-33", which adds up to
     * 99.
     */
    private void setMixCropRatio(String cropId, String croNameList) {
        String cropRatio = dbHelper.getMixCropRatio(cropId);
        if (cropRatio == null || "".equals(cropRatio) || "-".equals(cropRatio)) {
            int cropNameArrayList = croNameList.split("-").length;

            for (int i = 0; i < cropNameArrayList; i++) {

                if (i == 0) {
                    cropRatio = "" + (100 / cropNameArrayList);
                } else {
                    cropRatio = cropRatio + "-" + (100 / cropNameArrayList);
                }
            }
        }
        multiCropRatio(cropRatio, croNameList);
    }

    /**
     * The listener is removed first so that placing the thumbs below does not fire the old change
     * handler. The name list must have at least as many entries as the ratio, or get(k) throws.
     */
    private String multiCropRatio(String cropRatio, String croNameList) {

        multiSlider.setOnThumbValueChangeListener(null);
        final ArrayList<Integer> multiSliderValueArrayList = new ArrayList<>();
        String[] croRatio = cropRatio.split("-");
        for (String value : croRatio) {
            if (value.contains(".")) {
                // Decimal shares are cut down to whole numbers, so "33.5" becomes 33.
                multiSliderValueArrayList.add((int) Double.parseDouble(value));
            } else {
                multiSliderValueArrayList.add(Integer.parseInt(value));
            }
        }

        final ArrayList<String> multiSliderNameArrayList = new ArrayList<>();
        String[] cropName = croNameList.trim().split("\\s*-\\s*");
        for (String value : cropName) {
            multiSliderNameArrayList.add(value);
        }

        multiSlider.clearThumbs();
        multiSlider.setNumberOfThumbs(multiSliderValueArrayList.size());

        //Color thumbs
        ArrayList<Drawable> myList = new ArrayList<>();
        myList.add(new ColorDrawable(Color.BLACK));
        myList.add(new ColorDrawable(Color.GREEN));
        myList.add(new ColorDrawable(Color.BLUE));
        myList.add(new ColorDrawable(0x66FF0000));
        myList.add(new ColorDrawable(Color.BLACK));

        // each thumb sits at the running total of the ratios
        for (int i = 0; i < multiSliderValueArrayList.size(); i++) {
            if (i == 0) {
                multiSlider.getThumb(i).setValue(multiSliderValueArrayList.get(i));
            } else {
                int sum = 0;
                for (int j = 0; j <= i; j++) {
                    sum = sum + multiSliderValueArrayList.get(j);
                }
                multiSlider.getThumb(i).setValue(sum);
            }
        }

//        set values in textview
        for (int k = 0; k < multiSliderValueArrayList.size(); k++) {
            if (k == 0) {
                multiSliderValue = multiSliderValueArrayList.get(k) + " (" + multiSliderNameArrayList.get(k) + ")";
                mixCropValues = String.valueOf(multiSliderValueArrayList.get(k));
            } else {
                multiSliderValue = multiSliderValue + "-" + multiSliderValueArrayList.get(k) + " (" + multiSliderNameArrayList.get(k) + ")";
                mixCropValues = mixCropValues + "-" + multiSliderValueArrayList.get(k);
            }
        }
        tvMultiSliderValue.setText(multiSliderValue);

        multiSlider.setOnThumbValueChangeListener(new MultiSlider.SimpleChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {

                // A thumb's share is its value minus the previous thumb's value, and the next
                // crop's share is the next thumb minus this value. For example, moving thumb 0
                // from 30 to 40 with thumbs at 40, 80 and 100 gives shares 40, 40 and 20.
                if (thumbIndex == 0) {
                    multiSliderValueArrayList.set(thumbIndex, value);

                } else {
                    multiSliderValueArrayList.set(thumbIndex, value - multiSlider.getThumb(thumbIndex - 1).getValue());
                }

                if (thumbIndex != multiSliderValueArrayList.size() - 1) {
                    multiSliderValueArrayList.set((thumbIndex + 1), multiSlider.getThumb(thumbIndex + 1).getValue() - value);
                }

                for (int k = 0; k < multiSliderValueArrayList.size(); k++) {

                    if (k == 0) {
                        multiSliderValue = multiSliderValueArrayList.get(k) + " (" + multiSliderNameArrayList.get(k) + ")";
                        mixCropValues = String.valueOf(multiSliderValueArrayList.get(k));
                    } else {
                        multiSliderValue = multiSliderValue + "-" + multiSliderValueArrayList.get(k) + " (" + multiSliderNameArrayList.get(k) + ")";
                        mixCropValues = mixCropValues + "-" + multiSliderValueArrayList.get(k);
                    }
                }
                tvMultiSliderValue.setText(multiSliderValue);
            }
        });
        // The return value reflects only the initial placement. Later drags change the
        // mixCropValues field but not this returned string.
        return mixCropValues;
    }

    /**
     * Lists the mixed crops for TYPE_TAG after a prompt entry, so position i corresponds to entry
     * i-1 of the list. Choosing a crop sets strCropId, places the ratio slider, fills the method
     * and variety spinners and sets up the purpose spinner.
     */
    public void setCropNameSpinnerInMixCrop() {

        ArrayAdapter<String> cropNameAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        final ArrayList<CropDetailDto> mixCropNameIdList = dbHelper.getCropNameAndIdForMixCrop("मिश्रित", TYPE_TAG);
        cropNameAdapter.add("फसल का नाम चुनें");
        cropDto = new CropDetailDto();

        for (CropDetailDto mixCropDto : mixCropNameIdList) {
            // addAll with one String adds exactly one item through the varargs form.
            cropNameAdapter.addAll(mixCropDto.getCropnameh());

        }


        spinCropName.setAdapter(cropNameAdapter);
        spinCropName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    String croNameList = mixCropNameIdList.get(i - 1).getCropnameh();
                    strCropId = mixCropNameIdList.get(i - 1).getCropid();
                    setMixCropRatio(strCropId, croNameList);

                    setCropMethodSpinner(strCropId);

                    croppurpose = dbHelper.getCropPurpose(strCropId);
                    // A purpose of "-" or empty hides the card, but the purpose spinner is still
                    // rebuilt in both cases. When hidden, it holds the prompt plus that single
                    // value.
                    if (croppurpose.equalsIgnoreCase("-") || croppurpose.equalsIgnoreCase("")) {
                        cropPurposeCard.setVisibility(View.GONE);
                        setCropPurpose(croppurpose);
                    } else {
                        cropPurposeCard.setVisibility(View.VISIBLE);
                        setCropPurpose(croppurpose);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Asks a yes-or-no question. The positive button stores "Y" and the negative button stores "N"
     * in strIsEuparjanBhawantar, which setDto saves.
     */
    public void showEuparjanBhawantarAlert(String alertMsg) {

        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());

        // set title
        alertDialogBuilder.setTitle("जानकारी");

        // set dialog message
        alertDialogBuilder
                .setMessage(alertMsg)
                .setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        strIsEuparjanBhawantar = "Y";
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        strIsEuparjanBhawantar = "N";
                        dialog.cancel();
                    }
                });
        // create alert dialog
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }


    /**
     * Call When Crop Selected From Mix Crop Spinner
     *
     * @param cropID
     */
    private void setCropMethodSpinner(String cropID) {

        ArrayAdapter<String> cropMethodAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> cropVarietyAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        cropDto = new CropDetailDto();
        ArrayList<CropDetailDto> mList = dbHelper.getCropMethodAndPattern(cropID);
        try {
            for (int i = 0; i < mList.size(); i++) {
                String[] cropMethodList = mList.get(i).getSowingmethod().split(",");
                if (cropMethodList.length == 1) {
                    cropMethodAdapter.addAll(mList.get(i).getSowingmethod().split(","));
                } else {
                    cropMethodAdapter.add("फसल की विधि चुनें");
                    cropMethodAdapter.addAll(mList.get(i).getSowingmethod().split(","));
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            for (int j = 0; j < mList.size(); j++) {
                // The variety list follows the same rule as the method list, one value with no
                // prompt or a prompt followed by all values, and it uses the prompt text that
                // addCrop checks for.
                String cropMethodList[] = mList.get(j).getCropveriety().split(",");
                if (cropMethodList.length == 1) {
                    cropVarietyAdapter.addAll(mList.get(j).getCropveriety().split(","));
                } else {
                    cropVarietyAdapter.add("फसल की किस्म चुने");
                    cropVarietyAdapter.addAll(mList.get(j).getCropveriety().split(","));
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        spinCropMethod.setAdapter(cropMethodAdapter);
        spinCropMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i != 0) {
                    String item = cropMethodAdapter.getItem(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinCropVariety.setAdapter(cropVarietyAdapter);
        spinCropVariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    String item = cropVarietyAdapter.getItem(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Set spinner for crop variaety single crop and mixcrop
     *
     * @param cropID
     */
    private void setCropVarietySpinner(String cropID) {
        ArrayAdapter<String> cropVarietyAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        cropDto = new CropDetailDto();
        final ArrayList<CropDetailDto> mList = dbHelper.getCropMethodAndPattern(cropID);
        try {
            for (int i = 0; i < mList.size(); i++) {
                String[] cropMethodList = mList.get(i).getCropveriety().split(",");
                if (cropMethodList.length == 1) {
                    cropVarietyAdapter.addAll(mList.get(i).getCropveriety().split(","));
                } else {
                    cropVarietyAdapter.add("फसल की किस्म चुने");
                    cropVarietyAdapter.addAll(mList.get(i).getCropveriety().split(","));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        spinCropVariety.setAdapter(cropVarietyAdapter);
        spinCropVariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    String item = cropVarietyAdapter.getItem(i);
                    strCropId = cropID;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private HashMap<String, String> tempList;

    /**
     * Builds the prompt plus two fixed options. Because the adapter is new, the spinner goes back
     * to the prompt, which is why the dialogs below call this method to start the irrigation
     * choice over.
     */
    private void setIrregationSpinner() {
        String[] irregations = new String[]{"असिंचित", "सिंचित"};
        final ArrayList<String> mlist = new ArrayList<>();
        final ArrayList<String> mlist1 = new ArrayList<>();
        ArrayAdapter<String> irregationAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        irregationAdapter.add("सिंचाई व्यवस्था चुने");
        irregationAdapter.addAll(irregations);
        spinIrregation.setAdapter(irregationAdapter);
        spinIrregation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Every selection first clears the khasra map and the chosen method ids, so
                // nothing from an earlier irrigation choice is carried over.
                if (irrigationKhasraMap != null)
                    irrigationKhasraMap.clear();
                checkedItemIdOfIrriMethod = "";

                if (i == 0) {
                    mList.clear();
                    linearIrrigationResource.setVisibility(View.GONE);
                    txtIrrigationMethod.setVisibility(View.GONE);
                    mlist.clear();
                    mlist1.clear();
                    txtIrrigationResource.setText("");
                    txtIrrigationResource.setTag("");
                    txtIrrigationMethod.setText("");
                } else {
                    strIrregation = spinIrregation.getSelectedItem().toString();
                    if (strIrregation.equalsIgnoreCase("सिंचित")) {

                        // The irrigated option loads the irrigation sources from the database and
                        // opens the multi-choice source dialog with their names.
                        mList = dbHelper.getCropIrrigation();
                        for (final CropDetailDto cropDto : mList) {
                            mlist.add(cropDto.getCropnameh());
                        }
                        setIrregationResourceInSingleAndMixCrop(mList, mlist, mlist1);

                    } else if (strIrregation.equalsIgnoreCase("असिंचित")) {
                        mlist.clear();
                        mlist1.clear();
                        mList.clear();
                        irrigationResource = "असिंचित";
                        txtIrrigationResource.setText("");
                        txtIrrigationResource.setTag("");
                        txtIrrigationMethod.setText("");
                        // For the unirrigated option, the label itself is stored as the
                        // irrigation-system value that setDto saves.
                        checkedItemId = "असिंचित";
                        linearIrrigationResource.setVisibility(View.GONE);
                        txtIrrigationMethod.setVisibility(View.GONE);
                    } else {
                        txtIrrigationResource.setText("");
                        txtIrrigationResource.setTag("");
                        mlist.clear();
                        mlist1.clear();
                        mList.clear();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Set Enchroachment Spinner
     */
    private void setEnchroachmentSpinner() {
        // The first entry is a heading, so position i corresponds to entry i-1 of mList. Choosing
        // any later entry stores its name and opens the detail dialog. Position 0 clears
        // strEnchroachment.
        ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);

        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग");

        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        cropDto = new CropDetailDto();

        for (CropDetailDto enchroachment : mList) {
            cropEnchroachmentAdapter.addAll(enchroachment.getCropnameh());

        }
        try {
            spinEnchroacment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroacment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    try {
                        if (i == 0) {
                            strEnchroachment = "";

                        } else {
                            strEnchroachment = cropEnchroachmentAdapter.getItem(i);
                            showEnchroachmentDialog(mList.get(i - 1).getCropid());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Set crop purpose spinner with purpose list
     *
     * @param croppurpose
     */

    private void setCropPurpose(String croppurpose) {

        ArrayAdapter<String> cropPurposeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        final ArrayList<String> mlist = new ArrayList<>();
        cropPurposeAdapter.add("फसल का उद्देश्य");
        cropDto = new CropDetailDto();
        String[] purpose = croppurpose.split(",");

        cropPurposeAdapter.addAll(purpose);
        cropPurposeAdapter.addAll(mlist);
        spinCropPurpose.setAdapter(cropPurposeAdapter);
        spinCropPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i == 0) {
                    try {
                        strCropPurpose = "";
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Set Irrigation Method
     */
    private String setIrregationMethodSpinner(String krishiId, String irriID, String irrigationType) {

        final ArrayList<CropDetailDto> cList = dbHelper.getIrrigationMethodList(irriID, irrigationType);
        ArrayList<String> localList = new ArrayList<>();
        for (CropDetailDto cropDetailDto : cList) {
            localList.add(cropDetailDto.getCropnameh());
        }

        CharSequence[] cs = localList.toArray(new CharSequence[cList.size()]);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());

        // Array List of Selected Items
        final boolean[] temp_selectedItems_clr = new boolean[cList.size()];
        boolean b;

        //Set false for checkbox default value
        for (int h = 0; h < cList.size(); h++) {
            b = false;
            temp_selectedItems_clr[h] = b;
        }

        builder.setMultiChoiceItems(cs, temp_selectedItems_clr, new DialogInterface.OnMultiChoiceClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int item_clr, boolean isChecked) {
                temp_selectedItems_clr[item_clr] = isChecked;

            }
        });

        builder.setCancelable(false);
        builder.setTitle("सिंचाई की पद्धति चुनें");

        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Each checked id is put in front of the earlier ones. With list ids 3 then 7
                // checked, the result goes "3," then "7,3,", and after the trailing comma is
                // trimmed it is "7,3", the reverse of the list order.
                for (int clr = 0; clr < cList.size(); clr++) {
                    if (temp_selectedItems_clr[clr]) {

                        txtIrrigationMethod.setVisibility(View.VISIBLE);
                        txtIrrigationMethod.setText(txtIrrigationMethod.getText() + cList.get(clr).getCropnameh().toString() + "," + "");
                        checkedItemIdOfIrriMethod = cList.get(clr).getCropid() + "," + checkedItemIdOfIrriMethod;
                        irrigationMethod = cList.get(clr).getCropnameh() + "," + irrigationMethod;

                    }
                }
                checkedItemIdOfIrriMethod = checkedItemIdOfIrriMethod.replaceAll(",$", "");
                irrigationMethod = irrigationMethod.replaceAll(",$", "");

                Log.e("name  and id ", checkedItemIdOfIrriMethod + " and " + irrigationMethod);

                // An empty method text after OK shows a toast and rebuilds the irrigation spinner,
                // which sends it back to its prompt.
                if (txtIrrigationMethod.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                    setIrregationSpinner();
                }
            }

        });
        builder.create().show();

        return irrigationMethod;

    }

    /**
     * comman method for both single crop and mix crop
     */
    private String setIrregationResourceInSingleAndMixCrop(final ArrayList<CropDetailDto> mList, final ArrayList<String> mlist, final ArrayList<String> mlist1) {

        checkedItemId = "";
        CharSequence[] cs = mlist.toArray(new CharSequence[mList.size()]);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());

        // Array List of Selected Items
        final boolean[] temp_selectedItems_clr = new boolean[mList.size()];
        boolean b;

        //Set false for checkbox default value
        for (int h = 0; h < mList.size(); h++) {
            b = false;
            //true  will set chechbox as checked
            temp_selectedItems_clr[h] = b;
        }

        builder.setMultiChoiceItems(cs, temp_selectedItems_clr, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item_clr, boolean isChecked) {
                temp_selectedItems_clr[item_clr] = isChecked;
            }
        });
        builder.setCancelable(false);
        builder.setTitle("सिंचाई का साधन चुने");

        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                for (int clr = 0; clr < mList.size(); clr++) {

                    if (temp_selectedItems_clr[clr]) {
                        linearIrrigationResource.setVisibility(View.VISIBLE);
                        txtIrrigationMethod.setVisibility(View.VISIBLE);
                        txtIrrigationResource.setText(txtIrrigationResource.getText() + mList.get(clr).getCropnameh().toString() + "," + "");
                        checkedItemId = mList.get(clr).getCropid() + "," + checkedItemId;

                        irrigationResource = mList.get(clr).getCropnameh() + "," + "," + irrigationResource;

                    }
                }
                checkedItemId = checkedItemId.replaceAll(",$", "");
                irrigationResource = irrigationResource.replaceAll(",$", "");

                if (txtIrrigationResource.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                    setIrregationSpinner();
                } else {
                    // The arguments are fixed values that DatabaseHelper uses to look up the
                    // irrigation method list.
                    setIrregationMethodSpinner("", "12 Number", "सिंचाई पद्धति");
                }
            }
        });

        builder.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                spinIrregation.setSelection(0);
                txtIrrigationResource.setText("");
                txtIrrigationMethod.setText("");

            }
        });
        builder.create().show();

        return irrigationResource;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // The month value from MonthYearPickerDialog is shown and stored exactly as it arrives,
        // with no offset added.
        txtSelectDate.setText(monthOfYear + "-" + year);
        strSowingMonth = "" + monthOfYear;
        strSowingYear = "" + year;
    }

    /**
     * Offers the khasras in this village that have the given irrigation resource, numbered from 1.
     * At least one must be picked. Submitting stores "KH" plus the part before " - " for each
     * pick, with no separator, so "12 - x" and "15 - y" give "KH12KH15". The method always returns
     * true.
     */
    private boolean showKhasraList(String irrigationResource) {

        ArrayList<Integer> preselectedIds = new ArrayList<>();
        final ArrayList<String> khasraList = dbHelper.getKhasraForIrregation(irrigationResource, villageCode);
        ArrayList<MultiSelectModel> multiSelectModelList = new ArrayList<>();
        for (int i = 0; i < khasraList.size(); i++) {
            multiSelectModelList.add(new MultiSelectModel(i + 1, khasraList.get(i)));
        }
        MultiSelectDialog multiSelectDialog = new MultiSelectDialog();
        multiSelectDialog.title("सिंचाई हेतु खसरा चुनें") //setting title for dialog
                .titleSize(25)
                .positiveText("चुनें")
                .negativeText("रद्द करें")
                .setMinSelectionLimit(1)
                .setMaxSelectionLimit(multiSelectModelList.size())
                .preSelectIDsList(preselectedIds) //List of ids that you need to be selected
                .multiSelectList(multiSelectModelList) // the multi select model list with ids and name
                .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                    @Override
                    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {

                        StringBuffer khasraNumberList = new StringBuffer();
                        for (int i = 0; i < selectedIds.size(); i++) {
                            try {
                                khasraNumberList.append("KH" + selectedNames.get(i).split(" - ")[0]);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        irrigationKhasraMap.put(irrigationResource, khasraNumberList.toString());
                    }

                    @Override
                    public void onCancel() {
                        Log.d("TAG", "Dialog cancelled");
                    }
                });

        //Pass Fragmentmanager Instance here
        multiSelectDialog.show(getActivity().getSupportFragmentManager(), "multiSelectDialog");

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Two seconds after the picker opens, an information dialog appears on top of it
                // whenever the list has at most one khasra.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {

                                if (khasraList.size() <= 1) {
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("सिंचाई हेतु खसरा?")
                                            .setMessage("सिंचाई हेतु खसरा प्राप्त नहीं हुआ कृपया पहले 12 नंबर प्रविष्ट में सिंचाई के साधन (" + irrigationResource + ") को दर्ज करें")
                                            .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            })
                                            .show();

                                }
                            }
                        }, 2000);
            }
        });

        return true;
    }

    /**
     * As a side effect, stores the device coordinates in strCurrentLatitude and
     * strCurrentLongitude. The land record's coordinates must parse as numbers. The distance in
     * metres is divided by 1000 and rounded to three decimals, so 2500 m gives 2.5.
     */
    private double calcDistance(Location location) {

        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(villageCode, strKhasraId);

        Location source = new Location("");
        source.setLatitude(location.getLatitude());
        source.setLongitude(location.getLongitude());

        strCurrentLatitude = "" + location.getLatitude();
        strCurrentLongitude = "" + location.getLongitude();

        Location destinationSokhedi = new Location("");
        destinationSokhedi.setLatitude(Double.parseDouble(landRecordDto.getLatitude()));
        destinationSokhedi.setLongitude(Double.parseDouble(landRecordDto.getLongitude()));

        float distance = source.distanceTo(destinationSokhedi);

        double distanceInKm = (Math.round((source.distanceTo(destinationSokhedi) / 1000) * 1000.0) / 1000.0);

        Toast.makeText(getActivity().getApplicationContext(), "खसरा नंबर " + landRecordDto.getKhasraNumber() + " से आपकी दूरी " + (distanceInKm), Toast.LENGTH_SHORT).show();

        return distanceInKm;
    }

    private boolean locationPermission() {

        // Both location permissions must already be granted to return true. If either the GPS or
        // the network provider is off, the settings request is started, and the method still
        // returns true.
        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.e("denied", "GPS_PROVIDER_Enable");
            } else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(getActivity());
            }

            return true;
        }
        // On API 23 and later, both permissions are requested with LOCATION_CODE and false is
        // returned. On older versions false is returned with no request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);

        }
        return false;
    }


    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        // Asks for balanced-power accuracy with a 10 s interval and a 5 s fastest interval.
        // setAlwaysShow makes the system dialog appear when a settings change is needed.
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // The resolution is started on the activity, so REQUEST_CHECK_SETTINGS
                            // arrives in the activity's result handler. When settings cannot be
                            // changed, the code only logs.
                            status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("LocationCheck", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("LocationCheck", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The switch mirrors the preference flag and writes it with commit, which saves it
     * synchronously. The switch text names the active data source and the label beside it names
     * the other one. Nothing here rebuilds the spinners, because inIt is where the flag is read.
     */
    public void cropTypeDialog() {


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_crop_type, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog dialog = dialogBuilder.create();

        final SwitchCompat switch_preference_all_data = (SwitchCompat) dialogView.findViewById(R.id.switch_preference_all_data);

        final TextView tv_switch_preference_all_data = (TextView) dialogView.findViewById(R.id.tv_switch_preference_all_data);

        switch_preference_all_data.setVisibility(View.VISIBLE);
        tv_switch_preference_all_data.setVisibility(View.VISIBLE);


        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            switch_preference_all_data.setText(getString(R.string.preference_data));
            tv_switch_preference_all_data.setText(getString(R.string.all_data));
            switch_preference_all_data.setChecked(true);
        } else {
            switch_preference_all_data.setText(getString(R.string.all_data));
            tv_switch_preference_all_data.setText(getString(R.string.preference_data));
            switch_preference_all_data.setChecked(false);
        }

        switch_preference_all_data.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                spCropPreference.edit().putBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, isChecked).commit();

                if (isChecked) {
                    switch_preference_all_data.setText(getString(R.string.preference_data));
                    tv_switch_preference_all_data.setText(getString(R.string.all_data));
                } else {
                    switch_preference_all_data.setText(getString(R.string.all_data));
                    tv_switch_preference_all_data.setText(getString(R.string.preference_data));
                }
            }
        });

        dialog.show();
    }

    /**
     * Opens a dialog for the encroacher's name, father or husband's name, address and detail. Save
     * requires all four, checked in that order. It stores them and builds encString, so heading H
     * with name N gives "H#N#...".
     */
    public void showEnchroachmentDialog(String cropID) {
        final View view = View.inflate(getActivity(), R.layout.dialog_enchroachment_detail, null);

        final Dialog dialog2 = new Dialog(getActivity(), R.style.MyAlertDialogStyle);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(view);

        final EditText edt_name = (EditText) view.findViewById(R.id.edt_name);
        final EditText edt_father_name = (EditText) view.findViewById(R.id.edt_father_name);
        final EditText edt_address = (EditText) view.findViewById(R.id.edt_address);
        final EditText edt_detail = (EditText) view.findViewById(R.id.edt_detail);

        Button btn_save = (Button) view.findViewById(R.id.btn_save);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edt_name.getText().toString();
                String fatherName = edt_father_name.getText().toString();
                String address = edt_address.getText().toString();
                String detail = edt_detail.getText().toString();

                if (name.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (fatherName.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (address.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (detail.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {

                    encString = strEnchroachment + "#" + name + "#" + fatherName + "#" + address + "#" + detail;
                    encName = name;
                    encFatherName = fatherName;
                    encAddress = address;
                    encDetail = detail;
                    dialog2.cancel();
                }
            }
        });

        dialog2.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(view, true, null);
            }
        });

        // Back runs the closing reveal animation, which dismisses the dialog when it ends.
        // Returning true consumes the key, so the default cancel does not run as well.
        dialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    revealShow(view, false, dialog2);

                    return true;
                }
                return false;
            }
        });

        // The transparent window background leaves only the revealed dialog view visible.
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.show();
    }

    /**
     * The radius is the diagonal of the dialog view, so a 300 by 400 view gives 500. The center is
     * horizontally at the encroachment spinner's middle and vertically below its bottom edge. When
     * hiding, dialog must not be null, because it is dismissed when the animation ends.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();
        int endRadius = (int) Math.hypot(w, h);

        int cx = (int) (spinEnchroacment.getX() + (spinEnchroacment.getWidth() / 2));
        int cy = (int) spinEnchroacment.getY() + spinEnchroacment.getHeight() + 56;

        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {

            Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);

            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    dialog.dismiss();
                    view.setVisibility(View.INVISIBLE);

                }
            });
            anim.setDuration(700);
            anim.start();

        }
    }

    private void cropEntryCheck() {
        // Runs at the end of inIt. Seasonal entries show only the full-date label, and all other
        // entries show only the month-year row.
        if (TYPE_TAG.equalsIgnoreCase("Seasonal")) {
            linear_crop_time.setVisibility(View.GONE);
            txt_select_date_for_all_crops.setVisibility(View.VISIBLE);
        } else {
            linear_crop_time.setVisibility(View.VISIBLE);
            txt_select_date_for_all_crops.setVisibility(View.GONE);
        }

        // Here a true extra still lets the database decide, and a false extra turns geotagging
        // off. This replaces the value inIt set earlier.
        IS_GEOTAG = intent.getBooleanExtra("IS_GEOTAG", false);
        if (IS_GEOTAG) {
            isGeoTag = dbHelper.isGeoTag(KHASRA_ID);
        } else {
            isGeoTag = false;
        }

        if (!isGeoTag) {
            tv_photo_title.setText(getString(R.string.txt_photo1_optional));
        }

    }


}

/*
 * Records a mixed-crop entry for one or more khasra and writes one saved-crop row per chosen crop
 * to the local database. onCreateView reads the launching intent, builds the form, and pre-fills
 * the remaining area. The user picks crops through CustomCropsDFragment, which calls back
 * onSubmit; that builds hyphen-joined crop ids and names and sets up the ratio slider. The
 * irrigation spinner chains multi-choice dialogs for resource and then method. The camera screen
 * returns photo paths and coordinates. addCrop validates the form, checks area limits, splits the
 * area equally among the crops and calls setDto once per crop. Selections live in instance fields,
 * and several flows also read static state: KhasraListAdapter.selectedList,
 * VillageListActivity.BHU_CODE and SelectCropTypeActivity's coordinates.
 */
package brivotia.revenue.app.localuser.frags;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;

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
import brivotia.revenue.app.girdavari.fragment.CropType;
import brivotia.revenue.app.girdavari.fragment.CustomCropsDFragment;
import brivotia.revenue.app.girdavari.main.CameraCropCaptureActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.MonthYearPickerDialog;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.localuser.FilledKhasraDetailActivity;
import brivotia.revenue.app.localuser.LYKhasraListActivity;
import brivotia.revenue.app.localuser.SelectCropTypeActivity;

public class MixCropsFragment extends Fragment implements DatePickerDialog.OnDateSetListener, CustomCropsDFragment.IOnPerformAction {
    /**
     * Request code handed to startResolutionForResult when the location-settings check needs the
     * user to turn location on.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    /**
     * Request code for CameraCropCaptureActivity; onActivityResult handles only this code. It has
     * the same value, 100, as REQUEST_CODE_CAMERA, so the two cannot be told apart in a result.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Request code used both for the location permission request and for opening the app's system
     * settings page from showRationale.
     */
    private static final int LOCATION_CODE = 4;
    public static String imgPath;
    /**
     * Crop id that onSubmit passes to setMixCropRatio to look up a stored ratio. This class never
     * assigns it, so it keeps its initial "" unless other code sets it through the public static
     * field.
     */
    public static String strCropId = "";
    /**
     * Set from the intent in getIntentData and read by the layout logic and by the crop-name
     * query. Because it is static, its value is shared by every instance and by any class that
     * reads it.
     */
    public static String TYPE_TAG = "";
    /**
     * Rebuilt from scratch on each onSubmit, where each value is appended followed by a hyphen.
     * cropsName stays null until the first submit, and the add button checks for that before it
     * calls addCrop.
     */
    StringBuilder cropsName, cropsPurpose, cropsVariety, cropsSeedOrigin, cropIds;
    CropDetailDto cropDto;
    DatabaseHelper dbHelper;
    View snackbar;
    TextView tvMultiSliderValue, txtSelectDate, tvMixCrops, txt_select_date_for_all_crops;
    TextView txtVillageName, txtIrrigationResource, txtIrrigationMethod, txtIttigationText;
    RadioGroup rg_date;
    MultiSlider multiSlider;
    Spinner spinCropMethod, spinIrregation, spinEnchroacment, spinIrrigationMethod;
    EditText edtLandArea;
    Button btnAddCrop;
    TextView txtRemainingArea;
    Intent intent;
    /**
     * Raw flag from the intent. isGeoTag below is the effective value: it is true when this flag
     * is set, and otherwise it comes from the database for the khasra.
     */
    boolean IS_GEOTAG = false;
    LinearLayout linearIrrigationResource, layoutCamera, linearCropTime;
    /**
     * strSowingMonth has two shapes. The all-crops date picker stores the whole day-month-year
     * text, while onDateSet stores only the month number and puts the year in strSowingYear.
     */
    String villageCode = "", villageName = "", strIrregation = "", strSowingMonth = "", strSowingYear = "";
    int checkedItemCount = 0;
    /**
     * Irrigation-resource rows loaded when the irrigated option is chosen and cleared on the other
     * choices. It is the list handed to the resource dialog.
     */
    ArrayList<CropDetailDto> mList = new ArrayList<>();
    private Uri uri;
    private LocationManager locationManager;
    private HashMap<String, String> tempList;
    /**
     * Three photo slots. onActivityResult picks the slot from the digit right after the first
     * underscore of the returned image name, and setDto stores all three joined by commas.
     */
    private String pictureImagePath = "", pictureImagePath2 = "", pictureImagePath3 = "";
    CardView cropPurposeCard, cardEnchroachment;
    ImageView cropImage, cropImage2, cropImage3;
    TextView tv_photo_title;
    private SharedPreferences spCropPreference;
    /**
     * Crop preferences parsed from JSON kept in shared preferences. It stays empty when nothing
     * has been saved there.
     */
    private ArrayList<CropPrefrenceData> cropPreferenceDataArrayList = new ArrayList<>();
    String irrigationResource = "", irrigationMethod = "", strKhasraId = "", strVariety = "", strIrrigationMethod = "";
    String strCropPurpose = "", strCropType = "", strSowingMethod = "", strIrrigationResource = "", strEnchroachment = "", strCropName = "";
    String strSowingDate = "", strSowingDate2 = "", strLandUnit = "", strSowingLandArea = "", strPumps = "";
    /**
     * Hyphen-joined crop ids and names from the last onSubmit. addCrop splits the ids to make one
     * record per crop, and it can only run after onSubmit because the add button requires a
     * non-empty cropsName.
     */
    String selectedCustomCropsIdString, selectedCustomCropsString;
    int selectedCount = 0;
    String CROP_TYPE = "";
    String KHASRA_ID = "";
    String ids = "";
    /**
     * Starts as "" and is put into the area field before getAreaOfSelectedKhasra overwrites that
     * field for the known screens.
     */
    String totalAreaOfSelectedKhasra = "";
    /**
     * Sown area typed by the user, rounded to three places. The filled and edit flows split this
     * value among the crops.
     */
    double roundTotalAreaOfSelectedKhasra = 0;
    String ACTIVITY = "";
    String LAND_OWNER_ID = "";
    String FARMER_NAME = "";
    String KHASRA_NUMBER = "";
    String LAND_TYPE = "";
    /**
     * Comma-joined ids of the chosen irrigation resources. For the unirrigated option it is set to
     * that option's own text, and it is stored as the record's irrigation system.
     */
    String checkedItemId = "";
    /**
     * Comma-joined ids of the chosen irrigation methods. It is cleared on every irrigation-spinner
     * change and again each time the method dialog opens.
     */
    String checkedItemIdOfIrriMethod = "";
    /**
     * Holds "Y" or "N" once the user answers showEuparjanBhawantarAlert, and "" until then.
     */
    String strIsEuparjanBhawantar = "";
    boolean isGeoTag = false;
    /**
     * Filled from the camera result or by calcDistance. When either one is empty, setDto falls
     * back to SelectCropTypeActivity's static coordinates.
     */
    String strCurrentLatitude = "";
    String strCurrentLongitude = "";
    /**
     * multiSliderValue is the text shown under the slider, for example "40 (A)-60 (B)".
     * mixCropValues holds only the numbers, "40-60", and is saved as the mix ratio.
     */
    String multiSliderValue = "", mixCropValues = "";
    /**
     * Base64 JPEG of a 100x100 copy of the first photo. It is empty until that photo decodes, and
     * geotagged entries are refused while it is empty.
     */
    String imageBase64 = "";

    /**
     * Encroacher details filled by the dialog in showEnchroachmentDialog and copied into each
     * saved record.
     */
    String encString = "", encDetail = "", encAddress = "", encFatherName = "", encName = "", encchroachment = "";

    /**
     * Becomes true after the first photo returns. That also enables the two optional photo slots,
     * and geotagged entries need it before they can be saved.
     */
    private boolean mandatoryPhotoProvided = false;

    /**
     * Slot currently being captured, set by initiateCamera. onActivityResult reads it to choose
     * which image view shows the returned picture.
     */
    private int photoNumber = 0;

    /**
     * Builds the view in a fixed order. getIntentData must fill ACTIVITY, TYPE_TAG and intent
     * before inIt and getAreaOfSelectedKhasra read them, and inIt must find the views before the
     * area code writes into them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mix_crops, container, false);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        getIntentData();
        inIt(view);
        getAreaOfSelectedKhasra();
        return view;
    }


    /**
     * Copies the launching activity's extras into fields. Any missing extra leaves its field null,
     * and later code calls methods on ACTIVITY and TYPE_TAG directly, so the caller must always
     * supply those two.
     */
    private void getIntentData() {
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
     * Builds a non-cancelable dialog that appends a settings-path hint to the message. Its
     * positive button opens this app's system settings page, and its negative button only closes
     * the dialog.
     */
    private void showRationale(final String title, final String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MyAlertDialogStyle);
        builder.setTitle(title);
        builder.setIcon(getResources().getDrawable(R.drawable.problem_icon));
        builder.setMessage(msg + "\n" + getString(R.string.setting_permission_path_on));
        builder.setPositiveButton("पुन: प्रयास", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opens the app-details screen for this package. The result comes back under
                // LOCATION_CODE, which this fragment's onActivityResult does not handle.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, LOCATION_CODE);
            }
        });
        builder.setNegativeButton("मना", null);
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Finds every view, wires listeners and fills the spinners. Its steps depend on TYPE_TAG and
     * the intent, so it must run after getIntentData.
     */
    private void inIt(View view) {
        spCropPreference = Prefs.with(getActivity()).getSharedPreferences();
        // A missing or empty preference string keeps the list empty. Otherwise Gson rebuilds the
        // typed list through a TypeToken, because a generic ArrayList type cannot be passed as a
        // plain class.
        if (!spCropPreference.getString("CROP_PREFERENCE_DATA", "").equalsIgnoreCase("")) {
            Gson gson = new Gson();
            String json = spCropPreference.getString("CROP_PREFERENCE_DATA", "");
            Type type = new TypeToken<ArrayList<CropPrefrenceData>>() {
            }.getType();
            cropPreferenceDataArrayList = gson.fromJson(json, type);

        }

        dbHelper = DatabaseHelper.getInstance(getActivity());
        multiSlider = (MultiSlider) view.findViewById(R.id.range_slider5);
        tvMultiSliderValue = (TextView) view.findViewById(R.id.tvMultiSliderValue);
        snackbar = (View) view.findViewById(R.id.snackbar);
        txt_select_date_for_all_crops = (TextView) view.findViewById(R.id.txt_select_date_for_all_crops);
        layoutCamera = (LinearLayout) view.findViewById(R.id.ll_camera);
        cropImage = (ImageView) view.findViewById(R.id.btn_capture_img);
        cropImage2 = (ImageView) view.findViewById(R.id.btn_capture_img2);
        cropImage3 = (ImageView) view.findViewById(R.id.btn_capture_img3);
        tv_photo_title = (TextView) view.findViewById(R.id.tv_photo_title);
        tvMixCrops = (TextView) view.findViewById(R.id.tv_mixcrops);
        // Tapping the crop label opens the crop chooser, and the chosen crops arrive through
        // onSubmit.
        tvMixCrops.setOnClickListener(clickedView -> showDialog());

        // Only the first photo slot is clickable at the start. Slots two and three are wired in
        // setListenerForOptionalPhoto once the first photo has returned.
        cropImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiateCamera(1);
            }
        });

        linearCropTime = (LinearLayout) view.findViewById(R.id.linear_crop_time);
        linearIrrigationResource = (LinearLayout) view.findViewById(R.id.linear_irrigation_resource);

        // Seasonal crops take a full day-month-year date for all crops, and other tags use the
        // radio group with the month-year picker. addCrop accepts either, because it only needs
        // one of the two date texts to be non-empty.
        if (TYPE_TAG.equalsIgnoreCase("Seasonal")) {
            linearCropTime.setVisibility(View.GONE);
            txt_select_date_for_all_crops.setVisibility(View.VISIBLE);
        } else {
            linearCropTime.setVisibility(View.VISIBLE);
            txt_select_date_for_all_crops.setVisibility(View.GONE);
        }
        txtSelectDate = (TextView) view.findViewById(R.id.txt_select_date);
        rg_date = (RadioGroup) view.findViewById(R.id.rg_date);
        // Reacts only to an actual checked id; -1 means the check was cleared. It compares the
        // label text with two fixed strings to decide whether a sowing month and year are needed.
        rg_date.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int checkedRadioButtonId = rg_date.getCheckedRadioButtonId();
                if (checkedRadioButtonId == -1) {
                    return;
                } else {
                    // Looks the button up through the activity's view tree rather than the
                    // fragment's view.
                    RadioButton radioButton = (RadioButton) getActivity().findViewById(checkedRadioButtonId);
                    String text = radioButton.getText().toString();
                    // For this label, the picker is hidden and the label itself is written into
                    // txtSelectDate. addCrop then reads a non-empty second date text, so the date
                    // check passes without picking a month.
                    if (text.equalsIgnoreCase("वर्ष 2010 के पूर्व")) {
                        txtSelectDate.setVisibility(View.GONE);
                        txtSelectDate.setText(text);
                        txtSelectDate.setClickable(false);
                    }
                    // For this label, the picker is shown again with its prompt text and becomes
                    // clickable, so the user must pick a month and year.
                    if (text.equalsIgnoreCase("वर्ष 2010 के पश्चात")) {
                        txtSelectDate.setVisibility(View.VISIBLE);
                        txtSelectDate.setText("फसल लगाने का समय");
                        txtSelectDate.setClickable(true);
                    }
                }
            }
        });
        txtSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker's result comes back to this fragment's onDateSet, which stores the
                // month and year separately.
                MonthYearPickerDialog monthYearPickerDialog = new MonthYearPickerDialog();
                monthYearPickerDialog.setListener(MixCropsFragment.this);
                monthYearPickerDialog.show(getFragmentManager(), "MonthYearPickerDialog");
            }
        });
        txt_select_date_for_all_crops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on today's date, and setMaxDate stops future dates from being
                // picked.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so one is added. Day 5 with
                        // monthOfYear 2 produces text that starts with "5-3-".
                        txt_select_date_for_all_crops.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        strSowingMonth = txt_select_date_for_all_crops.getText().toString();
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        cropPurposeCard = (CardView) view.findViewById(R.id.purpose_card);
        cardEnchroachment = (CardView) view.findViewById(R.id.card_enchrochment);
        btnAddCrop = (Button) view.findViewById(R.id.crop_added);
        edtLandArea = (EditText) view.findViewById(R.id.edt_land_area);
        // Writes the placeholder "". For the three known ACTIVITY values, getAreaOfSelectedKhasra
        // replaces it with the computed remaining area.
        edtLandArea.setText(totalAreaOfSelectedKhasra);
        txtRemainingArea = (TextView) view.findViewById(R.id.txt_remaining_area);
        txtIttigationText = (TextView) view.findViewById(R.id.txt_irrigation_text);
        txtIrrigationMethod = (TextView) view.findViewById(R.id.txt_irrigation_method);
        txtIrrigationResource = (TextView) view.findViewById(R.id.txt_irrigation_resource);
        spinCropMethod = (Spinner) view.findViewById(R.id.spin_crop_method);
        spinIrregation = (Spinner) view.findViewById(R.id.spin_irregation);
        spinEnchroacment = (Spinner) view.findViewById(R.id.spin_enchroacment);

        // An intent that asks for geotagging always wins. Otherwise the database decides per
        // khasra whether a photo and coordinates are required.
        IS_GEOTAG = intent.getBooleanExtra("IS_GEOTAG", false);
        if (IS_GEOTAG) {
            isGeoTag = true;
        } else {
            isGeoTag = dbHelper.isGeoTag(KHASRA_ID);
        }
        // When no geotag is needed, the photo title switches to its optional wording. addCrop then
        // skips both photo checks and the coordinate check.
        if (!isGeoTag) {
            tv_photo_title.setText(getString(R.string.txt_photo1_optional));
        }

        btnAddCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refuses to save until onSubmit has filled cropsName. This also guarantees that
                // selectedCustomCropsIdString is set before addCrop splits it.
                if (cropsName != null && cropsName.length() > 0) {
                    addCrop();
                } else {
                    Toast.makeText(getActivity(), "कृपया फसल जो\u095cें ", Toast.LENGTH_LONG).show();
                }
            }
        });
        spCropPreference = Prefs.with(getActivity()).getSharedPreferences();
        if (!spCropPreference.getString("CROP_PREFERENCE_DATA", "").equalsIgnoreCase("")) {
            Gson gson = new Gson();
            String json = spCropPreference.getString("CROP_PREFERENCE_DATA", "");
            Type type = new TypeToken<ArrayList<CropPrefrenceData>>() {
            }.getType();
            cropPreferenceDataArrayList = gson.fromJson(json, type);
        }
        ArrayList<String> preferencedatatypeList = new ArrayList<>();
        // When the preference flag is on, crop types come from the saved preferences, and an empty
        // result asks the user to choose preferences in the profile screen. Otherwise the crop
        // types are queried by TYPE_TAG.
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            preferencedatatypeList = getCropTypeFromPrefrences();
            if (preferencedatatypeList.size() == 0) {
                Toast.makeText(getActivity(), "कृपया प्रोफाइल ऑप्शन से फसल की प्राथमिकताएं चुनें", Toast.LENGTH_LONG).show();
            }
        } else {
            dbHelper.getCropType(TYPE_TAG);
        }
        // Fills the form's spinners. The method spinner starts with its placeholder prompt at
        // index 0, which addCrop refuses to save.
        setCropNameSpinnerInMixCrop();
        setIrregationSpinner();
        setDefaultCropMethodSpinner();
        setEnchroachmentSpinner();
    }

    /**
     * Index 0 is the prompt entry. addCrop compares the selected text with that exact prompt, so
     * the two strings must stay identical.
     */
    private void setDefaultCropMethodSpinner() {
        ArrayAdapter<String> spCropMethodAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        spCropMethodAdapter.add("फसल की विधि चुनें");
        spCropMethodAdapter.add("रोपा");
        spCropMethodAdapter.add("बोया");
        spCropMethodAdapter.add("छ\u200dिडका");
        spCropMethodAdapter.add("खुले में");
        spCropMethodAdapter.add("पालीहाउस");
        spCropMethodAdapter.add("रतून (अंकुरित)");
        spCropMethodAdapter.add("लागू नही");
        spinCropMethod.setAdapter(spCropMethodAdapter);
    }

    /**
     * Hands this fragment to the dialog as its listener, so the user's selection is delivered to
     * onSubmit.
     */
    public void showDialog() {
        CustomCropsDFragment customCropsDFragment = new CustomCropsDFragment();
        customCropsDFragment.listener = this;
        customCropsDFragment.show(getParentFragmentManager(), "CustomDialogTag");

    }

    /**
     * Stores the slot first, because onActivityResult uses photoNumber to place the picture. The
     * storage permission request uses its own code and does not wait for an answer; the capture
     * screen is opened straight away.
     */
    private void initiateCamera(int photoNo) {
        photoNumber = photoNo;
        try {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectImageFromCamera();

    }

    /**
     * Opens the capture screen only after crops have been chosen. While the crop label still shows
     * its default add-crops text, an alert is shown instead.
     */
    private void selectImageFromCamera() {
        if (!(tvMixCrops.getText()).toString().equalsIgnoreCase(getString(R.string.txt_add_crops))) {
            Intent intent = new Intent(getActivity(), CameraCropCaptureActivity.class);
            // The image name is built from strKhasraId, the mixed-crop type and the slot number.
            // In the selected-khasra flow, strKhasraId is still "" at this point, because
            // getAreaOfSelectedKhasra sets it only for the filled and edit screens.
            intent.putExtra("IMAGE_NAME", Utility.generateImageName(strKhasraId, CropType.MIX_CROP, getActivity(), photoNumber));
            intent.putExtra("CROP_NAME", selectedCustomCropsString);
            intent.putExtra("CROP_AREA", edtLandArea.getText().toString());
            startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } else {
            showAlert("कृपया फसल का चयन करें");
        }
    }

    /**
     * Handles only a successful camera capture. Every other request code or result is ignored
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        Bitmap bmImg, scaledBmp;

        if (resultCode == Activity.RESULT_OK) {

            // successfully captured the image
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                // Bundle.getString with a default returns "" when the extra is missing, so
                // photoPath is not null here.
                String photoPath = data.getExtras().getString("IMAGE_NAME", "");

                // Takes the single character after the first underscore as the slot. A name like
                // "x_2_y" gives "2" and fills pictureImagePath2; with no underscore, indexOf
                // returns -1 and the first character is used instead.
                switch (photoPath != null ? photoPath.substring(photoPath.indexOf("_") + 1, photoPath.indexOf("_") + 2) : "") {
                    case "1":
                        pictureImagePath = photoPath;
                        break;
                    case "2":
                        pictureImagePath2 = photoPath;
                        break;
                    case "3":
                        pictureImagePath3 = photoPath;
                        break;
                }
                // The capture screen's coordinates replace any earlier ones, so the last photo
                // taken decides the saved latitude and longitude.
                strCurrentLatitude = data.getExtras().getString("LAT_COOR", "");
                strCurrentLongitude = data.getExtras().getString("LONG_COOR", "");
                Uri filePath = Uri.parse(photoPath);
                // The view is chosen by photoNumber, not by the digit parsed above. The first
                // photo also sets mandatoryPhotoProvided and unlocks slots two and three.
                if (photoNumber == 1) {
                    cropImage.setImageURI(filePath);
                    mandatoryPhotoProvided = true;
                    setListenerForOptionalPhoto();
                } else if (photoNumber == 2) {
                    cropImage2.setImageURI(filePath);
                } else if (photoNumber == 3) {
                    cropImage3.setImageURI(filePath);
                }

                // The thumbnail is always taken from slot one's path, even after a later slot is
                // captured. If decoding yields null, the scaling throws, and the catch leaves
                // imageBase64 as it was.
                try {
                    bmImg = BitmapFactory.decodeFile(pictureImagePath);
                    scaledBmp = Bitmap.createScaledBitmap(bmImg, 100, 100, false);
                    imageBase64 = getStringFromBitmap(scaledBmp);
                } catch (Exception pe) {
                    pe.printStackTrace();
                }
            }
        }
    }

    /**
     * Called after the first photo returns, so the optional slots can be captured only once slot
     * one is filled.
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
     * Asks the content resolver for the URI. With no cursor it falls back to the URI's own path;
     * otherwise it reads the media DATA column of the first row, and returns the placeholder text
     * only if neither branch assigns a value.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String thePath = "no-path-found";
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            thePath = contentURI.getPath();
        } else {
            // Moves to the first row before reading, since a fresh cursor starts before its first
            // row.
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(filePathColumn[0]);
            thePath = cursor.getString(idx);
            cursor.close();
        }
        return thePath;
    }


    /**
     * Compresses the bitmap as JPEG at quality 10 and Base64-encodes the bytes. The output has no
     * line breaks, so it stays a single field value.
     */
    public String getStringFromBitmap(Bitmap imageBitmap) {
        String encodedImage;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        encodedImage = Base64.encodeToString(b, Base64.NO_WRAP); // Base64.NO_WRAP = 2
        return encodedImage;
    }

    /**
     * Sets strKhasraId and fills both the remaining-area label and the area field, depending on
     * which screen launched the fragment. An ACTIVITY value matching none of the three names
     * leaves the fields untouched.
     */
    private void getAreaOfSelectedKhasra() {
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = KHASRA_ID;
            String totalAreaOfSingleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
            String permiumAreaofSelectedKhasra = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");
            // The remaining area is the khasra's total minus its sown area, rounded to three
            // places and floored at zero. A total of "2.5" with "0.7504" sown gives 1.7496, which
            // becomes 1749.6, rounds to 1750 and ends as 1.75.
            double remainingArea = Math.round((Double.parseDouble(permiumAreaofSelectedKhasra) - Double.parseDouble(totalAreaOfSingleKhasraId)) * 1000.0) / 1000.0;
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
        }

        // Same calculation as the branch above, but it uses the edit variant of the sown-area
        // query.
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = KHASRA_ID;
            String totalAreaOfSingleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
            String permiumAreaofSelectedKhasra = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");
            double remainingArea = Math.round((Double.parseDouble(permiumAreaofSelectedKhasra) - Double.parseDouble(totalAreaOfSingleKhasraId)) * 1000.0) / 1000.0;
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
        }

        // Builds a quoted, comma-separated id list for the multi-khasra queries. For ids A and B,
        // the first pass gives ",'A'", the leading comma is removed to leave "'A'", and the second
        // pass gives "'A','B'".
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                if (KhasraListAdapter.selectedList.size() == 1) {
                    ids = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                } else {
                    ids += "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                }
                ids = ids.startsWith(",") ? ids.substring(1) : ids;
            }

            String permiumAreaofSelectedKhasra = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, ids);
            String totalAreaOfSingleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(ids);
            double remainingArea = Math.round((Double.parseDouble(permiumAreaofSelectedKhasra) - Double.parseDouble(totalAreaOfSingleKhasraId)) * 1000.0) / 1000.0;
            if (remainingArea < 0)
                remainingArea = 0;
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);

            // With a single khasra the field is emptied so the user types the area. The
            // remaining-area label still shows the computed value.
            if (KhasraListAdapter.selectedList.size() == 1) {
                edtLandArea.setText("");
            }

            // With several khasra the field is locked to the computed total. The save path for
            // several khasra splits each khasra's own recorded area and does not read this field.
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
     * Reads the form, then runs the checks as one else-if chain, so the first failing check shows
     * its message and nothing after it runs. Records are written only in the three ACTIVITY
     * branches at the end, which are reached only when every check passes.
     */
    private void addCrop() {
        strSowingLandArea = edtLandArea.getText().toString();
        strCropName = cropsName.toString();
        strIrregation = spinIrregation.getSelectedItem().toString();
        strSowingMethod = spinCropMethod.getSelectedItem() != null ? spinCropMethod.getSelectedItem().toString() : "";
        // A date text still equal to the default sowing-date prompt counts as empty. The entry is
        // refused only when both date texts are empty.
        strSowingDate = txt_select_date_for_all_crops.getText().toString().equalsIgnoreCase(getString(R.string.txt_sowing_date)) ? "" : txt_select_date_for_all_crops.getText().toString();
        strSowingDate2 = txtSelectDate.getText().toString().equalsIgnoreCase(getString(R.string.txt_sowing_date)) ? "" : txtSelectDate.getText().toString();
        boolean isSowingDateEmpty = (strSowingDate + strSowingDate2).equalsIgnoreCase("") ? true : false;

        // Index 0 of the encroachment spinner is its fixed first label, which is treated as no
        // encroachment.
        if (spinEnchroacment.getSelectedItem() != null) {
            if (spinEnchroacment.getSelectedItemPosition() == 0) {
                strEnchroachment = "";
            } else {
                strEnchroachment = spinEnchroacment.getSelectedItem().toString();
            }
        }

        // The method spinner's prompt entry and the irrigation spinner's prompt entry are
        // recognised by exact text, not by position.
        if (strSowingMethod.equalsIgnoreCase("फसल की विधि चुनें")) {
            Toast.makeText(getActivity(), "फसल की विधि चुनें", Toast.LENGTH_LONG).show();
            return;
        } else if (strIrregation.equalsIgnoreCase("सिंचाई व्यवस्था चुने")) {
            Toast.makeText(getActivity(), "सिंचाई व्यवस्था चुने", Toast.LENGTH_LONG).show();
            return;
        } else if (isGeoTag && imageBase64.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "कृपया फसल की फोटो कैप्चर करें", Toast.LENGTH_LONG).show();
        } else if (isGeoTag && strCurrentLatitude.equalsIgnoreCase("") && strCurrentLongitude.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "अक्षांश देशांत की स्थिति की प्रतीक्षा करें ", Toast.LENGTH_LONG).show();
            return;
        } else if (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".")) {
            Toast.makeText(getActivity(), "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
            return;
        } else if (Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0 == 0.0) {
            Toast.makeText(getActivity(), "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
            return;
        } else if (isSowingDateEmpty){
            Toast.makeText(getActivity(), "कृपया बुआई की तारीख दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (isGeoTag && !mandatoryPhotoProvided) {
            Toast.makeText(getActivity(), "कृपया फसल का फोटो खींचें", Toast.LENGTH_LONG).show();
        } else if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
            strKhasraId = intent.getStringExtra("KHASRA_ID");
            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, KHASRA_ID);
            String materialAreaInKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
            String materialTotalSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
            double materialRemainingArea = Double.parseDouble(materialAreaInKhasra) - Double.parseDouble(materialTotalSowingArea);
            // Compares the khasra area with remaining area plus sown area, both rounded to three
            // places.
            if (Double.compare(Math.round((Double.parseDouble(materialAreaInKhasra)) * 1000.0) / 1000.0, Math.round((materialRemainingArea + Double.parseDouble(materialTotalSowingArea)) * 1000.0) / 1000.0) == 0) {
                double landArea = Double.parseDouble(strSowingLandArea);
                String totalSowingAreaOfKhasra = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                // ab is the khasra's already sown area, with "" read as 0, plus the new area,
                // rounded to five places. With 0.4 already sown, a new 0.35 gives 0.75, which is
                // refused when the khasra's area is 0.7.
                Double ab = Math.round((Double.parseDouble(totalSowingAreaOfKhasra.equalsIgnoreCase("") ? "0" : totalSowingAreaOfKhasra) + landArea) * 100000.0) / 100000.0;
                // This can be true only when the stored sown area is negative, because ab is the
                // new area plus that stored value.
                if (landArea > ab) {
                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                } else if (ab > Double.parseDouble(materialAreaInKhasra)) {
                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                } else {
                    // Crop ids are split on hyphens. Each crop gets an equal share rounded to
                    // three places, and after one record per crop the activity is closed.
                    String[] splitCropIds = selectedCustomCropsIdString.split("-");
                    double[] cropArea = splitArea(splitCropIds.length, roundTotalAreaOfSelectedKhasra);
                    for (int i = 0; i < splitCropIds.length; i++) {
                        setDto(landRecordDto, dbHelper.getAllCropRecordFromCropId(splitCropIds[i]), Math.round(cropArea[i] * 1000.0) / 1000.0);
                    }
                    getActivity().finish();
                }
            }
        } else if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            // Edit flow: same checks and split as the filled flow. Its sown-area queries use their
            // edit variants, so the area already recorded for this edit is counted that way.
            roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
            strKhasraId = intent.getStringExtra("KHASRA_ID");
            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, KHASRA_ID);
            String materialAreaInKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
            String materialTotalSowingArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
            double materialRemainingArea = Double.parseDouble(materialAreaInKhasra) - Double.parseDouble(materialTotalSowingArea);
            if (Double.compare(Math.round((Double.parseDouble(materialAreaInKhasra)) * 1000.0) / 1000.0, Math.round((materialRemainingArea + Double.parseDouble(materialTotalSowingArea)) * 1000.0) / 1000.0) == 0) {
                double landArea = Double.parseDouble(strSowingLandArea);
                String totalSowingAreaOfKhasra = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "edit");
                Double ab = Math.round((Double.parseDouble(totalSowingAreaOfKhasra.equalsIgnoreCase("") ? "0" : totalSowingAreaOfKhasra) + landArea) * 100000.0) / 100000.0;
                if (landArea > ab) {
                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                } else if (ab > Double.parseDouble(materialAreaInKhasra)) {
                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                } else {
                    String[] splitCropIds = selectedCustomCropsIdString.split("-");
                    double[] cropArea = splitArea(splitCropIds.length, roundTotalAreaOfSelectedKhasra);
                    for (int i = 0; i < splitCropIds.length; i++) {
                        setDto(landRecordDto, dbHelper.getAllCropRecordFromCropId(splitCropIds[i]), Math.round(cropArea[i] * 1000.0) / 1000.0);
                    }
                    getActivity().finish();
                }
            }
        } else if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            // One selected khasra: its id comes from the adapter's shared selection. The unrounded
            // typed area is split among the crops, and after saving, the khasra list screen is
            // reopened with CLEAR_TOP, carrying the village name.
            if (KhasraListAdapter.selectedList.size() == 1) {
                strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                String materialAreaInKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                String materialTotalSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                double materialRemainingArea = Double.parseDouble(materialAreaInKhasra) - Double.parseDouble(materialTotalSowingArea);
                if (Double.compare(Math.round((Double.parseDouble(materialAreaInKhasra)) * 1000.0) / 1000.0, Math.round((materialRemainingArea + Double.parseDouble(materialTotalSowingArea)) * 1000.0) / 1000.0) == 0) {
                    double landArea = Double.parseDouble(strSowingLandArea);
                    String totalSowingAreaOfKhasra = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                    Double ab = Math.round((Double.parseDouble(totalSowingAreaOfKhasra.equalsIgnoreCase("") ? "0" : totalSowingAreaOfKhasra) + landArea) * 100000.0) / 100000.0;
                    if (landArea > ab) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    } else if (ab > Double.parseDouble(materialAreaInKhasra)) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    } else {
                        String[] splitCropIds = selectedCustomCropsIdString.split("-");
                        double[] cropArea = splitArea(splitCropIds.length, landArea);
                        for (int i = 0; i < splitCropIds.length; i++) {
                            setDto(landRecordDto, dbHelper.getAllCropRecordFromCropId(splitCropIds[i]), Math.round(cropArea[i] * 1000.0) / 1000.0);
                        }
                        Toast.makeText(getActivity(), "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(getActivity(), LYKhasraListActivity.class);
                        intent.putExtra("VILLAGE_NAME", villageName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            } else {
                // With several khasra selected, each khasra's full recorded area is split among
                // the chosen crops, one record for every crop.
                String[] splitCropIds = selectedCustomCropsIdString.split("-");
                for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                    strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                    // Each khasra's recorded area is parsed from the land record and split
                    // equally, so every khasra in the selection gets one record per crop.
                    double[] cropArea = splitArea(splitCropIds.length, Double.parseDouble(landRecordDto.getArea()));
                    for (int j = 0; j < splitCropIds.length; j++) {
                        setDto(landRecordDto, dbHelper.getAllCropRecordFromCropId(splitCropIds[j]), Math.round(cropArea[j] * 1000.0) / 1000.0);
                    }
                }
                Toast.makeText(getActivity(), "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getActivity(), LYKhasraListActivity.class);
                intent.putExtra("VILLAGE_NAME", villageName);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    /**
     * Divides area into splitCounter equal parts and adds any floating-point remainder to the last
     * part. splitCounter must be at least 1, which holds here because String.split always returns
     * at least one element.
     */
    private double[] splitArea(int splitCounter, double area) {
        double[] splittedArea = new double[splitCounter];

        // For area 1.0 and three crops each share is 0.333…, and the callers later round each
        // share to 0.333, so the saved parts add up to 0.999.
        double splittedAmount = area / splitCounter;

        for (int i = 0; i < splitCounter; i++) {
            splittedArea[i] = splittedAmount;
        }
        // The remainder is only the floating-point residue of the division, often zero or a tiny
        // value, so the last share differs from the others by at most that residue.
        double remainingArea = area - (splitCounter * splittedAmount);
        splittedArea[splitCounter - 1] += remainingArea;
        return splittedArea;
    }

    /**
     * Builds and inserts one saved-crop row for a single crop of the mixed entry. It combines crop
     * data, land-record codes, registration details and the form state that addCrop and the
     * dialogs left in the fields.
     */
    private void setDto(LandRecordDto landRecordDto, CropDetailDto cropDetailDto, double plotArea) {
        SavedCropDto savedCropDto = new SavedCropDto();
        // Every row written here carries the fixed mixed-pattern label and sowing sequence "1".
        // The ratio string comes from the slider, so all crops of one entry share the same ratio
        // text.
        savedCropDto.setCroppattern("मिश्रित");
        savedCropDto.setCropid(cropDetailDto.getCropid());
        savedCropDto.setCropname(cropDetailDto.getCropnameh());
        savedCropDto.setCroptype(cropDetailDto.getCroptype());
        savedCropDto.setCropcategory(cropDetailDto.getCropcategory());
        savedCropDto.setCropsowingseq("1");
        // mixCropValues is "" if the slider was never set up, and otherwise holds the last ratios
        // shown under the slider.
        savedCropDto.setMixcropratio(mixCropValues);
        // Which area is stored depends on the calling screen. Single-khasra flows keep plotArea,
        // and a multi-khasra selection keeps its crop's share of the khasra's own area.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            savedCropDto.setAreainhact("" + plotArea);
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() == 1) {
            savedCropDto.setAreainhact("" + plotArea);
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() > 1) {
            savedCropDto.setAreainhact("" + plotArea);
        }
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            savedCropDto.setAreainhact("" + plotArea);
        }
        // Region codes, holder details and the khasra's own area are copied from the land record
        // passed in. The season comes from the database at the moment of saving.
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
        // Uses the first SIM's IMEI and falls back to the second only when the first is null or
        // empty.
        savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        savedCropDto.setIsupload("No");
        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        savedCropDto.setVeriety(strVariety);
        // One generated id serves as both the unique crop id and the unique sub-crop id of this
        // row.
        String uniqueCropId = Utility.generatedCropUniqueId(cropDetailDto.getCropid());
        savedCropDto.setUniquecropid(uniqueCropId);
        savedCropDto.setUniquesubcropid(uniqueCropId);
        savedCropDto.setKhasraid(landRecordDto.getKhasraid());
        savedCropDto.setIrrigationsystem(checkedItemId);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        savedCropDto.setPmobileno("" + registrationDto.getUsermobile());
        savedCropDto.setFaadharno(registrationDto.getUserId());
        // Maps the registered user type to a one-letter code. The patwari and local-user types are
        // exact, case-insensitive matches, the tehsildar check is a case-sensitive substring test,
        // and any other type becomes "S".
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
        savedCropDto.setCropPurpose("" + strCropPurpose);
        savedCropDto.setIrrigationPattern(checkedItemIdOfIrriMethod);
        savedCropDto.setIseuparbhav(strIsEuparjanBhawantar);
        // Coordinates from the camera are used only when both are non-empty. Otherwise the static
        // coordinates kept by SelectCropTypeActivity are saved.
        if (!strCurrentLatitude.equals("") && !strCurrentLongitude.equals("")) {
            savedCropDto.setLatitude(strCurrentLatitude);
            savedCropDto.setLongitude(strCurrentLongitude);
        } else {
            savedCropDto.setLatitude(SelectCropTypeActivity.strCurrentLatitude);
            savedCropDto.setLongitude(SelectCropTypeActivity.strCurrentLongitude);
        }
        savedCropDto.setCropImageBase(imageBase64);
        // Empty slots leave empty segments, so a single photo at path p is stored as "p,,".
        savedCropDto.setCrop_image(pictureImagePath + "," + pictureImagePath2 + "," + pictureImagePath3);
        savedCropDto.setEnchroachment(strEnchroachment);
        savedCropDto.setEncname(encName);
        savedCropDto.setEncfatherName(encFatherName);
        savedCropDto.setEncaddress(encAddress);
        savedCropDto.setEncdetail(encDetail);
        // Timestamp.toString gives the JDBC text form, year-month-day then hours, minutes and
        // seconds with fractional seconds.
        Timestamp d = new Timestamp((System.currentTimeMillis()));
        savedCropDto.setTimestamp(d.toString());
        // A static edit flag on FilledKhasraDetailActivity selects the insert mode, so that flag
        // must already reflect the current request when this runs.
        if (FilledKhasraDetailActivity.IS_EDIT_REQUEST) {
            dbHelper.insertAddedRecord(savedCropDto, "put_edit");
        } else {
            dbHelper.insertAddedRecord(savedCropDto, "");
        }
        // Runs after every inserted row, so an entry of n crops asks the activity's platform
        // fragment manager to pop its back stack n times.
        MixCropsFragment.this
                .getActivity()
                .getFragmentManager()
                .popBackStack();
    }

    /**
     * Clears SelectCropTypeActivity's static active flag whenever this fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        SelectCropTypeActivity.active = false;
    }

    /**
     * Non-cancelable information dialog with a single button that closes it. The validation
     * messages in addCrop and the crop-selection check use it.
     */
    public void showAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns one crop type per preference group that has at least one selected crop. The break
     * stops a group with three selected crops from adding its type three times.
     */
    private ArrayList<String> getCropTypeFromPrefrences() {
        ArrayList<String> croptypeList = new ArrayList<>();
        for (CropPrefrenceData cropPrefrenceData : cropPreferenceDataArrayList) {
            for (CropDetailDto cropDetailDto : cropPrefrenceData.getCropDetailDtoArrayList()) {
                if (cropDetailDto.isSelectedForCropPreferences() == true) {
                    croptypeList.add(cropPrefrenceData.getCropType());
                    break;
                }
            }
        }
        return croptypeList;
    }

    /**
     * Replaces the method spinner's adapter with one holding only the method prompt, so addCrop
     * would refuse to save until a real method is set.
     */
    private void setDefaultSpinner() {
        ArrayAdapter<String> spcroptypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> spCropNameAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        spinCropMethod.setAdapter(null);
        spcroptypeAdapter.add("फसल की विधि चुनें");
        spCropNameAdapter.add("फसल की किस्म चुनें");
        spinCropMethod.setAdapter(spcroptypeAdapter);

    }

    /**
     * Returns every preference-selected crop whose group type matches cropType, ignoring case. An
     * unknown type gives an empty list.
     */
    public ArrayList<CropDetailDto> getCropNameFromPrefrences(String cropType) {
        ArrayList<CropDetailDto> croptypeList = new ArrayList<>();
        for (CropPrefrenceData cropPrefrenceData : cropPreferenceDataArrayList) {
            if (cropPrefrenceData.getCropType().equalsIgnoreCase(cropType)) {
                for (CropDetailDto cropDetailDto : cropPrefrenceData.getCropDetailDtoArrayList()) {
                    if (cropDetailDto.isSelectedForCropPreferences() == true) {
                        croptypeList.add(cropDetailDto);
                    }
                }
            }
        }
        return croptypeList;
    }

    /**
     * Uses the stored ratio for cropId when there is one. "", "-" and null all count as missing,
     * and the crop names are passed through so the slider can label each share.
     */
    private void setMixCropRatio(String cropId, String cropname) {
        String cropRatio = dbHelper.getMixCropRatio(cropId);
        if (cropRatio == null || "".equals(cropRatio) || "-".equals(cropRatio)) {
            // no stored ratio: split equally between the selected crops
            String s = cropname;
            String[] parts = s.split("-");
            int splitCounter = parts.length;
            // Each share is 100 divided by the crop count using integer division, so three crops
            // give "33-33-33", which adds up to 99.
            for (int i = 0; i < splitCounter; i++) {
                if (i == 0) {
                    cropRatio = "" + 100 / splitCounter;
                } else {
                    cropRatio = cropRatio + "-" + 100 / splitCounter;
                }
            }
        }
        multiCropRatio(cropRatio,cropname);
    }

    /**
     * Rebuilds the slider from a hyphen-joined ratio and hyphen-joined names, and returns the
     * ratio text at setup time. The name list must have at least as many entries as the ratio
     * list, or the label loops fail.
     */
    private String multiCropRatio(String cropRatio,String cropname) {
        // Removes the old listener first, so that setting thumb values below cannot fire a
        // listener that updates the previous ratio lists.
        multiSlider.setOnThumbValueChangeListener(null);
        final ArrayList<Integer> multiSliderValueArrayList = new ArrayList<>();
        // Decimal shares are cut to whole numbers, so "12.7" counts as 12. Whole shares go through
        // Integer.parseInt, which throws on any text that is not a number.
        String[] arrOfStr = cropRatio.split("-");
        for (String a : arrOfStr) {
            if (a.contains(".")) {
                int b = (int) Double.parseDouble(a);
                multiSliderValueArrayList.add(b);
            } else {
                int b = Integer.parseInt(a);
                multiSliderValueArrayList.add(b);
            }
        }
        final ArrayList<String> multiSliderNameArrayList = new ArrayList<>();
        // Splits names on hyphens and trims the spaces around them, so "A - B" gives "A" and "B".
        String[] arrOfStr2 = cropname.trim().split("\\s*-\\s*");
        for (String a : arrOfStr2) {
            multiSliderNameArrayList.add(a);
        }

        multiSlider.clearThumbs();
        // One thumb per share. The thumbs are set to running totals, so "40-35-25" places them at
        // 40, 75 and 100.
        multiSlider.setNumberOfThumbs(multiSliderValueArrayList.size());

        ArrayList<ColorDrawable> colorList = new ArrayList<>();
        colorList.add(new ColorDrawable(Color.BLACK));
        colorList.add(new ColorDrawable(Color.GREEN));
        colorList.add(new ColorDrawable(Color.BLUE));
        colorList.add(new ColorDrawable(0x66FF0000));
        colorList.add(new ColorDrawable(Color.BLACK));

        // thumbs hold cumulative values of the ratios
        for (int i = 0; i < multiSliderValueArrayList.size(); i++) {
            if (i == 0) {
                multiSlider.getThumb(i).setValue(multiSliderValueArrayList.get(i));
            } else {
                int x = 0;
                for (int j = 0; j <= i; j++) {
                    x = x + multiSliderValueArrayList.get(j);
                }
                multiSlider.getThumb(i).setValue(x);
            }
        }
        // Starts from the parsed shares. For "40-35-25" with crops A, B and C this shows "40
        // (A)-35 (B)-25 (C)" and keeps "40-35-25" for saving.
        for (int i = 0; i < multiSliderValueArrayList.size(); i++) {
            if (i == 0) {
                multiSliderValue = multiSliderValueArrayList.get(i) + " (" + multiSliderNameArrayList.get(i) + ")";
                mixCropValues = String.valueOf(multiSliderValueArrayList.get(i));
            } else {
                multiSliderValue = multiSliderValue + "-" + multiSliderValueArrayList.get(i) + " (" + multiSliderNameArrayList.get(i) + ")";
                mixCropValues = mixCropValues + "-" + multiSliderValueArrayList.get(i);
            }
        }
        tvMultiSliderValue.setText(multiSliderValue);

        // Moving a thumb turns the thumb positions back into shares, then rebuilds both the label
        // and mixCropValues, so the saved ratio follows the slider.
        multiSlider.setOnThumbValueChangeListener(new MultiSlider.SimpleChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                // The dragged thumb's share is its value minus the previous thumb's value. With
                // thumbs at 40, 75 and 100, dragging the second to 80 makes its share 40.
                if (thumbIndex == 0) {
                    multiSliderValueArrayList.set(thumbIndex, value);
                } else {
                    multiSliderValueArrayList.set(thumbIndex, value - multiSlider.getThumb(thumbIndex - 1).getValue());
                }
                // The next thumb's share shrinks to its value minus the new position; in that
                // example it becomes 20. The last thumb has no neighbour on the right, so this
                // step is skipped for it.
                if (thumbIndex != multiSliderValueArrayList.size() - 1) {
                    multiSliderValueArrayList.set(thumbIndex + 1, multiSlider.getThumb(thumbIndex + 1).getValue() - value);
                }
                for (int i = 0; i < multiSliderValueArrayList.size(); i++) {
                    if (i == 0) {
                        multiSliderValue = multiSliderValueArrayList.get(i) + " (" + multiSliderNameArrayList.get(i) + ")";
                        mixCropValues = String.valueOf(multiSliderValueArrayList.get(i));
                    } else {
                        multiSliderValue = multiSliderValue + "-" + multiSliderValueArrayList.get(i) + " (" + multiSliderNameArrayList.get(i) + ")";
                        mixCropValues = mixCropValues + "-" + multiSliderValueArrayList.get(i);
                    }
                }
                tvMultiSliderValue.setText(multiSliderValue);
            }
        });
        return mixCropValues;
    }


    /**
     * Fills an adapter with a prompt and then the names of mixed-pattern crops for the current
     * TYPE_TAG.
     */
    public void setCropNameSpinnerInMixCrop() {
        ArrayAdapter<String> spCropNameAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayList<CropDetailDto> mList = dbHelper.getCropNameAndIdForMixCrop("मिश्रित", TYPE_TAG);
        spCropNameAdapter.add("फसल का नाम चुनें");
        cropDto = new CropDetailDto();
        for (CropDetailDto cropDetailDto : mList) {
            String cropName = cropDetailDto.getCropnameh();
            spCropNameAdapter.addAll(cropName);
        }
    }


    /**
     * Non-cancelable yes/no dialog. The positive button sets strIsEuparjanBhawantar to "Y" and the
     * negative sets "N", and setDto saves whichever was chosen last.
     */
    public void showEuparjanBhawantarAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                strIsEuparjanBhawantar = "Y";
            }
        }).setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                strIsEuparjanBhawantar = "N";
                dialog.cancel();
            }
        });
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Loads the method and variety text for a crop and fills the method spinner from it. A row
     * listing one method adds it alone, while a row listing several adds the prompt first; a crop
     * with "A,B" gives the prompt, A and B.
     */
    private void setCropMethodSpinner(String cropsID) {
        final ArrayAdapter<String> cropMethodAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);

        final ArrayAdapter<String> cropVarietyAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);

        cropDto = new CropDetailDto();
        final ArrayList<CropDetailDto> mList = dbHelper.getCropMethodAndPattern(cropsID);

        try {
            for (int i = 0; i < mList.size(); i++) {
                if ((mList.get(i).getSowingmethod()).split(",").length == 1) {
                    cropMethodAdapter.addAll((mList.get(i).getSowingmethod()).split(","));
                } else {
                    cropMethodAdapter.add("फसल की विधि चुनें");
                    cropMethodAdapter.addAll((mList.get(i).getSowingmethod()).split(","));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            for (int i = 0; i < mList.size(); i++) {
                if ((mList.get(i).getCropveriety()).split(",").length == 1) {
                    cropVarietyAdapter.addAll((mList.get(i).getCropveriety()).split(","));
                } else {
                    cropVarietyAdapter.add("फसल की किस्म चुने");
                    cropVarietyAdapter.addAll((mList.get(i).getCropveriety()).split(","));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        spinCropMethod.setAdapter(cropMethodAdapter);
        // Ignores position 0, since that is the prompt whenever a crop lists more than one method.
        spinCropMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String item = cropMethodAdapter.getItem(position);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Fills a variety adapter the same way: a single variety alone, or several preceded by the
     * variety prompt. A failure, such as a null variety text, is caught and leaves the adapter
     * partly filled.
     */
    private void setCropVarietySpinner(String cropsID) {
        ArrayAdapter<String> cropVarietyAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        cropDto = new CropDetailDto();
        ArrayList<CropDetailDto> mList = dbHelper.getCropMethodAndPattern(cropsID);

        try {
            for (int i = 0; i < mList.size(); i++) {
                if ((mList.get(i).getCropveriety()).split(",").length == 1) {
                    cropVarietyAdapter.addAll((mList.get(i).getCropveriety()).split(","));
                } else {
                    cropVarietyAdapter.add("फसल की किस्म चुने");
                    cropVarietyAdapter.addAll((mList.get(i).getCropveriety()).split(","));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the irrigation spinner with a prompt followed by two fixed options. It is also
     * called again from the irrigation dialogs, and setting a new adapter puts the spinner back on
     * its prompt.
     */
    private void setIrregationSpinner() {
        String[] preferencedatatypeArray = new String[]{"असिंचित", "सिंचित"};
        HashMap<String, String> titleTempList = new HashMap<>();
        ArrayList<String> preferencedatalist = new ArrayList<>();
        ArrayList<String> preferencedatalistID = new ArrayList<>();
        ArrayList<String> mDistrictList = new ArrayList<>();
        ArrayAdapter<String> preferencedatatypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        preferencedatatypeAdapter.add("सिंचाई व्यवस्था चुने");
        preferencedatatypeAdapter.addAll(preferencedatatypeArray);
        spinIrregation.setAdapter(preferencedatatypeAdapter);
        // Every selection clears the irrigation-khasra map and the irrigation-method ids, so a
        // previous answer never survives a change of option.
        spinIrregation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (irrigationKhasraMap != null) irrigationKhasraMap.clear();
                checkedItemIdOfIrriMethod = "";
                // The prompt hides the resource and method rows and clears their texts and the
                // loaded resource list.
                if (position == 0) {
                    mList.clear();
                    linearIrrigationResource.setVisibility(View.GONE);
                    txtIrrigationMethod.setVisibility(View.GONE);
                    preferencedatalist.clear();
                    preferencedatalistID.clear();
                    txtIrrigationResource.setText("");
                    txtIrrigationResource.setTag("");
                    txtIrrigationMethod.setText("");

                } else {
                    strIrregation = spinIrregation.getSelectedItem().toString();
                    // The second option, at position 2, loads the irrigation resources from the
                    // database and opens the resource dialog, which then chains into the method
                    // dialog.
                    if (strIrregation.equalsIgnoreCase("सिंचित")) {
                        mList = dbHelper.getCropIrrigation();
                        for (CropDetailDto cropDetail : mList) {
                            String cropname = cropDetail.getCropnameh();
                            preferencedatalist.add(cropname);
                        }
                        setIrregationResourceInSingleAndMixCrop(mList, preferencedatalist, preferencedatalistID);
                    } else if (strIrregation.equalsIgnoreCase("असिंचित")) {
                        // The first option, at position 1, stores its own text as the irrigation
                        // resource and as checkedItemId, and hides the resource and method rows.
                        preferencedatalist.clear();
                        preferencedatalistID.clear();
                        mList.clear();
                        irrigationResource = "असिंचित";
                        txtIrrigationResource.setText("");
                        txtIrrigationResource.setTag("");
                        txtIrrigationMethod.setText("");
                        checkedItemId = "असिंचित";
                        linearIrrigationResource.setVisibility(View.GONE);
                        txtIrrigationMethod.setVisibility(View.GONE);
                    } else {
                        txtIrrigationResource.setText("");
                        txtIrrigationResource.setTag("");
                        preferencedatalist.clear();
                        preferencedatalistID.clear();
                        mList.clear();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Index 0 is a fixed label and the database names follow in list order, so adapter position p
     * matches mList.get(p - 1). Choosing any real entry opens the encroacher details dialog for
     * that entry's id.
     */
    private void setEnchroachmentSpinner() {
        ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग");
        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        cropDto = new CropDetailDto();
        for (CropDetailDto cropDetailDto : mList) {
            String cropName = cropDetailDto.getCropnameh();
            cropEnchroachmentAdapter.addAll(cropName);
        }
        try {
            spinEnchroacment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroacment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Position 0 clears strEnchroachment. The spinner selects position 0 when
                        // it is first attached, so the field starts as "".
                        if (position == 0) {
                            strEnchroachment = "";
                        } else {
                            strEnchroachment = cropEnchroachmentAdapter.getItem(position);
                            showEnchroachmentDialog(mList.get(position - 1).getCropid());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an adapter of the comma-separated purposes after a prompt entry.
     */
    private void setCropPurpose(String purpose) {
        ArrayAdapter<String> cropPurposeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        cropPurposeAdapter.add("फसल का उद्देश्य");
        cropDto = new CropDetailDto();
        ArrayList<String> mList = new ArrayList<>();
        cropPurposeAdapter.addAll(purpose.split(","));
        cropPurposeAdapter.addAll(mList);
    }

    /**
     * Clears the earlier method choice, loads the methods for the given category and type, and
     * shows a non-cancelable multi-choice dialog. The answer is handled later in the button
     * callback.
     */
    private String setIrregationMethodSpinner(String cropID, String mCropCategory, String cropType) {
        irrigationMethod = "";
        checkedItemIdOfIrriMethod = "";
        ArrayList<CropDetailDto> mList = dbHelper.getIrrigationMethodList(mCropCategory, cropType);
        ArrayList<String> preferencedatalist = new ArrayList<>();
        for (CropDetailDto cropDetail : mList) {
            String cropname = cropDetail.getCropnameh();
            preferencedatalist.add(cropname);
        }
        // The array is sized from mList, which gives the same length as the names list, so every
        // entry has a checkbox with its matching id.
        CharSequence[] cs = preferencedatalist.toArray(new CharSequence[mList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        boolean[] checkedItemIds = new boolean[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            checkedItemIds[i] = false;
        }

        // The dialog keeps the checked flags in this array, and the positive button reads it
        // afterwards.
        builder.setMultiChoiceItems(cs, checkedItemIds, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which,
                                boolean isChecked) {
                checkedItemIds[which] = isChecked;

            }
        });

        // Set the action buttons
        builder.setCancelable(false);

        builder.setTitle("सिंचाई की पद्धति चुनें");
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                for (int i = 0; i < mList.size(); i++) {
                    if (checkedItemIds[i]) {
                        txtIrrigationMethod.setVisibility(View.VISIBLE);
                        txtIrrigationMethod.setText(txtIrrigationMethod.getText() + mList.get(i).getCropnameh().toString() + ",");
                        // Newly checked ids are put in front of the ones checked earlier in
                        // this dialog.
                        checkedItemIdOfIrriMethod = mList.get(i).getCropid() + "," + checkedItemIdOfIrriMethod;
                        irrigationMethod = mList.get(i).getCropnameh() + "," + irrigationMethod;
                    }
                }

                // Removes one trailing comma. Checking ids 3 and then 7 builds "7,3," and stores
                // "7,3".
                checkedItemIdOfIrriMethod = checkedItemIdOfIrriMethod.replaceAll(",$", "");
                irrigationMethod = irrigationMethod.replaceAll(",$", "");
                Log.e("name  and id ", checkedItemIdOfIrriMethod + " and " + irrigationMethod);
                // If nothing was checked, the message is shown and the irrigation spinner is
                // rebuilt, which returns it to its prompt.
                if (txtIrrigationMethod.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                    setIrregationSpinner();
                }

            }
        });

        AlertDialog alert = builder.create();
        alert.show();
        // The dialog is answered later on the UI thread, so this returns the value at show time,
        // which the reset above has made empty.
        return irrigationMethod;
    }

    /**
     * Shows the irrigation-resource dialog for mList. Confirming at least one resource records the
     * ids and names and then opens the method dialog; cancelling puts the spinner back on its
     * prompt.
     */
    private String setIrregationResourceInSingleAndMixCrop(final ArrayList<CropDetailDto> mList, final ArrayList<String> preferencedatalist, final ArrayList<String> preferencedatalistID) {
        // Only the ids are reset here. txtIrrigationResource and irrigationResource keep whatever
        // they held before, and the checked names are appended to them.
        checkedItemId = "";
        CharSequence[] cs = preferencedatalist.toArray(new CharSequence[mList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        boolean[] checkedItemIds = new boolean[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            checkedItemIds[i] = false;
        }

        builder.setMultiChoiceItems(cs, checkedItemIds, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which,
                                boolean isChecked) {
                checkedItemIds[which] = isChecked;

            }
        });

        // Set the action buttons
        builder.setCancelable(false);

        builder.setTitle("सिंचाई का साधन चुने");
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                for (int i = 0; i < mList.size(); i++) {
                    if (checkedItemIds[i]) {
                        linearIrrigationResource.setVisibility(View.VISIBLE);
                        txtIrrigationMethod.setVisibility(View.VISIBLE);
                        txtIrrigationResource.setText(txtIrrigationResource.getText() + mList.get(i).getCropnameh().toString() + ",");
                        // Ids are put in front of the ones checked earlier in this pass, so
                        // checking ids 2 and then 5 gives "5,2," before the trailing comma is
                        // removed.
                        checkedItemId = mList.get(i).getCropid() + "," + checkedItemId;
                        irrigationResource = mList.get(i).getCropnameh() + ",," + irrigationResource;
                    }
                }

                checkedItemId = checkedItemId.replaceAll(",$", "");
                irrigationResource = irrigationResource.replaceAll(",$", "");
                // An empty resource text means nothing was checked. The spinner is then rebuilt
                // instead of going on to the method dialog.
                if (txtIrrigationResource.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                    setIrregationSpinner();
                } else {
                    // The method dialog is always opened with the fixed category and type shown
                    // here; the crop id argument is not used to choose the list.
                    setIrregationMethodSpinner("", "12 Number", "सिंचाई पद्धित");
                }

            }
        });
        // Cancelling selects position 0, which runs the spinner listener's reset branch, and also
        // clears both texts directly.
        builder.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                spinIrregation.setSelection(0);
                txtIrrigationResource.setText("");
                txtIrrigationMethod.setText("");
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
        return irrigationResource;
    }

    /**
     * Callback from MonthYearPickerDialog. The month is stored exactly as the picker delivers it,
     * with no offset, and the label shows "month-year".
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.txtSelectDate.setText(month + "-" + year);
        this.strSowingMonth = month + "";
        this.strSowingYear = year + "";
    }

    /**
     * Maps an irrigation title to the khasra codes picked for it in showKhasraList. It is cleared
     * whenever the irrigation spinner changes.
     */
    private HashMap<String, String> irrigationKhasraMap = new HashMap<>();

    /**
     * Lists the village's khasra for one irrigation title in a multi-select dialog and records the
     * picked ones under that title. It always returns true and does not wait for the user's
     * answer.
     */
    private boolean showKhasraList(String title) {
        ArrayList<Integer> preselectedIds = new ArrayList<>();

        ArrayList<String> khasraForIrregation = dbHelper.getKhasraForIrregation(title, villageCode);
        ArrayList<MultiSelectModel> khasraForIrregationList = new ArrayList<>();
        for (int i = 0; i < khasraForIrregation.size(); i = i + 1) {
            // Dialog ids are positions counted from 1, so the first khasra has id 1. Nothing is
            // preselected, because the preselected list stays empty.
            khasraForIrregationList.add(new MultiSelectModel(i + 1, khasraForIrregation.get(i)));
        }

        MultiSelectDialog multiSelectDialog = new MultiSelectDialog()
                .title("सिंचाई हेतु खसरा चुनें") //setting title for dialog
                .titleSize(25)
                .positiveText("चुनें")
                .negativeText("रद्द करें")
                .setMinSelectionLimit(1) //you can set minimum checkbox selection limit (Optional)
                .setMaxSelectionLimit(khasraForIrregationList.size()) //you can set maximum checkbox selection limit (Optional)
                .preSelectIDsList(preselectedIds) //List of ids that you need to be selected
                .multiSelectList(khasraForIrregationList) // the multi select model list with ids and name
                .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                    @Override
                    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                // Keeps the part of each picked name before " - " and prefixes it with "KH", with
                // no separator. Picks "12 - x" and "15 - y" give "KH12KH15".
                StringBuffer sb= new StringBuffer();

                        for (int i = 0; i < selectedIds.size(); i++) {
                            try {
                                sb.append("KH"+selectedNames.get(i).split(" - ")[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        irrigationKhasraMap.put(title, sb.toString());
                    }

                    @Override
                    public void onCancel() {
                        Log.d("TAG", "Dialog cancelled");
                    }
                });
        multiSelectDialog.show(getActivity().getSupportFragmentManager(), "multiSelectDialog");
        // Two seconds after the dialog opens, a message appears if the query found at most one
        // khasra. It tells the user to enter this irrigation source in the 12-number entry first.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (khasraForIrregation.size() <= 1) {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("सिंचाई हेतु खसरा?")
                                    .setMessage("सिंचाई हेतु खसरा प्राप्त नहीं हुआ कृपया पहले 12 नंबर प्रविष्ट में सिंचाई के साधन (" + title + ") को दर्ज करें")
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
     * Stores the given location as the current coordinates and returns the straight-line distance
     * to the khasra's recorded point, in kilometres rounded to three places. The khasra is looked
     * up by villageCode and strKhasraId.
     */
    private double calcDistance(Location location) {
        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(villageCode, strKhasraId);
        Location khasraLocation = new Location("");
        khasraLocation.setLatitude(location.getLatitude());
        khasraLocation.setLongitude(location.getLongitude());
        strCurrentLatitude = "" + location.getLatitude();
        strCurrentLongitude = "" + location.getLongitude();
        Location loc2 = new Location("");
        loc2.setLatitude(Double.parseDouble(landRecordDto.getLatitude()));
        loc2.setLongitude(Double.parseDouble(landRecordDto.getLongitude()));
        float distanceInMeters = khasraLocation.distanceTo(loc2);
        // Metres are divided by 1000 and rounded, so 1234.5678 m becomes 1.2345678 and then 1.235
        // km.
        double distance = distanceInMeters / 1000;
        distance = Math.round(distance * 1000.0) / 1000.0;
        Toast.makeText(getActivity().getApplicationContext(), "खसरा नंबर " + landRecordDto.getKhasraNumber() + " से आप की दूरी " + distance, Toast.LENGTH_SHORT).show();
        return distance;
    }

    /**
     * Returns false when either location permission is missing, asking for both on Android M and
     * later. Otherwise it returns true, and if GPS or the network provider is off it also starts
     * the location-settings request.
     */
    private boolean locationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_CODE);

            }
            return false;
        } else {
            // Both providers must be on. If either one is off, the settings request is shown.
            if (!(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(getActivity());
            } else {
                Log.e("denied", "GPS_PROVIDER_Enable");
            }

            return true;
        }
    }

    /**
     * Asks Play services whether the current location settings can serve a balanced-power request.
     * If not, it shows the system dialog that offers to turn location on.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        // Requests updates every 10 seconds and accepts them as often as every 5 seconds, at
        // balanced power accuracy.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // Asks for the dialog to be shown even when the user turned it down before.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // RESOLUTION_REQUIRED starts the system dialog against the activity, so its result
                // goes to the activity under REQUEST_CHECK_SETTINGS. Other codes, including
                // success, only log or do nothing.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Open Dialog For Allow The Location
                            status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("LocationSettings", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("LocationSettings",
                                "Location settings are inadequate, and cannot be " +
                                        "fixed here. Dialog not created.");
                        break;
                }
            }
        });

    }

    /**
     * Dialog with one switch that chooses between preference-based crop data and all crop data.
     * The switch label names the current mode and the side label names the other mode.
     */
    public void cropTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getLayoutInflater().inflate(R.layout.dialog_crop_type, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        SwitchCompat switch_preference_all_data = view.findViewById(R.id.switch_preference_all_data);
        TextView tv_switch_preference_all_data = view.findViewById(R.id.tv_switch_preference_all_data);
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // commit() writes the flag synchronously. The change affects inIt's crop-type
                // source the next time inIt runs.
                spCropPreference.edit().putBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, b).commit();
                if (b) {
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
     * Opens a full-screen dialog for the encroacher's details, with a circular reveal on show and
     * a reverse reveal on the back key.
     */
    public void showEnchroachmentDialog(String mEnchroacmentCropId) {
        final View dialogView = View.inflate(getActivity(), R.layout.dialog_enchroachment_detail, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        final EditText edtName = dialogView.findViewById(R.id.edt_name);
        final EditText edtFatherName = dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail = dialogView.findViewById(R.id.edt_detail);
        Button btnSave = dialogView.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtName.getText().toString();
                String fatherName = edtFatherName.getText().toString();
                String address = edtAddress.getText().toString();
                String detail = edtDetail.getText().toString();

                // The four fields are checked in order: name, father's or husband's name, address,
                // then detail. The first empty one is reported and the dialog stays open.
                if (name.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (fatherName.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (address.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (detail.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    // The joined string uses "#" between the encroachment text and the four
                    // details. The separate fields are what setDto saves.
                    encString = strEnchroachment + "#" + name + "#" + fatherName + "#" + address + "#" + detail;
                    encName = name;
                    encFatherName = fatherName;
                    encAddress = address;
                    encDetail = detail;
                    dialog.cancel();
                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);
            }
        });

        // Returning true consumes the back key, so the dialog closes only when the hide animation
        // ends.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    return true;
                }
                return false;
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Plays a circular reveal on the dialog's root view. When b is true it grows; when b is false
     * it shrinks, then dismisses the dialog and hides the view, so dialog must be non-null in that
     * case.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        // The radius is the view's diagonal, so the circle covers the whole view; a 300 by 400
        // view gives 500.
        int endRadius = (int) Math.hypot(w, h);

        // The centre is taken from the encroachment spinner: horizontally at its middle, and
        // vertically 56 pixels below its bottom edge, measured in the spinner's parent
        // coordinates.
        int cx = (int) (spinEnchroacment.getX() + (spinEnchroacment.getWidth() / 2));
        int cy = (int) (spinEnchroacment.getY()) + spinEnchroacment.getHeight() + 56;


        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {

            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);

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

    /**
     * Receives the crops chosen in CustomCropsDFragment and rebuilds all the crop strings from
     * scratch. An empty set leaves the builders empty, so the add button will keep refusing to
     * save.
     */
    @Override
    public void onSubmit(HashSet<CropDetailDto> selectedCrops) {
        cropIds = new StringBuilder();
        cropsName = new StringBuilder();
        cropsVariety = new StringBuilder();
        cropsPurpose = new StringBuilder();
        cropsSeedOrigin = new StringBuilder();
        // Ids and names are appended in the same pass, so position i in the ids matches position i
        // in the names, even though the order of a HashSet is not fixed. Ids 11 and 42 with names
        // A and B give "11-42" and "A-B".
        for (CropDetailDto cropDetailDto : selectedCrops) {
            cropIds.append(cropDetailDto.getCropid()).append("-");
            cropsName.append(cropDetailDto.getCropnameh()).append("-");
            cropsVariety.append(cropDetailDto.getCropveriety()).append("-");
            cropsPurpose.append(cropDetailDto.getCroppurpose()).append("-");
            cropsSeedOrigin.append(cropDetailDto.getCropseason()).append("-");
            // The trimmed strings, the crop label and the slider are refreshed on every pass, so
            // the values left after the last pass cover all chosen crops.
            selectedCustomCropsString = cropsName.substring(0, cropsName.length() - 1);
            selectedCustomCropsIdString = cropIds.substring(0, cropIds.length() - 1);
            tvMixCrops.setText(selectedCustomCropsString);
            // Called once per selected crop. Only the last call, made with the full name list,
            // decides the slider and mixCropValues.
            setMixCropRatio(strCropId, selectedCustomCropsString);
        }
    }
}

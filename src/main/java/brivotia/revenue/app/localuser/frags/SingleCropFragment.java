/*
 * Collects one single-crop sowing entry for the khasras chosen on the previous screen and stores
 * it through DatabaseHelper. Launch extras are read first and drive everything after: TYPE_TAG
 * filters the crop list, ACTIVITY picks one of three area and save paths, and BTN_TAG decides
 * whether the crop name is locked and whether existing entries are replaced. The spinners cascade:
 * crop name fills method, variety and sub-variety, and the irrigation choice opens a resource
 * dialog and then a method dialog. Photos come back from CameraCropCaptureActivity. addCrop checks
 * the inputs and the khasra area, then setDto builds a SavedCropDto from the fields these steps
 * filled and inserts it.
 */
package brivotia.revenue.app.localuser.frags;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.AutoCompleteTextView;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.abdeveloper.library.MultiSelectDialog;
import com.abdeveloper.library.MultiSelectModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.Prefs;
import brivotia.revenue.app.dashboard.dto.CropPrefrenceData;
import brivotia.revenue.app.girdavari.adapter.AutoCompleteAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.fragment.CropType;
import brivotia.revenue.app.girdavari.main.CameraCropCaptureActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.MonthYearPickerDialog;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.localuser.FilledKhasraDetailActivity;
import brivotia.revenue.app.localuser.LYKhasraListActivity;
import brivotia.revenue.app.localuser.SelectCropTypeActivity;

/**
 * Implements the date-set callback so MonthYearPickerDialog can report a month and year, and the
 * auto-complete listener so a crop picked in the search box narrows the crop-name spinner to that
 * one crop. Many fields are public static, so their values outlive this instance and can be read
 * by other screens.
 */
public class SingleCropFragment extends Fragment implements DatePickerDialog.OnDateSetListener, AutoCompleteAdapter.ContactsAdapterListener {
    /**
     * Filled from the CROP_NAME and CROP_AREA extras. selectedCropName preselects and can lock the
     * crop-name spinner, and selectedCropArea prefills the area field when it is not empty.
     */
    public static String selectedCropArea = "", selectedCropName = "";
    /**
     * Id of the crop currently chosen. Each loop that fills tempList overwrites it, so until the
     * spinner listener maps a selection back to an id, it holds the id of whichever crop was added
     * last.
     */
    public static String strCropId = "";
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    /**
     * Maps crop id to the display name for the crop-name spinner and is rebuilt whenever that
     * spinner's source changes. The spinner listener finds the id by value, so if two ids share
     * one name, the entry visited last in the map's iteration order wins.
     */
    public static HashMap<String, String> tempList = new HashMap<>();
    public static String imgPath;
    public static  String TYPE_TAG ="";
    public static  String BTN_TAG ="";
    public static  String IS_DESCREPANCY ="";
    public static  String strUniqCropID ="";
    public static double FARTHEST_DISTANCE = 0;
    /**
     * Becomes true only when photo 1 returns from the camera. It gates addCrop for geotagged
     * khasras and is the point at which the optional photo slots become clickable.
     */
    private boolean mandatoryPhotoProvided = false;
    private ArrayList<CropDetailDto> cropList = new ArrayList<>();
    /**
     * Raw IS_GEOTAG extra. The static isGeoTag below is true only when this extra is set and the
     * database also reports the khasra as geotagged.
     */
    boolean IS_GEOTAG = false;
    public static boolean isGeoTag = false;
    CardView cropPurposeCard;
    String encString = "";
    public static boolean isEUparjanBhawantar = false;
    String villageCode = "", villageName = "";
    /**
     * strSowingMonth holds whichever date was picked last: a bare month number from the month-year
     * picker or a full day-month-year text from the calendar picker.
     */
    String strIrregation = "", strSowingMonth = "", strKhasraNo = "";
    String strSowingDate = "";
    String strSowingDate2 = "";
    String strSowingYear = "", CropPurpose = "";
    String IrrigationPattern = "";
    private CropDetailDto cropDetailDtoPrefrenced;
    String encDetail = "";
    String encAddress = "";
    String encFatherName = "";
    String encName = "";
    String encchroachment = "";
    DatabaseHelper dbHelper;
    int checkedItemCount = 0;
    /**
     * Irrigation resource rows loaded when the irrigated option is chosen, and emptied when the
     * prompt or the unirrigated option is chosen.
     */
    ArrayList<CropDetailDto> mList = new ArrayList<>();
    private static final int REQUEST_CODE_CAMERA = 100, LOCATION_CODE = 4;
    /**
     * File names returned by the camera for photos 1 to 3. setDto joins them with commas, so an
     * unused slot stays an empty string; with only photo 1 the result reads "name1,,".
     */
    private String pictureImagePath = "";
    private String pictureImagePath2 = "";
    private String pictureImagePath3 = "";
    /**
     * Parsed from the CROP_PREFERENCE_DATA JSON in inIt. It is the only source
     * getCropNameFromPrefrences reads, so it must be loaded before any crop list is built from
     * preferences.
     */
    private ArrayList<CropPrefrenceData> cropPreferenceDataArrayList = new ArrayList<>();
    Spinner spinCropVariety, spinCropName, spinSubCropVariety, spinCropMethod, spinIrregation, spinCropPurpose, spinEnchroacment, spinIrrigationMethod;
    TextView txtSelectDate, tv_photo_title, txt_select_date_for_all_crops;
    LinearLayout linearCropTime, linearIrrigationResource;
    RadioGroup rg_date;
    AutoCompleteTextView txtSearch;
    CropDetailDto cropDto;
    ImageView cropImage, cropImage2, cropImage3;
    EditText edtLandArea;
    TextView txtRemainingArea, txtIttigationText, txtIrrigationMethod, txtIrrigationResource, txtVillageName;
    View snackbar;
    CardView cardEnchroachment, card_farmer_variety;
    Button btnAddCrop;
    String irrigationResource = "", irrigationMethod = "", strKhasraId = "", strVariety = "", strIrrigationMethod = "", strSubVariety = "", strCropPurpose = "",
            strEnchroachment = "", strCropType = "", strSowingMethod = "", strIrrigationResource = "", strCropName = "", strLandUnit = "", strSowingLandArea = "", strPumps = "";
    int selectedCount = 0;
    Intent intent;
    AutoCompleteAdapter adapter;
    String KHASRA_ID = "";
    private android.widget.ArrayAdapter<String> adapterKhasraList;
    private HashMap<String, String> irrigationKhasraMap = new HashMap<>();
    String ids = "";
    String totalAreaOfSelectedKhasra = "";
    /**
     * Entered area rounded to three decimals in addCrop, then passed to setDto as the saved area
     * on the Filled and Edit paths.
     */
    double roundTotalAreaOfSelectedKhasra = 0;
    // activity which called this fragment
    String ACTIVITY = "";
    String LAND_OWNER_ID = "", FARMER_NAME = "", KHASRA_NUMBER = "", LAND_TYPE = "";
    /**
     * Comma-separated irrigation resource ids from the resource dialog, or the unirrigated
     * option's own text when that option is chosen. setDto saves it as the irrigation system.
     */
    String checkedItemId = "";
    /**
     * Comma-separated irrigation method ids from the method dialog. setDto saves it as the
     * irrigation pattern.
     */
    String checkedItemIdOfIrriMethod = "";
    /**
     * strIsEuparjanBhawantar becomes "Y" or "N" from its alert buttons. The two coordinate fields
     * hold the location returned with the camera result and are left empty until a photo comes
     * back.
     */
    String strIsEuparjanBhawantar = "", strCurrentLatitude = "", strCurrentLongitude = "", croppurpose = "";
    private LocationManager locationManager;
    private Uri uri;
    private SharedPreferences spCropPreference;
    /**
     * Base64 of photo 1. addCrop only tests whether it is empty, as a sign that the required photo
     * exists.
     */
    String imageBase64 = "";
    String cropVarietyAccordingToFarmer = "";
    private int photoNumber = 0; // 1 is the mandatory photo, 2 and 3 are optional

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getIntentData must run before inIt, because inIt, cropEntryCheck and
        // getAreaOfSelectedKhasra all read the extras it stores.
        View view = inflater.inflate(R.layout.fragment_single_crop, container, false);
        // Installs a VM policy with no checks enabled. It replaces any earlier policy for the
        // whole process, not just for this fragment.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        getIntentData();
        inIt(view);
        // Runs after inIt because it writes into edtLandArea and txtRemainingArea, which inIt
        // looks up.
        getAreaOfSelectedKhasra(selectedCropArea);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the shared flag on SelectCropTypeActivity whenever this fragment stops, including
        // when it is hidden without being destroyed.
        SelectCropTypeActivity.active = false;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // Called by MonthYearPickerDialog with the year as i and the month as i1. The label shows
        // the month, a hyphen, then the year, and the two parts are also kept apart for setDto.
        txtSelectDate.setText(i1 + "-" + i);
        strSowingMonth = "" + i1;
        strSowingYear = "" + i;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_CAMERA is the request code passed to startActivityForResult in
        // selectImageFromCamera.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            // The camera activity returns the image name it was given; the character right after
            // the first underscore tells which photo slot it fills.
            String imageName = data.getExtras().getString("IMAGE_NAME", "");

            String photoDigit = null;
            if (imageName != null) {
                // Takes the single character after the first underscore; for "ab_3x" the
                // underscore is at index 2, so the digit is "3" and the slot is pictureImagePath3.
                // With no underscore, indexOf gives -1 and the first character is taken instead.
                photoDigit = imageName.substring(imageName.indexOf("_") + 1, imageName.indexOf("_") + 2);
            } else {
                photoDigit = "";
            }
            int pos;
            // Maps the digit "1", "2" or "3" to slot 0, 1 or 2. Any other character gives -1,
            // which stores no path.
            switch (photoDigit) {
                case "1":
                    pos = 0;
                    break;
                case "2":
                    pos = 1;
                    break;
                case "3":
                    pos = 2;
                    break;
                default:
                    pos = -1;
            }
            switch (pos) {
                case 0:
                    pictureImagePath = imageName;
                    break;
                case 1:
                    pictureImagePath2 = imageName;
                    break;
                case 2:
                    pictureImagePath3 = imageName;
                    break;
            }
            // Coordinates captured with the photo. setDto prefers them over the activity-wide
            // location when both are non-empty.
            strCurrentLatitude = data.getExtras().getString("LAT_COOR", "");
            strCurrentLongitude = data.getExtras().getString("LONG_COOR", "");
            Uri uri = Uri.parse(imageName);

            // The preview is chosen by photoNumber, which initiateCamera set before launching, not
            // by the digit parsed from the name. Photo 1 also turns on the listeners for photos 2
            // and 3.
            if (photoNumber == 1) {
                cropImage.setImageURI(uri);
                mandatoryPhotoProvided = true;
                setListenerForOptionalPhoto();
            } else if (photoNumber == 2) {
                cropImage2.setImageURI(uri);
            } else if (photoNumber == 3) {
                cropImage3.setImageURI(uri);
            }
            // Always re-encodes photo 1, whichever photo just returned. If pictureImagePath is
            // still empty, decodeFile returns null, the encode throws, the catch swallows it and
            // imageBase64 keeps its earlier value.
            try {
                Bitmap photo = BitmapFactory.decodeFile(pictureImagePath);
                imageBase64 = getStringFromBitmap(photo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onContactSelected(CropDetailDto cropDetailDto) {
        // Narrows the spinner to the chosen crop. With one entry, setCropNameSpinner adds no
        // prompt, so that crop is selected at once and its method and variety lists load.
        txtSearch.setText("" + cropDetailDto.getCropnameh());
        adapter.notifyDataSetChanged();
        tempList = new HashMap<>();
        strCropName = cropDetailDto.getCropnameh();
        strCropId = cropDetailDto.getCropid();
        tempList.put(strCropId, strCropName);
        setCropNameSpinner(tempList, "single", getActivity());
        txtSearch.clearFocus();
    }


    /**
     * Rebuilds the full crop-name list from preferences or the database, depending on the shared
     * flag. It follows the same steps as the initial load in inIt and is callable from outside.
     */
    public void clearSpinner(Context context) {
        ArrayList<CropDetailDto> landList = new ArrayList<>();
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            landList = getCropNameFromPrefrences(strCropType, TYPE_TAG);
        } else {
            landList.clear();
            landList = dbHelper.getCropNameAndIdForSingleCrop(strCropType, TYPE_TAG);
        }
        tempList = new HashMap<>();
        for (int i = 0; i < landList.size(); i++) {
            strCropName = landList.get(i).getCropnameh();
            strCropId = landList.get(i).getCropid();
            tempList.put(strCropId, strCropName);
        }
        setCropNameSpinner(tempList, "single", context);
    }


    private void getIntentData() {
        // get Intent Data
        intent = getActivity().getIntent();
        // ACTIVITY and TYPE_TAG are later used with equalsIgnoreCase on the receiver side without
        // a null check, so the launching activity must supply both. Only BTN_TAG is defaulted to
        // empty here.
        ACTIVITY = intent.getStringExtra("ACTIVITY");
        LAND_OWNER_ID = intent.getStringExtra("LAND_OWNER_ID");
        FARMER_NAME = intent.getStringExtra("FARMER_NAME");
        KHASRA_NUMBER = intent.getStringExtra("KHASRA_NUMBER");
        LAND_TYPE = intent.getStringExtra("LAND_TYPE");
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");
        KHASRA_ID = intent.getStringExtra("KHASRA_ID");
        TYPE_TAG = intent.getStringExtra("TYPE_TAG");
        IS_DESCREPANCY = intent.getStringExtra("DESCREPANCY");
        BTN_TAG = intent.getStringExtra("BTN_TAG");
        if (BTN_TAG == null) {
            BTN_TAG = "";
        }
        strUniqCropID = intent.getStringExtra("strUniqCropID");
        strKhasraNo = intent.getStringExtra("strKhasraNo");
        selectedCropName = intent.getStringExtra("CROP_NAME");
        selectedCropArea = intent.getStringExtra("CROP_AREA");
        // Missing extras give null strings here; for FARTHEST_DISTANCE a missing extra gives 0.
        FARTHEST_DISTANCE = intent.getDoubleExtra("FARTHEST_DISTANCE",0);
    }

    private void searchCropHint() {
        // The search list always comes from the database with TYPE_TAG as the category, even when
        // the spinner is filled from preferences.
        ArrayList<CropDetailDto> landList = dbHelper.getCropNameAndIdForSingleCrop(strCropType, TYPE_TAG);

        // A threshold of 0 lets the dropdown suggest from the first character typed.
        txtSearch.setThreshold(0);
        adapter = new AutoCompleteAdapter(getActivity(), R.layout.activity_main, R.id.lbl_name, landList, this);
        txtSearch.setAdapter(adapter);
    }


    private void inIt(View view) {
        linearIrrigationResource = view.findViewById(R.id.linear_irrigation_resource);
        linearCropTime = view.findViewById(R.id.linear_crop_time);
        snackbar = view.findViewById(R.id.snackbar);
        txtSearch = view.findViewById(R.id.txt_search);
        cropImage = view.findViewById(R.id.btn_capture_img);
        cropImage2 = view.findViewById(R.id.btn_capture_img2);
        cropImage3 = view.findViewById(R.id.btn_capture_img3);
        txtSelectDate = view.findViewById(R.id.txt_select_date);
        tv_photo_title = view.findViewById(R.id.tv_photo_title);
        txt_select_date_for_all_crops = view.findViewById(R.id.txt_select_date_for_all_crops);
        rg_date = view.findViewById(R.id.rg_date);
        rg_date.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // Reads the checked id from the group, and -1 means a clear event with
                        // nothing checked. The button itself is looked up through the activity's
                        // view tree.
                        int radioId = rg_date.getCheckedRadioButtonId();
                        if (radioId == -1) {
                            return;
                        }
                        RadioButton radioButton = (RadioButton) getActivity().findViewById(radioId);
                        String btnText = radioButton.getText()
                                .toString();
                        // For the first option, the button's text is written into txtSelectDate
                        // and the field is hidden. addCrop reads that label as the second sowing
                        // date, so this choice needs no picker.
                        if (btnText.equalsIgnoreCase("वर्ष 2010 के पूर्व")) {
                            txtSelectDate.setVisibility(View.GONE);
                            txtSelectDate.setText(btnText);
                            txtSelectDate.setClickable(false);
                        }
                        // The second option shows the label again, resets it to its prompt text
                        // and makes it clickable, so the month-year picker is needed.
                        if (btnText.equalsIgnoreCase("वर्ष 2010 के पश्चात")) {
                            txtSelectDate.setVisibility(View.VISIBLE);
                            txtSelectDate.setText("फसल लगाने का समय");
                            txtSelectDate.setClickable(true);

                        }
                    }
                });

        // The database helper and shared preferences are fetched here, before the text watcher and
        // the crop load that both use them.
        dbHelper = DatabaseHelper.getInstance(getActivity());
        spCropPreference = Prefs.with(getActivity()).getSharedPreferences();
        txtSearch.addTextChangedListener(
                new TextWatcher() {
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Clearing the search box restores the full crop list. Typed text is left
                        // to the auto-complete adapter and does not rebuild the spinner.
                        if (TextUtils.isEmpty(s)) {
                            ArrayList<CropDetailDto> landList = new ArrayList<>();
                            if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
                                landList = getCropNameFromPrefrences(strCropType, TYPE_TAG);
                            } else {
                                landList = dbHelper.getCropNameAndIdForSingleCrop(strCropType, TYPE_TAG);
                            }
                            tempList = new HashMap<>();
                            for (int i = 0; i < landList.size(); i++) {
                                strCropName = landList.get(i).getCropnameh();
                                strCropId = landList.get(i).getCropid();
                                tempList.put(strCropId, strCropName);
                            }
                            setCropNameSpinner(tempList, "single", getActivity());
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void afterTextChanged(Editable s) {

                    }
                });

        // Crop preference data is parsed before the crop list is built, because the preference
        // branch reads cropPreferenceDataArrayList. An empty saved string leaves the list empty.
        if (!spCropPreference.getString("CROP_PREFERENCE_DATA", "").equalsIgnoreCase("")) {
            Gson gson = new Gson();
            String json = spCropPreference.getString("CROP_PREFERENCE_DATA", "");
            Type type = new TypeToken<ArrayList<CropPrefrenceData>>() {
            }.getType();
            cropPreferenceDataArrayList = gson.fromJson(json, type);
        }
        cropPurposeCard = view.findViewById(R.id.purpose_card);
        card_farmer_variety = view.findViewById(R.id.card_farmer_variety);
        cardEnchroachment = view.findViewById(R.id.card_enchrochment);
        btnAddCrop = view.findViewById(R.id.crop_added);
        edtLandArea = view.findViewById(R.id.edt_land_area);
        txtRemainingArea = view.findViewById(R.id.txt_remaining_area);
        txtIttigationText = view.findViewById(R.id.txt_irrigation_text);
        txtIrrigationMethod = view.findViewById(R.id.txt_irrigation_method);
        txtIrrigationResource = view.findViewById(R.id.txt_irrigation_resource);
        spinCropVariety = view.findViewById(R.id.spin_crop_variety);
        spinCropMethod = view.findViewById(R.id.spin_crop_method);
        spinIrregation = view.findViewById(R.id.spin_irregation);
        spinCropName = view.findViewById(R.id.spin_crop_name);
        spinSubCropVariety = view.findViewById(R.id.spin_new_crop_method);
        spinCropPurpose = view.findViewById(R.id.spin_crop_purpose);
        spinEnchroacment = view.findViewById(R.id.spin_enchroacment);

        // Preference or database source is chosen by the shared SET_CROP_DATA_Via_PREFERENCE flag,
        // and TYPE_TAG is passed as the category filter in both cases.
        ArrayList<CropDetailDto> landList = new ArrayList<>();
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            landList = getCropNameFromPrefrences(strCropType, TYPE_TAG);
        } else {
            landList.clear();
            landList = dbHelper.getCropNameAndIdForSingleCrop(strCropType, TYPE_TAG);
        }
        tempList = new HashMap<>();
        for (int i = 0; i < landList.size(); i++) {
            strCropName = landList.get(i).getCropnameh();
            strCropId = landList.get(i).getCropid();
            tempList.put(strCropId, strCropName);
        }
        setCropNameSpinner(tempList, "single", getActivity());
        // Runs after the spinner fill because cropEntryCheck reads the stored intent and TYPE_TAG,
        // and it is what sets isGeoTag. onClick comes last so every view it wires up already
        // exists.
        cropEntryCheck();
        setIrregationSpinner();
        setEnchroachmentSpinner();
        searchCropHint();
        onClick();
    }

    private void onClick() {
        // CROP_DATA holds the list that setCropDetailFromPrefrences later rewrites. An empty
        // string skips parsing and keeps the empty list.
        if (!spCropPreference.getString("CROP_DATA", "").isEmpty()) {
            Gson gson = new Gson();
            String json = spCropPreference.getString("CROP_DATA", "");
            Type type = new TypeToken<ArrayList<CropDetailDto>>() {
            }.getType();
            cropList = gson.fromJson(json, type);
        }

        btnAddCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCrop();
            }
        });

        // Only photo 1 gets a listener here. Photos 2 and 3 get theirs once photo 1 has come back
        // from the camera.
        cropImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiateCamera(1);
            }
        });

        txtSelectDate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The month-year picker reports back through this fragment's onDateSet.
                        MonthYearPickerDialog pd = new MonthYearPickerDialog();
                        pd.setListener(SingleCropFragment.this);
                        pd.show(getFragmentManager(), "MonthYearPickerDialog");
                    }
                });

        txt_select_date_for_all_crops.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The calendar picker opens on today and cannot go past the current time.
                        // Month is zero-based in both Calendar and DatePicker, hence the +1 in the
                        // label.
                        Calendar calendar = Calendar.getInstance();
                        int mYear = calendar.get(Calendar.YEAR);
                        int mMonth = calendar.get(Calendar.MONTH);
                        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),

                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        txt_select_date_for_all_crops.setText(
                                                dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                        // The full day-month-year label is also stored as the
                                        // sowing month, replacing any month-only value from the
                                        // other picker.
                                        strSowingMonth = txt_select_date_for_all_crops.getText().toString();
                                    }
                                },
                                mYear,
                                mMonth,
                                mDay);
                        datePickerDialog
                                .getDatePicker()
                                .setMaxDate(System.currentTimeMillis());
                        datePickerDialog.show();
                    }
                });
    }

    private void setListenerForOptionalPhoto() {
        cropImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiateCamera(2);
            }
        });

        cropImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiateCamera(3);
            }
        });
    }

    private void initiateCamera(int photoNumberEntered) {
        // Stores the slot number before the camera is launched, so onActivityResult knows which
        // preview to update.
        photoNumber = photoNumberEntered;
        try {
            // The permission request is asynchronous and its result is not awaited; the camera is
            // launched right after, whether or not permission is granted.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectImageFromCamera();
    }

    private void cropEntryCheck() {
        // Seasonal crops use the full-date picker; all other types show the section with the year
        // radio buttons and the month-year label.
        if (TYPE_TAG.equalsIgnoreCase("Seasonal")) {
            linearCropTime.setVisibility(View.GONE);
            txt_select_date_for_all_crops.setVisibility(View.VISIBLE);
        } else {
            linearCropTime.setVisibility(View.VISIBLE);
            txt_select_date_for_all_crops.setVisibility(View.GONE);
        }
        IS_GEOTAG = intent.getBooleanExtra("IS_GEOTAG", false);
        if (IS_GEOTAG) {
            // Geotagging is required only when both the extra and the database say so for this
            // khasra. It decides the photo and coordinate checks in addCrop.
            isGeoTag = dbHelper.isGeoTag(KHASRA_ID);
        } else {
            isGeoTag = false;
        }
        if (!isGeoTag) {
            // Without geotagging, the photo title switches to the optional wording, matching the
            // relaxed checks in addCrop.
            tv_photo_title.setText(getString(R.string.txt_photo1_optional));
        }
    }

    private void selectImageFromCamera() {
        // The camera opens only once a real crop is selected. When the spinner holds a single crop
        // there is no prompt entry, so it always passes.
        if (!spinCropName.getSelectedItem().toString().equalsIgnoreCase("फसल का नाम चुनें")) {
            Intent intent=new Intent(getActivity(), CameraCropCaptureActivity.class);
            // The generated name encodes the photo number, which onActivityResult later reads back
            // from the character after the first underscore.
            intent.putExtra("IMAGE_NAME",Utility.generateImageName(strKhasraId,CropType.SINGLE_CROP,getActivity(),photoNumber));
            intent.putExtra("CROP_NAME",spinCropName.getSelectedItem().toString());
            intent.putExtra("CROP_AREA",edtLandArea.getText().toString());
            startActivityForResult(intent,REQUEST_CODE_CAMERA);
        } else {
            showAlert("कृपया फसल का चयन करें");
        }
    }

    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getActivity().getContentResolver().query(contentURI, null, null, null, null);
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

    public String getStringFromBitmap(Bitmap bitmapPicture) {
        String encodedImage;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // JPEG at quality 100, then Base64 with NO_WRAP, which gives a single line with no line
        // breaks. A null bitmap throws here.
        bitmapPicture.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);
        return encodedImage;
    }


    private void getAreaOfSelectedKhasra(String cropAreaValue) {


        // Filled path: balance is total area minus sown area, and the id is wrapped in quotes for
        // the database helper. For total 2.3456 and sown 1.1, the balance is 1.2456, times 1000 is
        // 1245.6, which rounds to 1246, giving 1.246.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = KHASRA_ID;
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");

            double balancedArea = Double.parseDouble(totalArea) - Double.parseDouble(sowingArea);
            balancedArea = Math.round(balancedArea * 1000);
            balancedArea = balancedArea / 1000;
            // A sown area larger than the total would give a negative balance, so it is floored at
            // 0.
            if (balancedArea < 0) {
                balancedArea = 0d;
            }
            // Without a passed crop area, the field is prefilled with the whole balance; with one,
            // the field shows the passed area and only the label shows the balance.
            if (cropAreaValue == null || cropAreaValue.equalsIgnoreCase("")) {
                txtRemainingArea.setText("" + balancedArea);
                edtLandArea.setText("" + balancedArea);
            } else {
                edtLandArea.setText("" + cropAreaValue);
                txtRemainingArea.setText("" + balancedArea);
            }
        }
        // Same steps as the Filled path, but the sown area comes from the edit-mode query.
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = KHASRA_ID;
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");

            double balancedArea = Double.parseDouble(totalArea) - Double.parseDouble(sowingArea);
            balancedArea = Math.round(balancedArea * 1000);
            balancedArea = balancedArea / 1000;
            if (balancedArea < 0) {
                balancedArea = 0d;
            }
            if (cropAreaValue == null || cropAreaValue.equalsIgnoreCase("")) {
                txtRemainingArea.setText("" + balancedArea);
                edtLandArea.setText("" + balancedArea);
            } else {
                edtLandArea.setText("" + cropAreaValue);
                txtRemainingArea.setText("" + balancedArea);
            }
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            // get khasras Id selected from previous screen
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                if (KhasraListAdapter.selectedList.size() == 1) {
                    ids = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                } else {
                    ids = ids + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                }
                ids = ids.startsWith(",") ? ids.substring(1) : ids;
            }

            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, ids);
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(ids);
            double balancedArea = Double.parseDouble(totalArea) - Double.parseDouble(sowingArea);
            balancedArea = Math.round(balancedArea * 1000);
            balancedArea = balancedArea / 1000;

            if (balancedArea < 0) {
                balancedArea = 0d;
            }

            if (cropAreaValue == null || cropAreaValue.equalsIgnoreCase("")) {
                txtRemainingArea.setText("" + balancedArea);
                edtLandArea.setText("" + balancedArea);
            } else {
                txtRemainingArea.setText("" + balancedArea);
                edtLandArea.setText("" + cropAreaValue);
            }

            // With one khasra, the prefilled value is wiped so the user must type the area. With
            // several, the field is made read-only, because each khasra is later saved with its
            // own full area.
            if (KhasraListAdapter.selectedList.size() == 1) {
                edtLandArea.setText("");
            }
            if (KhasraListAdapter.selectedList.size() > 1) {
                edtLandArea.setClickable(false);
                edtLandArea.setFocusable(false);
            }else {
                edtLandArea.setClickable(true);
                edtLandArea.setFocusable(true);
            }
        }
    }

    private void addCrop() {

        // Reads every input once, then runs the checks below in a fixed order. The first failing
        // check shows its message and nothing is saved.
        strSowingLandArea = edtLandArea.getText().toString();

        strCropName = spinCropName.getSelectedItem().toString();
        strIrregation = spinIrregation.getSelectedItem().toString();
        strSowingMethod = spinCropMethod.getSelectedItem().toString();
        strVariety = spinCropVariety.getSelectedItem().toString();
        strSubVariety = spinSubCropVariety.getSelectedItem().toString();
        // A date label still showing its prompt resource text counts as empty. isError is true
        // only when both date labels are empty.
        strSowingDate = txt_select_date_for_all_crops.getText().toString().equalsIgnoreCase(getString(R.string.txt_sowing_date)) ? "" : txt_select_date_for_all_crops.getText().toString();
        strSowingDate2 = txtSelectDate.getText().toString().equalsIgnoreCase(getString(R.string.txt_fasal_lagane_ka_samay)) ? "" : txtSelectDate.getText().toString();

        boolean isError = (strSowingDate + strSowingDate2).equalsIgnoreCase("");
        if (spinCropPurpose.getSelectedItem() != null) {
            // The purpose spinner holds only the crop's own purpose, saved while its card is
            // shown. Position 0 in the other spinners below is saved as an empty string.
            if (cropPurposeCard.getVisibility() != View.VISIBLE) {
                strCropPurpose = "";
            } else {
                strCropPurpose = spinCropPurpose.getSelectedItem().toString();
            }
        }

        if (spinEnchroacment.getSelectedItem() != null) {
            if (spinEnchroacment.getSelectedItemPosition() == 0) {
                strEnchroachment = "";
            } else {
                strEnchroachment = spinEnchroacment.getSelectedItem().toString();
            }
        }

        if (spinSubCropVariety.getSelectedItem() != null) {
            if (spinSubCropVariety.getSelectedItemPosition() == 0) {
                strSubVariety = "";
            } else {
                strSubVariety = spinSubCropVariety.getSelectedItem().toString();
            }
        }

        // Prompt-text checks come first, then area, then photo and coordinates for geotagged
        // khasras, then the zero area and date checks. The coordinate check fires only when both
        // latitude and longitude are empty.
        if (strCropType.equalsIgnoreCase("फसल प्रकार चुनें")) {
            Toast.makeText(getActivity(), "फसल प्रकार चुनें", Toast.LENGTH_LONG).show();
        } else if (strCropName.equalsIgnoreCase("फसल का नाम चुनें")) {
            Toast.makeText(getActivity(), "फसल का नाम चुनें", Toast.LENGTH_LONG).show();
        } else if (strSowingMethod.equalsIgnoreCase("फसल की विधि चुनें")) {
            Toast.makeText(getActivity(), "फसल की विधि चुनें", Toast.LENGTH_LONG).show();
        } else if (strVariety.equalsIgnoreCase("फसल की किस्म चुने")) {
            Toast.makeText(getActivity(), "फसल की किस्म चुने", Toast.LENGTH_LONG).show();
        } else if (strIrregation.equalsIgnoreCase("सिंचाई व्यवस्था चुने")) {
            Toast.makeText(getActivity(), "सिंचाई व्यवस्था चुने", Toast.LENGTH_LONG).show();
        } else if (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".")) {
            Toast.makeText(getActivity(), "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (isGeoTag && imageBase64.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "कृपया फसल की फोटो कैप्चर करें", Toast.LENGTH_LONG).show();
        }  else if (isGeoTag && strCurrentLatitude.equalsIgnoreCase("") && strCurrentLongitude.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "अक्षांश देशांत की स्थिति की प्रतीक्षा करें ", Toast.LENGTH_LONG).show();
        }
        else if ((Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0) == 0.0) {
            Toast.makeText(getActivity(), "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (isError) {
            Toast.makeText(getActivity(), "कृपया बुआई की तारीख दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (isGeoTag && !mandatoryPhotoProvided) {
            Toast.makeText(getActivity(), "कृपया फसल का फोटो खींचें", Toast.LENGTH_LONG).show();
        } else {
            if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                // Entered area rounded to three decimals; this value, not the raw text, is what
                // setDto saves on this path.
                roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                roundTotalAreaOfSelectedKhasra = Math.round(roundTotalAreaOfSelectedKhasra * 1000);
                roundTotalAreaOfSelectedKhasra = roundTotalAreaOfSelectedKhasra / 1000;
                // get receive intent value
                strKhasraId = intent.getStringExtra("KHASRA_ID");

                //  get Added Crops from landrecords table
                LandRecordDto khasraInfo = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, KHASRA_ID);

                CropDetailDto cropDetailFromTableName = dbHelper.getAllCropRecordFromCropId(strCropId);

                String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                // A non-empty BTN_TAG means the existing entries are being replaced, so their area
                // is not counted as sown.
                String sowingArea = BTN_TAG.equalsIgnoreCase("") ? dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'") : "0.0";

                // The path goes on only when the stored total covers the stored sown area;
                // otherwise the method returns with no message and nothing saved.
                if (Double.parseDouble(totalArea) >= Double.parseDouble(sowingArea)) {
                    double balancedArea = Double.parseDouble(totalArea) - Double.parseDouble(sowingArea);

                    double a0 = Math.round(Double.parseDouble(totalArea) * 1000);
                    double a1 = Math.round((balancedArea + Double.parseDouble(sowingArea)) * 1000);

                    // Consistency check at three decimals: with total 1.5 and sown 0.75 the
                    // balance is 0.75, and both sides round to 1.5.
                    if (Double.compare(a0 / 1000, a1 / 1000) == 0) {

                        double a = Double.parseDouble(strSowingLandArea);

                        // When existing entries are being replaced, their area is treated as zero,
                        // so the check sees only the new entry.
                        String sowingAreaOfSingleKhasra = BTN_TAG.equalsIgnoreCase("") ? dbHelper.getSowingAreaFromKhasraId(strKhasraId, "") : "";

                        if (sowingAreaOfSingleKhasra.equalsIgnoreCase("")) {
                            sowingAreaOfSingleKhasra = "0.0";
                        }
                        // Entered plus already-sown area, rounded to five decimals. With total 1.5
                        // and sown 0.75, entering 0.4 gives 1.15 and passes, while entering 0.8
                        // gives 1.55 and shows the over-area alert. The first alert condition can
                        // only hold when the stored sown area is negative.
                        double totalSowingAreaOfSingleKhasra = a + Double.parseDouble(sowingAreaOfSingleKhasra);
                        totalSowingAreaOfSingleKhasra = Math.round(totalSowingAreaOfSingleKhasra * 100000);

                        totalSowingAreaOfSingleKhasra = totalSowingAreaOfSingleKhasra / 100000;

                        if (Double.parseDouble(strSowingLandArea) > totalSowingAreaOfSingleKhasra) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else if (totalSowingAreaOfSingleKhasra > Double.parseDouble(totalArea)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else {
                            // The replaced entries are deleted and the khasra's upload flag
                            // updated only once the new row has passed the checks.
                            if (!BTN_TAG.equalsIgnoreCase("")) {
                                dbHelper.deleteCropAddedByPatwari(villageCode, strKhasraNo, "");
                                dbHelper.updateIsUploadFlagOfKhasraInLandRecord(villageCode, strKhasraNo);
                            }
                            // setDto has already inserted the record when it returns. The method,
                            // variety and season set afterwards change only the crop object that
                            // is then saved into the CROP_DATA preference list.
                            setDto(khasraInfo, cropDetailFromTableName, roundTotalAreaOfSelectedKhasra);
                            cropDetailFromTableName.setSelectedMethod(strSowingMethod);
                            cropDetailFromTableName.setSelectedVerity(strVariety);
                            cropDetailFromTableName.setCropseason(strSubVariety);

                            setCropDetailFromPrefrences(cropDetailFromTableName);

                            getActivity().finish();
                        }
                    }
                }
            }
            // Edit path: same checks as the Filled path, but both sown areas come from the
            // edit-mode queries. No entries are replaced and no season is copied onto the
            // preference object.
            if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                roundTotalAreaOfSelectedKhasra = Math.round(roundTotalAreaOfSelectedKhasra * 1000);
                roundTotalAreaOfSelectedKhasra = roundTotalAreaOfSelectedKhasra / 1000;
                // get receive intent value
                strKhasraId = intent.getStringExtra("KHASRA_ID");

                //  get Added Crops from landrecords table
                LandRecordDto khasraInfo = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, KHASRA_ID);

                CropDetailDto cropDetailFromTableName = dbHelper.getAllCropRecordFromCropId(strCropId);

                String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");

                if (Double.parseDouble(totalArea) >= Double.parseDouble(sowingArea)) {
                    double balancedArea = Double.parseDouble(totalArea) - Double.parseDouble(sowingArea);

                    double a0 = Math.round(Double.parseDouble(totalArea) * 1000);
                    double a1 = Math.round((balancedArea + Double.parseDouble(sowingArea)) * 1000);

                    if (Double.compare(a0 / 1000, a1 / 1000) == 0) {

                        double a = Double.parseDouble(strSowingLandArea);
                        String sowingAreaOfSingleKhasra = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "edit");

                        if (sowingAreaOfSingleKhasra.equalsIgnoreCase("")) {
                            sowingAreaOfSingleKhasra = "0.0";
                        }
                        double totalSowingAreaOfSingleKhasra = a + Double.parseDouble(sowingAreaOfSingleKhasra);
                        totalSowingAreaOfSingleKhasra = Math.round(totalSowingAreaOfSingleKhasra * 100000);

                        totalSowingAreaOfSingleKhasra = totalSowingAreaOfSingleKhasra / 100000;

                        if (Double.parseDouble(strSowingLandArea) > totalSowingAreaOfSingleKhasra) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else if (totalSowingAreaOfSingleKhasra > Double.parseDouble(totalArea)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else {
                            setDto(khasraInfo, cropDetailFromTableName, roundTotalAreaOfSelectedKhasra);
                            cropDetailFromTableName.setSelectedMethod(strSowingMethod);
                            cropDetailFromTableName.setSelectedVerity(strVariety);
                            setCropDetailFromPrefrences(cropDetailFromTableName);
                            getActivity().finish();
                        }
                    }
                }
            }
            if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
                // A single selected khasra gets the full area check. The raw entered value, not
                // the rounded one, becomes the saved area.
                if (KhasraListAdapter.selectedList.size() == 1) {
                    strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                    //  get Added Crops from landrecords table
                    LandRecordDto khasraInfo = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);

                    CropDetailDto cropDetailFromTableNameSelectedKhasra = dbHelper.getAllCropRecordFromCropId(strCropId);

                    String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                    String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");

                    double balancedArea = Double.parseDouble(totalArea) - Double.parseDouble(sowingArea);

                    double a0 = Math.round(Double.parseDouble(totalArea) * 1000);
                    double a1 = Math.round((balancedArea + Double.parseDouble(sowingArea)) * 1000);

                    if (Double.compare(a0 / 1000, a1 / 1000) == 0) {
                        double a = Double.parseDouble(strSowingLandArea);
                        String sowingAreaOfSingleKhasra = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                        if (sowingAreaOfSingleKhasra.equalsIgnoreCase("")) {
                            sowingAreaOfSingleKhasra = "0.0";
                        }
                        double totalSowingAreaOfSingleKhasra = a + Double.parseDouble(sowingAreaOfSingleKhasra);
                        totalSowingAreaOfSingleKhasra = Math.round(totalSowingAreaOfSingleKhasra * 100000);
                        totalSowingAreaOfSingleKhasra = totalSowingAreaOfSingleKhasra / 100000;

                        if (Double.parseDouble(strSowingLandArea) > totalSowingAreaOfSingleKhasra) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else if (totalSowingAreaOfSingleKhasra > Double.parseDouble(totalArea)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else {
                            setDto(khasraInfo, cropDetailFromTableNameSelectedKhasra, a);
                            Toast.makeText(getActivity(), "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            // Returns to the khasra list; CLEAR_TOP removes the screens stacked
                            // above an existing instance of it.
                            Intent intent = new Intent(getActivity(), LYKhasraListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            startActivity(intent);
                        }
                    }
                } else {
                    // With several khasras there is no area check, since the area field is
                    // read-only and setDto saves each khasra's own recorded area. strKhasraId is
                    // updated on each pass because setDto uses it for the satellite lookup.
                    for (int k = 0; k < KhasraListAdapter.selectedList.size(); k++) {
                        strKhasraId = KhasraListAdapter.selectedList.get(k).getKhasraid();
                        CropDetailDto cropDetailFromTableNameSelectedKhasra = dbHelper.getAllCropRecordFromCropId(strCropId);
                        LandRecordDto khasraInfo = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        setDto(khasraInfo, cropDetailFromTableNameSelectedKhasra, 0d);
                    }
                    Toast.makeText(getActivity(), "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getActivity(), LYKhasraListActivity.class);
                    intent.putExtra("VILLAGE_NAME", villageName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * Writes the location into SelectCropTypeActivity's static fields, which setDto falls back to
     * when no photo coordinates were captured.
     */
    public void updateLatLong(String latitude, String longitude, double farthest_distance) {
        SelectCropTypeActivity.strCurrentLatitude = latitude;
        SelectCropTypeActivity.strCurrentLongitude = longitude;
        SelectCropTypeActivity.distance = farthest_distance;
    }

    /**
     * Builds one saved-crop row from the crop master record, the khasra's land record and the
     * fragment's current field values, then inserts it. The area argument is used only on the
     * paths that save the entered area.
     */
    private void setDto(LandRecordDto khasraInfo, CropDetailDto cropDetailFromTableName, double roundTotalAreaOfSelectedKhasra) {
        SavedCropDto savedCropDto = new SavedCropDto();
        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropDetailFromTableName.getCropnameh());
        savedCropDto.setCroptype(cropDetailFromTableName.getCroptype());
        savedCropDto.setCropcategory(cropDetailFromTableName.getCropcategory());
        savedCropDto.setCroppattern(cropDetailFromTableName.getCroppattern());
        // A single crop is always saved as sowing sequence "1" with the mix ratio "0-0-0".
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio("0-0-0");

        // Area source by path: Filled, Edit and single-khasra selection save the passed-in entered
        // area, while multi-khasra selection saves the land record's own area.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            savedCropDto.setAreainhact("" + roundTotalAreaOfSelectedKhasra);
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() == 1) {
            // use the area entered by the user
            savedCropDto.setAreainhact("" + roundTotalAreaOfSelectedKhasra);
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() > 1) {
            savedCropDto.setAreainhact(khasraInfo.getArea());
        }
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            savedCropDto.setAreainhact("" + roundTotalAreaOfSelectedKhasra);
        }
        savedCropDto.setDistrorcode(khasraInfo.getDistrictCode());
        savedCropDto.setTehrorcode(khasraInfo.getTehsilCode());
        savedCropDto.setRicirclecode(khasraInfo.getRiCircleCode());
        savedCropDto.setHalkanumber(khasraInfo.getHalkaNumber());
        savedCropDto.setVillrorcode(khasraInfo.getVillcode());
        savedCropDto.setBhucode(khasraInfo.getBhuCode());
        savedCropDto.setFname(khasraInfo.getLandHolderName());
        savedCropDto.setFlandrecordid(khasraInfo.getLandHolderId());
        savedCropDto.setFkhasarano(khasraInfo.getKhasraNumber());
        savedCropDto.setFkhasaraarea("" + khasraInfo.getArea());

        savedCropDto.setSeason(dbHelper.getCurrentSeason());

        savedCropDto.setFaddress("");
        // Uses the first SIM's IMEI when it is non-empty, otherwise the second.
        savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        savedCropDto.setIsupload("No");
        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        savedCropDto.setVeriety(strVariety + "-" + strSubVariety);

        // One generated id serves as both the unique crop id and the unique sub-crop id, since a
        // single crop has no sub-crops.
        String strUniqId = Utility.generatedCropUniqueId(strCropId);
        savedCropDto.setUniquecropid(strUniqId);
        savedCropDto.setUniquesubcropid(strUniqId);
        savedCropDto.setKhasraid(khasraInfo.getKhasraid());
        savedCropDto.setIrrigationsystem(checkedItemId);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");
        RegistrationDto registrationDetail = dbHelper.getRegistrationDetail();

        savedCropDto.setPmobileno("" + registrationDetail.getUsermobile());
        savedCropDto.setFaadharno(registrationDetail.getUserId());
        // Patwari is P
        if (registrationDetail.getUsertype().equalsIgnoreCase("PATWARI")) {
            savedCropDto.setIntroducedby("P");
        } else if (registrationDetail.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            savedCropDto.setIntroducedby("L");
        } else if (registrationDetail.getUsertype().contains("Tehsildar")) {
            savedCropDto.setIntroducedby("T");
        } else {
            savedCropDto.setIntroducedby("S");
        }
        savedCropDto.setKhasraorder(khasraInfo.getKhasraorder());
        savedCropDto.setLandtype(khasraInfo.getLandtype());

        savedCropDto.setCropsowingmonth(strSowingMonth);
        savedCropDto.setCropsowingyear(strSowingYear);
        savedCropDto.setCropPurpose(strCropPurpose);
        savedCropDto.setIrrigationPattern(checkedItemIdOfIrriMethod);
        savedCropDto.setIseuparbhav(strIsEuparjanBhawantar);

        // photo location if available, otherwise the activity's current location
        if (!strCurrentLatitude.equals("") && !strCurrentLongitude.equals("")) {
            savedCropDto.setLatitude(strCurrentLatitude);
            savedCropDto.setLongitude(strCurrentLongitude);
        } else {
            savedCropDto.setLatitude(SelectCropTypeActivity.strCurrentLatitude);
            savedCropDto.setLongitude(SelectCropTypeActivity.strCurrentLongitude);
        }
        // The base-image field stores photo 1's file name, not its Base64 text. The image list
        // joins all three names with commas.
        savedCropDto.setCropImageBase(pictureImagePath);
        savedCropDto.setCrop_image(pictureImagePath + "," + pictureImagePath2 + "," + pictureImagePath3);

        // for enchrochement AI crop
        AICropListItem aiObject= dbHelper.getSateliteData(villageCode, strKhasraId);
        Log.e("AI Crop",""+aiObject.getCropName());
        savedCropDto.setEnchroachment(aiObject.getCropId());
        savedCropDto.setEncname(encName);
        savedCropDto.setEncfatherName(encFatherName);
        savedCropDto.setEncaddress(encAddress);
        savedCropDto.setTimestamp(new Timestamp(System.currentTimeMillis()).toString());

        // Every BTN_TAG other than the item-click tag is saved as the encroachment detail,
        // including an empty tag.
        if (!BTN_TAG.equalsIgnoreCase("TAG_CROP_ITEM_CLICK")) {
            savedCropDto.setEncdetail(BTN_TAG);
        }

        // A static flag on FilledKhasraDetailActivity chooses the insert mode, so its value from
        // that screen carries over here.
        if (FilledKhasraDetailActivity.IS_EDIT_REQUEST) {
            dbHelper.insertAddedRecord(savedCropDto, "put_edit");
        }else{
            dbHelper.insertAddedRecord(savedCropDto, "");
        }

        // Pops the activity's platform fragment manager back stack, which is separate from the
        // support manager used for the multi-select dialog.
        getActivity().getFragmentManager().popBackStack();
    }

    public void showAlert(String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setTitle("जानकारी");
        builder1.setMessage(message);
        // Not cancelable, so only the single button closes it.
        builder1.setCancelable(false)
                .setPositiveButton(
                        "ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


    private ArrayList<String> getCropTypeFromPrefrences(String strCropType) {
        ArrayList<String> cropTypeArrayList = new ArrayList<>();
        for (CropPrefrenceData cropPrefrenceData : cropPreferenceDataArrayList) {
            ArrayList<CropDetailDto> cropDetailDtoArrayList = cropPrefrenceData.getCropDetailDtoArrayList();
            for (CropDetailDto cropDetailDto : cropDetailDtoArrayList) {
                if (cropDetailDto.isSelectedForCropPreferences() && cropDetailDto.getCropcategory().equalsIgnoreCase(strCropType)) {
                    cropTypeArrayList.add(cropPrefrenceData.getCropType());
                    break;
                }
            }
        }
        return cropTypeArrayList;
    }

    private void setDefaultSpinner(String strType) {
        ArrayAdapter<String> spinnerArrayAdapterCropName = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> spinCropVarietyArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> spinSubCropVarietyArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);

        // Resets the dependent spinners to one prompt entry each. Callers here pass "single",
        // which also resets the sub-variety spinner; "type" also resets the crop name.
        if (strType.equalsIgnoreCase("single") || strType.equalsIgnoreCase("single")) {
            spinCropMethod.setAdapter(null);
            spinCropVariety.setAdapter(null);
            spinnerArrayAdapter.add("फसल की विधि चुनें");
            spinCropVarietyArrayAdapter.add("फसल की किस्म चुनें");
            spinSubCropVarietyArrayAdapter.add("किस्म का प्रकार चुने");
            spinCropMethod.setAdapter(spinnerArrayAdapter);
            spinCropVariety.setAdapter(spinCropVarietyArrayAdapter);
            spinSubCropVariety.setAdapter(spinSubCropVarietyArrayAdapter);
        }
        if (strType.equalsIgnoreCase("type")) {
            spinnerArrayAdapterCropName.add("फसल का नाम चुनें");
            spinCropName.setAdapter(spinnerArrayAdapterCropName);
            spinCropMethod.setAdapter(null);
            spinCropVariety.setAdapter(null);
            spinnerArrayAdapter.add("फसल की विधि चुनें");
            spinCropVarietyArrayAdapter.add("फसल की किस्म चुनें");
            spinCropMethod.setAdapter(spinnerArrayAdapter);
            spinCropVariety.setAdapter(spinCropVarietyArrayAdapter);

        }

        if (strType.equalsIgnoreCase("mix")) {
            spinCropMethod.setAdapter(null);
            spinCropVariety.setAdapter(null);
            spinnerArrayAdapter.add("फसल की विधि चुनें");
            spinCropVarietyArrayAdapter.add("फसल की किस्म चुनें");
            spinCropMethod.setAdapter(spinnerArrayAdapter);
            spinCropVariety.setAdapter(spinCropVarietyArrayAdapter);
        }
        // The farmer-variety card is hidden on every reset, and shown again only when a selected
        // crop has farmer varieties.
        card_farmer_variety.setVisibility(View.GONE);
    }

    /**
     * Goes through every preference group and keeps crops flagged as selected whose category
     * matches CROPper, which callers pass as TYPE_TAG. A crop in two groups is returned twice, but
     * tempList keys by id, so the spinner holds it once.
     */
    public ArrayList<CropDetailDto> getCropNameFromPrefrences(String strCropType, String CROPper) {
        ArrayList<CropDetailDto> cropTypeArrayList = new ArrayList<>();
        for (CropPrefrenceData cropPrefrenceData : cropPreferenceDataArrayList) {
            ArrayList<CropDetailDto> cropDetailDtoArrayList = cropPrefrenceData.getCropDetailDtoArrayList();
            for (CropDetailDto cropDetailDto : cropDetailDtoArrayList) {
                if (cropDetailDto.isSelectedForCropPreferences() && cropDetailDto.getCropcategory().equalsIgnoreCase(CROPper)) {
                    cropTypeArrayList.add(cropDetailDto);
                }
            }
        }
        return cropTypeArrayList;
    }
    private void openCropNameSpinner(){
        // The handler is created on the calling thread, so the background thread only schedules
        // the click. performClick runs on that thread about 100 ms later, after the new adapter is
        // set.
        final Handler handler = new Handler();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spinCropName.performClick();
                    }
                }, 100);
            }
        });

        t.start();
    }
    public void setCropNameSpinner(HashMap<String, String> mList, final String strType, Context context) {
        ArrayAdapter<String> spinnerArrayAdapterCropName = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item);
        // The prompt entry is added only when there is more than one crop. A single crop is
        // therefore selected directly, and addCrop's prompt check passes.
        if (mList.size() > 1) {
            spinnerArrayAdapterCropName.add("फसल का नाम चुनें");
        }
        cropDto = new CropDetailDto();
        // Names come in HashMap iteration order, not sorted.
        spinnerArrayAdapterCropName.addAll(mList.values());

        spinCropName.setAdapter(spinnerArrayAdapterCropName);
        // The AI, farmer and patwari crop tags, and an item click with a discrepancy, preselect
        // the passed crop name and lock the spinner and search box. A discrepancy alone opens the
        // dropdown, and the plain case preselects without locking.
        if (BTN_TAG.equalsIgnoreCase("TAG_AI_CROP")) {
            if (selectedCropName != null && !selectedCropName.equalsIgnoreCase("")) {
                int position = spinnerArrayAdapterCropName.getPosition(selectedCropName);
                spinCropName.setSelection(position);
                spinCropName.setEnabled(false);
                spinCropName.setClickable(false);
                txtSearch.setVisibility(View.GONE);
            }
        }else if (BTN_TAG.equalsIgnoreCase("TAG_FARMER_CROP")) {
            if (selectedCropName != null && !selectedCropName.equalsIgnoreCase("")) {
                int position = spinnerArrayAdapterCropName.getPosition(selectedCropName);
                spinCropName.setSelection(position);
                spinCropName.setEnabled(false);
                spinCropName.setClickable(false);
                txtSearch.setVisibility(View.GONE);
            }
        }else if (BTN_TAG.equalsIgnoreCase("TAG_PATWARI_CROP")) {
            if (selectedCropName != null && !selectedCropName.equalsIgnoreCase("")) {
                int position = spinnerArrayAdapterCropName.getPosition(selectedCropName);
                spinCropName.setSelection(position);
                spinCropName.setEnabled(false);
                spinCropName.setClickable(false);
                txtSearch.setVisibility(View.GONE);
            }
        } else if (BTN_TAG.equalsIgnoreCase("TAG_CROP_ITEM_CLICK") &&IS_DESCREPANCY!=null&& !IS_DESCREPANCY.equalsIgnoreCase("")) {
            if (selectedCropName != null && !selectedCropName.equalsIgnoreCase("")) {
                int position = spinnerArrayAdapterCropName.getPosition(selectedCropName);
                spinCropName.setSelection(position);
                spinCropName.setEnabled(false);
                spinCropName.setClickable(false);
                txtSearch.setVisibility(View.GONE);
            }
        }else if ( IS_DESCREPANCY!=null&& !IS_DESCREPANCY.equalsIgnoreCase("")) {
            openCropNameSpinner();
            spinnerArrayAdapterCropName.notifyDataSetChanged();
        } else {
            if (selectedCropName != null && !selectedCropName.equalsIgnoreCase("")) {
                int position = spinnerArrayAdapterCropName.getPosition(selectedCropName);
                spinCropName.setSelection(position);
                txtSearch.setVisibility(View.GONE);
            }
        }

        try {
            spinCropName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        if (spinCropName.getSelectedItem() == "फसल का नाम चुनें") {
                            setDefaultSpinner(strType);
                        } else {
                            // Maps the selected name back to its id through tempList, then fills
                            // the method, variety and sub-variety spinners for that id.
                            String item = spinnerArrayAdapterCropName.getItem(i);
                            for (Map.Entry<String, String> entry : tempList.entrySet()) {
                                if (entry.getValue().equals(item)) {
                                    strCropId = entry.getKey();
                                }
                            }
                            setCropMethodSpinner(strCropId, strType);
                            // A purpose of "-" or empty means the crop has none, and the card is
                            // hidden. addCrop then saves an empty purpose, because it reads the
                            // spinner only while the card is visible.
                            croppurpose = dbHelper.getCropPurpose(strCropId);
                            if (croppurpose.equalsIgnoreCase("-") || croppurpose.equalsIgnoreCase("")) {
                                cropPurposeCard.setVisibility(View.GONE);
                            } else {
                                cropPurposeCard.setVisibility(View.VISIBLE);
                                setCropPurposeNew(strCropId, croppurpose);
                            }

                            // The farmer-variety card shows only when the database has a value
                            // other than "-" or empty for this crop.
                            cropVarietyAccordingToFarmer = dbHelper.getCropFarmerVariety(strCropId);
                            if (cropVarietyAccordingToFarmer.equalsIgnoreCase("-") || cropVarietyAccordingToFarmer.equalsIgnoreCase("")) {
                                card_farmer_variety.setVisibility(View.GONE);
                            } else {
                                card_farmer_variety.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setEnchroachmentSpinner() {
        final ArrayAdapter<String> spinnerArrayAdapterEnchroachmentName = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        // The first entry is the category heading, which is also passed to the database query, and
        // it is treated as no encroachment.
        spinnerArrayAdapterEnchroachmentName.add("शासकीय भूमि उपयोग");
        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        cropDto = new CropDetailDto();
        for (CropDetailDto s : mList) {
            // Each addAll call is given a single name, so it adds exactly one item per row.
            spinnerArrayAdapterEnchroachmentName.addAll(s.getCropnameh());
        }

        try {
            spinEnchroacment.setAdapter(spinnerArrayAdapterEnchroachmentName);
            spinEnchroacment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {

                        // Any real choice opens the detail dialog at once, which collects the
                        // name, father's name, address and detail.
                        if (i == 0) {
                            strEnchroachment = "";
                        } else {
                            strEnchroachment = spinnerArrayAdapterEnchroachmentName.getItem(i);
                            showEnchroachmentDialog(strEnchroachment);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showEuparjanBhawantarAlert(String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setTitle("जानकारी");
        builder1.setMessage(message);
        builder1.setCancelable(false)
                .setPositiveButton(
                        "ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // OK stores "Y" and the negative button stores "N"; setDto saves
                                // whichever was chosen last.
                                strIsEuparjanBhawantar = "Y";
                            }
                        })
                .setNegativeButton("नहीं",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                strIsEuparjanBhawantar = "N";
                                dialog.cancel();
                            }
                        });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    private void setCropMethodSpinner(String cropId, final String strType) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> spinCropVarietyArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> spinSubCropVarietyArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        int cropMethodSelectedPostion = 0;
        int cropVarietiesSelectedPostion = 0;


        // In preference mode, the stored method and variety values are read as spinner positions
        // and must be numeric strings.
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            ArrayList<CropDetailDto> landList = getCropNameFromPrefrences(strCropType, TYPE_TAG);


            for (CropDetailDto cropDetailDto : landList) {
                if (cropDetailDto.getCropid().equalsIgnoreCase(cropId)) {
                    cropMethodSelectedPostion = Integer.parseInt(cropDetailDto.getSelectedMethod());
                    cropVarietiesSelectedPostion = Integer.parseInt(cropDetailDto.getSelectedVerity());
                }
            }
        }

        cropDto = new CropDetailDto();
        ArrayList<CropDetailDto> mList = dbHelper.getCropMethodAndPattern(cropId);
        String[] strCropMethod = {};
        try {
            // Each database row adds a prompt and then its comma-split methods. A row "A,B" gives
            // prompt, A, B, and a second row would add another prompt before its own items.
            for (int i = 0; i < mList.size(); i++) {
                spinnerArrayAdapter.add("फसल की विधि चुनें");
                if (mList.get(i).getSowingmethod().split(",").length == 1) {
                    strCropMethod = mList.get(i).getSowingmethod().split(",");
                    spinnerArrayAdapter.addAll(strCropMethod);
                } else {
                    strCropMethod = mList.get(i).getSowingmethod().split(",");
                    spinnerArrayAdapter.addAll(strCropMethod);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        spinCropMethod.setAdapter(spinnerArrayAdapter);
        spinCropMethod.setSelection(cropMethodSelectedPostion);

        if (cropDetailDtoPrefrenced != null) {
            for (int i = 0; i < strCropMethod.length; i++) {
                if (cropDetailDtoPrefrenced.getSelectedMethod().equalsIgnoreCase(strCropMethod[i])) {
                    // The +1 skips the prompt entry at position 0.
                    spinCropMethod.setSelection(i + 1);
                    break;
                }
            }
        }


        spinCropMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        String[] strCropVariety = {};
        try {
            for (int i = 0; i < mList.size(); i++) {
                // Varieties follow the same prompt-then-split layout as the methods.
                spinCropVarietyArrayAdapter.add("फसल की किस्म चुने");
                if (mList.get(i).getCropveriety().split(",").length == 1) {
                    strCropVariety = mList.get(i).getCropveriety().split(",");
                    spinCropVarietyArrayAdapter.addAll(strCropVariety);
                } else {
                    strCropVariety = mList.get(i).getCropveriety().split(",");
                    spinCropVarietyArrayAdapter.addAll(strCropVariety);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            spinCropVariety.setAdapter(spinCropVarietyArrayAdapter);
            spinCropVariety.setSelection(cropVarietiesSelectedPostion);

            if (cropDetailDtoPrefrenced != null) {
                for (int i = 0; i < strCropVariety.length; i++) {
                    if (cropDetailDtoPrefrenced.getSelectedVerity().equalsIgnoreCase(strCropVariety[i])) {
                        spinCropVariety.setSelection(i + 1);
                        break;
                    }
                }
            }
            spinCropVariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        cropDto = new CropDetailDto();
        try {
            for (int i = 0; i < mList.size(); i++) {
                // Sub-variety always starts with two fixed entries before the crop's seasons.
                // addCrop saves position 0 as empty, but position 1 is saved as its text.
                spinSubCropVarietyArrayAdapter.add("किस्म (किसान अनुसार)");
                spinSubCropVarietyArrayAdapter.add("जानकारी उपलब्ध नहीं");
                // An empty season string adds nothing beyond the two fixed entries.
                if (mList.get(i).getCropseason().length() > 0) {
                    if (mList.get(i).getCropseason().split(",").length == 1) {
                        spinSubCropVarietyArrayAdapter.addAll(mList.get(i).getCropseason().split(","));
                    } else {
                        spinSubCropVarietyArrayAdapter.addAll(mList.get(i).getCropseason().split(","));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        spinSubCropVariety.setAdapter(spinSubCropVarietyArrayAdapter);
        spinSubCropVariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    private void setIrregationSpinner() {
        // Options are the prompt at position 0, then the two literal choices. The resource and
        // method dialogs call this method again, and the fresh adapter puts the spinner back on
        // the prompt, which clears the section through the position-0 branch.
        String[] strIrrigationList = {"असिंचित", "सिंचित"};
        final ArrayList<String> irrigResource = new ArrayList<>();
        final ArrayList<String> irrigResourceId = new ArrayList<>();
        ArrayAdapter<String> spinnerArrayAdapterIrregation = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        spinnerArrayAdapterIrregation.add("सिंचाई व्यवस्था चुने");
        spinnerArrayAdapterIrregation.addAll(strIrrigationList);

        spinIrregation.setAdapter(spinnerArrayAdapterIrregation);

        spinIrregation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // clear khasra map
                if (irrigationKhasraMap != null) {
                    irrigationKhasraMap.clear();
                }

                if (i == 0) {
                    mList.clear();
                    linearIrrigationResource.setVisibility(View.GONE);
                    txtIrrigationMethod.setVisibility(View.GONE);
                    irrigResource.clear();
                    irrigResourceId.clear();
                    txtIrrigationResource.setText("");
                    txtIrrigationResource.setTag("");
                    txtIrrigationMethod.setText("");
                } else {
                    linearIrrigationResource.setVisibility(View.VISIBLE);
                    txtIrrigationMethod.setVisibility(View.VISIBLE);
                    strIrregation = spinIrregation.getSelectedItem().toString();
                    // The irrigated choice loads the resource rows and opens the multi-choice
                    // resource dialog. The resource names list is created per call, so it starts
                    // empty each time this method runs.
                    if (strIrregation.equalsIgnoreCase("सिंचित")) {
                        mList = dbHelper.getCropIrrigation();
                        for (CropDetailDto cropDto : mList) {
                            irrigResource.add(cropDto.getCropnameh());
                        }
                        setIrregationResourceInSingleAndMixCrop(mList, irrigResource, irrigResourceId);
                    } else if (strIrregation.equalsIgnoreCase("असिंचित")) {
                        irrigResource.clear();
                        irrigResourceId.clear();
                        mList.clear();
                        // The unirrigated choice saves its own text as the irrigation system id,
                        // clears the method ids and hides both irrigation sections.
                        irrigationResource = "असिंचित";
                        txtIrrigationResource.setText("");
                        txtIrrigationResource.setTag("");
                        txtIrrigationMethod.setText("");
                        checkedItemId ="असिंचित";
                        checkedItemIdOfIrriMethod = "";
                        linearIrrigationResource.setVisibility(View.GONE);
                        txtIrrigationMethod.setVisibility(View.GONE);
                    } else {
                        txtIrrigationResource.setText("");
                        txtIrrigationResource.setTag("");
                        irrigResource.clear();
                        irrigResourceId.clear();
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
     * Shows the crop's purpose text from the database as the only entry, which addCrop reads when
     * the purpose card is visible.
     */
    private void setCropPurposeNew(String strCropId, String croppurpose) {
        ArrayAdapter<String> spinnercropPurposeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        spinnercropPurposeAdapter.add(croppurpose);
        spinCropPurpose.setAdapter(spinnercropPurposeAdapter);

    }

    private void setCropPurpose(String strCropId, String croppurpose) {
        int cropPurpose = 0;
        ArrayAdapter<String> spinnercropPurposeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            ArrayList<CropDetailDto> landList = getCropNameFromPrefrences(strCropType, TYPE_TAG);
            for (CropDetailDto cropDetailDto : landList) {
                if (cropDetailDto.getCropid().equalsIgnoreCase(strCropId)) {
                    cropPurpose = Integer.parseInt(cropDetailDto.getSelectedPurpose());
                }
            }
        }
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            ArrayList<CropDetailDto> landList = getCropNameFromPrefrences(strCropType, TYPE_TAG);
            for (CropDetailDto cropDetailDto : landList) {
                if (cropDetailDto.getCropid().equalsIgnoreCase(strCropId)) {
                    spinnercropPurposeAdapter.addAll(cropDetailDto.getSelectedPurpose());
                    spinCropPurpose.setAdapter(spinnercropPurposeAdapter);
                }
            }
        } else {

            spinnercropPurposeAdapter.add("फसल का उद्देश्य");
            cropDto = new CropDetailDto();
            final ArrayList<String> cList = new ArrayList<>();

            spinnercropPurposeAdapter.addAll(croppurpose.split(","));
            spinnercropPurposeAdapter.addAll(cList);

            spinCropPurpose.setAdapter(spinnercropPurposeAdapter);
            spinCropPurpose.setSelection(cropPurpose);

            spinCropPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    if (i == 0) {
                        try {
                            strCropPurpose = "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }


    private String setIrregationMethodSpinner(final String irrigationSource, String category, final String categoryName) {
        irrigationMethod = "";
        checkedItemIdOfIrriMethod = "";
        // Method rows for the given category come from the database. Every checkbox starts
        // unchecked, and falseList records the ticks.
        final ArrayList<CropDetailDto> cList = dbHelper.getIrrigationMethodList(category, categoryName);
        final ArrayList<String> mCroplist = new ArrayList<>();
        for (CropDetailDto cropDto : cList) {
            mCroplist.add(cropDto.getCropnameh());
        }
        final CharSequence[] charSequenceArray = mCroplist.toArray(new CharSequence[cList.size()]);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        final boolean[] falseList = new boolean[cList.size()];
        for (int i = 0; i < cList.size(); i++) {
            falseList[i] = false;
        }
        builder.setMultiChoiceItems(charSequenceArray, falseList, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                falseList[i] = b;
            }
        });
        // Not cancelable, so only the positive button closes it.
        builder.setCancelable(false);
        builder.setTitle("सिंचाई की पद्धति चुनें");
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                for (int i = 0; i < cList.size(); i++) {
                    if (falseList[i]) {
                        txtIrrigationMethod.setVisibility(View.VISIBLE);
                        // The label gets each checked name followed by a comma, so three picks
                        // read "a,b,c,".
                        txtIrrigationMethod.setText(txtIrrigationMethod.getText() + cList.get(i).getCropnameh().toString() + ",");
                        // Same prepend pattern as the resource dialog, e.g. checking 4 then 9
                        // gives "9,4". This field is cleared at the start of the method, so only
                        // ids checked in this dialog remain.
                        checkedItemIdOfIrriMethod = cList.get(i).getCropid() + "," + checkedItemIdOfIrriMethod;
                        irrigationMethod = cList.get(i).getCropnameh() + "," + irrigationMethod;
                    }
                }
                // Removes the single trailing comma left by the prepend loop.
                checkedItemIdOfIrriMethod = checkedItemIdOfIrriMethod.replaceAll(",$", "");
                irrigationMethod = irrigationMethod.replaceAll(",$", "");
                Log.e("name  and id ", checkedItemIdOfIrriMethod + " and " + irrigationMethod);
                // If the label is still empty, nothing was checked, so a message is shown and the
                // whole irrigation section is reset.
                if (txtIrrigationMethod.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                    setIrregationSpinner();
                }
            }
        });
        builder.create().show();
        // The dialog does not block, so this returns the value cleared at the start. The picks
        // arrive later through the fields.
        return irrigationMethod;
    }

    private String setIrregationResourceInSingleAndMixCrop(final ArrayList<CropDetailDto> cList, final ArrayList<String> irrigResource, final ArrayList<String> irrigResourceId) {
        checkedItemId = "";

        // Labels come from the resource names built by the caller, sized to the row list, so index
        // i in falseList matches row i in cList.
        CharSequence[] charSequenceArray = irrigResource.toArray(new CharSequence[cList.size()]);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        final boolean[] falseList = new boolean[cList.size()];
        for (int i = 0; i < cList.size(); i++) {
            falseList[i] = false;
        }
        builder.setMultiChoiceItems(charSequenceArray, falseList, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                falseList[i] = b;
            }
        });
        builder.setCancelable(false);
        builder.setTitle("सिंचाई का साधन चुने");
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                for (int i = 0; i < cList.size(); i++) {
                    if (falseList[i]) {
                        linearIrrigationResource.setVisibility(View.VISIBLE);
                        txtIrrigationMethod.setVisibility(View.VISIBLE);
                        txtIrrigationResource.setText(txtIrrigationResource.getText() + cList.get(i).getCropnameh().toString() + ",");
                        // Ids are prepended in index order; checking rows with ids 3 and then 5
                        // gives "5,3," and then "5,3" once the trailing comma is removed. Names in
                        // irrigationResource are joined with a double comma.
                        checkedItemId = cList.get(i).getCropid() + "," + checkedItemId;
                        irrigationResource = cList.get(i).getCropnameh() + ",," + irrigationResource;
                    }
                }
                checkedItemId = checkedItemId.replaceAll(",$", "");
                irrigationResource = irrigationResource.replaceAll(",$", "");

                // With nothing checked the section is reset. Otherwise the method dialog for the
                // fixed category opens next, so resource and method are always chosen in that
                // order.
                if (txtIrrigationResource.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                    setIrregationSpinner();
                } else {
                    setIrregationMethodSpinner("", "12 Number", "सिंचाई पद्धति");
                }
            }
        });
        // Cancelling puts the spinner back on the prompt, which runs its reset branch, and clears
        // both labels.
        builder.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                spinIrregation.setSelection(0);
                txtIrrigationResource.setText("");
                txtIrrigationMethod.setText("");
            }
        });
        builder.create().show();
        return irrigationResource;
    }

    private boolean showKhasraList(final String irrigationResource) {
        final ArrayList<Integer> preSelectList = new ArrayList<>();
        final ArrayList<String> irrigKhasraList = dbHelper.getKhasraForIrregation(irrigationResource, villageCode);
        ArrayList<MultiSelectModel> multiSelectModelArrayList = new ArrayList<>();

        for (int i = 0; i < irrigKhasraList.size(); i++) {
            multiSelectModelArrayList.add(new MultiSelectModel(i + 1, irrigKhasraList.get(i)));
        }

        MultiSelectDialog multiSelectDialog = new MultiSelectDialog()
                .title("सिंचाई हेतु खसरा चुनें") //setting title for dialog
                .titleSize(25)
                .positiveText("खसरा चुनें")
                .negativeText("रद्द करें")
                .setMinSelectionLimit(1) //you can set minimum checkbox selection limit (Optional)
                .setMaxSelectionLimit(multiSelectModelArrayList.size()) //you can set maximum checkbox selection limit (Optional)
                .preSelectIDsList(preSelectList) //List of ids that you need to be selected
                .multiSelectList(multiSelectModelArrayList) // the multi select model list with ids and name
                .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                    @Override
                    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                        //will return list of selected IDS
                        StringBuffer strSelectedString = new StringBuffer();
                        for (int i = 0; i < selectedIds.size(); i++) {
                            try {
                                strSelectedString.append("KH" + selectedNames.get(i).split(" - ")[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        irrigationKhasraMap.put(irrigationResource, strSelectedString.toString());
                    }

                    @Override
                    public void onCancel() {
                        Log.d("TAG", "Dialog cancelled");
                    }
                });

        multiSelectDialog.show(getActivity().getSupportFragmentManager(), "multiSelectDialog");

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // alert when no khasra is available for irrigation
                        if (irrigKhasraList.size() <= 1) {
                            new android.app.AlertDialog.Builder(getActivity())
                                    .setTitle("सिंचाई हेतु खसरा?")
                                    .setMessage("सिंचाई हेतु खसरा प्राप्त नहीं हुआ कृपया पहले 12 नंबर प्रविष्ट में सिंचाई के साधन (" + irrigationResource + ") को दर्ज करें")
                                    .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                                        @Override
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

    public void cropTypeDialog() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_crop_type, null);
        builder.setView(view);
        android.app.AlertDialog alertDialog = builder.create();
        SwitchCompat switch_preference_all_data = view.findViewById(R.id.switch_preference_all_data);
        TextView tv_switch_preference_all_data = view.findViewById(R.id.tv_switch_preference_all_data);
        switch_preference_all_data.setVisibility(View.VISIBLE);
        tv_switch_preference_all_data.setVisibility(View.VISIBLE);

        // The switch starts from the shared flag, and its two labels swap, so the switch always
        // names the active source.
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
                // commit writes the flag synchronously. The spinners are not rebuilt here; the
                // next load reads the new flag.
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

        alertDialog.show();
    }


    public void showEnchroachmentDialog(String string) {
        final Dialog dialog;
        final View dialogView = View.inflate(getActivity(), R.layout.dialog_enchroachment_detail, null);
        dialog = new Dialog(getActivity(), R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        TextView textView = dialogView.findViewById(R.id.text_enchroachment);
        textView.setText("" + string);
        final EditText edtName = dialogView.findViewById(R.id.edt_name);
        final EditText edtFatherName = dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail = dialogView.findViewById(R.id.edt_detail);

        Button btnSave = dialogView.findViewById(R.id.btn_save);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                encName = edtName.getText().toString();
                encFatherName = edtFatherName.getText().toString();
                encAddress = edtAddress.getText().toString();
                encDetail = edtDetail.getText().toString();

                // All four fields are required and are checked in order, so only the first empty
                // one is reported.
                if (encName.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (encFatherName.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (encAddress.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (encDetail.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    // Fields are joined with '#': type, name, father's name, address, detail, as
                    // in "T#N#F#A#D".
                    encString = strEnchroachment + "#" + encName + "#" + encFatherName + "#" + encAddress + "#" + encDetail;
                    dialog.cancel();
                }
            }
        });
        // The reveal runs on show, when the dialog's view has been laid out and so has a size.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Back plays the reverse reveal, and the dialog is dismissed only when that
                // animation ends; returning true stops the default back handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    return true;
                }
                return false;
            }
        });
        // A transparent window background lets the circular reveal show its shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    public void revealShow(View dialogView, boolean b, final Dialog dialog) {
        final View view = dialogView.findViewById(R.id.dialog);
        int w = view.getWidth();
        int h = view.getHeight();

        // The end radius is the view's diagonal; a 300 by 400 view gives 500.
        int endRadius = (int) Math.hypot(w, h);

        // The centre sits on the encroachment spinner's middle, and 56 pixels below its bottom
        // edge. A spinner at x 40 with width 200 gives cx 140.
        int cx = (int) (spinEnchroacment.getX() + (spinEnchroacment.getWidth() / 2));
        int cy = (int) spinEnchroacment.getY() + spinEnchroacment.getHeight() + 56;


        // true grows the circle from 0 over 700 ms. false shrinks it and then dismisses the given
        // dialog, so the dialog may be null only when b is true.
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

    private void setCropDetailFromPrefrences(CropDetailDto selectedcropDto) {
        cropList = new ArrayList<>();
        Gson gson = new Gson();
        // Gson returns null for an empty string, which the null check below covers, so a missing
        // CROP_DATA starts a new list.
        String json = spCropPreference.getString("CROP_DATA", "");
        Type type = new TypeToken<ArrayList<CropDetailDto>>() {
        }.getType();
        cropList = gson.fromJson(json, type);
        if (cropList == null || cropList.size() == 0) {
            cropList = new ArrayList<>();
        } else {
            for (int i = 0; i < cropList.size(); i++) {
                CropDetailDto cropDetailDto = cropList.get(i);
                // Drops stored entries with the same crop type, then appends the new crop, so the
                // saved list ends with the latest choice for that type.
                if (selectedcropDto.getCroptype().equalsIgnoreCase(cropDetailDto.getCroptype())) {
                    cropList.remove(i);
                }
            }
        }
        cropList.add(selectedcropDto);
        // commit writes the list synchronously, so it is saved before addCrop finishes the
        // activity.
        spCropPreference.edit().putString("CROP_DATA", new Gson().toJson(cropList)).commit();
    }
}

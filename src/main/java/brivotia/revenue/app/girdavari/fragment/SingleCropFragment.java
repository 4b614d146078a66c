/*
 * Collects one crop entry for one or more khasra records, checks it against the khasra areas
 * stored through DatabaseHelper, and saves it as a SavedCropDto row. onCreateView reads the host
 * activity's intent into fields. inIt then binds the views and fills the crop list, either from
 * preference JSON or from the database, depending on a shared-preference flag.
 * getAreaOfSelectedKhasra fills the area fields last. Picking a crop fills the method, variety,
 * season and purpose spinners, and picking irrigation opens two chained multi-choice dialogs.
 * addCrop validates in a fixed order and branches on the ACTIVITY extra before setDto writes the
 * row. Much state is static or shared with other classes: tempList, strCropId, BTN_TAG,
 * KhasraListAdapter.selectedList and the coordinate fields of SelectCropTypeActivity.
 */
package brivotia.revenue.app.girdavari.fragment;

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
import brivotia.revenue.app.girdavari.girdavari_v2.FilledKhasraDetailActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.SelectCropTypeActivity;
import brivotia.revenue.app.girdavari.main.CameraCropCaptureActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.MonthYearPickerDialog;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * Acts as the listener for MonthYearPickerDialog through onDateSet and for AutoCompleteAdapter
 * through onContactSelected, so both pickers report straight back into this fragment's fields.
 */
public class SingleCropFragment extends Fragment implements DatePickerDialog.OnDateSetListener, AutoCompleteAdapter.ContactsAdapterListener {
    private static final String TAG = "SingleCropFragment";
    public static String imgPath;
    TextView txtSelectDate, txtIttigationText, txtIrrigationMethod, txtIrrigationResource, txtVillageName, tv_photo_title, txt_select_date_for_all_crops;
    Spinner spinCropVariety, spinCropMethod, spinIrregation, spinCropName, spinSubCropVariety, spinCropPurpose, spinEnchroacment;
    EditText edtLandArea;
    ImageView cropImage, cropImage2, cropImage3;
    Intent intent;
    Button btnAddCrop;
    CardView cardEnchroachment;
    CardView cropPurposeCard, card_farmer_variety;
    RadioGroup rg_date;
    /**
     * Slot, 1 to 3, that the next camera result fills; initiateCamera sets it before launching the
     * camera, and onActivityResult reads it to choose the ImageView.
     */
    int photoNumber = 0;
    /**
     * Paths of the optional second and third photos; setDto joins them after the first path into a
     * comma-separated list.
     */
    private String pictureImagePath2 = "";
    private String pictureImagePath3 = "";
    private Uri uri;
    LinearLayout linearIrrigationResource, linearCropTime;
    private ArrayList<CropDetailDto> cropList = new ArrayList<>();
    /**
     * Copy of the IS_GEOTAG intent extra; only when it is true does cropEntryCheck ask the
     * database whether the khasra is geotagged.
     */
    boolean IS_GEOTAG = false;
    /**
     * Built by the encroachment dialog as the chosen type, name, father name, address and detail
     * joined with "#".
     */
    String encString = "";
    String villageCode = "";
    String villageName = "";
    String strIrregation = "";
    /**
     * Holds either the month number from the month-year picker or the whole "d-m-yyyy" text from
     * the full-date picker; setDto saves it as the sowing month either way.
     */
    String strSowingMonth = "";
    String strKhasraNo = "";
    String strSowingYear = "";
    String CropPurpose = "";
    String IrrigationPattern = "";
    String encDetail = "";
    String encAddress = "";
    String encFatherName = "";
    String encName = "";
    String encchroachment = "";
    private ArrayAdapter<String> adapterKhasraList;
    /**
     * Area passed in as CROP_AREA; when non-empty it fills the area box in place of the computed
     * remaining area.
     */
    public static String selectedCropArea = "";
    /**
     * When non-null, setCropMethodSpinner moves the method and variety selections to the values
     * this holds, after any preference index has been applied.
     */
    private CropDetailDto cropDetailDtoPrefrenced;
    int checkedItemCount = 0;
    ArrayList<CropDetailDto> mList = new ArrayList<>();
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Has the same value as CAMERA_CAPTURE_IMAGE_REQUEST_CODE; onActivityResult matches camera
     * results against this one.
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    private String pictureImagePath = "";
    /**
     * Shared preferences from Prefs, holding the SET_CROP_DATA_Via_PREFERENCE flag and the
     * CROP_PREFERENCE_DATA and CROP_DATA JSON lists.
     */
    private SharedPreferences spCropPreference;
    /**
     * Parsed from CROP_PREFERENCE_DATA in inIt; stays empty when that key is missing or empty, so
     * preference mode then yields no crops.
     */
    private ArrayList<CropPrefrenceData> cropPreferenceDataArrayList = new ArrayList<>();
    String irrigationResource = "";
    String irrigationMethod = "";
    String strKhasraId = "";
    String strVariety = "";
    String strIrrigationMethod = "";
    String strSubVariety = "";
    String strCropPurpose = "";
    String strEnchroachment = "";
    String strCropType = "";
    String strSowingMethod = "";
    String strIrrigationResource = "";
    String strCropName = "";
    String strSowingDate = "";
    String strSowingDate2 = "";
    String strLandUnit = "";
    /**
     * Crop name passed as CROP_NAME; setCropNameSpinner preselects it, and for some BTN_TAG values
     * also locks the spinner.
     */
    public static String selectedCropName = "";
    String strSowingLandArea = "";
    String strPumps = "";
    int selectedCount = 0;
    String KHASRA_ID = "";
    /**
     * Cleared on every irrigation spinner selection; showKhasraList stores the chosen khasra
     * numbers here under the irrigation resource name.
     */
    private HashMap<String, String> irrigationKhasraMap = new HashMap<>();
    /**
     * Comma-joined, single-quoted khasra ids, for example "'A','B'", passed to the multi-khasra
     * area queries.
     */
    String ids = "";
    String totalAreaOfSelectedKhasra = "";
    double roundTotalAreaOfSelectedKhasra = 0.d;
    String croppurpose = "";
    String ACTIVITY = "";
    String LAND_OWNER_ID = "";
    String FARMER_NAME = "";
    String KHASRA_NUMBER = "";
    String LAND_TYPE = "";
    DatabaseHelper dbHelper;
    /**
     * Id of the crop currently in play; the list loaders, onContactSelected and the crop spinner
     * listener all overwrite it, and setDto saves whichever value it holds last.
     */
    public static String strCropId = "";
    /**
     * Base64 JPEG of the first photo; when the khasra is geotagged, addCrop refuses to save while
     * it is empty.
     */
    String imageBase64 = "";
    /**
     * checkedItemId holds the chosen irrigation resource ids, or the non-irrigated label itself,
     * and is saved as the irrigation system; checkedItemIdOfIrriMethod holds the irrigation method
     * ids and is saved as the irrigation pattern.
     */
    String checkedItemId = "", checkedItemIdOfIrriMethod = "";
    String cropVarietyAccordingToFarmer = "";
    /**
     * Becomes true only when a photo comes back for slot 1; addCrop requires it for geotagged
     * khasras.
     */
    private boolean mandatoryPhotoProvided = false;

    /**
     * These statics are copied from the intent in getIntentData and steer spinner locking, the
     * crop list filter and what setDto writes as the encroachment detail.
     */
    public static String IS_DESCREPANCY = "";
    public static String BTN_TAG = "";
    public static String TYPE_TAG = "";
    public static String strUniqCropID = "";
    /**
     * Read from the intent with a default of 0.0 when the extra is absent.
     */
    public static double FARTHEST_DISTANCE = 0.0;
    TextView txtRemainingArea;
    AutoCompleteTextView txtSearch;
    AutoCompleteAdapter adapter;
    CropDetailDto cropDto;
    /**
     * Set to "Y" or "N" by showEuparjanBhawantarAlert; it stays empty until that dialog is
     * answered and is saved as iseuparbhav.
     */
    String strIsEuparjanBhawantar = "";

    View snackbar;
    public static boolean isEUparjanBhawantar = false;
    protected static final int REQUEST_CHECK_SETTINGS = 2;

    /**
     * True only when the intent asks for geotagging and the database reports the khasra as
     * geotagged; it gates the photo and coordinate checks in addCrop.
     */
    public static boolean isGeoTag = false;

    /**
     * Coordinates returned with each camera capture; setDto uses them when both are non-empty and
     * otherwise falls back to SelectCropTypeActivity's static coordinates.
     */
    String strCurrentLatitude = "", strCurrentLongitude = "";
    /**
     * Crop id to crop name map behind the current crop spinner; it is rebuilt whenever the list
     * reloads, and the spinner listener maps a chosen name back to its id through it.
     */
    public static HashMap<String, String> tempList = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_single_crop, container,
                false);

        // Replaces the process-wide VM policy with one built from an empty builder, so no VM
        // policy checks are enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Order matters: inIt reads TYPE_TAG, BTN_TAG, selectedCropName and the intent field set
        // here, and getAreaOfSelectedKhasra needs both ACTIVITY and the views bound by inIt.
        getIntentData();
        inIt(view);
        getAreaOfSelectedKhasra(selectedCropArea);
        return view;

    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the static active flag on SelectCropTypeActivity each time this fragment stops.
        SelectCropTypeActivity.active = false;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Result of MonthYearPickerDialog: the day is ignored, and month and year are shown as
        // "month-year" and also stored separately, so month 3 and year 2015 give "3-2015".
        txtSelectDate.setText(monthOfYear + "-" + year);
        strSowingMonth = monthOfYear + "";
        strSowingYear = year + "";

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Only a successful result is handled; a cancelled capture leaves every photo slot and
        // coordinate unchanged.
        if (resultCode == activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                String imageName = data.getExtras().getString("IMAGE_NAME", "");
                String rank = "";
                if (imageName != null)
                    rank = imageName.substring(imageName.indexOf("_") + 1, imageName.indexOf("_") + 2);

                // A rank outside "1" to "3" stores no path, although the image is still shown
                // below by photoNumber.
                switch (rank) {
                    case "1":
                        pictureImagePath = imageName;
                        break;
                    case "2":
                        pictureImagePath2 = imageName;
                        break;
                    case "3":
                        pictureImagePath3 = imageName;
                        break;
                }

                // Each capture overwrites the coordinates, so the last photo taken decides the
                // saved position.
                strCurrentLatitude = data.getExtras().getString("LAT_COOR", "");
                strCurrentLongitude = data.getExtras().getString("LONG_COOR", "");
                Uri uri = Uri.parse(imageName);
                // The ImageView is chosen by photoNumber, the slot that launched the camera, not
                // by the rank parsed from the name.
                if (photoNumber == 1) {
                    cropImage.setImageURI(uri);
                    // Only the first photo counts as the mandatory one and unlocks taps on slots 2
                    // and 3.
                    mandatoryPhotoProvided = true;
                    setListenerForOptionalPhoto();
                } else if (photoNumber == 2) {
                    cropImage2.setImageURI(uri);
                } else if (photoNumber == 3) {
                    cropImage3.setImageURI(uri);
                }
                try {
                    // The Base64 copy is always built from the first photo's path, whichever slot
                    // was just filled, scaled to 1000 by 1000 without keeping the aspect ratio.
                    Bitmap bitmap = BitmapFactory.decodeFile(pictureImagePath);
                    bitmap = Bitmap.createScaledBitmap(bitmap, 1000, 1000, false);
                    imageBase64 = getStringFromBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Slots 2 and 3 get click listeners only here, after photo 1 has arrived, so optional photos
     * cannot be taken first.
     */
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

    @Override
    public void onContactSelected(CropDetailDto cropDto) {
        // Picking a suggestion narrows the crop spinner to that one crop: tempList gets one entry,
        // so setCropNameSpinner adds no placeholder and the crop itself sits at position 0.
        txtSearch.setText("" + cropDto.getCropnameh());
        adapter.notifyDataSetChanged();
        tempList = new HashMap<>();
        strCropName = cropDto.getCropnameh();
        strCropId = cropDto.getCropid();
        tempList.put(strCropId, strCropName);
        setCropNameSpinner(tempList, "single", getActivity());
        txtSearch.clearFocus();
    }

    /**
     * Reloads the full crop list for the current TYPE_TAG, from preference data or the database as
     * the flag says, and rebuilds the crop spinner with it.
     */
    public void clearSpinner(Context context) {
        ArrayList<CropDetailDto> auto_complete_list = new ArrayList<>();
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            auto_complete_list = getCropNameFromPrefrences(strCropType, TYPE_TAG);
        } else {
            auto_complete_list = dbHelper.getCropNameAndIdForSingleCrop(strCropType, TYPE_TAG);
        }

        tempList = new HashMap<>();

        // A HashMap keeps one name per id, so a repeated id keeps the later name, and the spinner
        // follows the map's order, not the list's.
        for (int i = 0; i < auto_complete_list.size(); i++) {
            // After the loop strCropName and strCropId hold the last list entry until a spinner
            // selection replaces them.
            strCropName = auto_complete_list.get(i).getCropnameh();
            strCropId = auto_complete_list.get(i).getCropid();
            tempList.put(strCropId, strCropName);
        }
        setCropNameSpinner(tempList, "single", context);
    }

    private void getIntentData() {
        // Reads the host activity's intent, not fragment arguments; a missing extra comes back as
        // null, and only BTN_TAG is then replaced by an empty string.
        intent = getActivity().getIntent();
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
        if (BTN_TAG == null)
            BTN_TAG = "";
        strUniqCropID = intent.getStringExtra("strUniqCropID");
        strKhasraNo = intent.getStringExtra("strKhasraNo");
        selectedCropName = intent.getStringExtra("CROP_NAME");
        selectedCropArea = intent.getStringExtra("CROP_AREA");
        FARTHEST_DISTANCE = intent.getDoubleExtra("FARTHEST_DISTANCE", 0.0);
    }

    /**
     * Suggestions always come from the database, whatever the preference flag; a threshold of 0
     * behaves as 1 in AutoCompleteTextView, so one typed character opens them.
     */
    private void searchCropHint() {
        ArrayList<CropDetailDto> autoCompleteList = dbHelper.getCropNameAndIdForSingleCrop(strCropType, TYPE_TAG);
        txtSearch.setThreshold(0);
        // Passing this as the listener routes a tapped suggestion to onContactSelected.
        adapter = new AutoCompleteAdapter(getActivity(), R.layout.activity_main, R.id.lbl_name, autoCompleteList, this);
        txtSearch.setAdapter(adapter);
    }

    //initializing the variables
    private void inIt(View view) {
        // Binds the views, reads the crop preference JSON, fills every spinner and wires the
        // listeners; the steps at the end depend on dbHelper and spCropPreference being set first.
        linearIrrigationResource = view.findViewById(R.id.linear_irrigation_resource);
        linearCropTime = view.findViewById(R.id.linear_crop_time);
        snackbar = view.findViewById(R.id.snackbar);
        txtSearch = view.findViewById(R.id.txt_search);
        cropImage = view.findViewById(R.id.btn_capture_img);
        cropImage2 = view.findViewById(R.id.btn_capture_img2);
        cropImage3 = view.findViewById(R.id.btn_capture_img3);
        txtSelectDate = view.findViewById(R.id.txt_select_date);
        txt_select_date_for_all_crops = view.findViewById(R.id.txt_select_date_for_all_crops);
        rg_date = view.findViewById(R.id.rg_date);
        // The two radio labels choose how the sowing time is entered; the first hides the
        // month-year field and writes the label into it, so that label is what addCrop reads as
        // the sowing time.
        rg_date.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // get selected radio button from radioGroup
                int selectedId = rg_date.getCheckedRadioButtonId();

                // The listener also fires when the group is cleared, which gives -1.
                if (selectedId == -1) {
                    // no item selected
                    return;
                }

                // find the radiobutton by returned id
                RadioButton radioButton = (RadioButton) getActivity().findViewById(selectedId);
                String data = radioButton.getText().toString();

                if (data.equalsIgnoreCase("वर्ष 2010 के पूर्व")) {
                    txtSelectDate.setVisibility(View.GONE);
                    txtSelectDate.setText(data);
                    txtSelectDate.setClickable(false);
                }
                // The second label shows the month-year field again, resets its prompt text and
                // makes it tappable.
                if (data.equalsIgnoreCase("वर्ष 2010 के पश्चात")) {
                    txtSelectDate.setVisibility(View.VISIBLE);
                    txtSelectDate.setText("फसल लगाने का समय");
                    txtSelectDate.setClickable(true);
                }

            }
        });
        // Created here, before the crop list, cropEntryCheck and the spinner setup below all query
        // it.
        dbHelper = DatabaseHelper.getInstance(getActivity());
        spCropPreference = Prefs.with(getActivity()).getSharedPreferences();

        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the search box restores the full crop list, undoing the single-crop
                // narrowing done by onContactSelected.
                if (TextUtils.isEmpty(s)) {
                    ArrayList<CropDetailDto> auto_complete_list = new ArrayList<>();
                    if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
                        auto_complete_list = getCropNameFromPrefrences(strCropType, TYPE_TAG);
                    } else {
                        auto_complete_list = dbHelper.getCropNameAndIdForSingleCrop(strCropType, TYPE_TAG);
                    }

                    tempList = new HashMap<>();

                    for (int i = 0; i < auto_complete_list.size(); i++) {
                        strCropName = auto_complete_list.get(i).getCropnameh();
                        strCropId = auto_complete_list.get(i).getCropid();
                        tempList.put(strCropId, strCropName);
                    }
                    setCropNameSpinner(tempList, "single", getActivity());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        String cropPreferenceDataString = spCropPreference.getString("CROP_PREFERENCE_DATA", "");
        // Parsed only when the key holds text, so a missing key leaves the earlier, empty list in
        // place.
        if (!cropPreferenceDataString.equalsIgnoreCase("")) {
            Gson gson = new Gson();
            cropPreferenceDataArrayList = gson.fromJson(spCropPreference.getString("CROP_PREFERENCE_DATA", ""), new TypeToken<ArrayList<CropPrefrenceData>>() {
            }.getType());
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
        tv_photo_title = view.findViewById(R.id.tv_photo_title);


        // Initial crop list: preference crops flagged as selected for TYPE_TAG when the flag is
        // on, otherwise the database list.
        ArrayList<CropDetailDto> auto_complete_list = new ArrayList<>();
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            auto_complete_list = getCropNameFromPrefrences(strCropType, TYPE_TAG);
        } else {
            auto_complete_list = dbHelper.getCropNameAndIdForSingleCrop(strCropType, TYPE_TAG);
        }

        tempList = new HashMap<>();

        for (int i = 0; i < auto_complete_list.size(); i++) {
            strCropName = auto_complete_list.get(i).getCropnameh();
            strCropId = auto_complete_list.get(i).getCropid();
            tempList.put(strCropId, strCropName);
        }
        setCropNameSpinner(tempList, "single", getActivity());
        // cropEntryCheck needs TYPE_TAG and the intent, and searchCropHint and onClick need
        // dbHelper and spCropPreference, all set above.
        cropEntryCheck();
        setIrregationSpinner();
        setEnchroachmentSpinner();
        searchCropHint();
        onClick();
    }

    private void onClick() {
        // Loads the saved CROP_DATA list first, then attaches the click listeners for saving, the
        // first photo and both date pickers.
        if (!spCropPreference.getString("CROP_DATA", "").isEmpty()) {
            Gson gson = new Gson();
            cropList = gson.fromJson(spCropPreference.getString("CROP_DATA", ""), new TypeToken<ArrayList<CropDetailDto>>() {
            }.getType());
        }
        btnAddCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCrop();
            }
        });
        cropImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiateCamera(1);
            }
        });


        txtSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen month and year come back to this fragment's onDateSet.
                MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();
                pickerDialog.setListener(SingleCropFragment.this);
                pickerDialog.show(getFragmentManager(), "MonthYearPickerDialog");

            }
        });

        txt_select_date_for_all_crops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts on today's date and caps the picker at the current time, so a future date
                // cannot be picked.
                final Calendar cld = Calendar.getInstance();
                int year = cld.get(Calendar.YEAR);
                int month = cld.get(Calendar.MONTH);
                int day = cld.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from 0, so 1 is added: index 2 shows as 3; the whole
                        // text is also kept in strSowingMonth.
                        txt_select_date_for_all_crops.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        strSowingMonth = txt_select_date_for_all_crops.getText().toString();
                    }
                }, year, month, day);
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();

            }
        });


    }

    private void initiateCamera(int rank) {
        // The slot is stored before the camera starts, because onActivityResult reads it to place
        // the result.
        photoNumber = rank;
        try {
            // The permission request runs asynchronously, and the camera is opened next whatever
            // the answer turns out to be.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectImageFromCamera();
    }

    /**
     * Decides which sowing-date control is visible and whether photos are mandatory, from TYPE_TAG
     * and the geotag status of KHASRA_ID.
     */
    private void cropEntryCheck() {
        // Seasonal crops use the full-date picker; all other types use the month-year block with
        // its radio choice.
        if (TYPE_TAG.equalsIgnoreCase("Seasonal")) {
            linearCropTime.setVisibility(View.GONE);
            txt_select_date_for_all_crops.setVisibility(View.VISIBLE);
        } else {
            linearCropTime.setVisibility(View.VISIBLE);
            txt_select_date_for_all_crops.setVisibility(View.GONE);
        }

        IS_GEOTAG = intent.getBooleanExtra("IS_GEOTAG", false);
        if (IS_GEOTAG) {
            isGeoTag = dbHelper.isGeoTag(KHASRA_ID);
        } else {
            isGeoTag = false;
        }

        // Without geotagging the photo title switches to the optional-photo text, and addCrop
        // skips its photo checks.
        if (!isGeoTag) {
            tv_photo_title.setText(getString(R.string.txt_photo1_optional));
        }
    }

    /**
     * Opens the camera only after a crop has been picked; with a one-crop list there is no
     * placeholder, so the check passes at once.
     */
    private void selectImageFromCamera() {
        String crop_name = spinCropName.getSelectedItem().toString();
        if (!crop_name.equalsIgnoreCase("फसल का नाम चुनें")) {
            Intent intent = new Intent(getActivity(), CameraCropCaptureActivity.class);
            // The image name is built from strKhasraId, the single-crop type and the slot number,
            // and onActivityResult later reads the rank back from that name.
            String name = Utility.generateImageName(strKhasraId, CropType.SINGLE_CROP, getActivity(), photoNumber);
            intent.putExtra("IMAGE_NAME", name);
            intent.putExtra("CROP_NAME", spinCropName.getSelectedItem().toString());
            intent.putExtra("CROP_AREA", edtLandArea.getText().toString());
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            showAlert("कृपया फसल का चयन करें");
        }
    }

    /**
     * Resolves a content URI to a file path: it falls back to the URI's own path when the query
     * gives no cursor, and otherwise reads the DATA column of the first row.
     */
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

    /**
     * Compresses to JPEG at quality 10 out of 100 and encodes with NO_WRAP, giving one line of
     * Base64 with no line breaks.
     */
    public String getStringFromBitmap(Bitmap bitmapPicture) {
        final int COMPRESSION_QUALITY = 10;
        String encodedImage;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        bitmapPicture.compress(Bitmap.CompressFormat.JPEG, COMPRESSION_QUALITY,
                byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);
        return encodedImage;
    }

    /**
     * Fills the area boxes for each launching screen: remaining area is total minus sown, rounded
     * to three decimals and floored at zero, so total 1.0 and sown 0.3333 give 0.667.
     */
    private void getAreaOfSelectedKhasra(String selectedCropArea) {
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = KHASRA_ID;
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
            String khasraRemainingArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");
            double remainingArea = Math.round((Double.parseDouble(khasraRemainingArea) - Double.parseDouble(sowingArea)) * 1000.0) / 1000.0;
            if (remainingArea < 0)
                remainingArea = 0.0;
            // A passed crop area goes into the entry box, and the remaining area is only shown;
            // without one, the remaining area fills both.
            if (selectedCropArea != null && !selectedCropArea.equalsIgnoreCase("")) {
                edtLandArea.setText("" + selectedCropArea);
                txtRemainingArea.setText("" + remainingArea);
            } else {
                txtRemainingArea.setText("" + remainingArea);
                edtLandArea.setText("" + remainingArea);
            }


        }
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = KHASRA_ID;
            // The edit flow uses the Edit variant of the sown-area query; the steps are otherwise
            // the same.
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
            String khasraRemainingArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'");
            double remainingArea = Math.round((Double.parseDouble(khasraRemainingArea) - Double.parseDouble(sowingArea)) * 1000.0) / 1000.0;
            if (remainingArea < 0)
                remainingArea = 0.0;
            if (selectedCropArea != null && !selectedCropArea.equalsIgnoreCase("")) {
                edtLandArea.setText("" + selectedCropArea);
                txtRemainingArea.setText("" + remainingArea);
            } else {
                txtRemainingArea.setText("" + remainingArea);
                edtLandArea.setText("" + remainingArea);
            }
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            // Builds the quoted id list: one khasra gives "'A'", while more are appended with a
            // leading comma that is stripped, so "" becomes "'A'" and then "'A','B'".
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                if (KhasraListAdapter.selectedList.size() == 1) {
                    ids = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                } else {
                    ids += ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                }
                if (ids.startsWith(",")) {
                    ids = ids.substring(1);
                }
            }
            String khasraRemainingArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, ids);
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(ids);
            double remainingArea = Math.round((Double.parseDouble(khasraRemainingArea) - Double.parseDouble(sowingArea)) * 1000.0) / 1000.0;

            if (remainingArea < 0)
                remainingArea = 0.0;

            if (selectedCropArea != null && !selectedCropArea.equalsIgnoreCase("")) {
                edtLandArea.setText("" + selectedCropArea);
                txtRemainingArea.setText("" + remainingArea);
            } else {
                txtRemainingArea.setText("" + remainingArea);
                edtLandArea.setText("" + remainingArea);
            }

            // With a single khasra the entry box is emptied anyway, so the area must be typed.
            if (KhasraListAdapter.selectedList.size() == 1) {
                edtLandArea.setText("");
            }

            // With several khasras the box is locked, because setDto then saves each khasra's full
            // recorded area.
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
     * Reads every selection, validates in a fixed order with a toast for the first failure, then
     * saves according to ACTIVITY.
     */
    private void addCrop() {
        strSowingLandArea = edtLandArea.getText().toString();
        strCropName = spinCropName.getSelectedItem().toString();
        strIrregation = spinIrregation.getSelectedItem().toString();
        strSowingMethod = spinCropMethod.getSelectedItem().toString();
        strVariety = spinCropVariety.getSelectedItem().toString();
        strSubVariety = spinSubCropVariety.getSelectedItem().toString();

        // A date field still showing its prompt text counts as no date.
        strSowingDate = (txt_select_date_for_all_crops.getText().toString().equalsIgnoreCase(getString(R.string.txt_sowing_date))) ? "" : txt_select_date_for_all_crops.getText().toString();
        strSowingDate2 = (txtSelectDate.getText().toString().equalsIgnoreCase(getString(R.string.txt_fasal_lagane_ka_samay))) ? "" : txtSelectDate.getText().toString();

        // At least one of the two date fields must hold a value; the check runs after the area
        // checks.
        boolean isSowingDateEmpty = (strSowingDate + strSowingDate2).equalsIgnoreCase("");
        if (spinCropPurpose.getSelectedItem() != null) {
            // The purpose spinner holds only the crop's own purpose, saved while its card is shown.
            if (cropPurposeCard.getVisibility() != View.VISIBLE) {
                strCropPurpose = "";
            } else {
                strCropPurpose = spinCropPurpose.getSelectedItem().toString();
            }
        }
        // Position 0 is the default encroachment label, so it saves as empty.
        if (spinEnchroacment.getSelectedItem() != null) {
            if (spinEnchroacment.getSelectedItemPosition() == 0) {
                strEnchroachment = "";
            } else {
                strEnchroachment = spinEnchroacment.getSelectedItem().toString();

            }

        }
        // Position 0 is the season list's first fixed entry and saves as empty; any other entry,
        // including the second fixed one, saves as its text.
        if (spinSubCropVariety.getSelectedItem() != null) {
            if (spinSubCropVariety.getSelectedItemPosition() == 0) {
                strSubVariety = "";
            } else {
                strSubVariety = spinSubCropVariety.getSelectedItem().toString();
            }
        }


        // The first failing check wins, and the order matters: the area is parsed as a number only
        // after the empty and "." checks have passed.
        if (strCropName.equalsIgnoreCase("फसल प्रकार चुनें")) {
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
        } else if (isGeoTag && strCurrentLatitude.equalsIgnoreCase("") && strCurrentLongitude.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "अक्षांश देशांत की स्थिति की प्रतीक्षा करें ", Toast.LENGTH_LONG).show();
        } else if (Math.round(Double.parseDouble(strSowingLandArea) * 1000.00) / 1000.00 == 0.d) {
            Toast.makeText(getActivity(), "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (isSowingDateEmpty) {
            Toast.makeText(getActivity(), "कृपया बुआई की तारीख दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (isGeoTag && !mandatoryPhotoProvided) {
            Toast.makeText(getActivity(), "कृपया फसल का फोटो खींचें", Toast.LENGTH_LONG).show();
        } else {
            // Filled-khasra flow for one khasra, taken from the KHASRA_ID extra.
            if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                // The saved area is the entry rounded to three decimals, so 0.12345 is saved as
                // 0.123.
                roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.00) / 1000.00;
                strKhasraId = intent.getStringExtra("KHASRA_ID");
                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, KHASRA_ID);
                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                // Total area of the khasra as text, parsed below; later steps go ahead only when
                // this total is at least the sown area.
                String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                // A non-empty BTN_TAG means the existing entries are being replaced, so their area
                // is not counted as sown.
                String sowingArea = BTN_TAG.equalsIgnoreCase("") ? dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'") : "0.0";
                if (Double.parseDouble(totalArea) >= Double.parseDouble(sowingArea)) {
                    double remainingArea = Double.parseDouble(totalArea) - Double.parseDouble(sowingArea);
                    double totalArea2 = Math.round(Double.parseDouble(totalArea) * 1000.00) / 1000.00;
                    double remAreaInDb = Math.round((remainingArea + Double.parseDouble(sowingArea)) * 1000.00) / 1000.00;
                    // The rounded total is compared with the rounded sum of remaining plus sown.
                    // For example, total 1.0 and sown 0.4 give remaining 0.6, and 0.6 + 0.4 = 1.0
                    // equals 1.0, so the save goes on.
                    double DoubleCompareresult = Double.compare(totalArea2, remAreaInDb);
                    if (DoubleCompareresult == 0) {
                        double LandArea = Double.parseDouble(strSowingLandArea);
                        // When the existing entries are being replaced, their saved area counts as
                        // 0.0.
                        String savedAreaInBoth = BTN_TAG.equalsIgnoreCase("") ? dbHelper.getSowingAreaFromKhasraId(strKhasraId, "") : "";
                        double actualSavedArea = savedAreaInBoth.equalsIgnoreCase("") ? 0.0 : Double.parseDouble(savedAreaInBoth);
                        // Already-saved area plus the new entry, rounded to five decimals: 0.5
                        // saved plus 0.3 entered gives 0.8, which is refused if the total is 0.7.
                        double doubleAreaInBoth = Math.round((actualSavedArea + LandArea) * 100000.00) / 100000.00;
                        // The first check rejects an entry larger than the rounded combined area;
                        // the second rejects a combined area above the khasra total.
                        if (LandArea > doubleAreaInBoth) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else if (doubleAreaInBoth > Double.parseDouble(totalArea)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else {
                            // The replaced entries are deleted and the khasra's upload flag
                            // updated only once the new row has passed the checks.
                            if (!BTN_TAG.equalsIgnoreCase("")) {
                                dbHelper.deleteCropAddedByPatwari(villageCode, strKhasraNo, "");
                                dbHelper.updateIsUploadFlagOfKhasraInLandRecord(villageCode, strKhasraNo);
                            }
                            // setDto inserts the row; the crop detail with the chosen method,
                            // variety and season is then merged into CROP_DATA before the activity
                            // closes.
                            setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                            cropDetailDto.setSelectedMethod(strSowingMethod);
                            cropDetailDto.setSelectedVerity(strVariety);
                            cropDetailDto.setCropseason(strSubVariety);
                            setCropDetailFromPrefrences(cropDetailDto);
                            getActivity().finish();
                        }
                    }
                }
            }
            // Edit flow: same checks, but using the edit variants of the sown-area queries; no
            // entries are deleted and no season is set on the crop detail.
            if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.00) / 1000.00;
                strKhasraId = intent.getStringExtra("KHASRA_ID");
                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, KHASRA_ID);
                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
                if (Double.parseDouble(totalArea) >= Double.parseDouble(sowingArea)) {
                    double remainingArea = Double.parseDouble(totalArea) - Double.parseDouble(sowingArea);
                    double totalArea2 = Math.round(Double.parseDouble(totalArea) * 1000.00) / 1000.00;
                    double remAreaInDb = Math.round((remainingArea + Double.parseDouble(sowingArea)) * 1000.00) / 1000.00;
                    double DoubleCompareresult = Double.compare(totalArea2, remAreaInDb);
                    if (DoubleCompareresult == 0) {
                        double LandArea = Double.parseDouble(strSowingLandArea);
                        // The "edit" argument selects the edit form of the saved-area lookup.
                        String savedAreaInBoth = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "edit");
                        double actualSavedArea = savedAreaInBoth.equalsIgnoreCase("") ? 0.0 : Double.parseDouble(savedAreaInBoth);
                        double doubleAreaInBoth = Math.round((actualSavedArea + LandArea) * 100000.00) / 100000.00;
                        if (LandArea > doubleAreaInBoth) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else if (doubleAreaInBoth > Double.parseDouble(totalArea)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else {
                            setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                            cropDetailDto.setSelectedMethod(strSowingMethod);
                            cropDetailDto.setSelectedVerity(strVariety);
                            setCropDetailFromPrefrences(cropDetailDto);
                            getActivity().finish();
                        }
                    }
                }
            }
            // Selected-khasra flow: exactly one khasra gets the full area checks against the typed
            // area.
            if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
                if (KhasraListAdapter.selectedList.size() == 1) {
                    strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                    String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                    double remainingArea = Double.parseDouble(totalArea) - Double.parseDouble(sowingArea);
                    double totalArea2 = Math.round(Double.parseDouble(totalArea) * 1000.00) / 1000.00;
                    double remAreaInDb = Math.round((remainingArea + Double.parseDouble(sowingArea)) * 1000.00) / 1000.00;
                    double DoubleCompareresult = Double.compare(totalArea2, remAreaInDb);
                    if (DoubleCompareresult == 0) {
                        double LandArea = Double.parseDouble(strSowingLandArea);
                        String savedAreaInBoth = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                        double actualSavedArea = savedAreaInBoth.equalsIgnoreCase("") ? 0.0 : Double.parseDouble(savedAreaInBoth);
                        double doubleAreaInBoth = Math.round((actualSavedArea + LandArea) * 100000.00) / 100000.00;
                        if (LandArea > doubleAreaInBoth) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else if (doubleAreaInBoth > Double.parseDouble(totalArea)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else {
                            // The unrounded typed area is passed on, and setDto saves it as the
                            // area for this single-khasra case.
                            setDto(landRecordDto, cropDetailDto, LandArea);
                            Toast.makeText(getActivity(), "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            // Returns to KhasraListActivity with CLEAR_TOP, passing the village
                            // name back.
                            Intent intent = new Intent(getActivity(), KhasraListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            startActivity(intent);
                        }
                    }
                } else {
                    for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                        strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        setDto(landRecordDto, cropDetailDto, 0);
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
     * Stores coordinates and distance in SelectCropTypeActivity's statics, which setDto uses when
     * no camera coordinates were captured.
     */
    public void updateLatLong(String LATITUDE, String LONGITUDE, double distance) {
        SelectCropTypeActivity.strCurrentLatitude = LATITUDE;
        SelectCropTypeActivity.strCurrentLongitude = LONGITUDE;
        SelectCropTypeActivity.distance = distance;
    }

    /**
     * Builds one SavedCropDto from the land record, the crop master row and the fragment's fields,
     * then inserts it and pops a back stack.
     */
    private void setDto(LandRecordDto landRecordDto, CropDetailDto cropDetailDto, double roundedTotalAreaOfSelectedKhasra) {
        SavedCropDto savedCropDto = new SavedCropDto();
        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropDetailDto.getCropnameh());
        savedCropDto.setCroptype(cropDetailDto.getCroptype());
        savedCropDto.setCropcategory(cropDetailDto.getCropcategory());
        savedCropDto.setCroppattern(cropDetailDto.getCroppattern());
        // A single crop always gets sowing sequence "1" and mix ratio "0-0-0".
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio("0-0-0");
        // Saved area per flow: the passed area for the filled, edit and single-selection flows,
        // and the record's own area when several khasras are selected.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            savedCropDto.setAreainhact("" + roundedTotalAreaOfSelectedKhasra);
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() == 1) {
            savedCropDto.setAreainhact("" + roundedTotalAreaOfSelectedKhasra);
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() > 1) {
            savedCropDto.setAreainhact(landRecordDto.getArea());
        }
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            savedCropDto.setAreainhact("" + roundedTotalAreaOfSelectedKhasra);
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
        String currentSeason = dbHelper.getCurrentSeason();
        savedCropDto.setSeason(currentSeason);
        savedCropDto.setFaddress("");
        // Uses the first SIM's IMEI unless it is empty, then the second's.
        savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        savedCropDto.setIsupload("No");
        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        // Variety and sub-variety are joined with "-", so "V1" with no sub-variety saves as "V1-".
        savedCropDto.setVeriety(strVariety + "-" + strSubVariety);
        // One generated id fills both the unique crop id and the unique sub-crop id.
        String uniqueId = Utility.generatedCropUniqueId(strCropId);
        savedCropDto.setUniquecropid(uniqueId);
        savedCropDto.setUniquesubcropid(uniqueId);
        savedCropDto.setKhasraid(landRecordDto.getKhasraid());
        savedCropDto.setIrrigationsystem(checkedItemId);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        savedCropDto.setPmobileno("" + registrationDto.getUsermobile());
        savedCropDto.setFaadharno(registrationDto.getUserId());
        // User type maps to a letter: "PATWARI" and "LOCALUSER" compare case-insensitively,
        // "Tehsildar" is a case-sensitive substring match, and any other type gets "S".
        if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            savedCropDto.setIntroducedby("P");
        } else if (registrationDto.getUsertype().contains("Tehsildar")) {
            savedCropDto.setIntroducedby("T");
        } else if (registrationDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            savedCropDto.setIntroducedby("L");
        } else
            savedCropDto.setIntroducedby("S");
        savedCropDto.setKhasraorder(landRecordDto.getKhasraorder());
        savedCropDto.setLandtype(landRecordDto.getLandtype());
        savedCropDto.setCropsowingmonth(strSowingMonth);
        savedCropDto.setCropsowingyear(strSowingYear);
        savedCropDto.setCropPurpose(strCropPurpose);
        savedCropDto.setIrrigationPattern(checkedItemIdOfIrriMethod);
        savedCropDto.setIseuparbhav(strIsEuparjanBhawantar);
        // Camera coordinates are used only when both are non-empty; otherwise the values held by
        // SelectCropTypeActivity are saved.
        if (!strCurrentLatitude.equals("") && !strCurrentLongitude.equals("")) {
            savedCropDto.setLatitude(strCurrentLatitude);
            savedCropDto.setLongitude(strCurrentLongitude);
        } else {
            Log.d(TAG, "latlong from SelectCropTypeAct: " + SelectCropTypeActivity.strCurrentLatitude + ", " + SelectCropTypeActivity.strCurrentLongitude);
            savedCropDto.setLatitude(SelectCropTypeActivity.strCurrentLatitude);
            savedCropDto.setLongitude(SelectCropTypeActivity.strCurrentLongitude);
        }

        // The first path goes in the base field, and all three paths are joined with commas, so
        // only a first photo gives "p1.jpg,,".
        savedCropDto.setCropImageBase(pictureImagePath);
        String images = this.pictureImagePath + "," + this.pictureImagePath2 + "," + this.pictureImagePath3;
        savedCropDto.setCrop_image(images);


        // The satellite record for the village and khasra supplies the value stored in the
        // encroachment field, while the name, father name and address come from the encroachment
        // dialog.
        AICropListItem cropListItem = dbHelper.getSateliteData(villageCode, strKhasraId);
        Log.e("AI Crop", "" + cropListItem.getCropName());
        savedCropDto.setEnchroachment(cropListItem.getCropId());
        savedCropDto.setEncname(encName);
        savedCropDto.setEncfatherName(encFatherName);
        savedCropDto.setEncaddress(encAddress);
        // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.fffffffff" in local time.
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        savedCropDto.setTimestamp(timestamp.toString());
        // The encroachment detail field holds BTN_TAG, left unset for TAG_CROP_ITEM_CLICK.
        if (!BTN_TAG.equalsIgnoreCase("TAG_CROP_ITEM_CLICK")) {
            savedCropDto.setEncdetail(BTN_TAG);
        }

        // The insert mode follows the static edit flag of FilledKhasraDetailActivity: "put_edit"
        // for edit requests, "" otherwise.
        if (FilledKhasraDetailActivity.IS_EDIT_REQUEST) {
            dbHelper.insertAddedRecord(savedCropDto, "put_edit");
        } else
            dbHelper.insertAddedRecord(savedCropDto, "");
        // Asks the activity's getFragmentManager() manager to pop its back stack after the insert.
        getActivity().getFragmentManager().popBackStack();
    }

    /**
     * Non-cancellable information dialog with one button that only closes it.
     */
    public void showAlert(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setTitle("जानकारी");
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Gathers the crop type of each preference group that holds a selected crop of the given
     * category; the break adds each group at most once.
     */
    private ArrayList<String> getCropTypeFromPrefrences(String TYPE_TAG) {
        String cropCategory = TYPE_TAG;
        ArrayList<String> tempCropType = new ArrayList<>();
        for (CropPrefrenceData data : cropPreferenceDataArrayList) {
            for (CropDetailDto dto : data.getCropDetailDtoArrayList()) {
                if (dto.isSelectedForCropPreferences()) {
                    if (dto.getCropcategory().equalsIgnoreCase(cropCategory)) {
                        tempCropType.add(data.getCropType());
                        break;
                    }
                }
            }
        }
        return tempCropType;
    }

    /**
     * Resets the dependent spinners to their prompts: "single" resets method, variety and season,
     * "type" also resets the crop name, "mix" resets method and variety, and every mode hides the
     * farmer-variety card.
     */
    private void setDefaultSpinner(String crop_type) {
        ArrayAdapter<String> cropSubVarietyAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> cropNameAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> cropMethodAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> cropVarietyAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        if (crop_type.equalsIgnoreCase("single")) {

            spinCropMethod.setAdapter(null);
            spinCropVariety.setAdapter(null);
            cropMethodAdapter.add("फसल की विधि चुनें");
            cropVarietyAdapter.add("फसल की किस्म चुनें");
            cropSubVarietyAdapter.add("किस्म का प्रकार चुने");

            spinCropMethod.setAdapter(cropMethodAdapter);
            spinCropVariety.setAdapter(cropVarietyAdapter);
            spinSubCropVariety.setAdapter(cropSubVarietyAdapter);

        }
        if (crop_type.equalsIgnoreCase("type")) {
            cropNameAdapter.add("फसल का नाम चुनें");
            spinCropName.setAdapter(cropNameAdapter);
            spinCropMethod.setAdapter(null);
            spinCropVariety.setAdapter(null);
            cropMethodAdapter.add("फसल की विधि चुनें");
            cropVarietyAdapter.add("फसल की किस्म चुनें");

            spinCropMethod.setAdapter(cropMethodAdapter);
            spinCropVariety.setAdapter(cropVarietyAdapter);
        }
        if (crop_type.equalsIgnoreCase("mix")) {
            spinCropMethod.setAdapter(null);
            spinCropVariety.setAdapter(null);
            cropMethodAdapter.add("फसल की विधि चुनें");
            cropVarietyAdapter.add("फसल की किस्म चुनें");
            spinCropMethod.setAdapter(cropMethodAdapter);
            spinCropVariety.setAdapter(cropVarietyAdapter);
        }
        card_farmer_variety.setVisibility(View.GONE);
    }

    /**
     * Returns every preference crop flagged as selected whose category matches TYPE_TAG,
     * case-insensitively; a crop found in several groups appears once per group.
     */
    public ArrayList<CropDetailDto> getCropNameFromPrefrences(String strCropType, String TYPE_TAG) {
        String cropCategory = TYPE_TAG;
        ArrayList<CropDetailDto> tempCropNameAndIdList = new ArrayList<>();
        for (CropPrefrenceData data : cropPreferenceDataArrayList) {
            for (CropDetailDto dto : data.getCropDetailDtoArrayList()) {
                if (dto.isSelectedForCropPreferences()) {
                    if (dto.getCropcategory().equalsIgnoreCase(cropCategory)) {
                        tempCropNameAndIdList.add(dto);
                    }
                }
            }
        }
        return tempCropNameAndIdList;
    }

    /**
     * The Handler binds to the calling thread, so the click that opens the crop dropdown runs
     * there 100 ms later, while the new thread only posts it.
     */
    private void openCropNameSpinner() {
        final Handler h = new Handler();
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spinCropName.performClick();
                    }
                }, 100);
            }
        });
        mThread.start();
    }

    /**
     * Rebuilds the crop name spinner from the map; the placeholder comes first only when there are
     * at least two crops, so a single crop is at position 0.
     */
    public void setCropNameSpinner(final HashMap<String, String> mList, final String crop_type, Context context) {
        ArrayAdapter<String> cropNameAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
        if (mList.size() > 1)
            cropNameAdapter.add("फसल का नाम चुनें");
        cropDto = new CropDetailDto();
        cropNameAdapter.addAll(mList.values());
        spinCropName.setAdapter(cropNameAdapter);

        // For the AI, farmer and patwari tags, and for item clicks in discrepancy mode, the passed
        // crop is preselected, the spinner is locked and search is hidden.
        if (BTN_TAG.equalsIgnoreCase("TAG_AI_CROP")) {
            if (selectedCropName != null && !selectedCropName.equalsIgnoreCase("")) {
                int position = cropNameAdapter.getPosition(selectedCropName);
                spinCropName.setSelection(position);
                spinCropName.setEnabled(false);
                spinCropName.setClickable(false);
                txtSearch.setVisibility(View.GONE);
            }
        } else if (BTN_TAG.equalsIgnoreCase("TAG_FARMER_CROP")) {
            if (selectedCropName != null && !selectedCropName.equalsIgnoreCase("")) {
                int position = cropNameAdapter.getPosition(selectedCropName);
                spinCropName.setSelection(position);
                spinCropName.setEnabled(false);
                spinCropName.setClickable(false);
                txtSearch.setVisibility(View.GONE);
            }
        } else if (BTN_TAG.equalsIgnoreCase("TAG_PATWARI_CROP")) {
            if (selectedCropName != null && !selectedCropName.equalsIgnoreCase("")) {
                int position = cropNameAdapter.getPosition(selectedCropName);
                spinCropName.setSelection(position);
                spinCropName.setEnabled(false);
                spinCropName.setClickable(false);
                txtSearch.setVisibility(View.GONE);
            }
        } else if (BTN_TAG.equalsIgnoreCase("TAG_CROP_ITEM_CLICK") && IS_DESCREPANCY != null && !IS_DESCREPANCY.equalsIgnoreCase("")) {
            if (selectedCropName != null && !selectedCropName.equalsIgnoreCase("")) {
                int position = cropNameAdapter.getPosition(selectedCropName);
                spinCropName.setSelection(position);
                spinCropName.setEnabled(false);
                spinCropName.setClickable(false);
                txtSearch.setVisibility(View.GONE);
            }
        } else if (IS_DESCREPANCY != null && !IS_DESCREPANCY.equalsIgnoreCase("")) {
            openCropNameSpinner();
            cropNameAdapter.notifyDataSetChanged();
        } else {
            if (selectedCropName != null && !selectedCropName.equalsIgnoreCase("")) {
                int position = cropNameAdapter.getPosition(selectedCropName);
                spinCropName.setSelection(position);
                txtSearch.setVisibility(View.GONE);
            }
        }

        try {
            // Each selection rebuilds everything that depends on the crop, so picking another crop
            // resets method, variety, season and purpose.
            spinCropName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {

                        // The placeholder is the same string literal added above, so this
                        // reference comparison matches it and resets the dependent spinners.
                        if (spinCropName.getSelectedItem() == "फसल का नाम चुनें") {
                            setDefaultSpinner(crop_type);
                        } else {
                            String selectedCrop = "";
                            selectedCrop = cropNameAdapter.getItem(position);
                            // The id is found by name in tempList, which every caller passes as
                            // mList; if two crops share a name, the last matching entry in map
                            // order wins.
                            for (Map.Entry<String, String> entry : tempList.entrySet()) {
                                if (entry.getValue().equals(selectedCrop)) {
                                    strCropId = entry.getKey();
                                }
                            }
                            setCropMethodSpinner(strCropId, crop_type);
                            croppurpose = dbHelper.getCropPurpose(strCropId);
                            // "-" or an empty purpose means the crop has none, so the card is
                            // hidden and addCrop saves an empty purpose.
                            if (!croppurpose.equalsIgnoreCase("-") && !croppurpose.equalsIgnoreCase("")) {
                                cropPurposeCard.setVisibility(View.VISIBLE);
                                setCropPurposeNew(strCropId, croppurpose);
                            } else {
                                cropPurposeCard.setVisibility(View.GONE);
                            }
                            cropVarietyAccordingToFarmer = dbHelper.getCropFarmerVariety(strCropId);
                            // The farmer-variety card follows the same "-" or empty rule.
                            if (!cropVarietyAccordingToFarmer.equalsIgnoreCase("-") && !cropVarietyAccordingToFarmer.equalsIgnoreCase("")) {
                                card_farmer_variety.setVisibility(View.VISIBLE);

                            } else {
                                card_farmer_variety.setVisibility(View.GONE);
                            }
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
     * Position 0 is the fixed label for government land use; the database list for "12 Number"
     * follows it, and picking any later entry opens the encroachment detail dialog.
     */
    private void setEnchroachmentSpinner() {

        ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        String defaultStatement = "शासकीय भूमि उपयोग";
        cropEnchroachmentAdapter.add(defaultStatement);

        ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", defaultStatement);
        cropDto = new CropDetailDto();
        for (CropDetailDto dto : mList) {
            // Each name is added on its own, through addAll's varargs form.
            cropEnchroachmentAdapter.addAll(dto.getCropnameh());
        }
        try {
            spinEnchroacment.setAdapter(cropEnchroachmentAdapter);

            spinEnchroacment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (position == 0) {
                            strEnchroachment = "";
                        } else {
                            strEnchroachment = cropEnchroachmentAdapter.getItem(position);
                            showEnchroachmentDialog(strEnchroachment);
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
     * Non-cancellable question: the positive button stores "Y" and the negative button stores "N"
     * in strIsEuparjanBhawantar.
     */
    public void showEuparjanBhawantarAlert(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setTitle("जानकारी");
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        strIsEuparjanBhawantar = "Y";
                    }
                }).setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                strIsEuparjanBhawantar = "N";
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Fills method, variety and season spinners for a crop; in preference mode the stored method
     * and variety indexes are applied as adapter positions.
     */
    private void setCropMethodSpinner(final String crop_id, String crop_type) {

        ArrayAdapter<String> cropMethodAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> cropVarityAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> cropSeasonAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        int preferenceCropMtSelected = 0;
        int preferenceCropVarietySelected = 0;

        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            ArrayList<CropDetailDto> cropDetailDtoArrayList = getCropNameFromPrefrences(strCropType, TYPE_TAG);
            for (CropDetailDto dto : cropDetailDtoArrayList) {
                if (dto.getCropid().equalsIgnoreCase(crop_id)) {
                    // Stored indexes are parsed as ints; if several preference entries share the
                    // crop id, the last one wins.
                    preferenceCropMtSelected = Integer.parseInt(dto.getSelectedMethod());
                    preferenceCropVarietySelected = Integer.parseInt(dto.getSelectedVerity());
                }
            }
        }

        cropDto = new CropDetailDto();

        ArrayList<CropDetailDto> mList = dbHelper.getCropMethodAndPattern(crop_id);
        String[] sow_method_arr = {};
        try {
            // Each database row adds a prompt and then its comma-split methods, so the row "A,B"
            // gives prompt, A, B, and a stored index of 2 selects B.
            for (int i = 0; i < mList.size(); i++) {
                cropMethodAdapter.add("फसल की विधि चुनें");
                if (mList.get(i).getSowingmethod().split(",").length == 1) {
                    sow_method_arr = mList.get(i).getSowingmethod().split(",");
                    cropMethodAdapter.addAll(sow_method_arr);
                } else {
                    sow_method_arr = mList.get(i).getSowingmethod().split(",");
                    cropMethodAdapter.addAll(sow_method_arr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        spinCropMethod.setAdapter(cropMethodAdapter);
        spinCropMethod.setSelection(preferenceCropMtSelected);
        if (cropDetailDtoPrefrenced != null) {
            // Position i + 1 skips the prompt at 0; sow_method_arr holds the last row's split,
            // which fits the adapter positions when there is one row.
            for (int i = 0; i < sow_method_arr.length; i++) {
                if (cropDetailDtoPrefrenced.getSelectedMethod().equalsIgnoreCase(sow_method_arr[i])) {
                    spinCropMethod.setSelection(i + 1);
                    break;
                }
            }
        }


        spinCropMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        String[] crop_varity_arr = {};
        try {
            // Varieties are built the same way, with their own prompt before each row's
            // comma-split list.
            for (int i = 0; i < mList.size(); i++) {
                cropVarityAdapter.add("फसल की किस्म चुने");
                if (mList.get(i).getCropveriety().split(",").length == 1) {
                    crop_varity_arr = mList.get(i).getCropveriety().split(",");
                    cropVarityAdapter.addAll(crop_varity_arr);
                } else {
                    crop_varity_arr = mList.get(i).getCropveriety().split(",");
                    cropVarityAdapter.addAll(crop_varity_arr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            spinCropVariety.setAdapter(cropVarityAdapter);
            spinCropVariety.setSelection(preferenceCropVarietySelected);
            if (cropDetailDtoPrefrenced != null) {
                for (int i = 0; i < crop_varity_arr.length; i++) {
                    if (cropDetailDtoPrefrenced.getSelectedVerity().equalsIgnoreCase(crop_varity_arr[i])) {
                        spinCropVariety.setSelection(i + 1);
                        break;
                    }
                }
            }
            spinCropVariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        cropDto = new CropDetailDto();

        try {
            for (int i = 0; i < mList.size(); i++) {
                // The season list always starts with two fixed entries, with any comma-split
                // seasons from the row after them.
                cropSeasonAdapter.add("किस्म (किसान अनुसार)");
                cropSeasonAdapter.add("जानकारी उपलब्ध नहीं");
                if (mList.get(i).getCropseason().length() > 0) {
                    if (mList.get(i).getCropseason().split(",").length == 1) {
                        cropSeasonAdapter.addAll(mList.get(i).getCropseason().split(","));
                    } else {
                        cropSeasonAdapter.addAll(mList.get(i).getCropseason().split(","));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        spinSubCropVariety.setAdapter(cropSeasonAdapter);

        spinSubCropVariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Three entries: a prompt, then the two irrigation choices; rebuilding the adapter also sends
     * the selection back to the prompt.
     */
    private void setIrregationSpinner() {
        String[] irregation = new String[]{"असिंचित", "सिंचित"};

        ArrayList<String> irrigationList = new ArrayList<>();
        ArrayList<String> irrigationListID = new ArrayList<>();
        ArrayAdapter<String> cropMethodAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        cropMethodAdapter.add("सिंचाई व्यवस्था चुने");

        cropMethodAdapter.addAll(irregation);

        spinIrregation.setAdapter(cropMethodAdapter);

        spinIrregation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection drops the khasra choices gathered for the earlier irrigation
                // value.
                if (irrigationKhasraMap != null)
                    irrigationKhasraMap.clear();
                // The prompt clears all irrigation state and hides the resource and method views.
                if (position == 0) {
                    mList.clear();
                    linearIrrigationResource.setVisibility(View.GONE);
                    txtIrrigationMethod.setVisibility(View.GONE);
                    irrigationList.clear();
                    irrigationListID.clear();
                    txtIrrigationResource.setText("");
                    txtIrrigationResource.setTag("");
                    txtIrrigationMethod.setText("");
                } else {
                    linearIrrigationResource.setVisibility(View.VISIBLE);
                    txtIrrigationMethod.setVisibility(View.VISIBLE);
                    strIrregation = spinIrregation.getSelectedItem().toString();
                    // The irrigated choice loads the resource list from the database and opens the
                    // resource dialog, which then chains into the method dialog.
                    if (strIrregation.equalsIgnoreCase("सिंचित")) {
                        mList = dbHelper.getCropIrrigation();
                        for (CropDetailDto dto : mList) {
                            irrigationList.add(dto.getCropnameh());
                        }
                        setIrregationResourceInSingleAndMixCrop(mList, irrigationList, irrigationListID);
                    } else if (strIrregation.equalsIgnoreCase("असिंचित")) {
                        irrigationList.clear();
                        irrigationListID.clear();
                        mList.clear();
                        irrigationResource = "असिंचित";
                        txtIrrigationResource.setText("");
                        txtIrrigationResource.setTag("");
                        txtIrrigationMethod.setText("");
                        checkedItemId = "असिंचित";
                        checkedItemIdOfIrriMethod = "";
                        linearIrrigationResource.setVisibility(View.GONE);
                        txtIrrigationMethod.setVisibility(View.GONE);
                    } else {
                        txtIrrigationResource.setText("");
                        txtIrrigationResource.setTag("");
                        irrigationList.clear();
                        irrigationListID.clear();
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
     * Fills the purpose spinner with just the crop's purpose string, which addCrop saves while the
     * card is shown.
     */
    private void setCropPurposeNew(String crop_id, String crop_purpose) {
        ArrayAdapter<String> cropPurposeAdapter;
        cropPurposeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        cropPurposeAdapter.add(crop_purpose);
        spinCropPurpose.setAdapter(cropPurposeAdapter);

    }

    /**
     * Fills the purpose spinner either from the preference entry for the crop or from the
     * comma-split purpose text after a prompt, selecting the stored preference index.
     */
    private void setCropPurpose(final String crop_id, String crop_purpose) {

        ArrayAdapter<String> cropPurposeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);

        String[] crop_purpose_arr = {};
        int preferenceCropPurposeSelected = 0;
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            ArrayList<CropDetailDto> cropDetailDtoArrayList = getCropNameFromPrefrences(strCropType, TYPE_TAG);
            for (CropDetailDto dto : cropDetailDtoArrayList) {
                if (dto.getCropid().equalsIgnoreCase(crop_id)) {
                    preferenceCropPurposeSelected = Integer.parseInt(dto.getSelectedPurpose());
                }
            }
        }
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            ArrayList<CropDetailDto> cropDetailDtoArrayList = getCropNameFromPrefrences(strCropType, TYPE_TAG);
            for (CropDetailDto dto : cropDetailDtoArrayList) {
                if (dto.getCropid().equalsIgnoreCase(crop_id)) {
                    cropPurposeAdapter.addAll(dto.getSelectedPurpose());
                    spinCropPurpose.setAdapter(cropPurposeAdapter);
                }
            }
        } else {
            cropPurposeAdapter.add("फसल का उद्देश्य");
            cropDto = new CropDetailDto();
            ArrayList<String> havingAnimalFeed = new ArrayList<String>();
            String cropPurpose = crop_purpose;
            crop_purpose_arr = cropPurpose.split(",");
            cropPurposeAdapter.addAll(crop_purpose_arr);
            cropPurposeAdapter.addAll(havingAnimalFeed);


            spinCropPurpose.setAdapter(cropPurposeAdapter);
            spinCropPurpose.setSelection(preferenceCropPurposeSelected);
            spinCropPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Position 0 is the prompt, so the purpose is cleared.
                        if (position == 0) {
                            strCropPurpose = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


    }

    /**
     * Opens the irrigation method dialog for the given land unit and label; the ids of the picked
     * methods end up in checkedItemIdOfIrriMethod.
     */
    private String setIrregationMethodSpinner(String crop_id, String land_unit, String selectIrrigationMethod) {
        irrigationMethod = "";
        checkedItemIdOfIrriMethod = "";

        final ArrayList<CropDetailDto> mList = dbHelper.getIrrigationMethodList(land_unit, selectIrrigationMethod);
        ArrayList mSelectedCropNameList = new ArrayList();
        for (CropDetailDto dto : mList) {
            mSelectedCropNameList.add(dto.getCropnameh());
        }

        // Names are converted to CharSequence for setMultiChoiceItems, in the same order as mList.
        final CharSequence[] items = (CharSequence[]) mSelectedCropNameList.toArray(new CharSequence[mList.size()]);

        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());

        final boolean[] checkedItems = new boolean[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            checkedItems[i] = false;
        }

        builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkedItems[which] = isChecked;
            }
        });
        builder.setCancelable(false);
        builder.setTitle("सिंचाई की पद्धति चुनें");
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ids are put in front, so picking ids 3 and 7 gives "3," and then "7,3,", and
                // removing the last comma leaves "7,3".
                for (int i = 0; i < mList.size(); i++) {
                    if (checkedItems[i]) {
                        txtIrrigationMethod.setVisibility(View.VISIBLE);
                        txtIrrigationMethod.setText(txtIrrigationMethod.getText() + mList.get(i).getCropnameh().toString() + ",");
                        checkedItemIdOfIrriMethod = mList.get(i).getCropid() + "," + checkedItemIdOfIrriMethod;
                        irrigationMethod = mList.get(i).getCropnameh() + "," + irrigationMethod;
                    }
                }
                checkedItemIdOfIrriMethod = checkedItemIdOfIrriMethod.replaceAll(",$", "");
                irrigationMethod = irrigationMethod.replaceAll(",$", "");
                Log.e("name  and id ", "" + checkedItemIdOfIrriMethod + " and " + irrigationMethod);
                // Confirming with nothing picked rebuilds the irrigation spinner, sending the user
                // back to the start of the irrigation choice.
                if (txtIrrigationMethod.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                    setIrregationSpinner();
                }
            }
        });

        final android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The value is returned as soon as the dialog is shown, before any choice, so it is the
        // empty string set at the top; the choice reaches the save through
        // checkedItemIdOfIrriMethod.
        return irrigationMethod;
    }

    /**
     * Multi-choice dialog of irrigation resources; confirming with any picked leads on to the
     * method dialog, and cancelling sends the spinner back to its prompt.
     */
    private String setIrregationResourceInSingleAndMixCrop(final ArrayList<CropDetailDto> mList, final ArrayList<String> irrigationList, final ArrayList<String> irrigationListID) {
        checkedItemId = "";
        final CharSequence[] items = irrigationList.toArray(new CharSequence[mList.size()]);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        final boolean[] checkedItems = new boolean[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            checkedItems[i] = false;
        }
        builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                checkedItems[i] = b;
            }
        });
        builder.setCancelable(false);
        builder.setTitle("सिंचाई का साधन चुने");
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                for (int i = 0; i < mList.size(); i++) {
                    if (checkedItems[i]) {
                        linearIrrigationResource.setVisibility(View.VISIBLE);
                        txtIrrigationMethod.setVisibility(View.VISIBLE);
                        txtIrrigationResource.setText(txtIrrigationResource.getText() + mList.get(i).getCropnameh().toString() + ",");
                        // Picked resource ids are put in front, so the last one picked comes
                        // first: ids 2 then 5 give "5,2" once the last comma is removed.
                        checkedItemId = mList.get(i).getCropid() + "," + checkedItemId;
                        irrigationResource = mList.get(i).getCropnameh() + ",," + irrigationResource;
                    }
                }
                checkedItemId = checkedItemId.replaceAll(",$", "");
                irrigationResource = irrigationResource.replaceAll(",$", "");
                // Confirming with nothing picked rebuilds the irrigation spinner instead of
                // opening the method dialog.
                if (txtIrrigationResource.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                    setIrregationSpinner();
                } else {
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
        android.app.AlertDialog alert = builder.create();
        alert.show();
        return irrigationResource;
    }

    /**
     * Lets the user pick khasras for an irrigation resource and stores them in irrigationKhasraMap
     * under that resource; it returns true whether or not anything is picked.
     */
    private boolean showKhasraList(final String selectedStr) {
        final ArrayList<Integer> preSelectedIds = new ArrayList<>();
        final ArrayList<String> khasraList = dbHelper.getKhasraForIrregation(selectedStr, villageCode);
        ArrayList<MultiSelectModel> multiSelectModelList = new ArrayList<>();

        for (int i = 0; i < khasraList.size(); i++) {
            // Dialog ids start at 1, matching the list position plus one.
            multiSelectModelList.add(new MultiSelectModel(i + 1, khasraList.get(i)));
        }
        MultiSelectDialog multiSelectDialog = new MultiSelectDialog()
                .title("सिंचाई हेतु खसरा चुनें") //setting title for dialog
                .titleSize(25f)
                .positiveText("खसरा चुनें")
                .negativeText("रद्द करें")
                .setMinSelectionLimit(1)
                .setMaxSelectionLimit(multiSelectModelList.size())
                .preSelectIDsList(preSelectedIds) //List of ids that you need to be selected
                .multiSelectList(multiSelectModelList) // the multi select model list with ids and name
                .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                    @Override
                    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < selectedIds.size(); i++) {
                            try {
                                // Each pick keeps the text before " - " with "KH" in front, joined
                                // with no separator, so "12 - a" and "15 - b" give "KH12KH15".
                                String selectedKhasraName = selectedNames.get(i).split(" - ")[0];
                                sb.append("KH" + selectedKhasraName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        irrigationKhasraMap.put(selectedStr, sb.toString());

                    }

                    @Override
                    public void onCancel() {
                        Log.d("TAG", "Dialog cancelled");
                    }
                });
        multiSelectDialog.show(getActivity().getSupportFragmentManager(), "multiSelectDialog");

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // Two seconds after the picker opens, an information dialog appears on top if at
                // most one khasra was found.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (khasraList.size() <= 1) {
                            new android.app.AlertDialog.Builder(getActivity())
                                    .setTitle("सिंचाई हेतु खसरा?")
                                    .setMessage("सिंचाई हेतु खसरा प्राप्त नहीं हुआ कृपया पहले 12 नंबर प्रविष्ट में सिंचाई के साधन (" + selectedStr + ") को दर्ज करें")
                                    .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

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
     * Shows a switch that sets whether crop lists come from preference data or from all data;
     * commit writes the flag at once, and the two labels swap to match.
     */
    public void cropTypeDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_crop_type, null);
        builder.setView(dialogView);
        final android.app.AlertDialog dialog = builder.create();
        final SwitchCompat switch_preference_all_data = dialogView.findViewById(R.id.switch_preference_all_data);
        TextView tv_switch_preference_all_data = dialogView.findViewById(R.id.tv_switch_preference_all_data);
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
     * Collects name, father name, address and detail for the chosen encroachment; the dialog stays
     * open until all four are filled, then joins them into encString with "#".
     */
    public void showEnchroachmentDialog(String s) {
        final View dialogView = View.inflate(getActivity(), R.layout.dialog_enchroachment_detail, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.MyAlertDialogStyle);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        TextView tv_enchroachment = dialogView.findViewById(R.id.tv_enchroachment);
        tv_enchroachment.setText("" + s);
        final EditText edtName = dialogView.findViewById(R.id.edt_name);
        final EditText edtFatherName = dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail = dialogView.findViewById(R.id.edt_detail);
        Button btn = dialogView.findViewById(R.id.btn_save);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                encName = edtName.getText().toString();
                encFatherName = edtFatherName.getText().toString();
                encAddress = edtAddress.getText().toString();
                encDetail = edtDetail.getText().toString();
                if (encName.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (encFatherName.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (encAddress.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (encDetail.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    encString = strEnchroachment + "#" + encName + "#" + encFatherName + "#" + encAddress + "#" + encDetail;
                    dialog.cancel();
                }
            }
        });

        // The circular reveal starts only once the dialog is showing, since the view size is then
        // known.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Back plays the reverse reveal, and the dialog closes when it ends; returning
                // true stops the default back handling.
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
     * Circular reveal of the dialog content from a point under the encroachment spinner; the end
     * radius is the view's diagonal, so 300 by 400 gives 500.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);
        int w = view.getWidth();
        int h = view.getHeight();
        int endRadius = (int) Math.hypot(w, h);

        // The centre is the spinner's horizontal middle and 56 pixels below its bottom, using the
        // spinner's position in its parent.
        int cx = (int) (spinEnchroacment.getX() + (spinEnchroacment.getWidth() / 2));
        int cy = (int) spinEnchroacment.getY() + spinEnchroacment.getHeight() + 56;

        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();
        } else {
            // The hide branch shrinks the reveal to radius 0, then dismisses the dialog and hides
            // the view when the 700 ms animation ends; dialog may be null only in the show branch.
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
     * Merges the given crop detail into the CROP_DATA list: saved entries of the same crop type
     * are removed, the new one is added and the list is written back with commit.
     */
    private void setCropDetailFromPrefrences(final CropDetailDto cropDetail) {
        cropList = new ArrayList<>();
        Gson gson = new Gson();
        cropList = gson.fromJson(spCropPreference.getString("CROP_DATA", ""),
                new TypeToken<ArrayList<CropDetailDto>>() {
                }.getType());

        // A missing key reads as "", which Gson parses to null, so a fresh list is started.
        if (cropList == null || cropList.size() == 0) {
            cropList = new ArrayList<>();
        } else {
            for (int i = 0; i < cropList.size(); i++) {
                CropDetailDto temp = cropList.get(i);
                if (cropDetail.getCroptype().equalsIgnoreCase(temp.getCroptype())) {
                    cropList.remove(i);
                }
            }
        }
        cropList.add(cropDetail);
        String cropdata = new Gson().toJson(cropList);
        spCropPreference.edit().putString("CROP_DATA", cropdata).commit();
    }

}

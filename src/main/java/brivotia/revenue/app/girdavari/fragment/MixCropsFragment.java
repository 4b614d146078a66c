/*
 * Records a mixed-crop entry against one or more khasras. The user picks crops in a
 * CustomCropsDFragment dialog and sets their percentage shares on a multi-thumb slider, then
 * chooses sowing method, irrigation, encroachment, sowing date and photos before saving.
 * onCreateView reads the intent extras, wires the views in inIt and fills the remaining-area
 * fields in getAreaOfSelectedKhasra; later steps rely on all three. Choices from dialogs, pickers
 * and the camera screen are kept in fields such as cropsName, selectedCustomCropsIdString,
 * mixCropValues, checkedItemId, imageBase64 and the coordinate strings, and addCrop reads them
 * back. addCrop validates them, checks the entered area against the khasra's recorded and
 * already-sown area, splits the area evenly across the crops with splitArea, and writes one
 * SavedCropDto per crop through setDto, on a path chosen by the ACTIVITY extra.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.apptik.widget.MultiSlider;

import java.io.ByteArrayOutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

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
 * Serves as the date listener for MonthYearPickerDialog through onDateSet and as the result
 * listener for CustomCropsDFragment through onSubmit, so both dialogs report their choices back
 * into this fragment's fields.
 */
public class MixCropsFragment extends Fragment implements DatePickerDialog.OnDateSetListener, CustomCropsDFragment.IOnPerformAction {

    /**
     * Static, so one value is shared by every instance; setMixCropRatio looks up the stored mix
     * ratio by it, and it stays empty unless something assigns it.
     */
    public static String strCropId = "";
    /**
     * Static copy of the intent's TYPE_TAG; inIt compares it with "Seasonal" through
     * equalsIgnoreCase on the value itself, so the launching intent must supply it.
     */
    public static String TYPE_TAG = "";
    TextView txtVillageName, txtSelectDate, txtIrrigationMethod, txt_select_date_for_all_crops;
    TextView txtRemainingArea, txtIrrigationResource, txtIttigationText, tvMixCrops;
    TextView tvMultiSliderValue;
    TextView tv_photo_title;
    LinearLayout linearIrrigationResource, linearCropTime;
    EditText edtLandArea;
    Button btnAddCrop;
    Spinner spinCropMethod, spinIrregation, spinEnchroacment;
    CropDetailDto cropDto;
    /**
     * Irrigation sources loaded from the database when the irrigated option is picked; cleared
     * whenever the irrigation spinner moves to any other entry.
     */
    ArrayList<CropDetailDto> mList = new ArrayList<>();
    DatabaseHelper dbHelper;
    Intent intent;
    /**
     * Rebuilt by onSubmit with each selected crop's value followed by a hyphen, so each builder
     * ends with a trailing '-'; cropsName stays null until the first submit, which the add button
     * checks before saving.
     */
    StringBuilder cropIds,cropsName;
    StringBuilder cropsVariety;
    StringBuilder cropsPurpose,cropsSeedOrigin;

    View snackbar;
    CardView cropPurposeCard, cardEnchroachment;
    /**
     * The three photo slots, filled in onActivityResult by the digit after the first underscore of
     * the returned image name, and joined with commas into the crop_image value in setDto.
     */
    private String pictureImagePath = "";
    private String pictureImagePath2 = "";
    private String pictureImagePath3 = "";
    private static final int REQUEST_CODE_CAMERA = 100;
    RadioGroup rg_date;
    private Uri uri;
    /**
     * Must be true before saving when the khasra is geotagged; set both when slot one is tapped
     * and when its capture result returns.
     */
    private boolean mandatoryPhotoProvided = false;
    MultiSlider multiSlider;
    boolean IS_GEOTAG = false;
    String villageCode = "", villageName = "";
    /**
     * strSowingMonth holds either the whole day-month-year text from the all-crops picker or only
     * the month from onDateSet, whichever ran last; strSowingYear is set only by onDateSet.
     */
    String strIrregation = "", strSowingMonth = "", strSowingYear = "";
    ImageView cropImage, cropImage2, cropImage3;
    private SharedPreferences spCropPreference;
    private ArrayList<CropPrefrenceData> cropPreferenceDataArrayList = new ArrayList<>();

    String irrigationResource = "", irrigationMethod = "", strKhasraId = "", strVariety = "", strIrrigationMethod = "";

    String strCropPurpose = "", strCropType = "", strSowingMethod = "", strIrrigationResource = "", strEnchroachment = "";
    String strCropName = "", strSowingDate = "", strSowingDate2 = "", strSowingLandArea = "";
    int selectedCount = 0;
    String CROP_TYPE = "", KHASRA_ID = "", ids = "", totalAreaOfSelectedKhasra = "";
    /**
     * Entered area rounded to three decimals; on the filled and edit paths this is the amount
     * split among the chosen crops.
     */
    double roundTotalAreaOfSelectedKhasra = 0.0;

    /**
     * checkedItemId and checkedItemIdOfIrriMethod hold comma-joined ids built by the irrigation
     * dialogs; setDto stores them as the irrigation system and the irrigation pattern.
     */
    String ACTIVITY = "", LAND_OWNER_ID = "", FARMER_NAME = "", KHASRA_NUMBER = "", LAND_TYPE = "", checkedItemId = "", checkedItemIdOfIrriMethod = "";

    /**
     * Becomes Y or N through showEuparjanBhawantarAlert and is saved as is; stays empty if that
     * alert is never shown.
     */
    String strIsEuparjanBhawantar = "";
    /**
     * True when the intent's IS_GEOTAG is set, otherwise read from the database for KHASRA_ID;
     * when true, addCrop demands a photo, its base64 form and coordinates.
     */
    boolean isGeoTag = false;
    String strCurrentLatitude = "", strCurrentLongitude = "";
    /**
     * mixCropValues is the hyphen-joined list of slider percentages, such as 40-60, stored as the
     * ratio on every saved record; multiSliderValue is the same list with crop names added for
     * display.
     */
    String multiSliderValue = "", mixCropValues = "", imageBase64 = "";
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    /**
     * Filled only by the save button of the encroachment detail dialog; setDto copies encName,
     * encFatherName, encAddress and encDetail into each record.
     */
    String encString = "", encDetail = "", encAddress = "", encFatherName = "", encName = "", encchroachment = "";
    /**
     * Slot number, 1 to 3, of the photo being captured; onActivityResult uses it to choose which
     * ImageView shows the result.
     */
    private int photoNumber = 0;
    private LinearLayout layoutCamera;
    /**
     * Cleared on every irrigation selection; nothing here adds entries to it.
     */
    private HashMap<String, String> irrigationKhasraMap = new HashMap<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mix_crops, container, false);
        // A fresh VmPolicy.Builder has no detections enabled, so this replaces the process-wide VM
        // policy with one that reports nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Order matters: the extras must be read before inIt uses TYPE_TAG, IS_GEOTAG and
        // KHASRA_ID, and inIt must bind edtLandArea and txtRemainingArea before
        // getAreaOfSelectedKhasra writes into them.
        getIntentData();
        inIt(view);
        getAreaOfSelectedKhasra();
        return view;
    }

    /**
     * Copies the launching activity's extras into fields; a missing extra becomes null, and
     * ACTIVITY is later used as the receiver of equalsIgnoreCase, so it must be present.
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
     * Binds views, installs listeners, decides the geotag state and which date control is visible,
     * then fills the three spinners; the crop-preference list is parsed from JSON in shared
     * preferences only when the stored string is non-empty.
     */
    private void inIt(View view) {
        spCropPreference = Prefs.with(getActivity()).getSharedPreferences();
        if (!spCropPreference.getString("CROP_PREFERENCE_DATA", "").equalsIgnoreCase("")) {
            // The TypeToken keeps the ArrayList<CropPrefrenceData> element type for Gson, which
            // type erasure would otherwise lose.
            cropPreferenceDataArrayList = new Gson().fromJson(spCropPreference.getString("CROP_PREFERENCE_DATA", ""), new TypeToken<ArrayList<CropPrefrenceData>>() {
            }.getType());
        }
        // One shared DatabaseHelper instance serves every query and insert made by this screen.
        dbHelper = DatabaseHelper.getInstance(getActivity());
        multiSlider = view.findViewById(R.id.range_slider5);
        tvMultiSliderValue = view.findViewById(R.id.tvMultiSliderValue);
        snackbar = view.findViewById(R.id.snackbar);
        txt_select_date_for_all_crops = view.findViewById(R.id.txt_select_date_for_all_crops);
        layoutCamera = view.findViewById(R.id.ll_camera);
        cropImage = view.findViewById(R.id.btn_capture_img);
        cropImage2 = view.findViewById(R.id.btn_capture_img2);
        cropImage3 = view.findViewById(R.id.btn_capture_img3);
        tv_photo_title = view.findViewById(R.id.tv_photo_title);

        tvMixCrops = view.findViewById(R.id.tv_mixcrops);
        // Opens the crop chooser; the chosen crops come back through onSubmit, which also sets up
        // the ratio slider.
        tvMixCrops.setOnClickListener(v->{
            showDialog();
        });

        cropImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot one is the mandatory photo; slots two and three get listeners only after a
                // slot-one result returns, in setListenerForOptionalPhoto.
                initiateCamera(1);
                mandatoryPhotoProvided = true;
            }
        });
        linearCropTime = view.findViewById(R.id.linear_crop_time);
        linearIrrigationResource = view.findViewById(R.id.linear_irrigation_resource);
        // Seasonal entries use a full day-month-year picker shared by all crops; every other type
        // uses the month-year picker behind the radio group.
        if (TYPE_TAG.equalsIgnoreCase("Seasonal")) {
            linearCropTime.setVisibility(View.GONE);
            txt_select_date_for_all_crops.setVisibility(View.VISIBLE);
        } else {
            linearCropTime.setVisibility(View.VISIBLE);
            txt_select_date_for_all_crops.setVisibility(View.GONE);
        }
        txtSelectDate = view.findViewById(R.id.txt_select_date);
        rg_date = view.findViewById(R.id.rg_date);

        // Reads the checked button again instead of using checkedId; -1 means the group was
        // cleared, so nothing changes.
        rg_date.setOnCheckedChangeListener((group, checkedId) -> {
            int selectedId = rg_date.getCheckedRadioButtonId();
            if (selectedId == -1) {
                return;
            } else {
                // The radio button is looked up through the activity, and its visible label
                // decides which branch runs.
                RadioButton rb = (RadioButton) getActivity().findViewById(selectedId);
                String strRb = rb.getText().toString();
                // One label hides and disables the date text and stores the label itself as its
                // text, the other shows the text with a prompt and makes it clickable; addCrop
                // reads this text as the sowing date unless it equals the txt_sowing_date string.
                if (strRb.equalsIgnoreCase("वर्ष 2010 के पूर्व")) {
                    txtSelectDate.setVisibility(View.GONE);
                    txtSelectDate.setText(strRb);
                    txtSelectDate.setClickable(false);
                }
                if (strRb.equalsIgnoreCase("वर्ष 2010 के पश्चात")) {
                    txtSelectDate.setVisibility(View.VISIBLE);
                    txtSelectDate.setText("फसल लगाने का समय");
                    txtSelectDate.setClickable(true);
                }
            }
        });

        txtSelectDate.setOnClickListener(view1 -> {
            // MonthYearPickerDialog reports back to onDateSet in this fragment, which stores month
            // and year separately.
            MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();
            pickerDialog.setListener(MixCropsFragment.this);
            pickerDialog.show(getFragmentManager(), "MonthYearPickerDialog");
        });

        txt_select_date_for_all_crops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The picker opens on today and setMaxDate blocks future days; monthOfYear is
                // 0-based, so it is shown plus one, and day 5 with monthOfYear 2 becomes 5-3
                // followed by the year.
                DatePickerDialog cropsDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        txt_select_date_for_all_crops.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        // Stores the whole day-month-year text in strSowingMonth, overwriting any
                        // month set earlier by onDateSet.
                        strSowingMonth = txt_select_date_for_all_crops.getText().toString();
                    }
                }, year, month, day);
                cropsDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                cropsDialog.show();
            }
        });

        cropPurposeCard = view.findViewById(R.id.purpose_card);
        cardEnchroachment = view.findViewById(R.id.card_enchrochment);
        btnAddCrop = view.findViewById(R.id.crop_added);
        edtLandArea = view.findViewById(R.id.edt_land_area);
        // totalAreaOfSelectedKhasra is still empty here; getAreaOfSelectedKhasra overwrites this
        // field afterwards for the three known ACTIVITY values.
        edtLandArea.setText(totalAreaOfSelectedKhasra);
        txtRemainingArea = view.findViewById(R.id.txt_remaining_area);
        txtIttigationText = view.findViewById(R.id.txt_irrigation_text);
        txtIrrigationMethod = view.findViewById(R.id.txt_irrigation_method);
        txtIrrigationResource = view.findViewById(R.id.txt_irrigation_resource);
        spinCropMethod = view.findViewById(R.id.spin_crop_method);
        spinIrregation = view.findViewById(R.id.spin_irregation);
        spinEnchroacment = view.findViewById(R.id.spin_enchroacment);
        IS_GEOTAG = intent.getBooleanExtra("IS_GEOTAG", false);

        // An explicit IS_GEOTAG extra wins; otherwise the database decides whether this khasra is
        // geotagged.
        if (IS_GEOTAG) {
            isGeoTag = true;
        } else {
            isGeoTag = dbHelper.isGeoTag(KHASRA_ID);
        }

        // Without geotagging, the first photo's title switches to the optional wording, in line
        // with addCrop, which demands a photo only when isGeoTag is true.
        if (!isGeoTag) {
            tv_photo_title.setText(getString(R.string.txt_photo1_optional));
        }

        btnAddCrop.setOnClickListener(v -> {
                // cropsName is null before the first onSubmit and empty after an empty submit; in
                // both cases a toast is shown instead of saving.
                if (cropsName!=null && cropsName.length()>0) {
                    addCrop();
                }
                else {
                    Toast.makeText(getActivity(), "\u0915\u0943\u092a\u092f\u093e \u092b\u0938\u0932 \u091c\u094b\u095c\u0947\u0902 ", Toast.LENGTH_LONG).show();
                }
        });

        // Reloads the preference list so the check below uses the stored JSON as it is now.
        spCropPreference = Prefs.with(getActivity()).getSharedPreferences();
        if (!spCropPreference.getString("CROP_PREFERENCE_DATA", "").equalsIgnoreCase("")) {
            cropPreferenceDataArrayList = new Gson().fromJson(spCropPreference.getString("CROP_PREFERENCE_DATA", ""), new TypeToken<ArrayList<CropPrefrenceData>>() {
            }.getType());
        }
        // When crop data comes from preferences and no preference group has a selected crop, a
        // toast is shown; otherwise crop types are queried from the database for TYPE_TAG.
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            if (getCropTypeFromPrefrences().size() == 0) {
                Toast.makeText(getActivity(), "\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u0911\u092a\u094d\u0936\u0928 \u0938\u0947 \u092b\u0938\u0932 \u0915\u0940 \u092a\u094d\u0930\u093e\u0925\u092e\u093f\u0915\u0924\u093e\u090f\u0902 \u091a\u0941\u0928\u0947\u0902", Toast.LENGTH_LONG).show();
            }
        } else {
            dbHelper.getCropType(TYPE_TAG);
        }

        // The spinners are filled last because their listeners use dbHelper and the views bound
        // above.
        setIrregationSpinner();
        setDefaultCropMethodSpinner();
        setEnchroachmentSpinner();
    }

    /**
     * Records the slot first so onActivityResult knows where the photo belongs; a permission check
     * result other than 0, PERMISSION_GRANTED, triggers a request with code 50, and
     * selectImageFromCamera runs straight after the request call.
     */
    private void initiateCamera(int i) {
        photoNumber = i;
        try {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectImageFromCamera();
    }

    /**
     * Starts the capture screen only once crops have been chosen, detected by tvMixCrops no longer
     * showing the txt_add_crops text; otherwise an alert is shown. The image name combines
     * strKhasraId, the mix-crop type and the slot number.
     */
    private void selectImageFromCamera() {
        if (!tvMixCrops.getText().toString().equalsIgnoreCase(getString(R.string.txt_add_crops))){
            Intent intent = new Intent(getActivity(), CameraCropCaptureActivity.class);
            intent.putExtra("IMAGE_NAME", Utility.generateImageName(strKhasraId, CropType.MIX_CROP, getActivity(),photoNumber));
            intent.putExtra("CROP_NAME", selectedCustomCropsString);
            intent.putExtra("CROP_AREA", edtLandArea.getText().toString());
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
        else {
            showAlert("कृपया फसल का चयन करें");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();

        // Handles only successful camera results; data and its extras are read without a null
        // check, so the capture screen must return them.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_CODE_CAMERA)) {
            String imageName = data.getExtras().getString("IMAGE_NAME", "");
            String imageType = "";
            if (imageName != null) {
                // The slot is the single character after the first underscore, so a name such as
                // k_2_x gives 2; with no underscore indexOf returns -1 and the first character is
                // taken instead.
                imageType = imageName.substring(imageName.indexOf("_") + 1, imageName.indexOf("_") + 2);
            }
            switch (imageType) {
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

            // These coordinates replace the ones from SelectCropTypeActivity in setDto only when
            // both are non-empty.
            strCurrentLatitude = data.getExtras().getString("LAT_COOR", "");
            strCurrentLongitude = data.getExtras().getString("LONG_COOR", "");

            // The image name is used as the URI for the preview, so the capture screen must return
            // a path that ImageView.setImageURI can load.
            Uri selectedImageUri = Uri.parse(imageName);

            // Only slot one marks the mandatory photo as provided and unlocks the two optional
            // slots.
            if (photoNumber == 1) {
                cropImage.setImageURI(selectedImageUri);
                mandatoryPhotoProvided = true;
                setListenerForOptionalPhoto();
            } else if (photoNumber == 2) {
                cropImage2.setImageURI(selectedImageUri);
            } else if (photoNumber == 3) {
                cropImage3.setImageURI(selectedImageUri);
            }

            try {
                // The base64 preview is always built from pictureImagePath, the slot-one path,
                // scaled to 100 by 100; if the file cannot be decoded, decodeFile returns null,
                // scaling throws and the catch leaves imageBase64 unchanged.
                Bitmap compressedBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(pictureImagePath), 100, 100, false);
                imageBase64 = getStringFromBitmap(compressedBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each call replaces the earlier listeners, so capturing slot one again does not stack them.
     */
    private void setListenerForOptionalPhoto() {
        cropImage2.setOnClickListener(view -> initiateCamera(2));
        cropImage3.setOnClickListener(view -> initiateCamera(3));
    }

    /**
     * For a content URI, returns the MediaStore DATA column of the first row; when the resolver
     * returns no cursor, the URI's own path is used.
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
     * JPEG quality 10 keeps the stored string short, and NO_WRAP keeps the base64 text on one
     * line.
     */
    public String getStringFromBitmap(Bitmap imageBitmap) {
        String encodedImage;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);
        return encodedImage;
    }


    /**
     * Shows the remaining area, total minus already sown, rounded to three decimals and floored at
     * zero, and pre-fills the area field with it. Example: total 1.2345 and sown 0.5 give 0.7345,
     * times 1000 is 734.5, Math.round gives 735, so 0.735 is shown.
     */
    private void getAreaOfSelectedKhasra() {
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            strKhasraId = KHASRA_ID;
            // The database helpers take a list of quoted ids, so even a single id is wrapped in
            // single quotes.
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
            double totalArea = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double roundRemainingArea = (Math.round((totalArea - Double.parseDouble(sowingArea)) * 1000) / 1000d);
            if (roundRemainingArea < 0) {
                roundRemainingArea = 0.0;
            }
            txtRemainingArea.setText("" + roundRemainingArea);
            edtLandArea.setText("" + roundRemainingArea);
        }
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            strKhasraId = KHASRA_ID;
            // The edit path uses the Edit variant of the sown-area query; the rest matches the
            // filled path.
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
            double totalArea = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraId + "'"));
            double roundRemainingArea = (Math.round((totalArea - Double.parseDouble(sowingArea)) * 1000) / 1000d);
            if (roundRemainingArea < 0) {
                roundRemainingArea = 0.0;
            }
            txtRemainingArea.setText("" + roundRemainingArea);
            edtLandArea.setText("" + roundRemainingArea);
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            // Builds a quoted, comma-separated id list. ids starts empty, so with ids a and b the
            // first pass gives ,'a', the leading comma is stripped to 'a', and the second pass
            // gives 'a','b'; a single khasra gives just 'a'.
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                if (KhasraListAdapter.selectedList.size() == 1) {
                    ids = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                } else {
                    ids = ids + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                }
                ids = ids.startsWith(",") ? (ids.substring(1)) : ids;
            }
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, ids);
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(ids);
            double roundRemainingArea = (Math.round((Double.parseDouble(totalArea) - Double.parseDouble(sowingArea)) * 1000) / 1000d);
            if (roundRemainingArea < 0) {
                roundRemainingArea = 0.0;
            }
            txtRemainingArea.setText("" + roundRemainingArea);
            edtLandArea.setText("" + roundRemainingArea);
            // With one khasra the field is cleared so the user types the area; with several it
            // keeps the combined remaining area and is locked, because addCrop then uses each
            // khasra's recorded area instead.
            if (KhasraListAdapter.selectedList.size() == 1) {
                edtLandArea.setText("");
            }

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
     * Collects the form values, checks them in a fixed order and shows only the first failing
     * message; once all pass, ACTIVITY selects the path that verifies the area and writes one
     * record per crop.
     */
    private void addCrop() {
        strSowingLandArea = edtLandArea.getText().toString();
        strCropName = cropsName.toString();
        // getSelectedItem is used without a null check here because the irrigation adapter always
        // holds its placeholder and two options.
        strIrregation = spinIrregation.getSelectedItem().toString();
        strSowingMethod = spinCropMethod.getSelectedItem() != null ? spinCropMethod.getSelectedItem().toString() : "";
        // A date text equal to the txt_sowing_date string counts as no choice and becomes empty.
        strSowingDate = txt_select_date_for_all_crops.getText().toString().equalsIgnoreCase(getString(R.string.txt_sowing_date)) ? "" : txt_select_date_for_all_crops.getText().toString();
        strSowingDate2 = txtSelectDate.getText().toString().equalsIgnoreCase(getString(R.string.txt_sowing_date)) ? "" : txtSelectDate.getText().toString();
        // True when both date strings are empty, which blocks saving with the date message further
        // down.
        boolean isTimeSelected = (strSowingDate + strSowingDate2).equalsIgnoreCase("");
        if (spinEnchroacment.getSelectedItem() != null) {
            // Position 0 is the placeholder entry, so it is stored as no encroachment.
            if (spinEnchroacment.getSelectedItemPosition() == 0) {
                strEnchroachment = "";
            } else {
                strEnchroachment = spinEnchroacment.getSelectedItem().toString();
            }
        }
        if (strSowingMethod.equalsIgnoreCase("फसल की विधि चुनें")) {
            Toast.makeText(getActivity(), "फसल की विधि चुनें", Toast.LENGTH_LONG).show();
        } else if (strIrregation.equalsIgnoreCase("सिंचाई व्यवस्था चुने")) {
            Toast.makeText(getActivity(), "सिंचाई व्यवस्था चुने", Toast.LENGTH_LONG).show();
        } else if (isGeoTag && "".equalsIgnoreCase(imageBase64)) {
            Toast.makeText(getActivity(), "कृपया फसल की फोटो कैप्चर करें", Toast.LENGTH_LONG).show();
        } else if (isGeoTag && "".equalsIgnoreCase(strCurrentLatitude) && "".equalsIgnoreCase(strCurrentLongitude)) {
            Toast.makeText(getActivity(), "अक्षांश देशांत की स्थिति की प्रतीक्षा करें ", Toast.LENGTH_LONG).show();
        } else if (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".")) {
            Toast.makeText(getActivity(), "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
        } else if ((Math.round(Double.parseDouble(strSowingLandArea) * 1000) / 1000d) == 0.0) {
            Toast.makeText(getActivity(), "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (isTimeSelected) {
            Toast.makeText(getActivity(), "कृपया बुआई की तारीख दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (isGeoTag && !mandatoryPhotoProvided) {
            Toast.makeText(getActivity(), "कृपया फसल का फोटो खींचें", Toast.LENGTH_LONG).show();
        } else {
            if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                // On this path the entered area, rounded to three decimals, is the amount split
                // among the crops.
                roundTotalAreaOfSelectedKhasra = (Math.round(Double.parseDouble(strSowingLandArea) * 1000) / 1000d);
                strKhasraId = intent.getStringExtra("KHASRA_ID");
                // The land record supplies the location codes and the holder and khasra fields
                // that setDto copies into each record.
                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, KHASRA_ID);
                String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                double roundRemainingArea = Double.parseDouble(totalArea) - Double.parseDouble(sowingArea);
                // Saving continues only when the total, rounded to three decimals, equals
                // remaining plus sown rounded the same way.
                if (Double.compare((Math.round(Double.parseDouble(totalArea) * 1000) / 1000d), (Math.round((roundRemainingArea + Double.parseDouble(sowingArea)) * 1000) / 1000d)) == 0) {
                    double roundSowingArea = Double.parseDouble(strSowingLandArea);
                    // The second argument selects the mode of the sown-area query; an empty result
                    // counts as 0.0.
                    String sowingArea2 = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                    if (sowingArea2.equalsIgnoreCase("")) {
                        sowingArea2 = "0.0";
                    }
                    // The new sown total is existing plus entered, rounded to five decimals; an
                    // alert replaces saving when it exceeds the khasra total. Example: total 1.0,
                    // already sown 0.6 and entered 0.5 give 1.1, so the alert is shown.
                    double roundTotalSowingArea = (Math.round((Double.parseDouble(sowingArea2) + roundSowingArea) * 100000) / 100000d);
                    if (roundSowingArea > roundTotalSowingArea) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    } else if (roundTotalSowingArea > Double.parseDouble(totalArea)) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    } else {
                        // onSubmit joins crop ids with hyphens, so split yields one id per crop
                        // and never fewer than one element. Example: an entered 0.9 with two crops
                        // gives two records of 0.45.
                        String[] crodIds = selectedCustomCropsIdString.split("-");
                        double[] splittedArea = splitArea(crodIds.length, roundTotalAreaOfSelectedKhasra);
                        for (int i = 0; i < crodIds.length; i++) {
                            setDto(landRecordDto, dbHelper.getAllCropRecordFromCropId(crodIds[i]), (Math.round(splittedArea[i] * 1000) / 1000d));
                        }
                        // The activity finishes only after every crop record has been inserted.
                        getActivity().finish();
                    }
                }
            }
            // Same checks and split as the filled path, except that both sown-area queries use
            // their edit variants.
            if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                roundTotalAreaOfSelectedKhasra = (Math.round(Double.parseDouble(strSowingLandArea) * 1000) / 1000d);
                strKhasraId = intent.getStringExtra("KHASRA_ID");
                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, KHASRA_ID);
                String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
                double roundRemainingArea = Double.parseDouble(totalArea) - Double.parseDouble(sowingArea);
                if (Double.compare((Math.round(Double.parseDouble(totalArea) * 1000) / 1000d), (Math.round((roundRemainingArea + Double.parseDouble(sowingArea)) * 1000) / 1000d)) == 0) {
                    double roundSowingArea = Double.parseDouble(strSowingLandArea);
                    String sowingArea2 = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "edit");
                    if (sowingArea2.equalsIgnoreCase("")) {
                        sowingArea2 = "0.0";
                    }
                    double roundTotalSowingArea = (Math.round((Double.parseDouble(sowingArea2) + roundSowingArea) * 100000) / 100000d);
                    if (roundSowingArea > roundTotalSowingArea) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    } else if (roundTotalSowingArea > Double.parseDouble(totalArea)) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    } else {
                        String[] crodIds = selectedCustomCropsIdString.split("-");
                        double[] splittedArea = splitArea(crodIds.length, roundTotalAreaOfSelectedKhasra);
                        for (int i = 0; i < crodIds.length; i++) {

                            setDto(landRecordDto, dbHelper.getAllCropRecordFromCropId(crodIds[i]), (Math.round(splittedArea[i] * 1000) / 1000d));
                        }
                        getActivity().finish();
                    }
                }
            }
            if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
                // A single selected khasra follows the filled path's checks but splits the
                // unrounded entered area and returns to KhasraListActivity instead of finishing.
                if (KhasraListAdapter.selectedList.size() == 1) {
                    strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                    String totalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                    String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                    double roundRemainingArea = Double.parseDouble(totalArea) - Double.parseDouble(sowingArea);
                    if (Double.compare((Math.round(Double.parseDouble(totalArea) * 1000) / 1000d), (Math.round((roundRemainingArea + Double.parseDouble(sowingArea)) * 1000) / 1000d)) == 0) {
                        double roundSowingArea = Double.parseDouble(strSowingLandArea);
                        String sowingArea2 = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                        if (sowingArea2.equalsIgnoreCase("")) {
                            sowingArea2 = "0.0";
                        }
                        double roundTotalSowingArea = (Math.round((Double.parseDouble(sowingArea2) + roundSowingArea) * 100000) / 100000d);
                        if (roundSowingArea > roundTotalSowingArea) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else if (roundTotalSowingArea > Double.parseDouble(totalArea)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else {
                            String[] crodIds = selectedCustomCropsIdString.split("-");
                            double[] splittedArea = splitArea(crodIds.length, roundSowingArea);
                            for (int i = 0; i < crodIds.length; i++) {

                                setDto(landRecordDto, dbHelper.getAllCropRecordFromCropId(crodIds[i]), (Math.round(splittedArea[i] * 1000) / 1000d));
                            }
                            Toast.makeText(getActivity(), "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(getActivity(), KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", villageName);
                            // FLAG_ACTIVITY_CLEAR_TOP brings an existing KhasraListActivity
                            // forward and finishes the activities above it in the task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                } else {
                    // With several khasras, each khasra's full recorded area is split among the
                    // chosen crops, one record for every crop.
                    String[] splitCropIds = selectedCustomCropsIdString.split("-");
                    for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                        strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraId);
                        // Each khasra's recorded area is split evenly, so khasras of 1.0 and 0.5
                        // with two crops produce records of 0.5, 0.5, 0.25 and 0.25.
                        double[] cropArea = splitArea(splitCropIds.length, Double.parseDouble(landRecordDto.getArea()));
                        for (int j = 0; j < splitCropIds.length; j++) {
                            setDto(landRecordDto, dbHelper.getAllCropRecordFromCropId(splitCropIds[j]), (Math.round(cropArea[j] * 1000) / 1000d));
                        }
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

    // Splits the area into n equal parts; the last part also takes any remainder.
    private double[] splitArea(int n, double amount) {
        // With amount 1.0 and n equal to 3 each share is 0.333..., and the remainder is amount
        // minus n times the share, which is zero or a tiny floating-point residue; callers round
        // each share to three decimals, giving 0.333.
        double amountPerPerson = amount/n;
        double remainder = amount - (n * amountPerPerson);
        double[] finalRes = new double[n];
        for(int x = 0; x < n; x++) {
            finalRes[x] = amountPerPerson;
        }
        // Indexing n-1 needs n of at least one; every caller passes the length of a String.split
        // result, which is never zero.
        finalRes[n-1] = finalRes[n-1] + remainder;
        return finalRes;
    }


    /**
     * Builds and inserts one saved-crop record. The area comes from remainingArea, which for a
     * multi-khasra selection is its crop's share of the khasra's own area. For any other ACTIVITY
     * value, the area is left unset.
     */
    private void setDto(LandRecordDto landRecord, CropDetailDto cropDto, double remainingArea) {
        SavedCropDto obj = new SavedCropDto();
        // Every record from this screen carries the mixed pattern, sowing sequence 1 and the same
        // ratio string mixCropValues.
        obj.setCroppattern("मिश्रित");
        obj.setCropid(cropDto.getCropid());

        obj.setCropname(cropDto.getCropnameh());
        obj.setCroptype(cropDto.getCroptype());
        obj.setCropcategory(cropDto.getCropcategory());
        obj.setCropsowingseq("1");
        obj.setMixcropratio(mixCropValues);
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            obj.setAreainhact("" + remainingArea);
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            if (KhasraListAdapter.selectedList.size() == 1) {
                obj.setAreainhact("" + remainingArea);
            }
            if (KhasraListAdapter.selectedList.size() > 1) {
                obj.setAreainhact("" + remainingArea);
            }
        }
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            obj.setAreainhact("" + remainingArea);
        }

        // Location codes, holder and khasra fields come from the land record, not from the intent
        // extras.
        obj.setDistrorcode(landRecord.getDistrictCode());
        obj.setTehrorcode(landRecord.getTehsilCode());
        obj.setRicirclecode(landRecord.getRiCircleCode());
        obj.setHalkanumber(landRecord.getHalkaNumber());
        obj.setVillrorcode(landRecord.getVillcode());
        obj.setBhucode(landRecord.getBhuCode());
        obj.setFname(landRecord.getLandHolderName());
        obj.setFlandrecordid(landRecord.getLandHolderId());
        obj.setFkhasarano(landRecord.getKhasraNumber());
        obj.setFkhasaraarea("" + landRecord.getArea());
        // The season is read from the database at save time.
        obj.setSeason(dbHelper.getCurrentSeason());
        obj.setFaddress("");
        // Uses the first SIM's IMEI held by AppSplash, falling back to the second when the first
        // is null or empty.
        obj.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        obj.setIsupload("No");
        obj.setSitr_id("");

        obj.setSowingmethod(strSowingMethod);
        obj.setVeriety(strVariety);
        // A fresh id is generated for each crop and used as both the unique crop id and the unique
        // sub-crop id.
        String uniqueCropId = Utility.generatedCropUniqueId(cropDto.getCropid());
        obj.setUniquecropid(uniqueCropId);
        obj.setUniquesubcropid(uniqueCropId);
        obj.setKhasraid(landRecord.getKhasraid());

        // checkedItemId is the comma-joined source ids from the resource dialog, or the first
        // irrigation option's own text when that option was chosen.
        obj.setIrrigationsystem(checkedItemId);
        obj.setSource_ip("");
        obj.setIs_otp_verify("No");

        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        obj.setPmobileno("" + registrationDto.getUsermobile());
        obj.setFaadharno(registrationDto.getUserId());

        // Maps the user type to one letter: PATWARI to P, LOCALUSER to L, any type containing
        // Tehsildar to T, anything else to S; the first two comparisons ignore case, the third
        // does not.
        if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            obj.setIntroducedby("P");
        } else if (registrationDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            obj.setIntroducedby("L");
        } else if (registrationDto.getUsertype().contains("Tehsildar")) {
            obj.setIntroducedby("T");
        } else {
            obj.setIntroducedby("S");
        }

        obj.setKhasraorder(landRecord.getKhasraorder());
        obj.setLandtype(landRecord.getLandtype());
        // Month and year come from whichever date picker ran last, as described for
        // strSowingMonth.
        obj.setCropsowingmonth(strSowingMonth);
        obj.setCropsowingyear(strSowingYear);
        obj.setCropPurpose("" + strCropPurpose);
        obj.setIrrigationPattern(checkedItemIdOfIrriMethod);
        obj.setIseuparbhav(strIsEuparjanBhawantar);

        // Coordinates from the capture result are used only when both are present; otherwise the
        // static coordinates of SelectCropTypeActivity are stored.
        if (!strCurrentLatitude.equals("") && !strCurrentLongitude.equals("")) {
            obj.setLatitude(strCurrentLatitude);
            obj.setLongitude(strCurrentLongitude);
        } else {
            obj.setLatitude(SelectCropTypeActivity.strCurrentLatitude);
            obj.setLongitude(SelectCropTypeActivity.strCurrentLongitude);
        }


        obj.setCropImageBase(imageBase64);
        // Empty slots stay as empty entries, so with only slot one filled the value looks like
        // p1.jpg,,.
        obj.setCrop_image(pictureImagePath + "," + pictureImagePath2 + "," + pictureImagePath3);
        obj.setEnchroachment(strEnchroachment);
        obj.setEncname(encName);
        obj.setEncfatherName(encFatherName);
        obj.setEncaddress(encAddress);
        obj.setEncdetail(encDetail);
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        obj.setTimestamp(timestamp.toString());

        // The static edit flag of FilledKhasraDetailActivity picks the insert mode passed to the
        // database helper.
        if (FilledKhasraDetailActivity.IS_EDIT_REQUEST) {
            dbHelper.insertAddedRecord(obj, "put_edit");
        } else {
            dbHelper.insertAddedRecord(obj, "");
        }
        // Runs once per inserted crop, because setDto is called inside the per-crop loops.
        getActivity().getFragmentManager().popBackStack();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the static active flag of SelectCropTypeActivity whenever this fragment stops.
        SelectCropTypeActivity.active = false;
    }

    /**
     * A non-cancelable information dialog whose single button only closes it; used for the area
     * and crop-selection messages.
     */
    public void showAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है", (dialog, id) -> {
            dialog.cancel();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns a preference group's crop type once if any of its crops is selected; the break stops
     * repeats from the same group. An empty result makes inIt show its toast.
     */
    private ArrayList<String> getCropTypeFromPrefrences() {
        ArrayList<String> cropTypeList = new ArrayList<>();
        for (CropPrefrenceData cropData : cropPreferenceDataArrayList) {
            ArrayList<CropDetailDto> mCropList = cropData.getCropDetailDtoArrayList();
            for (CropDetailDto dto : mCropList) {
                if (dto.isSelectedForCropPreferences()) {
                    cropTypeList.add(cropData.getCropType());
                    break;
                }
            }
        }
        return cropTypeList;
    }

    /**
     * Resets the sowing-method spinner to hold only its placeholder; the old adapter is detached
     * first.
     */
    private void setDefaultSpinner() {
        ArrayAdapter<String> cropNameAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        spinCropMethod.setAdapter(null);
        cropNameAdapter.add("फसल की विधि चुनें");
        spinCropMethod.setAdapter(cropNameAdapter);
    }

    /**
     * Matches the crop type ignoring case and collects only crops flagged as selected, across
     * every group of that type.
     */
    public ArrayList<CropDetailDto> getCropNameFromPrefrences(String strCropType) {
        ArrayList<CropDetailDto> cropList = new ArrayList<>();
        for (CropPrefrenceData cropData : cropPreferenceDataArrayList) {
            if (cropData.getCropType().equalsIgnoreCase(strCropType)) {
                ArrayList<CropDetailDto> mCropList = cropData.getCropDetailDtoArrayList();
                for (CropDetailDto dto : mCropList) {
                    if (dto.isSelectedForCropPreferences()) {
                        cropList.add(dto);
                    }
                }
            }
        }
        return cropList;
    }

    /**
     * Uses the stored ratio for strCropId when it holds values; when it is null, empty or a lone
     * hyphen, an even split is built with integer division, so three crops give 33-33-33, summing
     * to 99.
     */
    private void setMixCropRatio(String strCropId, String strCropName) {
        String mixCropRatio = dbHelper.getMixCropRatio(strCropId);
        if (mixCropRatio == null || "".equals(mixCropRatio) || "-".equals(mixCropRatio)) {
            String[] cropNames = strCropName.split("-");
            int sizeCrop = cropNames.length;
            for (int i = 0; i < sizeCrop; i++) {
                if (i == 0) {
                    int percentPerCrop = 100 / sizeCrop;
                    mixCropRatio = "" + percentPerCrop;
                } else {
                    int percentPerCrop = 100 / sizeCrop;
                    mixCropRatio = mixCropRatio + "-" + percentPerCrop;
                }
            }
        }
        multiCropRatio(mixCropRatio, strCropName);
    }

    /**
     * Turns a hyphen-joined ratio into slider thumbs at running totals and publishes the values;
     * the old listener is removed first so that placing thumbs does not fire it. Example: 40-60
     * puts thumbs at 40 and 100.
     */
    private String multiCropRatio(String dbMixCropRatio, String strCropName) {
        multiSlider.setOnThumbValueChangeListener(null);
        final ArrayList<Integer> multiSliderValueArrayList = new ArrayList<>();
        String[] MixCropValues = dbMixCropRatio.split("-");
        for (String MixCropValue : MixCropValues) {
            if (MixCropValue.contains(".")) {
                int mixRatio = (int) Double.parseDouble(MixCropValue);
                /*keep only the integer part of the ratio*/
                multiSliderValueArrayList.add(mixRatio);
            } else {
                multiSliderValueArrayList.add(Integer.parseInt(MixCropValue));
            }
        }

        final ArrayList<String> multiSliderNameArrayList = new ArrayList<>();
        // Splitting on a hyphen with optional spaces around it trims the names, so "A - B" gives A
        // and B; names are matched to values by index, so there must be at least as many names as
        // values.
        String[] cropValues = strCropName.trim().split("\\s*-\\s*");
        for (String cropValue : cropValues) {
            multiSliderNameArrayList.add(cropValue);
        }
        multiSlider.clearThumbs();
        int cropSize = multiSliderValueArrayList.size();
        // One thumb per ratio value.
        multiSlider.setNumberOfThumbs(cropSize);
        ArrayList<ColorDrawable> colorList = new ArrayList<>();
        colorList.add(new ColorDrawable(0xFF000000));
        colorList.add(new ColorDrawable(0xFF00FF00));
        colorList.add(new ColorDrawable(0xFF0000FF));
        colorList.add(new ColorDrawable(0x66FF0000));
        colorList.add(new ColorDrawable(0xFF000000));

        for (int j = 0; j < multiSliderValueArrayList.size(); j++) {
            if (j == 0) {
                multiSlider.getThumb(j).setValue(multiSliderValueArrayList.get(j));
            } else {
                int value = 0;
                // Each thumb sits at the running sum of the values up to and including its own, so
                // 33-33-33 gives thumbs at 33, 66 and 99.
                for (int i = 0; i <= j; i++) {
                    value = value + multiSliderValueArrayList.get(i);
                }
                multiSlider.getThumb(j).setValue(value);
            }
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

        // Dragging a thumb makes its share the gap to the previous thumb and the next crop's share
        // the gap to the next thumb. Example: thumbs at 50 and 100, thumb 0 moved to 40, gives
        // shares 40 and 60; the last thumb has no next share to adjust.
        multiSlider.setOnThumbValueChangeListener(new MultiSlider.SimpleChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                if (thumbIndex == 0) {
                    multiSliderValueArrayList.set(thumbIndex, value);
                } else {
                    multiSliderValueArrayList.set(thumbIndex, value - multiSlider.getThumb(thumbIndex - 1).getValue());
                }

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

        // Returns the ratio as set up; later drags update only the fields, and setMixCropRatio
        // does not use the returned value.
        return mixCropValues;
    }

    /**
     * The positive button records Y and the negative button N in strIsEuparjanBhawantar, which
     * setDto saves with each record.
     */
    public void showEuparjanBhawantarAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("जानकारी");
        builder.setMessage(message);
        builder.setCancelable(false).setPositiveButton("ठीक है", (dialog, id) -> {
            dialog.cancel();
            strIsEuparjanBhawantar = "Y";
        }).setNegativeButton("नहीं", (dialog, id) -> {
            strIsEuparjanBhawantar = "N";
            dialog.cancel();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    //Crops Irregation Spinner

    private void setIrregationSpinner() {
        // Adapter position 0 is the placeholder and positions 1 and 2 are these options in order;
        // addCrop refuses to save while the placeholder is selected.
        final String[] IRIGATION_LIST = {"\u0905\u0938\u093f\u0902\u091a\u093f\u0924", "सिंचित"};
        final HashMap<String, String> irrigationMap = new HashMap<>();
        final ArrayList<String> irrigationList = new ArrayList<>();
        final ArrayList<String> irrigationListID = new ArrayList<>();
        final ArrayList<Boolean> booleanIrrigationList = new ArrayList<>();
        ArrayAdapter<String> setIrregationAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);

        setIrregationAdapter.add("सिंचाई व्यवस्था चुने");
        setIrregationAdapter.addAll(IRIGATION_LIST);

        spinIrregation.setAdapter(setIrregationAdapter);

        spinIrregation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Every selection clears the irrigation-method ids, so each new choice starts a
                // fresh method selection.
                if (irrigationKhasraMap != null) {
                    irrigationKhasraMap.clear();
                }
                checkedItemIdOfIrriMethod = "";
                // The placeholder clears the source list and texts and hides both irrigation rows.
                if (i == 0) {
                    mList.clear();
                    linearIrrigationResource.setVisibility(View.GONE);
                    txtIrrigationMethod.setVisibility(View.GONE);
                    irrigationList.clear();
                    irrigationListID.clear();
                    txtIrrigationResource.setText("");
                    txtIrrigationResource.setTag("");
                    txtIrrigationMethod.setText("");
                } else {
                    strIrregation = spinIrregation.getSelectedItem().toString();
                    // The irrigated option loads sources from the database and opens the
                    // multi-choice source dialog; the method dialog follows once sources are
                    // confirmed.
                    if (strIrregation.equalsIgnoreCase("सिंचित")) {
                        mList = dbHelper.getCropIrrigation();
                        for (CropDetailDto dto : mList) {
                            irrigationList.add(dto.getCropnameh());

                        }

                        setIrregationResourceInSingleAndMixCrop(mList, irrigationList, irrigationListID);

                    } else if (strIrregation.equalsIgnoreCase("\u0905\u0938\u093f\u0902\u091a\u093f\u0924")) {
                        irrigationList.clear();
                        irrigationListID.clear();
                        mList.clear();
                        // The other option opens no dialog; its own text becomes both
                        // irrigationResource and checkedItemId, which setDto saves as the
                        // irrigation system.
                        irrigationResource = "\u0905\u0938\u093f\u0902\u091a\u093f\u0924";
                        txtIrrigationResource.setText("");
                        txtIrrigationResource.setTag("");
                        txtIrrigationMethod.setText("");
                        checkedItemId = "\u0905\u0938\u093f\u0902\u091a\u093f\u0924";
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
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    private void setEnchroachmentSpinner() {
        final ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग");
        // Adapter position 0 is a placeholder, so list entry i - 1 belongs to adapter position i;
        // choosing a real entry opens the detail dialog with that entry's id.
        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        cropDto = new CropDetailDto();
        Iterator ir = mList.iterator();
        while (ir.hasNext()) {
            CropDetailDto column = (CropDetailDto) ir.next();
            // addAll with a single string adds just that entry.
            cropEnchroachmentAdapter.addAll(column.getCropnameh());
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

    /**
     * Shows a multi-choice list of irrigation methods for the given category and type; show() does
     * not block, so the value returned is the empty string assigned at the start, not the user's
     * choice.
     */
    private String setIrregationMethodSpinner(String strSingleMixCrop, String irrigationSourceCategory, String irrigationSourceType) {
        irrigationMethod = "";
        final ArrayList<CropDetailDto> cropEnchrochmentList = dbHelper.getIrrigationMethodList(irrigationSourceCategory, irrigationSourceType);
        ArrayList<String> resource = new ArrayList<>();
        for (CropDetailDto dto : cropEnchrochmentList) {
            resource.add(dto.getCropnameh());
        }
        CharSequence[] resourceArray = resource.toArray(new CharSequence[cropEnchrochmentList.size()]);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());

        // All boxes start unchecked; the lambda keeps checkedItems in step with the dialog, and
        // the confirm button reads it.
        final boolean[] checkedItems = new boolean[cropEnchrochmentList.size()];
        for (int j = 0; j < cropEnchrochmentList.size(); j++) {
            checkedItems[j] = false;
        }
        builder.setMultiChoiceItems(resourceArray, checkedItems, (dialog, which, isChecked) -> checkedItems[which] = isChecked);
        builder.setCancelable(false);
        builder.setTitle("सिंचाई की पद्धति चुनें");
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checked ids are prepended, so checking ids 4 and 7 gives 7,4 once the trailing
                // comma is removed; the visible text keeps list order and ends with a comma.
                for (int i = 0; i < cropEnchrochmentList.size(); i++) {
                    if (checkedItems[i]) {
                        txtIrrigationMethod.setVisibility(View.VISIBLE);
                        txtIrrigationMethod.setText(txtIrrigationMethod.getText() + cropEnchrochmentList.get(i).getCropnameh().toString() + ",");
                        checkedItemIdOfIrriMethod = cropEnchrochmentList.get(i).getCropid() + "," + checkedItemIdOfIrriMethod;
                        irrigationMethod = cropEnchrochmentList.get(i).getCropnameh() + "," + irrigationMethod;
                    }
                }
                checkedItemIdOfIrriMethod = checkedItemIdOfIrriMethod.replaceAll(",$", "");
                irrigationMethod = irrigationMethod.replaceAll(",$", "");
                Log.e("name  and id ", checkedItemIdOfIrriMethod + " and " + irrigationMethod);
                // Confirming with nothing checked shows a toast and rebuilds the irrigation
                // spinner, which puts it back on its placeholder.
                if (txtIrrigationMethod.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                    setIrregationSpinner();
                }
            }
        });
        android.app.AlertDialog cropArrayDialog = builder.create();
        cropArrayDialog.show();

        return irrigationMethod;
    }

    /**
     * Multi-choice dialog of irrigation sources; checkbox state lives in checkedItems and is read
     * only when the confirm button is pressed.
     */
    private String setIrregationResourceInSingleAndMixCrop(final ArrayList<CropDetailDto> cList, final ArrayList<String> irrigationList, final ArrayList<String> irrigationListID) {
        checkedItemId = "";
        // toArray fills the given array because its length matches; labels and cList must line up
        // by index.
        CharSequence[] resourceArray = irrigationList.toArray(new CharSequence[cList.size()]);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());

        final boolean[] checkedItems = new boolean[cList.size()];
        for (int j = 0; j < cList.size(); j++) {
            checkedItems[j] = false;
        }
        builder.setMultiChoiceItems(resourceArray, checkedItems, (dialog, which, isChecked) -> checkedItems[which] = isChecked);
        builder.setCancelable(false);
        builder.setTitle("\u0938\u093f\u0902\u091a\u093e\u0908 \u0915\u093e \u0938\u093e\u0927\u0928 \u091a\u0941\u0928\u0947");
        builder.setPositiveButton("चुने", (dialog, which) -> {
            for (int i = 0; i < cList.size(); i++) {
                if (checkedItems[i]) {
                    linearIrrigationResource.setVisibility(View.VISIBLE);
                    txtIrrigationMethod.setVisibility(View.VISIBLE);
                    txtIrrigationResource.setText(txtIrrigationResource.getText() + cList.get(i).getCropnameh().toString() + ",");
                    // Same prepend-and-trim pattern as the method dialog, so checkedItemId lists
                    // ids in reverse check order.
                    checkedItemId = cList.get(i).getCropid() + "," + checkedItemId;
                    irrigationResource = cList.get(i).getCropnameh() + ",," + irrigationResource;

                }

            }
            checkedItemId = checkedItemId.replaceAll(",$", "");
            irrigationResource = irrigationResource.replaceAll(",$", "");
            // An empty choice resets the spinner; otherwise the method dialog opens with fixed
            // category and type arguments.
            if (txtIrrigationResource.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), "कृपया सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                setIrregationSpinner();
            } else {
                setIrregationMethodSpinner("", "12 Number", "सिंचाई पद्धति");
            }
        });

        // Cancelling returns the spinner to its placeholder, which runs the reset branch of its
        // listener.
        builder.setNegativeButton("रद्द करें", (dialog, which) -> {
            dialog.dismiss();
            spinIrregation.setSelection(0);
            txtIrrigationResource.setText("");
            txtIrrigationMethod.setText("");
        });

        android.app.AlertDialog cropArrayDialog = builder.create();
        cropArrayDialog.show();

        return irrigationResource;
    }


    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Shows month and year as month-year and stores them separately for setDto; the month is
        // used exactly as the picker passes it.
        txtSelectDate.setText(month + "-" + year);
        strSowingMonth = "" + month;
        strSowingYear = "" + year;
    }


    private void setDefaultCropMethodSpinner() {
        final ArrayAdapter<String> cropMethodAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        // Position 0 is the placeholder that addCrop rejects; the chosen method is stored as its
        // text.
        cropMethodAdapter.add("फसल की विधि चुनें");
        cropMethodAdapter.add("रोपा");
        cropMethodAdapter.add("बोया");
        cropMethodAdapter.add("\u091b\u200d\u093f\u0921\u0915\u093e");
        cropMethodAdapter.add("खुले में");
        cropMethodAdapter.add("पालीहाउस");
        cropMethodAdapter.add("रतून (अंकुरित)");
        cropMethodAdapter.add("लागू नही");
        spinCropMethod.setAdapter(cropMethodAdapter);
    }

    /**
     * Shows a switch bound to the SET_CROP_DATA_Via_PREFERENCE flag; its label always names the
     * active data source and the text beside it names the other one.
     */
    public void cropTypeDialog() {
        android.app.AlertDialog.Builder mDilogAdd = new android.app.AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_crop_type, null);
        mDilogAdd.setView(dialogView);
        final android.app.AlertDialog alertDialog = mDilogAdd.create();
        final SwitchCompat switchPreference = dialogView.findViewById(R.id.switch_preference_all_data);
        final TextView tvSwitchPreferenceAllData = dialogView.findViewById(R.id.tv_switch_preference_all_data);
        switchPreference.setVisibility(View.VISIBLE);
        tvSwitchPreferenceAllData.setVisibility(View.VISIBLE);

        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            switchPreference.setText(getString(R.string.preference_data));
            tvSwitchPreferenceAllData.setText(getString(R.string.all_data));
            switchPreference.setChecked(true);
        } else {
            switchPreference.setText(getString(R.string.all_data));
            tvSwitchPreferenceAllData.setText(getString(R.string.preference_data));
            switchPreference.setChecked(false);
        }

        switchPreference.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // commit writes the flag synchronously, so a later read sees the new value at once.
            spCropPreference.edit().putBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, isChecked).commit();
            if (isChecked) {
                switchPreference.setText(getString(R.string.preference_data));
                tvSwitchPreferenceAllData.setText(getString(R.string.all_data));
            } else {
                switchPreference.setText(getString(R.string.all_data));
                tvSwitchPreferenceAllData.setText(getString(R.string.preference_data));
            }
        });

        alertDialog.show();
    }


    /**
     * Collects four text fields checked in order: name, father name, address and detail. Save
     * stores them in the enc fields read by setDto, builds encString as the encroachment and the
     * four values joined by #, and closes the dialog; an empty field only shows a toast.
     */
    public void showEnchroachmentDialog(final String enchrochmentTypeID) {
        View dView = View.inflate(getActivity(), R.layout.dialog_enchroachment_detail, null);
        final Dialog encroachmentDialog = new Dialog(getActivity(), R.style.MyAlertDialogStyle);
        encroachmentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        encroachmentDialog.setContentView(dView);
        final EditText edtName = (EditText) dView.findViewById(R.id.edt_name);
        final EditText edtFatherName = (EditText) dView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = (EditText) dView.findViewById(R.id.edt_address);
        final EditText edtDetail = (EditText) dView.findViewById(R.id.edt_detail);
        final Button btnSave = (Button) dView.findViewById(R.id.btn_save);

        btnSave.setOnClickListener(v -> {
            String strName = edtName.getText().toString();
            String strFatherName = edtFatherName.getText().toString();
            String strAddress = edtAddress.getText().toString();
            String strDetail = edtDetail.getText().toString();
            if (strName.equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
            } else if (strFatherName.equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
            } else if (strAddress.equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
            } else if (strDetail.equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
            } else {
                encString = strEnchroachment + "#" + strName + "#" + strFatherName + "#" + strAddress + "#" + strDetail;
                encName = strName;
                encFatherName = strFatherName;
                encAddress = strAddress;
                encDetail = strDetail;
                encroachmentDialog.cancel();
            }
        });

        encroachmentDialog.setOnShowListener(dialogInterface -> revealShow(dView, true, null));
        // Back is consumed and runs the closing reveal instead, which dismisses the dialog when
        // its animation ends.
        encroachmentDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                revealShow(dView, false, encroachmentDialog);
                return true;
            }
            return false;
        });
        // A transparent window background leaves only the inflated layout visible during the
        // reveal.
        encroachmentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        encroachmentDialog.show();
    }

    /**
     * Plays a circular reveal of the dialog body centred under the encroachment spinner, 56 px
     * below its bottom edge. The radius is the diagonal of the view, so a 300 by 400 view uses
     * 500; b true grows from 0, false shrinks to 0 and then dismisses dialog, which must be
     * non-null.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {
        final View view = dialogView.findViewById(R.id.dialog);
        int w = view.getWidth();
        int h = view.getHeight();
        int maxRadius = (int) Math.hypot(w, h);

        if (b) {
            int cx = (int) (spinEnchroacment.getX() + (spinEnchroacment.getWidth() / 2));
            int cy = (int) (spinEnchroacment.getY()) + spinEnchroacment.getHeight() + 56;

            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, maxRadius);
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();
        } else {
            int cx = (int) (spinEnchroacment.getX() + (spinEnchroacment.getWidth() / 2));
            int cy = (int) (spinEnchroacment.getY()) + spinEnchroacment.getHeight() + 56;

            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, cx, cy, maxRadius, 0);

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

    @Override
    public void onSubmit(HashSet<CropDetailDto> selectedSet) {
        cropIds = new StringBuilder();
        cropsName = new StringBuilder();
        cropsVariety = new StringBuilder();
        cropsPurpose= new StringBuilder();
        cropsSeedOrigin= new StringBuilder();
        for(CropDetailDto obj : selectedSet)
        {
            cropIds.append(obj.getCropid()).append("-");
            cropsName.append(obj.getCropnameh()).append("-");
            cropsVariety.append(obj.getCropveriety()).append("-");
            cropsPurpose.append(obj.getCroppurpose()).append("-");
            cropsSeedOrigin.append(obj.getCropseason()).append("-");
            // Drops the trailing hyphen: ids 5 and 9 build 5-9-, which becomes 5-9.
            selectedCustomCropsString = cropsName.substring(0, cropsName.length() - 1);
            selectedCustomCropsIdString = cropIds.substring(0, cropIds.length() - 1);
            tvMixCrops.setText(selectedCustomCropsString);
            setMixCropRatio(strCropId, selectedCustomCropsString);
        }
    }

    /**
     * Set by onSubmit and null until then; the add button and the camera screen both refuse to go
     * on before crops are chosen.
     */
    String selectedCustomCropsIdString;
    String selectedCustomCropsString;
    /**
     * Passes this fragment to the dialog as its listener so that its submit reaches onSubmit; the
     * dialog is shown on the parent fragment manager.
     */
    public void showDialog() {
        CustomCropsDFragment customCropDialog = new CustomCropsDFragment();
        customCropDialog.listener = this;
        customCropDialog.show(getParentFragmentManager(), "CustomDialogTag");
    }
}

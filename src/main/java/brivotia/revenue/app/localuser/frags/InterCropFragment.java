/*
 * Records a crop made of several hyphen-joined crop names on one or more khasras, then saves it as
 * a SavedCropDto through DatabaseHelper. The form uses cascading spinners filled from the database
 * and shared preferences, a multi-thumb slider for each crop's share, chained multi-choice dialogs
 * for irrigation sources and methods, an encroachment detail dialog and up to three camera photos.
 * onCreateView first copies the host intent's extras, then binds views in inIt, then writes the
 * khasra's unsown area into the area box. Spinner listeners and dialogs fill shared fields such as
 * strCropId, mixCropValues, checkedItemId, checkedItemIdOfIrriMethod, the enc* fields, photo paths
 * and coordinates. addCrop validates these fields and setDto copies them into the saved record.
 * The ACTIVITY extra chooses which area rule and which save-and-navigate path runs.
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
import android.graphics.drawable.Drawable;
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
import brivotia.revenue.app.girdavari.fragment.CropType;
import brivotia.revenue.app.girdavari.main.CameraCropCaptureActivity;
import brivotia.revenue.app.girdavari.utils.MonthYearPickerDialog;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.localuser.FilledKhasraDetailActivity;
import brivotia.revenue.app.localuser.LYKhasraListActivity;
import brivotia.revenue.app.localuser.SelectCropTypeActivity;

import static brivotia.revenue.app.girdavari.main.VillageListActivity.BHU_CODE;

public class InterCropFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    Button btnAddCrop;

    /**
     * Request code for CameraCropCaptureActivity; onActivityResult acts only on a result carrying
     * this code together with RESULT_OK. CAMERA_CAPTURE_IMAGE_REQUEST_CODE below holds the same
     * value, 100.
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * In the crop name, irrigation, purpose and encroachment spinners position 0 holds a prompt
     * entry, so their listeners map position p to list entry p - 1 and treat 0 as "nothing
     * chosen".
     */
    Spinner spinCropVariety, spinCropMethod, spinIrregation, spinCropName, spinCropPurpose, spinEnchroacment;


    TextView txtRemainingArea, txtSelectDate,txtVillageName, tv_photo_title;

    TextView txtIrrigationResource, txtIrrigationMethod, txtIttigationText, tvMultiSliderValue;
    EditText edtLandArea;
    MultiSlider multiSlider;


    CropDetailDto cropDto;
    public static String imgPath;


    /**
     * Request code shared by the app-details settings screen opened in showRationale and by the
     * runtime location permission request in locationPermission.
     */
    private static final int LOCATION_CODE = 4;
    /**
     * Request code given to startResolutionForResult when the location settings check needs the
     * user to change settings; the resolution is started on the activity, so its answer goes to
     * the activity's onActivityResult.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    DatabaseHelper dbHelper;
    /**
     * Id of the crop currently chosen. Because it is static it is shared by every instance of this
     * fragment and outlives it; the crop name spinner's listener writes it, and addCrop and setDto
     * use it to load the crop record.
     */
    public static String strCropId = "";
    Intent intent;

    LinearLayout linearCropTime, linearIrrigationResource;
    CardView cropPurposeCard, cardEnchroachment;
    View snackbar;

    /**
     * Crop timing tag copied from the intent; "Seasonal" hides the sowing time row, and the value
     * also filters the crop names loaded for the name spinner. Static, like strCropId.
     */
    public static String TYPE_TAG = "";
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100; //code forCamera


    /**
     * Raw IS_GEOTAG extra; isGeoTag below is the flag the form uses, true when this extra is true
     * or, failing that, when the database marks the khasra as geotagged.
     */
    boolean IS_GEOTAG = false;

    private LocationManager locationManager;
    String villageCode = "", villageName = "", strIrregation = "";
    /**
     * strSowingDate mirrors the date label text and is blank while the label still shows its
     * prompt; strSowingMonth and strSowingYear are set only by onDateSet and saved separately by
     * setDto.
     */
    String strSowingDate, strSowingMonth = "", strSowingYear = "";
    private Uri uri;
    ImageView cropImage, cropImage2, cropImage3;
    private LinearLayout layoutCamera;
    int checkedItemCount = 0;
    ArrayList<CropDetailDto> mList = new ArrayList<>();
    /**
     * Paths of the three photo slots, filled from camera results and joined with commas in setDto;
     * an unfilled slot stays empty, so a single first photo gives "a.jpg,,".
     */
    private String pictureImagePath ="", pictureImagePath2 ="", pictureImagePath3 ="";

    private SharedPreferences spCropPreference;

    /**
     * Parsed from the CROP_PREFERENCE_DATA JSON preference; it stays an empty list while that
     * preference is blank.
     */
    private ArrayList<CropPrefrenceData> cropPreferenceDataArrayList = new ArrayList<>();

    String irrigationResource = "",
            irrigationMethod = "", strKhasraId = "",
            strVariety = "", strIrrigationMethod = "",
            croppurpose = "", strCropPurpose = "",
            strCropType = "", strSowingMethod = "",
            strIrrigationResource = "", strEnchroachment = "",
            strCropName = "", strLandUnit = "",
            strSowingLandArea = "", strPumps = "";
    int selectedCount = 0;
    String CROP_TYPE = "";
    String KHASRA_ID = "";
    /**
     * Quoted, comma-separated khasra id list built for the SelectedKhasraActivity path and passed
     * to the area queries.
     */
    String ids="";
    String totalAreaOfSelectedKhasra = "";
    /**
     * Entered sowing area rounded to three decimals, computed just before saving in the
     * FilledKhasraDetailActivity and EditKhasraDetailActivity paths.
     */
    double roundTotalAreaOfSelectedKhasra = 0.0;
    /**
     * Name of the launching screen from the ACTIVITY extra; it selects the area rule in
     * getAreaOfSelectedKhasra, the save path in addCrop and the area source in setDto.
     */
    String ACTIVITY = "";
    String LAND_OWNER_ID = "";
    String FARMER_NAME = "";
    String KHASRA_NUMBER = "";
    String LAND_TYPE = "";
    /**
     * Comma-separated ids of the chosen irrigation resources, latest checked first, or the literal
     * "असिंचित" when that option is picked; setDto saves it as the irrigation system.
     */
    String checkedItemId = "";
    /**
     * Comma-separated ids of the chosen irrigation methods; cleared whenever the irrigation
     * spinner changes and saved by setDto as the irrigation pattern.
     */
    String checkedItemIdOfIrriMethod = "";
    /**
     * Holds "Y" or "N" after showEuparjanBhawantarAlert is answered and stays empty otherwise;
     * saved as iseuparbhav.
     */
    String strIsEuparjanBhawantar = "";
    boolean isGeoTag = false;
    /**
     * Coordinates returned by the camera activity with the latest photo, or written by
     * calcDistance; setDto uses them only when both are non-empty.
     */
    String strCurrentLatitude = "";
    String strCurrentLongitude = "";


    /**
     * Display text of the slider shares with names, e.g. "60 (A)-40 (B)"; mixCropValues holds only
     * the numbers, "60-40", and is what setDto stores as the mix ratio.
     */
    String multiSliderValue = "";
    String mixCropValues = "";
    /**
     * Base64 JPEG of the first photo slot, written only in onActivityResult; in geotag mode
     * addCrop refuses to save while it is empty.
     */
    String imageBase64 = "";
    /**
     * The enc* detail fields are filled by the encroachment dialog's save button and copied into
     * the record by setDto; encString joins them with the chosen encroachment.
     */
    String encString = "",
            encDetail = "",
            encAddress = "",
            encFatherName = "",
            encName = "",
            encchroachment = "";

    private HashMap<String, String> tempList;

    /**
     * Set when a photo for slot 1 comes back; it unlocks slots 2 and 3 and is required before
     * saving in geotag mode.
     */
    private boolean mandatoryPhotoProvided = false;
    /**
     * Slot (1 to 3) of the photo being captured; written only by initiateCamera and read when the
     * camera result arrives to choose which preview to update.
     */
    private int photoNumber = 0;
    /**
     * Maps an irrigation resource name to the concatenated khasra tags picked for it in
     * showKhasraList; cleared on every irrigation spinner change.
     */
    private HashMap<String, String> irrigationKhasraMap = new HashMap<>();

    public InterCropFragment() {
        // Required empty public constructor
    }

    /**
     * Order matters: extras must be read before inIt, which reads TYPE_TAG, LAND_TYPE and the
     * stored intent, and the area step must follow inIt because it writes into the label and edit
     * box that inIt binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_inter_crop, container, false);
        // Installs a VM policy with no checks enabled, replacing any VM policy set earlier in the
        // process, so VM-level violations such as passing file Uris between apps are not detected
        // or penalised.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        getIntentData();

        inIt(view);
        getAreaOfSelectedKhasra();
        return view;
    }

    /**
     * Copies the host activity's intent extras into fields. An absent extra becomes null, and
     * inIt, getAreaOfSelectedKhasra and addCrop call equalsIgnoreCase on TYPE_TAG, LAND_TYPE and
     * ACTIVITY, so the launching screen has to supply these.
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
     * Builds a non-cancelable dialog whose positive button opens this app's system details page
     * under LOCATION_CODE, where the user can grant permissions; the negative button has no
     * listener, so it only closes the dialog.
     */
    private void showRationale(String permission, String permission_denied_location) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MyAlertDialogStyle);
        builder.setTitle(permission);
        builder.setIcon(getResources().getDrawable(R.drawable.problem_icon));
        builder.setMessage(permission_denied_location+ "\n"+getString(R.string.setting_permission_path_on));
        builder.setPositiveButton("पुन: प्रयास", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent showDetailsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                showDetailsIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivityForResult(showDetailsIntent, LOCATION_CODE);

            }
        });
        builder.setNegativeButton("मना", null);
        builder.setCancelable(false);

        builder.show();

    }
    /**
     * Binds every view, wires the photo, date and save listeners, decides geotag mode, and finally
     * fills the crop name, irrigation and encroachment spinners. The crop preference list is
     * parsed before the preference-mode check, which depends on it.
     */
    private void inIt(View view) {
        spCropPreference = Prefs.with(getActivity()).getSharedPreferences();
        if (!spCropPreference.getString("CROP_PREFERENCE_DATA", "").equalsIgnoreCase("")) {
            cropPreferenceDataArrayList = new Gson().fromJson(spCropPreference.getString("CROP_PREFERENCE_DATA", ""), new TypeToken<ArrayList<CropPrefrenceData>>() {
            }.getType());
        }
        dbHelper = DatabaseHelper.getInstance(getActivity());

        multiSlider = view.findViewById(R.id.range_slider5);
        tvMultiSliderValue = view.findViewById(R.id.tvMultiSliderValue);
        snackbar = view.findViewById(R.id.snackbar);

        layoutCamera = view.findViewById(R.id.ll_camera);
        cropImage = view.findViewById(R.id.btn_capture_img);
        cropImage2 = view.findViewById(R.id.btn_capture_img2);
        cropImage3 = (ImageView) view.findViewById(R.id.btn_capture_img3);
        tv_photo_title = view.findViewById(R.id.tv_photo_title);

        // Only slot 1 gets a click listener here; slots 2 and 3 are wired in
        // setListenerForOptionalPhoto once a first photo has come back.
        cropImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiateCamera(1);
            }
        });
        linearCropTime = view.findViewById(R.id.linear_crop_time);
        linearIrrigationResource = view.findViewById(R.id.linear_irrigation_resource);
        // "Seasonal", compared ignoring case, hides the sowing time row; any other tag shows it.
        if (TYPE_TAG.equalsIgnoreCase("Seasonal")) {
            linearCropTime.setVisibility(View.GONE);
        } else {
            linearCropTime.setVisibility(View.VISIBLE);
        }
        txtSelectDate = (TextView) view.findViewById(R.id.txt_select_date);
        // This fragment is the picker's listener, so the chosen month and year arrive in
        // onDateSet.
        txtSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MonthYearPickerDialog pd = new MonthYearPickerDialog();
                pd.setListener(InterCropFragment.this);
                pd.show(getFragmentManager(), "MonthYearPickerDialog");
            }
        });

        cropPurposeCard = (CardView) view.findViewById(R.id.purpose_card);
        cardEnchroachment = (CardView) view.findViewById(R.id.card_enchrochment);
        // The encroachment card is shown only for land typed "शासकीय". For other land the hidden
        // spinner stays on its prompt at position 0, so addCrop stores an empty encroachment.
        if (LAND_TYPE.equalsIgnoreCase("शासकीय")) {
            cardEnchroachment.setVisibility(View.VISIBLE);
        } else cardEnchroachment.setVisibility(View.GONE);

        btnAddCrop = (Button) view.findViewById(R.id.crop_added);
        edtLandArea = view.findViewById(R.id.edt_land_area);
        // totalAreaOfSelectedKhasra is still empty at this point, so the box starts blank;
        // getAreaOfSelectedKhasra overwrites it after inIt returns.
        edtLandArea.setText("" + totalAreaOfSelectedKhasra);
        txtRemainingArea = view.findViewById(R.id.txt_remaining_area);

        txtIttigationText = (TextView) view.findViewById(R.id.txt_irrigation_text);
        txtIrrigationMethod = (TextView) view.findViewById(R.id.txt_irrigation_method);
        txtIrrigationResource = (TextView) view.findViewById(R.id.txt_irrigation_resource);

        // spinner initialization
        spinCropVariety = view.findViewById(R.id.spin_crop_variety);
        spinCropMethod = view.findViewById(R.id.spin_crop_method);
        spinIrregation = view.findViewById(R.id.spin_irregation);
        spinCropName = view.findViewById(R.id.spin_crop_name);
        spinCropPurpose = view.findViewById(R.id.spin_crop_purpose);
        spinEnchroacment = view.findViewById(R.id.spin_enchroacment);

        // Geotag mode makes the first photo and the camera coordinates mandatory in addCrop;
        // outside it the photo title switches to the optional wording.
        IS_GEOTAG = intent.getBooleanExtra("IS_GEOTAG", false);
        if (IS_GEOTAG) {
            isGeoTag = true;
        } else {
            // When the extra does not force geotagging, the khasra's record in the database
            // decides.
            isGeoTag = dbHelper.isGeoTag(KHASRA_ID);
        }
        if (!isGeoTag) {
            tv_photo_title.setText(getString(R.string.txt_photo1_optional));
        }

        btnAddCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCrop();
            }
        });

        spCropPreference = Prefs.with(getActivity()).getSharedPreferences();
        if (!spCropPreference.getString("CROP_PREFERENCE_DATA", "").equalsIgnoreCase("")) {
            cropPreferenceDataArrayList = new Gson().fromJson(spCropPreference.getString("CROP_PREFERENCE_DATA", ""), new TypeToken<ArrayList<CropPrefrenceData>>() {
            }.getType());
        }

        ArrayList<CropDetailDto> cropNameList = new ArrayList<>();

        // In preference mode a warning is shown only when no crop type has a selected crop; in
        // both modes the crop name spinner below is filled from the mixed-crop list for TYPE_TAG.
        if (spCropPreference.getBoolean(Utility.SET_CROP_DATA_Via_PREFERENCE, false)) {
            if (getCropTypeFromPrefrences().size() == 0) {
                Toast.makeText(getActivity(), "कृपया प्रोफाइल ऑप्शन से फसल की प्राथमिकताएं चुनें", Toast.LENGTH_LONG).show();
            }
        } else {
            // The crop types fetched here are not kept; the name spinner is filled separately
            // below.
            dbHelper.getCropType(TYPE_TAG);
        }
        setCropNameSpinnerInMixCrop();
        setIrregationSpinner();
        setEnchroachmentSpinner();

    }


    /**
     * Records which slot is being filled, asks for storage permission when it is missing (request
     * code 50), then opens the camera at once; the permission answer arrives asynchronously and
     * does not hold back the launch. Any exception in the check is only logged.
     */
    private void initiateCamera(int photoNo){
        photoNumber = photoNo;
        try {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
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

    /**
     * A crop must be chosen first: while the name spinner shows its prompt an alert appears
     * instead of the camera.
     */
    private void selectImageFromCamera() {
        if (!spinCropName.getSelectedItem().toString().equalsIgnoreCase("फसल का नाम चुनें")) {
            Intent intent = new Intent(getActivity(), CameraCropCaptureActivity.class);
            // The image name is built from the khasra id, the crop type and the slot number; the
            // chosen crop name and the entered area travel to the capture screen as extras.
            intent.putExtra("IMAGE_NAME", Utility.generateImageName(strKhasraId, CropType.INTER_CROP, getActivity(), photoNumber));
            intent.putExtra("CROP_NAME", spinCropName.getSelectedItem().toString());
            intent.putExtra("CROP_AREA", edtLandArea.getText().toString());

            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            showAlert("कृपया फसल का चयन करें");
        }

    }


    /**
     * Handles only successful camera results; the returned intent must carry extras. The slot is
     * the character right after the first underscore of the returned name, e.g. "K12_2_x.jpg"
     * gives "2" and fills pictureImagePath2. With no underscore indexOf gives -1 and the first
     * character is used; a character other than 1, 2 or 3 leaves every slot unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            String imagePath = data.getExtras().getString("IMAGE_NAME", "");
            String lastStringArray = "";
            if(imagePath!=null){
                int stringStartPos = imagePath.indexOf("_");
                lastStringArray = imagePath.substring(stringStartPos+1, stringStartPos+2);
            }


            //set first, second or third photo at image path
            switch (lastStringArray) {
                case "1":
                    pictureImagePath = imagePath;
                    break;
                case "2":
                    pictureImagePath2 = imagePath;
                    break;
                case "3":
                    pictureImagePath3 = imagePath;
                    break;
                default:
                    break;

            }
            // Coordinates of the latest capture replace earlier ones; missing extras give empty
            // strings, which addCrop treats as not yet located.
            strCurrentLatitude = data.getExtras().getString("LAT_COOR", "");
            strCurrentLongitude = data.getExtras().getString("LONG_COOR", "");
            Uri latestPhotoUri = Uri.parse(imagePath);

            // The preview is chosen by photoNumber, set when the camera was opened, rather than by
            // the parsed slot. A photo for slot 1 also marks the mandatory photo present and
            // enables slots 2 and 3.
            if (photoNumber == 1) {
                cropImage.setImageURI(latestPhotoUri);
                mandatoryPhotoProvided = true;
                setListenerForOptionalPhoto();
            }else if (photoNumber == 2) {
                cropImage2.setImageURI(latestPhotoUri);
            } else if (photoNumber == 3) {
                cropImage3.setImageURI(latestPhotoUri);
            }

            // Encodes pictureImagePath, the first slot, whichever photo was just taken. The bitmap
            // is stretched to 1000 x 1000 without keeping its aspect ratio. If slot 1 is empty or
            // unreadable, decodeFile returns null, the scale call throws, the exception is only
            // logged and imageBase64 keeps its previous value.
            try{
                Bitmap finalIMageBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(pictureImagePath), 1000, 1000, false);
                imageBase64 = getStringFromBitmap(finalIMageBitmap);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }

    }

    /**
     * Gives slots 2 and 3 camera listeners; calling it again only replaces them with identical
     * ones.
     */
    private void setListenerForOptionalPhoto(){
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
     * Resolves a content Uri to a file path from the DATA column of the first row; when the query
     * returns no cursor the Uri's own path is returned instead.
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
     * Compresses the bitmap as JPEG at quality 50 and Base64-encodes the bytes with NO_WRAP, so
     * the resulting text contains no line breaks.
     */
    public String getStringFromBitmap(Bitmap imageBitmap) {
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // Quality 50 trades image detail for a smaller string stored in the record.
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);
        return encodedImage;
    }


    //to show total area of khasra
    private void getAreaOfSelectedKhasra() {
        // Shows the unsown area, recorded total minus already-sown area, rounded to three decimals
        // and clamped at zero, in both the remaining-area label and the area box. Total 2.0 and
        // sown 0.75 give 1.25; total 1.0 and sown 1.2 give -0.2, shown as 0. The edit path uses
        // the edit variant of the sown-area query. Any other ACTIVITY value leaves both views as
        // they were.
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {

            strKhasraId = KHASRA_ID;

            // The single id is wrapped in single quotes, the same format as the multi-khasra list
            // built below.
            String getSowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
            double totalKhasraArea = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, "'" + strKhasraId + "'"));
            double remainingAreaOfkhasra = totalKhasraArea - Double.parseDouble(getSowingAreaFromMultipleKhasraId);

            // Rounding to three decimals hides floating-point noise, e.g. 1.2500000001 becomes
            // 1.25.
            remainingAreaOfkhasra = Math.round(remainingAreaOfkhasra * 1000.0) / 1000.0;
            if (remainingAreaOfkhasra < 0) {
                remainingAreaOfkhasra = 0;
            }
            txtRemainingArea.setText("" + remainingAreaOfkhasra);
            edtLandArea.setText("" + remainingAreaOfkhasra);
        }
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {

            strKhasraId = KHASRA_ID;

            String getSowingAreaFromMultipleKhasraIdEdit = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
            double totalKhasraArea = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, "'" + strKhasraId + "'"));
            double remainingAreaOfkhasra = totalKhasraArea - Double.parseDouble(getSowingAreaFromMultipleKhasraIdEdit);

            remainingAreaOfkhasra = Math.round(remainingAreaOfkhasra * 1000.0) / 1000.0;
            if (remainingAreaOfkhasra < 0) {
                remainingAreaOfkhasra = 0;
            }
            txtRemainingArea.setText("" + remainingAreaOfkhasra);
            edtLandArea.setText("" + remainingAreaOfkhasra);
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            // Builds the quoted id list. With one khasra A it is 'A'. With A and B, the first pass
            // gives ,'A', which the startsWith check trims to 'A', and the second pass gives
            // 'A','B'.
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                if (KhasraListAdapter.selectedList.size() == 1) {
                    ids = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                } else {
                    ids = ids + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                }
                // Only a leading comma is removed; later commas separate the ids.
                ids = ids.startsWith(",") ? ids.substring(1) : ids;
            }
            String getKhasraAreaUsingMultipleKhasraIds = dbHelper.getTotalAreaFromMultipleKhasraId(BHU_CODE, ids);

            String getSowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(ids);
            double totalKhasraArea = Double.parseDouble(getKhasraAreaUsingMultipleKhasraIds);
            double remainingAreaOfkhasra = totalKhasraArea - Double.parseDouble(getSowingAreaFromMultipleKhasraId);
            remainingAreaOfkhasra = Math.round(remainingAreaOfkhasra * 1000.0) / 1000.0;
            if (remainingAreaOfkhasra < 0) {
                remainingAreaOfkhasra = 0;
            }
            txtRemainingArea.setText("" + remainingAreaOfkhasra);
            edtLandArea.setText("" + remainingAreaOfkhasra);

            // For a single khasra the box is emptied so the area is typed in; with several it is
            // locked, because addCrop then saves each khasra's full recorded area.
            if (KhasraListAdapter.selectedList.size() == 1) {
                edtLandArea.setText(""); }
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
     * Reads the form, runs the checks in order and stops at the first failure with a toast. Only
     * when every check passes does it compare the area with the khasra and save along the path
     * chosen by ACTIVITY.
     */
    private void addCrop() {
        strSowingLandArea = edtLandArea.getText().toString();
        strCropName = spinCropName.getSelectedItem().toString();
        strIrregation = spinIrregation.getSelectedItem().toString();
        strSowingMethod = spinCropMethod.getSelectedItem() != null ? spinCropMethod.getSelectedItem().toString() : "";
        strVariety = spinCropVariety.getSelectedItem() != null ? spinCropVariety.getSelectedItem().toString() : "";

        String crop_time = txtSelectDate.getText().toString();
        // The sowing date counts as unset while the label text still contains the default prompt
        // string.
        strSowingDate = crop_time.contains(getString(R.string.txt_fasal_lagane_ka_samay)) ? "" : txtSelectDate.getText().toString();

        boolean dateNotSet = strSowingDate.equalsIgnoreCase("");

        // Position 0 of the purpose and encroachment spinners is a prompt and maps to an empty
        // value.
        if (spinCropPurpose.getSelectedItem() != null) {
            if (spinCropPurpose.getSelectedItemPosition() == 0) {
                strCropPurpose = "";
            } else strCropPurpose = spinCropPurpose.getSelectedItem().toString();
        }

        if (spinEnchroacment.getSelectedItem() != null) {
            if (spinEnchroacment.getSelectedItemPosition() == 0) {
                strEnchroachment = "";
            } else strEnchroachment = spinEnchroacment.getSelectedItem().toString();
        }

        // Order of checks: crop name, method, variety, purpose (only when its card is visible),
        // irrigation, photo and coordinates in geotag mode, sowing date, then area.
        if (strCropName.equalsIgnoreCase("फसल का नाम चुनें")) {
            Toast.makeText(getActivity(), "फसल का नाम चुनें", Toast.LENGTH_LONG).show();
        } else if (strSowingMethod.equalsIgnoreCase("फसल की विधि चुनें")) {
            Toast.makeText(getActivity(), "फसल की विधि चुनें", Toast.LENGTH_LONG).show();
        } else if (strVariety.equalsIgnoreCase("फसल की किस्म चुने")) {
            Toast.makeText(getActivity(), "फसल की किस्म चुने", Toast.LENGTH_LONG).show();
        }else if (cropPurposeCard.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(strCropPurpose)
                || spinCropPurpose.getSelectedItemPosition() == 0)) {
            Toast.makeText(getActivity(), "फसल का उद्देश्य चुने", Toast.LENGTH_LONG).show();
        }
        else if (strIrregation.equalsIgnoreCase("सिंचाई व्यवस्था चुने")) {
            Toast.makeText(getActivity(), "सिंचाई व्यवस्था चुने", Toast.LENGTH_LONG).show();
        } else if (isGeoTag && imageBase64.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "कृपया फसल की फोटो कैप्चर करें", Toast.LENGTH_LONG).show();
        } else if ((isGeoTag && strCurrentLatitude.equalsIgnoreCase("")) && (strCurrentLongitude.equalsIgnoreCase(""))) {
            Toast.makeText(getActivity(), "अक्षांश देशांत की स्थिति की प्रतीक्षा करें ", Toast.LENGTH_LONG).show();
        } else if (dateNotSet) {
            Toast.makeText(getActivity(), "कृपया बुआई की तारीख दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (strSowingLandArea.equalsIgnoreCase("") || strSowingLandArea.equals(".")) {
            Toast.makeText(getActivity(), "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0 == 0) {
            Toast.makeText(getActivity(), "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
        } else if (isGeoTag && !mandatoryPhotoProvided) {
            Toast.makeText(getActivity(), "कृपया फसल का फोटो खींचें", Toast.LENGTH_LONG).show();
        } else {

            // The FilledKhasraDetailActivity and EditKhasraDetailActivity blocks are separate ifs,
            // but ACTIVITY holds one value, so at most one of them runs.
            if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
                roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                // The khasra id is taken again from the intent's KHASRA_ID extra.
                strKhasraId = intent.getStringExtra("KHASRA_ID");

                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, KHASRA_ID);
                CropDetailDto dto = dbHelper.getAllCropRecordFromCropId(strCropId);
                String getKhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                String getSowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                // Remaining area is total minus already-sown area. Saving continues only if adding
                // the sown area back gives the rounded total again. When the two differ, this
                // branch ends with no message and nothing is saved.
                double totalKhasraArea = Double.parseDouble(getKhasraAreaUsingMultipleKhasraIds)- Double.parseDouble(getSowingAreaFromMultipleKhasraId);
                double totalArea = Double.parseDouble(getKhasraAreaUsingMultipleKhasraIds);
                totalArea = Math.round(totalArea * 1000.0) / 1000.0;
                if (Double.compare(totalArea, Math.round((totalKhasraArea+Double.parseDouble(getSowingAreaFromMultipleKhasraId))* 1000.0) / 1000.0) == 0) {

                    // The entered area plus the area already sown on this khasra, where an empty
                    // result counts as 0, is rounded to five decimals and must not exceed the
                    // recorded total. With a total of 2.0 and 1.5 already sown, entering 0.6 gives
                    // 2.1 and the alert, while entering 0.5 gives 2.0 and the save goes ahead.
                    double currentSowingAreaEntered= Double.parseDouble(strSowingLandArea);
                    double totalAreaFilledForCrops=0.0;
                    String sowingAreaFromKhasraId=dbHelper.getSowingAreaFromKhasraId(strKhasraId,"");
                    totalAreaFilledForCrops=Double.parseDouble(sowingAreaFromKhasraId.equalsIgnoreCase("")?"0.0":sowingAreaFromKhasraId);
                    totalAreaFilledForCrops=Math.round((currentSowingAreaEntered+totalAreaFilledForCrops) * 100000.0) / 100000.0;
                    if (currentSowingAreaEntered>totalAreaFilledForCrops){
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    }
                    else if (totalAreaFilledForCrops>Double.parseDouble(getKhasraAreaUsingMultipleKhasraIds)){
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    }
                   else {

                        // Saves with the rounded area, then closes the host activity.
                        setDto(landRecordDto, dto, roundTotalAreaOfSelectedKhasra);
                        getActivity().finish();
                    }
                }

            } if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
                // Same checks as the filled-khasra path, but the sown area comes from the edit
                // variants of the queries, with "edit" passed to getSowingAreaFromKhasraId.
                roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                strKhasraId = intent.getStringExtra("KHASRA_ID");

                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, KHASRA_ID);
                CropDetailDto dto = dbHelper.getAllCropRecordFromCropId(strCropId);
                String getKhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                String getSowingAreaFromMultipleKhasraIdEdit = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraId + "'");
                double totalKhasraArea = Double.parseDouble(getKhasraAreaUsingMultipleKhasraIds)- Double.parseDouble(getSowingAreaFromMultipleKhasraIdEdit);
                double totalArea = Double.parseDouble(getKhasraAreaUsingMultipleKhasraIds);
                totalArea = Math.round(totalArea * 1000.0) / 1000.0;
                if (Double.compare(totalArea, Math.round((totalKhasraArea+Double.parseDouble(getSowingAreaFromMultipleKhasraIdEdit))* 1000.0) / 1000.0) == 0) {
                    double currentSowingAreaEntered = Double.parseDouble(strSowingLandArea);
                    double totalAreaFilledForCrops = 0.0;
                    String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "edit");
                    totalAreaFilledForCrops = Double.parseDouble(sowingAreaFromKhasraId.equalsIgnoreCase("")?"0.0":sowingAreaFromKhasraId);
                    totalAreaFilledForCrops = Math.round((currentSowingAreaEntered + totalAreaFilledForCrops) * 100000.0) / 100000.0;
                    if (currentSowingAreaEntered > totalAreaFilledForCrops) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    } else if (totalAreaFilledForCrops > Double.parseDouble(getKhasraAreaUsingMultipleKhasraIds)) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                    } else {
                        setDto(landRecordDto, dto, roundTotalAreaOfSelectedKhasra);
                        getActivity().finish();
                    }
                }
            }
            if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
                // One selected khasra: the typed area is checked as in the single-khasra paths and
                // saved unrounded. The app then returns to LYKhasraListActivity with CLEAR_TOP,
                // which removes activities above an existing instance of it.
                if (KhasraListAdapter.selectedList.size() == 1) {

                    strKhasraId = KhasraListAdapter.selectedList.get(0).getKhasraid();
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId);
                    CropDetailDto dto = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String getKhasraAreaUsingMultipleKhasraIds = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraId + "'");
                    String getSowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraId + "'");
                    double totalKhasraArea = Double.parseDouble(getKhasraAreaUsingMultipleKhasraIds)- Double.parseDouble(getSowingAreaFromMultipleKhasraId);
                    double totalArea = Double.parseDouble(getKhasraAreaUsingMultipleKhasraIds);
                    totalArea = Math.round(totalArea * 1000.0) / 1000.0;

                    if (Double.compare(totalArea, Math.round((totalKhasraArea + Double.parseDouble(getSowingAreaFromMultipleKhasraId)) * 1000.0) / 1000.0) == 0)
                    {
                        double currentSowingAreaEntered = Double.parseDouble(strSowingLandArea);
                        double totalAreaFilledForCrops = 0.0;
                        String sowingAreaFromKhasraId = dbHelper.getSowingAreaFromKhasraId(strKhasraId, "");
                        totalAreaFilledForCrops = Double.parseDouble(sowingAreaFromKhasraId.equalsIgnoreCase("")?"0.0":sowingAreaFromKhasraId);
                        totalAreaFilledForCrops = Math.round((currentSowingAreaEntered + totalAreaFilledForCrops) * 100000.0) / 100000.0;
                        if (currentSowingAreaEntered > totalAreaFilledForCrops) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else if (totalAreaFilledForCrops > Double.parseDouble(getKhasraAreaUsingMultipleKhasraIds)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                        } else {

                            setDto(landRecordDto, dto, currentSowingAreaEntered);
                            Toast.makeText(getActivity(), "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                            Intent dashboardIntent = new Intent(getActivity(), LYKhasraListActivity.class);
                            dashboardIntent.putExtra("VILLAGE_NAME", villageName);
                            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(dashboardIntent);

                        }
                    }



                } else {
                    // Several selected khasras: each is saved as its own record with no area
                    // check. setDto ignores the 0.0 argument on this path and stores each khasra's
                    // recorded area.
                    for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                        strKhasraId = KhasraListAdapter.selectedList.get(i).getKhasraid();
                        CropDetailDto dto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        setDto(dbHelper.getKhasraInfoFromLandRecord(BHU_CODE, strKhasraId), dto, 0.0);

                    }
                    Toast.makeText(getActivity(), "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                    Intent dashboardIntent = new Intent(getActivity(), LYKhasraListActivity.class);
                    dashboardIntent.putExtra("VILLAGE_NAME", villageName);
                    dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(dashboardIntent);


                }
            }
        }
    }

    /**
     * Builds a SavedCropDto from the crop record in dto, the land record, the registration row and
     * the form and dialog fields, then inserts it through DatabaseHelper marked as not uploaded.
     * The area depends on ACTIVITY: the given sowingLandArea for single-khasra paths, the khasra's
     * full recorded area when several khasras are selected, and none for any other value. Each
     * call ends by popping the host activity's framework fragment back stack.
     */
    private void setDto(LandRecordDto landRecordDto, CropDetailDto dto, double sowingLandArea) {
        SavedCropDto cropDetailDto = new SavedCropDto();
        cropDetailDto.setCropid(strCropId);
        cropDetailDto.setCropname(dto.getCropnameh());
        cropDetailDto.setCroptype(dto.getCroptype());
        cropDetailDto.setCropcategory(dto.getCropcategory());
        cropDetailDto.setCroppattern(dto.getCroppattern());
        // The sowing sequence is fixed at "1" for every record saved here.
        cropDetailDto.setCropsowingseq("1");
        cropDetailDto.setMixcropratio(mixCropValues);

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            cropDetailDto.setAreainhact("" + sowingLandArea);
        }else
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {

            if (KhasraListAdapter.selectedList.size() == 1) {
                cropDetailDto.setAreainhact("" + sowingLandArea);
            }
            if (KhasraListAdapter.selectedList.size() > 1) {
                cropDetailDto.setAreainhact(landRecordDto.getArea());
            }
        }else
        if (ACTIVITY.equalsIgnoreCase("EditKhasraDetailActivity")) {
            cropDetailDto.setAreainhact("" + sowingLandArea);
        }

        cropDetailDto.setDistrorcode(landRecordDto.getDistrictCode());
        cropDetailDto.setTehrorcode(landRecordDto.getTehsilCode());
        cropDetailDto.setRicirclecode(landRecordDto.getRiCircleCode());
        cropDetailDto.setHalkanumber(landRecordDto.getHalkaNumber());
        cropDetailDto.setVillrorcode(landRecordDto.getVillcode());
        cropDetailDto.setBhucode(landRecordDto.getBhuCode());
        cropDetailDto.setFname(landRecordDto.getLandHolderName());
        cropDetailDto.setFlandrecordid(landRecordDto.getLandHolderId());
        cropDetailDto.setFkhasarano(landRecordDto.getKhasraNumber());
        cropDetailDto.setFkhasaraarea("" + landRecordDto.getArea());
        cropDetailDto.setSeason(dbHelper.getCurrentSeason());
        cropDetailDto.setFaddress("");
        // Uses the SIM 1 IMEI when it is non-empty, otherwise the SIM 2 value.
        cropDetailDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        cropDetailDto.setIsupload("No");
        cropDetailDto.setSitr_id("");
        cropDetailDto.setSowingmethod(strSowingMethod);
        cropDetailDto.setVeriety(strVariety);


        // Each call asks Utility.generatedCropUniqueId for an id from strCropId, and the same
        // value is stored as both the unique crop id and the sub-crop id.
        String uniquecropid = Utility.generatedCropUniqueId(strCropId);
        String subcropid = uniquecropid;


        cropDetailDto.setUniquecropid(uniquecropid);
        cropDetailDto.setUniquesubcropid(subcropid);
        cropDetailDto.setKhasraid(landRecordDto.getKhasraid());
        // Either the resource ids chosen in the irrigation dialog or the literal "असिंचित".
        cropDetailDto.setIrrigationsystem(checkedItemId);
        cropDetailDto.setSource_ip("");
        cropDetailDto.setIs_otp_verify("No");


        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();

        cropDetailDto.setPmobileno("" + registrationDto.getUsermobile());
        cropDetailDto.setFaadharno(registrationDto.getUserId());
        // User type maps to a one-letter code: PATWARI gives P and LOCALUSER gives L (both
        // ignoring case), a type containing "Tehsildar" (case-sensitive) gives T, and anything
        // else gives S.
        if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            cropDetailDto.setIntroducedby("P");
        } else if (registrationDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            cropDetailDto.setIntroducedby("L");
        } else if (registrationDto.getUsertype().contains("Tehsildar")) {
            cropDetailDto.setIntroducedby("T");
        } else {
            cropDetailDto.setIntroducedby("S");
        }
        cropDetailDto.setKhasraorder(landRecordDto.getKhasraorder());
        cropDetailDto.setLandtype(landRecordDto.getLandtype());
        cropDetailDto.setCropsowingmonth(strSowingMonth);
        cropDetailDto.setCropsowingyear(strSowingYear);
        cropDetailDto.setCropPurpose(strCropPurpose);
        cropDetailDto.setIrrigationPattern(checkedItemIdOfIrriMethod);
        cropDetailDto.setIseuparbhav(strIsEuparjanBhawantar);

        // Camera coordinates are used only when both are present; otherwise both come from
        // SelectCropTypeActivity's static fields.
        if (!strCurrentLatitude.equals("") && !strCurrentLongitude.equals("")) {
            cropDetailDto.setLatitude(strCurrentLatitude);
            cropDetailDto.setLongitude(strCurrentLongitude);
        } else {
            cropDetailDto.setLatitude(SelectCropTypeActivity.strCurrentLatitude);
            cropDetailDto.setLongitude(SelectCropTypeActivity.strCurrentLongitude);
        }

        // The Base64 image is the first slot's photo; the crop_image field keeps all three paths.
        cropDetailDto.setCropImageBase(imageBase64);
        cropDetailDto.setCrop_image(pictureImagePath+","+pictureImagePath2+","+pictureImagePath3);

        cropDetailDto.setEnchroachment(strEnchroachment);
        cropDetailDto.setEncname(encName);
        cropDetailDto.setEncfatherName(encFatherName);
        cropDetailDto.setEncaddress(encAddress);
        cropDetailDto.setEncdetail(encDetail);

        // java.sql.Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff form in the device's
        // default time zone.
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        cropDetailDto.setTimestamp(timestamp.toString());
        // FilledKhasraDetailActivity's static IS_EDIT_REQUEST chooses the "put_edit" insert mode;
        // otherwise an empty mode string is passed.
        if (FilledKhasraDetailActivity.IS_EDIT_REQUEST) {
            dbHelper.insertAddedRecord(cropDetailDto, "put_edit");
        } else
            dbHelper.insertAddedRecord(cropDetailDto, "");
        getActivity().getFragmentManager().popBackStack();
    }

    /**
     * Clears SelectCropTypeActivity's static active flag whenever this fragment stops, which
     * includes the app going to the background.
     */
    @Override
    public void onStop() {
        super.onStop();
        SelectCropTypeActivity.active=false;
    }

    /**
     * Non-cancelable information dialog; only its OK button closes it.
     */
    public void showAlert(String str) {
        androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder1.setTitle("जानकारी");
        builder1.setMessage(str);
        builder1.setCancelable(false);

        builder1.setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        androidx.appcompat.app.AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Returns each preference entry's crop type when at least one of its crops is selected, in
     * stored order. The break stops the scan after the first selected crop, so an entry adds its
     * type once even when several of its crops are selected.
     */
    private ArrayList<String> getCropTypeFromPrefrences() {
        ArrayList<String> cropPrefrenceList = new ArrayList<>();
        for (CropPrefrenceData cropPrefrenceData : cropPreferenceDataArrayList) {
            for (CropDetailDto cropDetailDto : cropPrefrenceData.getCropDetailDtoArrayList()) {
                if (cropDetailDto.isSelectedForCropPreferences()) {
                    cropPrefrenceList.add(cropPrefrenceData.getCropType());
                    break;
                }
            }
        }
        return cropPrefrenceList;
    }

    /**
     * Resets the method and variety spinners to one prompt entry each, clearing their adapters
     * first.
     */
    private void setDefaultSpinner() {
        ArrayAdapter<String> cropMethodAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> cropVarietyAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item);
        spinCropMethod.setAdapter(null);
        spinCropVariety.setAdapter(null);

        cropMethodAdapter.add("फसल की विधि चुनें");
        cropVarietyAdapter.add("फसल की किस्म चुनें");
        spinCropMethod.setAdapter(cropMethodAdapter);
        spinCropVariety.setAdapter(cropVarietyAdapter);

    }

    /**
     * Collects every selected crop from preference entries whose type equals strCropType, ignoring
     * case; when several entries share a type, all of them contribute.
     */
    public ArrayList<CropDetailDto> getCropNameFromPrefrences(
            String strCropType) {
        ArrayList<CropDetailDto> cropNamePrefrenceList = new ArrayList<>();
        for (CropPrefrenceData cropPrefrenceData : cropPreferenceDataArrayList) {
            if (cropPrefrenceData.getCropType().equalsIgnoreCase(strCropType)) {
                for (CropDetailDto cropDetailDto: cropPrefrenceData.getCropDetailDtoArrayList()) {
                    if (cropDetailDto.isSelectedForCropPreferences()) {
                        cropNamePrefrenceList.add(cropDetailDto);
                    }
                }
            }
        }
        return cropNamePrefrenceList;
    }


    /**
     * Uses the stored ratio for the crop, or when that is null, empty or "-", splits 100 equally
     * by the number of hyphen-separated names with integer division. "A-B" gives "50-50"; "A-B-C"
     * gives 100/3 = 33 each, "33-33-33", which sums to 99.
     */
    private void setMixCropRatio(String strCropId, String strCropName) {
        String getMixRatioFromDb = dbHelper.getMixCropRatio(strCropId);
        if (getMixRatioFromDb != null && !"".equals(getMixRatioFromDb) && !"-".equals(getMixRatioFromDb)) {
            String mixCropArray = getMixRatioFromDb;
            multiCropRatio(mixCropArray, strCropName);

        } else {
            String mixCropName = strCropName;
            String mixCropNameArray[] = mixCropName.split("-");
            String mixCropArray = "";
            int totalMixCrop = mixCropNameArray.length;

            for (int i = 0; i < totalMixCrop; i++) {
                if (i == 0) {
                    // Integer division drops the remainder, so shares may sum to less than 100.
                    mixCropArray = "" + 100 / totalMixCrop;
                } else
                    mixCropArray = mixCropArray + "-" + (100 / totalMixCrop);
            }
            multiCropRatio(mixCropArray, strCropName);
        }


    }

    /**
     * Turns a hyphen-separated share list into slider thumbs placed at running totals and shows
     * the shares next to the crop names. The names list needs at least as many entries as there
     * are shares, since names are read by the same index.
     */
    private String multiCropRatio(String mixCropArray, String strCropName) {
        // The old listener is removed first so that placing the thumbs below does not run it
        // against the previous crop's lists.
        multiSlider.setOnThumbValueChangeListener(null);

        ArrayList<Integer> multiSliderValueArrayList = new ArrayList<>();
        for (String s : mixCropArray.split("-")) {
            // Decimal shares are truncated toward zero, so "33.5" becomes 33; any other text that
            // is not an integer makes parseInt throw.
            if (s.contains(".")) multiSliderValueArrayList.add((int) Double.parseDouble(s));
            else multiSliderValueArrayList.add(Integer.parseInt(s));
        }

        final ArrayList<String> multiSliderNameArrayList = new ArrayList<>();

        // Names are split on hyphens and the spaces around them dropped, so "A - B" gives A and B.
        for (String s : strCropName.trim().split("\\s*-\\s*"))
            multiSliderNameArrayList.add(s);

        // the MultiSlider view

        multiSlider.clearThumbs();
        // One thumb per share, after all old thumbs are cleared.
        multiSlider.setNumberOfThumbs(multiSliderValueArrayList.size());
        ArrayList<Drawable> colorList = new ArrayList<>();
        colorList.add(new ColorDrawable(Color.BLACK));
        colorList.add(new ColorDrawable(Color.GREEN));
        colorList.add(new ColorDrawable(Color.BLUE));
        colorList.add(new ColorDrawable(Color.argb(102, 255, 0, 0)));
        colorList.add(new ColorDrawable(Color.BLACK));

        // Thumb i sits at the sum of shares 0 to i: shares 40, 35 and 25 put the thumbs at 40, 75
        // and 100.
        for (int i = 0; i < multiSliderValueArrayList.size(); i++) {
            if (i == 0)
                multiSlider.getThumb(i).setValue(multiSliderValueArrayList.get(i));
            else {
                int sum = 0;
                for (int j = 0; j <= i; j++)
                    sum = sum + multiSliderValueArrayList.get(j);

                multiSlider.getThumb(i).setValue(sum);

            }

        }
        for (int i = 0; i < multiSliderValueArrayList.size(); i++) {
            if (i == 0) {
                // mixCropValues is rebuilt from scratch here, so it always matches the shares now
                // shown.
                multiSliderValue = multiSliderValueArrayList.get(i) + " (" + multiSliderNameArrayList.get(i) + ")";
                mixCropValues = String.valueOf(multiSliderValueArrayList.get(i));
            } else {
                multiSliderValue = multiSliderValue + "-" + multiSliderValueArrayList.get(i) + " (" + multiSliderNameArrayList.get(i) + ")";
                mixCropValues = mixCropValues + "-" + multiSliderValueArrayList.get(i);
            }

        }
        tvMultiSliderValue.setText(multiSliderValue);
        // Moving thumb i to value v sets its share to v minus the previous thumb's position (v
        // itself for thumb 0) and the next share to the next thumb's position minus v; other
        // shares keep their values. With thumbs at 40, 75 and 100, moving thumb 0 to 50 gives
        // shares 50, 25 and 25. The text and mixCropValues are then rebuilt, so setDto saves the
        // latest split.
        multiSlider.setOnThumbValueChangeListener(new MultiSlider.SimpleChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {

                if (thumbIndex == 0) {
                    multiSliderValueArrayList.set(thumbIndex, value);
                } else {
                    multiSliderValueArrayList.set(thumbIndex, value - multiSlider.getThumb(thumbIndex - 1).getValue());

                }

                // The last thumb has no following share to adjust.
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

        // The same value stays in mixCropValues, which setDto reads when saving.
        return mixCropValues;
    }

    /**
     * Fills the crop name spinner with the mixed crops for TYPE_TAG after a prompt entry, so
     * position p maps to mixCropNameIdList entry p - 1.
     */
    public void setCropNameSpinnerInMixCrop() {
        ArrayAdapter<String> cropNameAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item);
        final ArrayList<CropDetailDto> mixCropNameIdList = dbHelper.getCropNameAndIdForMixCrop("मिश्रित", TYPE_TAG);

        cropNameAdapter.add("फसल का नाम चुनें");
        cropDto = new CropDetailDto();
        for (CropDetailDto cropDetailDto : mixCropNameIdList)
            cropNameAdapter.addAll(cropDetailDto.getCropnameh());

        spinCropName.setAdapter(cropNameAdapter);
        spinCropName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Choosing a crop writes the static strCropId, rebuilds the ratio slider, fills
                // the method and variety spinners and loads the crop's purposes. Choosing the
                // prompt changes none of these.
                if (position != 0) {
                    String strCropName = mixCropNameIdList.get(position-1).getCropnameh();
                    strCropId = mixCropNameIdList.get(position-1).getCropid();
                    setMixCropRatio(strCropId, strCropName);

                    setCropMethodSpinner(strCropId);
                    // The purpose card is shown only when the purpose value is neither "-" nor
                    // empty; the spinner is refilled either way.
                    croppurpose = dbHelper.getCropPurpose(strCropId);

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
     * Non-cancelable yes/no dialog: the positive button stores "Y" and the negative "N" in
     * strIsEuparjanBhawantar, which setDto saves.
     */
    public void showEuparjanBhawantarAlert(String str) {
        androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder1.setTitle("जानकारी");
        builder1.setMessage(str);
        builder1.setCancelable(false);

        builder1.setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        strIsEuparjanBhawantar = "Y";
                    }
                });
        builder1.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                strIsEuparjanBhawantar = "N";
                dialog.cancel();
            }
        });

        androidx.appcompat.app.AlertDialog alert11 = builder1.create();
        alert11.show();
    }


    /**
     * Fills method and variety spinners from the crop's rows. Each row's comma list is added as is
     * when it has one item, with no prompt, so position 0 is then a real choice; a list of several
     * items gets a prompt first. Several rows append to the same adapters. An exception, such as a
     * null field, is logged and the adapter keeps the items added before it.
     */
    private void setCropMethodSpinner(String strCropId) {
        final ArrayAdapter<String>cropMethodAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item);
        final ArrayAdapter<String>cropVarietyAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item);
        cropDto = new CropDetailDto();

        ArrayList<CropDetailDto> mList = dbHelper.getCropMethodAndPattern(strCropId);
        try {
            for (int i = 0; i < mList.size(); i++) {
                // "Broadcast".split(",") has length 1, so a single method goes in without a
                // prompt.
                if (mList.get(i).getSowingmethod().split(",").length == 1) {
                    cropMethodAdapter.addAll(mList.get(i).getSowingmethod().split(","));

                } else {
                    // The prompt text matches the one addCrop compares the selected method
                    // against.
                    cropMethodAdapter.add("फसल की विधि चुनें");
                    cropMethodAdapter.addAll(mList.get(i).getSowingmethod().split(","));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getCropveriety().split(",").length == 1) {
                    cropVarietyAdapter.addAll(mList.get(i).getCropveriety().split(","));

                } else {
                    cropVarietyAdapter.add("फसल की किस्म चुने");
                    cropVarietyAdapter.addAll(mList.get(i).getCropveriety().split(","));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        spinCropMethod.setAdapter(cropMethodAdapter);


        // addCrop reads the chosen method and variety directly from the spinners.
        spinCropMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                            //getSelected from spinner str crop method
                            String strCropMethod = cropMethodAdapter.getItem(position);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinCropVariety.setAdapter(cropVarietyAdapter);
        spinCropVariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    //getSelected from spinner str crop variety
                    String strCropVariety = cropVarietyAdapter.getItem(position);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fills only the variety spinner, with the same one-item and several-item rules as
     * setCropMethodSpinner.
     */
    private void setCropVarietySpinner(String strCropId) {
        final ArrayAdapter<String> cropVarietyAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item);
        cropDto = new CropDetailDto();
        final ArrayList<CropDetailDto> mList = dbHelper.getCropMethodAndPattern(strCropId);

        try {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getCropveriety().split(",").length == 1) {
                    cropVarietyAdapter.addAll(mList.get(i).getCropveriety().split(","));

                } else {
                    cropVarietyAdapter.add("फसल की किस्म चुने");
                    cropVarietyAdapter.addAll(mList.get(i).getCropveriety().split(","));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        spinCropVariety.setAdapter(cropVarietyAdapter);
        spinCropVariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    //getSelected from spinner str crop variety
                    String str = cropVarietyAdapter.getItem(position);
                    // Selecting a real variety also writes the given crop id into the static
                    // strCropId.
                    InterCropFragment.strCropId = strCropId;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    //setting Irregation Type spinner
    private void setIrregationSpinner() {
        // Builds the irrigation spinner with a prompt and the two options below. The lists it
        // creates are shared by every selection made through this adapter until one of the
        // branches clears them.
        String[] str = {"असिंचित", "सिंचित"};

        final ArrayList<String> irrigationList = new ArrayList<String>();
        final ArrayList<String> irrigationListID = new ArrayList<String>();
        ArrayAdapter<String> irregationAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item);

        irregationAdapter.add("सिंचाई व्यवस्था चुने");
        irregationAdapter.addAll(str);

        spinIrregation.setAdapter(irregationAdapter);
        spinIrregation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Every selection first clears the khasra map and the chosen method ids.
                if (irrigationKhasraMap != null) {
                    irrigationKhasraMap.clear();
                }
                checkedItemIdOfIrriMethod = "";
                // The prompt clears all irrigation state and hides the resource row and method
                // text.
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
                    // strIrregation is read here too, but addCrop reads the spinner again before
                    // validating.
                    strIrregation = spinIrregation.getSelectedItem().toString();
                    //select irrigation by irrigation type selection
                    if (strIrregation.equalsIgnoreCase("सिंचित")) {

                        // "सिंचित": loads irrigation resources into the mList field, collects
                        // their names and opens the resource dialog, which then leads to the
                        // method dialog.
                        mList = dbHelper.getCropIrrigation();

                        for(CropDetailDto cropDetailDto:mList){
                            irrigationList.add(cropDetailDto.getCropnameh());
                        }

                        setIrregationResourceInSingleAndMixCrop(mList, irrigationList, irrigationListID);

                    } else if (strIrregation.equalsIgnoreCase("असिंचित")) {
                        // "असिंचित": no dialog; checkedItemId becomes that literal, which setDto
                        // saves as the irrigation system.
                        irrigationList.clear();
                        irrigationListID.clear();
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

    /**
     * Fills the encroachment spinner from the database after a prompt entry. Choosing position p
     * stores its label and opens the detail dialog for list entry p - 1; choosing the prompt
     * clears the label but keeps any details already entered.
     */
    private void setEnchroachmentSpinner() {
        final ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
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
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                    try {
                        if (position == 0) {
                            strEnchroachment = "";
                        } else {
                            //getSelected from spinner
                            strEnchroachment = cropEnchroachmentAdapter.getItem(position);
                            // An exception from the lookup or the dialog is only logged.
                            showEnchroachmentDialog(mList.get(position-1).getCropid());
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

    //to enable crop purpose is mix crop selected
    private void setCropPurpose(String croppurpose) {
        // Fills the purpose spinner with a prompt and the comma-separated parts of croppurpose, so
        // "A,B" gives prompt, A and B. The listener only clears strCropPurpose on the prompt;
        // addCrop reads the chosen entry from the spinner itself. For "-" or an empty value the
        // card is hidden, and addCrop then skips the purpose check.
        ArrayAdapter<String> cropPurposeAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item);
        cropPurposeAdapter.add("फसल का उद्देश्य");
        cropDto = new CropDetailDto();
        ArrayList<String> mList = new ArrayList<>();

        // An empty croppurpose still adds one empty entry after the prompt.
        cropPurposeAdapter.addAll(croppurpose.split(","));
        cropPurposeAdapter.addAll(mList);

        spinCropPurpose.setAdapter(cropPurposeAdapter);
        spinCropPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position == 0) {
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



    /**
     * Shows a non-cancelable multi-choice dialog of irrigation methods from the database, with no
     * negative button. On confirm each checked id is prepended, so checking ids 5 then 8 in list
     * order gives "8,5," and then "8,5" once the trailing comma is removed; names are appended to
     * txtIrrigationMethod with a trailing comma. With nothing checked a toast appears and the
     * irrigation spinner is rebuilt. The dialog does not block, so the returned string is
     * irrigationMethod before the user chose.
     */
    private String setIrregationMethodSpinner(String category, String resourceCategory, String irrigationResourceName) {

        final ArrayList<CropDetailDto> cList = dbHelper.getIrrigationMethodList(resourceCategory, irrigationResourceName);
        final ArrayList<String> list = new ArrayList<>();
        for (CropDetailDto dto1 : cList) {
            list.add(dto1.getCropnameh());
        }
        final CharSequence[] items = list.toArray(new CharSequence[cList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // One checked flag per method, all starting unchecked; the click listener keeps them in
        // step with the list.
        final boolean[] selectedIrrigationMethod = new boolean[cList.size()];
        for (int i = 0; i < cList.size(); i++)
            selectedIrrigationMethod[i] = false;

        builder.setMultiChoiceItems(items, selectedIrrigationMethod, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                selectedIrrigationMethod[which] = isChecked;
            }
        });
        builder.setCancelable(false);
        builder.setTitle("सिंचाई की पद्धति चुनें");
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                for (int i = 0; i < cList.size(); i++) {
                    if (selectedIrrigationMethod[i]) {
                        txtIrrigationMethod.setVisibility(View.VISIBLE);
                        txtIrrigationMethod.setText(txtIrrigationMethod.getText() + cList.get(i).getCropnameh().toString() + ",");
                        // Prepending reverses list order in the stored id string.
                        checkedItemIdOfIrriMethod = cList.get(i).getCropid() + "," + checkedItemIdOfIrriMethod;
                        irrigationMethod = cList.get(i).getCropnameh() + "," + irrigationMethod;
                    }
                }
                // The regex removes one trailing comma only.
                checkedItemIdOfIrriMethod = checkedItemIdOfIrriMethod.replaceAll(",$", "");
                irrigationMethod = irrigationMethod.replaceAll(",$", "");
                Log.e("name  and id ", "" + checkedItemIdOfIrriMethod + " and " + irrigationMethod);
                if (txtIrrigationMethod.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                    // Rebuilding the spinner sets a fresh adapter, so the selection returns to the
                    // prompt.
                    setIrregationSpinner();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        return irrigationMethod;
    }

    /**
     * Clears checkedItemId and shows a non-cancelable multi-choice dialog of irrigation resources.
     * Labels come from localList while the checked flags are sized from cList, so both must line
     * up by index. Confirm prepends each checked id as the method dialog does and, when something
     * was checked, opens the method dialog; otherwise it shows a toast and rebuilds the spinner.
     * Cancel returns the spinner to its prompt, whose listener clears the remaining irrigation
     * state.
     */
    private String setIrregationResourceInSingleAndMixCrop(final ArrayList<CropDetailDto> cList, final ArrayList<String> localList, final ArrayList<String> localListID) {

        checkedItemId = "";
        final CharSequence[] items = localList.toArray(new CharSequence[cList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final boolean[] localChecked = new boolean[cList.size()];
        for (int i = 0; i < cList.size(); i++)
            localChecked[i] = false;

        builder.setMultiChoiceItems(items, localChecked, new DialogInterface.OnMultiChoiceClickListener() {
         public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                localChecked[which] = isChecked;
            }
        });

        builder.setCancelable(false);
        builder.setTitle("सिंचाई का साधन चुने");
        builder.setPositiveButton("चुने", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                for (int i = 0; i < cList.size(); i++) {
                    if (localChecked[i]) {
                        linearIrrigationResource.setVisibility(View.VISIBLE);
                        txtIrrigationMethod.setVisibility(View.VISIBLE);
                        txtIrrigationResource.setText(txtIrrigationResource.getText() + cList.get(i).getCropnameh().toString() + ",");
                        checkedItemId = cList.get(i).getCropid() + "," + checkedItemId;
                        irrigationResource = cList.get(i).getCropnameh() + ",," + irrigationResource;

                    }
                }
                checkedItemId = checkedItemId.replaceAll(",$", "");
                irrigationResource = irrigationResource.replaceAll(",$", "");
                if (txtIrrigationResource.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया सिंचाई का साधन चुने", Toast.LENGTH_LONG).show();
                    setIrregationSpinner();
                } else {
                    // Methods are always read with these fixed category and resource arguments.
                    setIrregationMethodSpinner("", "12 Number", "सिंचाई पद्धति");
                }
            }
        });
        builder.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Moving the spinner to position 0 triggers its listener, which hides the resource
                // row and clears the lists.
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
     * Receives month and year from MonthYearPickerDialog and ignores the day. Month 3 is shown as
     * "3-" followed by the year, and month and year are also kept separately for setDto. Replacing
     * the prompt text here is what lets addCrop's date check pass.
     */
    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {

        txtSelectDate.setText(monthOfYear + "-" + year);
        strSowingMonth = "" + monthOfYear;
        strSowingYear = "" + year;
    }

    /**
     * Shows a multi-select dialog of khasras that use the given irrigation resource, with ids 1 to
     * n. On submit, each selected name's part before " - " gets the prefix "KH" and the parts are
     * joined with no separator, so "12 - x" and "15 - y" give "KH12KH15", stored under selectedStr
     * in irrigationKhasraMap. Two seconds after opening, a list of one entry or none also brings
     * up an information dialog. It returns true in every case.
     */
    private boolean showKhasraList(final String selectedStr) {
        ArrayList<Integer> selectedList = new ArrayList<>();
        final ArrayList<String> list = dbHelper.getKhasraForIrregation(selectedStr, villageCode);
        int count = 0;
        ArrayList<MultiSelectModel> listDtos = new ArrayList<>();
        // count runs alongside i, so the ids are 1, 2, 3 and so on.
        for (int i = 0; i < list.size(); i++, count++) {
            listDtos.add(new MultiSelectModel(count + 1, list.get(i)));
        }

        new MultiSelectDialog()
                .title("सिंचाई हेतु खसरा चुनें") //setting title for dialog
                .titleSize(25)
                .positiveText("चुनें")
                .negativeText("रद्द करें")
                .setMinSelectionLimit(1) //you can set minimum checkbox selection limit (Optional)
                .setMaxSelectionLimit(listDtos.size()) //you can set maximum checkbox selection limit (Optional)
                .preSelectIDsList(selectedList) //List of ids that you need to be selected
                .multiSelectList(listDtos) // the multi select model list with ids and name
                .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                    @Override
                    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                        //will return list of selected IDS
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < selectedIds.size(); i++) {
                            try {
                                // A name that cannot be split is logged and skipped, leaving the
                                // others in the result.
                                sb.append("KH" + selectedNames.get(i).split(" - ")[0]);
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
                }).show(getActivity().getSupportFragmentManager(), "multiSelectDialog");

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delay lets the selection dialog appear before the information dialog
                        // is shown over it.
                        if (list.size() <= 1) {
                            new AlertDialog.Builder(getActivity()).setTitle("सिंचाई हेतु खसरा?").setMessage("सिंचाई हेतु खसरा प्राप्त नहीं हुआ कृपया पहले 12 नंबर प्रविष्टि में सिंचाई के साधन (" + selectedStr + ") को दर्ज करें").setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                        }
                    }
                }, 2000);
            }
        });

        return true;
    }

    /**
     * Stores the given location as the current coordinates and returns its distance from the
     * khasra's recorded latitude and longitude in kilometres, rounded to three decimals and also
     * shown in a toast. The recorded coordinates must parse as numbers.
     */
    private double calcDistance(Location location2) {
        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(villageCode, strKhasraId);
        Location location = new Location("");
        location.setLatitude(location2.getLatitude());
        location.setLongitude(location2.getLongitude());
        strCurrentLatitude = "" + location2.getLatitude();
        strCurrentLongitude = "" + location2.getLongitude();

        Location targetLocation = new Location("");

        targetLocation.setLatitude(Double.parseDouble(landRecordDto.getLatitude()));
        targetLocation.setLongitude(Double.parseDouble(landRecordDto.getLongitude()));

        float distanceInMeters = location.distanceTo(targetLocation);
        // Metres are divided by 1000, then rounded to three decimals: 1234.56 m gives 1.235 km.
        double distanceInKm = Math.round(distanceInMeters / 1000 * 1000.0) / 1000.0;
        Toast.makeText(getActivity().getApplicationContext(), "खसरा नंबर " + landRecordDto.getKhasraNumber() + " से आपकी दूरी " + distanceInKm, Toast.LENGTH_SHORT).show();
        return distanceInKm;
    }

    /**
     * Returns true when both fine and coarse location permissions are granted and then, if either
     * the GPS or the network provider is off, starts the settings prompt. Otherwise, on API 23 and
     * above, it requests both permissions under LOCATION_CODE and returns false; that answer
     * arrives later, so false means not granted yet.
     */
    private boolean locationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Both providers must be on; either one off leads to the settings request.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.e("denied", "GPS_PROVIDER_Enable");
            } else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(getActivity());
            }
            return true;
        } else {
            // Below API 23 permissions are granted at install, so no request is made.
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_CODE);
            }
            return false;
        }
    }

    /**
     * Checks device location settings through Play services against a balanced-power request with
     * a 10 second interval and a 5 second fastest interval. When a change is needed the system
     * dialog opens on the activity under REQUEST_CHECK_SETTINGS; when settings cannot be changed
     * here, only a log line is written.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // A failure to launch the resolution is only logged.
                            status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("ritu", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("ritu", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    /**
     * Shows a dialog whose switch chooses between preference-based and full crop data by writing
     * SET_CROP_DATA_Via_PREFERENCE. The switch text names the current mode and the label beside it
     * names the other; both swap on every toggle.
     */
    public void cropTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        View view = this.getLayoutInflater().inflate(R.layout.dialog_crop_type, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        final SwitchCompat switch_preference_all_data = view.findViewById(R.id.switch_preference_all_data);
        final TextView tv_switch_preference_all_data = view.findViewById(R.id.tv_switch_preference_all_data);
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
                // commit writes the flag synchronously, so it is stored before the texts change.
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
     * Opens a dialog for the encroachment details. Save requires all four text fields, checked in
     * layout order with a toast for the first empty one; it then stores them in the enc* fields
     * for setDto and joins them with the chosen encroachment into encString using '#'. The cropID
     * argument is not read inside.
     */
    public void showEnchroachmentDialog(String cropID) {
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
                String name = edtName.getText().toString(),
                        fName = edtFatherName.getText().toString(),
                        address = edtAddress.getText().toString(),
                        detail = edtDetail.getText().toString();

                if (name.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (fName.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (address.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (detail.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    // A value containing '#' would add extra separators to encString.
                    encString = strEnchroachment + "#" + name + "#" + fName + "#" + address + "#" + detail;
                    encName = name;
                    encFatherName = fName;
                    encAddress = address;
                    encDetail = detail;
                    dialog.cancel();
                }

            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The opening reveal runs once the dialog is shown.
                revealShow(dialogView, true, null);
            }
        });

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    return true;
                }
                return false;
            }
        });
        // The transparent window background lets the circular reveal show the screen behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Animates the dialog's root view with a 700 ms circular reveal centred horizontally on the
     * encroachment spinner and 56 px below its bottom, using the spinner's position in its own
     * parent. b true grows the circle from zero and makes the view visible; b false shrinks it to
     * zero and then dismisses dialog, which must be non-null in that case.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        // The end radius is the root's diagonal, so the circle covers the whole view from any
        // centre inside it: 300 x 400 gives 500.
        int endRadius = (int) Math.hypot(w, h);
        int cx = (int) (spinEnchroacment.getX() + (spinEnchroacment.getWidth() / 2));
        // The fixed 56 px moves the centre below the spinner's bottom edge.
        int cy = (int) (spinEnchroacment.getY()) + spinEnchroacment.getHeight() + 56;


        if (b) {
            // Growing from radius 0 to endRadius reveals the view; it is made visible before the
            // animation starts.
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);

            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {

            // The closing animation shrinks from endRadius to 0, and the listener hides the view
            // and dismisses the dialog once it ends.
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
}

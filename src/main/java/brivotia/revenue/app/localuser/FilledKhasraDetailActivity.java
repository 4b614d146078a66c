package brivotia.revenue.app.localuser;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import com.esri.arcgisruntime.geometry.Polygon;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.util.ArrayList;
import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;

import org.json.JSONObject;

/**
 * Filled Khasra detail screen. Sets up the layout and the stored map and crop data, and
 * checks whether a satellite or farmer crop entry needs to be shown.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop {
    private static final String TAG = "FilledKhasraDetailAc";
    private static final int LOCATION_CODE = 4;
    EditText edtMobile;
    Button btnAddSeasonalCrop,
            btnAddFruitsCrop, btnAddYearly,
            btnAddFellowLand, btn12NoEntry, btnUpload, btnEdit, btnIssueInKhasra;
    Button btnNoChanges;
    CardView cardSeasonal, cardFruitCrop, cardYearly, cardFellowLand, card12No;
    LinearLayout linear_distance;
    Intent intent;
    ArrayList<UploadDataDto> multipleUserList;
    DatabaseHelper dbHelper;
    JSONObject json;
    ArrayList<LatLng> latLngList;
    Polygon polygon;
    Polygon vilPolygon;
    LatLng centerLtLng;
    BottomSheetDialog sheet;
    TextView txtVillageName, txtKhasraNo, txtOwnerName, txtKhasraArea,
            txtKhasraLocation, tv_remark;
    TextView Dialoglocation, txtCurrentLocation, txtSatellite,
            txtDifDistanceLGD, txtDifferenceDistance;
    AlertDialog diversionAlertDialog;
    FloatingActionButton accuracyFab;
    Spinner spinDeptName, spinEnchroachment, spinEnchroachmentPurpose;
    SwitchCompat switchToGeoTag;
    RadioGroup radioGroupFarming;
    Spinner spinCropType;
    TextView btnAccuracy;
    LinearLayout linearDiversionType, ll_remark;
    ListView cropListView;
    CropListAdapter cropListAdapter;
    /**
     * This request code differs from LOCATION_CODE so that the two results can be told apart.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    String imagepath;
    String strDeptName;
    private LocationManager locationManager;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * These flags are static, so every instance of the screen shares them.
     */
    public static boolean IS_EDIT_REQUEST, active;
    String strFarmerName = "";
    String strKhasraNumber = "";
    String KhasraNumber_For_GEOM = "";
    String strMobile = "";
    String strEditMessage = "";
    String strLandType = "";
    String strKhasraSowingArea = "";
    String strKhasraTotalArea = "";
    String strSowingMethod = "";
    String strVariety = "";
    String irrigationResource = "";
    String strSowingMonth = "";
    String strSowingYear = "";
    String strKhasraID = "";
    String strSowingLandArea = "";
    String strCropType = "";
    String strVillageCode = "";
    String strVillageName = "";
    String selectedPurpose = "";
    String ACTIVITY = "";
    int selectedCount = 0;
    String strGcmToken = "";
    String strCropId = "";
    double roundTotalAreaOfSelectedKhasra = 0.0;
    boolean IsAreaAvailable = false;
    boolean IS_GEOTAG = false;
    String isGeotagged = "";
    boolean isSpinnerTouched = false;
    Boolean isCropRejected = false;
    String btnTag = "";
    String strVillageLatitude = "";
    String strVillageLongitude = "";
    String strVillageFDistance = "";
    private String geoTagLevel = "";
    private boolean isCoordinatesAvailable = false;
    private boolean isLocationReady = false;
    private double bufferDistance = 0;
    private double tempLat = 0, tempLong = 0;
    ArrayList<String> category = new ArrayList<>();
    boolean userSelect = false;
    int check = 0;
    String USER_NAME = "";
    String userTypEng = "";
    String strEnchPurpose = "";
    String strName = "";
    String strUse = "";
    String strEnchroachment = "";
    String encString = "";
    String encDetail = "";
    String encAddress = "";
    String encFatherName = "";
    String encName = "";
    String encchroachment = "";
    public String strCurrentLatitude = "";
    public String strCurrentLongitude = "";
    long timeStamp = 0L;
    double accuracy = 0.0;
    double Villagedistance = 0.0;
    boolean isLocationCorrect = false;
    boolean isVillageLocationCorrect = false;
    String dialogDistance = "0";
    String udeviceinfo = "";
    String uadmininfo = "";
    String seasoninfo = "";
    String giradmindata = "";
    String girtrandata = "";
    String response = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filled_khasra_detail);
        inIt();
        geoTagLevel = getGeoTagLevel(FilledKhasraDetailActivity.this, "GetAppVersion", "");
        displayFirebaseRegId();
        // getIntentData runs before setRemark and the coordinate lookups because those key on
        // strVillageCode and strKhasraNumber, which start as empty strings.
        getIntentData();
        setRemark();
        // The result is cached in the field so later checks do not query the database again.
        isCoordinatesAvailable = isCoordinatesAvailable();


        // Unlike isCoordinatesAvailable, this lookup has no try/catch around it.
        setPolygonFromStoredLatLong();
        setVillagePolygonLatLong();
        setData();
        setCropList();
        getExtraAllowdDistance(FilledKhasraDetailActivity.this, "GetAppVersion", "");
    }

    /**
     * Checking for remarks and setting remarks in UI.
     */
    private void setRemark() {

        String strRemarks = dbHelper.getRemarks(strVillageCode, strKhasraNumber);
        // A null or empty remark hides the whole remark row instead of showing a blank one.
        if (strRemarks != null && !strRemarks.equalsIgnoreCase("")) {
            ll_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(strRemarks);
        } else {
            ll_remark.setVisibility(View.GONE);
        }
    }

    /**
     * Checking for coordinates availability for the particular khasra.
     * Coordinates count as present when the first latitude value is longer than 4 characters.
     */
    private boolean isCoordinatesAvailable() {
        try {
            String[] coordinate = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
            double[] lat = CoordinateConversionUtils.getInstance().stringToDoubleArray(coordinate[0]);
            double approxLatitude = lat[0];
            // Coordinates count as present only when the first latitude prints longer than 4
            // characters. For example, 23.25 gives "23.25" (5 characters) and returns true, while
            // a parsed 0.0 gives "0.0" (3 characters) and returns false. Any exception, such as a
            // missing row or an unparsable string, also returns false.
            int length = String.valueOf(approxLatitude).trim().length();
            return length > 4;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Setting polygon and center for the before added khasra.
     */
    private void setPolygonFromStoredLatLong() {

        String[] coordinate = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
        double[] lat = CoordinateConversionUtils.getInstance().stringToDoubleArray(coordinate[0]);
        double[] lon = CoordinateConversionUtils.getInstance().stringToDoubleArray(coordinate[1]);
        // The conversion helpers take longitude first and latitude second.
        polygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(lon, lat, 0);
        latLngList = CoordinateConversionUtils.getInstance().createLatLongList(lon, lat);
        // showMpsslrMap reads this centre for its LATITUDE and LONGITUDE arguments, so it must be
        // set before the map is shown.
        centerLtLng = CoordinateConversionUtils.getInstance().getCenterLatLongOfPolygon(polygon);
    }

    /**
     * This function is  used to show selected khasra on mpssclr map.
     * */
    private void showMpsslrMap(String villCode, String khasraNumber, String strKhasraID) {
        Bundle bundle = new Bundle();
        bundle.putString("Villcode", villCode);
        bundle.putString("Khasranumber", khasraNumber);
        bundle.putString("Khasraid", strKhasraID);
        bundle.putDouble("LATITUDE", centerLtLng.latitude);
        bundle.putDouble("LONGITUDE", centerLtLng.longitude);
        // bufferDistance stays 0 unless it has been assigned before this call.
        bundle.putDouble("BUFFER_DISTANCE_MTR", bufferDistance);
        ShowSelectedKhasraMap fragment = new ShowSelectedKhasraMap();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace drops any map fragment already in the frame, so repeated calls show only the
        // latest khasra.
        transaction.replace(R.id.mapviewFrameLayout, fragment);
        transaction.commit();

    }

    /**
     * Reads the cached latitude, longitude and farthest distance for the respective village.
     */
    private void getVillageFarthestDistFromCache() {
        // Cache keys are the village code followed by a fixed suffix, so each village keeps its
        // own latitude, longitude and farthest distance. "0.00" is returned when nothing has been
        // cached.
        strVillageLatitude = Utility.getSetting(this, strVillageCode + "Latitude", "0.00");
        strVillageLongitude = Utility.getSetting(this, strVillageCode + "Longitude", "0.00");
        if (strVillageLatitude.contains("0.")) {
            strVillageLongitude = String.valueOf(tempLat);
            strVillageLatitude = String.valueOf(tempLong);
        }
        // "0" is returned when no farthest distance has been cached for this village.
        strVillageFDistance = Utility.getSetting(this, strVillageCode + "Farthest", "0");
    }

    /**
     * Shows the farmer girdavari entry and AI crop list when patwari crops exist
     * and no crop discrepancy has been recorded yet.
     */
    private void showAICropAlert() {
        ArrayList<AICropListItem> AICroplist = new ArrayList<>();
        AICroplist = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        ArrayList<SavedCropDto> kisanCropList = new ArrayList<>();
        kisanCropList = dbHelper.getAllkisanGirData(strVillageCode, strKhasraNumber);
        ArrayList<SavedCropDto> patwariCropList = new ArrayList<>();
        patwariCropList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
        // The dialog needs at least one patwari crop and at least one farmer or satellite entry to
        // compare against it.
        if (patwariCropList.size() > 0 && (kisanCropList.size() != 0 || AICroplist.size() != 0)) {
            String originCropId = "";
            originCropId = dbHelper.getCropDiscrepancy(strKhasraID);
            // A non-empty origin crop id means a discrepancy is already recorded, so the dialog is
            // skipped.
            if (originCropId.equalsIgnoreCase("")) {
                showDialogWithFarmerGirdavariEntry(AICroplist, kisanCropList, patwariCropList);
            }
        }
    }
}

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
import android.app.Dialog;
import android.content.DialogInterface;
import androidx.recyclerview.widget.RecyclerView;
import brivotia.revenue.app.girdavari.adapter.AIListAdapter;
import brivotia.revenue.app.girdavari.adapter.KisanListAdapter;
import brivotia.revenue.app.girdavari.adapter.PatwariListAdapter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import com.google.firebase.iid.FirebaseInstanceId;
import brivotia.revenue.app.dashboard.DashboardActivity;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.util.Log;
import android.widget.AdapterView;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.fragment.AddedCropListFragment;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.girdavari.dto.CheckPointWithVillageResponse;
import brivotia.revenue.app.retrofit.RestClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.database.DatabaseUtils;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.ViewAnimationUtils;
import android.view.Window;
import java.text.DecimalFormat;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import android.Manifest;
import android.content.res.ColorStateList;
import android.location.Location;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.google.android.gms.location.LocationResult;
import com.google.gson.Gson;
import brivotia.revenue.app.dashboard.dto.AppVersionInfoResponse;
import brivotia.revenue.app.girdavari.dto.InsertCropDataResponse;
import brivotia.revenue.app.localuser.utils.PointUtils;
import brivotia.revenue.app.utils.DateUtil;

/**
 * Filled Khasra detail screen. Sets up the layout and the stored map and crop data, and
 * checks whether a satellite or farmer crop entry needs to be shown.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop {
    private static final String TAG = "FilledKhasraDetailAc";
    /**
     * Its value, 4, only has to differ from the other request code this activity uses,
     * REQUEST_CHECK_SETTINGS (2), so the two kinds of result can be told apart.
     */
    private static final int LOCATION_CODE = 4;
    EditText edtMobile;
    /**
     * The tag strings of the yearly, seasonal, fruit and 12-number buttons are forwarded as
     * TYPE_TAG to the entry screens, so the layout tags decide which category those screens open
     * with.
     */
    Button btnAddSeasonalCrop,
            btnAddFruitsCrop, btnAddYearly,
            btnAddFellowLand, btn12NoEntry, btnUpload, btnEdit, btnIssueInKhasra;
    Button btnNoChanges;
    /**
     * visibilityOn and visibilityOff hide the seasonal, yearly and fruit cards together with their
     * buttons once the whole khasra area is sown. card12No is driven separately by the land-type
     * rule in getIntentData and onResume.
     */
    CardView cardSeasonal, cardFruitCrop, cardYearly, cardFellowLand, card12No;
    LinearLayout linear_distance;
    Intent intent;
    /**
     * Filled by insertCropDetail with one UploadDataDto per comma-separated khasra part.
     * postFarmerCropInfo and checkUserLocation both read it, so insertCropDetail must have run
     * before either sends anything.
     */
    ArrayList<UploadDataDto> multipleUserList;
    /**
     * Database singleton assigned in inIt. Every khasra, crop, remark and upload-status read and
     * write on this screen goes through it, so it must exist before getIntentData and setRemark
     * run.
     */
    DatabaseHelper dbHelper;
    /**
     * Reassigned for every request built in postFarmerCropInfo. Each enqueued call receives its
     * own request body before the next iteration replaces the object.
     */
    JSONObject json;
    /**
     * Khasra boundary vertices from the stored coordinates. distanceCalculationNearest measures
     * the buffer distance against this list, while the point-in-polygon test uses polygon.
     */
    ArrayList<LatLng> latLngList;
    /**
     * Khasra boundary as an ArcGIS polygon, built with longitude as x and latitude as y. It stays
     * null when the stored coordinate strings cannot be parsed.
     */
    Polygon polygon;
    /**
     * Village boundary from the cached GeoJSON. When it is null, isInsideVillage returns false and
     * villageDistanceCalculation shows NA for the village distance.
     */
    Polygon vilPolygon;
    /**
     * Centre of the khasra polygon. calcDistance measures the device's distance to it, and a null
     * centre or a zero coordinate makes that distance 0.
     */
    LatLng centerLtLng;
    /**
     * Shared between sheetIsDiversion and felloLandDialog; each call replaces the previous sheet,
     * so only the latest one is reachable through this field.
     */
    BottomSheetDialog sheet;
    TextView txtVillageName, txtKhasraNo, txtOwnerName, txtKhasraArea,
            txtKhasraLocation, tv_remark;
    /**
     * Dialoglocation is bound only when the farmer-entry comparison dialog is built. showDistance
     * null-checks it, and the accept buttons show its text as the toast when the position check
     * fails.
     */
    TextView Dialoglocation, txtCurrentLocation, txtSatellite,
            txtDifDistanceLGD, txtDifferenceDistance;
    /**
     * Kept as a field so the submit handler in dialogIsDiversion can dismiss it once the diversion
     * data is stored.
     */
    AlertDialog diversionAlertDialog;
    FloatingActionButton accuracyFab;
    /**
     * These spinners belong to dialog layouts and stay null until enchroachmentDialog or
     * felloLandDialog inflates them. revealShow reads spinEnchroachment's position to place its
     * animation.
     */
    Spinner spinDeptName, spinEnchroachment, spinEnchroachmentPurpose;
    SwitchCompat switchToGeoTag;
    RadioGroup radioGroupFarming;
    Spinner spinCropType;
    TextView btnAccuracy;
    LinearLayout linearDiversionType, ll_remark;
    ListView cropListView;
    CropListAdapter cropListAdapter;
    /**
     * Request code for the location-settings resolution that displayLocationSettingsRequest
     * starts.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    /**
     * Set from each UploadDataDto posted. insertCropDetail gives every dto an empty image path.
     */
    String imagepath;
    String strDeptName;
    /**
     * Created in setData. locationPermission asks it whether the GPS and network providers are on,
     * so it relies on onCreate having run before onResume.
     */
    private LocationManager locationManager;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Static flags shared with other screens. active is true between onStart and onStop.
     * IS_EDIT_REQUEST is set true just before the edit screen opens and reset on every onResume.
     */
    public static boolean IS_EDIT_REQUEST, active;
    String strFarmerName = "";
    /**
     * Together with strVillageCode, the khasra number keys the remark, coordinate, geotag,
     * diversion and upload queries, while strKhasraID keys the crop and area queries.
     */
    String strKhasraNumber = "";
    String KhasraNumber_For_GEOM = "";
    /**
     * setDto copies the mobile field into this value. insertCropDetail falls back to the field
     * when a saved row has "0" or an empty number.
     */
    String strMobile = "";
    String strEditMessage = "";
    String strLandType = "";
    /**
     * Starts as the area handed over by the calling screen. onResume, visibilityOn and
     * visibilityOff replace it with the sown area from the database, turning an empty result into
     * "0.0" so it can be parsed.
     */
    String strKhasraSowingArea = "";
    /**
     * Total recorded area of the khasra in hectares as a string. It is compared with the sown area
     * to decide which entry buttons and cards are visible.
     */
    String strKhasraTotalArea = "";
    /**
     * setDto copies the sowing method, variety, irrigation source, sowing month and year into each
     * new SavedCropDto with whatever value these fields hold. Unless something assigns them, that
     * is the empty initial value.
     */
    String strSowingMethod = "";
    String strVariety = "";
    String irrigationResource = "";
    String strSowingMonth = "";
    String strSowingYear = "";
    /**
     * Database id of the khasra. Crop lists, sown and total area, upload status and the farthest
     * distance are all looked up by it.
     */
    String strKhasraID = "";
    /**
     * Area typed in the latest dialog, as a hectare string. felloLandDialog converts a
     * square-meter entry to hectares before storing it here.
     */
    String strSowingLandArea = "";
    String strCropType = "";
    /**
     * Village code from the VILLAGE_CODE extra. It is shown as the LGD code in labels and prefixes
     * the setting keys for the cached village point, farthest distance and GeoJSON.
     */
    String strVillageCode = "";
    String strVillageName = "";
    String selectedPurpose = "";
    /**
     * Name of the screen that opened this one. getIntentData, the entry dialogs and setDto branch
     * on it. Any value other than the compared names leaves the khasra fields at their empty
     * defaults.
     */
    String ACTIVITY = "";
    int selectedCount = 0;
    /**
     * Messaging token sent inside GirAdminData. A stored regId is preferred over the token read
     * from FirebaseInstanceId.
     */
    String strGcmToken = "";
    /**
     * Id of the crop or land-use type chosen in a spinner. setDto stores it as the crop id, and
     * the dialogs load the CropDetailDto for it before saving, so a selection must set it before
     * the save button is pressed.
     */
    String strCropId = "";
    /**
     * Entered area rounded to three decimals by the dialogs just before setDto, e.g. 0.12345
     * becomes round(123.45) / 1000 = 0.123.
     */
    double roundTotalAreaOfSelectedKhasra = 0.0;
    /**
     * False when total and sown area are equal. It is passed to get12NoTypes, so the list of
     * offered types depends on whether any area is left.
     */
    boolean IsAreaAvailable = false;
    /**
     * Mirrors the geotag switch and is forwarded as IS_GEOTAG by switchToAddCropScreen.
     */
    boolean IS_GEOTAG = false;
    /**
     * Geotag flag read from the database. "Yes" locks the switch on; any other value marks both
     * position checks as passed.
     */
    String isGeotagged = "";
    /**
     * Distinguishes a real tap on the unit spinner from the selection Android reports when the
     * adapter is first attached. Without it the remaining area would be converted as soon as the
     * sheet opens.
     */
    boolean isSpinnerTouched = false;
    /**
     * Set when the satellite crop is offered for acceptance or when all sources are rejected in
     * the farmer-entry dialog.
     */
    Boolean isCropRejected = false;
    /**
     * Tag of the button pressed in the farmer-entry dialog. It is passed on as BTN_TAG and is the
     * second-to-last field of every uploaded record.
     */
    String btnTag = "";
    /**
     * Cached village point and farthest distance, read by getVillageFarthestDistFromCache on every
     * location fix.
     */
    String strVillageLatitude = "";
    String strVillageLongitude = "";
    String strVillageFDistance = "";
    /**
     * First geo-fencing value from the cached app info. "K" and "V" make the crop and fallow-land
     * buttons require a position check.
     */
    private String geoTagLevel = "";
    /**
     * Computed once in onCreate from the first stored latitude. When false, the guarded buttons
     * show the map-unavailable message instead of opening entry screens.
     */
    private boolean isCoordinatesAvailable = false;
    /**
     * Reset on every onResume and set by the first non-mock fix. Entry buttons refuse to act until
     * it is true, so they never run on a stale position from an earlier visit.
     */
    private boolean isLocationReady = false;
    /**
     * Extra distance in meters around the khasra boundary that still counts as inside. It comes
     * from the cached season info and defaults to 0.
     */
    private double bufferDistance = 0;
    /**
     * Coordinates of the last vertex read from the village GeoJSON. They stand in for the village
     * point when the cached latitude is 0.
     */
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
    /**
     * Built by showEnchroachmentDialog as the encroachment name, person name, father name, address
     * and detail joined with '#'. The upload reads its encroacher fields from the saved rows
     * instead.
     */
    String encString = "";
    /**
     * Stored as the row's enc detail. The farmer-entry dialog puts the chosen button tag here, the
     * diversion dialogs put the chosen use label, and felloLandDialog starts from the
     * fellowDiscrepancy setting.
     */
    String encDetail = "";
    /**
     * Stored as the row's enc address. The diversion dialogs place the chosen permission label
     * here, and choosing farming use clears it.
     */
    String encAddress = "";
    /**
     * Stored as the row's enc father name. In the diversion flows it holds the typed land revenue
     * amount.
     */
    String encFatherName = "";
    /**
     * Stored as the row's enc name. felloLandDialog places the chosen non-farming item here.
     */
    String encName = "";
    /**
     * Stored as the row's encroachment value by setDto; it keeps its empty initial value unless
     * assigned.
     */
    String encchroachment = "";
    /**
     * Latest device coordinates as strings, written by calcDistance and calcVillageDistance on
     * each fix. They are empty until the first fix and are saved with every new row.
     */
    public String strCurrentLatitude = "";
    public String strCurrentLongitude = "";
    /**
     * Fix time in milliseconds and accuracy in meters from the latest Location, shown next to the
     * current position.
     */
    long timeStamp = 0L;
    double accuracy = 0.0;
    /**
     * Straight-line distance in meters from the device to the village point, compared by
     * villageDistanceCalculation with the cached farthest distance.
     */
    double Villagedistance = 0.0;
    /**
     * Position verdicts read by the click handlers. Both start false and are set true in
     * getIntentData for khasras that are not geotagged, so such khasras pass the checks without a
     * fix.
     */
    boolean isLocationCorrect = false;
    boolean isVillageLocationCorrect = false;
    /**
     * Copy of the distance label last shown by showDistance.
     */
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
        // inIt runs first because it reads ACTIVITY and the village code from the intent, binds
        // the views and creates dbHelper, all of which the following calls use.
        inIt();
        // With no cached app info this returns an empty string, which leaves crop entry without a
        // position check.
        geoTagLevel = getGeoTagLevel(FilledKhasraDetailActivity.this, "GetAppVersion", "");
        displayFirebaseRegId();
        // getIntentData fills strKhasraID, strKhasraNumber, the owner name and land type, so it
        // must precede setRemark and the coordinate loads, which query by those values.
        getIntentData();
        setRemark();
        // Computed once; a khasra without stored coordinates keeps the guarded entry buttons on
        // the map-unavailable message.
        isCoordinatesAvailable = isCoordinatesAvailable();


        // The khasra polygon and its centre must exist before getExtraAllowdDistance, because that
        // call shows the map fragment and hands it centerLtLng.
        setPolygonFromStoredLatLong();
        // Besides the village polygon, this step leaves tempLat and tempLong at the last GeoJSON
        // vertex for the village-point fallback.
        setVillagePolygonLatLong();
        // setData creates locationManager, which locationPermission in onResume uses; onResume
        // always follows onCreate, so the manager is ready by then.
        setData();
        setCropList();
        // Reads the buffer distance and then shows the map, so the fragment receives the buffer
        // value along with the centre.
        getExtraAllowdDistance(FilledKhasraDetailActivity.this, "GetAppVersion", "");
    }

    /**
     * Checking for remarks and setting remarks in UI.
     */
    private void setRemark() {

        // Remarks are looked up by village code and khasra number.
        String strRemarks = dbHelper.getRemarks(strVillageCode, strKhasraNumber);
        // Both a null and an empty remark hide the remark row.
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
            // The stored coordinates come as two strings, latitudes at index 0 and longitudes at
            // index 1; only the first latitude is examined here.
            String[] coordinate = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
            double[] lat = CoordinateConversionUtils.getInstance().stringToDoubleArray(coordinate[0]);
            double approxLatitude = lat[0];
            // e.g. a first latitude of 23.2599 prints as "23.2599", length 7 > 4, so coordinates
            // count as present; 0.0 prints as "0.0", length 3, so they do not. Any exception on
            // the way returns false.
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

        try {
            String[] coordinate = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
            // The longitude array is passed before the latitude array because the polygon is built
            // with x = longitude and y = latitude.
            double[] lat = CoordinateConversionUtils.getInstance().stringToDoubleArray(coordinate[0]);
            double[] lon = CoordinateConversionUtils.getInstance().stringToDoubleArray(coordinate[1]);
            polygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(lon, lat, 0);
            // If any step throws, the fields keep their previous values, which are null on the
            // first run.
            latLngList = CoordinateConversionUtils.getInstance().createLatLongList(lon, lat);
            // showMpsslrMap reads this centre for its LATITUDE and LONGITUDE arguments; without stored
            // coordinates it stays null.
            centerLtLng = CoordinateConversionUtils.getInstance().getCenterLatLongOfPolygon(polygon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This function is  used to show selected khasra on mpssclr map.
     * */
    private void showMpsslrMap(String villCode, String khasraNumber, String strKhasraID) {
        Bundle bundle = new Bundle();
        // These names are the fragment's argument keys; the fragment has to read the same names.
        bundle.putString("Villcode", villCode);
        bundle.putString("Khasranumber", khasraNumber);
        bundle.putString("Khasraid", strKhasraID);
        // Without a centre the fragment receives no LATITUDE or LONGITUDE argument at all, not
        // zeros.
        if (centerLtLng != null) {
            bundle.putDouble("LATITUDE", centerLtLng.latitude);
            bundle.putDouble("LONGITUDE", centerLtLng.longitude);
        }
        // Buffer in meters from getExtraAllowdDistance, 0 when no cached app info exists.
        bundle.putDouble("BUFFER_DISTANCE_MTR", bufferDistance);
        ShowSelectedKhasraMap fragment = new ShowSelectedKhasraMap();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the map frame, so calling this again shows one
        // map rather than a stack of them.
        transaction.replace(R.id.mapviewFrameLayout, fragment);
        transaction.commit();

    }

    /**
     * Reads the cached latitude, longitude and farthest distance for the respective village.
     */
    private void getVillageFarthestDistFromCache() {
        // Keys are the village code plus a suffix, e.g. code 123456 reads "123456Latitude". The
        // default "0.00" parses to 0.
        strVillageLatitude = Utility.getSetting(this, strVillageCode + "Latitude", "0.00");
        strVillageLongitude = Utility.getSetting(this, strVillageCode + "Longitude", "0.00");
        // e.g. with no cached village point, the latitude parses to 0, so the last GeoJSON vertex
        // left in tempLat and tempLong becomes the village point; if no GeoJSON was read either,
        // both stay 0.0 and calcVillageDistance returns 0.
        if (Double.parseDouble(strVillageLatitude) == 0) {
            strVillageLongitude = String.valueOf(tempLong);
            strVillageLatitude = String.valueOf(tempLat);
        }
        // The farthest-distance default "0" makes villageDistanceCalculation allow 0 meters, so
        // only a distance that rounds to 0 is within range.
        strVillageFDistance = Utility.getSetting(this, strVillageCode + "Farthest", "0");
    }

    /**
     * Shows the farmer girdavari entry and AI crop list when patwari crops exist
     * and no crop discrepancy has been recorded yet.
     */
    private void showAICropAlert() {
        ArrayList<AICropListItem> AICroplist = new ArrayList<>();
        // Satellite rows are read by village code and khasra number, the patwari's main crops by
        // khasra id.
        AICroplist = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        ArrayList<SavedCropDto> kisanCropList = new ArrayList<>();
        kisanCropList = dbHelper.getAllkisanGirData(strVillageCode, strKhasraNumber);
        ArrayList<SavedCropDto> patwariCropList = new ArrayList<>();
        patwariCropList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
        // e.g. two patwari crops with one satellite crop and no farmer crop lead to the
        // discrepancy check, while no patwari crop shows nothing at all.
        if (patwariCropList.size() > 0 && (kisanCropList.size() != 0 || AICroplist.size() != 0)) {
            String originCropId = "";
            originCropId = dbHelper.getCropDiscrepancy(strKhasraID);
            // An empty discrepancy id means no earlier choice was recorded for this khasra, so the
            // comparison dialog is offered.
            if (originCropId.equalsIgnoreCase("")) {
                showDialogWithFarmerGirdavariEntry(AICroplist, kisanCropList, patwariCropList);
            }
        }
    }


    /**
     * Builds a dialog that lists the farmer's, the satellite's and the patwari's crops side by
     * side, with buttons to accept one source or reject all of them. Accepting checks the position
     * first, then either records a 12-number entry directly or opens the crop entry screen with
     * the chosen list.
     */
    private void showDialogWithFarmerGirdavariEntry(final ArrayList<AICropListItem> AICroplist, final ArrayList<SavedCropDto> kisanCropList, ArrayList<SavedCropDto> patwariCropList) {
        View dialogView = View.inflate(FilledKhasraDetailActivity.this, R.layout.dialog_kisangir, null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);

        RecyclerView recyclerGir = dialogView.findViewById(R.id.recyclerGIR);
        RecyclerView recyclerAi = dialogView.findViewById(R.id.recyclerAI);
        RecyclerView recyclerPatwari = dialogView.findViewById(R.id.recyclerPatwari);
        Button btnAI = dialogView.findViewById(R.id.txt_AI);
        Button btnKisan = dialogView.findViewById(R.id.txt_kisan);
        Button btnSelf = dialogView.findViewById(R.id.txt_self);
        Button btnReject = dialogView.findViewById(R.id.txt_reject);

        TextView txtKisanNoData = dialogView.findViewById(R.id.txt_kisanNodata);
        TextView txtSatelliteNoData = dialogView.findViewById(R.id.txt_satteliteNodata);
        TextView txtPatwariNoData = dialogView.findViewById(R.id.txt_patwariNodata);

        TextView inputName= dialogView.findViewById(R.id.input_name);
        TextView inputKhasraNo= dialogView.findViewById(R.id.input_khasra_no);
        TextView inputArea= dialogView.findViewById(R.id.input_area);
          // Assigned to the field, not a local, so showDistance can write the current distance
          // into this dialog on later fixes.
          Dialoglocation= dialogView.findViewById(R.id.txt_distance);


        // Header lines show area, khasra number with village code, and owner name, taken from the
        // fields filled by getIntentData.
        inputArea.setText("क्षेत्र (हे.)- "+strKhasraSowingArea);
        inputKhasraNo.setText("खसरा नंबर- "+strKhasraNumber+ " [LGD -"+strVillageCode+"]");
        inputName.setText("नाम- "+strFarmerName);



        // An empty source shows its no-data text and hides its accept button, so only sources with
        // data can be accepted.
        if(kisanCropList.size()!=0) {
            recyclerGir.setAdapter(new KisanListAdapter(FilledKhasraDetailActivity.this,kisanCropList));
        }else {

            txtKisanNoData.setVisibility(View.VISIBLE);
            btnKisan.setVisibility(View.GONE);
        }

        if(AICroplist.size()!=0) {
            recyclerAi.setAdapter(new AIListAdapter(FilledKhasraDetailActivity.this,AICroplist));

        }else {
            txtSatelliteNoData.setVisibility(View.VISIBLE);
            btnAI.setVisibility(View.GONE);
        }

        // The patwari list has no accept button to hide; an empty list only shows its no-data
        // text.
        if(patwariCropList.size()!=0) {
            recyclerPatwari.setAdapter(new PatwariListAdapter(FilledKhasraDetailActivity.this,patwariCropList));
        }else {
            txtPatwariNoData.setVisibility(View.VISIBLE);
        }





      // Accepting the satellite crops works on createAiCropList's merged list: the patwari's saved
      // crops plus the satellite crops when none of them is already saved.
      btnAI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's layout tag is kept in btnTag; it becomes BTN_TAG for the crop entry
                // screen and the second-to-last field of every uploaded record.
                btnTag = btnAI.getTag().toString();

                ArrayList<SavedCropDto> mList = createAiCropList();

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
                builder.setTitle("जानकारी");
                builder.setMessage("क्या आप सेटेलाइट फसल से सहमत होना चाहते है ?");

                builder.setCancelable(false)

                        .setPositiveButton(
                                "हां",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {


                                        // The yes/no box closes first; the comparison dialog stays
                                        // open unless the branch below reaches its dismiss call.
                                        confirmDialog.cancel();

                                        // Satellite data is read again and the first entry's
                                        // confidence flag picks the check: "Y" needs the
                                        // khasra-level isLocationCorrect, anything else the
                                        // village-level isVillageLocationCorrect.
                                        ArrayList<AICropListItem> sateliteListData=dbHelper.getSateliteListData(strVillageCode,strKhasraNumber);

                                        if(sateliteListData.get(0).getConfidensePer().equalsIgnoreCase("Y")){
                                            if(isLocationCorrect){

                                                // "12 Number" crops are accepted directly; any other crop opens the crop entry screen
                                                for(int i =0; i<mList.size(); i++){
                                                    // The loop stops at the first entry that is not 12
                                                    // Number, e.g. [12 Number, Seasonal] first deletes
                                                    // the patwari crops and flags the khasra, then opens
                                                    // the entry screen with the whole list.
                                                    if(mList.get(i).getCropcategory().equals("12 Number")){

                                                        // Removing the patwari's crops and flagging the
                                                        // khasra changes the sown area, so the list is
                                                        // reloaded and the buttons are re-evaluated right
                                                        // after.
                                                        dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                                        encDetail = btnTag;
                                                        setCropList();
                                                        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
                                                        visibilityOff(isUpload);
                                                        // Stored so felloLandDialog, which starts encDetail
                                                        // from this setting, records the same choice.
                                                        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy",btnTag);

                                                    } else {
                                                        openCropEntryAct(mList);
                                                        break;

                                                    }
                                                }
                                            } else {
                                                // The early return skips the dismiss call, so after
                                                // the distance toast the comparison dialog stays
                                                // open for another try.
                                                showToast(Dialoglocation.getText().toString());
                                                return;
                                            }
                                        }else{
                                            if(isVillageLocationCorrect){
                                                for(int i =0; i<mList.size(); i++){
                                                    if(mList.get(i).getCropcategory().equals("12 Number")){
                                                        dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                                        encDetail = btnTag;
                                                        setCropList();
                                                        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
                                                        visibilityOff(isUpload);
                                                        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy",btnTag);

                                                    } else {
                                                        openCropEntryAct(mList);
                                                        break;

                                                    }
                                                }
                                            }else{
                                                showToast(Dialoglocation.getText().toString());
                                                return;
                                            }
                                        }
                                        // Reached after the loop, whether it recorded a 12-number
                                        // entry or opened the entry screen.
                                        dialog.dismiss();

                                    }
                                })
                        .setNegativeButton("नहीं ",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {

                                        confirmDialog.cancel();
                                    }
                                });
                androidx.appcompat.app.AlertDialog confirmDialog = builder.create();
                confirmDialog.show();
                // Runs as soon as the yes/no box is shown, before the user answers.
                isCropRejected = true;



            }
        });
        // Same flow as the satellite button, but it walks the farmer's self-declared list as
        // received rather than a merged list.
        btnKisan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTag = btnKisan.getTag().toString();
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
                builder.setTitle("जानकारी");
                builder.setMessage("क्या आप किसान स्व-घोषणा से सहमत होना चाहते है ?");

                builder.setCancelable(false)

                        .setPositiveButton(
                                "हां",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {

                                        confirmDialog.cancel();

                                        ArrayList<AICropListItem> sateliteListData=dbHelper.getSateliteListData(strVillageCode,strKhasraNumber);

                                        // Only the first satellite entry's flag is read; it again
                                        // decides between the khasra-level and village-level
                                        // check.
                                        if(sateliteListData.get(0).getConfidensePer().equalsIgnoreCase("Y")){
                                            if(isLocationCorrect){
                                                for(int i =0; i<kisanCropList.size(); i++){
                                                    if(kisanCropList.get(i).getCropcategory().equals("12 Number")){

                                                        dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                                        encDetail = btnTag;
                                                        setCropList();
                                                        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
                                                        visibilityOff(isUpload);
                                                        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy",btnTag);
                                                    } else {
                                                        openCropEntryAct(kisanCropList);
                                                        break;

                                                    }
                                                }
                                            } else {
                                                showToast(Dialoglocation.getText().toString());
                                                return;
                                            }
                                        } else {
                                            if(isVillageLocationCorrect){
                                                for(int i =0; i<kisanCropList.size(); i++){
                                                    if(kisanCropList.get(i).getCropcategory().equals("12 Number")){

                                                        dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                                        encDetail = btnTag;
                                                        setCropList();
                                                        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
                                                        visibilityOff(isUpload);
                                                        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy",btnTag);
                                                    } else {
                                                        openCropEntryAct(kisanCropList);
                                                        break;

                                                    }
                                                }
                                            }

                                            else{
                                                showToast(Dialoglocation.getText().toString());
                                                return;
                                            }
                                        }

                                        dialog.dismiss();

                                    }
                                })
                        .setNegativeButton("नहीं ",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {

                                        confirmDialog.cancel();
                                    }
                                });
                androidx.appcompat.app.AlertDialog confirmDialog = builder.create();
                confirmDialog.show();


            }
        });
        // Same flow again, using the patwari's own saved crops as the accepted list.
        btnSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTag = btnSelf.getTag().toString();
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
                builder.setTitle("जानकारी");
                builder.setMessage("क्या आप स्वयं के द्वारा भरी हुई जानकारी से सहमत होना चाहते है ?");

                builder.setCancelable(false)

                        .setPositiveButton(
                                "हां",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {

                                        confirmDialog.cancel();

                                        ArrayList<AICropListItem> sateliteListData=dbHelper.getSateliteListData(strVillageCode,strKhasraNumber);

                                        // The choice of position check depends on satellite data
                                        // even here, where the accepted list is the patwari's.
                                        if(sateliteListData.get(0).getConfidensePer().equalsIgnoreCase("Y")){
                                            if(isLocationCorrect){

                                                for(int i =0; i<patwariCropList.size(); i++){
                                                    if(patwariCropList.get(i).getCropcategory().equals("12 Number")){

                                                        dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                                        encDetail = btnTag;
                                                        setCropList();
                                                        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
                                                        visibilityOff(isUpload);
                                                        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy",btnTag);

                                                    } else {
                                                        openCropEntryAct(patwariCropList);
                                                        break;

                                                    }
                                                }
                                            } else {
                                                showToast(Dialoglocation.getText().toString());
                                                return;
                                            }
                                        }else {

                                            if(isVillageLocationCorrect){

                                                for(int i =0; i<patwariCropList.size(); i++){
                                                    if(patwariCropList.get(i).getCropcategory().equals("12 Number")){


                                                        dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                                        encDetail = btnTag;
                                                        setCropList();
                                                        String isUpload = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
                                                        visibilityOff(isUpload);
                                                        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy",btnTag);
                                                    } else {
                                                        openCropEntryAct(patwariCropList);
                                                        break;

                                                    }
                                                }
                                            }else{
                                                showToast(Dialoglocation.getText().toString());
                                                return;
                                            }
                                        }
                                        dialog.dismiss();

                                    }
                                })
                        .setNegativeButton("नहीं ",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {

                                        confirmDialog.cancel();
                                    }
                                });
                androidx.appcompat.app.AlertDialog confirmDialog = builder.create();
                confirmDialog.show();


            }
        });
        // Rejecting needs no position check: after confirmation it deletes every crop recorded for
        // the khasra and flags the khasra row.
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTag = btnReject.getTag().toString();
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
                builder.setTitle("जानकारी");
                builder.setMessage("क्या आप दी गई उपरोक्त जानकारी से असहमत हैं ? यदि आप दी गई जानकारी से असहमत हैं तो कृपया खसरे पर जाकर पुनः सर्वे करें ");

                builder.setCancelable(false)

                        .setPositiveButton(
                                "हां",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {
                                        // The flag is set only when the rejection is confirmed.
                                        isCropRejected = true;
                                        dbHelper.deleteAddedCropRecordFromBhuCodeKhasraNo(strVillageCode, strKhasraNumber);
                                        dbHelper.updateIsUploadFlagOfKhasraInLandRecord(strVillageCode, strKhasraNumber);
                                        confirmDialog.cancel();
                                        // Only the comparison dialog closes; the screen stays open
                                        // for a new survey entry.
                                        dialog.dismiss();

                                    }
                                })
                        .setNegativeButton("नहीं ",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface confirmDialog, int id) {
                                        confirmDialog.cancel();
                                    }
                                });
                androidx.appcompat.app.AlertDialog confirmDialog = builder.create();
                confirmDialog.show();
            }
        });

        // Cancelling the comparison dialog, e.g. with the back key, closes the whole screen rather
        // than just the dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });

        if (kisanCropList.size() == 0 && AICroplist.size() == 0) {
            dialog.hide();
        }

        // The dialog is shown at the end, after all adapters and listeners are in place.
        dialog.show();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen directly before the superclass handles the navigation.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Opens SelectCropTypeActivity to edit one crop, but only when the pattern text equals "एकल";
     * any other pattern does nothing.
     */
    private void sendToEditCrop(String btnTag, String strUniqCropID, String strCropName, String txtCropPattern, String strAddedLandArea, String strEncDetail) {
        if (txtCropPattern.equalsIgnoreCase("एकल")) {
            intent = new Intent(this, SelectCropTypeActivity.class);
            intent.putExtra("VILLAGE_CODE", strVillageCode);
            intent.putExtra("strKhasraNo", strKhasraNumber);
            intent.putExtra("strUniqCropID", strUniqCropID);
            // Non-breaking spaces are removed from the crop name so the receiving screen gets the
            // name without them.
            String s = strCropName.replace("\u00A0", "");
            intent.putExtra("CROP_NAME", s);
            intent.putExtra("CROP_AREA", strAddedLandArea);
            intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
            intent.putExtra("IS_GEOTAG", true);
            intent.putExtra("TYPE_TAG", "Seasonal");
            intent.putExtra("LAND_TYPE", strLandType);
            intent.putExtra("KHASRA_ID", strKhasraID);
            intent.putExtra("BTN_TAG", btnTag);
            intent.putExtra("DESCREPANCY", strEncDetail);
            startActivity(intent);
        }
    }

    /**
     * Starts from the patwari's saved main crops and appends every satellite crop only when no
     * satellite crop id matches a saved crop id, e.g. saved {C1}, satellite {C2, C3} gives {C1,
     * C2, C3}, while satellite {C1, C4} leaves {C1}.
     */
    private ArrayList<SavedCropDto> createAiCropList() {
        ArrayList<SavedCropDto> mainCropList;
        mainCropList = dbHelper.getAllAddedMainCrop(strKhasraID, "");

        ArrayList<AICropListItem> aiCropListItems;
        aiCropListItems = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        boolean addnewFlag = false;
        // One match anywhere is enough to set the flag; the break leaves only the inner loop, and
        // the outer loop keeps scanning.
        for (AICropListItem aiItem : aiCropListItems) {
            for (SavedCropDto saveItem : mainCropList) {
                if (aiItem.getCropId().equals(saveItem.getCropid())) {
                    addnewFlag = true;
                    break;
                }
            }
        }
        // Satellite crops are added only when none of them is already saved
        if (!addnewFlag) {
            for (AICropListItem aiItem : aiCropListItems) {
                // Satellite fields are mapped onto a SavedCropDto, with the crop name also stored
                // as encname.
                SavedCropDto saveItem = new SavedCropDto();
                saveItem.setAreainhact(aiItem.getArea());
                saveItem.setCropname(aiItem.getCropName());
                saveItem.setFkhasarano(aiItem.getKhasraNo());
                saveItem.setCropid(aiItem.getCropId());
                saveItem.setCropcategory(aiItem.getCropCategory());
                saveItem.setEncname(aiItem.getCropName());
                mainCropList.add(saveItem);
            }
        }
        return mainCropList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // CLEAR_TOP returns to an existing dashboard instance and drops the screens above it
        // instead of stacking a new one.
        int id = item.getItemId();
        if (id == R.id.action_home) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void displayFirebaseRegId() {
        // The token from FirebaseInstanceId is read every time, but the stored regId wins when
        // present.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);
        strGcmToken = (regId != null) ? regId : refreshedToken;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new fix is required after each return to the screen before the entry buttons act.
        isLocationReady = false;
        // locationPermission returns true only with both location permissions granted, so updates
        // start only then.
        if (locationPermission()) {
            requestLocationPermission();
        }
        // The list is rebuilt because entry screens opened from here may have added or removed
        // crops.
        setCropList();
        // Coming back from the edit screen clears the edit flag set when it was opened.
        IS_EDIT_REQUEST = false;
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        // An empty sown area becomes "0.0" so the comparisons below can parse it.
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";

        String isuploadflag = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");

        // Any positive sown area goes through visibilityOff with the upload flag; "0.0", "0" or a
        // non-positive value goes through visibilityOn, e.g. "0.25" takes visibilityOff.
        if (!strKhasraSowingArea.equalsIgnoreCase("") && strKhasraSowingArea != null) {
            if (!strKhasraSowingArea.equalsIgnoreCase("0.0") && !strKhasraSowingArea.equalsIgnoreCase("0")) {
                if (Double.parseDouble(strKhasraSowingArea) > 0) {
                    visibilityOff(isuploadflag);
                } else visibilityOn();
            } else visibilityOn();
        } else visibilityOn();

        //if Sowing Area and Total Area is Same then visible 12 no Entry Button
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            // On government land the 12-number card shows only when nothing is left to sow, e.g.
            // total 1.5 and sown 1.5; on other land it is always shown. Nothing here hides the
            // card again.
            if (!(Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea))) {
                card12No.setVisibility(View.VISIBLE);
            }

        } else {
            card12No.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks for the current use of land whose crops are marked for diversion, and for the diversion
     * permission and land revenue when the use is non-farming. It stores the answers with
     * updateDiversionData and then uploads the khasra.
     */
    public void dialogIsDiversion(String bhucode, String khasrano) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_ask_diversion, null);
        builder.setView(view);
        diversionAlertDialog = builder.create();

        Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        final LinearLayout linearMain = (LinearLayout) view.findViewById(R.id.layout_diversion);
        final LinearLayout linearDiversionType = (LinearLayout) view.findViewById(R.id.linear_diversion_type);
        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group_diversion);
        final RadioGroup radioGroup1 = (RadioGroup) view.findViewById(R.id.radio_group_farming);
        final EditText edtRentAmount = (EditText) view.findViewById(R.id.edt_rent_amount);
        // The permission block stays hidden until non-farming use is chosen.
        linearDiversionType.setVisibility(View.GONE);

        // Land already recorded as diverted cannot be declared as farming use again, so that
        // option is hidden.
        String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        // The rent field is pre-filled with the stored amount so an earlier value can be kept.
        edtRentAmount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));
        if (isDiverted.equalsIgnoreCase("YES")) {
            RadioButton radButtonFarming = (RadioButton) radioGroup1.findViewById(R.id.radio_farming);
            radButtonFarming.setVisibility(View.GONE);
        }
        // Choosing farming use clears the permission and rent values so stale values from an
        // earlier non-farming choice are not saved.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = group.getCheckedRadioButtonId();
                RadioButton radioButton1 = (RadioButton) group.findViewById(selectedId);
                if (radioButton1.getText().equals(getResources().getString(R.string.diversion_farming))) {
                    linearDiversionType.setVisibility(View.GONE);
                    encDetail = radioButton1.getText().toString();
                    encAddress = "";
                    encFatherName = "";
                }
                if (radioButton1.getText().equals(getResources().getString(R.string.diversion_non_farming))) {
                    linearDiversionType.setVisibility(View.VISIBLE);
                    encDetail = radioButton1.getText().toString();
                }
            }
        });


        // The rent amount is asked for only when the permission label is the permitted one; both
        // labels are kept in encAddress.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton btnDiversionPermit = (RadioButton) radioGroup.findViewById(checkedId);
                String strDiversionPermit = btnDiversionPermit.getText().toString();
                if (strDiversionPermit.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    edtRentAmount.setVisibility(View.VISIBLE);
                    encAddress = strDiversionPermit;
                } else {
                    edtRentAmount.setVisibility(View.GONE);
                    encAddress = strDiversionPermit;
                }
            }
        });
        // Cancelling stores nothing and does not upload.
        diversionAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible use block must have a choice; the checked button's label becomes
                // encDetail.
                if (linearMain.getVisibility() == View.VISIBLE) {
                    if (radioGroup1.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                        return;
                    }
                    int selectedId = radioGroup1.getCheckedRadioButtonId();

                    RadioButton radioButton = (RadioButton) radioGroup1.findViewById(selectedId);

                    encDetail = radioButton.getText().toString();
                }
                // A visible permission block must have a choice; its label becomes encAddress.
                if (linearDiversionType.getVisibility() == View.VISIBLE) {
                    if (radioGroup.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                        return;
                    }
                    int selectedId = radioGroup.getCheckedRadioButtonId();

                    RadioButton radioButton = (RadioButton) radioGroup.findViewById(selectedId);

                    encAddress = radioButton.getText().toString();
                }

                // The rent amount is kept in the father name column
                if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming)) || encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    // A visible rent field must hold a non-zero number, e.g. "0" or "0.0" is
                    // refused and "125" passes.
                    if (edtRentAmount.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(edtRentAmount.getText())) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        } else if (Double.parseDouble(edtRentAmount.getText().toString()) == 0) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    // The field's text is taken even when the field is hidden, so a pre-filled
                    // stored amount is written back in that case.
                    encFatherName = edtRentAmount.getText().toString();
                }

                // The upload starts only after the update reports at least one changed row;
                // otherwise the dialog stays open.
                long result = dbHelper.updateDiversionData(bhucode, khasrano, encDetail, encAddress, encFatherName);
                if (result > 0) {
                    diversionAlertDialog.dismiss();
                    checkAndUpload();
                }
            }
        });
        // The window animation has to be set before show for it to apply to this dialog.
        diversionAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        diversionAlertDialog.show();
    }

    /**
     * Shows a bottom sheet naming the given permission, with the rent field shown only for the
     * permitted label; the selected text argument is not displayed.
     */
    public void sheetIsDiversion(String selectedRadioTxt, String permission) {
        sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_add_diversion);
        TextView txtName = (TextView) sheet.findViewById(R.id.txtsheet_name);
        final EditText edtRentAmount = (EditText) sheet.findViewById(R.id.edt_rent_amount);
        txtName.setText("" + permission);
        if (permission.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
            edtRentAmount.setVisibility(View.VISIBLE);
        } else {
            edtRentAmount.setVisibility(View.GONE);
        }

        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        sheet.show();
    }

    private void inIt() {
        // ACTIVITY and the village values are read before anything else because getIntentData and
        // the queries depend on them.
        ACTIVITY = this.getIntent().getStringExtra("ACTIVITY");
        strVillageName = this.getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = this.getIntent().getStringExtra("VILLAGE_CODE");
        edtMobile = findViewById(R.id.edt_mobile_no);
        btnNoChanges = findViewById(R.id.btn_no_change);
        ll_remark = findViewById(R.id.ll_remark);
        tv_remark = findViewById(R.id.txt_remarks);
        // The fellowDiscrepancy setting is cleared each time the screen is created, so
        // felloLandDialog starts with an empty encDetail unless the farmer-entry dialog stores a
        // choice first.
        Utility.setSetting(this, "fellowDiscrepancy", "");
        switchToGeoTag = findViewById(R.id.switch_to_geotag);

        // The switch state is mirrored into IS_GEOTAG, which switchToAddCropScreen forwards.
        switchToGeoTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IS_GEOTAG = true;
                } else {
                    IS_GEOTAG = false;
                }
            }
        });

        card12No = findViewById(R.id.card_add_12No);
        cardFellowLand = findViewById(R.id.card_fellow_land);
        cardSeasonal = findViewById(R.id.card_seasonal_crop);
        cardYearly = findViewById(R.id.card_yearly_crop);
        cardFruitCrop = findViewById(R.id.card_fruits_crop);

        btnAddSeasonalCrop = findViewById(R.id.btn_seasonal_crop);
        btnUpload = findViewById(R.id.btn_upload);
        btnEdit = findViewById(R.id.btn_edit);
        btnAddYearly = findViewById(R.id.btn_yearly_crop);
        btnAddFruitsCrop = findViewById(R.id.btn_fruits_crop);
        btnAddFellowLand = findViewById(R.id.btn_fellow_land);
        btn12NoEntry = findViewById(R.id.btn_add_12No);
        btnIssueInKhasra = findViewById(R.id.btn_issue_report);

        // Every entry button routes to onClick(View), which switches on the view id.
        btnUpload.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnAddYearly.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);
        btn12NoEntry.setOnClickListener(this);
        btnNoChanges.setOnClickListener(this);
        btnIssueInKhasra.setOnClickListener(this);


        // The singleton comes from the application context so it is not tied to this activity's
        // lifetime.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        cropListView = findViewById(R.id.listview_crop);
        txtOwnerName = findViewById(R.id.txt_owner_name);
        // Long owner names scroll inside their text view instead of being cut off.
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = findViewById(R.id.txt_khasra_number);
        txtKhasraArea = findViewById(R.id.txt_khasra_area);
        txtVillageName = findViewById(R.id.txt_village_name);
        txtCurrentLocation = findViewById(R.id.txt_current_location);
        txtKhasraLocation = findViewById(R.id.txt_khasra_location);
        txtDifferenceDistance = findViewById(R.id.txt_location_difference);
        txtDifDistanceLGD = findViewById(R.id.txt_location_difLGD);
        linear_distance = findViewById(R.id.linear_distance);
        txtSatellite = findViewById(R.id.txt_view_satellite);
        btnAccuracy = findViewById(R.id.btn_accuracy);

        // The accuracy button is tinted by each location fix according to the reported accuracy.
        accuracyFab = (FloatingActionButton) findViewById(R.id.accuracyFab);

        //*----------- Setting App Version -----------*//
        TextView appVersion = (TextView) findViewById(R.id.txt_app_version);
        // The label text is hard-coded; insertCropDetail sends the same literal inside
        // GirAdminData, so both must change together.
        appVersion.setText("वर्जन \n3.9.4");
    }

    private void requestLocationPermission() {
        // Location updates start when at least one of fine or coarse location is granted; with
        // neither, nothing happens.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // No location permission granted; nothing to do
        } else {
            getUserLocation();
        }
    }

    /**
     * Returns true when both location permissions are granted, first asking to turn location on
     * when the GPS or the network provider is off. Without the permissions it requests them on
     * Android M and later and returns false.
     */
    private boolean locationPermission() {

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Both providers must be on, e.g. GPS on with network off still opens the settings
            // request, and the method still returns true.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                Log.e("denied", "GPS_PROVIDER_Enable");

            } else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(this);
            }
            return true;
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // LOCATION_CODE tags this permission request in the permission result callback.
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            }
            return false;
        }
    }

    /**
     * Checks the device's location settings against a balanced-power request with 10-second and
     * 5-second intervals. When the check needs a resolution, the system dialog to turn location on
     * is started.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        // The client is connected only for this one settings check and is disconnected as soon as
        // the result arrives.
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // setAlwaysShow(true) asks Play services to always show the dialog that turns location on.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                googleApiClient.disconnect();
                // SUCCESS needs no action; SETTINGS_CHANGE_UNAVAILABLE is only logged, because no
                // dialog can fix it.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                        try {
                            // The user's answer comes back through onActivityResult with
                            // REQUEST_CHECK_SETTINGS.
                            status.startResolutionForResult(FilledKhasraDetailActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                            Log.i("", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;

                }
            }
        });
    }

    /**
     * Fills the khasra fields from one of three callers and sets the geotag state. With any other
     * ACTIVITY value the khasra fields keep their empty defaults.
     */
    private void getIntentData() {
        KhasraNumber_For_GEOM = getIntent().getStringExtra("KhasraNumber_For_GEOM");
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            // From the khasra list, the data comes from the first entry of the static selection,
            // so that list must be filled before this screen opens.
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            strFarmerName = KhasraListAdapter.selectedList.get(0).getLandHolderName();
            strKhasraSowingArea = KhasraListAdapter.selectedList.get(0).getArea();
            strKhasraNumber = KhasraListAdapter.selectedList.get(0).getKhasraNumber();
            strLandType = KhasraListAdapter.selectedList.get(0).getLandtype();
        }
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
            strLandType = getIntent().getStringExtra("LAND_TYPE");
            strEditMessage = getIntent().getStringExtra("EDIT_MESSAGE");
            // A non-empty edit message from the added-crop list is shown at once in an information
            // box.
            if (strEditMessage != null && !strEditMessage.equalsIgnoreCase("")) {
                showAlert(strEditMessage + "", "");
            }
        }
        if (ACTIVITY.equalsIgnoreCase("ArcGisFragment")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
            strLandType = getIntent().getStringExtra("LAND_TYPE");
        }
        // A "Yes" geotag locks the switch on. Any other value marks both position checks as passed
        // and shows NA in every location label.
        isGeotagged = dbHelper.isGeotag(strVillageCode, strKhasraNumber);
        if (isGeotagged.equalsIgnoreCase("Yes")) {
            switchToGeoTag.setChecked(true);
            switchToGeoTag.setEnabled(false);
        } else {
            // Khasras that are not geotagged pass both position checks without a fix.
            isVillageLocationCorrect = true;
            isLocationCorrect = true;
            txtCurrentLocation.setText("NA");
            txtDifferenceDistance.setText("NA");
            txtDifDistanceLGD.setText("NA");
            txtSatellite.setText("NA");
            txtKhasraLocation.setText("NA");
            txtKhasraLocation.setCompoundDrawablesWithIntrinsicBounds(null ,null,null,null);
        }
        // Same 12-number card rule as in onResume: government land shows the card only when total
        // area is not above the handed-over area, other land always.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            if (Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {
            } else {
                card12No.setVisibility(View.VISIBLE);
            }
        } else {
            card12No.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the screen as visible for code that reads the static flag.
        FilledKhasraDetailActivity.active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        FilledKhasraDetailActivity.active = false;
        // Location updates stop whenever the screen is no longer visible; onResume starts them
        // again.
        stopLocationUpdates();
    }

    @Override
    public void onBackPressed() {
        // Updates are stopped again in case finish runs before onStop.
        super.onBackPressed();
        stopLocationUpdates();
        finish();
    }

    private void setData() {
        // locationManager is created here, ahead of the first onResume, which needs it.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The land record is looked up with the static VillageListActivity.BHU_CODE rather than
        // strVillageCode.
        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
        txtOwnerName.setText(strFarmerName);
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);
        txtVillageName.setText(strVillageName + " [" + strVillageCode + "]");

        // Tapping the khasra location opens a maps query URI with the loc: prefix and the record's
        // latitude and longitude, handled by any app for ACTION_VIEW; nothing happens when the
        // latitude is null or empty.
        txtKhasraLocation.setOnClickListener(view -> {
            Log.e("LatlonData", landRecordDto.getLatitude() + "," + landRecordDto.getLongitude());

            if (landRecordDto.getLatitude() != null && !landRecordDto.getLatitude().equals("")) {
                String uri = "http://maps.google.com/maps?q=loc:" +
                        landRecordDto.getLatitude() + "," + landRecordDto.getLongitude();
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
            }
        });
    }

    /**
     * Used when some area is sown. An uploaded khasra shows Edit instead of Upload, then the area
     * check decides whether entry buttons or upload remain.
     */
    private void visibilityOff(String isUploaded) {
        // A null flag is treated like not uploaded.
        if (isUploaded != null && isUploaded.equalsIgnoreCase("Yes")) {
            btnUpload.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setVisibility(View.GONE);
            btnUpload.setVisibility(View.VISIBLE);
        }
        // Areas are reloaded so the check reflects rows added or removed since the last refresh.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }
        // e.g. total 2.0 and sown 1.2 show every entry button and card and hide Upload even when
        // nothing was uploaded; total 2.0 and sown 2.0 hide the entry buttons and leave Upload as
        // the first step set it.
        if (Double.parseDouble(strKhasraSowingArea) < Double.parseDouble(strKhasraTotalArea)) {
            btnUpload.setVisibility(View.GONE);
            btnAddYearly.setVisibility(View.VISIBLE);
            btnAddFruitsCrop.setVisibility(View.VISIBLE);
            btnAddSeasonalCrop.setVisibility(View.VISIBLE);
            btnAddFellowLand.setVisibility(View.VISIBLE);
            btn12NoEntry.setVisibility(View.VISIBLE);
            cardSeasonal.setVisibility(View.VISIBLE);
            cardYearly.setVisibility(View.VISIBLE);
            cardFruitCrop.setVisibility(View.VISIBLE);
        } else {
            btnAddYearly.setVisibility(View.GONE);
            btnAddFruitsCrop.setVisibility(View.GONE);
            btnAddSeasonalCrop.setVisibility(View.GONE);
            btnAddFellowLand.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
            cardSeasonal.setVisibility(View.GONE);
            cardYearly.setVisibility(View.GONE);
            cardFruitCrop.setVisibility(View.GONE);
        }

    }

    /**
     * Used when nothing is sown. The same area check decides the buttons, but a fully sown khasra
     * shows Upload.
     */
    private void visibilityOn() {
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }
        // e.g. sown 0.0 of total 1.0 shows the entry buttons and hides Upload; sown 1.0 of total
        // 1.0 shows Upload.
        if (Double.parseDouble(strKhasraSowingArea) < Double.parseDouble(strKhasraTotalArea)) {
            btnUpload.setVisibility(View.GONE);
            btnAddYearly.setVisibility(View.VISIBLE);
            btnAddFruitsCrop.setVisibility(View.VISIBLE);
            btnAddSeasonalCrop.setVisibility(View.VISIBLE);
            btnAddFellowLand.setVisibility(View.VISIBLE);
            btn12NoEntry.setVisibility(View.VISIBLE);
            cardSeasonal.setVisibility(View.VISIBLE);
            cardYearly.setVisibility(View.VISIBLE);
            cardFruitCrop.setVisibility(View.VISIBLE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
            btnAddYearly.setVisibility(View.GONE);
            btnAddFruitsCrop.setVisibility(View.GONE);
            btnAddSeasonalCrop.setVisibility(View.GONE);
            btnAddFellowLand.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
            cardSeasonal.setVisibility(View.GONE);
            cardYearly.setVisibility(View.GONE);
            cardFruitCrop.setVisibility(View.GONE);
        }
    }

    /**
     * An empty status for the khasra gives Upload the verification label "यथा स्थिति सत्यापन",
     * otherwise the upload label. onClick compares this text with R.string.upload to pick the
     * upload path.
     */
    private void changeUploadText() {
        String khasraStatus = dbHelper.getCurrent(strVillageCode, strKhasraNumber);
        if (khasraStatus.equalsIgnoreCase("")) {
            btnUpload.setText("यथा स्थिति सत्यापन");
        } else {
            btnUpload.setText(getResources().getString(R.string.upload));
        }
    }

    /**
     * Rebuilds the crop list from the database and attaches a long-press handler that deletes one
     * crop after confirmation.
     */
    private void setCropList() {
        ArrayList<SavedCropDto> cropArrayList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
        cropListAdapter = new CropListAdapter(this, cropArrayList);
        cropListView.setAdapter(cropListAdapter);

        cropListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long id) {
                // The row's upload flag, unique id and enc detail are read back from text views in
                // the row layout, so the adapter must fill those views.
                final String txtIsUpload = ((TextView) arg1.findViewById(R.id.txt_is_upload)).getText().toString();
                final String txtUniqueid = ((TextView) arg1.findViewById(R.id.txt_crop_unique_id)).getText().toString();
                String strEncDetail = ((TextView) arg1.findViewById(R.id.txt_enc_detail)).getText().toString();
                // Only crops not yet uploaded and without an enc detail can be deleted; others
                // show a refusal toast.
                if (txtIsUpload.equalsIgnoreCase("No") && strEncDetail.equalsIgnoreCase("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
                    builder.setTitle("चेतावनी !!");
                    builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");

                    builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The delete call returns the message to show, for success or failure.
                            String strMessage = dbHelper.deleteAddedCropRecord(txtIsUpload, txtUniqueid, "");
                            showToast(strMessage);
                            dialog.dismiss();

                            // After deleting, the list is rebuilt and visibilityOn re-evaluates
                            // the buttons against the smaller sown area.
                            ArrayList<SavedCropDto> cropArrayList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
                            cropListAdapter = new CropListAdapter(FilledKhasraDetailActivity.this, cropArrayList);
                            cropListView.setAdapter(cropListAdapter);
                            cropListAdapter.notifyDataSetChanged();

                            visibilityOn();

                            // On land other than government land the 12-number card is shown again
                            // after a deletion.
                            if (!strLandType.equalsIgnoreCase("शासकीय"))
                                card12No.setVisibility(View.VISIBLE);
                        }
                    });
                    builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    showToast("सहमति उपरांत फसल को नहीं हटाया जा सकता");
                }

                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        cropListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows an information box with one OK button. When next is "edit", OK marks an edit request
     * and opens EditKhasraDetailActivity for this khasra; any other value only closes the box.
     */
    public void showAlert(String strAlertMsg, String next) {

        final String action = next;
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("जानकारी");
        alertDialogBuilder.setMessage(strAlertMsg);
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("ओके",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                                if (action.equalsIgnoreCase("edit")) {
                                    IS_EDIT_REQUEST = true;
                                    intent = new Intent(FilledKhasraDetailActivity.this, EditKhasraDetailActivity.class);
                                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                                    intent.putExtra("FARMER_NAME", strFarmerName);
                                    // The edit screen receives the total area of the khasra as
                                    // KHASRA_AREA, not the sown area.
                                    intent.putExtra("KHASRA_AREA", strKhasraTotalArea);
                                    intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                                    intent.putExtra("VILLAGE_NAME", strVillageName);
                                    intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(strKhasraID));
                                    intent.putExtra("KHASRA_ID", strKhasraID);
                                    intent.putExtra("FARTHEST_DISTANCE", dbHelper.getFarthenDistance(strKhasraID));
                                    startActivity(intent);
                                }
                            }
                        });

        androidx.appcompat.app.AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    @Override
    public void onClick(View v) {
        // Diversion state and satellite data are read on every click, even for buttons that do not
        // use them.
        String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        ArrayList<AICropListItem> sateliteListData = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        switch (v.getId()) {
            case R.id.btn_add_12No:
                // Every position-gated button first waits for the first fix after onResume.
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                    return;
                } else {
                    // Both confidence outcomes lead to the same requirement: stored coordinates
                    // and a position inside the khasra or its buffer.
                    if (sateliteListData.size() > 0 && sateliteListData.get(0).getConfidensePer().equalsIgnoreCase("Y")) {
                        if (isCoordinatesAvailable) {
                            if (isLocationCorrect)
                                open12NumberAct();
                            else
                                showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        } else {
                            showToast(getString(R.string.txt_note_map_unavailable));
                        }
                    } else {
                        if (isCoordinatesAvailable) {
                            if (isLocationCorrect)
                                open12NumberAct();
                            else
                                showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        } else {
                            showToast(getString(R.string.txt_note_map_unavailable));
                        }
                    }

                }
                break;
            case R.id.btn_yearly_crop:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                    return;
                } else if (geoTagLevel.equalsIgnoreCase("K")) {
                    if (isCoordinatesAvailable) {
                        if (isLocationCorrect) {
                            // Land recorded as diverted asks for confirmation before the entry
                            // screen opens.
                            if (isDiverted.equalsIgnoreCase("YES"))
                                showConfirmationDialog(btnAddYearly.getTag() + "");
                            else switchToAddCropScreen(btnAddYearly.getTag() + "");
                        } else
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    } else {
                        showToast(getString(R.string.txt_note_map_unavailable));
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isCoordinatesAvailable) {
                        if (isLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES"))
                                showConfirmationDialog(btnAddYearly.getTag() + "");
                            else switchToAddCropScreen(btnAddYearly.getTag() + "");
                        } else
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    } else {
                        showToast(getString(R.string.txt_note_map_unavailable));
                    }
                } else {
                    if (isDiverted.equalsIgnoreCase("YES"))
                        showConfirmationDialog(btnAddYearly.getTag() + "");
                    else switchToAddCropScreen(btnAddYearly.getTag() + "");
                }
                break;
            case R.id.btn_seasonal_crop:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                    return;
                } else {
                    // Logs the values that decide this branch, which helps when a button seems not
                    // to respond.
                    Log.d("FilledKhasraDetailAct", "geoTagLevel:" + geoTagLevel + " isLocationCorrect:" + isLocationCorrect + " isVillageorrect:" + isVillageLocationCorrect);
                    if (geoTagLevel.equalsIgnoreCase("K")) {
                        if (isCoordinatesAvailable) {
                            if (isLocationCorrect) {
                                if (isDiverted.equalsIgnoreCase("YES"))
                                    showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
                                else switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
                            } else
                                showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        } else {
                            showToast(getString(R.string.txt_note_map_unavailable));
                        }
                    } else if (geoTagLevel.equalsIgnoreCase("V")) {
                        if (isCoordinatesAvailable) {
                            if (isLocationCorrect) {
                                if (isDiverted.equalsIgnoreCase("YES"))
                                    showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
                                else switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
                            } else
                                showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        } else {
                            showToast(getString(R.string.txt_note_map_unavailable));
                        }
                    } else {
                        if (isDiverted.equalsIgnoreCase("YES"))
                            showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
                        else switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
                    }
                }
                break;
            case R.id.btn_fruits_crop:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                    return;
                } else if (geoTagLevel.equalsIgnoreCase("K")) {
                    if (isCoordinatesAvailable) {
                        if (isLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES"))
                                showConfirmationDialog(btnAddFruitsCrop.getTag() + "");
                            else switchToAddCropScreen(btnAddFruitsCrop.getTag() + "");
                        } else
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    } else {
                        showToast(getString(R.string.txt_note_map_unavailable));
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isCoordinatesAvailable) {
                        if (isLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES"))
                                showConfirmationDialog(btnAddFruitsCrop.getTag() + "");
                            else switchToAddCropScreen(btnAddFruitsCrop.getTag() + "");
                        } else
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    } else {
                        showToast(getString(R.string.txt_note_map_unavailable));
                    }
                } else {
                    if (isDiverted.equalsIgnoreCase("YES"))
                        showConfirmationDialog(btnAddFruitsCrop.getTag() + "");
                    else switchToAddCropScreen(btnAddFruitsCrop.getTag() + "");
                }
                break;

            // Asks whether the khasra is unchanged; a yes stores the current season for it and
            // updates the upload label.
            case R.id.btn_no_change:
                noChangeAlert("क्या इस खसरे की जानकारी में कोई परिवर्तन नहीं है ?", strKhasraNumber, strKhasraID);
                break;

            case R.id.btn_upload:
                // With the upload label the khasra goes straight to upload; with the verification
                // label the diversion question may come first.
                if (btnUpload.getText().toString().equalsIgnoreCase(getResources().getString(R.string.upload))) {
                    checkAndUpload();
                } else {
                    // Crop ids are quoted and joined with commas, e.g. C1 and C2 become
                    // "'C1','C2'", for the diversion lookup.
                    String mcrop = "";
                    ArrayList<SavedCropDto> patwariCropList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
                    for (int i = 0; i < patwariCropList.size(); i++) {
                        mcrop += "'" + patwariCropList.get(i).getCropid() + "'";
                        if (i < patwariCropList.size() - 1) {
                            mcrop += ",";
                        }
                    }
                    // Private land with any crop marked for diversion gets the diversion dialog,
                    // which uploads after saving; everything else uploads at once.
                    boolean cropIdForDiversion = dbHelper.isCropIdForDiversion(mcrop);
                    boolean isPrivateBhu = dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber);
                    // Private land with crops marked for diversion asks about diversion before uploading
                    if (isPrivateBhu && cropIdForDiversion) {
                        dialogIsDiversion(strVillageCode, strKhasraNumber);
                    } else {
                        checkAndUpload();
                    }
                }
                break;
            // Fallow-land entry only opens under geo-fencing level "K" or "V"; with any other
            // level this button does nothing after the fix wait.
            case R.id.btn_fellow_land:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                    return;
                } else if (geoTagLevel.equalsIgnoreCase("K")) {
                    if (isCoordinatesAvailable) {
                        if (isLocationCorrect) {
                            felloLandDialog();
                        } else
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    } else {
                        showToast(getString(R.string.txt_note_map_unavailable));
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isCoordinatesAvailable) {
                        if (isLocationCorrect) {
                            felloLandDialog();
                        } else
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    } else {
                        showToast(getString(R.string.txt_note_map_unavailable));
                    }
                }
                break;


            // Editing needs the network because the edit request is handled on the server.
            case R.id.btn_edit:
                if (isNetworkAvailable()) {
                    editKhasraFromServer();
                } else {
                    showAlert(getString(R.string.please_check_your_internet_connection), "");
                }

                break;

            case R.id.btn_issue_report:
                // An unknown mobile number puts ten zeros into the mobile field, which setDto and
                // insertCropDetail read.
                if (strMobile.equalsIgnoreCase("")) {
                    edtMobile.setText("0000000000");// default mobile number when none is known
                }
                String strTotakArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
                // An empty stored sowing area means nothing has been sown and counts as 0.0.
                String strSowedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                // An empty stored sown area counts as 0.0 instead of failing the parse.
                double sowingArea = Double.parseDouble(strSowedArea.equalsIgnoreCase("") ? "0.0" : strSowedArea);
                // The discrepancy report is offered only for a khasra with nothing sown; otherwise
                // a message asks to remove the other entries first.
                if (sowingArea == 0.0) {
                    showReportIssueAlert(strTotakArea);
                } else {
                    showAlert("इस खसरे में अन्य प्रविष्टि हो चुकी है यदि आप विसंगति रिपोर्ट देना चाहते हैं तो इस खसरे से सम्बंधित अन्य प्रविष्टि हटाएँ|", "");
                }
                break;


        }
    }

    /**
     * Opens SelectCropTypeActivity for the accepted list. The first entry supplies the default
     * crop name and area, and each Seasonal entry overwrites them, so the last Seasonal entry
     * wins; the list must not be empty.
     */
    private void openCropEntryAct(ArrayList<SavedCropDto> patwariCropList) {
        intent = new Intent(this, SelectCropTypeActivity.class);
        intent.putExtra("KHASRA_ID", strKhasraID);
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("strKhasraNo", strKhasraNumber);
        intent.putExtra("CROP_NAME", patwariCropList.get(0).getCropname());
        intent.putExtra("CROP_AREA", patwariCropList.get(0).getAreainhact());
        // e.g. [Perennial X, Seasonal A, Seasonal B] passes Seasonal B's name and area.
        for (SavedCropDto savedCrop : patwariCropList) {
            if (savedCrop.getCropcategory().equals("Seasonal")) {
                intent.putExtra("CROP_NAME", savedCrop.getCropname());
                intent.putExtra("CROP_AREA", savedCrop.getAreainhact());
            }
        }

        intent.putExtra("TYPE_TAG", "Seasonal");
        intent.putExtra("LAND_TYPE", strLandType);
        intent.putExtra("BTN_TAG", btnTag);
        intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
        // Accepted lists always open the entry screen with IS_GEOTAG false, whatever the switch
        // shows.
        intent.putExtra("IS_GEOTAG", false);
        startActivity(intent);
    }

    /**
     * Opens the 12-number entry screen with this khasra's details and its farthest distance.
     */
    private void open12NumberAct() {
        intent = new Intent(this, Entry12Activity.class);
        intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("FARMER_NAME", strFarmerName);
        intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
        intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
        intent.putExtra("VILLAGE_NAME", strVillageName);
        intent.putExtra("KHASRA_ID", strKhasraID);
        // The button's layout tag is the category passed on.
        intent.putExtra("TYPE_TAG", "" + btn12NoEntry.getTag());
        intent.putExtra("LAND_TYPE", strLandType);
        // The farthest distance is looked up for the khasra at the moment of opening.
        intent.putExtra("FARTHEST_DISTANCE", dbHelper.getFarthenDistance(strKhasraID));

        startActivity(intent);
    }

    /**
     * Confirms entry on diverted land before switchToAddCropScreen runs with the same tag; "no"
     * only closes the box.
     */
    private void showConfirmationDialog(final String tag) {
        new AlertDialog.Builder(this)
                .setTitle("पुष्टि करें")
                .setMessage("क्या आप व्यपवर्तित भूमि में फसल की जानकारी दर्ज करना चाहते हैं ?")
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switchToAddCropScreen(tag);
                    }
                })
                .setNegativeButton("नहीं", null)
                .create().show();
    }

    /**
     * Opens SelectCropTypeActivity for a new crop of the given category, passing the switch state
     * and the khasra's farthest distance.
     */
    private void switchToAddCropScreen(String tag) {
        intent = new Intent(this, SelectCropTypeActivity.class);
        intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("FARMER_NAME", strFarmerName);
        intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
        intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
        intent.putExtra("VILLAGE_NAME", strVillageName);
        intent.putExtra("KHASRA_ID", strKhasraID);
        intent.putExtra("TYPE_TAG", tag);
        intent.putExtra("LAND_TYPE", strLandType);
        intent.putExtra("IS_GEOTAG", IS_GEOTAG);
        intent.putExtra("FARTHEST_DISTANCE", dbHelper.getFarthenDistance(strKhasraID));
        startActivity(intent);
    }

    /**
     * Upload always works on the khasra shown on this screen.
     */
    private void checkAndUpload() {
        uploadSelectedKhasra(strKhasraNumber);

    }

    private void uploadSelectedKhasra(String mKhasraNo) {

        // The number is wrapped in single quotes, e.g. 45/2 becomes '45/2', the form
        // insertCropDetail passes to getAllAddedRecordFromKhasraId.
        mKhasraNo = "'" + mKhasraNo + "'";

        if (mKhasraNo != null && !mKhasraNo.equalsIgnoreCase("")) {
            insertCropDetail(mKhasraNo);
        } else {
            Toast.makeText(getApplicationContext(), "अपलोड करने हेतु खसरा चुने", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Bottom sheet for recording fallow or non-crop use of the khasra's remaining area. It works
     * out the remaining area, offers the use types, validates the unit, diversion and rent inputs,
     * and saves one row per khasra through setDto.
     */
    public void felloLandDialog() {

        // Starts from the choice stored by the farmer-entry dialog, or from an empty value after
        // inIt cleared the setting.
        encDetail = Utility.getSetting(this, "fellowDiscrepancy", "");

        // Reset so the automatic first selection of the unit spinner does not convert the area.
        isSpinnerTouched = false;

        getLayoutInflater();

        sheet = new BottomSheetDialog(FilledKhasraDetailActivity.this);
        sheet.setContentView(R.layout.dialog_fellow_land);

        final Button btn_non_crop = sheet.findViewById(R.id.btn_non_crop);
        CardView card_enchrochment = sheet.findViewById(R.id.card_enchrochment);
        final EditText edt_non_crop = sheet.findViewById(R.id.edt_non_crop);
        final EditText edt_land_area = sheet.findViewById(R.id.edt_land_area);
        edt_land_area.setText("");
        spinEnchroachment = sheet.findViewById(R.id.spin_enchroacment);
        final Spinner spin_area_unit = sheet.findViewById(R.id.spin_area_unit);
        final Spinner spin_diversion_items = sheet.findViewById(R.id.spin_diversion_items);
        spinCropType = sheet.findViewById(R.id.spin_crop_type);
        TextView txt_remaining_area = sheet.findViewById(R.id.txt_remaining_area);
        LinearLayout layout_diversion = sheet.findViewById(R.id.layout_diversion);
        LinearLayout linear_diversion_type = sheet.findViewById(R.id.linear_diversion_type);

        RadioGroup radio_group_diversion = sheet.findViewById(R.id.radio_group_diversion);

        RadioGroup diversionTypeRadio = sheet.findViewById(R.id.radio_group_farming);

        EditText edt_rent_amount = sheet.findViewById(R.id.edt_rent_amount);


        // The permission block stays hidden until non-farming use is chosen.
        linear_diversion_type.setVisibility(View.GONE);

        // Land already recorded as diverted cannot be declared as farming use, so that option is
        // hidden.
        String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        edt_rent_amount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));
        if (isDiverted.equalsIgnoreCase("YES")) {

            RadioButton radio_farm = diversionTypeRadio.findViewById(R.id.radio_farming);
            radio_farm.setVisibility(View.GONE);

        }


        // Unlike dialogIsDiversion, this listener only shows or hides parts; encDetail is taken
        // from the checked button when the sheet is submitted.
        diversionTypeRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                if (rb.getText().equals(getResources().getString(R.string.diversion_farming))) {

                    linear_diversion_type.setVisibility(View.GONE);

                    // Farming use clears the permission and rent values so earlier non-farming
                    // input is not saved.
                    encAddress = "";
                    encFatherName = "";

                }
                if (rb.getText().equals(getResources().getString(R.string.diversion_non_farming))) {

                    linear_diversion_type.setVisibility(View.VISIBLE);

                }
            }
        });

        // The rent field is shown only when the checked permission is the permitted one.
        radio_group_diversion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // This will get the radiobutton that has changed in its check state

                RadioButton checkedRadioButton = radio_group_diversion.findViewById(i);
                String isChecked = checkedRadioButton.getText().toString();
                // The rent amount is only asked for when the diversion is permitted
                if (isChecked.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {

                    edt_rent_amount.setVisibility(View.VISIBLE);
                } else {
                    edt_rent_amount.setVisibility(View.GONE);
                }
            }
        });

        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        // The free-text field uses the filter shared through Utility.
        edt_non_crop.setFilters(new InputFilter[]{Utility.filter});

        // Selected khasra ids are quoted and comma-joined, e.g. 101 and 102 become "'101','102'".
        String str_khasraid_list = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            str_khasraid_list = str_khasraid_list + (i == 0 ? "" : ",") + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        double remainingArea = 0.0;

        // From the added-crop list only this screen's khasra counts. Remaining area is rounded to
        // three decimals through a factor of 1000, e.g. total 1.2 and sown 0.45 give round(750) /
        // 1000 = 0.75.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            str_khasraid_list = "'" + strKhasraID + "'";
            String khasra_area = dbHelper.getSowingAreaFromMultipleKhasraId(str_khasraid_list);
            double roundTotalAreaOfSelectedKhasra1 = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'"));
            double roundSowingLandAreaInHect = Double.parseDouble(khasra_area);
            double result_area = (roundTotalAreaOfSelectedKhasra1 - roundSowingLandAreaInHect) * 1000;
            edt_land_area.setText("" + Math.round(result_area) / 1000.0);
            remainingArea = Math.round(result_area) / 1000.0;
            txt_remaining_area.setText("" + remainingArea);
            // No area left (total equals sown) narrows the use types get12NoTypes returns.
            if (roundTotalAreaOfSelectedKhasra1 == roundSowingLandAreaInHect) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        //Allooted Area
        String str_khasra_area = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, str_khasraid_list);
        // With one selected khasra the id list is reduced to that khasra and the remaining area is
        // worked out the same way.
        if (KhasraListAdapter.selectedList.size() == 1) {
            str_khasraid_list = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String khasra_area = dbHelper.getSowingAreaFromMultipleKhasraId(str_khasraid_list);
            double roundTotalAreaOfSelectedKhasra = Double.parseDouble(str_khasra_area);
            double roundSowingLandAreaInHect = Double.parseDouble(khasra_area);
            double result_area = (roundTotalAreaOfSelectedKhasra - roundSowingLandAreaInHect) * 1000;
            edt_land_area.setText("" + Math.round(result_area) / 1000.0);
            remainingArea = Math.round(result_area) / 1000.0;
            txt_remaining_area.setText("" + remainingArea);
            if (roundTotalAreaOfSelectedKhasra == roundSowingLandAreaInHect) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        } else if (KhasraListAdapter.selectedList.size() > 1) {

            // With several khasras, each selected id is appended again to the list before the sown
            // area is summed over it.
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                str_khasraid_list = str_khasraid_list + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            String khasra_area = dbHelper.getSowingAreaFromMultipleKhasraId(str_khasraid_list);
            double roundTotalAreaOfSelectedKhasra = Double.parseDouble(str_khasra_area);
            double roundSowingLandAreaInHect = Double.parseDouble(khasra_area);
            double result_area = (roundTotalAreaOfSelectedKhasra - roundSowingLandAreaInHect) * 1000;

            edt_land_area.setText("" + Math.round(result_area) / 1000.0);
            // With several khasras the area field is locked, because each khasra is saved with
            // area 0.0.
            edt_land_area.setClickable(false);
            edt_land_area.setFocusable(false);
            remainingArea = Math.round(result_area) / 1000.0;
            txt_remaining_area.setText("" + remainingArea);
            if (roundTotalAreaOfSelectedKhasra == roundSowingLandAreaInHect) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }


        // Position 0 is hectare and position 1 is square meter; the submit handler relies on this
        // order.
        String[] category = {getResources().getString(R.string.hactare), getResources().getString(R.string.meter)};
        ArrayAdapter categoryAdapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);
        categoryAdapter.addAll(category);
        spin_area_unit.setAdapter(categoryAdapter);
        // Returning false lets the spinner still open after the touch is recorded.
        spin_area_unit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isSpinnerTouched = true;
                return false;
            }
        });
        spin_area_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View arg1, int arg2, long arg3) {
                // Selections made without a touch, such as the first one on attach, are ignored.
                if (!isSpinnerTouched) {
                    return;
                }
                String category = adapter.getItemAtPosition(arg2).toString();
                if (category.equalsIgnoreCase(getResources().getString(R.string.hactare))) {
                    //10000 square meter=1 hact
                    double roundCalculatedAreaInSqHaCt = Double.parseDouble(edt_land_area.getText().toString()) / 10000;
                    edt_land_area.setText("" + roundCalculatedAreaInSqHaCt);
                    edt_land_area.setTag("" + roundCalculatedAreaInSqHaCt);
                }
                if (category.equalsIgnoreCase(getResources().getString(R.string.meter))) {
                    // Going to square meters multiplies by 10000 and prints ten decimals, e.g.
                    // 0.75 becomes 7500.0000000000.
                    double roundCalculatedAreaInSqHaCt = Double.parseDouble(edt_land_area.getText().toString()) * 10000;
                    edt_land_area.setText("" + String.format("%.10f", roundCalculatedAreaInSqHaCt));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The government-land use spinner is filled before the type spinner, and both belong to
        // this sheet.
        setEnchroachmentSpinner();
        // The type literal is given as Unicode escapes; the remaining area passed along is a
        // string of the rounded value.
        setNonCropTypePatternSpinner("12 Number", "\u092a\u095c\u0924", IsAreaAvailable, "" + remainingArea, layout_diversion);
        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        btn_non_crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_non_crop.getText().toString();

                // A square-meter entry is converted to hectares with three decimals, e.g. 7500
                // becomes 0.750; a hectare entry is stored as typed.
                if (spin_area_unit.getSelectedItemPosition() == 0) {
                    strSowingLandArea = edt_land_area.getText().toString();
                } else {
                    double roundCalculatedAreaInSqHaCt = Double.parseDouble(edt_land_area.getText().toString()) / 10000;
                    strSowingLandArea = "" + String.format("%.3f", roundCalculatedAreaInSqHaCt);
                }
                // The placeholder at position 0 counts as no choice.
                strCropType = spinCropType.getSelectedItem().toString();
                if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                    return;
                }


                if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    return;
                }

                // Only the exact text "0.0" is refused here besides an empty entry.
                if (strSowingLandArea.equalsIgnoreCase("0.0")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    return;
                }

                // When the diversion block is visible, the chosen use label becomes encDetail.
                if (layout_diversion.getVisibility() == View.VISIBLE) {
                    if (diversionTypeRadio.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "\u0915\u0943\u092a\u092f\u093e \u092a\u0921\u0924 \u092d\u0942\u092e\u093f \u0915\u093e \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u092a\u094d\u0930\u092f\u094b\u091c\u0928 \u091a\u0941\u0928\u0947", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        RadioButton rb = (RadioButton) diversionTypeRadio.findViewById(diversionTypeRadio.getCheckedRadioButtonId());
                        encDetail = rb.getText().toString();
                    }
                }

                // When the permission block is visible, the chosen permission label becomes
                // encAddress.
                if (linear_diversion_type.getVisibility() == View.VISIBLE) {
                    if (radio_group_diversion.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        RadioButton rb = (RadioButton) radio_group_diversion.findViewById(radio_group_diversion.getCheckedRadioButtonId());
                        encAddress = rb.getText().toString();
                    }
                }


                // Non-farming use or a permitted diversion needs a diversion item; its label
                // becomes encName.
                if ((encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming))) || (encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted)))) {
                    if (spin_diversion_items.getSelectedItemPosition() == 0) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृषि भिन्न प्रयोजन का प्रकार चुने", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        encName = spin_diversion_items.getSelectedItem().toString();

                        // A visible rent field must hold a non-zero number, e.g. "0" is refused.
                        if(edt_rent_amount.getVisibility() == View.VISIBLE){
                            if(TextUtils.isEmpty(edt_rent_amount.getText())){
                                Toast.makeText(FilledKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                                return;
                            } else {
                                if(Double.parseDouble(edt_rent_amount.getText().toString()) == 0){
                                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                        }


                        // The rent text goes into encFatherName even when the field is hidden.
                        encFatherName = edt_rent_amount.getText().toString();
                    }
                }

                // From the added-crop list the area is checked against this screen's khasra before
                // one row is saved.
                if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                    // The entered area is rounded to three decimals for the saved row, e.g.
                    // 0.12345 becomes 0.123.
                    roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000) / 1000.0;

                    strKhasraID = getIntent().getStringExtra("KHASRA_ID");

                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String total_khasra_area = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                    String sowed_khasra_area = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                    // Remaining area is rounded to three decimals, then added back to the sown
                    // area and rounded again.
                    double roundTotalAreaOfSelectedKhasra1 = Math.round((Double.parseDouble(total_khasra_area) - Double.parseDouble(sowed_khasra_area)) * 1000) / 1000.0;
                    double reverse_addition = Math.round((roundTotalAreaOfSelectedKhasra1 + Double.parseDouble(sowed_khasra_area)) * 1000) / 1000.0;
                    // The save proceeds only when the rounded total equals remaining plus sown;
                    // when they differ nothing is saved and no message is shown.
                    if (Double.compare(Math.round(Double.parseDouble(total_khasra_area) * 1000) / 1000.0, reverse_addition) == 0) {
                        double roundSetAreaInHect = Double.parseDouble(strSowingLandArea);
                        String resultArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                        double roundPreviousAreaInHect = Double.parseDouble(resultArea.equalsIgnoreCase("") ? "0" : resultArea);
                        // The new sown total is rounded to five decimals, e.g. previous 1.5 plus
                        // entered 0.6 gives 2.1, which is above a total of 2.0 and is refused.
                        double result_sum_area = Math.round((roundPreviousAreaInHect + roundSetAreaInHect) * 100000) / 100000.0;
                        // The entered area exceeds the new total only when the previously sown
                        // area is negative.
                        if (roundSetAreaInHect > result_sum_area) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else if (result_sum_area > Double.parseDouble(total_khasra_area)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else {
                            // The rounded entered area is saved, and the screen closes only when
                            // the insert returns a positive row id.
                            long id = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                            if (id > 0) {
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                    if (KhasraListAdapter.selectedList.size() == 1) {
                        strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();

                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String total_khasra_area = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String sowed_khasra_area = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double roundTotalAreaOfSelectedKhasra1 = Math.round((Double.parseDouble(total_khasra_area) - Double.parseDouble(sowed_khasra_area)) * 1000) / 1000.0;
                        double reverse_addition = Math.round((roundTotalAreaOfSelectedKhasra1 + Double.parseDouble(sowed_khasra_area)) * 1000) / 1000.0;
                        if (Double.compare(Math.round(Double.parseDouble(total_khasra_area) * 1000) / 1000.0, reverse_addition) == 0) {
                            double roundSetAreaInHect = Double.parseDouble(strSowingLandArea);
                            String resultArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            double roundPreviousAreaInHect = Double.parseDouble(resultArea.equalsIgnoreCase("") ? "0.0" : resultArea);
                            double result_sum_area = Math.round((roundPreviousAreaInHect + roundSetAreaInHect) * 100000) / 100000.0;
                            if (roundSetAreaInHect > result_sum_area) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else if (result_sum_area > Double.parseDouble(total_khasra_area)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                // A failed insert shows the error toast and keeps the sheet open.
                                if (setDto(landRecordDto, cropDetailDto, roundSetAreaInHect) <= 0) {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                intent.putExtra("VILLAGE_NAME", strVillageName);
                                // CLEAR_TOP returns to the existing khasra list instead of opening
                                // another one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    } else {

                        // With several khasras each one gets its own row with area 0.0, and the
                        // success toast and navigation follow the loop.
                        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                            strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            setDto(landRecordDto, cropDetailDto, 0.0);
                        }
                        Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }
        });
        // The animation style is set on the window before the sheet is shown.
        sheet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        sheet.show();
    }



    /**
     * Fills the use-type spinner from get12NoTypes, a map from type id to name, after a
     * placeholder. A choice sets strCropId and decides whether the diversion block appears.
     */
    private void setNonCropTypePatternSpinner(final String category, String type, boolean IsAreaAvailable, final String availableBhuArea,
                                              final LinearLayout diversionLayout) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this,
                android.R.layout.simple_spinner_dropdown_item);
        adapter.add("प्रकार चुनें");
        final HashMap mList;
        // The map's iteration order is the order the types appear in the spinner.
        mList = dbHelper.get12NoTypes(category, type, IsAreaAvailable);
        // The khasra's land type is read once, when the spinner is filled.
        String khasaraLandType = dbHelper.getLandTypeOfKhasra(strKhasraID);
        adapter.addAll(mList.values());
        spinCropType.setAdapter(adapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder hides the diversion block.
                if (position == 0) {
                    diversionLayout.setVisibility(View.GONE);
                } else {
                    String str = spinCropType.getSelectedItem().toString();
                    // CropId is taken here
                    List<String> key1 = getKeysFromValue(mList, str);
                    // The first key whose name matches is used; two types with the same name
                    // resolve to whichever the map returns first.
                    strCropId = key1.get(0).toString();

                    // Looks up the id of one specific type by category, type and name, each given
                    // as literals, the name as Unicode escapes.
                    String bhucode = dbHelper.
                            getCropIdFromCropName("12 Number", "\u092a\u095c\u0924",
                                    "\u0930\u200d\u093f\u0915\u094d\u200d\u0924 \u092d\u0942\u092e\u200d\u093f");
                    // The diversion block stays hidden for that type or when the land type equals
                    // the escaped literal; every other choice shows it.
                    if (strCropId.equalsIgnoreCase(bhucode) || khasaraLandType.equalsIgnoreCase("\u0936\u093e\u0938\u0915\u0940\u092f"))
                    {
                        diversionLayout.setVisibility(View.GONE);
                    }else
                    {
                        diversionLayout.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
    /**
     * Fills spinEnchroachmentPurpose from get12NoTypes after a placeholder, and a choice sets
     * strCropId to the first matching type id.
     */
    private void setEnchrochmentSpinner(final String category, String type, boolean IsAreaAvailable) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("प्रकार चुनें");
        final HashMap mList;
        mList = dbHelper.get12NoTypes(category, type, IsAreaAvailable);
        adapter.addAll(mList.values());
        // enchroachmentDialog calls setEnchTypeSpinner right after this method, which replaces
        // this adapter and listener with the fixed purpose list.
        spinEnchroachmentPurpose.setAdapter(adapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder at position 0 leaves strCropId unchanged.
                if (position != 0) {
                    String str = spinEnchroachmentPurpose.getSelectedItem().toString();
                    List<String> key = getKeysFromValue(mList, str);
                    strCropId = key.get(0).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Scans every entry and collects each key whose value equals the one sought, in the map's
     * iteration order, e.g. {C1=A, C2=B, C3=A} with A gives [C1, C3]; no match gives an empty
     * list.
     */
    public static List getKeysFromValue(Map hashMap, Object valueToFind) {
        Iterator iterator = hashMap.keySet().iterator();
        List<Object> mResultList = new ArrayList<>();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            Object value = hashMap.get(key);
            // equals is called on the stored value, so the comparison follows that value's equals
            // method.
            if (value.equals(valueToFind)) {
                mResultList.add(key);

            }
        }
        return mResultList;
    }

    /**
     * Builds one SavedCropDto from the land record, the crop detail and the screen's fields, and
     * inserts it as not uploaded. It returns the insert's row id, which callers treat as success
     * when positive.
     */
    private long setDto(LandRecordDto landRecordDto, CropDetailDto cropDetailDto, double roundSetAreaInHect) {
        SavedCropDto savedCropDto = new SavedCropDto();
        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropDetailDto.getCropnameh());
        savedCropDto.setCroptype(cropDetailDto.getCroptype());
        savedCropDto.setCropcategory(cropDetailDto.getCropcategory());
        savedCropDto.setCroppattern(cropDetailDto.getCroppattern());
        // Entries made here always get sowing sequence "1" and mix ratio "0-0-0".
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio("0-0-0");

        // Area depends on which screen opened this one. The rounded area is used for the listed
        // screens and for KhasraListActivity.
        // SelectedKhasraActivity with more than one selected khasra stores the khasra's full area
        // instead. Any other combination leaves the area unset.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            savedCropDto.setAreainhact("" + roundSetAreaInHect);
        }

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            savedCropDto.setAreainhact("" + roundSetAreaInHect);
        }

        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity"))
        {
            savedCropDto.setAreainhact("" + roundSetAreaInHect);
        }

        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() > 1)
        {
            savedCropDto.setAreainhact(landRecordDto.getArea());
        }


        // Administrative codes, owner details and khasra area come from the land record.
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
        // The season is read at insert time, so the row belongs to whichever season is current
        // then.
        savedCropDto.setSeason(dbHelper.getCurrentSeason());
        savedCropDto.setFaddress("");
        // The first SIM's identifier is used unless it is empty, then the second.
        savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        // strMobile takes the text in the mobile field, which the report-issue click may have set
        // to ten zeros.
        if (edtMobile.getText() != null || !edtMobile.getText().equals("")) {
            strMobile = edtMobile.getText().toString();
        }
        savedCropDto.setFmobileno(strMobile);
        savedCropDto.setIsupload("No");
        // Entries are stamped with who made them: PATWARI gives P, LOCALUSER gives L, a type
        // containing Tehsildar gives T, anything else S.
        RegistrationDto dto = dbHelper.getRegistrationDetail();
        if (dto.getUsertype().equalsIgnoreCase("PATWARI")) {
            savedCropDto.setIntroducedby("P");
        } else if (dto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            savedCropDto.setIntroducedby("L");
        } else if (dto.getUsertype().contains("Tehsildar")) {
            savedCropDto.setIntroducedby("T");
        } else {
            savedCropDto.setIntroducedby("S");
        }
        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        savedCropDto.setVeriety(strVariety);
        // One random UUID serves as both the crop and sub-crop unique id.
        String uniqCropId = generatedCropUniqueId(strCropId);
        savedCropDto.setUniquecropid(uniqCropId);
        savedCropDto.setUniquesubcropid(uniqCropId);
        savedCropDto.setKhasraid(landRecordDto.getKhasraid());
        savedCropDto.setIrrigationsystem(irrigationResource);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");
        savedCropDto.setPmobileno("" + dto.getUsermobile());
        savedCropDto.setFaadharno(dto.getUserId());
        savedCropDto.setKhasraorder(landRecordDto.getKhasraorder());
        savedCropDto.setLandtype(landRecordDto.getLandtype());
        savedCropDto.setCropsowingmonth(strSowingMonth);
        savedCropDto.setCropsowingyear(strSowingYear);
        // Coordinates of the latest fix; before any fix they are empty strings.
        savedCropDto.setLatitude(strCurrentLatitude);
        savedCropDto.setLongitude(strCurrentLongitude);
        // The enc fields carry whatever the dialogs left in them, including values from an earlier
        // dialog in the same session.
        savedCropDto.setEnchroachment(encchroachment);
        savedCropDto.setEncname(encName);
        savedCropDto.setEncfatherName(encFatherName);
        savedCropDto.setEncaddress(encAddress);
        savedCropDto.setEncdetail(encDetail);
        // Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff form; it later travels as the
        // last field of the upload record.
        java.sql.Timestamp timestamp = new java.sql.Timestamp(System.currentTimeMillis());
        savedCropDto.setTimestamp(timestamp.toString());


        // The empty mode argument selects the plain insert; editKhasraFromServer uses "put_edit"
        // for its copy.
        long lastInsertedID = dbHelper.insertAddedRecord(savedCropDto, "");
        // Tells the added-crop list fragment to reload when it is next shown.
        AddedCropListFragment.isRefresh = true;

        return lastInsertedID;
    }

    /**
     * The crop id argument does not enter the result; each call yields a fresh random UUID.
     */
    public String generatedCropUniqueId(String cropId) {
        String cropUniqueID = UUID.randomUUID().toString();
        return  cropUniqueID;
    }

    /**
     * Turns the saved rows of each comma-separated quoted khasra into one UploadDataDto, then
     * posts them when online or shows an alert that closes the screen when offline.
     */
    public void insertCropDetail(String mKhasraNo) {

        // These strings live across all khasra parts, so a part with no rows reuses the previous
        // part's values.
        String GirAdminData = "", GirTranData = "", DeviceInfo = "", UadminInfo = "", SeasonInfo = "";
        RegistrationDto regDto = dbHelper.getRegistrationDetail();
        // The user's mobile number doubles as the user id in GirAdminData.
        String user_id = regDto.getUsermobile();
        // deviceID_two becomes the SIM identifier that differs from the registered first one.
        String deviceID_one = regDto.getUserimei1();
        String deviceID_two = AppSplash.imeiSIM2;
        if (deviceID_one.equalsIgnoreCase(AppSplash.imeiSIM1)) {
            deviceID_two = AppSplash.imeiSIM2;
        } else {
            deviceID_two = AppSplash.imeiSIM1;
        }
        multipleUserList = new ArrayList<>();

        // Splitting on commas gives one part per quoted khasra, e.g. "'45/2'" gives a single part.
        String[] parts = mKhasraNo.split(",");
        for (int i = 0; i < parts.length; i++) {

            // Rows are fetched by village code and quoted khasra number, in the order the database
            // returns them.
            ArrayList<SavedCropDto> mList = dbHelper.getAllAddedRecordFromKhasraId
                    (strVillageCode, parts[i], "");
            for (int j = 0; j < mList.size(); j++) {

                String Distrorcode = mList.get(j).getDistrorcode();
                String Tehrorcode = mList.get(j).getTehrorcode();
                String Ricirclecode = mList.get(j).getRicirclecode();
                String Halkanumber = mList.get(j).getHalkanumber();
                String Villrorcode = mList.get(j).getVillrorcode();
                String Bhucode = mList.get(j).getBhucode();
                String FName = mList.get(j).getFname();
                // '#' separates fields in the payload, so it is removed from the name. Besides the
                // encroacher fields below, no other field is cleaned, and a '#' or '$' in any of
                // them would shift the positions of the later fields.
                if (FName.contains("#")) {
                   FName = FName.replace("#", "");
                }

                String Flandrecordid = mList.get(j).getFlandrecordid();
                String Imeino = mList.get(j).getImeino();
                String Fmobileno = mList.get(j).getFmobileno();
                // Rows without a mobile number, "0" or empty, take the mobile field's text.
                if (Fmobileno.equalsIgnoreCase("0") || Fmobileno.equalsIgnoreCase("")) {
                    Fmobileno = edtMobile.getText().toString();
                }
                // The registered user's id goes into this field for every row, not a value from
                // the row.
                String Faadharno = regDto.getUserId();
                String Faddress = mList.get(j).getFaddress();
                String Fkhasarano = mList.get(j).getFkhasarano();
                String Fkhasaraarea = mList.get(j).getFkhasaraarea();
                String Croptype = mList.get(j).getCroptype();
                String Cropid = mList.get(j).getCropid();
                String Cropname = mList.get(j).getCropname();
                String Areainhact = mList.get(j).getAreainhact();
                // negative areas are sent as zero
                try {
                    // A value that cannot be parsed is sent unchanged.
                    if (Double.parseDouble(Areainhact) < 0.0) {
                        Areainhact = "0.0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String Season = mList.get(j).getSeason();
                String Fsamgrano = mList.get(j).getFsamgrano();
                String Sitr_id = mList.get(j).getSitr_id();
                String Croppattern = mList.get(j).getCroppattern();
                String Sowingmethod = mList.get(j).getSowingmethod();
                String Veriety = mList.get(j).getVeriety();
                String Cropcategory = mList.get(j).getCropcategory();
                String Uniquecropid = mList.get(j).getUniquecropid();
                String Uniquesubcropid = mList.get(j).getUniquesubcropid();
                // Unlike setDto, there is no T here: a type other than LOCALUSER or PATWARI is
                // sent as S.
                String Introducedby = "";
                String type = "";
                type = regDto.getUsertype();
                if (type.equalsIgnoreCase("LOCALUSER")){
                    Introducedby = "L";
                }else if(type.equalsIgnoreCase("PATWARI")){
                    Introducedby = "P";
                }else {
                    Introducedby = "S";
                }
                if (Introducedby == null) {
                    Introducedby = "";
                }


                String Accepted_status = mList.get(j).getAccepted_status();
                String Khasraid = mList.get(j).getKhasraid();
                String Irrigationsystem = mList.get(j).getIrrigationsystem();
                String Source_ip = mList.get(j).getSource_ip();
                String Pmobileno = mList.get(j).getPmobileno();
                String Appversion = mList.get(j).getAppversion();
                String Khasraorder = mList.get(j).getKhasraorder();
                String Landtype = mList.get(j).getLandtype();
                String Cropsowingseq = mList.get(j).getCropsowingseq();
                String CropSowingMonth = mList.get(j).getCropsowingmonth();
                String CropSowingYear = mList.get(j).getCropsowingyear();

                String Latitude = mList.get(j).getLatitude();
                String Longitude = mList.get(j).getLongitude();
                String MixCropRatio = mList.get(j).getMixcropratio();
                String CropPurpose = mList.get(j).getCropPurpose();
                String IrrigationResouces = mList.get(j).getIrrigationPattern();
                // Both a null and the text "null" are sent as an empty field.
                String Iseuparbhav = mList.get(j).getIseuparbhav();
                if (Iseuparbhav == null) {
                    Iseuparbhav = "";
                }

                if (Iseuparbhav.equalsIgnoreCase("null")) {
                    Iseuparbhav = "";
                }

                String enchroachment = mList.get(j).getEnchroachment();
                // Encroacher name, father name and address pass through Utility.stripSeparators
                // before they are joined.
                String encName = Utility.stripSeparators(mList.get(j).getEncname());
                String encFatherName = Utility.stripSeparators(mList.get(j).getEncfatherName());
                String EncAddress = Utility.stripSeparators(mList.get(j).getEncaddress());

                // The row's saved timestamp is sent as the record's last field.
                String action = mList.get(j).getTimestamp();
                // The same button tag goes into every record of this upload.
                String btnTag = this.btnTag;

                // Header strings are built from the first row of each part only.
                if (j == 0) {
                    RegistrationDto pariwarDto = dbHelper.getRegistrationDetail();
                    SeasonInfo = dbHelper.getCurrentSeason();
                    // Device info joins the registered mobile with both SIM identifiers using '#'.
                    DeviceInfo = pariwarDto.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;
                    UadminInfo = Distrorcode;
                    // GirAdminData carries twelve '#'-separated fields: four admin codes, bhu
                    // code, user id, both SIM identifiers, the app version literal, the messaging
                    // token, user type and user id.
                    GirAdminData = Distrorcode + "#" + Tehrorcode + "#" + Ricirclecode + "#" + Halkanumber + "#"
                            + Bhucode + "#" + user_id + "#" + AppSplash.imeiSIM1 + "#"
                            + AppSplash.imeiSIM2 + "#3.9.4" + "#" + strGcmToken + "#" + pariwarDto.getUsertype() + "#" + pariwarDto.getUserId();

                    // Each record has 36 '#'-separated fields ending with the button tag and
                    // timestamp; the 29th is always empty. Both branches must keep the same field
                    // order so every record has the same layout.
                    GirTranData = Fmobileno + "#" + Faadharno + "#" + Flandrecordid + "#" + FName + "#" +
                            Khasraid + "#" + Fkhasarano + "#" + Khasraorder + "#"
                            + Fkhasaraarea + "#" + Landtype + "#" + Introducedby + "#" + Uniquecropid + "#"
                            + Cropid + "#" + Cropcategory + "#" + Croptype + "#" + Cropname
                            + "#" + Areainhact + "#" + Croppattern + "#" + Sowingmethod + "#"
                            + Veriety + "#" + Irrigationsystem + "#"+ Cropsowingseq + "#" + CropSowingMonth + "#" + CropSowingYear + "#" +
                            Latitude + "#" + Longitude + "#" + MixCropRatio + "#" + CropPurpose + "#" + IrrigationResouces + "#" + "" + "#" + Iseuparbhav + "#" +
                            enchroachment + "#" + encName + "#"
                            + encFatherName + "#" + EncAddress + "#" + btnTag + "#" + action;

                } else {


                    // Later rows are appended after '$', e.g. two rows give "record1$record2".
                    GirTranData = GirTranData + "$" + Fmobileno + "#" + Faadharno + "#" + Flandrecordid + "#" + FName + "#" +
                            Khasraid + "#" + Fkhasarano + "#" + Khasraorder + "#"
                            + Fkhasaraarea + "#" + Landtype + "#" + Introducedby + "#" + Uniquecropid + "#"
                            + Cropid + "#" + Cropcategory + "#" + Croptype + "#" + Cropname
                            + "#" + Areainhact + "#" + Croppattern + "#" + Sowingmethod + "#"
                            + Veriety + "#" + Irrigationsystem + "#" + Cropsowingseq + "#" + CropSowingMonth + "#" + CropSowingYear + "#" +
                            Latitude + "#" + Longitude + "#" + MixCropRatio + "#" + CropPurpose + "#" + IrrigationResouces + "#" + "" + "#" + Iseuparbhav + "#" +
                            enchroachment + "#" + encName + "#"
                            + encFatherName + "#" + EncAddress + "#" + btnTag + "#" + action;

                }
            }
            // One dto per khasra part; the image path is always empty here.
            UploadDataDto uploadCropDto = new UploadDataDto();
            uploadCropDto.setUdeviceinfo(DeviceInfo);
            uploadCropDto.setSeasoninfo(SeasonInfo);
            uploadCropDto.setUadmininfo(UadminInfo);
            uploadCropDto.setGiradmindata(GirAdminData);
            uploadCropDto.setGirtrandata(GirTranData);
            uploadCropDto.setImagepath("");
            multipleUserList.add(uploadCropDto);

        }
        // Offline, the alert's OK closes the screen and nothing is queued for a later retry.
        if (isNetworkAvailable()) {
            postFarmerCropInfo(multipleUserList);

        } else {
            showUploadAlert("कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें");
        }


    }

    // Checks that the current position lies inside the selected village before uploading crop data.
    private void checkUserLocation(String strCurrentLatitude, String strCurrentLongitude) {
        JSONObject json = null;
        try {
            // The request carries the current coordinates and the village LGD code.
            json = new JSONObject();
            json.put("currentLat",strCurrentLatitude);
            json.put("currentLong",strCurrentLongitude);
            json.put("villageLGD",strVillageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress indicator shown here is dismissed in both callbacks.
        showProgress();
        // A separate RestClient with its own base URL serves the village-boundary check.
        RestClient client = new RestClient(getApplicationContext(), "https://geoportal.example/GetVillageInfoOfPoint/RestServiceImpl.svc/");
        Call<CheckPointWithVillageResponse> call = client.getWebService().CheckPointWithVillage(Utility.convertJsonToRequestBody(json));
        call.enqueue(new Callback<CheckPointWithVillageResponse>() {
            @Override
            public void onResponse(Call<CheckPointWithVillageResponse> call, Response<CheckPointWithVillageResponse> response) {
                dismissProgress();
                CheckPointWithVillageResponse result = response.body();
                if (result != null) {
                    try {
                        // Code "200" with response type "true" means the point is inside the
                        // village and the upload starts; "200" with any other type shows the
                        // boundary alert instead.
                        if (result.getResponseCode().equalsIgnoreCase("200")) {
                            if (result.getResponseType().equals("true")) {
                                postFarmerCropInfo(multipleUserList);
                            }else {
                                showAlert(FilledKhasraDetailActivity.this, "डिजिटल क्रॉप सर्वे करने हेतु कृपया चुने हुए गाँव की सीमा के अंदर जाएँ ", false);
                            }
                        } else {
                            // Any other response code, or a null body, lets the upload go ahead.
                            postFarmerCropInfo(multipleUserList);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    postFarmerCropInfo(multipleUserList);
                }
            }

            @Override
            public void onFailure(Call<CheckPointWithVillageResponse> call, Throwable t) {
                // A network failure shows the error and uploads nothing.
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shows a message whose OK asks the added-crop list to reload and closes this screen; it ends
     * both successful and failed uploads.
     */
    public void showUploadAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.information));
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // The reload flag is set before finish so the list is fresh when it
                        // returns.
                        AddedCropListFragment.isRefresh = true;
                        finish();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss; it returns null if formatting throws.
     */
    private String getTimeStamp() {
        String timeStamp = null;
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timeStamp = timeFormat.format(new Date());
            Log.i("time :", timeStamp + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Handles server replies given as JSON strings; null entries are skipped and only replies
     * whose ResponseMessage is "Success" are acted on.
     */
    @Override
    public void resultInsertCrop(ArrayList<String> mResponseList) {
        for (int i=0; i<mResponseList.size();i++){
            String response = mResponseList.get(i);
            if (response != null) {
                try {
                    JSONObject object = new JSONObject(response);
                    String responseMessage = object.getString("ResponseMessage");
                    if (responseMessage.equals("Success")) {
                        JSONObject responseObj = object.getJSONObject("ResMessage");
                        String landOwnerId = null;
                        String returnCode = responseObj.getString("ReturnCode");
                        // Code 110 marks the khasra's rows and its owner record uploaded, stamps
                        // farmer entries as P, shows the server message and starts the image
                        // upload worker.
                        if (returnCode.equalsIgnoreCase("110")) {
                            landOwnerId = responseObj.getString("LandOwnerID");
                            // Rows are updated by village code and khasra number, the owner by the
                            // LandOwnerID from the reply.
                            dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, landOwnerId, "Yes");
                            dbHelper.updateIntroducedByForFarmerEntryInFarmerCropTbl(strVillageCode, strKhasraNumber, "P");
                            showUploadAlert(responseObj.getString("ReturnMsg"));

                            //start background image upload worker
                            OneTimeWorkRequest uploadWorkRequest =
                                    new OneTimeWorkRequest.Builder(UploadImageWorker.class).build();
                            // Images are sent by a separate one-time WorkManager job, so this
                            // screen need not stay open for them.
                            WorkManager.getInstance().enqueue(uploadWorkRequest);

                        } else if (returnCode.equalsIgnoreCase("111")) {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "logout");
                        } else if (returnCode.equalsIgnoreCase("112")) {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "logout");
                        } else if (returnCode.equalsIgnoreCase("113")) {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "");
                        } else if (returnCode.equalsIgnoreCase("114")) {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "");
                        } else if (returnCode.equalsIgnoreCase("115")) {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "");
                        } else if (returnCode.equalsIgnoreCase("301")) {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "");
                        } else {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "");
                        }
                    }

                } catch (Exception e) {
                    showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                }
            }
        }
    }

    /**
     * Shows a server message; for the "logout" status OK first sends the logout request. The box
     * closes in every case.
     */
    public void insertUpdateStatus(String alertMsg, final String status) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (status.equalsIgnoreCase("logout")) {
                            updateLogoutStatus();
                        }
                        if (status.equalsIgnoreCase("")) {
                            dialog.cancel();
                        } else {
                            dialog.cancel();
                        }

                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Dialog for recording an encroachment on the khasra. It shows the remaining area, validates
     * name, use, purpose and area, and saves rows through setDto for the added-crop list or the
     * khasra list.
     */
    public void enchroachmentDialog(String btnid) {

        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_encroachment, null);
        dialogbuilder.setView(dialogView);
        final AlertDialog alertdialog = dialogbuilder.create();

        LinearLayout llDeptList = (LinearLayout) dialogView.findViewById(R.id.linear_dept_list);
        TextView dialog_title = (TextView) dialogView.findViewById(R.id.txtDialog_title);
        Button btnSave = (Button) dialogView.findViewById(R.id.btn_save);
        final EditText edtName = (EditText) dialogView.findViewById(R.id.edt_name);
        final EditText edtLandArea = (EditText) dialogView.findViewById(R.id.edt_land_area);
        final EditText edtEnchUse = (EditText) dialogView.findViewById(R.id.edt_enchro);

        dialog_title.setText(btnid);


        // These fields are reassigned each time the dialog opens, so they always point at the
        // latest dialog's spinners.
        spinEnchroachmentPurpose = (Spinner) dialogView.findViewById(R.id.spin_encroachment);
        spinDeptName = (Spinner) dialogView.findViewById(R.id.spin_dept_name);
        TextView txtRemainingArea = (TextView) dialogView.findViewById(R.id.txt_remaining_area);
        String strKhasraIdList = "";


        // Each pass overwrites the list, so only the last selected id remains, quoted by
        // sqlEscapeString.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {


            strKhasraIdList = DatabaseUtils.sqlEscapeString(KhasraListAdapter.selectedList.get(i).getKhasraid());

        }

        // From the added-crop list, the remaining area of this screen's khasra is shown and
        // pre-filled.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strKhasraIdList = DatabaseUtils.sqlEscapeString(strKhasraID);

            String sowArea = dbHelper.getSowingAreaFromMultipleKhasraId(strKhasraIdList);

            double khasraArea = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, DatabaseUtils.sqlEscapeString(strKhasraID)));

            double dblSowArea = Double.parseDouble(sowArea);
            // Rounded to three decimals, e.g. total 1.0 and sown 0.3333 give round(666.7) / 1000 =
            // 0.667.
            double dblRemainingArea = Math.round((khasraArea - dblSowArea) * 1000) / 1000d;

            if ((khasraArea) == dblSowArea) {
                IsAreaAvailable = false;

            } else {
                IsAreaAvailable = true;
            }

            // A negative remaining area, e.g. when more is sown than recorded, is shown as 0.
            if (dblRemainingArea < 0)
                dblRemainingArea = 0;

            txtRemainingArea.setText("" + dblRemainingArea);
            edtLandArea.setText("" + dblRemainingArea);

        }
        String totalKhasraArea = "";

        // The total area is taken for whatever id list exists at this point.
        totalKhasraArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, strKhasraIdList);

        // With one selected khasra, strKhasraID is also switched to that khasra.
        if (KhasraListAdapter.selectedList.size() == 1) {

            strKhasraIdList = DatabaseUtils.sqlEscapeString(KhasraListAdapter.selectedList.get(0).getKhasraid());

            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();

            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strKhasraIdList);
            double dblKhasraArea = Double.parseDouble(totalKhasraArea);
            double dblSowingArea = Double.parseDouble(sowingArea);
            double totalRemainingArea = Math.round((dblKhasraArea - dblSowingArea) * 1000) / 1000d;

            /** show remaining area in textview **/
            txtRemainingArea.setText("" + totalRemainingArea);


            // The label is set before and after clamping; the clamped value is the one that stays.
            if (totalRemainingArea < 0) {
                totalRemainingArea = 0;
            }
            txtRemainingArea.setText("" + totalRemainingArea);
            edtLandArea.setText("" + totalRemainingArea);


            if (dblKhasraArea == dblSowingArea) {
                IsAreaAvailable = false;

            } else {
                IsAreaAvailable = true;
            }
        }

        // With several khasras, each selected id is appended after the one already in the list
        // before the sown area is summed.
        if (KhasraListAdapter.selectedList.size() > 1) {

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {

                strKhasraIdList = strKhasraIdList + "," + DatabaseUtils.sqlEscapeString(KhasraListAdapter.selectedList.get(i).getKhasraid());
            }
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strKhasraIdList);
            double dblKhasraArea = Double.parseDouble(totalKhasraArea);
            double dblSowingArea = Double.parseDouble(sowingArea);
            double totalRemainingArea = (dblKhasraArea - dblSowingArea) * 1000;

            Math.round(totalRemainingArea);
            // With several khasras the area field is locked, because each khasra is saved with
            // area 0.
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            // Rounded to three decimals; a negative result is clamped to 0 below.
            double dblToTalArea = Math.round(totalRemainingArea) / 1000d;

            if (dblKhasraArea == dblSowingArea) {
                IsAreaAvailable = false;

            } else {
                IsAreaAvailable = true;
            }

            if (dblToTalArea < 0) {
                dblToTalArea = 0;
            }
            txtRemainingArea.setText("" + dblToTalArea);
            edtLandArea.setText("" + dblToTalArea);


        }
        // The purpose spinner is filled from the database first.
        setEnchrochmentSpinner("12 Number", "अतिक्रमण", IsAreaAvailable);
        // The fixed purpose list then replaces that adapter, so the spinner shows the four fixed
        // purposes.
        setEnchTypeSpinner(setEnchroachmentData());
        alertdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });


        // Validation runs in a fixed order (name, use, purpose, area) and stops at the first
        // failure with a toast.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strName = edtName.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strUse = edtEnchUse.getText().toString();
                // The purpose placeholder text is compared below to detect that no purpose was
                // picked.
                strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                strDeptName = spinDeptName.getSelectedItem().toString();

                if (strName.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "अतिक्रमण करने वाले का नाम लिखें", Toast.LENGTH_LONG).show();
                } else if (strUse.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "अतिक्रमण का उपयोग लिखें ", Toast.LENGTH_LONG).show();
                } else if (strEnchPurpose.equalsIgnoreCase("उद्देश्य")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "अतिक्रमण का उद्देश्य लिखें ", Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया अतिक्रमण क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else {
                    // From the added-crop list one row is saved for this screen's khasra after the
                    // area checks.
                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                        roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                        // The entered area is rounded to three decimals for the saved row.
                        roundTotalAreaOfSelectedKhasra = Math.round(roundTotalAreaOfSelectedKhasra * 1000) / 1000d;


                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto info = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds(DatabaseUtils.sqlEscapeString(strKhasraID));
                        String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(DatabaseUtils.sqlEscapeString(strKhasraID));

                        double dblKhasraArea = Double.parseDouble(khasraArea);
                        double dblSowingArea = Double.parseDouble(sowingArea);

                        // Remaining area is recomputed from the database rather than taken from
                        // the pre-filled field.
                        double totalRemainingArea = dblKhasraArea - dblSowingArea;


                        /** round remaining area to 3 decimals **/
                        totalRemainingArea = Math.round(totalRemainingArea * 1000);
                        totalRemainingArea = totalRemainingArea / 1000d;


                        double totalKhasraArea = Double.parseDouble(khasraArea);
                        /** round total khasra area only 3 decimal **/
                        totalKhasraArea = Math.round(totalKhasraArea * 1000);
                        totalKhasraArea = totalKhasraArea / 1000d;


                        // The check adds the rounded remaining area back to the sown area and
                        // rounds again to three decimals.
                        double dblTotalArea = totalRemainingArea + dblSowingArea;

                        dblTotalArea = Math.round(dblTotalArea * 1000);
                        dblTotalArea = dblTotalArea / 1000d;

                        // Only when the rounded total matches does the save proceed; otherwise
                        // nothing happens and no message appears.
                        if (Double.compare(totalKhasraArea, dblTotalArea) == 0) {


                            // crop added to selected khasra
                            double areaOfSelectedGroupKhasra = Double.parseDouble(strSowingLandArea);
                            String sowedAreaOfThisSelectedKhasra = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            if (sowedAreaOfThisSelectedKhasra.equalsIgnoreCase("")) {
                                sowedAreaOfThisSelectedKhasra = "0.0";

                            }
                            // Previous sown area plus the new area is rounded to five decimals,
                            // e.g. 0.4 + 0.3 = 0.7.
                            double totalSowedAreaOfThisSelectedKhasra = Double.parseDouble(sowedAreaOfThisSelectedKhasra) + areaOfSelectedGroupKhasra;
                            totalSowedAreaOfThisSelectedKhasra = Math.round(totalSowedAreaOfThisSelectedKhasra * 100000);
                            totalSowedAreaOfThisSelectedKhasra = totalSowedAreaOfThisSelectedKhasra / 100000d;

                            // This comparison can only be true when the previously sown area is
                            // negative.
                            if (areaOfSelectedGroupKhasra > totalSowedAreaOfThisSelectedKhasra) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");

                            } else {
                                // e.g. a khasra of 1.0 with 0.8 sown refuses 0.3, because 1.1 is
                                // above 1.0.
                                if (totalSowedAreaOfThisSelectedKhasra > Double.parseDouble(khasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");

                                } else {

                                    // The screen closes only when the insert returns a positive
                                    // id.
                                    long res = setDto(info, cropDetDto, roundTotalAreaOfSelectedKhasra);

                                    if (res > 0) {
                                        Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                        finish();
                                    } else {

                                        Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();

                                    }


                                }
                            }

                        }

                    }


                    // From the khasra list with one khasra, the unrounded entered area is saved
                    // and the list screen is reopened.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();


                            LandRecordDto info = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            CropDetailDto cropDetDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds(DatabaseUtils.sqlEscapeString(strKhasraID));
                            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(DatabaseUtils.sqlEscapeString(strKhasraID));

                            double dblKhasraArea = Double.parseDouble(khasraArea);
                            double dblSowingArea = Double.parseDouble(sowingArea);

                            double totalRemainingArea = dblKhasraArea - dblSowingArea;

                            /** round remaining area to 3 decimals **/
                            totalRemainingArea = Math.round(totalRemainingArea * 1000);
                            totalRemainingArea = totalRemainingArea / 1000d;


                            double totalKhasraArea = Double.parseDouble(khasraArea);
                            /** round total khasra area only 3 decimal **/
                            totalKhasraArea = Math.round(totalKhasraArea * 1000);
                            totalKhasraArea = totalKhasraArea / 1000d;


                            double dblTotalArea = totalRemainingArea + dblSowingArea;

                            dblTotalArea = Math.round(dblTotalArea * 1000);
                            dblTotalArea = dblTotalArea / 1000d;


                            if (Double.compare(totalKhasraArea, dblTotalArea) == 0) {


                                // crop added to selected khasra
                                double areaOfSelectedGroupKhasra = Double.parseDouble(strSowingLandArea);
                                String sowedAreaOfThisSelectedKhasra = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                if (sowedAreaOfThisSelectedKhasra.equalsIgnoreCase("")) {
                                    sowedAreaOfThisSelectedKhasra = "0.0";

                                }
                                double totalSowedAreaOfThisSelectedKhasra = Double.parseDouble(sowedAreaOfThisSelectedKhasra) + areaOfSelectedGroupKhasra;
                                totalSowedAreaOfThisSelectedKhasra = Math.round(totalSowedAreaOfThisSelectedKhasra * 100000);
                                totalSowedAreaOfThisSelectedKhasra = totalSowedAreaOfThisSelectedKhasra / 100000d;

                                if (areaOfSelectedGroupKhasra > totalSowedAreaOfThisSelectedKhasra) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");

                                } else {
                                    if (totalSowedAreaOfThisSelectedKhasra > Double.parseDouble(khasraArea)) {
                                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");

                                    } else {
                                        // The success toast and navigation follow whatever setDto
                                        // returns.
                                        setDto(info, cropDetDto, areaOfSelectedGroupKhasra);
                                        Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                        intent.putExtra("VILLAGE_NAME", strVillageName);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                }

                            }

                        } else {


                            // With several khasras each gets a row with area 0.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {

                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto info = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                setDto(info, cropDetDto, 0);

                            }
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }


        });

        alertdialog.show();

    }


    /**
     * Replaces the purpose spinner's contents with the placeholder followed by the given list;
     * choosing a real entry sets strEnchPurpose.
     */
    private void setEnchTypeSpinner(ArrayList<String> mList) {

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        // The placeholder text is the value enchroachmentDialog checks to detect that no purpose
        // was chosen.
        typeAdapter.add("उद्देश्य");
        typeAdapter.addAll(mList);

        spinEnchroachmentPurpose.setAdapter(typeAdapter);


        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 is the placeholder and leaves strEnchPurpose unchanged.
                if (i != 0) {
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Fills the department spinner with a placeholder and the given names; choosing a real entry
     * sets strDeptName.
     */
    private void setEnchDeptSpinner(ArrayList<String> mList) {

        ArrayAdapter<String> deptAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        deptAdapter.add("विभाग का नाम ");
        deptAdapter.addAll(mList);

        spinDeptName.setAdapter(deptAdapter);


        spinDeptName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i != 0) {
                    strDeptName = spinDeptName.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fixed encroachment purposes offered after the placeholder added by setEnchTypeSpinner.
     */
    private ArrayList<String> setEnchroachmentData() {
        ArrayList<String> data = new ArrayList<String>();

        data.add("कृषि कार्य");
        data.add("व्यावसायिक उपयोग");
        data.add("रहवासी उपयोग");
        data.add("अन्य उपयोग");

        return data;
    }

    /**
     * Fixed department names for setEnchDeptSpinner, ending with the catch-all entry.
     */
    private ArrayList<String> setDepartmentData() {
        ArrayList<String> data = new ArrayList<String>();

        data.add("शिक्षा विभाग");
        data.add("महिला एवं बाल विकास");
        data.add("वन विभाग");
        data.add("जल संसाधन");
        data.add("सिंचाई");
        data.add("लोक निर्माण");
        data.add("दूर संचार");
        data.add("गृह /पुलिस");
        data.add("अन्य");

        return data;
    }

    /**
     * Confirms that the khasra is unchanged. Yes stores the current season against it and
     * refreshes the upload label; no only closes the box.
     */
    public void noChangeAlert(String alertMsg, final String strKhasraNo, final String strKhasraID){

        androidx.appcompat.app.AlertDialog.Builder  builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setTitle("पुष्टि करें");
        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        // A positive count means the season row was written; zero shows the error
                        // toast.
                        if (dbHelper.updateSeason(strVillageCode, strKhasraNo, dbHelper.getCurrentSeason()) > 0){
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            // Once a status exists for the khasra, the button switches to the
                            // upload label and the next press uploads directly.
                            changeUploadText();
                        }else{
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton("नहीं",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Fills the government-land use spinner with crop names from the 12 Number category after a
     * placeholder; a choice stores the name in strEnchroachment.
     */
    private void setEnchroachmentSpinner() {
        final ArrayAdapter cropEnchroachmentAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        // The category and type literals must match the stored crop records for the list to be
        // filled.
        final ArrayList<CropDetailDto> mList = dbHelper
                .getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        for (CropDetailDto croplist : mList) {
            // addAll with one name adds that single item, so names appear in database order.
            cropEnchroachmentAdapter.addAll(croplist.getCropnameh());
        }
        try {
            //Setting the ArrayAdapter data on the Spinner
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);

            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(position != 0) {
                        try {
                            // Position minus one maps back into mList because the placeholder
                            // occupies position 0.
                            strEnchroachment = (String) cropEnchroachmentAdapter.getItem(position);
                            mList.get(position - 1).getCropid();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Full-screen dialog for the encroacher's name, father name, address and detail. A valid save
     * builds encString and closes; back plays a closing reveal before dismissing.
     */
    public void showEnchroachmentDialog(final String mEnchroachment) {
        final View dialogView = View.inflate(FilledKhasraDetailActivity.this, R.layout.dialog_enchroachment_detail, null);
        // The custom style and transparent background let the reveal animation draw the visible
        // area itself.
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        TextView tvEnchroachment = (TextView) dialogView.findViewById(R.id.tv_enchroachment);
        tvEnchroachment.setText(""+mEnchroachment);

        final EditText edtName = (EditText)dialogView.findViewById(R.id.edt_name);
        final EditText edtFatherName = (EditText)dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = (EditText)dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail = (EditText)dialogView.findViewById(R.id.edt_detail);

        Button btnSave = (Button)dialogView.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = edtName.getText().toString();
                String fatherName = edtFatherName.getText().toString();
                String address = edtAddress.getText().toString();
                String detail = edtDetail.getText().toString();

                // Fields are checked in order and the first empty one shows its toast.
                if(name.equalsIgnoreCase("")){
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                }else if(fatherName.equalsIgnoreCase("")){
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                }else if(address.equalsIgnoreCase("")){
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                }else if(detail.equalsIgnoreCase("")){
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                }else{
                    // Fields are joined with '#' behind the chosen encroachment name, e.g. a name,
                    // father name, address and detail give five '#'-separated parts.
                    encString = strEnchroachment+"#"+name+"#"+fatherName+"#"+address+"#"+detail;
                    dialog.cancel();
                }
            }
        });

        // The opening reveal starts once the dialog is shown, when its views have their size.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);
            }
        });
        // Back is consumed so the closing animation can run first and dismiss at its end.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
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
     * Runs a circular reveal on the dialog's root view: b true grows it from radius 0, b false
     * shrinks it and then dismisses the dialog, which must then not be null.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        // The radius is the view's diagonal, e.g. 300 by 400 pixels gives 500, enough to cover the
        // view from any point.
        int maxRadius = (int) Math.hypot(w, h);

        // The centre is horizontally at the middle of spinEnchroachment and 56 pixels below its
        // bottom edge, so that spinner must already be laid out.
        int x = (int) ((spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2)));
        int y = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;

        if (b) {
            final Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, x, y, 0, maxRadius);

            // The view is made visible before the animation starts so the reveal is drawn.
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {

            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, x, y, maxRadius, 0);

            // Dismissal waits for the animation's end so the shrink is seen.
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
     * Explains what a discrepancy report does to the khasra; OK opens the report dialog with the
     * total area, and the other button closes the box.
     */
    public void showReportIssueAlert(final String strTotakArea){

        androidx.appcompat.app.AlertDialog.Builder  builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setTitle("खसरा में विसंगति रिपोर्ट");
        builder.setMessage("यदि इस खसरा के नंबर, भू-स्वामी अथवा रकबा में (नामांतरण,बटवारा,भू-अर्जन आदि के कारण) विसंगति आ रही है तो आप यहाँ से रिपोर्ट कर सकते हैं. रिपोर्ट होने पर इस खसरा की अन्य कोई जानकारी दर्ज नहीं की जा सकेगी एवं इस खसरा को सुधार हेतु चिन्हित कर दिया जायेगा|");
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        issuesReportDialog(strTotakArea);
                    }
                })
                .setNegativeButton("हटाएँ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Report dialog: the chosen issue type is required, and the khasra's total area, shown in the
     * dialog, becomes the area of the discrepancy row.
     */
    public void issuesReportDialog(String strTotakArea) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        int layout = R.layout.dialog_report_issue;
        final View dialogView = inflater.inflate(layout, null);
        Button buttonSubmit = (Button) dialogView.findViewById(R.id.submit_issue_report);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        final TextView txtRemainingArea = (TextView) dialogView.findViewById(R.id.txt_remaining_area);
        // The passed total area is shown in the remaining-area label, and that label's text is the
        // area submitted below.
        if (strTotakArea != null) {
            txtRemainingArea.setText("" + strTotakArea);
        }
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = "";
                RadioGroup rg = (RadioGroup) dialogView.findViewById(R.id.radio_group);
                EditText editText_invites = (EditText) dialogView.findViewById(R.id.edittext_invites);
                int selectedId = rg.getCheckedRadioButtonId();
                // The radio button is looked up through the dialog; with nothing checked the id is
                // -1 and the result is null.
                RadioButton radioButton = (RadioButton) alertDialog.findViewById(selectedId);
                message = editText_invites.getText().toString();
                // no issue type chosen leaves the message empty
                message = radioButton != null ? radioButton.getText().toString() : "";
                // The area submitted is the label's text, i.e. the khasra's total area.
                strSowingLandArea = txtRemainingArea.getText().toString();
                if (message.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "समस्या का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else {
                    // From the added-crop list the row uses a crop detail whose fields all hold
                    // the discrepancy label.
                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                        double iAreaSelectedKhasra = Double.parseDouble(strSowingLandArea);
                        roundTotalAreaOfSelectedKhasra = Math.round(iAreaSelectedKhasra * 1000.0) / 1000.0;
                        Intent intent = getIntent();
                        strKhasraID = intent.getStringExtra("KHASRA_ID");

                        LandRecordDto clsLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto ClsCropDetailDto = new CropDetailDto();
                        ClsCropDetailDto.setCropnameh("खसरा में बिसंगति");
                        ClsCropDetailDto.setCroptype("खसरा में बिसंगति");
                        ClsCropDetailDto.setCroppattern("खसरा में बिसंगति");
                        ClsCropDetailDto.setCropveriety("खसरा में बिसंगति");
                        // setDto stores strCropId as the crop id, so the id set on this object is
                        // not what ends up in the row.
                        ClsCropDetailDto.setCropid("खसरा में बिसंगति");

                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");

                        // Same three-decimal consistency check as the other dialogs; a mismatch
                        // saves nothing and shows nothing.
                        double remainingTotalArea = Math.round((Double.parseDouble(khasraArea) - Double.parseDouble(sowingArea)) * 1000.0) / 1000.0;
                        double khasraAreaNum = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;

                        double remainingAreaFloatPoint = Math.round((remainingTotalArea + Double.parseDouble(sowingArea)) * 1000.0) / 1000.0;
                        int checkValue = Double.compare(khasraAreaNum, remainingAreaFloatPoint);
                        if (checkValue == 0) {
                            double IsowingAreaNum = Double.parseDouble(strSowingLandArea);
                            String totolSowinArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            totolSowinArea = (totolSowinArea.equalsIgnoreCase("")) ? "0.0" : totolSowinArea;
                            // The new sown total is rounded to five decimals, e.g. 0.0 previous
                            // plus a 1.25 total gives 1.25, which does not exceed 1.25.
                            double dTotalSowingArea = Math.round((Double.parseDouble(totolSowinArea) + IsowingAreaNum) * 100000.0) / 100000.0;
                            if (IsowingAreaNum > dTotalSowingArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else if (dTotalSowingArea > Double.parseDouble(khasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                // The rounded area is saved and the screen closes only when the
                                // insert returns a positive id.
                                long iReturn = setDto(clsLandRecordDto, ClsCropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (iReturn > 0) {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    // From the khasra list the crop detail is loaded from strCropId instead of
                    // being built here.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        int iKhasraListSize = KhasraListAdapter.selectedList.size();
                        if (iKhasraListSize == 1) {
                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto clsLandRecordDto1 = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            CropDetailDto ClsCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");

                            double remainingTotalArea = Math.round((Double.parseDouble(khasraArea) - Double.parseDouble(sowingArea)) * 1000.0) / 1000.0;
                            double khasraAreaNum = Math.round(Double.parseDouble(khasraArea) * 1000.0) / 1000.0;

                            double remainingAreaFloatPoint = Math.round((remainingTotalArea + Double.parseDouble(sowingArea)) * 1000.0) / 1000.0;
                            int checkValue = Double.compare(khasraAreaNum, remainingAreaFloatPoint);
                            if (checkValue == 0) {
                                double IsowingAreaNum = Double.parseDouble(strSowingLandArea);
                                String totolSowinArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                totolSowinArea = (totolSowinArea.equalsIgnoreCase("")) ? "0.0" : totolSowinArea;
                                double dTotalSowingArea = Math.round((Double.parseDouble(totolSowinArea) + IsowingAreaNum) * 100000.0) / 100000.0;
                                if (IsowingAreaNum > dTotalSowingArea) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else if (dTotalSowingArea > Double.parseDouble(khasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else {
                                    // The toast and navigation follow whatever setDto returns.
                                    setDto(clsLandRecordDto1, ClsCropDetailDto, IsowingAreaNum);
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", strVillageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // With several khasras each gets a row with area 0.0.
                            for (int index = 0; index < KhasraListAdapter.selectedList.size(); index++) {
                                strKhasraID = KhasraListAdapter.selectedList.get(index).getKhasraid();
                                CropDetailDto ClsCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto clsLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                double strSowingLandAreaNum = 0.0;
                                setDto(clsLandRecordDto, ClsCropDetailDto, strSowingLandAreaNum);
                            }
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }

        });
        alertDialog.show();
    }

    /**
     * Prepares a server-side edit of the uploaded khasra. Existing edit-table rows lead straight
     * to the question; otherwise the rows are copied into the edit table first, and an earlier
     * request already marked "Yes" is reported instead.
     */
    private void editKhasraFromServer() {
        // "get_edit" selects the rows meant for the edit copy.
        ArrayList<SavedCropDto> listSavedCropDto = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber,"get_edit");
        // A positive count means the edit table already holds this khasra, so nothing is copied
        // again.
        int iCount = dbHelper.checkEntryInEditCropTable(strVillageCode, strKhasraNumber);
        if (iCount > 0) {
            showAlert("क्या आप इस खसरे की जानकारी को सर्वर से एडिट करना चाहते हैं?", "edit");
        } else {
            // Each row is inserted with "put_edit" so it lands in the edit table instead of the
            // main table.
            for (int index = 0; index < listSavedCropDto.size(); index++) {
                dbHelper.insertAddedRecord(listSavedCropDto.get(index), "put_edit");
            }
            // "Yes" means an edit request for this khasra was already sent.
            String uploadFlag = dbHelper.getUploadFlagFromEditTbl(strVillageCode, strKhasraNumber);
            if (uploadFlag.equalsIgnoreCase("Yes")) {
                Toast.makeText(this, "आपके द्वारा इस खसरे में सुधार का निवेदन किया जा चूका है|", Toast.LENGTH_SHORT).show();
            } else {
                showAlert("क्या आप इस खसरे की जानकारी को सर्वर से एडिट करना चाहते हैं?", "edit");
            }
        }
    }

    //------------------------LOGOUT---------------------------------------------------------

    private JSONObject requestJson() {
        // The user name is sent as user type and user id joined with '#', with the logout action
        // and the current season.
        JSONObject job = null;
        try {
            job = new JSONObject();
            RegistrationDto clsregistrationDetail = dbHelper.getRegistrationDetail();
            String usertype = "" + clsregistrationDetail.getUsertype();
            String userid = "" + clsregistrationDetail.getUserId();
            String strSeason = dbHelper.getCurrentSeason();
            // e.g. a patwari with id 42 sends "PATWARI#42", taking the type string as stored.
            job.put("UserName", usertype + "#" + userid);
            job.put("Type", getString(R.string.action_logout));
            job.put("seasoninfo", strSeason);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return job;
    }

    /**
     * Sends the logout request; code 104 clears the login settings and opens the user-type screen,
     * any other reply is shown as a message.
     */
    private void updateLogoutStatus() {
        showProgress();
        JSONObject jsonRequest = requestJson();
        // This request uses the default RestClient.
        RestClient cls = new RestClient(getApplicationContext());
        cls.getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(jsonRequest)).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                ResponseUpdateLoginLogout responseData = response.body();
                if (responseData != null) {
                    try {
                        // Only response code 104 counts as a completed logout.
                        if (responseData.getResponseCode().equalsIgnoreCase("104")) {
                            getLogout();
                        } else {
                            showAlert("" + responseData.getResponseMessage(), "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body shows a fixed error text and keeps the user logged in.
                    showAlert("kuch takneeki truti", "");
                }
            }
            @Override
            public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }
    /**
     * Clearing these three settings ends the saved session before the user-type screen opens and
     * this screen closes.
     */
    private void getLogout(){
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");
        intent = new Intent(getApplicationContext(), UserTypeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Copies the current distance label into the comparison dialog: the khasra distance when the
     * first satellite entry's confidence is "Y", the village distance otherwise; nothing happens
     * without satellite data.
     */
    private void showDistance(){
        ArrayList<AICropListItem> sateliteListData = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        if (sateliteListData.size() > 0) {
            if (sateliteListData.get(0).getConfidensePer().equalsIgnoreCase("Y")) {
                dialogDistance=txtDifferenceDistance.getText().toString();
                // The dialog's label is null until the comparison dialog has been built.
                if(Dialoglocation!=null) {
                    Dialoglocation.setText("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                }
            }else {
                dialogDistance=txtDifDistanceLGD.getText().toString();
                if(Dialoglocation!=null) {
                    Dialoglocation.setText("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                }
            }
        }
    }

    /**
     * Shows how far the last measured distance exceeds the khasra's farthest distance, each
     * rounded to two decimals first.
     */
    private void distanceCalculation(){
        double distanceLatLng=0,distanceLatLngNew=0;
        distanceLatLng=dbHelper.getFarthenDistance(strKhasraID);
        DecimalFormat df2 = new DecimalFormat("#.##");
        // e.g. a distance of 152.347 and a farthest distance of 100.0 show 152.35 - 100.0 = 52.35
        // meters.
        distanceLatLngNew=Double.valueOf(df2.format(SelectCropTypeActivity.distance))-Double.valueOf(df2.format(distanceLatLng));
        showLocationDistance(distanceLatLngNew);
    }

    /**
     * Posts each UploadDataDto as its own request and handles each reply. Code 110 flags the rows
     * uploaded and starts the image worker, 111 and 112 log out on OK, 118 shows an informational
     * note, and any other code shows the server message.
     */
    public void postFarmerCropInfo(ArrayList<UploadDataDto> mList) {
        try {
            for (int i = 0; i < mList.size(); i++) {
                imagepath = mList.get(i).getImagepath();
                // The request JSON has six keys, including RequestInfo, which insertCropDetail
                // never sets on the dto.
                json = new JSONObject();
                json.put("udeviceinfo", mList.get(i).getUdeviceinfo());
                json.put("uadmininfo", mList.get(i).getUadmininfo());
                json.put("seasoninfo", mList.get(i).getSeasoninfo());
                json.put("giradmindata", mList.get(i).getGiradmindata());
                json.put("girtrandata", mList.get(i).getGirtrandata());
                json.put("RequestInfo", mList.get(i).getRequestInfo());
                // The progress indicator is shown per request and dismissed in each callback.
                showProgress();
                new RestClient(getApplicationContext()).getWebService().insertCropData(Utility.convertJsonToRequestBody(json)).enqueue(new Callback<InsertCropDataResponse>() {
                    @Override
                    public void onResponse(Call<InsertCropDataResponse> call, Response<InsertCropDataResponse> response) {
                        // A null body makes the first check throw, which lands in the catch and
                        // shows the retry message.
                        InsertCropDataResponse data = response.body();
                        try {
                            if (data.getResponseMessage().equals("Success")) {
                                // Rows are flagged by village code and khasra number and the owner
                                // by the returned LandOwnerID, so the rows uploaded must belong to
                                // this screen's khasra.
                                if (data.getResMessage().getReturnCode().equalsIgnoreCase("110")) {
                                    String strKhasraOwnerId = data.getResMessage().getLandOwnerID();
                                    dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                                    dbHelper.updateUploadStatusFromKhasraId(strVillageCode, strKhasraOwnerId, "Yes");
                                    dbHelper.updateIntroducedByForFarmerEntryInFarmerCropTbl(strVillageCode, strKhasraNumber, "P");

                                    showUploadAlert(data.getResMessage().getReturnMsg());

                                    OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadImageWorker.class).build();
                                    WorkManager.getInstance().enqueue(uploadWorkRequest);
                                } else if (data.getResMessage().getReturnCode().equalsIgnoreCase("111")) {
                                    insertUpdateStatus(data.getResMessage().getReturnMsg(), "logout");
                                } else if (data.getResMessage().getReturnCode().equalsIgnoreCase("112")) {
                                    insertUpdateStatus(data.getResMessage().getReturnMsg(), "logout");
                                } else if (data.getResMessage().getReturnCode().equalsIgnoreCase("118")) {
                                    showDialogNote(data.getResMessage().getReturnMsg());
                                } else {
                                    insertUpdateStatus(data.getResMessage().getReturnMsg(), "");
                                }
                            }
                        } catch (Exception ex) {
                            showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                        }
                        // The progress indicator is dismissed after the reply is handled,
                        // including after a parse error.
                        dismissProgress();
                    }

                    @Override
                    public void onFailure(Call<InsertCropDataResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Server Error : " + t.toString());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Informational box whose only button closes it.
     */
    private void showDialogNote(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder
                .setMessage(msg)
                .setPositiveButton("सहमत", (dialog, id) -> {
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Records the fix's time, accuracy and coordinates into the screen's fields, then returns the
     * straight-line distance in meters from the fix to the khasra centre; the land record argument
     * is not used in the result.
     */
    private double calcDistance(Location lastLocation, LandRecordDto khasraInfo) {
        timeStamp = lastLocation.getTime();
        accuracy = lastLocation.getAccuracy();
        strCurrentLatitude = lastLocation.getLatitude() + "";
        strCurrentLongitude = lastLocation.getLongitude() + "";
        // A missing centre gives zero coordinates and the method returns 0, which reads as on the
        // khasra.
        double latitude = centerLtLng != null ? centerLtLng.latitude : 0, longitude = centerLtLng != null ? centerLtLng.longitude : 0;
        if (latitude != 0 && longitude != 0) {
            Location loc1 = new Location("");
            loc1.setLatitude(lastLocation.getLatitude());
            loc1.setLongitude(lastLocation.getLongitude());
            Location loc2 = new Location("");
            loc2.setLatitude(latitude);
            loc2.setLongitude(longitude);
            // Location.distanceTo returns meters along the WGS84 ellipsoid, e.g. two points 0.001
            // degrees of latitude apart are about 111 meters.
            float distanceInMeters = loc1.distanceTo(loc2);
            Math.round(loc1.distanceTo(loc2) / 1000.0F * 1000.0);
            return distanceInMeters;
        }
        return 0;
    }

    /**
     * Same side effects as calcDistance; returns the distance in meters from the fix to the
     * village point given as strings.
     */
    private double calcVillageDistance(Location lastLocation, String villageLat, String villageLong) {
        timeStamp = lastLocation.getTime();
        accuracy = lastLocation.getAccuracy();
        strCurrentLatitude = lastLocation.getLatitude() + "";
        strCurrentLongitude = lastLocation.getLongitude() + "";
        // The village point counts as missing when either value rounds to 0, e.g. 0.3 rounds to 0,
        // and the method then returns 0; a non-numeric string makes the parse throw.
        if (Math.round(Double.parseDouble(villageLat)) != 0 && Math.round(Double.parseDouble(villageLong)) != 0) {
            Location loc1 = new Location("");
            loc1.setLatitude(lastLocation.getLatitude());
            loc1.setLongitude(lastLocation.getLongitude());
            Location loc2 = new Location("");
            loc2.setLatitude(Double.parseDouble(villageLat));
            loc2.setLongitude(Double.parseDouble(villageLong));
            float distanceInMeters = loc1.distanceTo(loc2);
            Math.round(loc1.distanceTo(loc2) / 1000.0F * 1000.0);
            return distanceInMeters;
        }
        return 0;
    }

    /**
     * No pointer-capture handling is needed on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Reads the cached app info stored under the given key in the "JSON" preferences, takes the
     * buffer distance from its first season entry, and shows the map either way.
     */
    public void getExtraAllowdDistance(Context con, final String variable, String defaultString) {
        SharedPreferences mypreference = con.getSharedPreferences("JSON", Context.MODE_PRIVATE);
        String appVsonInfo = mypreference.getString(variable, defaultString);
        // Gson returns null for an empty string, so missing cached data takes the else branch and
        // the buffer stays 0.
        AppVersionInfoResponse response = new Gson().fromJson(appVsonInfo, AppVersionInfoResponse.class);
        if (response != null && !response.equals("")) {
            if (response != null) {
                // The buffer is the first season entry's geotagging distance in meters.
                bufferDistance = Double.parseDouble(response.getSeasonInfo().get(0).getGeotaggingdistanceinmtrs());
                showMpsslrMap(strVillageCode, strKhasraNumber, strKhasraID);
            }
        } else {
            showMpsslrMap(strVillageCode, strKhasraNumber, strKhasraID);
        }
    }

    // Allowing some extra distance for user
    private void distanceCalculationNearest(LatLng currentLoc, double bufferDistance) {
        boolean isInsideKhasraPolygon = false;
        try {
            double distance = 0.0;
            // Distance in meters from the point to the khasra boundary, measured within the buffer
            // function.
            distance = CoordinateConversionUtils.getInstance().isPointInsideGeometryBuffer(currentLoc, latLngList, bufferDistance);
            SpatialReference spatialReference = SpatialReferences.getWgs84();
            // currentLoc carries longitude in its latitude slot, so this creates x = longitude, y
            // = latitude, matching the polygon's axes.
            Point currPoint = PointUtils.createPoint(currentLoc.latitude, currentLoc.longitude, spatialReference);
            isInsideKhasraPolygon = CoordinateConversionUtils.getInstance().isPointInsideGeometry(currPoint, polygon);
            // Outside the polygon, a distance within the buffer still counts as inside, e.g.
            // buffer 20 and distance 15 passes while distance 25 fails.
            if (!isInsideKhasraPolygon) {
                if (distance <= bufferDistance) isInsideKhasraPolygon = true;
                else isInsideKhasraPolygon = false;
                // The label is written before isLocationCorrect is updated below, so its format
                // follows the previous fix's verdict.
                showLocationDistance(distance);
            } else {
                // Inside the polygon the shown distance is 0.
                double pointDistance = 0;
                showLocationDistance(pointDistance);
            }

            // Without stored coordinates the check always fails, whatever the distance.
            if (isCoordinatesAvailable) {
                if (isInsideKhasraPolygon) {
                    txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
                    isLocationCorrect = true;
                } else {
                    txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
                    isLocationCorrect = false;
                }
            } else {
                isLocationCorrect = false;
            }
        } catch (Exception ex) {
            isLocationCorrect = false;
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            ex.printStackTrace();
        }
        Log.d("FilledKhasraDetailAc", "isInsideKhasraPolygon : " + isInsideKhasraPolygon);
        Log.d("FilledKhasraDetailAc", "geoTagLevel : " + geoTagLevel);
        Log.d("FilledKhasraDetailAc", "isCoordinatesAvailable : " + isCoordinatesAvailable);
    }

    /**
     * Writes the khasra distance with two decimals, e.g. 12.345 shows as 12.35 with the meter
     * label; without coordinates and a failed check it shows NA on red.
     */
    private void showLocationDistance(double distInMeters) {
        if (isLocationCorrect) {
            txtDifferenceDistance.setText(String.format("%.2f  मीटर ", distInMeters));
        } else {
            // A failed check with coordinates still shows the number, so the user sees how far
            // away they are.
            if (!isCoordinatesAvailable) {
                txtDifferenceDistance.setText("NA");
                txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            } else {
                txtDifferenceDistance.setText(String.format("%.2f  मीटर ", distInMeters));
            }
        }
    }

    /**
     * Compares the village distance with the cached farthest distance and colours the labels. The
     * last block sets the village label's text and colour from the polygon test, overriding the
     * colour set before.
     */
    private void villageDistanceCalculation() {
        // The farthest distance comes from the cache read on each fix; the default "0" allows only
        // 0 meters.
        double allowDistance = Double.parseDouble(strVillageFDistance);
        DecimalFormat df = new DecimalFormat("#.##");
        // Both values are rounded to two decimals before comparing, e.g. 320.456 becomes 320.46,
        // within an allowed 500.
        double roundedDistance = Double.valueOf(df.format(Villagedistance));
        allowDistance = Double.valueOf(df.format(allowDistance));

        // Within range with coordinates present changes nothing here; without coordinates the
        // distance goes into the khasra label on red.
        if (roundedDistance <= allowDistance) {
            if (isCoordinatesAvailable) {

            } else {
                showLocationDistance(roundedDistance);
                txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            }
        } else {
            // Out of range with coordinates present tints the village label red; without
            // coordinates the distance goes into the khasra label and the village label is tinted
            // green.
            if (isCoordinatesAvailable) {
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
            } else {
                showLocationDistance(roundedDistance);
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
            }
        }
        // Without a village polygon the village label shows NA; inside the village it shows 0.0
        // meters on green; otherwise the rounded distance on red.
        if (vilPolygon == null) {
            txtDifDistanceLGD.setText("NA");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
        } else if (isVillageLocationCorrect) {
            txtDifDistanceLGD.setText(0.0 + " मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
        } else {
            txtDifDistanceLGD.setText(roundedDistance + " मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
        }
    }

    /**
     * Returns the geo-fencing value from the first app-version entry of the cached app info, or an
     * empty string when nothing is cached.
     */
    public String getGeoTagLevel(Context con, final String variable, String defaultString) {
        SharedPreferences mypreference = con.getSharedPreferences("JSON", Context.MODE_PRIVATE);
        String appVsonInfo = mypreference.getString(variable, defaultString);
        AppVersionInfoResponse response = new Gson().fromJson(appVsonInfo, AppVersionInfoResponse.class);
        if (response != null && !response.equals("")) {
            if (response != null) {
                return response.getAppVersionInfo().get(0).getGeo_fensing_mandatory();
            }
        }
        return "";
    }

    /**
     * Returns the allowed accuracy from the first app-version entry of the cached app info, or 0
     * when nothing is cached.
     */
    public double getAccuracyDistance(Context con, final String variable, String defaultString) {
        SharedPreferences mypreference = con.getSharedPreferences("JSON", Context.MODE_PRIVATE);
        String appVsionInfo = mypreference.getString(variable, defaultString);
        AppVersionInfoResponse response = new Gson().fromJson(appVsionInfo, AppVersionInfoResponse.class);
        if (response != null && !response.equals("")) {
            if (response != null) {
                return Double.parseDouble(response.getAppVersionInfo().get(0).getAllowed_accuracy());
            }
        }
        return 0;
    }

    /**
     * Starts high-accuracy fused location updates every 2 seconds. Each fix updates the distances,
     * labels and the two position verdicts that the entry buttons read.
     */
    private void getUserLocation() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Any earlier callback is removed first, so repeated onResume calls do not stack
        // callbacks.
        stopLocationUpdates();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // 2000 ms is the requested interval; fixes may arrive more or less often.
        LocationRequest request = new LocationRequest.Builder(2000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .build();

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        // A mock fix shows an alert and returns, skipping any later locations
                        // delivered in the same batch, so a mock position never sets
                        // isLocationReady.
                        if (location.isFromMockProvider()) {
                            showAlert(FilledKhasraDetailActivity.this, "कृपया MOCK लोकेशन निष्क्रिय करें", true);
                            return;
                        } else {
                            // The first real fix unlocks the entry buttons.
                            isLocationReady = true;
                            Log.d("FilledKhasraDetailAc", "onLocationResult Latitude: " + location.getLatitude() + "Longitude: " + location.getLongitude());
                            LandRecordDto landRcdModelObj = dbHelper.getKhasraInfoFromLandRecord(strVillageCode, strKhasraID);
                            // The khasra distance is kept in SelectCropTypeActivity's static
                            // field, where distanceCalculation and the entry screen read it.
                            SelectCropTypeActivity.distance = calcDistance(location, landRcdModelObj);
                            Log.d("FilledKhasraDetailAc", "onLocationResult: distance: " + SelectCropTypeActivity.distance);

                            // ---------- VILLAGE WISE geofencing start ---------------------------
                            getVillageFarthestDistFromCache();
                            // The village point is re-read from the cache first, so a village
                            // point cached later is picked up on the next fix.
                            Villagedistance = calcVillageDistance(location, strVillageLatitude, strVillageLongitude);
                            Log.d("FilledKhasraDetailAc", "onLocationResult: village distance: " + Villagedistance);
                            //---------- VILLAGE WISE geofencing end --------------------------

                            DecimalFormat df = new DecimalFormat("#.######");
                            // Coordinates are shown and tested rounded to six decimals through
                            // "#.######", e.g. 23.25991234 becomes 23.259912.
                            double currentLatitude = Double.valueOf(df.format(Double.parseDouble(strCurrentLatitude)));
                            double currentLongitude = Double.valueOf(df.format(Double.parseDouble(strCurrentLongitude)));
                            txtKhasraLocation.setText(landRcdModelObj.getLatitude() + " - " + landRcdModelObj.getLongitude());
                            txtCurrentLocation.setText(currentLatitude + " - " + currentLongitude + " (" + DateUtil.getTimestampToDate(timeStamp) + ")");
                            DecimalFormat df2 = new DecimalFormat("#.##");
                            btnAccuracy.setText("" + df2.format(accuracy));
                            // Accuracy is in meters; up to 100 tints the button green, above 100
                            // red, e.g. 35.5 is green and 140 is red.
                            if (accuracy <= 100) {
                                ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#007800"));
                                accuracyFab.setBackgroundTintList(colorStateList);
                            } else {
                                ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#ce001f"));
                                accuracyFab.setBackgroundTintList(colorStateList);
                            }
                            // the point is built as (x = longitude, y = latitude)
                            distanceCalculationNearest(new LatLng(currentLongitude, currentLatitude), bufferDistance);
                            Log.d("FilledKhasraDetailAc", "Current lat: " + currentLatitude + " long: " + currentLongitude);
                            // The village test uses the raw fix, not the six-decimal rounded
                            // values.
                            isVillageLocationCorrect = isInsideVillage(location.getLatitude(), location.getLongitude());
                            //--------------------- start village location check ----------------------------------------
                            villageDistanceCalculation();
                            // The comparison dialog's distance label is refreshed on each fix once
                            // that dialog exists.
                            showDistance();

                        }
                    }
                }
            }
        };
        // A null Looper delivers the callbacks on the calling thread's looper, here the main
        // thread, so the callback may touch views directly.
        mFusedLocationClient.requestLocationUpdates(request, locationCallback, null);
    }

    /**
     * Both the client and callback exist only after getUserLocation has run at least once.
     */
    private void stopLocationUpdates() {
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Tests the fix against the village polygon with x = longitude and y = latitude; a missing
     * polygon or any error returns false.
     */
    private boolean isInsideVillage(double latitude, double longitude) {
        try {
            if (vilPolygon != null) {
                SpatialReference spatialReference = SpatialReferences.getWgs84();
                // Longitude is passed first to match the polygon's x axis.
                Point point = PointUtils.createPoint(longitude, latitude, spatialReference);
                boolean isInside = CoordinateConversionUtils.getInstance().isPointInsideGeometry(point, vilPolygon);
                Log.d("isInsideVillage :", isInside + "");
                return isInside;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the village polygon from the cached GeoJSON through the same comma-string path as the
     * khasra; any failure leaves vilPolygon null.
     */
    private void setVillagePolygonLatLong() {
        try {
            String[] latLong = createLatLngListVill(strVillageCode);
            double[] latArray = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[0]);
            double[] longArray = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[1]);

            // Longitudes go in as x and latitudes as y, as for the khasra polygon.
            vilPolygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(longArray, latArray, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the village boundary positions cached under the village code plus "GeoJson" and
     * returns latitudes and longitudes as two comma-terminated strings.
     */
    private String[] createLatLngListVill(String vlgCode) {
        List<List<Double>> coordinates = Utility.getVillageGeoJson(FilledKhasraDetailActivity.this, vlgCode + "GeoJson", "");
        Log.e(vlgCode + "Get GeoJson ", "Get Successfully");
        String[] latLngMainArr = {"", ""};
        // GeoJSON positions are [longitude, latitude], so index 1 is latitude and index 0 is
        // longitude; the last position read stays in tempLat and tempLong.
        for (List<Double> coordinate : coordinates) {
            tempLat = coordinate.get(1);
            tempLong = coordinate.get(0);
            // e.g. [[77.41, 23.25], [77.42, 23.26]] gives "23.25,23.26," and "77.41,77.42,"; no
            // positions give two empty strings.
            latLngMainArr[0] += tempLat + ",";
            latLngMainArr[1] += tempLong + ",";
        }
        return latLngMainArr;
    }
}

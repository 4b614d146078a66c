package brivotia.revenue.app.girdavari.girdavari_v2;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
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
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.RadioButton;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import brivotia.revenue.app.dashboard.dto.ImageUrlResponse;
import brivotia.revenue.app.girdavari.dto.AccptRejectRes;
import brivotia.revenue.app.retrofit.RestClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import androidx.core.app.ActivityCompat;
import com.google.firebase.iid.FirebaseInstanceId;
import brivotia.revenue.app.dashboard.DashboardActivity;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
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
import java.util.Objects;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import java.util.List;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import java.sql.Timestamp;
import java.util.HashMap;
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
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.LayoutInflater;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import android.content.res.ColorStateList;
import android.location.Location;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;
import com.google.gson.Gson;
import java.text.DecimalFormat;
import brivotia.revenue.app.dashboard.dto.AppVersionInfo;
import brivotia.revenue.app.dashboard.dto.AppVersionInfoResponse;
import brivotia.revenue.app.dashboard.dto.SeasonInfo;
import brivotia.revenue.app.girdavari.dto.InsertCropDataResponse;
import brivotia.revenue.app.localuser.utils.PointUtils;
import brivotia.revenue.app.utils.DateUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.esri.arcgisruntime.geometry.SpatialReference;
import brivotia.revenue.app.girdavari.adapter.AIListAdapter;
import brivotia.revenue.app.girdavari.adapter.KisanListAdapter;
import brivotia.revenue.app.girdavari.dto.GetGirdavariOnKhasraResponse;
import brivotia.revenue.app.girdavari.fragment.CropType;
import brivotia.revenue.app.girdavari.main.CameraCropCaptureActivity;

/**
 * Five callbacks meet here: clicks on every button, upload results through ResultInsertCrop, the
 * crop list adapter's delete action, boundary coordinates pushed back by the map fragment, and the
 * accept, review and reject actions of the girdavari dialog fragment.
 */
public class FilledKhasraDetailActivity extends BaseActivity
        implements View.OnClickListener, ResultInsertCrop, CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate, ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {
    private static final String TAG = "FilledKhasraDetailAct";
    /**
     * Public and static, so it can be read without a reference to this activity; onStart sets it
     * to true and onStop sets it back to false.
     */
    public static boolean active = false;
    /**
     * Set to true only just before EditKhasraDetailActivity is opened from the edit confirmation,
     * and cleared again on every resume.
     */
    public static boolean IS_EDIT_REQUEST = false;
    /**
     * Static flag that every add or edit button checks first. onResumeEvent clears it, and the
     * location callback sets it again on the first fix that does not come from a mock provider, so
     * after returning from another screen the buttons wait for a new fix.
     */
    public static boolean isLocationReady = false;
    /**
     * Request code attached to the runtime request for fine and coarse location in
     * locationPermission.
     */
    private static final int LOCATION_CODE = 4;
    /**
     * Request code passed to startResolutionForResult when the location settings dialog is shown.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    /**
     * Request code for CameraCropCaptureActivity; onActivityResult reads the image name and the
     * photo coordinates only for this code.
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Tinted according to the accuracy of the latest fix: one colour at 100 metres or less,
     * another above that.
     */
    FloatingActionButton accuracyFab;
    /**
     * txtDifferenceDistance shows the distance to the khasra and txtDifDistanceLGD the distance to
     * the village. Their current text is also copied into the refusal toasts and into
     * dialogDistance, so they act as shared state as well as display.
     */
    TextView txtCurrentLocation, txtKhasraLocation, txtKhasraNo, txtOwnerName,
            txtSatellite, txtVillageName, txtKhasraArea, btnAccuracy, txtDifferenceDistance, txtDifDistanceLGD;
    TextView btnHistory, Dialoglocation;
    ImageView btn_capture_img_fellow;
    /**
     * The add buttons carry view tags that onClick passes on as TYPE_TAG to the next screen, so
     * the tag chooses the kind of entry made there.
     */
    Button btnIssueInKhasra, btn12NoEntry, btnUpload, btnAddSeasonalCrop, btnAddYearly, btnAddFruitsCrop, btnEdit;
    Button btnAddFellowLand, btnNoChanges;
    LinearLayout ll_remark;
    TextView tv_remark;
    private String mUserId;
    /**
     * Built by insertCropDetail with one UploadDataDto per khasra and read later by
     * postFarmerCropInfo and by checkUserLocation's callback.
     */
    ArrayList<UploadDataDto> multipleUserList;
    JSONObject json;
    /**
     * polygon is the khasra boundary and vilPolygon the village boundary. Either stays null when
     * it could not be built; the inside tests then treat the user as inside rather than blocking
     * entry.
     */
    Polygon polygon, vilPolygon;
    /**
     * Boundary vertices of the khasra, used by the buffer-distance test in
     * distanceCalculationNearest.
     */
    ArrayList<LatLng> latLngList;
    SwitchCompat switchToGeoTag;
    /**
     * The girdavari dialog fragment that is shown at present; it is reused under its tag instead
     * of a second one being opened.
     */
    ShowGirdavariDialogFragment fragment;
    /**
     * Map fragment placed in the map frame by showMpsslrMap; fixes are forwarded to it only while
     * it is visible.
     */
    ShowSelectedKhasraMap showSelectedKhasraMap;
    CropListAdapter cropListAdapter;
    AlertDialog diversionAlertDialog;
    String imagepath;
    Intent intent;
    LinearLayout linearDiversionType;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Shared between felloLandDialog and sheetIsDiversion; each call replaces it, and the
     * fallow-land handlers dismiss whichever sheet is current.
     */
    BottomSheetDialog sheet;
    /**
     * spinCropType is filled only inside felloLandDialog, and selectImageFromCamera reads its
     * selection, so the camera can only be started from that sheet.
     */
    Spinner spinCropType, spinDeptName, spinEnchroachment, spinEnchroachmentPurpose;
    String strDeptName;
    String strFarmerName = "";
    String strKhasraNumber = "";
    String strMobile = "";
    String strEditMessage = "";
    String strLandType = "";
    /**
     * Starts as the area from the intent or the selected list, and from the first resume on holds
     * the stored sown area, with "0.0" when nothing is stored.
     */
    String strKhasraSowingArea = "";
    /**
     * Total area of the khasra from the database; it is parsed as a double in several places, so
     * it must hold a number.
     */
    String strKhasraTotalArea = "";
    String strSowingMethod = "";
    String strVariety = "";
    String irrigationResource = "";
    String strSowingMonth = "";
    String strSowingYear = "";
    /**
     * Key for most database lookups. Several dialogs overwrite it from the intent or from the
     * selected list before saving.
     */
    String strKhasraID = "";
    /**
     * Last area entered in the fallow-land, encroachment or issue dialog, always kept in hectares;
     * setDto callers and the camera intent read it.
     */
    String strSowingLandArea = "";
    String strCropType = "";
    String strVillageCode = "";
    String strVillageName = "";
    String KhasraNumber_For_GEOM = "";
    /**
     * Loaded once from the cached app-version JSON and then rewritten on every click to "K", "V"
     * or "". Once it is empty it stays empty on later clicks, because the recompute runs only when
     * it is non-empty.
     */
    private String geoTagLevel = "";
    /**
     * True when khasra coordinates exist, either from the database at start-up or from the map
     * fragment later; it decides whether khasra distance is enforced at all.
     */
    private boolean isCoordinatesAvailable = false;
    String selectedPurpose = "";
    String ACTIVITY = "";
    int selectedCount = 0;
    ListView cropListView;
    DatabaseHelper dbHelper;
    String strGcmToken = "";
    /**
     * Crop id chosen in the most recent type spinner. setDto writes it into every saved row and
     * image names are built from it, so a spinner must have reported a selection before any save.
     */
    String strCropId = "";
    /**
     * Starts at 0,0; calcDistance returns 0 while either coordinate is 0, so no khasra distance is
     * measured until a polygon centre has been set.
     */
    LatLng centerLtLng = new LatLng(0, 0);
    double roundTotalAreaOfSelectedKhasra = 0.0d;
    /**
     * False when the selected khasras' total area equals their sown area; it is passed to
     * get12NoTypes, which chooses the list of use types from it.
     */
    boolean IsAreaAvailable = false;
    /**
     * Mirrors the geo-tag switch and is sent as IS_GEOTAG when the add-crop screen is opened.
     */
    boolean IS_GEOTAG = false;
    /**
     * Value stored for the khasra: "Yes" locks the switch on; "No" makes onClick drop all location
     * checks.
     */
    String isGeotagged = "";
    /**
     * Stops the area-unit spinner from converting the area on the selection callback that comes
     * without a user touch.
     */
    boolean isSpinnerTouched = false;
    Boolean isCropRejected = false;
    /**
     * Sent as BTN_TAG by openCropEntryAct and written as the government-entry field of every
     * upload record.
     */
    String btnTag = "";
    RadioGroup radioGroupFarming;
    EditText edtMobile;
    CardView card12No, cardSeasonal, cardYearly, cardFellowLand, cardFruitCrop;
    LinearLayout linear_distance, linear_entry_by;
    TextView txt_entry_by;
    /**
     * Tolerance in metres around the khasra boundary, read from the cached season info. It is
     * given to the map fragment and to distanceCalculationNearest, and stays 0 when no cache
     * exists.
     */
    private double bufferDistance = 0.0d;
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
     * Holds the encroachment detail joined as type#name#father#address#detail by
     * showEnchroachmentDialog.
     */
    String encString = "";
    /**
     * Current purpose of fallow or diverted land, taken from the checked radio text; setDto saves
     * it as the row's encdetail.
     */
    String encDetail = "";
    /**
     * Diversion permission text from the radio group; it is cleared when farming is chosen and
     * saved as encaddress.
     */
    String encAddress = "";
    /**
     * Holds the land-revenue amount typed in the diversion dialogs, not a name; it is cleared when
     * farming is chosen and saved as encfatherName.
     */
    String encFatherName = "";
    /**
     * Type of non-farm use picked from the diversion items spinner, saved as encname.
     */
    String encName = "";
    /**
     * Saved as the row's enchroachment value by setDto.
     */
    String encchroachment = "";
    /**
     * Written on every fix and overwritten by the coordinates returned with a photo, so a row
     * saved after a capture carries the photo's position.
     */
    public String strCurrentLatitude = "";
    public String strCurrentLongitude = "";
    /**
     * Time of the latest fix; it feeds currentTimeHour and the time shown on the map fragment.
     */
    long timeStamp = 0L;
    /**
     * Accuracy of the latest fix in metres, shown on btnAccuracy.
     */
    double accuracy = 0.0d;
    /**
     * Distance in metres from the latest fix to the cached village point; 0 when that point is
     * missing.
     */
    double Villagedistance = 0.0d;
    /**
     * True when the user may enter data for a khasra checked at level "K". It is set to true for
     * khasras that are not geo-tagged and recomputed on every fix.
     */
    boolean isLocationCorrect = false;
    /**
     * Result of the village-polygon test for the latest fix; it is true when no village polygon
     * exists and gates level "V" entries.
     */
    boolean isVillageLocationCorrect = false;
    String dialogDistance = "0";
    /**
     * Derived from the fix time through DateUtil; the add buttons act only when it lies between 6
     * and 17 inclusive. It stays 0 until the first fix, which fails that test.
     */
    long currentTimeHour = 0;
    String udeviceinfo = "";
    String uadmininfo = "";
    String seasoninfo = "";
    String giradmindata = "";
    String girtrandata = "";
    String response = "";
    /**
     * Obtained in setData and used by locationPermission to test whether the GPS and network
     * providers are enabled.
     */
    private LocationManager locationManager;
    /**
     * Path of the fallow-land photo. Each click clears it, and onActivityResult sets it, so a
     * non-farming entry must capture its own photo after the sheet is opened.
     */
    private String pictureImagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filled_khasra_detail);
        // Runs first because it reads ACTIVITY and VILLAGE_CODE from the intent, binds the views
        // and creates dbHelper, which every later step uses.
        inIt();
        btnHistory.setVisibility(View.VISIBLE);
        // A non-empty value read here is what later lets onClick apply the "K" or "V" location
        // rules.
        geoTagLevel = getGeoTagLevel(this, "GetAppVersion", "");
        displayFirebaseRegId();
        // Sets strKhasraNumber, strKhasraID and the land type; the polygon and crop lookups below
        // are keyed on them, so this must come before them.
        getIntentData();
        // Reads stored coordinates; true when the first latitude, written as text, is longer than
        // four characters.
        isCoordinatesAvailable = isCoordinatesAvailable();
        setPolygonFromStoredLatLong();
        setVillagePolygonLatLong();
        // Also obtains the LocationManager that locationPermission needs when onResume runs.
        setData();
        setCropList();
        setRemark();
        // Called for its side effect of setting bufferDistance. It must run before showMpsslrMap,
        // which copies that value into the fragment arguments.
        getExtraAllowdDistance(this, "GetAppVersion", "");
        // Last step, so the fragment gets the khasra centre and buffer computed above.
        showMpsslrMap(strVillageCode, strKhasraNumber, strKhasraID);
    }

    private void setRemark() {
        String remark = "";
        String status = dbHelper.getUserActionOnKhasra(strVillageCode, strKhasraNumber);
        // The remark panel is shown only when the stored action status contains "T2" or "T3"; a
        // null or any other status hides it.
        if (status != null && (status.contains("T2") || status.contains("T3"))) {
            remark = dbHelper.getRemarks(strVillageCode, strKhasraNumber);
            ll_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(remark);
        } else {
            ll_remark.setVisibility(View.GONE);
        }
    }

    private void setImageUrl() {
        // For each farmer row, a row that already has an image base opens the comparison flow at
        // once; one without an image first fetches its image URLs from the server. With several
        // rows the flow may start once per row, and an empty list does nothing.
        ArrayList<SavedCropDto> kisanCropList = dbHelper.getAllkisanGirData(strVillageCode, strKhasraNumber);
        for (SavedCropDto dto : kisanCropList) {
            if (dto.getCropImageBase() != null && !dto.getCropImageBase().isEmpty()) {
                showAICropAlert();
            } else {
                updateImageUrl(dto);
            }
        }
    }


    /**
     * helper using geom data stored in local database
     *
     * @return true if the first stored latitude, as text, is longer than four characters
     */
    private boolean isCoordinatesAvailable() {
        // Any failure, such as a missing row, an empty coordinate string or a parse error, ends in
        // the catch and makes the result false.
        try {
            String[] latLongArray = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
            double[] latList = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLongArray[0]);
            // Example: a stored latitude 23.1234 gives the text "23.1234", seven characters, so
            // true; 0.0 gives "0.0", three characters, so false.
            return String.valueOf(latList[0]).trim().length() > 4;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void setPolygonFromStoredLatLong() {
        try {
            // Element 0 holds the comma-separated latitudes and element 1 the longitudes, so a
            // shorter array cannot form a boundary.
            String[] latLongArray = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
            if (latLongArray.length < 2) {
                Log.e(TAG, "Invalid lat/long data from database");
                return;
            }

            double[] latArray = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLongArray[0]);
            double[] lonArray = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLongArray[1]);

            if (latArray.length == 0 || lonArray.length == 0) {
                Log.e(TAG, "Lat/long arrays are empty");
                return;
            }

            // Every vertex needs both coordinates; mismatched lengths leave polygon, latLngList
            // and the centre unchanged.
            if (latArray.length != lonArray.length) {
                Log.e(TAG, "Latitude and longitude arrays must be of equal length");
                return;
            }

            // Longitudes are passed first here as the x values; the list below receives latitudes
            // first. The centre computed from the polygon feeds calcDistance and the map fragment.
            polygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(lonArray, latArray, 0);
            latLngList = CoordinateConversionUtils.getInstance().createLatLongList(latArray, lonArray);
            centerLtLng = CoordinateConversionUtils.getInstance().getCenterLatLongOfPolygon(polygon);
        } catch (Exception e) {
            Log.e(TAG, "Error in setPolygonFromStoredLatLong", e);
        }
    }

    private void setPolygonFromLatLong(double[] latList, double[] longList) {
        if (latList.length == 0 || longList.length == 0) {
            Log.e(TAG, "Lat/long arrays are empty");
            return;
        }

        if (latList.length != longList.length) {
            Log.e(TAG, "Latitude and longitude arrays must be of equal length");
            return;
        }

        // At least three points are needed for an area; with fewer, the method returns with the
        // old polygon and flags unchanged.
        if (latList.length > 2) {
            // Coordinates received from the map fragment count as available even when the database
            // had none, so khasra distance is enforced from now on.
            isCoordinatesAvailable = true;
            polygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(latList, longList, 0);
            latLngList = CoordinateConversionUtils.getInstance().createLatLongList(longList, latList);
            centerLtLng = CoordinateConversionUtils.getInstance().getCenterLatLongOfPolygon(polygon);
        }
    }

    private void showMpsslrMap(String bhucode, String khasranumber, String Khasraid) {
        // The fragment gets the village code, khasra number and id, the khasra centre and the
        // buffer in metres as arguments.
        Bundle bundle = new Bundle();
        bundle.putString("Villcode", bhucode);
        bundle.putString("Khasranumber", khasranumber);
        bundle.putString("Khasraid", Khasraid);
        // centerLtLng is set only by a successful polygon build, so the centre is passed only
        // when that build has happened.
        if (centerLtLng != null) {
            bundle.putDouble("LATITUDE", centerLtLng.latitude);
            bundle.putDouble("LONGITUDE", centerLtLng.longitude);
        }
        bundle.putDouble("BUFFER_DISTANCE_MTR", bufferDistance);
        // At start-up this is whatever text the current-location view holds, which is "NA" for
        // khasras that are not geo-tagged.
        bundle.putString("timeStamp", "" + txtCurrentLocation.getText());
        showSelectedKhasraMap = new ShowSelectedKhasraMap();
        showSelectedKhasraMap.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace swaps out any earlier map fragment in the frame instead of stacking a second
        // one.
        ft.replace(R.id.mapviewFrameLayout, showSelectedKhasraMap);
        ft.commit();
    }

    private void getVillageFarthestDistFromCache() {
        // Cached village point and farthest distance are stored under keys made of the village
        // code plus a suffix, with "0.00" and "0" as defaults.
        strVillageLatitude = Utility.getSetting(this, strVillageCode + "Latitude", "0.00");
        strVillageLongitude = Utility.getSetting(this, strVillageCode + "Longitude", "0.00");
        // A cached latitude starting with "0." is replaced, together with its longitude, by
        // tempLat and tempLong. This includes the "0.00" default.
        if (strVillageLatitude.startsWith("0.")) {
            strVillageLatitude = tempLat + "";
            strVillageLongitude = tempLong + "";
        }
        // Farthest distance stays a string here and is parsed in villageDistanceCalculation, so
        // the cache must hold a number.
        strVillageFDistance = Utility.getSetting(this, strVillageCode + "Farthest", "0");
    }

    /**
     * Overwritten for each GeoJSON vertex in createLatLngListVill, so after that call they hold
     * the last vertex; getVillageFarthestDistFromCache falls back to this point and it stays 0,0
     * without GeoJSON.
     */
    private double tempLat = 0d;
    private double tempLong = 0d;
    String strVillageLatitude = "", strVillageLongitude = "", strVillageFDistance = "";

    private void showAICropAlert() {
        // Collects three lists for the same khasra: satellite crops, the farmer's survey rows and
        // the rows saved on this device.
        ArrayList<AICropListItem> AICroplist = new ArrayList<>();
        AICroplist = dbHelper.getSateliteListData(strVillageCode,strKhasraNumber);
        ArrayList<SavedCropDto> kisanCropList = new ArrayList<>();
        kisanCropList = dbHelper.getAllkisanGirData(strVillageCode,strKhasraNumber);
        ArrayList<SavedCropDto> patwariCropList = dbHelper.getAllAddedMainCrop(strKhasraID,"");
        if(kisanCropList.size()>0){
            // Only the first farmer row decides. Introduced by "L" without "P2" in its imeino
            // field opens the three-list dialog; with "P2" it asks about a self survey instead. An
            // empty list or any other value shows nothing.
            if(kisanCropList.get(0).getIntroducedby().equalsIgnoreCase("L") && !kisanCropList.get(0).getImeino().contains("P2")){
                showDialogWithFarmerGirdavariEntry(AICroplist,kisanCropList,patwariCropList);
            } else if (kisanCropList.get(0).getIntroducedby().equalsIgnoreCase("L") && kisanCropList.get(0).getImeino().contains("P2")) {
                showConfirmationDialogForSelfSurvey("महत्वपूर्ण जानकारी",kisanCropList);
            }
        }
    }


    /**
     * Writes the fetched image URLs off the main thread and then reopens the comparison flow on
     * the main thread, so the dialog reads the updated row.
     */
    public class UpdateImageUrl extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            // strings[0] is the comma-joined URL list and strings[1] the unique crop id of the row
            // to update.
            dbHelper.updateImageUrl(strings[0], strKhasraNumber, strVillageCode, strings[1]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs after the database write, so showAICropAlert sees the stored URLs.
            showAICropAlert();
            super.onPostExecute(aVoid);
        }
    }


    /**
     * actionTaken 1 accepts the farmer's survey, 2 sends it back for review and 3 rejects it. The
     * remark argument is used only for 1; for 2 and 3 it is replaced by the reason picked in the
     * dialog.
     */
    private void showAlert(final String userId, int actionTaken, final String strVillageCode, final String strKhasraNumber, String remark, final ArrayList<SavedCropDto> kisanCropList) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        // Acceptance needs only a yes or no; the server call starts on yes.
        if (actionTaken == 1) {
            builder.setMessage("सहमति देने उपरांत स्थानीय उपयोगकर्ता द्वारा भरी गई जानकारी को सहमति देने पर उक्त जानकारी को निर्णीयत मान सुरक्षित कर दिया जायेगा");

            builder.setCancelable(false)
                    .setPositiveButton("हां",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface Kdialog, int id) {
                                    updateGirdavariStatusByPatwariTehsildar(userId, actionTaken, strVillageCode, strKhasraNumber, remark, kisanCropList);

                                }
                            })
                    .setNegativeButton("नहीं ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface Kdialog, int id) {
                                    Kdialog.cancel();
                                }
                            });
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();
        } else if (actionTaken == 2) {
            // Review and reject share the custom layout with three reason radios; the message text
            // is what differs.
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom, null);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setView(dialogView);
            Button dialogButton = (Button) dialogView.findViewById(R.id.dialog_ok);
            Button dialogButton1 = (Button) dialogView.findViewById(R.id.dialog_cancel);
            RadioGroup rg = (RadioGroup) dialogView.findViewById(R.id.rg_selected);
            RadioButton rb1 = (RadioButton) dialogView.findViewById(R.id.crop_resion1);
            RadioButton rb2 = (RadioButton) dialogView.findViewById(R.id.crop_resion2);
            RadioButton rb3 = (RadioButton) dialogView.findViewById(R.id.crop_reason3);
            builder1.setMessage("असहमति देने उपरांत स्थानीय उपयोगकर्ता द्वारा भरी गई जानकारी को निरस्त मानकर पुनः सर्वे हेतु प्रेषित करें");
            builder1.setCancelable(false);
            AlertDialog dialog1 = builder1.create();
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String remark = "";
                    // A reason must be chosen: the radios map to fixed remark texts, and with none
                    // checked a toast is shown and nothing is sent.
                    if (rb1.isChecked()) {
                        remark = "फसल गलत है";
                    } else if (rb2.isChecked()) {
                        remark = "फसल का क्षेत्रफल गलत है";
                    } else if (rb3.isChecked()) {
                        remark = FilledKhasraDetailActivity.this.getString(R.string.txt_reject_reason_incorrect_irrigation_status);
                    } else {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कारण चुने", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // OK leaves this dialog open; a successful server reply finishes the whole
                    // activity.
                    updateGirdavariStatusByPatwariTehsildar(userId, actionTaken, strVillageCode, strKhasraNumber, remark, kisanCropList);


                }
            });
            dialogButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.cancel();
                }
            });
            dialog1.show();

        } else if (actionTaken == 3) {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom, null);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setView(dialogView);
            Button dialogButton = (Button) dialogView.findViewById(R.id.dialog_ok);
            Button dialogButton1 = (Button) dialogView.findViewById(R.id.dialog_cancel);
            RadioGroup rg = (RadioGroup) dialogView.findViewById(R.id.rg_selected);
            RadioButton rb1 = (RadioButton) dialogView.findViewById(R.id.crop_resion1);
            RadioButton rb2 = (RadioButton) dialogView.findViewById(R.id.crop_resion2);
            RadioButton rb3 = (RadioButton) dialogView.findViewById(R.id.crop_reason3);
            builder1.setMessage("स्थानीय उपयोगकर्ता द्वारा भरी गई जानकारी को अस्वीकार करने पर आपको खसरे पर जाकर पुनः सर्वे करना होगा");
            builder1.setCancelable(false);
            AlertDialog dialog1 = builder1.create();
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String remark = "";
                    if (rb1.isChecked()) {
                        remark = "फसल गलत है";
                    } else if (rb2.isChecked()) {
                        remark = "फसल का क्षेत्रफल गलत है";
                    } else if (rb3.isChecked()) {
                        remark = FilledKhasraDetailActivity.this.getString(R.string.txt_reject_reason_incorrect_irrigation_status);
                    } else {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कारण चुने", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    updateGirdavariStatusByPatwariTehsildar(userId, actionTaken, strVillageCode, strKhasraNumber, remark, kisanCropList);

                }
            });
            dialogButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.cancel();
                }
            });
            dialog1.show();


        }
    }

    public String getUserId_2() {
        // Read once from the registration record and cached, so later actions skip the lookup.
        if (mUserId == null) {
            mUserId = dbHelper.getRegistrationDetail().getUserId();
        }
        return mUserId;
    }

    private void showDialogWithFarmerGirdavariEntry(final ArrayList<AICropListItem> AICroplist, final ArrayList<SavedCropDto> kisanCropList, final ArrayList<SavedCropDto> patwariCropList) {
        // Nothing to compare when there are neither farmer rows nor satellite crops.
        if (kisanCropList.size() == 0 && AICroplist.size() == 0) {
            return;
        }
        // The farmer's point is passed as latitude-longitude joined by a hyphen, or as an empty
        // string when there are no farmer rows.
        String strFarmerLatLong = kisanCropList.isEmpty() ? "" : kisanCropList.get(0).getLatitude() + "-" + kisanCropList.get(0).getLongitude();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment1 = fragmentManager.findFragmentByTag("ShowGirdavariDialogFragment");
        // Only when no fragment is found under the looked-up tag is a new dialog created and
        // shown. Otherwise the found instance is kept in the field and gets the new lists.
        if (fragment1 == null) {
            fragment = ShowGirdavariDialogFragment.newInstance(strFarmerName, strKhasraNumber, strKhasraSowingArea, strFarmerLatLong, strVillageCode);
            fragment.updateList(AICroplist, kisanCropList, patwariCropList);
            fragment.show(fragmentManager, "ShowGirdavariDialogFragment");
        } else {
            fragment = (ShowGirdavariDialogFragment) fragment1;
            fragment.updateList(AICroplist, kisanCropList, patwariCropList);
        }

    }


    @Override
    public void onAcceptClickListener(ArrayList<SavedCropDto> kisanCropList) {
        // The remark texts passed here matter only for action 1, as showAlert replaces them for 2
        // and 3.
        showAlert(getUserId_2(), 1, strVillageCode, strKhasraNumber, "Ok", kisanCropList);
    }

    @Override
    public void onReviewClickListener(ArrayList<SavedCropDto> kisanCropList) {
        showAlert(getUserId_2(), 2, strVillageCode, strKhasraNumber, "Review", kisanCropList);

    }

    @Override
    public void onRejectClickListener(ArrayList<SavedCropDto> kisanCropList) {
        showAlert(getUserId_2(), 3, strVillageCode, strKhasraNumber, "Reject", kisanCropList);
    }

    private void updateGirdavariStatusByPatwariTehsildar(final String userId, final int actionTaken, final String strVillageCode, final String strKhasraNumber, final String remark, final ArrayList<SavedCropDto> kisanCropList) {
        // Without a connection only a toast is shown; no local data changes.
        if (Utility.isConnectingToInternet(FilledKhasraDetailActivity.this)) {
            JSONObject jsonObject = null;
            try {
                // Starts from the logout request body; put below replaces its UserName with the
                // plain user id, since JSONObject keeps one value per key.
                jsonObject = requestJson();
                jsonObject.put("KhasraNumber", strKhasraNumber);
                jsonObject.put("BhuCode", strVillageCode);
                jsonObject.put("ActionTaken", actionTaken);
                jsonObject.put("Remark", remark);
                jsonObject.put("UserName", userId);

            } catch (Exception e) {

                e.printStackTrace();

            }
            // The progress indicator is dismissed in both callbacks, and also in the catch after a
            // bad response.
            showProgress();
            RestClient restClient = new RestClient(getApplicationContext());
            restClient.getWebService()
                    .updateGirdavariStatusByPatwariTehsildar(Utility.convertJsonToRequestBody(jsonObject))
                    .enqueue(new Callback<AccptRejectRes>() {
                        @Override
                        public void onResponse(Call<AccptRejectRes> call, final Response<AccptRejectRes> response) {

                            dismissProgress();
                            AccptRejectRes response2 = response.body();
                            if (response2 != null) {
                                try {

                                    // Local changes happen only after the server reports
                                    // "Success"; any other message is shown in an alert that
                                    // finishes the activity when closed.
                                    if (response2.getMessage().equalsIgnoreCase("Success")) {
                                        // Review: the khasra's status becomes "P2_T_0" and the
                                        // rows added on this device are deleted, while the
                                        // farmer's survey stays stored.
                                        if (actionTaken == 2) {
                                            dbHelper.updateUserActionBasedOnTheirDecesion(strVillageCode, strKhasraNumber, "P2_T_0");
                                            dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");// delete all the record which is added by patwari.
                                        } else if (actionTaken == 3) {
                                            dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                            dbHelper.deleteKisanGirFromBhucodeKhasra(strVillageCode, strKhasraNumber);// Delete the farmer's survey for this khasra number and bhucode
                                            dbHelper.updateUserActionBasedOnTheirDecesion(strVillageCode, strKhasraNumber, "P3_T_0");

                                        } else {

                                            // Accept: the device's rows are replaced by the
                                            // farmer's rows, which are marked uploaded, and then
                                            // the separate farmer survey is deleted. Deleting
                                            // first avoids keeping both sets.
                                            dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                            dbHelper.insertAddedRecordByList(kisanCropList);
                                            dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, strKhasraNumber, "Yes");
                                            dbHelper.deleteKisanGirFromBhucodeKhasra(strVillageCode, strKhasraNumber);// Delete the farmer's survey for this khasra number and bhucode
                                        }
                                        // Each successful action closes the screen, so it never
                                        // shows lists that are out of date.
                                        finish();
                                    } else {
                                        showUploadAlert("" + response2.getMessage());
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dismissProgress();

                                }
                            } else {
                                FilledKhasraDetailActivity activity = FilledKhasraDetailActivity.this;
                                activity.showAlert(activity, "Please try after sometimes", false);
                            }
                        }

                        @Override
                        public void onFailure(Call<AccptRejectRes> call, Throwable t) {
                            dismissProgress();
                            showToast("Error! " + t.toString());

                        }
                    });


        } else {
            showToast("Please check your internet connection");
        }
    }

    private void updateImageUrl(SavedCropDto kisanCropList) {

        if (Utility.isConnectingToInternet(FilledKhasraDetailActivity.this)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                // The server expects the season with '#' replaced by '_'; the file name sent is
                // the row's unique crop id.
                jsonObject.put("seasoninfo", dbHelper.getCurrentSeason().replace("#", "_"));
                jsonObject.put("Distcode", kisanCropList.getDistrorcode());
                jsonObject.put("Village_LGD_Code", kisanCropList.getBhucode());
                jsonObject.put("FileName", kisanCropList.getUniquecropid());
            } catch (Exception e) {
                e.printStackTrace();
            }
            showProgress();
            RestClient restClient = new RestClient(getApplicationContext());
            restClient.getWebService()
                    .downloadGirdawariImage(Utility.convertJsonToRequestBody(jsonObject))
                    .enqueue(new Callback<ImageUrlResponse>() {
                        @Override
                        public void onResponse(Call<ImageUrlResponse> call, Response<ImageUrlResponse> response) {
                            dismissProgress();
                            ImageUrlResponse imageUrlResponse = response.body();
                            if (imageUrlResponse != null) {
                                try {
                                    ArrayList<ImageUrlResponse.CropImageUrlList> imageUrlList = imageUrlResponse.getImageUrlList();
                                    String imageUrl = "";
                                    // URLs are joined with a trailing comma each, for example two
                                    // URLs a and b give "a,b,".
                                    for (ImageUrlResponse.CropImageUrlList list : imageUrlList) {
                                        imageUrl = imageUrl + list.getImageUrl() + ",";
                                    }
                                    UpdateImageUrl updateImageUrl = new UpdateImageUrl();
                                    updateImageUrl.execute(imageUrl, kisanCropList.getUniquecropid());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Every failure path still opens the comparison flow, so a
                                    // missing image never hides the farmer's entry.
                                    FilledKhasraDetailActivity.this.runOnUiThread(() -> showAICropAlert());
                                    dismissProgress();
                                }
                            } else {
                                FilledKhasraDetailActivity.this.runOnUiThread(() -> {
                                    FilledKhasraDetailActivity activity = FilledKhasraDetailActivity.this;
                                    activity.showAlert(activity, "Please try after sometimes", false);
                                    showAICropAlert();
                                });

                            }
                        }

                        @Override
                        public void onFailure(Call<ImageUrlResponse> call, Throwable t) {
                            dismissProgress();
                            showToast("Error! " + t.toString());
                            FilledKhasraDetailActivity.this.runOnUiThread(() -> showAICropAlert());
                        }
                    });


        } else {
            showToast("Please check your internet connection");
            // Offline, the flow goes on without images instead of waiting.
            runOnUiThread(() -> showAICropAlert());
        }
    }

    private void sendToEditCrop(String btnTag, String strUniqCropID, String strCropName,
                                String strCropPattern, String strAddedLandArea, String strEncDetail) {
        // Only a crop whose pattern equals the literal "एकल" is sent to the single-crop editor;
        // any other pattern leaves the method without doing anything.
        if (strCropPattern.equalsIgnoreCase("एकल")) {
            intent = new Intent(this, SelectCropTypeActivity.class);
            intent.putExtra("VILLAGE_CODE", strVillageCode);
            intent.putExtra("strKhasraNo", strKhasraNumber);
            intent.putExtra("strUniqCropID", strUniqCropID);
            // strip non-breaking spaces from the crop name
            strCropName = strCropName.replace("\u00a0", "");
            intent.putExtra("CROP_NAME", strCropName);
            intent.putExtra("CROP_AREA", strAddedLandArea);
            intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
            // Edits opened from here always count as geo-tagged, whatever the switch shows.
            intent.putExtra("IS_GEOTAG", true);
            intent.putExtra("TYPE_TAG", "Seasonal");
            intent.putExtra("LAND_TYPE", strLandType);
            intent.putExtra("KHASRA_ID", strKhasraID);
            intent.putExtra("BTN_TAG", btnTag);
            intent.putExtra("DESCREPANCY", strEncDetail);
            startActivity(intent);
        }
    }

    private ArrayList<SavedCropDto> createAiCropList() {
        ArrayList<AICropListItem> aiList;
        // Starts from the rows saved on this device and appends satellite crops only when none of
        // their ids match a saved crop id.
        ArrayList<SavedCropDto> modifiedCropList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
        aiList = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        boolean matchFound = false;
        // A single match anywhere sets matchFound, and then none of the satellite crops are
        // appended. An empty satellite list leaves the saved list as it is.
        for (AICropListItem aiCrop : aiList) {
            for (SavedCropDto savedCrop : modifiedCropList) {
                if (aiCrop.getCropId().equals(savedCrop.getCropid())) {
                    matchFound = true;
                    break;
                }
            }
        }
        if (!matchFound) {
            for (AICropListItem crop : aiList) {
                // Each satellite crop becomes a SavedCropDto with only area, name, khasra number,
                // id and category set, and the crop name is also put in encname.
                SavedCropDto result = new SavedCropDto();
                result.setAreainhact(crop.getArea());
                result.setCropname(crop.getCropName());
                result.setFkhasarano(crop.getKhasraNo());
                result.setCropid(crop.getCropId());
                result.setCropcategory(crop.getCropCategory());
                result.setEncname(crop.getCropName());
                modifiedCropList.add(result);
            }
        }
        return modifiedCropList;
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(FilledKhasraDetailActivity.this, DashboardActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP returns to an existing dashboard instead of stacking another
            // one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void displayFirebaseRegId() {
        String token = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);
        // The stored registration id wins over the token; the result goes into the admin header of
        // every upload.
        strGcmToken = regId != null ? regId : token;
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeEvent();
    }

    private void onResumeEvent() {
        // Cleared so the buttons wait for a fresh fix after returning from another screen.
        isLocationReady = false;
        // true only when both location permissions are granted; only then do updates start.
        if (locationPermission())
            requestLocationPermission();

        // Crops may have been added on another screen, so the list, the total and the sown area
        // are reloaded on every resume.
        setCropList();
        IS_EDIT_REQUEST = false;
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        // An empty sown area is read as "0.0" so it can be parsed below.
        if (strKhasraSowingArea.equalsIgnoreCase("")) strKhasraSowingArea = "0.0";
        String STATUS = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
        // Starts the farmer-image and comparison flow each time the screen comes back.
        setImageUrl();

        if (!strKhasraSowingArea.equalsIgnoreCase("")) {
            // The strings "0.0" and "0" skip the parse. For example "0.250" parses to 0.25, which
            // is greater than 0, so visibilityOff applies the upload state.
            if (strKhasraSowingArea != null && !strKhasraSowingArea.equalsIgnoreCase("0.0") && !strKhasraSowingArea.equalsIgnoreCase("0")) {
                if (Double.parseDouble(strKhasraSowingArea) > 0) {
                    visibilityOff(STATUS);
                } else {
                    visibilityOn();
                }
            } else {
                visibilityOn();
            }
        } else {
            visibilityOn();
        }
        // For land typed "शासकीय" the 12-number card is shown only when the total area is not
        // greater than the sown area; for any other land type it is always shown.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            // if shasakiya bhumi then check both total area & Sowing area
            if (Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {
            } else {
                card12No.setVisibility(View.VISIBLE);
            }
        } else {
            card12No.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks for the purpose of a private khasra's diverted land before upload; the answers go into
     * the encDetail, encAddress and encFatherName fields.
     */
    public void dialogIsDiversion(String bhucode, String khasrano) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_ask_diversion, null);
        builder.setView(dialogView);
        diversionAlertDialog = builder.create();
        Button btnSubmit = dialogView.findViewById(R.id.btn_submit);
        LinearLayout linearMain = dialogView.findViewById(R.id.layout_diversion);
        LinearLayout linearDiversionType = dialogView.findViewById(R.id.linear_diversion_type);

        final RadioGroup radioGroupDiversion = dialogView.findViewById(R.id.radio_group_diversion);
        final RadioGroup radioGroup = dialogView.findViewById(R.id.radio_group_farming);
        final EditText edtRentAmount = dialogView.findViewById(R.id.edt_rent_amount);

        linearDiversionType.setVisibility(View.GONE);
        // Land already marked as diverted loses the farming option.
        String diverResult = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        // Pre-filled with the stored rent, so a hidden rent field still sends that amount.
        edtRentAmount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));
        if (diverResult.equalsIgnoreCase("YES")) {
            RadioButton axRadioFarming = radioGroup.findViewById(R.id.radio_farming);
            axRadioFarming.setVisibility(View.GONE);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                final RadioButton radio_btn_farming = group.findViewById(group.getCheckedRadioButtonId());
                // Choosing farming hides the diversion questions and clears the permission and
                // rent fields; choosing non-farming shows them.
                if (radio_btn_farming.getText().equals(getResources().getString(R.string.diversion_farming))) {
                    linearDiversionType.setVisibility(View.GONE);
                    encDetail = radio_btn_farming.getText().toString();
                    encAddress = "";
                    encFatherName = "";
                }
                if (radio_btn_farming.getText().equals(getResources().getString( R.string.diversion_non_farming))) {
                    linearDiversionType.setVisibility(View.VISIBLE);
                    encDetail = radio_btn_farming.getText().toString();
                }
            }
        });

        radioGroupDiversion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb_gender = radioGroupDiversion.findViewById(checkedId);
                String valueText = rb_gender.getText().toString();
                // The rent field appears only for the permitted option; either choice is saved in
                // encAddress.
                if (valueText.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    edtRentAmount.setVisibility(View.VISIBLE);
                    encAddress = valueText;
                } else {
                    edtRentAmount.setVisibility(View.GONE);
                    encAddress = valueText;
                }
            }
        });
        diversionAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purpose is required while its layout is visible, and the permission choice
                // while its section is visible.
                if (linearMain.getVisibility() == View.VISIBLE) {
                    if (radioGroup.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                        return;
                    }
                    RadioButton diversionRadioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                    encDetail = diversionRadioButton.getText().toString();
                }
                if (linearDiversionType.getVisibility() == View.VISIBLE) {
                    if (radioGroupDiversion.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                        return;
                    }
                    RadioButton diversionTypeRadioButton = radioGroupDiversion.findViewById(radioGroupDiversion.getCheckedRadioButtonId());
                    encAddress = diversionTypeRadioButton.getText().toString();
                }
                // Rent matters for non-farming use or permitted diversion; when visible it must be
                // non-empty and non-zero.
                if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming))
                        || encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    if (edtRentAmount.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(edtRentAmount.getText())) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        } else if (Double.parseDouble(edtRentAmount.getText().toString()) == 0) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // Taken from the field even when it is hidden, in which case the pre-filled
                    // stored amount is kept.
                    encFatherName = edtRentAmount.getText().toString();
                }

                // Upload starts only after the diversion data is stored; when no row is updated
                // the dialog stays open with no message.
                long isUpdated = dbHelper.updateDiversionData(bhucode, khasrano, encDetail, encAddress, encFatherName);
                if (isUpdated > 0) {
                    diversionAlertDialog.dismiss();
                    checkAndUpload();
                }
            }
        });
        // Same window animation as the fallow-land sheet.
        diversionAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        diversionAlertDialog.show();
    }

    public void sheetIsDiversion(String khasraNo ,String isDiversion) {
        sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_add_diversion);
        TextView textView = sheet.findViewById(R.id.text_khasra_number);
        EditText edtRentAmount = sheet.findViewById(R.id.edt_rent_amount);
        // The khasra-number view is used to show the diversion text passed in.
        textView.setText("" + isDiversion);
        if (isDiversion.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
            edtRentAmount.setVisibility(View.VISIBLE);
        } else {
            edtRentAmount.setVisibility(View.GONE);
        }
        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        sheet.show();
    }

    private void inIt() {
        // ACTIVITY names the screen that opened this one; getIntentData and the save paths branch
        // on it and call equalsIgnoreCase on it, so the extra must be present.
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");

        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        edtMobile = findViewById(R.id.edt_mobile_no);
        btnNoChanges = findViewById(R.id.btn_no_change);
        btnHistory = findViewById(R.id.btn_history);
        ll_remark = findViewById(R.id.ll_remark);
        linear_entry_by = findViewById(R.id.linear_entry_by);
        tv_remark = findViewById(R.id.txt_remarks);
        // Cleared so felloLandDialog starts each visit with an empty purpose.
        Utility.setSetting(this, "fellowDiscrepancy", "");
        switchToGeoTag = findViewById(R.id.switch_to_geotag);
        // IS_GEOTAG follows the switch and goes with the add-crop intent.
        switchToGeoTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkValue) {
                if (checkValue == true) {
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

        // Every button sends its click to onClick, which dispatches on the view id.
        btnUpload.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnAddYearly.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);
        btn12NoEntry.setOnClickListener(this);
        btnNoChanges.setOnClickListener(this);
        btnHistory.setOnClickListener(this);
        btnIssueInKhasra.setOnClickListener(this);

        // Created here, before getIntentData and the polygon builders, which all query it.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        cropListView = findViewById(R.id.listview_crop);
        txtOwnerName = findViewById(R.id.txt_owner_name);
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = findViewById(R.id.txt_khasra_number);
        txtKhasraArea = findViewById(R.id.txt_khasra_area);
        txtVillageName = findViewById(R.id.txt_village_name);
        txtCurrentLocation = findViewById(R.id.txt_current_location);
        txtKhasraLocation = findViewById(R.id.txt_khasra_location);
        txt_entry_by = findViewById(R.id.txt_entry_by);
        txtDifferenceDistance = findViewById(R.id.txt_location_difference);
        txtDifDistanceLGD = findViewById(R.id.txt_location_difLGD);
        linear_distance = findViewById(R.id.linear_distance);
        txtSatellite = findViewById(R.id.txt_view_satellite);
        btnAccuracy = findViewById(R.id.btn_accuracy);
        accuracyFab = findViewById(R.id.accuracyFab);
        TextView txtAppVersion = findViewById(R.id.txt_app_version);
        // The same version text is written into the admin header of every upload.
        txtAppVersion.setText("वर्जन \n5.0.3");
    }

    private void requestLocationPermission() {
        // Without either location permission nothing starts; locationPermission asks for them
        // separately.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        getUserLocation();
    }

    private boolean locationPermission() {
        boolean r = false;
        // Both permissions must be granted. It returns true even when a provider is off, after
        // asking the user to turn it on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Both the GPS and network providers must be enabled, or the settings dialog is
            // offered.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.e("denied", "GPS_PROVIDER_Enable");
            } else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(this);
            }
            r = true;
        } else {
            // Runtime requests exist from API 23 on; this call returns false, so the current
            // resume does not start updates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code LOCATION_CODE identifies this permission result in the permission
                // callback.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            }
        }
        return r;
    }

    private void displayLocationSettingsRequest(Context context) {
        // A short-lived client is used only for the settings check and is disconnected when the
        // result arrives.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        // Balanced power with a 10 s interval and 5 s fastest is used only for the settings check;
        // the real updates in getUserLocation use their own high-accuracy request.
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Shows the dialog even when the user turned it down before.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(
                                    FilledKhasraDetailActivity.this,
                                    REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        Log.i("", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    private void getIntentData() {
        try {
            KhasraNumber_For_GEOM = getIntent().getStringExtra("KhasraNumber_For_GEOM");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The selected list comes from the list screen; only its first element is used.
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            try {
                strKhasraID = Objects.requireNonNull(KhasraListAdapter.selectedList).get(0).getKhasraid();
                strFarmerName = Objects.requireNonNull(KhasraListAdapter.selectedList).get(0).getLandHolderName();
                strKhasraSowingArea = Objects.requireNonNull(KhasraListAdapter.selectedList).get(0).getArea();
                strKhasraNumber = Objects.requireNonNull(KhasraListAdapter.selectedList).get(0).getKhasraNumber();
                strLandType = Objects.requireNonNull(KhasraListAdapter.selectedList).get(0).getLandtype();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Khasras opened from the added-crop list come with their values in the extras, and an
        // edit message is shown at once when present.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            try {
                strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                strFarmerName = getIntent().getStringExtra("FARMER_NAME");
                strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
                strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
                strLandType = getIntent().getStringExtra("LAND_TYPE");
                strEditMessage = getIntent().getStringExtra("EDIT_MESSAGE");
                if (strEditMessage != null && !strEditMessage.equalsIgnoreCase("")) {
                    showAlert("" + strEditMessage, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (ACTIVITY.equalsIgnoreCase("ArcGisFragment")) {
            try {
                strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                strFarmerName = getIntent().getStringExtra("FARMER_NAME");
                strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
                strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
                strLandType = getIntent().getStringExtra("LAND_TYPE");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /*
           Check if geo tag for selected khasra is done or not.
         */
        isGeotagged = dbHelper.isGeotag(strVillageCode, strKhasraNumber);
        // A geo-tagged khasra locks the switch on so it cannot be turned off here.
        if (isGeotagged.equalsIgnoreCase("Yes")) {
            switchToGeoTag.setChecked(true);
            switchToGeoTag.setEnabled(false);
        } else {
            // For other khasras both location flags start as true and the location texts read
            // "NA". Later fixes still recompute the flags, but onClick ignores them when the
            // status is "No".
            isLocationCorrect=true;
            isVillageLocationCorrect=true;
            txtCurrentLocation.setText("NA");
            txtDifferenceDistance.setText("NA");
            txtDifDistanceLGD.setText("NA");
            txtSatellite.setText("NA");
            txtKhasraLocation.setText("NA");
            txtKhasraLocation.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

        }

        // Same 12-number card rule as in onResumeEvent, applied before the first resume.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            // Both area strings must parse as numbers here; a null or empty value throws.
            Double totalArea = Double.parseDouble(strKhasraTotalArea);
            Double sowingArea = Double.parseDouble(strKhasraSowingArea);

            if (totalArea > sowingArea) {
                // DO NOTHING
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
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
        // Updates are stopped whenever the screen is not visible, which saves power; onResume
        // starts them again.
        stopLocationUpdates();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also stopped here, as back may finish the activity before onStop.
        stopLocationUpdates();
    }

    private void setData() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Fetched once with the village code held by VillageListActivity; the click listener below
        // keeps this record.
        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
        txtOwnerName.setText(strFarmerName);
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);
        txtVillageName.setText(strVillageName + " [" + strVillageCode + "]");
        txtKhasraLocation.setOnClickListener(v -> {
            Log.e("LatlonData", landRecordDto.getLatitude() + "," + landRecordDto.getLongitude());
            // A map view intent is opened only when the land record has a latitude; otherwise the
            // tap does nothing.
            if (landRecordDto.getLatitude() != null && !landRecordDto.getLatitude().equals("")) {
                String uri = "http://maps.google.com/maps?q=loc:" + landRecordDto.getLatitude() + "," + landRecordDto.getLongitude();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            }
        });
    }

    private void visibilityOff(String isUploaded) {
        // After upload the screen offers edit instead of upload and hides the 12-number entry.
        if (isUploaded != null && isUploaded.equalsIgnoreCase("Yes")) {
            btnUpload.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setVisibility(View.GONE);
            btnUpload.setVisibility(View.VISIBLE);
        }

        // Areas are read again because the caller may hold values that are out of date.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";
        Double totalArea = Double.parseDouble(strKhasraTotalArea);
        Double sowingArea = Double.parseDouble(strKhasraSowingArea);

        // Example: total 1.200 and sown 0.800 show the add buttons and hide upload; sown 1.200
        // hides them. In that case upload keeps the visibility set above.
        if (sowingArea < totalArea) {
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
     * Used when nothing is uploaded yet. Upload appears only once the sown area reaches the total,
     * for example total 1.2 and sown 1.2.
     */
    private void visibilityOn() {
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";
        Double totalArea = Double.parseDouble(strKhasraTotalArea);
        Double sowingArea = Double.parseDouble(strKhasraSowingArea);

        if (sowingArea < totalArea) {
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

    private void changeUploadText() {

        // An empty value gives the literal label; otherwise the upload string resource. onClick
        // compares the label with that resource to choose direct upload or the diversion path.
        String fasliID = dbHelper.getCurrent(strVillageCode, strKhasraNumber);
        if (fasliID.equalsIgnoreCase("")) {
            btnUpload.setText("यथा स्थिति सत्यापन");
        } else
            btnUpload.setText(getResources().getString(R.string.upload));
    }

    private void setCropList() {
        String entryBy = "";
        // The label comes from the first row's introducedby code (P, L or T). The id in brackets
        // is the user id that setDto stores in faadharno.
        ArrayList<SavedCropDto> list = dbHelper.getAllAddedMainCrop(strKhasraID,"");
        if (list.size() > 0) {
            linear_entry_by.setVisibility(View.VISIBLE);
            if (list.get(0).getIntroducedby().equalsIgnoreCase("P"))
                entryBy = "पटवारी";
            else if (list.get(0).getIntroducedby().equalsIgnoreCase("L"))
                entryBy = "सर्वेयर";
            else if (list.get(0).getIntroducedby().equalsIgnoreCase("T"))
                entryBy = "तहसीलदार";
            txt_entry_by.setText(entryBy + " (" + list.get(0).getFaadharno() + ")");

        } else {
            linear_entry_by.setVisibility(View.GONE);
        }

        cropListAdapter = new CropListAdapter(this, list);
        cropListView.setAdapter(cropListAdapter);

        // A long press deletes a row only when it is not uploaded and has no encroachment or
        // diversion detail. Returning true consumes the press.
        cropListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String isUpload = ((TextView) view.findViewById(R.id.txt_is_upload)).getText().toString();
                String recId = ((TextView) view.findViewById(R.id.txt_crop_unique_id)).getText().toString();
                String encpty = ((TextView) view.findViewById(R.id.txt_enc_detail)).getText().toString();
                if (isUpload.equalsIgnoreCase("No") && encpty.equalsIgnoreCase("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
                    builder.setTitle("चेतावनी !!");
                    builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
                    builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // After deleting, the list is rebuilt from the database and the
                            // buttons recomputed, since the sown area has shrunk.
                            String statusMsg = dbHelper.deleteAddedCropRecord(isUpload, recId, "");
                            showToast(statusMsg);
                            dialog.dismiss();
                            ArrayList<SavedCropDto> list = dbHelper.getAllAddedMainCrop(strKhasraID,"");
                            cropListAdapter = new CropListAdapter(FilledKhasraDetailActivity.this, list);
                            cropListView.setAdapter(cropListAdapter);
                            showAICropAlert();
                            cropListAdapter.notifyDataSetChanged();
                            visibilityOn();
                            // Land not typed "शासकीय" always keeps the 12-number card after a
                            // delete.
                            if (!strLandType.equalsIgnoreCase("शासकीय")) {
                                card12No.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else
                    showToast("सहमति उपरांत फसल को नहीं हटाया जा सकता");

                return true;
            }
        });
        cropListAdapter.notifyDataSetChanged();

    }

    public void showAlert(String alertMsg, final String action) {
        androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder1.setTitle("जानकारी");
        builder1.setMessage(alertMsg);
        builder1.setCancelable(false)
                .setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Only the "edit" action moves on. The edit screen is told it came from
                        // the added-crop list and gets the khasra's land type and farthest
                        // distance from the database.
                        if (action.equalsIgnoreCase("edit")) {
                            IS_EDIT_REQUEST = true;
                            intent = new Intent(FilledKhasraDetailActivity.this, EditKhasraDetailActivity.class);
                            intent.putExtra("ACTIVITY", "AddedCopListActivity");
                            intent.putExtra("VILLAGE_CODE", strVillageCode);
                            intent.putExtra("FARMER_NAME", strFarmerName);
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
        androidx.appcompat.app.AlertDialog alertDialog = builder1.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Read on every click because the diversion state can change on other screens.
        String isDiverted = dbHelper.getIsDiverted(strVillageCode,strKhasraNumber);
        String villageGeoJson = strVillageCode+"GeoJson";
        // Cached village GeoJSON, stored under the village code plus "GeoJson"; a non-empty list
        // makes level "V" possible.
        List<List<Double>> geoJson = Utility.getVillageGeoJson(FilledKhasraDetailActivity.this,villageGeoJson,"");
        dbHelper.getSateliteListData(strVillageCode,strKhasraNumber);
        dbHelper.getRegistrationDetail().getUsertype();

        // Cleared so a photo from an earlier fallow-land entry is not reused.
        pictureImagePath = "";

        boolean isVillageGeo = false;

        if (geoJson != null && geoJson.size() > 0) {
            isVillageGeo = true;
        }
        // Geo-tag level: "K" = khasra coordinates, "V" = village boundary, "" = none
        if(isGeotagged.equalsIgnoreCase("No")){
            geoTagLevel="";
        }else {
            if (!geoTagLevel.equalsIgnoreCase("")) {

                if (isCoordinatesAvailable) {
                    geoTagLevel = "K";
                } else if (isVillageGeo) {
                    geoTagLevel = "V";
                } else {
                    geoTagLevel = "";
                }

            }
        }

        switch (id) {
            case R.id.btn_add_12No:
                // Every add and edit action first waits for a fix, then for currentTimeHour
                // between 6 and 17 inclusive, and outside that window shows an alert.
                if (!isLocationReady) {
                    showToast("\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902! \u0906\u092a\u0915\u0947 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u0938\u094d\u0925\u093e\u0928 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0964");
                } else if(currentTimeHour >= 6 && currentTimeHour <= 17 ){


                    // At level "K" the khasra check must pass and at "V" the village check. With
                    // no level, the 12-number screen opens whatever the diversion state is.
                    if (geoTagLevel.equalsIgnoreCase("K")) {
                        if (isLocationCorrect) {
                            open12NumberAct();
                        } else
                            showToast("\u0916\u0938\u0930\u0947 \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifferenceDistance.getText().toString());
                    } else if (geoTagLevel.equalsIgnoreCase("V")) {
                        if (isVillageLocationCorrect) {
                            open12NumberAct();
                        } else
                            showToast("\u0917\u094d\u0930\u093e\u092e \u0938\u0947 \u0926\u0942\u0930\u0940 - "+txtDifDistanceLGD.getText().toString());
                    }else if(isDiverted.equalsIgnoreCase("YES"))
                    {
                        open12NumberAct();
                    }else
                        open12NumberAct();
                }else {

                    showAlert(this, "\u092b\u0938\u0932 \u0938\u0930\u094d\u0935\u0947\u0915\u094d\u0937\u0923 \u0915\u093e\u0930\u094d\u092f \u092a\u094d\u0930\u093e\u0924\u0903 6 \u0938\u0947 \u0938\u093e\u092f\u0902 6 \u092c\u091c\u0947 \u0924\u0915 \u0939\u0940 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948.", false);
                }
                break;

            case R.id.btn_fellow_land:
                if (!isLocationReady) {
                    showToast("\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902! \u0906\u092a\u0915\u0947 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u0938\u094d\u0925\u093e\u0928 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0964");
                } else if (currentTimeHour >= 6 && currentTimeHour <= 17) {
                    // Fallow land uses only the village check when any level is set, even "K";
                    // with no level it opens directly.
                    if(geoTagLevel.equalsIgnoreCase("")){
                        felloLandDialog();
                    }else
                    if(isVillageLocationCorrect){
                        felloLandDialog();
                    }else
                        showToast("\u0917\u094d\u0930\u093e\u092e \u0938\u0947 \u0926\u0942\u0930\u0940 - "+txtDifDistanceLGD.getText().toString());
                } else {
                    showAlert(this, "\u092b\u0938\u0932 \u0938\u0930\u094d\u0935\u0947\u0915\u094d\u0937\u0923 \u0915\u093e\u0930\u094d\u092f \u092a\u094d\u0930\u093e\u0924\u0903 6 \u0938\u0947 \u0938\u093e\u092f\u0902 6 \u092c\u091c\u0947 \u0924\u0915 \u0939\u0940 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948.", false);
                }
                break;

            case R.id.btn_fruits_crop:
                if (!isLocationReady) {
                    showToast("\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902! \u0906\u092a\u0915\u0947 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u0938\u094d\u0925\u093e\u0928 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0964");
                } else if (currentTimeHour >= 6 && currentTimeHour <= 17) {
                    // Fruit, seasonal and yearly crops follow one pattern: the location check for
                    // the level, then a confirmation first when the khasra is diverted.
                    if (geoTagLevel.equalsIgnoreCase("K")) {
                        if (isLocationCorrect) {
                            if(isDiverted.equalsIgnoreCase("YES")){
                                showConfirmationDialog(""+btnAddFruitsCrop.getTag());
                            }else
                                switchToAddCropScreen(""+btnAddFruitsCrop.getTag());
                        } else
                            showToast("\u0916\u0938\u0930\u0947 \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifferenceDistance.getText().toString());
                    } else if (geoTagLevel.equalsIgnoreCase("V")) {
                        if (isVillageLocationCorrect) {
                            if(isDiverted.equalsIgnoreCase("YES")){
                                showConfirmationDialog(""+btnAddFruitsCrop.getTag());
                            }else
                                switchToAddCropScreen(""+btnAddFruitsCrop.getTag());
                        } else
                            showToast("\u0917\u094d\u0930\u093e\u092e \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifDistanceLGD.getText().toString());
                    }else {
                        if(isDiverted.equalsIgnoreCase("YES")){
                            showConfirmationDialog(""+btnAddFruitsCrop.getTag());
                        }else
                            switchToAddCropScreen(""+btnAddFruitsCrop.getTag());
                    }
                } else {
                    showAlert(this, "\u092b\u0938\u0932 \u0938\u0930\u094d\u0935\u0947\u0915\u094d\u0937\u0923 \u0915\u093e\u0930\u094d\u092f \u092a\u094d\u0930\u093e\u0924\u0903 6 \u0938\u0947 \u0938\u093e\u092f\u0902 6 \u092c\u091c\u0947 \u0924\u0915 \u0939\u0940 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948.", false);
                }
                break;

            case R.id.btn_seasonal_crop:
                if (!isLocationReady) {
                    showToast("\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902! \u0906\u092a\u0915\u0947 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u0938\u094d\u0925\u093e\u0928 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0964");
                } else if (currentTimeHour >= 6 && currentTimeHour <= 17) {
                    // Logs the three values that decide this branch, for tracing refusals.
                    Log.d("FilledKhasraDetail", "geoTagLevel:" + geoTagLevel + " isLocationCorrect:" + isLocationCorrect + " isVillageorrect:" + isVillageLocationCorrect);
                    if (geoTagLevel.equalsIgnoreCase("K")) {
                        if (isLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES")) {
                                showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                            } else
                                switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                        } else
                            showToast("\u0916\u0938\u0930\u0947 \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifferenceDistance.getText().toString());
                    } else if (geoTagLevel.equalsIgnoreCase("V")) {
                        if (isVillageLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES")) {
                                showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                            } else
                                switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                        } else
                            showToast("\u0917\u094d\u0930\u093e\u092e \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifDistanceLGD.getText().toString());
                    } else {
                        if (isDiverted.equalsIgnoreCase("YES")) {
                            showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                        } else
                            switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                    }
                } else {
                    showAlert(this, "\u092b\u0938\u0932 \u0938\u0930\u094d\u0935\u0947\u0915\u094d\u0937\u0923 \u0915\u093e\u0930\u094d\u092f \u092a\u094d\u0930\u093e\u0924\u0903 6 \u0938\u0947 \u0938\u093e\u092f\u0902 6 \u092c\u091c\u0947 \u0924\u0915 \u0939\u0940 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948.", false);
                }

                break;

            case R.id.btn_yearly_crop:
                if (!isLocationReady) {
                    showToast("\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902! \u0906\u092a\u0915\u0947 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u0938\u094d\u0925\u093e\u0928 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0964");
                } else if (currentTimeHour >= 6 && currentTimeHour <= 17) {
                    if (geoTagLevel.equalsIgnoreCase("K")) {
                        if (isLocationCorrect) {
                            if(isDiverted.equalsIgnoreCase("YES")){
                                showConfirmationDialog(""+btnAddYearly.getTag());
                            }else
                                switchToAddCropScreen(""+btnAddYearly.getTag());
                        } else
                            showToast("\u0916\u0938\u0930\u0947 \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifferenceDistance.getText().toString());
                    } else if (geoTagLevel.equalsIgnoreCase("V")) {
                        if (isVillageLocationCorrect) {
                            if(isDiverted.equalsIgnoreCase("YES")){
                                showConfirmationDialog(""+btnAddYearly.getTag());
                            }else
                                switchToAddCropScreen(""+btnAddYearly.getTag());
                        } else
                            showToast("\u0917\u094d\u0930\u093e\u092e \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifDistanceLGD.getText().toString());
                    } else {
                        if(isDiverted.equalsIgnoreCase("YES")){
                            showConfirmationDialog(""+btnAddYearly.getTag());
                        }else
                            switchToAddCropScreen(""+btnAddYearly.getTag());
                    }
                } else {
                    showAlert(this, "\u092b\u0938\u0932 \u0938\u0930\u094d\u0935\u0947\u0915\u094d\u0937\u0923 \u0915\u093e\u0930\u094d\u092f \u092a\u094d\u0930\u093e\u0924\u0903 6 \u0938\u0947 \u0938\u093e\u092f\u0902 6 \u092c\u091c\u0947 \u0924\u0915 \u0939\u0940 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948.", false);
                }
                break;

            case R.id.btn_edit:
                if (!isLocationReady) {
                    showToast("\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902! \u0906\u092a\u0915\u0947 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u0938\u094d\u0925\u093e\u0928 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0964");
                } else if (currentTimeHour >= 6 && currentTimeHour <= 17) {
                    // Editing needs the server, so it is refused offline.
                    if (isNetworkAvailable()) {
                        editKhasraFromServer();
                    } else
                        showAlert(getString(R.string.please_check_your_internet_connection), "");
                } else {
                    showAlert(this, "\u092b\u0938\u0932 \u0938\u0930\u094d\u0935\u0947\u0915\u094d\u0937\u0923 \u0915\u093e\u0930\u094d\u092f \u092a\u094d\u0930\u093e\u0924\u0903 6 \u0938\u0947 \u0938\u093e\u092f\u0902 6 \u092c\u091c\u0947 \u0924\u0915 \u0939\u0940 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948.", false);
                }

                break;

            case R.id.btn_no_change:
                // Confirms that nothing changed on this khasra; on yes the current season is
                // written for it.
                noChangeAlert("क्या इस खसरे की जानकारी में कोई परिवर्तन नहीं है ?", strKhasraNumber, strKhasraID);
                break;

            case R.id.btn_upload:
                // The label set by changeUploadText decides the path: the upload string resource
                // uploads directly, any other label may first ask about diversion.
                if (btnUpload.getText().toString()
                        .equalsIgnoreCase(getResources().getString(R.string.upload))) {
                    checkAndUpload();
                } else {

                    // A private khasra with a crop marked for diversion shows the diversion dialog; otherwise upload directly
                    dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
                    // Crop ids are quoted and joined for an IN-style query, for example ids C1 and
                    // C2 give "'C1','C2'".
                    String listId = "";
                    ArrayList<SavedCropDto> allSavedCrop = dbHelper.getAllAddedMainCrop(strKhasraID, "");
                    for(int i = 0; i < allSavedCrop.size(); i++){
                        listId +=  "'"+allSavedCrop.get(i).getCropid() + "'";
                        if(i< allSavedCrop.size()-1){
                            listId +=  ",";
                        }
                    }
                    boolean iscropIdDiverted = dbHelper.isCropIdForDiversion(listId);
                    // Only a private khasra holding a crop marked for diversion goes through the
                    // diversion dialog.
                    if (dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber) && iscropIdDiverted) {
                        dialogIsDiversion(strVillageCode,strKhasraNumber);
                    } else {
                        checkAndUpload();
                    }
                }
                break;

            case R.id.btn_issue_report:
                // An empty mobile number is replaced by a placeholder of ten zeros in the field.
                if (strMobile.equalsIgnoreCase("")) {
                    edtMobile.setText("0000000000");
                }

                String total = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);

                String area =  dbHelper.getSowingAreaFromKhasraId(strKhasraID,"");
                // An issue report is allowed only before any area is sown; otherwise an alert asks
                // for the other entries to be removed first.
                if(Double.parseDouble(area) == 0)
                {
                    showReportIssueAlert(total);
                }
                else {
                    showAlert("इस खसरे में अन्य प्रविष्टि हो चुकी है यदि आप विसंगति रिपोर्ट देना चाहते हैं तो इस खसरे से सम्बंधित अन्य प्रविष्टि हटाएँ|", "");
                }

                break;

            case R.id.btn_history:
                // Fetches other girdavari sources for this khasra from the server and shows them.
                GetGirdavari_OtherSource();
                break;
        }

    }

    /*
     * Open Crop Entering screen after reset for Khasra(s)
     * */
    private void openCropEntryAct(ArrayList<SavedCropDto> patwariCropList) {
        intent = new Intent(this, SelectCropTypeActivity.class);
        intent.putExtra("KHASRA_ID", strKhasraID);
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("strKhasraNo", strKhasraNumber);
        // Defaults to the first row, then each row in category "Seasonal" overrides it, so the
        // last seasonal row wins. The list must not be empty.
        intent.putExtra("CROP_NAME", patwariCropList.get(0).getCropname());
        intent.putExtra("CROP_AREA", patwariCropList.get(0).getAreainhact());

        for (SavedCropDto mCropDto : patwariCropList) {
            if (mCropDto.getCropcategory().equals("Seasonal")) {
                intent.putExtra("CROP_NAME", mCropDto.getCropname());
                intent.putExtra("CROP_AREA", mCropDto.getAreainhact());
            }
        }
        intent.putExtra("TYPE_TAG", "Seasonal");
        intent.putExtra("LAND_TYPE", strLandType);
        intent.putExtra("BTN_TAG", btnTag);
        intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
        // This path always opens the crop screen as not geo-tagged.
        intent.putExtra("IS_GEOTAG", false);

        startActivity(intent);
    }

    /*
     * Open the 12-number entry screen for the Khasra
     * */
    private void open12NumberAct() {
        intent = new Intent(this, Entry12Activity.class);
        intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("FARMER_NAME", strFarmerName);
        intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
        intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
        intent.putExtra("VILLAGE_NAME", strVillageName);
        intent.putExtra("KHASRA_ID", strKhasraID);
        // The 12-number button's tag is passed as the entry type.
        intent.putExtra("TYPE_TAG", "" + btn12NoEntry.getTag());
        intent.putExtra("LAND_TYPE", strLandType);
        // The farthest distance for the khasra is read from the database and passed on.
        intent.putExtra("FARTHEST_DISTANCE", dbHelper.getFarthenDistance(strKhasraID));
        startActivity(intent);
    }

    /*
     * Input Custom Confirmation Dialog
     * */
    private void showConfirmationDialog(final String tag) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("पुष्टि करें")
                .setMessage("क्या आप व्यपवर्तित भूमि में फसल की जानकारी दर्ज करना चाहते हैं ?")
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Only yes continues to the crop screen; no just closes the dialog.
                        switchToAddCropScreen(tag);
                    }
                })
                .setNegativeButton("नहीं", null).create();
        dialog.show();
    }

    private void showConfirmationDialogForSelfSurvey(final String tag, final ArrayList<SavedCropDto> kisanCropList) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(tag)
                .setMessage("इस खसरे को पहले ही पुनरावलोकन हेतु सर्वेयर के पास भेजा जा चुका है, क्या फिर भी आप खसरे की Geo-Tag गिरदावरी स्वयं से करना चाहते हैं ?")
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();

                        // Yes runs the reject flow (action 3) so that this device can survey the
                        // khasra itself; no closes the screen.
                        showAlert(getUserId_2(), 3, strVillageCode, strKhasraNumber, "Reject", kisanCropList);
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FilledKhasraDetailActivity.this.finish();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Switch to Add-Crop for Khasra Screen
     *
     * @param tag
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
        // Passes the switch state, so the crop screen knows whether a geo-tag is needed.
        intent.putExtra("IS_GEOTAG", IS_GEOTAG);
        intent.putExtra("FARTHEST_DISTANCE", dbHelper.getFarthenDistance(strKhasraID));
        startActivity(intent);
    }

    private void checkAndUpload() {
        uploadSelectedKhasra(strKhasraNumber);
    }

    private void uploadSelectedKhasra(String mKhasraNo) {
        // Wraps the number in single quotes for the database lookups, for example 12/1 becomes
        // '12/1'.
        final String khasraList2 = "'" + mKhasraNo + "'";
        if (khasraList2 != null && !khasraList2.equalsIgnoreCase("")) {
            // Collects the khasra's rows and starts the upload.
            insertCropDetail(khasraList2);
        } else {
            Toast.makeText(getApplicationContext(), "अपलोड करने हेतु खसरा चुने", Toast.LENGTH_LONG).show();
        }
    }

    public void felloLandDialog() {
        // Pre-filled purpose; inIt clears this setting, so each visit starts empty.
        encDetail = Utility.getSetting(this, "fellowDiscrepancy", "");

        isSpinnerTouched = false;
        getLayoutInflater();
        sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_fellow_land);
        Button btnNonCrop = sheet.findViewById(R.id.btn_non_crop);
        CardView cardEnchroachment = sheet.findViewById(R.id.card_enchrochment);
        EditText edtNonCropInput = sheet.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = sheet.findViewById(R.id.edt_land_area);
        btn_capture_img_fellow = sheet.findViewById(R.id.btn_capture_img_fellow);
        // Cleared before the remaining area is filled in below.
        edtLandArea.setText("");
        spinEnchroachment = sheet.findViewById(R.id.spin_enchroacment);
        Spinner spinAreaUnit = sheet.findViewById(R.id.spin_area_unit);
        Spinner spinDiversionItems = sheet.findViewById(R.id.spin_diversion_items);
        spinCropType = sheet.findViewById(R.id.spin_crop_type);
        final TextView txtRemainingArea = sheet.findViewById(R.id.txt_remaining_area);
        LinearLayout linearMain = sheet.findViewById(R.id.layout_diversion);
        LinearLayout linearDiversionType = sheet.findViewById(R.id.linear_diversion_type);
        final RadioGroup radioGroupDiversion = sheet.findViewById(R.id.radio_group_diversion);
        final RadioGroup radioGroupFarming = sheet.findViewById(R.id.radio_group_farming);
        RadioButton radioButton;
        final EditText edtRentAmount = sheet.findViewById(R.id.edt_rent_amount);
        linearDiversionType.setVisibility(View.GONE);
        String encDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        String getRentAmount = "" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber);
        edtRentAmount.setText(getRentAmount);
        if (encDiverted.equalsIgnoreCase("YES")) {
            radioButton = radioGroupFarming.findViewById(R.id.radio_farming);
        }


        // Choosing non-farming needs the user at the khasra when its coordinates exist; otherwise
        // the choice is undone, the sheet is closed and the distance is shown.
        radioGroupFarming.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedIds) {
                int Id = group.getCheckedRadioButtonId();
                final RadioButton radioButton = group.findViewById(Id);

                if ((Id == R.id.radio_non_farming) && (isCoordinatesAvailable && !isLocationCorrect)) {
                    radioButton.setChecked(false);
                    sheet.dismiss();
                    showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString() + " कृपया खसरे के स्थान पर पहुचें");
                    return;
                }

                // Farming clears the permission and rent fields and hides the diversion section;
                // non-farming shows it.
                if (radioButton.getText().equals(FilledKhasraDetailActivity.this.getResources().getString(R.string.diversion_farming))) {
                    linearDiversionType.setVisibility(View.GONE);
                    encAddress = "";
                    encFatherName = "";
                }
                if (radioButton.getText().equals(FilledKhasraDetailActivity.this.getResources().getString(R.string.diversion_non_farming))) {
                    linearDiversionType.setVisibility(View.VISIBLE);
                }
            }
        });


        radioGroupDiversion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radioGroupDiversion.findViewById(checkedId);
                String encPermissionTitle = radioButton.getText().toString();

                // The rent field is shown only for the permitted option.
                if (encPermissionTitle.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    edtRentAmount.setVisibility(View.VISIBLE);
                } else {
                    edtRentAmount.setVisibility(View.GONE);
                }
            }
        });


        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                //Do Nothing
            }
        });


        // The free-text input is filtered by Utility.filter.
        edtNonCropInput.setFilters(new InputFilter[]{Utility.filter});


        String khasraIdList = "";
        double roundRemainingArea = 0;
        // Builds the quoted, comma-separated id list, for example ids 101 and 102 give
        // "'101','102'".
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraIdList = khasraIdList + (i == 0 ? "" : ",") + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            roundRemainingArea = 0;
        }
        // From the added-crop list only the intent's khasra counts. Remaining area is total minus
        // sown, rounded to three decimals: total 1.2 and sown 0.45 give 750 after scaling, so
        // 0.75.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            khasraIdList = "'" + strKhasraID + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdList);
            double totalArea = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'"));


            double roundRemainingArea1 = ((totalArea - Double.parseDouble(sowingArea)) * 1000);
            double roundRemainingAreaInHect = (Math.round(roundRemainingArea1)) / 1000.0;
            txtRemainingArea.setText("" + roundRemainingAreaInHect);

            edtLandArea.setText("" + roundRemainingAreaInHect);

            roundRemainingArea = (Math.round(roundRemainingArea1)) / 1000.0;
            txtRemainingArea.setText("" + roundRemainingArea);

            // IsAreaAvailable is false only when total and sown are exactly equal.
            if (totalArea == Double.parseDouble(sowingArea)) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        String strTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraIdList);


        //**************************************For One khasra Selection ****************************************************
        if (KhasraListAdapter.selectedList.size() == 1) {
            khasraIdList = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdList);
            double totalArea = Double.parseDouble(strTotalArea);
            double roundRemainingArea1 = ((totalArea - Double.parseDouble(sowingArea)) * 1000);
            double roundRemainingAreaInHect = (Math.round(roundRemainingArea1)) / 1000.0;
            txtRemainingArea.setText("" + roundRemainingAreaInHect);
            edtLandArea.setText("" + roundRemainingAreaInHect);

            roundRemainingArea = (Math.round(roundRemainingArea1)) / 1000.0;
            txtRemainingArea.setText("" + roundRemainingArea);
            if (totalArea == Double.parseDouble(sowingArea)) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }


//**************************************For Multiple khasra Selection ****************************************************


        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {

                khasraIdList = khasraIdList + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                roundRemainingArea = 0;
            }
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdList);
            double totalArea = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraIdList));
            double roundRemainingArea1 = ((totalArea - Double.parseDouble(sowingArea)) * 1000);
            double roundRemainingAreaInHect = (Math.round(roundRemainingArea1)) / 1000.0;
            txtRemainingArea.setText("" + roundRemainingAreaInHect);
            edtLandArea.setText("" + roundRemainingAreaInHect);
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            roundRemainingArea = (Math.round(roundRemainingArea1)) / 1000.0;
            txtRemainingArea.setText("" + roundRemainingArea);
            if (totalArea == Double.parseDouble(sowingArea)) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }


        // Index 0 is hectares and index 1 metres; the submit handler relies on this order.
        String[] ITEMS = new String[]{getResources().getString(R.string.hactare), getResources().getString(R.string.meter)};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this,
                android.R.layout.simple_spinner_dropdown_item);
        adapter.addAll(ITEMS);
        spinAreaUnit.setAdapter(adapter);
        spinAreaUnit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the spinner handle the touch normally, while the touch
                // marks later selections as the user's own.
                isSpinnerTouched = true;
                return false;
            }
        });
        spinAreaUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View arg1, int position,
                                       long arg3) {

                // Ignores the selection reported without a touch, so the area is not converted on
                // opening.
                if (!isSpinnerTouched) {
                    return;
                }
                String Unit = adapter.getItemAtPosition(position).toString();

                if (Unit.equalsIgnoreCase(getResources().getString(R.string.hactare))) {

                    // Converts square metres back to hectares, for example 7500 gives 0.75.
                    double hectUnit = Double.parseDouble(edtLandArea.getText().toString()) / 10000.0;
                    edtLandArea.setText("" + hectUnit);
                    edtLandArea.setTag("" + hectUnit);

                }
                if (Unit.equalsIgnoreCase(getResources().getString(R.string.meter))) {
                    // Hectares to square metres with ten decimals, for example 0.75 gives
                    // 7500.0000000000.
                    double hectToMeterArea = Double.parseDouble(edtLandArea.getText().toString()) * 10000.0;
                    String strFormatted = String.format("%.10f", hectToMeterArea);

                    edtLandArea.setText("" + strFormatted);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        setEnchroachmentSpinner();

        // Fills the use-type spinner from fixed category and type strings; whether area remains
        // changes the list.
        setNonCropTypePatternSpinner("12 Number", "\u092a\u095c\u0924", IsAreaAvailable, "" + roundRemainingArea, linearMain);


        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                //Do nothing
            }
        });

        btnNonCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String msg;
                String strNonCrpDetail = edtNonCropInput.getText().toString();

                int position = spinAreaUnit.getSelectedItemPosition();
                // With metres selected the text is converted to hectares with three decimals, for
                // example 7500 gives "0.750", so strSowingLandArea is always in hectares.
                if (position == 0) {
                    strSowingLandArea = edtLandArea.getText().toString();
                } else {

                    String strhectamToMeter = "";

                    double hectUnit = Double.parseDouble(edtLandArea.getText().toString()) / 10000.0;
                    strhectamToMeter = String.format("%.3f", hectUnit);
                    strSowingLandArea = "" + strhectamToMeter;

                }
                strCropType = spinCropType.getSelectedItem().toString();

                // A blank type or the placeholder item blocks saving.
                if (strCropType.equalsIgnoreCase("") || (strCropType.equalsIgnoreCase("प्रकार चुनें"))) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                    return;
                }


                // Rejects an empty area and the exact text "0.0".
                if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    if (strSowingLandArea.equalsIgnoreCase("0.0")) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                        return;
                    }
                }


                // The purpose is required while its layout is visible, and non-farming use also
                // needs a captured photo.
                if (linearMain.getVisibility() == View.VISIBLE) {
                    if (radioGroupFarming.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                        return;
                    }

                    int selectedId = radioGroupFarming.getCheckedRadioButtonId();
                    RadioButton radioButton = radioGroupFarming.findViewById(selectedId);
                    encDetail = radioButton.getText().toString();

                    if (encDetail.equalsIgnoreCase(FilledKhasraDetailActivity.this.getString(R.string.diversion_non_farming))) {
                        if (pictureImagePath.equalsIgnoreCase("")) {
                            showToast("कृपया फोटो कैप्चर करें");
                            return;
                        }
                    }
                }


                if (linearDiversionType.getVisibility() == View.VISIBLE) {
                    if (radioGroupDiversion.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                        return;
                    }

                    int selectedId = radioGroupDiversion.getCheckedRadioButtonId();
                    RadioButton radioButton = radioGroupDiversion.findViewById(selectedId);
                    encAddress = radioButton.getText().toString();
                }
                // Non-farming use or permitted diversion needs a non-farm type from the spinner
                // and, when the rent field is visible, a non-zero rent.
                if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming))
                        || encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {

                    if (spinDiversionItems.getSelectedItemPosition() == 0) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृषि भिन्न प्रयोजन का प्रकार चुने", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        encName = spinDiversionItems.getSelectedItem().toString();

                        if (edtRentAmount.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(edtRentAmount.getText())) {
                                Toast.makeText(FilledKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Double rentAmount = Double.parseDouble(edtRentAmount.getText().toString());
                            if (rentAmount == 0.0) {
                                Toast.makeText(FilledKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        encFatherName = edtRentAmount.getText().toString();
                    }

                }


                // Only khasras from the added-crop list or the khasra list save here; for other
                // sources the click saves nothing.
                if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                    // The area is rounded to three decimals before saving.
                    roundTotalAreaOfSelectedKhasra = (Math.round(Double.parseDouble(strSowingLandArea) * 1000.0)) / 1000.0;
                    strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                    CropDetailDto iCrop = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String strTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                    String sowingArea1 = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                    double roundRemainingArea = Double.parseDouble(strTotalArea) - Double.parseDouble(sowingArea1);
                    // Compares the total with remaining plus sown, both rounded to three decimals;
                    // for total 1.2 and sown 0.45 that is 0.75 plus 0.45, so equal, and the save
                    // check runs.
                    if (Double.compare(Math.round((Double.parseDouble(strTotalArea)) * 1000.0) / 1000.0, Math.round((roundRemainingArea + Double.parseDouble(sowingArea1)) * 1000.0) / 1000.0) == 0) {

                        msg = "डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है";
                        double enterCropArea = Double.parseDouble(strSowingLandArea);
                        String enterCropsowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                        if (enterCropsowingArea.equalsIgnoreCase("")) {
                            enterCropsowingArea = "0.0";
                        }
                        // New sown total rounded to five decimals. With 0.45 sown, entering 0.75
                        // gives 1.2, which is allowed; 0.8 gives 1.25, which is above 1.2 and
                        // rejected.
                        double Area = (Math.round((Double.parseDouble(enterCropsowingArea) + enterCropArea) * 100000.0)) / 100000.0;


                        if (enterCropArea > Area) {
                            showAlert(msg, "");
                        } else if (Area > Double.parseDouble(strTotalArea)) {
                            showAlert(msg, "");
                        } else {
                            long id = setDto(landRecordDto, iCrop, roundTotalAreaOfSelectedKhasra);
                            if (id > 0) {
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                sheet.dismiss();
                                // Refreshes the list and buttons in place instead of leaving the
                                // screen.
                                onResumeEvent();
                            } else
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    //***************For one khasra *****************
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            // A single selection saves the entered area unrounded and returns to
                            // the khasra list.
                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            CropDetailDto iCrop = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String strTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                            String sowingArea1 = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                            double roundRemainingArea = Double.parseDouble(strTotalArea) - Double.parseDouble(sowingArea1);
                            if (Double.compare(Math.round((Double.parseDouble(strTotalArea)) * 1000.0) / 1000.0, Math.round((roundRemainingArea + Double.parseDouble(sowingArea1)) * 1000.0) / 1000.0) == 0) {
                                double enterCropArea = Double.parseDouble(strSowingLandArea);
                                String enterCropsowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                if (enterCropsowingArea.equalsIgnoreCase("")) {
                                    enterCropsowingArea = "0.0";
                                }
                                double Area = (Math.round((Double.parseDouble(enterCropsowingArea) + enterCropArea) * 100000.0)) / 100000.0;
                                if (enterCropArea > Area) {
                                    msg = "डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है";
                                    showAlert(msg, "");
                                } else if (Area > Double.parseDouble(strTotalArea)) {
                                    msg = "डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है";
                                    showAlert(msg, "");
                                } else {
                                    if (setDto(landRecordDto, iCrop, enterCropArea) <= 0) {
                                        Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent1 = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                    intent1.putExtra("VILLAGE_NAME", strVillageName);
                                    // CLEAR_TOP returns to the existing list screen instead of
                                    // stacking a new one.
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent1);
                                }
                            }
                        }

                        //**************For each khasra**********************


                        else {
                            boolean allSaved = true;
                            // Each selected khasra gets its own row; one failed insert makes the
                            // whole action report an error, though rows already inserted remain.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto iCrop = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                if (setDto(landRecordDto, iCrop, 0.0) <= 0) allSaved = false;

                            }
                            if (!allSaved) {
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent1 = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                            intent1.putExtra("VILLAGE_NAME", strVillageName);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent1);
                        }
                    }
                }


            }
        });

        btn_capture_img_fellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same area and type checks as submit, so a photo is taken only for an entry that
                // could be saved.
                if (spinAreaUnit.getSelectedItemPosition() == 0) {
                    strSowingLandArea = edtLandArea.getText().toString();
                } else {

                    String strhectamToMeter = "";

                    double hectUnit = Double.parseDouble(edtLandArea.getText().toString()) / 10000.0;
                    strhectamToMeter = String.format("%.3f", hectUnit);
                    strSowingLandArea = "" + strhectamToMeter;

                }

                strCropType = spinCropType.getSelectedItem().toString();


                if (strCropType.equalsIgnoreCase("") || (strCropType.equalsIgnoreCase("प्रकार चुनें"))) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                    return;
                }

                if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // An area that cannot be parsed counts as 0 and is refused.
                    double d_strSowingLandArea = 0;
                    try {
                        d_strSowingLandArea = Double.parseDouble(strSowingLandArea);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    if (d_strSowingLandArea == 0) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // The photo is skipped when the area would push the sown total above the khasra
                // area.
                if (isAreaFilledWrong()) {
                    return;
                }
                initiateCamera(1);
            }
        });

        sheet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        sheet.show();
    }


    private boolean isAreaFilledWrong() {
        // The khasra's area for its quoted id; the entered area is added to what is already sown.
        String strMultipleKhasaraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
        double strCurretnLandArea = Double.parseDouble(strSowingLandArea);
//get pre inserted area
        String strPreInsertedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strPreInsertedArea.equalsIgnoreCase("")) {
            strPreInsertedArea = "0.0";
        }
        // Rounded to five decimals, for example 0.45 plus 0.75 gives 1.2. Above the khasra area
        // the entry is refused.
        double TotalArea = strCurretnLandArea + Double.parseDouble(strPreInsertedArea);
        // round to five decimal places
        TotalArea = Math.round(TotalArea * 100000.0) / 100000.0;

        // True only when the existing sown area is negative.
        if (strCurretnLandArea > TotalArea) {
            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
            return true;
        } else if (TotalArea > Double.parseDouble(strMultipleKhasaraArea)) {
            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
            return true;
        }

        return false;
    }

    private void setNonCropTypePatternSpinner(String category, String type, boolean IsAreaAvailable, String strLatLong,
                                              LinearLayout layoutDiversion) {

        ArrayAdapter mArrayAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item);
        // Maps crop ids to display names; the spinner shows the names and the selection is mapped
        // back to an id.
        final HashMap mList = dbHelper.get12NoTypes(category, type, IsAreaAvailable);
        // Read from the database, so it can differ from the strLandType field.
        final String strLandType = dbHelper.getLandTypeOfKhasra(strKhasraID);

        mArrayAdapter.addAll(mList.values());
        spinCropType.setAdapter(mArrayAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedCrop = spinCropType.getSelectedItem().toString();
                // The first key whose name equals the selection becomes strCropId; with duplicate
                // names the order of the map's key set decides.
                List<Object> lstCropId = FilledKhasraDetailActivity.getKeysFromValue(mList, selectedCrop);
                strCropId = lstCropId.get(0).toString();
                dbHelper.getCropIdFromCropName("12 Number", "\u092a\u095c\u0924",
                        "\u0930\u200d\u093f\u0915\u094d\u200d\u0924 \u092d\u0942\u092e\u200d\u093f");
                // Land typed "शासकीय" hides the diversion section.
                if (strLandType.equalsIgnoreCase("शासकीय")) {
                    layoutDiversion.setVisibility(View.GONE);
                } else {
                    layoutDiversion.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    private void setEnchrochmentSpinner(String category, String type, boolean IsAreaAvailable) {
        ArrayAdapter mArrayAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item);

        // Item 0 is a placeholder, so only positions above 0 set strCropId.
        mArrayAdapter.add("प्रकार चुनें");
        final HashMap mList = dbHelper.get12NoTypes(category, type, IsAreaAvailable);
        mArrayAdapter.addAll(mList.values());
        spinEnchroachmentPurpose.setAdapter(mArrayAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String selectedCrop = spinEnchroachmentPurpose.getSelectedItem().toString();
                    List<Object> lstCropId = FilledKhasraDetailActivity.getKeysFromValue(mList, selectedCrop);
                    strCropId = lstCropId.get(0).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    public static List<Object> getKeysFromValue(Map<?, ?> map, Object value) {
        List<Object> keyIterator = new ArrayList<>();
        // Every key whose value equals the given one is collected, in key-set order. For {C1=A,
        // C2=B} and B the result is [C2]; no match gives an empty list, on which callers' get(0)
        // throws.
        for (Object key : map.keySet()) {
            if (map.get(key).equals(value)) {
                keyIterator.add(key);

            }

        }
        return keyIterator;
    }

    private long setDto(LandRecordDto landRecordDto, CropDetailDto cropDetailDto, double getAreaIsHect) {
        SavedCropDto savedCropDto = new SavedCropDto();

        // The crop id comes from strCropId, not from cropDetailDto, so the spinner must have set
        // it before.
        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropDetailDto.getCropnameh());
        savedCropDto.setCroptype(cropDetailDto.getCroptype());
        savedCropDto.setCropcategory(cropDetailDto.getCropcategory());
        savedCropDto.setCroppattern(cropDetailDto.getCroppattern());
        // A single-crop row: sowing sequence 1 and a zero mix ratio.
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio("0-0-0");

        // The source screen chooses the area. From the added-crop list the photo path is also
        // stored, with two empty slots after it in the image list.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            savedCropDto.setAreainhact(getAreaIsHect + "");
            savedCropDto.setCropImageBase(pictureImagePath);
            String imageArray = pictureImagePath + ",,";
            savedCropDto.setCrop_image(imageArray);
        }
        if (ACTIVITY.equalsIgnoreCase(FilledKhasraDetailActivity.class.getSimpleName())) {
            savedCropDto.setAreainhact(getAreaIsHect + "");
        }
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity") && KhasraListAdapter.selectedList.size() == 1) {
            savedCropDto.setAreainhact(getAreaIsHect + "");
        }
        // For this case the area is the land record's full area, not the argument.
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() > 1) {
            savedCropDto.setAreainhact(landRecordDto.getArea());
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
        savedCropDto.setFkhasaraarea(landRecordDto.getArea() + "");
        savedCropDto.setSeason(dbHelper.getCurrentSeason());
        savedCropDto.setFaddress("");
        // The SIM1 identifier is used unless it is empty, in which case SIM2 is used.
        savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);

        if (edtMobile.getText() != null || !edtMobile.getText().equals("")) {
            strMobile = edtMobile.getText().toString();
        }

        savedCropDto.setFmobileno(strMobile);
        savedCropDto.setIsupload("No");

        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        // User type maps to the introducedby code: PATWARI to P, LOCALUSER to L, a type containing
        // "Tehsildar" to T, any other to S.
        if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            savedCropDto.setIntroducedby("P");
        } else if (registrationDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            savedCropDto.setIntroducedby("L");
        } else if (registrationDto.getUsertype().contains("Tehsildar")) {
            savedCropDto.setIntroducedby("T");
        } else {
            savedCropDto.setIntroducedby("S");
        }

        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        savedCropDto.setVeriety(strVariety);
        // A random UUID, also used as the sub-crop id; the crop id argument does not change it.
        String strUniqueCropId = generatedCropUniqueId(strCropId);
        savedCropDto.setUniquecropid(strUniqueCropId);
        savedCropDto.setUniquesubcropid(strUniqueCropId);
        savedCropDto.setKhasraid(landRecordDto.getKhasraid());
        savedCropDto.setIrrigationsystem(irrigationResource);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");
        savedCropDto.setPmobileno(registrationDto.getUsermobile() + "");
        // The user id is stored in faadharno; setCropList shows it as who made the entry.
        savedCropDto.setFaadharno(registrationDto.getUserId());
        savedCropDto.setKhasraorder(landRecordDto.getKhasraorder());
        savedCropDto.setLandtype(landRecordDto.getLandtype());
        savedCropDto.setCropsowingmonth(strSowingMonth);
        savedCropDto.setCropsowingyear(strSowingYear);
        // Latest fix or photo coordinates at the time of saving.
        savedCropDto.setLatitude(strCurrentLatitude);
        savedCropDto.setLongitude(strCurrentLongitude);
        savedCropDto.setEnchroachment(encchroachment);
        savedCropDto.setEncname(encName);
        savedCropDto.setEncfatherName(encFatherName);
        savedCropDto.setEncaddress(encAddress);
        savedCropDto.setEncdetail(encDetail);

        Timestamp tsCurrentDateTime = new Timestamp(System.currentTimeMillis());
        // java.sql.Timestamp text, as date, time and fractional seconds.
        savedCropDto.setTimestamp(tsCurrentDateTime.toString());

        // The returned row id counts as success when greater than 0. The refresh flag makes
        // AddedCropListFragment reload.
        long Id = dbHelper.insertAddedRecord(savedCropDto, "");
        AddedCropListFragment.isRefresh = true;
        return Id;

    }

    public String generatedCropUniqueId(String cropId) {
        String uniqueCropId = UUID.randomUUID().toString();
        return uniqueCropId;
    }

    public void insertCropDetail(String mKhasraNo) {
        String strImeiNo = "";

        RegistrationDto registrationDetail = dbHelper.getRegistrationDetail();
        String usermobile = registrationDetail.getUsermobile();

        if (registrationDetail.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1)) {
            strImeiNo = AppSplash.imeiSIM2;
        } else {
            strImeiNo = AppSplash.imeiSIM1;
        }
        multipleUserList = new ArrayList<>();

        String seasonInfo = "";
        String adminInfo = "";
        String deviceInfo = "";
        String giradminData = "";
        String girTranData = "";

        // The argument is split on commas; each part is a quoted khasra number and yields one
        // UploadDataDto.
        for (int j = 0; j < mKhasraNo.split(",").length; j++) {
            ArrayList<SavedCropDto> mList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, mKhasraNo.split(",")[j], "");
            for (int i = 0; i < mList.size(); i++) {
                String distrorcode = mList.get(i).getDistrorcode();
                String tehrorcode = mList.get(i).getTehrorcode();
                String ricirclecode = mList.get(i).getRicirclecode();
                String halkanumber = mList.get(i).getHalkanumber();
                String villrorcode = mList.get(i).getVillrorcode();
                String bhucode = mList.get(i).getBhucode();
                String fname = mList.get(i).getFname();
                // '#' is the field separator, so it is removed from the name; the encroachment
                // texts are passed through Utility.stripSeparators.
                if (fname.contains("#")) {
                    fname = fname.replace("#", "");
                }
                String flandrecordid = mList.get(i).getFlandrecordid();
                String imeino = mList.get(i).getImeino();
                String fmobileno = mList.get(i).getFmobileno();
                // A missing farmer mobile ("0" or empty) is taken from the mobile field.
                if (fmobileno.equalsIgnoreCase("0") || fmobileno.equalsIgnoreCase("")) {
                    fmobileno = edtMobile.getText().toString();
                }
                String usertype = registrationDetail.getUsertype();
                String userId = registrationDetail.getUserId();
                if (userId == null || userId.equalsIgnoreCase("")) {
                    userId = dbHelper.getRegistrationDetail().getUserId();
                }
                String faddress = mList.get(i).getFaddress();
                String fkhasarano = mList.get(i).getFkhasarano();
                String fkhasaraarea = mList.get(i).getFkhasaraarea();
                String croptype = mList.get(i).getCroptype();
                String cropid = mList.get(i).getCropid();
                String cropname = mList.get(i).getCropname();
                String areainhact = mList.get(i).getAreainhact();

                try {
                    double v = Double.parseDouble(areainhact);
                    // A negative area is sent as "0.0"; an area that cannot be parsed is sent
                    // unchanged.
                    if (v < 0) {
                        areainhact = "0.0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String season = mList.get(i).getSeason();
                String fsamgrano = mList.get(i).getFsamgrano();
                String sitr_id = mList.get(i).getSitr_id();
                String croppattern = mList.get(i).getCroppattern();
                String sowingmethod = mList.get(i).getSowingmethod();
                String veriety = mList.get(i).getVeriety();
                String cropcategory = mList.get(i).getCropcategory();
                String uniquecropid = mList.get(i).getUniquecropid();
                String uniquesubcropid = mList.get(i).getUniquesubcropid();

                String uploadby = "";
                // Unlike setDto, a Tehsildar user is sent as "S" here.
                if (usertype.equalsIgnoreCase("LOCALUSER")) {
                    uploadby = "L";
                } else if (usertype.equalsIgnoreCase("PATWARI")) {
                    uploadby = "P";
                } else {
                    uploadby = "S";
                }

                String accepted_status = mList.get(i).getAccepted_status();
                String khasraid = mList.get(i).getKhasraid();
                String irrigationsystem = mList.get(i).getIrrigationsystem();
                String source_ip = mList.get(i).getSource_ip();
                String pmobileno = mList.get(i).getPmobileno();
                String appversion = mList.get(i).getAppversion();
                String khasraorder = mList.get(i).getKhasraorder();
                String landtype = mList.get(i).getLandtype();
                String cropsowingseq = mList.get(i).getCropsowingseq();
                String cropsowingmonth = mList.get(i).getCropsowingmonth();
                String cropsowingyear = mList.get(i).getCropsowingyear();
                String latitude = mList.get(i).getLatitude();
                String longitude = mList.get(i).getLongitude();
                String mixcropratio = mList.get(i).getMixcropratio();
                String cropPurpose = mList.get(i).getCropPurpose();
                String irrigationPattern = mList.get(i).getIrrigationPattern();
                String encProofdata = "";
                String iseuparbhav = mList.get(i).getIseuparbhav();
                if (iseuparbhav == null) {
                    iseuparbhav = "";
                }
                if (iseuparbhav.equalsIgnoreCase("null")) {
                    iseuparbhav = "";
                }
                String enchroachment = mList.get(i).getEnchroachment();
                String encname = Utility.stripSeparators(mList.get(i).getEncname());
                String encfatherName = Utility.stripSeparators(mList.get(i).getEncfatherName());
                String encaddress = Utility.stripSeparators(mList.get(i).getEncaddress());
                String mIsGovEntry = btnTag;
                String tbltimestamp = mList.get(i).getTimestamp();

                // The first row also builds the header: device info, season, district code and the
                // '#'-joined admin data with the version and push token.
                if (i == 0) {
                    RegistrationDto userDetailForSeasonInfo = dbHelper.getRegistrationDetail();
                    String delimeter = "#";
                    String season1 = dbHelper.getCurrentSeason();

                    deviceInfo = userDetailForSeasonInfo.getUsermobile()
                            + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;
                    seasonInfo = season1;
                    adminInfo = distrorcode;
                    giradminData = (distrorcode + delimeter + tehrorcode + delimeter + ricirclecode + delimeter + halkanumber + delimeter + bhucode + delimeter + usermobile + delimeter
                            + AppSplash.imeiSIM1 + delimeter
                            + AppSplash.imeiSIM2 + delimeter + "5.0.3" + delimeter + strGcmToken + delimeter
                            + userDetailForSeasonInfo.getUsertype() + delimeter + userDetailForSeasonInfo.getUserId());


                    // Field order is positional; inserting a field moves every later field for
                    // whoever splits on '#'.
                    girTranData = (fmobileno + delimeter + userId + delimeter + flandrecordid + delimeter + fname + delimeter + khasraid + delimeter
                            + fkhasarano + delimeter + khasraorder + delimeter + fkhasaraarea + delimeter + landtype + delimeter + uploadby + delimeter + uniquecropid + delimeter + cropid + delimeter + cropcategory + delimeter + croptype + delimeter + cropname + delimeter
                            + areainhact + delimeter + croppattern + delimeter + sowingmethod + delimeter + veriety + delimeter + irrigationsystem
                            + delimeter + cropsowingseq + delimeter + cropsowingmonth + delimeter + cropsowingyear + delimeter + latitude + delimeter +
                            longitude + delimeter + mixcropratio + delimeter + cropPurpose + delimeter + irrigationPattern + delimeter + encProofdata + delimeter + iseuparbhav + delimeter + enchroachment
                            + delimeter + encname + delimeter + encfatherName + delimeter + encaddress + delimeter + mIsGovEntry + delimeter + tbltimestamp);

                } else {
                    // Later rows are appended after a '$', for example two rows give row1$row2
                    // with '#' inside each row.
                    girTranData = (girTranData + "$" + fmobileno + "#" + userId + "#" + flandrecordid + "#" + fname + "#" + khasraid + "#"
                            + fkhasarano + "#" + khasraorder + "#" + fkhasaraarea + "#" + landtype + "#" + uploadby + "#" + uniquecropid + "#" + cropid + "#" + cropcategory + "#" + croptype + "#" + cropname + "#"
                            + areainhact + "#" + croppattern + "#" + sowingmethod + "#" + veriety + "#" + irrigationsystem
                            + "#" + cropsowingseq + "#" + cropsowingmonth + "#" + cropsowingyear + "#" + latitude + "#" +
                            longitude + "#" + mixcropratio + "#" + cropPurpose + "#" + irrigationPattern + "#" + encProofdata + "#" + iseuparbhav + "#" + enchroachment
                            + "#" + encname + "#" + encfatherName + "#" + encaddress + "#" + mIsGovEntry + "#" + tbltimestamp);
                }
            }

            UploadDataDto uploadDataDto = new UploadDataDto();
            uploadDataDto.setUdeviceinfo(deviceInfo);
            uploadDataDto.setSeasoninfo(seasonInfo);
            uploadDataDto.setUadmininfo(adminInfo);
            uploadDataDto.setGiradmindata(giradminData);
            uploadDataDto.setGirtrandata(girTranData);
            uploadDataDto.setImagepath("");
            multipleUserList.add(uploadDataDto);
        }

        // Without a network an alert explains and closes the screen when confirmed.
        if (isNetworkAvailable()) {
            postFarmerCropInfo(multipleUserList);
        } else {
            String msg = "कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें";
            showUploadAlert(msg);
        }
    }

    private void checkUserLocation(String strCurrentLatitude, String strCurrentLongitude) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            // Sends the current point and the village code to a separate geo service that tests
            // whether the point lies in the village.
            object.put("currentLat", strCurrentLatitude);
            object.put("currentLong", strCurrentLongitude);
            object.put("villageLGD", strVillageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        showProgress();
        new RestClient(getApplicationContext(), "https://geoportal.example/GetVillageInfoOfPoint/RestServiceImpl.svc/").getWebService()
                .CheckPointWithVillage(Utility.convertJsonToRequestBody(object))
                .enqueue(new Callback<CheckPointWithVillageResponse>() {
                    @Override
                    public void onResponse(Call<CheckPointWithVillageResponse> call, Response<CheckPointWithVillageResponse> response) {
                        dismissProgress();
                        CheckPointWithVillageResponse responseMessage = response.body();
                        if (responseMessage != null) {
                            try {
                                // Only a code of "200" with a type other than "true" blocks the
                                // upload; any other code or a null body uploads anyway.
                                if (responseMessage.getResponseCode().equalsIgnoreCase("200")) {
                                    if (responseMessage.getResponseType().equals("true")) {
                                        postFarmerCropInfo(multipleUserList);
                                    } else {
                                        showAlert(FilledKhasraDetailActivity.this, "डिजिटल क्रॉप सर्वे  करने हेतु कृपया चुने हुए गाँव की सीमा के अंदर जाएँ ", false);
                                    }
                                } else {
                                    postFarmerCropInfo(multipleUserList);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            postFarmerCropInfo(multipleUserList);
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckPointWithVillageResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Connected means an active network that reports isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showUploadAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.information));
        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Closing the alert marks the crop list for refresh and leaves the screen.
                        AddedCropListFragment.isRefresh = true;
                        finish();
                    }
                });


        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }


    private String getTimeStamp() {
        String currentDateTimeString = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Returns null only when formatting throws.
            currentDateTimeString = dateFormat.format(new Date());
            Log.i("time :", "" + currentDateTimeString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentDateTimeString;
    }

    @Override
    public void resultInsertCrop(ArrayList<String> mResponse) {
        for (int i = 0; i < mResponse.size(); i++) {
            String string = mResponse.get(i);
            if (string != null) {
                try {
                    JSONObject jsonObject = null;
                    String strResponseMessage, strReturnCode;

                    jsonObject = new JSONObject(string);
                    strResponseMessage = jsonObject.getString("ResponseMessage");
                    // Only a "Success" message is read further; other messages are skipped
                    // silently.
                    if (strResponseMessage.equals("Success")) {
                        jsonObject = jsonObject.getJSONObject("ResMessage");
                        strReturnCode = jsonObject.getString("ReturnCode");
                        // Code 110 marks the rows uploaded, sets their introducedby to "P", shows
                        // the server text and queues UploadImageWorker for the images.
                        if (strReturnCode.equalsIgnoreCase("110")) {
                            String mLandOwnerId = jsonObject.getString("LandOwnerID");
                            dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, mLandOwnerId, "Yes");
                            dbHelper.updateIntroducedByForFarmerEntryInFarmerCropTbl(strVillageCode, strKhasraNumber,
                                    "P");

                            showUploadAlert(jsonObject.getString("ReturnMsg"));
                            // Upload the pending crop images in the background
                            OneTimeWorkRequest workRequest =
                                    new OneTimeWorkRequest.Builder(UploadImageWorker.class)
                                            .build();
                            WorkManager.getInstance().enqueue(workRequest);
                        } else if (strReturnCode.equalsIgnoreCase("111")) {
                            // Codes 111 and 112 offer a logout; every other code only shows the
                            // server text.
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "logout");
                        } else if (strReturnCode.equalsIgnoreCase("112")) {
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "logout");
                        } else if (strReturnCode.equalsIgnoreCase("113")) {
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "");
                        } else if (strReturnCode.equalsIgnoreCase("114")) {
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "");
                        } else if (strReturnCode.equalsIgnoreCase("115")) {
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "");
                        } else if (strReturnCode.equalsIgnoreCase("301")) {
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "");
                        } else {
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "");
                        }
                    }
                } catch (Exception e) {
                    String message = "डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें";
                    showUploadAlert(message);
                }
            }


        }

    }


    public void insertUpdateStatus(String alertMsg, final String status) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // "logout" starts the server logout call, and the dialog closes in either
                        // case.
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

    public void enchroachmentDialog(String Headertxt) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        final View dialogview = getLayoutInflater().inflate(R.layout.dialog_encroachment, null);
        alertDialog.setView(dialogview);
        final AlertDialog dialog2 = alertDialog.create();
        LinearLayout linear_dept_list = (LinearLayout) dialogview.findViewById(R.id.linear_dept_list);
        TextView txtheading = (TextView) dialogview.findViewById(R.id.txtheading);
        Button addbtn = (Button) dialogview.findViewById(R.id.btnAdd);
        final EditText edtName = (EditText) dialogview.findViewById(R.id.edt_name);
        final EditText edt_land_area = (EditText) dialogview.findViewById(R.id.edt_land_area);
        final EditText edtEnchUse = (EditText) dialogview.findViewById(R.id.edt_enchro);

        txtheading.setText(Headertxt);
        spinEnchroachmentPurpose = (Spinner) dialogview.findViewById(R.id.spin_encroachment);
        spinDeptName = (Spinner) dialogview.findViewById(R.id.spin_dept_name);
        TextView txt_remaining_area = (TextView) dialogview.findViewById(R.id.txt_remaining_area);


        // The DatabaseHelper methods named after multiple khasra ids take ids wrapped in single
        // quotes and separated by commas.
        String strMultipleKhasraID = "";
        // Quoted and comma-joined ids, for example "'101','102'".
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            strMultipleKhasraID = strMultipleKhasraID + (i == 0 ? "" : ",") + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }


        // From the added-crop list the remaining area is clamped at 0, so a sown area above the
        // total shows 0.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");

            strMultipleKhasraID = "'" + strKhasraID + "'";
            String strSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strMultipleKhasraID);
            String strTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'");

            double TotalArea = Double.parseDouble(strTotalArea);
            double SowingArea = Double.valueOf(strSowingArea);

            double roundOff_remaining_area = (TotalArea - SowingArea);
            double remaining_area = Math.round(roundOff_remaining_area * 1000.0) / 1000.0;

            if (TotalArea == SowingArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if (remaining_area < 0) {
                remaining_area = 0;
            }
            txt_remaining_area.setText("" + remaining_area);
            edt_land_area.setText("" + remaining_area);
        }


        // This is computed once and used by the single selection branch.
        String strTarea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, strMultipleKhasraID);

        // One selected khasra becomes the current strKhasraID and gets its own remaining area.
        if (KhasraListAdapter.selectedList.size() == 1) {

            strMultipleKhasraID = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            String strSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strMultipleKhasraID);

            double SelectedKhasraArea = Double.parseDouble(strTarea);
            double SowingArea = Double.valueOf(strSowingArea);

            double roundOff_Khasra_area = (SelectedKhasraArea - SowingArea);
            double remaining_area = Math.round(roundOff_Khasra_area * 1000.0) / 1000.0;

            txt_remaining_area.setText("" + remaining_area);

            if (remaining_area < 0) {
                remaining_area = 0;
            }
            txt_remaining_area.setText("" + remaining_area);
            edt_land_area.setText("" + remaining_area);
            if (SelectedKhasraArea == SowingArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        if (KhasraListAdapter.selectedList.size() > 1) {

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                strMultipleKhasraID += ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String strSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strMultipleKhasraID);

            double SelectedKhasraArea = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, strMultipleKhasraID));
            double SowingArea = Double.valueOf(strSowingArea);

            double roundOff_Khasra_area = (SelectedKhasraArea - SowingArea);
            double remaining_area = Math.round(roundOff_Khasra_area * 1000.0) / 1000.0;
            // With several khasras the area is fixed, so the field is not editable
            edt_land_area.setClickable(false);
            edt_land_area.setFocusable(false);
            if (SelectedKhasraArea == SowingArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if (remaining_area < 0) {
                remaining_area = 0;
            }
            txt_remaining_area.setText("" + remaining_area);
            edt_land_area.setText("" + remaining_area);
        }

        // Fills the purpose spinner from the encroachment types in the database.
        setEnchrochmentSpinner("12 Number", "अतिक्रमण", IsAreaAvailable);

        // The fixed list of four encroachment uses goes into the same purpose spinner.
        ArrayList<String> list_item = setEnchroachmentData();

        setEnchTypeSpinner(list_item);


        dialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strName = edtName.getText().toString();
                strSowingLandArea = edt_land_area.getText().toString();
                strUse = edtEnchUse.getText().toString();
                strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                strDeptName = spinDeptName.getSelectedItem().toString();

                // Name, use and purpose are required, and the area must not be empty; the purpose
                // check compares against the placeholder added in setEnchTypeSpinner.
                if (strName.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "अतिक्रमण करने वाले का नाम लिखें", Toast.LENGTH_LONG).show();
                } else if (strUse.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "अतिक्रमण का उपयोग लिखें ", Toast.LENGTH_LONG).show();

                } else if (strEnchPurpose.equalsIgnoreCase("उद्देश्य")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "अतिक्रमण का उद्देश्य लिखें ", Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया अतिक्रमण क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else {


                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {

                        // Rounded to three decimals before the same sown-area checks as the
                        // fallow-land save.
                        roundTotalAreaOfSelectedKhasra = (Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0);

                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String strKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraID+"'");

                        String sowing_area = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraID+"'");
                        double total_area = Double.parseDouble(strKhasraArea);
                        double save_sowing_area = Double.parseDouble(sowing_area);
                        double remain_area_calc = total_area-save_sowing_area;
                        double roundup_remaining_area = Math.round(remain_area_calc * 1000.0) / 1000.0;

                        double roundup_remaining_area_calc = (Math.round((roundup_remaining_area+save_sowing_area) * 1000.0) / 1000.0);
                        double roundup_khasra_total_Area = ((Math.round(total_area * 1000.0)) / 1000.0);
                        if (Double.compare(roundup_khasra_total_Area, roundup_remaining_area_calc) == 0) {

                            double entered_sowing_area = Double.parseDouble(strSowingLandArea);
                            String khasra_sowing_land_area = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            if (khasra_sowing_land_area.equalsIgnoreCase("")) {
                                khasra_sowing_land_area = "0.0";
                            }
                            double calc_sowing_area = Double.parseDouble(khasra_sowing_land_area);
                            double calc_tot_area = calc_sowing_area + entered_sowing_area;
                            // Existing plus entered area rounded to five decimals; above the
                            // khasra area the entry is refused.
                            double togal_sowing_land_area = Math.round((calc_tot_area) * 100000.0) / 100000.0;
                            if (entered_sowing_area > togal_sowing_land_area) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else if (togal_sowing_land_area > Double.parseDouble(strKhasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {

                                long actionResult = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                if (actionResult > 0) {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                    // A successful save from the added-crop list closes the
                                    // screen.
                                    finish();
                                } else {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();

                                }
                            }

                        }
                    }

                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {

                        // One khasra: saves the entered area unrounded and returns to the list
                        // screen.
                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String strKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraID+"'");

                            String sowing_area = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraID+"'");
                            double total_area = Double.parseDouble(strKhasraArea);
                            double save_sowing_area = Double.parseDouble(sowing_area);
                            double remain_area_calc = total_area-save_sowing_area;
                            double roundup_remaining_area = Math.round(remain_area_calc * 1000.0) / 1000.0;

                            double roundup_remaining_area_calc = (Math.round((roundup_remaining_area+save_sowing_area) * 1000.0) / 1000.0);
                            double roundup_khasra_total_Area = ((Math.round(total_area * 1000.0)) / 1000.0);
                            if (Double.compare(roundup_khasra_total_Area, roundup_remaining_area_calc) == 0) {

                                double entered_sowing_area = Double.parseDouble(strSowingLandArea);
                                String khasra_sowing_land_area = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                if (khasra_sowing_land_area.equalsIgnoreCase("")) {
                                    khasra_sowing_land_area = "0.0";
                                }
                                double calc_sowing_area = Double.parseDouble(khasra_sowing_land_area);
                                double calc_tot_area = calc_sowing_area + entered_sowing_area;
                                double togal_sowing_land_area = Math.round((calc_tot_area) * 100000.0) / 100000.0;
                                if (entered_sowing_area > togal_sowing_land_area) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else if (togal_sowing_land_area > Double.parseDouble(strKhasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else {

                                    if (setDto(landRecordDto, cropDetailDto, entered_sowing_area) <= 0) {
                                        Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intentBack = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                    intentBack.putExtra("VILLAGE_NAME", strVillageName);
                                    intentBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                    startActivity(intentBack);
                                }

                            }

                        } else {

                            boolean allSaved = true;
                            // Several khasras: a row for each, then an error toast if any insert
                            // failed.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {

                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);


                                if (setDto(landRecordDto, cropDetailDto, 0) <= 0) allSaved = false;


                            }
                            if (!allSaved) {
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intentBack = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                            intentBack.putExtra("VILLAGE_NAME", strVillageName);
                            intentBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivity(intentBack);
                        }
                    }


                }


            }
        });
        dialog2.show();
    }

    private void setEnchTypeSpinner(ArrayList<String> list_item) {

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        // Item 0 is the placeholder that the add button rejects.
        dataAdapter.add("उद्देश्य");
        dataAdapter.addAll(list_item);
        spinEnchroachmentPurpose.setAdapter(dataAdapter);

        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Keeps strEnchPurpose in step with the selection; the add button also reads
                    // the spinner directly.
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    // Sets department data
    private void setEnchDeptSpinner(ArrayList<String> mList) {
        ArrayAdapter cropEnchroachmentAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        // Item 0 is a department placeholder, so only positions above 0 set strDeptName.
        cropEnchroachmentAdapter.add("विभाग का नाम ");
        cropEnchroachmentAdapter.addAll(mList);
        spinDeptName.setAdapter(cropEnchroachmentAdapter);
        spinDeptName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    strDeptName = spinDeptName.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // Sets data in Encroachment TextList
    private ArrayList<String> setEnchroachmentData() {
        // Fixed list of four encroachment uses.
        ArrayList<String> listEnchroachment = new ArrayList<>();
        listEnchroachment.add("कृषि कार्य");
        listEnchroachment.add("व्यावसायिक उपयोग");
        listEnchroachment.add("रहवासी उपयोग");
        listEnchroachment.add("अन्य उपयोग");
        return listEnchroachment;
    }

    private ArrayList<String> setDepartmentData() {
        // Fixed list of departments, with a catch-all entry last.
        ArrayList<String> listEnchroachment = new ArrayList<>();
        listEnchroachment.add("शिक्षा विभाग");
        listEnchroachment.add("महिला एवं बाल विकास");
        listEnchroachment.add("वन विभाग");
        listEnchroachment.add("जल संसाधन");
        listEnchroachment.add("सिंचाई");
        listEnchroachment.add("लोक निर्माण");
        listEnchroachment.add("दूर संचार");
        listEnchroachment.add("गृह /पुलिस");
        listEnchroachment.add("अन्य");
        return listEnchroachment;
    }

    // Alert msg for checking no change in khasra
    public void noChangeAlert(String alertMsg, final String strKhasraNo, final String strKhasraID) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setTitle("पुष्टि करें");
        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Writes the current season for the khasra; on success the upload label is
                        // set again through changeUploadText.
                        long status = dbHelper.updateSeason(strVillageCode, strKhasraNo, dbHelper.getCurrentSeason());
                        if (status > 0) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            changeUploadText();
                        } else {
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    ///////////////////////////////////////// ENCHROACHMENT DIALOG //////////////////////////////////////
    private void setEnchroachmentSpinner() {
        final ArrayAdapter cropEnchroachmentAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        // Item 0 is a placeholder, so list index is position minus 1: position 2 reads element 1.
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        for (CropDetailDto dto : mList) {
            cropEnchroachmentAdapter.addAll(dto.getCropnameh());
        }
        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position != 0) {
                        try {
                            // Stores the shown name as strEnchroachment, which
                            // showEnchroachmentDialog puts first in encString.
                            strEnchroachment = (String) cropEnchroachmentAdapter.getItem(position);
                            mList.get(position - 1).getCropid();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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

    public void showEnchroachmentDialog(String mEnchroachment) {
        final View dialogView = View.inflate(FilledKhasraDetailActivity.this, R.layout.dialog_enchroachment_detail, null);
        final Dialog dialog = new Dialog(FilledKhasraDetailActivity.this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        TextView tvDetail = (TextView) dialogView.findViewById(R.id.tv_detail);
        tvDetail.setText("" + mEnchroachment);
        final EditText edtName = (EditText) dialogView.findViewById(R.id.edt_name);
        final EditText edtFatherName = (EditText) dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = (EditText) dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail = (EditText) dialogView.findViewById(R.id.edt_detail);

        Button btnSave = (Button) dialogView.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strName = edtName.getText().toString();
                String strFName = edtFatherName.getText().toString();
                String strAddress = edtAddress.getText().toString();
                String strDetail = edtDetail.getText().toString();

                // All four fields are required. The dialog closes only when encString has been
                // built.
                if (strName.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (strFName.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (strAddress.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (strDetail.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    encString = strEnchroachment + "#" + strName + "#" + strFName + "#" + strAddress + "#" + strDetail;
                    dialog.cancel();
                }
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Animates the dialog open from a point near the encroachment spinner; that
                // spinner must already be set.
                revealShow(dialogView, true, null);
            }
        });

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {

                // Back plays the reverse animation and dismisses at its end, instead of closing at
                // once.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    return true;
                }
                return false;
            }
        });

        // A transparent window background keeps only the animated view visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

    }

    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        // The radius covers the whole view, for example 300 by 400 pixels gives 500.
        int maxRadius = (int) Math.hypot(w, h);

        if (b) {

            // Centre is the spinner's horizontal middle and 56 pixels below its bottom.
            int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
            int cy = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, maxRadius);

            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {

            int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
            int cy = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;

            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, cx, cy, maxRadius, 0);

            // The dialog is dismissed only after the closing animation ends.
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

    public void showReportIssueAlert(final String strTotakArea) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setTitle("खसरा में विसंगति रिपोर्ट");
        builder.setMessage("यदि इस खसरा के नंबर, भू-स्वामी अथवा रकबा में (नामांतरण,बटवारा,भू-अर्जन आदि के कारण) विसंगति आ रही है तो आप यहाँ से रिपोर्ट कर सकते हैं. रिपोर्ट होने पर इस खसरा की अन्य कोई जानकारी दर्ज नहीं की जा सकेगी एवं इस खसरा को सुधार हेतु चिन्हित कर दिया जायेगा|");
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Confirming opens the report dialog with the khasra's total area.
                        issuesReportDialog(strTotakArea);
                    }
                })
                .setNegativeButton("हटाएँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }


    public void issuesReportDialog(String strTotakArea) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_report_issue, null);
        final Button submit = (Button) dialogView.findViewById(R.id.submit_issue_report);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();

        final TextView txtRemainingArea = (TextView) dialogView.findViewById(R.id.txt_remaining_area);

        // The total area shown becomes the reported area.
        if (strTotakArea != null) {
            txtRemainingArea.setText("" + strTotakArea);
        }

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radio_group);
                EditText etComment = (EditText) dialogView.findViewById(R.id.et_comment);

                // radioButton is null when nothing is checked, which is read as no issue type and
                // blocks submission.
                int checkedId = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) alertDialog.findViewById(checkedId);

                String strComment = etComment.getText().toString();
                // No issue type selected yet
                String strIssueType = radioButton != null ? radioButton.getText().toString() : "";

                strSowingLandArea = txtRemainingArea.getText().toString();
                if (strIssueType.equalsIgnoreCase(""))
                    Toast.makeText(FilledKhasraDetailActivity.this, "समस्या का प्रकार चुनें", Toast.LENGTH_LONG).show();
                else {
                    // From the added-crop list the report is saved as a row whose name, type,
                    // pattern and variety are a fixed issue label.
                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {

                        // Rounded to three decimals, for example 1.23456 becomes 1.235.
                        roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                        roundTotalAreaOfSelectedKhasra = Math
                                .round(roundTotalAreaOfSelectedKhasra * 1000d) / 1000d;

                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);

                        CropDetailDto cropDetailDto = new CropDetailDto();
                        cropDetailDto.setCropnameh("खसरा में बिसंगति");
                        cropDetailDto.setCroptype("खसरा में बिसंगति");
                        cropDetailDto.setCroppattern("खसरा में बिसंगति");
                        cropDetailDto.setCropveriety("खसरा में बिसंगति");
                        cropDetailDto.setCropid("खसरा में बिसंगति");

                        String strAoORevenueAreaSdeo = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String strExistingSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");

                        double existingSowingArea = Double.parseDouble(strExistingSowingArea);

                        double ao = Double.parseDouble(strAoORevenueAreaSdeo);

                        double strDraftSowingArea = ao - existingSowingArea;

                        //  AO_AREA == (Draft Sowing Area + Existing Sowing Area)
                        if (Double.compare(Math.round(ao * 1000d) / 1000d, Math.round((strDraftSowingArea + existingSowingArea) * 1000d) / 1000d) == 0) {
                            //  CHECK 1 Remain khasra sowing area should not greater than total khasra area
                            double currentSetSowingArea = Double.parseDouble(strSowingLandArea);

                            String strTotalExistSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            strTotalExistSowingArea = strTotalExistSowingArea.equalsIgnoreCase("") ? "0.0" : strTotalExistSowingArea;
                            // Existing plus reported area, rounded to five decimals; above the
                            // khasra area the report is refused.
                            double afterAddTotalCrop = Math.round((Double.parseDouble(strTotalExistSowingArea) + currentSetSowingArea) * 100000d) / 100000d;

                            if ((currentSetSowingArea) > afterAddTotalCrop)
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                //  CHECK 2 Exist sowing area not greater than AO Area
                            else if (afterAddTotalCrop > Double.parseDouble(strAoORevenueAreaSdeo))
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            else {
                                long lngInsert = setDto(dto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (lngInsert > 0) {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    // A stored report closes the screen.
                                    finish();
                                } else
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                    // From the khasra list, one khasra is checked against its area, and several
                    // get a row each without the area check.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();

                            LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String strAoORevenueAreaSdeo = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                            String strExistingSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");

                            double existingSowingArea = Double.parseDouble(strExistingSowingArea);

                            double ao = Double.parseDouble(strAoORevenueAreaSdeo);

                            double strDraftSowingArea = ao - existingSowingArea;

                            //  AO_AREA == (Draft Sowing Area + Existing Sowing Area)
                            if (Double.compare(Math.round(ao * 1000d) / 1000d, Math.round((strDraftSowingArea + existingSowingArea) * 1000d) / 1000d) == 0) {
                                double currentSetSowingArea = Double.parseDouble(strSowingLandArea);

                                String strTotalExistSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                strTotalExistSowingArea = strTotalExistSowingArea.equalsIgnoreCase("") ? "0.0" : strTotalExistSowingArea;
                                double afterAddTotalCrop = Math.round((Double.parseDouble(strTotalExistSowingArea) + currentSetSowingArea) * 100000d) / 100000d;

                                if ((currentSetSowingArea) > afterAddTotalCrop)
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                else if (afterAddTotalCrop > Double.parseDouble(strAoORevenueAreaSdeo))
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                else {
                                    setDto(dto, cropDetailDto, currentSetSowingArea);
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                    Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                    intent.putExtra("VILLAGE_NAME", strVillageName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                }
                            }

                        } else {
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                                LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                setDto(dto, cropDetailDto, 0.0);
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

    // Asks to confirm an edit of this khasra on the server. If the edit table has no entries for it yet,
    // the saved records are copied there first, and no confirmation is asked when a correction was already requested.

    private void editKhasraFromServer() {

        // Rows are read before the edit table is checked, so they can be copied into it below.
        ArrayList<SavedCropDto> savedCropDtoArrayList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber, "get_edit");

        // When the edit table already has entries, only confirmation is needed.
        if (dbHelper.checkEntryInEditCropTable(strVillageCode, strKhasraNumber) > 0) {
            showAlert("क्या आप इस खसरे की जानकारी को सर्वर से एडिट करना चाहते हैं?", "edit");

        } else {

            // The first edit copies every saved row into the edit table with the "put_edit" mode.
            for (int i = 0; i < savedCropDtoArrayList.size(); i++) {
                SavedCropDto dto = savedCropDtoArrayList.get(i);
                dbHelper.insertAddedRecord(dto, "put_edit");
            }

            String uploadStatus = dbHelper.getUploadFlagFromEditTbl(strVillageCode, strKhasraNumber);

            // "Yes" means a correction was already requested, so only a toast is shown.
            if (uploadStatus.equalsIgnoreCase("Yes")) {

                Toast.makeText(FilledKhasraDetailActivity.this, "आपके द्वारा इस खसरे में सुधार का निवेदन किया जा चूका है|", Toast.LENGTH_SHORT).show();

            } else {

                showAlert("क्या आप इस खसरे की जानकारी को सर्वर से एडिट करना चाहते हैं?", "edit");

            }


        }

    }

    private JSONObject requestJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            RegistrationDto dto = dbHelper.getRegistrationDetail();
            String userType = "" + dto.getUsertype();
            String userId = "" + dto.getUserId();
            String currentSeason = dbHelper.getCurrentSeason();

            // User type and id joined by '#'; Type is the logout action string.
            jsonObject.put("UserName", userType + "#" + userId);
            jsonObject.put("Type", getString(R.string.action_logout));
            jsonObject.put("seasoninfo", currentSeason);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private void updateLogoutStatus() {
        showProgress();
        RestClient client = new RestClient(getApplicationContext());
        client.getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson())).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                ResponseUpdateLoginLogout logoutResp = response.body();
                if (logoutResp != null) {
                    try {
                        // Response code 104 clears the session; any other code shows the server
                        // message.
                        if (logoutResp.getResponseCode().equalsIgnoreCase("104")) {
                            getLogout();
                        } else {
                            showAlert("" + logoutResp.getResponseMessage(), "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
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

    private void getLogout() {

        // Login flag, database name and user name are cleared before the user-type screen opens.
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");
        intent = new Intent(getApplicationContext(), UserTypeActivity.class);
        startActivity(intent);
        finish();
    }

    private void checkInsideOutSide(double currentLat, double currentLong) {
        boolean isInsideKhasra = true;
        try {
            // Without a khasra polygon the user counts as inside.
            if (polygon != null) {
                // The point is built as x longitude and y latitude in WGS84.
                Point pointCentroid = PointUtils.createPoint(currentLong, currentLat, SpatialReferences.getWgs84());
                isInsideKhasra = CoordinateConversionUtils.getInstance().isPointInsideGeometry(pointCentroid, polygon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("FilledKhasraDetailAct", "isInsideKhasra:" + isInsideKhasra);
        Log.d("FilledKhasraDetailAct", "isCoordinatesAvailable: " + isCoordinatesAvailable);
        // Inside with coordinates is correct, outside with coordinates is not, and without
        // coordinates it counts as correct. distanceCalculationNearest runs after this in the same
        // fix and sets isLocationCorrect again.
        if (isInsideKhasra && isCoordinatesAvailable) {
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
            isLocationCorrect = true;
        }

        else if (!isInsideKhasra && isCoordinatesAvailable) {
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            isLocationCorrect = false;
        } else {
            isLocationCorrect = true;
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
        }
    }

    private void showDistance() {
       ArrayList<AICropListItem> list= dbHelper.getSateliteListData(strVillageCode,strKhasraNumber);
       if (list.size()>0){
           // The first satellite row's confidence flag chooses the distance: "Y" uses the khasra
           // distance, anything else the village distance.
           if (list.get(0).getConfidensePer().equalsIgnoreCase("Y")){
               dialogDistance=txtDifferenceDistance.getText().toString();
               if (Dialoglocation!=null) {
                   Dialoglocation.setText("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
               }
           }else {
               dialogDistance=txtDifDistanceLGD.getText().toString();
               if (Dialoglocation!=null) {
                   Dialoglocation.setText("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
               }
           }
       }
    }

    private void showLocationDistance(double fdistacne) {
        // Shows the distance with two decimals, for example 7.456 shows 7.46. Without coordinates
        // the text is "NA" on red.
        if (isLocationCorrect) {
            txtDifferenceDistance.setText(String.format("%.2f  मीटर ", fdistacne));
        } else if(!isCoordinatesAvailable) {
            txtDifferenceDistance.setText("NA");
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
        }else{
            txtDifferenceDistance.setText(String.format("%.2f  मी.", fdistacne));
        }
    }


    private void villageDistanceCalculation() {
        // Both distances are rounded to two decimals with "#.##", for example 1234.567 becomes
        // 1234.57.
        double stdDistance = Double.parseDouble(strVillageFDistance);
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        double fdistacne = Double.valueOf(decimalFormat.format(Villagedistance));
        double fstddistance = Double.valueOf(decimalFormat.format(stdDistance));

        // Khasra distance is shown from here only when the khasra has no coordinates; the village
        // colour depends on whether the distance is within the farthest distance.
        if (fdistacne <= fstddistance) {
            if (!isCoordinatesAvailable) {
                showLocationDistance(fdistacne);
            }
        } else if (!isCoordinatesAvailable) {
            showLocationDistance(fdistacne);
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
        }else{
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
        }


        // The village text is set from the polygon test: "NA" without a polygon, 0 when inside,
        // else the rounded distance on red.
        if (vilPolygon == null) {
            txtDifDistanceLGD.setText("NA");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
        }
        else if (isVillageLocationCorrect) {
            txtDifDistanceLGD.setText("0.0 मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
        } else {
            txtDifDistanceLGD.setText(fdistacne + " मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
        }

    }

    public double getExtraAllowdDistance(Context con, String Jsonname, String defaultvalue) {
        SharedPreferences settings = con.getSharedPreferences("JSON", MODE_PRIVATE);
        // Empty when nothing is cached; Gson then returns null and the method returns 0 without
        // changing bufferDistance.
        String preName = settings.getString(Jsonname, defaultvalue);
        Gson gson = new Gson();
        AppVersionInfoResponse mResponse = gson.fromJson(preName, AppVersionInfoResponse.class);
        if(mResponse == null || mResponse.equals("")) {
        }
        else {
            if(mResponse != null) {
                SeasonInfo item = mResponse.getSeasonInfo().get(0);
                // The first season entry's distance in metres becomes bufferDistance.
                return bufferDistance = Double.parseDouble(item.getGeotaggingdistanceinmtrs());
            }
        }
        return 0;
    }
    public double getAccuracyDistance(Context con, String Jsonname, String defaultvalue) {
        SharedPreferences settings = con.getSharedPreferences("JSON", MODE_PRIVATE);
        String preName = settings.getString(Jsonname, defaultvalue);
        Gson gson = new Gson();
        AppVersionInfoResponse mResponse = gson.fromJson(preName, AppVersionInfoResponse.class);
        if(mResponse == null || mResponse.equals("")) {
        }
        else {
            if(mResponse != null) {
                AppVersionInfo item = mResponse.getAppVersionInfo().get(0);
                // The first version entry's allowed accuracy; 0 when nothing is cached.
                return Double.parseDouble(item.getAllowed_accuracy());
            }
        }
        return 0;
    }

    public String getGeoTagLevel(Context con, String Jsonname, String defaultvalue) {
        SharedPreferences settings = con.getSharedPreferences("JSON", MODE_PRIVATE);
        String preName = settings.getString(Jsonname, defaultvalue);
        Gson gson = new Gson();
        AppVersionInfoResponse mResponse = gson.fromJson(preName, AppVersionInfoResponse.class);
        if(mResponse == null || mResponse.equals("")) {
        }
        else {
            if(mResponse != null) {
                AppVersionInfo item = mResponse.getAppVersionInfo().get(0);
                // The first version entry's geo-fencing value; "" when nothing is cached.
                return item.getGeo_fensing_mandatory();
            }
        }
        return "";
    }

    private double calcDistance (Location location, LandRecordDto landRecordDto)
    {
        // Also records the fix time, accuracy and coordinates in the shared fields.
        timeStamp=location.getTime();
        accuracy= location.getAccuracy();
        strCurrentLatitude = location.getLatitude() + "";
        strCurrentLongitude = location.getLongitude() + "";
        double Khasralat = centerLtLng.latitude;
        double Khasralong = centerLtLng.longitude;

        // A zero centre means no polygon was built, so 0 is returned.
        if(Khasralat!=0 && Khasralong!=0)
        {
            // geotagging distance calculation
            Location mUserLocation = new Location("");
            mUserLocation.setLatitude(location.getLatitude());
            mUserLocation.setLongitude(location.getLongitude());

            Location mKhasraLocation = new Location("");
            mKhasraLocation.setLatitude(Khasralat);
            mKhasraLocation.setLongitude(Khasralong);

            // Location.distanceTo gives metres between the two points.
            float meterdistance = mUserLocation.distanceTo(mKhasraLocation);
            float kmdistance = mUserLocation.distanceTo(mKhasraLocation) / 1000;
            double distance = Math.round(kmdistance * 1000.0);

            return       meterdistance  ;
        }
        return 0;
    }

    private double calcVillageDistance (Location location, String vlat,String vlong)
    {
        long sleepDate;
        timeStamp=location.getTime();
        // currentTimeHour is derived here from the fix time and drives the working-hours test.
        sleepDate = DateUtil.getSleepTimestampToDate(timeStamp);
        currentTimeHour=sleepDate;
        accuracy= location.getAccuracy();
        strCurrentLatitude = location.getLatitude() + "";
        strCurrentLongitude = location.getLongitude() + "";
        // Rounded values are used only for the zero test, so the "0.00" default returns 0. A
        // coordinate under 0.5 also rounds to 0.
        double Villagelat = Math.round(Double.parseDouble(vlat));
        double Villagelong = Math.round(Double.parseDouble(vlong));

        if(Villagelat!=0 && Villagelong!=0)
        {
            // geotagging distance calculation
            Location mUserLocation = new Location("");
            mUserLocation.setLatitude(location.getLatitude());
            mUserLocation.setLongitude(location.getLongitude());

            Location mVillageLocation = new Location("");
            mVillageLocation.setLatitude(Double.parseDouble(vlat));
            mVillageLocation.setLongitude(Double.parseDouble(vlong));
            // Distance in metres from the unrounded village point.
            float meterdistance = mUserLocation.distanceTo(mVillageLocation);
            float kmdistance = mUserLocation.distanceTo(mVillageLocation) / 1000;
            double distance = Math.round(kmdistance * 1000.0);

            return       meterdistance  ;
        }
        return 0;
    }
    public void postFarmerCropInfo(ArrayList<UploadDataDto> mList) {
        try {

            for (int i = 0; i < mList.size(); i++) {

                // One request per UploadDataDto. Each shows progress and handles its own reply.
                imagepath = mList.get(i).getImagepath();
                json = new JSONObject();

                json.put("udeviceinfo", mList.get(i).getUdeviceinfo());
                json.put("uadmininfo", mList.get(i).getUadmininfo());
                json.put("seasoninfo", mList.get(i).getSeasoninfo());
                json.put("giradmindata", mList.get(i).getGiradmindata());
                json.put("girtrandata", mList.get(i).getGirtrandata());
                // insertCropDetail does not set RequestInfo; putting a null value leaves the key
                // out of the JSON.
                json.put("RequestInfo", mList.get(i).getRequestInfo());

                showProgress();
                RestClient restClient = new RestClient(getApplicationContext());
                Call<InsertCropDataResponse> mService = restClient.getWebService().insertCropData(
                        Utility.convertJsonToRequestBody(json)
                );
                mService.enqueue(new Callback<InsertCropDataResponse>() {
                    @Override
                    public void onResponse(Call<InsertCropDataResponse> call, Response<InsertCropDataResponse> response) {
                        InsertCropDataResponse mResponse = response.body();
                        try {
                            // A null body throws here and ends in the retry alert.
                            if (mResponse.getResponseMessage().equals("Success")) {

                                // Code 110 marks rows uploaded by this screen's village and
                                // khasra, using the land owner id returned for the khasra-level
                                // flag, and queues the image worker.
                                if (mResponse.getResMessage().getReturnCode().equalsIgnoreCase("110")) {
                                    String Khasra_id = mResponse.getResMessage().getLandOwnerID();

                                    dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");

                                    dbHelper.updateUploadStatusFromKhasraId(strVillageCode,
                                            Khasra_id, "Yes");

                                    dbHelper.updateIntroducedByForFarmerEntryInFarmerCropTbl(strVillageCode, strKhasraNumber, "P");

                                    showUploadAlert(mResponse.getResMessage().getReturnMsg());

                                    OneTimeWorkRequest mRequest =
                                            new OneTimeWorkRequest.Builder(UploadImageWorker.class)
                                                    .build();
                                    WorkManager.getInstance().enqueue(mRequest);


                                } else if (mResponse.getResMessage().getReturnCode().equalsIgnoreCase("111")) {
                                    insertUpdateStatus(mResponse.getResMessage().getReturnMsg(), "logout");
                                }else if(mResponse.getResMessage().getReturnCode().equalsIgnoreCase("112")){
                                    insertUpdateStatus(mResponse.getResMessage().getReturnMsg(), "logout");
                                } else if (mResponse.getResMessage().getReturnCode().equalsIgnoreCase("118")) {
                                    showDialogNote(mResponse.getResMessage().getReturnMsg());
                                }

                                else {
                                    insertUpdateStatus(mResponse.getResMessage().getReturnMsg(), "");
                                }
                            }
                        } catch (Exception e) {
                            showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                        }
                        // Progress is dismissed after every handled reply.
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

    private void showDialogNote(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setMessage(title);
        builder.setPositiveButton("सहमत", (dialogInterface, i) -> {

        });
        AlertDialog alert1 = builder.create();
        alert1.show();
    }

    private void getUserLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                android.content.pm.PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Removes any earlier callback first, so repeated resumes do not stack updates.
        stopLocationUpdates();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // High accuracy every 3 s, as the distance checks need precise fixes.
        LocationRequest request = new LocationRequest.Builder(3000)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build();
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                for (Location mLocation : locationResult.getLocations()) {
                    if (mLocation != null) {
                        // A mock fix shows an alert and ends this batch, so isLocationReady stays
                        // false after a resume.
                        if (mLocation.isFromMockProvider()) {
                            showAlert(FilledKhasraDetailActivity.this, "कृपया MOCK लोकेशन निष्क्रिय करें", true);
                            return;
                        } else {
                            isLocationReady = true;

                            LandRecordDto khasraInfoFromLandRecord = dbHelper.getKhasraInfoFromLandRecord(strVillageCode, strKhasraID);
                            // The khasra distance goes into a static field of
                            // SelectCropTypeActivity.
                            SelectCropTypeActivity.distance = calcDistance (mLocation, khasraInfoFromLandRecord);

                            // The village point is refreshed from the cache, falling back to the
                            // last GeoJSON vertex.
                            getVillageFarthestDistFromCache();
                            Villagedistance = calcVillageDistance(mLocation,strVillageLatitude,strVillageLongitude);

                            // Latitude and longitude are cut to six decimals, for example
                            // 23.1234567 becomes 23.123457.
                            DecimalFormat decimalFormat = new DecimalFormat("#.######");
                            double lat = Double.valueOf(decimalFormat.format(Double.parseDouble(strCurrentLatitude)));
                            double longi = Double.valueOf(decimalFormat.format(Double.parseDouble(strCurrentLongitude)));

                            txtKhasraLocation.setText(khasraInfoFromLandRecord.getLatitude() + " - " + khasraInfoFromLandRecord.getLongitude());
                            updateFragmentLocation(mLocation);

                            Log.d("FilledKhasraDetailAct", "Current lat: " + lat + " long: " + longi);

                            // This test runs before the buffer test, which sets isLocationCorrect
                            // last.
                            checkInsideOutSide(lat, longi);

                            DecimalFormat df2 = new DecimalFormat("#.##");
                            btnAccuracy.setText(df2.format(accuracy)+"");
                            // At most 100 metres counts as good accuracy.
                            if(accuracy<=100){
                                accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#007800")));
                            }else {accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce001f")));}
                            // Accepts points within bufferDistance metres of the boundary.
                            distanceCalculationNearest(new LatLng(lat, longi), bufferDistance );
                            Log.d("FilledKhasraDetailAct", "Current lat: " + lat + " long: " + longi + "buffer Distance: " + bufferDistance);
                            // The village test uses the unrounded coordinates.
                            isVillageLocationCorrect=isInsideVillage(mLocation.getLatitude(),mLocation.getLongitude());
                            villageDistanceCalculation();
                            showDistance();
                        }

                    }
                }
            }
        };
        // A null Looper delivers callbacks on the calling thread's looper, here the main thread,
        // so the views can be updated directly.
        mFusedLocationClient.requestLocationUpdates(request, locationCallback, null);
    }
    private void updateFragmentLocation(Location location){
        // Only a visible map fragment gets the text, latitude and longitude with the fix time.
        if (showSelectedKhasraMap!=null && showSelectedKhasraMap.isVisible()){
            String location_temp = location.getLatitude() + " - " +location.getLongitude()+" ("+ DateUtil.getTimestampToDate(timeStamp)+")";
            Log.d("FilledKhasraDetailAct", "Current lat: " + location_temp + " long: ");
            showSelectedKhasraMap.updateLocationText(location_temp);
        }
    }


    @Override
    public void onParentLatLongUpdated(double[] longitudes, double[] latitudes) {

        // The fragment sends longitudes first; they are swapped to latitudes first.
        setPolygonFromLatLong(latitudes,longitudes);
    }

    private void distanceCalculationNearest(LatLng latLng, double thresholdMeters) {
        boolean isInsideKhasraPolygon = false;
        try {

            // Distance from the point to the boundary list within the threshold.
            double distance = CoordinateConversionUtils.getInstance().isPointInsideGeometryBuffer(latLng,latLngList,thresholdMeters);
            SpatialReference spatialReference = SpatialReferences.getWgs84();
            Point p = PointUtils.createPoint(latLng.longitude, latLng.latitude, spatialReference);
            isInsideKhasraPolygon = CoordinateConversionUtils.getInstance().isPointInsideGeometry(p, polygon);

            // Outside the polygon, a point still counts as inside when within the threshold: with
            // 20 m, 15 m is accepted and 25 m is refused.
            if (!isInsideKhasraPolygon) {
                isInsideKhasraPolygon = (distance <= thresholdMeters);
                showLocationDistance(distance);
            } else {
                double differenceKhasra = 0;
                showLocationDistance(differenceKhasra);
            }

            // Without khasra coordinates this makes isLocationCorrect false; onClick only checks
            // it at level "K".
            if (isCoordinatesAvailable==false){
                isLocationCorrect = false;
            } else if(isInsideKhasraPolygon){
                txtDifferenceDistance.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                isLocationCorrect = true;
            }else {
                txtDifferenceDistance.setBackgroundColor(ContextCompat.getColor(this, R.color.app_light_red));
                isLocationCorrect = false;
            }
        } catch (Exception e) {
            // Any exception counts as correctly placed, so entry is not blocked.
            isLocationCorrect = true;
            txtDifferenceDistance.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            e.printStackTrace();
        }
        Log.d("FilledKhasraDetailAct", "isInsideKhasraPolygon : " + isInsideKhasraPolygon);
        Log.d("FilledKhasraDetailAct", "geoTagLevel : " + geoTagLevel);
        Log.d("FilledKhasraDetailAct", "isCoordinatesAvailable : " + isCoordinatesAvailable);
    }



    private void stopLocationUpdates() {
        // Both must exist, as updates may never have started.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onDeleteButtonClick(View itemView) {
        TextView txtIsUpload=itemView.findViewById(R.id.txt_is_upload);
        String strIsUpload=txtIsUpload.getText().toString();

        TextView txtCropUniqueId=itemView.findViewById(R.id.txt_crop_unique_id);
        String strCropIdCrop=txtCropUniqueId.getText().toString();

        TextView txtEncDetail=itemView.findViewById(R.id.txt_enc_detail);
        txtEncDetail.getText().toString();

        // Only the upload flag decides here; the long-press path also needs an empty encroachment
        // detail.
        if (strIsUpload.equalsIgnoreCase("No")){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("चेतावनी !!");
            builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
            // Add the buttons
            builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String strStatus=dbHelper.deleteAddedCropRecord(strIsUpload,strCropIdCrop,"");
                    showToast(strStatus);
                    dialog.dismiss();
                    // Rebuilt from the database and the buttons recomputed, as the sown area has
                    // shrunk.
                    ArrayList<SavedCropDto> savedAddedMainCropList=dbHelper.getAllAddedMainCrop(strKhasraID,"");
                    cropListAdapter=new CropListAdapter(FilledKhasraDetailActivity.this,savedAddedMainCropList);
                    cropListView.setAdapter(cropListAdapter);
                    showAICropAlert();
                    cropListAdapter.notifyDataSetChanged();
                    visibilityOn();//it is for update visibility
                    if (!strLandType.equalsIgnoreCase("शासकीय")){
                        card12No.setVisibility(View.VISIBLE);
                    }
                }
            });
            builder.setNegativeButton("नहीं", (dialogInterface, i) -> dialogInterface.dismiss());
            builder.show();
        }
        else {
            showToast("सहमति उपरांत फसल को नहीं हटाया जा सकता");
        }
    }

    private void GetGirdavari_OtherSource() {
        JSONObject paramObject = null;
        try {
            paramObject = new JSONObject();
            // The server looks up other girdavari sources by village code and khasra number.
            paramObject.put("Bhucode", strVillageCode);
            paramObject.put("KhasraNumber", strKhasraNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgress();
        Call<GetGirdavariOnKhasraResponse> mCall = new RestClient(getApplicationContext()).getWebService().GetGirdavari_OtherSource(Utility.convertJsonToRequestBody(paramObject));
        mCall.enqueue(new Callback<GetGirdavariOnKhasraResponse>() {
            @Override
            public void onResponse(Call<GetGirdavariOnKhasraResponse> call, Response<GetGirdavariOnKhasraResponse> response) {
                dismissProgress();
                GetGirdavariOnKhasraResponse girdavariRes = response.body();
                if (girdavariRes != null) {
                    try {
                        // A valid body opens the two-list dialog; a null body shows an error
                        // alert.
                        showAICropAlert(girdavariRes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert(getString(R.string.error_occured), "");
                }
            }

            @Override
            public void onFailure(Call<GetGirdavariOnKhasraResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    private void showAICropAlert(GetGirdavariOnKhasraResponse girdavariRes) {
        ArrayList<AICropListItem> AICroplist = new ArrayList<>();
        ArrayList<SavedCropDto> kisanCropList = new ArrayList<>();
        ArrayList<SavedCropDto> AICroplists = girdavariRes.getGirdawariInfoGIS();
        kisanCropList = girdavariRes.getGirdawariInfoKisan();
        // Server GIS rows are converted to AICropListItem for the satellite list.
        AICroplist = changeAICropModel(AICroplists);

        showDialogWithFarmerGirdavari(AICroplist,kisanCropList);
    }

    private ArrayList<AICropListItem> changeAICropModel(ArrayList<SavedCropDto> mList) {
        ArrayList<AICropListItem> aiCropListItems = new ArrayList<>();
        for (SavedCropDto savedCropDto : mList) {
            AICropListItem aiCropListItem = new AICropListItem();
            aiCropListItem.setCropName(savedCropDto.getCropname());
            aiCropListItem.setCropId(savedCropDto.getCropid());
            aiCropListItem.setVillageCode(savedCropDto.getVillrorcode());
            // Khasra number is taken from the server row's faadharno field, area from areainhact.
            aiCropListItem.setKhasraNo(savedCropDto.getFaadharno());
            aiCropListItem.setArea(savedCropDto.getAreainhact());
            aiCropListItems.add(aiCropListItem);
        }
        return aiCropListItems;
    }

    private void showDialogWithFarmerGirdavari(final ArrayList<AICropListItem> AICroplist, final ArrayList<SavedCropDto> kisanCropList) {
        View view = View.inflate(this, R.layout.dialog_view_girdawari_details, null);
        final Dialog mBottomSheetDialog = new Dialog(this);
        mBottomSheetDialog.setContentView(view);
        RecyclerView recyclerGIR = view.findViewById(R.id.recyclerGIR);
        RecyclerView recyclerAI = view.findViewById(R.id.recyclerAI);
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> mBottomSheetDialog.dismiss());
        TextView no_data_kisan = view.findViewById(R.id.txt_kisanNodata);
        TextView no_data_ai = view.findViewById(R.id.txt_satteliteNodata);
        TextView input_name = view.findViewById(R.id.input_name);
        TextView input_khasra_no = view.findViewById(R.id.input_khasra_no);
        TextView area = view.findViewById(R.id.input_area);
        // Header shows total area, khasra number with village code, and farmer name.
        area.setText("क्षेत्र (हे.)- " + strKhasraTotalArea);
        input_khasra_no.setText("खसरा नंबर- " + strKhasraNumber +" [LGD -"+strVillageCode+"]");
        input_name.setText("नाम- " + strFarmerName);
        // An empty list shows its no-data label instead of an adapter.
        if (kisanCropList.size() != 0) {
            recyclerGIR.setAdapter(new KisanListAdapter(this, kisanCropList));
        } else {
            no_data_kisan.setVisibility(View.VISIBLE);
        }
        if (AICroplist.size() != 0) {
            recyclerAI.setAdapter(new AIListAdapter(this, AICroplist));
        } else {
            no_data_ai.setVisibility(View.VISIBLE);
        }
        mBottomSheetDialog.setOnCancelListener(dialog -> mBottomSheetDialog.dismiss());
        if (kisanCropList.size() == 0 && AICroplist.size() == 0) {
            mBottomSheetDialog.hide();
        }
        mBottomSheetDialog.show();
    }

    private boolean isInsideVillage(double latCorr,double longCorr){
        boolean isInsideVillage=false;
        try {
            // No village polygon, or any exception, counts as inside, so village checks pass.
            if(vilPolygon!=null){
                SpatialReference spatialReference = SpatialReferences.getWgs84();
                // The point is built as x longitude and y latitude, as for the khasra.
                Point p =PointUtils.createPoint(longCorr,latCorr, spatialReference);
                isInsideVillage = CoordinateConversionUtils.getInstance().isPointInsideGeometry(p,vilPolygon);
                Log.d("FilledKhasraDetailAct","isInsideVillage :"+isInsideVillage);
            }
            else {
                isInsideVillage=true;
                Log.d("FilledKhasraDetailAct","isInsideVillage : Polygon not available");
            }
        } catch (Exception e){
            isInsideVillage=true;
            Log.d("FilledKhasraDetailAct","isInsideVillage : Polygon not available");
            e.printStackTrace();
        }
        return isInsideVillage;
    }


    private void setVillagePolygonLatLong(){
        try {
            // Latitudes and longitudes come from the cached village GeoJSON; the polygon takes
            // longitudes first. A failure leaves vilPolygon null.
            String[] latLngList = createLatLngListVill(strVillageCode);
            double[] latitudes = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLngList[0]);
            double[] longitudes = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLngList[1]);
            vilPolygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(longitudes, latitudes, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private String[] createLatLngListVill(String villageCode) {
        String coordinates = "";
        List<List<Double>> xyList = Utility.getVillageGeoJson(this, (villageCode + "GeoJson"), coordinates);
        Log.e(villageCode + "Get GeoJson ", "Get Successfully");
        String[] latLng = {"", ""};
        // Each GeoJSON pair is x then y, so index 1 is latitude. Example [[77.1,23.2],[77.3,23.4]]
        // gives "23.2,23.4," and "77.1,77.3,".
        for (List<Double> xy : xyList) {
            tempLat = xy.get(1);
            tempLong = xy.get(0);
            latLng[0] += tempLat + ",";
            latLng[1] += tempLong + ",";

        }
        return latLng;
    }

    private void initiateCamera(int photoNo) {
        try {
            // Requests storage write permission with code 50 when missing, but opens the camera
            // right away without waiting for the answer.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectImageFromCamera();
    }

    private void selectImageFromCamera() {
        Intent captureIntent = new Intent(this, CameraCropCaptureActivity.class);
        // Image name built by Utility.generateImageName from strCropId, single-crop type and the
        // number 1.
        captureIntent.putExtra("IMAGE_NAME", Utility.generateImageName(strCropId, CropType.SINGLE_CROP, this, 1));
        captureIntent.putExtra("CROP_NAME", spinCropType.getSelectedItem().toString());
        // Area and crop name go with the capture, and "NCD" is sent as the crop type.
        captureIntent.putExtra("CROP_TYPE", "NCD");
        captureIntent.putExtra("CROP_AREA", strSowingLandArea);
        startActivityForResult(captureIntent, REQUEST_CODE_CAMERA);
    }
    //set portrait image
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    String imagePath = data.getExtras().getString("IMAGE_NAME", "");
                    String number = "";
                    if (imagePath != null) {
                        // The character after the first underscore is the photo number; for
                        // "abc_1x" it is "1". Without an underscore indexOf gives -1, so the first
                        // character is taken.
                        int position = imagePath.indexOf("_");
                        number = imagePath.substring((position + 1), (position + 2));
                    }
                    // Only photo number 1 becomes the fallow-land photo.
                    if (number.equalsIgnoreCase("1")) {
                        pictureImagePath = imagePath;
                    }
                    // The photo's coordinates replace the current ones, so the saved row carries
                    // the capture point.
                    strCurrentLatitude = data.getExtras().getString("LAT_COOR","");
                    strCurrentLongitude = data.getExtras().getString("LONG_COOR","");

                    Uri uri = Uri.parse(imagePath);
                    // The button shows the captured image; it exists only after felloLandDialog
                    // has opened.
                    btn_capture_img_fellow.setImageURI(uri);
                    break;
            }
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}

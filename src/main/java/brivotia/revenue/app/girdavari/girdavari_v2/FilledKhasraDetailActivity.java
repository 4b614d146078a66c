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

/**
 * Screen for one khasra that already has a girdavari entry. It shows the stored plot polygon on a
 * map, the saved crop list and any remark, and receives callbacks from the crop list, the map
 * fragment and the girdavari dialog.
 */
public class FilledKhasraDetailActivity extends BaseActivity
        implements View.OnClickListener, ResultInsertCrop, CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate, ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {
    private static final String TAG = "FilledKhasraDetailAct";
    public static boolean active = false;
    public static boolean IS_EDIT_REQUEST = false;
    public static boolean isLocationReady = false;
    private static final int LOCATION_CODE = 4;
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    private static final int REQUEST_CODE_CAMERA = 100;
    FloatingActionButton accuracyFab;
    TextView txtCurrentLocation, txtKhasraLocation, txtKhasraNo, txtOwnerName,
            txtSatellite, txtVillageName, txtKhasraArea, btnAccuracy, txtDifferenceDistance, txtDifDistanceLGD;
    TextView btnHistory, Dialoglocation;
    ImageView btn_capture_img_fellow;
    Button btnIssueInKhasra, btn12NoEntry, btnUpload, btnAddSeasonalCrop, btnAddYearly, btnAddFruitsCrop, btnEdit;
    Button btnAddFellowLand, btnNoChanges;
    LinearLayout ll_remark;
    TextView tv_remark;
    private String mUserId;
    ArrayList<UploadDataDto> multipleUserList;
    JSONObject json;
    Polygon polygon, vilPolygon;
    ArrayList<LatLng> latLngList;
    SwitchCompat switchToGeoTag;
    ShowGirdavariDialogFragment fragment;
    ShowSelectedKhasraMap showSelectedKhasraMap;
    CropListAdapter cropListAdapter;
    AlertDialog diversionAlertDialog;
    String imagepath;
    Intent intent;
    LinearLayout linearDiversionType;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient mFusedLocationClient;
    BottomSheetDialog sheet;
    Spinner spinCropType, spinDeptName, spinEnchroachment, spinEnchroachmentPurpose;
    String strDeptName;
    String strFarmerName = "";
    String strKhasraNumber = "";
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
    String KhasraNumber_For_GEOM = "";
    private String geoTagLevel = "";
    private boolean isCoordinatesAvailable = false;
    String selectedPurpose = "";
    String ACTIVITY = "";
    int selectedCount = 0;
    ListView cropListView;
    DatabaseHelper dbHelper;
    String strGcmToken = "";
    String strCropId = "";
    LatLng centerLtLng;
    double roundTotalAreaOfSelectedKhasra = 0.0d;
    boolean IsAreaAvailable = false;
    boolean IS_GEOTAG = false;
    String isGeotagged = "";
    boolean isSpinnerTouched = false;
    Boolean isCropRejected = false;
    String btnTag = "";
    RadioGroup radioGroupFarming;
    EditText edtMobile;
    CardView card12No, cardSeasonal, cardYearly, cardFellowLand, cardFruitCrop;
    LinearLayout linear_distance, linear_entry_by;
    TextView txt_entry_by;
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
    String encString = "";
    String encDetail = "";
    String encAddress = "";
    String encFatherName = "";
    String encName = "";
    String encchroachment = "";
    public String strCurrentLatitude = "";
    public String strCurrentLongitude = "";
    long timeStamp = 0L;
    double accuracy = 0.0d;
    double Villagedistance = 0.0d;
    boolean isLocationCorrect = false;
    boolean isVillageLocationCorrect = false;
    String dialogDistance = "0";
    long currentTimeHour = 0;
    String udeviceinfo = "";
    String uadmininfo = "";
    String seasoninfo = "";
    String giradmindata = "";
    String girtrandata = "";
    String response = "";
    private LocationManager locationManager;
    private String pictureImagePath = "";

    /**
     * Order matters here. inIt must bind the views before anything touches them. getIntentData
     * sets the village code, khasra number and khasra ID that every later lookup uses. The stored
     * polygon must be built before showMpsslrMap, which reads centerLtLng.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filled_khasra_detail);
        inIt();
        btnHistory.setVisibility(View.VISIBLE);
        geoTagLevel = getGeoTagLevel(this, "GetAppVersion", "");
        displayFirebaseRegId();
        getIntentData();
        isCoordinatesAvailable = isCoordinatesAvailable();
        setPolygonFromStoredLatLong();
        setVillagePolygonLatLong();
        setData();
        setCropList();
        setRemark();
        showMpsslrMap(strVillageCode, strKhasraNumber, strKhasraID);
        getExtraAllowdDistance(this, "GetAppVersion", "");
    }

    /**
     * The remark row is shown only when the user action status for this khasra contains T2 or T3.
     * A null or any other status hides it.
     */
    private void setRemark() {
        String remark = "";
        String status = dbHelper.getUserActionOnKhasra(strVillageCode, strKhasraNumber);
        if (status != null && (status.contains("T2") || status.contains("T3"))) {
            remark = dbHelper.getRemarks(strVillageCode, strKhasraNumber);
            ll_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(remark);
        } else {
            ll_remark.setVisibility(View.GONE);
        }
    }

    /**
     * Each farmer crop entry is checked on its own. An entry carrying a base image opens the AI
     * crop alert, and one without goes to updateImageUrl. An empty list does nothing.
     */
    private void setImageUrl() {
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
        // Any exception, such as a missing row or an empty coordinate array, is caught and the
        // method returns false.
        try {
            String[] latLongArray = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
            double[] latList = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLongArray[0]);
            // The check is on the text length of the first latitude. For example, 23.17 gives
            // "23.17" (5 characters, true), 23.1 gives "23.1" (4, false) and 0.0 gives "0.0" (3,
            // false).
            return String.valueOf(latList[0]).trim().length() > 4;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Index 0 of the stored pair holds latitudes and index 1 holds longitudes. If any check fails,
     * polygon, latLngList and centerLtLng keep whatever values they had before.
     */
    private void setPolygonFromStoredLatLong() {
        try {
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

            if (latArray.length != lonArray.length) {
                Log.e(TAG, "Latitude and longitude arrays must be of equal length");
                return;
            }

            polygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(latArray, lonArray, 0);
            latLngList = CoordinateConversionUtils.getInstance().createLatLongList(latArray, lonArray);
            centerLtLng = CoordinateConversionUtils.getInstance().getCenterLatLongOfPolygon(polygon);
        } catch (Exception e) {
            Log.e(TAG, "Error in setPolygonFromStoredLatLong", e);
        }
    }

    /**
     * The polygon is built only from more than two points, so at least three are needed. With
     * fewer points, or when the arrays are empty or of unequal length, nothing changes and
     * isCoordinatesAvailable keeps its value.
     */
    private void setPolygonFromLatLong(double[] latList, double[] longList) {
        if (latList.length == 0 || longList.length == 0) {
            Log.e(TAG, "Lat/long arrays are empty");
            return;
        }

        if (latList.length != longList.length) {
            Log.e(TAG, "Latitude and longitude arrays must be of equal length");
            return;
        }

        if (latList.length > 2) {
            isCoordinatesAvailable = true;
            polygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(latList, longList, 0);
            latLngList = CoordinateConversionUtils.getInstance().createLatLongList(longList, latList);
            centerLtLng = CoordinateConversionUtils.getInstance().getCenterLatLongOfPolygon(polygon);
        }
    }

    /**
     * Passes the khasra identity, the plot centre and the buffer distance to the map fragment as
     * its arguments.
     */
    private void showMpsslrMap(String bhucode, String khasranumber, String Khasraid) {
        Bundle bundle = new Bundle();
        bundle.putString("Villcode", bhucode);
        bundle.putString("Khasranumber", khasranumber);
        bundle.putString("Khasraid", Khasraid);
        // centerLtLng is set only by a successful polygon build, so this call depends on that
        // build having happened first.
        bundle.putDouble("LATITUDE", centerLtLng.latitude);
        bundle.putDouble("LONGITUDE", centerLtLng.longitude);
        bundle.putDouble("BUFFER_DISTANCE_MTR", bufferDistance);
        // The "" + turns the label's CharSequence into a String.
        bundle.putString("timeStamp", "" + txtCurrentLocation.getText());
        showSelectedKhasraMap = new ShowSelectedKhasraMap();
        showSelectedKhasraMap.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace swaps out any map fragment already in the frame, so a second call does not stack
        // another one on top.
        ft.replace(R.id.mapviewFrameLayout, showSelectedKhasraMap);
        ft.commit();
    }

    /**
     * Village values are cached under keys built from the village code plus a suffix. The defaults
     * are "0.00" for the coordinates and "0" for the farthest distance.
     */
    private void getVillageFarthestDistFromCache() {
        strVillageLatitude = Utility.getSetting(this, strVillageCode + "Latitude", "0.00");
        strVillageLongitude = Utility.getSetting(this, strVillageCode + "Longitude", "0.00");
        // Any cached latitude whose text contains "0." is replaced, together with its longitude,
        // by tempLat and tempLong. This includes the "0.00" default.
        if (strVillageLatitude.contains("0.")) {
            strVillageLatitude = tempLat + "";
            strVillageLongitude = tempLong + "";
        }
        strVillageFDistance = Utility.getSetting(this, strVillageCode + "Farthest", "0");
    }

    private double tempLat = 0d;
    private double tempLong = 0d;
    String strVillageLatitude = "", strVillageLongitude = "", strVillageFDistance = "";

    /**
     * Only the first farmer entry decides which dialog opens. Introducer "L" without "P2" in
     * imeino opens the farmer girdavari dialog, and with "P2" it opens the self-survey
     * confirmation. Any other introducer, or an empty list, shows nothing.
     */
    private void showAICropAlert() {
        ArrayList<AICropListItem> AICroplist = new ArrayList<>();
        AICroplist = dbHelper.getSateliteListData(strVillageCode,strKhasraNumber);
        ArrayList<SavedCropDto> kisanCropList = new ArrayList<>();
        kisanCropList = dbHelper.getAllkisanGirData(strVillageCode,strKhasraNumber);
        // Patwari crops are looked up by khasra ID, not by village code and khasra number like the
        // two lists above.
        ArrayList<SavedCropDto> patwariCropList = dbHelper.getAllAddedMainCrop(strKhasraID,"");
        if(kisanCropList.size()>0){
            if(kisanCropList.get(0).getIntroducedby().equalsIgnoreCase("L") && !kisanCropList.get(0).getImeino().contains("P2")){
                showDialogWithFarmerGirdavariEntry(AICroplist,kisanCropList,patwariCropList);
            } else if (kisanCropList.get(0).getIntroducedby().equalsIgnoreCase("L") && kisanCropList.get(0).getImeino().contains("P2")) {
                showConfirmationDialogForSelfSurvey("महत्वपूर्ण जानकारी",kisanCropList);
            }
        }
    }
}

package brivotia.revenue.app.supervisor.activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import brivotia.revenue.app.girdavari.dto.GetGirdavariOnKhasraResponse;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;

import org.json.JSONObject;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.iid.FirebaseInstanceId;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.adapter.AIListAdapter;
import brivotia.revenue.app.girdavari.adapter.KisanListAdapter;
import brivotia.revenue.app.girdavari.adapter.PatwariListAdapter;
import brivotia.revenue.app.girdavari.adapter.SurveyorCropListAdaptor;
import brivotia.revenue.app.girdavari.dto.AccptRejectRes;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.girdavari_v2.SelectCropTypeActivity;
import brivotia.revenue.app.retrofit.RestClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import androidx.core.app.ActivityCompat;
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
import android.widget.AdapterView;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.FakeMockSettings;
import brivotia.revenue.app.utils.DateUtil;
import brivotia.revenue.app.girdavari.girdavari_v2.Entry12Activity;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.girdavari.dto.CheckPointWithVillageResponse;
import brivotia.revenue.app.girdavari.fragment.AddedCropListFragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.ViewAnimationUtils;
import android.content.res.ColorStateList;
import android.location.Location;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import java.text.DecimalFormat;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.localuser.utils.PointUtils;
import android.content.SharedPreferences;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;
import com.google.gson.Gson;
import brivotia.revenue.app.dashboard.dto.AppVersionInfoResponse;
import brivotia.revenue.app.dashboard.dto.ImageUrlResponse;
import brivotia.revenue.app.girdavari.dto.InsertCropDataResponse;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop,
        LocationListener {

    /**
     * Request code handed to startResolutionForResult when the location-settings check reports
     * that the user must change a setting.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    /**
     * Static flag that is true only between onStart and onStop of an instance of this screen.
     */
    public static boolean active = false;
    /**
     * Request code used when locationPermission asks for fine and coarse location at runtime.
     */
    private static final int LOCATION_CODE = 4;

    /**
     * These three codes are sent to the server as ActionTaken, choose which dialog showAlert
     * builds, and choose which local database changes follow a successful status update.
     */
    private static final int ACTION_ACCEPT = 1;
    private static final int ACTION_REVIEW = 2;
    private static final int ACTION_REJECT = 3;

    /**
     * Static flag that every onResume resets to false.
     */
    public static boolean IS_EDIT_REQUEST = false;

    String imagepath;
    JSONObject json;
    TextView txtKhasraNo, txtOwnerName, txtKhasraArea, txtKhasraLocation, txtDifferenceDistance, txtDifDistanceLGD,
            txtCurrentLocation, txtVillageName, txtSatellite;
    Button btnNoChanges, btnIssueInKhasra, btnAddYearly, btnAddSeasonalCrop, btn12NoEntry, btnUpload,
            btnAddFruitsCrop, btnAddFellowLand;
    EditText edtMobile;
    RadioGroup radioGroupFarming;
    CardView cardYearly, cardSeasonal, card12No, cardFruitCrop, cardFellowLand;
    LinearLayout linearDiversionType, linear_distance;
    Spinner spinCropType, spinDeptName, spinEnchroachment, spinEnchroachmentPurpose;
    String strDeptName;
    ArrayList<UploadDataDto> multipleUserList;
    ListView cropListView;
    CropListAdapter cropListAdapter;
    AlertDialog diversionAlertDialog;
    /**
     * Khasra identity and area state shared by most methods. The area fields are strings that are
     * later passed to Double.parseDouble, so onResume, visibilityOn and visibilityOff reload them
     * from the database and turn an empty sowing area into "0.0" before parsing.
     */
    String strFarmerName = "", strKhasraNumber = "", strMobile = "", strEditMessage = "", strLandType = "", strKhasraSowingArea = "", strKhasraTotalArea = "", strSowingMethod = "", strVariety = "", irrigationResource = "", strSowingMonth = "", strSowingYear = "", strKhasraID = "", strSowingLandArea = "", strCropType = "", strVillageCode = "", strVillageName = "", KhasraNumber_For_GEOM = "";
    /**
     * Read from the cached app configuration. "K" makes the add buttons require a position inside
     * the khasra polygon, "V" requires a position within the village's farthest distance, and any
     * other value, including the empty default, skips that gate for the seasonal, fruit and yearly
     * buttons.
     */
    private String geoTagLevel="";
    /**
     * True when the first stored latitude, turned back into a string, has more than four
     * characters; see isCoordinatesAvailable().
     */
    private boolean isCoordinatesAvailable = false;
    String selectedPurpose = "";
    String ACTIVITY = "";
    int selectedCount = 0;
    String strGcmToken = "";
    String strCropId = "";
    DatabaseHelper dbHelper;
    SwitchCompat switchToGeoTag;
    TextView btnAccuracy;
    FloatingActionButton accuracyFab;
    /**
     * Area typed by the user, rounded to three decimals, which the AddedCopListActivity save paths
     * pass to setDto.
     */
    double roundTotalAreaOfSelectedKhasra = 0.0;
    /**
     * False when the khasra's total area equals its sown area exactly; passed to get12NoTypes so
     * the list of offered types can depend on whether any area is left.
     */
    boolean IsAreaAvailable = false;
    /**
     * Mirrors the geotag switch and is forwarded as IS_GEOTAG by switchToAddCropScreen.
     */
    boolean IS_GEOTAG = false;
    String isGeotagged = "";
    /**
     * Set by the unit spinner's touch listener; the selection callback that Android fires when the
     * adapter is first set is ignored until the user has touched the spinner, so no unit
     * conversion runs on the prefilled area.
     */
    boolean isSpinnerTouched = false;
    BottomSheetDialog sheet, sheetOtherGirdavari;
    Intent intent;
    /**
     * Center of the stored khasra polygon; handed to the map fragment and used as the target point
     * by calcDistance.
     */
    LatLng centerLtLng;

    Boolean isCropRejected = false;
    /**
     * Khasra boundary built from stored coordinates; checkInsideOutSide tests each location fix
     * against it.
     */
    Polygon polygon;

    /**
     * Sent as BTN_TAG to the crop entry screen and written as the last field of every upload
     * record.
     */
    String btnTag = "";
    /**
     * These three values come from per-village settings keyed by village code; their defaults
     * "0.00" and "0" make calcVillageDistance return 0 and villageDistanceCalculation accept the
     * position.
     */
    String strVillageLatitude = "";
    String strVillageLongitude = "";
    String strVillageFDistance = "";
    /**
     * First vertex of the stored polygon, not its center; shown in the comparison dialog and used
     * in its map link.
     */
    private String khasraLat = "";
    private String khasraLon = "";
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
     * The enc* fields hold diversion and encroachment answers gathered by the dialogs. setDto
     * copies them into every entry it builds, so a value set in one dialog stays in place for
     * later saves until a dialog overwrites it.
     */
    String encString = "";
    String encDetail = "";
    String encAddress = "";
    String encFatherName = "";
    String encName = "";
    String encchroachment = "";

    /**
     * Filled by calcDistance and calcVillageDistance from each fix and parsed right after by the
     * location handlers.
     */
    public String strCurrentLatitude = "", strCurrentLongitude = "";
    /**
     * Time of the last fix in milliseconds, shown beside the current position.
     */
    long timeStamp = 0;
    private LocationManager locationManager;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;

    /**
     * Horizontal accuracy of the last fix in meters; 100 or less tints the accuracy button green,
     * more tints it red.
     */
    double accuracy = 0.0;
    double Villagedistance = 0.0;

    /**
     * When non-null, showDistance writes the khasra or village distance into this view.
     */
    TextView Dialoglocation;
    /**
     * Both flags gate the add buttons. getIntentData sets them to true for a khasra that is not
     * geotagged, and the location handlers overwrite them on every fix.
     */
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
        // Order matters: inIt binds views, reads ACTIVITY and the village code and creates
        // dbHelper, which getIntentData needs; getIntentData sets the khasra number used by the
        // coordinate lookups; and the polygon center must exist before showMpsslrMap reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filled_khasra_detail);
        inIt();
        // With no cached configuration the level is the empty string, so no location gate applies
        // to the main add buttons.
        geoTagLevel = getGeoTagLevel(this, "GetAppVersion", "");
        displayFirebaseRegId();
        getIntentData();
        isCoordinatesAvailable = isCoordinatesAvailable();
        setPolygonFromStoredLatLong();

        setData();
        setCropList();
        // onResume also runs right after this, so the other-source fetch and the visibility rules
        // apply to the first display too.
        showMpsslrMap(strVillageCode,strKhasraNumber,strKhasraID);

    }

    /**
     * Parses the stored latitude list and checks only its first value. Example: a stored first
     * latitude of 0.0 gives "0.0" (three characters) and returns false; 23.1234 gives "23.1234"
     * (seven characters) and returns true; a round value such as 23.0 gives "23.0", four
     * characters, and also returns false.
     */
    private boolean isCoordinatesAvailable() {
        String[] latLong = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
        double Lat = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[0])[0];
        String Lat_str = String.valueOf(Lat);
        Lat_str = Lat_str.trim();
        if (Lat_str.length() > 4) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Index 0 of the stored pair holds the latitude list and index 1 the longitude list. The
     * polygon takes longitudes as x and latitudes as y; khasraLat and khasraLon take the first
     * vertex, while centerLtLng is computed from the whole polygon.
     */
    private void setPolygonFromStoredLatLong() {
        String[] latLong = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
        double[] lat = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[0]);
        double[] lon = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[1]);
        polygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(lon, lat, 0);
        khasraLat = "" + lat[0];
        khasraLon = "" + lon[0];
        centerLtLng=CoordinateConversionUtils.getInstance().getCenterLatLongOfPolygon(polygon);
    }

    /**
     * Passes the village code, khasra number, khasra id and polygon center to the map fragment and
     * replaces whatever fragment currently occupies the map frame.
     */
    private void showMpsslrMap(String bhucode,String khasraNo,String strKhasraID) {
        Bundle bundle = new Bundle();
        bundle.putString("Villcode",bhucode);
        bundle.putString("Khasranumber",khasraNo);
        bundle.putString("Khasraid",strKhasraID);

        bundle.putDouble("LATITUDE", centerLtLng.latitude);
        bundle.putDouble("LONGITUDE", centerLtLng.longitude);

        ShowSelectedKhasraMap showSelectedKhasraMap=new ShowSelectedKhasraMap();
        showSelectedKhasraMap.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.mapviewFrameLayout, showSelectedKhasraMap);
        ft.commit();
    }

    /**
     * Reads the village center and farthest allowed distance cached under keys built from the
     * village code, for example village code 123456 gives "123456Latitude", "123456Longitude" and
     * "123456Farthest".
     */
    private void getVillageFarthestDistFromCache() {
        strVillageLatitude = Utility.getSetting(this, strVillageCode + "Latitude",
                "0.00");
        strVillageLongitude = Utility.getSetting(this, strVillageCode + "Longitude",
                "0.00");
        strVillageFDistance = Utility.getSetting(this, strVillageCode + "Farthest",
                "0");
    }

    /**
     * Splits the other-source response into the patwari list, the farmer list and the satellite
     * list, converts the satellite entries to AICropListItem, and hands all three to
     * updateImageUrl, which decides whether the comparison dialog opens. Nothing is shown directly
     * here.
     */
    private void showAICropAlert(GetGirdavariOnKhasraResponse apiResponse) {
        ArrayList<AICropListItem> AiCropList = new ArrayList<>();
        ArrayList<SavedCropDto> kisanCropList = new ArrayList<>();
        ArrayList<SavedCropDto> patwariCropList = new ArrayList<>();


        patwariCropList = apiResponse.getCDNCDAttributeType();
        kisanCropList = apiResponse.getGirdawariInfoKisan();
        ArrayList<SavedCropDto> GISCropList = apiResponse.getGirdawariInfoGIS();

        AiCropList = changeAICropModel(GISCropList);
        updateImageUrl(kisanCropList, AiCropList, patwariCropList);


    }

    /**
     * One AICropListItem per saved entry, in the same order, copying name, crop id, village code
     * and area; the item's khasra number is filled from the entry's getFaadharno value. An empty
     * input gives an empty list.
     */
    private ArrayList<AICropListItem> changeAICropModel(ArrayList<SavedCropDto> mList) {
        ArrayList<AICropListItem> AiCropList = new ArrayList<>();

        for (SavedCropDto savedCropDto : mList) {
            AICropListItem aiCropDetailLis = new AICropListItem();
            aiCropDetailLis.setCropName(savedCropDto.getCropname());
            aiCropDetailLis.setCropId(savedCropDto.getCropid());
            aiCropDetailLis.setVillageCode(savedCropDto.getVillrorcode());
            aiCropDetailLis.setKhasraNo(savedCropDto.getFaadharno());
            aiCropDetailLis.setArea(savedCropDto.getAreainhact());
            AiCropList.add(aiCropDetailLis);
        }


        return AiCropList;

    }

    /**
     * decision selects the dialog: 1 asks for consent, 2 disagrees and sends the record for a new survey,
     * 3 rejects it. These values equal ACTION_ACCEPT, ACTION_REVIEW and ACTION_REJECT. Only case 1
     * forwards the remark argument; cases 2 and 3 replace it with the reason the user picks.
     */
    private void showAlert(String userId, int decision, String strVillageCode, String strKhasraNumber, String remark, ArrayList<SavedCropDto> patwariCropList) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        // Consent path: the confirmation calls the update with the remark the caller passed, which
        // is "Ok" from the comparison dialog.
        if (decision == ACTION_ACCEPT) {
            builder.setMessage("सहमति देने उपरांत पटवारी द्वारा भरी गई जानकारी को " + "" + "निर्णीत मान सुरक्षित कर दिया जायेगा");
            builder.setCancelable(false).setPositiveButton("हां", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface Kdialog, int id) {
                    updateGirdavariStatusByPatwariTehsildar(userId, decision, strVillageCode, strKhasraNumber, remark, patwariCropList);
                }
            }).setNegativeButton("नहीं ", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface Kdialog, int id) {
                    Kdialog.cancel();
                }
            });
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();

        } else if (decision == ACTION_REVIEW) {


            // Disagree path: a custom layout with three reason buttons. Pressing OK without a
            // reason shows a toast and keeps the dialog open. The dialog is not dismissed after
            // the update call; a successful update finishes the whole activity instead.
            View alertLayout = getLayoutInflater().inflate(R.layout.dialog_custom, null);

            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);

            builder1.setView(alertLayout);
            Button btnOk = alertLayout.findViewById(R.id.dialog_ok);
            Button btnCancel = alertLayout.findViewById(R.id.dialog_cancel);
            RadioGroup rgSelected = alertLayout.findViewById(R.id.rg_selected);
            RadioButton crop_reason1 = alertLayout.findViewById(R.id.crop_resion1);
            RadioButton crop_reason2 = alertLayout.findViewById(R.id.crop_resion2);
            RadioButton crop_reason3 = alertLayout.findViewById(R.id.crop_reason3);

            builder1.setMessage("असहमति देने उपरांत पटवारी द्वारा भरी गई जानकारी को निरस्त मानकर पुनः डिजिटल क्रॉप सर्वे हेतु प्रेषित करें");
            builder1.setCancelable(false);

            AlertDialog alert11 = builder1.create();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String center = "";
                    // get selected radio button from radioGroup
                    if (crop_reason1.isChecked()) {
                        center = "फसल गलत है";
                    } else if (crop_reason2.isChecked()) {
                        center = "फसल का क्षेत्रफल गलत है";
                    } else if (crop_reason3.isChecked()) {
                        center = getString(R.string.txt_reject_reason_incorrect_irrigation_status);
                    } else {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कारण चुने", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The chosen reason text replaces the remark the caller passed, so "Review"
                    // never reaches the server.
                    updateGirdavariStatusByPatwariTehsildar(userId, decision, strVillageCode, strKhasraNumber, center, patwariCropList);


                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert11.cancel();
                }
            });
            alert11.show();

        } else if (decision == ACTION_REJECT) {


            // Reject path, built the same way as the disagree path but with its own message; the
            // update uses ACTION_REJECT and the chosen reason.
            View alertLayout = getLayoutInflater().inflate(R.layout.dialog_custom, null);

            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);

            builder1.setView(alertLayout);
            Button btnOk = alertLayout.findViewById(R.id.dialog_ok);
            Button btnCancel = alertLayout.findViewById(R.id.dialog_cancel);

            RadioGroup rgSelected = alertLayout.findViewById(R.id.rg_selected);
            RadioButton crop_reason1 = alertLayout.findViewById(R.id.crop_resion1);
            RadioButton crop_reason2 = alertLayout.findViewById(R.id.crop_resion2);
            RadioButton crop_reason3 = alertLayout.findViewById(R.id.crop_reason3);

            builder1.setMessage("पटवारी द्वारा भरी गई जानकारी को अस्वीकार करने पर आपको खसरे पर जाकर पुनः डिजिटल क्रॉप सर्वे करना होगा");
            builder1.setCancelable(false);

            AlertDialog alert11 = builder1.create();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String center = "";
                    // get selected radio button from radioGroup

                    if (crop_reason1.isChecked()) {
                        center = "फसल गलत है";
                    } else if (crop_reason2.isChecked()) {
                        center = "फसल का क्षेत्रफल गलत है";
                    } else if (crop_reason3.isChecked()) {
                        center = getString(R.string.txt_reject_reason_incorrect_irrigation_status);
                    } else {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कारण चुने", Toast.LENGTH_SHORT).show();
                        return;
                    }


                    updateGirdavariStatusByPatwariTehsildar(userId, decision, strVillageCode, strKhasraNumber, center, patwariCropList);
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert11.cancel();
                }
            });
            alert11.show();


        }
    }


    /**
     * Full-screen dialog comparing four sources for the khasra: farmer entries, satellite entries,
     * patwari entries and surveyor entries. An empty source shows its "no data" label instead of a
     * list. Cancelling the dialog, for example with the back key, finishes the activity, so the
     * user must decide or leave the screen.
     */
    private void showDialogWithFarmerGirdavariEntry(final ArrayList<AICropListItem> AICroplist, final ArrayList<SavedCropDto> kisanCropList, ArrayList<SavedCropDto> patwariCropList) {

        final Dialog dialog;
        View dialogView = View.inflate(this, R.layout.dialog_approver, null);
        dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        RecyclerView girRecycler = dialogView.findViewById(R.id.recyclerGIR);
        RecyclerView aiRecycler = dialogView.findViewById(R.id.recyclerAI);
        RecyclerView patwariRecycler = dialogView.findViewById(R.id.recyclerPatwari);
        RecyclerView surveyorRecycler = dialogView.findViewById(R.id.recyclerSurveyor);
        Button btnChecked = dialogView.findViewById(R.id.txt_accept_with_patwari);
        Button btnReject = dialogView.findViewById(R.id.txt_review_reject_patwari);
        TextView txt_kisanNoData = dialogView.findViewById(R.id.txt_kisanNodata);
        TextView txt_satteliteNoData = dialogView.findViewById(R.id.txt_satteliteNodata);
        TextView txt_patwariNoData = dialogView.findViewById(R.id.txt_patwariNodata);
        TextView txt_surveyorNoData = dialogView.findViewById(R.id.txt_surveyorNodata);
        TextView tvInputName = dialogView.findViewById(R.id.input_name);
        TextView tvNumber = dialogView.findViewById(R.id.input_khasra_no);
        TextView tvTotalArea = dialogView.findViewById(R.id.input_area);
        TextView tvKhasraLoc = dialogView.findViewById(R.id.tv_khasra_location);
        tvTotalArea.setText("क्षेत्र (हे.)- " + strKhasraTotalArea);
        tvNumber.setText("खसरा नंबर- " + strKhasraNumber + " [LGD -" + strVillageCode + "]");
        tvInputName.setText("नाम- " + strFarmerName);
        // Shows the first polygon vertex; tapping it opens the platform's map viewer at that
        // point.
        tvKhasraLoc.setText("खसरे की लोकेशन- " + khasraLat + "," + khasraLon);
        tvKhasraLoc.setOnClickListener(v -> {
            String geoUri = "http://maps.google.com/maps?q=loc:" + khasraLat + "," + khasraLon;
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(geoUri));
            startActivity(intent);
        });
        if (kisanCropList.size() != 0) {
            girRecycler.setAdapter(new KisanListAdapter(FilledKhasraDetailActivity.this, kisanCropList));
        } else {
            txt_kisanNoData.setVisibility(View.VISIBLE);
        }
        if (AICroplist.size() != 0) {
            aiRecycler.setAdapter(new AIListAdapter(FilledKhasraDetailActivity.this, AICroplist));
        } else {
            txt_satteliteNoData.setVisibility(View.VISIBLE);
        }
        // The surveyor list reuses the patwari list and is filled only when at least one patwari
        // entry was introduced by "L"; with no patwari entries both labels show instead.
        if (patwariCropList.size() != 0) {
            patwariRecycler.setAdapter(new PatwariListAdapter(FilledKhasraDetailActivity.this, patwariCropList));
            if (isSurveyorDataPresent(patwariCropList)) {
                surveyorRecycler.setAdapter(new SurveyorCropListAdaptor(FilledKhasraDetailActivity.this, patwariCropList));
            } else {
                txt_surveyorNoData.setVisibility(View.VISIBLE);
            }
        } else {
            txt_patwariNoData.setVisibility(View.VISIBLE);
            txt_surveyorNoData.setVisibility(View.VISIBLE);
        }
        final RegistrationDto detail = dbHelper.getRegistrationDetail();
        // The user's recorded action decides the second button: any marker containing "T2", such
        // as the "P_T2" written after a review, relabels it so the later text check takes the
        // reject path.
        String action_taken = dbHelper.getUserActionOnKhasra(strVillageCode, strKhasraNumber);
        if (action_taken.contains("T2")) {
            btnReject.setText(getString(R.string.self_girdawari));
        }
        btnChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlert(detail.getUserId(), ACTION_ACCEPT, strVillageCode, strKhasraNumber, "Ok", patwariCropList);
            }
        });
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label, not a flag, picks the action: only the review text sends
                // ACTION_REVIEW; any other label, including the one set above, sends
                // ACTION_REJECT.
                if (btnReject.getText().toString().equals(getString(R.string.review_patwari))) {
                    showAlert(detail.getUserId(), ACTION_REVIEW, strVillageCode, strKhasraNumber, "Review", patwariCropList);
                } else {
                    showAlert(detail.getUserId(), ACTION_REJECT, strVillageCode, strKhasraNumber, "Reject", patwariCropList);
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Returns true at the first entry whose introducedby equals "L" ignoring case, and false for
     * an empty list.
     */
    private boolean isSurveyorDataPresent(ArrayList<SavedCropDto> patwariCropList) {
        for (SavedCropDto dto : patwariCropList) {
            if (dto.getIntroducedby().equalsIgnoreCase("L"))
                return true;
        }
        return false;
    }

    /**
     * Reports the user's decision on the patwari's entries. The body starts from requestJson, so
     * besides the fields put here it keeps that method's Type and seasoninfo keys, and its
     * UserName is replaced by the user id passed in. Without a connection only a toast appears and
     * no request is made.
     */
    private void updateGirdavariStatusByPatwariTehsildar(final String name, final int actiontaken, final String villageCode, final String khasraNo, String remark, final ArrayList<SavedCropDto> patwariCropList) {

        if (Utility.isConnectingToInternet(FilledKhasraDetailActivity.this)) {

            JSONObject jsonObject = null;

            try {
                jsonObject = requestJson();
                jsonObject.put("KhasraNumber", khasraNo);
                jsonObject.put("BhuCode", villageCode);
                jsonObject.put("ActionTaken", actiontaken);
                jsonObject.put("Remark", remark);
                jsonObject.put("UserName", name);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // call retrofit
            showProgress();
            RestClient restClient = new RestClient(getApplicationContext());
            Call<AccptRejectRes> call = restClient.getWebService().updateGirdavariStatusByPatwariTehsildar(Utility.convertJsonToRequestBody(jsonObject));
            call.enqueue(new Callback<AccptRejectRes>() {

                @Override
                public void onResponse(Call<AccptRejectRes> call, Response<AccptRejectRes> response) {
                    dismissProgress();
                    AccptRejectRes res = response.body();
                    if (res != null) {
                        try {
                            String result = res.getMessage();
                            // Only the exact message "Success", ignoring case, changes local data;
                            // any other message is shown with showUploadAlert, whose OK also
                            // finishes the activity.
                            if (result.equalsIgnoreCase("Success")) {
                                if (actiontaken == ACTION_REVIEW) {
                                    // Review: drops the farmer entries, marks the khasra not
                                    // uploaded, stores the patwari entries locally, flags them as
                                    // patwari entries and records "P_T2", which makes the next
                                    // onResume fetch other-source entries again.
                                    dbHelper.deleteKisanGirFromBhucodeKhasra(villageCode, khasraNo);
                                    dbHelper.updateUploadStatusFromKhasraId(villageCode, khasraNo, "No");
                                    dbHelper.insertAddedRecordByList(patwariCropList);
                                    dbHelper.updateSavedCropDetailPatwariStatus(villageCode, khasraNo, "Yes");
                                    dbHelper.updateUserActionBasedOnTheirDecesion(villageCode, khasraNo, "P_T2");
                                } else if (actiontaken == ACTION_REJECT) {
                                    // Reject: removes the patwari-added entries and the farmer
                                    // entries and marks the khasra not uploaded, so the user has
                                    // to survey it again.
                                    dbHelper.deleteCropAddedByPatwari(villageCode, khasraNo, "");
                                    dbHelper.deleteKisanGirFromBhucodeKhasra(villageCode, khasraNo);
                                    dbHelper.updateUploadStatusFromKhasraId(villageCode, khasraNo, "No");
                                } else { //ACCEPTED
                                    // Accept: removes the earlier patwari-added rows before
                                    // inserting the patwari list, records "P_T1_", marks both the
                                    // entries and the khasra as uploaded and drops the farmer
                                    // entries.
                                    dbHelper.deleteCropAddedByPatwari(villageCode, khasraNo, "");
                                    dbHelper.insertAddedRecordByList(patwariCropList);
                                    dbHelper.updateUserActionBasedOnTheirDecesion(villageCode, khasraNo, "P_T1_");
                                    dbHelper.updateSavedCropDetailUploadStatus(villageCode, khasraNo, "Yes");
                                    dbHelper.updateUploadStatusFromKhasraId(villageCode, khasraNo, "Yes");
                                    dbHelper.deleteKisanGirFromBhucodeKhasra(villageCode, khasraNo);
                                }
                                finish();
                            } else {
                                showUploadAlert("" + res.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse or database error here leaves the activity open; the
                            // progress dialog is closed again.
                            dismissProgress();
                        }
                    } else {
                        showAlert(FilledKhasraDetailActivity.this, "Please try after sometimes", false);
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

    private void sendToEditCrop(String cropkisantype, String strCropEntry, String strCropName, String txtAreaPatern,
                                String strCropEntryArea, String strEncDetail) {
        // Only entries whose area pattern equals the single-pattern literal open the edit screen;
        // for any other pattern nothing happens.
        if (txtAreaPatern.equalsIgnoreCase("एकल")) {

            intent = new Intent(this, SelectCropTypeActivity.class);
            intent.putExtra("VILLAGE_CODE", strVillageCode);
            intent.putExtra("strKhasraNo", strKhasraNumber);
            intent.putExtra("strUniqCropID", strCropEntry);
            // Non-breaking spaces are removed from the crop name before it is passed on.
            String cropName = strCropName.replace("\u00A0", "");
            intent.putExtra("CROP_NAME", cropName);
            intent.putExtra("CROP_AREA", strCropEntryArea);
            intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
            intent.putExtra("IS_GEOTAG", true);
            intent.putExtra("TYPE_TAG", "Seasonal");
            intent.putExtra("LAND_TYPE", strLandType);
            intent.putExtra("KHASRA_ID", strKhasraID);
            intent.putExtra("BTN_TAG", cropkisantype);
            intent.putExtra("DESCREPANCY", strEncDetail);
            startActivity(intent);
        }
    }

    /**
     * Starts from the saved entries and appends every satellite entry only when no satellite crop
     * id equals any saved crop id. Example: saved ids A and B with satellite ids C and D gives A,
     * B, C, D; satellite ids B and C give just A and B, because one match sets the flag.
     */
    private ArrayList<SavedCropDto> createAiCropList() {
        ArrayList<SavedCropDto> aiList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
        ArrayList<AICropListItem> sateliteListData = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        boolean isAiEqualDataPresent = false;

        for (AICropListItem aiexist : sateliteListData) {
            for (SavedCropDto cropname : aiList) {
                if (aiexist.getCropId().equals(cropname.getCropid())) {
                    isAiEqualDataPresent = true;
                    // The break leaves only the inner loop; the outer loop keeps running but the
                    // flag is already set.
                    break;
                }
            }//Closes Inner For Loop
        }//Closes Main for loop

        if (!isAiEqualDataPresent) {
            for (AICropListItem aiItems : sateliteListData) {
                SavedCropDto addCropToADMList = new SavedCropDto();
                addCropToADMList.setAreainhact(aiItems.getArea());
                addCropToADMList.setCropname(aiItems.getCropName());
                addCropToADMList.setFkhasarano(aiItems.getKhasraNo());
                addCropToADMList.setCropid(aiItems.getCropId());
                addCropToADMList.setCropcategory(aiItems.getCropCategory());
                addCropToADMList.setEncname(aiItems.getCropName());
                aiList.add(addCropToADMList);
            }
        }


        return aiList;
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen before handing navigation to the superclass.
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
            // CLEAR_TOP brings an existing dashboard to the front and removes the screens above
            // it.
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Prefers the registration id saved in the "ah_firebase" preferences and falls back to the
     * instance token; the result is sent in GIRADMINDATA on upload.
     */
    private void displayFirebaseRegId() {
        FirebaseInstanceId mfirebaseInstanceId = FirebaseInstanceId.getInstance();
        String refreshedToken = mfirebaseInstanceId.getToken();

        String regId = getApplicationContext().getSharedPreferences("ah_firebase",
                Context.MODE_PRIVATE).getString("regId", null);

        if (regId != null) {
            this.strGcmToken = regId;
        } else {
            this.strGcmToken = refreshedToken;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen so entries added or deleted on other screens show up.
        setCropList();
        IS_EDIT_REQUEST = false;
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);

        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";

        String action_taken;
        String uploadStatus = dbHelper.getIsUploadStatusFromKhasraId(strKhasraID, "");
        action_taken = dbHelper.getUserActionOnKhasra(strVillageCode, strKhasraNumber);
        // Other-source entries are fetched when the khasra is not marked uploaded or when the
        // recorded action contains "T2".
        if (!uploadStatus.equals("Yes") || action_taken.contains("T2")) {
            GetGirdavari_OtherSource();
        }
        // An empty or zero sown area uses visibilityOn, which shows the add cards; a positive area
        // uses visibilityOff, which also looks at the upload status.
        if (strKhasraSowingArea.equalsIgnoreCase("") || strKhasraSowingArea == null || strKhasraSowingArea.equalsIgnoreCase("0.0") || strKhasraSowingArea.equalsIgnoreCase("0")) {
            visibilityOn();
        } else {
            if (Double.parseDouble(strKhasraSowingArea) > 0.0) {
                visibilityOff(uploadStatus);
            } else {
                visibilityOn();
            }
        }
        // The 12-number card is forced visible unless the land type equals the government literal
        // and the total area still exceeds the sown area. Example: total 1.2 and sown 0.5 on such
        // land leaves the card as it was; total 1.2 and sown 1.2 shows it.
        if (strLandType.equalsIgnoreCase("शासकीय") && Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {
        } else {
            card12No.setVisibility(View.VISIBLE);
        }
    }


    //</editor-fold>

    public void dialogIsDiversion(final String bhucode, final String khasrano) {

        // Asks for the current purpose of private land before upload. The answers go into
        // encDetail, encAddress and encFatherName, which updateDiversionData stores for the
        // khasra.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_ask_diversion, null);
        alertDialog.setView(dialogView);
        diversionAlertDialog = alertDialog.create();

        Button btnDone = (Button) dialogView.findViewById(R.id.btn_submit);
        final LinearLayout linearMain = (LinearLayout) dialogView.findViewById(R.id.layout_diversion);
        final LinearLayout linearDiversionType = (LinearLayout) dialogView.findViewById(R.id.linear_diversion_type);
        final RadioGroup radioGroupDiversion = (RadioGroup) dialogView.findViewById(R.id.radio_group_diversion);
        final RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radio_group_farming);
        final EditText edtRentAmount = (EditText) dialogView.findViewById(R.id.edt_rent_amount);
        linearDiversionType.setVisibility(View.GONE);

        // For land already recorded as diverted, the farming choice is hidden so only non-farming
        // purposes remain; the rent field starts with the stored rent amount.
        final String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        edtRentAmount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));

        if (isDiverted.equalsIgnoreCase("YES")) {
            final RadioButton radioFarming = (RadioButton) radioGroup.findViewById(R.id.radio_farming);
            radioFarming.setVisibility(View.GONE);
        }


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());

                // Choosing farming hides the permission group and clears the permission and rent
                // answers; choosing non-farming reveals the permission group.
                if (checkedRadioButton.getText().equals(getResources().getString(R.string.diversion_farming))) {
                    linearDiversionType.setVisibility(View.GONE);
                    encDetail = checkedRadioButton.getText().toString();
                    encAddress = "";
                    encFatherName = "";
                }
                if (checkedRadioButton.getText().equals(getResources().getString(R.string.diversion_non_farming))) {
                    linearDiversionType.setVisibility(View.VISIBLE);
                    encDetail = checkedRadioButton.getText().toString();
                }
            }
        });

        radioGroupDiversion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) radioGroupDiversion.findViewById(checkedId);
                String selectedRadioTxt = checkedRadioButton.getText().toString();
                // Only the permitted answer shows the rent field; any other answer hides it.
                if (selectedRadioTxt.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    edtRentAmount.setVisibility(View.VISIBLE);
                    encAddress = selectedRadioTxt;
                } else {
                    edtRentAmount.setVisibility(View.GONE);
                    encAddress = selectedRadioTxt;
                }
            }
        });

        diversionAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Submit validation runs in order: a purpose must be chosen, then a permission
                // when its group is visible, then a non-empty, non-zero rent when the rent field
                // is visible; each failure shows a toast and returns.
                if (linearMain.getVisibility() == View.VISIBLE) {
                    int radioDiversionType = radioGroup.getCheckedRadioButtonId();
                    if (radioDiversionType == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        RadioButton radioButton = (RadioButton) radioGroup.findViewById(radioDiversionType);
                        encDetail = radioButton.getText().toString();
                    }
                }

                if (linearDiversionType.getVisibility() == View.VISIBLE) {
                    int radioDiversionType = radioGroupDiversion.getCheckedRadioButtonId();
                    if (radioDiversionType == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        RadioButton radioButton = (RadioButton) radioGroupDiversion.findViewById(radioDiversionType);
                        encAddress = radioButton.getText().toString();
                    }
                }

                // For a non-farming or permitted answer, encFatherName receives the rent text even
                // when the rent field is hidden, so the prefilled stored amount is saved. Example:
                // rent "0" parses to 0.0 and is refused; "12.5" passes.
                if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming)) ||
                        encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    if (edtRentAmount.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(edtRentAmount.getText())) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        }
                        String strRentAmount = edtRentAmount.getText().toString();
                        double rentAmount = Double.parseDouble(strRentAmount);
                        if (rentAmount == 0) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    encFatherName = edtRentAmount.getText().toString();
                }
                // Only a positive row id closes the dialog and starts the upload; otherwise the
                // dialog stays open with no message.
                long updateID = dbHelper.updateDiversionData(bhucode, khasrano, encDetail, encAddress, encFatherName);
                if (updateID > 0) {
                    diversionAlertDialog.dismiss();
                    checkAndUpload();
                }

            }
        });

        //before show , set animation
        diversionAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        diversionAlertDialog.show();

    }

    /**
     * Bottom sheet that shows the permission text as its heading and reveals the rent field only
     * when that text equals the permitted string.
     */
    public void sheetIsDiversion(String selectedRadioTxt, final String permission) {

        sheet = new BottomSheetDialog(FilledKhasraDetailActivity.this);
        sheet.setContentView(R.layout.dialog_add_diversion);
        TextView txtKhasra = (TextView) sheet.findViewById(R.id.txt_khasra_number);
        final EditText edtRentAmount = (EditText) sheet.findViewById(R.id.edt_rent_amount);
        txtKhasra.setText("" + permission);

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

    /**
     * Reads ACTIVITY and the village identity from the launching intent, binds the views, and
     * makes this activity the click handler for all eight buttons. The intent must carry ACTIVITY,
     * because getIntentData calls equalsIgnoreCase on it.
     */
    private void inIt() {

        ACTIVITY = getIntent().getStringExtra("ACTIVITY");

        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");

        edtMobile = (EditText) findViewById(R.id.edt_mobile_no);
        btnNoChanges = (Button) findViewById(R.id.btn_no_change);
        // Clears the saved fallow discrepancy so felloLandDialog starts from an empty encDetail.
        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy", "");

        switchToGeoTag = (SwitchCompat) findViewById(R.id.switch_to_geotag);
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

        card12No = (CardView) findViewById(R.id.card_add_12No);
        cardFellowLand = (CardView) findViewById(R.id.card_fellow_land);
        cardSeasonal = (CardView) findViewById(R.id.card_seasonal_crop);
        cardYearly = (CardView) findViewById(R.id.card_yearly_crop);
        cardFruitCrop = (CardView) findViewById(R.id.card_fruits_crop);

        btnAddSeasonalCrop = (Button) findViewById(R.id.btn_seasonal_crop);
        btnUpload = (Button) findViewById(R.id.btn_upload);
        btnAddYearly = (Button) findViewById(R.id.btn_yearly_crop);
        btnAddFruitsCrop = (Button) findViewById(R.id.btn_fruits_crop);
        btnAddFellowLand = (Button) findViewById(R.id.btn_fellow_land);
        btn12NoEntry = (Button) findViewById(R.id.btn_add_12No);
        btnIssueInKhasra = (Button) findViewById(R.id.btn_issue_report);

        btnUpload.setOnClickListener(this);
        btnAddYearly.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);
        btn12NoEntry.setOnClickListener(this);
        btnNoChanges.setOnClickListener(this);
        btnIssueInKhasra.setOnClickListener(this);

        // The database helper is a shared instance built on the application context.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        cropListView = (ListView) findViewById(R.id.listview_crop);
        txtOwnerName = (TextView) findViewById(R.id.txt_owner_name);
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = (TextView) findViewById(R.id.txt_khasra_number);
        txtKhasraArea = (TextView) findViewById(R.id.txt_khasra_area);
        txtVillageName = (TextView) findViewById(R.id.txt_village_name);
        txtCurrentLocation = (TextView) findViewById(R.id.txt_current_location);
        txtKhasraLocation = (TextView) findViewById(R.id.txt_khasra_location);
        txtDifferenceDistance = (TextView) findViewById(R.id.txt_location_difference);
        txtDifDistanceLGD = (TextView) findViewById(R.id.txt_location_difLGD);
        linear_distance = (LinearLayout) findViewById(R.id.linear_distance);

        txtSatellite = (TextView) findViewById(R.id.txt_view_satellite);
        btnAccuracy = (TextView) findViewById(R.id.btn_accuracy);
        accuracyFab = (FloatingActionButton) findViewById(R.id.accuracyFab);

        TextView txtVersion = (TextView) findViewById(R.id.txt_app_version);
        txtVersion.setText("वर्जन \n3.9.4");

    }

    /**
     * Starts fused location updates only when fine or coarse location is granted; with neither it
     * returns silently.
     */
    private void requestLocationPermission() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        getUserLocation();
    }

    private boolean locationPermission() {

        // Returns false whenever either permission is missing. On API 23 and above it asks for
        // both with LOCATION_CODE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            }
            return false;
        } else {
            // With permission granted, both the GPS and network providers must be on; if either is
            // off the settings request is shown, yet the method still returns true and updates are
            // requested.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(this);
            } else {
                Log.e("denied", "GPS_PROVIDER_Enable");
            }
        }

        return true;
    }

    /**
     * Asks the user to turn on location when the current settings are not satisfied.
     */
    private void displayLocationSettingsRequest(Context context) {
        // A short-lived client used only for this settings check; it is disconnected as soon as
        // the result arrives.
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        // Balanced power with a 10 second interval and a 5 second fastest interval; these values
        // only describe the request being checked, the actual updates are requested elsewhere.
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(10000 / 2);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // setAlwaysShow lets the settings dialog appear without a "never" option.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                googleApiClient.disconnect();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(FilledKhasraDetailActivity.this, REQUEST_CHECK_SETTINGS);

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

    /**
     * Fills the khasra identity from one of three sources chosen by ACTIVITY: the first item of
     * the static KhasraListAdapter.selectedList for the khasra list, or intent extras for the
     * added-crop list and the map fragment. Any other ACTIVITY leaves the fields empty.
     */
    private void getIntentData() {

        KhasraNumber_For_GEOM = getIntent().getStringExtra("KhasraNumber_For_GEOM");

        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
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

            // An edit message passed by the added-crop list is shown once in an information
            // dialog.
            if (strEditMessage != null && !(strEditMessage.equalsIgnoreCase(""))) {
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

        isGeotagged = dbHelper.isGeotag(strVillageCode, strKhasraNumber);
        // A geotagged khasra locks the switch on. Otherwise both location flags start true so the
        // add buttons work before any fix arrives, and the location texts show "NA"; the first fix
        // overwrites the flags.
        if (isGeotagged.equalsIgnoreCase("Yes")) {
            switchToGeoTag.setChecked(true);
            switchToGeoTag.setEnabled(false);

        } else {
            isVillageLocationCorrect = true;
            isLocationCorrect = true;
            txtCurrentLocation.setText("NA");
            txtDifferenceDistance.setText("NA");
            txtDifDistanceLGD.setText("NA");
            txtSatellite.setText("NA");
            txtKhasraLocation.setText("NA");
            txtKhasraLocation.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);

        // For land of the government literal type the 12-number card shows only when the total
        // area does not exceed the sown area; for any other type it always shows.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            if (!(Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea))) {
                card12No.setVisibility(View.VISIBLE);
            }
        } else {
            card12No.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared again in onStop.
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
        // Removes this activity as a LocationManager listener when the screen is no longer
        // visible.
        if (locationManager != null)
            locationManager.removeUpdates(this);
    }

    @Override
    protected void onDestroy() {
        // Fused updates are removed only if they were started, since both the client and the
        // callback are set in getUserLocation.
        if (mFusedLocationClient != null && locationCallback != null) {
            stopLocationUpdates();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        // Any exception raised during this cleanup is caught and the activity still finishes.
        try {
            stopLocationUpdates();
            if (sheetOtherGirdavari.isShowing()) {
                sheetOtherGirdavari.dismiss();
                finish();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }
    private void setData() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // locationPermission returns true only when permission is already granted;
        // requestLocationPermission then starts fused updates.
        if (locationPermission()) {
            requestLocationPermission();
        }

        // Both checks are evaluated because of the non-short-circuit operator; when mock settings
        // are on and mock-location apps exist, the GPS test provider is removed, and the exception
        // raised when no such provider exists is logged and ignored.
        if (FakeMockSettings.isMockSettingsON(FilledKhasraDetailActivity.this) & FakeMockSettings.areThereMockPermissionApps(FilledKhasraDetailActivity.this)) {
            try {
                Log.d(DateUtil.TAG, "Removing Test providers");

                locationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
            } catch (java.lang.IllegalArgumentException e) {
                Log.d(DateUtil.TAG, "Got exception in removing test  provider");
            }
        }


        // The record is looked up with the village code held in VillageListActivity.BHU_CODE, not
        // with strVillageCode.
        final LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
        txtOwnerName.setText(strFarmerName);
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);

        txtVillageName.setText(strVillageName + " [" + strVillageCode + "]");
        txtKhasraLocation.setOnClickListener(v -> {
            Log.e("LatlonData", landRecordDto.getLatitude() + "," + landRecordDto.getLongitude());
            // The map link opens only when the record has a non-empty latitude.
            if (landRecordDto.getLatitude() != null && !landRecordDto.getLatitude().equals("")) {
                String strUri = "http://maps.google.com/maps?q=" + "loc:" + landRecordDto.getLatitude() + "," + landRecordDto.getLongitude();
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));
                startActivity(intent);
            }
        });


    }


    /**
     * Used when some area is sown. An upload status of "Yes" hides the upload and 12-number
     * buttons; otherwise upload is shown. The area rule below can then override that: while sown
     * area is below total area the add cards show and upload hides. Example: status "No", sown 0.8
     * of 1.0 hides upload; sown 1.0 of 1.0 keeps it visible.
     */
    private void visibilityOff(String strUpload) {
        if (strUpload != null && strUpload.equalsIgnoreCase("Yes")) {
            btnUpload.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
        }

        // Reloads both areas so the comparison uses the database and not values set earlier from
        // the intent.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }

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
     * Same area rule as visibilityOff, but without the upload-status step: a fully sown khasra
     * shows upload and hides the add cards, and a partly sown one does the reverse.
     */
    private void visibilityOn() {
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }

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
     * The label depends on whether the khasra has a current-season record; onClick compares the
     * label with the upload string to choose between a direct upload and the diversion check.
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
     * Lists the khasra's saved entries. A long press offers deletion only when the row's upload
     * text is "No" and its encroachment detail is empty; the row views' texts are the only source
     * for these values.
     */
    private void setCropList() {

        final ArrayList<SavedCropDto> seasonalList = dbHelper.getAllAddedMainCrop(strKhasraID, "");

        cropListAdapter = new CropListAdapter(FilledKhasraDetailActivity.this, seasonalList);
        cropListView.setAdapter(cropListAdapter);
        cropListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> a, final View v, int position, long id) {

                String txtIsUpload = ((TextView) v.findViewById(R.id.txt_is_upload)).getText().toString();
                final String txtUniqueid = ((TextView) v.findViewById(R.id.txt_crop_unique_id)).getText().toString();
                String txtEncDetail = ((TextView) v.findViewById(R.id.txt_enc_detail)).getText().toString();
                if (txtIsUpload.equalsIgnoreCase("No") && txtEncDetail.equalsIgnoreCase("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
                    builder.setTitle("चेतावनी !!");
                    builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
                    builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // After deletion the list is rebuilt from the database and the buttons
                            // are recomputed, because the freed area can make the add cards
                            // visible again.
                            String delResult = dbHelper.deleteAddedCropRecord(txtIsUpload, txtUniqueid, "");
                            showToast(delResult);
                            dialog.dismiss();

                            ArrayList<SavedCropDto> seasonalList = dbHelper.getAllAddedMainCrop(strKhasraID, "");

                            cropListAdapter = new CropListAdapter(FilledKhasraDetailActivity.this, seasonalList);
                            cropListView.setAdapter(cropListAdapter);
                            cropListAdapter.notifyDataSetChanged();
                            visibilityOn();
                            // Land not of the government type always gets the 12-number card back
                            // after a deletion.
                            if (!strLandType.equalsIgnoreCase("शासकीय")) {
                                card12No.setVisibility(View.VISIBLE);
                            }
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
                return true;
            }
        });

        cropListAdapter.notifyDataSetChanged();
    }

    public void showAlert(String alertMessage, final String isUnique) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMessage);
        builder.setCancelable(false).setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The seasonal, fruit and yearly cases follow one pattern: with level "K" the position must be
     * inside the khasra, with "V" within the village distance, and with any other level no check
     * applies. A failed check shows the measured distance. Land recorded as diverted ("YES") first
     * asks for confirmation, and the button's tag becomes TYPE_TAG.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_seasonal_crop:

                String khasraStatus = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
                Log.d("FilledKhasraDetail", "geoTagLevel:" + geoTagLevel + " isLocationCorrect:" + isLocationCorrect + " isVillageorrect:" + isVillageLocationCorrect);
                if (geoTagLevel.equalsIgnoreCase("K")) {
                    // The inner if-else has braces, so the following else belongs to the location
                    // check.
                    if (isLocationCorrect)
                        if (khasraStatus.equalsIgnoreCase("YES")) {
                            showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                        } else {
                            switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                        }
                    else {
                        showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isVillageLocationCorrect)
                        if (khasraStatus.equalsIgnoreCase("YES")) {
                            showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                        } else {
                            switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                        }
                    else {
                        showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                    }
                } else
                    if (khasraStatus.equalsIgnoreCase("YES")) {
                        showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                    } else {
                        switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                    }
                break;


            case R.id.btn_fruits_crop:

                String khasraStatus1 = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
                if (geoTagLevel.equalsIgnoreCase("K")) {
                    if (isLocationCorrect)
                        if (khasraStatus1.equalsIgnoreCase("YES")) {
                            showConfirmationDialog("" + btnAddFruitsCrop.getTag());
                        } else {
                            switchToAddCropScreen("" + btnAddFruitsCrop.getTag());
                        }
                    else {
                        showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isVillageLocationCorrect)
                        if (khasraStatus1.equalsIgnoreCase("YES")) {
                            showConfirmationDialog("" + btnAddFruitsCrop.getTag());
                        } else {
                            switchToAddCropScreen("" + btnAddFruitsCrop.getTag());
                        }
                    else {
                        showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                    }
                } else
                    if (khasraStatus1.equalsIgnoreCase("YES")) {
                        showConfirmationDialog("" + btnAddFruitsCrop.getTag());
                    } else {
                        switchToAddCropScreen("" + btnAddFruitsCrop.getTag());
                    }
                break;


            case R.id.btn_yearly_crop:
                String khasraStatus2 = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
                if (geoTagLevel.equalsIgnoreCase("K")) {
                    if (isLocationCorrect)
                        if (khasraStatus2.equalsIgnoreCase("YES")) {
                            showConfirmationDialog("" + btnAddYearly.getTag());
                        } else {
                            switchToAddCropScreen("" + btnAddYearly.getTag());
                        }
                    else {
                        showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isVillageLocationCorrect)
                        if (khasraStatus2.equalsIgnoreCase("YES")) {
                            showConfirmationDialog("" + btnAddYearly.getTag());
                        } else {
                            switchToAddCropScreen("" + btnAddYearly.getTag());
                        }
                    else {
                        showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                    }
                } else
                    if (khasraStatus2.equalsIgnoreCase("YES")) {
                        showConfirmationDialog("" + btnAddYearly.getTag());
                    } else {
                        switchToAddCropScreen("" + btnAddYearly.getTag());
                    }
                break;


            // The 12-number entry ignores geoTagLevel: when the first satellite entry has
            // confidence "Y" the khasra check applies, otherwise the village check applies,
            // including when there is no satellite data.
            case R.id.btn_add_12No:


                ArrayList<AICropListItem> listItemList = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);

                if (listItemList.size() > 0 && listItemList.get(0).getConfidensePer().equalsIgnoreCase("Y")) {

                    if (isLocationCorrect)
                        open12NumberAct();
                    else {
                        showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    }

                } else {
                    if (isVillageLocationCorrect) {
                        open12NumberAct();
                    } else {
                        showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                    }
                }


                break;

            // Fallow land opens only for levels "K" and "V"; with any other level the button does
            // nothing.
            case R.id.btn_fellow_land:

                if (geoTagLevel.equalsIgnoreCase("K")) {
                    if (isLocationCorrect) {
                        felloLandDialog();
                    } else {
                        showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isVillageLocationCorrect) {
                        felloLandDialog();
                    } else {
                        showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                    }
                }
                break;
            case R.id.btn_upload:
                // With the upload label the entries are uploaded directly; with the status-check
                // label the diversion question may come first.
                if (btnUpload.getText().toString().equalsIgnoreCase(getResources().getString(R.string.upload))) {
                    checkAndUpload();
                } else {

                    dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);

                    // Quoted, comma-separated crop ids of all added crops
                    String cropIdList = "";
                    // Builds the quoted id list, for example ids 5 and 9 give '5','9'. The
                    // diversion dialog opens only for private land that has at least one crop id
                    // that counts for diversion; it uploads after saving its answers.
                    ArrayList<SavedCropDto> cropList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
                    for (int i = 0; i < cropList.size(); i++) {
                        cropIdList += "'" + cropList.get(i).getCropid() + "'";
                        if (i < cropList.size() - 1) {
                            cropIdList += ",";
                        }
                    }
                    boolean isCropForDiverse = dbHelper.isCropIdForDiversion(cropIdList);
                    if (dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber) && isCropForDiverse) {
                        dialogIsDiversion(strVillageCode, strKhasraNumber);
                    } else {
                        checkAndUpload();
                    }
                }
                break;

            case R.id.btn_issue_report:

                // strMobile starts empty, so the mobile field is set to ten zeros before the
                // report.
                if (strMobile.equalsIgnoreCase("")) {
                    edtMobile.setText("0000000000");
                }
                String totalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
                String sowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                if (sowingArea.equalsIgnoreCase("")) {
                    sowingArea = "0.0";
                }

                // A discrepancy report is allowed only while nothing is sown on the khasra;
                // otherwise the user is told to remove the other entries first.
                if (Double.parseDouble(sowingArea) == 0.0) {
                    showReportIssueAlert(totalArea);
                } else {
                    showAlert("इस खसरे में अन्य प्रविष्टि हो चुकी है यदि आप विसंगति रिपोर्ट देना चाहते हैं तो इस खसरे से सम्बंधित अन्य प्रविष्टि हटाएँ|", "");
                }

                break;
        }
    }



    // Passes the first crop's name and area, overridden by a seasonal crop's if there is one
    private void openCropEntryAct(ArrayList<SavedCropDto> arrayList) {
        // The list must not be empty, because the first entry's name and area are read
        // unconditionally; when several seasonal entries exist, the last one wins.
        intent = new Intent(FilledKhasraDetailActivity.this, SelectCropTypeActivity.class);
        intent.putExtra("KHASRA_ID", strKhasraID);
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("strKhasraNo", strKhasraNumber);
        intent.putExtra("CROP_NAME", arrayList.get(0).getCropname());
        intent.putExtra("CROP_AREA", arrayList.get(0).getAreainhact());
        for (SavedCropDto cropItem : arrayList) {
            if (cropItem.getCropcategory().equals("Seasonal")) {
                intent.putExtra("CROP_NAME", cropItem.getCropname());
                intent.putExtra("CROP_AREA", cropItem.getAreainhact());
            }
        }
        intent.putExtra("TYPE_TAG", "Seasonal");
        intent.putExtra("LAND_TYPE", strLandType);
        intent.putExtra("BTN_TAG", btnTag);
        intent.putExtra("ACTIVITY","FilledKhasraDetailActivity");
        intent.putExtra("IS_GEOTAG",false);
        startActivity(intent);
    }

    private void open12NumberAct() {
        intent = new Intent(this, Entry12Activity.class);
        intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("FARMER_NAME", strFarmerName);
        intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
        intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
        intent.putExtra("VILLAGE_NAME", strVillageName);
        intent.putExtra("KHASRA_ID", strKhasraID);
        intent.putExtra("TYPE_TAG", "" + btn12NoEntry.getTag());
        intent.putExtra("LAND_TYPE", strLandType);
        // The farthest distance is read from the database for this khasra id and passed on to the
        // entry screen.
        intent.putExtra("FARTHEST_DISTANCE", dbHelper.getFarthenDistance(strKhasraID));
        startActivity(intent);
    }

    private void showConfirmationDialog(final String tag) {
        new AlertDialog.Builder(this)
                .setTitle("पुष्टि करें")
                .setMessage("क्या आप व्यपवर्तित भूमि में फसल की जानकारी दर्ज करना चाहते हैं ?")
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        switchToAddCropScreen(tag);
                    }
                })
                .setNegativeButton("नहीं", null).create().show();
    }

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
        // Passes the switch state, while the 12-number screen receives no IS_GEOTAG extra.
        intent.putExtra("IS_GEOTAG", IS_GEOTAG);
        intent.putExtra("FARTHEST_DISTANCE", dbHelper.getFarthenDistance(strKhasraID));
        startActivity(intent);
    }


    private void checkAndUpload() {
        // Only the current khasra number is uploaded.
        uploadSelectedKhasra(strKhasraNumber);
    }

    /**
     * Wraps the number in single quotes, for example 45/2 becomes '45/2'. An empty or null number
     * shows a toast and uploads nothing.
     */
    private void uploadSelectedKhasra(String mKhasraNo) {

        // Khasra number is passed on wrapped in single quotes
        String mFinalKhasraNumber = "'" + mKhasraNo + "'";
        if (mKhasraNo != null && !mKhasraNo.equalsIgnoreCase("")) {
            insertCropDetail(mFinalKhasraNumber);
        } else {
            Toast.makeText(getApplicationContext(), "अपलोड करने हेतु खसरा चुने", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Bottom sheet for a fallow or non-crop entry. It computes the area still free on the selected
     * khasras, offers the fallow types, asks diversion questions when the chosen type and land
     * type call for them, validates the area against the khasra total and saves through setDto.
     */
    public void felloLandDialog()
    {

        // Restores the discrepancy text saved in settings; inIt clears that setting when the
        // screen opens.
        encDetail = Utility.getSetting(this, "fellowDiscrepancy", "");

        isSpinnerTouched = false;

        getLayoutInflater();
        sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_fellow_land);

        Button btnNonCrop = sheet.findViewById(R.id.btn_non_crop);
        CardView cardEnchroachment = sheet.findViewById(R.id.card_enchrochment);

        EditText edtNonCrop = sheet.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = sheet.findViewById(R.id.edt_land_area);
        edtLandArea.setText("");

        spinEnchroachment = sheet.findViewById(R.id.spin_enchroacment);
        Spinner spinAreaUnit = sheet.findViewById(R.id.spin_area_unit);

        /*Diversion*/
        Spinner spinDiversionItems = sheet.findViewById(R.id.spin_diversion_items);

        spinCropType = sheet.findViewById(R.id.spin_crop_type);

        final TextView txtRemainingArea = sheet.findViewById(R.id.txt_remaining_area);

        LinearLayout layoutDiversion = sheet.findViewById(R.id.layout_diversion);

        LinearLayout linearDiversionType = sheet.findViewById(R.id.linear_diversion_type);

        RadioGroup radioGroupDiversion = sheet.findViewById(R.id.radio_group_diversion);
        RadioGroup radioGroupFarming = sheet.findViewById(R.id.radio_group_farming);

        final EditText edtRentAmount = sheet.findViewById(R.id.edt_rent_amount);

        linearDiversionType.setVisibility(View.GONE);

        String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        edtRentAmount.setText(dbHelper.getRentAmount(strVillageCode, strKhasraNumber)+"");

        // Land already recorded as diverted hides the farming choice, as in dialogIsDiversion.
        if(isDiverted.equalsIgnoreCase("YES"))
        {
            RadioButton radioMain = radioGroupFarming.findViewById(R.id.radio_farming);
            radioMain.setVisibility(View.GONE);
        }

        radioGroupFarming.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton button = group.findViewById(group.getCheckedRadioButtonId());
                // Choosing farming clears the permission and rent answers left from an earlier
                // choice.
                if(button.getText().equals(getResources().getString(R.string.diversion_farming)))
                {
                    linearDiversionType.setVisibility(View.GONE);
                    encAddress = "";
                    encFatherName= "";
                }
                if(button.getText().equals(getResources().getString(R.string.diversion_non_farming)))
                {
                    linearDiversionType.setVisibility(View.VISIBLE);
                }
            }
        });

        radioGroupDiversion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton primaryFarming = radioGroupDiversion.findViewById(checkedId);

                String value = primaryFarming.getText().toString();

                if(value.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted)))
                {
                    edtRentAmount.setVisibility(View.VISIBLE);
                }
                else
                {
                    edtRentAmount.setVisibility(View.GONE);
                }
            }
        });

        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog)
            {

            }
        });

        // Restricts what can be typed into the non-crop name with Utility.filter.
        edtNonCrop.setFilters(new InputFilter[]{Utility.filter});

        // Selected Khasra----------------->
        final String Selection = "'";
        final String Space = ",'";
        double leftArea = 0.0;
        // Selected Khasra-----------------
        String id = "";
        String multipleKhasraId = "";

        // Leaves multipleKhasraId holding every selected id in quotes, separated by commas, e.g.
        // '12','13'. The multi-selection branch below appends every id after that value.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++)
        {
            id = Selection + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            multipleKhasraId = multipleKhasraId + (i == 0 ? "" : ",") + id;
        }

        String multipleKhasraIdFromAddedCrop = "";

        // From the added-crop list only the khasra id in the extras counts, replacing whatever the
        // selection loop built.
        if(ACTIVITY.equalsIgnoreCase("AddedCopListActivity"))
        {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            multipleKhasraIdFromAddedCrop = Selection + strKhasraID + "'";
            multipleKhasraId = multipleKhasraIdFromAddedCrop;

            String strSowingAreaTillNow = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraId);
            String strTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, multipleKhasraId);

            double totalArea = Double.parseDouble(strTotalArea);
            double sowingArea = Double.parseDouble(strSowingAreaTillNow);
            double diffArea = totalArea - sowingArea;

            // Remaining area is rounded to three decimals. Example: total 2.0 and sown 0.7534 give
            // 1.2466, times 1000 is 1246.6, which rounds to 1247, so 1.247 is shown and prefilled.
            double areaWithZero = diffArea*1000;
            double roundRemainingArea = Math.round(areaWithZero);
            txtRemainingArea.setText(roundRemainingArea/1000+"");
            edtLandArea.setText(roundRemainingArea/1000+"");

            leftArea = Math.round((diffArea)*1000) / 1000.0;
            txtRemainingArea.setText(leftArea+"");

            // Exact equality decides IsAreaAvailable, so any difference left by floating-point
            // subtraction counts as free area.
            if(totalArea == sowingArea)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;
        }

        // The total is queried with the id list from the first loop, before the multi-selection
        // branch extends it.
        String totalKhasraArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, multipleKhasraId);

        // Runs when exactly one khasra is selected, but not for the added-crop list, so a stale
        // selection does not replace the values set above.
        if (!ACTIVITY.equalsIgnoreCase("AddedCopListActivity") && KhasraListAdapter.selectedList.size() == 1)
        {
            id = Selection + KhasraListAdapter.selectedList.get( 0).getKhasraid() + "'";
            multipleKhasraId = id;

            String strSowingAreaTillNow = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraId);
            String strTotalArea = totalKhasraArea;

            double totalArea = Double.parseDouble(strTotalArea);
            double sowingArea = Double.parseDouble(strSowingAreaTillNow);
            double diffArea = totalArea - sowingArea;

            double areaWithZero = diffArea*1000;
            double roundRemainingArea = Math.round(areaWithZero);
            txtRemainingArea.setText(roundRemainingArea/1000+"");
            edtLandArea.setText(roundRemainingArea/1000+"");

            leftArea = Math.round((diffArea)*1000) / 1000.0;
            txtRemainingArea.setText(leftArea+"");

            if(totalArea == sowingArea)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;
        }

        // Example: with ids 12 and 13 selected, the first loop gave '12','13' and this loop
        // appends ,'12' and ,'13', so the sowing query receives '12','13','12','13' while the
        // total came from '12','13'. With several khasras the area field is locked to the computed
        // value.
        if (!ACTIVITY.equalsIgnoreCase("AddedCopListActivity") && KhasraListAdapter.selectedList.size() > 1)
        {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++)
            {
                id = Space + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                multipleKhasraId = multipleKhasraId + id;
            }

            String strSowingAreaTillNow = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraId);
            String strTotalArea = totalKhasraArea;

            double totalArea = Double.parseDouble(strTotalArea);
            double sowingArea = Double.parseDouble(strSowingAreaTillNow);
            double diffArea = totalArea - sowingArea;

            double areaWithZero = diffArea*1000;
            double roundRemainingArea = Math.round(areaWithZero);
            txtRemainingArea.setText(roundRemainingArea/1000+"");
            edtLandArea.setText(roundRemainingArea/1000+"");
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            leftArea = Math.round((diffArea)*1000) / 1000.0;
            txtRemainingArea.setText(leftArea+"");

            if(totalArea == sowingArea)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;
        }

        // Spinner Area Unit
        String[] areaUnitArray = {getResources().getString(R.string.hactare), getResources().getString(R.string.meter)};

        ArrayAdapter<String> areaUnitAdapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);
        areaUnitAdapter.addAll(areaUnitArray);
        spinAreaUnit.setAdapter(areaUnitAdapter);

        // Returning false lets the touch also open the spinner as usual.
        spinAreaUnit.setOnTouchListener(new android.view.View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event) {
                isSpinnerTouched = true;
                return false;
            }
        });
        spinAreaUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> adapter, View arg1, int arg2, long arg3)
            {
                // Conversions run only after a user touch; see isSpinnerTouched.
                if (!isSpinnerTouched)
                {
                    return;
                }
                String selectedUnit = adapter.getItemAtPosition(arg2).toString();
                if(selectedUnit.equalsIgnoreCase(getResources().getString(R.string.hactare)))
                {
                    String landArea = edtLandArea.getText().toString();
                    double area = Double.parseDouble(landArea);
                    // Hectare to square-meter factor is 10000. Example: 2500 becomes 0.25 when
                    // switching to hectares, and 0.25 becomes "2500.0000000000" when switching to
                    // meters, formatted to ten decimals.
                    double finalArea = area/10000;
                    edtLandArea.setText(finalArea+"");
                    edtLandArea.setTag(finalArea+"");
                }
                if(selectedUnit.equalsIgnoreCase(getResources().getString(R.string.meter)))
                {
                    String landArea = edtLandArea.getText().toString();
                    double area = Double.parseDouble(landArea);
                    double finalArea = area*10000;
                    String formattedAreaV2 = String.format("%.10f", finalArea);
                    edtLandArea.setText(formattedAreaV2+"");
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Fills the government-land-use spinner before the fallow type spinner is set up.
        setEnchroachmentSpinner();

        // The fallow types come from the "12 Number" category with an escaped type literal;
        // IsAreaAvailable and the remaining area computed above are passed along.
        setNonCropTypePatternSpinner("12 Number", "\u092a\u095c\u0924", IsAreaAvailable, leftArea+"", layoutDiversion);

        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog)
            {

            }
        });
        btnNonCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                String nonCropName = edtNonCrop.getText().toString();

                // Position 0 is hectares and is used as typed; position 1 is meters, converted
                // back to hectares with three decimals. Example: 1234 becomes 0.1234 and is kept
                // as "0.123".
                int index = spinAreaUnit.getSelectedItemPosition();

                if(index == 0)
                {
                    strSowingLandArea = edtLandArea.getText().toString();
                }
                else
                {
                    String landArea = edtLandArea.getText().toString();
                    double area = Double.parseDouble(landArea);
                    double finalArea = area/10000;

                    String formattedArea = String.format("%.3f", finalArea);
                    strSowingLandArea = formattedArea+"";
                }

                strCropType = spinCropType.getSelectedItem().toString();

                // The prompt entry at position 0 reads as no type chosen.
                if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें"))
                {
                    Toast.makeText(FilledKhasraDetailActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                    return;
                }

                // An empty area or the exact text "0.0" is refused with a toast.
                if (strSowingLandArea.equalsIgnoreCase(""))
                {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                }
                else if (strSowingLandArea.equalsIgnoreCase("0.0"))
                {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                }
                else
                {
                    // The purpose and permission answers are checked only while their sections are
                    // visible, as in dialogIsDiversion.
                    if(layoutDiversion.getVisibility()==View.VISIBLE)
                    {
                        if(radioGroupFarming.getCheckedRadioButtonId() == -1)
                        {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                            return;
                        }
                        else
                        {
                            RadioButton radioButton = radioGroupFarming.findViewById(radioGroupFarming.getCheckedRadioButtonId());
                            encDetail = radioButton.getText().toString();
                        }
                    }
                    if(linearDiversionType.getVisibility()==View.VISIBLE)
                    {
                        if(radioGroupDiversion.getCheckedRadioButtonId() == -1)
                        {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                            return;
                        }
                        else
                        {
                            RadioButton radioButton = radioGroupDiversion.findViewById(radioGroupDiversion.getCheckedRadioButtonId());
                            encAddress = radioButton.getText().toString();
                        }
                    }

                    // A non-farming or permitted answer also requires a diversion type other than
                    // the prompt at position 0 and, if the rent field is visible, a non-empty
                    // non-zero rent; encFatherName then holds the rent text.
                    if(encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming)) ||
                            encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted)))
                    {
                        if(spinDiversionItems.getSelectedItemPosition() == 0)
                        {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृषि भिन्न प्रयोजन का प्रकार चुने", Toast.LENGTH_LONG).show();
                            return;
                        }
                        else
                        {
                            encName = spinDiversionItems.getSelectedItem().toString();
                        }

                        if(edtRentAmount.getVisibility() == View.VISIBLE)
                        {
                            if(TextUtils.isEmpty(edtRentAmount.getText()))
                            {
                                Toast.makeText(FilledKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                                return;
                            }

                            if(Double.parseDouble(edtRentAmount.getText().toString()) == 0)
                            {
                                Toast.makeText(FilledKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        encFatherName = edtRentAmount.getText().toString();

                    }

                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity"))
                    {
                        // The entered area, rounded to three decimals, is what this path saves.
                        roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                        roundTotalAreaOfSelectedKhasra = Math.round(roundTotalAreaOfSelectedKhasra 	*1000)/1000.0;

                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");

                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String strTotalAreaOfGivenKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds(Selection+strKhasraID+"'");
                        String strSowingAreaTillNow = dbHelper.getSowingAreaFromMultipleKhasraId(Selection+strKhasraID+"'");

                        double roundedTotalAreaOfGivenKhasra  = Double.parseDouble(strTotalAreaOfGivenKhasra);
                        double roundedSowingAreaTillNow = Double.parseDouble(strSowingAreaTillNow);

                        // Remaining area plus the area sown so far must add back up to the khasra area
                        double roundedRemainingArea = roundedTotalAreaOfGivenKhasra-roundedSowingAreaTillNow;
                        // Adding remaining and sown back together, rounded to three decimals, must
                        // equal the rounded total; when it does not, nothing is saved and no
                        // message appears.
                        double roundedAreaAfterSowing = Math.round((roundedRemainingArea + roundedSowingAreaTillNow)*1000) /1000.0;
                        roundedTotalAreaOfGivenKhasra = Math.round(roundedTotalAreaOfGivenKhasra*1000) /1000.0;

                        int result = Double.compare(roundedTotalAreaOfGivenKhasra, roundedAreaAfterSowing);

                        if (result == 0)
                        {
                            double givenSowingArea = 0;
                            double roundedTotalSowingArea = 0;
                            double TotalAreaField = 0;
                            givenSowingArea = Double.parseDouble(strSowingLandArea);
                            String strSowingAreaOfKhasra = dbHelper.getSowingAreaFromKhasraId(strKhasraID,"");
                            roundedTotalSowingArea = Double.parseDouble(strSowingAreaOfKhasra.equalsIgnoreCase("") ? "0.0" : strSowingAreaOfKhasra);

                            // New sown total is the stored sown area plus the entered area,
                            // rounded to five decimals. Example: total 1.0 with 0.6 sown refuses
                            // 0.5 because 1.1 exceeds 1.0, and accepts 0.4 because 1.0 does not
                            // exceed it.
                            roundedTotalSowingArea += givenSowingArea;
                            TotalAreaField = Double.parseDouble(strTotalAreaOfGivenKhasra);

                            roundedTotalSowingArea = Math.round(roundedTotalSowingArea*100000)/100000.0;

                            // The entered area can exceed the new total only if the stored sown
                            // area is negative.
                            if(givenSowingArea > roundedTotalSowingArea)
                            {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है","");
                            }
                            else if (roundedTotalSowingArea > TotalAreaField)
                            {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है","");
                            }
                            else
                            {
                                long lneResult = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                // Only a positive insert id counts as success; success closes the
                                // screen.
                                if (lneResult > 0)
                                {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();

                                }
                                else
                                {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }

                        }
                    }
                    else
                    {
                        if(ACTIVITY.equalsIgnoreCase("KhasraListActivity"))
                        {
                            if(KhasraListAdapter.selectedList.size() == 1)
                            {
                                strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();

                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                                String strTotalAreaOfGivenKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds(Selection+strKhasraID+"'");
                                String strSowingAreaTillNow = dbHelper.getSowingAreaFromMultipleKhasraId(Selection+strKhasraID+"'");

                                double roundedTotalAreaOfGivenKhasra  = Double.parseDouble(strTotalAreaOfGivenKhasra);
                                double roundedSowingAreaTillNow = Double.parseDouble(strSowingAreaTillNow);

                                // Remaining area plus the area sown so far must add back up to the khasra area
                                double roundedRemainingArea = roundedTotalAreaOfGivenKhasra-roundedSowingAreaTillNow;
                                double roundedAreaAfterSowing = Math.round((roundedRemainingArea + roundedSowingAreaTillNow)*1000) /1000.0;
                                roundedTotalAreaOfGivenKhasra = Math.round(roundedTotalAreaOfGivenKhasra*1000) /1000.0;


                                int result = Double.compare(roundedTotalAreaOfGivenKhasra, roundedAreaAfterSowing);

                                if (result == 0)
                                {
                                    double givenSowingArea = 0;
                                    double roundedTotalSowingArea = 0;
                                    double TotalAreaField = 0;
                                    givenSowingArea = Double.parseDouble(strSowingLandArea);
                                    String strSowingAreaOfKhasra = dbHelper.getSowingAreaFromKhasraId(strKhasraID,"");
                                    roundedTotalSowingArea = Double.parseDouble(!strSowingAreaOfKhasra.equalsIgnoreCase("") ? strSowingAreaOfKhasra : "0.0");

                                    roundedTotalSowingArea += givenSowingArea;
                                    TotalAreaField = Double.parseDouble(strTotalAreaOfGivenKhasra);

                                    roundedTotalSowingArea = Math.round(roundedTotalSowingArea*100000)/100000.0;

                                    if(givenSowingArea > roundedTotalSowingArea)
                                    {
                                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है","");
                                    }
                                    else if (roundedTotalSowingArea > TotalAreaField)
                                    {
                                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है","");
                                    }
                                    else
                                    {
                                        // The single-khasra path returns to the khasra list with
                                        // CLEAR_TOP whatever the insert result.
                                        long lneResult = setDto(landRecordDto, cropDetailDto, givenSowingArea);

                                        Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                        intent.putExtra("VILLAGE_NAME",strVillageName);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                    }

                                }

                            }
                            else
                            {
                                // With several khasras each one gets an entry with area 0; setDto
                                // sets no area for this case, and the same success toast and
                                // navigation follow.
                                for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++)
                                {
                                    strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);

                                    long lneResult = setDto(landRecordDto, cropDetailDto, 0);
                                }
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                intent.putExtra("VILLAGE_NAME",strVillageName);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }


                    }


                }

            }
        });

        sheet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        sheet.show();
    }

    /**
     * Puts the prompt at position 0 followed by the map's values; the map is a HashMap, so the
     * order of the types is not fixed. Selecting a type stores its crop id in strCropId and
     * decides whether the diversion section shows.
     */
    private void setNonCropTypePatternSpinner(String category, String type, boolean IsAreaAvailable, final String remainingArea, final LinearLayout diversionLayout) {
        ArrayAdapter<String> croptypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        croptypeAdapter.add("प्रकार चुनें");
        final HashMap mList = dbHelper.get12NoTypes(category, type, IsAreaAvailable);
        String landType = dbHelper.getLandTypeOfKhasra(strKhasraID);
        croptypeAdapter.addAll(mList.values());
        spinCropType.setAdapter(croptypeAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                if (position == 0) {
                    diversionLayout.setVisibility(View.GONE);
                } else {
                    String cropName = spinCropType.getSelectedItem().toString();
                    // The first key whose value equals the chosen name becomes strCropId.
                    List cropIds = getKeysFromValue(mList, cropName);
                    strCropId = cropIds.get(0).toString();
                    // The vacant-land type never shows the diversion section; for other types it
                    // shows only when the land type differs from the escaped government-land
                    // literal.
                    String vacantLandCropId = dbHelper.getCropIdFromCropName("12 Number", "\u092a\u095c\u0924",
                            "\u0930\u200d\u093f\u0915\u094d\u200d\u0924 \u092d\u0942\u092e\u200d\u093f");
                    if (strCropId.equalsIgnoreCase(vacantLandCropId)) {
                        diversionLayout.setVisibility(View.GONE);
                    } else {
                        if (landType.equalsIgnoreCase("\u0936\u093e\u0938\u0915\u0940\u092f")) {
                            diversionLayout.setVisibility(View.GONE);
                        } else {
                            diversionLayout.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Same map lookup for the encroachment purpose spinner. enchroachmentDialog calls
     * setEnchTypeSpinner right after this, which sets a new adapter and listener on the same
     * spinner and so replaces these.
     */
    private void setEnchrochmentSpinner(String category, String type, boolean IsAreaAvailable) {
        ArrayAdapter<String> croptypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        croptypeAdapter.add("प्रकार चुनें");
        final HashMap mList = dbHelper.get12NoTypes(category, type, IsAreaAvailable);
        croptypeAdapter.addAll(mList.values());
        spinEnchroachmentPurpose.setAdapter(croptypeAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                if (position != 0) {
                    String cropName = spinEnchroachmentPurpose.getSelectedItem().toString();
                    List cropIds = getKeysFromValue(mList, cropName);
                    strCropId = cropIds.get(0).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Scans every key and collects those whose value equals the given value, in the map's
     * iteration order. Example: {7="A", 9="A", 4="B"} with value "A" gives 7 and 9. No match gives
     * an empty list; a null value in the map makes equals throw.
     */
    public static List getKeysFromValue(Map hm, Object value) {
        Iterator it = hm.keySet().iterator();
        List list = new ArrayList();
        while (it.hasNext()) {
            Object key = it.next();
            if (hm.get(key).equals(value)) {
                list.add(key);
            }
        }
        return list;
    }

    // save crop in local database
    private long setDto(LandRecordDto landRecDto, CropDetailDto cropDetailDto, double area) {
        SavedCropDto savedCropDto = new SavedCropDto();
        // The crop id comes from the strCropId field, not from cropDetailDto.
        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropDetailDto.getCropnameh());
        savedCropDto.setCroptype(cropDetailDto.getCroptype());
        savedCropDto.setCropcategory(cropDetailDto.getCropcategory());
        savedCropDto.setCroppattern(cropDetailDto.getCroppattern());
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio("0-0-0");
        // The area is set only for the added-crop list, for this screen, for a single selection
        // from the khasra list, and, from the land record, for several selections from the
        // selected-khasra screen; a multi-selection from the khasra list leaves it unset.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            savedCropDto.setAreainhact("" + area);
        }
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            savedCropDto.setAreainhact("" + area);
        }
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            if (KhasraListAdapter.selectedList.size() == 1) {
                savedCropDto.setAreainhact("" + area);
            }
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            if (KhasraListAdapter.selectedList.size() > 1) {
                savedCropDto.setAreainhact(landRecDto.getArea());
            }
        }
        savedCropDto.setDistrorcode(landRecDto.getDistrictCode());
        savedCropDto.setTehrorcode(landRecDto.getTehsilCode());
        savedCropDto.setRicirclecode(landRecDto.getRiCircleCode());
        savedCropDto.setHalkanumber(landRecDto.getHalkaNumber());
        savedCropDto.setVillrorcode(landRecDto.getVillcode());
        savedCropDto.setBhucode(landRecDto.getBhuCode());
        savedCropDto.setFname(landRecDto.getLandHolderName());
        savedCropDto.setFlandrecordid(landRecDto.getLandHolderId());
        savedCropDto.setFkhasarano(landRecDto.getKhasraNumber());
        savedCropDto.setFkhasaraarea("" + landRecDto.getArea());
        savedCropDto.setSeason(dbHelper.getCurrentSeason());
        savedCropDto.setFaddress("");
        // SIM1's IMEI is used unless it is empty, in which case SIM2's is used.
        savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        // Because the first test passes whenever getText returns non-null, strMobile is taken from
        // the mobile field.
        if (edtMobile.getText() != null || !edtMobile.getText().equals("")) {
            strMobile = edtMobile.getText().toString();
        }
        savedCropDto.setFmobileno(strMobile);
        savedCropDto.setIsupload("No");
        RegistrationDto regDto = dbHelper.getRegistrationDetail();
        // Introduced-by code from the user type: PATWARI gives P, LOCALUSER gives L, any type
        // containing Tehsildar gives T, and anything else gives S.
        if (regDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            savedCropDto.setIntroducedby("P");
        } else if (regDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            savedCropDto.setIntroducedby("L");
        } else if (regDto.getUsertype().contains("Tehsildar")) {
            savedCropDto.setIntroducedby("T");
        } else {
            savedCropDto.setIntroducedby("S");
        }
        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        savedCropDto.setVeriety(strVariety);
        String cropUniqId = generatedCropUniqueId(strCropId);
        savedCropDto.setUniquecropid(cropUniqId);
        savedCropDto.setUniquesubcropid(cropUniqId);
        savedCropDto.setKhasraid(landRecDto.getKhasraid());
        savedCropDto.setIrrigationsystem(irrigationResource);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");
        savedCropDto.setPmobileno("" + regDto.getUsermobile());
        savedCropDto.setFaadharno(regDto.getUserId());
        savedCropDto.setKhasraorder(landRecDto.getKhasraorder());
        savedCropDto.setLandtype(landRecDto.getLandtype());
        savedCropDto.setCropsowingmonth(strSowingMonth);
        savedCropDto.setCropsowingyear(strSowingYear);
        savedCropDto.setLatitude("0.0");
        savedCropDto.setLongitude("0.0");
        savedCropDto.setEnchroachment(encchroachment);
        savedCropDto.setEncname(encName);
        savedCropDto.setEncfatherName(encFatherName);
        savedCropDto.setEncaddress(encAddress);
        savedCropDto.setEncdetail(encDetail);
        long responsecode = dbHelper.insertAddedRecord(savedCropDto, "");
        // Tells the added-crop list to reload when it is next shown.
        AddedCropListFragment.isRefresh = true;
        return responsecode;
    }

    /**
     * Returns a random UUID string; the crop id argument has no effect on it.
     */
    public String generatedCropUniqueId(String strCropId) {
        UUID uniqueKeyis = UUID.randomUUID();
        return uniqueKeyis.toString();
    }

    /**
     * The parameter shadows the strKhasraID field, so the quoted khasra number, not the id, is
     * split on commas and queried. Each part becomes one UploadDataDto; its first record also
     * fills the device, season, admin and district strings.
     */
    public void insertCropDetail(String strKhasraID) {

        String usermobile, imeino;
        RegistrationDto dto = dbHelper.getRegistrationDetail();
        usermobile = dto.getUsermobile();
        if (dto.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1)) {
            imeino = AppSplash.imeiSIM2;
        } else {
            imeino = AppSplash.imeiSIM1;
        }

        multipleUserList = new ArrayList<UploadDataDto>();
        String GIRTRANDATA = "", UDEVICEINFO = "", SEASONINFO = "", UADMININFO = "", GIRADMINDATA = "";

        for (int i = 0; i < strKhasraID.split(",").length; i++) {
            ArrayList<SavedCropDto> arrSave = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraID.split(",")[i], "");
            for (int j = 0; j < arrSave.size(); j++) {

                String strDistrictCode = arrSave.get(j).getDistrorcode();
                String strTehsilCode = arrSave.get(j).getTehrorcode();
                String strRicircleCode = arrSave.get(j).getRicirclecode();
                String strHalkaNumber = arrSave.get(j).getHalkanumber();
                String strVilrorcode = arrSave.get(j).getVillrorcode();
                String strBhucode = arrSave.get(j).getBhucode();
                String strFname = arrSave.get(j).getFname();
                // '#' is the field separator, so it is removed from the owner's name.
                if (strFname.contains("#")) {
                    strFname = strFname.replace("#", "");
                }
                String strFlandrecordid = arrSave.get(j).getFlandrecordid();
                String strImeino = arrSave.get(j).getImeino();
                String strFmobileno = arrSave.get(j).getFmobileno();
                // A stored mobile of "0" or empty is replaced by the text of the mobile field.
                if (strFmobileno.equalsIgnoreCase("0") || strFmobileno.equalsIgnoreCase("")) {
                    strFmobileno = edtMobile.getText().toString();
                }
                String strFaadharno = dto.getUserId();
                if (strFaadharno == null || strFaadharno.equalsIgnoreCase("")) {
                    strFaadharno = dbHelper.getRegistrationDetail().getUserId();
                }
                String strFaddress = arrSave.get(j).getFaddress();
                String strFkhasarano = arrSave.get(j).getFkhasarano();
                String strFkhasaraarea = arrSave.get(j).getFkhasaraarea();
                String strCroptype = arrSave.get(j).getCroptype();
                String strCropid = arrSave.get(j).getCropid();
                String strCropname = arrSave.get(j).getCropname();
                String strAreainhact = arrSave.get(j).getAreainhact();


                try {
                    // Negative areas are sent as "0.0"; a value that does not parse is logged and
                    // sent unchanged.
                    if (Double.parseDouble(strAreainhact) < 0) {
                        strAreainhact = "0.0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String strSeason = arrSave.get(j).getSeason();
                String strFsamgrano = arrSave.get(j).getFsamgrano();
                String strSitr_id = arrSave.get(j).getSitr_id();
                String strCroppattern = arrSave.get(j).getCroppattern();
                String strSowingmethod = arrSave.get(j).getSowingmethod();
                String strVeriety = arrSave.get(j).getVeriety();
                String strCropcategory = arrSave.get(j).getCropcategory();
                String strUniquecropid = arrSave.get(j).getUniquecropid();
                String strUniquesubcropid = arrSave.get(j).getUniquesubcropid();
                String strIntroducedby = dto.getUsertype();
                // Unlike setDto, any type other than LOCALUSER or PATWARI becomes T here.
                if (strIntroducedby.equalsIgnoreCase("LOCALUSER")) {
                    strIntroducedby = "L";
                } else if (strIntroducedby.equalsIgnoreCase("PATWARI")) {
                    strIntroducedby = "P";
                } else {
                    strIntroducedby = "T";
                }
                if (strIntroducedby == null) {
                    strIntroducedby = "";
                }
                String strAccepted_status = arrSave.get(j).getAccepted_status();
                String strkhasraid = arrSave.get(j).getKhasraid();
                String strIrrigationsystem = arrSave.get(j).getIrrigationsystem();
                String strSource_ip = arrSave.get(j).getSource_ip();
                String strPmobileno = arrSave.get(j).getPmobileno();
                String strAppversion = arrSave.get(j).getAppversion();
                String strKhasraorder = arrSave.get(j).getKhasraorder();
                String strLandType = arrSave.get(j).getLandtype();
                String strCropsowingseq = arrSave.get(j).getCropsowingseq();
                String strCropsowingmonth = arrSave.get(j).getCropsowingmonth();
                String strCropsowingyear = arrSave.get(j).getCropsowingyear();
                String strLat = arrSave.get(j).getLatitude();
                String strLong = arrSave.get(j).getLongitude();
                String strMixcropratio = arrSave.get(j).getMixcropratio();
                String strPurpose = arrSave.get(j).getCropPurpose();
                String strIrrigationPattern = arrSave.get(j).getIrrigationPattern();
                String strIsEuparbhav = arrSave.get(j).getIseuparbhav();

                // A null or literal "null" value becomes empty so the word null is not sent.
                if (strIsEuparbhav == null) {
                    strIsEuparbhav = "";
                }
                if (strIsEuparbhav.equalsIgnoreCase("null")) {
                    strIsEuparbhav = "";
                }

                String strEnchroachment = arrSave.get(j).getEnchroachment();
                // Names and address pass through Utility.stripSeparators before being joined with
                // separators.
                String strEncname = Utility.stripSeparators(arrSave.get(j).getEncname());
                String strEncfatherName = Utility.stripSeparators(arrSave.get(j).getEncfatherName());
                String strEncAddress = Utility.stripSeparators(arrSave.get(j).getEncaddress());
                String strBtnTag = btnTag;

                // each crop becomes one '#'-separated record; records are joined with '$'
                if (j == 0) {
                    RegistrationDto dtoCrop = dbHelper.getRegistrationDetail();
                    SEASONINFO = dbHelper.getCurrentSeason();
                    UDEVICEINFO = dtoCrop.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;
                    GIRADMINDATA = strDistrictCode + "#" + strTehsilCode + "#" + strRicircleCode + "#" + strHalkaNumber + "#" + strBhucode
                            + "#" + usermobile + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2 + "#3.9.4" +
                            "#" + strGcmToken + "#" + dtoCrop.getUsertype() + "#" + dtoCrop.getUserId();
                    GIRTRANDATA = strFmobileno + "#" + strFaadharno + "#" + strFlandrecordid + "#" + strFname + "#" + strkhasraid + "#" + strFkhasarano + "#" +
                            strKhasraorder + "#" + strFkhasaraarea + "#" + strLandType + "#" + strIntroducedby + "#" + strUniquecropid + "#"
                            + strCropid + "#" + strCropcategory + "#" + strCroptype + "#" + strCropname + "#" + strAreainhact + "#" + strCroppattern
                            + "#" + strSowingmethod + "#"
                            + strVeriety + "#" + strIrrigationsystem +
                            "#" + strCropsowingseq + "#" + strCropsowingmonth + "#" + strCropsowingyear + "#" + strLat + "#" + strLong + "#"
                            + strMixcropratio + "#" + strPurpose + "#" + strIrrigationPattern + "##" + strIsEuparbhav + "#" + strEnchroachment + "#"
                            + strEncname + "#" + strEncfatherName + "#" + strEncAddress + "#" + strBtnTag + "#";

                    UADMININFO = strDistrictCode;
                } else {
                    GIRTRANDATA = GIRTRANDATA + "$" + strFmobileno + "#" + strFaadharno + "#" + strFlandrecordid + "#" + strFname + "#" + strkhasraid + "#" + strFkhasarano + "#" +
                            strKhasraorder + "#" + strFkhasaraarea + "#" + strLandType + "#" + strIntroducedby + "#" + strUniquecropid + "#"
                            + strCropid + "#" + strCropcategory + "#" + strCroptype + "#" + strCropname + "#" + strAreainhact + "#" + strCroppattern
                            + "#" + strSowingmethod + "#"
                            + strVeriety + "#" + strIrrigationsystem +
                            "#" + strCropsowingseq + "#" + strCropsowingmonth + "#" + strCropsowingyear + "#" + strLat + "#" + strLong + "#"
                            + strMixcropratio + "#" + strPurpose + "#" + strIrrigationPattern + "##" + strIsEuparbhav + "#" + strEnchroachment + "#"
                            + strEncname + "#" + strEncfatherName + "#" + strEncAddress + "#" + strBtnTag + "#";
                }

            }

            // A part with no saved records still produces a DTO, carrying the values left from the
            // previous part, which for the first part are empty strings.
            UploadDataDto ob = new UploadDataDto();
            ob.setUdeviceinfo(UDEVICEINFO);
            ob.setSeasoninfo(SEASONINFO);
            ob.setUadmininfo(UADMININFO);
            ob.setGiradmindata(GIRADMINDATA);
            ob.setGirtrandata(GIRTRANDATA);
            ob.setImagepath("");
            multipleUserList.add(ob);
        }

        if (isNetworkAvailable()) {
            postFarmerCropInfo(multipleUserList);
        } else {
            // Without a connection the alert explains why and its OK closes the screen.
            showUploadAlert("कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें");
        }
    }

    /**
     * Asks a remote geo service whether the current point lies in the selected village. Code "200"
     * with type "true" uploads, code "200" with any other type blocks with an alert, and any other
     * code or an empty body uploads anyway; a failed call only shows a toast.
     */
    private void checkUserLocation(String currentLatitude, String currentLongitude) {
        JSONObject request = null;
        try {
            request = new JSONObject();
            request.put("currentLat", currentLatitude);
            request.put("currentLong", currentLongitude);
            request.put("villageLGD", strVillageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext(), "https://geoportal.example/GetVillageInfoOfPoint/RestServiceImpl.svc/");
        restClient.getWebService().CheckPointWithVillage(Utility.convertJsonToRequestBody(request)).enqueue(new Callback<CheckPointWithVillageResponse>() {
            @Override
            public void onResponse(Call<CheckPointWithVillageResponse> call, Response<CheckPointWithVillageResponse> response) {
                dismissProgress();
                CheckPointWithVillageResponse villageResponse = response.body();
                if (villageResponse != null) {
                    try {
                        if (villageResponse.getResponseCode().equalsIgnoreCase("200")) {
                            if (villageResponse.getResponseType().equals("true")) {
                                postFarmerCropInfo(multipleUserList);
                            } else {
                                showAlert(FilledKhasraDetailActivity.this, "डिजिटल क्रॉप सर्वे करने हेतु कृपया चुने हुए गाँव की सीमा के अंदर जाएँ ", false);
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
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when there is an active network that reports itself connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Every caller ends the screen this way: OK sets the added-crop list refresh flag and finishes
     * the activity.
     */
    public void showUploadAlert(String alertMsg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        //Setting title and message and performing action on button click
        builder.setTitle(getString(brivotia.revenue.app.R.string.information));

        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        AddedCropListFragment.isRefresh = true;
                        finish();

                    }
                });
        //Creating dialog box
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns the current local time as text, or null if formatting throws.
     */
    private String getTimeStamp() {
        String timeStamp = null;
        try {
            timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

            Log.i("time :", timeStamp + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeStamp;
    }

    /********
     * Responses from Update Crop Info
     **************/
    @Override
    public void resultInsertCrop(ArrayList<String> mResponseList) {
        for (int i = 0; i < mResponseList.size(); i++) {

            String mResponse = mResponseList.get(i);

            if (mResponse != null) {

                try {
                    JSONObject jsonObject = new JSONObject(mResponse);
                    if (jsonObject.getString("ResponseMessage").equals("Success")) {
                        JSONObject resObj = jsonObject.getJSONObject("ResMessage");

                        // Code 110 marks the entries and the khasra uploaded, using LandOwnerID
                        // from the response as the khasra id, sets introduced-by P for the farmer
                        // entries, shows the message and queues the image upload worker. Codes 111
                        // and 112 log the user out after the message; every other code only shows
                        // it.
                        if (resObj.getString("ReturnCode").equalsIgnoreCase("110")) {
                            String strKhasraID = resObj.getString("LandOwnerID");

                            // saved crop detail with upload status yes.
                            dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");

                            // upload status update by khasra id
                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, strKhasraID, "Yes");

                            // set introduced-by to P for the farmer crop entry
                            dbHelper.updateIntroducedByForFarmerEntryInFarmerCropTbl(strVillageCode, strKhasraNumber, "P");

                            showUploadAlert(resObj.getString("ReturnMsg"));

                            // start work request for uploading pending media
                            OneTimeWorkRequest uploadWorkRequest =
                                    new OneTimeWorkRequest.Builder(UploadImageWorker.class)
                                            .build();
                            //enqueue work-manager
                            WorkManager.getInstance()
                                    .enqueue(uploadWorkRequest);

                        } else if (resObj.getString("ReturnCode").equalsIgnoreCase("111")) {
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "logout");
                        } else if (resObj.getString("ReturnCode").equalsIgnoreCase("112")) {
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "logout");
                        } else if (resObj.getString("ReturnCode").equalsIgnoreCase("113")) {
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "");
                        } else if (resObj.getString("ReturnCode").equalsIgnoreCase("114")) {
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "");
                        } else if (resObj.getString("ReturnCode").equalsIgnoreCase("115")) {
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "");
                        } else if (resObj.getString("ReturnCode").equalsIgnoreCase("301")) {
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "");

                        } else {
                            insertUpdateStatus(resObj.getString("ReturnMsg"), "");

                        }
                    }
                } catch (Exception jEx) {
                    showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                }
            }
        }

    }

    /**
     * Shows the server's message; OK closes the dialog and, when status is "logout", also sends
     * the logout status.
     */
    public void insertUpdateStatus(String alertMsg, final String status) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        //Setting title and message and performing action on button click
        builder.setTitle("जानकारी");

        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (status.equalsIgnoreCase("logout")) {
                            updateLogoutStatus();
                        }
                        if (status.equalsIgnoreCase(""))
                            dialog.cancel();
                        else
                            dialog.cancel();
                    }
                });
        //Creating dialog box
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();

    }


    /**
     * Dialog for recording an encroachment on the selected khasras. Remaining area is computed as
     * in felloLandDialog, rounded to three decimals and floored at 0. Submit requires a name, a
     * use, a purpose other than the prompt and an area, then saves one entry per khasra through
     * setDto.
     */
    public void enchroachmentDialog(final String category) {


        AlertDialog.Builder mBuilder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
        final View mView = getLayoutInflater().inflate(R.layout.dialog_encroachment, null);


        mBuilder.setView(mView);
        final AlertDialog alertDialog = mBuilder.create();

        LinearLayout linearDeptList = (LinearLayout) mView.findViewById(R.id.linear_dept_list);
        TextView txtCategoryName = (TextView) mView.findViewById(R.id.txt_category_name);
        Button btnSubmit = (Button) mView.findViewById(R.id.btn_submit);

        final EditText edtNonCrop = (EditText) mView.findViewById(R.id.edt_name);
        final EditText edtLandArea = (EditText) mView.findViewById(R.id.edt_land_area);
        final EditText edtEnchUse = (EditText) mView.findViewById(R.id.edt_enchro);

        txtCategoryName.setText(category);

        spinEnchroachmentPurpose = (Spinner) mView.findViewById(R.id.spin_encroachment);
        spinDeptName = (Spinner) mView.findViewById(R.id.spin_dept_name);

        TextView txtRemainingArea = (TextView) mView.findViewById(R.id.txt_remaining_area);

        String khasraIds = "";

        // Builds the quoted list from every selected id, for example '12','13'.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraIds = khasraIds + (i == 0 ? "" : ",") + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // The added-crop list uses only the khasra id from its extras for the remaining area.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {

            strKhasraID = getIntent().getStringExtra("KHASRA_ID");

            khasraIds = "'" + strKhasraID + "'";

            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'");
            double SowingAreaInHect = Double.parseDouble(sowingArea);
            double totalAreaInHect = Double.parseDouble(totalArea);
            double remainingArea = totalAreaInHect - SowingAreaInHect;
            remainingArea = (Math.round(remainingArea * 1000d)) / 1000d;
            if (totalAreaInHect == SowingAreaInHect) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);

        }
        String sowingArea = "";
        // The total is taken before the multi-selection branch extends khasraIds.
        String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraIds);

        if (KhasraListAdapter.selectedList.size() == 1) {
            khasraIds = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            double remainingArea = 0;
            double totalAreaInHect = Double.parseDouble(totalArea);
            double SowingAreaInHect = Double.parseDouble(sowingArea);
            remainingArea = totalAreaInHect - SowingAreaInHect;
            remainingArea = (Math.round(remainingArea * 1000d)) / 1000d;
            txtRemainingArea.setText("" + remainingArea);
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if (totalAreaInHect == SowingAreaInHect) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Example: ids 12 and 13 give '12','13','12','13' for the sowing query. The area field is
        // locked to the computed remaining area.
        if (KhasraListAdapter.selectedList.size() > 1) {

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {

                khasraIds = khasraIds + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);

            double totalAreaInHect = Double.parseDouble(totalArea);
            double SowingAreaInHect = Double.parseDouble(sowingArea);
            double remainingArea = totalAreaInHect - SowingAreaInHect;
            remainingArea = (Math.round(remainingArea * 1000d));
            // with several khasras selected the area is fixed to the remaining area
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            remainingArea = Math.round(remainingArea) / 1000d;
            if (totalAreaInHect == SowingAreaInHect) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);

        }

        // Fills the purpose spinner from the "12 Number" encroachment types, then
        // setEnchTypeSpinner replaces it with the fixed purpose list.
        setEnchrochmentSpinner("12 Number", "अतिक्रमण", IsAreaAvailable);
        ArrayList<String> mEnchroachArrayList = setEnchroachmentData();
        setEnchTypeSpinner(mEnchroachArrayList);


        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strName = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strUse = edtEnchUse.getText().toString();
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
                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000d) / 1000d;

                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto mLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto mCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String strRoundTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String strRoundAreaInHectare = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double roundRemainingArea = Double.parseDouble(strRoundTotalArea) - Double.parseDouble(strRoundAreaInHectare);
                        // When the rounded total differs from remaining plus sown, the submit
                        // returns with no message.
                        if ((Double.compare(Math.round(Double.parseDouble(strRoundTotalArea) * 1000d) / 1000d, Math.round((roundRemainingArea + Double.parseDouble(strRoundAreaInHectare)) * 1000d) / 1000d) == 0)) {


                        } else {

                            return;
                        }

                        double allocatedArea = Double.parseDouble(strSowingLandArea);

                        String strRoundAreaInHectareDMS = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

                        if (strRoundAreaInHectareDMS.equalsIgnoreCase("")) {
                            strRoundAreaInHectareDMS = "0.0";
                        }
                        // New sown total is the stored sown area plus the allocated area, rounded
                        // to five decimals; a total above the khasra area is refused with an
                        // alert.
                        double roundAllocatedArea = Math.round((Double.parseDouble(strRoundAreaInHectareDMS) + allocatedArea) * 100000d) / 100000d;
                        if (allocatedArea > roundAllocatedArea) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            return;
                        } else if (roundAllocatedArea > Double.parseDouble(strRoundTotalArea)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            return;
                        }

                        long isenchUpdate = setDto(mLandRecordDto, mCropDetailDto, roundTotalAreaOfSelectedKhasra);
                        // Only a positive insert id counts as success; success closes the screen.
                        if (isenchUpdate > 0) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }

                    }
                    // From the khasra list a single khasra is checked and saved with the typed
                    // area, while several khasras are each saved with area 0; both paths return to
                    // the khasra list with CLEAR_TOP.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {

                        LandRecordDto mLandRecordDto;
                        CropDetailDto mCropDetailDto;

                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            mLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            mCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String strRoundTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                            String strRoundAreaInHectare = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");

                            double roundRemainingArea = Double.parseDouble(strRoundTotalArea) - Double.parseDouble(strRoundAreaInHectare);

                            if ((Double.compare(Math.round(Double.parseDouble(strRoundTotalArea) * 1000d) / 1000d, Math.round((roundRemainingArea + Double.parseDouble(strRoundAreaInHectare)) * 1000d) / 1000d) == 0)) {

                            } else {
                                return;
                            }

                            double allocatedArea = Double.parseDouble(strSowingLandArea);

                            String strRoundAreaInHectareDMS = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

                            if (strRoundAreaInHectareDMS.equalsIgnoreCase("")) {
                                strRoundAreaInHectareDMS = "0.0";
                            }
                            double roundAllocatedArea = Math.round((Double.parseDouble(strRoundAreaInHectareDMS) + allocatedArea) * 100000d) / 100000d;
                            if (allocatedArea > roundAllocatedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                return;
                            } else if (roundAllocatedArea > Double.parseDouble(strRoundTotalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                return;
                            }

                            long isEnchUpdate = setDto(mLandRecordDto, mCropDetailDto, allocatedArea);

                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                            Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);

                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        } else {
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {


                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();

                                mCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                                mLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);

                                long isenchUpdate = setDto(mLandRecordDto, mCropDetailDto, 0);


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
     * Prompt at position 0 and four fixed purposes after it; choosing a purpose stores its text in
     * strEnchPurpose.
     */
    private void setEnchTypeSpinner(ArrayList<String> mList) {

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);

        spinnerArrayAdapter.add("उद्देश्य");
        spinnerArrayAdapter.addAll(mList);
        spinEnchroachmentPurpose.setAdapter(spinnerArrayAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same pattern for department names, stored in strDeptName.
     */
    private void setEnchDeptSpinner(ArrayList<String> mList) {

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);

        spinnerArrayAdapter.add("विभाग का नाम ");
        spinnerArrayAdapter.addAll(mList);
        spinDeptName.setAdapter(spinnerArrayAdapter);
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


    /**
     * Fixed purpose labels shown after the prompt.
     */
    private ArrayList<String> setEnchroachmentData() {

        ArrayList<String> mEnchroachmentDataList = new ArrayList<>();

        mEnchroachmentDataList.add("कृषि कार्य");
        mEnchroachmentDataList.add("व्यावसायिक उपयोग");
        mEnchroachmentDataList.add("रहवासी उपयोग");
        mEnchroachmentDataList.add("अन्य उपयोग");
        return (mEnchroachmentDataList);
    }
    /**
     * Fixed department labels for setEnchDeptSpinner.
     */
    private ArrayList<String> setDepartmentData() {
        ArrayList<String> departmentString = new ArrayList<>();
        departmentString.add("शिक्षा विभाग");
        departmentString.add("महिला एवं बाल विकास");
        departmentString.add("वन विभाग");
        departmentString.add("जल संसाधन");
        departmentString.add("सिंचाई");
        departmentString.add("लोक निर्माण");
        departmentString.add("दूर संचार");
        departmentString.add("गृह /पुलिस");
        departmentString.add("अन्य");
        return departmentString;
    }

    /**
     * On yes, records the current season for the khasra; a positive row count shows success and
     * relabels the upload button through changeUploadText.
     */
    public void noChangeAlert(String alertMsg, final String strKhasraNo, final String strKhasraID) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setTitle("पुष्टि करें");
        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Long rowAffect =dbHelper.updateSeason
                                (strVillageCode, strKhasraNo,
                                        dbHelper.getCurrentSeason());
                        if(rowAffect >0){
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            changeUploadText();
                        }else{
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
    /**
     * Prompt at position 0, then the Hindi name of each government land-use type; a selection at
     * position p stores its name in strEnchroachment, and mList index p - 1 refers to the same
     * type because the prompt shifts every position by one.
     */
    private void setEnchroachmentSpinner() {
        ArrayAdapter<String> cropEnchroachmentAdapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        for (CropDetailDto cropDto : mList) {
            cropEnchroachmentAdapter.addAll(cropDto.getCropnameh());
        }
        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position != 0 ) {
                        try {
                            strEnchroachment = cropEnchroachmentAdapter.getItem(position);
                            mList.get(position -1).getCropid();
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
    /**
     * Collects name, father or husband name, address and detail, all required, and joins them with
     * '#' after strEnchroachment into encString. The dialog grows in with a circular reveal and
     * shrinks out on back.
     */
    public void showEnchroachmentDialog(String mEnchroachment) {
        final View dialogView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        TextView txtTitle = (TextView) dialogView.findViewById(R.id.txt_watan_title);
        txtTitle.setText("" + mEnchroachment);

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
                if (strName.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (strFName.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (strAddress.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (strDetail.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    encString = strEnchroachment + "#" + strName + "#" + strFName
                            + "#" + strAddress + "#" + strDetail;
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

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                boolean handled = false;
                // The back key plays the closing animation, which dismisses the dialog when it
                // ends, and the key is consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    handled = true;
                }
                return handled;
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Circular reveal centered horizontally on the encroachment spinner and 56 pixels below its
     * bottom edge. The end radius is the diagonal of the view, for example 300 by 400 gives 500. b
     * true opens; b false closes and needs a non-null dialog to dismiss.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        int endRadius = (int) Math.hypot(w, h);

        int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
        int cy = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;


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
     * Explains what a discrepancy report does; OK opens the report form with the khasra's total
     * area.
     */
    public void showReportIssueAlert(final String strTotakArea) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setTitle("खसरा में विसंगति रिपोर्ट");
        builder.setMessage("यदि इस खसरा के नंबर, भू-स्वामी अथवा रकबा में (नामांतरण,बटवारा,भू-अर्जन आदि के कारण) " +
                "विसंगति आ रही है तो आप यहाँ से रिपोर्ट कर सकते हैं. " +
                "रिपोर्ट होने पर इस खसरा की अन्य कोई जानकारी दर्ज नहीं की जा सकेगी एवं इस खसरा को " +
                "सुधार हेतु चिन्हित कर दिया जायेगा|");
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                issuesReportDialog(strTotakArea);
            }
        })
                .setNegativeButton("हटाएँ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The remaining-area field shows the total area passed in, and that text becomes the area of
     * the saved discrepancy entry. A problem type must be chosen before anything is saved.
     */
    public void issuesReportDialog(String strTotakArea) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_report_issue, null);

        Button button = (Button) dialogView.findViewById(R.id.submit_issue_report);
        alertDialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        TextView txtRemainingArea = (TextView) dialogView.findViewById(R.id.txt_remaining_area);

        if (strTotakArea != null) {
            txtRemainingArea.setText("" + strTotakArea);
        }

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RadioGroup roadTypeRadioGroup = (RadioGroup) dialogView.findViewById(R.id.radio_group);
                EditText editText = (EditText) dialogView.findViewById(R.id.other_issue);
                int selectedId = roadTypeRadioGroup.getCheckedRadioButtonId();
                // getCheckedRadioButtonId returns -1 when nothing is chosen, so no view is found.
                RadioButton radioButton = (RadioButton) alertDialog.findViewById(selectedId);
                String issueTextFromEdit = editText.getText().toString();
                // No radio button is checked when nothing was selected
                String issueTextFromRadio = radioButton != null ? radioButton.getText().toString() : "";
                strSowingLandArea = txtRemainingArea.getText().toString();
                if (issueTextFromRadio.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "समस्या का प्रकार चुनें", Toast.LENGTH_LONG).show();
                } else {

                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0;
                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        //*********** SAVE SELECTED KHASRA DETAIL WITH SELECTED CROP *************//
                        CropDetailDto cropDetailDto = new CropDetailDto();
                        cropDetailDto.setCropnameh("खसरा में बिसंगति"); //name
                        cropDetailDto.setCroptype("खसरा में बिसंगति");//type
                        cropDetailDto.setCroppattern("खसरा में बिसंगति");//pattern
                        cropDetailDto.setCropveriety("खसरा में बिसंगति");//veriety
                        cropDetailDto.setCropid("खसरा में बिसंगति");//id
                        String totalKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");

                        String totalSetAreaInHect = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double total = Double.parseDouble(totalKhasraArea) - Double.parseDouble(totalSetAreaInHect);
                        double total1 = Math.round(total * 1000.0) / 1000.0;
                        double khasraArea = (Math.round(Double.parseDouble(totalKhasraArea) * 1000.0)) / 1000.0;
                        double dbtotal = Math.round((total1 + Double.parseDouble(totalSetAreaInHect)) * 1000.0) / 1000.0;
                        // Because the report is only offered while nothing is sown, the check
                        // usually passes. Example: total 1.5 and sown 0 give a new total of 1.5,
                        // which does not exceed 1.5, so the entry is saved.
                        if (Double.compare(khasraArea, dbtotal) == 0) {

                            double enteredTotalArea = Double.parseDouble(strSowingLandArea);

                            String setAreaInHect = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            double total2 = Math.round((Double.parseDouble(setAreaInHect.equalsIgnoreCase("") ? "0.0" : setAreaInHect) + enteredTotalArea) * 100000.0) / 100000.0;
                            if (enteredTotalArea > total2) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else if (total2 > Double.parseDouble(totalKhasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                long result = setDto(dto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                                if (result > 0) {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई",
                                            Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!",
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    // From the khasra list the crop details come from strCropId; a single khasra
                    // is checked and saved with the entered area, several khasras are saved with
                    // area 0, and both return to the khasra list.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            //*********** SAVE SELECTED KHASRA DETAIL WITH SELECTED CROP *************//
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String totalKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");

                            String totalSetAreaInHect = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                            double total = Double.parseDouble(totalKhasraArea) - Double.parseDouble(totalSetAreaInHect);
                            double total1 = Math.round(total * 1000.0) / 1000.0;
                            double khasraArea = (Math.round(Double.parseDouble(totalKhasraArea) * 1000.0)) / 1000.0;
                            double dbtotal = Math.round((total1 + Double.parseDouble(totalSetAreaInHect)) * 1000.0) / 1000.0;
                            if (Double.compare(khasraArea, dbtotal) == 0) {
                                double enteredTotalArea = Double.parseDouble(strSowingLandArea);

                                String setAreaInHect = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                double total2 = Math.round((Double.parseDouble(setAreaInHect.equalsIgnoreCase("") ? "0.0" : setAreaInHect) + enteredTotalArea) * 100000.0) / 100000.0;
                                if (enteredTotalArea > total2) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else if (total2 > Double.parseDouble(totalKhasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else {
                                    setDto(dto, cropDetailDto, enteredTotalArea);
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई",
                                            Toast.LENGTH_LONG).show();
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
                                LandRecordDto record = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                setDto(record, cropDetailDto, 0.0);
                            }

                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई",
                                    Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // show alert
        alertDialog.show();
    }

    /*This method create Json part to send in API request for logout*/
    private JSONObject requestJson() {
        JSONObject jsonLogoutDetail = null;
        try {
            jsonLogoutDetail = new JSONObject();
            RegistrationDto profileDetail = dbHelper.getRegistrationDetail();
            String userType = "" + profileDetail.getUsertype();
            String userId = "" + profileDetail.getUserId();
            String seasoninfo = dbHelper.getCurrentSeason();
            jsonLogoutDetail.put("UserName", userType + "#" + userId);
            jsonLogoutDetail.put("Type", getString(R.string.action_logout));
            jsonLogoutDetail.put("seasoninfo", seasoninfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonLogoutDetail;
    }

    /*Api HIT Method for updating the logout status*/
    private void updateLogoutStatus() {
        showProgress();

        new RestClient(getApplicationContext()).getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson())).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                dismissProgress();
                ResponseUpdateLoginLogout data = response.body();
                if (data != null) {
                    try {
                        if (data.getResponseCode().equalsIgnoreCase("104")) {
                            getLogout();
                        } else {
                            showAlert("" + data.getResponseMessage(), "");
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

    /******
     * This Method are used for GetGirdavariOnKhasra_OtherSource
     **************/
    private void GetGirdavari_OtherSource() {
        JSONObject requestJson = null;
        try {
            requestJson = new JSONObject();

            requestJson.put("Bhucode", strVillageCode);
            requestJson.put("KhasraNumber", strKhasraNumber);

        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgress();

        new RestClient(getApplicationContext()).getWebService().GetGirdavari_OtherSource(Utility.convertJsonToRequestBody(requestJson)).enqueue(new Callback<GetGirdavariOnKhasraResponse>() {
            @Override
            public void onResponse(Call<GetGirdavariOnKhasraResponse> call, Response<GetGirdavariOnKhasraResponse> response) {
                dismissProgress();
                GetGirdavariOnKhasraResponse apiResponse = response.body();
                if (apiResponse != null) {
                    try {
                        showAICropAlert(apiResponse);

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


    /********************
     * Logout Redirection Here
     ***************/
    private void getLogout() {
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");

        intent = new Intent(getApplicationContext(), UserTypeActivity.class);
        startActivity(intent);
        finish();
    }

    /* Location services overriding method */

    @Override
    public void onLocationChanged(Location location) {

        /***** DISTANCE BETWEEN KHASRA AND CURRENT LOCATION *******/

        LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(strVillageCode, strKhasraID);
        // calcDistance must run before the parsing below, because it fills strCurrentLatitude and
        // strCurrentLongitude from the fix.
        SelectCropTypeActivity.distance = calcDistance(location, dto);
        Log.d("onLocationChanged", "distance" + SelectCropTypeActivity.distance);

        /*************VILLAGE DISTANCE*************/
        getVillageFarthestDistFromCache();
        Villagedistance = calcVillageDistance(location, strVillageLatitude, strVillageLongitude);
        Log.d("onLocationChanged", "distance" + Villagedistance);

        //*************** Check Inside Outside Geofence ******************//
        DecimalFormat df = new DecimalFormat("#.######");
        // "#.######" keeps at most six decimals before the text is turned back into a double.
        double currentLatitude = Double.valueOf(df.format(Double.parseDouble(strCurrentLatitude)));

        double currentLongitude = Double.valueOf(df.format(Double.parseDouble(strCurrentLongitude)));
        txtKhasraLocation.setText(dto.getLatitude() + " - " + dto.getLongitude());
        txtCurrentLocation.setText(currentLatitude + " - " + currentLongitude + " (" + DateUtil.getTimestampToDate(timeStamp) + ")");
        checkInsideOutSide(currentLatitude, currentLongitude);


        // With a level other than "V" or "K" both flags become false here;
        // villageDistanceCalculation, which runs next, sets the village flag again, so only
        // isLocationCorrect keeps the false value.
        if (!geoTagLevel.equalsIgnoreCase("V") && !geoTagLevel.equalsIgnoreCase("K")) {
            isLocationCorrect = false;
            isVillageLocationCorrect = false;
        }
        DecimalFormat decimalFormat = new DecimalFormat(("#.##"));
        btnAccuracy.setText("" + decimalFormat.format(accuracy));
        // 100 meters is the accuracy limit for the green tint.
        if (accuracy <= 100) {
            accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#007800")));
        } else {
            accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce001f")));
        }
        distanceCalculation();
        villageDistanceCalculation();

        showDistance();
    }

    /*
     * This function used to check current Location inside or outside Geofance
     * of Khasra*/
    private void checkInsideOutSide(double mCurrentLatitude, double mCurrentLongitude) {
        Log.d("checkInsideOutSide ", "Current lat: " + mCurrentLatitude + " long: " + mCurrentLongitude);
        Point currentLocationPoint = PointUtils.createPoint(mCurrentLongitude, mCurrentLatitude, SpatialReferences.getWgs84());
        boolean insideOrOutSide = CoordinateConversionUtils.getInstance().isPointInsideGeometry(currentLocationPoint, polygon);

        Log.d(" snh insideOrOutSide :", "" + insideOrOutSide);

        Log.d("checkInsideOutSide", "geoTagLevel" + geoTagLevel);
        Log.d("checkInsideOutSide", "coordinates available" + isCoordinatesAvailable);
        if (insideOrOutSide && isCoordinatesAvailable) {
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
            isLocationCorrect = true;
        } else if (!insideOrOutSide && isCoordinatesAvailable) {
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.app_light_red));
            isLocationCorrect = false;
        } else {
            isLocationCorrect = true;
            txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
        }

    }

    /**
     * Chooses which distance the dialog text shows: the khasra distance when the first satellite
     * entry has confidence "Y", otherwise the village distance. Without satellite data nothing
     * changes.
     */
    private void showDistance() {
        ArrayList<AICropListItem> sateliteListData = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);

        if (sateliteListData.size() > 0) {
            if (sateliteListData.get(0).getConfidensePer().equalsIgnoreCase("Y")) {
                dialogDistance = txtDifferenceDistance.getText().toString();
                if (Dialoglocation != null)
                    Dialoglocation.setText("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
            } else {
                dialogDistance = txtDifDistanceLGD.getText().toString();
                if (Dialoglocation != null)
                    Dialoglocation.setText("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
            }

        }


    }

    /**
     * Distance past the farthest point, each value first rounded to two decimals by "#.##".
     * Example: 152.004 and 120.5 give 152 - 120.5 = 31.5 meters.
     */
    private void distanceCalculation() {

        double farthenDistance = dbHelper.getFarthenDistance(strKhasraID);
        DecimalFormat decimalFormat = new DecimalFormat("#.##");

        double dbFarthenDistance = Double.valueOf(decimalFormat.format(SelectCropTypeActivity.distance)) - Double.valueOf(decimalFormat.format(farthenDistance));
        showLocationDistance(dbFarthenDistance);

        getExtraAllowdDistance(FilledKhasraDetailActivity.this, "GetAppVersion", "");
    }

    /**
     * Inside the khasra shows 0 meters; outside without stored coordinates shows "NA" on green;
     * otherwise the given distance. villageDistanceCalculation also calls this with the village
     * distance, so the khasra distance label can end up showing that value.
     */
    private void showLocationDistance(double dbFarthenDistance) {
        if (isLocationCorrect) {


            txtDifferenceDistance.setText("0 मीटर ");
        } else {

            if (!isCoordinatesAvailable) {
                txtDifferenceDistance.setText("NA");
                txtDifferenceDistance.setBackgroundColor(getColor(R.color.green));
            } else {
                txtDifferenceDistance.setText(dbFarthenDistance + " मीटर ");

            }


        }
    }

    /**
     * Accepts the position when the distance to the village center, rounded to two decimals, is at
     * most the cached farthest distance. Example: farthest "1500" and distance 1320.456 give
     * 1320.46, accepted. With no cached village center the distance is 0 and the default farthest
     * "0" accepts it.
     */
    private void villageDistanceCalculation() {
        double parseDouble = Double.parseDouble(strVillageFDistance);

        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        double VillageFarthenDistance = Double.valueOf(decimalFormat.format(Villagedistance));

        if (VillageFarthenDistance <= Double.valueOf(decimalFormat.format(parseDouble))) {
            isVillageLocationCorrect = true;
            txtDifDistanceLGD.setText(VillageFarthenDistance + " मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
            showLocationDistance(VillageFarthenDistance);
        } else {
            isVillageLocationCorrect = false;
            txtDifDistanceLGD.setText(VillageFarthenDistance + " मी. ");
            txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
            // Without stored khasra coordinates an outside village position is still drawn green.
            if (!isCoordinatesAvailable) {
                showLocationDistance(VillageFarthenDistance);
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.green));
            } else {
                txtDifDistanceLGD.setBackgroundColor(getColor(R.color.app_light_red));
            }


        }
    }

    /**
     * The three getters parse the configuration cached as JSON under the given key in the "JSON"
     * preferences. With the empty default Gson returns null and the fallback is used: 0 here and
     * in getAccuracyDistance, and "" in getGeoTagLevel. Each reads only the first element of its
     * list.
     */
    public double getExtraAllowdDistance(Context con, String variable, String defaultQuantity) {
        SharedPreferences mSavingJSON = con.getSharedPreferences("JSON",
                Context.MODE_PRIVATE);
        String storedJSON = mSavingJSON.getString(variable, defaultQuantity);
        Gson gson = new Gson();
        AppVersionInfoResponse appVersionInfoResponse = gson.fromJson(storedJSON, AppVersionInfoResponse.class);
        if (appVersionInfoResponse != null && !appVersionInfoResponse.equals("")) {
            if (appVersionInfoResponse != null) {
                double geotaggingdistanceinmtrs = Double.parseDouble(appVersionInfoResponse.getSeasonInfo().get(0).getGeotaggingdistanceinmtrs());
                return geotaggingdistanceinmtrs;
            }
        }
        return 0;
    }

    public double getAccuracyDistance(Context con, String variable, String defaultQuantity) {
        SharedPreferences mSavingJSON = con.getSharedPreferences("JSON",
                Context.MODE_PRIVATE);
        String storedJSON = mSavingJSON.getString(variable, defaultQuantity);
        Gson gson = new Gson();
        AppVersionInfoResponse appVersionInfoResponse = gson.fromJson(storedJSON, AppVersionInfoResponse.class);
        if (appVersionInfoResponse != null && !appVersionInfoResponse.equals("")) {
            if (appVersionInfoResponse != null) {
                double allowed_accuracy = Double.parseDouble(appVersionInfoResponse.getAppVersionInfo().get(0).getAllowed_accuracy());
                return allowed_accuracy;
            }
        }
        return 0;
    }

    public String getGeoTagLevel(Context con, String variable, String defaultQuantity) {
        SharedPreferences mSavingJSON = con.getSharedPreferences("JSON",
                Context.MODE_PRIVATE);
        String storedJSON = mSavingJSON.getString(variable, defaultQuantity);
        Gson gson = new Gson();
        AppVersionInfoResponse appVersionInfoResponse = gson.fromJson(storedJSON, AppVersionInfoResponse.class);
        if (appVersionInfoResponse != null && !appVersionInfoResponse.equals("")) {
            if (appVersionInfoResponse != null) {
                String geo_fensing_mandatory = appVersionInfoResponse.getAppVersionInfo().get(0).getGeo_fensing_mandatory();
                return geo_fensing_mandatory;
            }
        }
        return "";
    }


    /**
     * Besides returning the distance in meters from the fix to the polygon center, records the fix
     * time, accuracy and position in fields that the caller reads next. A center with latitude or
     * longitude exactly 0 returns 0.
     */
    private double calcDistance(Location location, LandRecordDto landRecordDto) {
        timeStamp = location.getTime();
        accuracy = location.getAccuracy();
        strCurrentLatitude = "" + location.getLatitude();
        strCurrentLongitude = "" + location.getLongitude();
        double kLatitude = centerLtLng.latitude;
        double kLongitude = centerLtLng.longitude;

        if (kLatitude != 0 && kLongitude != 0) {
            Location cropLocation = new Location("");
            cropLocation.setLatitude(location.getLatitude());
            cropLocation.setLongitude(location.getLongitude());

            Location centerLocation = new Location("");
            centerLocation.setLatitude(kLatitude);
            centerLocation.setLongitude(kLongitude);
            float radius = cropLocation.distanceTo(centerLocation);
            double dist = (int) (Math.round(cropLocation.distanceTo(centerLocation) / 1000.0f * 1000));
            return (double) radius;
        }
        return 0;
    }


    /**
     * Same side effects as calcDistance. The distance is skipped when either village coordinate
     * rounds to 0, for example the default "0.00" or a latitude of 0.4, and 0 is returned.
     */
    private double calcVillageDistance(Location location, String Villatitude, String Villongitude) {
        timeStamp = location.getTime();
        accuracy = location.getAccuracy();
        strCurrentLatitude = "" + location.getLatitude();
        strCurrentLongitude = "" + location.getLongitude();


        if (Math.round(Double.parseDouble(Villatitude)) != 0 && Math.round(Double.parseDouble(Villongitude)) != 0) {
            Location cropLocation = new Location("");
            cropLocation.setLatitude(location.getLatitude());
            cropLocation.setLongitude(location.getLongitude());

            Location centerLocation = new Location("");
            centerLocation.setLatitude(Double.parseDouble(Villatitude));
            centerLocation.setLongitude(Double.parseDouble(Villongitude));

            float vradius = cropLocation.distanceTo(centerLocation);
            double vdist = (int) (Math.round(cropLocation.distanceTo(centerLocation) / 1000.0f * 1000));
            return (double) vradius;
        }
        return 0;
    }

    /**
     * Sends one request per DTO and shows progress for each. Code 110 marks entries and khasra
     * uploaded, records "P_T1_", shows the message, which closes the screen, and queues the image
     * upload worker; 111 and 112 log out after the message; 118 shows a note that keeps the screen
     * open; other codes only show the message.
     */
    public void postFarmerCropInfo(ArrayList<UploadDataDto> mList) {
        try {
            for (int i = 0; i < mList.size(); i++) {
                imagepath = mList.get(i).getImagepath();

                json = new JSONObject();
                json.put("udeviceinfo", mList.get(i).getUdeviceinfo());
                json.put("uadmininfo", mList.get(i).getUadmininfo());
                json.put("seasoninfo", mList.get(i).getSeasoninfo());
                json.put("giradmindata", mList.get(i).getGiradmindata());
                json.put("girtrandata", mList.get(i).getGirtrandata());
                json.put("RequestInfo", mList.get(i).getRequestInfo());
                showProgress();
                Call<InsertCropDataResponse> call = new RestClient(getApplicationContext()).getWebService().insertCropData(Utility.convertJsonToRequestBody(json));
                call.enqueue(new Callback<InsertCropDataResponse>() {
                    @Override
                    public void onResponse(Call<InsertCropDataResponse> call, Response<InsertCropDataResponse> response) {
                        InsertCropDataResponse insertCropDataResponse = response.body();
                        try {

                            // An empty body raises an exception here and shows the retry alert; a
                            // ResponseMessage other than "Success" only closes the progress
                            // dialog.
                            if (insertCropDataResponse.getResponseMessage().equals("Success")) {
                                if (insertCropDataResponse.getResMessage().getReturnCode().equalsIgnoreCase("110")) {
                                    String LANDOWNERID = insertCropDataResponse.getResMessage().getLandOwnerID();
                                    dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                                    dbHelper.updateUploadStatusFromKhasraId(strVillageCode, LANDOWNERID, "Yes");

                                    dbHelper.updateIntroducedByForFarmerEntryInFarmerCropTbl(strVillageCode, strKhasraNumber, "P");
                                    dbHelper.updateUserActionBasedOnTheirDecesion(strVillageCode, strKhasraNumber, "P_T1_");
                                    showUploadAlert(insertCropDataResponse.getResMessage().getReturnMsg());

                                    OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadImageWorker.class).build();
                                    WorkManager.getInstance().enqueue(uploadWorkRequest);
                                } else if (insertCropDataResponse.getResMessage().getReturnCode().equalsIgnoreCase("111")) {
                                    insertUpdateStatus(insertCropDataResponse.getResMessage().getReturnMsg(), "logout");
                                } else if (insertCropDataResponse.getResMessage().getReturnCode().equalsIgnoreCase("112")) {
                                    insertUpdateStatus(insertCropDataResponse.getResMessage().getReturnMsg(), "logout");

                                } else if (insertCropDataResponse.getResMessage().getReturnCode().equalsIgnoreCase("118")) {
                                    showDialogNote(insertCropDataResponse.getResMessage().getReturnMsg());
                                } else {
                                    insertUpdateStatus(insertCropDataResponse.getResMessage().getReturnMsg(), "");
                                }

                            }
                        } catch (Exception e) {
                            showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");

                        }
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
     * Shows a server note; the only button just closes it.
     */
    private void showDialogNote(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("सहमत", (dialog, which) -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Requests high-accuracy fused updates every 2 seconds and keeps the callback so
     * stopLocationUpdates can remove it. Every fix in a batch goes through the same steps as
     * onLocationChanged.
     */
    private void getUserLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        LocationRequest locationRequest = new LocationRequest.Builder(2000) // Request location updates every 2000 milliseconds
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build();

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(strVillageCode, strKhasraID);

                        SelectCropTypeActivity.distance = calcDistance(location, landRecordDto);
                        Log.d("onLocationChanged", "lat: " + location.getLatitude());
                        Log.d("onLocationChanged", "long: " + location.getLongitude());
                        Log.d("onLocationChanged", "distance" + SelectCropTypeActivity.distance);

                        getVillageFarthestDistFromCache();

                        Villagedistance = calcVillageDistance(location, strVillageLatitude, strVillageLongitude);
                        Log.d("onLocationChanged", "distance" + Villagedistance);

                        DecimalFormat decimalFormat = new DecimalFormat("#.######");
                        double dtCurrentLctd = Double.valueOf(decimalFormat.format(Double.parseDouble(strCurrentLatitude)));
                        double dtCurrentLctln = Double.valueOf(decimalFormat.format(Double.parseDouble(strCurrentLongitude)));

                        txtKhasraLocation.setText(landRecordDto.getLatitude() + " - " + landRecordDto.getLongitude());
                        txtCurrentLocation.setText(dtCurrentLctd + " - " + dtCurrentLctln + " (" + DateUtil.getTimestampToDate(timeStamp) + ")");
                        checkInsideOutSide(dtCurrentLctd, dtCurrentLctln);

                        if (!geoTagLevel.equalsIgnoreCase("V") && !geoTagLevel.equalsIgnoreCase("K")) {
                            isLocationCorrect = false;
                            isVillageLocationCorrect = false;
                        }

                        DecimalFormat decimalFormat2 = new DecimalFormat("#.##");
                        btnAccuracy.setText(decimalFormat2.format(accuracy) + "");
                        if (accuracy <= 100) {
                            accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#007800")));
                        } else {
                            accuracyFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce001f")));
                        }


                        distanceCalculation();
                        villageDistanceCalculation();
                        showDistance();
                    }
                }
            }
        };
        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    private void stopLocationUpdates() {
        // Expects getUserLocation to have run; onDestroy checks for that before calling.
        mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Fetches image URLs for the first patwari entry and then decides whether to open the
     * comparison dialog. Offline shows a toast and stops, and an empty or null patwari list stops
     * silently, so no dialog opens in either case.
     */
    private void updateImageUrl(ArrayList<SavedCropDto> listCropInfo, ArrayList<AICropListItem> AICroplist, ArrayList<SavedCropDto> listInfo) {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        if (listInfo != null && listInfo.size() >= 1) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                // '#' in the season text becomes '_', for example "A#B" is sent as "A_B".
                jsonObject.put("seasoninfo", dbHelper.getCurrentSeason().replace("#", "_"));
                jsonObject.put("Distcode", listInfo.get(0).getDistrorcode());
                jsonObject.put("Village_LGD_Code", listInfo.get(0).getBhucode());
                jsonObject.put("FileName", listInfo.get(0).getUniquecropid());

                jsonObject.put("IntroduceBy", listInfo.get(0).getIntroducedby());
            } catch (Exception e) {
                e.printStackTrace();
            }

            showProgress();
            Call<ImageUrlResponse> call = new RestClient(getApplicationContext()).getWebService().downloadGirdawariImage(Utility.convertJsonToRequestBody(jsonObject));
            call.enqueue(new Callback<ImageUrlResponse>() {
                @Override
                public void onResponse(Call<ImageUrlResponse> call, Response<ImageUrlResponse> response) {
                    dismissProgress();
                    ImageUrlResponse imageUrlResponse = response.body();

                    // An empty body returns without opening the dialog.
                    if (imageUrlResponse == null) {
                        return;
                    }
                    try {

                        ArrayList<ImageUrlResponse.CropImageUrlList> urlArray = imageUrlResponse.getImageUrlList();
                        String strImgUrl = "";
                        // URLs are joined with a comma after each one, for example two URLs give
                        // "u1,u2,", and the result is stored on the first patwari entry.
                        for (ImageUrlResponse.CropImageUrlList object : urlArray) {
                            strImgUrl = strImgUrl + object.getImageUrl() + ",";
                        }

                        listInfo.get(0).setCropImageBase(strImgUrl);
                        // The dialog opens only when the first patwari entry was introduced by "L"
                        // or "P"; the error and failure paths apply the same rule.
                        if (listInfo.get(0).getIntroducedby().equalsIgnoreCase("L") || listInfo.get(0).getIntroducedby().equalsIgnoreCase("P")) {
                            showDialogWithFarmerGirdavariEntry(AICroplist, listCropInfo, listInfo);
                        }
                    } catch (Exception e) {
                        if (listInfo.get(0).getIntroducedby().equalsIgnoreCase("L") || listInfo.get(0).getIntroducedby().equalsIgnoreCase("P")) {
                            showDialogWithFarmerGirdavariEntry(AICroplist, listCropInfo, listInfo);
                        }
                        e.printStackTrace();
                        dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<ImageUrlResponse> call, Throwable t) {
                    if (listInfo.get(0).getIntroducedby().equalsIgnoreCase("L") || listInfo.get(0).getIntroducedby().equalsIgnoreCase("P")) {
                        showDialogWithFarmerGirdavariEntry(AICroplist, listCropInfo, listInfo);
                    }
                    dismissProgress();
                    showToast("Error! " + t.toString());
                }
            });
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}

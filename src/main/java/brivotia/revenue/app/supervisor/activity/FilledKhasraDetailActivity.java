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

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop,
        LocationListener {

    protected static final int REQUEST_CHECK_SETTINGS = 2;
    /**
     * Static, so the value is shared by every instance of this activity and outlives any single
     * one.
     */
    public static boolean active = false;
    private static final int LOCATION_CODE = 4;

    private static final int ACTION_ACCEPT = 1;
    private static final int ACTION_REVIEW = 2;
    private static final int ACTION_REJECT = 3;

    /**
     * Static, so an edit flag set by one screen stays set for later instances until it is reset.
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
     * All start as empty strings so that concatenation and equals() calls never meet null before
     * the data is loaded.
     */
    String strFarmerName = "", strKhasraNumber = "", strMobile = "", strEditMessage = "", strLandType = "", strKhasraSowingArea = "", strKhasraTotalArea = "", strSowingMethod = "", strVariety = "", irrigationResource = "", strSowingMonth = "", strSowingYear = "", strKhasraID = "", strSowingLandArea = "", strCropType = "", strVillageCode = "", strVillageName = "", KhasraNumber_For_GEOM = "";
    private String geoTagLevel="";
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
    double roundTotalAreaOfSelectedKhasra = 0.0;
    boolean IsAreaAvailable = false;
    boolean IS_GEOTAG = false;
    String isGeotagged = "";
    boolean isSpinnerTouched = false;
    BottomSheetDialog sheet, sheetOtherGirdavari;
    Intent intent;
    LatLng centerLtLng;

    Boolean isCropRejected = false;
    Polygon polygon;

    String btnTag = "";
    String strVillageLatitude = "";
    String strVillageLongitude = "";
    String strVillageFDistance = "";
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

    String encString = "";
    String encDetail = "";
    String encAddress = "";
    String encFatherName = "";
    String encName = "";
    String encchroachment = "";

    public String strCurrentLatitude = "", strCurrentLongitude = "";
    long timeStamp = 0;
    private LocationManager locationManager;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;

    double accuracy = 0.0;
    double Villagedistance = 0.0;

    TextView Dialoglocation;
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
        // The layout must be set before inIt(), which looks up views in it.
        setContentView(R.layout.activity_filled_khasra_detail);
        inIt();
        geoTagLevel = getGeoTagLevel(this, "GetAppVersion", "");
        displayFirebaseRegId();
        getIntentData();

        getIntentData();
        // Both coordinate steps look up the stored shape by strKhasraNumber and strVillageCode, so
        // those fields must already hold the current khasra before this runs.
        isCoordinatesAvailable = isCoordinatesAvailable();
        // Must run before showMpsslrMap, which reads centerLtLng. If this step is skipped or moved
        // later, centerLtLng is still null and building the map arguments throws.
        setPolygonFromStoredLatLong();

        setData();
        setCropList();
        showMpsslrMap(strVillageCode,strKhasraNumber,strKhasraID);

    }

    /**
     * True only when the first stored latitude, printed as a double, is longer than four
     * characters. A missing point parsed as 0.0 prints as "0.0" (3 characters) and counts as
     * unavailable, but "23.5" (4 characters) also counts as unavailable.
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
     * Builds the khasra polygon from the two stored coordinate strings. latLong[0] and latLong[1]
     * are parsed separately, so both arrays need at least one element for the index-0 reads below.
     */
    private void setPolygonFromStoredLatLong() {
        String[] latLong = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
        double[] lat = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[0]);
        double[] lon = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[1]);
        polygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(lon, lat, 0);
        khasraLat = "" + lon[0];
        khasraLon = "" + lat[0];
        // Centre of the polygon, passed to the map fragment as its starting position.
        centerLtLng=CoordinateConversionUtils.getInstance().getCenterLatLongOfPolygon(polygon);
    }

    /**
     * replace() keeps at most one map fragment in mapviewFrameLayout, even if this is called
     * again. commit() is asynchronous, so the fragment is not attached yet when this method
     * returns.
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
     * Cache keys are the village code plus a suffix, e.g. "1234Latitude" for village code 1234.
     * When nothing is cached, the coordinates fall back to "0.00" and the farthest distance to
     * "0", all as strings.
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
     * Only the GIS list is converted to AICropListItem. The kisan and patwari lists are passed on
     * as received.
     */
    private void showAICropAlert(GetGirdavariOnKhasraResponse apiResponse) {
        ArrayList<AICropListItem> AiCropList = new ArrayList<>();
        ArrayList<SavedCropDto> kisanCropList = new ArrayList<>();
        ArrayList<SavedCropDto> patwariCropList = new ArrayList<>();


        patwariCropList = apiResponse.getCDNCDAttributeType();
        kisanCropList = apiResponse.getGirdawariInfoKisan();
        ArrayList<SavedCropDto> GISCropList = apiResponse.getGirdawariInfoGIS();

        // A null GIS list throws inside changeAICropModel, because the for-each needs a list.
        AiCropList = changeAICropModel(GISCropList);
        updateImageUrl(kisanCropList, AiCropList, patwariCropList);


    }

    /**
     * Copies name, id, village code, area and getFaadharno() (stored as the khasra number) into a
     * new item for each entry. An empty input gives an empty list, and the input list is not
     * changed.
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
     * i selects the dialog: 1 asks for consent, 2 disagrees and sends the record for a new survey,
     * 3 rejects it. These values equal ACTION_ACCEPT, ACTION_REVIEW and ACTION_REJECT. Only case 1
     * forwards the remark argument; cases 2 and 3 replace it with the reason the user picks.
     */
    private void showAlert(String userId, int i, String strVillageCode, String strKhasraNumber, String remark, ArrayList<SavedCropDto> patwariCropList) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        if (i == 1) {
            builder.setMessage("सहमति देने उपरांत पटवारी द्वारा भरी गई जानकारी को " + "" + "निर्णीत मान सुरक्षित कर दिया जायेगा");
            // Not cancelable, so back or an outside tap cannot close it. The user must choose yes
            // or no.
            builder.setCancelable(false).setPositiveButton("हां", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface Kdialog, int id) {
                    updateGirdavariStatusByPatwariTehsildar(userId, i, strVillageCode, strKhasraNumber, remark, patwariCropList);
                }
            }).setNegativeButton("नहीं ", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface Kdialog, int id) {
                    Kdialog.cancel();
                }
            });
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();

        } else if (i == 2) {


            // Cases 2 and 3 inflate the same reason layout and differ only in the message text.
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
                    // One reason must be chosen. With none checked, a toast is shown and nothing
                    // is sent, and the dialog stays open.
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
                    // Sends the chosen reason text as the remark in place of the caller's remark.
                    updateGirdavariStatusByPatwariTehsildar(userId, i, strVillageCode, strKhasraNumber, center, patwariCropList);


                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert11.cancel();
                }
            });
            alert11.show();

        } else if (i == 3) {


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


                    updateGirdavariStatusByPatwariTehsildar(userId, i, strVillageCode, strKhasraNumber, center, patwariCropList);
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

}

/*
 * Runs the officer's review of one khasra from the intent extras. onCreate reads the extras,
 * builds the khasra polygon from the stored latitude and longitude lists, starts GPS updates
 * (asking for permission first if needed), and fetches the crop sources. Each GPS fix recomputes
 * the khasra and village checks and pushes the results into SharedViewModel. The decision dialog
 * is created only after the server answers; it receives the three crop lists, the polygon centre
 * and first vertex, and this activity. Location updates stop in onDestroy.
 */
package brivotia.revenue.app.io.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.UUID;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.GetGirdavariOnKhasraResponse;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.io.dialog.IODecisionDialogFragment;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.localuser.utils.PointUtils;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The inspecting officer's review of one filled khasra: fetches the patwari, kisan and satellite
 * crops (GetGirdavari_OtherSource), follows the GPS against the khasra shape and the village
 * centre, publishes both through SharedViewModel, and shows IODecisionDialogFragment, which allows
 * a decision only while the location is correct. Started by the io tab fragments with the khasra
 * extras; a rejection saved by the dialog ends this screen with RESULT_OK.
 */
public class IOFilledKhasraDetailActivity extends BaseActivity implements IODecisionDialogFragment.DialogListener, LocationListener {
    /**
     * Request code matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 11;

    private DatabaseHelper dbHelper;
    private SharedViewModel sharedViewModel;
    private LocationManager locationManager;
    private String strVillageCode, strKhasraNumber, strKhasraID, strFarmerName, strKhasraTotalArea;
    /**
     * First vertex of the stored shape, handed to the dialog; both stay empty while no shape is
     * stored.
     */
    private String khasraLat = "", khasraLon = "";
    private Polygon polygon;
    /**
     * Polygon centre; it stays at (0, 0) until a shape loads and is used for the khasra distance
     * and by the dialog.
     */
    private LatLng centerLtLng = new LatLng(0, 0);
    /**
     * True only when a shape loaded and its first latitude is non-zero; while false, every GPS fix
     * counts as inside the khasra.
     */
    private boolean isCoordinatesAvailable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_io_filled_khasra_detail);
        dbHelper = DatabaseHelper.getInstance(this);
        // The ViewModel is scoped to this activity, so fragments that ask for it through this
        // activity share the same instance.
        sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
        strFarmerName = getIntent().getStringExtra("FARMER_NAME");
        strKhasraTotalArea = getIntent().getStringExtra("KHASRA_AREA");
        ((TextView) findViewById(R.id.txt_khasra_info)).setText(getIntent().getStringExtra("VILLAGE_NAME")
                + " - खसरा नंबर " + strKhasraNumber + " - " + strFarmerName);
        // The shape must load before location updates start, because the last known fix is handled
        // at once and reads polygon and isCoordinatesAvailable.
        setPolygonFromStoredLatLong();
        startLocationUpdates();
        getGirdavariOtherSource();
    }

    /** The khasra shape kept with the land records (latitude and longitude lists). */
    private void setPolygonFromStoredLatLong() {
        // Index 0 holds the latitude list and index 1 the longitude list; a blank latitude list
        // means no shape and leaves the default values.
        String[] latLong = dbHelper.getLatLong(strKhasraNumber, strVillageCode);
        if (latLong[0] == null || latLong[1] == null || latLong[0].trim().isEmpty()) {
            return;
        }
        double[] lat = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[0]);
        double[] lon = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLong[1]);
        // Empty or unequal lists cannot pair into vertices, so no polygon is built.
        if (lat.length == 0 || lat.length != lon.length) {
            return;
        }
        // Longitudes are passed first, as x, then latitudes, as y.
        polygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(lon, lat, 0);
        khasraLat = "" + lat[0];
        khasraLon = "" + lon[0];
        centerLtLng = CoordinateConversionUtils.getInstance().getCenterLatLongOfPolygon(polygon);
        // A first latitude of exactly 0 counts as no coordinates, so the GPS shape check is
        // skipped.
        isCoordinatesAvailable = lat[0] != 0;
    }

    private void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Asks for both fine and coarse location; the result callback calls this method again
            // only if the first entry, fine, was granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A zero interval and zero distance ask for every fix the GPS produces; each one calls
        // onLocationChanged.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, this);
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            // Feeding the cached fix fills the screen's values before the first live fix arrives.
            onLocationChanged(last);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; a denial means no location updates start.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    /**
     * Inside the khasra shape (or no shape kept) is a correct location; the village check compares
     * the distance to the cached village centre with its farthest distance.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Shows at most two decimals and drops trailing zeros: 12.3456 becomes "12.35" and 12.0
        // becomes "12".
        DecimalFormat df = new DecimalFormat("#.##");
        boolean isLocationCorrect = true;
        String khasraDistance = "NA";
        if (isCoordinatesAvailable) {
            isLocationCorrect = CoordinateConversionUtils.getInstance().isPointInsideGeometry(
                    PointUtils.createPoint(location.getLongitude(), location.getLatitude(), SpatialReferences.getWgs84()), polygon);
            float[] d = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), centerLtLng.latitude, centerLtLng.longitude, d);
            // Outside the shape, the shown value is the distance to the polygon centre minus the
            // khasra's getFarthenDistance value. For example, 150 m to the centre with a stored 40
            // shows "110".
            khasraDistance = isLocationCorrect ? "0 मीटर " : df.format(d[0] - dbHelper.getFarthenDistance(strKhasraID)) + " मीटर ";
        }
        // The village centre and farthest distance come from settings keyed by the village code
        // plus a suffix; a missing entry parses as 0.
        double villageLat = Double.parseDouble(Utility.getSetting(this, strVillageCode + "Latitude", "0.00"));
        double villageLon = Double.parseDouble(Utility.getSetting(this, strVillageCode + "Longitude", "0.00"));
        double villageFarthest = Double.parseDouble(Utility.getSetting(this, strVillageCode + "Farthest", "0"));
        float[] v = new float[1];
        // Each coordinate must round to non-zero, so a centre within half a degree of 0 counts as
        // missing. In that case v[0] stays 0, and the village check passes whenever
        // villageFarthest is 0 or more.
        if (Math.round(villageLat) != 0 && Math.round(villageLon) != 0) {
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), villageLat, villageLon, v);
        }
        // setValue must run on the main thread, which is where both this callback and the
        // cached-fix call run.
        sharedViewModel.getDistanceFromKhasra().setValue(khasraDistance);
        sharedViewModel.getDistanceFromVillage().setValue(df.format(v[0]) + " मी. ");
        sharedViewModel.getIsLocationCorrect().setValue(isLocationCorrect);
        // A plain radius test: 900 m from the centre with a farthest distance of 1000 passes.
        sharedViewModel.getIsVillageLocationCorrect().setValue(v[0] <= villageFarthest);
        // The current position as "lat,lon" text, at full double precision.
        sharedViewModel.getCurrentLatLong().setValue(location.getLatitude() + "," + location.getLongitude());
    }

    /** The crops of the khasra from every source, then the decision dialog. */
    private void getGirdavariOtherSource() {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("Bhucode", strVillageCode);
            requestJson.put("KhasraNumber", strKhasraNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress shown here is dismissed in both callbacks, before any alert or dialog
        // appears.
        showProgress();
        new RestClient(getApplicationContext()).getWebService().GetGirdavari_OtherSource(Utility.convertJsonToRequestBody(requestJson)).enqueue(new Callback<GetGirdavariOnKhasraResponse>() {
            @Override
            public void onResponse(Call<GetGirdavariOnKhasraResponse> call, Response<GetGirdavariOnKhasraResponse> response) {
                dismissProgress();
                // Retrofit leaves the body null for error HTTP codes as well, so those also show
                // the error alert instead of the dialog.
                if (response.body() == null) {
                    showAlert(IOFilledKhasraDetailActivity.this, getString(R.string.error_occured), true);
                    return;
                }
                showDecisionDialog(response.body());
            }

            @Override
            public void onFailure(Call<GetGirdavariOnKhasraResponse> call, Throwable t) {
                dismissProgress();
                showAlert(IOFilledKhasraDetailActivity.this, getString(R.string.please_check_your_internet_connection), true);
            }
        });
    }

    private void showDecisionDialog(GetGirdavariOnKhasraResponse apiResponse) {
        // Null lists from the server become empty lists, so the dialog always receives three
        // lists.
        ArrayList<SavedCropDto> patwariCropList = orEmpty(apiResponse.getCDNCDAttributeType());
        ArrayList<SavedCropDto> kisanCropList = orEmpty(apiResponse.getGirdawariInfoKisan());
        ArrayList<AICropListItem> aiCropList = new ArrayList<>();
        // Each satellite row becomes an AICropListItem; getFaadharno feeds setKhasraNo, and the
        // name, id, village code and area are copied across.
        for (SavedCropDto gis : orEmpty(apiResponse.getGirdawariInfoGIS())) {
            AICropListItem item = new AICropListItem();
            item.setCropName(gis.getCropname());
            item.setCropId(gis.getCropid());
            item.setVillageCode(gis.getVillrorcode());
            item.setKhasraNo(gis.getFaadharno());
            item.setArea(gis.getAreainhact());
            aiCropList.add(item);
        }
        // The farmer's mobile number comes from the first patwari row, or is empty when there is
        // none.
        String fMobileNo = patwariCropList.isEmpty() ? "" : patwariCropList.get(0).getFmobileno();
        // The push token is read from a separate preferences file and is empty if it was never
        // stored.
        String gcmToken = getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", "");
        // A new random UUID is generated each time the dialog opens and is handed to it.
        new IODecisionDialogFragment(this, strVillageCode, strKhasraNumber, strKhasraID, centerLtLng.latitude,
                centerLtLng.longitude, strKhasraTotalArea, strFarmerName, khasraLat, khasraLon, patwariCropList,
                fMobileNo, gcmToken, UUID.randomUUID().toString(), kisanCropList, aiCropList)
                .show(getSupportFragmentManager(), "IODecisionDialogFragment");
    }

    private static ArrayList<SavedCropDto> orEmpty(ArrayList<SavedCropDto> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /** The dialog saved a rejection locally: the list behind reloads. */
    @Override
    public void onDialogClick() {
        // setResult must come before finish() for the starting screen to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // locationManager is set only after permission was granted, hence the null check; removing
        // updates stops GPS callbacks into a destroyed activity.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }
}
